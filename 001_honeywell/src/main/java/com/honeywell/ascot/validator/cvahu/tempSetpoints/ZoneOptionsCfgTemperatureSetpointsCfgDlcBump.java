/*
 * Checks the DLC bump value against the field's own min and max. The out-of-range message depends
 * on the display unit: only the exact text "celsius degrees" selects the key ending ForDDC, and
 * any other unit selects the key ending ForDDF.
 */
package com.honeywell.ascot.validator.cvahu.tempSetpoints;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ZoneOptionsCfgTemperatureSetpointsCfgDlcBump extends AscFieldRules {
	
	@Override
	public void validate() throws InvalidParamException { 
		// The match is on the full string "celsius degrees", not on "celsius" alone.
		if ((compare(getValue("_this.DISPLAY_UNIT"), "celsius degrees"))==0) {
			checkLimits(getValue("_this.min"),getValue("_this.max"),getValue("_Context.currentValue"),"ascCommon","tempStPts.DlcSetpointBump.DataNotWithinRangeForDDC");
		} else {
			checkLimits(getValue("_this.min"),getValue("_this.max"),getValue("_Context.currentValue"),"ascCommon","tempStPts.DlcSetpointBump.DataNotWithinRangeForDDF");
		}
	}
	
	public ZoneOptionsCfgTemperatureSetpointsCfgDlcBump(final Map<String, Map<String,Object>> cFramework){	
		super(cFramework);
		setFieldName("zoneOptionsCfg.temperatureSetpointsCfg.dlcBump");
	}
	
}
