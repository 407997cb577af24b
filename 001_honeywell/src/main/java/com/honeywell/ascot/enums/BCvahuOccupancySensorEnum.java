/*
 * Lists the three occupancy sensor input choices as a Baja frozen enum, pairing each int code with
 * one shared instance. The make methods turn a stored ordinal or tag name back into one of those
 * instances through the range reached from Undefined. The static block runs after the instances
 * are created, then loads the Type and sets DEFAULT.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Occupancy sensor input types.
 */
public final class BCvahuOccupancySensorEnum extends BFrozenEnum
{
	public static final int UNDEFINED = 0;
	public static final int di_no = 1;
	public static final int di_nc = 2;
	
	/**
	 * Ordinals match the int codes above: 0 for Undefined, 1 for DI_NO and 2 for DI_NC.
	 */
	public static final BCvahuOccupancySensorEnum Undefined = new BCvahuOccupancySensorEnum(UNDEFINED);
	public static final BCvahuOccupancySensorEnum DI_NO = new BCvahuOccupancySensorEnum(di_no);
	public static final BCvahuOccupancySensorEnum DI_NC = new BCvahuOccupancySensorEnum(di_nc);
	

////////////////////////////////////////////////////////////////
// Constructors
////////////////////////////////////////////////////////////////

	  /**
	   * Construct from an range ordinal value.
	   */
	  public static final BCvahuOccupancySensorEnum
	    make(int ordinal)
	  {
	    // For example make(1) returns DI_NO, the instance constructed with ordinal 1.
	    return (BCvahuOccupancySensorEnum)Undefined.getRange().get(ordinal, false);
	  }
	  
	  /**
	   * Construct from a range tag name.
	   */
	  public static final BCvahuOccupancySensorEnum
	    make(String name)
	  {
	    return (BCvahuOccupancySensorEnum)Undefined.getRange().get(name);
	  }
	  
////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

public final Type getType() { return TYPE; }
public static final Type TYPE;
static Class typeClass;
  static
  {
	 if (typeClass == null) typeClass = loadClass("[Lcom.honeywell.ascot.enums.BCvahuOccupancySensorEnum;", false);
    TYPE = Sys.loadType(typeClass);
    // DEFAULT is assigned here rather than at its declaration, after TYPE is loaded. Undefined is
    // already set because its field initializer precedes this block in source order.
    DEFAULT = Undefined; 
  }
  public static final BCvahuOccupancySensorEnum DEFAULT;
private BCvahuOccupancySensorEnum(int ordinal) { super(ordinal); }
/* Loads the named class; when initialize is false the array's component type is returned. */
static Class loadClass(String name, boolean initialize)
{
	  try  { Class c = Class.forName(name); if (!initialize) c = c.getComponentType(); return c; }
	  catch (ClassNotFoundException e)  { throw new NoClassDefFoundError(e.getMessage()); }
}
}
