/*
 * Frozen enum of staged heating and cooling override modes, whose ordinals are not contiguous: -1
 * for no override, then 1, 4 and 5. No value is defined for 0, 2 or 3, so those ordinals match no
 * instance of this type. DEFAULT names hvoNoOverride under a second field and adds no new value.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BStagedHeatingCoolingOverrideEnum extends BFrozenEnum {

  public static final int HVO_NO_OVERRIDE            = -1;
  public static final int HVO_PERCENT_STAGES_ON      = 1;
  public static final int HVO_ALL_STAGES_ON          = 4;
  public static final int HVO_ALL_STAGES_OFF         = 5;

  public static final BStagedHeatingCoolingOverrideEnum hvoNoOverride =
    new BStagedHeatingCoolingOverrideEnum(HVO_NO_OVERRIDE);

  public static final BStagedHeatingCoolingOverrideEnum hvoPercentStagesOn =
    new BStagedHeatingCoolingOverrideEnum(HVO_PERCENT_STAGES_ON);

  public static final BStagedHeatingCoolingOverrideEnum hvoAllStagesOn =
    new BStagedHeatingCoolingOverrideEnum(HVO_ALL_STAGES_ON);

  public static final BStagedHeatingCoolingOverrideEnum hvoAllStagesOff =
    new BStagedHeatingCoolingOverrideEnum(HVO_ALL_STAGES_OFF);

  public static final Type TYPE = Sys.loadType(BStagedHeatingCoolingOverrideEnum.class);

  /**
   * Same instance as hvoNoOverride at ordinal -1, not a fifth value.
   */
  public static final BStagedHeatingCoolingOverrideEnum DEFAULT =
    hvoNoOverride;

  @Override
  public final Type getType() { return TYPE; }

  public static final BStagedHeatingCoolingOverrideEnum make(int ordinal)
  {
    // The ordinal -1 instance serves as the entry point to the range; make(4) returns
    // hvoAllStagesOn and make(-1) returns hvoNoOverride.
    return (BStagedHeatingCoolingOverrideEnum)hvoNoOverride.getRange().get(ordinal, false);
  }

  public static final BStagedHeatingCoolingOverrideEnum make(String tag)
  {
    return (BStagedHeatingCoolingOverrideEnum)hvoNoOverride.getRange().get(tag);
  }

  /**
   * Private, so only the four static instances exist, and DEFAULT aliases one of them.
   */
  private BStagedHeatingCoolingOverrideEnum(int ordinal) { super(ordinal); }

}
