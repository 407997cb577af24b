/*
 * Chooses the unit type for custom sensor 1 from the value of
 * customSensors.customSensor1.unitMeasure. onLoad sets this field ("_this") to a bare unit enum
 * class name. onFieldChange sets it to a "class:member" string that names a default unit, pushes
 * it with updateRequestBean, and adds the field to the modified list when the new value differs
 * from the one saved before the change. Both methods test the same 27 measure names in the same
 * order and fall back to the temperature enum. The constructor binds the field name that
 * onFieldChange passes to saveCurrentState.
 */
package com.honeywell.ascot.validator.cvahu.customSensors;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * This class provides the validations for the applicationUnitType field on customSensors property
 * page when user modifies a value
 * 
 */
public class CustomSensorsCustomSensor1ApplicationUnitType extends AscFieldRules
{

    /**
     * This method is called on loading of this property page. It sets the unit enum type
     * depending on the unitMeasure field value
     * 
     * @throws InvalidParamException
     */
    @SuppressWarnings("unchecked")
    public void onLoad() throws InvalidParamException
    {
        // Each branch reads unitMeasure again and compares it with one literal; the first branch
        // where compare returns 0 wins. For example, "Pressure" is matched on the fifteenth
        // comparison. Only the class name is set here, with no ":member" part, unlike the strings
        // set in onFieldChange.
        if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Area") == 0)
        {
            // Each branch sets the class name alone. A measure added to this chain needs a
            // matching branch in onFieldChange, or that method sends it to the Celsius fallback.
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorAreaUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Current") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Density") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorDensityUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Energy") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "EnergyTransfer") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Enthalpy") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "EnthalpyDelta") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Frequency") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "HumidityAbsolute") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Illumination") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Length") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorLengthUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "MassFlow") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "PartsPerMillion") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Percentage") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Pressure") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorPressureUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Resistance") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Revolution") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Speed") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Temperature") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "TemperatureDelta") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"),
                "TemperatureDeltaPerTime") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Time") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorTimeUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "UnitLess") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Voltage") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Volume") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "VolumetricFlow") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Mass") == 0)
        {
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorMassUnitEnum");
        }
        else
        {
            // Any unitMeasure value that matches none of the 27 literals above gets the
            // temperature enum class, the same class used by the "Temperature" branch.
            this.set("_this", "com.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum");
        }
    }

    /**
     * This method is called when user changes value of this field. It saves the current state, sets
     * the default unit depending on the unitMeasure field value, calls updateRequestBean() and adds
     * the field to modified parameter list when the value has changed.
     * 
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public void onFieldChange() throws Exception
    {
        // The value the field had before this change is stored under "CustomSensor1AppUnit". The
        // check near the end reads it back with restoreState. It has to be saved before the
        // branches below call set, or the saved value would already be the new default and a
        // change could not be seen.
        this.saveCurrentState(this.getFieldName(), "CustomSensor1AppUnit");
        // The enum type of "_this" is stored under its own key, "CustomSensor1AppUnitEnumType", so
        // it can be read back apart from the value.
        this.saveCurrentState("_EnumType._this", "CustomSensor1AppUnitEnumType");
        // This chain uses the same order and literals as onLoad, but each branch sets
        // "enumClass:member", so a default unit is picked along with the class. For example,
        // "Length" gives "com.honeywell.ascot.enums.BCustomSensorLengthUnitEnum:Meter". A user who
        // changes unitMeasure therefore always gets that measure's default unit, whatever unit was
        // chosen before.
        if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Area") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorAreaUnitEnum:SquareMeter");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Current") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum:Ampere");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Density") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorDensityUnitEnum:KilogramsPerCubicMeter");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Energy") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum:KilowattHour");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "EnergyTransfer") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum:Watt");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Enthalpy") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum:KiloJoulesPerKilogram");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "EnthalpyDelta") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum:DeltaKiloJoulesPerKilogram");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Frequency") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum:Hertz");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "HumidityAbsolute") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum:GramsPerKilogram");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Illumination") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum:Lux");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Length") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorLengthUnitEnum:Meter");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "MassFlow") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum:KilogramsPerSecond");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "PartsPerMillion") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum:PartsPerMillion");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Percentage") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum:Percent");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Pressure") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorPressureUnitEnum:Pascal");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Resistance") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum:Ohm");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Revolution") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum:RevolutionsPerMinute");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Speed") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum:MetersPerSecond");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Temperature") == 0)
        {
            // For "Temperature" the member set is Fahrenheit. The fallback branch at the end uses
            // the same class with Celsius, so a known and an unknown measure can give different
            // default members of one enum.
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum:Fahrenheit");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "TemperatureDelta") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum:KelvinDegrees");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"),
                "TemperatureDeltaPerTime") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum:DegreesCelsiusPerMinute");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Time") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorTimeUnitEnum:Hour");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "UnitLess") == 0)
        {
            // The part before the colon matches the class that onLoad sets for "UnitLess"; only
            // the member part after the colon is added here.
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum:VALfloat");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Voltage") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum:Volt");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Volume") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum:CubicMeter");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "VolumetricFlow") == 0)
        {
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum:LitersPerSecond");
        }
        else if (compare(getValue("customSensors.customSensor1.unitMeasure"), "Mass") == 0)
        {
            // "Mass" is tested last among the named measures, after "MassFlow". Each literal is
            // tested for a result of 0, so "MassFlow" does not fall into this branch.
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorMassUnitEnum:Pound");
        }
        else
        {
            // Any unitMeasure value that matches none of the 27 literals gets the temperature enum
            // with the Celsius member.
            this.set("_this",
                    "com.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum:Celsius");
        }

        // The request bean is updated after the new value is set and before the comparison below,
        // so the comparison reads the value that was just set.
        this.updateRequestBean();

        // Compares the new value with the one saved at the start. For example, if it was
        // "...TemperatureUnitEnum:Fahrenheit" and unitMeasure is now "Pressure", the new value is
        // "...PressureUnitEnum:Pascal". The two differ, so the field is added to the modified
        // list. When the measure yields the same default as before, the two are equal and nothing
        // is added.
        if (compare(getValue("_this"),
                this.restoreState("CustomSensor1AppUnit")) != 0)
        {
            // "_this" names this field, as in the set calls above, rather than a separate
            // parameter.
            this.addToModifiedParamsList("_this");
        }

        if (compare(getValue("_this"),
                this.restoreState("CustomSensor1AppUnit")) == 0)
        {
            compare(this.getEnumClassType("_this"),
                    this.restoreState("CustomSensor1AppUnitEnumType"));
        }
    }

    /**
     * The params map is passed to AscFieldRules before anything else runs, and only then is the
     * field name set.
     */
    @SuppressWarnings("unchecked")
    public CustomSensorsCustomSensor1ApplicationUnitType(Map params)
    {
        super(params);
        // This name is what getFieldName returns in onFieldChange, so it decides which field's
        // state is saved under "CustomSensor1AppUnit".
        this.setFieldName("customSensors.customSensor1.applicationUnitType");
    }
}
