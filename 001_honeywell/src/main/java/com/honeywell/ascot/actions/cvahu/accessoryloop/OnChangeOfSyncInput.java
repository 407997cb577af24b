/*
 * Shared handling for a change of an accessory loop's floating sync input source, for whichever
 * loop the request names. The new enum is written to the session configuration, and a copy goes to
 * the request's AccessoryLoop bean. The session input also gets a display name derived from the
 * loop number. The loop-specific subclass then reruns its validator through callValueChanged, and
 * both the AccessoryLoop and AccessoryloopOutputBean request beans are returned with a success
 * forward.
 */
package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuAccessoryLoopBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

   /*
    * This is the action class for onChangeOfSyncInput in Accessory LoopN Outputs
    * this changeof sync input is common for all the loops.
    */

public abstract class OnChangeOfSyncInput extends AbstractAction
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

        BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean)
                                             (session.getBean("DeviceConfigBean"));

        BHonString objLoopNameBean =(BHonString) (request.getBean("LoopName"));
        String loopName= objLoopNameBean.getValue();

        BHonEnum objChangedEnumBean = (BHonEnum)(request.getBean("ChangedBean"));

        // The session path starts at the device's accessory loop slot. The request bean below is
        // itself the loop container, so its path starts at the loop name.
        sessionBean.setParam(BCvahuDeviceConfigBean.accessoryLoop.getName()+'.'+loopName+'.'+
                                         BAccessoryLoopBean.inputs.getName()+'.'+BAccessoryLoopInputsConfigurationBean.floatingSyncInput.getName()+
                                         ".inputSource",objChangedEnumBean);

        BCvahuAccessoryLoopBean  mainLoopbeanRequest = (BCvahuAccessoryLoopBean) (request.getBean("AccessoryLoop"));
        // Takes only the last character of the loop name, so "loop2" gives "L2" and the input name
        // below becomes "L2-Sync Input"; a name ending in two digits would keep only the final
        // one.
        String loopNameonly = "L"+ loopName.substring(loopName.length()-1);
        mainLoopbeanRequest.setParam(loopName+'.'+BAccessoryLoopBean.inputs.getName()+'.'+BAccessoryLoopInputsConfigurationBean.floatingSyncInput.getName()+
                                     ".inputSource",objChangedEnumBean.newCopy());
        // The input name is written only to the session configuration, not to the request bean.
        sessionBean.setParam(BCvahuDeviceConfigBean.accessoryLoop.getName()+'.'+loopName+'.'+
                                     BAccessoryLoopBean.inputs.getName()+'.'+BAccessoryLoopInputsConfigurationBean.floatingSyncInput.getName()+
                                     ".inputName",new BHonString((loopNameonly +'-'+ "Sync Input")));

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SessionBean",sessionBean);
        params.put("Request",request);
        params.put("StepBeanName","AccessoryLoop");
        // This runs after both writes, so the subclass's validator sees the new source and name in
        // the session bean.
        callValueChanged(params);

        UtilityClass.LOG.trace("AccessoryLoop Inputs: "+((BAccessoryLoopBean) sessionBean.getAccessoryLoop(loopName)).getInputs().getFloatingSyncInput());
        UtilityClass.LOG.trace("AccessoryLoop Outputs: "+((BAccessoryLoopBean) sessionBean.getAccessoryLoop(loopName)).getOutputs().getModulatingOutput());

        response.addBean("AccessoryLoop",mainLoopbeanRequest);
        response.addBean("AccessoryloopOutputBean",request.getBean("AccessoryloopOutputBean"));
        response.setForward("success");
     }

    /**
     * Each subclass supplies the validator for its own loop. The params map carries the session
     * bean, the request and the step bean name "AccessoryLoop".
     */
    protected abstract void callValueChanged(Map params);
}
