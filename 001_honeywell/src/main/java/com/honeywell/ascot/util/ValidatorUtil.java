package com.honeywell.ascot.util;

import com.honeywell.ascot.enums.BDiameterEnglishUnitEnum;
import com.honeywell.ascot.enums.BDiameterMetricUnitEnum;

import javax.baja.sys.BEnum;

/**
 * It is used to validate the user entry and to map duct diameters to areas.
 */

public class ValidatorUtil{

	
	/**
	 * Each standard round duct size is paired with its cross-section area. Inch sizes give square
	 * feet, for example 12 in gives π·0.5² ≈ 0.7854. Millimetre sizes give square metres, for
	 * example 400 mm gives π·0.2² ≈ 0.1257.
	 */
	private   static Object[][] diameterAreaMap = {
		{BDiameterEnglishUnitEnum.Dia_2_In_Round,"0.0218"},
		{BDiameterEnglishUnitEnum.Dia_4_In_Round,"0.0873"},
		{BDiameterEnglishUnitEnum.Dia_6_In_Round,"0.1963"},
		{BDiameterEnglishUnitEnum.Dia_8_In_Round,"0.3491"},
		{BDiameterEnglishUnitEnum.Dia_10_In_Round,"0.5454"},
		{BDiameterEnglishUnitEnum.Dia_12_In_Round,"0.7854"},
		{BDiameterEnglishUnitEnum.Dia_14_In_Round,"1.0690"},
		{BDiameterEnglishUnitEnum.Dia_18_In_Round,"1.7671"},
		{BDiameterEnglishUnitEnum.Dia_20_In_Round,"2.1817"},
		{BDiameterEnglishUnitEnum.Dia_22_In_Round,"2.6398"},
		{BDiameterEnglishUnitEnum.Dia_24_In_Round,"3.1416"},
		{BDiameterMetricUnitEnum.Dia_80_mm,"0.0050"},
		{BDiameterMetricUnitEnum.Dia_100_mm,"0.0079"},
		{BDiameterMetricUnitEnum.Dia_125_mm,"0.0123"},
		{BDiameterMetricUnitEnum.Dia_140_mm,"0.0154"},
		{BDiameterMetricUnitEnum.Dia_150_mm,"0.0177"},
		{BDiameterMetricUnitEnum.Dia_160_mm,"0.0201"},
		{BDiameterMetricUnitEnum.Dia_180_mm,"0.0255"},
		{BDiameterMetricUnitEnum.Dia_200_mm,"0.0314"},		
		{BDiameterMetricUnitEnum.Dia_224_mm,"0.0394"},		
		{BDiameterMetricUnitEnum.Dia_250_mm,"0.0491"},		
		{BDiameterMetricUnitEnum.Dia_280_mm,"0.0616"},		
		{BDiameterMetricUnitEnum.Dia_300_mm,"0.0707"},
		{BDiameterMetricUnitEnum.Dia_315_mm,"0.0780"},
		{BDiameterMetricUnitEnum.Dia_355_mm,"0.0990"},
		{BDiameterMetricUnitEnum.Dia_400_mm,"0.1257"}			
	};	
			
	

	/**
	 * Both areas are rounded to 3 decimals before comparing. For example 0.0873 and 0.08731 both
	 * become 0.087. The first row that matches in table order wins.
	 */
	public static BEnum getDiameterForTheGivenArea(float area){
		for(int count = 0; count < diameterAreaMap.length; count++){
			// comparing the passed area and table values
			float actualArea = Float.parseFloat(diameterAreaMap[count][1].toString());
			if(adjustPrecision(actualArea, 3) == adjustPrecision(area, 3)){
				return ((BEnum)diameterAreaMap[count][0]);
			}		
	    }	
		// An area that matches no standard size maps to CustomArea.
		return BDiameterMetricUnitEnum.CustomArea; 
	}
	
	public static String getAreaForGivenDiameter( BEnum diameter){		
		for(int count = 0; count < diameterAreaMap.length; count++){
			// The match uses the end of the tag, so the first row whose tag ends with the given
			// tag is returned.
			if(((BEnum)diameterAreaMap[count][0]).getTag().endsWith(diameter.getTag())){
				return diameterAreaMap[count][1].toString();
			}
	    }			
		// "0" is returned as text for a diameter that is not in the table, such as a custom area.
		return "0"; 
	}

	
	/**
	 * Returns the value rounded to the required precision.
	 * 
	 * @param input
	 * @param precision
	 * @return
	 */
	private static final double adjustPrecision(final double input, int precision) {

		// A negative precision returns the input without rounding.
		if (precision < 0) {
			return input;
		}
		double multiplier = 1;

		// calculates the multiplier as 10^precision
		for (int index = 0; index < precision; index++) {
			multiplier = multiplier * 10;
		}

		// Math.round rounds half up. For example 0.5454 with precision 3 becomes 545.4, which
		// rounds to 545 and returns 0.545.
		double tempDouble = Math.round(input * multiplier);

		return tempDouble / multiplier;
	}
	
	/**
	 * This returns true/falg if file name is valid or not.
	 * @param fileName name of the file
	 * @return true/false true if no special character is found else false.
	 */
	public static  boolean isValidFileName(String fileName) {
		
		//define the characters which are not allowed in file name
		String invalidCharactersStr = "!@#$%^&*()-=+|;:\"<>?,./[]{} `~\'\\";			        		
		
		// A null name throws here. An empty name has no characters and so counts as valid.
		char[] fileNameCharArr  = fileName.toCharArray();
		
		for (int i = 0; i < fileNameCharArr.length; i++) {
			char temp =fileNameCharArr[i];
			
			// Any single listed character, including space, dot and hyphen, makes the name
			// invalid.
			if(invalidCharactersStr.indexOf(temp)>=0){
				return false;
			}						
		}
		
		return true;
	}
}
