/*
 * Holds a fixed table that pairs a configuration property name and a type tag with the bean class
 * for that input or output, plus a rule for which selection names need no pin assignment. The
 * table is built once, when the class is initialised, from string literals such as
 * "UniversalInput" and from getTag() calls on enum constants. getBeanmap hands out that one shared
 * array. isPinAssignmentRequired looks only at the name it is given and never reads the table. No
 * state exists beyond the static table, so every instance behaves the same.
 */
package com.honeywell.ascot.util;

import com.honeywell.ascot.beans.io.inputs.BAnalogInputBean;
import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;
import com.honeywell.ascot.beans.io.inputs.BDigitalInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BSetpPointKnobTypeBean;
import com.honeywell.ascot.beans.io.inputs.BZioWallModuleBean;
import com.honeywell.ascot.beans.io.outputs.BAnalogOutputBean;
import com.honeywell.ascot.beans.io.outputs.BDigitalOutputBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BThreeStageOutputBean;
import com.honeywell.ascot.beans.io.outputs.BTwoStageOutputBean;
import com.honeywell.ascot.enums.BAdditionalOutputEnum;
import com.honeywell.ascot.enums.BAirFlowVelocitySensorEnum;
import com.honeywell.ascot.enums.BDamperTypeEnum;
import com.honeywell.ascot.enums.BDischargeTemperatureEnum;
import com.honeywell.ascot.enums.BFanTypeEnum;
import com.honeywell.ascot.enums.BFreeAnalogOutputEnum;
import com.honeywell.ascot.enums.BGeneralInputToReportNetworkEnum;
import com.honeywell.ascot.enums.BHeatCoolChangeoverEnum;
import com.honeywell.ascot.enums.BMonitorSwitchEnum;
import com.honeywell.ascot.enums.BOccupancySensorEnum;
import com.honeywell.ascot.enums.BOutdoorAirtemperatureEnum;
import com.honeywell.ascot.enums.BOutdoorHumidityValue;
import com.honeywell.ascot.enums.BOverrideInputEnum;
import com.honeywell.ascot.enums.BPeriphHtMinPosDARAAndDARARS;
import com.honeywell.ascot.enums.BPeripheralHeatTypeEnum;
import com.honeywell.ascot.enums.BReheatTypeEnum;
import com.honeywell.ascot.enums.BSpaceCO2sensorEnum;
import com.honeywell.ascot.enums.BSpaceRelativeHumiditySensorEnum;
import com.honeywell.ascot.enums.BSpaceRelativeHumiditySensorZioEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureConventionalEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureSetPointConventionalEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureSetPointEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureSetPointZioEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureZioEnum;
import com.honeywell.ascot.enums.BStaticPressureValue;
import com.honeywell.ascot.enums.BSupplyTemperatureEnum;
import com.honeywell.ascot.enums.BWallModuleOccStatusEnum;
import com.honeywell.ascot.enums.BWindowOpenEnum;
import com.honeywell.ascot.enums.BZioGeneralInputToReportNetworkEnum;

/**
 * Each row of the private static beanMap is {property name, type tag, bean class}: index 0 is a
 * String, index 1 is a tag (a literal or an enum getTag() result), and index 2 is a Class. Rows
 * are grouped by property, inputs first and outputs after the "output beans" marker. Most input
 * groups open with a "UniversalInput" row mapped to the base BInputBean. Every "Undefined",
 * "NoFan", "CoolingOnly" or "NoPeripheralHeat" row also maps to the base BInputBean or
 * BOutputBean. The more specific subclasses go only to real sensor or actuator kinds.
 */
public class VavTypeMap extends AscTypeMap implements ITypeMap {

	// {property name, type tag, bean class}
	private static final Object[][] beanMap = { 
		{"spaceTemp","UniversalInput",BInputBean.class },
		{"spaceTemp",BSpaceTemperatureConventionalEnum.UI_TR2xSensor.getTag(),BAnalogInputBean.class },
		{"spaceTemp",BSpaceTemperatureEnum.UI_20Kntc.getTag(),BAnalogInputBean.class },
		{"spaceTemp",BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag(),BZioWallModuleBean.class },
		{"spaceTemp",BSpaceTemperatureEnum.UI_Custom1.getTag(),BCustomSensorBean.class },
		{"spaceTemp",BSpaceTemperatureEnum.UI_Custom2.getTag(),BCustomSensorBean.class },
		{"spaceTemp",BSpaceTemperatureEnum.nviSpaceTemp_tempPoutSnapshot.getTag(),BInputBean.class },
		{"spaceTemp",BSpaceTemperatureEnum.Undefined.getTag(),BInputBean.class },
		
		{"spaceTempSetPoint","UniversalInput",BInputBean.class },
		{"spaceTempSetPoint","UI_TR2xSetPtRel",BSetpPointKnobTypeBean.class },
		{"spaceTempSetPoint","UI_TR2xSetPtAbs",BSetpPointKnobTypeBean.class },
		{"spaceTempSetPoint",BSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag(),BZioWallModuleBean.class },
		{"spaceTempSetPoint",BSpaceTemperatureSetPointConventionalEnum.UI_TR2xSetpt.getTag(),BSetpPointKnobTypeBean.class },
		{"spaceTempSetPoint",BSpaceTemperatureSetPointEnum.Undefined.getTag(),BInputBean.class },
		
		{"airFlowVelocitySensor","UniversalInput",BInputBean.class },
		{"airFlowVelocitySensor",BAirFlowVelocitySensorEnum.UI_Custom1.getTag(),BCustomSensorBean.class },
		{"airFlowVelocitySensor",BAirFlowVelocitySensorEnum.UI_Custom2.getTag(),BCustomSensorBean.class },
		{"airFlowVelocitySensor",BAirFlowVelocitySensorEnum.UI_Press5inWc.getTag(),BAnalogInputBean.class},
		{"airFlowVelocitySensor",BAirFlowVelocitySensorEnum.UI_Press2_5inWc.getTag(),BAnalogInputBean.class},
		{"airFlowVelocitySensor",BAirFlowVelocitySensorEnum.UI_PressQtrInWc.getTag(),BAnalogInputBean.class},
		{"airFlowVelocitySensor",BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag(),BInputBean.class },
		
		{"dischargeTemp","UniversalInput",BInputBean.class },
		{"dischargeTemp",BDischargeTemperatureEnum.C7400sTempYSnapshot.getTag(),BAnalogInputBean.class },
		{"dischargeTemp",BDischargeTemperatureEnum.UI_Custom1.getTag(),BCustomSensorBean.class },
		{"dischargeTemp",BDischargeTemperatureEnum.UI_Custom2.getTag(),BCustomSensorBean.class },
		{"dischargeTemp",BDischargeTemperatureEnum.nviDschrgAirTemp_tempPoutSnapshot.getTag(),BInputBean.class },
		{"dischargeTemp",BDischargeTemperatureEnum.Undefined.getTag(),BInputBean.class },
		{"dischargeTemp",BDischargeTemperatureEnum.UI_20Kntc.getTag(),BAnalogInputBean.class },
		
		{"supplyTemp","UniversalInput",BInputBean.class },
		{"supplyTemp",BSupplyTemperatureEnum.C7400sTempYSnapshot.getTag(),BAnalogInputBean.class},
		{"supplyTemp",BSupplyTemperatureEnum.UI_20Kntc.getTag(),BAnalogInputBean.class },
		{"supplyTemp",BSupplyTemperatureEnum.UI_Custom1.getTag(),BCustomSensorBean.class },
		{"supplyTemp",BSupplyTemperatureEnum.UI_Custom2.getTag(),BCustomSensorBean.class },
		{"supplyTemp",BSupplyTemperatureEnum.nviSupplyTemp_tempPoutSnapshot.getTag(),BInputBean.class },
		{"supplyTemp",BSupplyTemperatureEnum.Undefined.getTag(),BInputBean.class },
		
		{"outdoorAirTemp","UniversalInput",BInputBean.class },
		{"outdoorAirTemp",BOutdoorAirtemperatureEnum.C7400sTempYSnapshot.getTag(),BAnalogInputBean.class},
		{"outdoorAirTemp",BOutdoorAirtemperatureEnum.UI_20Kntc.getTag(),BAnalogInputBean.class },
		{"outdoorAirTemp",BOutdoorAirtemperatureEnum.UI_Custom1.getTag(),BCustomSensorBean.class },
		{"outdoorAirTemp",BOutdoorAirtemperatureEnum.UI_Custom2.getTag(),BCustomSensorBean.class },
		{"outdoorAirTemp",BOutdoorAirtemperatureEnum.nviOdTemp_tempPoutSnapshot.getTag(),BInputBean.class },
		{"outdoorAirTemp",BOutdoorAirtemperatureEnum.Undefined.getTag(),BInputBean.class },
		
		{"spaceCO2Sensor","UniversalInput",BInputBean.class },
		{"spaceCO2Sensor",BSpaceCO2sensorEnum.UI_Co2.getTag(),BAnalogInputBean.class },
		{"spaceCO2Sensor",BSpaceCO2sensorEnum.UI_Custom1.getTag(),BCustomSensorBean.class },
		{"spaceCO2Sensor",BSpaceCO2sensorEnum.UI_Custom2.getTag(),BCustomSensorBean.class },
		{"spaceCO2Sensor",BSpaceCO2sensorEnum.nviSpaceCO2_ppmoutSnapshot.getTag(),BInputBean.class },
		{"spaceCO2Sensor",BSpaceCO2sensorEnum.Undefined.getTag(),BInputBean.class },
		
		{"spaceRelativeHumidityCenter","UniversalInput",BInputBean.class },
		{"spaceRelativeHumidityCenter",BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag(),BZioWallModuleBean.class },
		{"spaceRelativeHumidityCenter",BSpaceRelativeHumiditySensorEnum.UI_RH_0_10vdc.getTag(),BAnalogInputBean.class },
		{"spaceRelativeHumidityCenter",BSpaceRelativeHumiditySensorEnum.UI_RH_2_10vdc.getTag(),BAnalogInputBean.class },
		{"spaceRelativeHumidityCenter",BSpaceRelativeHumiditySensorEnum.C7400sRHYSnapshot.getTag(),BAnalogInputBean.class },
		{"spaceRelativeHumidityCenter",BSpaceRelativeHumiditySensorEnum.UI_Custom1.getTag(),BCustomSensorBean.class },
		{"spaceRelativeHumidityCenter",BSpaceRelativeHumiditySensorEnum.UI_Custom2.getTag(),BCustomSensorBean.class },
		{"spaceRelativeHumidityCenter",BSpaceRelativeHumiditySensorEnum.nviSpaceHum_levPercentoutSnapshot.getTag(),BInputBean.class },
		{"spaceRelativeHumidityCenter",BSpaceRelativeHumiditySensorEnum.Undefined.getTag(),BInputBean.class },
		
		{"overrideInput","UniversalInput",BInputBean.class },
		{"overrideInput",BOverrideInputEnum.UI_DI_No.getTag(),BDigitalInputBean.class },
		{"overrideInput",BOverrideInputEnum.Undefined.getTag(),BInputBean.class },
		
		{"heatCoolChangeover","UniversalInput",BInputBean.class },
		{"heatCoolChangeover",BHeatCoolChangeoverEnum.UI_DI_No.getTag(),BDigitalInputBean.class },
		{"heatCoolChangeover",BHeatCoolChangeoverEnum.UI_DI_Nc.getTag(),BDigitalInputBean.class },
		{"heatCoolChangeover",BHeatCoolChangeoverEnum.Undefined.getTag(),BInputBean.class },
		
		{"monitorSwitch","UniversalInput",BInputBean.class },
		{"monitorSwitch",BMonitorSwitchEnum.UI_DI_No.getTag(),BDigitalInputBean.class },
		{"monitorSwitch",BMonitorSwitchEnum.UI_DI_Nc.getTag(),BDigitalInputBean.class },
		{"monitorSwitch",BMonitorSwitchEnum.Undefined.getTag(),BInputBean.class },
		
		{"occupancySensor","UniversalInput",BInputBean.class },
		{"occupancySensor",BOccupancySensorEnum.UI_DI_No.getTag(),BDigitalInputBean.class },
		{"occupancySensor",BOccupancySensorEnum.UI_DI_Nc.getTag(),BDigitalInputBean.class },
		{"occupancySensor",BOccupancySensorEnum.Undefined.getTag(),BInputBean.class },
		
		{"windowOpen","UniversalInput",BInputBean.class },
		{"windowOpen",BWindowOpenEnum.UI_DI_No.getTag(),BDigitalInputBean.class },
		{"windowOpen",BWindowOpenEnum.UI_DI_Nc.getTag(),BDigitalInputBean.class },
		{"windowOpen",BWindowOpenEnum.Undefined.getTag(),BInputBean.class },
		
		{"generalInputToReportNetwork","UniversalInput",BInputBean.class },
		{"generalInputToReportNetwork",BGeneralInputToReportNetworkEnum.Undefined.getTag(),BInputBean.class },
		{"generalInputToReportNetwork",BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag(),BAnalogInputBean.class },
		{"generalInputToReportNetwork",BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag(),BAnalogInputBean.class },
		{"generalInputToReportNetwork",BGeneralInputToReportNetworkEnum.UI_20Kntc.getTag(),BAnalogInputBean.class },
		{"generalInputToReportNetwork",BGeneralInputToReportNetworkEnum.UI_RH_0_10vdc.getTag(),BAnalogInputBean.class },
		{"generalInputToReportNetwork",BGeneralInputToReportNetworkEnum.UI_RH_2_10vdc.getTag(),BAnalogInputBean.class },
		{"generalInputToReportNetwork",BGeneralInputToReportNetworkEnum.UI_Press5inWc.getTag(),BAnalogInputBean.class },
		{"generalInputToReportNetwork",BGeneralInputToReportNetworkEnum.UI_Press2_5inWc.getTag(),BAnalogInputBean.class },
		{"generalInputToReportNetwork",BGeneralInputToReportNetworkEnum.UI_PressQtrInWc.getTag(),BAnalogInputBean.class },
		{"generalInputToReportNetwork",BGeneralInputToReportNetworkEnum.UI_Co2.getTag(),BAnalogInputBean.class },
		{"generalInputToReportNetwork",BGeneralInputToReportNetworkEnum.UI_Custom1.getTag(),BAnalogInputBean.class },
		{"generalInputToReportNetwork",BGeneralInputToReportNetworkEnum.UI_Custom2.getTag(),BAnalogInputBean.class },
		{"generalInputToReportNetwork",BGeneralInputToReportNetworkEnum.UI_Volt.getTag(),BAnalogInputBean.class },
		{"generalInputToReportNetwork",BZioGeneralInputToReportNetworkEnum.ZioRHYSnapshot.getTag(),BAnalogInputBean.class },
		{"generalInputToReportNetwork",BZioGeneralInputToReportNetworkEnum.ZioTempYSnapshot.getTag(),BAnalogInputBean.class },
		
		{"outdoorHumidityValue",BOutdoorHumidityValue.Undefined.getTag(),BInputBean.class },
		{"outdoorHumidityValue",BOutdoorHumidityValue.UI_RH_0_10vdc.getTag(),BAnalogInputBean.class },
		{"outdoorHumidityValue",BOutdoorHumidityValue.UI_RH_2_10vdc.getTag(),BAnalogInputBean.class },
		{"outdoorHumidityValue",BOutdoorHumidityValue.UI_Custom1.getTag(),BCustomSensorBean.class },
		{"outdoorHumidityValue",BOutdoorHumidityValue.UI_Custom2.getTag(),BCustomSensorBean.class },
		{"outdoorHumidityValue",BOutdoorHumidityValue.C7400sRHYSnapshot.getTag(),BAnalogInputBean.class },
		
		{"staticPressure",BStaticPressureValue.Undefined.getTag(),BInputBean.class },
		{"staticPressure",BStaticPressureValue.UI_Press5inWc.getTag(),BAnalogInputBean.class },
		{"staticPressure",BStaticPressureValue.UI_Press2_5inWc.getTag(),BAnalogInputBean.class },
		{"staticPressure",BStaticPressureValue.UI_Custom1.getTag(),BCustomSensorBean.class },
		{"staticPressure",BStaticPressureValue.UI_Custom2.getTag(),BCustomSensorBean.class },
		{"staticPressure",BStaticPressureValue.UI_PressQtrInWc.getTag(),BAnalogInputBean.class },
		
		{"peripheralMinPos",BPeriphHtMinPosDARAAndDARARS.Undefined.getTag(),BInputBean.class },
		{"peripheralMinPos",BPeriphHtMinPosDARAAndDARARS.nviFree1Mod_levPercentoutSnapshot.getTag(),BInputBean.class },
		{"peripheralMinPos",BPeriphHtMinPosDARAAndDARARS.AccPid1OUTPUTSnapshot.getTag(),BInputBean.class },
		{"peripheralMinPos",BPeriphHtMinPosDARAAndDARARS.AccPid2OUTPUTSnapshot.getTag(),BInputBean.class },
		{"peripheralMinPos",BPeriphHtMinPosDARAAndDARARS.Acc1ResetEFF_OUTPUTSnapshot.getTag(),BInputBean.class },
		{"peripheralMinPos",BPeriphHtMinPosDARAAndDARARS.Acc2ResetEFF_OUTPUTSnapshot.getTag(),BInputBean.class },
	//output beans
		{"damperMotorConfiguration", BDamperTypeEnum.AnalogType.getTag(),BAnalogOutputBean.class},
		{"damperMotorConfiguration", BDamperTypeEnum.FloatingType.getTag(),BFloatingOutputBean.class},
		{"damperMotorConfiguration", BDamperTypeEnum.PWMType.getTag(),BDigitalOutputBean.class},
		
		{"reheatMotorConfiguration", BReheatTypeEnum.CoolingOnly.getTag(),BOutputBean.class},
		{"reheatMotorConfiguration", BReheatTypeEnum.OneStageReheat.getTag(),BDigitalOutputBean.class},
		{"reheatMotorConfiguration", BReheatTypeEnum.TwoStageReheat.getTag(),BTwoStageOutputBean.class},
		{"reheatMotorConfiguration", BReheatTypeEnum.ThreeStageReheat.getTag(),BThreeStageOutputBean.class},
		{"reheatMotorConfiguration", BReheatTypeEnum.AnalogReheat.getTag(),BAnalogOutputBean.class},
		{"reheatMotorConfiguration", BReheatTypeEnum.PWMReheat.getTag(),BDigitalOutputBean.class},
		{"reheatMotorConfiguration", BReheatTypeEnum.FloatReheat.getTag(),BFloatingOutputBean.class},
		
		{"peripheralHeat",BPeripheralHeatTypeEnum.NoPeripheralHeat.getTag(),BOutputBean.class},
		{"peripheralHeat",BPeripheralHeatTypeEnum.OneStagePeripheralHeat.getTag(),BDigitalOutputBean.class},
		{"peripheralHeat",BPeripheralHeatTypeEnum.AnalogPeripheralHeat.getTag(),BAnalogOutputBean.class},
		{"peripheralHeat",BPeripheralHeatTypeEnum.PWMPeripheralHeat.getTag(),BDigitalOutputBean.class},
		{"peripheralHeat",BPeripheralHeatTypeEnum.FloatingPeripheralHeat.getTag(),BFloatingOutputBean.class},
		
		{"wallModuleOccStatusLED",BWallModuleOccStatusEnum.Undefined.getTag(),BOutputBean.class},
		{"wallModuleOccStatusLED",BWallModuleOccStatusEnum.Analog.getTag(),BAnalogOutputBean.class},
		
		{"fanMotorConfiguration",BFanTypeEnum.NoFan.getTag(),BOutputBean.class},
		{"fanMotorConfiguration",BFanTypeEnum.SeriesFan.getTag(),BDigitalOutputBean.class},
		{"fanMotorConfiguration",BFanTypeEnum.ParallelFanTempCtrl.getTag(),BDigitalOutputBean.class},
		{"fanMotorConfiguration",BFanTypeEnum.ParallelFanAirflowCtrl.getTag(),BDigitalOutputBean.class},
		{"fanMotorConfiguration",BFanTypeEnum.ParallelSpeedControlPWM.getTag(),BDigitalOutputBean.class},
		{"fanMotorConfiguration",BFanTypeEnum.ParallelSpeedControlFloat.getTag(),BFloatingOutputBean.class},
		{"fanMotorConfiguration",BFanTypeEnum.ParallelSpeedControlAnalog.getTag(),BAnalogOutputBean.class},
		
		{"auxDigital",BAdditionalOutputEnum.Undefined.getTag(),BOutputBean.class},
		{"auxDigital",BAdditionalOutputEnum.DigitalControl.getTag(),BDigitalOutputBean.class},
		
		{"auxPulseOn",BAdditionalOutputEnum.Undefined.getTag(),BOutputBean.class},
		{"auxPulseOn",BAdditionalOutputEnum.DigitalControl.getTag(),BDigitalOutputBean.class},
		
		{"auxPulseOff",BAdditionalOutputEnum.Undefined.getTag(),BOutputBean.class},
		{"auxPulseOff",BAdditionalOutputEnum.DigitalControl.getTag(),BDigitalOutputBean.class},
		
		{"freeDigital",BAdditionalOutputEnum.Undefined.getTag(),BOutputBean.class},
		{"freeDigital",BAdditionalOutputEnum.DigitalControl.getTag(),BDigitalOutputBean.class},
		
		{"freePulseOn", BAdditionalOutputEnum.Undefined.getTag(),BOutputBean.class},
		{"freePulseOn", BAdditionalOutputEnum.DigitalControl.getTag(),BDigitalOutputBean.class},
		
		{"freePulseOff",BAdditionalOutputEnum.Undefined.getTag(),BOutputBean.class},
		{"freePulseOff",BAdditionalOutputEnum.DigitalControl.getTag(),BDigitalOutputBean.class},
		
		{"freeAnalog",BFreeAnalogOutputEnum.Undefined.getTag(),BOutputBean.class},
		{"freeAnalog",BFreeAnalogOutputEnum.FreeAnalog.getTag(),BAnalogOutputBean.class},
		{"freeAnalog",BFreeAnalogOutputEnum.FreeFloat.getTag(),BFloatingOutputBean.class},
		{"freeAnalog",BFreeAnalogOutputEnum.FreePWM.getTag(),BDigitalOutputBean.class},
	};
	
	/**
	 * Decides from a selection name alone whether a pin must be assigned. The check is an exact,
	 * case-sensitive string match, so "nofan" or "Undefined " with a trailing space both count as
	 * requiring a pin. A null name matches none of the four literals, because "X".equals(null) is
	 * false, so null also returns true. Worked example: "SeriesFan" returns true, while "NoFan"
	 * returns false.
	 */
	public boolean isPinAssignmentRequired(String name) {
		// The four literals match enum constant names whose rows in beanMap map to a base bean
		// class. BFanTypeEnum.NoFan maps to BOutputBean, BReheatTypeEnum.CoolingOnly maps to
		// BOutputBean, BPeripheralHeatTypeEnum.NoPeripheralHeat maps to BOutputBean, and each
		// "Undefined" maps to BInputBean or BOutputBean. Other rows that also map to a base class,
		// such as "UniversalInput" or the peripheralMinPos snapshot entries, are not listed here.
		// Those names fall through to true. A new "none" style option must be added here, or it
		// will be reported as needing a pin.
		if ("Undefined".equals(name) || "NoFan".equals(name) || "CoolingOnly".equals(name) || "NoPeripheralHeat".equals(name) ) {
			// Reached for any one of the four "nothing selected" names. Each test is a
			// literal-first equals, so the chain stops at the first match and never throws, even
			// when name is null.
			return false;
		} else {
			// Every other name lands here, including names that appear nowhere in beanMap, an
			// empty string and null. Callers therefore get true by default for anything
			// unrecognised.
			return true;
		}
	}

	/**
	 * Returns the static beanMap array itself, not a copy. Any change a caller makes to a row or
	 * an element is seen by every VavTypeMap instance and by later calls. A caller that searches
	 * the array must match on both index 0 and index 1. The same tag appears under several
	 * properties. For example, BAdditionalOutputEnum.DigitalControl is listed under auxDigital,
	 * auxPulseOn, auxPulseOff, freeDigital, freePulseOn and freePulseOff. UI_Custom1 maps to
	 * BCustomSensorBean under spaceTemp but to BAnalogInputBean under generalInputToReportNetwork.
	 */
	public Object[][] getBeanmap() {
		// The array has a fixed length set by its initialiser, so adding a mapping means adding a
		// row to the initialiser; nothing can be appended at run time. Row order is kept as
		// written. If two rows share both property name and tag, a first-match search would return
		// the earlier one.
		return beanMap;
	}
}
