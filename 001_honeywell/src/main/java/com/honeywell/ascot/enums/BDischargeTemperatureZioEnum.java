/*
 * Defines a frozen Niagara enumeration of discharge temperature sources with the same six
 * ordinals, constant names and instance names as BDischargeTemperatureEnum, but registered as its
 * own Type. A value moves between the two types only through its int ordinal, which lines up value
 * for value. The make factories resolve that ordinal, or a tag, to the matching singleton.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDischargeTemperatureZioEnum extends BFrozenEnum {


    /**
     * Keep these ordinals in step with BDischargeTemperatureEnum; a gap or reordering here would
     * make the same ordinal name different sources in the two types.
     */
    public static final int UNDEFINED = 0;
    public static final int UI_20KNTC = 1;
    public static final int C7400S_TEMP_YSNAPSHOT = 2;
    public static final int UI_CUSTOM_1 = 3;
    public static final int UI_CUSTOM_2 = 4;
    public static final int NVI_DSCHRG_AIR_TEMP_TEMP_POUT_SNAPSHOT = 5;
    public static final BDischargeTemperatureZioEnum Undefined = new BDischargeTemperatureZioEnum(UNDEFINED);
    public static final BDischargeTemperatureZioEnum UI_20Kntc = new BDischargeTemperatureZioEnum(UI_20KNTC);
    public static final BDischargeTemperatureZioEnum C7400sTempYSnapshot = new BDischargeTemperatureZioEnum(C7400S_TEMP_YSNAPSHOT);
    public static final BDischargeTemperatureZioEnum UI_Custom1 = new BDischargeTemperatureZioEnum(UI_CUSTOM_1);
    public static final BDischargeTemperatureZioEnum UI_Custom2 = new BDischargeTemperatureZioEnum(UI_CUSTOM_2);
    public static final BDischargeTemperatureZioEnum nviDschrgAirTemp_tempPoutSnapshot = new BDischargeTemperatureZioEnum(NVI_DSCHRG_AIR_TEMP_TEMP_POUT_SNAPSHOT);
    public static final Type TYPE = Sys.loadType(BDischargeTemperatureZioEnum.class);

    /** Get the type. */
    public final Type getType() { return TYPE; }

    /**
     * For example, make(1) returns UI_20Kntc; Undefined only supplies the range.
     */
    public static final BDischargeTemperatureZioEnum make(int ordinal)
    {
      return (BDischargeTemperatureZioEnum)Undefined.getRange().get(ordinal, false);
    }

    public static final BDischargeTemperatureZioEnum make(String tag)
    {
      return (BDischargeTemperatureZioEnum)Undefined.getRange().get(tag);
    }

    /**
     * Private, which limits instances to the six static fields above.
     */
    private BDischargeTemperatureZioEnum(int ordinal)
    {
        super(ordinal);
    }

}
