/*
 * Manages the second space-temperature input. onLoad enables it only when the spaceTempInputCfg
 * source combines several sensors, and resets its source when disabled. It then picks the enum
 * list by wall module type. onFieldChange saves the old source, reruns onLoad, unassigns pins,
 * records changes, notifies the name rule and three space-temperature alarm rules, and always
 * updates the request bean. addInputToModifiedParam runs last.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationSpaceTemp1InputCfg extends AscInputRules
{


	public InputsCfgModulatingInputsConfigurationSpaceTemp1InputCfg(Map contextMap) 
	{
		super(contextMap);
		setFieldName("inputsCfg.modulatingInputsConfiguration.spaceTemp1InputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp1InputCfgInputName");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmDisableDelay");
	    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmLoLmt");
	    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmHiLmt");
	}


	@Override
	public void onLoad() throws InvalidParamException 
	{
	
		// The condition reads spaceTempInputCfg, not this input. It is enabled only for
		// "MaxSpcTemp", "MinSpcTemp", "AvgSpcTemp" or "SmartSpcTemp"; any other value, for example
		// "Undefined", disables it.
		if((compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"),"MaxSpcTemp")!= 0) && (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"),"MinSpcTemp")!= 0)
		&& (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"),"AvgSpcTemp")!= 0) && (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"),"SmartSpcTemp")!= 0))
		{
			// When disabled, the source is reset to the "Undefined" entry of the conventional
			// enum.
			disable();
			set("_this.inputSource","com.honeywell.ascot.enums.BCvahuSpcTempMultiStgConvEnum:Undefined");
		}
		else
		{
			enable();
		}
		// This block runs whether or not the field was disabled above, so the enum list always
		// follows the wall module type: "None" selects NoWM, "Conv" selects Conv, and anything
		// else selects Zio.
		if(compare(getValue("configuration.wallModuleType"),"None")==0){
			set("_this.inputSource","com.honeywell.ascot.enums.BCvahuSpcTempMultiStgNoWMEnum");
		}
		else if(compare(getValue("configuration.wallModuleType"),"Conv")==0){
			set("_this.inputSource","com.honeywell.ascot.enums.BCvahuSpcTempMultiStgConvEnum");
		}
		else{
			set("_this.inputSource","com.honeywell.ascot.enums.BCvahuSpcTempMultiStgZioEnum");
		}
	}
	
	
	@Override  
	 public void onFieldChange() throws Exception{
		
         // The old source is saved before onLoad, so both the value comparison and
         // addInputToModifiedParam see the state from before this change.
         saveCurrentState("_this.inputSource","spaceTemp1");
         onLoad();
        
         // Pins are unassigned on every field change, whatever the outcome.
         unassignPins();
        
         
         if(compare(getValue("_this.inputSource"), restoreState("spaceTemp1"))!=0)
         {
        	addToModifiedParamsList("_this");
         }
         
         
         
         // A different value or enum class marks the inputs step modified and notifies the four
         // dependent rules.
         if((compare(getValue("_this.inputSource"), restoreState("spaceTemp1"))!=0) ||
        	(compare(getEnumClassType("_this.inputSource"), restoreState("spaceTemp1EnumType")) != 0))
         {
        	 set("inputsCfg.isStepModified","true");
        	 valueChanged();
         }
         // Unlike the input-name rules, this one updates the request bean on every call, changed
         // or not.
         updateRequestBean();
         addInputToModifiedParam();
      }
	
	@Override    
    public void valueChanged()
    {
        callOnAffectedFields("onFieldChange");
        
    }
	/**
	 * Handles an input that was disabled under the saved "spaceTemp1" state and is now enabled. It
	 * adds the parameter to the modified list and notifies the dependent rules. Combined with the
	 * call above, one onFieldChange can notify them twice.
	 */
	public void addInputToModifiedParam() throws Exception
	  {
		
		   if(!isEnabled(null,"spaceTemp1")&&(isEnabled("inputsCfg.modulatingInputsConfiguration.spaceTemp1InputCfg.inputSource",null)))
	     {
	    	 addToModifiedParamsList("_this");
	      	valueChanged();       
	     }
		  
	  }

}
