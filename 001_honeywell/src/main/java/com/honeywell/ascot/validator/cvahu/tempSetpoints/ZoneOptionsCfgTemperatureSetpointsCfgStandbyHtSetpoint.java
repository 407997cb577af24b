package com.honeywell.ascot.validator.cvahu.tempSetpoints;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Field rules for the standby heating setpoint of the zone.
 */
public class ZoneOptionsCfgTemperatureSetpointsCfgStandbyHtSetpoint extends AscFieldRules {
    
    
    
    /**
     * Constructor to create the ZoneOptionsCfgTemperatureSetpointsCfgStandbyHtSetpoint
     * object
     * 
     * @param tempContext
     *            for ZoneOptionsCfgTemperatureSetpointsCfgStandbyHtSetpoint
     */
    public ZoneOptionsCfgTemperatureSetpointsCfgStandbyHtSetpoint(final Map tempContext) {
        super(tempContext);
        setFieldName("zoneOptionsCfg.temperatureSetpointsCfg.standbyHtSetpoint");
    }
    
    /**
     * Validates The StandBy ht set point for zone.
     * 
     * @throws InvalidParamException
     *             ipe
     */
    public void validate() throws InvalidParamException {
       
    	// The bounds are the field's own min and max in both branches. Only the message key
    	// depends on whether the unit is "celsius".
    	if(compare(getValue("_this.DISPLAY_UNIT"),"celsius")==0){
	 		 checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "tempStPts.HeatingStandbySetpoint.DataNotWithinRangeForCent");
	   }
	   else {
	 		 // Any display unit that is not "celsius" reports the Fahrenheit message.
	 		 checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "tempStPts.HeatingStandbySetpoint.DataNotWithinRangeForFarh");
	   }
     
    }
    
    
}
