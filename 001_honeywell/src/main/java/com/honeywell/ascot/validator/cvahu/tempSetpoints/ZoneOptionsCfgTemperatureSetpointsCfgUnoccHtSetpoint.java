package com.honeywell.ascot.validator.cvahu.tempSetpoints;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Field rules for the unoccupied heating setpoint of the zone.
 */
public class ZoneOptionsCfgTemperatureSetpointsCfgUnoccHtSetpoint extends AscFieldRules {
    
    
    
    /**
     * Constructor to create the ZoneOptionsCfgTemperatureSetpointsCfgUnoccHtSetpoint
     * object
     * 
     * @param tempContext
     *            for ZoneOptionsCfgTemperatureSetpointsCfgUnoccHtSetpoint
     */
    public ZoneOptionsCfgTemperatureSetpointsCfgUnoccHtSetpoint(final Map tempContext) {
        super(tempContext);
        setFieldName("zoneOptionsCfg.temperatureSetpointsCfg.unoccHtSetpoint");
    }
    
    /**
     * Validates The Unoccupied Heating Setpoint for zone.
     * 
     * @throws InvalidParamException
     *             ipe
     */
    public void validate() throws InvalidParamException {
       
    	// Both branches check the field's own min and max. The unit decides only the message key.
    	if(compare(getValue("_this.DISPLAY_UNIT"),"celsius")==0){
	 		 checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "tempStPts.HeatingUnoccupiedSetpoint.DataNotWithinRangeForCent");
	   }
	   else {
	 		 // The key spells "UnOccupied" with a capital O, unlike the celsius key above it. Both
	 		 // must match the keys in the resource bundle.
	 		 checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "tempStPts.HeatingUnOccupiedSetpoint.DataNotWithinRangeForFarh");
	   }
     
    }
    
}
