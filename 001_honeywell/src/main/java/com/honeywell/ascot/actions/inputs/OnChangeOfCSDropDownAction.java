/*
 * Base for custom sensor drop-down actions: each subclass supplies a dotted parameter path. This
 * class writes the request's ChangedBean enum to that path in two places, the session's
 * BCvahuDeviceConfigBean and the CustomSensors bean sent with the request, and records the path in
 * ModifiedParamsInfo. The updated CustomSensors bean is returned to the view; any exception is
 * printed and sets a failure forward.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.beans.BCvahuCustomSensorsBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * base action class to set the custom sensor bean param named by getBeanRef()
 */
public abstract class OnChangeOfCSDropDownAction extends AbstractAction
{
    /**
     * Dotted path starting at the device configuration; e.g. for a.b.c the request bean is written
     * at b.c, and a path with no dot is used whole there.
     */
    protected abstract String getBeanRef();
    
    public void execute() throws Exception
    {
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
        IUIFwResponse response = getResponse();
        
        try
        {
            BCvahuDeviceConfigBean deviceConfigBean = 
                (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");
    
            BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
            
            deviceConfigBean.setParam(getBeanRef(), changedBean);
            
            BModifiedParamsBean modifeiedParams = (BModifiedParamsBean) 
                                session.getBean("ModifiedParamsInfo");
            // Records the full device-level path, not the shortened one used below.
            modifeiedParams.addModifiedParam(getBeanRef());
            
            BCvahuCustomSensorsBean customSensorBean = 
                                (BCvahuCustomSensorsBean) request.
                                        getBean("CustomSensors");
            // strip the leading "customSensors." from the device-level reference
            String customSensorBeanRef = getBeanRef().substring(
                    getBeanRef().indexOf(".") + 1);
            
            // The request bean receives newCopy of the value, while the device configuration was
            // given the ChangedBean itself.
            customSensorBean.setParam(customSensorBeanRef,
                                                                changedBean.newCopy());
            response.addBean("CustomSensors", customSensorBean);
            
            response.setForward("success");
        }
        
        catch (Exception e) {
            e.printStackTrace();
            response.setForward("failure");
        }
    }
}
