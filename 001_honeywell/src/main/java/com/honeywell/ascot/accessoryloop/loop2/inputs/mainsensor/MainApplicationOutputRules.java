/*
 * Keeps the loop-2 main sensor's main-application-output enum parameter in line with the main
 * sensor's input source, and checks units when the page is left. When the input source tag is
 * "MainApplicationOutput" (ignoring case), the parameter is enabled, shown and its value rebuilt
 * from the enum's range; otherwise it is hidden and disabled, and onLoad also resets it to
 * "Undefined". onLoad also copies the value from and back to the request's "AccessoryLoop" bean,
 * records a change in the session's modified-parameter list, and then calls validate, which reruns
 * several setpoint and peripheral rule classes. The no-argument validate applies a changed bean
 * taken from the request, and validateOnUnload throws a localized error when the native units of
 * the main sensor and the setpoint differ.
 */
package com.honeywell.ascot.accessoryloop.loop2.inputs.mainsensor;

import com.honeywell.ascot.accessoryloop.loop2.setpoints.MaxResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop2.setpoints.MinResetAmountRules;
import com.honeywell.ascot.accessoryloop.loop2.setpoints.OccupiedRules;
import com.honeywell.ascot.accessoryloop.loop2.setpoints.StandByRules;
import com.honeywell.ascot.accessoryloop.loop2.setpoints.UnOccupiedRules;
import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.enums.BMainSensorMainAppOutputEnum;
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

public class MainApplicationOutputRules extends AscotValidator {
    /**
     * Set to BFacets.DEFAULT by initFields; validateOnUnload overwrites it with the parameter's
     * facets.
     */
    BFacets facets;

    /**
     * Starts as BUnit.DEFAULT through initFields.
     */
    BUnit oUnit;

    String symbol;

    /**
     * Static, so the enum class found by the first field-change load is kept and shared by every
     * instance.
     */
    static Class mainAppOutputEnumClass;

    /**
     * Uses the wizard-load variant with fieldChange false, so it only sets the enabled and visible
     * flags and rebuilds the value with make; there is no request, no warning map and no
     * validation.
     */
    public void enableDisableWidget(BAscotBean configBean)
        throws LocalizableRuntimeException, InvalidParamException,
            Exception {
        onLoadForWizardLoad(configBean, false, null);
    }

    private final void onLoad(BAscotBean configBean, boolean fieldChange, BWarningMap warningMap, IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException,
            Exception {
        // Stays null unless the request carries an "AccessoryLoop" bean; the null check at 161
        // depends on that.
        BAscotBean accLoopBeanToRestore = null;
        BDeviceInfo deviceInfo = null;
        BHonEnum mainAppOutput = configBean.getParamAsEnum(
                "AccessoryLoop.Loop2.Inputs.MainSensor.MainApplicationOutput");

        // Take the current value from the accessory loop bean held by the request, if any.
        if ((request != null) && (request.getBean("AccessoryLoop") != null)) {
            // The request bean holds the accessory loop itself, so its paths omit the
            // "AccessoryLoop." prefix used on the config bean.
            accLoopBeanToRestore = (BAscotBean) request.getBean("AccessoryLoop");

            BHonEnum accapp =
                accLoopBeanToRestore.getParamAsEnum("Loop2.Inputs.MainSensor.MainApplicationOutput");
            mainAppOutput.setValue(accapp.getValue());
        }

        // Read after the request value has been applied, so a value from the request bean takes
        // priority over the config bean's value.
        String selectedValue = mainAppOutput.getValue().getTag();
        boolean breakFlag = false;
        deviceInfo = (BDeviceInfo) request.getSession().getBean("DeviceInfo");

        boolean isChanged = false;
        // These are captured before any change so that the change test at 124 can compare against
        // them.
        String initVal = mainAppOutput.getValue().getTag();
        boolean oldEnabled = mainAppOutput.getIsEnabled();
        boolean oldVisible = mainAppOutput.getIsVisible();

        if (configBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().
                equalsIgnoreCase("MainApplicationOutput"))
        {
            mainAppOutput.setIsEnabled(true);
            mainAppOutput.setIsVisible(true);

            if (fieldChange) {
                if (mainAppOutputEnumClass == null) {
                    // The array descriptor together with keepArrayType false gives the component
                    // type, which is BMainSensorMainAppOutputEnum itself.
                    mainAppOutputEnumClass = classForName("[Lcom.honeywell.ascot.enums.BMainSensorMainAppOutputEnum;", false);
                }
                // Looks for a declared field whose type is the enum class; get(null) reads it as a
                // static field and supplies an enum instance that carries the range.
                Field flds[] = mainAppOutputEnumClass.getDeclaredFields();

                // Use the range of the first static field of the enum's own type
                for (int j = 0; j < flds.length; j++) {
                    Class thisClass = flds[j].getType();

                    if (thisClass.equals(mainAppOutputEnumClass)) {
                        BEnum inputSensorOutput = (BEnum) flds[j].get(null);
                        BEnumRange inputSensorOutputRange = inputSensorOutput.getRange();

                        // If the range has the selected tag, the value is kept. If not, it falls
                        // back to the entry at the first ordinal, so an unknown tag becomes the
                        // range's first entry.
                        if (inputSensorOutputRange.isTag(selectedValue)) {
                            mainAppOutput.setValue(inputSensorOutputRange.get(selectedValue));
                        } else {
                            mainAppOutput.setValue(inputSensorOutputRange.get(inputSensorOutputRange.getOrdinals()[0]));
                       }
                        // Only the first field of the enum's own type supplies the range.
                        break;
                    }
                }
            } else  {
                // Without a field change, the value is rebuilt straight from its current tag, with
                // no lookup in the range.
                mainAppOutput.setValue(BMainSensorMainAppOutputEnum.make(selectedValue));
            }
        }  else {
            mainAppOutput.setIsEnabled(false);
            mainAppOutput.setIsVisible(false);
        }

        // Repeats the input-source test. The reset to "Undefined" looks the tag up in the value's
        // own range, and it happens only in onLoad, not in the wizard-load variant.
        if (!configBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().
              equalsIgnoreCase("MainApplicationOutput")) {
            mainAppOutput.setValue(mainAppOutput.getValue().getRange().get("Undefined"));

            if (!breakFlag) {
                breakFlag = true;
            }
        }
        if ((request != null) && (request.getBean("AccessoryLoop") != null)) {
            // Writes a copy of the result back so that the request's loop bean matches the config
            // bean.
            accLoopBeanToRestore = (BAscotBean) request.getBean("AccessoryLoop");
            //put back the modified value to the original bean from config bean
            accLoopBeanToRestore.setParam("Loop2.Inputs.MainSensor.MainApplicationOutput", mainAppOutput.newCopy());
        }

        if (fieldChange) {
            // Counts as a change if the tag differs, or if the parameter became enabled, or if it
            // became visible. Becoming hidden or disabled alone does not count. For example,
            // initVal "X" with a non-matching input source becomes "Undefined", so the tag differs
            // and isChanged becomes true.
            if (! initVal.equals(mainAppOutput.getValue().getTag()) ||
                ((oldEnabled != mainAppOutput.getIsEnabled()) &&
                    mainAppOutput.getIsEnabled()) ||
                ((oldVisible != mainAppOutput.getIsVisible()) &&
                    mainAppOutput.getIsVisible())) {

                LOG.trace("fieldName MainSensor.MainApplicationOutput" +
                        " initVal " + initVal +
                        " newVal " + mainAppOutput.getValue().getTag() +
                        " oldEnabled " + oldEnabled +
                        " newEnabled: " + mainAppOutput.getIsEnabled());

                isChanged = true;
            }

            if (isChanged) {
                // The key is built from the Inputs bean's reference plus a suffix. For example,
                // ref "R" gives "R_MainSensor.MainApplicationOutput". Nothing is recorded when the
                // reference is null.
                String device =
                    ((BAscotBean) configBean.getParam(
                        "AccessoryLoop.Loop2.Inputs")).getBeanRef();

                if (device != null) {
                    device = device.concat("_MainSensor.MainApplicationOutput");

                    BModifiedParamsBean modifiedParamList = null;

                    if (request != null) {
                        modifiedParamList =
                            (BModifiedParamsBean) request.getSession().getBean(
                                "ModifiedParamsInfo");
                    }

                    if (modifiedParamList != null) {
                        LOG.trace("bean ref   " + device);
                        modifiedParamList.addModifiedParam(device);
                    }
                }

                // The step-modified flag is set only when there is no request loop bean and the
                // parameter is enabled. A failure to set it is ignored, so the load goes on.
                if (accLoopBeanToRestore == null) {
                    if (mainAppOutput.getIsEnabled()) {
                        BHonBoolean isFieldChanged = new BHonBoolean();
                        isFieldChanged.setValue(true);

                        try {
                            configBean.setParam("AccessoryLoop.isStepModified",
                                isFieldChanged);
                        } catch (InvalidParamException e) {
                        }
                    }
                }
            }
            // Runs on every field-change load, whether or not a change was found.
            validate(configBean, warningMap, request);
        }
    }

    /**
     * Uses the same enable, show and value-rebuild logic as the first half of onLoad, but without
     * copying to or from the request, without the "Undefined" reset and without change tracking.
     */
    private final void onLoadForWizardLoad(BAscotBean configBean, boolean fieldChange, BWarningMap warningMap)
        throws LocalizableRuntimeException, InvalidParamException,
            Exception {
        BHonEnum mainAppOutput = configBean.getParamAsEnum(
                "AccessoryLoop.Loop2.Inputs.MainSensor.MainApplicationOutput");
        String selectedValue = mainAppOutput.getValue().getTag();

        if (configBean.getParamAsEnum("AccessoryLoop.Loop2.Inputs.MainSensor.InputSource").getValue().getTag().
                equalsIgnoreCase("MainApplicationOutput")) {
            mainAppOutput.setIsEnabled(true);
            mainAppOutput.setIsVisible(true);

            if (fieldChange) {
                if (mainAppOutputEnumClass == null) {
                    mainAppOutputEnumClass = classForName("[Lcom.honeywell.ascot.enums.BMainSensorMainAppOutputEnum;", false);
                }
                Field flds[] = mainAppOutputEnumClass.getDeclaredFields();

                // Use the range of the first static field of the enum's own type
                for (int j = 0; j < flds.length; j++) {
                    Class thisClass = flds[j].getType();

                    if (thisClass.equals(mainAppOutputEnumClass)) {
                        BEnum inputSensorOutput = (BEnum) flds[j].get(null);
                        BEnumRange inputSensorOutputRange = inputSensorOutput.getRange();

                        if (inputSensorOutputRange.isTag(selectedValue)) {
                            mainAppOutput.setValue(inputSensorOutputRange.get(selectedValue));
                        } else {
                            mainAppOutput.setValue(inputSensorOutputRange.get(inputSensorOutputRange.getOrdinals()[0]));
                       }
                        break;
                    }
                }
            } else  {
                mainAppOutput.setValue(BMainSensorMainAppOutputEnum.make(selectedValue));
            }
        }  else {
            mainAppOutput.setIsEnabled(false);
            mainAppOutput.setIsVisible(false);
        }
    }

    /**
     * Entry point that reads the edited parameter from the request's "ChangedBean" and the config
     * bean and warning map from the session. It stores the parameter in the config bean, runs the
     * dependent rules, records the modified key and copies the value into the request's loop bean.
     * Any exception becomes an error message bean, a "failure" forward and a false return.
     */
    public boolean validate() {
        try {
            IUIFwRequest request = getRequest();
            IUIFwSession session = request.getSession();
            BAscotBean configBean = (BAscotBean) session.getBean("DeviceConfigBean");
            BWarningMap warningMap = (BWarningMap) session.getBean("warningMap");
            BHonEnum inputSensor = (BHonEnum) request.getBean("ChangedBean");
            // The changed bean is stored before validation so that the dependent rules see the new
            // value.
            configBean.setParam("AccessoryLoop.Loop2.Inputs.MainSensor.MainApplicationOutput", inputSensor);

            boolean retVal = validate(configBean,warningMap, request);
            // The loop bean is updated only after the rules have run; when it exists, it is also
            // added to the response so that the caller gets the new value.
            BAscotBean accLoopBeanToRestore = (BAscotBean) request.getBean("AccessoryLoop");
            String device = ((BAscotBean) configBean.getParam("AccessoryLoop.Loop2.Inputs")).getBeanRef();

            if (device != null) {
                device = device.concat("_MainSensor.MainApplicationOutput");

                BModifiedParamsBean modifiedParamList = null;

                if (request != null) {
                     modifiedParamList =
                         (BModifiedParamsBean) request.getSession().getBean("ModifiedParamsInfo");
                }

                if (modifiedParamList != null) {
                    LOG.trace("bean ref   " + device);
                    modifiedParamList.addModifiedParam(device);
                }
            }

            if (accLoopBeanToRestore != null) {
                accLoopBeanToRestore.setParam("Loop2.Inputs.MainSensor.MainApplicationOutput", inputSensor.newCopy());
                getResponse().addBean("AccessoryLoop", accLoopBeanToRestore);
            }
            return retVal;
        } catch (LocalizableRuntimeException lre) {
            // A localized exception reports its lexicon key; the general handler below reports the
            // exception's localized message instead.
            BAxWzMessageBean messageBean = new BAxWzMessageBean();
            messageBean.setMessageType(BMessageType.error);
            messageBean.setErrorMessage(lre.getLexiconKey());
            getResponse().addBean("ErrorMessageBean", messageBean);
            getResponse().setForward("failure");
            return false;
        } catch (Exception e) {
            LOG.trace("In the CATCH of validate");
            e.printStackTrace();
            BAxWzMessageBean messageBean = new BAxWzMessageBean();
            messageBean.setMessageType(BMessageType.error);
            messageBean.setErrorMessage(e.getLocalizedMessage());
            getResponse().addBean("ErrorMessageBean", messageBean);
            getResponse().setForward("failure");
            return false;
        }
    }

    /**
     * Framework hook that runs onLoad as a field change, which includes change tracking and
     * validate.
     */
    public void onLoadDuringFieldChange(BAscotBean configBean,BWarningMap warningMap, IUIFwRequest request)throws LocalizableRuntimeException, InvalidParamException,Exception {
        onLoad(configBean, true, warningMap, request);
    }

    /**
     * Each dependent rule class runs on a new instance, in the order shown, against the same
     * config bean, warning map and request. It returns true whenever no exception is thrown;
     * exceptions reach the caller.
     */
    public boolean validate(BAscotBean configBean, BWarningMap warningMap, IUIFwRequest request)
        throws LocalizableRuntimeException, InvalidParamException,
            Exception {
        new OccupiedRules().onLoadDuringFieldChange(configBean, warningMap, request);
        new StandByRules().onLoadDuringFieldChange(configBean, warningMap, request);
        new UnOccupiedRules().onLoadDuringFieldChange(configBean, warningMap, request);
        new MinResetAmountRules().onLoadDuringFieldChange(configBean, warningMap, request);
        new MaxResetAmountRules().onLoadDuringFieldChange(configBean, warningMap, request);
        new com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules().onLoadDuringFieldChange(configBean, warningMap, request);

        new com.honeywell.ascot.inputs.peripheralminpos.InputSourceRules().onLoadDuringFieldChange(configBean, warningMap, request);

        return true;
    }

    /**
     * Runs only when the parameter is enabled and the main sensor's input source is
     * "MainApplicationOutput" with a defined value, and the setpoint input source is not
     * "Undefined". A "SharedInput" setpoint needs a defined shared input and a
     * "MainApplicationOutput" setpoint needs a defined output; any other setpoint source is
     * checked straight away.
     */
    public void validateOnUnload(IUIFwSession session, BAscotBean modifiedBean)
        throws LocalizableRuntimeException, InvalidParamException,
            Exception {
        BAscotBean configBean = (BAscotBean) session.getBean("DeviceConfigBean");
        BHonEnum mainAppOutput = modifiedBean.getParamAsEnum("Loop2.Inputs.MainSensor.MainApplicationOutput");

        if (mainAppOutput.getIsEnabled()) {
            BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            // Units are resolved on newCopy of the config bean, with the modified loop bean placed
            // under "AccessoryLoop", so the session's config bean does not receive the modified
            // bean.
            BAscotBean accessoryLoopBean = (BAscotBean) configBean.newCopy();
            facets = mainAppOutput.getFacets();
            BEngineeringUnitBean unitBean = (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");

            if (!modifiedBean.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")) {
                if (modifiedBean.getParamAsEnum("Loop2.Inputs.MainSensor.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")) {
                    if (!modifiedBean.getParamAsEnum("Loop2.Inputs.MainSensor.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined")) {
                        if (!modifiedBean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("Undefined")) {
                            if (modifiedBean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("SharedInput")) {
                                if (!modifiedBean.getParamAsEnum("Loop2.Inputs.SetPoint.SharedInput").getValue().getTag().equalsIgnoreCase("Undefined")) {
                                    accessoryLoopBean.setParam("AccessoryLoop", modifiedBean);

                                    BAscotBean inpSource = (BAscotBean) accessoryLoopBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor");
                                    // Native units are taken with an empty string and the device
                                    // info, then compared by unit name with a case-sensitive
                                    // equals.
                                    String fieldUnit = inpSource.getNativeUnit("", deviceInfo).getUnitName();
                                    BAscotBean inpSrc = (BAscotBean) accessoryLoopBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint");
                                    String inpSrcUnit = inpSrc.getNativeUnit("", deviceInfo).getUnitName();

                                    if (!fieldUnit.equals(inpSrcUnit)) {
                                        // The error argument is the main output's current enum
                                        // value, which the lexicon entry can show.
                                        throw new LocalizableRuntimeException("error",
                                            "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch",
                                            new Object[] { mainAppOutput.getValue() });
                                    }
                                }
                            } else if (modifiedBean.getParamAsEnum("Loop2.Inputs.SetPoint.InputSource").getValue().getTag().equalsIgnoreCase("MainApplicationOutput")) {
                                if (!modifiedBean.getParamAsEnum("Loop2.Inputs.SetPoint.MainApplicationOutput").getValue().getTag().equalsIgnoreCase("Undefined")) {
                                    accessoryLoopBean.setParam("AccessoryLoop", modifiedBean);

                                    BAscotBean inpSource = (BAscotBean) accessoryLoopBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor");
                                    String fieldUnit = inpSource.getNativeUnit("", deviceInfo).getUnitName();
                                    BAscotBean inpSrc = (BAscotBean) accessoryLoopBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint");
                                    String inpSrcUnit = inpSrc.getNativeUnit("", deviceInfo).getUnitName();

                                    if (!fieldUnit.equals(inpSrcUnit)) {
                                        throw new LocalizableRuntimeException("error",
                                            "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch",
                                            new Object[] { mainAppOutput.getValue() });
                                    }
                                }
                            } else {
                                accessoryLoopBean.setParam("AccessoryLoop", modifiedBean);

                                BAscotBean inpSource = (BAscotBean) accessoryLoopBean.getParam("AccessoryLoop.Loop2.Inputs.MainSensor");
                                String fieldUnit = inpSource.getNativeUnit("", deviceInfo).getUnitName();
                                BAscotBean inpSrc = (BAscotBean) accessoryLoopBean.getParam("AccessoryLoop.Loop2.Inputs.SetPoint");
                                String inpSrcUnit = inpSrc.getNativeUnit("", deviceInfo).getUnitName();

                                if (!fieldUnit.equals(inpSrcUnit)) {
                                    throw new LocalizableRuntimeException("error",
                                        "AccessoryLoops.MainInput.SetpointSensor.InputSource.UnitMissMatch",
                                        new Object[] { mainAppOutput.getValue() });
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads a class by name; for an array descriptor with keepArrayType false,
     * returns the array's component type.
     */
    static Class classForName(String className, boolean keepArrayType) {
        try {
            // For a non-array name, getComponentType returns null, so with keepArrayType false the
            // caller gets null.
            Class clz = Class.forName(className);

            if (!keepArrayType) {
                clz = clz.getComponentType();
            }

            return clz;
        } catch (ClassNotFoundException ex) {
            String message = ex.getMessage();

            // A missing class is raised as NoClassDefFoundError with the same message. That is an
            // Error, so the catch blocks in validate() do not turn it into a failure response.
            throw new NoClassDefFoundError(message);
        }
    }

    private final void initFields() {
        // Gives the fields their starting values before any rule method runs.
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    /**
     * Sets the field defaults; the static enum-class cache is left untouched.
     */
    public MainApplicationOutputRules() {
        initFields();
    }
}
