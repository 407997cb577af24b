/*
 * Clamps numeric readings from the device into the range 0 to 100 before they reach the proxy
 * point. The class works as a shared value: make, decode and decodeFromString each return the ZERO
 * instance. The stages count is used only for encoding and equality, and ZERO holds zero stages.
 */
package com.honeywell.ascot.graphics;

import com.honeywell.ascot.util.UtilityClass;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.driver.point.BProxyConversion;
import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class contains the limits that is used to limit the graphics.
 *
 */
public final class BLimitConversion
        extends BProxyConversion {

    /**
     * The constructor is private, so ZERO is the only instance built here, and DEFAULT refers to
     * the same object.
     */
    public static final BLimitConversion ZERO = new BLimitConversion(0);
    public static final BLimitConversion DEFAULT = ZERO;
    public static final Type TYPE = Sys.loadType(BLimitConversion.class);
    private int stages;

    public Type getType() {
        return TYPE;
    }

    private BLimitConversion(int stages) {
        this.stages = stages;
    }

    public static final BLimitConversion make() {
        UtilityClass.LOG.trace("Creating Modulating Output convertor with min max range");
        return ZERO;
    }

    @Override
    public void convertDeviceToProxy(BProxyExt proxyExt, BStatusValue deviceOut, BStatusValue proxyOut)
            throws Exception {
        // When deviceOut is not a BStatusNumeric, proxyOut is left unchanged. The status is copied
        // first so that clamped values still carry the device status. For example, 150 becomes
        // 100.0, -5 becomes 0.0, and 42 is copied together with its status by copyFrom.
        if (deviceOut instanceof BStatusNumeric) {
            double value = ((BStatusNumeric) deviceOut).getValue();
            ((BStatusNumeric) proxyOut).setStatus(((BStatusNumeric) deviceOut).getStatus());;
            if(value > 100) {
                ((BStatusNumeric) proxyOut).setValue(100.0);
            } else if (value < 0) {
                ((BStatusNumeric) proxyOut).setValue(0.0);
            }
            else {
                proxyOut.copyFrom(deviceOut);
            }
        }
    }

    @Override
    public void convertProxyToDevice(BProxyExt proxyExt, BStatusValue proxyValue, BStatusValue deviceValue)
            throws Exception {
    }

    @Override
    public BObject decode(DataInput dataInput)
            throws IOException {
        // The int that encode wrote is read and discarded so the stream moves past it. The stored
        // stage count is not restored.
        dataInput.readInt();
        return make();
    }

    @Override
    public BObject decodeFromString(String s)
            throws IOException {
        return make();
    }

    @Override
    public void encode(DataOutput dataOutput)
            throws IOException {
        dataOutput.writeInt(stages);
    }

    @Override
    public String encodeToString()
            throws IOException {
        // The text form is the stage count as an integer string, which decodeFromString ignores.
        return BInteger.encode(stages);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BLimitConversion) {
            // Two conversions are equal when their stage counts match.
            return (((BLimitConversion) obj).stages == stages) ? true : false;
        }
        return false;
    }

    public int getStages() {
        return stages;
    }
}
