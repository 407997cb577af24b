/*
 * Defines a fixed frozen enumeration of reheat modes: cooling only, one to three reheat stages at
 * ordinals 0 to 3, and a modulating reheat output at 10. Instances are created once here and
 * looked up by ordinal or tag through the make methods.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BReheatEnum
  extends BFrozenEnum
{
  public final static int COOLING_ONLY = 0;
  public final static int ONE_STAGE_REHEAT = 1;
  public final static int TWO_STAGE_REHEAT = 2;
  public final static int THREE_STAGE_REHEAT = 3;
  /**
   * The modulating entry jumps to 10, leaving ordinals 4 through 9 unassigned, so make(4) matches
   * no declared entry.
   */
  public final static int MOD_REHEAT_OUTPUT = 10;

  public final static BReheatEnum CoolingOnly = new BReheatEnum(COOLING_ONLY);
  public final static BReheatEnum OneStageReheat = new BReheatEnum(ONE_STAGE_REHEAT);
  public final static BReheatEnum TwoStageReheat = new BReheatEnum(TWO_STAGE_REHEAT);
  public final static BReheatEnum ThreeStageReheat = new BReheatEnum(THREE_STAGE_REHEAT);
  public final static BReheatEnum ModReheatOutput = new BReheatEnum(MOD_REHEAT_OUTPUT);

////////////////////////////////////////////////////////////////
//  Infrastructure
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BReheatEnum.class);
  public final Type getType() { return TYPE; }

  public static final BReheatEnum DEFAULT = CoolingOnly;

  /**
   * Get the {@link BReheatEnum} instance by its ordinal value
   */
  public static final BReheatEnum make(int ordinal)
  {
    // CoolingOnly only supplies the shared range, so make(10) returns ModReheatOutput.
    return (BReheatEnum)CoolingOnly.getRange().get(ordinal, false);
  }

  /**
   * Get the {@link BReheatEnum} instance by its string tag
   * value (a ordinal index is also allowed).
   */
  public static final BReheatEnum make(String tagValue)
  {
    return (BReheatEnum)CoolingOnly.getRange().get(tagValue);
  }

  /**
   * The private constructor limits instances to the five constants.
   */
  private BReheatEnum(int ordinal) { super(ordinal); }

}
