/*
 * Enumerates the five places the occupancy status input can be taken from, as a Baja frozen enum
 * with one shared instance per int code from 0 to 4. Lookups by ordinal or tag name go through the
 * range reached from Undefined and return those same instances. During class initialization the
 * instances are built first, then the static block resolves the Type from this class and makes
 * Undefined the DEFAULT.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Sources of the occupancy status input for CVAHU.
 */
public final class BCvahuOccupancyStatusInputSourceEnum extends BFrozenEnum
{
	/*Undefined*/
	public static final int UNDEFINED = 0;
	/*NO contact*/
	public static final int DI_No = 1;
	/*NC contact*/
	public static final int DI_Nc = 2;
	/*From the Main Application*/
	public static final int MAIN_APPLICATION_OUTPUT = 3;
	/*From occupancy shared input*/
	public static final int SHARED_INPUT = 4;
	
	
	/**
	 * Each instance is built from the int constant beside it, so for example SharedInput has
	 * ordinal 4 and DI_NC has ordinal 2.
	 */
	public static final BCvahuOccupancyStatusInputSourceEnum Undefined = new BCvahuOccupancyStatusInputSourceEnum(UNDEFINED);
	public static final BCvahuOccupancyStatusInputSourceEnum DI_NO = new BCvahuOccupancyStatusInputSourceEnum(DI_No);
	public static final BCvahuOccupancyStatusInputSourceEnum DI_NC = new BCvahuOccupancyStatusInputSourceEnum(DI_Nc);
	public static final BCvahuOccupancyStatusInputSourceEnum MainApplicationOutput = new BCvahuOccupancyStatusInputSourceEnum(MAIN_APPLICATION_OUTPUT);
	public static final BCvahuOccupancyStatusInputSourceEnum SharedInput = new BCvahuOccupancyStatusInputSourceEnum(SHARED_INPUT);
	

////////////////////////////////////////////////////////////////
// Constructors
////////////////////////////////////////////////////////////////

	  /**
	   * Construct from an range ordinal value.
	   */
	  public static final BCvahuOccupancyStatusInputSourceEnum
	    make(int ordinal)
	  {
	    // For example make(3) yields MainApplicationOutput.
	    return (BCvahuOccupancyStatusInputSourceEnum)Undefined.getRange().get(ordinal, false);
	  }
	  
	  /**
	   * Construct from a range tag name.
	   */
	  public static final BCvahuOccupancyStatusInputSourceEnum
	    make(String name)
	  {
	    return (BCvahuOccupancyStatusInputSourceEnum)Undefined.getRange().get(name);
	  }
	  
////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

public final Type getType() { return TYPE; }
public static final Type TYPE;
static Class typeClass;
  static
  {
	 // typeClass has no initializer and is still null here, so the lookup always runs; it resolves
	 // to this class itself.
	 if (typeClass == null) typeClass = loadClass("[Lcom.honeywell.ascot.enums.BCvahuOccupancyStatusInputSourceEnum;", false);
    TYPE = Sys.loadType(typeClass);
    // Undefined can be read here because its field initializer runs earlier in source order; if
    // this block were moved above the constants, it would store null.
    DEFAULT = Undefined; 
  }
  
  public static final BCvahuOccupancyStatusInputSourceEnum DEFAULT;
   private BCvahuOccupancyStatusInputSourceEnum(int ordinal) { super(ordinal); }
   /* Loads the named class; when initialize is false the array's component type is returned. */
   static Class loadClass(String name, boolean initialize)
   {
	  try  { Class c = Class.forName(name); if (!initialize) c = c.getComponentType(); return c; }
 	  catch (ClassNotFoundException e)  { throw new NoClassDefFoundError(e.getMessage()); }
   }
   
   }
