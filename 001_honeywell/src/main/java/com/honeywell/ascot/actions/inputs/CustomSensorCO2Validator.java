/*
 * Makes CustomSensorValidator require PartsPerMillion as both the unit measure and the application
 * unit type.
 */
package com.honeywell.ascot.actions.inputs;

public class CustomSensorCO2Validator extends CustomSensorValidator
{

    protected String getUnitName()
    {
        return "PartsPerMillion";
    }

    protected String getAppUnitType()
    {
        return "PartsPerMillion";
    }
    
}
