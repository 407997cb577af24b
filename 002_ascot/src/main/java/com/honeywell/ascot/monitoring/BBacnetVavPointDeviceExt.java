/*
 * Extends the BACnet point device extension with a fixed set of VAV monitoring slots: one numeric
 * and two enum BACnet writable child points built from object identifiers, plus many plain float
 * and enum properties whose facets carry unit, precision, range and an "invld" value. On start it
 * sets the value conversion of the two enum writable points. Subscription changes drive a cleanup
 * cycle. Once the last subscriber leaves, a one-shot java.util.Timer fires after five seconds and
 * invokes the parent device's cleanMonitoringFolder action. A subscription that arrives first
 * cancels that timer, and nothing is scheduled unless the parent implements IAscotDevice.
 */
package com.honeywell.ascot.monitoring;

import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.enums.BBacnetMonitorApplicationModeEnum;
import com.honeywell.ascot.enums.BBacnetOccupancyEnum;
import com.honeywell.ascot.enums.BDigitalInputEnum;
import com.honeywell.ascot.enums.BMonitorStateEnum;
import com.honeywell.ascot.enums.BVAVDeviceModeEnum;
import com.honeywell.ascot.points.BBacnetEnumWritable;
import com.honeywell.ascot.points.BBacnetNumericWritable;
import com.honeywell.ascot.points.BEnumValueConversion;

import java.util.Timer;
import java.util.TimerTask;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.driver.point.BProxyExt;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

public class BBacnetVavPointDeviceExt
  extends BBacnetPointDeviceExt
{
  /**
   * Slot holding a child BACnet numeric writable point constructed with the object identifier (2,
   * 1201). Because it is a component rather than a value, it is read and written through its own
   * point. Its facets show Fahrenheit with 3 decimals between 40 and 100, merged with an "invld"
   * facet carrying 32767.
   */
  public static final Property temperatureStpt = newProperty(0, new BBacnetNumericWritable(BBacnetObjectIdentifier.make(2, 1201)), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("fahrenheit"), 3, 40.0D, 100.0D), BFacets.make("invld", BFloat.make(32767.0F))));
  /**
   * Plain float slot defaulting to 0.0, since BFloat.make(0.0F).getFloat() just yields the
   * primitive 0.0f. BFacets.make(a, b) merges the numeric facets (Fahrenheit, precision 3, -273.17
   * to 327.66) with the "invld" facet, so readers see both sets of keys. Every float slot below
   * repeats this pattern, varying only unit, precision, range and invld value.
   */
  public static final Property effectiveStptNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("fahrenheit"), 3, -273.17D, 327.66D), BFacets.make("invld", BFloat.make(32767.0F))));
  /**
   * Enum slot defaulting to ordinal 255, which its own range tags ocNulMonitor. The range lists
   * only ordinals 0 to 3 and 255, so ordinals 4 through 254 have no tag in these facets. The
   * sensed and effective occupancy slots repeat the same range.
   */
  public static final Property schdOccupancyNew = newProperty(0, BBacnetOccupancyEnum.make(255), BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 2, 3, 255 }, new String[] { "OccupiedMonitor", "ocUnoccupiedMonitor", "ocBypassMonitor", "ocStandbyMonitor", "ocNulMonitor" })));
  public static final Property sensedOccupancyNew = newProperty(0, BBacnetOccupancyEnum.make(255), BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 2, 3, 255 }, new String[] { "OccupiedMonitor", "ocUnoccupiedMonitor", "ocBypassMonitor", "ocStandbyMonitor", "ocNulMonitor" })));
  /**
   * Enum writable child point built with the object identifier (2, 1196) and the range of
   * BBacnetOccupancyEnum. setDefaults casts its proxy extension to BProxyExt, so the point held
   * here must have one when started runs, or that cast throws ClassCastException.
   */
  public static final Property manualOccupancy = newProperty(0, new BBacnetEnumWritable(BBacnetObjectIdentifier.make(2, 1196), BBacnetOccupancyEnum.occNull.getRange()), BFacets.makeEnum(BEnumRange.make(BBacnetOccupancyEnum.TYPE)));
  public static final Property effectiveOccupancyNew = newProperty(0, BBacnetOccupancyEnum.make(255), BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 2, 3, 255 }, new String[] { "OccupiedMonitor", "ocUnoccupiedMonitor", "ocBypassMonitor", "ocStandbyMonitor", "ocNulMonitor" })));
  /**
   * Enum writable child point on object identifier (2, 1471), ranged by
   * BBacnetMonitorApplicationModeEnum. Like manualOccupancy, its proxy conversion is assigned in
   * setDefaults.
   */
  public static final Property applicationMode = newProperty(0, new BBacnetEnumWritable(BBacnetObjectIdentifier.make(2, 1471), BBacnetMonitorApplicationModeEnum.hvacHeat.getRange()), BFacets.makeEnum(BEnumRange.make(BBacnetMonitorApplicationModeEnum.TYPE)));
  /**
   * Unlike the other enum slots, it defaults to ordinal 2. Its facets take the full range of
   * BVAVDeviceModeEnum instead of a hand-built list of ordinals.
   */
  public static final Property deviceModeNew = newProperty(0, BVAVDeviceModeEnum.make(2), BFacets.makeEnum(BEnumRange.make(BVAVDeviceModeEnum.TYPE)));
  /**
   * Flow slots use cubic feet per minute with no decimals and a range of 0 to 65534, one below the
   * 65535 carried by their "invld" facet.
   */
  public static final Property boxFlowControlPtNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("cubic feet per minute"), 0, 0.0D, 65534.0D), BFacets.make("invld", BFloat.make(65535.0F))));
  public static final Property boxFlowNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("cubic feet per minute"), 0, 0.0D, 65534.0D), BFacets.make("invld", BFloat.make(65535.0F))));
  public static final Property damperPositionNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("percent"), 1, 0.0D, 100.0D), BFacets.make("invld", BFloat.make(65535.0F))));
  /**
   * Percent slot whose "invld" value is 127.5, not the 65535 used by the damper and reheat
   * percentages. spaceRHNew and free1ModNew use the same 127.5.
   */
  public static final Property fanSpeedNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("percent"), 1, 0.0D, 100.0D), BFacets.make("invld", BFloat.make(127.5F))));
  /**
   * Digital-input slots default to 255, tagged digitalInputInvalid in a three-entry range of 0, 1
   * and 255. Every digital-input slot below uses this same range.
   */
  public static final Property fanStatusNew = newProperty(0, BDigitalInputEnum.make(255), BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  /**
   * Unitless count ranged 0 to 3 with no decimals, whose "invld" facet is 8.
   */
  public static final Property heatingStagesNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("null"), 0, 0.0D, 3.0D), BFacets.make("invld", BFloat.make(8.0F))));
  public static final Property reheatPercentageNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("percent"), 1, 0.0D, 100.0D), BFacets.make("invld", BFloat.make(65535.0F))));
  public static final Property dlcShedStatusNew = newProperty(0, BDigitalInputEnum.make(255), BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  public static final Property spaceTemperatureNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("fahrenheit"), 3, -273.17D, 327.66D), BFacets.make("invld", BFloat.make(32767.0F))));
  public static final Property spaceCO2New = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("parts per million"), 0, 0.0D, 65535.0D), BFacets.make("invld", BFloat.make(65535.0F))));
  public static final Property spaceRHNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("percent"), 1, 0.0D, 100.0D), BFacets.make("invld", BFloat.make(127.5F))));
  public static final Property supplyTemperatureNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("fahrenheit"), 3, -273.17D, 327.66D), BFacets.make("invld", BFloat.make(32767.0F))));
  public static final Property dischargeAirTempNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("fahrenheit"), 3, -273.17D, 327.66D), BFacets.make("invld", BFloat.make(32767.0F))));
  public static final Property peripheralHeatNew = newProperty(0, BDigitalInputEnum.make(255), BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  public static final Property peripheralHeatPosNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("percent"), 1, 0.0D, 100.0D), BFacets.make("invld", BFloat.make(65535.0F))));
  public static final Property outAirTemperatureNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("fahrenheit"), 3, -273.17D, 327.66D), BFacets.make("invld", BFloat.make(32767.0F))));
  public static final Property monitorSwitchNew = newProperty(0, BDigitalInputEnum.make(255), BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  public static final Property free1OnNew = newProperty(0, BDigitalInputEnum.make(255), BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  public static final Property windowOpenNew = newProperty(0, BDigitalInputEnum.make(255), BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  public static final Property heatCoolSwitchNew = newProperty(0, BDigitalInputEnum.make(255), BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  public static final Property auxiliaryOnNew = newProperty(0, BDigitalInputEnum.make(255), BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  public static final Property free1ModNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("percent"), 3, -273.17D, 327.66D), BFacets.make("invld", BFloat.make(127.5F))));
  /**
   * Unitless slot with two decimals, an unbounded range from negative to positive infinity, and no
   * "invld" facet. The two EfSP slots follow the same pattern.
   */
  public static final Property monitorSenNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("null"), 2, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY)));
  /**
   * Loop input slots share a unitless range of plus or minus 9.223372013568E12 with two decimals
   * and an invld value of 65535. The Ra loop slots further down mirror these Da loop slots one for
   * one.
   */
  public static final Property accLoopDaInSensorNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("null"), 2, -9.223372013568E12D, 9.223372013568E12D), BFacets.make("invld", BFloat.make(65535.0F))));
  public static final Property accLoopDaInSetpointNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("null"), 2, -9.223372013568E12D, 9.223372013568E12D), BFacets.make("invld", BFloat.make(65535.0F))));
  public static final Property accLoopDaInDisableNew = newProperty(0, BDigitalInputEnum.make(255), BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  /**
   * Null facets leave this occupancy slot without an explicit enum range, unlike the occupancy
   * slots above. The stage and aux slots below also pass null facets and default to
   * BMonitorStateEnum ordinal 0.
   */
  public static final Property accLoopDaInOccStatusNew = newProperty(0, BBacnetOccupancyEnum.make(255), null);
  public static final Property accLoopDaInResetNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("null"), 2, -9.223372013568E12D, 9.223372013568E12D), BFacets.make("invld", BFloat.make(65535.0F))));
  /**
   * Loop modulation slots are percent with three decimals from 0 to 100, and their "invld" facet
   * is 32767.
   */
  public static final Property accLoopDaModNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("percent"), 3, 0.0D, 100.0D), BFacets.make("invld", BFloat.make(32767.0F))));
  public static final Property accLoopDaStg1New = newProperty(0, BMonitorStateEnum.make(0), null);
  public static final Property accLoopDaStg2New = newProperty(0, BMonitorStateEnum.make(0), null);
  public static final Property accLoopDaStg3New = newProperty(0, BMonitorStateEnum.make(0), null);
  public static final Property accLoopDaAuxNew = newProperty(0, BMonitorStateEnum.make(0), null);
  public static final Property accLoopDaEfSPNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("null"), 2, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY)));
  public static final Property accLoopRaModNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("percent"), 3, 0.0D, 100.0D), BFacets.make("invld", BFloat.make(32767.0F))));
  public static final Property accLoopRaInSensorNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("null"), 2, -9.223372013568E12D, 9.223372013568E12D), BFacets.make("invld", BFloat.make(65535.0F))));
  public static final Property accLoopRaInSetpointNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("null"), 2, -9.223372013568E12D, 9.223372013568E12D), BFacets.make("invld", BFloat.make(65535.0F))));
  public static final Property accLoopRaInDisableNew = newProperty(0, BDigitalInputEnum.make(255), BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff", "digitalInputOn", "digitalInputInvalid" })));
  public static final Property accLoopRaInOccStatusNew = newProperty(0, BBacnetOccupancyEnum.make(255), null);
  public static final Property accLoopRaInResetNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("null"), 2, -9.223372013568E12D, 9.223372013568E12D), BFacets.make("invld", BFloat.make(65535.0F))));
  public static final Property accLoopRaStg1New = newProperty(0, BMonitorStateEnum.make(0), null);
  public static final Property accLoopRaStg2New = newProperty(0, BMonitorStateEnum.make(0), null);
  public static final Property accLoopRaStg3New = newProperty(0, BMonitorStateEnum.make(0), null);
  public static final Property accLoopRaAuxNew = newProperty(0, BMonitorStateEnum.make(0), null);
  public static final Property accLoopRaEfSPNew = newProperty(0, BFloat.make(0.0F).getFloat(), BFacets.make(BFacets.makeNumeric(BUnit.getUnit("null"), 2, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY)));
  /**
   * Type object loaded for this class. getType returns it, so each instance reports this type
   * rather than its parent's.
   */
  public static final Type TYPE = Sys.loadType(BBacnetVavPointDeviceExt.class);
  /**
   * Delay in milliseconds, equal to the five-second wait that startTimerTask schedules.
   */
  private static final int DELAY_RATE = 5000;
  /**
   * Most recently scheduled cleanup task. It is replaced on each startTimerTask call that finds an
   * IAscotDevice parent.
   */
  private TimerTask cleanMonFolderTimerTask;
  /**
   * Timer that runs the pending cleanup. subscribed cancels it but does not clear the field, and
   * cancelling a Timer a second time has no effect.
   */
  private Timer cleanMonFolderTimer;
  
  /**
   * Returns the child point component stored in the slot, not a number. The cast holds as long as
   * the slot still contains a BBacnetNumericWritable.
   */
  public BBacnetNumericWritable getTemperatureStpt() { return (BBacnetNumericWritable)get(temperatureStpt); }
  
  /**
   * Replaces the whole child point. Every setter here passes a null context to set or setFloat.
   */
  public void setTemperatureStpt(BBacnetNumericWritable v) { set(temperatureStpt, v, null); }
  
  /**
   * Float slots are read with getFloat, which returns the primitive directly with no cast.
   */
  public float getEffectiveStptNew() { return getFloat(effectiveStptNew); }
  
  public void setEffectiveStptNew(float v) { setFloat(effectiveStptNew, v, null); }
  
  /**
   * Enum getters return the slot as a plain BEnum, so callers compare ordinals or tags rather than
   * a specific enum class. The slot holds whatever BEnum a setter last stored.
   */
  public BEnum getSchdOccupancyNew() { return (BEnum)get(schdOccupancyNew); }
  
  public void setSchdOccupancyNew(BEnum v) { set(schdOccupancyNew, v, null); }
  

  public BEnum getSensedOccupancyNew() { return (BEnum)get(sensedOccupancyNew); }
  
  public void setSensedOccupancyNew(BEnum v) { set(sensedOccupancyNew, v, null); }
  
  /**
   * Returns the writable point component itself; the enum value it carries is read from that
   * point.
   */
  public BBacnetEnumWritable getManualOccupancy() {
    return (BBacnetEnumWritable)get(manualOccupancy);
  }
  
  public void setManualOccupancy(BBacnetEnumWritable v) {
    set(manualOccupancy, v, null);
  }
  
  public BEnum getEffectiveOccupancyNew() { return (BEnum)get(effectiveOccupancyNew); }
  
  public void setEffectiveOccupancyNew(BEnum v) { set(effectiveOccupancyNew, v, null); }
  
  public BBacnetEnumWritable getApplicationMode() {
    return (BBacnetEnumWritable)get(applicationMode);
  }
  
  public void setApplicationMode(BBacnetEnumWritable v) {
    set(applicationMode, v, null);
  }
  
  /**
   * Holds ordinal 2 of BVAVDeviceModeEnum until a setter stores another value.
   */
  public BEnum getDeviceModeNew() { return (BEnum)get(deviceModeNew); }
  
  public void setDeviceModeNew(BEnum v) { set(deviceModeNew, v, null); }
  
  public float getBoxFlowControlPtNew() { return getFloat(boxFlowControlPtNew); }
  
  public void setBoxFlowControlPtNew(float v) { setFloat(boxFlowControlPtNew, v, null); }
  
  public float getBoxFlowNew() { return getFloat(boxFlowNew); }
  
  public void setBoxFlowNew(float v) { setFloat(boxFlowNew, v, null); }
  
  public float getDamperPositionNew() { return getFloat(damperPositionNew); }
  
  public void setDamperPositionNew(float v) { setFloat(damperPositionNew, v, null); }
  
  public float getFanSpeedNew() { return getFloat(fanSpeedNew); }
  
  public void setFanSpeedNew(float v) { setFloat(fanSpeedNew, v, null); }
  
  public BEnum getFanStatusNew() { return (BEnum)get(fanStatusNew); }
  
  public void setFanStatusNew(BEnum v) { set(fanStatusNew, v, null); }
  
  public float getHeatingStagesNew() { return getFloat(heatingStagesNew); }
  
  public void setHeatingStagesNew(float v) { setFloat(heatingStagesNew, v, null); }
  
  public float getReheatPercentageNew() { return getFloat(reheatPercentageNew); }
  
  public void setReheatPercentageNew(float v) { setFloat(reheatPercentageNew, v, null); }
  
  public BEnum getDlcShedStatusNew() { return (BEnum)get(dlcShedStatusNew); }
  
  public void setDlcShedStatusNew(BEnum v) { set(dlcShedStatusNew, v, null); }
  
  public float getSpaceTemperatureNew() { return getFloat(spaceTemperatureNew); }
  
  public void setSpaceTemperatureNew(float v) { setFloat(spaceTemperatureNew, v, null); }
  
  public float getSpaceCO2New() { return getFloat(spaceCO2New); }
  
  public void setSpaceCO2New(float v) { setFloat(spaceCO2New, v, null); }
  
  public float getSpaceRHNew() { return getFloat(spaceRHNew); }
  
  public void setSpaceRHNew(float v) { setFloat(spaceRHNew, v, null); }
  
  public float getSupplyTemperatureNew() { return getFloat(supplyTemperatureNew); }
  
  public void setSupplyTemperatureNew(float v) { setFloat(supplyTemperatureNew, v, null); }
  
  public float getDischargeAirTempNew() { return getFloat(dischargeAirTempNew); }
  
  public void setDischargeAirTempNew(float v) { setFloat(dischargeAirTempNew, v, null); }
  
  public BEnum getPeripheralHeatNew() { return (BEnum)get(peripheralHeatNew); }
  
  public void setPeripheralHeatNew(BEnum v) { set(peripheralHeatNew, v, null); }
  
  public float getPeripheralHeatPosNew() { return getFloat(peripheralHeatPosNew); }
  
  public void setPeripheralHeatPosNew(float v) { setFloat(peripheralHeatPosNew, v, null); }
  
  public float getOutAirTemperatureNew() { return getFloat(outAirTemperatureNew); }
  
  public void setOutAirTemperatureNew(float v) { setFloat(outAirTemperatureNew, v, null); }
  
  public BEnum getMonitorSwitchNew() { return (BEnum)get(monitorSwitchNew); }
  
  public void setMonitorSwitchNew(BEnum v) { set(monitorSwitchNew, v, null); }
  
  public BEnum getFree1OnNew() { return (BEnum)get(free1OnNew); }
  
  public void setFree1OnNew(BEnum v) { set(free1OnNew, v, null); }
  
  public BEnum getWindowOpenNew() { return (BEnum)get(windowOpenNew); }
  
  public void setWindowOpenNew(BEnum v) { set(windowOpenNew, v, null); }
  
  public BEnum getHeatCoolSwitchNew() { return (BEnum)get(heatCoolSwitchNew); }
  
  public void setHeatCoolSwitchNew(BEnum v) { set(heatCoolSwitchNew, v, null); }
  
  public BEnum getAuxiliaryOnNew() { return (BEnum)get(auxiliaryOnNew); }
  
  public void setAuxiliaryOnNew(BEnum v) { set(auxiliaryOnNew, v, null); }
  
  public float getFree1ModNew() { return getFloat(free1ModNew); }
  
  public void setFree1ModNew(float v) { setFloat(free1ModNew, v, null); }
  
  public float getMonitorSenNew() { return getFloat(monitorSenNew); }
  
  public void setMonitorSenNew(float v) { setFloat(monitorSenNew, v, null); }
  
  public float getAccLoopDaInSensorNew() { return getFloat(accLoopDaInSensorNew); }
  
  public void setAccLoopDaInSensorNew(float v) { setFloat(accLoopDaInSensorNew, v, null); }
  
  public float getAccLoopDaInSetpointNew() { return getFloat(accLoopDaInSetpointNew); }
  
  public void setAccLoopDaInSetpointNew(float v) { setFloat(accLoopDaInSetpointNew, v, null); }
  
  public BEnum getAccLoopDaInDisableNew() { return (BEnum)get(accLoopDaInDisableNew); }
  
  public void setAccLoopDaInDisableNew(BEnum v) { set(accLoopDaInDisableNew, v, null); }
  
  public BEnum getAccLoopDaInOccStatusNew() { return (BEnum)get(accLoopDaInOccStatusNew); }
  
  public void setAccLoopDaInOccStatusNew(BEnum v) { set(accLoopDaInOccStatusNew, v, null); }
  
  public float getAccLoopDaInResetNew() { return getFloat(accLoopDaInResetNew); }
  
  public void setAccLoopDaInResetNew(float v) { setFloat(accLoopDaInResetNew, v, null); }
  
  public float getAccLoopDaModNew() { return getFloat(accLoopDaModNew); }
  
  public void setAccLoopDaModNew(float v) { setFloat(accLoopDaModNew, v, null); }
  
  public BEnum getAccLoopDaStg1New() { return (BEnum)get(accLoopDaStg1New); }
  
  public void setAccLoopDaStg1New(BEnum v) { set(accLoopDaStg1New, v, null); }
  
  public BEnum getAccLoopDaStg2New() { return (BEnum)get(accLoopDaStg2New); }
  
  public void setAccLoopDaStg2New(BEnum v) { set(accLoopDaStg2New, v, null); }
  
  public BEnum getAccLoopDaStg3New() { return (BEnum)get(accLoopDaStg3New); }
  
  public void setAccLoopDaStg3New(BEnum v) { set(accLoopDaStg3New, v, null); }
  
  public BEnum getAccLoopDaAuxNew() { return (BEnum)get(accLoopDaAuxNew); }
  
  public void setAccLoopDaAuxNew(BEnum v) { set(accLoopDaAuxNew, v, null); }
  
  public float getAccLoopDaEfSPNew() { return getFloat(accLoopDaEfSPNew); }
  
  public void setAccLoopDaEfSPNew(float v) { setFloat(accLoopDaEfSPNew, v, null); }
  
  public float getAccLoopRaModNew() { return getFloat(accLoopRaModNew); }
  
  public void setAccLoopRaModNew(float v) { setFloat(accLoopRaModNew, v, null); }
  
  public float getAccLoopRaInSensorNew() { return getFloat(accLoopRaInSensorNew); }
  
  public void setAccLoopRaInSensorNew(float v) { setFloat(accLoopRaInSensorNew, v, null); }
  
  public float getAccLoopRaInSetpointNew() { return getFloat(accLoopRaInSetpointNew); }
  
  public void setAccLoopRaInSetpointNew(float v) { setFloat(accLoopRaInSetpointNew, v, null); }
  
  public BEnum getAccLoopRaInDisableNew() { return (BEnum)get(accLoopRaInDisableNew); }
  
  public void setAccLoopRaInDisableNew(BEnum v) { set(accLoopRaInDisableNew, v, null); }
  
  public BEnum getAccLoopRaInOccStatusNew() { return (BEnum)get(accLoopRaInOccStatusNew); }
  
  public void setAccLoopRaInOccStatusNew(BEnum v) { set(accLoopRaInOccStatusNew, v, null); }
  
  public float getAccLoopRaInResetNew() { return getFloat(accLoopRaInResetNew); }
  
  public void setAccLoopRaInResetNew(float v) { setFloat(accLoopRaInResetNew, v, null); }
  

  public BEnum getAccLoopRaStg1New() { return (BEnum)get(accLoopRaStg1New); }
  
  public void setAccLoopRaStg1New(BEnum v) { set(accLoopRaStg1New, v, null); }
  
  public BEnum getAccLoopRaStg2New() { return (BEnum)get(accLoopRaStg2New); }
  
  public void setAccLoopRaStg2New(BEnum v) { set(accLoopRaStg2New, v, null); }
  
  public BEnum getAccLoopRaStg3New() { return (BEnum)get(accLoopRaStg3New); }
  
  public void setAccLoopRaStg3New(BEnum v) { set(accLoopRaStg3New, v, null); }
  
  public BEnum getAccLoopRaAuxNew() { return (BEnum)get(accLoopRaAuxNew); }
  
  public void setAccLoopRaAuxNew(BEnum v) { set(accLoopRaAuxNew, v, null); }
  
  public float getAccLoopRaEfSPNew() { return getFloat(accLoopRaEfSPNew); }
  
  public void setAccLoopRaEfSPNew(float v) { setFloat(accLoopRaEfSPNew, v, null); }
  
  /**
   * Returns the TYPE loaded above, so the framework sees this subclass with its added slots.
   */
  public Type getType() {
    return TYPE;
  }
  
  /**
   * Calls the parent's started before setDefaults, so the conversions are applied after the base
   * start-up. Every start applies them again.
   */
  public void started() throws Exception {
    super.started();
    setDefaults();
  }
  
  /**
   * Sets INVALID_TWOFIFTYFIVE on the proxy extensions of the two enum writable points. The numeric
   * setpoint point keeps whatever conversion it already has. A point whose proxy extension is not
   * a BProxyExt makes the cast throw ClassCastException, which propagates out of started.
   */
  protected void setDefaults() {
    ((BProxyExt)getManualOccupancy().getProxyExt()).setConversion(BEnumValueConversion.INVALID_TWOFIFTYFIVE);
    
    ((BProxyExt)getApplicationMode().getProxyExt()).setConversion(BEnumValueConversion.INVALID_TWOFIFTYFIVE);
  }
  

  /**
   * Runs the base handling first, then checks isSubscribed, so cleanup is scheduled only once no
   * subscriber remains. While any subscriber is left, nothing is scheduled.
   */
  public void unsubscribed()
  {
    super.unsubscribed();
    
    if (!isSubscribed()) {
      startTimerTask();
    }
  }
  
  /**
   * Cancels any pending cleanup when a subscription arrives. If a new subscription comes within
   * five seconds of the last one ending, cleanMonitoringFolder is not invoked.
   */
  public void subscribed() {
    super.subscribed();
    
    // The field is null until the first startTimerTask, so the check keeps the first subscription
    // from throwing NullPointerException.
    if (cleanMonFolderTimer != null) {
      cleanMonFolderTimer.cancel();
    }
  }
  
  // Schedules a cleanup of the parent device's monitoring folder once nothing is subscribed.
  protected void startTimerTask() {
    // Only a parent implementing IAscotDevice gets a cleanup. For any other parent nothing is
    // scheduled, and both fields keep their earlier values.
    if ((getParent() instanceof IAscotDevice)) {
      cleanMonFolderTimerTask = new cleanMonitoringFolderTask((IAscotDevice)getParent());
      // A cancelled java.util.Timer rejects new tasks, so each call builds a fresh Timer instead
      // of reusing the field.
      cleanMonFolderTimer = new Timer();
      // One-shot schedule with a 5000 ms delay. If the last unsubscribe happens at time t, the
      // action runs at about t plus 5 seconds, unless subscribed cancels the timer first.
      cleanMonFolderTimer.schedule(cleanMonFolderTimerTask, 5000L);
    }
  }
  
  /**
   * TimerTask holding the device captured at scheduling time. run executes on the Timer's
   * background thread, not on the thread that called unsubscribed.
   */
  protected class cleanMonitoringFolderTask extends TimerTask {
    private IAscotDevice ascotDevice;
    
    /**
     * Casts the device to BComponent to look up the action named cleanMonitoringFolder and invokes
     * it with a null argument. An IAscotDevice that is not a BComponent would throw
     * ClassCastException here, inside the timer thread.
     */
    public void run() {
      ((BComponent)ascotDevice).invoke(((BComponent)ascotDevice).getAction("cleanMonitoringFolder"), null);
    }
    
    /**
     * The parent is captured when the task is built, so moving this extension afterwards does not
     * change which device gets cleaned.
     */
    public cleanMonitoringFolderTask(IAscotDevice device) {
      ascotDevice = device;
    }
  }
}
