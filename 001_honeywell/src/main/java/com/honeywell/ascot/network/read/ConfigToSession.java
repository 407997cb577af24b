/*
 * Copies the device's configuration into the VAV configuration bean. The controller type comes
 * from the tag of the device's "model" slot, and the box type is always set to single duct, not
 * read. Flow type, pressure type and wall module type are read through bean-ref lookups, and the
 * last two also copy their facets. The power-up disable time is converted for display using the
 * model's range-precision table. The four daylight-savings fields are read, and the savings flag
 * is set only when every one of them is configured.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BVavConfigurationBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.generalsettings.BStartDay;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BBoxTypeEnum;
import com.honeywell.ascot.enums.BControllerTypeEnum;
import com.honeywell.ascot.enums.BDLSMonthEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;

import javax.baja.driver.BDevice;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;

public class ConfigToSession implements INetworkToSession {
    /**
     * Refilled from the model factory on each populateSession call and passed to the display
     * conversion.
     */
    private String rangePrecInfo[][] = null;

    @Override
    public void populateSession(IAscotBean session, BDeviceInfo model, int currentInstance) throws Exception {
        BVavConfigurationBean bConfigurationBean;
        BVavDeviceConfigBean configBean = (BVavDeviceConfigBean) session;
        bConfigurationBean = configBean.getConfiguration();
        IRead rwFactory = ReadWriteFactoryManager.getInstance().getReadWriteFactory(model).getNetworkInterfaceReadOffline();
        INetworkInterfaceInfo networkInterFaceInfo = ModelFactoryManager.getInstance().getModelFactory(model).getNetworkInterfaceInfo();
        BDevice d = (BDevice) model.getDeviceORD().resolve().get();
        //get the RANGE Prec info
        rangePrecInfo = ModelFactoryManager.getInstance().getModelFactory(model).getRangePrecisionInfo().getRangePrecisionMap();
        BEnum model1 = (BEnum) d.get("model");
        // The controller type is derived from the device's own model slot, not from a network
        // param.
        bConfigurationBean.getControllerType().setValue(BControllerTypeEnum.make(model1.getTag()));

        INetworkParam nwkParam = networkInterFaceInfo.getNetworkParamsForBeanRef("configuration.flowType");
        bConfigurationBean.getFlowType().setValue((BEnum) rwFactory.readNetworkParam(d, nwkParam));

        // Fixed value; no network param is read for box type.
        bConfigurationBean.getBoxType().setValue(BBoxTypeEnum.SingleDuct);
        nwkParam = networkInterFaceInfo.getNetworkParamsForBeanRef("configuration.pressureType");
        bConfigurationBean.getPressureType().setValue((BEnum) rwFactory.readNetworkParam(d, nwkParam));
        // Facets are read for the same param, so the bean carries the device's value and its
        // metadata together.
        bConfigurationBean.getPressureType().setFacets(rwFactory.readFacetsForNetworkParam(d, nwkParam));
        nwkParam = networkInterFaceInfo.getNetworkParamsForBeanRef("configuration.wallModuleType");
        bConfigurationBean.getWallModuleType().setValue((BEnum) rwFactory.readNetworkParam(d, nwkParam));
        bConfigurationBean.getWallModuleType().setFacets(rwFactory.readFacetsForNetworkParam(d, nwkParam));

        BDeviceConfigState currentValue = model.getDeviceState().getConfigState();
        // Comes from the stored configuration state, not from a network read.
        bConfigurationBean.getGeneralsettings().getSetTimeForDownload().setValue(currentValue.getTimeToBeSetDuringDownload());

        nwkParam = networkInterFaceInfo.getNetworkParamsForBeanRef("configuration.cntrPwrUpDisableTime");
        BHonInteger bHonInt = bConfigurationBean.getCntrPwrUpDisableTime();
        BFloat floatPow = (BFloat) rwFactory.readNetworkParam(d, nwkParam);
        // The raw float, its facets, the instance index and the range-precision table are combined
        // into a display value and unit on the integer bean, keyed by the same bean ref.
        SessionToNetworkUtility.setDisplayValAndUnit(rwFactory.readFacetsForNetworkParam(d, nwkParam), bHonInt, floatPow, currentInstance, rangePrecInfo, "configuration.cntrPwrUpDisableTime");

        int numOfDaysForFeb = 1;
        nwkParam = networkInterFaceInfo.getNetworkParamsForBeanRef("configuration.generalsettings.tDayLightSavingsBean.startMonth");
        bConfigurationBean.getGeneralsettings().getTDayLightSavingsBean().getStartMonth().setValue((BEnum) rwFactory.readNetworkParam(d, nwkParam));
        BEnum monthEnum1 = (BEnum) rwFactory.readNetworkParam(d, nwkParam);

        nwkParam = networkInterFaceInfo.getNetworkParamsForBeanRef("configuration.generalsettings.tDayLightSavingsBean.startDay");
        bConfigurationBean.getGeneralsettings().getTDayLightSavingsBean().getStartDay().setValue((BEnum) rwFactory.readNetworkParam(d, nwkParam));
        BEnum dayEnum1 = (BEnum) rwFactory.readNetworkParam(d, nwkParam);

        nwkParam = networkInterFaceInfo.getNetworkParamsForBeanRef("configuration.generalsettings.tDayLightSavingsBean.endMonth");
        bConfigurationBean.getGeneralsettings().getTDayLightSavingsBean().getEndMonth().setValue((BEnum) rwFactory.readNetworkParam(d, nwkParam));
        BEnum monthEnum2 = (BEnum) rwFactory.readNetworkParam(d, nwkParam);

        nwkParam = networkInterFaceInfo.getNetworkParamsForBeanRef("configuration.generalsettings.tDayLightSavingsBean.endDay");
        bConfigurationBean.getGeneralsettings().getTDayLightSavingsBean().getEndDay().setValue((BEnum) rwFactory.readNetworkParam(d, nwkParam));
        BEnum dayEnum2 = (BEnum) rwFactory.readNetworkParam(d, nwkParam);

        // Savings count as selected only if neither day is WeekDayUnconfigured and neither month
        // is MonthUnconfigured. Example: a start day of Sunday with a start month of
        // MonthUnconfigured gives false.
        if ((!dayEnum1.getTag().equals(BStartDay.WeekDayUnconfigured.getTag()) && !monthEnum1.getTag().equals(BDLSMonthEnum.MonthUnconfigured.getTag()) && !dayEnum2.getTag().equals(BStartDay.WeekDayUnconfigured.getTag()) && !monthEnum2.getTag().equals(BDLSMonthEnum.MonthUnconfigured.getTag()))) {
            bConfigurationBean.getGeneralsettings().getTDayLightSavingsBean().getIsDayLightSavingsSelected().setValue(true);
        } else {
            bConfigurationBean.getGeneralsettings().getTDayLightSavingsBean().getIsDayLightSavingsSelected().setValue(false);
        }


    }

}
