/*
 * Prepares a variable air volume device configuration bean for display after it has been loaded.
 * resetStepModified clears the "step modified" and custom wiring flags on every section of the
 * bean. callOnLoadRules runs, in a fixed order, one loader per section: configuration, inputs,
 * custom sensors, outputs, temperature setpoints, flow setpoints, control parameters, schedule,
 * PID and accessory loops. Each loader builds rule objects and hands the same bean to each one's
 * enableDisableWidget. Any value a rule writes into the shared bean is therefore seen by every
 * rule called after it. Exceptions are caught at the loader level, so one failing section does not
 * stop the others.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.accessoryloop.loop1.LoopNameRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetSensorValueRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetSensorValueRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.OccupiedRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.StandByRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.UnOccupiedRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.configuration.BoxTypeRules;
import com.honeywell.ascot.configuration.CntrPwrUpDisableTimeRules;
import com.honeywell.ascot.configuration.ControllerTypeRules;
import com.honeywell.ascot.configuration.FlowTypeRules;
import com.honeywell.ascot.configuration.PressureTypeRules;
import com.honeywell.ascot.configuration.WallModuleTypeRules;
import com.honeywell.ascot.configuration.generalsettings.tdaylightsavingsbean.EndDayRules;
import com.honeywell.ascot.configuration.generalsettings.tdaylightsavingsbean.EndMonthRules;
import com.honeywell.ascot.configuration.generalsettings.tdaylightsavingsbean.IsDayLightSavingsSelectedRules;
import com.honeywell.ascot.configuration.generalsettings.tdaylightsavingsbean.StartDayRules;
import com.honeywell.ascot.configuration.generalsettings.tdaylightsavingsbean.StartMonthRules;
import com.honeywell.ascot.controlparameters.DepressurizeRules;
import com.honeywell.ascot.controlparameters.EmergencyPurgeRules;
import com.honeywell.ascot.controlparameters.LblFlowControlRules;
import com.honeywell.ascot.controlparameters.MaximumRules;
import com.honeywell.ascot.controlparameters.MinimumRules;
import com.honeywell.ascot.controlparameters.MorningWarmupRules;
import com.honeywell.ascot.controlparameters.MorningWarmupTypeRules;
import com.honeywell.ascot.controlparameters.NightPurgeRules;
import com.honeywell.ascot.controlparameters.PressurizeRules;
import com.honeywell.ascot.controlparameters.ReheatRules;
import com.honeywell.ascot.controlparameters.StandbyRules;
import com.honeywell.ascot.controlparameters.TerminalLoadCalculationRules;
import com.honeywell.ascot.controlparameters.WindowRules;
import com.honeywell.ascot.controlparameters.flowTrackingOffsetRules;
import com.honeywell.ascot.controlparameters.unOccMinFlowPositionRules;
import com.honeywell.ascot.enums.BPressureTypeEnum;
import com.honeywell.ascot.flowstpts.AreaRules;
import com.honeywell.ascot.flowstpts.DiameterRules;
import com.honeywell.ascot.flowstpts.EnableAirflowFilterRules;
import com.honeywell.ascot.flowstpts.EnableLowFlowAlarmRules;
import com.honeywell.ascot.flowstpts.FanFlowSetpointRules;
import com.honeywell.ascot.flowstpts.FlowControlDeadBandRules;
import com.honeywell.ascot.flowstpts.FlowControlThrottlingRangeRules;
import com.honeywell.ascot.flowstpts.FractionOfMaximumAirFlowRules;
import com.honeywell.ascot.flowstpts.FreshAirRequiredRules;
import com.honeywell.ascot.flowstpts.HighRoomCO2LevelRules;
import com.honeywell.ascot.flowstpts.KFactorRules;
import com.honeywell.ascot.flowstpts.LowRoomCO2LevelRules;
import com.honeywell.ascot.flowstpts.MaxAnalogOutputChangeRules;
import com.honeywell.ascot.flowstpts.MinAnalogOutputChangeRules;
import com.honeywell.ascot.flowstpts.MinCoolingFlowSetptUnOccRules;
import com.honeywell.ascot.flowstpts.SpecialSIUnitsRules;
import com.honeywell.ascot.flowstpts.maxReheatRules;
import com.honeywell.ascot.flowstpts.maximumRules;
import com.honeywell.ascot.flowstpts.minimumRules;
import com.honeywell.ascot.flowstpts.standbyRules;
import com.honeywell.ascot.inputs.OccSensorOperationRules;
import com.honeywell.ascot.inputs.SetPointKnobTypeRules;
import com.honeywell.ascot.inputs.ZioClockFormatRules;
import com.honeywell.ascot.inputs.ZioEngineeringUnitRules;
import com.honeywell.ascot.inputs.contractorModePaswdRules;
import com.honeywell.ascot.inputs.spacetemp.InputNameRules;
import com.honeywell.ascot.inputs.spacetemp.InputSourceRules;
import com.honeywell.ascot.outputs.DatControlForReheatRules;
import com.honeywell.ascot.outputs.HeatingSequenceRules;
import com.honeywell.ascot.outputs.ModulateReheatFlowRules;
import com.honeywell.ascot.outputs.auxdigital.OutputNameRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.ActionRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.AutoSyncIntervalRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.AutoSyncPositionRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.FloatingMotorTravelTimeRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.NetworkSyncRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.StartupDelayRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.StartupSyncPositionRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.floatingoutputsettings.UnoccSyncRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.pwmoutputsettings.PwmFullScaleRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.pwmoutputsettings.PwmPeriodRules;
import com.honeywell.ascot.outputs.dampermotorconfiguration.pwmoutputsettings.PwmZeroScaleRules;
import com.honeywell.ascot.outputs.fanmotorconfiguration.OutputAssignmentRules;
import com.honeywell.ascot.outputs.peripheralMinPosRules;
import com.honeywell.ascot.pid.CoolingThrottlingRangeRules;
import com.honeywell.ascot.pid.HeatingThrottlingRangeRules;
import com.honeywell.ascot.pid.coolingDerivativeActionRules;
import com.honeywell.ascot.pid.coolingIntegralActionRules;
import com.honeywell.ascot.pid.heatingDerivativeActionRules;
import com.honeywell.ascot.pid.heatingIntegralActionRules;
import com.honeywell.ascot.schedule.schedulebean.LocalScheduleTypeRules;
import com.honeywell.ascot.schedule.schedulebean.OverrideBtnBehaviorRules;
import com.honeywell.ascot.schedule.schedulebean.OverrideDurationRules;
import com.honeywell.ascot.schedule.schedulebean.StandbyModeOperationRules;
import com.honeywell.ascot.schedule.schedulebean.SummaryBeanRules;
import com.honeywell.ascot.tempstpts.CoolingOccupiedSetpointRules;
import com.honeywell.ascot.tempstpts.CoolingStandbySetpointRules;
import com.honeywell.ascot.tempstpts.CoolingUnoccupiedSetpointRules;
import com.honeywell.ascot.tempstpts.DlcSetpointBumpRules;
import com.honeywell.ascot.tempstpts.HeatingOccupiedSetpointRules;
import com.honeywell.ascot.tempstpts.HeatingStandbySetpointRules;
import com.honeywell.ascot.tempstpts.HeatingUnoccupiedSetpointRules;
import com.honeywell.ascot.tempstpts.WallModuleSetpointHighLimitRules;
import com.honeywell.ascot.tempstpts.WallModuleSetpointLowLimitRules;
import com.honeywell.ascot.tempstpts.maxCoolingSetpointRampRules;
import com.honeywell.ascot.tempstpts.maxHeatingSetpointRampRules;
import com.honeywell.ascot.tempstpts.minCoolingSetpointRampRules;
import com.honeywell.ascot.tempstpts.minHeatingSetpointRampRules;
import com.honeywell.ascot.tempstpts.occCoolingSetpointHighLimitOnZioRules;
import com.honeywell.ascot.tempstpts.occHeatingSetpointLowLimitOnZioRules;
import com.honeywell.ascot.tempstpts.occModeWallModuleSetPointUsageRules;
import com.honeywell.ascot.tempstpts.outDoorAirTempAtMaxCoolingRampRules;
import com.honeywell.ascot.tempstpts.outDoorAirTempAtMaxHeatingRampRules;
import com.honeywell.ascot.tempstpts.outDoorAirTempAtMinCoolingRampRules;
import com.honeywell.ascot.tempstpts.outDoorAirTempAtMinHeatingRampRules;
import com.honeywell.ascot.tempstpts.spaceFreezeProtectionSetpointRules;
import com.honeywell.ascot.tempstpts.spaceTempAlarmDisableDelayRules;
import com.honeywell.ascot.tempstpts.spaceTempAlarmHighLimitRules;
import com.honeywell.ascot.tempstpts.spaceTempAlarmLowLimitRules;

/**
 * Both hooks take the general BAscotBean and cast it, so they only work for a
 * BVavDeviceConfigBean. No rule object is stored in a field; each loader creates its rules as
 * locals and drops them when it returns, so nothing carries over from one load to the next.
 * getRequest is neither declared nor imported here, so it comes from the class hierarchy above
 * LoadConfigAction's subclass.
 */
public class LoadDeviceConfigAction extends LoadConfigAction {

	/**
	 * Clears the change-tracking flags so the freshly loaded bean starts with no section marked as
	 * modified. It writes false to the nine section step flags and then to the custom wiring flags
	 * of the inputs, the outputs and every accessory loop's inputs and outputs. Nothing in this
	 * method catches exceptions, so a wrong bean type or a missing sub-bean aborts the reset at
	 * that point. Flags cleared before the failure stay cleared, and the ones after it keep their
	 * old values.
	 */
	protected void resetStepModified(BAscotBean ascotBean) {
		BVavDeviceConfigBean vavDeviceConfigBean;
		// The cast throws ClassCastException for any other kind of BAscotBean. This happens before
		// any flag is touched, so a wrong bean type leaves every flag as it was.
		vavDeviceConfigBean = (BVavDeviceConfigBean) ascotBean;
		// The nine section step flags are independent, so their order here does not matter. Each
		// line reaches its section through the bean's getter and assumes that getter returns an
		// object; a null section raises a NullPointerException, and the remaining flags stay
		// unchanged.
		vavDeviceConfigBean.getConfiguration().getIsStepModified().setValue(
				false);
		vavDeviceConfigBean.getInputs().getIsStepModified().setValue(false);
		vavDeviceConfigBean.getOutputs().getIsStepModified().setValue(false);
		vavDeviceConfigBean.getTempStPts().getIsStepModified().setValue(false);
		vavDeviceConfigBean.getFlowStPts().getIsStepModified().setValue(false);
		vavDeviceConfigBean.getControlParameters().getIsStepModified()
				.setValue(false);
		vavDeviceConfigBean.getSchedule().getIsStepModified().setValue(false);
		vavDeviceConfigBean.getPid().getIsStepModified().setValue(false);
		vavDeviceConfigBean.getAccessoryLoop().getIsStepModified().setValue(
				false);
		// Custom wiring has its own flag, separate from the section step flag, so clearing
		// getIsStepModified on the inputs above does not clear this one.
		vavDeviceConfigBean.getInputs().getIsCustomWiringStepModified()
				.setValue(false);
		// Accessory loops are numbered from 1, and the loop stops at the first index whose inputs
		// bean is null. For example, with two loops, indexes 1 and 2 clear both flags and index 3
		// returns null and ends the loop. With no loops the body never runs. Index 0 is never
		// asked for. getAccLoopInputs is called twice per pass, once in the condition and once in
		// the body.
		for (int i = 1; vavDeviceConfigBean.getAccLoopInputs(i) != null; i++) {
			vavDeviceConfigBean.getAccLoopInputs(i).getIsCustomWiringStepModified()
					.setValue(false);
			// Only the inputs bean is checked for null, so for every index that has loop inputs,
			// the loop outputs at that same index must also exist. Otherwise this line throws and
			// the outputs flag after the loop is not reset.
			vavDeviceConfigBean.getAccLoopOutputs(i).getIsCustomWiringStepModified()
					.setValue(false);
		}
		// The outputs custom wiring flag is cleared only after the loop has finished, so it is
		// reached only when every accessory loop index up to the first null was handled without
		// error.
		vavDeviceConfigBean.getOutputs().getIsCustomWiringStepModified()
				.setValue(false);
	}

	/**
	 * Runs the ten section loaders against one bean. Each call sits in its own try block, so an
	 * exception in one section is printed and the next section still runs. Inside a section,
	 * however, a failing rule skips the rest of that section's rules, apart from the cases that
	 * carry their own try blocks. The order is fixed. A rule that reads a value written by a rule
	 * in an earlier section depends on that order, so reordering these blocks can change what a
	 * later rule sees.
	 */
	protected void callOnLoadRules(BAscotBean ascotBean) throws Exception {
		// This cast is outside every try block, so a bean of the wrong type throws
		// ClassCastException out of this method before any section is loaded. Casting null
		// succeeds, so a null bean reaches every loader and each failure is only printed.
		BVavDeviceConfigBean vavDeviceConfigBean = (BVavDeviceConfigBean) ascotBean;
		try {
			// Configuration is loaded first. The flow setpoint loader later reads the pressure
			// type from the configuration section, so whatever these rules leave in the bean is
			// what that check sees.
			loadConfiguration(vavDeviceConfigBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Inputs run before custom sensors and outputs. Catching Exception here also catches
			// runtime errors such as NullPointerException thrown inside a rule, and prints them to
			// standard error instead of passing them up.
			loadInputs(vavDeviceConfigBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The custom sensor rules are separate from the inputs loader, so a failure among the
			// input rules does not stop them, and the reverse is also true.
			loadCustomSensors(vavDeviceConfigBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// loadOutputs is the only public loader, but here it runs in the same guarded sequence
			// as the private ones.
			loadOutputs(vavDeviceConfigBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// Temperature setpoints run after the inputs and outputs, so their rules see the bean
			// as those two sections left it.
			loadTemperatureSetpoints(vavDeviceConfigBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Besides its rules, the flow setpoint loader reads the engineering unit bean from the
			// session. A missing or wrongly typed session entry fails inside that loader and is
			// printed here, and the later sections still load.
			loadFlowSetpts(vavDeviceConfigBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Control parameters run after both setpoint sections and before the schedule.
			loadControlParams(vavDeviceConfigBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The schedule section has only a few rules; any failure among them is printed here
			// and the PID section still runs.
			loadSchedule(vavDeviceConfigBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// loadPid catches its own exceptions inside its body. A failing PID rule is therefore
			// printed inside loadPid, and only the PID rules after it are skipped.
			loadPid(vavDeviceConfigBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The accessory loop section runs last. Loop 1 and loop 2 share one method, so an
			// uncaught failure in loop 1 also skips every loop 2 rule. The only exceptions are the
			// two analog mode rules, which have their own try blocks.
			loadAccessoryLoop(vavDeviceConfigBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/***************************************************************************
	 * Enabling Disabling the Widgets in Configuration Tab
	 * 
	 * @throws Exception
	 */
	private final void loadConfiguration(BVavDeviceConfigBean vavDeviceConfigBean) throws Exception {
		// Runs the configuration rules in sequence, all on the same bean. No rule here has its own
		// try block, so the first exception skips every later configuration rule; for example, a
		// failing box type rule leaves the flow type, wall module, daylight saving and power-up
		// rules unrun. The caller prints the failure and moves on to the inputs.
		ControllerTypeRules controllerTypeRules = new ControllerTypeRules();
		controllerTypeRules.enableDisableWidget(vavDeviceConfigBean);

		PressureTypeRules pressureTypeRules = new PressureTypeRules();
		pressureTypeRules.enableDisableWidget(vavDeviceConfigBean);

		BoxTypeRules boxTypeRules = new BoxTypeRules();
		boxTypeRules.enableDisableWidget(vavDeviceConfigBean);

		FlowTypeRules flowTypeRules = new FlowTypeRules();
		flowTypeRules.enableDisableWidget(vavDeviceConfigBean);

		WallModuleTypeRules wallModuleTypeRules = new WallModuleTypeRules();
		wallModuleTypeRules.enableDisableWidget(vavDeviceConfigBean);

		// The five daylight saving rules come from one generalsettings package. End day and end
		// month run before the selection flag, and start day and start month after it, so the
		// selection rule sees the end fields after their rules have run but the start fields
		// before theirs.
		EndDayRules endDayRules = new EndDayRules();
		endDayRules.enableDisableWidget(vavDeviceConfigBean);

		EndMonthRules endMonthRules = new EndMonthRules();
		endMonthRules.enableDisableWidget(vavDeviceConfigBean);

		IsDayLightSavingsSelectedRules isDayLightSavingsSelectedRules = new IsDayLightSavingsSelectedRules();
		isDayLightSavingsSelectedRules.enableDisableWidget(vavDeviceConfigBean);
		
		StartDayRules startDayRules = new StartDayRules();
		startDayRules.enableDisableWidget(vavDeviceConfigBean);
		
		StartMonthRules startMonthRules = new StartMonthRules();
		startMonthRules.enableDisableWidget(vavDeviceConfigBean);
		
		// This is the last configuration rule; it runs only if every earlier rule in this method
		// returned normally.
		CntrPwrUpDisableTimeRules cntrPwrUpDisableTimeRules = new CntrPwrUpDisableTimeRules();
		cntrPwrUpDisableTimeRules.enableDisableWidget(vavDeviceConfigBean);
	}

	/***************************************************************************
	 * Enabling Disabling the Widgets in CustomSensor Tab
	 * 
	 * @throws Exception
	 */
	private final void loadCustomSensors(BVavDeviceConfigBean vavDeviceConfigBean) throws Exception {
		// Each custom sensor has its own package, and both packages use the same five class names.
		// The fully qualified names keep customsensor1 and customsensor2 apart, because a
		// simple-name import of one would hide the other. The sensor 1 rules all run before any
		// sensor 2 rule.
		com.honeywell.ascot.customsensors.customsensor1.ApplicationUnitTypeRules applicationUnitTypeRules = new com.honeywell.ascot.customsensors.customsensor1.ApplicationUnitTypeRules();
		applicationUnitTypeRules.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.customsensors.customsensor1.SensorNameRules sensorNameRules = new com.honeywell.ascot.customsensors.customsensor1.SensorNameRules();
		sensorNameRules.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.customsensors.customsensor1.SensorTypeRules sensorTypeRules = new com.honeywell.ascot.customsensors.customsensor1.SensorTypeRules();
		sensorTypeRules.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.customsensors.customsensor1.SpecificationUnitTypeRules specificationUnitTypeRules = new com.honeywell.ascot.customsensors.customsensor1.SpecificationUnitTypeRules();
		specificationUnitTypeRules.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.customsensors.customsensor1.UnitMeasureRules unitMeasureRules = new com.honeywell.ascot.customsensors.customsensor1.UnitMeasureRules();
		unitMeasureRules.enableDisableWidget(vavDeviceConfigBean);
		
		// The same five rule kinds run again for sensor 2, with a 2 suffix on each local name. A
		// failure in any sensor 1 rule throws out of this method first, so sensor 2 is then left
		// unevaluated.
		com.honeywell.ascot.customsensors.customsensor2.ApplicationUnitTypeRules applicationUnitTypeRules2 = new com.honeywell.ascot.customsensors.customsensor2.ApplicationUnitTypeRules();
		applicationUnitTypeRules2.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.customsensors.customsensor2.SensorNameRules sensorNameRules2 = new com.honeywell.ascot.customsensors.customsensor2.SensorNameRules();
		sensorNameRules2.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.customsensors.customsensor2.SensorTypeRules sensorTypeRules2 = new com.honeywell.ascot.customsensors.customsensor2.SensorTypeRules();
		sensorTypeRules2.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.customsensors.customsensor2.SpecificationUnitTypeRules specificationUnitTypeRules2 = new com.honeywell.ascot.customsensors.customsensor2.SpecificationUnitTypeRules();
		specificationUnitTypeRules2.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.customsensors.customsensor2.UnitMeasureRules unitMeasureRules2 = new com.honeywell.ascot.customsensors.customsensor2.UnitMeasureRules();
		unitMeasureRules2.enableDisableWidget(vavDeviceConfigBean);
	}

	/***************************************************************************
	 * Enabling Disabling the Widgets in FlowSetpoint Tab
	 * 
	 * @throws Exception
	 */
	private final void loadFlowSetpts(BVavDeviceConfigBean vavDeviceConfigBean) throws Exception {
		// Runs the flow setpoint rules and then sets the special SI units widget directly from the
		// session's unit setting and the configured pressure type. The lower-case maximumRules,
		// minimumRules and standbyRules here are the imported flowstpts classes. They are separate
		// from the capitalised control parameter classes of the same spelling, because Java class
		// names are case-sensitive.
		DiameterRules diameterRules = new DiameterRules();
		diameterRules.enableDisableWidget(vavDeviceConfigBean);

		AreaRules areaRules = new AreaRules();
		areaRules.enableDisableWidget(vavDeviceConfigBean);

		FanFlowSetpointRules fanFlowSetpointRules = new FanFlowSetpointRules();
		fanFlowSetpointRules.enableDisableWidget(vavDeviceConfigBean);

		FreshAirRequiredRules freshAirRequiredRules = new FreshAirRequiredRules();
		freshAirRequiredRules.enableDisableWidget(vavDeviceConfigBean);

		KFactorRules kFactorRules = new KFactorRules();
		kFactorRules.enableDisableWidget(vavDeviceConfigBean);
		
		LowRoomCO2LevelRules lowRoomCO2LevelRules = new LowRoomCO2LevelRules();
		lowRoomCO2LevelRules.enableDisableWidget(vavDeviceConfigBean);
		
		HighRoomCO2LevelRules highRoomCO2LevelRules = new HighRoomCO2LevelRules();
		highRoomCO2LevelRules.enableDisableWidget(vavDeviceConfigBean);
		
		FractionOfMaximumAirFlowRules fractionOfMaximumAirFlowRules = new FractionOfMaximumAirFlowRules();
		fractionOfMaximumAirFlowRules.enableDisableWidget(vavDeviceConfigBean);
		
		// The local variable has the same name as its class. Java tells them apart by context: in
		// type position and after new the name means the class, and in a call the name means the
		// variable. Renaming one without the other still compiles.
		maximumRules maximumRules = new maximumRules();
		maximumRules.enableDisableWidget(vavDeviceConfigBean);
		
		maxReheatRules maxReheatRules = new maxReheatRules();
		maxReheatRules.enableDisableWidget(vavDeviceConfigBean);

		// flowstpts.minimumRules is a different class from controlparameters.MinimumRules, which
		// loadControlParams uses; only letter case and the import tell them apart.
		minimumRules minimumRules = new minimumRules();
		minimumRules.enableDisableWidget(vavDeviceConfigBean);
		
		// This is flowstpts.standbyRules. The control parameter loader uses StandbyRules, and the
		// accessory loop uses StandByRules; these are three separate imported classes whose names
		// differ only in case.
		standbyRules standbyRules = new standbyRules();
		standbyRules.enableDisableWidget(vavDeviceConfigBean);
		
		// The special SI units rule runs first, and the block below then writes the same widget's
		// enabled state, and sometimes its value, directly. Whatever the rule decides is replaced
		// by that block, so changing the widget's behaviour here means changing the block as well.
		SpecialSIUnitsRules specialSIUnitsRules = new SpecialSIUnitsRules();
		specialSIUnitsRules.enableDisableWidget(vavDeviceConfigBean);
		BEngineeringUnitBean engineeringUnitBean;
		// The unit setting lives in a session-scoped bean stored under "EngineeringUnitBean", not
		// in the device bean. The cast assumes that entry holds a BEngineeringUnitBean. If the
		// entry holds some other type, the cast throws; if it is null, the dereference throws.
		// Either way the rest of this method, including the rules after the block, does not run.
		engineeringUnitBean = (BEngineeringUnitBean) getRequest().getSession()
				.getBean("EngineeringUnitBean");
		// Special SI units apply only to the SI conversion type (1) on pressure independent boxes
		if ((engineeringUnitBean.getUnitConversionType() == 1)
				&& (vavDeviceConfigBean.getConfiguration().getPressureType()
						.getValue().getTag()
						.equalsIgnoreCase(BPressureTypeEnum.PressureIndependent
								.getTag()))) {
			// Both conditions are true, for example a unit conversion type of 1 together with a
			// pressure type whose tag matches PressureIndependent. The widget is enabled and its
			// current value is kept, so a true value already in the bean stays true. The tag
			// comparison ignores case, so a tag that differs only in letter case still counts as a
			// match.
			vavDeviceConfigBean.getFlowStPts().getSpecialSIUnits().setIsEnabled(true);
		} else {
			// In every other case, such as conversion type 0 or a pressure dependent box, the
			// value is forced to false before the widget is disabled. A saved true value is
			// therefore cleared on load, and it cannot be left set while the user has no way to
			// change it.
			vavDeviceConfigBean.getFlowStPts().getSpecialSIUnits().setValue(false);
			vavDeviceConfigBean.getFlowStPts().getSpecialSIUnits().setIsEnabled(false);			
		}
		
		// The remaining flow rules run after the direct widget update. They see the special SI
		// units value as it was just set, and they run only if the session lookup above succeeded.
		MinCoolingFlowSetptUnOccRules minCoolingFlowSetptUnOccRules = new MinCoolingFlowSetptUnOccRules();
		minCoolingFlowSetptUnOccRules.enableDisableWidget(vavDeviceConfigBean);
		
		FlowControlThrottlingRangeRules flowControlThrottlingRangeRules = new FlowControlThrottlingRangeRules();
		flowControlThrottlingRangeRules.enableDisableWidget(vavDeviceConfigBean);
		
		FlowControlDeadBandRules flowControlDeadBandRules = new FlowControlDeadBandRules();
		flowControlDeadBandRules.enableDisableWidget(vavDeviceConfigBean);
		
		MaxAnalogOutputChangeRules maxAnalogOutputChangeRules = new MaxAnalogOutputChangeRules();
		maxAnalogOutputChangeRules.enableDisableWidget(vavDeviceConfigBean);
		
		MinAnalogOutputChangeRules minAnalogOutputChangeRules = new MinAnalogOutputChangeRules();
		minAnalogOutputChangeRules.enableDisableWidget(vavDeviceConfigBean);
		
		EnableLowFlowAlarmRules enableLowFlowAlarmRules = new EnableLowFlowAlarmRules();
		enableLowFlowAlarmRules.enableDisableWidget(vavDeviceConfigBean);
		
		EnableAirflowFilterRules enableAirflowFilterRules = new EnableAirflowFilterRules();
		enableAirflowFilterRules.enableDisableWidget(vavDeviceConfigBean);
	}

	
	/***************************************************************************
	 * Enabling Disabling the Widgets in TemperatureSetPts Tab
	 * 
	 * @throws Exception
	 */
	private final void loadTemperatureSetpoints(BVavDeviceConfigBean vavDeviceConfigBean) throws Exception {
				
		// Runs the temperature setpoint rules one after another on the bean. The six occupied,
		// standby and unoccupied cooling and heating setpoint rules run first, then the wall
		// module limits and the remaining setpoint rules. As in the other loaders, there is no
		// per-rule try block, so the first exception skips every later rule in this method.
		CoolingOccupiedSetpointRules coolingOccupiedSetpointRules = new CoolingOccupiedSetpointRules();
		coolingOccupiedSetpointRules.enableDisableWidget(vavDeviceConfigBean);
		
		CoolingStandbySetpointRules coolingStandbySetpointRules = new CoolingStandbySetpointRules();
		coolingStandbySetpointRules.enableDisableWidget(vavDeviceConfigBean);
		
		CoolingUnoccupiedSetpointRules coolingUnoccupiedSetpointRules = new CoolingUnoccupiedSetpointRules();
		coolingUnoccupiedSetpointRules.enableDisableWidget(vavDeviceConfigBean);
		
		HeatingOccupiedSetpointRules heatingOccupiedSetpointRules = new HeatingOccupiedSetpointRules();
		heatingOccupiedSetpointRules.enableDisableWidget(vavDeviceConfigBean);
		
		HeatingStandbySetpointRules heatingStandbySetpointRules = new HeatingStandbySetpointRules();
		heatingStandbySetpointRules.enableDisableWidget(vavDeviceConfigBean);
		
		HeatingUnoccupiedSetpointRules heatingUnoccupiedSetpointRules = new HeatingUnoccupiedSetpointRules();
		heatingUnoccupiedSetpointRules.enableDisableWidget(vavDeviceConfigBean);
		
		WallModuleSetpointLowLimitRules wallModuleSetpointLowLimitRules = new WallModuleSetpointLowLimitRules();
		wallModuleSetpointLowLimitRules.enableDisableWidget(vavDeviceConfigBean);
		
		WallModuleSetpointHighLimitRules wallModuleSetpointHighLimitRules = new WallModuleSetpointHighLimitRules();
		wallModuleSetpointHighLimitRules.enableDisableWidget(vavDeviceConfigBean);
		
		DlcSetpointBumpRules dlcSetpointBumpRules = new DlcSetpointBumpRules();
		dlcSetpointBumpRules.enableDisableWidget(vavDeviceConfigBean);
		
		// Several classes in this package have lower-case names. Each one is used exactly as
		// imported, and the variable takes the class name, as in the flow setpoint loader.
		occModeWallModuleSetPointUsageRules occModeWallModuleSetPointUsageRules = new occModeWallModuleSetPointUsageRules();
		occModeWallModuleSetPointUsageRules.enableDisableWidget(vavDeviceConfigBean);
		
		// The eight ramp rules run in pairs, cooling first and then heating, each setpoint ramp
		// rule followed by its outdoor air temperature rules. A failure in the cooling group
		// leaves the heating group unrun.
		minCoolingSetpointRampRules minCoolingSetpointRampRules = new minCoolingSetpointRampRules();
		minCoolingSetpointRampRules.enableDisableWidget(vavDeviceConfigBean);
		
		maxCoolingSetpointRampRules maxCoolingSetpointRampRules = new maxCoolingSetpointRampRules();
		maxCoolingSetpointRampRules.enableDisableWidget(vavDeviceConfigBean);
		
		outDoorAirTempAtMaxCoolingRampRules outDoorAirTempAtMaxCoolingRampRules = new outDoorAirTempAtMaxCoolingRampRules();
		outDoorAirTempAtMaxCoolingRampRules.enableDisableWidget(vavDeviceConfigBean);
		
		outDoorAirTempAtMinCoolingRampRules outDoorAirTempAtMinCoolingRampRules = new outDoorAirTempAtMinCoolingRampRules();
		outDoorAirTempAtMinCoolingRampRules.enableDisableWidget(vavDeviceConfigBean);
		
		minHeatingSetpointRampRules minHeatingSetpointRampRules = new minHeatingSetpointRampRules();
		minHeatingSetpointRampRules.enableDisableWidget(vavDeviceConfigBean);
		
		maxHeatingSetpointRampRules maxHeatingSetpointRampRules = new maxHeatingSetpointRampRules();
		maxHeatingSetpointRampRules.enableDisableWidget(vavDeviceConfigBean);
		
		outDoorAirTempAtMaxHeatingRampRules outDoorAirTempAtMaxHeatingRampRules = new outDoorAirTempAtMaxHeatingRampRules();
		outDoorAirTempAtMaxHeatingRampRules.enableDisableWidget(vavDeviceConfigBean);
		
		outDoorAirTempAtMinHeatingRampRules outDoorAirTempAtMinHeatingRampRules = new outDoorAirTempAtMinHeatingRampRules();
		outDoorAirTempAtMinHeatingRampRules.enableDisableWidget(vavDeviceConfigBean);
		
		// The freeze protection, space temperature alarm and wall module limit rules come last.
		// They run only when every earlier temperature rule returned normally.
		spaceFreezeProtectionSetpointRules spaceFreezeProtectionSetpointRules = new spaceFreezeProtectionSetpointRules();
		spaceFreezeProtectionSetpointRules.enableDisableWidget(vavDeviceConfigBean);
		
		occHeatingSetpointLowLimitOnZioRules occHeatingSetpointLowLimitOnZioRules = new occHeatingSetpointLowLimitOnZioRules();
		occHeatingSetpointLowLimitOnZioRules.enableDisableWidget(vavDeviceConfigBean);
		
		spaceTempAlarmHighLimitRules spaceTempAlarmHighLimitRules = new spaceTempAlarmHighLimitRules();
		spaceTempAlarmHighLimitRules.enableDisableWidget(vavDeviceConfigBean);
		
		spaceTempAlarmLowLimitRules spaceTempAlarmLowLimitRules = new spaceTempAlarmLowLimitRules();
		spaceTempAlarmLowLimitRules.enableDisableWidget(vavDeviceConfigBean);
		
		spaceTempAlarmDisableDelayRules spaceTempAlarmDisableDelayRules = new spaceTempAlarmDisableDelayRules();
		spaceTempAlarmDisableDelayRules.enableDisableWidget(vavDeviceConfigBean);
		
		occCoolingSetpointHighLimitOnZioRules occCoolingSetpointHighLimitOnZioRules = new occCoolingSetpointHighLimitOnZioRules();
		occCoolingSetpointHighLimitOnZioRules.enableDisableWidget(vavDeviceConfigBean);
	}
	
	/***************************************************************************
	 * Enabling Disabling the Widgets in Inputs Tab
	 * 
	 * @throws Exception
	 */
	private final void loadInputs(BVavDeviceConfigBean vavDeviceConfigBean) throws Exception{
		// The imported InputNameRules and InputSourceRules are the spacetemp classes, so these
		// first two calls handle that input. Every later input pair uses fully qualified names,
		// because all input packages use the same two simple class names.
		InputNameRules inputNameRules = new InputNameRules();
		inputNameRules.enableDisableWidget(vavDeviceConfigBean);
		
		InputSourceRules inputSourceRules = new InputSourceRules();
		inputSourceRules.enableDisableWidget(vavDeviceConfigBean);
		
		// Each following input type contributes one name rule and one source rule, numbered 2 to
		// 17 in the local names. The numbers only keep the locals distinct within this method and
		// are not passed to the rules.
		com.honeywell.ascot.inputs.outdoorairtemp.InputNameRules inputNameRules2 = new com.honeywell.ascot.inputs.outdoorairtemp.InputNameRules();
		inputNameRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.outdoorairtemp.InputSourceRules inputSourceRules2 = new com.honeywell.ascot.inputs.outdoorairtemp.InputSourceRules();
		inputSourceRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.overrideinput.InputNameRules inputNameRules3 = new com.honeywell.ascot.inputs.overrideinput.InputNameRules();
		inputNameRules3.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.overrideinput.InputSourceRules inputSourceRules3 = new com.honeywell.ascot.inputs.overrideinput.InputSourceRules();
		inputSourceRules3.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.dischargetemp.InputNameRules inputNameRules4 = new com.honeywell.ascot.inputs.dischargetemp.InputNameRules();
		inputNameRules4.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.dischargetemp.InputSourceRules inputSourceRules4 = new com.honeywell.ascot.inputs.dischargetemp.InputSourceRules();
		inputSourceRules4.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.spacetempsetpoint.InputNameRules inputNameRules5 = new com.honeywell.ascot.inputs.spacetempsetpoint.InputNameRules();
		inputNameRules5.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.spacetempsetpoint.InputSourceRules inputSourceRules5 = new com.honeywell.ascot.inputs.spacetempsetpoint.InputSourceRules();
		inputSourceRules5.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.supplytemp.InputNameRules inputNameRules6 = new com.honeywell.ascot.inputs.supplytemp.InputNameRules();
		inputNameRules6.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.supplytemp.InputSourceRules inputSourceRules6 = new com.honeywell.ascot.inputs.supplytemp.InputSourceRules();
		inputSourceRules6.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.spacerelativehumiditycenter.InputNameRules inputNameRules7 = new com.honeywell.ascot.inputs.spacerelativehumiditycenter.InputNameRules();
		inputNameRules7.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.spacerelativehumiditycenter.InputSourceRules inputSourceRules7 = new com.honeywell.ascot.inputs.spacerelativehumiditycenter.InputSourceRules();
		inputSourceRules7.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.spaceco2sensor.InputNameRules inputNameRules8 = new com.honeywell.ascot.inputs.spaceco2sensor.InputNameRules();
		inputNameRules8.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.spaceco2sensor.InputSourceRules inputSourceRules8 = new com.honeywell.ascot.inputs.spaceco2sensor.InputSourceRules();
		inputSourceRules8.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.heatcoolchangeover.InputNameRules inputNameRules9 = new com.honeywell.ascot.inputs.heatcoolchangeover.InputNameRules();
		inputNameRules9.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.heatcoolchangeover.InputSourceRules inputSourceRules9 = new com.honeywell.ascot.inputs.heatcoolchangeover.InputSourceRules();
		inputSourceRules9.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.monitorswitch.InputNameRules inputNameRules10 = new com.honeywell.ascot.inputs.monitorswitch.InputNameRules();
		inputNameRules10.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.monitorswitch.InputSourceRules inputSourceRules10 = new com.honeywell.ascot.inputs.monitorswitch.InputSourceRules();
		inputSourceRules10.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.occupancysensor.InputNameRules inputNameRules11 = new com.honeywell.ascot.inputs.occupancysensor.InputNameRules();
		inputNameRules11.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.occupancysensor.InputSourceRules inputSourceRules11 = new com.honeywell.ascot.inputs.occupancysensor.InputSourceRules();
		inputSourceRules11.enableDisableWidget(vavDeviceConfigBean);
		
		// The occupancy sensor operation rule sits between the occupancy sensor pair and the
		// airflow velocity pair. It runs only after both occupancy sensor input rules have
		// returned.
		OccSensorOperationRules occSensorOperationRules = new OccSensorOperationRules();
		occSensorOperationRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.airflowvelocitysensor.InputNameRules inputNameRules12 = new com.honeywell.ascot.inputs.airflowvelocitysensor.InputNameRules();
		inputNameRules12.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.airflowvelocitysensor.InputSourceRules inputSourceRules12 = new com.honeywell.ascot.inputs.airflowvelocitysensor.InputSourceRules();
		inputSourceRules12.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.windowopen.InputNameRules inputNameRules13 = new com.honeywell.ascot.inputs.windowopen.InputNameRules();
		inputNameRules13.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.windowopen.InputSourceRules inputSourceRules13 = new com.honeywell.ascot.inputs.windowopen.InputSourceRules();
		inputSourceRules13.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.generalinputtoreportnetwork.InputNameRules inputNameRules14 = new com.honeywell.ascot.inputs.generalinputtoreportnetwork.InputNameRules();
		inputNameRules14.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.generalinputtoreportnetwork.InputSourceRules inputSourceRules14 = new com.honeywell.ascot.inputs.generalinputtoreportnetwork.InputSourceRules();
		inputSourceRules14.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.staticpressure.InputNameRules inputNameRules15 = new com.honeywell.ascot.inputs.staticpressure.InputNameRules();
		inputNameRules15.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.staticpressure.InputSourceRules inputSourceRules15 = new com.honeywell.ascot.inputs.staticpressure.InputSourceRules();
		inputSourceRules15.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.outdoorhumidityvalue.InputNameRules inputNameRules16 = new com.honeywell.ascot.inputs.outdoorhumidityvalue.InputNameRules();
		inputNameRules16.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.outdoorhumidityvalue.InputSourceRules inputSourceRules16 = new com.honeywell.ascot.inputs.outdoorhumidityvalue.InputSourceRules();
		inputSourceRules16.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.peripheralminpos.InputNameRules inputNameRules17 = new com.honeywell.ascot.inputs.peripheralminpos.InputNameRules();
		inputNameRules17.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules inputSourceRules17 = new com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules();
		inputSourceRules17.enableDisableWidget(vavDeviceConfigBean);
		
		// The four imported rules for clock format, setpoint knob, engineering unit and contractor
		// mode password run after all seventeen input pairs. They are the last rules in this
		// loader.
		ZioClockFormatRules zioClockFormatRules = new ZioClockFormatRules();
		zioClockFormatRules.enableDisableWidget(vavDeviceConfigBean);
		
		SetPointKnobTypeRules setPointKnobTypeRules = new SetPointKnobTypeRules();
		setPointKnobTypeRules.enableDisableWidget(vavDeviceConfigBean);
		
		ZioEngineeringUnitRules zioEngineeringUnitRules = new ZioEngineeringUnitRules();
		zioEngineeringUnitRules.enableDisableWidget(vavDeviceConfigBean);
		
		contractorModePaswdRules contractorModePaswdRules = new contractorModePaswdRules();
		contractorModePaswdRules.enableDisableWidget(vavDeviceConfigBean);
	}
	
	/***************************************************************************
	 * Enabling Disabling the Widgets in Outputs Tab
	 * 
	 * @throws Exception
	 */
	public void loadOutputs(BVavDeviceConfigBean vavDeviceConfigBean) throws Exception{
		// The imported OutputAssignmentRules is the fanmotorconfiguration class, so the first call
		// handles fan motor output assignment, not the damper. Unlike the other loaders this
		// method is public, so code outside this class can run the output rules on their own. Any
		// exception thrown here propagates to such a caller instead of being printed.
		OutputAssignmentRules outputAssignmentRules = new OutputAssignmentRules();
		outputAssignmentRules.enableDisableWidget(vavDeviceConfigBean);

		// The wall module occupancy status LED assignment rule runs second, but its name and
		// analog rules are placed at the very end of this method.
		com.honeywell.ascot.outputs.wallmoduleoccstatusled.OutputAssignmentRules outputAssignmentRules2 = new com.honeywell.ascot.outputs.wallmoduleoccstatusled.OutputAssignmentRules();
		outputAssignmentRules2.enableDisableWidget(vavDeviceConfigBean);

		// ModulateReheatFlowRules and DatControlForReheatRules are outputs package classes
		// imported by simple name, so they need no qualification.
		ModulateReheatFlowRules modulateReheatFlowRules = new ModulateReheatFlowRules();
		modulateReheatFlowRules.enableDisableWidget(vavDeviceConfigBean);
		
		DatControlForReheatRules datControlForReheatRules = new DatControlForReheatRules();
		datControlForReheatRules.enableDisableWidget(vavDeviceConfigBean);

		// The damper motor group starts here: its assignment rule and two analog rules are fully
		// qualified. Its floating and PWM rules below are imported by simple name, because the
		// damper versions are the ones the imports bring in.
		com.honeywell.ascot.outputs.dampermotorconfiguration.OutputAssignmentRules outputAssignmentRules3 = new com.honeywell.ascot.outputs.dampermotorconfiguration.OutputAssignmentRules();
		outputAssignmentRules3.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.dampermotorconfiguration.analogoutputsettings.AnalogOpCtrlRules analogOpCtrlRules = new com.honeywell.ascot.outputs.dampermotorconfiguration.analogoutputsettings.AnalogOpCtrlRules();
		analogOpCtrlRules.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.dampermotorconfiguration.analogoutputsettings.AnalogOpModeRules analogOpModeRules = new com.honeywell.ascot.outputs.dampermotorconfiguration.analogoutputsettings.AnalogOpModeRules();
		analogOpModeRules.enableDisableWidget(vavDeviceConfigBean);

		// The imported floating output classes, namely FloatingMotorTravelTimeRules,
		// AutoSyncIntervalRules, AutoSyncPositionRules, StartupDelayRules,
		// StartupSyncPositionRules, ActionRules, UnoccSyncRules and NetworkSyncRules, come from
		// dampermotorconfiguration.floatingoutputsettings. The unqualified calls here therefore
		// all act on the damper motor settings.
		FloatingMotorTravelTimeRules floatingMotorTravelTimeRules = new FloatingMotorTravelTimeRules();
		floatingMotorTravelTimeRules.enableDisableWidget(vavDeviceConfigBean);

		AutoSyncIntervalRules autoSyncIntervalRules = new AutoSyncIntervalRules();
		autoSyncIntervalRules.enableDisableWidget(vavDeviceConfigBean);

		AutoSyncPositionRules autoSyncPositionRules = new AutoSyncPositionRules();
		autoSyncPositionRules.enableDisableWidget(vavDeviceConfigBean);

		StartupDelayRules startupDelayRules = new StartupDelayRules();
		startupDelayRules.enableDisableWidget(vavDeviceConfigBean);

		StartupSyncPositionRules startupSyncPositionRules = new StartupSyncPositionRules();
		startupSyncPositionRules.enableDisableWidget(vavDeviceConfigBean);

		ActionRules actionRules = new ActionRules();
		actionRules.enableDisableWidget(vavDeviceConfigBean);

		UnoccSyncRules unoccSyncRules = new UnoccSyncRules();
		unoccSyncRules.enableDisableWidget(vavDeviceConfigBean);

		NetworkSyncRules networkSyncRules = new NetworkSyncRules();
		networkSyncRules.enableDisableWidget(vavDeviceConfigBean);

		// The three unqualified PWM rules are the damper motor pwmoutputsettings classes, closing
		// the damper motor group.
		PwmFullScaleRules pwmFullScaleRules = new PwmFullScaleRules();
		pwmFullScaleRules.enableDisableWidget(vavDeviceConfigBean);

		PwmPeriodRules pwmPeriodRules = new PwmPeriodRules();
		pwmPeriodRules.enableDisableWidget(vavDeviceConfigBean);

		PwmZeroScaleRules pwmZeroScaleRules = new PwmZeroScaleRules();
		pwmZeroScaleRules.enableDisableWidget(vavDeviceConfigBean);

		// The fan motor group repeats the damper layout: analog, then floating, then PWM rules. It
		// uses fully qualified names with a 2 suffix on each local, because the damper versions
		// already hold these simple names.
		com.honeywell.ascot.outputs.fanmotorconfiguration.analogoutputsettings.AnalogOpCtrlRules analogOpCtrlRules2 = new com.honeywell.ascot.outputs.fanmotorconfiguration.analogoutputsettings.AnalogOpCtrlRules();
		analogOpCtrlRules2.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.fanmotorconfiguration.analogoutputsettings.AnalogOpModeRules analogOpModeRules2 = new com.honeywell.ascot.outputs.fanmotorconfiguration.analogoutputsettings.AnalogOpModeRules();
		analogOpModeRules2.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.AutoSyncIntervalRules autoSyncIntervalRules2 = new com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.AutoSyncIntervalRules();
		autoSyncIntervalRules2.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.AutoSyncPositionRules autoSyncPositionRules2 = new com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.AutoSyncPositionRules();
		autoSyncPositionRules2.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.FloatingMotorTravelTimeRules floatingMotorTravelTimeRules2 = new com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.FloatingMotorTravelTimeRules();
		floatingMotorTravelTimeRules2.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.StartupDelayRules startupDelayRules2 = new com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.StartupDelayRules();
		startupDelayRules2.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.StartupSyncPositionRules startupSyncPositionRules2 = new com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.StartupSyncPositionRules();
		startupSyncPositionRules2.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.ActionRules actionRules2 = new com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.ActionRules();
		actionRules2.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.UnoccSyncRules unoccSyncRules2 = new com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.UnoccSyncRules();
		unoccSyncRules2.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.NetworkSyncRules networkSyncRules2 = new com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings.NetworkSyncRules();
		networkSyncRules2.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.fanmotorconfiguration.pwmoutputsettings.PwmFullScaleRules pwmFullScaleRules2 = new com.honeywell.ascot.outputs.fanmotorconfiguration.pwmoutputsettings.PwmFullScaleRules();
		pwmFullScaleRules2.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.fanmotorconfiguration.pwmoutputsettings.PwmPeriodRules pwmPeriodRules2 = new com.honeywell.ascot.outputs.fanmotorconfiguration.pwmoutputsettings.PwmPeriodRules();
		pwmPeriodRules2.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.fanmotorconfiguration.pwmoutputsettings.PwmZeroScaleRules pwmZeroScaleRules2 = new com.honeywell.ascot.outputs.fanmotorconfiguration.pwmoutputsettings.PwmZeroScaleRules();
		pwmZeroScaleRules2.enableDisableWidget(vavDeviceConfigBean);

		// The reheat motor group follows the same sequence, with a 3 suffix on the locals:
		// assignment first, then analog, floating and PWM rules.
		com.honeywell.ascot.outputs.reheatmotorconfiguration.OutputAssignmentRules outputAssignmentRules4 = new com.honeywell.ascot.outputs.reheatmotorconfiguration.OutputAssignmentRules();
		outputAssignmentRules4.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.reheatmotorconfiguration.analogoutputsettings.AnalogOpCtrlRules analogOpCtrlRules3 = new com.honeywell.ascot.outputs.reheatmotorconfiguration.analogoutputsettings.AnalogOpCtrlRules();
		analogOpCtrlRules3.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.reheatmotorconfiguration.analogoutputsettings.AnalogOpModeRules analogOpModeRules3 = new com.honeywell.ascot.outputs.reheatmotorconfiguration.analogoutputsettings.AnalogOpModeRules();
		analogOpModeRules3.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.AutoSyncIntervalRules autoSyncIntervalRules3 = new com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.AutoSyncIntervalRules();
		autoSyncIntervalRules3.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.AutoSyncPositionRules autoSyncPositionRules3 = new com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.AutoSyncPositionRules();
		autoSyncPositionRules3.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.FloatingMotorTravelTimeRules floatingMotorTravelTimeRules3 = new com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.FloatingMotorTravelTimeRules();
		floatingMotorTravelTimeRules3.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.StartupDelayRules startupDelayRules3 = new com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.StartupDelayRules();
		startupDelayRules3.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.StartupSyncPositionRules startupSyncPositionRules3 = new com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.StartupSyncPositionRules();
		startupSyncPositionRules3.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.ActionRules actionRules3 = new com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.ActionRules();
		actionRules3.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.UnoccSyncRules unoccSyncRules3 = new com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.UnoccSyncRules();
		unoccSyncRules3.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.NetworkSyncRules networkSyncRules3 = new com.honeywell.ascot.outputs.reheatmotorconfiguration.floatingoutputsettings.NetworkSyncRules();
		networkSyncRules3.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.reheatmotorconfiguration.pwmoutputsettings.PwmFullScaleRules pwmFullScaleRules3 = new com.honeywell.ascot.outputs.reheatmotorconfiguration.pwmoutputsettings.PwmFullScaleRules();
		pwmFullScaleRules3.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.reheatmotorconfiguration.pwmoutputsettings.PwmPeriodRules pwmPeriodRules3 = new com.honeywell.ascot.outputs.reheatmotorconfiguration.pwmoutputsettings.PwmPeriodRules();
		pwmPeriodRules3.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.reheatmotorconfiguration.pwmoutputsettings.PwmZeroScaleRules pwmZeroScaleRules3 = new com.honeywell.ascot.outputs.reheatmotorconfiguration.pwmoutputsettings.PwmZeroScaleRules();
		pwmZeroScaleRules3.enableDisableWidget(vavDeviceConfigBean);

		// A second ModulateReheatFlowRules instance runs here, after all reheat motor rules. It is
		// evaluated against the bean as those rules left it, not only as it was before the damper
		// group.
		ModulateReheatFlowRules modulateReheatFlowRules2 = new ModulateReheatFlowRules();
		modulateReheatFlowRules2.enableDisableWidget(vavDeviceConfigBean);

		// The peripheral heat group repeats the assignment, analog, floating and PWM sequence,
		// with a 4 suffix on the locals.
		com.honeywell.ascot.outputs.peripheralheat.OutputAssignmentRules outputAssignmentRules5 = new com.honeywell.ascot.outputs.peripheralheat.OutputAssignmentRules();
		outputAssignmentRules5.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.peripheralheat.analogoutputsettings.AnalogOpCtrlRules analogOpCtrlRules4 = new com.honeywell.ascot.outputs.peripheralheat.analogoutputsettings.AnalogOpCtrlRules();
		analogOpCtrlRules4.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.peripheralheat.analogoutputsettings.AnalogOpModeRules analogOpModeRules4 = new com.honeywell.ascot.outputs.peripheralheat.analogoutputsettings.AnalogOpModeRules();
		analogOpModeRules4.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.AutoSyncIntervalRules autoSyncIntervalRules4 = new com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.AutoSyncIntervalRules();
		autoSyncIntervalRules4.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.AutoSyncPositionRules autoSyncPositionRules4 = new com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.AutoSyncPositionRules();
		autoSyncPositionRules4.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.FloatingMotorTravelTimeRules floatingMotorTravelTimeRules4 = new com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.FloatingMotorTravelTimeRules();
		floatingMotorTravelTimeRules4.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.StartupDelayRules startupDelayRules4 = new com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.StartupDelayRules();
		startupDelayRules4.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.StartupSyncPositionRules startupSyncPositionRules4 = new com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.StartupSyncPositionRules();
		startupSyncPositionRules4.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.ActionRules actionRules4 = new com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.ActionRules();
		actionRules4.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.UnoccSyncRules unoccSyncRules4 = new com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.UnoccSyncRules();
		unoccSyncRules4.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.NetworkSyncRules networkSyncRules4 = new com.honeywell.ascot.outputs.peripheralheat.floatingoutputsettings.NetworkSyncRules();
		networkSyncRules4.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.peripheralheat.pwmoutputsettings.PwmFullScaleRules pwmFullScaleRules4 = new com.honeywell.ascot.outputs.peripheralheat.pwmoutputsettings.PwmFullScaleRules();
		pwmFullScaleRules4.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.peripheralheat.pwmoutputsettings.PwmPeriodRules pwmPeriodRules4 = new com.honeywell.ascot.outputs.peripheralheat.pwmoutputsettings.PwmPeriodRules();
		pwmPeriodRules4.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.peripheralheat.pwmoutputsettings.PwmZeroScaleRules pwmZeroScaleRules4 = new com.honeywell.ascot.outputs.peripheralheat.pwmoutputsettings.PwmZeroScaleRules();
		pwmZeroScaleRules4.enableDisableWidget(vavDeviceConfigBean);

		// The imported peripheral minimum position and heating sequence rules run after the whole
		// peripheral heat group. A failure in that group leaves both unrun.
		peripheralMinPosRules peripheralMinPosRules = new peripheralMinPosRules();
		peripheralMinPosRules.enableDisableWidget(vavDeviceConfigBean);

		HeatingSequenceRules heatingSequenceRules = new HeatingSequenceRules();
		heatingSequenceRules.enableDisableWidget(vavDeviceConfigBean);

		// From here each auxiliary or free output has an assignment rule followed by a name rule.
		// The unqualified OutputNameRules on the next call is the imported auxdigital class, which
		// is why it pairs with the auxdigital assignment rule.
		com.honeywell.ascot.outputs.auxdigital.OutputAssignmentRules outputAssignmentRules6 = new com.honeywell.ascot.outputs.auxdigital.OutputAssignmentRules();
		outputAssignmentRules6.enableDisableWidget(vavDeviceConfigBean);

		OutputNameRules outputNameRules = new OutputNameRules();
		outputNameRules.enableDisableWidget(vavDeviceConfigBean);
		
		// Pulse off comes before pulse on for the auxiliary outputs, but pulse on comes before
		// pulse off for the free outputs further down. The order only matters if one rule reads a
		// value another has written.
		com.honeywell.ascot.outputs.auxpulseoff.OutputAssignmentRules outputAssignmentRules7 = new com.honeywell.ascot.outputs.auxpulseoff.OutputAssignmentRules();
		outputAssignmentRules7.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.auxpulseoff.OutputNameRules outputNameRules2 = new com.honeywell.ascot.outputs.auxpulseoff.OutputNameRules();
		outputNameRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.auxpulseon.OutputAssignmentRules outputAssignmentRules8 = new com.honeywell.ascot.outputs.auxpulseon.OutputAssignmentRules();
		outputAssignmentRules8.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.auxpulseon.OutputNameRules outputNameRules3 = new com.honeywell.ascot.outputs.auxpulseon.OutputNameRules();
		outputNameRules3.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.freedigital.OutputAssignmentRules outputAssignmentRules9 = new com.honeywell.ascot.outputs.freedigital.OutputAssignmentRules();
		outputAssignmentRules9.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.freedigital.OutputNameRules outputNameRules4 = new com.honeywell.ascot.outputs.freedigital.OutputNameRules();
		outputNameRules4.enableDisableWidget(vavDeviceConfigBean);
	
		com.honeywell.ascot.outputs.freepulseon.OutputAssignmentRules outputAssignmentRules10 = new com.honeywell.ascot.outputs.freepulseon.OutputAssignmentRules();
		outputAssignmentRules10.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.freepulseon.OutputNameRules outputNameRules5 = new com.honeywell.ascot.outputs.freepulseon.OutputNameRules();
		outputNameRules5.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.freepulseoff.OutputAssignmentRules outputAssignmentRules11 = new com.honeywell.ascot.outputs.freepulseoff.OutputAssignmentRules();
		outputAssignmentRules11.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.freepulseoff.OutputNameRules outputNameRules6 = new com.honeywell.ascot.outputs.freepulseoff.OutputNameRules();
		outputNameRules6.enableDisableWidget(vavDeviceConfigBean);
		
		// The free analog output gets a name rule and the full analog, floating and PWM set, with
		// a 5 suffix on the locals. It is the only free output in this loader with motor-style
		// settings.
		com.honeywell.ascot.outputs.freeanalog.OutputAssignmentRules outputAssignmentRules12 = new com.honeywell.ascot.outputs.freeanalog.OutputAssignmentRules();
		outputAssignmentRules12.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.freeanalog.OutputNameRules outputNameRules7 = new com.honeywell.ascot.outputs.freeanalog.OutputNameRules();
		outputNameRules7.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.freeanalog.analogoutputsettings.AnalogOpCtrlRules analogOpCtrlRules5 = new com.honeywell.ascot.outputs.freeanalog.analogoutputsettings.AnalogOpCtrlRules();
		analogOpCtrlRules5.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.freeanalog.analogoutputsettings.AnalogOpModeRules analogOpModeRules5 = new com.honeywell.ascot.outputs.freeanalog.analogoutputsettings.AnalogOpModeRules();
		analogOpModeRules5.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.FloatingMotorTravelTimeRules floatingMotorTravelTimeRules5 = new com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.FloatingMotorTravelTimeRules();
		floatingMotorTravelTimeRules5.enableDisableWidget(vavDeviceConfigBean);

		com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.AutoSyncIntervalRules autoSyncIntervalRules5 = new com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.AutoSyncIntervalRules();
		autoSyncIntervalRules5.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.AutoSyncPositionRules autoSyncPositionRules5 = new com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.AutoSyncPositionRules();
		autoSyncPositionRules5.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.StartupDelayRules startupDelayRules5 = new com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.StartupDelayRules();
		startupDelayRules5.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.StartupSyncPositionRules startupSyncPositionRules5 = new com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.StartupSyncPositionRules();
		startupSyncPositionRules5.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.ActionRules actionRules5 = new com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.ActionRules();
		actionRules5.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.UnoccSyncRules unoccSyncRules5 = new com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.UnoccSyncRules();
		unoccSyncRules5.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.NetworkSyncRules networkSyncRules5 = new com.honeywell.ascot.outputs.freeanalog.floatingoutputsettings.NetworkSyncRules();
		networkSyncRules5.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.freeanalog.pwmoutputsettings.PwmFullScaleRules pwmFullScaleRules5 = new com.honeywell.ascot.outputs.freeanalog.pwmoutputsettings.PwmFullScaleRules();
		pwmFullScaleRules5.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.freeanalog.pwmoutputsettings.PwmPeriodRules pwmPeriodRules5 = new com.honeywell.ascot.outputs.freeanalog.pwmoutputsettings.PwmPeriodRules();
		pwmPeriodRules5.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.freeanalog.pwmoutputsettings.PwmZeroScaleRules pwmZeroScaleRules5 = new com.honeywell.ascot.outputs.freeanalog.pwmoutputsettings.PwmZeroScaleRules();
		pwmZeroScaleRules5.enableDisableWidget(vavDeviceConfigBean);
		

		// The name rules for the damper, reheat, peripheral heat and fan motor outputs run
		// together here, after every other output rule. They are separate from each group's
		// assignment and setting rules, so they see the bean after all of those have run.
		com.honeywell.ascot.outputs.dampermotorconfiguration.OutputNameRules outputNameRules8 = new com.honeywell.ascot.outputs.dampermotorconfiguration.OutputNameRules();
		outputNameRules8.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.reheatmotorconfiguration.OutputNameRules outputNameRules9 = new com.honeywell.ascot.outputs.reheatmotorconfiguration.OutputNameRules();
		outputNameRules9.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.peripheralheat.OutputNameRules outputNameRules10 = new com.honeywell.ascot.outputs.peripheralheat.OutputNameRules();
		outputNameRules10.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.fanmotorconfiguration.OutputNameRules outputNameRules11 = new com.honeywell.ascot.outputs.fanmotorconfiguration.OutputNameRules();
		outputNameRules11.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.outputs.wallmoduleoccstatusled.OutputNameRules outputNameRules12 = new com.honeywell.ascot.outputs.wallmoduleoccstatusled.OutputNameRules();
		outputNameRules12.enableDisableWidget(vavDeviceConfigBean);
		
		// The wall module LED analog control and mode rules are the last calls in the output
		// loader. A failure anywhere earlier in the method leaves them unrun.
		com.honeywell.ascot.outputs.wallmoduleoccstatusled.analogoutputsettings.AnalogOpCtrlRules analogOpCtrlRules6 = new com.honeywell.ascot.outputs.wallmoduleoccstatusled.analogoutputsettings.AnalogOpCtrlRules();
		analogOpCtrlRules6.enableDisableWidget(vavDeviceConfigBean);		
		
		com.honeywell.ascot.outputs.wallmoduleoccstatusled.analogoutputsettings.AnalogOpModeRules analogOpModeRules6 = new com.honeywell.ascot.outputs.wallmoduleoccstatusled.analogoutputsettings.AnalogOpModeRules();
		analogOpModeRules6.enableDisableWidget(vavDeviceConfigBean);
	}
	
	/***************************************************************************
	 * Enabling Disabling the Widgets in Sechedule Tab
	 * 
	 * @throws Exception
	 */
	private final void loadSchedule(
			BVavDeviceConfigBean vavDeviceConfigBean) throws Exception {

		// Runs the five schedule rules in sequence: override button behaviour, override duration,
		// local schedule type, summary and standby mode operation. All five are imported by simple
		// name. The first exception skips the remaining schedule rules, and the caller prints it.
		OverrideBtnBehaviorRules overrideBtnBehaviorRules = new OverrideBtnBehaviorRules();
		overrideBtnBehaviorRules.enableDisableWidget(vavDeviceConfigBean);
		
		OverrideDurationRules overrideDurationRules = new OverrideDurationRules();
		overrideDurationRules.enableDisableWidget(vavDeviceConfigBean);
		
		LocalScheduleTypeRules localScheduleTypeRules = new LocalScheduleTypeRules();
		localScheduleTypeRules.enableDisableWidget(vavDeviceConfigBean);
		
		SummaryBeanRules summaryBeanRules = new SummaryBeanRules(); 
		summaryBeanRules.enableDisableWidget(vavDeviceConfigBean);
		
		StandbyModeOperationRules standbyModeOperationRules = new StandbyModeOperationRules(); 
		standbyModeOperationRules.enableDisableWidget(vavDeviceConfigBean);
	}
	
	/**
	 * Runs the control parameter rules on the bean. There is no per-rule try block, so an
	 * exception from any rule skips all later rules in this method. unOccMinFlowPositionRules and
	 * flowTrackingOffsetRules keep their lower-case class names as imported. Their locals drop the
	 * trailing s, as does the one for LblFlowControlRules.
	 */
	private final void loadControlParams(
			BVavDeviceConfigBean vavDeviceConfigBean) throws Exception {
		WindowRules windowRules = new WindowRules();
		windowRules.enableDisableWidget(vavDeviceConfigBean);
		
		ReheatRules reheatRules = new ReheatRules();
		reheatRules.enableDisableWidget(vavDeviceConfigBean);
		
		// MinimumRules, MaximumRules and StandbyRules here are the capitalised controlparameters
		// classes, distinct from the lower-case flowstpts classes used in the flow setpoint
		// loader. Each local lives in its own method, so reusing the names does not clash.
		MinimumRules minimumRules = new MinimumRules();
		minimumRules.enableDisableWidget(vavDeviceConfigBean);
		
		MaximumRules maximumRules = new MaximumRules();
		maximumRules.enableDisableWidget(vavDeviceConfigBean);
		
		// After the standby rule, the pressurize, depressurize, night purge, morning warmup and
		// emergency purge rules run in that order.
		StandbyRules standbyRules = new StandbyRules();
		standbyRules.enableDisableWidget(vavDeviceConfigBean);
		
		PressurizeRules pressurizeRules = new PressurizeRules();
		pressurizeRules.enableDisableWidget(vavDeviceConfigBean);
		
		DepressurizeRules depressurizeRules = new DepressurizeRules();
		depressurizeRules.enableDisableWidget(vavDeviceConfigBean);
		
		NightPurgeRules nightPurgeRules = new NightPurgeRules();
		nightPurgeRules.enableDisableWidget(vavDeviceConfigBean);
		
		MorningWarmupRules morningWarmupRules = new MorningWarmupRules();
		morningWarmupRules.enableDisableWidget(vavDeviceConfigBean);
		
		EmergencyPurgeRules emergencyPurgeRules = new EmergencyPurgeRules();
		emergencyPurgeRules.enableDisableWidget(vavDeviceConfigBean);
		
		// These two rules use lower-case class names from the controlparameters package, imported
		// as they stand.
		unOccMinFlowPositionRules unOccMinFlowPositionRule = new unOccMinFlowPositionRules();
		unOccMinFlowPositionRule.enableDisableWidget(vavDeviceConfigBean);
		
		flowTrackingOffsetRules flowTrackingOffsetRule = new flowTrackingOffsetRules();
		flowTrackingOffsetRule.enableDisableWidget(vavDeviceConfigBean);
		
		LblFlowControlRules lblFlowControlRule = new LblFlowControlRules();
		lblFlowControlRule.enableDisableWidget(vavDeviceConfigBean);
		
		// The morning warmup type rule runs well after the morning warmup rule, so it sees the
		// bean as the emergency purge and flow rules left it.
		MorningWarmupTypeRules morningWarmupTypeRules = new MorningWarmupTypeRules();
		morningWarmupTypeRules.enableDisableWidget(vavDeviceConfigBean);
		
		TerminalLoadCalculationRules terminalLoadCalculationRules = new TerminalLoadCalculationRules();
		terminalLoadCalculationRules.enableDisableWidget(vavDeviceConfigBean);
	}

	/***************************************************************************
	 * Enabling Disabling the Widgets in PID Tab
	 * 
	 * @throws Exception
	 */
	private final void loadPid(BVavDeviceConfigBean vavDeviceConfigBean)
			throws Exception {
		// The whole PID body sits in one try block, so loadPid never passes an exception on to
		// callOnLoadRules. A failure in, for example, the cooling integral rule is printed here,
		// and the cooling derivative rule and all heating rules are then skipped.
		try {

			CoolingThrottlingRangeRules coolingThrottlingRangeRules = new CoolingThrottlingRangeRules();
			coolingThrottlingRangeRules.enableDisableWidget(vavDeviceConfigBean);

			coolingIntegralActionRules coolingIntegralActionRules = new coolingIntegralActionRules();
			coolingIntegralActionRules.enableDisableWidget(vavDeviceConfigBean);

			coolingDerivativeActionRules coolingDerivativeActionRules = new coolingDerivativeActionRules();
			coolingDerivativeActionRules.enableDisableWidget(vavDeviceConfigBean);

			HeatingThrottlingRangeRules heatingThrottlingRangeRules = new HeatingThrottlingRangeRules();
			heatingThrottlingRangeRules.enableDisableWidget(vavDeviceConfigBean);

			heatingIntegralActionRules heatingIntegralActionRules = new heatingIntegralActionRules();
			heatingIntegralActionRules.enableDisableWidget(vavDeviceConfigBean);

			heatingDerivativeActionRules heatingDerivativeActionRules = new heatingDerivativeActionRules();
			heatingDerivativeActionRules.enableDisableWidget(vavDeviceConfigBean);
			
		} catch (Exception e) {
			// After this catch, loadPid returns normally, so the caller's catch for this section
			// only runs for errors thrown outside this block.
			e.printStackTrace();
		}
	}

	/**
	 * Runs the accessory loop rules for loop 1 and then for loop 2, in one method. Each loop goes
	 * through loop name, control parameters, five input groups, the staged and modulating outputs
	 * and the setpoints. Only the two analog output mode rules have their own try blocks. Any
	 * other exception skips every later rule, including, for a failure in loop 1, all of loop 2.
	 */
	private final void loadAccessoryLoop(
			BVavDeviceConfigBean vavDeviceConfigBean) throws Exception {
		
		//Loop 1 Starts
	LoopNameRules loopNameRules = new LoopNameRules();
		// The imported LoopNameRules is the loop1 class. Loop 2 uses the fully qualified loop2
		// class of the same name.
		loopNameRules.enableDisableWidget(vavDeviceConfigBean);
		
		// The eleven loop 1 control parameter rules are fully qualified, because loop 2 has
		// classes with the same names in its own package.
		com.honeywell.ascot.accessoryloop.loop1.controlparameters.ThrottlingRangeRules throttlingRangeRules = new com.honeywell.ascot.accessoryloop.loop1.controlparameters.ThrottlingRangeRules();
		throttlingRangeRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.controlparameters.IntegralTimeRules integralTimeRules = new com.honeywell.ascot.accessoryloop.loop1.controlparameters.IntegralTimeRules();
		integralTimeRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.controlparameters.DerivativeTimeRules derivativeTimeRules = new com.honeywell.ascot.accessoryloop.loop1.controlparameters.DerivativeTimeRules();
		derivativeTimeRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.controlparameters.AuxDigitalOutputActionRules auxDigitalOutputActionRules = new com.honeywell.ascot.accessoryloop.loop1.controlparameters.AuxDigitalOutputActionRules();
		auxDigitalOutputActionRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.controlparameters.ModulatingControlForAuxRules modulatingControlForAuxRules = new com.honeywell.ascot.accessoryloop.loop1.controlparameters.ModulatingControlForAuxRules();
		modulatingControlForAuxRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.controlparameters.ModulatingOutputThresholdForAuxRules modulatingOutputThresholdForAuxRules = new com.honeywell.ascot.accessoryloop.loop1.controlparameters.ModulatingOutputThresholdForAuxRules();
		modulatingOutputThresholdForAuxRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.controlparameters.AuxOutputMinimumOffTimeRules auxOutputMinimumOffTimeRules = new com.honeywell.ascot.accessoryloop.loop1.controlparameters.AuxOutputMinimumOffTimeRules();
		auxOutputMinimumOffTimeRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.controlparameters.AuxOutputRunOnTimeRules auxOutputRunOnTimeRules = new com.honeywell.ascot.accessoryloop.loop1.controlparameters.AuxOutputRunOnTimeRules();
		auxOutputRunOnTimeRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.controlparameters.MaxOffTimeRules maxOffTimeRules = new com.honeywell.ascot.accessoryloop.loop1.controlparameters.MaxOffTimeRules();
		maxOffTimeRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.controlparameters.MinOnTimeRules minOnTimeRules = new com.honeywell.ascot.accessoryloop.loop1.controlparameters.MinOnTimeRules();
		minOnTimeRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.controlparameters.InterStageMinOnTimeRules interStageMinOnTimeRules = new com.honeywell.ascot.accessoryloop.loop1.controlparameters.InterStageMinOnTimeRules();
		interStageMinOnTimeRules.enableDisableWidget(vavDeviceConfigBean);
		
		// Loop 1 has five input groups: main sensor, reset sensor, setpoint, loop disable and
		// occupancy status. Each has the same four rules (name, source, main application output
		// and shared input), numbered 1 to 5 in the locals.
		com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputNameRules inputNameRules = new com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputNameRules();
		inputNameRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules inputSourceRules = new com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules();
		inputSourceRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.MainApplicationOutputRules mainApplicationOutputRules = new com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.MainApplicationOutputRules();
		mainApplicationOutputRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.SharedInputRules sharedInputRules = new com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.SharedInputRules();
		sharedInputRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputNameRules inputNameRules2 = new com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputNameRules();
		inputNameRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules inputSourceRules2 = new com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules();
		inputSourceRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.MainApplicationOutputRules mainApplicationOutputRules2 = new com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.MainApplicationOutputRules();
		mainApplicationOutputRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.SharedInputRules sharedInputRules2 = new com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.SharedInputRules();
		sharedInputRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputNameRules inputNameRules3 = new com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputNameRules();
		inputNameRules3.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules inputSourceRules3 = new com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules();
		inputSourceRules3.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.MainApplicationOutputRules mainApplicationOutputRules3 = new com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.MainApplicationOutputRules();
		mainApplicationOutputRules3.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.SharedInputRules sharedInputRules3 = new com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.SharedInputRules();
		sharedInputRules3.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable.InputNameRules inputNameRules4 = new com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable.InputNameRules();
		inputNameRules4.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable.InputSourceRules inputSourceRules4 = new com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable.InputSourceRules();
		inputSourceRules4.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable.MainApplicationOutputRules mainApplicationOutputRules4 = new com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable.MainApplicationOutputRules();
		mainApplicationOutputRules4.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable.SharedInputRules sharedInputRules4 = new com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable.SharedInputRules();
		sharedInputRules4.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus.InputNameRules inputNameRules5 = new com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus.InputNameRules();
		inputNameRules5.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus.InputSourceRules inputSourceRules5 = new com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus.InputSourceRules();
		inputSourceRules5.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus.MainApplicationOutputRules mainApplicationOutputRules5 = new com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus.MainApplicationOutputRules();
		mainApplicationOutputRules5.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus.SharedInputRules sharedInputRules5 = new com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus.SharedInputRules();
		sharedInputRules5.enableDisableWidget(vavDeviceConfigBean);
		
		// The aux output and the three stage outputs each have an assignment rule followed by a
		// name rule. The staged control action rule runs after all four pairs, so it sees every
		// stage output as its own rules left it.
		com.honeywell.ascot.accessoryloop.loop1.outputs.auxoutput.OutputAssignmentRules outputAssignmentRules = new com.honeywell.ascot.accessoryloop.loop1.outputs.auxoutput.OutputAssignmentRules();
		outputAssignmentRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.auxoutput.OutputNameRules outputNameRules = new com.honeywell.ascot.accessoryloop.loop1.outputs.auxoutput.OutputNameRules();
		outputNameRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.stage1output.OutputAssignmentRules outputAssignmentRules2 = new com.honeywell.ascot.accessoryloop.loop1.outputs.stage1output.OutputAssignmentRules();
		outputAssignmentRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.stage1output.OutputNameRules outputNameRules2 = new com.honeywell.ascot.accessoryloop.loop1.outputs.stage1output.OutputNameRules();
		outputNameRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.stage2output.OutputAssignmentRules outputAssignmentRules3 = new com.honeywell.ascot.accessoryloop.loop1.outputs.stage2output.OutputAssignmentRules();
		outputAssignmentRules3.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.stage2output.OutputNameRules outputNameRules3 = new com.honeywell.ascot.accessoryloop.loop1.outputs.stage2output.OutputNameRules();
		outputNameRules3.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.stage3output.OutputAssignmentRules outputAssignmentRules4 = new com.honeywell.ascot.accessoryloop.loop1.outputs.stage3output.OutputAssignmentRules();
		outputAssignmentRules4.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.stage3output.OutputNameRules outputNameRules4 = new com.honeywell.ascot.accessoryloop.loop1.outputs.stage3output.OutputNameRules();
		outputNameRules4.enableDisableWidget(vavDeviceConfigBean);
		
		// This rule is fully qualified from loop1.outputs; loop 2 has its own
		// StagedControlActionRules.
		com.honeywell.ascot.accessoryloop.loop1.outputs.StagedControlActionRules stagedControlActionRules = new com.honeywell.ascot.accessoryloop.loop1.outputs.StagedControlActionRules();
		stagedControlActionRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.OutputAssignmentRules outputAssignmentRules5 = new com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.OutputAssignmentRules();
		outputAssignmentRules5.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.OutputNameRules outputNameRules5 = new com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.OutputNameRules();
		outputNameRules5.enableDisableWidget(vavDeviceConfigBean);		

		// The modulating output's analog control rule has no try block, so a failure here skips
		// the mode rule and every later loop rule.
		com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.analogoutputsettings.AnalogOpCtrlRules analogOpCtrlRules = new com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.analogoutputsettings.AnalogOpCtrlRules();
		analogOpCtrlRules.enableDisableWidget(vavDeviceConfigBean);
		
		// Only the analog output mode rule is wrapped. Its exception is printed and the floating,
		// PWM and setpoint rules for this loop still run, along with all of loop 2. The local is
		// scoped to this block and is not used outside it.
		try
		{
		com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.analogoutputsettings.AnalogOpModeRules analogOpModeRules = new com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.analogoutputsettings.AnalogOpModeRules();
		analogOpModeRules.enableDisableWidget(vavDeviceConfigBean);		
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		

		// The modulating output floating settings run in this order: sync interval, sync position,
		// startup delay and then motor travel time. This differs from the motor groups in the
		// outputs loader, where travel time comes first.
		com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.AutoSyncIntervalRules autoSyncIntervalRules = new com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.AutoSyncIntervalRules();
		autoSyncIntervalRules.enableDisableWidget(vavDeviceConfigBean);		
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.AutoSyncPositionRules autoSyncPositionRules = new com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.AutoSyncPositionRules();
		autoSyncPositionRules.enableDisableWidget(vavDeviceConfigBean);		
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.StartupDelayRules startupDelayRules = new com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.StartupDelayRules();
		startupDelayRules.enableDisableWidget(vavDeviceConfigBean);		
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.FloatingMotorTravelTimeRules floatingMotorTravelTimeRules = new com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.FloatingMotorTravelTimeRules();
		floatingMotorTravelTimeRules.enableDisableWidget(vavDeviceConfigBean);		
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.StartupSyncPositionRules startupSyncPositionRules = new com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.StartupSyncPositionRules();
		startupSyncPositionRules.enableDisableWidget(vavDeviceConfigBean);			
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.ActionRules actionRules = new com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.ActionRules();
		actionRules.enableDisableWidget(vavDeviceConfigBean);		
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.UnoccSyncRules unoccSyncRules = new com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.UnoccSyncRules();
		unoccSyncRules.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.NetworkSyncRules networkSyncRules = new com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.NetworkSyncRules();
		networkSyncRules.enableDisableWidget(vavDeviceConfigBean);		
		
		// The three PWM rules close the loop 1 modulating output group.
		com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.pwmoutputsettings.PwmFullScaleRules pwmFullScaleRules = new com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.pwmoutputsettings.PwmFullScaleRules();
		pwmFullScaleRules.enableDisableWidget(vavDeviceConfigBean);		
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.pwmoutputsettings.PwmPeriodRules pwmPeriodRules = new com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.pwmoutputsettings.PwmPeriodRules();
		pwmPeriodRules.enableDisableWidget(vavDeviceConfigBean);		
		
		com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.pwmoutputsettings.PwmZeroScaleRules pwmZeroScaleRules = new com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.pwmoutputsettings.PwmZeroScaleRules();
		pwmZeroScaleRules.enableDisableWidget(vavDeviceConfigBean);		
		
		// The imported reset and mode setpoint classes all come from loop1.setpoints, so these
		// unqualified calls act on loop 1 only.
		MaxResetAmountRules maxResetAmountRules = new MaxResetAmountRules();
		maxResetAmountRules.enableDisableWidget(vavDeviceConfigBean);
		
		MaxResetSensorValueRules maxResetSensorValueRules= new MaxResetSensorValueRules();
		maxResetSensorValueRules.enableDisableWidget(vavDeviceConfigBean);
		
		MinResetAmountRules minResetAmountRules = new MinResetAmountRules();
		minResetAmountRules.enableDisableWidget(vavDeviceConfigBean);
		
		MinResetSensorValueRules minResetSensorValueRules = new MinResetSensorValueRules();
		minResetSensorValueRules.enableDisableWidget(vavDeviceConfigBean);
		
		// StandByRules here is the loop1 setpoints class, not controlparameters.StandbyRules,
		// which differs only in letter case.
		OccupiedRules occupiedRules = new OccupiedRules();
		occupiedRules.enableDisableWidget(vavDeviceConfigBean);
		
		StandByRules standByRules = new StandByRules();
		standByRules.enableDisableWidget(vavDeviceConfigBean);
		
		UnOccupiedRules unOccupiedRules = new UnOccupiedRules();
		unOccupiedRules.enableDisableWidget(vavDeviceConfigBean);

		
		//Loop 1 Ends
		
		//Loop 2 Starts
		
		com.honeywell.ascot.accessoryloop.loop2.LoopNameRules loopNameRules2 = new com.honeywell.ascot.accessoryloop.loop2.LoopNameRules();
		// Loop 2 repeats the loop 1 sequence rule for rule, with fully qualified loop2 class
		// names. Each local takes a 2 suffix, or continues the numbering started in loop 1 where
		// loop 1 already used numbered locals. Loop 2 runs only if loop 1 raised no exception
		// outside its analog mode try block.
		loopNameRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.controlparameters.ThrottlingRangeRules throttlingRangeRules2 = new com.honeywell.ascot.accessoryloop.loop2.controlparameters.ThrottlingRangeRules();
		throttlingRangeRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.controlparameters.IntegralTimeRules integralTimeRules2 = new com.honeywell.ascot.accessoryloop.loop2.controlparameters.IntegralTimeRules();
		integralTimeRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.controlparameters.DerivativeTimeRules derivativeTimeRules2 = new com.honeywell.ascot.accessoryloop.loop2.controlparameters.DerivativeTimeRules();
		derivativeTimeRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.controlparameters.AuxDigitalOutputActionRules auxDigitalOutputActionRules2 = new com.honeywell.ascot.accessoryloop.loop2.controlparameters.AuxDigitalOutputActionRules();
		auxDigitalOutputActionRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.controlparameters.ModulatingControlForAuxRules modulatingControlForAuxRules2 = new com.honeywell.ascot.accessoryloop.loop2.controlparameters.ModulatingControlForAuxRules();
		modulatingControlForAuxRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.controlparameters.ModulatingOutputThresholdForAuxRules modulatingOutputThresholdForAuxRules2 = new com.honeywell.ascot.accessoryloop.loop2.controlparameters.ModulatingOutputThresholdForAuxRules();
		modulatingOutputThresholdForAuxRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.controlparameters.AuxOutputMinimumOffTimeRules auxOutputMinimumOffTimeRules2 = new com.honeywell.ascot.accessoryloop.loop2.controlparameters.AuxOutputMinimumOffTimeRules();
		auxOutputMinimumOffTimeRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.controlparameters.AuxOutputRunOnTimeRules auxOutputRunOnTimeRules2 = new com.honeywell.ascot.accessoryloop.loop2.controlparameters.AuxOutputRunOnTimeRules();
		auxOutputRunOnTimeRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.controlparameters.MaxOffTimeRules maxOffTimeRules2 = new com.honeywell.ascot.accessoryloop.loop2.controlparameters.MaxOffTimeRules();
		maxOffTimeRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.controlparameters.MinOnTimeRules minOnTimeRules2 = new com.honeywell.ascot.accessoryloop.loop2.controlparameters.MinOnTimeRules();
		minOnTimeRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.controlparameters.InterStageMinOnTimeRules interStageMinOnTimeRules2 = new com.honeywell.ascot.accessoryloop.loop2.controlparameters.InterStageMinOnTimeRules();
		interStageMinOnTimeRules2.enableDisableWidget(vavDeviceConfigBean);
		
		// The input locals continue from 6 to 10 here, because loop 1 used 1 to 5 and all locals
		// share one method scope. Reusing a loop 1 number would not compile.
		com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputNameRules inputNameRules6 = new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputNameRules();
		inputNameRules6.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules inputSourceRules6 = new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules();
		inputSourceRules6.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.MainApplicationOutputRules mainApplicationOutputRules6 = new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.MainApplicationOutputRules();
		mainApplicationOutputRules6.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.SharedInputRules sharedInputRules6 = new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.SharedInputRules();
		sharedInputRules6.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputNameRules inputNameRules7 = new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputNameRules();
		inputNameRules7.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules inputSourceRules7 = new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules();
		inputSourceRules7.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.MainApplicationOutputRules mainApplicationOutputRules7 = new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.MainApplicationOutputRules();
		mainApplicationOutputRules7.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.SharedInputRules sharedInputRules7 = new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.SharedInputRules();
		sharedInputRules7.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputNameRules inputNameRules8 = new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputNameRules();
		inputNameRules8.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules inputSourceRules8 = new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules();
		inputSourceRules8.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.MainApplicationOutputRules mainApplicationOutputRules8 = new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.MainApplicationOutputRules();
		mainApplicationOutputRules8.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.SharedInputRules sharedInputRules8 = new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.SharedInputRules();
		sharedInputRules8.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable.InputNameRules inputNameRules9 = new com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable.InputNameRules();
		inputNameRules9.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable.InputSourceRules inputSourceRules9 = new com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable.InputSourceRules();
		inputSourceRules9.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable.MainApplicationOutputRules mainApplicationOutputRules9 = new com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable.MainApplicationOutputRules();
		mainApplicationOutputRules9.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable.SharedInputRules sharedInputRules9 = new com.honeywell.ascot.accessoryloop.loop2.inputs.loopdisable.SharedInputRules();
		sharedInputRules9.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus.InputNameRules inputNameRules10 = new com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus.InputNameRules();
		inputNameRules10.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus.InputSourceRules inputSourceRules10 = new com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus.InputSourceRules();
		inputSourceRules10.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus.MainApplicationOutputRules mainApplicationOutputRules10 = new com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus.MainApplicationOutputRules();
		mainApplicationOutputRules10.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus.SharedInputRules sharedInputRules10 = new com.honeywell.ascot.accessoryloop.loop2.inputs.occupancystatus.SharedInputRules();
		sharedInputRules10.enableDisableWidget(vavDeviceConfigBean);
		
		// The output locals likewise continue from 6 upward, because loop 1 already used 1 to 5
		// for its assignment and name rules.
		com.honeywell.ascot.accessoryloop.loop2.outputs.auxoutput.OutputAssignmentRules outputAssignmentRules6 = new com.honeywell.ascot.accessoryloop.loop2.outputs.auxoutput.OutputAssignmentRules();
		outputAssignmentRules6.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.auxoutput.OutputNameRules outputNameRules6 = new com.honeywell.ascot.accessoryloop.loop2.outputs.auxoutput.OutputNameRules();
		outputNameRules6.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.stage1output.OutputAssignmentRules outputAssignmentRules7 = new com.honeywell.ascot.accessoryloop.loop2.outputs.stage1output.OutputAssignmentRules();
		outputAssignmentRules7.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.stage1output.OutputNameRules outputNameRules7 = new com.honeywell.ascot.accessoryloop.loop2.outputs.stage1output.OutputNameRules();
		outputNameRules7.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.stage2output.OutputAssignmentRules outputAssignmentRules8 = new com.honeywell.ascot.accessoryloop.loop2.outputs.stage2output.OutputAssignmentRules();
		outputAssignmentRules8.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.stage2output.OutputNameRules outputNameRules8 = new com.honeywell.ascot.accessoryloop.loop2.outputs.stage2output.OutputNameRules();
		outputNameRules8.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.stage3output.OutputAssignmentRules outputAssignmentRules9 = new com.honeywell.ascot.accessoryloop.loop2.outputs.stage3output.OutputAssignmentRules();
		outputAssignmentRules9.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.stage3output.OutputNameRules outputNameRules9 = new com.honeywell.ascot.accessoryloop.loop2.outputs.stage3output.OutputNameRules();
		outputNameRules9.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.StagedControlActionRules stagedControlActionRules2 = new com.honeywell.ascot.accessoryloop.loop2.outputs.StagedControlActionRules();
		stagedControlActionRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.OutputAssignmentRules outputAssignmentRules10 = new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.OutputAssignmentRules();
		outputAssignmentRules10.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.OutputNameRules outputNameRules10 = new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.OutputNameRules();
		outputNameRules10.enableDisableWidget(vavDeviceConfigBean);		

		com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.analogoutputsettings.AnalogOpCtrlRules analogOpCtrlRules2 = new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.analogoutputsettings.AnalogOpCtrlRules();
		analogOpCtrlRules2.enableDisableWidget(vavDeviceConfigBean);
		
		// As in loop 1, only the analog mode rule is guarded. A failure is printed and the
		// remaining loop 2 floating, PWM and setpoint rules still run.
		try
		{
		com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.analogoutputsettings.AnalogOpModeRules analogOpModeRules2 = new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.analogoutputsettings.AnalogOpModeRules();
		analogOpModeRules2.enableDisableWidget(vavDeviceConfigBean);		
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		

		// The floating settings for loop 2 run in the same order as for loop 1.
		com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.AutoSyncIntervalRules autoSyncIntervalRules2 = new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.AutoSyncIntervalRules();
		autoSyncIntervalRules2.enableDisableWidget(vavDeviceConfigBean);		
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.AutoSyncPositionRules autoSyncPositionRules2 = new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.AutoSyncPositionRules();
		autoSyncPositionRules2.enableDisableWidget(vavDeviceConfigBean);		
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.StartupDelayRules startupDelayRules2 = new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.StartupDelayRules();
		startupDelayRules2.enableDisableWidget(vavDeviceConfigBean);		
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.FloatingMotorTravelTimeRules floatingMotorTravelTimeRules2 = new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.FloatingMotorTravelTimeRules();
		floatingMotorTravelTimeRules2.enableDisableWidget(vavDeviceConfigBean);		
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.StartupSyncPositionRules startupSyncPositionRules2 = new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.StartupSyncPositionRules();
		startupSyncPositionRules2.enableDisableWidget(vavDeviceConfigBean);			
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.ActionRules actionRules2 = new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.ActionRules();
		actionRules2.enableDisableWidget(vavDeviceConfigBean);		
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.UnoccSyncRules unoccSyncRules2 = new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.UnoccSyncRules();
		unoccSyncRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.NetworkSyncRules networkSyncRules2 = new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.NetworkSyncRules();
		networkSyncRules2.enableDisableWidget(vavDeviceConfigBean);		
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings.PwmFullScaleRules pwmFullScaleRules2 = new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings.PwmFullScaleRules();
		pwmFullScaleRules2.enableDisableWidget(vavDeviceConfigBean);		
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings.PwmPeriodRules pwmPeriodRules2 = new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings.PwmPeriodRules();
		pwmPeriodRules2.enableDisableWidget(vavDeviceConfigBean);		
		
		com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings.PwmZeroScaleRules pwmZeroScaleRules2 = new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings.PwmZeroScaleRules();
		pwmZeroScaleRules2.enableDisableWidget(vavDeviceConfigBean);	
		
		// The loop 2 setpoint classes need full names, because the simple names are already taken
		// by the imported loop1 setpoint classes.
		com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetAmountRules maxResetAmountRules2 = new com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetAmountRules();
		maxResetAmountRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetSensorValueRules maxResetSensorValueRules2= new com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetSensorValueRules();
		maxResetSensorValueRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetAmountRules minResetAmountRules2 = new com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetAmountRules();
		minResetAmountRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetSensorValueRules minResetSensorValueRules2 = new com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetSensorValueRules();
		minResetSensorValueRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.setpoints.OccupiedRules occupiedRules2 = new com.honeywell.ascot.accessoryloop.loop2.setpoints.OccupiedRules();
		occupiedRules2.enableDisableWidget(vavDeviceConfigBean);
		
		com.honeywell.ascot.accessoryloop.loop2.setpoints.StandByRules standByRules2 = new com.honeywell.ascot.accessoryloop.loop2.setpoints.StandByRules();
		standByRules2.enableDisableWidget(vavDeviceConfigBean);
		
		// This is the last rule in the whole load sequence. When it returns, callOnLoadRules has
		// no further sections to run.
		com.honeywell.ascot.accessoryloop.loop2.setpoints.UnOccupiedRules unOccupiedRules2 = new com.honeywell.ascot.accessoryloop.loop2.setpoints.UnOccupiedRules();
		unOccupiedRules2.enableDisableWidget(vavDeviceConfigBean);
		//Loop 2 Ends
	}
}
