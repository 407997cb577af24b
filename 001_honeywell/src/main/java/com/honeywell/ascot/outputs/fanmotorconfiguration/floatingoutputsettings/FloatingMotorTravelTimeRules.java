/*
 * Applies the UI rules for the floating motor travel time of the fan motor configuration: its
 * enabled state, default value, range check and change tracking. The field is enabled only when
 * the OutputAssignment enum tag matches ParallelSpeedControlFloat (ignoring case), and it is
 * always made visible. On a field change, onLoad also resets the value and mirrors it into the
 * request's runtime Outputs bean. It then records the parameter path in the session's
 * ModifiedParamsInfo bean. The no-argument validate stores an edited value, and validateOnUnload
 * rejects values outside the facet range by throwing a localized exception.
 */
package com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings;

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

public class FloatingMotorTravelTimeRules extends AscotValidator {

	/**
	 * Facets, display unit and unit name of the last travel-time value read. They are reset by
	 * initDefaults and overwritten by each load or unload pass, so each call sees the unit read
	 * most recently.
	 */
	BFacets     facets;
	BUnit       oUnit;
	String      symbol;

	/**
	 * Sets only the enabled and visible flags, through onLoadForWizardLoad with no warning map.
	 * The value is left unchanged and nothing is marked modified.
	 */
	public void enableDisableWidget(BAscotBean inModelBean) throws LocalizableRuntimeException, 
	InvalidParamException, Exception {
		
		onLoadForWizardLoad(inModelBean, false, null);

	}

	/**
	 * Runs for a field change, with isValueChanged true when called from onLoadDuringFieldChange.
	 * uiRequest must be non-null, since its session is read without a check before the later null
	 * tests.
	 */
	private final void onLoad(BAscotBean inModelBean, boolean isValueChanged, 
			BWarningMap warningMap, IUIFwRequest uiRequest) throws LocalizableRuntimeException, 
					InvalidParamException, Exception {

		BAscotBean runtimeOutputsBean = null;
		BHonFloat runtimeFloatingOutputvalue = null;

		BHonFloat newValue = inModelBean.getParamAsFloat("Outputs.FanMotorConfiguration.FloatingOutputSettings.FloatingMotorTravelTime");
		
		if(uiRequest !=null && uiRequest.getBean("Outputs")!= null){
			runtimeOutputsBean = (BAscotBean)uiRequest.getBean("Outputs");
			// The runtime value is captured before any change, so it can be put back on the copy
			// pushed below when no reset happens.
			runtimeFloatingOutputvalue = runtimeOutputsBean.getParamAsFloat("FanMotorConfiguration.FloatingOutputSettings.FloatingMotorTravelTime");  
		}
		facets = newValue.getFacets();
		// Without a DISPLAY_UNIT facet, oUnit and symbol keep their earlier values, from
		// initDefaults or a previous call.
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		boolean refreshRules = false;
		BDeviceInfo deviceInfo = (BDeviceInfo) uiRequest.getSession().getBean(
				"DeviceInfo");

		// Unit, value and flags are snapshotted before the rules run, and the change test below
		// compares against them.
		BUnit  currentUnit = (BUnit) newValue.getFacets().get("units");
		float currentVal =0;
		currentVal = newValue.getValue();
		boolean enableStatus = newValue.getIsEnabled();
		boolean visible = newValue.getIsVisible();


		// Only one assignment tag enables the field; every other tag disables it but keeps it
		// visible.
		if (inModelBean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag()
				.equalsIgnoreCase("ParallelSpeedControlFloat")){

			newValue.setIsEnabled(true);

		}else{

			newValue.setIsEnabled(false);

		}
		newValue.setIsVisible(true);
		// a parallel float output gets a default travel time when none is set, otherwise it is cleared
		if (inModelBean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag()
				.equalsIgnoreCase("ParallelSpeedControlFloat")){

			if(inModelBean.getParamAsFloat("Outputs.FanMotorConfiguration.FloatingOutputSettings.FloatingMotorTravelTime").getValue() == 0 ){
				// Example: with assignment ParallelSpeedControlFloat, a stored 0 becomes 90 and
				// refreshRules is set. A nonzero value such as 45 is kept and refreshRules stays
				// false.
				newValue.setValue(Float.parseFloat("90"));
				refreshRules = true;
			}
		}
		else{
			newValue.setValue(Float.parseFloat("0"));
			refreshRules = true;
		}

		// The runtime Outputs bean gets a fresh copy of the model value and takes its enabled and
		// visible flags. When no reset occurred, the copy's value is put back to the runtime value
		// read earlier, so a pending runtime edit survives.
		if(uiRequest !=null && uiRequest.getBean("Outputs")!= null){
          runtimeOutputsBean = (BAscotBean)uiRequest.getBean("Outputs");
          runtimeOutputsBean.setParam("FanMotorConfiguration.FloatingOutputSettings.FloatingMotorTravelTime", newValue.newCopy());
          if(!refreshRules)
              ((BHonFloat)runtimeOutputsBean.getParam("FanMotorConfiguration.FloatingOutputSettings.FloatingMotorTravelTime")).setValue(runtimeFloatingOutputvalue.getValue());
		}

		if(isValueChanged){

			boolean changed = false;

			// A value, enabled or visible change counts only if it leaves the field enabled or
			// visible; a unit change is compared by reference and always counts. Example: leaving
			// ParallelSpeedControlFloat turns 45 into 0 and disables the field, so the parameter
			// is recorded only if its unit object changed or it was hidden before.
			if ( ( newValue.getFacets().get("units") != currentUnit )
					|| ( (currentVal != newValue.getValue()) && newValue.getIsEnabled() )
					|| ( (enableStatus != newValue.getIsEnabled()) && newValue.getIsEnabled() )
					|| ( (visible != newValue.getIsVisible()) && newValue.getIsVisible() ) ) {
				AscotValidator.LOG.trace("fieldName FloatingOutputSettings.FloatingMotorTravelTime initVal " + currentVal
						+ " newVal " + newValue.getValue() + " oldEnabled " + enableStatus
						+ " newEnabled: " + newValue.getIsEnabled());
				changed = true;
			}


			if (changed) { 
				// The recorded key is the FanMotorConfiguration bean reference plus an underscore
				// and this field's relative path. With a null reference nothing is recorded.
				String fullParamPath=((BAscotBean)inModelBean.getParam("Outputs.FanMotorConfiguration")).getBeanRef();
				if(fullParamPath!=null){
					fullParamPath+="_";
					fullParamPath+="FloatingOutputSettings.FloatingMotorTravelTime";
					BModifiedParamsBean modeifiedParamsBean=null;
					if(uiRequest!=null){
						modeifiedParamsBean = (BModifiedParamsBean)uiRequest.getSession().getBean("ModifiedParamsInfo");
					}
					if(modeifiedParamsBean!=null){
						AscotValidator.LOG.trace("bean ref   "+fullParamPath);
						modeifiedParamsBean.addModifiedParam(fullParamPath);
					}
				}
				
				// without a runtime outputs bean, mark the outputs step as modified
				if(runtimeOutputsBean == null && newValue.getIsEnabled()){
					BHonBoolean isStepModified = new BHonBoolean();
					isStepModified.setValue(true);
					
					// A failure to set the step flag is ignored, so the load still carries on to
					// validation.
					try {
						inModelBean.setParam("Outputs.isStepModified",isStepModified) ;
					} catch (InvalidParamException e) {
					}
				}
			}

			// The overload in this class returns true without touching warningMap.
			this.validate(inModelBean, warningMap, uiRequest);
		}
	}


	/**
	 * Sets only the enabled and visible flags from OutputAssignment and caches the display unit.
	 * isValueChanged and warningMap are not used.
	 */
	private final void onLoadForWizardLoad(BAscotBean inModelBean, 
			boolean isValueChanged, BWarningMap warningMap) throws 
			LocalizableRuntimeException, InvalidParamException, Exception {

		BHonFloat newValue = inModelBean.getParamAsFloat("Outputs.FanMotorConfiguration.FloatingOutputSettings.FloatingMotorTravelTime");
		facets = newValue.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}


		if (inModelBean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag()
				.equalsIgnoreCase("ParallelSpeedControlFloat")){

			newValue.setIsEnabled(true);

		}else{

			newValue.setIsEnabled(false);

		}
		newValue.setIsVisible(true);

	}

	/**
	 * Handles an edit submitted from the page. The request's ChangedBean replaces the value in the
	 * session's DeviceConfigBean, and the parameter is recorded as modified whatever the value. A
	 * copy then goes into the runtime Outputs bean, which is returned in the response. No range
	 * check is done here; that happens in validateOnUnload.
	 */
	@Override
	public boolean validate()
	{


		try{

			IUIFwRequest  request = this.getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean  inModelBean = (BAscotBean)session.getBean("DeviceConfigBean");

			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BHonFloat changedBean = (BHonFloat)request.getBean("ChangedBean");
			// Because this write comes before validation, the model keeps the edited value even if
			// a later step throws.
			inModelBean.setParam("Outputs.FanMotorConfiguration.FloatingOutputSettings.FloatingMotorTravelTime", changedBean);

			boolean validate = validate(inModelBean, warningMap, request);
			
			BAscotBean runtimeOutputsBean = (BAscotBean)request.getBean("Outputs");
			String fullParamPath=((BAscotBean)inModelBean.getParam("Outputs.FanMotorConfiguration")).getBeanRef();
			if(fullParamPath!=null){
				fullParamPath+="_";
				fullParamPath+="FloatingOutputSettings.FloatingMotorTravelTime";
				BModifiedParamsBean modeifiedParamsBean=null;
				if(request!=null){
					modeifiedParamsBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
				}
				if(modeifiedParamsBean!=null){
					AscotValidator.LOG.trace("bean ref   "+fullParamPath);
					modeifiedParamsBean.addModifiedParam(fullParamPath);
				}
			}
			if(runtimeOutputsBean != null){
             // Only a runtime Outputs bean present on the request is updated and sent back;
             // otherwise the response carries no Outputs bean.
             runtimeOutputsBean.setParam("FanMotorConfiguration.FloatingOutputSettings.FloatingMotorTravelTime", changedBean.newCopy());
			getResponse().addBean("Outputs", runtimeOutputsBean);
			}
			
			return validate;
		}
		catch(LocalizableRuntimeException e){
			BAxWzMessageBean errorMsg = new BAxWzMessageBean();
			errorMsg.setMessageType(BMessageType.error);
			errorMsg.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorMsg);
			getResponse().setForward("failure");
			return false;
		}
		catch(Exception e){
			AscotValidator.LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorMsg = new BAxWzMessageBean();
			errorMsg.setMessageType(BMessageType.error);
			errorMsg.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorMsg);
			getResponse().setForward("failure");
			return false;
		}

	}

	@Override
	public void onLoadDuringFieldChange(
			BAscotBean inModelBean, BWarningMap warningMap, IUIFwRequest uiRequest)
					throws LocalizableRuntimeException, InvalidParamException, Exception {
		this.onLoad(inModelBean, true, warningMap, uiRequest);
	}

	@Override
	public boolean validate(BAscotBean inModelBean, BWarningMap warningMap,
			IUIFwRequest uiRequest) throws LocalizableRuntimeException,
	InvalidParamException, Exception {

		// no further rules are applied to this field
		return true;

	}
	

	/**
	 * Runs when leaving the page. The value is read by a path without the Outputs prefix, so
	 * inModelBean is expected to sit at the outputs level, while deviceConfigBean from the session
	 * holds the full configuration. A disabled field skips every check and is not recorded.
	 */
	@Override
	public void validateOnUnload(IUIFwSession uiSession, BAscotBean inModelBean) throws LocalizableRuntimeException, 
	InvalidParamException, Exception {


		BAscotBean deviceConfigBean = (BAscotBean)uiSession.getBean("DeviceConfigBean");
		BHonFloat newValue = inModelBean.getParamAsFloat("FanMotorConfiguration.FloatingOutputSettings.FloatingMotorTravelTime");
         if(newValue.getIsEnabled()){
			BDeviceInfo deviceInfo = (BDeviceInfo) uiSession.getBean(
					"DeviceInfo");
			BAscotBean tempAscot = null;
			tempAscot = (BAscotBean)deviceConfigBean.newCopy();

			facets = newValue.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)uiSession.getBean("EngineeringUnitBean"); 
			// Missing min or max facets default to 0.
			float minVal = facets.getf("min", 0);
			float maxVal = facets.getf("max", 0);


			if((facets.get("units") != null) && (facets.get("units") != BUnit.NULL)){  
				//Convert the range from the stored unit to the display unit
				minVal = (float)UnitsConverterUtility.convertTo((BUnit) facets.get("units"),  (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision",0), minVal);
				maxVal = (float)UnitsConverterUtility.convertTo((BUnit) facets.get("units"),  (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision",0), maxVal);


			}
			facets = newValue.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}


			// The value is compared against bounds in the display unit. In the message, bounds are
			// truncated to whole numbers when precision is 0, or else passed through
			// adjustPrecision. Example: 350 against min 0 and max 300 at precision 0 throws
			// NotWithinRange with arguments 0, 300 and Fan Motor Configuration.
			if(newValue.getValue() < minVal){
				String[] errorArguments  = new String[3];
				if(facets.geti("precision", 0) == 0){
					errorArguments[0] = new Integer((int)minVal).toString();
				} else {

					errorArguments[0] = new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision", 0))).toString();
				}

				if(facets.geti("precision", 0) == 0){
					errorArguments[1] = new Integer((int)maxVal).toString();
				} else {
					errorArguments[1] = new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision", 0))).toString() ;
				}
				errorArguments[2] =  "Fan Motor Configuration";
				throw new LocalizableRuntimeException("error", "Outputs.FloatingMotorTravelTime.NotWithinRange", errorArguments);
			}				

			// Uses the same message key and arguments as the lower-bound case, so the message does
			// not say which bound failed.
			if(newValue.getValue() > maxVal){
				String[] errorArguments  = new String[3];
				if(facets.geti("precision", 0) == 0){
					errorArguments[0] = new Integer((int)minVal).toString();
				} else {

					errorArguments[0] = new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision", 0))).toString();
				}

				if(facets.geti("precision", 0) == 0){
					errorArguments[1] = new Integer((int)maxVal).toString();
				} else {
					errorArguments[1] = new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision", 0))).toString() ;
				}
				errorArguments[2] =  "Fan Motor Configuration";
				throw new LocalizableRuntimeException("error", "Outputs.FloatingMotorTravelTime.NotWithinRange", errorArguments);
			}

			if(newValue.getValue() < minVal){
				String[] errorArguments  = new String[3];
				if(facets.geti("precision", 0) == 0){
					errorArguments[0] = new Integer((int)minVal).toString();
				} else {

					errorArguments[0] = new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision", 0))).toString();
				}

				if(facets.geti("precision", 0) == 0){
					errorArguments[1] = new Integer((int)maxVal).toString();
				} else {
					errorArguments[1] = new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision", 0))).toString() ;
				}
				errorArguments[2] =  "Fan Motor Configuration";
				throw new LocalizableRuntimeException("error", "Outputs.FloatingMotorTravelTime.NotWithinRange", errorArguments);
			}				

			if(newValue.getValue() > maxVal){
				String[] errorArguments  = new String[3];
				if(facets.geti("precision", 0) == 0){
					errorArguments[0] = new Integer((int)minVal).toString();
				} else {

					errorArguments[0] = new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(minVal)),facets.geti("precision", 0))).toString();
				}

				if(facets.geti("precision", 0) == 0){
					errorArguments[1] = new Integer((int)maxVal).toString();
				} else {
					errorArguments[1] = new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(maxVal)),facets.geti("precision", 0))).toString() ;
				}
				errorArguments[2] =  "Fan Motor Configuration";
				throw new LocalizableRuntimeException("error", "Outputs.FloatingMotorTravelTime.NotWithinRange", errorArguments);
			}				

			// mark the parameter modified when its unit or value differs from the device configuration
			BHonFloat newValue1 =  (BHonFloat)deviceConfigBean.getParam("Outputs.FanMotorConfiguration.FloatingOutputSettings.FloatingMotorTravelTime");
			// Units are compared by reference and values exactly, so any float difference from the
			// stored configuration marks the parameter as modified.
			if(  ( (BUnit)newValue1.getFacets().get("units") != (BUnit)newValue.getFacets().get("units") ) 
					|| (newValue.getValue() != newValue1.getValue())   ){
				String fullParamPath=((BAscotBean)deviceConfigBean.getParam("Outputs.FanMotorConfiguration")).getBeanRef();
				if(fullParamPath!=null){
					fullParamPath+="_";
					fullParamPath+="FloatingOutputSettings.FloatingMotorTravelTime";   
					
					BModifiedParamsBean modeifiedParamsBean=null;

					modeifiedParamsBean = (BModifiedParamsBean)uiSession.getBean("ModifiedParamsInfo");

					if(modeifiedParamsBean!=null){
						AscotValidator.LOG.trace("bean ref   "+fullParamPath);
						modeifiedParamsBean.addModifiedParam(fullParamPath);
					}
				}
			}


		}


	}

	/**
	 * Starting values for the cached unit fields until a load reads real facets.
	 */
	private final void initDefaults() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public FloatingMotorTravelTimeRules() {
		initDefaults();
	}
}
