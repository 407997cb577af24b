package com.honeywell.ascot.validator.cvahu.dehumidification;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Validator rules for miscellaneousCfg.actModReheat. No affected fields are registered, so changes
 * are not propagated.
 */
public class MiscellaneousCfgActModReheat extends AscFieldRules {


	/**
	 *  we are supposed to be disable this field when
	 *  In Inputs config, both "Return Air Humidity Input(Module Input)" and "Space Humiditiy Input(Module Input)" are "Undefined"
	 *  OR
     *  Output Configuration Cooling Output Assignment is "Analog", "Floating", or "None"
	 *  OR
	 *  Output Configuration Heating Output Assignmnet is not "AnalogHeat" or "FloatingHeat"
	 */
	public void onLoad() throws InvalidParamException {
      // The field is available only with modulating heat (AnalogHeat or FloatingHeat), a
      // staged-type cooling assignment, and at least one humidity input.
      if((compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputSource"),"Undefined")== 0 && compare(getValue("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg.inputSource"),"Undefined")== 0) ||
                (compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"Analog")== 0 || compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"Floating")== 0 || compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"None")== 0) ||
                (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),"AnalogHeat")!= 0 && compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),"FloatingHeat")!= 0)
                )
        {
            // When disabled, the value is reset to "false" so a stale "true" is not kept.
            disable();
            set("_this","false");
        }
        else
            enable();
	}
	
	/**
	 * Same pattern as the other rules, but valueChanged is never called because this field has no
	 * dependents.
	 */
	public void onFieldChange() throws InvalidParamException{
        saveCurrentState(getFieldName(),"miscField");
        onLoad();
        updateRequestBean();
        if(!isEnabled(null, "miscField") &&  isEnabled(null,null))
        {
            addToModifiedParamsList("_this");
            set("miscellaneousCfg.isStepModified", "true");//Only when the field has become enabled
        }
        if(compare(getValue("_this"), restoreState("miscField")) != 0) {
            addToModifiedParamsList("_this");

            // A reset while disabled is still listed as modified, but it does not mark the step.
            if (isEnabled("miscellaneousCfg.actModReheat",null))
                set("miscellaneousCfg.isStepModified", "true");
        }
    }



	public MiscellaneousCfgActModReheat(Map param) {
		super(param);
		setFieldName("miscellaneousCfg.actModReheat");
	}

}
