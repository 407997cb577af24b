/*
 * Enumerates sixteen roles a shared analog input can be set to, as a Niagara frozen enum with
 * contiguous ordinals 0 to 15. Undefined, at ordinal 0, also serves as DEFAULT. The int constants
 * give the ordinals, each one backs one private-constructor instance, and both make methods fetch
 * the existing instance through the range of Undefined instead of creating one. The instances are
 * created in declaration order before TYPE is loaded.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuAnalogSharedInputEnum
  extends BFrozenEnum
{

    /**
     * The ordinals rise by one with no gaps, so the last one, MONITOR_SENSOR_INPUT_CFG at 15, is
     * also the count of roles other than Undefined.
     */
    public static final int UNDEFINED                   = 0;
    public static final int SPACE_TEMP_INPUT_CFG        = 1;
    public static final int SPACE_HUMIDITY_INPUT_CFG    = 2;
    public static final int SPACE_CO2INPUT_CFG          = 3;
    public static final int SPACE_TEMP_SET_PT_INPUT_CFG = 4;
    public static final int DAT_INPUT_CFG               = 5;
    public static final int OAT_INPUT_CFG               = 6;
    public static final int OUTDOOR_HUMIDITY_INPUT_CFG  = 7;
    public static final int OUTDOOR_ENTHALPY_INPUT_CFG  = 8;
    public static final int RAT_INPUT_CFG               = 9;
    public static final int RET_AIR_HUM_INPUT_CFG       = 10;
    public static final int RET_AIR_CO2INPUT_CFG        = 11;
    public static final int RET_AIR_ENTHALPY_INPUT_CFG  = 12;
    public static final int MIXED_AIR_TEMP_INPUT_CFG    = 13;
    public static final int FILTER_STATIC_PRESS         = 14;
    public static final int MONITOR_SENSOR_INPUT_CFG    = 15;

    /**
     * Only Undefined starts with a capital letter; the other fields use lower camel case. Because
     * frozen enum tags come from the field names, make(String) must be given spellings such as
     * datInputCfg.
     */
    public static final BCvahuAnalogSharedInputEnum Undefined               = new BCvahuAnalogSharedInputEnum(UNDEFINED);
    public static final BCvahuAnalogSharedInputEnum spaceTempInputCfg       = new BCvahuAnalogSharedInputEnum(SPACE_TEMP_INPUT_CFG);
    public static final BCvahuAnalogSharedInputEnum spaceHumidityInputCfg   = new BCvahuAnalogSharedInputEnum(SPACE_HUMIDITY_INPUT_CFG);
    public static final BCvahuAnalogSharedInputEnum spaceCO2InputCfg        = new BCvahuAnalogSharedInputEnum(SPACE_CO2INPUT_CFG);
    public static final BCvahuAnalogSharedInputEnum spaceTempSetPtInputCfg  = new BCvahuAnalogSharedInputEnum(SPACE_TEMP_SET_PT_INPUT_CFG);
    public static final BCvahuAnalogSharedInputEnum  datInputCfg            = new BCvahuAnalogSharedInputEnum(DAT_INPUT_CFG);
    public static final BCvahuAnalogSharedInputEnum  oatInputCfg            = new BCvahuAnalogSharedInputEnum(OAT_INPUT_CFG);
    public static final BCvahuAnalogSharedInputEnum  outdoorHumidityInputCfg= new BCvahuAnalogSharedInputEnum(OUTDOOR_HUMIDITY_INPUT_CFG);
    public static final BCvahuAnalogSharedInputEnum  outdoorEnthalpyInputCfg= new BCvahuAnalogSharedInputEnum(OUTDOOR_ENTHALPY_INPUT_CFG);
    public static final BCvahuAnalogSharedInputEnum  ratInputCfg            = new BCvahuAnalogSharedInputEnum(RAT_INPUT_CFG);
    public static final BCvahuAnalogSharedInputEnum  retAirHumInputCfg      = new BCvahuAnalogSharedInputEnum(RET_AIR_HUM_INPUT_CFG);
    public static final BCvahuAnalogSharedInputEnum  retAirCO2InputCfg      = new BCvahuAnalogSharedInputEnum(RET_AIR_CO2INPUT_CFG);
    public static final BCvahuAnalogSharedInputEnum  retAirEnthalpyInputCfg = new BCvahuAnalogSharedInputEnum(RET_AIR_ENTHALPY_INPUT_CFG);
    public static final BCvahuAnalogSharedInputEnum  mixedAirTempInputCfg   = new BCvahuAnalogSharedInputEnum(MIXED_AIR_TEMP_INPUT_CFG);
    public static final BCvahuAnalogSharedInputEnum  filterStaticPress      = new BCvahuAnalogSharedInputEnum(FILTER_STATIC_PRESS);
    public static final BCvahuAnalogSharedInputEnum  monitorSensorInputCfg  = new BCvahuAnalogSharedInputEnum(MONITOR_SENSOR_INPUT_CFG);


    /**
     * Looks up the ordinal in the range reached through Undefined and casts the result back to
     * this type. For example, make(5) returns datInputCfg, and make(0) returns Undefined, the same
     * object as DEFAULT.
     */
    public static final BCvahuAnalogSharedInputEnum make(int ordinal)
    {
        return (BCvahuAnalogSharedInputEnum)Undefined.getRange().get(ordinal, false);
    }

    public static final BCvahuAnalogSharedInputEnum make(String tag)
    {
        return (BCvahuAnalogSharedInputEnum)Undefined.getRange().get(tag);
    }

    /**
     * The constructor is private, so these sixteen fields are the only instances of this type.
     */
    private BCvahuAnalogSharedInputEnum(int ordinal)
    {
        super(ordinal);
    }
    public final Type getType() { return TYPE; }

    /**
     * TYPE comes after every instance field, so static initialization has built all sixteen before
     * the type loads.
     */
    public static final Type TYPE = Sys.loadType(BCvahuAnalogSharedInputEnum.class);

    /**
     * DEFAULT points at the existing Undefined instance rather than adding a seventeenth value.
     */
    public static final BCvahuAnalogSharedInputEnum DEFAULT = Undefined;
}
