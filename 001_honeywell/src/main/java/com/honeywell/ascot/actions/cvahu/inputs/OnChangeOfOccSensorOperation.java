/*
 * Sets the occupancy sensor operation type from the request's ChangedBean. The value goes into the
 * session DeviceConfigBean, is recorded in the modified-params bean and is echoed through the
 * digital inputs step bean. Unlike the input-source actions, there is no validator and no
 * shared-pin step.
 */
package com.honeywell.ascot.actions.cvahu.inputs;

import com.honeywell.ascot.beans.BCvahuBinaryInputsCfgBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

/**
 * Change of Occ Sensor Op Type
 */
public class OnChangeOfOccSensorOperation extends AbstractAction {
	public OnChangeOfOccSensorOperation() {
		super();
	}

	/*
	 * @see com.honeywell.generic.ui.framework.AbstractAction#execute()
	 */
	public void execute() throws Exception {
		IUIFwRequest request = getRequest();
		IUIFwSession session = request.getSession(); 
		IUIFwResponse response = getResponse();

		try {

			BCvahuDeviceConfigBean config = (BCvahuDeviceConfigBean) session.getBean("DeviceConfigBean");

			BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
			// The session config takes the ChangedBean instance itself. The step bean below
			// receives a copy.
			config.setParam("inputsCfg.binaryInputsConfiguration.occSensorOpType",
					changedBean
			);

			// Unlike the input actions, this path names the leaf field itself, because the
			// operation type is a single value and not an input config.
			String changedParam = "inputsCfg.binaryInputsConfiguration.occSensorOpType";
			BModifiedParamsBean modifiedParams = 
				(BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
			modifiedParams.addModifiedParam(changedParam);

			BCvahuBinaryInputsCfgBean requestBean =
				(BCvahuBinaryInputsCfgBean) request.getBean("CvahuDigitalInputsConfigurationBean");


			// Path relative to the step bean, the same field as the session path without its
			// two-level prefix.
			requestBean.setParam("occSensorOpType", changedBean.newCopy());

			response.addBean("CvahuDigitalInputsConfigurationBean",
					requestBean);
			response.setForward("success");

			// DEBUGGING
			UtilityClass.LOG.trace("Occ Sensor Op Type in session: " 
					+ config.getInputsCfg().getBinaryInputsConfiguration()
					.getOccSensorOpType());
			UtilityClass.LOG.trace("Occ Sensor Op Type in request/response: " 
					+ requestBean.getOccSensorOpType());

		} catch (Exception e) {
			// Casts, missing beans or setParam errors all end in a failure forward. The method
			// does not rethrow despite its throws clause.
			e.printStackTrace();
			response.setForward("failure");			
		}
	}
}
