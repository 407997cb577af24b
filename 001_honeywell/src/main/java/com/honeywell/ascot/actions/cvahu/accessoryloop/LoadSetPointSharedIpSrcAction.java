/*
 * Prepares the set point shared input for an accessory loop. The request's LoopName picks the loop
 * 1 validator for "loop1" and the loop 2 validator otherwise, and its onLoad runs with a map
 * holding only the session's DeviceConfigBean under "SessionBean". The forward is "success" after
 * onLoad returns.
 */
package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsSetPointSharedInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsSetPointSharedInput;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is used for set point shared inputs.
 * 
 */
public class LoadSetPointSharedIpSrcAction extends AbstractAction {

	public void execute() throws Exception {
		try {

			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			IUIFwResponse response = getResponse();
			BAscotBean sessionBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BHonString loopNameBean = (BHonString) request.getBean("LoopName");
			String loopName = loopNameBean.getValue();
			// The validator gets this map as its sole source of context.
			Map requestparamsMap= new HashMap();
			requestparamsMap.put("SessionBean",sessionBean);
			// Any value besides an exact "loop1" falls through to loop 2.
			if(loopName.equals("loop1")){
				AccessoryLoopLoop1InputsSetPointSharedInput accessoryLoopLoop1InputsSetPointSharedInput=new AccessoryLoopLoop1InputsSetPointSharedInput(requestparamsMap);
				accessoryLoopLoop1InputsSetPointSharedInput.onLoad();
			}else{
				AccessoryLoopLoop2InputsSetPointSharedInput accessoryLoopLoop2InputsSetPointSharedInput=new AccessoryLoopLoop2InputsSetPointSharedInput(requestparamsMap);
				accessoryLoopLoop2InputsSetPointSharedInput.onLoad();
			}
			response.setForward("success");
		}catch (Exception e){
			// Exceptions are printed rather than rethrown, so on failure execute returns with no
			// forward.
			e.printStackTrace();
		}
	}

}
