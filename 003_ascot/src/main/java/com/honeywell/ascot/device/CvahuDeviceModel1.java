/*
 * Describes one controller model's hardware to the rest of the tool: its 40 terminals, which of
 * them carry inputs and outputs, and the lookup tables that link terminal numbers, input and
 * output enumerations, tags and network variable or configuration fields. Most query methods
 * either scan one of these static tables directly or hand a table to DeviceModelUtil, so the
 * tables are the shared state and their rows must stay consistent with each other. Calibration
 * lookups resolve an input by its terminal first and then by its source tag. Diagnostics lookups
 * turn an output bean's terminals into manual-value fields, and read the device's floating motor
 * settings when the output is floating.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BLonNetworkConfigParam;
import com.honeywell.ascot.beans.BLonNetworkVariableField;
import com.honeywell.ascot.beans.customwiring.BTerminalPosition;
import com.honeywell.ascot.beans.io.IFourPinIO;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.IThreePinIO;
import com.honeywell.ascot.beans.io.ITwoPinIO;
import com.honeywell.ascot.beans.io.inputs.BAnalogInputBean;
import com.honeywell.ascot.beans.io.inputs.BDigitalInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BSetpPointKnobTypeBean;
import com.honeywell.ascot.beans.io.outputs.BFloatingOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.enums.BCoilFreezeStatusEnum;
import com.honeywell.ascot.enums.BCvahuAnalogHardwareInputSourceEnum;
import com.honeywell.ascot.enums.BCvahuDischargeAirTemperatureEnum;
import com.honeywell.ascot.enums.BCvahuIAQOvrdEnum;
import com.honeywell.ascot.enums.BCvahuLoopDisableInputSourceEnum;
import com.honeywell.ascot.enums.BCvahuMonitorSwitchEnum;
import com.honeywell.ascot.enums.BCvahuProofOfAirflowEnum;
import com.honeywell.ascot.enums.BCvahuReturnAirTemperatureEnum;
import com.honeywell.ascot.enums.BCvahuSetpointMainAppOutEnum;
import com.honeywell.ascot.enums.BCvahuSpaceTempConvEnum;
import com.honeywell.ascot.enums.BCvahuSpaceTempZioEnum;
import com.honeywell.ascot.enums.BCvahuSpaceTemperatureSetPointConvEnum;
import com.honeywell.ascot.enums.BCvahuSpaceTemperatureSetPointZioEnum;
import com.honeywell.ascot.enums.BDirtyFilterInputEnum;
import com.honeywell.ascot.enums.BFilterStaticPressure;
import com.honeywell.ascot.enums.BMixedAirTemperatureEnum;
import com.honeywell.ascot.enums.BMonitorSensorEnum;
import com.honeywell.ascot.enums.BOutdoorAirEnthalpy;
import com.honeywell.ascot.enums.BOutdoorAirHumidity;
import com.honeywell.ascot.enums.BOutdoorAirTemperature;
import com.honeywell.ascot.enums.BReturnAirCO2;
import com.honeywell.ascot.enums.BReturnAirEnthalpy;
import com.honeywell.ascot.enums.BReturnAirHumidity;
import com.honeywell.ascot.enums.BShutdownInputEnum;
import com.honeywell.ascot.enums.BSmokeAlarmInputEnum;
import com.honeywell.ascot.enums.BSpaceCO2;
import com.honeywell.ascot.enums.BSpaceHumidityConv;
import com.honeywell.ascot.enums.BSpaceHumidityZio;
import com.honeywell.ascot.enums.BSyncInputEnum;
import com.honeywell.ascot.enums.BWSHPEnableEnum;
import com.honeywell.ascot.enums.BWallModuleOccOverride;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.onlineOperations.diagnostics.DiagnosticsHandler;
import com.honeywell.ascot.util.UtilityClass;

import java.util.Arrays;

import javax.baja.driver.BDevice;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;

/**
 * This class is defined to support the enumerations and
 * ascot details which are related to CVAHU.
 */
public class CvahuDeviceModel1
  implements IDeviceModelInfo
{
  
  /**
   * Small integer codes used as enumeration keys in the tables below and also as plain array
   * indexes; inputs use 0–5 and 47–50, outputs 0–10 and floating motors 11–14.
   */
  private static final int ENUMERATION_5 = 5;
  private static final int ENUMERATION_4 = 4;
  private static final int ENUMERATION_3 = 3;
  private static final int ENUMERATION_2 = 2;
  private static final int ENUMERATION_1 = 1;
  private static final int ENUMERATION_0 = 0;
  private static final int ENUMERATION_47 = 47;
  private static final int ENUMERATION_48 = 48;
  private static final int ENUMERATION_49 = 49;
  private static final int ENUMERATION_50 = 50;

  private static final int ENUMERATION_INVLD = -1;
  private static final int ENUMERATION_6 = 6;
  private static final int ENUMERATION_7 = 7;
  private static final int ENUMERATION_8 = 8;
  private static final int ENUMERATION_9 = 9;
  private static final int ENUMERATION_10 = 10;
  private static final int ENUMERATION_11 = 11;
  private static final int ENUMERATION_12 = 12;
  private static final int ENUMERATION_13 = 13;
  private static final int ENUMERATION_14 = 14;
  private static final int ENUMERATION_15 = 15;
  private static final int ENUMERATION_16 = 16;
  private static final int ENUMERATION_17 = 17;
  /**
   * Terminal numbers. PINS is ordered from terminal 40 down, so terminal n sits at PINS[40 - n];
   * for example terminal 32 (UI-1) is PINS[8].
   */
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
  private static final int PIN_23 = 23;
  private static final int PIN_24 = 24;
  private static final int PIN_25 = 25;
  private static final int PIN_26 = 26;
  private static final int PIN_27 = 27;
  private static final int PIN_28 = 28;
  private static final int PIN_29 = 29;
  private static final int PIN_30 = 30;
  private static final int PIN_31 = 31;
  private static final int PIN_32 = 32;
  private static final int PIN_33 = 33;
  private static final int PIN_34 = 34;
  private static final int PIN_35 = 35;
  private static final int PIN_36 = 36;
  private static final int PIN_37 = 37;
  private static final int PIN_38 = 38;
  private static final int PIN_39 = 39;
  private static final int PIN_40 = 40;
  /**
   * Array slot numbers; ARR_INDEX_1 and ARR_INDEX_2 also pick the second and third entries of
   * short rows such as the pairs in INPUTS_PIN_TO_ENUMERATION.
   */
  private static final int ARR_INDEX_0 = 0;
  private static final int ARR_INDEX_1 = 1;
  private static final int ARR_INDEX_2 = 2;
  /**
   * Returned unchanged by getHardwareID.
   */
  private static final int HARDWARE_ID =15;
  /**
   * Returned unchanged by getModelNumber.
   */
  private static final int MODEL_NO = 10;

  /**
   * Public terminal labels that the PINS table uses for these entries.
   */
  public static final String UI_5 = "UI-5";
  public static final String UI_6 = "UI-6";
  public static final String DI_1 = "DI-1";
  public static final String DI_2 = "DI-2";
  public static final String DI_3 = "DI-3";
  public static final String DI_4 = "DI-4";
  
  /**
   * Label of terminal 32, used by PINS.
   */
  public static final String UI_1 = "UI-1";

  // Terminals are listed from pin 40 down to pin 1.
  public static final PinDetail[] PINS = new PinDetail[] {
    new CvahuInputPinDetail(UI_6, true, PIN_40, BTerminalPosition.left, true, true, false,0,false,false),
    new PinDetail("COM", false, PIN_39, BTerminalPosition.left, false, false, false, 0, false),
    new CvahuInputPinDetail(UI_5, true, PIN_38, BTerminalPosition.left, true, true, false,0,false,false),
    new CvahuInputPinDetail("UI-4", true, PIN_37, BTerminalPosition.left, true, true, false,0,false,false),
    new PinDetail("COM", false, PIN_36, BTerminalPosition.left, false, false, false, 0, false),
    new CvahuInputPinDetail("UI-3", true, PIN_35, BTerminalPosition.left, true, true, false,0,false,false),
    new CvahuInputPinDetail("UI-2", true, PIN_34, BTerminalPosition.left, true, true, false,0,false,false),
    new PinDetail("COM", false, PIN_33, BTerminalPosition.left, false, false, false, 0, false),
    new CvahuInputPinDetail(UI_1, true, PIN_32, BTerminalPosition.left, true, true, false,0,false,false),
    new PinDetail("20VDC", false, PIN_31, BTerminalPosition.left, false, false, false, 0, false),
    new CvahuInputPinDetail(DI_4, true, PIN_30, BTerminalPosition.left, false, true,false,0,false,true),
    new CvahuInputPinDetail(DI_3, true, PIN_29, BTerminalPosition.left, false, true,false,0,false,true),
    new PinDetail("COM", false, PIN_28, BTerminalPosition.left, false, false, false, 0, false),
    new CvahuInputPinDetail(DI_2, true, PIN_27, BTerminalPosition.left, false, true,false,0,false,true),
    new CvahuInputPinDetail(DI_1, true, PIN_26, BTerminalPosition.left, false, true,false,0,false,true),
    new PinDetail("COM", false, PIN_25, BTerminalPosition.left, false, false, false, 0, false),
    new CvahuOutputPinDetail("AO-3", true, PIN_24, BTerminalPosition.left, true, false, false, 0, false),
    new CvahuOutputPinDetail("AO-2", true, PIN_23, BTerminalPosition.left, true, false, false, 0, false),
    new PinDetail("COM", false, PIN_22, BTerminalPosition.left, false, false, false, 0, false),
    new CvahuOutputPinDetail("AO-1", true, PIN_21, BTerminalPosition.left, true, false, false, 0, false),
    new CvahuOutputPinDetail("DO-B4", false, PIN_20, BTerminalPosition.right, false, true, false, 0, false),
    new CvahuOutputPinDetail("DO-B3", true, PIN_19, BTerminalPosition.right, false, true, false, 0, false),
    new CvahuOutputPinDetail("DO-B2", true, PIN_18, BTerminalPosition.right, false, true, false, 0, false),
    new CvahuOutputPinDetail("DO-B1", false, PIN_17, BTerminalPosition.right, false, true, false, 0, false),
    new CvahuOutputPinDetail("DO-A3", true, PIN_16, BTerminalPosition.right, false, true, false, 0, false),
    new CvahuOutputPinDetail("DO-A2", true, PIN_15, BTerminalPosition.right, false, true, false, 0, false),
    new CvahuOutputPinDetail("DO-A1", false, PIN_14, BTerminalPosition.right, false, true, false, 0, false),
    new CvahuOutputPinDetail("DO-C1", true, PIN_13, BTerminalPosition.right, false, true, false, 0, false),
    new PinDetail("COM C", true, PIN_12, BTerminalPosition.right, false, false, false, 0, false),
    new PinDetail("COM B", false, PIN_11, BTerminalPosition.right, false, false, false, 0, false),
    new PinDetail("COM A", true, PIN_10, BTerminalPosition.right, false, false, false, 0, false),
    new PinDetail("24VAC OUT", true, PIN_9, BTerminalPosition.right, false, false, false, 0, false),
    new PinDetail("NET-2", false, PIN_8, BTerminalPosition.right, false, false, false, 0, false),
    new PinDetail("NET-1", false, PIN_7, BTerminalPosition.right, false, false, false, 0, false),
    new PinDetail("S-BUS", false, PIN_6, BTerminalPosition.right, false, false, false, 0, false),
    new PinDetail("S-BUS", false, PIN_5, BTerminalPosition.right, false, false, false, 0, false),
    new PinDetail("SHLD", false, PIN_4, BTerminalPosition.right, false, false, false, 0, false),
    new PinDetail("EGND", false, PIN_3, BTerminalPosition.right, false, false, false, 0, false),
    new PinDetail("24VAC COM", false, PIN_2, BTerminalPosition.right, false, false, false, 0, false),
    new PinDetail("24VAC", false, PIN_1, BTerminalPosition.right, false, false, false, 0, false)
  };
  /**
   * Input and output terminals only, skipping COM, power and network terminals: indexes 0–14 pick
   * UI-6 down to DI-1 (terminals 40 to 26) and indexes 16–27 pick AO-3 down to DO-C1 (terminals 24
   * to 13), 21 entries in all. Index 18 is the COM on terminal 22 and is left out.
   */
  public static final PinDetail[] IO_PINS = {PINS[ARR_INDEX_0],PINS[2],PINS[3],PINS[5],PINS[6],PINS[8],PINS[10],
      PINS[11],PINS[13],PINS[14],PINS[16],PINS[17],PINS[19],PINS[20],PINS[21],PINS[22],PINS[23],PINS[24],PINS[25],PINS[26],PINS[27]};
  /**
   * The ten input terminals in descending order: UI-6 to UI-1 on 40, 38, 37, 35, 34 and 32, then
   * DI-4 to DI-1 on 30, 29, 27 and 26; the same objects appear in IO_PINS.
   */
  public static final PinDetail[] INPUT_PINS = {PINS[ARR_INDEX_0],PINS[2],PINS[3],PINS[5],PINS[6],PINS[8],PINS[10],
      PINS[11],PINS[13],PINS[14]};
  /**
   * The eleven output terminals: AO-3, AO-2 and AO-1 on 24, 23 and 21, then the eight DO terminals
   * from 20 down to 13.
   */
  public static final PinDetail[] OUTPUT_PINS = {PINS[16],PINS[17],PINS[19],PINS[20],PINS[21],PINS[22],PINS[23],
    PINS[24],PINS[25],PINS[26],PINS[27]};
  /**
   * Each row holds an input enumeration, a configuration variable name, a field name such as
   * ui1Type, a tag and a name field; the six universal inputs use enumerations 0–5 and the four
   * digital inputs 47–50. DeviceModelUtil reads these rows for getDepedentNetworkParam,
   * getTagOfInputEnumeration and getInputNameForPin.
   */
  public static final Object[][] INPUTS_ENUMURATION_TO_NCI_MAP = {
    {new Integer(ENUMERATION_0), "nciLocalInputs", "ui1Type", "UI_1","UI1Name"},
    {new Integer(ENUMERATION_1), "nciLocalInputs", "ui2Type", "UI_2","UI2Name"},
    {new Integer(ENUMERATION_2), "nciLocalInputs", "ui3Type", "UI_3","UI3Name"},
    {new Integer(ENUMERATION_3), "nciLocalInputs", "ui4Type", "UI_4","UI4Name"},
    {new Integer(ENUMERATION_4), "nciLocalInputs", "ui5Type", "UI_5","UI5Name"},
    {new Integer(ENUMERATION_5), "nciLocalInputs", "ui6Type", "UI_6","UI6Name"},
    {new Integer(ENUMERATION_47), "nciLocalInputs", "di1Type", "DI_1","DI1Name"},
    {new Integer(ENUMERATION_48), "nciLocalInputs", "di2Type", "DI_2","DI2Name"},
    {new Integer(ENUMERATION_49), "nciLocalInputs", "di3Type", "DI_3","DI3Name"},
    {new Integer(ENUMERATION_50), "nciLocalInputs", "di4Type", "DI_4","DI4Name"}
  };
    
    /**
     * Returned unchanged by getControllerTypeDisplayName.
     */
    private static final String CONTROLLER_TYPE_DISPLAY_NAME = "cvahu.controller.type";
    
  /**
   * Pairs of {terminal, input enumeration}, filled by the static block below and searched by
   * getInputPinForEnumeration and getEnumerationForInputPin.
   */
  public static int[][] INPUTS_PIN_TO_ENUMERATION;
    static
    {
      // Ten rows, one per input terminal; adding a row below without growing this size throws
      // ArrayIndexOutOfBoundsException during class initialisation.
      INPUTS_PIN_TO_ENUMERATION = new int[10][];

      // Terminal 32 (label UI-1) maps to enumeration 0, the same key as the UI_1 row of
      // INPUTS_ENUMURATION_TO_NCI_MAP, so lookups by terminal and by enumeration reach the same
      // input.
      INPUTS_PIN_TO_ENUMERATION[ARR_INDEX_0] = new int[]{PIN_32, ENUMERATION_0};
      INPUTS_PIN_TO_ENUMERATION[ARR_INDEX_1] = new int[]{PIN_34, ENUMERATION_1};
      INPUTS_PIN_TO_ENUMERATION[ARR_INDEX_2] = new int[]{PIN_35, ENUMERATION_2};
      INPUTS_PIN_TO_ENUMERATION[3] = new int[]{PIN_37, ENUMERATION_3};
      INPUTS_PIN_TO_ENUMERATION[4] = new int[]{PIN_38, ENUMERATION_4};
      INPUTS_PIN_TO_ENUMERATION[5] = new int[]{PIN_40, ENUMERATION_5};
      // Digital inputs start at 47: terminal 26 (DI-1) maps to 47, up to terminal 30 (DI-4) at 50,
      // matching the di1Type–di4Type rows of INPUTS_ENUMURATION_TO_NCI_MAP.
      INPUTS_PIN_TO_ENUMERATION[6] = new int[]{PIN_26, ENUMERATION_47};
      INPUTS_PIN_TO_ENUMERATION[7] = new int[]{PIN_27, ENUMERATION_48};
      INPUTS_PIN_TO_ENUMERATION[8] = new int[]{PIN_29, ENUMERATION_49};
      INPUTS_PIN_TO_ENUMERATION[9] = new int[]{PIN_30, ENUMERATION_50};

    }
    /**
     * Empty for this model; getEnumerationForInputPinLive returns -1 without consulting it.
     */
    public static int[][] INPUTS_PIN_TO_ENUMERATION_LIVE = new int[0][];
  /**
   * Each row holds an output enumeration, a configuration variable and range field (both null for
   * digital outputs), the terminals driven, a one-value dynamic enum naming the output, and a name
   * field. AO1–AO3 use enumerations 0, 1 and 10 on terminals 21, 23 and 24; DO1–DO8 use 2–9 on
   * terminals 13–20. getNetworkParamForGivenPin repeats this same terminal-to-output pairing, so
   * both must change together.
   */
  public static Object[][] OUTPUTS_PIN_TO_ENUMERATION_NCI = {
    {new Integer(ENUMERATION_0), "nciAnalogOut", "ao1Range", new int[] {PIN_21},
     BDynamicEnum.make(ENUMERATION_0,BEnumRange.make(new String[]{"AO1"})),"AO1Name"},
    {new Integer(ENUMERATION_1), "nciAnalogOut", "ao2Range", new int[] {PIN_23},
     BDynamicEnum.make(ENUMERATION_0,BEnumRange.make(new String[]{"AO2"})),"AO2Name"},
    {new Integer(10), "nciAnalogOut", "ao3Range", new int[] {PIN_24},
     BDynamicEnum.make(ENUMERATION_0,BEnumRange.make(new String[]{"AO3"})),"AO3Name"},
    {new Integer(2), null, null, new int[] {PIN_13},
     BDynamicEnum.make(ENUMERATION_0,BEnumRange.make(new String[]{"DO1"})),"DO1Name"},
    {new Integer(3), null, null, new int[] {PIN_14},
     BDynamicEnum.make(ENUMERATION_0,BEnumRange.make(new String[]{"DO2"})),"DO2Name"},
    {new Integer(4), null, null, new int[] {PIN_15},
     BDynamicEnum.make(ENUMERATION_0,BEnumRange.make(new String[]{"DO3"})),"DO3Name"},
    {new Integer(5), null, null, new int[] {PIN_16},
     BDynamicEnum.make(ENUMERATION_0,BEnumRange.make(new String[]{"DO4"})),"DO4Name"},
    {new Integer(6), null, null, new int[] {PIN_17},
     BDynamicEnum.make(ENUMERATION_0,BEnumRange.make(new String[]{"DO5"})),"DO5Name"},
    {new Integer(7), null, null, new int[] {PIN_18},
     BDynamicEnum.make(ENUMERATION_0,BEnumRange.make(new String[]{"DO6"})),"DO6Name"},
    {new Integer(8), null, null, new int[] {PIN_19},
     BDynamicEnum.make(ENUMERATION_0,BEnumRange.make(new String[]{"DO7"})),"DO7Name"},
    {new Integer(9), null, null, new int[] {PIN_20},
     BDynamicEnum.make(ENUMERATION_0,BEnumRange.make(new String[]{"DO8"})),"DO8Name"}

  };
  /**
   * Rows of {output enumeration, key, field}, scanned by getFieldOutputNetworkParam. Enumerations
   * 0, 1 and 10 give the three analog range fields; 11–14 each carry the same eleven keys mapped
   * onto nciFloat1–nciFloat4. The field objects are built once and the same instances come back on
   * every lookup.
   */
  public static Object[][] OUTPUTS_NCI_TO_FIELDS = {

    {new Integer(ENUMERATION_0), "Range", new BLonNetworkVariableField("nciAnalogOut", "ao1Range")},
    {new Integer(ENUMERATION_1), "Range", new BLonNetworkVariableField("nciAnalogOut", "ao2Range")},
    {new Integer(10), "Range", new BLonNetworkVariableField("nciAnalogOut", "ao3Range")},
      
    // floating motor 1
    {new Integer(11), "Action", new BLonNetworkVariableField("nciFloat1", "action")},
    {new Integer(11), "TravelTime", new BLonNetworkVariableField("nciFloat1", "travelTime")},
    {new Integer(11), "AutoSyncPos", new BLonNetworkVariableField("nciFloat1", "autoSync")},
    {new Integer(11), "AutoSyncInterval", new BLonNetworkVariableField("nciFloat1", "syncIntvl")},
    {new Integer(11), "PowerUpSyncPos", new BLonNetworkVariableField("nciFloat1", "pwrUpSync")},
    {new Integer(11), "PowerUpDelay", new BLonNetworkVariableField("nciFloat1", "pwrUpDelay")},
    {new Integer(11), "UnoccupiedSync", new BLonNetworkVariableField("nciFloat1", "unOccSync")},
    {new Integer(11), "FloatSyncInput", new BLonNetworkVariableField("nciFloat1", "syncInput")},
    {new Integer(11), "FloatSyncInputDir", new BLonNetworkVariableField("nciFloat1", "syncInputDir")},
    {new Integer(11), "FloatClose", new BLonNetworkVariableField("nciFloat1", "close")},
    {new Integer(11), "FloatOpen", new BLonNetworkVariableField("nciFloat1", "open")},

      // floating motor 2
    {new Integer(12), "Action", new BLonNetworkVariableField("nciFloat2", "action")},
    {new Integer(12), "TravelTime", new BLonNetworkVariableField("nciFloat2", "travelTime")},
    {new Integer(12), "AutoSyncPos", new BLonNetworkVariableField("nciFloat2", "autoSync")},
    {new Integer(12), "AutoSyncInterval", new BLonNetworkVariableField("nciFloat2", "syncIntvl")},
    {new Integer(12), "PowerUpSyncPos", new BLonNetworkVariableField("nciFloat2", "pwrUpSync")},
    {new Integer(12), "PowerUpDelay", new BLonNetworkVariableField("nciFloat2", "pwrUpDelay")},
    {new Integer(12), "UnoccupiedSync", new BLonNetworkVariableField("nciFloat2", "unOccSync")},
    {new Integer(12), "FloatSyncInput", new BLonNetworkVariableField("nciFloat2", "syncInput")},
    {new Integer(12), "FloatSyncInputDir", new BLonNetworkVariableField("nciFloat2", "syncInputDir")},
    {new Integer(12), "FloatClose", new BLonNetworkVariableField("nciFloat2", "close")},
    {new Integer(12), "FloatOpen", new BLonNetworkVariableField("nciFloat2", "open")},

      // floating motor 3
    {new Integer(13), "Action", new BLonNetworkVariableField("nciFloat3", "action")},
    {new Integer(13), "TravelTime", new BLonNetworkVariableField("nciFloat3", "travelTime")},
    {new Integer(13), "AutoSyncPos", new BLonNetworkVariableField("nciFloat3", "autoSync")},
    {new Integer(13), "AutoSyncInterval", new BLonNetworkVariableField("nciFloat3", "syncIntvl")},
    {new Integer(13), "PowerUpSyncPos", new BLonNetworkVariableField("nciFloat3", "pwrUpSync")},
    {new Integer(13), "PowerUpDelay", new BLonNetworkVariableField("nciFloat3", "pwrUpDelay")},
    {new Integer(13), "UnoccupiedSync", new BLonNetworkVariableField("nciFloat3", "unOccSync")},
    {new Integer(13), "FloatSyncInput", new BLonNetworkVariableField("nciFloat3", "syncInput")},
    {new Integer(13), "FloatSyncInputDir", new BLonNetworkVariableField("nciFloat3", "syncInputDir")},
    {new Integer(13), "FloatClose", new BLonNetworkVariableField("nciFloat3", "close")},
    {new Integer(13), "FloatOpen", new BLonNetworkVariableField("nciFloat3", "open")},

      // floating motor 4
    {new Integer(14), "Action", new BLonNetworkVariableField("nciFloat4", "action")},
    {new Integer(14), "TravelTime", new BLonNetworkVariableField("nciFloat4", "travelTime")},
    {new Integer(14), "AutoSyncPos", new BLonNetworkVariableField("nciFloat4", "autoSync")},
    {new Integer(14), "AutoSyncInterval", new BLonNetworkVariableField("nciFloat4", "syncIntvl")},
    {new Integer(14), "PowerUpSyncPos", new BLonNetworkVariableField("nciFloat4", "pwrUpSync")},
    {new Integer(14), "PowerUpDelay", new BLonNetworkVariableField("nciFloat4", "pwrUpDelay")},
    {new Integer(14), "UnoccupiedSync", new BLonNetworkVariableField("nciFloat4", "unOccSync")},
    {new Integer(14), "FloatSyncInput", new BLonNetworkVariableField("nciFloat4", "syncInput")},
    {new Integer(14), "FloatSyncInputDir", new BLonNetworkVariableField("nciFloat4", "syncInputDir")},
    {new Integer(14), "FloatClose", new BLonNetworkVariableField("nciFloat4", "close")},
    {new Integer(14), "FloatOpen", new BLonNetworkVariableField("nciFloat4", "open")}
  };

  // Extra output NCIs looked up by point name; none for this controller.
  public static Object[][] ADDITIONAL_OUTPUT_NCIS = new Object[0][0];

  /**
   * Looks up an extra output field by point name, ignoring case, and returns the first match or
   * null. While the table is empty the loop body is skipped and null is returned.
   */
  public INetworkParam getAdditionalOutputNcis(String pointName){
    INetworkParam networkParam = null;
    for(int i=0;i < ADDITIONAL_OUTPUT_NCIS.length;i++)
    {
      if((((String)ADDITIONAL_OUTPUT_NCIS[i][0]).equalsIgnoreCase(pointName)))
      {
        // Rows are expected as {String point name, String[]{variable, field}}; a different shape
        // throws ClassCastException or ArrayIndexOutOfBoundsException here.
        networkParam = new BLonNetworkVariableField(((String[])ADDITIONAL_OUTPUT_NCIS[i][1])[ARR_INDEX_0],
                                                     ((String[])ADDITIONAL_OUTPUT_NCIS[i][1])[ARR_INDEX_1]);
        // Stops at the first matching row, so a repeated point name resolves to its earliest
        // entry.
        break;

      }
    }
    return networkParam;
  }


  /**
   * Builds a fresh array of the calibration offset fields in a fixed order on each call.
   */
  public INetworkParam[] getAllCalibrationOffsetParams()
  {
    // Slots 0–6 hold uiCalOffset0–uiCalOffset6 of nciUICalOffset, slots 7–11 TempOffset0–4 and
    // slots 12–16 RhOffset0–4 of nciSbusSnsrCal, 17 in all. The array's runtime type is
    // BLonNetworkConfigParam[], so storing any other INetworkParam in it throws
    // ArrayStoreException.
    INetworkParam networkParams[] = new BLonNetworkConfigParam[17];
    networkParams[ARR_INDEX_0] = new BLonNetworkConfigParam("nciUICalOffset", "uiCalOffset0");
    networkParams[ARR_INDEX_1] = new BLonNetworkConfigParam("nciUICalOffset", "uiCalOffset1" );
    networkParams[2] = new BLonNetworkConfigParam("nciUICalOffset", "uiCalOffset2");
    networkParams[ENUMERATION_3] = new BLonNetworkConfigParam("nciUICalOffset", "uiCalOffset3");
    networkParams[ENUMERATION_4] = new BLonNetworkConfigParam("nciUICalOffset", "uiCalOffset4");
    networkParams[ENUMERATION_5] = new BLonNetworkConfigParam("nciUICalOffset", "uiCalOffset5");
    networkParams[ENUMERATION_6] = new BLonNetworkConfigParam("nciUICalOffset", "uiCalOffset6");
    // From slot 7 the entries switch to the S-Bus sensor calibration variable; the ENUMERATION
    // constants serve here only as index numbers.
    networkParams[ENUMERATION_7] = new BLonNetworkConfigParam("nciSbusSnsrCal", "TempOffset0");
    networkParams[ENUMERATION_8] = new BLonNetworkConfigParam("nciSbusSnsrCal", "TempOffset1");
    networkParams[ENUMERATION_9] = new BLonNetworkConfigParam("nciSbusSnsrCal", "TempOffset2");
    networkParams[ENUMERATION_10] = new BLonNetworkConfigParam("nciSbusSnsrCal", "TempOffset3");
    networkParams[ENUMERATION_11] = new BLonNetworkConfigParam("nciSbusSnsrCal", "TempOffset4");
    networkParams[ENUMERATION_12] = new BLonNetworkConfigParam("nciSbusSnsrCal", "RhOffset0");
    networkParams[ENUMERATION_13] = new BLonNetworkConfigParam("nciSbusSnsrCal", "RhOffset1");
    networkParams[ENUMERATION_14] = new BLonNetworkConfigParam("nciSbusSnsrCal", "RhOffset2");
    networkParams[ENUMERATION_15] = new BLonNetworkConfigParam("nciSbusSnsrCal", "RhOffset3");
    networkParams[ENUMERATION_16] = new BLonNetworkConfigParam("nciSbusSnsrCal", "RhOffset4");
    return networkParams;

  }
  // Custom sensor tag, direction (Input/Output) and its NCI
  public static final String[][] CUSTOMSENSOR_TO_NCI_MAP = new String[][]
  {
    {"UI_Custom1", "Input", "nciCstmSnsr1I"},
    {"UI_Custom2", "Input", "nciCstmSnsr2I"},
    {"UI_Custom1", "Output", "nciCstmSnsr1O"},
    {"UI_Custom2", "Output", "nciCstmSnsr2O"}
  };

  /**
   * Input source tags that isDirectAssignment accepts; it compares with equals, so exact spelling
   * and case matter. The list mixes Undefined entries, network input tags, S-Bus and wall-module
   * sensor tags and several computed space temperature tags, and an entry listed twice does not
   * change the result.
   */
  public static String[] DIRECT_ASSIGNMENT_PINS_INPUT = {
    BCvahuSpaceTempZioEnum.Undefined.getTag(),
    BCvahuSpaceTempConvEnum.Undefined.getTag(),
    BCvahuSpaceTempZioEnum.nviSpaceTemp.getTag(),
    BCvahuSpaceTempConvEnum.nviSpaceTemp.getTag(),
    BCvahuSpaceTempZioEnum.ZioTemp.getTag(),
    BCvahuSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag(),
    BCvahuDischargeAirTemperatureEnum.Undefined.getTag(),
    BCvahuDischargeAirTemperatureEnum.nviDschrgAirTemp.getTag(),
    BCvahuDischargeAirTemperatureEnum.C7400sTemp_0.getTag(),
    BCvahuDischargeAirTemperatureEnum.C7400sTemp_1.getTag(),
    BCvahuDischargeAirTemperatureEnum.C7400sTemp_2.getTag(),
    BCvahuDischargeAirTemperatureEnum.C7400sTemp_3.getTag(),
    BCvahuDischargeAirTemperatureEnum.C7400sTemp_4.getTag(),
    BCvahuReturnAirTemperatureEnum.Undefined.getTag(),
    BCvahuReturnAirTemperatureEnum.C7400sTemp_0.getTag(),
    BCvahuReturnAirTemperatureEnum.C7400sTemp_1.getTag(),
    BCvahuReturnAirTemperatureEnum.C7400sTemp_2.getTag(),
    BCvahuReturnAirTemperatureEnum.C7400sTemp_3.getTag(),
    BCvahuReturnAirTemperatureEnum.C7400sTemp_4.getTag(),
    BCvahuReturnAirTemperatureEnum.nviReturnAirTemp.getTag(),
    BWallModuleOccOverride.Undefined.getTag(),
    BCvahuProofOfAirflowEnum.nviFanStatus.getTag(),
    BShutdownInputEnum.nviShutDown.getTag(),
    BDirtyFilterInputEnum.nviDirtyFilter.getTag(),
    BSmokeAlarmInputEnum.nviSmokeAlm.getTag(),
    BCoilFreezeStatusEnum.nviCoilFrz.getTag(),
    BWSHPEnableEnum.nviWSHPenable.getTag(),
    BMixedAirTemperatureEnum.Undefined.getTag(),
    BMixedAirTemperatureEnum.C7400sTemp_0.getTag(),
    BMixedAirTemperatureEnum.C7400sTemp_1.getTag(),
    BMixedAirTemperatureEnum.C7400sTemp_2.getTag(),
    BMixedAirTemperatureEnum.C7400sTemp_3.getTag(),
    BMixedAirTemperatureEnum.C7400sTemp_4.getTag(),
    BMixedAirTemperatureEnum.nviMixedAirTemp.getTag(),
    BFilterStaticPressure.Undefined.getTag(),
    BCvahuMonitorSwitchEnum.Undefined.getTag(),
    BCvahuMonitorSwitchEnum.nviMonDig.getTag(),
    BCvahuIAQOvrdEnum.Undefined.getTag(),
    BCvahuIAQOvrdEnum.nviIaqOvr.getTag(),
    BFilterStaticPressure.Undefined.getTag(),
    BSpaceHumidityZio.Undefined.getTag(),
    BSpaceHumidityZio.nviSpaceRH.getTag(),
    BSpaceHumidityZio.C7400sRH_0.getTag(),
    BSpaceHumidityZio.C7400sRH_1.getTag(),
    BSpaceHumidityZio.C7400sRH_2.getTag(),
    BSpaceHumidityZio.C7400sRH_3.getTag(),
    BSpaceHumidityZio.C7400sRH_4.getTag(),
    BSpaceHumidityZio.ZioRH.getTag(),
    BSpaceHumidityConv.Undefined.getTag(),
    BSpaceHumidityConv.nviSpaceRH.getTag(),
    BSpaceHumidityConv.C7400sRH_0.getTag(),
    BSpaceHumidityConv.C7400sRH_1.getTag(),
    BSpaceHumidityConv.C7400sRH_2.getTag(),
    BSpaceHumidityConv.C7400sRH_3.getTag(),
    BSpaceHumidityConv.C7400sRH_4.getTag(),
    BSpaceCO2.Undefined.getTag(),
    BSpaceCO2.nviSpaceCO2.getTag(),
    BReturnAirHumidity.Undefined.getTag(),
    BReturnAirHumidity.nviReturnAirHum.getTag(),
    BReturnAirHumidity.C7400sRH_0.getTag(),
    BReturnAirHumidity.C7400sRH_1.getTag(),
    BReturnAirHumidity.C7400sRH_2.getTag(),
    BReturnAirHumidity.C7400sRH_3.getTag(),
    BReturnAirHumidity.C7400sRH_4.getTag(),
    BReturnAirCO2.Undefined.getTag(),
    BReturnAirCO2.nviReturnAirCO2.getTag(),
    BReturnAirEnthalpy.Undefined.getTag(),
    BOutdoorAirTemperature.Undefined.getTag(),
    BOutdoorAirTemperature.C7400sTemp_0.getTag(),
    BOutdoorAirTemperature.C7400sTemp_1.getTag(),
    BOutdoorAirTemperature.C7400sTemp_2.getTag(),
    BOutdoorAirTemperature.C7400sTemp_3.getTag(),
    BOutdoorAirTemperature.C7400sTemp_4.getTag(),
    BOutdoorAirTemperature.nviOdTemp.getTag(),
    BOutdoorAirEnthalpy.Undefined.getTag(),
    BOutdoorAirHumidity.Undefined.getTag(),
    BOutdoorAirHumidity.nviOdHum.getTag(),
    BOutdoorAirHumidity.C7400sRH_0.getTag(),
    BOutdoorAirHumidity.C7400sRH_1.getTag(),
    BOutdoorAirHumidity.C7400sRH_2.getTag(),
    BOutdoorAirHumidity.C7400sRH_3.getTag(),
    BOutdoorAirHumidity.C7400sRH_4.getTag(),
    BMonitorSensorEnum.Undefined.getTag(),
    BMonitorSensorEnum.C7400sRH_0.getTag(),
    BMonitorSensorEnum.C7400sRH_1.getTag(),
    BMonitorSensorEnum.C7400sRH_2.getTag(),
    BMonitorSensorEnum.C7400sRH_3.getTag(),
    BMonitorSensorEnum.C7400sRH_4.getTag(),
    BMonitorSensorEnum.C7400sTemp_0.getTag(),
    BMonitorSensorEnum.C7400sTemp_1.getTag(),
    BMonitorSensorEnum.C7400sTemp_2.getTag(),
    BMonitorSensorEnum.C7400sTemp_3.getTag(),
    BMonitorSensorEnum.C7400sTemp_4.getTag(),
    BSyncInputEnum.nviMonDig.getTag(),
    BSyncInputEnum.nviFree1Dig.getTag(),
    BSyncInputEnum.nviFree2Dig.getTag(),
    BSyncInputEnum.ShutDown.getTag(),
    BSyncInputEnum.Undefined.getTag(),
    BCvahuSpaceTempZioEnum.MaxSpcTemp.getTag(),
    BCvahuSpaceTempZioEnum.MinSpcTemp.getTag(),
    BCvahuSpaceTempZioEnum.AvgSpcTemp.getTag(),
    BCvahuSpaceTempZioEnum.SmartSpcTemp.getTag(),
    BCvahuAnalogHardwareInputSourceEnum.nviFree1Mod.getTag(),
    BCvahuAnalogHardwareInputSourceEnum.nviFree2Mod.getTag(),
    BCvahuLoopDisableInputSourceEnum.nviDlcShed.getTag()
  };

  /**
   * Tags that isMainApplicationOutput accepts: four computed space temperature tags, three
   * setpoint tags and a set of literal logical-point names, all matched exactly and
   * case-sensitively.
   */
  public static String[] DIRECT_MAIN_APPLN_OUTPUTS = {
    BCvahuSpaceTempConvEnum.AvgSpcTemp.getTag(),
    BCvahuSpaceTempConvEnum.MaxSpcTemp.getTag(),
    BCvahuSpaceTempConvEnum.MinSpcTemp.getTag(),
    BCvahuSpaceTempConvEnum.SmartSpcTemp.getTag(),
    BCvahuSetpointMainAppOutEnum.HtgSP.getTag(),
    BCvahuSetpointMainAppOutEnum.ClgSP.getTag(),
    BCvahuSetpointMainAppOutEnum.WallModCntrSP.getTag(),
    "SpcTempLogical", "SpcRHLogical", "SpcCO2Logical", "MixedAirTempLogical", "DischgAirTempLogical",
    "OatLogical", "RetAirTempLogical", "RetAirHumLogical", "ovrdEnthalpyEFF_OUTPUTSnapshot",
    "ovrdEnthalpyEFF_OUTPUTSnapshot1", "OutAirRhLogical", "HtgMod", "ClgMod", "WallModCntrSP", "OaDamper",
    "EffOcc", "SchedOcc", "HtgStg1", "ClgStg1", "FrzPrtct", "WSHPenable", "ShutDown"
  };

  /**
   * This method is used to get the
   * Input network Parameter,
   * used for Custom Sensor
   * @param enteredTag
   * @return INetworkParam
   */
  public INetworkParam getCSInputNetworkParam(String enteredTag)
  {
    // Stays null when no Input row carries the tag; a null tag also ends here, because
    // equals(null) is false.
    INetworkParam networkParam = null;
    // Linear search for the row whose tag equals the argument and whose direction is Input; for
    // example "UI_Custom2" yields a field on nciCstmSnsr2I, and Output rows are never returned.
    for(int i=0;i<CUSTOMSENSOR_TO_NCI_MAP.length;i++)
    {
      if(CUSTOMSENSOR_TO_NCI_MAP[i][0].equals(enteredTag) && CUSTOMSENSOR_TO_NCI_MAP[i][1].equals("Input"))
      {
        // Only the variable name comes from the table; the field name is passed as an empty
        // string.
        return new BLonNetworkVariableField(CUSTOMSENSOR_TO_NCI_MAP[i][2],"");
      }
    }
    return networkParam;
  }

  /**
   * Finds the configuration field holding an input's calibration offset. The six universal input
   * terminals are tested first and map in order to uiCalOffset1–uiCalOffset6 (terminal 32 to 1,
   * terminal 40 to 6); otherwise the input source tag decides, and anything unmatched gives null.
   */
  public INetworkParam getCalibarationOffsetParam(BInputBean inputPoint)
  {
    // getPin() must return non-null, or a NullPointerException is thrown before any branch runs.
    int pinNumber = inputPoint.getPin().getValue();
    // The tag is read before the terminal test, so the input source and its value must be set even
    // for universal input terminals.
    String tag = inputPoint.getInputSource().getValue().getTag();
    if(pinNumber == PIN_32)
      return new BLonNetworkConfigParam("nciUICalOffset", "uiCalOffset1");
    else if(pinNumber == PIN_34)
      return new BLonNetworkConfigParam("nciUICalOffset", "uiCalOffset2");
    else if(pinNumber == PIN_35)
      return new BLonNetworkConfigParam("nciUICalOffset", "uiCalOffset3");
    else if(pinNumber == PIN_37)
      return new BLonNetworkConfigParam("nciUICalOffset", "uiCalOffset4");
    else if(pinNumber == PIN_38)
      return new BLonNetworkConfigParam("nciUICalOffset", "uiCalOffset5");
    else if(pinNumber == PIN_40)
      return new BLonNetworkConfigParam("nciUICalOffset", "uiCalOffset6");
    // For wall-module tags, one containing ZioTemp gives TempOffset1 and one containing ZioRH
    // gives RhOffset1 of nciWallModZioCal; any other tag with this prefix falls through, fails the
    // S-Bus test and ends at null.
    if(isZioSensor(tag))
    {
      if(tag.indexOf("ZioTemp")>=0)
        return new BLonNetworkConfigParam("nciWallModZioCal", "TempOffset1");
      else if(tag.indexOf("ZioRH")>=0)
        return new BLonNetworkConfigParam("nciWallModZioCal", "RhOffset1");
    }
    // S-Bus sensor tags carry their sensor index after the prefix.
    if(isZelenySensor(tag))
    {
      if(tag.indexOf("C7400sRH_")>=0)
      {
        // Everything after the RH prefix becomes the field suffix: a tag ending in RH_3 gives
        // RhOffset3. The suffix is copied unchecked, so the tag alone decides which field is
        // named.
        String x = tag.substring( tag.indexOf("C7400sRH_")+"C7400sRH_".length());
        return new BLonNetworkConfigParam("nciSbusSnsrCal", "RhOffset"+x);
      }
      else if(tag.indexOf("C7400sTemp_")>=0)
      {
        // The same rule for temperature tags: a tag ending in Temp_0 gives TempOffset0.
        String x = tag.substring( tag.indexOf("C7400sTemp_")+"C7400sTemp_".length());
        return new BLonNetworkConfigParam("nciSbusSnsrCal", "TempOffset"+x);
      }
    }
    // Reached for non-universal terminals whose tag belongs to neither sensor family, such as a
    // digital input.
    return null;
  }

  /**
   * True when the tag starts with the S-Bus temperature or RH prefix; a null tag throws
   * NullPointerException.
   */
  private final boolean isZelenySensor(String tag)
  {
    boolean isZelenySensor = false;
    if(tag.startsWith("C7400sTemp_")|| tag.startsWith("C7400sRH_"))
      isZelenySensor = true;
    return isZelenySensor;
  }

  /**
   * True for any tag starting with "Zio", which is wider than the ZioTemp and ZioRH checks its
   * callers make afterwards and wider than isSbusSensor.
   */
  private final boolean isZioSensor(String tag)
  {
    boolean isZioSensor = false;
    if(tag.startsWith("Zio"))
      isZioSensor = true;
    return isZioSensor;
  }

  /**
   * Finds the field where the device reports the current value of an input being calibrated.
   * Terminals 32, 34, 35, 37, 38 and 40 map to ui1–ui6 of nvoIO1; otherwise the tag selects a
   * wall-module or S-Bus field of nvoSbusSensors, and anything else gives null.
   */
  public INetworkParam getCalibarationValueParam(BInputBean inputPoint)
  {
    int pinNumber = inputPoint.getPin().getValue();
    // As in getCalibarationOffsetParam, the pin and the input source value must both be non-null
    // before any branch runs.
    String tag = inputPoint.getInputSource().getValue().getTag();
    if(pinNumber == PIN_32)
      return new BLonNetworkConfigParam("nvoIO1", "ui1");
    else if(pinNumber == PIN_34)
      return new BLonNetworkConfigParam("nvoIO1", "ui2");
    else if(pinNumber == PIN_35)
      return new BLonNetworkConfigParam("nvoIO1", "ui3");
    else if(pinNumber == PIN_37)
      return new BLonNetworkConfigParam("nvoIO1", "ui4");
    else if(pinNumber == PIN_38)
      return new BLonNetworkConfigParam("nvoIO1", "ui5");
    else if(pinNumber == PIN_40)
      return new BLonNetworkConfigParam("nvoIO1", "ui6");
    else if(isZioSensor(tag))
    {
      // Tags containing ZioTemp give ZioTemp and ZioRH give ZioRh; because the branches are
      // chained with else, a Zio tag matching neither skips the S-Bus test and returns null.
      if(tag.indexOf("ZioTemp")>=0)
        return new BLonNetworkConfigParam("nvoSbusSensors", "ZioTemp");
      else if(tag.indexOf("ZioRH")>=0)
        return new BLonNetworkConfigParam("nvoSbusSensors", "ZioRh");
    }
    else if(isZelenySensor(tag))
    {
      if(tag.indexOf("C7400sRH_")>=0)
      {
        // The index after the prefix is appended: an RH tag ending in _2 reads SbRh2, and a
        // temperature tag ending in _4 reads SbTemp4.
        String x = tag.substring(tag.indexOf("C7400sRH_")+"C7400sRH_".length());
        return new BLonNetworkConfigParam("nvoSbusSensors", "SbRh" + x);
      }
      else if(tag.indexOf("C7400sTemp_")>=0)
      {
        String x = tag.substring(tag.indexOf("C7400sTemp_")+"C7400sTemp_".length());
        return new BLonNetworkConfigParam("nvoSbusSensors", "SbTemp"+x);
      }
    }
    return null;
  }

  /**
   * Names only the variable that holds an input's calibration offset; an empty string, not null,
   * marks an input with none.
   */
  public String getCalibrationOffsetNWVariableName(BInputBean inputPoint)
  {
    int pinNumber = inputPoint.getPin().getValue();
    String tag = inputPoint.getInputSource().getValue().getTag();
    if(pinNumber == PIN_32 || pinNumber == PIN_34||
       pinNumber == PIN_35 || pinNumber == PIN_37||
       pinNumber == PIN_38 || pinNumber == PIN_40)
      return "nciUICalOffset";
    // Any Zio-prefixed tag gives nciWallModZioCal here, even one containing neither ZioTemp nor
    // ZioRH, for which getCalibarationOffsetParam returns null.
    if(isZioSensor(tag) )
    {
      return  "nciWallModZioCal";
    }
    else if(isZelenySensor(tag) )
    {
      return  "nciSbusSnsrCal";
    }

    return "";
  }

  /**
   * Variables the calibration view needs; a new array is built on each call, so each caller gets
   * its own copy.
   */
  public String[] getComponentListForCalibration()
  {
    String componentList[] =
      {"nciLogInCvAnalog", "nciLogicalInAcc", "nciLocalInputs",
      "nvoIO1", "nvoSbusSensors", "nciUICalOffset", "nciSbusSnsr",
    "nciWallMod", "nciCstmSnsr1", "nciCstmSnsr2"};
    return componentList;
  }
  /*
   * Components required for diagnostics.
   */
  public String[] getComponentListForDiagnostics()
  {
    // Variables for diagnostics, including nviManVal, which every field from getDiagnosticsParam
    // refers to, and the four floating motor variables that getFloatingMotorNetworkParam reads.
    return new String[]
      {"nciAnalogOut","nciLogicalOutCV","nciLogicalOutAcc",
      "nciClg","nciHtg","nvoNodeStatus","nviManVal","nciFloat1","nciFloat2",
      "nciFloat3","nciFloat4","nciAcc1Pid","nciAcc2Pid"};
  }

  /**
   * A single variable is all the set-time operation needs.
   */
  public String[] getComponentListForSetTime()
  {
    String componentList[] =
      {"nvoTime"};
    return componentList;
  }

  /**
   * Passes the input enumeration table to DeviceModelUtil; only the keys 0–5 and 47–50 appear in
   * that table.
   */
  public INetworkParam getDepedentNetworkParam(int enumeration)
  {
    return DeviceModelUtil.getDepedentInputNetworkParam(enumeration, INPUTS_ENUMURATION_TO_NCI_MAP);

  }

  /**
   * Same delegation with the output table, whose keys are 0–10.
   */
  public INetworkParam getDependentOutputNetworkParam(int enumeration)
  {
    return DeviceModelUtil.getDependentOutputNetworkParam(enumeration, OUTPUTS_PIN_TO_ENUMERATION_NCI);

  }

  /**
   * Returns the manual value fields used to drive the pins of the given output.
   * A floating output is resolved as a single motor; missing pins map to -1.
   */
  public INetworkParam[] getDiagnosticsParam(BOutputBean outputBean, IAscotDevice device)
  {
    // Sized by the branch taken: 4, 2, 3 or 1 entries, with a floating output reduced to a single
    // entry.
    INetworkParam[] networkParams;
    // The interface checks run in this order, so a bean that is both IFourPinIO and ITwoPinIO is
    // handled as four-pin. Each entry is one manual-value field from getNetworkParamForGivenPin; a
    // null pin is passed as -1, which matches no terminal and leaves that entry null. Example: a
    // four-pin output on terminals 13–16 gives DO1, DO2, DO3 and DO4 of nviManVal.
    if(outputBean instanceof IFourPinIO)
    {
      IFourPinIO fourPinIO = (IFourPinIO) outputBean;
      networkParams = new INetworkParam[4];
      if(outputBean.getPin() != null)
        networkParams[0] = getNetworkParamForGivenPin(new int[]{outputBean.getPin().getValue()});
      else
        networkParams[0] = getNetworkParamForGivenPin(new int[]{-1});
      if(fourPinIO.getPin2() != null)
        networkParams[1] = getNetworkParamForGivenPin(new int[]{fourPinIO.getPin2().getValue()});
      else
        networkParams[1] = getNetworkParamForGivenPin(new int[]{-1});
      if(fourPinIO.getPin3() != null)
        networkParams[2] = getNetworkParamForGivenPin(new int[]{fourPinIO.getPin3().getValue()});
      else
        networkParams[2] = getNetworkParamForGivenPin(new int[]{-1});
      if(fourPinIO.getPin4() != null)
        networkParams[3] = getNetworkParamForGivenPin(new int[]{fourPinIO.getPin4().getValue()});
      else
        networkParams[3] = getNetworkParamForGivenPin(new int[]{-1});
    }
    else if(outputBean instanceof ITwoPinIO)
    {
      ITwoPinIO twoPinIO = (ITwoPinIO) outputBean;
      // A floating output drives one motor through two terminals, so both terminals are resolved
      // together into a single Float field rather than one field per terminal.
      if((Object) outputBean instanceof BFloatingOutputBean)
      {
        networkParams = new INetworkParam[1];
        // Both terminals are needed to match a motor; if either is missing, -1 is passed and the
        // lookup returns null without reading the device.
        if(outputBean.getPin() != null && twoPinIO.getPin2() != null)
          networkParams[0] = getFloatingMotorNetworkParam(new int[]{outputBean.getPin().getValue(),
                                                                    twoPinIO.getPin2().getValue()}, device);
        else
          networkParams[0] = getFloatingMotorNetworkParam(new int[]{-1}, device);
      }
      else
      {
        // Other two-terminal outputs get one field per terminal; for example terminals 21 and 23
        // give AO1 and AO2.
        networkParams = new INetworkParam[2];
        if(outputBean.getPin() != null)
          networkParams[0] = getNetworkParamForGivenPin(new int[]{outputBean.getPin().getValue()});
        else
          networkParams[0] = getNetworkParamForGivenPin(new int[]{-1});
        if(twoPinIO.getPin2() != null)
          networkParams[1] = getNetworkParamForGivenPin(new int[]{twoPinIO.getPin2().getValue()});
        else
          networkParams[1] = getNetworkParamForGivenPin(new int[]{-1});
      }
    }
    else if(outputBean instanceof IThreePinIO)
    {
      IThreePinIO threePinIO = (IThreePinIO) outputBean;
      networkParams = new INetworkParam[3];
      if(outputBean.getPin() != null)
        networkParams[0] = getNetworkParamForGivenPin(new int[]{outputBean.getPin().getValue()});
      else
        networkParams[0] = getNetworkParamForGivenPin(new int[]{-1});
      if(threePinIO.getPin2() != null)
        networkParams[1] = getNetworkParamForGivenPin(new int[]{threePinIO.getPin2().getValue()});
      else
        networkParams[1] = getNetworkParamForGivenPin(new int[]{-1});
      if(threePinIO.getPin3() != null)
        networkParams[2] = getNetworkParamForGivenPin(new int[]{threePinIO.getPin3().getValue()});
      else
        networkParams[2] = getNetworkParamForGivenPin(new int[]{-1});
    }
    else
    {
      // Single-terminal outputs: terminal 24 gives AO3, and a terminal without a manual-value
      // field, such as a COM terminal, gives null.
      networkParams = new INetworkParam[1];
      if(outputBean.getPin() != null)
        networkParams[0] = getNetworkParamForGivenPin(new int[]{outputBean.getPin().getValue()});
      else
        networkParams[0] = getNetworkParamForGivenPin(new int[]{-1});
    }
    return networkParams;
  }

  /**
   * Returns the field of the given output enumeration whose key matches.
   * @param outputEnum
   * @param point
   * @param key
   * @return INetworkParam
   */
  public INetworkParam getFieldOutputNetworkParam(int outputEnum, String point,
                                                  String key)
  {
    // Returns the first row whose enumeration equals outputEnum and whose key matches ignoring
    // case; for example 12 with "traveltime" gives travelTime of nciFloat2.
    for (int i = 0; i < OUTPUTS_NCI_TO_FIELDS.length; i++) {
      if ( ( ( (Integer) OUTPUTS_NCI_TO_FIELDS[i][0]).intValue() == outputEnum) &&
          ( ( (String) OUTPUTS_NCI_TO_FIELDS[i][1]).equalsIgnoreCase(key))) {
        // The stored object itself is returned, so every caller shares the same instance.
        return (BLonNetworkVariableField) OUTPUTS_NCI_TO_FIELDS[i][2];

      }
    }

    // Null for an enumeration outside 0, 1, 10 and 11–14 or for an unknown key; digital outputs
    // 2–9 have no fields in this table.
    return null;
  }


  /**
   * Both arguments are ignored; an empty array, never null, is returned.
   */
  public PinDetail[] getFixedPinAssignment(IOInterface assignment, boolean hasTsb)
  {
    return new PinDetail[0];
  }

  public int getHardwareID()
  {
    return HARDWARE_ID;
  }

  public String getControllerTypeDisplayName()
  {

    return CONTROLLER_TYPE_DISPLAY_NAME;
  }

  public PinDetail[] getIOPins()
  {
    // Sorts the shared static array in place on each call, using PinDetail's natural ordering, so
    // IO_PINS keeps that order afterwards for every reader; PinDetail must be Comparable or the
    // sort throws ClassCastException.
    Arrays.sort(IO_PINS);
    return IO_PINS;
  }


  /**
   * Returns the shared array itself, ordered from terminal 40 down.
   */
  public PinDetail[] getInputPins()
  {
    return INPUT_PINS;
  }


  /**
   * Finds the terminal of an input enumeration through the pin table; for example enumeration 3 is
   * listed beside terminal 37.
   */
  public int getInputPinForEnumeration(int enumeration)
  {
    return DeviceModelUtil.getInputPinForEnumeration(enumeration, INPUTS_PIN_TO_ENUMERATION);

  }


  public int getModelNumber()
  {
    return MODEL_NO;
  }


  /**
   * Three analog outputs, matching AO-1 to AO-3 in PINS.
   */
  public int getNumberOfAnalogOutputs()
  {
    return 3;
  }


  /**
   * 40, the length of PINS, which also bounds getPinDetailForCustomWiring.
   */
  public int getNumOfPinsSupported()
  {
    return PINS.length;
  }


  /**
   * Four, matching DI-1 to DI-4 in PINS.
   */
  public int getNumberOfDigitalInputs()
  {
    return 4;
  }

  /**
   * Eight DO terminals: DO-A1 to A3, DO-B1 to B4 and DO-C1.
   */
  public int getNumberOfDigitalOutputs()
  {
    return 8;
  }

  /**
   * Six universal inputs, UI-1 to UI-6.
   */
  public int getNumberOfUniversalInputs()
  {
    return (1+3+2);
  }

  /**
   * Delegates to DeviceModelUtil with the output table, whose rows list the terminals of each
   * output.
   */
  public String getOutputNameForPin(int pin)
  {
    return DeviceModelUtil.getOutputNameForPin(pin, OUTPUTS_PIN_TO_ENUMERATION_NCI);

  }


  /**
   * Shared array, AO-3 first and DO-C1 last.
   */
  public PinDetail[] getOutputPins()
  {
    return OUTPUT_PINS;
  }


  /**
   * Delegates with the output table; for example enumeration 10 is listed with terminal 24.
   */
  public int[] getOutputPinsForEnumeration(int enumeration)
  {
    return DeviceModelUtil.getOutputPinsForEnumeration(enumeration, OUTPUTS_PIN_TO_ENUMERATION_NCI);

  }

  /**
   *  This method returns a pin Detail for the selected pin number,
   *  or null if the number is out of range.
   *
   *  @return PinDetail
   */
  public PinDetail getPinDetailForCustomWiring(int pinNumber)
  {
    // Terminal numbers 1–40 are valid; zero, negatives and anything above 40 give null instead of
    // an index error.
    if (pinNumber <= 0 || pinNumber > PINS.length)
    {
        return null;
    }
    // Reverses the descending order: terminal 40 is index 0 and terminal 1 is index 39.
    return PINS[PINS.length - pinNumber];
  }

  /**
   * Passes this model object to DeviceModelUtil along with the output bean.
   */
  public int getPinEnumForOutput(BOutputBean outputBean)
  {
    return DeviceModelUtil.getPinEnumForOutput(outputBean, this);

  }

  /**
   * Delegates the search through PINS to DeviceModelUtil.
   */
  public PinDetail getPinNumber(int pinNumber)
  {
    return DeviceModelUtil.getPinNumber(pinNumber, PINS);

  }
  /**
   * Returns the full 40-entry table itself.
   */
  public PinDetail[] getPins()
  {
    return PINS;
  }


  /**
   * Delegates to DeviceModelUtil with the input enumeration table.
   */
  public String getTagOfInputEnumeration(int inEnum)
  {
    return DeviceModelUtil.getTagOfInputEnumeration(inEnum, INPUTS_ENUMURATION_TO_NCI_MAP);

  }

  /**
   * Delegates with the output table; getFloatingMotorNetworkParam compares the tags obtained here
   * with the device's motor settings.
   */
  public String getTagOfOutputEnumeration(int outEnum)
  {
    return DeviceModelUtil.getTagOfOutputEnumeration(outEnum, OUTPUTS_PIN_TO_ENUMERATION_NCI);

  }


  /**
   * The argument is checked against output enumeration values, not terminal numbers: 0, 1 and 10
   * are the AO1–AO3 keys of OUTPUTS_PIN_TO_ENUMERATION_NCI, and 15, 16 and 17 are accepted as
   * well. Terminal 21 (AO-1), for example, gives false.
   */
  public boolean isAnalogOutputPin(int pin)
  {
    boolean answer = false;
    if(ENUMERATION_0 == pin || ENUMERATION_1 == pin || ENUMERATION_10 == pin
       || ENUMERATION_15 == pin || ENUMERATION_16 == pin || ENUMERATION_17 == pin)
      answer = true;

    return answer;
  }
  /**
   * Also takes enumeration values: 2–9 are DO1–DO8 in OUTPUTS_PIN_TO_ENUMERATION_NCI, so 13, a DO
   * terminal number, gives false.
   */
  public boolean isDigitalOutputPin(int pin)
  {
    boolean answer = false;
    if(ENUMERATION_2 == pin || ENUMERATION_3 == pin || ENUMERATION_4 == pin || ENUMERATION_5 == pin
       || ENUMERATION_6 == pin || ENUMERATION_7 == pin || ENUMERATION_8 == pin || ENUMERATION_9 == pin)
      answer = true;
    return answer;
  }

  /**
   * Exact, case-sensitive membership test on DIRECT_ASSIGNMENT_PINS_INPUT; a null tag gives false.
   */
  public boolean isDirectAssignment(String enumTag)
  {
    for(int i=0; i<DIRECT_ASSIGNMENT_PINS_INPUT.length; i++)
    {
      if(DIRECT_ASSIGNMENT_PINS_INPUT[i].equals(enumTag))
        return true;
    }
    return false;
  }

  /**
   * True only for 11–14, the values that key the four floating motors in OUTPUTS_NCI_TO_FIELDS;
   * any other value, including 0, gives false.
   */
  public boolean isFloatOutputPin(int pin)
  {
    boolean answer = false;
    if(PIN_11 == pin || PIN_12 == pin ||PIN_13 == pin || PIN_14==pin)
      answer = true;

    return answer;
  }

  /**
   * Exact, case-sensitive match against DIRECT_MAIN_APPLN_OUTPUTS; null gives false.
   */
  public boolean isMainApplicationOutput(String enumeration)
  {
    for(int i=0; i<DIRECT_MAIN_APPLN_OUTPUTS.length; i++)
    {
      if(DIRECT_MAIN_APPLN_OUTPUTS[i].equals(enumeration))
        return true;
    }
    return false;
  }

  /**
   * Every tag gives false on this model.
   */
  public boolean isOnBoardPressureSensor(String enumTag)
  {
    return false;
  }

  /**
   * Accepts the two S-Bus sensor prefixes and only the ZioRH and ZioTemp wall-module prefixes, so
   * a tag such as ZioCntrSP is not counted here even though isZioSensor accepts it; a null
   * argument throws NullPointerException.
   */
  public boolean isSbusSensor(String st)
  {
    boolean isSbusSensor = false;
    if(st.startsWith("C7400sTemp_") ||st.startsWith("C7400sRH_") || st.startsWith("ZioRH") || st.startsWith("ZioTemp"))
      isSbusSensor = true;
    return isSbusSensor;
  }

  /**
   * Only analog inputs can be calibrated, and of those neither the two setpoint tags below nor
   * knob-type beans; every other input, digital ones included, and a null argument give false.
   */
  public boolean isSensorCalibrationAllowed(BInputBean inputPoint)
  {
    if ((Object) inputPoint instanceof BAnalogInputBean)
    {
      // Inputs whose source is ZioCntrSP or UI_TR2xSetPt are refused.
      if(inputPoint.getInputSource().getValue().getTag().equals(BCvahuSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag()) ||
         inputPoint.getInputSource().getValue().getTag().equals(BCvahuSpaceTemperatureSetPointConvEnum.UI_TR2xSetPt.getTag()))
      {
          return false;
      }
      // The Knob Type PIs should not be calibrated
      if ((Object) inputPoint instanceof BSetpPointKnobTypeBean )
      {
        return false;
      }

      else return true;
    }
    else if(inputPoint instanceof BInputBean)
    {
      // Any non-analog input bean ends here, so digital inputs also return false at this point.
      return false;
    }
    else if((Object) inputPoint instanceof BDigitalInputBean)
    {
      return false;
    }

    return false;
  }

  /**
   * Finds which of the four floating motors is wired to the given open and close terminals by
   * reading each nciFloatN's open and close settings from the device and comparing their tags with
   * the tags of the outputs on those terminals. The first motor matching both gives the Float
   * field of nviManVal with the same number.
   */
  private final INetworkParam getFloatingMotorNetworkParam( int[] outputBeanPins, IAscotDevice device)
  {
    try
    {
      DiagnosticsHandler.LOG.trace("pins[0]: " + outputBeanPins[0]);
      // -1 is the missing-terminal marker from getDiagnosticsParam; returning here skips the
      // device read and keeps a one-element array from being indexed at 1.
      if(  outputBeanPins[0] == -1 )
        return null;
      // The first terminal is taken as the open side and the second as the close side, in the
      // order getDiagnosticsParam passes pin and pin2.
      int open = outputBeanPins[0];
      int close = outputBeanPins[1];
      DiagnosticsHandler.LOG.trace("open: " + open + " close: " + close);
      // The device must be both a BComponent and a BDevice; a failed cast is caught below and
      // gives null.
      IRead lonRead = ReadWriteFactoryManager.getInstance().getReadWriteFactory(UtilityClass.
          constructDeviceInfoBean( (BComponent) device)).getNetworkInterfaceReadOffline();
      // find the floating motor whose open/close outputs match the given pins
      for( int i=1;i<5;i++)
      {
        // The loop runs i from 1 to 4 to match nciFloat1–nciFloat4; for example, if nciFloat2's
        // open and close tags equal those of terminals 13 and 14, the result is Float2.
        BLonNetworkVariableField blnvFieldOpen = new BLonNetworkVariableField( "nciFloat" + i , "open");
        BLonNetworkVariableField blnvFieldClose = new BLonNetworkVariableField( "nciFloat" + i , "close");
        BEnum floatOpen = (BEnum) lonRead.readNetworkParamFromStation( (BDevice) device, blnvFieldOpen );
        BEnum floatClose = (BEnum) lonRead.readNetworkParamFromStation( (BDevice) device, blnvFieldClose );
        // If a terminal has no output row and the tag lookup yields null, the equals call below
        // throws, and the catch turns that into null.
        String tagOpen = getTagOfOutputEnumeration(getEnumerationForOutputPins(new int[]{open}));
        String tagClose = getTagOfOutputEnumeration(getEnumerationForOutputPins(new int[]{close}));
        DiagnosticsHandler.LOG.trace("tagOpen: " + tagOpen + " floatOpen: " + floatOpen + " tagClose: " + tagClose + " floatClose: " + floatClose);
        // Both sides must match; a motor wired with open and close swapped does not count.
        if( tagOpen.equals(floatOpen.getTag()) && tagClose.equals(floatClose.getTag()) )
          return new BLonNetworkVariableField("nviManVal", new StringBuffer ("Float").append( i ).toString());
      }
    }
    catch(Exception e )
    {
      // Any failure, in the read or in the comparison, is printed and the method falls through to
      // null, so callers see null both for errors and for no matching motor.
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Maps only the first terminal in the array to its manual-value field: 21, 23 and 24 give
   * AO1–AO3 and 13–20 give DO1–DO8, matching OUTPUTS_PIN_TO_ENUMERATION_NCI; any other value,
   * including the -1 marker, gives null. The array must hold at least one element.
   */
  private final INetworkParam getNetworkParamForGivenPin( int[] outputBeanPins)
  {
    //analog output
    if( outputBeanPins[0] == PIN_21 )
      return new BLonNetworkVariableField( "nviManVal", "AO1");
    else if( outputBeanPins[0] == PIN_23 )
      return new BLonNetworkVariableField( "nviManVal", "AO2");
    else if( outputBeanPins[0] == PIN_24 )
      return new BLonNetworkVariableField( "nviManVal", "AO3");

    //digital output
    else if( outputBeanPins[0] == PIN_13 )
      return new BLonNetworkVariableField( "nviManVal", "DO1");
    else if( outputBeanPins[0] == PIN_14 )
      return new BLonNetworkVariableField( "nviManVal", "DO2");
    else if( outputBeanPins[0] == PIN_15 )
      return new BLonNetworkVariableField( "nviManVal", "DO3");
    else if( outputBeanPins[0] == PIN_16 )
      return new BLonNetworkVariableField( "nviManVal", "DO4");
    else if( outputBeanPins[0] == PIN_17 )
      return new BLonNetworkVariableField( "nviManVal", "DO5");
    else if( outputBeanPins[0] == PIN_18 )
      return new BLonNetworkVariableField( "nviManVal", "DO6");
    else if( outputBeanPins[0] == PIN_19 )
      return new BLonNetworkVariableField( "nviManVal", "DO7");
    else if( outputBeanPins[0] == PIN_20 )
      return new BLonNetworkVariableField( "nviManVal", "DO8");
    else
      return null;
  }
  /**
   * Reverse of getInputPinForEnumeration over the same table; for example terminal 29 is listed
   * with enumeration 49.
   */
  public int getEnumerationForInputPin(int pinNumber)
  {
    return DeviceModelUtil.getEnumerationForInputPin(pinNumber, INPUTS_PIN_TO_ENUMERATION);

  }
  /**
   * There is no live mapping for this model, so every terminal gives -1.
   */
  public int getEnumerationForInputPinLive(int pinNumber)
  {
    return -1;
  }
  /**
   * Used by getFloatingMotorNetworkParam to turn a terminal into its output enumeration before
   * taking its tag.
   */
  public int getEnumerationForOutputPins(int[] pins)
  {
    return DeviceModelUtil.getEnumerationForOutputPins(pins, OUTPUTS_PIN_TO_ENUMERATION_NCI);
  }
  /**
   * Delegates to DeviceModelUtil with the input enumeration table.
   */
  public String getInputNameForPin(int pinNumber)
  {
    return DeviceModelUtil.getInputNameForPin(pinNumber, INPUTS_ENUMURATION_TO_NCI_MAP);

  }

  /**
   * Returns null rather than an empty array.
   */
  public INetworkParam[] getOutputObjects()
  {
    return null;
  }

  /**
   * Variable-name counterpart of getCalibarationValueParam: nvoIO1 for the six universal
   * terminals, nvoSbusSensors for any wall-module or S-Bus tag, and an empty string otherwise.
   */
  public String getCalibrationValueNWVariableName(BInputBean inputPoint)
  {
    int pinNumber = inputPoint.getPin().getValue();
    String tag = inputPoint.getInputSource().getValue().getTag();
    if(pinNumber == PIN_32 || pinNumber == PIN_34||
       pinNumber == PIN_35 || pinNumber == PIN_37||
       pinNumber == PIN_38 || pinNumber == PIN_40)
      return "nvoIO1";
    // Any Zio-prefixed tag counts here, including ones that getCalibarationValueParam maps to
    // null.
    if(isZioSensor(tag) || isZelenySensor(tag))
    {
      return  "nvoSbusSensors";
    }
    return "";
  }

  /**
   * Returns true for this model, whatever the outputs are.
   */
  public boolean usesFlexibleFloatingOutputs()
  {
    return true;
  }
}
