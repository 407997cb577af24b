package com.honeywell.ascot.unitConversion;

import com.tridium.sys.Nre;

import javax.baja.log.Log;
import javax.baja.units.BUnit;
import javax.baja.units.BUnitConversion;
import javax.baja.units.UnitDatabase;

/**
 * Static helpers for moving values between a unit's native form and the display form chosen by a
 * BUnitConversion type, with optional rounding.
 */
public final class UnitsConverterUtility 
{
/*****************************************************************************************************************************
*************************************************CONSTANTS*******************************************************************
*****************************************************************************************************************************/	
	/**
     * Log object for logging messages
     */
    private static Log LOG = Log.getLog("asc.unit.conversion");
    /**
     * Key for volumetric flow quantity
     */
    public static final String VOLUMETRIC_FLOW = "volumetric flow";
    /**
     * Key-Value pair array for SI unit
     */
    public static final String[][] SI_UNIT_MAP = new String[][] 
    {
		{VOLUMETRIC_FLOW, "cubic meters per hour"}
	};    
/*****************************************************************************************************************************
*************************************************CONSTRUCTOR*****************************************************************
*****************************************************************************************************************************/        
    
    /**
     * Private Constructor
     */
    private UnitsConverterUtility(){
    	// Private constructor to avoid instntiation
    }
    
/*****************************************************************************************************************************
**************************************************IMPLEMENTATION***************************************************************
*****************************************************************************************************************************/
    
    /**
     * Method is used to convert the value of native unit to display unit and also adjust the precision of the converted value to actual value
     * @param strNativeUnit , nativeValue, precision, unitConversion
     * @return double
     */
    public static final double getDisplayValue( String strNativeUnit, double nativeValue, int precision, int unitConversion)
    {
    	// Null is rejected only after this trace, so a null unit name still logs before the
    	// NullPointerException.
    	LOG.trace("strNativeUnit: "+strNativeUnit);
        BUnit nativeUnit = null;
        BUnit displayUnit = null;
        if(null==strNativeUnit)
        {
        	throw new NullPointerException ("Native unit cannnot be null");
        }
        // The display unit is looked up from the native unit, so the conversion always runs native
        // to display.
        nativeUnit = BUnit.getUnit(strNativeUnit);
        displayUnit = UnitsConverterUtility.getDisplayUnit(nativeUnit,unitConversion);
        // Rounding happens only when precision is 0; any other precision returns the converted
        // value unrounded.
        return convertTo( nativeUnit, displayUnit, precision, nativeValue);
    	
    }
    
    /**
     * Method to adjust precision of the provided value/
     * @param nativeValue
     * @param precision
     * @return double
     */
    public static final double adjustPrecision(double nativeValue,int precision) {
        // A negative precision leaves the value unchanged.
        if(precision < 0)
        {
        	return nativeValue;
        }
    	// Builds 10^precision by repeated multiplication, e.g. precision 2 gives 100, so 3.14159
    	// becomes round(314.159)/100 = 3.14.
    	double pow = 1.0;
    	for(int i=0;i<precision;i++)
        	pow *= 10;
    	// Math.round rounds half up, so -2.5 at precision 0 gives -2.0, not -3.0.
    	return (double)Math.round(nativeValue*pow)/pow;
    }
    
    /**
     * Method to get the display unit of the supplied unit for the unit conversion type 
     * @param nativeUnit
     * @param unitConversion
     * @return BUnit
     */
    public static final BUnit getDisplayUnit( BUnit nativeUnit, int unitConversion)
    {
    	// The unit returned depends entirely on the conversion type passed in; Nre is not
    	// consulted here.
    	BUnit displayUnit;
	 
        //Get the display unit for provided conversion type/'-' if the unit is not supported for conversion 
        displayUnit = BUnitConversion.make(unitConversion).getDesiredUnit(nativeUnit);
        //return initial value unit to display unit
        return displayUnit;
    }
    
    /**
     * Method to get value of unitconversion type from Nre
     * @return
     */
    public static final int getUnitConversion()
    {
    	// A value of 0 on Nre is treated as unset.
    	int unitConversion = Nre.unitConversion;
    	// Assign 2 as default if no value is set for the nre unitconversion parameter
    	if(unitConversion == 0)
    	{
    		// With no Nre setting, every caller that relies on this method uses conversion type 2.
    		unitConversion = 2;
    	}
    	return unitConversion;
    }
    
    /**
     * Method to get the display unit of the supplied unit for the unit conversion type set on Nre
     * @param nativeUnit
     * @return BUnit
     */
    public static final BUnit getDisplayUnit( BUnit nativeUnit)
    {
	 	// Same lookup as the two-argument overload, but the conversion type comes from Nre with
	 	// its default of 2.
	 	int unitConversion = getUnitConversion();
	 	BUnit displayUnit;
	 	
	 	//Get the display unit for provided conversion type/'-' if the unit is not supported for conversion 
        displayUnit = BUnitConversion.make(unitConversion).getDesiredUnit(nativeUnit);
        //return initial value unit to display unit
        return displayUnit;
    }
   
    /**
     * Method is used to convert the value of display unit to native unit and also adjust the precision of the converted value to rounded value
     * @param strNativeUnit , displayValue, precision, unitConversion
     * @return double
     */
    public static final double getNativeValue( String strNativeUnit, double displayValue, int precision, int unitConversion)
    {
        BUnit nativeUnit = null;
        BUnit displayUnit = null;
        BUnit oldUnit = null;
        if(null==strNativeUnit)
        {
        	throw new NullPointerException ("Native unit cannnot be null");
        }
        nativeUnit = BUnit.getUnit(strNativeUnit);
    	// The display unit becomes the source here, so this reverses getDisplayValue: display to
    	// native.
    	oldUnit = BUnitConversion.make(unitConversion).getDesiredUnit(nativeUnit); //initialValue unit to display value
    	displayUnit = nativeUnit;
    	// As in convertTo, precision 0 rounds to a whole number and other precisions are ignored.
    	return convertTo(oldUnit, displayUnit, precision, displayValue);
    }
    
    /**
     * Method to convert the supplied value from the given desired unit back to the native unit
     * @param strNativeUnit, displayValue, precision, unitConversion, strDesiredUnit
     * @return double
     */
    public static final double getNativeValue( String strNativeUnit, double displayValue, int precision, int unitConversion, String strDesiredUnit)
    {
        BUnit nativeUnit = null;
        
        BUnit desiredUnit = null;
    	BUnit convertToUnit = null;
        if(null==strNativeUnit)
        {
        	throw new NullPointerException ("Native unit cannnot be null");
        }
        nativeUnit = BUnit.getUnit(strNativeUnit);
    	// The caller names the unit the value is currently in, instead of deriving it from a
    	// conversion type.
    	desiredUnit = BUnit.getUnit(strDesiredUnit);
    	convertToUnit = nativeUnit;
    	// Converts from the given desired unit back to the native unit.
    	return convertTo(desiredUnit,convertToUnit, precision, displayValue);
    }    
    
    /**
     * Method to get the display symbol for the supplied unit conversion type.
     * @param strNativeUnit
     * @return
     */
    public static final String getDisplaySymbol( String strNativeUnit, int unitConversion)
    {
    	if(null==strNativeUnit)
    	{
    		// A null unit name gives a null symbol here, whereas the value methods throw on null.
    		return null;
    	}
    	BUnit displayUnit = null;
    	displayUnit = UnitsConverterUtility.getDisplayUnit(BUnit.getUnit(strNativeUnit),unitConversion);
    	// Returns the symbol of the unit that getDisplayUnit picks for this conversion type.
    	return displayUnit.getSymbol();
    }
    /**
     * Method to get the name of the Unit / '-' if the unit is not supported by the VMs
     * @param String nativeUnit
     * @return String name of the external unit
     */
    public static final String getUnitName( String strNativeUnit, int unitConversion)
    {
    	if(null==strNativeUnit)
    	{
    		// Null input returns null, matching getDisplaySymbol.
    		return null;
    	}
    	BUnit nativeUnit = null;
        BUnit displayUnit = null;
        nativeUnit = BUnit.getUnit(strNativeUnit);
        displayUnit = UnitsConverterUtility.getDisplayUnit(nativeUnit,unitConversion);
    	return displayUnit.getUnitName();
    }
    
    
    /**
     * Method to convert the supplied value to the desired unit and adjust the precision
     * @param Rvalue, unitFrom, unitTo
     * @return double
     */
    public static final double convertTo( BUnit unitFrom, BUnit unitTo, int disPrecision, double Rvalue)
    {
    	// Either unit being null skips both conversion and rounding, and the input value comes
    	// back unchanged.
    	LOG.trace("unitFrom: "+unitFrom+" unitTo: "+unitTo);
    	double convertedVal = Rvalue;
        if(null!=unitFrom &&  null!=unitTo )
        {
        	// Units that can't be converted keep the original value, but rounding at precision 0
        	// still applies.
        	if(unitFrom.isConvertible(unitTo))
            {
	            convertedVal = unitFrom.convertTo(unitTo, Rvalue);
	            LOG.trace("convertedVal: "+convertedVal);
            }
	        if(disPrecision==0)
	       	{
	        	// Only precision 0 is honoured; other precisions pass through, so callers wanting
	        	// decimals use adjustPrecision.
	        	convertedVal = Math.round(convertedVal);
	       	}
	        LOG.trace("convertedVal(rounded off): "+convertedVal);
            return convertedVal;
        }
        else
        {
        	return Rvalue;
        }
    }
    
    /**
     * Method to retrieve the SI unit details provided quantity key
     * @param quantityKey
     * @return
     */
    public static final BUnit getSIUnit(String quantityKey)
    {
    	// Returns null when the quantity key has no row in SI_UNIT_MAP.
    	BUnit sIUnit = null;
    	for(int i = 0; i < SI_UNIT_MAP.length; i++)
    	{
    		// The key match ignores case; a null key never matches and gives null.
    		if(SI_UNIT_MAP[i][0].equalsIgnoreCase(quantityKey))
        	{
    			sIUnit = BUnit.getUnit(SI_UNIT_MAP[i][1]);
    			break;
        	}
    	}
		return sIUnit;
    }
    
    /**
     * Method to get the quantity name of the supplied unit
     * @param unitName
     * @return
     */
     public static final String getUnitCategoryName(String unitName)
     {
    	String quantityName = null;
		if(null==unitName)
		{
			return quantityName;			
		}
		try
		{
			// Any failure in the lookup is swallowed and reported as null.
			UnitDatabase uDB = new UnitDatabase();
			UnitDatabase.Quantity quantity = uDB.getQuantity(BUnit.getUnit(unitName));
			if(quantity!=null)
			{
				quantityName = quantity.getName();
			}
		}
		catch(Exception e)
		{
			quantityName = null;
		}
		 return quantityName;
     }
   /**
    * Method to get the value for the corresponding SI(international metric) value
    * @param BUnit unit
    * @param precision
    * @param value
    * @return
    */
     public static final double getSIUnitValue(BUnit unit,int precision,double value)
     {
    	 UnitDatabase uDB;
    	 UnitDatabase.Quantity quantity;
    	 uDB = new UnitDatabase();
    	 double convertedValue = value;
    	 // getQuantity's result is dereferenced without a null check, unlike getUnitCategoryName.
    	 quantity = uDB.getQuantity(unit);
    	 BUnit SIUnit = UnitsConverterUtility.getSIUnit(quantity.getName());
    	 if(SIUnit!=null)
    	 {
    		 // Quantities not listed in SI_UNIT_MAP keep the value as given.
    		 convertedValue = UnitsConverterUtility.convertTo(unit, SIUnit, precision, value); 
        }
    	 return convertedValue;
     }
}
