/*
 * Defines a fixed Baja enum with three states: off, on and null. Each state is a shared constant
 * built once during static initialization, and make turns an ordinal or tag into one of them by
 * looking it up in the range any constant supplies.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
* On, off and null states.
*/
public final class BStateEnum extends BFrozenEnum
{  
    private BStateEnum(int ordinal) { super(ordinal); }  

    public final Type getType() { return TYPE; }

    /**
     * Factory method with ordinal.
     */
    public static final BStateEnum make(int ordinal)
    {
        return (BStateEnum)stateOff.getRange().get(ordinal, false);
    }
    
    /**
     * Factory method with tag.
     */
    public static final BStateEnum make(String tag)
    {
        return (BStateEnum)stateOff.getRange().get(tag);
    }

    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    /**
     * The null state takes the negative ordinal -1, below off (0) and on (1), so make(-1) is the
     * lookup that names it.
     */
    public static final int STATE_NUL = -1;
    
    public static final BStateEnum stateOff = new BStateEnum(STATE_OFF);
    public static final BStateEnum stateOn = new BStateEnum(STATE_ON);
    public static final BStateEnum stateNul = new BStateEnum(STATE_NUL);

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

 ////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BStateEnum.class);

  /**
   * Declared after stateOff, so static initialization has already built it; placed earlier in the
   * file it would read null.
   */
  public static final BStateEnum DEFAULT = stateOff;
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


}
