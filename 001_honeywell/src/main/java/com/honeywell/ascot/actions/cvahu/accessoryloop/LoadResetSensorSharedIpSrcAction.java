/*
 * Prepares the reset sensor shared input for an accessory loop by running onLoad on the loop 1 or
 * loop 2 reset sensor validator. The choice rests on the request's LoopName bean. The validator is
 * built from a map holding the session's DeviceConfigBean under "SessionBean", and "success" is
 * forwarded once onLoad returns.
 */
package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsResetSensorSharedInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsResetSensorSharedInput;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is used for loading the reset sensor of shared inputs.
 * The Map is filled with the session bean.
 * 
 */
public class LoadResetSensorSharedIpSrcAction extends AbstractAction {

	public void execute() throws Exception {
		try {

			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			IUIFwResponse response = getResponse();
			BAscotBean sessionBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BHonString loopNameBean = (BHonString) request.getBean("LoopName");
			String loopName = loopNameBean.getValue();
			Map requestparamsMap= new HashMap();
			requestparamsMap.put("SessionBean",sessionBean);
			// The match is case-sensitive, so "Loop1" or any name other than "loop1" takes the
			// loop 2 branch.
			if(loopName.equals("loop1")){
				AccessoryLoopLoop1InputsResetSensorSharedInput accessoryLoopLoop1InputsResetSensorSharedInput=new AccessoryLoopLoop1InputsResetSensorSharedInput(requestparamsMap);
				accessoryLoopLoop1InputsResetSensorSharedInput.onLoad();
			}else{
				AccessoryLoopLoop2InputsResetSensorSharedInput accessoryLoopLoop2InputsResetSensorSharedInput=new AccessoryLoopLoop2InputsResetSensorSharedInput(requestparamsMap);
				accessoryLoopLoop2InputsResetSensorSharedInput.onLoad();
			}
			response.setForward("success");
		}catch (Exception e){
			// A failure anywhere above, including one from a missing LoopName bean, is printed and
			// swallowed, leaving no forward set.
			e.printStackTrace();
		}
	}
}
