/*
 * Frozen enum with a single value, floating at ordinal 0, so any setting of this type can hold
 * only that one choice. Its make factories look an ordinal or tag up in the one-entry range and
 * cast the result.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDamperTypePreIndependentEnum
  extends BFrozenEnum
{

  /**
   * FLOATING_TYPE is 0 here but 1 in BDamperTypeEnum, so ordinals must not be copied between the
   * two enums.
   */
  public static final int FLOATING_TYPE = 0;
  public static final BDamperTypePreIndependentEnum FloatingType    = new BDamperTypePreIndependentEnum(FLOATING_TYPE);
  
  public static final Type TYPE = Sys.loadType(BDamperTypePreIndependentEnum.class);
  public final Type getType() { return TYPE; }

  public static final BDamperTypePreIndependentEnum make(int ordinal)
  {
     return (BDamperTypePreIndependentEnum)FloatingType.getRange().get(ordinal, false);
  }

  public static final BDamperTypePreIndependentEnum make(String tag)
  {
    return (BDamperTypePreIndependentEnum)FloatingType.getRange().get(tag);
  }

  /**
   * Private constructor.
   */
  private BDamperTypePreIndependentEnum(int ordinal)
  {
    super(ordinal);
  }
}
