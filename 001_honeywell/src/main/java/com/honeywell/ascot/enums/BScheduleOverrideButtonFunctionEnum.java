/*
 * Fixed Niagara enum of three values, ordinals 0 to 2, for a schedule override button function
 * setting. The int constants mirror those ordinals, and the make factories resolve an ordinal or a
 * tag to the singleton through the range reached via Connected_Full_Use.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BScheduleOverrideButtonFunctionEnum extends BFrozenEnum {

  /**
   * Connected_Full_Use is ordinal 0 and serves as the anchor for range lookups; no separate
   * DEFAULT field is declared here.
   */
  public static final BScheduleOverrideButtonFunctionEnum Connected_Full_Use = new BScheduleOverrideButtonFunctionEnum(0);
  public static final BScheduleOverrideButtonFunctionEnum Connected_Bypass = new BScheduleOverrideButtonFunctionEnum(1);
  public static final BScheduleOverrideButtonFunctionEnum Not_Used = new BScheduleOverrideButtonFunctionEnum(2);

  public static final int CONNECTED_FULL_USE = 0;
  public static final int CONNECTED_BYPASS = 1;
  public static final int NOT_USED = 2;

  /**
   * For example, make(2) returns Not_Used; the false argument is passed straight to the range
   * lookup.
   */
  public static final BScheduleOverrideButtonFunctionEnum make(int ordinal) {
    return (BScheduleOverrideButtonFunctionEnum)Connected_Full_Use.getRange().get(ordinal, false);
  }

  public static final BScheduleOverrideButtonFunctionEnum make(String tag) {
    return (BScheduleOverrideButtonFunctionEnum)Connected_Full_Use.getRange().get(tag);
  }

  private BScheduleOverrideButtonFunctionEnum(int ordinal) {
    super(ordinal);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public final Type getType() { return TYPE; }

  public final static Type TYPE = Sys.loadType(BScheduleOverrideButtonFunctionEnum.class);

}
