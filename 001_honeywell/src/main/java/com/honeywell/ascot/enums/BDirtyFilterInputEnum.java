/*
 * Defines a frozen Niagara enumeration for the source of a dirty-filter signal: undefined, two
 * digital input choices or a network input, at ordinals 0 to 3. DEFAULT is an alias, not a fifth
 * value, and the make factories resolve ordinals or tags to these instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDirtyFilterInputEnum extends BFrozenEnum {


    public static final int UNDEFINED = 0;
    /**
     * These int constants use the lowercase names di_no and di_nc, while their instances use the
     * uppercase DI_NO and DI_NC, the reverse of the other members. So DI_NO is an instance, not an
     * int.
     */
    public static final int di_no = 1;
    public static final int di_nc = 2;
    public static final int NVI_DIRTY_FILTER = 3;
    public static final BDirtyFilterInputEnum Undefined = new BDirtyFilterInputEnum(UNDEFINED);
    public static final BDirtyFilterInputEnum DI_NO = new BDirtyFilterInputEnum(di_no);
    public static final BDirtyFilterInputEnum DI_NC = new BDirtyFilterInputEnum(di_nc);
    public static final BDirtyFilterInputEnum nviDirtyFilter = new BDirtyFilterInputEnum(NVI_DIRTY_FILTER);
    /**
     * This is the same object as Undefined, so its ordinal is 0.
     */
    public static final BDirtyFilterInputEnum DEFAULT = Undefined;
    public static final Type TYPE = Sys.loadType(BDirtyFilterInputEnum.class);

    /** Get the type. */
    public final Type getType() { return TYPE; }

    /**
     * For example, make(2) returns DI_NC, because di_nc is 2.
     */
    public static final BDirtyFilterInputEnum make(int ordinal)
    {
      return (BDirtyFilterInputEnum)Undefined.getRange().get(ordinal, false);
    }

    public static final BDirtyFilterInputEnum make(String tag)
    {
      return (BDirtyFilterInputEnum)Undefined.getRange().get(tag);
    }

    private BDirtyFilterInputEnum(int ordinal)
    {
        super(ordinal);
    }

}
