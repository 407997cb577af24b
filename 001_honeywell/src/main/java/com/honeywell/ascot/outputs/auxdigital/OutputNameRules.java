/*
 * Validates the auxiliary digital output name in the device configuration wizard and keeps it in
 * step across the beans that hold it. The load hooks set the name field's enabled and visible
 * flags from the output assignment. They reset the name to a default when the assignment is
 * undefined and mirror the name into the request's Outputs bean. The no-argument validate writes
 * the changed name from the request into the session configuration, records its bean reference as
 * modified and returns the updated Outputs bean in the response, turning any exception into an
 * error message bean and a "failure" forward. validateOnUnload enforces length limits taken from
 * the name's facets, case-insensitive uniqueness against other output names, and the character
 * rule, throwing LocalizableRuntimeException at the first rule that fails.
 */
package com.honeywell.ascot.outputs.auxdigital;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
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
 * This class implements the validation rules for Auxdigital Output Name. The specified
 * validation rules are implemented in the validateOnUnload method.
 */

public class OutputNameRules extends AscotValidator {

    /**
     * Only refreshes the enabled and visible flags: it passes flag false and no warning map, so no
     * value reset, Outputs bean sync or validation happens on this path.
     */
    public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
            InvalidParamException, Exception {
        onLoadForWizardLoad(deviceConfigBean, false, null);
	}

    /**
     * Prepares the name field after another field changes. The flag argument decides whether the
     * step ends with the three-argument validate; warningMap and request are passed through to it.
     */
    private final void onLoad(BAscotBean deviceConfigBean, boolean flag, BWarningMap warningMap, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {

        BAscotBean outputsBean = null;
        BModifiedParamsBean modifiedParamsBean = null;
        BHonString changedValueBHonString = null;
        BHonString modifiedValueBHonString = deviceConfigBean.getParamAsString("Outputs.AuxDigital.OutputName");
        if ((request != null) && (request.getBean("Outputs") != null)) {
            outputsBean = (BAscotBean) request.getBean("Outputs");
            // The Outputs bean's current name is captured here, before that parameter is replaced
            // further down, so its pending text can be restored afterwards.
            changedValueBHonString = outputsBean.getParamAsString("AuxDigital.OutputName");
          }

        boolean hackChanged = false;
        BDeviceInfo deviceInfo = (BDeviceInfo) ((request.getSession()).getBean("DeviceInfo"));
        boolean isApplyHackNewDevice = false;
        boolean ismodified = false;
        boolean flagToBeSet = false;


        modifiedValueBHonString.getIsEnabled();
        modifiedValueBHonString.getIsVisible();

        // The assignment tag is compared ignoring case, so "undefined" and "UNDEFINED" both
        // disable the field; any other tag enables it.
        if (deviceConfigBean.getParamAsEnum("Outputs.AuxDigital.OutputAssignment").getValue().getTag().equalsIgnoreCase(
            "Undefined")) {
            modifiedValueBHonString.setIsEnabled(false);
        } else
            modifiedValueBHonString.setIsEnabled(true);
        // Visibility is forced on in both cases; only editability follows the assignment.
        modifiedValueBHonString.setIsVisible(true);
        // An undefined assignment resets the name to its default
        if (deviceConfigBean.getParamAsEnum("Outputs.AuxDigital.OutputAssignment").getValue().getTag().equalsIgnoreCase(
            "Undefined")) {
            // Writing the default sets hackChanged, which tells the Outputs bean sync below to
            // keep this default instead of restoring the captured text.
            modifiedValueBHonString.setValue("Aux digital out");
            if (!hackChanged)
                hackChanged = true;
        }
        if ((request != null) && (request.getBean("Outputs") != null)) {
            outputsBean = (BAscotBean) request.getBean("Outputs");
            // The Outputs bean receives a fresh copy of the configuration's name so it picks up
            // the enabled and visible flags set above. Unless the default was just applied, the
            // copy's value is then overwritten with the text captured earlier. For example, a
            // defined assignment with captured text "Zone relay" leaves an enabled field that
            // still reads "Zone relay".
            outputsBean.setParam("AuxDigital.OutputName", modifiedValueBHonString.newCopy());
            if (!hackChanged)
                ((BHonString) outputsBean.getParam("AuxDigital.OutputName")).setValue(changedValueBHonString.getValue());
        }
        // onLoadDuringFieldChange passes true here, so that path always ends in the validate call
        // below.
        if (flag) {
            if (ismodified) {
                String modifiedParam = ((BAscotBean) deviceConfigBean.getParam("Outputs.AuxDigital")).getBeanRef();
                if (modifiedParam != null) {
                    // The modified-parameter key is the AuxDigital bean reference with
                    // "_OutputName" appended; for example, a reference "R" gives "R_OutputName".
                    // Nothing is recorded when the reference or the session's ModifiedParamsInfo
                    // bean is null.
                    String paramBeanRef = modifiedParam.concat("_OutputName");
                    modifiedParamsBean = null;
                    if (request != null)
                        modifiedParamsBean = (BModifiedParamsBean) (request.getSession()).getBean(
                                "ModifiedParamsInfo");
                    if (modifiedParamsBean != null) {
                        super.LOG.trace(new StringBuffer("bean ref   ").append(paramBeanRef).toString());
                        modifiedParamsBean.addModifiedParam(paramBeanRef);
                    }
                }
                // The step-modified marker is set only when the request had no Outputs bean and
                // the name is editable. An InvalidParamException from setParam is caught and
                // ignored, so loading continues.
                if ((outputsBean == null) && modifiedValueBHonString.getIsEnabled()) {
                    BHonBoolean tempVar = new BHonBoolean();
                    tempVar.setValue(true);
                    try {
                        deviceConfigBean.setParam("Outputs.isStepModified", tempVar);
                    } catch (InvalidParamException ipe) {
                        ;
                    }
                }
            }
            // Runs the three-argument validate, which in this class always returns true.
            validate(deviceConfigBean, warningMap, request);
        }
    }

    /**
     * Applies the same enable and visibility rule as onLoad but without a request, so the name
     * value and any Outputs bean are left untouched.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean flag, BWarningMap warningMap)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        BHonString modifiedValueBHonString = deviceConfigBean.getParamAsString("Outputs.AuxDigital.OutputName");
        if (deviceConfigBean.getParamAsEnum("Outputs.AuxDigital.OutputAssignment").getValue().getTag().equalsIgnoreCase(
            "Undefined")) {
            modifiedValueBHonString.setIsEnabled(false);
        } else
            modifiedValueBHonString.setIsEnabled(true);
        modifiedValueBHonString.setIsVisible(true);
    }

    // Applies the changed output name to the configuration and records it as a modified parameter
    public boolean validate() {
        // All work runs inside this try, so any failure becomes an error response instead of
        // reaching the caller.
        try {
            boolean canContinue;
            // Everything comes from the current request and its session: DeviceConfigBean and
            // warningMap from the session, ChangedBean and Outputs from the request.
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");

            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            BHonString changedValueBHonString = (BHonString) request.getBean("ChangedBean");
            // The changed name is stored in the configuration before validation, so the
            // three-argument validate sees the new value.
            deviceConfigBean.setParam("Outputs.AuxDigital.OutputName", changedValueBHonString);
            // canContinue is the result on success; with this class's validate it is always true.
            canContinue = validate(deviceConfigBean, warningMap, request);
            BAscotBean outputsBean = (BAscotBean) request.getBean("Outputs");
            BModifiedParamsBean modifiedParamsBean = null;
            // The modified-parameter key is built as in onLoad, by appending "_OutputName" to the
            // AuxDigital bean reference. Recording is skipped when the reference or
            // ModifiedParamsInfo is missing.
            String modifiedParam = ((BAscotBean) deviceConfigBean.getParam("Outputs.AuxDigital")).getBeanRef();
            if (modifiedParam != null) {
                String paramBeanRef = modifiedParam.concat("_OutputName");
                modifiedParamsBean = null;
                if (request != null)
                    modifiedParamsBean = (BModifiedParamsBean) (request.getSession()).getBean("ModifiedParamsInfo");
                if (modifiedParamsBean != null) {
                    super.LOG.trace(new StringBuffer("bean ref   ").append(paramBeanRef).toString());
                    modifiedParamsBean.addModifiedParam(paramBeanRef);
                }
            }
            if (outputsBean != null) {
                // A copy goes into the Outputs bean, not the ChangedBean object itself. The
                // Outputs bean is then added to the response under "Outputs" so the page gets the
                // updated name.
                outputsBean.setParam("AuxDigital.OutputName", changedValueBHonString.newCopy());
                getResponse().addBean("Outputs", outputsBean);
            }
            return canContinue;
        } catch (LocalizableRuntimeException e) {
            // A localizable failure reports its lexicon key as the error message, adds the message
            // bean to the response and forwards to "failure"; the method then returns false.
            BAxWzMessageBean msgBean = new BAxWzMessageBean();
            msgBean.setMessageType(BMessageType.error);
            msgBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", msgBean);
            getResponse().setForward("failure");
            return false;
        } catch (Exception e) {
            // Any other exception is printed and reported by its localized message, with the same
            // error bean and "failure" forward, and false is returned.
            super.LOG.trace("In the CATCH of validate"); //$NON-NLS-1$
            e.printStackTrace();
            BAxWzMessageBean msgBean = new BAxWzMessageBean();
            msgBean.setMessageType(BMessageType.error);
            msgBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", msgBean);
            getResponse().setForward("failure");
            return false;
        }
    }

    /**
     * Entry point for a field change. It runs the full onLoad with flag true, so the field is
     * refreshed, the Outputs bean synced and validate called.
     */
    public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoad(deviceConfigBean, true, warningMap, request);
    }

    /**
     * Always returns true without reading its arguments; the real checks for this name are in
     * validateOnUnload.
     */
    public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        return true;
    }

    /**
     * Checks the name when the page is left. Each failed rule throws LocalizableRuntimeException,
     * so the first failure stops every later check, and the order of the checks decides which
     * message the user sees.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
            InvalidParamException, Exception {
        // The session's DeviceConfigBean supplies the stored name and the accessory loop names.
        // The deviceConfigBean argument, read with short paths such as "AuxDigital.OutputName",
        // supplies the name under test and the other output names.
        BAscotBean deviceConfigBeanInSession = (BAscotBean) session.getBean("DeviceConfigBean");
        BHonString modifiedValueBHonString = deviceConfigBean.getParamAsString("AuxDigital.OutputName");
        // When the name is disabled, the method returns without running any check.
        if (modifiedValueBHonString.getIsEnabled()) {
        	BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean currentDeviceConfigBean = (BAscotBean) deviceConfigBeanInSession.newCopy();
            // The name's facets are stored in the facets field, replacing the default set by
            // initFields, and supply the length bounds.
            facets = modifiedValueBHonString.getFacets();
            BEngineeringUnitBean engUnitsBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
            // A missing min or max facet gives 0, so the facets must carry max: with max 0, any
            // non-empty name fails the check below.
            float minSize = facets.getf("min", 0F);
            float maxSize = facets.getf("max", 0F);
            // When a units facet is present and not BUnit.NULL, both bounds are converted from
            // those units to the DISPLAY_UNIT facet using the precision facet (default 0) before
            // the comparison.
            if ((facets.get("units") != null) && (facets.get("units") != BUnit.NULL)) {
                minSize = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
                        (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), minSize);
                maxSize = (float) UnitsConverterUtility.convertTo((BUnit) facets.get("units"),
                        (BUnit) facets.get("DISPLAY_UNIT"), facets.geti("precision", 0), maxSize);
            }
            // The name length is compared with the float bounds, and a bound that is NaN is
            // skipped. Example: with min 1 and max 10, the name "Return air fan" (14 characters)
            // gives 14 > 10, so the exception is thrown, while "Fan" (3 characters) passes.
            if ((!Double.isNaN(minSize) && (modifiedValueBHonString.getValue().length() < minSize))
                    || (!Double.isNaN(maxSize) && (modifiedValueBHonString.getValue().length() > maxSize))) {
                // The message arguments are the output label and a fixed number, not the computed
                // bounds.
                throw new LocalizableRuntimeException("error", "Outputs.OutputName.LengthGreater", new Object[] {
                        "Auxiliary Digital", new Integer(18) });
            }

            // Duplicate checks: each other output name in deviceConfigBean is compared only when
            // that name is enabled. Equality ignores case, so "Fan" clashes with "FAN". The thrown
            // message carries the clashing name.
            if (((BHonString) deviceConfigBean.getParam("DamperMotorConfiguration.OutputName")).getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBean.getParam("DamperMotorConfiguration.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                            "Aux Digital",
                            ((BHonString) deviceConfigBean.getParam("DamperMotorConfiguration.OutputName")).getValue() });
                }
            }
            if (((BHonString) deviceConfigBean.getParam("ReheatMotorConfiguration.OutputName")).getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBean.getParam("ReheatMotorConfiguration.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                            "Aux Digital",
                            ((BHonString) deviceConfigBean.getParam("ReheatMotorConfiguration.OutputName")).getValue() });
                }
            }
            if (((BHonString) deviceConfigBean.getParam("PeripheralHeat.OutputName")).getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBean.getParam("PeripheralHeat.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                            "Aux Digital",
                            ((BHonString) deviceConfigBean.getParam("PeripheralHeat.OutputName")).getValue() });
                }
            }
            if (((BHonString) deviceConfigBean.getParam("FanMotorConfiguration.OutputName")).getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBean.getParam("FanMotorConfiguration.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                            "Aux Digital",
                            ((BHonString) deviceConfigBean.getParam("FanMotorConfiguration.OutputName")).getValue() });
                }
            }
            if (((BHonString) deviceConfigBean.getParam("AuxPulseOn.OutputName")).getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBean.getParam("AuxPulseOn.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                            "Aux Digital",
                            ((BHonString) deviceConfigBean.getParam("AuxPulseOn.OutputName")).getValue() });
                }
            }
            if (((BHonString) deviceConfigBean.getParam("AuxPulseOff.OutputName")).getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBean.getParam("AuxPulseOff.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                            "Aux Digital",
                            ((BHonString) deviceConfigBean.getParam("AuxPulseOff.OutputName")).getValue() });
                }
            }
            if (((BHonString) deviceConfigBean.getParam("FreeDigital.OutputName")).getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBean.getParam("FreeDigital.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                            "Aux Digital",
                            ((BHonString) deviceConfigBean.getParam("FreeDigital.OutputName")).getValue() });
                }
            }
            if (((BHonString) deviceConfigBean.getParam("FreeAnalog.OutputName")).getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBean.getParam("FreeAnalog.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                            "Aux Digital",
                            ((BHonString) deviceConfigBean.getParam("FreeAnalog.OutputName")).getValue() });
                }
            }
            if (((BHonString) deviceConfigBean.getParam("FreePulseOn.OutputName")).getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBean.getParam("FreePulseOn.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                            "Aux Digital",
                            ((BHonString) deviceConfigBean.getParam("FreePulseOn.OutputName")).getValue() });
                }
            }
            if (((BHonString) deviceConfigBean.getParam("FreePulseOff.OutputName")).getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBean.getParam("FreePulseOff.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException("error", "Outputs.OutputName.Duplicate", new Object[] {
                            "Aux Digital",
                            ((BHonString) deviceConfigBean.getParam("FreePulseOff.OutputName")).getValue() });
                }
            }
            // The accessory loop output names, Loop2 then Loop1, are checked against the session's
            // DeviceConfigBean rather than deviceConfigBean, with "AuxDigital" as the label.
            if (((BHonString) deviceConfigBeanInSession.getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName"))
                    .getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBeanInSession
                                .getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException(
                            "error",
                            "Outputs.OutputName.Duplicate",
                            new Object[] {
                                    "AuxDigital",
                                    ((BHonString) deviceConfigBeanInSession
                                            .getParam("AccessoryLoop.Loop2.Outputs.ModulatingOutput.OutputName"))
                                            .getValue() });
                }
            }
            if (((BHonString) deviceConfigBeanInSession.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName"))
                    .getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBeanInSession
                                .getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException(
                            "error",
                            "Outputs.OutputName.Duplicate",
                            new Object[] {
                                    "AuxDigital",
                                    ((BHonString) deviceConfigBeanInSession
                                            .getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName")).getValue() });
                }
            }
            if (((BHonString) deviceConfigBeanInSession.getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName"))
                    .getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBeanInSession
                                .getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException(
                            "error",
                            "Outputs.OutputName.Duplicate",
                            new Object[] {
                                    "AuxDigital",
                                    ((BHonString) deviceConfigBeanInSession
                                            .getParam("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputName"))
                                            .getValue() });
                }
            }
            if (((BHonString) deviceConfigBeanInSession.getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName"))
                    .getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBeanInSession
                                .getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException(
                            "error",
                            "Outputs.OutputName.Duplicate",
                            new Object[] {
                                    "AuxDigital",
                                    ((BHonString) deviceConfigBeanInSession
                                            .getParam("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputName"))
                                            .getValue() });
                }
            }
            if (((BHonString) deviceConfigBeanInSession.getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName"))
                    .getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBeanInSession
                                .getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException(
                            "error",
                            "Outputs.OutputName.Duplicate",
                            new Object[] {
                                    "AuxDigital",
                                    ((BHonString) deviceConfigBeanInSession
                                            .getParam("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputName"))
                                            .getValue() });
                }
            }
            if (((BHonString) deviceConfigBeanInSession.getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName"))
                    .getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBeanInSession
                                .getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException(
                            "error",
                            "Outputs.OutputName.Duplicate",
                            new Object[] {
                                    "AuxDigital",
                                    ((BHonString) deviceConfigBeanInSession
                                            .getParam("AccessoryLoop.Loop1.Outputs.ModulatingOutput.OutputName"))
                                            .getValue() });
                }
            }
            if (((BHonString) deviceConfigBeanInSession.getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName"))
                    .getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBeanInSession
                                .getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException(
                            "error",
                            "Outputs.OutputName.Duplicate",
                            new Object[] {
                                    "AuxDigital",
                                    ((BHonString) deviceConfigBeanInSession
                                            .getParam("AccessoryLoop.Loop1.Outputs.AuxOutput.OutputName")).getValue() });
                }
            }
            if (((BHonString) deviceConfigBeanInSession.getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName"))
                    .getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBeanInSession
                                .getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException(
                            "error",
                            "Outputs.OutputName.Duplicate",
                            new Object[] {
                                    "AuxDigital",
                                    ((BHonString) deviceConfigBeanInSession
                                            .getParam("AccessoryLoop.Loop1.Outputs.Stage1Output.OutputName"))
                                            .getValue() });
                }
            }
            if (((BHonString) deviceConfigBeanInSession.getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName"))
                    .getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBeanInSession
                                .getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException(
                            "error",
                            "Outputs.OutputName.Duplicate",
                            new Object[] {
                                    "AuxDigital",
                                    ((BHonString) deviceConfigBeanInSession
                                            .getParam("AccessoryLoop.Loop1.Outputs.Stage2Output.OutputName"))
                                            .getValue() });
                }
            }
            if (((BHonString) deviceConfigBeanInSession.getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName"))
                    .getIsEnabled()) {
                if (modifiedValueBHonString.getValue().equalsIgnoreCase(
                        ((BHonString) deviceConfigBeanInSession
                                .getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName")).getValue())) {
                    throw new LocalizableRuntimeException(
                            "error",
                            "Outputs.OutputName.Duplicate",
                            new Object[] {
                                    "AuxDigital",
                                    ((BHonString) deviceConfigBeanInSession
                                            .getParam("AccessoryLoop.Loop1.Outputs.Stage3Output.OutputName"))
                                            .getValue() });
                }
            }
            // Reached only when the length check and every duplicate check pass; the label "Aux
            // Digital" is passed along for the message.
            hasInvalidCharacters(modifiedValueBHonString.getValue(), "Aux Digital");

            // The name already stored in the session's configuration is read here to compare with
            // the new value.
            BHonString outputBHString = (BHonString) deviceConfigBeanInSession.getParam("Outputs.AuxDigital.OutputName");
            // The bean reference is recorded only when the new value equals the stored one,
            // ignoring case. The key is the AuxDigital bean reference plus "_OutputName", and
            // nothing is recorded when the reference or ModifiedParamsInfo is null.
            if (modifiedValueBHonString.getValue().equalsIgnoreCase(outputBHString.getValue())) {
                String modifiedParam = ((BAscotBean) deviceConfigBeanInSession.getParam("Outputs.AuxDigital"))
                        .getBeanRef();
                if (modifiedParam != null) {
                    String paramBeanRef = modifiedParam.concat("_OutputName");
                    BModifiedParamsBean modifiedParamsBean = null;
                    modifiedParamsBean = (BModifiedParamsBean) (session).getBean("ModifiedParamsInfo");
                    if (modifiedParamsBean != null) {
                        super.LOG.trace(new StringBuffer("bean ref   ").append(paramBeanRef).toString());
                        modifiedParamsBean.addModifiedParam(paramBeanRef);
                    }
                }
            }

        }
    }

    
    /**
     * Set to the output name's facets on each validateOnUnload call where the name is enabled;
     * initFields gives it BFacets.DEFAULT.
     */
    BFacets facets;

    /**
     * Only initialized, to BUnit.DEFAULT, by initFields in this class.
     */
    BUnit oUnit;

    /**
     * Only initialized, to an empty string, by initFields in this class.
     */
    String symbol;


    /**
     * Gives the three fields their defaults; the constructor calls it, so they are set before any
     * method runs.
     */
    private final void initFields() {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    /**
     * Starts with facets, unit and symbol at their defaults.
     */
    public OutputNameRules()  {
        initFields();
    }
    
}
