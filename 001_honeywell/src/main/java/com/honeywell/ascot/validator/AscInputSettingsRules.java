/*
 * Settings rules for inputs that, after validation, copy the device bean's value at fieldName into
 * the step bean named by the context key "StepBeanName". That bean is looked up in the request,
 * and nothing happens when the request has no such bean. The step bean receives a new copy of the
 * value, not the device bean's own instance.
 */
package com.honeywell.ascot.validator;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.IUIFwRequest;

import java.util.Map;

import javax.baja.sys.BObject;
import javax.baja.sys.BValue;

public class AscInputSettingsRules extends AscFieldRules {

	protected void updateRequestBean() throws InvalidParamException {
		String stepBeanName = (String)context.get("StepBeanName");
		
		IUIFwRequest request = (IUIFwRequest)context.get("Request");
		BAscotBean stepBean = (BAscotBean)request.getBean(stepBeanName);
		if (stepBean != null){
			BObject bean = getDeviceBean().getParam(fieldName);
			// The first two dot segments are removed, so "a.b.c.d" is written to "c.d"; a setParam
			// failure is only logged at trace level.
			String str = fieldName.substring(fieldName.indexOf('.') + 1);
			String fieldToUpdate = str.substring(str.indexOf('.') + 1);
			 
			UtilityClass.LOG.trace("updateRequestBean: stepBeanName: " + stepBeanName);
			UtilityClass.LOG.trace("updateRequestBean: fieldToUpdate: " + fieldToUpdate);
			try {
				stepBean.setParam(fieldToUpdate, ((BValue)bean).newCopy());				
			} catch (Exception e) {
				UtilityClass.LOG.trace("Unable to update request", e);
			}
		}
	}
	
	public AscInputSettingsRules(Map context) {
		super(context);
	}

}
