/*
 * Holds the fixed lookup tables for one LON controller application and answers lookups in both
 * directions between dotted bean-reference strings and network parameters, which are network
 * variable fields named by an NV name and a field name. A single instance, built eagerly, fills
 * five Object[][] tables once in its constructor, and every later call only reads them. A bean ref
 * resolves to config-bit numbers by going through beanToNetworkParameterMapping and then
 * bitPositions. Config bits, logical pins and floating-actuator bean refs resolve back to network
 * parameters through bitPositions, logicalPinMap and floatingParamsMap. Each lookup scans rows in
 * order and returns the first match, or null or -1 when nothing matches.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BLonNetworkConfigParam;
import com.honeywell.ascot.beans.BLonNetworkVariableField;
import com.honeywell.ascot.network.INetworkParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of LonNetworkInterfaceInfo that can only be reached through getInstance, because its
 * one constructor is private. The lookup methods below keep no state between calls. They only read
 * the tables that initialize fills, so the results depend on table contents and row order alone.
 */
public class LonCvahuNetworkInterfaceInfo extends LonNetworkInterfaceInfo {


    /**
     * Created while the class is initialized. The JVM runs that step once per class loader under
     * its own lock, so every caller of getInstance gets the same object with all five tables
     * already built. The field is not final, but nothing in this class assigns it again.
     */
    private static LonCvahuNetworkInterfaceInfo INSTANCE =
            new LonCvahuNetworkInterfaceInfo();


    /**
     * Returns the calMap field itself, not a copy. initialize sets it to an array with zero rows,
     * so callers see a length of 0 and any loop over it does nothing. A change made through the
     * returned reference would be seen by every user of the shared instance.
     */
    public Object[][] getCalMap() {
        // The value is never null once the constructor has finished, because initialize always
        // assigns it before the instance is published.
        return calMap;
    }

    /**
     * Calibration table. initialize assigns it an empty Object[][], and no method here reads it
     * except getCalMap.
     */
    protected Object[][] calMap;
    /**
     * Main table of two-column rows: column 0 is the bean-ref String and column 1 is a
     * BLonNetworkVariableField. The reverse lookups and getConfigBitsForBeanRef all scan it from
     * the top. Row order therefore decides which bean ref is returned when several rows share an
     * NV name or an NV and field pair.
     */
    protected Object[][] beanToNetworkParameterMapping;
    /**
     * Three-column rows: column 0 is an NV name String, column 1 an Integer config bit, and column
     * 2 a Boolean. The lookups in this class read only columns 0 and 1. The Boolean reaches
     * callers only through getBitPositions, which hands out whole rows.
     */
    protected Object[][] bitPositions;
    /**
     * Two-column rows mapping an Integer logical pin number to a ready-built network parameter. It
     * is private and read only by getNetworkParamForLogicalPin.
     */
    private Object[][] logicalPinMap;
    /**
     * Two-column rows mapping the bean ref of a floating-actuator setting to its field within
     * nciFloat1 to nciFloat4. It is read only by getFloatingNetworkParamForBeanRef, which matches
     * the key without regard to case.
     */
    private Object[][] floatingParamsMap;

    /**
     * Protected accessor that returns the live mapping array, so a subclass or caller in the
     * package shares the same rows used by the lookups below.
     */
    protected Object[][] getBeanToNetworkParameterMapping() {
        // Returns the field directly. Writing into the returned array changes what
        // getBeanRefsForNetworkParam, getBeanRefsForNetworkParamWithFieldName and
        // getConfigBitsForBeanRef report afterwards.
        return beanToNetworkParameterMapping;
    }

    /**
     * Public accessor that returns the live bitPositions array, whose rows run in config-bit order
     * from 0 to 60. It is the only route by which the third, Boolean column of each row leaves
     * this class.
     */
    public Object[][] getBitPositions() {
        // Returns the field itself, so an edit to any row changes the results of
        // getConfigBitForNetworkParam and getNetworkParamForConfigBit for every caller.
        return bitPositions;
    }

    /**
     * Needs no lazy creation or locking. INSTANCE is assigned during class initialization, before
     * any thread can call this method.
     */
    public static LonCvahuNetworkInterfaceInfo getInstance() {

        // Always the same object, so tables read through one call are the tables every other
        // caller reads.
        return INSTANCE;
    }

    /**
     * Builds all five tables, and is called once from the private constructor. It must finish
     * before any lookup runs, because each lookup reads these fields without a null check and they
     * start out null. Nothing else assigns the fields, so after construction the table contents
     * change only if a caller writes through one of the array getters.
     */
    private final void initialize() {

        // Zero rows. getCalMap returns this empty array, so there are no calibration entries to
        // iterate.
        calMap = new Object[][]{
        };

        // Each row is {beanRef, field}, where a bean ref is a dotted path such as
        // "configuration.wallModuleType". Several bean refs can point at the same NV and field:
        // "C7400sTemp.0" and "C7400sRH.0" both use nciSbusSnsr/Snsr0, and each accessory input
        // appears bare, with ".InputSource", ".mainApplicationOutput" and ".sharedInput". Some
        // rows use an empty field name to stand for the whole NV. The reverse lookups return the
        // first matching row, so moving a row up or down can change which bean ref they report.
        beanToNetworkParameterMapping = new Object[][]{

                {"devicename", new BLonNetworkVariableField("nciDeviceName", "name")},
                {"configuration.allowAutoChangeover", new BLonNetworkVariableField("nciControl", "AutoChgOvr")},
                {"configuration.wallModuleType", new BLonNetworkVariableField("nciWallMod", "Type")},
                {"configuration.equipmentType", new BLonNetworkVariableField("nciHtPmp", "Type")},
                {"configuration.fanCommand", new BLonNetworkVariableField("nciWallMod", "FanConfig")},
                {"configuration.zioSystemMode", new BLonNetworkVariableField("nciWallMod", "SysConfig")},
                {"configuration.dayLightSavings.startMonth", new BLonNetworkVariableField("nciDayLightSavings", "springMonth")},
                {"configuration.dayLightSavings.startDay", new BLonNetworkVariableField("nciDayLightSavings", "springDay")},
                {"configuration.dayLightSavings.endMonth", new BLonNetworkVariableField("nciDayLightSavings", "fallMonth")},
                {"configuration.dayLightSavings.endDay", new BLonNetworkVariableField("nciDayLightSavings", "fallDay")},
                {"configuration.cntrPwrUpDisableTime", new BLonNetworkVariableField("nciMiscControl", "PwrUpDisable")},
                {"configuration.economizerType", new BLonNetworkVariableField("nciEcono", "Type")},
                {"configuration.zioEngineeringUnit", new BLonNetworkVariableField("nciWallMod", "TempUnits")},
                {"configuration.zioClockFormat", new BLonNetworkVariableField("nciWallMod", "ClkFormat")},
                {"configuration.contractorModePassword", new BLonNetworkVariableField("nciWallMod", "Password")},

                {"outputsCfg.heatingOutputCfg.type", new BLonNetworkVariableField("nciHtg", "Type")},
                {"outputsCfg.heatingOutputCfg.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "")},
                {"outputsCfg.heatingStg1", new BLonNetworkVariableField("nciLogicalOutCV", "HtgStg1")},
                {"outputsCfg.heatingStg2", new BLonNetworkVariableField("nciLogicalOutCV", "HtgStg2")},
                {"outputsCfg.heatingStg3", new BLonNetworkVariableField("nciLogicalOutCV", "HtgStg3")},
                {"outputsCfg.heatingStg4", new BLonNetworkVariableField("nciLogicalOutCV", "HtgStg4")},
                {"outputsCfg.heatingMod", new BLonNetworkVariableField("nciLogicalOutCV", "HeatMod")},

                {"outputsCfg.coolingOutputCfg.type", new BLonNetworkVariableField("nciClg", "Type")},
                {"outputsCfg.coolingOutputCfg.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "")},
                {"outputsCfg.coolingStg1", new BLonNetworkVariableField("nciLogicalOutCV", "ClgStg1")},
                {"outputsCfg.coolingStg2", new BLonNetworkVariableField("nciLogicalOutCV", "ClgStg2")},
                {"outputsCfg.coolingStg3", new BLonNetworkVariableField("nciLogicalOutCV", "ClgStg3")},
                {"outputsCfg.coolingStg4", new BLonNetworkVariableField("nciLogicalOutCV", "ClgStg4")},
                {"outputsCfg.coolingMod", new BLonNetworkVariableField("nciLogicalOutCV", "CoolMod")},

                {"outputsCfg.fanOutputCfg.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "FanDig")},
                {"outputsCfg.changeOverRelayOutputCfg.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "ChgOvr")},
                {"outputsCfg.dehumidOutputCfg.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "SmplDehumid")},
                {"outputsCfg.economizerOutputCfg.Dig.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "EconPkg")},
                {"outputsCfg.economizerOutputCfg.Mod.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "EconoMod")},
                {"outputsCfg.economizerOutputCfg.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "")},
                {"outputsCfg.wallModuleOccStatusLED.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "LedMod")},
                {"outputsCfg.fanOutputSettingsCfg.fanMode", new BLonNetworkVariableField("nciFan", "Mode")},
                {"outputsCfg.fanOutputSettingsCfg.fanAlarmType", new BLonNetworkVariableField("nciFan", "AlmType")},
                {"outputsCfg.fanOutputSettingsCfg.fanOnHeatingMode", new BLonNetworkVariableField("nciFan", "OnHtg")},
                {"outputsCfg.fanOutputSettingsCfg.fanOnHeatingModeDuration", new BLonNetworkVariableField("nciFan", "RunOnHtg")},
                {"outputsCfg.fanOutputSettingsCfg.fanOnCoolingModeDuration", new BLonNetworkVariableField("nciFan", "RunOnClg")},
                {"outputsCfg.fanOutputSettingsCfg.fanFailDetectionTime", new BLonNetworkVariableField("nciFan", "FailTime")},
                {"outputsCfg.auxEconomizer.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "AuxEcon")},
                {"outputsCfg.auxDigitalOutput.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "Occ")},
                {"outputsCfg.auxPulseOn.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "OccPlsOn")},
                {"outputsCfg.auxPulseOff.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "OccPlsOff")},
                {"outputsCfg.freeDigitalOutput1.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "Free1Dig")},
                {"outputsCfg.freeDigitalOutput2.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "Free2Dig")},
                {"outputsCfg.freePulseOn.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "Free1PlsOn")},
                {"outputsCfg.freePulseOff.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "Free1PlsOff")},
                {"outputsCfg.freeAnalogOutput1.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "Free1Mod")},
                {"outputsCfg.freeAnalogOutput2.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutCV", "Free2Mod")},
                {"Float1.close", new BLonNetworkVariableField("nciFloat1", "close")},
                {"Float1.open", new BLonNetworkVariableField("nciFloat1", "open")},
                {"Float2.close", new BLonNetworkVariableField("nciFloat2", "close")},
                {"Float2.open", new BLonNetworkVariableField("nciFloat2", "open")},
                {"Float3.close", new BLonNetworkVariableField("nciFloat3", "close")},
                {"Float3.open", new BLonNetworkVariableField("nciFloat3", "open")},
                {"Float4.close", new BLonNetworkVariableField("nciFloat4", "close")},
                {"Float4.open", new BLonNetworkVariableField("nciFloat4", "open")},
                {"AO1.Range", new BLonNetworkVariableField("nciAnalogOut", "ao1Range")},
                {"AO2.Range", new BLonNetworkVariableField("nciAnalogOut", "ao2Range")},
                {"AO3.Range", new BLonNetworkVariableField("nciAnalogOut", "ao3Range")},
                {"inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "SpcTemp")},
                {"inputsCfg.modulatingInputsConfiguration.spaceTemp1InputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "MultiTemp1")},
                {"inputsCfg.modulatingInputsConfiguration.spaceTemp2InputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "MultiTemp2")},
                {"inputsCfg.modulatingInputsConfiguration.spaceTemp3InputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "MultiTemp3")},
                {"inputsCfg.modulatingInputsConfiguration.spaceTemp4InputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "MultiTemp4")},
                {"inputsCfg.modulatingInputsConfiguration.spaceTemp5InputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "MultiTemp5")},
                {"inputsCfg.modulatingInputsConfiguration.spaceTempSetPtInputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "SpcTempSP")},
                {"inputsCfg.modulatingInputsConfiguration.datInputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "DschrgAirTemp")},
                {"inputsCfg.modulatingInputsConfiguration.ratInputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "RaT")},
                {"inputsCfg.modulatingInputsConfiguration.mixedAirTempInputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "MaT")},
                {"inputsCfg.modulatingInputsConfiguration.filterStaticPress", new BLonNetworkVariableField("nciLogInCvAnalog", "FilSP")},
                {"inputsCfg.modulatingInputsConfiguration.spaceHumidityInputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "SpcRH")},
                {"inputsCfg.modulatingInputsConfiguration.spaceCO2InputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "SpcCO2")},
                {"inputsCfg.modulatingInputsConfiguration.retAirHumInputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "RaRH")},
                {"inputsCfg.modulatingInputsConfiguration.retAirCO2InputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "RaCO2")},
                {"inputsCfg.modulatingInputsConfiguration.retAirEnthalpyInputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "RaEnth")},
                {"inputsCfg.modulatingInputsConfiguration.oatInputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "OdTemp")},
                {"inputsCfg.modulatingInputsConfiguration.outdoorHumidityInputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "OdRh")},
                {"inputsCfg.modulatingInputsConfiguration.outdoorEnthalpyInputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "OdEnth")},
                {"inputsCfg.modulatingInputsConfiguration.monitorSensorInputCfg", new BLonNetworkVariableField("nciLogInCvAnalog", "MonitorSnsr")},
                {"inputsCfg.binaryInputsConfiguration.wmOccOverrideInputCfg", new BLonNetworkVariableField("nciLogInCvDig", "WallModOvrdBut")},
                {"inputsCfg.binaryInputsConfiguration.fanStatusInputCfg", new BLonNetworkVariableField("nciLogInCvDig", "FanStatus")},
                {"inputsCfg.binaryInputsConfiguration.shutdownInputCfg", new BLonNetworkVariableField("nciLogInCvDig", "Shutdown")},
                {"inputsCfg.binaryInputsConfiguration.dirtyFilterInputCfg", new BLonNetworkVariableField("nciLogInCvDig", "DrtyFil")},
                {"inputsCfg.binaryInputsConfiguration.smokeAlarmInputCfg", new BLonNetworkVariableField("nciLogInCvDig", "Smk")},
                {"inputsCfg.binaryInputsConfiguration.occSensorInputCfg", new BLonNetworkVariableField("nciLogInCvDig", "OccSensor")},
                {"inputsCfg.binaryInputsConfiguration.coilFreezeInputCfg", new BLonNetworkVariableField("nciLogInCvDig", "CoilFrz")},
                {"inputsCfg.binaryInputsConfiguration.windowOpenSensorInputCfg", new BLonNetworkVariableField("nciLogInCvDig", "WindowOpen")},
                {"inputsCfg.binaryInputsConfiguration.wshpEnableInputCfg", new BLonNetworkVariableField("nciLogInCvDig", "WshpEnable")},
                {"inputsCfg.binaryInputsConfiguration.iaqOverrideInputCfg", new BLonNetworkVariableField("nciLogInCvDig", "IaqOvrd")},
                {"inputsCfg.binaryInputsConfiguration.monitorSwitchInputCfg", new BLonNetworkVariableField("nciLogInCvDig", "MonitorSwitch")},
                {"inputsCfg.binaryInputsConfiguration.econEnableInputCfg", new BLonNetworkVariableField("nciLogInCvDig", "EconEnable")},
                {"inputsCfg.binaryInputsConfiguration.occSensorOpType", new BLonNetworkVariableField("nciMiscControl", "OccSensorOp")},

                {"customSensor1.userunit.low", new BLonNetworkVariableField("nciCstmSnsr1", "userUnitLow")},
                {"customSensor1.userunit.high", new BLonNetworkVariableField("nciCstmSnsr1", "userUnitHigh")},
                {"customSensor1.p1.inputValue", new BLonNetworkVariableField("nciCstmSnsr1I", "in1")},
                {"customSensor1.p2.inputValue", new BLonNetworkVariableField("nciCstmSnsr1I", "in2")},
                {"customSensor1.p3.inputValue", new BLonNetworkVariableField("nciCstmSnsr1I", "in3")},
                {"customSensor1.p4.inputValue", new BLonNetworkVariableField("nciCstmSnsr1I", "in4")},
                {"customSensor1.p5.inputValue", new BLonNetworkVariableField("nciCstmSnsr1I", "in5")},
                {"customSensor1.p6.inputValue", new BLonNetworkVariableField("nciCstmSnsr1I", "in6")},
                {"customSensor1.p7.inputValue", new BLonNetworkVariableField("nciCstmSnsr1I", "in7")},
                {"customSensor1.p8.inputValue", new BLonNetworkVariableField("nciCstmSnsr1I", "in8")},
                {"customSensor1.p9.inputValue", new BLonNetworkVariableField("nciCstmSnsr1I", "in9")},
                {"customSensor1.p10.inputValue", new BLonNetworkVariableField("nciCstmSnsr1I", "in10")},
                {"customSensor1.p11.inputValue", new BLonNetworkVariableField("nciCstmSnsr1I", "in11")},
                {"customSensor1.p12.inputValue", new BLonNetworkVariableField("nciCstmSnsr1I", "in12")},
                {"customSensor1.sensorType", new BLonNetworkVariableField("nciCstmSnsr1", "sensorType")},
                {"customSensors.customSensor1.SensorType", new BLonNetworkVariableField("nciCstmSnsr1", "sensorType")},
                {"customSensors.customSensor2.SensorType", new BLonNetworkVariableField("nciCstmSnsr2", "sensorType")},
                {"customSensor1.p1.outputValue", new BLonNetworkVariableField("nciCstmSnsr1O", "out1")},
                {"customSensor1.p2.outputValue", new BLonNetworkVariableField("nciCstmSnsr1O", "out2")},
                {"customSensor1.p3.outputValue", new BLonNetworkVariableField("nciCstmSnsr1O", "out3")},
                {"customSensor1.p4.outputValue", new BLonNetworkVariableField("nciCstmSnsr1O", "out4")},
                {"customSensor1.p5.outputValue", new BLonNetworkVariableField("nciCstmSnsr1O", "out5")},
                {"customSensor1.p6.outputValue", new BLonNetworkVariableField("nciCstmSnsr1O", "out6")},
                {"customSensor1.p7.outputValue", new BLonNetworkVariableField("nciCstmSnsr1O", "out7")},
                {"customSensor1.p8.outputValue", new BLonNetworkVariableField("nciCstmSnsr1O", "out8")},
                {"customSensor1.p9.outputValue", new BLonNetworkVariableField("nciCstmSnsr1O", "out9")},
                {"customSensor1.p10.outputValue", new BLonNetworkVariableField("nciCstmSnsr1O", "out10")},
                {"customSensor1.p11.outputValue", new BLonNetworkVariableField("nciCstmSnsr1O", "out11")},
                {"customSensor1.p12.outputValue", new BLonNetworkVariableField("nciCstmSnsr1O", "out12")},
                {"customSensor1.lowVal", new BLonNetworkVariableField("nciCstmSnsr1", "lowVal")},
                {"customSensor1.highVal", new BLonNetworkVariableField("nciCstmSnsr1", "highVal")},
                {"customSensor1.appUnitType", new BLonNetworkVariableField("nciCstmSnsr1", "toolUnits")},

                {"customSensor2.userunit.low", new BLonNetworkVariableField("nciCstmSnsr2", "userUnitLow")},
                {"customSensor2.userunit.high", new BLonNetworkVariableField("nciCstmSnsr2", "userUnitHigh")},
                {"customSensor2.p1.inputValue", new BLonNetworkVariableField("nciCstmSnsr2I", "in1")},
                {"customSensor2.p2.inputValue", new BLonNetworkVariableField("nciCstmSnsr2I", "in2")},
                {"customSensor2.p3.inputValue", new BLonNetworkVariableField("nciCstmSnsr2I", "in3")},
                {"customSensor2.p4.inputValue", new BLonNetworkVariableField("nciCstmSnsr2I", "in4")},
                {"customSensor2.p5.inputValue", new BLonNetworkVariableField("nciCstmSnsr2I", "in5")},
                {"customSensor2.p6.inputValue", new BLonNetworkVariableField("nciCstmSnsr2I", "in6")},
                {"customSensor2.p7.inputValue", new BLonNetworkVariableField("nciCstmSnsr2I", "in7")},
                {"customSensor2.p8.inputValue", new BLonNetworkVariableField("nciCstmSnsr2I", "in8")},
                {"customSensor2.p9.inputValue", new BLonNetworkVariableField("nciCstmSnsr2I", "in9")},
                {"customSensor2.p10.inputValue", new BLonNetworkVariableField("nciCstmSnsr2I", "in10")},
                {"customSensor2.p11.inputValue", new BLonNetworkVariableField("nciCstmSnsr2I", "in11")},
                {"customSensor2.p12.inputValue", new BLonNetworkVariableField("nciCstmSnsr2I", "in12")},
                {"customSensor2.sensorType", new BLonNetworkVariableField("nciCstmSnsr2", "sensorType")},
                {"customSensor2.p1.outputValue", new BLonNetworkVariableField("nciCstmSnsr2O", "out1")},
                {"customSensor2.p2.outputValue", new BLonNetworkVariableField("nciCstmSnsr2O", "out2")},
                {"customSensor2.p3.outputValue", new BLonNetworkVariableField("nciCstmSnsr2O", "out3")},
                {"customSensor2.p4.outputValue", new BLonNetworkVariableField("nciCstmSnsr2O", "out4")},
                {"customSensor2.p5.outputValue", new BLonNetworkVariableField("nciCstmSnsr2O", "out5")},
                {"customSensor2.p6.outputValue", new BLonNetworkVariableField("nciCstmSnsr2O", "out6")},
                {"customSensor2.p7.outputValue", new BLonNetworkVariableField("nciCstmSnsr2O", "out7")},
                {"customSensor2.p8.outputValue", new BLonNetworkVariableField("nciCstmSnsr2O", "out8")},
                {"customSensor2.p9.outputValue", new BLonNetworkVariableField("nciCstmSnsr2O", "out9")},
                {"customSensor2.p10.outputValue", new BLonNetworkVariableField("nciCstmSnsr2O", "out10")},
                {"customSensor2.p11.outputValue", new BLonNetworkVariableField("nciCstmSnsr2O", "out11")},
                {"customSensor2.p12.outputValue", new BLonNetworkVariableField("nciCstmSnsr2O", "out12")},
                {"customSensor2.lowVal", new BLonNetworkVariableField("nciCstmSnsr2", "lowVal")},
                {"customSensor2.highVal", new BLonNetworkVariableField("nciCstmSnsr2", "highVal")},
                {"customSensor2.appUnitType", new BLonNetworkVariableField("nciCstmSnsr2", "toolUnits")},

                {"UI1.Type", new BLonNetworkVariableField("nciLocalInputs", "ui1Type")},
                {"UI2.Type", new BLonNetworkVariableField("nciLocalInputs", "ui2Type")},
                {"UI3.Type", new BLonNetworkVariableField("nciLocalInputs", "ui3Type")},
                {"UI4.Type", new BLonNetworkVariableField("nciLocalInputs", "ui4Type")},
                {"UI5.Type", new BLonNetworkVariableField("nciLocalInputs", "ui5Type")},
                {"UI6.Type", new BLonNetworkVariableField("nciLocalInputs", "ui6Type")},
                {"DI1.Type", new BLonNetworkVariableField("nciLocalInputs", "di1Type")},
                {"DI2.Type", new BLonNetworkVariableField("nciLocalInputs", "di2Type")},
                {"DI3.Type", new BLonNetworkVariableField("nciLocalInputs", "di3Type")},
                {"DI4.Type", new BLonNetworkVariableField("nciLocalInputs", "di4Type")},
                {"C7400sTemp.0", new BLonNetworkVariableField("nciSbusSnsr", "Snsr0")},
                {"C7400sTemp.1", new BLonNetworkVariableField("nciSbusSnsr", "Snsr1")},
                {"C7400sTemp.2", new BLonNetworkVariableField("nciSbusSnsr", "Snsr2")},
                {"C7400sTemp.3", new BLonNetworkVariableField("nciSbusSnsr", "Snsr3")},
                {"C7400sTemp.4", new BLonNetworkVariableField("nciSbusSnsr", "Snsr4")},
                {"C7400sRH.0", new BLonNetworkVariableField("nciSbusSnsr", "Snsr0")},
                {"C7400sRH.1", new BLonNetworkVariableField("nciSbusSnsr", "Snsr1")},
                {"C7400sRH.2", new BLonNetworkVariableField("nciSbusSnsr", "Snsr2")},
                {"C7400sRH.3", new BLonNetworkVariableField("nciSbusSnsr", "Snsr3")},
                {"C7400sRH.4", new BLonNetworkVariableField("nciSbusSnsr", "Snsr4")},

                {"zoneOptionsCfg.temperatureSetpointsCfg.occClSetpoint", new BLonNetworkVariableField("nciTempSetpoints", "occupiedCool")},
                {"zoneOptionsCfg.temperatureSetpointsCfg.standbyClSetpoint", new BLonNetworkVariableField("nciTempSetpoints", "standbyCool")},
                {"zoneOptionsCfg.temperatureSetpointsCfg.unoccClSetpoint", new BLonNetworkVariableField("nciTempSetpoints", "unoccupiedCool")},
                {"zoneOptionsCfg.temperatureSetpointsCfg.occHtSetpoint", new BLonNetworkVariableField("nciTempSetpoints", "occupiedHeat")},
                {"zoneOptionsCfg.temperatureSetpointsCfg.standbyHtSetpoint", new BLonNetworkVariableField("nciTempSetpoints", "standbyHeat")},
                {"zoneOptionsCfg.temperatureSetpointsCfg.unoccHtSetpoint", new BLonNetworkVariableField("nciTempSetpoints", "unoccupiedHeat")},
                {"zoneOptionsCfg.temperatureSetpointsCfg.occHtStptLoLimit", new BLonNetworkVariableField("nciWallMod", "MinHtgSetPt")},
                {"zoneOptionsCfg.temperatureSetpointsCfg.occHtStptHiLimit", new BLonNetworkVariableField("nciWallMod", "MaxHtgSetPt")},
                {"zoneOptionsCfg.temperatureSetpointsCfg.occClStptLoLimit", new BLonNetworkVariableField("nciWallMod", "MinClgSetPt")},
                {"zoneOptionsCfg.temperatureSetpointsCfg.occClStptHiLimit", new BLonNetworkVariableField("nciWallMod", "MaxClgSetPt")},
                {"zoneOptionsCfg.temperatureSetpointsCfg.useWMStptForOcc", new BLonNetworkVariableField("nciWallMod", "UseWmStPt")},
                {"zoneOptionsCfg.temperatureSetpointsCfg.wmStptLoLimit", new BLonNetworkVariableField("nciWallMod", "LowSetPt")},
                {"zoneOptionsCfg.temperatureSetpointsCfg.wmStptHiLimit", new BLonNetworkVariableField("nciWallMod", "HighSetPt")},
                {"zoneOptionsCfg.temperatureSetpointsCfg.dlcBump", new BLonNetworkVariableField("ncidlcShiftSpt", "temp_diff_p")},
                {"zoneOptionsCfg.temperatureSetpointsCfg.spaceTempAlarmLoLmt", new BLonNetworkVariableField("nciMiscControl", "SpcAlmLoLimit")},
                {"zoneOptionsCfg.temperatureSetpointsCfg.spaceTempAlarmHiLmt", new BLonNetworkVariableField("nciMiscControl", "SpcAlmHiLimit")},
                {"zoneOptionsCfg.temperatureSetpointsCfg.spaceTempAlarmDisableDelay", new BLonNetworkVariableField("nciMiscControl", "SpcAlmDelay")},

                {"zoneOptionsCfg.recoveryCfg.htMinRampRate", new BLonNetworkVariableField("nciRecov", "MinHtRmp")},
                {"zoneOptionsCfg.recoveryCfg.htMaxRampRate", new BLonNetworkVariableField("nciRecov", "MaxHtRmp")},
                {"zoneOptionsCfg.recoveryCfg.clMinRampRate", new BLonNetworkVariableField("nciRecov", "MinClRmp")},
                {"zoneOptionsCfg.recoveryCfg.clMaxRampRate", new BLonNetworkVariableField("nciRecov", "MaxClRmp")},
                {"zoneOptionsCfg.recoveryCfg.minOATHtRamp", new BLonNetworkVariableField("nciRecov", "OTMinHtRmp")},
                {"zoneOptionsCfg.recoveryCfg.maxOATHtRamp", new BLonNetworkVariableField("nciRecov", "OTMxHtRmp")},
                {"zoneOptionsCfg.recoveryCfg.minOATClRamp", new BLonNetworkVariableField("nciRecov", "OTMnClRmp")},
                {"zoneOptionsCfg.recoveryCfg.maxOATClRamp", new BLonNetworkVariableField("nciRecov", "OTMxClRmp")},

                {"pid.coolingDerivativeAction", new BLonNetworkVariableField("nciClg", "DT")},
                {"pid.coolingIntegralAction", new BLonNetworkVariableField("nciClg", "IT")},
                {"pid.coolingThrottlingRange", new BLonNetworkVariableField("nciClg", "TR")},
                {"pid.heatingDerivativeAction", new BLonNetworkVariableField("nciHtg", "DT")},
                {"pid.heatingIntegralAction", new BLonNetworkVariableField("nciHtg", "IT")},
                {"pid.heatingThrottlingRange", new BLonNetworkVariableField("nciHtg", "TR")},


                {"heatCoolCfg.datHiLimitCooling", new BLonNetworkVariableField("nciControl", "CasDatHiLimClg")},
                {"heatCoolCfg.datHiLimitHeating", new BLonNetworkVariableField("nciControl", "CasDatHiLimHtg")},
                {"heatCoolCfg.datLoLimitHeating", new BLonNetworkVariableField("nciControl", "CasDatLoLimHtg")},
                {"heatCoolCfg.datLoLimitCooling", new BLonNetworkVariableField("nciControl", "CasDatLoLimClg")},
                {"heatCoolCfg.htgMinOnOffTime", new BLonNetworkVariableField("nciHtg", "MinOnOffTime")},
                {"heatCoolCfg.clgMinOnOffTime", new BLonNetworkVariableField("nciClg", "MinOnOffTime")},
                {"heatCoolCfg.cphInHtMode", new BLonNetworkVariableField("nciHtg", "CphSpd")},
                {"heatCoolCfg.htgUnOccValPos", new BLonNetworkVariableField("nciHtg", "ValveUnOcc")},
                {"heatCoolCfg.clgUnOccValPos", new BLonNetworkVariableField("nciClg", "ValveUnOc")},
                {"heatCoolCfg.clgCycleRate", new BLonNetworkVariableField("nciClg", "CphSpd")},
                {"heatCoolCfg.oatLockOutHeating", new BLonNetworkVariableField("nciMiscControl", "HtgDisable")},
                {"heatCoolCfg.oatLockOutCooling", new BLonNetworkVariableField("nciMiscControl", "ClgDisable")},
                {"heatCoolCfg.unOccValPosDuringHtg", new BLonNetworkVariableField("nciHtg", "UnOcPos")},
                {"heatCoolCfg.unOccValPosDuringClg", new BLonNetworkVariableField("nciClg", "UnOcPos")},

                {"equipmentControlCfg.datHeatThrottlingRange", new BLonNetworkVariableField("nciControl", "CasTRhtg")},
                {"equipmentControlCfg.mainSensorTempControl", new BLonNetworkVariableField("nciControl", "MainSensor")},
                {"equipmentControlCfg.cascadeCtrlOfDAT", new BLonNetworkVariableField("nciControl", "Cascade")},
                {"equipmentControlCfg.corMode", new BLonNetworkVariableField("nciHtPmp", "CorOnClg")},
                {"equipmentControlCfg.datHeatDeadBand", new BLonNetworkVariableField("nciControl", "CasHtgDeadband")},
                {"equipmentControlCfg.datHeatDerivativeGain", new BLonNetworkVariableField("nciControl", "CasHtgDervGain")},
                {"equipmentControlCfg.datHeatMaxAOChange", new BLonNetworkVariableField("nciControl", "CasHtgMaxAoChg")},
                {"equipmentControlCfg.datHeatMinAOChange", new BLonNetworkVariableField("nciControl", "CasHtgMinAoChg")},
                {"equipmentControlCfg.datCoolThrottlingRange", new BLonNetworkVariableField("nciControl", "CasTRclg")},
                {"equipmentControlCfg.datCoolDeadBand", new BLonNetworkVariableField("nciControl", "CasClgDeadBand")},
                {"equipmentControlCfg.datCoolDerivativeGain", new BLonNetworkVariableField("nciControl", "CasClgDervGain")},
                {"equipmentControlCfg.datCoolMaxAOChange", new BLonNetworkVariableField("nciControl", "CasClgMaxAoChg")},
                {"equipmentControlCfg.datCoolMinAOChange", new BLonNetworkVariableField("nciControl", "CasClgMinAoChg")},
                {"equipmentControlCfg.auxHtRecovRamp", new BLonNetworkVariableField("nciHtPmp", "AuxHtgRmpFactor")},
                {"equipmentControlCfg.auxHtStptDroop", new BLonNetworkVariableField("nciHtPmp", "AuxHtgDroop")},
                {"equipmentControlCfg.oatLoLimitHtPumpLockout", new BLonNetworkVariableField("nciHtPmp", "SpHtPmpLoOat")},
                {"equipmentControlCfg.oatHiLimitHtPumpLockout", new BLonNetworkVariableField("nciHtPmp", "SpAuxHtHiOat")},

                {"equipmentControlCfg.datHiLimitSetpoint", new BLonNetworkVariableField("nciHtg", "HiLimSP")},
                {"equipmentControlCfg.datHiLimitTR", new BLonNetworkVariableField("nciHtg", "HiLimTR")},
                {"equipmentControlCfg.dirtyFilterSetpoint", new BLonNetworkVariableField("nciMiscControl", "SpFilter")},


                {"economizerCfg.oatHiLim", new BLonNetworkVariableField("nciEcono", "OatHiLim")},
                {"economizerCfg.mixedAirTempSetpoint", new BLonNetworkVariableField("nciEconoMA", "MatSP")},
                {"economizerCfg.mixedAirTempTR", new BLonNetworkVariableField("nciEconoMA", "MatTR")},
                {"economizerCfg.mixedAirTempDB", new BLonNetworkVariableField("nciEconoMA", "MatDB")},
                {"economizerCfg.mixedAirTempMaxAOChng", new BLonNetworkVariableField("nciEconoMA", "MaxAoChg")},
                {"economizerCfg.mixedAirTempMinAOChng", new BLonNetworkVariableField("nciEconoMA", "MinAoChg")},
                {"economizerCfg.diffEnthalpyStptBtu", new BLonNetworkVariableField("nciEcono", "DiffEnthBtu")},
                {"economizerCfg.diffEnthalpyStptMa", new BLonNetworkVariableField("nciEcono", "DiffEnthMa")},
                {"economizerCfg.diffDryBlbTemp", new BLonNetworkVariableField("nciEcono", "DiffTemp")},
                {"economizerCfg.oaEnthalpyStptBtu", new BLonNetworkVariableField("nciEcono", "OdEnthSpBtu")},
                {"economizerCfg.oaEnthalpyStptMa", new BLonNetworkVariableField("nciEcono", "OdEnthSpMa")},
                {"economizerCfg.freeCoolMinOn", new BLonNetworkVariableField("nciEcono", "MinOn")},
                {"economizerCfg.iaqControlType", new BLonNetworkVariableField("nciIAQ", "Control")},
                {"economizerCfg.minOADamperPos", new BLonNetworkVariableField("nciIAQ", "MinPos")},
                {"economizerCfg.minOADamperPosDuringIAQOvrd", new BLonNetworkVariableField("nciIAQ", "IaqPos")},
                {"economizerCfg.dcvSetpoint", new BLonNetworkVariableField("nciIaqDcvSetPt", "ppm")},
                {"economizerCfg.ventTimeBeforeOcc", new BLonNetworkVariableField("nciIAQ", "VentTime")},
                {"economizerCfg.enableHtgDuringIAQ", new BLonNetworkVariableField("nciIAQ", "HtgForIaq")},


                {"economizerCfg.lowLimitSetPoint", new BLonNetworkVariableField("nciLoTempOvrd", "LoLimSP")},
                {"economizerCfg.lowLimitTR", new BLonNetworkVariableField("nciLoTempOvrd", "LoLimTR")},
                {"economizerCfg.lowLimitDB", new BLonNetworkVariableField("nciLoTempOvrd", "LoLimDeadBand")},
                {"economizerCfg.lowLimitMaxAOChng", new BLonNetworkVariableField("nciLoTempOvrd", "LoLimMaxAoChg")},
                {"economizerCfg.lowLimitMinAOChng", new BLonNetworkVariableField("nciLoTempOvrd", "LoLimMinAoChg")},
                {"economizerCfg.freezeStatusOperation", new BLonNetworkVariableField("nciLoTempOvrd", "FrzStat")},


                {"economizerCfg.pressurize", new BLonNetworkVariableField("nciEconoMA", "EmrgPress")},
                {"economizerCfg.dePressurize", new BLonNetworkVariableField("nciEconoMA", "EmrgDePress")},
                {"economizerCfg.smokeControl", new BLonNetworkVariableField("nciMiscControl", "SmokeControl")},
                {"economizerCfg.freezeProtectionSetpoint", new BLonNetworkVariableField("nciMiscControl", "SpSpcFrz")},


                {"miscellaneousCfg.actMinClCompOnTimeForDehumid", new BLonNetworkVariableField("nciDehumid", "MinOnTimOp")},
                {"miscellaneousCfg.actCascdTempCtrlForDehumid", new BLonNetworkVariableField("nciDehumid", "CascadeOp")},
                {"miscellaneousCfg.actStageReheat", new BLonNetworkVariableField("nciDehumid", "StgRhOp")},
                {"miscellaneousCfg.actModReheat", new BLonNetworkVariableField("nciDehumid", "ModRhOp")},
                {"miscellaneousCfg.retOrSpaceHumHiLimit", new BLonNetworkVariableField("nciDehumid", "RhHiLimit")},
                {"miscellaneousCfg.dehumClValveMinPos", new BLonNetworkVariableField("nciDehumid", "DehumidClgPos")},
                {"miscellaneousCfg.coolCycleMinOnTime", new BLonNetworkVariableField("nciDehumid", "DehumidMinOnTime")},


                {"schedule.holidaysBean.listOfHolidays.Holiday1.day", new BLonNetworkVariableField("nciHoliday0", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday1.month", new BLonNetworkVariableField("nciHoliday0", "Month")},
                {"schedule.holidaysBean.listOfHolidays.Holiday1.duration", new BLonNetworkVariableField("nciHoliday0", "duration")},
                {"schedule.holidaysBean.listOfHolidays.Holiday2.day", new BLonNetworkVariableField("nciHoliday1", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday2.month", new BLonNetworkVariableField("nciHoliday1", "Month")},
                {"schedule.holidaysBean.listOfHolidays.Holiday2.duration", new BLonNetworkVariableField("nciHoliday1", "duration")},
                {"schedule.holidaysBean.listOfHolidays.Holiday3.day", new BLonNetworkVariableField("nciHoliday2", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday3.month", new BLonNetworkVariableField("nciHoliday2", "Month")},
                {"schedule.holidaysBean.listOfHolidays.Holiday3.duration", new BLonNetworkVariableField("nciHoliday2", "duration")},
                {"schedule.holidaysBean.listOfHolidays.Holiday4.day", new BLonNetworkVariableField("nciHoliday3", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday4.month", new BLonNetworkVariableField("nciHoliday3", "Month")},
                {"schedule.holidaysBean.listOfHolidays.Holiday4.duration", new BLonNetworkVariableField("nciHoliday3", "duration")},
                {"schedule.holidaysBean.listOfHolidays.Holiday5.day", new BLonNetworkVariableField("nciHoliday4", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday5.month", new BLonNetworkVariableField("nciHoliday4", "Month")},
                {"schedule.holidaysBean.listOfHolidays.Holiday5.duration", new BLonNetworkVariableField("nciHoliday4", "duration")},
                {"schedule.holidaysBean.listOfHolidays.Holiday6.day", new BLonNetworkVariableField("nciHoliday5", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday6.month", new BLonNetworkVariableField("nciHoliday5", "Month")},
                {"schedule.holidaysBean.listOfHolidays.Holiday6.duration", new BLonNetworkVariableField("nciHoliday5", "duration")},
                {"schedule.holidaysBean.listOfHolidays.Holiday7.day", new BLonNetworkVariableField("nciHoliday6", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday7.month", new BLonNetworkVariableField("nciHoliday6", "Month")},
                {"schedule.holidaysBean.listOfHolidays.Holiday7.duration", new BLonNetworkVariableField("nciHoliday6", "duration")},
                {"schedule.holidaysBean.listOfHolidays.Holiday8.day", new BLonNetworkVariableField("nciHoliday7", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday8.month", new BLonNetworkVariableField("nciHoliday7", "Month")},
                {"schedule.holidaysBean.listOfHolidays.Holiday8.duration", new BLonNetworkVariableField("nciHoliday7", "duration")},
                {"schedule.holidaysBean.listOfHolidays.Holiday9.day", new BLonNetworkVariableField("nciHoliday8", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday9.month", new BLonNetworkVariableField("nciHoliday8", "Month")},
                {"schedule.holidaysBean.listOfHolidays.Holiday9.duration", new BLonNetworkVariableField("nciHoliday8", "duration")},
                {"schedule.holidaysBean.listOfHolidays.Holiday10.day", new BLonNetworkVariableField("nciHoliday9", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday10.month", new BLonNetworkVariableField("nciHoliday9", "Month")},
                {"schedule.holidaysBean.listOfHolidays.Holiday10.duration", new BLonNetworkVariableField("nciHoliday9", "duration")},


                {"schedule.scheduleBean.summaryBean.Sunday.Event1.state", new BLonNetworkVariableField("nciScheduleSunday", "event1State")},
                {"schedule.scheduleBean.summaryBean.Sunday.Event1.startTime", new BLonNetworkVariableField("nciScheduleSunday", "event1Time")},
                {"schedule.scheduleBean.summaryBean.Sunday.Event2.state", new BLonNetworkVariableField("nciScheduleSunday", "event2State")},
                {"schedule.scheduleBean.summaryBean.Sunday.Event2.startTime", new BLonNetworkVariableField("nciScheduleSunday", "event2Time")},
                {"schedule.scheduleBean.summaryBean.Sunday.Event3.state", new BLonNetworkVariableField("nciScheduleSunday", "event3State")},
                {"schedule.scheduleBean.summaryBean.Sunday.Event3.startTime", new BLonNetworkVariableField("nciScheduleSunday", "event3Time")},
                {"schedule.scheduleBean.summaryBean.Sunday.Event4.state", new BLonNetworkVariableField("nciScheduleSunday", "event4State")},
                {"schedule.scheduleBean.summaryBean.Sunday.Event4.startTime", new BLonNetworkVariableField("nciScheduleSunday", "event4Time")},


                {"schedule.scheduleBean.summaryBean.Monday.Event1.state", new BLonNetworkVariableField("nciScheduleMonday", "event1State")},
                {"schedule.scheduleBean.summaryBean.Monday.Event1.startTime", new BLonNetworkVariableField("nciScheduleMonday", "event1Time")},
                {"schedule.scheduleBean.summaryBean.Monday.Event2.state", new BLonNetworkVariableField("nciScheduleMonday", "event2State")},
                {"schedule.scheduleBean.summaryBean.Monday.Event2.startTime", new BLonNetworkVariableField("nciScheduleMonday", "event2Time")},
                {"schedule.scheduleBean.summaryBean.Monday.Event3.state", new BLonNetworkVariableField("nciScheduleMonday", "event3State")},
                {"schedule.scheduleBean.summaryBean.Monday.Event3.startTime", new BLonNetworkVariableField("nciScheduleMonday", "event3Time")},
                {"schedule.scheduleBean.summaryBean.Monday.Event4.state", new BLonNetworkVariableField("nciScheduleMonday", "event4State")},
                {"schedule.scheduleBean.summaryBean.Monday.Event4.startTime", new BLonNetworkVariableField("nciScheduleMonday", "event4Time")},

                {"schedule.scheduleBean.summaryBean.Tuesday.Event1.state", new BLonNetworkVariableField("nciScheduleTuesday", "event1State")},
                {"schedule.scheduleBean.summaryBean.Tuesday.Event1.startTime", new BLonNetworkVariableField("nciScheduleTuesday", "event1Time")},
                {"schedule.scheduleBean.summaryBean.Tuesday.Event2.state", new BLonNetworkVariableField("nciScheduleTuesday", "event2State")},
                {"schedule.scheduleBean.summaryBean.Tuesday.Event2.startTime", new BLonNetworkVariableField("nciScheduleTuesday", "event2Time")},
                {"schedule.scheduleBean.summaryBean.Tuesday.Event3.state", new BLonNetworkVariableField("nciScheduleTuesday", "event3State")},
                {"schedule.scheduleBean.summaryBean.Tuesday.Event3.startTime", new BLonNetworkVariableField("nciScheduleTuesday", "event3Time")},
                {"schedule.scheduleBean.summaryBean.Tuesday.Event4.state", new BLonNetworkVariableField("nciScheduleTuesday", "event4State")},
                {"schedule.scheduleBean.summaryBean.Tuesday.Event4.startTime", new BLonNetworkVariableField("nciScheduleTuesday", "event4Time")},

                {"schedule.scheduleBean.summaryBean.Wednesday.Event1.state", new BLonNetworkVariableField("nciScheduleWednesday", "event1State")},
                {"schedule.scheduleBean.summaryBean.Wednesday.Event1.startTime", new BLonNetworkVariableField("nciScheduleWednesday", "event1Time")},
                {"schedule.scheduleBean.summaryBean.Wednesday.Event2.state", new BLonNetworkVariableField("nciScheduleWednesday", "event2State")},
                {"schedule.scheduleBean.summaryBean.Wednesday.Event2.startTime", new BLonNetworkVariableField("nciScheduleWednesday", "event2Time")},
                {"schedule.scheduleBean.summaryBean.Wednesday.Event3.state", new BLonNetworkVariableField("nciScheduleWednesday", "event3State")},
                {"schedule.scheduleBean.summaryBean.Wednesday.Event3.startTime", new BLonNetworkVariableField("nciScheduleWednesday", "event3Time")},
                {"schedule.scheduleBean.summaryBean.Wednesday.Event4.state", new BLonNetworkVariableField("nciScheduleWednesday", "event4State")},
                {"schedule.scheduleBean.summaryBean.Wednesday.Event4.startTime", new BLonNetworkVariableField("nciScheduleWednesday", "event4Time")},

                {"schedule.scheduleBean.summaryBean.Thursday.Event1.state", new BLonNetworkVariableField("nciScheduleThursday", "event1State")},
                {"schedule.scheduleBean.summaryBean.Thursday.Event1.startTime", new BLonNetworkVariableField("nciScheduleThursday", "event1Time")},
                {"schedule.scheduleBean.summaryBean.Thursday.Event2.state", new BLonNetworkVariableField("nciScheduleThursday", "event2State")},
                {"schedule.scheduleBean.summaryBean.Thursday.Event2.startTime", new BLonNetworkVariableField("nciScheduleThursday", "event2Time")},
                {"schedule.scheduleBean.summaryBean.Thursday.Event3.state", new BLonNetworkVariableField("nciScheduleThursday", "event3State")},
                {"schedule.scheduleBean.summaryBean.Thursday.Event3.startTime", new BLonNetworkVariableField("nciScheduleThursday", "event3Time")},
                {"schedule.scheduleBean.summaryBean.Thursday.Event4.state", new BLonNetworkVariableField("nciScheduleThursday", "event4State")},
                {"schedule.scheduleBean.summaryBean.Thursday.Event4.startTime", new BLonNetworkVariableField("nciScheduleThursday", "event4Time")},


                {"schedule.scheduleBean.summaryBean.Friday.Event1.state", new BLonNetworkVariableField("nciScheduleFriday", "event1State")},
                {"schedule.scheduleBean.summaryBean.Friday.Event1.startTime", new BLonNetworkVariableField("nciScheduleFriday", "event1Time")},
                {"schedule.scheduleBean.summaryBean.Friday.Event2.state", new BLonNetworkVariableField("nciScheduleFriday", "event2State")},
                {"schedule.scheduleBean.summaryBean.Friday.Event2.startTime", new BLonNetworkVariableField("nciScheduleFriday", "event2Time")},
                {"schedule.scheduleBean.summaryBean.Friday.Event3.state", new BLonNetworkVariableField("nciScheduleFriday", "event3State")},
                {"schedule.scheduleBean.summaryBean.Friday.Event3.startTime", new BLonNetworkVariableField("nciScheduleFriday", "event3Time")},
                {"schedule.scheduleBean.summaryBean.Friday.Event4.state", new BLonNetworkVariableField("nciScheduleFriday", "event4State")},
                {"schedule.scheduleBean.summaryBean.Friday.Event4.startTime", new BLonNetworkVariableField("nciScheduleFriday", "event4Time")},

                {"schedule.scheduleBean.summaryBean.Saturday.Event1.state", new BLonNetworkVariableField("nciScheduleSaturday", "event1State")},
                {"schedule.scheduleBean.summaryBean.Saturday.Event1.startTime", new BLonNetworkVariableField("nciScheduleSaturday", "event1Time")},
                {"schedule.scheduleBean.summaryBean.Saturday.Event2.state", new BLonNetworkVariableField("nciScheduleSaturday", "event2State")},
                {"schedule.scheduleBean.summaryBean.Saturday.Event2.startTime", new BLonNetworkVariableField("nciScheduleSaturday", "event2Time")},
                {"schedule.scheduleBean.summaryBean.Saturday.Event3.state", new BLonNetworkVariableField("nciScheduleSaturday", "event3State")},
                {"schedule.scheduleBean.summaryBean.Saturday.Event3.startTime", new BLonNetworkVariableField("nciScheduleSaturday", "event3Time")},
                {"schedule.scheduleBean.summaryBean.Saturday.Event4.state", new BLonNetworkVariableField("nciScheduleSaturday", "event4State")},
                {"schedule.scheduleBean.summaryBean.Saturday.Event4.startTime", new BLonNetworkVariableField("nciScheduleSaturday", "event4Time")},

                {"schedule.scheduleBean.summaryBean.Holiday.Event1.state", new BLonNetworkVariableField("nciScheduleHoliday", "event1State")},
                {"schedule.scheduleBean.summaryBean.Holiday.Event1.startTime", new BLonNetworkVariableField("nciScheduleHoliday", "event1Time")},
                {"schedule.scheduleBean.summaryBean.Holiday.Event2.state", new BLonNetworkVariableField("nciScheduleHoliday", "event2State")},
                {"schedule.scheduleBean.summaryBean.Holiday.Event2.startTime", new BLonNetworkVariableField("nciScheduleHoliday", "event2Time")},
                {"schedule.scheduleBean.summaryBean.Holiday.Event3.state", new BLonNetworkVariableField("nciScheduleHoliday", "event3State")},
                {"schedule.scheduleBean.summaryBean.Holiday.Event3.startTime", new BLonNetworkVariableField("nciScheduleHoliday", "event3Time")},
                {"schedule.scheduleBean.summaryBean.Holiday.Event4.state", new BLonNetworkVariableField("nciScheduleHoliday", "event4State")},
                {"schedule.scheduleBean.summaryBean.Holiday.Event4.startTime", new BLonNetworkVariableField("nciScheduleHoliday", "event4Time")},

                {"schedule.scheduleBean.standbyModeOperation", new BLonNetworkVariableField("nciMiscControl", "OccStandby")},

                {"schedule.scheduleBean.overrideBtnBehavior", new BLonNetworkVariableField("nciWallMod", "OvrdType")},

                {"schedule.scheduleBean.overrideDuration", new BLonNetworkVariableField("nciWallMod", "BypassTime")},

                {"schedule.scheduleBean.summaryBean.Sunday", new BLonNetworkVariableField("nciScheduleSunday", "event1State")},
                {"schedule.scheduleBean.summaryBean.Monday", new BLonNetworkVariableField("nciScheduleMonday", "event1State")},
                {"schedule.scheduleBean.summaryBean.Tuesday", new BLonNetworkVariableField("nciScheduleTuesday", "event1State")},
                {"schedule.scheduleBean.summaryBean.Wednesday", new BLonNetworkVariableField("nciScheduleWednesday", "event1State")},
                {"schedule.scheduleBean.summaryBean.Thursday", new BLonNetworkVariableField("nciScheduleThursday", "event1State")},
                {"schedule.scheduleBean.summaryBean.Friday", new BLonNetworkVariableField("nciScheduleFriday", "event1State")},
                {"schedule.scheduleBean.summaryBean.Saturday", new BLonNetworkVariableField("nciScheduleSaturday", "event1State")},
                {"schedule.scheduleBean.summaryBean.Holiday", new BLonNetworkVariableField("nciScheduleHoliday", "event1State")},

                {"schedule.holidaysBean.listOfHolidays.Holiday1", new BLonNetworkVariableField("nciHoliday0", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday2", new BLonNetworkVariableField("nciHoliday1", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday3", new BLonNetworkVariableField("nciHoliday2", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday4", new BLonNetworkVariableField("nciHoliday3", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday5", new BLonNetworkVariableField("nciHoliday4", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday6", new BLonNetworkVariableField("nciHoliday5", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday7", new BLonNetworkVariableField("nciHoliday6", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday8", new BLonNetworkVariableField("nciHoliday7", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday9", new BLonNetworkVariableField("nciHoliday8", "Day")},
                {"schedule.holidaysBean.listOfHolidays.Holiday10", new BLonNetworkVariableField("nciHoliday9", "Day")},

                {"nciAlarminhibit.inhibit.ui.sensor", new BLonNetworkVariableField("nciAlarmInhibit", "inhibit_0")},
                {"nciAlarminhibit.inhibit.zio.sensor", new BLonNetworkVariableField("nciAlarmInhibit", "inhibit_23")},
                {"nciAlarminhibit.inhibit.zeleny.sensor1", new BLonNetworkVariableField("nciAlarmInhibit", "inhibit_24")},
                {"nciAlarminhibit.inhibit.zeleny.sensor2", new BLonNetworkVariableField("nciAlarmInhibit", "inhibit_25")},
                {"accessoryLoop.loop1.inputs.mainSensor.InputSource", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Sensor")},
                {"accessoryLoop.loop1.inputs.occupancyStatus.InputSource", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Occ")},
                {"accessoryLoop.loop1.inputs.resetSensor.InputSource", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Reset")},
                {"accessoryLoop.loop1.inputs.setPoint.InputSource", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Setpoint")},
                {"accessoryLoop.loop1.inputs.loopDisable.InputSource", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Disable")},
                {"accessoryLoop.loop2.inputs.mainSensor.InputSource", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Sensor")},
                {"accessoryLoop.loop2.inputs.occupancyStatus.InputSource", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Occ")},
                {"accessoryLoop.loop2.inputs.resetSensor.InputSource", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Reset")},
                {"accessoryLoop.loop2.inputs.setPoint.InputSource", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Setpoint")},
                {"accessoryLoop.loop2.inputs.loopDisable.InputSource", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Disable")},

                {"accessoryLoop.loop1.setPoints.occupied", new BLonNetworkVariableField("nciAcc1SetPts", "Occ")},
                {"accessoryLoop.loop1.setPoints.standBy", new BLonNetworkVariableField("nciAcc1SetPts", "Stdby")},
                {"accessoryLoop.loop1.setPoints.unOccupied", new BLonNetworkVariableField("nciAcc1SetPts", "UnOcc")},
                {"accessoryLoop.loop1.setPoints.minResetSensorValue", new BLonNetworkVariableField("nciAcc1SetPts", "MinResetSnsrVal")},
                {"accessoryLoop.loop1.setPoints.maxResetSensorValue", new BLonNetworkVariableField("nciAcc1SetPts", "MaxResetSnsrVal")},
                {"accessoryLoop.loop1.setPoints.maxResetAmount", new BLonNetworkVariableField("nciAcc1SetPts", "MaxResetAmnt")},
                {"accessoryLoop.loop1.setPoints.minResetAmount", new BLonNetworkVariableField("nciAcc1SetPts", "MinResetAmnt")},

                {"accessoryLoop.loop2.setPoints.occupied", new BLonNetworkVariableField("nciAcc2SetPts", "Occ")},
                {"accessoryLoop.loop2.setPoints.standBy", new BLonNetworkVariableField("nciAcc2SetPts", "Stdby")},
                {"accessoryLoop.loop2.setPoints.unOccupied", new BLonNetworkVariableField("nciAcc2SetPts", "UnOcc")},
                {"accessoryLoop.loop2.setPoints.minResetSensorValue", new BLonNetworkVariableField("nciAcc2SetPts", "MinResetSnsrVal")},
                {"accessoryLoop.loop2.setPoints.maxResetSensorValue", new BLonNetworkVariableField("nciAcc2SetPts", "MaxResetSnsrVal")},
                {"accessoryLoop.loop2.setPoints.maxResetAmount", new BLonNetworkVariableField("nciAcc2SetPts", "MaxResetAmnt")},
                {"accessoryLoop.loop2.setPoints.minResetAmount", new BLonNetworkVariableField("nciAcc2SetPts", "MinResetAmnt")},

                {"accessoryLoop.loop1.controlParameters.throttlingRange", new BLonNetworkVariableField("nciAcc1Pid", "TR")},
                {"accessoryLoop.loop1.controlParameters.integralTime", new BLonNetworkVariableField("nciAcc1Pid", "IT")},
                {"accessoryLoop.loop1.controlParameters.derivativeTime", new BLonNetworkVariableField("nciAcc1Pid", "DT")},
                {"accessoryLoop.loop1.controlParameters.auxDigitalOutputAction", new BLonNetworkVariableField("nciAcc1Pid", "AuxDO")},
                {"accessoryLoop.loop1.controlParameters.modulatingControlForAux", new BLonNetworkVariableField("nciAcc1Pid", "AuxDoMod")},
                {"accessoryLoop.loop1.controlParameters.modulatingOutputThresholdForAux", new BLonNetworkVariableField("nciAcc1Pid", "AuxDoMod")},
                {"accessoryLoop.loop1.controlParameters.auxOutputMinimumOffTime", new BLonNetworkVariableField("nciAcc1Pid", "AuxDoMinOff")},
                {"accessoryLoop.loop1.controlParameters.auxOutputRunOnTime", new BLonNetworkVariableField("nciAcc1Pid", "AucDoRunOn")},
                {"accessoryLoop.loop1.controlParameters.minOnTime", new BLonNetworkVariableField("nciAcc1Pid", "MinOn")},
                {"accessoryLoop.loop1.controlParameters.maxOffTime", new BLonNetworkVariableField("nciAcc1Pid", "MinOff")},
                {"accessoryLoop.loop1.controlParameters.interStageMinOnTime", new BLonNetworkVariableField("nciAcc1Pid", "IstgOn")},
                {"accessoryLoop.loop1.controlParameters.PidAction", new BLonNetworkVariableField("nciAcc1Pid", "TR")},

                {"accessoryLoop.loop2.controlParameters.throttlingRange", new BLonNetworkVariableField("nciAcc2Pid", "TR")},
                {"accessoryLoop.loop2.controlParameters.integralTime", new BLonNetworkVariableField("nciAcc2Pid", "IT")},
                {"accessoryLoop.loop2.controlParameters.derivativeTime", new BLonNetworkVariableField("nciAcc2Pid", "DT")},
                {"accessoryLoop.loop2.controlParameters.auxDigitalOutputAction", new BLonNetworkVariableField("nciAcc2Pid", "AuxDO")},
                {"accessoryLoop.loop2.controlParameters.modulatingControlForAux", new BLonNetworkVariableField("nciAcc2Pid", "AuxDoMod")},
                {"accessoryLoop.loop2.controlParameters.modulatingOutputThresholdForAux", new BLonNetworkVariableField("nciAcc2Pid", "AuxDoMod")},
                {"accessoryLoop.loop2.controlParameters.auxOutputMinimumOffTime", new BLonNetworkVariableField("nciAcc2Pid", "AuxDoMinOff")},
                {"accessoryLoop.loop2.controlParameters.auxOutputRunOnTime", new BLonNetworkVariableField("nciAcc2Pid", "AucDoRunOn")},
                {"accessoryLoop.loop2.controlParameters.minOnTime", new BLonNetworkVariableField("nciAcc2Pid", "MinOn")},
                {"accessoryLoop.loop2.controlParameters.maxOffTime", new BLonNetworkVariableField("nciAcc2Pid", "MinOff")},
                {"accessoryLoop.loop2.controlParameters.interStageMinOnTime", new BLonNetworkVariableField("nciAcc2Pid", "IstgOn")},
                {"accessoryLoop.loop2.controlParameters.PidAction", new BLonNetworkVariableField("nciAcc2Pid", "TR")},

                {"accessoryLoop.loop1.outputs.modulatingOutput.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac1Mod")},
                {"accessoryLoop.loop1.outputs.auxOutput.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac1Aux")},
                {"accessoryLoop.loop1.outputs.stage1Output.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac1Stg1")},
                {"accessoryLoop.loop1.outputs.stage2Output.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac1Stg2")},
                {"accessoryLoop.loop1.outputs.stage3Output.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac1Stg3")},
                {"accessoryLoop.loop1.outputs.stagedControlAction", new BLonNetworkVariableField("nciAcc1Pid", "Tstat")},
                {"accessoryLoop.loop1.outputs.stages", new BLonNetworkVariableField("nciAcc1Pid", "Stages")},

                {"accessoryLoop.loop2.outputs.modulatingOutput.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac2Mod")},
                {"accessoryLoop.loop2.outputs.auxOutput.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac2Aux")},
                {"accessoryLoop.loop2.outputs.stage1Output.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac2Stg1")},
                {"accessoryLoop.loop2.outputs.stage2Output.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac2Stg2")},
                {"accessoryLoop.loop2.outputs.stage3Output.OutputAssignment", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac2Stg3")},
                {"accessoryLoop.loop2.outputs.stagedControlAction", new BLonNetworkVariableField("nciAcc2Pid", "Tstat")},
                {"accessoryLoop.loop2.outputs.stages", new BLonNetworkVariableField("nciAcc2Pid", "Stages")},

                {"accessoryLoop.loop1.outputs.modulatingOutput", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac1Mod")},
                {"accessoryLoop.loop1.outputs.auxOutput", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac1Aux")},
                {"accessoryLoop.loop1.outputs.stage1Output", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac1Stg1")},
                {"accessoryLoop.loop1.outputs.stage2Output", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac1Stg2")},
                {"accessoryLoop.loop1.outputs.stage3Output", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac1Stg3")},

                {"accessoryLoop.loop2.outputs.modulatingOutput", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac2Mod")},
                {"accessoryLoop.loop2.outputs.auxOutput", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac2Aux")},
                {"accessoryLoop.loop2.outputs.stage1Output", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac2Stg1")},
                {"accessoryLoop.loop2.outputs.stage2Output", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac2Stg2")},
                {"accessoryLoop.loop2.outputs.stage3Output", new BLonNetworkVariableField("nciLogicalOutAcc", "Ac2Stg3")},

                {"accessoryLoop.loop1.inputs.mainSensor", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Sensor")},
                {"accessoryLoop.loop1.inputs.mainSensor.mainApplicationOutput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Sensor")},
                {"accessoryLoop.loop1.inputs.mainSensor.sharedInput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Sensor")},

                {"accessoryLoop.loop1.inputs.occupancyStatus", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Occ")},
                {"accessoryLoop.loop1.inputs.occupancyStatus.mainApplicationOutput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Occ")},
                {"accessoryLoop.loop1.inputs.occupancyStatus.sharedInput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Occ")},

                {"accessoryLoop.loop1.inputs.resetSensor", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Reset")},
                {"accessoryLoop.loop1.inputs.resetSensor.mainApplicationOutput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Reset")},
                {"accessoryLoop.loop1.inputs.resetSensor.sharedInput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Reset")},

                {"accessoryLoop.loop1.inputs.setPoint", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Setpoint")},
                {"accessoryLoop.loop1.inputs.setPoint.mainApplicationOutput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Setpoint")},
                {"accessoryLoop.loop1.inputs.setPoint.sharedInput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Setpoint")},

                {"accessoryLoop.loop1.inputs.loopDisable", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Disable")},
                {"accessoryLoop.loop1.inputs.loopDisable.mainApplicationOutput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Disable")},
                {"accessoryLoop.loop1.inputs.loopDisable.sharedInput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Disable")},

                {"accessoryLoop.loop2.inputs.mainSensor", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Sensor")},
                {"accessoryLoop.loop2.inputs.mainSensor.mainApplicationOutput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Sensor")},
                {"accessoryLoop.loop2.inputs.mainSensor.sharedInput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Sensor")},

                {"accessoryLoop.loop2.inputs.occupancyStatus", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Occ")},
                {"accessoryLoop.loop2.inputs.occupancyStatus.mainApplicationOutput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Occ")},
                {"accessoryLoop.loop2.inputs.occupancyStatus.sharedInput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Occ")},

                {"accessoryLoop.loop2.inputs.resetSensor", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Reset")},
                {"accessoryLoop.loop2.inputs.resetSensor.mainApplicationOutput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Reset")},
                {"accessoryLoop.loop2.inputs.resetSensor.sharedInput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Reset")},

                {"accessoryLoop.loop2.inputs.setPoint", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Setpoint")},
                {"accessoryLoop.loop2.inputs.setPoint.mainApplicationOutput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Setpoint")},
                {"accessoryLoop.loop2.inputs.setPoint.sharedInput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Setpoint")},

                {"accessoryLoop.loop2.inputs.loopDisable", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Disable")},
                {"accessoryLoop.loop2.inputs.loopDisable.mainApplicationOutput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Disable")},
                {"accessoryLoop.loop2.inputs.loopDisable.sharedInput", new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Disable")},


        };


        // Maps each NV name to a config-bit number. Bits 0 to 60 each appear exactly once, and so
        // does each NV name, so both directions of lookup have a single answer. The bit order does
        // not follow name order: nciAcc2Pid is 58 while nciAcc1Pid is 60. nciUICalOffset (46) and
        // nciSbusSnsrCal (47) have no rows in the bean-ref mapping, so those bits are reached only
        // through getNetworkParamForConfigBit or getConfigBitForNetworkParam.
        bitPositions = new Object[][]{
                {"nciControl", new Integer(0), Boolean.FALSE},
                {"nciWallMod", new Integer(1), Boolean.TRUE},
                {"nciHtPmp", new Integer(2), Boolean.FALSE},
                {"nciLogicalOutCV", new Integer(3), Boolean.FALSE},
                {"nciClg", new Integer(4), Boolean.FALSE},
                {"nciHtg", new Integer(5), Boolean.FALSE},
                {"nciFloat1", new Integer(6), Boolean.TRUE},
                {"nciFloat2", new Integer(7), Boolean.TRUE},
                {"nciFloat3", new Integer(8), Boolean.TRUE},
                {"nciFloat4", new Integer(9), Boolean.TRUE},
                {"nciLogInCvAnalog", new Integer(10), Boolean.FALSE},
                {"nciLocalInputs", new Integer(11), Boolean.TRUE},
                {"nciSbusSnsr", new Integer(12), Boolean.TRUE},
                {"nciLogInCvDig", new Integer(13), Boolean.FALSE},
                {"nciDeviceName", new Integer(14), Boolean.FALSE},
                {"nciDayLightSavings", new Integer(15), Boolean.FALSE},
                {"nciMiscControl", new Integer(16), Boolean.FALSE},
                {"nciEcono", new Integer(17), Boolean.FALSE},
                {"nciScheduleSunday", new Integer(18), Boolean.FALSE},
                {"nciScheduleMonday", new Integer(19), Boolean.FALSE},
                {"nciScheduleTuesday", new Integer(20), Boolean.FALSE},
                {"nciScheduleWednesday", new Integer(21), Boolean.FALSE},
                {"nciScheduleThursday", new Integer(22), Boolean.FALSE},
                {"nciScheduleFriday", new Integer(23), Boolean.FALSE},
                {"nciScheduleSaturday", new Integer(24), Boolean.FALSE},
                {"nciScheduleHoliday", new Integer(25), Boolean.FALSE},
                {"nciHoliday0", new Integer(26), Boolean.FALSE},
                {"nciHoliday1", new Integer(27), Boolean.FALSE},
                {"nciHoliday2", new Integer(28), Boolean.FALSE},
                {"nciHoliday3", new Integer(29), Boolean.FALSE},
                {"nciHoliday4", new Integer(30), Boolean.FALSE},
                {"nciHoliday5", new Integer(31), Boolean.FALSE},
                {"nciHoliday6", new Integer(32), Boolean.FALSE},
                {"nciHoliday7", new Integer(33), Boolean.FALSE},
                {"nciHoliday8", new Integer(34), Boolean.FALSE},
                {"nciHoliday9", new Integer(35), Boolean.FALSE},
                {"nciTempSetpoints", new Integer(36), Boolean.FALSE},
                {"nciRecov", new Integer(37), Boolean.FALSE},
                {"nciIAQ", new Integer(38), Boolean.FALSE},
                {"nciDehumid", new Integer(39), Boolean.FALSE},
                {"nciEconoMA", new Integer(40), Boolean.FALSE},
                {"nciIaqDcvSetPt", new Integer(41), Boolean.FALSE},
                {"nciFan", new Integer(42), Boolean.FALSE},
                {"nciAnalogOut", new Integer(43), Boolean.TRUE},
                {"ncidlcShiftSpt", new Integer(44), Boolean.FALSE},
                {"nciLoTempOvrd", new Integer(45), Boolean.FALSE},
                {"nciUICalOffset", new Integer(46), Boolean.FALSE},
                {"nciSbusSnsrCal", new Integer(47), Boolean.FALSE},
                {"nciAlarmInhibit", new Integer(48), Boolean.FALSE},

                {"nciCstmSnsr1I", new Integer(49), Boolean.TRUE},
                {"nciCstmSnsr1O", new Integer(50), Boolean.TRUE},
                {"nciCstmSnsr2I", new Integer(51), Boolean.TRUE},
                {"nciCstmSnsr2O", new Integer(52), Boolean.TRUE},
                {"nciCstmSnsr1", new Integer(53), Boolean.TRUE},
                {"nciCstmSnsr2", new Integer(54), Boolean.TRUE},
                {"nciLogicalInAcc", new Integer(55), Boolean.FALSE},
                {"nciLogicalOutAcc", new Integer(56), Boolean.FALSE},
                {"nciAcc1SetPts", new Integer(57), Boolean.FALSE},
                {"nciAcc2Pid", new Integer(58), Boolean.FALSE},
                {"nciAcc2SetPts", new Integer(59), Boolean.FALSE},
                {"nciAcc1Pid", new Integer(60), Boolean.FALSE},

        };

        // Logical pin numbers here are 0, 1 and 10 to 14; any other number, such as 2 to 9, gives
        // null from getNetworkParamForLogicalPin. For example, pin 10 maps to
        // nciAnalogOut/ao3Range and pin 12 to nciFloat2/action. These field objects are built once
        // and returned as they are, unlike the new object getNetworkParamForConfigBit creates on
        // each call.
        logicalPinMap = new Object[][]{
                {new Integer(0), new BLonNetworkVariableField("nciAnalogOut", "ao1Range")},
                {new Integer(1), new BLonNetworkVariableField("nciAnalogOut", "ao2Range")},
                {new Integer(10), new BLonNetworkVariableField("nciAnalogOut", "ao3Range")},
                {new Integer(11), new BLonNetworkVariableField("nciFloat1", "action")},
                {new Integer(12), new BLonNetworkVariableField("nciFloat2", "action")},
                {new Integer(13), new BLonNetworkVariableField("nciFloat3", "action")},
                {new Integer(14), new BLonNetworkVariableField("nciFloat4", "action")}
        };
        // Nine settings for each of four floating actuators, 36 rows in all, each keyed as
        // "FloatN.Setting". None of these keys appears in beanToNetworkParameterMapping, which
        // holds only the FloatN.close and FloatN.open rows. So
        // getConfigBitsForBeanRef("Float1.Action") returns an empty array even though the field
        // lives in nciFloat1, which has bit 6.
        floatingParamsMap = new Object[][]{

                {"Float1.Action", new BLonNetworkVariableField("nciFloat1", "action")},
                {"Float1.TravelTime", new BLonNetworkVariableField("nciFloat1", "travelTime")},
                {"Float1.AutoSyncPos", new BLonNetworkVariableField("nciFloat1", "autoSync")},
                {"Float1.AutoSyncInterval", new BLonNetworkVariableField("nciFloat1", "syncIntvl")},
                {"Float1.PowerUpSyncPos", new BLonNetworkVariableField("nciFloat1", "pwrUpSync")},
                {"Float1.PowerUpDelay", new BLonNetworkVariableField("nciFloat1", "pwrUpDelay")},
                {"Float1.UnoccupiedSync", new BLonNetworkVariableField("nciFloat1", "unOccSync")},
                {"Float1.FloatSyncInput", new BLonNetworkVariableField("nciFloat1", "syncInput")},
                {"Float1.FloatSyncInputDir", new BLonNetworkVariableField("nciFloat1", "syncInputDir")},

                {"Float2.Action", new BLonNetworkVariableField("nciFloat2", "action")},
                {"Float2.TravelTime", new BLonNetworkVariableField("nciFloat2", "travelTime")},
                {"Float2.AutoSyncPos", new BLonNetworkVariableField("nciFloat2", "autoSync")},
                {"Float2.AutoSyncInterval", new BLonNetworkVariableField("nciFloat2", "syncIntvl")},
                {"Float2.PowerUpSyncPos", new BLonNetworkVariableField("nciFloat2", "pwrUpSync")},
                {"Float2.PowerUpDelay", new BLonNetworkVariableField("nciFloat2", "pwrUpDelay")},
                {"Float2.UnoccupiedSync", new BLonNetworkVariableField("nciFloat2", "unOccSync")},
                {"Float2.FloatSyncInput", new BLonNetworkVariableField("nciFloat2", "syncInput")},
                {"Float2.FloatSyncInputDir", new BLonNetworkVariableField("nciFloat2", "syncInputDir")},
                {"Float3.Action", new BLonNetworkVariableField("nciFloat3", "action")},
                {"Float3.TravelTime", new BLonNetworkVariableField("nciFloat3", "travelTime")},
                {"Float3.AutoSyncPos", new BLonNetworkVariableField("nciFloat3", "autoSync")},
                {"Float3.AutoSyncInterval", new BLonNetworkVariableField("nciFloat3", "syncIntvl")},
                {"Float3.PowerUpSyncPos", new BLonNetworkVariableField("nciFloat3", "pwrUpSync")},
                {"Float3.PowerUpDelay", new BLonNetworkVariableField("nciFloat3", "pwrUpDelay")},
                {"Float3.UnoccupiedSync", new BLonNetworkVariableField("nciFloat3", "unOccSync")},
                {"Float3.FloatSyncInput", new BLonNetworkVariableField("nciFloat3", "syncInput")},
                {"Float3.FloatSyncInputDir", new BLonNetworkVariableField("nciFloat3", "syncInputDir")},

                {"Float4.Action", new BLonNetworkVariableField("nciFloat4", "action")},
                {"Float4.TravelTime", new BLonNetworkVariableField("nciFloat4", "travelTime")},
                {"Float4.AutoSyncPos", new BLonNetworkVariableField("nciFloat4", "autoSync")},
                {"Float4.AutoSyncInterval", new BLonNetworkVariableField("nciFloat4", "syncIntvl")},
                {"Float4.PowerUpSyncPos", new BLonNetworkVariableField("nciFloat4", "pwrUpSync")},
                {"Float4.PowerUpDelay", new BLonNetworkVariableField("nciFloat4", "pwrUpDelay")},
                {"Float4.UnoccupiedSync", new BLonNetworkVariableField("nciFloat4", "unOccSync")},
                {"Float4.FloatSyncInput", new BLonNetworkVariableField("nciFloat4", "syncInput")},
                {"Float4.FloatSyncInputDir", new BLonNetworkVariableField("nciFloat4", "syncInputDir")},
        };
    }


    /**
     * Private, so INSTANCE is the only object of this class. Code elsewhere must go through
     * getInstance.
     */
    private LonCvahuNetworkInterfaceInfo() {

        // Fills every table before the constructor returns, so the instance that INSTANCE
        // publishes is never seen half built.
        initialize();
    }

    /**
     * Returns the first bean ref whose mapping row has the same NV name as the argument, ignoring
     * the field name. For a field on nciWallMod this is "configuration.wallModuleType", the
     * earliest nciWallMod row, whatever field the argument names. For a field on nciCstmSnsr1I it
     * is "customSensor1.p1.inputValue". Use getBeanRefsForNetworkParamWithFieldName when the field
     * must match as well.
     */
    public String getBeanRefsForNetworkParam(INetworkParam networkParameter) {

        // Scans rows from the top, so earlier rows win when several share an NV name.
        for (int index = 0; index < beanToNetworkParameterMapping.length; index++) {
            // The type test is repeated on every row. An argument that is neither type, including
            // null, makes every test false, so the loop runs to the end and the method returns
            // null.
            if (networkParameter instanceof BLonNetworkVariableField) {
                // Compares NV names with case-sensitive String.equals on the row's field and the
                // argument. The field names of both sides play no part in this comparison.
                if (((BLonNetworkVariableField) beanToNetworkParameterMapping[index][1]).getNvName().equals(((BLonNetworkVariableField) networkParameter).getNvName()))
                    return (String) beanToNetworkParameterMapping[index][0];
            } else {
                // Handles arguments that are configuration parameters rather than network variable
                // fields. It compares the parameter name of the row's entry with that of the
                // argument.
                if (networkParameter instanceof BLonNetworkConfigParam) {
                    // A match returns column 0 of the current row, the same way the variable-field
                    // branch does.
                    if (((BLonNetworkConfigParam) beanToNetworkParameterMapping[index][1]).getConfigParamName().equals(((BLonNetworkConfigParam) networkParameter).getConfigParamName())) {
                        // Column 0 always holds a String in this table, so the cast succeeds.
                        return (String) beanToNetworkParameterMapping[index][0];
                    }
                }
            }
        }
        // null means no row matched. Callers must check for it before using the result as a
        // bean-ref path.
        return null;
    }

    /**
     * Like getBeanRefsForNetworkParam, but a variable field must match on both NV name and field
     * name. For example, nciWallMod/FanConfig gives "configuration.fanCommand". nciSbusSnsr/Snsr0
     * gives "C7400sTemp.0", because that row comes before "C7400sRH.0". nciLogicalOutCV with an
     * empty field name gives "outputsCfg.heatingOutputCfg.OutputAssignment", the first of three
     * rows with that pair.
     */
    public String getBeanRefsForNetworkParamWithFieldName(INetworkParam networkParameter) {
        // Top-down scan; the first row that matches on both names wins.
        for (int index = 0; index < beanToNetworkParameterMapping.length; index++) {
            // Null or an argument of another type fails both type tests, which leads to the null
            // result.
            if (networkParameter instanceof BLonNetworkVariableField) {
                // Both comparisons are case-sensitive. "fanconfig" would not match "FanConfig",
                // and an empty field name matches only rows built with an empty field name.
                if (((BLonNetworkVariableField) beanToNetworkParameterMapping[index][1]).getNvName().equals(((BLonNetworkVariableField) networkParameter).getNvName()) && ((BLonNetworkVariableField) beanToNetworkParameterMapping[index][1]).getNvFieldName().equals(((BLonNetworkVariableField) networkParameter).getNvFieldName()))
                    return (String) beanToNetworkParameterMapping[index][0];
            } else {
                // Configuration parameters are matched on parameter name alone, as in
                // getBeanRefsForNetworkParam, since they have no separate field name here.
                if (networkParameter instanceof BLonNetworkConfigParam) {
                    // Same comparison as the config-param branch of getBeanRefsForNetworkParam.
                    if (((BLonNetworkConfigParam) beanToNetworkParameterMapping[index][1]).getConfigParamName().equals(((BLonNetworkConfigParam) networkParameter).getConfigParamName())) {
                        // First matching row wins, as in the other branch.
                        return (String) beanToNetworkParameterMapping[index][0];
                    }
                }
            }
        }
        // null when nothing matched.
        return null;
    }

    /**
     * Builds a new three-element array on each call, so a caller may change it without affecting
     * later calls. Of the three names, nciUICalOffset and nciSbusSnsrCal have rows in bitPositions
     * (bits 46 and 47). For a field named nciWallModZioCal, getConfigBitForNetworkParam returns -1
     * because bitPositions has no such row.
     */
    public String[] getCalibrationOffsetNetworkParamList() {
        // The order is fixed, so callers that index into the result see nciUICalOffset at position
        // 0.
        return new String[]{"nciUICalOffset",
                "nciWallModZioCal",
                "nciSbusSnsrCal"};
    }

    /**
     * Finds the config bit for a parameter's NV or config-param name, returning the first matching
     * bitPositions row or -1. The field name is never consulted. nciEcono/OatHiLim and
     * nciEcono/MinOn both give 17, and any nciWallMod field gives 1. A null argument fails both
     * type tests on every row and so returns -1.
     */
    public int getConfigBitForNetworkParam(INetworkParam param) {
        // Walks the rows in bit order. Each NV name appears once, so at most one row can match.
        for (int index = 0; index < bitPositions.length; index++) {
            // Config parameters are matched by parameter name against the same column 0 used for
            // NV names.
            if (param instanceof BLonNetworkConfigParam) {
                // Column 0 holds a String, so toString returns the name itself, and the comparison
                // is a case-sensitive equals.
                if ((((BLonNetworkConfigParam) param).getConfigParamName()).equals(bitPositions[index][0].toString())) {
                    // Column 1 always holds an Integer in this table, so the cast and unboxing
                    // succeed.
                    return ((Integer) bitPositions[index][1]).intValue();
                }
            } else {
                // A variable field is matched by its NV name only; its field name is ignored.
                if (param instanceof BLonNetworkVariableField) {
                    // Case-sensitive, so "nciecono" would not match the "nciEcono" row and would
                    // give -1.
                    if (((BLonNetworkVariableField) param).getNvName().equals(bitPositions[index][0].toString())) {
                        // The same bit is returned for every field of one NV, because each row
                        // covers a whole NV.
                        return ((Integer) bitPositions[index][1]).intValue();
                    }

                }
            }
        }
        // -1 is the "not found" value. Callers must test for it before treating the result as a
        // bit index or shifting by it.
        return -1;
    }

    /**
     * Collects one config bit for every mapping row whose bean ref equals the argument, ignoring
     * case. "configuration.wallModuleType" gives {1} through nciWallMod, and
     * "customSensor1.sensorType" gives {53} through nciCstmSnsr1. "Float1.Action" gives an empty
     * array because it lives only in floatingParamsMap. beanRef must not be null, because
     * equalsIgnoreCase is called on it.
     */
    public int[] getConfigBitsForBeanRef(String beanRef) {

        // Keeps bits in mapping-table order. If several rows matched, the result would hold one
        // bit per row, including repeats.
        List<Integer> configBits = new ArrayList<Integer>();

        // A full scan with no early exit, so every matching row contributes.
        for (int i = 0; i < beanToNetworkParameterMapping.length; i++) {
            // Matching ignores case, so "CONFIGURATION.WALLMODULETYPE" selects the same row as the
            // mixed-case key.
            if (beanRef.equalsIgnoreCase((String) beanToNetworkParameterMapping[i][0])) {
                // Each row's field goes through getConfigBitForNetworkParam. If a row's NV had no
                // bitPositions entry, -1 would be added to the list as a bit.
                configBits.add(new Integer(getConfigBitForNetworkParam((INetworkParam) beanToNetworkParameterMapping[i][1])));
            }
        }

        // Converts the list to a primitive array sized to the number of matches. No match gives a
        // zero-length array, never null.
        int[] xconfigBits = new int[configBits.size()];
        // Copies in list order, so the array order follows the mapping rows.
        for (int i = 0; i < configBits.size(); i++) {
            // The Integer values were added from int results, so none is null and the unboxing
            // cannot fail.
            xconfigBits[i] = configBits.get(i).intValue();
        }
        // A new array on each call, so callers may change it freely.
        return xconfigBits;
    }

    /**
     * Returns the five I/O-assignment NVs as whole-NV fields with empty field names, in the order
     * analog inputs, digital inputs, accessory inputs, main outputs and accessory outputs. Their
     * bits, through getConfigBitForNetworkParam, are 10, 13, 55, 3 and 56. A new list is built on
     * each call, so callers may change it.
     */
    public List getIOConfigNetworkParams() {
        // The raw List type means the element type is not checked. Every element added here is a
        // BLonNetworkVariableField.
        List networkParameters = new ArrayList();

        // The empty field name marks the whole NV. getBeanRefsForNetworkParamWithFieldName matches
        // these only against mapping rows also built with an empty field name.
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", ""));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvDig", ""));
        networkParameters.add(new BLonNetworkVariableField("nciLogicalInAcc", ""));
        networkParameters.add(new BLonNetworkVariableField("nciLogicalOutCV", ""));
        // Accessory outputs come last. Callers that rely on position should keep this order when
        // adding entries.
        networkParameters.add(new BLonNetworkVariableField("nciLogicalOutAcc", ""));

        // The list always has exactly five entries.
        return networkParameters;
    }

    /**
     * Builds a new list of the main application's input fields on each call. It holds 20
     * nciLogInCvAnalog fields followed by 14 nciLogInCvDig entries. IaqOvrd and OccSensor are each
     * added twice, so the list has 34 entries but 32 distinct fields, and a caller counting or
     * deduplicating should allow for that.
     */
    public List getMainAppInputFields(String mainApp) {
        // Raw list holding BLonNetworkVariableField objects, each built new on this call.
        List networkParameters = new ArrayList();

        // Analog entries follow the same field order as the nciLogInCvAnalog rows in
        // beanToNetworkParameterMapping, from SpcTemp through MonitorSnsr.
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "SpcTemp"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "MultiTemp1"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "MultiTemp2"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "MultiTemp3"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "MultiTemp4"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "MultiTemp5"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "SpcTempSP"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "DschrgAirTemp"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "RaT"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "MaT"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "FilSP"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "SpcRH"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "SpcCO2"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "RaRH"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "RaCO2"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "RaEnth"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "OdTemp"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "OdRh"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "OdEnth"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvAnalog", "MonitorSnsr"));
        // Digital entries start here. Each names a field of nciLogInCvDig, which has config bit
        // 13.
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvDig", "WallModOvrdBut"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvDig", "FanStatus"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvDig", "Shutdown"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvDig", "DrtyFil"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvDig", "Smk"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvDig", "OccSensor"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvDig", "CoilFrz"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvDig", "WindowOpen"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvDig", "WshpEnable"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvDig", "IaqOvrd"));
        // Second IaqOvrd entry. Lists built from this method therefore hold that field at two
        // positions.
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvDig", "IaqOvrd"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvDig", "MonitorSwitch"));
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvDig", "EconEnable"));
        // Second OccSensor entry, placed at the end of the list after EconEnable.
        networkParameters.add(new BLonNetworkVariableField("nciLogInCvDig", "OccSensor"));

        // The returned list is not shared, so callers may sort or trim it without affecting other
        // calls.
        return networkParameters;
    }

    /**
     * Builds a new list of the ten accessory-loop input fields of nciLogicalInAcc: loop 1 first,
     * then loop 2. Within each loop the order is sensor, setpoint, reset, disable, occupancy. This
     * differs from the mapping-table order of sensor, occupancy, reset, setpoint, disable. All ten
     * share config bit 55.
     */
    public List getAccloopInputFields(String device1) {
        // Raw list; every element is a new BLonNetworkVariableField.
        List networkParameters = new ArrayList();
        // Loop 1 entries occupy indexes 0 to 4.
        networkParameters.add(new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Sensor"));
        networkParameters.add(new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Setpoint"));
        networkParameters.add(new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Reset"));
        networkParameters.add(new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Disable"));
        networkParameters.add(new BLonNetworkVariableField("nciLogicalInAcc", "Acc1Occ"));
        // Loop 2 entries occupy indexes 5 to 9 and follow the same field order as loop 1.
        networkParameters.add(new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Sensor"));
        networkParameters.add(new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Setpoint"));
        networkParameters.add(new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Reset"));
        networkParameters.add(new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Disable"));
        networkParameters.add(new BLonNetworkVariableField("nciLogicalInAcc", "Acc2Occ"));

        // The list always has ten entries.
        return networkParameters;

    }


    /**
     * Turns a config-bit number back into a whole-NV field named from column 0 of the matching
     * bitPositions row, with an empty field name. For example, 17 gives a field for nciEcono with
     * field "" and 46 gives nciUICalOffset. Any number outside 0 to 60, including the -1 returned
     * by getConfigBitForNetworkParam, gives null.
     */
    public INetworkParam getNetworkParamForConfigBit(int configBit) {

        // Bits are unique in the table, so the first match is the only one.
        for (int index = 0; index < bitPositions.length; index++) {
            // Compares the unboxed Integer with the int argument, so it is a value comparison, not
            // a reference comparison.
            if (((Integer) bitPositions[index][1]).intValue() == configBit) {
                // A new object is created on every call, so two results for the same bit are equal
                // in content but not the same reference. Compare them by name rather than with ==.
                return new BLonNetworkVariableField(bitPositions[index][0].toString(), "");
            }
        }
        // null for an unknown bit. Callers such as isCalibrationOffset dereference the result, so
        // they need a bit that exists in bitPositions.
        return null;
    }

    /**
     * Looks up the field object for a logical pin number. Only pins 0, 1 and 10 to 14 have rows;
     * any other number returns null.
     */
    public INetworkParam getNetworkParamForLogicalPin(int logicalPin) {
        // A linear scan; the table has seven rows, and each pin number appears once.
        for (int index = 0; index < logicalPinMap.length; index++) {
            // Value comparison on the unboxed Integer key.
            if (((Integer) logicalPinMap[index][0]).intValue() == logicalPin) {
                // Returns the object stored in the table, so every call for the same pin yields
                // the same instance, shared by all callers.
                return ((INetworkParam) logicalPinMap[index][1]);
            }
        }
        // null when the pin has no row.
        return null;
    }

    /**
     * Finds the floating-actuator field for a bean ref, ignoring case. "float2.traveltime" gives
     * nciFloat2/travelTime. A null beanRef matches nothing, because String.equalsIgnoreCase
     * returns false for null, so it yields null.
     */
    public INetworkParam getFloatingNetworkParamForBeanRef(String beanRef) {
        // First match wins. Each key appears once among the 36 rows.
        for (int index = 0; index < floatingParamsMap.length; index++) {
            // The table key is the receiver, so a null beanRef is safe here and simply fails every
            // row.
            if (((String) floatingParamsMap[index][0]).equalsIgnoreCase(beanRef)) {
                // Returns the shared instance stored in the table, not a copy.
                return ((INetworkParam) floatingParamsMap[index][1]);
            }
        }
        // null when no floating setting has that bean ref.
        return null;
    }


    /**
     * Reports whether a config bit names the nciUICalOffset NV. Bit 46 gives true, while bit 47
     * (nciSbusSnsrCal) and bit 0 give false. configBit must exist in bitPositions, because the
     * looked-up field is used without a null check.
     */
    public boolean isCalibrationOffset(int configBit) {
        // Starts as null; the next line always replaces it before use.
        BLonNetworkVariableField field = null;
        // The cast holds because getNetworkParamForConfigBit only ever returns a
        // BLonNetworkVariableField or null.
        field = (BLonNetworkVariableField) getNetworkParamForConfigBit(configBit);
        // Exact, case-sensitive comparison against one NV name. No other entry of
        // getCalibrationOffsetNetworkParamList is checked here.
        if (field.getNvName().equals("nciUICalOffset")) {
            return true;
        }
        // Any existing bit whose row is not nciUICalOffset ends here.
        return false;

    }
}
