/*
 * Controls the name field of the return-air enthalpy input. onLoad reads that input's source: if
 * it is "Undefined", it writes the fixed name "Return air enth" and disables the field; otherwise
 * it enables the field. onFieldChange is run by other rules. It saves the field's enabled state,
 * reruns onLoad, and updates the request bean only when the saved and the current checks disagree.
 * validate checks the name held in the context.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationRetAirEnthalpyInputCfgInputName extends AscInputNameRules
{
	@Override
	public void onLoad() throws InvalidParamException
	{
	  // Only the exact source "Undefined" locks the name; any other source, set or not, lets the
	  // user type a name.
	  if (compare(getValue("inputsCfg.modulatingInputsConfiguration.retAirEnthalpyInputCfg.inputSource"),"Undefined")==0)
      {
        set("_this","Return air enth");
        disable();
      }
      else
      {
        enable();
      }
	}
	  public void onFieldChange()throws Exception{
	       
	      // The key "retAirEnthappyName" is the one the isEnabled(null, ...) checks below read
	      // back, so the two spellings must stay identical.
	      saveCurrentState(getFieldName(),"retAirEnthappyName");     
	      onLoad();
	       
	      // Together the two branches call updateRequestBean only when the saved check and the
	      // field's check after onLoad differ; when both are true or both are false, nothing is
	      // pushed.
	      if(isEnabled(null,"retAirEnthappyName") && !isEnabled("inputsCfg.modulatingInputsConfiguration.retAirEnthalpyInputCfg.inputName",null))
	      {
	         updateRequestBean();
	      }
	       
	      if(!isEnabled(null,"retAirEnthappyName") && (isEnabled("inputsCfg.modulatingInputsConfiguration.retAirEnthalpyInputCfg.inputName",null)))
	      {
	         updateRequestBean();               
	      }
	       
	   }
       
       @Override
       public void validate()
       throws Exception {
         // Allowed characters are letters, digits, underscore and space, and the length must be 1
         // to 18, so the default "Return air enth" (15 characters) passes both checks.
         checkString(getValue("_Context.inputName"),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ",null,"ascCommon","Name.specialChar.error");
         checkLength("1","18",getValue("_Context.inputName"),"ascCommon","Inputs.InputName.LengthGreater");
       }
	    public InputsCfgModulatingInputsConfigurationRetAirEnthalpyInputCfgInputName(Map contextMap) {
     super(contextMap);
     setFieldName("inputsCfg.modulatingInputsConfiguration.retAirEnthalpyInputCfg.inputName");
   }

}
