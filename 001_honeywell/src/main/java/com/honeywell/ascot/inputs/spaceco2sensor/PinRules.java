/*
 * Manages the space CO2 sensor pin field, which both load paths leave disabled and hidden. onLoad,
 * reached through onLoadDuringFieldChange, caches the pin's display unit in the facets, oUnit and
 * symbol fields. It then copies the stored pin into the request's "Inputs" bean while keeping the
 * page's pin value, records the pin as modified when a change is detected, and calls validate,
 * which accepts everything. The no-argument validate stores the request's "ChangedBean" into the
 * session device configuration and returns the updated "Inputs" bean. validateOnUnload converts
 * the facet min and max to the display unit and marks the pin modified when its units or value
 * differ from the stored configuration.
 */
package com.honeywell.ascot.inputs.spaceco2sensor;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class PinRules extends AscotValidator {

	/**
	 * Display-unit cache: oUnit and symbol are set from the DISPLAY_UNIT facet when it is present;
	 * otherwise they keep their previous values.
	 */
	BFacets facets = BFacets.DEFAULT;
	BUnit oUnit = BUnit.DEFAULT;
	String symbol = "";

	public PinRules() {}

	/**
	 * Wizard-load entry point; it only caches the display unit and disables and hides the pin.
	 */
	public void enableDisableWidget(BAscotBean oLocalCopy) throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(oLocalCopy, false, null);
	}

	/**
	 * This method is called on load.
	 * If value of any dependent bean, matches any condition,
	 * depending on the logic implemented, this method will set the widget to be enabled or disabled.
	 */

	private final void onLoad(BAscotBean oLocalCopy, boolean flag, BWarningMap oWarningMap, com.honeywell.generic.ui.framework.IUIFwRequest oRequest) throws LocalizableRuntimeException, InvalidParamException, Exception {

		com.honeywell.ascot.beans.BAscotBean oInputs = null;
		com.honeywell.ascot.beans.BModifiedParamsBean oModifParamsBean = null;
		BHonInteger inputsPin = null;
		// The pin as stored in the device configuration; the Inputs bean uses the path without the
		// "Inputs." prefix.
		BHonInteger origVal = oLocalCopy.getParamAsInteger("Inputs.SpaceCO2Sensor.Pin");

		if ((oRequest != null) && (oRequest.getBean("Inputs") != null))
		{
			oInputs = (BAscotBean) oRequest.getBean("Inputs");
			// Read before the Inputs pin is replaced below, so the page's value survives that
			// copy.
			inputsPin = oInputs.getParamAsInteger("SpaceCO2Sensor.Pin");
		}
		facets = origVal.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) { oUnit = (BUnit) facets.get("DISPLAY_UNIT"); symbol = oUnit.getUnitName(); } 

		boolean isUserChange = false;
		int i = 0;

		BDeviceInfo oDeviceInfo = ((BDeviceInfo) oRequest.getSession().getBean("DeviceInfo"));
		// Units facet captured before the bean is changed; it is compared by reference further
		// down.
		BUnit userUnit_user = (BUnit) origVal.getFacets().get("units");

		int initVal = origVal.getValue();
		boolean oldEnabled = origVal.getIsEnabled();
		boolean oldVisible = origVal.getIsVisible();
		// Because the pin is disabled here, every clause of the change test that requires
		// getIsEnabled() is false, so on this path only a different units facet object flags a
		// change, and the isStepModified branch does not run.
		origVal.setIsEnabled(false);
		origVal.setIsVisible(false);
		if ((oRequest != null) && (oRequest.getBean("Inputs") != null)) 
		{
			oInputs = (BAscotBean) oRequest.getBean("Inputs");
			// The stored pin, now disabled and hidden, replaces the page's pin in Inputs; its
			// value is then set back to inputsPin.
			oInputs.setParam("SpaceCO2Sensor.Pin", origVal.newCopy());
			// keep the value already shown on the page
			if (i == 0) { ((BHonInteger) oInputs.getParam("SpaceCO2Sensor.Pin")).setValue( inputsPin.getValue() ); } 
		}
		if (flag) {
			if (  ((BUnit) origVal.getFacets().get("units") != userUnit_user)
				|| (initVal != origVal.getValue() && origVal.getIsEnabled())
				|| (oldEnabled != origVal.getIsEnabled() && origVal.getIsEnabled())
				|| (oldVisible != origVal.getIsVisible() && origVal.getIsVisible()) )
			{
				LOG.trace("fieldName SpaceCO2Sensor.Pin initVal " + initVal + " newVal " + origVal.getValue() + " oldEnabled " + oldEnabled + " newEnabled: " + origVal.getIsEnabled());
				isUserChange = true;
			}
			if (isUserChange)
			{
				// The key is the Inputs bean reference plus "_SpaceCO2Sensor.Pin"; nothing is
				// recorded without a bean reference or a ModifiedParamsInfo session bean.
				String modifParamName = ((BAscotBean) oLocalCopy.getParam("Inputs")).getBeanRef();
				if (modifParamName != null)
				{
					modifParamName = modifParamName.concat("_SpaceCO2Sensor.Pin");
					oModifParamsBean = null;
					if (oRequest != null) {
						oModifParamsBean =  (BModifiedParamsBean) oRequest.getSession().getBean("ModifiedParamsInfo");
					}
					if (oModifParamsBean !=null ) {
						LOG.trace("bean ref   " + modifParamName);
						oModifParamsBean.addModifiedParam(modifParamName);
					}
				}
				if (oInputs == null && origVal.getIsEnabled()) {
					BHonBoolean flagBool = new BHonBoolean();
					flagBool.setValue(true);

					try {
						oLocalCopy.setParam("Inputs.isStepModified", flagBool);
					} catch (InvalidParamException e1) {
					}
				}
			}
			// The three-argument validate performs no checks and returns true.
			validate(oLocalCopy, oWarningMap, oRequest);
		}
	}

	/**
	 * This method is called on load in wizard.
	 * If value of any dependent bean, matches any condition,
	 * depending on the logic implemented, this method will set the widget to be enabled or disabled.
	 */

	private final void onLoadForWizardLoad(BAscotBean oLocalCopy, boolean flag, BWarningMap oWarningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {

  		BHonInteger origVal = oLocalCopy.getParamAsInteger("Inputs.SpaceCO2Sensor.Pin");
		facets = origVal.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) { oUnit = (BUnit) facets.get("DISPLAY_UNIT"); symbol = oUnit.getUnitName(); } 

		origVal.setIsEnabled(false);
   		origVal.setIsVisible(false);
	}

	/**
	 * Request entry point: stores ChangedBean as the configuration pin, records it as modified and
	 * returns the updated Inputs bean. Errors become an ErrorMessageBean with a "failure" forward,
	 * reported by lexicon key for LocalizableRuntimeException and by localized message otherwise.
	 */
	public boolean validate () {

		try {
			com.honeywell.generic.ui.framework.IUIFwRequest oRequest = getRequest();
			com.honeywell.generic.ui.framework.IUIFwSession oSession = oRequest.getSession();
			BAscotBean oDeviceConfigBean = (BAscotBean) oSession.getBean("DeviceConfigBean");
			BWarningMap oWarningMap = (BWarningMap) oSession.getBean("warningMap");
			BHonInteger changedBean = (BHonInteger) oRequest.getBean("ChangedBean");
			oDeviceConfigBean.setParam("Inputs.SpaceCO2Sensor.Pin", changedBean);
			// Always true unless an exception is thrown, because the three-argument validate only
			// returns true.
			boolean valid = validate(oDeviceConfigBean, oWarningMap, oRequest);

			BAscotBean oInputs = (BAscotBean) oRequest.getBean("Inputs");
			BModifiedParamsBean oModifParamsBean = null;
			String modifParamName = ((BAscotBean) oDeviceConfigBean.getParam("Inputs")).getBeanRef();
			if (modifParamName != null) {
				modifParamName = modifParamName.concat("_SpaceCO2Sensor.Pin");
				if (oRequest != null) {
					oModifParamsBean =  (BModifiedParamsBean) oRequest.getSession().getBean("ModifiedParamsInfo");
				}
				if (oModifParamsBean != null) {
					LOG.trace("bean ref   " + modifParamName);
					oModifParamsBean.addModifiedParam(modifParamName);
				}
			}

			if (oInputs != null) {
				// The page receives a new copy of the changed pin inside Inputs, added to the
				// response.
				oInputs.setParam("SpaceCO2Sensor.Pin", changedBean.newCopy());
				getResponse().addBean("Inputs", oInputs);
			}
			return valid;

		} catch (LocalizableRuntimeException e) {

			BAxWzMessageBean oAxWzMessageBean = new BAxWzMessageBean();
			oAxWzMessageBean.setMessageType(BMessageType.error);
			oAxWzMessageBean.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", oAxWzMessageBean);
			getResponse().setForward("failure");
			return false;

		} catch (Exception exception) {
			LOG.trace("In the CATCH of validate");
			exception.printStackTrace();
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

	public void onLoadDuringFieldChange(com.honeywell.ascot.beans.BAscotBean oDeviceConfigBean, com.honeywell.ascot.beans.BWarningMap oWarningMap, IUIFwRequest oRequest )
		throws LocalizableRuntimeException, InvalidParamException, Exception {

		onLoad(oDeviceConfigBean, true, oWarningMap, oRequest);
	}

	/**
	 * Accepts any pin value; no constraint is checked here.
	 */
	public boolean validate (com.honeywell.ascot.beans.BAscotBean oDeviceConfigBean, com.honeywell.ascot.beans.BWarningMap oWarningMap, IUIFwRequest oRequest)
		throws LocalizableRuntimeException, InvalidParamException, Exception {

		return true;
	} // end of validate

	public void validateOnUnload(IUIFwSession session, BAscotBean oViewParamsBean1  )
		throws LocalizableRuntimeException, InvalidParamException, Exception

	{
		com.honeywell.ascot.beans.BAscotBean oDeviceConfigBean = (BAscotBean) session.getBean( "DeviceConfigBean" );
		BHonInteger changedBean = oViewParamsBean1.getParamAsInteger("SpaceCO2Sensor.Pin");
		if (changedBean.getIsEnabled())
		{
			BDeviceInfo oDeviceInfo = ((BDeviceInfo) session.getBean("DeviceInfo"));
			BAscotBean oTempConfig = (BAscotBean) oDeviceConfigBean.newCopy(); // copy of the current device configuration
			facets = changedBean.getFacets();
			BEngineeringUnitBean oUnitsBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

			// min and max from the facets, in native units
			float userDeviceMinimumNative = 0;
			float userDeviceMaximumNative = 0;
			// A missing min or max facet defaults to 0.
			userDeviceMinimumNative = facets.getf( "min", 0 );
			userDeviceMaximumNative = facets.getf( "max", 0 );

			// convert min and max to the display unit
			float userDeviceMinimum = 0;
			float userDeviceMaximum = 0;
			// Conversion needs a units facet other than BUnit.NULL; without one, userDeviceMinimum
			// and userDeviceMaximum stay 0 whatever the native limits are. The precision facet
			// defaults to 0.
			if ( (facets.get("units" ) != null) && ( facets.get("units" ) != BUnit.NULL) ) {
				userDeviceMinimum = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti( "precision", 0 ), userDeviceMinimumNative);
				userDeviceMaximum = (float) UnitsConverterUtility.convertTo((BUnit)facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti( "precision", 0 ), userDeviceMaximumNative);
			}
			facets = changedBean.getFacets();
			if (facets.get("DISPLAY_UNIT")!=null) { oUnit = (BUnit) facets.get("DISPLAY_UNIT"); symbol = oUnit.getUnitName(); } 

			// mark the pin as modified when its units or value differ from the device configuration
			BHonInteger temp = (BHonInteger) oDeviceConfigBean.getParam("Inputs.SpaceCO2Sensor.Pin");
			// Units are compared as object references and values as ints; for example, a page pin
			// of 3 against a stored pin of 2 records "<beanRef>_SpaceCO2Sensor.Pin" in
			// ModifiedParamsInfo.
			if (  ( (BUnit) temp.getFacets().get("units") != (BUnit) changedBean.getFacets().get("units") )
				|| (changedBean.getValue() != temp.getValue()) )
			{
				BModifiedParamsBean oModifParamsBean = null;
				String modifParamName = ((BAscotBean) oDeviceConfigBean.getParam("Inputs")).getBeanRef();
				if (modifParamName != null) {
					modifParamName = modifParamName.concat("_SpaceCO2Sensor.Pin");
					// Taken directly from the session, since this method receives no request.
					oModifParamsBean =  (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if (oModifParamsBean != null) {
						LOG.trace("bean ref   " + modifParamName);
						oModifParamsBean.addModifiedParam(modifParamName);
					}
				}
			}

		} // if enabled

	}

}
