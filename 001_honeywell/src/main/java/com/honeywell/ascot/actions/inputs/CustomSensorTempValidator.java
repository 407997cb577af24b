/*
 * Makes CustomSensorValidator require unit measure Temperature and application unit type
 * Fahrenheit for the chosen sensor.
 */
package com.honeywell.ascot.actions.inputs;

public class CustomSensorTempValidator extends CustomSensorValidator
{

    protected String getUnitName()
    {
        return "Temperature";
    }

    protected String getAppUnitType()
    {
        return "Fahrenheit";
    }
    
}
