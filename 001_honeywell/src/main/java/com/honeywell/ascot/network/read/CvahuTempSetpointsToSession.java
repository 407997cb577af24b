/*
 * Loads the temperature setpoint configuration of a session bean from a device's network
 * parameters. populateSession gathers the offline reader, the parameter map, the resolved device
 * and the range precision table, then fills occupancy setpoints, space temperature alarm limits,
 * and wall module and DLC values in that order. Most float values go through setFacetAndValue,
 * which reads a parameter's facets and value and hands them to
 * SessionToNetworkUtility.setDisplayValAndUnit. The wall module setpoint limits are handled apart.
 * When the knob type is Absolute or Relative, their facets are built from a fixed range table and
 * their values converted directly with UnitsConverterUtility.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BTemperatureSetpointsCfgBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BCvahuWallModuleTypeEnum;
import com.honeywell.ascot.enums.BInputSetPointKnobTypeEnum;
import com.honeywell.ascot.enums.BOccModeWallModuleStPtUsageEnum;
import com.honeywell.ascot.enums.BZioEngineeringUnitsEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.units.BUnit;

public class CvahuTempSetpointsToSession implements INetworkToSession {
	// -9 F and 9 F
	private static final float REL_FAHRENHEIT_LOW_VAL = -9f;
	private static final float REL_FAHRENHEIT_HIGH_VAL = 9f;

	// -5 C and 5 C
	private static final float REL_CELSIUS_LOW_VAL = -5f;
	private static final float REL_CELSIUS_HIGH_VAL = 5f;

	// 40 F and 100 F
	private static final float ABS_FAHRENHEIT_LOW_VAL = 40f;
	private static final float ABS_FAHRENHEIT_HIGH_VAL = 100f;

	// 4.4 C and 37.8 C
	private static final float ABS_CELSIUS_LOW_VAL = 4.4f;
	private static final float ABS_CELSIUS_HIGH_VAL = 37.8f;

	/**
	 * Decimal places put in the precision facet of both wall module setpoint limits, whatever unit
	 * is chosen.
	 */
	private static final int SET_PT_LIMIT_PRECISION = 1;

	/**
	 * Set at the start of each populateSession call and used by setFacetAndValue and
	 * readFloatTextFields, so those run only after it is assigned.
	 */
	private String[][] rangePrecInfo;

	/**
	 * Each row holds a knob type tag, a unitConversion code, the display unit, the minimum and the
	 * maximum; updateWMSetpointLimits takes the first row matching both tag and code. Code 2 is
	 * paired with Fahrenheit units and code 1 with Celsius units, so any other code matches no
	 * row.
	 */
	private static final Object[][] rangMapForStpt = {
			{ BInputSetPointKnobTypeEnum.Absolute.getTag(), new Integer(2),	BUnit.getUnit("fahrenheit"),
					new Float(ABS_FAHRENHEIT_LOW_VAL),	new Float(ABS_FAHRENHEIT_HIGH_VAL) },
			{ BInputSetPointKnobTypeEnum.Absolute.getTag(), new Integer(1),	BUnit.getUnit("celsius"), 
					new Float(ABS_CELSIUS_LOW_VAL),	new Float(ABS_CELSIUS_HIGH_VAL) },
			{ BInputSetPointKnobTypeEnum.Relative.getTag(),	new Integer(2),	BUnit.getUnit("fahrenheit degrees"),
					new Float(REL_FAHRENHEIT_LOW_VAL), new Float(REL_FAHRENHEIT_HIGH_VAL) },
			{ BInputSetPointKnobTypeEnum.Relative.getTag(),	new Integer(1),	BUnit.getUnit("celsius degrees"),
					new Float(REL_CELSIUS_LOW_VAL),	new Float(REL_CELSIUS_HIGH_VAL) } };

	@Override
	public void populateSession(IAscotBean bean, BDeviceInfo info,
			int unitConversion) throws Exception {
		// The bean must be a BCvahuDeviceConfigBean; the whole device bean is kept, not just the
		// setpoint section, because the wall module step reads the knob type and wall module type
		// from other sections.
		BCvahuDeviceConfigBean deviceBean = (BCvahuDeviceConfigBean) bean;
		BTemperatureSetpointsCfgBean tempSetPtsCfgBean = deviceBean
				.getZoneOptionsCfg().getTemperatureSetpointsCfg();

		IRead read = ReadWriteFactoryManager.getInstance()
				.getReadWriteFactory(info).getNetworkInterfaceReadOffline();

		INetworkInterfaceInfo ioInfo = ModelFactoryManager.getInstance()
				.getModelFactory(info).getNetworkInterfaceInfo();

		BDevice bDevice = (BDevice) info.getDeviceORD().resolve().get();

		// Retrieving Range precision info for the device object.
		rangePrecInfo = ModelFactoryManager.getInstance()
				.getModelFactory(info).getRangePrecisionInfo()
				.getRangePrecisionMap();

		readOccupancySetpoints(unitConversion, tempSetPtsCfgBean, read, ioInfo,	bDevice);
		readSpaceTempAlarmSetPoints(unitConversion, tempSetPtsCfgBean, read, ioInfo, bDevice);
		// The wall module step runs last and is the only one that needs deviceBean as well as the
		// setpoint config.
		readWallModuleAndDLCSetpoints(unitConversion, tempSetPtsCfgBean, read, ioInfo,
				bDevice, deviceBean);
	}

	private final void readSpaceTempAlarmSetPoints(int unitConversion,
			BTemperatureSetpointsCfgBean tempSetptCfg, IRead read,
			INetworkInterfaceInfo ioInfo, BDevice bDevice) {

		String[] tempBeanRefs = new String[]{
				"zoneOptionsCfg.temperatureSetpointsCfg.spaceTempAlarmLoLmt",
				"zoneOptionsCfg.temperatureSetpointsCfg.spaceTempAlarmHiLmt",
				"zoneOptionsCfg.temperatureSetpointsCfg.spaceTempAlarmDisableDelay"};
		// Unlike the other groups, these three refs go as a whole to readFloatTextFields together
		// with the range precision table.
		SessionToNetworkUtility.readFloatTextFields(unitConversion, tempSetptCfg, read, ioInfo,
				bDevice, tempBeanRefs, rangePrecInfo);
	}

	private final void readOccupancySetpoints(int unitConversion,
			BTemperatureSetpointsCfgBean tSCfg, IRead read,
			INetworkInterfaceInfo ioInfo, BDevice bDevice) {

		String[] tempBeanRefs = new String[]{
				"zoneOptionsCfg.temperatureSetpointsCfg.occClSetpoint",
				"zoneOptionsCfg.temperatureSetpointsCfg.standbyClSetpoint",
				"zoneOptionsCfg.temperatureSetpointsCfg.unoccClSetpoint",
				"zoneOptionsCfg.temperatureSetpointsCfg.occHtSetpoint",
				"zoneOptionsCfg.temperatureSetpointsCfg.standbyHtSetpoint",
				"zoneOptionsCfg.temperatureSetpointsCfg.unoccHtSetpoint"
		};
		readSetpoints(unitConversion, tSCfg, read, ioInfo, bDevice, tempBeanRefs);
	}

	private final void readWallModuleAndDLCSetpoints(int unitConversion,
			BTemperatureSetpointsCfgBean tSCfg, IRead read,
			INetworkInterfaceInfo ioInfo, BDevice bDevice, BCvahuDeviceConfigBean deviceBean) {

		String[] tempBeanRefs = new String[]{"zoneOptionsCfg.temperatureSetpointsCfg.occHtStptLoLimit",
				"zoneOptionsCfg.temperatureSetpointsCfg.occHtStptHiLimit",
				"zoneOptionsCfg.temperatureSetpointsCfg.occClStptLoLimit",
				"zoneOptionsCfg.temperatureSetpointsCfg.occClStptHiLimit",
				"zoneOptionsCfg.temperatureSetpointsCfg.dlcBump"
		};
		// The four occupied limits and the DLC bump take the common float path; the enumeration
		// and wall module limits below do not.
		readSetpoints(unitConversion, tSCfg, read, ioInfo, bDevice,
				tempBeanRefs);
		// For enumeration network param.
		INetworkParam occModeSetPtUsageParam = ioInfo.getNetworkParamsForBeanRef("zoneOptionsCfg.temperatureSetpointsCfg.useWMStptForOcc");
		// The enum is carried over by ordinal, so position n on the network becomes position n of
		// BOccModeWallModuleStPtUsageEnum; no units or facets are involved.
		BEnum bEnum = (BEnum) read.readNetworkParam(bDevice, occModeSetPtUsageParam);
		tSCfg.getUseWMStptForOcc().setValue(BOccModeWallModuleStPtUsageEnum.make(bEnum.getOrdinal()));

		// Knob type and wall module type come from values already in the session bean rather than
		// from the device.
		String wmSetPtKnobType = deviceBean.getInputsCfg()
				.getModulatingInputsConfiguration().getSetPointKnobType()
				.getValue().getTag();
		String wallmoduleType = deviceBean.getConfiguration().getWallModuleType().getValue().getTag();
		UtilityClass.LOG.trace("setPtKnobType: " +wmSetPtKnobType);
		UtilityClass.LOG.trace("wallmoduleType: " +wallmoduleType);
		// Only the Absolute and Relative knob types get their wall module limits loaded; for any
		// other tag both limit beans keep their current facets and values.
		if (BInputSetPointKnobTypeEnum.Absolute.getTag().equals(wmSetPtKnobType)
				|| BInputSetPointKnobTypeEnum.Relative.getTag().equals(wmSetPtKnobType)) {
			BHonFloat wmSetpointLoLimit = tSCfg.getWmStptLoLimit();
			INetworkParam wmStptLoLimit = ioInfo.getNetworkParamsForBeanRef("zoneOptionsCfg.temperatureSetpointsCfg.wmStptLoLimit");
			BFacets wmStptLoLimitFacet = read.readFacetsForNetworkParam(bDevice, wmStptLoLimit);

			// Limits must be set before the value: updateWMSetpointLimits writes the units and
			// DISPLAY_UNIT facets that updateWMSetpointValue reads back to convert the raw number.
			updateWMSetpointLimits(wmSetPtKnobType, unitConversion, wmSetpointLoLimit, wmStptLoLimitFacet);
			updateWMSetpointValue(read, bDevice, deviceBean, wmStptLoLimit, wallmoduleType, wmSetpointLoLimit);

			BHonFloat wmSetpointHiLimit = tSCfg.getWmStptHiLimit();
			INetworkParam wmStptHiLimit = ioInfo.getNetworkParamsForBeanRef("zoneOptionsCfg.temperatureSetpointsCfg.wmStptHiLimit");
			BFacets wmStptHiLimitFacet = read.readFacetsForNetworkParam(bDevice, wmStptHiLimit);

			updateWMSetpointLimits(wmSetPtKnobType, unitConversion, wmSetpointHiLimit, wmStptHiLimitFacet);
			updateWMSetpointValue(read, bDevice, deviceBean, wmStptHiLimit, wallmoduleType, wmSetpointHiLimit);
		}

	}

	private final void updateWMSetpointValue(IRead read, BDevice bDevice, BCvahuDeviceConfigBean deviceBean, INetworkParam netParam,
			String wallmoduleType, BHonFloat beanSetpoint) {
		// Cast to BFloat, so the reader must return a float for the limit parameters.
		BFloat netSetpointObject = (BFloat) read.readNetworkParam(bDevice, netParam);
		// Network object value
		float wMSetpointNetValue = netSetpointObject.getFloat();
		// NativeUnit
		BUnit nativeUnit = (BUnit)beanSetpoint.getFacets().get("units");
		// Temperature type for conversion
		int temperatureType = 1;
		// For a Zio wall module the native unit comes from its engineering unit setting instead of
		// the bean facets: English gives Fahrenheit, and any other tag gives Celsius.
		if(wallmoduleType.equals(BCvahuWallModuleTypeEnum.Zio.getTag())) { 
			String englishUnit = deviceBean.getConfiguration().getZioEngineeringUnit().getValue().getTag();
			if(englishUnit.equals(BZioEngineeringUnitsEnum.English.getTag())) 
				nativeUnit = BUnit.getUnit("fahrenheit");
			else
				nativeUnit = BUnit.getUnit("celsius");
		}
		// Display unit will be from the beanSetpoint facet after set
    	BUnit displayUnit = (BUnit)(beanSetpoint.getFacets().get("DISPLAY_UNIT"));
		UtilityClass.LOG.trace(netParam+" Value: "+wMSetpointNetValue + " Native Unit: " +nativeUnit 
				+" Display Unit: "+displayUnit);
		// If either unit is missing, for example when the facets carry no DISPLAY_UNIT, the bean
		// value is left as it was. Example: an Absolute knob with unitConversion 1 gives native
		// fahrenheit and display celsius, so the network value is converted to Celsius before
		// being stored.
		if (nativeUnit != null && displayUnit != null)
			beanSetpoint.setValue((float)UnitsConverterUtility.convertTo(nativeUnit, displayUnit, temperatureType, wMSetpointNetValue));
	}

	/**
	 * Builds the bean's facets from the network facets, plus a display unit, min and max taken
	 * from the table, then fixed units and precision. Example: Relative with unitConversion 1
	 * matches the fourth row, giving DISPLAY_UNIT celsius degrees, min -5, max 5, units fahrenheit
	 * degrees and precision 1.
	 */
	private final void updateWMSetpointLimits(String setPtKnobType,
			int unitConversion, BHonFloat beanSetpoint, BFacets netParamNativeUnitFacet) {
		BUnit displayUnit = null;
		// The -1 values reach the facets only after a table row has replaced them; with no
		// matching row, no min or max is added.
		float min = -1.0f;
		float max = -1.0f;

		BFacets netParamFacet = netParamNativeUnitFacet;
		// Now process for display format
		for (int i = 0; i < rangMapForStpt.length; i++) {
			if (unitConversion == ((Integer) rangMapForStpt[i][1])
					.intValue()
					&& setPtKnobType
							.equals((String) rangMapForStpt[i][0])) {
				displayUnit = (BUnit) rangMapForStpt[i][2];

				// Each BFacets.make(a, b) call merges two facet sets into a new one, so
				// netParamFacet is reassigned after every step.
				netParamFacet = BFacets.make(netParamFacet, BFacets.make(
						"DISPLAY_UNIT", displayUnit));
				min = ((Float) rangMapForStpt[i][3]).floatValue();
				max = ((Float) rangMapForStpt[i][4]).floatValue();

				netParamFacet = BFacets.make(netParamFacet,
						BFacets.make("min", BFloat.make(min)));
				netParamFacet = BFacets.make(netParamFacet,
						BFacets.make("max", BFloat.make(max)));
				break;
			}
		}

		// Now process for case unit and precision
		if (setPtKnobType.equals(BInputSetPointKnobTypeEnum.Absolute.getTag())) {
			// Units are fixed whatever the network facets say: absolute Fahrenheit for Absolute,
			// and Fahrenheit degrees for any other tag.
			netParamFacet = BFacets.make(netParamFacet, BFacets.make("units",
					BUnit.getUnit("fahrenheit")));
		} else {
			netParamFacet = BFacets.make(netParamFacet, BFacets.make("units",
					BUnit.getUnit("fahrenheit degrees")));
		}
		netParamFacet = BFacets.make(netParamFacet, BFacets.make("precision",
				SET_PT_LIMIT_PRECISION));
		// setFacets replaces the bean's facets as a whole; updateWMSetpointValue reads units and
		// DISPLAY_UNIT from this set.
		beanSetpoint.setFacets(netParamFacet);
	}

	/**
	 * The text after the last dot of each ref names the BHonFloat property on the setpoint config,
	 * and the full ref keys the network parameter.
	 */
	private final void readSetpoints(int unitConversion,
			BTemperatureSetpointsCfgBean occ, IRead read,
			INetworkInterfaceInfo ioInfo, BDevice bDevice, String[] text) {
		for (int i = 0; i < text.length; i++) {
			INetworkParam networkParam = ioInfo.getNetworkParamsForBeanRef(text[i]);
			String beanName = text[i].substring(text[i].lastIndexOf('.') + 1);
			BHonFloat bean = (BHonFloat) occ.get(beanName);
			setFacetAndValue(read, bDevice, networkParam, bean, unitConversion, text[i]);
			UtilityClass.LOG.trace(beanName + ": " + bean.getValue());
		}
	}

	private final void setFacetAndValue(IRead read, BDevice bDevice,
			INetworkParam networkParam, BHonFloat bean, int unitConversion, String beanRef) {
		// Facets and value come from the same parameter, and both go to setDisplayValAndUnit along
		// with the full beanRef.
		BFacets coolingTemperatureSetpointFacet = read.readFacetsForNetworkParam(bDevice, networkParam);
		BFloat coolingTemperatureSetpoint = (BFloat) read.readNetworkParam(bDevice, networkParam);
		// Set the display value, units, range and precision on the bean
		SessionToNetworkUtility.setDisplayValAndUnit(coolingTemperatureSetpointFacet,bean,
				coolingTemperatureSetpoint, unitConversion, rangePrecInfo, beanRef);
		UtilityClass.LOG.trace("Network param: " + networkParam + " Value: "
			+ coolingTemperatureSetpoint + " Display Value: " + bean.getValue()
			+ " Unit conversion: " + unitConversion + " Facets: "
			+ bean.getFacets());
		
	}

}
