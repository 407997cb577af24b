/*
 * Validates a pin change for an input of an accessory loop. It maps the request's LoopName to an
 * application instance number. It then asks the accessory-loop terminal assignment handler to
 * assign the changed input, using the session's device configuration, device info and offset map.
 * If the handler rejects the change with a localized exception, that becomes an ErrorMessageBean,
 * a "failure" forward and a false return; otherwise it forwards "success" and returns true.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.io.AccLoopTerminalAssignmentHandler;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.LocalizableRuntimeException;

public class SharedIpMainAppOpChangeInput extends AbstractValidator {

	public boolean validate() throws Exception {
		IUIFwRequest request=this.getRequest();
		IUIFwResponse response=this.getResponse();
		IUIFwSession session=request.getSession();
		// Stays -1 when the loop name is neither "loop1" nor "loop2". For example, "loop2" gives
		// 2, while "Loop1" gives -1 because equals is case-sensitive.
		int currentAppInstance=-1;
		
		IDeviceBean deviceConfigBean=(IDeviceBean)session.getBean("DeviceConfigBean");
		BInputBean changedInput=(BInputBean)request.getBean("ChangedInput");
		BHonString changedBeanName=(BHonString)request.getBean("ChangedBeanName");
		BDeviceInfo deviceInfo=(BDeviceInfo)session.getBean("DeviceInfo");
		BOffsetMap offsetMap=(BOffsetMap)session.getBean("OffsetMap");
		
		BHonString loopName=(BHonString)request.getBean("LoopName");
		
		if(loopName.getValue().equals("loop1"))
			currentAppInstance=1;
		else if(loopName.getValue().equals("loop2"))
			currentAppInstance=2;
		
		try 
		{
			AccLoopTerminalAssignmentHandler.getInstance().setPinAssignment(deviceConfigBean, changedBeanName.getValue(), changedInput,currentAppInstance,deviceInfo, offsetMap,getSession());	
		}
		catch(LocalizableRuntimeException e)
		{
			BAxWzMessageBean messageBean=new BAxWzMessageBean();
			// The lexicon key is stored, not a resolved text.
			messageBean.setErrorMessage(e.getLexiconKey());
			response.addBean("ErrorMessageBean", messageBean);
			response.setForward("failure");
			return false;
			
		}
		response.setForward("success");
	
		return true;
	}

}
