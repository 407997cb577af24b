/*
 * Stores the request's ChangedBean as the session's change-over relay output assignment and sends
 * the request's Outputs bean back. No validation runs, no modified parameter is recorded and no
 * digital inputs bean is added. Exceptions forward to failure.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

public class OnChangeOfChangeOvrRelayAction extends AbstractAction {
	public void execute() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();

		try{
			/**Fetching the Session Bean**/
			BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");		   
		
			sessionBean.setParam("outputsCfg.changeOverRelayOutputCfg.outputAssignment", (BHonEnum)request.getBean("ChangedBean"));
			
			BCvahuOutputsConfigurationBean bean = (BCvahuOutputsConfigurationBean)request.getBean("Outputs");
			// The Outputs bean goes back as received: only the session, not this bean, is given
			// the new assignment here.
			response.addBean("Outputs", bean);
			response.setForward("success");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			response.setForward("failure");				
		}
	}
}
