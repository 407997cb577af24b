/*
 * Prepares the VAV inputs step for display: it takes the inputs bean from the session's
 * BVavDeviceConfigBean, clears its step-modified and custom-wiring-step-modified flags, and
 * returns it as response bean VavInputsConfigurationBean with a success forward.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

public class LoadInputsAction extends AbstractAction
{

    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();       
        IUIFwResponse response = getResponse();
        
        // The cast ties this action to VAV device configurations, unlike LoadInputAction, which
        // uses IDeviceBean.
        BVavDeviceConfigBean deviceConfig = (BVavDeviceConfigBean) session.getBean("DeviceConfigBean");
        BVavInputsConfigurationBean input =  deviceConfig.getInputs();
        // reset the step modified flags
        BHonBoolean isModifidedStep = new BHonBoolean();
        isModifidedStep.setValue(false);
        input.setIsStepModified(isModifidedStep);              
        // The step flag is replaced by a new false BHonBoolean, while the custom wiring flag is
        // cleared in place on its existing object.
        input.getIsCustomWiringStepModified().setValue(false);
        response.addBean("VavInputsConfigurationBean",input);
        response.setForward("success");
    }
    
    
}
