/*
 * Controls the Loop 2 loop-disable input name on the accessory loop page. The selected InputSource
 * enum tag decides whether the name is enabled and visible, and for some sources it replaces the
 * name with a fixed text. enableDisableWidget and onLoadDuringFieldChange both work from that tag;
 * only the field-change path also writes the name and a copy of it into the request's
 * AccessoryLoop bean. validate() takes the edited value from the request's ChangedBean, stores it
 * in DeviceConfigBean and AccessoryLoop, and on an exception returns an error message bean with a
 * "failure" forward. validateOnUnload checks an enabled name against length bounds from its facets
 * and against other enabled input names, throwing on the first violation.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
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

/**
 * Hook methods for the UI framework, which reaches them through AscotValidator. Both
 * onLoadDuringFieldChange and validateOnUnload work on the same InputName parameter, addressed
 * with or without the "AccessoryLoop." prefix depending on which bean holds it.
 */
public class InputNameRules extends AscotValidator {

	/**
	 * Holds the facets of the name being checked: initFields sets BFacets.DEFAULT and
	 * validateOnUnload overwrites it on each call. It is instance state, so it carries over
	 * between calls on the same object.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;
	
	/**
	 * Sets the enabled and visible state of the loop disable input name from its input source.
	 */
	public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		// Passes false and null, but onLoadForWizardLoad reads neither, so this path only changes
		// the enabled and visible flags; it never sets the value or touches the AccessoryLoop
		// bean.
		onLoadForWizardLoad(bean, false, null);
	}
	
	/**
	 * Updates the input name from the selected input source and mirrors it into the AccessoryLoop bean of the request.
	 */
	private final void onLoad(BAscotBean bean, boolean isFieldChange, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonString mappedBean = null;
		BHonString oldValue = null;
		BAscotBean serverBean = null;
		
		mappedBean = bean.getParamAsString("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName");
		if (request != null && request.getBean("AccessoryLoop") != null)
		{
			serverBean = (BAscotBean) request.getBean("AccessoryLoop");
			oldValue = serverBean.getParamAsString("Loop2.Inputs.LoopDisable.InputName");
		}
		int orig =0;
        BDeviceInfo deviceBean = (BDeviceInfo) (request.getSession()).getBean("DeviceInfo");
        int enumCount = 0;

		mappedBean.getIsEnabled();
		mappedBean.getIsVisible();

        // The tag is compared case-insensitively and the first match wins. For example,
        // "sharedinput" matches SharedInput and leaves the name disabled and hidden. The five
        // snapshot and Undefined tags keep the name visible but read-only.
        if((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("MainApplicationOutput")) {
			mappedBean.setIsEnabled(false);
			mappedBean.setIsVisible(false);
    		} else if((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("SharedInput")) {
			mappedBean.setIsEnabled(false);
			mappedBean.setIsVisible(false);
    		} else if((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("Undefined")) {
			mappedBean.setIsEnabled(false);
			mappedBean.setIsVisible(true);
        } 
        else if ((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("nviDlcShed_stateoutSnapshot")) {
			mappedBean.setIsEnabled(false);
            mappedBean.setIsVisible(true);
            		
		} else if((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("DLC_Shed_stateoutSnapshot")) {
			mappedBean.setIsEnabled(false);
            mappedBean.setIsVisible(true);
		} 
        else if ((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("nviMonDigOUTPUTSnapshot")) {
			mappedBean.setIsEnabled(false);
            mappedBean.setIsVisible(true);
		} 
        else if ((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("Free1DigOUTPUTSnapshot")) {
			mappedBean.setIsEnabled(false);
            mappedBean.setIsVisible(true);
		}		 
		else {
            mappedBean.setIsEnabled(true);
			mappedBean.setIsVisible(true);
		} 

        // A second pass sets the fixed text "L2_Loop Disable" for four tags only.
        // nviDlcShed_stateoutSnapshot, MainApplicationOutput and SharedInput are not listed here,
        // so for those sources the value stays as it was and enumCount stays 0.
        if((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("Undefined")) {
              mappedBean.setValue("L2_Loop Disable");
           // enumCount is either 0 or 1; 1 means a fixed name was written in this call.
           if(enumCount == 0) enumCount = 1;
        } else if ((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("DLC_Shed_stateoutSnapshot")) {
                  mappedBean.setValue("L2_Loop Disable");
            if(enumCount == 0) enumCount = 1;
        } 
        else if ((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("nviMonDigOUTPUTSnapshot")) {
              mappedBean.setValue("L2_Loop Disable");
            if(enumCount == 0) enumCount = 1;
        } 
        else if ((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("Free1DigOUTPUTSnapshot")) {
              mappedBean.setValue("L2_Loop Disable");
            if(enumCount == 0) enumCount = 1;
        }
        // copy the name into the AccessoryLoop bean, keeping the previous value when no fixed name was set
        if (request != null && request.getBean("AccessoryLoop") != null){
                    serverBean = (BAscotBean) request.getBean("AccessoryLoop");
                    // The AccessoryLoop bean gets a copy that carries the new enabled and visible
                    // flags. Later changes to mappedBean do not reach that copy.
                    serverBean.setParam("Loop2.Inputs.LoopDisable.InputName",mappedBean.newCopy());
                    if(enumCount == 0) ((BHonString)serverBean.getParam("Loop2.Inputs.LoopDisable.InputName")).setValue(oldValue.getValue());  
        }  

		// Only the field-change path reaches the modified-parameter tracking and validation below;
		// enableDisableWidget does not get here.
		if(isFieldChange)
		{
			if(orig==1) {
			 	String beanRef = ((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
			  	if(beanRef !=null){
			  		// The key recorded in ModifiedParamsInfo is the Inputs bean reference plus a
			  		// fixed suffix. For example, a reference "L2In" becomes
			  		// "L2In_LoopDisable.InputName".
			  		String beanToRef = beanRef.concat("_LoopDisable.InputName");
					BModifiedParamsBean modifiedParamsBean = null;
		
					if(request != null){
						modifiedParamsBean =  (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
			
					if(modifiedParamsBean!=null){
						LOG.trace("bean ref   "+beanToRef);
						modifiedParamsBean.addModifiedParam(beanToRef);
					}
				}

				// mark the step as modified when the request carried no AccessoryLoop bean
				if( serverBean == null && mappedBean.getIsEnabled())
				{
					BHonBoolean isStepModified = new BHonBoolean();
					isStepModified.setValue(true);
					// An InvalidParamException from setParam is caught and ignored, so a bean
					// without an isStepModified parameter does not stop the field change.
					try{
						bean.setParam("AccessoryLoop.isStepModified",isStepModified);
					}
					catch(InvalidParamException ipe)
					{
					}
				}
			}
			// The three-argument validate in this class always returns true and its result is
			// discarded here, so only an exception thrown from it can affect the field change.
			validate(bean, warningMap, request);
		}
	}
	
	/**
	 * Sets the enabled and visible state of the input name from the selected input source.
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean isWizardLoad, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
				// Uses the same tag-to-state table as onLoad, but never changes the value and
				// neither parameter is read. Loading the page this way only shows or hides the
				// field and locks or unlocks it.
				BHonString inputName = bean.getParamAsString("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName");
		if(	(bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("MainApplicationOutput")) {
			inputName.setIsEnabled(false);
            inputName.setIsVisible(false);
		} else if((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("SharedInput")) {
			inputName.setIsEnabled(false);
            inputName.setIsVisible(false);
		} else if((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("Undefined")) {
			inputName.setIsEnabled(false);
            inputName.setIsVisible(true);
		} else if((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("nviDlcShed_stateoutSnapshot")) {
			inputName.setIsEnabled(false);
            inputName.setIsVisible(true);
		} else if((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("DLC_Shed_stateoutSnapshot")) {
			inputName.setIsEnabled(false);
            inputName.setIsVisible(true);
		} else if((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("nviMonDigOUTPUTSnapshot")) {
			inputName.setIsEnabled(false);
            inputName.setIsVisible(true);
		}
		else if((bean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.LoopDisable.InputSource").getValue().getTag()).equalsIgnoreCase("Free1DigOUTPUTSnapshot")) {
			inputName.setIsEnabled(false);
            inputName.setIsVisible(true);
		}
		else {
			inputName.setIsEnabled(true);
            inputName.setIsVisible(true);
		}
	}
	
	
	/* (non-Javadoc)
	 * @see com.honeywell.ascot.validator.AscotValidator#validate()
	 */
	public boolean validate() {
		// Framework entry point when the user edits the name. Any exception in the steps below
		// turns into an error message bean instead of being passed up.
		try {
	        IUIFwRequest request = getRequest();
	
	        IUIFwSession uiSession = request.getSession();
	
	        BAscotBean deviceConfigBean = (BAscotBean) uiSession.getBean("DeviceConfigBean");
	       
	        BWarningMap warningMap = (BWarningMap) uiSession.getBean("warningMap");
	        
	        BHonString changedBean = (BHonString)request.getBean("ChangedBean");
	        
	        // The new value is written into DeviceConfigBean before validation, so the
	        // three-argument validate sees the edited name rather than the stored one.
	        deviceConfigBean.setParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName", changedBean);
	        
	        // In this class validationSuccess is true unless an exception is thrown. The length
	        // and duplicate rules run only in validateOnUnload.
	        boolean validationSuccess = validate(deviceConfigBean, warningMap, request);
	        
	        BAscotBean accessoryloopBean = (BAscotBean) request.getBean("AccessoryLoop");
			
			// The parameter is recorded as modified whatever the validation result, using the same
			// "<beanRef>_LoopDisable.InputName" key as onLoad.
			String beanRef = ((BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
			if(beanRef!=null){
				String beanToRef = beanRef.concat("_LoopDisable.InputName");
		  		BModifiedParamsBean modifiedParamsBean = null;
				
				if(request != null){
					modifiedParamsBean =  (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				
			if(modifiedParamsBean!=null){
					LOG.trace("bean ref   "+beanToRef);
	    			modifiedParamsBean.addModifiedParam(beanToRef);
				}
			}

	        // The AccessoryLoop bean gets its own copy of the edited value and is added to the
	        // response, so the page shows the change without another load.
	        if(accessoryloopBean != null){
	        	accessoryloopBean.setParam("Loop2.Inputs.LoopDisable.InputName",changedBean.newCopy());
	        	getResponse().addBean("AccessoryLoop",accessoryloopBean);
	        }
			return validationSuccess;
		} catch (LocalizableRuntimeException lre) {
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(lre.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		}
    }

	/**
	 * @see AscotValidator#onLoadDuringFieldChange(BAscotBean, BWarningMap, IUIFwRequest)
	 */
	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception
	{
		// The same load logic as the wizard load, but with isFieldChange true, which adds the
		// value rewrite, the AccessoryLoop update and the validate call.
		onLoad(bean,true, warningMap, request);
	}

	/**
	 * Method to check on validation of a page
	 * @see AscotValidator#validate(BAscotBean, BWarningMap, IUIFwRequest)
	 */
	 public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Accepts every value. Callers such as validate() and onLoad therefore only fail through
		// exceptions thrown before or around this call.
		return true;
	}
	 /**
		 * Checks the length and uniqueness of the loop disable input name.
		 */
	 public void validateOnUnload(IUIFwSession session, BAscotBean serverResponseBean) throws LocalizableRuntimeException, InvalidParamException, Exception 
		{
      // DeviceConfigBean holds the main unit's inputs under "Inputs..." keys. serverResponseBean
      // holds the accessory loop fields under "Loop1..." and "Loop2..." keys without the
      // AccessoryLoop prefix.
      BAscotBean bean = (BAscotBean)session.getBean("DeviceConfigBean");
			BHonString mapfName = serverResponseBean.getParamAsString("Loop2.Inputs.LoopDisable.InputName");
			
			// A disabled name, whether fixed or hidden by its input source, skips every check,
			// including the modified-parameter record at the end.
			if(mapfName.getIsEnabled()) {			
				//fetch the device info
				BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
				
				BAscotBean oldBean = (BAscotBean) bean.newCopy();
				facets = mapfName.getFacets();
				BEngineeringUnitBean englishEU = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
				// Both bounds default to 0 when the facet is absent and are compared against the
				// character count of the name.
				float min = facets.getf("min", 0F);
				float max = facets.getf("max", 0F);
				
				// When the facets carry a units value other than BUnit.NULL, both bounds are
				// converted from that unit to DISPLAY_UNIT at the facet precision before the
				// comparison.
				if(facets.get("units") != null && facets.get("units") != BUnit.NULL) {
					min = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), min);
					max = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), max);
				} 
				
				// A NaN bound disables its side of the check. For example, with min 1 and max 18,
				// a 19-character name gives 19 > 18 and throws, and an empty name gives 0 < 1 and
				// throws.
				if((!Double.isNaN(min) && ((mapfName.getValue()).length()) < min) || (!Double.isNaN(max) && ((mapfName.getValue()).length()) > max)) {
					// The message arguments are the fixed label "Loop Disable" and 18, whatever
					// the facet bounds were.
					throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.Loop2.LoopDisable.InputName.LengthGreater", new Object[]{"Loop Disable",Integer.valueOf(18)});
				}
				
				// Each duplicate check applies only to an enabled input name and compares
				// case-insensitively, so "Loop Temp" clashes with "loop temp". The first clash
				// found in this order throws, naming "LoopDisable" and the clashing name.
				if(((BHonString) bean.getParam("Inputs.SpaceTemp.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) bean.getParam("Inputs.SpaceTemp.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) bean.getParam("Inputs.SpaceTemp.InputName")).getValue()});
					}
			}
				if(((BHonString) bean.getParam("Inputs.SpaceTempSetPoint.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) bean.getParam("Inputs.SpaceTempSetPoint.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) bean.getParam("Inputs.SpaceTempSetPoint.InputName")).getValue()});
					}
				}
				if(((BHonString) bean.getParam("Inputs.DischargeTemp.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) bean.getParam("Inputs.DischargeTemp.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) bean.getParam("Inputs.DischargeTemp.InputName")).getValue()});
					}
				}
				if(((BHonString) bean.getParam("Inputs.SupplyTemp.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) bean.getParam("Inputs.SupplyTemp.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) bean.getParam("Inputs.SupplyTemp.InputName")).getValue()});
					}
				}
				if(((BHonString) bean.getParam("Inputs.OutdoorAirTemp.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) bean.getParam("Inputs.OutdoorAirTemp.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) bean.getParam("Inputs.OutdoorAirTemp.InputName")).getValue()});
					}
				}
				if(((BHonString) bean.getParam("Inputs.SpaceCO2Sensor.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) bean.getParam("Inputs.SpaceCO2Sensor.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) bean.getParam("Inputs.SpaceCO2Sensor.InputName")).getValue()});
					}
				}
				if(((BHonString) bean.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) bean.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) bean.getParam("Inputs.SpaceRelativeHumidityCenter.InputName")).getValue()});
					}
				}
				if(((BHonString) bean.getParam("Inputs.OverrideInput.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) bean.getParam("Inputs.OverrideInput.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) bean.getParam("Inputs.OverrideInput.InputName")).getValue()});
					}
				}
				if(((BHonString) bean.getParam("Inputs.HeatCoolChangeover.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) bean.getParam("Inputs.HeatCoolChangeover.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) bean.getParam("Inputs.HeatCoolChangeover.InputName")).getValue()});
					}
				}
				if(((BHonString) bean.getParam("Inputs.MonitorSwitch.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) bean.getParam("Inputs.MonitorSwitch.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) bean.getParam("Inputs.MonitorSwitch.InputName")).getValue()});
					}
				}
				if(((BHonString) bean.getParam("Inputs.OccupancySensor.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) bean.getParam("Inputs.OccupancySensor.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) bean.getParam("Inputs.OccupancySensor.InputName")).getValue()});
					}
				}
				if(((BHonString) bean.getParam("Inputs.WindowOpen.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) bean.getParam("Inputs.WindowOpen.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) bean.getParam("Inputs.WindowOpen.InputName")).getValue()});
					}
				}
				if(((BHonString) bean.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) bean.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) bean.getParam("Inputs.GeneralInputToReportNetwork.InputName")).getValue()});
					}
				}
				if(((BHonString) bean.getParam("Inputs.StaticPressure.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) bean.getParam("Inputs.StaticPressure.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) bean.getParam("Inputs.StaticPressure.InputName")).getValue()});
					}
				}
				if(((BHonString) bean.getParam("Inputs.PeripheralMinPos.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) bean.getParam("Inputs.PeripheralMinPos.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) bean.getParam("Inputs.PeripheralMinPos.InputName")).getValue()});
					}
				}
				if(((BHonString) bean.getParam("Inputs.AirFlowVelocitySensor.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) bean.getParam("Inputs.AirFlowVelocitySensor.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) bean.getParam("Inputs.AirFlowVelocitySensor.InputName")).getValue()});
					}
				}
				if(((BHonString) bean.getParam("Inputs.OutdoorHumidityValue.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) bean.getParam("Inputs.OutdoorHumidityValue.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) bean.getParam("Inputs.OutdoorHumidityValue.InputName")).getValue()});
					}
				}
				
				// accessory loop input names
				if(((BHonString) serverResponseBean.getParam("Loop1.Inputs.MainSensor.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) serverResponseBean.getParam("Loop1.Inputs.MainSensor.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) serverResponseBean.getParam("Loop1.Inputs.MainSensor.InputName")).getValue()});
					}
				}
				if(((BHonString) serverResponseBean.getParam("Loop1.Inputs.ResetSensor.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) serverResponseBean.getParam("Loop1.Inputs.ResetSensor.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) serverResponseBean.getParam("Loop1.Inputs.ResetSensor.InputName")).getValue()});
					}
				}
				// Loop 1's own loop-disable name is included. The Loop 2 checks below leave out
				// Loop2.Inputs.LoopDisable, which is the name being checked and would always match
				// itself.
				if(((BHonString) serverResponseBean.getParam("Loop1.Inputs.LoopDisable.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) serverResponseBean.getParam("Loop1.Inputs.LoopDisable.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) serverResponseBean.getParam("Loop1.Inputs.LoopDisable.InputName")).getValue()});
					}
				}
				if(((BHonString) serverResponseBean.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) serverResponseBean.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) serverResponseBean.getParam("Loop1.Inputs.OccupancyStatus.InputName")).getValue()});
					}
				}
				if(((BHonString) serverResponseBean.getParam("Loop1.Inputs.SetPoint.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) serverResponseBean.getParam("Loop1.Inputs.SetPoint.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) serverResponseBean.getParam("Loop1.Inputs.SetPoint.InputName")).getValue()});
					}
				}
				// The Loop 2 sibling inputs are read from serverResponseBean, the same bean that
				// supplies mapfName, so they reflect the values returned with this response.
				if(((BHonString) serverResponseBean.getParam("Loop2.Inputs.MainSensor.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) serverResponseBean.getParam("Loop2.Inputs.MainSensor.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) serverResponseBean.getParam("Loop2.Inputs.MainSensor.InputName")).getValue()});
					}
				}
				if(((BHonString) serverResponseBean.getParam("Loop2.Inputs.ResetSensor.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) serverResponseBean.getParam("Loop2.Inputs.ResetSensor.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) serverResponseBean.getParam("Loop2.Inputs.ResetSensor.InputName")).getValue()});
					}
				}
				if(((BHonString) serverResponseBean.getParam("Loop2.Inputs.OccupancyStatus.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) serverResponseBean.getParam("Loop2.Inputs.OccupancyStatus.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) serverResponseBean.getParam("Loop2.Inputs.OccupancyStatus.InputName")).getValue()});
					}
				}
				if(((BHonString) serverResponseBean.getParam("Loop2.Inputs.SetPoint.InputName")).getIsEnabled()) {
					if(mapfName.getValue().equalsIgnoreCase(((BHonString) serverResponseBean.getParam("Loop2.Inputs.SetPoint.InputName")).getValue()))  {
						throw new LocalizableRuntimeException("error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]{"LoopDisable", ((BHonString) serverResponseBean.getParam("Loop2.Inputs.SetPoint.InputName")).getValue()});
					}
				}
				
				// The inherited character check runs only after the length and all duplicate
				// checks have passed, because each of those throws first.
				hasInvalidCharacters(mapfName.getValue(),"LoopDisable");
				
				// The page value is read from DeviceConfigBean under the full AccessoryLoop path,
				// unlike mapfName, which comes from serverResponseBean.
				BHonString oldPageBean = (BHonString)bean.getParam("AccessoryLoop.Loop2.Inputs.LoopDisable.InputName");
				// When the unload value matches the page value, ignoring case, the parameter is
				// recorded in the session's ModifiedParamsInfo under the
				// "<beanRef>_LoopDisable.InputName" key.
				if((mapfName.getValue().equalsIgnoreCase(oldPageBean.getValue())) ) {
				String beanRef = ((BAscotBean)bean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();
				if(beanRef != null) {
					beanRef = beanRef.concat("_LoopDisable.InputName");
					BModifiedParamsBean modifiedParamsBean = null;
		
					modifiedParamsBean =  (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					
					if(modifiedParamsBean!=null){
					    LOG.trace("bean ref   "+beanRef);
					    modifiedParamsBean.addModifiedParam(beanRef);
					}
				}
			}
		}
	}
	
	
	/**
	 * Gives the shared fields defaults so that facets is never null before validateOnUnload first
	 * sets it.
	 */
	private void initFields() {
	
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}
	
	
	/**
	 * Calls initFields after the AscotValidator constructor, so every instance starts with default
	 * facets, unit and an empty symbol.
	 */
	public InputNameRules() {
		super();
		initFields();
	}

	
}
