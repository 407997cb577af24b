package com.honeywell.ascot.validator.cvahu.tempSetpoints;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Field rules for the unoccupied cooling setpoint of the zone.
 */
public class ZoneOptionsCfgTemperatureSetpointsCfgUnoccClSetpoint extends AscFieldRules {
    
    
    
    /**
     * Constructor to create the ZoneOptionsCfgTemperatureSetpointsCfgUnoccClSetpoint
     * object
     * 
     * @param tempContext
     *            for ZoneOptionsCfgTemperatureSetpointsCfgUnoccClSetpoint
     */
    public ZoneOptionsCfgTemperatureSetpointsCfgUnoccClSetpoint(final Map tempContext) {
        super(tempContext);
        setFieldName("zoneOptionsCfg.temperatureSetpointsCfg.unoccClSetpoint");
    }
    
    /**
     * Validates The Unoccupied Cooling Setpoint for zone.
     * 
     * @throws InvalidParamException
     *             ipe
     */
    public void validate() throws InvalidParamException {
       
    	// The limits are read from the field in both branches. The celsius check only selects the
    	// message key.
    	if(compare(getValue("_this.DISPLAY_UNIT"),"celsius")==0){
	 		 checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "tempStPts.CoolingUnoccupiedSetpoint.DataNotWithinRangeForCent");
	   }
	   else {
	 		 // Any display unit other than "celsius" gets the Fahrenheit message key.
	 		 checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "tempStPts.CoolingUnoccupiedSetpoint.DataNotWithinRangeForFarh");
	   }
     
    }
    
    
    
}
