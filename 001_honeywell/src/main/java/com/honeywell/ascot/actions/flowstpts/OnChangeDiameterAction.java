package com.honeywell.ascot.actions.flowstpts;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.LocalizableRuntimeException;

/**
 * Handles a change of the duct diameter on the flow setpoints screen.
 */
public class OnChangeDiameterAction extends AbstractAction {
	/**
	 * Marks the area parameter of the flow setpoints as modified.
	 */
	public void execute() throws Exception {
		// fetch the session object and the response object
		IUIFwSession session = getRequest().getSession();
		IUIFwResponse response = getResponse();

        
        // This error bean is read before the try so it can be sent back if a localizable error is
        // thrown.
        BAxWzMessageBean myErrorBean = (BAxWzMessageBean)session.getBean("ErrorMessageBean");
        try {
			BModifiedParamsBean modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
			// Without modified-parameter tracking there is nothing to record; no forward is set in
			// that case.
			if(modifiedParams == null) return;
			BAscotBean flowSetPtsBean = ((BAscotBean)((BAscotBean) session.getBean("DeviceConfigBean")).getParam("flowStPts"));
			String bName = flowSetPtsBean.getBeanRef(); 
			// The area parameter is recorded as changed because it depends on the diameter; if the
			// bean has no reference, null is passed on.
			if(bName != null)
				bName = bName.concat("_Area");
			modifiedParams.addModifiedParam(bName);
		
        	response.setForward("success");	
			
        } catch (LocalizableRuntimeException e) {
			response.addBean("ErrorMessageBean", myErrorBean);
			response.setForward("failure");
		}

	}
}
