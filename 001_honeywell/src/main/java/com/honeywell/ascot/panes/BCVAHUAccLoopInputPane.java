/*
 * Supplies the request URIs that the inherited input pane uses for the CV AHU accessory loop. Each
 * getter builds its string from the current loop name. The unload URI starts with "CvahuAccLoop."
 * and ends in ".UnloadAccLoopInputConfiguration". Every other getter starts with
 * "CvahuAccessoryLoops." and ends with ".Inputs." plus an operation. Each getter reads
 * getLoopName() on every call, so the result follows the loop name at call time. TYPE registers
 * the class with the framework through loadClass.
 */
package com.honeywell.ascot.panes;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Purpose:
 *          Input options which go on to Acc Loop config wizard.  The
 *          user defines the various values which need to be inputted
 *          into the loop on this pane.
 *
 */
public class BCVAHUAccLoopInputPane extends BVavAccLoopInputPane
{
   /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

   public Type getType() { return TYPE; }
   /**
    * Holds the resolved class, so the TYPE initializer calls loadClass only while this is still
    * null.
    */
   static Class cachedClass;

    /**
     * Passes the array descriptor with keepArray false, so loadClass returns the component type,
     * which is this pane's own class.
     */
    public static final Type TYPE = Sys.loadType(cachedClass = cachedClass==null?loadClass("[Lcom.honeywell.ascot.panes.BCVAHUAccLoopInputPane;", false):cachedClass);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    public String getUnloadURI()
    {
        // For a loop name of "loop1" this yields
        // "CvahuAccLoop.loop1.UnloadAccLoopInputConfiguration". Its prefix differs from the
        // "CvahuAccessoryLoops." used by the other URIs.
        return "CvahuAccLoop." + getLoopName() + ".UnloadAccLoopInputConfiguration";
    }

    /**
     * The main sensor, reset sensor, loop disable, setpoint and occupancy status inputs each have
     * three validation URIs: subscriber, main application output and shared input. They differ
     * only in the final segment.
     */
    public String getMainSensorSubscriberURI()
    {
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.ValidateMainSensor";
    }//End of String getMainSensorSubscriberURI() method

    /**
     * These Load...SharedInput URIs name load operations rather than validations. The reset sensor
     * one uses the shortened segment "LoadResetSnsrSharedInput".
     */
    public String getLoadMainSensorSharedInputReqUri(){
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.LoadMainSensorSharedInput";
    }
    public String getLoadSetpointSharedInputReqUri(){
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.LoadSetpointSharedInput";
    }
    public String getLoadLoopDisableSharedInputReqUri(){
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.LoadLoopDisableSharedInput";
    }
    public String getLoadOccStatusSharedInputReqUri(){
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.LoadOccStatusSharedInput";
    }
    public String getLoadResetSensorSharedInputReqUri(){
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.LoadResetSnsrSharedInput";
    }
    public String getMainSensorMainAppOPURI(){
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.ValidateMainSensorMainApplicationOutput";
    }
    public String getMainSensorSharedIPURI(){
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.ValidateMainSensorSharedInput";
    }
    public String getResetSensorSubscriberURI()
    {
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.ValidateResetSensor";
    }
    public String getResetSensorMainAppOPURI(){
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.ValidateResetSensorMainApplicationOutput";
    }
    public String getResetSensorSharedIPURI(){
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.ValidateResetSensorSharedInput";
    }
    public String getLoopDisableSubscriberURI()
    {
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.ValidateLoopDisable";
    }//End of String getLoopDisableSubscriberURI() method

    public String getLoopDisableMainAppOPURI(){
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.ValidateLoopDisableMainApplicationOutput";
    }
    public String getLoopDisableSharedIPURI(){
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.ValidateLoopDisableSharedInput";
    }
    public String getSetPointSubscriberURI()
    {
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.ValidateSetPoint";
    }//End of String getSetPointSubscriberURI() method

    public String getSetPointMainAppOPURI(){
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.ValidateSetPointMainApplicationOutput";
    }
    public String getSetPointSharedIPURI(){
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.ValidateSetPointSharedInput";
    }
    public String getOccupancyStatusSubscriberURI()
    {
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.ValidateOccupancyStatus";
    }//End of String getOccupancyStatusSubscriberURI() method

    public String getOccupancyStatusMainAppOPURI(){
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.ValidateOccupancyStatusMainApplicationOutput";
    }
    public String getOccupancyStatusSharedIPURI(){
        return "CvahuAccessoryLoops." + getLoopName() + ".Inputs.ValidateOccupancyStatusSharedInput";
    }

    /**
     * Resolves a class through its array type name; the component type is
     * returned unless the array class itself is wanted.
     */
    static Class loadClass(String name, boolean keepArray)
    {
        try
        {
            // Class.forName loads and initializes the array class named by the descriptor, and
            // getComponentType then removes the array level.
            Class c = Class.forName(name);
            if (!keepArray)
            {
                c = c.getComponentType();
            }
            return c;
        }
        catch (ClassNotFoundException e)
        {
            // Rethrows a missing class as an Error, so the failure surfaces while TYPE is being
            // initialized.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
