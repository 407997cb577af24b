/*
 * Device configuration state for the CVAHU model. It changes only which bits a full download
 * marks: a bit is skipped when the network interface info reports it as a calibration offset. The
 * bit set property and all its helpers are inherited from BDeviceConfigState.
 */
package com.honeywell.ascot.device;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BBitSet;

/**
*
*Representation of CvahuDeviceConfigState device configuration state.
*
*
*/

public class BCvahuDeviceConfigState
    extends BDeviceConfigState {

  //////////////////////////////////////////////////////////////////////////
  // Construction
  //////////////////////////////////////////////////////////////////////////

  public BCvahuDeviceConfigState() {}

  /**
   * Starts from the given bit set instead of the inherited empty default.
   */
  public BCvahuDeviceConfigState(BBitSet initialBitSet) {
    setBitset(initialBitSet);
  }

  //////////////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  static Class typeClass;
  /**
   * typeClass is still null when this runs, so classForName turns the array descriptor into this
   * class for Sys.loadType.
   */
  public static final Type TYPE = Sys.loadType(typeClass == null ? (typeClass = classForName("[Lcom.honeywell.ascot.device.BCvahuDeviceConfigState;", false)) : typeClass);

  //////////////////////////////////////////////////////////////////////////
  // BDeviceConfigState
  //////////////////////////////////////////////////////////////////////////
  protected boolean writeDuringFullDownload(int configBitNumber,INetworkInterfaceInfo networkInterfaceInfo) {
     // For example, if isCalibrationOffset(3) is true, setAllConfigBits leaves bit 3 unset while
     // it sets the other bits in range.
     try{
       return  ( ! networkInterfaceInfo.isCalibrationOffset(configBitNumber));
     }catch (Exception ex){
        ex.printStackTrace();
        return super.writeDuringFullDownload(configBitNumber, networkInterfaceInfo);
     }

  }

  /**
   *  Returns the class for the given String name dynamically.
   */
  static Class classForName(String className, boolean asArray)
  {
    try
    {
      Class cls = Class.forName(className);
      if (!asArray)
        cls = cls.getComponentType();

      return cls;
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
