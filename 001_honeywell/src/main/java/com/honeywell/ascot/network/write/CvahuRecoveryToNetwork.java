/*
 * Writes the eight recovery ramp settings from a CVAHU bean's zone options to the device's network
 * parameters. These are the heating and cooling min and max ramp rates, plus the outdoor-air
 * limits for the heating and cooling ramps. populateToNetworkInterface resolves the writer,
 * catalogue and device, then writeSetpointRampRates walks a table of dotted references. For each
 * one it reads the matching BHonFloat property and hands it to setNativeValue, which converts it
 * with the index and writes a BFloat.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BRecoveryCfg;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFloat;
import javax.baja.units.BUnit;

public class CvahuRecoveryToNetwork implements ISessionToNetwork {

    @Override
    public void populateToNetworkInterface(final IAscotBean ascotBean, final BDeviceInfo deviceInfo, final int index)
            throws Exception {
        // The bean must be a BCvahuDeviceConfigBean; otherwise a ClassCastException is thrown
        // before any write.
        final BCvahuDeviceConfigBean cvahuConfigBean = (BCvahuDeviceConfigBean) ascotBean;
        final BRecoveryCfg recoveryBean = cvahuConfigBean.getZoneOptionsCfg().getRecoveryCfg();
        final IWrite readWrite = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo)
                .getNetworkInterfaceWriteOffline();
        final INetworkInterfaceInfo networkInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo)
                .getNetworkInterfaceInfo();
        // The device is resolved once, and all eight writes go to this BDevice.
        final BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
        // Writing the Set Point Ramp Rates
        writeSetpointRampRates(index, recoveryBean, readWrite, networkInfo, device);
    }

    /**
     * This method writes the Set Point Ramp Rates.
     */
    private final void writeSetpointRampRates(final int index, final BRecoveryCfg recoverBean, final IWrite readWrite,
            final INetworkInterfaceInfo networkInfo, final BDevice device) {
        // Each entry serves two purposes. The whole string is the parameter catalogue key, and the
        // text after the last dot is the property name read from recoveryCfg.
        final String[] textFields = { "zoneOptionsCfg.recoveryCfg.htMinRampRate",
                "zoneOptionsCfg.recoveryCfg.htMaxRampRate", "zoneOptionsCfg.recoveryCfg.clMinRampRate",
                "zoneOptionsCfg.recoveryCfg.clMaxRampRate", "zoneOptionsCfg.recoveryCfg.minOATHtRamp",
                "zoneOptionsCfg.recoveryCfg.maxOATHtRamp", "zoneOptionsCfg.recoveryCfg.minOATClRamp",
                "zoneOptionsCfg.recoveryCfg.maxOATClRamp" };
        // The entries are written in array order, one network write per entry.
        for (int index1 = 0; index1 < textFields.length; index1++) {
            // The property name comes from the text after the last dot. For example,
            // "zoneOptionsCfg.recoveryCfg.htMinRampRate" has its last '.' just before
            // "htMinRampRate", so recoverBean.get("htMinRampRate") is read. A property that is not
            // a BHonFloat fails the cast.
            setNativeValue(
                    readWrite,
                    device,
                    networkInfo.getNetworkParamsForBeanRef(textFields[index1]),
                    (BHonFloat) recoverBean.get(textFields[index1].substring(textFields[index1].lastIndexOf('.') + 1)),
                    index);
        }
    }

    /**
     * This method converts the value to its native form and writes it to the network.
     */
    private final void setNativeValue(final IWrite readWrite, final BDevice device, final INetworkParam networkParam,
            final BHonFloat value, final int index) {
        // The conversion to the native value depends on the property's facets and the caller's
        // index, not on the raw display value alone.
        final double val = SessionToNetworkUtility.getNativeVal(value.getFacets(), value.getValue(), index);
        // The unit is read from the "units" facet and used only in the trace message; it does not
        // affect the written value.
        final BUnit unit = (BUnit) value.getFacets().get("units");
        UtilityClass.LOG.trace(new StringBuffer("Recovery to Network:").append(networkParam).append(": ").append(val)
                .append(' ').append(unit).toString());
        // The double result is narrowed to float, because the parameter is written as a BFloat.
        readWrite.writeNetworkParam(device, networkParam, BFloat.make((float) val));
    }

}
