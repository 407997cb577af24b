/*
 * Controls the name field of the second space-temperature input. onLoad writes the fixed name
 * "Space temp1" and disables the field when the source is "Undefined", "ZioTemp" or
 * "nviSpaceTemp", and otherwise enables it. onFieldChange saves the enabled state, reruns onLoad,
 * and updates the request bean when that state changed. validate checks the typed name.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationSpaceTemp1InputCfgInputName extends AscInputNameRules
{
	@Override
	public void onLoad() throws InvalidParamException
	{
	  // This reads the spaceTemp1InputCfg source, which the input rule resets to "Undefined" when
	  // it is disabled, so that reset also locks the name.
	  if (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp1InputCfg.inputSource"),"Undefined")==0 || compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp1InputCfg.inputSource"),"ZioTemp")==0 || compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp1InputCfg.inputSource"),"nviSpaceTemp")==0)
      {
        set("_this","Space temp1");
        disable();
      }
      else
      {
        enable();
      }
	}
	  public void onFieldChange()throws Exception{
	       
	      // Saved under "spaceTemp1Name", a different key from the "spaceTemp1" key the input rule
	      // uses.
	      saveCurrentState(getFieldName(),"spaceTemp1Name");     
	      onLoad();
	       
	      // The request bean is refreshed only when the saved and the current enabled checks
	      // differ.
	      if(isEnabled(null,"spaceTemp1Name") && !isEnabled("inputsCfg.modulatingInputsConfiguration.spaceTemp1InputCfg.inputName",null))
	      {
	         updateRequestBean();
	      }
	       
	      if(!isEnabled(null,"spaceTemp1Name") && (isEnabled("inputsCfg.modulatingInputsConfiguration.spaceTemp1InputCfg.inputName",null)))
	      {
	         updateRequestBean();               
	      }
	       
	   }
       
       @Override
       public void validate()
       throws Exception {
         // "Space temp1" is 11 characters and uses only letters, a digit and a space, so it
         // passes.
         checkString(getValue("_Context.inputName"),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ",null,"ascCommon","Name.specialChar.error");
         checkLength("1","18",getValue("_Context.inputName"),"ascCommon","Inputs.InputName.LengthGreater");
       }
	    public InputsCfgModulatingInputsConfigurationSpaceTemp1InputCfgInputName(Map contextMap) {
     super(contextMap);
     setFieldName("inputsCfg.modulatingInputsConfiguration.spaceTemp1InputCfg.inputName");
   }

}
