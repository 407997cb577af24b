/*
 * Manages the free analog output name field of a device configuration wizard. It sets the field's
 * enabled and visible flags, applies a default name, copies the name between the device
 * configuration and the request's "Outputs" wizard bean, records edits, and checks the name before
 * the step is left. The field is disabled whenever the OutputAssignment enum tag equals
 * "Undefined", ignoring case. Edits are recorded in the session's ModifiedParamsInfo bean under
 * the FreeAnalog bean reference plus "_OutputName". validateOnUnload enforces a length range taken
 * from the field's facets, rejects a name equal to any other enabled output name, and checks for
 * invalid characters, throwing a LocalizableRuntimeException with a lexicon key on the first
 * failure.
 */
package com.honeywell.ascot.outputs.freeanalog;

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

/**
 * Rules for the free analog output name.
 */
public class OutputNameRules extends AscotValidator {

	/** Facets of the output name parameter. */
	BFacets facets;

	/** The o unit. */
	BUnit oUnit;

	/** The unit symbol. */
	String symbol;

	/**
	 * Refreshes only the enabled and visible flags of the name field, passing fromChange false and
	 * no warning map. No default name is applied, nothing is copied into the wizard bean, no edit
	 * is recorded and no validation runs.
	 */
	public void enableDisableWidget(BAscotBean bean)
	        throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(bean, false, null);
	}

	/**
	 * On load.
	 *
	 * @param bean the bean
	 * @param fromChange the from change
	 * @param alarmBean the alarm bean
	 * @param request the request
	 * @throws LocalizableRuntimeException the localizable runtime exception
	 * @throws InvalidParamException the invalid param exception
	 * @throws Exception the exception
	 */
	private final void onLoad(BAscotBean bean, boolean fromChange, BWarningMap alarmBean,
	        IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException,
	        Exception {

		BAscotBean ascotBean = null;
		Object obj = null;
		// The name is read by its full path from the configuration root, while the wizard bean
		// addresses the same field relative to its Outputs level as "FreeAnalog.OutputName".
		BHonString outputName = bean.getParamAsString("Outputs.FreeAnalog.OutputName");
		BHonString tempStr = null;

		// ascotBean and tempStr are set only when the request carries an "Outputs" wizard bean.
		// tempStr keeps the name held there before this load overwrites it below.
		if (request != null) {
			if (request.getBean("Outputs") != null) {
				ascotBean = (BAscotBean) request.getBean("Outputs");
				tempStr = ascotBean.getParamAsString("FreeAnalog.OutputName");
			}
		}

		/* set when the default output name has been applied */
		boolean isDefaultNameSet = false;

		BDeviceInfo devInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		BModifiedParamsBean modifiedParams = null;
		boolean isEnabledForChangedParams = false;

		// The tag comparison ignores case, so "undefined" also disables the field. A disabled
		// field still stays visible.
		if ((bean.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment")).getValue().getTag()
		        .equalsIgnoreCase("Undefined")) {
			outputName.setIsEnabled(false);
		} else {
			outputName.setIsEnabled(true);
		}
		outputName.setIsVisible(true);

		// The same Undefined test writes the default name "Free analog out" into the
		// configuration's field. It also raises the flag that stops the wizard's earlier name from
		// being restored below.
		if ((bean.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment")).getValue().getTag()
		        .equalsIgnoreCase("Undefined")) {
			outputName.setValue("Free analog out");

			isDefaultNameSet = true;
		}
		// Update the output name in wizard bean
		if (request != null) {
			if (request.getBean("Outputs") != null) {
				ascotBean = (BAscotBean) request.getBean("Outputs");
				// The wizard bean receives a copy that carries the current enabled and visible
				// flags. The copy keeps the configuration's value only when the default name was
				// just applied.
				ascotBean.setParam("FreeAnalog.OutputName", outputName.newCopy());

				// Otherwise the name captured in tempStr replaces the copied value, so an assigned
				// output keeps the name entered in the wizard. Example: assignment Undefined puts
				// "Free analog out" in both beans; any other assignment with a wizard name of
				// "Pump" leaves "Pump" in the wizard bean.
				if (!isDefaultNameSet) {
					BHonString dummyOutputNameStr = null;
					dummyOutputNameStr = (BHonString) ascotBean
					        .getParam("FreeAnalog.OutputName");
					dummyOutputNameStr.setValue(tempStr.getValue());
				}
			}
		}

		/* if field is modified set to enabled */
		if (fromChange) {
			if (isEnabledForChangedParams) {
				BAscotBean freeAnalog = (BAscotBean) bean.getParam("Outputs.FreeAnalog");
				String beanRef = freeAnalog.getBeanRef();
				if (beanRef != null) {

					String beanRefAndFeild = beanRef + "_OutputName";
					obj = null;

					if (request != null) {
						obj = request.getSession().getBean("ModifiedParamsInfo");
						modifiedParams = (BModifiedParamsBean) obj;
					}
					if (modifiedParams != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(beanRefAndFeild).toString());
						modifiedParams.addModifiedParam(beanRefAndFeild);
					}
				}

				if (ascotBean == null && outputName.getIsEnabled()) {
					BHonBoolean isModified;

					isModified = new BHonBoolean();
					isModified.setValue(true);
					try {
						bean.setParam("Outputs.isStepModified", isModified);
					} catch (InvalidParamException ipex) {
						/********************** Ignore this exception ****************************/
					}
				}
			}

			/* validate rules */
			validate(bean, alarmBean, request);
		}
	}

	/**
	 * On load for wizard load.
	 *
	 * @param bean the bean
	 * @param fromChange the from change
	 * @param alarmBean the alarm bean
	 * @throws LocalizableRuntimeException the localizable runtime exception
	 * @throws InvalidParamException the invalid param exception
	 * @throws Exception the exception
	 */
	private final void onLoadForWizardLoad(BAscotBean bean, boolean fromChange,
	        BWarningMap alarmBean) throws LocalizableRuntimeException, InvalidParamException,
	        Exception {

		// Applies the same enable and visible rule as onLoad, without touching the value, the
		// wizard bean or the record of modified parameters.
		BHonString outputName = bean.getParamAsString("Outputs.FreeAnalog.OutputName");

		if ((bean.getParamAsEnum("Outputs.FreeAnalog.OutputAssignment")).getValue().getTag()
		        .equalsIgnoreCase("Undefined")) {
			outputName.setIsEnabled(false);
		} else {
			outputName.setIsEnabled(true);
		}
		outputName.setIsVisible(true);

	}

	/**
	 * Validate.
	 * 
	 * @return true, if successful
	 */
	public boolean validate() {
		// Handles a field-change request. The edited string arrives as the request's "ChangedBean"
		// and is written into the session's device configuration before validate runs, so the
		// check sees the new value.
		try {
			IUIFwRequest request = getRequest();

			IUIFwSession session = request.getSession();

			// If a session bean is missing, a later call throws, and the generic catch below turns
			// that into a failure response.
			BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BHonString tempStr = (BHonString) request.getBean("ChangedBean");
			deviceConfig.setParam("Outputs.FreeAnalog.OutputName", tempStr);
			// The result is held rather than returned at once. The modified-parameter record and
			// the wizard update below therefore happen whether or not validation passed.
			boolean success = validate(deviceConfig, warningMap, request);

			BAscotBean ascotBean = (BAscotBean) request.getBean("Outputs");
			BAscotBean freeAnalog = (BAscotBean) deviceConfig.getParam("Outputs.FreeAnalog");
			String beanRef = freeAnalog.getBeanRef();
			Object obj = null;

			if (beanRef != null) {

				// The key joins the FreeAnalog bean reference with "_OutputName"; a reference of
				// "FA1" gives "FA1_OutputName". No entry is made when the reference or the
				// ModifiedParamsInfo session bean is null.
				String beanRefAndFeild = beanRef + "_OutputName";
				obj = null;
				BModifiedParamsBean modifiedParams = null;

				if (request != null) {
					obj = request.getSession().getBean("ModifiedParamsInfo");
					modifiedParams = (BModifiedParamsBean) obj;

				}
				if (modifiedParams != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(beanRefAndFeild).toString());
					modifiedParams.addModifiedParam(beanRefAndFeild);
				}

			}

			// The wizard bean gets its own copy of the edited string, and the updated "Outputs"
			// bean is added to the response so the page shows the edit. Without a wizard bean,
			// nothing is returned to the page.
			if (ascotBean != null) {
				ascotBean.setParam("FreeAnalog.OutputName", tempStr.newCopy());
				getResponse().addBean("Outputs", ascotBean);
			}

			return (success);
		} catch (LocalizableRuntimeException ex) {
			/* set error message in the bean */
			BAxWzMessageBean ebean = new BAxWzMessageBean();
			// A rule failure carries a lexicon key, and that key becomes the error text of the
			// message bean.
			ebean.setMessageType(BMessageType.error);
			ebean.setErrorMessage(ex.getLexiconKey());

			/* set the bean in the response */
			getResponse().addBean("ErrorMessageBean", ebean);

			/* forward to the failure page */
			getResponse().setForward("failure");
			// Both catch paths put an ErrorMessageBean into the response and forward to "failure".
			// They return false instead of rethrowing, so the caller sees only the boolean.
			return false;
		} catch (Exception ex) {
			// Any other exception is traced and its stack is printed, and its localized message
			// becomes the error text.
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			/* set error message in the bean */
			BAxWzMessageBean ebean = new BAxWzMessageBean();
			ebean.setMessageType(BMessageType.error);
			ebean.setErrorMessage(ex.getLocalizedMessage());

			/* set the bean in the response */
			getResponse().addBean("ErrorMessageBean", ebean);

			/* forward to the failure page */
			getResponse().setForward("failure");

			return false;
		}
	}

	/**
	 * On load during field change.
	 *
	 * @param bean the bean
	 * @param alarmBean the alarm bean
	 * @param request the request
	 * @throws LocalizableRuntimeException the localizable runtime exception
	 * @throws InvalidParamException the invalid param exception
	 * @throws Exception the exception
	 */
	public void onLoadDuringFieldChange(
	        BAscotBean bean,
	        BWarningMap alarmBean,
	        IUIFwRequest request)
	        throws LocalizableRuntimeException,
	        InvalidParamException,
	        Exception {

		// A field change takes the full onLoad path with fromChange true, so validate(bean,
		// alarmBean, request) runs after the name is refreshed.
		onLoad(bean, true, alarmBean, request);
	}

	/**
	 * Validate.
	 *
	 * @param bean the bean
	 * @param alarmBean the alarm bean
	 * @param request the request
	 * @return true, if successful
	 * @throws LocalizableRuntimeException the localizable runtime exception
	 * @throws InvalidParamException the invalid param exception
	 * @throws Exception the exception
	 */
	public boolean validate(
	        BAscotBean bean,
	        BWarningMap alarmBean,
	        IUIFwRequest request)
	        throws LocalizableRuntimeException,
	        InvalidParamException,
	        Exception {

		return true;
	}

	/**
	 * Checks the name when the step is left. Here bean is the Outputs-level wizard bean, so
	 * sibling names are read by relative paths, while the accessory loop names come from the
	 * session's DeviceConfigBean by full paths. Nothing is checked while the name field is
	 * disabled, as it is for an Undefined assignment. The first failing check throws, and later
	 * checks are not reached.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean)
	        throws LocalizableRuntimeException, InvalidParamException, Exception {

		BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");

		// These hold the accessory loop output names. ocBean11 and ocBean12 are reused for the
		// Stage2 and Stage3 outputs of both Loop2 and Loop1.
		BHonString ocBean1 = null;
		BHonString ocBean2 = null;
		BHonString ocBean3 = null;
		BHonString ocBean11 = null;
		BHonString ocBean12 = null;
		BHonString ocBean13 = null;
		BHonString ocBean14 = null;
		BHonString ocBean15 = null;

		BHonString outputName = bean.getParamAsString("FreeAnalog.OutputName");

		if (outputName.getIsEnabled()) {

			BDeviceInfo devInfo = (BDeviceInfo) session.getBean("DeviceInfo");

			BAscotBean deviceConfigCopy = (BAscotBean) deviceConfig.newCopy();

			// The field's facets hold the length range and its unit data. They are stored in the
			// shared field, replacing the default that init set.
			facets = outputName.getFacets();

			BEngineeringUnitBean eUnitBean = (BEngineeringUnitBean) session
			        .getBean("EngineeringUnitBean");
			float min = 0f;
			float max = 0f;

			// A missing min or max facet defaults to 0.
			min = facets.getf("min", 0f);
			max = facets.getf("max", 0f);
			// When a units facet is present and is not the null unit, both bounds are converted
			// from that unit to the DISPLAY_UNIT facet before they are compared with the name
			// length. The precision facet, which defaults to 0, is passed to the conversion.
			if (facets.get("units") != null) {
				if (facets.get("units") != BUnit.NULL) {
					/* embedded units */
					min =
					        (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
					                (BUnit) facets.get("DISPLAY_UNIT"),
					                facets.geti("precision", 0), min);
					max =
					        (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
					                (BUnit) facets.get("DISPLAY_UNIT"),
					                facets.geti("precision", 0), max);
				}
			}

			// A bound that is NaN skips its check. Example: with min 1 and max 18, an empty name
			// fails the first check and a 19-character name fails the second. Both report the key
			// Outputs.OutputName.LengthGreater with the arguments "Free Analog" and 18.
			if (!Double.isNaN(min)) {
				if (outputName.getValue().length() < min) {
					Object[] rangeMessageArr = { "Free Analog", Integer.valueOf(18) };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.LengthGreater", rangeMessageArr);
				}
			}
			if (!Double.isNaN(max)) {
				if (outputName.getValue().length() > max) {
					Object[] rangeMessageArr = { "Free Analog", Integer.valueOf(18) };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.LengthGreater", rangeMessageArr);
				}
			}

			BHonString tempBean;

			/******************************* Damper Motor Configuration ************************************/
			tempBean =
			        ((BHonString) bean.getParam("DamperMotorConfiguration.OutputName"));
			// Each sibling output is compared only when its own name field is enabled, so a
			// disabled output may hold the same name. Matching ignores case, so "Fan" and "FAN"
			// clash. The exception's arguments are "Free Analog" and the conflicting name.
			if (tempBean.getIsEnabled()
			        && (outputName.getValue().equalsIgnoreCase(tempBean.getValue()))) {
				String[] rangeMessageArr = { "Free Analog", tempBean.getValue() };

				throw new LocalizableRuntimeException(
				        "error",
				        "Outputs.OutputName.Duplicate", rangeMessageArr);
			}

			/******************************* Reheat Config ************************************/
			tempBean =
			        ((BHonString) bean.getParam("ReheatMotorConfiguration.OutputName"));
			// The reheat name follows the same rule. The order of these checks decides only which
			// clash is reported when several exist.
			if (tempBean.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(tempBean.getValue())) {
					String[] rangeMessageArr = { "Free Analog", tempBean.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/******************************* Peripheral Configuration ************************************/
			tempBean =
			        ((BHonString) bean.getParam("PeripheralHeat.OutputName"));
			// Same rule for the peripheral heat name, read from the wizard bean.
			if (tempBean.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(tempBean.getValue())) {
					String[] rangeMessageArr = { "Free Analog", tempBean.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/******************************* Fan Motor configuration ************************************/
			tempBean =
			        ((BHonString) bean.getParam("FanMotorConfiguration.OutputName"));
			// Same rule for the fan motor name.
			if (tempBean.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(tempBean.getValue())) {
					String[] rangeMessageArr = { "Free Analog", tempBean.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/******************************* Aux Digital configuration ************************************/
			tempBean = ((BHonString) bean.getParam("AuxDigital.OutputName"));
			// Same rule for the aux digital name; the aux pulse on and off names follow next.
			if (tempBean.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(tempBean.getValue())) {
					String[] rangeMessageArr = { "Free Analog", tempBean.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/******************************* Aux Pulse On configuration ************************************/
			tempBean = ((BHonString) bean.getParam("AuxPulseOn.OutputName"));
			if (tempBean.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(tempBean.getValue())) {
					String[] rangeMessageArr = { "Free Analog", tempBean.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/******************************* Aux Pulse Off configuration ************************************/
			tempBean = ((BHonString) bean.getParam("AuxPulseOff.OutputName"));
			if (tempBean.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(tempBean.getValue())) {
					String[] rangeMessageArr = { "Free Analog", tempBean.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/********************************Free Digital configuration********************************/

			tempBean = ((BHonString) bean.getParam("FreeDigital.OutputName"));
			// The free digital and free pulse on and off names are checked in the same way.
			if (tempBean.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(tempBean.getValue())) {
					String[] rangeMessageArr = { "Free Analog", tempBean.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/******************************* Free Pulse On configuration ************************************/
			tempBean = ((BHonString) bean.getParam("FreePulseOn.OutputName"));
			if (tempBean.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(tempBean.getValue())) {
					String[] rangeMessageArr = { "Free Analog", tempBean.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/******************************* Free Pulse Off configuration ************************************/
			tempBean = ((BHonString) bean.getParam("FreePulseOff.OutputName"));
			if (tempBean.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(tempBean.getValue())) {
					String[] rangeMessageArr = { "Free Analog", tempBean.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/*************************Accessory Loop2 Modulating Output configuration********************************/

			ocBean1 =
			        ((BHonString) deviceConfig
			                .getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName"));
			// Accessory loop names are read from the device configuration rather than the wizard
			// bean. Their error arguments use "FreeAnalog" without a space, under the same
			// Duplicate key.
			if (ocBean1.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(ocBean1.getValue())) {
					String[] rangeMessageArr = { "FreeAnalog", ocBean1.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/**************************Accessory Loop2 Aux Output configuration*******************************/
			ocBean2 =
			        ((BHonString) deviceConfig
			                .getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName"));
			if (ocBean2.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(ocBean2.getValue())) {
					String[] rangeMessageArr = { "FreeAnalog", ocBean2.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/**************************Accessory Loop2 Stage1OutputName configuration*******************************/
			ocBean3 =
			        ((BHonString) deviceConfig
			                .getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName"));
			if (ocBean3.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(ocBean3.getValue())) {
					String[] rangeMessageArr = { "FreeAnalog", ocBean3.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/**************************Accessory Loop2 Stage2OutputName configuration*******************************/
			ocBean11 =
			        ((BHonString) deviceConfig
			                .getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName"));
			// Loop2's Stage2 and Stage3 names are checked here, before the Loop1 block overwrites
			// the same holders.
			if (ocBean11.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(ocBean11.getValue())) {
					String[] rangeMessageArr = { "FreeAnalog", ocBean11.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/**************************Accessory Loop2 Stage3OutputName configuration*******************************/
			ocBean12 =
			        ((BHonString) deviceConfig
			                .getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName"));
			if (ocBean12.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(ocBean12.getValue())) {
					String[] rangeMessageArr = { "FreeAnalog", ocBean12.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/*************************Accessory Loop1 Modulating Output configuration********************************/
			ocBean13 =
			        ((BHonString) deviceConfig
			                .getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName"));
			// Loop1 is checked in the same order as Loop2: modulating, aux, then stages 1 to 3.
			if (ocBean13.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(ocBean13.getValue())) {
					String[] rangeMessageArr = { "FreeAnalog", ocBean13.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/**************************Accessory Loop1 Aux Output configuration*******************************/
			ocBean14 =
			        ((BHonString) deviceConfig
			                .getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName"));
			if (ocBean14.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(ocBean14.getValue())) {
					String[] rangeMessageArr = { "FreeAnalog", ocBean14.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/**************************Accessory Loop1 Stage1OutputName configuration*******************************/
			ocBean15 =
			        ((BHonString) deviceConfig
			                .getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName"));
			if (ocBean15.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(ocBean15.getValue())) {
					String[] rangeMessageArr = { "FreeAnalog", ocBean15.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/**************************Accessory Loop1 Stage2OutputName configuration*******************************/
			ocBean11 =
			        ((BHonString) deviceConfig
			                .getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName"));
			// ocBean11 now holds the Loop1 Stage2 name; its Loop2 value was already checked above.
			if (ocBean11.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(ocBean11.getValue())) {
					String[] rangeMessageArr = { "FreeAnalog", ocBean11.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/**************************Accessory Loop1 Stage3OutputName configuration*******************************/
			ocBean12 =
			        ((BHonString) deviceConfig
			                .getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName"));
			// ocBean12 likewise now holds the Loop1 Stage3 name.
			if (ocBean12.getIsEnabled()) {
				if (outputName.getValue().equalsIgnoreCase(ocBean12.getValue())) {
					String[] rangeMessageArr = { "FreeAnalog", ocBean12.getValue() };

					throw new LocalizableRuntimeException(
					        "error",
					        "Outputs.OutputName.Duplicate", rangeMessageArr);
				}
			}

			/* validate invalid characters */
			AscotValidator.hasInvalidCharacters(outputName.getValue(), "Free Analog");

			// Once every check has passed, the name is compared, ignoring case, with the one
			// stored in the device configuration. On a match, the same "_OutputName" key as in
			// validate() is recorded in ModifiedParamsInfo, if that session bean exists.
			tempBean = ((BHonString) deviceConfig.getParam("Outputs.FreeAnalog.OutputName"));
			if (outputName.getValue().equalsIgnoreCase(tempBean.getValue())) {

				BAscotBean freeAnalog = (BAscotBean) deviceConfig.getParam("Outputs.FreeAnalog");
				String beanRef = freeAnalog.getBeanRef();

				if (beanRef != null) {

					String beanRefAndFeild = beanRef + "_OutputName";
					Object obj = null;

					BModifiedParamsBean modifiedParams =
					        (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");

					if (modifiedParams != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(beanRefAndFeild).toString());
						modifiedParams.addModifiedParam(beanRefAndFeild);
					}

				}
			}

		}

	}

	/**
	 * Sets non-null defaults so the fields hold values before any unload check. oUnit and symbol
	 * are assigned only here.
	 */
	private final void init() {
		facets = BFacets.DEFAULT;

		oUnit = BUnit.DEFAULT;
		symbol = "";

	}

	/**
	 * The constructor only runs init, so facets starts as the default set until validateOnUnload
	 * replaces it.
	 */
	public OutputNameRules() {

		init();

	}

}
