/*
 * Defines a fixed Niagara frozen enumeration of eight modulating output sources: two AO entries,
 * four DO entries and two float entries, with ordinals 0 through 7, plus an Undefined entry. Each
 * int constant holds an ordinal, and the instance of the same position wraps it. The make methods
 * turn an int or a string back into one of these shared instances through the range of this type.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BModulatingOutputEnum
  extends BFrozenEnum
{
  /**
   * Ordinals run without gaps from 0 to 7, so each entry's position in this list equals its value.
   */
  public final static int AO1IN                     = 0;
  public final static int AO2IN                     = 1;
  public final static int DO1IN                     = 2;
  public final static int DO2IN                     = 3;
  public final static int DO3IN                     = 4;
  public final static int DO4IN                     = 5;
  public final static int FLOAT_1IN                 = 6;
  public final static int FLOAT_2IN                 = 7;


  public final static BModulatingOutputEnum AO1in                     = new BModulatingOutputEnum(AO1IN);
  public final static BModulatingOutputEnum AO2in                     = new BModulatingOutputEnum(AO2IN);
  public final static BModulatingOutputEnum DO1in                     = new BModulatingOutputEnum(DO1IN);
  public final static BModulatingOutputEnum DO2in                     = new BModulatingOutputEnum(DO2IN);
  public final static BModulatingOutputEnum DO3in                     = new BModulatingOutputEnum(DO3IN);
  public final static BModulatingOutputEnum DO4in                     = new BModulatingOutputEnum(DO4IN);
  public final static BModulatingOutputEnum Float1in                  = new BModulatingOutputEnum(FLOAT_1IN);
  public final static BModulatingOutputEnum Float2in                  = new BModulatingOutputEnum(FLOAT_2IN);

  /** The Undefined value of this enum */
  public final static int UNDEFINED = -1;
  /**
   * Undefined uses -1, below every other ordinal, so it cannot collide with a real entry.
   */
  public final static BModulatingOutputEnum Undefined = new BModulatingOutputEnum(UNDEFINED);

////////////////////////////////////////////////////////////////
//  Infrastructure
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BModulatingOutputEnum.class);
  public final Type getType() { return TYPE; }

  /**
   * DEFAULT is the ordinal-0 entry.
   */
  public static final BModulatingOutputEnum DEFAULT = AO1in;

  /**
   * Get the {@link BModulatingOutputEnum} instance by its ordinal value
   */
  public static final BModulatingOutputEnum make(int ordinal)
  {
    // AO1in is used only to reach the enum range this type shares, and the result is cast back, so
    // make(6) returns Float1in.
    return (BModulatingOutputEnum)AO1in.getRange().get(ordinal, false);
  }

  /**
   * Get the {@link BModulatingOutputEnum} instance by its string tag
   * value (a ordinal index is also allowed).
   */
  public static final BModulatingOutputEnum make(String tagValue)
  {
    return (BModulatingOutputEnum)AO1in.getRange().get(tagValue);
  }

  /**
   * The constructor is private, so the constants above are the only instances of this type that
   * can exist.
   */
  private BModulatingOutputEnum(int ordinal) { super(ordinal); }

}
