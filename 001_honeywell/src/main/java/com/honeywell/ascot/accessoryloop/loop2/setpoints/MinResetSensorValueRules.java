/*
 * Manages the float setpoint at path Loop2.SetPoints.MinResetSensorValue inside a wizard-style UI.
 * When the field loads or changes, its "units" facet is set to the reset sensor input's native
 * unit and its "DISPLAY_UNIT" facet to the unit chosen by the session's engineering-unit
 * conversion type. The result is mirrored into the request's "AccessoryLoop" bean, and the edit is
 * recorded in the session's ModifiedParamsInfo bean. validate() writes the request's "ChangedBean"
 * into the session's "DeviceConfigBean", and validateOnUnload range-checks the value against its
 * "min"/"max" facets. The facets, oUnit and symbol fields are shared by all methods and
 * overwritten by whichever method ran last.
 */
package com.honeywell.ascot.accessoryloop.loop2.setpoints;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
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
 * Rules object for one setpoint field. The three fields are working state reset to defaults by the
 * constructor and reassigned by the load and unload methods.
 */
public class MinResetSensorValueRules extends AscotValidator {

	/**
	 * Working facets of the parameter. Each method reloads this from the parameter before reading
	 * it, so values from an earlier call are not reused.
	 */
	BFacets facets;
	/**
	 * Display unit last read from "DISPLAY_UNIT". It keeps its previous value, initially
	 * BUnit.DEFAULT, whenever that facet is absent.
	 */
	BUnit oUnit;
	String symbol;

	/**
	 * Runs only the light wizard-load path, with validation off and no warning map. The parameter
	 * ends up enabled and visible, but its units and the modified-parameter tracking are left
	 * untouched.
	 */
	public void enableDisableWidget(BAscotBean bean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		onLoadForWizardLoad(bean, false, null);

	}

	/**
	 * Rewrites the parameter's unit facets, copies the parameter into the request's AccessoryLoop
	 * bean and, when lbValidateOnChange is true, detects changes, records them and calls validate.
	 * The request must not be null, because the session beans are read from it unconditionally.
	 */
	private final void onLoad(BAscotBean ascotBean, boolean lbValidateOnChange,
			BWarningMap aoWarningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		BAscotBean deviceConfigBean = null;
		BHonFloat openWidgetValue = null ;

		// ascotBean is addressed with the full "AccessoryLoop." prefix, while the request's
		// AccessoryLoop bean uses the shorter path relative to itself.
		BHonFloat lparam = ascotBean
				.getParamAsFloat("AccessoryLoop.Loop2.SetPoints.MinResetSensorValue");
		
		if (null != request && (null != request.getBean("AccessoryLoop"))) {
			deviceConfigBean = (BAscotBean) request.getBean("AccessoryLoop");
			// The widget's current value is captured here, before any facets change, so it can be
			// written back onto the mirrored copy further down.
			openWidgetValue = deviceConfigBean
					.getParamAsFloat("Loop2.SetPoints.MinResetSensorValue");
		}
		facets = lparam.getFacets();

		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		// Stays false throughout, so the value restore below runs whenever the request carries an
		// AccessoryLoop bean.
		boolean setToInitial = false;
		BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean(
				"DeviceInfo");
		boolean changed = false;
		float beanValue = 0.0f;

		// Units, value, enabled and visible are snapshotted before anything is modified, so the
		// check under lbValidateOnChange can compare the before and after states.
		BUnit oldUnits = (BUnit) lparam.getFacets().get("units");
		float initVal = 0.0f;
		boolean oldEnabled = false;
		boolean oldVisible = false;
		initVal = lparam.getValue();
		oldEnabled = lparam.getIsEnabled();
		oldVisible = lparam.getIsVisible();

		// Forcing enabled and visible means a parameter that arrived disabled or hidden counts as
		// changed in the later comparison, because those checks fire only on transitions that end
		// in true.
		lparam.setIsEnabled(true);
		lparam.setIsVisible(true);
		BUnit sensorNativeUnit = BUnit.DEFAULT;

		// The reset sensor input supplies the native unit; a null result falls back to
		// BUnit.DEFAULT so the facets never hold a null unit.
		sensorNativeUnit = ((BInputBean) ascotBean
				.getParam("AccessoryLoop.Loop2.Inputs.ResetSensor")).getNativeUnit("", deviceInfo);

		if (sensorNativeUnit == null) {
			sensorNativeUnit = BUnit.DEFAULT;
		}

		// BFacets.make(base, extra) merges the two sets, with the "units" entry of extra replacing
		// any existing one.
		facets = BFacets.make(facets, BFacets.make(
				"units", sensorNativeUnit));
		BUnit configuredUnit = BUnit.DEFAULT;

		lparam.setFacets(facets);
		
		BEngineeringUnitBean eunBean = (BEngineeringUnitBean) request
				.getSession().getBean(
						"EngineeringUnitBean");
		// The display unit is derived from the native unit just stored. A missing or NULL unit
		// maps to a NULL display unit instead of going through the converter.
		BUnit sourceUnit = (BUnit) facets.get("units");
		if (null != sourceUnit && !(sourceUnit.equals(BUnit.NULL))) {
			configuredUnit = UnitsConverterUtility.getDisplayUnit(
					sourceUnit, eunBean.getUnitConversionType());
			facets = BFacets.make(facets, BFacets.make(
					"DISPLAY_UNIT", configuredUnit));

		} else {

			facets = BFacets.make(facets, BFacets.make(
					"DISPLAY_UNIT", BUnit.NULL));

		}

		// The facets are stored again so that DISPLAY_UNIT is applied together with the units set
		// earlier.
		lparam.setFacets(facets);

		if (null != request
				&& request.getBean("AccessoryLoop") != null) {
			deviceConfigBean = (BAscotBean) request
					.getBean("AccessoryLoop");
			// A copy is stored, so later edits to lparam do not reach the request bean. Its facets
			// are the new ones, while the value is overwritten just below.
			deviceConfigBean
					.setParam(
							"Loop2.SetPoints.MinResetSensorValue",
							lparam.newCopy());

			// the copy takes the new facets but keeps the value the widget was opened with
			if (!setToInitial) {
				((BHonFloat) deviceConfigBean
						.getParam("Loop2.SetPoints.MinResetSensorValue"))
						.setValue(openWidgetValue.getValue());
			}
		}
		if (lbValidateOnChange) {
			// Units are compared by identity. Example: the value stays at 10 but the native unit
			// object differs from the one read earlier, so changed becomes true even though no
			// number moved.
			if ((((BUnit) lparam.getFacets().get("units")) != oldUnits)
					|| ((initVal != lparam.getValue()) && lparam
							.getIsEnabled())
					|| ((oldEnabled != lparam.getIsEnabled()) && lparam
							.getIsEnabled())
					|| ((oldVisible != lparam.getIsVisible()) && lparam
							.getIsVisible())) {

				LOG.trace(new StringBuffer(
						"fieldName MinResetSensorValue initVal "
								+ initVal).append(" newVal ")
						.append(lparam.getValue()).append(" oldEnabled ")
						.append(oldEnabled).append(" newEnabled: ")
						.append(lparam.getIsEnabled()).toString());

				changed = true;
			}
			if (changed) {

				// The tracking key is the SetPoints bean reference plus a suffix; a reference
				// "SP1" gives "SP1_MinResetSensorValue". With no reference, nothing is recorded.
				BAscotBean ascotBean1 = (BAscotBean) (ascotBean
						.getParam("AccessoryLoop.Loop2.SetPoints"));
				String SeqRef = ascotBean1.getBeanRef();
				if (SeqRef != null) {
					SeqRef += "_MinResetSensorValue";
					BModifiedParamsBean modifiedParamsData = null;
					if (null != request) {
						modifiedParamsData = (BModifiedParamsBean) request
								.getSession().getBean("ModifiedParamsInfo");
					}

					if (null != modifiedParamsData) {
						LOG.trace(new StringBuffer("bean ref   ").append(SeqRef)
								.toString());
						modifiedParamsData.addModifiedParam(SeqRef);
					}
				}

				// The step-level modified flag is set only when the request has no AccessoryLoop
				// bean and the parameter is enabled.
				if (deviceConfigBean == null && lparam.getIsEnabled()) {
					BHonBoolean bhon = new BHonBoolean();
					bhon.setValue(true);
					try {
						ascotBean.setParam(
								"AccessoryLoop.isStepModified", bhon);
					} catch (InvalidParamException e) {

					}
				}
			}

			// Runs after the change bookkeeping and only when lbValidateOnChange is true.
			this.validate(ascotBean, aoWarningMap, request);
		}

	}

	/**
	 * Refreshes oUnit and symbol from DISPLAY_UNIT and forces the parameter enabled and visible.
	 * Unlike onLoad, it needs no request and does not touch the units facet.
	 */
	private final void onLoadForWizardLoad(BAscotBean ascotBean,
			boolean lbValidateOnChange, BWarningMap aoWarningMap)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		BHonFloat lparam = ascotBean
				.getParamAsFloat("AccessoryLoop.Loop2.SetPoints.MinResetSensorValue");
		facets = lparam.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}

		lparam.setIsEnabled(true);
		lparam.setIsVisible(true);
	}

	/**
	 * Framework entry point for a field edit. It copies the request's ChangedBean into the
	 * session's DeviceConfigBean, validates, records the modified-parameter key, and pushes a copy
	 * into the AccessoryLoop bean added to the response. Any exception turns into an error message
	 * bean, a "failure" forward and a false return.
	 */
	public boolean validate() {
		try {

			IUIFwRequest request = getRequest();
			IUIFwSession session = request.getSession();
			BAscotBean ascotBean = (BAscotBean) session
					.getBean("DeviceConfigBean");

			BWarningMap warningMap = (BWarningMap) session
					.getBean("warningMap");

			// The same ChangedBean instance is stored into DeviceConfigBean, whereas the
			// AccessoryLoop bean below receives a copy.
			BHonFloat lparam = (BHonFloat) request
					.getBean("ChangedBean");

			ascotBean
					.setParam(
							"AccessoryLoop.Loop2.SetPoints.MinResetSensorValue",
							lparam);

			// The result is held until the end, so the modified-parameter bookkeeping and the
			// response update happen whatever validate returns.
			boolean validate = this.validate(ascotBean, warningMap, request);

			BAscotBean ascotBean1 = (BAscotBean) request
					.getBean("AccessoryLoop");
			
			String SeqRef = ((BAscotBean) (ascotBean
					.getParam("AccessoryLoop.Loop2.SetPoints"))).getBeanRef();
			if (SeqRef != null) {
				SeqRef += "_MinResetSensorValue";
				BModifiedParamsBean modifiedParamsData = null;
				if (null != request) {
					modifiedParamsData = (BModifiedParamsBean) request
							.getSession().getBean("ModifiedParamsInfo");
				}

				if (null != modifiedParamsData) {
					LOG.trace(new StringBuffer("bean ref   ").append(SeqRef)
							.toString());
					modifiedParamsData.addModifiedParam(SeqRef);
				}
			}

			// The AccessoryLoop bean is updated and added to the response only when the request
			// provides one.
			if (null != ascotBean1) {
				ascotBean1.setParam(
						"Loop2.SetPoints.MinResetSensorValue",
						lparam.newCopy());
				getResponse().addBean("AccessoryLoop",
						ascotBean1);
			}

			return validate;

		} catch (LocalizableRuntimeException exception) {
			BAxWzMessageBean errMessageBean = new BAxWzMessageBean();
			errMessageBean.setMessageType(BMessageType.error);
			errMessageBean.setErrorMessage(exception.getLexiconKey());

			this.getResponse().addBean("ErrorMessageBean", errMessageBean);
			this.getResponse().setForward("failure");

		} catch (Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean errMessageBean = new BAxWzMessageBean();
			errMessageBean.setMessageType(BMessageType.error);
			errMessageBean.setErrorMessage(e.getLocalizedMessage());

			this.getResponse().addBean("ErrorMessageBean", errMessageBean);
			this.getResponse().setForward("failure");

		}
		return false;
	}

	/**
	 * Reloads the field after a change and then validates it.
	 */
	public void onLoadDuringFieldChange(BAscotBean ascotBean,
			BWarningMap aoWarningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		// The full load path with validation turned on.
		onLoad(ascotBean, true, aoWarningMap, request);

	}

	/**
	 * Performs no checks and returns true, so validate() fails only when an exception is thrown.
	 */
	public boolean validate(BAscotBean ascotBean, BWarningMap aoWarningMap,
			IUIFwRequest request) throws LocalizableRuntimeException,
			InvalidParamException, Exception {



		return true;
	}

	/**
	 * On leaving the step, an enabled parameter is range-checked against its facets and compared
	 * with DeviceConfigBean to record a modification. A disabled parameter skips both.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean ascotBean)
			throws LocalizableRuntimeException, InvalidParamException,
			Exception {

		BAscotBean deviceConfigBean = (BAscotBean) session
				.getBean("DeviceConfigBean");

		// The bean passed in is addressed relative to AccessoryLoop, whereas deviceConfigBean
		// below uses the full "AccessoryLoop." path.
		BHonFloat lparam = ascotBean
				.getParamAsFloat("Loop2.SetPoints.MinResetSensorValue");

		if (lparam.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo) session
					.getBean("DeviceInfo");
			BAscotBean deviceConfigClone = (BAscotBean) deviceConfigBean
					.newCopy();
			facets = lparam.getFacets();
			BEngineeringUnitBean eunBean = (BEngineeringUnitBean) session
					.getBean("EngineeringUnitBean");
			// Missing bounds default to 0.0f. With neither facet present, a value of 5 exceeds the
			// max of 0 and is rejected.
			float loFaceValue = facets.getf("min", 0.0f);
			float hiFaceValue = facets.getf("max", 0.0f);
			facets = lparam.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}
			// The message takes the low bound, the high bound and a unit symbol, with "" in place
			// of a symbol that equals "null" ignoring case. At precision 0 a bound is truncated,
			// so 12.7 shows as "12". Otherwise the float goes through Float.toString, then
			// adjustPrecision, then Double.toString.
			if (lparam.getValue() < loFaceValue) {
				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException(
							"error",
							"AccessoryLoop.SetPoints.minResetSensorValue.NotWithinRange",
							new Object[] {
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) loFaceValue).toString()
											: new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	Double.parseDouble(Float
																			.toString(loFaceValue)),
																	facets.geti(
																			"precision",
																			0)))
													.toString(),
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) hiFaceValue).toString()
											: new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	Double.parseDouble(Float
																			.toString(hiFaceValue)),
																	facets.geti(
																			"precision",
																			0)))
													.toString(),
									oUnit.getSymbol() });
				else
					throw new LocalizableRuntimeException(
							"error",
							"AccessoryLoop.SetPoints.minResetSensorValue.NotWithinRange",
							new Object[] {
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) loFaceValue).toString()
											: new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	Double.parseDouble(Float
																			.toString(loFaceValue)),
																	facets.geti(
																			"precision",
																			0)))
													.toString(),
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) hiFaceValue).toString()
											: new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	Double.parseDouble(Float
																			.toString(hiFaceValue)),
																	facets.geti(
																			"precision",
																			0)))
													.toString(),
									"" });

			}
			// The upper-bound case builds the same message arguments as the lower-bound case.
			if (lparam.getValue() > hiFaceValue) {
				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException(
							"error",
							"AccessoryLoop.SetPoints.minResetSensorValue.NotWithinRange",
							new Object[] {
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) loFaceValue).toString()
											: new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	Double.parseDouble(Float
																			.toString(loFaceValue)),
																	facets.geti(
																			"precision",
																			0)))
													.toString(),
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) hiFaceValue).toString()
											: new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	Double.parseDouble(Float
																			.toString(hiFaceValue)),
																	facets.geti(
																			"precision",
																			0)))
													.toString(),
									oUnit.getSymbol() });
				else
					throw new LocalizableRuntimeException(
							"error",
							"AccessoryLoop.SetPoints.minResetSensorValue.NotWithinRange",
							new Object[] {
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) loFaceValue).toString()
											: new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	Double.parseDouble(Float
																			.toString(loFaceValue)),
																	facets.geti(
																			"precision",
																			0)))
													.toString(),
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) hiFaceValue).toString()
											: new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	Double.parseDouble(Float
																			.toString(hiFaceValue)),
																	facets.geti(
																			"precision",
																			0)))
													.toString(),
									"" });

			}
			if (lparam.getValue() < loFaceValue) {
				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException(
							"error",
							"AccessoryLoop.SetPoints.minResetSensorValue.NotWithinRange",
							new Object[] {
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) loFaceValue).toString()
											: new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	Double.parseDouble(Float
																			.toString(loFaceValue)),
																	facets.geti(
																			"precision",
																			0)))
													.toString(),
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) hiFaceValue).toString()
											: new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	Double.parseDouble(Float
																			.toString(hiFaceValue)),
																	facets.geti(
																			"precision",
																			0)))
													.toString(),
									oUnit.getSymbol() });
				else
					throw new LocalizableRuntimeException(
							"error",
							"AccessoryLoop.SetPoints.minResetSensorValue.NotWithinRange",
							new Object[] {
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) loFaceValue).toString()
											: new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	Double.parseDouble(Float
																			.toString(loFaceValue)),
																	facets.geti(
																			"precision",
																			0)))
													.toString(),
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) hiFaceValue).toString()
											: new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	Double.parseDouble(Float
																			.toString(hiFaceValue)),
																	facets.geti(
																			"precision",
																			0)))
													.toString(),
									"" });

			}
			if (lparam.getValue() > hiFaceValue) {
				if (!oUnit.getSymbol().equalsIgnoreCase("null"))
					throw new LocalizableRuntimeException(
							"error",
							"AccessoryLoop.SetPoints.minResetSensorValue.NotWithinRange",
							new Object[] {
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) loFaceValue).toString()
											: new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	Double.parseDouble(Float
																			.toString(loFaceValue)),
																	facets.geti(
																			"precision",
																			0)))
													.toString(),
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) hiFaceValue).toString()
											: new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	Double.parseDouble(Float
																			.toString(hiFaceValue)),
																	facets.geti(
																			"precision",
																			0)))
													.toString(),
									oUnit.getSymbol() });
				else
					throw new LocalizableRuntimeException(
							"error",
							"AccessoryLoop.SetPoints.minResetSensorValue.NotWithinRange",
							new Object[] {
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) loFaceValue).toString()
											: new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	Double.parseDouble(Float
																			.toString(loFaceValue)),
																	facets.geti(
																			"precision",
																			0)))
													.toString(),
									(facets.geti("precision", 0) == 0) ? new Integer(
											(int) hiFaceValue).toString()
											: new Double(
													UnitsConverterUtility
															.adjustPrecision(
																	Double.parseDouble(Float
																			.toString(hiFaceValue)),
																	facets.geti(
																			"precision",
																			0)))
													.toString(),
									"" });

			}



			// Units are compared by identity and values with !=, so either a unit object swap or
			// any value difference counts as a device change.
			boolean deviced = false;
			BHonFloat param = (BHonFloat) deviceConfigBean
					.getParam("AccessoryLoop.Loop2.SetPoints.MinResetSensorValue");
			if ((((BUnit) param.getFacets().get("units")) != ((BUnit) lparam
					.getFacets().get("units")))
					|| (lparam.getValue() != param.getValue())) {

				deviced = true;
			}
			if (deviced) {

				// The key built here matches the form used in onLoad and validate, so repeated
				// edits produce the same key.
				BAscotBean ascotBean1 = (BAscotBean) (deviceConfigBean
						.getParam("AccessoryLoop.Loop2.SetPoints"));
				String SeqRef = ascotBean1.getBeanRef();
				if (SeqRef != null) {
					SeqRef += "_MinResetSensorValue";
					BModifiedParamsBean modifiedParamsData = null;
					if (null != session) {
						modifiedParamsData = (BModifiedParamsBean) session
								.getBean("ModifiedParamsInfo");
					}

					if (null != modifiedParamsData) {
						LOG.trace(new StringBuffer("bean ref   ").append(SeqRef)
								.toString());
						modifiedParamsData.addModifiedParam(SeqRef);
					}
				}

			}

		}
	}

	/**
	 * Gives the shared fields non-null defaults, so oUnit and symbol are usable even before any
	 * facets carry a DISPLAY_UNIT.
	 */
	private final void initFields() {
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";
	}

	public MinResetSensorValueRules() {
		super();
		initFields();
	}

}
