/*
 * Defines a six-value Niagara frozen enum of space temperature inputs, running from Undefined at 0
 * to nviSpaceTemp at 5. Each int constant is the ordinal of the instance built from it. Both make
 * methods resolve an ordinal or a name to one of those shared instances, and DEFAULT points at
 * Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuSpcTempMultiStgConvEnum extends BFrozenEnum // BEnum
{

  private BCvahuSpcTempMultiStgConvEnum(int ordinal)
  {
    super(ordinal);
  }

  // TYPE
  @Override
  public final Type getType() {
    return TYPE;
  } // getType


  /**
   * The ordinals run without gaps from 0 to 5, so renumbering any of them changes which instance
   * make(int) returns for a given number.
   */
  public static final int UNDEFINED = 0;
  public static final int UI_20KNTC = 1;
  public static final int UI_TR2X_SENSOR = 2;
  public static final int UI_CUSTOM_1 = 3;
  public static final int UI_CUSTOM_2 = 4;
  public static final int NVI_SPACE_TEMP = 5;


  public static final BCvahuSpcTempMultiStgConvEnum Undefined = new BCvahuSpcTempMultiStgConvEnum(UNDEFINED );
  public static final BCvahuSpcTempMultiStgConvEnum UI_20Kntc = new BCvahuSpcTempMultiStgConvEnum(UI_20KNTC);
  public static final BCvahuSpcTempMultiStgConvEnum UI_TR2xSensor = new BCvahuSpcTempMultiStgConvEnum(UI_TR2X_SENSOR);
  public static final BCvahuSpcTempMultiStgConvEnum UI_Custom1 = new BCvahuSpcTempMultiStgConvEnum(UI_CUSTOM_1);
  public static final BCvahuSpcTempMultiStgConvEnum UI_Custom2 = new BCvahuSpcTempMultiStgConvEnum(UI_CUSTOM_2);
  public static final BCvahuSpcTempMultiStgConvEnum nviSpaceTemp = new BCvahuSpcTempMultiStgConvEnum(NVI_SPACE_TEMP);

    /**
     * Static fields initialize in textual order, so all six instances exist before the type is
     * loaded, and DEFAULT is assigned after that.
     */
    public static final Type TYPE = Sys.loadType(  BCvahuSpcTempMultiStgConvEnum.class );


    // DEFAULT. Set this to whatever the ENUM default is is.
    public static final BCvahuSpcTempMultiStgConvEnum DEFAULT = Undefined;


  public static final BCvahuSpcTempMultiStgConvEnum make( int ordinal)
  {
    // Uses the range shared by every instance of this type; for example, make(4) returns
    // UI_Custom2.
    return (BCvahuSpcTempMultiStgConvEnum)  Undefined.getRange().get(ordinal, false);
  } // make

  public static final BCvahuSpcTempMultiStgConvEnum make(String name )
  {
    return (BCvahuSpcTempMultiStgConvEnum) Undefined.getRange().get(name);
  }  // make(String)

} // BCvahuSpcTempMultiStgConvEnum
