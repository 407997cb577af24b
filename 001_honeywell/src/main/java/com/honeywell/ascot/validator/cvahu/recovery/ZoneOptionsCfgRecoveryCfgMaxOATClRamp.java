/*
 * Checks the maxOATClRamp value against the field's min and max through checkLimits. The
 * outDoorAirTempAtMaxCoolingRamp message key is picked by display unit.
 */
package com.honeywell.ascot.validator.cvahu.recovery;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ZoneOptionsCfgRecoveryCfgMaxOATClRamp extends AscFieldRules
{
	public void validate() throws InvalidParamException
	{
	
	// The unit is compared with plain "celsius", not the per-hour text of the ramp rate rules. Any
	// other unit selects the Farh key.
	if(compare(getValue("_this.DISPLAY_UNIT"), "celsius") == 0)
	{
		checkLimits(getValue("_this.min"),getValue("_this.max"),getValue("_Context.currentValue"),"ascCommon","tempStPts.outDoorAirTempAtMaxCoolingRamp.DataNotWithinRangeForCent");
	}
	else
		checkLimits(getValue("_this.min"),getValue("_this.max"),getValue("_Context.currentValue"),"ascCommon","tempStPts.outDoorAirTempAtMaxCoolingRamp.DataNotWithinRangeForFarh");
	}
	public ZoneOptionsCfgRecoveryCfgMaxOATClRamp(Map map) {
		super(map); 
		setFieldName("zoneOptionsCfg.recoveryCfg.maxOATClRamp");
	}
}
