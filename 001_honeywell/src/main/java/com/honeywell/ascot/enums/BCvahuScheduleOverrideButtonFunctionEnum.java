/*
 * Defines three modes for the schedule override button as a Baja frozen enum, with one shared
 * instance per int code 0 to 2. Unlike the neighbouring enums it has no Undefined member. Normal,
 * at ordinal 0, therefore serves both as DEFAULT and as the handle on the range that the make
 * methods search.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Functions of the schedule override button.
 */
public final class BCvahuScheduleOverrideButtonFunctionEnum extends BFrozenEnum
{ 
  public final static int NORMAL = 0;
  public final static int BYPASS_ONLY = 1;
  public final static int DISABLED = 2;
  
  
  /**
   * These instances must precede the static block, since that block reads Normal when assigning
   * DEFAULT.
   */
  public final static BCvahuScheduleOverrideButtonFunctionEnum Normal = new BCvahuScheduleOverrideButtonFunctionEnum(NORMAL);
  public final static BCvahuScheduleOverrideButtonFunctionEnum BypassOnly = new BCvahuScheduleOverrideButtonFunctionEnum(BYPASS_ONLY);
  public final static BCvahuScheduleOverrideButtonFunctionEnum Disabled = new BCvahuScheduleOverrideButtonFunctionEnum(DISABLED);


	public final Type getType() { return TYPE; }
	public final static Type TYPE;
	
	public final static BCvahuScheduleOverrideButtonFunctionEnum DEFAULT;
	static Class typeClass;
	
  static
  {
	  // typeClass has no initializer, so this branch always runs during class initialization.
	  if (typeClass == null) typeClass = loadClass("[Lcom.honeywell.ascot.enums.BCvahuScheduleOverrideButtonFunctionEnum;", false);
	  TYPE = Sys.loadType(typeClass);
	  DEFAULT = Normal;
  }
	
	
  public static final BCvahuScheduleOverrideButtonFunctionEnum
	    make(int ordinal)
	  {
	    // For example make(1) returns BypassOnly and make(2) returns Disabled.
	    return (BCvahuScheduleOverrideButtonFunctionEnum)Normal.getRange().get(ordinal, false);
	  }

  public static final BCvahuScheduleOverrideButtonFunctionEnum
	    make(String name)
	  {
	    return (BCvahuScheduleOverrideButtonFunctionEnum)Normal.getRange().get(name);
	  }


	private BCvahuScheduleOverrideButtonFunctionEnum(int ordinal) 
	{
		super(ordinal); 
	}

	/* Loads the named class; when initialize is false the array's component type is returned. */
	static Class loadClass(String name, boolean initialize)
	{
	  try  { Class c = Class.forName(name); if (!initialize) c = c.getComponentType(); return c; }
	  catch (ClassNotFoundException e)  { throw new NoClassDefFoundError(e.getMessage()); }
	}
  
  
}
