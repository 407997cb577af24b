/*
 * Defines seven volumetric flow units as Niagara frozen enum values, each paired with an int
 * ordinal from 92 to 98. Static initialization creates the instances first and then loads TYPE.
 * Both make methods return an existing instance found through the range of LitersPerSecond rather
 * than building a new one.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorVolumetricFlowUnitEnum
  extends BFrozenEnum
{
    /**
     * The ordinals start at 92 rather than 0, so no instance has an ordinal from 0 to 91. Lookups
     * by ordinal must use these numbers, for example make(95) for CubicMetersPerSecond.
     */
    public static final int LITERS_PER_SECOND      = 92;
    public static final int LITERS_PER_HOUR        = 93;
    public static final int MILLILITERS_PER_SECOND = 94;
    public static final int CUBIC_METERS_PER_SECOND = 95;
    public static final int CUBIC_METERS_PER_HOUR   = 96;
    public static final int CUBIC_FEET_PER_MINUTE   = 97;
    public static final int GALLONS_PER_MINUTE      = 98;
    
    /**
     * The constructor is private, so the seven fields below are the only instances and can be
     * compared by identity.
     */
    private BCustomSensorVolumetricFlowUnitEnum(int ordinal)
    {
        super(ordinal);
    }

    public final Type getType() { return TYPE; }

    public static final BCustomSensorVolumetricFlowUnitEnum LitersPerSecond     = new BCustomSensorVolumetricFlowUnitEnum(LITERS_PER_SECOND);
    public static final BCustomSensorVolumetricFlowUnitEnum LitersPerHour       = new BCustomSensorVolumetricFlowUnitEnum(LITERS_PER_HOUR);
    public static final BCustomSensorVolumetricFlowUnitEnum MillilitersPerSecond= new BCustomSensorVolumetricFlowUnitEnum(MILLILITERS_PER_SECOND);
    public static final BCustomSensorVolumetricFlowUnitEnum CubicMetersPerSecond = new BCustomSensorVolumetricFlowUnitEnum(CUBIC_METERS_PER_SECOND);
    public static final BCustomSensorVolumetricFlowUnitEnum CubicMetersPerHour  = new BCustomSensorVolumetricFlowUnitEnum(CUBIC_METERS_PER_HOUR);
    public static final BCustomSensorVolumetricFlowUnitEnum CubicFeetPerMinute  = new BCustomSensorVolumetricFlowUnitEnum(CUBIC_FEET_PER_MINUTE);
    public static final BCustomSensorVolumetricFlowUnitEnum GallonsPerMinute    = new BCustomSensorVolumetricFlowUnitEnum(GALLONS_PER_MINUTE);

    // Loaded after the constants so that they exist when the type is built
    public static final Type TYPE = Sys.loadType(BCustomSensorVolumetricFlowUnitEnum.class);

    /**
     * Any instance can supply the shared range, so LitersPerSecond serves only as the way in. For
     * example, make(98) returns the GallonsPerMinute instance.
     */
    public static final BCustomSensorVolumetricFlowUnitEnum make(int ordinal)
    {
        return (BCustomSensorVolumetricFlowUnitEnum)LitersPerSecond.getRange().get(ordinal, false);
    }

    public static final BCustomSensorVolumetricFlowUnitEnum make(String tag)
    {
        return (BCustomSensorVolumetricFlowUnitEnum)LitersPerSecond.getRange().get(tag);
    }
}
