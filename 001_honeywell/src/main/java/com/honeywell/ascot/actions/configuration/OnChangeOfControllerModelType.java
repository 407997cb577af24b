/*
 * Switches the device to a newly chosen controller model. First it sets the damper output's bean
 * type and reads the current model info. Then it writes the new model tag into the session's
 * DeviceInfo, reads the new model info, and passes both to AccLoopTerminalAssignmentHandler to
 * move pins between the models. Afterwards it marks the custom-wiring step as modified and reloads
 * every output assignment rule against the updated configuration. A LocalizableRuntimeException
 * during the switch forwards "failure" with an error bean; any other exception propagates out of
 * execute.
 */
package com.honeywell.ascot.actions.configuration;

import com.honeywell.ascot.actions.OnChangeOfControllerType;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavOutputsConfigurationBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.io.AccLoopTerminalAssignmentHandler;
import com.honeywell.ascot.io.TerminalAssignmentHandler;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.LocalizableRuntimeException;

/**
 * The execute method below replaces the one in OnChangeOfControllerType and does not call it.
 */
public class OnChangeOfControllerModelType extends OnChangeOfControllerType {
	/**
	 * Applies the newly selected controller model, reassigns the pins from the
	 * old model to the new one and reloads all output assignment rules.
	 */
	public void execute() throws Exception {
		try {
			IUIFwRequest request = getRequest();
			IUIFwResponse response = getResponse();
			IUIFwSession session = getSession();

			BVavDeviceConfigBean baseConfiguration = (BVavDeviceConfigBean) request
					.getSession().getBean("DeviceConfigBean");
			// The cast to the VAV-specific outputs bean is needed because
			// getDamperMotorConfiguration is called on that type.
			BVavOutputsConfigurationBean outputsConfigurationBean = (BVavOutputsConfigurationBean) baseConfiguration
					.getOutputsConfigurationBean();
			BOutputBean outputBean = outputsConfigurationBean
					.getDamperMotorConfiguration();		
			
			BDeviceInfo deviceInfo = (BDeviceInfo) session
					.getBean("DeviceInfo");

			try {
				// This runs while DeviceInfo still names the old model.
				TerminalAssignmentHandler.getInstance().setBeanType(outputBean,
						deviceInfo);
				// The tag of the enum value in ChangedBean is the identifier of the new model.
				BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
				// Both lookups go through getModelFactory(deviceInfo), so the old model info has
				// to be read before the model field is overwritten. If the two lookups were
				// reordered, both would return the new model.
				IDeviceModelInfo oldControllerModelInfo = ModelFactoryManager
						.getInstance().getModelFactory(deviceInfo)
						.getDeviceModel();
				// This changes the DeviceInfo in the session in place, and nothing in this method
				// restores the old value if reassignment throws afterwards.
				deviceInfo.getModel().setValue(changedBean.getValue().getTag());
				IDeviceModelInfo newControllerModelInfo = ModelFactoryManager
						.getInstance().getModelFactory(deviceInfo)
						.getDeviceModel();

				AccLoopTerminalAssignmentHandler.getInstance()
						.reassignPinsBasedOnModel(baseConfiguration,
								oldControllerModelInfo, newControllerModelInfo,
								deviceInfo,getSession());
			} catch (LocalizableRuntimeException exception) {
				response.addBean("ErrorMessageBean",
						ActionsUtil.getErrorBean(exception));
				response.setForward("failure");
				return;
			}

			BWarningMap warningMap = (BWarningMap) session
					.getBean("WarningsMapBean");
			// Flags the custom-wiring step as changed, because the model switch can move output
			// pins.
			baseConfiguration.getOutputs().getIsCustomWiringStepModified()
					.setValue(true);
			// Runs after reassignment so that each rule sees the pins of the new model.
			callLoadDuringFieldChangeOfOutputs(baseConfiguration, warningMap,
					request);

			response.setForward("success");

		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Calls onLoadDuringFieldChange on a new OutputAssignmentRules instance for each of 22 output
	 * kinds, all with the same arguments. There are five main outputs, three aux outputs, four
	 * free outputs, and five outputs for each accessory loop. The calls run in the fixed order
	 * written. The first exception stops the remaining calls and reaches execute, which throws it
	 * again.
	 */
	private final void callLoadDuringFieldChangeOfOutputs(
			BVavDeviceConfigBean baseConfiguration, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		(new com.honeywell.ascot.outputs.fanmotorconfiguration.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
		(new com.honeywell.ascot.outputs.wallmoduleoccstatusled.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
		(new com.honeywell.ascot.outputs.dampermotorconfiguration.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
		(new com.honeywell.ascot.outputs.reheatmotorconfiguration.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
		(new com.honeywell.ascot.outputs.peripheralheat.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);

		(new com.honeywell.ascot.outputs.auxdigital.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
		(new com.honeywell.ascot.outputs.auxpulseoff.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
		(new com.honeywell.ascot.outputs.auxpulseon.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);

		(new com.honeywell.ascot.outputs.freedigital.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
		(new com.honeywell.ascot.outputs.freepulseon.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
		(new com.honeywell.ascot.outputs.freepulseoff.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
		(new com.honeywell.ascot.outputs.freeanalog.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);

		(new com.honeywell.ascot.accessoryloop.loop1.outputs.auxoutput.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
		(new com.honeywell.ascot.accessoryloop.loop1.outputs.stage1output.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
		(new com.honeywell.ascot.accessoryloop.loop1.outputs.stage2output.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
		(new com.honeywell.ascot.accessoryloop.loop1.outputs.stage3output.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
		(new com.honeywell.ascot.accessoryloop.loop1.outputs.modulatingoutput.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);

		(new com.honeywell.ascot.accessoryloop.loop2.outputs.auxoutput.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
		(new com.honeywell.ascot.accessoryloop.loop2.outputs.stage1output.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
		(new com.honeywell.ascot.accessoryloop.loop2.outputs.stage2output.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
		(new com.honeywell.ascot.accessoryloop.loop2.outputs.stage3output.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
		(new com.honeywell.ascot.accessoryloop.loop2.outputs.modulatingoutput.OutputAssignmentRules())
				.onLoadDuringFieldChange(baseConfiguration, warningMap, request);
	}

}
