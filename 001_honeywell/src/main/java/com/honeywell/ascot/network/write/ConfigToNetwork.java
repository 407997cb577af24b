/*
 * Pushes a VAV device's configuration settings from the session bean to the device component
 * through the offline network-interface writer. The writer and the interface model, which maps
 * bean reference paths to network parameters, both come from factories keyed by the same device
 * info. The device component is resolved from its ORD before any write, since every write targets
 * it. Most values are written unchanged, but the power-up disable time is converted first, and the
 * four daylight-savings date parameters are written on every call, with unconfigured markers when
 * daylight savings is off.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BVavConfigurationBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.generalsettings.BStartDay;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BControllerTypeEnum;
import com.honeywell.ascot.enums.BDLSMonthEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFloat;

/**
 * Session-to-network writer for the configuration part of a VAV device bean; it keeps no fields,
 * so each call works only from its arguments.
 */
public class ConfigToNetwork implements ISessionToNetwork {

    @Override
    public void populateToNetworkInterface(
            final IAscotBean aBean, final BDeviceInfo aDeviceInfoBean, final int aSIType) throws Exception {

        // The bean must be a BVavDeviceConfigBean, otherwise this cast throws ClassCastException
        // before anything is written.
        BVavConfigurationBean lConfigurationBean = ((BVavDeviceConfigBean) aBean).getConfiguration();

        // get the write factory
        IWrite lWrite = ReadWriteFactoryManager.getInstance()
                .getReadWriteFactory(aDeviceInfoBean).getNetworkInterfaceWriteOffline();

        // get the model factory
        INetworkInterfaceInfo lInterface = ModelFactoryManager.getInstance()
                .getModelFactory(aDeviceInfoBean).getNetworkInterfaceInfo();

        BDevice lBDevice = (BDevice) aDeviceInfoBean.getDeviceORD().resolve().get();
        // The controller type is copied by tag into the device component's model property with a
        // direct set, not through the network writer.
        lBDevice.set("model", BControllerTypeEnum.make(lConfigurationBean.getControllerType().getValue().getTag()));
        // Each lookup key mirrors the bean path of its value (configuration.flowType for
        // getConfiguration().getFlowType()), so the keys must match those known to the interface
        // model.
        lWrite.writeNetworkParam(lBDevice, lInterface
                .getNetworkParamsForBeanRef("configuration.flowType"), lConfigurationBean
                .getFlowType().getValue());
        lWrite.writeNetworkParam(lBDevice, lInterface
                .getNetworkParamsForBeanRef("configuration.pressureType"), lConfigurationBean
                .getPressureType().getValue());
        lWrite.writeNetworkParam(lBDevice, lInterface
                .getNetworkParamsForBeanRef("configuration.wallModuleType"), lConfigurationBean
                .getWallModuleType().getValue());
        
        // The set-time-for-download flag goes into the device's config state instead of being
        // written to a network parameter.
        aDeviceInfoBean.getDeviceState().getConfigState().setTimeToBeSetDuringDownload(lConfigurationBean
        		.getGeneralsettings().getSetTimeForDownload().getValue());
        
        INetworkParam lDesiredTemp = lInterface
                .getNetworkParamsForBeanRef("configuration.cntrPwrUpDisableTime");
        BHonInteger lHonInt = lConfigurationBean.getCntrPwrUpDisableTime();
        // Unlike the enum values above, this integer is passed to getNativeVal with its own facets
        // and aSIType, and the returned double is narrowed to float because the parameter is
        // written as a BFloat.
        double lDoubleVal = SessionToNetworkUtility.getNativeVal(
                lHonInt.getFacets(), lHonInt.getValue(), aSIType);
        lWrite.writeNetworkParam(lBDevice, lDesiredTemp, BFloat
                .make((float) lDoubleVal));

        // if day light savings is selected
        if (lConfigurationBean.getGeneralsettings().getTDayLightSavingsBean()
                .getIsDayLightSavingsSelected().getValue()) {
            // With daylight savings selected, the start and end month and day are copied from the
            // bean; the else branch writes the same four parameters, so each call sets all four
            // either way.
            lWrite.writeNetworkParam(lBDevice, lInterface
                    .getNetworkParamsForBeanRef("configuration.generalsettings.tDayLightSavingsBean.startMonth"),
                    lConfigurationBean.getGeneralsettings()
                            .getTDayLightSavingsBean().getStartMonth()
                            .getValue());

            lWrite.writeNetworkParam(lBDevice, lInterface
                    .getNetworkParamsForBeanRef("configuration.generalsettings.tDayLightSavingsBean.startDay"),
                    lConfigurationBean.getGeneralsettings()
                            .getTDayLightSavingsBean().getStartDay()
                            .getValue());

            lWrite.writeNetworkParam(lBDevice, lInterface
                    .getNetworkParamsForBeanRef("configuration.generalsettings.tDayLightSavingsBean.endMonth"),
                    lConfigurationBean.getGeneralsettings()
                            .getTDayLightSavingsBean().getEndMonth()
                            .getValue());

            lWrite.writeNetworkParam(lBDevice, lInterface
                    .getNetworkParamsForBeanRef("configuration.generalsettings.tDayLightSavingsBean.endDay"),
                    lConfigurationBean.getGeneralsettings()
                            .getTDayLightSavingsBean().getEndDay()
                            .getValue());
        } else {
            // if day light savings is not selected
            lWrite.writeNetworkParam(lBDevice, lInterface
                    .getNetworkParamsForBeanRef("configuration.generalsettings.tDayLightSavingsBean.startMonth"),
                    BDLSMonthEnum.MonthUnconfigured);

            // Day parameters get the BStartDay.WeekDayUnconfigured marker and month parameters get
            // BDLSMonthEnum.MonthUnconfigured, so the bean's stored dates are not sent while
            // daylight savings is off.
            lWrite.writeNetworkParam(lBDevice, lInterface
                    .getNetworkParamsForBeanRef("configuration.generalsettings.tDayLightSavingsBean.startDay"),
                    BStartDay.WeekDayUnconfigured);

            lWrite.writeNetworkParam(lBDevice, lInterface
                    .getNetworkParamsForBeanRef("configuration.generalsettings.tDayLightSavingsBean.endMonth"),
                    BDLSMonthEnum.MonthUnconfigured);

            lWrite.writeNetworkParam(lBDevice, lInterface
                    .getNetworkParamsForBeanRef("configuration.generalsettings.tDayLightSavingsBean.endDay"),
                    BStartDay.WeekDayUnconfigured);
        }
    }

}
