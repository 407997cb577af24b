/*
 * Loads the outputs step by taking the outputs configuration from the session's device
 * configuration bean. It resets that configuration's step and custom wiring modified flags to
 * false and returns it to the UI as Outputs, along with the binary inputs configuration, before
 * forwarding to success.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;

public class LoadOutputsAction extends AbstractAction
{
    public void execute() throws Exception {

        IUIFwRequest request = getRequest();
        IUIFwResponse response = getResponse();

        /** Fetching the Session Bean **/
        BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean)request.getSession().getBean("DeviceConfigBean");

        /** Fetch the output configuration from Session bean**/
        BCvahuOutputsConfigurationBean outputsConfiguration=sessionBean.getOutputsCfg();

        /** Assigning false to modified attributes**/
        outputsConfiguration.setIsStepModified(new BHonBoolean(false));
        outputsConfiguration.getIsCustomWiringStepModified().setValue(false);

        //Assigning outputsConfiguration bean to response bean
        response.addBean("Outputs",outputsConfiguration);
        // Any exception from these session lookups leaves execute uncaught, and no failure forward
        // is set.
        response.addBean("CvahuDigitalInputsConfigurationBean",sessionBean.getInputsCfg().getBinaryInputsConfiguration());
        response.setForward("success");
    }

}
