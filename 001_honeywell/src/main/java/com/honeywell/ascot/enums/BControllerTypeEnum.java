/*
 * Two-valued frozen enum: ordinal 0 is StandardOEM and 1 is SmartActuator. The make factories look
 * a value up by ordinal or tag in the range reached through StandardOEM.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BControllerTypeEnum extends BFrozenEnum
{

    public static final int STANDARD_OEM = 0;         
    public static final int SMART_ACTUATOR = 1;



    public final static BControllerTypeEnum StandardOEM = new BControllerTypeEnum(STANDARD_OEM);
    public final static BControllerTypeEnum SmartActuator = new BControllerTypeEnum(SMART_ACTUATOR);

    public static final Type TYPE = Sys.loadType(BControllerTypeEnum.class);

    public final Type getType()
    {
        return TYPE;
    }

    public static final BControllerTypeEnum make(int ordinal)
    {
        return (BControllerTypeEnum) StandardOEM.getRange().get(ordinal, false);
    }

    public static final BControllerTypeEnum make(String tag)
    {
        return (BControllerTypeEnum) StandardOEM.getRange().get(tag);
    }

    /**
     * Private, so StandardOEM and SmartActuator are the only instances and make never yields a new
     * object.
     */
    private BControllerTypeEnum(int ordinal)
    {
        super(ordinal);
    }
  
}
