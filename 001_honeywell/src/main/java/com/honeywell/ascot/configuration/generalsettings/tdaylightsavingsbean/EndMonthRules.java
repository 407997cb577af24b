/*
 * Keeps the daylight-saving end month of a device configuration in line with its related settings.
 * During a field change the month becomes MonthNovember and enabled when the daylight-saving flag
 * is true, and MonthUnconfigured and disabled when it is false. During wizard load it is reset to
 * MonthUnconfigured if the start month, start day or end day is unconfigured. The no-argument
 * validate is the request entry point: it writes the submitted value into the session's
 * DeviceConfigBean and mirrors it into the request's Configuration bean, whose paths omit the
 * leading "Configuration." segment. Changes are recorded in ModifiedParamsInfo under the bean
 * reference plus "_EndMonth".
 */
package com.honeywell.ascot.configuration.generalsettings.tdaylightsavingsbean;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BDLSMonthEnum;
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

public class EndMonthRules extends AscotValidator {
	/**
	 * Cached BDLSMonthEnum class, shared by all instances and filled on the first validated wizard
	 * load.
	 */
	static Class bdlsMonthEnumClass;

	public EndMonthRules() {
		initFields();
	}

	/**
	 * Runs the wizard-load rules without validation, so no request or warning map is needed and no
	 * change is recorded.
	 */
	public void enableDisableWidget(BAscotBean config)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(config, false, null);
	}

	/**
	 * The request must not be null, because onLoad reads DeviceInfo from its session without a
	 * null check.
	 */
	public void onLoadDuringFieldChange(BAscotBean config, BWarningMap warningMap,
			IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(config, true, warningMap, request);
	}

	/**
	 * Performs no checks of its own and always returns true; onLoad calls it at the end of a
	 * validated field change.
	 */
	public boolean validate(BAscotBean config, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		return true;
	}

	/**
	 * Any exception is turned into an error message bean with a "failure" forward, and the method
	 * returns false.
	 */
	public boolean validate() {
		boolean status = true;
		try {
			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();

			BAscotBean configBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
			BHonEnum param = (BHonEnum) request.getBean("ChangedBean");

			// The submitted value goes into the session configuration before validate runs, so the
			// rules see the new month.
			configBean.setParam("Configuration.Generalsettings.tDayLightSavingsBean.EndMonth", param);
			status = validate(configBean, warningMap, request);
			BAscotBean modifiedConfigBean = (BAscotBean) request.getBean("Configuration");
			String beanRef = ((BAscotBean) configBean
					.getParam("Configuration.Generalsettings.tDayLightSavingsBean")).getBeanRef();
			if (beanRef != null) {
				// For example, a reference "R" is recorded as "R_EndMonth".
				beanRef = beanRef.concat("_EndMonth");
				BModifiedParamsBean modifiedParams = null;
				if (request != null) {
					modifiedParams = (BModifiedParamsBean) request.getSession()
							.getBean("ModifiedParamsInfo");
				}
				if (modifiedParams != null) {
					LOG.trace("bean ref   " + beanRef);
					modifiedParams.addModifiedParam(beanRef);
				}
			}
			if (modifiedConfigBean != null) {
				// The request bean uses the shorter path without the leading "Configuration."
				// segment.
				modifiedConfigBean.setParam(
						"Generalsettings.tDayLightSavingsBean.EndMonth", param.newCopy());
				getResponse().addBean("Configuration", modifiedConfigBean);
			}
		} catch (LocalizableRuntimeException ex) {
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(ex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", msgBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception ex1) {
			LOG.trace("In the CATCH of validate");
			ex1.printStackTrace();
			BAxWzMessageBean msgBean = new BAxWzMessageBean();
			msgBean.setMessageType(BMessageType.error);
			msgBean.setErrorMessage(ex1.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", msgBean);
			getResponse().setForward("failure");
			return false;
		}
		return status;
	}

	/**
	 * When the parameter is enabled, the only field this changes is facets; the other beans it
	 * reads stay in locals.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean config)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonEnum iParam = config
				.getParamAsEnum("Generalsettings.tDayLightSavingsBean.EndMonth");
		if (iParam.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean oDeviceConfig = (BAscotBean) deviceConfigBean.newCopy();
			facets = iParam.getFacets();
			BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session
					.getBean("EngineeringUnitBean");
		}
	}

	/**
	 * Derives the end month from the daylight-saving flag, mirrors it into the request's
	 * Configuration bean, and, when validateFlag is set, records the change.
	 */
	private final void onLoad(BAscotBean config, boolean validateFlag, BWarningMap warningMap,
			IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		boolean saveChanged = false;
		BHonEnum iparam = null;
		BAscotBean deviceConfigBean = null;
		boolean flag = false;
		iparam = config
				.getParamAsEnum("Configuration.Generalsettings.tDayLightSavingsBean.EndMonth");
		// A value already in the request's Configuration bean takes precedence over the session
		// configuration.
		if (request != null) {
			if (request.getBean("Configuration") != null) {
				BAscotBean modifiedConfigBean = (BAscotBean) request.getBean("Configuration");
				BHonEnum iEnum = modifiedConfigBean
						.getParamAsEnum("Generalsettings.tDayLightSavingsBean.EndMonth");
				iparam.setValue(iEnum.getValue());
			}
		}
		// The tag before any rule runs, kept so a change can be detected later.
		String roundedValue = iparam.getValue().getTag();
		String configValue = null;
		boolean changed = false;
		boolean iPointForFrmInstantiation = false;
		boolean oPointForFrmInstantiation = false;
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
		boolean changeOut = false;
		boolean oldEnabled = iparam.getIsEnabled();
		boolean oldisVisible = iparam.getIsVisible();
		// This reset is overwritten by the flag block below, which sets the value on both of its
		// branches.
		if (config.getParamAsEnum("Configuration.Generalsettings.tDayLightSavingsBean.StartMonth")
						.getValue().getTag().equalsIgnoreCase("MonthUnconfigured")
				|| config
						.getParamAsEnum(
								"Configuration.Generalsettings.tDayLightSavingsBean.StartDay")
						.getValue().getTag().equalsIgnoreCase("WeekDayUnconfigured")
				|| config
						.getParamAsEnum(
								"Configuration.Generalsettings.tDayLightSavingsBean.EndDay")
						.getValue().getTag().equalsIgnoreCase("WeekDayUnconfigured")) {
			iparam.setValue(BDLSMonthEnum.make(roundedValue));
			configValue = "MonthUnconfigured";
			if (configValue != null && configValue != "") {
				iparam.setValue(BDLSMonthEnum.make(configValue));
			}
		}
		// Example: with the flag true and a stored MonthMarch, the value becomes MonthNovember and
		// the field is enabled.
		if (config.getParamAsBoolean(
				"Configuration.Generalsettings.tDayLightSavingsBean.IsDayLightSavingsSelected")
				.getValue()) {
			configValue = "MonthNovember";
			if (configValue != null && configValue != "") {
				iparam.setValue(BDLSMonthEnum.make(configValue));
			}
			iparam.setValue(BDLSMonthEnum.make(configValue));
			if (!flag) {
				flag = true;
			}
			iparam.setIsEnabled(true);
		} else {
			configValue = "MonthUnconfigured";
			if (configValue != null && configValue != "") {
				iparam.setValue(BDLSMonthEnum.make(configValue));
			}
			iparam.setValue(BDLSMonthEnum.make(configValue));
			if (!flag) {
				flag = false;
			}
			iparam.setIsEnabled(false);
		}
		iparam.setIsVisible(true);
		boolean newEnabled = iparam.getIsEnabled();
		BAscotBean modifiedConfigBean = null;
		if (request != null) {
			if (request.getBean("Configuration") != null) {
				modifiedConfigBean = (BAscotBean) request.getBean("Configuration");
				modifiedConfigBean.setParam(
						"Generalsettings.tDayLightSavingsBean.EndMonth", iparam.newCopy());
			}
		}
		// A change counts if the tag differs, or if the field has just become enabled or visible;
		// being disabled alone does not count.
		if (validateFlag) {
			boolean valuesChanged = false;
			if (!roundedValue.equals(iparam.getValue().getTag())) {
				valuesChanged = true;
				saveChanged = true;
			} else if (oldEnabled != newEnabled && iparam.getIsEnabled()) {
				valuesChanged = true;
				saveChanged = true;
			} else if (oldisVisible != iparam.getIsVisible() && iparam.getIsVisible()) {
				valuesChanged = true;
				saveChanged = true;
			}
			if (valuesChanged) {
				LOG.trace(new StringBuffer(
						"fieldName").append(" EndMonth").append(
								" initVal ").append(roundedValue)
								.append(" newVal ").append(
										iparam.getValue().getTag())
								.append(" oldEnabled ").append(oldEnabled)
								.append(" newEnabled: ").append(
										iparam.getIsEnabled()).toString());
			}
			if (saveChanged) {
				String beanRef = ((BAscotBean) config
						.getParam("Configuration.Generalsettings.tDayLightSavingsBean"))
						.getBeanRef();
				if (beanRef != null) {
					beanRef = beanRef.concat("_EndMonth");
					BModifiedParamsBean modifPar = null;
					if (request != null) {
						modifPar = (BModifiedParamsBean) request.getSession()
								.getBean("ModifiedParamsInfo");
					}
					if (modifPar != null) {
						LOG.trace("bean ref   " + beanRef);
						modifPar.addModifiedParam(beanRef);
					}
				}
				// isStepModified is set only when there is no request Configuration bean and the
				// field is enabled; an InvalidParamException here is ignored.
				if (modifiedConfigBean == null && iparam.getIsEnabled()) {
					Object modifFlag = new BHonBoolean();
					((BHonBoolean) (modifFlag)).setValue(true);
					try {
						config.setParam("Configuration.isStepModified", (BHonBoolean) modifFlag);
					} catch (InvalidParamException e) {

					}
				}
			}
			// Its result is ignored; the one-argument-set validate always returns true.
			validate(config, warningMap, request);
		}
	}

	/**
	 * Unlike onLoad, this does not read the daylight-saving flag and does not touch the enabled
	 * state.
	 */
	private final void onLoadForWizardLoad(BAscotBean config, boolean validateFlag,
			BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		BHonEnum iparam = config.getParamAsEnum("Configuration.Generalsettings.tDayLightSavingsBean.EndMonth");
		String roundedValue = iparam.getValue().getTag();
		BEnumRange rangeVal = null;
		boolean changedVal = false;
		if (config.getParamAsEnum("Configuration.Generalsettings.tDayLightSavingsBean.StartMonth")
						.getValue().getTag().equalsIgnoreCase("MonthUnconfigured")
				|| config
						.getParamAsEnum("Configuration.Generalsettings.tDayLightSavingsBean.StartDay")
						.getValue().getTag().equalsIgnoreCase("WeekDayUnconfigured")
				|| config
						.getParamAsEnum("Configuration.Generalsettings.tDayLightSavingsBean.EndDay")
						.getValue().getTag().equalsIgnoreCase("WeekDayUnconfigured")) {
			iparam.setValue(BDLSMonthEnum.make(roundedValue));
			roundedValue = "MonthUnconfigured";
			if (roundedValue != null && roundedValue != "") {
				iparam.setValue(BDLSMonthEnum.make(roundedValue));
			}
		}
		iparam.setIsVisible(true);
		if (validateFlag) {
			Class clasz = null;
			Field[] fldAry = null;
			Class field_type = null;
			// The array descriptor, with isArray false, resolves to the BDLSMonthEnum element
			// class.
			if (bdlsMonthEnumClass == null) {
				clasz = (bdlsMonthEnumClass = classForName(
						"[Lcom.honeywell.ascot.enums.BDLSMonthEnum;", false));
			} else {
				clasz = bdlsMonthEnumClass;
			}
			// find the enum constant field to reach the month range
			fldAry = clasz.getDeclaredFields();
			for (int i = 0; i < fldAry.length; i++) {
				field_type = fldAry[i].getType();
				// Only the first declared field whose type is BDLSMonthEnum is used; it is read
				// statically through get(null).
				if (field_type
						.equals((bdlsMonthEnumClass == null)
								? (bdlsMonthEnumClass = classForName(
										"[Lcom.honeywell.ascot.enums.BDLSMonthEnum;", false))
								: bdlsMonthEnumClass)) {
					BEnum enumval = (BEnum) fldAry[i].get(null);
					rangeVal = enumval.getRange();
					changedVal = rangeVal.isTag(roundedValue);
					// A tag outside the enum's range falls back to the value at the first ordinal,
					// and the method returns at once.
					if (!changedVal) {
						int[] ordinals = rangeVal.getOrdinals();
						iparam.setValue(rangeVal.get(ordinals[0]));
						return;
					} else {
						iparam.setValue(rangeVal.get(roundedValue));
					}
					break;
				}
			}
		} else {
			// Without validation, the value is rebuilt from its current tag, which may already be
			// MonthUnconfigured.
			iparam.setValue(BDLSMonthEnum.make(roundedValue));
		}
	}

	/**
	 * With isArray false, the method returns the component type, so "[Lx;" yields x; for a
	 * non-array name it returns null.
	 */
	static Class classForName(String s, boolean isArray) {
		Class class1;
		try {
			class1 = Class.forName(s);
			if (!isArray) {
				class1 = class1.getComponentType();
			}
		} catch (ClassNotFoundException e) {
			String message = e.getMessage();
			// A missing class is rethrown as NoClassDefFoundError with the same message.
			throw new NoClassDefFoundError(message);
		}
		return class1;
	}

	/**
	 * Sets defaults for the unit fields; only validateOnUnload changes facets afterwards.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	BFacets facets;
	BUnit oUnit;
	String symbol;
}
