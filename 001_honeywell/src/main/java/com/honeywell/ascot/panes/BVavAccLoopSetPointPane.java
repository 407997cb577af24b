/*
 * Supplies the set-point pane for one VAV Acc loop on top of BAccLoopSetPointsPane, adding only
 * the unload request URI and the Type registration; all other pane behavior is inherited.
 */
package com.honeywell.ascot.panes;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BVavAccLoopSetPointPane
    extends BAccLoopSetPointsPane
{

    public BVavAccLoopSetPointPane()
    {
    }

    public Type getType()
    {
        return TYPE;
    }

    public String getUnloadURI()
    {
        // Builds the URI around the loop name: a loop named L1 gives
        // VavAccLoop.L1.UnloadAccLoopSetpoints, and a null name puts the text null in the middle.
        return (new StringBuffer("VavAccLoop.")).append(getLoopName()).append(".UnloadAccLoopSetpoints").toString();
    }

    public static final Type TYPE;
    static Class typeClass;

    static 
    {
        Class clazz = typeClass;
        if(clazz == null)
        {
            // Class.forName on the array descriptor yields the array class, and classFor with
            // false returns its component type, which is this class.
            clazz = classFor("[Lcom.honeywell.ascot.panes.BVavAccLoopSetPointPane;", false);
            typeClass = clazz;
        }
        // TYPE is final and set once here, when the class initializes, so getType can only ever
        // return this value.
        TYPE = Sys.loadType(clazz);
    }

    // Loads the named class; unless array is true, the component type of the array descriptor is returned
    static Class classFor(String className, boolean array)
    {
        try
        {
            Class clazz = Class.forName(className);
            if(!array)
                clazz = clazz.getComponentType();
            return clazz;
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
