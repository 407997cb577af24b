/*
 * Saves a wizard-edited device configuration to the station device and records which configuration
 * items changed by setting bits in a BDeviceConfigState. execute reads the session beans and marks
 * the device as WizardSaveInProgress. It snapshots output, input, alarm-inhibit and enable values
 * through subclass getters, pushes the session configuration into the network interface, then sets
 * config bits for each modified bean reference, changed custom sensors and input offsets. After
 * writing the session state back, it reads the same values again and the update helpers set bits
 * for whatever differs. Every state change is a read-modify-write: fetch with
 * getDeviceStateAction, edit, then send a newCopy through setDeviceStateAction.
 */
package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BCustomSensorsBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.InputOffsetInfoBean;
import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;
import com.honeywell.ascot.beans.io.inputs.BLinearizationPointBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.factory.FactoryManager;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.NetworkInterfaceFactory;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.network.write.ISessionToNetwork;
import com.honeywell.ascot.network.write.IWrite;
import com.honeywell.ascot.onlineOperations.calibrations.CalibrationManager;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.util.SensorOffsetUtilityClass;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.baja.driver.BDevice;
import javax.baja.sys.Action;
import javax.baja.sys.BFloat;
import javax.baja.sys.BNumber;
import javax.baja.sys.BVector;

/**
 * Base save action; subclasses supply the model-specific value lists, sensor tags, bean references
 * and comparisons that the shared save sequence below calls.
 */
public abstract class SaveConfigAction extends AbstractAction {

    /**
     * Runs the whole save. A failure inside the population and bit-marking block forwards
     * "failure" with a SystemError message bean and returns at once. Exceptions thrown before that
     * block, such as from resolving the device or reading the old alarm-inhibit values, propagate
     * out of execute. On success it forwards "success" and fires the configuration-saved topic.
     */
    public void execute() throws Exception {

        IUIFwSession session = getRequest().getSession();

        IAscotBean deviceConfig =
            (IAscotBean) session.getBean("DeviceConfigBean");
        BDeviceInfo deviceInfo =
            (BDeviceInfo) session.getBean("DeviceInfo");
        BEngineeringUnitBean eub =
            (BEngineeringUnitBean) session.getBean("EngineeringUnitBean");
        // initialDeviceState is the session's copy of the device state; its config state
        // (newConfigState) is the source copied onto the station's config state, and the object
        // itself is written back to the station after population.
        BDeviceState initialDeviceState = deviceInfo.getDeviceState();
        boolean isConfigurationModified = false;
        BModifiedParamsBean modifiedParamsInfo =
            (BModifiedParamsBean) session.getBean("ModifiedParamsInfo");
        ActionsUtil.SAVE_LOG.trace(
            "In Save: Modified params: " + modifiedParamsInfo);
        // Resolves the session's device ORD to the live device component; every get/set state
        // action in this class is invoked on such a resolved device.
        BDevice device =
            (BDevice) deviceInfo.getDeviceORD().resolve().get();

        Action action =
            device.getAction("getDeviceStateAction");
        // The station's current state; its config state object (stationConfigState) is the one
        // that collects all config bits during this save and is written back as a copy later.
        BDeviceState deviceState =
            (BDeviceState) device.invoke(action, null);
        BDeviceConfigState stationConfigState =
            deviceState.getConfigState();
        ActionsUtil.SAVE_LOG.trace(
            "stationConfigState: " + stationConfigState);
        BDeviceConfigState newConfigState =
            initialDeviceState.getConfigState();
        // set the current op on the station for wizard in progress
        deviceState.setOperation(BDeviceOperationEnum.WizardSaveInProgress);
        action = device.getAction("setDeviceStateAction");
        // A copy is sent, so later edits to deviceState and stationConfigState stay local until
        // they are written back explicitly.
        device.invoke(action, deviceState.newCopy());

        ActionsUtil.SAVE_LOG.trace(
            "SAVE : sets WizardSaveInProgress");

        ActionsUtil.SAVE_LOG.trace(
            "sessionConfigState: " + newConfigState);

        // The station config state takes the session's values except for its bit set; the steps
        // below only add bits to it with setConfigBit.
        stationConfigState.copyAllExceptBitSetFrom(newConfigState);
        ActionsUtil.SAVE_LOG.trace(
            "stationConfigState-after copying: " + stationConfigState);
        // copy of the station state, used for the custom sensor comparisons
        BDeviceState stationDeviceStateForConfigBlockRanges =
            (BDeviceState) deviceState.newCopy();
        // nii maps bean references and network params to config bit numbers; it is passed to every
        // bit-marking helper in this action.
        INetworkInterfaceInfo nii = ModelFactoryManager.getInstance()
            .getModelFactory(deviceInfo).getNetworkInterfaceInfo();

        // These "old" snapshots must be read before populateToNetworkInterface rewrites the device
        // values; the same getters are called again after the state write-back, and each pair of
        // lists is compared index by index.
        List floatOutputsOldAtDownload = getFloatOutputParams();
        List pwmOutputPeriodOldAtDownload = getPWMOutputPeriod();
        List pwmOutputZeroOldAtDownload = getPWMOutputZero();
        List pwmOutputFullOldAtDownload = getPWMOutputFull();
        List digitalOutputTypeOldAtDownload = getDOOutputType();
        List analogOutputTypeOldAtDownload = getAOOutputType();
        List inputTypeOldAtDownload = getInputType();
        // Read offline from the device with the ui and zio inhibit values first; a read failure
        // here throws out of execute, since this call sits outside the try block.
        List nciAlarminhibitValuesOldAtDownload = getNciAlarminhibitValues(deviceInfo,
                nii, device, true);
        List zelenySensorsEnabledOldAtDownload = getZelenySensorsEnabled();

        try {
            // The model factory for this device supplies the writer that converts session beans
            // into network parameter values.
            NetworkInterfaceFactory factory =
                FactoryManager.getInstance().getModelFactory(deviceInfo)
                .getNetworkInterfaceFactory();

            // Failures while populating the network interface are logged and rethrown, so the save
            // reports failure instead of marking bits.
            try {
                ISessionToNetwork toNetworkInterface =
                    factory.getSessionToNetwork(deviceInfo);

                ((IAscotDevice) device).populateNetworkConfigs();

                // Writes the whole session configuration into the network parameters, converting
                // values with the unit conversion type held in the engineering unit bean.
                toNetworkInterface.populateToNetworkInterface(
                    deviceConfig,
                    deviceInfo, eub.getUnitConversionType());    
            } catch(Exception e) {
                e.printStackTrace();
                throw e;
            }
            // Runs only after population succeeded, copying device-specific parameters into the
            // station state.
            stationConfigState.copyDeviceSpecificParameters(
                newConfigState);


            ActionsUtil.SAVE_LOG.trace("In Save: PopulateToNetworkInterface OVER ");

            ActionsUtil.SAVE_LOG.trace("In Save: BModifiedParamsBean ");
            // Bean reference strings recorded as modified during the wizard; each goes through at
            // most one of the output checks and then always through the network parameter loop.
            List modifiedParams = modifiedParamsInfo.getModifiedParams();
            for (int i = 0; i < modifiedParams.size(); i++) {
              String beanReference = (String) modifiedParams.get(i);

              ActionsUtil.SAVE_LOG.trace(
                  "Modified beanRef: " + beanReference);

              // Output and accessory-loop references are exclusive (else-if); the accessory check
              // is only consulted when isOutputParameter is false.
              if(isOutputParameter(beanReference)) {

                  boolean isOutputParamModified =
                      updateConfigBitForOutputParameter(
                          beanReference, stationConfigState);

                  // The OR keeps the flag true once any single item reports a change; a later
                  // false cannot clear it.
                  isConfigurationModified |= isOutputParamModified;

                  ActionsUtil.SAVE_LOG.trace(
                      "Output Parameter Modified: " + isOutputParamModified);

              } else if (isAccLoopOutputParameter(beanReference)) {
                  boolean isAccLoopOutParamModified =
                      updateConfigBitForAccLoopOutputParameter(
                          beanReference, stationConfigState);

                  isConfigurationModified |= isAccLoopOutParamModified;

                  ActionsUtil.SAVE_LOG.trace(
                      "Accessory loop Output Parameter Modified: "
                          + isAccLoopOutParamModified);
              }

              // One bean reference can map to several network parameters, and each parameter has
              // its own config bit.
              List networkParams =
                  nii.getNetworkParamListForBeanRef(beanReference);

               ActionsUtil.SAVE_LOG.trace(
                   "size of networkParams:" + networkParams.size());

              for (INetworkParam nwp : ((List<INetworkParam>) networkParams)) {

                  ActionsUtil.SAVE_LOG.trace(nwp + ":" + beanReference);

                  // A negative result means the parameter has no config bit;
                  // isValidConfigurationBit skips it, so -1 is ignored while 0 is set.
                  int bitToSet = nii.getConfigBitForNetworkParam(nwp);

                  ActionsUtil.SAVE_LOG.trace("Bit to set: " + bitToSet);

                  if (isValidConfigurationBit(bitToSet)) {
                      stationConfigState.setConfigBit(bitToSet);

                      isConfigurationModified =  true;
                      ActionsUtil.SAVE_LOG.trace(
                          "Parameter Modified: " + isConfigurationModified);
                  }
              }

            }

            // Compares each custom sensor in the session bean with the pre-population snapshot and
            // sets that sensor's bits when they differ.
            boolean isCustomSensorModified =
                updateConfigBitForCustomSensors(
                    (IDeviceBean) deviceConfig,
                    nii, stationConfigState, stationDeviceStateForConfigBlockRanges);

            isConfigurationModified |= isCustomSensorModified;
            ActionsUtil.SAVE_LOG.trace(
                "Custom Sensor Modified: " + isCustomSensorModified);
            // The modified list is emptied once its entries are turned into bits, so the next save
            // starts with no pending references.
            modifiedParamsInfo.removeAll();
            session.addBean("ModifiedParamsInfo", modifiedParamsInfo);
            // Runs after all other bit marking in this block; it writes offsets to the device and
            // adds offset bits to the same stationConfigState.
            setOffsetValuesForInputs(deviceInfo, device, stationConfigState,
                stationDeviceStateForConfigBlockRanges);
            // batch update the network related configurations
            ((IAscotDevice) device).batchUpdateNetworkConfigs();
        } catch (Exception e) {
            // Any failure in the block reports SystemError through ErrorMessageBean and forwards
            // "failure"; returning here skips the state write-back and the post-save comparisons
            // below.
            IUIFwResponse response = getResponse();
            BVector vector = new BVector();
            BAxWzMessageBean messageBean = new BAxWzMessageBean();
            messageBean.setMessageType(BMessageType.error);
            messageBean.setErrorMessage("SystemError");
            vector.add(null, messageBean);
            response.addBean("ErrorMessageBean", vector);
            response.setForward("failure");
            e.printStackTrace();
            return;
        }

        // copy the session warnings and set the session state on the station
        initialDeviceState.setWarnings(
            (BWarningMap) ((BWarningMap) session.getBean("WarningsMapBean")).newCopy());
        action = device.getAction("setDeviceStateAction");
        // This write carries the session's whole state, including its config state, so the
        // station's accumulated bits are restored by the next read-modify-write.
        device.invoke(action, initialDeviceState.newCopy());
        ActionsUtil.SAVE_LOG.trace(
            "stationConfigState:timeFlag: " + stationConfigState.getTimeToBeSetDuringDownload());
        action = device.getAction("getDeviceStateAction");
        // Fresh read after the session state was written; only its config state is replaced with a
        // copy of stationConfigState, keeping every other part as the station now holds it.
        BDeviceState deviceStateNew =
            (BDeviceState) device.invoke(action, null);
        deviceStateNew.setConfigState(
            (BDeviceConfigState) stationConfigState.newCopy());
        action = device.getAction("setDeviceStateAction");
        device.invoke(action, deviceStateNew.newCopy());

        // read the values again and set config bits for the ones that changed
        List floatOutputsnewAtDownload = getFloatOutputParams();

        List pwmOutputPeriodnewAtDownload = getPWMOutputPeriod();
        List pwmOutputZeronewAtDownload = getPWMOutputZero();
        List pwmOutputFullnewAtDownload = getPWMOutputFull();
        List digitalOutputTypenewAtDownload = getDOOutputType();
        List analogOutputTypenewAtDownload = getAOOutputType();
        List inputTypenewAtDownload = getInputType();
        List nciAlarminhibitValuesnewAtDownload = getNciAlarminhibitValues(deviceInfo, nii, device, true);
        
        // Reused for each helper in turn; only its OR into isConfigurationModified carries
        // forward.
        boolean isParamModified = false;

        isParamModified =
            updateConfigBitForFloatOutputs(floatOutputsOldAtDownload, floatOutputsnewAtDownload);
        isConfigurationModified |= isParamModified;

        ActionsUtil.SAVE_LOG.trace(
            "Float Output Modified: " + isParamModified);

        isParamModified =
            updateConfigBitForOutputType(digitalOutputTypeOldAtDownload, digitalOutputTypenewAtDownload);
        isConfigurationModified |= isParamModified;

        ActionsUtil.SAVE_LOG.trace(
            "Output Type Modified: " + isParamModified);

        isParamModified =
            updateConfigBitForPWMPeriod(pwmOutputPeriodOldAtDownload, pwmOutputPeriodnewAtDownload);
        isConfigurationModified |= isParamModified;

        ActionsUtil.SAVE_LOG.trace(
            "PWM Period Modified: " + isParamModified);

        isParamModified =
            updateConfigBitForPWMZero(pwmOutputZeroOldAtDownload, pwmOutputZeronewAtDownload);
        isConfigurationModified |= isParamModified;

        ActionsUtil.SAVE_LOG.trace(
            "PWM Zero Modified: " + isParamModified);

        isParamModified =
            updateConfigBitForPWMFull(pwmOutputFullOldAtDownload, pwmOutputFullnewAtDownload);
        isConfigurationModified |= isParamModified;

        ActionsUtil.SAVE_LOG.trace(
            "PWM Full Modified: " + isParamModified);

        isParamModified =
            updateConfigBitForAnalogOutputType(analogOutputTypeOldAtDownload, analogOutputTypenewAtDownload);
        isConfigurationModified |= isParamModified;

        ActionsUtil.SAVE_LOG.trace(
            "Output Type Modified: " + isParamModified);

        isParamModified =
            updateConfigBitForInputType(inputTypeOldAtDownload, inputTypenewAtDownload);
        isConfigurationModified |= isParamModified;

        ActionsUtil.SAVE_LOG.trace(
            "Input Type Modified: " + isParamModified);

        // Also needs the device, nii and deviceInfo because it marks the inhibit bits itself and
        // writes them back.
        isParamModified = updateConfigBitForNciAlarmInhibit(device, nii, nciAlarminhibitValuesOldAtDownload, nciAlarminhibitValuesnewAtDownload, deviceInfo);

        isConfigurationModified |= isParamModified;
        ActionsUtil.SAVE_LOG.trace(
            "nciAlarmInhibit Modified: " + isParamModified);
        
        // The new values are read inline and compared with the snapshot taken before population.
        isParamModified = updateConfigBitForZelenySensorEnabled(zelenySensorsEnabledOldAtDownload, getZelenySensorsEnabled());
        isConfigurationModified |= isParamModified;
        
        ActionsUtil.SAVE_LOG.trace(
            "Zeleny Enabled Modified: " + isParamModified);

        action = device.getAction("getDeviceStateAction");
        // Fresh read so the bits that the helpers above wrote are kept; only the operation
        // changes, ending the WizardSaveInProgress marker set at the start.
        deviceStateNew = (BDeviceState) device.invoke(action, null);
        deviceStateNew.setOperation(BDeviceOperationEnum.Configuration);
        action = device.getAction("setDeviceStateAction");
        device.invoke(action, deviceStateNew.newCopy());
        ActionsUtil.SAVE_LOG.trace(
            "SAVE : sets Configuration");

        ActionsUtil.SAVE_LOG.trace(
            "Configuration Modified: " + isConfigurationModified);

        // Device status is set to 0 only when at least one step reported a change.
        if(isConfigurationModified) {
            ((IAscotDevice) device).setDeviceStatus(0);
        }
        getResponse().setForward("success");
        
        ((IAscotDevice)device).fireConfigurationSavedTopic();
    }


    /**
     * Compares the two inhibit lists element by element as Integers; a different size counts as
     * modified. Example: old [0, 1] and new [0, 0] differ at index 1, so the result is true; old
     * [0, 1] and new [0, 1, 4] differ in size and are also true. When modified, it sets the ui,
     * zio and zeleny inhibit bits plus the model-specific ones and writes the config state back.
     */
    protected boolean updateConfigBitForNciAlarmInhibit(BDevice device, INetworkInterfaceInfo nii,
             List alarmInhibitOldAtDownload, List alarmInhibitNewAtDownload,  BDeviceInfo deviceInfo) {
        boolean isParamModified = false;
        if(alarmInhibitOldAtDownload.size() == alarmInhibitNewAtDownload.size()) {
            for (int i = 0; i <alarmInhibitOldAtDownload.size(); i++) {
                // Every entry is cast to Integer, matching what getNciAlarminhibitValues adds for
                // the ui and zio values.
                if (((Integer)alarmInhibitOldAtDownload.get(i)).intValue() != ((Integer)alarmInhibitNewAtDownload.get(i)).intValue()) {
                    isParamModified = true;
                }
            }
        } else {
                isParamModified = true;
        }
        if(isParamModified) {
            Action action = device.getAction("getDeviceStateAction");
            // Reads the station state fresh, so bits already written by execute stay in the config
            // state that is extended here.
            BDeviceState deviceState = (BDeviceState) device.invoke(action, null);
            BDeviceConfigState configState = deviceState.getConfigState();
            //get the nci network param for ui_zone/sensor properties
            int bitToSetForInhibit = 0;

            // All three inhibit bits are set whenever any entry differs, regardless of which index
            // changed.
            bitToSetForInhibit = nii.getConfigBitForNetworkParam(
                    nii.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.ui.sensor"));
            ActionsUtil.SAVE_LOG.trace(
                    "Config bit to set for nciAlarmInhibit for download");
            configState.setConfigBit(bitToSetForInhibit);

           //get the nci network param for zio zone/sensor 'Inhibit'
            bitToSetForInhibit = nii.getConfigBitForNetworkParam(
                    nii.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.zio.sensor"));
            ActionsUtil.SAVE_LOG.trace(
                    "Config bit to set for nciAlarmInhibit zio for download");
            configState.setConfigBit(bitToSetForInhibit);
            
          //get the nci network param for zeleny zone/sensor 'Inhibit'
            bitToSetForInhibit = nii.getConfigBitForNetworkParam(
                    nii.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.zeleny.sensor"));
                ActionsUtil.SAVE_LOG.trace(
                        "Config bit to set for nciAlarmInhibit zeleny for download");
                configState.setConfigBit(bitToSetForInhibit);
            
            //now get model specific alarm inhibits
            try {
                // A failure in the model-specific marking is printed and swallowed; the three
                // generic bits are still written back below.
                ModelFactoryManager.getInstance().getModelFactory(deviceInfo).
                    getAlarmsInfo().markModifiedForNetworkSpecificAlarmInhibits(nii, configState);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            action = device.getAction("getDeviceStateAction");
            // Another fresh read, then only the config state is replaced, so other parts of the
            // station state are not overwritten.
            deviceState = (BDeviceState) device.invoke(action, null);
            deviceState.setConfigState((BDeviceConfigState) configState.newCopy());
            action = device.getAction("setDeviceStateAction");
            device.invoke(action, deviceState.newCopy());
        }
        return isParamModified;
    }

    /**
     * Returns the ui inhibit value, then the zio inhibit value, as Integers, followed by whatever
     * the model factory appends. The order matters because updateConfigBitForNciAlarmInhibit
     * compares the lists by index. Any read failure propagates to the caller.
     */
    protected List getNciAlarminhibitValues(BDeviceInfo deviceInfo, INetworkInterfaceInfo nii,
            BDevice device,   boolean isEditOp) throws Exception {
        List retValues = new ArrayList();
        IRead readOffline = null;
        BNumber inhibitVal = null;

        // get ui zone/sensor 'Inhibit'
        readOffline =
            ReadWriteFactoryManager.getInstance()
            .getReadWriteFactory(deviceInfo).getNetworkInterfaceReadOffline();

        INetworkParam networkParam =
                nii.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.ui.sensor");

        INetworkParam networkParam2 =
                nii.getNetworkParamsForBeanRef("nciAlarminhibit.inhibit.zio.sensor");
        inhibitVal =
            (BNumber) readOffline.readNetworkParam(device, networkParam);

        int inhibitValue = inhibitVal.getInt();
        
        inhibitVal =
                (BNumber) readOffline.readNetworkParam(device, networkParam2);
        
        int inhibitValue2 = inhibitVal.getInt();

        retValues.add(new Integer(inhibitValue));
        retValues.add(new Integer(inhibitValue2));
        
        // add the model specific alarm inhibits
        ModelFactoryManager.getInstance().getModelFactory(deviceInfo).
            getAlarmsInfo().addNetworkSpecificAlarmInhibits(retValues, device, deviceInfo);
        
        return retValues;
    }


    /**
     * Base position is 0; the method is protected and not final, so a subclass can return its own
     * position.
     */
    protected int getUISensorAlarmBytePosition() {
        int retVal = 0;
        
        return retVal;
    }

    protected abstract int getZelenySensorAlarmBytePosition();

    protected abstract int getZioSensorAlarmBytePosition();
    
    /**
     * Tags for the first and second custom sensor; setOffsetValuesForInputs compares an input's
     * configured sensor against them to choose index 0 or 1 of the custom-sensor change array.
     */
    protected abstract String getCustomSensor1Tag();
    protected abstract String getCustomSensor2Tag();

    /**
     * Filled lazily through loadClass on first use; the fields are static, so the cached classes
     * are shared by all instances.
     */
    static Class cachedCustomSensorBeanClass;
    static Class cachedLinearizationPointBeanClass;

    /**
     * True only for references shaped "<outputs>_<a>_<b>" that do not end in OutputName or
     * OutputAssignment, where <outputs> is the name of BVavDeviceConfigBean.outputs. Example with
     * outputs name N: "N_x_y" gives suffix "x_y", which contains '_', so the result is true; "N_x"
     * gives suffix "x" and returns false; "N_x_OutputName" and any reference without the "N_"
     * prefix also return false.
     */
    protected boolean isOutputParameter(String beanRef) {
        boolean outputParam = beanRef.startsWith(BVavDeviceConfigBean.outputs.
                                                 getName() +
                                                 '_');

        outputParam &= !(beanRef.endsWith("OutputName")
                         || beanRef.endsWith("OutputAssignment"));


        // an output parameter reference needs a further '_' after the outputs prefix
        if (beanRef.startsWith(BVavDeviceConfigBean.outputs.getName() + '_')) {
            // Because the reference starts with the prefix, indexOf returns 0 and the suffix is
            // simply everything after "N_".
            String outputParamSuffix =
                beanRef.substring(
                    beanRef.indexOf(BVavDeviceConfigBean.outputs.getName() +
                                    '_') +
                    (BVavDeviceConfigBean.outputs.getName() + '_').length());

            ActionsUtil.SAVE_LOG.trace("outputParam:" + outputParamSuffix);

            if (!(outputParamSuffix.indexOf("_") >= 0)) {
                
                outputParam &= (outputParamSuffix.indexOf("_") >= 0);
                
            }
        }

        ActionsUtil.SAVE_LOG.trace("isOutputParam:" + beanRef + ": " + outputParam);
        return outputParam;

    }

    /**
     * Splits "T_3_param" into output type "T" (before the first '_') and output number "3"
     * (between the first and second '_'), then looks up parameter "T.3" in the config bean. The
     * reference needs at least two underscores, or substring throws. An InvalidParamException is
     * printed and null is returned.
     */
    protected BOutputBean getOutputBean(BAscotBean deviceConfigBean,
                                        String beanRef) {
        ActionsUtil.SAVE_LOG.trace("getOutputBean:beanRef:" + beanRef);
        BOutputBean outputBean = null;
        String outputType;
        String outputNumber;

        int beanRefPrefixEndPos = beanRef.indexOf("_") + 1;
        outputType = beanRef.substring(0, beanRef.indexOf("_"));

        String outputParamSuffix =
            beanRef.substring(beanRefPrefixEndPos, beanRef.length());

        outputNumber =
            outputParamSuffix.substring(0, outputParamSuffix.indexOf("_"));

        String outputParamRef = outputType + '.' + outputNumber;

        ActionsUtil.SAVE_LOG.trace("outputParamRef: " + outputParamRef);

        try {
            outputBean = (BOutputBean) deviceConfigBean.getParam(outputParamRef);
        } catch (InvalidParamException ipe) {
            ipe.printStackTrace();
        }

        return outputBean;
    }

    /**
     * Config bit numbers start at 0; a negative value is how the network interface signals that no
     * bit exists.
     */
    private final boolean isValidConfigurationBit(int bitNumber) {
        return (bitNumber >= 0);
    }

    /**
     * Returns one flag per custom sensor of the old state, true where the old and new sensor
     * differ according to areCustomSensorsSame. The new bean must hold at least as many custom
     * sensors as the old one, since both arrays are indexed up to the old count. Indices 0 and 1
     * are read by setOffsetValuesForInputs for the two custom sensor tags.
     */
    private final boolean[]
        isCustomSensorConfigurationChanged(IDeviceBean newDeviceConfigBean,
            BDeviceState oldDeviceState) {

        BCustomSensorsBean oldCustomSensorsBean =
            oldDeviceState.getCustomSensors();

        boolean[] retVal = new boolean[oldCustomSensorsBean
            .getNoOfCustomSensors()];
        Class customSensorClass = cachedCustomSensorBeanClass;
        if (customSensorClass == null) {
            // The array descriptor with keepArray false yields the element class
            // BCustomSensorBean, which getChildren uses to filter the child beans.
            customSensorClass =
                loadClass(
                        "[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;",
                        false);
            cachedCustomSensorBeanClass = customSensorClass;
        }
        BCustomSensorBean[] oldCustomSensorBeans =
            (BCustomSensorBean[]) oldCustomSensorsBean.getChildren(customSensorClass);
        BCustomSensorsBean newCustomSensorsBean =
            newDeviceConfigBean.getCustomSensors();
        // The cache was filled just above, so this lookup reuses the same class for the new bean's
        // children.
        customSensorClass = cachedCustomSensorBeanClass;
        if (customSensorClass == null) {
            customSensorClass =
                loadClass(
                        "[Lcom.honeywell.ascot.beans.io.inputs.BCustomSensorBean;",
                        false);
            cachedCustomSensorBeanClass = customSensorClass;
        }
        BCustomSensorBean[] newCustomSensorBeans =
            (BCustomSensorBean[]) newCustomSensorsBean.getChildren(customSensorClass);
        for (int i = 0; i < oldCustomSensorsBean.getNoOfCustomSensors(); i++) {
            retVal[i] =
                !areCustomSensorsSame(oldCustomSensorBeans[i],
                                      newCustomSensorBeans[i]);
        }

        return retVal;
    }

    /**
     * Compares the 1-based input and output values of the first n points, where n is the number of
     * linearization points on the old sensor, using !=. It then compares the tags of sensor type,
     * unit of measure, specification unit type and application unit type. The first mismatch
     * returns false; for example, an old sensor with 3 points checks indices 1, 2 and 3 before any
     * tag.
     */
    private final boolean areCustomSensorsSame(BCustomSensorBean oldCustomSensor,
                                               BCustomSensorBean newCustomSensor) {

        BVector vector = oldCustomSensor.getLinearizationPoints();
        Class linearizationPointClass = cachedLinearizationPointBeanClass;
        if (linearizationPointClass == null) {
            linearizationPointClass =
                loadClass(
                        "[Lcom.honeywell.ascot.beans.io.inputs.BLinearizationPointBean;",
                        false);
            cachedLinearizationPointBeanClass = linearizationPointClass;
        }
        BLinearizationPointBean[] oldLPointBeans =
            (BLinearizationPointBean[]) vector.getChildren(linearizationPointClass);

        for (int i = 0; i < oldLPointBeans.length; i++) {
            if (oldCustomSensor.getInput(i + 1)
    != newCustomSensor.getInput(i + 1)) {
                return false;
            }

            if (oldCustomSensor.getOutput(i + 1)
                != newCustomSensor.getOutput(i + 1)) {
                return false;
            }

        }

        if (!oldCustomSensor.getSensorType().getValue().getTag().equals(newCustomSensor.
                getSensorType().getValue().getTag())) {
            return false;
        }

        if (!oldCustomSensor.getUnitMeasure().getValue().getTag().equals(newCustomSensor.
                getUnitMeasure().getValue().getTag())) {
            return false;
        }

        if (!oldCustomSensor.getSpecificationUnitType().getValue().getTag().equals(newCustomSensor.
                getSpecificationUnitType().getValue().getTag())) {
            return false;
        }

        if (!oldCustomSensor.getApplicationUnitType().getValue().getTag().equals(newCustomSensor.
                getApplicationUnitType().getValue().getTag())) {
            return false;
        }

        return true;
    }

    /**
     * Sets the config bit of every network parameter collected in the set and then clears the set;
     * an empty set only logs and clears.
     */
    private final void updateConfigBitForInputCalibrationOffsets(HashSet nciSetToBeUpdated,
                                                                 INetworkInterfaceInfo nii,
                                                                 BDeviceConfigState stationConfigState){

         UtilityClass.LOG.trace("[updateConfigBitForInputCalibrationOffsets] number of items in nciSetToBeUpdated =  "+nciSetToBeUpdated.size());
         if(nciSetToBeUpdated.size() != 0)
        {
            Iterator itrr = nciSetToBeUpdated.iterator();
            while ( itrr.hasNext()) {
                INetworkParam nciKey = (INetworkParam) itrr.next();
                stationConfigState.setConfigBit(nii.getConfigBitForNetworkParam(nciKey));
            }
         }
        nciSetToBeUpdated.clear();
        return;
    }

    /**
     * Compares the input/offset list saved at load time (session "SensorOffsetInfoListAtLoad",
     * which must be present because its size is read unguarded) with the list built from the
     * current config bean. A current input matches the first load entry with the same bean
     * reference and the same configured sensor, both compared case-insensitively. A matched input
     * with a changed custom sensor gets offset 0, and otherwise its load-time offset is written
     * back when both values are numbers and differ. An unmatched input is reset to 0 unless it is
     * an Sbus or on-board pressure sensor. All written parameters get config bits, and the list is
     * stored as the new load-time list.
     */
    protected void setOffsetValuesForInputs(BDeviceInfo selectedDeviceInfo,
                                            BDevice device,
                                            BDeviceConfigState stationConfigState, 
                                            BDeviceState oldDeviceState) throws Exception {
        
        // network params whose config bits have to be set
        HashSet nciSetToBeUpdated = new HashSet(); 
        IUIFwSession session = getRequest().getSession();
        IDeviceBean bean = (IDeviceBean) session.getBean("DeviceConfigBean");
        IDeviceModelInfo deviceModel =
            ModelFactoryManager.getInstance().getModelFactory(selectedDeviceInfo).getDeviceModel();
        
        // Computed against the pre-population snapshot, so index 0 and index 1 tell whether custom
        // sensors 1 and 2 changed in this save.
        boolean [] isCustomSensorConfigurationChanged = isCustomSensorConfigurationChanged( bean, oldDeviceState);
        
        List configuredInputsAndOffsetsList = new ArrayList();
        List sensorOffSetInfoListAtLoad = (List)session.getBean("SensorOffsetInfoListAtLoad");
        SensorOffsetUtilityClass.populateOffsetValues( selectedDeviceInfo , sensorOffSetInfoListAtLoad);
        // populate configuredInputsList for the channels configured
        SensorOffsetUtilityClass.populateConfiguredInputsAndOffsetsDetails(bean , selectedDeviceInfo, configuredInputsAndOffsetsList);
            //get the handle to the network
        IWrite writeOffline= ReadWriteFactoryManager.getInstance().getReadWriteFactory(selectedDeviceInfo).getNetworkInterfaceWriteOffline();
        boolean wasDefaultEmbossedInitially = false;
        
        CalibrationManager.LOG.trace("Final Info Bean List size ___ "+configuredInputsAndOffsetsList.size());
        CalibrationManager.LOG.trace("Initial Info Bean List size ___ "+sensorOffSetInfoListAtLoad.size());

        for(Iterator finalInfoListIterator =  configuredInputsAndOffsetsList.iterator(); finalInfoListIterator.hasNext();)
        {
            InputOffsetInfoBean finalIpInfoBean = (InputOffsetInfoBean) finalInfoListIterator.next();
            // The flag in the loop condition stops the search after the first match, so each
            // current input uses at most one load-time entry.
            for(Iterator initialInfoListIterator = sensorOffSetInfoListAtLoad.iterator(); initialInfoListIterator.hasNext() && wasDefaultEmbossedInitially ==false;)  {
                InputOffsetInfoBean initialIpInfoBean = (InputOffsetInfoBean) initialInfoListIterator.next();
                if(finalIpInfoBean.getBeanReference().equalsIgnoreCase(initialIpInfoBean.getBeanReference())
                    && finalIpInfoBean.getSensorConfigured().equalsIgnoreCase(initialIpInfoBean.getSensorConfigured())
                  )
                {
                    ActionsUtil.SAVE_LOG.trace(" FOR INPUT --- "+finalIpInfoBean.getBeanReference());
                    ActionsUtil.SAVE_LOG.trace(" final "+ finalIpInfoBean.getSensorConfigured());
                    ActionsUtil.SAVE_LOG.trace(" &&&&&&  initial  &&&&& "+ initialIpInfoBean.getSensorConfigured());
                    wasDefaultEmbossedInitially = true;
                    
                    ActionsUtil.SAVE_LOG.trace("____ finalIpInfoBean.getBeanReference() == "+finalIpInfoBean.getBeanReference());
                    ActionsUtil.SAVE_LOG.trace("____ initialIpInfoBean.getBeanReference() == "+initialIpInfoBean.getBeanReference());
                    ActionsUtil.SAVE_LOG.trace("____ finalIpInfoBean.getSensorConfigured() == "+finalIpInfoBean.getSensorConfigured());
                    ActionsUtil.SAVE_LOG.trace("____ initialIpInfoBean.getSensorConfigured() == "+initialIpInfoBean.getSensorConfigured());
                    ActionsUtil.SAVE_LOG.trace("____ finalIpInfoBean.getOffsetNetworkParam() == "+finalIpInfoBean.getOffsetNetworkParam());
                    ActionsUtil.SAVE_LOG.trace("____ initialIpInfoBean.getOffsetNetworkParam() == "+initialIpInfoBean.getOffsetNetworkParam());
                    ActionsUtil.SAVE_LOG.trace("____ initialIpInfoBean.getOffsetValue() == "+initialIpInfoBean.getOffsetValue());
                    ActionsUtil.SAVE_LOG.trace("____ finalIpInfoBean.getOffsetValue() == "+finalIpInfoBean.getOffsetValue());

                    // Called for every matched input; the subclass decides whether the sensor tag
                    // adds network parameters to the set.
                    addCustomSensorToModifiedSet(finalIpInfoBean.getSensorConfigured(), nciSetToBeUpdated);
                    
                    if(finalIpInfoBean.getSensorConfigured().equals(getCustomSensor1Tag()) && isCustomSensorConfigurationChanged[0]) {
                        
                        writeOffline.writeNetworkParam(device, finalIpInfoBean.getOffsetNetworkParam(), BFloat.make(0.0F));
                        nciSetToBeUpdated.add(finalIpInfoBean.getOffsetNetworkParam());
                    } else if (finalIpInfoBean.getSensorConfigured().equals(getCustomSensor2Tag())
                            && isCustomSensorConfigurationChanged[1]) {
                        writeOffline.writeNetworkParam(device, finalIpInfoBean.getOffsetNetworkParam(), BFloat.make(0.0F));
                        nciSetToBeUpdated.add(finalIpInfoBean.getOffsetNetworkParam());
                    } else if(!Double.isNaN(finalIpInfoBean.getOffsetValue())  &&
                       !Double.isNaN(initialIpInfoBean.getOffsetValue())  &&
                       finalIpInfoBean.getOffsetValue() != initialIpInfoBean.getOffsetValue())
                    {
                        CalibrationManager.LOG.trace("##### Copying Offsets from Old to new Input Beans ###########");
                        CalibrationManager.LOG.trace("____ finalIpInfoBean.getBeanReference() == "+finalIpInfoBean.getBeanReference());
                        CalibrationManager.LOG.trace("____ initialIpInfoBean.getBeanReference() == "+initialIpInfoBean.getBeanReference());
                        CalibrationManager.LOG.trace("____ finalIpInfoBean.getSensorConfigured() == "+finalIpInfoBean.getSensorConfigured());
                        CalibrationManager.LOG.trace("____ initialIpInfoBean.getSensorConfigured() == "+initialIpInfoBean.getSensorConfigured());
                        CalibrationManager.LOG.trace("____ finalIpInfoBean.getOffsetNetworkParam() == "+finalIpInfoBean.getOffsetNetworkParam());
                        CalibrationManager.LOG.trace("____ initialIpInfoBean.getOffsetNetworkParam() == "+initialIpInfoBean.getOffsetNetworkParam());
                        CalibrationManager.LOG.trace("____ initialIpInfoBean.getOffsetValue() == "+initialIpInfoBean.getOffsetValue());
                        CalibrationManager.LOG.trace("____ finalIpInfoBean.getOffsetValue() == "+finalIpInfoBean.getOffsetValue());

                        // copy user Offsets
                        writeOffline.writeNetworkParam(device, finalIpInfoBean.getOffsetNetworkParam(), BFloat.make(initialIpInfoBean.getOffsetValue()));
                        CalibrationManager.LOG.trace("^^^^^^^^^^ Copying OffsetValue to the finalInfoBean");
                        // For Sbus sensors the device write above still happens, but the bean
                        // keeps its own offset and no bit is added.
                        if(deviceModel.isSbusSensor(finalIpInfoBean.getSensorConfigured()) == false )
                            finalIpInfoBean.setOffsetValue(initialIpInfoBean.getOffsetValue());
                        if(deviceModel.isSbusSensor(finalIpInfoBean.getSensorConfigured()) != true)
                            nciSetToBeUpdated.add(finalIpInfoBean.getOffsetNetworkParam());
                    }

                }// if block
            }// inner for
            if(wasDefaultEmbossedInitially == false)
            {
                // This is a newly selected input; reset offset
                CalibrationManager.LOG.trace(" #### Its a newly configured input ");
                CalibrationManager.LOG.trace("____ finalIpInfoBean.getBeanReference() == "+finalIpInfoBean.getBeanReference());
                CalibrationManager.LOG.trace("____ finalIpInfoBean.getSensorConfigured() == "+finalIpInfoBean.getSensorConfigured());
                CalibrationManager.LOG.trace("____ finalIpInfoBean.getOffsetNetworkParam() == "+finalIpInfoBean.getOffsetNetworkParam());
                CalibrationManager.LOG.trace("##########################");
                CalibrationManager.LOG.trace("^^^^^^^^^^^^^^ Is this a SBUS sensor--- "+deviceModel.isSbusSensor(finalIpInfoBean.getSensorConfigured()));
                // Reached when the input is new or its sensor changed, for example from "T" to
                // "P"; the offset is zeroed on the device and in the bean.
                if(deviceModel.isSbusSensor(finalIpInfoBean.getSensorConfigured()) != true && 
                        deviceModel.isOnBoardPressureSensor(finalIpInfoBean.getSensorConfigured()) == false) {
                    writeOffline.writeNetworkParam(device, finalIpInfoBean.getOffsetNetworkParam(), BFloat.make(0.0F));
                    nciSetToBeUpdated.add(finalIpInfoBean.getOffsetNetworkParam());
                    CalibrationManager.LOG.trace("^^^^^^^^^^ Copying OffsetValue to the finalInfoBean");
                    finalIpInfoBean.setOffsetValue(0.0F);
                }
            }
            // Reset for the next input, since the flag both stops the inner loop and selects the
            // new-input branch.
            wasDefaultEmbossedInitially = false;
            
        }

        // Second pass over every current input: a digital input with a nonzero offset, such as
        // 2.0, gets 0 written and its bit marked; an offset already at 0 is skipped.
        for (InputOffsetInfoBean finalIpInfoBean : ((List<InputOffsetInfoBean>) configuredInputsAndOffsetsList)) {
            if(finalIpInfoBean.isDigitalInput()) {
                if(finalIpInfoBean.getOffsetValue() == 0) {
                    continue;
                } 
                writeOffline.writeNetworkParam(device, finalIpInfoBean.getOffsetNetworkParam(), BFloat.make(0.0F));
                nciSetToBeUpdated.add(finalIpInfoBean.getOffsetNetworkParam());
            } 
        }
        updateConfigBitForInputCalibrationOffsets(nciSetToBeUpdated,
                                                  (ModelFactoryManager.getInstance().getModelFactory(selectedDeviceInfo)).getNetworkInterfaceInfo(),stationConfigState);
        // Stored so the next save compares against the offsets as they stand after this one.
        session.addBean("SensorOffsetInfoListAtLoad", configuredInputsAndOffsetsList);

    }

    protected abstract void addCustomSensorToModifiedSet(String sensorTag, HashSet modifiedSet);

    /**
     * For each custom sensor index i whose new bean does not compare equal to the old state's,
     * sets every config bit of "customSensor(i+1).sensorType", ".appUnitType", ".p1.inputValue"
     * and ".p1.outputValue"; i = 0 gives "customSensor1.sensorType". Returns true if any sensor
     * differed. The sensorType and appUnitType references must map to at least one bit, since
     * element [0] is read for the trace log.
     */
    protected boolean updateConfigBitForCustomSensors(IDeviceBean newDeviceConfigBean, 
                                                  INetworkInterfaceInfo nii, BDeviceConfigState stationConfigState, 
                                                  BDeviceState oldDeviceState) {

        boolean retVal = false;
        int bitToSet = -1;

        BCustomSensorsBean newCustomSensorsBean = 
            newDeviceConfigBean.getCustomSensors();
        BCustomSensorsBean oldCustomSensorsBean = oldDeviceState.getCustomSensors();
        
        // The loop count comes from the new bean, so the old state must hold at least that many
        // custom sensors.
        for (int i = 0; i < newDeviceConfigBean.getCustomSensors().getNoOfCustomSensors(); i++ ) {
            //First check if custom sensor configuration has changed from old state to 
            //new configuration
            if(!newCustomSensorsBean.getCustomSensor(i).compareTo(oldCustomSensorsBean.getCustomSensor(i))) {
                retVal = true;
                //Always set the customSensorX.sensortype/ customSensorX.applicationunitType
                //customSensorX.p1.inputValue and customSensorX.p1.outputValue
                UtilityClass.LOG.trace("CUSTOM SENSOR TO NETWORK : setConfigBit  "               
                                               + nii.getConfigBitsForBeanRef
                                               ("customSensor" + (i +1) + ".sensorType")[0]);

                for(int g = 0; g < nii.getConfigBitsForBeanRef("customSensor" + (i +1) + ".sensorType").length; g++) {
                    bitToSet = nii.getConfigBitsForBeanRef
                    ("customSensor" + (i +1) + ".sensorType")[g];
                    stationConfigState.setConfigBit(bitToSet);
                }
                
                UtilityClass.LOG.trace("CUSTOM SENSOR TO NETWORK : setConfigBit  " +
                               nii.getConfigBitsForBeanRef(
                                "customSensor" + (i +1) + ".appUnitType")[0]);
                
                for(int g = 0; g < nii.getConfigBitsForBeanRef("customSensor" + (i +1) + ".appUnitType").length; g++) {
                    bitToSet = nii.getConfigBitsForBeanRef
                    ("customSensor" + (i +1) + ".appUnitType")[g];
                    stationConfigState.setConfigBit(bitToSet);
                }
                
                for(int h = 0; h < nii.getConfigBitsForBeanRef
                ("customSensor" + (i +1) + ".p1.inputValue").length; h++) {

                    UtilityClass.LOG.trace("CUSTOM SENSOR TO NETWORK : setConfigBit  " +
                               nii.
                               getConfigBitsForBeanRef("customSensor" + (i +1) + ".p1.inputValue")[h]);

                    bitToSet = nii.
                               getConfigBitsForBeanRef("customSensor" + (i +1) + ".p1.inputValue")[h];
                    stationConfigState.setConfigBit(bitToSet);
                }

                for(int h = 0; h < nii.getConfigBitsForBeanRef("customSensor" + (i +1) + ".p1.outputValue").length; h++) {

                    UtilityClass.LOG.trace("CUSTOM SENSOR TO NETWORK : setConfigBit  " + 
                               nii.getConfigBitsForBeanRef(
                                "customSensor" + (i +1) + ".p1.outputValue")[h]);

                    bitToSet = nii.
                               getConfigBitsForBeanRef("customSensor" + (i +1 ) + ".p1.outputValue")[h];
                    stationConfigState.setConfigBit(bitToSet);
                }
                               
             }
            
        } 
        
        return retVal;

    }

    /**
     * Each getter returns values in a fixed index order; execute calls it before and after the
     * save, and the matching update helper compares the two lists by index.
     */
    protected abstract List getFloatOutputParams();
    protected abstract List getPWMOutputPeriod();
    protected abstract List getPWMOutputZero();
    protected abstract List getPWMOutputFull();
    protected abstract List getDOOutputType();
    protected abstract List getAOOutputType();
    protected abstract List getInputType();

    /**
     * Sets the travel-time bits of float output i only when its travel time goes from nonzero to
     * zero. Example: old 90.0 and new 0.0 set the bits; old 0.0 and new 90.0 set nothing. Entries
     * must be BFloat, and the new list must be at least as long as the old. Any exception is
     * printed and the flag gathered so far is returned.
     */
    protected boolean updateConfigBitForFloatOutputs(List oldAtDownload, List newAtDownload) {
        boolean retVal = false;
        try {
            IUIFwSession session = this.getRequest().getSession();
            BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
            BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
            BDeviceInfo info = deviceInfo;
            INetworkInterfaceInfo nii  = ModelFactoryManager.getInstance().getModelFactory(info)
                                                                   .getNetworkInterfaceInfo();
            Action action = device.getAction("getDeviceStateAction");
            BDeviceState deviceState = (BDeviceState) device.invoke(action, null);
            BDeviceConfigState configState = deviceState.getConfigState();
            String beanRef = null;
            BFloat oldFt;
            BFloat newFt;
            
            for (int i = 0; i < oldAtDownload.size(); i++) {
              beanRef = getFloatingTravelTimeBeanRef(nii, i);
              oldFt = (BFloat) oldAtDownload.get(i);
              newFt = (BFloat) newAtDownload.get(i);
              ActionsUtil.SAVE_LOG.trace(
                      "Old value for floating motor travel time for Float" + (i+1) + ": " + oldFt.getFloat());
              ActionsUtil.SAVE_LOG.trace(
                      "New value for floating motor travel time for Float" + (i+1) + ": " + newFt.getFloat());
              if (oldFt.getFloat() != 0.0F && newFt.getFloat() == 0.0F) {
                  int[] bitsToSet = nii.getConfigBitsForBeanRef(beanRef);
                  for (int g = 0; g < bitsToSet.length; g++) {
                      configState.setConfigBit(bitsToSet[g]);
                  }
                  retVal = true;
              }

            }
            
            // The config state is written back even when no bit was set, again as a fresh read
            // with only the config state replaced.
            action = device.getAction("getDeviceStateAction");
            deviceState = (BDeviceState) device.invoke(action, null);
            deviceState.setConfigState((BDeviceConfigState) configState.newCopy());
            action = device.getAction("setDeviceStateAction");
            device.invoke(action, deviceState.newCopy());
            
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return retVal;
    }

    /**
     * Bean reference whose config bits mark float output i, with i 0-based as in the value lists.
     */
    protected abstract String getFloatingTravelTimeBeanRef(INetworkInterfaceInfo nii,
            int i);

    /**
     * Each of these subclass helpers compares an old and new list from the matching getter, sets
     * the related config bits and returns true when something changed.
     */
    protected abstract boolean updateConfigBitForOutputType(List oldAtDownload, List newAtDownload);

    protected abstract boolean updateConfigBitForPWMPeriod(List oldAtDownload, List newAtDownload);

    protected abstract boolean updateConfigBitForPWMZero(List oldAtDownload, List newAtDownload);

    protected abstract boolean updateConfigBitForPWMFull(List oldAtDownload, List newAtDownload);

    protected abstract boolean updateConfigBitForAnalogOutputType(List oldAtDownload,
            List newAtDownload);

    protected abstract boolean updateConfigBitForInputType(List oldAtDownload, List newAtDownload);

    /**
     * Checked in execute only when isOutputParameter is false; a true result routes the reference
     * to updateConfigBitForAccLoopOutputParameter.
     */
    protected abstract boolean isAccLoopOutputParameter(String beanReference);

    protected abstract BOutputBean getAccLoopOutputBean(BAscotBean ascotBean,
            String beanReference);
    /**
     * Follows bean reference to output bean, to the output's logical pin, to its network
     * parameter, back to that parameter's bean reference, and sets all its bits. Returns true only
     * when that network bean reference exists. A null output bean or a missing reference yields
     * false, and any exception is printed and yields false.
     */
    protected boolean updateConfigBitForOutputParameter(String beanRef,
            BDeviceConfigState stationConfigState) {
        boolean retVal = false;
        try {
            IUIFwSession session = this.getRequest().getSession();
            BOutputBean outputBean =
                getOutputBean((BAscotBean) session.getBean("DeviceConfigBean"),
                              beanRef);
            ActionsUtil.SAVE_LOG.trace("updateConfigBitForOutputParameter:outputBean: " + outputBean);
            if (outputBean != null) {
                BDeviceInfo deviceInfo =
                    (BDeviceInfo) session.getBean("DeviceInfo");
                IDeviceModelInfo deviceModel = ModelFactoryManager.getInstance()
                    .getModelFactory(deviceInfo).getDeviceModel();
                INetworkInterfaceInfo networkInterfaceInfo =
                    ModelFactoryManager.getInstance()
                    .getModelFactory(deviceInfo).getNetworkInterfaceInfo();
                INetworkParam np =
                    networkInterfaceInfo.getNetworkParamForLogicalPin(
                                     deviceModel.getPinEnumForOutput(outputBean));
                String networkBeanRef =
                    networkInterfaceInfo.getBeanRefsForNetworkParam(np);
                if (networkBeanRef != null) {
                    int[] bitsToSet =
                        networkInterfaceInfo
                        .getConfigBitsForBeanRef(networkBeanRef);
                    for (int g = 0; g < bitsToSet.length; g++) {
                        
                        stationConfigState
                            .setConfigBit(bitsToSet[g]);
                    }
                    return true;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return retVal;
    }

    /**
     * Same chain as updateConfigBitForOutputParameter, but the output bean comes from
     * getAccLoopOutputBean and the network bean reference is used as returned. Returns true once
     * the bits are set, and false when there is no output bean or any step throws.
     */
    protected boolean updateConfigBitForAccLoopOutputParameter(String beanRef,
    BDeviceConfigState stationConfigState) {
        boolean retVal = false;
        try {
            IUIFwSession session = this.getRequest().getSession();
            BOutputBean outputBean =
                getAccLoopOutputBean((BAscotBean) session.getBean("DeviceConfigBean"),
                              beanRef);
            ActionsUtil.SAVE_LOG.trace("updateConfigBitForAccLoopOutputParameter:outputBean: " + outputBean);
            if (outputBean != null) {
                BDeviceInfo deviceInfo =
                    (BDeviceInfo) session.getBean("DeviceInfo");
                INetworkInterfaceInfo networkInterfaceInfo =
                    ModelFactoryManager.getInstance()
                        .getModelFactory(deviceInfo).getNetworkInterfaceInfo();
                INetworkParam np =
                    networkInterfaceInfo
                        .getNetworkParamForLogicalPin(ModelFactoryManager
                            .getInstance().getModelFactory(deviceInfo)
                            .getDeviceModel().getPinEnumForOutput(outputBean));
                String networkBeanRef =
                    networkInterfaceInfo.getBeanRefsForNetworkParam(np);
                int[] bitsToSet =
                    networkInterfaceInfo
                        .getConfigBitsForBeanRef(networkBeanRef);
                for (int g = 0; g < bitsToSet.length; g++) {

                    ActionsUtil.SAVE_LOG.trace("updateConfigBitForAccLoopOutputParameter: bit : "
                        + bitsToSet[g]);
                    stationConfigState.setConfigBit(bitsToSet[g]);

                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retVal;
    }

    /**
     * One Boolean per sensor, in the order expected by getZelenySensorEnableNetworkParam.
     */
    protected abstract List getZelenySensorsEnabled();
    
    /**
     * The result is List.equals inequality. Each index whose Boolean differs gets its parameter's
     * bits set in its own read-modify-write of the station state. Example: old [true, false] and
     * new [true, true] mark index 1 and return true. A failure for one index is printed and does
     * not change the result.
     */
    protected boolean updateConfigBitForZelenySensorEnabled(List oldAtDownload, List newAtDownload) {
        boolean isZelenySensorModified = !oldAtDownload.equals(newAtDownload);
        for (int i = 0; i < oldAtDownload.size(); i++) {
            if (!((Boolean)oldAtDownload.get(i)).equals((Boolean) newAtDownload.get(i))) {
                try {
                    IUIFwSession session = this.getRequest().getSession();
                    BDeviceInfo deviceInfo = (BDeviceInfo) session.getBean("DeviceInfo");
                    BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve().get();
                    INetworkInterfaceInfo nii  = ModelFactoryManager.getInstance().getModelFactory(deviceInfo)
                            .getNetworkInterfaceInfo();
                    Action action = device.getAction("getDeviceStateAction");
                    BDeviceState deviceState = (BDeviceState) device.invoke(action, null);
                    BDeviceConfigState configState = deviceState.getConfigState();
                    INetworkParam np = getZelenySensorEnableNetworkParam(i, nii);
                    String networkBeanRef =
                        nii.getBeanRefsForNetworkParam(np);
                    int[] bitsToSet = nii.getConfigBitsForBeanRef(networkBeanRef);
                    for (int g = 0; g < bitsToSet.length; g++) {
                        configState.setConfigBit(bitsToSet[g]);
                     }
                    action = device.getAction("getDeviceStateAction");
                    deviceState = (BDeviceState) device.invoke(action, null);
                    deviceState.setConfigState((BDeviceConfigState) configState.newCopy());
                    action = device.getAction("setDeviceStateAction");
                    device.invoke(action, deviceState.newCopy());
                } catch (Exception e) {
                    e.printStackTrace();
                }   
            }
        }
        
        return isZelenySensorModified;
    }

    /**
     * Network parameter holding the enable flag of the sensor at index i.
     */
    protected abstract INetworkParam getZelenySensorEnableNetworkParam(int i,
            INetworkInterfaceInfo nii);

    // loads the named class; with keepArray false the component type of the array class is returned
    static Class loadClass(String className, boolean keepArray) {
        try {
            // Example: "[Lp.Q;" loads the array class of Q, and with keepArray false
            // getComponentType returns Q itself. A missing class becomes NoClassDefFoundError, an
            // Error that the catch (Exception) blocks in this action do not catch.
            Class c = Class.forName(className);
            return keepArray ? c : c.getComponentType();
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
