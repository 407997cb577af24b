/*
 * Makes CustomSensorValidator accept a sensor only when its unit measure is Enthalpy and its
 * application unit is KiloJoulesPerKilogram.
 */
package com.honeywell.ascot.actions.inputs;

/**
 * Validator class for Custom Sensor Enthalpy
 */
public class CustomSensorEnthalpyValidator extends CustomSensorValidator
{

    protected String getUnitName()
    {
        return "Enthalpy";
    }

    protected String getAppUnitType()
    {
        return "KiloJoulesPerKilogram";
    }

}
