/*
 * Defines five frozen-enum values with fixed ordinals: occNull on 255, which is also the default,
 * and the others on 0 to 3. make resolves an ordinal or a tag to one of these existing constants
 * through the shared range.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetOccupancyEnum extends BFrozenEnum
{

  /**
   * Private, so no instances exist beyond the five constants.
   */
  private BBacnetOccupancyEnum(int ordinal)
  {
    super(ordinal);
  }

  public static final int OCC_NULL = 255;
  public static final int OCCUPIED = 0;
  public static final int UNOCCUPIED = 1;
  public static final int BYPASS = 2;
  public static final int STANDBY = 3;
  public static final BBacnetOccupancyEnum occNull = new BBacnetOccupancyEnum(OCC_NULL);
  public static final BBacnetOccupancyEnum occupied = new BBacnetOccupancyEnum(OCCUPIED);
  public static final BBacnetOccupancyEnum unoccupied = new BBacnetOccupancyEnum(UNOCCUPIED);
  public static final BBacnetOccupancyEnum bypass = new BBacnetOccupancyEnum(BYPASS);
  public static final BBacnetOccupancyEnum standby = new BBacnetOccupancyEnum(STANDBY);

  /**
   * Declared after occNull so that static initialization reads a non-null value.
   */
  public static final BBacnetOccupancyEnum DEFAULT = occNull;

  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetOccupancyEnum.class);

  /**
   * Factory method with ordinal.
   */
  public static final BBacnetOccupancyEnum make(int ordinal)
  {
    // For example, make(2) returns bypass.
    return (BBacnetOccupancyEnum)occNull.getRange().get(ordinal, false);
  }

  /**
   * Factory method with tag.
   */
  public static final BBacnetOccupancyEnum make(String tag)
  {
    // Looks up the tag in the range and casts the match to this class.
    return (BBacnetOccupancyEnum)occNull.getRange().get(tag);
  }

}
