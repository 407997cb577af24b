/*
 * Names the four ways proof of airflow can be supplied, as a Baja frozen enum holding one shared
 * instance for each int code 0 to 3. Both make methods map a stored ordinal or tag back to one of
 * these instances through the range reached from Undefined. The static block loads the Type and
 * sets DEFAULT to Undefined once the instances exist.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuProofOfAirflowEnum extends BFrozenEnum
{
	public static final int UNDEFINED = 0;
	public static final int di_no = 1;
	public static final int di_nc = 2;
	public static final int NVI_FAN_STATUS = 3;
	
	public static final BCvahuProofOfAirflowEnum Undefined = new BCvahuProofOfAirflowEnum(UNDEFINED);
	public static final BCvahuProofOfAirflowEnum DI_NO = new BCvahuProofOfAirflowEnum(di_no);
	public static final BCvahuProofOfAirflowEnum DI_NC = new BCvahuProofOfAirflowEnum(di_nc);
	/**
	 * Ordinal 3 is the only code here with no counterpart in BCvahuOccupancySensorEnum, whose
	 * codes 0 to 2 carry the same names and values.
	 */
	public static final BCvahuProofOfAirflowEnum nviFanStatus = new BCvahuProofOfAirflowEnum(NVI_FAN_STATUS);
	
	
	/**
	 * Construct from an range ordinal value.
	 */
	public static final BCvahuProofOfAirflowEnum
	make(int ordinal)
	{
		// For example make(3) returns nviFanStatus.
		return (BCvahuProofOfAirflowEnum)Undefined.getRange().get(ordinal, false);
	}
	
	/**
	 * Construct from a range tag name.
	 */
	public static final BCvahuProofOfAirflowEnum
	make(String name)
	{
		return (BCvahuProofOfAirflowEnum)Undefined.getRange().get(name);
	}
	  
////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

public final Type getType() { return TYPE; }
public static final Type TYPE;
static Class typeClass;
  static
  {
	 if (typeClass == null) typeClass = loadClass("[Lcom.honeywell.ascot.enums.BCvahuProofOfAirflowEnum;", false);
    TYPE = Sys.loadType(typeClass);
    DEFAULT = Undefined; 
  }
  public static final BCvahuProofOfAirflowEnum DEFAULT;

private BCvahuProofOfAirflowEnum(int ordinal) { super(ordinal); }
/* Loads the named class; when initialize is false the array's component type is returned. */
static Class loadClass(String name, boolean initialize)
{
	  try  { Class c = Class.forName(name); if (!initialize) c = c.getComponentType(); return c; }
	  catch (ClassNotFoundException e)  { throw new NoClassDefFoundError(e.getMessage()); }
}
}
