/*
 * Frozen enum with one value, SingleDuct at ordinal 0. It is a separate type from BBoxTypeEnum, so
 * the two are not interchangeable even though they share the value name and ordinal.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBoxTypePressureDependentEnum extends BFrozenEnum {
	/**
	 * Zero is the only ordinal in the range, so make(0) is the only ordinal lookup that yields
	 * SingleDuct.
	 */
	public static final int SINGLE_DUCT         = 0;

  /*- AUTO-GENERATED-CODE-START -*/


  public static final BBoxTypePressureDependentEnum SingleDuct = new BBoxTypePressureDependentEnum(SINGLE_DUCT);

  //region Type

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBoxTypePressureDependentEnum.class);
  //endregion Type

  //region Factory

  public static final BBoxTypePressureDependentEnum make(int ordinal) { return (BBoxTypePressureDependentEnum)SingleDuct.getRange().get(ordinal, false); }

  public static final BBoxTypePressureDependentEnum make(String tag) { return (BBoxTypePressureDependentEnum)SingleDuct.getRange().get(tag); }
  //endregion Factory

  //region Constructors

  private BBoxTypePressureDependentEnum(int ordinal) { super(ordinal); }
  //endregion Constructors

  /*- AUTO-GENERATED-CODE-END -*/
}
