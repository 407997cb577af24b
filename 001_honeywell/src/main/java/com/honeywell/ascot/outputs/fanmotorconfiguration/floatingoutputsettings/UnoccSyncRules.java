/*
 * Governs the floating-output unoccupied synchronization setting, tying whether it is enabled to
 * the fan motor output assignment and tracking user edits to it. Every path reads the enum
 * parameter from the device configuration bean. It is enabled only for the
 * ParallelSpeedControlFloat assignment, compared case-insensitively, and is always made visible.
 * On a field change, onLoad also exchanges the value with an Outputs bean in the request and
 * records the change under ModifiedParamsInfo in the session. The no-argument validate writes the
 * request's ChangedBean back into the configuration and reports errors through the response.
 */
package com.honeywell.ascot.outputs.fanmotorconfiguration.floatingoutputsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BUnoccupiedSyncEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

//=============================================================================
//  Filename     :  UnoccSyncRules.java
//  Description  : Validates UnoccSync
//=============================================================================
public class UnoccSyncRules extends AscotValidator {
	/**
	 * Holds the parameter's facets; initDefaults sets BFacets.DEFAULT and validateOnUnload
	 * overwrites it when the parameter is enabled.
	 */
	BFacets facets;
	/**
	 * Set to BUnit.DEFAULT by initDefaults and assigned nowhere else in the shown code.
	 */
	BUnit oUnit;
	/**
	 * Set to an empty string by initDefaults and assigned nowhere else in the shown code.
	 */
	String symbol;

	/**
	 * Enables or disables the UnoccSync widget
	 * 
	 * @param deviceConfig
	 *            -- BAscotBean
	 * @return void
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */
	public void enableDisableWidget(BAscotBean deviceConfig)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		// With isInWizard false, the value is recreated by BUnoccupiedSyncEnum.make from its own
		// tag and the reflection branch is skipped. The null warning map is never read on that
		// path.
		onLoadForWizardLoad(deviceConfig, false, null);
	}

	/**
	 * Called only from onLoadDuringFieldChange, always with isFieldChanged true. The Outputs value
	 * is applied before the snapshot, and the enabled flag is recomputed before the parameter is
	 * written back. That order lets both the Outputs bean and the change test reflect the new
	 * state.
	 */
	private final void onLoad(BAscotBean deviceConfig, boolean isFieldChanged,
			BWarningMap warningMap, IUIFwRequest uiFwRequest)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		BAscotBean outputsBean = null;
		BEnum assignedPossitionTag = null;
		BEnum visibleEnumArr[] = null;

		BHonEnum UnoccSync = deviceConfig
				.getParamAsEnum("Outputs.FanMotorConfiguration.FloatingOutputSettings.UnoccSync");

		// A value in the request's Outputs bean overrides the configuration's value. The path
		// omits the Outputs prefix because it is resolved inside that bean.
		if (uiFwRequest != null && uiFwRequest.getBean("Outputs") != null) {

			outputsBean = (BAscotBean) uiFwRequest.getBean("Outputs");
			UnoccSync
					.setValue(outputsBean
							.getParamAsEnum(
									"FanMotorConfiguration.FloatingOutputSettings.UnoccSync")
							.getValue());
		}

		String curEnumTag = UnoccSync.getValue().getTag();

		// The request must be non-null at this point, because its session is fetched without a
		// check.
		BDeviceInfo devInfo = (BDeviceInfo) uiFwRequest.getSession().getBean(
				"DeviceInfo");

		boolean diffNewVal = false;
		// This before-state is recorded after the Outputs override and is used only by the change
		// test further down.
		String initVal = UnoccSync.getValue().getTag();
		boolean oldEnabled = UnoccSync.getIsEnabled();
		boolean oldVisible = UnoccSync.getIsVisible();

		// Every assignment tag except ParallelSpeedControlFloat leaves the widget disabled but
		// still visible.
		if (deviceConfig.getParamAsEnum(
				"Outputs.FanMotorConfiguration.OutputAssignment")
				.getValue().getTag().equalsIgnoreCase("ParallelSpeedControlFloat")) {

			UnoccSync.setIsEnabled(true);

		} else {

			UnoccSync.setIsEnabled(false);
		}

		UnoccSync.setIsVisible(true);

		if (uiFwRequest != null && uiFwRequest.getBean("Outputs") != null) {

			outputsBean = (BAscotBean) uiFwRequest.getBean("Outputs");

			// The Outputs bean receives newCopy() of the parameter, carrying the enabled and
			// visible flags just computed.
			outputsBean
					.setParam(
							"FanMotorConfiguration.FloatingOutputSettings.UnoccSync",
							UnoccSync.newCopy());

		}

		if (isFieldChanged) {

			// A change means a different tag, or a switch to enabled or to visible; a switch to
			// disabled or hidden is ignored. Example: if the field was enabled and the assignment
			// is still ParallelSpeedControlFloat with the same tag, all three tests fail and
			// nothing is recorded.
			if (!initVal.equals(UnoccSync.getValue().getTag())
					|| ((oldEnabled != UnoccSync.getIsEnabled())
							&& UnoccSync.getIsEnabled() == true)
					|| ((oldVisible != UnoccSync.getIsVisible())
							&& UnoccSync.getIsVisible() == true)) {
				LOG.trace(new StringBuffer(
						"fieldName FloatingOutputSettings.UnoccSync initVal ")
						.append(initVal).append(" newVal ")
						.append(UnoccSync.getValue().getTag())
						.append(" oldEnabled ").append(oldEnabled)
						.append(" newEnabled: ")
						.append(UnoccSync.getIsEnabled()).toString());

				diffNewVal = true;

			}

			if (diffNewVal) {

				BAscotBean fMTObj = (BAscotBean) deviceConfig
						.getParam("Outputs.FanMotorConfiguration");
				String beanRef = fMTObj.getBeanRef();
				if (beanRef != null) {
					// With a bean reference FMC the key becomes
					// FMC_FloatingOutputSettings.UnoccSync. A null reference or a missing
					// ModifiedParamsInfo bean skips the recording.
					String beanRefKey = beanRef
							.concat("_FloatingOutputSettings.UnoccSync");
					BModifiedParamsBean modifiedParamBean = null;
					if (uiFwRequest != null)
						modifiedParamBean = (BModifiedParamsBean) uiFwRequest
								.getSession().getBean("ModifiedParamsInfo");
					if (modifiedParamBean != null) {
						LOG.trace(new StringBuffer("bean ref   ").append(
								beanRefKey).toString());

						modifiedParamBean.addModifiedParam(beanRefKey);
					}
				}

				// The step is flagged as modified only without an Outputs bean and while the
				// widget is enabled. A rejected write raises InvalidParamException, which is
				// swallowed so processing continues.
				if (outputsBean == null) {
					if (UnoccSync.getIsEnabled()) {
						BHonBoolean isStepModified = new BHonBoolean();
						isStepModified.setValue(true);
						try {
							deviceConfig.setParam("Outputs.isStepModified",
									isStepModified);
						} catch (InvalidParamException e) {

						}
					}
				}
			}

			// Called on each field change, even when no modification was detected.
			validate(deviceConfig, warningMap, uiFwRequest);
		}

	}

	/**
	 * Sets the enabled state, visibility and value of the UnoccSync bean
	 * 
	 * @param deviceConfig
	 *            -- BAscotBean
	 * @param isInWizard
	 *            -- boolean
	 * @param warningMap
	 *            -- BWarningMap
	 * @return void
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */

	private final void onLoadForWizardLoad(BAscotBean deviceConfig,
			boolean isInWizard, BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		// Applies the same enable and visible rule as onLoad, with no Outputs exchange or
		// modification tracking.
		BHonEnum UnoccSync = deviceConfig
				.getParamAsEnum("Outputs.FanMotorConfiguration.FloatingOutputSettings.UnoccSync");

		String curEnumTag = UnoccSync.getValue().getTag();

		if (deviceConfig.getParamAsEnum(
				"Outputs.FanMotorConfiguration.OutputAssignment")
				.getValue().getTag().equalsIgnoreCase("ParallelSpeedControlFloat")) {

			UnoccSync.setIsEnabled(true);
		} else {

			UnoccSync.setIsEnabled(false);
		}

		UnoccSync.setIsVisible(true);

		if (isInWizard) {

			String fldName = "BUnoccupiedSync";

			// Find the enum's range through its first field of the enum's own type
			Field[] fieldsArr = loadClass("[Lcom.honeywell.ascot.enums."
					+ fldName + "Enum;", false).getDeclaredFields();
			int i = 0;

			// The search ends at the first declared field typed as the enum class, resolved
			// through loadClass again on every iteration.
			for (i = 0; i < fieldsArr.length; i++) {

				if (fieldsArr[i].getType().equals(
						loadClass("[Lcom.honeywell.ascot.enums." + fldName
								+ "Enum;", false))) {
					break;
				}

			}
			// With no matching field the value is left as it was, although the enabled and visible
			// flags have already been updated.
			if (i == fieldsArr.length) {
				return;
			}
			// Reading with get(null) needs a static field; the enum instance held there provides
			// the range.
			BEnum beanRange = (BEnum) fieldsArr[i].get(null);

			BEnumRange range = beanRange.getRange();
			// A tag found in the range is kept; an unknown tag is replaced by the range entry at
			// its first listed ordinal.
			if (range.isTag(curEnumTag)) {
				UnoccSync.setValue(range.get(curEnumTag));
			} else {
				UnoccSync.setValue(range.get(range.getOrdinals()[0]));
			}

		} else {
			UnoccSync.setValue(BUnoccupiedSyncEnum.make(curEnumTag));
		}
	}

	/**
	 * This method is invoked when the user navigates out of the view
	 * corresponding to UnoccSync Bean
	 * 
	 * @param None
	 * @return boolean
	 * @throws LocalizableRuntimeException
	 * @throws Exception
	 */
	public boolean validate() {

		try {

			// Request, session, DeviceConfigBean, warningMap and the edited ChangedBean are all
			// taken from the current request context.
			IUIFwRequest uiFwRequest = getRequest();
			IUIFwSession session = uiFwRequest.getSession();
			BAscotBean deviceConfig = (BAscotBean) session
					.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session
					.getBean("warningMap");

			// Get the changed UnoccSync bean
			BHonEnum currRuleBean = null;
			currRuleBean = ((BHonEnum) uiFwRequest.getBean("ChangedBean"));

			// The configuration is updated with the edited bean first, so the three-argument
			// validate works on the new value.
			deviceConfig
					.setParam(
							"Outputs.FanMotorConfiguration.FloatingOutputSettings.UnoccSync",
							currRuleBean);

			// This is returned at the end; the modified-parameter recording below happens whatever
			// it is.
			boolean sucessSync = validate(deviceConfig, warningMap,
					uiFwRequest);

			BAscotBean outBean = (BAscotBean) uiFwRequest.getBean("Outputs");

			BAscotBean fMTObj = (BAscotBean) deviceConfig
					.getParam("Outputs.FanMotorConfiguration");
			String beanRef = fMTObj.getBeanRef();
			if (beanRef != null) {
				String beanRefKey = beanRef
						.concat("_FloatingOutputSettings.UnoccSync");
				BModifiedParamsBean modifiedParamBean = null;
				if (uiFwRequest != null)
					modifiedParamBean = (BModifiedParamsBean) uiFwRequest
							.getSession().getBean("ModifiedParamsInfo");
				if (modifiedParamBean != null) {
					LOG.trace(new StringBuffer("bean ref   ").append(beanRefKey)
							.toString());

					modifiedParamBean.addModifiedParam(beanRefKey);
				}
			}

			// A copy of the edited value goes into the request's Outputs bean, which is then
			// placed in the response under Outputs.
			if (outBean != null) {
				outBean.setParam(
						"FanMotorConfiguration.FloatingOutputSettings.UnoccSync",
						currRuleBean.newCopy());
				getResponse().addBean("Outputs", outBean);
			}

			return sucessSync;

		} catch (LocalizableRuntimeException locExp) {

			// Localizable errors surface their lexicon key, set the failure forward and yield
			// false.
			BAxWzMessageBean errBean = new BAxWzMessageBean();
			errBean.setMessageType(BMessageType.error);
			errBean.setErrorMessage(locExp.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception ex) {

			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			// Other exceptions are printed and surfaced by their localized message, again with the
			// failure forward and false.
			BAxWzMessageBean errBean = new BAxWzMessageBean();
			errBean.setMessageType(BMessageType.error);
			errBean.setErrorMessage(ex.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errBean);
			getResponse().setForward("failure");
			return false;
		}

	}

	/**
	 * This method is used to update the UI after the user changes values
	 * 
	 * @param deviceFullBean
	 *            -- BAscotBean
	 * @param warningMap
	 *            -- BWarningMap
	 * @param uiFwRequest
	 *            -- IUIFwRequest
	 * @return void
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */

	public void onLoadDuringFieldChange(BAscotBean deviceFullBean,
			BWarningMap warningMap, IUIFwRequest uiFwRequest)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		// The true flag makes onLoad perform change detection, modified-parameter recording and
		// validation.
		onLoad(deviceFullBean, true, warningMap, uiFwRequest);

	}

	/**
	 * This method is used to validate the UnoccSync bean
	 * 
	 * @param deviceIn
	 *            -- BAscotBean
	 * @param warningMap
	 *            -- BWarningMap
	 * @param uiFwRequest
	 *            -- IUIFwRequest
	 * @return true
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */

	public boolean validate(BAscotBean deviceIn, BWarningMap warningMap,
			IUIFwRequest uiFwRequest) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		// Always true and ignores its arguments; the no-argument validate returns false only from
		// its catch blocks.
		return true;

	}

	/**
	 * This method is used to Validate Unocc Sync bean after user navigates out
	 * of the view
	 * 
	 * @param session
	 *            -- IUIFwSession
	 * @param config
	 *            -- BAscotBean
	 * @return void
	 * @throws LocalizableRuntimeException
	 * @throws InvalidParamException
	 * @throws Exception
	 */

	public void validateOnUnload(IUIFwSession session, BAscotBean config)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		// DeviceConfigBean comes from the session, while config is addressed with paths relative
		// to the Outputs bean.
		BAscotBean conBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonEnum fmt = config
				.getParamAsEnum("FanMotorConfiguration.FloatingOutputSettings.UnoccSync");

		// Only an enabled parameter causes work: the facets field then takes the parameter's
		// facets. A disabled one ends the method.
		if (fmt.getIsEnabled()) {

			BDeviceInfo devInfo = (BDeviceInfo) session
					.getBean("DeviceInfo");

			BAscotBean clonedBean = (BAscotBean) conBean.newCopy();

			facets = fmt.getFacets();

			BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session
					.getBean("EngineeringUnitBean");
		}

	}

	/**
	 * Looks up the named class. With isArray false it yields the component type, turning an array
	 * descriptor like [Lpkg.Name; into its element class; a non-array name gives null.
	 * ClassNotFoundException is converted into NoClassDefFoundError with the same message.
	 */
	static Class loadClass(String className, boolean isArray) {
		try {
			Class cls = Class.forName(className);
			if (isArray)
				return cls;
			else
				return cls.getComponentType();
		} catch (ClassNotFoundException ex) {
			String error = ex.getMessage();
			throw new NoClassDefFoundError(error);
		}
	}

	/**
	 * Sets the starting values of the three fields; called once by the constructor.
	 */
	private final void initDefaults() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * default constructor for the UnoccSyncRules class
	 */
	public UnoccSyncRules() {
		initDefaults();

	}
}
