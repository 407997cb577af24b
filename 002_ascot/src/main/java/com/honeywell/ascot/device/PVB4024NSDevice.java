/*
 * Describes one controller model's terminals, I/O mapping and calibration and diagnostic objects
 * for the device layer behind IDeviceModelInfo. Static tables tie each terminal to an input or
 * output enumeration, and each enumeration to its config object, live tag, name key, pins and
 * field objects. Most public methods are linear scans over one of these tables and return the
 * first row that matches; getEnumerationForOutputPins returns the last. Calibration and
 * diagnostics methods go straight from a bean's pin numbers, or from its input-source tag, to
 * network object references. The tables are static and shared by every instance, and getIOPins
 * reorders IO_PINS in place.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BBacnetObjectReference;
import com.honeywell.ascot.beans.BDiagnosticsObjectReference;
import com.honeywell.ascot.beans.BPriorityArrayIndexReference;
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

/**
 * Holds no instance state, so any number of instances behave the same and read the same static
 * tables.
 */
public class PVB4024NSDevice implements IDeviceModelInfo
{
    /**
     * Enumeration codes used as table keys. ENUMERATION_255 is the "not found" result of the
     * pin-to-enumeration lookups.
     */
    private final static int ENUMERATION_18 = 18;
    private final static int ENUMERATION_17 = 17;
    private final static int ENUMERATION_7 = 7;
    private final static int ENUMERATION_8 = 8;
    private final static int ENUMERATION_9 = 9;
    private final static int ENUMERATION_6 = 6;
    private final static int ENUMERATION_5 = 5;
    private final static int ENUMERATION_4 = 4;
    private final static int ENUMERATION_3 = 3;
    private final static int ENUMERATION_2 = 2;
    private final static int ENUMERATION_1 = 1;
    private final static int ENUMERATION_0 = 0;
    private final static int ENUMERATION_255 = 255;
    private static final int ENUMERATION_INVLD = -1;
    
    /**
     * These constants are used both as terminal numbers (18 for AO-1) and as array indexes into
     * PINS. PIN_NO_PIN is the "not found" result of the reverse pin lookups.
     */
    private final static int PIN_NO_PIN = -1;
    private final static int PIN_0 = 0;
    private final static int PIN_1 = 1;    
    private final static int PIN_2 = 2;    
    private final static int PIN_3 = 3;    
    private final static int PIN_4 = 4;
    private final static int PIN_5 = 5;
    private final static int PIN_6 = 6;
    private final static int PIN_7 = 7;
    private final static int PIN_8 = 8;
    private final static int PIN_9 = 9;
    private final static int PIN_10 = 10;    
    private final static int PIN_11 = 11;    
    private final static int PIN_12 = 12;
    private final static int PIN_13 = 13;
    private final static int PIN_14 = 14;
    private final static int PIN_15 = 15;
    private final static int PIN_16 = 16;
    private final static int PIN_17 = 17;
    private final static int PIN_18 = 18;    
    private final static int PIN_19 = 19;    
    private final static int PIN_20 = 20;
    private final static int PIN_21 = 21;
    private final static int PIN_22 = 22;
    private final static int PIN_23 = 23;
    private final static int PIN_24 = 24;
    private static final int ARR_INDEX_0 = 0;
    private static final int ARR_INDEX_1 = 1;
    private static final int ARR_INDEX_2 = 2;
    private static final int ARR_INDEX_3 = 3;
    private static final int ARR_INDEX_4 = 4;
    private static final int ARR_INDEX_5 = 5;
    private static final int ARR_INDEX_13 = 13;
    private static final int ARR_INDEX_15 = 15;
    
    
    /**
     * Returned unchanged by getHardwareID; MODEL_NO is returned by getModelNumber.
     */
    private static final int HARDWARE_ID = 51;
    
    private static final int MODEL_NO = 16;
    
    /**
     * Index i holds the terminal numbered 24 - i, so PINS[0] is terminal 24 (UI-1*) and PINS[23]
     * is terminal 1. getPinDetailForCustomWiring depends on this descending order. Terminals 24 to
     * 13 sit on the left and 12 to 1 on the right. Input and output terminals are InputPinDetail
     * or OutputPinDetail with the first boolean true. COM, bus, shield and supply terminals are
     * plain PinDetail with it false.
     */
    public static final PinDetail[] PINS = new PinDetail[]
    {
                                         new InputPinDetail("UI-1*",true,PIN_24,BTerminalPosition.left,true, true, false, ENUMERATION_0,false),
                                         new PinDetail("COM",false,PIN_23,BTerminalPosition.left,false, false,false,ENUMERATION_0,false),
                                         new InputPinDetail("UI-2",true,PIN_22,BTerminalPosition.left,true, true, false, ENUMERATION_0,false),
                                         new InputPinDetail("UI-3",true,PIN_21,BTerminalPosition.left,true, true, false, ENUMERATION_0,false),
                                         new PinDetail("COM",false,PIN_20,BTerminalPosition.left,false, false, false, ENUMERATION_0,false),
                                         new InputPinDetail("UI-4",true,PIN_19,BTerminalPosition.left,true, true, false, ENUMERATION_0,false),
                                         new OutputPinDetail("AO-1",true,PIN_18,BTerminalPosition.left,true, false, false, ENUMERATION_0,false),
                                         new PinDetail("COM",false,PIN_17,BTerminalPosition.left,false, false, false, ENUMERATION_0,false),
                                         new OutputPinDetail("AO-2",true,PIN_16,BTerminalPosition.left,true, false, false, ENUMERATION_0,false),
                                         new OutputPinDetail("DO-1",true,PIN_15,BTerminalPosition.left,false, true, true, 13, false,true),
                                         new PinDetail("COM",false,PIN_14,BTerminalPosition.left,false, false, false, ENUMERATION_0,false),
                                         new OutputPinDetail("DO-2",true,PIN_13,BTerminalPosition.left,false, true, true, 15, false,true),
                                         new OutputPinDetail("DO-4",true,PIN_12,BTerminalPosition.right,false, true, true, 10, false,false),
                                         new PinDetail("COM",false,PIN_11,BTerminalPosition.right,false, false, false, ENUMERATION_0,false),
                                         new OutputPinDetail("DO-3",true,PIN_10,BTerminalPosition.right,false, true, true, 12, false,false),
                                         new PinDetail("SHIELD",false,PIN_9,BTerminalPosition.right,false, false, false, ENUMERATION_0,false),
                                         new PinDetail("BAC -",false,PIN_8,BTerminalPosition.right,false, false, false, ENUMERATION_0,false),
                                         new PinDetail("BAC +",false,PIN_7,BTerminalPosition.right,false, false, false, ENUMERATION_0,false),
                                         new PinDetail("SBUS 2",false,PIN_6,BTerminalPosition.right,false, false, false, ENUMERATION_0,false),
                                         new PinDetail("SBUS 1",false,PIN_5,BTerminalPosition.right,false, false, false, ENUMERATION_0,false),
                                         new PinDetail("20 Vdc",false,PIN_4,BTerminalPosition.right,false, false, false, ENUMERATION_0,false),
                                         new PinDetail("EGND",false,PIN_3,BTerminalPosition.right,false, false, false, ENUMERATION_0,false),
                                         new PinDetail("24VAC COM",false,PIN_2,BTerminalPosition.right,false, false, false, ENUMERATION_0,false),
                                         new PinDetail("24VAC",false,PIN_1,BTerminalPosition.right,false, false, false, ENUMERATION_0,false)
    };

    
    /**
     * The PIN_ constants act as array indexes here, not terminal numbers: PINS[0], [2], [3] and
     * [5] are UI-1*, UI-2, UI-3 and UI-4 on terminals 24, 22, 21 and 19.
     */
    public static final PinDetail[] INPUT_PINS = new PinDetail[]
   {
        PINS[PIN_0],
        PINS[PIN_2],
        PINS[PIN_3],
        PINS[PIN_5],           
    };

  /**
   * Indexes 6, 8, 9, 11, 12 and 14 select AO-1 (terminal 18), AO-2 (16), DO-1 (15), DO-2 (13),
   * DO-4 (12) and DO-3 (10). The order follows PINS, not the output names.
   */
  public static final PinDetail[] OUTPUT_PINS = new PinDetail[]
    {
        PINS[PIN_6],
        PINS[PIN_8],
        PINS[PIN_9],
        PINS[PIN_11],
        PINS[PIN_12],
        PINS[PIN_14]               
    };  
   

   /**
    * Each row is {terminal, enumeration}. Terminal 24 appears twice, with 0 and with 4.
    * getEnumerationForInputPin stops at the first row, so terminal 24 gives 0.
    * getInputPinForEnumeration gives 24 for both 0 and 4. Enumeration 4 is reached by pin only
    * through INPUTS_PIN_TO_ENUMERATION_LIVE.
    */
   public static int[][] INPUTS_PIN_TO_ENUMERATION = new int[][]
   {       
            { PIN_24,0},                                                
            { PIN_22,1},
            { PIN_21,2},
            { PIN_19,3},  
            { PIN_24,4},
   };
 
   
   /**
    * Holds the ten indexes of INPUT_PINS followed by those of OUTPUT_PINS. getIOPins sorts this
    * array in place, so its order after the first call depends on PinDetail's ordering.
    */
   public static final PinDetail[] IO_PINS;
   
   /**
    * Assigns the final array once, when the class is initialised, after PINS exists.
    */
   static
   {
       IO_PINS = new PinDetail[] {PINS[0],PINS[2],PINS[3],PINS[5],PINS[6],PINS[8],PINS[9],PINS[11],PINS[12],PINS[14]};
   }

   
   /**
    * Columns: enumeration, network type, config object name, live tag, name key.
    * getDepedentNetworkParam reads columns 1 and 2, getTagOfInputEnumeration reads column 3 and
    * getInputNameForPin reads column 4. Row 4 shares CfgUI1 and UI1Name with row 0 but reports
    * DI_1outLive.
    */
   public static final Object[][] INPUTS_ENUMURATION_TO_NCI_MAP = new Object[][]
   {
     {new Integer(ENUMERATION_0),"inputs","CfgUI1","UI_1outLive","UI1Name"},   
                                                                                              {new Integer(ENUMERATION_1),"inputs","CfgUI2","UI_2outLive","UI2Name"},
                                                                                              {new Integer(ENUMERATION_2),"inputs","CfgUI3","UI_3outLive","UI3Name"},                                                                                            
                                                                                              {new Integer(ENUMERATION_3),"inputs","CfgUI4","UI_4outLive","UI4Name"},
                                                                                              {new Integer(ENUMERATION_4),"inputs","CfgUI1","DI_1outLive","UI1Name"},
   };    

   
   
   /**
    * Only terminal 24 has a live-mode entry. It maps to enumeration 4, which
    * INPUTS_PIN_TO_ENUMERATION can never return for that terminal.
    */
   public static int[][] INPUTS_PIN_TO_ENUMERATION_LIVE = new int[][]
   {       
            {PIN_24,4},
   };

   
   /**
    * Has no rows, so any loop over it does nothing and getCSInputNetworkParam can only return
    * null.
    */
   public static final String[][] CUSTOMSENSOR_TO_NCI_MAP = new String[][]
   {
                                                                                             // No Customen sensor is supported in PVb4024NS                             
   };
 
   /**
    * Columns: enumeration, network type, config object, terminal pins, a BDynamicEnum whose
    * ordinal 0 carries the tag, and a name key. Rows 6 and 7 are the floating pairs: DO-3/DO-4 on
    * terminals 10 and 12, and DO-1/DO-2 on 15 and 13. They reuse DO3Name and DO1Name.
    * getEnumerationForOutputPins keeps the last matching row, so row order matters.
    */
   public static Object[][] OUTPUTS_PIN_TO_ENUMERATION_NCI = new Object[][]
   {
      {new Integer(ENUMERATION_0),"outputs","CfgAO1AnalogRange",new int[]{PIN_18},BDynamicEnum.make(0,BEnumRange.make(new String[]{"AO1in"})),"AO1Name"},
      {new Integer(ENUMERATION_1),"outputs","CfgAO2AnalogRange",new int[]{PIN_16},BDynamicEnum.make(0,BEnumRange.make(new String[]{"AO2in"})),"AO2Name"},                               
      {new Integer(ENUMERATION_2),"outputs","CfgDO1Type",new int[]{PIN_15},BDynamicEnum.make(0,BEnumRange.make(new String[]{"DO1in"})),"DO1Name"},
      {new Integer(ENUMERATION_3),"outputs","CfgDO2Type",new int[]{PIN_13},BDynamicEnum.make(0,BEnumRange.make(new String[]{"DO2in"})),"DO2Name"},
      {new Integer(ENUMERATION_4),"outputs","CfgDO3Type",new int[]{PIN_10},BDynamicEnum.make(0,BEnumRange.make(new String[]{"DO3in"})),"DO3Name"},      
      {new Integer(ENUMERATION_5),"outputs","CfgDO4Type",new int[]{PIN_12},BDynamicEnum.make(0,BEnumRange.make(new String[]{"DO4in"})),"DO4Name"},
      {new Integer(ENUMERATION_6),"outputs","CfgFloat1Action",new int[]{PIN_10,PIN_12},BDynamicEnum.make(0,BEnumRange.make(new String[]{"Float1in"})),"DO3Name"},
      {new Integer(ENUMERATION_7),"outputs","CfgFloat2Action",new int[]{PIN_15,PIN_13},BDynamicEnum.make(0,BEnumRange.make(new String[]{"Float2in"})),"DO1Name"},         
                                                                                             
   };
   
   /**
    * Several rows per enumeration, one per configurable field: analog outputs have one (Range),
    * PWM outputs three and floating outputs eight. getFieldOutputNetworkParam picks a row by
    * enumeration and field name, then accepts either the type tag or the control tag in column 1
    * or 2.
    */
   public static Object[][] OUTPUTS_NCI_TO_FIELDS = new Object[][]
{
      //  Enumeration code     Type tag     Control tag     Field name     Cfg object
      
      {new Integer(ENUMERATION_0),"AnalogType","AnalogControl","Range", new BBacnetObjectReference("outputs","CfgAO1AnalogRange")},
      {new Integer(ENUMERATION_1),"AnalogType","AnalogControl","Range", new BBacnetObjectReference("outputs","CfgAO2AnalogRange")},
      
      //  PWM outputs
      
      {new Integer(ENUMERATION_2),"PWMType","PWMControl","Period",       new BBacnetObjectReference("outputs","CfgDO1PWMPeriod")},
      {new Integer(ENUMERATION_2),"PWMType","PWMControl","Zero",         new BBacnetObjectReference("outputs","CfgDO1PWMZero")},
      {new Integer(ENUMERATION_2),"PWMType","PWMControl","Full",         new BBacnetObjectReference("outputs","CfgDO1PWMFull")},
      
      {new Integer(ENUMERATION_3),"PWMType","PWMControl","Period",       new BBacnetObjectReference("outputs","CfgDO2PWMPeriod")},
      {new Integer(ENUMERATION_3),"PWMType","PWMControl","Zero",         new BBacnetObjectReference("outputs","CfgDO2PWMZero")},
      {new Integer(ENUMERATION_3),"PWMType","PWMControl","Full",         new BBacnetObjectReference("outputs","CfgDO2PWMFull")},
      
      {new Integer(ENUMERATION_4),"PWMType","PWMControl","Period",       new BBacnetObjectReference("outputs","CfgDO3PWMPeriod")},
      {new Integer(ENUMERATION_4),"PWMType","PWMControl","Zero",         new BBacnetObjectReference("outputs","CfgDO3PWMZero")},
      {new Integer(ENUMERATION_4),"PWMType","PWMControl","Full",         new BBacnetObjectReference("outputs","CfgDO3PWMFull")},
      
      {new Integer(ENUMERATION_5),"PWMType","PWMControl","Period",       new BBacnetObjectReference("outputs","CfgDO4PWMPeriod")},
      {new Integer(ENUMERATION_5),"PWMType","PWMControl","Zero",         new BBacnetObjectReference("outputs","CfgDO4PWMZero")},
      {new Integer(ENUMERATION_5),"PWMType","PWMControl","Full",         new BBacnetObjectReference("outputs","CfgDO4PWMFull")},
      
      //  Floating output 1
      
      {new Integer(ENUMERATION_6),"FloatingType","FloatingControl","TravelTime",              new BBacnetObjectReference("outputs","CfgFloat1TravelTime")},
      {new Integer(ENUMERATION_6),"FloatingType","FloatingControl","PowerUpSyncPos",          new BBacnetObjectReference("outputs","CfgFloat1PwrUpSync")},
      {new Integer(ENUMERATION_6),"FloatingType","FloatingControl","PowerUpDelay",            new BBacnetObjectReference("outputs","CfgFloat1PwrUpDelay")},
      {new Integer(ENUMERATION_6),"FloatingType","FloatingControl","AutoSyncPos",             new BBacnetObjectReference("outputs","CfgFloat1AutoSync")},
      {new Integer(ENUMERATION_6),"FloatingType","FloatingControl","AutoSyncInterval",        new BBacnetObjectReference("outputs","CfgFloat1SyncIntvl")},
      {new Integer(ENUMERATION_6),"FloatingType","FloatingControl","Action",                  new BBacnetObjectReference("outputs","CfgFloat1Action")},                                                                                                                                                   
      {new Integer(ENUMERATION_6),"FloatingType","FloatingControl","UnoccupiedSync",          new BBacnetObjectReference("outputs","CfgFloat1UnOccSync")},
      {new Integer(ENUMERATION_6),"FloatingType","FloatingControl","NwSync",                  new BBacnetObjectReference("outputs","CfgFloat1NviSync")},
      
      //  Floating output 2
      
      {new Integer(ENUMERATION_7),"FloatingType","FloatingControl","TravelTime",              new BBacnetObjectReference("outputs","CfgFloat2TravelTime")},
      {new Integer(ENUMERATION_7),"FloatingType","FloatingControl","PowerUpSyncPos",          new BBacnetObjectReference("outputs","CfgFloat2PwrUpSync")},
      {new Integer(ENUMERATION_7),"FloatingType","FloatingControl","PowerUpDelay",            new BBacnetObjectReference("outputs","CfgFloat2PwrUpDelay")},
      {new Integer(ENUMERATION_7),"FloatingType","FloatingControl","AutoSyncPos",             new BBacnetObjectReference("outputs","CfgFloat2AutoSync")},
      {new Integer(ENUMERATION_7),"FloatingType","FloatingControl","AutoSyncInterval",        new BBacnetObjectReference("outputs","CfgFloat2SyncIntvl")},
      {new Integer(ENUMERATION_7),"FloatingType","FloatingControl","Action",                  new BBacnetObjectReference("outputs","CfgFloat2Action")},                                                                                                                                                   
      {new Integer(ENUMERATION_7),"FloatingType","FloatingControl","UnoccupiedSync",          new BBacnetObjectReference("outputs","CfgFloat2UnOccSync")},
      {new Integer(ENUMERATION_7),"FloatingType","FloatingControl","NwSync",                  new BBacnetObjectReference("outputs","CfgFloat2NviSync")},                                                                                                                                                                      
};
   
   
   /**
    * Pairs a logical output name with its config object. getAdditionalOutputNcis matches names
    * ignoring case, so "auxdigital" also finds the first row.
    */
   public static Object[][] ADDITIONAL_OUTPUT_NCIS = new Object[][]
   {
       {"AuxDigital",new BBacnetObjectReference("outputs","CfgLogicalOutVAVAuxDig")},
       {"AuxPulseOn",new BBacnetObjectReference("outputs","CfgLogicalOutVAVAuxPlsOn")},
       {"AuxPulseOff",new BBacnetObjectReference("outputs","CfgLogicalOutVAVAuxPlsOff")},
       {"FreeDigital",new BBacnetObjectReference("outputs","CfgLogicalOutVAVFreeDig1")},       
       {"FreePulseOn",new BBacnetObjectReference("outputs","CfgLogicalOutVAVFreePlsOn")},
       {"FreePulseOff",new BBacnetObjectReference("outputs","CfgLogicalOutVAVFreePlsOff")},
       {"FreeAnalog",new BBacnetObjectReference("outputs","CfgLogicalOutVAVFreeMod")},       
   };
   
   /**
    * Input-source tags that isDirectAssignment accepts. Matching is exact and case-sensitive. A
    * few tags appear twice, which does not change the result.
    */
   public static String[] DIRECT_ASSIGNMENT_PINS_INPUT = new String[]
   {
       "Undefined","nviDlcShed_stateoutSnapshot","nviSpaceTemp_tempPoutSnapshot","nviMonDigOUTPUTSnapshot",
       "ZioTempYSnapshot","ZioCntrSP","ZioRHYSnapshot","nviSpaceCO2_ppmoutSnapshot","nviSupplyTemp_tempPoutSnapshot",
       "nviOdTemp_tempPoutSnapshot","nviSpaceTemp_tempPoutSnapshot","nviDschrgAirTemp_tempPoutSnapshot",
       "C7400sRHYSnapshot","C7400sTempYSnapshot","nviOdTemp_tempPoutSnapshot",
       "nviSpaceHum_levPercentoutSnapshot","PressOnBrdoutLive","nviFree1Mod_levPercentoutSnapshot",
       "AccPid1OUTPUTSnapshot","AccPid2OUTPUTSnapshot","Acc1ResetEFF_OUTPUTSnapshot",
       "Acc2ResetEFF_OUTPUTSnapshot","CoolingOnly","NoPeripheralHeat","NoFan","Free1DigOUTPUTSnapshot",
   };
   
   /**
    * Output tags that isMainApplicationOutput accepts, matched exactly and case-sensitively.
    */
   public static String[] DIRECT_MAIN_APPLN_OUTPUTS = new String[]
   {
       "SelectOUTPUTSnapshot","SpcTempLogicalEFF_OUTPUTSnapshot","SpcRHLogicalEFF_OUTPUTSnapshot",
       "SpcCO2LogicalEFF_OUTPUTSnapshot","SplyTempLogicalEFF_OUTPUTSnapshot","DatLogicalEFF_OUTPUTSnapshot",
       "FlowPressCalOUTPUTSnapshot","OdTempLogicalEFF_OUTPUTSnapshot","HtgStg1OUTPUTSnapshot",
       "RHStageDriverSTAGE2Snapshot","RHStageDriverSTAGE3Snapshot","PerphHtgSTAGE1Snapshot",
       "Disable_Clg_TChgOUTPUTSnapshot","Disable_Htg_TChgOUTPUTSnapshot","FanOnEFF_OUTPUTSnapshot",
       "FrzPrtctOUTPUTSnapshot","EffOccEFF_OUTPUTSnapshot","SchedOccOUTPUTSnapshot","WallModCntrSPYSnapshot",
       "AirFlowOUTPUTSnapshot","DmprPosApproxOUTPUTSnapshot","ReheatModOUTPUTSnapshot",
       "PeriphHtgModEFF_OUTPUTSnapshot","FanModEFF_OUTPUTSnapshot","TerminalLoadYSnapshot","HtgSPOUTPUTSnapshot",
       "ClgSPYSnapshot",
   };
   
   /**
    * Computed once, when the class is initialised, from the StandardOEM tag, and returned by
    * getControllerTypeDisplayName.
    */
   private static final String CONTROLLER_TYPE_DISPLAY_NAME = BControllerTypeEnum.StandardOEM.getTag();
   
   /**
    * Scans ADDITIONAL_OUTPUT_NCIS in order and returns the reference for the first name that
    * matches, ignoring case. It returns null for an unknown name. A null output throws, because
    * equalsIgnoreCase is called on the table entry with it as argument and never matches null, so
    * no row returns.
    */
   public INetworkParam getAdditionalOutputNcis(final String output)
   {
       for(int index=0;index<ADDITIONAL_OUTPUT_NCIS.length;index++)
       {
           if(((String)ADDITIONAL_OUTPUT_NCIS[index][0]).equalsIgnoreCase(output))
           {
               // Hands back the shared static reference held in the table, not a new one.
               return (BBacnetObjectReference)ADDITIONAL_OUTPUT_NCIS[index][1];
           }
       }
       
       return null;
   }
   
   
      
   /**
    * Builds nine new references on each call: the five AV_UICalOffset objects followed by the Zio
    * and C7400s temperature and humidity offsets. These are the same objects that
    * getCalibarationOffsetParam can return one at a time.
    */
   public INetworkParam[] getAllCalibrationOffsetParams()
      {
          return new BBacnetObjectReference[] {
                                             new BBacnetObjectReference("networks","AV_UICalOffset1"),
                                             new BBacnetObjectReference("networks","AV_UICalOffset2"),
                                             new BBacnetObjectReference("networks","AV_UICalOffset3"),
                                             new BBacnetObjectReference("networks","AV_UICalOffset4"),
                                             new BBacnetObjectReference("networks","AV_UICalOffset5"),
                                             new BBacnetObjectReference("inputs","CfgZioWallModTempOffset"),
                                             new BBacnetObjectReference("inputs","CfgZioWallModRhOffset"),
                                             new BBacnetObjectReference("inputs","CfgSBusSnsrTempOffset"),
                                             new BBacnetObjectReference("inputs","CfgSBusSnsrRhOffset"),};
      }

     /****************  site wiring  impementation  ***/                                                                                        
          
     public INetworkParam getCSInputNetworkParam(String CSinput)
      {
          // CUSTOMSENSOR_TO_NCI_MAP is empty, so the loop body never runs and the method returns
          // null for any argument.
          for(int index=0;index<CUSTOMSENSOR_TO_NCI_MAP.length;index++)
          {
             if((CUSTOMSENSOR_TO_NCI_MAP[index][0]==CSinput)&&(CUSTOMSENSOR_TO_NCI_MAP[index][0].equals("Input")))
             return new BBacnetObjectReference(CUSTOMSENSOR_TO_NCI_MAP[index][2],"");
          }
          
          
          return null;
      }

     

    
   /**
    * Resolves the calibration offset object for an input in two stages. The caller must supply a
    * bean whose pin is non-null.
    */
   public INetworkParam getCalibarationOffsetParam(final BInputBean causingInput)
   {
       int pin = causingInput.getPin().getValue();
       
       // Terminal-wired inputs are matched by pin alone, and their offset number is one above the
       // UI number: terminal 24 (UI-1) gets AV_UICalOffset2 and terminal 19 (UI-4) gets
       // AV_UICalOffset5. Only for a pin of zero or below, such as PIN_NO_PIN, is the input-source
       // tag checked. A positive pin not listed, for example 18, falls through every branch and
       // returns null.
       if (pin == PIN_24)
       {
           return new BBacnetObjectReference("networks","AV_UICalOffset2");
       }
       else if (pin == PIN_22) 
       {
           return new BBacnetObjectReference("networks","AV_UICalOffset3");
       }
       else if (pin == PIN_21)
       {
           return new BBacnetObjectReference("networks","AV_UICalOffset4");
       }
       else if (pin == PIN_19)
       {
           return new BBacnetObjectReference("networks","AV_UICalOffset5");
       }

       else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())))
       {
           return new BBacnetObjectReference("inputs","CfgZioWallModTempOffset");
       }
       else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag())))
       {
           return new BBacnetObjectReference("inputs","CfgZioWallModRhOffset");
       }
       else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag())))
      {
          return new BBacnetObjectReference("inputs","CfgSBusSnsrTempOffset");
      }  
      else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())))
      {
          return new BBacnetObjectReference("inputs","CfgSBusSnsrRhOffset");
      }
      else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag())||causingInput.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())||causingInput.getInputSource().getValue().getTag().equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())||causingInput.getInputSource().getValue().getTag().equals(BStaticPressureValue.PressOnBrdoutLive.getTag())))
      {
          // Any of the four enum types' PressOnBrdoutLive tags selects AV_UICalOffset1, the one
          // offset not tied to a UI terminal.
          return new BBacnetObjectReference("networks","AV_UICalOffset1");
      }         
   
      // Reached for an unlisted positive pin, or for a pinless input whose source tag is not one
      // of the calibratable bus or pressure sources.
      return null;
   }

   /**
    * Mirrors getCalibarationOffsetParam branch for branch but returns the object holding the
    * measured value. Terminal 24 maps to AI_UI_1 here, while its offset is AV_UICalOffset2. Keep
    * the two methods, and the two string variants below, in step when pins or tags change.
    */
   public INetworkParam getCalibarationValueParam(final BInputBean causingInput)
   {       
       int pin = causingInput.getPin().getValue();
       
       if (pin == PIN_24)
       {
           return new BBacnetObjectReference("networks","AI_UI_1");
       }
       else if (pin == PIN_22) 
       {
           return new BBacnetObjectReference("networks","AI_UI_2");
       }
       else if (pin == PIN_21)
       {
           return new BBacnetObjectReference("networks","AI_UI_3");
       }
       else if (pin == PIN_19)
       {
           return new BBacnetObjectReference("networks","AI_UI_4");
       }

       else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())))
       {
           return new BBacnetObjectReference("networks","ZioTempOut");
       }
       else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag())))
       {
           return new BBacnetObjectReference("networks","ZioRhOut");
       }
       else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag())))
      {
          return new BBacnetObjectReference("networks","C7400TempOut");
      }  
      else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())))
      {
          return new BBacnetObjectReference("networks","C7400RhOut");
      }
      else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag())||causingInput.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())||causingInput.getInputSource().getValue().getTag().equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())||causingInput.getInputSource().getValue().getTag().equals(BStaticPressureValue.PressOnBrdoutLive.getTag())))
      {
          return new BBacnetObjectReference("networks","AI_PressOnBrd");
      }

       return null;
   }
   
   /**
    * Gives the same names as getCalibarationOffsetParam, as plain strings. When nothing matches it
    * returns an empty string rather than null.
    */
   public String getCalibrationOffsetNWVariableName(final BInputBean causingInput)
   {
       int pin = causingInput.getPin().getValue();
       
       if (pin == PIN_24)
       {
           return "AV_UICalOffset2";
       }
       else if (pin == PIN_22) 
       {
           return "AV_UICalOffset3";
       }
       else if (pin == PIN_21)
       {
           return "AV_UICalOffset4";
       }
       else if (pin == PIN_19)
       {
           return "AV_UICalOffset5";
       }
       else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())))
       {
           return "CfgZioWallModTempOffset";
       }
       else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag())))
       {
           return "CfgZioWallModRhOffset";
       }
       else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag())))
      {
          return "CfgSBusSnsrTempOffset";
      }  
      else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())))
      {
          return "CfgSBusSnsrRhOffset";
      }
      else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag())||causingInput.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())||causingInput.getInputSource().getValue().getTag().equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())||causingInput.getInputSource().getValue().getTag().equals(BStaticPressureValue.PressOnBrdoutLive.getTag())))
      {
          return "AV_UICalOffset1";
      }   
       // Callers get "" rather than null when no offset exists.
       return "";
   }


   /**
    * String form of getCalibarationValueParam, with the same pin and tag order. It returns "" when
    * nothing matches.
    */
   public String getCalibrationValueNWVariableName(final BInputBean causingInput)
   {
       int pin = causingInput.getPin().getValue();
       
       if (pin == PIN_24)
       {
           return "AI_UI_1";
       }
       else if (pin == PIN_22) 
       {
           return "AI_UI_2";
       }
       else if (pin == PIN_21)
       {
           return "AI_UI_3";
       }
       else if (pin == PIN_19)
       {
           return "AI_UI_4";
       }
       else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())))
       {
           return "ZioTempOut";
       }
       else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag())))
       {
           return "ZioRhOut";
       }
       else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag())))
      {
          return "C7400TempOut";
      }  
      else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())))
      {
          return "C7400RhOut";
      }
      else if((pin <= ENUMERATION_0)&&(causingInput.getInputSource().getValue().getTag().equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag())||causingInput.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())||causingInput.getInputSource().getValue().getTag().equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())||causingInput.getInputSource().getValue().getTag().equals(BStaticPressureValue.PressOnBrdoutLive.getTag())))
      {
          return "AI_PressOnBrd";
      }
       return "";
   }

   /**
    * This model lists no components for calibration or diagnostics. Each call returns a new empty
    * array, never null.
    */
   public String[] getComponentListForCalibration()
   {
       return new String[] {};      
   }

  public String[] getComponentListForDiagnostics()
  {
      return new String[] {};      
  }
   
  /**
   * Only nvoTime is listed as a component for setting the time.
   */
  public String[] getComponentListForSetTime()
  {
      return new String[]{"nvoTime"};
  }

   
   /**
    * Finds the input config object for an enumeration, for example 2 gives ("inputs", "CfgUI3").
    * Enumerations 0 and 4 both give CfgUI1. It returns null for an enumeration not in the table.
    */
   public INetworkParam getDepedentNetworkParam(int enumForInput)
   {
       for(int index=0;index<INPUTS_ENUMURATION_TO_NCI_MAP.length;index++)
       {
           if(((Integer)INPUTS_ENUMURATION_TO_NCI_MAP[index][0]).intValue()==enumForInput)
           {
               String networkType = (String)INPUTS_ENUMURATION_TO_NCI_MAP[index][1];
               String configBACnetObjectName = (String)INPUTS_ENUMURATION_TO_NCI_MAP[index][2];
               return new BBacnetObjectReference(networkType,configBACnetObjectName);
           }
       }
        return null;
   }
 
/**
 * Returns a new reference to the output's config object, for example 6 gives ("outputs",
 * "CfgFloat1Action"), or null when the enumeration is unknown.
 */
public INetworkParam getDependentOutputNetworkParam(int enumForOutputs)
   {          
       for(int index=0;index<OUTPUTS_PIN_TO_ENUMERATION_NCI.length;index++)
       {
           if(((Integer)OUTPUTS_PIN_TO_ENUMERATION_NCI[index][0]).intValue()==enumForOutputs)
           {
               String networkType = (String)OUTPUTS_PIN_TO_ENUMERATION_NCI[index][1];
               String configBACnetObjectName = (String)OUTPUTS_PIN_TO_ENUMERATION_NCI[index][2];
               return new BBacnetObjectReference(networkType,configBACnetObjectName);
           }
       }
       
       return null;       
   }

/**
 * Returns one diagnostic reference per physical output: one for a floating output, which is driven
 * by a pin pair, two for other two-pin outputs, three for three-pin outputs and one otherwise. Any
 * element can be null when a pin matches no known terminal.
 */
public INetworkParam[] getDiagnosticsParam(final BOutputBean output,IAscotDevice device)
    {
        INetworkParam[] netWorkPar = null ;

        if(output instanceof ITwoPinIO)
        {
        // A floating output is resolved from both pins together. Terminals 10 and 12, in either
        // order, give one element, AO_Float1.
        if(output instanceof BFloatingOutputBean)  
        {
            netWorkPar = new INetworkParam[1];            
            
            // A missing pin is replaced by {-1}, which matches no terminal, so that element
            // becomes null rather than causing a NullPointerException.
            if(output.getPin()!=null&&((ITwoPinIO)output).getPin2()!=null)
                netWorkPar[0] = getNetworkParamForGivenPin(new int[]{output.getPin().getValue(),((ITwoPinIO)output).getPin2().getValue()},true);
            else 
                netWorkPar[0] = getNetworkParamForGivenPin(new int[]{-1},true);
        }
        else
        {
            // A non-floating two-pin output is resolved pin by pin. Terminals 15 and 13 give
            // {BO_DO1, BO_DO2}.
            netWorkPar = new INetworkParam[2];
            
          if(output.getPin()!=null)
              netWorkPar[0] = getNetworkParamForGivenPin(new int[]{output.getPin().getValue()},false);
          else
              netWorkPar[0] = getNetworkParamForGivenPin(new int[]{-1},false);
          
          if(((ITwoPinIO)output).getPin2()!=null)
              netWorkPar[1] = getNetworkParamForGivenPin(new int[]{((ITwoPinIO)output).getPin2().getValue()},false);
          else
              netWorkPar[1] = getNetworkParamForGivenPin(new int[]{-1},false);
        }
        }
        else
        if(output instanceof IThreePinIO)
        {   
        
            // Each of the three pins is looked up on its own as a single-pin output, with -1
            // standing in for a pin that is not set.
            netWorkPar = new INetworkParam[3];
            
            if(output.getPin()!=null)
                netWorkPar[0] = getNetworkParamForGivenPin(new int[]{output.getPin().getValue()},false);
            else
                netWorkPar[0] = getNetworkParamForGivenPin(new int[]{-1},false);
            
            if(((IThreePinIO)output).getPin2()!=null)
                netWorkPar[1] = getNetworkParamForGivenPin(new int[]{((IThreePinIO)output).getPin2().getValue()},false);
            else
                netWorkPar[1] = getNetworkParamForGivenPin(new int[]{-1},false);
            
            if(((IThreePinIO)output).getPin3()!=null)
                netWorkPar[2] = getNetworkParamForGivenPin(new int[]{((IThreePinIO)output).getPin3().getValue()},false);
            else
                netWorkPar[2] = getNetworkParamForGivenPin(new int[]{-1},false);
            
        }
        else 
            {
                // Single-pin outputs such as AO-1 on terminal 18 give {AO_AO1}.
                netWorkPar = new INetworkParam[1];
                
                if(output.getPin()!=null)
                    netWorkPar[0] = getNetworkParamForGivenPin(new int[]{output.getPin().getValue()},false);
                else
                   netWorkPar[0] = getNetworkParamForGivenPin(new int[]{-1},false);
            }
        
           return netWorkPar;
        
    }

    
    /**
     * For isFloat the array must hold a pin pair, otherwise a single pin. With a one-element array
     * such as {-1}, every left operand of && is false, so pins[1] is never read and the method
     * returns null.
     */
    private final INetworkParam getNetworkParamForGivenPin(final int[] pins,final boolean isFloat)
    {    
        if(isFloat)       
        {
            // A pair matches in either order, so {12, 10} gives AO_Float1 just as {10, 12} does.
            if((pins[0]==PIN_10&&pins[1]==PIN_12)||(pins[0]==PIN_12&&pins[1]==PIN_10))
            {   
                return new BDiagnosticsObjectReference("deviceInfo","AO_Float1");
            }
            else if((pins[0]==PIN_15&&pins[1]==PIN_13)||(pins[0]==PIN_13&&pins[1]==PIN_15))
            {   
                return new BDiagnosticsObjectReference("deviceInfo","AO_Float2");
            }
                    
        }
        else
        {
        // Each output terminal has its own diagnostic object. These names match those in
        // getOutputObjects.
        if(pins[0]==PIN_18)
        {
            return new BDiagnosticsObjectReference("deviceInfo","AO_AO1");
        }
        else if(pins[0]==PIN_16)
        {
            return new BDiagnosticsObjectReference("deviceInfo","AO_AO2");
        }
        else if(pins[0]==PIN_15)    
        {
            return new BDiagnosticsObjectReference("deviceInfo","BO_DO1");
        }
        else if(pins[0]==PIN_13)    
        {
            return new BDiagnosticsObjectReference("deviceInfo","BO_DO2");
        }
        else if(pins[0]==PIN_10)    
        {
            return new BDiagnosticsObjectReference("deviceInfo","BO_DO3");
        }
        else if(pins[0]==PIN_12)    
        {
            return new BDiagnosticsObjectReference("deviceInfo","BO_DO4");
        }
        }
        
        // Reached for an unknown terminal, or for a pair that is not one of the two floating
        // pairs.
        return null;   
    }
    
    /**
     * Returns the enumeration of the first row with this terminal, so 24 gives 0, never 4. Unknown
     * terminals give ENUMERATION_255.
     */
    public int getEnumerationForInputPin(int inputPin)
   {
       for(int index=0;index<INPUTS_PIN_TO_ENUMERATION.length;index++)
       {
           if(INPUTS_PIN_TO_ENUMERATION[index][0]==inputPin)
           {
               return INPUTS_PIN_TO_ENUMERATION[index][1];
           }
       }
       return ENUMERATION_255;
   }

   /**
    * Only terminal 24 is listed, giving 4. Any other terminal gives ENUMERATION_255.
    */
   public int getEnumerationForInputPinLive(int inputPinLive)
   {
       for(int index=0;index<INPUTS_PIN_TO_ENUMERATION_LIVE.length;index++)
       {
           if(INPUTS_PIN_TO_ENUMERATION_LIVE[index][0]==inputPinLive)
           {
               return INPUTS_PIN_TO_ENUMERATION_LIVE[index][1];
           }
       }
       return ENUMERATION_255;
   }

   // Returns the enumeration of the last output entry whose pin set contains exactly the given pins
   public int getEnumerationForOutputPins(int[] outputPins)
   {
       // Stays 255 when no row has the same number of pins with every given pin present.
       int enumValue = ENUMERATION_255;
       int[] pins = null;
       
       mainLoop:
       for(int index=0;index<OUTPUTS_PIN_TO_ENUMERATION_NCI.length;index++)
       {          
           pins = (int[])OUTPUTS_PIN_TO_ENUMERATION_NCI[index][3];
           
           // Rows with a different pin count are skipped, so {10} can match only a single-pin row
           // (4, DO-3) and never the pair row 6.
           if(outputPins.length==pins.length)
           {
               for(int outer=0;outer<outputPins.length;outer++)
               {
                   boolean containsPin=false;
                   
                   for(int inner=0;inner<pins.length;inner++)
                   {
                    if(outputPins[outer]==pins[inner])
                    {
                        containsPin = true;                        
                        break;
                    }
                   }
                   
                  if(containsPin)
                  {
                      continue;               
                  }
                  else
                  {
                      // One missing pin rejects the whole row and moves on to the next row,
                      // skipping the assignment below.
                      continue mainLoop;
                  }
               }
               
               // There is no break after a match, so a later matching row overwrites an earlier
               // one. {12, 10} gives 6.
               enumValue = ((Integer)OUTPUTS_PIN_TO_ENUMERATION_NCI[index][0]).intValue();
           }
       }
       
       return enumValue;
          
   }

   
   /**
    * Example: (6, "FloatingControl", "TravelTime") matches the CfgFloat1TravelTime row. The field
    * name is compared ignoring case, but the tag must equal the type or control tag exactly. It
    * returns the shared table instance, or null.
    */
   public INetworkParam getFieldOutputNetworkParam(int enumVaule,String tagName,String fieldName)
   {
       for(int index=0;index<OUTPUTS_NCI_TO_FIELDS.length;index++)
       {
           if( (((Integer)OUTPUTS_NCI_TO_FIELDS[index][0]).intValue()==enumVaule) && (((String)OUTPUTS_NCI_TO_FIELDS[index][3]).equalsIgnoreCase(fieldName)) )
            {
                // A row whose enumeration and field match but whose tag does not is skipped, and
                // the scan goes on.
                if( (tagName.equals((String)OUTPUTS_NCI_TO_FIELDS[index][1])) || (tagName.equals((String)OUTPUTS_NCI_TO_FIELDS[index][2])))
                return (BBacnetObjectReference)OUTPUTS_NCI_TO_FIELDS[index][4];       
            }
       }
       
           return null;
    }

   /**
    * Only the input named like overrideInput has a fixed terminal, PINS[0] (UI-1* on 24). Every
    * other IO, including any non-input, returns null, meaning no fixed assignment.
    */
   public PinDetail[] getFixedPinAssignment(IOInterface io,final boolean isInput)
   {
       if(io instanceof BInputBean)
       {
          if(((BInputBean)io).getName().equals(BVavInputsConfigurationBean.overrideInput.getName()))          
          {
              return new PinDetail[]{PINS[0]};
          }
          
       }
       
       return null;
   }
   
 
     public int getHardwareID()
    {
        return HARDWARE_ID;
    }

   public PinDetail[] getIOPins()
   {
       // Arrays.sort needs PinDetail to be mutually comparable. It reorders the shared static
       // array that every caller receives.
       Arrays.sort((IO_PINS));
    return IO_PINS;
   }
   
   /**
    * The argument is compared with the enumeration column, not a terminal. For example 4 gives
    * "UI1Name", and an unknown value gives null.
    */
   public String getInputNameForPin(int inputPinName)
   {
       for(int index=0;index<INPUTS_ENUMURATION_TO_NCI_MAP.length;index++)
       {
           if(((Integer)INPUTS_ENUMURATION_TO_NCI_MAP[index][0]).intValue()==inputPinName)
           {
               return (String)INPUTS_ENUMURATION_TO_NCI_MAP[index][4];
           }
       }
           return null;       
   }

   /**
    * Returns the terminal of the first row with this enumeration: both 0 and 4 give 24. Unknown
    * values give PIN_NO_PIN.
    */
   public int getInputPinForEnumeration(int enumeration)
   {
       for(int index=0;index<INPUTS_PIN_TO_ENUMERATION.length;index++)
       {
           if(INPUTS_PIN_TO_ENUMERATION[index][1]==enumeration)
           {
               return INPUTS_PIN_TO_ENUMERATION[index][0];
           }
       }
           return PIN_NO_PIN;
   }

    /**
     * Returns the shared static array itself, so changes made by a caller are seen by every later
     * call.
     */
    public PinDetail[] getInputPins()
    {
    return INPUT_PINS;
    }

    public int getModelNumber()
    {
        return MODEL_NO;
    }

    /**
     * Counts every terminal in PINS, including COM, bus and power, so 24.
     */
    public int getNumOfPinsSupported()
    {   
      return PINS.length;
    }

    /**
     * Fixed counts for this model: two analog outputs, no dedicated digital inputs, four digital
     * outputs and four universal inputs.
     */
    public int getNumberOfAnalogOutputs()
    {
        return 2;
    }

    public int getNumberOfDigitalInputs()
    {
        return 0;
    }

    public int getNumberOfDigitalOutputs()
    {
      return 4;
    }

    public int getNumberOfUniversalInputs()
    {
      return 4;
    }

   /**
    * Takes an output enumeration and returns its name key. For example 7 gives "DO1Name", because
    * floating output 2 reuses DO-1's name. Unknown values give null.
    */
   public String getOutputNameForPin(int enumVaule)
   {
        for(int index=0;index<OUTPUTS_PIN_TO_ENUMERATION_NCI.length;index++)
       {
           {
               if(((Integer)OUTPUTS_PIN_TO_ENUMERATION_NCI[index][0]).intValue()==enumVaule)
               {
                   return (String)OUTPUTS_PIN_TO_ENUMERATION_NCI[index][5];
               }
           }
       }
       
      return null;
      
   }
    
    public PinDetail[] getOutputPins()
    {
        return OUTPUT_PINS;
    }

   /**
    * Returns the table's own pin array for the enumeration, for example 6 gives {10, 12}. That
    * array is shared, so callers must not modify it.
    */
   public int[] getOutputPinsForEnumeration(int enumVaule)
   {
       for(int index=0;index<OUTPUTS_PIN_TO_ENUMERATION_NCI.length;index++)
       {
           if(((Integer)OUTPUTS_PIN_TO_ENUMERATION_NCI[index][0]).intValue()==enumVaule)
              return (int[])OUTPUTS_PIN_TO_ENUMERATION_NCI[index][3];    
    }
    // An unknown enumeration gives a one-element array holding PIN_NO_PIN rather than null.
    return new int[] {PIN_NO_PIN};
   }
   
   /**
    * Uses the descending layout of PINS: terminal n lives at index 24 - n. Terminal 24 gives
    * PINS[0] (UI-1*) and terminal 1 gives PINS[23] (24VAC). Values outside 1 to 24 return null
    * instead of indexing out of range.
    */
   public PinDetail getPinDetailForCustomWiring(int ownerComponentPin)
   {
       if(ownerComponentPin>PIN_0&&ownerComponentPin<=PINS.length)
       return PINS[PINS.length-(ownerComponentPin)];
       else
       return null;
   }
   
 


    /**
     * Collects the bean's pins (one, two or three, by interface) and passes them to
     * getEnumerationForOutputPins. Every pin it reads must be non-null, because getValue is called
     * without a check.
     */
    public int getPinEnumForOutput(final BOutputBean bean)
    {
       int[] pins = new int[]{bean.getPin().getValue()};
       
       if(bean instanceof BFloatingOutputBean)
       {
           // Floating beans take this branch even when they also implement ITwoPinIO. Both
           // branches build the same two-element array.
           pins = new int[]{bean.getPin().getValue(),((BFloatingOutputBean)bean).getPin2().getValue()};
       }
       else if(bean instanceof ITwoPinIO)
       {
           pins = new int[]{bean.getPin().getValue(),((ITwoPinIO)bean).getPin2().getValue()};
       }
       else if(bean instanceof IThreePinIO)
       {
           pins = new int[]{bean.getPin().getValue(),((IThreePinIO)bean).getPin2().getValue(),((IThreePinIO)bean).getPin3().getValue()};
       }
       
       return getEnumerationForOutputPins(pins);
    }

    /**
     * Finds a terminal by scanning PinDetail.getPinNumber rather than by index, so it does not
     * rely on the order of PINS. Numbers outside 1 to 24 return null without scanning.
     */
    public PinDetail getPinNumber(int pinNumber)
    {
        PinDetail pin = null;
        
        if(pinNumber>PIN_0&&pinNumber<=PINS.length)
        {
            for(int index=0;index<PINS.length&&pinNumber>PIN_0;index++)
            {
                pin = PINS[index];                
                
                if(pin.getPinNumber()==pinNumber)
                    return pin;                
            }
        }    
        return null;
    }

 

    public PinDetail[] getPins()
    {
        return PINS;
    }
    
    /**
     * Returns the live tag for an input enumeration, for example 4 gives "DI_1outLive", or null
     * when the enumeration is unknown.
     */
    public String getTagOfInputEnumeration(int enumVaule)
    {
       for(int index=0;index<INPUTS_ENUMURATION_TO_NCI_MAP.length;index++)
       {
           if(((Integer)INPUTS_ENUMURATION_TO_NCI_MAP[index][0]).intValue()==enumVaule)
           {
               return (String)INPUTS_ENUMURATION_TO_NCI_MAP[index][3];
           }
       }
       return null;
       
    }
    
    /**
     * Returns the tag of ordinal 0 of the row's dynamic enum, for example 0 gives "AO1in", or null
     * when the enumeration is unknown.
     */
    public String getTagOfOutputEnumeration(int enumVaule)
    {
        for(int index=0;index<OUTPUTS_PIN_TO_ENUMERATION_NCI.length;index++)
        {
            if(((Integer)OUTPUTS_PIN_TO_ENUMERATION_NCI[index][0]).intValue()==enumVaule)
            {
                return ((BEnum)OUTPUTS_PIN_TO_ENUMERATION_NCI[index][4]).getTag();
            }
        }
        return null;
        
    }
    
    /**
     * Tests the plain values 0, 1, 8 and 9, which are not the analog output terminals 18 and 16.
     */
    public boolean isAnalogOutputPin(int pin)
    {    
     if(pin==PIN_0||pin==PIN_1||pin==PIN_8||pin==PIN_9)
         return true;
     else
         return false;
    }

    /**
     * Tests the plain values 2 to 5. No terminal number or table lookup is involved.
     */
    public boolean isDigitalOutputPin(int pin)
    {
      if(pin==PIN_2||pin==PIN_3||pin==PIN_4||pin==PIN_5)
          return true;
      else
          return false;
    }

 


    /**
     * A linear, case-sensitive scan of DIRECT_ASSIGNMENT_PINS_INPUT. A null name returns false,
     * because equals on a table entry is false for null.
     */
    public boolean isDirectAssignment(final String inputName)
    {
        for(int index=0;index<DIRECT_ASSIGNMENT_PINS_INPUT.length;index++)    
        {
            if(DIRECT_ASSIGNMENT_PINS_INPUT[index].equals(inputName))
                return true;
        }
        
           return false;
    }

    /**
     * True only for the values 6 and 7.
     */
    public boolean isFloatOutputPin(int pin)
    {        
        if(pin==PIN_6||pin==PIN_7)
            return true;
        else
            return false;
    }

     /**
      * A linear, case-sensitive scan of DIRECT_MAIN_APPLN_OUTPUTS. A null name returns false.
      */
     public boolean isMainApplicationOutput(final String outputName)
    {
         for(int index=0;index<DIRECT_MAIN_APPLN_OUTPUTS.length;index++)
         {
             if(DIRECT_MAIN_APPLN_OUTPUTS[index].equals(outputName))
                 return true;
         }
        return false;
    }

    /**
     * Accepts the PressOnBrdoutLive tag from any of four enum types, the same four that the
     * calibration lookups test. A null tag throws, because equals is called on it.
     */
    public boolean isOnBoardPressureSensor(String inputTag)
    {   
        if(inputTag.equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag())
           || inputTag.equals(BStaticPressureValue.PressOnBrdoutLive.getTag())
           || inputTag.equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())
           ||inputTag.equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag()))
            return true;

        else        
        return false;        
    }

    /**
     * Groups the C7400s temperature and humidity sources with the Zio temperature, humidity and
     * setpoint sources. Only the setpoint of these has no calibration object in the lookups above.
     */
    public boolean isSbusSensor(final String inputName)
    {

        if( inputName.equals(BGeneralInputToReportNetworkEnum.C7400sTempYSnapshot.getTag()) 
            || inputName.equals(BGeneralInputToReportNetworkEnum.C7400sRHYSnapshot.getTag())
            || inputName.equals(BSpaceTemperatureZioEnum.ZioTempYSnapshot.getTag())
            || inputName.equals(BSpaceRelativeHumiditySensorZioEnum.ZioRHYSnapshot.getTag())
            || inputName.equals(BSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag()))
            return true;

        else                   
        return false;        
    }  


    /**
     * Analog inputs can be calibrated unless they are setpoint sources. Other inputs can be
     * calibrated only when they read the on-board pressure sensor. The analog check comes first,
     * so analog beans never reach the pressure rule.
     */
    public boolean isSensorCalibrationAllowed(final BInputBean input)
    {
        if(input instanceof BAnalogInputBean)
        {
            // Setpoint tags, whether from Zio or conventional, refuse calibration before the
            // knob-type check is reached.
            if(input.getInputSource().getValue().getTag().equals(BSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag())
                    || input.getInputSource().getValue().getTag().equals(BSpaceTemperatureSetPointConventionalEnum.UI_TR2xSetpt.getTag()))
                return false;
            else if(input instanceof BSetpPointKnobTypeBean)
            {
                return false;
            }            
             return true;
         }
        else if(input instanceof BInputBean)
        {
            // This rule is the same four-tag test as isOnBoardPressureSensor, applied to the
            // input's source tag.
            if(input.getInputSource().getValue().getTag().equals(BAirFlowVelocitySensorEnum.PressOnBrdoutLive.getTag())
                    || input.getInputSource().getValue().getTag().equals(BGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())
                    ||input.getInputSource().getValue().getTag().equals(BZioGeneralInputToReportNetworkEnum.PressOnBrdoutLive.getTag())
                    || input.getInputSource().getValue().getTag().equals(BStaticPressureValue.PressOnBrdoutLive.getTag()))
                return true;
            else
                return false;
        }
        else if(input instanceof BDigitalInputBean)
        {
            return false;
        }
    
        return false;
        
    }
    
    /**
     * Floating outputs are tied to the two fixed pin pairs in OUTPUTS_PIN_TO_ENUMERATION_NCI.
     */
    public boolean usesFlexibleFloatingOutputs()
    {
        return false;
    }

    /* (non-Javadoc)
     * @see com.honeywell.ascot.device.IDeviceModelInfo#getControllerTypeDisplayName()
     */
    public String getControllerTypeDisplayName()
    {
        return CONTROLLER_TYPE_DISPLAY_NAME;
         
    }
    /* (non-Javadoc)
     * @see com.honeywell.ascot.device.IDeviceModelInfo#getOutputObjects()
     */
    public INetworkParam[] getOutputObjects()
    {
        // Builds eight new references on each call, in the same order as output enumerations 0 to
        // 7, with the object names used by the diagnostics lookup.
        return new INetworkParam[] {
                                    new BPriorityArrayIndexReference("deviceInfo","AO_AO1"), 
                                    new BPriorityArrayIndexReference("deviceInfo","AO_AO2"), 
                                    new BPriorityArrayIndexReference("deviceInfo","BO_DO1"), 
                                    new BPriorityArrayIndexReference("deviceInfo","BO_DO2"), 
                                    new BPriorityArrayIndexReference("deviceInfo","BO_DO3"), 
                                    new BPriorityArrayIndexReference("deviceInfo","BO_DO4"), 
                                    new BPriorityArrayIndexReference("deviceInfo","AO_Float1"), 
                                    new BPriorityArrayIndexReference("deviceInfo","AO_Float2"),
                                   };
    }



}
