/*
 * Makes CustomSensorValidator require unit measure Percentage and application unit type Percent
 * for the chosen sensor.
 */
package com.honeywell.ascot.actions.inputs;

public class CustomSensorHumValidator extends CustomSensorValidator
{

    protected String getUnitName()
    {
        return "Percentage";
    }

    protected String getAppUnitType()
    {
        return "Percent";
    }
    

}
