package com.honeywell.ascot.validator.cvahu.tempSetpoints;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

/**
 * Field rules for the wall module setpoint high limit of the zone.
 */
public class ZoneOptionsCfgTemperatureSetpointsCfgWmStptHiLimit extends AscFieldRules {
    
    
    
    /**
     * Constructor to create the ZoneOptionsCfgTemperatureSetpointsCfgWmStptHiLimit
     * object
     * 
     * @param tempContext
     *            for ZoneOptionsCfgTemperatureSetpointsCfgWmStptHiLimit
     */
    public ZoneOptionsCfgTemperatureSetpointsCfgWmStptHiLimit(final Map tempContext) {
        super(tempContext);
        setFieldName("zoneOptionsCfg.temperatureSetpointsCfg.wmStptHiLimit");
    }
    
    /**
     * Disable this Field and reset it to defaults if spaceTempSetPtInputCfg.inputSource parameter is set to Undefined
     * Enable otherwise
     * 
     * @throws InvalidParamException
     *             ipe
     */
    public void onLoad() throws InvalidParamException {
        // With no setpoint input, the limit is disabled and reset to its knob type defaults.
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
    	// If the knob type is neither Absolute nor Relative, nothing is set and the current value,
    	// unit and limits stay as they are.
    	if (compare(getValue("inputsCfg.modulatingInputsConfiguration.setPointKnobType"), "Absolute") == 0) {
            setForAbsolute();
        } else if(compare(getValue("inputsCfg.modulatingInputsConfiguration.setPointKnobType"), "Relative") == 0){
            setForRelative();
        }
    }
    /**
     * Validates WallModuleSetpointHiLimit for Zone.
     * 
     * @throws InvalidParamException
     *             ipe
     * 
     */
    public void validate() throws InvalidParamException {
        // Celsius uses fixed bounds of 4.4 to 37.8, which match the min and max that
        // setForAbsolute writes for metric.
        if (compare(getValue("_this.DISPLAY_UNIT"),"celsius")==0) {
            checkLimits("4.4", "37.8", getValue("_Context.currentValue"), "ascCommon", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForCent");
            } 
            else if( compare(getValue("_this.DISPLAY_UNIT"),"fahrenheit")==0) {
            checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForFarh");
               
            }
            
            else if( compare(getValue("_this.DISPLAY_UNIT"),"celsius degrees")==0) {
            // Relative celsius degrees use fixed bounds of -5 to 5, which match setForRelative's
            // metric limits.
            checkLimits("-5", "5", getValue("_Context.currentValue"), "ascCommon", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForDDC");
               
          }
            
            else {
            // Any unit not matched above, including "fahrenheit degrees", is checked against the
            // field's own min and max.
            checkLimits(getValue("_this.min"), getValue("_this.max"), getValue("_Context.currentValue"), "ascCommon", "tempStPts.WallModuleSetpointHighLimit.DataNotWithinRangeForDDF");
               
            }
        
    }
    
    
    /**
     * onFieldChange of WmStptHiLimit Field.
     * 
     * @throws InvalidParamException
     *             ipe
     */
    public void onFieldChange() throws InvalidParamException {		
	// The snapshot is taken before onLoad and setDefaults, so both checks below see what these
	// rules changed.
	saveCurrentState(getFieldName(), "centerSPHigh");
        onLoad(); 	
        // setDefaults runs even when the field is enabled, so every field change rewrites the
        // value, unit and limits from the knob type. When the field is disabled, onLoad has
        // already applied the defaults once.
        setDefaults();
	
        // A transition from disabled to enabled flags the step as modified.
        if (!isEnabled(null, "centerSPHigh") && isEnabled("zoneOptionsCfg.temperatureSetpointsCfg.wmStptHiLimit", null)) {
            addToModifiedParamsList("_this");
            set("zoneOptionsCfg.isStepModified", "true");
        }
        //Silent changes of the param's value by the rules should be marked as modified.
        if(compare(getValue("_this"), restoreState("centerSPHigh")) != 0){
            // The parameter is always listed as modified when the value changed, but the step flag
            // is set only while the field is enabled.
            addToModifiedParamsList("_this");
            if(isEnabled("zoneOptionsCfg.temperatureSetpointsCfg.wmStptHiLimit", null)){
                set("zoneOptionsCfg.isStepModified", "true");
            }
        }        
    }
    /***
     * To set the display values for the fields if the value of KnobType is "Absolute"
     * 
     * @throws InvalidParamException
     */
	public void setForAbsolute() throws InvalidParamException {
        
		set("_this.units", "fahrenheit");
		// Stored units stay "fahrenheit" in both branches. Only the display unit and values
		// switch, e.g. 85 F shown as 29.44 C, and 40 to 100 F as 4.4 to 37.8 C.
		if (compare(getValue("_Context.UnitConversion"), "English") == 0) {

			set("_this.DISPLAY_UNIT", "fahrenheit");
			set("_this", "85");
			set("_this.min", "40");
			set("_this.max", "100");
		} else {
                set("_this.DISPLAY_UNIT", "celsius");
                set("_this", "29.44");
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

        // Relative values are deltas. 9 F degrees is 5 C degrees, so the span of ±9 becomes ±5.
        if (compare(getValue("_Context.UnitConversion"), "English") == 0) {
            set("_this.DISPLAY_UNIT", "fahrenheit degrees");
            set("_this", "9");
            set("_this.min", "-9");
            set("_this.max", "9");
        } else {
            set("_this.DISPLAY_UNIT", "celsius degrees");
            set("_this", "5");
            set("_this.min", "-5");
            set("_this.max", "5");
        }
    }
}
