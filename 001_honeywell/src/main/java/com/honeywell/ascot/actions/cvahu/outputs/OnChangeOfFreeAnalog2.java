/*
 * Fills in the OnChangeOfAdditionalOutputs hooks for free analog output 2. It supplies the
 * relative parameter name and the validator whose onFieldChange runs. Its modified-parameters step
 * records the same accessory loop modulating output path as the free analog output 1 class.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreeAnalogOutput2;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.Map;

public class OnChangeOfFreeAnalog2 extends OnChangeOfAdditionalOutputs
{

    /**
     * Built from literals, so the result is always "freeAnalogOutput2.outputAssignment".
     */
    protected String getBeanName()
    {
    	StringBuffer stepBeanRef = new StringBuffer();
    	stepBeanRef.append("freeAnalogOutput2");
    	stepBeanRef.append(".");
    	stepBeanRef.append("outputAssignment");
    	return stepBeanRef.toString();
    }
    
    protected void callFieldChange(Map objects) throws InvalidParamException
    {
    	// Calls onFieldChange rather than valueChanged; an InvalidParamException goes to the
    	// caller.
    	new OutputsCfgFreeAnalogOutput2(objects).onFieldChange();
    }
    
	protected void addAccLoopOutToModifiedParams() 
	{
        IUIFwRequest request = getRequest();                
        IUIFwSession session = request.getSession();
    	
        // "ModifiedParamsInfo" must already be in the session, or the next call throws a
        // NullPointerException.
        BModifiedParamsBean modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
        modifiedParams.addModifiedParam("accessoryLoop.loop1.outputs.modulatingOutput.OutputAssignment");
	}

}
