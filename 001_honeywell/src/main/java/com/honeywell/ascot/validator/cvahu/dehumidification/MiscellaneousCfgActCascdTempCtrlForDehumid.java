package com.honeywell.ascot.validator.cvahu.dehumidification;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Validator rules for the field miscellaneousCfg.actCascdTempCtrlForDehumid. Changes to this field
 * are passed on to MiscellaneousCfgDehumClValveMinPos.
 */
public class MiscellaneousCfgActCascdTempCtrlForDehumid extends AscFieldRules {

	/**
	 * We are supposed to be disable this field when
	 * In Inputs config, both "Return Air Humidity Input(Module Input)" and "Space Humidity Input(Module Input)" are "Undefined"
	 * OR
	 * Equipment Control config "Cascade Control Of Discharge Air Temp(from humidity Control)" is not "Enable"
	 * OR
	 * Output Configuration Heating Output Assignment is neither "AnalogHeat", "FloatingHeat", nor "None"
	 * OR
	 * Output Configuration Cooling Output Assignment is neither "Analog", "Floating", nor "None"
	 * OR
	 * Both Heating and Cooling Output Assignment are "None"
	 */

    public void onLoad() throws InvalidParamException {
      if((compare(getValue("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg.inputSource"),"Undefined")== 0 && compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputSource"),"Undefined")== 0) ||
               compare(getValue("equipmentControlCfg.cascadeCtrlOfDAT"),"Enable")!= 0 ||
               (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),"AnalogHeat")!= 0 &&
               compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),"FloatingHeat")!= 0)||
               (compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"Analog")!= 0 &&
               compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"Floating")!= 0 &&
               compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"None")!= 0))
        {
            if((compare(getValue("inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg.inputSource"),"Undefined")== 0 && compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg.inputSource"),"Undefined")== 0) ||
                    compare(getValue("equipmentControlCfg.cascadeCtrlOfDAT"),"Enable")!= 0 ||
                    (compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),"AnalogHeat")!= 0 &&
                            compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),"FloatingHeat")!= 0 &&
                            compare(getValue("outputsCfg.heatingOutputCfg.outputAssignment"),"None")!= 0)||
                    (compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"Analog")!= 0 &&
                            compare(getValue("outputsCfg.coolingOutputCfg.outputAssignment"),"Floating")!= 0))
            {
                // When the field is disabled, its value is also forced to "false", so the
                // dependent valve-minimum-position field disables in turn.
                disable();
                set("_this","false");
            }
            else
                enable();
        }
        else
            enable();
    }

    @Override
	public void valueChanged() {
        // Runs onFieldChange on every class registered through addAffectedFieldName, which here is
        // the valve-minimum-position rule.
        callOnAffectedFields("onFieldChange");
	}

    /**
     * Re-evaluates enablement after an upstream change and records whether this field's state or
     * value moved.
     */
    public void onFieldChange() throws InvalidParamException{
        // The snapshot must be taken before onLoad, because onLoad may overwrite "_this" and the
        // enabled flag.
        saveCurrentState(getFieldName(),"miscField");
        onLoad();
        updateRequestBean();
        // A field that goes from disabled to enabled is reported as modified even when its value
        // is unchanged.
        if(!isEnabled(null, "miscField") &&  isEnabled(null,null))
        {
            addToModifiedParamsList("_this");
            set("miscellaneousCfg.isStepModified", "true");//Only when the field has become enabled
        }
        // A value change, for example "true" becoming "false" through onLoad, is pushed on so
        // dependents re-evaluate.
        if(compare(getValue("_this"), restoreState("miscField")) != 0) {
            addToModifiedParamsList("_this");

            // The step is only flagged as modified if the field is still enabled. A forced reset
            // to "false" while disabled still notifies dependents.
            if (isEnabled("miscellaneousCfg.actCascdTempCtrlForDehumid",null))
                set("miscellaneousCfg.isStepModified", "true");
            valueChanged();

        }
    }


    public MiscellaneousCfgActCascdTempCtrlForDehumid(Map param) {
        super(param);
        setFieldName("miscellaneousCfg.actCascdTempCtrlForDehumid");
        // The fully qualified class name is registered, not the field path.
        addAffectedFieldName("com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgDehumClValveMinPos");
    }
}
