/*
 * Decides whether the dehumidification minimum compressor on-time option is available, and passes
 * changes on to the cool cycle minimum on-time field. onLoad disables the option and forces its
 * value to "false" when neither humidity input is defined or cooling is not staged. onFieldChange
 * takes a snapshot under "miscField", reruns onLoad and pushes the result to the request bean. It
 * then compares the new state with the snapshot and, if the value changed, calls valueChanged so
 * the dependent field re-evaluates.
 */
package com.honeywell.ascot.validator.cvahu.dehumidification;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class MiscellaneousCfgActMinClCompOnTimeForDehumid extends AscFieldRules {

	/**
	 * we are supposed to be disable this field when
	 * In Inputs config, both "Return Air Humidity Input(Module Input)" and "Space Humiditiy Input(Module Input)" are "Undefined"
	 * OR
	 * Output Configuration -> Cooling Output Assignment does not equal "Staged_1", "Staged_2", "Staged_3", "Staged_4" o" Compressor_Staged_1", "Compressor_Staged_2", "Compressor_Staged_3", "Compressor_Staged_4"
	 */
  
	public void onLoad() throws InvalidParamException {	      
      // Example: with cooling set to "Compressor_Staged_3" and a defined return air humidity
      // input, the option is enabled; with cooling set to "Analog", it is disabled.
      if((compare(getValue("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg.inputSource"),"Undefined")== 0 && compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputSource"),"Undefined")== 0) ||((compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"Staged_1")!= 0)&&(compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"Staged_2")!= 0)&&(compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"Staged_3")!= 0)&&(compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"Staged_4")!= 0)&&
         (compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"Compressor_Staged_1")!= 0)&&(compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"Compressor_Staged_2")!= 0)&&(compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"Compressor_Staged_3")!= 0)&&(compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"Compressor_Staged_4")!= 0)))
        {
         // Forcing "false" here matters because the dependent cool cycle field enables itself only
         // when this value is exactly "true".
         disable();
         set("_this","false");
        }
        else
         enable();       
	}


    public void valueChanged() {
        callOnAffectedFields("onFieldChange");
	}

    public void onFieldChange() throws InvalidParamException{
        saveCurrentState(getFieldName(),"miscField");
        onLoad();
        updateRequestBean();
        // The snapshot's enabled state is compared with the current one, so only a
        // disabled-to-enabled transition marks the step modified.
        if(!isEnabled(null, "miscField") &&  isEnabled(null,null))
        {
            addToModifiedParamsList("_this");
            set("miscellaneousCfg.isStepModified", "true");//Only when the field has become enabled
        }
       // This catches a value changed by onLoad, for example "true" forced to "false".
       if(compare(getValue("_this"), restoreState("miscField")) != 0) {
            addToModifiedParamsList("_this");
            if (isEnabled("miscellaneousCfg.actMinClCompOnTimeForDehumid",null))
                set("miscellaneousCfg.isStepModified", "true");
            // Calls onFieldChange on each registered affected field, so the dependent field is
            // re-evaluated after this value changes.
            valueChanged();
        }
    }


	public MiscellaneousCfgActMinClCompOnTimeForDehumid(Map param) {
		super(param);
		setFieldName("miscellaneousCfg.actMinClCompOnTimeForDehumid");
        // Registers the dependent field by its fully qualified class name for the valueChanged
        // cascade.
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgCoolCycleMinOnTime");
	}

}
