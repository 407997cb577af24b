/*
 * Lists ten input choices for return air temperature, ordinals 0 through 9, as a Baja frozen enum
 * with one shared instance per int code. The five C7400S codes occupy the consecutive ordinals 2
 * to 6, one for each index suffix 0 to 4. Lookups by ordinal or tag go through the range reached
 * from Undefined. The static block loads the Type and sets DEFAULT to Undefined after the
 * instances exist.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuReturnAirTemperatureEnum extends BFrozenEnum
{
	public static final int UNDEFINED = 0;
	
	public static final int UI_20KNTC = 1;
	
	/**
	 * The ordinal is the index suffix plus 2; for example C7400S_TEMP_3 has ordinal 5.
	 */
	public static final int C7400S_TEMP_0 = 2;
	
	public static final int C7400S_TEMP_1 = 3;
	
	public static final int C7400S_TEMP_2 = 4;
	
	
	public static final int C7400S_TEMP_3 = 5;
	
	public static final int C7400S_TEMP_4 = 6;
	
	/**
	 * UI_CUSTOM_1 and UI_CUSTOM_2 follow the C7400S block at 7 and 8, leaving 9 as the highest
	 * ordinal.
	 */
	public static final int UI_CUSTOM_1 = 7;
	
	public static final int UI_CUSTOM_2 = 8;
	
	public static final int NVI_RETURN_AIR_TEMP = 9;
	
	public static final BCvahuReturnAirTemperatureEnum Undefined = new BCvahuReturnAirTemperatureEnum(UNDEFINED);
	
	public static final BCvahuReturnAirTemperatureEnum UI_20Kntc = new BCvahuReturnAirTemperatureEnum(UI_20KNTC);
	
	public static final BCvahuReturnAirTemperatureEnum C7400sTemp_0 = new BCvahuReturnAirTemperatureEnum(C7400S_TEMP_0);
	
	public static final BCvahuReturnAirTemperatureEnum C7400sTemp_1 = new BCvahuReturnAirTemperatureEnum(C7400S_TEMP_1);
	
	public static final BCvahuReturnAirTemperatureEnum C7400sTemp_2 = new BCvahuReturnAirTemperatureEnum(C7400S_TEMP_2);
	
	public static final BCvahuReturnAirTemperatureEnum C7400sTemp_3 = new BCvahuReturnAirTemperatureEnum(C7400S_TEMP_3);
	
	public static final BCvahuReturnAirTemperatureEnum C7400sTemp_4 = new BCvahuReturnAirTemperatureEnum(C7400S_TEMP_4);
	
	public static final BCvahuReturnAirTemperatureEnum UI_Custom1 = new BCvahuReturnAirTemperatureEnum(UI_CUSTOM_1);
	
	public static final BCvahuReturnAirTemperatureEnum UI_Custom2 = new BCvahuReturnAirTemperatureEnum(UI_CUSTOM_2);
	
	public static final BCvahuReturnAirTemperatureEnum nviReturnAirTemp = new BCvahuReturnAirTemperatureEnum(NVI_RETURN_AIR_TEMP);
	
	
	/**
	 * Construct from an range ordinal value.
	 */
	public static final BCvahuReturnAirTemperatureEnum
	make(int ordinal)
	{
		// For example make(9) returns nviReturnAirTemp, the instance built with the highest
		// ordinal.
		return (BCvahuReturnAirTemperatureEnum)Undefined.getRange().get(ordinal, false);
	}
	
	/**
	 * Construct from a range tag name.
	 */
	public static final BCvahuReturnAirTemperatureEnum
	make(String name)
	{
		return (BCvahuReturnAirTemperatureEnum)Undefined.getRange().get(name);
	}
	  
////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

public final Type getType() { return TYPE; }
public static final Type TYPE;
static Class typeClass;
  static
  {
	 // The array form of the name is resolved and then unwrapped to its component, which is this
	 // class itself.
	 if (typeClass == null) typeClass = loadClass("[Lcom.honeywell.ascot.enums.BCvahuReturnAirTemperatureEnum;", false);
    TYPE = Sys.loadType(typeClass);
    DEFAULT = Undefined; 
  }
  public static final BCvahuReturnAirTemperatureEnum DEFAULT;

private BCvahuReturnAirTemperatureEnum(int ordinal) { super(ordinal); }
/* Loads the named class; when initialize is false the array's component type is returned. */
static Class loadClass(String name, boolean initialize)
{
	  try  { Class c = Class.forName(name); if (!initialize) c = c.getComponentType(); return c; }
	  catch (ClassNotFoundException e)  { throw new NoClassDefFoundError(e.getMessage()); }
}
}
