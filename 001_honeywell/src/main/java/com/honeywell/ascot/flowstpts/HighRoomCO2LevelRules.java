/*
 * Applies the enable and visibility rules, the range check and the change tracking for the
 * HighRoomCO2Level float setting held under flowStPts in the device configuration bean. The
 * enabled state comes from two enum settings. A FlowTracking flow type disables the field;
 * otherwise it is enabled only when the space CO2 sensor input source is not Undefined, and it is
 * always made visible. A field change arrives through validate(), which copies the changed bean
 * into the device configuration and into the page's flowStPts bean; validateOnUnload checks the
 * value against min and max facets converted to the display unit and throws a localizable error
 * when the value is outside them. The field-change, change and unload paths record the field as
 * modified in the session's ModifiedParamsInfo bean, and the facets, oUnit and symbol fields are
 * scratch state that each of these paths overwrites.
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
 * Each instance starts with default facets, unit and symbol from initFields, so oUnit is non-null
 * before any method runs.
 */
public class HighRoomCO2LevelRules extends AscotValidator {
    /**
     * Facets of the parameter last processed; each load or unload path reassigns it at its start,
     * so it only has meaning within one call.
     */
    BFacets facets;
    /**
     * Display unit taken from the DISPLAY_UNIT facet; when that facet is absent it keeps the value
     * from an earlier call, or BUnit.DEFAULT from initFields, and validateOnUnload reads its
     * symbol for the error message.
     */
    BUnit oUnit;
    String symbol;

    /**
     * Recomputes only the enabled and visible flags on the device configuration's own parameter.
     * No request is passed, so no page bean is updated, no change is recorded and no validation
     * runs.
     */
    public void enableDisableWidget(BAscotBean deviceConfigBean)
            throws LocalizableRuntimeException, InvalidParamException, Exception {

        this.onLoadForWizardLoad(deviceConfigBean, false, null);
    }

    /**
     * Field-change path: reapplies the enable rule to the device configuration's parameter and
     * mirrors the result into the request's flowStPts page bean when that bean exists. When
     * spaceTempListenRequired is true it also reports a field that changed or became enabled or
     * visible, then runs the three-argument validate. The request must be non-null, because its
     * session is read without a check.
     */
    private final void onLoad(BAscotBean deviceConfigBean,
            boolean spaceTempListenRequired, BWarningMap warningMap, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {

        BAscotBean flowStPts = null;
        BHonFloat fieldValue = null;

        // The device configuration holds the parameter whose flags are rewritten below; a copy of
        // it then replaces the page bean's field.
        BHonFloat dataParam = deviceConfigBean
                .getParamAsFloat("flowStPts.HighRoomCO2Level");

        // fieldValue is captured only when the page bean exists, and it is read only in the later
        // block guarded by the same condition. It therefore holds the value shown on the page
        // before the flags were refreshed.
        if (request != null && request.getBean("flowStPts") != null) {

            flowStPts = (BAscotBean) request.getBean("flowStPts");
            fieldValue = flowStPts.getParamAsFloat("HighRoomCO2Level");

        }

        facets = dataParam.getFacets();

        if (facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();

        }

        boolean showMessage = false;
        BDeviceInfo deviceInfo;

        deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

        boolean errorFound = false;
        boolean rangeChanged = false;
        // Snapshot of the units facet, value, enabled and visible state before the rules run,
        // compared afterwards to decide whether the change must be reported.
        BUnit fieldUnit = (BUnit) dataParam.getFacets().get("units");

        float fieldValueInNativeUnit = (float) 0.0;
        float fieldValueInTempDisplayUnit = dataParam.getValue();
        boolean initEnabled = dataParam.getIsEnabled();
        boolean initVisible = dataParam.getIsVisible();
        

        // Same rule as onLoadForWizardLoad, written the other way round: flow tracking disables
        // the field, otherwise any input source tag other than Undefined enables it. Both tags are
        // compared ignoring case.
        if (deviceConfigBean.getParamAsEnum("Configuration.FlowType").getValue()
                .getTag().equalsIgnoreCase("FlowTracking")) {
            dataParam.setIsEnabled(false);
        }

        else if (!deviceConfigBean.getParamAsEnum("Inputs.SpaceCO2Sensor.InputSource")
                .getValue().getTag().equalsIgnoreCase("Undefined")) {
            dataParam.setIsEnabled(true);
        } else {
            dataParam.setIsEnabled(false);
        }

        dataParam.setIsVisible(true);

        // Replaces the page's field with a copy that carries the refreshed flags and facets, then
        // puts back the value the page held. The user's entry survives while only enable state and
        // facets follow the rules.
        if (!errorFound && request != null && request.getBean("flowStPts") != null) {
            flowStPts = (BAscotBean) request.getBean("flowStPts");
            flowStPts.setParam("HighRoomCO2Level", dataParam.newCopy());
            if (!rangeChanged) {
                ((BHonFloat) flowStPts.getParam("HighRoomCO2Level")).setValue((fieldValue
                        .getValue()));
            }

        }

        
        // Only onLoadDuringFieldChange passes true; the wizard-load path never reaches change
        // reporting or validation.
        if (spaceTempListenRequired) {
            // A change counts only when the units facet is a different object, the value differs
            // while the field is enabled, or enabled or visible turned from false to true. A field
            // going from enabled to disabled with the same value and unit is not reported.
            // Example: initEnabled is false, the flow type is not FlowTracking and the input
            // source is not Undefined, so enabled becomes true and the third test fires.
            if ((((BUnit) dataParam.getFacets().get("units") != fieldUnit)
                    || ((fieldValueInTempDisplayUnit != dataParam.getValue()) && dataParam
                            .getIsEnabled())
                    || ((initEnabled != dataParam.getIsEnabled()) && dataParam
                            .getIsEnabled()) || ((initVisible != dataParam.getIsVisible()) && dataParam
                    .getIsVisible())


                    ))

            {

                LOG.trace("fieldName HighRoomCO2Level " + "initVal "
                    + fieldValueInTempDisplayUnit + " newVal "
                    + dataParam.getValue() + " oldEnabled " + initEnabled
                    + " newEnabled: " + dataParam.getIsEnabled());

                showMessage = true;

            }
            if (showMessage) {

                // The bean reference plus "_HighRoomCO2Level" names the field in the modified
                // list. Without a reference or a ModifiedParamsInfo session bean nothing is
                // recorded here.
                String beanReference = ((BAscotBean) deviceConfigBean.getParam("flowStPts"))
                        .getBeanRef();
                if (beanReference != null) {
                    String fieldName = beanReference.concat("_HighRoomCO2Level");
                    BModifiedParamsBean modifiedPramasInfo = null;
                    if (request != null) {
                        modifiedPramasInfo = (BModifiedParamsBean) request.getSession()
                                .getBean("ModifiedParamsInfo");
                    }
                    if (modifiedPramasInfo != null) {
                        LOG.trace(new StringBuffer("bean ref   ").append(fieldName)
                                .toString());
                        modifiedPramasInfo.addModifiedParam(fieldName);

                    }

                }
                // With no page bean to carry the change, the step itself is flagged through
                // flowStPts.isStepModified, but only when the field ended up enabled. A failure to
                // set that flag is swallowed, so the validation call below still runs.
                if (flowStPts == null && dataParam.getIsEnabled()) {
                    BHonBoolean bhb = new BHonBoolean();
                    bhb.setValue(true);
                    try {
                        deviceConfigBean.setParam("flowStPts" + "." + "isStepModified", bhb);
                    } catch (InvalidParamException e) {

                    }


                }

            }

            /*
             * A call to the validate method whenever there is any field change
             */
            this.validate(deviceConfigBean, warningMap, request);

        }

    }

    /**
     * Wizard-load variant of the enable rule. It works only on the device configuration's
     * parameter and changes nothing but its enabled and visible flags, plus the shared facets,
     * oUnit and symbol fields.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean,
            boolean spaceTempListenRequired, BWarningMap warningMap)
            throws LocalizableRuntimeException, InvalidParamException, Exception {

        BHonFloat dataParam = deviceConfigBean
                .getParamAsFloat("flowStPts.HighRoomCO2Level");

        facets = dataParam.getFacets();

        if (facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();

        }

        if (deviceConfigBean.getParamAsEnum("Configuration.FlowType").getValue()
                .getTag().equalsIgnoreCase("FlowTracking")) {
            dataParam.setIsEnabled(false);
        }

        else if (deviceConfigBean.getParamAsEnum("Inputs.SpaceCO2Sensor.InputSource")
                .getValue().getTag().equalsIgnoreCase("Undefined")) {
            dataParam.setIsEnabled(false);
        } else {
            dataParam.setIsEnabled(true);
        }
        dataParam.setIsVisible(true);

    }

    /*
     * Entry point of the validation framework: applies the changed bean to the
     * device configuration and validates it.
     */

    public boolean validate() {
        // Order matters: the changed bean is stored in the device configuration before the
        // three-argument validate runs, so that check sees the new value. The page bean receives
        // newCopy() of the changed bean only afterwards.
        try {

            IUIFwRequest request = getRequest();
            IUIFwSession iSession = request.getSession();

            BAscotBean deviceConfigBean = (BAscotBean) iSession
                    .getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) iSession.getBean("warningMap");

            // ChangedBean is cast to BHonFloat; a bean of another type raises ClassCastException,
            // which the generic catch below turns into an error response.
            BHonFloat onChangeBean = (BHonFloat) request.getBean("ChangedBean");

            deviceConfigBean.setParam("flowStPts.HighRoomCO2Level", onChangeBean);

           // In this class the three-argument validate always returns true, so this method returns
           // true unless an exception is thrown.
           boolean  isValidated = this.validate(deviceConfigBean, warningMap, request);

         

            BAscotBean flowStPts = (BAscotBean) request.getBean("flowStPts");

            // The field is recorded as modified on every call that gets this far, whether or not
            // the value differs from the one stored before.
            String beanReference = ((BAscotBean) deviceConfigBean.getParam("flowStPts"))
                    .getBeanRef();
            if (beanReference != null) {
                String fieldName = beanReference.concat("_HighRoomCO2Level");
                BModifiedParamsBean modifiedParamsBean = null;

                if (request != null) {
                    modifiedParamsBean = (BModifiedParamsBean) request.getSession()
                            .getBean("ModifiedParamsInfo");
                }

                if (modifiedParamsBean != null) {
                    LOG.trace(new StringBuffer("bean ref   ").append(fieldName)
                            .toString());
                    modifiedParamsBean.addModifiedParam(fieldName);

                }

            }

            // The response carries the page bean back only when the request supplied one.
            if (flowStPts != null) {

                flowStPts.setParam("HighRoomCO2Level", onChangeBean.newCopy());
                this.getResponse().addBean("flowStPts", flowStPts);

            }

            return isValidated;
        } catch (LocalizableRuntimeException lre) {

            // A localizable error is reported with its lexicon key as the message text, and the
            // "failure" forward is set on the response.
            BAxWzMessageBean errorBean = new BAxWzMessageBean();
            errorBean.setMessageType(BMessageType.error);
            errorBean.setErrorMessage(lre.getLexiconKey());
            this.getResponse().addBean("ErrorMessageBean", errorBean);
            this.getResponse().setForward("failure");
            return false;

        } catch (Exception e) {
            // Any other failure prints its stack trace and reports the exception's localized
            // message text instead of a lexicon key.
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean errorBean = new BAxWzMessageBean();
            errorBean.setMessageType(BMessageType.error);

            errorBean.setErrorMessage(e.getLocalizedMessage());
            this.getResponse().addBean("ErrorMessageBean", errorBean);
            this.getResponse().setForward("failure");
            return false;

        }

    }

    /**
     * Field-change entry point: runs onLoad with change reporting and validation turned on.
     */
    public void onLoadDuringFieldChange(BAscotBean deviceConfigBean,
            BWarningMap warningMap, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {

        // the spaceTempListenRequired value is hardcoded to true.
        this.onLoad(deviceConfigBean, true, warningMap, request);

    }

    /**
     * Always returns true without reading its arguments; the range check is done in
     * validateOnUnload.
     */
    public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap,
            IUIFwRequest request) throws LocalizableRuntimeException,
            InvalidParamException, Exception {

        return true;
    }

    /**
     * Range-checks the page bean's HighRoomCO2Level in display units and throws a
     * LocalizableRuntimeException when it lies outside min..max. A value that passes is then
     * compared with the device configuration's stored parameter to record a change.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean flowStPts)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
        BHonFloat dataChanged;

        dataChanged = flowStPts.getParamAsFloat("HighRoomCO2Level");
        // A disabled field is neither range-checked nor compared for changes.
        if (!dataChanged.getIsEnabled()) {
            return;
        }

        BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");

        facets = dataChanged.getFacets();
        BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session
                .getBean("EngineeringUnitBean");

        // Missing min or max facets default to 0.0. When both are absent, only 0.0 passes: any
        // negative value fails the lower bound and any positive value fails the upper.
        float minimumValue = facets.getf("min", (float) 0.0);

        float maximumValue = facets.getf("max", (float) 0.0);

        // Limits in the facets are in the native units facet; they are converted to DISPLAY_UNIT
        // at the facet precision, and the comparisons below use the converted limits directly.
        // With no units facet, or BUnit.NULL, the raw limits are used.
        if ((facets.get("units") != null) && (facets.get("units") != BUnit.NULL)) {

            minimumValue = (float) (UnitsConverterUtility.convertTo(
                    (BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"),
                    facets.geti("precision", 0), minimumValue));
            maximumValue = (float) (UnitsConverterUtility.convertTo(
                    (BUnit) facets.get("units"), (BUnit) facets.get("DISPLAY_UNIT"),
                    facets.geti("precision", 0), maximumValue));
        }
        facets = dataChanged.getFacets();
        // oUnit must be non-null before the checks below call getSymbol; when DISPLAY_UNIT is
        // missing it keeps its earlier value.
        if (facets.get("DISPLAY_UNIT") != null) {
            oUnit = (BUnit) facets.get("DISPLAY_UNIT");
            symbol = oUnit.getUnitName();

        }

        // Message arguments are min, max and a unit symbol. With precision 0 each limit is
        // truncated to an int, so 399.9 shows as "399". Otherwise the float goes through
        // Float.toString before it is parsed as a double, so 0.1f arrives as 0.1 rather than
        // 0.10000000149011612, and it is then passed to adjustPrecision with the facet precision.
        // Comparisons with NaN are false, so a NaN value passes both bounds.
        if (dataChanged.getValue() < minimumValue) {

            // A unit symbol whose text is "null", in any case, is replaced by an empty string in
            // the message.
            if (!oUnit.getSymbol().equalsIgnoreCase("null")) {

                throw new LocalizableRuntimeException("error",
                        "flowStPts.HighRoomCO2Level.NotWithinRange",
                        new Object[] {
                                (facets.geti("precision", 0) == 0) ? (new Integer(
                                        (int) minimumValue).toString()) : (new Double(
                                        UnitsConverterUtility.adjustPrecision(Double
                                                .parseDouble(Float
                                                        .toString(minimumValue)),
                                                facets.geti("precision", 0)))
                                        .toString()),
                                (facets.geti("precision", 0) == 0) ? (new Integer(
                                        (int) maximumValue).toString()) : (new Double(
                                        UnitsConverterUtility.adjustPrecision(Double
                                                .parseDouble(Float
                                                        .toString(maximumValue)),
                                                facets.geti("precision", 0)))
                                        .toString()), oUnit.getSymbol() });
            } else {
                throw new LocalizableRuntimeException("error",
                        "flowStPts.HighRoomCO2Level.NotWithinRange",
                        new Object[] {
                                (facets.geti("precision", 0) == 0) ? (new Integer(
                                        (int) minimumValue).toString()) : (new Double(
                                        UnitsConverterUtility.adjustPrecision(Double
                                                .parseDouble(Float
                                                        .toString(minimumValue)),
                                                facets.geti("precision", 0)))
                                        .toString()),
                                (facets.geti("precision", 0) == 0) ? (new Integer(
                                        (int) maximumValue).toString()) : (new Double(
                                        UnitsConverterUtility.adjustPrecision(Double
                                                .parseDouble(Float
                                                        .toString(maximumValue)),
                                                facets.geti("precision", 0)))
                                        .toString()), "" });
            }

        }

        // Upper-bound check, using the same message key and argument layout as the lower bound.
        if (dataChanged.getValue() > maximumValue) {

            if (!oUnit.getSymbol().equalsIgnoreCase("null")) {

                throw new LocalizableRuntimeException("error",
                        "flowStPts.HighRoomCO2Level.NotWithinRange",
                        new Object[] {
                                (facets.geti("precision", 0) == 0) ? (new Integer(
                                        (int) minimumValue).toString()) : (new Double(
                                        UnitsConverterUtility.adjustPrecision(Double
                                                .parseDouble(Float
                                                        .toString(minimumValue)),
                                                facets.geti("precision", 0)))
                                        .toString()),
                                (facets.geti("precision", 0) == 0) ? (new Integer(
                                        (int) maximumValue).toString()) : (new Double(
                                        UnitsConverterUtility.adjustPrecision(Double
                                                .parseDouble(Float
                                                        .toString(maximumValue)),
                                                facets.geti("precision", 0)))
                                        .toString()), oUnit.getSymbol() });
            } else {
                throw new LocalizableRuntimeException("error",
                        "flowStPts.HighRoomCO2Level.NotWithinRange",
                        new Object[] {
                                (facets.geti("precision", 0) == 0) ? (new Integer(
                                        (int) minimumValue).toString()) : (new Double(
                                        UnitsConverterUtility.adjustPrecision(Double
                                                .parseDouble(Float
                                                        .toString(minimumValue)),
                                                facets.geti("precision", 0)))
                                        .toString()),
                                (facets.geti("precision", 0) == 0) ? (new Integer(
                                        (int) maximumValue).toString()) : (new Double(
                                        UnitsConverterUtility.adjustPrecision(Double
                                                .parseDouble(Float
                                                        .toString(maximumValue)),
                                                facets.geti("precision", 0)))
                                        .toString()), "" });
            }

        }

        if (dataChanged.getValue() < minimumValue) {

            if (!oUnit.getSymbol().equalsIgnoreCase("null")) {

                throw new LocalizableRuntimeException("error",
                        "flowStPts.HighRoomCO2Level.NotWithinRange",
                        new Object[] {
                                (facets.geti("precision", 0) == 0) ? (new Integer(
                                        (int) minimumValue).toString()) : (new Double(
                                        UnitsConverterUtility.adjustPrecision(Double
                                                .parseDouble(Float
                                                        .toString(minimumValue)),
                                                facets.geti("precision", 0)))
                                        .toString()),
                                (facets.geti("precision", 0) == 0) ? (new Integer(
                                        (int) maximumValue).toString()) : (new Double(
                                        UnitsConverterUtility.adjustPrecision(Double
                                                .parseDouble(Float
                                                        .toString(maximumValue)),
                                                facets.geti("precision", 0)))
                                        .toString()), oUnit.getSymbol() });
            } else {
                throw new LocalizableRuntimeException("error",
                        "flowStPts.HighRoomCO2Level.NotWithinRange",
                        new Object[] {
                                (facets.geti("precision", 0) == 0) ? (new Integer(
                                        (int) minimumValue).toString()) : (new Double(
                                        UnitsConverterUtility.adjustPrecision(Double
                                                .parseDouble(Float
                                                        .toString(minimumValue)),
                                                facets.geti("precision", 0)))
                                        .toString()),
                                (facets.geti("precision", 0) == 0) ? (new Integer(
                                        (int) maximumValue).toString()) : (new Double(
                                        UnitsConverterUtility.adjustPrecision(Double
                                                .parseDouble(Float
                                                        .toString(maximumValue)),
                                                facets.geti("precision", 0)))
                                        .toString()), "" });
            }

        }

        if (dataChanged.getValue() > maximumValue) {

            if (!oUnit.getSymbol().equalsIgnoreCase("null")) {

                throw new LocalizableRuntimeException("error",
                        "flowStPts.HighRoomCO2Level.NotWithinRange",
                        new Object[] {
                                (facets.geti("precision", 0) == 0) ? (new Integer(
                                        (int) minimumValue).toString()) : (new Double(
                                        UnitsConverterUtility.adjustPrecision(Double
                                                .parseDouble(Float
                                                        .toString(minimumValue)),
                                                facets.geti("precision", 0)))
                                        .toString()),
                                (facets.geti("precision", 0) == 0) ? (new Integer(
                                        (int) maximumValue).toString()) : (new Double(
                                        UnitsConverterUtility.adjustPrecision(Double
                                                .parseDouble(Float
                                                        .toString(maximumValue)),
                                                facets.geti("precision", 0)))
                                        .toString()), oUnit.getSymbol() });
            } else {
                throw new LocalizableRuntimeException("error",
                        "flowStPts.HighRoomCO2Level.NotWithinRange",
                        new Object[] {
                                (facets.geti("precision", 0) == 0) ? (new Integer(
                                        (int) minimumValue).toString()) : (new Double(
                                        UnitsConverterUtility.adjustPrecision(Double
                                                .parseDouble(Float
                                                        .toString(minimumValue)),
                                                facets.geti("precision", 0)))
                                        .toString()),
                                (facets.geti("precision", 0) == 0) ? (new Integer(
                                        (int) maximumValue).toString()) : (new Double(
                                        UnitsConverterUtility.adjustPrecision(Double
                                                .parseDouble(Float
                                                        .toString(maximumValue)),
                                                facets.geti("precision", 0)))
                                        .toString()), "" });
            }

        }

        BHonFloat previousData;

        // Change detection compares the checked value with the parameter still stored in the
        // device configuration. This method does not write dataChanged back, so the stored
        // parameter holds the earlier value.
        previousData = (BHonFloat) deviceConfigBean
                .getParam("flowStPts" + "." + "HighRoomCO2Level");
        // Units are compared by reference and the value by exact float equality, and either
        // difference records the field. Example: a stored 1000.0 and a page value of 1000.0 with
        // the same unit object record nothing, while a page value of 1000.5 records the field.
        if (((BUnit) previousData.getFacets().get("units") != (BUnit) dataChanged
                .getFacets().get("units"))
                || (dataChanged.getValue() != previousData.getValue())) {

            String beanReference = ((BAscotBean) deviceConfigBean.getParam("flowStPts"))
                    .getBeanRef();
            if (beanReference != null) {
                String fieldName = beanReference.concat("_HighRoomCO2Level");
                BModifiedParamsBean modifiedParamsInfo = null;

                modifiedParamsInfo = (BModifiedParamsBean) session
                        .getBean("ModifiedParamsInfo");

                if (modifiedParamsInfo != null) {
                    LOG.trace(new StringBuffer("bean ref   ").append(fieldName)
                            .toString());
                    modifiedParamsInfo.addModifiedParam(fieldName);

                }

            }
        }

    }

    /**
     * Resets the shared fields to non-null defaults; it is called only from the constructor.
     */
    private final void initFields() {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    public HighRoomCO2LevelRules() {
        initFields();
    }

}
