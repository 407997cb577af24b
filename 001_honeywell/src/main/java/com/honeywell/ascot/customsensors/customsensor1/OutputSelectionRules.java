/*
 * Applies the field rules for the CustomSensor1 OutputSelection boolean parameter through the
 * AscotValidator hooks. enableDisableWidget only forces the field enabled and visible in the
 * device configuration. onLoadDuringFieldChange runs onLoad, which takes the value from the
 * request's CustomSensors bean, forces the field enabled and visible, and writes a copy back to
 * that bean. When the field was hidden or disabled before, onLoad also records the field as
 * modified. validate() stores the request's ChangedBean in the session configuration, records it
 * as modified and returns the updated CustomSensors bean in the response, turning any exception
 * into an error message and a failure forward.
 */
package com.honeywell.ascot.customsensors.customsensor1;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class OutputSelectionRules extends AscotValidator {
	/**
	 * Set to BFacets.DEFAULT at construction and replaced by the parameter's facets in
	 * validateOnUnload when the field is enabled.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	public void enableDisableWidget(BAscotBean DeviceConfigCopy)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoadForWizardLoad(DeviceConfigCopy, false, null);
	}

	private final void onLoad(BAscotBean DeviceConfig, boolean fieldChangeFlag,
			BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean copyConfigBean = null;
		// The session configuration uses full CustomSensors.CustomSensor1 paths, while the
		// CustomSensors request bean is rooted one level down, so its paths start at
		// CustomSensor1.
		BHonBoolean paramBeanCopy = DeviceConfig
				.getParamAsBoolean("CustomSensors.CustomSensor1.OutputSelection");
		if (request != null && request.getBean("CustomSensors") != null) {

			copyConfigBean = (BAscotBean) request.getBean("CustomSensors");
			// The request copy's value overwrites the configuration parameter, so oldValueBoolean
			// below already holds that value.
			paramBeanCopy.setValue(copyConfigBean
					.getParamAsBoolean("CustomSensor1.OutputSelection")
					.getValue());
		}
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean(
				"DeviceInfo");
		boolean isModifiedFlag = false;
		boolean oldValueBoolean = false;
		boolean fieldEnabled = false;
		boolean fieldVisible = false;
		oldValueBoolean = paramBeanCopy.getValue();
		// Enabled and visible states are captured before being forced to true, so the change test
		// can tell whether the field was hidden or disabled on entry.
		fieldEnabled = paramBeanCopy.getIsEnabled();
		fieldVisible = paramBeanCopy.getIsVisible();
		paramBeanCopy.setIsEnabled(true);
		paramBeanCopy.setIsVisible(true);
		if (request != null && request.getBean("CustomSensors") != null) {

			copyConfigBean = (BAscotBean) request.getBean("CustomSensors");
			// The request bean receives newCopy() of the now enabled and visible parameter rather
			// than the configuration's own object.
			copyConfigBean.setParam("CustomSensor1.OutputSelection", paramBeanCopy.newCopy());
		}
		if (fieldChangeFlag) {

			// Enabled and visible were forced to true above, so the second and third clauses
			// reduce to whether the field was disabled or hidden on entry. For example, a field
			// loaded hidden gives fieldVisible false and sets isModifiedFlag.
			if (((oldValueBoolean != paramBeanCopy.getValue()) && paramBeanCopy
					.getIsEnabled())
					|| ((fieldEnabled != paramBeanCopy.getIsEnabled()) && paramBeanCopy
							.getIsEnabled())
					|| ((fieldVisible != paramBeanCopy.getIsVisible()) && paramBeanCopy
							.getIsVisible())) {
				LOG
						.trace("fieldName OutputSelection"
								+ " initVal " + oldValueBoolean + " newVal "
								+ paramBeanCopy.getValue() + " oldEnabled "
								+ fieldEnabled + " newEnabled: "
								+ paramBeanCopy.getIsEnabled());

				isModifiedFlag = true;
			}

			if (isModifiedFlag) {
				BAscotBean paramConfig = (BAscotBean) DeviceConfig
						.getParam("CustomSensors.CustomSensor1");
				// The modified-parameter key is the CustomSensor1 bean reference plus
				// "_OutputSelection". With a null reference nothing is recorded.
				String beanRef = paramConfig.getBeanRef();
				if (beanRef != null) {
					beanRef = beanRef.concat("_"
							+ "OutputSelection");

					BModifiedParamsBean beanModifiedParams = null;
					if (request != null)
						beanModifiedParams = (BModifiedParamsBean) request
								.getSession().getBean("ModifiedParamsInfo");

					if (beanModifiedParams != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(
								beanRef).toString());
						beanModifiedParams.addModifiedParam(beanRef);
					}
				}
				// The step is flagged as modified directly in the configuration only when no
				// CustomSensors request bean was present, and a failure to set that flag is
				// ignored.
				if (copyConfigBean == null) {
					if (paramBeanCopy.getIsEnabled()) {
						BHonBoolean tmpParamBean = new BHonBoolean();
						tmpParamBean.setValue(true);
						try {
							DeviceConfig.setParam(
									"CustomSensors.isStepModified",
									tmpParamBean);
						} catch (InvalidParamException e) {
						}

					}
				}

			}

			// Runs on every field change, whether or not a modification was recorded.
			validate(DeviceConfig, warningMap, request);

		}
	}

	// Enables and shows the field when no request is available.
	private final void onLoadForWizardLoad(BAscotBean DeviceConfig,
			boolean fieldChangeFlag, BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonBoolean paramBeanCopy = DeviceConfig
				.getParamAsBoolean("CustomSensors.CustomSensor1.OutputSelection");
		paramBeanCopy.setIsEnabled(true);
		paramBeanCopy.setIsVisible(true);
	}

	/**
	 * Entry point for a field edit. It reads the session's DeviceConfigBean and warningMap and the
	 * request's ChangedBean.
	 */
	public boolean validate() {
		try {

			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean DeviceConfig = (BAscotBean) session
					.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session
					.getBean("warningMap");
			BAscotBean copyConfigBean = null;
			BHonBoolean paramBeanCopy = (BHonBoolean) request.getBean(
					"ChangedBean");
			// The changed bean itself goes into the session configuration, and a newCopy of it
			// goes to the request's CustomSensors bean below.
			DeviceConfig.setParam("CustomSensors.CustomSensor1.OutputSelection", paramBeanCopy);

			boolean status = validate(DeviceConfig, warningMap, request);

			copyConfigBean = (BAscotBean) request.getBean("CustomSensors");
			BAscotBean paramConfig = (BAscotBean) DeviceConfig
					.getParam("CustomSensors.CustomSensor1");
			String beanRef = paramConfig.getBeanRef();
			if (beanRef != null) {
				beanRef = beanRef.concat("_"
						+ "OutputSelection");

				BModifiedParamsBean beanModifiedParams = null;

				if (request != null)
					beanModifiedParams = (BModifiedParamsBean) request
							.getSession().getBean("ModifiedParamsInfo");
				if (beanModifiedParams != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(beanRef)
							.toString());
					beanModifiedParams.addModifiedParam(beanRef);
				}
			}

			// The CustomSensors bean is updated and added to the response only when the request
			// supplied one.
			if (copyConfigBean != null) {

				copyConfigBean.setParam("CustomSensor1.OutputSelection",
						paramBeanCopy.newCopy());
				getResponse().addBean("CustomSensors", copyConfigBean);
			}

			return status;

		} catch (LocalizableRuntimeException lce) {
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			// Localizable errors report their lexicon key, while other exceptions report their
			// localized message text. Both forward to failure and return false.
			msgBean.setErrorMessage(lce.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", msgBean);
			getResponse().setForward("failure");

			return false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", msgBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	public void onLoadDuringFieldChange(BAscotBean deviceConfig,
			BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(deviceConfig, true, warningMap, request);
	}

	/**
	 * Cross-field check hook. It returns true for every input in this class.
	 */
	public boolean validate(BAscotBean deviceConfig, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		boolean validateFlag = true;
		return validateFlag;
	}

	/**
	 * deviceConfig is rooted at CustomSensors, hence the CustomSensor1 path. When the field is
	 * enabled, its facets are captured into the facets field.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfig)
			throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		BAscotBean beanDeviceConfigActual = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonBoolean copyParamBool = deviceConfig.getParamAsBoolean("CustomSensor1.OutputSelection");
		if(copyParamBool.getIsEnabled())
		{
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean deviceConfigCopy = (BAscotBean) beanDeviceConfigActual.newCopy();
			facets = copyParamBool.getFacets();
			BEngineeringUnitBean beanEngineeringUnitCopy = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
		}
	}

	/**
	 * Gives facets, unit and symbol non-null defaults before any rule method runs.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public OutputSelectionRules() {
		initFields();
	}

}
