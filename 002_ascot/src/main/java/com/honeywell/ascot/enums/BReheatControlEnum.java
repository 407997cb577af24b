package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BReheatControlEnum
  extends BFrozenEnum
{
  /**
   * Two values only, 0 and 1; any other ordinal passed to make(int) fails.
   */
  public final static int FIXED_REHEAT_CTRL         = 0;
  public final static int TEMP_CTRL_LOOP_REHEAT_CTRL = 1;

  public final static BReheatControlEnum FixedReheatCtrl = new BReheatControlEnum(FIXED_REHEAT_CTRL);
  public final static BReheatControlEnum TempCtrlLoopReheatCtrl  = new BReheatControlEnum(TEMP_CTRL_LOOP_REHEAT_CTRL);

////////////////////////////////////////////////////////////////
//  Infrastructure
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BReheatControlEnum.class);
  public final Type getType() { return TYPE; }

  /**
   * A new instance defaults to fixed reheat control, not to the control loop.
   */
  public static final BReheatControlEnum DEFAULT = FixedReheatCtrl;

  /**
   * Get the {@link BReheatControlEnum} instance by its ordinal value
   */
  public static final BReheatControlEnum make(int ordinal)
  {
    // Strict lookup; an ordinal outside 0 and 1 is not turned into a dynamic value.
    return (BReheatControlEnum)FixedReheatCtrl.getRange().get(ordinal, false);
  }

  /**
   * Get the {@link BReheatControlEnum} instance by its string tag
   * value (a ordinal index is also allowed).
   */
  public static final BReheatControlEnum make(String tagValue)
  {
    return (BReheatControlEnum)FixedReheatCtrl.getRange().get(tagValue);
  }

  private BReheatControlEnum(int ordinal) { super(ordinal); }

}
