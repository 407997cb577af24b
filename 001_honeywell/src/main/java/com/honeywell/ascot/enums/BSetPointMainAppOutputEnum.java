/*
 * Fixed Niagara enum of four values for a setpoint main-application output setting, with ordinals
 * 0, 38, 39 and 40. The int constants mirror those ordinals. The make factories resolve an ordinal
 * or a tag to the singleton through the range reached via Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSetPointMainAppOutputEnum extends BFrozenEnum {

  public static final BSetPointMainAppOutputEnum Undefined = new BSetPointMainAppOutputEnum(0);
  /**
   * Ordinals jump from 0 to 38. Values 1 through 37 belong to no constant in this class, so a
   * stored ordinal in that span does not match any instance declared here.
   */
  public static final BSetPointMainAppOutputEnum HtgSPOUTPUTSnapshot = new BSetPointMainAppOutputEnum(38);
  public static final BSetPointMainAppOutputEnum ClgSPYSnapshot = new BSetPointMainAppOutputEnum(39);
  public static final BSetPointMainAppOutputEnum WallModCntrSPYSnapshot = new BSetPointMainAppOutputEnum(40);

  public static final int UNDEFINED = 0;
  public static final int HTG_SPOUTPUTSNAPSHOT = 38;
  public static final int CLG_SPYSNAPSHOT = 39;
  public static final int WALL_MOD_CNTR_SPYSNAPSHOT = 40;

  /**
   * For example, make(39) returns ClgSPYSnapshot. Callers need the sparse numbers, not positions
   * in the declaration list.
   */
  public static final BSetPointMainAppOutputEnum make(int ordinal) {
    return (BSetPointMainAppOutputEnum)Undefined.getRange().get(ordinal, false);
  }

  public static final BSetPointMainAppOutputEnum make(String tag) {
    return (BSetPointMainAppOutputEnum)Undefined.getRange().get(tag);
  }

  private BSetPointMainAppOutputEnum(int ordinal) {
    super(ordinal);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public final Type getType() { return TYPE; }

  public final static Type TYPE = Sys.loadType(BSetPointMainAppOutputEnum.class);

}
