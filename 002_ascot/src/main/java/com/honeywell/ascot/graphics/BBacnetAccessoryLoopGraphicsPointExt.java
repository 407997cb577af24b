/*
 * Builds the display state of an accessory loop graphic on a BACnet device: a label, a configured
 * flag and numeric facets for each of five loop inputs and five loop outputs, plus the loop's
 * title and the effective setpoint's facets. updateGraphicsConfiguration is the entry point; it
 * records the loop number, builds a device info bean, and then sets the title, the inputs and the
 * outputs in that order. Each input and output tag is read from the device's accessory loop
 * configuration for loop 1 or 2, a tag equal to "Undefined" marks that IO as not configured, and
 * the label comes from the subclass's getUserDefinedNameForIO. Input units come from
 * getNativeUnit, which looks in the device model's main application unit table or, failing that,
 * in the sensor type map, with custom sensors resolved through their configured tool units. Any
 * exception raised along the way is caught once at the top and logged as the device being offline.
 */
package com.honeywell.ascot.graphics;

import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BAccessoryLoopOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.network.read.CustomSensorToSession;
import com.honeywell.ascot.objects.BBacnetAccessoryLoopViewPoint;
import com.honeywell.ascot.objects.BBacnetCustomSensorPoint;
import com.honeywell.ascot.util.SensorTypeToUnitMap;
import com.honeywell.ascot.util.UtilityClass;

import java.util.Iterator;
import java.util.Set;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.point.BBacnetPointFolder;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * BBacnetAccessoryLoopGraphicsPointExt is the extension class for the Accessory
 * Loop graphics.
 * 
 */
public abstract class BBacnetAccessoryLoopGraphicsPointExt extends
		BBacnetPointFolder {

	/*-
	 @class com.honeywell.ascot.graphics.BBacnetAccessoryLoopGraphicsPointExt
	 */
	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
	// @formatter:off

	public static final Property accLoopDummyProxy = newProperty(4, new BBacnetAccessoryLoopProxyPoint(), null);

	/**
	 * Proxy point held as a child slot of this folder; nothing else in this class reads or writes
	 * it.
	 */
	public BBacnetAccessoryLoopProxyPoint getAccLoopDummyProxy() { return (BBacnetAccessoryLoopProxyPoint)get(accLoopDummyProxy); }

	public void setAccLoopDummyProxy(BBacnetAccessoryLoopProxyPoint v) { set(accLoopDummyProxy, v, null); }

	/**
	 * The properties ending in New hold the values the graphic shows; this class only sets their
	 * facets (units, precision, range), never their values.
	 */
	public static final Property mainSensorNew = newProperty(4, new BHonFloat(), null);

	public BHonFloat getMainSensorNew() { return (BHonFloat)get(mainSensorNew); }

	public void setMainSensorNew(BHonFloat v) { set(mainSensorNew, v, null); }

	public static final Property setpointNew = newProperty(4, new BHonFloat(), null);

	public BHonFloat getSetpointNew() { return (BHonFloat)get(setpointNew); }

	public void setSetpointNew(BHonFloat v) { set(setpointNew, v, null); }

	public static final Property resetSensorNew = newProperty(4, new BHonFloat(), null);

	public BHonFloat getResetSensorNew() { return (BHonFloat)get(resetSensorNew); }

	public void setResetSensorNew(BHonFloat v) { set(resetSensorNew, v, null); }

	public static final Property loopDisableNew = newProperty(4, new BHonFloat(), null);

	public BHonFloat getLoopDisableNew() { return (BHonFloat)get(loopDisableNew); }

	public void setLoopDisableNew(BHonFloat v) { set(loopDisableNew, v, null); }

	public static final Property effectiveOccupancyNew = newProperty(4, new BHonEnum(), null);

	public BHonEnum getEffectiveOccupancyNew() { return (BHonEnum)get(effectiveOccupancyNew); }

	public void setEffectiveOccupancyNew(BHonEnum v) { set(effectiveOccupancyNew, v, null); }

	public static final Property modulatingOutputNew = newProperty(4, new BHonFloat(), null);

	public BHonFloat getModulatingOutputNew() { return (BHonFloat)get(modulatingOutputNew); }

	public void setModulatingOutputNew(BHonFloat v) { set(modulatingOutputNew, v, null); }

	public static final Property auxOutputNew = newProperty(4, new BHonEnum(), null);

	public BHonEnum getAuxOutputNew() { return (BHonEnum)get(auxOutputNew); }

	public void setAuxOutputNew(BHonEnum v) { set(auxOutputNew, v, null); }

	public static final Property stage1OutputNew = newProperty(4, new BHonEnum(), null);

	public BHonEnum getStage1OutputNew() { return (BHonEnum)get(stage1OutputNew); }

	public void setStage1OutputNew(BHonEnum v) { set(stage1OutputNew, v, null); }

	public static final Property stage2OutputNew = newProperty(4, new BHonEnum(), null);

	public BHonEnum getStage2OutputNew() { return (BHonEnum)get(stage2OutputNew); }

	public void setStage2OutputNew(BHonEnum v) { set(stage2OutputNew, v, null); }

	public static final Property stage3OutputNew = newProperty(4, new BHonEnum(), null);

	public BHonEnum getStage3OutputNew() { return (BHonEnum)get(stage3OutputNew); }

	public void setStage3OutputNew(BHonEnum v) { set(stage3OutputNew, v, null); }

	public static final Property effectiveSetpointNew = newProperty(4, new BHonFloat(), null);

	public BHonFloat getEffectiveSetpointNew() { return (BHonFloat)get(effectiveSetpointNew); }

	public void setEffectiveSetpointNew(BHonFloat v) { set(effectiveSetpointNew, v, null); }

	/**
	 * The Name properties start with fixed labels and are overwritten with user-defined or
	 * generated names on each updateGraphicsConfiguration call.
	 */
	public static final Property mainSensorName = newProperty(4, "Main_Sensor", null);

	public String getMainSensorName() { return getString(mainSensorName); }

	public void setMainSensorName(String v) { setString(mainSensorName, v, null); }

	public static final Property setpointName = newProperty(4, "Setpoint", null);

	public String getSetpointName() { return getString(setpointName); }

	public void setSetpointName(String v) { setString(setpointName, v, null); }

	public static final Property resetSensorName = newProperty(4, "Reset_Sensor", null);

	public String getResetSensorName() { return getString(resetSensorName); }

	public void setResetSensorName(String v) { setString(resetSensorName, v, null); }

	public static final Property loopDisableName = newProperty(4, "Loop_Disable", null);

	public String getLoopDisableName() { return getString(loopDisableName); }

	public void setLoopDisableName(String v) { setString(loopDisableName, v, null); }

	public static final Property effectiveOccupancyName = newProperty(4, "Occ_Status", null);

	public String getEffectiveOccupancyName() { return getString(effectiveOccupancyName); }

	public void setEffectiveOccupancyName(String v) { setString(effectiveOccupancyName, v, null); }

	public static final Property modulatingOutputName = newProperty(4, "Mod Output", null);

	public String getModulatingOutputName() { return getString(modulatingOutputName); }

	public void setModulatingOutputName(String v) { setString(modulatingOutputName, v, null); }

	public static final Property auxOutputName = newProperty(4, "Aux Output", null);

	public String getAuxOutputName() { return getString(auxOutputName); }

	public void setAuxOutputName(String v) { setString(auxOutputName, v, null); }

	public static final Property stage1OutputName = newProperty(4, "Stage1 Output", null);

	public String getStage1OutputName() { return getString(stage1OutputName); }

	public void setStage1OutputName(String v) { setString(stage1OutputName, v, null); }

	public static final Property stage2OutputName = newProperty(4, "Stage2 Output", null);

	public String getStage2OutputName() { return getString(stage2OutputName); }

	public void setStage2OutputName(String v) { setString(stage2OutputName, v, null); }

	public static final Property stage3OutputName = newProperty(4, "Stage3 Output", null);

	public String getStage3OutputName() { return getString(stage3OutputName); }

	public void setStage3OutputName(String v) { setString(stage3OutputName, v, null); }

	/**
	 * The Configured flags default to false and are set to true whenever the tag read for that IO
	 * is anything other than "Undefined".
	 */
	public static final Property mainSensorConfigured = newProperty(4, BBoolean.FALSE.getBoolean(), null);

	public boolean getMainSensorConfigured() { return getBoolean(mainSensorConfigured); }

	public void setMainSensorConfigured(boolean v) { setBoolean(mainSensorConfigured, v, null); }

	public static final Property setpointConfigured = newProperty(4, BBoolean.FALSE.getBoolean(), null);

	public boolean getSetpointConfigured() { return getBoolean(setpointConfigured); }

	public void setSetpointConfigured(boolean v) { setBoolean(setpointConfigured, v, null); }

	public static final Property effectiveOccupancyConfigured = newProperty(4, BBoolean.FALSE.getBoolean(), null);

	public boolean getEffectiveOccupancyConfigured() { return getBoolean(effectiveOccupancyConfigured); }

	public void setEffectiveOccupancyConfigured(boolean v) { setBoolean(effectiveOccupancyConfigured, v, null); }

	public static final Property loopDisableConfigured = newProperty(4, BBoolean.FALSE.getBoolean(), null);

	public boolean getLoopDisableConfigured() { return getBoolean(loopDisableConfigured); }

	public void setLoopDisableConfigured(boolean v) { setBoolean(loopDisableConfigured, v, null); }

	public static final Property resetSensorConfigured = newProperty(4, BBoolean.FALSE.getBoolean(), null);

	public boolean getResetSensorConfigured() { return getBoolean(resetSensorConfigured); }

	public void setResetSensorConfigured(boolean v) { setBoolean(resetSensorConfigured, v, null); }

	public static final Property modulatingOutputConfigured = newProperty(4, BBoolean.FALSE.getBoolean(), null);

	public boolean getModulatingOutputConfigured() { return getBoolean(modulatingOutputConfigured); }

	public void setModulatingOutputConfigured(boolean v) { setBoolean(modulatingOutputConfigured, v, null); }

	public static final Property auxOutputConfigured = newProperty(4, BBoolean.FALSE.getBoolean(), null);

	public boolean getAuxOutputConfigured() { return getBoolean(auxOutputConfigured); }

	public void setAuxOutputConfigured(boolean v) { setBoolean(auxOutputConfigured, v, null); }

	public static final Property stage1Configured = newProperty(4, BBoolean.FALSE.getBoolean(), null);

	public boolean getStage1Configured() { return getBoolean(stage1Configured); }

	public void setStage1Configured(boolean v) { setBoolean(stage1Configured, v, null); }

	public static final Property stage2Configured = newProperty(4, BBoolean.FALSE.getBoolean(), null);

	public boolean getStage2Configured() { return getBoolean(stage2Configured); }

	public void setStage2Configured(boolean v) { setBoolean(stage2Configured, v, null); }

	public static final Property stage3Configured = newProperty(4, BBoolean.FALSE.getBoolean(), null);

	public boolean getStage3Configured() { return getBoolean(stage3Configured); }

	public void setStage3Configured(boolean v) { setBoolean(stage3Configured, v, null); }

	/**
	 * Starts empty and is filled by setLoopNameInGraphics, either from the device state or as
	 * "Loop" plus the loop number.
	 */
	public static final Property loopName = newProperty(4, "", null);

	public String getLoopName() { return getString(loopName); }

	public void setLoopName(String v) { setString(loopName, v, null); }

	public Type getType() { return TYPE; }
	/**
	 * Type registered with the Baja type system for this class, returned by getType.
	 */
	public static final Type TYPE = Sys.loadType(BBacnetAccessoryLoopGraphicsPointExt.class);

	// @formatter:on
	/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

	private static final int TEMPERATURE_UNIT_PRECISION = 1;
	/**
	 * Decimal places used for every unit other than fahrenheit, and for the modulating output's
	 * percent facets.
	 */
	private static final int DEFAULT_UNIT_PRECISION = 3;
	/**
	 * Prefix for the generated loop title, for example "Loop1" when the device gives no name for
	 * loop 1.
	 */
	private static final String LOOP_DEFAULTNAME = "Loop";
	/**
	 * Tag value meaning an IO is not assigned; every Configured flag is set by comparing against
	 * it.
	 */
	private static final String UNDEFINED = "Undefined";
	/**
	 * Plain Java field rather than a declared property, so it holds only what the last
	 * updateGraphicsConfiguration call on this instance set.
	 */
	private int loopNumber;

	@Override
	public void started() throws Exception {
		// The superclass start must run before child slots are touched, so the default percent
		// facets are applied once the component is running.
		super.started();
		// Gives the modulating output percent units with three decimals from the start, before any
		// configuration update runs.
		getModulatingOutputNew().setFacets(BFacets.makeNumeric(
				BUnit.getUnit("percent"), DEFAULT_UNIT_PRECISION));
	}

	/**
	 * Update the Accessory Loop graphic configuration with the loop input and
	 * outputs and IO custom names.
	 * 
	 * @param loop
	 */
	public void updateGraphicsConfiguration(final int loop) {
		// Stored before any device access, so getLoopNumber reflects the requested loop even if
		// the reads below fail.
		setLoopNumber(loop);
		// The cast assumes this folder lives under a BACnet device; the helper methods below
		// further cast it to BAscotBacnetDevice to reach the configuration.
		final BBacnetDevice device = (BBacnetDevice)getDevice();
		final BDeviceInfo deviceInfo = UtilityClass
				.constructDeviceInfoBean(device);
		// Title, inputs, outputs run in this order; an exception in one stops the rest, so the
		// outputs can keep stale names if the inputs step throws.
		try {
			setLoopNameInGraphics(loop, deviceInfo);
			setInputsConfiguration(loop, device, deviceInfo);
			setOutputsConfiguration(loop, device);
		} catch (final Exception e) {
			// Any failure, including a missing tag or a string index error, is reported with this
			// same offline message.
			BAscotBacnetDevice.log
					.warning("Device offline. Unable to update accessory loop graphics values..");
		}
	}

	/**
	 * @param loop
	 * @param deviceInfo
	 */
	private final void setLoopNameInGraphics(final int loop,
			final BDeviceInfo deviceInfo) {
		// Looks up a device state entry keyed by loop number, for example "loop2Name" for loop 2,
		// and expects a BHonString there.
		final BHonString loopName = (BHonString)deviceInfo.getDeviceState()
				.get("loop" + loop + "Name");
		// An empty device-supplied name falls back to the default, so loop 2 becomes "Loop2".
		if (!loopName.getValue().equals("")) {
			setLoopName(loopName.getValue());
		} else {
			setLoopName(LOOP_DEFAULTNAME + loop);

		}
	}

	/**
	 * @param loop
	 * @param device
	 * @throws Exception
	 */
	private final void setOutputsConfiguration(final int loop,
			final BBacnetDevice device) throws Exception {
		// Tags are read from the device's accessory loop configuration point, which holds separate
		// Cfg entries per loop.
		final BBacnetAccessoryLoopViewPoint bBacnetAccessoryLoopViewPoint = ((BAscotBacnetDevice)device)
				.getConfiguration().getAccessoryloop();
		// A freshly built bean is used only to read its output names, which serve as the base for
		// the generated default labels.
		final BAccessoryLoopOutputsConfigurationBean accessoryLoopOutputsConfiguration = new BAccessoryLoopOutputsConfigurationBean();
		// Modulating..
		String modulatingOutputTag = "";
		// Only loops 1 and 2 are read; for any other number the tag stays "", which is not
		// "Undefined", so the output is flagged as configured.
		if (loop == 1) {
			modulatingOutputTag = bBacnetAccessoryLoopViewPoint
					.getCfgLogicalOutAcc1Mod().getValue().getTag();
		} else if (loop == 2) {
			modulatingOutputTag = bBacnetAccessoryLoopViewPoint
					.getCfgLogicalOutAcc2Mod().getValue().getTag();
		}
		// Default output name from the bean, used after an "L<loop>_" prefix when no user name
		// applies.
		final String modulatingOutputIOPointName = accessoryLoopOutputsConfiguration
				.getModulatingOutput().getOutputName().getValue();
		// These two-decimal facets are replaced a few lines below by the three-decimal, 0 to 100
		// version, which is the one left in place.
		getModulatingOutputNew().setFacets(BFacets.makeNumeric(
				BUnit.getUnit("percent"), 2));
		// For loop 1 and a bean name X, the fallback passed to the subclass is "L1_X".
		setModulatingOutputName(getUserDefinedNameForIO(device,
				modulatingOutputTag, "L" + loop + '_'
						+ modulatingOutputIOPointName));
		// The flag depends only on the tag, not on whether a user-defined name was found.
		setModulatingOutputConfigured(!modulatingOutputTag.equals(UNDEFINED));
		// Sets percent units, three decimals and a 0 to 100 range, the final facets for the
		// modulating output after this update.
		getModulatingOutputNew().setFacets(BFacets
				.makeNumeric(BUnit.getUnit("percent"),
						DEFAULT_UNIT_PRECISION, 0.0, 100.0));

		// Auxiliary..
		String auxOutputTag = "";
		// Auxiliary output follows the same pattern as the modulating output: tag by loop, default
		// "L<loop>_" name, configured unless "Undefined".
		if (loop == 1) {
			auxOutputTag = bBacnetAccessoryLoopViewPoint.getCfgLogicalOutAcc1Aux().getValue().getTag();
		} else if (loop == 2) {
			auxOutputTag = bBacnetAccessoryLoopViewPoint.getCfgLogicalOutAcc2Aux().getValue().getTag();
		}
		// Unlike the modulating output, the aux output's facets are left untouched here.
		final String auxOutputIoPointName = accessoryLoopOutputsConfiguration.getAuxOutput().getOutputName().getValue();
		setAuxOutputName(getUserDefinedNameForIO(device, auxOutputTag, "L" + loop + '_' + auxOutputIoPointName));
		setAuxOutputConfigured(!auxOutputTag.equals(UNDEFINED));
		// Stage1..
		String stage1OutputTag = "";
		// The three stage outputs repeat the aux pattern with their own Cfg entries for loop 1 and
		// loop 2.
		if (loop == 1) {
			stage1OutputTag = bBacnetAccessoryLoopViewPoint.getCfgLogicalOutAcc1Stg1().getValue().getTag();
		} else if (loop == 2) {
			stage1OutputTag = bBacnetAccessoryLoopViewPoint.getCfgLogicalOutAcc2Stg1().getValue().getTag();
		}
		final String stage1OutputIoPointName = accessoryLoopOutputsConfiguration.getStage1Output().getOutputName().getValue();
		setStage1OutputName(getUserDefinedNameForIO(device, stage1OutputTag, "L" + loop + '_' + stage1OutputIoPointName));
		setStage1Configured(!stage1OutputTag.equals(UNDEFINED));
		// Stage2..
		String stage2OutputTag = "";
		if (loop == 1) {
			stage2OutputTag = bBacnetAccessoryLoopViewPoint.getCfgLogicalOutAcc1Stg2().getValue().getTag();
		} else if (loop == 2) {
			stage2OutputTag = bBacnetAccessoryLoopViewPoint.getCfgLogicalOutAcc2Stg2().getValue().getTag();
		}
		// Stage 2 name comes from the same fresh outputs bean as the other outputs.
		final String stage2OutputIoPointName = accessoryLoopOutputsConfiguration
				.getStage2Output().getOutputName().getValue();
		setStage2OutputName(getUserDefinedNameForIO(device, stage2OutputTag,
				"L" + loop + '_' + stage2OutputIoPointName));
		setStage2Configured(!stage2OutputTag.equals(UNDEFINED));
		// Stage3..
		String stage3OutputTag = "";
		if (loop == 1) {
			stage3OutputTag = bBacnetAccessoryLoopViewPoint
					.getCfgLogicalOutAcc1Stg3().getValue().getTag();
		} else if (loop == 2) {
			stage3OutputTag = bBacnetAccessoryLoopViewPoint
					.getCfgLogicalOutAcc2Stg3().getValue().getTag();
		}
		// Stage 3 is the last output; its configured flag is the final value this method writes.
		final String stage3OutputIoPointName = accessoryLoopOutputsConfiguration
				.getStage3Output().getOutputName().getValue();
		setStage3OutputName(getUserDefinedNameForIO(device, stage3OutputTag,
				"L" + loop + '_' + stage3OutputIoPointName));
		setStage3Configured(!stage3OutputTag.equals(UNDEFINED));
	}

	/**
	 * @param loop
	 * @param device
	 * @param deviceInfo
	 * @throws Exception
	 */
	private final void setInputsConfiguration(final int loop,
			final BBacnetDevice device, final BDeviceInfo deviceInfo)
			throws Exception {
		// Inputs are read from the same accessory loop configuration point as the outputs, using
		// the loop's input Cfg entries.
		final BBacnetAccessoryLoopViewPoint bBacnetAccessoryLoopViewPoint = ((BAscotBacnetDevice)device)
				.getConfiguration().getAccessoryloop();
		// Fresh inputs bean used only for its default input names.
		final BAccessoryLoopInputsConfigurationBean accessoryLoopInputsConfiguration = new BAccessoryLoopInputsConfigurationBean();
		String mainSensorTag = "";
		// As with outputs, a loop number other than 1 or 2 leaves the tag as "" and therefore
		// marks the input configured.
		if (loop == 1) {
			mainSensorTag = bBacnetAccessoryLoopViewPoint
					.getCfgLogicalInAcc1Sensor().getValue().getTag();
		} else if (loop == 2) {
			mainSensorTag = bBacnetAccessoryLoopViewPoint
					.getCfgLogicalInAcc2Sensor().getValue().getTag();
		}
		// The raw tag is first mapped by the subclass's getActualNCITag, and the unit is looked up
		// for the mapped tag.
		final BUnit mainSensorUnit = getNativeUnit(deviceInfo,
				getActualNCITag(mainSensorTag, device));
		// Precision is derived from the same unit lookup, giving 1 decimal for fahrenheit and 3
		// otherwise.
		final int mainSensorPrecision = getPrecisionForUnit(getNativeUnit(
				deviceInfo, getActualNCITag(mainSensorTag, device)));
		getMainSensorNew().setFacets(BFacets.makeNumeric(
				mainSensorUnit, mainSensorPrecision));
		final String mainSensorIOPointName = accessoryLoopInputsConfiguration
				.getMainSensor().getInputName().getValue();
		// Inserts an underscore six characters before the end of the default name; a 12-character
		// name gets it at index 6. A name shorter than six characters makes insert throw, which
		// ends the whole update in the caller's catch.
		final String mainSensorHwPointName = new StringBuffer(
				mainSensorIOPointName).insert(mainSensorIOPointName.length()
				- 6, '_').toString();
		setMainSensorName(getUserDefinedNameForIO(device, mainSensorTag, "L"
				+ loop + '_' + mainSensorHwPointName));
		// The main sensor unit and precision found above are also kept for the effective setpoint
		// fallback at the end.
		setMainSensorConfigured(!mainSensorTag.equals(UNDEFINED));
		String setpointTag = "";
		if (loop == 1) {
			setpointTag = bBacnetAccessoryLoopViewPoint
					.getCfgLogicalInAcc1Setpoint().getValue().getTag();
		} else if (loop == 2) {
			setpointTag = bBacnetAccessoryLoopViewPoint
					.getCfgLogicalInAcc2Setpoint().getValue().getTag();
		}
		// Setpoint uses the same mapped-tag unit lookup as the main sensor; its unit decides the
		// effective setpoint facets if it is not the null unit.
		final BUnit setpointUnit = getNativeUnit(deviceInfo,
				getActualNCITag(setpointTag, device));
		final int setpointPrecision = getPrecisionForUnit(getNativeUnit(
				deviceInfo, getActualNCITag(setpointTag, device)));
		getSetpointNew().setFacets(BFacets.makeNumeric(setpointUnit,
				setpointPrecision));
		// The setpoint default name is used as-is, with no underscore inserted.
		final String setPointIOPointName = accessoryLoopInputsConfiguration
				.getSetPoint().getInputName().getValue();
		setSetpointName(getUserDefinedNameForIO(device, setpointTag, "L" + loop
				+ '_' + setPointIOPointName));
		setSetpointConfigured(!setpointTag.equals(UNDEFINED));
		String resetSensorTag = "";
		if (loop == 1) {
			resetSensorTag = bBacnetAccessoryLoopViewPoint
					.getCfgLogicalInAcc1Reset().getValue().getTag();
		} else if (loop == 2) {
			resetSensorTag = bBacnetAccessoryLoopViewPoint
					.getCfgLogicalInAcc2Reset().getValue().getTag();
		}
		// Reset sensor gets its own unit and precision from its mapped tag.
		final BUnit resetSensorUnit = getNativeUnit(deviceInfo,
				getActualNCITag(resetSensorTag, device));
		final int resetSensorPrecision = getPrecisionForUnit(getNativeUnit(
				deviceInfo, getActualNCITag(resetSensorTag, device)));
		getResetSensorNew().setFacets(BFacets.makeNumeric(
				resetSensorUnit, resetSensorPrecision));
		final String resetSensorIOPointName = accessoryLoopInputsConfiguration
				.getResetSensor().getInputName().getValue();
		// Same six-from-the-end underscore insertion as the main sensor name.
		final String resetHwPointName = new StringBuffer(
				resetSensorIOPointName).insert(resetSensorIOPointName.length()
				- 6, '_').toString();
		setResetSensorName(getUserDefinedNameForIO(device, resetSensorTag, "L"
				+ loop + '_' + resetHwPointName));
		setResetSensorConfigured(!resetSensorTag.equals(UNDEFINED));
		// The loop disable input gets a label and flag only; its value facets are not changed
		// here.
		String disableTag = "";
		if (loop == 1) {
			disableTag = bBacnetAccessoryLoopViewPoint
					.getCfgLogicalInAcc1Disable().getValue().getTag();
		} else if (loop == 2) {
			disableTag = bBacnetAccessoryLoopViewPoint
					.getCfgLogicalInAcc2Disable().getValue().getTag();
		}
		final String loopDisableIOPointName = accessoryLoopInputsConfiguration
				.getLoopDisable().getInputName().getValue();
		// Here the underscore goes seven characters from the end, so a 12-character name gets it
		// at index 5.
		final String loopDisableHwPointName = new StringBuffer(
				loopDisableIOPointName).insert(loopDisableIOPointName.length()
				- 7, '_').toString();
		setLoopDisableName(getUserDefinedNameForIO(device, disableTag, "L"
				+ loop + '_' + loopDisableHwPointName));
		setLoopDisableConfigured(!disableTag.equals(UNDEFINED));
		// Occupancy is an enum value, so only its label and configured flag are set.
		String occStatusTag = "";
		if (loop == 1) {
			occStatusTag = bBacnetAccessoryLoopViewPoint
					.getCfgLogicalInAcc1Occ().getValue().getTag();
		} else if (loop == 2) {
			occStatusTag = bBacnetAccessoryLoopViewPoint
					.getCfgLogicalInAcc2Occ().getValue().getTag();
		}
		final String occStatusIOPointName = accessoryLoopInputsConfiguration
				.getOccupancyStatus().getInputName().getValue();
		// Six-from-the-end underscore insertion, as for the sensors.
		final String occStatusIOHwPointName = new StringBuffer(
				occStatusIOPointName).insert(occStatusIOPointName.length()
				- 6, '_').toString();
		setEffectiveOccupancyName(getUserDefinedNameForIO(device, occStatusTag,
				"L" + loop + '_' + occStatusIOHwPointName));
		setEffectiveOccupancyConfigured(!occStatusTag.equals(UNDEFINED));
		// Runs last because it needs both the main sensor and setpoint units computed above.
		setUnitForEffectiveSetPoint(mainSensorUnit, setpointUnit,
				mainSensorPrecision, setpointPrecision);
	}

	/**
	 * @param mainSensorUnit
	 * @param setpointUnit
	 * @param mainSensorPrecision
	 * @param setpointPrecision
	 */
	private final void setUnitForEffectiveSetPoint(final BUnit mainSensorUnit,
			final BUnit setpointUnit, final int mainSensorPrecision,
			final int setpointPrecision) {
		// A setpoint unit that is not BUnit.NULL wins; otherwise the effective setpoint borrows
		// the main sensor's unit and precision.
		if (!setpointUnit.isNull()) {
			getEffectiveSetpointNew().setFacets(BFacets
					.makeNumeric(setpointUnit, setpointPrecision));
		} else {
			getEffectiveSetpointNew().setFacets(BFacets
					.makeNumeric(mainSensorUnit, mainSensorPrecision));
		}
	}

	/**
	 * @param unit
	 * @return
	 */
	private final int getPrecisionForUnit(final BUnit unit) {
		// Only the unit named "fahrenheit" gets one decimal; every other unit, including the null
		// unit, gets three.
		if (unit.getUnitName().equals("fahrenheit")) {
			return TEMPERATURE_UNIT_PRECISION;
		}
		return DEFAULT_UNIT_PRECISION;
	}

	/**
	 * Subclass hook returning the label shown for an IO, given its tag and the generated
	 * "L<loop>_" fallback name; exceptions propagate to updateGraphicsConfiguration.
	 */
	protected abstract String getUserDefinedNameForIO(BBacnetDevice device,
			String hardName, String defaultHwPointName) throws Exception;

	/**
	 * Subclass hook that turns a configured input tag into the tag used for the unit lookup in
	 * getNativeUnit.
	 */
	protected abstract String getActualNCITag(String inputChannelName, BBacnetDevice device);

	public BUnit getNativeUnit(final BDeviceInfo deviceInfo,
			final String tagName) throws Exception {
		// Starts as the null unit, which is what comes back when no table entry matches.
		BUnit sensorUnit = BUnit.NULL;
		// Tags the device model treats as main application outputs use the model's unit table; all
		// others go through the sensor map.
		if (ModelFactoryManager.getInstance()
				.getModelFactory(deviceInfo).getDeviceModel()
				.isMainApplicationOutput(tagName)) {
			// Each row is read as a pair of tag and BUnit; the first row whose tag equals tagName
			// decides the unit.
			final Object[][] mainAppEnumUnitMap = ModelFactoryManager
					.getInstance().getModelFactory(deviceInfo)
					.getMainAppEnumUnitInfo().getMainAppEnumUnitMap();
			// A null table leaves the unit as BUnit.NULL.
			if (mainAppEnumUnitMap != null) {
				for (int i = 0; i < mainAppEnumUnitMap.length; i++) {
					if (tagName.equals(mainAppEnumUnitMap[i][0])) {
						sensorUnit = (BUnit)mainAppEnumUnitMap[i][1];
						break;
					}
				}
			}
		} else {
			// Other tags are resolved as standard or custom sensor types.
			sensorUnit = getNativeUnitForValidSensorAndCustomSensor(tagName,
					deviceInfo);
		}
		return sensorUnit;
	}

	/**
	 * @param tagName
	 * @param deviceInfo
	 * @return
	 * @throws Exception
	 */
	public BUnit getNativeUnitForValidSensorAndCustomSensor(
			final String tagName, final BDeviceInfo deviceInfo)
			throws Exception {
		BUnit sensorUnit = BUnit.NULL;
		// The two custom sensor tags, compared without case, take their unit from the custom
		// sensor's configured tool units rather than from the tag itself.
		if (tagName.equalsIgnoreCase("UI_Custom1")
				|| tagName.equalsIgnoreCase("UI_Custom2")) {
			int unitIndex = 0;
			BEnum appnUnitType = null;
			// Uses this folder's own device, not the deviceInfo passed in, to reach the custom
			// sensor configuration.
			final BBacnetCustomSensorPoint customSensor = ((BAscotBacnetDevice)getDevice())
					.getConfiguration().getCustomsensor();
			if (tagName.equalsIgnoreCase("UI_Custom1")) {
				// The configured value is truncated to an int and used as an enum ordinal, so a
				// stored value of 2.0 selects ordinal 2.
				unitIndex = (int)customSensor.getCfgCustomSensor1ToolUnits()
						.getValue();
			} else if (tagName.equalsIgnoreCase("UI_Custom2")) {
				unitIndex = (int)customSensor.getCfgCustomSensor2ToolUnits()
						.getValue();
			}
			// If no known range holds the ordinal, null comes back and the getTag call on the next
			// line throws, ending the update in the caller's catch.
			appnUnitType = getApplnUnitType(unitIndex);
			// The chosen enum's tag is then looked up in the same sensor type map used for
			// ordinary tags.
			sensorUnit = SensorTypeToUnitMap.getUnit(appnUnitType.getTag());
		} else {
			// Ordinary tags are looked up directly; the map decides what an unknown tag returns.
			sensorUnit = SensorTypeToUnitMap.getUnit(tagName);
		}
		return sensorUnit;
	}

	private final BEnum getApplnUnitType(final int unitIndex) {
		// Keys of the shared unit map are treated as BEnum values whose ranges list possible
		// units.
		final Set keySet = CustomSensorToSession.unitMap.keySet();
		final Iterator iterate = keySet.iterator();
		BEnum key = null;
		while (iterate.hasNext()) {
			key = (BEnum)iterate.next();
			// The first key, in key set iteration order, whose range contains the ordinal supplies
			// the result, so if several ranges hold it the iteration order decides.
			if (key.getRange().isOrdinal(unitIndex)) {
				return key.getRange().get(unitIndex);
			}
		}
		// Reached when no range has that ordinal, including when the map is empty.
		return null;
	}

	/**
	 * @return the loopNumber
	 */
	public int getLoopNumber() {
		// Returns the value stored by the latest updateGraphicsConfiguration call, or 0 before any
		// call.
		return loopNumber;
	}

	/**
	 * @param loopNumber
	 *            the loopNumber to set
	 */
	public void setLoopNumber(final int loopNumber) {
		this.loopNumber = loopNumber;
	}

}
