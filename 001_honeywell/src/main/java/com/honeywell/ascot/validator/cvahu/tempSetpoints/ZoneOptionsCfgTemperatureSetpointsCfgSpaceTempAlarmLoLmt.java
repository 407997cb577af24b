package com.honeywell.ascot.validator.cvahu.tempSetpoints;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Field rules for the space temperature alarm low limit of the zone.
 */
public class ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmLoLmt extends AscFieldRules {
    
    
    
    /**
     * Constructor to create a ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmLoLmt object
     * 
     * @param tempContext
     *            for ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmLoLmt
     */
    public ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmLoLmt(final Map tempContext) {
        super(tempContext);
        setFieldName("zoneOptionsCfg.temperatureSetpointsCfg.spaceTempAlarmLoLmt");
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
        // The same rule applies as for the high limit. Any source other than Undefined or an
        // aggregate enables the field outright.
        if ((compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "Undefined") != 0) && (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "MaxSpcTemp") != 0) && (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "MinSpcTemp") != 0) && (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "AvgSpcTemp") != 0) && (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "SmartSpcTemp") != 0)) {
            enable();            
	    } 
	    else if(compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource"), "Undefined") == 0){
            disable();
        }
        else {
    		// The field is disabled only when the source is an aggregate and none of the five
    		// numbered space temp inputs is configured.
    		if(compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp1InputCfg.inputSource"), "Undefined") == 0 && compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp2InputCfg.inputSource"), "Undefined") == 0 && compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp3InputCfg.inputSource"), "Undefined") == 0 && compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp4InputCfg.inputSource"), "Undefined") == 0 && compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTemp5InputCfg.inputSource"), "Undefined") == 0) {
    		disable();
    		   }
    		else {
    			enable();
    		}
    	} 
             
    }
    
    /**
     * Validates The Space Temperature Alarm Lo Limit for zone.
     * 
     * @throws InvalidParamException
     *             ipe
     */
    public void validate() throws InvalidParamException {
    	checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "value.out.of.range");
    }
    
    /**
     * onFieldChange Of spaceTempAlarmLoLmt Field.
     * 
     * @throws InvalidParamException
     *             ipe
     */
    public void onFieldChange() throws InvalidParamException {
        // The state is captured before onLoad, because both checks below compare against this
        // snapshot under the key "spaceTempAlarm".
        saveCurrentState(getFieldName(), "spaceTempAlarm");
        onLoad();
        updateRequestBean();
        // A transition from disabled to enabled flags the step as modified even if the value is
        // unchanged.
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
