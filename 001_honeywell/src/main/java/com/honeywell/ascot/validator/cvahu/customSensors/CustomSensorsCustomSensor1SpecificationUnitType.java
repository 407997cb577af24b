/*
 * Picks the unit enum for the first custom sensor's specification unit from its unit category,
 * read from customSensors.customSensor1.unitMeasure. onLoad writes only an enum class name;
 * onFieldChange writes the class plus a default unit tag after a category change. Both walk the
 * same category names in the same order and fall back to the temperature enum, and both write
 * through "_this", the field this rule names in its constructor. onFieldChange saves the old value
 * first and compares it with the new one afterwards to decide whether the field joins the modified
 * parameters.
 */
package com.honeywell.ascot.validator.cvahu.customSensors;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 *  <onLoad> <br>
 *  customSensors.customSensor1.specificationUnitType = com.honeywell.ascot.enums.<unit enum of customSensors.customSensor1.unitMeasure> <br>
 *  If the unit category is not recognized, the temperature unit enum is used.<br>
 *  <br>
 *  <onFieldChange><br>
 *  For each available unit category a default unit is set: <br>
 *  customSensors.customSensor1.specificationUnitType = com.honeywell.ascot.enums.<unit enum>:<defaultUnit> <br>
 *  If the unit category is not recognized, Celsius is used. <br>
 *  The field is added to the modified parameters when the new value differs from the previous one. <br>
 *
 */

public class CustomSensorsCustomSensor1SpecificationUnitType extends AscFieldRules {
	/**
	 * Sets only the enum class name, with no ":Unit" suffix, so the field offers the units of the
	 * current category rather than one fixed unit. The category is read fresh from
	 * customSensors.customSensor1.unitMeasure for every branch.
	 */
	public void onLoad() throws InvalidParamException {
		// Each branch calls getValue afresh and takes a compare result of 0 as a match, so the
		// first listed name that matches the category wins. A category absent from this chain
		// lands in the final else; to support one more category, add a branch here and the
		// matching branch, with its default unit, in onFieldChange.
		if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Area")==0){
	        // The Area branch of onFieldChange writes this same class followed by :SquareMeter;
	        // the two chains must name the same class for each category.
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorAreaUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Current")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Density")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorDensityUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Energy")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "EnergyTransfer")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Enthalpy")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "EnthalpyDelta")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Frequency")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "HumidityAbsolute")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Illumination")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Length")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorLengthUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "MassFlow")==0){
	        // MassFlow is tested here and plain Mass only at the end of the chain; both chains
	        // keep this order, so a change to one list should be mirrored in the other.
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "PartsPerMillion")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Percentage")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Pressure")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorPressureUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Resistance")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Revolution")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Speed")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Temperature")==0){
	        // Gives the same class as the final else below, so after load a category that matched
	        // nothing can't be told apart from Temperature by this field alone.
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "TemperatureDelta")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "TemperatureDeltaPerTime")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Time")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorTimeUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "UnitLess")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Voltage")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Volume")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "VolumetricFlow")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Mass")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorMassUnitEnum");
        }
		else{
	        // Fallback for any category string that no branch matched.
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum");
        }
	}
	
	/**
	 * Runs when unitMeasure changes, because CustomSensorsCustomSensor1UnitMeasure lists this
	 * class as an affected field. It replaces the selected unit with the default unit of the new
	 * category.
	 */
	public void onFieldChange() throws Exception{
		// This save has to come before the chain below, which overwrites _this; it keeps the
		// user's previous unit under the key customSensor1SpecUnit, read back with restoreState
		// once the new default is in place. getFieldName returns the path set in the constructor.
		saveCurrentState(this.getFieldName(), "customSensor1SpecUnit");
		// Keeps, under a second key, the enum type of the old value as well, beside the value
		// itself.
		saveCurrentState("_EnumType._this","customSensor1SpecUnitEnumType");
        					
		// The same category names in the same order as onLoad, but each value is the enum class, a
		// colon, then one default unit tag of that category; for example a category of Pressure
		// makes the value com.honeywell.ascot.enums.BCustomSensorPressureUnitEnum:Pascal.
		if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Area")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorAreaUnitEnum:SquareMeter");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Current")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum:Ampere");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Density")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorDensityUnitEnum:KilogramsPerCubicMeter");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Energy")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum:KilowattHour");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "EnergyTransfer")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum:Watt");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Enthalpy")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum:KiloJoulesPerKilogram");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "EnthalpyDelta")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum:DeltaKiloJoulesPerKilogram");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Frequency")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum:Hertz");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "HumidityAbsolute")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum:GramsPerKilogram");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Illumination")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum:Lux");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Length")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorLengthUnitEnum:Meter");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "MassFlow")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum:KilogramsPerSecond");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "PartsPerMillion")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum:PartsPerMillion");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Percentage")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum:Percent");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Pressure")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorPressureUnitEnum:Pascal");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Resistance")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum:Ohm");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Revolution")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum:RevolutionsPerMinute");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Speed")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum:MetersPerSecond");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Temperature")==0){
	        // Temperature and the final else both give Celsius, the same pairing as in onLoad,
	        // where both give the temperature enum class.
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum:Celsius");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "TemperatureDelta")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum:KelvinDegrees");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "TemperatureDeltaPerTime")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum:DegreesCelsiusPerMinute");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Time")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorTimeUnitEnum:Hour");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "UnitLess")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum:VALfloat");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Voltage")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum:Volt");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Volume")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum:CubicMeter");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "VolumetricFlow")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum:LitersPerSecond");
        }
		else if(compare(getValue("customSensors.customSensor1.unitMeasure"), "Mass")==0){
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorMassUnitEnum:Pound");
        }
		else{
	        // Any category with no branch of its own ends up with Celsius.
	        this.set("_this","com.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum:Celsius");
        }
        // Placed after the chain so that, when it runs, _this already holds the new default unit;
        // the tests below read that same new value back with getValue.
        updateRequestBean();
		// Worked case: the old value was BCustomSensorAreaUnitEnum:SquareMeter and the category
		// becomes Pressure, so _this is now BCustomSensorPressureUnitEnum:Pascal; compare is
		// nonzero and _this joins the modified parameters. If the saved unit already was the
		// Pressure default Pascal and the category is Pressure, the values are equal and nothing
		// is added, so choosing a category whose default was already selected leaves the list
		// unchanged.
		if(compare(getValue("_this"), restoreState("customSensor1SpecUnit"))!=0){
		    // The name recorded is _this, the same name the value is set and read under.
		    addToModifiedParamsList("_this");
		}
		if(compare(getValue("_this"), restoreState("customSensor1SpecUnit"))==0){
		    compare(getEnumClassType("_this"), restoreState("customSensor1SpecUnitEnumType"));
		}
	}
	
	/**
	 * epsFlags is the context map passed straight to AscFieldRules. The path set next is what
	 * getFieldName gives to saveCurrentState in onFieldChange, and the field the class comment
	 * writes as _this; being set here, it is in place before onLoad or onFieldChange can run.
	 */
	public CustomSensorsCustomSensor1SpecificationUnitType(Map epsFlags) {
      super(epsFlags);
      this.setFieldName("customSensors.customSensor1.specificationUnitType");
    }

}
