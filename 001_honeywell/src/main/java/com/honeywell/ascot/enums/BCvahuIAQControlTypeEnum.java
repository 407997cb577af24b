package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCvahuIAQControlTypeEnum defines the IAQ control types
 * as None, SpaceCO2, ReturnAirCO2 or BinaryOverride.
 */
public final class BCvahuIAQControlTypeEnum
  extends BFrozenEnum
{

  /**
   * Ordinals must stay in step with getEnumToBeanMapping, which lists one row per value.
   */
  public static final int NONE                    = 0;
  public static final int SPACE_CO2               = 1;
  public static final int RETURN_AIR_CO2          = 2;
  public static final int BINARY_OVERRIDE         = 3;

  public static final BCvahuIAQControlTypeEnum None             = new BCvahuIAQControlTypeEnum(NONE);
  public static final BCvahuIAQControlTypeEnum SpaceCO2         = new BCvahuIAQControlTypeEnum(SPACE_CO2);
  public static final BCvahuIAQControlTypeEnum ReturnAirCO2     = new BCvahuIAQControlTypeEnum(RETURN_AIR_CO2);
  public static final BCvahuIAQControlTypeEnum BinaryOverride    = new BCvahuIAQControlTypeEnum(BINARY_OVERRIDE);

  public static final Type TYPE = Sys.loadType(BCvahuIAQControlTypeEnum.class);
  public final Type getType() { return TYPE; }
  /**
   * None is the default, and its mapping row has an empty path, meaning no input source applies.
   */
  public static final BCvahuIAQControlTypeEnum DEFAULT = None;

  public static final BCvahuIAQControlTypeEnum make(int ordinal)
  {
    // Ordinals outside 0 to 3 fail rather than creating a new value.
    return (BCvahuIAQControlTypeEnum)None.getRange().get(ordinal, false);
  }

  public static final BCvahuIAQControlTypeEnum make(String tag)
  {
    // Tags follow field names, which are also the first column of the mapping table.
    return (BCvahuIAQControlTypeEnum)None.getRange().get(tag);
  }

  /**
   * Returns an array of enum-tag to field-path mappings.
   * For each array entry, the first element is the tag of an enum value,
   * the second element is the path to the input source field that matches it
   * (empty for None).
   *
   * @return An array of mappings.
   */
  public static final String[][] getEnumToBeanMapping()
  {
    // A new array is built on each call, so callers may change the result without affecting later
    // calls; the two CO2 types point to modulating inputs while BinaryOverride points to a binary
    // input.
    return new String[][]{
      {None.getTag(),         ""},
      {SpaceCO2.getTag(),     "inputsCfg.modulatingInputsConfiguration.spaceCO2InputCfg.inputSource"},
      {ReturnAirCO2.getTag(), "inputsCfg.modulatingInputsConfiguration.retAirCO2InputCfg.inputSource"},
      {BinaryOverride.getTag(), "inputsCfg.binaryInputsConfiguration.iaqOverrideInputCfg.inputSource"},
    };
  }

  private BCvahuIAQControlTypeEnum(int ordinal) { super(ordinal); }

}
