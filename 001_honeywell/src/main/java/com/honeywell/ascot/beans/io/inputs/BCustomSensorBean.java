/*
 * Models a custom analog input sensor whose ten linearization points, P1 to P10, each pair an
 * input value with an output value, and translates those points to and from integer count scales.
 * Input counts depend on the sensor type tag: resistive and voltage sensors use fixed formulas,
 * with 0 and 4095 at the virtual points 0 and 11, and any other type passes the value through.
 * Output counts run from 10 to 65510 between points 1 and 10, measured either against those
 * points' outputs or against a range the caller supplies, with 0 and 65520 at the virtual ends.
 * The counted accessors return 0, or drop the write, while either unit type tag is Undefined.
 * Otherwise they convert outputs between the specification and application units through
 * SensorTypeToUnitMap, unless a unit is unit less. The count setters go through the counted
 * setters, so the same guard and conversion apply to them.
 */
package com.honeywell.ascot.beans.io.inputs;

import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.enums.BCustomSensorAreaUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorCurrentUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorDensityUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorEnergyTransferUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorEnergyUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorEnthalpyDeltaUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorEnthalpyUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorFrequencyUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorHumidityAbsoluteUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorIlluminationUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorLengthUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorMassFlowUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorMassUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorPartsPerMillionUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorPercentageUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorPressureUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorResistanceUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorRevolutionUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorSpeedUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaPerTimeUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorTemperatureDeltaUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorTemperatureUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorTimeUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorTypeEnum;
import com.honeywell.ascot.enums.BCustomSensorUnitCategoriesEnum;
import com.honeywell.ascot.enums.BCustomSensorUnitLessUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorVoltageUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorVolumeUnitEnum;
import com.honeywell.ascot.enums.BCustomSensorVolumetricFlowUnitEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.SensorTypeToUnitMap;

import java.util.HashMap;
import java.util.Map;

import javax.baja.log.Log;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.Slot;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * Adds a per-sensor linearization table to BAnalogInputBean; the inherited copyTo and
 * getParamAsEnum are used further down.
 */
public class BCustomSensorBean extends BAnalogInputBean {
	
	/**
	 * Holds the point components under the names P1 to P10, which the constructor adds;
	 * getLinearizationPoint looks them up by that name, so renaming or renumbering these slots
	 * breaks every index-based accessor below.
	 */
	public static final javax.baja.sys.Property linearizationPoints = newProperty(0,new BVector(),null);
	public BVector getLinearizationPoints() { return (BVector)get(linearizationPoints); }
	public void setLinearizationPoints(BVector v) { set(linearizationPoints,v,null); }
	public static final javax.baja.sys.Property sensorName = newProperty(0,new BHonString(),null);
	public BHonString getSensorName() { return (BHonString)get(sensorName); }
	public void setSensorName(BHonString v) { set(sensorName,v,null); }
	/**
	 * The tag of this enum, Resistive by default, selects the count formulas in getCountsIn and
	 * setCountsIn; the comparison there ignores case, and any tag other than Resistive or Voltage
	 * falls through to passing the value straight through.
	 */
	public static final javax.baja.sys.Property sensorType = newProperty(0,new BHonEnum(BCustomSensorTypeEnum.Resistive),null);
	public BHonEnum getSensorType() { return (BHonEnum)get(sensorType); }
	public void setSensorType(BHonEnum v) { set(sensorType,v,null); }
	/**
	 * Unit category, UnitLess by default; compareTo compares it, copyTo copies it and toString
	 * prints it, but no conversion in this class reads it.
	 */
	public static final javax.baja.sys.Property unitMeasure = newProperty(0,new BHonEnum(BCustomSensorUnitCategoriesEnum.UnitLess),null);
	public BHonEnum getUnitMeasure() { return (BHonEnum)get(unitMeasure); }
	public void setUnitMeasure(BHonEnum v) { set(unitMeasure,v,null); }
	public static final javax.baja.sys.Property units = newProperty(0,new BEngineeringUnitBean(),null);
	public BEngineeringUnitBean getUnits() { return (BEngineeringUnitBean)get(units); }
	public void setUnits(BEngineeringUnitBean v) { set(units,v,null); }
	/**
	 * Tag of the unit the stored point outputs are kept in: getCountedOutput converts from it and
	 * setCountedOutput converts to it. If this tag or the application tag is Undefined, every
	 * counted accessor returns 0 or skips its write.
	 */
	public static final javax.baja.sys.Property specificationUnitType = newProperty(0,new BHonEnum(BCustomSensorUnitLessUnitEnum.VALfloat),null);
	public BHonEnum getSpecificationUnitType() { return (BHonEnum)get(specificationUnitType); }
	public void setSpecificationUnitType(BHonEnum v) { set(specificationUnitType,v,null); }
	/**
	 * Tag of the unit that callers of the counted output accessors work in; the Undefined rule
	 * described for specificationUnitType applies here too.
	 */
	public static final javax.baja.sys.Property applicationUnitType = newProperty(0,new BHonEnum(BCustomSensorUnitLessUnitEnum.VALfloat),null);
	public BHonEnum getApplicationUnitType() { return (BHonEnum)get(applicationUnitType); }
	public void setApplicationUnitType(BHonEnum v) { set(applicationUnitType,v,null); }
	/**
	 * Change flags for inputs and outputs; the constructor resets both to false.
	 */
	public static final javax.baja.sys.Property inputsChanged = newProperty(0,new BHonBoolean(),null);
	public BHonBoolean getInputsChanged() { return (BHonBoolean)get(inputsChanged); }
	public void setInputsChanged(BHonBoolean v) { set(inputsChanged,v,null); }
	public static final javax.baja.sys.Property outputsChanged = newProperty(0,new BHonBoolean(),null);
	public BHonBoolean getOutputsChanged() { return (BHonBoolean)get(outputsChanged); }
	public void setOutputsChanged(BHonBoolean v) { set(outputsChanged,v,null); }
	public Type getType() {
		return TYPE;
	}
	public static final javax.baja.sys.Type TYPE = Sys.loadType(BCustomSensorBean.class);
	
	/**
	 * Fixed bounds of the user range, which getUserLowLimit and getUserHighLimit widen to float on
	 * return.
	 */
	private static final int USER_LOW_LIMIT = -30;
	
	private static final int USER_HIGH_LIMIT = 100;

	/**
	 * Declared after TYPE for a reason: static fields initialize in textual order, so placing this
	 * above TYPE would call getModule on a null reference while the class loads.
	 */
	public static final Log LOG = Log.getLog(BCustomSensorBean.TYPE.getModule().getModuleName());
	
	/*
	 * Do not modify the order of units
	 * strings
	 */
	private static final String[][] specUnitsAndRanges =
	    {{"SquareMeter" ,"0","1"},
		{"SquareCentimeter" ,"0","10000"},
		{"SquareInch" ,"0","1550.003"},
		{"SquareFoot" ,"0","10.7639"},
		{"Ampere" ,"0","1"},
		{"Milliampere" ,"0","1000"},
		{"KilogramsPerCubicMeter" ,"0","1"},
		{"KilowattHour" ,"0","1"},
		{"MegaBTU" ,"0","0.00341"},
		{"Joule" ,"0","3600000"},
		{"BritishThermalUnit" ,"0","3412.956"},
		{"KiloBTU" ,"0","3.413"},
		{"WattHour" ,"0","1000"},
		{"Watt" ,"0","1"},
		{"KiloWatt" ,"0","0.001"},
		{"BTUsPerHour" ,"0","3.412"},
		{"KiloJoulesPerKilogram" ,"0","2.32601"},
		{"BTUPerPound" ,"0","1"},
		{"DeltaKiloJoulesPerKilogram" ,"0","2.32601"},
		{"DeltaBTUPerPound" ,"0","1"},
		{"Hertz" ,"0","1"},
		{"KiloHertz" ,"0","0.001"},
		{"MegaHertz" ,"0","0.000001"},
		{"GramsPerKilogram" ,"0","1"},
		{"PoundsPerPound" ,"0","0.001"},
		{"Lux" ,"0","1"},
		{"FootCandles" ,"0","0.0929"},
		{"Meter" ,"0","1"},
		{"Centimeter" ,"0","100"},
		{"Millimeter" ,"0","1000"},
		{"Kilometer" ,"0","0.001"},
		{"Micrometer" ,"0","1000000"},
		{"Inch" ,"0","39.3701"},
		{"Foot" ,"0","3.2808"},
		{"KilogramsPerSecond" ,"0","1"},
		{"KilogramsPerMinute" ,"0","60"},
		{"PoundsPerSecond" ,"0","2.2046"},
		{"PoundsPerMinute" ,"0","132.2773"},
		{"PoundsPerHour" ,"0","7936.6414"},
		{"PartsPerMillion" ,"0","1"},
		{"Percent" ,"0","1"},
		{"Pascal" ,"0","1"},
		{"KiloPascal" ,"0","0.001"},
		{"InchesOfWater" ,"0","0.00401473"},
		{"PoundsPerSquareInch" ,"0","0.00014504"},
		{"Bar" ,"0","0.00001"},
		{"Ohm" ,"0","1"},
		{"KilOhm" ,"0","0.001"},
		{"MegOhm" ,"0","0.000001"},
		{"RevolutionsPerMinute" ,"0","1"},
		{"MetersPerSecond" ,"0","1"},
		{"FeetPerSecond" ,"0","3.2808"},
		{"FeetPerMinute" ,"0","196.85"},
		{"Celsius" ,"0","100"},
		{"Kelvin" ,"273.15","373.15"},
		{"Fahrenheit" ,"32","212"},
		{"KelvinDegrees" ,"0","1"},
		{"CelsiusDegrees" ,"0","1"},
		{"FahrenheitDegrees" ,"0","1.8"},
		{"DegreesCelsiusPerMinute" ,"0","0.0167"},
		{"DegreesKelvinPerHour" ,"0","1"},
		{"DegreesFahrenheit" ,"0","1.8"},
		{"Hour" ,"0","1"},
		{"Minute" ,"0","60"},
		{"Second" ,"0","3600"},
		{"Year" ,"0","0.00012"},
		{"JulianMonth" ,"0","0.00137"},
		{"Day" ,"0","0.0417"},
		{"MilliSecond" ,"0","3600000"},
		{"MicroSecond" ,"0","3600000000"},
		{"NanoSecond","0","3600000000000"},
		{"VALfloat","0","1"},
		{"VALsint","0","1"},
		{"VALuint","0","1"},
		{"VALsbyte","0","1"},
		{"VALUByte","0","1"},
		{"Ubit","0","1"},
		{"TwoBits","0","1"},
		{"ThreeBits","0","1"},
		{"FourBits","0","1"},
		{"FiveBits","0","1"},
		{"SixBits","0","1"},
		{"SevenBits","0","1"},
		{"Volt" ,"0","1"},
		{"MilliVolt" ,"0","1000"},
		{"KiloVolt" ,"0","0.001"},
		{"CubicMeter" ,"0","1"},
		{"Liter" ,"0","1000"},
		{"CubicFoot" ,"0","35.3147"},
		{"KiloLiter" ,"0","1"},
		{"MilliLiter" ,"0","1000000"},
		{"Gallon" ,"0","264.2007"},
		{"LitersPerSecond" ,"0","1"},
		{"LitersPerHour" ,"0","3600"},
		{"MillilitersPerSecond" ,"0","1000"},
		{"CubicMetersPerSecond" ,"0","0.001"},
		{"CubicMetersPerHour" ,"0","3.6"},
		{"CubicMeetPerMinute" ,"0","2.119"},
		{"GallonsPerMinute" ,"0","15.8503"},
		{"Pound" ,"0","2.2046"},
		{"Ton" ,"0","0.001"},
		{"Gram" ,"0","1000"},
		{"Kilogram" ,"0","1"},
		{"SquareMeter" ,"0","1"},
		{"SquareCentimeter" ,"0","10000"},
		{"SquareInch" ,"0","1550.003"},
		{"SquareFoot" ,"0","10.7639"},
		{"Ampere" ,"0","1"},
		{"Milliampere" ,"0","1000"},
		{"KilogramsPerCubicMeter" ,"0","1"},
		{"KilowattHour" ,"0","1"},
		{"MegaBTU" ,"0","0.00341"},
		{"Joule" ,"0","3600000"},
		{"BritishThermalUnit" ,"0","3412.956"},
		{"KiloBTU" ,"0","3.413"},
		{"WattHour" ,"0","1000"},
		{"Watt" ,"0","1"},
		{"KiloWatt" ,"0","0.001"},
		{"BTUsPerHour" ,"0","3.412"},
		{"KiloJoulesPerKilogram" ,"0","2.32601"},
		{"BTUPerPound" ,"0","1"},
		{"DeltaKiloJoulesPerKilogram" ,"0","2.32601"},
		{"DeltaBTUPerPound" ,"0","1"},
		{"Hertz" ,"0","1"},
		{"KiloHertz" ,"0","0.001"},
		{"MegaHertz" ,"0","0.000001"},
		{"GramsPerKilogram" ,"0","1"},
		{"PoundsPerPound" ,"0","0.001"},
		{"Lux" ,"0","1"},
		{"FootCandles" ,"0","0.0929"},
		{"Meter" ,"0","1"},
		{"Centimeter" ,"0","100"},
		{"Millimeter" ,"0","1000"},
		{"Kilometer" ,"0","0.001"},
		{"Micrometer" ,"0","1000000"},
		{"Inch" ,"0","39.3701"},
		{"Foot" ,"0","3.2808"},
		{"KilogramsPerSecond" ,"0","1"},
		{"KilogramsPerMinute" ,"0","60"},
		{"PoundsPerSecond" ,"0","2.2046"},
		{"PoundsPerMinute" ,"0","132.2773"},
		{"PoundsPerHour" ,"0","7936.6414"},
		{"PartsPerMillion" ,"0","1"},
		{"Percent" ,"0","1"},
		{"Pascal" ,"0","1"},
		{"KiloPascal" ,"0","0.001"},
		{"InchesOfWater" ,"0","0.00401473"},
		{"PoundsPerSquareInch" ,"0","0.00014504"},
		{"Bar" ,"0","0.00001"},
		{"Ohm" ,"0","1"},
		{"KilOhm" ,"0","0.001"},
		{"MegOhm" ,"0","0.000001"},
		{"RevolutionsPerMinute" ,"0","1"},
		{"MetersPerSecond" ,"0","1"},
		{"FeetPerSecond" ,"0","3.2808"},
		{"FeetPerMinute" ,"0","196.85"},
		{"Celsius" ,"0","100"},
		{"Kelvin" ,"273.15","373.15"},
		{"Fahrenheit" ,"32","212"},
		{"KelvinDegrees" ,"0","1"},
		{"CelsiusDegrees" ,"0","1"},
		{"FahrenheitDegrees" ,"0","1.8"},
		{"DegreesCelsiusPerMinute" ,"0","0.0167"},
		{"DegreesKelvinPerHour" ,"0","1"},
		{"DegreesFahrenheit" ,"0","1.8"},
		{"Hour" ,"0","1"},
		{"Minute" ,"0","60"},
		{"Second" ,"0","3600"},
		{"Year" ,"0","0.00012"},
		{"JulianMonth" ,"0","0.00137"},
		{"Day" ,"0","0.0417"},
		{"MilliSecond" ,"0","3600000"},
		{"MicroSecond" ,"0","3600000000"},
		{"NanoSecond","0","3600000000000"},
		{"VALfloat","0","1"},
		{"VALsint","0","1"},
		{"VALuint","0","1"},
		{"VALsbyte","0","1"},
		{"VALUByte","0","1"},
		{"Ubit","0","1"},
		{"TwoBits","0","1"},
		{"ThreeBits","0","1"},
		{"FourBits","0","1"},
		{"FiveBits","0","1"},
		{"SixBits","0","1"},
		{"SevenBits","0","1"},
		{"Volt" ,"0","1"},
		{"MilliVolt" ,"0","1000"},
		{"KiloVolt" ,"0","0.001"},
		{"CubicMeter" ,"0","1"},
		{"Liter" ,"0","1000"},
		{"CubicFoot" ,"0","35.3147"},
		{"KiloLiter" ,"0","1"},
		{"MilliLiter" ,"0","1000000"},
		{"Gallon" ,"0","264.2007"},
		{"LitersPerSecond" ,"0","1"},
		{"LitersPerHour" ,"0","3600"},
		{"MillilitersPerSecond" ,"0","1000"},
		{"CubicMetersPerSecond" ,"0","0.001"},
		{"CubicMetersPerHour" ,"0","3.6"},
		{"CubicMeetPerMinute" ,"0","2.119"},
		{"GallonsPerMinute" ,"0","15.8503"},
		{"Pound" ,"0","2.2046"},
		{"Ton" ,"0","0.001"},
		{"Gram" ,"0","1000"},
		{"Kilogram" ,"0","1"}};
	 	
	/**
	 * These two getters supply the points at which getRawUnitsLowerLimit and getRawUnitsUpperLimit
	 * evaluate the line through points 1 and 10.
	 */
	public float getUserLowLimit() {
		return USER_LOW_LIMIT;
	}
	
	public float getUserHighLimit() {
		return USER_HIGH_LIMIT;
	}
	
	/**
	 * Maps the tags of the unit enums to lowercase readable names. Keys are plain tag strings, so
	 * if two enums shared a tag, the later put would replace the earlier name.
	 */
	private static Map unitMap;
	
	static{
		// Only this static block writes to the map, once, when the class loads.
		unitMap = new HashMap();
		unitMap.put(BCustomSensorAreaUnitEnum.SquareMeter.getTag(),"square meter");
		unitMap.put(BCustomSensorAreaUnitEnum.SquareCentimeter.getTag(),"square centimeter");
		unitMap.put(BCustomSensorAreaUnitEnum.SquareInch.getTag(),"square inch");
		unitMap.put(BCustomSensorAreaUnitEnum.SquareFoot.getTag(),"square foot");
		unitMap.put(BCustomSensorCurrentUnitEnum.Ampere.getTag(),"ampere");
		unitMap.put(BCustomSensorCurrentUnitEnum.Milliampere.getTag(),"milliampere");
		unitMap.put(BCustomSensorDensityUnitEnum.KilogramsPerCubicMeter.getTag(),"kilograms per cubic meter");
		unitMap.put(BCustomSensorEnergyUnitEnum.KilowattHour.getTag(),"kilowatt hour");
		unitMap.put(BCustomSensorEnergyUnitEnum.MegaBTU.getTag(),"megabtu");
		unitMap.put(BCustomSensorEnergyUnitEnum.Joule.getTag(),"joule");
		unitMap.put(BCustomSensorEnergyUnitEnum.BritishThermalUnit.getTag(),"btu");
		unitMap.put(BCustomSensorEnergyUnitEnum.KiloBTU.getTag(),"kilobtu");
		unitMap.put(BCustomSensorEnergyUnitEnum.WattHour.getTag(),"watt hour");
		unitMap.put(BCustomSensorEnergyTransferUnitEnum.Watt.getTag(),"watt");
		unitMap.put(BCustomSensorEnergyTransferUnitEnum.KiloWatt.getTag(),"kilowatt");
		unitMap.put(BCustomSensorEnergyTransferUnitEnum.BTUsPerHour.getTag(),"btus per hour");
		unitMap.put(BCustomSensorEnthalpyUnitEnum.KiloJoulesPerKilogram.getTag(),"kilojoules per kilogram");
		unitMap.put(BCustomSensorEnthalpyUnitEnum.BTUPerPound.getTag(),"btu per pound");
		unitMap.put(BCustomSensorEnthalpyDeltaUnitEnum.DeltaKiloJoulesPerKilogram.getTag(),"delta kilojoules per kilogram");
		unitMap.put(BCustomSensorEnthalpyDeltaUnitEnum.DeltaBTUPerPound.getTag(),"delta btus per pound");
		unitMap.put(BCustomSensorFrequencyUnitEnum.Hertz.getTag(),"hertz");
		unitMap.put(BCustomSensorFrequencyUnitEnum.KiloHertz.getTag(),"kilohertz");
		unitMap.put(BCustomSensorFrequencyUnitEnum.MegaHertz.getTag(),"megahertz");
		unitMap.put(BCustomSensorHumidityAbsoluteUnitEnum.GramsPerKilogram.getTag(),"grams per kilogram");
		unitMap.put(BCustomSensorHumidityAbsoluteUnitEnum.PoundsPerPound.getTag(),"pounds per pound");
		unitMap.put(BCustomSensorIlluminationUnitEnum.Lux.getTag(),"lux");
		unitMap.put(BCustomSensorIlluminationUnitEnum.FootCandles.getTag(),"footcandles");
		unitMap.put(BCustomSensorLengthUnitEnum.Meter.getTag(),"meter");
		unitMap.put(BCustomSensorLengthUnitEnum.Centimeter.getTag(),"centimeter");
		unitMap.put(BCustomSensorLengthUnitEnum.Millimeter.getTag(),"millimeter");
		unitMap.put(BCustomSensorLengthUnitEnum.Kilometer.getTag(),"kilometer");
		unitMap.put(BCustomSensorLengthUnitEnum.Micrometer.getTag(),"micrometer");
		unitMap.put(BCustomSensorLengthUnitEnum.Inch.getTag(),"inch");
		unitMap.put(BCustomSensorLengthUnitEnum.Foot.getTag(),"foot");
		unitMap.put(BCustomSensorMassFlowUnitEnum.KilogramsPerSecond.getTag(),"kilograms per second");
		unitMap.put(BCustomSensorMassFlowUnitEnum.KilogramsPerMinute.getTag(),"kilograms per minute");
		unitMap.put(BCustomSensorMassFlowUnitEnum.PoundsPerSecond.getTag(),"pounds per second");
		unitMap.put(BCustomSensorMassFlowUnitEnum.PoundsPerMinute.getTag(),"pounds per minute");
		unitMap.put(BCustomSensorMassFlowUnitEnum.PoundsPerHour.getTag(),"pounds per hour");
		unitMap.put(BCustomSensorPartsPerMillionUnitEnum.PartsPerMillion.getTag(),"parts per million");
		unitMap.put(BCustomSensorPercentageUnitEnum.Percent.getTag(),"percent");
		unitMap.put(BCustomSensorPressureUnitEnum.Pascal.getTag(),"pascal");
		unitMap.put(BCustomSensorPressureUnitEnum.KiloPascal.getTag(),"kilopascal");
		unitMap.put(BCustomSensorPressureUnitEnum.InchesOfWater.getTag(),"inches of water");
		unitMap.put(BCustomSensorPressureUnitEnum.PoundsPerSquareInch.getTag(),"pounds per square inch");
		unitMap.put(BCustomSensorPressureUnitEnum.Bar.getTag(),"bar");
		unitMap.put(BCustomSensorResistanceUnitEnum.Ohm.getTag(),"ohm");
		unitMap.put(BCustomSensorResistanceUnitEnum.KilOhm.getTag(),"kilohm");
		unitMap.put(BCustomSensorResistanceUnitEnum.MegOhm.getTag(),"megohm");
		unitMap.put(BCustomSensorRevolutionUnitEnum.RevolutionsPerMinute.getTag(),"revolutions per minute");
		unitMap.put(BCustomSensorSpeedUnitEnum.MetersPerSecond.getTag(),"meters per second");
		unitMap.put(BCustomSensorSpeedUnitEnum.FeetPerSecond.getTag(),"feet per second");
		unitMap.put(BCustomSensorSpeedUnitEnum.FeetPerMinute.getTag(),"feet per minute");
		unitMap.put(BCustomSensorTemperatureUnitEnum.Celsius.getTag(),"celsius");
		unitMap.put(BCustomSensorTemperatureUnitEnum.Kelvin.getTag(),"kelvin");
		unitMap.put(BCustomSensorTemperatureUnitEnum.Fahrenheit.getTag(),"fahrenheit");
		unitMap.put(BCustomSensorTemperatureDeltaUnitEnum.KelvinDegrees.getTag(),"kelvin degrees");
		unitMap.put(BCustomSensorTemperatureDeltaUnitEnum.CelsiusDegrees.getTag(),"celsius degrees");
		unitMap.put(BCustomSensorTemperatureDeltaUnitEnum.FahrenheitDegrees.getTag(),"fahrenheit degrees");
		unitMap.put(BCustomSensorTemperatureDeltaPerTimeUnitEnum.DegreesCelsiusPerMinute.getTag(),"degrees celsius per minute");
		unitMap.put(BCustomSensorTemperatureDeltaPerTimeUnitEnum.DegreesKelvinPerHour.getTag(),"degrees kelvin per hour");
		unitMap.put(BCustomSensorTemperatureDeltaPerTimeUnitEnum.DegreesFahrenheitPerHour.getTag(),"degrees fahrenheit per hour");
		unitMap.put(BCustomSensorTimeUnitEnum.Hour.getTag(),"hour");
		unitMap.put(BCustomSensorTimeUnitEnum.Minute.getTag(),"minute");
		unitMap.put(BCustomSensorTimeUnitEnum.Second.getTag(),"second");
		unitMap.put(BCustomSensorTimeUnitEnum.Year.getTag(),"year");
		unitMap.put(BCustomSensorTimeUnitEnum.JulianMonth.getTag(),"julian month");
		unitMap.put(BCustomSensorTimeUnitEnum.Day.getTag(),"day");
		unitMap.put(BCustomSensorTimeUnitEnum.MilliSecond.getTag(),"millisecond");
		unitMap.put(BCustomSensorTimeUnitEnum.MicroSecond.getTag(),"microsecond");
		unitMap.put(BCustomSensorTimeUnitEnum.NanoSecond.getTag(),"nanosecond");
		unitMap.put(BCustomSensorUnitLessUnitEnum.VALfloat.getTag(),"VAL-float");
		unitMap.put(BCustomSensorVoltageUnitEnum.Volt.getTag(),"volt");
		unitMap.put(BCustomSensorVoltageUnitEnum.MilliVolt.getTag(),"millivolt");
		unitMap.put(BCustomSensorVoltageUnitEnum.KiloVolt.getTag(),"kilovolt");
		unitMap.put(BCustomSensorVolumeUnitEnum.CubicMeter.getTag(),"cubic meter");
		unitMap.put(BCustomSensorVolumeUnitEnum.Liter.getTag(),"liter");
		unitMap.put(BCustomSensorVolumeUnitEnum.CubicFoot.getTag(),"cubic foot");
		unitMap.put(BCustomSensorVolumeUnitEnum.KiloLiter.getTag(),"kiloliter");
		unitMap.put(BCustomSensorVolumeUnitEnum.MilliLiter.getTag(),"milliliter");
		unitMap.put(BCustomSensorVolumeUnitEnum.Gallon.getTag(),"gallon");
		unitMap.put(BCustomSensorVolumetricFlowUnitEnum.LitersPerSecond.getTag(),"liters per second");
		unitMap.put(BCustomSensorVolumetricFlowUnitEnum.LitersPerHour.getTag(),"liters per hour");
		unitMap.put(BCustomSensorVolumetricFlowUnitEnum.MillilitersPerSecond.getTag(),"milliliters per second");
		unitMap.put(BCustomSensorVolumetricFlowUnitEnum.CubicMetersPerSecond.getTag(),"cubic meters per second");
		unitMap.put(BCustomSensorVolumetricFlowUnitEnum.CubicMetersPerHour.getTag(),"cubic meters per hour");
		unitMap.put(BCustomSensorVolumetricFlowUnitEnum.CubicFeetPerMinute.getTag(),"cubic feet per minute");
		unitMap.put(BCustomSensorVolumetricFlowUnitEnum.GallonsPerMinute.getTag(),"gallons per minute");
		unitMap.put(BCustomSensorMassUnitEnum.Pound.getTag(),"pound");
		unitMap.put(BCustomSensorMassUnitEnum.Ton.getTag(),"ton");
		unitMap.put(BCustomSensorMassUnitEnum.Gram.getTag(),"gram");
		unitMap.put(BCustomSensorMassUnitEnum.Kilogram.getTag(),"kilogram");
	}
	
	/**
	 * Builds the slot name by putting P before the number, so 3 looks up slot P3. Only P1 to P10
	 * exist after construction, which is why the count methods answer for 0 and 11 without calling
	 * this.
	 */
	public BLinearizationPointBean getLinearizationPoint(int inputNumber) {
		StringBuffer sb = new StringBuffer();
		sb.append("P");
		sb.append(String.valueOf(inputNumber));
		return (BLinearizationPointBean) getLinearizationPoints().get(sb.toString());
	}
		
	/**
	 * Counts the dynamic slots of the linearization points vector.
	 */
	public int getNumberOfLinearizationPoints() {
		
		// Counts only the dynamic slots of the vector, which include the points the constructor
		// adds with add; a freshly built bean gives 10.
		int count = 0;
		
		BVector v = getLinearizationPoints();
		Slot slot[] = v.getSlotsArray();
		for ( int index = 0; index < slot.length; ++index ){
			if ( slot[index].isDynamic()){
				++count;
			}
		}
		return count;	
	}
	
	/**
	 * Will return the un-converted value.  Will not convert from the sensor spec.
	 * @param number
	 * @return
	 */
	public float getInput(int number){
		// Reads the stored input directly, with no Undefined check and no unit conversion.
		return getLinearizationPoint(number).getInputValue().getValue();
	}

	/**
	 * Returns the input value, or 0 when either unit type is undefined.
	 * @param number
	 * @return
	 */
	public float getCountedInput(int number){
		// If either unit tag is Undefined, this returns 0 before any point is read, even for a
		// number that has no matching slot.
		if ("Undefined".equals(getApplicationUnitType().getValue().getTag())
				|| "Undefined".equals(getSpecificationUnitType().getValue().getTag())){
			return 0f;
		}	
		LOG.trace(new StringBuffer(" GETINPUT >>> index ").append(number).append(" VAL ").append(getLinearizationPoint(number).getInputValue().getValue()).toString());
		return  getLinearizationPoint(number).getInputValue().getValue();
	}

	/**
	 * Will return the un-converted value.  Will not convert from the sensor spec.
	 * @param number
	 * @return
	 */
	public float getOutput(int number){
		// Returns the output exactly as stored, in specification units, unlike getCountedOutput.
		return getLinearizationPoint(number).getOutputValue().getValue();
	}
	
	
	
	/**
	 * Returns the output value converted from the specification unit to the
	 * application unit, or 0 when either unit type is undefined.
	 * @param number
	 * @return
	 */
	public float getCountedOutput(int number){
		if ("Undefined".equals(getApplicationUnitType().getValue().getTag())
				|| "Undefined".equals(getSpecificationUnitType().getValue().getTag())){
			return 0f;
		}
		
		// Conversion runs from the specification unit, in which outputs are stored, to the
		// application unit. For example, if the two tags map to Celsius and Fahrenheit units, a
		// stored 100 comes back as 212.
		BUnit unitFrom = SensorTypeToUnitMap.getUnit(getSpecificationUnitType().getValue().getTag());
		
		LOG.trace(new StringBuffer("***** unitFrom = ").append(unitFrom).toString());
		
		BUnit unitTo = SensorTypeToUnitMap.getUnit(getApplicationUnitType().getValue().getTag()); 
		LOG.trace(new StringBuffer("***** unitTo = ").append(unitTo).toString());
		
		// If either side is named unit less, no conversion is tried and the stored output is
		// returned unchanged.
		if (!unitFrom.getUnitName().equals("unit less")
				&& !unitTo.getUnitName().equals("unit less")) {
			LOG.trace(new StringBuffer ("^^^^^^^^^^^^^^ ").append((float) unitFrom.convertTo(unitTo, getLinearizationPoint(number).getOutputValue().getValue())).toString());
			// BUnit.convertTo returns a double, which is narrowed here to float; the trace above
			// performs the same conversion once more, only for logging.
			return (float) unitFrom.convertTo(unitTo, getLinearizationPoint(number).getOutputValue().getValue());
		}else{
			return getLinearizationPoint(number).getOutputValue().getValue();
		}	
	}
	
	/**
	 * Get the Counts for the given input number.
	 * 
	 * @param number		Input number
	 */
	public int getCountsIn(int number){
	    // The virtual points 0 and 11 fix the ends of the resistive count scale at 0 and 4095
	    // without touching any slot.
	    if (getSensorType().getValue().getTag().equalsIgnoreCase("Resistive")){
	        if (number == 0)
	            return 0;
	        if (number == 11)
	        	return 4095;
	       	        	
			// point is fetched only for the trace that follows; the calculation reads the value
			// again through getCountedInput, so an Undefined unit type makes the input 0 and the
			// counts 0.
			BLinearizationPointBean point = getLinearizationPoint(number);
			LOG.trace(
					   "******************* getCountsIn Begin************" + " \n");
			LOG.trace("^^^^^^^^^^^^^^ "+ point.getInputValue().getValue());
			LOG.trace("________ number = " +  number);
			double val1 = 1137.5; //4095f/3.6f;
			LOG.trace("________ 4095f/3.6f = " +  val1);
			double val2 = getCountedInput(number);
			LOG.trace("________ getCountedInput(number) = " +  val2);
			// For an input r, the steps below compute 536000 r divided by (157820 r + 648192000),
			// multiply by 1137.5 and round. Worked example: r = 10000 gives val3 = 5.36e9, val7 =
			// 2.226392e9, val8 about 2.4075 and about 2739 counts. As r grows, the ratio
			// approaches 536000/157820, so the counts level off near 3863.
			double val3 = 10f*53600*val2;
			LOG.trace("________ 10f*53600*val2 = " +  val3);
			double val4 = val2*153600; 
			LOG.trace("________ val4 = " +  val4);
			double val5 = val2+100000+53600; 
			LOG.trace("________ val5 = " +  val5);
			double val6 = 4220*val5;
			LOG.trace("________ val6 = " +  val6);
			double val7 = val4+val6;
			LOG.trace("________ val7 = " +  val7);
			double val8 = val3/val7;
			LOG.trace("________ val8 = " +  val8);
			double val9 = val8*val1;
			LOG.trace("________ val9 = " +  val9);
			// Math.round on a double returns a long; for non-negative inputs the result stays
			// between 0 and about 3863, so the int cast below loses nothing.
			long val0 = Math.round(val9);
			LOG.trace("________ val0 = " +  val0);
			LOG.trace("\n" + " ******************* getCountsIn End************" + " \n");
	        
			return (int)val0;  
			
	    }else if (getSensorType().getValue().getTag().equalsIgnoreCase("Voltage")){
	        // The voltage scale uses the same fixed ends as the resistive one: 0 counts at point 0
	        // and 4095 at point 11.
	        if (number == 0)
	            return 0;
	        if (number == 11)
	           return 4095;
	        
			LOG.trace(
					   "******************* getCountsIn Begin************" + " \n");
			LOG.trace("________ number = " +  number);
			double val2 = getCountedInput(number);
			LOG.trace("________ val1 = " +  val2);
			// The scale is 4095 counts per 10 units of input: 5.0 gives 2047.5, which Math.round
			// turns into 2048, and 10.0 gives exactly 4095.
			double val3 = 4095f*val2;
			LOG.trace("________ val2 = " +  val3);
			double val4 = val3/10f;
			LOG.trace("________ val3 = " +  val4);
			long val5 = Math.round(val4);
			LOG.trace("________ val4 = " +  val5);
			LOG.trace("\n" + " ******************* getCountsIn End************" + " \n");
			
	       return (int)val5;
	        
	    }else{
	        // For any other sensor type the counted input itself is the count; the cast truncates
	        // toward zero, so 12.9 becomes 12.
	        return (int)getCountedInput(number);
	    }
	    
	}
	
	/**
	 * Get the counts for the given output number.
	 *
	 */
	public int getCountsOut(int number){
	   // The fixed counts for the two virtual ends and for points 1 and 10 frame the output scale;
	   // 10 and 65510 leave a span of 65500 counts between the first and last real points.
	   if (number ==0){
	     return 0;
	   } else if ( number ==1){
	     return 10;
	   } else if ( number ==10){
	     return 65510;
	   }else if ( number ==11){
	     return 65520;
	   }else{
		   BLinearizationPointBean bpoint1 =   getLinearizationPoint(1);
		   BLinearizationPointBean bpoint2 =   getLinearizationPoint(10);
		   bpoint1 =   getLinearizationPoint(number);
		   LOG.trace(" getCountedOutput(number) ");
	     // Places point number within the span between points 1 and 10, using converted outputs
	     // and float arithmetic. Example: outputs of 0, 25 and 100 for point 1, point number and
	     // point 10 give 25/100 * 65500 + 10 = 16385. Math.round on a float returns an int
	     // directly.
	     return Math.round((getCountedOutput(number) -  getCountedOutput(1))/(getCountedOutput(10) - getCountedOutput(1)) *65500f + 10f);  
	   }
	  
	}
	
	/**
	 * Get the counts for the given output number, scaled to the user range.
	 *
	 */
	public int getCountsOut(int number, float usrMin, float usrMax){
	   // Scales against the range the caller passes instead of the outputs of points 1 and 10, so
	   // the result matches the other overload only when usrMin and usrMax equal those outputs.
	   double diff = usrMax - usrMin;
	   // This trace is skipped for points 0 and 11, which have no P0 or P11 slot to look up.
	   if (number != 0 && number != 11)
	      LOG.trace("________________ getCountedOutput(number) --- " +  getCountedOutput(number));
	   // The ends and points 1 and 10 get the same fixed counts as in the one-argument overload;
	   // usrMin and usrMax are not used for them.
	   if (number ==0){
	     return 0;
	   } else if ( number ==1){
	     return 10;
	   } else if ( number ==10){
	     return 65510;
	   }else if ( number ==11){
	     return 65520;
	   }else{
		   LOG.trace(
				   "******************** getCountsOut Begin *** \n");
		   LOG.trace("________________ number --- " +  number);
		   LOG.trace("________________ getCountedOutput(number) --- " +  getCountedOutput(number));
		   LOG.trace("________________ usrMin --- " +  usrMin);
		   // Worked example with usrMin -30 and usrMax 100, so diff is 130: a converted output of
		   // 35 gives val1 = 65, val2 = 4257500, val13 = 32750 and 32760 counts. setCountsOut maps
		   // 32760 back to 35 with the same range.
		   double val1 = getCountedOutput(number) - usrMin;
		   LOG.trace("________________ val1 --- " +  val1);
		   double val2 = val1 * 65500f;
		   LOG.trace("________________ val2 --- " +  val2);
		   double val13 = val2/diff;
		   LOG.trace("________________ val13 --- " +  val13);
		   double val14 = val13 + 10f;
		   LOG.trace("________________ val14 --- " +  val14);
		   long countsOut = Math.round(val14);  
		   LOG.trace("________________ countsOut --- " +  countsOut);
		   LOG.trace("\n" +  "******************** getCountsOut End *** \n");
	     return (int)countsOut;  

	   }
	  
	}
	
	
	/**
	 * Will return the Calibrated output value.  read only 
	 * @return float
	 */
	public float getRawUnitsLow(){
	       
	        float n1;
	        float n2;
	        float n3;
	      
	        // Extends the line through points 9 and 10 to where the stored output is 0 and returns
	        // the count at that spot. Example with stored outputs 0, 80 and 100 for points 1, 9
	        // and 10 and no unit conversion in effect: point 9 has 52410 counts, n1 = -80, n2 =
	        // 20, n3 = 13100, so the result is -4 * 13100 + 52410 = 10.
	        n1 =  (0f - getLinearizationPoint(9).getOutputValue().getValue()) ;
	        n2 =  (getLinearizationPoint(10).getOutputValue().getValue() - getLinearizationPoint(9).getOutputValue().getValue());
	        n3 = (getCountsOut(10)-getCountsOut(9));
	     
	        return (  n1 / n2  ) * n3 + getCountsOut(9);
	} 
	/**
	 * Will return the Calibrated output value.  read only 
	 * @return float
	 */
	public float getRawUnitsHigh(){
        float n1;
        float n2;
        float n3;
      
        // Extends the line through points 1 and 10 to a stored output of 100. Example: outputs of
        // 0 and 50 give n1 = 100, n2 = 50 and n3 = 65500, so the result is 2 * 65500 + 10 = 131010
        // counts, beyond the 65520 used for point 11.
        n1 =  (100f - getLinearizationPoint(1).getOutputValue().getValue()) ;
        n2 =  (getLinearizationPoint(10).getOutputValue().getValue() - getLinearizationPoint(1).getOutputValue().getValue());
        n3 = (getCountsOut(10)-getCountsOut(1));
     
        return (  n1 / n2  ) * n3 + getCountsOut(1);
	} 
	
	public float getRawUnitsLowerLimit(){
        float n1;
        float n2;
        float n3;
      
        // Evaluates the same line through points 1 and 10 at the user low limit of -30; with
        // outputs of 0 and 100 the result is -0.3 * 65500 + 10 = -19640.
        n1 =  (getUserLowLimit() - getLinearizationPoint(1).getOutputValue().getValue()) ;
        n2 =  (getLinearizationPoint(10).getOutputValue().getValue() - getLinearizationPoint(1).getOutputValue().getValue());
        n3 = (getCountsOut(10)-getCountsOut(1));
     
        return (  n1 / n2  ) * n3 + getCountsOut(1);

	}
	public float getRawUnitsUpperLimit(){
        float n1;
        float n2;
        float n3;
      
        // Evaluates the line at the user high limit of 100; with outputs of 0 and 100 this lands
        // on 65510, the count of point 10.
        n1 =  (getUserHighLimit() - getLinearizationPoint(1).getOutputValue().getValue()) ;
        n2 =  (getLinearizationPoint(10).getOutputValue().getValue() - getLinearizationPoint(1).getOutputValue().getValue());
        n3 = (getCountsOut(10)-getCountsOut(1));
     
        return (  n1 / n2  ) * n3 + getCountsOut(1);
	}
	public void setRawUnitsLow(float value){
	}
	public void setRawUnitsHigh(float value){
	}
	public void setRawUnitsLowerLimit(float value){
	}
	public void setRawUnitsUpperLimit(float value){
	}	
	
	
	/**
	 * Will replace the un-converted value.  Will not convert to the sensor spec.
	 * @param number
	 * @param value
	 */	
	public void setInput(int number, float value){		
		// Writes the raw input with no Undefined check; number must name an existing slot, from P1
		// upward.
		BLinearizationPointBean point = getLinearizationPoint(number);
		point.getInputValue().setValue(value);
	}
	
	
	/**
	 * Sets the input value unless either unit type is undefined.
	 * @param number 
	 * @param value
	 */
	public void setCountedInput(int number, float value){
		
		// Writes are dropped without notice while either unit tag is Undefined, so setCountsIn has
		// no effect in that state either.
		if ("Undefined".equals(getApplicationUnitType().getValue().getTag())
				|| "Undefined".equals(getSpecificationUnitType().getValue().getTag())){
			return;
		}		
		BLinearizationPointBean point = getLinearizationPoint(number);
		point.getInputValue().setValue(value);
	}

	/**
	 * Will replace the un-converted value.  Will not convert to the sensor spec.
	 * @param number 
	 * @param value The Application units value
	 */
	public void setOutput(int number, float value){
		// Stores the value as given, without the application-to-specification conversion that
		// setCountedOutput applies.
		BLinearizationPointBean point = getLinearizationPoint(number);
		point.getOutputValue().setValue(value);
	}

	/**
	 * Converts the value from the application unit to the specification unit
	 * and stores it, unless either unit type is undefined.
	 * @param number 
	 * @param value The Application units value
	 */
	public void setCountedOutput(int number, float value){
		
		// Mirrors getCountedOutput: the Undefined guard drops the write; otherwise the value is
		// converted from the application unit to the specification unit before it is stored.
		if ("Undefined".equals(getApplicationUnitType().getValue().getTag())
				|| "Undefined".equals(getSpecificationUnitType().getValue().getTag())){
			return;
		}else{  // we have a spec unit
			LOG.trace(new StringBuffer("%%%%%%%%%% in [setCountedOutput] specUnit == ").append(this.getSpecificationUnitType().getValue().getTag().toString()).toString());
			LOG.trace(new StringBuffer("%%%%%%%%%% in [setCountedOutput] appUnit == ").append(this.getApplicationUnitType().getValue().getTag().toString()).toString());
			
			// The direction is the reverse of getCountedOutput, since unitFrom is the application
			// unit here. Example: with a Fahrenheit application unit and a Celsius specification
			// unit, writing 212 stores 100.
			BUnit unitFrom = SensorTypeToUnitMap.getUnit(getApplicationUnitType().getValue().getTag()); 
			BUnit unitTo = SensorTypeToUnitMap.getUnit(getSpecificationUnitType().getValue().getTag());
			
			
			// If either side is unit less, the value is stored unchanged.
			if (!unitFrom.getUnitName().equals("unit less")
				&& !unitTo.getUnitName().equals("unit less")) {


				BLinearizationPointBean point = getLinearizationPoint(number);
				point.getOutputValue().setValue((float) unitFrom.convertTo(unitTo, value));
			}else{
				BLinearizationPointBean point = getLinearizationPoint(number);
				point.getOutputValue().setValue(value);
			}	
		}
		LOG.trace("setCountedOutput [End]");
	
	}
	
	public void setCountsIn(int number, int value){
		// Only points 1 to 10 have slots; 0 and 11 are the fixed ends, and writes to them are
		// ignored.
		if (number <= 0 || number >= 11)
			return;
		
	    if (getSensorType().getValue().getTag().equalsIgnoreCase("Resistive")){
			BLinearizationPointBean point = getLinearizationPoint(number);
			// Algebraic inverse of the resistive formula in getCountsIn, with the top and bottom
			// of 648192000 c / (609700000 - 157820 c) multiplied through by 3.6. Worked example:
			// 2739 counts gives about 6.3914e12 / 6.3875e8, roughly 10006, close to the 10000 that
			// produced 2739; the difference comes from rounding the counts.
			double val1 = 2.3334912E09 * value;
			double val2 = (2.19492E09 - 568152.0 * value) ;
			double val3 = val1 / val2;
			// As the counts approach about 3863 the denominator nears zero and the result grows
			// without bound, so it is capped at 300000 before it is stored.
			if ((val3 - 300000f) > 0){
			   val3 =  300000f;
			}
			setCountedInput(number, (float)val3);
	        
	    }else if (getSensorType().getValue().getTag().equalsIgnoreCase("Voltage")){
	        // Inverse of the voltage formula in getCountsIn: 2048 counts gives about 5.0012, and
	        // 4095 gives 10.0.
	        double f = value*10.0/4095.0;
	        // Caps the input at 10.3, which counts of 4218 and above would otherwise exceed.
	        if ( (f - 10.3) > 0 )
	            f = 10.3;
	       setCountedInput(number, (float)f);
	        
	    }else{
	        // For other sensor types the count itself is stored as the input.
	        setCountedInput(number, (float)value);
	    }	
	}
	
	public void setCountsOut(int number, int value, float usrMin, float usrMax){
		// Points 1 and 10 take the ends of the user range directly, matching their counts of 10
		// and 65510; the value argument is ignored for them.
		if ( number ==1){
			setCountedOutput(number, usrMin);
		}else if ( number ==10){
		     setCountedOutput(number, usrMax);
		}else{
			if (number != 0 && number != 11){
				// With a zero-width range, middle points store 0; the formula below would
				// otherwise give usrMin.
				if ( usrMax - usrMin == 0){
					setCountedOutput(number, (float)0);
				}else{
				LOG.trace(
						   "***************************** setCountsOut Enter************" + " \n");
				LOG.trace("^^^^ value = " +  value);
				LOG.trace("^^^^ user High = " +  usrMax);
				LOG.trace("^^^^ user Low = " +  usrMin);
				double diff = usrMax - usrMin;
				LOG.trace("^^^^ diff = " +  diff);
				// Inverse of the user-range getCountsOut: (value - 10) * diff / 65500 + usrMin.
				// With a range of -30 to 100, 32760 counts gives 32750 * 130 / 65500 - 30 = 35.
				// value - 10 is computed in int before it is widened to double.
				double val1 = (value - 10)*diff;
				LOG.trace("^^^^ val1 = " +  val1);
				double val2 = val1/65500f;
				LOG.trace("^^^^ val2 = " +  val2);
				double val3 = val2 + usrMin;
				LOG.trace("^^^^ val3 = " +  val3);
				LOG.trace("\n" + " ***************************** setCountsOut End ************");
				// The result goes through setCountedOutput, so it is treated as application units,
				// converted to specification units, and dropped while a unit tag is Undefined.
				setCountedOutput(number, (float)(val3));
				}
			}
		}		
	}	
	
	/**
	 * Method to compare BCustomSensorBeans. return false if at least one property is different
	 */
	public boolean compareTo(BCustomSensorBean sbean){
		
		// The loop bound counts only this bean's point children and indexes both beans from P1
		// upward, so the other bean must hold at least as many points with consecutive names.
		BVector v = this.getLinearizationPoints();
		int length = v.getChildren(BLinearizationPointBean.class).length;
		
		for(int i=0 ; i<length ; ++i){
			
			// Uses the raw getInput and getOutput, so values are compared as stored; the float !=
			// comparison treats NaN as different from itself.
			if(this.getInput(i+1) != sbean.getInput(i+1)){
				return false;
			}
			if(this.getOutput(i+1)!=sbean.getOutput(i+1)){
				return false;
			}			
		}
		
		// After the points, the four enum tags are compared as strings; the sensor name and the
		// units bean do not affect the result.
		if(!this.getSensorType().getValue().getTag().equals(sbean.getSensorType().getValue().getTag()))
			return false;
		if(!this.getUnitMeasure().getValue().getTag().equals(sbean.getUnitMeasure().getValue().getTag()))
			return false;
		if(!this.getSpecificationUnitType().getValue().getTag().equals(sbean.getSpecificationUnitType().getValue().getTag()))
			return false;
		if(!this.getApplicationUnitType().getValue().getTag().equals(sbean.getApplicationUnitType().getValue().getTag()))
			return false;
		
		return true;
	}

    /**
     * Looks up the unit for the application unit tag through SensorTypeToUnitMap.
     */
    public BUnit getApplicationUnit() {
        BUnit unit = BUnit.DEFAULT;

        unit = SensorTypeToUnitMap.getUnit(this.getApplicationUnitType().getValue().getTag());

        return unit;
    }

    /**
     * Looks up the unit for the specification unit tag through SensorTypeToUnitMap.
     */
    public BUnit getSpecificationUnit() {
        BUnit unit = BUnit.DEFAULT;

        unit = SensorTypeToUnitMap.getUnit(this.getSpecificationUnitType().getValue().getTag());
        
        return unit;
    }

	/**
	 * Maps the enum that getParamAsEnum returns for input to a unit by its tag; an
	 * InvalidParamException from that call passes to the caller unchanged.
	 */
	public BUnit getNativeUnit(String input) throws InvalidParamException {
		BUnit unit = BUnit.DEFAULT;

		unit = SensorTypeToUnitMap.getUnit(getParamAsEnum(input).getValue().getTag());
		return unit;
	}
	
	public void copyTo(IOInterface ioi) {
    	// Inherited fields are copied first; the block below copies this class's own properties
    	// only when the target is also a custom sensor bean.
    	super.copyTo(ioi);
    	
    	if(ioi instanceof BCustomSensorBean){
    		BCustomSensorBean bcsb = (BCustomSensorBean) ioi;
    		BVector v = bcsb.getLinearizationPoints();
    		Slot[] s = v.getSlotsArray();
    		BLinearizationPointBean bReal = null;
    		// Walks the target's slots and, for each name, builds a new point copied from this
    		// bean's point of the same name, so each target slot gets its own instance rather than
    		// the source's child. Points that exist only in this bean are not carried over.
    		for(int i=0 ; i<s.length ; ++i){
    			bReal = new BLinearizationPointBean();
    			bReal.copyFrom(this.getLinearizationPoints().get(s[i].getName()).asComplex());
    			v.set(s[i].getName(), bReal);
    		}
    		
    		// Values are written into the target's existing property objects through setValue; the
    		// properties themselves are not replaced.
    		bcsb.getSensorName().setValue(this.getSensorName().getValue());
    		bcsb.getSensorType().setValue(this.getSensorType().getValue());
    		bcsb.getUnitMeasure().setValue(this.getUnitMeasure().getValue());
    		
    		// Of the units bean, only the conversion type is copied.
    		bcsb.getUnits().setUnitConversionType(this.getUnits().getUnitConversionType());
    		bcsb.getSpecificationUnitType().setValue(this.getSpecificationUnitType().getValue());
    		bcsb.getApplicationUnitType().setValue(this.getApplicationUnitType().getValue());
    		
    	}
    	
    }
	
	/**
	 * Lists the sensor name and the display tags of the four enums in the given context, then each
	 * point's input and output, numbered from 1 in slot order rather than by slot name.
	 */
	public String toString(Context context) {
		
		String result = "\nSensor name: "+this.getSensorName().getValue();
		result += "\nSensor Type: "+this.getSensorType().getValue().getDisplayTag(context);
		result += "\nUnit Measure: "+this.getUnitMeasure().getValue().getDisplayTag(context);
		result += "\nApplication Unit: "+this.getApplicationUnitType().getValue().getDisplayTag(context);
		result += "\nSpecification Unit: "+this.getSpecificationUnitType().getValue().getDisplayTag(context);
		
		SlotCursor sc = this.getLinearizationPoints().getSlots();
		BLinearizationPointBean lpb = null;
		int count=1;
		
		while(sc.next()){
			// Every slot of the vector is cast to BLinearizationPointBean, so the vector must hold
			// only points.
			lpb = (BLinearizationPointBean)sc.get();
			result += "\nInput"+count+": "+lpb.getInputValue().getValue(); 
			// count++ is a post-increment here, so the Input and Output lines of one point share a
			// number before it advances.
			result += "\nOutput"+count+++": "+lpb.getOutputValue().getValue();
		}
		return result;
	}
	
	/**
	 * Creates the ten slots P1 to P10 that every index-based accessor relies on; positions 0 and
	 * 11 have no slot and exist only as fixed counts.
	 */
	public BCustomSensorBean() {
		this.getLinearizationPoints().add("P1", new BLinearizationPointBean());
		this.getLinearizationPoints().add("P2", new BLinearizationPointBean());
		this.getLinearizationPoints().add("P3", new BLinearizationPointBean());
		this.getLinearizationPoints().add("P4", new BLinearizationPointBean());
		this.getLinearizationPoints().add("P5", new BLinearizationPointBean());
		this.getLinearizationPoints().add("P6", new BLinearizationPointBean());
		this.getLinearizationPoints().add("P7", new BLinearizationPointBean());
		this.getLinearizationPoints().add("P8", new BLinearizationPointBean());
		this.getLinearizationPoints().add("P9", new BLinearizationPointBean());
		this.getLinearizationPoints().add("P10", new BLinearizationPointBean());
		// Both change flags start false on a new bean.
		this.getInputsChanged().setValue(false);
		this.getOutputsChanged().setValue(false);
	}
}
