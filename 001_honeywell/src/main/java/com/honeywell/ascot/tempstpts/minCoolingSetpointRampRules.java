/*
 * Applies the rules for the minCoolingSetpointRamp parameter of the tempStPts group: it is
 * disabled when the configured flow type is FlowTracking and enabled otherwise. On a field change,
 * onLoad snapshots the parameter, reapplies that rule, mirrors it into the request's tempStPts
 * bean and, if something changed, records the parameter in the session's ModifiedParamsInfo bean.
 * validate() copies the request's ChangedBean into the session's DeviceConfigBean and returns an
 * updated tempStPts bean. validateOnUnload range-checks the value against its facet limits in
 * display units. The facets, oUnit and symbol fields are shared by these paths and are overwritten
 * by each call.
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

public class minCoolingSetpointRampRules extends AscotValidator {

	/**
	 * The boolean flag separates the field-change path (true), which detects changes and runs
	 * validation, from a plain load that only reapplies the enable and visible flags.
	 */
	private final void onLoad( BAscotBean inBean, boolean onChngFrmFile, BWarningMap warningMap, IUIFwRequest fwRequest) throws  LocalizableRuntimeException, InvalidParamException, Exception {

		BAscotBean changedBean = null;
		BAscotBean tstPtsBean = null;
		BHonFloat tstPtsDevPodm = null;
		// The dotted path reads through the nested tempStPts bean of inBean, while the request's
		// tempStPts bean is read below with the short parameter name.
		BHonFloat changedDevPodm = inBean.getParamAsFloat("tempStPts.minCoolingSetpointRamp");
		if (fwRequest != null && fwRequest.getBean("tempStPts") != null) {
			tstPtsBean = (BAscotBean) fwRequest.getBean("tempStPts");
			tstPtsDevPodm = tstPtsBean.getParamAsFloat("minCoolingSetpointRamp");
		}

		// Overwrites the shared facets field, and the unit fields when a display unit is present,
		// so validateOnUnload may later see the values left here.
		facets = changedDevPodm.getFacets();
		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = ( (BUnit) facets.get("DISPLAY_UNIT"));
			symbol = oUnit.getUnitName();
		}

		BDeviceInfo deviceInfo = null;
		if (fwRequest != null) {
			deviceInfo = (BDeviceInfo) fwRequest.getSession().getBean("DeviceInfo");
		}
		boolean isVisible = true;
		float initVal = 0.0f;
		boolean changed = false;

		// Unit, value, visibility and enabled state are captured before the rules below change
		// them, so the comparison at the end can tell what this load changed.
		BUnit prevEngUnit = (BUnit) changedDevPodm.getFacets().get("units");
		initVal = changedDevPodm.getValue();
		isVisible = changedDevPodm.getIsVisible();
		boolean oldEnabled = changedDevPodm.getIsEnabled();

		// The enum tag is compared case-insensitively: any tag other than FlowTracking enables the
		// field.
		if (inBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
			changedDevPodm.setIsEnabled(false);
		}else{
			changedDevPodm.setIsEnabled(true);
		}
		changedDevPodm.setIsVisible(true);

		if(fwRequest != null && fwRequest.getBean("tempStPts") != null){
			changedBean = (BAscotBean) fwRequest.getBean("tempStPts");
			// The request bean gets a new copy of the parameter carrying the updated flags, so
			// later edits to either bean do not touch the other's object.
			changedBean.setParam("minCoolingSetpointRamp", (BHonFloat) changedDevPodm.newCopy());
			boolean calledFromOutside = true;
			if (calledFromOutside){
				// keep the value the tempStPts bean held before the copy
				((BHonFloat) changedBean.getParam("minCoolingSetpointRamp")).setValue(tstPtsDevPodm.getValue());
			}
		}

		if (onChngFrmFile) {
			// A change counts when the unit object differs, the value differs while enabled, the
			// field has just become enabled, or it has just become visible. For example, enabled
			// false before and true after sets changed, while going from enabled to disabled alone
			// does not.
			if (prevEngUnit != (BUnit) changedDevPodm.getFacets().get("units")
					|| (initVal != changedDevPodm.getValue() && changedDevPodm.getIsEnabled())
					|| (oldEnabled != changedDevPodm.getIsEnabled() && changedDevPodm.getIsEnabled())
					|| (isVisible != changedDevPodm.getIsVisible() && changedDevPodm.getIsVisible())) {
				LOG.trace("fieldName minCoolingSetpointRamp initVal " + initVal + " newVal " + changedDevPodm.getValue()
						+ " oldEnabled " + oldEnabled + " newEnabled: " + changedDevPodm.getIsEnabled());
				changed = true;
			}

			if (changed) {
				// The modified-parameter key is the tempStPts bean reference plus a suffix, e.g.
				// ref "R" gives "R_minCoolingSetpointRamp"; no key is recorded when the reference
				// is null.
				String strRef = ((BAscotBean) inBean.getParam("tempStPts")).getBeanRef();

				if (strRef != null) {
					String beanName = strRef.concat("_minCoolingSetpointRamp");

					BModifiedParamsBean modifiedParamsBean = null;
					if ((fwRequest != null)) {
						modifiedParamsBean = (BModifiedParamsBean) fwRequest.getSession().getBean("ModifiedParamsInfo");
					}
					if (modifiedParamsBean != null) {
						LOG.trace("bean ref   " + beanName);
						modifiedParamsBean.addModifiedParam(beanName);
					}
				}

				// The step-modified flag is set only when the request carried no tempStPts bean
				// and the field ended up enabled; an InvalidParamException from setting it is
				// swallowed so the load goes on.
				if (tstPtsBean == null && changedDevPodm.getIsEnabled()) {
					BHonBoolean bhb = new BHonBoolean();
					bhb.setValue(true);
					try {
						inBean.setParam("tempStPts.isStepModified", bhb);
					} catch(InvalidParamException ive) {
					}
				}
			}
			// Runs on every field-change load, whether or not a change was detected.
			validate(inBean, warningMap, fwRequest);
		}
	}
	/**
	 * Shared across calls; initFields sets the defaults, and the methods overwrite them as they
	 * read a parameter's facets.
	 */
	BFacets facets;
	BUnit oUnit;
	String symbol;

	/**
	 * Wizard load variant: it applies only the FlowTracking enable rule and forced visibility,
	 * with no change tracking, request bean sync or validation.
	 */
	private final void onLoadForWizardLoad( BAscotBean inBean, boolean onChngFrmFile, BWarningMap warningMap) throws  LocalizableRuntimeException, InvalidParamException, Exception {

		BHonFloat changedDevPodm = inBean.getParamAsFloat("tempStPts.minCoolingSetpointRamp");
		facets = changedDevPodm.getFacets();

		if (facets.get("DISPLAY_UNIT") != null) {
			oUnit = ( (BUnit) facets.get("DISPLAY_UNIT"));
			symbol = oUnit.getUnitName();
		}
		if (inBean.getParamAsEnum("Configuration.FlowType").getValue().getTag().equalsIgnoreCase("FlowTracking")) {
			changedDevPodm.setIsEnabled(false);
		}else{
			changedDevPodm.setIsEnabled(true);
		}
		changedDevPodm.setIsVisible(true);
		return;
	}

	/**
	 * Public entry for the wizard, which applies the enable and visible rules to inBean.
	 */
	public void enableDisableWidget(BAscotBean inBean) throws  LocalizableRuntimeException, InvalidParamException, Exception {
		onLoadForWizardLoad(inBean, false, null);
	}

	/**
	 * Request-driven save: puts the request's ChangedBean into DeviceConfigBean, runs the
	 * three-argument validate, marks the parameter modified and returns the tempStPts bean in the
	 * response. Any exception becomes an ErrorMessageBean with a "failure" forward and a false
	 * result.
	 */
	public boolean validate() {
		try {
			IUIFwRequest fwRequest = getRequest();
			IUIFwSession session = fwRequest.getSession();
			BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
			BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");

			BHonFloat changedBean = (BHonFloat) fwRequest.getBean("ChangedBean");
			deviceConfigBean.setParam("tempStPts.minCoolingSetpointRamp", changedBean);

			boolean retVal = validate(deviceConfigBean,warningMap, fwRequest);

			BAscotBean tempStPtsBean = (BAscotBean) fwRequest.getBean("tempStPts");
			String strRef = ((BAscotBean) deviceConfigBean.getParam("tempStPts")).getBeanRef();
			// Unlike onLoad, this path marks the parameter modified without comparing old and new
			// values, whenever the bean reference is non-null.
			if (strRef != null) {
				String beanName = strRef.concat("_minCoolingSetpointRamp");
				BModifiedParamsBean modifiedParamsBean = null;
				if ((fwRequest != null)) {
					modifiedParamsBean = (BModifiedParamsBean) fwRequest.getSession().getBean("ModifiedParamsInfo");
				}
				if (modifiedParamsBean != null) {
					LOG.trace("bean ref   " + beanName);
					modifiedParamsBean.addModifiedParam(beanName);
				}
			}

			// A fresh copy goes into the response bean so it does not share the parameter object
			// placed in DeviceConfigBean.
			if(tempStPtsBean!=null){
				tempStPtsBean.setParam("minCoolingSetpointRamp", (BHonFloat) changedBean.newCopy());
				getResponse().addBean("tempStPts", tempStPtsBean);
			}
			return retVal;

		} catch(LocalizableRuntimeException e) {
			BAxWzMessageBean bMessage = new BAxWzMessageBean();
			bMessage.setMessageType(BMessageType.error);
			bMessage.setErrorMessage(e.getLexiconKey());
			getResponse().addBean("ErrorMessageBean", bMessage);
			getResponse().setForward("failure");
			return false;
		} catch(Exception e) {
			LOG.trace("In the CATCH of validate");
			e.printStackTrace();
			BAxWzMessageBean bMessage = new BAxWzMessageBean();
			bMessage.setMessageType(BMessageType.error);
			bMessage.setErrorMessage(e.getLocalizedMessage());
			getResponse().addBean("ErrorMessageBean", bMessage);
			getResponse().setForward("failure");
			return false;
		}
	}

	/**
	 * Field-change entry point: it always takes onLoad's change-detection path.
	 */
	public void onLoadDuringFieldChange( BAscotBean inBean, BWarningMap warningMap, IUIFwRequest fwRequest) throws  LocalizableRuntimeException, InvalidParamException, Exception {
		onLoad(inBean, true, warningMap, fwRequest);
		return;
	}

	/**
	 * Returns true without checking anything; onLoad and validate() call it as their validation
	 * step.
	 */
	public boolean validate( BAscotBean inBean, BWarningMap warningMap, IUIFwRequest fwRequest) throws  LocalizableRuntimeException, InvalidParamException, Exception {
		return true;
	}

	/**
	 * Runs only for an enabled parameter: it checks the value against the facet limits, throws a
	 * LocalizableRuntimeException when it is out of range, and otherwise marks the parameter
	 * modified if it differs from DeviceConfigBean.
	 */
	public void validateOnUnload( IUIFwSession session, BAscotBean changedEntity) throws  LocalizableRuntimeException, InvalidParamException, Exception {


		BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

		BHonFloat tstPtsBean = changedEntity.getParamAsFloat("minCoolingSetpointRamp");


		if (tstPtsBean.getIsEnabled()) {
			BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
			BAscotBean tPtsBean = (BAscotBean) deviceConfigBean.newCopy();
			facets = tstPtsBean.getFacets();
			BEngineeringUnitBean englong = (BEngineeringUnitBean) (session).getBean("EngineeringUnitBean");

			// Missing limits default to 0. With min and max both 0, any positive value exceeds max
			// and throws, but only when the display unit matches one of the two rate units below.
			float min = facets.getf("min", 0);
			float max = facets.getf("max", 0);
			// convert the limits from engineering units to display units
			if (facets.get("units") != null && facets.get("units") != BUnit.NULL) {
				// Conversion is skipped when the engineering unit is absent or BUnit.NULL, leaving
				// the raw facet limits.
				min = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), min);
				max = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), max);
			}

			facets = tstPtsBean.getFacets();


			// Without a DISPLAY_UNIT facet, symbol keeps the value from an earlier call, or ""
			// from initFields, which matches neither unit below, so no range check runs.
			if (facets.get("DISPLAY_UNIT") != null) {
				oUnit = ( (BUnit) facets.get("DISPLAY_UNIT"));
				symbol = oUnit.getUnitName();
			}

			// Limits are formatted for the message: precision 0 truncates to an int (min 0.5 gives
			// "0"); otherwise the float goes through Float.toString before widening, so 0.1f
			// becomes 0.1 rather than 0.10000000149. The unit symbol is passed as the third
			// argument, or "" when its text is "null".
			if (symbol.equalsIgnoreCase("degrees fahrenheit per hour")) {
				if (tstPtsBean.getValue() < min) {
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error",
						                                      "tempStPts.minCoolingSetpointRamp.DataNotWithinRangeForFarh", new Object[] {
		                                      facets.geti("precision", 0) ==0 ?new Integer((int) min).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
		                                      facets.geti("precision", 0) ==0 ?  new Integer((int) max).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),oUnit.getSymbol()});
					} else {
						throw new LocalizableRuntimeException("error",
						        "tempStPts.minCoolingSetpointRamp.DataNotWithinRangeForFarh", new Object[] {
	                                      facets.geti("precision", 0) ==0 ?new Integer((int) min).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
	                                      facets.geti("precision", 0) ==0 ?  new Integer((int) max).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),""});
					}
				}
				// Same message and arguments as the below-minimum case, so the user always sees
				// the full allowed range.
				if (tstPtsBean.getValue() > max) {
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error",
						                                      "tempStPts.minCoolingSetpointRamp.DataNotWithinRangeForFarh", new Object[] {
		                                      facets.geti("precision", 0) ==0 ?new Integer((int) min).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
		                                      facets.geti("precision", 0) ==0 ?  new Integer((int) max).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),oUnit.getSymbol()});
					} else {
						throw new LocalizableRuntimeException("error",
						                                      "tempStPts.minCoolingSetpointRamp.DataNotWithinRangeForFarh", new Object[] {
		                                      facets.geti("precision", 0) ==0 ?new Integer((int) min).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
		                                      facets.geti("precision", 0) ==0 ?  new Integer((int) max).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),""});
					}
				}
			}

			// Celsius-per-hour check, with the same formatting and symbol handling as the
			// Fahrenheit branch but its own message key.
			if (symbol.equalsIgnoreCase("degrees celsius per hour")) {
				if (tstPtsBean.getValue() < min) {
					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error",
						                                      "tempStPts.minCoolingSetpointRamp.DataNotWithinRangeForCent", new Object[] {
		                                      facets.geti("precision", 0) ==0 ?new Integer((int) min).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
		                                      facets.geti("precision", 0) ==0 ?  new Integer((int) max).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),oUnit.getSymbol()});
					} else {
						throw new LocalizableRuntimeException("error",
						        "tempStPts.minCoolingSetpointRamp.DataNotWithinRangeForCent", new Object[] {
		                                      facets.geti("precision", 0) ==0 ?new Integer((int) min).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
		                                      facets.geti("precision", 0) ==0 ?  new Integer((int) max).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),""});
					}
				}
				if (tstPtsBean.getValue() > max) {

					if (!oUnit.getSymbol().equalsIgnoreCase("null")) {
						throw new LocalizableRuntimeException("error",
						                                      "tempStPts.minCoolingSetpointRamp.DataNotWithinRangeForCent", new Object[] {
		                                      facets.geti("precision", 0) ==0 ?new Integer((int) min).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
		                                      facets.geti("precision", 0) ==0 ?  new Integer((int) max).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),oUnit.getSymbol()});
					} else {
						throw new LocalizableRuntimeException("error",
						                                      "tempStPts.minCoolingSetpointRamp.DataNotWithinRangeForCent", new Object[] {
		                                      facets.geti("precision", 0) ==0 ?new Integer((int) min).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), facets.geti("precision", 0))).toString(),
		                                      facets.geti("precision", 0) ==0 ?  new Integer((int) max).toString() :new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), facets.geti("precision", 0))).toString(),""});
					}
				}
			}


			// Reached only when no range error was thrown: the unloaded parameter is compared with
			// the one stored in DeviceConfigBean.
			BHonFloat tPtsBeanAsJava = (BHonFloat) deviceConfigBean.getParam("tempStPts.minCoolingSetpointRamp");

			// Unit objects are compared by reference and values by exact float equality; either
			// difference records the modified-parameter key.
			if (((BUnit)tPtsBeanAsJava.getFacets().get("units") != (BUnit)tstPtsBean.getFacets().get("units")) || !(tstPtsBean.getValue() == tPtsBeanAsJava.getValue())) {
				String strRef = ((BAscotBean) deviceConfigBean.getParam("tempStPts")).getBeanRef();

				if (strRef != null) {
					String beanName = strRef.concat("_minCoolingSetpointRamp");

					BModifiedParamsBean modifiedParamsBean = null;
					modifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
					if (modifiedParamsBean != null) {
						LOG.trace("bean ref   " + beanName);
						modifiedParamsBean.addModifiedParam(beanName);
					}
				}
			}
		}
	}

	/**
	 * Default state: symbol "" matches neither rate unit name until a display unit has been read.
	 */
	private final void initFields() {
		this.facets = BFacets.DEFAULT;
		this.oUnit = BUnit.DEFAULT;
		this.symbol = "";
	}

	/**
	 * Each instance starts from the defaults in initFields.
	 */
	public minCoolingSetpointRampRules() {
		initFields();
	}
}
