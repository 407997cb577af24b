/*
 * Frozen enum with a single value, SingleDuct at ordinal 0. Because the constructor is private, no
 * other value can exist.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBoxTypeEnum extends BFrozenEnum {
    public static final int SINGLE_DUCT = 0;

	/*- AUTO-GENERATED-CODE-START -*/


  public static final BBoxTypeEnum SingleDuct = new BBoxTypeEnum(SINGLE_DUCT);

  //region Type

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBoxTypeEnum.class);
  //endregion Type

  //region Factory

  public static final BBoxTypeEnum make(int ordinal) { return (BBoxTypeEnum)SingleDuct.getRange().get(ordinal, false); }

  /**
   * This lookup runs through the same one-value range as make(int), whose only valid ordinal is 0.
   */
  public static final BBoxTypeEnum make(String tag) { return (BBoxTypeEnum)SingleDuct.getRange().get(tag); }
  //endregion Factory

  //region Constructors

  private BBoxTypeEnum(int ordinal) { super(ordinal); }
  //endregion Constructors

  /*- AUTO-GENERATED-CODE-END -*/
}
