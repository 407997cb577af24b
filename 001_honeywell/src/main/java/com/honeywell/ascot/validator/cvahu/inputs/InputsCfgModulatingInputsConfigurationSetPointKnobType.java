/*
 * Decides whether the set-point knob type field can be used. onLoad enables it unless the
 * space-temperature set-point input source is "Undefined" or "ZioCntrSP", and in both cases loads
 * the knob-type enum. onFieldChange saves the enabled state and reruns onLoad. If the state
 * changed, it notifies the two warm-setpoint limit rules and then updates the request bean.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputSettingsRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationSetPointKnobType extends AscInputSettingsRules
{
	@Override
	public void onLoad() throws InvalidParamException
	{
	  // Example: source "ZioCntrSP" fails the second test, so the field is disabled; a source such
	  // as "nviSpaceTempSetPt", being neither value, enables it.
	  if(compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempSetPtInputCfg.inputSource"),"Undefined")!= 0  && compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempSetPtInputCfg.inputSource"),"ZioCntrSP")!=0)
      {
        
        enable();   
        set("_this","com.honeywell.ascot.enums.BInputSetPointKnobTypeEnum");
      }
      else
      {
        // The enum is set in the disabled branch too, so the field keeps its choice list while it
        // cannot be edited.
        disable();
        set("_this","com.honeywell.ascot.enums.BInputSetPointKnobTypeEnum");
      }
	}
	  public void onFieldChange()throws Exception{
          
	       
	      saveCurrentState(getFieldName(),"setPtKnobType");     
	      onLoad();
	       
	      if(isEnabled(null,"setPtKnobType") && !isEnabled("inputsCfg.modulatingInputsConfiguration.setPointKnobType",null))
	      {
	        // The limit rules run their onFieldChange before the request bean is updated, in both
	        // branches.
	        valueChanged();
	         updateRequestBean();
	      }
	       
	      if(!isEnabled(null,"setPtKnobType") && (isEnabled("inputsCfg.modulatingInputsConfiguration.setPointKnobType",null)))
	      {
	        valueChanged();
	         updateRequestBean();               
	      }
	       
	   }

	
	@Override    
    public void valueChanged()
    {
        callOnAffectedFields("onFieldChange");
        
    }

	    public InputsCfgModulatingInputsConfigurationSetPointKnobType(Map contextMap) {
     super(contextMap);
     setFieldName("inputsCfg.modulatingInputsConfiguration.setPointKnobType");
     addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgWmStptHiLimit");
     addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgWmStptLoLimit");
   }

}
