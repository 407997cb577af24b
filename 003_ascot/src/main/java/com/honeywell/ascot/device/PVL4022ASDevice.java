/*
 * Describes one controller model's terminals and the static tables that tie its pins, input and
 * output enumerations and calibration sources to network variable names and fields. PINS lists
 * every terminal. IO_PINS, INPUT_PINS and OUTPUT_PINS select entries from PINS by array position.
 * The lookup methods either scan the tables here directly or hand them to DeviceModelUtil. The
 * calibration methods pick a result by terminal number first; for inputs whose pin value is zero
 * or below, they pick by the tag of the selected input source. All tables are public static and
 * shared by every instance, and getIOPins reorders one of them in place.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BLonNetworkConfigParam;
import com.honeywell.ascot.beans.BLonNetworkVariableField;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.beans.BVavOutputsConfigurationBean;
import com.honeywell.ascot.beans.customwiring.BTerminalPosition;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.IThreePinIO;
import com.honeywell.ascot.beans.io.ITwoPinIO;
import com.honeywell.ascot.beans.io.inputs.BAnalogInputBean;
import com.honeywell.ascot.beans.io.inputs.BDigitalInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BSetpPointKnobTypeBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.enums.BAirFlowVelocitySensorEnum;
import com.honeywell.ascot.enums.BControllerTypeEnum;
import com.honeywell.ascot.enums.BGeneralInputToReportNetworkEnum;
import com.honeywell.ascot.enums.BSpaceRelativeHumiditySensorEnum;
import com.honeywell.ascot.enums.BSpaceRelativeHumiditySensorZioEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureSetPointConventionalEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureSetPointZioEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureZioEnum;
import com.honeywell.ascot.enums.BStaticPressureValue;
import com.honeywell.ascot.enums.BZioGeneralInputToReportNetworkEnum;
import com.honeywell.ascot.network.INetworkParam;

import java.util.Arrays;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;

public class PVL4022ASDevice implements IDeviceModelInfo{
	/**
	 * Enumeration values used as the first column of the input and output tables below. The tables
	 * and the lookup methods must agree on these numbers. ENUMERATION_255 is what
	 * getEnumerationForInputPinLive returns when no row matches. ENUMERATION_INVLD (-1) stands in
	 * for a missing pin in getDiagnosticsParam, and it matches no terminal.
	 */
	private static final int ENUMERATION_18 = 18;
	private static final int ENUMERATION_17 = 17;
	private static final int ENUMERATION_7 = 7;
	private static final int ENUMERATION_8 = 8;
	private static final int ENUMERATION_9 = 9;
	private static final int ENUMERATION_6 = 6;
	private static final int ENUMERATION_4 = 4;
	private static final int ENUMERATION_3 = 3;
	private static final int ENUMERATION_2 = 2;
	private static final int ENUMERATION_1 = 1;
	private static final int ENUMERATION_0 = 0;
	private static final int ENUMERATION_255 = 255;
	private static final int ENUMERATION_INVLD = -1;
	/**
	 * Terminal numbers as they appear in PINS and in the pin columns of the mapping tables. The
	 * calibration methods also compare input pin values against PIN_0 to find inputs that have no
	 * physical terminal.
	 */
	private static final int PIN_0 = 0;
	private static final int PIN_1 = 1;
	private static final int PIN_2 = 2;
	private static final int PIN_3 = 3;
	private static final int PIN_4 = 4;
	private static final int PIN_5 = 5;
	private static final int PIN_6 = 6;
	private static final int PIN_7 = 7;
	private static final int PIN_8 = 8;
	private static final int PIN_9 = 9;
	private static final int PIN_10 = 10;
	private static final int PIN_11 = 11;
	private static final int PIN_12 = 12;
	private static final int PIN_13 = 13;
	private static final int PIN_14 = 14;
	private static final int PIN_15 = 15;
	private static final int PIN_16 = 16;
	private static final int PIN_17 = 17;
	private static final int PIN_18 = 18;
	private static final int PIN_19 = 19;
	private static final int PIN_20 = 20;
	private static final int PIN_21 = 21;
	private static final int PIN_22 = 22;
	/**
	 * Column indexes into the rows of OUTPUTS_NCI_TO_FIELDS, and first and second positions in the
	 * pin arrays handed to getNetworkParamForGivenPin.
	 */
	private static final int ARR_INDEX_0 = 0;
	private static final int ARR_INDEX_1 = 1;
	private static final int ARR_INDEX_2 = 2;
	private static final int ARR_INDEX_3 = 3;
	private static final int ARR_INDEX_4 = 4; 
	private static final int ARR_INDEX_5 = 5;
	private static final int ARR_INDEX_20 = 20;
	private static final int ARR_INDEX_21 = 21;
	private static final int HARDWARE_ID = 22;
	private static final int MODEL_NO = 9;
	/**
	 * Computed once when the class loads, from the tag of the SmartActuator controller type, and
	 * returned unchanged by getControllerTypeDisplayName.
	 */
	private static final String CONTROLLER_TYPE_DISPLAY_NAME= BControllerTypeEnum.SmartActuator.getTag();
	/**
	 * The order of this array matters. The first twenty entries list terminals 20 down to 1, and
	 * the last two hold terminals 21 and 22. getPinDetailForCustomWiring turns a terminal number
	 * into an index using that order. IO_PINS, INPUT_PINS, OUTPUT_PINS and getFixedPinAssignment
	 * pick entries by position. Inserting or reordering entries therefore changes what all of them
	 * return.
	 */
	public static final PinDetail[] PINS = { 
			new InputPinDetail("UI-4", true, PIN_20, BTerminalPosition.left, true, true, false, 0, false),
			new PinDetail("COM", true, PIN_19, BTerminalPosition.left, false, false, false, 0, false),
			new InputPinDetail("UI-3", true, PIN_18, BTerminalPosition.left, true, true, false, 0, false),
			new InputPinDetail("UI-2", false, PIN_17, BTerminalPosition.left, true, true, false, 0, false),
			new PinDetail("COM" , false, PIN_16, BTerminalPosition.left, false, false, false, 0, false),
			new InputPinDetail("UI-1*", true, PIN_15, BTerminalPosition.left, true, true, false, 0, false),
			new OutputPinDetail("AO-2", true, PIN_14, BTerminalPosition.left, true, false, false, 0, false),
			new PinDetail("COM", false, PIN_13, BTerminalPosition.left, false, false, false, 0, false),
			new OutputPinDetail("AO-1", true, PIN_12, BTerminalPosition.left, true, false, false, 0, false),
			new PinDetail("COM", false, PIN_11, BTerminalPosition.left, false, false, false, 0, false),
			new OutputPinDetail("DO-2", true, PIN_10, BTerminalPosition.left, false, true, true, 9, false),
			new OutputPinDetail("DO-1", true, PIN_9, BTerminalPosition.left, false, true, true, 10, false),
			new PinDetail("NET-2", false, PIN_8, BTerminalPosition.right, false, false, false, 0, false),
			new PinDetail("NET-1", false, PIN_7, BTerminalPosition.right, false, false, false, 0, false),
			new PinDetail("SBUS 2", false, PIN_6, BTerminalPosition.right, false, false, false, 0, false),
			new PinDetail("SBUS 1", false, PIN_5, BTerminalPosition.right, false, false, false, 0, false),
			new PinDetail("20 Vdc", false, PIN_4, BTerminalPosition.right, false, false, false, 0, false),
			new PinDetail("EGND", false, PIN_3, BTerminalPosition.right, false, false, false, 0, false),
			new PinDetail("24VAC COM", false, PIN_2, BTerminalPosition.right, false, false, false, 0, false),
			new PinDetail("24VAC", false, PIN_1, BTerminalPosition.right, false, false, false, 0, false),
			new PinDetail(null, false, PIN_21, BTerminalPosition.right, false, true, true, 22, false),
			new PinDetail(null, true, PIN_22, BTerminalPosition.right, false, true, true, 21, false),
	};
	
	/**
	 * Positions 6, 8, 10, 11, 0, 2, 3, 5, 20 and 21 are AO-2, AO-1, DO-2, DO-1, UI-4, UI-3, UI-2,
	 * UI-1* and terminals 21 and 22. This array holds the same PinDetail objects as PINS, so
	 * getIOPins sorting it does not touch PINS itself.
	 */
	public static final PinDetail[] IO_PINS = {
		PINS[6],PINS[8],PINS[10],PINS[11],PINS[0],PINS[2],PINS[3],PINS[5],PINS[20],PINS[21]
	};
	
	/**
	 * The four universal inputs, UI-4, UI-3, UI-2 and UI-1*, in PINS order. This matches the count
	 * of 4 that getNumberOfUniversalInputs reports.
	 */
	public static final PinDetail[] INPUT_PINS = {
			PINS[0],PINS[2],PINS[3],PINS[5]
	};
	
	/**
	 * The two analog outputs, the two digital outputs and terminals 21 and 22. The last two are
	 * the pair that OUTPUTS_PIN_TO_ENUMERATION_NCI assigns to enumeration 6 (nciFloat1).
	 */
	public static final PinDetail[] OUTPUT_PINS = {
		PINS[6],PINS[8],PINS[10],PINS[11],PINS[20],PINS[21]
	};

	/*
	 * This is a generic array mapping the Input Enumeration to the Network Param
	 * This array is used to return the network param for an input
	 * Each row is an input, the elements in each row are as follows:
	 * <Input Enumeration><NCI/NVI Name><Network Param Category><Network Param Name><UI Property name>
	 */
	public static final Object[][] INPUTS_ENUMURATION_TO_NCI_MAP = {
		{new Integer(ENUMERATION_0),"nciUI1","type","UI_1outLive","UI1Name"}, //UI-1
		{new Integer(ENUMERATION_1),"nciUI2","type","UI_2outLive","UI2Name"},
		{new Integer(ENUMERATION_2),"nciUI3","type","UI_3outLive","UI3Name"},
		{new Integer(ENUMERATION_3),"nciUI4","type","UI_4outLive","UI4Name"},
		{new Integer(ENUMERATION_4),"nciUI1","type","DI_1outLive","UI1Name"},
		//Enumeration for  Sensors
		{new Integer(ENUMERATION_17),"nciSbusSnsr","type","",""},
		{new Integer(ENUMERATION_18),"nciSbusSnsr","type","",""}
	};
	
	/*
	 * This i sa mapping array for generic custom sensor.
	 * <Custom Sensor[UI_Custom1|UI_Custom2]><Flag for Input or Output as the name suggests><Network Param>
	 */
	public static final String[][] CUSTOMSENSOR_TO_NCI_MAP = {
		{"UI_Custom1","Input","nciCstmSnsr1I"},
		{"UI_Custom2","Input","nciCstmSnsr2I"},
		{"UI_Custom1","Output","nciCstmSnsr1O"},
		{"UI_Custom2","Output","nciCstmSnsr2O"}
	};
	
	/*
	 * Array containing the mapping details for various Input Enumerations.
	 * Each row containing 2 elements, the first is Pin-Number the 2nd is the input Enumeration
	 */
	public static int[][] INPUTS_PIN_TO_ENUMERATION = {
		{PIN_15,ENUMERATION_0},
		{PIN_17,ENUMERATION_1},
		{PIN_18,ENUMERATION_2},
		{PIN_20,ENUMERATION_3},
		{PIN_15,ENUMERATION_4}  //UI-1*
	};
	
	/*
	 * Array containing the mapping details for various Input Enumerations.
	 * Each row containing 2 elements, the first is Pin-Number the 2nd is the input Enumeration
	 */
	public static int[][] INPUTS_PIN_TO_ENUMERATION_LIVE = {
		{PIN_15,ENUMERATION_4}  //UI-1*
	};
	
	/*
	 * Array Containing the mapping details for various Output Enumerations.
	 * Each row containing 6 elements.
	 * <Enumeration In Number><Network Param><NV Type><Array of Output Pins><Output Enumeration><UI Property name>
	 */
	public static Object[][] OUTPUTS_PIN_TO_ENUMERATION_NCI = {
		{new Integer(ENUMERATION_0),"nciAO1","analogType",new int[]{PIN_12},BDynamicEnum.make(0, BEnumRange.make(new String[]{"AO1in"})),"AO1Name"},
		{new Integer(ENUMERATION_1),"nciAO2","analogType",new int[]{PIN_14},BDynamicEnum.make(0, BEnumRange.make(new String[]{"AO2in"})),"AO2Name"},
		{new Integer(ENUMERATION_2),"nciDO1","type",new int[]{PIN_9},BDynamicEnum.make(0, BEnumRange.make(new String[]{"DO1in"})),"DO1Name"},
		{new Integer(ENUMERATION_3),"nciDO2","type",new int[]{PIN_10},BDynamicEnum.make(0, BEnumRange.make(new String[]{"DO2in"})),"DO2Name"},
		{new Integer(ENUMERATION_6),"nciFloat1","action",new int[]{PIN_21,PIN_22},BDynamicEnum.make(0, BEnumRange.make(new String[]{"Float1in"})),"DO3Name"},
		{new Integer(ENUMERATION_7),"nciFloat2","action",new int[]{PIN_9,PIN_10},BDynamicEnum.make(0, BEnumRange.make(new String[]{"Float2in"})),"DO1Name"},
	};
	
	/*
	 *  This map points to the proper network param when field updates happen.
	 *  <Enumertion><NVType><PropertyFol><Property><Nwparam>
	 */
	public static Object[][] OUTPUTS_NCI_TO_FIELDS = {
		{new Integer(0),"AnalogType","AnalogControl","Type", new BLonNetworkVariableField("nciAO1","analogType")},
		{new Integer(0),"AnalogType","AnalogControl","Range", new BLonNetworkVariableField("nciAO1","analogRng")},
		{new Integer(1),"AnalogType","AnalogControl","Type", new BLonNetworkVariableField("nciAO2","analogType")},
		{new Integer(1),"AnalogType","AnalogControl","Range", new BLonNetworkVariableField("nciAO2","analogRng")},
		{new Integer(2),"PWMType","PWMControl","Period", new BLonNetworkVariableField("nciDO1","pwmPer")},
		{new Integer(2),"PWMType","PWMControl","Zero", new BLonNetworkVariableField("nciDO1","pwmZero")},
		{new Integer(2),"PWMType","PWMControl","Full", new BLonNetworkVariableField("nciDO1","pwmFull")},
		{new Integer(3),"PWMType","PWMControl","Period", new BLonNetworkVariableField("nciDO2","pwmPer")},
		{new Integer(3),"PWMType","PWMControl","Zero", new BLonNetworkVariableField("nciDO2","pwmZero")},
		{new Integer(3),"PWMType","PWMControl","Full", new BLonNetworkVariableField("nciDO2","pwmFull")},
		{new Integer(6),"FloatingType","FloatingControl","TravelTime", new BLonNetworkVariableField("nciFloat1","travelTime")},
		{new Integer(6),"FloatingType","FloatingControl","PowerUpSyncPos", new BLonNetworkVariableField("nciFloat1","pwrUpSync")},
		{new Integer(6),"FloatingType","FloatingControl","PowerUpDelay", new BLonNetworkVariableField("nciFloat1","pwrUpDelay")},
		{new Integer(6),"FloatingType","FloatingControl","AutoSyncPos", new BLonNetworkVariableField("nciFloat1","autoSync")},
		{new Integer(6),"FloatingType","FloatingControl","AutoSyncInterval", new BLonNetworkVariableField("nciFloat1","syncIntvl")},
		{new Integer(6),"FloatingType","FloatingControl","Action", new BLonNetworkVariableField("nciFloat1","action")},
		{new Integer(6),"FloatingType","FloatingControl","UnoccupiedSync", new BLonNetworkVariableField("nciFloat1","UnOccSync")},
		{new Integer(6),"FloatingType","FloatingControl","NwSync", new BLonNetworkVariableField("nciFloat1","NviSync")},
		{new Integer(7),"FloatingType","FloatingControl","TravelTime", new BLonNetworkVariableField("nciFloat2","travelTime")},
		{new Integer(7),"FloatingType","FloatingControl","PowerUpSyncPos", new BLonNetworkVariableField("nciFloat2","pwrUpSync")},
		{new Integer(7),"FloatingType","FloatingControl","PowerUpDelay", new BLonNetworkVariableField("nciFloat2","pwrUpDelay")},
		{new Integer(7),"FloatingType","FloatingControl","AutoSyncPos", new BLonNetworkVariableField("nciFloat2","autoSync")},
		{new Integer(7),"FloatingType","FloatingControl","AutoSyncInterval", new BLonNetworkVariableField("nciFloat2","syncIntvl")},
		{new Integer(7),"FloatingType","FloatingControl","Action", new BLonNetworkVariableField("nciFloat2","action")},
		{new Integer(7),"FloatingType","FloatingControl","UnoccupiedSync", new BLonNetworkVariableField("nciFloat2","UnOccSync")},
		{new Integer(7),"FloatingType","FloatingControl","NwSync", new BLonNetworkVariableField("nciFloat2","NviSync")}	
	};

/*
 * This array maps additional control NVs.<Control Name><nvtype, property>
 */
public static Object[][] ADDITIONAL_OUTPUT_NCIS = {
	{"AuxDigital", new String[]{"nciLogicalOutVav","AuxDig"}},
	{"AuxPulseOn", new String[]{"nciLogicalOutVav","AuxPlsOn"}},
	{"AuxPulseOff", new String[]{"nciLogicalOutVav","AuxPlsOff"}},
	{"FreeDigital", new String[]{"nciLogicalOutVav","FreeDig1"}},
	{"FreePulseOn", new String[]{"nciLogicalOutVav","FreePlsOn"}},
	{"FreePulseOff", new String[]{"nciLogicalOutVav","FreePlsOff"}},
	{"FreeAnalog", new String[]{"nciLogicalOutVav","FreeMod"}}        
};

/**
 * Compares existingNCI with the control names in ADDITIONAL_OUTPUT_NCIS, ignoring case. For
 * example, "freeanalog" yields nciLogicalOutVav with field FreeMod.
 */
public INetworkParam getAdditionalOutputNcis(String existingNCI){
	// Scans rows in order, so the first matching row wins. Every row points at nciLogicalOutVav
	// and differs only in the field.
	for (int index = 0; index < ADDITIONAL_OUTPUT_NCIS.length; index++) {
		if(((String)ADDITIONAL_OUTPUT_NCIS[index][0]).equalsIgnoreCase(existingNCI)){
			// Builds a new field object on each call from the two-element String array in column
			// 1.
			return new BLonNetworkVariableField(((String[])ADDITIONAL_OUTPUT_NCIS[index][1])[0],((String[])ADDITIONAL_OUTPUT_NCIS[index][1])[1]);
		}
	}
	// Also reached when existingNCI is null, because equalsIgnoreCase returns false for a null
	// argument.
	return null;
}

public boolean isAnalogOutputPin(int pin){
	if(pin == PIN_0 || pin == PIN_1 || pin == PIN_8 || pin == PIN_9){
		return true;
	}
	return false;
}
public boolean isFloatOutputPin(int pin){
	if(pin == PIN_6|| pin == PIN_7){
		return true;
	}
	return false;
}
public boolean isDigitalOutputPin(int pin){
	if(pin == PIN_2|| pin == PIN_3){
		return true;
	}
	return false;
}

/*
 * This array contains the inputs/outputs which are considered as "Direct Assignment"
*/
public static String[] DIRECT_ASSIGNMENT_PINS_INPUT = {
	"Undefined",
	"nviDlcShed_stateoutSnapshot",
	"nviSpaceTemp_tempPoutSnapshot",
	"nviMonDigOUTPUTSnapshot",
	"ZioTempYSnapshot",
	"ZioCntrSP",
	"ZioRHYSnapshot",
	"nviSpaceCO2_ppmoutSnapshot",
	"nviSupplyTemp_tempPoutSnapshot",
	"nviOdTemp_tempPoutSnapshot",
	"nviSpaceTemp_tempPoutSnapshot",
	"nviDschrgAirTemp_tempPoutSnapshot",
	"C7400sRHYSnapshot",
	"C7400sTempYSnapshot",
	"nviOdTemp_tempPoutSnapshot",
	"nviSpaceHum_levPercentoutSnapshot",
	"PressOnBrdoutLive",
	"nviFree1Mod_levPercentoutSnapshot",
	"CoolingOnly",
	"NoPeripheralHeat",
	"AccPid1OUTPUTSnapshot",
	"AccPid2OUTPUTSnapshot",
	"Acc1ResetEFF_OUTPUTSnapshot",
	"Acc2ResetEFF_OUTPUTSnapshot",
	"NoFan",
	"Free1DigOUTPUTSnapshot"
};

/*
 * This array contains the outputs which are considered as "Direct Assignment" to Main Application
*/
public static String[] DIRECT_MAIN_APPLN_OUTPUTS = {
	"SelectOUTPUTSnapshot",
	"SpcTempLogicalEFF_OUTPUTSnapshot",
	"SpcRHLogicalEFF_OUTPUTSnapshot",
	"SpcCO2LogicalEFF_OUTPUTSnapshot",
	"SplyTempLogicalEFF_OUTPUTSnapshot",
	"DatLogicalEFF_OUTPUTSnapshot",
	"FlowPressCalOUTPUTSnapshot",
	"OdTempLogicalEFF_OUTPUTSnapshot",
	"HtgStg1OUTPUTSnapshot",
	"RHStageDriverSTAGE2Snapshot",
	"RHStageDriverSTAGE3Snapshot",
	"PerphHtgSTAGE1Snapshot",
	"Disable_Clg_TChgOUTPUTSnapshot",
	"Disable_Htg_TChgOUTPUTSnapshot",
	"FanOnEFF_OUTPUTSnapshot",
	"FrzPrtctOUTPUTSnapshot",
	"EffOccEFF_OUTPUTSnapshot",
	"SchedOccOUTPUTSnapshot",
	"WallModCntrSPYSnapshot",
	"AirFlowOUTPUTSnapshot",
	"DmprPosApproxOUTPUTSnapshot",
	"ReheatModOUTPUTSnapshot",
	"PeriphHtgModEFF_OUTPUTSnapshot",
	"FanModEFF_OUTPUTSnapshot",
	"TerminalLoadYSnapshot",
	"HtgSPOUTPUTSnapshot",
	"ClgSPYSnapshot"
};

/**
 * Function isDirectAssignment
 * @param nviName - Input 
 * @return false if it is not assigned as Direct Assignment, else true
 * */
public boolean isDirectAssignment(String nviName){
	// Matching is exact and case-sensitive. A null name never matches, because equals(null) is
	// false. The list repeats some names, such as nviSpaceTemp_tempPoutSnapshot, but the first hit
	// returns, so repeats do not change the result.
	int DIR_ASSIGN_PINS_SIZE = DIRECT_ASSIGNMENT_PINS_INPUT.length;
	for (int index = 0; index < DIR_ASSIGN_PINS_SIZE; index++) {
		if (DIRECT_ASSIGNMENT_PINS_INPUT[index].equals(nviName)){
			return true;
		}
	}
	return false;
} 

/**
* Function isMainApplicationOutput which are considered as "Direct Assignment" to Main Application
* @param nvoName - Output 
* @return false if it is not assigned as Direct Assignment, else true
* */
public boolean isMainApplicationOutput(String nvoName){
	// Same exact, case-sensitive scan as isDirectAssignment, but over DIRECT_MAIN_APPLN_OUTPUTS.
	int DIR_MAIN_APPLN_OUTPUTS_SIZE = DIRECT_MAIN_APPLN_OUTPUTS.length;
	for (int index = 0; index < DIR_MAIN_APPLN_OUTPUTS_SIZE; index++) {
		if (DIRECT_MAIN_APPLN_OUTPUTS[index].equals(nvoName)){
			return true;
		}
	}
	return false;
} 

/**
 * Looks up only the "Input" rows of CUSTOMSENSOR_TO_NCI_MAP. For example, "UI_Custom2" yields
 * nciCstmSnsr2I. The "Output" rows are never returned here.
 */
public INetworkParam getCSInputNetworkParam(String uiName ){
	for(int index=0;index<CUSTOMSENSOR_TO_NCI_MAP.length;index++){
		// Calls equals on the table value rather than on uiName, so a null uiName simply matches
		// nothing.
		if(CUSTOMSENSOR_TO_NCI_MAP[index][0].equals(uiName) && CUSTOMSENSOR_TO_NCI_MAP[index][1].equals("Input")){
			// The field name is left empty, so the result names only the network variable itself.
			return new BLonNetworkVariableField(CUSTOMSENSOR_TO_NCI_MAP[index][2], "");				
		}
	}
	return null;
}

/**
 * Delegates to DeviceModelUtil with INPUTS_PIN_TO_ENUMERATION. In that table, enumerations 0 and 4
 * both map to terminal 15 (UI-1*), so either enumeration resolves to the same pin.
 */
public int getInputPinForEnumeration(int enumeration) {
	return DeviceModelUtil.getInputPinForEnumeration(enumeration,INPUTS_PIN_TO_ENUMERATION);
}

/**
 * Uses the separate INPUTS_PIN_TO_ENUMERATION_LIVE table, which has only one row. Terminal 15
 * gives 4, and any other pin falls through to 255. For example, terminal 17 gives 255.
 */
public int getEnumerationForInputPinLive(int inputPin){
	for (int index = 0; index < INPUTS_PIN_TO_ENUMERATION_LIVE.length; index++) {
		if(INPUTS_PIN_TO_ENUMERATION_LIVE[index][0]==inputPin){
			return INPUTS_PIN_TO_ENUMERATION_LIVE[index][1];
		}
	}
	return ENUMERATION_255;
}
/**
 * Delegates the reverse lookup to DeviceModelUtil. Terminal 15 appears twice in
 * INPUTS_PIN_TO_ENUMERATION, with enumerations 0 and 4, and the helper decides which of the two
 * rows it reports.
 */
public int getEnumerationForInputPin(int inputPin) {
	return DeviceModelUtil.getEnumerationForInputPin(inputPin,INPUTS_PIN_TO_ENUMERATION);
}

/**
 * Returns the pin array from OUTPUTS_PIN_TO_ENUMERATION_NCI through the helper. Enumerations 0 to
 * 3 each map to one terminal (12, 14, 9, 10). Enumeration 6 maps to terminals 21 and 22, and 7
 * maps to terminals 9 and 10, the same terminals as DO-1 and DO-2.
 */
public int[] getOutputPinsForEnumeration(int enumeration) {
	return DeviceModelUtil.getOutputPinsForEnumeration(enumeration,OUTPUTS_PIN_TO_ENUMERATION_NCI);
}

/**
 * Reverse of getOutputPinsForEnumeration, over the same table, so changes to that table affect
 * both directions.
 */
public int getEnumerationForOutputPins(int[] outputPins) {
	return DeviceModelUtil.getEnumerationForOutputPins(outputPins,OUTPUTS_PIN_TO_ENUMERATION_NCI);
}


/**
 * Hands this model instance to the helper instead of a table, so the helper works from this
 * model's own lookups.
 */
public int getPinEnumForOutput(BOutputBean output){
	return DeviceModelUtil.getPinEnumForOutput(output, this);
}

/**
 * Resolves an output enumeration to its network variable through OUTPUTS_PIN_TO_ENUMERATION_NCI.
 * Columns 1 and 2 of that table give the variable name and the field, such as nciAO1/analogType or
 * nciFloat1/action.
 */
public INetworkParam getDependentOutputNetworkParam(int outEnum) {
	return DeviceModelUtil.getDependentOutputNetworkParam(outEnum,OUTPUTS_PIN_TO_ENUMERATION_NCI);
}

/**
 * A row matches only when three tests pass. The enumeration must be equal. The field name must
 * match column 3, ignoring case. The category must equal, with case, either the NV type in column
 * 1 or the property folder in column 2. For example, (2, "PWMControl", "zero") matches the row for
 * nciDO1/pwmZero.
 */
public INetworkParam getFieldOutputNetworkParam(int enumeration,  String category, String fieldName ){
	for(int index=0;index<OUTPUTS_NCI_TO_FIELDS.length;index++){
		if (((Integer)OUTPUTS_NCI_TO_FIELDS[index][ARR_INDEX_0]).intValue() == enumeration && ((String)OUTPUTS_NCI_TO_FIELDS[index][ARR_INDEX_3]).equalsIgnoreCase(fieldName) && 
				(category.equals((String)OUTPUTS_NCI_TO_FIELDS[index][ARR_INDEX_1]) || category.equals((String)OUTPUTS_NCI_TO_FIELDS[index][ARR_INDEX_2]))){
			// Returns the field object stored in the table, not a copy. Every caller of the same
			// row therefore gets the same shared instance.
			return (BLonNetworkVariableField)OUTPUTS_NCI_TO_FIELDS[index][ARR_INDEX_4];				
		}
	}
	// Returned for enumerations 4, 5 and any other value that has no rows in
	// OUTPUTS_NCI_TO_FIELDS, as well as for unknown fields or categories.
	return null;
}

/**
 * Uses INPUTS_ENUMURATION_TO_NCI_MAP. Enumerations 0 and 4 both lead to nciUI1, because both stand
 * for terminal 15. Enumerations 17 and 18 lead to nciSbusSnsr, with an empty parameter name and an
 * empty property name.
 */
public INetworkParam getDepedentNetworkParam(int enumeration) {
	return DeviceModelUtil.getDepedentInputNetworkParam(enumeration,INPUTS_ENUMURATION_TO_NCI_MAP);
}

/**
 * Reads the tag from the same input table as getDepedentNetworkParam, through DeviceModelUtil.
 */
public String getTagOfInputEnumeration(int enumeration) {
	return DeviceModelUtil.getTagOfInputEnumeration(enumeration,INPUTS_ENUMURATION_TO_NCI_MAP);
}

/**
 * Reads the tag from OUTPUTS_PIN_TO_ENUMERATION_NCI, the same table used by the output pin
 * lookups.
 */
public String getTagOfOutputEnumeration(int enumeration) {
	return DeviceModelUtil.getTagOfOutputEnumeration(enumeration,OUTPUTS_PIN_TO_ENUMERATION_NCI);
}

/**
 * Returns one manual-value field per pin of the output, so the array length follows the output's
 * shape. A floating output gives one entry for its pin pair. Other two-pin outputs give two
 * entries, three-pin outputs give three, and all others give one. A missing pin is passed as -1,
 * which matches no terminal, so that slot holds null.
 */
public INetworkParam[] getDiagnosticsParam(BOutputBean outputBean,IAscotDevice device){
	INetworkParam[] networkParams=null;
	// Floating outputs are tested inside the two-pin branch, so a floating bean that is not an
	// ITwoPinIO would fall to the final branch and be looked up as a single non-floating pin.
	if(outputBean instanceof ITwoPinIO){
		if(outputBean instanceof BFloatingOutputBean){
			networkParams=new INetworkParam[1];
			// Both pins are needed to identify the floating pair. If either is null, the single -1
			// entry is used instead, and it yields null.
			if(outputBean.getPin()!=null && ((ITwoPinIO)outputBean).getPin2()!=null){
				networkParams[0]=getNetworkParamForGivenPin(new int[]{outputBean.getPin().getValue(),((ITwoPinIO)outputBean).getPin2().getValue()},true);
			} else 
				networkParams[0]=getNetworkParamForGivenPin(new int[]{ENUMERATION_INVLD},true);
		}else {
			// Non-floating two-pin outputs look up each pin on its own, so the two slots can
			// resolve to different outputs or to null independently.
			networkParams=new INetworkParam[2];
			if(outputBean.getPin()!=null){
				networkParams[0]=getNetworkParamForGivenPin(new int[]{outputBean.getPin().getValue()},false);
			}else 
				networkParams[0]=getNetworkParamForGivenPin(new int[]{ENUMERATION_INVLD},false);
			if(((ITwoPinIO)outputBean).getPin2()!=null){
				networkParams[1]=getNetworkParamForGivenPin(new int[]{((ITwoPinIO)outputBean).getPin2().getValue()},false);
			}else 
				networkParams[1]=getNetworkParamForGivenPin(new int[]{ENUMERATION_INVLD},false);
		}
	} else if(outputBean instanceof IThreePinIO){
		// Each of the three pins is resolved on its own, and a missing pin leaves null in its
		// slot.
		networkParams=new INetworkParam[3];
		if(outputBean.getPin()!=null){
			networkParams[0]=getNetworkParamForGivenPin(new int[]{outputBean.getPin().getValue()},false);
		}else 
			networkParams[0]=getNetworkParamForGivenPin(new int[]{ENUMERATION_INVLD},false);
		if(((IThreePinIO)outputBean).getPin2()!=null){
			networkParams[1]=getNetworkParamForGivenPin(new int[]{((IThreePinIO)outputBean).getPin2().getValue()},false);
		}else 
			networkParams[1]=getNetworkParamForGivenPin(new int[]{ENUMERATION_INVLD},false);
		if(((IThreePinIO)outputBean).getPin3()!=null){
			networkParams[2]=getNetworkParamForGivenPin(new int[]{((IThreePinIO)outputBean).getPin3().getValue()},false);
		}else 
			networkParams[2]=getNetworkParamForGivenPin(new int[]{ENUMERATION_INVLD},false);
	}else{
		networkParams=new INetworkParam[1];
		if(outputBean.getPin()!=null){
			networkParams[0]=getNetworkParamForGivenPin(new int[]{outputBean.getPin().getValue()},false);
		}else 
			networkParams[0]=getNetworkParamForGivenPin(new int[]{ENUMERATION_INVLD},false);
	}
	// networkParams stays null only if outputBean is null, because every non-null bean falls into
	// one of the three branches.
	return networkParams;
}

/**
 * In floating mode, both orders of a known pair are accepted. Terminals 21 and 22 give Float1, and
 * terminals 9 and 10 give Float2. Otherwise only the first element is read: terminal 12 gives AO1,
 * 14 gives AO2, 9 gives DO1 and 10 gives DO2, all under nviManVal.
 */
private final INetworkParam getNetworkParamForGivenPin(int[] outputs, boolean isFloat) {
	if(isFloat)	{
		// The comparison of element 1 only runs after element 0 matches 21, 22, 9 or 10. A
		// one-element array holding -1 therefore never reaches index 1 and simply returns null.
		if ((outputs[ARR_INDEX_0] == PIN_21 && outputs[ARR_INDEX_1] == PIN_22) || 
				(outputs[ARR_INDEX_0] == PIN_22 && outputs[ARR_INDEX_1] == PIN_21)  ) {
			return new BLonNetworkVariableField("nviManVal", "Float1");
		} else if ((outputs[ARR_INDEX_0] == PIN_9 && outputs[ARR_INDEX_1] == PIN_10) || 
				(outputs[ARR_INDEX_0] == PIN_10 && outputs[ARR_INDEX_1] == PIN_9)  	) {
			return new BLonNetworkVariableField("nviManVal", "Float2");
		} 
	} else {
		// A floating pair that is not one of the two known pairs does not reach this branch; it
		// falls straight to the null return.
		if (outputs[ARR_INDEX_0] == PIN_12)
			return new BLonNetworkVariableField("nviManVal","AO1");
		else if (outputs[ARR_INDEX_0] == PIN_14)
			return new BLonNetworkVariableField("nviManVal", "AO2");
		else if (outputs[ARR_INDEX_0] == PIN_9)
			return new BLonNetworkVariableField("nviManVal","DO1");
		else if (outputs[ARR_INDEX_0] == PIN_10)
			return new BLonNetworkVariableField("nviManVal", "DO2");
	}
	// Reached for unknown pins, for the -1 placeholder and for unknown floating pairs. Callers
	// store this null in the diagnostics array.
	return null;
}

/**
 * Pin-to-name lookups for inputs and outputs, each done by DeviceModelUtil over the same tables
 * the enumeration lookups use.
 */
public String getInputNameForPin(int pin) {
	return DeviceModelUtil.getInputNameForPin(pin,INPUTS_ENUMURATION_TO_NCI_MAP);
}

public String getOutputNameForPin(int pin) {
	return DeviceModelUtil.getOutputNameForPin(pin,OUTPUTS_PIN_TO_ENUMERATION_NCI);
}

/**
 * Gives the field of the live-value variable to read when calibrating an input. Terminals 15, 17,
 * 18 and 20 give nvoIO1 ui1 to ui4. For pin values of zero or below, the input source tag decides:
 * any of the four on-board pressure tags give nvoIO1 ui0, and the temperature and humidity sensor
 * tags give fields of nvoSbusSensors.
 */
public INetworkParam getCalibarationValueParam(BInputBean inputBean) {
	// Requires inputBean and its pin to be non-null, because getValue is called on both without a
	// check.
	int pinEnum = inputBean.getPin().getValue();
	if (pinEnum == PIN_15) {	
		return new BLonNetworkConfigParam("nvoIO1","ui1");
	} else if (pinEnum == PIN_17) {		
		return new BLonNetworkConfigParam("nvoIO1","ui2");
	} else if (pinEnum == PIN_18) {		
		return new BLonNetworkConfigParam("nvoIO1","ui3");
	} else if (pinEnum == PIN_20){
		return new BLonNetworkConfigParam("nvoIO1","ui4");
	} else if (pinEnum <= PIN_0 && (inputBean.getInputSource().getValue().getTag().equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag()) ||
			inputBean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()) || 
			inputBean.getInputSource().getValue().getTag().equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()) ||
			inputBean.getInputSource().getValue().getTag().equals(BStaticPressureValue.PressOnBrdoutLive.getTag()))) {
		// The pressure test comes before the sensor tests, but the tags are compared one at a
		// time, so at most one branch can match a given source.
		return new BLonNetworkConfigParam("nvoIO1","ui0");
	} else if (pinEnum <= PIN_0 && inputBean.getInputSource().getValue().getTag().equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())){
		// The two humidity branches below check tags from two different enums, and both give
		// C7400Rh. A humidity source selected from either enum therefore reads the same field.
		return new BLonNetworkConfigParam("nvoSbusSensors","ZioTemp");
	} else if (pinEnum <= PIN_0 && inputBean.getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag())){
		return new BLonNetworkConfigParam("nvoSbusSensors","ZioRh");
	} else if (pinEnum <= PIN_0 && inputBean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag())) {
		return new BLonNetworkConfigParam("nvoSbusSensors","C7400Temp");
	} else if (pinEnum <= PIN_0 && inputBean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())) {
		return new BLonNetworkConfigParam("nvoSbusSensors","C7400Rh");
	} else if (pinEnum <= PIN_0 && inputBean.getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorEnum.C7400sRHYSnapshot.getTag())) {
		return new BLonNetworkConfigParam("nvoSbusSensors","C7400Rh");
	}
	// Returned for terminals this model does not list and for sources that have no calibration
	// value, such as a pin value of zero or below with an unrelated tag.
	return null;
}

/**
 * Mirrors getCalibarationValueParam branch for branch, but returns the offset configuration field
 * instead of the live value. Terminal 15, for example, gives nciUICalOffset uiCalOffset1, while
 * the on-board pressure tags give uiCalOffset0.
 */
public INetworkParam getCalibarationOffsetParam(BInputBean inputBean) {
	// Like the value lookup, this expects a non-null bean and pin.
	int pinEnum = inputBean.getPin().getValue();

	if (pinEnum == PIN_15) {	

		return new BLonNetworkConfigParam("nciUICalOffset","uiCalOffset1");
	} else if (pinEnum == PIN_17) {		

		return new BLonNetworkConfigParam("nciUICalOffset",
				"uiCalOffset2");
	} else if (pinEnum == PIN_18) {		

		return new BLonNetworkConfigParam("nciUICalOffset",
				"uiCalOffset3");
	} else if (pinEnum == PIN_20){
		return new BLonNetworkConfigParam("nciUICalOffset","uiCalOffset4");
	} 

	else if (pinEnum <= PIN_0 && (inputBean.getInputSource().getValue().getTag().equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag()) ||
			inputBean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())||
			inputBean.getInputSource().getValue().getTag().equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())||
			inputBean.getInputSource().getValue().getTag().equals(BStaticPressureValue.PressOnBrdoutLive.getTag()))) {
		// uiCalOffset0 is kept for the on-board pressure sources, so the universal inputs start at
		// uiCalOffset1.
		return new BLonNetworkConfigParam("nciUICalOffset","uiCalOffset0");
	}

	else if (pinEnum <= PIN_0 && inputBean.getInputSource().getValue().getTag().equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())){
		// The sensor offsets live in separate configuration variables, nciWallModZio and
		// nciSbusSnsr, each with a TempOffset and an RhOffset field.
		return new BLonNetworkConfigParam("nciWallModZio","TempOffset");
	} else if (pinEnum <= PIN_0 && inputBean.getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag())){
		return new BLonNetworkConfigParam("nciWallModZio","RhOffset");
	} 

	else if (pinEnum <= PIN_0 && (inputBean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag()))) {
		return new BLonNetworkConfigParam("nciSbusSnsr","TempOffset");
	} else if (pinEnum <= PIN_0 && ((inputBean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())))) {
		return new BLonNetworkConfigParam("nciSbusSnsr","RhOffset");
	} else if (pinEnum <= PIN_0 && inputBean.getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorEnum.C7400sRHYSnapshot.getTag())) {
		return new BLonNetworkConfigParam("nciSbusSnsr","RhOffset");
	}
	// Null means the input has no offset field; getCalibrationOffsetNWVariableName returns an
	// empty string for the same inputs.
	return null;
}

/**
 * Returns only the variable name for the same branches, in the same order, as
 * getCalibarationOffsetParam. Both methods must stay in step when a branch is added.
 */
public String getCalibrationOffsetNWVariableName(BInputBean inputBean) {
	int pinEnum = inputBean.getPin().getValue();
	if (pinEnum == PIN_15) {		
		return "nciUICalOffset";
	} else if (pinEnum == PIN_17) {		
		return "nciUICalOffset";
	} else if (pinEnum == PIN_18) {		
		return "nciUICalOffset";
	} else if (pinEnum == PIN_20){
		return "nciUICalOffset";
	} // Calibration offsets
	else if (pinEnum <= PIN_0 && (inputBean.getInputSource().getValue().getTag().equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag()) ||
			inputBean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())||
			inputBean.getInputSource().getValue().getTag().equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())||
			inputBean.getInputSource().getValue().getTag().equals(BStaticPressureValue.PressOnBrdoutLive.getTag()))) {
		return "nciUICalOffset";
	} else if (pinEnum <= PIN_0 && inputBean.getInputSource().getValue().getTag().equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())){
		return "nciWallModZio";
	} else if (pinEnum <= PIN_0 && inputBean.getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag())){
		return "nciWallModZio";
	} else if (pinEnum <= PIN_0 && (inputBean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag()))) {
		return "nciSbusSnsr";
	} else if (pinEnum <= PIN_0 && ((inputBean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())))) {
		return "nciSbusSnsr";
	} else if (pinEnum <= PIN_0 && inputBean.getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorEnum.C7400sRHYSnapshot.getTag())) {
		return "nciSbusSnsr";
	}else{
		// An empty string, not null, marks an input with no offset variable, so callers can
		// compare it without a null check.
		return "";
	}

}

/**
 * Builds a new array on each call, with one entry for every distinct result
 * getCalibarationOffsetParam can return: nine variable and field pairs in all.
 */
public INetworkParam[] getAllCalibrationOffsetParams() {
	// Lists uiCalOffset0 to 4; getCalibarationOffsetParam returns uiCalOffset4 for PIN_20.
	BLonNetworkConfigParam[] nwparams =  {
			new BLonNetworkConfigParam("nciUICalOffset","uiCalOffset0"),
			new BLonNetworkConfigParam("nciUICalOffset","uiCalOffset1"),
			new BLonNetworkConfigParam("nciUICalOffset","uiCalOffset2"),
			new BLonNetworkConfigParam("nciUICalOffset","uiCalOffset3"),
			new BLonNetworkConfigParam("nciUICalOffset","uiCalOffset4"),
			new BLonNetworkConfigParam("nciWallModZio","TempOffset"),
			new BLonNetworkConfigParam("nciWallModZio","RhOffset"),
			new BLonNetworkConfigParam("nciSbusSnsr","TempOffset"),
			new BLonNetworkConfigParam("nciSbusSnsr","RhOffset"),
	};
	return nwparams;
}
/**
 * Only two inputs or outputs have fixed terminals. The override input is held to PINS[5], the
 * UI-1* terminal 15. The damper motor floating output gets a DO-3 and DO-4 pair on terminals 22
 * and 21. Everything else returns null, which leaves its pins free to assign.
 */
public PinDetail[] getFixedPinAssignment(IOInterface io,boolean flag) {
	if (io instanceof BInputBean) {
	 // The match is by bean name against the name of the override input in the configuration bean,
	 // so renaming either side breaks the fixed assignment.
	 if(((BInputBean)io).getName().equals(BVavInputsConfigurationBean.overrideInput.getName()) ) {
		PinDetail[] puD = new PinDetail[]{PINS[5]};
	    return puD; }	 
	}
	else if(io instanceof BFloatingOutputBean && ((BOutputBean)io).getName().equals(BVavOutputsConfigurationBean.damperMotorConfiguration.getName())) {
		 // These two PinDetail objects are created on each call and carry labels, while the
		 // entries for terminals 21 and 22 in PINS carry null labels. The results are therefore
		 // not the same objects as PINS[20] and PINS[21].
		 PinDetail DO3 = new PinDetail("DO-3", true, PIN_22, BTerminalPosition.right, false, true, true, 21, false);
		 PinDetail DO4 = new PinDetail("DO-4", false, PIN_21, BTerminalPosition.right, false, true, true, 22, false);
		 return new PinDetail[]{DO3,DO4};
	}
	return null;
}

public PinDetail[] getPins() {
	return PINS;
}

/**
 * Sorts the shared static IO_PINS array in place on every call, using PinDetail's natural
 * ordering. Every caller then sees, and can change, that same reordered array.
 */
public PinDetail[] getIOPins() {
	Arrays.sort(IO_PINS);
	return IO_PINS;
}
/**
 * Both getters return the static arrays themselves, so changes a caller makes to them are visible
 * to every other user of this class.
 */
public PinDetail[] getInputPins() {
	return INPUT_PINS;
}
public PinDetail[] getOutputPins() {
	return OUTPUT_PINS;
}



/**
 * Counts every entry in PINS, 22 in all, including power, network and bus terminals, not only the
 * I/O pins.
 */
public int getNumOfPinsSupported() {
	return PINS.length;
}

/**
 * Delegates to DeviceModelUtil with the full PINS array; how i is interpreted is up to that
 * helper.
 */
public PinDetail getPinNumber(int i) {
	return DeviceModelUtil.getPinNumber(i,PINS);
}

public PinDetail getPinDetailForCustomWiring(int pinEnumber) {
	// Accepts 1..22, and 21 and 22 map to the last two entries of PINS. Zero and negative values
	// return null.
	if((pinEnumber > 0) &&  (pinEnumber <= PINS.length)  ){
		// Converts a custom-wiring pin number 1..20 to a PINS index as PINS.length - 2 - pinEnumber, so
		// it relies on PINS listing terminals 20 down to 1 in order. Example: pinEnumber 20 gives
		// 22 - 2 - 20 = 0 ("UI-4"), and pinEnumber 1 gives index 19 ("24VAC").
		int index = (pinEnumber > PIN_20) ? pinEnumber - 1 : PINS.length - 2 - pinEnumber;
		return PINS[index];
	}else 
		return null;
}

public int getHardwareID() {
	return HARDWARE_ID;
}

public int getModelNumber() {
	return MODEL_NO;
}

public String getControllerTypeDisplayName() {
	return CONTROLLER_TYPE_DISPLAY_NAME;
}

public boolean usesFlexibleFloatingOutputs() {
	return false;
}

/**
 * Analog inputs allow calibration unless the source is one of the two setpoint tags or the bean is
 * a setpoint knob. Any other input bean allows it only when the source is one of the four on-board
 * pressure tags. For example, an analog space temperature input gives true, and an analog bean
 * whose source is ZioCntrSP gives false.
 */
public boolean isSensorCalibrationAllowed(BInputBean inputBean) {
	boolean isCal = false;
	// The analog check has to come first, because an analog bean would also pass the general
	// BInputBean test below and be judged only by the pressure tags.
	if (inputBean instanceof BAnalogInputBean) {
		if(!(inputBean.getInputSource().getValue().getTag().equals(BSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag()) || 
		inputBean.getInputSource().getValue().getTag().equals(BSpaceTemperatureSetPointConventionalEnum.UI_TR2xSetpt.getTag()))){
			if (!(inputBean instanceof BSetpPointKnobTypeBean)) {
				isCal =  true;
			} else {
				isCal= false;
			}
		}else {
			isCal = false;
		}
	} else if (inputBean instanceof BInputBean) {

		// The pressure source appears under four different enums, so its tag is compared against
		// each of them.
		if (inputBean.getInputSource().getValue().getTag().equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag()) ||
				inputBean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())||
				inputBean.getInputSource().getValue().getTag().equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())||
				inputBean.getInputSource().getValue().getTag().equals(BStaticPressureValue.PressOnBrdoutLive.getTag())){
			isCal =  true;
		} else {
			isCal=false;
		}
	} else if (inputBean instanceof BDigitalInputBean) {
		isCal=false;
	}

	return isCal;
}

/**
 * Uses the same setpoint and knob exclusions as isSensorCalibrationAllowed for analog inputs, but
 * also returns true for digital inputs. It does not single out the pressure sources, which return
 * false here unless their bean is analog.
 */
public boolean isOffsetToBeConsidered(BInputBean inputBean) {
	boolean isCal = false;
	if (inputBean instanceof BAnalogInputBean) {
		if(!(inputBean.getInputSource().getValue().getTag().equals(BSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag()) || 
				inputBean.getInputSource().getValue().getTag().equals(BSpaceTemperatureSetPointConventionalEnum.UI_TR2xSetpt.getTag()))){
			if (!(inputBean instanceof BSetpPointKnobTypeBean)) {
				isCal =  true;
			} else {
				isCal= false;
			}
		}else {
			isCal = false;
		}
	} else if (inputBean instanceof BDigitalInputBean) {
		isCal=true;
	}
	return isCal;
}

/**
 * Compares the snapshot tag against five sensor tags, including the ZioCntrSP setpoint. The
 * snapshot must not be null, because equals is called on it.
 */
public boolean isSbusSensor(String snapshot) {
	if(snapshot.equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag()) || snapshot.equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag()) ||
			snapshot.equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag()) || 
			snapshot.equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag()) || snapshot.equals(BSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag()))
			return true;
	
	return false;
}

/**
 * True for the on-board pressure tag from any of the four enums that define it. As with
 * isSbusSensor, a null snapshot is not accepted.
 */
public boolean isOnBoardPressureSensor(String snapshot) {
	if(snapshot.equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag()) || snapshot.equals(BStaticPressureValue.PressOnBrdoutLive.getTag()) || 
			snapshot.equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()) || snapshot.equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()))
		return true;
	
	return false;
}

/**
 * Builds a new array on each call, listing the network variables used for diagnostics, including
 * nviManVal, which getDiagnosticsParam addresses.
 */
public String[] getComponentListForDiagnostics() {
	return new String[]{"nciAO1","nciAO2","nciDO1","nciDO2","nciDO3","nciDO4","nciFloat1","nciFloat2",
	        "nciLogicalOutVav","nciLogicalOutAcc","nvoNodeStatus","nviManVal", "nciHeat", "nciFan", "nciAcc1Pid", "nciAcc2Pid"};
}

/**
 * Lists the variables the calibration methods read and write, such as nvoIO1, nvoSbusSensors,
 * nciUICalOffset, nciWallModZio and nciSbusSnsr.
 */
public String[] getComponentListForCalibration() {
	return new String[]{"nciLogicalInVav","nciLogicalInAcc","nciUI1","nciUI2","nciUI3","nciUI4","nvoIO1","nvoSbusSensors",
	        "nciUICalOffset","nciWallModZio","nciSbusSnsr","nciCstmSnsr1","nciCstmSnsr2"};
}

public String[] getComponentListForSetTime() {
	return new String[]{"nvoTime"};	
}

/**
 * These counts agree with the pin table: four universal inputs (UI-1* to UI-4), no dedicated
 * digital inputs, two analog outputs (AO-1, AO-2) and two digital outputs (DO-1, DO-2).
 */
public int getNumberOfUniversalInputs() {
	return 4;
}

public int getNumberOfDigitalInputs() {
	return 0;
}

public int getNumberOfAnalogOutputs() {
	return 2;
}

public int getNumberOfDigitalOutputs() {
	return 2;
}

/**
 * The value-side counterpart of getCalibrationOffsetNWVariableName. It returns nvoIO1 for
 * terminals 15, 17, 18 and 20 and for the on-board pressure tags, nvoSbusSensors for the five
 * temperature and humidity sensor tags, and an empty string otherwise.
 */
public String getCalibrationValueNWVariableName(BInputBean inputBean) {
	int pinEnum = inputBean.getPin().getValue();
	// The source tag is read before the pin checks, so the bean's input source must be set even
	// for inputs on terminals 15 to 20.
	String selectedSource = inputBean.getInputSource().getValue().getTag();
	if (pinEnum == PIN_15) {		
		return "nvoIO1";
	} else if (pinEnum == PIN_17) {		
		return "nvoIO1";
	} else if (pinEnum == PIN_18) {		
		return "nvoIO1";
	} else if (pinEnum == PIN_20){
		return "nvoIO1";
	} else if (pinEnum <= PIN_0 && (selectedSource.equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()) ||
			selectedSource.equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())||
			selectedSource.equals(BStaticPressureValue.PressOnBrdoutLive.getTag()) ||
			selectedSource.equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag()))) {
		return "nvoIO1";
	} else if (pinEnum <= PIN_0 && (selectedSource.equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag()) || 
			selectedSource.equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag()) || 
			selectedSource.equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag()) || 
			selectedSource.equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag()) || 
			selectedSource.equals(BSpaceRelativeHumiditySensorEnum.C7400sRHYSnapshot.getTag()))){
		// Groups in one test the same five sensor tags that getCalibarationValueParam handles in
		// separate branches, so the two methods stay consistent.
		return "nvoSbusSensors";
	}else{
		return "";
	}
}

public INetworkParam[] getOutputObjects(){
	return null;
}
}
