/*
 * Declares a frozen enumeration of three fan-alarm handling choices, with ordinals 0 to 2 and
 * DisableAlm as the default. Each public int constant is passed to the private constructor of
 * exactly one instance, so the ints and the instances must be kept in step when a value is added.
 * The make overloads return the shared instances found by ordinal or by tag.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCvahuFanAlarmTypeEnum defines how the fan fail or alarm
 * is handled when detected by the controller.
 */
public final class BCvahuFanAlarmTypeEnum
  extends BFrozenEnum
{

  public static final int DISABLE_ALM               = 0;
  public static final int ANNUNCIATE_ONLY           = 1;
  public static final int DISABLE_FAN_WITH_FLOW_FAIL = 2;
  
  public static final BCvahuFanAlarmTypeEnum DisableAlm             = new BCvahuFanAlarmTypeEnum(DISABLE_ALM);
  public static final BCvahuFanAlarmTypeEnum AnnunciateOnly         = new BCvahuFanAlarmTypeEnum(ANNUNCIATE_ONLY);
  public static final BCvahuFanAlarmTypeEnum DisableFanWithFlowFail = new BCvahuFanAlarmTypeEnum(DISABLE_FAN_WITH_FLOW_FAIL);

  public static final Type TYPE = Sys.loadType(BCvahuFanAlarmTypeEnum.class);
  public final Type getType() { return TYPE; }
  public static final BCvahuFanAlarmTypeEnum DEFAULT = DisableAlm;

  public static final BCvahuFanAlarmTypeEnum make(int ordinal)
  {
    return (BCvahuFanAlarmTypeEnum)DisableAlm.getRange().get(ordinal, false);
  }

  public static final BCvahuFanAlarmTypeEnum make(String tag)
  {
    return (BCvahuFanAlarmTypeEnum)DisableAlm.getRange().get(tag);
  }

  private BCvahuFanAlarmTypeEnum(int ordinal) { super(ordinal); }

}
