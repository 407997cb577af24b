/*
 * Handles a change to the cascade-control DAT setting. The shared base action first writes the
 * changed value into the session and the response step bean. Then an
 * EquipmentControlCfgCascadeCtrlOfDAT validator runs through valueChanged, given the session bean,
 * the request and the step bean name. If the base update fails, the action ends with that
 * "failure" forward and the validator never runs.
 */
package com.honeywell.ascot.actions.cvahu.equipment.control;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.validator.cvahu.equipmentControl.EquipmentControlCfgCascadeCtrlOfDAT;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfCascadeControlDATAction extends OnChangeOfEquipmentControlAction
{
    
    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();
        BCvahuDeviceConfigBean roofTopConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
        
        super.execute();
        // The base action reports a failure only through the forward; the validator is then
        // skipped and the failure stands.
        if (response.getForwardCfg().getName().equals("failure"))
        {
            return;
        }
        
        Map parameters = new HashMap();
        parameters.put("SessionBean", roofTopConfigBean);
        parameters.put("Request", request);
        // This tells the validator which response bean holds the step, using the same name the
        // base action used when adding it.
        parameters.put("StepBeanName", "CvahuEquipmentControlBean");
        
        EquipmentControlCfgCascadeCtrlOfDAT DATCascadeValidator = new EquipmentControlCfgCascadeCtrlOfDAT(parameters);
        DATCascadeValidator.valueChanged();
        // Reaching this line means the base update succeeded, so the forward is set to "success"
        // once valueChanged returns.
        response.setForward("success");
    }
}
