/*
 * Writes a CVAHU bean's temperature setpoints to the device's network parameters in three groups,
 * in order: occupancy setpoints, wall-module and DLC setpoints, then space-temperature alarm
 * setpoints. Most values go through a per-property loop that converts each BHonFloat with the
 * index and writes a BFloat. The two wall-module limits instead use a unit conversion from their
 * display unit, whose target unit depends on the wall module type. The use-wall-module flag is
 * written as a two-state enum. The writer, catalogue and device are resolved once per call and
 * shared by every group.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BTemperatureSetpointsCfgBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BCvahuWallModuleTypeEnum;
import com.honeywell.ascot.enums.BZioEngineeringUnitsEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFloat;
import javax.baja.units.BUnit;

public class CvahuTempSetpointsToNetwork implements ISessionToNetwork {

    @Override
    public void populateToNetworkInterface(final IAscotBean ascotBean,
	    final BDeviceInfo deviceInfo, final int index) throws Exception {
	// A bean that is not a BCvahuDeviceConfigBean fails here with a ClassCastException. The cast
	// result is also passed on, because the wall-module step needs the configuration section and
	// not only the setpoints bean.
	final BCvahuDeviceConfigBean cvahuDeviceConfigBean = (BCvahuDeviceConfigBean) ascotBean;
	final BTemperatureSetpointsCfgBean tempSetpointsBean = cvahuDeviceConfigBean
		.getZoneOptionsCfg().getTemperatureSetpointsCfg();
	final IWrite readWrite = ReadWriteFactoryManager.getInstance()
		.getReadWriteFactory(deviceInfo).getNetworkInterfaceWriteOffline();
	final INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager
		.getInstance().getModelFactory(deviceInfo)
		.getNetworkInterfaceInfo();
	// The device is resolved once, and every setpoint write below targets this BDevice.
	final BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve()
		.get();
	// Writing the Occupancy setpoints
	writeOccupancySetpoints(index, tempSetpointsBean, readWrite,
		networkInterfaceInfo, device);
	// Writing the WM and DLC setpoints
	writeWMAndDLCSetpoints(index, tempSetpointsBean, readWrite,
		networkInterfaceInfo, device, cvahuDeviceConfigBean);
	// Writing SpaceTemp Alarm setpoints
	writeSpaceTempAlarm(index, tempSetpointsBean, readWrite,
		networkInterfaceInfo, device);
    }

    /**
     * This method writes the Space Temp Alarm setpoints.
     * 
     */
    private final void writeSpaceTempAlarm(final int index,
	    final BTemperatureSetpointsCfgBean tempSetpointsBean,
	    final IWrite readWrite, final INetworkInterfaceInfo networkInfo,
	    final BDevice device) {
	// The alarm setpoints go through the shared SessionToNetworkUtility.writeSetpoints, not
	// through this class's own writeSetpoints loop.
	final String textfields[] = {
		"zoneOptionsCfg.temperatureSetpointsCfg.spaceTempAlarmLoLmt",
		"zoneOptionsCfg.temperatureSetpointsCfg.spaceTempAlarmHiLmt",
		"zoneOptionsCfg.temperatureSetpointsCfg.spaceTempAlarmDisableDelay" };
	SessionToNetworkUtility.writeSetpoints(index, tempSetpointsBean,
		readWrite, networkInfo, device, textfields);
    }

    /**
     * This method writes the WM and DLC Setpoints
     */
    private final void writeWMAndDLCSetpoints(final int index,
	    final BTemperatureSetpointsCfgBean tempSetpointsBean,
	    final IWrite readWrite, final INetworkInterfaceInfo networkInfo,
	    final BDevice device, final BCvahuDeviceConfigBean cvahuConfigBean) {

	// The occupied heat and cool limits and the DLC bump follow the generic path; only the two
	// wall-module limits below need special unit handling.
	final String[] textfields1 = {
		"zoneOptionsCfg.temperatureSetpointsCfg.occHtStptLoLimit",
		"zoneOptionsCfg.temperatureSetpointsCfg.occHtStptHiLimit",
		"zoneOptionsCfg.temperatureSetpointsCfg.occClStptLoLimit",
		"zoneOptionsCfg.temperatureSetpointsCfg.occClStptHiLimit",
		"zoneOptionsCfg.temperatureSetpointsCfg.dlcBump" };
	// This calls the class's private writeSetpoints, which logs and converts each value through
	// setNativeValue.
	writeSetpoints(index, tempSetpointsBean, readWrite, networkInfo,
		device, textfields1);
	// The default target unit is the low limit's own "units" facet. It is replaced below only for
	// Zio wall modules.
	BUnit loConvertXOUT = (BUnit) tempSetpointsBean.getWmStptLoLimit()
		.getFacets().get("units");
	// Zio wall modules use the configured Fahrenheit or Celsius unit
	final String wallModuleType = cvahuConfigBean.getConfiguration()
		.getWallModuleType().getValue().getTag();

	// Zio modules take their unit from the configured engineering unit. English selects fahrenheit
	// and any other choice selects celsius, regardless of the "units" facet.
	if (wallModuleType.equals(BCvahuWallModuleTypeEnum.Zio.getTag())) {
	    if (cvahuConfigBean.getConfiguration().getZioEngineeringUnit()
		    .getValue().getTag()
		    .equals(BZioEngineeringUnitsEnum.English.getTag())) {
		loConvertXOUT = BUnit.getUnit("fahrenheit");
	    } else {
		loConvertXOUT = BUnit.getUnit("celsius");
	    }
	}

	// The source unit is the "DISPLAY_UNIT" facet, so the stored value is taken to be in display
	// units.
	final BUnit loDisplayUnit = (BUnit) tempSetpointsBean
		.getWmStptLoLimit().getFacets().get("DISPLAY_UNIT");
	final float dlValue = tempSetpointsBean.getWmStptLoLimit().getValue();
	// The value is converted from display unit to target unit, narrowed to float and written. For
	// example, with a Zio module set to English the target is fahrenheit. Unlike the other
	// setpoints, the index plays no part in this conversion.
	readWrite.writeNetworkParam(device, networkInfo
		.getNetworkParamsForBeanRef("zoneOptionsCfg.temperatureSetpointsCfg.wmStptLoLimit"), BFloat
		.make((float) UnitsConverterUtility.convertTo(loDisplayUnit,
			loConvertXOUT, 1, dlValue)));

	// The high limit repeats the low-limit steps: its own "units" facet is the default target,
	// overridden for Zio by the configured engineering unit.
	BUnit hiConvertXOUT = (BUnit) tempSetpointsBean.getWmStptHiLimit()
		.getFacets().get("units");
	// Zio wall modules use the configured Fahrenheit or Celsius unit
	if (wallModuleType.equals(BCvahuWallModuleTypeEnum.Zio.getTag())) {
	    if (cvahuConfigBean.getConfiguration().getZioEngineeringUnit()
		    .getValue().getTag()
		    .equals(BZioEngineeringUnitsEnum.English.getTag())) {
		hiConvertXOUT = BUnit.getUnit("fahrenheit");
	    } else {
		hiConvertXOUT = BUnit.getUnit("celsius");
	    }
	}

	// The high limit's source unit also comes from its "DISPLAY_UNIT" facet.
	final BUnit hiDisplayUnit = (BUnit) tempSetpointsBean
		.getWmStptHiLimit().getFacets().get("DISPLAY_UNIT");
	final float hiValue = tempSetpointsBean.getWmStptHiLimit().getValue();

	// The high limit is converted display-to-target and narrowed to float, in the same way as the
	// low limit.
	readWrite.writeNetworkParam(device, networkInfo
		.getNetworkParamsForBeanRef("zoneOptionsCfg.temperatureSetpointsCfg.wmStptHiLimit"), BFloat
		.make((float) UnitsConverterUtility.convertTo(hiDisplayUnit,
			hiConvertXOUT, 1, hiValue)));

	final INetworkParam useWMStptForOcc = networkInfo
		.getNetworkParamsForBeanRef("zoneOptionsCfg.temperatureSetpointsCfg.useWMStptForOcc");
	// Ordinal 0 is "IgnoreCntrSP" and ordinal 1 is "UseCntrSP". The bean enum's ordinal is passed
	// through unchanged, so its ordinals must line up with this order.
	final String range[] = { "IgnoreCntrSP", "UseCntrSP" };
	final BDynamicEnum val = BDynamicEnum.make(tempSetpointsBean
		.getUseWMStptForOcc().getValue().getOrdinal(), BEnumRange
		.make(range));
	UtilityClass.LOG.trace(new StringBuffer("Use WM Type: ").append(
		tempSetpointsBean.getUseWMStptForOcc().getValue()).toString());
	readWrite.writeNetworkParam(device, useWMStptForOcc, val);

    }

    /**
     * This method writes each setpoint after converting it to its native
     * value.
     */
    private final void writeSetpoints(final int index,
	    final BTemperatureSetpointsCfgBean tempSetpointsBean,
	    final IWrite readWrite, final INetworkInterfaceInfo networkInfo,
	    final BDevice device, final String[] textfields) {
	// For each reference, the text after the last dot names the property on the setpoints bean.
	// For example, "zoneOptionsCfg.temperatureSetpointsCfg.occClSetpoint" reads "occClSetpoint",
	// while the whole string is used to look up the parameter. A property that is not a BHonFloat
	// fails the cast.
	for (int index1 = 0; index1 < textfields.length; index1++) {
	    setNativeValue(readWrite, device, networkInfo
		    .getNetworkParamsForBeanRef(textfields[index1]),
		    (BHonFloat) tempSetpointsBean.get(textfields[index1]
			    .substring(textfields[index1].lastIndexOf('.') + 1)),
		    index);
	}
    }

    /**
     * 
     * This method writes the Occupancy Setpoints.
     */
    private final void writeOccupancySetpoints(final int index,
	    final BTemperatureSetpointsCfgBean setpointsBean,
	    final IWrite readWrite, final INetworkInterfaceInfo networkInfo,
	    final BDevice device) {
	// The three cooling setpoints come first, then the three heating setpoints, each in occupied,
	// standby and unoccupied order. The writes happen in this order.
	final String[] textfields = {
		"zoneOptionsCfg.temperatureSetpointsCfg.occClSetpoint",
		"zoneOptionsCfg.temperatureSetpointsCfg.standbyClSetpoint",
		"zoneOptionsCfg.temperatureSetpointsCfg.unoccClSetpoint",
		"zoneOptionsCfg.temperatureSetpointsCfg.occHtSetpoint",
		"zoneOptionsCfg.temperatureSetpointsCfg.standbyHtSetpoint",
		"zoneOptionsCfg.temperatureSetpointsCfg.unoccHtSetpoint" };
	writeSetpoints(index, setpointsBean, readWrite, networkInfo, device,
		textfields);

    }

    /**
     * This method performs outgoing conversion and writes data to the network.
     */
    private final void setNativeValue(final IWrite readWrite,
	    final BDevice device, final INetworkParam networkParam,
	    final BHonFloat value, final int index) {
	UtilityClass.LOG.trace(new StringBuffer("Display value: ").append(value.getValue())
		.toString());
	// The native value depends on the facets and the index. The display value logged just above is
	// the value before this conversion.
	final double val = SessionToNetworkUtility.getNativeVal(value
		.getFacets(), value.getValue(), index);
	// The unit from the "units" facet is used only in the trace message.
	final BUnit unit = (BUnit) value.getFacets().get("units");
	UtilityClass.LOG.trace(new StringBuffer("Temp setpoints to Network:").append(
		networkParam).append(": ").append(val).append(' ').append(unit)
		.toString());
	// The double is narrowed to float for the BFloat write.
	readWrite.writeNetworkParam(device, networkParam, BFloat
		.make((float) val));
    }

}
