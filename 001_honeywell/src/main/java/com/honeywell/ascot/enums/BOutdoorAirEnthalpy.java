/*
 * Framework enum for the outdoor air enthalpy input with four values at ordinals 0 to 3:
 * Undefined, UI_C7400AC, UI_Custom1 and UI_Custom2, plus DEFAULT as an alias of Undefined. Both
 * factories go through the range of Undefined, so they return the same shared instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is enumeration BOutdoorAirEnthalpy.
 *
 */
public final class BOutdoorAirEnthalpy
  extends BFrozenEnum
{
////////////////////////////////////////////////////////////////
//Enum Ranges
////////////////////////////////////////////////////////////////

  public static final int UNDEFINED = 0;
  /**
   * The int constant UI_C7400ac and the instance UI_C7400AC differ only in letter case; the
   * instance is built from this constant, so it has ordinal 1.
   */
  public static final int UI_C7400ac = 1;
  public static final int UI_CUSTOM_1 = 2;
  public static final int UI_CUSTOM_2 = 3;

  private BOutdoorAirEnthalpy(int ordinal) { super(ordinal); }
  public final Type getType() { return TYPE; }

  public static final BOutdoorAirEnthalpy make(int ordinal)
  {
    // make(2) returns UI_Custom1 and make(3) returns UI_Custom2.
    return (BOutdoorAirEnthalpy) Undefined.getRange().get(ordinal, false);
  }

  public static final BOutdoorAirEnthalpy make(String tag)
  {
    return (BOutdoorAirEnthalpy) Undefined.getRange().get(tag);
  }

  public final static BOutdoorAirEnthalpy Undefined = new BOutdoorAirEnthalpy(UNDEFINED); 

  public final static BOutdoorAirEnthalpy UI_C7400AC = new BOutdoorAirEnthalpy(UI_C7400ac); 

  public final static BOutdoorAirEnthalpy UI_Custom1 = new BOutdoorAirEnthalpy(UI_CUSTOM_1); 

  public final static BOutdoorAirEnthalpy UI_Custom2 = new BOutdoorAirEnthalpy(UI_CUSTOM_2); 
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BOutdoorAirEnthalpy.class);

  /**
   * An alias of Undefined, not a separate instance, so DEFAULT == Undefined holds.
   */
  public static final BOutdoorAirEnthalpy DEFAULT = Undefined;
  
}
