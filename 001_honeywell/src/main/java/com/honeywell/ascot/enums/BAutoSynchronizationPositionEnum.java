/*
 * Frozen enum with three values: None at 0, SyncOpen at 1 and SyncClosed at 2. The private
 * constructor leaves these instances as the only values, and both make overloads reach the range
 * through None.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BAutoSynchronizationPositionEnum
  extends BFrozenEnum
{
  /**
   * Because None sits at 0, a zero ordinal passed to make(int) selects no synchronization
   * position, while make(2) yields SyncClosed.
   */
  public static final int NONE = 0;
  public static final int SYNC_OPEN = 1;
  public static final int SYNC_CLOSED = 2;

  /*- AUTO-GENERATED-CODE-START -*/


  public static final BAutoSynchronizationPositionEnum None = new BAutoSynchronizationPositionEnum(NONE);

  public static final BAutoSynchronizationPositionEnum SyncOpen = new BAutoSynchronizationPositionEnum(SYNC_OPEN);

  public static final BAutoSynchronizationPositionEnum SyncClosed = new BAutoSynchronizationPositionEnum(SYNC_CLOSED);

  //region Type

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAutoSynchronizationPositionEnum.class);
  //endregion Type

  //region Factory

  public static final BAutoSynchronizationPositionEnum make(int ordinal) { return (BAutoSynchronizationPositionEnum)None.getRange().get(ordinal, false); }

  /**
   * Resolves a tag through the same range that make(int) uses.
   */
  public static final BAutoSynchronizationPositionEnum make(String tag) { return (BAutoSynchronizationPositionEnum)None.getRange().get(tag); }
  //endregion Factory

  //region Constructors

  private BAutoSynchronizationPositionEnum(int ordinal) { super(ordinal); }
  //endregion Constructors

  /*- AUTO-GENERATED-CODE-END -*/
}
