/*
 * Handles a change of the space temperature setpoint input source on the analog inputs page. The
 * setpoint validator is given the session config, the request, the page bean name and the unit
 * system, and reacts to the change. The request's ChangedBean is then stored as the new source in
 * the session config, and a copy of it goes into the page bean. The slot is recorded as modified,
 * the page bean is returned with a success forward, and shared inputs on the chosen pin are
 * unconfigured; any exception turns the forward into failure.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTempSetPtInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

public class OnChangeOfSpaceTempStptInAction extends AbstractAction {

	public void execute() throws Exception {
		IUIFwRequest request = this.getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = this.getResponse();
		try {
			BCvahuDeviceConfigBean cvahuDeviceConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
			BEngineeringUnitBean unitBean=(BEngineeringUnitBean)request.getSession().getBean("EngineeringUnitBean");
			Map map = new HashMap();
			map.put("SessionBean", cvahuDeviceConfigBean);
			map.put("Request", request);
			map.put("StepBeanName", "CvahuAnalogInputsConfigurationBean");
			// A unit conversion type of 1 maps to Metric, and every other value, such as 0, maps
			// to English.
			if(unitBean.getUnitConversionType() == 1) {
				map.put("_Context.UnitConversion", "Metric");
			} else {
				map.put("_Context.UnitConversion", "English");
			}
			// Called before ChangedBean is read, so the validator acts on the change first.
			new InputsCfgModulatingInputsConfigurationSpaceTempSetPtInputCfg(map).valueChanged();
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
			cvahuDeviceConfigBean.setParam("inputsCfg.modulatingInputsConfiguration.spaceTempSetPtInputCfg.inputSource", changedBean);
			StringBuffer message=new StringBuffer();
			message.append(BCvahuDeviceConfigBean.inputsCfg.getName())
				.append('.')
				.append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName())
				.append('.')
				.append(BCvahuModulatingInputsCfgBean.spaceTempSetPtInputCfg.getName());
	    	BModifiedParamsBean modifiedParamsBean=(BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
			modifiedParamsBean.addModifiedParam(message.toString()); // Adds modified parameter to list
			BCvahuModulatingInputsCfgBean analogInputsBean = (BCvahuModulatingInputsCfgBean)request.getBean("CvahuAnalogInputsConfigurationBean");
			// A newCopy keeps the page bean from holding the same instance as the session config.
			analogInputsBean.setParam("spaceTempSetPtInputCfg.inputSource", changedBean.newCopy());
			response.addBean("CvahuAnalogInputsConfigurationBean", analogInputsBean);
			response.setForward("success");
			UtilityClass.LOG.trace(new StringBuffer("Space Temperature SetPoint in session: ").append(cvahuDeviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getSpaceTempSetPtInputCfg()).toString());
			UtilityClass.LOG.trace(new StringBuffer("Space Temperature SetPoint in request/response: ").append(analogInputsBean.getSpaceTempSetPtInputCfg()).toString());
			// Reads the pin from the session config, so it must come after the setParam above; no
			// validate call follows in this action.
			new InputsCfgModulatingInputsConfigurationSpaceTempSetPtInputCfg(map).unconfigureSharedInputs("spaceTempSetPtInputCfg",cvahuDeviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getSpaceTempSetPtInputCfg().getPin().getValue());
		}
		catch(Exception e) {
			// Updates already made to the session stay in place, and only the forward becomes
			// failure.
			e.printStackTrace();
			response.setForward("failure");
		}
	}
}
