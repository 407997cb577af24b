/*
 * Responds to a change of an accessory loop's modulating output. The loop named in the request
 * picks which floating sync input validator reruns its field-change handling against the session
 * configuration. The output assignment parameter is then marked as modified. The loop's modulating
 * output is copied from the session bean into the request's AccessoryLoop bean, which goes back in
 * the response, so the page shows the value as the validator left it.
 */
package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop1InputsFloatingSyncInput;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsFloatingSyncInput;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

   /*
    * This is the action class for onChangeOfModulatingOutput in Accessory LoopN Outputs
    */

public class OnChangeOfModulatingOutput extends AbstractAction
{
    /**
     * Command execution method
     *
     * @exception Exception any exception occurred during execution
     */
     public void execute() throws Exception
    {
        IUIFwRequest  request  = getRequest();
        IUIFwSession  session  = request.getSession();
        IUIFwResponse response = getResponse();

        BHonString objLoopNameBean =(BHonString) (request.getBean("LoopName"));

        BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean)
                                             (session.getBean("DeviceConfigBean"));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SessionBean",sessionBean);
        params.put("Request",request);
        params.put("StepBeanName","AccessoryLoop");
        // Only the exact value "loop1" selects the loop 1 validator; any other loop name, such as
        // "loop2", falls through to loop 2.
        if(objLoopNameBean.getValue().equals("loop1"))
        {
        	   new AccessoryLoopLoop1InputsFloatingSyncInput(params).
               onFieldChange();
                
        }
        else{
        new AccessoryLoopLoop2InputsFloatingSyncInput(params).
                onFieldChange();
        }

        BModifiedParamsBean objModifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
        // The heating output assignment path is recorded here, whichever loop changed.
        objModifiedParamsBean.addModifiedParam("outputsCfg.heatingOutputCfg.OutputAssignment");

        BMainAccessoryLoopBean mainLoopbeanRequest = (BMainAccessoryLoopBean) (request.getBean(
                                             "AccessoryLoop"));
         // The output is read from the session after the validator has run, so it includes any
         // changes the validator made. A new copy is stored so that the request bean does not
         // share the session's object.
         BOutputBean modulatingOutputBean =
        ((BAccessoryLoopBean) sessionBean.getAccessoryLoop(objLoopNameBean.getValue())).getOutputs().getModulatingOutput();
    	((BAccessoryLoopBean) mainLoopbeanRequest.get(objLoopNameBean.getValue())).getOutputs().setModulatingOutput((BOutputBean)modulatingOutputBean.newCopy());
        // This is the same AccessoryLoop bean that was updated just above.
        response.addBean("AccessoryLoop",request.getBean("AccessoryLoop"));

         UtilityClass.LOG.trace("Acc Loop Inputs: "+((BAccessoryLoopBean) mainLoopbeanRequest.get(objLoopNameBean.getValue())).getInputs());
         UtilityClass.LOG.trace("Acc Loop Outputs: "+((BAccessoryLoopBean) mainLoopbeanRequest.get(objLoopNameBean.getValue())).getOutputs().getModulatingOutput());

    }
}
