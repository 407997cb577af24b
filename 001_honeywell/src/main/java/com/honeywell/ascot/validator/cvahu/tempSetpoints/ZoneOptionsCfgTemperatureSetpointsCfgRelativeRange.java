package com.honeywell.ascot.validator.cvahu.tempSetpoints;

import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscSetpointsRules;

import java.util.Map;

/**
 * Checks the ordering unoccHt <= standbyHt <= occHt <= occCl <= standbyCl <= unoccCl, with equal
 * values allowed. For example, heating 21 with cooling 24 passes, while heating 25 with cooling 24
 * fails.
 */
public class ZoneOptionsCfgTemperatureSetpointsCfgRelativeRange extends AscSetpointsRules {
	
	/**
	 * The checks run in a fixed order, so when several rules fail, the first one reached decides
	 * which error is reported.
	 */
	@Override
	public void validate() throws InvalidParamException {
		//occupied heating set point smaller than or equal to occupied cooling set point 
		if (compare(getValue("_Context.occClSetpoint"), getValue("_Context.occHtSetpoint"))<0) {
			throwException("error","ascCommon","tempStPts.HeatingOccupiedSetpoint.shouldbelessthanorequal.tempStPts.CoolingOccupiedSetpoint");
		}
		
		//occupied cooling set point smaller than or equal to standby cooling set point
		if (compare(getValue("_Context.standbyClSetpoint"), getValue("_Context.occClSetpoint"))<0) {
			throwException("error","ascCommon","tempStPts.CoolingOccupiedSetpoint.shouldbelessthanorequal.tempStPts.CoolingStandbySetpoint");
		}
			
		//standby cooling set point smaller than or equal to unoccupied cooling set point
		if (compare(getValue("_Context.unoccClSetpoint"), getValue("_Context.standbyClSetpoint"))<0) {
			throwException("error","ascCommon","tempStPts.CoolingStandbySetpoint.shouldbelessthanorequal.tempStPts.CoolingUnoccupiedSetpoint");
		}
	
		//standby heating set point smaller than or equal to occupied heating set point
		if (compare(getValue("_Context.occHtSetpoint"), getValue("_Context.standbyHtSetpoint"))<0) {
			throwException("error","ascCommon","tempStPts.HeatingStandbySetpoint.shouldbelessthanorequal.tempStPts.HeatingOccupiedSetpoint");
		}
		
		//unoccupied heating set point smaller than or equal to standby heating set point
		if (compare(getValue("_Context.standbyHtSetpoint"), getValue("_Context.unoccHtSetpoint"))<0) {
			throwException("error","ascCommon","tempStPts.HeatingUnoccupiedSetpoint.shouldbelessthanorequal.tempStPts.HeatingStandbySetpoint");
		}
	}
	
	public ZoneOptionsCfgTemperatureSetpointsCfgRelativeRange(final Map<String, Map<String,Object>> cFramework){	
		super(cFramework);
		setFieldName("zoneOptionsCfg.temperatureSetpointsCfg.relativeRange");
	}

}
