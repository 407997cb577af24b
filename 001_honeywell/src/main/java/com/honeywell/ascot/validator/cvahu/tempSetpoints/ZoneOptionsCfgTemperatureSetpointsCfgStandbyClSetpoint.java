package com.honeywell.ascot.validator.cvahu.tempSetpoints;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Field rules for the standby cooling setpoint of the zone.
 */
public class ZoneOptionsCfgTemperatureSetpointsCfgStandbyClSetpoint extends AscFieldRules {
    
    
    
    /**
     * Constructor to create the ZoneOptionsCfgTemperatureSetpointsCfgStandbyClSetpoint
     * object
     * 
     * @param tempContext
     *            for ZoneOptionsCfgTemperatureSetpointsCfgStandbyClSetpoint
     */
    public ZoneOptionsCfgTemperatureSetpointsCfgStandbyClSetpoint(final Map tempContext) {
        super(tempContext);
        setFieldName("zoneOptionsCfg.temperatureSetpointsCfg.standbyClSetpoint");
    }
    
    /**
     * Validates The standby Cl Setpoint for zone.
     * 
     * @throws InvalidParamException
     *             ipe
     */
    public void validate() throws InvalidParamException {
    	
    	// The range always comes from the field's own min and max. The display unit only chooses
    	// which message key is reported.
    	if(compare(getValue("_this.DISPLAY_UNIT"),"celsius")==0){
    		 checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "tempStPts.CoolingStandbySetpoint.DataNotWithinRangeForCent");
	   }
	   else {
		 // Every unit other than exactly "celsius" falls here, so it gets the Fahrenheit message.
		 checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "tempStPts.CoolingStandbySetpoint.DataNotWithinRangeForFarh");
	   }
    }
}
