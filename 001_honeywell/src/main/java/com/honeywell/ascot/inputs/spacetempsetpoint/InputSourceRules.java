/*
 * Keeps the space-temperature setpoint input source parameter of a device configuration bean
 * consistent with the chosen flow type and wall module type. Both load routines enable or disable
 * the parameter from Configuration.FlowType and make it visible. They then rebind its value into
 * the enum type that matches Configuration.WallModuleType, either by reflection over that enum
 * class or through the type's make. The field-change path, onLoad, also forces "Undefined" for a
 * shared wall module, for no sensor, or where the incoming tag lies outside the conventional or
 * ZIO range. It then mirrors the result into the wizard's "Inputs" bean, records a change in the
 * session's modified-parameter list and runs validate, which runs the field-change rules of the
 * related input and accessory-loop rules. The enum classes are resolved once through classForName
 * and cached in static fields shared by every instance.
 */
package com.honeywell.ascot.inputs.spacetempsetpoint;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BSpaceTemperatureSetPointConventionalEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureSetPointEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureSetPointZioEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.inputs.SetPointKnobTypeRules;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class InputSourceRules extends AscotValidator {
	/**
	 * Set to defaults by initFields on construction; validateOnUnload overwrites facets with the
	 * setpoint parameter's facets when that parameter is enabled.
	 */
	BFacets facets;
	BUnit oUnit;
	java.lang.String symbol;

	/**
	 * This method is called from the ASCOT Wizards to enable "or" disable the
	 * widget on the wizard page.Wizard does not call onLoad right now so this
	 * method basically gets added to get the functionality of enable/disable of
	 * widget working on ASCOT Wizards.
	 * 
	 * @param ascotBean
	 *            Current bean being processed.
	 */

	public void enableDisableWidget(final BAscotBean ascotBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// Passes isLoaded as false and a null warning map, so each wall-module branch rebuilds the
		// value with the matching enum type's make instead of the reflective range lookup.
		onLoadForWizardLoad(ascotBean, false, (BWarningMap) null);
	}

	/**
	 * This method updates the Bean for the default value.
	 * 
	 * @param bean
	 *            Current bean being processed.
	 * @param isLoaded
	 *            true state for dynamic change notification.
	 * @param warnMap
	 *            collection of all warnings.
	 * @param wizardReq
	 *            wizard request
	 */

	private final void onLoad(BAscotBean bean, boolean isLoaded,
			BWarningMap warnMap, IUIFwRequest wizardReq)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// Works on the config bean's own input source parameter; every later step edits this one
		// object in place, and only near the end is a copy pushed into the wizard bean.
		BHonEnum inputsInputSource = bean
				.getParamAsEnum("Inputs.SpaceTempSetPoint.InputSource");
		BAscotBean tempSetPointBean = null;
		// When the wizard request carries an "Inputs" bean, its SpaceTempSetPoint.InputSource
		// value replaces the config bean's, so the rules below start from what the wizard page
		// holds; otherwise tempSetPointBean stays null, which later decides whether
		// Inputs.isStepModified is set.
		if (wizardReq != null && wizardReq.getBean("Inputs") != null) {
			tempSetPointBean = (BAscotBean) wizardReq.getBean("Inputs");
			inputsInputSource.setValue(tempSetPointBean
					.getParamAsEnum("SpaceTempSetPoint.InputSource").getValue());
		}
		// enumTxt is read after that override and before any rule below changes the value, so
		// every rebinding and the conventional and ZIO "Undefined" checks compare against the
		// incoming tag, not an intermediate one.
		java.lang.String enumTxt = inputsInputSource.getValue().getTag();
		boolean inputSourceModified = false;
		BDeviceInfo deviceInfo = (BDeviceInfo) wizardReq.getSession()
				.getBean("DeviceInfo");
		boolean modified = false;
		// The starting tag and the enabled and visible flags are kept so that, when isLoaded is
		// true, a change can be detected at the end of the method.
		java.lang.String initVal = inputsInputSource.getValue().getTag();
		boolean oldEnabled = inputsInputSource.getIsEnabled();
		boolean oldVisible = inputsInputSource.getIsVisible();
		// Reset Set Point for Share
		if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag()
				.equalsIgnoreCase("ShareWallModule")) {
			// A shared wall module, like flow tracking below, locks the source against editing,
			// but the value is still rebound to the base setpoint enum type.
			inputsInputSource.setIsEnabled(false);
			if (isLoaded) {
				// Follows the condition, if it is share wallModule.
				Field fields[] = (enumClass != null ? enumClass
						: (enumClass = classForName(
								"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointEnum;",
								false))).getDeclaredFields();
				// The cached class is the enum type itself, because classForName strips the array
				// descriptor. The loop takes the first field declared with that same type, reads
				// it as a static with get(null) and uses its range; if no field has that type, the
				// value is left as it was.
				for (int j = 0; j < fields.length; j++) {
					// Get the type of this field.
					Class fieldType = fields[j].getType();
					if (fieldType.equals(enumClass != null ? enumClass
							: (enumClass = classForName(
									"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointEnum;",
									false)))) {
						BEnum enumField = (BEnum) fields[j].get(null);
						BEnumRange enumRange = enumField.getRange();
						// Keeps the incoming tag when the range knows it, otherwise falls back to
						// the first ordinal the range lists; for example, if getOrdinals() returns
						// {3, 5}, an unknown tag maps to the entry with ordinal 3.
						if (enumRange.isTag(enumTxt)) {
							inputsInputSource.setValue(enumRange.get(enumTxt));
						} else {
							inputsInputSource.setValue(enumRange.get(
									enumRange.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				// Without isLoaded the value is rebuilt from the tag by the base enum type's make,
				// so make alone decides how a tag outside its range is handled.
				BEnum setPointVal = BSpaceTemperatureSetPointEnum
						.make(enumTxt);
				inputsInputSource.setValue(setPointVal);
			}
		} else if (bean.getParamAsEnum("Configuration.FlowType").getValue()
				.getTag().equalsIgnoreCase("FlowTracking")) {
			// Reset SetPoint for Tracking
			inputsInputSource.setIsEnabled(false);
			if (isLoaded) {
				// Follows the condition, if it is FlowTracking.
				Field fields[] = (enumClass != null ? enumClass
						: (enumClass = classForName(
								"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointEnum;",
								false))).getDeclaredFields();
				// Same reflective lookup as in the shared case, over the base setpoint enum.
				for (int j = 0; j < fields.length; j++) {
					// Get the type of this field.
					Class fieldType = fields[j].getType();
					if (fieldType.equals(enumClass != null ? enumClass
							: (enumClass = classForName(
									"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointEnum;",
									false)))) {
						BEnum enumField = (BEnum) fields[j].get(null);
						BEnumRange enumRange = enumField.getRange();
						if (enumRange.isTag(enumTxt)) {
							inputsInputSource.setValue(enumRange.get(enumTxt));
						} else {
							inputsInputSource.setValue(enumRange.get(
									enumRange.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				BEnum setPointVal = BSpaceTemperatureSetPointEnum
						.make(enumTxt);
				inputsInputSource.setValue(setPointVal);
			}
		} else {
			// Any other flow type re-enables the source, so switching away from a shared or
			// tracking flow lifts the lock on the next load.
			inputsInputSource.setIsEnabled(true);
		}
		// Visibility is set unconditionally, so the change check below can only see a flip from
		// hidden to shown.
		inputsInputSource.setIsVisible(true);
		// No sensor
		if (bean.getParamAsEnum("Configuration.WallModuleType").getValue()
				.getTag().equalsIgnoreCase("NoSensor")) {
			// This second chain runs after the flow-type chain and rebinds the value again into
			// the type for the wall module, so the wall module decides the final enum type; for a
			// wall module type matching none of the three tags, the value keeps whatever the
			// flow-type chain left.
			if (isLoaded) {
				Field fields[] = (enumClass != null ? enumClass
						: (enumClass = classForName(
								"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointEnum;",
								false))).getDeclaredFields();
				for (int j = 0; j < fields.length; j++) {
					// Get the type of this field.
					Class fieldType = fields[j].getType();
					if (fieldType.equals(enumClass != null ? enumClass
							: (enumClass = classForName(
									"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointEnum;",
									false)))) {
						BEnum enumField = (BEnum) fields[j].get(null);
						BEnumRange enumRange = enumField.getRange();
						if (enumRange.isTag(enumTxt)) {
							inputsInputSource.setValue(enumRange.get(enumTxt));
						} else {
							inputsInputSource.setValue(enumRange.get(
									enumRange.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				BEnum setPointVal = BSpaceTemperatureSetPointEnum
						.make(enumTxt);
				inputsInputSource.setValue(setPointVal);
			}
		}// Conventional
		else if (bean.getParamAsEnum("Configuration.WallModuleType").getValue()
				.getTag().equalsIgnoreCase("ConventionalWallModule")) {
			if (isLoaded) {
				// Same lookup as above, but against the conventional setpoint enum, cached
				// separately in conventionalEnumClass.
				Field fields[] = (conventionalEnumClass != null ? conventionalEnumClass
						: (conventionalEnumClass = classForName(
								"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointConventionalEnum;",
								false))).getDeclaredFields();
				for (int j = 0; j < fields.length; j++) {
					// Get the type of this field.
					Class fieldType = fields[j].getType();
					if (fieldType
							.equals(conventionalEnumClass != null ? conventionalEnumClass
									: (conventionalEnumClass = classForName(
											"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointConventionalEnum;",
											false)))) {
						BEnum enumField = (BEnum) fields[j].get(null);
						BEnumRange enumRange = enumField.getRange();
						if (enumRange.isTag(enumTxt)) {
							inputsInputSource.setValue(enumRange.get(enumTxt));
						} else {
							inputsInputSource.setValue(enumRange.get(
									enumRange.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				BEnum setPointVal = BSpaceTemperatureSetPointConventionalEnum
						.make(enumTxt);
				inputsInputSource.setValue(setPointVal);
			}
		}// ZIO
		else if (bean.getParamAsEnum("Configuration.WallModuleType").getValue()
				.getTag().equalsIgnoreCase("ZioWallModule")) {
			if (isLoaded) {
				// Same lookup against the ZIO setpoint enum, cached in zioEnumClass.
				Field fields[] = (zioEnumClass != null ? zioEnumClass
						: (zioEnumClass = classForName(
								"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointZioEnum;",
								false))).getDeclaredFields();
				for (int j = 0; j < fields.length; j++) {
					// Get the type of this field.
					Class fieldType = fields[j].getType();
					if (fieldType.equals(zioEnumClass != null ? zioEnumClass
							: (zioEnumClass = classForName(
									"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointZioEnum;",
									false)))) {
						BEnum enumField = (BEnum) fields[j].get(null);
						BEnumRange enumRange = enumField.getRange();
						if (enumRange.isTag(enumTxt)) {
							inputsInputSource.setValue(enumRange.get(enumTxt));
						} else {
							inputsInputSource.setValue(enumRange.get(
									enumRange.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				BEnum setPointVal = BSpaceTemperatureSetPointZioEnum
						.make(enumTxt);
				inputsInputSource.setValue(setPointVal);
			}
		}
		// Fall back to "Undefined" where the current source does not apply
		if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag()
				.equalsIgnoreCase("ShareWallModule")) {
			// For a shared wall module the value becomes the "Undefined" entry of whatever range
			// the value now has, that is, of the enum type the wall-module chain just picked.
			inputsInputSource.setValue(inputsInputSource.getValue().getRange()
					.get("Undefined"));
			if (inputSourceModified == false) {
				inputSourceModified = true;
			}
		}
		if (bean.getParamAsEnum("Configuration.WallModuleType").getValue()
				.getTag().equalsIgnoreCase("NoSensor")) {
			// With no sensor the value is replaced by the base enum's "Undefined", whatever the
			// incoming tag was.
			java.lang.String value = "Undefined";
			if (value == null || value == "") {
			} else {
				inputsInputSource.setValue(BSpaceTemperatureSetPointEnum
						.make(value));
			}
			inputsInputSource.setValue(BSpaceTemperatureSetPointEnum
					.make(value));
			if (inputSourceModified == false) {
				inputSourceModified = true;
			}
		} else if (bean.getParamAsEnum("Configuration.WallModuleType")
				.getValue().getTag()
				.equalsIgnoreCase("ConventionalWallModule")) {
			// A conventional or ZIO module keeps the rebound value only when the incoming tag
			// belongs to that type's range. Otherwise the first-ordinal fallback chosen above is
			// overridden by that type's "Undefined"; for example, a tag found only in the base
			// enum ends as conventional "Undefined".
			if (!BSpaceTemperatureSetPointConventionalEnum.make("Undefined")
					.getRange().isTag(enumTxt)) {
				inputsInputSource
						.setValue(BSpaceTemperatureSetPointConventionalEnum
								.make("Undefined"));
				if (inputSourceModified == false) {
					inputSourceModified = true;
				}
			}
		} else if (bean.getParamAsEnum("Configuration.WallModuleType")
				.getValue().getTag().equalsIgnoreCase("ZioWallModule")) {
			if (!BSpaceTemperatureSetPointZioEnum.make("Undefined").getRange()
					.isTag(enumTxt)) {
				inputsInputSource.setValue(BSpaceTemperatureSetPointZioEnum
						.make("Undefined"));
				if (inputSourceModified == false) {
					inputSourceModified = true;
				}
			}
		}
		if (wizardReq != null && wizardReq.getBean("Inputs") != null) {
			tempSetPointBean = (BAscotBean) wizardReq.getBean("Inputs");
			// Pushes newCopy() of the final parameter into the wizard bean rather than the config
			// bean's own instance.
			tempSetPointBean.setParam("SpaceTempSetPoint.InputSource",
					inputsInputSource.newCopy());
		}
		if (isLoaded == true) {
			// Counts as a change only if the tag differs, or the source went from disabled to
			// enabled, or from hidden to visible. For example, initVal "A" and final "A" with
			// enabled going from true to false is no change, while false to true is.
			if (!initVal.equals(inputsInputSource.getValue().getTag())
					|| ((oldEnabled != inputsInputSource.getIsEnabled()) && inputsInputSource
							.getIsEnabled())
					|| ((oldVisible != inputsInputSource.getIsVisible()) && inputsInputSource
							.getIsVisible())) {
				// Track the change for the modified list
				final java.lang.String stemp = new java.lang.StringBuffer(
						"fieldName SpaceTempSetPoint.InputSource initVal ")
						.append(initVal).append(" newVal ")
						.append(inputsInputSource.getValue().getTag())
						.append(" oldEnabled ").append(oldEnabled)
						.append(" newEnabled: ")
						.append(inputsInputSource.getIsEnabled()).toString();
				LOG.trace(stemp);
				modified = true;
			}
			if (modified == true) {
				// The modified-parameter key is the "Inputs" bean reference joined with the
				// parameter path; for example, beanRef "Inputs1" gives
				// "Inputs1_SpaceTempSetPoint.InputSource". Without a bean reference or a
				// ModifiedParamsInfo session bean, nothing is recorded.
				final java.lang.String beanName = ((BAscotBean) bean
						.getParam("Inputs")).getBeanRef();
				if (beanName != null) {
					final java.lang.String setPointKnobType = beanName
							.concat("_SpaceTempSetPoint.InputSource");
					BModifiedParamsBean modifiedParam = null;
					if (wizardReq != null) {
						modifiedParam = (BModifiedParamsBean) wizardReq
								.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParam != null) {
						final java.lang.String stemp = new java.lang.StringBuffer(
								"bean ref   ").append(setPointKnobType)
								.toString();
						LOG.trace(stemp);
						modifiedParam.addModifiedParam(setPointKnobType);
					}
				}
				// The step is flagged as modified only when no wizard "Inputs" bean was found and
				// the source ended up enabled; if setParam throws InvalidParamException, the flag
				// is simply not set.
				if (tempSetPointBean == null
						&& inputsInputSource.getIsEnabled()) {
					BHonBoolean makeOnOrOff = new BHonBoolean();
					makeOnOrOff.setValue(true);
					try {
						bean.setParam("Inputs.isStepModified", makeOnOrOff);
					} catch (InvalidParamException ex) {
					}
				}

			}
			// Dependent rules run only on a field change and only after this parameter has reached
			// its final state on the same bean.
			validate(bean, warnMap, wizardReq);
		}
	}

	/**
	 * This method updates the Bean for the default value.
	 * 
	 * @param bean
	 *            Current bean being processed.
	 * @param isLoaded
	 *            true state for dynamic change notification.
	 * @param warnMap
	 *            collection of all warnings.
	 */

	private final void onLoadForWizardLoad(BAscotBean bean, boolean isLoaded,
			BWarningMap warnMap)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// Same enable, visibility and rebinding rules as onLoad, applied to the config bean alone:
		// it reads no wizard request, never forces "Undefined", records no change and runs no
		// dependent rules.
		BHonEnum oldCanBeAddedTo = bean
				.getParamAsEnum("Inputs.SpaceTempSetPoint.InputSource");
		java.lang.String inputSourceValue = oldCanBeAddedTo.getValue().getTag();
		// Reset Set Point for Share
		if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag()
				.equalsIgnoreCase("ShareWallModule")) {
			oldCanBeAddedTo.setIsEnabled(false);
			if (isLoaded) {
				// Follows the condition, if it is share wallModule.
				Field fields[] = (enumClass != null ? enumClass
						: (enumClass = classForName(
								"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointEnum;",
								false))).getDeclaredFields();
				for (int j = 0; j < fields.length; j++) {
					// Get the type of this field.
					Class fieldType = fields[j].getType();
					if (fieldType.equals(enumClass != null ? enumClass
							: (enumClass = classForName(
									"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointEnum;",
									false)))) {
						BEnum enumField = (BEnum) fields[j].get(null);
						BEnumRange enumRange = enumField.getRange();
						if (enumRange.isTag(inputSourceValue)) {
							oldCanBeAddedTo.setValue(enumRange.get(inputSourceValue));
						} else {
							oldCanBeAddedTo.setValue(enumRange.get(enumRange
									.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				BEnum setPointVal = BSpaceTemperatureSetPointEnum
						.make(inputSourceValue);
				oldCanBeAddedTo.setValue(setPointVal);
			}
		} else if (bean.getParamAsEnum("Configuration.FlowType").getValue()
				.getTag().equalsIgnoreCase("FlowTracking")) {
			// Reset SetPoint for Tracking
			oldCanBeAddedTo.setIsEnabled(false);
			if (isLoaded) {
				// Follows the condition, if it is FlowTracking.
				Field fields[] = (enumClass != null ? enumClass
						: (enumClass = classForName(
								"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointEnum;",
								false))).getDeclaredFields();
				for (int j = 0; j < fields.length; j++) {
					// Get the type of this field.
					Class fieldType = fields[j].getType();
					if (fieldType.equals(enumClass != null ? enumClass
							: (enumClass = classForName(
									"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointEnum;",
									false)))) {
						BEnum enumField = (BEnum) fields[j].get(null);
						BEnumRange enumRange = enumField.getRange();
						if (enumRange.isTag(inputSourceValue)) {
							oldCanBeAddedTo.setValue(enumRange.get(inputSourceValue));
						} else {
							oldCanBeAddedTo.setValue(enumRange.get(enumRange
									.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				BEnum setPointVal = BSpaceTemperatureSetPointEnum
						.make(inputSourceValue);
				oldCanBeAddedTo.setValue(setPointVal);
			}
		} else {
			oldCanBeAddedTo.setIsEnabled(true);
		}
		oldCanBeAddedTo.setIsVisible(true);
		// No sensor
		if (bean.getParamAsEnum("Configuration.WallModuleType").getValue()
				.getTag().equalsIgnoreCase("NoSensor")) {
			if (isLoaded) {
				Field fields[] = (enumClass != null ? enumClass
						: (enumClass = classForName(
								"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointEnum;",
								false))).getDeclaredFields();
				for (int j = 0; j < fields.length; j++) {
					// Get the type of this field.
					Class fieldType = fields[j].getType();
					if (fieldType.equals(enumClass != null ? enumClass
							: (enumClass = classForName(
									"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointEnum;",
									false)))) {
						BEnum enumField = (BEnum) fields[j].get(null);
						BEnumRange enumRange = enumField.getRange();
						if (enumRange.isTag(inputSourceValue)) {
							oldCanBeAddedTo.setValue(enumRange.get(inputSourceValue));
						} else {
							oldCanBeAddedTo.setValue(enumRange.get(enumRange
									.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				BEnum setPointVal = BSpaceTemperatureSetPointEnum
						.make(inputSourceValue);
				oldCanBeAddedTo.setValue(setPointVal);
			}
		}// Conventional
		else if (bean.getParamAsEnum("Configuration.WallModuleType").getValue()
				.getTag().equalsIgnoreCase("ConventionalWallModule")) {
			if (isLoaded) {
				Field fields[] = (conventionalEnumClass != null ? conventionalEnumClass
						: (conventionalEnumClass = classForName(
								"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointConventionalEnum;",
								false))).getDeclaredFields();
				for (int j = 0; j < fields.length; j++) {
					// Get the type of this field.
					Class fieldType = fields[j].getType();
					if (fieldType
							.equals(conventionalEnumClass != null ? conventionalEnumClass
									: (conventionalEnumClass = classForName(
											"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointConventionalEnum;",
											false)))) {
						BEnum enumField = (BEnum) fields[j].get(null);
						BEnumRange enumRange = enumField.getRange();
						if (enumRange.isTag(inputSourceValue)) {
							oldCanBeAddedTo.setValue(enumRange.get(inputSourceValue));
						} else {
							oldCanBeAddedTo.setValue(enumRange.get(enumRange
									.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				BEnum setPointVal = BSpaceTemperatureSetPointConventionalEnum
						.make(inputSourceValue);
				oldCanBeAddedTo.setValue(setPointVal);
			}
		}// ZIO
		else if (bean.getParamAsEnum("Configuration.WallModuleType").getValue()
				.getTag().equalsIgnoreCase("ZioWallModule")) {
			if (isLoaded) {
				Field fields[] = (zioEnumClass != null ? zioEnumClass
						: (zioEnumClass = classForName(
								"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointZioEnum;",
								false))).getDeclaredFields();
				for (int j = 0; j < fields.length; j++) {
					// Get the type of this field.
					Class fieldType = fields[j].getType();
					if (fieldType.equals(zioEnumClass != null ? zioEnumClass
							: (zioEnumClass = classForName(
									"[Lcom.honeywell.ascot.enums.BSpaceTemperatureSetPointZioEnum;",
									false)))) {
						BEnum enumField = (BEnum) fields[j].get(null);
						BEnumRange enumRange = enumField.getRange();
						if (enumRange.isTag(inputSourceValue)) {
							oldCanBeAddedTo.setValue(enumRange.get(inputSourceValue));
						} else {
							oldCanBeAddedTo.setValue(enumRange.get(enumRange
									.getOrdinals()[0]));
						}
						break;
					}
				}
			} else {
				BEnum setPointVal = BSpaceTemperatureSetPointZioEnum
						.make(inputSourceValue);
				oldCanBeAddedTo.setValue(setPointVal);
			}
		}
	}

	/**
	 * This method calls the common validate method to check for page level
	 * validations.
	 * 
	 * @return returns true if successful, else returns false.
	 */

	public boolean validate() {
		// isValid becomes true only through validate, so any exception below leaves the result
		// false.
		boolean isValid = false;
		try {
			// The config bean and warning map come from the session, and the edited parameter
			// comes from the request's "ChangedBean".
			final IUIFwRequest wizardReq = getRequest();
			final IUIFwSession wizardSess = wizardReq.getSession();
			BAscotBean bean = (BAscotBean) wizardSess
					.getBean("DeviceConfigBean");
			BWarningMap warnMap = (BWarningMap) wizardSess
					.getBean("warningMap");
			BHonEnum changedValue = (BHonEnum) wizardReq.getBean("ChangedBean");
			// The changed value is written into the config bean before validate runs, so the
			// dependent rules evaluate the user's new choice.
			bean.setParam("Inputs.SpaceTempSetPoint.InputSource",
					changedValue);
			// validate returns true whenever it completes, so a false result here only comes from
			// the catch blocks.
			isValid = validate(bean, warnMap, wizardReq);
			BAscotBean mainBean = (BAscotBean) wizardReq.getBean("Inputs");
			final java.lang.String beanName = ((BAscotBean) bean
					.getParam("Inputs")).getBeanRef();
			// Records the parameter in the session's modified list with the same key format onLoad
			// uses, for example "Inputs1_SpaceTempSetPoint.InputSource".
			if (beanName != null) {
				final java.lang.String setPointKnobType = beanName
						.concat("_SpaceTempSetPoint.InputSource");
				BModifiedParamsBean modifiedParam = null;
				if (wizardReq != null) {
					modifiedParam = (BModifiedParamsBean) wizardReq
							.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParam != null) {
					final java.lang.String stemp = new java.lang.StringBuffer(
							"bean ref   ").append(setPointKnobType).toString();
					LOG.trace(stemp);
					modifiedParam.addModifiedParam(setPointKnobType);
				}
			}
			// A copy of the changed value also goes into the request's "Inputs" bean, which is
			// then added back to the response under the same name.
			if (mainBean != null) {
				mainBean.setParam("SpaceTempSetPoint.InputSource", changedValue
						.newCopy());
				getResponse().addBean("Inputs", mainBean);
			}
		} catch (LocalizableRuntimeException ex) {
			// A localizable failure reports its lexicon key as the error text and forwards to
			// "failure".
			isValid = false;
			final BAxWzMessageBean msg = new BAxWzMessageBean();
			msg.setMessageType(BMessageType.error);
			msg.setErrorMessage(ex.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", msg);
			getResponse().setForward("failure");
		} catch (Exception ex) {
			// Any other exception has its stack trace printed, reports its localized message
			// instead, and takes the same "failure" forward.
			isValid = false;
			LOG.trace("In the CATCH of validate");
			ex.printStackTrace();
			final BAxWzMessageBean msg = new BAxWzMessageBean();
			msg.setMessageType(BMessageType.error);
			msg.setErrorMessage(ex.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", msg);
			getResponse().setForward("failure");
		}
		return (isValid);
	}

	/**
	 * This method re-renders the page after a change in the page.
	 * 
	 * @param bean
	 *            Current bean being processed
	 * @param userMap
	 *            contains all the warnings.
	 * @param request
	 *            wizard request
	 */

	public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap userMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		// Field-change entry point that runs the full onLoad with isLoaded true: reflective
		// rebinding, "Undefined" fallbacks, change tracking and dependent validation. onLoad reads
		// the request's session, so request must not be null.
		onLoad(bean, true, userMap, request);
	}

	/**
	 * This method calls the dependent rules of all common options.
	 * 
	 * @param ascotBean
	 *            ascot bean object
	 * @param warningMap
	 *            contains all the warnings.
	 * @param requestParam
	 *            wizard request
	 */
	public boolean validate(BAscotBean ascotBean, BWarningMap warningMap,
			IUIFwRequest requestParam) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		// Runs the dependent field-change rules in a fixed order on the same bean and warning map.
		// The pin, setpoint knob type and input name rules come first, then the main sensor, reset
		// sensor and setpoint input source rules of accessory loop 1, then of loop 2. An exception
		// from any rule stops the chain and propagates to the caller.
		BHonBoolean makeOnOrOff = new BHonBoolean();
		makeOnOrOff.setValue(true);
		// validate common parameters
		new PinRules().onLoadDuringFieldChange(ascotBean, warningMap,
				requestParam);
		new SetPointKnobTypeRules().onLoadDuringFieldChange(ascotBean,
				warningMap, requestParam);
		new InputNameRules().onLoadDuringFieldChange(ascotBean, warningMap,
				requestParam);
		// Accessory Loop rules.
		// Loop 1
		new com.honeywell.ascot.accessoryloop.loop1.inputs.mainsensor.InputSourceRules()
				.onLoadDuringFieldChange(ascotBean, warningMap, requestParam);
		new com.honeywell.ascot.accessoryloop.loop1.inputs.resetsensor.InputSourceRules()
				.onLoadDuringFieldChange(ascotBean, warningMap, requestParam);
		new com.honeywell.ascot.accessoryloop.loop1.inputs.setpoint.InputSourceRules()
				.onLoadDuringFieldChange(ascotBean, warningMap, requestParam);
		// Loop 2
		new com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor.InputSourceRules()
				.onLoadDuringFieldChange(ascotBean, warningMap, requestParam);
		new com.honeywell.ascot.accessoryloop.loop2.inputs.resetsensor.InputSourceRules()
				.onLoadDuringFieldChange(ascotBean, warningMap, requestParam);
		new com.honeywell.ascot.accessoryloop.loop2.inputs.setpoint.InputSourceRules()
				.onLoadDuringFieldChange(ascotBean, warningMap, requestParam);
		// The result does not depend on the rules; failures show up only as exceptions.
		return true;
	}

	public void validateOnUnload(IUIFwSession session, BAscotBean mainBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// Acts only when the setpoint parameter on the given bean is enabled, in which case it
		// stores that parameter's facets in the facets field.
		BAscotBean config = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonEnum setPointBean = mainBean
				.getParamAsEnum("SpaceTempSetPoint.InputSource");
		if (setPointBean.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo) session
					.getBean("DeviceInfo");
			BAscotBean mainBeanCopy = (BAscotBean) config.newCopy();
			facets = setPointBean.getFacets();
			BEngineeringUnitBean uOfM = (BEngineeringUnitBean) session
					.getBean("EngineeringUnitBean");
		}
	}

	/**
	 * Loads a class by name; with isArray false, an array descriptor
	 * resolves to its component type.
	 * 
	 * @param className
	 *            contains the name of the class to be loaded
	 */

	static Class classForName(java.lang.String className, boolean isArray) {
		try {
			// With isArray false the name must be an array descriptor such as
			// "[L...BSpaceTemperatureSetPointEnum;", and the component type, here the
			// BSpaceTemperatureSetPointEnum class itself, is returned.
			Class clazz = Class.forName(className);
			if (!isArray) {
				clazz = clazz.getComponentType();
			}
			return (clazz);
		} catch (ClassNotFoundException ex) {
			java.lang.String message = ex.getMessage();
			// A missing class becomes NoClassDefFoundError, which is an Error and not an
			// Exception, so callers that catch Exception do not catch it.
			throw new NoClassDefFoundError(message);
		}
	}

	/**
	 * Lazily filled caches of the three setpoint enum classes, shared by all instances; each is
	 * resolved on first use in a load routine and reused afterwards.
	 */
	static Class enumClass;
	static Class conventionalEnumClass;
	static Class zioEnumClass;

	private final void initFields() {
		// Defaults applied on every construction, before any rule touches the instance.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public InputSourceRules() {
		initFields();
	}
}
