/*
 * Framework enum for occupancy sensor operation with three values numbered from 1:
 * UnoccupiedCleaningCrew (1), ConferenceRoom (2) and UnoccupiedTenant (3). No value has ordinal 0,
 * so make(0) cannot return any of the three instances, and code starting from a zeroed number gets
 * no match among them.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is enumeration BOccupancySensorOperationEnum.
 *
 */
public final class BOccupancySensorOperationEnum
  extends BFrozenEnum
{
////////////////////////////////////////////////////////////////
//Enum Ranges
////////////////////////////////////////////////////////////////

  public static final int UNOCCUPIED_CLEANING_CREW = 1;
  public static final int CONFERENCE_ROOM = 2;
  public static final int UNOCCUPIED_TENANT = 3;

  private BOccupancySensorOperationEnum(int ordinal) { super(ordinal); }
  public final Type getType() { return TYPE; }

  public static final BOccupancySensorOperationEnum make(int ordinal)
  {
    // Uses UnoccupiedCleaningCrew as the handle to the shared range; make(3) returns
    // UnoccupiedTenant.
    return (BOccupancySensorOperationEnum) UnoccupiedCleaningCrew.getRange().get(ordinal, false);
  }

  public static final BOccupancySensorOperationEnum make(String tag)
  {
    // Tag lookup over the same range, returning the same shared instances.
    return (BOccupancySensorOperationEnum) UnoccupiedCleaningCrew.getRange().get(tag);
  }

  public final static BOccupancySensorOperationEnum UnoccupiedCleaningCrew = new BOccupancySensorOperationEnum(UNOCCUPIED_CLEANING_CREW); 

  public final static BOccupancySensorOperationEnum ConferenceRoom = new BOccupancySensorOperationEnum(CONFERENCE_ROOM); 

  public final static BOccupancySensorOperationEnum UnoccupiedTenant = new BOccupancySensorOperationEnum(UNOCCUPIED_TENANT); 
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BOccupancySensorOperationEnum.class);
}
