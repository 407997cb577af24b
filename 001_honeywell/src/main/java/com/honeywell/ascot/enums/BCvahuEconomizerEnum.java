/*
 * Declares a frozen two-value enumeration for the economizer setting, with ordinals 0 and 1 and
 * None as the default. Each int constant backs exactly one instance, and both factory methods look
 * up existing values instead of creating new objects.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCvahuEconomizerEnum defines the economizer as none or digital control.
 */
public final class BCvahuEconomizerEnum
  extends BFrozenEnum
{

  public static final int NONE                = 0;
  public static final int DIGITAL_CONTROL     = 1;
  
  public static final BCvahuEconomizerEnum None  = new BCvahuEconomizerEnum(NONE);
  public static final BCvahuEconomizerEnum DigitalControl   = new BCvahuEconomizerEnum(DIGITAL_CONTROL);

  public static final Type TYPE = Sys.loadType(BCvahuEconomizerEnum.class);
  public final Type getType() { return TYPE; }
  public static final BCvahuEconomizerEnum DEFAULT = None;

  /**
   * The None instance serves only as a handle to this type's enum range; ordinals outside 0 to 1
   * have no matching instance.
   */
  public static final BCvahuEconomizerEnum make(int ordinal)
  {
    return (BCvahuEconomizerEnum)None.getRange().get(ordinal, false);
  }

  public static final BCvahuEconomizerEnum make(String tag)
  {
    return (BCvahuEconomizerEnum)None.getRange().get(tag);
  }

  private BCvahuEconomizerEnum(int ordinal) { super(ordinal); }

}
