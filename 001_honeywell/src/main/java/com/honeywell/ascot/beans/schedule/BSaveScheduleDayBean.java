package com.honeywell.ascot.beans.schedule;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.IAscotBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Holds a saved schedule day together with its index.
 */

public class BSaveScheduleDayBean
        extends BAscotBean implements IAscotBean {

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    ////////////////////////////////////////////////////////////////
    // Property "savedScheduleIndex"
    ////////////////////////////////////////////////////////////////



    /**
     * Slot for the {@code savedScheduleIndex} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BSaveScheduleDayBean#getSavedScheduleIndex
     * @see com.honeywell.ascot.beans.schedule.BSaveScheduleDayBean#setSavedScheduleIndex
     */
    public static final Property savedScheduleIndex = newProperty(0, 0, null);

    /**
     * Get the {@code savedScheduleIndex} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BSaveScheduleDayBean#savedScheduleIndex
     */
    public int getSavedScheduleIndex() {
        // Index paired with savedSchedule; this class does not check that the two stay in step.
        return getInt(savedScheduleIndex);
    }

    /**
     * Set the {@code savedScheduleIndex} property.
     *
     * @see com.honeywell.ascot.beans.schedule.BSaveScheduleDayBean#savedScheduleIndex
     */
    public void setSavedScheduleIndex(int i) {
        setInt(savedScheduleIndex, i, null);
    }
    

  ////////////////////////////////////////////////////////////////
  // Property "savedSchedule"
  ////////////////////////////////////////////////////////////////

  /**
  * Slot for the {@code savedSchedule} property.
  * @see com.honeywell.ascot.beans.schedule.BSaveScheduleDayBean#getSavedSchedule
  * @see com.honeywell.ascot.beans.schedule.BSaveScheduleDayBean#setSavedSchedule
  */
  public static final Property savedSchedule = newProperty(0,  new BScheduleDayBean(), null);

  /**
  * Get the {@code savedSchedule} property.
  * @see com.honeywell.ascot.beans.schedule.BSaveScheduleDayBean#savedSchedule
  */
  public  BScheduleDayBean getSavedSchedule() { return (BScheduleDayBean)get(savedSchedule); }

  /**
  * Set the {@code savedSchedule} property.
  * @see com.honeywell.ascot.beans.schedule.BSaveScheduleDayBean#savedSchedule
  */
  public  void setSavedSchedule(BScheduleDayBean b) { set(savedSchedule, b, null); }

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    public static final Type TYPE;

    /*
    * The static initializer:
    */ static {
        TYPE = Sys.loadType(BSaveScheduleDayBean.class);
    }

    public Type getType() {
        return TYPE;
    }

}
