/*
 * Handles a new input source for loop 1's loop disable input. It writes the source into the
 * session config bean, then lets the loop 1 loop disable validator and the loop disable pin rules
 * react, and runs the inherited execute. Finally it records the change, writes the source into the
 * request's accessory loop inputs bean and returns that bean with the "success" forward.
 */
package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.accessoryloop.loop1.inputs.loopdisable.PinRules;
import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsLoopDisable;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is for On change of Loop1 Loop Disable input 
 * 
 */

public class OnChangeOfLoop1LoopDisable  extends OnChangeOfAccLoopInput {
	public void execute() throws Exception {
	    IUIFwRequest request=getRequest();
	    IUIFwSession session=request.getSession();
	    IUIFwResponse response=getResponse();
		BCvahuDeviceConfigBean configBean =(BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
		BHonEnum changedInputSource =(BHonEnum)request.getBean("ChangedBean");
		
		// Set before the validator and pin rules run, so they read the new source from the config
		// bean.
		configBean.setParam("accessoryLoop.loop1.inputs.loopDisable.InputSource",changedInputSource);
		Map requestParamsMap = new HashMap();
		requestParamsMap.put("SessionBean", configBean);
		requestParamsMap.put("Request", request);
		
		// Names the request bean the validator works on; the same name is read back and returned
		// after super.execute.
		requestParamsMap.put("StepBeanName","AccessoryloopInputBean");
		AccessoryLoopLoop1InputsLoopDisable accessoryLoop1InputsLoopDisable=new AccessoryLoopLoop1InputsLoopDisable(requestParamsMap);
		accessoryLoop1InputsLoopDisable.valueChanged();
		
		BWarningMap warnMap= (BWarningMap)session.getBean("WarningsMapBean");
		PinRules pinRules = new PinRules();
		pinRules.onLoadDuringFieldChange(configBean, warnMap, request);

		// Runs the execute inherited through OnChangeOfAccLoopInput after the pin rules, and
		// before the change is recorded and the response is filled.
		super.execute();
        UtilityClass.LOG.trace("Input bean in session(after main sensor has changed): " + ((BAccessoryLoopBean) configBean.getAccessoryLoop("loop1")).getInputs());    
        BModifiedParamsBean modifiedParamBean=(BModifiedParamsBean)session.getBean("ModifiedParamsInfo");                     
        modifiedParamBean.addModifiedParam("accessoryLoop.loop1.inputs.loopDisable.InputSource");
        BAccessoryLoopInputsConfigurationBean inputsBean=(BAccessoryLoopInputsConfigurationBean)request.getBean("AccessoryloopInputBean");
        // The inputs bean takes a newCopy of the changed enum under a path relative to itself,
        // unlike the full path given to configBean.
        inputsBean.setParam("loopDisable.InputSource",changedInputSource.newCopy());
        UtilityClass.LOG.trace("Acc loop inputs: " + inputsBean);
        response.addBean("AccessoryloopInputBean", inputsBean);
        response.setForward("success");		
	}
}
