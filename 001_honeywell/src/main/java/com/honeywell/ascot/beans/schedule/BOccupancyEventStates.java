/*
 * Defines a fixed enumeration of four occupancy states with ordinals -1, 0, 1 and 3. The private
 * constructor allows no other instances. Both make methods look a state up, by ordinal or by tag,
 * in the range that all four constants share.
 */
package com.honeywell.ascot.beans.schedule;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Occupancy event states.
 */

public final class BOccupancyEventStates extends BFrozenEnum
{
  /**
   * Ordinals do not follow declaration order: standby is 3, while occupied is 0 and unoccupied is
   * 1.
   */
  public static final int OC_NUL                  = -1;
  public static final int OC_STANDBY              =  3;
  public static final int OC_OCCUPIED             =  0;
  public static final int OC_UNOCCUPIED           =  1;

  public static final BOccupancyEventStates ocNul          = new BOccupancyEventStates(OC_NUL         );
  public static final BOccupancyEventStates ocStandby      = new BOccupancyEventStates(OC_STANDBY     );
  public static final BOccupancyEventStates ocOccupied     = new BOccupancyEventStates(OC_OCCUPIED    );
  public static final BOccupancyEventStates ocUnoccupied   = new BOccupancyEventStates(OC_UNOCCUPIED  );


/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  
  public static final Type TYPE = Sys.loadType(BOccupancyEventStates.class);

/* From BObject. */
  public final Type getType() { return TYPE; }
  
  public static final BOccupancyEventStates make(int ordinal)
  {
    // Every constant shares one range, so ocNul serves only to reach it.
    return (BOccupancyEventStates)ocNul.getRange().get(ordinal, false);
  }
  
  public static final BOccupancyEventStates make( String tag )
  {
    return (BOccupancyEventStates)ocNul.getRange().get(tag);
  }
  
  private BOccupancyEventStates(int ordinal) {  super(ordinal); }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
