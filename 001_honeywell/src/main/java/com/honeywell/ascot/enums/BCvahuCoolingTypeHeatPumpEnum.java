/*
 * Defines the fixed set of heat-pump cooling choices: none, or one to four compressor stages. The
 * int ordinals 0 to 4 are each paired with a singleton instance. Lookups by ordinal or tag go
 * through the range shared by every constant, reached through None, and DEFAULT is None.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Cooling
 */
public final class BCvahuCoolingTypeHeatPumpEnum extends BFrozenEnum
{

  public static final int NONE = 0; // None
  public static final int COMPRESSOR_STAGED_1 = 1; // Compressor Staged(s) 
  public static final int COMPRESSOR_STAGED_2 = 2; // Compressor Staged(s) 
  public static final int COMPRESSOR_STAGED_3 = 3; // Compressor Staged(s) 
  public static final int COMPRESSOR_STAGED_4 = 4; // Compressor Staged(s) 

  public static final BCvahuCoolingTypeHeatPumpEnum None = new BCvahuCoolingTypeHeatPumpEnum(NONE); // 0
  public static final BCvahuCoolingTypeHeatPumpEnum Compressor_Staged_1 = new BCvahuCoolingTypeHeatPumpEnum(COMPRESSOR_STAGED_1); // 1
  public static final BCvahuCoolingTypeHeatPumpEnum Compressor_Staged_2 = new BCvahuCoolingTypeHeatPumpEnum(COMPRESSOR_STAGED_2); // 2
  public static final BCvahuCoolingTypeHeatPumpEnum Compressor_Staged_3 = new BCvahuCoolingTypeHeatPumpEnum(COMPRESSOR_STAGED_3); // 3
  public static final BCvahuCoolingTypeHeatPumpEnum Compressor_Staged_4 = new BCvahuCoolingTypeHeatPumpEnum(COMPRESSOR_STAGED_4); // 4

  public static final Type TYPE = Sys.loadType(BCvahuCoolingTypeHeatPumpEnum.class);
  /**
   * Declared after None, so static initialization order gives it the None instance rather than
   * null.
   */
  public static final BCvahuCoolingTypeHeatPumpEnum DEFAULT = None;

  public final Type getType()
  {
    return TYPE;
  }

  public static final BCvahuCoolingTypeHeatPumpEnum make(int ordinal)
  {
    // Ordinal lookup on the shared range; make(COMPRESSOR_STAGED_3) looks up 3 and returns
    // Compressor_Staged_3.
    return (BCvahuCoolingTypeHeatPumpEnum) None.getRange().get(ordinal, false);
  }

  public static final BCvahuCoolingTypeHeatPumpEnum make(String tag)
  {
    return (BCvahuCoolingTypeHeatPumpEnum) None.getRange().get(tag);
  }

  /**
   * Private constructor keeps the five constants above as the only instances.
   */
  private BCvahuCoolingTypeHeatPumpEnum(int ordinal)
  {
    super(ordinal);
  }
}
