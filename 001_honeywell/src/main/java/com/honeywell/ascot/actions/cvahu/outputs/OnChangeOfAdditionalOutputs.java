package com.honeywell.ascot.actions.cvahu.outputs;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuOutputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared flow for one output enum change: validate, store the value in the session, record it as
 * modified, and echo it back. Subclasses supply the parameter path and the validation.
 */
abstract public class OnChangeOfAdditionalOutputs extends AbstractAction
{
	public void execute() throws Exception
	{
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession();
		IUIFwResponse response = getResponse();
	
		try
		{
			/**Fetching the Session Bean**/
			BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean)session.getBean("DeviceConfigBean");		   

			/** Setting the session bean and request object to be used for validation **/
			Map<String,Object> map = new HashMap<String,Object>();
			// Validators read the session bean, request and step name from this map under these
			// fixed keys.
			map.put("SessionBean",sessionBean);
			map.put("Request",request);
			map.put("StepBeanName","Outputs");

			// Runs before the changed value is read, so the stored value is whatever the request
			// holds after validation.
			callFieldChange(map);
			
			/** Getting the new changed bean **/
			BHonEnum changedBean = (BHonEnum)request.getBean("ChangedBean");			
			
			/** Updating the session bean and modified parameter bean **/
			BHonEnum sessionChangedBean = (BHonEnum)request.getBean("ChangedBean");
			// The same path is used with an "outputsCfg." prefix for the session and modified
			// list, and without it for the step bean.
			String beanName = getBeanName();		
			// The session holds the request's enum object itself, whereas the step bean below
			// receives a copy.
			sessionBean.setParam(new StringBuffer("outputsCfg.").append(beanName).toString(),sessionChangedBean);
			BModifiedParamsBean modifiedParamBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
			// The path is recorded in the modified parameters, with the same spelling as the
			// session path.
			modifiedParamBean.addModifiedParam(new StringBuffer("outputsCfg.").append(beanName).toString());
			
			/** Add acc loop out to the modified parameters **/
			addAccLoopOutToModifiedParams();
			
			/** Fetching the request bean and setting the changed bean name to it and sending the response to UI **/
			BCvahuOutputsConfigurationBean bean = (BCvahuOutputsConfigurationBean)request.getBean("Outputs");
			// A copy is stored here, so this step bean and the session do not share one enum
			// instance.
			bean.setParam(beanName, changedBean.newCopy());
			response.addBean("Outputs", bean);
			response.addBean("CvahuDigitalInputsConfigurationBean",sessionBean.getInputsCfg().getBinaryInputsConfiguration());
			response.setForward("success");
		}
		catch(Exception e)
		{
			// Any failure, including a bad cast or a missing bean, ends in the "failure" forward.
			// Session changes made before the failure are not undone.
			e.printStackTrace();
			response.setForward("failure");				
		}	
	}

	/**
	 * Hook with no default behaviour. Subclasses override it to add further modified parameters
	 * after the main one.
	 */
	protected void addAccLoopOutToModifiedParams() {		
	}

	/**
	 * Returns the parameter path relative to the outputs configuration, without the "outputsCfg."
	 * prefix.
	 */
	protected abstract String getBeanName();
	
	/**
	 * Must validate the change before the session is updated. An InvalidParamException sends the
	 * flow to "failure".
	 */
	protected abstract void callFieldChange(Map<String, Object> iMap) throws InvalidParamException;
}
