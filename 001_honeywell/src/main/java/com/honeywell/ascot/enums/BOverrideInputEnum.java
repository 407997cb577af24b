/*
 * Defines a two-value frozen enum, Undefined at 0 and UI_DI_No at 1, reached through its static
 * fields or make.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BOverrideInputEnum
  extends BFrozenEnum
{
  public static final int UNDEFINED = 0;
  public static final int UI_DI_NO = 1;
  
  private BOverrideInputEnum(int ordinal)
  {
    super(ordinal);
  }
  
  public static final BOverrideInputEnum make(int ordinal)
  {
    // make(1) returns the existing UI_DI_No instance from the range.
    return (BOverrideInputEnum)Undefined.getRange().get(ordinal, false);
  }
  
  public static final BOverrideInputEnum make(String tag)
  {
    return (BOverrideInputEnum)Undefined.getRange().get(tag);
  }
  
  public final Type getType()
  {
    return TYPE;
  }
  
  /**
   * Both instances are built before TYPE because static fields initialize in order.
   */
  public static final BOverrideInputEnum Undefined = new BOverrideInputEnum(0);
  public static final BOverrideInputEnum UI_DI_No = new BOverrideInputEnum(1);
  public static final Type TYPE = Sys.loadType(BOverrideInputEnum.class);
}
