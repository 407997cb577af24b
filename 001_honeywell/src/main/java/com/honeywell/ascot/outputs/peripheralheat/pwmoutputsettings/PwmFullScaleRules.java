/*
 * Applies the rules for the peripheral-heat PWM full-scale parameter in a device configuration. On
 * load, the parameter is enabled only when the peripheral-heat output assignment tag is
 * PWMPeripheralHeat, and it is always made visible. When a request carries an "Outputs" bean, the
 * loaded parameter is copied into it while keeping the value already stored there. Edits are
 * written back, and a "beanRef_PwmOutputSettings.PwmFullScale" key is recorded in the session's
 * ModifiedParamsInfo. On unload the value is range-checked against its facets and against the PWM
 * period. The facets, oUnit and symbol fields are refreshed by each load or unload call.
 */
package com.honeywell.ascot.outputs.peripheralheat.pwmoutputsettings;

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

public class PwmFullScaleRules extends AscotValidator{
	 
	/**
	 * Per-instance state shared by the load and unload methods; each call overwrites it from the
	 * parameter's facets, and initFields gives the starting defaults.
	 */
	BFacets facets ;
	BUnit oUnit ;
	String symbol ;

	/**
	 * Refreshes the parameter's enabled and visible state and syncs it into the request's Outputs
	 * bean. When fieldChgd is true, it also compares the result with a snapshot taken before the
	 * update and records the parameter as modified.
	 */
	private final void onLoad(BAscotBean deviceConfig, boolean fieldChgd, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
	InvalidParamException, Exception {
		BAscotBean outputsBean = null; 
        BHonFloat storedPwmFullScale 	= null;
        
        // The device configuration is addressed by the full "Outputs.…" path, while the Outputs
        // bean below uses the path relative to it.
        BHonFloat fullScaleParam1 = deviceConfig.getParamAsFloat("Outputs.PeripheralHeat.PwmOutputSettings.PwmFullScale");
        
		// The stored Outputs value must be read here, before the Outputs bean's parameter is
		// replaced with a copy further down; otherwise the earlier value would be lost.
		if (request != null &&  request.getBean("Outputs") != null) {
			outputsBean = (BAscotBean)request.getBean("Outputs");
			storedPwmFullScale 	= outputsBean.getParamAsFloat("PeripheralHeat.PwmOutputSettings.PwmFullScale");
		 }
		facets = fullScaleParam1.getFacets() ;
		if(facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit) facets.get("DISPLAY_UNIT") ;
			symbol = oUnit.getUnitName() ;
		}
		// Because this stays false, the stored-value restore and the change comparison below
		// always run.
		boolean defaultToUiStatic = false;
		boolean isUnitModified                      = false;
		float valueChgd             = 0;
		int maxPoints = 0;
		float maxRange = 0;
		float defaultValue =0;
		float initValue = 0;
		boolean initEnabled;
		boolean initVisible;
		
		BDeviceInfo dInfo =  (BDeviceInfo)request.getSession().getBean("DeviceInfo");
		
		int  iPrecision;
		float minRange;
		BUnit initUnit = null;
		
		iPrecision    	=        1;
		valueChgd   	= 		 0.0f;
		defaultValue  	= 		 0;
		
		BUnit fieldUnit = (BUnit)fullScaleParam1.getFacets().get("units");
		initUnit = fieldUnit;	  	
		defaultValue = 0.0f;
		
		// Snapshot of value, enabled and visible state taken before the enable rule runs, so the
		// comparison under fieldChgd can tell what this call changed.
		initValue = fullScaleParam1.getValue();
		
		initEnabled = fullScaleParam1.getIsEnabled();
		initVisible = fullScaleParam1.getIsVisible();

		// The tag match ignores case, so "pwmperipheralheat" also enables the parameter; any other
		// assignment disables it.
		if(deviceConfig.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMPeripheralHeat")){
			fullScaleParam1.setIsEnabled(true);
		} else{
			fullScaleParam1.setIsEnabled(false);
		}
	    fullScaleParam1.setIsVisible(true);
		
	    if (request != null &&  request.getBean("Outputs") != null ) {
	    	outputsBean = (BAscotBean)request.getBean("Outputs");
	    	// The Outputs bean receives a separate copy carrying the new enabled/visible flags,
	    	// and then only its value is set back to the earlier stored value.
	    	outputsBean.setParam("PeripheralHeat.PwmOutputSettings.PwmFullScale",fullScaleParam1.newCopy());
	    
	    	if(!defaultToUiStatic)
	    	{
	    		((BHonFloat)outputsBean.getParam("PeripheralHeat.PwmOutputSettings.PwmFullScale")).setValue(storedPwmFullScale.getValue());
	    	}
	    }
		if (fieldChgd) {
			boolean isChanged = false;
			
			if (!(isChanged || defaultToUiStatic)) {
				// Units are compared by reference, not by equals.
				if (((BUnit)fullScaleParam1.getFacets().get("units")) != initUnit) {
					isChanged = true;
				} else if ((initValue != fullScaleParam1.getValue()) && fullScaleParam1.getIsEnabled()) { 
					isChanged = true;
				} else if((initEnabled != fullScaleParam1.getIsEnabled()) && fullScaleParam1.getIsEnabled()) {
					isChanged = true;
				} else if ((initVisible != fullScaleParam1.getIsVisible()) && fullScaleParam1.getIsVisible()) { 
					isChanged = true;
				}		
			}
			if (isChanged) {
				LOG.trace(new StringBuffer( "fieldName " ).append( "PwmOutputSettings.PwmFullScale" )
   					 .append( " initVal " ).append( initValue )
     				 .append( " newVal " ).append( fullScaleParam1.getValue() )
     				 .append( " oldEnabled " ).append( initEnabled )
     				 .append( " newEnabled: " ).append( fullScaleParam1.getIsEnabled() ).toString());
				isUnitModified = true;
				valueChgd = 1;
			}
			if( isUnitModified ) {
	        	BAscotBean device = null;
				device = (BAscotBean)deviceConfig.getParam("Outputs.PeripheralHeat");
				String beanRef = device.getBeanRef();
				String delimiter = "_";
				if (beanRef != null) {
					// A beanRef of "X" yields the key "X_PwmOutputSettings.PwmFullScale"; when
					// beanRef is null, nothing is recorded.
					String paramWithBeanRef =  beanRef.concat(delimiter+"PwmOutputSettings.PwmFullScale");
					BModifiedParamsBean modifiedParams = null;
					if (request != null) {
						modifiedParams = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParams != null) {
						LOG.trace(new StringBuffer( "bean ref   " ).append( paramWithBeanRef ).toString());
						modifiedParams.addModifiedParam(paramWithBeanRef);
					}
				}
				// The step-modified flag is set only when no Outputs bean was found and the
				// parameter is enabled. An InvalidParamException from setting it is swallowed, so
				// the rest of the change handling still runs.
				if (outputsBean == null && fullScaleParam1.getIsEnabled()) {
					BHonBoolean isStepModified 	= new BHonBoolean();
					isStepModified.setValue(true);
					try{
						deviceConfig.setParam("Outputs.isStepModified",isStepModified);
					}
					catch(InvalidParamException ex){
					}
				}
				// Resetting the flag keeps the modified-recording block tied to this single
				// change.
				isUnitModified 				= false;
			}
			// Runs on every field change, whether or not anything was detected as changed.
			validate(deviceConfig,warningMap,request);
		}
	}
	
	
	/**
	 * Wizard-load variant that applies only the same enable and visibility rule and cached display
	 * unit, with no request, Outputs sync or change tracking.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfig, boolean fieldChgd, BWarningMap warningMap) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		BHonFloat fullScaleParam1 = deviceConfig.getParamAsFloat("Outputs.PeripheralHeat.PwmOutputSettings.PwmFullScale");
		facets = fullScaleParam1.getFacets() ;
		if(facets.get("DISPLAY_UNIT") != null){
			oUnit = (BUnit) facets.get("DISPLAY_UNIT") ;
			symbol = oUnit.getUnitName() ;
		}
		if(deviceConfig.getParamAsEnum("Outputs.PeripheralHeat.OutputAssignment").getValue().getTag().equalsIgnoreCase("PWMPeripheralHeat")){
			fullScaleParam1.setIsEnabled(true);
		}
		else{
			fullScaleParam1.setIsEnabled(false);
		}
		fullScaleParam1.setIsVisible(true);
	}
	
	/**
	 * Request handler for an edit. It stores the request's "ChangedBean" into the session device
	 * configuration and runs the three-argument validate. It always records the parameter as
	 * modified when beanRef is set, then mirrors the new value into the Outputs bean on the
	 * response. Any exception becomes an error message bean and a "failure" forward, and the
	 * method returns false.
	 */
	public boolean validate() {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BHonFloat changedBean = (BHonFloat) request.getBean("ChangedBean");
			// The changed bean is written before validating, so validation sees the new value.
			deviceConfig.setParam("Outputs.PeripheralHeat.PwmOutputSettings.PwmFullScale", changedBean);
			boolean isValidated = validate(deviceConfig, warningMap, request);
			BAscotBean outputsBean = (BAscotBean) request.getBean("Outputs");
			String beanRef = ((BAscotBean) deviceConfig.getParam("Outputs.PeripheralHeat")).getBeanRef();
			if (beanRef != null) {
				String paramWithBeanRef = beanRef.concat("_PwmOutputSettings.PwmFullScale");
				BModifiedParamsBean modifiedParams = null;
				if (request != null) {
					modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParams != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(paramWithBeanRef).toString());
					modifiedParams.addModifiedParam(paramWithBeanRef);
				}
			}
			if (outputsBean != null) {
				// A copy is stored, so the Outputs bean does not share the object held by the
				// device configuration.
				outputsBean.setParam("PeripheralHeat.PwmOutputSettings.PwmFullScale", changedBean.newCopy());
				getResponse().addBean("Outputs", outputsBean);
			}
			return isValidated;
		} catch (LocalizableRuntimeException ex) {
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			// Localizable errors pass their lexicon key, whereas other exceptions pass their
			// localized message text.
			messageBean.setErrorMessage(ex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception ex) {
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(ex.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
			return false;
		}
	}
	
	/**
	 * Returns true for any input; both the edit path and the field-change path depend on this
	 * result.
	 */
	public boolean validate(BAscotBean deviceConfig, BWarningMap warningMap,IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		
		boolean isValidated = true;
		
		return isValidated;
	}
	
	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Applies the enable and visibility rule only, with fieldChgd false and no warning map.
		onLoadForWizardLoad(deviceConfigBean, false, null);
	}
	
	public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		// Entry point for field changes; always runs the change-tracking branch of onLoad.
		onLoad(deviceConfigBean, true, warningMap, request);		
	}
	
	/**
	 * Two configurations are used: deviceConfigBean is addressed with paths relative to Outputs
	 * and holds the edited value, while the session's "DeviceConfigBean" uses full paths and
	 * supplies the stored value for comparison.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
		String beanRef = null;
		BHonFloat fullScaleParam1 = deviceConfigBean.getParamAsFloat("PeripheralHeat.PwmOutputSettings.PwmFullScale");

		// A disabled parameter skips every range and period check.
		if (fullScaleParam1.getIsEnabled()) {
			BDeviceInfo dInfo =	(BDeviceInfo)session.getBean("DeviceInfo");
		 	BAscotBean deviceConfigCopy = (BAscotBean) deviceConfig.newCopy();
		 	facets = fullScaleParam1.getFacets() ;
			String message ="";
		 	BEngineeringUnitBean engUnit = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			// Missing min or max facets default to 0.
			float minValue  = facets.getf("min",0);
			float maxValue	= facets.getf("max",0);
		 	    
			// Limits are converted from the storage units to DISPLAY_UNIT at the facet precision.
			// The conversion is skipped when the units facet is absent or BUnit.NULL, leaving the
			// raw limits.
			if(facets.get("units")!=null && facets.get("units")!= BUnit.NULL){
				minValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),minValue);
				maxValue = (float)UnitsConverterUtility.convertTo((BUnit)facets.get("units"),(BUnit)facets.get("DISPLAY_UNIT"),facets.geti("precision",0),maxValue);
			}
			facets = fullScaleParam1.getFacets() ;
			if(facets.get("DISPLAY_UNIT") != null){
				oUnit = (BUnit) facets.get("DISPLAY_UNIT") ;
				symbol = oUnit.getUnitName() ;
			}
			// Both bounds are inclusive: a value equal to min or max passes. With precision 0, the
			// limits in the message are cast to int, so 9.7 is shown as "9".
			if (fullScaleParam1.getValue() < minValue) { 
				throw new LocalizableRuntimeException("error", "Outputs.PWMFullScale.NotWithinRange", new Object[]{(facets.geti("precision",0)==0?(new Integer(((int) minValue)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(minValue))), facets.geti("precision",0)))).toString())),(facets.geti("precision",0)==0?(new Integer(((int) maxValue)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(maxValue))), facets.geti("precision",0)))).toString())),"Peripheral Heat"  });
			}
			if (fullScaleParam1.getValue() > maxValue) { 
				throw new LocalizableRuntimeException("error", "Outputs.PWMFullScale.NotWithinRange", new Object[]{(facets.geti("precision",0)==0?(new Integer(((int) minValue)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(minValue))), facets.geti("precision",0)))).toString())),(facets.geti("precision",0)==0?(new Integer(((int) maxValue)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(maxValue))), facets.geti("precision",0)))).toString())),"Peripheral Heat"  });
			}
			if (fullScaleParam1.getValue() < minValue) { 
				throw new LocalizableRuntimeException("error", "Outputs.PWMFullScale.NotWithinRange", new Object[]{(facets.geti("precision",0)==0?(new Integer(((int) minValue)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(minValue))), facets.geti("precision",0)))).toString())),(facets.geti("precision",0)==0?(new Integer(((int) maxValue)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(maxValue))), facets.geti("precision",0)))).toString())),"Peripheral Heat"  });
			}
			if (fullScaleParam1.getValue() > maxValue) { 
				throw new LocalizableRuntimeException("error", "Outputs.PWMFullScale.NotWithinRange", new Object[]{(facets.geti("precision",0)==0?(new Integer(((int) minValue)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(minValue))), facets.geti("precision",0)))).toString())),(facets.geti("precision",0)==0?(new Integer(((int) maxValue)).toString()):((new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble((Float.toString(maxValue))), facets.geti("precision",0)))).toString())),"Peripheral Heat"  });
			}
			// Full scale may equal but not exceed the PWM period. For example, with a period of 10
			// and a full scale of 12, the error is thrown carrying 12.
			if(deviceConfigBean.getParamAsFloat("PeripheralHeat.PwmOutputSettings.PwmFullScale").getValue() > deviceConfigBean.getParamAsFloat("PeripheralHeat.PwmOutputSettings.PwmPeriod").getValue())
			{
				throw new LocalizableRuntimeException("error", "Outputs.PwmOutputSettings.PwmFullScale.Error", new Object[]{new Float(fullScaleParam1.getValue()),"Peripheral Heat"	});	
			}
			// After the checks pass, a unit (by reference) or value difference from the stored
			// parameter records it as modified; this step throws nothing.
			BHonFloat storedPwmFullScale  =(BHonFloat)deviceConfig.getParam("Outputs.PeripheralHeat.PwmOutputSettings.PwmFullScale");
			if ((((BUnit)storedPwmFullScale.getFacets().get("units") != ((BUnit)fullScaleParam1.getFacets().get("units"))) || (fullScaleParam1.getValue() != storedPwmFullScale.getValue()))) {
				beanRef = ((BAscotBean)deviceConfig.getParam("Outputs.PeripheralHeat")).getBeanRef();
				message = null;
				String paramWithBeanRef;
				if (beanRef != null) {
					String delimiter = "_";
					paramWithBeanRef = beanRef.concat(delimiter + "PwmOutputSettings.PwmFullScale");
					BModifiedParamsBean modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if (modifiedParams != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(paramWithBeanRef).toString());
						modifiedParams.addModifiedParam(paramWithBeanRef);
					}
				}
			}
		}
	  }
	
	/**
	 * Defaults used until a load call reads the real facets.
	 */
	private final void initFields()
	{
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT ;
		symbol = "";
	}
	  
	  /**
	   * The constructor sets the shared fields to their defaults before any rule method runs.
	   */
	  public PwmFullScaleRules() { initFields(); }
	}
