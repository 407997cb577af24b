/*
 * Defines a frozen Niagara enumeration of what a shared digital input is assigned to: undefined,
 * monitor switch, occupancy sensor, window open, heat/cool changeover or override. The six
 * ordinals run without gaps from 0 to 5, each paired with one static instance. The make factories
 * turn a stored ordinal or tag back into that instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDigitalSharedInputEnum extends BFrozenEnum {


    /**
     * UNDEFINED holds ordinal 0, so make(0) resolves to Undefined rather than to a real
     * assignment.
     */
    public static final int UNDEFINED = 0;
    public static final int MONITOR_SWITCH = 1;
    public static final int OCCUPANCY_SENSOR = 2;
    public static final int WINDOW_OPEN = 3;
    public static final int HEAT_COOL_CHANGEOVER = 4;
    public static final int OVERRIDE_INPUT = 5;
    public static final BDigitalSharedInputEnum Undefined = new BDigitalSharedInputEnum(UNDEFINED);
    public static final BDigitalSharedInputEnum monitorSwitch = new BDigitalSharedInputEnum(MONITOR_SWITCH);
    public static final BDigitalSharedInputEnum occupancySensor = new BDigitalSharedInputEnum(OCCUPANCY_SENSOR);
    public static final BDigitalSharedInputEnum windowOpen = new BDigitalSharedInputEnum(WINDOW_OPEN);
    public static final BDigitalSharedInputEnum heatCoolChangeover = new BDigitalSharedInputEnum(HEAT_COOL_CHANGEOVER);
    public static final BDigitalSharedInputEnum overrideInput = new BDigitalSharedInputEnum(OVERRIDE_INPUT);
    public static final Type TYPE = Sys.loadType(BDigitalSharedInputEnum.class);

    /** Get the type. */
    public final Type getType() { return TYPE; }

    /**
     * For example, make(3) gives windowOpen, since WINDOW_OPEN is 3; Undefined is only the handle
     * used to reach the range.
     */
    public static final BDigitalSharedInputEnum make(int ordinal)
    {
      return (BDigitalSharedInputEnum)Undefined.getRange().get(ordinal, false);
    }

    public static final BDigitalSharedInputEnum make(String tag)
    {
      return (BDigitalSharedInputEnum)Undefined.getRange().get(tag);
    }

    /**
     * Private, which keeps the six fields above as the only instances this class builds.
     */
    private BDigitalSharedInputEnum(int ordinal)
    {
        super(ordinal);
    }

}
