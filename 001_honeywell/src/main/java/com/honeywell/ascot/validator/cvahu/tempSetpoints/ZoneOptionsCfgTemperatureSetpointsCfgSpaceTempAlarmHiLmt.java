package com.honeywell.ascot.validator.cvahu.tempSetpoints;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Field rules for the space temperature alarm high limit of the zone.
 */
public class ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmHiLmt extends AscFieldRules {
    
    
 
    /**
     * Constructor to create a ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmHiLmt object
     * 
     * @param tempContext
     *            for ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmHiLmt
     */
    public ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmHiLmt(final Map tempContext) {
        super(tempContext);
        setFieldName("zoneOptionsCfg.temperatureSetpointsCfg.spaceTempAlarmHiLmt");
    }
    
    /**
     * Enable this param if the Space Temp Input Source is a plain source.
     * Disable it if the source is "Undefined". For the aggregate sources
     * (max, min, average, smart) disable it only if all five space temp
     * inputs are "Undefined".
     * 
     * @throws InvalidParamException
     *             ipe
     */
    public void onLoad() throws InvalidParamException {
        // A plain source (anything other than Undefined or the four aggregates MaxSpcTemp,
        // MinSpcTemp, AvgSpcTemp and SmartSpcTemp) always enables the limit, whatever the five
        // numbered inputs hold.
        if ((compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "Undefined") != 0) && (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "MaxSpcTemp") != 0) && (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "MinSpcTemp") != 0) && (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "AvgSpcTemp") != 0) && (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "SmartSpcTemp") != 0)) {
            enable();
        } else if(compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "Undefined") == 0){
            disable();
        }
        else {
            // An aggregate source counts as undefined only when all five numbered inputs are
            // Undefined. If even one is configured, the limit stays enabled.
            if(compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp1InputCfg.inputSource"), "Undefined") == 0 && compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp2InputCfg.inputSource"), "Undefined") == 0 && compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp3InputCfg.inputSource"), "Undefined") == 0 && compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp4InputCfg.inputSource"), "Undefined") == 0 && compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp5InputCfg.inputSource"), "Undefined") == 0) {
            disable();
               }
            else {
                enable();
            }
        }            
    }
    
    /**
     * Validates The Space Temperature Alarm Hi Limit for zone.
     * 
     * @throws InvalidParamException
     *             ipe
     */
    public void validate() throws InvalidParamException {
    	checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "value.out.of.range");
    }
    
    /**
     * onFieldChange Of SpaceTempAlarmHiLimit.
     * 
     * @throws InvalidParamException
     *             exception
     */
    public void onFieldChange() throws InvalidParamException {
        // The state is saved before onLoad so that the enable flag and value left by the rules can
        // be compared with the ones from before this change.
        saveCurrentState(getFieldName(), "spaceTempAlarm");
        onLoad();
        updateRequestBean();
        // A field that was disabled before and is enabled now is marked as modified, even when its
        // value did not change.
        if (!isEnabled(null, "spaceTempAlarm") && isEnabled(null, null)) {
            addToModifiedParamsList("_this");
            set("zoneOptionsCfg.isStepModified", "true");
        }
        //Silent changes of the param's value by the rules should be marked as modified.
        if(compare(getValue("_this"), restoreState("spaceTempAlarm")) != 0){
            addToModifiedParamsList("_this");
            set("zoneOptionsCfg.isStepModified", "true");            
        }
        
    }
}
