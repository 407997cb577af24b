/*
 * Stores a changed input detail of an accessory loop and then refreshes the setpoint rules of both
 * loops. Subclasses decide only the bean reference from which the parameter name is built.
 */
package com.honeywell.ascot.actions.cvahu.accessoryloop;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 *
 * This class represents an abstract action for on change of any input details
 */

public abstract  class OnChangeOfInputDetails extends AbstractAction {

	public void execute() throws Exception {
        
        IUIFwRequest request = getRequest();
        IUIFwSession session = request.getSession();
		IUIFwResponse response=getResponse();
        BHonString loopNameBean =(BHonString)request.getBean("LoopName");
        // The config bean is read through the response's session, while the modified params and
        // warnings map are read through the request's session.
        BCvahuDeviceConfigBean configBean = (BCvahuDeviceConfigBean)response.getSession().getBean("DeviceConfigBean");
        BHonString changedBeanName =(BHonString)request.getBean("ChangedBeanName");
        BHonEnum changedBean =(BHonEnum)request.getBean("ChangedBean");
        BInputBean inputBean=(BInputBean)(((BAccessoryLoopBean)configBean.getAccessoryLoop(loopNameBean.getValue())).getInputs()).get(changedBeanName.getValue());
        // The subclass's bean reference, with '_' replaced by '.', becomes the one parameter path
        // used both for setParam and for the modified params list, which keeps the two in step.
        String paramName=UtilityClass.replace(getBeanRef(inputBean),"_", ".");
        configBean.setParam(paramName, changedBean);
        BModifiedParamsBean modifiedParamsBean =     (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
        modifiedParamsBean.addModifiedParam(paramName);
        
        BWarningMap warnMap= (BWarningMap)session.getBean("WarningsMapBean");
    	
        OnChangeOfAccLoopInput changeOfAccLoopInput =  new OnChangeOfAccLoopInput();
            
        // Runs after the parameter is set, so the setpoint rules of loop 1 and loop 2 see the new
        // value; this execute sets no forward itself.
        changeOfAccLoopInput.callFieldChangeForSetpoints(configBean,warnMap,request);		
    }	
    /**
     * Receives the input bean looked up by ChangedBeanName in the loop named by LoopName. After
     * the replacement above, its result names the parameter that is set and recorded.
     */
    protected abstract String getBeanRef(BInputBean inputBean) ;
}
