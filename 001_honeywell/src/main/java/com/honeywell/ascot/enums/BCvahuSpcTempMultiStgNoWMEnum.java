/*
 * Defines a six-value Niagara frozen enum of space temperature inputs, numbered the same way as
 * BCvahuSpcTempMultiStgConvEnum, from Undefined at 0 to nviSpaceTemp at 5. The private constructor
 * limits the instances to the constants below. Both make methods turn an ordinal or a name back
 * into one of them.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuSpcTempMultiStgNoWMEnum extends BFrozenEnum // BEnum
{

  private BCvahuSpcTempMultiStgNoWMEnum(int ordinal)
  {
    super(ordinal);
  }

  // TYPE
  @Override
  public final Type getType() {
    return TYPE;
  } // getType


  /**
   * These consecutive ordinals are the numbers accepted by make(int); a value outside 0 to 5
   * matches no constant declared here.
   */
  public static final int UNDEFINED = 0;
  public static final int UI_20KNTC = 1;
  public static final int UI_TR2X_SENSOR = 2;
  public static final int UI_CUSTOM_1 = 3;
  public static final int UI_CUSTOM_2 = 4;
  public static final int NVI_SPACE_TEMP = 5;


  public static final BCvahuSpcTempMultiStgNoWMEnum Undefined = new BCvahuSpcTempMultiStgNoWMEnum(UNDEFINED );
  public static final BCvahuSpcTempMultiStgNoWMEnum UI_20Kntc = new BCvahuSpcTempMultiStgNoWMEnum(UI_20KNTC);
  public static final BCvahuSpcTempMultiStgNoWMEnum UI_TR2xSensor = new BCvahuSpcTempMultiStgNoWMEnum(UI_TR2X_SENSOR);
  public static final BCvahuSpcTempMultiStgNoWMEnum UI_Custom1 = new BCvahuSpcTempMultiStgNoWMEnum(UI_CUSTOM_1);
  public static final BCvahuSpcTempMultiStgNoWMEnum UI_Custom2 = new BCvahuSpcTempMultiStgNoWMEnum(UI_CUSTOM_2);
  public static final BCvahuSpcTempMultiStgNoWMEnum nviSpaceTemp = new BCvahuSpcTempMultiStgNoWMEnum(NVI_SPACE_TEMP);

    /**
     * The instances above are created before this line runs, because static initializers run in
     * textual order; DEFAULT is then set to Undefined.
     */
    public static final Type TYPE = Sys.loadType(  BCvahuSpcTempMultiStgNoWMEnum.class );


    // DEFAULT. Set this to whatever the ENUM default is is.
    public static final BCvahuSpcTempMultiStgNoWMEnum DEFAULT = Undefined;


  public static final BCvahuSpcTempMultiStgNoWMEnum make( int ordinal)
  {
    // The lookup goes through the range that all instances of this type share; for example,
    // make(2) returns UI_TR2xSensor.
    return (BCvahuSpcTempMultiStgNoWMEnum)  Undefined.getRange().get(ordinal, false);
  } // make

  public static final BCvahuSpcTempMultiStgNoWMEnum make(String name )
  {
    return (BCvahuSpcTempMultiStgNoWMEnum) Undefined.getRange().get(name);
  }  // make(String)

} // BCvahuSpcTempMultiStgNoWMEnum
