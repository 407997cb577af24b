package com.honeywell.ascot.validator.cvahu.tempSetpoints;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Field rules for the use of the wall module setpoint in occupied mode.
 */

public class ZoneOptionsCfgTemperatureSetpointsCfgUseWMStptForOcc extends AscFieldRules {
    
    
    
    /**
     * Constructor to create a ZoneOptionsCfgTemperatureSetpointsCfgUseWMStptForOcc object
     * 
     * @param tempContext
     *            for ZoneOptionsCfgTemperatureSetpointsCfgUseWMStptForOcc
     */
    public ZoneOptionsCfgTemperatureSetpointsCfgUseWMStptForOcc(final Map tempContext) {
        super(tempContext);
        setFieldName("zoneOptionsCfg.temperatureSetpointsCfg.useWMStptForOcc");
    }
    
    /**
     * When wallModuleType is "None", disable the field and forcibly set
     * BOccModeWallModuleStPtUsageEnum:IgnoreWallModuleSetPoint.
     * Enable it otherwise.
     * 
     * @throws InvalidParamException
     *             ipe
     */
    public void onLoad() throws InvalidParamException {
        // With no wall module, the field is disabled and pinned to IgnoreWallModuleSetPoint.
        // Otherwise it is enabled and set to the bare enum name with no constant after the colon.
        if(compare(getValue("configuration.wallModuleType"), "None") == 0){
            disable();
            set("_this", "com.honeywell.ascot.enums.BOccModeWallModuleStPtUsageEnum:IgnoreWallModuleSetPoint");
        }else{
            enable();
            set("_this", "com.honeywell.ascot.enums.BOccModeWallModuleStPtUsageEnum");
        }
    }
    
    /**
     * onFieldChange.
     * 
     * @throws Exception
     *             the e
     */
    public void onFieldChange() throws Exception {
        // The snapshot is taken before onLoad so the check below can see whether onLoad enabled
        // the field. Value changes alone are not flagged here.
        saveCurrentState(getFieldName(), "setpoint");
        onLoad();
        if (!isEnabled(null, "setpoint") && isEnabled(null, null)) {
            addToModifiedParamsList("_this");
            set("zoneOptionsCfg.isStepModified", "true");
        }
        
    }
    
}
