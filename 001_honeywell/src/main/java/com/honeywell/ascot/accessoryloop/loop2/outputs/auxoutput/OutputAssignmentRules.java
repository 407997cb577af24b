/*
 * Handles the Loop2 auxiliary output assignment enum in the device config bean, which is always
 * enabled and visible. On wizard load the value is rebuilt from its tag, either by
 * BAuxiliaryOutputDestinationEnum.make or, with useDefForUndefined, by a lookup in the enum's
 * range that falls back to its first ordinal. During a field change, onLoad syncs the value with a
 * request "AccessoryLoop" bean and records a real change. validate() stores the user's new value,
 * records it, and mirrors it to the response. Every validation re-runs the field-change load of
 * six dependent auxiliary output rules so that they see the new assignment.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs.auxoutput;

import com.honeywell.ascot.accessoryloop.loop2.controlparameters.AuxDigitalOutputActionRules;
import com.honeywell.ascot.accessoryloop.loop2.controlparameters.AuxOutputMinimumOffTimeRules;
import com.honeywell.ascot.accessoryloop.loop2.controlparameters.AuxOutputRunOnTimeRules;
import com.honeywell.ascot.accessoryloop.loop2.controlparameters.MinOnTimeRules;
import com.honeywell.ascot.accessoryloop.loop2.controlparameters.ModulatingControlForAuxRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BAuxiliaryOutputDestinationEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.lang.reflect.Field;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

/**
 * Rules for the Loop2 auxiliary output assignment field.
 */
public class OutputAssignmentRules extends AscotValidator {

    /**
     * Set to BFacets.DEFAULT by initFields and replaced with the field's own facets by
     * validateOnUnload when the field is enabled.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;

    /**
     * Runs the wizard-load path with useDefForUndefined false, so the value is rebuilt through
     * BAuxiliaryOutputDestinationEnum.make and no warning map is passed.
     */
    public void enableDisableWidget(BAscotBean deviceConfigBean) throws LocalizableRuntimeException,
            InvalidParamException, Exception {
        onLoadForWizardLoad(deviceConfigBean, false, null);
    }

    /**
     * Updates the enabled and visible state of the field and, on a field change, records it as modified.
     * 
     * @param deviceConfigBean
     * @param isOnLoad
     * @param warningMap
     * @param request
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    private final void onLoad(BAscotBean deviceConfigBean, boolean isOnLoad, BWarningMap warningMap,
            IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        // Stays null unless the request carries an "AccessoryLoop" bean; that null later decides
        // whether AccessoryLoop.isStepModified is set.
        BAscotBean accessoryLoopBean = null;

        BHonEnum outputAssignment = deviceConfigBean
                .getParamAsEnum("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputAssignment");

        // The AccessoryLoop bean uses paths without the "AccessoryLoop." prefix. Its value
        // replaces the device config value before the snapshot, so both beans start from the same
        // tag.
        if (request != null && request.getBean("AccessoryLoop") != null) {
            accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
            outputAssignment.setValue(accessoryLoopBean.getParamAsEnum(
                    "Loop2.Outputs.AuxOutput.OutputAssignment").getValue());
        }

        outputAssignment.getValue().getTag();

        BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

        boolean fieldChanged = false;

        // Nothing after this snapshot changes the tag, and the field is forced enabled and
        // visible. The field therefore counts as changed only if it was disabled or hidden before.
        String oldVal = outputAssignment.getValue().getTag();
        boolean oldEnabled = outputAssignment.getIsEnabled();
        boolean oldVisible = outputAssignment.getIsVisible();

        // No condition applies to this field, so every load leaves it enabled and visible.
        outputAssignment.setIsEnabled(true);
        outputAssignment.setIsVisible(true);

        // Writes newCopy() of the enum, now enabled and visible, back into the AccessoryLoop bean
        // so that both beans agree.
        if (request != null && request.getBean("AccessoryLoop") != null) {
            accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
            accessoryLoopBean.setParam("Loop2.Outputs.AuxOutput.OutputAssignment",
                    outputAssignment.newCopy());
        }

        // isOnLoad is true only when called through onLoadDuringFieldChange.
        if (isOnLoad) // this validation applies only when the step is loaded through field change
        {
            // For example, a field stored with enabled false becomes enabled at the line above, so
            // it is changed. A field already enabled and visible with the same tag is not changed,
            // and nothing is recorded for it.
            if ((!oldVal.equals(outputAssignment.getValue().getTag()))
                    || ((oldEnabled != outputAssignment.getIsEnabled()) && outputAssignment.getIsEnabled())
                    || ((oldVisible != outputAssignment.getIsVisible()) && outputAssignment.getIsVisible())) {
                fieldChanged = true;
                LOG.trace(new StringBuffer("fieldName ").append("AuxOutput.OutputAssignment")
                        .append(" initVal ").append(oldVal).append(" newVal ")
                        .append(outputAssignment.getValue().getTag()).append(" oldEnabled ").append(oldEnabled)
                        .append(" newEnabled: ").append(outputAssignment.getIsEnabled()).toString());
            }

            if (fieldChanged) {
                // The key is the Outputs bean's beanRef followed by "_AuxOutput.OutputAssignment".
                // If there is no beanRef, or no ModifiedParamsInfo bean in the session, nothing is
                // recorded.
                BAscotBean modParamBean = (BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs");
                String beanRef = modParamBean.getBeanRef();
                if (beanRef != null) {
                    beanRef = beanRef + "_AuxOutput.OutputAssignment";
                    BModifiedParamsBean modifiedParamsBean = null;
                    if (request != null) {
                        modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean(
                                "ModifiedParamsInfo");
                    }
                    if (modifiedParamsBean != null) {
                        LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                        modifiedParamsBean.addModifiedParam(beanRef);
                    }
                }
                // The step flag is set only without an AccessoryLoop bean. Because the field is
                // always enabled by this point, the inner test always passes. An
                // InvalidParamException while setting the flag is swallowed.
                if (accessoryLoopBean == null) {
                    if (outputAssignment.getIsEnabled()) {
                        BHonBoolean isTrue = new BHonBoolean();
                        isTrue.setValue(true);
                        try {
                            deviceConfigBean.setParam("AccessoryLoop.isStepModified", isTrue);
                        } catch (InvalidParamException e) {
                        }
                    }
                }
            }
            // Runs on every field-change load, changed or not. This cascades into the six
            // dependent rules below, so a change of assignment refreshes them.
            validate(deviceConfigBean, warningMap, request);
        }
    }

    /**
     * Updates the enabled and visible state of the field and normalizes its value.
     * 
     * @param deviceConfigBean
     * @param useDefForUndefined
     * @param warningMap
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    private final void onLoadForWizardLoad(BAscotBean deviceConfigBean, boolean useDefForUndefined,
            BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {

        // The tag is read once and used at the end to rebuild the value.
        BHonEnum outputAssignment = deviceConfigBean
                .getParamAsEnum("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputAssignment");
        String moEnumTag = outputAssignment.getValue().getTag();

        outputAssignment.setIsEnabled(true);

        outputAssignment.setIsVisible(true);

        // The cached enum class is the component type of the named array class. The first declared
        // static field of that enum type supplies the range. A known tag maps to its entry; an
        // unknown tag becomes the first ordinal. If no such field is found, the value is left
        // unchanged.
        if (useDefForUndefined) {
            Class enumClass = auxOutputDestinationEnumClass;
            if (enumClass == null) {
                enumClass = loadClass("[Lcom.honeywell.ascot.enums.BAuxiliaryOutputDestinationEnum;", false);
                auxOutputDestinationEnumClass = enumClass;
            }
            Field[] declaredFields = enumClass.getDeclaredFields();
            for (int i = 0; i < declaredFields.length; i++) {
                Class fieldType = declaredFields[i].getType();
                Class enumType = auxOutputDestinationEnumClass;
                if (enumType == null) {
                    enumType = loadClass("[Lcom.honeywell.ascot.enums.BAuxiliaryOutputDestinationEnum;", false);
                    auxOutputDestinationEnumClass = enumType;
                }
                if (fieldType.equals(enumType)) {
                    // the first constant of the enum type supplies the range; unknown tags fall back to its first ordinal
                    BEnumRange range = ((BEnum) declaredFields[i].get(null)).getRange();
                    if (range.isTag(moEnumTag)) {
                        outputAssignment.setValue(range.get(moEnumTag));
                        return;
                    }
                    outputAssignment.setValue(range.get(range.getOrdinals()[0]));
                    return;
                }
            }
            return;
        }
        // Without the range lookup, the value is rebuilt directly from its own tag.
        outputAssignment.setValue(BAuxiliaryOutputDestinationEnum.make(moEnumTag));
    }

    /**
     * Applies the changed value from the request and records the field as modified.
     * 
     * @return the result of the field validation, false on error
     */
    public boolean validate() {
        // The new value from "ChangedBean" must be stored before the four-argument validate runs,
        // because the dependent rules read the assignment from the device config bean.
        try {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
            deviceConfigBean.setParam("AccessoryLoop.Loop2.Outputs.AuxOutput.OutputAssignment", changedBean);

            // The four-argument validate returns true unless a dependent rule throws. In that case
            // control jumps to the catch blocks and false is returned.
            boolean moNextStep = validate(deviceConfigBean, warningMap, request);
            BAscotBean accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");

            // The same modified-parameter key as in onLoad is recorded, with no change test, since
            // this path handles a user edit.
            BAscotBean modParamBean = (BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs");
            String beanRef = modParamBean.getBeanRef();
            if (beanRef != null) {
                beanRef = beanRef + "_AuxOutput.OutputAssignment";
                BModifiedParamsBean modifiedParamsBean = null;
                if (request != null) {
                    modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                }
                if (modifiedParamsBean != null) {
                    LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                    modifiedParamsBean.addModifiedParam(beanRef);
                }
            }
            // The AccessoryLoop bean receives newCopy() of the changed bean and is added to the
            // response; if it is absent, neither happens.
            if (accessoryLoopBean != null) {
                accessoryLoopBean.setParam("Loop2.Outputs.AuxOutput.OutputAssignment", changedBean.newCopy());
                getResponse().addBean("AccessoryLoop", accessoryLoopBean);
            }

            return moNextStep;
        } catch (LocalizableRuntimeException e) {
            BAxWzMessageBean errMsgBean = new BAxWzMessageBean();
            errMsgBean.setMessageType(BMessageType.error);
            errMsgBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", errMsgBean);
            getResponse().setForward("failure");
            return false;
        } catch (Exception e) {
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean errMsgBean = new BAxWzMessageBean();
            errMsgBean.setMessageType(BMessageType.error);
            errMsgBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", errMsgBean);
            getResponse().setForward("failure");
            return false;
        }
    }

    /**
     * @param deviceConfigBean
     * @param warningMap
     * @param request
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    public void onLoadDuringFieldChange(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        // Passing true turns on change detection, modified-parameter recording and the cascade
        // into the dependent rules.
        onLoad(deviceConfigBean, true, warningMap, request);

    }

    /**
     * Refreshes the dependent auxiliary output fields.
     * 
     * @param deviceConfigBean
     * @param warningMap
     * @param request
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        BHonBoolean testBoolean = new BHonBoolean();
        testBoolean.setValue(true);

        // Each dependent rule runs its field-change load on a fresh instance, in this order. An
        // exception from one skips the rest and propagates to the caller. In validate() it becomes
        // a "failure" response.
        OutputNameRules outputNameRules = new OutputNameRules();
        outputNameRules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);

        AuxDigitalOutputActionRules auxAction = new AuxDigitalOutputActionRules();
        auxAction.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);

        ModulatingControlForAuxRules modulatingControlFor = new ModulatingControlForAuxRules();
        modulatingControlFor.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);

        AuxOutputRunOnTimeRules runOnTimeRules = new AuxOutputRunOnTimeRules();
        runOnTimeRules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);

        MinOnTimeRules minOnRules = new MinOnTimeRules();
        minOnRules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);

        AuxOutputMinimumOffTimeRules offTimeRules = new AuxOutputMinimumOffTimeRules();
        offTimeRules.onLoadDuringFieldChange(deviceConfigBean, warningMap, request);
        // No check on the assignment itself can fail; true is returned once all six rules have
        // run.
        return true;
    }

    /**
     * @param session
     * @param deviceConfigBean
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean deviceConfigBean)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        // Paths here lack the "AccessoryLoop." prefix, so the bean passed in must hold Loop2 at
        // its top level, unlike the session's DeviceConfigBean.
        BAscotBean parentRlConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
        BHonEnum outputAssignment = deviceConfigBean
                .getParamAsEnum("Loop2.Outputs.AuxOutput.OutputAssignment");

        // Because onLoad and onLoadForWizardLoad always enable this field, this branch is taken
        // whenever the passed bean's copy went through them, and the facets field then takes the
        // field's facets.
        if (outputAssignment.getIsEnabled()) {
            BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");

            BAscotBean devConfBean = (BAscotBean) parentRlConfigBean.newCopy();

            facets = outputAssignment.getFacets();
            BEngineeringUnitBean engUnitBean = (BEngineeringUnitBean) session
                    .getBean("EngineeringUnitBean");
        }

    }

    /**
     * Loads a class by name; unless keepArrayType is set, the name denotes an array class and its component
     * type is returned.
     * 
     * @param className
     * @param keepArrayType
     * @return the loaded class
     */
    static Class loadClass(String className, boolean keepArrayType) {
        // Class.forName failures are rethrown as NoClassDefFoundError with the same message, an
        // Error that the Exception handlers in validate() do not catch.
        try {
            Class clazz = Class.forName(className);
            // With keepArrayType false, the array class name yields its component type; with
            // true, the named class is returned as is.
            if (!keepArrayType) {
                clazz = clazz.getComponentType();
            }
            return clazz;
        } catch (ClassNotFoundException e) {
            String msg = e.getMessage();
            throw new NoClassDefFoundError(msg);
        }
    }

    /**
     * A lazy cache of the enum class, shared by all instances and filled on first use by
     * onLoadForWizardLoad. A repeated load yields the same Class.
     */
    static Class auxOutputDestinationEnumClass;

    /**
     * Gives the instance fields their starting defaults; the constructor runs this before any rule
     * method.
     */
    private final void initFields() {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    public OutputAssignmentRules() {
        initFields();
    }

}
