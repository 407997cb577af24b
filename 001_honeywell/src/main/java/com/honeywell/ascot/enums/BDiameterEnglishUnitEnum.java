/*
 * Frozen enum of round diameters in inches, plus a custom area choice at ordinal 0. The ordinals
 * run from 0 to 11 in order of size but are not the diameters: 2 in is ordinal 1 and 24 in is
 * ordinal 11. There is no 16 in entry, so the step after 14 in is 4 inches. The make factories
 * resolve an ordinal or tag to one of the twelve shared instances through the enum range.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDiameterEnglishUnitEnum
  extends BFrozenEnum
{
	/**
	 * CUSTOM_AREA is 0, so a zero ordinal selects a custom area rather than any listed diameter.
	 */
	public static final int CUSTOM_AREA  = 0;
	public static final int DIA_2_IN_ROUND  = 1;
	public static final int DIA_4_IN_ROUND  = 2;
	public static final int DIA_6_IN_ROUND  = 3;
	public static final int DIA_8_IN_ROUND  = 4;
	public static final int DIA_10_IN_ROUND  = 5;
	public static final int DIA_12_IN_ROUND  = 6;
	public static final int DIA_14_IN_ROUND  = 7;
	/**
	 * With no 16 in entry, DIA_18_IN_ROUND follows DIA_14_IN_ROUND at ordinal 8. A diameter cannot
	 * be derived from its ordinal by a formula such as 2 times the ordinal.
	 */
	public static final int DIA_18_IN_ROUND  = 8;
	public static final int DIA_20_IN_ROUND  = 9;
	public static final int DIA_22_IN_ROUND  = 10;
	public static final int DIA_24_IN_ROUND  = 11;
 
  public static final BDiameterEnglishUnitEnum CustomArea   = new BDiameterEnglishUnitEnum(CUSTOM_AREA);
  public static final BDiameterEnglishUnitEnum Dia_2_In_Round   = new BDiameterEnglishUnitEnum(DIA_2_IN_ROUND);
  public static final BDiameterEnglishUnitEnum Dia_4_In_Round   = new BDiameterEnglishUnitEnum(DIA_4_IN_ROUND);
  public static final BDiameterEnglishUnitEnum Dia_6_In_Round   = new BDiameterEnglishUnitEnum(DIA_6_IN_ROUND);
  public static final BDiameterEnglishUnitEnum Dia_8_In_Round   = new BDiameterEnglishUnitEnum(DIA_8_IN_ROUND);
  public static final BDiameterEnglishUnitEnum Dia_10_In_Round   = new BDiameterEnglishUnitEnum(DIA_10_IN_ROUND);
  public static final BDiameterEnglishUnitEnum Dia_12_In_Round   = new BDiameterEnglishUnitEnum(DIA_12_IN_ROUND);
  public static final BDiameterEnglishUnitEnum Dia_14_In_Round   = new BDiameterEnglishUnitEnum(DIA_14_IN_ROUND);
  public static final BDiameterEnglishUnitEnum Dia_18_In_Round   = new BDiameterEnglishUnitEnum(DIA_18_IN_ROUND);
  public static final BDiameterEnglishUnitEnum Dia_20_In_Round   = new BDiameterEnglishUnitEnum(DIA_20_IN_ROUND);
  public static final BDiameterEnglishUnitEnum Dia_22_In_Round   = new BDiameterEnglishUnitEnum(DIA_22_IN_ROUND);
  public static final BDiameterEnglishUnitEnum Dia_24_In_Round   = new BDiameterEnglishUnitEnum(DIA_24_IN_ROUND);
  
  public static final Type TYPE = Sys.loadType(BDiameterEnglishUnitEnum.class);
  public final Type getType() { return TYPE; }

  /**
   * CustomArea only serves as the handle to the range. make(4) returns Dia_8_In_Round, and
   * make(11) returns Dia_24_In_Round.
   */
  public static final BDiameterEnglishUnitEnum make(int ordinal)
  {
    return (BDiameterEnglishUnitEnum)CustomArea.getRange().get(ordinal, false);
  }

  public static final BDiameterEnglishUnitEnum make(String tag)
  {
    return (BDiameterEnglishUnitEnum) CustomArea.getRange().get(tag);
  }

  /**
   * Private constructor.
   */
  private BDiameterEnglishUnitEnum(int ordinal)
  {
    super(ordinal);
  }
}
