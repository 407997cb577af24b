/*
 * Applies the wizard rules for the reheat control parameter: it enables the field unless the
 * configured pressure type is "PressureIndependent", keeps it visible, records edits as modified
 * and range-checks the value when the page unloads. Wizard load and field change share the same
 * enable/visible logic. The field-change path also mirrors the parameter into the request's
 * "ControlParameters" bean and adds a "<beanRef>_Reheat" entry to the session's
 * "ModifiedParamsInfo" bean. The no-argument validate writes the edited value from "ChangedBean"
 * into the session's "DeviceConfigBean". validateOnUnload throws LocalizableRuntimeException when
 * the value is out of range or above "Maximum".
 */
package com.honeywell.ascot.controlparameters;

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
 * The facets, oUnit and symbol fields carry state from one call to the next; the load and unload
 * methods read them again from the reheat parameter's facets before using them.
 */
public class ReheatRules extends AscotValidator {

	/**
	 * @see com.honeywell.ascot.validator.AscotValidator#enableDisableWidget(com.honeywell.ascot.beans.BAscotBean)
	 */
	public void enableDisableWidget(final BAscotBean templateBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// Wizard load passes false and no warning map, so only the enabled and visible flags are
		// set; nothing is marked modified and nothing is validated.
		final boolean OnloadBoolean = false;
		final BWarningMap warningMap = null;
		onLoadForWizardLoad(templateBean, OnloadBoolean, warningMap);
	}

	/**
	 * Handles a field change: it sets the enabled and visible flags, syncs the request's
	 * ControlParameters bean and, when fieldChanged is true, marks the parameter modified if its
	 * state changed, then calls validate.
	 */
	private final void onLoad(BAscotBean templateBean,
			final boolean fieldChanged, BWarningMap warningMap,
			final IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		boolean isSaveUnDoneChanges = false;
		BAscotBean templateBeanInContext = null;
		BHonFloat previousReheat = null;
		// The template bean takes the dotted path "ControlParameters.Reheat", while the request's
		// ControlParameters bean takes the plain name "Reheat".
		final BHonFloat totalAirFlw = templateBean
				.getParamAsFloat("ControlParameters.Reheat");
		// Remember the reheat value currently held in the request's
		// ControlParameters bean
		if (request != null) {
			if (request.getBean("ControlParameters") != null) {
				templateBeanInContext = (BAscotBean) (request.getBean("ControlParameters"));
				// Captured before the copy below overwrites the request bean, so that bean's
				// earlier numeric value can be put back.
				previousReheat = templateBeanInContext.getParamAsFloat("Reheat");
			}
		}

		// When DISPLAY_UNIT is missing, oUnit and symbol keep the values from the last call, or
		// BUnit.DEFAULT and "" from initFields.
		this.facets = totalAirFlw.getFacets();

		if (this.facets.get("DISPLAY_UNIT") != null) {
			this.oUnit = (BUnit) this.facets.get("DISPLAY_UNIT");
			this.symbol = this.oUnit.getUnitName();
		}
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean(
				"DeviceInfo");

		// Units, value, enabled and visible are saved before the flags are changed below, so the
		// change test can compare the state before and after.
		BUnit oldUnit = (BUnit) totalAirFlw.getFacets().get("units");
		float initVal = totalAirFlw.getValue();

		// Save the original isVisible and isEnabled
		final boolean oldEnabled = totalAirFlw.getIsEnabled();
		final boolean oldVisible = totalAirFlw.getIsVisible();

		final String pressureTypeString = templateBean
				.getParamAsEnum("Configuration.PressureType").getValue().getTag();
		// The tag match ignores case, and any other pressure type enables the field.
		if (pressureTypeString
				.equalsIgnoreCase("PressureIndependent")) {
			totalAirFlw.setIsEnabled(false);
		} else {
			totalAirFlw.setIsEnabled(true);
		}
		// The field is made visible for every pressure type; only its enabled flag depends on the
		// type.
		totalAirFlw.setIsVisible(true);

		/*
		 * Copy the reheat parameter into the request's ControlParameters bean,
		 * keeping the value that bean held before.
		 */
		if (request != null) {
			if (request.getBean("ControlParameters") != null) {
				templateBeanInContext = (BAscotBean) request
						.getBean("ControlParameters");
				// The request bean gets a fresh copy carrying the new facets and flags. Its value
				// is then set back to previousReheat, because isSaveUnDoneChanges stays false in
				// this method.
				templateBeanInContext.setParam(
						"Reheat",
						totalAirFlw.newCopy());
				if (isSaveUnDoneChanges == false) {
					((BHonFloat) (templateBeanInContext
							.getParam("Reheat")))
							.setValue(previousReheat.getValue());
				}
			}
		}

		/*
		 * Executed only when the field has been edited.
		 */
		if (fieldChanged == true) {
			// If the reheat parameter changed, mark it as modified
			boolean toChange = false;

			/*
			 * Unit, value, enabled or visible state changed
			 */
			if ((((BUnit) totalAirFlw.getFacets().get("units")) != oldUnit)
			/* Value changed from initial value */
					|| ((initVal != totalAirFlw.getValue()) && (totalAirFlw
							.getIsEnabled()))
					|| ((oldEnabled != totalAirFlw.getIsEnabled()) && (totalAirFlw
							.getIsEnabled()))
					|| ((oldVisible != totalAirFlw.getIsVisible()) && (totalAirFlw
							.getIsVisible()))) {

				// The test treats a change of units as a difference in reference, not in content.
				// A changed value counts only while the field is enabled, and a flag change counts
				// only when the flag is now true. Example: switching to PressureIndependent takes
				// enabled from true to false with the same value, so nothing is marked.
				LOG.trace(new StringBuffer("fieldName Reheat ")
						.append("initVal ").append(initVal)
						.append(" newVal ").append(totalAirFlw.getValue())
						.append(" oldEnabled ").append(oldEnabled)
						.append(" newEnabled: ")
						.append(totalAirFlw.getIsEnabled()).toString());

				toChange = true;

			}

			if (toChange) {
				// If the ControlParameters bean has a null bean ref, the modified-params entry is
				// skipped; a ref "CP" gives the key "CP_Reheat".
				String sPropertyRef = ((BAscotBean) templateBean
						.getParam("ControlParameters"))
						.getBeanRef();

				if (sPropertyRef != null) {
					sPropertyRef = sPropertyRef
							.concat("_Reheat");
					BModifiedParamsBean modifiedParamsBean = null;

					if (request != null)
						modifiedParamsBean = (BModifiedParamsBean) (request
								.getSession().getBean(
										"ModifiedParamsInfo"));

					if (modifiedParamsBean != null) {
						LOG.trace(new StringBuffer("bean ref   ")
								.append(sPropertyRef).toString());
						modifiedParamsBean.addModifiedParam(sPropertyRef);
					}

				}
				// isStepModified is set only when the request had no ControlParameters bean and
				// the field is enabled. An InvalidParamException from setParam is dropped, so
				// validation below still runs.
				if ((templateBeanInContext == null) && (totalAirFlw.getIsEnabled())) {
					final BHonBoolean newBoolean = new BHonBoolean();
					newBoolean.setValue(true);
					try {
						templateBean
								.setParam(
										"ControlParameters.isStepModified",
										newBoolean);
					} catch (final InvalidParamException e) {
					}
				}
			}

			// Runs on every field change, whether or not toChange was set.
			validate(templateBean, warningMap, request);
		}
	}

	/**
	 * Applies the same enabled and visible rules as onLoad, but with no request, no snapshots and
	 * no modified tracking.
	 */
	private final void onLoadForWizardLoad(BAscotBean templateBean,
			final boolean fieldChanged, BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		final BHonFloat totalAirFlw = templateBean
				.getParamAsFloat("ControlParameters.Reheat");

		this.facets = totalAirFlw.getFacets();

		if (this.facets.get("DISPLAY_UNIT") != null) {
			this.oUnit = (BUnit) this.facets.get("DISPLAY_UNIT");
			this.symbol = this.oUnit.getUnitName();
		}

		final String pressureTypeString = templateBean
				.getParamAsEnum("Configuration.PressureType").getValue().getTag();
		if (pressureTypeString
				.equalsIgnoreCase("PressureIndependent")) {
			totalAirFlw.setIsEnabled(false);
		} else {
			totalAirFlw.setIsEnabled(true);
		}
		totalAirFlw.setIsVisible(true);

	}

	/**
	 * Called for an edit-box change. It takes the request from the framework, applies the new
	 * value and returns false after reporting any error in the response.
	 */
	public boolean validate() {
		boolean result = false;

		try {

			final IUIFwRequest request = this.getRequest();
			final IUIFwSession session = request.getSession();
			final BAscotBean templateBean = ((BAscotBean) (session
					.getBean("DeviceConfigBean")));
			final BWarningMap warningMap = ((BWarningMap) session
					.getBean("warningMap"));

			// Returns the newValue of the edit box entered by the user
			final BHonFloat totalAirFlwFls = (BHonFloat) request
					.getBean("ChangedBean");
			// The edited value replaces the template's parameter before validation, so validate
			// and later reads of DeviceConfigBean see the new number.
			templateBean.setParam(
					"ControlParameters.Reheat",
					totalAirFlwFls);

			result = validate(templateBean, warningMap, request);

			BAscotBean newControlParamsBean = null;
			newControlParamsBean = (BAscotBean) request
					.getBean("ControlParameters");

			// Unlike onLoad, this path marks the parameter modified without comparing it with the
			// previous value.
			String sPropertyRef = ((BAscotBean) templateBean
					.getParam("ControlParameters"))
					.getBeanRef();

			if (sPropertyRef != null) {
				sPropertyRef = sPropertyRef
						.concat("_Reheat");
				BModifiedParamsBean modifiedParamsBean = null;

				if (request != null)
					modifiedParamsBean = (BModifiedParamsBean) (request
							.getSession().getBean(
									"ModifiedParamsInfo"));

				if (modifiedParamsBean != null) {
					LOG.trace(new StringBuffer("bean ref   ")
							.append(sPropertyRef).toString());
					modifiedParamsBean.addModifiedParam(sPropertyRef);
				}

			}

			// The response gets an updated ControlParameters bean only when the request carried
			// one; the new value goes in as a copy.
			if (newControlParamsBean != null) {
				newControlParamsBean.setParam("Reheat", totalAirFlwFls.newCopy());
				getResponse()
						.addBean(
								"ControlParameters",
								newControlParamsBean);
			}

		} catch (final LocalizableRuntimeException exp) {
			// A localizable failure sends its lexicon key so the UI can translate it. Other
			// exceptions send their localized message text instead. Both paths forward to
			// "failure" and return false.
			final BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(exp.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		} catch (final Exception exp) {
			LOG.trace("In the CATCH of validate");
			exp.printStackTrace();
			final BAxWzMessageBean errorBean = new BAxWzMessageBean();
			errorBean.setMessageType(BMessageType.error);
			errorBean.setErrorMessage(exp.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", errorBean);
			getResponse().setForward("failure");
			return false;
		}

		return result;
	}

	/**
	 * @see com.honeywell.ascot.validator.AscotValidator#onLoadDuringFieldChange(com.honeywell.ascot.beans.BAscotBean,
	 *      BWarningMap,IUIFwRequest)
	 */
	public void onLoadDuringFieldChange(final BAscotBean templateBean,
			BWarningMap warningMap, final IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// true turns on the change detection and the validate call inside onLoad.
		final boolean OnloadBoolean = true;
		onLoad(templateBean, OnloadBoolean, warningMap, request);
	}

	/**
	 * This method does not do anything.
	 * @see com.honeywell.ascot.validator.AscotValidator#validate(com.honeywell.ascot.beans.BAscotBean,
	 *      com.honeywell.ascot.beans.BWarningMap,
	 *      com.honeywell.generic.ui.framework.IUIFwRequest)
	 */
	public boolean validate(BAscotBean templateBean, BWarningMap warningMap,
			final IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		return true;
	}
	/**
	 * @see com.honeywell.ascot.validator.AscotValidator#validateOnUnload(IUIFwSession
	 *      ,BAscotBean)
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean bean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		// bean is the ControlParameters bean, read with the plain names "Reheat" and "Maximum".
		// DeviceConfigBean is the template, read with dotted paths. The range checks are skipped
		// while the field is disabled, for example for PressureIndependent.
		BHonFloat oNewPressure = null;

		final BAscotBean newControlParamsBean = (BAscotBean) session
				.getBean("DeviceConfigBean");
		oNewPressure = bean
				.getParamAsFloat("Reheat");
		if (oNewPressure.getIsEnabled()) {

			final BDeviceInfo deviceInfo = (BDeviceInfo) session
					.getBean("DeviceInfo");

			final BHonFloat totalAirFlw = oNewPressure;

			float min = 0;
			float max = 0;

			final BAscotBean oneTimeClone = (BAscotBean) newControlParamsBean
					.newCopy();

			final BFacets newFacets = totalAirFlw.getFacets();
			this.facets = newFacets;

			final BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session
					.getBean("EngineeringUnitBean");

			// A missing min or max facet defaults to 0. Example: with no "max" facet, a value of 5
			// is greater than 0 and fails the upper-bound check.
			min = facets.getf("min", (float) 0);
			max = facets.getf("max", (float) 0);

			// Bounds are converted from the "units" facet to DISPLAY_UNIT at the "precision"
			// facet. When units is missing or BUnit.NULL they stay as read from the facets.
			if ((this.facets.get("units") != null)
					&& (this.facets.get("units") != BUnit.NULL)) {

				min = (float) UnitsConverterUtility.convertTo((BUnit) this.facets.get("units"),
						(BUnit) this.facets.get("DISPLAY_UNIT"),
						facets.geti("precision", 0), min);
				max = (float) UnitsConverterUtility.convertTo((BUnit) this.facets.get("units"),
						(BUnit) this.facets.get("DISPLAY_UNIT"),
						facets.geti("precision", 0), max);

			}

			this.facets = totalAirFlw.getFacets();

			if (this.facets.get("DISPLAY_UNIT") != null) {
				this.oUnit = (BUnit) this.facets.get("DISPLAY_UNIT");
				this.symbol = this.oUnit.getUnitName();
			}

			// The value must lie within the converted min/max range
			if (totalAirFlw.getValue() < min) {

				// The message arguments are min, max and the unit symbol; a symbol whose text is
				// "null" is replaced by an empty string. With precision 0 the bounds are truncated
				// by an int cast, so 10.7 shows as "10". Otherwise they pass through
				// Float.toString before parsing as double, which avoids widening artifacts such as
				// 0.1f becoming 0.10000000149 before adjustPrecision rounds them.
				if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
					throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Reheat.DataNotWithinRange",
							new Object[] {
									facets.geti("precision", 0) == 0 ? new Integer(
											(int) min)
											.toString()
											: new Double(
													UnitsConverterUtility.adjustPrecision(
														Double.parseDouble(Float.toString(min)),
														facets.geti("precision", 0))) .toString(),
									facets.geti("precision", 0) == 0 ? new Integer(
											(int) max)
											.toString()
											: new Double(
													UnitsConverterUtility.adjustPrecision(
														Double.parseDouble(Float.toString(max)),
														facets.geti("precision", 0))) .toString(),
									oUnit.getSymbol() });
				} else {
					throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Reheat.DataNotWithinRange",
							new Object[] {
									facets.geti("precision", 0) == 0 ? new Integer(
											(int) min)
											.toString()
											: new Double(UnitsConverterUtility.adjustPrecision(
													Double.parseDouble(Float.toString(min)),
													facets.geti("precision", 0))) .toString(),
									facets.geti("precision", 0) == 0 ? new Integer(
											(int) max)
											.toString()
											: new Double(UnitsConverterUtility.adjustPrecision(
														Double.parseDouble(Float.toString(max)),
														facets.geti("precision", 0))) .toString(),
									"" });
				}

			}

			else if (totalAirFlw.getValue() > max) {

				// The message for a value above max has the same min, max and symbol arguments as
				// the one below min.
				if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
					throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Reheat.DataNotWithinRange",
							new Object[] {
									facets.geti("precision", 0) == 0 ? new Integer(
											(int) min)
											.toString()
											: new Double(UnitsConverterUtility.adjustPrecision(
													Double.parseDouble(Float.toString(min)),
													facets.geti("precision", 0))) .toString(),
									facets.geti("precision", 0) == 0 ? new Integer(
											(int) max)
											.toString()
											: new Double(UnitsConverterUtility.adjustPrecision(
														Double.parseDouble(Float.toString(max)),
														facets.geti("precision", 0))) .toString(),
									oUnit.getSymbol() });
				} else {
					throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Reheat.DataNotWithinRange",
							new Object[] {
									facets.geti("precision", 0) == 0 ? new Integer(
											(int) min)
											.toString()
											: new Double(UnitsConverterUtility.adjustPrecision(
													Double.parseDouble(Float.toString(min)),
													facets.geti("precision", 0))) .toString(),
									facets.geti("precision", 0) == 0 ? new Integer(
											(int) max)
											.toString()
											: new Double(UnitsConverterUtility.adjustPrecision(
														Double.parseDouble(Float.toString(max)),
														facets.geti("precision", 0))) .toString(),
									"" });
				}
			}

			if (totalAirFlw.getValue() < min) {
				if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
					throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Reheat.DataNotWithinRange",
							new Object[] {
									facets.geti("precision", 0) == 0 ? new Integer(
											(int) min)
											.toString()
											: new Double(
													UnitsConverterUtility.adjustPrecision(
														Double.parseDouble(Float.toString(min)),
														facets.geti("precision", 0))) .toString(),
									facets.geti("precision", 0) == 0 ? new Integer(
											(int) max)
											.toString()
											: new Double(
													UnitsConverterUtility.adjustPrecision(
														Double.parseDouble(Float.toString(max)),
														facets.geti("precision", 0))) .toString(),
									oUnit.getSymbol() });
				} else {
					throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Reheat.DataNotWithinRange",
							new Object[] {
									facets.geti("precision", 0) == 0 ? new Integer(
											(int) min)
											.toString()
											: new Double(UnitsConverterUtility.adjustPrecision(
													Double.parseDouble(Float.toString(min)),
													facets.geti("precision", 0))) .toString(),
									facets.geti("precision", 0) == 0 ? new Integer(
											(int) max)
											.toString()
											: new Double(UnitsConverterUtility.adjustPrecision(
														Double.parseDouble(Float.toString(max)),
														facets.geti("precision", 0))) .toString(),
									"" });
				}
			}
			else if (totalAirFlw.getValue() > max) {
				if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
					throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Reheat.DataNotWithinRange",
							new Object[] {
									facets.geti("precision", 0) == 0 ? new Integer(
											(int) min)
											.toString()
											: new Double(UnitsConverterUtility.adjustPrecision(
													Double.parseDouble(Float.toString(min)),
													facets.geti("precision", 0))) .toString(),
									facets.geti("precision", 0) == 0 ? new Integer(
											(int) max)
											.toString()
											: new Double(UnitsConverterUtility.adjustPrecision(
														Double.parseDouble(Float.toString(max)),
														facets.geti("precision", 0))) .toString(),
									oUnit.getSymbol() });
				} else {
					throw new LocalizableRuntimeException(
							"error",
							"controlParameters.Reheat.DataNotWithinRange",
							new Object[] {
									facets.geti("precision", 0) == 0 ? new Integer(
											(int) min)
											.toString()
											: new Double(UnitsConverterUtility.adjustPrecision(
													Double.parseDouble(Float.toString(min)),
													facets.geti("precision", 0))) .toString(),
									facets.geti("precision", 0) == 0 ? new Integer(
											(int) max)
											.toString()
											: new Double(UnitsConverterUtility.adjustPrecision(
														Double.parseDouble(Float.toString(max)),
														facets.geti("precision", 0))) .toString(),
									"" });
				}
			}

			// Reheat should be always less than Maximum

			if (bean.getParamAsFloat("Reheat").getValue() > bean
					.getParamAsFloat("Maximum").getValue()) {
				// The check reads Reheat and Maximum from the same ControlParameters bean. Equal
				// values pass, and the rejected value is passed to the message as a Float.
				throw new LocalizableRuntimeException(
						"error",
						"ControlParameters.Reheat.shouldbelessthan.ControlParameters.Maximum",
						new Object[] { new Float(totalAirFlw.getValue()) });
			}

			// Compare with Device config's Reheat
			final BHonFloat newObj = (BHonFloat) newControlParamsBean
					.getParam("ControlParameters.Reheat");

			// If the stored DeviceConfigBean value differs from the one being unloaded, either in
			// units reference or exact float value, the parameter is recorded as modified under
			// the template's ControlParameters bean ref.
			if ((((BUnit) newObj.getFacets().get("units")) != ((BUnit) totalAirFlw
					.getFacets().get("units")))
					|| (totalAirFlw.getValue() != newObj.getValue())) {

				// Mark the reheat parameter as modified
				String sPropertyRef = ((BAscotBean) newControlParamsBean
						.getParam("ControlParameters"))
						.getBeanRef();
				if (sPropertyRef != null) {
					sPropertyRef = sPropertyRef
							.concat("_Reheat");
					BModifiedParamsBean modifiedParamsBean = null;

					if (session != null)
						modifiedParamsBean = (BModifiedParamsBean) (session
								.getBean("ModifiedParamsInfo"));

					if (modifiedParamsBean != null) {
						LOG.trace(new StringBuffer("bean ref   ")
								.append(sPropertyRef).toString());
						modifiedParamsBean.addModifiedParam(sPropertyRef);
					}
				}

			}
		}

	}

	/**
	 * Gives the shared fields non-null starting values, so symbol is "" until a DISPLAY_UNIT facet
	 * is seen.
	 */
	private void initFields() {
		this.facets = BFacets.DEFAULT;
		this.oUnit = BUnit.DEFAULT;
		this.symbol = "";
	}

	/**
	 * Creates a new <code>ReheatRules</code> instance.
	 */
	public ReheatRules() {
		super();
		initFields();
	}

	/**
	 * Package-private state shared by the load and unload methods. facets is replaced on each
	 * call, and oUnit and symbol change only when a DISPLAY_UNIT facet is present.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

}
