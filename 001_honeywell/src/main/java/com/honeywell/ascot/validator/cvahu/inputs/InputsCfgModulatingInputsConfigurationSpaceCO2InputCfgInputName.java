/*
 * Controls the name field of the space CO2 input. onLoad writes the fixed name "Space CO2" and
 * disables the field when the source is "Undefined" or "nviSpaceCO2", and otherwise enables it.
 * onFieldChange saves the enabled state and reruns onLoad, and updates the request bean only if
 * that state differs. validate checks the typed name's characters and length.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationSpaceCO2InputCfgInputName extends AscInputNameRules
{
	@Override
	public void onLoad() throws InvalidParamException
	{
	  // Only these two sources lock the name; any other CO2 source makes the name editable.
	  if (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceCO2InputCfg.inputSource"),"Undefined")==0 || compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceCO2InputCfg.inputSource"),"nviSpaceCO2")==0)
      {
        set("_this","Space CO2");
        disable();
      }
      else
      {
        enable();
      }
	}
	  public void onFieldChange()throws Exception{
	       
	      // Saved under "spaceCO2Name", the key the two isEnabled(null, ...) checks read.
	      saveCurrentState(getFieldName(),"spaceCO2Name");     
	      onLoad();
	       
	      // The request bean is refreshed in both directions of a change in the enabled state, and
	      // in neither case when the state is unchanged.
	      if(isEnabled(null,"spaceCO2Name") && !isEnabled("inputsCfg.modulatingInputsConfiguration.spaceCO2InputCfg.inputName",null))
	      {
	         updateRequestBean();
	      }
	       
	      if(!isEnabled(null,"spaceCO2Name") && (isEnabled("inputsCfg.modulatingInputsConfiguration.spaceCO2InputCfg.inputName",null)))
	      {
	         updateRequestBean();               
	      }
	       
	   }
       
       @Override
       public void validate()
       throws Exception {
         // The default "Space CO2" is 9 characters and passes both checks.
         checkString(getValue("_Context.inputName"),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ",null,"ascCommon","Name.specialChar.error");
         checkLength("1","18",getValue("_Context.inputName"),"ascCommon","Inputs.InputName.LengthGreater");
       }
	    public InputsCfgModulatingInputsConfigurationSpaceCO2InputCfgInputName(Map contextMap) {
     super(contextMap);
     setFieldName("inputsCfg.modulatingInputsConfiguration.spaceCO2InputCfg.inputName");
   }

}
