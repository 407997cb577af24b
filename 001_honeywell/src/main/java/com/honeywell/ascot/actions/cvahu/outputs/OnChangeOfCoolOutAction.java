/*
 * Handles a new cooling output assignment chosen on the outputs step. It first runs the
 * cooling-output validator's valueChanged against the session device configuration. It then stores
 * the changed enum in the session bean and a newCopy() of it in the request's Outputs bean,
 * records related parameters as modified, and forwards to "success". It needs the session beans
 * "DeviceConfigBean" and "ModifiedParamsInfo" and the request beans "ChangedBean" and "Outputs".
 * Any exception along the way, including a failed cast or a missing bean, is printed and the
 * response forwards to "failure" instead.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgCoolingOutputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfCoolOutAction extends AbstractAction 
{

    public void execute() throws Exception 
    {

        IUIFwRequest request = getRequest();
                
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();
        
        try
        {
            BCvahuDeviceConfigBean deviceConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
            // The validator takes its whole context from this map: the session device bean, the
            // current request and the step bean name "Outputs".
            Map objects = new HashMap();
            
            objects.put("SessionBean", deviceConfigBean);
            objects.put("Request", request);
            objects.put("StepBeanName", "Outputs");
            OutputsCfgCoolingOutputCfg out = new OutputsCfgCoolingOutputCfg(objects);
            
            // The validator runs before the new assignment is written into the session bean below.
            out.valueChanged();
            
            BHonEnum newCoolingOutputEnum = (BHonEnum)request.getBean("ChangedBean");
            // A ChangedBean that is not a BHonEnum fails the cast and ends in the "failure"
            // forward.
            deviceConfigBean.setParam("outputsCfg.coolingOutputCfg.outputAssignment", newCoolingOutputEnum);

            // Obtain the task beans
            BModifiedParamsBean modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
            // Only these three related paths are recorded; the cooling outputAssignment path
            // itself is not added to the modified list.
            modifiedParams.addModifiedParam("outputsCfg.coolingOutputCfg.type");
            modifiedParams.addModifiedParam("outputsCfg.coolingMod");
            modifiedParams.addModifiedParam("accessoryLoop.loop1.outputs.modulatingOutput.OutputAssignment");
            
            BCvahuOutputsConfigurationBean outputs = (BCvahuOutputsConfigurationBean)request.getBean("Outputs");
            // The request-side bean receives newCopy() of the enum, while the session bean was
            // given the instance read from the request.
            outputs.setParam("coolingOutputCfg.outputAssignment", newCoolingOutputEnum.newCopy());
            response.addBean("Outputs", outputs);
            
            // The binary inputs configuration returned to the view is read from the session device
            // bean, not passed through from the request.
            response.addBean("CvahuDigitalInputsConfigurationBean", deviceConfigBean.getInputsCfg().getBinaryInputsConfiguration());
            response.setForward("success");
            
            UtilityClass.LOG.trace("Cooling sync input: " + deviceConfigBean.getInputsCfg().getBinaryInputsConfiguration().getCoolingFloatingSyncInputCfg());
            UtilityClass.LOG.trace("Cooling output in session: " + deviceConfigBean.getOutputsCfg().getCoolingOutputCfg());
            UtilityClass.LOG.trace("Cooling output in request/response: " + outputs.getCoolingOutputCfg());
        }
        catch( Exception e )
        {
            // Errors are only printed; nothing already written to the session bean before the
            // failure is rolled back.
            e.printStackTrace();
            response.setForward( "failure" );
        }
        
    }

}
