/*
 * Validates and tracks edits to the space-temperature alarm low limit, a float field whose facets
 * carry min, max, units, display unit and precision. validate() takes the edited value from the
 * request, writes it into the session's device configuration, records it in the session's
 * modified-parameter list and echoes it back in the response's tempStPts bean. validateOnUnload()
 * checks the value against the facet range, converted into the display unit, and throws a
 * localized error naming both bounds. The load methods set the field enabled unless the
 * space-temperature input source is "Undefined", and always visible; onLoad also records changes
 * and then calls the three-argument validate. The fields facets, oUnit and symbol are shared
 * across these calls and overwritten by each one.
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

/** Field rules for tempStPts.spaceTempAlarmLowLimit. */
public class spaceTempAlarmLowLimitRules extends AscotValidator {

    /**
     * Facets of the field as last read by validateOnUnload, onLoad or onLoadForWizardLoad; starts
     * as BFacets.DEFAULT from initFields.
     */
    BFacets facets;

    /**
     * Display unit taken from the DISPLAY_UNIT facet; it keeps its earlier value when a later
     * field has no such facet, so it can carry over from a previous call on the same instance.
     */
    BUnit oUnit;

    /**
     * Unit name of oUnit, compared case-insensitively with "fahrenheit" and "celsius" to choose
     * the range message; it starts empty, so neither comparison matches until a display unit has
     * been read.
     */
    String symbol;

    /**
     * Gives the shared fields defaults so symbol and oUnit are non-null before any load or
     * validate call.
     */
    public spaceTempAlarmLowLimitRules() {
        initFields();
    }

    private final void initFields() {
        this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        this.symbol = "";
    }

    /**
     * Field-specific check called from validate() and onLoad; for this field it adds no warnings
     * and returns true, so those callers fail only through exceptions raised around it.
     */
    public boolean validate(BAscotBean devConfigBean, BWarningMap warningMap, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        return true;
    }

    /**
     * @return true if it is ok to continue processing this request.
     */
    public boolean validate() {
        // Runs on a field edit; the request's ChangedBean is written into DeviceConfigBean first,
        // so the check and the modified-parameter entry both see the new value. A
        // LocalizableRuntimeException becomes an error bean holding its lexicon key, any other
        // exception one holding its localized message; both forward to "failure" and return false.
        try {
            IUIFwRequest request;
            request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean devConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");

            BHonFloat changedBean = (BHonFloat) request.getBean("ChangedBean");
            // The same changedBean instance is stored here, while the request's tempStPts bean
            // later receives changedBean.newCopy().
            devConfigBean.setParam("tempStPts.spaceTempAlarmLowLimit", changedBean);

            boolean rc;
            // Result is returned to the caller only after the bookkeeping below has run.
            rc = validate(devConfigBean, warningMap, request);

            BAscotBean tempStPtsBean = (BAscotBean) request.getBean("tempStPts");
            // The bean reference of the config's tempStPts group prefixes the tracked name, so a
            // ref of "TS1" gives "TS1_spaceTempAlarmLowLimit"; with a null ref nothing is
            // recorded.
            String beanRef = ((BAscotBean) devConfigBean.getParam("tempStPts")).getBeanRef();
            if (beanRef != null) {
                // internal field name is the bean ref followed by the field name
                String fieldName = "spaceTempAlarmLowLimit";
                String intFieldName;
                intFieldName = beanRef.concat("_" + fieldName);
                BModifiedParamsBean modifiedParamsBean = null;
                if (request != null) {
                    modifiedParamsBean = (BModifiedParamsBean) request.getSession()
                            .getBean("ModifiedParamsInfo");
                }
                // Recording is skipped when the session holds no ModifiedParamsInfo bean.
                if (modifiedParamsBean != null) {
                    LOG.trace("bean ref   " + intFieldName);
                    modifiedParamsBean.addModifiedParam(intFieldName);
                }
            }

            // The field is echoed back only when the request carried a tempStPts bean, and then
            // that bean is added to the response under the same name.
            if (tempStPtsBean != null) {
                tempStPtsBean.setParam("spaceTempAlarmLowLimit", changedBean.newCopy());
                getResponse().addBean("tempStPts", tempStPtsBean);
            }
            return rc;
        } catch (LocalizableRuntimeException e) {
            // The lexicon key, not a rendered text, goes into the error bean so the UI can look up
            // the localized message.
            BAxWzMessageBean errorBean = new BAxWzMessageBean();
            errorBean.setMessageType(BMessageType.error);
            errorBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", errorBean);
            getResponse().setForward("failure");
            return false;
        } catch (Exception e) {
            // Stack trace is printed for diagnosis; the user sees getLocalizedMessage(), which is
            // null for an exception built without a message.
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean errorBean = new BAxWzMessageBean();
            errorBean.setMessageType(BMessageType.error);
            errorBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", errorBean);
            getResponse().setForward("failure");
            return false;
        }
    }

    /**
     * Range check on leaving the step, done only when the field is enabled. The new value is read
     * from oCurrentStep under the short name, while the old value comes from DeviceConfigBean
     * under the dotted path.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean oCurrentStep)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean devConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
        BHonFloat changedBean = oCurrentStep.getParamAsFloat("spaceTempAlarmLowLimit");
        if (changedBean.getIsEnabled()) {
            // get device info bean
            BDeviceInfo oDeviceInfoBean = (BDeviceInfo) session.getBean("DeviceInfo");

            // create a copy of device config bean.
            BAscotBean copyDeviceBean = (BAscotBean) devConfigBean.newCopy();

            facets = changedBean.getFacets();

            BEngineeringUnitBean oEngUtoBean = (BEngineeringUnitBean) session
                    .getBean("EngineeringUnitBean");
            // Bounds default to 0 when the facets lack min or max, so with neither facet and a
            // Fahrenheit or Celsius display unit, any value other than 0 is rejected below.
            float rangeDerivedMinValue = 0;
            float rangeDerivedMaxValue = 0;
            rangeDerivedMinValue = facets.getf("min", rangeDerivedMinValue);
            rangeDerivedMaxValue = facets.getf("max", rangeDerivedMaxValue);

            // The bounds are converted from the units facet to the DISPLAY_UNIT facet at the facet
            // precision when units is set and not BUnit.NULL; these converted numbers are both
            // what the value is compared against and what the message shows.
            if (facets.get("units") != null && facets.get("units") != BUnit.NULL) {
                rangeDerivedMinValue = (float) UnitsConverterUtility.convertTo(
                        (BUnit) facets.get("units"), (BUnit) facets
                                .get("DISPLAY_UNIT"), facets.geti("precision", 0),
                        rangeDerivedMinValue);
                rangeDerivedMaxValue = (float) UnitsConverterUtility.convertTo(
                        (BUnit) facets.get("units"), (BUnit) facets
                                .get("DISPLAY_UNIT"), facets.geti("precision", 0),
                        rangeDerivedMaxValue);
            }
            facets = changedBean.getFacets();

            // If DISPLAY_UNIT is missing, oUnit and symbol keep the values left by an earlier
            // call.
            if (facets.get("DISPLAY_UNIT") != null) {
                oUnit = (BUnit) facets.get("DISPLAY_UNIT");
                symbol = oUnit.getUnitName();
            }
            // Only Fahrenheit and Celsius display units are range-checked; any other unit name
            // skips both checks. Bounds are inclusive: a value equal to min or max passes.
            if (symbol.equalsIgnoreCase("fahrenheit")) {
                if (changedBean.getValue() < rangeDerivedMinValue) {
                    if(!oUnit.getSymbol().equalsIgnoreCase("null")){
                    // Arguments are min, max and unit symbol. With precision 0 each bound is
                    // truncated by the int cast, so 45.9 shows as "45"; otherwise the float goes
                    // through Float.toString and Double.parseDouble, keeping 45.9 as 45.9 rather
                    // than the widened 45.900001525878906, before adjustPrecision applies the
                    // precision.
                    throw new LocalizableRuntimeException("error",
                            "tempStPts.spaceTempAlarmLowLimit.DataNotWithinRangeForFarh",
                            new Object[] {facets.geti("precision", 0) == 0 ?
                            		new Integer(((int)rangeDerivedMinValue)).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(rangeDerivedMinValue)),
                                            facets.geti("precision", 0))).toString(),
                            	facets.geti("precision", 0) == 0 ?
                            		new Integer(((int)rangeDerivedMaxValue)).toString():new Double(UnitsConverterUtility.adjustPrecision(
                            				Double.parseDouble(Float.toString(rangeDerivedMaxValue)), facets.geti("precision", 0)))
                            				.toString(),oUnit.getSymbol()});
                    }
                    else
                    {
                    	// When the unit's symbol text is "null" in any case, an empty string is
                    	// passed as the third argument so the message shows no unit symbol.
                    	throw new LocalizableRuntimeException("error",
                                "tempStPts.spaceTempAlarmLowLimit.DataNotWithinRangeForFarh",
                                new Object[] {facets.geti("precision", 0) == 0 ?
                                		new Integer(((int)rangeDerivedMinValue)).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(rangeDerivedMinValue)),
                                                facets.geti("precision", 0))).toString(),
                                	facets.geti("precision", 0) == 0 ?
                                		new Integer(((int)rangeDerivedMaxValue)).toString():new Double(UnitsConverterUtility.adjustPrecision(
                                				Double.parseDouble(Float.toString(rangeDerivedMaxValue)), facets.geti("precision", 0)))
                                				.toString(),""});
                    }
                }
                // Values above the upper bound raise the same Fahrenheit lexicon key with the same
                // arguments as values below the lower bound.
                if (changedBean.getValue() > rangeDerivedMaxValue) {
                	if(!oUnit.getSymbol().equalsIgnoreCase("null")){
                	throw new LocalizableRuntimeException("error",
                            "tempStPts.spaceTempAlarmLowLimit.DataNotWithinRangeForFarh",
                            new Object[] {facets.geti("precision", 0) == 0 ?
                            		new Integer(((int)rangeDerivedMinValue)).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(rangeDerivedMinValue)),
                                            facets.geti("precision", 0))).toString(),
                            	facets.geti("precision", 0) == 0 ?
                            		new Integer(((int)rangeDerivedMaxValue)).toString():new Double(UnitsConverterUtility.adjustPrecision(
                            				Double.parseDouble(Float.toString(rangeDerivedMaxValue)), facets.geti("precision", 0)))
                            				.toString(),oUnit.getSymbol()});
                	}
                	else
                	{
                		throw new LocalizableRuntimeException("error",
                                "tempStPts.spaceTempAlarmLowLimit.DataNotWithinRangeForFarh",
                                new Object[] {facets.geti("precision", 0) == 0 ?
                                		new Integer(((int)rangeDerivedMinValue)).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(rangeDerivedMinValue)),
                                                facets.geti("precision", 0))).toString(),
                                	facets.geti("precision", 0) == 0 ?
                                		new Integer(((int)rangeDerivedMaxValue)).toString():new Double(UnitsConverterUtility.adjustPrecision(
                                				Double.parseDouble(Float.toString(rangeDerivedMaxValue)), facets.geti("precision", 0)))
                                				.toString(),""});
                	}
                }
            }
            // Celsius uses its own lexicon key with the same three arguments and the same rule for
            // the symbol argument.
            if (symbol.equalsIgnoreCase("celsius")) {
                if (changedBean.getValue() < rangeDerivedMinValue) {
                	if(!oUnit.getSymbol().equalsIgnoreCase("null")){
                    throw new LocalizableRuntimeException("error",
                            "tempStPts.spaceTempAlarmLowLimit.DataNotWithinRangeForCent",
                            new Object[] {facets.geti("precision", 0) == 0 ?
                            		new Integer(((int)rangeDerivedMinValue)).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(rangeDerivedMinValue)),
                                            facets.geti("precision", 0))).toString(),
                            	facets.geti("precision", 0) == 0 ?
                            		new Integer(((int)rangeDerivedMaxValue)).toString():new Double(UnitsConverterUtility.adjustPrecision(
                            				Double.parseDouble(Float.toString(rangeDerivedMaxValue)), facets.geti("precision", 0)))
                            				.toString(),oUnit.getSymbol()});
                	}
                	else
                	{
                		throw new LocalizableRuntimeException("error",
                                "tempStPts.spaceTempAlarmLowLimit.DataNotWithinRangeForCent",
                                new Object[] {facets.geti("precision", 0) == 0 ?
                                		new Integer(((int)rangeDerivedMinValue)).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(rangeDerivedMinValue)),
                                                facets.geti("precision", 0))).toString(),
                                	facets.geti("precision", 0) == 0 ?
                                		new Integer(((int)rangeDerivedMaxValue)).toString():new Double(UnitsConverterUtility.adjustPrecision(
                                				Double.parseDouble(Float.toString(rangeDerivedMaxValue)), facets.geti("precision", 0)))
                                				.toString(),""});
                	}
                }
                // Upper-bound failure for Celsius, again with the same key and arguments as the
                // lower-bound case.
                if (changedBean.getValue() > rangeDerivedMaxValue) {
                	if(!oUnit.getSymbol().equalsIgnoreCase("null")){
                	throw new LocalizableRuntimeException("error",
                            "tempStPts.spaceTempAlarmLowLimit.DataNotWithinRangeForCent",
                            new Object[] {facets.geti("precision", 0) == 0 ?
                            		new Integer(((int)rangeDerivedMinValue)).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(rangeDerivedMinValue)),
                                            facets.geti("precision", 0))).toString(),
                            	facets.geti("precision", 0) == 0 ?
                            		new Integer(((int)rangeDerivedMaxValue)).toString():new Double(UnitsConverterUtility.adjustPrecision(
                            				Double.parseDouble(Float.toString(rangeDerivedMaxValue)), facets.geti("precision", 0)))
                            				.toString(),oUnit.getSymbol()});
                	}
                	else
                	{
                		throw new LocalizableRuntimeException("error",
                                "tempStPts.spaceTempAlarmLowLimit.DataNotWithinRangeForCent",
                                new Object[] {facets.geti("precision", 0) == 0 ?
                                		new Integer(((int)rangeDerivedMinValue)).toString(): new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(rangeDerivedMinValue)),
                                                facets.geti("precision", 0))).toString(),
                                	facets.geti("precision", 0) == 0 ?
                                		new Integer(((int)rangeDerivedMaxValue)).toString():new Double(UnitsConverterUtility.adjustPrecision(
                                				Double.parseDouble(Float.toString(rangeDerivedMaxValue)), facets.geti("precision", 0)))
                                				.toString(),""});
                	}
                }
            }
            // Reached only when the range check passed. The field is marked modified when the
            // units facet is a different object or the number differs; an equal value under the
            // same BUnit instance records nothing.
            BHonFloat oldValue = (BHonFloat) devConfigBean.getParam("tempStPts.spaceTempAlarmLowLimit");
            if (((BUnit) oldValue.getFacets().get("units") != (BUnit) changedBean.getFacets()
                    .get("units")) || (changedBean.getValue() != oldValue.getValue())) {
                // Tracked name is built as in validate(), beanRef followed by
                // "_spaceTempAlarmLowLimit", but the session is used directly here.
                String beanRef = ((BAscotBean) devConfigBean.getParam("tempStPts")).getBeanRef();
                if (beanRef != null) {
                    // internal field name is the bean ref followed by the field name
                    String fieldName = "spaceTempAlarmLowLimit";
                    String intFieldName;
                    intFieldName = beanRef.concat("_" + fieldName);
                    BModifiedParamsBean modifiedParamsBean = null;
                    modifiedParamsBean = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
                    if (modifiedParamsBean != null) {
                        LOG.trace("bean ref   " + intFieldName);
                        modifiedParamsBean.addModifiedParam(intFieldName);
                    }
                }
            }
        }
    }

    /**
     * Applies only the enable and visible rules: no change tracking, no validation and no warning
     * map.
     */
    public void enableDisableWidget(BAscotBean oCurrentStep)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoadForWizardLoad(oCurrentStep, false, null);
    }

    /**
     * Field-change path: reapplies the enable and visible rules and, because validate is passed as
     * true, records changes and runs the three-argument validate.
     */
    public void onLoadDuringFieldChange(BAscotBean oCurrentStep, BWarningMap warningMap,
            IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoad(oCurrentStep, true, warningMap, request);
    }

    /**
     * Order matters: the field's units, value, enabled and visible state are captured before the
     * rules change them, the result is copied into the request's tempStPts bean, and only then,
     * when validate is set, compared with the captured state.
     */
    private final void onLoad(BAscotBean currentStep, boolean validate, BWarningMap warningMap,
            IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BHonFloat spaceTempAlarmLowLimit;
        BHonFloat tempStPtsSpaceTempAlarmLowLimit;
        BAscotBean tempStPtsBean;

        boolean bReset = false;
        tempStPtsBean = null;
        BHonBoolean isStepModified = null;
        tempStPtsSpaceTempAlarmLowLimit = null;
        spaceTempAlarmLowLimit = currentStep
                .getParamAsFloat("tempStPts.spaceTempAlarmLowLimit");
        // The request's tempStPts bean holds the value currently shown; its spaceTempAlarmLowLimit
        // is read now because the whole entry is replaced below.
        if (request != null && request.getBean("tempStPts") != null) {
            tempStPtsBean = (BAscotBean) request.getBean("tempStPts");
            tempStPtsSpaceTempAlarmLowLimit = tempStPtsBean
                    .getParamAsFloat("spaceTempAlarmLowLimit");
        }
        facets = spaceTempAlarmLowLimit.getFacets();
        if (facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        // get device info bean
        BDeviceInfo oDeviceInfoBean = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        // remember the field state before it is updated
        BUnit units = (BUnit) spaceTempAlarmLowLimit.getFacets().get("units");
        // Value, enabled and visible flags are captured here, after units, for the change test
        // below.
        float initVal = 0;
        initVal = spaceTempAlarmLowLimit.getValue();
        boolean oldEnabled = false;
        oldEnabled = spaceTempAlarmLowLimit.getIsEnabled();
        boolean oldIsVisible = false;
        oldIsVisible = spaceTempAlarmLowLimit.getIsVisible();
        // Enabled unless the input source enum's tag is "Undefined" in any letter case; a tag of
        // "undefined" disables it, any other tag enables it.
        spaceTempAlarmLowLimit.setIsEnabled(!currentStep.getParamAsEnum(
                "Inputs.SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"));
        spaceTempAlarmLowLimit.setIsVisible(true);
        if (request != null && request.getBean("tempStPts") != null) {
            tempStPtsBean = (BAscotBean) request.getBean("tempStPts");
            // Update bean with updated fields.
            tempStPtsBean.setParam("spaceTempAlarmLowLimit", spaceTempAlarmLowLimit.newCopy());
            if (!bReset) {
                ((BHonFloat) tempStPtsBean.getParam("spaceTempAlarmLowLimit"))
                        .setValue(tempStPtsSpaceTempAlarmLowLimit.getValue());
            }
        }
        if (validate) {
            // check whether anything really changed.
            boolean bChanged = false;
            // A change counts if the units facet is a different object, the value moved while
            // enabled, the field became enabled, or it became visible; going from enabled to
            // disabled or from visible to hidden alone is not flagged. Example: oldEnabled false
            // and an input source other than "Undefined" now give enabled true, so the change is
            // flagged.
            if ((((BUnit) spaceTempAlarmLowLimit.getFacets().get("units")) != units)
                    || (initVal != spaceTempAlarmLowLimit.getValue() && spaceTempAlarmLowLimit
                            .getIsEnabled())
                    || (oldEnabled != spaceTempAlarmLowLimit.getIsEnabled() && spaceTempAlarmLowLimit
                            .getIsEnabled())
                    || (oldIsVisible != spaceTempAlarmLowLimit.getIsVisible() && spaceTempAlarmLowLimit
                            .getIsVisible())) {
                LOG.trace("fieldName " + "spaceTempAlarmLowLimit" + " initVal " + initVal
                        + " newVal " + spaceTempAlarmLowLimit.getValue() + " oldEnabled "
                        + oldEnabled + " newEnabled: " + spaceTempAlarmLowLimit.getIsEnabled());
                bChanged = true;
            }
            if (bChanged) {
                BAscotBean configBean = (BAscotBean) currentStep.getParam("tempStPts");
                String beanRef = configBean.getBeanRef();
                if (beanRef != null) {
                    // internal field name is the bean ref followed by the field name
                    String fieldName = "spaceTempAlarmLowLimit";
                    String intFieldName;
                    intFieldName = beanRef.concat("_" + fieldName);

                    BModifiedParamsBean modifiedParamsBean = null;
                    if (request != null) {
                        modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean(
                                "ModifiedParamsInfo");
                    }
                    if (modifiedParamsBean != null) {
                        LOG.trace("bean ref   " + intFieldName);
                        modifiedParamsBean.addModifiedParam(intFieldName);
                    }
                }
                // The step-level isStepModified flag is set only when the request had no tempStPts
                // bean and the field is enabled; an InvalidParamException from setting it is
                // swallowed, so it does not stop the load.
                if (tempStPtsBean == null && spaceTempAlarmLowLimit.getIsEnabled()) {
                    isStepModified = new BHonBoolean();
                    isStepModified.setValue(true);
                    try {
                        currentStep.setParam("tempStPts.isStepModified", isStepModified);
                    } catch (InvalidParamException ipe) {
                        // just ignore
                    }
                }
            }

            // Runs the field's own check after the bookkeeping; its boolean result is not used
            // here.
            validate(currentStep, warningMap, request);
        }
    }

    /**
     * Applies the same enable and visible rules as onLoad and refreshes facets, oUnit and symbol,
     * without touching the request, the modified-parameter list or the step's isStepModified flag.
     */
    private final void onLoadForWizardLoad(BAscotBean currentStep, boolean validate,
            BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException,
            Exception {
        BHonFloat spaceTempAlarmLowLimit;
        // get the field to be operated upon.
        spaceTempAlarmLowLimit = currentStep
                .getParamAsFloat("tempStPts.spaceTempAlarmLowLimit");
        facets = spaceTempAlarmLowLimit.getFacets();
        if (facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();
        }
        spaceTempAlarmLowLimit.setIsEnabled(!currentStep.getParamAsEnum(
                "Inputs.SpaceTemp.InputSource").getValue().getTag().equalsIgnoreCase("Undefined"));
        spaceTempAlarmLowLimit.setIsVisible(true);
    }
}
