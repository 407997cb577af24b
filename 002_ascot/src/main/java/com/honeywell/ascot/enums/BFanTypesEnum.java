/*
 * Defines a frozen enum of five fan configurations with contiguous ordinals 0 to 4, from NoFan to
 * the three parallel-fan modes. Lookups by ordinal or tag go through the range the instances
 * share, and DEFAULT is NoFan.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFanTypesEnum extends BFrozenEnum
{
  public static final int NO_FAN = 0;
  public static final int SERIES_FAN = 1;
  public static final int PARALLEL_FAN_TEMP_CTRL = 2;
  public static final int PARALLEL_FAN_AIRFLOW_CTRL = 3;
  public static final int PARALLEL_FAN_SPEED_CTRL = 4;
  /**
   * These five instances are the only members; the private constructor prevents any others from
   * being created.
   */
  public static final BFanTypesEnum NoFan = new BFanTypesEnum(NO_FAN);
  public static final BFanTypesEnum SeriesFan = new BFanTypesEnum(SERIES_FAN);
  public static final BFanTypesEnum ParallelFanTempCtrl = new BFanTypesEnum(PARALLEL_FAN_TEMP_CTRL);
  public static final BFanTypesEnum ParallelFanAirflowCtrl = new BFanTypesEnum(PARALLEL_FAN_AIRFLOW_CTRL);
  public static final BFanTypesEnum ParallelFanSpeedCtrl = new BFanTypesEnum(PARALLEL_FAN_SPEED_CTRL);
  /**
   * TYPE follows all five instances, so each member exists when the type is loaded.
   */
  public static final Type TYPE = Sys.loadType(BFanTypesEnum.class);
  public static final BFanTypesEnum DEFAULT = NoFan;

  private BFanTypesEnum(int ordinal)
  {
    super(ordinal);
  }

  public final Type getType()
  {
    return TYPE;
  }

  public static final BFanTypesEnum make(int ordinal)
  {
    // NoFan serves only as the handle to the shared range; for example, make(4) returns
    // ParallelFanSpeedCtrl and make(1) returns SeriesFan.
    return (BFanTypesEnum)NoFan.getRange().get(ordinal, false);
  }

  public static final BFanTypesEnum make(String tag)
  {
    return (BFanTypesEnum)NoFan.getRange().get(tag);
  }
}
