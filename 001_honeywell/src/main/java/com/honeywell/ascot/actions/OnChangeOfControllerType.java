/*
 * Handles a change of controller type. It writes the selected enum's tag into the session's device
 * info as the new model, then asks the terminal assignment handler to move the pins of the
 * session's device configuration from the old model to the new one. The old model must be read
 * before that write, because both model lookups resolve through the same device info object.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.io.TerminalAssignmentHandler;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;

public class OnChangeOfControllerType extends AbstractAction {

	@Override
	public void execute() throws Exception {
		try{
		IUIFwRequest request  = this.getRequest();
		IUIFwResponse response = this.getResponse();
		BHonEnum bChangedBean=(BHonEnum)request.getBean("ChangedBean");
		
		BDeviceInfo deviceInfo=(BDeviceInfo)request.getSession().getBean("DeviceInfo");
		
		// Read before the setValue below; moving it after that call would pass the new model in as
		// both old and new.
		IDeviceModelInfo oldDeviceModel=ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();
		deviceInfo.getModel().setValue(bChangedBean.getValue().getTag());
		
		IDeviceModelInfo newDeviceModel = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();
		IDeviceBean deviceBean=(IDeviceBean)request.getSession().getBean("DeviceConfigBean");
		
		TerminalAssignmentHandler.getInstance().reassignPinsBasedOnModel(deviceBean, oldDeviceModel,newDeviceModel, deviceInfo,getSession());
		response.setForward("success");
		
		}
		catch(Exception e)
		{
			// Any failure is printed here, and no forward is set for it.
			e.printStackTrace();
		}
	}
	
}
