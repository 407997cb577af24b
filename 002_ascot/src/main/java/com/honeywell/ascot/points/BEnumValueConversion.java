/*
 * Converts enum values by ordinal between a device value and a proxy value, copying status and
 * replacing a wildcard ordinal of Integer.MAX_VALUE with a configured invalid number. Instances
 * hold one number and are obtained through make, which hands back shared constants for -1 and 255.
 * The binary and string decoders both go through make, so decoding those two numbers yields the
 * shared objects.
 */
package com.honeywell.ascot.points;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.driver.point.BProxyConversion;
import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BEnumValueConversion
        extends BProxyConversion {

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public final Type getType() {
        return TYPE;
    }

    public static final BEnumValueConversion INVALID_MINUS_ONE = new BEnumValueConversion(-1);

    public static final BEnumValueConversion INVALID_TWOFIFTYFIVE = new BEnumValueConversion(255);

    /**
     * The default conversion maps the wildcard to 255.
     */
    public static final BEnumValueConversion DEFAULT = INVALID_TWOFIFTYFIVE;

    public static final Type TYPE =
            Sys.loadType(BEnumValueConversion.class);

    public static final BEnumValueConversion make(int invalidNumber) {
        if (-1==invalidNumber) {
            return INVALID_MINUS_ONE;
        }
        if (255==invalidNumber) {
            return INVALID_TWOFIFTYFIVE;
        }
        return new BEnumValueConversion(invalidNumber);
    }

    /**
     * Status is copied first, then the device ordinal is looked up in the range of the proxy's
     * current value. With DEFAULT, an ordinal of Integer.MAX_VALUE becomes 255 and is looked up as
     * get(255).
     */
    public final void convertDeviceToProxy(BProxyExt proxyExt, BStatusValue device, BStatusValue proxy)
            throws Exception {   	
        if (device instanceof BStatusEnum) {
            int ord = ((BStatusEnum)device).getEnum().getOrdinal();
            ((BStatusEnum)proxy).setStatus(((BStatusEnum)device).getStatus()); 
            if (ord==Integer.MAX_VALUE) {
                ord = invalidNumber;
            }
            // The range comes from whatever enum the proxy already holds, so the proxy value must
            // already carry the target range.
            BEnum range = ((BStatusEnum)proxy).getValue();
            ((BStatusEnum)proxy).setValue(range.getRange().get(ord));
        }
        else {
            proxy.copyFrom(device);
        }
    }

    /**
     * In the reverse direction, the proxy's ordinal is looked up in the device value's current
     * range and status is copied across, with no wildcard substitution.
     */
    public final void convertProxyToDevice(BProxyExt proxyExt, BStatusValue proxy, BStatusValue device)
            throws Exception {  	          	
        if (device instanceof BStatusEnum) {
            int ord = ((BStatusEnum)proxy).getValue().getOrdinal();

            ((BStatusEnum)device).setStatus(((BStatusEnum)proxy).getStatus()); 
            BEnum range = ((BStatusEnum)device).getValue();
            ((BStatusEnum)device).setValue(range.getRange().get(ord));
        }
        else {
            device.copyFrom(proxy);
        }
    }

    public final BObject decode(DataInput in) throws IOException {
        return BEnumValueConversion.make(in.readInt());
    }

    public final void encode(DataOutput out) throws IOException {
        out.writeInt(invalidNumber);
    }

    /**
     * The string form is just the integer text, e.g. "-1", which decodeFromString turns back into
     * INVALID_MINUS_ONE.
     */
    public final String encodeToString() throws IOException {
        return BInteger.encode(invalidNumber);
    }

    public final BObject decodeFromString(String encoding) throws IOException {
        return BEnumValueConversion.make(BInteger.decode(encoding));
    }

    /**
     * Two conversions are equal exactly when their invalid numbers match.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof BEnumValueConversion) {
            return ((BEnumValueConversion)obj).invalidNumber == (invalidNumber);
        }
        return false;
    }

    public final int getinvalidNumber() {
        return invalidNumber;
    }

    /** the invalid number replace wildcard. */
    private int invalidNumber;

    private BEnumValueConversion(int invalidNumber) {
        this.invalidNumber = invalidNumber;
    }
}
