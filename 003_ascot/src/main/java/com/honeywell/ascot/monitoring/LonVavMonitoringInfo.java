/*
 * Supplies the VAV monitoring layer with fixed lookup tables and answers questions about them:
 * whether a monitoring parameter is configured on a device, which wizard bean paths feed it,
 * whether it needs a range check, the numeric value of an enum tag, and which parameters are
 * integers. The constructor builds every table once through initialize, and most queries read the
 * tables through protected getters, so a subclass that overrides a getter changes what those
 * queries see. isPointConfigured is the only query that reads live device data. It finds a table
 * row's configuration component and inspects its enum fields, and for box flow points it also
 * checks the pressure-dependent setting.
 */
package com.honeywell.ascot.monitoring;

import com.honeywell.ascot.beans.BLonNetworkVariableField;
import com.honeywell.ascot.beans.onlineOperations.monitoring.MonitoringParamDetails;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.network.INetworkParam;

import java.util.ArrayList;

import javax.baja.control.BControlPoint;
import javax.baja.driver.BDevice;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.proxy.BLonProxyExt;
import javax.baja.sys.BValue;

public class LonVavMonitoringInfo implements IMonitoringInfo {

	/**
	 * Column positions within the rows of nvConfigArray and wizardNVArray. Columns from 2 onward
	 * hold extra field names or bean paths.
	 */
	protected static final int PARAM_NAME_INDEX = 0;
	protected static final int NCI_NAME_INDEX = 1;

	/**
	 * Names of the three parameters that isParameterInteger reports as integer-valued. They are
	 * read from the point slots once, when the class is initialised.
	 */
	private static final String HEATINGSTAGES = BLonVavPointDeviceExt.heatingStagesNew
			.getName();
	private static final String FANSTATUS = BLonVavPointDeviceExt.fanStatusNew
			.getName();
	private static final String MONITOR_SWITCH = BLonVavPointDeviceExt.monitorSwitchNew
			.getName();

	private String[] nvLeaseCompArray;
	private String[] nvConstArray;
	/**
	 * Each row holds a parameter name, the name of the configuration component on the device, then
	 * one or more enum field names inside that component.
	 */
	private String[][] nvConfigArray;
	private String[][] wizardNVArray;
	private String[][] customEnumTags;
	private String[] invalidRangeCheckArr;
	private String[] inputsFromWizard;
	/**
	 * Each row holds a parameter name, a flow loop component name and the name of its
	 * pressure-dependent field. Only columns 0 and 2 are read, and the component comes from the
	 * matching nvConfigArray row.
	 */
	protected String[][] boxFlowFields;
	private String PRESSURE_DEPENDENT;

	/**
	 * The constant list is checked before the config table. A parameter in both lists, such as
	 * dlcShedStatusNew, is therefore always reported as configured, and its config row is never
	 * read. A parameter in neither list returns false.
	 */
	public boolean isPointConfigured(IAscotDevice device, String param) {

		if (!(device instanceof BDevice)) {
			return false;
		}

		BDevice dev = (BDevice) device;
		boolean isConfigured = false;
		BLonComponent comp = null;
		BValue propValue = null;

		for (int i = 0; i < getNvConstArray().length; i++) {
			if (param.equals(getNvConstArray()[i])) {
				return true;
			}
		}

		// Only the first row whose name matches is used, because of the break at the end of the
		// match block. Rows with fewer than two columns are skipped.
		for (int i = 0; i < getNvConfigArray().length; i++) {
			if ((getNvConfigArray()[i].length >= 2)
					&& getNvConfigArray()[i][PARAM_NAME_INDEX].equals(param)) {

				comp = (BLonComponent) dev.get(getNvConfigArray()[i][NCI_NAME_INDEX]);

				// The result is true if any enum field in the row has an ordinal other than -1.
				// For example, heatingStages with HtgStg1 at -1 and HtgStg2 at ordinal 2 sets
				// false, then true, and stops. A field that is not an enum leaves the flag
				// unchanged.
				for (int j = 2; j < getNvConfigArray()[i].length; j++) {
					propValue = comp.get(getNvConfigArray()[i][j]);

					if (propValue instanceof BLonEnum) {
						if (((BLonEnum) propValue).getEnum().getOrdinal() != -1) {
							isConfigured = true;
							break;
						} else {
							isConfigured = false;
						}
					}
				}

				// For box flow parameters, this check replaces the result of the enum loop. A
				// pressure-dependent tag on the flow loop field gives false. Any other enum tag
				// gives true. If the field is not an enum, the loop result stands.
				for (int j = 0; j < boxFlowFields.length; j++) {
					if (boxFlowFields[j][0].equalsIgnoreCase(param)) {
						propValue = comp.get(boxFlowFields[j][2]);
						if (propValue instanceof BLonEnum) {

							if (((BLonEnum) propValue).getEnum().getTag().equalsIgnoreCase(PRESSURE_DEPENDENT)) {
								return false; // box flow points are not available in pressure dependent boxes
							}

							return true;
						}
					}
				}

				break;
			}
		}
		return isConfigured;
	}

	/**
	 * Unlike isPointConfigured, this collects paths from every matching row, not just the first.
	 * For example, auxiliaryHeat yields outputs.auxDigital, outputs.auxPulseOn and
	 * outputs.auxPulseOff. An unknown name yields an empty list. The effective-setpoint rows yield
	 * a single empty string.
	 */
	public ArrayList getBeanRef(String paramName) {

		ArrayList beanRef = null;
		beanRef = new ArrayList();
		for (int i = 0; i < getWizardNVArray().length; i++) {
			if ((getWizardNVArray()[i].length >= 2)
					&& getWizardNVArray()[i][PARAM_NAME_INDEX]
							.equals(paramName)) {
				beanRef.add(getWizardNVArray()[i][1]);
				for (int j = 2; j < getWizardNVArray()[i].length; j++) {
					beanRef.add(getWizardNVArray()[i][j]);
				}
			}
		}

		return beanRef;
	}

	/**
	 * Matching is exact and case-sensitive. Only the two accessory-loop modulating outputs are in
	 * the list.
	 */
	public boolean isRangeCheckNeeded(String param) {

		for (int i = 0; i < getInvalidRangeCheckArr().length; i++) {
			if (param.equals(getInvalidRangeCheckArr()[i])) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Tag names are matched without regard to case. The first match wins, and its value is
	 * returned as a string. An unknown tag also returns "0", which is the same value that
	 * ocOccupied, OFF and hvacAuto map to.
	 */
	public String getCustomEnumTag(String param) {

		for (int i = 0; i < getCustomEnumTag().length; i++) {

			if (getCustomEnumTag()[i][0].equalsIgnoreCase(param)) {
				return getCustomEnumTag()[i][1];
			}

		}

		return "0";
	}

	/**
	 * The table array itself is returned, so a caller that writes into it changes this instance's
	 * lease list.
	 */
	public String[] getComponentListForLease() {

		return getNvLeaseCompArray();
	}

	public String[] getInputsInfoFromWizard() {
		return getInputsFromWizard();

	}

	protected String[] getNvLeaseCompArray() {
		return nvLeaseCompArray;
	}

	protected String[] getNvConstArray() {
		return nvConstArray;
	}

	protected String[][] getNvConfigArray() {
		return nvConfigArray;
	}

	protected String[][] getWizardNVArray() {
		return wizardNVArray;
	}

	protected String[][] getCustomEnumTag() {
		return customEnumTags;
	}

	protected String[] getInvalidRangeCheckArr() {
		return invalidRangeCheckArr;
	}

	protected String[] getInputsFromWizard() {
		return inputsFromWizard;
	}

	/**
	 * The point is looked up on a newly created extension instance, not on a particular device.
	 * The result therefore depends only on which child slot carries the parameter name and what
	 * its proxy extension targets. That slot must be a control point with a LON proxy extension.
	 */
	public INetworkParam getWritableNetworkParam(String parameterName) {
		BLonVavPointDeviceExt vav = new BLonVavPointDeviceExt();
		BControlPoint controlPoint = (BControlPoint) vav.get(parameterName);

		BLonProxyExt ext = (BLonProxyExt) controlPoint.getProxyExt();

		// The returned field is built from the component and field name that the proxy extension
		// targets.
		INetworkParam writableNetworkObj = new BLonNetworkVariableField(
				ext.getTargetComp(), ext.getTargetName());

		return writableNetworkObj;
	}

	@Override
	public boolean isParameterInteger(MonitoringParamDetails monitoringParam) {

		boolean isInteger = false;

		String parameterName = monitoringParam.getParamName();

		if (parameterName.equalsIgnoreCase(HEATINGSTAGES)
				|| parameterName.equalsIgnoreCase(FANSTATUS)
				|| parameterName.equalsIgnoreCase(MONITOR_SWITCH)) {
			isInteger = true;
		}
		return isInteger;
	}

	/**
	 * Runs only from the constructor and fills every table field. Queries made before it runs
	 * would see null arrays.
	 */
	private final void initialize() {

		// These are configuration component names handed out as the lease list. They are not
		// checked against the device here.
		nvLeaseCompArray = new String[] { "nciLogicalInVav",
				"nciLogicalOutVav",
				"nciFlowLoop",
				"nciLogicalInAcc",
				"nciLogicalOutAcc",
				"nciCstmSnsr1",
				"nciCstmSnsr2",
				"nciUI1",
				"nciUI2",
				"nciUI3",
				"nciUI4",
				"nciAO1",
				"nciAO2",
				"nciDO1",
				"nciDO2",
				"nciDO3",
				"nciDO4",
				"nciFloat1",
				"nciFloat2",
				"nciHeat",
				"nciFan",
				"nciAcc1Pid",
				"nciAcc2Pid",
				"nciUICalOffset",
				"nciWallModZio",
				"nciSbusSnsr" };

		// Any parameter in this list counts as configured without looking at the device.
		nvConstArray = new String[] {
				BLonVavPointDeviceExt.temperatureStpt.getName(),
				BLonVavPointDeviceExt.effectiveStptNew.getName(),
				BLonVavPointDeviceExt.schdOccupancyNew.getName(),
				BLonVavPointDeviceExt.effectiveOccupancyNew.getName(),
				BLonVavPointDeviceExt.manualOccupancy.getName(),

				BLonVavPointDeviceExt.applicationMode.getName(),
				BLonVavPointDeviceExt.deviceModeNew.getName(),
				BLonVavPointDeviceExt.damperPositionNew.getName(),
				BLonVavPointDeviceExt.dlcShedStatusNew.getName()

		};

		// Most parameter names are taken from the extension's slot names, so renaming a slot also
		// updates the row's key. Rows keyed by string literals, such as auxiliaryHeat, bypassTimer
		// and the accessory aux digital rows, are keyed by that exact text.
		nvConfigArray = new String[][] {

				{ BLonVavPointDeviceExt.sensedOccupancyNew.getName(),
						"nciLogicalInVav",
						"OccSensor" }, // sensedOccupancy

				{ BLonVavPointDeviceExt.fanStatusNew.getName(),
						"nciLogicalOutVav",
						"FanDig" }, // fanStatus

				{ BLonVavPointDeviceExt.fanSpeedNew.getName(),
						"nciLogicalOutVav",
						"FanMod" }, // fanSpeed

				{ BLonVavPointDeviceExt.dlcShedStatusNew.getName(),
						"nvoCtlDataG1",
						"DlcShed" }, // dlcShedStatus

				{ BLonVavPointDeviceExt.free1OnNew.getName(),
						"nciLogicalOutVav",
						"FreeDig1" }, // Free Digital
																// Output-1 On

				{ BLonVavPointDeviceExt.windowOpenNew.getName(),
						"nciLogicalInVav",
						"WindowOpen" },

				{ "bypassTimer", "", "" },

				{ BLonVavPointDeviceExt.heatingStagesNew.getName(),
						"nciLogicalOutVav",
						"HtgStg1",
						"HtgStg2",
						"HtgStg3"
			}, // heatingStages

				{ BLonVavPointDeviceExt.reheatPercentageNew.getName(),
						"nciLogicalOutVav",
						"ReheatMod" }, // reheatPercentage

				{ BLonVavPointDeviceExt.spaceTemperatureNew.getName(),
						"nciLogicalInVav",
						"SpcTemp" }, // spaceTemperatureNew

				{ BLonVavPointDeviceExt.supplyTemperatureNew.getName(),
						"nciLogicalInVav",
						"SplyTemp" }, // supplyTemperatureNew

				{ BLonVavPointDeviceExt.dischargeAirTempNew.getName(),
						"nciLogicalInVav",
						"DschrgAirTemp" }, // dischargeAirTempNew

				{ BLonVavPointDeviceExt.peripheralHeatNew.getName(),
						"nciLogicalOutVav",
						"PeriphHtgStg" }, // peripheralHeat

				{ BLonVavPointDeviceExt.peripheralHeatPosNew.getName(),
						"nciLogicalOutVav",
						"PrphHtgMod" },

				// Aux Heat
				{	"auxiliaryHeat",
					"nciLogicalOutVav",
					"AuxDig",
					"AuxPlsOn",
					"AuxPlsOff"
				},

				{ BLonVavPointDeviceExt.boxFlowNew.getName(),
						"nciFlowLoop", "" }, // boxFlowNew

				{ BLonVavPointDeviceExt.boxFlowControlPtNew.getName(),
						"nciFlowLoop", "" }, // boxFlowControlPtNew

				{ BLonVavPointDeviceExt.spaceCO2New.getName(),
						"nciLogicalInVav",
						"SpcCO2" }, // spaceCO2New

				{ BLonVavPointDeviceExt.spaceRHNew.getName(),
						"nciLogicalInVav",
						"SpcRH" }, // spaceRHNew

				{ BLonVavPointDeviceExt.outAirTemperatureNew.getName(),
						"nciLogicalInVav",
						"OdTemp" },// outAirTemperatureNew

				{ BLonVavPointDeviceExt.monitorSwitchNew.getName(),
						"nciLogicalInVav",
						"MonitorSwitch"},// monitorSwitch

				{ BLonVavPointDeviceExt.heatCoolSwitchNew.getName(),
						"nciLogicalInVav",
						"HtgClgChgOvr"},// heatCoolSwitch

				{ BLonVavPointDeviceExt.auxiliaryOnNew.getName(),
						"nciLogicalOutVav",
						"AuxDig"},// auxiliaryOn

				{ BLonVavPointDeviceExt.free1ModNew.getName(),
						"nciLogicalOutVav",
						"FreeMod"}, // Free Modulating Output

				{ BLonVavPointDeviceExt.monitorSenNew.getName(),
						"nciLogicalInVav",
						"MonitorSnsr"}, // monitorSenNew

				{ BLonVavPointDeviceExt.accLoopDaInSensorNew.getName(),
						"nciLogicalInAcc",
						"Acc1Sensor" },

				{ BLonVavPointDeviceExt.accLoopDaInSetpointNew.getName(),
						"nciLogicalInAcc",
						"Acc1Setpoint" },

				{ BLonVavPointDeviceExt.accLoopDaInDisableNew.getName(),
						"nciLogicalInAcc",
						"Acc1Disable" },

				{ BLonVavPointDeviceExt.accLoopDaInOccStatusNew.getName(),
						"nciLogicalInAcc",
						"Acc1Occ" },

				{ BLonVavPointDeviceExt.accLoopDaInResetNew.getName(),
						"nciLogicalInAcc",
						"Acc1Reset" },

				{ BLonVavPointDeviceExt.accLoopDaModNew.getName(),
						"nciLogicalOutAcc",
						"Ac1Mod" },

				{ BLonVavPointDeviceExt.accLoopDaStg1New.getName(),
						"nciLogicalOutAcc",
						"Ac1Stg1" },

				{ BLonVavPointDeviceExt.accLoopDaStg2New.getName(),
						"nciLogicalOutAcc",
						"Ac1Stg2" },

				{ BLonVavPointDeviceExt.accLoopDaStg3New.getName(),
						"nciLogicalOutAcc",
						"Ac1Stg3" },

				{ BLonVavPointDeviceExt.accLoopDaAuxNew.getName(),
						"nciLogicalOutAcc",
						"Ac1Aux" },

				{ BLonVavPointDeviceExt.accLoopRaInSensorNew.getName(),
						"nciLogicalInAcc",
						"Acc2Sensor" },

				{ BLonVavPointDeviceExt.accLoopRaInSetpointNew.getName(),
						"nciLogicalInAcc",
						"Acc2Setpoint" },

				{ BLonVavPointDeviceExt.accLoopRaInDisableNew.getName(),
						"nciLogicalInAcc",
						"Acc2Disable" },

				{ BLonVavPointDeviceExt.accLoopRaInOccStatusNew.getName(),
						"nciLogicalInAcc",
						"Acc2Occ" },

				{ BLonVavPointDeviceExt.accLoopRaInResetNew.getName(),
						"nciLogicalInAcc",
						"Acc2Reset" },

				{ BLonVavPointDeviceExt.accLoopRaStg1New.getName(),
						"nciLogicalOutAcc",
						"Ac2Stg1" },

				{ BLonVavPointDeviceExt.accLoopRaStg2New.getName(),
						"nciLogicalOutAcc",
						"Ac2Stg2" },

				{ BLonVavPointDeviceExt.accLoopRaStg3New.getName(),
						"nciLogicalOutAcc",
						"Ac2Stg3" },

				{ BLonVavPointDeviceExt.accLoopRaAuxNew.getName(),
						"nciLogicalOutAcc",
						"Ac2Aux" },

				{ BLonVavPointDeviceExt.accLoopRaModNew.getName(),
						"nciLogicalOutAcc",
						"Ac2Mod" },

				{ "accLoopDaAuxDig",
					"nvoAcc1Aux",
					"state" },

				{ "accLoopRaAuxDigNew",
					"nvoAcc2Aux",
					"state" },

				{ BLonVavPointDeviceExt.accLoopDaEfSPNew.getName(),
						"nciLogicalInAcc",
						"Acc1Sensor"},

				{ BLonVavPointDeviceExt.accLoopRaEfSPNew.getName(),
					"nciLogicalInAcc",
					"Acc2Sensor"},

		};

		// Each row pairs a parameter name with one or more wizard bean paths, which getBeanRef
		// returns in column order. Several parameters share a path; for example, fan status and
		// fan speed both map to the fan motor configuration.
		wizardNVArray = new String[][] {

				{ BLonVavPointDeviceExt.sensedOccupancyNew.getName(),
						"inputs.occupancySensor" }, // sensedOccupancy

				{ BLonVavPointDeviceExt.spaceTemperatureNew.getName(),
						"inputs.spaceTemp" }, // spaceTemperature

				{ BLonVavPointDeviceExt.supplyTemperatureNew.getName(),
						"inputs.supplyTemp" }, // supplyTemperature

				{ BLonVavPointDeviceExt.dischargeAirTempNew.getName(),
						"inputs.dischargeTemp" }, // dischargeAirTemperature

				{ BLonVavPointDeviceExt.reheatPercentageNew.getName(),
						"outputs.reheatMotorConfiguration" }, // reheatPercentage

				{ BLonVavPointDeviceExt.fanStatusNew.getName(),
						"outputs.fanMotorConfiguration" }, // fanStatus

				{ BLonVavPointDeviceExt.fanSpeedNew.getName(),
						"outputs.fanMotorConfiguration" }, // fanSpeed

				{ BLonVavPointDeviceExt.heatingStagesNew.getName(),
						"outputs.reheatMotorConfiguration" }, // heatingStages

				{ BLonVavPointDeviceExt.peripheralHeatNew.getName(),
						"outputs.peripheralHeat" }, // peripheralHeat

				{ BLonVavPointDeviceExt.peripheralHeatPosNew.getName(),
						"outputs.peripheralHeat" },

				// Auxiliary Heat Configuration
				{	"auxiliaryHeat", 
					"outputs.auxDigital",
					"outputs.auxPulseOn",
					"outputs.auxPulseOff",
					
				},
					
				{ BLonVavPointDeviceExt.outAirTemperatureNew.getName(),
						"inputs.outdoorAirTemp" },// outdoorAirTemp

				{ BLonVavPointDeviceExt.monitorSwitchNew.getName(),
						"inputs.monitorSwitch" },// monitorSwitch

				{ BLonVavPointDeviceExt.heatCoolSwitchNew.getName(),
						"inputs.heatCoolChangeover" },// heatCoolSwitch

				{ BLonVavPointDeviceExt.auxiliaryOnNew.getName(),
						"outputs.auxDigital" },// auxiliaryOn

				{ BLonVavPointDeviceExt.free1OnNew.getName(),
						"outputs.freeDigital" }, // Free Digital Output-1 On

				{ BLonVavPointDeviceExt.windowOpenNew.getName(),
						"inputs.windowOpen"},
						
				{ BLonVavPointDeviceExt.free1ModNew.getName(),
						"outputs.freeAnalog" }, // Free Modulating Output

				{ BLonVavPointDeviceExt.monitorSenNew.getName(),
						"inputs.generalInputToReportNetwork" }, // monitorSen

				{ BLonVavPointDeviceExt.spaceCO2New.getName(),
						"inputs.spaceCO2Sensor" }, // spaceCO2

				{ BLonVavPointDeviceExt.spaceRHNew.getName(),
						"inputs.spaceRelativeHumidityCenter" }, // spaceRH

				{BLonVavPointDeviceExt.accLoopDaInSensorNew.getName(),
						"accessoryLoop.loop1.inputs.mainSensor"},

				{ BLonVavPointDeviceExt.accLoopDaInSetpointNew.getName(),
						"accessoryLoop.loop1.inputs.setPoint"},

				{ BLonVavPointDeviceExt.accLoopDaInDisableNew.getName(),
						"accessoryLoop.loop1.inputs.loopDisable"},

				{ BLonVavPointDeviceExt.accLoopDaInOccStatusNew.getName(),
						"accessoryLoop.loop1.inputs.occupancyStatus" },

				{ BLonVavPointDeviceExt.accLoopDaInResetNew.getName(),
						"accessoryLoop.loop1.inputs.resetSensor" },

				{ BLonVavPointDeviceExt.accLoopDaModNew.getName(),
						"accessoryLoop.loop1.outputs.modulatingOutput" },

				{ BLonVavPointDeviceExt.accLoopDaStg1New.getName(),
						"accessoryLoop.loop1.outputs.stage1Output" },

				{ BLonVavPointDeviceExt.accLoopDaStg2New.getName(),
						"accessoryLoop.loop1.outputs.stage2Output" },

				{ BLonVavPointDeviceExt.accLoopDaStg3New.getName(),
						"accessoryLoop.loop1.outputs.stage3Output" },

				{ BLonVavPointDeviceExt.accLoopDaAuxNew.getName(),
						"accessoryLoop.loop1.outputs.auxOutput" },

				{ BLonVavPointDeviceExt.accLoopRaInSensorNew.getName(),
						"accessoryLoop.loop2.inputs.mainSensor"},

				{ BLonVavPointDeviceExt.accLoopRaInSetpointNew.getName(),
						"accessoryLoop.loop2.inputs.setPoint"},

				{ BLonVavPointDeviceExt.accLoopRaInDisableNew.getName(),
						"accessoryLoop.loop2.inputs.loopDisable"},
							
				{ BLonVavPointDeviceExt.accLoopRaInOccStatusNew.getName(),
						"accessoryLoop.loop2.inputs.occupancyStatus" },

				{ BLonVavPointDeviceExt.accLoopRaInResetNew.getName(),
						"accessoryLoop.loop2.inputs.resetSensor"},

				{ BLonVavPointDeviceExt.accLoopRaStg1New.getName(),
						"accessoryLoop.loop2.outputs.stage1Output" },

				{ BLonVavPointDeviceExt.accLoopRaStg2New.getName(),
						"accessoryLoop.loop2.outputs.stage2Output" },

				{ BLonVavPointDeviceExt.accLoopRaStg3New.getName(),
						"accessoryLoop.loop2.outputs.stage3Output" },

				{ BLonVavPointDeviceExt.accLoopRaAuxNew.getName(),
						"accessoryLoop.loop2.outputs.auxOutput" },

				{ BLonVavPointDeviceExt.accLoopRaModNew.getName(),
						"accessoryLoop.loop2.outputs.modulatingOutput" },

				//Effective Set Point
				{ BLonVavPointDeviceExt.accLoopDaEfSPNew.getName(), "" },

				{ BLonVavPointDeviceExt.accLoopRaEfSPNew.getName(), "" },
				};

		// Each pair maps an enum tag to its numeric value, written as a string. The tags for null
		// occupancy and null HVAC mode map to -1, and the invalid digital output tag maps to 255.
		customEnumTags = new String[][] {
				// Enumeration start for Occupancy Sensor NV
				{ "ocOccupied", "0" },
				{ "ocUnoccupied",	"1" },
				{ "ocBypass",	"2" },
				{ "ocStandby", "3" },
				{ "ocNul", "-1" },

				// Enumeration start for output digital X configuration

				{ "OFF", "0" },
				{ "ON", "1" },
				{ "Invalid",	"255" },

				// Enumeration start for HVAC mode

				{ "hvacHeat", "1" },
				{ "hvacCool", "3" },
				{ "hvacAuto", "0" },
				{ "hvacMrngWrmup", "2" },
				{ "hvacNightPurge", "4" },
				{ "hvacPreCool", "5" },
				{ "hvacOff", "6" },
				{ "hvacTest", "7" },
				{ "hvacEmergHeat", "8" },
				{ "hvacFanOnly", "9" },
				{ "hvacNul", "-1" }

		};

		invalidRangeCheckArr = new String[] { BLonVavPointDeviceExt.accLoopRaModNew.getName(), BLonVavPointDeviceExt.accLoopDaModNew.getName() };

		inputsFromWizard = new String[] { BLonVavPointDeviceExt.monitorSenNew.getName() };

		// Both box flow parameters point at the same flow loop pressure-dependent field.
		boxFlowFields = new String[][] { // boxFlow , flow loop NCI, pressure dependent field
				{ BLonVavPointDeviceExt.boxFlowNew.getName(), "nciFlowLoop", "PressDependent" },
				{ BLonVavPointDeviceExt.boxFlowControlPtNew.getName(), "nciFlowLoop", "PressDependent" } };

		// The tag value that marks a pressure-dependent box. isPointConfigured compares it without
		// regard to case against the tag read from the field named in boxFlowFields.
		PRESSURE_DEPENDENT = "PressureDependent"; // Tag of a pressure dependent Vav controller

	}

	/**
	 * Building an instance is enough to make every query usable, because all tables are filled
	 * here.
	 */
	public LonVavMonitoringInfo() {

		initialize();
	}

}
