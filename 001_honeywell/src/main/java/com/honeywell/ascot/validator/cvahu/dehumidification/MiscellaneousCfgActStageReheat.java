package com.honeywell.ascot.validator.cvahu.dehumidification;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Validator rules for miscellaneousCfg.actStageReheat. This is the counterpart of actModReheat.
 */
public class MiscellaneousCfgActStageReheat extends AscFieldRules {


	/**
	 *  we are supposed to be disable this field when
	 *  In Inputs config, both "Return Air Humidity Input(Module Input)" and "Space Humiditiy Input(Module Input)" are "Undefined"
	 *  OR
     *  Output Configuration Cooling Output Assignment is "Analog", "Floating", or "None"
	 *  OR
	 *  Output Configuration Heating Output Assignmnet is  "AnalogHeat", "FloatingHeat" OR "None"
	 */
	public void onLoad() throws InvalidParamException {
      // The heating test is the inverse of actModReheat's: AnalogHeat, FloatingHeat or None
      // disables this field. The two reheat options are never both enabled, except when heating is
      // None, which disables both.
      if((compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputSource"),"Undefined")== 0 && compare(getValue("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg.inputSource"),"Undefined")== 0) ||
                (compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"Analog")== 0 || compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"Floating")== 0 || compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"None")== 0) ||
                (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),"AnalogHeat")== 0 || compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),"FloatingHeat")== 0 || compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),"None")== 0)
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
	 * There are no dependents, so a value change is recorded but not propagated.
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

            if (isEnabled("miscellaneousCfg.actStageReheat",null))
                set("miscellaneousCfg.isStepModified", "true");
        }
    }



	public MiscellaneousCfgActStageReheat(Map param) {
		super(param);
		setFieldName("miscellaneousCfg.actStageReheat");
	}

}
