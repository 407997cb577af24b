/*
 * Applies a change of sync input direction to the floating output settings of an accessory loop's
 * modulating output, for whichever loop the request names. The same enum is stored in the session
 * device configuration and, as a new copy, in the request's AccessoryLoop bean. Both request beans
 * are then handed back with a success forward. Unlike the sync input source change, no validator
 * runs here.
 */
package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopOutputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuAccessoryLoopBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.io.outputs.BFloatingControlSettingBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

   /*
    * This is the action class for onChangeOfSyncInputDir in Accessory LoopN wrt to Outputs
    * this onChange Sync Input DIR is common for all the loops.
    */

public class OnChangeOfSyncInputDir extends AbstractAction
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

        // The session path runs from the accessory loop slot through the loop name, outputs,
        // modulating output and floating output settings down to the direction slot.
        sessionBean.setParam(BCvahuDeviceConfigBean.accessoryLoop.getName()+'.'+loopName+'.'+
                                     BAccessoryLoopBean.outputs.getName()+'.'+BAccessoryLoopOutputsConfigurationBean.modulatingOutput.getName()+'.'+BOutputBean.floatingOutputSettings.getName()+'.'+
                                     BFloatingControlSettingBean.syncInputDirection.getName(),objChangedEnumBean);

        // The request bean holds the loops directly, so its path begins at the loop name. Giving
        // it a new copy keeps it separate from the session object.
        BCvahuAccessoryLoopBean  mainLoopbeanRequest = (BCvahuAccessoryLoopBean) (request.getBean("AccessoryLoop"));
        mainLoopbeanRequest.setParam(loopName+'.'+
                                     BAccessoryLoopBean.outputs.getName()+'.'+BAccessoryLoopOutputsConfigurationBean.modulatingOutput.getName()+'.'+BOutputBean.floatingOutputSettings.getName()+'.'+
                                     BFloatingControlSettingBean.syncInputDirection.getName(),objChangedEnumBean.newCopy());

        response.addBean("AccessoryLoop",mainLoopbeanRequest);
        response.addBean("AccessoryloopOutputBean",request.getBean("AccessoryloopOutputBean"));
        response.setForward("success");
  }
}
