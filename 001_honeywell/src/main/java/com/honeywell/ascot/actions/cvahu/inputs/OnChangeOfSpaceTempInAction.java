/*
 * Handles a change of the space temperature input source on the analog inputs page. A context map
 * is built from the session device config bean and the request, and the matching validator reacts
 * to the change. The request's ChangedBean is then written as the new source into both the session
 * config and the page's request bean, and the slot is recorded as modified. After that the
 * validator unconfigures shared inputs on the pin now set and validates: a warning becomes a
 * warning bean, and a runtime error becomes a failure forward.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.BCvahuModulatingInputsCfgBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.validator.WarningException;
import com.honeywell.ascot.validator.cvahu.inputs.InputsCfgModulatingInputsConfigurationSpaceTempInputCfg;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.LocalizableRuntimeException;

public class OnChangeOfSpaceTempInAction extends AbstractAction {

	public void execute() throws Exception {
		IUIFwRequest request = this.getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = this.getResponse();
		try {
			BCvahuDeviceConfigBean cvahuDeviceConfigBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");
			// Context passed to every validator built below: the session config, the request, and
			// the name of the request bean that holds the analog inputs page.
			Map map = new HashMap();
			map.put("SessionBean", cvahuDeviceConfigBean);
			map.put("Request", request);
			map.put("StepBeanName", "CvahuAnalogInputsConfigurationBean");
			// Runs before ChangedBean is read from the request, so the validator sees the change
			// first.
			new InputsCfgModulatingInputsConfigurationSpaceTempInputCfg(map).valueChanged();
	    	
	    	BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");
	    	cvahuDeviceConfigBean.setParam("inputsCfg.modulatingInputsConfiguration.spaceTempInputCfg.inputSource", changedBean);
	    	
	    	// Joins the three slot names with dots to name the changed space temp config inside
	    	// the device config.
	    	StringBuffer message=new StringBuffer();
	    	message.append(BCvahuDeviceConfigBean.inputsCfg.getName())
	    		.append('.')
	    		.append(BCvahuInputsConfigurationBean.modulatingInputsConfiguration.getName())
	    		.append('.')
	    		.append(BCvahuModulatingInputsCfgBean.spaceTempInputCfg.getName());

	    	BModifiedParamsBean modifiedParamsBean=(BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
	    	
			modifiedParamsBean.addModifiedParam(message.toString()); // Adds modified parameter to list
	    	
	    	BCvahuModulatingInputsCfgBean analogInputsBean = (BCvahuModulatingInputsCfgBean)request.getBean("CvahuAnalogInputsConfigurationBean");
	    	
	    	// The session holds the ChangedBean instance itself, while the page bean gets a
	    	// newCopy, so the two do not share one object.
	    	analogInputsBean.setParam("spaceTempInputCfg.inputSource", changedBean.newCopy());
	    	response.addBean("CvahuAnalogInputsConfigurationBean", analogInputsBean);
	    	response.setForward("success");
	    	UtilityClass.LOG.trace(new StringBuffer("Space Temperature in session: ").append(cvahuDeviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getSpaceTempInputCfg()).toString());
	    	UtilityClass.LOG.trace(new StringBuffer("Space Temperature in request/response: ").append( analogInputsBean.getSpaceTempInputCfg()).toString());
	    	// Reads the pin from the session config, so it must follow the setParam above.
	    	new InputsCfgModulatingInputsConfigurationSpaceTempInputCfg(map).unconfigureSharedInputs("spaceTempInputCfg",cvahuDeviceConfigBean.getInputsCfg().getModulatingInputsConfiguration().getSpaceTempInputCfg().getPin().getValue());
	    	// Added only after valueChanged and unconfigureSharedInputs have run, for use by
	    	// validate; it holds the tag of the new enum value.
	    	map.put("_Context.currentValue",changedBean.getValue().getTag());
	    	BWarningMap warningMap=(BWarningMap) session.getBean("WarningsMapBean");
	    	try{
	    		new InputsCfgModulatingInputsConfigurationSpaceTempInputCfg(map).validate();
			} catch (WarningException e) {
				response.addBean("WarningMessageBean",ActionsUtil.getWarningBean(e));
				// A warning keeps the success forward, and its lexicon key is stored with dots
				// turned to underscores; for example, a.b.c becomes a_b_c.
				warningMap.putWarning(e.getLexiconKey().replace('.', '_'),"");
			} catch(LocalizableRuntimeException e){
				e.printStackTrace();
	    		response.addBean("ErrorMessageBean",ActionsUtil.getErrorBean(e));
				// The session and page beans were already updated above, so only the forward
				// changes here.
				response.setForward("failure");
				
			}

		} catch(Exception e){
			// Any other exception, such as a missing bean or one of the wrong type, ends with the
			// failure forward.
			e.printStackTrace();
			response.setForward("failure");
		}
	}
}
