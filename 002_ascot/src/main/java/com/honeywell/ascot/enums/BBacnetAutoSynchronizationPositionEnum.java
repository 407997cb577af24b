package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BBacnetAutoSynchronizationPositionEnum helps define the Enumeration of Actuator Auto Synchronization Position.
 **/
public final class BBacnetAutoSynchronizationPositionEnum extends BFrozenEnum { 

  /**
  * None.
  **/
  public static final int NONE = 0;
  /**
  * Close position.  
  **/
  public static final int SYNC_CLOSED = 1;
  /**
  * Open position.  
  **/
  public static final int SYNC_OPEN = 2;
  
  /**
   * Actuator Auto Sync ENUM : None
   */
  public static final BBacnetAutoSynchronizationPositionEnum None = new BBacnetAutoSynchronizationPositionEnum(NONE);

  /**
   * Actuator Auto Sync ENUM : Sync Closed
   */
  public static final BBacnetAutoSynchronizationPositionEnum SyncClosed = new BBacnetAutoSynchronizationPositionEnum(SYNC_CLOSED);

  /**
   * Actuator Auto Sync ENUM : Sync Open
   */
  public static final BBacnetAutoSynchronizationPositionEnum SyncOpen = new BBacnetAutoSynchronizationPositionEnum(SYNC_OPEN);


//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  @Override
  public final Type getType() { return TYPE; }
  /**
   * The array name resolves back to this class. The three constants are created before TYPE
   * because they are declared earlier.
   */
  public static final Type TYPE = Sys.loadType(loadClass("[Lcom.honeywell.ascot.enums.BBacnetAutoSynchronizationPositionEnum;", false));
  /**
   * DEFAULT is None, ordinal 0. It must stay after the declaration of None, or it would be null
   * during class initialization.
   */
  public static final BBacnetAutoSynchronizationPositionEnum DEFAULT = None;

  // Make method
  public static final BBacnetAutoSynchronizationPositionEnum make(int ordinal) { return (BBacnetAutoSynchronizationPositionEnum)None.getRange().get(ordinal, false); }
  /**
   * Tag lookups use the range shared through None. The valid ordinals are only 0, 1 and 2.
   */
  public static final BBacnetAutoSynchronizationPositionEnum make(String tag) { return (BBacnetAutoSynchronizationPositionEnum)None.getRange().get(tag); }

  // Private constructor
  private BBacnetAutoSynchronizationPositionEnum(int ordinal) { super(ordinal); }


//////////////////////////////////////////////////////////////////////////
// Class initialization
//////////////////////////////////////////////////////////////////////////
  // Loads the named class; when object is false, returns the component type of the array class
  static Class loadClass(String classes, boolean object)
  {
    // ClassNotFoundException becomes NoClassDefFoundError, so a bad name stops this class from
    // initializing.
    try { 
        // This expects a binary name. The "[L...;" array form is what the caller passes.
        Class c = Class.forName(classes);
        // getComponentType turns the array class into this enum class. It is null for non-array
        // names.
        return object ? c : c.getComponentType();
    } 
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
