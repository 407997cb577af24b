package com.honeywell.ascot.actions.accessoryloop;

import com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.SharedInputRules;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * This class is an action to retrieve data in server and to send it to the view to be displayed
 * 
 *
 * 
 */
public class LoadSetpointSharedIpSrcAction extends AbstractAction
{
    /**
        * This method is used to get fields for input configuration pane
        */
    public void execute() throws Exception
    {
        try
        {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            IUIFwResponse response = getResponse();
            BVavDeviceConfigBean configbean=(BVavDeviceConfigBean)session.getBean("DeviceConfigBean");
            BHonString loopName =(BHonString)request.getBean("LoopName");
            // Only the exact, case-sensitive value "loop1" selects the loop 1 rules; every other
            // value, including "Loop1", falls through to the loop 2 rules.
            if(loopName.getValue().equals("loop1")){
            	new SharedInputRules().enableDisableWidget(configbean);
            }else{
            	new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.SharedInputRules().enableDisableWidget(configbean);
            }
            // The forward is set only when the rules succeed; an exception skips it and is printed
            // and swallowed, leaving no forward on the response.
            response.setForward("success");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }  
}
