/*
 * Holds, in one singleton built when the class loads, the lookup tables for one device type. They
 * map dotted bean references to network variable fields, network variable names to configuration
 * bit numbers, logical pin numbers to pin fields, and two calibration indexes to empty fields. The
 * private constructor runs initialize once, so every table is filled before getInstance can return
 * the object, and no method here assigns the tables again. Lookups are linear scans by bit, by
 * bean reference (keeping every match) or by pin. The other methods build fixed lists of fields or
 * variable names afresh on each call.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BLonNetworkVariableField;
import com.honeywell.ascot.network.INetworkParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Final singleton subclass of LonNetworkInterfaceInfo whose state is the four Object[][] tables
 * below. Each table is a list of rows whose columns are read by position and cast. A row holding
 * the wrong element type is therefore not caught when the table is built; it fails with
 * ClassCastException only when a lookup reaches it. Keep each new row to the column layout of its
 * table, because the casts in the lookup methods assume that layout for every row they pass.
 */
public final class LonVavNetworkInterfaceInfo extends LonNetworkInterfaceInfo {
	/**
	 * Rows of {bean reference String, INetworkParam}. Column 0 is compared case-insensitively and
	 * column 1 is cast to INetworkParam by getConfigBitsForBeanRef. Keys are not unique. Some
	 * repeat with the same target, some repeat with different targets, and many rows use the empty
	 * string as their key. The scan keeps every matching row, so both row order and duplicates
	 * show up in its result.
	 */
	protected Object[][] beanToNetworkParameterMapping;

	/**
	 * Rows of {network variable name, Integer bit, Boolean}. Bits run from 0 to 75 with no gaps or
	 * repeats, in ascending row order, so row i holds bit i; getNetworkParamForConfigBit still
	 * scans rather than indexing. Only columns 0 and 1 are read in this class, and the third
	 * column reaches callers through getBitPositions. A repeated bit value would be shadowed,
	 * because the scan stops at the first row that matches.
	 */
	protected Object[][] bitPositions;

	/**
	 * Rows of {Integer logical pin, field}, with pins 0 to 7. The field is private and has no
	 * getter, so it is reached only through getNetworkParamForLogicalPin. That method returns the
	 * field objects stored here, so every caller asking for the same pin gets the same instance.
	 */
	private Object[][] logicalPinMap;

	/**
	 * Rows of {Integer index, field}. Both rows hold fields built from empty network variable and
	 * field names. getCalMap is the only member that exposes this table, and no lookup in this
	 * class reads it.
	 */
	protected Object[][] calMap;

	/**
	 * Created during class initialisation, which the JVM performs once per class loader.
	 * getInstance therefore needs no locking, and every caller in that loader sees the same fully
	 * built tables. No method reassigns this field.
	 */
	private static LonVavNetworkInterfaceInfo INSTANCE = new LonVavNetworkInterfaceInfo();

	/**
	 * Returns the object created at class load every time. There is no other way to obtain an
	 * instance because the constructor is private.
	 */
	public static final LonVavNetworkInterfaceInfo getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the live array, not a copy. A caller that writes into it changes what
	 * getConfigBitsForBeanRef finds for every later user of the singleton, since that method scans
	 * this same field.
	 */
	protected final Object[][] getBeanToNetworkParameterMapping() {
		return this.beanToNetworkParameterMapping;
	}

	/**
	 * Returns the shared array itself. Editing a row here changes the results of
	 * getNetworkParamForConfigBit and isCalibrationOffset for all callers, because both read this
	 * field directly.
	 */
	public final Object[][] getBitPositions() {
		return this.bitPositions;
	}
	
	/**
	 * Hands back the shared calibration table. It holds indexes 0 and 1, each paired with a field
	 * whose names are empty strings.
	 */
	public final Object[][] getCalMap() {
		return this.calMap;
	}

	/**
	 * Maps a configuration bit back to its network variable by scanning bitPositions for the first
	 * row whose column 1 equals bit. The result is a new BLonNetworkVariableField built from that
	 * row's name with an empty field name, so two calls for the same bit return two distinct
	 * objects. For example, bit 18 stops on the nciLogicalInVav row and yields a field for
	 * nciLogicalInVav with field "". Bits outside 0 to 75, such as -1 or 76, match no row and the
	 * method returns null.
	 */
	public final INetworkParam getNetworkParamForConfigBit(int bit) {
		// Stays null unless a row matches, and null is what the caller gets for an unknown bit.
		INetworkParam param = null;
		int bitPos;
		for (int index = 0; index < this.bitPositions.length; index++) {
			// Column 1 must hold an Integer. The cast and unboxing mean a row with any other type
			// there throws ClassCastException when the scan reaches it.
			bitPos = ((Integer) this.bitPositions[index][1]).intValue();
			if (bitPos == bit) {
				// Only the row's name is used; the Boolean in column 2 has no effect on the field
				// returned. A new object is built on every hit, unlike
				// getNetworkParamForLogicalPin, which returns the stored instance.
				param = new BLonNetworkVariableField(
						this.bitPositions[index][0].toString(), "");
				// Stopping at the first hit means earlier rows win if a bit value is ever repeated
				// in the table.
				break;
			}
		}
		// A null result means the bit has no row. isCalibrationOffset uses this result without
		// checking it, so callers there must pass bits that exist.
		return param;
	}

	/**
	 * Collects the configuration bits for every row of beanToNetworkParameterMapping whose key
	 * equals beanRef ignoring case, in table order. Each row's parameter is converted through the
	 * inherited getConfigBitForNetworkParam. Duplicates are kept. outputs.reheatHeatStage1 has two
	 * rows, both targeting nciLogicalOutVav HtgStg1, so it contributes two entries.
	 * outputs.peripheralHeat.OutputAssignment has one row on nciLogicalOutVav and one on nciHeat,
	 * so it also contributes two. An unknown reference gives a zero-length array, and a null
	 * beanRef throws NullPointerException on the first comparison.
	 */
	public final int[] getConfigBitsForBeanRef(String beanRef) {
		int[] retVal = null;
		// Raw list of boxed Integers. The number of matches is known only after the whole table
		// has been scanned, so the int array is sized afterwards from this list.
		List bitPositionList = new ArrayList();
		// There is no early exit: every row is checked because one reference can map to several
		// rows, which may be spread far apart in the table.
		for (int i = 0; i < this.beanToNetworkParameterMapping.length; i++) {
			// An empty beanRef matches all 26 rows keyed by "": the nviSetPoint row, the 20
			// nvoCtlDataG1 and nvoCtlDataG2 rows, four unnamed nciLogicalOutVav rows and one fully
			// empty row. Such a call therefore yields 26 entries. Because the comparison ignores
			// case, inputs.spacetemp.inputsource finds both inputs.spaceTemp.InputSource rows,
			// giving two entries.
			if (beanRef
					.equalsIgnoreCase((String) this.beanToNetworkParameterMapping[i][0])) {
				// Column 1 is cast to INetworkParam before conversion. The bit number comes from
				// the inherited method, not from a scan of bitPositions in this class.
				bitPositionList.add(new Integer(getConfigBitForNetworkParam(
						(INetworkParam) this.beanToNetworkParameterMapping[i][1])));
			}
		}
		// Copying into an exact-size int array turns the no-match case into a length-zero array,
		// so callers can loop over the result without a null check.
		retVal = new int[bitPositionList.size()];
		// Unboxes the entries in list order, so the array keeps the table order of the matching
		// rows, duplicates included.
		for (int i = 0; i < bitPositionList.size(); i++) {
			retVal[i] = ((Integer) bitPositionList.get(i)).intValue();
		}
		return retVal;
	}

	/**
	 * Finds the field for a logical pin number by scanning logicalPinMap for the first row whose
	 * column 0 equals pinNumber. Pin 6 returns the nciFloat1 action field and pin 0 the nciAO1
	 * analogType field. Pins outside 0 to 7 give null. The object returned is the one stored in
	 * the table, not a new one, so callers should not alter it if other callers depend on the same
	 * pin.
	 */
	public final INetworkParam getNetworkParamForLogicalPin(int pinNumber) {
		INetworkParam networkParam = null;
		for (int i = 0; i < this.logicalPinMap.length; i++) {
			// The Integer in column 0 is unboxed before comparing, so equal numbers match however
			// the Integer objects were created.
			if (((Integer) this.logicalPinMap[i][0]).intValue() == pinNumber) {
				// Column 1 is cast to INetworkParam. The cast only checks the interface, so the
				// concrete type stored in the row is what the caller receives.
				networkParam = (INetworkParam) this.logicalPinMap[i][1];
				break;
			}
		}
		return networkParam;
	}

	/**
	 * Returns a new raw List on each call, holding four fields in a fixed order: nciLogicalInVav,
	 * nciLogicalInAcc, nciLogicalOutVav, nciLogicalOutAcc. Each field has an empty field name. All
	 * four names also have rows in bitPositions, as bits 18, 17, 20 and 19. A caller may add to or
	 * reorder the list without touching shared state.
	 */
	public final List getIOConfigNetworkParams() {
		List retVal = new ArrayList();
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav", ""));
		retVal.add(new BLonNetworkVariableField("nciLogicalInAcc", ""));
		retVal.add(new BLonNetworkVariableField("nciLogicalOutVav", ""));
		retVal.add(new BLonNetworkVariableField("nciLogicalOutAcc", ""));
		return retVal;
	}

	/**
	 * Builds a fresh list of 17 fields on nciLogicalInVav in a fixed order, one per name added
	 * below. Each of these field names also appears as a target on an nciLogicalInVav row of
	 * beanToNetworkParameterMapping. For instance, SpcTemp is reached from inputs.spaceTemp and
	 * inputs.spaceTemp.InputSource. A name changed here but not in the table, or the reverse,
	 * would no longer line up between the two.
	 */
	public final List getMainAppInputFields(String beanRef) {
		List retVal = new ArrayList();
		// The order of these add calls is the order of the returned list, starting with SpcTemp at
		// index 0 and ending with PeriphHtgMin at index 16.
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav", "SpcTemp"));
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav", "SpcRH"));
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav", "SpcCO2"));
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav", "SpcTempSP"));
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav",
				"DschrgAirTemp"));
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav", "SplyTemp"));
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav", "OdTemp"));
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav", "OdRh"));
		// VelFlowPress is the target of three keys in the mapping table:
		// inputs.airFlowVelocitySensor, inputs.airFlowVelocityPressure and their InputSource
		// forms. The InputSource form of inputs.airFlowVelocitySensor appears once, while the
		// other three keys each appear once as well.
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav",
				"VelFlowPress"));
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav",
				"StaticPress"));
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav",
				"MonitorSnsr"));
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav",
				"MonitorSwitch"));
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav", "OccSensor"));
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav", "WindowOpen"));
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav",
				"HtgClgChgOvr"));
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav",
				"WallModOvrdBut"));
		// PeriphHtgMin closes the list. In the mapping table it is reached from
		// inputs.PeripheralMinPos.InputSource and from two separate inputs.peripheralMinPos rows.
		retVal.add(new BLonNetworkVariableField("nciLogicalInVav",
				"PeriphHtgMin"));
		return retVal;
	}

	/**
	 * Builds a fresh list of 10 fields on nciLogicalInAcc: five for the first loop, then the same
	 * five for the second. Each half follows the order Sensor, Setpoint, Reset, Disable, Occ.
	 * Every name here is the target of accessoryLoop.loopN.inputs rows in
	 * beanToNetworkParameterMapping. Each is reachable from four keys: the bare input,
	 * .mainApplicationOutput, .sharedInput and .InputSource. For example, Acc1Sensor is reached
	 * through accessoryLoop.loop1.inputs.mainSensor and those three suffixed forms.
	 */
	public final List getAccloopInputFields(String beanRef) {
		List accFieldList = new ArrayList();
		accFieldList.add(new BLonNetworkVariableField("nciLogicalInAcc",
				"Acc1Sensor"));
		accFieldList.add(new BLonNetworkVariableField("nciLogicalInAcc",
				"Acc1Setpoint"));
		accFieldList.add(new BLonNetworkVariableField("nciLogicalInAcc",
				"Acc1Reset"));
		accFieldList.add(new BLonNetworkVariableField("nciLogicalInAcc",
				"Acc1Disable"));
		accFieldList.add(new BLonNetworkVariableField("nciLogicalInAcc",
				"Acc1Occ"));
		// The second-loop entries repeat the first-loop pattern with the Acc2 prefix. Keep the two
		// halves in the same order when adding fields, so that index k in one half matches index k
		// plus five in the other.
		accFieldList.add(new BLonNetworkVariableField("nciLogicalInAcc",
				"Acc2Sensor"));
		accFieldList.add(new BLonNetworkVariableField("nciLogicalInAcc",
				"Acc2Setpoint"));
		accFieldList.add(new BLonNetworkVariableField("nciLogicalInAcc",
				"Acc2Reset"));
		accFieldList.add(new BLonNetworkVariableField("nciLogicalInAcc",
				"Acc2Disable"));
		accFieldList.add(new BLonNetworkVariableField("nciLogicalInAcc",
				"Acc2Occ"));
		return accFieldList;
	}

	/**
	 * Returns a new array on each call, so callers may modify it without affecting later calls.
	 * The first two names have rows in bitPositions, as bits 20 and 19. The last three names,
	 * nviNodeRequest, nvoNodeStatus and nviManVal, have no row there, so
	 * getNetworkParamForConfigBit never produces them.
	 */
	public final String[] getDiagnosticsNetworkParamList() {
		String[] nwParamList = new String[] { "nciLogicalOutVav",
				"nciLogicalOutAcc", "nviNodeRequest", "nvoNodeStatus",
				"nviManVal" };
		return nwParamList;
	}

	/**
	 * Nine network variable names, built fresh on each call. Seven of them have configuration bits
	 * in bitPositions: nciLogicalInVav 18, nciLogicalInAcc 17, nciSbusSnsr 16, nciUICalOffset 73,
	 * nciWallModZio 43, nciCstmSnsr1 66 and nciCstmSnsr2 67. nvoIO1 and nvoSbusSensors have no row
	 * there.
	 */
	public final String[] getCalibrationNetworkParamList() {
		String[] nwParamList =new  String[] { "nciLogicalInVav",
				"nciLogicalInAcc", "nvoIO1","nvoSbusSensors",
				"nciUICalOffset", "nciWallModZio","nciSbusSnsr","nciCstmSnsr1",
				"nciCstmSnsr2" };
		return nwParamList;
	}
	
	/**
	 * Single-entry list whose one name must stay identical to the literal that isCalibrationOffset
	 * checks. That method uses a case-sensitive equals, so a change in either place alone makes
	 * the two disagree.
	 */
	public final String[] getCalibrationOffsetNetworkParamList() {
		String[] nwParamList =new  String[] { 
				"nciUICalOffset"};
		return nwParamList;
	}
	
	/**
	 * Reports whether a configuration bit belongs to nciUICalOffset. getNetworkParamForConfigBit
	 * turns the bit into a field, and the field's NV name is compared with the literal. In the
	 * current table only the row for bit 73 carries that name, so 73 is the bit that gives true,
	 * while bits such as 18 (nciLogicalInVav) give false. The bit must exist in bitPositions: for
	 * an unknown bit the lookup returns null and the getNvName call throws NullPointerException.
	 */
	public final boolean isCalibrationOffset(int bitPosition){
		// The cast holds because getNetworkParamForConfigBit always constructs a
		// BLonNetworkVariableField whenever it finds a row.
		String networkParam = 
			((BLonNetworkVariableField)this.getNetworkParamForConfigBit(bitPosition)).getNvName();
		// Uses equals rather than equalsIgnoreCase, so the name in bitPositions must match this
		// literal exactly, including case.
		if(networkParam.equals("nciUICalOffset")){
			return true;
		}
		return false;
	}

	public final INetworkParam getFloatingNetworkParamForBeanRef(String beanref) {
		INetworkParam networkparam = null;
		return networkparam;
	}

	/**
	 * Fills all four tables. It runs only from the private constructor, so each table is set
	 * before the singleton is published through INSTANCE. The lookup methods read .length on these
	 * fields without a null check, which makes that order necessary. Changing a table here changes
	 * what every caller sees, because there is one shared instance.
	 */
	private final void initialize() {
		// Rows fall into groups: device and daylight-saving settings, output and input assignments
		// (inputs often listed both bare and with .InputSource), accessory loops, wall-module
		// settings, two custom sensors of 12 input and 12 output points, setpoints, control
		// parameters, holidays, day schedules, PID terms, rows keyed by "", reheat and fan names,
		// and pin rows. Holiday bean N maps to nciHoliday N-1, so Holiday1 goes to nciHoliday0,
		// which is bit 56. Rows with an empty variable name, such as NoReheat, still match
		// lookups.
		this.beanToNetworkParameterMapping = new Object[][] {
				{ "devicename",
						new BLonNetworkVariableField("nciDeviceName", "name") },
				{ "configuration.controllerType",
						new BLonNetworkVariableField("nroPgmVer", "hwID") },
				{ "configuration.boxType",
						new BLonNetworkVariableField("nciFlowLoop", "Type") },
				{ "configuration.flowType",
						new BLonNetworkVariableField("nciFlowLoop", "Type") },
				{ "configuration.wallModuleType",
						new BLonNetworkVariableField("nciWallModCom", "Type") },
				{
						"configuration.pressureType",
						new BLonNetworkVariableField("nciFlowLoop",
								"PressDependent") },

				{
						"configuration.generalsettings.tDayLightSavingsBean.startMonth",
						new BLonNetworkVariableField("nciDayLightSavings",
								"springMonth") },
				{
						"configuration.generalsettings.tDayLightSavingsBean.startDay",
						new BLonNetworkVariableField("nciDayLightSavings",
								"springDay") },
				{
						"configuration.generalsettings.tDayLightSavingsBean.endMonth",
						new BLonNetworkVariableField("nciDayLightSavings",
								"fallMonth") },
				{
						"configuration.generalsettings.tDayLightSavingsBean.endDay",
						new BLonNetworkVariableField("nciDayLightSavings",
								"fallDay") },

				{
						"configuration.StartMonth",
						new BLonNetworkVariableField("nciDayLightSavings",
								"springMonth") },
				{
						"configuration.startDay",
						new BLonNetworkVariableField("nciDayLightSavings",
								"springDay") },
				{
						"configuration.endMonth",
						new BLonNetworkVariableField("nciDayLightSavings",
								"fallMonth") },
				{
						"configuration.endDay",
						new BLonNetworkVariableField("nciDayLightSavings",
								"fallDay") },

				{
						"outputs.damperMotorConfiguration.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"ClgDmpr") },
				{ "outputs.reheatMotorConfiguration.OutputAssignment",
						new BLonNetworkVariableField("nciHeat", "Reheat") },
				{
						"outputs.peripheralReheatConfiguration.OutputAssignment",
						new BLonNetworkVariableField("nciHeat", "HeatSeq") },
				{ "outputs.heatingSequence",
						new BLonNetworkVariableField("nciHeat", "HeatSeq") },
				{ "outputs.reheatHeatStage1",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"HtgStg1") },
				{ "outputs.reheatHeatStage2",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"HtgStg2") },
				{ "outputs.reheatHeatStage3",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"HtgStg3") },
				{ "outputs.modReheat",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"ReheatMod") },
				{ "outputs.peripheralHeatMod",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"PrphHtgMod") },
				{ "outputs.peripheralHeatStg",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"PeriphHtgStg") },
				{ "outputs.modulateReheatFlow",
						new BLonNetworkVariableField("nciHeat", "ReheatControl") },
				{ "outputs.fanConfiguration.FanMod",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FanMod") },
				{ "outputs.fanConfiguration.FanDig",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FanDig") },
				{ "outputs.fanConfiguration.FanType",
						new BLonNetworkVariableField("nciFan", "Type") },
				{ "outputs.peripheralMinPos",
						new BLonNetworkVariableField("nciHeat", "PeriphMinPos") },
				{
						"outputs.wallModuleOccupancyStatusLED.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"LedMod") },
				{ "inputs.spaceTemp.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"SpcTemp") },
				{
						"inputs.spaceTempSetPoint.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"SpcTempSP") },
				{
						"inputs.dischargeTemp.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"DschrgAirTemp") },
				{
						"inputs.airFlowVelocitySensor.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"VelFlowPress") },
				{
						"inputs.PeripheralMinPos.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"PeriphHtgMin") },
				{ "inputs.supplyTemp.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"SplyTemp") },
				{ "inputs.peripheralMinPos",
						new BLonNetworkVariableField("nciLogicalInVav",
								"PeriphHtgMin") },
				{ "inputs.outdoorAirTemp.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav", "OdTemp") },
				{
						"inputs.spaceCO2Sensor.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"SpcCO2") },
				{
						"inputs.spaceRelativeHumidityCenter.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav", "SpcRH") },
				{
						"inputs.overrideInput.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"WallModOvrdBut") },
				{
						"inputs.heatCoolChangeover.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"HtgClgChgOvr") },
				{
						"inputs.monitorSwitch.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"MonitorSwitch") },
				{
						"inputs.occupancySensor.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"OccSensor") },
				{ "inputs.windowOpen.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"WindowOpen") },
				{
						"inputs.generalInputToReportNetwork.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"MonitorSnsr") },

				{ "inputs.spaceTemp",
						new BLonNetworkVariableField("nciLogicalInVav",
								"SpcTemp") },
				{
						"inputs.spaceTempSetPoint",
						new BLonNetworkVariableField("nciLogicalInVav",
								"SpcTempSP") },
				{
						"inputs.dischargeTemp",
						new BLonNetworkVariableField("nciLogicalInVav",
								"DschrgAirTemp") },
				{ "inputs.supplyTemp",
						new BLonNetworkVariableField("nciLogicalInVav",
								"SplyTemp") },
				{ "inputs.peripheralMinPos",
						new BLonNetworkVariableField("nciLogicalInVav",
								"PeriphHtgMin") },
				{ "inputs.outdoorAirTemp",
						new BLonNetworkVariableField("nciLogicalInVav", "OdTemp") },
				{
						"inputs.spaceCO2Sensor",
						new BLonNetworkVariableField("nciLogicalInVav",
								"SpcCO2") },
				{
						"inputs.spaceRelativeHumidityCenter",
						new BLonNetworkVariableField("nciLogicalInVav", "SpcRH") },
				{
						"inputs.overrideInput",
						new BLonNetworkVariableField("nciLogicalInVav",
								"WallModOvrdBut") },
				{
						"inputs.heatCoolChangeover",
						new BLonNetworkVariableField("nciLogicalInVav",
								"HtgClgChgOvr") },
				{
						"inputs.monitorSwitch",
						new BLonNetworkVariableField("nciLogicalInVav",
								"MonitorSwitch") },
				{
						"inputs.occupancySensor",
						new BLonNetworkVariableField("nciLogicalInVav",
								"OccSensor") },
				{ "inputs.windowOpen",
						new BLonNetworkVariableField("nciLogicalInVav",
								"WindowOpen") },
				{
						"inputs.generalInputToReportNetwork",
						new BLonNetworkVariableField("nciLogicalInVav",
								"MonitorSnsr") },

				{ "inputs.staticPressure",
						new BLonNetworkVariableField("nciLogicalInVav",
								"StaticPress") },
				{ "inputs.outdoorHumidityValue",
						new BLonNetworkVariableField("nciLogicalInVav", "OdRh") },
				{
						"inputs.airFlowVelocitySensor",
						new BLonNetworkVariableField("nciLogicalInVav",
								"VelFlowPress") },
				// Accessory Loop1 fields
				{
						"accessoryLoop.loop1.inputs.mainSensor",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Sensor") },
				{
						"accessoryLoop.loop1.inputs.mainSensor.mainApplicationOutput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Sensor") },
				{
						"accessoryLoop.loop1.inputs.mainSensor.sharedInput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Sensor") },
				{
						"accessoryLoop.loop1.inputs.occupancyStatus",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Occ") },
				{
						"accessoryLoop.loop1.inputs.occupancyStatus.mainApplicationOutput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Occ") },
				{
						"accessoryLoop.loop1.inputs.occupancyStatus.sharedInput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Occ") },
				{
						"accessoryLoop.loop1.inputs.resetSensor",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Reset") },
				{
						"accessoryLoop.loop1.inputs.resetSensor.mainApplicationOutput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Reset") },
				{
						"accessoryLoop.loop1.inputs.resetSensor.sharedInput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Reset") },
				{ "accessoryLoop.loop1.inputs.setPoint",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Setpoint") },
				{
						"accessoryLoop.loop1.inputs.setPoint.mainApplicationOutput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Setpoint") },
				{ "accessoryLoop.loop1.inputs.setPoint.sharedInput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Setpoint") },
				{ "accessoryLoop.loop1.inputs.loopDisable",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Disable") },
				{
						"accessoryLoop.loop1.inputs.loopDisable.mainApplicationOutput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Disable") },
				{
						"accessoryLoop.loop1.inputs.loopDisable.sharedInput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Disable") },

				// Accessory Loop2 fields
				{
						"accessoryLoop.loop2.inputs.mainSensor",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Sensor") },
				{
						"accessoryLoop.loop2.inputs.mainSensor.mainApplicationOutput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Sensor") },
				{
						"accessoryLoop.loop2.inputs.mainSensor.sharedInput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Sensor") },
				{
						"accessoryLoop.loop2.inputs.occupancyStatus",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Occ") },
				{
						"accessoryLoop.loop2.inputs.occupancyStatus.mainApplicationOutput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Occ") },
				{
						"accessoryLoop.loop2.inputs.occupancyStatus.sharedInput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Occ") },
				{
						"accessoryLoop.loop2.inputs.resetSensor",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Reset") },
				{
						"accessoryLoop.loop2.inputs.resetSensor.mainApplicationOutput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Reset") },
				{
						"accessoryLoop.loop2.inputs.resetSensor.sharedInput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Reset") },
				{ "accessoryLoop.loop2.inputs.setPoint",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Setpoint") },
				{
						"accessoryLoop.loop2.inputs.setPoint.mainApplicationOutput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Setpoint") },
				{ "accessoryLoop.loop2.inputs.setPoint.sharedInput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Setpoint") },
				{ "accessoryLoop.loop2.inputs.loopDisable",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Disable") },
				{
						"accessoryLoop.loop2.inputs.loopDisable.mainApplicationOutput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Disable") },
				{
						"accessoryLoop.loop2.inputs.loopDisable.sharedInput",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Disable") },
				{ "outputs.damperMotorConfiguration",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"ClgDmpr") },

				{ "outputs.reheatMotorConfiguration",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"ReheatMod") },

				{ "outputs.peripheralHeat",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"PrphHtgMod") },

				{ "outputs.peripheralHeat.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"PrphHtgMod") },

				{ "outputs.peripheralHeat.OutputAssignment",
						new BLonNetworkVariableField("nciHeat", "HeatSeq") },

				{ "outputs.fanMotorConfiguration",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FanMod") },

				{ "outputs.fanMotorConfiguration.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FanMod") },

				{ "outputs.fanMotorConfiguration.OutputAssignment",
						new BLonNetworkVariableField("nciFan", "Type") },

				{ "outputs.wallModuleOccStatusLED",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"LedMod") },

				{
						"outputs.wallModuleOccStatusLED.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"LedMod") },
				{ "outputs.auxDigital",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"AuxDig") },
				{ "outputs.auxPulseOn",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"AuxPlsOn") },
				{ "outputs.auxPulseOff",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"AuxPlsOff") },
				{ "outputs.freeDigital",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FreeDig1") },
				{ "outputs.freeAnalog",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FreeMod") },
				{ "outputs.freePulseOn",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FreePlsOn") },
				{ "outputs.freePulseOff",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FreePlsOff") },

				// Accessory Loop Output fields
				{
						"accessoryLoop.loop1.outputs.modulatingOutput",
						new BLonNetworkVariableField("nciLogicalOutAcc",
								"Ac1Mod") },
				{ "accessoryLoop.loop1.outputs.auxOutput",
						new BLonNetworkVariableField("nciLogicalOutAcc",
								"Ac1Aux") },
				{ "accessoryLoop.loop1.outputs.stage1Output",
						new BLonNetworkVariableField("nciLogicalOutAcc",
								"Ac1Stg1") },
				{ "accessoryLoop.loop1.outputs.stage2Output",
						new BLonNetworkVariableField("nciLogicalOutAcc",
								"Ac1Stg2") },
				{ "accessoryLoop.loop1.outputs.stage3Output",
						new BLonNetworkVariableField("nciLogicalOutAcc",
								"Ac1Stg3") },
				{
						"accessoryLoop.loop2.outputs.modulatingOutput",
						new BLonNetworkVariableField("nciLogicalOutAcc",
								"Ac2Mod") },
				{ "accessoryLoop.loop2.outputs.auxOutput",
						new BLonNetworkVariableField("nciLogicalOutAcc",
								"Ac2Aux") },
				{ "accessoryLoop.loop2.outputs.stage1Output",
						new BLonNetworkVariableField("nciLogicalOutAcc",
								"Ac2Stg1") },
				{ "accessoryLoop.loop2.outputs.stage2Output",
						new BLonNetworkVariableField("nciLogicalOutAcc",
								"Ac2Stg2") },
				{ "accessoryLoop.loop2.outputs.stage3Output",
						new BLonNetworkVariableField("nciLogicalOutAcc",
								"Ac2Stg3") },
				{ "inputs.zioEngineeringUnit",
						new BLonNetworkVariableField("nciWallModZio",
								"TempUnits") },
				{ "inputs.contractorModePaswd",
						new BLonNetworkVariableField("nciWallModZio",
								"Password") },
				{ "inputs.airFlowVelocityPressure.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"VelFlowPress") },
				{ "inputs.zioClockFormat",
						new BLonNetworkVariableField("nciWallModZio",
								"ClkFormat") },
				{ "inputs.contractorModePaswd",
						new BLonNetworkVariableField("nciWallModZio",
								"Password") },
				{ "configuration.cntrPwrUpDisableTime",
						new BLonNetworkVariableField("nciPwrUpDisable",
								"timeSec") },
				{ "outputs.reheatMotorConfiguration.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"ReheatMod") },
				{
						"outputs.peripheralReheatConfiguration.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"PrphHtgMod") },
				{ "outputs.reheatHeatStage1",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"HtgStg1") },
				{ "outputs.reheatHeatStage2",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"HtgStg2") },
				{ "outputs.reheatHeatStage3",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"HtgStg3") },
				{ "outputs.modReheat",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"ReheatMod") },
				{ "outputs.peripheralHeatMod",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"PrphHtgMod") },
				{ "outputs.peripheralHeatStg",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"PeriphHtgStg") },
				{ "outputs.modulateReheatFlow",
						new BLonNetworkVariableField("nciHeat", "ReheatControl") },
				{ "outputs.fanConfiguration.FanMod",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FanMod") },
				{ "outputs.fanConfiguration.FanDig",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FanDig") },
				{ "outputs.fanConfiguration.FanType",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FanMod") },
				{ "outputs.auxDigital.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"AuxDig") },
				{ "outputs.auxPulseOn.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"AuxPlsOn") },
				{ "outputs.auxPulseOff.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"AuxPlsOff") },
				{ "outputs.freeDigital.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FreeDig1") },
				{ "outputs.freeAnalog.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FreeMod") },
				{ "outputs.freePulseOn.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FreePlsOn") },
				{ "outputs.freePulseOff.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FreePlsOff") },
				{ "inputs.spaceTemp.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"SpcTemp") },
				{
						"inputs.staticPressure.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"StaticPress") },
				{
						"inputs.outdoorHumidityValue.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav", "OdRh") },
				{
						"inputs.spaceTempSetPoint.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"SpcTempSP") },
				{
						"inputs.dischargeTemp.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"DschrgAirTemp") },
				{ "inputs.supplyTemp.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"SplyTemp") },
				{ "inputs.outdoorAirTemp.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav", "OdTemp") },
				{
						"inputs.spaceCO2Sensor.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"SpcCO2") },
				{
						"inputs.spaceRelativeHumidityCenter.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav", "SpcRH") },
				{
						"inputs.overrideInput.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"WallModOvrdBut") },
				{
						"inputs.heatCoolChangeover.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"HtgClgChgOvr") },
				{
						"inputs.monitorSwitch.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"MonitorSwitch") },
				{
						"inputs.occupancySensor",
						new BLonNetworkVariableField("nciLogicalInVav",
								"OccSensor") },
				{ "inputs.windowOpen.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"WindowOpen") },
				{
						"inputs.generalInputToReportNetwork.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"MonitorSnsr") },
				{ "inputs.zioEngineeringUnit",
						new BLonNetworkVariableField("nciWallModZio",
								"TempUnits") },
				{ "inputs.airFlowVelocityPressure",
						new BLonNetworkVariableField("nciLogicalInVav",
								"VelFlowPress") },
				{ "inputs.monitorSensor.InputSource",
						new BLonNetworkVariableField("nciLogicalInVav",
								"MonitorSnsr") },
				{ "inputs.zioClockFormat",
						new BLonNetworkVariableField("nciWallModZio",
								"ClkFormat") },
				{ "inputs.occSensorOperation",
						new BLonNetworkVariableField("nciOccSensorOp", "ubyte") },
				// Custom Sensor 1
				{ "customSensor1.userunit.low",
						new BLonNetworkVariableField("nciCstmSnsr1",
								"userUnitLow") },
				{ "customSensor1.userunit.high",
						new BLonNetworkVariableField("nciCstmSnsr1",
								"userUnitHigh") },
				{ "customSensor1.p1.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr1I", "in1") },
				{ "customSensor1.p2.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr1I", "in2") },
				{ "customSensor1.p3.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr1I", "in3") },
				{ "customSensor1.p4.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr1I", "in4") },
				{ "customSensor1.p5.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr1I", "in5") },
				{ "customSensor1.p6.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr1I", "in6") },
				{ "customSensor1.p7.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr1I", "in7") },
				{ "customSensor1.p8.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr1I", "in8") },
				{ "customSensor1.p9.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr1I", "in9") },
				{ "customSensor1.p10.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr1I", "in10") },
				{ "customSensor1.p11.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr1I", "in11") },
				{ "customSensor1.p12.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr1I", "in12") },
				{ "customSensor1.sensorType",
						new BLonNetworkVariableField("nciCstmSnsr1", "sensorType") },
				{ "customSensors.customSensor1.SensorType",
						new BLonNetworkVariableField("nciCstmSnsr1", "sensorType") },
				{ "customSensors.customSensor2.SensorType",
						new BLonNetworkVariableField("nciCstmSnsr2", "sensorType") },
				{ "customSensor1.p1.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr1O", "out1") },
				{ "customSensor1.p2.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr1O", "out2") },
				{ "customSensor1.p3.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr1O", "out3") },
				{ "customSensor1.p4.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr1O", "out4") },
				{ "customSensor1.p5.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr1O", "out5") },
				{ "customSensor1.p6.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr1O", "out6") },
				{ "customSensor1.p7.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr1O", "out7") },
				{ "customSensor1.p8.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr1O", "out8") },
				{ "customSensor1.p9.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr1O", "out9") },
				{ "customSensor1.p10.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr1O", "out10") },
				{ "customSensor1.p11.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr1O", "out11") },
				{ "customSensor1.p12.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr1O", "out12") },
				{ "customSensor1.lowVal",
						new BLonNetworkVariableField("nciCstmSnsr1", "lowVal") },
				{ "customSensor1.highVal",
						new BLonNetworkVariableField("nciCstmSnsr1", "highVal") },
				{ "customSensor1.appUnitType",
						new BLonNetworkVariableField("nciCstmSnsr1", "toolUnits") },
				// Custom Sensor2
				{ "customSensor2.userunit.low",
						new BLonNetworkVariableField("nciCstmSnsr2",
								"userUnitLow") },
				{ "customSensor2.userunit.high",
						new BLonNetworkVariableField("nciCstmSnsr2",
								"userUnitHigh") },
				{ "customSensor2.p1.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr2I", "in1") },
				{ "customSensor2.p2.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr2I", "in2") },
				{ "customSensor2.p3.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr2I", "in3") },
				{ "customSensor2.p4.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr2I", "in4") },
				{ "customSensor2.p5.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr2I", "in5") },
				{ "customSensor2.p6.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr2I", "in6") },
				{ "customSensor2.p7.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr2I", "in7") },
				{ "customSensor2.p8.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr2I", "in8") },
				{ "customSensor2.p9.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr2I", "in9") },
				{ "customSensor2.p10.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr2I", "in10") },
				{ "customSensor2.p11.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr2I", "in11") },
				{ "customSensor2.p12.inputValue",
						new BLonNetworkVariableField("nciCstmSnsr2I", "in12") },
				{ "customSensor2.sensorType",
						new BLonNetworkVariableField("nciCstmSnsr2", "sensorType") },
				{ "customSensor2.p1.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr2O", "out1") },
				{ "customSensor2.p2.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr2O", "out2") },
				{ "customSensor2.p3.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr2O", "out3") },
				{ "customSensor2.p4.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr2O", "out4") },
				{ "customSensor2.p5.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr2O", "out5") },
				{ "customSensor2.p6.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr2O", "out6") },
				{ "customSensor2.p7.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr2O", "out7") },
				{ "customSensor2.p8.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr2O", "out8") },
				{ "customSensor2.p9.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr2O", "out9") },
				{ "customSensor2.p10.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr2O", "out10") },
				{ "customSensor2.p11.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr2O", "out11") },
				{ "customSensor2.p12.outputValue",
						new BLonNetworkVariableField("nciCstmSnsr2O", "out12") },
				{ "customSensor2.lowVal",
						new BLonNetworkVariableField("nciCstmSnsr2", "lowVal") },
				{ "customSensor2.highVal",
						new BLonNetworkVariableField("nciCstmSnsr2", "highVal") },
				{ "customSensor2.appUnitType",
						new BLonNetworkVariableField("nciCstmSnsr2", "toolUnits") },

				{ "tempStPts.coolingOccupiedSetpoint",
						new BLonNetworkVariableField("nciTempSetpoints",
								"occupiedCool") },
				{ "tempStPts.coolingStandbySetpoint",
						new BLonNetworkVariableField("nciTempSetpoints",
								"standbyCool") },
				{ "tempStPts.coolingUnoccupiedSetpoint",
						new BLonNetworkVariableField("nciTempSetpoints",
								"unoccupiedCool") },
				{ "tempStPts.dlcSetpointBump",
						new BLonNetworkVariableField("ncidlcShiftSpt", "tempDiffP") },
				{ "tempStPts.heatingOccupiedSetpoint",
						new BLonNetworkVariableField("nciTempSetpoints",
								"occupiedHeat") },
				{ "tempStPts.heatingStandbySetpoint",
						new BLonNetworkVariableField("nciTempSetpoints",
								"standbyHeat") },
				{ "tempStPts.heatingUnoccupiedSetpoint",
						new BLonNetworkVariableField("nciTempSetpoints",
								"unoccupiedHeat") },
				{ "tempStPts.wallModuleSetpointHighLimit",
						new BLonNetworkVariableField("nciWallModCom",
								"HighSetPt") },
				{ "tempStPts.wallModuleSetpointLowLimit",
						new BLonNetworkVariableField("nciWallModCom", "LowSetPt") },
				{ "tempStPts.occModeWallModuleSetPointUsage",
						new BLonNetworkVariableField("nciWallModCom", "UseWmStPt") },
				{ "tempStPts.minCoolingSetpointRamp",
						new BLonNetworkVariableField("nciRecovClg", "MinClRmp") },
				{ "tempStPts.maxCoolingSetpointRamp",
						new BLonNetworkVariableField("nciRecovClg", "MaxClRmp") },
				{ "tempStPts.outDoorAirTempAtMaxCoolingRamp",
						new BLonNetworkVariableField("nciRecovClg", "OTMxClRmp") },
				{ "tempStPts.outDoorAirTempAtMinCoolingRamp",
						new BLonNetworkVariableField("nciRecovClg", "OTMnClRmp") },

				{ "tempStPts.minHeatingSetpointRamp",
						new BLonNetworkVariableField("nciRecovHtg", "MinHtRmp") },
				{ "tempStPts.maxHeatingSetpointRamp",
						new BLonNetworkVariableField("nciRecovHtg", "MaxHtRmp") },
				{ "tempStPts.outDoorAirTempAtMaxHeatingRamp",
						new BLonNetworkVariableField("nciRecovHtg", "OTMxHtRmp") },
				{ "tempStPts.outDoorAirTempAtMinHeatingRamp",
						new BLonNetworkVariableField("nciRecovHtg", "OTMnHtRmp") },

				{ "tempStPts.spaceFreezeProtectionSetpoint",
						new BLonNetworkVariableField("nciSpSpcFrz", "tempP") },
				{ "tempStPts.occHeatingSetpointLowLimitOnZio",
						new BLonNetworkVariableField("nciWallModCom",
								"MinHtgSetPt") },
				{ "tempStPts.occCoolingSetpointHighLimitOnZio",
						new BLonNetworkVariableField("nciWallModCom",
								"MaxClgSetPt") },
				{ "tempStPts.spaceTempAlarmHighLimit",
						new BLonNetworkVariableField("nciSpcTempAlm",
								"HiLimit") },
				{
						"tempStPts.spaceTempAlarmLowLimit",
						new BLonNetworkVariableField("nciSpcTempAlm", "LowLimit") },
				{ "tempStPts.spaceTempAlarmDisableDelay",
						new BLonNetworkVariableField("nciSpcTempAlm", "Delay") },

				{ "flowStPts.area",
						new BLonNetworkVariableField("nciDuctArea", "area") },
				{ "flowStPts.fanFlowSetpoint",
						new BLonNetworkVariableField("nciFan", "FanEnableFlow") },
				{ "flowStPts.freshAirRequired",
						new BLonNetworkVariableField("nciFreshAirRqd", "flow") },
				{ "flowStPts.maximum",
						new BLonNetworkVariableField("nciMaxFlowSetpt", "flow") },
				{ "flowStPts.maxReheat",
						new BLonNetworkVariableField("nciMaxReheatFlow", "flow") },
				{ "flowStPts.minimum",
						new BLonNetworkVariableField("nciMinFlowSetpt", "flow") },
				{ "flowStPts.kFactor",
						new BLonNetworkVariableField("nciKFactor", "countIncF") },
				{ "flowStPts.standby",
						new BLonNetworkVariableField("nciStbyMinFlowSP", "flow") },

				{ "flowStPts.asiaFlowUnits", new BLonNetworkVariableField("",
						"") },
				{ "flowStPts.lowRoomCO2Level",
						new BLonNetworkVariableField("nciCO2Vent", "lowCO2_SP") },
				{ "flowStPts.highRoomCO2Level",
						new BLonNetworkVariableField("nciCO2Vent", "highCO2_SP") },
				{ "flowStPts.fractionOfMaximumAirFlow",
						new BLonNetworkVariableField("nciCO2Vent",
								"FractionOfMaxAirflow") },
				{ "flowStPts.minCoolingFlowSetptUnOcc",
						new BLonNetworkVariableField("nciMinFlowUnOcSP", "flow") },

				{ "flowStPts.flowControlThrottlingRange",
						new BLonNetworkVariableField("nciFlowLoop", "TR") },
				{ "flowStPts.flowControlDeadBand",
						new BLonNetworkVariableField("nciFlowLoop", "DeadBand") },
				{ "flowStPts.maxAnalogOutputChange",
						new BLonNetworkVariableField("nciFlowLoop", "MaxAoChg") },
				{ "flowStPts.minAnalogOutputChange",
						new BLonNetworkVariableField("nciFlowLoop", "MinAoChg") },
				{ "flowStPts.enableLowFlowAlarm",
						new BLonNetworkVariableField("nciFlowLoop",
								"EnableLowFlowAlm") },
				{ "flowStPts.enableAirflowFilter",
						new BLonNetworkVariableField("nciFlowLoop", "FilterFlow") },
				{ "controlParameters.depressurize",
						new BLonNetworkVariableField("nciFlowSP", "EmergDePress") },
				{ "controlParameters.maximum",
						new BLonNetworkVariableField("nciFlowSP", "MaxFlowPos") },
				{ "controlParameters.minimum",
						new BLonNetworkVariableField("nciFlowSP", "MinFlowPos") },
				{ "controlParameters.morningWarmup",
						new BLonNetworkVariableField("nciFlowSP", "Warmup") },
				{ "controlParameters.nightPurge",
						new BLonNetworkVariableField("nciFlowSP", "NightPurge") },
				{ "controlParameters.periphMinPos",
						new BLonNetworkVariableField("nciHeat", "PeriphMinPos") },
				{ "controlParameters.pressurize",
						new BLonNetworkVariableField("nciFlowSP", "EmergPress") },
				{ "controlParameters.reheat",
						new BLonNetworkVariableField("nciFlowSP", "ReheatFlowPos") },
				{ "controlParameters.standby",
						new BLonNetworkVariableField("nciFlowSP", "StbyMinFlowPos") },
				{ "controlParameters.emergencyPurge",
						new BLonNetworkVariableField("nciFlowSP", "EmergPurge") },
				{ "controlParameters.window",
						new BLonNetworkVariableField("nciFlowSP", "WindowOpen") },
				{
						"controlParameters.unOccMinFlowPosition",
						new BLonNetworkVariableField("nciFlowSP",
								"UnOccMinFlowPos") },
				{ "controlParameters.morningWarmupType",
						new BLonNetworkVariableField("nciHeat", "MornWarm") },
				{ "controlParameters.flowTrackingOffset",
						new BLonNetworkVariableField("nciFlowSP",
								"TrackModeOffset") },
				{ "controlParameters.terminalLoadCalculation",
						new BLonNetworkVariableField("nciCZS", "type") },

				{
						"schedule.holidaysBean.listOfHolidays.Holiday1.day",
						new BLonNetworkVariableField("nciHoliday0", "Day") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday1.month",
						new BLonNetworkVariableField("nciHoliday0", "Month") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday1.duration",
						new BLonNetworkVariableField("nciHoliday0", "duration") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday2.day",
						new BLonNetworkVariableField("nciHoliday1", "Day") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday2.month",
						new BLonNetworkVariableField("nciHoliday1", "Month") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday2.duration",
						new BLonNetworkVariableField("nciHoliday1", "duration") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday3.day",
						new BLonNetworkVariableField("nciHoliday2", "Day") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday3.month",
						new BLonNetworkVariableField("nciHoliday2", "Month") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday3.duration",
						new BLonNetworkVariableField("nciHoliday2", "duration") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday4.day",
						new BLonNetworkVariableField("nciHoliday3", "Day") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday4.month",
						new BLonNetworkVariableField("nciHoliday3", "Month") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday4.duration",
						new BLonNetworkVariableField("nciHoliday3", "duration") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday5.day",
						new BLonNetworkVariableField("nciHoliday4", "Day") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday5.month",
						new BLonNetworkVariableField("nciHoliday4", "Month") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday5.duration",
						new BLonNetworkVariableField("nciHoliday4", "duration") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday6.day",
						new BLonNetworkVariableField("nciHoliday5", "Day") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday6.month",
						new BLonNetworkVariableField("nciHoliday5", "Month") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday6.duration",
						new BLonNetworkVariableField("nciHoliday5", "duration") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday7.day",
						new BLonNetworkVariableField("nciHoliday6", "Day") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday7.month",
						new BLonNetworkVariableField("nciHoliday6", "Month") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday7.duration",
						new BLonNetworkVariableField("nciHoliday6", "duration") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday8.day",
						new BLonNetworkVariableField("nciHoliday7", "Day") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday8.month",
						new BLonNetworkVariableField("nciHoliday7", "Month") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday8.duration",
						new BLonNetworkVariableField("nciHoliday7", "duration") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday9.day",
						new BLonNetworkVariableField("nciHoliday8", "Day") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday9.month",
						new BLonNetworkVariableField("nciHoliday8", "Month") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday9.duration",
						new BLonNetworkVariableField("nciHoliday8", "duration") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday10.day",
						new BLonNetworkVariableField("nciHoliday9", "Day") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday10.month",
						new BLonNetworkVariableField("nciHoliday9", "Month") },
				{
						"schedule.holidaysBean.listOfHolidays.Holiday10.duration",
						new BLonNetworkVariableField("nciHoliday9", "duration") },

				{
						"schedule.scheduleBean.summaryBean.Sunday.Event1.state",
						new BLonNetworkVariableField("nciScheduleSunday",
								"event1State") },
				{
						"schedule.scheduleBean.summaryBean.Sunday.Event1.startTime",
						new BLonNetworkVariableField("nciScheduleSunday",
								"event1Time") },
				{
						"schedule.scheduleBean.summaryBean.Sunday.Event2.state",
						new BLonNetworkVariableField("nciScheduleSunday",
								"event2State") },
				{
						"schedule.scheduleBean.summaryBean.Sunday.Event2.startTime",
						new BLonNetworkVariableField("nciScheduleSunday",
								"event2Time") },
				{
						"schedule.scheduleBean.summaryBean.Sunday.Event3.state",
						new BLonNetworkVariableField("nciScheduleSunday",
								"event3State") },
				{
						"schedule.scheduleBean.summaryBean.Sunday.Event3.startTime",
						new BLonNetworkVariableField("nciScheduleSunday",
								"event3Time") },
				{
						"schedule.scheduleBean.summaryBean.Sunday.Event4.state",
						new BLonNetworkVariableField("nciScheduleSunday",
								"event4State") },
				{
						"schedule.scheduleBean.summaryBean.Sunday.Event4.startTime",
						new BLonNetworkVariableField("nciScheduleSunday",
								"event4Time") },

				{
						"schedule.scheduleBean.summaryBean.Monday.Event1.state",
						new BLonNetworkVariableField("nciScheduleMonday",
								"event1State") },
				{
						"schedule.scheduleBean.summaryBean.Monday.Event1.startTime",
						new BLonNetworkVariableField("nciScheduleMonday",
								"event1Time") },
				{
						"schedule.scheduleBean.summaryBean.Monday.Event2.state",
						new BLonNetworkVariableField("nciScheduleMonday",
								"event2State") },
				{
						"schedule.scheduleBean.summaryBean.Monday.Event2.startTime",
						new BLonNetworkVariableField("nciScheduleMonday",
								"event2Time") },
				{
						"schedule.scheduleBean.summaryBean.Monday.Event3.state",
						new BLonNetworkVariableField("nciScheduleMonday",
								"event3State") },
				{
						"schedule.scheduleBean.summaryBean.Monday.Event3.startTime",
						new BLonNetworkVariableField("nciScheduleMonday",
								"event3Time") },
				{
						"schedule.scheduleBean.summaryBean.Monday.Event4.state",
						new BLonNetworkVariableField("nciScheduleMonday",
								"event4State") },
				{
						"schedule.scheduleBean.summaryBean.Monday.Event4.startTime",
						new BLonNetworkVariableField("nciScheduleMonday",
								"event4Time") },

				{
						"schedule.scheduleBean.summaryBean.Tuesday.Event1.state",
						new BLonNetworkVariableField("nciScheduleTuesday",
								"event1State") },
				{
						"schedule.scheduleBean.summaryBean.Tuesday.Event1.startTime",
						new BLonNetworkVariableField("nciScheduleTuesday",
								"event1Time") },
				{
						"schedule.scheduleBean.summaryBean.Tuesday.Event2.state",
						new BLonNetworkVariableField("nciScheduleTuesday",
								"event2State") },
				{
						"schedule.scheduleBean.summaryBean.Tuesday.Event2.startTime",
						new BLonNetworkVariableField("nciScheduleTuesday",
								"event2Time") },
				{
						"schedule.scheduleBean.summaryBean.Tuesday.Event3.state",
						new BLonNetworkVariableField("nciScheduleTuesday",
								"event3State") },
				{
						"schedule.scheduleBean.summaryBean.Tuesday.Event3.startTime",
						new BLonNetworkVariableField("nciScheduleTuesday",
								"event3Time") },
				{
						"schedule.scheduleBean.summaryBean.Tuesday.Event4.state",
						new BLonNetworkVariableField("nciScheduleTuesday",
								"event4State") },
				{
						"schedule.scheduleBean.summaryBean.Tuesday.Event4.startTime",
						new BLonNetworkVariableField("nciScheduleTuesday",
								"event4Time") },

				{
						"schedule.scheduleBean.summaryBean.Wednesday.Event1.state",
						new BLonNetworkVariableField("nciScheduleWednesday",
								"event1State") },
				{
						"schedule.scheduleBean.summaryBean.Wednesday.Event1.startTime",
						new BLonNetworkVariableField("nciScheduleWednesday",
								"event1Time") },
				{
						"schedule.scheduleBean.summaryBean.Wednesday.Event2.state",
						new BLonNetworkVariableField("nciScheduleWednesday",
								"event2State") },
				{
						"schedule.scheduleBean.summaryBean.Wednesday.Event2.startTime",
						new BLonNetworkVariableField("nciScheduleWednesday",
								"event2Time") },
				{
						"schedule.scheduleBean.summaryBean.Wednesday.Event3.state",
						new BLonNetworkVariableField("nciScheduleWednesday",
								"event3State") },
				{
						"schedule.scheduleBean.summaryBean.Wednesday.Event3.startTime",
						new BLonNetworkVariableField("nciScheduleWednesday",
								"event3Time") },
				{
						"schedule.scheduleBean.summaryBean.Wednesday.Event4.state",
						new BLonNetworkVariableField("nciScheduleWednesday",
								"event4State") },
				{
						"schedule.scheduleBean.summaryBean.Wednesday.Event4.startTime",
						new BLonNetworkVariableField("nciScheduleWednesday",
								"event4Time") },

				{
						"schedule.scheduleBean.summaryBean.Thursday.Event1.state",
						new BLonNetworkVariableField("nciScheduleThursday",
								"event1State") },
				{
						"schedule.scheduleBean.summaryBean.Thursday.Event1.startTime",
						new BLonNetworkVariableField("nciScheduleThursday",
								"event1Time") },
				{
						"schedule.scheduleBean.summaryBean.Thursday.Event2.state",
						new BLonNetworkVariableField("nciScheduleThursday",
								"event2State") },
				{
						"schedule.scheduleBean.summaryBean.Thursday.Event2.startTime",
						new BLonNetworkVariableField("nciScheduleThursday",
								"event2Time") },
				{
						"schedule.scheduleBean.summaryBean.Thursday.Event3.state",
						new BLonNetworkVariableField("nciScheduleThursday",
								"event3State") },
				{
						"schedule.scheduleBean.summaryBean.Thursday.Event3.startTime",
						new BLonNetworkVariableField("nciScheduleThursday",
								"event3Time") },
				{
						"schedule.scheduleBean.summaryBean.Thursday.Event4.state",
						new BLonNetworkVariableField("nciScheduleThursday",
								"event4State") },
				{
						"schedule.scheduleBean.summaryBean.Thursday.Event4.startTime",
						new BLonNetworkVariableField("nciScheduleThursday",
								"event4Time") },

				{
						"schedule.scheduleBean.summaryBean.Friday.Event1.state",
						new BLonNetworkVariableField("nciScheduleFriday",
								"event1State") },
				{
						"schedule.scheduleBean.summaryBean.Friday.Event1.startTime",
						new BLonNetworkVariableField("nciScheduleFriday",
								"event1Time") },
				{
						"schedule.scheduleBean.summaryBean.Friday.Event2.state",
						new BLonNetworkVariableField("nciScheduleFriday",
								"event2State") },
				{
						"schedule.scheduleBean.summaryBean.Friday.Event2.startTime",
						new BLonNetworkVariableField("nciScheduleFriday",
								"event2Time") },
				{
						"schedule.scheduleBean.summaryBean.Friday.Event3.state",
						new BLonNetworkVariableField("nciScheduleFriday",
								"event3State") },
				{
						"schedule.scheduleBean.summaryBean.Friday.Event3.startTime",
						new BLonNetworkVariableField("nciScheduleFriday",
								"event3Time") },
				{
						"schedule.scheduleBean.summaryBean.Friday.Event4.state",
						new BLonNetworkVariableField("nciScheduleFriday",
								"event4State") },
				{
						"schedule.scheduleBean.summaryBean.Friday.Event4.startTime",
						new BLonNetworkVariableField("nciScheduleFriday",
								"event4Time") },

				{
						"schedule.scheduleBean.summaryBean.Saturday.Event1.state",
						new BLonNetworkVariableField("nciScheduleSaturday",
								"event1State") },
				{
						"schedule.scheduleBean.summaryBean.Saturday.Event1.startTime",
						new BLonNetworkVariableField("nciScheduleSaturday",
								"event1Time") },
				{
						"schedule.scheduleBean.summaryBean.Saturday.Event2.state",
						new BLonNetworkVariableField("nciScheduleSaturday",
								"event2State") },
				{
						"schedule.scheduleBean.summaryBean.Saturday.Event2.startTime",
						new BLonNetworkVariableField("nciScheduleSaturday",
								"event2Time") },
				{
						"schedule.scheduleBean.summaryBean.Saturday.Event3.state",
						new BLonNetworkVariableField("nciScheduleSaturday",
								"event3State") },
				{
						"schedule.scheduleBean.summaryBean.Saturday.Event3.startTime",
						new BLonNetworkVariableField("nciScheduleSaturday",
								"event3Time") },
				{
						"schedule.scheduleBean.summaryBean.Saturday.Event4.state",
						new BLonNetworkVariableField("nciScheduleSaturday",
								"event4State") },
				{
						"schedule.scheduleBean.summaryBean.Saturday.Event4.startTime",
						new BLonNetworkVariableField("nciScheduleSaturday",
								"event4Time") },

				{
						"schedule.scheduleBean.summaryBean.Holiday.Event1.state",
						new BLonNetworkVariableField("nciScheduleHoliday",
								"event1State") },
				{
						"schedule.scheduleBean.summaryBean.Holiday.Event1.startTime",
						new BLonNetworkVariableField("nciScheduleHoliday",
								"event1Time") },
				{
						"schedule.scheduleBean.summaryBean.Holiday.Event2.state",
						new BLonNetworkVariableField("nciScheduleHoliday",
								"event2State") },
				{
						"schedule.scheduleBean.summaryBean.Holiday.Event2.startTime",
						new BLonNetworkVariableField("nciScheduleHoliday",
								"event2Time") },
				{
						"schedule.scheduleBean.summaryBean.Holiday.Event3.state",
						new BLonNetworkVariableField("nciScheduleHoliday",
								"event3State") },
				{
						"schedule.scheduleBean.summaryBean.Holiday.Event3.startTime",
						new BLonNetworkVariableField("nciScheduleHoliday",
								"event3Time") },
				{
						"schedule.scheduleBean.summaryBean.Holiday.Event4.state",
						new BLonNetworkVariableField("nciScheduleHoliday",
								"event4State") },
				{
						"schedule.scheduleBean.summaryBean.Holiday.Event4.startTime",
						new BLonNetworkVariableField("nciScheduleHoliday",
								"event4Time") },
				{ "schedule.scheduleBean.standbyModeOperation",
						new BLonNetworkVariableField("nciOccStandby", "ubyte") },
				{ "schedule.scheduleBean.overrideBtnBehavior",
						new BLonNetworkVariableField("nciWallModConv", "OvrdType") },
				{ "schedule.scheduleBean.overrideDuration",
						new BLonNetworkVariableField("nciWallModCom", "BypassTime") },
				{ "schedule.scheduleBean.summaryBean.Sunday",
						new BLonNetworkVariableField("nciScheduleSunday",
								"event1State") },
				{ "schedule.scheduleBean.summaryBean.Monday",
						new BLonNetworkVariableField("nciScheduleMonday",
								"event1State") },
				{ "schedule.scheduleBean.summaryBean.Tuesday",
						new BLonNetworkVariableField("nciScheduleTuesday",
								"event1State") },
				{ "schedule.scheduleBean.summaryBean.Wednesday",
						new BLonNetworkVariableField("nciScheduleWednesday",
								"event1State") },
				{ "schedule.scheduleBean.summaryBean.Thursday",
						new BLonNetworkVariableField("nciScheduleThursday",
								"event1State") },
				{ "schedule.scheduleBean.summaryBean.Friday",
						new BLonNetworkVariableField("nciScheduleFriday",
								"event1State") },
				{ "schedule.scheduleBean.summaryBean.Saturday",
						new BLonNetworkVariableField("nciScheduleSaturday",
								"event1State") },
				{ "schedule.scheduleBean.summaryBean.Holiday",
						new BLonNetworkVariableField("nciScheduleHoliday",
								"event1State") },

				{ "schedule.holidaysBean.listOfHolidays.Holiday1",
						new BLonNetworkVariableField("nciHoliday0", "Day") },
				{ "schedule.holidaysBean.listOfHolidays.Holiday2",
						new BLonNetworkVariableField("nciHoliday1", "Day") },
				{ "schedule.holidaysBean.listOfHolidays.Holiday3",
						new BLonNetworkVariableField("nciHoliday2", "Day") },
				{ "schedule.holidaysBean.listOfHolidays.Holiday4",
						new BLonNetworkVariableField("nciHoliday3", "Day") },
				{ "schedule.holidaysBean.listOfHolidays.Holiday5",
						new BLonNetworkVariableField("nciHoliday4", "Day") },
				{ "schedule.holidaysBean.listOfHolidays.Holiday6",
						new BLonNetworkVariableField("nciHoliday5", "Day") },
				{ "schedule.holidaysBean.listOfHolidays.Holiday7",
						new BLonNetworkVariableField("nciHoliday6", "Day") },
				{ "schedule.holidaysBean.listOfHolidays.Holiday8",
						new BLonNetworkVariableField("nciHoliday7", "Day") },
				{ "schedule.holidaysBean.listOfHolidays.Holiday9",
						new BLonNetworkVariableField("nciHoliday8", "Day") },
				{ "schedule.holidaysBean.listOfHolidays.Holiday10",
						new BLonNetworkVariableField("nciHoliday9", "Day") },

				{ "pid.coolingDerivativeAction",
						new BLonNetworkVariableField("nciCool", "DT") },
				{ "pid.coolingIntegralAction",
						new BLonNetworkVariableField("nciCool", "IT") },
				{ "pid.coolingThrottlingRange",
						new BLonNetworkVariableField("nciCool", "TR") },

				{ "pid.heatingDerivativeAction",
						new BLonNetworkVariableField("nciHeat", "DT") },
				{ "pid.heatingIntegralAction",
						new BLonNetworkVariableField("nciHeat", "IT") },
				{ "pid.heatingThrottlingRange",
						new BLonNetworkVariableField("nciHeat", "TR") },

				{ "accessoryLoop.loop1.inputs.mainSensor.InputSource",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Sensor") },
				{
						"accessoryLoop.loop1.inputs.occupancyStatus.InputSource",
						new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Occ") },
				{ "accessoryLoop.loop1.inputs.resetSensor.InputSource",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Reset") },
				{ "accessoryLoop.loop1.inputs.setPoint.InputSource",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Setpoint") },
				{ "accessoryLoop.loop1.inputs.loopDisable.InputSource",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc1Disable") },

				{ "accessoryLoop.loop2.inputs.mainSensor.InputSource",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Sensor") },
				{
						"accessoryLoop.loop2.inputs.occupancyStatus.InputSource",
						new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Occ") },
				{ "accessoryLoop.loop2.inputs.resetSensor.InputSource",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Reset") },
				{ "accessoryLoop.loop2.inputs.setPoint.InputSource",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Setpoint") },
				{ "accessoryLoop.loop2.inputs.loopDisable.InputSource",
						new BLonNetworkVariableField("nciLogicalInAcc",
								"Acc2Disable") },

				{ "accessoryLoop.loop1.setPoints.occupied",
						new BLonNetworkVariableField("nciAcc1SetPts", "Occ") },
				{ "accessoryLoop.loop1.setPoints.standBy",
						new BLonNetworkVariableField("nciAcc1SetPts", "Stdby") },
				{ "accessoryLoop.loop1.setPoints.unOccupied",
						new BLonNetworkVariableField("nciAcc1SetPts", "UnOcc") },
				{ "accessoryLoop.loop1.setPoints.minResetSensorValue",
						new BLonNetworkVariableField("nciAcc1SetPts",
								"MinResetSnsrVal") },
				{ "accessoryLoop.loop1.setPoints.maxResetSensorValue",
						new BLonNetworkVariableField("nciAcc1SetPts",
								"MaxResetSnsrVal") },
				{ "accessoryLoop.loop1.setPoints.maxResetAmount",
						new BLonNetworkVariableField("nciAcc1SetPts",
								"MaxResetAmnt") },
				{ "accessoryLoop.loop1.setPoints.minResetAmount",
						new BLonNetworkVariableField("nciAcc1SetPts",
								"MinResetAmnt") },

				{ "accessoryLoop.loop2.setPoints.occupied",
						new BLonNetworkVariableField("nciAcc2SetPts", "Occ") },
				{ "accessoryLoop.loop2.setPoints.standBy",
						new BLonNetworkVariableField("nciAcc2SetPts", "Stdby") },
				{ "accessoryLoop.loop2.setPoints.unOccupied",
						new BLonNetworkVariableField("nciAcc2SetPts", "UnOcc") },
				{ "accessoryLoop.loop2.setPoints.minResetSensorValue",
						new BLonNetworkVariableField("nciAcc2SetPts",
								"MinResetSnsrVal") },
				{ "accessoryLoop.loop2.setPoints.maxResetSensorValue",
						new BLonNetworkVariableField("nciAcc2SetPts",
								"MaxResetSnsrVal") },
				{ "accessoryLoop.loop2.setPoints.maxResetAmount",
						new BLonNetworkVariableField("nciAcc2SetPts",
								"MaxResetAmnt") },
				{ "accessoryLoop.loop2.setPoints.minResetAmount",
						new BLonNetworkVariableField("nciAcc2SetPts",
								"MinResetAmnt") },

				{ "accessoryLoop.loop1.controlParameters.throttlingRange",
						new BLonNetworkVariableField("nciAcc1Pid", "TR") },
				{ "accessoryLoop.loop1.controlParameters.integralTime",
						new BLonNetworkVariableField("nciAcc1Pid", "IT") },
				{ "accessoryLoop.loop1.controlParameters.derivativeTime",
						new BLonNetworkVariableField("nciAcc1Pid", "DT") },
				{ "accessoryLoop.loop1.controlParameters.auxDigitalOutputAction",
						new BLonNetworkVariableField("nciAcc1Pid", "AuxDO") },
				{ "accessoryLoop.loop1.controlParameters.modulatingControlForAux",
						new BLonNetworkVariableField("nciAcc1Pid", "AuxDoMod") },
				{
						"accessoryLoop.loop1.controlParameters.modulatingOutputThresholdForAux",
						new BLonNetworkVariableField("nciAcc1Pid", "AuxDoMod") },
				{ "accessoryLoop.loop1.controlParameters.auxOutputMinimumOffTime",
						new BLonNetworkVariableField("nciAcc1Pid", "AuxDoMinOff") },
				{ "accessoryLoop.loop1.controlParameters.auxOutputRunOnTime",
						new BLonNetworkVariableField("nciAcc1Pid", "AucDoRunOn") },
				{ "accessoryLoop.loop1.controlParameters.minOnTime",
						new BLonNetworkVariableField("nciAcc1Pid", "MinOn") },
				{ "accessoryLoop.loop1.controlParameters.maxOffTime",
						new BLonNetworkVariableField("nciAcc1Pid", "MinOff") },
				{ "accessoryLoop.loop1.controlParameters.interStageMinOnTime",
						new BLonNetworkVariableField("nciAcc1Pid", "IstgOn") },
				{ "accessoryLoop.loop1.controlParameters.PidAction",
						new BLonNetworkVariableField("nciAcc1Pid", "TR") },

				{ "accessoryLoop.loop2.controlParameters.throttlingRange",
						new BLonNetworkVariableField("nciAcc2Pid", "TR") },
				{ "accessoryLoop.loop2.controlParameters.integralTime",
						new BLonNetworkVariableField("nciAcc2Pid", "IT") },
				{ "accessoryLoop.loop2.controlParameters.derivativeTime",
						new BLonNetworkVariableField("nciAcc2Pid", "DT") },
				{ "accessoryLoop.loop2.controlParameters.auxDigitalOutputAction",
						new BLonNetworkVariableField("nciAcc2Pid", "AuxDO") },
				{ "accessoryLoop.loop2.controlParameters.modulatingControlForAux",
						new BLonNetworkVariableField("nciAcc2Pid", "AuxDoMod") },
				{
						"accessoryLoop.loop2.controlParameters.modulatingOutputThresholdForAux",
						new BLonNetworkVariableField("nciAcc2Pid", "AuxDoMod") },
				{ "accessoryLoop.loop2.controlParameters.auxOutputMinimumOffTime",
						new BLonNetworkVariableField("nciAcc2Pid", "AuxDoMinOff") },
				{ "accessoryLoop.loop2.controlParameters.auxOutputRunOnTime",
						new BLonNetworkVariableField("nciAcc2Pid", "AucDoRunOn") },
				{ "accessoryLoop.loop2.controlParameters.minOnTime",
						new BLonNetworkVariableField("nciAcc2Pid", "MinOn") },
				{ "accessoryLoop.loop2.controlParameters.maxOffTime",
						new BLonNetworkVariableField("nciAcc2Pid", "MinOff") },
				{ "accessoryLoop.loop2.controlParameters.interStageMinOnTime",
						new BLonNetworkVariableField("nciAcc2Pid", "IstgOn") },
				{ "accessoryLoop.loop2.controlParameters.PidAction",
						new BLonNetworkVariableField("nciAcc2Pid", "TR") },

				{
						"accessoryLoop.loop1.outputs.modulatingOutput.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutAcc", "Ac1Mod") },
				{
						"accessoryLoop.loop1.outputs.auxOutput.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutAcc", "Ac1Aux") },
				{
						"accessoryLoop.loop1.outputs.stage1Output.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutAcc", "Ac1Stg1") },
				{
						"accessoryLoop.loop1.outputs.stage2Output.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutAcc", "Ac1Stg2") },
				{
						"accessoryLoop.loop1.outputs.stage3Output.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutAcc", "Ac1Stg3") },

				{ "accessoryLoop.loop1.outputs.stagedControlAction",
						new BLonNetworkVariableField("nciAcc1Pid", "Tstat") },
				{ "accessoryLoop.loop1.outputs.stages",
						new BLonNetworkVariableField("nciAcc1Pid", "Stages") },

				{
						"accessoryLoop.loop2.outputs.modulatingOutput.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutAcc", "Ac2Mod") },
				{
						"accessoryLoop.loop2.outputs.auxOutput.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutAcc", "Ac2Aux") },
				{
						"accessoryLoop.loop2.outputs.stage1Output.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutAcc", "Ac2Stg1") },
				{
						"accessoryLoop.loop2.outputs.stage2Output.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutAcc", "Ac2Stg2") },
				{
						"accessoryLoop.loop2.outputs.stage3Output.OutputAssignment",
						new BLonNetworkVariableField("nciLogicalOutAcc", "Ac2Stg3") },

				{ "accessoryLoop.loop2.outputs.stagedControlAction",
						new BLonNetworkVariableField("nciAcc2Pid", "Tstat") },
				{ "float1.floatingControl.travelTime",
						new BLonNetworkVariableField("nciFloat1", "travelTime") },
				{ "float2.floatingControl.travelTime",
						new BLonNetworkVariableField("nciFloat2", "travelTime") },
				{ "accessoryLoop.loop2.outputs.stages",
						new BLonNetworkVariableField("nciAcc2Pid", "Stages") },
				{ "sbus.sensor",
						new BLonNetworkVariableField("nciSbusSnsr", "C7400sDisable") },

				// Fields without a bean reference
				{ "", new BLonNetworkVariableField("nviSetPoint", "") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG2", "TempControlPt") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG1", "SchedOcc") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG1", "SenOcc") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG1", "EffectOcc") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG1", "") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG1", "OverRide") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG1", "") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG2", "BoxFlow") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG2", "DamperPos") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG1", "FanOn") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG2", "FanSpd") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG2", "BypassTimer") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG1", "HeatStages") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG2", "ReheatPos") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG1", "DlcShed") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG2", "SpaceTemp") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG2", "SupplyTemp") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG2", "DischargeTemp") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG1", "PeriphHeatOn") },
				{ "", new BLonNetworkVariableField("nvoCtlDataG1", "AuxOn") },

				{ "NoReheat", new BLonNetworkVariableField("", "") },
				{ "OneStageReheat",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"HtgStg1") },
				{ "TwoStageReheat.Stage1",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"HtgStg1") },
				{ "TwoStageReheat.Stage2",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"HtgStg2") },
				{ "ThreeStageReheat.Stage1",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"HtgStg1") },
				{ "ThreeStageReheat.Stage2",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"HtgStg2") },
				{ "ThreeStageReheat.Stage3",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"HtgStg3") },
				{ "ThreeStageBinReheat",
						new BLonNetworkVariableField("nciLogicalOutVav", "") },
				{ "OneStagePeripheral",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"PeriphHtgStg") },
				{ "ModulatingReheat",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"ReheatMod") },
				{ "ModulatingPeripheralReheat",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"PrphHtgMod") },
				{ "FloatReheat",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"ReheatMod") },
				{ "FloatPeipheralReheat",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"PrphHtgMod") },
				{ "PWMReheat",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"ReheatMod") },
				{ "PWMPeripheral",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"PrphHtgMod") },
				{ "NoFan",
						new BLonNetworkVariableField("nciLogicalOutVav", "") },
				{ "SeriesFan",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FanDig") },
				{ "ParallelTemperatureControl",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FanDig") },
				{ "ParallelFlowControl",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FanDig") },
				{ "ParallelPWMControl",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FanDig") },
				{ "AuxAuxiliaryOutput",
						new BLonNetworkVariableField("nciLogicalOutVav", "") },
				{ "AuxPulseOn",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"AuxPlsOn") },
				{ "AuxPulseOff",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"AuxPlsOff") },
				{ "FreeDigitalOutput",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FreeDig1") },
				{ "FreePulseOn",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FreePlsOn") },
				{ "FreePulseOff",
						new BLonNetworkVariableField("nciLogicalOutVav",
								"FreePlsOff") },
				{ "", new BLonNetworkVariableField("nciLogicalOutVav", "") },
				{ "", new BLonNetworkVariableField("nciLogicalOutVav", "") },
				{ "", new BLonNetworkVariableField("nciLogicalOutVav", "") },
				{ "", new BLonNetworkVariableField("nciLogicalOutVav", "") },
				{ "", new BLonNetworkVariableField("", "") },

				{ "WMCommError.deviceAddress",
						new BLonNetworkVariableField("nvoWMCommError",
								"deviceAddr") },
				{ "WMCommError.fileID",
						new BLonNetworkVariableField("nvoWMCommError", "fileID") },
				{ "Input.Param",
						new BLonNetworkVariableField("nciLogicalInVav", "") },

				// Physical pin configuration
				{ "UI1.pin", new BLonNetworkVariableField("nciUI1", "type") },
				{ "UI2.pin", new BLonNetworkVariableField("nciUI2", "type") },
				{ "UI3.pin", new BLonNetworkVariableField("nciUI3", "type") },
				{ "UI4.pin", new BLonNetworkVariableField("nciUI4", "type") },
				{ "AO1.pin",
						new BLonNetworkVariableField("nciAO1", "analogRng") },
				{ "AO2.pin",
						new BLonNetworkVariableField("nciAO2", "analogRng") },
				{ "DO1.pin", new BLonNetworkVariableField("nciDO1", "type") },
				{ "DO2.pin", new BLonNetworkVariableField("nciDO2", "type") },
				{ "DO3.pin", new BLonNetworkVariableField("nciDO3", "type") },
				{ "DO4.pin", new BLonNetworkVariableField("nciDO4", "type") },
				{ "DO1.pwmPer",
						new BLonNetworkVariableField("nciDO1", "pwmPer") },
				{ "DO2.pwmPer",
						new BLonNetworkVariableField("nciDO2", "pwmPer") },
				{ "DO3.pwmPer",
						new BLonNetworkVariableField("nciDO3", "pwmPer") },
				{ "DO4.pwmPer",
						new BLonNetworkVariableField("nciDO4", "pwmPer") },
				{ "DO1.pwmZero",
						new BLonNetworkVariableField("nciDO1", "pwmZero") },
				{ "DO2.pwmZero",
						new BLonNetworkVariableField("nciDO2", "pwmZero") },
				{ "DO3.pwmZero",
						new BLonNetworkVariableField("nciDO3", "pwmZero") },
				{ "DO4.pwmZero",
						new BLonNetworkVariableField("nciDO4", "pwmZero") },
				{ "DO1.pwmFull",
						new BLonNetworkVariableField("nciDO1", "pwmFull") },
				{ "DO2.pwmFull",
						new BLonNetworkVariableField("nciDO2", "pwmFull") },
				{ "DO3.pwmFull",
						new BLonNetworkVariableField("nciDO3", "pwmFull") },
				{ "DO4.pwmFull",
						new BLonNetworkVariableField("nciDO4", "pwmFull") },
				{ "Float1.pin",
						new BLonNetworkVariableField("nciFloat1", "action") },
				{ "Float2.pin",
						new BLonNetworkVariableField("nciFloat2", "action") },
				{ "nciAlarminhibit.inhibit.ui.sensor",
						new BLonNetworkVariableField("nciAlarmInhibit",
								"inhibit_0") },
				{ "nciAlarminhibit.inhibit.zio.sensor",
						new BLonNetworkVariableField("nciAlarmInhibit",
								"inhibit_23") },
				{ "nciAlarminhibit.inhibit.zeleny.sensor",
						new BLonNetworkVariableField("nciAlarmInhibit",
								"inhibit_24") } };
		// Seventy-six rows in ascending bit order, 0 through 75. Bits must stay unique, because
		// getNetworkParamForConfigBit returns the first row with a given bit. Rows with
		// Boolean.TRUE are bits 0 to 16 plus 41, 42, 66 and 67; all other rows carry FALSE. As an
		// example of how the tables chain, the bean reference customSensor1.p3.inputValue maps to
		// nciCstmSnsr1I. That name is bit 12 here, and getNetworkParamForConfigBit(12) builds a
		// field back for nciCstmSnsr1I.
		this.bitPositions = new Object[][] {
				{ "nciUI1", new Integer(0), Boolean.TRUE },
				{ "nciUI2", new Integer(1), Boolean.TRUE },
				{ "nciUI3", new Integer(2), Boolean.TRUE },
				{ "nciUI4", new Integer(3), Boolean.TRUE },
				{ "nciAO1", new Integer(4), Boolean.TRUE },
				{ "nciAO2", new Integer(5), Boolean.TRUE },
				{ "nciDO1", new Integer(6), Boolean.TRUE },
				{ "nciDO2", new Integer(7), Boolean.TRUE },
				{ "nciDO3", new Integer(8), Boolean.TRUE },
				{ "nciDO4", new Integer(9), Boolean.TRUE },
				{ "nciFloat1", new Integer(10), Boolean.TRUE },
				{ "nciFloat2", new Integer(11), Boolean.TRUE },
				// Custom sensors
				{ "nciCstmSnsr1I", new Integer(12), Boolean.TRUE },
				{ "nciCstmSnsr1O", new Integer(13), Boolean.TRUE },
				{ "nciCstmSnsr2I", new Integer(14), Boolean.TRUE },
				{ "nciCstmSnsr2O", new Integer(15), Boolean.TRUE },
				// S-Bus Sensor
				{ "nciSbusSnsr", new Integer(16), Boolean.TRUE },

				{ "nciLogicalInAcc", new Integer(17), Boolean.FALSE },
				{ "nciLogicalInVav", new Integer(18), Boolean.FALSE },
				{ "nciLogicalOutAcc", new Integer(19), Boolean.FALSE },
				{ "nciLogicalOutVav", new Integer(20), Boolean.FALSE },
				{ "nciCO2Vent", new Integer(21), Boolean.FALSE },
				{ "nciCool", new Integer(22), Boolean.FALSE },
				{ "ncidlcShiftSpt", new Integer(23), Boolean.FALSE },
				{ "nciDuctArea", new Integer(24), Boolean.FALSE },
				{ "nciFan", new Integer(25), Boolean.FALSE },
				{ "nciFlowLoop", new Integer(26), Boolean.FALSE },
				{ "nciFlowSP", new Integer(27), Boolean.FALSE },
				{ "nciFreshAirRqd", new Integer(28), Boolean.FALSE },
				{ "nciHeat", new Integer(29), Boolean.FALSE },
				{ "nciKFactor", new Integer(30), Boolean.FALSE },
				{ "nciMaxFlowSetpt", new Integer(31), Boolean.FALSE },
				{ "nciMaxReheatFlow", new Integer(32), Boolean.FALSE },
				{ "nciMinFlowSetpt", new Integer(33), Boolean.FALSE },
				{ "nciStbyMinFlowSP", new Integer(34), Boolean.FALSE },
				{ "nciOccSensorOp", new Integer(35), Boolean.FALSE },
				{ "nciPwrUpDisable", new Integer(36), Boolean.FALSE },
				{ "nciRecovClg", new Integer(37), Boolean.FALSE },
				{ "nciRecovHtg", new Integer(38), Boolean.FALSE },
				{ "nciSpSpcFrz", new Integer(39), Boolean.FALSE },
				{ "nciTempSetpoints", new Integer(40), Boolean.FALSE },
				{ "nciWallModCom", new Integer(41), Boolean.TRUE },
				{ "nciWallModConv", new Integer(42), Boolean.TRUE },
				{ "nciWallModZio", new Integer(43), Boolean.FALSE },
				{ "nciOccStandby", new Integer(44), Boolean.FALSE },
				{ "nciSpcTempAlm", new Integer(45), Boolean.FALSE },
				{ "nciDayLightSavings", new Integer(46), Boolean.FALSE },
				{ "nciMinFlowUnOcSP", new Integer(47), Boolean.FALSE },
				{ "nciScheduleSunday", new Integer(48), Boolean.FALSE },
				{ "nciScheduleMonday", new Integer(49), Boolean.FALSE },
				{ "nciScheduleTuesday", new Integer(50), Boolean.FALSE },
				{ "nciScheduleWednesday", new Integer(51), Boolean.FALSE },
				{ "nciScheduleThursday", new Integer(52), Boolean.FALSE },
				{ "nciScheduleFriday", new Integer(53), Boolean.FALSE },
				{ "nciScheduleSaturday", new Integer(54), Boolean.FALSE },
				{ "nciScheduleHoliday", new Integer(55), Boolean.FALSE },
				{ "nciHoliday0", new Integer(56), Boolean.FALSE },
				{ "nciHoliday1", new Integer(57), Boolean.FALSE },
				{ "nciHoliday2", new Integer(58), Boolean.FALSE },
				{ "nciHoliday3", new Integer(59), Boolean.FALSE },
				{ "nciHoliday4", new Integer(60), Boolean.FALSE },
				{ "nciHoliday5", new Integer(61), Boolean.FALSE },
				{ "nciHoliday6", new Integer(62), Boolean.FALSE },
				{ "nciHoliday7", new Integer(63), Boolean.FALSE },
				{ "nciHoliday8", new Integer(64), Boolean.FALSE },
				{ "nciHoliday9", new Integer(65), Boolean.FALSE },
				{ "nciCstmSnsr1", new Integer(66), Boolean.TRUE },
				{ "nciCstmSnsr2", new Integer(67), Boolean.TRUE },
				{ "nciAcc1SetPts", new Integer(68), Boolean.FALSE },
				{ "nciAcc2Pid", new Integer(69), Boolean.FALSE },
				{ "nciAcc2SetPts", new Integer(70), Boolean.FALSE },
				{ "nciAcc1Pid", new Integer(71), Boolean.FALSE },
				{ "nciDeviceName", new Integer(72), Boolean.FALSE },
				{ "nciUICalOffset", new Integer(73), Boolean.FALSE },
				{ "nciCZS", new Integer(74), Boolean.FALSE },
				{ "nciAlarmInhibit", new Integer(75), Boolean.FALSE }, };

		// Eight rows: pins 0 and 1 go to nciAO1 and nciAO2, pins 2 to 5 to nciDO1 through nciDO4,
		// and pins 6 and 7 to nciFloat1 and nciFloat2. For the first two, the field names differ
		// from the pin rows in beanToNetworkParameterMapping, which use analogRng where this table
		// uses analogType. The DO and float rows use the same type and action field names in both
		// tables.
		this.logicalPinMap = new Object[][] {
				{ new Integer(0),
						new BLonNetworkVariableField("nciAO1", "analogType") },
				{ new Integer(1),
						new BLonNetworkVariableField("nciAO2", "analogType") },
				{ new Integer(2),
						new BLonNetworkVariableField("nciDO1", "type") },
				{ new Integer(3),
						new BLonNetworkVariableField("nciDO2", "type") },
				{ new Integer(4),
						new BLonNetworkVariableField("nciDO3", "type") },
				{ new Integer(5),
						new BLonNetworkVariableField("nciDO4", "type") },
				{ new Integer(6),
						new BLonNetworkVariableField("nciFloat1", "action") },
				{ new Integer(7),
						new BLonNetworkVariableField("nciFloat2", "action") } };
		//Using empty BLonNetworkVariableField entries
		this.calMap = new Object[][] {
			{ new Integer(0),
					new BLonNetworkVariableField("", "") },
			{ new Integer(1),
					new BLonNetworkVariableField("", "") } };
	}

	/**
	 * Private, so the static INSTANCE is the only object of this class. Each table is therefore
	 * built exactly once per class loader.
	 */
	private LonVavNetworkInterfaceInfo() {
		// Must run before the constructor returns, because the object is stored in INSTANCE
		// straight after. A getter called on a partly built instance would find null tables.
		this.initialize();
	}
}
