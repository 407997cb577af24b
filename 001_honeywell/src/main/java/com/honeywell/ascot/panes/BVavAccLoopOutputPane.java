/*
 * Supplies the request URIs that the base BAccLoopOutputPane uses for a VAV accessory loop's
 * outputs, each built around getLoopName. Three prefixes are in use: "VavAccLoop." for unload;
 * "VavAccessoryLoops." plus the loop and ".Outputs." for the modulating, auxiliary and three stage
 * output changes; and "vavwizard." plus the loop, with no Outputs segment, for the analog output,
 * synchronisation position, action and staged control changes.
 */
package com.honeywell.ascot.panes;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BVavAccLoopOutputPane
 * 
 */

public class BVavAccLoopOutputPane extends BAccLoopOutputPane {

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
            // An unresolvable descriptor becomes NoClassDefFoundError and stops the type from
            // initialising.
            throw new NoClassDefFoundError(msg);
        }
    }

    static Class cachedClass;
    static
    {
        Class loadClass;
        if((loadClass = cachedClass) == null)
            loadClass = cachedClass = loadClass("[Lcom.honeywell.ascot.panes.BVavAccLoopOutputPane;", false);
        
        TYPE = Sys.loadType(loadClass);
    }

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    //-------------------------------------------------------------------------
    // Implementation
    //-------------------------------------------------------------------------

    @Override
    public String getUnloadURI() {
        // With loop name "loop1" this gives "VavAccLoop.loop1.UnloadAccLoopOutputConfiguration".
        return "VavAccLoop." + getLoopName() + ".UnloadAccLoopOutputConfiguration";
    }

    @Override
    public String getModulationOutputURI() {
    	// Loop name "loop2" gives "VavAccessoryLoops.loop2.Outputs.OnChangeModulatingOutput"; note
    	// the action says Modulating where the getter says Modulation.
    	return "VavAccessoryLoops." + getLoopName() + ".Outputs.OnChangeModulatingOutput";
    }

    @Override
    public String getAuxiliaryOutputURI() {
    	return "VavAccessoryLoops." + getLoopName() + ".Outputs.OnChangeAuxiliaryOutputDestination";
    }

    @Override
    public String getStage1OutputURI() {
    	// The three stage URIs differ only in their stage number.
    	return "VavAccessoryLoops." + getLoopName() + ".Outputs.OnChangeStage1OutputDestination";
    }

    @Override
    public String getStage2OutputURI() {
    	return "VavAccessoryLoops." + getLoopName() + ".Outputs.OnChangeStage2OutputDestination";
    }

    @Override
    public String getStage3OutputURI() {
    	return "VavAccessoryLoops." + getLoopName() + ".Outputs.OnChangeStage3OutputDestination";
    }

    @Override
    public String getAnalogOutputControlURI() {
        // From here on the prefix is "vavwizard." with no Outputs segment; for example, loop name
        // "loop1" gives "vavwizard.loop1.OnChangeAnalogOutputControl".
        return "vavwizard." + getLoopName() +".OnChangeAnalogOutputControl";
    }

    @Override
    public String getAnalogOutputModeURI() {
        return "vavwizard." + getLoopName() +".OnChangeAnalogOutputMode";
    }

    @Override
    public String getStartUpSynchronizationPositionURI() {
        return "vavwizard." + getLoopName() +".OnChangeStartUpSynchronizationPosition";
    }

    @Override
    public String getAutoSynchronizationPositionURI() {
        // The action name carries an extra word: OnChangeActionAutoSynchronizationPosition, not
        // OnChangeAutoSynchronizationPosition.
        return "vavwizard." + getLoopName() +".OnChangeActionAutoSynchronizationPosition";
    }

    @Override
    public String getActionURI() {
        // The generic getActionURI maps to the OnChangeFloatAction action.
        return "vavwizard." + getLoopName() +".OnChangeFloatAction";
    }

    @Override
    public String getUnoccSyncPositionURI() {
        // The getter spells it Unocc while the action spells it UnOcc.
        return "vavwizard." + getLoopName() +".OnChangeUnOccSyncPosition";
    }

    @Override
    public String getNetworkSyncPositionURI() {
        return "vavwizard." + getLoopName() +".OnChangeNetworkSyncPosition";
    }

    @Override
    public String getStagedControlActionURI() {
        return "vavwizard." + getLoopName() +".OnChangeStagedControlAction";
    }
}
