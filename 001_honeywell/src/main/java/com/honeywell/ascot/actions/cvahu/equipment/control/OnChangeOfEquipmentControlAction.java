/*
 * Applies one changed enumeration value from the equipment-control page. The value and its dotted
 * path come from the request. They are written into the session's device configuration and
 * recorded as modified, then set on the request's step bean, which is returned in the response.
 * Subclasses call execute first and read the forward it leaves: "success" when every step ran,
 * "failure" when any exception was caught.
 */
package com.honeywell.ascot.actions.cvahu.equipment.control;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuEquipmentControlCfgBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

public class OnChangeOfEquipmentControlAction extends AbstractAction
{
    
    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();
        
        try
        {
            BCvahuDeviceConfigBean roofTopConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
            
            BHonEnum changedValueEnum = (BHonEnum)request.getBean("ChangedBean");
            BHonString changedValueCtrlPath = (BHonString)request.getBean("ChangedBeanName");
            
            // The device configuration bean is addressed by the full path, and the step bean below
            // by the same path without its first segment.
            roofTopConfigBean.setParam(changedValueCtrlPath.getValue(), changedValueEnum);
            
            ((BModifiedParamsBean)session.getBean("ModifiedParamsInfo")).addModifiedParam(changedValueCtrlPath.getValue());
            
            BCvahuEquipmentControlCfgBean CvahuEpuipmentCtrlBean = (BCvahuEquipmentControlCfgBean)request.getBean("CvahuEquipmentControlBean");
            
            String changedValueBeanName = changedValueCtrlPath.getValue();
            // This drops everything up to the first dot, so "a.b.c" becomes "b.c". With no dot,
            // indexOf gives -1, so the start index is 0 and the whole name is kept.
            changedValueBeanName = changedValueBeanName.substring(changedValueBeanName.indexOf(".") + 1);
            // A new copy is set so the step bean does not hold the same instance that was just put
            // into the session bean.
            CvahuEpuipmentCtrlBean.setParam(changedValueBeanName, changedValueEnum.newCopy());
            response.addBean("CvahuEquipmentControlBean", CvahuEpuipmentCtrlBean);
            
            response.setForward("success");
            
            UtilityClass.LOG.trace(changedValueCtrlPath.getValue() + " in the session: " + roofTopConfigBean.getParam(changedValueCtrlPath.getValue()));
            UtilityClass.LOG.trace(changedValueCtrlPath.getValue() + " in the response: " + CvahuEpuipmentCtrlBean.getParam(changedValueBeanName));
            
        }
        catch (Exception e)
        {
            // Any exception, including a missing or mistyped bean, is printed and turned into a
            // "failure" forward instead of being passed on. Changes made before it are not undone.
            e.printStackTrace();
            response.setForward("failure");
        }
    }
}
