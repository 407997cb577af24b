/*
 * Defines a six-value Niagara frozen enum of system modes, from noSysMode at 0 to
 * offAutoCoolEmgHeatHeat at 5. Each int constant is the ordinal of the instance built from it.
 * Both make methods turn an ordinal or a name back into those shared instances, with noSysMode as
 * DEFAULT.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuZioSysModeEnum extends BFrozenEnum // BEnum
{

  private BCvahuZioSysModeEnum(int ordinal)
  {
    super(ordinal);
  }

  // TYPE
  @Override
  public final Type getType() {
    return TYPE;
  } // getType


  /**
   * The ordinals run from 0 to 5 with no gaps; changing one changes which mode make(int) returns
   * for that number.
   */
  public static final int NO_SYS_MODE = 0;
  public static final int HEAT_ONLY = 1;
  public static final int COOL_ONLY = 2;
  public static final int HEAT_COOL = 3;
  public static final int AUTO_CHANGEOVER = 4;
  public static final int OFF_AUTO_COOL_EMG_HEAT_HEAT = 5;


  public static final BCvahuZioSysModeEnum noSysMode = new BCvahuZioSysModeEnum(NO_SYS_MODE );
  public static final BCvahuZioSysModeEnum heatOnly = new BCvahuZioSysModeEnum(HEAT_ONLY);
  public static final BCvahuZioSysModeEnum coolOnly = new BCvahuZioSysModeEnum(COOL_ONLY);
  public static final BCvahuZioSysModeEnum heatCool = new BCvahuZioSysModeEnum(HEAT_COOL);
  public static final BCvahuZioSysModeEnum autoChangeover = new BCvahuZioSysModeEnum(AUTO_CHANGEOVER);
  public static final BCvahuZioSysModeEnum offAutoCoolEmgHeatHeat = new BCvahuZioSysModeEnum(OFF_AUTO_COOL_EMG_HEAT_HEAT);

    /**
     * Static fields initialize in textual order, so all six mode instances exist before the type
     * is loaded.
     */
    public static final Type TYPE = Sys.loadType(  BCvahuZioSysModeEnum.class );


    // DEFAULT. Set this to whatever the ENUM default is is.
    public static final BCvahuZioSysModeEnum DEFAULT = noSysMode;


  public static final BCvahuZioSysModeEnum make( int ordinal)
  {
    // noSysMode serves only as the handle to the shared range; for example, make(3) returns
    // heatCool and make(4) returns autoChangeover.
    return (BCvahuZioSysModeEnum)  noSysMode.getRange().get(ordinal, false);
  } // make

  public static final BCvahuZioSysModeEnum make(String name )
  {
    return (BCvahuZioSysModeEnum) noSysMode.getRange().get(name);
  }  // make(String)

} // BCvahuZioSysModeEnum
