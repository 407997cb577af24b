/*
 * Defines a frozen enum with a single member, whose ordinal is 4. Both make methods turn an
 * ordinal or a tag back into that shared instance by looking it up in the enum's range, so callers
 * get the existing constant rather than a new value.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BHeatingSeqPeripheralOnlyEnum
  extends BFrozenEnum
{
  public static final int PERIPHERAL_ONLY = 4;
  
  /**
   * The literal 4 must stay equal to PERIPHERAL_ONLY.
   */
  public static final BHeatingSeqPeripheralOnlyEnum PeripheralOnly = new BHeatingSeqPeripheralOnlyEnum(4);
  public static final Type TYPE = Sys.loadType(BHeatingSeqPeripheralOnlyEnum.class);
  public final Type getType()
  {
    return TYPE;
  }
  
  public static final BHeatingSeqPeripheralOnlyEnum make(int ordinal)
  {
    return (BHeatingSeqPeripheralOnlyEnum)PeripheralOnly.getRange().get(ordinal, false);
  }
  
  /**
   * Make the enum from its string encoding.
   */
  public static final BHeatingSeqPeripheralOnlyEnum make(String tag)
  {
    return (BHeatingSeqPeripheralOnlyEnum)PeripheralOnly.getRange().get(tag);
  }
  
  /**
   * Private constructor
   */
  private BHeatingSeqPeripheralOnlyEnum(int ordinal)
  {
    super(ordinal);
  }
}
