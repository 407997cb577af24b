package com.honeywell.ascot.network;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.network.write.IWrite;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.units.BUnit;

/**
 * The utility class has helper method to support logic for writing setpoint values.
 * 
 */

public class SessionToNetworkUtility
{
  /**
   * Allowed length range for input/output name strings; updateFacetsForInputOutputNames writes
   * these as the "min" and "max" facets.
   */
  private static int INPUT_OUTPUT_NAME_LEN_MIN = 1;
  private static int INPUT_OUTPUT_NAME_LEN_MAX = 18;

  /**
   * Sets display value of given setpoint value based on unit type and conversion type
   * 
   * @param facets     The facets of the data point
   * @param beanPoint  The point representing the data point
   * @param roundedVal The rounded value of the data point
   * @param conversionTypeSCOriginal      The conversion type value
   * @param rangeTable The range table for the module
   * @param beanref the entry for the module in range table
   */
  public static void setDisplayValAndUnit(BFacets facets, 
                                          BHonInteger beanPoint,
                                          BFloat roundedVal, 
                                          int conversionTypeSCOriginal, 
                                          String[][] rangeTable, 
                                          String beanref)
  {    
    BUnit fromUnit = (BUnit)facets.get("units");
    double originalVal = roundedVal.getFloat();
    // Precision defaults to 0 when the facets carry no "precision" entry.
    int precision = facets.geti("precision", 0);
    if (fromUnit != null)
      originalVal = UnitsConverterUtility.getDisplayValue(fromUnit.getUnitName(), roundedVal.getDouble(),
                                                          precision, conversionTypeSCOriginal);

    // The converted display value is truncated toward zero, not rounded, so 72.9 shows as 72.
    beanPoint.setValue((int)originalVal);
    BFacets newfacets = null;
    // DISPLAY_UNIT is always added; without a "units" facet it is set to BUnit.NULL so readers
    // never find it absent.
    if (fromUnit != null)
      newfacets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT",
                                                    UnitsConverterUtility.getDisplayUnit(fromUnit, conversionTypeSCOriginal)));
    else
      newfacets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", BUnit.NULL));
    // Range and precision overrides apply only when both a table and a beanref are given;
    // otherwise the device facets are kept plus DISPLAY_UNIT.
    if (rangeTable != null && beanref != null)
      beanPoint.setFacets(updateRangePrecFacets(newfacets, beanref, rangeTable));
    else
      beanPoint.setFacets(newfacets);
  }
  

  /**
   * Sets display value of given setpoint value based on unit type and conversion type
   * 
   * @param facets     The facets of the data point
   * @param beanPoint  The point representing the data point
   * @param roundedVal The rounded value of the data point
   * @param conversionTypeSCOriginal      The conversion type value
   * @param rangeTable The range table for the module
   * @param beanref the entry for the module in range table
   */
  public static void setDisplayValAndUnit(BFacets facets, 
                                          BHonFloat beanPoint,
                                          BFloat roundedVal, 
                                          int conversionTypeSCOriginal, 
                                          String[][] rangeTable, 
                                          String beanref)
  {    
    // Like the integer overload, this one always sets the value; range and precision facets are
    // applied only when rangeTable and beanref are given.
    BUnit fromUnit = (BUnit)facets.get("units");
    BFacets newfacets;
    if (fromUnit != null)
      newfacets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT",
                                                    UnitsConverterUtility.getDisplayUnit(fromUnit, conversionTypeSCOriginal)));
    else
      newfacets = BFacets.make(facets, BFacets.make("DISPLAY_UNIT", BUnit.NULL));

    // Update the facets in bean point, so that nativeval calc can be done.
    // Also applyEnforceMinMax() will be called only while writing
    // values to bean point. In that method, the new range & precision facets
    // will be used for rounding / min-max.
    if (rangeTable != null && beanref != null)
    {    
      // Range facets are merged before the value is converted so that the table's precision, not
      // the device's, drives the display rounding.
      BFacets updatedFacets = updateRangePrecFacets(newfacets, beanref, rangeTable);

      double originalVal = roundedVal.getDouble();
      int precision = updatedFacets.geti("precision", 0);
      if (fromUnit != null)
        originalVal = UnitsConverterUtility.getDisplayValue(fromUnit.getUnitName(), originalVal,
                                                            precision, conversionTypeSCOriginal);
      // The display value is narrowed to float, so digits beyond float precision are lost.
      beanPoint.setValue((float)originalVal);
      beanPoint.setFacets(updatedFacets);
    }
    else
    {
      double originalVal = roundedVal.getDouble();
      if (fromUnit != null)
        originalVal = UnitsConverterUtility.getDisplayValue(fromUnit.getUnitName(), originalVal,
                                                            newfacets.geti("precision", 0), conversionTypeSCOriginal);
      beanPoint.setValue((float)originalVal);
      beanPoint.setFacets(newfacets);
    }
  }

  /**
   * This is a helper method to retrieve the native value of the given display value
   * 
   * @param facets     The facets of the data point
   * @param displayVal The current display value of the unit. in 
   *                   the session.
   * @param conversionTypeSCOriginal      The conversion type application
   * @return The native value of the unit.
   */
  public static double getNativeVal(BFacets facets, double displayVal, int conversionTypeSCOriginal)
  {
    // Without a "units" facet the display value is returned unchanged, as no conversion is
    // possible.
    BUnit fromUnit = (BUnit)facets.get("units");

    int precision = facets.geti("precision", 0);

    if (fromUnit != null)
    {
      return UnitsConverterUtility.getNativeValue(fromUnit.getUnitName(),displayVal, precision, 
                                                  conversionTypeSCOriginal);
    }
    else
      return displayVal;
  }
  
    /**
   * This is a helper method, which updates the facets of input/Output name point according to min and max value 
   * 
   * @param point     The point for which facets are to be updated
   */
  public static void updateFacetsForInputOutputNames(BHonString point)
  {
    if(point!= null)
    {
      BFacets oldFacets = point.getFacets();
      // Each BFacets.make returns a new facets object; the point keeps its old facets until
      // setFacets is called.
      BFacets newFacets = BFacets.make(oldFacets, BFacets.make("min", BFloat.make((float)INPUT_OUTPUT_NAME_LEN_MIN)));
      newFacets = BFacets.make(newFacets, BFacets.make("max", BFloat.make((float)INPUT_OUTPUT_NAME_LEN_MAX)));
      point.setFacets(newFacets);
    }    
  }
  
  /**
   * This is a helper method to retrieve adjust given double value at passed precision
   * 
   * @param originalValue The value whose precision is to be adjusted
   * @param precision     The precision to be adjusted
   * @return The rounded value.
   */
  public static double adjustPrecision(double originalValue, int precision)
  {
    // A negative precision leaves the value unrounded rather than scaling by a fraction.
    if (precision < 0)
      return originalValue;

    // factor is 10^precision; for 3.14159 at precision 2, round(314.159) is 314, and 314 / 100
    // gives 3.14.
    double factor = 1.0;
    for (int idx = 0; idx < precision; idx++)
      factor *= 10.0;

    // simple and quick way of rounding to scale decimal places
    return (Math.round(originalValue*factor))/factor;
  }

  /**
   * This is a helper method to retrieve the range and precision assigned in the
   * range.txt
   * 
   * @param facets     The facets of the data point
   * @param beanref    The associated beanref for point
   * @param rangeTable The range table loaded from range.txt
   * @return The updated facets with the range and precision corresponding to
   *         the beanref.
   */
  public static BFacets updateRangePrecFacets(BFacets facets, String beanref, String[][] rangeTable)
  {
    // If no row matches, these defaults are never used and the facets come back unchanged.
    double maxValue = 0.0;
    double minValue = 0.0;
    String unitName = null;
    BInteger precision = null;
    // Range table entries use '.' where the beanref has '_'
    if (beanref.indexOf('_') >= 0)
      beanref = beanref.replace('_','.');
    for (int index = 0; index < rangeTable.length; index++)
    {
      // Each row is read as name, min, max, unit name, precision; column 0 is compared ignoring
      // case against the beanref with '_' replaced by '.'.
      if (rangeTable[index][0].equalsIgnoreCase(beanref))
      {
        try
        {
          // A parse failure in any column is caught below, and the loop goes on to later rows with
          // the same name.
          minValue = Double.parseDouble(rangeTable[index][1]);
          maxValue = Double.parseDouble(rangeTable[index][2]);
          precision = BInteger.make(Integer.parseInt(rangeTable[index][4]));
          unitName = rangeTable[index][3];
          // An empty unit column means min and max are already in the point's own units and are
          // stored as given.
          if(unitName.length() > 0)
          {
            BUnit rangeTableUnit = BUnit.getUnit(unitName);
            BUnit currentUnit = (BUnit)facets.get("units");
            // Table limits are converted from the table's unit into the point's "units" facet so
            // the range matches the native value.
            minValue = rangeTableUnit.convertTo(currentUnit, minValue);
            maxValue = rangeTableUnit.convertTo(currentUnit, maxValue);
          }
          // Min and max are narrowed to float in the facets.
          facets = BFacets.make(facets, BFacets.make("min", BFloat.make((float)minValue)));
          facets = BFacets.make(facets, BFacets.make("max", BFloat.make((float)maxValue)));          
          facets = BFacets.make(facets, BFacets.make("precision", precision));
          // Only the first row that parses is applied.
          break;
        }
        catch (Exception e)
        {
         e.printStackTrace();
        }
      }
    }
    return facets;
  }
  
  /**
   * Each beanref's text after its last '.' must name a BHonFloat property of the point; the cast
   * fails otherwise. A beanref with no '.' uses the whole string.
   */
  public static void writeSetpoints(int displayConversion, 
                                    BAscotBean point,
                                    IWrite write, 
                                    INetworkInterfaceInfo info, 
                                    BDevice device,
                                    String[] beanRef)
  {
    for (int index = 0; index < beanRef.length; index++)
    {
      INetworkParam param = info.getNetworkParamsForBeanRef(beanRef[index]);
      String attribName = beanRef[index].substring(beanRef[index].lastIndexOf('.') + 1);
      setNativeValue(write, device, param, (BHonFloat)point.get(attribName), displayConversion);
    }
  }
  
  /**
   * Same rule as writeSetpoints, but each named property must be a BHonInteger.
   */
  public static void writeIntegerFields(int displayConversion, 
                                        BAscotBean point, 
                                        IWrite write, 
                                        INetworkInterfaceInfo info, 
                                        BDevice device, 
                                        String[] beanRef)
  {
    for (int index = 0; index < beanRef.length; index++)
    {
      INetworkParam param = info.getNetworkParamsForBeanRef(beanRef[index]);
      String attribName = beanRef[index].substring(beanRef[index].lastIndexOf('.') + 1);
      setIntegerNativeValue(write, device, param, (BHonInteger) point.get(attribName), displayConversion);
    }
  }
  
  /**
   * This is a helper method to convert the display value to native value with
   * respect to the conversion preference set by user.
   * 
   * @param param     The data point which has to be set by calculating the
   *                  native value of the given point.
   * @param point    The data point which to be written to Device.
   * @param displayConversion The conversion preference set by user.
   */
  public static void setNativeValue(IWrite  write,
                                    BDevice device, 
                                    INetworkParam param, 
                                    BHonFloat point,
                                    int displayConversion)
  {
    UtilityClass.LOG.trace("Display value: " + point.getValue());
    // The display value is converted back to the device's native units before writing.
    double val = getNativeVal(point.getFacets(), point.getValue(), displayConversion);
    BUnit nativeUnit = (BUnit)point.getFacets().get("units");
    UtilityClass.LOG.trace("Network Param:" + param + ": " + val + ' ' + nativeUnit);
    write.writeNetworkParam(device, param,BFloat.make((float)val));
  }
  
   /**
   * This is a helper method to convert the display value to native value with
   * respect to the conversion preference set by user.
   * 
   * @param param     The data point which has to be set by calculating the
   *                  native value of the given point.
   * @param point    The data point which to be written to Device.
   * @param displayConversion The conversion preference set by user.
   */
  public static void setIntegerNativeValue(IWrite  write,
                                    BDevice device, 
                                    INetworkParam param, 
                                    BHonInteger point,
                                    int displayConversion)
  {
    UtilityClass.LOG.trace("Display value: " + point.getValue());
    double val = getNativeVal(point.getFacets(), point.getValue(), displayConversion);
    BUnit nativeUnit = (BUnit)point.getFacets().get("units");
    UtilityClass.LOG.trace("Network Param:" + param + ": " + val + ' ' + nativeUnit);
    // Integer points are also written as BFloat, since the conversion result is a double.
    write.writeNetworkParam(device, param,BFloat.make((float)val));
  }
  
  /**
   * This method is used to read values and corresponding facets of float text fields from device and updates gui accordingly
   * @param displayConversion holds the conversion type
   * @param point holds the corresponding session data
   * @param fieldsBeanRef holds the string array of all Beanrefs whose param value and facets are to be retrieved.
   */
  public static void readFloatTextFields(int displayConversion,
                                         BAscotBean point,
                                         IRead  read,
                                         INetworkInterfaceInfo info,
                                         BDevice device,
                                         String[] fieldsBeanRef,
                                         String[][] rangeTable)
  {
    // Each beanref's text after its last '.' must name a BHonFloat property of the point; it is
    // refreshed in place.
    for (int i=0; i< fieldsBeanRef.length; i++)
    {
      INetworkParam param = info.getNetworkParamsForBeanRef(fieldsBeanRef[i]);            
      String attribName = fieldsBeanRef[i].substring(fieldsBeanRef[i].lastIndexOf('.') + 1);
      BHonFloat attribValue = (BHonFloat)point.get(attribName);
      setFacetAndFloatValue(read, device, param, attribValue,displayConversion, fieldsBeanRef[i],rangeTable);
      UtilityClass.LOG.trace(attribName + ": " + attribValue.getValue()); 
    }  

  }
    
   /**
   * This method is used to read values and corresponding facets of integer text fields from device and updates gui accordingly
   * @param displayConversion holds the conversion type
   * @param point holds the corresponding session data
   * @param fieldsBeanRef holds the string array of all Beanrefs whose param value and facets are to be retrieved.
   */
  public static void readIntegerTextFields(int displayConversion,
                                         BAscotBean point,
                                         IRead  read,
                                         INetworkInterfaceInfo info,
                                         BDevice device,
                                         String[] fieldsBeanRef,
                                         String[][] rangeTable)
  {
    for (int i=0; i< fieldsBeanRef.length; i++)
    {
      INetworkParam param = info.getNetworkParamsForBeanRef(fieldsBeanRef[i]);            
      String attribName = fieldsBeanRef[i].substring(fieldsBeanRef[i].lastIndexOf('.') + 1);
      BHonInteger attribValue = (BHonInteger)point.get(attribName);
      setFacetAndIntegerValue(read, device, param, attribValue, 
                              displayConversion, fieldsBeanRef[i],rangeTable);
      UtilityClass.LOG.trace(attribName + ": " + attribValue.getValue()); 
    }  
  }
  
  public static void setFacetAndFloatValue(IRead read,BDevice device,INetworkParam param, BHonFloat honVal,int displayConversion, String beanRef, String[][] rangeTable)
  {
    // Facets are read before the value so setDisplayValAndUnit can use the device's units and
    // precision.
    BFacets facets = read.readFacetsForNetworkParam(device, param);
    // The read value must be a BFloat; another type fails this cast.
    BFloat origVal = (BFloat)read.readNetworkParam(device,param);
    setDisplayValAndUnit(facets, honVal, origVal, displayConversion,rangeTable,beanRef);
    UtilityClass.LOG.trace("Network param: " + param + " Value: " + origVal + " Display Value: " + honVal.getValue() + " Unit conversion: " + displayConversion + " Facets: " + honVal.getFacets());    
  }
  
  public static void setFacetAndIntegerValue(IRead read,BDevice device,INetworkParam param, BHonInteger honVal,int displayConversion, String beanRef, String[][] rangeTable)
  {
    BFacets facets = read.readFacetsForNetworkParam(device, param);
    // Integer fields are also read as BFloat and truncated to int in setDisplayValAndUnit.
    BFloat origVal = (BFloat)read.readNetworkParam(device,param);
    setDisplayValAndUnit(facets, honVal, origVal, displayConversion,rangeTable,beanRef);
    UtilityClass.LOG.trace("Network param: " + param + " Value: " + origVal + " Display Value: " + honVal.getValue() + " Unit conversion: " + displayConversion + " Facets: " + honVal.getFacets());    
  }
}
