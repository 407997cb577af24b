/*
 * Supplies fixed lookup tables that turn numeric alarm keys into display names, error types and
 * descriptions, plus the component names an alarm reader should watch. The constructor fills every
 * per-instance table once through initAlarmMaps, and the getters hand those arrays back to
 * callers. Sensor and wall-module alarms come in pairs of tables: a detail table with four columns
 * and a short table that maps the same keys to point names. A static table, shared by all
 * instances, names each device by its address.
 */
package com.honeywell.ascot.alarms;

import javax.baja.driver.BDevice;

/**
 * Each instance builds its own copies of the non-static tables, so two instances never share them;
 * only devAddrMap is common to all.
 */
public class LonCVAHUAlarmsInfo extends LonVavAlarmsInfo
{
    /**
     * Same text as the type-of-error column in the network rows of commnAndCtrlerAlarmsmap, which
     * spell it out as a literal, so a change here does not reach those rows.
     */
    public static final String NETWORK_COMMUNICATION_ERROR = "Network communication error";
    
    /**
     * Each value equals the number in its name. Some rows of commnAndCtrlerAlarmsmap use these
     * constants as keys and others write a plain literal, so key 27 and BIT_POS_27 box to equal
     * Integer values either way.
     */
    public static final int BIT_POS_5 = 5;
    public static final int BIT_POS_6 = 6;
    public static final int BIT_POS_25 = 25;
    public static final int BIT_POS_26 = 26;
    public static final int BIT_POS_27 = 27;
    public static final int BIT_POS_28 = 28;
    public static final int BIT_POS_29 = 29;
    public static final int BIT_POS_30 = 30;
    public static final int BIT_POS_67 = 67;
    public static final int BIT_POS_69 = 69;
    public static final int BIT_POS_70 = 70;
    public static final int BIT_POS_71 = 71;
    public static final int BIT_POS_72 = 72;
    public static final int BIT_POS_73 = 73;
    public static final int BIT_POS_74 = 74;
    public static final int BIT_POS_75 = 75;
    public static final int BIT_POS_76 = 76;
    public static final int BIT_POS_77 = 77;
    public static final int BIT_POS_78 = 78;
    public static final int BIT_POS_79 = 79;
    public static final int BIT_POS_80 = 80;
    public static final int BIT_POS_81 = 81;
    public static final int BIT_POS_82 = 82;
    public static final int BIT_POS_83 = 83;
    public static final int BIT_POS_84 = 84;
    public static final int BIT_POS_85 = 85;
    public static final int BIT_POS_86 = 86;
    public static final int BIT_POS_87 = 87;
    public static final int BIT_POS_88 = 88;
    /**
     * 202 to 209 match the keys of the zelenyAlarmsMap and zelenyMap rows for the C7400s sensors
     * at addresses 9 to 12, though those tables write the keys as literals.
     */
    public static final int BIT_POS_202 = 202;
    public static final int BIT_POS_203 = 203;
    public static final int BIT_POS_204 = 204;
    public static final int BIT_POS_205 = 205;
    public static final int BIT_POS_206 = 206;
    public static final int BIT_POS_207 = 207;
    public static final int BIT_POS_208 = 208;
    public static final int BIT_POS_209 = 209;

    
    /**
     * Keys are device addresses, not alarm keys: 1 is the wall module and 8 to 12 are the five
     * C7400s sensors named in zelenyAlarmsMap. Being static, it is built once when the class is
     * loaded.
     */
    private static Object[][] devAddrMap = {    
        {new Integer(1), "The TR71/75 device"}, 
        {new Integer(8), "The C7400s device at address 8"}, 
        {new Integer(9), "The C7400s device at address 9"},
        {new Integer(10), "The C7400s device at address 10"},
        {new Integer(11), "The C7400s device at address 11"},
        {new Integer(12), "The C7400s device at address 12"}
    };
    
    /**
     * All seven tables stay null until initAlarmMaps runs from the constructor.
     */
    private Object[][] zioAlarmsMap;
    private Object[][] zelenyAlarmsMap;
    private Object[][] sensorAlarmsMap;  
    private Object[][] commnAndCtrlerAlarmsmap;
    private Object[][] sensorMap; 
    private Object[][] zioMap;
    private Object[][] zelenyMap;
    
    
    /**
     * Returns the stored array itself, not a copy, so a caller that edits a row changes what later
     * lookups on this object see; the other table getters behave the same way.
     */
    public Object[][] getSensorAlarmsMap() 
    {
        return sensorAlarmsMap;
    }

    
    /**
     * Builds a new two-element array on each call, so a caller may change it without affecting
     * later calls. The same two names appear after nvoError in getComponentListForAlarms, so an
     * added input belongs in both lists.
     */
    protected String[] getInputNcis()
    {
        return 
            new String[] { 
                "nciLogInCvAnalog", 
                "nciLogicalInAcc" 
            };
    } 
    
    
    /**
     * nvoError always sits at index 0, followed by the two names from getInputNcis in the same
     * order.
     */
    public String[] getComponentListForAlarms()
    {
        return 
        new String[] { 
                "nvoError", 
                "nciLogInCvAnalog", 
                "nciLogicalInAcc" 
            };
    }
    
    
    /**
     * The device argument is not read, so every device gets the same table, keyed 10 and 16 to 30
     * for control errors and 48 to 80, 83 and 87 for network input errors.
     */
    public Object[][] getControllerAndCommnAlarmDetails(BDevice device)
    {
        return commnAndCtrlerAlarmsmap;
    }
    
    
    protected Object[][] getZioAlarmsMap() 
    {
        return zioAlarmsMap;
    }


    protected Object[][] getZelenyAlarmsMap() 
    {
        return zelenyAlarmsMap;
    }


    protected Object[][] getSensorMap() 
    {
        return sensorMap;
    }


    protected Object[][] getZioMap() 
    {
        return zioMap;
    }


    protected Object[][] getZelenyMap() 
    {
        return zelenyMap;
    }


    /**
     * Returns the static array, so an edit made through one instance shows in every instance.
     */
    protected Object[][] getDevAddrMap() 
    {
        return devAddrMap;
    }


    /**
     * Being private, it cannot be overridden, so the constructor always runs this version. Each
     * call builds fresh arrays and boxed keys and replaces any tables set before.
     */
    private final void initAlarmMaps()
    {
        // Rows are {key, input name, type of error, description}, the same layout as
        // sensorAlarmsMap. Key 199 is the wall module's humidity and 198 its space temperature.
        zioAlarmsMap =  new Object[][] {    
            { new Integer(199), 
                "TR71/75 Humidity value", 
                "Wall module fail detect error",
            "The humidity value has not been received from the TR71/75 wall module" },  
            { new Integer(198), 
                "TR71/75 Space Temperature value", 
                "Wall module fail detect error",
                "The space temperature value has not been received from the TR71/75 wall module" } 
        };
        
        // Even keys are humidity and odd keys temperature, and the sensor address is 8 plus (key -
        // 200) / 2 with integer division. Example: key 207 gives (207 - 200) / 2 = 3, so address
        // 11, and 207 is odd, so temperature, which matches that row's text. The comma after the
        // last row adds no empty row, since Java allows it, so the table holds ten rows.
        zelenyAlarmsMap =  new Object[][] {    
            { new Integer(200), 
                "C7400s 8 Humidity value", 
                "C7400s fail detect error",
                "The humidity value has not been received from the C7400s sensor at address 8" }, 
            { new Integer(201), 
                "C7400s 8 Temperature value", 
                "C7400s fail detect error",
                "The temperature value has not been received from the C7400s sensor at address 8" }, 
            { new Integer(202), 
                "C7400s 9 Humidity value", 
                "C7400s fail detect error",
                "The humidity value has not been received from the C7400s sensor at address 9" }, 
            { new Integer(203), 
                "C7400s 9 Temperature value", 
                "C7400s fail detect error",
                "The temperature value has not been received from the C7400s sensor at address 9" },
            { new Integer(204), 
                "C7400s 10 Humidity value", 
                "C7400s fail detect error",
                "The humidity value has not been received from the C7400s sensor at address 10" }, 
            { new Integer(205), 
                "C7400s 10 Temperature value", 
                "C7400s fail detect error",
                "The temperature value has not been received from the C7400s sensor at address 10" },
            { new Integer(206), 
                "C7400s 11 Humidity value", 
                "C7400s fail detect error",
                "The humidity value has not been received from the C7400s sensor at address 11" }, 
            { new Integer(207), 
                "C7400s 11 Temperature value", 
                "C7400s fail detect error",
                "The temperature value has not been received from the C7400s sensor at address 11" },
            { new Integer(208), 
                "C7400s 12 Humidity value", 
                "C7400s fail detect error",
                "The humidity value has not been received from the C7400s sensor at address 12" }, 
            { new Integer(209), 
                "C7400s 12 Temperature value", 
                "C7400s fail detect error",
                "The temperature value has not been received from the C7400s sensor at address 12" }, 
        };
        
        
        // Row layout is {input number, input name, type of error, description}. The input
        // numbers 1 to 6 are index keys, not bit positions, and they overlap the low numbers used
        // elsewhere. Only use them with this table.
        sensorAlarmsMap =
            new Object[][]
                     {       
                        {new Integer(1), "UI_1", "Sensor error", "Universal input 1 exceeds the user defined range"},
                        {new Integer(2), "UI_2", "Sensor error", "Universal input 2 exceeds the user defined range"},
                        {new Integer(3), "UI_3", "Sensor error", "Universal input 3 exceeds the user defined range"},
                        {new Integer(4), "UI_4", "Sensor error", "Universal input 4 exceeds the user defined range"},
                        {new Integer(5), "UI_5", "Sensor error", "Universal input 5 exceeds the user defined range"},
                        {new Integer(6), "UI_6", "Sensor error", "Universal input 6 exceeds the user defined range"}
            
                    };
        
        // Rows are {key, name, type of error, description}. The 16 control-error rows use keys 10
        // and 16 to 30, and the 35 network rows use 48 to 80, 83 and 87, each naming the network
        // input whose value stopped arriving. Rows are not in key order, so a lookup has to match
        // on the key column rather than on position; each key appears once.
        commnAndCtrlerAlarmsmap =
            new Object[][] {    
                {new Integer(16), "MechCoolingOverride", "Control error", "Mechanical cool output is overridden"},      
                {new Integer(10), "Node Disabled", "Control error", "The control logic has stopped executing"},
                {new Integer(17), "HeatingOverride", "Control error", "The heat output is overridden"},               
                {new Integer(19), "InvalidSetpoint", "Control error", "One of the temperature set points is not in the valid range"},
                {new Integer(BIT_POS_27), "FanOverride", "Control error", "The fan is in the manual override state"},
                {new Integer(BIT_POS_30), "OccSpaceTempAlarm", "Control error", "The space temperature detected is out of range of the configured limits"},     
                {new Integer(18), "EconoDmprOverride", "Control error", "Economizer Damper is overridden"},         
                {new Integer(22), "FanFailure", "Control error", "Fan is not providing adequate airflow"},                
                {new Integer(BIT_POS_28), "FilterDirty", "Control error", "Airflow is insufficient and the filter may be dirty"},  
                {new Integer(21), "WSHP_LossOfWater", "Control error", "The heat pump compressor is locked out and there is a call for heating or cooling"},      
                {new Integer(BIT_POS_29), "SmokeAlarm", "Control error", "The smoke sensor has been tripped"},               
                {new Integer(20), "Frost", "Control error", "The space temperature detected is below the freeze protect limit"},
                {new Integer(23), "IaqAlarm", "Control error", "The indoor air quality is poorer than the desired standard"},     
                {new Integer(24), "EconLowLimit", "Control error", "The discharge air temperature has fallen below the discharge air temperature low limit setpoint"},        
                {new Integer(BIT_POS_25), "DuctFreezeAlarm", "Control error", "The low duct temperature alarm has been activated"},      
                {new Integer(BIT_POS_26), "EmergOvrdAlm", "Control error", "An emergency override command has been received from the network"},
                {new Integer(51), "nviBypass", "Network communication error", "The value for network input has not been received within fail detect time"},
                {new Integer(63), "nviReturnAirTemp", "Network communication error", "The value for network input has not been received within fail detect time"},    
                {new Integer(BIT_POS_72), "nviSetPoint", "Network communication error", "The value for network input has not been received within fail detect time"},
                {new Integer(57), "nviSpaceTemp", "Network communication error", "The value for network input has not been received within fail detect time"},   
                {new Integer(BIT_POS_78), "nviClgOvr", "Network communication error", "The value for network input has not been received within fail detect time"},
                {new Integer(BIT_POS_79), "nviHtgOvr", "Network communication error", "The value for network input has not been received within fail detect time"},             
                {new Integer(BIT_POS_83), "nviSetPtOffset", "Network communication error", "The value for network input has not been received within fail detect time"},  
                {new Integer(BIT_POS_87), "nviFanOvr", "Network communication error", "The value for network input has not been received within fail detect time"},               
                {new Integer(BIT_POS_76), "nviEcon", "Network communication error", "The value for network input has not been received within fail detect time"},
                {new Integer(BIT_POS_80), "nviEconOvr", "Network communication error", "The value for network input has not been received within fail detect time"},
                {new Integer(64), "nviOdTemp", "Network communication error", "The value for network input has not been received within fail detect time"},   
                {new Integer(56), "nviWSHPEnable", "Network communication error", "The value for network input has not been received within fail detect time"}, 
                {new Integer(53), "nviDirtyFilter", "Network communication error", "The value for network input has not been received within fail detect time"},      
                {new Integer(55), "nviOccCmd", "Network communication error", "The value for network input has not been received within fail detect time"},        
                {new Integer(54), "nviSmokeAlm", "Network communication error", "The value for network input has not been received within fail detect time"},   
                {new Integer(49), "nviApplicMode", "Network communication error", "The value for network input has not been received within fail detect time"},   
                {new Integer(BIT_POS_73), "nviDlcShed", "Network communication error", "The value for network input has not been received within fail detect time"},            
                {new Integer(68), "nviShutDown", "Network communication error", "The value for network input has not been received within fail detect time"},            
                {new Integer(BIT_POS_75), "nviEmergCmd", "Network communication error", "The value for network input has not been received within fail detect time"},            
                {new Integer(BIT_POS_77), "nviFree1Dig", "Network communication error", "The value for network input has not been received within fail detect time"},
                {new Integer(BIT_POS_70), "nviFree1Mod", "Network communication error", "The value for network input has not been received within fail detect time"},            
                {new Integer(BIT_POS_71), "nviFree2Dig", "Network communication error", "The value for network input has not been received within fail detect time"},
                {new Integer(BIT_POS_69), "nviFree2Mod", "Network communication error", "The value for network input has not been received within fail detect time"},               
                {new Integer(60), "nviReturnAirCO2", "Network communication error", "The value for network input has not been received within fail detect time"},  
                {new Integer(59), "nviSpaceCO2", "Network communication error", "The value for network input has not been received within fail detect time"},      
                {new Integer(BIT_POS_74), "nviWindow", "Network communication error", "The value for network input has not been received within fail detect time"},               
                {new Integer(52), "nviCoilFrz", "Network communication error", "The value for network input has not been received within fail detect time"},
                {new Integer(BIT_POS_67), "nviDschrgAirTemp", "Network communication error", "The value for network input has not been received within fail detect time"},   
                {new Integer(50), "nviTodEvent", "Network communication error", "The value for network input has not been received within fail detect time"},       
                {new Integer(66), "nviMixedAirTemp", "Network communication error", "The value for network input has not been received within fail detect time"},  
                {new Integer(58), "nviSpaceHum", "Network communication error", "The value for network input has not been received within fail detect time"},      
                {new Integer(62), "nviReturnAirHum", "Network communication error", "The value for network input has not been received within fail detect time"},    
                {new Integer(61), "nviReturnAirEnth", "Network communication error", "The value for network input has not been received within fail detect time"},    
                {new Integer(65), "nviOdHum", "Network communication error", "The value for network input has not been received within fail detect time"},   
                {new Integer(48), "nviOdEnth", "Network communication error", "The value for network input has not been received within fail detect time"},
            };
        
        // Keys 1 to 6 name the same universal inputs as sensorAlarmsMap, which adds the
        // type of error and text. Both tables should cover the same inputs.
        sensorMap =
            new Object[][]
                 {       
                    {new Integer(1), "UI_1"},
                    {new Integer(2), "UI_2"},
                    {new Integer(3), "UI_3"},
                    {new Integer(4), "UI_4"},
                    {new Integer(5), "UI_5"},
                    {new Integer(6), "UI_6"}
                    };


        // Lists 198 before 199, the reverse of zioAlarmsMap, so rows in the two tables pair up by
        // key, not by index.
        zioMap =
            new Object[][]
         {       
            {new Integer(198), "ZioTemp"},
            {new Integer(199), "ZioRH"}
        };        
        
        // The suffix n in each name is (key - 200) / 2, so C7400sRH_2 at key 204 is the humidity
        // of the sensor at address 10 in zelenyAlarmsMap. Keep these keys equal to the ones in
        // that table.
        zelenyMap =
            new Object[][]
        {    
            {new Integer(200), "C7400sRH_0"}, 
            {new Integer(201), "C7400sTemp_0"}, 
            {new Integer(202), "C7400sRH_1"}, 
            {new Integer(203), "C7400sTemp_1"},
            {new Integer(204), "C7400sRH_2"}, 
            {new Integer(205), "C7400sTemp_2"},
            {new Integer(206), "C7400sRH_3"}, 
            {new Integer(207), "C7400sTemp_3"},
            {new Integer(208), "C7400sRH_4"}, 
            {new Integer(209), "C7400sTemp_4"},
        };    
        
        
    }
    
    
    /**
     * Fields are assigned only after the superclass constructor returns, so any getter it calls on
     * this object gets null; once this line runs, every table is set.
     */
    public LonCVAHUAlarmsInfo()
    {
        initAlarmMaps();
    }

}
