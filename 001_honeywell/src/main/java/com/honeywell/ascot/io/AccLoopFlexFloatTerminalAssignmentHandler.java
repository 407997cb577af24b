/*
 * Routes the bean-type step for floating accessory loop devices to an accessory loop type map, and
 * inherits the two-pin floating output assignment of its parent handler.
 */
package com.honeywell.ascot.io;

import com.honeywell.ascot.beans.io.IOInterface;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.io.outputs.BOutputBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.util.AccLoopTypeMap;

/**
 * AccLoopFlexFloatTerminalAssignmentHandler Class to handle behavior for pin
 * assignations methods in Floating Accessory Loop devices
 * 
 */
public class AccLoopFlexFloatTerminalAssignmentHandler extends FlexFloatTerminalAssignmentHandler {

    /**
     * Single shared handler, built when the class loads and returned by getInstance.
     */
    private static final AccLoopFlexFloatTerminalAssignmentHandler INSTANCE =
            new AccLoopFlexFloatTerminalAssignmentHandler();

    public static TerminalAssignmentHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void setBeanType(IOInterface iObject, BDeviceInfo deviceInfo) throws Exception {
        // A new map is built on each call, so this handler keeps no map between calls.
        AccLoopTypeMap accLoopTypeMap = new AccLoopTypeMap();
        if (iObject instanceof BInputBean) {
            accLoopTypeMap.setBeanFor((BInputsConfigurationBean) ((BInputBean) iObject).getParent(), ((BInputBean) iObject).getName());
        } else {
            // Anything that is not an input is cast as an output bean, so callers must pass one or
            // the other. The map receives the parent configuration bean and the terminal name.
            accLoopTypeMap.setBeanFor((BOutputsConfigurationBean) ((BOutputBean) iObject).getParent(), ((BOutputBean) iObject).getName());
        }
    }

}
