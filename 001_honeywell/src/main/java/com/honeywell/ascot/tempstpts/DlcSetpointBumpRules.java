/*
 * Applies the screen rules for the DlcSetpointBump float in the tempStPts group. When a screen
 * loads, the field is enabled or disabled from the Configuration.FlowType tag and always made
 * visible. During a field change, the field is copied into the request's tempStPts bean, and a
 * real change is recorded in the session's ModifiedParamsInfo bean. On unload, an enabled value is
 * range-checked against its min/max facets, converted to the display unit. The facets, oUnit and
 * symbol fields are shared scratch state that each entry point overwrites before it uses them.
 */
package com.honeywell.ascot.tempstpts;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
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
 * Holds no per-device data beyond the three cached unit fields. Every entry point reads the
 * parameter afresh from the bean or session it is given.
 */
public class DlcSetpointBumpRules extends AscotValidator {
	/**
	 * Facets of the DlcSetpointBump parameter most recently read. Reassigned by each method before
	 * use, so it is never carried across calls.
	 */
	BFacets facets;
	/**
	 * Display unit taken from the DISPLAY_UNIT facet. It is only replaced when that facet is
	 * present, so it can keep BUnit.DEFAULT or a value from an earlier call.
	 */
	BUnit oUnit;
	/**
	 * Unit name of oUnit, which selects the Celsius or Fahrenheit range message in
	 * validateOnUnload. It starts as "", which matches neither branch.
	 */
	String symbol;

	/**
	 * Wizard-load entry point. It only sets enablement and visibility: no dirty tracking, no
	 * warnings and no request.
	 */
	public void enableDisableWidget(BAscotBean deviceConfig)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		onLoadForWizardLoad(deviceConfig, false, null);

	}

	/**
	 * Re-applies the enable rule, then, when dirtyFlag is set, works out whether the field changed
	 * and records it. The snapshot of unit, value, enabled and visible flags is taken before the
	 * rule runs so that the comparison below can see what the rule changed.
	 */
	private final void onLoad(BAscotBean deviceConfig, boolean dirtyFlag, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		BAscotBean changedBean = null;
		Object values[] = null;
		BHonFloat changedFloat = null;
		// The live parameter inside deviceConfig. The enable/visible changes below act on this
		// object, not on a copy.
		BHonFloat orgField = deviceConfig.getParamAsFloat("tempStPts.DlcSetpointBump");
		// Saves the value the user currently holds in the request's tempStPts bean, before that
		// bean's parameter is replaced.
		if (request != null && request.getBean("tempStPts") != null) {
			changedBean = (BAscotBean) request.getBean("tempStPts");

			changedFloat = changedBean.getParamAsFloat("DlcSetpointBump");

		}

		// Refreshes the shared unit cache. oUnit and symbol are left untouched when no
		// DISPLAY_UNIT facet exists.
		facets = orgField.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {

			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		boolean isDeviceDAMCopy = false;
		// request.getSession() is called here without the null check used for request above.
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

		int modifiedValueFlag = 0;
		int precision = 0;

		// Unit captured by reference. The dirty check later compares with != (identity), not
		// equals.
		BUnit fieldUnit = (BUnit) orgField.getFacets().get("units");

		float changedValue = 0.0F;

		float initValue = orgField.getValue();

		boolean oldEnabled = orgField.getIsEnabled();
		boolean oldVisible = orgField.getIsVisible();

		// Tag comparison ignores case. ShareWallModule and FlowTracking both lock the field; any
		// other tag enables it.
		if (deviceConfig.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("ShareWallModule")) {

			orgField.setIsEnabled(false);
		} else if (deviceConfig.getParamAsEnum("Configuration.FlowType").getValue().getTag()
				.equalsIgnoreCase("FlowTracking")) {

			orgField.setIsEnabled(false);
		} else {

			orgField.setIsEnabled(true);
		}
		// Visibility is forced true in every flow type, so only enablement varies with
		// configuration.
		orgField.setIsVisible(true);
		// Copy the changes into the tempStPts bean.
		if (request != null && request.getBean("tempStPts") != null) {
			changedBean = (BAscotBean) request.getBean("tempStPts");
			// Replaces the request's parameter with a fresh copy of the device field, which
			// carries the newly set enabled/visible flags and facets.
			changedBean.setParam("DlcSetpointBump", orgField.newCopy());
			// isDeviceDAMCopy is always false here, so the user's pending value saved at the top
			// is always written back over the copied device value.
			if (!isDeviceDAMCopy) {
				BHonFloat f = (BHonFloat) changedBean.getParam("DlcSetpointBump");
				f.setValue(changedFloat.getValue());
			}
		}

		// Only the field-change path (onLoadDuringFieldChange) sets dirtyFlag. The wizard load
		// never reaches this tracking.
		if (dirtyFlag) {
			boolean diff = false;

			// Checks run in order and stop at the first hit. A value change or a flip of
			// enabled/visible counts only if the field ends up enabled or visible; for example,
			// going from enabled to disabled leaves diff false.
			if (((BUnit) orgField.getFacets().get("units")) != fieldUnit) {

				diff = true;
			} else if (initValue != orgField.getValue() && orgField.getIsEnabled()) {

				diff = true;
			} else if (oldEnabled != orgField.getIsEnabled() && orgField.getIsEnabled()) {

				diff = true;
			} else if (oldVisible != orgField.getIsVisible() && orgField.getIsVisible()) {

				diff = true;
			}

			if (diff) {

				LOG.trace("fieldName " + "DlcSetpointBump" + " initVal " + initValue + " newVal " + orgField.getValue()
				+ " oldEnabled " + oldEnabled + " newEnabled: " + orgField.getIsEnabled());
				// Integer flag used as a boolean; 1 means the field must be recorded as modified.
				modifiedValueFlag = 1;

			}
			// Record the field in the ModifiedParamsInfo bean
			if (modifiedValueFlag == 1) {

				// Builds the key as the tempStPts bean reference plus "_DlcSetpointBump". If the
				// bean has no reference, nothing is recorded.
				String reqBeanRef = ((BAscotBean) deviceConfig.getParam("tempStPts")).getBeanRef();
				if (reqBeanRef != null) {
					reqBeanRef = reqBeanRef.concat("_DlcSetpointBump");
					BModifiedParamsBean modifiedParamBean = null;
					if (request != null) {
						// ModifiedParamsInfo lives in the session, so the recorded key outlives
						// this request.
						modifiedParamBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParamBean != null) {
						LOG.trace("bean ref   " + reqBeanRef);
						modifiedParamBean.addModifiedParam(reqBeanRef);
					}
				}
				// With no tempStPts bean in the request, the change is flagged on the device
				// configuration instead, but only while the field is enabled.
				if (changedBean == null) {
					if (orgField.getIsEnabled()) {
						BHonBoolean bhb = new BHonBoolean();
						bhb.setValue(true);

						try {

							// An InvalidParamException from setting isStepModified is caught and
							// ignored, so the flag is best-effort and onLoad still goes on to
							// validation.
							deviceConfig.setParam("tempStPts.isStepModified", bhb);
						} catch (InvalidParamException e) {
						}

					}
				}

			}

			// Runs only in the dirty path. The three-argument validate shown here always returns
			// true, and its result is not used.
			validate(deviceConfig, warningMap, request);
		}

	}

	/**
	 * Same FlowType enable rule and unit caching as onLoad, with no request, copying or
	 * modification tracking. dirtyFlag and warningMap are accepted but not read.
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfig, boolean dirtyFlag, BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		{

			BHonFloat orgField = deviceConfig.getParamAsFloat("tempStPts.DlcSetpointBump");

			facets = orgField.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) {

				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

			// The flow-type tag is read twice, once for each case-insensitive comparison.
			if (deviceConfig.getParamAsEnum("Configuration.FlowType").getValue().getTag()
					.equalsIgnoreCase("ShareWallModule")) {

				orgField.setIsEnabled(false);
			} else if (deviceConfig.getParamAsEnum("Configuration.FlowType").getValue().getTag()
					.equalsIgnoreCase("FlowTracking")) {

				orgField.setIsEnabled(false);
			} else {

				orgField.setIsEnabled(true);
			}
			orgField.setIsVisible(true);

		}
	}

	/**
	 * Request-driven validation. It writes the submitted ChangedBean into the session device
	 * configuration, records the field as modified, and mirrors it back to the response. It
	 * returns false and forwards to "failure" on any exception.
	 */
	public boolean validate() {
		
		try {
			IUIFwRequest req = getRequest();
			IUIFwSession session = req.getSession();
			BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");

			// The request must carry a BHonFloat under ChangedBean; any other type fails the cast
			// and lands in the generic catch.
			BHonFloat changedField = (BHonFloat) req.getBean("ChangedBean");
			// Stores the submitted object itself, not a copy, into the session device
			// configuration before validation runs.
			deviceConfig.setParam("tempStPts.DlcSetpointBump", changedField);

			boolean isValid = false;


			// Always true with the validate overload shown here, so this method returns true
			// unless an exception is thrown.
			isValid = validate(deviceConfig, warningMap, req);

			BAscotBean tSchedulePtsBean = null;
			tSchedulePtsBean = (BAscotBean) req.getBean("tempStPts");

			// Unlike onLoad, this records the field as modified whenever the bean reference
			// exists, without comparing old and new values.
			String reqBeanRef = ((BAscotBean) deviceConfig.getParam("tempStPts")).getBeanRef();
			if (reqBeanRef != null) {
				reqBeanRef = reqBeanRef.concat("_DlcSetpointBump");

				BModifiedParamsBean modifiedParamBean = null;
				if (req != null) {
					modifiedParamBean = (BModifiedParamsBean) req.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParamBean != null) {
					LOG.trace("bean ref   " + reqBeanRef);
					modifiedParamBean.addModifiedParam(reqBeanRef);
				}
			}

			if (tSchedulePtsBean != null) {
				// The response gets its own copy, so the device configuration and the returned
				// tempStPts bean do not share the submitted object.
				tSchedulePtsBean.setParam("DlcSetpointBump", changedField.newCopy());
				getResponse().addBean("tempStPts", tSchedulePtsBean);
			}
			return isValid;
		} catch (LocalizableRuntimeException e) {

			// Localized errors send their lexicon key, so the client can translate the message.
			BAxWzMessageBean messageBean = new BAxWzMessageBean();

			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(e.getLexiconKey());

			getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
			return false;
		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			// Other exceptions are reported with their localized message text instead of a lexicon
			// key.
			BAxWzMessageBean messageBean = new BAxWzMessageBean();

			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(e.getLocalizedMessage());

			getResponse().addBean("ErrorMessageBean", messageBean);
			getResponse().setForward("failure");
			return false;
		}
	}

	public void onLoadDuringFieldChange(BAscotBean deviceConfig, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Field-change entry point: the full onLoad with dirty tracking and validation turned on.
		onLoad(deviceConfig, true, warningMap, request);

	}

	/**
	 * Hook for cross-field checks; it currently accepts everything and returns true.
	 */
	public boolean validate(BAscotBean deviceConfig, BWarningMap warningMap, IUIFwRequest request)

			throws LocalizableRuntimeException, InvalidParamException, Exception {

		return true;
	}

	/**
	 * Range-checks the pending DlcSetpointBump value when leaving the page, then records it if it
	 * differs from the stored device value. A disabled field skips both the check and the
	 * recording.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean changedField)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");

		BHonFloat changedFloat = changedField.getParamAsFloat("DlcSetpointBump");
		// A disabled field (for example, under ShareWallModule or FlowTracking) is not
		// range-checked and not recorded.
		boolean modValue = changedFloat.getIsEnabled();
		if (modValue) {
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");

			BAscotBean newCopy = (BAscotBean) deviceConfig.newCopy();
			BHonFloat orgField = changedFloat;

			facets = orgField.getFacets();

			BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

			float minValueForTemp = 0.0F;
			float maxValueForTemp = 0.0F;
			float MinValuePostConversion = 0.0F;
			float MaxValuePostConversion = 0.0F;

			// A missing min or max facet defaults to 0.0. With both missing, the range is [0, 0]
			// and any non-zero value fails.
			minValueForTemp = facets.getf("min", 0.0F);
			maxValueForTemp = facets.getf("max", 0.0F);
			MinValuePostConversion = minValueForTemp;
			MaxValuePostConversion = maxValueForTemp;

			// Conversion runs only when a real storage unit exists, taking the range from "units"
			// into DISPLAY_UNIT at the configured precision. The field value itself is compared as
			// it stands.
			if (facets.get("units") == null || facets.get("units") == BUnit.NULL) {
				/*
				 * No unit given: the range is used as it is.
				 */
			} else {

				MinValuePostConversion = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
						(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), minValueForTemp);

				MaxValuePostConversion = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
						(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxValueForTemp);

			}

			// Re-reads the display unit. This sets oUnit and symbol here because this path does
			// not pass through onLoad.
			facets = orgField.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) {

				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

			// The check applies only when the display unit name is "celsius degrees" or
			// "fahrenheit degrees" (case-insensitive). Any other unit, or the initial "", skips
			// range checking entirely.
			if (symbol.equalsIgnoreCase("celsius degrees")) {

				if (orgField.getValue() < MinValuePostConversion) {
					// A unit whose symbol is the literal text "null" is shown as an empty unit in
					// the message.
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						// Message arguments are min, max and unit symbol. At precision 0 they are
						// truncated to int, so a range of 0.0 to 5.0 with value 6 gives "0", "5".
						// Otherwise the float passes through Float.toString before parsing to
						// double, which avoids widening artifacts such as 0.1f becoming
						// 0.10000000149.
						throw new LocalizableRuntimeException("error", "tempStPts.DlcSetpointBump.DataNotWithinRangeForDDC",
								new Object[] {
								facets.geti("precision", 0) == 0
								? new Integer((int) MinValuePostConversion).toString()
										: new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(
														Float.toString(MinValuePostConversion)),
														facets.geti("precision", 0))).toString(),

														facets.geti("precision", 0) == 0
														? new Integer((int) MaxValuePostConversion).toString()
																: new Double(UnitsConverterUtility.adjustPrecision(
																		Double.parseDouble(
																				Float.toString(MaxValuePostConversion)),
																				facets.geti("precision", 0))).toString(),

																				oUnit.getSymbol() });
					} else {
						// Same DDC message as above, with an empty unit argument.
						throw new LocalizableRuntimeException("error", "tempStPts.DlcSetpointBump.DataNotWithinRangeForDDC",
								new Object[] {
								facets.geti("precision", 0) == 0
								? new Integer((int) MinValuePostConversion).toString()
										: new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(
														Float.toString(MinValuePostConversion)),
														facets.geti("precision", 0))).toString(),

														facets.geti("precision", 0) == 0
														? new Integer((int) MaxValuePostConversion).toString()
																: new Double(UnitsConverterUtility.adjustPrecision(
																		Double.parseDouble(
																				Float.toString(MaxValuePostConversion)),
																				facets.geti("precision", 0))).toString(),

																				"" });
					}
				} else if (orgField.getValue() > MaxValuePostConversion) {
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						// A value above max raises the same DDC message as a value below min; min
						// and max are both always passed.
						throw new LocalizableRuntimeException("error", "tempStPts.DlcSetpointBump.DataNotWithinRangeForDDC",
								new Object[] {
								facets.geti("precision", 0) == 0
								? new Integer((int) MinValuePostConversion).toString()
										: new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(
														Float.toString(MinValuePostConversion)),
														facets.geti("precision", 0))).toString(),

														facets.geti("precision", 0) == 0
														? new Integer((int) MaxValuePostConversion).toString()
																: new Double(UnitsConverterUtility.adjustPrecision(
																		Double.parseDouble(
																				Float.toString(MaxValuePostConversion)),
																				facets.geti("precision", 0))).toString(),

																				oUnit.getSymbol() });
					} else {
						throw new LocalizableRuntimeException("error", "tempStPts.DlcSetpointBump.DataNotWithinRangeForDDC",
								new Object[] {
								facets.geti("precision", 0) == 0
								? new Integer((int) MinValuePostConversion).toString()
										: new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(
														Float.toString(MinValuePostConversion)),
														facets.geti("precision", 0))).toString(),

														facets.geti("precision", 0) == 0
														? new Integer((int) MaxValuePostConversion).toString()
																: new Double(UnitsConverterUtility.adjustPrecision(
																		Double.parseDouble(
																				Float.toString(MaxValuePostConversion)),
																				facets.geti("precision", 0))).toString(),

																				"" });
					}
				}
			}
			// Fahrenheit follows the same below/above checks as Celsius, but uses the DDF message
			// key.
			if (symbol.equalsIgnoreCase("fahrenheit degrees")) {

				// The bounds are inclusive: a value exactly equal to min or max passes.
				if (orgField.getValue() < MinValuePostConversion) {
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error", "tempStPts.DlcSetpointBump.DataNotWithinRangeForDDF",
								new Object[] {
								facets.geti("precision", 0) == 0
								? new Integer((int) MinValuePostConversion).toString()
										: new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(
														Float.toString(MinValuePostConversion)),
														facets.geti("precision", 0))).toString(),

														facets.geti("precision", 0) == 0
														? new Integer((int) MaxValuePostConversion).toString()
																: new Double(UnitsConverterUtility.adjustPrecision(
																		Double.parseDouble(
																				Float.toString(MaxValuePostConversion)),
																				facets.geti("precision", 0))).toString(),

																				oUnit.getSymbol() });
					} else {
						throw new LocalizableRuntimeException("error", "tempStPts.DlcSetpointBump.DataNotWithinRangeForDDF",
								new Object[] {
								facets.geti("precision", 0) == 0
								? new Integer((int) MinValuePostConversion).toString()
										: new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(
														Float.toString(MinValuePostConversion)),
														facets.geti("precision", 0))).toString(),

														facets.geti("precision", 0) == 0
														? new Integer((int) MaxValuePostConversion).toString()
																: new Double(UnitsConverterUtility.adjustPrecision(
																		Double.parseDouble(
																				Float.toString(MaxValuePostConversion)),
																				facets.geti("precision", 0))).toString(),

																				"" });
					}
				} else if (orgField.getValue() > MaxValuePostConversion) {
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error", "tempStPts.DlcSetpointBump.DataNotWithinRangeForDDF",
								new Object[] {
								facets.geti("precision", 0) == 0
								? new Integer((int) MinValuePostConversion).toString()
										: new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(
														Float.toString(MinValuePostConversion)),
														facets.geti("precision", 0))).toString(),

														facets.geti("precision", 0) == 0
														? new Integer((int) MaxValuePostConversion).toString()
																: new Double(UnitsConverterUtility.adjustPrecision(
																		Double.parseDouble(
																				Float.toString(MaxValuePostConversion)),
																				facets.geti("precision", 0))).toString(),

																				oUnit.getSymbol() });
					} else {
						throw new LocalizableRuntimeException("error", "tempStPts.DlcSetpointBump.DataNotWithinRangeForDDF",
								new Object[] {
								facets.geti("precision", 0) == 0
								? new Integer((int) MinValuePostConversion).toString()
										: new Double(UnitsConverterUtility.adjustPrecision(
												Double.parseDouble(
														Float.toString(MinValuePostConversion)),
														facets.geti("precision", 0))).toString(),

														facets.geti("precision", 0) == 0
														? new Integer((int) MaxValuePostConversion).toString()
																: new Double(UnitsConverterUtility.adjustPrecision(
																		Double.parseDouble(
																				Float.toString(MaxValuePostConversion)),
																				facets.geti("precision", 0))).toString(),

																				"" });
					}
				}
			}

			// Compares the pending value with what deviceConfig holds. This method never writes
			// the new value into deviceConfig itself.
			BHonFloat changedField1 = (BHonFloat) deviceConfig.getParam("tempStPts.DlcSetpointBump");
			// Units are compared by identity. A differing unit or value marks the field as
			// modified under the same bean-reference key used by onLoad.
			if (((BUnit) changedField1.getFacets().get("units")) != ((BUnit) changedFloat.getFacets().get("units"))
					|| changedFloat.getValue() != changedField1.getValue()) {
				String reqBeanRef = ((BAscotBean) deviceConfig.getParam("tempStPts")).getBeanRef();
				if (reqBeanRef != null) {
					reqBeanRef = reqBeanRef.concat("_DlcSetpointBump");

					Object values[] = null;

					BModifiedParamsBean modifiedParamBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if (modifiedParamBean != null) {
						LOG.trace("bean ref   " + reqBeanRef);
						modifiedParamBean.addModifiedParam(reqBeanRef);
					}
				}
			}

		}
	}

	/**
	 * Gives the shared cache safe defaults, so that symbol is never null before the first
	 * DISPLAY_UNIT is seen.
	 */
	private final void initFields() {

		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	/**
	 * Only resets the shared unit cache after the base validator is built; all parameter data is
	 * supplied per call.
	 */
	public DlcSetpointBumpRules() {
		super();
		initFields();
	}

}
