/*
 * Prepares the main accessory loop for display by resetting its step modified flag. It also clears
 * the custom wiring modified flag on the inputs and outputs of every numbered loop, then adds the
 * loop bean to the response under "MainAccessoryloop".
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BMainAccessoryLoopBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.IMainAccessoryLoopDeviceBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * Loads the main accessory loop bean and resets its step modified flags
 */
public class LoadAccessoryLoopAction extends AbstractAction {
    /**
     * Resets the main loop's step modified flag and returns the child bean named deviceIDString,
     * cast to BAccessoryLoopBean. Any exception, including a failed cast, is printed and yields
     * null, so callers must handle null.
     */
    protected BAccessoryLoopBean getAccessoryLoopBean(String deviceIDString) {
        try {
            IUIFwSession session = getRequest().getSession();
            BMainAccessoryLoopBean mainAccessoryLoopBean = ((IMainAccessoryLoopDeviceBean)session.getBean(
                        "DeviceConfigBean")).getAccessoryLoop();
            BHonBoolean stepModified = new BHonBoolean();
            stepModified.setValue(false);
            mainAccessoryLoopBean.setIsStepModified(stepModified);

            return (BAccessoryLoopBean)mainAccessoryLoopBean.get(deviceIDString);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void execute() throws Exception {
        IDeviceBean device = (IDeviceBean)getRequest().getSession().getBean("DeviceConfigBean");
        BMainAccessoryLoopBean mainAccessoryLoopBean = ((IMainAccessoryLoopDeviceBean)device).getAccessoryLoop();
        BHonBoolean stepModified = new BHonBoolean();
        stepModified.setValue(false);
        mainAccessoryLoopBean.setIsStepModified(stepModified);

        // Loop numbers start at 1 and increase until getAccLoopInputs returns null. Each loop's
        // outputs are fetched with the same number, so a loop that has inputs is expected to have
        // outputs too.
        for (int i = 1; device.getAccLoopInputs(i) != null; i++) {
            // Custom Wiring Step Modified is set to false
            device.getAccLoopInputs(i).getIsCustomWiringStepModified().setValue(
                false);
            device.getAccLoopOutputs(i).getIsCustomWiringStepModified().setValue(
                false);
        }

        // Despite its name, req holds the response; the bean is added after the flags are cleared,
        // so the page sees them reset.
        IUIFwResponse req = getResponse();
        req.addBean("MainAccessoryloop", mainAccessoryLoopBean);
        req.setForward("success");
    }
}
