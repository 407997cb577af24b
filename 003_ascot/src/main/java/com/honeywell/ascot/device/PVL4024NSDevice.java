/*
 * Describes a controller with 24 terminals and maps its inputs and outputs to network variable
 * fields and config params, for the device-model interface it implements. Static tables hold the
 * pins and the input and output enumerations, each with its NCI name, field, tag and display name,
 * plus lists of calibration and direct-assignment names. Every method is a linear lookup over
 * these tables or a fixed branch on pin numbers and input-source tags, and the class keeps no
 * instance state. For an output bean, getPinEnumForOutput turns its pins into an enumeration,
 * which then keys getDependentOutputNetworkParam, getFieldOutputNetworkParam and
 * getTagOfOutputEnumeration, while getDiagnosticsParam maps pins straight to nviManVal fields.
 * Several tables are public, non-final or returned without copying, and getIOPins sorts IO_PINS in
 * place, so changes made through them affect every later lookup.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BLonNetworkConfigParam;
import com.honeywell.ascot.beans.BLonNetworkVariableField;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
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
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;

public class PVL4024NSDevice implements IDeviceModelInfo {
    
    /**
     * Enumeration numbers used as keys in the input and output tables; 17 and 18 are the two input
     * rows that point at nciSbusSnsr instead of a UI NCI.
     */
    private  final static int ENUMERATION_18=        		18;
    private  final static int ENUMERATION_17=        		17;
    private  final static int ENUMERATION_7=                7;
    private  final static int ENUMERATION_8=                8;
    private  final static int ENUMERATION_9=                9;
    private  final static int ENUMERATION_6=                6;
    private  final static int ENUMERATION_5=                5;
    private  final static int ENUMERATION_4=                4;
    private  final static int ENUMERATION_3=                3;
    private  final static int ENUMERATION_2=                2;
    private  final static int ENUMERATION_1=                1;
    private  final static int ENUMERATION_0=                0;
    /**
     * Returned by getEnumerationForInputPin and getEnumerationForInputPinLive when no row has the
     * pin; getEnumerationForOutputPins uses the same 255 as a literal.
     */
    private  final static int ENUMERATION_255=              255;
    /**
     * Returned by getInputPinForEnumeration when no row carries the enumeration, so callers of
     * that lookup test for -1 while the reverse lookups give 255.
     */
    private  final static int ENUMERATION_INVLD=            -1;
    
    /**
     * Passed in a one-element array in place of a pin number when a bean's pin is null;
     * getNetworkParamForGivenPin matches no branch for -1 and returns null for it.
     */
    private  final static int PIN_NO_PIN=                   -1;
    /**
     * Also the bound for the calibration lookups: a pin number at or below 0 sends them past the
     * UI terminal tests to the checks on the input source tag.
     */
    private  final static int PIN_0=                         0;
    private  final static int PIN_1=                         1;
    private  final static int PIN_2=                         2;
    private  final static int PIN_3=                         3;
    private  final static int PIN_4=                         4;
    private  final static int PIN_5=                         5;
    private  final static int PIN_6=                         6;
    private  final static int PIN_7=                         7;
    private  final static int PIN_8=                         8;
    private  final static int PIN_9=                         9;
    private  final static int PIN_10=                        10;
    private  final static int PIN_11=                        11;
    private  final static int PIN_12=                        12;
    private  final static int PIN_13=                        13;
    private  final static int PIN_14=                        14;
    private  final static int PIN_15=                        15;
    private  final static int PIN_16=                        16;    
    private  final static int PIN_17=                        17;    
    private  final static int PIN_18=                        18;    
    private  final static int PIN_19=                        19;
    private  final static int PIN_20=                        20;
    private  final static int PIN_21=                        21;
    private  final static int PIN_22=                        22;
    private  final static int PIN_23=                        23;
    private  final static int PIN_24=                        24;    
    
    /**
     * ARR_INDEX_0 to ARR_INDEX_2 select columns of CUSTOMSENSOR_TO_NCI_MAP in
     * getCSInputNetworkParam; ARR_INDEX_0 and ARR_INDEX_13 are also passed as PinDetail
     * constructor arguments in PINS.
     */
    private  final static int ARR_INDEX_0=                   0;
    private  final static int ARR_INDEX_1=                   1;
    private  final static int ARR_INDEX_2=                   2;
    private  final static int ARR_INDEX_3=                   3;
    private  final static int ARR_INDEX_4=                   4;
    private  final static int ARR_INDEX_5=                   5;
    private  final static int ARR_INDEX_13=                   13;
    private  final static int ARR_INDEX_15=                   15;
    
    /**
     * Fixed identifiers handed back unchanged by getHardwareID and getModelNumber.
     */
    private  final static int HARDWARE_ID=                  21;
    private  final static int MODEL_NO=                     9;    
    /**
     * Read once, when the class loads, from the tag of the StandardOEM controller type.
     */
    private  final static String CONTROLLER_TYPE_DISPLAY_NAME=    BControllerTypeEnum.StandardOEM.getTag();
    
    //PVL4024NS PIN array
    public  static  final  PinDetail[] PINS = {
                new InputPinDetail("UI-4", true, PIN_24, BTerminalPosition.left, true, true, false, ARR_INDEX_0, false),
                new PinDetail("COM", false, PIN_23, BTerminalPosition.left, false, false, false, ARR_INDEX_0, false),
    		new InputPinDetail("UI-3", true, PIN_22, BTerminalPosition.left, true, true, false, ARR_INDEX_0, false),//  UNIVERSAL INPUT 3
                new InputPinDetail("UI-2", true, PIN_21, BTerminalPosition.left, true, true, false, ARR_INDEX_0, false),//  UNIVERSAL INPUT 2
                new PinDetail("COM", false, PIN_20, BTerminalPosition.left, false, false, false, ARR_INDEX_0, false),
                new InputPinDetail("UI-1*", true, PIN_19, BTerminalPosition.left, true, true, false, ARR_INDEX_0, false), //  UNIVERSAL INPUT 1
      
                 new OutputPinDetail("AO-2", true, PIN_18, BTerminalPosition.left, true, false, false, ARR_INDEX_0, false),
                new PinDetail("COM", false, PIN_17, BTerminalPosition.left, false, false, false, ARR_INDEX_0, false),
                new OutputPinDetail("AO-1", true, PIN_16, BTerminalPosition.left, true, false, false, ARR_INDEX_0, false),
                new PinDetail("COM", false, PIN_15, BTerminalPosition.left, false, false, false, ARR_INDEX_0, false),
                 new OutputPinDetail("DO-2", true, PIN_14, BTerminalPosition.left, false, true, true, ARR_INDEX_13,false),
                new OutputPinDetail("DO-1", true, PIN_13, BTerminalPosition.left, false, true, true, 14,false),
                new PinDetail("COM", false, PIN_12, BTerminalPosition.right, false, false, false, ARR_INDEX_0, false),
                new OutputPinDetail("DO-4", true, PIN_11, BTerminalPosition.right, false, true, true, 9, false),
                new PinDetail("COM", false, PIN_10, BTerminalPosition.right, false, false, false, ARR_INDEX_0, false),
                new OutputPinDetail("DO-3", true, PIN_9, BTerminalPosition.right, false, true, true, 11, false),
                new PinDetail("NET-2", false, PIN_8, BTerminalPosition.right, false, false, false, ARR_INDEX_0, false),
                new PinDetail("NET-1", false, PIN_7, BTerminalPosition.right, false, false, false, ARR_INDEX_0, false),                
                new PinDetail("SBUS 2", false, PIN_6, BTerminalPosition.right, false, false, false, ARR_INDEX_0, false),            
                new PinDetail("SBUS 1", false, PIN_5, BTerminalPosition.right, false, false, false, ARR_INDEX_0, false),  
                new PinDetail("20 Vdc", false, PIN_4, BTerminalPosition.right, false, false, false, ARR_INDEX_0, false),            
                new PinDetail("EGND", false, PIN_3, BTerminalPosition.right, false, false, false, ARR_INDEX_0, false),
                new PinDetail("24VAC COM", false, PIN_2, BTerminalPosition.right, false, false, false, ARR_INDEX_0, false),
                new PinDetail("24VAC", false, PIN_1, BTerminalPosition.right, false, false, false, ARR_INDEX_0, false)
            };             
    
    /**
     * The ten signal terminals, in the order of OUTPUT_PINS followed by INPUT_PINS. The indices
     * point into PINS, so they must change if PINS is reordered: PINS[6] is AO-2 on terminal 18
     * and PINS[5] is UI-1* on terminal 19. getIOPins sorts this array in place, so after its first
     * call the order follows PinDetail's ordering.
     */
    public static final PinDetail[] IO_PINS = {
        PINS[6],  PINS[10], PINS[11],   PINS[13],  PINS[15],   PINS[8],   
        PINS[0],  PINS[2],  PINS[3],  PINS[5]    
    };
    
    /**
     * The four universal inputs UI-4, UI-3, UI-2 and UI-1*, on terminals 24, 22, 21 and 19, which
     * is the count getNumberOfUniversalInputs reports.
     */
    public static final PinDetail[] INPUT_PINS = 
    {
        PINS[0],  PINS[2],  PINS[3],  PINS[5]
    };
    
    /**
     * The two analog outputs on terminals 18 and 16 and the four digital outputs on 14, 13, 11 and
     * 9. For each digital pin, its eighth argument in PINS is the other pin of its floating pair
     * in OUTPUTS_PIN_TO_ENUMERATION_NCI: 14 with 13, and 11 with 9.
     */
    public static final PinDetail[] OUTPUT_PINS =  
    {
        PINS[6],  PINS[10], PINS[11],   PINS[13],  PINS[15],   PINS[8]        
    };
    
    /**
     * Rows hold enumeration, NCI name, field name, tag and display name. INPUTS_PIN_TO_ENUMERATION
     * ties 0 to terminal 19, 1 to 21, 2 to 22 and 3 to 24, and 4 reuses nciUI1 with a digital tag.
     * Rows 17 and 18 have only three columns, so getTagOfInputEnumeration and getInputNameForPin
     * give null for them.
     */
    public static final Object [][]INPUTS_ENUMURATION_TO_NCI_MAP = 
    {
      {new Integer(ENUMERATION_0), "nciUI1", "type", "UI_1outLive",  "UI1Name"},
      {new Integer(ENUMERATION_1), "nciUI2", "type", "UI_2outLive",  "UI2Name"},
      {new Integer(ENUMERATION_2), "nciUI3", "type", "UI_3outLive",  "UI3Name"},
      {new Integer(ENUMERATION_3), "nciUI4", "type", "UI_4outLive",  "UI4Name"},
      {new Integer(ENUMERATION_4), "nciUI1", "type", "DI_1outLive",  "UI1Name"},
      {new Integer(ENUMERATION_17), "nciSbusSnsr", "type"},
      {new Integer(ENUMERATION_18), "nciSbusSnsr", "type"}
    };
    
    /**
     * Rows hold sensor name, direction and NCI; getCSInputNetworkParam matches only rows whose
     * direction is Input.
     */
    public static final String [][] CUSTOMSENSOR_TO_NCI_MAP ={
                        {"UI_Custom1", "Input" ,"nciCstmSnsr1I"},
                        {"UI_Custom2", "Input" ,"nciCstmSnsr2I"},
                        {"UI_Custom1", "Output" ,"nciCstmSnsr1O"},
                        {"UI_Custom2", "Output" ,"nciCstmSnsr2O"}
    };
    
    //DONT SHIFT THE ARRAY LOCATIONS
    public static  int[][] INPUTS_PIN_TO_ENUMERATION={
                        {19, 0},
            			{21, 1},
                        {22, 2},
                        {24, 3},                        
            			{19, 4}
                                            };     
    
    /**
     * Only terminal 19 has a live enumeration, 4, which getEnumerationForInputPin cannot return
     * because the earlier row for terminal 19 in INPUTS_PIN_TO_ENUMERATION gives 0.
     */
    public static  int[][] INPUTS_PIN_TO_ENUMERATION_LIVE={{19, 4}};     
    
    
    //DONT SHIFT THE ARRAY LOCATIONS
    public static Object[][] OUTPUTS_PIN_TO_ENUMERATION_NCI={
                                 {new Integer(ENUMERATION_0), "nciAO1", "", new int[]{16}, 
                                 BDynamicEnum.make(ENUMERATION_0, BEnumRange.make(new String[]{"AO1in"})), "AO1Name"},
                        	{new Integer(ENUMERATION_1), "nciAO2", "", new int[]{18},
                        	BDynamicEnum.make(ENUMERATION_0, BEnumRange.make(new String[]{"AO2in"})), "AO2Name"},
                        	//DO NCI
                                {new Integer(ENUMERATION_2), "nciDO1", "type", new int[]{13},
                                BDynamicEnum.make(ENUMERATION_0, BEnumRange.make(new String[]{"DO1in"})), "DO1Name"},
                                {new Integer(ENUMERATION_3), "nciDO2", "type", new int[]{14},
                                BDynamicEnum.make(ENUMERATION_0, BEnumRange.make(new String[]{"DO2in"})), "DO2Name"},
                                {new Integer(ENUMERATION_4), "nciDO3", "type", new int[]{9},
                                BDynamicEnum.make(ENUMERATION_0, BEnumRange.make(new String[]{"DO3in"})), "DO3Name"},
                        	{new Integer(ENUMERATION_5), "nciDO4", "type", new int[]{11},
                        	BDynamicEnum.make(ENUMERATION_0, BEnumRange.make(new String[]{"DO4in"})), "DO4Name"},
                        	//Floating NCI
                        	{new Integer(ENUMERATION_6), "nciFloat1", "action", new int[]{9, 11}, 
                        	BDynamicEnum.make(ENUMERATION_0, BEnumRange.make(new String[]{"Float1in"})), "DO3Name"},
                        	{new Integer(ENUMERATION_7), "nciFloat2", "action", new int[]{13, 14}, 
                        	BDynamicEnum.make(ENUMERATION_0, BEnumRange.make(new String[]{"Float2in"})), "DO1Name"}

 							};  
    
    /**
     * Rows hold output enumeration, two names either of which may match nciName, the service
     * property, and the field object. Enumerations 0–1 carry analog fields, 2–5 PWM fields and 6–7
     * floating fields, the same numbering as OUTPUTS_PIN_TO_ENUMERATION_NCI.
     * getFieldOutputNetworkParam returns the stored object itself, so every caller shares one
     * instance per row.
     */
    public static Object[][] OUTPUTS_NCI_TO_FIELDS={{new Integer(ENUMERATION_0),"AnalogType","AnalogControl","Type",  new BLonNetworkVariableField("nciAO1","analogType")},
                                                    {new Integer(ENUMERATION_0),"AnalogType","AnalogControl","Range", new BLonNetworkVariableField("nciAO1","analogRng")},
                                                    {new Integer(ENUMERATION_1),"AnalogType","AnalogControl","Type",  new BLonNetworkVariableField("nciAO2","analogType")},
                                                    {new Integer(ENUMERATION_1),"AnalogType","AnalogControl","Range",  new BLonNetworkVariableField("nciAO2","analogRng")},
                                                    {new Integer(ENUMERATION_2),"PWMType","PWMControl","Period",  new BLonNetworkVariableField("nciDO1","pwmPer")},
                                                    {new Integer(ENUMERATION_2),"PWMType","PWMControl","Zero",  new BLonNetworkVariableField("nciDO1","pwmZero")},
                                                    {new Integer(ENUMERATION_2),"PWMType","PWMControl","Full",  new BLonNetworkVariableField("nciDO1","pwmFull")},
                                                    {new Integer(ENUMERATION_3),"PWMType","PWMControl","Period",  new BLonNetworkVariableField("nciDO2","pwmPer")},
                                                    {new Integer(ENUMERATION_3),"PWMType","PWMControl","Zero",  new BLonNetworkVariableField("nciDO2","pwmZero")},
                                                    {new Integer(ENUMERATION_3),"PWMType","PWMControl","Full",  new BLonNetworkVariableField("nciDO2","pwmFull")},
                                                    {new Integer(ENUMERATION_4),"PWMType","PWMControl","Period",  new BLonNetworkVariableField("nciDO3","pwmPer")},
                                                    {new Integer(ENUMERATION_4),"PWMType","PWMControl","Zero",  new BLonNetworkVariableField("nciDO3","pwmZero")},
                                                    {new Integer(ENUMERATION_4),"PWMType","PWMControl","Full",  new BLonNetworkVariableField("nciDO3","pwmFull")},
                                                    {new Integer(ENUMERATION_5),"PWMType","PWMControl","Period",  new BLonNetworkVariableField("nciDO4","pwmPer")},
                                                    {new Integer(ENUMERATION_5),"PWMType","PWMControl","Zero",  new BLonNetworkVariableField("nciDO4","pwmZero")},
                                                    {new Integer(ENUMERATION_5),"PWMType","PWMControl","Full",  new BLonNetworkVariableField("nciDO4","pwmFull")},
                                                    {new Integer(ENUMERATION_6),"FloatingType","FloatingControl","TravelTime",  new BLonNetworkVariableField("nciFloat1","travelTime")},
                                                    {new Integer(ENUMERATION_6),"FloatingType","FloatingControl","PowerUpSyncPos",  new BLonNetworkVariableField("nciFloat1","pwrUpSync")},
                                                    {new Integer(ENUMERATION_6),"FloatingType","FloatingControl","PowerUpDelay",  new BLonNetworkVariableField("nciFloat1","pwrUpDelay")},    	
                                                    {new Integer(ENUMERATION_6),"FloatingType","FloatingControl","AutoSyncPos",  new BLonNetworkVariableField("nciFloat1","autoSync")},
                                                    {new Integer(ENUMERATION_6),"FloatingType","FloatingControl","AutoSyncInterval",  new BLonNetworkVariableField("nciFloat1","syncIntvl")},
                                                    {new Integer(ENUMERATION_6),"FloatingType","FloatingControl","Action",  new BLonNetworkVariableField("nciFloat1","action")},
                                                    {new Integer(ENUMERATION_6),"FloatingType","FloatingControl","UnoccupiedSync",  new BLonNetworkVariableField("nciFloat1","UnOccSync")},
                                                    {new Integer(ENUMERATION_6),"FloatingType","FloatingControl","NwSync",  new BLonNetworkVariableField("nciFloat1","NviSync")},
                                                    {new Integer(ENUMERATION_7),"FloatingType","FloatingControl","TravelTime",  new BLonNetworkVariableField("nciFloat2","travelTime")},
                                                    {new Integer(ENUMERATION_7),"FloatingType","FloatingControl","PowerUpSyncPos",  new BLonNetworkVariableField("nciFloat2","pwrUpSync")},
                                                    {new Integer(ENUMERATION_7),"FloatingType","FloatingControl","PowerUpDelay",  new BLonNetworkVariableField("nciFloat2","pwrUpDelay")},    	
                                                    {new Integer(ENUMERATION_7),"FloatingType","FloatingControl","AutoSyncPos",  new BLonNetworkVariableField("nciFloat2","autoSync")},
                                                    {new Integer(ENUMERATION_7),"FloatingType","FloatingControl","AutoSyncInterval",  new BLonNetworkVariableField("nciFloat2","syncIntvl")},
                                                    {new Integer(ENUMERATION_7),"FloatingType","FloatingControl","Action",  new BLonNetworkVariableField("nciFloat2","action")},
                                                    {new Integer(ENUMERATION_7),"FloatingType","FloatingControl","UnoccupiedSync",  new BLonNetworkVariableField("nciFloat2","UnOccSync")},
                                                    {new Integer(ENUMERATION_7),"FloatingType","FloatingControl","NwSync",  new BLonNetworkVariableField("nciFloat2","NviSync")}
    };
    
    /**
     * Rows hold a source name and an NCI and field pair; every row targets nciLogicalOutVav and
     * differs only in the field.
     */
    public  static  Object[][]ADDITIONAL_OUTPUT_NCIS={
                                                    { "AuxDigital", new String[]{"nciLogicalOutVav", "AuxDig"}},
                                                    { "AuxPulseOn", new String[]{"nciLogicalOutVav", "AuxPlsOn"}},
                                                    { "AuxPulseOff", new String[]{"nciLogicalOutVav", "AuxPlsOff"}},   
                                                    { "FreeDigital", new String[]{"nciLogicalOutVav", "FreeDig1"}},
                                                    { "FreePulseOn", new String[]{"nciLogicalOutVav", "FreePlsOn"}},
                                                    { "FreePulseOff", new String[]{"nciLogicalOutVav", "FreePlsOff"}},
                                                    { "FreeAnalog", new String[]{"nciLogicalOutVav", "FreeMod"}},                                                              
                                                };
    
    // Below Map is used to give Direct Assignment to NVPs    
    public  static  String[] DIRECT_ASSIGNMENT_PINS_INPUT={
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
                                                    "AccPid1OUTPUTSnapshot",
                                                    "AccPid2OUTPUTSnapshot",
                                                    "Acc1ResetEFF_OUTPUTSnapshot",
                                                    "Acc2ResetEFF_OUTPUTSnapshot",      
                                                    "CoolingOnly",
                                                    "NoPeripheralHeat" ,
                                                    "NoFan" ,
                                                    "Free1DigOUTPUTSnapshot",
                                                };
		// Below Map is used to give Direct Assignment to Main Appln Out IOs
		public  static  String[] DIRECT_MAIN_APPLN_OUTPUTS={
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
     * Case-insensitive linear search on the source name, building a new field object for the hit;
     * for example "freeanalog" gives nciLogicalOutVav/FreeMod. A null or unknown source falls
     * through to null.
     */
    public INetworkParam getAdditionalOutputNcis(String source) {
        for(int i=0;i<ADDITIONAL_OUTPUT_NCIS.length;i++)
            if(((String)ADDITIONAL_OUTPUT_NCIS[i][0]).equalsIgnoreCase(source))
                return new BLonNetworkVariableField(((String[])ADDITIONAL_OUTPUT_NCIS[i][1])[0],((String[])ADDITIONAL_OUTPUT_NCIS[i][1])[1]); 
        return null;
    }
    /**
     * Tests against the fixed set 0, 1, 8 and 9; it does not look the number up in PINS or the
     * output tables.
     */
    public boolean isAnalogOutputPin(int pinNumber) {
            if((pinNumber==PIN_0)||(pinNumber==PIN_1)||(pinNumber==PIN_8)||(pinNumber==PIN_9)) {
                    return true;
            }
            return false;
    }

    /**
     * True only for 6 and 7; like the other pin-kind tests it checks fixed numbers, not the
     * tables.
     */
    public boolean isFloatOutputPin(int pinNumber) {
             if(pinNumber==PIN_6 || pinNumber==PIN_7) {
                return true;
             }
             return false;                       
    }


    /**
     * True only for the four values 2 through 5.
     */
    public boolean isDigitalOutputPin(int pin) {
        if(pin == PIN_2 || pin == PIN_3 || pin == PIN_4 || pin == PIN_5 ) {
            return true;
        }
        return false;
    }


    /**
     * Exact, case-sensitive membership test over DIRECT_ASSIGNMENT_PINS_INPUT. Names that appear
     * there twice do no harm, and a null value gives false because String.equals(null) is false.
     */
    public boolean isDirectAssignment(String configValue) {
            for(int i=0;i<DIRECT_ASSIGNMENT_PINS_INPUT.length;i++) {
                    if(DIRECT_ASSIGNMENT_PINS_INPUT[i].equals(configValue)) {
                            return true ;
                    }
            }                       
            return false;
    }

    /**
     * Same membership test over DIRECT_MAIN_APPLN_OUTPUTS. The two lists are checked separately,
     * so a name counts only for the method that scans its list.
     */
    public boolean isMainApplicationOutput(String configValue) {
            for(int i=0;i<DIRECT_MAIN_APPLN_OUTPUTS.length;i++) {
                    if(DIRECT_MAIN_APPLN_OUTPUTS[i].equals(configValue)) {
                            return true ;
                    }
            }                       
            return false;
    }



    /**
     * Returns the NCI of the first row whose sensor name matches exactly and whose direction is
     * Input, with an empty field name; for example "UI_Custom2" gives nciCstmSnsr2I. Unknown names
     * fall through to null.
     */
    public INetworkParam getCSInputNetworkParam(String customSensorName) {
    for(int customCount=0;customCount<CUSTOMSENSOR_TO_NCI_MAP.length;customCount++)
        if(CUSTOMSENSOR_TO_NCI_MAP[customCount][ARR_INDEX_0].equals(customSensorName))
            if(CUSTOMSENSOR_TO_NCI_MAP[customCount][ARR_INDEX_1].equals("Input"))
                return new BLonNetworkVariableField(CUSTOMSENSOR_TO_NCI_MAP[customCount][ARR_INDEX_2], "");
    return null;
        }
	/**
	 * Reverse of getEnumerationForInputPin, and the first match wins: 4 gives 19 and 3 gives 24.
	 * Unknown enumerations give -1, not the 255 the other input lookups return.
	 */
	public int getInputPinForEnumeration(int enumType){
		for( int index = 0; index < INPUTS_PIN_TO_ENUMERATION.length; index++)
		{
			if(INPUTS_PIN_TO_ENUMERATION[index][1] == enumType)
				return INPUTS_PIN_TO_ENUMERATION[index][0];
		}
		return ENUMERATION_INVLD;
	}
		
	/**
	 * Consults only the one-row live table: 19 gives 4 and every other pin gives 255.
	 */
	public int getEnumerationForInputPinLive(int pinNum) 
	{           
	     for(int arIndex=0;arIndex<INPUTS_PIN_TO_ENUMERATION_LIVE.length;arIndex++)
             if(INPUTS_PIN_TO_ENUMERATION_LIVE[arIndex][0]==pinNum)
                 return INPUTS_PIN_TO_ENUMERATION_LIVE[arIndex][1];
	     return ENUMERATION_255;
	}

	/**
	 * Returns the first matching row, so row order decides that terminal 19 always yields 0 and
	 * never the 4 in the later row. Terminals with no row, such as 20 or 23, give 255.
	 */
	public int getEnumerationForInputPin(int pinNum)
	{           
	    for(int arIndex=0;arIndex<INPUTS_PIN_TO_ENUMERATION.length;arIndex++)
            if(INPUTS_PIN_TO_ENUMERATION[arIndex][0]==pinNum)
                return INPUTS_PIN_TO_ENUMERATION[arIndex][1];
	    return ENUMERATION_255;
	}

	/**
	 * Returns the pin array of the first row with the enumeration, so 7 gives {13, 14}. The array
	 * is the one stored in OUTPUTS_PIN_TO_ENUMERATION_NCI, so writing to it changes the table; an
	 * unknown enumeration gives a new {-1}.
	 */
	public int[] getOutputPinsForEnumeration(int pinType){
		int pinsIndex = -1;
		int[]  pins= {pinsIndex}; 
		for( int arIndex=0;arIndex<OUTPUTS_PIN_TO_ENUMERATION_NCI.length; arIndex++)
		{
			if(((Integer)OUTPUTS_PIN_TO_ENUMERATION_NCI[arIndex][0]).intValue() == pinType)
			{
				return (int[])OUTPUTS_PIN_TO_ENUMERATION_NCI[arIndex][3] ;
			}
		}

		return pins;
	}

	/**
	 * The order of the given pins does not matter: {11, 9} and {9, 11} both give 6. A single pin
	 * matches only single-pin rows, so {9} gives 4, not 6. No match, or an empty array, leaves
	 * 255.
	 */
	public int getEnumerationForOutputPins(int [] pinNum){
		int enumValue=255;
		int[] outMap = null;
		// the last entry whose pins contain every given pin wins
		for( int arIndex=0;arIndex<OUTPUTS_PIN_TO_ENUMERATION_NCI.length; arIndex++)
		{
			outMap = (int[])OUTPUTS_PIN_TO_ENUMERATION_NCI[arIndex][3];  
			// Equal length is what keeps a single digital pin from matching a floating pair. A
			// repeated pin such as {9, 9} still matches {9, 11}, because only the given pins are
			// searched for in the row.
			if(pinNum.length == outMap.length)
			{
				boolean allFound = true;
				// The outer loop stops as soon as one given pin is missing from the row, since
				// allFound turns false.
				for(int actualIterator =0 ; actualIterator < pinNum.length && allFound ; actualIterator++)
				{
					boolean found = false;
					for(int iterator =0;iterator < outMap.length; iterator++)
					{
						if (pinNum[actualIterator] == outMap[iterator])
						{
							found = true;
							break;
						}
					}
					allFound = found;
				}
				if(allFound)
				{
					enumValue = ((Integer)OUTPUTS_PIN_TO_ENUMERATION_NCI[arIndex][0]).intValue();
				}
			}
			
		}
		
	return enumValue;
	}

	/**
	 * Builds a field from the row's NCI and field columns: 2–5 give type on nciDO1 to nciDO4, 6
	 * and 7 give action on nciFloat1 and nciFloat2, and 0–1 give an empty field name on nciAO1 and
	 * nciAO2. Null when no row matches.
	 */
	public INetworkParam getDependentOutputNetworkParam(int enumId) {
		for(int index =0;index <OUTPUTS_PIN_TO_ENUMERATION_NCI.length; index++)
		{
			if ( ((Integer)OUTPUTS_PIN_TO_ENUMERATION_NCI[index][0]).intValue() == enumId )
			{
				String nci = (String)OUTPUTS_PIN_TO_ENUMERATION_NCI[index][1];
				String fieldName = (String)OUTPUTS_PIN_TO_ENUMERATION_NCI[index][2];
				return new BLonNetworkVariableField(nci, fieldName);
			}
		}
		return null;
	}

	/**
	 * All three keys must match: the enumeration exactly, the property case-insensitively against
	 * the fourth column, and nciName exactly against either name column. For example (6,
	 * "FloatingControl", "action") returns the nciFloat1/action field. A null nciName throws only
	 * once a row has passed the first two tests.
	 */
	public INetworkParam getFieldOutputNetworkParam(int enumId, String nciName, String serviceProperty)
	{ 
		for(int index =0;index < OUTPUTS_NCI_TO_FIELDS.length;index++)
		{
			if(((Integer)OUTPUTS_NCI_TO_FIELDS[index][0]).intValue() == enumId  &&  ((String)OUTPUTS_NCI_TO_FIELDS[index][3]).equalsIgnoreCase(serviceProperty) &&
			   (nciName.equals((String)OUTPUTS_NCI_TO_FIELDS[index][1]) || nciName.equals((String)OUTPUTS_NCI_TO_FIELDS[index][2]))) {
			   return (BLonNetworkVariableField)OUTPUTS_NCI_TO_FIELDS[index][4];
			}
		}
		return null;
	}

	/**
	 * Collects the bean's pins in the order pin, pin2, pin3 and hands them to
	 * getEnumerationForOutputPins. A floating bean is read as pin and pin2 whatever else it
	 * implements. A three-pin bean always gets 255, since no table row has three pins. Pins are
	 * read without the null checks that getDiagnosticsParam makes.
	 */
	public int getPinEnumForOutput(BOutputBean output){
		int [] pins ={output.getPin().getValue()};
		if( output  instanceof BFloatingOutputBean) {
			pins = new int[] {output.getPin().getValue() , ((BFloatingOutputBean)output).getPin2().getValue()};
		}
		else if( output instanceof ITwoPinIO)  {
			pins = new int[] {output.getPin().getValue(), ((ITwoPinIO)output).getPin2().getValue()};   
		}
        else if( output instanceof IThreePinIO)
        {
            pins = new int[ ] { output.getPin().getValue(), ((IThreePinIO)output).getPin2().getValue(), ((IThreePinIO)output).getPin3().getValue() };               
        }

		return getEnumerationForOutputPins(pins);
	}

	/**
	 * Input counterpart of getDependentOutputNetworkParam: 0–3 give type on nciUI1 to nciUI4, 4
	 * gives nciUI1/type again, and 17 or 18 give nciSbusSnsr/type. Null for other values.
	 */
	public INetworkParam getDepedentNetworkParam(int enumId){
		for( int n = 0; n < INPUTS_ENUMURATION_TO_NCI_MAP.length; n++ ) {
			if ( ((Integer)INPUTS_ENUMURATION_TO_NCI_MAP[n][0]).intValue() == enumId ) {
				String nci = (String)INPUTS_ENUMURATION_TO_NCI_MAP[n][1];
				String property = (String)INPUTS_ENUMURATION_TO_NCI_MAP[n][2];
				return new BLonNetworkVariableField(nci, property);
			}
		}
		return null;
	}


	/**
	 * Returns the fourth column when the row has one, so 1 gives "UI_2outLive" and 4 gives
	 * "DI_1outLive"; 17, 18 and unknown values give null.
	 */
	public String getTagOfInputEnumeration(int enumId) {
		for( int n = 0; n < INPUTS_ENUMURATION_TO_NCI_MAP.length; n++ ) {
			if ( ((Integer)INPUTS_ENUMURATION_TO_NCI_MAP[n][0]).intValue() == enumId ) {
				return INPUTS_ENUMURATION_TO_NCI_MAP[n].length > 3 ? (String)INPUTS_ENUMURATION_TO_NCI_MAP[n][3] : null;
			}
		}
		return null;
	}

	/**
	 * Each output row holds a dynamic enum whose range has a single tag at ordinal 0, so the tag
	 * is that one name; for example 6 gives "Float1in". Null for unknown enumerations.
	 */
	public String getTagOfOutputEnumeration(int enumId){
		for( int n = 0; n < OUTPUTS_PIN_TO_ENUMERATION_NCI.length; n++ ) {
			if ( ((Integer)OUTPUTS_PIN_TO_ENUMERATION_NCI[n][0]).intValue() == enumId ) {
				return ((BEnum)OUTPUTS_PIN_TO_ENUMERATION_NCI[n][4]).getTag();
			}
		}
		return null;
	}

	/**
	 * Returns one manual-value field per pin the bean drives, or one for a whole floating pair. A
	 * floating bean's two pins resolve together to Float1 or Float2, other two-pin and three-pin
	 * beans get one slot per pin, and any other bean gets a single slot. Missing pins resolve to
	 * null, so the array keeps its length and holds null slots.
	 */
	public INetworkParam[] getDiagnosticsParam(BOutputBean bean, IAscotDevice device) {
		INetworkParam[] netWorkParams = null;
		if( bean instanceof ITwoPinIO ) {
			if(bean  instanceof BFloatingOutputBean) {
				netWorkParams = new INetworkParam[1];
				// Both pins are needed to name the pair. If either is missing, the call gets a
				// one-element array holding -1, which is safe because -1 fails every first
				// comparison and pin[1] is never read.
				if(bean.getPin()!= null && ((ITwoPinIO)bean).getPin2() != null)
                {                       
                    netWorkParams[0] = getNetworkParamForGivenPin(new int []{bean.getPin().getValue(),((ITwoPinIO)bean).getPin2().getValue()}, true);
                }
				else {
					netWorkParams[0] = getNetworkParamForGivenPin(new int[]{ PIN_NO_PIN }, true);   
				}
			}  
			else {
				// Two-pin beans that are not floating are looked up pin by pin, with slot 0 for
				// pin and slot 1 for pin2.
				netWorkParams = new INetworkParam[2];
				if( bean.getPin() != null )
				{
                                	netWorkParams[0] = getNetworkParamForGivenPin(new int[]{bean.getPin().getValue()}, false);
                                }
				else
				{
                                	netWorkParams[0] = getNetworkParamForGivenPin(new int[]{PIN_NO_PIN}, false);		
				}
                                if( ((ITwoPinIO)bean).getPin2() != null )
                                {
                                	netWorkParams[1] = getNetworkParamForGivenPin(new int[]{((ITwoPinIO)bean).getPin2().getValue()}, false);
                                }

                                else
                                {
                                	netWorkParams[1] = getNetworkParamForGivenPin(new int[]{PIN_NO_PIN}, false);
                                }                                
			}
		}
        else if (bean instanceof IThreePinIO)
        {
            // Slots 0, 1 and 2 follow pin, pin2 and pin3; a pin outside the six output terminals
            // yields null in its slot.
            netWorkParams = new INetworkParam[3];
            if( bean.getPin() != null )
            {
                netWorkParams[0] = getNetworkParamForGivenPin(new int[]{bean.getPin().getValue()}, false);
            }
            else
            {
                netWorkParams[0] = getNetworkParamForGivenPin(new int[]{PIN_NO_PIN}, false);            
            }
            if( ((IThreePinIO)bean).getPin2() != null )
            {
                netWorkParams[1] = getNetworkParamForGivenPin(new int[]{((IThreePinIO)bean).getPin2().getValue()}, false);
            }
            else
            {
                netWorkParams[1] = getNetworkParamForGivenPin(new int[]{PIN_NO_PIN}, false);
            }
            if( ((IThreePinIO)bean).getPin3() != null )
            {
                netWorkParams[2] = getNetworkParamForGivenPin(new int[]{((IThreePinIO)bean).getPin3().getValue()}, false);
            }
            else
            {
                netWorkParams[2] = getNetworkParamForGivenPin(new int[]{PIN_NO_PIN}, false);
            }           
        }        
		else {
			// Single-pin output beans get one slot.
			netWorkParams = new INetworkParam[1];
            if( bean.getPin() != null )
            {
                netWorkParams[0]=getNetworkParamForGivenPin(new int[]{bean.getPin().getValue()}, false);
            }
            else
            {
                netWorkParams[0]= getNetworkParamForGivenPin(new int[]{PIN_NO_PIN}, false);                
            }
 		}           
		return netWorkParams;
	}		

	/**
	 * Maps pins to a field of nviManVal. With float_param set, the first two pins must be 9 and 11
	 * (Float1) or 13 and 14 (Float2), in either order. Otherwise only pin[0] is read, and 16, 18,
	 * 13, 14, 9 and 11 give AO1, AO2 and DO1 to DO4. Anything else, including -1, gives null.
	 */
	private final INetworkParam getNetworkParamForGivenPin(int[] pin, boolean float_param){
		if(float_param) {
			// The && operators short-circuit, so pin[1] is read only when pin[0] is 9, 11, 13 or
			// 14; a one-element array holding any other value is safe here.
			if( (pin[0] == 9 && pin[1] == 11) || (pin[0] == 11 && pin[1] == 9) ) {
				return new BLonNetworkVariableField("nviManVal", "Float1");						
			}
			else if( pin[0] == 13  &&  pin[1] == 14 || pin[0] == 14 &&  pin[1] == 13 ) {
				return new BLonNetworkVariableField("nviManVal", "Float2");
			}
		}
		else{
			if( pin[0] == 16) 		 {
				 return new BLonNetworkVariableField("nviManVal", "AO1");
			}
			else if( pin[0] == 18) {
				 return new BLonNetworkVariableField("nviManVal", "AO2");  			
			}
			else if( pin[0] == 13) {
				 return new BLonNetworkVariableField("nviManVal", "DO1"); 
			}
			else if( pin[0] == 14){  
				 return new BLonNetworkVariableField("nviManVal", "DO2");  			
			}
			else if( pin[0] == 9){
				 return new BLonNetworkVariableField("nviManVal", "DO3"); 
			}
			else if( pin[0] == 11){
				 return new BLonNetworkVariableField("nviManVal", "DO4");  			
			}
		}
		return null;
	}

	/**
	 * Matches the argument against the enumeration column and returns the fifth column: 0 gives
	 * "UI1Name", and 4 gives "UI1Name" too. 17 and 18 give null because their rows are shorter.
	 */
	public String getInputNameForPin(int pinNumber) {
		for( int arIndex=0;arIndex<INPUTS_ENUMURATION_TO_NCI_MAP.length; arIndex++)
		{
			if(((Integer)INPUTS_ENUMURATION_TO_NCI_MAP[arIndex][0]).intValue()==  pinNumber)
				return INPUTS_ENUMURATION_TO_NCI_MAP[arIndex].length > 4 ? (String) INPUTS_ENUMURATION_TO_NCI_MAP[arIndex][4] : null;
		}
		return null;
	}

	/**
	 * Likewise matches the enumeration column and returns the sixth: 6 gives "DO3Name" and 7 gives
	 * "DO1Name", the same names as enumerations 4 and 2.
	 */
	public String getOutputNameForPin(int pinNumber) {
		for( int arIndex=0;arIndex<OUTPUTS_PIN_TO_ENUMERATION_NCI.length; arIndex++)
		{
			if(((Integer)OUTPUTS_PIN_TO_ENUMERATION_NCI[arIndex][0]).intValue()==  pinNumber)
				return (String) OUTPUTS_PIN_TO_ENUMERATION_NCI[arIndex][5] ;
		}
		return null;
	}
	/**
	 * Picks the network param that reports the calibrated value. UI terminals 19, 21, 22 and 24
	 * map straight to nvoIO1 fields ui1 to ui4, without looking at the source. For a pin at or
	 * below 0 the input source tag decides: on-board pressure gives nvoIO1/ui0, and Zio and C7400s
	 * sensors give nvoSbusSensors fields. Other pins, or an unrecognized source, give null.
	 */
	public INetworkParam getCalibarationValueParam(BInputBean bean){
		 int pinNumber = bean.getPin().getValue();    		
    		if(pinNumber == PIN_19) {
                	return new BLonNetworkConfigParam( "nvoIO1", "ui1" );
            }
    		else if(pinNumber == PIN_21) {
	                return new BLonNetworkConfigParam( "nvoIO1", "ui2" );            
    		}
    		else if(pinNumber == PIN_22) {
	                return new BLonNetworkConfigParam( "nvoIO1", "ui3");            
    		}
    		else if(pinNumber == PIN_24) {
	                return new BLonNetworkConfigParam( "nvoIO1", "ui4");            
    		}
    		else if(pinNumber <= PIN_0 && (bean.getInputSource().getValue().getTag().equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag()) || bean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())
                            || bean.getInputSource().getValue().getTag().equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()) || bean.getInputSource().getValue().getTag().equals(BStaticPressureValue.PressOnBrdoutLive.getTag())))  {
	                return new BLonNetworkConfigParam( "nvoIO1", "ui0");            
    		}
    		 //Zio Calibartion Value 
    		else if(pinNumber <= PIN_0 && bean.getInputSource().getValue().getTag().equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())) {
                return new BLonNetworkConfigParam( "nvoSbusSensors", "ZioTemp");            
    		}
    		else if(pinNumber <= PIN_0 && bean.getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag())) {
                return new BLonNetworkConfigParam( "nvoSbusSensors", "ZioRh");            
    		}
            
            //C7400s Calibration Value 
            else if(pinNumber <= PIN_0 && bean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag())) {
                return new BLonNetworkConfigParam( "nvoSbusSensors", "C7400Temp");            
            }
            else if(pinNumber <= PIN_0 && bean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())) {
                return new BLonNetworkConfigParam( "nvoSbusSensors", "C7400Rh");            
            }
            else if(pinNumber <= PIN_0 && bean.getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorEnum.C7400sRHYSnapshot.getTag())) {
                return new BLonNetworkConfigParam( "nvoSbusSensors", "C7400Rh");            
            }
    		return null;	
	}
	
	/**
	 * Follows getCalibarationValueParam branch for branch but returns the config param that holds
	 * the offset. The UI terminals get nciUICalOffset fields 1–4 and on-board pressure gets field
	 * 0, Zio sensors get nciWallModZio, and C7400s sensors get nciSbusSnsr. Each param it can
	 * return is also among the nine in getAllCalibrationOffsetParams.
	 */
	public INetworkParam getCalibarationOffsetParam(BInputBean bean) {
		int pinNumber = bean.getPin().getValue();  		
		if(pinNumber == PIN_19)	{
			return new BLonNetworkConfigParam( "nciUICalOffset", "uiCalOffset1");			
		}
		else if(pinNumber == PIN_21) {
			return new BLonNetworkConfigParam( "nciUICalOffset", "uiCalOffset2");						
		}
		else if(pinNumber == PIN_22) {
			return new BLonNetworkConfigParam( "nciUICalOffset", "uiCalOffset3");						
		}
		else if(pinNumber == PIN_24) {
			return new BLonNetworkConfigParam( "nciUICalOffset", "uiCalOffset4");						
		}
		else if(pinNumber <= PIN_0 && (bean.getInputSource().getValue().getTag().equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag()) || bean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()) 
                   || bean.getInputSource().getValue().getTag().equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()) || bean.getInputSource().getValue().getTag().equals(BStaticPressureValue.PressOnBrdoutLive.getTag())))	{
			return new BLonNetworkConfigParam( "nciUICalOffset", "uiCalOffset0");						
		}
		//Zio Calibaration Offset
		else if(pinNumber <= PIN_0 && bean.getInputSource().getValue().getTag().equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())) {
			return new BLonNetworkConfigParam( "nciWallModZio", "TempOffset");						
		}
		else if(pinNumber <= PIN_0 && bean.getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag())) {
			return new BLonNetworkConfigParam( "nciWallModZio", "RhOffset");						
		}
        
        //C7400s calibration offset
        else if(pinNumber <= PIN_0 && bean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag())) {
            return new BLonNetworkConfigParam( "nciSbusSnsr", "TempOffset");                        
        }
        else if(pinNumber <= PIN_0 && bean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())) {
            return new BLonNetworkConfigParam( "nciSbusSnsr", "RhOffset");                        
        }
        else if(pinNumber <= PIN_0 && bean.getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorEnum.C7400sRHYSnapshot.getTag())) {
            return new BLonNetworkConfigParam( "nciSbusSnsr", "RhOffset");                        
        }
        
		return null;
	}
	
	/**
	 * Returns only the NCI name of the param getCalibarationOffsetParam picks for the same bean,
	 * and an empty string rather than null when none applies.
	 */
	public String getCalibrationOffsetNWVariableName(BInputBean bean)
    {
             
             int pinNumber = bean.getPin().getValue();
             if(pinNumber == PIN_19 || pinNumber == PIN_21 || pinNumber == PIN_22 || pinNumber == PIN_24 )
             {
                 return "nciUICalOffset"; 
             }
             else if(pinNumber <= PIN_0 && (bean.getInputSource().getValue().getTag().equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag()) || bean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()) 
                     || bean.getInputSource().getValue().getTag().equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()) || bean.getInputSource().getValue().getTag().equals(BStaticPressureValue.PressOnBrdoutLive.getTag())))     
             {
                 return "nciUICalOffset";     
             }
             //Zio Calibaration Offset
             else if(pinNumber <= PIN_0 && bean.getInputSource().getValue().getTag().equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())) 
             {
                 return "nciWallModZio";    
             }
             else if(pinNumber <= PIN_0 && bean.getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag()))
             {
                 return "nciWallModZio";    
             }
             //C7400s calibration offset
             else if(pinNumber <= PIN_0 && bean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag())) {
                 return "nciSbusSnsr";                        
             }
             else if(pinNumber <= PIN_0 && bean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())) {
                 return "nciSbusSnsr";
             } 
             else if(pinNumber <= PIN_0 && bean.getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorEnum.C7400sRHYSnapshot.getTag())) {
                 return "nciSbusSnsr";                        
             }
            //For Others 
             return ""; 
    }
	/**
	 * Lists, once each, all nine params that getCalibarationOffsetParam can return, built anew on
	 * every call.
	 */
	public INetworkParam[] getAllCalibrationOffsetParams() {
		return new BLonNetworkConfigParam[] {
				new BLonNetworkConfigParam( "nciUICalOffset", "uiCalOffset0"),
				new BLonNetworkConfigParam( "nciUICalOffset", "uiCalOffset1"),
				new BLonNetworkConfigParam( "nciUICalOffset", "uiCalOffset2"),
				new BLonNetworkConfigParam( "nciUICalOffset", "uiCalOffset3"),
				new BLonNetworkConfigParam( "nciUICalOffset", "uiCalOffset4"),
				new BLonNetworkConfigParam( "nciWallModZio", "TempOffset"),
				new BLonNetworkConfigParam( "nciWallModZio", "RhOffset"),
                new BLonNetworkConfigParam( "nciSbusSnsr", "TempOffset"),
                new BLonNetworkConfigParam( "nciSbusSnsr", "RhOffset")
                
		};
	}
	/**
	 * Hard-coded counts, not derived from the pin arrays: 4 equals INPUT_PINS.length, and 2 analog
	 * plus 4 digital outputs equal the six OUTPUT_PINS.
	 */
	public int getNumberOfUniversalInputs() {
		return 4;
	}

	/**
	 * No terminal in PINS is a dedicated digital input.
	 */
	public int getNumberOfDigitalInputs() {		
		return 0;
	}

    public int getNumberOfAnalogOutputs() 
    {
         
         return 2;
    }

    public int getNumberOfDigitalOutputs()
    {
         return 4;       
    }
    /**
     * Returns the NCI name of the param getCalibarationValueParam picks for the same bean, or an
     * empty string. The source tag is read before the pin test, so the bean's input source is
     * consulted even for UI terminals.
     */
    public String getCalibrationValueNWVariableName(BInputBean bean)
    {
        int pinNumber = bean.getPin().getValue();  
        String inpSource = bean.getInputSource().getValue().getTag();
           
        if(pinNumber == PIN_19 || pinNumber == PIN_21 || pinNumber == PIN_22 || pinNumber == PIN_24 )
        {
            return "nvoIO1";         
        }
        else if(pinNumber <=PIN_0 &&  (inpSource.equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()) || inpSource.equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()) 
                || inpSource.equals(BStaticPressureValue.PressOnBrdoutLive.getTag()) || inpSource.equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag()) )) 
        {
            return "nvoIO1";
        }
        //Zio and C7400s Calibration Value 
        else if(pinNumber <= PIN_0 && (inpSource.equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag()) || inpSource.equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag()) 
                || inpSource.equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag())
                || inpSource.equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())
                || inpSource.equals(BSpaceRelativeHumiditySensorEnum.C7400sRHYSnapshot.getTag()))) 
        {
           return "nvoSbusSensors";         
        }

        else
        {          
               //For Others 
            return ""; 
        }          
    }

	/**
	 * False: floating outputs exist only as the two fixed pairs {9, 11} and {13, 14} in the output
	 * table.
	 */
	public boolean usesFlexibleFloatingOutputs() {
		return false;
	}

    /**
     * Only the override input gets a fixed pin, PINS[5], which is UI-1* on terminal 19, and the
     * match is by bean name. Other inputs, and every bean that is not an input, return null.
     */
    public PinDetail[] getFixedPinAssignment(IOInterface ioBean, boolean isIoSensorBean) {
        if(ioBean instanceof BInputBean) {
                if(((BInputBean)ioBean).getName().equals(BVavInputsConfigurationBean.overrideInput.getName()))
                	return new PinDetail[] {PINS[5]};
        }
        return null;
    }
    /**
     * Returns the shared array itself, ordered from terminal 24 down to 1.
     */
    public PinDetail[] getPins() {
		return PINS;
	}
    /**
     * Arrays.sort reorders IO_PINS in place using PinDetail's natural ordering, so PinDetail must
     * be Comparable, and every later reader of IO_PINS sees the sorted order.
     */
    public PinDetail[] getIOPins() {
        Arrays.sort(IO_PINS);
        return IO_PINS;
    }
    public PinDetail[] getInputPins() {
        return INPUT_PINS;
    }
    public PinDetail[] getOutputPins() {
        return OUTPUT_PINS;
    }
    /**
     * 24, counting every terminal in PINS, including the power, common, network and bus pins.
     */
    public int getNumOfPinsSupported() {
        return PINS.length;
    }

    /**
     * Linear search by terminal number, so 7 gives NET-1. A value at or below 0 skips the search,
     * and it gives null, as does a number not found in PINS.
     */
    public PinDetail getPinNumber(int pinNumber) {
        PinDetail pinDetail = null;
        for(int count=0; pinNumber > 0 && count < PINS.length; count++) {
            PinDetail pDetail = PINS[count];
            if(pDetail.getPinNumber() == pinNumber) {
                pinDetail = pDetail;
                break;
            }
        }
        return pinDetail;
    }
    /**
     * Given pin number from UI, return the corresponding PinDetail object
     * @param pinNo
     * @return
     */
    public PinDetail getPinDetailForCustomWiring(int pinNo)
    {
           // Relies on PINS listing terminals 24 down to 1 with no gaps: pinNo 19 gives PINS[24 -
           // 19] = PINS[5], which is UI-1*. Values at or below 0, or above 24, give null instead
           // of an index error.
           return (pinNo>0 && pinNo<=PINS.length) ? PINS[PINS.length-pinNo] : null;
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
    /**
     * Analog beans qualify unless their source is the Zio setpoint or TR2x setpoint tag, or the
     * bean is a setpoint-knob bean. Other beans qualify only for the four on-board pressure tags,
     * and null gives false.
     */
    public boolean isSensorCalibrationAllowed(BInputBean inputBean) {
        if(inputBean instanceof BAnalogInputBean) {
        	BAnalogInputBean analogInputBean = (BAnalogInputBean)inputBean;
        	if( !(analogInputBean.getInputSource().getValue().getTag().equals(BSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag())) &&
    			!(analogInputBean.getInputSource().getValue().getTag().equals(BSpaceTemperatureSetPointConventionalEnum.UI_TR2xSetpt.getTag())))  {                                
        		if(!(inputBean instanceof BSetpPointKnobTypeBean)) {
        			return true;
        		}        		                  
        	}
        }
        else if(inputBean instanceof BInputBean) {
        	if(inputBean.getInputSource().getValue().getTag().equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag())
    				|| inputBean.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()) 
    				|| inputBean.getInputSource().getValue().getTag().equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())
    				||inputBean.getInputSource().getValue().getTag().equals(BStaticPressureValue.PressOnBrdoutLive.getTag())) {
        		return true;                			
        	}
        }
        else if(inputBean instanceof BDigitalInputBean) {
        	return false;
        }
        return false;
    }
    
    /**
     * Uses the same analog rule as isSensorCalibrationAllowed. Here, though, a digital input bean
     * returns true, and a non-analog bean with an on-board pressure source returns false.
     */
    public boolean isOffsetToBeConsidered(BInputBean inputBean) {
      if(inputBean instanceof BAnalogInputBean) {
    	  BAnalogInputBean analogInputBean = (BAnalogInputBean)inputBean;
    	  if( !(analogInputBean.getInputSource().getValue().getTag().equals(BSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag())) &&
    			!(analogInputBean.getInputSource().getValue().getTag().equals(BSpaceTemperatureSetPointConventionalEnum.UI_TR2xSetpt.getTag()))
    		) {   
    		  if(!(inputBean instanceof BSetpPointKnobTypeBean)) {
    			  return true;
    		  } 		  
    		  
    	  }
      }
      else if(inputBean instanceof BDigitalInputBean) {
    	  return true;
      }
      return false;
    }
    
    /**
     * True for the C7400s temperature and humidity tags of BGeneralInputToReportNetworkEnum and
     * for the three Zio tags, the Zio setpoint among them. A null source throws, since equals is
     * called on it.
     */
    public boolean isSbusSensor(String inputSource) {
        if( inputSource.equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag()) || 
        	inputSource.equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag()) ||
        	inputSource.equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag()) || 
        	inputSource.equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag()) ||
        	inputSource.equals(BSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag()) ) {
        	return true;
        }
        return false;
    }
    
    /**
     * True for the four PressOnBrdoutLive tags that the calibration methods test inline.
     */
    public boolean isOnBoardPressureSensor(String inputSource) {
        if( inputSource.equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag()) || 
        	inputSource.equals(BStaticPressureValue.PressOnBrdoutLive.getTag()) ||
        	inputSource.equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()) ||
        	inputSource.equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()) ) {
        	return true;
        }
        return false;
    }
    
    
    /**
     * Names of the components fetched for diagnostics: the output NCIs of the tables, nviManVal,
     * whose fields getDiagnosticsParam returns, and further NCIs such as nciHeat and nciFan. A new
     * array is built on every call.
     */
    public   String[] getComponentListForDiagnostics()
    {
        return new String[]{"nciAO1", 
                            "nciAO2",
                            "nciDO1",
                            "nciDO2",
                            "nciDO3",
                            "nciDO4",
                            "nciFloat1",
                            "nciFloat2",
                            "nciLogicalOutVav",
                            "nciLogicalOutAcc",
                            "nvoNodeStatus",
                            "nviManVal",
                            "nciHeat",
                            "nciFan",
                            "nciAcc1Pid",
                            "nciAcc2Pid"      
                          };
    }


    /**
     * Includes each NCI the calibration methods name (nvoIO1, nvoSbusSensors, nciUICalOffset,
     * nciWallModZio, nciSbusSnsr) plus the four UI NCIs and the two custom-sensor groups.
     */
    public   String[] getComponentListForCalibration()
    {
        return new String[]{"nciLogicalInVav",
                            "nciLogicalInAcc",
                            "nciUI1",
                            "nciUI2",
                            "nciUI3",
                            "nciUI4",
                            "nvoIO1",
                            "nvoSbusSensors",
                            "nciUICalOffset",
                            "nciWallModZio", 
                            "nciSbusSnsr",
                            "nciCstmSnsr1",
                            "nciCstmSnsr2"
                           };
    }
    
    /**
     * Single-entry list, built anew on every call.
     */
    public   String[] getComponentListForSetTime()
    {
        return new String[]{"nvoTime"};
    }

	/**
	 * Returns null rather than an empty array, so callers check for null before iterating.
	 */
	public INetworkParam[] getOutputObjects() {
		return null;
	}


}
