/*
 * Handles a new fan output assignment from the outputs step. It runs the fan-output validator's
 * valueChanged against the session device bean. It then stores the changed enum in the session and
 * a newCopy() in the request's Outputs bean, records the fan assignment path as modified, and
 * forwards to "success". The session beans "DeviceConfigBean" and "ModifiedParamsInfo" and the
 * request beans "ChangedBean" and "Outputs" must be present. Any exception is printed and the
 * forward becomes "failure".
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFanOutputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfFanOutAction extends AbstractAction 
{

    public void execute() throws Exception 
    {

        IUIFwRequest request = getRequest();
                
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();

        try
        {
            BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");

            // Context for the validator: the session device bean, the request and the step name
            // "Outputs".
            Map objects = new HashMap();
            
            objects.put("SessionBean", deviceConfigBean);
            objects.put("Request", request);
            objects.put("StepBeanName", "Outputs");
            OutputsCfgFanOutputCfg out = new OutputsCfgFanOutputCfg(objects);
            
            // Runs before the session bean receives the new fan assignment below.
            out.valueChanged();

            // Despite its name, this variable holds the changed fan output value; a ChangedBean
            // that is not a BHonEnum ends in "failure".
            BHonEnum newEconomizerOutputEnum = (BHonEnum)request.getBean("ChangedBean");
            deviceConfigBean.setParam("outputsCfg.fanOutputCfg.outputAssignment", newEconomizerOutputEnum);
            
            // Obtain the task beans
            BModifiedParamsBean modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
            // Here the recorded path is the fan outputAssignment path itself, and no accessory
            // loop entry is added.
            modifiedParams.addModifiedParam("outputsCfg.fanOutputCfg.outputAssignment");
            
            BCvahuOutputsConfigurationBean outputs = (BCvahuOutputsConfigurationBean)request.getBean("Outputs");
            // The request bean gets newCopy(); the session keeps the instance read from the
            // request.
            outputs.setParam("fanOutputCfg.outputAssignment", newEconomizerOutputEnum.newCopy());
            response.addBean("Outputs", outputs);
            
            // Unlike the cooling and economizer actions, the digital inputs bean is passed through
            // from the request, not read from the session.
            response.addBean("CvahuDigitalInputsConfigurationBean", request.getBean("CvahuDigitalInputsConfigurationBean"));
            response.setForward("success");
            
            UtilityClass.LOG.trace("Fan output in session: " + deviceConfigBean.getOutputsCfg().getFanOutputCfg());
            UtilityClass.LOG.trace("Fan output in request/response: " + outputs.getFanOutputCfg());
        }
        catch( Exception e )
        {
            // Only printed; the session write made before any failure remains.
            e.printStackTrace();
            response.setForward( "failure" );
        }

    }

}
