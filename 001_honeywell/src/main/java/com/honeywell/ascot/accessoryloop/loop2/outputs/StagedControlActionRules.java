/*
 * Keeps the Loop2 staged control action enum in the device config bean in step with the three
 * stage output assignments. The field is enabled unless Stage1, Stage2 and Stage3 OutputAssignment
 * all have the tag "Undefined" (case ignored), and it is always made visible. onLoadForWizardLoad
 * applies this rule on wizard load and rebuilds the value from its tag. onLoad applies it during a
 * field change: it takes the value from a request "AccessoryLoop" bean when there is one, writes
 * the result back there, and records a real change. validate() stores the user's new value,
 * records it as modified, and mirrors it into the AccessoryLoop bean of the response.
 */
package com.honeywell.ascot.accessoryloop.loop2.outputs;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BStageControlActionEnum;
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
 * Rules for the Loop2 staged control action field.
 */
public class StagedControlActionRules extends AscotValidator {

    /**
     * Set to BFacets.DEFAULT by initFields and replaced with the field's own facets by
     * validateOnUnload when the field is enabled.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;

    /**
     * Runs the wizard-load path with useDefForUndefined false, so the value is rebuilt through
     * BStageControlActionEnum.make rather than a range lookup, and no warning map is passed.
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

        BHonEnum stagedControlAction = deviceConfigBean
                .getParamAsEnum("AccessoryLoop.Loop2.Outputs.StagedControlAction");

        // Paths on the AccessoryLoop bean have no "AccessoryLoop." prefix. Its value overrides the
        // device config value before the snapshot below, so change detection starts from the
        // AccessoryLoop value.
        if (request != null && request.getBean("AccessoryLoop") != null) {
            accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
            stagedControlAction.setValue(accessoryLoopBean.getParamAsEnum(
                    "Loop2.Outputs.StagedControlAction").getValue());
        }

        stagedControlAction.getValue().getTag();

        BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

        boolean fieldChanged = false;

        // Snapshot taken before the enable rule runs. Nothing between here and the change test
        // alters the tag, so in practice only a switch from disabled to enabled, or from hidden to
        // visible, marks the field changed.
        String oldVal = stagedControlAction.getValue().getTag();
        boolean oldEnabled = stagedControlAction.getIsEnabled();
        boolean oldVisible = stagedControlAction.getIsVisible();

        // The nested checks disable the field only when all three stage assignments are
        // "Undefined". For example, if Stage1 is "Undefined" and Stage2 has any other tag, the
        // field is enabled by the inner else branch and Stage3 is never read.
        if (deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputAssignment")
                .getValue().getTag().equalsIgnoreCase("Undefined")) {
            if (deviceConfigBean
                    .getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputAssignment").getValue().getTag()
                    .equalsIgnoreCase("Undefined")) {
                if (deviceConfigBean
                        .getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputAssignment").getValue()
                        .getTag().equalsIgnoreCase("Undefined")) {
                    // If one of the Stage(1,2 or 3) OutputAssignment has value other than 'Undefined'
                    // then StagedControlAction widget should be enabled
                    stagedControlAction.setIsEnabled(false);
                } else {
                    stagedControlAction.setIsEnabled(true);
                }
            } else {
                stagedControlAction.setIsEnabled(true);
            }
        } else {
            stagedControlAction.setIsEnabled(true);
        }
        stagedControlAction.setIsVisible(true);

        // Pushes newCopy() of the updated enum, which carries the new enabled and visible flags,
        // back into the AccessoryLoop bean so that both beans agree.
        if (request != null && request.getBean("AccessoryLoop") != null) {
            accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");
            accessoryLoopBean.setParam("Loop2.Outputs.StagedControlAction",
                    stagedControlAction.newCopy());
        }

        // isOnLoad is true only when called through onLoadDuringFieldChange; enableDisableWidget
        // takes the other load path.
        if (isOnLoad) // this validation applies only when the step is loaded through field change
        {
            // A switch to disabled or hidden does not count as a change. If oldEnabled is false
            // and the field is now enabled, it is changed. If oldEnabled is true and the field is
            // now disabled, this test does not mark it changed.
            if ((!oldVal.equals(stagedControlAction.getValue().getTag()))
                    || ((oldEnabled != stagedControlAction.getIsEnabled()) && stagedControlAction.getIsEnabled())
                    || ((oldVisible != stagedControlAction.getIsVisible()) && stagedControlAction.getIsVisible())) {
                fieldChanged = true;
                LOG.trace(new StringBuffer("fieldName ").append("StagedControlAction")
                        .append(" initVal ").append(oldVal).append(" newVal ")
                        .append(stagedControlAction.getValue().getTag()).append(" oldEnabled ").append(oldEnabled)
                        .append(" newEnabled: ").append(stagedControlAction.getIsEnabled()).toString());
            }

            if (fieldChanged) {
                // The modified-parameter key is the Outputs bean's beanRef followed by
                // "_StagedControlAction". If there is no beanRef, or no ModifiedParamsInfo bean in
                // the session, nothing is recorded.
                BAscotBean modParamBean = (BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs");
                String beanRef = modParamBean.getBeanRef();
                if (beanRef != null) {
                    beanRef = beanRef + "_StagedControlAction";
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
                // The step flag is set only when no AccessoryLoop bean came with the request and
                // the field ended up enabled. An InvalidParamException from setParam is swallowed,
                // so a failure to set the flag does not abort the load.
                if (accessoryLoopBean == null) {
                    if (stagedControlAction.getIsEnabled()) {
                        BHonBoolean isTrue = new BHonBoolean();
                        isTrue.setValue(true);
                        try {
                            deviceConfigBean.setParam("AccessoryLoop.isStepModified", isTrue);
                        } catch (InvalidParamException e) {
                        }
                    }
                }
            }
            // Runs on every field-change load, whether or not the field changed. The four-argument
            // validate of this class always returns true and the result is ignored here.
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

        // The tag is read once before the enable rule runs and is then used to rebuild the value
        // at the end.
        BHonEnum stagedControlAction = deviceConfigBean
                .getParamAsEnum("AccessoryLoop.Loop2.Outputs.StagedControlAction");
        String moEnumTag = stagedControlAction.getValue().getTag();

        if (deviceConfigBean.getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage1Output.OutputAssignment")
                .getValue().getTag().equalsIgnoreCase("Undefined")) {
            if (deviceConfigBean
                    .getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage2Output.OutputAssignment").getValue().getTag()
                    .equalsIgnoreCase("Undefined")) {
                if (deviceConfigBean
                        .getParamAsEnum("AccessoryLoop.Loop2.Outputs.Stage3Output.OutputAssignment").getValue()
                        .getTag().equalsIgnoreCase("Undefined")) {
                    // If one of the Stage(1,2 or 3) OutputAssignment has value other than 'Undefined'
                    // then StagedControlAction widget should be enabled
                    stagedControlAction.setIsEnabled(false);
                } else {
                    stagedControlAction.setIsEnabled(true);
                }
            } else {
                stagedControlAction.setIsEnabled(true);
            }
        } else {
            stagedControlAction.setIsEnabled(true);
        }

        stagedControlAction.setIsVisible(true);

        // The cached class is the component type of the named array class, i.e. the enum class
        // itself. Its declared fields are scanned for the first one whose type is that enum class,
        // and that constant's value supplies the range. A known tag maps to its range entry; an
        // unknown tag falls back to the first ordinal. If no such field exists, the value is left
        // as it was.
        if (useDefForUndefined) {
            Class enumClass = stageControlActionEnumClass;
            if (enumClass == null) {
                enumClass = loadClass("[Lcom.honeywell.ascot.enums.BStageControlActionEnum;", false);
                stageControlActionEnumClass = enumClass;
            }
            // Field.get(null) below reads a static field, so only static constants of the enum
            // type can match.
            Field[] declaredFields = enumClass.getDeclaredFields();
            for (int i = 0; i < declaredFields.length; i++) {
                Class fieldType = declaredFields[i].getType();
                Class enumType = stageControlActionEnumClass;
                if (enumType == null) {
                    enumType = loadClass("[Lcom.honeywell.ascot.enums.BStageControlActionEnum;", false);
                    stageControlActionEnumClass = enumType;
                }
                if (fieldType.equals(enumType)) {
                    // the first constant of the enum type supplies the range; unknown tags fall back to its first ordinal
                    BEnumRange range = ((BEnum) declaredFields[i].get(null)).getRange();
                    if (range.isTag(moEnumTag)) {
                        stagedControlAction.setValue(range.get(moEnumTag));
                        return;
                    }
                    stagedControlAction.setValue(range.get(range.getOrdinals()[0]));
                    return;
                }
            }
            return;
        }
        // Without the range lookup, the value is rebuilt directly from its own tag.
        stagedControlAction.setValue(BStageControlActionEnum.make(moEnumTag));
    }

    /**
     * Applies the changed value from the request and records the field as modified.
     * 
     * @return the result of the field validation, false on error
     */
    public boolean validate() {
        // The order matters: the changed bean is stored in the device config bean before the
        // four-argument validate runs, so validation sees the new value.
        try {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean deviceConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            BHonEnum changedBean = (BHonEnum) request.getBean("ChangedBean");
            // The device config bean receives changedBean itself, while the AccessoryLoop bean
            // below receives newCopy() of it.
            deviceConfigBean.setParam("AccessoryLoop.Loop2.Outputs.StagedControlAction", changedBean);

            // The four-argument validate always returns true here, so this method returns false
            // only through one of the catch blocks.
            boolean moNextStep = validate(deviceConfigBean, warningMap, request);
            // This may be null. When it is, the value is not mirrored and no AccessoryLoop bean is
            // added to the response.
            BAscotBean accessoryLoopBean = (BAscotBean) request.getBean("AccessoryLoop");

            // The same modified-parameter key as in onLoad is recorded, but here without any
            // change test, because reaching this point means the user changed the value.
            BAscotBean modParamBean = (BAscotBean) deviceConfigBean.getParam("AccessoryLoop.Loop2.Outputs");
            String beanRef = modParamBean.getBeanRef();
            if (beanRef != null) {
                beanRef = beanRef + "_StagedControlAction";
                BModifiedParamsBean modifiedParamsBean = null;
                if (request != null) {
                    modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                }
                if (modifiedParamsBean != null) {
                    LOG.trace(new StringBuffer("bean ref   ").append(beanRef).toString());
                    modifiedParamsBean.addModifiedParam(beanRef);
                }
            }
            if (accessoryLoopBean != null) {
                accessoryLoopBean.setParam("Loop2.Outputs.StagedControlAction", changedBean.newCopy());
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
        // Passing true turns on change detection, modified-parameter recording and the validate
        // call inside onLoad.
        onLoad(deviceConfigBean, true, warningMap, request);

    }

    /**
     * @param deviceConfigBean
     * @param warningMap
     * @param request
     * @throws LocalizableRuntimeException
     * @throws InvalidParamException
     * @throws Exception
     */
    public boolean validate(BAscotBean deviceConfigBean, BWarningMap warningMap, IUIFwRequest request)
            throws LocalizableRuntimeException, InvalidParamException, Exception {
        // No check applies to this field; the method always returns true for both onLoad and
        // validate().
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
        // its top level, like the request's AccessoryLoop bean, unlike the session's
        // DeviceConfigBean.
        BAscotBean parentRlConfigBean = (BAscotBean) session.getBean("DeviceConfigBean");
        BHonEnum stagedControlAction = deviceConfigBean
                .getParamAsEnum("Loop2.Outputs.StagedControlAction");

        // The field's facets are copied into the facets field only while the field is enabled;
        // otherwise the field keeps its previous facets.
        if (stagedControlAction.getIsEnabled()) {
            BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");

            BAscotBean devConfBean = (BAscotBean) parentRlConfigBean.newCopy();

            facets = stagedControlAction.getFacets();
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
        // Class.forName failures are rethrown as NoClassDefFoundError carrying the same message.
        // That is an Error rather than an Exception.
        try {
            Class clazz = Class.forName(className);
            // With keepArrayType false, a name such as "[Lx.Y;" resolves to the array class
            // and the component type Y is returned; with true, the class named is returned as is.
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
     * onLoadForWizardLoad. Reloading the same name gives the same Class, so filling it twice is
     * harmless.
     */
    static Class stageControlActionEnumClass;

    /**
     * Gives the three instance fields their starting defaults; the constructor calls this before
     * any rule method runs.
     */
    private final void initFields() {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    public StagedControlActionRules() {
        initFields();
    }

}
