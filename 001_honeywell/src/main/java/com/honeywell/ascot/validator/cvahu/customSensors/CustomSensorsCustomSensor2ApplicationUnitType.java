/*
 * Picks the unit type for custom sensor 2's application unit field from the measure stored at
 * customSensors.customSensor2.unitMeasure. onLoad sets "_this" to the fully qualified name of an
 * enum class for that measure, which fixes the family of units the field uses. onFieldChange first
 * saves the field's value and its enum type, then sets "_this" to an enum class name joined by a
 * colon to one default constant. It calls updateRequestBean and compares the new value with the
 * saved one to decide whether "_this" goes on the modified-parameters list. The constructor binds
 * the rule to customSensors.customSensor2.applicationUnitType, the name getFieldName returns when
 * onFieldChange saves state.
 */
package com.honeywell.ascot.validator.cvahu.customSensors;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Field rule for one configuration field; value lookup, comparison, state saving and the modified
 * list all come from inherited AscFieldRules helpers, since none are declared here.
 */
public class CustomSensorsCustomSensor2ApplicationUnitType extends AscFieldRules
{
	/**
	 * Sets "_this" to a bare enum class name, with no constant, for the first of 27 measure names
	 * where compare returns 0. Each test reads the measure again through getValue rather than
	 * caching it once.
	 */
	public void onLoad() throws InvalidParamException
	{
		// Example: a measure of "Pressure" fails the first fourteen tests and stops at the
		// fifteenth, so "_this" becomes the pressure unit enum class name.
		if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Area" ) == 0 )
		{
			// Only the class is named here; choosing a constant within it is left to
			// onFieldChange.
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorAreaUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Current" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Density" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorDensityUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Energy" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "EnergyTransfer" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Enthalpy" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "EnthalpyDelta" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Frequency" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "HumidityAbsolute" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Illumination" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Length" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorLengthUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "MassFlow" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "PartsPerMillion" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Percentage" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Pressure" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorPressureUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Resistance" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Revolution" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Speed" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Temperature" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "TemperatureDelta" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "TemperatureDeltaPerTime" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Time" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorTimeUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "UnitLess" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Voltage" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Volume" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "VolumetricFlow" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum");
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Mass" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorMassUnitEnum");
		}
		else
		{
			// Any measure value not in the list falls back to the temperature unit enum class, the
			// same class the Temperature branch sets.
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum");
		}
	}

	/**
	 * Runs in a fixed order: snapshot the old state, assign a default unit for the current
	 * measure, call updateRequestBean, then test the new value against the snapshot.
	 */
	public void onFieldChange() throws Exception
	{
		// Saves the field's current value under the key customSensor2AppUnit before the branches
		// below overwrite "_this". The comparisons at the end read this snapshot as the earlier
		// value, so it must be taken first.
		saveCurrentState(getFieldName(),"customSensor2AppUnit");
		// Also snapshots the enum type held at "_EnumType._this" under
		// customSensor2AppUnitEnumType; only the last branch of this method reads it back.
		saveCurrentState("_EnumType._this","customSensor2AppUnitEnumType");
		// Tests the same 27 measures in the same order as onLoad, but each branch sets a value of
		// the form class name, colon, constant, giving both a unit family and a default unit
		// within it.
		if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Area" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorAreaUnitEnum:SquareMeter" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Current" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum:Ampere" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Density" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorDensityUnitEnum:KilogramsPerCubicMeter" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Energy" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum:KilowattHour" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "EnergyTransfer" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum:Watt" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Enthalpy" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum:KiloJoulesPerKilogram" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "EnthalpyDelta" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum:DeltaKiloJoulesPerKilogram" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Frequency" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum:Hertz" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "HumidityAbsolute" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum:GramsPerKilogram" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Illumination" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum:Lux" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Length" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorLengthUnitEnum:Meter" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "MassFlow" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum:KilogramsPerSecond" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "PartsPerMillion" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum:PartsPerMillion" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Percentage" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum:Percent" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Pressure" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorPressureUnitEnum:Pascal" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Resistance" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum:Ohm" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Revolution" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum:RevolutionsPerMinute" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Speed" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum:MetersPerSecond" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Temperature" ) == 0 )
		{
			// The Temperature measure defaults to Fahrenheit, while the fallback at the end uses
			// Celsius from the same class, so "Temperature" and an unlisted measure end with
			// different default units.
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum:Fahrenheit" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "TemperatureDelta" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum:KelvinDegrees" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "TemperatureDeltaPerTime" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum:DegreesCelsiusPerMinute" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Time" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorTimeUnitEnum:Hour" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "UnitLess" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum:VALfloat" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Voltage" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum:Volt" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Volume" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum:CubicMeter" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "VolumetricFlow" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum:LitersPerSecond" );
		}
		else if ( compare( getValue( "customSensors.customSensor2.unitMeasure" ), "Mass" ) == 0 )
		{
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorMassUnitEnum:Pound" );
		}
		else
		{
			// An unlisted measure lands here with the temperature class and its Celsius constant,
			// the same class onLoad falls back to.
			this.set( "_this", "com.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum:Celsius" );
		}
		// Called only after "_this" holds its new default, so it works with the new unit rather
		// than the one saved above.
		updateRequestBean();

		// Example: the measure is Pressure, so "_this" now holds the pressure class with Pascal.
		// If the snapshot held any other value, compare is nonzero and "_this" is added to the
		// modified list. If it already held that Pascal value, nothing is added.
		if (	compare(getValue( "_this" ),
				 restoreState("customSensor2AppUnit")) != 0 )
		{
			addToModifiedParamsList( "_this" );
		}
		
		if (	compare(getValue( "_this" ),
				restoreState("customSensor2AppUnit")) == 0 )
		{
			// The result of this enum type comparison is not used
			compare(getEnumClassType("_this"),
					restoreState("customSensor2AppUnitEnumType"));
		}
	}

	/**
	 * Receives the option set and hands it unchanged to the AscFieldRules constructor.
	 */
	public CustomSensorsCustomSensor2ApplicationUnitType(
			Map oOptionSet)
	{
		super( oOptionSet );
		// Sets the field name that onFieldChange reads back through getFieldName when it takes its
		// first snapshot, so the saved value is taken from this dotted field path.
		this.setFieldName( "customSensors.customSensor2.applicationUnitType" );
	}
}
