/*
 * Controls and checks the PWM full scale setting of the damper motor configuration in the Outputs
 * wizard step. The field is enabled only when the OutputAssignment enum tag is "PWMType", and it
 * is always made visible. On a field change, the field is mirrored into the request's "Outputs"
 * step bean, and a changed field is recorded in the session's ModifiedParamsInfo under the
 * configuration node's bean reference plus "_PwmOutputSettings.PwmFullScale". validate() pushes a
 * submitted value into DeviceConfigBean and the step bean. validateOnUnload() enforces the range
 * and the PwmPeriod limit when the step is left. The facets, oUnit and symbol fields are shared
 * and are overwritten by whichever method runs last.
 */
package com.honeywell.ascot.outputs.dampermotorconfiguration.pwmoutputsettings;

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

public class PwmFullScaleRules extends AscotValidator
{
	
	/**
	 * Wizard-load entry point: it only sets the enabled and visible state, through
	 * onLoadForWizardLoad, with no request, so nothing is mirrored, validated or recorded.
	 */
	public void enableDisableWidget(BAscotBean changedBean)
	 throws LocalizableRuntimeException, InvalidParamException, Exception{
		 
		onLoadForWizardLoad(changedBean, false, null);

	}
	/**
	 * Enables the PWM full scale field for the PWM output assignment, mirrors it
	 * into the Outputs step bean and records the change when the field was modified.
	 * @param changedBean
	 * @param invokeValidate
	 * @param warningMap
	 * @param request
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	private final void onLoad(BAscotBean changedBean, boolean invokeValidate, BWarningMap warningMap, IUIFwRequest request)
		throws LocalizableRuntimeException, InvalidParamException, Exception{
	 	// Later reused to point at the copy placed in the step bean, so its value can be reset.
	 	BHonFloat changedField = null;
	 	
	 	BAscotBean deviceConfigBean = null;
	 	// Holds the step bean's field as it was before the copy below replaces it; its value is
	 	// put back afterwards.
	 	BHonFloat changedField1 = null;
		// changedBean is rooted above "Outputs", so its paths carry that prefix; the step bean is
		// the Outputs bean itself, so its paths omit it.
		BHonFloat mirrorField = changedBean.getParamAsFloat("Outputs.DamperMotorConfiguration.PwmOutputSettings.PwmFullScale");
		
		// Nothing in this method sets this to true, so the value-restore branch runs whenever an
		// Outputs step bean is present.
		boolean bAmpmodified = false;
		
		if (request != null) {
		    if (request.getBean("Outputs") != null) {
		        deviceConfigBean = (BAscotBean)request.getBean("Outputs");
		        changedField1 = deviceConfigBean.getParamAsFloat("DamperMotorConfiguration.PwmOutputSettings.PwmFullScale");
		    }
		}		

		// Updates the shared fields; symbol changes only when a DISPLAY_UNIT facet exists,
		// otherwise it keeps the value from an earlier call.
		facets = mirrorField.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit)facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName() ;
		}
		
		int changed = 0;

		BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");

		changed = 0;		
		BUnit initUnit = null;		
		BUnit newUnit = null;
		float initValue = 0.0F;
		float newValue = 0.0F;
		boolean oldEnabled = false;
		boolean newEnabled = false;
		boolean oldVisib = false;
		boolean newVisib = false;

		// Snapshot taken before the enable rule runs, so the comparison further down can tell
		// whether this call changed the field's units, value, enabled state or visibility.
		initUnit = (BUnit)mirrorField.getFacets().get("units");
		initValue = mirrorField.getValue();
		oldEnabled = mirrorField.getIsEnabled();
		oldVisib = mirrorField.getIsVisible();	

		// The match ignores case, so any tag spelled "PWMType" in any capitalisation enables the
		// field; every other assignment disables it.
		String selTag = changedBean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment").getValue().getTag();
		if(selTag.equalsIgnoreCase("PWMType")){
			mirrorField.setIsEnabled(true);
		}else{
			mirrorField.setIsEnabled(false); 	
		}
		mirrorField.setIsVisible(true);
					
		if (request != null) {
		    if (request.getBean("Outputs") != null) {
		        deviceConfigBean = (BAscotBean)request.getBean("Outputs");
		        // The step bean gets a copy of the mirror field with the enabled and visible flags
		        // just set. Its value is then reset to the one the step bean held before. For
		        // example, if the step bean held 80 and the device configuration held 100, the
		        // step bean ends with the new flags and the value 80.
		        deviceConfigBean.setParam("DamperMotorConfiguration.PwmOutputSettings.PwmFullScale", mirrorField.newCopy());
		        if (bAmpmodified == false) {
		        	// keep the value the step bean held before the copy
		        	changedField = (BHonFloat)deviceConfigBean.getParam("DamperMotorConfiguration.PwmOutputSettings.PwmFullScale");
		        	changedField.setValue(changedField1.getValue());
		        }
		    }
		}	    
	    // Only onLoadDuringFieldChange passes true here; the wizard-load path skips change
	    // tracking altogether.
	    if (invokeValidate)
		{
	    	int modifiedFlag = 0;			
		// Units are compared by reference. The other three tests count a change only when the
		// field ends enabled or visible. Example: switching the assignment to PWMType turns
		// enabled from false to true and flags the field, while switching away (true to false)
		// does not.
		if ( ((BUnit)mirrorField.getFacets().get("units") != initUnit) ||

	             ( (initValue != mirrorField.getValue()) && (true == mirrorField.getIsEnabled())) ||
	             ( (oldEnabled != mirrorField.getIsEnabled()) && (true == mirrorField.getIsEnabled()) ) ||
	             ( (oldVisib != mirrorField.getIsVisible()) && (true == mirrorField.getIsVisible()))
           )
		{
	   	    LOG.trace( new StringBuffer(
	   	    		"fieldName PwmOutputSettings.PwmFullScale").append(	
	   	    		" initVal " ).append(initValue).append(
	   	    		" newVal " ).append(mirrorField.getValue()).append(
	   	    		" oldEnabled " ).append(oldEnabled).append(
	   	    		" newEnabled: " ).append( mirrorField.getIsEnabled() ).toString() );
	   	    	
			modifiedFlag = 1;
		}
		if (modifiedFlag != 0)
		{				
			// The modified-parameter key is the node's bean reference plus the suffix. Example: a
			// reference "R" gives "R_PwmOutputSettings.PwmFullScale". No key is recorded when the
			// reference is null or the session has no ModifiedParamsInfo.
			BAscotBean node = (BAscotBean)changedBean.getParam("Outputs.DamperMotorConfiguration");
			String out = node.getBeanRef();
			if(out != null)
			{
			    out = out.concat( "_PwmOutputSettings.PwmFullScale" );
			    
    			BModifiedParamsBean ascotBean = null;
    			if (request != null) {
    				ascotBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
    			}
    				
    			if(ascotBean != null)
    			{
    				   LOG.trace( new StringBuffer("bean ref   ").append(out).toString());
    				   ascotBean.addModifiedParam(out);
    			}
			}
			
			// Without a step bean in the request, the step is marked modified on changedBean
			// instead, and only for an enabled field. An InvalidParamException from setParam is
			// ignored, so a bean lacking that flag does not abort the load.
			if (deviceConfigBean == null) {
				if (mirrorField.getIsEnabled() == true) {
					BHonBoolean isModifiedOld = new BHonBoolean();
					isModifiedOld.setValue(true);
					try {
						changedBean.setParam("Outputs.isStepModified", isModifiedOld);
					}
					catch(InvalidParamException e2) {	
					}
				}
			}
		}// end if modified == 1

		// The validate overload always returns true, and its result is not used here.
		validate( changedBean, warningMap, request);
		}// end if invokeValidate
}	

	
		 
	

 //	 properties
	BFacets     facets                  = BFacets.DEFAULT;
	/**
	 * Shared, per-instance state written by several methods and not reset between calls.
	 */
	BUnit       oUnit                   = BUnit.DEFAULT;
	String      symbol                  = "";
		
		
		/**
		 * @param changedBean
		 * @param invokeValidate
		 * @param warningMap
		 * @throws Exception
		 * @throws InvalidParamException
		 * @throws LocalizableRuntimeException
		 */
		private final void onLoadForWizardLoad(BAscotBean changedBean, boolean invokeValidate,
				BWarningMap warningMap)
				throws LocalizableRuntimeException, InvalidParamException,
				Exception {
			// Same enable and visibility rule as onLoad, but with no snapshot, step bean mirroring
			// or modified-parameter tracking.
			BHonFloat mirrorField = changedBean.getParamAsFloat("Outputs.DamperMotorConfiguration.PwmOutputSettings.PwmFullScale");

		    facets = mirrorField.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName() ;
			}
		
		
			String selTag = changedBean.getParamAsEnum("Outputs.DamperMotorConfiguration.OutputAssignment").getValue().getTag();
			if(selTag.equalsIgnoreCase("PWMType")){
				mirrorField.setIsEnabled(true);
			}else{
				mirrorField.setIsEnabled(false); 	
			}
			mirrorField.setIsVisible(true);
		}

    /**
     * Applies the changed PWM full scale value to the device configuration and the Outputs step bean.
     * @return boolean
     */
    public boolean validate() {
       
        // Takes the submitted BHonFloat from the request's "ChangedBean". The same instance is
        // stored in DeviceConfigBean, and a copy later goes into the step bean.
        try {
            IUIFwRequest request = this.getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap)session.getBean("warningMap");

            BHonFloat changedField = (BHonFloat)request.getBean("ChangedBean");
            deviceConfigBean.setParam("Outputs.DamperMotorConfiguration.PwmOutputSettings.PwmFullScale", changedField);
            
            // The overload always returns true, so this method returns true unless an exception is
            // thrown.
            boolean val = validate( deviceConfigBean, warningMap, request);
            
            BAscotBean stepBean = null;
            stepBean = (BAscotBean)request.getBean("Outputs");

    		// Unlike onLoad, this records the parameter as modified without comparing it with any
    		// earlier value.
    		BAscotBean node = (BAscotBean)deviceConfigBean.getParam("Outputs.DamperMotorConfiguration");
    		String out = node.getBeanRef();
    		if(out != null)
    		{
    		    out = out.concat( "_PwmOutputSettings.PwmFullScale" );
    		    
    			BModifiedParamsBean ascotBean = null;
    			if (request != null) {
    				ascotBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
    			}
    				
    			if(ascotBean != null)
    			{
    				   LOG.trace( new StringBuffer("bean ref   ").append(out).toString());
    				   ascotBean.addModifiedParam(out);
    			}
    		}
            // The updated step bean is added to the response under "Outputs" so the wizard step
            // receives the new value.
            if (stepBean != null) {
                stepBean.setParam("DamperMotorConfiguration.PwmOutputSettings.PwmFullScale", changedField.newCopy());
                this.getResponse().addBean("Outputs", stepBean);
            }      
            return val;
        } catch (LocalizableRuntimeException e) {
            // The exception carries a lexicon key, which is passed on so the message can be
            // localized; the "failure" forward follows, and the method then returns false.
            BAxWzMessageBean wzMessageBean = new BAxWzMessageBean();
            wzMessageBean.setMessageType(BMessageType.error);
            wzMessageBean.setErrorMessage(e.getLexiconKey());
            this.getResponse().addBean("ErrorMessageBean", wzMessageBean);
            this.getResponse().setForward("failure");
        } catch (Exception e) {
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            // Other exceptions report their localized message text instead of a lexicon key.
            BAxWzMessageBean wzMessageBean = new BAxWzMessageBean();
            wzMessageBean.setMessageType(BMessageType.error);
            wzMessageBean.setErrorMessage(e.getLocalizedMessage());
            this.getResponse().addBean("ErrorMessageBean", wzMessageBean);
            this.getResponse().setForward("failure");
        }
        return false;
    }
    
    /**
     * @param changedBean
     * @param warningMap
     * @param request
     * @throws InvalidParamException
     * @throws Exception
     */
    public void onLoadDuringFieldChange(BAscotBean changedBean, BWarningMap warningMap, IUIFwRequest request)
     throws LocalizableRuntimeException, InvalidParamException, Exception{
    	// Field-change entry point: it runs the full onLoad with change tracking and validation.
    	onLoad(changedBean, true, warningMap, request);
    }
    /**
     * Accepts every value.
     * @param changedBean
     * @param warningMap
     * @param request
     * @throws InvalidParamException
     * @throws Exception
     */
    public boolean validate(BAscotBean changedBean, BWarningMap warningMap, IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException, Exception{
		// Accepts every input; both validate() and onLoad depend on this returning true.
		return true;
	}
    
    /**
     * Checks the value against its range and the PWM period when the tab is left.
     * @param session
     * @param xbean
     * @throws InvalidParamException
     * @throws LocalizableRuntimeException
     * @throws Exception
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean xbean)
     throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean oBean = null;
        
        BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
        // xbean is the Outputs step bean, so its paths lack the "Outputs." prefix. A disabled
        // field, for a non-PWM assignment, skips every check below.
        BHonFloat xfloat = xbean.getParamAsFloat("DamperMotorConfiguration.PwmOutputSettings.PwmFullScale");
        
        // if parameter is enabled check value w.r.t range
        if (xfloat.getIsEnabled() == true) {
            BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
            oBean = (BAscotBean)deviceConfigBean.newCopy();
            facets = xfloat.getFacets();
            
            BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
           
            // Precision defaults to 0 digits, and the limits default to 0.0f when the facets are
            // missing, which leaves a 0..0 range.
            int digits = facets.geti("precision", 0);
            float min      = 0.0f;
            float max      = 0.0f;
            
            float minVal = facets.getf("min",0.0f);
            float maxVal = facets.getf("max",0.0f);
            
            final float new_min = minVal;
            final float new_max = maxVal;
            
            
            // When a units facet is present and not BUnit.NULL, the limits are converted from
            // those units to DISPLAY_UNIT at the facet precision; otherwise the raw facet limits
            // are used.
            if((facets.get("units") != null) && (facets.get("units") != BUnit.NULL))
            {
	            min = (float) UnitsConverterUtility.convertTo(
	                    (BUnit) facets.get("units"),
	                    (BUnit) facets.get("DISPLAY_UNIT"),
	                    digits , new_min);
	            
	            max = (float) UnitsConverterUtility.convertTo(
	                    (BUnit) facets.get("units"),
	                    (BUnit) facets.get("DISPLAY_UNIT"),
	                    digits , new_max);
           }
           else
           {
           		min = minVal;
           		max = maxVal;
           }
            facets = xfloat.getFacets();
           
		    if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit)facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName() ;
			}            

		    // For the message, digits 0 truncates a limit to an int, so 12.7 shows as "12".
		    // Otherwise the float goes through Float.toString before becoming a double, so 0.1f
		    // stays 0.1 instead of widening to 0.10000000149011612, and is then rounded by
		    // adjustPrecision.
		    if (xfloat.getValue() < min) {
                throw new LocalizableRuntimeException("error","Outputs.PWMFullScale.NotWithinRange",new Object[]{((digits == 0)? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), digits)).toString()),((digits == 0)? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), digits)).toString()),"Damper Motor Configuration"});
            }
            
            if (xfloat.getValue() > max) {
                throw new LocalizableRuntimeException("error","Outputs.PWMFullScale.NotWithinRange",new Object[]{((digits == 0)? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), digits)).toString()),((digits == 0)? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), digits)).toString()),"Damper Motor Configuration"});
            }
            
		    if (xfloat.getValue() < min) {
                throw new LocalizableRuntimeException("error","Outputs.PWMFullScale.NotWithinRange",new Object[]{((digits == 0)? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), digits)).toString()),((digits == 0)? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), digits)).toString()),"Damper Motor Configuration"});
            }
            
            if (xfloat.getValue() > max) {
                throw new LocalizableRuntimeException("error","Outputs.PWMFullScale.NotWithinRange",new Object[]{((digits == 0)? new Integer((int)min).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), digits)).toString()),((digits == 0)? new Integer((int)max).toString() : new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), digits)).toString()),"Damper Motor Configuration"});
            }
            
		    // Full scale may equal the PWM period but not exceed it. Example: a period of 100 with
		    // a full scale of 120 raises the error, with the raw value as its argument.
		    if (xbean.getParamAsFloat("DamperMotorConfiguration.PwmOutputSettings.PwmFullScale").getValue() > xbean.getParamAsFloat("DamperMotorConfiguration.PwmOutputSettings.PwmPeriod").getValue()) {
                throw new LocalizableRuntimeException("error","Outputs.PwmOutputSettings.PwmFullScale.Error",new Object[]{new Float(xfloat.getValue()),"Damper Motor Configuration"});
		    }

		    int modifiedFlag = 0;			
		    // The baseline is DeviceConfigBean's stored field. Units are compared by reference and
		    // values exactly, so any difference marks the parameter modified.
		    BHonFloat oldbaseFloat = (BHonFloat)deviceConfigBean.getParam("Outputs.DamperMotorConfiguration.PwmOutputSettings.PwmFullScale");
			if ( (BUnit)oldbaseFloat.getFacets().get("units") != (BUnit)xfloat.getFacets().get("units") 
			         || (xfloat.getValue() != oldbaseFloat.getValue()) )
			{
				modifiedFlag = 1;
			}

			if (modifiedFlag != 0)
			{				
	            			
				// Same key construction as elsewhere, but the ModifiedParamsInfo bean is read
				// directly from the given session.
				BAscotBean node = (BAscotBean)deviceConfigBean.getParam("Outputs.DamperMotorConfiguration");
				String out = node.getBeanRef();
				if(out != null)
				{
				    out = out.concat( "_PwmOutputSettings.PwmFullScale" );
				    
				    BModifiedParamsBean modifiedParamsBean = null;				    
					modifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
					
					if(modifiedParamsBean != null)
					{
					   LOG.trace( new StringBuffer("bean ref   ").append(out).toString());
					   modifiedParamsBean.addModifiedParam(out);
					}
				}
			}// end if modified == 1    	
        }
    } 

 }
