/*
 * Declares a Lon point device extension whose frozen slots hold the monitoring points of a VAV
 * device. A few slots are writable Lon point components; the rest are bare float or enum values
 * whose facets set display precision, Lon element ranges, units and enum tags. Typed getters and
 * setters read and write these slots through the component property API. When the extension loses
 * its subscribers and its parent is an IAscotDevice, a one-shot timer invokes the parent's
 * cleanMonitoringFolder action five seconds later; a new subscription before then cancels it. A
 * static initializer resolves this class and registers its Type with Sys.
 */
package com.honeywell.ascot.monitoring;

import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.enums.BDeviceModeEnum;
import com.honeywell.ascot.enums.BDigitalInputEnum;
import com.honeywell.ascot.enums.BMonitorApplicationMode;
import com.honeywell.ascot.enums.BMonitorStateEnum;
import com.honeywell.ascot.points.BLonEnumWritable;
import com.honeywell.ascot.points.BLonNumericWritable;

import java.util.Timer;
import java.util.TimerTask;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.enums.BLonOccupancyEnum;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.lonworks.proxy.BLonPointDeviceExt;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * Lon point device extension holding the VAV monitoring points.
 */
public class BLonVavPointDeviceExt
    extends BLonPointDeviceExt
{

  /**
   * Unlike most slots here, the default is a writable Lon numeric point component rather than a
   * bare value, so getTemperatureStpt returns that child point. Its facets merge a three-decimal
   * precision facet with Lon facets for a u16 element in celsius.
   */
  public static final Property temperatureStpt = newProperty(0, new BLonNumericWritable( "nviSetPoint", "tempP"), BFacets.make(BFacets.make(BFacets.PRECISION, 3), LonFacetsUtil.makeFacets(BLonElementType.u16, 4.4444447F, 37.77778F, 0.01F, 32767.0F, BUnit.getUnit("celsius"))));
  
  /**
   * Float slots like this one store a primitive float, and BFloat.make(0.0f).getFloat() yields
   * 0.0f as the default. The inner BFacets.make sets PRECISION, three decimals here. The outer
   * BFacets.make combines that with the Lon element facets built by LonFacetsUtil.makeFacets.
   */
  public static final Property effectiveStptNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 3), LonFacetsUtil.makeFacets(BLonElementType.s16, -273.17f, 327.66f, 0.01f, 32767.0F, BUnit.getUnit("celsius"))));
  /**
   * BEnumRange.make pairs ordinals with tags by array position: 0 maps to OccupiedMonitor, 1 to
   * ocUnoccupiedMonitor, and so on to -1 for ocNulMonitor. The default make(-1) therefore shows as
   * ocNulMonitor. sensedOccupancyNew and effectiveOccupancyNew repeat this same range.
   */
  public static final Property schdOccupancyNew = newProperty(0, BLonOccupancyEnum.make(-1),BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 2, 3, -1 }, new String[] { "OccupiedMonitor", "ocUnoccupiedMonitor", "ocBypassMonitor", "ocStandbyMonitor", "ocNulMonitor" })));
  public static final Property sensedOccupancyNew = newProperty(0, BLonOccupancyEnum.make(-1),BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 2, 3, -1 }, new String[] { "OccupiedMonitor", "ocUnoccupiedMonitor", "ocBypassMonitor", "ocStandbyMonitor", "ocNulMonitor" })));
  /**
   * Holds a writable Lon enum point whose range comes from BLonOccupancyEnum through
   * occNull.getRange(). BFacets.NULL adds no facets at the property level.
   */
  public static final Property manualOccupancy = newProperty(0, new com.honeywell.ascot.points.BLonEnumWritable("nviManOcc", "occupancy", BLonOccupancyEnum.occNull.getRange()),BFacets.NULL);
  public static final Property effectiveOccupancyNew = newProperty(0, BLonOccupancyEnum.make(-1),BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 2, 3, -1 }, new String[] { "OccupiedMonitor", "ocUnoccupiedMonitor", "ocBypassMonitor", "ocStandbyMonitor", "ocNulMonitor" })));
  /**
   * Takes its enum facets from BMonitorApplicationMode.TYPE, so the tag range follows that enum
   * type rather than a hand-written list like the occupancy slots.
   */
  public static final Property applicationMode = newProperty(0, new BLonEnumWritable("nviApplicMode", "hvacMode", BMonitorApplicationMode.hvacNul.getRange()),BFacets.makeEnum(BEnumRange.make(BMonitorApplicationMode.TYPE)));
  public static final Property deviceModeNew = newProperty(0, BDeviceModeEnum.make(2),BFacets.NULL);
  /**
   * Flow slots use precision 0 and pass 1.0f in the fourth position of makeFacets, in liters per
   * second. boxFlowNew below uses identical facets.
   */
  public static final Property boxFlowControlPtNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 0), LonFacetsUtil.makeFacets(BLonElementType.u16, 0.0f, 65534.0F, 1.0f, 65535.0F, BUnit.getUnit("liters per second"))));
  public static final Property boxFlowNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 0), LonFacetsUtil.makeFacets(BLonElementType.u16, 0.0f, 65534.0F, 1.0f, 65535.0F, BUnit.getUnit("liters per second"))));
  /**
   * 1.0F/2.0F is a constant expression that evaluates to 0.5f. It is paired here with u8 bounds of
   * 0 to 100 percent and one-decimal precision.
   */
  public static final Property damperPositionNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 1), LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 100.0F, 1.0F/2.0F, 65535.0F, BUnit.getUnit("percent"))));
  /**
   * Same as damperPositionNew except the fifth argument, where 255.0F/2.0F evaluates to 127.5f
   * instead of 65535.0F. spaceRHNew below uses the same pair.
   */
  public static final Property fanSpeedNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 1), LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 100.0F, 1.0F/2.0F, 255.0F/2.0F, BUnit.getUnit("percent"))));
  /**
   * Digital-input slots map ordinals 0, 1 and 255 to digitalInputOff, digitalInputOn and
   * digitalInputInvalid. The default make(255) therefore starts on digitalInputInvalid. Every
   * later slot built with BDigitalInputEnum repeats this range.
   */
  public static final Property fanStatusNew = newProperty(0, BDigitalInputEnum.make(255),BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  /**
   * Uses the ub element type with precision 0. The integer literal 3 is widened to 3.0f for the
   * float parameter.
   */
  public static final Property heatingStagesNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 0), LonFacetsUtil.makeFacets(BLonElementType.ub, 0.0f, 3, 1.0f, 8.0F, BUnit.getUnit("null"))));
  public static final Property reheatPercentageNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 1), LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 100.0F, 1.0F/2.0F, 65535.0F, BUnit.getUnit("percent"))));
  public static final Property dlcShedStatusNew = newProperty(0, BDigitalInputEnum.make(255),BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  public static final Property spaceTemperatureNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 3), LonFacetsUtil.makeFacets(BLonElementType.s16, -273.17f, 327.66F, 0.01f, 32767.0F, BUnit.getUnit("celsius"))));
  public static final Property spaceCO2New = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 0), LonFacetsUtil.makeFacets(BLonElementType.u16, 0.0f, 65535.0F, 1.0f, 65535.0F, BUnit.getUnit("parts per million"))));
  public static final Property spaceRHNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 1), LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 100.0F, 1.0F/2.0F, 255.0F/2.0F, BUnit.getUnit("percent"))));
  public static final Property supplyTemperatureNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 3), LonFacetsUtil.makeFacets(BLonElementType.s16, -273.17f, 327.66F, 0.01f, 32767.0F, BUnit.getUnit("celsius"))));
  public static final Property dischargeAirTempNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 3), LonFacetsUtil.makeFacets(BLonElementType.s16, -273.17f, 327.66F, 0.01f, 32767.0F, BUnit.getUnit("celsius"))));
  public static final Property peripheralHeatNew = newProperty(0, BDigitalInputEnum.make(255),BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  public static final Property peripheralHeatPosNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 1), LonFacetsUtil.makeFacets(BLonElementType.u8, 0.0f, 100, 1.0F/2.0F, 65535.0F, BUnit.getUnit("percent"))));
  public static final Property outAirTemperatureNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 3), LonFacetsUtil.makeFacets(BLonElementType.s16, -273.17f, 327.66F, 0.01f, 32767.0F, BUnit.getUnit("celsius"))));
  public static final Property monitorSwitchNew = newProperty(0, BDigitalInputEnum.make(255),BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  public static final Property free1OnNew = newProperty(0, BDigitalInputEnum.make(255),BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  public static final Property windowOpenNew = newProperty(0, BDigitalInputEnum.make(255),BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  public static final Property heatCoolSwitchNew = newProperty(0, BDigitalInputEnum.make(255),BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  public static final Property auxiliaryOnNew = newProperty(0, BDigitalInputEnum.make(255),BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  public static final Property free1ModNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 3), LonFacetsUtil.makeFacets(BLonElementType.s16, -273.17f, 327.66F, 0.01f, 255.0F/2.0F, BUnit.getUnit("percent"))));
  /**
   * This makeFacets call has one argument fewer than the others, with no value between 1.0f and
   * the unit. Its bounds are the float infinities, so no finite range is set for this f32 value.
   */
  public static final Property monitorSenNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 2), LonFacetsUtil.makeFacets(BLonElementType.f32, Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, 1.0f, BUnit.getUnit("null"))));
  /**
   * f32 loop inputs are bounded at plus and minus 9.223372E12f with two-decimal precision. The
   * matching setpoint, reset and return-loop inputs repeat these facets.
   */
  public static final Property accLoopDaInSensorNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 2), LonFacetsUtil.makeFacets(BLonElementType.f32, -9.223372E12f, 9.223372E12f, 1.0f, 65535.0F, BUnit.getUnit("null"))));
  public static final Property accLoopDaInSetpointNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 2), LonFacetsUtil.makeFacets(BLonElementType.f32, -9.223372E12f, 9.223372E12f, 1.0f, 65535.0F, BUnit.getUnit("null"))));
  public static final Property accLoopDaInDisableNew = newProperty(0, BDigitalInputEnum.make(255),BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  /**
   * Passes null facets, unlike the occupancy slots above that supply a tag range. The value still
   * defaults to BLonOccupancyEnum ordinal -1.
   */
  public static final Property accLoopDaInOccStatusNew = newProperty(0, BLonOccupancyEnum.make(-1),null);
  public static final Property accLoopDaInResetNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 2), LonFacetsUtil.makeFacets(BLonElementType.f32, -9.223372E12f, 9.223372E12f, 1.0f, 65535.0F, BUnit.getUnit("null"))));
  /**
   * 1.0f/200.0f evaluates to 0.005f, used with an s16 element over 0 to 100 percent and three
   * decimals. accLoopRaModNew below uses the same facets.
   */
  public static final Property accLoopDaModNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 3), LonFacetsUtil.makeFacets(BLonElementType.s16, 0.0f, 100.0F, 1.0f/200.0f, 32767.0F, BUnit.getUnit("percent"))));
  /**
   * Stage and auxiliary slots default to BMonitorStateEnum ordinal 0 and pass null facets. The
   * same four slots are repeated for the second loop further down.
   */
  public static final Property accLoopDaStg1New = newProperty(0, BMonitorStateEnum.make(0),null);
  public static final Property accLoopDaStg2New = newProperty(0, BMonitorStateEnum.make(0),null);
  public static final Property accLoopDaStg3New = newProperty(0, BMonitorStateEnum.make(0),null);
  public static final Property accLoopDaAuxNew = newProperty(0, BMonitorStateEnum.make(0),null);
  public static final Property accLoopDaEfSPNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 2), LonFacetsUtil.makeFacets(BLonElementType.f32, Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, 1.0f, BUnit.getUnit("null"))));
  /**
   * The accLoopRa group mirrors the accLoopDa group: sensor, setpoint, disable, occupancy status,
   * reset, modulation, three stages, auxiliary and effective setpoint, each with the same facets
   * as its counterpart.
   */
  public static final Property accLoopRaModNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 3), LonFacetsUtil.makeFacets(BLonElementType.s16, 0.0f, 100.0F, 1.0f/200.0f, 32767.0F, BUnit.getUnit("percent"))));
  public static final Property accLoopRaInSensorNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 2), LonFacetsUtil.makeFacets(BLonElementType.f32, -9.223372E12f, 9.223372E12f, 1.0f, 65535.0F, BUnit.getUnit("null"))));
  public static final Property accLoopRaInSetpointNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 2), LonFacetsUtil.makeFacets(BLonElementType.f32, -9.223372E12f, 9.223372E12f, 1.0f, 65535.0F, BUnit.getUnit("null"))));
  public static final Property accLoopRaInDisableNew = newProperty(0, BDigitalInputEnum.make(255),BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  public static final Property accLoopRaInOccStatusNew = newProperty(0, BLonOccupancyEnum.make(-1),null);
  public static final Property accLoopRaInResetNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 2), LonFacetsUtil.makeFacets(BLonElementType.f32, -9.223372E12f, 9.223372E12f, 1.0f, 65535.0F, BUnit.getUnit("null"))));
  public static final Property accLoopRaStg1New = newProperty(0, BMonitorStateEnum.make(0),null);
  public static final Property accLoopRaStg2New = newProperty(0, BMonitorStateEnum.make(0),null);
  public static final Property accLoopRaStg3New = newProperty(0, BMonitorStateEnum.make(0),null);
  public static final Property accLoopRaAuxNew = newProperty(0, BMonitorStateEnum.make(0),null);
  public static final Property accLoopRaEfSPNew = newProperty(0, BFloat.make(0.0f).getFloat(), BFacets.make(BFacets.make(BFacets.PRECISION, 2), LonFacetsUtil.makeFacets(BLonElementType.f32, Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, 1.0f, BUnit.getUnit("null"))));

  /**
   * Assigned in the static block below, which runs after all property initializers above because
   * static initialization follows textual order.
   */
  public static final Type TYPE;

  /**
   * Delay in milliseconds handed to Timer.schedule, so the clean action fires 5000 ms, five
   * seconds, after the last unsubscribe.
   */
  private static final int DELAY_RATE = 5000;

  /**
   * Hold the most recently scheduled task and its timer. startTimerTask replaces both on each
   * call, and subscribed cancels only the timer referenced at that moment.
   */
  private TimerTask cleanMonFolderTimerTask = null;
  private Timer cleanMonFolderTimer = null;

  /**
   * Returns the writable point child itself rather than a copied value. The cast fails with
   * ClassCastException if the slot ever holds a different type.
   */
  public com.honeywell.ascot.points.BLonNumericWritable getTemperatureStpt() { return (com.honeywell.ascot.points.BLonNumericWritable)get(temperatureStpt); }
  public void setTemperatureStpt(com.honeywell.ascot.points.BLonNumericWritable v) { set(temperatureStpt, v, null); }
  
  /**
   * @return the 'effectiveStptNew' property.
   */
  public float getEffectiveStptNew()
  {
    // Reads the slot as a primitive float through the property API, so no boxing BFloat is
    // returned.
    return getFloat(effectiveStptNew);
  }

  /**
   * Set the effectiveStptNew.
   */
  public void setEffectiveStptNew(float v)
  {
    // The null third argument means the write carries no context.
    setFloat(effectiveStptNew, v, null);
  }

  /**
   * Each pair below follows one pattern. Float slots use getFloat and setFloat, other slots use
   * get and set with a null context, and getters cast to BEnum or BLonEnumWritable.
   */
  public BEnum getSchdOccupancyNew() { return (BEnum)get(schdOccupancyNew); }
  public void setSchdOccupancyNew(BEnum v) { set(schdOccupancyNew,v,null); }
  public BEnum getSensedOccupancyNew() { return (BEnum)get(sensedOccupancyNew); }
  public void setSensedOccupancyNew(BEnum v) { set(sensedOccupancyNew,v,null); }
  public BLonEnumWritable getManualOccupancy() { return (BLonEnumWritable)get(manualOccupancy); }
  public void setManualOccupancy(BLonEnumWritable v) { set(manualOccupancy,v,null); }
  public BEnum getEffectiveOccupancyNew() { return (BEnum)get(effectiveOccupancyNew); }
  public void setEffectiveOccupancyNew(BEnum v) { set(effectiveOccupancyNew,v,null); }
  public BLonEnumWritable getApplicationMode() { return (BLonEnumWritable)get(applicationMode); }
  public void setApplicationMode(BLonEnumWritable v) { set(applicationMode,v,null); }
  public BEnum getDeviceModeNew() { return (BEnum)get(deviceModeNew); }
  public void setDeviceModeNew(BEnum v) { set(deviceModeNew,v,null); }
  public float getBoxFlowControlPtNew() { return getFloat(boxFlowControlPtNew); }
  public void setBoxFlowControlPtNew(float v) { setFloat(boxFlowControlPtNew,v,null); }
  public float getBoxFlowNew() { return getFloat(boxFlowNew); }
  public void setBoxFlowNew(float v) { setFloat(boxFlowNew,v,null); }
  public float getDamperPositionNew() { return getFloat(damperPositionNew); }
  public void setDamperPositionNew(float v) { setFloat(damperPositionNew,v,null); }
  public float getFanSpeedNew() { return getFloat(fanSpeedNew); }
  public void setFanSpeedNew(float v) { setFloat(fanSpeedNew,v,null); }
  public BEnum getFanStatusNew() { return (BEnum)get(fanStatusNew); }
  public void setFanStatusNew(BEnum v) { set(fanStatusNew,v,null); }
  public float getHeatingStagesNew() { return getFloat(heatingStagesNew); }
  public void setHeatingStagesNew(float v) { setFloat(heatingStagesNew,v,null); }
  public float getReheatPercentageNew() { return getFloat(reheatPercentageNew); }
  public void setReheatPercentageNew(float v) { setFloat(reheatPercentageNew,v,null); }
  public BEnum getDlcShedStatusNew() { return (BEnum)get(dlcShedStatusNew); }
  public void setDlcShedStatusNew(BEnum v) { set(dlcShedStatusNew,v,null); }
  public float getSpaceTemperatureNew() { return getFloat(spaceTemperatureNew); }
  public void setSpaceTemperatureNew(float v) { setFloat(spaceTemperatureNew,v,null); }
  public float getSpaceCO2New() { return getFloat(spaceCO2New); }
  public void setSpaceCO2New(float v) { setFloat(spaceCO2New,v,null); }
  public float getSpaceRHNew() { return getFloat(spaceRHNew); }
  public void setSpaceRHNew(float v) { setFloat(spaceRHNew,v,null); }
  public float getSupplyTemperatureNew() { return getFloat(supplyTemperatureNew); }
  public void setSupplyTemperatureNew(float v) { setFloat(supplyTemperatureNew,v,null); }
  public float getDischargeAirTempNew() { return getFloat(dischargeAirTempNew); }
  public void setDischargeAirTempNew(float v) { setFloat(dischargeAirTempNew,v,null); }
  public BEnum getPeripheralHeatNew() { return (BEnum)get(peripheralHeatNew); }
  public void setPeripheralHeatNew(BEnum v) { set(peripheralHeatNew,v,null); }
  public float getPeripheralHeatPosNew() { return getFloat(peripheralHeatPosNew); }
  public void setPeripheralHeatPosNew(float v) { setFloat(peripheralHeatPosNew,v,null); }
  public float getOutAirTemperatureNew() { return getFloat(outAirTemperatureNew); }
  public void setOutAirTemperatureNew(float v) { setFloat(outAirTemperatureNew,v,null); }
  public BEnum getMonitorSwitchNew() { return (BEnum)get(monitorSwitchNew); }
  public void setMonitorSwitchNew(BEnum v) { set(monitorSwitchNew,v,null); }
  public BEnum getFree1OnNew() { return (BEnum)get(free1OnNew); }
  public void setFree1OnNew(BEnum v) { set(free1OnNew,v,null); }
  public BEnum getWindowOpenNew() { return (BEnum)get(windowOpenNew); }
  public void setWindowOpenNew(BEnum v) { set(windowOpenNew,v,null); }
  public BEnum getHeatCoolSwitchNew() { return (BEnum)get(heatCoolSwitchNew); }
  public void setHeatCoolSwitchNew(BEnum v) { set(heatCoolSwitchNew,v,null); }
  public BEnum getAuxiliaryOnNew() { return (BEnum)get(auxiliaryOnNew); }
  public void setAuxiliaryOnNew(BEnum v) { set(auxiliaryOnNew,v,null); }
  public float getFree1ModNew() { return getFloat(free1ModNew); }
  public void setFree1ModNew(float v) { setFloat(free1ModNew,v,null); }
  public float getMonitorSenNew() { return getFloat(monitorSenNew); }
  public void setMonitorSenNew(float v) { setFloat(monitorSenNew,v,null); }
  public float getAccLoopDaInSensorNew() { return getFloat(accLoopDaInSensorNew); }
  public void setAccLoopDaInSensorNew(float v) { setFloat(accLoopDaInSensorNew,v,null); }
  public float getAccLoopDaInSetpointNew() { return getFloat(accLoopDaInSetpointNew); }
  public void setAccLoopDaInSetpointNew(float v) { setFloat(accLoopDaInSetpointNew,v,null); }
  public BEnum getAccLoopDaInDisableNew() { return (BEnum)get(accLoopDaInDisableNew); }
  public void setAccLoopDaInDisableNew(BEnum v) { set(accLoopDaInDisableNew,v,null); }
  public BEnum getAccLoopDaInOccStatusNew() { return (BEnum)get(accLoopDaInOccStatusNew); }
  public void setAccLoopDaInOccStatusNew(BEnum v) { set(accLoopDaInOccStatusNew,v,null); }
  public float getAccLoopDaInResetNew() { return getFloat(accLoopDaInResetNew); }
  public void setAccLoopDaInResetNew(float v) { setFloat(accLoopDaInResetNew,v,null); }
  public float getAccLoopDaModNew() { return getFloat(accLoopDaModNew); }
  public void setAccLoopDaModNew(float v) { setFloat(accLoopDaModNew,v,null); }
  public BEnum getAccLoopDaStg1New() { return (BEnum)get(accLoopDaStg1New); }
  public void setAccLoopDaStg1New(BEnum v) { set(accLoopDaStg1New,v,null); }
  public BEnum getAccLoopDaStg2New() { return (BEnum)get(accLoopDaStg2New); }
  public void setAccLoopDaStg2New(BEnum v) { set(accLoopDaStg2New,v,null); }
  public BEnum getAccLoopDaStg3New() { return (BEnum)get(accLoopDaStg3New); }
  public void setAccLoopDaStg3New(BEnum v) { set(accLoopDaStg3New,v,null); }
  public BEnum getAccLoopDaAuxNew() { return (BEnum)get(accLoopDaAuxNew); }
  public void setAccLoopDaAuxNew(BEnum v) { set(accLoopDaAuxNew,v,null); }
  public float getAccLoopDaEfSPNew() { return getFloat(accLoopDaEfSPNew); }
  public void setAccLoopDaEfSPNew(float v) { setFloat(accLoopDaEfSPNew,v,null); }
  public float getAccLoopRaModNew() { return getFloat(accLoopRaModNew); }
  public void setAccLoopRaModNew(float v) { setFloat(accLoopRaModNew,v,null); }
  public float getAccLoopRaInSensorNew() { return getFloat(accLoopRaInSensorNew); }
  public void setAccLoopRaInSensorNew(float v) { setFloat(accLoopRaInSensorNew,v,null); }
  public float getAccLoopRaInSetpointNew() { return getFloat(accLoopRaInSetpointNew); }
  public void setAccLoopRaInSetpointNew(float v) { setFloat(accLoopRaInSetpointNew,v,null); }
  public BEnum getAccLoopRaInDisableNew() { return (BEnum)get(accLoopRaInDisableNew); }
  public void setAccLoopRaInDisableNew(BEnum v) { set(accLoopRaInDisableNew,v,null); }
  public BEnum getAccLoopRaInOccStatusNew() { return (BEnum)get(accLoopRaInOccStatusNew); }
  public void setAccLoopRaInOccStatusNew(BEnum v) { set(accLoopRaInOccStatusNew,v,null); }
  public float getAccLoopRaInResetNew() { return getFloat(accLoopRaInResetNew); }
  public void setAccLoopRaInResetNew(float v) { setFloat(accLoopRaInResetNew,v,null); }
  public BEnum getAccLoopRaStg1New() { return (BEnum)get(accLoopRaStg1New); }
  public void setAccLoopRaStg1New(BEnum v) { set(accLoopRaStg1New,v,null); }
  public BEnum getAccLoopRaStg2New() { return (BEnum)get(accLoopRaStg2New); }
  public void setAccLoopRaStg2New(BEnum v) { set(accLoopRaStg2New,v,null); }
  public BEnum getAccLoopRaStg3New() { return (BEnum)get(accLoopRaStg3New); }
  public void setAccLoopRaStg3New(BEnum v) { set(accLoopRaStg3New,v,null); }
  public BEnum getAccLoopRaAuxNew() { return (BEnum)get(accLoopRaAuxNew); }
  public void setAccLoopRaAuxNew(BEnum v) { set(accLoopRaAuxNew,v,null); }
  public float getAccLoopRaEfSPNew() { return getFloat(accLoopRaEfSPNew); }
  public void setAccLoopRaEfSPNew(float v) { setFloat(accLoopRaEfSPNew,v,null); }

  /**
   * @return the <code>Type</code> for the <code>BLonVavPointDeviceExt</code> class.
   */
  public Type getType() { return TYPE; }

  /**
   * Once no longer subscribed, schedules cleaning of the parent device's monitoring folder.
   */
  public void unsubscribed()
  {
    // The base class handling runs first. A cleanup is scheduled only if the component still
    // reports no subscribers afterwards.
    super.unsubscribed();

    // If something is still subscribed, no timer is started and the monitoring folder is left
    // alone.
    if (!isSubscribed())
      startTimerTask();
  }

  public void subscribed()
  {
    // Runs the base subscription handling before dealing with any pending cleanup.
    super.subscribed();

    // Cancelling discards the scheduled clean task, so re-subscribing within DELAY_RATE keeps the
    // folder intact. A cancelled Timer cannot schedule again, which is why startTimerTask builds a
    // new one each time. The null check covers an extension that was never unsubscribed.
    if (cleanMonFolderTimer != null)
      cleanMonFolderTimer.cancel();
  }

  protected void startTimerTask()
  {
    // Only a parent implementing IAscotDevice gets a task. For any other parent, both fields keep
    // their previous values and nothing is scheduled.
    if (getParent() instanceof IAscotDevice) {
      // The parent reference is captured now, so the task targets the device that was the parent
      // at unsubscribe time even if the extension moves later.
      cleanMonFolderTimerTask = new cleanMonitoringFolderTask((IAscotDevice) getParent());
      cleanMonFolderTimer = new Timer();
      // The schedule(task, delay) overload runs the task once after DELAY_RATE milliseconds and
      // does not repeat it.
      cleanMonFolderTimer.schedule(cleanMonFolderTimerTask, DELAY_RATE);
    }
  }

  /**
   * An inner TimerTask that, when fired, asks the captured device to clean its monitoring folder.
   */
  protected class cleanMonitoringFolderTask
      extends TimerTask
  {
    private IAscotDevice ascotDevice;

    /**
     * Runs on the Timer's own thread. It looks up the action slot named cleanMonitoringFolder on
     * the device and invokes it with a null argument, treating the device as a BComponent.
     */
    public void run()
    {
      ((BComponent) ascotDevice).invoke((((BComponent) ascotDevice).getAction("cleanMonitoringFolder")), null);
    }

    public cleanMonitoringFolderTask(IAscotDevice lonDevice)
    {
      // Stores the device that run will later act on.
      ascotDevice = lonDevice;
    }
  }
  
  /**
   * Loads the named class; when flag is false, returns its component type.
   */
  static Class classForName(String s, boolean isArray)
  {
      // Resolves a class by name. When isArray is false, it returns the component type of the
      // loaded class instead of the class itself.
      Class class1;
      try
      {
          // For the array descriptor passed from the static block, forName loads the array class.
          // getComponentType then yields its element class, BLonVavPointDeviceExt itself. With
          // isArray true, the loaded class would be returned as is.
          class1 = Class.forName(s);
          if(!isArray)
              class1 = class1.getComponentType();
      }
      catch(ClassNotFoundException e)
      {
          String message = e.getMessage();
          // The checked ClassNotFoundException is rethrown as NoClassDefFoundError with the same
          // message. Being an Error, it can escape the static initializer, which cannot throw
          // checked exceptions.
          throw new NoClassDefFoundError(message);
      }
      return class1;
  }
  
  /**
   * No initializer, so it stays null until the static block stores the resolved class.
   */
  static Class cachedClass;

  static 
  {
    // cachedClass is declared above and is still null at this point, so the lookup branch runs
    // once during class initialization.
    Class cls = cachedClass;
    if(cls == null)
    {
        // The string is the JVM array descriptor for this class, so classForName with false
        // returns BLonVavPointDeviceExt.class.
        cls = classForName("[Lcom.honeywell.ascot.monitoring.BLonVavPointDeviceExt;", false);
        cachedClass = cls;
    }
    // Sys.loadType resolves the framework Type for this class. getType returns that Type for every
    // instance.
    TYPE = Sys.loadType(cls);
  }
  
  /**
   * Resets both timer fields so a new instance starts with no pending cleanup.
   */
  private final void initFields()
  {
    cleanMonFolderTimerTask = null;
    cleanMonFolderTimer = null;
  }


  /**
   * The no-argument constructor only runs initFields. Slot values come from the property defaults
   * declared above.
   */
  public BLonVavPointDeviceExt() { initFields(); }

}
