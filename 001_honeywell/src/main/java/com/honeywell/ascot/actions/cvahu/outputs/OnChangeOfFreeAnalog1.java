/*
 * Fills in the OnChangeOfAdditionalOutputs hooks for free analog output 1. It supplies the
 * relative parameter name, the validator whose onFieldChange is run, and the step that marks the
 * accessory loop modulating output assignment as modified.
 */
package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.cvahu.outputs.OutputsCfgFreeAnalogOutput1;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.Map;

public class OnChangeOfFreeAnalog1 extends OnChangeOfAdditionalOutputs
{

    /**
     * Built from literals only, so the result is always "freeAnalogOutput1.outputAssignment".
     */
    protected String getBeanName()
    {
    	StringBuffer stepBeanRef = new StringBuffer();
    	stepBeanRef.append("freeAnalogOutput1");
    	stepBeanRef.append(".");
    	stepBeanRef.append("outputAssignment");
    	return stepBeanRef.toString();
    }
    
    protected void callFieldChange(Map objects) throws InvalidParamException
    {
    	// This uses onFieldChange, not valueChanged; an InvalidParamException passes to the
    	// caller.
    	new OutputsCfgFreeAnalogOutput1(objects).onFieldChange();
    }

	protected void addAccLoopOutToModifiedParams() 
	{
        IUIFwRequest request = getRequest();                
        IUIFwSession session = request.getSession();
    	
        // Looks up "ModifiedParamsInfo" from the session on every call; a missing bean leads to a
        // NullPointerException here.
        BModifiedParamsBean modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
        modifiedParams.addModifiedParam("accessoryLoop.loop1.outputs.modulatingOutput.OutputAssignment");
	}
    
}
