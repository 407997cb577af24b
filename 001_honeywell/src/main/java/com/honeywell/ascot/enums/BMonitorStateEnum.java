/*
 * Framework enum with exactly three values, stateOff, stateOn and stateNul, at ordinals 0, 1 and
 * 2. Both make factories look a value up in the range reached from stateOff, so they return the
 * shared instances declared below rather than building new ones.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is enumeration BMonitorStateEnum.
 *
 */
public final class BMonitorStateEnum
  extends BFrozenEnum
{
////////////////////////////////////////////////////////////////
//Enum Ranges
////////////////////////////////////////////////////////////////

  public static final int STATE_OFF    = 0;
  public static final int STATE_ON     = 1;
  public static final int STATE_NUL    = 2;

  /**
   * Private so the three static instances are the only ones; each takes its ordinal from the
   * matching int constant.
   */
  private BMonitorStateEnum(int ordinal) { super(ordinal); }
  public final Type getType() { return TYPE; }

  public static final BMonitorStateEnum make(int ordinal)
  {
    // Any instance's range would serve here; stateOff is simply the entry point, so make(1) yields
    // stateOn.
    return (BMonitorStateEnum) stateOff.getRange().get(ordinal, false);
  }

  public static final BMonitorStateEnum make(String tag)
  {
    return (BMonitorStateEnum) stateOff.getRange().get(tag);
  }

  public final static BMonitorStateEnum stateOff = new BMonitorStateEnum(STATE_OFF); 

  public final static BMonitorStateEnum stateOn = new BMonitorStateEnum(STATE_ON); 

  public final static BMonitorStateEnum stateNul = new BMonitorStateEnum(STATE_NUL); 

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BMonitorStateEnum.class);
}
