/*
 * Holds a closed set of three occupancy output values as a Baja frozen enum, each a single shared
 * instance built from an int ordinal. Callers take the public instances directly or look them up
 * through either make method, and both search the range reached from Undefined. The static block
 * runs after those instances exist, resolves this class's Type and points DEFAULT at Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Occupancy status outputs of the main application.
 */
public final class BCvahuOccStatusMainAppOutputEnum extends BFrozenEnum
{

	/*Undefined*/
	public static final int UNDEFINED = 0;
	/*effOcc*/
	public static final int EFF_OCC = 1;
	/*schedOcc*/
	public static final int SCHED_OCC = 2;
	
	/**
	 * Each instance is built from the int constant of the same meaning, so ordinals 0, 1 and 2 map
	 * one to one onto these three objects.
	 */
	public static final BCvahuOccStatusMainAppOutputEnum Undefined = new BCvahuOccStatusMainAppOutputEnum(UNDEFINED);
	public static final BCvahuOccStatusMainAppOutputEnum EffOcc = new BCvahuOccStatusMainAppOutputEnum(EFF_OCC);
	public static final BCvahuOccStatusMainAppOutputEnum SchedOcc = new BCvahuOccStatusMainAppOutputEnum(SCHED_OCC);
	

////////////////////////////////////////////////////////////////
// Constructors
////////////////////////////////////////////////////////////////

	  /**
	   * Construct from an range ordinal value.
	   */
	  public static final BCvahuOccStatusMainAppOutputEnum
	    make(int ordinal)
	  {
	    // Undefined only serves as a handle on the range shared by the type; for example make(2)
	    // returns the SchedOcc instance, the one constructed with ordinal 2.
	    return (BCvahuOccStatusMainAppOutputEnum)Undefined.getRange().get(ordinal, false);
	  }
	  
	  /**
	   * Construct from a range tag name.
	   */
	  public static final BCvahuOccStatusMainAppOutputEnum
	    make(String name)
	  {
	    return (BCvahuOccStatusMainAppOutputEnum)Undefined.getRange().get(name);
	  }
	  
////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

public final Type getType() { return TYPE; }
public static final Type TYPE;
static Class typeClass;
  static
  {
	 if (typeClass == null) typeClass = loadClass("[Lcom.honeywell.ascot.enums.BCvahuOccStatusMainAppOutputEnum;", false);
    TYPE = Sys.loadType(typeClass);
    DEFAULT = Undefined; 
  }
  public static final BCvahuOccStatusMainAppOutputEnum DEFAULT;

private BCvahuOccStatusMainAppOutputEnum(int ordinal) { super(ordinal); }
/* Loads the named class; when initialize is false the array's component type is returned. */
static Class loadClass(String name, boolean initialize)
{
	  try  { Class c = Class.forName(name); if (!initialize) c = c.getComponentType(); return c; }
	  catch (ClassNotFoundException e)  { throw new NoClassDefFoundError(e.getMessage()); }
}
}
