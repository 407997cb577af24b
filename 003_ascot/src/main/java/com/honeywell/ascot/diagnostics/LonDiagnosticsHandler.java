package com.honeywell.ascot.diagnostics;

import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.IManualModeParam;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.network.write.IWrite;
import com.honeywell.ascot.onlineOperations.diagnostics.DiagnosticsHandler;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFloat;

/**
 * LonDiagnosticsHandler class handles diagnostic-specific user interactions for LON devices.
 */
public class LonDiagnosticsHandler extends DiagnosticsHandler {


    /**
     * This method read device "manual mode" state from corresponding device instance
     * and returns its value indicating device is in "manual mode" state or not.
     *
     * @throws Exception If a problem occurs during the process.
     */

    @Override
    public boolean isManualMode() throws Exception {
        // The parameter to poll for manual state comes from the network interface info of this
        // device type.
        INetworkParam objINetworkParam = networkInterfaceInfo.getManualModeParam();
        // The online reader is used so the value reflects the live device; the cast assumes the
        // device returns a BBoolean for this point.
        BBoolean objBoolean = (BBoolean) readWriteFactoryManager.getReadWriteFactory(deviceInfo).
                getNetworkInterfaceReadOnline().readNetworkParam((BDevice)
                ascotDevice, objINetworkParam);

        // A null read would throw here, so a missing reply surfaces as an exception, not as auto
        // mode.
        return objBoolean.getBoolean();
    }

    /**
     * This method sets the LON device instance in "Manual" state.
     *
     * @throws Exception If a problem occurs during the process.
     */
    @Override
    public void setManualMode() throws Exception {
        // Manual and normal mode are switched through the same pair of points, so the same
        // parameter set serves both.
        IManualModeParam objINetworkParam = networkInterfaceInfo.fetchParamsToSetDeviceToManualMode();

        IWrite writeOnlineNI = readWriteFactoryManager.getReadWriteFactory(deviceInfo).
                getNetworkInterfaceWriteOnline();

        // Object id 0 is written before the request, so the request that follows applies to that
        // object.
        writeOnlineNI.writeNetworkParam((BDevice) ascotDevice, objINetworkParam.getObjectId(),
                BFloat.make(0));

        // The request is a one-entry enum range with ordinal 0, so the tag "rqManualCtrl" is what
        // selects manual control.
        writeOnlineNI.writeNetworkParam((BDevice) ascotDevice, objINetworkParam.getObjectRequest(),
                BDynamicEnum.make(0, BEnumRange.make(new String[]{"rqManualCtrl"})));

    }

    /**
     * This method sets the LON device instance in "Normal" state.
     *
     * @throws Exception If the device is deleted or a problem occurs during the process.
     */
    @Override
    public void setAutoMode() throws Exception {

        // Fetches the same parameters as setManualMode; only the request tag written later
        // differs.
        IManualModeParam objINetworkParam = networkInterfaceInfo.fetchParamsToSetDeviceToManualMode();
        IWrite writeOnlineNI = readWriteFactoryManager.getReadWriteFactory(deviceInfo).
                getNetworkInterfaceWriteOnline();
        // Unlike setManualMode, this checks for a removed device, so returning to normal fails
        // with a clear message instead of a bad cast.
        if (ascotDevice != null) {
            writeOnlineNI.writeNetworkParam((BDevice) ascotDevice, objINetworkParam.getObjectId(),
                    BFloat.make(0));

            // Same object id then request order as setManualMode, with the tag "rqNormal" to
            // restore normal operation.
            writeOnlineNI.writeNetworkParam((BDevice) ascotDevice, objINetworkParam.getObjectRequest(),
                    BDynamicEnum.make(0, BEnumRange.make(new String[]{"rqNormal"})));
        } else {
            throw new Exception("Device is deleted");
        }
    }

    /**
     * This method check whether manual mode can be invoked or not.
     *
     * @return true For "LON" device.
     */

    @Override
    public boolean canInvokeManualMode() {
        // Always true, so every LON device handled by this class offers manual mode.
        return true;
    }

    /**
     * This method returns the present value for the current parameter
     *
     * @param objRead         IRead which has a readNetworkParam method to get the values
     * @param objINetworkParam INetworkParam value to be mapped with present value
     * @return value present value for the objINetworkParam value
     */
    @Override
    public float getValue(IRead objRead, INetworkParam objINetworkParam) {
        // The cast assumes the parameter maps to a float point; any other type throws
        // ClassCastException.
        BFloat objValue = (BFloat) objRead.readNetworkParam((BDevice)
                ascotDevice, objINetworkParam);
        return objValue.getFloat();
    }

    /**
     * This method getAutoModeText returns the auto mode text from the lexicon.
     */

    @Override
    public String getAutoModeText() {
        // The lexicon key is built from the module name and "AutoMode", giving
        // "StrykerBatchOperations.AutoMode".
        return (UtilityClass
                .getTextFromLexicon("StrykerBatchOperations" + "." + "AutoMode"));
    }

    /**
     * This method initializes object of type LonDiagnosticsHandler
     *
     * @throws Exception If a problem occurs during the process.
     */

    public LonDiagnosticsHandler(IAscotDevice ascotDevice, IDeviceBean deviceBean)
            throws Exception {
        super(ascotDevice, deviceBean);
    }
}
