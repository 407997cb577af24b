/*
 * Maps sensor-type and unit-name strings to BUnit objects through a fixed table of key/unit pairs
 * that is built once, when the class is initialized. getUnit walks that table in order and returns
 * the unit paired with the first key that matches exactly. When no key matches, it falls back to
 * BUnit.DEFAULT.
 */
package com.honeywell.ascot.util;

import javax.baja.units.BDimension;
import javax.baja.units.BUnit;

/**
 * Holds only static state and one static lookup, so no instance is ever needed to use it.
 */
public class SensorTypeToUnitMap {
  
	/**
	 * Each row is a pair: index 0 is the String key that getUnit compares against, and index 1 is
	 * the BUnit returned for it. Units are resolved by name with BUnit.getUnit once, during class
	 * initialization. Keys are matched case-sensitively, so spellings such as UI_TR2xSetpt and
	 * UI_TR2xSetPt, or UI_Co2 and UI_CO2, each need their own row. The VALfloat row is the only
	 * unit built with BUnit.make rather than looked up by name. If two rows ever shared a key,
	 * only the earlier one could be returned.
	 */
	private static Object unitMap[][] = {
	    {"ZioCntrSP",               BUnit.getUnit("fahrenheit")},
			{"ZioTempYSnapshot",        BUnit.getUnit("fahrenheit")},
			{"ZioRHYSnapshot",          BUnit.getUnit("percent")},
			{"UI_20Kntc",               BUnit.getUnit("fahrenheit")},
			{"UI_TR2xSensor",           BUnit.getUnit("fahrenheit")},
			{"UI_TR2xSetpt",            BUnit.getUnit("fahrenheit")},
			{"UI_TR2xSetPt",            BUnit.getUnit("fahrenheit")},
			{"UI_RH_0_10vdc",           BUnit.getUnit("percent")},
			{"UI_RH_2_10vdc",           BUnit.getUnit("percent")},
			{"UI_Co2",                  BUnit.getUnit("parts per million")},
			{"UI_CO2",                  BUnit.getUnit("parts per million")},
			{"UI_Press5inWc",           BUnit.getUnit("inches of water")},
			{"UI_Press2_5inWc",         BUnit.getUnit("inches of water")},
			{"UI_PressQtrInWc",         BUnit.getUnit("inches of water")},
			{"PressOnBrdoutLive",       BUnit.getUnit("inches of water")},
			{"UI_Volt",                 BUnit.getUnit("volt")},
			{"C7400sTempYSnapshot",     BUnit.getUnit("fahrenheit")},
			{"C7400sRHYSnapshot",       BUnit.getUnit("percent")},
			{"nviFree1Mod_levPercentoutSnapshot", BUnit.getUnit("percent")},
			
			{"DegreesCelsiusPerMinute", BUnit.getUnit("degrees celsius per minute")},
			{"MilliSecond", BUnit.getUnit("millisecond")},
			{"GallonsPerMinute", BUnit.getUnit("gallons per minute")},
			{"DeltaBTUPerPound", BUnit.getUnit("delta btus per pound")},
			{"GramsPerKilogram", BUnit.getUnit("grams per kilogram")},
			{"NanoSecond", BUnit.getUnit("nanosecond")},
			{"Minute", BUnit.getUnit("minute")},
			{"Gram", BUnit.getUnit("gram")},
			{"Foot", BUnit.getUnit("foot")},
			{"MegaBTU", BUnit.getUnit("megabtu")},
			{"MilliVolt", BUnit.getUnit("millivolt")},
			{"FootCandles", BUnit.getUnit("footcandles")},
			{"Centimeter", BUnit.getUnit("centimeter")},
			{"BritishThermalUnit", BUnit.getUnit("btu")},
			{"LitersPerSecond", BUnit.getUnit("liters per second")},
			{"SquareCentimeter", BUnit.getUnit("square centimeter")},
			{"KiloVolt", BUnit.getUnit("kilovolt")},
			{"KelvinDegrees", BUnit.getUnit("kelvin degrees")},
			{"KilOhm", BUnit.getUnit("kilohm")},
			{"SquareInch", BUnit.getUnit("square inch")},
			{"Kilometer", BUnit.getUnit("kilometer")},
			{"CubicFeetPerMinute", BUnit.getUnit("cubic feet per minute")},
			{"CubicMetersPerSecond", BUnit.getUnit("cubic meters per second")},
			{"KiloBTU", BUnit.getUnit("kilobtu")},
			{"Joule", BUnit.getUnit("joule")},
			{"RevolutionsPerMinute", BUnit.getUnit("revolutions per minute")},
			{"PoundsPerSecond", BUnit.getUnit("pounds per second")},
			{"Second", BUnit.getUnit("second")},
			{"Hour", BUnit.getUnit("hour")},
			{"Ampere", BUnit.getUnit("ampere")},
			{"KiloJoulesPerKilogram", BUnit.getUnit("kilojoule per kilogram")},
			{"SquareFoot", BUnit.getUnit("square foot")},
			{"KilogramsPerMinute", BUnit.getUnit("kilograms per minute")},
			{"Liter", BUnit.getUnit("liter")},
			{"Pascal", BUnit.getUnit("pascal")},
			{"Lux", BUnit.getUnit("lux")},
			{"Year", BUnit.getUnit("year")},
			{"DegreesFahrenheitPerHour", BUnit.getUnit("degrees fahrenheit per hour")},
			{"PoundsPerSquareInch", BUnit.getUnit("pounds per square inch")},
			{"Bar", BUnit.getUnit("bar")},
			{"Meter", BUnit.getUnit("meter")},
			{"Day", BUnit.getUnit("day")},
			{"FahrenheitDegrees", BUnit.getUnit("fahrenheit degrees")},
			{"Inch", BUnit.getUnit("inch")},
			{"Celsius", BUnit.getUnit("celsius")},
			{"KilowattHour", BUnit.getUnit("kilowatt hour")},
			{"PoundsPerHour", BUnit.getUnit("pounds per hour")},
			{"Watt", BUnit.getUnit("watt")},
			{"Hertz", BUnit.getUnit("hertz")},
			{"WattHour", BUnit.getUnit("watt hour")},
			{"MilliLiter", BUnit.getUnit("milliliter")},
			{"Pound", BUnit.getUnit("pound")},
			{"KiloHertz", BUnit.getUnit("kilohertz")},
			{"PartsPerMillion", BUnit.getUnit("parts per million")},
			{"KiloLiter", BUnit.getUnit("kiloliter")},
			{"Milliampere", BUnit.getUnit("milliampere")},
			{"InchesOfWater", BUnit.getUnit("inches of water")},
			{"Gallon", BUnit.getUnit("gallon")},
			{"DeltaKiloJoulesPerKilogram", BUnit.getUnit("delta kilojoules per kilogram")},
			{"CelsiusDegrees", BUnit.getUnit("celsius degrees")},
			{"KilogramsPerSecond", BUnit.getUnit("kilograms per second")},
			{"Ton", BUnit.getUnit("metric ton")},
			{"MicroSecond", BUnit.getUnit("microsecond")},
			{"Micrometer", BUnit.getUnit("micrometer")},
			{"FeetPerSecond", BUnit.getUnit("feet per second")},
			{"KilogramsPerCubicMeter", BUnit.getUnit("kilograms per cubic meter")},
			{"MetersPerSecond", BUnit.getUnit("meters per second")},
			{"BTUPerPound", BUnit.getUnit("btu per pound")},
			{"Percent", BUnit.getUnit("percent")},
			{"Kelvin", BUnit.getUnit("kelvin")},
			{"JulianMonth", BUnit.getUnit("julian month")},
			{"DegreesKelvinPerHour", BUnit.getUnit("degrees kelvin per hour")},
			{"Volt", BUnit.getUnit("volt")},
			{"Ohm", BUnit.getUnit("ohm")},
			{"MegaHertz", BUnit.getUnit("megahertz")},
			{"MillilitersPerSecond", BUnit.getUnit("milliliters per second")},
			{"SquareMeter", BUnit.getUnit("square meter")},
			{"KiloPascal", BUnit.getUnit("kilopascal")},
			{"PoundsPerMinute", BUnit.getUnit("pounds per minute")},
			{"Millimeter", BUnit.getUnit("millimeter")},
			{"CubicMeter", BUnit.getUnit("cubic meter")},
			{"KiloWatt", BUnit.getUnit("kilowatt")},
			{"Fahrenheit", BUnit.getUnit("fahrenheit")},
			{"BTUsPerHour", BUnit.getUnit("btus per hour")},
			{"Kilogram", BUnit.getUnit("kilogram")},
			{"CubicFoot", BUnit.getUnit("cubic foot")},
			{"FeetPerMinute", BUnit.getUnit("feet per minute")},
			{"MegOhm", BUnit.getUnit("megohm")},
			{"LitersPerHour", BUnit.getUnit("liters per hour")},
			{"CubicMetersPerHour", BUnit.getUnit("cubic meters per hour")},
			{"VALfloat", BUnit.make("unit less", "", BDimension.DEFAULT, 0.0D, 0.0D)},
			
			{"ZioTemp", BUnit.getUnit("fahrenheit")},
			{"C7400sTemp_0", BUnit.getUnit("fahrenheit")},
			{"C7400sTemp_1", BUnit.getUnit("fahrenheit")},
			{"C7400sTemp_2", BUnit.getUnit("fahrenheit")},
			{"C7400sTemp_3", BUnit.getUnit("fahrenheit")},
			{"C7400sTemp_4", BUnit.getUnit("fahrenheit")},
			{"C7400sRH_0", BUnit.getUnit("percent")},
			{"C7400sRH_1", BUnit.getUnit("percent")},
			{"C7400sRH_2", BUnit.getUnit("percent")},
			{"C7400sRH_3", BUnit.getUnit("percent")},
			{"C7400sRH_4", BUnit.getUnit("percent")},
			{"UI_C7400AC", BUnit.getUnit("btu per pound")},
			
			{"nviFree1Mod", BUnit.getUnit("percent")},
			{"nviFree2Mod", BUnit.getUnit("percent")}};
  
	/**
	 * Scans the table row by row, so lookup cost grows with the table's length. sensorType must
	 * not be null, because equals is called on it. Example: "UI_CO2" matches its row and yields
	 * the parts per million unit, while "ui_co2" matches no row and yields BUnit.DEFAULT.
	 */
	public static BUnit getUnit(String sensorType)
	{
		// Result used for any key that is absent from the table; it survives unchanged when the
		// loop finds no match.
		BUnit unit = BUnit.DEFAULT;
		for(int i=0; i<unitMap.length; i++)
		{
			// Compares String contents exactly, with no trimming or case folding, against column 0
			// of the current row.
			if(sensorType.equals(unitMap[i][0]))
			{
				// The cast holds because column 1 of every row holds a BUnit.
				unit = (BUnit)unitMap[i][1];
				// Stopping at the first hit is what makes an earlier row win over any later row
				// with the same key.
				break;
			}
		}
		return unit;
	}
}
