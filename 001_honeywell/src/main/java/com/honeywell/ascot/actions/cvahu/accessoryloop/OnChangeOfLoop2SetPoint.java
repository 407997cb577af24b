/*
 * Handles a change of the loop 2 accessory-loop set point input source. The chosen enum is written
 * into the session device configuration. The loop 2 set point validator and the pin rules then run
 * against that updated configuration, and the inherited accessory-loop input action runs after
 * them. Finally the change is recorded in the modified-parameters bean, and a copy of the enum is
 * placed in the request's input bean, which is returned with a success forward.
 */
package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.PinRules;
import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.accessoryLoop.AccessoryLoopLoop2InputsSetPoint;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

   /*
    * This is the action class for onChangeOfSetPoint in Accessory Loop Input w.r.t Loop2
    */

public class OnChangeOfLoop2SetPoint extends OnChangeOfAccLoopInput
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

        // The session device bean is the shared configuration each step edits, and it is written
        // first so that the validator and pin rules below see the new source.
        BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean)
                                             (session.getBean("DeviceConfigBean"));
        BHonEnum objChangedEnumBean = (BHonEnum) (request.getBean("ChangedBean"));
       sessionBean.setParam("accessoryLoop.loop2.inputs.setPoint.InputSource",objChangedEnumBean);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SessionBean",sessionBean);
        params.put("Request",request);
        // The validator is given the name of the request bean that holds this step's data, so its
        // updates land in the same AccessoryloopInputBean that is returned at the end.
        params.put("StepBeanName","AccessoryloopInputBean");
        new AccessoryLoopLoop2InputsSetPoint(params).valueChanged();


        //onLoad
        //Below lines of code is to validate and set pin rules.
        BWarningMap objWarningsMapBean = (BWarningMap)session.getBean("WarningsMapBean");
         new PinRules().onLoadDuringFieldChange(sessionBean, objWarningsMapBean,request);

        // The inherited handling runs only after the pin rules, so it works on pin assignments
        // already evaluated for the new source.
        super.execute();

        UtilityClass.LOG.trace("Input bean in session(after main sensor has changed): "+((BAccessoryLoopBean)sessionBean.getAccessoryLoop("loop2")).getInputs());

        BModifiedParamsBean objModifiedParamsBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
        // The full session path is added to the session's list of modified parameters.
        objModifiedParamsBean.addModifiedParam("accessoryLoop.loop2.inputs.setPoint.InputSource");

        BAccessoryLoopInputsConfigurationBean accLoopInputBean =(BAccessoryLoopInputsConfigurationBean) request.getBean("AccessoryloopInputBean");
        // The request bean gets its own copy of the enum, so the page bean and the session
        // configuration do not share one object.
        accLoopInputBean.setParam("setPoint.InputSource",objChangedEnumBean.newCopy());

        UtilityClass.LOG.trace("Acc loop inputs: "+accLoopInputBean);

        response.addBean("AccessoryloopInputBean",accLoopInputBean);
        response.setForward("success");
    }
}
