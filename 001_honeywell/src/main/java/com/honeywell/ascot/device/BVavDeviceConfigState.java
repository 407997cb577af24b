/*
 * Adds a single boolean configuration flag, useSpecialSIUnits, to the base configuration state and
 * makes copy operations carry it across. It also changes which components a full download writes,
 * so that calibration offsets are skipped.
 */
package com.honeywell.ascot.device;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BBitSet;

public class BVavDeviceConfigState
  extends BDeviceConfigState
{
  public static final Property useSpecialSIUnits = newProperty(0, false, null);
  public static final Type TYPE;
  public BVavDeviceConfigState() {}
  
  public boolean getUseSpecialSIUnits()
  {
    return getBoolean(useSpecialSIUnits);
  }
  
  public void setUseSpecialSIUnits(boolean v)
  {
    setBoolean(useSpecialSIUnits, v, null);
  }
  
  public BVavDeviceConfigState(BBitSet bbs)
  {
    setBitset(bbs);
  }
  
  public Type getType()
  {
    return TYPE;
  }
  
  public void copyAllExceptBitSetFrom(BDeviceConfigState deviceConfigState)
  {
    super.copyAllExceptBitSetFrom(deviceConfigState);
    // The argument must itself be a BVavDeviceConfigState, or this cast throws ClassCastException
    // after the base fields have already been copied.
    this.setUseSpecialSIUnits(((BVavDeviceConfigState)deviceConfigState).getUseSpecialSIUnits());
  }
  
  protected boolean writeDuringFullDownload(int cptIndex, INetworkInterfaceInfo networkIFInfo)
  {
    try
    {
      // Every component is written during a full download except those the network interface
      // reports as calibration offsets.
      return !networkIFInfo.isCalibrationOffset(cptIndex);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Reached only when the calibration check throws; the decision then falls back to the base
    // class rule.
    return super.writeDuringFullDownload(cptIndex, networkIFInfo);
  }
  
  public void copyDeviceSpecificParameters(BDeviceConfigState deviceConfigState)
  {
    // Copies only the SI-units flag, with the same cast requirement as copyAllExceptBitSetFrom.
    this.setUseSpecialSIUnits(((BVavDeviceConfigState)deviceConfigState).getUseSpecialSIUnits());
  }
  
  // Resolves an array class name; unless asArray is set, returns its component type
  static Class loadClass(String className, boolean asArray)
  {
    try
    {
      Class c = Class.forName(className);
      if (!asArray) { c = c.getComponentType();
      }
      return c;
    }
    catch (ClassNotFoundException e)
    {
      String msg = e.getMessage();
      throw new NoClassDefFoundError(msg);
    }
  }
  
  static Class bVavDeviceConfigStateClass;
  
  static
  {
    TYPE = Sys.loadType(bVavDeviceConfigStateClass == null ? (bVavDeviceConfigStateClass = loadClass("[Lcom.honeywell.ascot.device.BVavDeviceConfigState;", false)) : bVavDeviceConfigStateClass);
  }
}
