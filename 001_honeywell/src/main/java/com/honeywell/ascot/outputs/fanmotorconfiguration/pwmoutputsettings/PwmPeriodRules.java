/*
 * Governs the PWM period field of the fan motor configuration. The field is enabled only when the
 * output assignment tag matches ParallelSpeedControlPWM, and it is made visible on every load
 * path. Widget enabling goes through onLoadForWizardLoad. A field change goes through onLoad,
 * which mirrors the field into the request's Outputs bean and records it in the session's
 * ModifiedParamsInfo when it counts as changed. validate() moves the request's ChangedBean into
 * the session's DeviceConfigBean, and validateOnUnload range-checks the value against its min and
 * max facets. The facets, oUnit and symbol fields are shared scratch state that each path
 * rewrites.
 */
package com.honeywell.ascot.outputs.fanmotorconfiguration.pwmoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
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

public class PwmPeriodRules extends AscotValidator{

	@Override
	public void enableDisableWidget(BAscotBean copy) throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Passing validateAfter false and no warning map means only the enabled and visible flags
		// are recomputed; nothing is mirrored, recorded or validated.
		onLoadForWizardLoad(copy, false, null);
	}

	/**
	 * Recomputes the flags as onLoadForWizardLoad does, then copies the field into the request's
	 * Outputs bean, and with validateAfter decides from earlier snapshots whether the field
	 * changed.
	 */
	private final void onLoad(BAscotBean copy, boolean validateAfter, BWarningMap warnigMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

		BAscotBean oPreviousOutput = null;
		BAscotBean nextBean = null;
		BHonFloat nextPwmPeriod = null;

		BHonFloat oConfPwmPeriod = copy.getParamAsFloat("Outputs.FanMotorConfiguration.PwmOutputSettings.PwmPeriod");

		if(request != null) {
			nextBean = (BAscotBean)request.getBean("Outputs");

			if(nextBean != null) {
				oPreviousOutput = (BAscotBean)request.getBean("Outputs");
				// The Outputs bean addresses params relative to itself, so the Outputs. prefix
				// used on copy is dropped; this value is read before the field is copied over it
				// further down.
				nextPwmPeriod =  oPreviousOutput.getParamAsFloat("FanMotorConfiguration.PwmOutputSettings.PwmPeriod");
			}
		}

		facets = oConfPwmPeriod.getFacets();
		if (facets.get("DISPLAY_UNIT") != null ){
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}


		boolean modified = false;

		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

		boolean validate = false;
		boolean revert = false;
		BHonFloat oBean = null;
		// These snapshots of unit, value and flags are taken before the flags are recomputed, and
		// the validateAfter checks compare against them.
		BUnit oComparisionUnit = (BUnit)oConfPwmPeriod.getFacets().get("units");
		float oOldValue = oConfPwmPeriod.getValue();
		boolean isOldEnabled = oConfPwmPeriod.getIsEnabled();
		boolean isOldVisible = oConfPwmPeriod.getIsVisible();

		String tag = copy.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag();

		// The match ignores case, so parallelspeedcontrolpwm also enables the field; any other
		// assignment disables it but still leaves it visible.
		if(tag.equalsIgnoreCase("ParallelSpeedControlPWM")){
			oConfPwmPeriod.setIsEnabled(true);
		}else{
			oConfPwmPeriod.setIsEnabled(false);
		}

		oConfPwmPeriod.setIsVisible(true);

		if(request != null) {
			oPreviousOutput = (BAscotBean)request.getBean("Outputs");

			if(oPreviousOutput != null) {
				// Since modified stays false here, each time Outputs exists the whole field is
				// copied in and then its value is reset to the one Outputs held before, so Outputs
				// takes the new flags and facets but keeps its earlier value.
				oPreviousOutput.setParam("FanMotorConfiguration.PwmOutputSettings.PwmPeriod",  oConfPwmPeriod.newCopy());

				if(modified != true) {
					BHonFloat floatPwmPeriod = (BHonFloat)oPreviousOutput.getParam("FanMotorConfiguration.PwmOutputSettings.PwmPeriod");
					floatPwmPeriod.setValue(nextPwmPeriod.getValue());
				}
			}
		}

		if(validateAfter){
			// Units are compared by object identity. A change counts if the unit object differs,
			// the value changed while enabled, the field went from disabled to enabled, or it went
			// from hidden to visible; going from enabled to disabled alone does not count.
			if((((BUnit)oConfPwmPeriod.getFacets().get("units") != oComparisionUnit)) ||
					((oOldValue != oConfPwmPeriod.getValue()) && oConfPwmPeriod.getIsEnabled()) ||
					((isOldEnabled != oConfPwmPeriod.getIsEnabled())  && oConfPwmPeriod.getIsEnabled()) ||
					((isOldVisible != oConfPwmPeriod.getIsVisible()) && oConfPwmPeriod.getIsVisible())){

				String fieldName = "PwmOutputSettings.PwmPeriod";
				LOG.trace(new StringBuffer("fieldName ").append(fieldName)
						.append(" initVal ").append(oOldValue)
						.append(" newVal ").append(oConfPwmPeriod.getValue())
						.append(" oldEnabled ").append(isOldEnabled)
						.append(" newEnabled: ").append(oConfPwmPeriod.getIsEnabled()).toString());
				validate = true;
			}

			if(validate){
				BAscotBean oFanMotorConfig = (BAscotBean)copy.getParam("Outputs.FanMotorConfiguration");
				String fanMotorRef = oFanMotorConfig.getBeanRef();
				BModifiedParamsBean modifiedParamsBean = null;
				if(fanMotorRef != null){
					// The modified key is the fan motor bean ref plus
					// _PwmOutputSettings.PwmPeriod, e.g. ref FM1 gives
					// FM1_PwmOutputSettings.PwmPeriod; with no ref nothing is recorded.
					StringBuffer fieldName = new StringBuffer(fanMotorRef);
					fieldName.append("_PwmOutputSettings.PwmPeriod");

					if(request != null) {
						modifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}

					if(modifiedParamsBean != null){
						LOG.trace(new StringBuffer("bean ref   ")
						.append(fieldName).toString());
						modifiedParamsBean.addModifiedParam(fieldName.toString());
					}

				}

				// isStepModified is set only when the request carried no Outputs bean and the
				// field is enabled; an InvalidParamException from setting it is dropped so
				// validation still runs.
				if(nextBean == null) {
					if(oConfPwmPeriod.getIsEnabled())
					{
						BHonBoolean isStepModified = new BHonBoolean();
						isStepModified.setValue(true);
						try {
							copy.setParam("Outputs.isStepModified",isStepModified);
						}catch (InvalidParamException e) {
							// ignored
						}
					}
				}
			}

			// This runs whenever validateAfter is set, whether or not a change was detected.
			validate(copy, warnigMap,request);
		}
	}

	/**
	 * Touches only the field on copy: no request, no mirroring into Outputs and no modified
	 * tracking.
	 */
	private final void onLoadForWizardLoad(BAscotBean copy, boolean validateAfter, BWarningMap warnigMap) throws LocalizableRuntimeException, InvalidParamException, Exception {

		BHonFloat oConfPwmPeriod = copy.getParamAsFloat("Outputs.FanMotorConfiguration.PwmOutputSettings.PwmPeriod");

		// Refreshes the shared facets; oUnit and symbol change only when a DISPLAY_UNIT facet
		// exists, otherwise they keep earlier values.
		facets = oConfPwmPeriod.getFacets();
		if (facets.get("DISPLAY_UNIT") != null ){
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		String tag = copy.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag();

		if(tag.equalsIgnoreCase("ParallelSpeedControlPWM")){
			oConfPwmPeriod.setIsEnabled(true);
		}else{
			oConfPwmPeriod.setIsEnabled(false);
		}

		oConfPwmPeriod.setIsVisible(true);

	}

	/**
	 * Handles an edit sent by request: installs the edited value, runs the three-argument
	 * validate, records the modification and sends back the updated Outputs bean.
	 */
	@Override
	public boolean validate() {

		boolean result = true;
		
		try{
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean copy = (BAscotBean)session.getBean("DeviceConfigBean");
			BWarningMap warnigMap = (BWarningMap)session.getBean("warningMap");
			BHonFloat oPwmPeriod = (BHonFloat)request.getBean("ChangedBean");
			// The changed bean goes into the device configuration before validate so the checks
			// see the new value.
			copy.setParam("Outputs.FanMotorConfiguration.PwmOutputSettings.PwmPeriod", oPwmPeriod);
			result = validate(copy, warnigMap, request);
			BAscotBean oPreviousOutput = (BAscotBean)request.getBean("Outputs");

			BAscotBean oFanMotorConfig = (BAscotBean)copy.getParam("Outputs.FanMotorConfiguration");
			String fanMotorRef = oFanMotorConfig.getBeanRef();
			BModifiedParamsBean oModifiedParaBeans = null;
			// Unlike onLoad, the key is recorded whenever a bean ref exists, with no comparison
			// against the earlier value.
			if(fanMotorRef != null){
				StringBuffer oBeanRef = new StringBuffer(fanMotorRef);
				oBeanRef.append("_PwmOutputSettings.PwmPeriod");

				if(request != null) {
					oModifiedParaBeans = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}

				if(oModifiedParaBeans != null){
					LOG.trace(new StringBuffer("bean ref   ")
					.append(oBeanRef).toString());
					oModifiedParaBeans.addModifiedParam(oBeanRef.toString());
				}
			}

			// Outputs is updated with the edited field's newCopy() and returned under the Outputs
			// name only when the request carried one.
			if(oPreviousOutput != null) {
				oPreviousOutput.setParam("FanMotorConfiguration.PwmOutputSettings.PwmPeriod", oPwmPeriod.newCopy());
				getResponse().addBean("Outputs",	oPreviousOutput);
			}

		}catch(LocalizableRuntimeException e){
			// A localizable error sends its lexicon key as an error ErrorMessageBean and forwards
			// to failure; the generic handler below does the same with the localized message, so
			// both return false.
			BAxWzMessageBean error = new BAxWzMessageBean();
			error.setMessageType(BMessageType.error);
			error.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", error);
			getResponse().setForward("failure");
			return false;
		}


		catch(Exception e){
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean error = new BAxWzMessageBean();
			error.setMessageType(BMessageType.error);
			error.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", error);
			getResponse().setForward("failure");
			return false;
		}



		return result;
	}

	@Override
	public void  onLoadDuringFieldChange(BAscotBean copy, BWarningMap warnigMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		// A field change always validates afterwards, so the change detection and modified
		// tracking in onLoad apply.
		onLoad(copy,true , warnigMap, request);
	}

	@Override
	public boolean validate(BAscotBean copy, BWarningMap warnigMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// Performs no checks and always returns true, so callers fail only through exceptions
		// thrown elsewhere.
		return true;
	}

	@Override
	public void validateOnUnload(IUIFwSession session, BAscotBean copy) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean oConf = (BAscotBean)session.getBean("DeviceConfigBean") ;
		BHonFloat oBean = copy.getParamAsFloat("FanMotorConfiguration.PwmOutputSettings.PwmPeriod");

		if(oBean.getIsEnabled()){

			BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
			BAscotBean oAscotBeanClone = (BAscotBean)oConf.newCopy();
			facets = oBean.getFacets();

			BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

			// A missing min or max facet defaults to 0.0, so with neither present any value other
			// than 0 fails the range check.
			float min = facets.getf("min",0.0f);
			float max = facets.getf("max",0.0f);

			if(facets.get("units") == null || facets.get("units") == BUnit.NULL){

			}else{
				// When a units facet other than BUnit.NULL exists, the bounds are converted from
				// it to DISPLAY_UNIT at the facet's precision before they are compared and
				// reported; otherwise they stay as read.
				min = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),min);
				max = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),max);
			}

			facets = oBean.getFacets();
			if (facets.get("DISPLAY_UNIT") != null ){
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

			// #1 : Should be within the acceptable range
			if(oBean.getValue() < min){

				// The message arguments are min, max and the section name. With precision 0 the
				// bounds are truncated to integers, e.g. 9.7 becomes 9; otherwise they go through
				// adjustPrecision with that precision.
				throw new LocalizableRuntimeException("error", "Outputs.PWMPeriod.NotWithinRange" , new Object[]{(facets.geti("precision",0) == 0 ? (new Integer((int)min)).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()  ) , (facets.geti("precision",0) == 0 ? (new Integer((int)max)).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()  ) , "Fan Motor Configuration"});
			}
			if(oBean.getValue() > max){
				throw new LocalizableRuntimeException("error", "Outputs.PWMPeriod.NotWithinRange" , new Object[]{(facets.geti("precision",0) == 0 ? (new Integer((int)min)).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()  ) , (facets.geti("precision",0) == 0 ? (new Integer((int)max)).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()  ) , "Fan Motor Configuration" });
			}

			if(oBean.getValue() < min){
				throw new LocalizableRuntimeException("error", "Outputs.PWMPeriod.NotWithinRange" , new Object[]{(facets.geti("precision",0) == 0 ? (new Integer((int)min)).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()  ) , (facets.geti("precision",0) == 0 ? (new Integer((int)max)).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()  ) , "Fan Motor Configuration" });
			}
			if(oBean.getValue() > max){
				throw new LocalizableRuntimeException("error", "Outputs.PWMPeriod.NotWithinRange" , new Object[]{(facets.geti("precision",0) == 0 ? (new Integer((int)min)).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)),facets.geti("precision",0))).toString()  ) , (facets.geti("precision",0) == 0 ? (new Integer((int)max)).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)),facets.geti("precision",0))).toString()  ) , "Fan Motor Configuration" });
			}
			// Compares against the field still held in the session configuration; a different unit
			// object or value records the field under the same bean-ref key used by the other
			// paths.
			BHonFloat oBeanInInterface = (BHonFloat)oConf.getParam("Outputs.FanMotorConfiguration.PwmOutputSettings.PwmPeriod");
			if(((BUnit) oBeanInInterface.getFacets().get("units")) != ((BUnit)(oBean.getFacets().get("units"))) || (oBean.getValue() != oBeanInInterface.getValue())){
				// Value has been changed
				BAscotBean oFanMotorConfig = (BAscotBean)oConf.getParam("Outputs.FanMotorConfiguration");
				String fanMotorRef = oFanMotorConfig.getBeanRef();
				BModifiedParamsBean oModifiedParamsBean = null;
				if(fanMotorRef != null){
					StringBuffer oBeanRef = new StringBuffer(fanMotorRef);
					oBeanRef.append("_PwmOutputSettings.PwmPeriod");

					oModifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");

					if(oModifiedParamsBean != null){
						LOG.trace(new StringBuffer("bean ref   ")
						.append(oBeanRef).toString());
						oModifiedParamsBean.addModifiedParam(oBeanRef.toString());
					}

				}
			}
		}
	}

	/**
	 * Starting values let a path that finds no DISPLAY_UNIT facet still read a unit and an empty
	 * symbol.
	 */
	private final void initDefaults()
	{
		facets  = BFacets.DEFAULT;
		oUnit   = BUnit.DEFAULT;
		symbol  = "";
	}

	public PwmPeriodRules()
	{
		initDefaults();
	}


	/**
	 * Rewritten by each load and unload path; symbol holds the display unit's name once one has
	 * been found.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
}
