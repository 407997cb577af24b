/*
 * Holds the name tables used to monitor a LonWorks CVAHU device, and answers three questions per
 * point name: whether the point is configured, how to write it, and whether its value is an
 * integer. The constructor fills all seven tables once through initialize. Methods that read a
 * table do so through the protected getters rather than the fields, so a subclass that overrides a
 * getter changes what the checks see. isPointConfigured first accepts names from the constant
 * table. Otherwise it finds the first config-table row for the name and reads that row's enum
 * fields from a named component on the device. getWritableNetworkParam and isParameterInteger work
 * from the point name alone and use no table.
 */
package com.honeywell.ascot.monitoring;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BAccessoryLoopOutputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuAccessoryLoopBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BLonNetworkVariableField;
import com.honeywell.ascot.beans.onlineOperations.monitoring.MonitoringParamDetails;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.network.INetworkParam;

import javax.baja.control.BControlPoint;
import javax.baja.driver.BDevice;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.proxy.BLonProxyExt;
import javax.baja.sys.BValue;

/**
 * Extends LonVavMonitoringInfo and overrides four of its public methods with CVAHU-specific
 * lookups; an instance keeps no state besides the tables built during construction.
 */
public class LonCVAHUMonitoringInfo extends LonVavMonitoringInfo
{
	/**
	 * Names of device components returned by getComponentListForLease. Every component named in
	 * column 1 of nvConfigArray is among the first five entries here.
	 */
	private String[] nvLeaseCompArray;
	
	/**
	 * Point names that isPointConfigured reports as configured without reading anything from the
	 * device.
	 */
	private String[] nvConstArray;

	/**
	 * Rows made of a point name, the device component holding its wizard selections, and one or
	 * more field names inside that component. A row with several fields, such as the stage rows,
	 * counts as configured as soon as any one field is set.
	 */
	private String[][] nvConfigArray;

	/**
	 * Pairs of a point name and a dot-joined slot path into the CVAHU device configuration bean,
	 * exposed through getWizardNVArray.
	 */
	private String[][] wizardNVArray;
	
	/**
	 * Pairs of an enum tag and its numeric value written as text, exposed through
	 * getCustomEnumTag.
	 */
	private String[][] customEnumTags;
	
	/**
	 * Point names returned by getInvalidRangeCheckArr.
	 */
	private String[] invalidRangeCheckArr;
	
	/**
	 * Point names returned by getInputsFromWizard.
	 */
	private String[] inputsFromWizard;

	/**
	 * Builds every table from the slot names of the point extension and configuration beans, so
	 * renaming one of those slots changes the keys here as well. In this class the constructor is
	 * the only caller.
	 */
	private void initialize()
	{
		// Each entry is a component name on the device. The first five are the components that
		// nvConfigArray rows point at.
		nvLeaseCompArray = new String[] { "nciLogicalOutCV", "nciLogInCvAnalog",
				"nciLogInCvDig", "nciLogicalInAcc", "nciLogicalOutAcc",
				"nciUICalOffset", "nciLocalInputs", "nciClg", "nciHtg",
				"nciAnalogOut", "nciSbusSnsr", "nciFan", "nciAcc1Pid",
				"nciAcc2Pid", "nciFloat1", "nciFloat2", "nciFloat3",
				"nciFloat4" };

		// A name in this list makes isPointConfigured return true before nvConfigArray is
		// searched. A name added here therefore wins over any config row for the same point.
		nvConstArray = new String[] { BLonCvahuPointDeviceExt.effectiveOccupancyNew.getName(), BLonCvahuPointDeviceExt.temperatureStpt.getName(),
				BLonCvahuPointDeviceExt.effectiveStptNew.getName(), BLonCvahuPointDeviceExt.overrideNew.getName(), 
				BLonCvahuPointDeviceExt.applicationMode.getName(), BLonCvahuPointDeviceExt.deviceModeNew.getName(), BLonCvahuPointDeviceExt.terminalLoadNew.getName(),
				BLonCvahuPointDeviceExt.manualOccupancy.getName(), BLonCvahuPointDeviceExt.nviBypass.getName() };

		// Column 0 is the point name, column 1 the component looked up on the device, and columns
		// 2 onward the enum fields checked. Only the first row for a name is ever read, so
		// repeated rows (nviDschrgAirTemp appears five times) do not change the result. Different
		// points may share fields: fanStatusNew and nviFanOvr both read FanDig, and
		// accLoopDaEfSPNew reads Acc1Sensor just as accLoopDaInSensorNew does.
		nvConfigArray = new String[][] { {BLonCvahuPointDeviceExt.coolingStagesOnNew.getName(), "nciLogicalOutCV", "ClgStg1",
				"ClgStg2", "ClgStg3", "ClgStg4"},
				{BLonCvahuPointDeviceExt.heatingStagesOnNew.getName(), "nciLogicalOutCV", "HtgStg1",
						"HtgStg2", "HtgStg3", "HtgStg4"},
				{BLonCvahuPointDeviceExt.coolPosNew.getName(), "nciLogicalOutCV", "CoolMod"},
				{BLonCvahuPointDeviceExt.heatPosNew.getName(), "nciLogicalOutCV", "HeatMod"},
				{BLonCvahuPointDeviceExt.fanStatusNew.getName(), "nciLogicalOutCV", "FanDig"}, 
				{BLonCvahuPointDeviceExt.spaceTempNew.getName(), "nciLogInCvAnalog", "SpcTemp"},
				{BLonCvahuPointDeviceExt.nviSpaceTemp.getName(), "nciLogInCvAnalog", "SpcTemp"}, 
				{BLonCvahuPointDeviceExt.spaceHumNew.getName(), "nciLogInCvAnalog", "SpcRH"},
				{BLonCvahuPointDeviceExt.nviSpaceHum.getName(), "nciLogInCvAnalog", "SpcRH"}, 
				{BLonCvahuPointDeviceExt.monitorSenNew.getName(), "nciLogInCvAnalog", "MonitorSnsr"},
				{BLonCvahuPointDeviceExt.nviOdTemp.getName(), "nciLogInCvAnalog", "OdTemp"},
				{BLonCvahuPointDeviceExt.nviFanOvr.getName(), "nciLogicalOutCV", "FanDig"},
				{BLonCvahuPointDeviceExt.monitorSwitchNew.getName(), "nciLogInCvDig", "MonitorSwitch"},
				{BLonCvahuPointDeviceExt.nviDschrgAirTemp.getName(), "nciLogInCvAnalog", "DschrgAirTemp"},
				{BLonCvahuPointDeviceExt.dischargeAirTempNew.getName(), "nciLogInCvAnalog", "DschrgAirTemp"},
				{BLonCvahuPointDeviceExt.nviDschrgAirTemp.getName(), "nciLogInCvAnalog", "DschrgAirTemp"},
				{BLonCvahuPointDeviceExt.dischargeAirTempNew.getName(), "nciLogInCvAnalog", "DschrgAirTemp"},
				{BLonCvahuPointDeviceExt.accLoopDaInSensorNew.getName(), "nciLogicalInAcc", "Acc1Sensor"},
				{BLonCvahuPointDeviceExt.accLoopDaInSetpointNew.getName(), "nciLogicalInAcc", "Acc1Setpoint"},
				{BLonCvahuPointDeviceExt.accLoopDaInDisableNew.getName(), "nciLogicalInAcc", "Acc1Disable"},
				{BLonCvahuPointDeviceExt.accLoopDaInOccStatusNew.getName(), "nciLogicalInAcc", "Acc1Occ"},
				{BLonCvahuPointDeviceExt.accLoopDaInResetNew.getName(), "nciLogicalInAcc", "Acc1Reset"},
				{BLonCvahuPointDeviceExt.accLoopDaModNew.getName(), "nciLogicalOutAcc", "Ac1Mod"},
				{BLonCvahuPointDeviceExt.accLoopDaStg1New.getName(), "nciLogicalOutAcc", "Ac1Stg1"},
				{BLonCvahuPointDeviceExt.accLoopDaStg2New.getName(), "nciLogicalOutAcc", "Ac1Stg2"},
				{BLonCvahuPointDeviceExt.accLoopDaStg3New.getName(), "nciLogicalOutAcc", "Ac1Stg3"},
				{BLonCvahuPointDeviceExt.accLoopDaAuxNew.getName(), "nciLogicalOutAcc", "Ac1Aux"},
				{BLonCvahuPointDeviceExt.accLoopRaInSensorNew.getName(), "nciLogicalInAcc", "Acc2Sensor"},
				{BLonCvahuPointDeviceExt.accLoopRaInSetpointNew.getName(), "nciLogicalInAcc", "Acc2Setpoint"},
				{BLonCvahuPointDeviceExt.accLoopRaInDisableNew.getName(), "nciLogicalInAcc", "Acc2Disable"},
				{BLonCvahuPointDeviceExt.accLoopRaInOccStatusNew.getName(), "nciLogicalInAcc", "Acc2Occ"},
				{BLonCvahuPointDeviceExt.accLoopRaInResetNew.getName(), "nciLogicalInAcc", "Acc2Reset"},
				{BLonCvahuPointDeviceExt.accLoopRaStg1New.getName(), "nciLogicalOutAcc", "Ac2Stg1"},
				{BLonCvahuPointDeviceExt.accLoopRaStg2New.getName(), "nciLogicalOutAcc", "Ac2Stg2"},
				{BLonCvahuPointDeviceExt.accLoopRaStg3New.getName(), "nciLogicalOutAcc", "Ac2Stg3"},
				{BLonCvahuPointDeviceExt.accLoopRaAuxNew.getName(), "nciLogicalOutAcc", "Ac2Aux"},
				{BLonCvahuPointDeviceExt.accLoopRaModNew.getName(), "nciLogicalOutAcc", "Ac2Mod"},
				{BLonCvahuPointDeviceExt.accLoopDaEfSPNew.getName(), "nciLogicalInAcc", "Acc1Sensor"},
				{BLonCvahuPointDeviceExt.accLoopRaEfSPNew.getName(), "nciLogicalInAcc", "Acc2Sensor"},
				{BLonCvahuPointDeviceExt.spaceCO2New.getName(), "nciLogInCvAnalog", "SpcCO2"},
				{BLonCvahuPointDeviceExt.nviSpaceCO2.getName(), "nciLogInCvAnalog", "SpcCO2"}, 
				{BLonCvahuPointDeviceExt.nviOdEnth.getName(), "nciLogInCvAnalog", "OdEnth"},
				{BLonCvahuPointDeviceExt.nviOdHum.getName(), "nciLogInCvAnalog", "OdRh"}, 
				{BLonCvahuPointDeviceExt.econPosNew.getName(), "nciLogicalOutCV", "EconoMod"},
				{BLonCvahuPointDeviceExt.freeDig1New.getName(), "nciLogicalOutCV", "Free1Dig"},
				{BLonCvahuPointDeviceExt.freeDig2New.getName(), "nciLogicalOutCV", "Free2Dig"},
				{BLonCvahuPointDeviceExt.nviDschrgAirTemp.getName(), "nciLogInCvAnalog", "DschrgAirTemp"},
				{BLonCvahuPointDeviceExt.dischargeAirTempNew.getName(), "nciLogInCvAnalog", "DschrgAirTemp"},
				{BLonCvahuPointDeviceExt.nviDschrgAirTemp.getName(), "nciLogInCvAnalog", "DschrgAirTemp"},
				{BLonCvahuPointDeviceExt.dischargeAirTempNew.getName(), "nciLogInCvAnalog", "DschrgAirTemp"},
				{BLonCvahuPointDeviceExt.spaceCO2New.getName(), "nciLogInCvAnalog", "SpcCO2"},
				{BLonCvahuPointDeviceExt.nviSpaceCO2.getName(), "nciLogInCvAnalog", "SpcCO2"}, 
				{BLonCvahuPointDeviceExt.nviOdEnth.getName(), "nciLogInCvAnalog", "OdEnth"},
				{BLonCvahuPointDeviceExt.nviOdHum.getName(), "nciLogInCvAnalog", "OdRh"}, 
				{BLonCvahuPointDeviceExt.econPosNew.getName(), "nciLogicalOutCV", "EconoMod"},
				{BLonCvahuPointDeviceExt.freeDig1New.getName(), "nciLogicalOutCV", "Free1Dig"},
				{BLonCvahuPointDeviceExt.freeDig2New.getName(), "nciLogicalOutCV", "Free2Dig"},
				{BLonCvahuPointDeviceExt.nviDschrgAirTemp.getName(), "nciLogInCvAnalog", "DschrgAirTemp"},
				{BLonCvahuPointDeviceExt.dischargeAirTempNew.getName(), "nciLogInCvAnalog", "DschrgAirTemp"}};
		
		// Each path is built by joining slot names with '.'. For example, heatingStagesOnNew and
		// heatPosNew both map to the outputsCfg name followed by the heatingOutputCfg name. Input
		// points go three levels deep, through inputsCfg and modulatingInputsConfiguration. Rows
		// built from accessoryLoop go four levels: loop1 or loop2, then inputs or outputs, then
		// the field. accLoopDaEfSPNew and accLoopRaEfSPNew carry an empty path, and the discharge
		// air rows repeat with identical paths.
		wizardNVArray = new String[][] { {BLonCvahuPointDeviceExt.heatingStagesOnNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.outputsCfg.getName())
			.append('.').append(BCvahuOutputsConfigurationBean.heatingOutputCfg.getName()).toString()}, 
				{BLonCvahuPointDeviceExt.coolingStagesOnNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.outputsCfg.getName())
					.append('.').append(BCvahuOutputsConfigurationBean.coolingOutputCfg.getName()).toString()},
					{BLonCvahuPointDeviceExt.heatPosNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.outputsCfg.getName())
						.append('.').append(BCvahuOutputsConfigurationBean.heatingOutputCfg.getName()).toString()},
					{BLonCvahuPointDeviceExt.econPosNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.outputsCfg.getName())
						.append('.').append(BCvahuOutputsConfigurationBean.economizerOutputCfg.getName()).toString()},
					{BLonCvahuPointDeviceExt.coolPosNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.outputsCfg.getName())
							.append('.').append(BCvahuOutputsConfigurationBean.coolingOutputCfg.getName()).toString()},
					{BLonCvahuPointDeviceExt.fanStatusNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.outputsCfg.getName())
								.append('.').append(BCvahuOutputsConfigurationBean.fanOutputCfg.getName()).toString()},
					{BLonCvahuPointDeviceExt.nviFanOvr.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.outputsCfg.getName())
									.append('.').append(BCvahuOutputsConfigurationBean.fanOutputCfg.getName()).toString()},
				{BLonCvahuPointDeviceExt.spaceTempNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.inputsCfg.getName())
					.append('.').append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName())
					.append('.').append(BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName()).toString()},
				{BLonCvahuPointDeviceExt.nviSpaceTemp.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.inputsCfg.getName())
					.append('.').append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName())
					.append('.').append(BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName()).toString()}, 
				{BLonCvahuPointDeviceExt.spaceCO2New.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.inputsCfg.getName())
					.append('.').append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName())
					.append('.').append(BCvahuModulatingInputsCfgBean.spaceCO2InputCfg.getName()).toString()},
				{BLonCvahuPointDeviceExt.nviSpaceCO2.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.inputsCfg.getName())
					.append('.').append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName())
					.append('.').append(BCvahuModulatingInputsCfgBean.spaceCO2InputCfg.getName()).toString()}, 
				{BLonCvahuPointDeviceExt.spaceHumNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.inputsCfg.getName())
					.append('.').append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName())
					.append('.').append(BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName()).toString()},
				{BLonCvahuPointDeviceExt.nviSpaceHum.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.inputsCfg.getName())
					.append('.').append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName())
					.append('.').append(BCvahuModulatingInputsCfgBean.spaceHumidityInputCfg.getName()).toString()}, 
				{BLonCvahuPointDeviceExt.monitorSenNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.inputsCfg.getName())
						.append('.').append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName())
						.append('.').append(BCvahuModulatingInputsCfgBean.monitorSensorInputCfg.getName()).toString()},
					{BLonCvahuPointDeviceExt.nviOdTemp.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.inputsCfg.getName())
							.append('.').append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName())
							.append('.').append(BCvahuModulatingInputsCfgBean.oatInputCfg.getName()).toString()},
				{BLonCvahuPointDeviceExt.nviDschrgAirTemp.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.inputsCfg.getName())
					.append('.').append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName())
					.append('.').append(BCvahuModulatingInputsCfgBean.datInputCfg.getName()).toString()},
				{BLonCvahuPointDeviceExt.dischargeAirTempNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.inputsCfg.getName())
					.append('.').append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName())
					.append('.').append(BCvahuModulatingInputsCfgBean.datInputCfg.getName()).toString()},
					{BLonCvahuPointDeviceExt.nviOdEnth.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.inputsCfg.getName())
						.append('.').append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName())
						.append('.').append(BCvahuModulatingInputsCfgBean.outdoorEnthalpyInputCfg.getName()).toString()}, 
					{BLonCvahuPointDeviceExt.nviOdHum.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.inputsCfg.getName())
						.append('.').append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName())
						.append('.').append(BCvahuModulatingInputsCfgBean.outdoorHumidityInputCfg.getName()).toString()},
				{BLonCvahuPointDeviceExt.nviDschrgAirTemp.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.inputsCfg.getName())
					.append('.').append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName())
					.append('.').append(BCvahuModulatingInputsCfgBean.datInputCfg.getName()).toString()},
				{BLonCvahuPointDeviceExt.dischargeAirTempNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.inputsCfg.getName())
					.append('.').append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName())
					.append('.').append(BCvahuModulatingInputsCfgBean.datInputCfg.getName()).toString()},
						{BLonCvahuPointDeviceExt.accLoopDaInSensorNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
							.append('.').append(BCvahuAccessoryLoopBean.loop1.getName())
							.append('.').append(BAccessoryLoopBean.inputs.getName())
							.append('.').append(BAccessoryLoopInputsConfigurationBean.mainSensor.getName()).toString()},
							{BLonCvahuPointDeviceExt.accLoopDaInSetpointNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
								.append('.').append(BCvahuAccessoryLoopBean.loop1.getName())
								.append('.').append(BAccessoryLoopBean.inputs.getName())
								.append('.').append(BAccessoryLoopInputsConfigurationBean.setPoint.getName()).toString()},
								{BLonCvahuPointDeviceExt.accLoopDaInDisableNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
									.append('.').append(BCvahuAccessoryLoopBean.loop1.getName())
									.append('.').append(BAccessoryLoopBean.inputs.getName())
									.append('.').append(BAccessoryLoopInputsConfigurationBean.loopDisable.getName()).toString()},
									{BLonCvahuPointDeviceExt.accLoopDaInOccStatusNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
										.append('.').append(BCvahuAccessoryLoopBean.loop1.getName())
										.append('.').append(BAccessoryLoopBean.inputs.getName())
										.append('.').append(BAccessoryLoopInputsConfigurationBean.occupancyStatus.getName()).toString()},
										{BLonCvahuPointDeviceExt.accLoopDaInResetNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
											.append('.').append(BCvahuAccessoryLoopBean.loop1.getName())
											.append('.').append(BAccessoryLoopBean.inputs.getName())
											.append('.').append(BAccessoryLoopInputsConfigurationBean.resetSensor.getName()).toString()},
											{BLonCvahuPointDeviceExt.accLoopDaModNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
												.append('.').append(BCvahuAccessoryLoopBean.loop1.getName())
												.append('.').append(BAccessoryLoopBean.outputs.getName())
												.append('.').append(BAccessoryLoopOutputsConfigurationBean.modulatingOutput.getName()).toString()},
												{BLonCvahuPointDeviceExt.accLoopDaStg1New.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
													.append('.').append(BCvahuAccessoryLoopBean.loop1.getName())
													.append('.').append(BAccessoryLoopBean.outputs.getName())
													.append('.').append(BAccessoryLoopOutputsConfigurationBean.stage1Output.getName()).toString()},
													{BLonCvahuPointDeviceExt.accLoopDaStg2New.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
														.append('.').append(BCvahuAccessoryLoopBean.loop1.getName())
														.append('.').append(BAccessoryLoopBean.outputs.getName())
														.append('.').append(BAccessoryLoopOutputsConfigurationBean.stage2Output.getName()).toString()},
														{BLonCvahuPointDeviceExt.accLoopDaStg3New.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
															.append('.').append(BCvahuAccessoryLoopBean.loop1.getName())
															.append('.').append(BAccessoryLoopBean.outputs.getName())
															.append('.').append(BAccessoryLoopOutputsConfigurationBean.stage3Output.getName()).toString()},
															{BLonCvahuPointDeviceExt.accLoopDaAuxNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
																.append('.').append(BCvahuAccessoryLoopBean.loop1.getName())
																.append('.').append(BAccessoryLoopBean.outputs.getName())
																.append('.').append(BAccessoryLoopOutputsConfigurationBean.auxOutput.getName()).toString()},
								
																{BLonCvahuPointDeviceExt.accLoopRaInSensorNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
																	.append('.').append(BCvahuAccessoryLoopBean.loop2.getName())
																	.append('.').append(BAccessoryLoopBean.inputs.getName()) 
																	.append('.').append(BAccessoryLoopInputsConfigurationBean.mainSensor.getName()).toString()},
																	{BLonCvahuPointDeviceExt.accLoopRaInSetpointNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
																		.append('.').append(BCvahuAccessoryLoopBean.loop2.getName())
																		.append('.').append(BAccessoryLoopBean.inputs.getName())
																		.append('.').append(BAccessoryLoopInputsConfigurationBean.setPoint.getName()).toString()},
																		{BLonCvahuPointDeviceExt.accLoopRaInDisableNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
																			.append('.').append(BCvahuAccessoryLoopBean.loop2.getName())
																			.append('.').append(BAccessoryLoopBean.inputs.getName())
																			.append('.').append(BAccessoryLoopInputsConfigurationBean.loopDisable.getName()).toString()},
																			{BLonCvahuPointDeviceExt.accLoopRaInOccStatusNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
																				.append('.').append(BCvahuAccessoryLoopBean.loop2.getName())
																				.append('.').append(BAccessoryLoopBean.inputs.getName())
																				.append('.').append(BAccessoryLoopInputsConfigurationBean.occupancyStatus.getName()).toString()},
																				{BLonCvahuPointDeviceExt.accLoopRaInResetNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
																					.append('.').append(BCvahuAccessoryLoopBean.loop2.getName())
																					.append('.').append(BAccessoryLoopBean.inputs.getName())
																					.append('.').append(BAccessoryLoopInputsConfigurationBean.resetSensor.getName()).toString()},
																					{BLonCvahuPointDeviceExt.accLoopRaStg1New.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
																						.append('.').append(BCvahuAccessoryLoopBean.loop2.getName())
																						.append('.').append(BAccessoryLoopBean.outputs.getName())
																						.append('.').append(BAccessoryLoopOutputsConfigurationBean.stage1Output.getName()).toString()},
																						{BLonCvahuPointDeviceExt.accLoopRaStg2New.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
																							.append('.').append(BCvahuAccessoryLoopBean.loop2.getName())
																							.append('.').append(BAccessoryLoopBean.outputs.getName())
																							.append('.').append(BAccessoryLoopOutputsConfigurationBean.stage2Output.getName()).toString()},
																							{BLonCvahuPointDeviceExt.accLoopRaStg3New.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
																								.append('.').append(BCvahuAccessoryLoopBean.loop2.getName())
																								.append('.').append(BAccessoryLoopBean.outputs.getName())
																								.append('.').append(BAccessoryLoopOutputsConfigurationBean.stage3Output.getName()).toString()},
																								{BLonCvahuPointDeviceExt.accLoopRaAuxNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
																									.append('.').append(BCvahuAccessoryLoopBean.loop2.getName())
																									.append('.').append(BAccessoryLoopBean.outputs.getName())
																									.append('.').append(BAccessoryLoopOutputsConfigurationBean.auxOutput.getName()).toString()},
																									{BLonCvahuPointDeviceExt.accLoopRaModNew.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.accessoryLoop.getName())
																										.append('.').append(BCvahuAccessoryLoopBean.loop2.getName())
																										.append('.').append(BAccessoryLoopBean.outputs.getName())
																										.append('.').append(BAccessoryLoopOutputsConfigurationBean.modulatingOutput.getName()).toString()},
								{BLonCvahuPointDeviceExt.accLoopDaEfSPNew.getName(), ""},
								{BLonCvahuPointDeviceExt.accLoopRaEfSPNew.getName(), ""},
								{BLonCvahuPointDeviceExt.freeDig1New.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.outputsCfg.getName())
									.append('.').append(BCvahuOutputsConfigurationBean.freeDigitalOutput1.getName()).toString()},
									{BLonCvahuPointDeviceExt.freeDig2New.getName(), new StringBuffer().append(BCvahuDeviceConfigBean.outputsCfg.getName())
										.append('.').append(BCvahuOutputsConfigurationBean.freeDigitalOutput2.getName()).toString()}};
		
		// Values are kept as strings. The occupancy and hvac groups use -1 for their Nul tag,
		// while stateNul shares 0 with stateOff. The same numbers recur across groups (OFF and
		// stateOff are both 0), so a value alone does not identify its tag.
		customEnumTags = new String[][] {{"ocOccupied", "0"}, {"ocUnoccupied", "1"}, {"ocBypass", "2"}, {"ocStandby", "3"}, {"ocNul", "-1"},
				{"OFF", "0"}, {"ON", "1"}, {"Invalid", "255"}, {"hvacHeat", "1"}, {"hvacCool", "3"}, {"hvacAuto", "0"}, 
				{"hvacMrngWrmup", "2"}, {"hvacNightPurge", "4"}, {"hvacPreCool", "5"}, {"hvacOff", "6"}, {"hvacTest", "7"}, 
				{"hvacEmergHeat", "8"}, {"hvacFanOnly", "9"},{"hvacNul", "-1"}, {"stateOff", "0"}, {"stateOn", "1"}, {"stateNul", "0"}};
		
		// Bare point names, read back in this class only through getInvalidRangeCheckArr.
		invalidRangeCheckArr = new String[] {"accLoopRaMod", "accLoopDaMod"};
		
		// A single point name, read back in this class only through getInputsFromWizard.
		inputsFromWizard = new String[] {"monitorSen"};
		
	}

	/**
	 * The tables are complete once construction ends, so each public method can be called on a new
	 * instance without further setup.
	 */
	public LonCVAHUMonitoringInfo() {
		initialize();
	}

	/**
	 * check whether the propsect AscotPointDevice is configured or not
	 */
	@Override
	public boolean isPointConfigured(IAscotDevice ascotDevice, String propstName) {

		// Stays false for a device that is not a BDevice and for a name found in neither table.
		boolean isConfigured = false;

		// Only a BDevice can be searched for the configuration components by name; any other
		// IAscotDevice falls straight through to the final false.
		if (ascotDevice instanceof BDevice) {

			BDevice bDevice = (BDevice) ascotDevice;

			// Constant network variables are always configured.
			for (int i = 0; i < getNvConstArray().length; i++) {

				// The comparison calls equals on propstName, so the name must not be null once the
				// device is a BDevice.
				if (propstName.equals(getNvConstArray()[i])) {
					isConfigured = true;
					return isConfigured;
				}
			}

			// Otherwise the first matching entry decides, by the wizard selections
			// stored in its configuration component.
			for (int i = 0; i < getNvConfigArray().length; i++) {

				// Rows shorter than two entries hold no component name and are skipped. Every row
				// built in initialize has at least three entries, so each one is examined.
				if(getNvConfigArray()[i].length >= 2)
				{
				
				// The first row whose point name matches ends the search, whatever its fields
				// hold.
				if (getNvConfigArray()[i][0].equals(propstName)) {

					BValue netParamVal = null;
					// Column 1 names a child slot of the device, such as nciLogicalOutCV, which is
					// cast to BLonComponent so its fields can be read by name.
					BLonComponent component = (BLonComponent) bDevice.get(getNvConfigArray()[i][1]);

					// Starts each matched row as unconfigured, so the answer depends only on this
					// row's fields.
					isConfigured = false;

					// Fields are read left to right from column 2. Example: for
					// coolingStagesOnNew, if ClgStg1 and ClgStg2 hold ordinal -1 and ClgStg3 holds
					// 0, the loop returns true at ClgStg3 without reading ClgStg4. If all four
					// hold -1, the loop finishes and the method returns false.
					for (int j = 2; j < getNvConfigArray()[i].length; j++) {
						netParamVal = component.get(getNvConfigArray()[i][j]);

						// Values that are not a BLonEnum, including null, leave the result
						// unchanged and the loop moves on to the next field.
						if (netParamVal instanceof BLonEnum) {
							// An ordinal of -1 is treated as no selection. Any other ordinal,
							// including 0, marks the point configured.
							if (((BLonEnum) netParamVal).getEnum().getOrdinal() != -1) {
								isConfigured = true;
								return isConfigured;
							} else {
								// isConfigured can only be false at this point, because a true
								// result returns at once.
								isConfigured = false;
							}
						}
					}

					// A matched row gives the answer even when none of its fields is set, so later
					// rows for the same name are never consulted.
					return isConfigured;
				}
			}
		}

			// Reached when a BDevice was given but neither table mentions the name; isConfigured
			// is still false here.
			return isConfigured;

		}

		// Reached only when the device is not a BDevice.
		return false;
	}

	/**
	 * Returns a writable network parameter bound to the proxy target of the
	 * named point.
	 */
	@Override
	public INetworkParam getWritableNetworkParam(String propstName) {

		// A new extension is built on every call, so the point is read from the default slots of
		// that fresh object; no device takes part.
		BLonCvahuPointDeviceExt lonCvahuPointDeviceExt = new BLonCvahuPointDeviceExt();

		// The name must match a property of BLonCvahuPointDeviceExt whose value is a
		// BControlPoint; a property of another type fails this cast with a ClassCastException.
		BControlPoint controlPoint = (BControlPoint) lonCvahuPointDeviceExt.get(propstName);
		// The proxy extension must be a BLonProxyExt, because its target component and target name
		// are what identify the network variable field to write.
		BLonProxyExt proxyExt = (BLonProxyExt) controlPoint.getProxyExt();

		// Returns a new BLonNetworkVariableField on each call; nothing is cached between calls.
		return new BLonNetworkVariableField(proxyExt.getTargetComp(), proxyExt.getTargetName());
	}

	/**
	 * Hands back the lease component table itself, not a copy, through the overridable getter.
	 */
	@Override
	public String[] getComponentListForLease() {

		return getNvLeaseCompArray();

	}

	// /////////////////////////////////////////////////////////////////////
	// Protected
	// /////////////////////////////////////////////////////////////////////
	protected String[] getNvLeaseCompArray() {
		// These getters return the live arrays, so a caller that writes an element changes the
		// table for every later call on this instance.
		return nvLeaseCompArray;
	}

	protected String[] getNvConstArray() {
		// Read by the first loop of isPointConfigured; overriding this getter changes which names
		// count as configured unconditionally.
		return nvConstArray;
	}

	protected String[][] getNvConfigArray() {
		// Read by the second loop of isPointConfigured; an override must keep the column layout of
		// point name, component name, then field names.
		return nvConfigArray;
	}

	protected String[][] getWizardNVArray() {
		// Returns the point-to-slot-path table built in initialize, including its repeated rows
		// and the two empty paths.
		return wizardNVArray;
	}

	protected String[][] getCustomEnumTag() {
		// Returns the pairs of tag and numeric text built in initialize.
		return customEnumTags;
	}

	protected String[] getInvalidRangeCheckArr()
	{
		// Returns the two names set in initialize.
		return invalidRangeCheckArr;
	}

	protected String[] getInputsFromWizard()
	{
		// Returns the one-entry array set in initialize.
		return inputsFromWizard;
	}
	
	
	/*
	 * This function return the value is integer or not
	 * @param MonitoringParamDetails
	 * @return boolean
	 */
	@Override
	public boolean isParameterInteger(MonitoringParamDetails paramDetails) {

		// Defaults to false, so any name outside the five listed below is reported as non-integer.
		boolean isFloatInteger = false;
		// paramDetails must be non-null and must return a non-null name, because equalsIgnoreCase
		// is called on that name.
		String paramName = paramDetails.getParamName();
		
		// Matching ignores case. The five accepted names are the heating and cooling stage points,
		// the fan status point and the two free digital points. Every other name, including the
		// position points such as heatPosNew and coolPosNew, yields false.
		if(paramName.equalsIgnoreCase(BLonCvahuPointDeviceExt.heatingStagesOnNew.getName())
				||paramName.equalsIgnoreCase(BLonCvahuPointDeviceExt.coolingStagesOnNew.getName())
				||paramName.equalsIgnoreCase(BLonCvahuPointDeviceExt.fanStatusNew.getName())
				||paramName.equalsIgnoreCase(BLonCvahuPointDeviceExt.freeDig1New.getName())
				||paramName.equalsIgnoreCase(BLonCvahuPointDeviceExt.freeDig2New.getName()))
		{
			isFloatInteger = true;
		}
	
		// Depends only on the parameter name; no table or device state is read.
		return isFloatInteger;
	}
}
