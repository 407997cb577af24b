/*
 * Declares a frozen enumeration of three heating cycles-per-hour choices: Slow, Medium and Fast at
 * ordinals 0 to 2, with Slow as the default.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCvahuHeatingCPHEnum defines the heating cycles per hour as Slow, Medium or Fast.
 */
public final class BCvahuHeatingCPHEnum
  extends BFrozenEnum
{

  public static final int SLOW      = 0;
  public static final int MEDIUM      = 1;
  public static final int FAST       = 2;

  public static final BCvahuHeatingCPHEnum Slow    = new BCvahuHeatingCPHEnum(SLOW);
  public static final BCvahuHeatingCPHEnum Medium    = new BCvahuHeatingCPHEnum(MEDIUM);
  public static final BCvahuHeatingCPHEnum Fast     = new BCvahuHeatingCPHEnum(FAST);

  public static final Type TYPE = Sys.loadType(BCvahuHeatingCPHEnum.class);
  public final Type getType() { return TYPE; }
  public static final BCvahuHeatingCPHEnum DEFAULT = Slow;

  /**
   * Resolves an ordinal through the range reached from Slow, so make(1) yields the shared Medium
   * instance; the private constructor keeps these three as the only instances.
   */
  public static final BCvahuHeatingCPHEnum make(int ordinal)
  {
    return (BCvahuHeatingCPHEnum)Slow.getRange().get(ordinal, false);
  }

  public static final BCvahuHeatingCPHEnum make(String tag)
  {
    return (BCvahuHeatingCPHEnum)Slow.getRange().get(tag);
  }

  private BCvahuHeatingCPHEnum(int ordinal) { super(ordinal); }

}
