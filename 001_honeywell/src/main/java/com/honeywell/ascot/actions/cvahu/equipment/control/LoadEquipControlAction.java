/*
 * Prepares the equipment-control step for display. It reads the device configuration bean from the
 * session and takes its equipment-control configuration. It clears that bean's step-modified flag
 * and hands it to the view as "CvahuEquipmentControlBean" with a "success" forward.
 */
package com.honeywell.ascot.actions.cvahu.equipment.control;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuEquipmentControlCfgBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;

public class LoadEquipControlAction extends AbstractAction
{
    
    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwResponse response = getResponse();
        
        BCvahuDeviceConfigBean roofTopConfigBean = (BCvahuDeviceConfigBean)request.getSession().getBean("DeviceConfigBean");
        BCvahuEquipmentControlCfgBean cvahuEquipmentCtrlBean = roofTopConfigBean.getEquipmentControlCfg();
        // Each visit to the step starts marked unmodified, and UnloadEquipControlAction clears the
        // flag again when it saves the step.
        cvahuEquipmentCtrlBean.setIsStepModified(new BHonBoolean(false));
        response.addBean("CvahuEquipmentControlBean", cvahuEquipmentCtrlBean);
        response.setForward("success");
    }
    
}
