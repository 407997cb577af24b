package com.honeywell.ascot.actions;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.BOffsetMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.factory.FactoryManager;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.util.ActionsUtil;
import com.honeywell.ascot.util.SensorOffsetUtilityClass;
import com.honeywell.generic.ui.framework.AbstractAction;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;
import com.honeywell.generic.ui.framework.IUIFwSession;

import java.util.ArrayList;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFloat;
import javax.baja.sys.BVector;

/**
 * Class for loading the Device data
 */
public abstract class LoadConfigAction extends AbstractAction {
    /**
     * Constructor for the LoadConfigAction
     */
    public LoadConfigAction() {
        super();
    }

    /**
     * Method for populating the bean with the data populated
     *
     * @throws Exception  Exception while loading the data
     */
    public void execute() throws Exception {
        IUIFwRequest req = getRequest();
        IAscotBean config = null;
        config = (IAscotBean)req.getSession().getBean("DeviceConfigBean");

        BEngineeringUnitBean engBean = (BEngineeringUnitBean)req.getSession()
                                                                .getBean("EngineeringUnitBean");

        BDeviceInfo deviceInfo = (BDeviceInfo)req.getSession().getBean("DeviceInfo");
        IUIFwResponse response = null;

        // The session is filled from the device first, because the offset map, sensor list and
        // on-load rules below read the populated beans.
        try {
            FactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceFactory()
                          .getNetworkToSession(deviceInfo)
                          .populateSession(config, deviceInfo, engBean.getUnitConversionType());

            /**
             * Getting warning for the device and adding it into session for further user.
             */
            BDeviceState devState = deviceInfo.getDeviceState();
            ActionsUtil.LOG.trace("In Load: BWarningMap ");

            if (devState != null) {
                // The warnings map is stored even when it is null, which replaces any map left
                // from an earlier load.
                BWarningMap warMap = (BWarningMap)devState.invoke(devState.getAction("getWarnings"), null);

                if (warMap != null) {
                    ActionsUtil.LOG.trace(warMap.toString(null));
                }

                req.getSession().addBean("WarningsMapBean", warMap);
            }

            // The offset map has to be in the session before the pin-assignment validators run,
            // since they read "OffsetMap".
            addOffsetMapToSession(req.getSession(), deviceInfo);
            addSensorOffsetListToSession(req.getSession(), deviceInfo);

            /**
             * Calling onLoad rules for the specific device
             */
            callOnLoadRules((BAscotBean)config);
            // Reset the Step Modified values for Config and Custom wiring steps
            resetStepModified((BAscotBean)config);
            getResponse().setForward("success");
        }
        catch (Exception ex) {
            // Any load error is shown as the single generic "SystemError" message, wrapped in a
            // vector, and the real cause goes only to the stack trace.
            ex.printStackTrace();
            response = getResponse();

            BVector errVector = new BVector();
            BAxWzMessageBean msg = new BAxWzMessageBean();
            msg.setMessageType(BMessageType.error);
            msg.setErrorMessage("SystemError");
            errVector.add(null, msg);
            response.addBean("ErrorMessageBean", errVector);

            getResponse().setForward("failure");
        }
    }

    /**
     * Method for adding the Offset Map to the session for further use
     *
     * @param session  The IUIFwSession reference
     * @param deviceInfo  BDeviceInfo reference
     * @throws Exception  Exception while adding the Offset Map bean
     */
    protected void addOffsetMapToSession(IUIFwSession session, BDeviceInfo deviceInfo) throws Exception {
        BOffsetMap offsetMap = new BOffsetMap();

        INetworkParam[] params = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel()
                                                    .getAllCalibrationOffsetParams();
        // This resolves the device in the station, and the offsets are read from its offline
        // values, not from the live network.
        BDevice device = (BDevice)deviceInfo.getDeviceORD().resolve().get();

        ActionsUtil.LOG.trace("LoadConfigAction: BOffsetMap ");

        IRead read = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo)
                                            .getNetworkInterfaceReadOffline();
        BFloat floatVal = null;
        float value = 0;

        for (int i = 0; (params != null) && (i < params.length); i++) {
            INetworkParam param = params[i];
            // The cast assumes every calibration offset parameter reads back as a BFloat; any
            // other type stops the whole load.
            value = ((BFloat)read.readNetworkParam(device, param)).getFloat();
            ActionsUtil.LOG.trace(new StringBuffer("Param ").append(param).append(" Value ").append(value).toString());
            offsetMap.setCalOffset(param, value);
        }

        session.addBean("OffsetMap", offsetMap);
    }

    /**
     * Method for adding the Sensor Offset list to the session for further use
     *
     * @param session   The IUIFwSession reference
     * @param deviceInfo  BDeviceInfo reference
     * @throws Exception  Exception while adding the Sensor List bean
     */
    protected void addSensorOffsetListToSession(IUIFwSession session, BDeviceInfo deviceInfo)
                                         throws Exception {
        IDeviceBean deviceBean = (IDeviceBean)session.getBean("DeviceConfigBean");

        // List of the configured inputs and their offset details.
        ArrayList sensorList = new ArrayList();
        // The list is filled in place and kept under a name that marks it as the offsets at load
        // time, for comparing with later edits.
        SensorOffsetUtilityClass.populateConfiguredInputsAndOffsetsDetails(deviceBean, deviceInfo, sensorList);
        session.addBean("SensorOffsetInfoListAtLoad", sensorList);
    }

    /**
     * Method for reset the all stepModified (Custom Wiring and Configuration) values
     *
     * @param bean  The reference for a<code>BAscotBean</code>
     */
    protected abstract void resetStepModified(BAscotBean bean);

    protected abstract void callOnLoadRules(BAscotBean config) throws Exception;
}
