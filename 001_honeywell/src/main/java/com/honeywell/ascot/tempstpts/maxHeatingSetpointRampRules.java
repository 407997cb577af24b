/*
 * Applies screen rules to the tempStPts.maxHeatingSetpointRamp parameter of an Ascot configuration
 * bean. The parameter is enabled only when Configuration.FlowType is not FlowTracking, and it is
 * mirrored into the request's tempStPts bean. On unload it is range-checked, and its bean
 * reference is recorded in the session's ModifiedParamsInfo bean when it differs.
 * enableDisableWidget and onLoadDuringFieldChange route into two private loaders that share the
 * enable rule, validate() stores a value posted in the request, and validateOnUnload throws a
 * localized range error. The fields facets, oUnit and symbol are per-instance scratch state: each
 * loader overwrites them from the parameter's DISPLAY_UNIT facet, and validateOnUnload reads them.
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
 * LOG, getRequest and getResponse are not declared in this class, so they come from
 * AscotValidator; the class adds the three scratch fields at its end.
 */
public class maxHeatingSetpointRampRules extends AscotValidator {

	/**
	 * Wizard-load entry point. It runs the lighter loader with no field change and no warning map,
	 * so only the enabled, visible and display-unit state is updated; nothing is recorded as
	 * modified or validated.
	 */
	public void enableDisableWidget(BAscotBean ascotBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoadForWizardLoad(ascotBean, false, null);
	}

	/**
	 * Full loader used during field changes. It snapshots the parameter's units, value, enabled
	 * and visible flags, reapplies the flow-type enable rule, and copies the parameter into the
	 * request's tempStPts bean while keeping that bean's own value. When postFieldChange is true,
	 * it marks the parameter modified if the reapplied rule made a difference. The request must be
	 * non-null in practice, because its session is read unconditionally further down.
	 */
	private final void onLoad(BAscotBean ascotBean, boolean postFieldChange,
			BWarningMap map, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		BAscotBean tspBean = null;
		BHonFloat tempStPtsBean = null;
		BHonFloat ascotBeanTSP = ascotBean
				.getParamAsFloat("tempStPts.maxHeatingSetpointRamp");
		// Reads the value the request's tempStPts bean holds before it is overwritten below, so
		// that value can be put back after the copy.
		if (request != null && request.getBean("tempStPts") != null) {
			tspBean = (BAscotBean) request.getBean("tempStPts");
			tempStPtsBean = tspBean
					.getParamAsFloat("maxHeatingSetpointRamp");
		}

		// Caches the display unit and its name into the shared fields. If the facet is absent they
		// keep the values from an earlier call, which are initially BUnit.DEFAULT and the empty
		// string.
		facets = ascotBeanTSP.getFacets();

		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean(
				"DeviceInfo");
		BFacets facets1 = null;

		// The ramp is disabled when the flow type is flow tracking
		String type = ascotBean.getParamAsEnum("Configuration.FlowType")
				.getValue().getTag();
		boolean changed = false;
		int oldModulationSource = 0;
		int oldSensorInput = 0;
		// Snapshot taken before the enable rule runs, and compared with the state after it in the
		// postFieldChange block.
		BUnit oldUnits = (BUnit) ascotBeanTSP.getFacets().get("units");
		float origVal = 0.0f;
		float oldVal = ascotBeanTSP.getValue();
		boolean oldEnabled = ascotBeanTSP.getIsEnabled();
		boolean oldVisible = ascotBeanTSP.getIsVisible();
		boolean disableStpt = false;
		if (type.equalsIgnoreCase("FlowTracking"))
			disableStpt = true;

		if (disableStpt) {
			ascotBeanTSP.setIsEnabled(false);
		} else {
			ascotBeanTSP.setIsEnabled(true);
		}

		// Visible is forced true in both cases, so only the enabled flag depends on the flow type.
		ascotBeanTSP.setIsVisible(true);

		if (request != null && request.getBean("tempStPts") != null) {
			tspBean = (BAscotBean) request.getBean("tempStPts");
			tspBean.setParam("maxHeatingSetpointRamp",
					ascotBeanTSP.newCopy());

			// changed is never set before this point, so this branch always runs. The copy brings
			// over the new enabled, visible and facet state, and its value is then reset to the
			// one the request bean held when the method started.
			if (changed == false) {
				((BHonFloat) tspBean.getParam("maxHeatingSetpointRamp"))
						.setValue(tempStPtsBean.getValue());

			}
		}

		if (postFieldChange) {

			BUnit newUnits = (BUnit) ascotBeanTSP.getFacets().get("units");
			float newVal = ascotBeanTSP.getValue();
			boolean newEnabled = ascotBeanTSP.getIsEnabled();
			boolean newVisible = ascotBeanTSP.getIsVisible();
			// Units are compared by reference. An enabled or visible change counts only when the
			// flag ends up true: a parameter going from enabled to disabled, with nothing else
			// different, is not marked, while one going from disabled to enabled is.
			if (oldUnits != newUnits
					|| (oldVal != newVal && newEnabled == true)
					|| (oldEnabled != newEnabled && newEnabled == true)
					|| (oldVisible != newVisible && newVisible == true)) {
				LOG
						.trace("fieldName maxHeatingSetpointRamp initVal "
								+ oldVal + " newVal " + newVal
								+ " oldEnabled " + oldEnabled
								+ " newEnabled: " + newEnabled);
				changed = true;
			}

			if (changed) {
				// The modified-parameter key is the tempStPts bean reference plus the suffix
				// _maxHeatingSetpointRamp; for example, a reference "tsp1" gives
				// "tsp1_maxHeatingSetpointRamp". Nothing is recorded when the reference or the
				// session's ModifiedParamsInfo bean is null.
				String beanRef = ((BAscotBean) ascotBean
						.getParam("tempStPts")).getBeanRef();
				if (beanRef != null) {
					String modBeanRef = beanRef
							.concat("_maxHeatingSetpointRamp");
					BModifiedParamsBean paramBean = null;
					if (request != null) {
						paramBean = (BModifiedParamsBean) request
								.getSession().getBean(
										"ModifiedParamsInfo");
					}
					if (paramBean != null) {
						LOG.trace("bean ref   " + modBeanRef);
						paramBean.addModifiedParam(modBeanRef);
					}
				}

				// The isStepModified flag is set to true on the config bean only when the request
				// carries no tempStPts bean and the ramp is enabled. An InvalidParamException from
				// that set is ignored, so the validate call below still runs.
				if (tspBean == null && ascotBeanTSP.getIsEnabled()) {
					BHonBoolean toBeStepModified = new BHonBoolean();
					toBeStepModified.setValue(true);
					try {

						ascotBean.setParam("tempStPts.isStepModified",
								toBeStepModified);
					} catch (InvalidParamException e) {
					}
				}
			}
			// Runs after any change marking. The three-argument validate in this class always
			// returns true, and its result is not used here.
			validate(ascotBean, map, request);
		}
	}

	/**
	 * Lighter loader for wizard load. It caches the display unit and applies the same flow-type
	 * enable rule and forced visibility as onLoad, but touches no request beans and records no
	 * modification.
	 */
	private final void onLoadForWizardLoad(BAscotBean ascotBean,
			boolean postFieldChange, BWarningMap map)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		BHonFloat ascotBeanTSP = ascotBean
				.getParamAsFloat("tempStPts.maxHeatingSetpointRamp");
		facets = ascotBeanTSP.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		String type = ascotBean.getParamAsEnum("Configuration.FlowType")
				.getValue().getTag();

		if (type.equalsIgnoreCase("FlowTracking")) {

			ascotBeanTSP.setIsEnabled(false);
		} else {
			ascotBeanTSP.setIsEnabled(true);
		}

		ascotBeanTSP.setIsVisible(true);
	}

	/**
	 * Handles a posted change. The request's ChangedBean float replaces
	 * tempStPts.maxHeatingSetpointRamp in the session's DeviceConfigBean, and the parameter key is
	 * recorded as modified without comparing it to the old value. A copy goes into the tempStPts
	 * bean added to the response. Any exception produces an error message bean, a "failure"
	 * forward and a false result: a LocalizableRuntimeException supplies its lexicon key, and any
	 * other exception supplies its localized message.
	 */
	public boolean validate() {
		boolean ok = true;
		try {
			IUIFwRequest request = this.getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean configBean = (BAscotBean) session
					.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session
					.getBean("warningMap");
			BHonFloat tFloat = (BHonFloat) request.getBean("ChangedBean");
			configBean.setParam("tempStPts.maxHeatingSetpointRamp", tFloat);

			// This call always yields true, so only a thrown exception makes the method return
			// false.
			ok = validate(configBean, warningMap, request);

			BAscotBean tspBean = (BAscotBean) request.getBean("tempStPts");

			String beanRef = ((BAscotBean) configBean.getParam("tempStPts"))
					.getBeanRef();
			if (beanRef != null) {
				String modBeanRef = beanRef.concat("_maxHeatingSetpointRamp");
				BModifiedParamsBean paramBean = null;
				if (request != null) {
					paramBean = (BModifiedParamsBean) request.getSession()
							.getBean("ModifiedParamsInfo");
				}
				if (paramBean != null) {
					LOG.trace("bean ref   " + modBeanRef);
					paramBean.addModifiedParam(modBeanRef);
				}
			}

			// The response gets the tempStPts bean only when the request supplied one.
			if (tspBean != null) {
				tspBean.setParam("maxHeatingSetpointRamp", tFloat.newCopy());

				this.getResponse().addBean("tempStPts", tspBean);

			}
		} catch (LocalizableRuntimeException lex) {

			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(lex.getLexiconKey());
			this.getResponse().addBean("ErrorMessageBean",
					messageBean);
			this.getResponse().setForward("failure");
			ok = false;
		} catch (Exception E) {
			LOG.trace("In the CATCH of validate");
			E.printStackTrace();
			BAxWzMessageBean messageBean = new BAxWzMessageBean();
			messageBean.setMessageType(BMessageType.error);
			messageBean.setErrorMessage(E.getLocalizedMessage());
			this.getResponse().addBean("ErrorMessageBean",
					messageBean);
			this.getResponse().setForward("failure");
			ok = false;
		}

		return ok;
	}

	public void onLoadDuringFieldChange(BAscotBean screenLoadConfigBean,
			BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		onLoad(screenLoadConfigBean, true, warningMap, request);

	}

	/**
	 * Returns true without reading its arguments, so both callers in this class always see success
	 * from it.
	 */
	public boolean validate(BAscotBean screenLoadConfigBean,
			BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		return true;

	}

	/**
	 * When the screen's ramp parameter is enabled, checks its value against the min and max facets
	 * and throws a LocalizableRuntimeException whose arguments are the formatted bounds and the
	 * unit symbol. It then records the parameter as modified if its units or value differ from the
	 * session's DeviceConfigBean. A disabled parameter skips both steps.
	 */
	public void validateOnUnload(IUIFwSession session,
			BAscotBean screenLoadConfigBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {

		BAscotBean configBeanInSession = (BAscotBean) session
				.getBean("DeviceConfigBean");
		BHonFloat changedBean = screenLoadConfigBean.getParamAsFloat(
				"maxHeatingSetpointRamp");

		if ((changedBean.getIsEnabled())) {
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");

			BAscotBean configBeanDup = (BAscotBean) configBeanInSession
					.newCopy();

			// Range of the ramp, converted to the display unit below
			facets = changedBean.getFacets();

			BEngineeringUnitBean oEngUnitBean = (BEngineeringUnitBean) session
					.getBean("EngineeringUnitBean");

			// Missing min or max facets default to 0; with no max facet, any positive value fails
			// the upper check whenever one of the unit branches below applies.
			float min = facets.getf("min", 0.0f);
			float max = facets.getf("max", 0.0f);

			// Conversion is skipped when the stored units are absent or BUnit.NULL. Otherwise both
			// bounds are converted from "units" to DISPLAY_UNIT at the facet's precision, which
			// defaults to 0.
			if (facets.get("units") == null || facets.get("units") == BUnit.NULL) {

			} else {

				min = (float) UnitsConverterUtility.convertTo((BUnit) facets
						.get("units"), (BUnit) facets.get("DISPLAY_UNIT"),
						facets.geti("precision", 0), min);
				max = (float) UnitsConverterUtility.convertTo((BUnit) facets
						.get("units"), (BUnit) facets.get("DISPLAY_UNIT"),
						facets.geti("precision", 0), max);
			}

			// Refreshes the shared unit fields, with symbol set to the unit name. Range checks
			// below run only when that name matches one of the two per-hour names, so any other
			// display unit passes unchecked.
			facets = changedBean.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();

			}

			// Each bound is formatted for the message. With precision 0 it is truncated to an int,
			// so 1.9 gives "1". Otherwise Float.toString is parsed back to a double and passed
			// through adjustPrecision at the facet's precision. The third argument is the unit
			// symbol, or the empty string when the symbol text is "null".
			if ((symbol.equalsIgnoreCase("degrees fahrenheit per hour"))) {

				String getLexicon = "tempStPts.";

				// The raw value is compared directly with the bounds after their conversion to the
				// display unit. The below-range and above-range throws use the same key and
				// arguments.
				if (changedBean.getValue() < min) {
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException(
								"error", getLexicon
										+ "maxHeatingSetpointRamp.DataNotWithinRangeForFarh",
								new Object[] {
										(facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer(
												(int) min).toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(
																		Double
																				.parseDouble(Float
																						.toString(min)),
																		facets
																				.geti(
																						BFacets.PRECISION,
																						0)))
														.toString(),
										(facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer(
												(int) max).toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(
																		Double
																				.parseDouble(Float
																						.toString(max)),
																		facets
																				.geti(
																						BFacets.PRECISION,
																						0)))
														.toString(),
										oUnit.getSymbol() });
					} else {
						throw new LocalizableRuntimeException(
								"error", getLexicon
										+ "maxHeatingSetpointRamp.DataNotWithinRangeForFarh",
								new Object[] {
										(facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer(
												(int) min).toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(
																		Double
																				.parseDouble(Float
																						.toString(min)),
																		facets
																				.geti(
																						BFacets.PRECISION,
																						0)))
														.toString(),
										(facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer(
												(int) max).toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(
																		Double
																				.parseDouble(Float
																						.toString(max)),
																		facets
																				.geti(
																						BFacets.PRECISION,
																						0)))
														.toString(),
										"" });
					}

				}

				if (changedBean.getValue() > max) {
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException(
								"error", getLexicon
										+ "maxHeatingSetpointRamp.DataNotWithinRangeForFarh",
								new Object[] {
										(facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer(
												(int) min).toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(
																		Double
																				.parseDouble(Float
																						.toString(min)),
																		facets
																				.geti(
																						BFacets.PRECISION,
																						0)))
														.toString(),
										(facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer(
												(int) max).toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(
																		Double
																				.parseDouble(Float
																						.toString(max)),
																		facets
																				.geti(
																						BFacets.PRECISION,
																						0)))
														.toString(),
										oUnit.getSymbol() });
					} else {
						throw new LocalizableRuntimeException(
								"error", getLexicon
										+ "maxHeatingSetpointRamp.DataNotWithinRangeForFarh",
								new Object[] {
										(facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer(
												(int) min).toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(
																		Double
																				.parseDouble(Float
																						.toString(min)),
																		facets
																				.geti(
																						BFacets.PRECISION,
																						0)))
														.toString(),
										(facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer(
												(int) max).toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(
																		Double
																				.parseDouble(Float
																						.toString(max)),
																		facets
																				.geti(
																						BFacets.PRECISION,
																						0)))
														.toString(),
										"" });
					}

				}

			}

			// Same checks and message formatting as the Fahrenheit branch, but with the ...ForCent
			// lexicon key.
			if ((symbol.equalsIgnoreCase("degrees celsius per hour"))) {

				String getLexicon = "tempStPts.";

				if (changedBean.getValue() < min) {
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException(
								"error", getLexicon
										+ "maxHeatingSetpointRamp.DataNotWithinRangeForCent",
								new Object[] {
										(facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer(
												(int) min).toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(
																		Double
																				.parseDouble(Float
																						.toString(min)),
																		facets
																				.geti(
																						BFacets.PRECISION,
																						0)))
														.toString(),
										(facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer(
												(int) max).toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(
																		Double
																				.parseDouble(Float
																						.toString(max)),
																		facets
																				.geti(
																						BFacets.PRECISION,
																						0)))
														.toString(),
										oUnit.getSymbol() });
					} else {
						throw new LocalizableRuntimeException(
								"error", getLexicon
										+ "maxHeatingSetpointRamp.DataNotWithinRangeForCent",
								new Object[] {
										(facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer(
												(int) min).toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(
																		Double
																				.parseDouble(Float
																						.toString(min)),
																		facets
																				.geti(
																						BFacets.PRECISION,
																						0)))
														.toString(),
										(facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer(
												(int) max).toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(
																		Double
																				.parseDouble(Float
																						.toString(max)),
																		facets
																				.geti(
																						BFacets.PRECISION,
																						0)))
														.toString(),
										"" });
					}

				}

				if (changedBean.getValue() > max) {
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException(
								"error", getLexicon
										+ "maxHeatingSetpointRamp.DataNotWithinRangeForCent",
								new Object[] {
										(facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer(
												(int) min).toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(
																		Double
																				.parseDouble(Float
																						.toString(min)),
																		facets
																				.geti(
																						BFacets.PRECISION,
																						0)))
														.toString(),
										(facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer(
												(int) max).toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(
																		Double
																				.parseDouble(Float
																						.toString(max)),
																		facets
																				.geti(
																						BFacets.PRECISION,
																						0)))
														.toString(),
										oUnit.getSymbol() });
					} else {
						throw new LocalizableRuntimeException(
								"error", getLexicon
										+ "maxHeatingSetpointRamp.DataNotWithinRangeForCent",
								new Object[] {
										(facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer(
												(int) min).toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(
																		Double
																				.parseDouble(Float
																						.toString(min)),
																		facets
																				.geti(
																						BFacets.PRECISION,
																						0)))
														.toString(),
										(facets.geti(BFacets.PRECISION, 0) == 0) ? new Integer(
												(int) max).toString()
												: new Double(
														UnitsConverterUtility
																.adjustPrecision(
																		Double
																				.parseDouble(Float
																						.toString(max)),
																		facets
																				.geti(
																						BFacets.PRECISION,
																						0)))
														.toString(),
										"" });
					}

				}

			}

			// Compares against the copy held in the session config, with units compared by
			// reference and the float value compared exactly. Either difference records the key
			// built the same way as in the loaders, using the session's ModifiedParamsInfo bean.
			BHonFloat prevChangedBean = (BHonFloat) configBeanInSession
					.getParam("tempStPts.maxHeatingSetpointRamp");
			if ((((BUnit) prevChangedBean.getFacets().get("units")) != ((BUnit) changedBean
					.getFacets().get("units")))
					|| changedBean.getValue() != prevChangedBean.getValue()) {
				String beanRef = ((BAscotBean) configBeanInSession
						.getParam("tempStPts")).getBeanRef();
				if (beanRef != null) {
					String modBeanRef = beanRef
							.concat("_maxHeatingSetpointRamp");
					BModifiedParamsBean paramBean = null;
					paramBean = (BModifiedParamsBean) session
							.getBean("ModifiedParamsInfo");

					if (paramBean != null) {
						LOG.trace("bean ref   " + modBeanRef);
						paramBean.addModifiedParam(modBeanRef);

					}

				}

			}

		}

	}

	/**
	 * Defaults for the shared scratch fields, so symbol is non-null before any loader or
	 * validateOnUnload runs.
	 */
	private final void initFields() {

		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";

	}

	public maxHeatingSetpointRampRules() {
		initFields();
	}

	/**
	 * The facets last read by a loader or by validateOnUnload; validateOnUnload reuses them for
	 * the precision lookups in its messages.
	 */
	BFacets facets;

	/**
	 * The display unit from the last DISPLAY_UNIT facet seen; its symbol becomes the third message
	 * argument.
	 */
	BUnit oUnit;

	/**
	 * The name of oUnit, matched case-insensitively against the two per-hour unit names in
	 * validateOnUnload.
	 */
	String symbol;
}
