/*
 * Frozen enum of three start-up synchronization positions with ordinals 0 to 2. Each instance is
 * built once at class load. The make methods return the shared instance for an ordinal or tag,
 * using the range reached from None.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Start-up synchronization position: None, SyncOpen or SyncClosed.
 */
public final class BStartUpSynchronizationPositionEnum extends BFrozenEnum {

  public static final int NONE = 0;
  public static final int SYNC_OPEN = 1;
  public static final int SYNC_CLOSED = 2;

  public static final BStartUpSynchronizationPositionEnum None =
          new BStartUpSynchronizationPositionEnum(NONE);
  public static final BStartUpSynchronizationPositionEnum SyncOpen =
          new BStartUpSynchronizationPositionEnum(SYNC_OPEN);
  public static final BStartUpSynchronizationPositionEnum SyncClosed =
          new BStartUpSynchronizationPositionEnum(SYNC_CLOSED);

  /**
   * The three instances above already exist here, because static fields initialize in source
   * order.
   */
  public static final Type TYPE = Sys.loadType(BStartUpSynchronizationPositionEnum.class);

  public final Type getType() { return TYPE; }

  public static final BStartUpSynchronizationPositionEnum make(int ordinal)
  {
    // make(2) returns SyncClosed and make(0) returns None.
    return (BStartUpSynchronizationPositionEnum)None.getRange().get(ordinal, false);
  }

  public static final BStartUpSynchronizationPositionEnum make(String tag)
  {
    return (BStartUpSynchronizationPositionEnum)None.getRange().get(tag);
  }

  /**
   * Private, so None, SyncOpen and SyncClosed are the only instances.
   */
  private BStartUpSynchronizationPositionEnum(int ordinal) { super(ordinal); }

}
