/*
 * Defines a seven-value Niagara frozen enum of space temperature inputs that adds ZioTemp to the
 * set used by the other multi-stage enums here. Each int constant is the ordinal of its instance.
 * Both make methods resolve an ordinal or a name back to those shared instances, and DEFAULT is
 * Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuSpcTempMultiStgZioEnum extends BFrozenEnum // BEnum
{

  private BCvahuSpcTempMultiStgZioEnum(int ordinal)
  {
    super(ordinal);
  }

  // TYPE
  @Override
  public final Type getType() {
    return TYPE;
  } // getType


  public static final int UNDEFINED = 0;
  public static final int UI_20KNTC = 1;
  public static final int UI_TR2X_SENSOR = 2;
  /**
   * ZIO_TEMP takes ordinal 3, so UI_CUSTOM_1, UI_CUSTOM_2 and NVI_SPACE_TEMP sit one higher than
   * in BCvahuSpcTempMultiStgConvEnum; the same number can therefore mean different inputs in the
   * two enums.
   */
  public static final int ZIO_TEMP = 3;
  public static final int UI_CUSTOM_1 = 4;
  public static final int UI_CUSTOM_2 = 5;
  public static final int NVI_SPACE_TEMP = 6;


  public static final BCvahuSpcTempMultiStgZioEnum Undefined = new BCvahuSpcTempMultiStgZioEnum(UNDEFINED );
  public static final BCvahuSpcTempMultiStgZioEnum UI_20Kntc = new BCvahuSpcTempMultiStgZioEnum(UI_20KNTC);
  public static final BCvahuSpcTempMultiStgZioEnum UI_TR2xSensor = new BCvahuSpcTempMultiStgZioEnum(UI_TR2X_SENSOR);
  public static final BCvahuSpcTempMultiStgZioEnum ZioTemp = new BCvahuSpcTempMultiStgZioEnum(ZIO_TEMP);
  public static final BCvahuSpcTempMultiStgZioEnum UI_Custom1 = new BCvahuSpcTempMultiStgZioEnum(UI_CUSTOM_1);
  public static final BCvahuSpcTempMultiStgZioEnum UI_Custom2 = new BCvahuSpcTempMultiStgZioEnum(UI_CUSTOM_2);
  public static final BCvahuSpcTempMultiStgZioEnum nviSpaceTemp = new BCvahuSpcTempMultiStgZioEnum(NVI_SPACE_TEMP);

    /**
     * Static initializers run top to bottom, so all seven instances exist when the type is loaded.
     */
    public static final Type TYPE = Sys.loadType(  BCvahuSpcTempMultiStgZioEnum.class );


    // DEFAULT. Set this to whatever the ENUM default is is.
    public static final BCvahuSpcTempMultiStgZioEnum DEFAULT = Undefined;


  public static final BCvahuSpcTempMultiStgZioEnum make( int ordinal)
  {
    // For example, make(3) returns ZioTemp here, and make(6) returns nviSpaceTemp.
    return (BCvahuSpcTempMultiStgZioEnum)  Undefined.getRange().get(ordinal, false);
  } // make

  public static final BCvahuSpcTempMultiStgZioEnum make(String name )
  {
    return (BCvahuSpcTempMultiStgZioEnum) Undefined.getRange().get(name);
  }  // make(String)

} // BCvahuSpcTempMultiStgZioEnum
