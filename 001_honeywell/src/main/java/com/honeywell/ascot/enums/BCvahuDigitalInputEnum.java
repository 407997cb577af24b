/*
 * Records whether a digital input is normally open or normally closed, with Undefined (0) as the
 * default. Each int field pairs with one instance. Lookups by ordinal or tag go through the class
 * range reached via Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Digital Input Normally Open/Closed
 */
public final class BCvahuDigitalInputEnum extends BFrozenEnum
{
  public static final  int UNDEFINED = 0; // Undefined
  public static final int di_no            = 1; // Digital Input Normally Open
  public static final int di_nc            = 2; // Digital Input Normally Closed
  
  public static final BCvahuDigitalInputEnum Undefined = new BCvahuDigitalInputEnum(UNDEFINED); // 0
  public static final BCvahuDigitalInputEnum DI_NO = new BCvahuDigitalInputEnum(di_no); // 1
  public static final BCvahuDigitalInputEnum DI_NC = new BCvahuDigitalInputEnum(di_nc); // 2


  public static final Type TYPE = Sys.loadType(BCvahuDigitalInputEnum.class);
  /**
   * Undefined is already initialized above, so DEFAULT holds that instance.
   */
  public static final BCvahuDigitalInputEnum DEFAULT = Undefined;
  public final Type getType() { return TYPE; }

  public static final BCvahuDigitalInputEnum make(int ordinal)
  {
    // For example, make(di_nc) looks up 2 and returns DI_NC.
    return (BCvahuDigitalInputEnum)Undefined.getRange().get(ordinal, false);
  }

  public static final BCvahuDigitalInputEnum make(String tag)
  {
    return (BCvahuDigitalInputEnum)Undefined.getRange().get(tag);
  }
  
  private BCvahuDigitalInputEnum(int ordinal) { super(ordinal); }
}
