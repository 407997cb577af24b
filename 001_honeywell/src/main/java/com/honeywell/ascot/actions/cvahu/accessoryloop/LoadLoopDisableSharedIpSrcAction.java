/*
 * Prepares the loop disable shared input for one accessory loop by running onLoad on the matching
 * loop 1 or loop 2 validator. The validator gets a map holding only the session's DeviceConfigBean
 * under "SessionBean", and the forward is set to "success" once onLoad returns.
 */
package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsLoopDisableSharedInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsLoopDisableSharedInput;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is used for loading the loop disable of shared inputs
 */

public class LoadLoopDisableSharedIpSrcAction extends AbstractAction {
	public void execute() throws Exception {
		try {
			IUIFwRequest request=getRequest();
			IUIFwSession session=request.getSession();
			IUIFwResponse response=getResponse();
			BAscotBean sessionBean=(BAscotBean)session.getBean("DeviceConfigBean");
			BHonString loopNameBean = (BHonString) request.getBean("LoopName");
			String loopName = loopNameBean.getValue();
			// The map's only entry is "SessionBean", so the validator is given no request or step
			// bean.
			Map requestparamsMap= new HashMap();
			requestparamsMap.put("SessionBean",sessionBean);
			// This is an exact, case-sensitive match, so every other loop name, including unknown
			// ones, takes the loop 2 validator.
			if(loopName.equals("loop1")){
				AccessoryLoopLoop1InputsLoopDisableSharedInput accessoryLoopLoop1InputsLoopDisableSharedInput=new AccessoryLoopLoop1InputsLoopDisableSharedInput(requestparamsMap);
				accessoryLoopLoop1InputsLoopDisableSharedInput.onLoad();
			}else{
				AccessoryLoopLoop2InputsLoopDisableSharedInput accessoryLoopLoop2InputsLoopDisableSharedInput=new AccessoryLoopLoop2InputsLoopDisableSharedInput(requestparamsMap);
				accessoryLoopLoop2InputsLoopDisableSharedInput.onLoad();
			}
			response.setForward("success");
		}
		catch(Exception e){
			// Any exception, including one from a missing LoopName bean, is only printed, and
			// execute then returns normally with no forward set.
			e.printStackTrace();
		}

	}
}
