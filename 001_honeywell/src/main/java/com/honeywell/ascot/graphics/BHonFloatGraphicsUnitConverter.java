package com.honeywell.ascot.graphics;

import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.ui.UIUtilityClass;

import java.text.NumberFormat;

import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BDimension;
import javax.baja.units.BUnit;
import javax.baja.util.BConverter;

/**
 * This is the hon float graphics unit converter to convert the 
 * value to corresponding units.     
 */

public class BHonFloatGraphicsUnitConverter extends BConverter
  {
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHonFloatGraphicsUnitConverter.class);
  
  /**
   * Override convert(BObject object, BObject target, Context context).
   * @param object The object to transform.
	 * @param target The target object of the conversion or null.
	 * @param context The transform context or null.
   * @return A new converted object, that represents the receiver.
   */
  
  public BObject convert(BObject object, BObject target, Context context)
    {
    try
      {
      // A non-BHonFloat input throws ClassCastException here, which the catch turns into returning
      // the input unchanged.
      BHonFloat value = (BHonFloat) object;
      BFacets originalFacets = value.getFacets();
      BUnit currentUnits = (BUnit) originalFacets.get("units");
      BUnit displayUnits = BUnit.DEFAULT;
      BFacets facets = null;
      //check if currentUnits is not null  
      if (currentUnits != null)
        {
        int unitConversion = UnitsConverterUtility.getUnitConversion();
        displayUnits = UnitsConverterUtility.getDisplayUnit(currentUnits, unitConversion);
        // The DISPLAY_UNIT facet is merged onto the original facets so the chosen unit travels
        // with the value.
        facets = BFacets.make(originalFacets, BFacets.make("DISPLAY_UNIT", displayUnits));
        }
      else
        {
        // Set the DISPLAY_UNIT tag to the null unit
        BFacets nullFacets = BFacets.make("DISPLAY_UNIT", BUnit.NULL);
        // A value without units still gets a DISPLAY_UNIT facet, set to BUnit.NULL.
        facets = BFacets.make(originalFacets, nullFacets);
        }
      if (currentUnits != null)
        {
        float rawValue = value.getValue();
        // Only if the facets attached have unit and there is conversion for this type of unit possible,
        // we return the converted Values         
        if (!((currentUnits.getDimension() == BDimension.DEFAULT) || (currentUnits.getDimension() == BDimension.NULL)))
          {
          // Both this call and the formatter below cast the "precision" facet to BInteger, so a
          // missing or differently typed facet ends in the catch and returns the input object.
          rawValue =
            (float) UnitsConverterUtility.getDisplayValue(currentUnits.getUnitName(), rawValue, ((BInteger) facets.get(
              "precision")).getInt(), UnitsConverterUtility.getUnitConversion());
          }
        // This mutates the input object's facets, so the caller's BHonFloat keeps the merged
        // facets after conversion.
        value.setFacets(facets);  
        NumberFormat numberFormat = UIUtilityClass.getFormatter(((BInteger) facets.get("precision")).getInt());
        
        // If the displayunits symbol is "null" or equal to displayunit name
        // then we return the value without unit
        String formattedValue = numberFormat.format(rawValue);
        // The unit symbol is appended only when it is meaningful, giving for example "21.5 °C"
        // rather than "21.5 null".
        if (isDisplayUnitSymbolValid(displayUnits))
          {
          return BString.make( new StringBuffer().append(formattedValue).append(' ').append(displayUnits.getSymbol()).toString());
          }
        else
          {
          return BString.make(formattedValue);  
          }
        }
      else
        {
        // Without units the value is printed by String.valueOf, with no precision formatting.
        return BString.make(String.valueOf(value.getValue()));
        }
      }
    catch (Exception e)
      {
      return object;
      }
    }

  // It will check if the display unit is valid
  private final boolean isDisplayUnitSymbolValid(BUnit displayUnit)
    {
    String symbol = displayUnit.getSymbol();
    // A symbol of "null" or one equal to the unit name counts as no usable symbol, in any letter
    // case.
    if (symbol.equalsIgnoreCase("null") || symbol.equalsIgnoreCase(displayUnit.getUnitName()))
      {
      return false;   
      }
    return true;
    }  
}
