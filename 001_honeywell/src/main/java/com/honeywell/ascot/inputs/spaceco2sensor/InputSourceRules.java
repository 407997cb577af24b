/*
 * Keeps the space CO2 sensor input-source selection consistent and passes its changes on to the
 * fields that depend on it. On a field change, onLoad copies the page's selection from the
 * request's "Inputs" bean into the device configuration, forces the field enabled and visible, and
 * writes it back to "Inputs". It records the parameter in the session's modified-parameters list
 * when a change is detected, then runs the three-argument validate. That validate re-runs
 * onLoadDuringFieldChange on the CO2 level, airflow fraction, input name and accessory-loop
 * input-source rules. The no-argument validate is the request entry point and turns any exception
 * into an error message bean with a "failure" forward. validateOnUnload stops the page from being
 * left while a chosen custom sensor is undefined or not in parts per million.
 */
package com.honeywell.ascot.inputs.spaceco2sensor;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BSpaceCO2sensorEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.flowstpts.FractionOfMaximumAirFlowRules;
import com.honeywell.ascot.flowstpts.HighRoomCO2LevelRules;
import com.honeywell.ascot.flowstpts.LowRoomCO2LevelRules;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class InputSourceRules extends AscotValidator {

	/**
	 * validateOnUnload overwrites this with the selected field's facets; as instance fields, these
	 * values carry over between calls on the same object.
	 */
	BFacets facets = BFacets.DEFAULT;
	BUnit oUnit = BUnit.DEFAULT;
	String symbol = "";

	public InputSourceRules() {}

	/**
	 * Wizard-load entry point: runs onLoadForWizardLoad with flag false, so it only enables and
	 * shows the field and rebuilds its value from its tag, with no validation or
	 * modified-parameter bookkeeping.
	 */
	public void enableDisableWidget(BAscotBean oLocalCopy)
		throws LocalizableRuntimeException, InvalidParamException, Exception

	{
		onLoadForWizardLoad(oLocalCopy, false, null);
	}

	/**
	 * This method is called on load.
	 * If value of any dependent bean, matches any condition
	 * depending on the logic implemented, this method will set the widget to be enabled or disabled
	 */

	private final void onLoad(BAscotBean oLocalCopy, boolean flag, BWarningMap oWarningMap, com.honeywell.generic.ui.framework.IUIFwRequest oRequest)
		throws LocalizableRuntimeException, InvalidParamException, Exception

	{

		BAscotBean oInputs = null;
		BModifiedParamsBean oModifParamsBean = null;
		boolean isUserChange = false;
		// Fetched from the device configuration by its full path; the Inputs bean in the request
		// uses the shorter path without the "Inputs." prefix, as the lookup below shows.
		BHonEnum changedBean = oLocalCopy.getParamAsEnum("Inputs.SpaceCO2Sensor.InputSource");
		// When the page sent an Inputs bean, its selection overwrites the configuration value, so
		// the rest of onLoad works on what the user picked.
		if ((oRequest != null) && (oRequest.getBean("Inputs") != null))
		{
			oInputs = (BAscotBean) oRequest.getBean("Inputs");
			BHonEnum inputs = oInputs.getParamAsEnum("SpaceCO2Sensor.InputSource");
			changedBean.setValue( inputs.getValue() );
		}
		String newVal = changedBean.getValue().getTag();

		BDeviceInfo oDeviceInfo = ((BDeviceInfo) oRequest.getSession().getBean("DeviceInfo"));
		// initVal is read after the copy from Inputs, so it matches newVal, and the change test
		// below fires through the enabled or visible clauses; for example, a field that was
		// disabled before this call (oldEnabled false) and is now enabled counts as a user change.
		String initVal = changedBean.getValue().getTag();
		boolean oldEnabled = changedBean.getIsEnabled();
		boolean oldVisible = changedBean.getIsVisible();
		// After onLoad the input source is always enabled and visible, whatever its previous state
		// was.
		changedBean.setIsEnabled(true);
		changedBean.setIsVisible(true);
		if ((oRequest != null) && (oRequest.getBean("Inputs") != null))
		{
			oInputs = (BAscotBean) oRequest.getBean("Inputs");
			// Pushes the updated value, enabled and visible state back into the page's Inputs bean
			// as a new copy.
			oInputs.setParam("SpaceCO2Sensor.InputSource", changedBean.newCopy());
		}
		if (flag) {
			if ( !(initVal.equals(changedBean.getValue().getTag()))
				|| (oldEnabled != changedBean.getIsEnabled() && changedBean.getIsEnabled())
				|| (oldVisible != changedBean.getIsVisible() && changedBean.getIsVisible()) )
			{
				LOG.trace("fieldName SpaceCO2Sensor.InputSource initVal " + initVal + " newVal " + newVal + " oldEnabled " + oldEnabled + " newEnabled: " + changedBean.getIsEnabled());
				isUserChange = true;
			}
			if (isUserChange)
			{
				// The modified-parameter key is the Inputs bean reference plus
				// "_SpaceCO2Sensor.InputSource"; with no bean reference nothing is recorded, and
				// with no ModifiedParamsInfo bean in the session the key is built but dropped.
				String modifParamName = ((BAscotBean) oLocalCopy.getParam("Inputs")).getBeanRef();
				if (modifParamName != null)
				{
					modifParamName = modifParamName.concat("_SpaceCO2Sensor.InputSource");
					oModifParamsBean = null;
					if (oRequest != null) 
					{
						oModifParamsBean =  (BModifiedParamsBean) oRequest.getSession().getBean("ModifiedParamsInfo");
					}
					if (oModifParamsBean !=null )
					{
						LOG.trace("bean ref   " + modifParamName);
						oModifParamsBean.addModifiedParam(modifParamName);
					}
				}
				// The step is flagged as modified in the configuration itself only when no Inputs
				// bean came with the request; a failure to set that flag is ignored, so the
				// validation below still runs.
				if (oInputs == null && changedBean.getIsEnabled()) {
					BHonBoolean flagBool = new BHonBoolean();
					flagBool.setValue(true);

					try {
						oLocalCopy.setParam("Inputs.isStepModified", flagBool);
					} catch (InvalidParamException e1) {
					}
				}
			}
			// Runs only on the field-change path (flag true), passing the new source on to the
			// dependent rules.
			validate(oLocalCopy, oWarningMap, oRequest);
		}
	}

	/**
	 * This method is called on load in wizard.
	 * If value of any dependent bean, matches any condition
	 * depending on the logic implemented, this method will set the widget to be enabled or disabled
	 */

	private final void onLoadForWizardLoad(BAscotBean oLocalCopy, boolean flag, BWarningMap oWarningMap)
		throws LocalizableRuntimeException, InvalidParamException, Exception

	{

 		BHonEnum changedBean = oLocalCopy.getParamAsEnum("Inputs.SpaceCO2Sensor.InputSource");
		String newVal = changedBean.getValue().getTag();
 		changedBean.setIsEnabled(true);
		changedBean.setIsVisible(true);

		/////////////////////////////////////////////////////////////////
		// UPDATE ENUM COMBO VALUE /////////////////////////////////////
		///////////////////////////////////////////////////////////////

		if (flag) {
			// use declaredFields to get the enum items, one is correct range type
			Class compareWith = com.honeywell.ascot.enums.BSpaceCO2sensorEnum.class;
			// Scans the enum class for fields of its own type and uses the range of the first one
			// found; get(null) reads each of them as a static field.
			Field[] fields = compareWith.getDeclaredFields();
			for ( int i=0; i<fields.length; i++) {
				Class type = fields[i].getType();
				if ( type.equals( com.honeywell.ascot.enums.BSpaceCO2sensorEnum.class ) ) {
					BEnumRange range =  ( (BEnum)fields[i].get( null ) ).getRange();
					// Keeps the current tag if the range contains it; otherwise it falls back to
					// the range's first ordinal, so an unknown tag becomes the first listed
					// choice.
					if ( range.isTag( newVal ) ) { changedBean.setValue( range.get(newVal) ); } // change to one that exists in the list of ranges
					else { changedBean.setValue( range.get( range.getOrdinals()[0] ) ); }
					return; // found the right enum so set the value once and exit
				}
			}
			// If the class has no field of the enum's own type, the value is left as it was.
			return;
		}
		// With flag false, the value is rebuilt from its own tag through BSpaceCO2sensorEnum.make.
		changedBean.setValue( BSpaceCO2sensorEnum.make(newVal) );

	}

	/**
	 * Request entry point for a change to this field: writes the request's ChangedBean into the
	 * session's DeviceConfigBean, runs the dependent-rule refresh, records the parameter as
	 * modified and returns the updated Inputs bean to the page.
	 */
	public boolean validate () {
		try {
			com.honeywell.generic.ui.framework.IUIFwRequest oRequest = getRequest();
			com.honeywell.generic.ui.framework.IUIFwSession oSession = oRequest.getSession();
			BAscotBean oDeviceConfigBean = (BAscotBean) oSession.getBean("DeviceConfigBean");
			BWarningMap oWarningMap = (BWarningMap) oSession.getBean("warningMap");
			BHonEnum changedBean = (BHonEnum) oRequest.getBean("ChangedBean");
			// The write must come before the refresh so that the dependent rules read the new
			// source.
			oDeviceConfigBean.setParam("Inputs.SpaceCO2Sensor.InputSource", changedBean);
			boolean valid = validate(oDeviceConfigBean, oWarningMap, oRequest);

			BAscotBean oInputs = (BAscotBean) oRequest.getBean("Inputs");
			BModifiedParamsBean oModifParamsBean = null;
			String modifParamName = ((BAscotBean) oDeviceConfigBean.getParam("Inputs")).getBeanRef();
			if (modifParamName != null) {
				modifParamName = modifParamName.concat("_SpaceCO2Sensor.InputSource");
				if (oRequest != null) {
					oModifParamsBean =  (BModifiedParamsBean) oRequest.getSession().getBean("ModifiedParamsInfo");
				}
				if (oModifParamsBean != null) {
					LOG.trace("bean ref   " + modifParamName);
					oModifParamsBean.addModifiedParam(modifParamName);
				}
			}

			if (oInputs != null) {
				oInputs.setParam("SpaceCO2Sensor.InputSource", changedBean.newCopy());
				getResponse().addBean("Inputs", oInputs);
			}
			// The three-argument validate only ever returns true, so this is true unless an
			// exception was caught.
			return valid;

		} catch (LocalizableRuntimeException e) {

			// A LocalizableRuntimeException, including one thrown by a dependent rule, is reported
			// by its lexicon key, and the page is forwarded to "failure".
			BAxWzMessageBean oAxWzMessageBean = new BAxWzMessageBean();
			oAxWzMessageBean.setMessageType(BMessageType.error);
			oAxWzMessageBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", oAxWzMessageBean);
			getResponse().setForward("failure");
			return false;

		} catch (Exception exception) {
			LOG.trace("In the CATCH of validate");
			exception.printStackTrace();
			// Any other exception reports its localized message instead, also with a "failure"
			// forward and a false result.
			BAxWzMessageBean oAxWzMessageBean = new BAxWzMessageBean();
			oAxWzMessageBean.setMessageType(BMessageType.error);
			oAxWzMessageBean.setErrorMessage(exception.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", oAxWzMessageBean);
			getResponse().setForward("failure");
			return false;
 		}
	} // end of validate

	/**
	 * This method is used when the user changes a bean.  The passed in bean might not be the same
	 * as the affected bean so onLoad can handle this.
	 */

	public void onLoadDuringFieldChange(BAscotBean oDeviceConfigBean, BWarningMap oWarningMap, IUIFwRequest oRequest )
		throws LocalizableRuntimeException, InvalidParamException, Exception {

		onLoad(oDeviceConfigBean, true, oWarningMap, oRequest);
	}

	/**
	 * Each dependent rule gets the same configuration, warning map and request, in the order
	 * below; an exception from any rule stops the remaining ones and reaches the caller.
	 */
	public boolean validate (BAscotBean oDeviceConfigBean, BWarningMap oWarningMap, IUIFwRequest oRequest)
		throws LocalizableRuntimeException, InvalidParamException, Exception {

		BHonBoolean  flagBool = new BHonBoolean();
		flagBool.setValue(true);
		// refresh the rules that depend on the CO2 sensor input source
		LowRoomCO2LevelRules lowroom = new LowRoomCO2LevelRules();
		lowroom.onLoadDuringFieldChange(oDeviceConfigBean, oWarningMap, oRequest );
		HighRoomCO2LevelRules hiroom = new HighRoomCO2LevelRules();
		hiroom.onLoadDuringFieldChange(oDeviceConfigBean, oWarningMap, oRequest );
		FractionOfMaximumAirFlowRules fractionflow = new FractionOfMaximumAirFlowRules();
		fractionflow.onLoadDuringFieldChange(oDeviceConfigBean, oWarningMap, oRequest );
		InputNameRules ruleInputName = new InputNameRules();
		ruleInputName.onLoadDuringFieldChange(oDeviceConfigBean, oWarningMap, oRequest );

		// The loop 1 and loop 2 accessory input-source rules are refreshed too, each for its main
		// sensor, reset sensor and setpoint.
		com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules l1mainSource = new com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules();
		l1mainSource.onLoadDuringFieldChange(oDeviceConfigBean, oWarningMap, oRequest );
		com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules l1resetSource = new com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules();
		l1resetSource.onLoadDuringFieldChange(oDeviceConfigBean, oWarningMap, oRequest );
		com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules l1setPoint = new com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules();
		l1setPoint.onLoadDuringFieldChange(oDeviceConfigBean, oWarningMap, oRequest );

		com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules l2mainSource = new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules();
		l2mainSource.onLoadDuringFieldChange(oDeviceConfigBean, oWarningMap, oRequest );
		com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules l2resetSource = new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules();
		l2resetSource.onLoadDuringFieldChange(oDeviceConfigBean, oWarningMap, oRequest );
		com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules l2setPoint = new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules();
		l2setPoint.onLoadDuringFieldChange(oDeviceConfigBean, oWarningMap, oRequest );

		return true;
	}

	/**
	 * This method checks, before leaving the page, that a selected custom sensor is configured
	 * and uses parts per million as its units.
	 */

	public void validateOnUnload(IUIFwSession session, BAscotBean oViewParamsBean1  )
		throws LocalizableRuntimeException, InvalidParamException, Exception

	{

		BAscotBean oDeviceConfigBean = (BAscotBean) session.getBean( "DeviceConfigBean" );
		BHonEnum changedBean = oViewParamsBean1.getParamAsEnum("SpaceCO2Sensor.InputSource");
		// Only an enabled field is checked; the undefined-type checks come first, so a custom
		// sensor that is both undefined and not in parts per million reports
		// Inputs.CustomSensorUnconfigured.
		if (changedBean.getIsEnabled()) {
			BDeviceInfo oDeviceInfo = ((BDeviceInfo) session.getBean("DeviceInfo"));
			BAscotBean oTempConfig = (BAscotBean) oDeviceConfigBean.newCopy();
			facets = changedBean.getFacets();
			BEngineeringUnitBean oUnitsBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

			// a custom sensor is selected but its sensor type is still undefined
			if ((oViewParamsBean1.getParamAsEnum("SpaceCO2Sensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1"))
				&& (oDeviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.SensorType").getValue().getTag().equalsIgnoreCase("Undefined"))) {
				// The selected value is passed as the message argument.
				throw new LocalizableRuntimeException("error", "Inputs.CustomSensorUnconfigured", new Object[] { changedBean.getValue() });
			}
			if ((oViewParamsBean1.getParamAsEnum("SpaceCO2Sensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2"))
				&& (oDeviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.SensorType").getValue().getTag().equalsIgnoreCase("Undefined"))) {
				throw new LocalizableRuntimeException("error", "Inputs.CustomSensorUnconfigured", new Object[] { changedBean.getValue() });
			}

			// the selected custom sensor must measure and report in parts per million
			if ((oViewParamsBean1.getParamAsEnum("SpaceCO2Sensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom1"))
				&& ((!(oDeviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.UnitMeasure").getValue().getTag().equalsIgnoreCase("PartsPerMillion")))
				|| (!(oDeviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor1.ApplicationUnitType").getValue().getTag().equalsIgnoreCase("PartsPerMillion"))))) {
				// Rejects the selection when either the measured unit or the application unit is
				// not PartsPerMillion, compared ignoring case; for example, UI_Custom1 with
				// UnitMeasure PartsPerMillion but another ApplicationUnitType fails here.
				throw new LocalizableRuntimeException("error","Inputs.MainInput.InputSource.CustomSensorUnitMissMatch", new Object[] { changedBean.getValue() });
			}
			if ((oViewParamsBean1.getParamAsEnum("SpaceCO2Sensor.InputSource").getValue().getTag().equalsIgnoreCase("UI_Custom2"))
				&& ((!(oDeviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.UnitMeasure").getValue().getTag().equalsIgnoreCase("PartsPerMillion")))
				|| (!(oDeviceConfigBean.getParamAsEnum("CustomSensors.CustomSensor2.ApplicationUnitType").getValue().getTag().equalsIgnoreCase("PartsPerMillion"))))) {
				throw new LocalizableRuntimeException("error","Inputs.MainInput.InputSource.CustomSensorUnitMissMatch", new Object[] { changedBean.getValue() });
			}
		} // if enabled
	}

}
