/*
 * Frozen Baja enum of the operating states a schedule event can take, together with the color each
 * state is drawn in. make maps an ordinal or a tag to one of the four shared instances.
 * getStateColor maps a raw ordinal straight to a color without building an enum value.
 */
package com.honeywell.enums;

import javax.baja.gx.BColor;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** 
 *  Operating condition states of a schedule event, with their display colors.
 */
public final class BScheduleEventStates
  extends BFrozenEnum
{
  /**
   * The ordinals are not in declaration order and skip 2: OC_NUL is -1, OC_OCCUPIED is 0,
   * OC_UNOCCUPIED is 1 and OC_STANDBY is 3, so code must use these constants rather than count
   * positions.
   */
  public static final int OC_NUL  = -1;
  public static final int OC_STANDBY  = 3;
  public static final int OC_OCCUPIED = 0;
  public static final int OC_UNOCCUPIED = 1; 
  
  public static final BScheduleEventStates ocNul = new BScheduleEventStates(OC_NUL);  
  public static final BScheduleEventStates ocStandby = new BScheduleEventStates(OC_STANDBY);
  public static final BScheduleEventStates ocOccupied = new BScheduleEventStates(OC_OCCUPIED);
  public static final BScheduleEventStates ocUnoccupied = new BScheduleEventStates(OC_UNOCCUPIED);

  public static final Type TYPE = Sys.loadType(BScheduleEventStates.class);

  /**
   * One color per state: gray for OC_NUL, yellow for standby, green for occupied and white for
   * unoccupied.
   */
  public static final BColor UNCONFIGUREDCOLOR = BColor.gray;
  public static final BColor STANDBYCOLOR = BColor.yellow;
  public static final BColor OCCUPIEDCOLOR = BColor.green;
  public static final BColor UNOCCUPIEDCOLOR = BColor.white;

  public final Type getType() { return TYPE; }


  /**
   * Get the BScheduleEventStates for the given ordinal.
   */
  public static final BScheduleEventStates make(int ordinal)
  {
    // Range lookup reached through ocNul; for example, make(3) returns ocStandby.
    return (BScheduleEventStates)ocNul.getRange().get(ordinal, false);
  }

  public static final BScheduleEventStates make (String key)
  {
    return (BScheduleEventStates)ocNul.getRange().get(key);
  }
  
  /**
   * Switches on the raw ordinal; any value other than -1, 0, 1 or 3 leaves the result null, so
   * getStateColor(2) returns null and callers have to handle that.
   */
  public static final BColor getStateColor(int ordinal) {
	BColor returnValue = null;
	switch (ordinal) {		
	    case OC_NUL:
	    	returnValue = UNCONFIGUREDCOLOR;
	        break;
	    case OC_STANDBY:
	    	returnValue = STANDBYCOLOR;
	        break;
	    case OC_OCCUPIED:
	    	returnValue = OCCUPIEDCOLOR;
	        break;
	    case OC_UNOCCUPIED:
	    	returnValue = UNOCCUPIEDCOLOR;
	        break;
	 }
	 return returnValue;
	  
  }

  private BScheduleEventStates(int ordinal) { super(ordinal); }
}
