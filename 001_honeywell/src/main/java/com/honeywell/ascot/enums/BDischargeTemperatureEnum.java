/*
 * Defines a frozen Niagara enumeration that selects where the discharge temperature comes from:
 * undefined plus five sources, at ordinals 0 to 5. The make factories resolve a stored ordinal or
 * tag back to the matching static instance through the range reached from Undefined. The ordinals
 * and names match BDischargeTemperatureZioEnum one for one, but the two are separate Java types,
 * so a value of one cannot be passed where the other is declared.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDischargeTemperatureEnum extends BFrozenEnum {


    /**
     * UI_CUSTOM_1 and UI_CUSTOM_2 are separate ordinals, 3 and 4, so the two custom choices stay
     * distinct values.
     */
    public static final int UNDEFINED = 0;
    public static final int UI_20KNTC = 1;
    public static final int C7400S_TEMP_YSNAPSHOT = 2;
    public static final int UI_CUSTOM_1 = 3;
    public static final int UI_CUSTOM_2 = 4;
    public static final int NVI_DSCHRG_AIR_TEMP_TEMP_POUT_SNAPSHOT = 5;
    public static final BDischargeTemperatureEnum Undefined = new BDischargeTemperatureEnum(UNDEFINED);
    public static final BDischargeTemperatureEnum UI_20Kntc = new BDischargeTemperatureEnum(UI_20KNTC);
    public static final BDischargeTemperatureEnum C7400sTempYSnapshot = new BDischargeTemperatureEnum(C7400S_TEMP_YSNAPSHOT);
    public static final BDischargeTemperatureEnum UI_Custom1 = new BDischargeTemperatureEnum(UI_CUSTOM_1);
    public static final BDischargeTemperatureEnum UI_Custom2 = new BDischargeTemperatureEnum(UI_CUSTOM_2);
    public static final BDischargeTemperatureEnum nviDschrgAirTemp_tempPoutSnapshot = new BDischargeTemperatureEnum(NVI_DSCHRG_AIR_TEMP_TEMP_POUT_SNAPSHOT);
    public static final Type TYPE = Sys.loadType(BDischargeTemperatureEnum.class);

    /** Get the type. */
    public final Type getType() { return TYPE; }

    /**
     * For example, make(5) returns nviDschrgAirTemp_tempPoutSnapshot, since
     * NVI_DSCHRG_AIR_TEMP_TEMP_POUT_SNAPSHOT is 5.
     */
    public static final BDischargeTemperatureEnum make(int ordinal)
    {
      return (BDischargeTemperatureEnum)Undefined.getRange().get(ordinal, false);
    }

    public static final BDischargeTemperatureEnum make(String tag)
    {
      return (BDischargeTemperatureEnum)Undefined.getRange().get(tag);
    }

    /**
     * Private, so only the six static fields exist as instances.
     */
    private BDischargeTemperatureEnum(int ordinal)
    {
        super(ordinal);
    }

}
