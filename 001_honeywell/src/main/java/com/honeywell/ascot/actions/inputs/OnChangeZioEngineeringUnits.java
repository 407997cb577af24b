package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.actions.OnChange;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 *
 * This Action class invoked on changing ZIO engineering units.
 */
public class OnChangeZioEngineeringUnits extends OnChange {

	/*
	 * (non-Javadoc)
	 * @see com.honeywell.ascot.actions.OnChange#execute()
	 */
	public void execute() throws Exception {
		
		// The new units value is stored first, then both wall module setpoint limits are marked
		// modified so they are sent with the new units.
		IUIFwSession session = getSession();
		BVavDeviceConfigBean deviceConfig = (BVavDeviceConfigBean)session.getBean("DeviceConfigBean");
		//Modified Bean
		BHonEnum changedBean = (BHonEnum)getRequest().getBean("ChangedBean");
		//Set the changed bean value
		deviceConfig.getInputs().getZioEngineeringUnit().setValue(changedBean.getValue());
		
		//Get the Modified param from the session
		BModifiedParamsBean modifiedParams  = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
		// Limit bean refs are built by appending a suffix to the bean ref of the "tempStPts"
		// parameter.
		String is_SetpointHighLimit = "";
		//Construct the bean ref for HightLimit
		is_SetpointHighLimit  = ((BAscotBean)deviceConfig.getParam("tempStPts")).getBeanRef().concat("_WallModuleSetpointHighLimit");
		// Without a modified params bean in the session, the refs are built but nothing is
		// recorded.
		if(modifiedParams!=null) {
	        AscotValidator.LOG.trace("[from OnChangeZioEngineeringUnits]" + "bean ref   " + is_SetpointHighLimit);
			//Add the ModifiedParam to the List
			modifiedParams.addModifiedParam(is_SetpointHighLimit);
		}

		//Construct the bean ref for Lowlimit
		String is_SetpointLowLimit="";
		is_SetpointLowLimit  = ((BAscotBean)deviceConfig.getParam("tempStPts")).getBeanRef().concat("_WallModuleSetpointLowLimit");
		if(modifiedParams!=null) {
	        AscotValidator.LOG.trace("[from OnChangeZioEngineeringUnits]" + "bean ref   " + is_SetpointLowLimit);
			//Add the ModifiedParam to the List
			modifiedParams.addModifiedParam(is_SetpointLowLimit);
		}
		// Called whether or not modifiedParams was present.
		super.execute();
	}

}
