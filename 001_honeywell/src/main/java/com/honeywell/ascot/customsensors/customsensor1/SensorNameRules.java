/*
 * Applies the field rules for the CustomSensor1 SensorName string parameter through the
 * AscotValidator hooks. onLoad forces the configuration parameter enabled and visible and copies
 * it into the request's CustomSensors bean, while keeping that bean's earlier name. validate()
 * stores the edited bean from the request in the session configuration, records it as modified and
 * returns the updated CustomSensors bean. validateOnUnload does the real checking: name length
 * against the facet bounds, a case-insensitive clash with CustomSensor2's name, and invalid
 * characters. Each failure is raised as a LocalizableRuntimeException that carries a lexicon key
 * and arguments.
 */
package com.honeywell.ascot.customsensors.customsensor1;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class SensorNameRules extends AscotValidator {
	/**
	 * Replaced by the parameter's facets in validateOnUnload, which reads the length bounds, units
	 * and precision from it.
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
		BHonString paramBeanCopy = DeviceConfig
				.getParamAsString("CustomSensors.CustomSensor1.SensorName");
		// The request copy's current name is saved before that parameter is replaced, so it can be
		// restored below.
		BHonString oldValue = null;
		if (request != null && request.getBean("CustomSensors") != null) {

			copyConfigBean = (BAscotBean) request.getBean("CustomSensors");
			oldValue = copyConfigBean
					.getParamAsString("CustomSensor1.SensorName");
		}
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean(
				"DeviceInfo");
		boolean isModifiedFlag = false;
		boolean fieldEnabled = false;
		boolean fieldVisible = false;
		// Enabled and visible states are read before being forced on.
		fieldEnabled = paramBeanCopy.getIsEnabled();
		fieldVisible = paramBeanCopy.getIsVisible();
		paramBeanCopy.setIsEnabled(true);
		paramBeanCopy.setIsVisible(true);
		if (request != null && request.getBean("CustomSensors") != null) {

			copyConfigBean = (BAscotBean) request.getBean("CustomSensors");
			copyConfigBean.setParam("CustomSensor1.SensorName", paramBeanCopy
					.newCopy());
			// isModifiedFlag is never set true in this method, so whenever the request bean exists
			// the copied parameter gets the saved name back, and only its enabled and visible
			// flags change. oldValue is non-null here because it was read under the same request
			// and bean check.
			if (!isModifiedFlag)
				((BHonString) copyConfigBean
						.getParam("CustomSensor1.SensorName"))
						.setValue(oldValue.getValue());
		}
		if (fieldChangeFlag) {

			// Because isModifiedFlag stays false, the modified-parameter bookkeeping below is
			// skipped and only validate runs on a field change.
			if (isModifiedFlag) {
				BAscotBean paramConfig = (BAscotBean) DeviceConfig
						.getParam("CustomSensors.CustomSensor1");
				String beanRef = paramConfig.getBeanRef();
				if (beanRef != null) {
					beanRef = beanRef.concat("_"
							+ "SensorName");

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

			validate(DeviceConfig, warningMap, request);

		}
	}

	// Enables and shows the field when no request is available.
	private final void onLoadForWizardLoad(BAscotBean DeviceConfig,
			boolean fieldChangeFlag, BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonString paramBeanCopy = DeviceConfig
				.getParamAsString("CustomSensors.CustomSensor1.SensorName");
		paramBeanCopy.setIsEnabled(true);
		paramBeanCopy.setIsVisible(true);
	}

	/**
	 * Entry point for a field edit. It reads the session configuration and warning map, and takes
	 * the edited string bean from the request's ChangedBean.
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
			BHonString paramBeanCopy = (BHonString) request.getBean(
					"ChangedBean");
			// The edited bean becomes the session configuration's parameter, and the request's
			// CustomSensors bean later gets a newCopy of it.
			DeviceConfig.setParam("CustomSensors.CustomSensor1.SensorName",
					paramBeanCopy);

			boolean status = validate(DeviceConfig, warningMap, request);

			copyConfigBean = (BAscotBean) request.getBean("CustomSensors");
			BAscotBean paramConfig = (BAscotBean) DeviceConfig
					.getParam("CustomSensors.CustomSensor1");
			String beanRef = paramConfig.getBeanRef();
			// The key recorded as modified is the CustomSensor1 bean reference plus "_SensorName".
			// A null reference or a missing ModifiedParamsInfo bean skips it.
			if (beanRef != null) {
				beanRef = beanRef.concat("_"
						+ "SensorName");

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

			// The CustomSensors bean is added to the response only when the request supplied one.
			if (copyConfigBean != null) {

				copyConfigBean.setParam("CustomSensor1.SensorName",
						paramBeanCopy.newCopy());
				getResponse().addBean("CustomSensors", copyConfigBean);
			}

			return status;

		} catch (LocalizableRuntimeException lce) {
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			// Localizable errors report their lexicon key, while other exceptions report their
			// localized message. Both forward to failure and return false.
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
	 * All checks run only when the field is enabled. Paths on deviceConfig start at CustomSensor1,
	 * while the session configuration uses full CustomSensors paths.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfig)
			throws LocalizableRuntimeException, InvalidParamException, Exception 
	{
		BAscotBean beanDeviceConfigActual = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonString copyParamString = deviceConfig.getParamAsString("CustomSensor1.SensorName");
		if(copyParamString.getIsEnabled())
		{
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean deviceConfigCopy = (BAscotBean) beanDeviceConfigActual.newCopy();
			facets = copyParamString.getFacets();
			BEngineeringUnitBean beanEngineeringUnitCopy = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
			
			// Length bounds come from the facets, converted to the display unit when a unit is set.
			float minimumValue = facets.getf(BFacets.MIN, 0);
			// Missing MIN or MAX facets default to 0, so a bound of 0 applies rather than being
			// skipped.
			float maximumValue = facets.getf(BFacets.MAX, 0);
			// Conversion happens only when the UNITS facet is present and not BUnit.NULL. It
			// targets the DISPLAY_UNIT facet and uses the PRECISION facet, which defaults to 0.
			if ((((BUnit) (facets.get(BFacets.UNITS)) != null)) && (((BUnit) (facets.get(BFacets.UNITS))) != BUnit.NULL))
			{
				minimumValue = (float) UnitsConverterUtility.convertTo((BUnit) facets.get(BFacets.UNITS), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION, 0),
								minimumValue);
				maximumValue = (float) UnitsConverterUtility.convertTo((BUnit) facets.get(BFacets.UNITS), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti(BFacets.PRECISION, 0),
								maximumValue);
			}
			// A NaN bound is not checked. Otherwise the name length must lie within the bounds:
			// with MIN 1 and MAX 18, an empty name (length 0) or a 19-character name throws. The
			// message arguments always carry the fixed value 18.
			if((!Double.isNaN(minimumValue) && (copyParamString.getValue().length()) < minimumValue) || (!Double.isNaN(maximumValue) && (copyParamString.getValue().length()) > maximumValue))
			{
				throw new LocalizableRuntimeException("error", "customSensors.SensorName.LengthGreater", new Object[] {"CustomSensor 1", 
						new Integer(18)});
			}
			// The duplicate check against CustomSensor2's name runs only when that field is
			// enabled. The comparison ignores case, so "Temp" and "TEMP" clash.
			if (((BHonString) deviceConfig.getParam("CustomSensor2.SensorName")).getIsEnabled())
			{
				if(copyParamString.getValue().equalsIgnoreCase(((BHonString) deviceConfig.getParam("CustomSensor2.SensorName")).getValue()))
				{
					throw new LocalizableRuntimeException("error", "CustomSensor1.SensorName.Duplicate",
									new Object[] {"CustomSensor 1 SensorName", ((BHonString) deviceConfig.getParam("CustomSensor2.SensorName")).getValue()});
				}
			}
			
			// Runs after the length and duplicate checks, so those errors are raised first.
			AscotValidator.hasInvalidCharacters(copyParamString.getValue(),"CustomSensor 1 SensorName");
			BHonString sensorName = (BHonString) beanDeviceConfigActual.getParam("CustomSensors.CustomSensor1.SensorName");
			// When the checked name matches the session configuration's name, ignoring case, the
			// field's key (bean reference plus "_SensorName") is added to the session's modified
			// parameters, if that bean exists.
			if ( copyParamString.getValue().equalsIgnoreCase(sensorName.getValue() )) 
			{
				String beanRef = ((BAscotBean) beanDeviceConfigActual.getParam("CustomSensors.CustomSensor1")).getBeanRef();
				if (beanRef != null) 
				{
					beanRef = beanRef.concat("_" + "SensorName");
					BModifiedParamsBean  beanModifiedParams = null;
					beanModifiedParams = (BModifiedParamsBean)  session.getBean("ModifiedParamsInfo");
					if(beanModifiedParams != null)
					{
						LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
						beanModifiedParams.addModifiedParam(beanRef);
					}
				}
			}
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

	public SensorNameRules() {
		initFields();
	}

}
