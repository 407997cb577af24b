/*
 * Frozen enum with three values: slowCooling at 0, mediumCooling at 1 and fastCooling at 2. The
 * private constructor makes these the only values. DEFAULT names slowCooling, and both make
 * overloads reach the range through it.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCVAHUCoolingCycleRateEnum
  extends BFrozenEnum
{
  /**
   * The ordinals follow the order slow, medium, fast, so make(2) yields fastCooling.
   */
  public static final int SLOW_COOLING = 0;
  public static final int MEDIUM_COOLING = 1;
  public static final int FAST_COOLING = 2;

  /*- AUTO-GENERATED-CODE-START -*/


  public static final BCVAHUCoolingCycleRateEnum slowCooling = new BCVAHUCoolingCycleRateEnum(SLOW_COOLING);

  public static final BCVAHUCoolingCycleRateEnum mediumCooling = new BCVAHUCoolingCycleRateEnum(MEDIUM_COOLING);

  public static final BCVAHUCoolingCycleRateEnum fastCooling = new BCVAHUCoolingCycleRateEnum(FAST_COOLING);

  //region Type

  @Override
  public final Type getType() { return TYPE; }
  /**
   * Sys.loadType ties this class to its Niagara Type, which getType returns for every instance.
   */
  public static final Type TYPE = Sys.loadType(BCVAHUCoolingCycleRateEnum.class);
  //endregion Type

  //region Factory

  public static final BCVAHUCoolingCycleRateEnum make(int ordinal) { return (BCVAHUCoolingCycleRateEnum)slowCooling.getRange().get(ordinal, false); }

  /**
   * The tag lookup runs through the same range as make(int).
   */
  public static final BCVAHUCoolingCycleRateEnum make(String tag) { return (BCVAHUCoolingCycleRateEnum)slowCooling.getRange().get(tag); }
  //endregion Factory

  //region Constructors

  private BCVAHUCoolingCycleRateEnum(int ordinal) { super(ordinal); }
  //endregion Constructors

  //region Default

  /**
   * The default value of this enum.
   */
  public static final BCVAHUCoolingCycleRateEnum DEFAULT = slowCooling;
  //endregion Default

  /*- AUTO-GENERATED-CODE-END -*/
}
