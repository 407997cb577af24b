/*
 * Sets up and tracks the schedule's override-button behavior enum parameter in a setup wizard.
 * Whether the parameter is enabled follows one rule, used on both load paths: a wall module type
 * of ConventionalWallModule plus an override input source other than Undefined. The field-change
 * path copies the result into the request's "Schedule" bean and, when something changed, adds a
 * "<beanRef>_OverrideBtnBehavior" entry to the session's ModifiedParamsInfo bean. The no-argument
 * validate reads the edited value from the request's "ChangedBean". It writes that value back and
 * reports failures through an error bean and a "failure" forward.
 */
package com.honeywell.ascot.schedule.schedulebean;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BScheduleOverrideButtonFunctionEnum;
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

public class OverrideBtnBehaviorRules extends AscotValidator {
    /**
     * Unit state set by initDefaults; of these, only validateOnUnload later overwrites facets.
     */
    BFacets facets;
    BUnit oUnit;
    String symbol;
    /**
     * Cached enum class, filled the first time the reflection path in onLoadForWizardLoad runs and
     * reused after that.
     */
    static Class scheduleOverrideButtonEnumClass;

    public OverrideBtnBehaviorRules() {
        initDefaults();
    }

    private final void initDefaults() {
        this.facets = BFacets.DEFAULT;
        this.oUnit = BUnit.DEFAULT;
        this.symbol = "";
    }

    /**
     * Runs the wizard-load path with messages off, so the value is rebuilt from its own tag by
     * make and no reflection is used.
     */
    public void enableDisableWidget(BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoadForWizardLoad(bean, false, null);
    }

    /**
     * Field-change path: it syncs the value with the Schedule bean, reapplies the enable rule and,
     * when displayErrorMessage is set, records the change and calls validate.
     */
    private final void onLoad(BAscotBean bean, boolean displayErrorMessage, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean schedule_bean = null;
        BHonBoolean val = null;
        // Taken from the device bean under its full "Schedule.ScheduleBean." path, whereas the
        // Schedule request bean uses the shorter "ScheduleBean." path.
        BHonEnum OverrideBtnBehavior = bean.getParamAsEnum("Schedule.ScheduleBean.OverrideBtnBehavior");
        // The Schedule bean's value wins over the device bean's, so the checks below see what the
        // user last picked.
        if (request != null && request.getBean("Schedule") != null) {
            schedule_bean = (BAscotBean) request.getBean("Schedule");
            OverrideBtnBehavior.setValue(schedule_bean.getParamAsEnum("ScheduleBean.OverrideBtnBehavior").getValue());
        }
        OverrideBtnBehavior.getValue().getTag();
        BDeviceInfo deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");
        boolean modified = false;
        String initVal = OverrideBtnBehavior.getValue().getTag();
        boolean oldItemEnabled = OverrideBtnBehavior.getIsEnabled();
        boolean oldVisibleState = OverrideBtnBehavior.getIsVisible();
        String inputSrc = "";
        // Tags are compared case-insensitively; for example, conventionalwallmodule with input
        // source Analog enables the field, while any other module type disables it whatever the
        // input source.
        String wallTyp = bean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag();
        if (wallTyp.equalsIgnoreCase("ConventionalWallModule")) {
            inputSrc = bean.getParamAsEnum("Inputs.OverrideInput.InputSource").getValue().getTag();
            if (!inputSrc.equalsIgnoreCase("Undefined")) {
                OverrideBtnBehavior.setIsEnabled(true);
            } else {
                OverrideBtnBehavior.setIsEnabled(false);
            }
        } else {
            OverrideBtnBehavior.setIsEnabled(false);
        }
        // Visible in every case; only the enabled flag varies.
        OverrideBtnBehavior.setIsVisible(true);
        // A copy is stored so that later edits to this parameter do not reach the Schedule bean.
        if (!(request == null || request.getBean("Schedule") == null)) {
            schedule_bean = (BAscotBean) request.getBean("Schedule");
            schedule_bean.setParam("ScheduleBean.OverrideBtnBehavior", OverrideBtnBehavior.newCopy());
        }
        if (displayErrorMessage) {
            // a changed value, or the field becoming enabled or visible, counts as a modification
            if (!initVal.equals(OverrideBtnBehavior.getValue().getTag())
                    || oldItemEnabled != OverrideBtnBehavior.getIsEnabled() && OverrideBtnBehavior.getIsEnabled()
                    || oldVisibleState != OverrideBtnBehavior.getIsVisible() && OverrideBtnBehavior.getIsVisible()) {
                modified = true;
            }
            // The modified flag only gates logging and tracking here; validate below runs either
            // way.
            if (modified) {
                AscotValidator.LOG.trace("fieldName OverrideBtnBehavior initVal ".concat(String.valueOf(String.valueOf(initVal))).concat(" newVal ").concat(String.valueOf(String.valueOf(OverrideBtnBehavior.getValue().getTag()))).concat(" oldEnabled ").concat(String.valueOf(String.valueOf(oldItemEnabled))).concat(" newEnabled: ").concat(String.valueOf(String.valueOf(OverrideBtnBehavior.getIsEnabled()))));
            }
            if (modified) {
                // The tracking key is the bean reference plus a suffix, e.g. "Sched1" gives
                // "Sched1_OverrideBtnBehavior"; with a null reference nothing is recorded.
                String beanRef = ((BAscotBean) bean.getParam("Schedule.ScheduleBean")).getBeanRef();
                if (beanRef != null) {
                    String fieldName = beanRef.concat("_OverrideBtnBehavior");
                    BModifiedParamsBean modifiedParamsBean = null;
                    if (request != null) {
                        modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                    }
                    if (modifiedParamsBean != null) {
                        AscotValidator.LOG.trace("bean ref   ".concat(String.valueOf(String.valueOf(fieldName))));
                        modifiedParamsBean.addModifiedParam(fieldName);
                    }
                }
                // The step is flagged as modified only when no Schedule bean came with the request
                // and the field is enabled.
                if (schedule_bean == null && OverrideBtnBehavior.getIsEnabled()) {
                    val = new BHonBoolean();
                    val.setValue(true);
                    // If the flag cannot be set, the exception is dropped and the load carries on
                    // to validate.
                    try {
                        bean.setParam("Schedule.isStepModified", val);
                    } catch (InvalidParamException e) {
                    }
                }
            }
            validate(bean, warningMap, request);
        }
    }

    /**
     * Wizard-load path: it applies the same enable and visibility rule, then resets the value from
     * the tag saved in oldTag.
     */
    private final void onLoadForWizardLoad(BAscotBean bean, boolean displayErrorMessage, BWarningMap warningMap) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BHonEnum OverrideBtnBehavior = bean.getParamAsEnum("Schedule.ScheduleBean.OverrideBtnBehavior");
        String oldTag = OverrideBtnBehavior.getValue().getTag();
        String inputSrc = "";
        String wallTyp = bean.getParamAsEnum("Configuration.WallModuleType").getValue().getTag();
        if (wallTyp.equalsIgnoreCase("ConventionalWallModule")) {
            inputSrc = bean.getParamAsEnum("Inputs.OverrideInput.InputSource").getValue().getTag();
            if (!inputSrc.equalsIgnoreCase("Undefined")) {
                OverrideBtnBehavior.setIsEnabled(true);
            } else {
                OverrideBtnBehavior.setIsEnabled(false);
            }
        } else {
            OverrideBtnBehavior.setIsEnabled(false);
        }
        OverrideBtnBehavior.setIsVisible(true);
        // With messages on, the value is checked against the enum's declared range rather than
        // rebuilt directly.
        if (displayErrorMessage) {
            Class class$;
            // The array name passed with apex false resolves to the array's component type, the
            // enum class itself.
            if (scheduleOverrideButtonEnumClass != null) {
                class$ = scheduleOverrideButtonEnumClass;
            } else {
                class$ = loadClass("[Lcom.honeywell.ascot.enums.BScheduleOverrideButtonFunctionEnum;", false);
                scheduleOverrideButtonEnumClass = class$;
            }
            // the first static field of the enum's own type supplies its range
            Field[] fieldArray = class$.getDeclaredFields();
            for (int i = 0; i < fieldArray.length; i++) {
                Class enumClass = scheduleOverrideButtonEnumClass;
                if (enumClass == null) {
                    enumClass = loadClass("[Lcom.honeywell.ascot.enums.BScheduleOverrideButtonFunctionEnum;", false);
                    scheduleOverrideButtonEnumClass = enumClass;
                }
                // Only a field whose type is exactly the enum class is used; its static value
                // supplies the range.
                if (fieldArray[i].getType().equals(enumClass)) {
                    BEnumRange ear = ((BEnum) fieldArray[i].get(null)).getRange();
                    // A tag still in the range is kept; otherwise the value falls back to the
                    // range's first ordinal.
                    if (ear.isTag(oldTag)) {
                        OverrideBtnBehavior.setValue(ear.get(oldTag));
                        return;
                    }
                    OverrideBtnBehavior.setValue(ear.get(ear.getOrdinals()[0]));
                    return;
                }
            }
            // When no field of the enum type exists, the value is left as it was.
            return;
        }
        // Rebuilds the enum from the saved tag, so the tag is unchanged and only the enabled and
        // visible flags have been reset.
        OverrideBtnBehavior.setValue(BScheduleOverrideButtonFunctionEnum.make(oldTag));
    }

    /**
     * Handler for an edit of this field: it stores the changed value in the session's device bean,
     * validates it and records it as modified. It then mirrors the value into the Schedule bean,
     * if any, and returns that bean in the response.
     */
    public boolean validate() {
        try {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean aSetupWizard = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            BHonEnum overrideBtnBehavior = (BHonEnum) request.getBean("ChangedBean");
            // The value is stored under the device bean's full path before validation, so validate
            // sees the edited value.
            aSetupWizard.setParam("Schedule.ScheduleBean.OverrideBtnBehavior", overrideBtnBehavior);
            boolean isValid = validate(aSetupWizard, warningMap, request);
            BAscotBean schedule_bean = (BAscotBean) request.getBean("Schedule");
            String beanRef = ((BAscotBean) aSetupWizard.getParam("Schedule.ScheduleBean")).getBeanRef();
            // Unlike onLoad, the change is recorded without comparing it to the old value.
            if (beanRef != null) {
                String _fullBeanRef = beanRef.concat("_OverrideBtnBehavior");
                BModifiedParamsBean modifiedParamsBean = null;
                if (request != null) {
                    modifiedParamsBean = (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                }
                if (modifiedParamsBean != null) {
                    AscotValidator.LOG.trace("bean ref   ".concat(String.valueOf(String.valueOf(_fullBeanRef))));
                    modifiedParamsBean.addModifiedParam(_fullBeanRef);
                }
            }
            // The Schedule bean gets its own copy and is added to the response so the client sees
            // the new value.
            if (schedule_bean != null) {
                schedule_bean.setParam("ScheduleBean.OverrideBtnBehavior", overrideBtnBehavior.newCopy());
                getResponse().addBean("Schedule", schedule_bean);
            }
            return isValid;
        } catch (LocalizableRuntimeException e) {
            BAxWzMessageBean errMessageBean = new BAxWzMessageBean();
            errMessageBean.setMessageType(BMessageType.error);
            errMessageBean.setErrorMessage(e.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", errMessageBean);
            getResponse().setForward("failure");
            return false;
        } catch (Exception e2) {
            AscotValidator.LOG.trace("In the CATCH of validate");
            e2.printStackTrace();
            BAxWzMessageBean errMessageBean2 = new BAxWzMessageBean();
            errMessageBean2.setMessageType(BMessageType.error);
            errMessageBean2.setErrorMessage(e2.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", errMessageBean2);
            getResponse().setForward("failure");
            return false;
        }
    }

    /**
     * Entry point when a field changes: it runs onLoad with messages on, so change tracking and
     * validate both take part.
     */
    public void onLoadDuringFieldChange(BAscotBean device, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        onLoad(device, true, warningMap, request);
    }

    /**
     * Returns true without looking at its arguments, so both callers always treat the value as
     * valid.
     */
    public boolean validate(BAscotBean bean, BWarningMap warningMap, IUIFwRequest request) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BHonBoolean dummynewValBool = new BHonBoolean();
        dummynewValBool.setValue(true);
        return true;
    }

    /**
     * Its only lasting effect is that, when the parameter is enabled, its facets are stored into
     * the facets field.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean bean) throws LocalizableRuntimeException, InvalidParamException, Exception {
        BAscotBean device = (BAscotBean) session.getBean("DeviceConfigBean");
        BHonEnum schedOverrideButton = bean.getParamAsEnum("ScheduleBean.OverrideBtnBehavior");
        boolean enabled = schedOverrideButton.getIsEnabled();
        if (enabled) {
            BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            BAscotBean deviceCopy = (BAscotBean) device.newCopy();
            this.facets = schedOverrideButton.getFacets();
            BEngineeringUnitBean engineeringUnitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
        }
    }

    /**
     * With apex false the loaded class is replaced by its component type, which expects an array
     * class name; a class that cannot be found becomes a NoClassDefFoundError.
     */
    static Class loadClass(String type, boolean apex) {
        try {
            Class aClass = Class.forName(type);
            if (!apex) {
                aClass = aClass.getComponentType();
            }
            return aClass;
        } catch (ClassNotFoundException cnfEx) {
            throw new NoClassDefFoundError(cnfEx.getMessage());
        }
    }
}
