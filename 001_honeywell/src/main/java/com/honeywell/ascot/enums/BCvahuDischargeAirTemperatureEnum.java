/*
 * Enumerates where a discharge air temperature can come from: undefined, a 20K NTC universal
 * input, one of five C7400S temperature channels, one of two user custom inputs, or
 * nviDschrgAirTemp. Ordinals 0 to 9 are contiguous, and each is paired with one instance. Lookups
 * go through the range reached via Undefined, which is also the default.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuDischargeAirTemperatureEnum
  extends BFrozenEnum
{
  private BCvahuDischargeAirTemperatureEnum(int ordinal) { super(ordinal); }

  public static final int UNDEFINED =   0;  
  public static final int UI_20KNTC =   1; //  UI 20KNTC (Universal Input)  
  /**
   * The C7400S channels are numbered 0 to 4 in their names but occupy ordinals 2 to 6, so channel
   * n has ordinal n + 2; for example, C7400S_TEMP_3 is 5.
   */
  public static final int C7400S_TEMP_0 =   2; //  C7400S Temperature 0  
  public static final int C7400S_TEMP_1 =   3; //  C7400S Temperature 1  
  public static final int C7400S_TEMP_2 =   4; //  C7400S Temperature 2  
  public static final int C7400S_TEMP_3 =   5; //  C7400S Temperature 3  
  public static final int C7400S_TEMP_4 =   6; //  C7400S Temperature 4  
  /**
   * Custom inputs 1 and 2 take ordinals 7 and 8, and nviDschrgAirTemp follows at 9.
   */
  public static final int UI_CUSTOM_1 =   7; //  User Custom UI 1  
  public static final int UI_CUSTOM_2 =   8; //  User Custom UI 2  
  public static final int NVI_DSCHRG_AIR_TEMP =   9; //  nviDschrgAirTemp
  
  public static final BCvahuDischargeAirTemperatureEnum Undefined = new BCvahuDischargeAirTemperatureEnum(UNDEFINED); //  0
  public static final BCvahuDischargeAirTemperatureEnum UI_20Kntc = new BCvahuDischargeAirTemperatureEnum(UI_20KNTC); //  1
  public static final BCvahuDischargeAirTemperatureEnum C7400sTemp_0 = new BCvahuDischargeAirTemperatureEnum(C7400S_TEMP_0); //  2
  public static final BCvahuDischargeAirTemperatureEnum C7400sTemp_1 = new BCvahuDischargeAirTemperatureEnum(C7400S_TEMP_1); //  3
  public static final BCvahuDischargeAirTemperatureEnum C7400sTemp_2 = new BCvahuDischargeAirTemperatureEnum(C7400S_TEMP_2);
  public static final BCvahuDischargeAirTemperatureEnum C7400sTemp_3 = new BCvahuDischargeAirTemperatureEnum(C7400S_TEMP_3);
  public static final BCvahuDischargeAirTemperatureEnum C7400sTemp_4 = new BCvahuDischargeAirTemperatureEnum(C7400S_TEMP_4); //  6
  public static final BCvahuDischargeAirTemperatureEnum UI_Custom1 = new BCvahuDischargeAirTemperatureEnum(UI_CUSTOM_1);
  public static final BCvahuDischargeAirTemperatureEnum UI_Custom2 = new BCvahuDischargeAirTemperatureEnum(UI_CUSTOM_2);
  public static final BCvahuDischargeAirTemperatureEnum nviDschrgAirTemp = new BCvahuDischargeAirTemperatureEnum(NVI_DSCHRG_AIR_TEMP); 
  
  public static final Type TYPE = Sys.loadType(BCvahuDischargeAirTemperatureEnum.class);

  public final Type getType() { return TYPE; }

  public static final BCvahuDischargeAirTemperatureEnum make(int ordinal)
  {
    // Maps the declared int, not the digit in the name, so make(4) returns C7400sTemp_2.
    return (BCvahuDischargeAirTemperatureEnum)Undefined.getRange().get(ordinal, false);
  }

  public static final BCvahuDischargeAirTemperatureEnum make(String tag)
  {
    return (BCvahuDischargeAirTemperatureEnum)Undefined.getRange().get(tag);
  }

  
  /**
   * Undefined precedes this in textual order, so DEFAULT is not null.
   */
  public static final BCvahuDischargeAirTemperatureEnum DEFAULT = Undefined;
}
