package com.honeywell.ascot.actions.cvahu.hc.settings;

import com.honeywell.ascot.actions.cvahu.UnloadCvahuStepAction;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuHeatCoolCfgBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgClgMinOnOffTime;
import com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgDatHiLimitCooling;
import com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgDatHiLimitHeating;
import com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgDatLoLimitCooling;
import com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgDatLoLimitHeating;
import com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgHtgMinOnOffTime;
import com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgOatLockOutCooling;
import com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgOatLockOutHeating;
import com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgUnOccValPosDuringClg;
import com.honeywell.ascot.validator.cvahu.heatCool.HeatCoolCfgUnOccValPosDuringHtg;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * 
 * This class unloads the Heating and Cooling Settings from the Wizard.
 */
public class UnloadHCSettingsAction extends UnloadCvahuStepAction
{
	
	public UnloadHCSettingsAction()
	{
	}
	
	/**
	 * Runs every check on the step bean and collects all errors before deciding, so the user sees
	 * every failing field at once. The session is updated only when all checks pass.
	 */
	public void execute() throws Exception
	{
		IUIFwRequest request  = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response  = getResponse();
		String forward = "";
		
		BCvahuHeatCoolCfgBean hcSettingsBean = (BCvahuHeatCoolCfgBean) request.getBean("CvahuHCSettingsBean");
		BCvahuDeviceConfigBean cvhuDeviceBean = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
		boolean isValid=true;
		//Vector to put all the messages errors into
		BVector errorBeanVector = new BVector();
		
		// One map is reused by every validator; each check overwrites "_Context.currentValue", so
		// a validator sees only the keys put before it.
		Map map = new HashMap();
		map.put("SessionBean",cvhuDeviceBean);

		//Validate DAT Limits
		isValid =  isValid & validateDATLimits(hcSettingsBean, isValid, errorBeanVector,map);

		//Validate OAT lock out and Unoccupied Valve Positon
		isValid = isValid & validateOATLckOutAndUnOccValPos(hcSettingsBean, isValid, errorBeanVector,map);		

		//validate min on off time
		isValid = isValid & validateHeatCoolMinOnOffTime(hcSettingsBean, isValid, errorBeanVector,map);
		
		// On failure the session bean is left untouched and the step's edits stay only in the
		// request bean.
		if(isValid == false)
		{
			response.addBean("ErrorMessageBean", errorBeanVector);
			response.setForward("failure");
			return;
		}		

		// Must run before the session bean is replaced, since it compares the old session values
		// with the new step values.
		addToModifiedParams(cvhuDeviceBean.getHeatCoolCfg(), hcSettingsBean, (BModifiedParamsBean)session.getBean("ModifiedParamsInfo") );
		// Cleared before storing so the saved step does not count as having pending edits.
		hcSettingsBean.setIsStepModified((new BHonBoolean(false)));
		cvhuDeviceBean.setHeatCoolCfg(hcSettingsBean);
		forward="success";
		response.setForward(forward);

	}

	/**
	 * This method will validate the min on off time for the heat and cool cycle
	 * @param hcSettingsBean
	 * @param isValid
	 * @param errorBeanVector
	 * @return
	 * @throws InvalidParamException
	 */
	private final boolean validateHeatCoolMinOnOffTime(BCvahuHeatCoolCfgBean hcSettingsBean,
			boolean isValid, BVector errorBeanVector,Map map) throws InvalidParamException {

		// Validate Minimum on off time for heating cycle
		try
		{	
			// Values go to the validator as strings built by Float.toString, e.g. 5.0f becomes
			// "5.0".
			map.put("_Context.currentValue",Float.toString(hcSettingsBean.getHtgMinOnOffTime().getValue()));
			new HeatCoolCfgHtgMinOnOffTime(map).validate();
		}
		catch (LocalizableRuntimeException e)
		{
			// A failed check is turned into a message bean and collected; the loop of checks goes
			// on so later fields are still validated.
			BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(e);
			isValid = false;
			errorBeanVector.add(null, errorBean);
		}

		// Validate Minimum on off time for cooling cycle
		try
		{	
			map.put("_Context.currentValue",Float.toString(hcSettingsBean.getClgMinOnOffTime().getValue()));
			new HeatCoolCfgClgMinOnOffTime(map).validate();
		}
		catch (LocalizableRuntimeException e)
		{
			BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(e);
			isValid = false;
			errorBeanVector.add(null, errorBean);
		}

		// Returns false if any check here failed or if the incoming isValid was already false.
		return isValid;
	}
	
	/**
	 * This method validates the the OAT Lockout temperatures and the unoccupied
	 * Valve position during cooling and heating
	 * @param hcSettingsBean
	 * @param isValid
	 * @param errorBeanVector
	 * @return
	 * @throws InvalidParamException
	 */
	private final boolean validateOATLckOutAndUnOccValPos(BCvahuHeatCoolCfgBean hcSettingsBean,
			boolean isValid, BVector errorBeanVector,Map map) throws InvalidParamException {
		// Validate Heating OAT lock out
		try
		{	
			// Each try block is independent, so one bad value does not stop the others from being
			// checked.
			map.put("_Context.currentValue",Float.toString(hcSettingsBean.getOatLockOutHeating().getValue()));
			new HeatCoolCfgOatLockOutHeating(map).validate();
		}
		catch (LocalizableRuntimeException e)
		{
			BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(e);
			isValid = false;
			errorBeanVector.add(null, errorBean);
		}

		// Validate Cooling OAT lock out
		try
		{	
			map.put("_Context.currentValue",Float.toString(hcSettingsBean.getOatLockOutCooling().getValue()));
			new HeatCoolCfgOatLockOutCooling(map).validate();
		}
		catch (LocalizableRuntimeException e)
		{
			BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(e);
			isValid = false;
			errorBeanVector.add(null, errorBean);
		}

		// Validate unoccupied valve position for heating cycle
		try
		{	
			map.put("_Context.currentValue",Float.toString(hcSettingsBean.getUnOccValPosDuringHtg().getValue()));
			new HeatCoolCfgUnOccValPosDuringHtg(map).validate();
		}
		catch (LocalizableRuntimeException e)
		{
			BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(e);
			isValid = false;
			errorBeanVector.add(null, errorBean);
		}

		// Validate unoccupied valve position for cooling cycle
		try
		{	
			map.put("_Context.currentValue",Float.toString(hcSettingsBean.getUnOccValPosDuringClg().getValue()));
			new HeatCoolCfgUnOccValPosDuringClg(map).validate();
		}
		catch (LocalizableRuntimeException e)
		{
			BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(e);
			isValid = false;
			errorBeanVector.add(null, errorBean);
		}

		// False when any of the four checks failed or the flag came in false.
		return isValid;
	}

	/**
	 * This method validates the DAT Limits for cooling and heating
	 * 
	 * @param hcSettingsBean
	 * @param isValid
	 * @param errorBeanVector
	 * @return
	 * @throws InvalidParamException
	 */
	private final boolean validateDATLimits(BCvahuHeatCoolCfgBean hcSettingsBean,boolean isValid, BVector errorBeanVector,Map map) throws InvalidParamException
	{

		// Validate DAT low limit for cooling
		try
		{
			// The low limit is checked against the matching high limit, so both values are placed
			// in the map.
			map.put("_Context.currentValue",Float.toString(hcSettingsBean.getDatLoLimitCooling().getValue()));
			map.put("_Context.datHiLimitCooling",Float.toString(hcSettingsBean.getDatHiLimitCooling().getValue()));
			new HeatCoolCfgDatLoLimitCooling(map).validate();
		}
		catch (LocalizableRuntimeException e)
		{
			BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(e);
			isValid = false;
			errorBeanVector.add(null, errorBean);
		}

		// Validate DAT high limit for cooling
		try
		{
			// The cross keys stay in the shared map after this call, so later validators can see
			// them too.
			map.put("_Context.currentValue",Float.toString(hcSettingsBean.getDatHiLimitCooling().getValue()));
			map.put("_Context.datLoLimitCooling",Float.toString(hcSettingsBean.getDatLoLimitCooling().getValue()));
			new HeatCoolCfgDatHiLimitCooling(map).validate();
		}
		catch (LocalizableRuntimeException e)
		{
			BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(e);
			isValid = false;
			errorBeanVector.add(null, errorBean);
		}

		// Validate DAT low limit for heating
		try
		{
			// Heating limits use their own keys, separate from the cooling ones.
			map.put("_Context.currentValue",Float.toString(hcSettingsBean.getDatLoLimitHeating().getValue()));
			map.put("_Context.datHiLimitHeating",Float.toString(hcSettingsBean.getDatHiLimitHeating().getValue()));
			new HeatCoolCfgDatLoLimitHeating(map).validate();
		}
		catch (LocalizableRuntimeException e)
		{
			BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(e);
			isValid = false;
			errorBeanVector.add(null, errorBean);
		}

		// Validate DAT high limit for heating
		try
		{
			map.put("_Context.currentValue",Float.toString(hcSettingsBean.getDatHiLimitHeating().getValue()));
			map.put("_Context.datLoLimitHeating",Float.toString(hcSettingsBean.getDatLoLimitHeating().getValue()));
			new HeatCoolCfgDatHiLimitHeating(map).validate();
		}
		catch (LocalizableRuntimeException e)
		{
			BAxWzMessageBean errorBean = ActionsUtil.getErrorBean(e);
			isValid = false;
			errorBeanVector.add(null, errorBean);
		}

		// False when any DAT check failed or the incoming flag was already false.
		return isValid;
	}
	
}
