/*
 * Validates a new pin assignment for the accessory loop input named in the request. The previously
 * configured input is read from the session configuration, the terminal assignment handler applies
 * the change, and the input is read again. If the pin value differs, the loop's custom wiring step
 * is flagged as modified. A localizable runtime error from this sequence produces an error bean, a
 * failure forward and a false result; otherwise the result is true with a success forward.
 */
package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.io.AccLoopTerminalAssignmentHandler;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.LocalizableRuntimeException;

    /*
    * This is the validation class for validateInputs field in Accessory Loop Input w r t all the Loops
    * includes pinAssignment and comparison of previous input and calls setterfor Pin Assignment to check the rules
    */

public class ValidateSyncInputPinAssignment extends AbstractValidator
{
    /**
     * Performs the validation.
     *
     * @return true if validation succeeded else false
     * @exception Exception if any error occurred while validation
     */
    public boolean validate() throws Exception
    {
        IUIFwRequest request  = getRequest();
        IUIFwResponse response = getResponse();
        IUIFwSession session  = request.getSession();
        IDeviceBean objConfigDeviceBean = (IDeviceBean)(session.getBean("DeviceConfigBean"));
        BInputBean objInputBean = (BInputBean) (request.getBean("ChangedInput"));
        BHonString objChangedBeanName = (BHonString)(request.getBean("ChangedBeanName"));
        BDeviceInfo objDeviceInfoBean = (BDeviceInfo)(session.getBean("DeviceInfo"));
        BOffsetMap objOffsetMapBean = (BOffsetMap)(session.getBean("OffsetMap"));
        BHonString loopName = (BHonString) (request.getBean("LoopName"));
        // Loop 2 is the default; only the exact name "loop1" switches to loop 1, so any other name
        // is treated as loop 2.
        int loopNumber =2;

         if(loopName.getValue().equals("loop1"))
         {
             loopNumber=1;
         }

        try
        {
        // The input is looked up by the changed bean's name before the handler runs, which gives
        // the pin to compare against afterwards.
        IOInterface previousConfiguredInput = (IOInterface)objConfigDeviceBean.getAccLoopInputs(loopNumber).get(objChangedBeanName.getValue());

            AccLoopTerminalAssignmentHandler.getInstance().setPinAssignment(objConfigDeviceBean,objChangedBeanName.getValue(),objInputBean,loopNumber,objDeviceInfoBean,objOffsetMapBean,getSession());

            IOInterface currentConfiguredInput = (IOInterface)objConfigDeviceBean.getAccLoopInputs(loopNumber).get(objChangedBeanName.getValue());

            // Only a changed pin value sets the custom wiring flag; reassigning the same pin
            // leaves the flag as it was.
            if(previousConfiguredInput.getPin().getValue() != currentConfiguredInput.getPin().getValue())
            {
                ((BAccessoryLoopBean)objConfigDeviceBean.getAccessoryLoop(loopName.getValue())).getInputs()
                        .getIsCustomWiringStepModified().setValue(true);
            }

       }
       catch(LocalizableRuntimeException e)
       {
            // Only LocalizableRuntimeException is turned into a failure response; any other
            // exception leaves the method through its throws clause.
            response.addBean("ErrorMessageBean",ActionsUtil.getErrorBean(e));
            response.setForward("failure");
            return false;
       }

       response.setForward("success");
       return true;
    }
}
