/*
 * Point manager view that swaps in the discovery controller for these devices and gives that
 * controller access to the device extension. Its Type is loaded once through the local
 * classForName helper.
 */
package com.honeywell.ascot.discovery;

import com.tridium.bacnet.ui.point.BBacnetPointManager;

import javax.baja.driver.point.BIPointFolder;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrController;

/***************************************************************************
 *
 * File:                 BAscBacnetPointManager.java
 * Description:          Handles discovery for the Ascot Bacnet Devices
 **************************************************************************/
public class BAscBacnetPointManager extends BBacnetPointManager {

// ************************************************************************
// Type
// ************************************************************************
    public Type getType() {
        return TYPE;
    }
    static Class bAscBacnetPointManagerClass;
    /**
     * Resolved on first class load from the array descriptor, with the Class cached in the field
     * above.
     */
    public static final Type TYPE = Sys.loadType(bAscBacnetPointManagerClass!=null ? bAscBacnetPointManagerClass : (bAscBacnetPointManagerClass=classForName("[Lcom.honeywell.ascot.discovery.BAscBacnetPointManager;", false)));

    public BAscPointDeviceExt getAscPointDeviceExt()
    {
        // Expects the current value to be a point folder whose device extension is a
        // BAscPointDeviceExt; any other value makes one of the casts throw ClassCastException.
        return (BAscPointDeviceExt) ((BIPointFolder)this.getCurrentValue()).getDeviceExt();
    }

    /**
     * This method makes Ascot Bacnet controller
     */
    protected MgrController makeController()
    {
        // The controller casts getManager() back to this class in doDiscover, so it only works
        // when created here.
        return new AscBacnetPointController(this);
    }

    /**
     * With initialize false the component class of the array descriptor is returned, and a missing
     * class is rethrown as an unchecked error.
     */
    static Class classForName(String className, boolean initialize) {
        Class result = null;
        try {
            // className is an array descriptor; its component type is the wanted class
            result = Class.forName(className);
            if (!initialize)
                result = result.getComponentType();
            return result;
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

} // End of Class
