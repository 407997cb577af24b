/*
 * Controls the name field of the space humidity input. onLoad writes the fixed name "Space hum"
 * and disables the field for sources whose name is set by the source itself, and enables the field
 * for any other source. onFieldChange saves the enabled state, reruns onLoad, and updates the
 * request bean when that state changed. validate checks the typed name.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationSpaceHumidityInputCfgInputName extends AscInputNameRules
{
	@Override
	public void onLoad() throws InvalidParamException
	{
	  // Eight source values lock the name: "Undefined", "C7400sRH_0" through "C7400sRH_4",
	  // "nviSpaceRH" and "ZioRH". This is the return-air list with the network value swapped and
	  // "ZioRH" added.
	  if (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputSource"),"Undefined")==0 || compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputSource"),"C7400sRH_0")==0 || compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputSource"),"C7400sRH_1")==0
	      || compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputSource"),"C7400sRH_2")==0 || compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputSource"),"C7400sRH_3")==0 || compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputSource"),"C7400sRH_4")==0 || compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputSource"),"nviSpaceRH")==0
	      || compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputSource"),"ZioRH")==0)
      {
        set("_this","Space hum");
        disable();
      }
      else
      {
        enable();
      }
	}
	  public void onFieldChange()throws Exception{
	       
	      // The saved key "spaceHumidityName" must match the two isEnabled(null, ...) reads.
	      saveCurrentState(getFieldName(),"spaceHumidityName");     
	      onLoad();
	       
	      // The bean update is limited to a change in the enabled state, in either direction.
	      if(isEnabled(null,"spaceHumidityName") && !isEnabled("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputName",null))
	      {
	         updateRequestBean();
	      }
	       
	      if(!isEnabled(null,"spaceHumidityName") && (isEnabled("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputName",null)))
	      {
	         updateRequestBean();               
	      }
	       
	   }
       
       @Override
       public void validate()
       throws Exception {
         // "Space hum" is 9 characters, within the 1 to 18 limit.
         checkString(getValue("_Context.inputName"),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ",null,"ascCommon","Name.specialChar.error");
         checkLength("1","18",getValue("_Context.inputName"),"ascCommon","Inputs.InputName.LengthGreater");
       }
	    public InputsCfgModulatingInputsConfigurationSpaceHumidityInputCfgInputName(Map contextMap) {
     super(contextMap);
     setFieldName("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputName");
   }

}
