/*
 * Defines a three-member frozen enum for a binary output value: Off, On and Undefined. Both make
 * methods resolve input through the range the instances share, and DEFAULT is Off.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBinaryOutputEnum
  extends BFrozenEnum
{
  public static final int OFF = 0;
  public static final int ON = 1;
  /**
   * Undefined sits at 255, apart from the 0 and 1 of Off and On.
   */
  public static final int UNDEFINED = 255;
  public static final BBinaryOutputEnum Off = new BBinaryOutputEnum(OFF);
  public static final BBinaryOutputEnum On = new BBinaryOutputEnum(ON);
  public static final BBinaryOutputEnum Undefined = new BBinaryOutputEnum(UNDEFINED);
  public static final Type TYPE = Sys.loadType(BBinaryOutputEnum.class);
  public static final BBinaryOutputEnum DEFAULT = Off;

  private BBinaryOutputEnum(int ordinal)
  {
    super(ordinal);
  }

  public final Type getType()
  {
    return TYPE;
  }

  public static final BBinaryOutputEnum make(int ordinal)
  {
    // Off serves as the handle to the shared range; for example, make(1) returns On.
    return (BBinaryOutputEnum)Off.getRange().get(ordinal, false);
  }

  public static final BBinaryOutputEnum make(String tag)
  {
    return (BBinaryOutputEnum)Off.getRange().get(tag);
  }
}
