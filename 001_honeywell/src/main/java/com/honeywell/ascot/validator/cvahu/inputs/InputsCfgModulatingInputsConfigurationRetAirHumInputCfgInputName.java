/*
 * Controls the name field of the return-air humidity input. onLoad reads that input's source. For
 * sources whose name is fixed, it writes "Return air hum" and disables the field; for any other
 * source, it enables the field. onFieldChange saves the enabled state, reruns onLoad, and updates
 * the request bean only if that state differs. validate applies the shared character and length
 * rules to the name.
 */
package com.honeywell.ascot.validator.cvahu.inputs;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscInputNameRules;

import java.util.Map;

public class InputsCfgModulatingInputsConfigurationRetAirHumInputCfgInputName extends AscInputNameRules
{
	@Override
	public void onLoad() throws InvalidParamException
	{
	  // Seven source values lock the name: "Undefined", "C7400sRH_0" through "C7400sRH_4", and
	  // "nviReturnAirHum". A source outside this list, for example a newly added sensor value,
	  // leaves the field editable until it is added here.
	  if (compare(getValue("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg.inputSource"),"Undefined")==0 || compare(getValue("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg.inputSource"),"C7400sRH_0")==0 || compare(getValue("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg.inputSource"),"C7400sRH_1")==0
	      || compare(getValue("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg.inputSource"),"C7400sRH_2")==0 || compare(getValue("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg.inputSource"),"C7400sRH_3")==0 || compare(getValue("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg.inputSource"),"C7400sRH_4")==0
	      || compare(getValue("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg.inputSource"),"nviReturnAirHum")==0)
      {
        set("_this","Return air hum");
        disable();
      }
      else
      {
        enable();
      }
	}
	  public void onFieldChange()throws Exception{
	       
	      // The state must be saved before onLoad runs, because onLoad may change whether the
	      // field is enabled.
	      saveCurrentState(getFieldName(),"retAirHumName");     
	      onLoad();
	       
	      // The first branch covers a saved check that is true while the field is now disabled;
	      // the second covers the reverse. Matching states skip the bean update.
	      if(isEnabled(null,"retAirHumName") && !isEnabled("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg.inputName",null))
	      {
	         updateRequestBean();
	      }
	       
	      if(!isEnabled(null,"retAirHumName") && (isEnabled("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg.inputName",null)))
	      {
	         updateRequestBean();               
	      }
	       
	   }
       
       @Override
       public void validate()
       throws Exception {
         // "Return air hum" is 14 characters, within the 1 to 18 range, and uses only allowed
         // characters.
         checkString(getValue("_Context.inputName"),"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890_ ",null,"ascCommon","Name.specialChar.error");
         checkLength("1","18",getValue("_Context.inputName"),"ascCommon","Inputs.InputName.LengthGreater");
       }
	    public InputsCfgModulatingInputsConfigurationRetAirHumInputCfgInputName(Map contextMap) {
     super(contextMap);
     setFieldName("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg.inputName");
   }

}
