/*
 * Fills eight heating and cooling ramp settings of the recovery configuration, held under the zone
 * options of the session bean, from a device's network parameters. populateSession gathers the
 * offline reader, the network parameter map, the resolved device and the range precision table,
 * then readSetpointRampValues walks a fixed list of bean references. For each one it finds the
 * float property of the recovery config with the matching name. setFacetAndValue then reads the
 * parameter's value and facets and passes them to SessionToNetworkUtility.setDisplayValAndUnit.
 */
package com.honeywell.ascot.network.read;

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
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.units.BUnit;

public class CvahuRecoveryToSession implements INetworkToSession {
    /**
     * Range and precision table of the device model; populateSession replaces it before
     * readSetpointRampValues runs, and setFacetAndValue reads it.
     */
    private String[][] rangePrecInfo;

    @Override
    public void populateSession(IAscotBean bean, BDeviceInfo info, int unitConversion) throws Exception {
        // The bean must be a BCvahuDeviceConfigBean; any other type makes this cast throw before
        // anything is read.
        BRecoveryCfg recoveryCfg = ((BCvahuDeviceConfigBean) bean).getZoneOptionsCfg().getRecoveryCfg();
        IRead read = ReadWriteFactoryManager.getInstance().getReadWriteFactory(info).getNetworkInterfaceReadOffline();
        INetworkInterfaceInfo networkInfo = ModelFactoryManager.getInstance().getModelFactory(info)
                .getNetworkInterfaceInfo();
        BDevice bDevice = (BDevice) info.getDeviceORD().resolve().get();
        // Retrieving Range precision info for the device object.
        rangePrecInfo = ModelFactoryManager.getInstance().getModelFactory(info).getRangePrecisionInfo()
                .getRangePrecisionMap();
        readSetpointRampValues(unitConversion, recoveryCfg, read, networkInfo, bDevice);
    }

    private final void readSetpointRampValues(int unitConversion, BRecoveryCfg recoveryCfg, IRead read,
            INetworkInterfaceInfo networkInfo, BDevice bDevice) {
        // Each entry is both the key into the network parameter map and, after its last dot, the
        // property name on the recovery config.
        String[] text = new String[] { "zoneOptionsCfg.recoveryCfg.htMinRampRate",
                "zoneOptionsCfg.recoveryCfg.htMaxRampRate", "zoneOptionsCfg.recoveryCfg.clMinRampRate",
                "zoneOptionsCfg.recoveryCfg.clMaxRampRate", "zoneOptionsCfg.recoveryCfg.minOATHtRamp",
                "zoneOptionsCfg.recoveryCfg.maxOATHtRamp", "zoneOptionsCfg.recoveryCfg.minOATClRamp",
                "zoneOptionsCfg.recoveryCfg.maxOATClRamp" };
        for (int i = 0; i < text.length; i++) {
            INetworkParam networkParam = networkInfo.getNetworkParamsForBeanRef(text[i]);
            // Example: for "zoneOptionsCfg.recoveryCfg.htMinRampRate", lastIndexOf('.') finds the
            // dot before "htMinRampRate", and adding one starts the substring at that name.
            String beanName = text[i].substring(text[i].lastIndexOf('.') + 1);
            // The named property is cast to BHonFloat, so each listed name must refer to a float
            // property of the recovery config.
            BHonFloat bean = (BHonFloat) recoveryCfg.get(beanName);
            setFacetAndValue(read, bDevice, networkParam, bean, unitConversion, text[i]);
                        
            UtilityClass.LOG.trace(beanName + ": " + bean.getValue());
        }
    }

    private final void setFacetAndValue(IRead read, BDevice bDevice, INetworkParam networkParam, BHonFloat bean,
            int unitConversion, String beanRef) {
        // Facets are read before the value so both reach setDisplayValAndUnit together with the
        // full beanRef and rangePrecInfo.
        BFacets coolingTemperatureSetpointFacet = read.readFacetsForNetworkParam(bDevice, networkParam);
        BFloat coolingTemperatureSetpoint = (BFloat) read.readNetworkParam(bDevice, networkParam);
        BUnit displayUnit = UnitsConverterUtility.getDisplayUnit((BUnit) coolingTemperatureSetpointFacet.get("units"),
                unitConversion);
    	SessionToNetworkUtility.setDisplayValAndUnit(coolingTemperatureSetpointFacet, bean,
                coolingTemperatureSetpoint, unitConversion, rangePrecInfo, beanRef);
        UtilityClass.LOG.trace("Network param: " + networkParam + " Value: " + coolingTemperatureSetpoint
                + " Display Value: " + bean.getValue() + " Unit conversion: " + unitConversion + " Facets: "
                + bean.getFacets());
    }

}
