/*
 * Prepares the main sensor shared input for one accessory loop by calling onLoad on the loop 1 or
 * loop 2 main sensor validator. Each validator is built from a map whose only entry is the
 * session's DeviceConfigBean under "SessionBean". The "success" forward is set only after onLoad
 * returns.
 */
package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsMainSensorSharedInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsMainSensorSharedInput;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is used for loading the main sensor of shared inputs, using the
 * Map built in the method{@link LoadMainSensorSharedIpSrcAction#execute()}
 * 
 */
public class LoadMainSensorSharedIpSrcAction extends AbstractAction {

	public void execute() throws Exception {
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			IUIFwResponse response = getResponse();
			BAscotBean sessionBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BHonString loopNameBean = (BHonString) request.getBean("LoopName");
			String loopName = loopNameBean.getValue();
			// The validator receives no request or step bean, only this single session entry.
			Map requestparamsMap= new HashMap();
			requestparamsMap.put("SessionBean",sessionBean);
			// Only an exact "loop1" selects loop 1; every other value, including an unknown one,
			// goes to loop 2.
			if(loopName.equals("loop1")){
				AccessoryLoopLoop1InputsMainSensorSharedInput accessoryLoopLoop1InputsMainSensorSharedInput=new AccessoryLoopLoop1InputsMainSensorSharedInput(requestparamsMap);
				accessoryLoopLoop1InputsMainSensorSharedInput.onLoad();
			}else{
				AccessoryLoopLoop2InputsMainSensorSharedInput accessoryLoopLoop2InputsMainSensorSharedInput=new AccessoryLoopLoop2InputsMainSensorSharedInput(requestparamsMap);
				accessoryLoopLoop2InputsMainSensorSharedInput.onLoad();
			}
			response.setForward("success");
		}catch (Exception e){
			// Failures, such as one from a missing LoopName bean, are printed and swallowed, so
			// execute returns without a forward.
			e.printStackTrace();
		}
	}
}
