/*
 * Prepares the occupancy status shared input of an accessory loop, choosing the loop 1 validator
 * for "loop1" and the loop 2 validator for any other loop name, and calling its onLoad. The
 * validator sees only the session's DeviceConfigBean, passed in a map under "SessionBean". The
 * response forward becomes "success" once onLoad returns.
 */
package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsOccupancyStatusSharedInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsOccupancyStatusSharedInput;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * This class used for occupancy status of shared inputs.
 * 
 */
public class LoadOccupancyStatusSharedIpSrcAction extends AbstractAction {
	public void execute() throws Exception{
		try {
			IUIFwRequest request=getRequest();
			IUIFwSession session=request.getSession();
			IUIFwResponse response=getResponse();
			BAscotBean sessionBean=(BAscotBean)session.getBean("DeviceConfigBean");
			BHonString loopNameBean = (BHonString) request.getBean("LoopName");
			String loopName = loopNameBean.getValue();
			// This is a single-entry map, and the key "SessionBean" is the only input the
			// validator is given.
			Map requestparamsMap= new HashMap();
			requestparamsMap.put("SessionBean",sessionBean);
			if(loopName.equals("loop1")){
				AccessoryLoopLoop1InputsOccupancyStatusSharedInput accessoryLoopLoop1InputsOccupancyStatusSharedInput=new AccessoryLoopLoop1InputsOccupancyStatusSharedInput(requestparamsMap);
				accessoryLoopLoop1InputsOccupancyStatusSharedInput.onLoad();
			}else{
				AccessoryLoopLoop2InputsOccupancyStatusSharedInput accessoryLoopLoop2InputsOccupancyStatusSharedInput=new AccessoryLoopLoop2InputsOccupancyStatusSharedInput(requestparamsMap);
				accessoryLoopLoop2InputsOccupancyStatusSharedInput.onLoad();
			}
			response.setForward("success");
		}
		catch(Exception e){
			// Any exception is printed and not rethrown, and the forward is then left unset.
			e.printStackTrace();
		}
	}
}
