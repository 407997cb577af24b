/*
 * Manages the space humidity input's source. onLoad chooses the enum list from the wall module
 * type. validate warns when the input is left "Undefined" while a dehumidification output is
 * assigned. onFieldChange saves the previous source value and enum type, reruns onLoad, unassigns
 * pins, and records the parameter as modified if the value moved. If the value or enum type moved,
 * it marks the inputs step modified and notifies six dependent rules: the input-name rule and five
 * dehumidification rules.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationSpaceHumidityInputCfg extends AscInputRules
{


	public InputsCfgModulatingInputsConfigurationSpaceHumidityInputCfg(Map contextMap) 
	{
		super(contextMap);
		setFieldName("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceHumidityInputCfgInputName");
		addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActMinClCompOnTimeForDehumid");
	    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActCascdTempCtrlForDehumid");
	    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActStageReheat");
	    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActModReheat");
	    addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgRetOrSpaceHumHiLimit");
	}


	@Override
	public void onLoad() throws InvalidParamException 
	{
	
		// Example: wallModuleType "Conv" or "None" selects BSpaceHumidityConv; any other value
		// selects BSpaceHumidityZio.
		if(compare(getValue("configuration.wallModuleType"),"Conv")==0 || compare(getValue("configuration.wallModuleType"),"None")==0){
			set("_this.inputSource","com.honeywell.ascot.enums.BSpaceHumidityConv");	
		}else{
			set("_this.inputSource","com.honeywell.ascot.enums.BSpaceHumidityZio");
		}
		
	}
	
	@Override
	 public void validate() throws InvalidParamException 
	 {
		 // Both conditions must hold: an unset humidity source with a dehumidification output
		 // assignment other than "Undefined" raises a warning from the "ascCommon" bundle.
		 if (compare(getValue("_Context.currentValue"), "Undefined")==0 && compare(getValue("outputsCfg.dehumidOutputCfg.outputAssignment"),"Undefined")!=0){
			 throwException("warning", "ascCommon", "humid.input.not.configured");
		 }
		
	 }
	
	
	@Override  
	 public void onFieldChange() throws Exception{
		
         // Both values are saved before onLoad, which may switch the enum list, so the comparisons
         // below measure the change onLoad and the user caused.
         saveCurrentState("_this.inputSource","spaceHumidity");
         saveCurrentState("_EnumType._this.inputSource","spaceHumidityType");
         onLoad();
        
         // unassignPins runs on every field change, even when the source ends up unchanged.
         unassignPins();
         
        
         // Only a change of the source value adds the parameter to the modified list.
         if(compare(getValue("_this.inputSource"), restoreState("spaceHumidity"))!=0)
         {
        	addToModifiedParamsList("_this");
         }
         
         
         
         // Either a different value or a different enum class marks the step modified and notifies
         // the dependent rules. For example, moving from a "Conv" module to a Zio module changes
         // the enum class even if the value matches.
         if((compare(getValue("_this.inputSource"), restoreState("spaceHumidity"))!=0) ||
        	(compare(getEnumClassType("_this.inputSource"), restoreState("spaceHumidityEnumType")) != 0))
         {
        	 set("inputsCfg.isStepModified","true");
        	 valueChanged();
         }
           
      }
	
	@Override    
    public void valueChanged()
    {
        callOnAffectedFields("onFieldChange");
        
    }


}
