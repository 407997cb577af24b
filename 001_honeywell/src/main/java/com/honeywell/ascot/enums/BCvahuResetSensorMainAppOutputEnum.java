/*
 * Enumerates sixteen values, ordinals 0 through 15, that a reset sensor can take from the main
 * application output, as a Baja frozen enum with one shared instance per code. The int constants
 * and the instances are declared in matching order, so each code has exactly one object. Both make
 * methods look values up through the range reached from Undefined. The static block runs only
 * after all sixteen instances are built, then loads the Type and makes Undefined the DEFAULT.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuResetSensorMainAppOutputEnum extends BFrozenEnum
{
	public static final int UNDEFINED = 0;
	
	public static final int SPC_TEMP_LOGICAL =1;
	
	public static final int SPC_RHLOGICAL =2;
	
	public static final int SPC_CO2LOGICAL =3;
	
	public static final int MIXED_AIR_TEMP_LOGICAL = 4;
	
	public static final int DISCHG_AIR_TEMP_LOGICAL = 5;
	
	public static final int OAT_LOGICAL = 6;
	
	public static final int RET_AIR_TEMP_LOGICAL = 7;
	
	public static final int RET_AIR_HUM_LOGICAL = 8;
	
	/**
	 * Ordinals 9 and 10 are separate codes with separate instances, even though their names differ
	 * only by the trailing 1.
	 */
	public static final int OVRD_ENTHALPY_EFF_OUTPUTSNAPSHOT = 9;
	
	public static final int OVRD_ENTHALPY_EFF_OUTPUTSNAPSHOT_1 = 10;
	
	public static final int OUT_AIR_RH_LOGICAL = 11;
	
	public static final int HTG_MOD = 12;
	
	public static final int CLG_MOD = 13;
	
	public static final int OA_DAMPER = 14;
	
	public static final int WALL_MOD_CNTR_SP = 15;
	
	/**
	 * Undefined must be created before the static block reads it, and its position here above that
	 * block guarantees this.
	 */
	public static final BCvahuResetSensorMainAppOutputEnum Undefined = new BCvahuResetSensorMainAppOutputEnum(UNDEFINED);
	
	public static final BCvahuResetSensorMainAppOutputEnum SpcTempLogical = new BCvahuResetSensorMainAppOutputEnum(SPC_TEMP_LOGICAL);
	
	public static final BCvahuResetSensorMainAppOutputEnum SpcRHLogical = new BCvahuResetSensorMainAppOutputEnum(SPC_RHLOGICAL);
	
	public static final BCvahuResetSensorMainAppOutputEnum SpcCO2Logical = new BCvahuResetSensorMainAppOutputEnum(SPC_CO2LOGICAL);
	
	public static final BCvahuResetSensorMainAppOutputEnum MixedAirTempLogical = new BCvahuResetSensorMainAppOutputEnum(MIXED_AIR_TEMP_LOGICAL);
	
	public static final BCvahuResetSensorMainAppOutputEnum DischgAirTempLogical = new BCvahuResetSensorMainAppOutputEnum(DISCHG_AIR_TEMP_LOGICAL);
	
	public static final BCvahuResetSensorMainAppOutputEnum OatLogical = new BCvahuResetSensorMainAppOutputEnum(OAT_LOGICAL);
	
	public static final BCvahuResetSensorMainAppOutputEnum RetAirTempLogical = new BCvahuResetSensorMainAppOutputEnum(RET_AIR_TEMP_LOGICAL);
	
	public static final BCvahuResetSensorMainAppOutputEnum RetAirHumLogical = new BCvahuResetSensorMainAppOutputEnum(RET_AIR_HUM_LOGICAL);
	
	public static final BCvahuResetSensorMainAppOutputEnum ovrdEnthalpyEFF_OUTPUTSnapshot = new BCvahuResetSensorMainAppOutputEnum(OVRD_ENTHALPY_EFF_OUTPUTSNAPSHOT);
	
	public static final BCvahuResetSensorMainAppOutputEnum ovrdEnthalpyEFF_OUTPUTSnapshot1 = new BCvahuResetSensorMainAppOutputEnum(OVRD_ENTHALPY_EFF_OUTPUTSNAPSHOT_1);
	
	public static final BCvahuResetSensorMainAppOutputEnum OutAirRhLogical = new BCvahuResetSensorMainAppOutputEnum(OUT_AIR_RH_LOGICAL);
	
	public static final BCvahuResetSensorMainAppOutputEnum HtgMod = new BCvahuResetSensorMainAppOutputEnum(HTG_MOD);
	
	public static final BCvahuResetSensorMainAppOutputEnum ClgMod = new BCvahuResetSensorMainAppOutputEnum(CLG_MOD);
	
	public static final BCvahuResetSensorMainAppOutputEnum OaDamper = new BCvahuResetSensorMainAppOutputEnum(OA_DAMPER);
	
	public static final BCvahuResetSensorMainAppOutputEnum WallModCntrSP = new BCvahuResetSensorMainAppOutputEnum(WALL_MOD_CNTR_SP);
	
	
	/**
	 * Construct from an range ordinal value.
	 */
	public static final BCvahuResetSensorMainAppOutputEnum
	make(int ordinal)
	{
		// For example make(14) returns OaDamper, and make(0) returns Undefined, the same instance
		// DEFAULT holds.
		return (BCvahuResetSensorMainAppOutputEnum)Undefined.getRange().get(ordinal, false);
	}
	
	/**
	 * Construct from a range tag name.
	 */
	public static final BCvahuResetSensorMainAppOutputEnum
	make(String name)
	{
		// The tag lookup uses the same range as the ordinal lookup, so a name and its ordinal
		// resolve against one set of singletons.
		return (BCvahuResetSensorMainAppOutputEnum)Undefined.getRange().get(name);
	}
	  
////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

public final Type getType() { return TYPE; }
public static final Type TYPE;
static Class typeClass;
  static
  {
	 // Class.forName on the array form does not need this class to finish initializing.
	 // getComponentType then returns this class, whose Type is loaded next.
	 if (typeClass == null) typeClass = loadClass("[Lcom.honeywell.ascot.enums.BCvahuResetSensorMainAppOutputEnum;", false);
    TYPE = Sys.loadType(typeClass);
    // DEFAULT stays null until this line, so code running earlier in class initialization must not
    // read it.
    DEFAULT = Undefined; 
  }
  public static final BCvahuResetSensorMainAppOutputEnum DEFAULT;

private BCvahuResetSensorMainAppOutputEnum(int ordinal) { super(ordinal); }
/* Loads the named class; when initialize is false the array's component type is returned. */
static Class loadClass(String name, boolean initialize)
{
	  try  { Class c = Class.forName(name); if (!initialize) c = c.getComponentType(); return c; }
	  catch (ClassNotFoundException e)  { throw new NoClassDefFoundError(e.getMessage()); }
}
}
