/*
 * Defines a three-member frozen enum: stOff, stOn and stNul. Lookups by ordinal or tag go through
 * the range that the instances share, and DEFAULT is stOff.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetStateEnum
  extends BFrozenEnum
{
  public static final int ST_OFF = 0;
  public static final int ST_ON = 1;
  public static final int ST_NUL = -1;

  public static final BBacnetStateEnum stOff = new BBacnetStateEnum(ST_OFF);

  public static final BBacnetStateEnum stOn = new BBacnetStateEnum(ST_ON);

  public static final BBacnetStateEnum stNul = new BBacnetStateEnum(ST_NUL);

  /**
   * TYPE follows all three constructor calls, so each instance exists before the type is loaded.
   */
  public static final Type TYPE = Sys.loadType(BBacnetStateEnum.class);
  public static final BBacnetStateEnum DEFAULT = stOff;

  private BBacnetStateEnum(int ordinal)
  {
    super(ordinal);
  }

  public final Type getType()
  {
    return TYPE;
  }

  public static final BBacnetStateEnum make(int ordinal)
  {
    // Resolves the ordinal through stOff's range; for example, make(1) returns the stOn instance.
    return (BBacnetStateEnum)stOff.getRange().get(ordinal, false);
  }

  public static final BBacnetStateEnum make(String tag)
  {
    return (BBacnetStateEnum)stOff.getRange().get(tag);
  }
}
