/*
 * Handles a new economizer output assignment from the outputs step. It runs the economizer-output
 * validator's valueChanged against the session device configuration. It then stores the changed
 * enum in the session bean and a newCopy() in the request's Outputs bean, records two related
 * parameters as modified, and forwards to "success". The session beans "DeviceConfigBean" and
 * "ModifiedParamsInfo" and the request beans "ChangedBean" and "Outputs" must exist. Any exception
 * is printed and the forward becomes "failure".
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgEconomizerOutputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfEconOutAction extends AbstractAction 
{

    public void execute() throws Exception 
    {

        IUIFwRequest request = getRequest();
                
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();

        try
        {
            BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
            // Context map read by the validator: the session device bean, the current request and
            // the step name "Outputs".
            Map objects = new HashMap();
            
            objects.put("SessionBean", deviceConfigBean);
            objects.put("Request", request);
            objects.put("StepBeanName", "Outputs");
            OutputsCfgEconomizerOutputCfg out = new OutputsCfgEconomizerOutputCfg(objects);
            
            // The validator is invoked while the session bean still lacks the new assignment,
            // which is stored right after.
            out.valueChanged();
            
            BHonEnum newEconomizerOutputEnum = (BHonEnum)request.getBean("ChangedBean");
            // A ChangedBean of another type fails this cast and leads to the "failure" forward.
            deviceConfigBean.setParam("outputsCfg.economizerOutputCfg.outputAssignment", newEconomizerOutputEnum);
            
            // Obtain the task beans
            BModifiedParamsBean modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
            // The recorded path uses the "Dig.OutputAssignment" segments, not the outputAssignment
            // path set above; the accessory loop modulating output is recorded alongside it.
            modifiedParams.addModifiedParam("outputsCfg.economizerOutputCfg.Dig.OutputAssignment");
            modifiedParams.addModifiedParam("accessoryLoop.loop1.outputs.modulatingOutput.OutputAssignment");
            
            BCvahuOutputsConfigurationBean outputs = (BCvahuOutputsConfigurationBean)request.getBean("Outputs");
            // The request bean gets newCopy(), while the session holds the instance taken from the
            // request.
            outputs.setParam("economizerOutputCfg.outputAssignment", newEconomizerOutputEnum.newCopy());
            response.addBean("Outputs", outputs);
            
            // Binary inputs are taken from the session device bean, as in the cooling output
            // action.
            response.addBean("CvahuDigitalInputsConfigurationBean", deviceConfigBean.getInputsCfg().getBinaryInputsConfiguration());
            response.setForward("success");
            
            UtilityClass.LOG.trace("Economizer output in session: " + deviceConfigBean.getOutputsCfg().getEconomizerOutputCfg());
            UtilityClass.LOG.trace("Economizer output in request/response: " + outputs.getEconomizerOutputCfg());
        }
        catch( Exception e )
        {
            // Printed only; a setParam that already ran on the session bean stays in place.
            e.printStackTrace();
            response.setForward( "failure" );
        }
        
    }


}
