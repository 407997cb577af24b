/*
 * Applies the rules for the integer PID parameter "coolingDerivativeAction". The field is enabled
 * unless the configuration's flow type tag is FlowTracking, and it is always made visible. On a
 * field change, onLoad compares the unit, value, enabled and visible state from before and after
 * those rules, mirrors the parameter into the request's "Pid" bean, and records a changed
 * parameter in the session's modified-params bean. The no-argument validate pushes the request's
 * changed bean into the session's device configuration, and validateOnUnload range-checks the
 * value against min/max facets converted to the display unit. The facets, oUnit and symbol fields
 * are shared scratch state that each load or unload call overwrites.
 */
package com.honeywell.ascot.pid;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonInteger;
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
 * Each method reads its parameter from a bean passed in or from the request or session, so an
 * instance carries no parameter data of its own between calls apart from the three cached fields
 * below.
 */
public class coolingDerivativeActionRules extends AscotValidator {
    /**
     * Facets of the parameter most recently read; every load and unload call replaces it, so a
     * value left by one call is not meant for another.
     */
    BFacets facets;
    /**
     * Display unit taken from the DISPLAY_UNIT facet when that facet exists; otherwise it keeps
     * what an earlier call or initDefaults left, which is BUnit.DEFAULT after construction.
     * validateOnUnload reads its symbol for error messages.
     */
    BUnit oUnit;
    /**
     * Unit name of oUnit, set together with it; empty after construction.
     */
    String symbol;

    /**
     * Applies only the enable and visible rules. No request is involved, so nothing is mirrored
     * into a Pid bean and no modification is recorded.
     */
    public void enableDisableWidget(BAscotBean bean)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoadForWizardLoad(bean, false, null);
    }

    /**
     * Runs the same enable/visible rules as onLoadForWizardLoad. When the request holds a "Pid"
     * bean, it then stores the parameter there with the request's earlier value kept. With
     * isFieldChange true it also decides whether the field changed, records that, and calls the
     * four-argument validate.
     */
    private final void onLoad(BAscotBean bean, boolean isFieldChange, BWarningMap warningMap,
                              IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean pidBean = null;
        Object unusedRef = null;
        BHonInteger requestParam = null;
        // The full bean addresses the parameter by the dotted path "Pid.coolingDerivativeAction",
        // while the Pid bean holds it under the bare name.
        BHonInteger param = bean.getParamAsInteger("Pid.coolingDerivativeAction");
        // The request's value is captured here, before the copy at the later setParam replaces the
        // Pid bean's entry, so it can be written back afterwards.
        if ((request != null) && (request.getBean("Pid") != null)) {
            pidBean = (BAscotBean) request.getBean("Pid");
            requestParam = pidBean.getParamAsInteger("coolingDerivativeAction");
        }
        this.facets = param.getFacets();
        if (this.facets.get("DISPLAY_UNIT") != null) {
            this.oUnit = ((BUnit) this.facets.get("DISPLAY_UNIT"));
            this.symbol = this.oUnit.getUnitName();
        }
        int skipRestore = 0;
        BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        int unused1 = 0;
        int changed = 0;
        int unused2 = 0;
        // Unit, value, enabled and visible are snapshotted before the rules run, so the later
        // comparison sees exactly what the rules altered.
        BUnit initialUnit = (BUnit) param.getFacets().get("units");
        int unused3 = 0;
        int initialValue = param.getValue();
        boolean wasEnabled = param.getIsEnabled();
        boolean wasVisible = param.getIsVisible();
        // The tag match ignores case, so "flowtracking" also disables the field; every other flow
        // type enables it.
        if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag()
                .equalsIgnoreCase("FlowTracking")) {
            param.setIsEnabled(false);
        } else {
            param.setIsEnabled(true);
        }
        // Visible is always set to true, so the visibility clause of the change test can only fire
        // when the field was hidden before this call.
        param.setIsVisible(true);
        if ((request != null) && (request.getBean("Pid") != null)) {
            pidBean = (BAscotBean) request.getBean("Pid");
            // The Pid bean gets param's enabled and visible state through newCopy, but its value
            // is then overwritten with requestParam's value. For example, if param holds 5 and the
            // request carried 3, the Pid bean ends up with 3.
            pidBean.setParam("coolingDerivativeAction", param.newCopy());
            // skipRestore is set to 0 above and never changed, so the restore runs whenever a Pid
            // bean is present.
            if (skipRestore == 0) {
                // keep the value the request already carried for this parameter
                ((BHonInteger) pidBean.getParam("coolingDerivativeAction"))
                        .setValue(requestParam.getValue());
            }
        }
        if (isFieldChange) {
            // The unit is compared by reference, so an equal but distinct BUnit instance counts as
            // a change. A value change counts only while enabled. Becoming enabled or visible
            // counts only when the field is now enabled or visible. Example: under FlowTracking a
            // field that went from hidden to visible is a change, but a value change on it is not.
            if (((BUnit) param.getFacets().get("units") != initialUnit)
                    || ((initialValue != param.getValue()) && (param.getIsEnabled()))
                    || ((wasEnabled != param.getIsEnabled()) && (param.getIsEnabled()))
                    || ((wasVisible != param.getIsVisible()) && (param.getIsVisible()))) {
                this.LOG.trace(new StringBuffer().append("fieldName ").append("coolingDerivativeAction")
                        .append(" initVal ").append(initialValue).append(" newVal ").append(param.getValue())
                        .append(" oldEnabled ").append(wasEnabled).append(" newEnabled: ")
                        .append(param.getIsEnabled()).toString());
                changed = 1;
            }
            if (changed != 0) {
                // The reference is built as "<ref>_coolingDerivativeAction"; for a Pid bean ref of
                // "PidA" that gives "PidA_coolingDerivativeAction". When the ref is null, no
                // modification is recorded.
                String beanRef = ((BAscotBean) bean.getParam("Pid")).getBeanRef();
                if (beanRef != null) {
                    beanRef = beanRef.concat("_" + "coolingDerivativeAction");
                    BModifiedParamsBean modifiedParams = null;
                    // The modified-params bean comes only from the session, so without a request
                    // or without that session bean nothing is recorded.
                    if (request != null) {
                        modifiedParams = (BModifiedParamsBean) request.getSession()
                                .getBean("ModifiedParamsInfo");
                    }
                    if (modifiedParams != null) {
                        this.LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
                        modifiedParams.addModifiedParam(beanRef);
                    }
                }
                // Pid.isStepModified is set only when the request brought no Pid bean and the
                // field is enabled. An InvalidParamException from setParam is swallowed, so the
                // load still reaches validate.
                if ((pidBean == null) && (param.getIsEnabled())) {
                    BHonBoolean stepModified = new BHonBoolean();
                    stepModified.setValue(true);
                    try {
                        bean.setParam("Pid.isStepModified", stepModified);
                    } catch (InvalidParamException e) {
                    }
                }
            }
            // This runs on every field change, whether or not a change was detected; the
            // four-argument validate in this class returns true, and the result is not used here.
            validate(bean, warningMap, request);
        }
    }

    /**
     * Sets the same enable and visible state as onLoad without touching any request or session.
     * isFieldChange and warningMap are not read.
     */
    private final void onLoadForWizardLoad(BAscotBean bean, boolean isFieldChange,
                                           BWarningMap warningMap)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        BHonInteger param = bean.getParamAsInteger("Pid.coolingDerivativeAction");
        this.facets = param.getFacets();
        if (this.facets.get("DISPLAY_UNIT") != null) {
            this.oUnit = ((BUnit) this.facets.get("DISPLAY_UNIT"));
            this.symbol = this.oUnit.getUnitName();
        }
        if (bean.getParamAsEnum("Configuration.FlowType").getValue().getTag()
                .equalsIgnoreCase("FlowTracking")) {
            param.setIsEnabled(false);
        } else {
            param.setIsEnabled(true);
        }
        param.setIsVisible(true);
    }

    /**
     * Handles a change submitted through the request. ChangedBean replaces
     * Pid.coolingDerivativeAction in the session's DeviceConfigBean, validation runs, the
     * parameter is recorded as modified, and a copy goes into the request's Pid bean, which is
     * added to the response. It returns the validation result, or false on any exception.
     */
    public boolean validate() {
        try {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            BHonInteger changedParam = (BHonInteger) request.getBean("ChangedBean");
            // The changed parameter must be written into the device configuration before validate
            // runs, so validation sees the new value rather than the stored one.
            deviceConfig.setParam("Pid.coolingDerivativeAction", changedParam);
            boolean valid = validate(deviceConfig, warningMap, request);
            BAscotBean pidBean = (BAscotBean) request.getBean("Pid");
            // Unlike validateOnUnload, no comparison with the old value is made here: the
            // parameter is recorded whenever the Pid bean ref is non-null and the session holds
            // ModifiedParamsInfo.
            String beanRef = ((BAscotBean) deviceConfig.getParam("Pid")).getBeanRef();
            if (beanRef != null) {
                beanRef = beanRef.concat("_" + "coolingDerivativeAction");
                BModifiedParamsBean modifiedParams = null;
                if (request != null) {
                    modifiedParams = (BModifiedParamsBean) request.getSession()
                            .getBean("ModifiedParamsInfo");
                }
                if (modifiedParams != null) {
                    this.LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
                    modifiedParams.addModifiedParam(beanRef);
                }
            }
            // Without a Pid bean in the request, the response gets no Pid bean and only the device
            // configuration holds the new value.
            if (pidBean != null) {
                pidBean.setParam("coolingDerivativeAction", changedParam.newCopy());
                getResponse().addBean("Pid", pidBean);
            }
            return valid;
        } catch (LocalizableRuntimeException e) {
            BAxWzMessageBean message = new BAxWzMessageBean();
            message.setMessageType(BMessageType.error);
            message.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", message);
            getResponse().setForward("failure");
            return false;
        } catch (Exception e) {
            this.LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean message = new BAxWzMessageBean();
            message.setMessageType(BMessageType.error);
            message.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", message);
            getResponse().setForward("failure");
        }
        return false;
    }

    /**
     * This is the only entry point that runs onLoad with isFieldChange set, which enables change
     * tracking and validation.
     */
    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap,
                                        IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoad(bean, true, warningMap, request);
    }

    /**
     * Always returns true, so callers see a false result only through the exception paths of the
     * no-argument validate.
     */
    public boolean validate(BAscotBean bean, BWarningMap warningMap,
                            IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        return true;
    }

    /**
     * Only an enabled parameter is checked. A disabled one, for example under FlowTracking, skips
     * both the range check and the modified-parameter tracking. The parameter is read from the
     * unloading bean under its bare name and compared with the DeviceConfigBean entry under the
     * dotted path.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bean)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
        BHonInteger param = bean.getParamAsInteger("coolingDerivativeAction");
        if (param.getIsEnabled()) {
            BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean configCopy = (BAscotBean) deviceConfig.newCopy();
            this.facets = param.getFacets();
            BEngineeringUnitBean engineeringUnits = (BEngineeringUnitBean) session
                    .getBean("EngineeringUnitBean");
            // A missing min or max facet defaults to 0.0; with both missing the allowed range is
            // 0..0 and any nonzero value fails.
            float minValue = this.facets.getf("min", 0.0F);
            float maxValue = this.facets.getf("max", 0.0F);
            // When a units facet other than BUnit.NULL exists, both bounds are converted from it
            // to the DISPLAY_UNIT facet using the precision facet (default 0). Otherwise the raw
            // facet bounds are used.
            if ((this.facets.get("units") != null) && (this.facets.get("units") != BUnit.NULL)) {
                minValue = (float) UnitsConverterUtility.convertTo((BUnit) this.facets.get("units"),
                        (BUnit) this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision", 0), minValue);
                maxValue = (float) UnitsConverterUtility.convertTo((BUnit) this.facets.get("units"),
                        (BUnit) this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision", 0), maxValue);
            }
            // oUnit is refreshed only when DISPLAY_UNIT exists; otherwise its symbol comes from
            // whatever unit an earlier call or initDefaults left.
            this.facets = param.getFacets();
            if (this.facets.get("DISPLAY_UNIT") != null) {
                this.oUnit = ((BUnit) this.facets.get("DISPLAY_UNIT"));
                this.symbol = this.oUnit.getUnitName();
            }
            // The integer value is compared with float bounds, so a min of 0.5 rejects 0. In the
            // message, precision 0 truncates each bound with an int cast (12.7 becomes "12");
            // otherwise the float's decimal string goes through adjustPrecision. The third
            // argument is the unit symbol, or an empty string when that symbol reads "null" in any
            // case.
            if ((param.getValue() < minValue)) {
                if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
                    throw new LocalizableRuntimeException("error", "Pid.coolingDerivativeAction.NotWithinRange",
                            new Object[]{(this.facets.geti("precision", 0) == 0)
                                    ? new Integer((int) minValue).toString()
                                    : new Double(UnitsConverterUtility.adjustPrecision(
                                            Double.parseDouble(Float.toString(minValue)), this.facets.geti("precision", 0)))
                                    .toString(),
                                    (this.facets.geti("precision", 0) == 0)
                                            ? new Integer((int) maxValue).toString()
                                            : new Double(UnitsConverterUtility.adjustPrecision(
                                            Double.parseDouble(Float.toString(maxValue)), this.facets.geti("precision", 0)))
                                            .toString(),
                                    this.oUnit.getSymbol()});
                }
                throw new LocalizableRuntimeException("error", "Pid.coolingDerivativeAction.NotWithinRange",
                        new Object[]{(this.facets.geti("precision", 0) == 0)
                                ? new Integer((int) minValue).toString()
                                : new Double(UnitsConverterUtility.adjustPrecision(
                                Double.parseDouble(Float.toString(minValue)), this.facets.geti("precision", 0)))
                                .toString(),
                                (this.facets.geti("precision", 0) == 0)
                                        ? new Integer((int) maxValue).toString()
                                        : new Double(UnitsConverterUtility.adjustPrecision(
                                        Double.parseDouble(Float.toString(maxValue)), this.facets.geti("precision", 0)))
                                        .toString(),
                                ""});
            }

            // The upper bound uses the same message format. For example, with bounds 0 and 100 and
            // precision 0, a value of 101 throws NotWithinRange with "0" and "100".
            if ((param.getValue() > maxValue)) {
                if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
                    throw new LocalizableRuntimeException("error", "Pid.coolingDerivativeAction.NotWithinRange",
                            new Object[]{(this.facets.geti("precision", 0) == 0)
                                    ? new Integer((int) minValue).toString()
                                    : new Double(UnitsConverterUtility.adjustPrecision(
                                            Double.parseDouble(Float.toString(minValue)), this.facets.geti("precision", 0)))
                                    .toString(),
                                    (this.facets.geti("precision", 0) == 0)
                                            ? new Integer((int) maxValue).toString()
                                            : new Double(UnitsConverterUtility.adjustPrecision(
                                            Double.parseDouble(Float.toString(maxValue)), this.facets.geti("precision", 0)))
                                            .toString(),
                                    this.oUnit.getSymbol()});
                }
                throw new LocalizableRuntimeException("error", "Pid.coolingDerivativeAction.NotWithinRange",
                        new Object[]{(this.facets.geti("precision", 0) == 0)
                                ? new Integer((int) minValue).toString()
                                : new Double(UnitsConverterUtility.adjustPrecision(
                                Double.parseDouble(Float.toString(minValue)), this.facets.geti("precision", 0)))
                                .toString(),
                                (this.facets.geti("precision", 0) == 0)
                                        ? new Integer((int) maxValue).toString()
                                        : new Double(UnitsConverterUtility.adjustPrecision(
                                        Double.parseDouble(Float.toString(maxValue)), this.facets.geti("precision", 0)))
                                        .toString(),
                                ""});
            }

            if ((param.getValue() < minValue)) {
                if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
                    throw new LocalizableRuntimeException("error", "Pid.coolingDerivativeAction.NotWithinRange",
                            new Object[]{(this.facets.geti("precision", 0) == 0)
                                    ? new Integer((int) minValue).toString()
                                    : new Double(UnitsConverterUtility.adjustPrecision(
                                            Double.parseDouble(Float.toString(minValue)), this.facets.geti("precision", 0)))
                                    .toString(),
                                    (this.facets.geti("precision", 0) == 0)
                                            ? new Integer((int) maxValue).toString()
                                            : new Double(UnitsConverterUtility.adjustPrecision(
                                            Double.parseDouble(Float.toString(maxValue)), this.facets.geti("precision", 0)))
                                            .toString(),
                                    this.oUnit.getSymbol()});
                }
                throw new LocalizableRuntimeException("error", "Pid.coolingDerivativeAction.NotWithinRange",
                        new Object[]{(this.facets.geti("precision", 0) == 0)
                                ? new Integer((int) minValue).toString()
                                : new Double(UnitsConverterUtility.adjustPrecision(
                                Double.parseDouble(Float.toString(minValue)), this.facets.geti("precision", 0)))
                                .toString(),
                                (this.facets.geti("precision", 0) == 0)
                                        ? new Integer((int) maxValue).toString()
                                        : new Double(UnitsConverterUtility.adjustPrecision(
                                        Double.parseDouble(Float.toString(maxValue)), this.facets.geti("precision", 0)))
                                        .toString(),
                                ""});
            }

            if ((param.getValue() > maxValue)) {
                if (!this.oUnit.getSymbol().equalsIgnoreCase("null")) {
                    throw new LocalizableRuntimeException("error", "Pid.coolingDerivativeAction.NotWithinRange",
                            new Object[]{(this.facets.geti("precision", 0) == 0)
                                    ? new Integer((int) minValue).toString()
                                    : new Double(UnitsConverterUtility.adjustPrecision(
                                            Double.parseDouble(Float.toString(minValue)), this.facets.geti("precision", 0)))
                                    .toString(),
                                    (this.facets.geti("precision", 0) == 0)
                                            ? new Integer((int) maxValue).toString()
                                            : new Double(UnitsConverterUtility.adjustPrecision(
                                            Double.parseDouble(Float.toString(maxValue)), this.facets.geti("precision", 0)))
                                            .toString(),
                                    this.oUnit.getSymbol()});
                }
                throw new LocalizableRuntimeException("error", "Pid.coolingDerivativeAction.NotWithinRange",
                        new Object[]{(this.facets.geti("precision", 0) == 0)
                                ? new Integer((int) minValue).toString()
                                : new Double(UnitsConverterUtility.adjustPrecision(
                                Double.parseDouble(Float.toString(minValue)), this.facets.geti("precision", 0)))
                                .toString(),
                                (this.facets.geti("precision", 0) == 0)
                                        ? new Integer((int) maxValue).toString()
                                        : new Double(UnitsConverterUtility.adjustPrecision(
                                        Double.parseDouble(Float.toString(maxValue)), this.facets.geti("precision", 0)))
                                        .toString(),
                                ""});
            }

            // The stored parameter comes from the device configuration, so a difference here means
            // the unloaded value or unit differs from what is saved. For example, saved 10 and
            // unloaded 12 records the reference; equal values with the same unit object record
            // nothing.
            BHonInteger savedParam = (BHonInteger) deviceConfig.getParam("Pid.coolingDerivativeAction");
            // record the parameter as modified when its unit or value differs from the device configuration
            if (((BUnit) savedParam.getFacets().get("units") != (BUnit) param.getFacets().get("units"))
                    || (param.getValue() != savedParam.getValue())) {
                String beanRef = ((BAscotBean) deviceConfig.getParam("Pid")).getBeanRef();
                if (beanRef != null) {
                    beanRef = beanRef.concat("_" + "coolingDerivativeAction");
                    Object unusedRef = null;
                    // The modified-params bean is read directly from the session; if it is absent
                    // the change is not recorded.
                    BModifiedParamsBean modifiedParams = (BModifiedParamsBean) session
                            .getBean("ModifiedParamsInfo");
                    if (modifiedParams != null) {
                        this.LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
                        modifiedParams.addModifiedParam(beanRef);
                    }
                }
            }
        }
    }

    /**
     * Gives the cached fields non-null starting values, so oUnit has a symbol even before any
     * DISPLAY_UNIT facet has been seen.
     */
    private final void initDefaults() {
        this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        this.symbol = "";
    }

    /**
     * Every instance starts from the defaults set by initDefaults.
     */
    public coolingDerivativeActionRules() {
        initDefaults();
    }
}
