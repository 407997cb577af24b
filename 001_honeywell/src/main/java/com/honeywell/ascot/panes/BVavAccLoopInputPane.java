/*
 * Supplies the request URIs that the base BAccLoopInputPane uses for a VAV accessory loop's
 * inputs. Each URI is built from getLoopName, so one class serves either loop. Five inputs (main
 * sensor, reset sensor, loop disable, setpoint and occupancy status) each get a URI that loads its
 * shared input and three validation URIs: subscriber, main application output and shared input.
 * The unload URI starts with "VavAccLoop.", while every other URI starts with "VavAccessoryLoops."
 * followed by the loop name and an ".Inputs." segment.
 */
package com.honeywell.ascot.panes;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BVavAccLoopInputPane
 * 
 */

public class BVavAccLoopInputPane extends BAccLoopInputPane {

    //-------------------------------------------------------------------------
    // BUILT-IN ENGINE METHODS
    //-------------------------------------------------------------------------

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //---------------------------------------------------------------
    // Type
    //---------------------------------------------------------------

    /**
    * Method to get the runtime type of this object.
    */
    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE;

    /**
    * Method to load this class.
    */
    
    static Class loadClass(String s, boolean isArray)
    {
        try
        {
            // The element type of the named array class is returned when isArray is false.
            Class c = Class.forName(s);
            if (isArray)
                return c;
            else
                return c.getComponentType();
        }
        catch(ClassNotFoundException e)
        {
            String msg = e.getMessage();
            // A descriptor that cannot be resolved turns into NoClassDefFoundError, so the pane
            // type fails to initialise.
            throw new NoClassDefFoundError(msg);
        }
    }

    static Class cachedClass;
    static
    {
        Class loadClass;
        if((loadClass = cachedClass) == null)
            loadClass = cachedClass = loadClass("[Lcom.honeywell.ascot.panes.BVavAccLoopInputPane;", false);
        
        TYPE = Sys.loadType(loadClass);
    }

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    //-------------------------------------------------------------------------
    // Implementation
    //-------------------------------------------------------------------------

    @Override
    public String getUnloadURI() {
        // With a loop name of "loop1" this yields
        // "VavAccLoop.loop1.UnloadAccLoopInputConfiguration"; a null loop name would be
        // concatenated as the text "null".
        return "VavAccLoop." + getLoopName() + ".UnloadAccLoopInputConfiguration";
    }

    @Override
    public String getMainSensorSubscriberURI() {
        // Every validation URI follows this pattern; for example, loop name "loop2" gives
        // "VavAccessoryLoops.loop2.Inputs.ValidateMainSensor".
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.ValidateMainSensor";
    }

    @Override
    public String getLoadMainSensorSharedInputReqUri() {
        // The five Load...SharedInput URIs share the ".Inputs." segment with the validation URIs
        // and differ only in their final action name.
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.LoadMainSensorSharedInput";
    }

    @Override
    public String getLoadSetpointSharedInputReqUri() {
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.LoadSetpointSharedInput";
    }

    @Override
    public String getLoadLoopDisableSharedInputReqUri() {
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.LoadLoopDisableSharedInput";
    }

    @Override
    public String getLoadOccStatusSharedInputReqUri() {
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.LoadOccStatusSharedInput";
    }

    @Override
    public String getLoadResetSensorSharedInputReqUri() {
        // The action name here abbreviates the sensor to "Snsr", unlike the getter's name, so
        // search for the literal string when tracing this request.
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.LoadResetSnsrSharedInput";
    }

    @Override
    public String getMainSensorMainAppOPURI() {
        // The main-application-output and shared-input variants append a suffix to the
        // subscriber's action name; for example, ValidateMainSensor becomes
        // ValidateMainSensorMainApplicationOutput.
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.ValidateMainSensorMainApplicationOutput";
    }

    @Override
    public String getMainSensorSharedIPURI() {
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.ValidateMainSensorSharedInput";
    }

    @Override
    public String getResetSensorSubscriberURI() {
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.ValidateResetSensor";
    }

    @Override
    public String getResetSensorMainAppOPURI() {
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.ValidateResetSensorMainApplicationOutput";
    }

    @Override
    public String getResetSensorSharedIPURI() {
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.ValidateResetSensorSharedInput";
    }

    @Override
    public String getLoopDisableSubscriberURI() {
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.ValidateLoopDisable";
    }

    @Override
    public String getLoopDisableMainAppOPURI() {
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.ValidateLoopDisableMainApplicationOutput";
    }

    @Override
    public String getLoopDisableSharedIPURI() {
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.ValidateLoopDisableSharedInput";
    }

    @Override
    public String getSetPointSubscriberURI() {
        // These three setpoint actions spell it "SetPoint", while the load URI above uses
        // "Setpoint".
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.ValidateSetPoint";
    }

    @Override
    public String getSetPointMainAppOPURI() {
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.ValidateSetPointMainApplicationOutput";
    }

    @Override
    public String getSetPointSharedIPURI() {
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.ValidateSetPointSharedInput";
    }

    @Override
    public String getOccupancyStatusSubscriberURI() {
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.ValidateOccupancyStatus";
    }

    @Override
    public String getOccupancyStatusMainAppOPURI() {
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.ValidateOccupancyStatusMainApplicationOutput";
    }

    @Override
    public String getOccupancyStatusSharedIPURI() {
        return "VavAccessoryLoops." + getLoopName() + ".Inputs.ValidateOccupancyStatusSharedInput";
    }

}
