/*
 * Validates the temperature setpoints step and commits it. execute runs three validation groups
 * over the step's bean from the request: occupancy setpoints, wall module and DLC limits, and
 * space temperature alarm settings. Each group builds one validator per field from a shared
 * parameter map, and it records any LocalizableRuntimeException as an error bean instead of
 * stopping. If any check fails, the collected messages go back with a failure forward. Otherwise
 * the changed parameter names are recorded, and the bean is marked unmodified and stored in the
 * session's device configuration. The params map is shared by all groups, so context keys written
 * by an earlier group stay visible to later ones.
 */
package com.honeywell.ascot.actions.cvahu.zone.options;

import com.honeywell.ascot.actions.cvahu.UnloadCvahuStepAction;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BTemperatureSetpointsCfgBean;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgDlcBump;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgOccClSetpoint;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgOccClStptHiLimit;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgOccClStptLoLimit;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgOccHtSetpoint;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgOccHtStptHiLimit;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgOccHtStptLoLimit;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgRelativeRange;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmDisableDelay;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmHiLmt;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmLoLmt;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgStandbyClSetpoint;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgStandbyHtSetpoint;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgUnoccClSetpoint;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgUnoccHtSetpoint;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgWmStptHiLimit;
import com.honeywell.ascot.validator.cvahu.tempSetpoints.ZoneOptionsCfgTemperatureSetpointsCfgWmStptLoLimit;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * addToModifiedParams, used on success, comes from UnloadCvahuStepAction.
 */
public class UnloadTemperatureSetpointsAction extends UnloadCvahuStepAction
{
    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();
        // The submitted step bean, as sent back by the form under the same name the load action
        // used.
        BTemperatureSetpointsCfgBean temperatureSetpointsBean = (BTemperatureSetpointsCfgBean)request.getBean("CvahuTemperatureSetpointsBean");
        BCvahuDeviceConfigBean cvahuConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");

        // Starts true and is ANDed with each group's result. Each group gets the current value and
        // returns it, or false if any of its validators threw. For example, results true, false,
        // true leave it false.
        boolean hasBeenModified = true;
        // Collects one error bean per failed validator, each added with a null name, across all
        // three groups.
        BVector messages = new BVector();
        // Raw map shared by every validator. The key _Context.currentValue is overwritten before
        // each validator is built, so each validator sees the field put just before it.
        Map params = new HashMap();

        // Put the BCVAHUDeviceConfigBean in param map for referring Zone Options mod params values
        params.put("SessionBean", cvahuConfigBean);

		// The &= operator does not short-circuit, so all three groups run and add their messages
		// even after an earlier failure. Occupancy runs first, so the six setpoint keys it adds
		// near its end are already in params when the wall module and alarm validators run.
		hasBeenModified &= validateOccupancySetpoints(temperatureSetpointsBean, hasBeenModified, messages,params);
		hasBeenModified &= validateWallmoduleAndDLCSetpoints(temperatureSetpointsBean, hasBeenModified, messages,params);
		hasBeenModified &= validateSpaceTempAlarmSetpoints(temperatureSetpointsBean, hasBeenModified, messages,params);

        // On failure the session configuration is left as it was; only the message list is
        // returned, under ErrorMessageBean.
        if (!hasBeenModified)
        {
            response.addBean("ErrorMessageBean", messages);
            response.setForward("failure");
        }else {

            // Add the changed name parameters to the ModifiedParamInfo.
            addToModifiedParams(cvahuConfigBean.getZoneOptionsCfg().getTemperatureSetpointsCfg(),temperatureSetpointsBean,(BModifiedParamsBean)session.getBean("ModifiedParamsInfo"));
            // Cleared before storing, so the committed bean is saved as unmodified.
            temperatureSetpointsBean.setIsStepModified(new BHonBoolean(false));
            // The submitted bean itself becomes the session's setpoints configuration.
            cvahuConfigBean.getZoneOptionsCfg().setTemperatureSetpointsCfg(temperatureSetpointsBean);
            response.setForward("success");
        }
    }

	/**
	 * Checks the high and low space temperature alarm limits and the alarm disable delay, one
	 * validator each, in that order. Each is fed its field as _Context.currentValue. Returns false
	 * if any of them threw, otherwise the hasBeenModified passed in.
	 */
	private final boolean validateSpaceTempAlarmSetpoints(BTemperatureSetpointsCfgBean temperatureSetpointsCfgBean,boolean hasBeenModified,BVector messages,Map params) throws InvalidParamException {
	
	/*Validate this step*/
        try {
			// Validators receive text, not numbers: Float.toString turns 30.0f into "30.0".
			params.put("_Context.currentValue",Float.toString(temperatureSetpointsCfgBean.getSpaceTempAlarmHiLmt().getValue()));
            ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmHiLmt temperatureCfgSpaceTempAlarmHiLmt = new ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmHiLmt(params);
            temperatureCfgSpaceTempAlarmHiLmt.validate();
        } catch (LocalizableRuntimeException e) {
            BAxWzMessageBean error = ActionsUtil.getErrorBean(e);
            hasBeenModified = false;
            messages.add(null, error);
        }
        
        try {
			params.put("_Context.currentValue", Float.toString(temperatureSetpointsCfgBean.getSpaceTempAlarmLoLmt().getValue()));
            ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmLoLmt temperatureCfgSpaceTempAlarmLoLmt = new ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmLoLmt(params);
            temperatureCfgSpaceTempAlarmLoLmt.validate();
        } catch (LocalizableRuntimeException e) {
            BAxWzMessageBean error = ActionsUtil.getErrorBean(e);
            hasBeenModified = false;
            messages.add(null, error);
        }
        
        try {
        	// Passed through Float.toString as well, so a whole delay of 5 arrives as "5.0".
        	params.put("_Context.currentValue", Float.toString(temperatureSetpointsCfgBean.getSpaceTempAlarmDisableDelay().getValue()));
            ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmDisableDelay temperatureCfgSpaceTempAlarmDisableDelay = new ZoneOptionsCfgTemperatureSetpointsCfgSpaceTempAlarmDisableDelay(params);
            temperatureCfgSpaceTempAlarmDisableDelay.validate();
     } catch (LocalizableRuntimeException e) {
     		BAxWzMessageBean error = ActionsUtil.getErrorBean(e);
            hasBeenModified = false;
            messages.add(null, error);
     	}
		
		// False if any of the three validators threw, otherwise the value passed in.
		return hasBeenModified;
	}

	/**
	 * Checks the occupied cooling and heating wall module limits, then the two wall module
	 * setpoint limits, then the DLC bump. First it puts the four occupied limits under their own
	 * context keys, so any of these validators can read all four as they stand in the submitted
	 * bean.
	 */
	private final boolean validateWallmoduleAndDLCSetpoints(BTemperatureSetpointsCfgBean temperatureSetpointsCfgBean,boolean hasBeenModified,BVector messages,Map params) throws InvalidParamException
	{
		//put the context for validation
		params.put("_Context.occClStptLoLimit",Float.toString(temperatureSetpointsCfgBean.getOccClStptLoLimit().getValue()));
		params.put("_Context.occClStptHiLimit",Float.toString(temperatureSetpointsCfgBean.getOccClStptHiLimit().getValue()));
		params.put("_Context.occHtStptLoLimit",Float.toString(temperatureSetpointsCfgBean.getOccHtStptLoLimit().getValue()));
		params.put("_Context.occHtStptHiLimit",Float.toString(temperatureSetpointsCfgBean.getOccHtStptHiLimit().getValue()));
		
		//validate this step
		//Occupied Cooling Wallmodule Setpoint limits
		
		try {
			// currentValue repeats the value already put under _Context.occClStptLoLimit. Only
			// currentValue changes from one validator to the next; the named keys stay fixed.
			params.put("_Context.currentValue",Float.toString(temperatureSetpointsCfgBean.getOccClStptLoLimit().getValue()));
            ZoneOptionsCfgTemperatureSetpointsCfgOccClStptLoLimit temperatureCfgOccClStptLoLimit = new ZoneOptionsCfgTemperatureSetpointsCfgOccClStptLoLimit(params);
            temperatureCfgOccClStptLoLimit.validate();
        } catch (LocalizableRuntimeException e) {
            BAxWzMessageBean error = ActionsUtil.getErrorBean(e);
            hasBeenModified = false;
            messages.add(null, error);
        }
        
        try {
			params.put("_Context.currentValue",Float.toString(temperatureSetpointsCfgBean.getOccClStptHiLimit().getValue()));
            ZoneOptionsCfgTemperatureSetpointsCfgOccClStptHiLimit temperatureCfgOccClStptHiLimit = new ZoneOptionsCfgTemperatureSetpointsCfgOccClStptHiLimit(params);
            temperatureCfgOccClStptHiLimit.validate();
        } catch (LocalizableRuntimeException e) {
            BAxWzMessageBean error = ActionsUtil.getErrorBean(e);
            hasBeenModified = false;
            messages.add(null, error);
        }
        
        //Occupied Heating Wallmodule Setpoint limits
		try {
			params.put("_Context.currentValue",Float.toString(temperatureSetpointsCfgBean.getOccHtStptLoLimit().getValue()));
            ZoneOptionsCfgTemperatureSetpointsCfgOccHtStptLoLimit temperatureCfgOccHtStptLoLimit = new ZoneOptionsCfgTemperatureSetpointsCfgOccHtStptLoLimit(params);
            temperatureCfgOccHtStptLoLimit.validate();
        } catch (LocalizableRuntimeException e) {
            BAxWzMessageBean error = ActionsUtil.getErrorBean(e);
            hasBeenModified = false;
            messages.add(null, error);
        }
        
        try {
			// The heating high limit, read from the same bean as the named
			// _Context.occHtStptHiLimit key put above.
			params.put("_Context.currentValue",Float.toString(temperatureSetpointsCfgBean.getOccHtStptHiLimit().getValue()));
            ZoneOptionsCfgTemperatureSetpointsCfgOccHtStptHiLimit temperatureCfgOccHtStptHiLimit = new ZoneOptionsCfgTemperatureSetpointsCfgOccHtStptHiLimit(params);
            temperatureCfgOccHtStptHiLimit.validate();
        } catch (LocalizableRuntimeException e) {
            BAxWzMessageBean error = ActionsUtil.getErrorBean(e);
            hasBeenModified = false;
            messages.add(null, error);
        }
        
        //WallModule Setpoint limits
        try {
			// The wall module setpoint limits get no named context keys, only currentValue. Any
			// cross-check inside their validators can see only the keys already in params.
			params.put("_Context.currentValue",Float.toString(temperatureSetpointsCfgBean.getWmStptLoLimit().getValue()));
            ZoneOptionsCfgTemperatureSetpointsCfgWmStptLoLimit temperatureCfgWmStptLoLimit = new ZoneOptionsCfgTemperatureSetpointsCfgWmStptLoLimit(params);
            temperatureCfgWmStptLoLimit.validate();
        } catch (LocalizableRuntimeException e) {
            BAxWzMessageBean error = ActionsUtil.getErrorBean(e);
            hasBeenModified = false;
            messages.add(null, error);
        }
        
        try {
			params.put("_Context.currentValue",Float.toString(temperatureSetpointsCfgBean.getWmStptHiLimit().getValue()));
            ZoneOptionsCfgTemperatureSetpointsCfgWmStptHiLimit temperatureCfgWmStptHiLimit = new ZoneOptionsCfgTemperatureSetpointsCfgWmStptHiLimit(params);
            temperatureCfgWmStptHiLimit.validate();
        } catch (LocalizableRuntimeException e) {
            BAxWzMessageBean error = ActionsUtil.getErrorBean(e);
            hasBeenModified = false;
            messages.add(null, error);
        }
        
        //DLC Bump
		try {
			// The DLC bump goes through the same currentValue pattern as the limits.
			params.put("_Context.currentValue",Float.toString(temperatureSetpointsCfgBean.getDlcBump().getValue()));
		    ZoneOptionsCfgTemperatureSetpointsCfgDlcBump temperatureCfgDlcBump = new ZoneOptionsCfgTemperatureSetpointsCfgDlcBump(params);
		    temperatureCfgDlcBump.validate();
		} catch (LocalizableRuntimeException e) {
		    BAxWzMessageBean error = ActionsUtil.getErrorBean(e);
		    hasBeenModified = false;
		    messages.add(null, error);
		}
		// False if any of the seven validators threw, otherwise the value passed in.
		return hasBeenModified;
	}

	/**
	 * First checks the six occupied, unoccupied and standby cooling and heating setpoints one at a
	 * time through currentValue. Then it checks them together with the relative range validator.
	 */
	private final boolean validateOccupancySetpoints(BTemperatureSetpointsCfgBean temperatureSetpointsCfgBean,boolean hasBeenModified,BVector messages,Map params) throws InvalidParamException
	{
	  /*Validate each of the field for sanity*/
    try {
		// A single bad value can add a message here and another in the relative range check below,
		// since all checks run.
		params.put("_Context.currentValue",Float.toString(temperatureSetpointsCfgBean.getOccClSetpoint().getValue()));
        ZoneOptionsCfgTemperatureSetpointsCfgOccClSetpoint temperatureCfgOccClSetpoint = new ZoneOptionsCfgTemperatureSetpointsCfgOccClSetpoint(params);
        temperatureCfgOccClSetpoint.validate();
    } catch (LocalizableRuntimeException e) {
        BAxWzMessageBean error = ActionsUtil.getErrorBean(e);
        hasBeenModified = false;
        messages.add(null, error);
    }
    
    try {
		params.put("_Context.currentValue",Float.toString(temperatureSetpointsCfgBean.getUnoccClSetpoint().getValue()));
        ZoneOptionsCfgTemperatureSetpointsCfgUnoccClSetpoint temperatureCfgUnoccClSetpoint = new ZoneOptionsCfgTemperatureSetpointsCfgUnoccClSetpoint(params);
        temperatureCfgUnoccClSetpoint.validate();
    } catch (LocalizableRuntimeException e) {
        BAxWzMessageBean error = ActionsUtil.getErrorBean(e);
        hasBeenModified = false;
        messages.add(null, error);
    }
    
    try {
		params.put("_Context.currentValue",Float.toString(temperatureSetpointsCfgBean.getStandbyClSetpoint().getValue()));
        ZoneOptionsCfgTemperatureSetpointsCfgStandbyClSetpoint temperatureCfgStandbyClSetpoint = new ZoneOptionsCfgTemperatureSetpointsCfgStandbyClSetpoint(params);
        temperatureCfgStandbyClSetpoint.validate();
    } catch (LocalizableRuntimeException e) {
        BAxWzMessageBean error = ActionsUtil.getErrorBean(e);
        hasBeenModified = false;
        messages.add(null, error);
    }
    
    try {
		params.put("_Context.currentValue",Float.toString(temperatureSetpointsCfgBean.getOccHtSetpoint().getValue()));
        ZoneOptionsCfgTemperatureSetpointsCfgOccHtSetpoint temperatureCfgOccHtSetpoint = new ZoneOptionsCfgTemperatureSetpointsCfgOccHtSetpoint(params);
        temperatureCfgOccHtSetpoint.validate();
    } catch (LocalizableRuntimeException e) {
        BAxWzMessageBean error = ActionsUtil.getErrorBean(e);
        hasBeenModified = false;
        messages.add(null, error);
    }
    
    try {
		params.put("_Context.currentValue",Float.toString(temperatureSetpointsCfgBean.getUnoccHtSetpoint().getValue()));
        ZoneOptionsCfgTemperatureSetpointsCfgUnoccHtSetpoint temperatureCfgUnoccHtSetpoint = new ZoneOptionsCfgTemperatureSetpointsCfgUnoccHtSetpoint(params);
        temperatureCfgUnoccHtSetpoint.validate();
    } catch (LocalizableRuntimeException e) {
        BAxWzMessageBean error = ActionsUtil.getErrorBean(e);
        hasBeenModified = false;
        messages.add(null, error);
    }
    
    try {
		params.put("_Context.currentValue",Float.toString(temperatureSetpointsCfgBean.getStandbyHtSetpoint().getValue()));
        ZoneOptionsCfgTemperatureSetpointsCfgStandbyHtSetpoint temperatureCfgStandbyHtSetpoint = new ZoneOptionsCfgTemperatureSetpointsCfgStandbyHtSetpoint(params);
        temperatureCfgStandbyHtSetpoint.validate();
    } catch (LocalizableRuntimeException e) {
        BAxWzMessageBean error = ActionsUtil.getErrorBean(e);
        hasBeenModified = false;
        messages.add(null, error);
    }
    
    try {
		// The six setpoints get their own keys only now, after the single checks, so the relative
		// range validator sees all of them. The keys stay in params for the two groups that run
		// after this one.
		params.put("_Context.occClSetpoint",Float.toString(temperatureSetpointsCfgBean.getOccClSetpoint().getValue()));
		params.put("_Context.unoccClSetpoint",Float.toString(temperatureSetpointsCfgBean.getUnoccClSetpoint().getValue()));
		params.put("_Context.standbyClSetpoint",Float.toString(temperatureSetpointsCfgBean.getStandbyClSetpoint().getValue()));
		params.put("_Context.occHtSetpoint",Float.toString(temperatureSetpointsCfgBean.getOccHtSetpoint().getValue()));
		params.put("_Context.unoccHtSetpoint",Float.toString(temperatureSetpointsCfgBean.getUnoccHtSetpoint().getValue()));
		params.put("_Context.standbyHtSetpoint",Float.toString(temperatureSetpointsCfgBean.getStandbyHtSetpoint().getValue()));
        // No currentValue is set for this validator, so that key still holds the standby heating
        // setpoint from the check before.
        ZoneOptionsCfgTemperatureSetpointsCfgRelativeRange temperatureCfgrelativeRange = new ZoneOptionsCfgTemperatureSetpointsCfgRelativeRange(params);
        temperatureCfgrelativeRange.validate();
    } catch (LocalizableRuntimeException e) {
        BAxWzMessageBean error = ActionsUtil.getErrorBean(e);
        hasBeenModified = false;
        messages.add(null, error);
    }
    
    // False if any single check or the relative range check threw, otherwise the value passed in.
    return hasBeenModified;
	}
}
