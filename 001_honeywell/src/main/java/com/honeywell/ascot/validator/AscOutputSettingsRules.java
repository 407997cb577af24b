/*
 * Settings rules for outputs that, after validation, copy the device bean's value at fieldName
 * into the step bean named by the context key "StepBeanName" and found in the request. Nothing is
 * copied if that bean is absent.
 */
package com.honeywell.ascot.validator;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.IUIFwRequest;

import java.util.Map;

import javax.baja.sys.BObject;
import javax.baja.sys.BValue;

public class AscOutputSettingsRules extends AscFieldRules {

	protected void updateRequestBean() throws InvalidParamException {
		String stepBeanName = (String)context.get("StepBeanName");
		
		IUIFwRequest request = (IUIFwRequest)context.get("Request");
		BAscotBean stepBean = (BAscotBean)request.getBean(stepBeanName);
		if (stepBean != null){
			BObject bean = getDeviceBean().getParam(fieldName);
			// Only the first dot segment is removed, so "a.b.c" is written to "b.c", where the
			// input settings rules remove two segments; setParam failures are only traced.
			String fieldToUpdate = fieldName.substring(fieldName.indexOf('.') + 1); 
			UtilityClass.LOG.trace("updateRequestBean: stepBeanName: " + stepBeanName);
			UtilityClass.LOG.trace("updateRequestBean: fieldToUpdate: " + fieldToUpdate);
			try {
				stepBean.setParam(fieldToUpdate, ((BValue)bean).newCopy());				
			} catch (Exception e) {
				UtilityClass.LOG.trace("Unable to update request", e);
			}
		}
	}
	
	public AscOutputSettingsRules(Map context) {
		super(context);
	}

}
