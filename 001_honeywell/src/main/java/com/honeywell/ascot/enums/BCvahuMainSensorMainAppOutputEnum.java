/*
 * A fixed Baja enum type with fifteen values, ordinals 0 through 14, naming which main-application
 * output feeds the main sensor. Each int constant is wrapped by exactly one static instance, and
 * the make factories resolve an ordinal or a name to that instance through the range reached from
 * Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuMainSensorMainAppOutputEnum
        extends BFrozenEnum
{

  /**
   * The ordinals run 0 to 14 with no gaps, and 0 is kept for Undefined.
   */
  public static final int UNDEFINED = 0;
  public static final int MAX_SPC_TEMP = 1;
  public static final int MIN_SPC_TEMP = 2;
  public static final int AVG_SPC_TEMP = 3;
  public static final int SMART_SPC_TEMP = 4;
  public static final int SPC_TEMP_LOGICAL = 5;
  public static final int SPC_RHLOGICAL = 6;
  public static final int SPC_CO2LOGICAL = 7;
  public static final int MIXED_AIR_TEMP_LOGICAL = 8;
  public static final int DISCHG_AIR_TEMP_LOGICAL = 9;
  public static final int OAT_LOGICAL = 10;
  public static final int RET_AIR_TEMP_LOGICAL = 11;
  public static final int RET_AIR_HUM_LOGICAL = 12;
  /**
   * These two constants differ only by the trailing 1 and hold the neighboring ordinals 13 and 14,
   * so the two must not be swapped when editing.
   */
  public static final int OVRD_ENTHALPY_EFF_OUTPUTSNAPSHOT = 13;
  public static final int OVRD_ENTHALPY_EFF_OUTPUTSNAPSHOT_1 = 14;

  /**
   * The constructor is private, so these fifteen are the only instances. Each wraps the int
   * constant at the same position; for example, OatLogical wraps 10.
   */
  public static final BCvahuMainSensorMainAppOutputEnum Undefined = new BCvahuMainSensorMainAppOutputEnum(UNDEFINED);
  public static final BCvahuMainSensorMainAppOutputEnum MaxSpcTemp = new BCvahuMainSensorMainAppOutputEnum(MAX_SPC_TEMP);
  public static final BCvahuMainSensorMainAppOutputEnum MinSpcTemp = new BCvahuMainSensorMainAppOutputEnum(MIN_SPC_TEMP);
  public static final BCvahuMainSensorMainAppOutputEnum AvgSpcTemp = new BCvahuMainSensorMainAppOutputEnum(AVG_SPC_TEMP);
  public static final BCvahuMainSensorMainAppOutputEnum SmartSpcTemp = new BCvahuMainSensorMainAppOutputEnum(SMART_SPC_TEMP);
  public static final BCvahuMainSensorMainAppOutputEnum SpcTempLogical = new BCvahuMainSensorMainAppOutputEnum(SPC_TEMP_LOGICAL);
  public static final BCvahuMainSensorMainAppOutputEnum SpcRHLogical = new BCvahuMainSensorMainAppOutputEnum(SPC_RHLOGICAL);
  public static final BCvahuMainSensorMainAppOutputEnum SpcCO2Logical = new BCvahuMainSensorMainAppOutputEnum(SPC_CO2LOGICAL);
  public static final BCvahuMainSensorMainAppOutputEnum MixedAirTempLogical = new BCvahuMainSensorMainAppOutputEnum(MIXED_AIR_TEMP_LOGICAL);
  public static final BCvahuMainSensorMainAppOutputEnum DischgAirTempLogical = new BCvahuMainSensorMainAppOutputEnum(DISCHG_AIR_TEMP_LOGICAL);
  public static final BCvahuMainSensorMainAppOutputEnum OatLogical = new BCvahuMainSensorMainAppOutputEnum(OAT_LOGICAL);
  public static final BCvahuMainSensorMainAppOutputEnum RetAirTempLogical = new BCvahuMainSensorMainAppOutputEnum(RET_AIR_TEMP_LOGICAL);
  public static final BCvahuMainSensorMainAppOutputEnum RetAirHumLogical = new BCvahuMainSensorMainAppOutputEnum(RET_AIR_HUM_LOGICAL);
  /**
   * These two instances use the names as they stand; the one ending in 1 wraps ordinal 14.
   */
  public static final BCvahuMainSensorMainAppOutputEnum ovrdEnthalpyEFF_OUTPUTSnapshot = new BCvahuMainSensorMainAppOutputEnum(OVRD_ENTHALPY_EFF_OUTPUTSNAPSHOT);
  public static final BCvahuMainSensorMainAppOutputEnum ovrdEnthalpyEFF_OUTPUTSnapshot1 = new BCvahuMainSensorMainAppOutputEnum(OVRD_ENTHALPY_EFF_OUTPUTSNAPSHOT_1);

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Type TYPE = Sys.loadType(BCvahuMainSensorMainAppOutputEnum.class);

  /**
   * The default is Undefined, ordinal 0, which is declared before this line and so is already set.
   */
  public static final BCvahuMainSensorMainAppOutputEnum DEFAULT = Undefined;

  public final Type getType() { return TYPE; }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/





  ///////////////////////////////////////////////////////////////
// Factories
///////////////////////////////////////////////////////////////
  /**
   * Get the static instance.
   *
   * @param ordinal the ordinal of the wanted instance.
   * @return BCvahuMainSensorMainAppOutputEnum
   */
  public static final BCvahuMainSensorMainAppOutputEnum make(int ordinal)
  {
    // The range covers the whole type, so reading it from Undefined reaches all fifteen values;
    // for example, make(9) gives DischgAirTempLogical. The false flag is handed to the range
    // lookup unchanged.
    return (BCvahuMainSensorMainAppOutputEnum) Undefined.getRange().get(ordinal, false);
  }
  public static final BCvahuMainSensorMainAppOutputEnum make(String enumName)
  {
    // Looks the value up by name in the same range rather than by ordinal.
    return (BCvahuMainSensorMainAppOutputEnum) Undefined.getRange().get(enumName);
  } 
   
///////////////////////////////////////////////////////////////
// Constructors
/////// ////////////////////////////////////////////////////////  
  private BCvahuMainSensorMainAppOutputEnum(int ordinal)
  {
    // Used only by the static fields above, each passing its ordinal to BFrozenEnum.
    super(ordinal);
  }
  
}
