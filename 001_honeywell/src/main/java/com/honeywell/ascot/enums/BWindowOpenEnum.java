/*
 * Defines a fixed Niagara enumeration with Undefined at 0, UI_DI_No at 1 and UI_DI_Nc at 2, each
 * built once as a static singleton. The make factories map an ordinal or tag back to the shared
 * instance through the range reached from Undefined. The static block loads TYPE once all three
 * instances exist.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BWindowOpenEnum extends BFrozenEnum
{
  public static final BWindowOpenEnum Undefined = new BWindowOpenEnum(0);

  public static final BWindowOpenEnum UI_DI_No = new BWindowOpenEnum(1);

  public static final BWindowOpenEnum UI_DI_Nc = new BWindowOpenEnum(2);

  /**
   * Each int mirrors the ordinal given to its instance; for example, make(UI_DI_NC) passes 2 and
   * returns UI_DI_Nc.
   */
  public static final int UNDEFINED = 0;
  public static final int UI_DI_NO = 1;
  public static final int UI_DI_NC = 2;
  public static final Type TYPE;
  static Class cachedClass;

  public final Type getType()
  {
    return TYPE;
  }

  public static final BWindowOpenEnum make(int ordinal)
  {
    return (BWindowOpenEnum)Undefined.getRange().get(ordinal, false);
  }

  public static final BWindowOpenEnum make(String tag) {
    return (BWindowOpenEnum)Undefined.getRange().get(tag);
  }

  private BWindowOpenEnum(int ordinal) {
    super(ordinal); } 
  // Loads the named class; when toArrayType is false, the component type of the named array class is returned
  static Class loadClass(String tag, boolean toArrayType) { try { Class tagClass = Class.forName(tag);
      return toArrayType ? tagClass : tagClass.getComponentType(); } catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage()); } 
  }

  static { TYPE = Sys.loadType(cachedClass != null ? cachedClass : 
      (cachedClass = loadClass("[Lcom.honeywell.ascot.enums.BWindowOpenEnum;", false))); }

}
