/*
 * Runs the load-time rule set for a CVAHU device configuration bean and clears the bean's per-step
 * modified flags. callOnLoadRules casts the incoming bean and hands it to eleven private section
 * loaders in a fixed order. Each loader either puts the bean into a fresh map under the key
 * "SessionBean" and calls onLoad() on objects built from that map, or passes the bean straight to
 * a rules object's enableDisableWidget. The bean is the only state these calls share, so anything
 * one call writes to it is seen by every later call. resetStepModified is independent of the
 * loaders and only sets flags to false.
 */
package com.honeywell.ascot.actions.cvahu;

import com.honeywell.ascot.accessoryloop.loop1.LoopNameRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.AuxDigitalOutputActionRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.AuxOutputMinimumOffTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.AuxOutputRunOnTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.DerivativeTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.IntegralTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.InterStageMinOnTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.MaxOffTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.MinOnTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.ModulatingControlForAuxRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.ModulatingOutputThresholdForAuxRules;
import com.honeywell.ascot.accessoryloop.loop1.controlparameters.ThrottlingRangeRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.StagedControlActionRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.auxoutput.OutputAssignmentRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.auxoutput.OutputNameRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.analogoutputsettings.AnalogOpCtrlRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.analogoutputsettings.AnalogOpModeRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.ActionRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.AutoSyncIntervalRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.AutoSyncPositionRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.FloatingMotorTravelTimeRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.NetworkSyncRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.StartupDelayRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.StartupSyncPositionRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.floatingoutputsettings.UnoccSyncRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.pwmoutputsettings.PwmFullScaleRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.pwmoutputsettings.PwmPeriodRules;
import com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.pwmoutputsettings.PwmZeroScaleRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MaxResetSensorValueRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.MinResetSensorValueRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.OccupiedRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.StandByRules;
import com.honeywell.ascot.accessoryloop.loop1.setpoints.UnOccupiedRules;
import com.honeywell.ascot.actions.LoadConfigAction;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BAccessoryLoopOutputsConfigurationBean;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.customsensors.customsensor1.SensorNameRules;
import com.honeywell.ascot.customsensors.customsensor1.SensorTypeRules;
import com.honeywell.ascot.enums.BCvahuIAQControlTypeEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsFloatingSyncInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsLoopDisable;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsLoopDisableInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsLoopDisableMainApplicationOutput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsLoopDisableSharedInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsMainSensor;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsMainSensorInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsMainSensorMainApplicationOutput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsMainSensorSharedInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsOccupancyStatus;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsOccupancyStatusInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsOccupancyStatusMainApplicationOutput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsOccupancyStatusSharedInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsResetSensor;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsResetSensorInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsResetSensorMainApplicationOutput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsResetSensorSharedInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsSetPoint;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsSetPointInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsSetPointMainApplicationOutput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsSetPointSharedInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1OutputsModulatingOutput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1OutputsModulatingOutputFloatingOutputSettingsSyncInputDirection;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsFloatingSyncInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsLoopDisable;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsLoopDisableInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsLoopDisableMainApplicationOutput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsLoopDisableSharedInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsMainSensor;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsMainSensorInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsMainSensorMainApplicationOutput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsMainSensorSharedInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsOccupancyStatus;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsOccupancyStatusInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsOccupancyStatusMainApplicationOutput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsOccupancyStatusSharedInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsResetSensor;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsResetSensorInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsResetSensorMainApplicationOutput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsResetSensorSharedInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsSetPoint;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsSetPointInputName;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsSetPointMainApplicationOutput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsSetPointSharedInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2OutputsModulatingOutput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2OutputsModulatingOutputFloatingOutputSettingsSyncInputDirection;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationAllowAutoChangeover;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationContractorModePassword;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationDayLightSavingsEndDay;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationDayLightSavingsEndMonth;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationDayLightSavingsStartDay;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationDayLightSavingsStartMonth;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationEconomizerType;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationFanCommand;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationZioClockFormat;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationZioEngineeringUnit;
import com.honeywell.ascot.validator.cvahu.configuration.ConfigurationZioSystemMode;
import com.honeywell.ascot.validator.cvahu.customSensors.CustomSensorsCustomSensor1ApplicationUnitType;
import com.honeywell.ascot.validator.cvahu.customSensors.CustomSensorsCustomSensor1SpecificationUnitType;
import com.honeywell.ascot.validator.cvahu.customSensors.CustomSensorsCustomSensor1UnitMeasure;
import com.honeywell.ascot.validator.cvahu.customSensors.CustomSensorsCustomSensor2ApplicationUnitType;
import com.honeywell.ascot.validator.cvahu.customSensors.CustomSensorsCustomSensor2SpecificationUnitType;
import com.honeywell.ascot.validator.cvahu.customSensors.CustomSensorsCustomSensor2UnitMeasure;
import com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActCascdTempCtrlForDehumid;
import com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActMinClCompOnTimeForDehumid;
import com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActModReheat;
import com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgActStageReheat;
import com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgCoolCycleMinOnTime;
import com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgDehumClValveMinPos;
import com.honeywell.ascot.validator.cvahu.dehumidification.MiscellaneousCfgRetOrSpaceHumHiLimit;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgDcvSetpoint;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgDiffDryBlbTemp;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgDiffEnthalpyStptBtu;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgDiffEnthalpyStptMa;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgEnableHtgDuringIAQ;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgFreeCoolMinOn;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgFreezeStatusOperation;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgIaqControlType;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgLowLimitDB;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgLowLimitMaxAOChng;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgLowLimitMinAOChng;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgLowLimitSetPoint;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgLowLimitTR;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMinOADamperPos;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMinOADamperPosDuringIAQOvrd;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMixedAirTempDB;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMixedAirTempMaxAOChng;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMixedAirTempMinAOChng;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgMixedAirTempTR;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgOaEnthalpyStptBtu;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgOaEnthalpyStptMa;
import com.honeywell.ascot.validator.cvahu.economizer.EconomizerCfgVentTimeBeforeOcc;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgAuxHtRecovRamp;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgAuxHtStptDroop;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgCascadeCtrlOfDAT;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgCorMode;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatCoolDeadBand;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatCoolDerivativeGain;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatCoolMaxAOChange;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatCoolMinAOChange;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatCoolThrottlingRange;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHeatDeadBand;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHeatDerivativeGain;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHeatMaxAOChange;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHeatMinAOChange;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHeatThrottlingRange;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHiLimitSetpoint;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDatHiLimitTR;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgDirtyFilterSetpoint;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgMainSensorTempControl;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgOatHiLimitHtPumpLockout;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgOatLoLimitHtPumpLockout;
import com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgClgCycleRate;
import com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgCphInHtMode;
import com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgUnOccValPosDuringClg;
import com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgUnOccValPosDuringHtg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationCoilFreezeInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationCoilFreezeInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationCoolingFloatingSyncInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationDirtyFilterInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationDirtyFilterInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationEconEnableInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationEconEnableInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationEconomizerFloatingSyncInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationFanStatusInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationFanStatusInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationFreeAnalog1FloatingSyncInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationFreeAnalog2FloatingSyncInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationHeatingFloatingSyncInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationIaqOverrideInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationIaqOverrideInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationMonitorSwitchInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationMonitorSwitchInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationOccSensorInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationOccSensorInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationOccSensorOpType;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationShutdownInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationShutdownInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationSmokeAlarmInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationSmokeAlarmInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationWindowOpenSensorInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationWindowOpenSensorInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationWmOccOverrideInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationWmOccOverrideInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationWshpEnableInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgBinaryInputsConfigurationWshpEnableInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationDatInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationDatInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationFilterStaticPress;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationFilterStaticPressInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationMixedAirTempInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationMixedAirTempInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationMonitorSensorInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationMonitorSensorInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationOatInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationOatInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationOutdoorEnthalpyInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationOutdoorEnthalpyInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationOutdoorHumidityInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationOutdoorHumidityInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRatInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRatInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRetAirCO2InputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRetAirCO2InputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRetAirEnthalpyInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRetAirEnthalpyInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRetAirHumInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationRetAirHumInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSetPointKnobType;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceCO2InputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceCO2InputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceHumidityInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceHumidityInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp1InputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp1InputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp2InputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp2InputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp3InputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp3InputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp4InputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp4InputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp5InputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTemp5InputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTempInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTempInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTempSetPtInputCfg;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTempSetPtInputCfgInputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgAuxDigitalOutputOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgAuxEconomizerOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgAuxPulseOffOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgAuxPulseOnOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgChangeOverRelayOutputCfg;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgChangeOverRelayOutputCfgOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgCoolingLabel;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgCoolingOutputCfg;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgCoolingOutputCfgOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgDehumidOutputCfg;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgDehumidOutputCfgOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgEconomizerOutputCfg;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgEconomizerOutputCfgOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFanOutputCfgOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreeAnalogOutput1OutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreeAnalogOutput2OutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreeDigitalOutput1OutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreeDigitalOutput2OutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreePulseOffOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreePulseOnOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgHeatingLabel;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgHeatingOutputCfg;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgHeatingOutputCfgOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgWallModuleOccStatusLED;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgWallModuleOccStatusLEDOutputName;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpCtrl;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpMode;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsAction;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsAutoSyncInterval;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsAutoSyncPosition;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsFloatingMotorTravelTime;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsStartupDelay;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsStartupSyncPosition;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsSyncInputDirection;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgCoolingOutputCfgFloatingOutputSettingsUnoccSync;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpCtrl;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpMode;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAction;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAutoSyncInterval;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAutoSyncPosition;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsFloatingMotorTravelTime;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsStartupDelay;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsStartupSyncPosition;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsSyncInputDirection;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgEconomizerOutputCfgFloatingOutputSettingsUnoccSync;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanAlarmType;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanFailDetectionTime;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanMode;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanOnCoolingModeDuration;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanOnHeatingMode;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFanOutputSettingsCfgFanOnHeatingModeDuration;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1AnalogOutputSettingsAnalogOpCtrl;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1AnalogOutputSettingsAnalogOpMode;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsAction;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsAutoSyncInterval;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsAutoSyncPosition;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsFloatingMotorTravelTime;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsStartupDelay;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsStartupSyncPosition;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsSyncInputDirection;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput1FloatingOutputSettingsUnoccSync;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput2AnalogOutputSettingsAnalogOpCtrl;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput2AnalogOutputSettingsAnalogOpMode;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput2FloatingOutputSettingsAction;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput2FloatingOutputSettingsAutoSyncInterval;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput2FloatingOutputSettingsAutoSyncPosition;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput2FloatingOutputSettingsFloatingMotorTravelTime;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput2FloatingOutputSettingsStartupDelay;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput2FloatingOutputSettingsStartupSyncPosition;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput2FloatingOutputSettingsSyncInputDirection;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgFreeAnalogOutput2FloatingOutputSettingsUnoccSync;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgAnalogOutputSettingsAnalogOpCtrl;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgAnalogOutputSettingsAnalogOpMode;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsAction;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsAutoSyncInterval;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsAutoSyncPosition;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsFloatingMotorTravelTime;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsStartupDelay;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsStartupSyncPosition;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsSyncInputDirection;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgHeatingOutputCfgFloatingOutputSettingsUnoccSync;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgWallModuleOccStatusLEDAnalogOutputSettingsAnalogOpCtrl;
import com.honeywell.ascot.validator.cvahu.outputs.outputSettings.OutputsCfgWallModuleOccStatusLEDAnalogOutputSettingsAnalogOpMode;
import com.honeywell.ascot.validator.cvahu.schedule.ScheduleScheduleBeanLocalScheduleType;
import com.honeywell.ascot.validator.cvahu.schedule.ScheduleScheduleBeanOverrideBtnBehavior;
import com.honeywell.ascot.validator.cvahu.schedule.ScheduleScheduleBeanStandbyModeOperation;
import com.honeywell.ascot.validator.cvahu.schedule.ScheduleScheduleBeanSummaryBean;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgOccClStptHiLimit;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgOccClStptLoLimit;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgOccHtStptHiLimit;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgOccHtStptLoLimit;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmDisableDelay;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmHiLmt;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmLoLmt;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgUseWMStptForOcc;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgWmStptHiLimit;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgWmStptLoLimit;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends LoadConfigAction with two protected methods for the CVAHU bean type. Both take the
 * general BAscotBean and cast it to BCvahuDeviceConfigBean, so passing any other bean type ends in
 * a ClassCastException before any work is done.
 */
public class LoadDeviceConfigAction extends LoadConfigAction {
	/**
	 * Sets every step and custom-wiring modified flag on the bean to false: ten section step
	 * flags, the inputs and outputs custom-wiring flags, the accessory loop step flag, and then
	 * the custom-wiring flag of each numbered accessory loop input and output bean. Nothing is
	 * read or returned, and each flag is overwritten whatever its previous value.
	 */
	protected void resetStepModified(BAscotBean bean) {
		// The cast happens before any flag is touched, so a wrong bean type fails with no flags
		// changed.
		final BCvahuDeviceConfigBean deviceBean = (BCvahuDeviceConfigBean) bean;		
		// The statements run top to bottom, so if a section getter returns null, the
		// NullPointerException stops the reset and every flag after that point keeps its old
		// value.
		deviceBean.getConfiguration().getIsStepModified().setValue(false);
		deviceBean.getOutputsCfg().getIsStepModified().setValue(false);
		deviceBean.getInputsCfg().getIsStepModified().setValue(false);
		deviceBean.getEquipmentControlCfg().getIsStepModified().setValue(false);
		deviceBean.getEconomizerCfg().getIsStepModified().setValue(false);
		deviceBean.getHeatCoolCfg().getIsStepModified().setValue(false);
		deviceBean.getPid().getIsStepModified().setValue(false);
		deviceBean.getZoneOptionsCfg().getIsStepModified().setValue(false);
		deviceBean.getMiscellaneousCfg().getIsStepModified().setValue(false);
		deviceBean.getSchedule().getIsStepModified().setValue(false);
		// Inputs and outputs each carry a custom-wiring flag separate from the step flag cleared
		// above; both flags on each of these two sections are cleared here.
		deviceBean.getInputsCfg().getIsCustomWiringStepModified().setValue(false);
		deviceBean.getOutputsCfg().getIsCustomWiringStepModified().setValue(false);
		// The accessory loop has its own step flag, cleared once here; the per-loop beans below
		// only have their custom-wiring flags reset.
		deviceBean.getAccessoryLoop().getIsStepModified().setValue(false);
		
		// Walk the accessory loop beans until the first missing index
		BAccessoryLoopInputsConfigurationBean accLoopinputsConfigurationBean;
		// Indices start at 1, not 0, and the assignment inside the condition fetches and casts
		// each bean before the null test. A cast of null is allowed, so the walk ends at the first
		// index with no bean. Example: beans at 1 and 2 and none at 3 give two iterations; a bean
		// at 4 after a gap at 3 is never reached, and no bean at 1 gives no iterations at all.
		for(int i=1;(accLoopinputsConfigurationBean = (BAccessoryLoopInputsConfigurationBean)deviceBean.getAccLoopInputs(i)) != null;i++){
			// Only the custom-wiring flag is reset for each loop input bean.
			accLoopinputsConfigurationBean.getIsCustomWiringStepModified().setValue(false);
		}
		
		BAccessoryLoopOutputsConfigurationBean accLoopoutputsConfigurationBean;
		// Same walk over the output beans, run independently of the input walk, so each loop stops
		// at its own first missing index and the two counts may differ. A non-null bean of another
		// type at some index would throw ClassCastException from the cast inside the condition.
		for(int i=1;(accLoopoutputsConfigurationBean = (BAccessoryLoopOutputsConfigurationBean)deviceBean.getAccLoopOutputs(i)) != null;i++){
			accLoopoutputsConfigurationBean.getIsCustomWiringStepModified().setValue(false);
		}
	}
	/**
	 * Runs every section loader in sequence on the same bean. There is no catch here, so an
	 * exception from any loader propagates to the caller and the sections after it are not run;
	 * the throws clause is Exception because loadCustomSensors and loadAccessoryLoops declare it.
	 */
	protected void callOnLoadRules(BAscotBean bean) throws Exception {
		// This cast result is used only by the trace line; each loader call below casts the
		// original parameter again, which yields the same object.
		BCvahuDeviceConfigBean deviceBean=(BCvahuDeviceConfigBean) bean;
		// The message string is built before trace() is called, so this getter chain runs on every
		// load even when trace logging is off. A null anywhere along the chain throws
		// NullPointerException before the first loader runs.
		UtilityClass.LOG.trace("Cooling output: "+deviceBean.getOutputsCfg().getCoolingOutputCfg().getOutputAssignment().getValue().getTag());
        // Configuration comes first, so its onLoad calls see the bean before any output, input or
        // other section rule has run.
        loadConfiguration((BCvahuDeviceConfigBean)bean);
        // Outputs load before inputs, so the floating sync input calls at the end of loadInputs
        // run after every floating output settings call in loadOutputs.
        loadOutputs((BCvahuDeviceConfigBean)bean);
        loadInputs((BCvahuDeviceConfigBean)bean);
        loadSchedule((BCvahuDeviceConfigBean)bean);
        // This loader reads something besides the bean: it fetches the engineering unit bean from
        // the request session, so it needs a current request when called.
        loadTemperatureSetpoints((BCvahuDeviceConfigBean)bean);
        loadHCSettings((BCvahuDeviceConfigBean)bean);
        loadEquipmentControlSettings((BCvahuDeviceConfigBean)bean);
        // Economizer calls run after the equipment control and heat/cool settings, and before
        // miscellaneous, custom sensors and the accessory loops.
        loadEconomizer((BCvahuDeviceConfigBean)bean);
        loadMiscellaneous((BCvahuDeviceConfigBean)bean);
		loadCustomSensors((BCvahuDeviceConfigBean)bean);
		// Accessory loops load last, so their rules see every other section already processed.
		// This is also the only loader that catches an exception inside it.
		loadAccessoryLoops((BCvahuDeviceConfigBean)bean);
		
}
	/**
	 * Processes accessory loop 1 and then loop 2 in the same groups: control parameter widget
	 * rules, input onLoad calls, output assignment and name rules, modulating output settings for
	 * analog, floating and PWM modes, and then setpoint rules. The loop 2 rules classes share
	 * simple names with the imported loop 1 ones, so they are written with fully qualified names;
	 * changing an import would switch which loop an unqualified call handles.
	 */
	private final void loadAccessoryLoops(BCvahuDeviceConfigBean bean) throws Exception{
		// The twelve loop 1 control parameter rules take the bean directly; the map is only
		// created after them.
		new LoopNameRules().enableDisableWidget(bean);
		new ThrottlingRangeRules().enableDisableWidget(bean);
		new IntegralTimeRules().enableDisableWidget(bean);
		new DerivativeTimeRules().enableDisableWidget(bean);
		new AuxDigitalOutputActionRules().enableDisableWidget(bean);
		new ModulatingControlForAuxRules().enableDisableWidget(bean);
		new ModulatingOutputThresholdForAuxRules().enableDisableWidget(bean);
		new AuxOutputMinimumOffTimeRules().enableDisableWidget(bean);
		new AuxOutputRunOnTimeRules().enableDisableWidget(bean);
		new MaxOffTimeRules().enableDisableWidget(bean);
		new MinOnTimeRules().enableDisableWidget(bean);
		new InterStageMinOnTimeRules().enableDisableWidget(bean);
		// One map instance, with the single key "SessionBean", is shared by every onLoad call for
		// loop 1 and loop 2 in this method; each other loader builds its own map.
		Map input = new HashMap();
		input.put("SessionBean", bean);
		// The five main input onLoad calls for loop 1 run before any of the per-input detail calls
		// below, so each detail call sees the bean as the main calls left it.
		new AccessoryLoopLoop1InputsMainSensor(input).onLoad();
		new AccessoryLoopLoop1InputsSetPoint(input).onLoad();
		new AccessoryLoopLoop1InputsResetSensor(input).onLoad();
		new AccessoryLoopLoop1InputsOccupancyStatus(input).onLoad();
		new AccessoryLoopLoop1InputsLoopDisable(input).onLoad();
		// The detail calls come in groups of three per input (main application output, input name,
		// shared input), in the order main sensor, reset sensor, set point, loop disable,
		// occupancy status, which differs from the order of the five main calls above.
		new AccessoryLoopLoop1InputsMainSensorMainApplicationOutput(input).onLoad();
		new AccessoryLoopLoop1InputsMainSensorInputName(input).onLoad();
		new AccessoryLoopLoop1InputsMainSensorSharedInput(input).onLoad();
		new AccessoryLoopLoop1InputsResetSensorMainApplicationOutput(input).onLoad();
		new AccessoryLoopLoop1InputsResetSensorInputName(input).onLoad();
		new AccessoryLoopLoop1InputsResetSensorSharedInput(input).onLoad();
		new AccessoryLoopLoop1InputsSetPointMainApplicationOutput(input).onLoad();
		new AccessoryLoopLoop1InputsSetPointInputName(input).onLoad();
		new AccessoryLoopLoop1InputsSetPointSharedInput(input).onLoad();
		new AccessoryLoopLoop1InputsLoopDisableMainApplicationOutput(input).onLoad();
		new AccessoryLoopLoop1InputsLoopDisableInputName(input).onLoad();
		new AccessoryLoopLoop1InputsLoopDisableSharedInput(input).onLoad();
		new AccessoryLoopLoop1InputsOccupancyStatusMainApplicationOutput(input).onLoad();
		new AccessoryLoopLoop1InputsOccupancyStatusInputName(input).onLoad();
		new AccessoryLoopLoop1InputsOccupancyStatusSharedInput(input).onLoad();
		// The unqualified OutputAssignmentRules and OutputNameRules resolve to the imported loop 1
		// auxoutput classes; the stage 1 to 3 versions below share those simple names and so are
		// fully qualified.
		new OutputAssignmentRules().enableDisableWidget(bean);
		new OutputNameRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop1.outputs.stage1output.OutputAssignmentRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop1.outputs.stage1output.OutputNameRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop1.outputs.stage2output.OutputAssignmentRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop1.outputs.stage2output.OutputNameRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop1.outputs.stage3output.OutputAssignmentRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop1.outputs.stage3output.OutputNameRules().enableDisableWidget(bean);
		// The staged control action rule runs only after all three stage outputs have had their
		// assignment and name rules applied.
		new StagedControlActionRules().enableDisableWidget(bean);
		// The modulating output onLoad call runs before any modulating output name or settings
		// rule for loop 1.
		new AccessoryLoopLoop1OutputsModulatingOutput(input).onLoad();
		new com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.OutputNameRules().enableDisableWidget(bean);
		// AnalogOpCtrlRules is called outside the try below, so an exception from it still aborts
		// the whole method, unlike the analog op mode rule that follows.
		new AnalogOpCtrlRules().enableDisableWidget(bean);
		// Only this one loop 1 rule call is guarded: any Exception it throws, checked or
		// unchecked, is caught and loading continues with the floating output rules. The bean
		// stays in whatever state the rule reached before throwing.
		try
			{
		new AnalogOpModeRules().enableDisableWidget(bean);
			}catch(Exception e){
				// The stack trace goes to standard error rather than to UtilityClass.LOG, and
				// nothing is rethrown, so callOnLoadRules returns normally even when this rule
				// throws.
				e.printStackTrace();
			}
		// The eight loop 1 floating output settings rules run in sequence; the NetworkSyncRules
		// call that ends the group appears only for the accessory loop modulating outputs and not
		// among the floating settings in loadOutputs.
		new AutoSyncIntervalRules().enableDisableWidget(bean);
		new AutoSyncPositionRules().enableDisableWidget(bean);
		new StartupDelayRules().enableDisableWidget(bean);
		new FloatingMotorTravelTimeRules().enableDisableWidget(bean);
		new StartupSyncPositionRules().enableDisableWidget(bean);
		new ActionRules().enableDisableWidget(bean);
		new UnoccSyncRules().enableDisableWidget(bean);
		new NetworkSyncRules().enableDisableWidget(bean);
		// The floating sync input and its direction use the map-based onLoad form again, and run
		// after all of the loop's floating settings rules.
		new AccessoryLoopLoop1InputsFloatingSyncInput(input).onLoad();
		new AccessoryLoopLoop1OutputsModulatingOutputFloatingOutputSettingsSyncInputDirection(input).onLoad();
		// The three PWM rules follow the analog and floating ones. This method has no conditions,
		// so every modulating mode's rules run on each load; any dependence on the chosen mode can
		// only lie inside the rules.
		new PwmFullScaleRules().enableDisableWidget(bean);
		new PwmPeriodRules().enableDisableWidget(bean);
		new PwmZeroScaleRules().enableDisableWidget(bean);
		// Loop 1 setpoint rules: reset amounts and sensor values first, then the occupied, standby
		// and unoccupied rules. These are the last loop 1 calls.
		new MaxResetAmountRules().enableDisableWidget(bean);
		new MaxResetSensorValueRules().enableDisableWidget(bean);
		new MinResetAmountRules().enableDisableWidget(bean);
		new MinResetSensorValueRules().enableDisableWidget(bean);
		new OccupiedRules().enableDisableWidget(bean);
		new StandByRules().enableDisableWidget(bean);
		new UnOccupiedRules().enableDisableWidget(bean);
		// Loop 2 begins. From here on each rules class comes from the loop2 packages and is
		// written in full, while the onLoad classes keep short names because their Loop2 names are
		// distinct.
		new com.honeywell.ascot.accessoryloop.loop2.LoopNameRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.controlparameters.ThrottlingRangeRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.controlparameters.IntegralTimeRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.controlparameters.DerivativeTimeRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.controlparameters.AuxDigitalOutputActionRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.controlparameters.ModulatingControlForAuxRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.controlparameters.ModulatingOutputThresholdForAuxRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.controlparameters.AuxOutputMinimumOffTimeRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.controlparameters.AuxOutputRunOnTimeRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.controlparameters.MaxOffTimeRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.controlparameters.MinOnTimeRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.controlparameters.InterStageMinOnTimeRules().enableDisableWidget(bean);
	
		// Loop 2 main input calls use the same map as loop 1. Here loop disable comes before
		// occupancy status, the reverse of the loop 1 main calls; the detail calls that follow
		// keep the loop 1 detail order.
		new AccessoryLoopLoop2InputsMainSensor(input).onLoad();
		new AccessoryLoopLoop2InputsSetPoint(input).onLoad();
		new AccessoryLoopLoop2InputsResetSensor(input).onLoad();
		new AccessoryLoopLoop2InputsLoopDisable(input).onLoad();
		new AccessoryLoopLoop2InputsOccupancyStatus(input).onLoad();
		new AccessoryLoopLoop2InputsMainSensorMainApplicationOutput(input).onLoad();
		new AccessoryLoopLoop2InputsMainSensorInputName(input).onLoad();
		new AccessoryLoopLoop2InputsMainSensorSharedInput(input).onLoad();
		new AccessoryLoopLoop2InputsResetSensorMainApplicationOutput(input).onLoad();
		new AccessoryLoopLoop2InputsResetSensorInputName(input).onLoad();
		new AccessoryLoopLoop2InputsResetSensorSharedInput(input).onLoad();
		new AccessoryLoopLoop2InputsSetPointMainApplicationOutput(input).onLoad();
		new AccessoryLoopLoop2InputsSetPointInputName(input).onLoad();
		new AccessoryLoopLoop2InputsSetPointSharedInput(input).onLoad();
		new AccessoryLoopLoop2InputsLoopDisableMainApplicationOutput(input).onLoad();
		new AccessoryLoopLoop2InputsLoopDisableInputName(input).onLoad();
		new AccessoryLoopLoop2InputsLoopDisableSharedInput(input).onLoad();
		new AccessoryLoopLoop2InputsOccupancyStatusMainApplicationOutput(input).onLoad();
		new AccessoryLoopLoop2InputsOccupancyStatusInputName(input).onLoad();
		new AccessoryLoopLoop2InputsOccupancyStatusSharedInput(input).onLoad();
		// Loop 2 aux output rules are fully qualified here, whereas loop 1 reached the same kind
		// of rules through imports.
		new com.honeywell.ascot.accessoryloop.loop2.outputs.auxoutput.OutputAssignmentRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.outputs.auxoutput.OutputNameRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.outputs.stage1output.OutputAssignmentRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.outputs.stage1output.OutputNameRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.outputs.stage2output.OutputAssignmentRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.outputs.stage2output.OutputNameRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.outputs.stage3output.OutputAssignmentRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.outputs.stage3output.OutputNameRules().enableDisableWidget(bean);
		
		
		// As in loop 1, the staged control action rule follows all stage assignment and name rules
		// and comes before the modulating output onLoad call.
		new com.honeywell.ascot.accessoryloop.loop2.outputs.StagedControlActionRules().enableDisableWidget(bean);
		new AccessoryLoopLoop2OutputsModulatingOutput(input).onLoad();
		new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.OutputNameRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.analogoutputsettings.AnalogOpCtrlRules().enableDisableWidget(bean);
		// Same guard as in loop 1: only exceptions from the analog op mode rule are caught and
		// printed, and processing moves on to the floating settings.
		try
		{
		new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.analogoutputsettings.AnalogOpModeRules().enableDisableWidget(bean);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// Loop 2 floating settings repeat the loop 1 set of eight, network sync included, in the
		// same order.
		new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.AutoSyncIntervalRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.AutoSyncPositionRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.StartupDelayRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.FloatingMotorTravelTimeRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.StartupSyncPositionRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.ActionRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.UnoccSyncRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.floatingoutputsettings.NetworkSyncRules().enableDisableWidget(bean);
		// Floating sync input and direction for loop 2, again after all of the loop's floating
		// settings rules.
		new AccessoryLoopLoop2InputsFloatingSyncInput(input).onLoad();
		new AccessoryLoopLoop2OutputsModulatingOutputFloatingOutputSettingsSyncInputDirection(input).onLoad();
		// PWM full scale, period and zero scale for loop 2, run unconditionally as for loop 1.
		new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings.PwmFullScaleRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings.PwmPeriodRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.pwmoutputsettings.PwmZeroScaleRules().enableDisableWidget(bean);
		
		// The loop 2 setpoint rules end the method. An exception from any of them propagates out
		// of callOnLoadRules, but by then every earlier section has already been processed.
		new com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetAmountRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetSensorValueRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetAmountRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetSensorValueRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.setpoints.OccupiedRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.setpoints.StandByRules().enableDisableWidget(bean);
		new com.honeywell.ascot.accessoryloop.loop2.setpoints.UnOccupiedRules().enableDisableWidget(bean);
	}
	
	/**
	 * Runs the seven miscellaneous onLoad calls in fixed order against a map holding only the
	 * bean. The throws clause names only InvalidParamException, so under Java's checked-exception
	 * rules nothing called here can throw a broader checked type unless the clause is widened.
	 */
	private final void loadMiscellaneous(BCvahuDeviceConfigBean bean) throws InvalidParamException {
		// Each loader builds a fresh map, so no keys carry over from another section; only
		// "SessionBean" is set here.
		Map input = new HashMap();
		input.put("SessionBean", bean);
		// The four Act calls run before the cool cycle minimum on time, valve minimum position and
		// humidity high limit calls.
		new MiscellaneousCfgActMinClCompOnTimeForDehumid(input).onLoad();
		new MiscellaneousCfgActCascdTempCtrlForDehumid(input).onLoad();
		new MiscellaneousCfgActStageReheat(input).onLoad();
		new MiscellaneousCfgActModReheat(input).onLoad();
		new MiscellaneousCfgCoolCycleMinOnTime(input).onLoad();
		new MiscellaneousCfgDehumClValveMinPos(input).onLoad();
		new MiscellaneousCfgRetOrSpaceHumHiLimit(input).onLoad();
	}

	/**
	 * Runs the twenty equipment control onLoad calls: the Dat heat group, the Dat cool group, then
	 * the single settings, all reading the bean through one map.
	 */
	private final void loadEquipmentControlSettings(BCvahuDeviceConfigBean bean) throws InvalidParamException {
		Map input = new HashMap();
		input.put("SessionBean", bean);
		// The Dat heat group runs throttling range, dead band, derivative gain, max AO change and
		// min AO change in that order; the cool group below repeats the same five in the same
		// order.
		new EquipmentControlCfgDatHeatThrottlingRange(input).onLoad();
		new EquipmentControlCfgDatHeatDeadBand(input).onLoad();
		new EquipmentControlCfgDatHeatDerivativeGain(input).onLoad();
		new EquipmentControlCfgDatHeatMaxAOChange(input).onLoad();
		new EquipmentControlCfgDatHeatMinAOChange(input).onLoad();
		new EquipmentControlCfgDatCoolThrottlingRange(input).onLoad();
		new EquipmentControlCfgDatCoolDeadBand(input).onLoad();
		new EquipmentControlCfgDatCoolDerivativeGain(input).onLoad();
		new EquipmentControlCfgDatCoolMaxAOChange(input).onLoad();
		new EquipmentControlCfgDatCoolMinAOChange(input).onLoad();
		// Main sensor temperature control and cascade control of Dat run after both Dat groups, so
		// they see the bean as those groups left it.
		new EquipmentControlCfgMainSensorTempControl(input).onLoad();
		new EquipmentControlCfgCascadeCtrlOfDAT(input).onLoad();
		new EquipmentControlCfgCorMode(input).onLoad();
		new EquipmentControlCfgAuxHtRecovRamp(input).onLoad();
		new EquipmentControlCfgAuxHtStptDroop(input).onLoad();
		// The low and high Oat lockout limits, in that order, are followed by the Dat high limit
		// setpoint and its TR; the dirty filter setpoint comes last.
		new EquipmentControlCfgOatLoLimitHtPumpLockout(input).onLoad();
		new EquipmentControlCfgOatHiLimitHtPumpLockout(input).onLoad();
		new EquipmentControlCfgDatHiLimitSetpoint(input).onLoad();
		new EquipmentControlCfgDatHiLimitTR(input).onLoad();
		new EquipmentControlCfgDirtyFilterSetpoint(input).onLoad();
	}

	/**
	 * Runs four heat/cool onLoad calls with a map holding only the bean; the two unoccupied valve
	 * position calls come heating first, then cooling.
	 */
	private final void loadHCSettings(BCvahuDeviceConfigBean bean) throws InvalidParamException {
		Map input = new HashMap();
		input.put("SessionBean", bean);
		new HeatCoolCfgCphInHtMode(input).onLoad();
		new HeatCoolCfgClgCycleRate(input).onLoad();
		new HeatCoolCfgUnOccValPosDuringHtg(input).onLoad();
		new HeatCoolCfgUnOccValPosDuringClg(input).onLoad();
	}

	/**
	 * Unlike the other loaders, this one puts the unit system into the map under
	 * "_Context.UnitConversion" beside the bean, before any of its ten onLoad calls run; no other
	 * loader's map carries this key.
	 */
	private final void loadTemperatureSetpoints(BCvahuDeviceConfigBean bean) throws InvalidParamException {
		Map input = new HashMap();
		input.put("SessionBean", bean);
		// getRequest() is inherited, and the session bean is looked up by the name
		// "EngineeringUnitBean" and cast. A bean of another type throws ClassCastException here,
		// and a null result makes the next line throw NullPointerException.
		BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) getRequest().getSession()
				.getBean("EngineeringUnitBean");
		// Only a conversion type of exactly 1 selects "Metric"; every other value falls back to
		// "English". Example: type 1 puts "Metric", while type 0 or type 2 puts "English".
		if (engineeringUnitBean.getUnitConversionType() == 1) {
			input.put("_Context.UnitConversion", "Metric");
		} else {
			input.put("_Context.UnitConversion", "English");
		}
		// UseWMStptForOcc runs before the WmStpt low and high limits, which are followed by the
		// space temperature alarm limits and delay.
		new ZoneOptionsCfgTemperatureSetpointsCfgUseWMStptForOcc(input).onLoad();
		new ZoneOptionsCfgTemperatureSetpointsCfgWmStptLoLimit(input).onLoad();
		new ZoneOptionsCfgTemperatureSetpointsCfgWmStptHiLimit(input).onLoad();
		new ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmLoLmt(input).onLoad();
		new ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmHiLmt(input).onLoad();
		new ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmDisableDelay(input).onLoad();
		// The OccClStpt pair runs high then low, as does the OccHtStpt pair, whereas the WmStpt
		// and alarm pairs above run low then high.
		new ZoneOptionsCfgTemperatureSetpointsCfgOccClStptHiLimit(input).onLoad();
		new ZoneOptionsCfgTemperatureSetpointsCfgOccClStptLoLimit(input).onLoad();
		new ZoneOptionsCfgTemperatureSetpointsCfgOccHtStptHiLimit(input).onLoad();
		new ZoneOptionsCfgTemperatureSetpointsCfgOccHtStptLoLimit(input).onLoad();
	}

	/**
	 * Runs the four schedule onLoad calls; the summary call comes last, after the local schedule
	 * type, override button behaviour and standby mode operation calls.
	 */
	private final void loadSchedule(BCvahuDeviceConfigBean bean) throws InvalidParamException {
		Map input = new HashMap();
		input.put("SessionBean", bean);
		new ScheduleScheduleBeanLocalScheduleType(input).onLoad();
		new ScheduleScheduleBeanOverrideBtnBehavior(input).onLoad();
		new ScheduleScheduleBeanStandbyModeOperation(input).onLoad();
		new ScheduleScheduleBeanSummaryBean(input).onLoad();

	}

	/**
	 * Runs the eleven configuration onLoad calls with a map holding only the bean. Because it runs
	 * first in callOnLoadRules, these calls see the bean before any other section's rules.
	 */
	private final void loadConfiguration(BCvahuDeviceConfigBean bean) throws InvalidParamException {
		Map input = new HashMap();
		input.put("SessionBean", bean);
		new ConfigurationAllowAutoChangeover(input).onLoad();
		new ConfigurationZioSystemMode(input).onLoad();
		new ConfigurationFanCommand(input).onLoad();
		// The economizer type is processed here, well before loadEconomizer runs, so the
		// economizer calls later see whatever this call leaves on the bean.
		new ConfigurationEconomizerType(input).onLoad();
		// The daylight savings dates go month before day for both start and end, so each day call
		// runs after its month call.
		new ConfigurationDayLightSavingsStartMonth(input).onLoad();
		new ConfigurationDayLightSavingsStartDay(input).onLoad();
		new ConfigurationDayLightSavingsEndMonth(input).onLoad();
		new ConfigurationDayLightSavingsEndDay(input).onLoad();
		// The engineering unit and clock format calls come after the date settings; this call
		// works through the map, apart from the session EngineeringUnitBean that
		// loadTemperatureSetpoints reads.
		new ConfigurationZioEngineeringUnit(input).onLoad();
		new ConfigurationZioClockFormat(input).onLoad();
		// The contractor mode password call ends the configuration section.
		new ConfigurationContractorModePassword(input).onLoad();
	}

	/**
	 * Runs the output onLoad calls grouped per output: heating, cooling, changeover relay,
	 * dehumid, fan name, economizer, wall module LED, fan settings, aux names, then free outputs.
	 * Within each configurable output, the output's own call comes before its name and settings
	 * calls.
	 */
	private final void loadOutputs(BCvahuDeviceConfigBean bean) throws InvalidParamException {
		Map input = new HashMap();
		input.put("SessionBean", bean);

		// Heating: the output call and label come before the name, followed by eight floating
		// settings calls and two analog settings calls, all made whatever output type is chosen.
		new OutputsCfgHeatingOutputCfg(input).onLoad();
		new OutputsCfgHeatingLabel(input).onLoad();
		
		new OutputsCfgHeatingOutputCfgOutputName(input).onLoad();
		new OutputsCfgHeatingOutputCfgFloatingOutputSettingsFloatingMotorTravelTime(input).onLoad();
		new OutputsCfgHeatingOutputCfgFloatingOutputSettingsStartupDelay(input).onLoad();
		new OutputsCfgHeatingOutputCfgFloatingOutputSettingsAutoSyncInterval(input).onLoad();
		new OutputsCfgHeatingOutputCfgFloatingOutputSettingsStartupSyncPosition(input).onLoad();
		new OutputsCfgHeatingOutputCfgFloatingOutputSettingsAutoSyncPosition(input).onLoad();
		new OutputsCfgHeatingOutputCfgFloatingOutputSettingsAction(input).onLoad();
		new OutputsCfgHeatingOutputCfgFloatingOutputSettingsUnoccSync(input).onLoad();
		new OutputsCfgHeatingOutputCfgFloatingOutputSettingsSyncInputDirection(input).onLoad();
		new OutputsCfgHeatingOutputCfgAnalogOutputSettingsAnalogOpCtrl(input).onLoad();
		new OutputsCfgHeatingOutputCfgAnalogOutputSettingsAnalogOpMode(input).onLoad();

		// Cooling repeats the heating pattern call for call, in the same order.
		new OutputsCfgCoolingOutputCfg(input).onLoad();
		new OutputsCfgCoolingLabel(input).onLoad();
		
		new OutputsCfgCoolingOutputCfgOutputName(input).onLoad();
		new OutputsCfgCoolingOutputCfgFloatingOutputSettingsFloatingMotorTravelTime(input).onLoad();
		new OutputsCfgCoolingOutputCfgFloatingOutputSettingsStartupDelay(input).onLoad();
		new OutputsCfgCoolingOutputCfgFloatingOutputSettingsAutoSyncInterval(input).onLoad();
		new OutputsCfgCoolingOutputCfgFloatingOutputSettingsStartupSyncPosition(input).onLoad();
		new OutputsCfgCoolingOutputCfgFloatingOutputSettingsAutoSyncPosition(input).onLoad();
		new OutputsCfgCoolingOutputCfgFloatingOutputSettingsAction(input).onLoad();
		new OutputsCfgCoolingOutputCfgFloatingOutputSettingsUnoccSync(input).onLoad();
		new OutputsCfgCoolingOutputCfgFloatingOutputSettingsSyncInputDirection(input).onLoad();
		new OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpCtrl(input).onLoad();
		new OutputsCfgCoolingOutputCfgAnalogOutputSettingsAnalogOpMode(input).onLoad();

		// The changeover relay and dehumid outputs each have an output call followed by a name
		// call; the fan output only has its name call here, with its settings further down.
		new OutputsCfgChangeOverRelayOutputCfg(input).onLoad();
		new OutputsCfgChangeOverRelayOutputCfgOutputName(input).onLoad();
		new OutputsCfgDehumidOutputCfg(input).onLoad();
		new OutputsCfgDehumidOutputCfgOutputName(input).onLoad();
		new OutputsCfgFanOutputCfgOutputName(input).onLoad();

		// The economizer follows the heating and cooling pattern but has no label call.
		new OutputsCfgEconomizerOutputCfg(input).onLoad();
		new OutputsCfgEconomizerOutputCfgOutputName(input).onLoad();
		new OutputsCfgEconomizerOutputCfgFloatingOutputSettingsFloatingMotorTravelTime(input).onLoad();
		new OutputsCfgEconomizerOutputCfgFloatingOutputSettingsStartupDelay(input).onLoad();
		new OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAutoSyncInterval(input).onLoad();
		new OutputsCfgEconomizerOutputCfgFloatingOutputSettingsStartupSyncPosition(input).onLoad();
		new OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAutoSyncPosition(input).onLoad();
		new OutputsCfgEconomizerOutputCfgFloatingOutputSettingsAction(input).onLoad();
		new OutputsCfgEconomizerOutputCfgFloatingOutputSettingsUnoccSync(input).onLoad();
		new OutputsCfgEconomizerOutputCfgFloatingOutputSettingsSyncInputDirection(input).onLoad();
		new OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpCtrl(input).onLoad();
		new OutputsCfgEconomizerOutputCfgAnalogOutputSettingsAnalogOpMode(input).onLoad();

		// The wall module LED has only analog settings calls, no floating ones.
		new OutputsCfgWallModuleOccStatusLED(input).onLoad();
		new OutputsCfgWallModuleOccStatusLEDOutputName(input).onLoad();
		new OutputsCfgWallModuleOccStatusLEDAnalogOutputSettingsAnalogOpCtrl(input).onLoad();
		new OutputsCfgWallModuleOccStatusLEDAnalogOutputSettingsAnalogOpMode(input).onLoad();
		// The six fan settings calls run after the LED group, not next to the fan name call above.
		new OutputsCfgFanOutputSettingsCfgFanAlarmType(input).onLoad();
		new OutputsCfgFanOutputSettingsCfgFanMode(input).onLoad();
		new OutputsCfgFanOutputSettingsCfgFanOnHeatingMode(input).onLoad();
		new OutputsCfgFanOutputSettingsCfgFanOnHeatingModeDuration(input).onLoad();
		new OutputsCfgFanOutputSettingsCfgFanOnCoolingModeDuration(input).onLoad();
		new OutputsCfgFanOutputSettingsCfgFanFailDetectionTime(input).onLoad();
		// The aux economizer, digital and pulse outputs get name calls only.
		new OutputsCfgAuxEconomizerOutputName(input).onLoad();
		new OutputsCfgAuxDigitalOutputOutputName(input).onLoad();
		new OutputsCfgAuxPulseOffOutputName(input).onLoad();
		new OutputsCfgAuxPulseOnOutputName(input).onLoad();
		
		// The free digital and pulse outputs get name calls only; the two free analog outputs get
		// their names here and full floating and analog settings below.
		new OutputsCfgFreeDigitalOutput1OutputName(input).onLoad();
		new OutputsCfgFreeDigitalOutput2OutputName(input).onLoad();
		new OutputsCfgFreePulseOnOutputName(input).onLoad();
		new OutputsCfgFreePulseOffOutputName(input).onLoad();
		new OutputsCfgFreeAnalogOutput1OutputName(input).onLoad();
		new OutputsCfgFreeAnalogOutput2OutputName(input).onLoad();
		// Free analog output 1: eight floating settings calls then two analog settings calls, the
		// same set as heating, cooling and economizer.
		new OutputsCfgFreeAnalogOutput1FloatingOutputSettingsFloatingMotorTravelTime(input).onLoad();
		new OutputsCfgFreeAnalogOutput1FloatingOutputSettingsStartupDelay(input).onLoad();
		new OutputsCfgFreeAnalogOutput1FloatingOutputSettingsAutoSyncInterval(input).onLoad();
		new OutputsCfgFreeAnalogOutput1FloatingOutputSettingsStartupSyncPosition(input).onLoad();
		new OutputsCfgFreeAnalogOutput1FloatingOutputSettingsAutoSyncPosition(input).onLoad();
		new OutputsCfgFreeAnalogOutput1FloatingOutputSettingsAction(input).onLoad();
		new OutputsCfgFreeAnalogOutput1FloatingOutputSettingsUnoccSync(input).onLoad();
		new OutputsCfgFreeAnalogOutput1FloatingOutputSettingsSyncInputDirection(input).onLoad();
		new OutputsCfgFreeAnalogOutput1AnalogOutputSettingsAnalogOpCtrl(input).onLoad();
		new OutputsCfgFreeAnalogOutput1AnalogOutputSettingsAnalogOpMode(input).onLoad();
		// Free analog output 2 repeats the ten calls of output 1 in the same order; these are the
		// last calls in loadOutputs.
		new OutputsCfgFreeAnalogOutput2FloatingOutputSettingsFloatingMotorTravelTime(input).onLoad();
		new OutputsCfgFreeAnalogOutput2FloatingOutputSettingsStartupDelay(input).onLoad();
		new OutputsCfgFreeAnalogOutput2FloatingOutputSettingsAutoSyncInterval(input).onLoad();
		new OutputsCfgFreeAnalogOutput2FloatingOutputSettingsStartupSyncPosition(input).onLoad();
		new OutputsCfgFreeAnalogOutput2FloatingOutputSettingsAutoSyncPosition(input).onLoad();
		new OutputsCfgFreeAnalogOutput2FloatingOutputSettingsAction(input).onLoad();
		new OutputsCfgFreeAnalogOutput2FloatingOutputSettingsUnoccSync(input).onLoad();
		new OutputsCfgFreeAnalogOutput2FloatingOutputSettingsSyncInputDirection(input).onLoad();
		new OutputsCfgFreeAnalogOutput2AnalogOutputSettingsAnalogOpCtrl(input).onLoad();
		new OutputsCfgFreeAnalogOutput2AnalogOutputSettingsAnalogOpMode(input).onLoad();

	}

	/**
	 * Mixes both kinds of call for the two custom sensors: the application unit type onLoad first,
	 * then the sensor name and type widget rules, then the specification unit type and unit
	 * measure onLoad calls. It declares Exception, which is broader than the loaders that make
	 * only onLoad calls.
	 */
	private final void loadCustomSensors(BCvahuDeviceConfigBean bean) throws Exception {
		Map input = new HashMap();
		input.put("SessionBean", bean);
		new CustomSensorsCustomSensor1ApplicationUnitType(input).onLoad();
		// SensorNameRules and SensorTypeRules here are the imported customsensor1 classes, and
		// they take the bean directly rather than the map.
		new SensorNameRules().enableDisableWidget(bean);
		new SensorTypeRules().enableDisableWidget(bean);
		new CustomSensorsCustomSensor1SpecificationUnitType(input).onLoad();
		new CustomSensorsCustomSensor1UnitMeasure(input).onLoad();
		// Sensor 2 repeats the sensor 1 order; its rules classes share simple names with those of
		// sensor 1, so they are fully qualified.
		new CustomSensorsCustomSensor2ApplicationUnitType(input).onLoad();
		new com.honeywell.ascot.customsensors.customsensor2.SensorNameRules().enableDisableWidget(bean);
		new com.honeywell.ascot.customsensors.customsensor2.SensorTypeRules().enableDisableWidget(bean);
		new CustomSensorsCustomSensor2SpecificationUnitType(input).onLoad();
		new CustomSensorsCustomSensor2UnitMeasure(input).onLoad();
		
	}

	/**
	 * Runs the input onLoad calls, nearly all as pairs of a configuration call followed by its
	 * input name call: a first modulating block, the binary inputs, a second modulating block, and
	 * finally the unpaired knob type, OccSensor op type and floating sync input calls.
	 */
	private final void loadInputs(BCvahuDeviceConfigBean bean) throws InvalidParamException {
		Map input = new HashMap();
		input.put("SessionBean", bean);
		
		// SpaceTemp and SpaceTemp1 to SpaceTemp5 each get a configuration call then a name call,
		// six pairs in numeric order, followed by the SpaceTempSetPt pair.
		new InputsCfgModulatingInputsConfigurationSpaceTempInputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationSpaceTempInputCfgInputName(input).onLoad();
		new InputsCfgModulatingInputsConfigurationSpaceTemp1InputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationSpaceTemp1InputCfgInputName(input).onLoad();
		new InputsCfgModulatingInputsConfigurationSpaceTemp2InputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationSpaceTemp2InputCfgInputName(input).onLoad();
		new InputsCfgModulatingInputsConfigurationSpaceTemp3InputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationSpaceTemp3InputCfgInputName(input).onLoad();
		new InputsCfgModulatingInputsConfigurationSpaceTemp4InputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationSpaceTemp4InputCfgInputName(input).onLoad();
		new InputsCfgModulatingInputsConfigurationSpaceTemp5InputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationSpaceTemp5InputCfgInputName(input).onLoad();
		new InputsCfgModulatingInputsConfigurationSpaceTempSetPtInputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationSpaceTempSetPtInputCfgInputName(input).onLoad();
		// The Dat, Rat, MixedAirTemp and FilterStaticPress pairs close the first modulating block.
		new InputsCfgModulatingInputsConfigurationDatInputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationDatInputCfgInputName(input).onLoad();
		new InputsCfgModulatingInputsConfigurationRatInputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationRatInputCfgInputName(input).onLoad();
		new InputsCfgModulatingInputsConfigurationMixedAirTempInputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationMixedAirTempInputCfgInputName(input).onLoad();
		new InputsCfgModulatingInputsConfigurationFilterStaticPress(input).onLoad();
		new InputsCfgModulatingInputsConfigurationFilterStaticPressInputName(input).onLoad();
		// The binary input pairs sit between the two modulating blocks, and this order is the
		// order in which their calls see the bean.
		new InputsCfgBinaryInputsConfigurationWmOccOverrideInputCfg(input).onLoad();
		new InputsCfgBinaryInputsConfigurationWmOccOverrideInputCfgInputName(input).onLoad();
		new InputsCfgBinaryInputsConfigurationFanStatusInputCfg(input).onLoad();
		new InputsCfgBinaryInputsConfigurationFanStatusInputCfgInputName(input).onLoad();
		new InputsCfgBinaryInputsConfigurationShutdownInputCfg(input).onLoad();
		new InputsCfgBinaryInputsConfigurationShutdownInputCfgInputName(input).onLoad();
		new InputsCfgBinaryInputsConfigurationDirtyFilterInputCfg(input).onLoad();
		new InputsCfgBinaryInputsConfigurationDirtyFilterInputCfgInputName(input).onLoad();
		new InputsCfgBinaryInputsConfigurationSmokeAlarmInputCfg(input).onLoad();
		new InputsCfgBinaryInputsConfigurationSmokeAlarmInputCfgInputName(input).onLoad();
		new InputsCfgBinaryInputsConfigurationOccSensorInputCfg(input).onLoad();
		new InputsCfgBinaryInputsConfigurationOccSensorInputCfgInputName(input).onLoad();
		new InputsCfgBinaryInputsConfigurationCoilFreezeInputCfg(input).onLoad();
		new InputsCfgBinaryInputsConfigurationCoilFreezeInputCfgInputName(input).onLoad();
		new InputsCfgBinaryInputsConfigurationWindowOpenSensorInputCfg(input).onLoad();
		new InputsCfgBinaryInputsConfigurationWindowOpenSensorInputCfgInputName(input).onLoad();
		new InputsCfgBinaryInputsConfigurationWshpEnableInputCfg(input).onLoad();
		new InputsCfgBinaryInputsConfigurationWshpEnableInputCfgInputName(input).onLoad();
		new InputsCfgBinaryInputsConfigurationIaqOverrideInputCfg(input).onLoad();
		new InputsCfgBinaryInputsConfigurationIaqOverrideInputCfgInputName(input).onLoad();
		new InputsCfgBinaryInputsConfigurationMonitorSwitchInputCfg(input).onLoad();
		new InputsCfgBinaryInputsConfigurationMonitorSwitchInputCfgInputName(input).onLoad();
		new InputsCfgBinaryInputsConfigurationEconEnableInputCfg(input).onLoad();
		new InputsCfgBinaryInputsConfigurationEconEnableInputCfgInputName(input).onLoad();
		// Second modulating block: the SpaceHumidity, SpaceCO2, Oat and OutdoorHumidity pairs,
		// followed by the OutdoorEnthalpy and MonitorSensor pairs.
		new InputsCfgModulatingInputsConfigurationSpaceHumidityInputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationSpaceHumidityInputCfgInputName(input).onLoad();
		new InputsCfgModulatingInputsConfigurationSpaceCO2InputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationSpaceCO2InputCfgInputName(input).onLoad();
		new InputsCfgModulatingInputsConfigurationOatInputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationOatInputCfgInputName(input).onLoad();
		new InputsCfgModulatingInputsConfigurationOutdoorHumidityInputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationOutdoorHumidityInputCfgInputName(input).onLoad();

		new InputsCfgModulatingInputsConfigurationOutdoorEnthalpyInputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationOutdoorEnthalpyInputCfgInputName(input).onLoad();
		new InputsCfgModulatingInputsConfigurationMonitorSensorInputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationMonitorSensorInputCfgInputName(input).onLoad();
		
		// The RetAir humidity, enthalpy and CO2 pairs end the paired modulating inputs.
		new InputsCfgModulatingInputsConfigurationRetAirHumInputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationRetAirHumInputCfgInputName(input).onLoad();
		new InputsCfgModulatingInputsConfigurationRetAirEnthalpyInputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationRetAirEnthalpyInputCfgInputName(input).onLoad();
		new InputsCfgModulatingInputsConfigurationRetAirCO2InputCfg(input).onLoad();
		new InputsCfgModulatingInputsConfigurationRetAirCO2InputCfgInputName(input).onLoad();
		
		/*Modulating Input - Set point Knob*/
		new InputsCfgModulatingInputsConfigurationSetPointKnobType(input).onLoad();
		
		// OccSensorOpType is loaded after all binary input pairs, including the OccSensor pair,
		// rather than next to it.
		new InputsCfgBinaryInputsConfigurationOccSensorOpType(input).onLoad();
		// The five floating sync input calls end loadInputs, one for each output that gets
		// floating settings in loadOutputs: cooling, heating, economizer, free analog 1 and free
		// analog 2. Because callOnLoadRules runs outputs first, these run after every floating
		// output settings call.
		new InputsCfgBinaryInputsConfigurationCoolingFloatingSyncInputCfg(input).onLoad();
		new InputsCfgBinaryInputsConfigurationHeatingFloatingSyncInputCfg(input).onLoad();
		new InputsCfgBinaryInputsConfigurationEconomizerFloatingSyncInputCfg(input).onLoad();
		new InputsCfgBinaryInputsConfigurationFreeAnalog1FloatingSyncInputCfg(input).onLoad();
		new InputsCfgBinaryInputsConfigurationFreeAnalog2FloatingSyncInputCfg(input).onLoad();
	}

	/**
	 * Runs the economizer onLoad calls with a map carrying the bean and the enum-to-bean mapping.
	 * Six calls are made twice, once at the start of the first block and again at the start of the
	 * second, each time on a newly built object.
	 */
	private final void loadEconomizer(BCvahuDeviceConfigBean bean) throws InvalidParamException {
		Map input = new HashMap();
		input.put("SessionBean", bean);

		// Enum-to-bean mapping used by the IAQ control type rules
		input.put("EnumMap", BCvahuIAQControlTypeEnum.getEnumToBeanMapping());
		// Putting "SessionBean" again replaces the earlier value with the same bean, so the map
		// still holds exactly two entries, "SessionBean" and "EnumMap".
		input.put("SessionBean", bean);

		// First block: the DiffEnthalpy, DiffDryBlbTemp, OaEnthalpy and FreeCoolMinOn calls, then
		// the four MixedAirTemp calls.
		new EconomizerCfgDiffEnthalpyStptBtu(input).onLoad();
		new EconomizerCfgDiffEnthalpyStptMa(input).onLoad();
		new EconomizerCfgDiffDryBlbTemp(input).onLoad();
		new EconomizerCfgOaEnthalpyStptBtu(input).onLoad();
		new EconomizerCfgOaEnthalpyStptMa(input).onLoad();
		new EconomizerCfgFreeCoolMinOn(input).onLoad();
		new EconomizerCfgMixedAirTempTR(input).onLoad();
		new EconomizerCfgMixedAirTempDB(input).onLoad();
		new EconomizerCfgMixedAirTempMaxAOChng(input).onLoad();
		new EconomizerCfgMixedAirTempMinAOChng(input).onLoad();

		// The same six calls that began the first block run again here, now after the MixedAirTemp
		// calls, so they see any bean state those calls left.
		new EconomizerCfgDiffEnthalpyStptBtu(input).onLoad();
		new EconomizerCfgDiffEnthalpyStptMa(input).onLoad();
		new EconomizerCfgDiffDryBlbTemp(input).onLoad();
		new EconomizerCfgOaEnthalpyStptBtu(input).onLoad();
		new EconomizerCfgOaEnthalpyStptMa(input).onLoad();
		new EconomizerCfgFreeCoolMinOn(input).onLoad();
		// IaqControlType runs before the MinOADamperPos calls, the vent time and DcvSetpoint; the
		// "EnumMap" entry reaches it and every other call in this method through the shared map.
		new EconomizerCfgIaqControlType(input).onLoad();
		new EconomizerCfgMinOADamperPos(input).onLoad();
		new EconomizerCfgMinOADamperPosDuringIAQOvrd(input).onLoad();
		new EconomizerCfgVentTimeBeforeOcc(input).onLoad();

		new EconomizerCfgDcvSetpoint(input).onLoad();
		new EconomizerCfgEnableHtgDuringIAQ(input).onLoad();

		// The LowLimit setpoint, TR, DB, max AO change and min AO change calls run in that order,
		// and the freeze status operation call ends loadEconomizer.
		new EconomizerCfgLowLimitSetPoint(input).onLoad();
		new EconomizerCfgLowLimitTR(input).onLoad();
		new EconomizerCfgLowLimitDB(input).onLoad();
		new EconomizerCfgLowLimitMaxAOChng(input).onLoad();
		new EconomizerCfgLowLimitMinAOChng(input).onLoad();
		new EconomizerCfgFreezeStatusOperation(input).onLoad();
	}

}
