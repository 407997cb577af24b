/*
 * Fills the session's two accessory loops. The name of each loop is read from device state,
 * falling back to "Loop1" or "Loop2" when the stored string is empty, and each name's facets are
 * then updated. Four populators then run on the same session in a fixed order: outputs, inputs,
 * setpoints, control parameters. Everything after the device resolve sits in one try block, so an
 * exception prints its trace and skips every later step, while a failed resolve propagates to the
 * caller.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.SessionToNetworkUtility;

import javax.baja.driver.BDevice;

/**
 * This class reads the details of both accessory loops and populates them into the session.
 */
public class AccessoryLoopToSession implements INetworkToSession {

    public AccessoryLoopToSession() {
    }

    @Override
    public void populateSession(IAscotBean session, BDeviceInfo model, int index) throws Exception {
        ReadWriteFactoryManager.getInstance().getReadWriteFactory(model).getNetworkInterfaceReadOffline();
        ModelFactoryManager.getInstance().getModelFactory(model).getNetworkInterfaceInfo();
        BDevice d = (BDevice) model.getDeviceORD().resolve().get();

        try {

            BAccessoryLoopBean bAccessoryLoopBean = (BAccessoryLoopBean) ((IDeviceBean) session).getAccessoryLoop("loop1");
            /**
             * Reading the loop name.
             */
            BDeviceState deviceState = model.getDeviceState();
            BHonString bHonStr = (BHonString) deviceState.get("loop1Name");
            // Only an empty string triggers the default; any other stored value, even blanks, is
            // used as the loop name.
            if (bHonStr.getValue().equals("")) {
                bAccessoryLoopBean.getLoopName().setValue("Loop1");
            } else {
                bAccessoryLoopBean.getLoopName().setValue(bHonStr.getValue());
            }
            // Called after the name is set, so the facets reflect the final loop name.
            populateFacetsToLoopNames(bAccessoryLoopBean);
            bAccessoryLoopBean = (BAccessoryLoopBean) ((IDeviceBean) session).getAccessoryLoop("loop2");
            bHonStr = (BHonString) deviceState.get("loop2Name");
            if (bHonStr.getValue().equals("")) {
                bAccessoryLoopBean.getLoopName().setValue("Loop2");
            } else {
                bAccessoryLoopBean.getLoopName().setValue(bHonStr.getValue());
            }
            populateFacetsToLoopNames(bAccessoryLoopBean);
            // The four populators share the session and run in this fixed order; an exception in
            // one skips the rest.
            INetworkToSession outputToSession = new AccessoryLoopOutputToSession();
            //output related property
            outputToSession.populateSession(session, model, index);

            INetworkToSession inputToSession = new AccessoryLoopInputToSession();
            //input related property
            inputToSession.populateSession(session, model, index);

            INetworkToSession setpointToSession = new AccessoryLoopSetpointToSession();
            //setpoint related property
            setpointToSession.populateSession(session, model, index);

            INetworkToSession controlToSession = new AccessoryLoopControlParamToSession();
            //control setting related property
            controlToSession.populateSession(session, model, index);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the loop-name property to the same facet update used for input and output names.
     */
    private final void populateFacetsToLoopNames(BAccessoryLoopBean bAccessoryLoopBean) {
        BHonString bHonString = bAccessoryLoopBean.getLoopName();
        SessionToNetworkUtility.updateFacetsForInputOutputNames(bHonString);
    }
}
