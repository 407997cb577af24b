/*
 * Defines a fixed frozen enumeration of fifteen input kinds with ordinals 0 through 14: sensor,
 * setpoint, humidity, CO2, pressure, voltage, custom and digital variants, as their constants
 * label them. Each int ordinal is paired with one shared instance, and the make methods resolve an
 * ordinal or a tag string to that instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BUIEnum
  extends BFrozenEnum
{
  /**
   * Ordinals run without gaps from 0 to 14, and unlike the output enums there is no Undefined
   * entry, so the next free ordinal is 15.
   */
  public final static int UI_20KNTC                 = 0;
  public final static int UI_TR2X_SENSOR            = 1;
  public final static int UI_TR2X_SET_PT_ABS        = 2;
  public final static int UI_TR2X_SET_PT_REL        = 3;
  public final static int UI_RH_0_10VDC             = 4;
  public final static int UI_RH_2_10VDC             = 5;
  public final static int UI_CO_2                   = 6;
  public final static int UI_PRESS_5IN_WC           = 7;
  public final static int UI_PRESS_2_5IN_WC         = 8;
  public final static int UI_PRESS_QTR_IN_WC        = 9;
  public final static int UI_VOLT                   = 10;
  public final static int UI_CUSTOM_1               = 11;
  public final static int UI_CUSTOM_2               = 12;
  /**
   * The last two entries, 13 and 14, differ only in their NO and NC suffix and are kept as
   * separate ordinals.
   */
  public final static int UI_DI_NO                  = 13;
  public final static int UI_DI_NC                  = 14;

  /**
   * Instance names follow a different spelling from the int names, so the ordinal-6 constant
   * UI_CO_2 pairs with the instance UI_Co2, matched by value and not by name.
   */
  public final static BUIEnum UI_20Kntc                 = new BUIEnum(UI_20KNTC);
  public final static BUIEnum UI_TR2xSensor             = new BUIEnum(UI_TR2X_SENSOR);
  public final static BUIEnum UI_TR2xSetPtAbs           = new BUIEnum(UI_TR2X_SET_PT_ABS);
  public final static BUIEnum UI_TR2xSetPtRel           = new BUIEnum(UI_TR2X_SET_PT_REL);
  public final static BUIEnum UI_RH_0_10vdc             = new BUIEnum(UI_RH_0_10VDC);
  public final static BUIEnum UI_RH_2_10vdc             = new BUIEnum(UI_RH_2_10VDC);
  public final static BUIEnum UI_Co2                    = new BUIEnum(UI_CO_2);
  public final static BUIEnum UI_Press5inWc              = new BUIEnum(UI_PRESS_5IN_WC);
  public final static BUIEnum UI_Press2_5inWc            = new BUIEnum(UI_PRESS_2_5IN_WC);
  public final static BUIEnum UI_PressQtrInWc           = new BUIEnum(UI_PRESS_QTR_IN_WC);
  public final static BUIEnum UI_Volt                   = new BUIEnum(UI_VOLT);
  public final static BUIEnum UI_Custom1                = new BUIEnum(UI_CUSTOM_1);
  public final static BUIEnum UI_Custom2                = new BUIEnum(UI_CUSTOM_2);
  public final static BUIEnum UI_DI_No                  = new BUIEnum(UI_DI_NO);
  public final static BUIEnum UI_DI_Nc                  = new BUIEnum(UI_DI_NC);

////////////////////////////////////////////////////////////////
//  Infrastructure
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BUIEnum.class);
  public final Type getType() { return TYPE; }

  /**
   * DEFAULT is the ordinal-0 entry.
   */
  public static final BUIEnum DEFAULT = UI_20Kntc;

  /**
   * Get the {@link BUIEnum} instance by its ordinal value
   */
  public static final BUIEnum make(int ordinal)
  {
    // The ordinal-0 instance is used only to reach the shared range, and the cast narrows the
    // result, so make(9) returns UI_PressQtrInWc.
    return (BUIEnum)UI_20Kntc.getRange().get(ordinal, false);
  }

  /**
   * Get the {@link BUIEnum} instance by its string tag
   * value (a ordinal index is also allowed).
   */
  public static final BUIEnum make(String tagValue)
  {
    // Because an ordinal index is also accepted, the string "13" resolves to UI_DI_No.
    return (BUIEnum)UI_20Kntc.getRange().get(tagValue);
  }

  /**
   * The constructor is private, so the fifteen constants are the only instances.
   */
  private BUIEnum(int ordinal) { super(ordinal); }

}
