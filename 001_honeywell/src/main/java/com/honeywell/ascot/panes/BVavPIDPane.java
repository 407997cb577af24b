/*
 * Adapts BPIDPane for the VAV wizard, contributing only the request URI its unload step sends and
 * the Type registration; all editing behavior is inherited. The static block resolves the class
 * from its array descriptor and passes it to Sys.loadType.
 */
package com.honeywell.ascot.panes;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BVavPIDPane
    extends BPIDPane
{

    public BVavPIDPane()
    {
    }

    public Type getType()
    {
        return TYPE;
    }

    public String getUnloadURI()
    {
        // Uses the vavWizard prefix shared with the control parameter pane requests.
        return "vavWizard.UnloadPid";
    }

    public static final Type TYPE;
    static Class typeClass;

    static 
    {
        Class clazz = typeClass;
        if(clazz == null)
        {
            clazz = classFor("[Lcom.honeywell.ascot.panes.BVavPIDPane;", false);
            typeClass = clazz;
        }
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
