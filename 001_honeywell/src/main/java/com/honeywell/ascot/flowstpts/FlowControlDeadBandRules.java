/*
 * Decides whether the flow control dead band float parameter can be edited, and checks its range
 * when the page is left. The enable rule is the same in each load path: a
 * Configuration.PressureType tag of PressureDependent, matched ignoring case, disables the field,
 * any other tag enables it, and the field is always made visible. onLoad also mirrors the field
 * into the request's flowStPts bean and, on field change, decides whether it changed and records
 * its reference in the session's ModifiedParamsInfo bean. validateOnUnload enforces the min/max
 * facets in the display unit and requires the dead band to stay below the throttling range,
 * reporting failures as LocalizableRuntimeException lexicon keys. The fields facets, oUnit and
 * symbol are shared scratch state that every method overwrites.
 */
package com.honeywell.ascot.flowstpts;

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
 * This Class has the enable/disable logic for the Flow control dead band
 */
public class FlowControlDeadBandRules extends AscotValidator {

	/**
	 * Holds the facets last read by any method; starts as BFacets.DEFAULT from initFields.
	 */
	BFacets facets;
	/**
	 * Display unit taken from the DISPLAY_UNIT facet; it is only replaced when that facet exists,
	 * so otherwise it keeps whatever an earlier call left.
	 */
	BUnit oUnit;
	/**
	 * Name of oUnit; it starts as the empty string, so the unit-name checks in validateOnUnload
	 * match nothing until a DISPLAY_UNIT facet has been read.
	 */
	String symbol;

	/**
	 * Applies the enable/disable state of the flow control dead band
	 *
	 * @param deviceConfigBean
	 * @throws Exception
	 */
	public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
			InvalidParamException, Exception {
		// Passes no warning map and a false autoSynchMode, and onLoadForWizardLoad reads neither,
		// so only the enabled and visible flags change; nothing is recorded as modified and no
		// validation runs.
		onLoadForWizardLoad(deviceConfigBean, false, null);
	}

	/**
	 * Applies the enable/disable state and records the field as modified when it changed
	 *
	 * @param bean
	 * @param loadWarning
	 * @param warningMap
	 * @param request
	 * @throws Exception
	 */
	private final void onLoad(BAscotBean bean, boolean loadWarning, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {

		BAscotBean flowbeanTo127 = null;
		BHonFloat fceMaxFlowSetpointobj1 = null;

		// This is the parameter object held by bean itself, so the flag changes below act directly
		// on the device configuration.
		BHonFloat value = bean.getParamAsFloat("flowStPts.FlowControlDeadBand");
		// Captures the request bean's own dead band before it is replaced further down, so its
		// value can be put back afterwards.
		if (request != null) {
			if (request.getBean("flowStPts") != null) {
				flowbeanTo127 = (BAscotBean) request.getBean("flowStPts");
				fceMaxFlowSetpointobj1 = flowbeanTo127.getParamAsFloat("FlowControlDeadBand");
			}

		}
		// Refreshes the shared facets and, when present, the display unit and its name.
		facets = value.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		// readOp is not set to true anywhere in this method, so the restore step below runs
		// whenever the request holds a flowStPts bean.
		boolean readOp = false;
		// request is dereferenced here without a null check, so this method needs a
		// non-null request even though the earlier checks allow for null.
		BDeviceInfo deviceInfoBean = (BDeviceInfo) (request.getSession()).getBean("DeviceInfo");
		// With isSynchMode false, bChanged starts false and only the comparisons below can set it.
		boolean isSynchMode = false;
		String fieldName = "FlowControlDeadBand";
		// Snapshot of unit, value and flags taken before the enable rule runs, for the change test
		// under loadWarning.
		BUnit initialUnit = (BUnit) value.getFacets().get("units");
		float initVal = value.getValue();
		boolean oldEnabled = value.getIsEnabled();
		boolean oldVisible = value.getIsVisible();
		boolean newEnabled = value.getIsEnabled();
		float newVal = 0.0f;
		if (bean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase("PressureDependent")) {
			value.setIsEnabled(false);
		} else {
			value.setIsEnabled(true);
		}
		value.setIsVisible(true);

		if (request != null) {
			if (request.getBean("flowStPts") != null) {
				flowbeanTo127 = (BAscotBean) request.getBean("flowStPts");
				// Gives the request bean its own object built from value by newCopy, then sets its
				// number back to the captured one; for example, if the device config holds 2.0 and
				// the request held 1.5, the request keeps 1.5.
				flowbeanTo127.setParam("FlowControlDeadBand", value.newCopy());
				if (!readOp) {
					// keep the value previously held by the request bean
					((BHonFloat) flowbeanTo127.getParam("FlowControlDeadBand")).setValue(fceMaxFlowSetpointobj1
							.getValue());
				}
			}
		}
		// Only the field-change path passes loadWarning as true.
		if (loadWarning) {
			boolean bChanged = isSynchMode;
			BUnit fceUnit = (BUnit) value.getFacets().get("units");
			newVal = value.getValue();
			newEnabled = value.getIsEnabled();
			boolean newVisible = value.getIsVisible();

			// Units are compared by reference. Each later test counts a change only when the new
			// state is on: an enabled flag going from false to true marks a change, but going from
			// true to false does not, because the field is then disabled.
			if (!(fceUnit == initialUnit)) {
				bChanged = true;
			} else if (initVal != newVal && value.getIsEnabled()) {
				bChanged = true;
			} else if (oldEnabled != newEnabled && value.getIsEnabled()) {
				bChanged = true;
			} else if (oldVisible != newVisible && value.getIsVisible()) {
				bChanged = true;
			}

			if (bChanged) {
				LOG.trace(new StringBuffer().append("fieldName ").append(fieldName).append(" initVal ").append(
						initVal).append(" newVal ").append(value.getValue()).append(" oldEnabled ").append(oldEnabled)
						.append(" newEnabled: ").append(value.getIsEnabled()).toString());
			}

			// record the field as modified only if changed
			if (bChanged) {
				// Builds the key from the flowStPts bean reference; a reference of "fs" gives
				// "fs_FlowControlDeadBand".
				BAscotBean fansbean = (BAscotBean) bean.getParam("flowStPts");
				String beanReferenceString = fansbean.getBeanRef();

				if (beanReferenceString != null) {
					String fullBeanReferenece = beanReferenceString.concat(new StringBuffer().append("_").append(
							fieldName).toString());
					BModifiedParamsBean modifiedParamsBean = null;
					if (request != null) {
						modifiedParamsBean = (BModifiedParamsBean) (request.getSession()).getBean(
								"ModifiedParamsInfo");
					}
					if (modifiedParamsBean != null) {
						LOG.trace(new StringBuffer().append("bean ref   ").append(fullBeanReferenece).toString());

						modifiedParamsBean.addModifiedParam(fullBeanReferenece);
					}
				}

				// isStepModified is set only when the request had no flowStPts bean and the field
				// is now enabled. An InvalidParamException is ignored, so a missing parameter does
				// not stop the load.
				if (flowbeanTo127 == null) {
					if (newEnabled == true) {
						BHonBoolean boolObj = new BHonBoolean();
						boolObj.setValue(true);
						try {
							bean.setParam("flowStPts.isStepModified", boolObj);
						} catch (InvalidParamException e) {
							// Do Nothing
						}
					}
				}

			}
			// Runs whether or not a change was found; its result is not used here.
			validate(bean, warningMap, request);
		}
	}

	/**
	 * Enables or disables the flow control dead band depending on the pressure type
	 *
	 * @param deviceConfigBean
	 * @param autoSynchMode
	 * @param warningMap
	 * @throws Exception
	 */
	private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean autoSynchMode, BWarningMap warningMap)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Same enable rule as onLoad, applied to the device config bean alone, with no request
		// mirroring or change tracking.
		BHonFloat fceMaxFlowSetpointobj = deviceConfigBean
				.getParamAsFloat("flowStPts.FlowControlDeadBand");
		facets = fceMaxFlowSetpointobj.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = (BUnit) facets.get("DISPLAY_UNIT");
			symbol = oUnit.getUnitName();
		}
		if (deviceConfigBean.getParamAsEnum("Configuration.PressureType").getValue().getTag().equalsIgnoreCase(
				"PressureDependent")) {
			fceMaxFlowSetpointobj.setIsEnabled(false);

		} else {
			fceMaxFlowSetpointobj.setIsEnabled(true);
		}
		fceMaxFlowSetpointobj.setIsVisible(true);
	}

	/**
	 * Request-driven entry point. It takes the request, response and session from the base
	 * validator and turns any exception into an ErrorMessageBean with a "failure" forward.
	 */
	public boolean validate() {
		BAscotBean devConfigBean = null;
		BHonFloat flowDeadBandObj = null;
		BWarningMap warningMap = null;

		try {
			// Get request details for the validator.
			IUIFwRequest validationRequest = this.getRequest();

			IUIFwSession session = validationRequest.getSession();

			// The session's device config receives the request's ChangedBean object itself, before
			// validation runs.
			devConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

			warningMap = (BWarningMap) session.getBean("warningMap");
			// assigning the changed bean to the device config bean
			flowDeadBandObj = (BHonFloat) validationRequest.getBean("ChangedBean");
			devConfigBean.setParam("flowStPts.FlowControlDeadBand", flowDeadBandObj);

			// The three-argument validate returns true, so this status is true whenever no
			// exception is thrown.
			boolean validationStatus = this.validate(devConfigBean, warningMap, validationRequest);
			BAscotBean flowsetpointstobj = null;
			flowsetpointstobj = (BAscotBean) validationRequest.getBean("flowStPts");
			// Unlike onLoad, this records the field as modified whenever the flowStPts bean has a
			// reference, without comparing old and new values.
			String beanreference = ((BAscotBean) devConfigBean.getParam("flowStPts")).getBeanRef();
			if (beanreference != null) {
				String fullBeanReferenece = beanreference.concat(new StringBuffer().append("_")
						.append("FlowControlDeadBand").toString());
				BModifiedParamsBean modifiedParamsBean = null;
				if (validationRequest != null) {
					modifiedParamsBean = (BModifiedParamsBean) (validationRequest.getSession()).getBean("ModifiedParamsInfo");
				}
				if (modifiedParamsBean != null) {
					LOG.trace(new StringBuffer().append("bean ref   ").append(fullBeanReferenece).toString());

					modifiedParamsBean.addModifiedParam(fullBeanReferenece);
				}
			}
			// When the request carries a flowStPts bean, it gets a copy of the changed value and
			// is sent back in the response.
			if (flowsetpointstobj != null) {
				flowsetpointstobj.setParam("FlowControlDeadBand", flowDeadBandObj.newCopy());
				this.getResponse().addBean("flowStPts", flowsetpointstobj);
			}

			return validationStatus;
		} catch (LocalizableRuntimeException localizableException) {
			// Get the details from exception and add it the bean

			BAxWzMessageBean errorMsg = new BAxWzMessageBean();

			errorMsg.setMessageType(BMessageType.error);

			// The lexicon key becomes the error message for the UI to look up.
			errorMsg.setErrorMessage(localizableException.getLexiconKey());

			this.getResponse().addBean("ErrorMessageBean", errorMsg);
			this.getResponse().setForward("failure");

		} catch (Exception exception) {
			// Add the information to the bean about the exception

			LOG.trace("In the CATCH of validate");
			exception.printStackTrace();
			BAxWzMessageBean errorMsg = new BAxWzMessageBean();

			errorMsg.setMessageType(BMessageType.error);
			// Other exceptions pass their localized text straight into the message.
			errorMsg.setErrorMessage(exception.getLocalizedMessage());

			this.getResponse().addBean("ErrorMessageBean", errorMsg);
			this.getResponse().setForward("failure");

		}

		// Reached only through one of the catch blocks.
		return false;
	}

	/**
	 * Field-change entry: runs the full onLoad with loadWarning true, so change tracking and
	 * validation happen.
	 */
	public void onLoadDuringFieldChange(BAscotBean devConfigBean, BWarningMap warningMap,
			IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException,
			Exception {
		this.onLoad(devConfigBean, true, warningMap, request);

	}

	/**
	 * This method is used for validating fields in current page
	 *
	 * @param devConfigBean
	 * @param warningMap
	 * @param request
	 * @return always true
	 */
	public boolean validate(BAscotBean devConfigBean, BWarningMap warningMap, IUIFwRequest request)
			throws LocalizableRuntimeException, InvalidParamException, Exception {
		// Returns true without reading its arguments, so onLoad and validate() never see a failed
		// status from this check.
		return true;
	}

	/**
	 * deviceConfigObj is read with unprefixed names such as FlowControlDeadBand, while the session
	 * DeviceConfigBean is read through flowStPts paths. A disabled field skips every check.
	 */
	public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigObj)
			throws LocalizableRuntimeException, InvalidParamException, Exception {

		BDeviceInfo localdeviceInfoBean;
		BEngineeringUnitBean engineeringUnitBean;
		double min = 0.0;
		double max = 0.0;
		BAscotBean wzStateBean = (BAscotBean) session.getBean("DeviceConfigBean");
		BHonFloat FlowControlDeadBand = deviceConfigObj.getParamAsFloat("FlowControlDeadBand");

		if (FlowControlDeadBand.getIsEnabled()) {
			localdeviceInfoBean = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean tempBeanCopy = (BAscotBean) wzStateBean.newCopy();
			facets = FlowControlDeadBand.getFacets();
			engineeringUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

			// Missing min or max facets default to 0.0.
			min = facets.getf("min", 0.0F);
			max = facets.getf("max", 0.0F);

			// When a stored unit is set, both limits are converted from it to the display unit
			// using the precision facet, which defaults to 0.
			if ((facets.get("units") != null) && (facets.get("units") != BUnit.NULL)) {
				min = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
						(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), (float) min);

				max = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
						(BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), (float) max);
			}

			// Sets symbol from the current display unit; if DISPLAY_UNIT is absent, symbol keeps
			// an earlier value.
			facets = FlowControlDeadBand.getFacets();
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = (BUnit) facets.get("DISPLAY_UNIT");
				symbol = oUnit.getUnitName();
			}

			// Range check for the "feet per minute" display unit, matched ignoring case: first
			// below min, then above max, each throwing with the formatted limits.
			if (symbol.equalsIgnoreCase("feet per minute")) {
				if (FlowControlDeadBand.getValue() < min) {
					// Float.toString followed by parseDouble keeps the short decimal form of the
					// float, for example 0.1 instead of 0.10000000149011612, before the precision
					// is applied.
					Double dMin = new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float
							.toString((float) min)), facets.geti("precision", 0)));
					String dMinString = dMin.toString();
					Double dMax = new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float
							.toString((float) max)), facets.geti("precision", 0)));
					String dMaxString = dMax.toString();
					// With precision 0 the limits are shown as truncated integers, so a min of 2.7
					// is shown as "2".
					if (facets.geti("precision", 0) == 0) {
						Integer iMinTemp = new Integer((int) min);
						dMinString = iMinTemp.toString();
						Integer iMaxTemp = new Integer((int) max);
						dMaxString = iMaxTemp.toString();
					}
					// The unit symbol becomes the third message argument unless its text is
					// "null", in which case an empty string is passed.
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error",
								"flowStPts.FlowControlDeadBand.DataNotWithinRangeForFPM", new Object[] { dMinString,
										dMaxString, oUnit.getSymbol() });
					}
					throw new LocalizableRuntimeException("error",
							"flowStPts.FlowControlDeadBand.DataNotWithinRangeForFPM", new Object[] { dMinString,
									dMaxString, "" });
				}
				if (FlowControlDeadBand.getValue() > max) {
					Double dMin = new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float
							.toString((float) min)), facets.geti("precision", 0)));
					String dMinString = dMin.toString();
					Double dMax = new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float
							.toString((float) max)), facets.geti("precision", 0)));
					String dMaxString = dMax.toString();
					if (facets.geti("precision", 0) == 0) {
						Integer iMinTemp = new Integer((int) min);
						dMinString = iMinTemp.toString();
						Integer iMaxTemp = new Integer((int) max);
						dMaxString = iMaxTemp.toString();
					}
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error",
								"flowStPts.FlowControlDeadBand.DataNotWithinRangeForFPM", new Object[] { dMinString,
										dMaxString, oUnit.getSymbol() });
					}
					throw new LocalizableRuntimeException("error",
							"flowStPts.FlowControlDeadBand.DataNotWithinRangeForFPM", new Object[] { dMinString,
									dMaxString, "" });
				}
			}

			// For the "meters per hour" display unit, conversion type 1 replaces the converted
			// limits with the raw facet limits times 18.288; a raw max of 5 gives 91.44.
			if (symbol.equalsIgnoreCase("meters per hour")) {
				if (engineeringUnitBean.getUnitConversionType() == 1) {
					// limits derived from the raw facet range
					min = (float) (facets.getf("min", 0.0F) * 18.288);
					max = (float) (facets.getf("max", 0.0F) * 18.288);
				}
				if (FlowControlDeadBand.getValue() < min) {
					Double dMin = new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float
							.toString((float) min)), facets.geti("precision", 0)));
					String dMinString = dMin.toString();
					Double dMax = new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float
							.toString((float) max)), facets.geti("precision", 0)));
					String dMaxString = dMax.toString();
					if (facets.geti("precision", 0) == 0) {
						Integer iMinTemp = new Integer((int) min);
						dMinString = iMinTemp.toString();
						Integer iMaxTemp = new Integer((int) max);
						dMaxString = iMaxTemp.toString();
					}
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error",
								"flowStPts.FlowControlDeadBand.DataNotWithinRangeForMPH", new Object[] { dMinString,
										dMaxString, oUnit.getSymbol() });
					}
					throw new LocalizableRuntimeException("error",
							"flowStPts.FlowControlDeadBand.DataNotWithinRangeForMPH", new Object[] { dMinString,
									dMaxString, "" });
				}

				if (FlowControlDeadBand.getValue() > max) {
					Double dMin = new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float
							.toString((float) min)), facets.geti("precision", 0)));
					String dMinString = dMin.toString();
					Double dMax = new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float
							.toString((float) max)), facets.geti("precision", 0)));
					String dMaxString = dMax.toString();
					if (facets.geti("precision", 0) == 0) {
						Integer iMinTemp = new Integer((int) min);
						dMinString = iMinTemp.toString();
						Integer iMaxTemp = new Integer((int) max);
						dMaxString = iMaxTemp.toString();
					}
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error",
								"flowStPts.FlowControlDeadBand.DataNotWithinRangeForMPH", new Object[] { dMinString,
										dMaxString, oUnit.getSymbol() });
					}
					throw new LocalizableRuntimeException("error",
							"flowStPts.FlowControlDeadBand.DataNotWithinRangeForMPH", new Object[] { dMinString,
									dMaxString, "" });

				}

			}

			// Cross-field rule: the throttling range must be strictly greater than the dead band,
			// so equal values such as 3.0 and 3.0 fail, with the dead band value as the message
			// argument.
			BAscotBean configBean = deviceConfigObj;
			float fceFlowControlThrottlingRangeObj = configBean
					.getParamAsFloat("FlowControlThrottlingRange").getValue();
			float fceMaxFlowSetpointobj1 = configBean.getParamAsFloat("FlowControlDeadBand").getValue();

			if (fceFlowControlThrottlingRangeObj <= fceMaxFlowSetpointobj1) {
				throw new LocalizableRuntimeException("error",
						"flowStPts.FlowControlDeadBand.shouldbelessthan.flowStPts.FlowControlThrottlingRange",
						new Object[] { new Float(FlowControlDeadBand.getValue()) });
			}
			// Compares the session wizard state's dead band with deviceConfigObj's by unit
			// reference and value; any difference records the field in ModifiedParamsInfo.
			BHonFloat fceMaxFlowSetpointobj = (BHonFloat) wzStateBean.getParam("flowStPts.FlowControlDeadBand");
			if (((BUnit) fceMaxFlowSetpointobj.getFacets().get("units") != (BUnit) FlowControlDeadBand.getFacets().get(
					"units"))
					|| (FlowControlDeadBand.getValue() != fceMaxFlowSetpointobj.getValue())) {
				String beanreference = ((BAscotBean) wzStateBean.getParam("flowStPts")).getBeanRef();
				if (beanreference != null) {
					String fullBeanReferenece = beanreference.concat(new StringBuffer().append("_").append(
							"FlowControlDeadBand").toString());
					BModifiedParamsBean modifiedParamsBean = null;
					if (session != null) {
						modifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					}
					if (modifiedParamsBean != null) {
						LOG.trace(new StringBuffer().append("bean ref   ").append(fullBeanReferenece).toString());

						modifiedParamsBean.addModifiedParam(fullBeanReferenece);
					}
				}
			}

		}
	}

	/**
	 * Default constructor to init datamembers
	 */
	public FlowControlDeadBandRules() {
		super();
		// Sets the shared fields to their defaults before any method uses them.
		initFields();
	}

	/**
	 * Initialize the data members of the class
	 */
	private final void initFields() {
		// Default values: the empty symbol means no unit-specific range check applies until a
		// display unit has been read.
		facets = BFacets.DEFAULT;
		oUnit = BUnit.DEFAULT;
		symbol = "";

	}
}
