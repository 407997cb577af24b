/*
 * Refuses to accept custom sensor 1 settings while that sensor still feeds device inputs.
 * validate() compares the enum named by the request's "ChangedEnumName" bean between the session's
 * device configuration and the request's "CustomSensors" bean. An unchanged value passes at once,
 * and a sensor type set to Undefined fails while any input uses the sensor. It then checks the
 * main application inputs and afterwards the accessory loops, which are walked by number from 1
 * until getAccLoopInputs returns null. Each failing check writes a localized error bean and a
 * "failure" forward.
 */
package com.honeywell.ascot.actions.inputs;

import com.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;
import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopInputsConfigurationBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BVavCustomSensorsBean;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.enums.BCustomSensorTypeEnum;
import com.honeywell.ascot.enums.BSpaceCO2;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.generic.ui.framework.AbstractValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.LocalizableRuntimeException;

public class CustomSensor1ConfiguredInputsCheck extends AbstractValidator {

    public CustomSensor1ConfiguredInputsCheck() {
    }

    public boolean validate() throws Exception {
        IUIFwRequest request = getRequest();
        IUIFwResponse response = getResponse();
        boolean success = true;
        IUIFwSession session = request.getSession();
        IDeviceBean deviceBean = (IDeviceBean) session.getBean("DeviceConfigBean");
        BHonString changedEnumNameBean = (BHonString) request.getBean("ChangedEnumName");
        if (changedEnumNameBean != null) {
            String changedEnumName = changedEnumNameBean.getValue();
            BVavCustomSensorsBean customSensorsBeanFromDevice = (BVavCustomSensorsBean) deviceBean.getCustomSensors();
            BCustomSensorBean customSensor1Bean1FromDevice = customSensorsBeanFromDevice.getCustomSensor1();
            BVavCustomSensorsBean customSensorsBeanFromRequest = (BVavCustomSensorsBean) request.getBean("CustomSensors");
            BCustomSensorBean customSensor1Bean1FromRequest = customSensorsBeanFromRequest.getCustomSensor1();
            // changedEnumName is used as a slot name on both custom sensor 1 beans, and the slot's
            // value is cast to BHonEnum.
            BHonEnum tempEnum1FromDevice = (BHonEnum) customSensor1Bean1FromDevice.get(changedEnumName);
            BHonEnum tempEnum1FromRequest = (BHonEnum) customSensor1Bean1FromRequest.get(changedEnumName);
            String tag1FromDevice = tempEnum1FromDevice.getValue().getTag();
            String tag1FromRequest = tempEnum1FromRequest.getValue().getTag();
            // When the changed enum keeps its tag, the method forwards to success at once and the
            // main input and accessory loop checks below are skipped.
            if (tag1FromDevice.equals(tag1FromRequest)) {
                response.setForward("success");
                return true;
            }
            // Unconfiguring is refused only when the changed slot is sensorType, the requested
            // type is Undefined and customSensorConfiguredForAnyInput finds the sensor in use. For
            // example, switching to Undefined while a main input has the Custom 1 source fails
            // here.
            if (changedEnumName.equalsIgnoreCase(BCustomSensorBean.sensorType.getName()) && customSensor1Bean1FromRequest != null && customSensor1Bean1FromRequest.getSensorType().getValue().getTag().equals(BCustomSensorTypeEnum.Undefined.getTag()) && customSensorConfiguredForAnyInput(deviceBean)) {
                LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "used.in.inputs.cs1.cannot.unconfigure");
                response.addBean("ErrorMessageBean", ActionsUtil.getErrorBean(lre));
                response.setForward("failure");
                return false;
            }
        }
        // Also reached when no ChangedEnumName bean is sent; main inputs are checked before
        // accessory loops, and the first failure returns with its error bean and forward already
        // set.
        boolean returnValue = validateMainAppInputsCS1(response, session, deviceBean);
        if (!returnValue) {
            return returnValue;
        }
        returnValue = validateAccLoopsAppInputsCS1(response, session, deviceBean);
        if (!returnValue) {
            return returnValue;
        } else {
            response.setForward("success");
            return true;
        }
    }

    /**
     * Returns true as soon as any main input, or any analog input child of any accessory loop, has
     * the custom sensor 1 tag as its source, ignoring case. Unlike validateMainAppInputsCS1, it
     * does not exempt the network-reporting general input.
     */
    private final boolean customSensorConfiguredForAnyInput(IDeviceBean deviceBean) {
        BInputBean inputArra[] = deviceBean.getInputsArray();
        int inputCount = inputArra.length;
        for (int index = 0; index < inputCount; index++) {
            BInputBean inputBean = inputArra[index];
            if (inputBean.getInputSource().getValue().getTag().equalsIgnoreCase(getCustomSensor1Tag())) {
                return true;
            }
        }

        int loopNo = 1;
        BInputsConfigurationBean accLoopBean = null;
        // With two loops configured, loops 1 and 2 are searched and getAccLoopInputs(3) returning
        // null ends the walk.
        for (accLoopBean = deviceBean.getAccLoopInputs(loopNo); accLoopBean != null; accLoopBean = deviceBean.getAccLoopInputs(++loopNo)) {
            // The first call resolves the array class name to its component type,
            // BAccessoryLoopAnalogInputBean, and caches it in the static field; later calls reuse
            // it to fetch the loop's children of that class.
            BAccessoryLoopAnalogInputBean accLoopInputBeans[] = (BAccessoryLoopAnalogInputBean[]) accLoopBean.getChildren(accLoopAnalogInputBeanClass == null ? (accLoopAnalogInputBeanClass = classForName("[Lcom.honeywell.ascot.beans.BAccessoryLoopAnalogInputBean;", false)) : accLoopAnalogInputBeanClass);
            for (int i = 0; i < accLoopInputBeans.length; i++) {
                if (accLoopInputBeans[i].getInputSource().getValue().getTag().equalsIgnoreCase(getCustomSensor1Tag())) {
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * Protected so a subclass can check another tag; every custom sensor 1 comparison in this
     * class goes through it.
     */
    protected String getCustomSensor1Tag() {
        return BSpaceCO2.UI_Custom1.getTag();
    }

    /**
     * Fails on the first main input whose source is custom sensor 1 and names that input in the
     * message. The input whose property name equals the network-reporting general input is exempt.
     */
    private final boolean validateMainAppInputsCS1(IUIFwResponse response, IUIFwSession session, IDeviceBean deviceBean) {
        boolean returnValue = true;
        BInputBean inputArra[] = deviceBean.getInputsArray();
        int inputCount = inputArra.length;
        for (int index = 0; index < inputCount; index++) {
            BInputBean inputBean = inputArra[index];
            if (inputBean.getInputSource().getValue().getTag().equalsIgnoreCase(getCustomSensor1Tag()) && !inputBean.getName().equalsIgnoreCase(getMonitorSensorTag())) {
                LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "used.in.main.inputs.cs1", new Object[] {
                    inputBean.getInputName().getValue()
                });
                response.addBean("ErrorMessageBean", ActionsUtil.getErrorBean(lre));
                response.setForward("failure");
                returnValue = false;
                return returnValue;
            }
        }

        return returnValue;
    }

    /**
     * Returns a property name, not a tag, because it is compared with BInputBean.getName().
     */
    protected String getMonitorSensorTag() {
        return BVavInputsConfigurationBean.generalInputToReportNetwork.getName();
    }

    /**
     * Only loops whose main sensor and setpoint inputs both return exactly "True" from
     * isInputConfigured are examined; a loop with either input unconfigured is skipped.
     */
    private final boolean validateAccLoopsAppInputsCS1(IUIFwResponse response, IUIFwSession session, IDeviceBean deviceBean) {
        BAccessoryLoopInputsConfigurationBean accLoopBean = null;
        BAccessoryLoopBean accLoop = null;
        BAccessoryLoopAnalogInputBean sharedLoopInputBeans[] = null;
        int loopNo = 1;
        for (accLoopBean = (BAccessoryLoopInputsConfigurationBean) deviceBean.getAccLoopInputs(loopNo); accLoopBean != null; accLoopBean = (BAccessoryLoopInputsConfigurationBean) deviceBean.getAccLoopInputs(++loopNo)) {
            BAccessoryLoopAnalogInputBean mainSensorInputBean = accLoopBean.getMainSensor();
            BAccessoryLoopAnalogInputBean setPointInputBean = accLoopBean.getSetPoint();
            if (mainSensorInputBean.isInputConfigured().equals("True") && setPointInputBean.isInputConfigured().equals("True")) {
                boolean isCS1ConfiguredForAccLoopMainSensor = false;
                boolean isCS1ConfiguredForAccLoopSetPoint = false;
                isCS1ConfiguredForAccLoopMainSensor = isCustSnsrConfiguredForAccInput(mainSensorInputBean, deviceBean);
                isCS1ConfiguredForAccLoopSetPoint = isCustSnsrConfiguredForAccInput(setPointInputBean, deviceBean);
                boolean isCS1ConfiguredForAccountLoop = false;
                // An error arises only when exactly one of the two inputs uses custom sensor 1; if
                // both or neither use it, the loop passes.
                if (isCS1ConfiguredForAccLoopMainSensor && !isCS1ConfiguredForAccLoopSetPoint)
                    isCS1ConfiguredForAccountLoop = true;
                else
                if (!isCS1ConfiguredForAccLoopMainSensor && isCS1ConfiguredForAccLoopSetPoint)
                    isCS1ConfiguredForAccountLoop = true;
                if (isCS1ConfiguredForAccountLoop) {
                    BHonString inputName = null;
                    // The message names the main sensor input when it is the one using the sensor,
                    // otherwise the setpoint input.
                    if (isCS1ConfiguredForAccLoopMainSensor)
                        inputName = mainSensorInputBean.getInputName();
                    else
                        inputName = setPointInputBean.getInputName();
                    // The loop bean is found by a name built from the loop number (loop 2 gives
                    // "loop2") so its display name can go into the message.
                    BAccessoryLoopBean _accLoop = (BAccessoryLoopBean) deviceBean.getAccessoryLoop((new StringBuffer()).append("loop").append(loopNo).toString());
                    LocalizableRuntimeException lre = new LocalizableRuntimeException("error", "used.in.acc.loop.inputs.cs1", new Object[] {
                        inputName.getValue(), _accLoop.getLoopName().getValue()
                    });
                    response.addBean("ErrorMessageBean", ActionsUtil.getErrorBean(lre));
                    response.setForward("failure");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * An input counts as using custom sensor 1 if either its shared main-application input value
     * or its own source tag matches, ignoring case; deviceBean is not read.
     */
    private final boolean isCustSnsrConfiguredForAccInput(BAccessoryLoopAnalogInputBean accLoopSensorInputBean, IDeviceBean deviceBean) {
        if (accLoopSensorInputBean.getSharedInputMainAppInputValue().equalsIgnoreCase(getCustomSensor1Tag()) || accLoopSensorInputBean.getInputSource().getValue().getTag().equalsIgnoreCase(getCustomSensor1Tag())) {
            return true;
        } else {
            return false;
        }
    }

    // Loads a class by name; unless arrayClass is set, the component type of the array class is returned
    static Class classForName(String s, boolean arrayClass) {
        Class loadedClass;
        try {
            loadedClass = Class.forName(s);
            if (!arrayClass) {
                loadedClass = loadedClass.getComponentType();
            }
        }
        catch(ClassNotFoundException e) {
            // The checked ClassNotFoundException is rethrown as an Error, so the inline cache
            // expression in the caller needs no try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
        return loadedClass;
    }

    // cached class of the accessory loop analog input beans
    static Class accLoopAnalogInputBeanClass;

}
