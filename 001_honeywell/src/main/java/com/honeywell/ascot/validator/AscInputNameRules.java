/*
 * Name rules that, after validation, copy the device bean's value for this field into the step
 * bean held by the request. The step bean's name comes from the shared context key "StepBeanName".
 * The path inside that bean comes from getFieldToUpdate, which subclasses can shorten further.
 */
package com.honeywell.ascot.validator;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.IUIFwRequest;

import java.util.Map;

import javax.baja.sys.BObject;
import javax.baja.sys.BValue;

public class AscInputNameRules extends AscFieldNameRules{

	/**
	 * Nothing is copied if the request holds no bean under that name; a failing setParam is only
	 * logged at trace level and is not rethrown.
	 */
	protected void updateRequestBean() throws InvalidParamException {
		String stepBeanName = (String)context.get("StepBeanName");
		
		IUIFwRequest request = (IUIFwRequest)context.get("Request");
		BAscotBean stepBean = (BAscotBean)request.getBean(stepBeanName);
		if (stepBean != null){
			BObject bean = getDeviceBean().getParam(fieldName);
			String fieldToUpdate = getFieldToUpdate(); 
			UtilityClass.LOG.trace("updateRequestBean: stepBeanName: " + stepBeanName);
			UtilityClass.LOG.trace("updateRequestBean: fieldToUpdate: " + fieldToUpdate);
			try {
				stepBean.setParam(fieldToUpdate, ((BValue)bean).newCopy());
				
			} catch (Exception e) {
				UtilityClass.LOG.trace("Unable to update request", e);
			}
		}
		
	}

	public AscInputNameRules(Map context) {
		super(context);
	}
	
	protected String getFieldToUpdate(){
		// Drops the first two dot-separated segments, so "a.b.c.d" gives "c.d"; a name with no dot
		// has indexOf return -1 and stays whole.
		String str = fieldName.substring(fieldName.indexOf('.') + 1);
		String fieldToUpdate = str.substring(str.indexOf('.') + 1);
		return fieldToUpdate;		
	}
}
