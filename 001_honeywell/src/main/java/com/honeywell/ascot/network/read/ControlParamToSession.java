/*
 * Fills the control-parameter section of a VAV device configuration bean with values read from a
 * device. It gets a reader, the network interface info and a range-precision table from factory
 * managers keyed by the current device info, then resolves the device itself. For each control
 * parameter, a "controlParameters." bean reference is mapped to a network parameter, whose raw
 * value and facets are read and passed with the bean property to SessionToNetworkUtility. The flow
 * tracking offset can then be converted to cubic meters per hour, the morning warmup type is
 * copied as an enum, and the terminal load calculation float is mapped to an enum. Any exception
 * from a lookup, read or cast propagates to the caller.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BVavControlParametersBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BVavDeviceConfigState;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BTerminalLoadCalculationTypeEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;

import javax.baja.driver.BDevice;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.units.BUnit;

public class ControlParamToSession implements INetworkToSession
{
    /**
     * Range and precision table from the device's model factory, reassigned at the start of every
     * populateSession call and read only inside that call.
     */
    private String[][] rangePrecInfo;

    @Override
    public final void populateSession(IAscotBean configBean, BDeviceInfo currentDeviceInfo, int unitMode) throws Exception
    {
        // The cast means populateSession only accepts a BVavDeviceConfigBean; any other IAscotBean
        // fails here with a ClassCastException before anything is read.
        BVavControlParametersBean controlParamBean = ((BVavDeviceConfigBean)configBean).getControlParameters();
        // Every raw value and facet set below comes through this reader, which the device-specific
        // read/write factory supplies.
        IRead read = ReadWriteFactoryManager.getInstance().getReadWriteFactory(currentDeviceInfo).getNetworkInterfaceReadOffline();
        INetworkInterfaceInfo networkInfo = ModelFactoryManager.getInstance().getModelFactory(currentDeviceInfo).getNetworkInterfaceInfo();
        // Resolves the device ORD on each call; whatever it resolves to must be a BDevice, or the
        // cast throws.
        BDevice device = (BDevice)currentDeviceInfo.getDeviceORD().resolve().get();
        rangePrecInfo = ModelFactoryManager.getInstance().getModelFactory(currentDeviceInfo).getRangePrecisionInfo().getRangePrecisionMap();
        // The bean reference used for the lookup is also passed as the last helper argument, so
        // one string ties the network parameter to its range-precision entry.
        INetworkParam windowParam = networkInfo.getNetworkParamsForBeanRef("controlParameters." + "window");
        // Argument order is facets, the target bean property, the raw value cast to BFloat, the
        // unit mode, the range-precision table and the bean reference; the same pattern repeats
        // for each float parameter that follows.
        SessionToNetworkUtility.setDisplayValAndUnit(
            read.readFacetsForNetworkParam(device, windowParam),
            controlParamBean.getWindow(),
            (javax.baja.sys.BFloat)read.readNetworkParam(device, windowParam),
            unitMode,
            rangePrecInfo,
            "controlParameters." + "window");

        INetworkParam reheatParam = networkInfo.getNetworkParamsForBeanRef("controlParameters." + "reheat");
        SessionToNetworkUtility.setDisplayValAndUnit(
            read.readFacetsForNetworkParam(device, reheatParam),
            controlParamBean.getReheat(),
            (javax.baja.sys.BFloat)read.readNetworkParam(device, reheatParam),
            unitMode,
            rangePrecInfo,
            "controlParameters." + "reheat");

        INetworkParam minimumParam = networkInfo.getNetworkParamsForBeanRef("controlParameters." + "minimum");
        SessionToNetworkUtility.setDisplayValAndUnit(
            read.readFacetsForNetworkParam(device, minimumParam),
            controlParamBean.getMinimum(),
            (javax.baja.sys.BFloat)read.readNetworkParam(device, minimumParam),
            unitMode,
            rangePrecInfo,
            "controlParameters." + "minimum");

        INetworkParam maximumParam = networkInfo.getNetworkParamsForBeanRef("controlParameters." + "maximum");
        SessionToNetworkUtility.setDisplayValAndUnit(
            read.readFacetsForNetworkParam(device, maximumParam),
            controlParamBean.getMaximum(),
            (javax.baja.sys.BFloat)read.readNetworkParam(device, maximumParam),
            unitMode,
            rangePrecInfo,
            "controlParameters." + "maximum");

        INetworkParam standbyParam = networkInfo.getNetworkParamsForBeanRef("controlParameters." + "standby");
        SessionToNetworkUtility.setDisplayValAndUnit(
            read.readFacetsForNetworkParam(device, standbyParam),
            controlParamBean.getStandby(),
            (javax.baja.sys.BFloat)read.readNetworkParam(device, standbyParam),
            unitMode,
            rangePrecInfo,
            "controlParameters." + "standby");

        INetworkParam pressurizeParam = networkInfo.getNetworkParamsForBeanRef("controlParameters." + "pressurize");
        SessionToNetworkUtility.setDisplayValAndUnit(
            read.readFacetsForNetworkParam(device, pressurizeParam),
            controlParamBean.getPressurize(),
            (javax.baja.sys.BFloat)read.readNetworkParam(device, pressurizeParam),
            unitMode,
            rangePrecInfo,
            "controlParameters." + "pressurize");

        INetworkParam depressurizeParam = networkInfo.getNetworkParamsForBeanRef("controlParameters." + "depressurize");
        SessionToNetworkUtility.setDisplayValAndUnit(
            read.readFacetsForNetworkParam(device, depressurizeParam),
            controlParamBean.getDepressurize(),
            (javax.baja.sys.BFloat)read.readNetworkParam(device, depressurizeParam),
            unitMode,
            rangePrecInfo,
            "controlParameters." + "depressurize");

        INetworkParam nightPurgeParam = networkInfo.getNetworkParamsForBeanRef("controlParameters." + "nightPurge");
        SessionToNetworkUtility.setDisplayValAndUnit(
            read.readFacetsForNetworkParam(device, nightPurgeParam),
            controlParamBean.getNightPurge(),
            (javax.baja.sys.BFloat)read.readNetworkParam(device, nightPurgeParam),
            unitMode,
            rangePrecInfo,
            "controlParameters." + "nightPurge");

        INetworkParam emergencyPurgeParam = networkInfo.getNetworkParamsForBeanRef("controlParameters." + "emergencyPurge");
        SessionToNetworkUtility.setDisplayValAndUnit(
            read.readFacetsForNetworkParam(device, emergencyPurgeParam),
            controlParamBean.getEmergencyPurge(),
            (javax.baja.sys.BFloat)read.readNetworkParam(device, emergencyPurgeParam),
            unitMode,
            rangePrecInfo,
            "controlParameters." + "emergencyPurge");

        INetworkParam morningWarmupParam = networkInfo.getNetworkParamsForBeanRef("controlParameters." + "morningWarmup");
        SessionToNetworkUtility.setDisplayValAndUnit(
            read.readFacetsForNetworkParam(device, morningWarmupParam),
            controlParamBean.getMorningWarmup(),
            (javax.baja.sys.BFloat)read.readNetworkParam(device, morningWarmupParam),
            unitMode,
            rangePrecInfo,
            "controlParameters." + "morningWarmup");

        // The special SI flag comes from the device's configuration state, which must be a
        // BVavDeviceConfigState for this cast to succeed.
        boolean isSpecialSIUnits =
            ((BVavDeviceConfigState)currentDeviceInfo.getDeviceState().getConfigState()).getUseSpecialSIUnits();
        boolean isTrackingOffsetSiUnits = false;
        // Both conditions are needed: with the flag set but any unit mode other than 1, the offset
        // keeps the unit the helper gave it.
        if(isSpecialSIUnits && (unitMode == 1))
        {
            isTrackingOffsetSiUnits = true;
        }
        // Resolved before the offset is read so the same unit object serves both the conversion
        // and the replacement facet.
        BUnit cubicMetersPerHour = BUnit.getUnit("cubic meters per hour");
        INetworkParam flowTrackingOffsetParam =
            networkInfo.getNetworkParamsForBeanRef("controlParameters." + "flowTrackingOffset");
        SessionToNetworkUtility.setDisplayValAndUnit(
            read.readFacetsForNetworkParam(device, flowTrackingOffsetParam),
            controlParamBean.getFlowTrackingOffset(),
            (BFloat)read.readNetworkParam(device, flowTrackingOffsetParam),
            unitMode,
            rangePrecInfo,
            "controlParameters." + "flowTrackingOffset");
        // This runs after the helper call, so the value and DISPLAY_UNIT being converted are the
        // ones the helper just stored on the bean property.
        if(isTrackingOffsetSiUnits)
        {
            // Converts from the current DISPLAY_UNIT facet to cubic meters per hour, using the
            // "precision" facet or 0 when absent; the int cast drops any fraction, so a converted
            // 12.7 is stored as 12.
            controlParamBean.getFlowTrackingOffset().setValue(
                (int)UnitsConverterUtility.convertTo(
                    (BUnit)controlParamBean.getFlowTrackingOffset().getFacets().get("DISPLAY_UNIT"),
                    cubicMetersPerHour,
                    controlParamBean.getFlowTrackingOffset().getFacets().geti("precision", 0),
                    controlParamBean.getFlowTrackingOffset().getValue()));
            // Must follow the conversion: merging in the new DISPLAY_UNIT first would make the
            // conversion read cubic meters per hour as its source unit. The merge keeps every
            // other existing facet.
            controlParamBean.getFlowTrackingOffset().setFacets(
                BFacets
                    .make(controlParamBean.getFlowTrackingOffset().getFacets(), BFacets
                        .make("DISPLAY_UNIT", cubicMetersPerHour)));
        }

        INetworkParam unOccMinFlowPositionParam =
            networkInfo.getNetworkParamsForBeanRef("controlParameters." + "unOccMinFlowPosition");
        SessionToNetworkUtility.setDisplayValAndUnit(
            read.readFacetsForNetworkParam(device, unOccMinFlowPositionParam),
            controlParamBean.getUnOccMinFlowPosition(),
            (BFloat)read.readNetworkParam(device, unOccMinFlowPositionParam),
            unitMode,
            rangePrecInfo,
            "controlParameters." + "unOccMinFlowPosition");

        // Morning warmup type takes no unit or range handling, unlike the float parameters above.
        INetworkParam morningWarmupTypeParam =
            networkInfo.getNetworkParamsForBeanRef("controlParameters." + "morningWarmupType");
        // The raw value must be a BEnum or the cast throws; it is stored as read, and its facets
        // are copied unchanged on the next statement.
        controlParamBean.getMorningWarmupType().setValue((BEnum)read.readNetworkParam(device, morningWarmupTypeParam));
        controlParamBean.getMorningWarmupType().setFacets(
            read.readFacetsForNetworkParam(device, morningWarmupTypeParam));

        INetworkParam terminalLoadCalcParam =
            networkInfo.getNetworkParamsForBeanRef("controlParameters." + "terminalLoadCalculation");
        // The raw value is a float, but the bean holds it as one of two terminal load calculation
        // enum values.
        BFloat terminalLoadCalculation = (BFloat)read.readNetworkParam(device, terminalLoadCalcParam);
        // Only an exact 0.0 selects ConventionalZone; every other float, including negatives and
        // NaN (which never compares equal to 0), selects CZSZone.
        if(terminalLoadCalculation.getFloat() == 0)
        {
            controlParamBean.getTerminalLoadCalculation().setValue(BTerminalLoadCalculationTypeEnum.ConventionalZone);
        }
        else
        {
            controlParamBean.getTerminalLoadCalculation().setValue(BTerminalLoadCalculationTypeEnum.CZSZone);
        }
    }
}
