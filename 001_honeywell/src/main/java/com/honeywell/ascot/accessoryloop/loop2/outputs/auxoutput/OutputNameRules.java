/*
 * Validation rules for the Loop 2 auxiliary output name of the accessory loop configuration. The
 * wizard-load and field-change paths set the name field's enabled flag from the output assignment
 * enum. The field-change path (onLoad) also resets the name to a default when the assignment is
 * Undefined and mirrors the result into the request's AccessoryLoop bean. The no-argument
 * validate() writes the request's changed name into the session's device configuration bean,
 * records it in ModifiedParamsInfo and turns any exception into an error message bean with a
 * "failure" forward. validateOnUnload checks the name's length against facet bounds, its
 * case-insensitive uniqueness among other output names and its characters, and throws
 * LocalizableRuntimeException at the first failure.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.auxoutput;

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
 * Relies on AscotValidator for getRequest, getResponse, LOG and the static hasInvalidCharacters
 * check.
 */
public class OutputNameRules extends AscotValidator {
    /**
     * Replaced by the name parameter's facets in validateOnUnload, which reads min, max, units,
     * DISPLAY_UNIT and precision from it; starts as BFacets.DEFAULT through initDefaults.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;    

    /**
     * Delegates to onLoadForWizardLoad with isFromFieldChange false and no warning map, so only
     * the enabled and visible flags change; the value is never reset and no validation runs.
     */
    public void enableDisableWidget(BAscotBean so) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoadForWizardLoad(so, false, null);
    }

    /**
     * Field-change handler reached through onLoadDuringFieldChange with isFromFieldChange true;
     * all config keys here carry the "AccessoryLoop." prefix, while the AccessoryLoop bean from
     * the request uses the same path without it.
     */
    private final void onLoad(BAscotBean deviceConfigBean, boolean isFromFieldChange, BWarningMap map, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean accessoryLoopBean = null;
        BHonString storedOutName = null;
        BHonString paramAccAuxOutputName = deviceConfigBean.getParamAsString("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName");
        if (request != null && request.getBean("AccessoryLoop") != null) {
            accessoryLoopBean = (BAscotBean)request.getBean("AccessoryLoop");
            storedOutName = accessoryLoopBean.getParamAsString("Loop2.Outputs.AuxOutput.OutputName");
        }
        // set when the name was reset to its default, so the stored name must not be restored
        boolean isStepModified = false;
        // From here on the request and its session must be non-null, since both are dereferenced
        // without a check.
        BDeviceInfo deviceInfo = (BDeviceInfo)request.getSession().getBean("DeviceInfo");
        boolean isChanged = false;
        paramAccAuxOutputName.getIsEnabled();
        paramAccAuxOutputName.getIsVisible();
        // The tag comparison ignores case, so "undefined" and "UNDEFINED" both disable the field;
        // any other assignment enables it.
        if (deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")) {
            paramAccAuxOutputName.setIsEnabled(false);
        } else {
            paramAccAuxOutputName.setIsEnabled(true);
        }
        if (deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")) {
            // An unassigned output gets the default name "L2_Aux Output", and isStepModified
            // records the reset so the stored name is not put back below. Example: assignment
            // Undefined and stored name "Pump" leaves both the config parameter and the
            // AccessoryLoop copy at "L2_Aux Output".
            paramAccAuxOutputName.setValue("L2_Aux Output");
            if (!isStepModified) {
                isStepModified = true;
            }
        }
        // The field stays visible whatever the assignment; only its enabled flag depends on it.
        paramAccAuxOutputName.setIsVisible(true);
        if (request != null && request.getBean("AccessoryLoop") != null) {
            accessoryLoopBean = (BAscotBean)request.getBean("AccessoryLoop");
            // The AccessoryLoop parameter is replaced by newCopy() of the config parameter, so it
            // takes the state computed above.
            accessoryLoopBean.setParam("Loop2.Outputs.AuxOutput.OutputName", paramAccAuxOutputName.newCopy());
            if (!isStepModified) {
                ((BHonString)accessoryLoopBean.getParam("Loop2.Outputs.AuxOutput.OutputName")).setValue(storedOutName.getValue());
            }
        }
        // Only the field-change path records the modification and calls the three-argument
        // validate; wizard load does neither.
        if (isFromFieldChange) {
            String beanRef;
            if (isChanged) {
                BAscotBean loop2OutputBean = (BAscotBean)deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs");
                if ((beanRef = loop2OutputBean.getBeanRef()) != null) {
                    // Example: a bean ref "Out" becomes "Out_AuxOutput.OutputName", the key added
                    // to ModifiedParamsInfo.
                    beanRef = beanRef.concat("_AuxOutput.OutputName");
                    BModifiedParamsBean theModifiedParamInfoBean = null;
                    if (request != null) {
                        theModifiedParamInfoBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                    }
                    if (theModifiedParamInfoBean != null) {
                        LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
                        theModifiedParamInfoBean.addModifiedParam(beanRef);
                    }
                }
                // Only when no AccessoryLoop bean came with the request and the name is enabled is
                // the config bean's AccessoryLoop.isStepModified set to a true BHonBoolean; an
                // InvalidParamException from setParam is caught so it does not abort the load.
                if (accessoryLoopBean == null && paramAccAuxOutputName.getIsEnabled()) {
                    BHonBoolean flagIsChangedReadFile = new BHonBoolean();
                    flagIsChangedReadFile.setValue(true);
                    try {
                        deviceConfigBean.setParam("AccessoryLoop.isStepModified", flagIsChangedReadFile);
                    }
                    catch (InvalidParamException invalidParamException) {}
                }
            }
            // The three-argument validate returns true without checks, so this call never rejects
            // the name.
            validate(deviceConfigBean, map, request);
        }
    }

    /**
     * Sets only enabled and visible flags from the assignment; unlike onLoad it neither resets the
     * value nor touches a request, so the config bean alone is enough.
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean isFromFieldChange, BWarningMap map) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BHonString paramAccAuxOutputName = deviceConfigBean.getParamAsString("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName");
        if (deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputAssignment").getValue().getTag().equalsIgnoreCase("Undefined")) {
            paramAccAuxOutputName.setIsEnabled(false);
        } else {
            paramAccAuxOutputName.setIsEnabled(true);
        }
        paramAccAuxOutputName.setIsVisible(true);
    }

    public boolean validate() {
        boolean retflag = true;
        try {
            BWarningMap bWarningMap;
            BHonString tempOutputName;
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
            String beanRef = "";
            BAscotBean accessoryLoopBean = null;
            bWarningMap = (BWarningMap)session.getBean("warningMap");
            // ChangedBean must be a BHonString with the new name; a missing bean or wrong type
            // ends in the generic catch below.
            tempOutputName = (BHonString)request.getBean("ChangedBean");
            // The new name goes into the session config bean before validation so that validation
            // and later reads see the edited value.
            deviceConfigBean.setParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName", tempOutputName);
            retflag = validate(deviceConfigBean, bWarningMap, request);
            accessoryLoopBean = (BAscotBean)request.getBean("AccessoryLoop");
            // Reads the Outputs bean's ref; when it is null no modified-parameter entry is
            // recorded.
            beanRef = ((BAscotBean)deviceConfigBean.getParam(new StringBuffer().append("AccessoryLoop.Loop2.Outputs").toString())).getBeanRef();
            if (beanRef != null) {
                beanRef = beanRef.concat("_AuxOutput.OutputName");
                BModifiedParamsBean theModifiedParamInfoBean = null;
                if (request != null) {
                    theModifiedParamInfoBean = (BModifiedParamsBean)request.getSession().getBean("ModifiedParamsInfo");
                }
                // A session without ModifiedParamsInfo skips recording without error.
                if (theModifiedParamInfoBean != null) {
                    LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
                    theModifiedParamInfoBean.addModifiedParam(beanRef);
                }
            }
            if (accessoryLoopBean != null) {
                // Mirrors the new name into the AccessoryLoop bean and adds that bean to the
                // response so the page receives the updated loop state; nothing is mirrored
                // without that bean.
                accessoryLoopBean.setParam("Loop2.Outputs.AuxOutput.OutputName", tempOutputName.newCopy());
                getResponse().addBean("AccessoryLoop", accessoryLoopBean);
            }
        }
        catch (LocalizableRuntimeException e) {
            // A LocalizableRuntimeException is reported by its lexicon key, the response is
            // forwarded to "failure" and false is returned.
            BAxWzMessageBean errMsgBean = new BAxWzMessageBean();
            errMsgBean.setMessageType(BMessageType.error);
            String messageName = e.getLexiconKey();
            errMsgBean.setErrorMessage(messageName);
            getResponse().addBean("ErrorMessageBean", errMsgBean);
            getResponse().setForward("failure");
            retflag = false;
        }
        catch (Exception e) {
            // Any other exception is printed and reported by its localized message, with the same
            // "failure" forward and false result.
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean errMsgBean = new BAxWzMessageBean();
            errMsgBean.setMessageType(BMessageType.error);
            String messageName = e.getLocalizedMessage();
            errMsgBean.setErrorMessage(messageName);
            getResponse().addBean("ErrorMessageBean", errMsgBean);
            getResponse().setForward("failure");
            retflag = false;
        }
        return retflag;
    }

    /**
     * Public hook for field changes; runs onLoad with isFromFieldChange true so the modification
     * and validation steps can run.
     */
    public void onLoadDuringFieldChange(BAscotBean bAscotBean, BWarningMap bWarningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        this.onLoad(bAscotBean, true, bWarningMap, request);
    }

    /**
     * Returns true without reading its arguments; the real name checks live in validateOnUnload.
     */
    public boolean validate(BAscotBean deviceConfigBean, BWarningMap map, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        return true;
    }

    /**
     * Keys on deviceConfigBean are relative to the accessory loop ("Loop1..." and "Loop2..."),
     * while sessionConfigBean is read with full keys. A disabled name skips all checks. Each
     * failure throws LocalizableRuntimeException with "Auxilliary Output" as the first argument
     * and either the clashing name or 18 as the second.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        String lexKey;
        Object[] args;
        BAscotBean sessionConfigBean = (BAscotBean)session.getBean("DeviceConfigBean");
        BHonString paramAccAuxOutputName = deviceConfigBean.getParamAsString("Loop2.Outputs.AuxOutput.OutputName");
        boolean isEnabled = paramAccAuxOutputName.getIsEnabled();
        if (isEnabled) {
            BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean("DeviceInfo");
            this.facets = paramAccAuxOutputName.getFacets();
            BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean)session.getBean("EngineeringUnitBean");
            // A missing facet gives 0.0f; a NaN bound skips that side of the length check below.
            float minVal = this.facets.getf("min", 0.0f);
            float maxVal = this.facets.getf("max", 0.0f);
            // When units are set and not BUnit.NULL, both bounds are converted from units to
            // DISPLAY_UNIT at the facet precision before being compared with the name's length.
            if (this.facets.get("units") != null && this.facets.get("units") != BUnit.NULL) {
                minVal = (float)UnitsConverterUtility.convertTo((BUnit)this.facets.get("units"), (BUnit)this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision", 0), minVal);
                maxVal = (float)UnitsConverterUtility.convertTo((BUnit)this.facets.get("units"), (BUnit)this.facets.get("DISPLAY_UNIT"), this.facets.geti("precision", 0), maxVal);
            }
            // The bounds are compared with the character count of the name. Example: min 1 and max
            // 18 accept "Pump" (length 4), while a 20-character name fails the max test. With no
            // max facet, max stays 0, so any non-empty name fails.
            if (Double.isNaN(minVal) || (double)paramAccAuxOutputName.getValue().length() >= (double)minVal) {
                if (Double.isNaN(maxVal) || (double)paramAccAuxOutputName.getValue().length() <= (double)maxVal) {
                    // Each uniqueness check runs only if the other name field is enabled and
                    // compares case-insensitively. Example: "pump" against an enabled Loop 1
                    // modulating name "Pump" throws Outputs.OutputName.Duplicate with "Pump" as
                    // the second argument.
                    if (((BHonString)deviceConfigBean.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)deviceConfigBean.getParam("Loop1.Outputs.ModulatingOutput.OutputName")).getValue()};
                        lexKey = "Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)deviceConfigBean.getParam("Loop1.Outputs.Stage1Output.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop1.Outputs.Stage1Output.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)deviceConfigBean.getParam("Loop1.Outputs.Stage1Output.OutputName")).getValue()};
                        lexKey = "Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)deviceConfigBean.getParam("Loop1.Outputs.Stage2Output.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop1.Outputs.Stage2Output.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)deviceConfigBean.getParam("Loop1.Outputs.Stage2Output.OutputName")).getValue()};
                        lexKey = "Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)deviceConfigBean.getParam("Loop1.Outputs.Stage3Output.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop1.Outputs.Stage3Output.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)deviceConfigBean.getParam("Loop1.Outputs.Stage3Output.OutputName")).getValue()};
                        lexKey = "Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)deviceConfigBean.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)deviceConfigBean.getParam("Loop2.Outputs.ModulatingOutput.OutputName")).getValue()};
                        lexKey = "Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    // The list covers the Loop 1 auxiliary output but not the Loop 2 one, so the
                    // name is not compared with itself.
                    if (((BHonString)deviceConfigBean.getParam("Loop1.Outputs.AuxOutput.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop1.Outputs.AuxOutput.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)deviceConfigBean.getParam("Loop1.Outputs.AuxOutput.OutputName")).getValue()};
                        lexKey = "Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)deviceConfigBean.getParam("Loop2.Outputs.Stage1Output.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop2.Outputs.Stage1Output.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)deviceConfigBean.getParam("Loop2.Outputs.Stage1Output.OutputName")).getValue()};
                        lexKey = "Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)deviceConfigBean.getParam("Loop2.Outputs.Stage2Output.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop2.Outputs.Stage2Output.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)deviceConfigBean.getParam("Loop2.Outputs.Stage2Output.OutputName")).getValue()};
                        lexKey = "Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)deviceConfigBean.getParam("Loop2.Outputs.Stage3Output.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)deviceConfigBean.getParam("Loop2.Outputs.Stage3Output.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)deviceConfigBean.getParam("Loop2.Outputs.Stage3Output.OutputName")).getValue()};
                        lexKey = "Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    // From here on the names come from the session bean's top-level Outputs, and a
                    // clash throws AccessoryLoop.Outputs.OutputName.Duplicate instead, which tells
                    // a clash with main outputs apart from one within the accessory loops.
                    if (((BHonString)sessionConfigBean.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)sessionConfigBean.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)sessionConfigBean.getParam("Outputs.ReheatMotorConfiguration.OutputName")).getValue()};
                        lexKey = "AccessoryLoop.Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)sessionConfigBean.getParam("Outputs.FanMotorConfiguration.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)sessionConfigBean.getParam("Outputs.FanMotorConfiguration.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)sessionConfigBean.getParam("Outputs.FanMotorConfiguration.OutputName")).getValue()};
                        lexKey = "AccessoryLoop.Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)sessionConfigBean.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)sessionConfigBean.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)sessionConfigBean.getParam("Outputs.WallModuleOccStatusLED.OutputName")).getValue()};
                        lexKey = "AccessoryLoop.Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)sessionConfigBean.getParam("Outputs.DamperMotorConfiguration.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)sessionConfigBean.getParam("Outputs.DamperMotorConfiguration.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)sessionConfigBean.getParam("Outputs.DamperMotorConfiguration.OutputName")).getValue()};
                        lexKey = "AccessoryLoop.Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)sessionConfigBean.getParam("Outputs.PeripheralHeat.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)sessionConfigBean.getParam("Outputs.PeripheralHeat.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)sessionConfigBean.getParam("Outputs.PeripheralHeat.OutputName")).getValue()};
                        lexKey = "AccessoryLoop.Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)sessionConfigBean.getParam("Outputs.AuxDigital.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)sessionConfigBean.getParam("Outputs.AuxDigital.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)sessionConfigBean.getParam("Outputs.AuxDigital.OutputName")).getValue()};
                        lexKey = "AccessoryLoop.Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)sessionConfigBean.getParam("Outputs.AuxPulseOn.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)sessionConfigBean.getParam("Outputs.AuxPulseOn.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)sessionConfigBean.getParam("Outputs.AuxPulseOn.OutputName")).getValue()};
                        lexKey = "AccessoryLoop.Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)sessionConfigBean.getParam("Outputs.AuxPulseOff.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)sessionConfigBean.getParam("Outputs.AuxPulseOff.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)sessionConfigBean.getParam("Outputs.AuxPulseOff.OutputName")).getValue()};
                        lexKey = "AccessoryLoop.Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)sessionConfigBean.getParam("Outputs.FreeDigital.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)sessionConfigBean.getParam("Outputs.FreeDigital.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)sessionConfigBean.getParam("Outputs.FreeDigital.OutputName")).getValue()};
                        lexKey = "AccessoryLoop.Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)sessionConfigBean.getParam("Outputs.FreeAnalog.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)sessionConfigBean.getParam("Outputs.FreeAnalog.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)sessionConfigBean.getParam("Outputs.FreeAnalog.OutputName")).getValue()};
                        lexKey = "AccessoryLoop.Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)sessionConfigBean.getParam("Outputs.FreePulseOn.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)sessionConfigBean.getParam("Outputs.FreePulseOn.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)sessionConfigBean.getParam("Outputs.FreePulseOn.OutputName")).getValue()};
                        lexKey = "AccessoryLoop.Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                    if (((BHonString)sessionConfigBean.getParam("Outputs.FreePulseOff.OutputName")).getIsEnabled() && paramAccAuxOutputName.getValue().equalsIgnoreCase(((BHonString)sessionConfigBean.getParam("Outputs.FreePulseOff.OutputName")).getValue())) {
                        args = new Object[]{"Auxilliary Output", ((BHonString)sessionConfigBean.getParam("Outputs.FreePulseOff.OutputName")).getValue()};
                        lexKey = "AccessoryLoop.Outputs.OutputName.Duplicate";
                        throw new LocalizableRuntimeException("error", lexKey, args);
                    }
                } else {
                    // Fails the max bound; the message argument is the fixed 18, not the facet
                    // value.
                    args = new Object[]{"Auxilliary Output", 18};
                    lexKey = "Outputs.OutputName.LengthGreater";
                    throw new LocalizableRuntimeException("error", lexKey, args);
                }
            } else {
                // Fails the min bound and is reported with the same LengthGreater key and argument
                // 18.
                args = new Object[]{"Auxilliary Output", 18};
                lexKey = "Outputs.OutputName.LengthGreater";
                throw new LocalizableRuntimeException("error", lexKey, args);
            }
            // Runs only after the length and uniqueness checks pass, so a name that is both too
            // long and has bad characters is reported as too long.
            AscotValidator.hasInvalidCharacters(paramAccAuxOutputName.getValue(), "Auxilliary Output");
            BHonString storedAccessoryOutputName = (BHonString)sessionConfigBean.getParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputName");
            // A name equal, ignoring case, to the session's stored AccessoryLoop name gets its ref
            // recorded in ModifiedParamsInfo. Example: edited "pump" with stored "Pump" records
            // "<ref>_AuxOutput.OutputName" when the Outputs bean has a ref.
            if (paramAccAuxOutputName.getValue().equalsIgnoreCase(storedAccessoryOutputName.getValue())) {
                BAscotBean loop2OutputBean = (BAscotBean)sessionConfigBean.getParam("AccessoryLoop.Loop2.Outputs");
                String beanRef = loop2OutputBean.getBeanRef();
                if (beanRef != null) {
                    beanRef = beanRef.concat("_AuxOutput." + "OutputName");
                    BModifiedParamsBean theModifiedParamInfoBean = null;
                    theModifiedParamInfoBean = (BModifiedParamsBean)session.getBean("ModifiedParamsInfo");
                    if (theModifiedParamInfoBean != null) {
                        LOG.trace(new StringBuffer().append("bean ref   ").append(beanRef).toString());
                        theModifiedParamInfoBean.addModifiedParam(beanRef);
                    }
                }
            }
        }
    }

    /**
     * Gives the fields non-null starting values, so facets is usable before validateOnUnload
     * replaces it.
     */
    private final void initDefaults() {
        this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        this.symbol = "";
    }

    /**
     * The constructor only applies initDefaults.
     */
    public OutputNameRules() {
        this.initDefaults();
    }
}
