/*
 * Keeps the PWM zero-scale setting of a fan motor configuration in line with the chosen output
 * assignment, and range-checks it when the page is left. The load handlers enable the parameter
 * only when the output-assignment tag is ParallelSpeedControlPWM and always make it visible. The
 * field-change path also copies the parameter into the request's Outputs bean and records the
 * change in the session's ModifiedParamsInfo bean. The no-argument validate stores the request's
 * ChangedBean in the session device config and turns any exception into an error message bean with
 * a "failure" forward. validateOnUnload checks an enabled value against the facet min/max in the
 * display unit and against PwmPeriod, and throws a localized error when a check fails.
 */
package com.honeywell.ascot.outputs.fanmotorconfiguration.pwmoutputsettings;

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
 * LOG, getRequest and getResponse used below come from AscotValidator, not from this class.
 */
public class PwmZeroScaleRules extends AscotValidator {
    /**
     * Facets last read from the zero-scale parameter; each handler overwrites them, so they hold
     * state only from the most recent call.
     */
    BFacets facets;
    BUnit oUnit;
    /**
     * Name of the display unit; stays "" until a parameter with a DISPLAY_UNIT facet has been
     * seen.
     */
    String symbol;

    /**
     * Defaults are set here so the shared fields are never null before the first handler runs.
     */
    public PwmZeroScaleRules() {
        this.initFields();
    }

    private final void initFields() {
        this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        this.symbol = "";
    }

    /**
     * Applies only the enable and visible rules: no request, no change tracking and no validation.
     */
    public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        this.onLoadForWizardLoad(bean, false, (BWarningMap) null);
    }

    /**
     * Paths on the full bean carry the "Outputs." prefix, while paths on the request's Outputs
     * bean are relative to it.
     */
    private final void onLoad(BAscotBean bean, boolean fieldChange, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean requestOutputsBean = null;
        BAscotBean outputsBean = null;
        BHonFloat outputsZeroScale = null;
        BHonFloat zeroScale = bean.getParamAsFloat("Outputs.FanMotorConfiguration.PwmOutputSettings.PwmZeroScale");
        if (request != null && request.getBean("Outputs") != null) {
            requestOutputsBean = (BAscotBean) request.getBean("Outputs");
            outputsBean = requestOutputsBean;
            outputsZeroScale = outputsBean.getParamAsFloat("FanMotorConfiguration.PwmOutputSettings.PwmZeroScale");
        }

        // Caches the display unit and its name in the shared fields for later message formatting.
        this.facets = zeroScale.getFacets();
        if (this.facets.get("DISPLAY_UNIT") != null) {
            this.oUnit = (BUnit) this.facets.get("DISPLAY_UNIT");
            this.symbol = this.oUnit.getUnitName();
        }

        boolean skipValueRestore = false;
        BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        boolean modified = false;
        BUnit initialUnit = null;
        boolean changed = false;
        boolean invalid = false;
        initialUnit = (BUnit) zeroScale.getFacets().get("units");
        float defaultValue = 0.0F;
        float initialValue = zeroScale.getValue();
        boolean initialEnabled = zeroScale.getIsEnabled();
        boolean initialVisible = zeroScale.getIsVisible();
        // The match ignores case, so a tag of "parallelspeedcontrolpwm" also enables the field;
        // any other assignment disables it.
        if (bean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("ParallelSpeedControlPWM")) {
            zeroScale.setIsEnabled(true);
        } else {
            zeroScale.setIsEnabled(false);
        }

        zeroScale.setIsVisible(true);

        if (request != null && request.getBean("Outputs") != null) {
            outputsBean = (BAscotBean) request.getBean("Outputs");
            // The Outputs bean gets a newCopy of the parameter with the new flags, and the next
            // line puts back the value it held before.
            outputsBean.setParam("FanMotorConfiguration.PwmOutputSettings.PwmZeroScale", zeroScale.newCopy());
            if (!skipValueRestore) {
                // keep the value that was already held in the Outputs bean
                ((BHonFloat) outputsBean.getParam("FanMotorConfiguration.PwmOutputSettings.PwmZeroScale")).setValue(outputsZeroScale.getValue());
            }
        }

        if (fieldChange) {
            // && binds tighter than ||, so a change counts only when the unit object differs, or
            // the value changed while enabled, or the field became enabled or became visible. For
            // example, going from enabled to disabled does not count as a change.
            if ((BUnit) zeroScale.getFacets().get("units") != initialUnit || initialValue != zeroScale.getValue() && zeroScale.getIsEnabled() || initialEnabled != zeroScale.getIsEnabled() && zeroScale.getIsEnabled() || initialVisible != zeroScale.getIsVisible() && zeroScale.getIsVisible()) {
                LOG.trace((new StringBuffer("fieldName PwmOutputSettings.PwmZeroScale initVal ")).append(initialValue).append(" newVal ").append(zeroScale.getValue()).append(" oldEnabled ").append(initialEnabled).append(" newEnabled: ").append(zeroScale.getIsEnabled()).toString());
                modified = true;
            }

            if (modified) {
                // Builds the tracking key from the FanMotorConfiguration bean ref, so a ref of
                // "FMC1" becomes "FMC1_PwmOutputSettings.PwmZeroScale".
                String modifiedRef = ((BAscotBean) bean.getParam("Outputs.FanMotorConfiguration")).getBeanRef();

                if (modifiedRef != null) {
                    modifiedRef = modifiedRef.concat("_PwmOutputSettings.PwmZeroScale");
                    BModifiedParamsBean modifiedParams = null;

                    if (request != null) {
                        modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                    }

                    if (modifiedParams != null) {
                        LOG.trace((new StringBuffer("bean ref   ")).append(modifiedRef).toString());
                        modifiedParams.addModifiedParam(modifiedRef);
                    }
                }

                // The step flag is set only when the request carries no Outputs bean and the field
                // is enabled. An InvalidParamException from setParam is ignored so that it does
                // not stop the handler.
                if (outputsBean == null && zeroScale.getIsEnabled()) {
                    BHonBoolean stepModified = new BHonBoolean();
                    stepModified.setValue(true);

                    try {
                        bean.setParam("Outputs.isStepModified", stepModified);
                    } catch (InvalidParamException ignored) {
                    }
                }
            }

            // Runs on every field change, whether or not a modification was detected.
            this.validate(bean, warningMap, request);
        }

    }

    /**
     * Same enable and visible rules as onLoad, but it does not touch the request, the Outputs bean
     * or change tracking.
     */
    private final void onLoadForWizardLoad(BAscotBean bean, boolean fieldChange, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BHonFloat zeroScale = bean.getParamAsFloat("Outputs.FanMotorConfiguration.PwmOutputSettings.PwmZeroScale");

        this.facets = zeroScale.getFacets();
        if (this.facets.get("DISPLAY_UNIT") != null) {
            this.oUnit = (BUnit) this.facets.get("DISPLAY_UNIT");
            this.symbol = this.oUnit.getUnitName();
        }

        if (bean.getParamAsEnum("Outputs.FanMotorConfiguration.OutputAssignment").getValue().getTag().equalsIgnoreCase("ParallelSpeedControlPWM")) {
            zeroScale.setIsEnabled(true);
        } else {
            zeroScale.setIsEnabled(false);
        }

        zeroScale.setIsVisible(true);
    }

    /**
     * Handles a single-field edit; it needs a request holding ChangedBean and a session holding
     * DeviceConfigBean.
     */
    public boolean validate() {
        boolean result = true;

        try {
            IUIFwRequest request = this.getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            BHonFloat changedBean = (BHonFloat) request.getBean("ChangedBean");

            // The edited value is written into the device config first, so that validation and the
            // Outputs update both see it.
            deviceConfig.setParam("Outputs.FanMotorConfiguration.PwmOutputSettings.PwmZeroScale", changedBean);

            result = this.validate(deviceConfig, warningMap, request);

            BAscotBean outputsBean = (BAscotBean) request.getBean("Outputs");
            String modifiedRef = ((BAscotBean) deviceConfig.getParam("Outputs.FanMotorConfiguration")).getBeanRef();

            // Unlike onLoad, this records the parameter as modified without comparing it to any
            // earlier value.
            if (modifiedRef != null) {
                modifiedRef = modifiedRef.concat("_PwmOutputSettings.PwmZeroScale");
                BModifiedParamsBean modifiedParams = null;

                if (request != null) {
                    modifiedParams = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                }

                if (modifiedParams != null) {
                    LOG.trace((new StringBuffer("bean ref   ")).append(modifiedRef).toString());
                    modifiedParams.addModifiedParam(modifiedRef);
                }
            }

            // The updated Outputs bean is sent back in the response so the page shows the new
            // value.
            if (outputsBean != null) {
                outputsBean.setParam("FanMotorConfiguration.PwmOutputSettings.PwmZeroScale", changedBean.newCopy());
                this.getResponse().addBean("Outputs", outputsBean);
            }
        } catch (LocalizableRuntimeException e) {
            BAxWzMessageBean messageBean = new BAxWzMessageBean();

            messageBean.setMessageType(BMessageType.error);
            messageBean.setErrorMessage(e.getLexiconKey());
            this.getResponse().addBean("ErrorMessageBean", messageBean);
            this.getResponse().setForward("failure");
            result = false;
        } catch (Exception e) {
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean messageBean = new BAxWzMessageBean();

            messageBean.setMessageType(BMessageType.error);
            messageBean.setErrorMessage(e.getLocalizedMessage());
            this.getResponse().addBean("ErrorMessageBean", messageBean);
            this.getResponse().setForward("failure");
            result = false;
        }

        return result;
    }

    public void onLoadDuringFieldChange(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        this.onLoad(bean, true, warningMap, request);
    }

    /**
     * Returns true without checking anything, so the no-argument validate fails only when an
     * exception is thrown.
     */
    public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        boolean valid = true;

        return valid;
    }

    /**
     * Reads the bean with Outputs-relative paths and reads the saved values from the session's
     * DeviceConfigBean, which uses prefixed paths.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean deviceConfig = (BAscotBean) session.getBean("DeviceConfigBean");
        BHonFloat zeroScale = bean.getParamAsFloat("FanMotorConfiguration.PwmOutputSettings.PwmZeroScale");

        // A disabled field skips every range check and all change tracking.
        if (zeroScale.getIsEnabled()) {
            BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean configCopy = (BAscotBean) deviceConfig.newCopy();

            this.facets = zeroScale.getFacets();

            BEngineeringUnitBean engineeringUnits = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
            // A missing min or max facet defaults to 0, so with both missing any positive value
            // fails the range check.
            float min = this.facets.getf("min", 0.0F);
            float max = this.facets.getf("max", 0.0F);

            // Limits are converted from the storage unit to the display unit, rounded to the
            // precision facet; this is skipped when units are absent or BUnit.NULL.
            if (this.facets.get("units") != null && this.facets.get("units") != BUnit.NULL) {
                min = (float) UnitsConverterUtility.convertTo((BUnit) this.facets.get("units"), (BUnit) this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision", 0), min);
                max = (float) UnitsConverterUtility.convertTo((BUnit) this.facets.get("units"), (BUnit) this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision", 0), max);
            }

            this.facets = zeroScale.getFacets();
            if (this.facets.get("DISPLAY_UNIT") != null) {
                this.oUnit = (BUnit) this.facets.get("DISPLAY_UNIT");
                this.symbol = this.oUnit.getUnitName();
            }

            // Message arguments are min, max and the screen name. With precision 0 the bounds are
            // cast to int, so 2.7 is shown as "2"; otherwise they are shown at the set precision.
            if (zeroScale.getValue() < min) {
                throw new LocalizableRuntimeException("error", "Outputs.PWMZeroScale.NotWithinRange", new Object[] {
                        this.facets.geti("precision", 0) == 0 ? new Integer((int) min).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0)))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int) max).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0)))).toString(), "Fan Motor Configuration"});
            }

            if (zeroScale.getValue() > max) {
                throw new LocalizableRuntimeException("error", "Outputs.PWMZeroScale.NotWithinRange", new Object[] {
                        this.facets.geti("precision", 0) == 0 ? new Integer((int) min).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0)))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int) max).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0)))).toString(), "Fan Motor Configuration"});
            }

            if (zeroScale.getValue() < min) {
                throw new LocalizableRuntimeException("error", "Outputs.PWMZeroScale.NotWithinRange", new Object[] {
                        this.facets.geti("precision", 0) == 0 ? new Integer((int) min).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0)))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int) max).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0)))).toString(), "Fan Motor Configuration"});
            }

            if (zeroScale.getValue() > max) {
                throw new LocalizableRuntimeException("error", "Outputs.PWMZeroScale.NotWithinRange", new Object[] {
                        this.facets.geti("precision", 0) == 0 ? new Integer((int) min).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(min)), this.facets.geti("precision", 0)))).toString(), this.facets.geti("precision", 0) == 0 ? new Integer((int) max).toString() : (new Double(UnitsConverterUtility.adjustPrecision(Double.parseDouble(Float.toString(max)), this.facets.geti("precision", 0)))).toString(), "Fan Motor Configuration"});
            }

            // The zero scale may equal PwmPeriod but must not exceed it: a value of 5 with a
            // period of 4 throws, while 4 with 4 passes.
            if (bean.getParamAsFloat("FanMotorConfiguration.PwmOutputSettings.PwmZeroScale").getValue() > bean.getParamAsFloat("FanMotorConfiguration.PwmOutputSettings.PwmPeriod").getValue()) {
                throw new LocalizableRuntimeException("error", "Outputs.PwmZeroScale.Error", new Object[] {
                        new Float(zeroScale.getValue()), "Fan Motor Configuration"});
            }

            BHonFloat savedZeroScale = (BHonFloat) deviceConfig.getParam("Outputs.FanMotorConfiguration.PwmOutputSettings.PwmZeroScale");

            // Units are compared by reference and values exactly; any difference from the saved
            // config records the parameter as modified.
            if ((BUnit) savedZeroScale.getFacets().get("units") != (BUnit) zeroScale.getFacets().get("units") || zeroScale.getValue() != savedZeroScale.getValue()) {
                String modifiedRef = ((BAscotBean) deviceConfig.getParam("Outputs.FanMotorConfiguration")).getBeanRef();

                if (modifiedRef != null) {
                    modifiedRef = modifiedRef.concat("_PwmOutputSettings.PwmZeroScale");
                    BModifiedParamsBean modifiedParams = null;

                    modifiedParams = (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
                    if (modifiedParams != null) {
                        LOG.trace((new StringBuffer("bean ref   ")).append(modifiedRef).toString());
                        modifiedParams.addModifiedParam(modifiedRef);
                    }
                }
            }
        }

    }
}
