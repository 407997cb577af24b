/*
 * Fills the setpoint beans of two accessory loops, "loop1" and "loop2", on a device session bean,
 * using values read from the device through the read interface that the factory returns. For each
 * setpoint it looks up the network parameter by its bean reference, reads the raw float and that
 * parameter's facets, and passes them with the range/precision table to
 * SessionToNetworkUtility.setDisplayValAndUnit. updateDisplayAndNativeUnits then writes onto the
 * bean the native unit of the loop's main or reset sensor, a display unit derived from the
 * temperature display setting, and fixed MIN/MAX bounds. Last, the value is converted from the
 * native unit to the display unit when both units are usable. Before that conversion, reset
 * amounts are switched to temperature-difference units.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopSetPointBean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.units.BDimension;
import javax.baja.units.BUnit;

/**
 * Implements INetworkToSession for the accessory loop setpoints. All the work happens in
 * populateSession, and the only instance state is the range/precision table that each call
 * refreshes.
 */
public class AccessoryLoopSetpointToSession implements INetworkToSession
{

  /**
   * Range and precision table of the device model. It is replaced at the start of every
   * populateSession call and passed unchanged to every setDisplayValAndUnit call, so between calls
   * an instance holds the table of the last device it populated.
   */
  private String[][] rangePrecInfo;

  /**
   * Reads seven setpoints per loop for both loops and writes them into the bean in place; nothing
   * is returned. The bean must be an IDeviceBean that exposes accessory loops "loop1" and "loop2".
   * There is no local error handling, so the first read, cast or lookup that fails throws out of
   * the method. Setpoints handled before that point stay updated and the rest stay untouched.
   * tempDisplayInputDegree is forwarded to every display-unit choice and to every
   * setDisplayValAndUnit call.
   */
  public void populateSession(final IAscotBean bean, final BDeviceInfo networkInterfaceDeviceInfo, final int tempDisplayInputDegree)
      throws Exception
  {
    // The read interface comes from the read/write factory that matches this device info. Every
    // device value and every facet read in this method goes through it.
    final IRead readNetworkParam = ReadWriteFactoryManager.getInstance().getReadWriteFactory(networkInterfaceDeviceInfo)
        .getNetworkInterfaceReadOffline();

    // start :- read the device from device ORD
    final INetworkInterfaceInfo accessoryModel = ModelFactoryManager.getInstance().getModelFactory(networkInterfaceDeviceInfo)
        .getNetworkInterfaceInfo();
    // Resolves the device ORD to the device component that each readNetworkParam and
    // readFacetsForNetworkParam call below reads from. A target that is not a BDevice fails this
    // cast with a ClassCastException.
    BDevice bDevice = (BDevice) networkInterfaceDeviceInfo.getDeviceORD().resolve().get();

    // end

    // start :- get the range and precision information for the device model
    rangePrecInfo = ModelFactoryManager.getInstance().getModelFactory(networkInterfaceDeviceInfo).getRangePrecisionInfo()
        .getRangePrecisionMap();
    // end

    ModelFactoryManager.getInstance().getModelFactory(networkInterfaceDeviceInfo).getMainAppEnumUnitInfo()
        .getMainAppEnumUnitMap();

    // Holds the native unit name of a reset-amount setpoint while the code decides whether to
    // switch it to a difference unit. Each reset-amount block sets it back to null first.
    String unitCategory = null;

    // The session bean must implement IDeviceBean or this cast throws. The setpoint bean fetched
    // next is filled in place, so nothing has to be stored back into the loop.
    BAccessoryLoopBean accessoryLoop = (BAccessoryLoopBean) ((IDeviceBean) bean).getAccessoryLoop("loop1");
    BAccessoryLoopSetPointBean bAccessoryLoopSetpointBean = accessoryLoop.getSetPoints();
    // in loop 1
    // start: occupied set point
    INetworkParam oDeviceValueINetworkParam = accessoryModel
        .getNetworkParamsForBeanRef("accessoryLoop.loop1.setPoints.occupied");

    // Raw device value for loop1's occupied setpoint. The cast assumes the parameter reads back as
    // a BFloat.
    BFloat receivedoDeviceValueBFloat = (BFloat) readNetworkParam.readNetworkParam(bDevice, oDeviceValueINetworkParam);
    BHonFloat oDisplayValueBFloat = bAccessoryLoopSetpointBean.getOccupied();
    // Receives the device facets of the same parameter, the session float to fill, the raw value,
    // the degree setting and the range table. The last argument is the same bean reference string
    // used in the lookup above, and every block in this method keeps the two strings in step, so
    // editing a block means changing both.
    SessionToNetworkUtility.setDisplayValAndUnit(readNetworkParam.readFacetsForNetworkParam(bDevice, oDeviceValueINetworkParam),
        oDisplayValueBFloat, receivedoDeviceValueBFloat, tempDisplayInputDegree, rangePrecInfo,
        "accessoryLoop.loop1.setPoints.occupied");

   
      // Runs after setDisplayValAndUnit and merges into the float's current facets. The main
      // sensor's native unit therefore replaces any UNITS or DISPLAY_UNIT already present, while
      // other facets are kept. If the sensor has no native unit, UNITS becomes BUnit.DEFAULT, the
      // check below rejects it, and the value stays as setDisplayValAndUnit left it.
      updateDisplayAndNativeUnits(
          accessoryLoop.getInputs().getMainSensor()
              .getNativeUnit("inputSource", networkInterfaceDeviceInfo), oDisplayValueBFloat,
          tempDisplayInputDegree, oDisplayValueBFloat.getFacets());

      // Both units are read back from the facets just written, so the conversion uses the
      // sensor-derived pair and not the facets read from the device.
      final BUnit oDDeviceBUnit = (BUnit) oDisplayValueBFloat.getFacets().get(BFacets.UNITS);
      final BUnit oDDisplayBUnit = (BUnit) oDisplayValueBFloat.getFacets().get("DISPLAY_UNIT");

      // Converts only when the native unit is a real unit with a real dimension and a display unit
      // exists; the second null test on the native unit adds nothing. For example, a sensor
      // without a native unit yields BUnit.DEFAULT, which fails the second test, so no conversion
      // runs.
      if ((oDDeviceBUnit != null) && (oDDeviceBUnit != BUnit.DEFAULT) && (oDDeviceBUnit != BUnit.NULL)
          && (oDDeviceBUnit.getDimension() != BDimension.DEFAULT) && (oDDeviceBUnit.getDimension() != BDimension.NULL)
          && (oDDeviceBUnit != null) && (oDDisplayBUnit != null))
      {

        // Converts the value already in the bean, as left by setDisplayValAndUnit, from native to
        // display unit. The third argument is 0 in every convertTo call in this method.
        final double converVal = UnitsConverterUtility.convertTo(oDDeviceBUnit, oDDisplayBUnit, 0,
            (oDisplayValueBFloat.getValue()));

        // The double result is narrowed to float for BHonFloat, so any precision beyond float
        // range is dropped at this step.
        oDisplayValueBFloat.setValue((float) converVal);
      }
   
    // end: occupied set point

    // start: standby set point
    oDeviceValueINetworkParam = accessoryModel.getNetworkParamsForBeanRef("accessoryLoop.loop1.setPoints.standBy");

    // Standby goes through the same read, fill, restamp and convert steps as occupied. It reuses
    // the occupied block's locals, which are overwritten for each setpoint.
    receivedoDeviceValueBFloat = (BFloat) readNetworkParam.readNetworkParam(bDevice, oDeviceValueINetworkParam);
    oDisplayValueBFloat = bAccessoryLoopSetpointBean.getStandBy();
    // start: tempUnit, displayTempUnit
    SessionToNetworkUtility.setDisplayValAndUnit(
        readNetworkParam.readFacetsForNetworkParam(bDevice, oDeviceValueINetworkParam),
        oDisplayValueBFloat, receivedoDeviceValueBFloat, tempDisplayInputDegree, rangePrecInfo,
        "accessoryLoop.loop1.setPoints.standBy");

    
      // Standby also takes its unit from the main sensor's input source, the same as occupied.
      updateDisplayAndNativeUnits(
          accessoryLoop.getInputs().getMainSensor()
              .getNativeUnit("inputSource", networkInterfaceDeviceInfo), oDisplayValueBFloat,
          tempDisplayInputDegree, oDisplayValueBFloat.getFacets());

      final BUnit stBUnit = (BUnit) oDisplayValueBFloat.getFacets().get(BFacets.UNITS);
      final BUnit stDisplayBUnit = (BUnit) oDisplayValueBFloat.getFacets().get("DISPLAY_UNIT");

      // If this check fails, the standby value keeps whatever unit and scale setDisplayValAndUnit
      // gave it.
      if ((stBUnit != null) && (stBUnit != BUnit.DEFAULT) && (stBUnit != BUnit.NULL)
          && (stBUnit.getDimension() != BDimension.DEFAULT) && (stBUnit.getDimension() != BDimension.NULL) && (stBUnit != null)
          && (stDisplayBUnit != null))
      {
        final double converVal = UnitsConverterUtility.convertTo(stBUnit, stDisplayBUnit, 0, (oDisplayValueBFloat.getValue()));
        oDisplayValueBFloat.setValue((float) converVal);
      } 
      // end tempUnit and displayTempUnit
    
    // end: standby set point

    // start: unoccupied set point
    oDeviceValueINetworkParam = accessoryModel.getNetworkParamsForBeanRef("accessoryLoop.loop1.setPoints.unOccupied");

    // Unoccupied setpoint of loop1, handled the same way as occupied and standby.
    receivedoDeviceValueBFloat = (BFloat) readNetworkParam.readNetworkParam(bDevice, oDeviceValueINetworkParam);
    oDisplayValueBFloat = bAccessoryLoopSetpointBean.getUnOccupied();

    SessionToNetworkUtility.setDisplayValAndUnit(
        readNetworkParam.readFacetsForNetworkParam(bDevice, oDeviceValueINetworkParam),
        oDisplayValueBFloat, receivedoDeviceValueBFloat, tempDisplayInputDegree, rangePrecInfo,
        "accessoryLoop.loop1.setPoints.unOccupied");

    
      // Unoccupied takes the main sensor's native unit as well, so all three occupancy setpoints
      // of a loop share one unit pair.
      updateDisplayAndNativeUnits(
          accessoryLoop.getInputs().getMainSensor()
              .getNativeUnit("inputSource", networkInterfaceDeviceInfo), oDisplayValueBFloat,
          tempDisplayInputDegree, oDisplayValueBFloat.getFacets());
    	
    	
    	final BUnit usBUnit = (BUnit) oDisplayValueBFloat.getFacets().get(BFacets.UNITS);
        final BUnit usDisplayBUnit = (BUnit) oDisplayValueBFloat.getFacets().get("DISPLAY_UNIT");

        // Same validity check as the other setpoints; with a sensor that has no native unit, the
        // value is left unconverted.
        if ((usBUnit != null) && (usBUnit != BUnit.DEFAULT) && (usBUnit != BUnit.NULL)
            && (usBUnit.getDimension() != BDimension.DEFAULT) && (usBUnit.getDimension() != BDimension.NULL) && (usBUnit != null)
            && (usDisplayBUnit != null))
        {
          final double converVal = UnitsConverterUtility.convertTo(usBUnit, usDisplayBUnit, 0, (oDisplayValueBFloat.getValue()));
          oDisplayValueBFloat.setValue((float) converVal);
        }
    
    // end: unoccupied set point

    // start: max reset amount
    INetworkParam propertyToConvertINetworkParam = accessoryModel
        .getNetworkParamsForBeanRef("accessoryLoop.loop1.setPoints.maxResetAmount");

    // Max reset amount begins the reset values. They use the propertyToConvert and
    // dispalyValBFloat locals, which the remaining reset blocks of both loops also share.
    BFloat receivedBFloat = (BFloat) readNetworkParam.readNetworkParam(bDevice, propertyToConvertINetworkParam);
    BHonFloat dispalyValBFloat = bAccessoryLoopSetpointBean.getMaxResetAmount();

    SessionToNetworkUtility.setDisplayValAndUnit(
        readNetworkParam.readFacetsForNetworkParam(bDevice, propertyToConvertINetworkParam), dispalyValBFloat,
        receivedBFloat, tempDisplayInputDegree, rangePrecInfo, "accessoryLoop.loop1.setPoints.maxResetAmount");

    
      // Reset amounts take the main sensor's unit, the same as the setpoints, and are then
      // switched to a difference unit below.
      updateDisplayAndNativeUnits(
          accessoryLoop.getInputs().getMainSensor()
              .getNativeUnit("inputSource", networkInterfaceDeviceInfo), dispalyValBFloat, tempDisplayInputDegree,
          dispalyValBFloat.getFacets());

      // Clears the value left by an earlier block; unitCategory is read only inside the branch
      // below.
      unitCategory = null;
      // These locals are not final because the branches below may replace them with the difference
      // units.
      BUnit bMaxUnitBUnit = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
      BUnit bMaxDispUnitBUnit = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
      // Only the three absolute temperature unit names, compared ignoring case, trigger a switch.
      // Any other unit name leaves the facets and these locals unchanged.
      if (bMaxUnitBUnit != null)
      {
        unitCategory = bMaxUnitBUnit.getUnitName();

        // reset amounts are temperature differences, so use the matching "degrees" unit
        if (unitCategory.equalsIgnoreCase("fahrenheit"))
        {
          // Merges the difference unit into UNITS and recomputes DISPLAY_UNIT from it with the
          // same degree setting; MIN, MAX and other facets are kept. As an example, a span of 9
          // fahrenheit degrees equals a span of 5 celsius degrees, while a reading of 9 °F is
          // about -12.8 °C. The unit chosen here therefore decides whether the conversion below
          // treats the value as a span or as a reading.
          dispalyValBFloat.setFacets(BFacets.make(
              BFacets.make(dispalyValBFloat.getFacets(), BFacets.make(BFacets.UNITS, BUnit.getUnit("fahrenheit degrees"))),
              BFacets.make("DISPLAY_UNIT", UnitsConverterUtility.getDisplayUnit(BUnit.getUnit("fahrenheit degrees"), tempDisplayInputDegree))));

          // Re-reads both locals so the check and conversion below use the new difference units.
          // Without this step they would still hold the absolute unit read before the switch.
          bMaxUnitBUnit = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
          bMaxDispUnitBUnit = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
        }
        else if (unitCategory.equalsIgnoreCase("celsius"))
        {
          // Same switch for a celsius native unit, replacing it with celsius degrees.
          dispalyValBFloat.setFacets(BFacets.make(
              BFacets.make(dispalyValBFloat.getFacets(), BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius degrees"))),
              BFacets.make("DISPLAY_UNIT", UnitsConverterUtility.getDisplayUnit(BUnit.getUnit("celsius degrees"), tempDisplayInputDegree))));

          bMaxUnitBUnit = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
          bMaxDispUnitBUnit = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
        }
        else if (unitCategory.equalsIgnoreCase("kelvin"))
        {
          // Same switch for a kelvin native unit, replacing it with kelvin degrees.
          dispalyValBFloat.setFacets(BFacets.make(
              BFacets.make(dispalyValBFloat.getFacets(), BFacets.make(BFacets.UNITS, BUnit.getUnit("kelvin degrees"))),
              BFacets.make("DISPLAY_UNIT", UnitsConverterUtility.getDisplayUnit(BUnit.getUnit("kelvin degrees"), tempDisplayInputDegree))));

          bMaxUnitBUnit = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
          bMaxDispUnitBUnit = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
        }
      }

      // Runs whether or not a switch happened. A reset amount whose unit is not a temperature is
      // still converted between its own native and display units when both are valid.
      if ((bMaxUnitBUnit != null) && (bMaxUnitBUnit != BUnit.DEFAULT) && (bMaxUnitBUnit != BUnit.NULL)
          && (bMaxUnitBUnit.getDimension() != BDimension.DEFAULT) && (bMaxUnitBUnit.getDimension() != BDimension.NULL)
          && (bMaxUnitBUnit != null) && (bMaxDispUnitBUnit != null))
      {
        double bMaxVal = UnitsConverterUtility.convertTo(bMaxUnitBUnit, bMaxDispUnitBUnit, 0, (dispalyValBFloat.getValue()));
        dispalyValBFloat.setValue((float) bMaxVal);
      }
   
    // end: max reset amount

    // start: max reset sensor value
    propertyToConvertINetworkParam = accessoryModel
        .getNetworkParamsForBeanRef("accessoryLoop.loop1.setPoints.maxResetSensorValue");

    // Max reset sensor value. This value and the min reset sensor value take their unit from the
    // reset sensor input, not from the main sensor.
    receivedBFloat = (BFloat) readNetworkParam.readNetworkParam(bDevice, propertyToConvertINetworkParam);
    dispalyValBFloat = bAccessoryLoopSetpointBean.getMaxResetSensorValue();

    SessionToNetworkUtility.setDisplayValAndUnit(
        readNetworkParam.readFacetsForNetworkParam(bDevice, propertyToConvertINetworkParam), dispalyValBFloat,
        receivedBFloat, tempDisplayInputDegree, rangePrecInfo,
        "accessoryLoop.loop1.setPoints.maxResetSensorValue");

    
      // Uses getResetSensor() instead of getMainSensor(). No difference-unit switch follows, so
      // the value is converted with the reset sensor's own unit pair.
      updateDisplayAndNativeUnits(
          accessoryLoop.getInputs().getResetSensor()
              .getNativeUnit("inputSource", networkInterfaceDeviceInfo), dispalyValBFloat, tempDisplayInputDegree,
          dispalyValBFloat.getFacets());

    	 final BUnit bMaxUnit = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
         final BUnit bMaxDispUnit = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");

         // If the reset sensor has no native unit, this check fails and the value keeps the unit
         // setDisplayValAndUnit gave it.
         if ((bMaxUnit != null) && (bMaxUnit != BUnit.DEFAULT) && (bMaxUnit != BUnit.NULL)
             && (bMaxUnit.getDimension() != BDimension.DEFAULT) && (bMaxUnit.getDimension() != BDimension.NULL) && (bMaxUnit != null)
             && (bMaxDispUnit != null))
         {
           double bMaxVal = UnitsConverterUtility.convertTo(bMaxUnit, bMaxDispUnit, 0, (dispalyValBFloat.getValue()));
           dispalyValBFloat.setValue((float) bMaxVal);
         }
      
    // end: max reset sensor value

    // start: min reset sensor value
    propertyToConvertINetworkParam = accessoryModel
        .getNetworkParamsForBeanRef("accessoryLoop.loop1.setPoints.minResetSensorValue");

    // Min reset sensor value of loop1, handled exactly like the max reset sensor value.
    receivedBFloat = (BFloat) readNetworkParam.readNetworkParam(bDevice, propertyToConvertINetworkParam);
    dispalyValBFloat = bAccessoryLoopSetpointBean.getMinResetSensorValue();

    SessionToNetworkUtility.setDisplayValAndUnit(
        readNetworkParam.readFacetsForNetworkParam(bDevice, propertyToConvertINetworkParam), dispalyValBFloat,
        receivedBFloat, tempDisplayInputDegree, rangePrecInfo,
        "accessoryLoop.loop1.setPoints.minResetSensorValue");

    
      // Reset sensor unit again, so the min and max reset sensor values of a loop always share one
      // unit pair.
      updateDisplayAndNativeUnits(
          accessoryLoop.getInputs().getResetSensor()
              .getNativeUnit("inputSource", networkInterfaceDeviceInfo), dispalyValBFloat, tempDisplayInputDegree,
          dispalyValBFloat.getFacets());
     final BUnit minUnit = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
     final BUnit minDispUnit = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");     
        
        if ((minUnit != null) && (minUnit != BUnit.DEFAULT) && (minUnit != BUnit.NULL)
            && (minUnit.getDimension() != BDimension.DEFAULT) && (minUnit.getDimension() != BDimension.NULL) && (minUnit != null)
            && (minDispUnit != null))
        {
          double minVal = UnitsConverterUtility.convertTo(minUnit, minDispUnit, 0, (dispalyValBFloat.getValue()));
          dispalyValBFloat.setValue((float) minVal);
        }
      
    
    // end: min reset sensor value

    // start: min reset amount
    propertyToConvertINetworkParam = accessoryModel
        .getNetworkParamsForBeanRef("accessoryLoop.loop1.setPoints.minResetAmount");

    // Min reset amount of loop1, handled like the max reset amount, including the switch to
    // difference units.
    receivedBFloat = (BFloat) readNetworkParam.readNetworkParam(bDevice, propertyToConvertINetworkParam);
    dispalyValBFloat = bAccessoryLoopSetpointBean.getMinResetAmount();

    SessionToNetworkUtility.setDisplayValAndUnit(
        readNetworkParam.readFacetsForNetworkParam(bDevice, propertyToConvertINetworkParam), dispalyValBFloat,
        receivedBFloat, tempDisplayInputDegree, rangePrecInfo,
        "accessoryLoop.loop1.setPoints.minResetAmount");

    
      updateDisplayAndNativeUnits(
          accessoryLoop.getInputs().getMainSensor()
              .getNativeUnit("inputSource", networkInterfaceDeviceInfo), dispalyValBFloat, tempDisplayInputDegree,
          dispalyValBFloat.getFacets());
      // Cleared again before this block's unit-name check.
      unitCategory = null;
      BUnit minAmntUnit = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
      BUnit minAmntDispUnit = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
      if (minAmntUnit != null)
      {
        unitCategory = minAmntUnit.getUnitName();

        // Same three-way switch as for the max reset amount, so both reset amounts end in the same
        // difference unit when the main sensor's unit is a temperature.
        if (unitCategory.equalsIgnoreCase("fahrenheit"))
        {
          dispalyValBFloat.setFacets(BFacets.make(
              BFacets.make(dispalyValBFloat.getFacets(), BFacets.make(BFacets.UNITS, BUnit.getUnit("fahrenheit degrees"))),
              BFacets.make("DISPLAY_UNIT", UnitsConverterUtility.getDisplayUnit(BUnit.getUnit("fahrenheit degrees"), tempDisplayInputDegree))));

          minAmntUnit = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
          minAmntDispUnit = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
        }
        else if (unitCategory.equalsIgnoreCase("celsius"))
        {
          dispalyValBFloat.setFacets(BFacets.make(
              BFacets.make(dispalyValBFloat.getFacets(), BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius degrees"))),
              BFacets.make("DISPLAY_UNIT", UnitsConverterUtility.getDisplayUnit(BUnit.getUnit("celsius degrees"), tempDisplayInputDegree))));

          minAmntUnit = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
          minAmntDispUnit = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
        }
        else if (unitCategory.equalsIgnoreCase("kelvin"))
        {
          dispalyValBFloat.setFacets(BFacets.make(
              BFacets.make(dispalyValBFloat.getFacets(), BFacets.make(BFacets.UNITS, BUnit.getUnit("kelvin degrees"))),
              BFacets.make("DISPLAY_UNIT", UnitsConverterUtility.getDisplayUnit(BUnit.getUnit("kelvin degrees"), tempDisplayInputDegree))));

          minAmntUnit = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
          minAmntDispUnit = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
        }
      }
     
        // Runs after any switch; an unswitched unit is converted as it stands.
        if ((minAmntUnit != null) && (minAmntUnit != BUnit.DEFAULT) && (minAmntUnit != BUnit.NULL)
            && (minAmntUnit.getDimension() != BDimension.DEFAULT) && (minAmntUnit.getDimension() != BDimension.NULL) && (minAmntUnit != null)
            && (minAmntDispUnit != null))
        {
          final double minAmntVal = UnitsConverterUtility.convertTo(minAmntUnit, minAmntDispUnit, 0, (dispalyValBFloat.getValue()));
          dispalyValBFloat.setValue((float) minAmntVal);
        }
     
    // end: min reset amount

    // start: loop2
    accessoryLoop = (BAccessoryLoopBean) ((IDeviceBean) bean).getAccessoryLoop("loop2");
    // From here on, accessoryLoop and bAccessoryLoopSetpointBean refer to loop2, and every later
    // block fills loop2's beans. Loop2 handles the max reset sensor value before the max reset
    // amount, the reverse of loop1. This has no effect because each block reads and writes only
    // its own parameter and bean.
    bAccessoryLoopSetpointBean = accessoryLoop.getSetPoints();

    // start: occupied set point
    INetworkParam oLoop2ValueINetworkParam = accessoryModel
        .getNetworkParamsForBeanRef("accessoryLoop.loop2.setPoints.occupied");

    // Loop2's occupied setpoint uses its own locals, but follows the same steps as loop1's
    // occupied block.
    BFloat receivedAutoValuesetPointBFloat = (BFloat) readNetworkParam.readNetworkParam(bDevice, oLoop2ValueINetworkParam);
    BHonFloat lOToDisLoop1AutoValSetPointBHonFloat = bAccessoryLoopSetpointBean.getOccupied();

    SessionToNetworkUtility.setDisplayValAndUnit(
        readNetworkParam.readFacetsForNetworkParam(bDevice, oLoop2ValueINetworkParam),
        lOToDisLoop1AutoValSetPointBHonFloat, receivedAutoValuesetPointBFloat, tempDisplayInputDegree, rangePrecInfo,
        "accessoryLoop.loop2.setPoints.occupied");

 
      // Loop2's main sensor supplies the unit here, so each loop's setpoints follow that loop's
      // own sensor.
      updateDisplayAndNativeUnits(
          accessoryLoop.getInputs().getMainSensor()
              .getNativeUnit("inputSource", networkInterfaceDeviceInfo), lOToDisLoop1AutoValSetPointBHonFloat,
          tempDisplayInputDegree, lOToDisLoop1AutoValSetPointBHonFloat.getFacets());

      final BUnit oAutoToDDeviceBUnit = (BUnit) lOToDisLoop1AutoValSetPointBHonFloat.getFacets().get(BFacets.UNITS);
      final BUnit oAutoToDDisplayBUnit = (BUnit) lOToDisLoop1AutoValSetPointBHonFloat.getFacets().get("DISPLAY_UNIT");

      // Same validity check; the value is converted only when a real native unit and a display
      // unit are both present.
      if ((oAutoToDDeviceBUnit != null) && (oAutoToDDeviceBUnit != BUnit.DEFAULT) && (oAutoToDDeviceBUnit != BUnit.NULL)
          && (oAutoToDDeviceBUnit.getDimension() != BDimension.DEFAULT) && (oAutoToDDeviceBUnit.getDimension() != BDimension.NULL)
          && (oAutoToDDeviceBUnit != null) && (oAutoToDDisplayBUnit != null))
      {
        final double converVal = UnitsConverterUtility.convertTo(oAutoToDDeviceBUnit, oAutoToDDisplayBUnit, 0,
            (lOToDisLoop1AutoValSetPointBHonFloat.getValue()));

        lOToDisLoop1AutoValSetPointBHonFloat.setValue((float) converVal);
      }
      
    // end: occupied set point

    // start: standby set point
    oDeviceValueINetworkParam = accessoryModel.getNetworkParamsForBeanRef("accessoryLoop.loop2.setPoints.standBy");

    // Loop2 standby reuses the occupied-block locals declared for loop1, overwriting them.
    receivedoDeviceValueBFloat = (BFloat) readNetworkParam.readNetworkParam(bDevice, oDeviceValueINetworkParam);
    oDisplayValueBFloat = bAccessoryLoopSetpointBean.getStandBy();
    // start: tempUnit, displayTempUnit
    SessionToNetworkUtility.setDisplayValAndUnit(
        readNetworkParam.readFacetsForNetworkParam(bDevice, oDeviceValueINetworkParam),
        oDisplayValueBFloat, receivedoDeviceValueBFloat, tempDisplayInputDegree, rangePrecInfo,
        "accessoryLoop.loop2.setPoints.standBy");

 
      // Main sensor of loop2 again.
      updateDisplayAndNativeUnits(
          accessoryLoop.getInputs().getMainSensor()
              .getNativeUnit("inputSource", networkInterfaceDeviceInfo), oDisplayValueBFloat,
          tempDisplayInputDegree, oDisplayValueBFloat.getFacets());

      final BUnit stBUnitLoop2 = (BUnit) oDisplayValueBFloat.getFacets().get(BFacets.UNITS);
      final BUnit stDisplayBUnitLoop2 = (BUnit) oDisplayValueBFloat.getFacets().get("DISPLAY_UNIT");

      // If the check fails, the standby value stays as setDisplayValAndUnit left it.
      if ((stBUnitLoop2 != null) && (stBUnitLoop2 != BUnit.DEFAULT) && (stBUnitLoop2 != BUnit.NULL)
          && (stBUnitLoop2.getDimension() != BDimension.DEFAULT) && (stBUnitLoop2.getDimension() != BDimension.NULL) && (stBUnitLoop2 != null)
          && (stDisplayBUnitLoop2 != null))
      {
        final double converVal = UnitsConverterUtility.convertTo(stBUnitLoop2, stDisplayBUnitLoop2, 0, (oDisplayValueBFloat.getValue()));
        oDisplayValueBFloat.setValue((float) converVal);
      }
      // end tempUnit and displayTempUnit
   
    // end: standby set point

    // start: unoccupied set point
    oDeviceValueINetworkParam = accessoryModel.getNetworkParamsForBeanRef("accessoryLoop.loop2.setPoints.unOccupied");

    // Loop2 unoccupied setpoint, same steps as standby.
    receivedoDeviceValueBFloat = (BFloat) readNetworkParam.readNetworkParam(bDevice, oDeviceValueINetworkParam);
    oDisplayValueBFloat = bAccessoryLoopSetpointBean.getUnOccupied();

    // start: tempUnit, displayTempUnit
    SessionToNetworkUtility.setDisplayValAndUnit(
        readNetworkParam.readFacetsForNetworkParam(bDevice, oDeviceValueINetworkParam),
        oDisplayValueBFloat, receivedoDeviceValueBFloat, tempDisplayInputDegree, rangePrecInfo,
        "accessoryLoop.loop2.setPoints.unOccupied");

     
      // Main sensor of loop2 provides the unit for unoccupied as well.
      updateDisplayAndNativeUnits(
          accessoryLoop.getInputs().getMainSensor()
              .getNativeUnit("inputSource", networkInterfaceDeviceInfo), oDisplayValueBFloat,
          tempDisplayInputDegree, oDisplayValueBFloat.getFacets());

      final BUnit usBUnitLoop2 = (BUnit) oDisplayValueBFloat.getFacets().get(BFacets.UNITS);
      final BUnit usDisplayBUnitLoop2 = (BUnit) oDisplayValueBFloat.getFacets().get("DISPLAY_UNIT");
      
      // Converts only with a valid unit pair. With Fahrenheit native and Celsius display, for
      // example, a reading of 77 becomes 25 here.
      if ((usBUnitLoop2 != null) && (usBUnitLoop2 != BUnit.DEFAULT) && (usBUnitLoop2 != BUnit.NULL)
          && (usBUnitLoop2.getDimension() != BDimension.DEFAULT) && (usBUnitLoop2.getDimension() != BDimension.NULL) && (usBUnitLoop2 != null)
          && (usDisplayBUnitLoop2 != null))
      {
        final double converVal = UnitsConverterUtility.convertTo(usBUnitLoop2, usDisplayBUnitLoop2, 0, (oDisplayValueBFloat.getValue()));
        oDisplayValueBFloat.setValue((float) converVal);
      }
      // end tempUnit and displayTempUnit
    // end: unoccupied set point

    // start: max reset sensor value
    propertyToConvertINetworkParam = accessoryModel
        .getNetworkParamsForBeanRef("accessoryLoop.loop2.setPoints.maxResetSensorValue");

    // Loop2 max reset sensor value, read before the max reset amount.
    receivedBFloat = (BFloat) readNetworkParam.readNetworkParam(bDevice, propertyToConvertINetworkParam);
    dispalyValBFloat = bAccessoryLoopSetpointBean.getMaxResetSensorValue();

    SessionToNetworkUtility.setDisplayValAndUnit(
        readNetworkParam.readFacetsForNetworkParam(bDevice, propertyToConvertINetworkParam),
        dispalyValBFloat, receivedBFloat, tempDisplayInputDegree, rangePrecInfo,
        "accessoryLoop.loop2.setPoints.maxResetSensorValue");

     
      // Reset sensor of loop2 supplies the unit, with no difference-unit switch afterward.
      updateDisplayAndNativeUnits(
          accessoryLoop.getInputs().getResetSensor()
              .getNativeUnit("inputSource", networkInterfaceDeviceInfo), dispalyValBFloat,
          tempDisplayInputDegree, dispalyValBFloat.getFacets());

      // Declared final because, unlike the reset amounts, nothing replaces these units after they
      // are read.
      final BUnit bMaxUnitBUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
      final BUnit bMaxDispUnitBUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
   
      if ((bMaxUnitBUnitLoop2 != null) && (bMaxUnitBUnitLoop2 != BUnit.DEFAULT) && (bMaxUnitBUnitLoop2 != BUnit.NULL)
          && (bMaxUnitBUnitLoop2.getDimension() != BDimension.DEFAULT) && (bMaxUnitBUnitLoop2.getDimension() != BDimension.NULL)
          && (bMaxUnitBUnitLoop2 != null) && (bMaxDispUnitBUnitLoop2 != null))
      {
        double bMaxVal = UnitsConverterUtility.convertTo(bMaxUnitBUnitLoop2, bMaxDispUnitBUnitLoop2, 0, (dispalyValBFloat.getValue()));
        dispalyValBFloat.setValue((float) bMaxVal);
      }
    
    // end: max reset sensor value

    // start: max reset amount
    propertyToConvertINetworkParam = accessoryModel.getNetworkParamsForBeanRef("accessoryLoop.loop2.setPoints.maxResetAmount");

    // Loop2 max reset amount, including the switch from absolute to difference temperature units.
    receivedBFloat = (BFloat) readNetworkParam.readNetworkParam(bDevice, propertyToConvertINetworkParam);
    dispalyValBFloat = bAccessoryLoopSetpointBean.getMaxResetAmount();

    SessionToNetworkUtility.setDisplayValAndUnit(
        readNetworkParam.readFacetsForNetworkParam(bDevice, propertyToConvertINetworkParam),
        dispalyValBFloat, receivedBFloat, tempDisplayInputDegree, rangePrecInfo,
        "accessoryLoop.loop2.setPoints.maxResetAmount");

     
      // Takes the main sensor's unit first; the unit-name check below then decides whether to
      // switch it.
      updateDisplayAndNativeUnits(
          accessoryLoop.getInputs().getMainSensor()
              .getNativeUnit("inputSource", networkInterfaceDeviceInfo), dispalyValBFloat, tempDisplayInputDegree,
          dispalyValBFloat.getFacets());

      // Cleared before the unit-name check, as in the loop1 reset-amount blocks.
      unitCategory = null;
      BUnit bMaxAmntUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
      BUnit bMaxAmntDispUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
      if (bMaxAmntUnitLoop2 != null)
      {
        unitCategory = bMaxAmntUnitLoop2.getUnitName();

        // Only fahrenheit, celsius and kelvin, compared ignoring case, are switched. Each branch
        // rewrites UNITS and DISPLAY_UNIT and then re-reads both locals.
        if (unitCategory.equalsIgnoreCase("fahrenheit"))
        {
          dispalyValBFloat.setFacets(BFacets.make(
              BFacets.make(dispalyValBFloat.getFacets(), BFacets.make(BFacets.UNITS, BUnit.getUnit("fahrenheit degrees"))),
              BFacets.make("DISPLAY_UNIT", UnitsConverterUtility.getDisplayUnit(BUnit.getUnit("fahrenheit degrees"), tempDisplayInputDegree))));

          bMaxAmntUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
          bMaxAmntDispUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
        }
        else if (unitCategory.equalsIgnoreCase("celsius"))
        {
          dispalyValBFloat.setFacets(BFacets.make(
              BFacets.make(dispalyValBFloat.getFacets(), BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius degrees"))),
              BFacets.make("DISPLAY_UNIT", UnitsConverterUtility.getDisplayUnit(BUnit.getUnit("celsius degrees"), tempDisplayInputDegree))));

          bMaxAmntUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
          bMaxAmntDispUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
        }
        else if (unitCategory.equalsIgnoreCase("kelvin"))
        {
          dispalyValBFloat.setFacets(BFacets.make(
              BFacets.make(dispalyValBFloat.getFacets(), BFacets.make(BFacets.UNITS, BUnit.getUnit("kelvin degrees"))),
              BFacets.make("DISPLAY_UNIT", UnitsConverterUtility.getDisplayUnit(BUnit.getUnit("kelvin degrees"), tempDisplayInputDegree))));

          bMaxAmntUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
          bMaxAmntDispUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
        }
      }
   
      // Converts with the possibly switched units, treating a temperature reset amount as a span.
      if ((bMaxAmntUnitLoop2 != null) && (bMaxAmntUnitLoop2 != BUnit.DEFAULT) && (bMaxAmntUnitLoop2 != BUnit.NULL)
          && (bMaxAmntUnitLoop2.getDimension() != BDimension.DEFAULT) && (bMaxAmntUnitLoop2.getDimension() != BDimension.NULL)
          && (bMaxAmntUnitLoop2 != null) && (bMaxAmntDispUnitLoop2 != null))
      {
        double bMaxAmntVal = UnitsConverterUtility.convertTo(bMaxAmntUnitLoop2, bMaxAmntDispUnitLoop2, 0, (dispalyValBFloat.getValue()));
        dispalyValBFloat.setValue((float) bMaxAmntVal);
      }
    
    // end: max reset amount

    // start: min reset sensor value
    propertyToConvertINetworkParam = accessoryModel
        .getNetworkParamsForBeanRef("accessoryLoop.loop2.setPoints.minResetSensorValue");

    // Loop2 min reset sensor value, paired with the max reset sensor value above.
    receivedBFloat = (BFloat) readNetworkParam.readNetworkParam(bDevice, propertyToConvertINetworkParam);
    dispalyValBFloat = bAccessoryLoopSetpointBean.getMinResetSensorValue();

    SessionToNetworkUtility.setDisplayValAndUnit(
        readNetworkParam.readFacetsForNetworkParam(bDevice, propertyToConvertINetworkParam),
        dispalyValBFloat, receivedBFloat, tempDisplayInputDegree, rangePrecInfo,
        "accessoryLoop.loop2.setPoints.minResetSensorValue");

     
      // Reset sensor of loop2 supplies the unit here too.
      updateDisplayAndNativeUnits(
          accessoryLoop.getInputs().getResetSensor()
              .getNativeUnit("inputSource", networkInterfaceDeviceInfo), dispalyValBFloat,
          tempDisplayInputDegree, dispalyValBFloat.getFacets());

      final BUnit minUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
      final BUnit minDispUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
  
      // Same check as for the max reset sensor value; a default or missing unit leaves the value
      // unconverted.
      if ((minUnitLoop2 != null) && (minUnitLoop2 != BUnit.DEFAULT) && (minUnitLoop2 != BUnit.NULL)
          && (minUnitLoop2.getDimension() != BDimension.DEFAULT) && (minUnitLoop2.getDimension() != BDimension.NULL) && (minUnitLoop2 != null)
          && (minDispUnitLoop2 != null))
      {
        double minVal = UnitsConverterUtility.convertTo(minUnitLoop2, minDispUnitLoop2, 0, (dispalyValBFloat.getValue()));
        dispalyValBFloat.setValue((float) minVal);
      }
    
    // end: min reset sensor value

    // start: min reset amount
    propertyToConvertINetworkParam = accessoryModel
        .getNetworkParamsForBeanRef("accessoryLoop.loop2.setPoints.minResetAmount");

    // Loop2 min reset amount, the last setpoint handled.
    receivedBFloat = (BFloat) readNetworkParam.readNetworkParam(bDevice, propertyToConvertINetworkParam);
    dispalyValBFloat = bAccessoryLoopSetpointBean.getMinResetAmount();

    SessionToNetworkUtility.setDisplayValAndUnit(
        readNetworkParam.readFacetsForNetworkParam(bDevice, propertyToConvertINetworkParam),
        dispalyValBFloat, receivedBFloat, tempDisplayInputDegree, rangePrecInfo,
        "accessoryLoop.loop2.setPoints.minResetAmount");

    
      // Main sensor unit, later switched to a difference unit if it is a temperature.
      updateDisplayAndNativeUnits(
          accessoryLoop.getInputs().getMainSensor()
              .getNativeUnit("inputSource", networkInterfaceDeviceInfo), dispalyValBFloat, tempDisplayInputDegree,
          dispalyValBFloat.getFacets());
      // Cleared before this final unit-name check.
      unitCategory = null;
      BUnit minAmntUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
      BUnit minAmntDispUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
     
      if (minAmntUnitLoop2 != null)
      {
        unitCategory = minAmntUnitLoop2.getUnitName();

        // Same three temperature branches as the other reset amounts. Each re-reads both locals so
        // the conversion below sees the new units.
        if (unitCategory.equalsIgnoreCase("fahrenheit"))
        {
          dispalyValBFloat.setFacets(BFacets.make(
              BFacets.make(dispalyValBFloat.getFacets(), BFacets.make(BFacets.UNITS, BUnit.getUnit("fahrenheit degrees"))),
              BFacets.make("DISPLAY_UNIT", UnitsConverterUtility.getDisplayUnit(BUnit.getUnit("fahrenheit degrees"), tempDisplayInputDegree))));

          minAmntUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
          minAmntDispUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
        }
        else if (unitCategory.equalsIgnoreCase("celsius"))
        {
          dispalyValBFloat.setFacets(BFacets.make(
              BFacets.make(dispalyValBFloat.getFacets(), BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius degrees"))),
              BFacets.make("DISPLAY_UNIT", UnitsConverterUtility.getDisplayUnit(BUnit.getUnit("celsius degrees"), tempDisplayInputDegree))));

          minAmntUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
          minAmntDispUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
        }
        else if (unitCategory.equalsIgnoreCase("kelvin"))
        {
          dispalyValBFloat.setFacets(BFacets.make(
              BFacets.make(dispalyValBFloat.getFacets(), BFacets.make(BFacets.UNITS, BUnit.getUnit("kelvin degrees"))),
              BFacets.make("DISPLAY_UNIT", UnitsConverterUtility.getDisplayUnit(BUnit.getUnit("kelvin degrees"), tempDisplayInputDegree))));

          minAmntUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get(BFacets.UNITS);
          minAmntDispUnitLoop2 = (BUnit) dispalyValBFloat.getFacets().get("DISPLAY_UNIT");
        }
      }
     
      // Last conversion of the method; after it, every setpoint bean of both loops carries
      // sensor-derived facets.
      if ((minAmntUnitLoop2 != null) && (minAmntUnitLoop2 != BUnit.DEFAULT) && (minAmntUnitLoop2 != BUnit.NULL)
          && (minAmntUnitLoop2.getDimension() != BDimension.DEFAULT) && (minAmntUnitLoop2.getDimension() != BDimension.NULL)
          && (minAmntUnitLoop2 != null) && (minAmntDispUnitLoop2 != null))
      {
        double minAmntVal = UnitsConverterUtility.convertTo(minAmntUnitLoop2, minAmntDispUnitLoop2, 0, (dispalyValBFloat.getValue()));
        dispalyValBFloat.setValue((float) minAmntVal);
      }
    
    // end: min reset amount
    // end: loop2

  }

  /**
   * Rebuilds a setpoint's facets on top of bFacets, which every caller in this class passes as the
   * float's own current facets. A null native unit is replaced by BUnit.DEFAULT, so UNITS is
   * always set afterward. DISPLAY_UNIT is derived from that unit and the degree setting. MIN and
   * MAX are set to -99999 and 99999 on every call, replacing any range the facets held. The merged
   * result is written to bHonFloat, and nothing is returned.
   */
  private final void updateDisplayAndNativeUnits(BUnit bUnit, final BHonFloat bHonFloat, final int tempDisplayDegree,
      BFacets bFacets)
  {
    if (null == bUnit)
    {
      bUnit = BUnit.DEFAULT;
    }
    // Each BFacets.make(orig, add) call returns a new facets object in which the added key
    // overrides the one in orig. The four steps therefore build up the result without changing
    // bFacets.
    final BFacets bUnitFacets = BFacets.make(bFacets, BFacets.make(BFacets.UNITS, bUnit));
    final BFacets bDispFacets = BFacets.make(bUnitFacets, BFacets.make("DISPLAY_UNIT", UnitsConverterUtility.getDisplayUnit(bUnit, tempDisplayDegree)));
    // This step adds MIN as -99999 and the next adds MAX as 99999, the fixed bound pair written to
    // every setpoint.
    final BFacets bDispHighFacets = BFacets.make(bDispFacets, BFacets.make(BFacets.MIN, BFloat.make(-99999f)));
    final BFacets bDispLowFacets = BFacets.make(bDispHighFacets, BFacets.make(BFacets.MAX, BFloat.make(99999f)));
    // The float's facets are replaced in one assignment after all four merges.
    bHonFloat.setFacets(bDispLowFacets);
  }
}
