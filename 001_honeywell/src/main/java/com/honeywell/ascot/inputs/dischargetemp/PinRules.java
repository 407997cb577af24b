package com.honeywell.ascot.inputs.dischargetemp;

/**
 * Rules for the discharge-temperature input pin ("Inputs.DischargeTemp.Pin").
 */
public class PinRules extends com.honeywell.ascot.inputs.supplytemp.PinRules {

    /**
     * Input key the inherited supply-temperature rules read, so that they check
     * "Inputs.DischargeTemp.Pin".
     */
    @Override
    protected String inputKey() {
        return "DischargeTemp";
    }

}
