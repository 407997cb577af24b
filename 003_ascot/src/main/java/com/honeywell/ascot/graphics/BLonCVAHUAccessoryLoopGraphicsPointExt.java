/*
 * Specialises the accessory loop graphics extension for CVAHU devices by supplying fixed network
 * variable indexes to the base class. User-defined IO names come from the static helper on
 * BLonCVAHUGraphicsPointExt. Universal input tags are turned into the input type configured on the
 * device.
 */
package com.honeywell.ascot.graphics;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonCVAHUAccessoryLoopGraphicsPointExt
        extends BAccessoryLoopGraphicsPointExt {

    @Override
    public int getLogInAccNvIndex() {
        return LOG_IN_ACC_NV_INDEX;
    }

    @Override
    public int getCustSensor1NvIndex() {
        return CUST_SENSOR1_NV_INDEX;
    }

    @Override
    public int getCustSensor2NvIndex() {
        return CUST_SENSOR2_NV_INDEX;
    }

    @Override
    public int getLogOutAccNvIndex() {
        return LOG_OUT_ACC_NV_INDEX;
    }

    @Override
    public int getLogInLocalNvIndex() {
        return LOG_IN_LOCAL_NV_INDEX;
    }

    public static final Type TYPE = Sys.loadType(BLonCVAHUAccessoryLoopGraphicsPointExt.class);

    public Type getType() {
        return TYPE;
    }

    /**
     * These are the fixed indexes returned by the getters above. The local input index also
     * selects the configuration that getActualNCITag reads.
     */
    private static final int LOG_IN_ACC_NV_INDEX = 51;
    private static final int CUST_SENSOR1_NV_INDEX = 57;
    private static final int CUST_SENSOR2_NV_INDEX = 53;
    private static final int LOG_OUT_ACC_NV_INDEX = 84;
    private static final int LOG_IN_LOCAL_NV_INDEX = 60;

    @Override
    protected String getUserDefinedNameForIO(BLonDevice deviceName, String actualNCITag, String physical)
            throws Exception {
        return BLonCVAHUGraphicsPointExt.getUserDefinedNameForIO(deviceName, actualNCITag, physical);
    }

    @Override
    protected String getActualNCITag(String nciTag, BLonDevice device) {
        BNetworkConfig config = device.getNetworkConfig(getLogInLocalNvIndex());
        // A tag such as UI_3 takes the text after its last underscore, reads ui3Type from the
        // configuration and returns that enum's tag. Tags without the UI_ prefix come back
        // unchanged, although the configuration is still fetched first.
        if (nciTag.startsWith("UI_")) {
            String uiNo = nciTag.substring(nciTag.lastIndexOf("_") + 1);
            BLonEnum uiType = (BLonEnum) config.get("ui" + uiNo + "Type");
            nciTag = uiType.getEnum().getTag();
        }
        return nciTag;
    }

}
