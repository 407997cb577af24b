/*
 * Identifies one device for the configuration code. It is a Baja component holding the device
 * state, the device type spec, the model string and the ord of the device itself.
 * BDeviceConfigState.setAllConfigBits passes an instance to ModelFactoryManager to pick the model
 * factory, which then supplies the network interface info.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BHonString;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

public class BDeviceInfo
extends BComponent {
// Map properties
  public static final Property deviceState        = newProperty(0, new BDeviceState(), null);
  public BDeviceState getDeviceState() { return (BDeviceState)get(deviceState); }
  public void setDeviceState(BDeviceState v) { set(deviceState, v, null); }

  /**
   * Defaults to BTypeSpec.DEFAULT until the device type is set.
   */
  public static final Property deviceType        = newProperty(0, BTypeSpec.DEFAULT, null);
  public BTypeSpec getDeviceType() { return (BTypeSpec)get(deviceType); }
  public void setDeviceType(BTypeSpec v) { set(deviceType, v, null); }
  
  public static final Property model                  = newProperty(0, new BHonString(), null);
  public BHonString getModel() { return (BHonString)get(model); }
  public void setModel(BHonString v) { set(model, v, null); }
 
  /**
   * Ord of the described device; it is BOrd.DEFAULT until set.
   */
  public static final Property deviceORD              = newProperty(0, BOrd.DEFAULT, null);
  public BOrd getDeviceORD() { return (BOrd)get(deviceORD); }
  public void setDeviceORD(BOrd v) { set(deviceORD, v, null); }
  //////////////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  static Class typeClass;
  /**
   * typeClass is still null when this runs, so the array descriptor resolves to BDeviceInfo and
   * Sys.loadType registers that class.
   */
  public static final Type TYPE = Sys.loadType(typeClass == null ? (typeClass = classForName("[Lcom.honeywell.ascot.device.BDeviceInfo;", false)) : typeClass);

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
