/*
 * Defines a frozen enum with a single member, whose ordinal is 0. The make methods turn an ordinal
 * or a tag into the shared constant by looking it up in the range reached through that constant.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BHeatingSeqReheatOnlyEnum
  extends BFrozenEnum
{
  public static final int REHEAT_ONLY = 0;
  
  /**
   * The constructor argument must match REHEAT_ONLY so that ordinal lookups find this instance.
   */
  public static final BHeatingSeqReheatOnlyEnum ReheatOnly = new BHeatingSeqReheatOnlyEnum(0);
  public static final Type TYPE = Sys.loadType(BHeatingSeqReheatOnlyEnum.class);
  public final Type getType()
  {
    return TYPE;
  }
  
  public static final BHeatingSeqReheatOnlyEnum make(int ordinal)
  {
    return (BHeatingSeqReheatOnlyEnum)ReheatOnly.getRange().get(ordinal, false);
  }
  
  /**
   * Make the enum from its string encoding.
   */
  public static final BHeatingSeqReheatOnlyEnum make(String tag)
  {
    return (BHeatingSeqReheatOnlyEnum)ReheatOnly.getRange().get(tag);
  }
  
  /**
   * Private constructor
   */
  private BHeatingSeqReheatOnlyEnum(int ordinal)
  {
    super(ordinal);
  }
}
