/*
 * Defines a fixed two-value enumeration for an accessory loop's action, Direct at ordinal 0 and
 * Reverse at ordinal 1, as a Niagara frozen enum whose singleton instances are shared and can be
 * compared by identity.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This enum contains the possible Accessory loop's Actions
 */
public final class BAccLoopActionEnum extends BFrozenEnum
{
  /*-
  class BAccLoopActionEnum
  {
    enum
    {
      Direct,
      Reverse
    }
  }
  -*/

  public static final int DIRECT = 0;
  public static final int REVERSE = 1;

  public static final BAccLoopActionEnum Direct = new BAccLoopActionEnum(DIRECT);
  public static final BAccLoopActionEnum Reverse = new BAccLoopActionEnum(REVERSE);

  /**
   * Resolves an ordinal through the range held by the Direct instance and casts the result back to
   * this class, so make(1) yields Reverse.
   */
  public static final BAccLoopActionEnum make(int ordinal)
  {
    return (BAccLoopActionEnum)Direct.getRange().get(ordinal, false);
  }

  public static final BAccLoopActionEnum make(String tag)
  {
    return (BAccLoopActionEnum)Direct.getRange().get(tag);
  }

  private BAccLoopActionEnum(int ordinal)
  {
    super(ordinal);
  }

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAccLoopActionEnum.class);
}
