package com.honeywell.ascot.validator.cvahu.tempSetpoints;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Field rules for the wall module setpoint low limit of the zone.
 */
public class ZoneOptionsCfgTemperatureSetpointsCfgWmStptLoLimit extends AscFieldRules {
    
    
    
    /**
     * Constructor to create the ZoneOptionsCfgTemperatureSetpointsCfgWmStptLoLimit object
     * 
     * @param tempContext
     *            for ZoneOptionsCfgTemperatureSetpointsCfgWmStptLoLimit
     */
    public ZoneOptionsCfgTemperatureSetpointsCfgWmStptLoLimit(final Map tempContext) {
        super(tempContext);
        setFieldName("zoneOptionsCfg.temperatureSetpointsCfg.wmStptLoLimit");
    }
    
    /**
     * Disable this field and reset it to defaults if spaceTempSetPtInputCfg.inputSource is Undefined,
     * enable otherwise.
     * 
     * @throws InvalidParamException
     *             ipe
     * 
     */
    public void onLoad() throws InvalidParamException {
        // With no setpoint input, the limit is disabled and reset to the knob type defaults.
        if (compare(getValue("inputsCfg.modulatingInputsConfiguration.spaceTempSetPtInputCfg.inputSource"), "Undefined") == 0) {
            disable();
            setDefaults();
        } else {
            enable();
        }
        
    }
    /**
     * When KnobType changes the display units are changed so set the values accordingly
     * @throws InvalidParamException the exception
     */
    public void setDefaults() throws InvalidParamException {
        // An unknown knob type leaves the value, units and limits unchanged.
        if (compare(getValue("inputsCfg.modulatingInputsConfiguration.setPointKnobType"), "Absolute") == 0) {
            setForAbsolute();
        } else if (compare(getValue("inputsCfg.modulatingInputsConfiguration.setPointKnobType"), "Relative") == 0) {
            setForRelative();
        }
    }
    /**
     * Validates WallModuleSetpointLowLimit for Zone.
     * 
     * @throws InvalidParamException
     *             ipe
     * 
     */
    public void validate() throws InvalidParamException {
        
        // The fixed range of 4.4 to 37.8 mirrors the metric limits set by setForAbsolute.
        if (compare(getValue("_this.DISPLAY_UNIT"), "celsius") == 0) {
            checkLimits("4.4", "37.8", getValue("_Context.currentValue"), "ascCommon", "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForCent");
            
        } else if (compare(getValue("_this.DISPLAY_UNIT"), "fahrenheit") == 0) {
            
            checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForFarh");
            
        }
        
        else if (compare(getValue("_this.DISPLAY_UNIT"), "celsius degrees") == 0) {
            // The fixed range of ±5 mirrors setForRelative's metric limits.
            checkLimits("-5", "5", getValue("_Context.currentValue"), "ascCommon", "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForDDC");
            
        }
        
        else {
            // The fallback covers "fahrenheit degrees" and any other unit, and uses the field's
            // own limits.
            checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "tempStPts.WallModuleSetpointLowLimit.DataNotWithinRangeForDDF");
            
        }
        
    }
    
    /**
     * onFieldChange of wmStptLoLimit Field.
     * 
     * @throws InvalidParamException
     *             ipe
     */
    public void onFieldChange() throws InvalidParamException {
	// The snapshot is taken before onLoad and setDefaults, so the checks below catch changes made
	// by the rules.
	saveCurrentState(getFieldName(), "centerSPLow");
        onLoad();
        // setDefaults runs after onLoad whether or not the field is enabled, so any field change
        // resets the value to the knob type default.
        setDefaults();
        
        if (!isEnabled(null, "centerSPLow") && isEnabled("zoneOptionsCfg.temperatureSetpointsCfg.wmStptLoLimit", null)) {
            addToModifiedParamsList("_this");
            set("zoneOptionsCfg.isStepModified", "true");
        }
        //Silent changes of the param's value by the rules should be marked as modified.
        if(compare(getValue("_this"), restoreState("centerSPLow")) != 0){
            // The changed value is always recorded, but the step is flagged only when the field is
            // enabled.
            addToModifiedParamsList("_this");
            if(isEnabled("zoneOptionsCfg.temperatureSetpointsCfg.wmStptLoLimit", null)){
                set("zoneOptionsCfg.isStepModified", "true");
            }
        }
       
    }
    /***
     * To set the display values for the fields if the value of KnobType is "Absolute"
     * @throws InvalidParamException
     */
	public void setForAbsolute() throws InvalidParamException {

		set("_this.units", "fahrenheit");
		// Stored units stay "fahrenheit". The metric display converts them, e.g. 55 F to 12.8 C,
		// and 40 to 100 F to 4.4 to 37.8 C.
		if (compare(getValue("_Context.UnitConversion"), "English") == 0) {

			set("_this.DISPLAY_UNIT", "fahrenheit");
			set("_this", "55");
			set("_this.min", "40");
			set("_this.max", "100");
		} else {
			set("_this.DISPLAY_UNIT", "celsius");
			set("_this", "12.8");
			set("_this.min", "4.4");
			set("_this.max", "37.8");
		}

    }
    /***
     * To set the display values for the fields if the value of KnobType is "Relative"
     * @throws InvalidParamException
     */
	public void setForRelative() throws InvalidParamException {
    	
		set("_this.units", "fahrenheit degrees");

		// The low limit defaults to the bottom of its delta range, -9 F degrees, which shows as -5
		// C degrees.
		if (compare(getValue("_Context.UnitConversion"), "English") == 0) {
			set("_this.DISPLAY_UNIT", "fahrenheit degrees");
            set("_this", "-9");
                set("_this.min", "-9");
            set("_this.max", "9");
        } else {
                set("_this.DISPLAY_UNIT", "celsius degrees");
            set("_this", "-5");
                set("_this.min", "-5");
            set("_this.max", "5");
        }
    }
}
