/*
 * Defines four coil-freeze-status values as frozen-enum constants with ordinals 0 to 3. Each
 * ordinal has one static instance. The two make factories resolve an ordinal or a tag to that
 * instance through the range reached from Undefined. DEFAULT points at Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCoilFreezeStatusEnum extends BFrozenEnum{

    public static final int UNDEFINED = 0;
    public static final int di_no = 1;
    public static final int di_nc = 2;
    public static final int NVI_COIL_FRZ=3;
   

    public final static BCoilFreezeStatusEnum Undefined = new BCoilFreezeStatusEnum(UNDEFINED);
    public final static BCoilFreezeStatusEnum DI_NO = new BCoilFreezeStatusEnum(di_no);
    public final static BCoilFreezeStatusEnum DI_NC = new BCoilFreezeStatusEnum(di_nc);
    public final static BCoilFreezeStatusEnum nviCoilFrz = new BCoilFreezeStatusEnum(NVI_COIL_FRZ);
    

    public static final Type TYPE = Sys.loadType(BCoilFreezeStatusEnum.class);

    public final Type getType() {
        return TYPE;
    }

    /**
     * Undefined only gives access to the type's range. The result is one of the four constants,
     * cast from the range entry; for example, make(3) returns nviCoilFrz.
     */
    public static final BCoilFreezeStatusEnum make(int ordinal) {
        return (BCoilFreezeStatusEnum) Undefined.getRange().get(ordinal, false);
    }

    public static final BCoilFreezeStatusEnum make(String tag) {
        return (BCoilFreezeStatusEnum) Undefined.getRange().get(tag);
    }

    /**
     * Private, so the four static fields hold the only instances and callers obtain values through
     * make.
     */
    private BCoilFreezeStatusEnum(int ordinal) {
        super(ordinal);
    }

    public static final BCoilFreezeStatusEnum DEFAULT = Undefined;

}
