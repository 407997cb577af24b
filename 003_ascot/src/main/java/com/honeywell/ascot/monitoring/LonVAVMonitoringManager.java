/*
 * Reads a LonWorks VAV controller's output network variables online and copies their fields into
 * the points of the device's monitoring folder, then hands the filled folder to the inherited
 * monitoring routine. updateMonitoringParams gets the folder through the device's
 * "getMonitoringFolder" action and reads six network variables in a fixed order, passing each to a
 * helper that writes its fields into that one shared component. Two further helpers make their own
 * online reads for the accessory loops' modulation, stage, auxiliary and effective setpoint
 * values. Enumerated and on/off fields are range-checked and replaced with a fallback ordinal when
 * out of range, while analog fields are copied unchanged. The constructor sets LOG, so it is ready
 * before updateMonitoringParams uses it.
 */
package com.honeywell.ascot.monitoring;

import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.device.BAscLonVAV;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.enums.BDeviceModeEnum;
import com.honeywell.ascot.enums.BDigitalInputEnum;
import com.honeywell.ascot.enums.BMonitorStateEnum;
import com.honeywell.ascot.enums.BVAVDeviceModeEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.onlineOperations.monitoring.MonitoringManager;
import com.honeywell.ascot.util.UtilityClass;

import java.util.List;

import javax.baja.log.Log;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.enums.BLonOccupancyEnum;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BString;

/**
 * Holds no per-device state apart from the log, so one instance can serve any BAscLonVAV passed to
 * updateMonitoringParams; every value it writes comes from a fresh online read.
 */
public class LonVAVMonitoringManager extends MonitoringManager
{
	/**
	 * Private Static constants containing the nvo's from which we have to read.
	 */
	private static final String NVO_CTL_DATA_G1 = "nvoCtlDataG1";
	private static final String NVO_CTL_DATA_G2 = "nvoCtlDataG2";
	private static final String NVO_MON_SENSOR = "nvoMonSensor";
	/**
	 * Both accessory input variables carry the same field names (Sensor, Setpoint, Disable,
	 * OccStatus, Reset), so each has its own helper that maps those shared names onto
	 * loop-specific points.
	 */
	private static final String NVO_ACC1_IN = "nvoAcc1In";
	private static final String NVO_ACC2_IN = "nvoAcc2In";
	private static final String NVO_OUTDOOR_TEMP = "nvoOdTemp";

	/**
	 * Instance of the Log class holding the reference to the Log file.
	 */
	private Log LOG;

	/**
	 * Runs the online reads one after another and stops at the first failure, because nothing is
	 * caught and the exception goes to the caller; points written by earlier helpers keep their
	 * new values. A full pass makes eighteen online reads: six here and six in each accessory-loop
	 * helper.
	 */
	public List updateMonitoringParams(IAscotDevice ascotDevice) throws Exception {

		// get BLonVavPointDeviceExt monitoring component
		BComponent deviceExt = (BComponent) ascotDevice;
		// The action is invoked with a null argument, and its result must be a
		// BLonVavPointDeviceExt or the cast throws; this component is the single sink that every
		// helper below writes into.
		BLonVavPointDeviceExt readPoints = (BLonVavPointDeviceExt) deviceExt
				.invoke(deviceExt.getAction("getMonitoringFolder"), null);
		BAscLonVAV ascotDevice1 = (BAscLonVAV) ascotDevice;
		// The model factory is chosen from a bean built from the device, and its monitoring info
		// is only used in the final updateMonitoringDetails call.
		IMonitoringInfo monitoringInfo = ModelFactoryManager.getInstance()
				.getModelFactory(UtilityClass
						.constructDeviceInfoBean(ascotDevice1)).getMonitoringInfo();

		// LOG is never null here because the constructor always calls initLog.
		LOG.trace("Monitoring Manager::getMonitoringPoints");

		// read each NVO online and copy its fields into the monitoring points
		BNetworkVariable bNvoCtlDataG1 = (BNetworkVariable) (Object) ascotDevice1
				.readNetworkParameterOnline(BString.make(NVO_CTL_DATA_G1));
		// Each helper casts the named fields to BLonEnum or BLonFloat, so a variable whose field
		// has a different type fails with a ClassCastException at that field.
		updateAllFieldsRelatedToNvoCtlDataG1(bNvoCtlDataG1, readPoints);

		BNetworkVariable bNvocNvoCtlDataG2 = (BNetworkVariable) (Object) ascotDevice1
				.readNetworkParameterOnline(BString.make(NVO_CTL_DATA_G2));
		updateAllFieldsRelatedToNvoCtlDataG2(bNvocNvoCtlDataG2, readPoints);

		BNetworkVariable bNvoMonSensorData = (BNetworkVariable) (Object) ascotDevice1
				.readNetworkParameterOnline(BString.make(NVO_MON_SENSOR));
		updateAllFieldsRelatedToNvoMonSensor(bNvoMonSensorData, readPoints);

		BNetworkVariable bNvoOdTempData = (BNetworkVariable) (Object) ascotDevice1
				.readNetworkParameterOnline(BString.make(NVO_OUTDOOR_TEMP));
		updateAllFieldsRelatedToNvoOdTemp(bNvoOdTempData, readPoints);

		BNetworkVariable bNvoAcc1InData = (BNetworkVariable) (Object) ascotDevice1
				.readNetworkParameterOnline(BString.make(NVO_ACC1_IN));
		updateAllFieldsRelatedToNvoAcc1In(bNvoAcc1InData, readPoints);

		BNetworkVariable bNvoAcc2InData = (BNetworkVariable) (Object) ascotDevice1
				.readNetworkParameterOnline(BString.make(NVO_ACC2_IN));
		updateAllFieldsRelatedToNvoAcc2In(bNvoAcc2InData, readPoints);

		// Unlike the helpers above, these two receive the device instead of a read variable
		// because each one reads several network variables itself.
		updateOtherFieldsOfAccLoop1(ascotDevice1,readPoints);
		
		updateOtherFieldsOfAccLoop2(ascotDevice1,readPoints);

		// The result is whatever list the inherited routine builds from the filled points and the
		// monitoring info fetched above.
		return updateMonitoringDetails(ascotDevice, readPoints, monitoringInfo);

	}

	/**
	 * Maps the first control-data variable onto three occupancy points, the device mode, eight
	 * on/off points and the raw heating-stage count, in each case writing by the point's slot
	 * name.
	 */
	private final void updateAllFieldsRelatedToNvoCtlDataG1(
			BNetworkVariable bNvoCtlDataG1,
			BLonVavPointDeviceExt bLonVAVDeviceExt) {

		BLonEnum bschedOccEnum = (BLonEnum) bNvoCtlDataG1.get("SchedOcc");
		int schedOccOrdinal = bschedOccEnum.getEnum().getOrdinal();
		// Only ordinals from -1 to 3 inclusive are kept; for example a reported ordinal of 7 fails
		// the check and is replaced by the DEFAULT occupancy ordinal before make is called, and
		// the same rule is repeated for the sensed and effective occupancy.
		if (schedOccOrdinal > 3 || schedOccOrdinal < -1)
			schedOccOrdinal = BLonOccupancyEnum.DEFAULT.getOrdinal();
		BLonOccupancyEnum schedOcc = BLonOccupancyEnum.make(schedOccOrdinal);
		bLonVAVDeviceExt.set(BLonVavPointDeviceExt.schdOccupancyNew.getName(),
				schedOcc);

		BLonEnum bsenOccEnum = (BLonEnum) bNvoCtlDataG1.get("SenOcc");
		int senOccOrdinal = bsenOccEnum.getEnum().getOrdinal();
		if (senOccOrdinal > 3 || senOccOrdinal < -1)
			senOccOrdinal = BLonOccupancyEnum.DEFAULT.getOrdinal();
		BLonOccupancyEnum senOcc = BLonOccupancyEnum.make(senOccOrdinal);
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.sensedOccupancyNew.getName(), senOcc);

		BLonEnum bEffectOccEnum = (BLonEnum) bNvoCtlDataG1.get("EffectOcc");
		int effectOccOrdinal = bEffectOccEnum.getEnum().getOrdinal();
		if (effectOccOrdinal > 3 || effectOccOrdinal < -1)
			effectOccOrdinal = BLonOccupancyEnum.DEFAULT.getOrdinal();
		BLonOccupancyEnum effectOcc = BLonOccupancyEnum.make(effectOccOrdinal);
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.effectiveOccupancyNew.getName(),
				effectOcc);

		// Mode arrives as a float, so values from 0 to 20 inclusive are accepted and the int cast
		// truncates them, turning 3.7 into mode 3; 20.5 or -1 instead takes the ordinal of
		// BDeviceModeEnum.cool, which is then passed to BVAVDeviceModeEnum.make.
		float modeValue = ((BLonFloat) bNvoCtlDataG1.get("Mode")).getFloat();
		if (modeValue > 20.0f || modeValue < 0.0f)
			modeValue = BDeviceModeEnum.cool.getOrdinal();
		BVAVDeviceModeEnum deviceMode = BVAVDeviceModeEnum
				.make((int) modeValue);
		bLonVAVDeviceExt.set(BLonVavPointDeviceExt.deviceModeNew.getName(),
				deviceMode);

		float fanStatusValue = ((BLonFloat) bNvoCtlDataG1.get("FanOn"))
				.getFloat();
		// The same 0 to 1 check guards each on/off field: 1.0 gives ordinal 1, 2.0 gives the
		// digitalInputInvalid ordinal, and 0.6 passes the check and truncates to 0. NaN fails both
		// comparisons, so it passes, and the int cast turns it into 0.
		if (fanStatusValue > 1.0f || fanStatusValue < 0.0f)
			fanStatusValue = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
		BDigitalInputEnum fanStatus = BDigitalInputEnum.make((int) fanStatusValue);
		bLonVAVDeviceExt.set(BLonVavPointDeviceExt.fanStatusNew.getName(),
				fanStatus);

		float peripheralHeatValue = ((BLonFloat) bNvoCtlDataG1
				.get("PeriphHeatOn")).getFloat();
		if (peripheralHeatValue > 1.0f || peripheralHeatValue < 0.0f)
			peripheralHeatValue = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
		BDigitalInputEnum peripheralHeat = BDigitalInputEnum
				.make((int) peripheralHeatValue);
		bLonVAVDeviceExt.set(BLonVavPointDeviceExt.peripheralHeatNew.getName(),
				peripheralHeat);

		// The heating-stage count is written as a plain float with no range check, unlike the
		// flags around it.
		float heatingStagesValue = ((BLonFloat) bNvoCtlDataG1
				.get("HeatStages")).getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.heatingStagesNew.getName(),
				BFloat.make(heatingStagesValue));

		float dlcShedStatusValue = ((BLonFloat) bNvoCtlDataG1.get("DlcShed"))
				.getFloat();
		if (dlcShedStatusValue > 1.0f || dlcShedStatusValue < 0.0f)
			dlcShedStatusValue = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
		BDigitalInputEnum dlcShedStatus = BDigitalInputEnum
				.make((int) dlcShedStatusValue);
		bLonVAVDeviceExt.set(BLonVavPointDeviceExt.dlcShedStatusNew.getName(),
				dlcShedStatus);

		float monitorSwitchValue = ((BLonFloat) bNvoCtlDataG1
				.get("MonSwitch")).getFloat();
		if (monitorSwitchValue > 1.0f || monitorSwitchValue < 0.0f)
			monitorSwitchValue = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
		BDigitalInputEnum monitorSwitch = BDigitalInputEnum
				.make((int) monitorSwitchValue);
		bLonVAVDeviceExt.set(BLonVavPointDeviceExt.monitorSwitchNew.getName(),
				monitorSwitch);

		float free1OnValue = ((BLonFloat) bNvoCtlDataG1.get("Free1On"))
				.getFloat();
		if (free1OnValue > 1.0f || free1OnValue < 0.0f)
			free1OnValue = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
		BDigitalInputEnum free1On = BDigitalInputEnum.make((int) free1OnValue);
		bLonVAVDeviceExt.set(BLonVavPointDeviceExt.free1OnNew.getName(),
				free1On);

		float windowOpenValue = ((BLonFloat) bNvoCtlDataG1.get("WindowOpen"))
				.getFloat();
		if (windowOpenValue > 1.0f || windowOpenValue < 0.0f)
			windowOpenValue = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
		BDigitalInputEnum windowOpen = BDigitalInputEnum
				.make((int) windowOpenValue);
		bLonVAVDeviceExt.set(BLonVavPointDeviceExt.windowOpenNew.getName(),
				windowOpen);

		float heatCoolSwitchValue = ((BLonFloat) bNvoCtlDataG1
				.get("HeatCoolSwitch")).getFloat();
		if (heatCoolSwitchValue > 1.0f || heatCoolSwitchValue < 0.0f)
			heatCoolSwitchValue = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
		BDigitalInputEnum heatCoolSwitch = BDigitalInputEnum
				.make((int) heatCoolSwitchValue);
		bLonVAVDeviceExt.set(BLonVavPointDeviceExt.heatCoolSwitchNew.getName(),
				heatCoolSwitch);

		float auxOnValue = ((BLonFloat) bNvoCtlDataG1.get("AuxOn")).getFloat();
		if (auxOnValue > 1.0f || auxOnValue < 0.0f)
			auxOnValue = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
		BDigitalInputEnum auxOn = BDigitalInputEnum.make((int) auxOnValue);
		bLonVAVDeviceExt.set(BLonVavPointDeviceExt.auxiliaryOnNew.getName(),
				auxOn);

	}

	/**
	 * Copies thirteen analog fields of the second control-data variable into float points
	 * unchanged, with no range check; note that TempControlPt is stored in the effective setpoint
	 * point rather than a point with a matching name.
	 */
	private final void updateAllFieldsRelatedToNvoCtlDataG2(
			BNetworkVariable bNvoCtlDataG2,
			BLonVavPointDeviceExt bLonVAVDeviceExt) {

		float tempControlPtValue = ((BLonFloat) bNvoCtlDataG2
				.get("TempControlPt")).getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.effectiveStptNew.getName(),
				BFloat.make(tempControlPtValue));

		float BoxFlowControlPtValue = ((BLonFloat) bNvoCtlDataG2
				.get("BoxFlowControlPt")).getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.boxFlowControlPtNew.getName(),
				BFloat.make(BoxFlowControlPtValue));

		float SpaceTempValue = ((BLonFloat) bNvoCtlDataG2.get("SpaceTemp"))
				.getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.spaceTemperatureNew.getName(),
				BFloat.make(SpaceTempValue));

		float BoxFlowValue = ((BLonFloat) bNvoCtlDataG2.get("BoxFlow"))
				.getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.boxFlowNew.getName(),
				BFloat.make(BoxFlowValue));

		float DamperPosValue = ((BLonFloat) bNvoCtlDataG2.get("DamperPos"))
				.getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.damperPositionNew.getName(),
				BFloat.make(DamperPosValue));

		float SupplyTempValue = ((BLonFloat) bNvoCtlDataG2.get("SupplyTemp"))
				.getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.supplyTemperatureNew.getName(),
				BFloat.make(SupplyTempValue));

		float SpaceRHvalue = ((BLonFloat) bNvoCtlDataG2.get("SpaceRH"))
				.getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.spaceRHNew.getName(),
				BFloat.make(SpaceRHvalue));

		float SpaceCO2value = ((BLonFloat) bNvoCtlDataG2.get("SpaceCO2"))
				.getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.spaceCO2New.getName(),
				BFloat.make(SpaceCO2value));

		float DischargeTempValue = ((BLonFloat) bNvoCtlDataG2
				.get("DischargeTemp")).getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.dischargeAirTempNew.getName(),
				BFloat.make(DischargeTempValue));

		float FanSpdValue = ((BLonFloat) bNvoCtlDataG2.get("FanSpd"))
				.getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.fanSpeedNew.getName(),
				BFloat.make(FanSpdValue));

		float PeriphHeatPosValue = ((BLonFloat) bNvoCtlDataG2
				.get("PeriphHeatPos")).getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.peripheralHeatPosNew.getName(),
				BFloat.make(PeriphHeatPosValue));

		float ReheatPosValue = ((BLonFloat) bNvoCtlDataG2.get("ReheatPos"))
				.getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.reheatPercentageNew.getName(),
				BFloat.make(ReheatPosValue));

		float Free1ModValue = ((BLonFloat) bNvoCtlDataG2.get("Free1Mod"))
				.getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.free1ModNew.getName(),
				BFloat.make(Free1ModValue));

	}

	/**
	 * Only the countIncF field of the monitor sensor variable is used; it goes into a single float
	 * point.
	 */
	private final void updateAllFieldsRelatedToNvoMonSensor(
			BNetworkVariable bNvoMonSensor,
			BLonVavPointDeviceExt bLonVAVDeviceExt) {
		float monitorSenValue = ((BLonFloat) bNvoMonSensor.get("countIncF"))
				.getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.monitorSenNew.getName(),
				BFloat.make(monitorSenValue));

	}

	/**
	 * Only the tempP field is read; it becomes the outdoor air temperature point without any range
	 * check.
	 */
	private final void updateAllFieldsRelatedToNvoOdTemp(
			BNetworkVariable bNvoOdTemp, BLonVavPointDeviceExt bLonVAVDeviceExt) {
		float outAirTempValue = ((BLonFloat) bNvoOdTemp.get("tempP"))
				.getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.outAirTemperatureNew.getName(),
				BFloat.make(outAirTempValue));

	}

	/**
	 * Fills the accLoopDa points from the first accessory input variable: sensor, setpoint and
	 * reset as raw floats, Disable through the 0 to 1 on/off check, and OccStatus through the
	 * occupancy check.
	 */
	private final void updateAllFieldsRelatedToNvoAcc1In(
			BNetworkVariable bNvoAcc1In, BLonVavPointDeviceExt bLonVAVDeviceExt) {

		float accLoopDaInSensorNewValue = ((BLonFloat) bNvoAcc1In.get("Sensor"))
				.getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.accLoopDaInSensorNew.getName(),
				BFloat.make(accLoopDaInSensorNewValue));

		float accLoopDaInSetpointNewValue = ((BLonFloat) bNvoAcc1In
				.get("Setpoint")).getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.accLoopDaInSetpointNew.getName(),
				BFloat.make(accLoopDaInSetpointNewValue));

		float accLoopDaInDisableNewValue = ((BLonFloat) bNvoAcc1In.get("Disable"))
				.getFloat();
		if (accLoopDaInDisableNewValue > 1.0f
				|| accLoopDaInDisableNewValue < 0.0f)
			accLoopDaInDisableNewValue = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
		BDigitalInputEnum accLoopDaInDisable = BDigitalInputEnum
				.make((int) accLoopDaInDisableNewValue);
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.accLoopDaInDisableNew.getName(),
				accLoopDaInDisable);

		// OccStatus is kept as a BEnum, so an out-of-range value, say ordinal 9, is replaced by
		// the DEFAULT constant itself instead of its ordinal.
		BEnum accLoopDaInOccStatusNewValue = ((BLonEnum) bNvoAcc1In
				.get("OccStatus")).getEnum();

		if (accLoopDaInOccStatusNewValue.getOrdinal() > 3
				|| accLoopDaInOccStatusNewValue.getOrdinal() < -1)
			accLoopDaInOccStatusNewValue = BLonOccupancyEnum.DEFAULT;
		// The ordinal is looked up in the BLonOccupancyEnum range to build a BHonEnum, and the
		// wrapper is given that same range as facets. Only its getValue() result is written to the
		// point.
		BHonEnum accLoopDaInOccStatusNew = new BHonEnum(
				BEnumRange.make(BLonOccupancyEnum.TYPE).get(
						accLoopDaInOccStatusNewValue.getOrdinal()));
		accLoopDaInOccStatusNew.setFacets(BFacets.make("range",
				BLonOccupancyEnum.occNull.getRange()));
		bLonVAVDeviceExt
				.set(BLonVavPointDeviceExt.accLoopDaInOccStatusNew.getName(),
						accLoopDaInOccStatusNew.getValue());

		float AccLoopDaInResetNewValue = ((BLonFloat) bNvoAcc1In.get("Reset"))
				.getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.accLoopDaInResetNew.getName(),
				BFloat.make(AccLoopDaInResetNewValue));
	}

	/**
	 * Mirrors the first accessory input helper field for field, writing the accLoopRa points from
	 * the second accessory input variable.
	 */
	private final void updateAllFieldsRelatedToNvoAcc2In(
			BNetworkVariable bNvoAcc2In, BLonVavPointDeviceExt bLonVAVDeviceExt) {

		float accLoopRaInSensorNewValue = ((BLonFloat) bNvoAcc2In.get("Sensor"))
				.getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.accLoopRaInSensorNew.getName(),
				BFloat.make(accLoopRaInSensorNewValue));

		float accLoopRaInSetpointNewValue = ((BLonFloat) bNvoAcc2In
				.get("Setpoint")).getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.accLoopRaInSetpointNew.getName(),
				BFloat.make(accLoopRaInSetpointNewValue));

		float accLoopRaInDisableNewValue = ((BLonFloat) bNvoAcc2In.get("Disable"))
				.getFloat();
		if (accLoopRaInDisableNewValue > 1.0f
				|| accLoopRaInDisableNewValue < 0.0f)
			accLoopRaInDisableNewValue = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
		BDigitalInputEnum accLoopRaInDisable = BDigitalInputEnum
				.make((int) accLoopRaInDisableNewValue);
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.accLoopRaInDisableNew.getName(),
				accLoopRaInDisable);

		BEnum accLoopRaInOccStatusNewValue = ((BLonEnum) bNvoAcc2In
				.get("OccStatus")).getEnum();

		// The same -1 to 3 occupancy window applies here, with DEFAULT as the fallback.
		if (accLoopRaInOccStatusNewValue.getOrdinal() > 3
				|| accLoopRaInOccStatusNewValue.getOrdinal() < -1)
			accLoopRaInOccStatusNewValue = BLonOccupancyEnum.DEFAULT;
		BHonEnum accLoopRaInOccStatusNew = new BHonEnum(
				BEnumRange.make(BLonOccupancyEnum.TYPE).get(
						accLoopRaInOccStatusNewValue.getOrdinal()));
		accLoopRaInOccStatusNew.setFacets(BFacets.make("range",
				BLonOccupancyEnum.occNull.getRange()));
		bLonVAVDeviceExt
				.set(BLonVavPointDeviceExt.accLoopRaInOccStatusNew.getName(),
						accLoopRaInOccStatusNew.getValue());

		float AccLoopRaInResetNewValue = ((BLonFloat) bNvoAcc2In.get("Reset"))
				.getFloat();
		bLonVAVDeviceExt.set(
				BLonVavPointDeviceExt.accLoopRaInResetNew.getName(),
				BFloat.make(AccLoopRaInResetNewValue));

	}

	/**
	 * Reads six variables of the first accessory loop online: modulation level, three stages,
	 * auxiliary output and effective setpoint. Each read happens inline, so a failure stops the
	 * method with the earlier points already written.
	 */
	private final void updateOtherFieldsOfAccLoop1(BAscLonVAV ascotDevice,BLonVavPointDeviceExt readPoints) {
		
		
		// The modulation value is the levPercent field and is stored unchanged as a float.
		float accLoopDaModNewValue = ((BLonFloat) ((BNetworkVariable) (Object) ascotDevice
				.readNetworkParameterOnline(BString.make("nvoAcc1Mod")))
				.get("levPercent")).getFloat();
		readPoints.set(BLonVavPointDeviceExt.accLoopDaModNew.getName(),
				BFloat.make(accLoopDaModNewValue));

		int accLoopDaStg1NewValue = ((BLonEnum) ((BNetworkVariable) (Object) ascotDevice
				.readNetworkParameterOnline(BString.make("nvoAcc1Stg1")))
				.get("state")).getEnum().getOrdinal();

		// Stage states accept ordinals 0 to 2 only; for example 5 or -1 is replaced by the
		// stateOff ordinal before BMonitorStateEnum.make. The same rule guards stages 2 and 3 and
		// the auxiliary output.
		if (accLoopDaStg1NewValue> 2 || accLoopDaStg1NewValue < 0) {
			accLoopDaStg1NewValue = BMonitorStateEnum.stateOff.getOrdinal();
		}
		BMonitorStateEnum accLoopDaStg1New = BMonitorStateEnum.make(accLoopDaStg1NewValue);
		readPoints.set(
				BLonVavPointDeviceExt.accLoopDaStg1New.getName(),
				accLoopDaStg1New);

		int accLoopDaStg2NewValue = ((BLonEnum) ((BNetworkVariable) (Object) ascotDevice
				.readNetworkParameterOnline(BString.make("nvoAcc1Stg2")))
				.get("state")).getEnum().getOrdinal();

		if (accLoopDaStg2NewValue> 2 || accLoopDaStg2NewValue < 0) {
			accLoopDaStg2NewValue = BMonitorStateEnum.stateOff.getOrdinal();
		}
		BMonitorStateEnum accLoopDaStg2New = BMonitorStateEnum.make(accLoopDaStg2NewValue);
		readPoints.set(
				BLonVavPointDeviceExt.accLoopDaStg2New.getName(),
				accLoopDaStg2New);

		int accLoopDaStg3NewValue = ((BLonEnum) ((BNetworkVariable) (Object) ascotDevice
				.readNetworkParameterOnline(BString.make("nvoAcc1Stg3")))
				.get("state")).getEnum().getOrdinal();

		if (accLoopDaStg3NewValue> 2 || accLoopDaStg3NewValue < 0) {
			accLoopDaStg3NewValue = BMonitorStateEnum.stateOff.getOrdinal();
		}
		BMonitorStateEnum accLoopDaStg3New = BMonitorStateEnum.make(accLoopDaStg3NewValue);
		readPoints.set(
				BLonVavPointDeviceExt.accLoopDaStg3New.getName(),
				accLoopDaStg3New);

		int accLoopDaAuxNewValue = ((BLonEnum) ((BNetworkVariable) (Object) ascotDevice
				.readNetworkParameterOnline(BString.make("nvoAcc1Aux")))
				.get("state")).getEnum().getOrdinal();

		if (accLoopDaAuxNewValue> 2 || accLoopDaAuxNewValue < 0) {
			accLoopDaAuxNewValue = BMonitorStateEnum.stateOff.getOrdinal();
		}
		BMonitorStateEnum accLoopDaAuxNew = BMonitorStateEnum.make(accLoopDaAuxNewValue);
		readPoints.set(BLonVavPointDeviceExt.accLoopDaAuxNew.getName(),
				accLoopDaAuxNew);

		// The effective setpoint comes from the countIncF field, the same field name used by the
		// monitor sensor variable, and is copied without a range check.
		float accLoopDaEfSPNewValue = ((BLonFloat) ((BNetworkVariable) (Object) ascotDevice
				.readNetworkParameterOnline(BString.make("nvoAcc1EfSP")))
				.get("countIncF")).getFloat();
		readPoints.set(BLonVavPointDeviceExt.accLoopDaEfSPNew.getName(),
				BFloat.make(accLoopDaEfSPNewValue));
	}
	/**
	 * Same sequence as the first loop helper, reading the nvoAcc2 variables and writing the
	 * accLoopRa points, with the same 0 to 2 stage window and stateOff fallback.
	 */
	private final void updateOtherFieldsOfAccLoop2(BAscLonVAV ascotDevice,BLonVavPointDeviceExt readPoints) {
		float accLoopRaModNewValue = ((BLonFloat) ((BNetworkVariable) (Object) ascotDevice
				.readNetworkParameterOnline(BString.make("nvoAcc2Mod")))
				.get("levPercent")).getFloat();
		readPoints.set(BLonVavPointDeviceExt.accLoopRaModNew.getName(),
				BFloat.make(accLoopRaModNewValue));

		int accLoopRaStg1NewValue = ((BLonEnum) ((BNetworkVariable) (Object) ascotDevice
				.readNetworkParameterOnline(BString.make("nvoAcc2Stg1")))
				.get("state")).getEnum().getOrdinal();

		// Example: a stage ordinal of 3 is outside 0 to 2 and is stored as stateOff.
		if (accLoopRaStg1NewValue> 2 || accLoopRaStg1NewValue < 0) {
			accLoopRaStg1NewValue = BMonitorStateEnum.stateOff.getOrdinal();
		}
		BMonitorStateEnum accLoopRaStg1New = BMonitorStateEnum.make(accLoopRaStg1NewValue);
		readPoints.set(
				BLonVavPointDeviceExt.accLoopRaStg1New.getName(),
				accLoopRaStg1New);

		int accLoopRaStg2NewValue = ((BLonEnum) ((BNetworkVariable) (Object) ascotDevice
				.readNetworkParameterOnline(BString.make("nvoAcc2Stg2")))
				.get("state")).getEnum().getOrdinal();

		if (accLoopRaStg2NewValue> 2 || accLoopRaStg2NewValue < 0) {
			accLoopRaStg2NewValue = BMonitorStateEnum.stateOff.getOrdinal();
		}
		BMonitorStateEnum accLoopRaStg2New = BMonitorStateEnum.make(accLoopRaStg2NewValue);
		readPoints.set(
				BLonVavPointDeviceExt.accLoopRaStg2New.getName(),
				accLoopRaStg2New);

		int accLoopRaStg3NewValue = ((BLonEnum) ((BNetworkVariable) (Object) ascotDevice
				.readNetworkParameterOnline(BString.make("nvoAcc2Stg3")))
				.get("state")).getEnum().getOrdinal();

		if (accLoopRaStg3NewValue> 2 || accLoopRaStg3NewValue < 0) {
			accLoopRaStg3NewValue = BMonitorStateEnum.stateOff.getOrdinal();
		}
		BMonitorStateEnum accLoopRaStg3New = BMonitorStateEnum.make(accLoopRaStg3NewValue);
		readPoints.set(
				BLonVavPointDeviceExt.accLoopRaStg3New.getName(),
				accLoopRaStg3New);

		int accLoopRaAuxNewValue = ((BLonEnum) ((BNetworkVariable) (Object) ascotDevice
				.readNetworkParameterOnline(BString.make("nvoAcc2Aux")))
				.get("state")).getEnum().getOrdinal();

		if (accLoopRaAuxNewValue> 2 || accLoopRaAuxNewValue < 0) {
			accLoopRaAuxNewValue = BMonitorStateEnum.stateOff.getOrdinal();
		}
		BMonitorStateEnum accLoopRaAuxNew = BMonitorStateEnum.make(accLoopRaAuxNewValue);
		readPoints.set(BLonVavPointDeviceExt.accLoopRaAuxNew.getName(),
				accLoopRaAuxNew);

		// Copied unchanged from countIncF, like the first loop's effective setpoint.
		float accLoopRaEfSPNewValue = ((BLonFloat) ((BNetworkVariable) (Object) ascotDevice
				.readNetworkParameterOnline(BString.make("nvoAcc2EfSP")))
				.get("countIncF")).getFloat();
		readPoints.set(BLonVavPointDeviceExt.accLoopRaEfSPNew.getName(),
				BFloat.make(accLoopRaEfSPNewValue));
	}
	
	/**
	 * This method is used to initialize the Log.
	 */
	private final void initLog() {
		// Initializing the log file reference
		LOG = Log.getLog("asc.monitoring.readpoints");
	}

	/**
	 * initLog must run here, before any monitoring call, because updateMonitoringParams writes to
	 * LOG without a null check.
	 */
	public LonVAVMonitoringManager() {
		// calling the init log method to initialize the log file reference
		initLog();
	}

}
