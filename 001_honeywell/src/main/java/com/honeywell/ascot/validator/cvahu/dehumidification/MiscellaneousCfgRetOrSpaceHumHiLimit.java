package com.honeywell.ascot.validator.cvahu.dehumidification;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Rules for miscellaneousCfg.retOrSpaceHumHiLimit. It is usable whenever either humidity input is
 * defined.
 */
public class MiscellaneousCfgRetOrSpaceHumHiLimit extends AscFieldRules {

	/**
	 * we are supposed to be disable this field when
	 * In Inputs config, both "Return Air Humidity Input(Module Input)" and "Space Humiditiy Input(Module Input)" are "Undefined"
	 * 
	 */
  
	public void onLoad() throws InvalidParamException {
      
      // Both humidity sources must be "Undefined" to disable the field. One defined source, for
      // example return air only, is enough to enable it.
      if((compare(getValue("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg.inputSource"),"Undefined")== 0 && compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputSource"),"Undefined")== 0))
        disable();
        else
          enable();
	}

	public void validate() throws InvalidParamException {
		 // Checks the value being entered, from _Context.currentValue, against this field's own
		 // min and max.
		 checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon","value.out.of.range");
	}
 
	public void onFieldChange() throws InvalidParamException{
    saveCurrentState(getFieldName(),"miscField");
    onLoad();
    updateRequestBean();
    // Becoming enabled counts as a modification even with an unchanged value.
    if(!isEnabled(null, "miscField") &&  isEnabled(null,null))
    {
      addToModifiedParamsList("_this");
      set("miscellaneousCfg.isStepModified", "true");//Only when the field has become enabled
    }
    // The value is not reset on disable, so this branch fires only if something else changed it.
    if(compare(getValue("_this"), restoreState("miscField")) != 0) {
      addToModifiedParamsList("_this");
      set("miscellaneousCfg.isStepModified", "true");
    }
  }


	public MiscellaneousCfgRetOrSpaceHumHiLimit(Map param) {
		super(param);
		setFieldName("miscellaneousCfg.retOrSpaceHumHiLimit");
	}

}
