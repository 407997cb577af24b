/*
 * Passes the field's min and max and the context's current value for clMaxRampRate to checkLimits.
 * The message key, Cent or Farh, is chosen from the display unit.
 */
package com.honeywell.ascot.validator.cvahu.recovery;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscFieldRules;

import java.util.Map;

public class ZoneOptionsCfgRecoveryCfgClMaxRampRate extends AscFieldRules
{
	public void validate() throws InvalidParamException
	{
	
	// Only the exact text "degrees celsius per hour" selects the Cent key; any other unit,
	// including a different spelling of Celsius, gets the Farh key.
	if(compare(getValue("_this.DISPLAY_UNIT"), "degrees celsius per hour") == 0)
	{
		checkLimits(getValue("_this.min"),getValue("_this.max"),getValue("_Context.currentValue"),"ascCommon","tempStPts.maxCoolingSetpointRamp.DataNotWithinRangeForCent");
	}
	else
		checkLimits(getValue("_this.min"),getValue("_this.max"),getValue("_Context.currentValue"),"ascCommon","tempStPts.maxCoolingSetpointRamp.DataNotWithinRangeForFarh");
	}
	public ZoneOptionsCfgRecoveryCfgClMaxRampRate(Map map) {
		super(map); 
		setFieldName("zoneOptionsCfg.recoveryCfg.clMaxRampRate");
	}
}
