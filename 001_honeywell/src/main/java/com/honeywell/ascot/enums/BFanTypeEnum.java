/*
 * Defines a frozen Niagara enumeration of fan arrangements: no fan, series fan, and five parallel
 * variants, at ordinals 0 to 6. The parallel variants split into temperature control, airflow
 * control and three speed-control methods (PWM, floating and analog). The make factories map a
 * stored ordinal or tag back to one of the seven static instances through the range reached from
 * NoFan.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFanTypeEnum extends BFrozenEnum {


    public static final int NO_FAN = 0;
    public static final int SERIES_FAN = 1;
    /**
     * Parallel choices occupy ordinals 2 to 6, so an ordinal of 2 or more marks a parallel fan,
     * and 4 to 6 mark the speed-controlled ones; for example, PARALLEL_SPEED_CONTROL_FLOAT is 5.
     */
    public static final int PARALLEL_FAN_TEMP_CTRL = 2;
    public static final int PARALLEL_FAN_AIRFLOW_CTRL = 3;
    public static final int PARALLEL_SPEED_CONTROL_PWM = 4;
    public static final int PARALLEL_SPEED_CONTROL_FLOAT = 5;
    public static final int PARALLEL_SPEED_CONTROL_ANALOG = 6;
    public static final BFanTypeEnum NoFan = new BFanTypeEnum(NO_FAN);
    public static final BFanTypeEnum SeriesFan = new BFanTypeEnum(SERIES_FAN);
    public static final BFanTypeEnum ParallelFanTempCtrl = new BFanTypeEnum(PARALLEL_FAN_TEMP_CTRL);
    public static final BFanTypeEnum ParallelFanAirflowCtrl = new BFanTypeEnum(PARALLEL_FAN_AIRFLOW_CTRL);
    public static final BFanTypeEnum ParallelSpeedControlPWM = new BFanTypeEnum(PARALLEL_SPEED_CONTROL_PWM);
    public static final BFanTypeEnum ParallelSpeedControlFloat = new BFanTypeEnum(PARALLEL_SPEED_CONTROL_FLOAT);
    public static final BFanTypeEnum ParallelSpeedControlAnalog = new BFanTypeEnum(PARALLEL_SPEED_CONTROL_ANALOG);
    public static final Type TYPE = Sys.loadType(BFanTypeEnum.class);

    /** Get the type. */
    public final Type getType() { return TYPE; }

    /**
     * For example, make(3) gives ParallelFanAirflowCtrl, since PARALLEL_FAN_AIRFLOW_CTRL is 3.
     */
    public static final BFanTypeEnum make(int ordinal)
    {
      return (BFanTypeEnum)NoFan.getRange().get(ordinal, false);
    }

    public static final BFanTypeEnum make(String tag)
    {
      return (BFanTypeEnum)NoFan.getRange().get(tag);
    }

    /**
     * Private, so the seven fields above are the only instances this class creates.
     */
    private BFanTypeEnum(int ordinal)
    {
        super(ordinal);
    }

}
