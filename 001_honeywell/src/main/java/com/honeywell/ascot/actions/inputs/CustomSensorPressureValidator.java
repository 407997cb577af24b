/*
 * Makes CustomSensorValidator require unit measure Pressure and application unit type
 * InchesOfWater for the chosen sensor.
 */
package com.honeywell.ascot.actions.inputs;

public class CustomSensorPressureValidator extends CustomSensorValidator
{

    protected String getUnitName()
    {
        return "Pressure";
    }

    protected String getAppUnitType()
    {
        return "InchesOfWater";
    }
    
}
