/*
 * Specializes BHolidayTab for the VAV wizard by giving the request URI its unload step sends,
 * while the tab behavior itself is inherited. The static block registers the class Type with Sys.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.panes.schedule.BHolidayTab;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BVavHolidayTab
    extends BHolidayTab
{

    public BVavHolidayTab()
    {
    }

    public Type getType()
    {
        return TYPE;
    }

    public String getUnloadURI()
    {
        // The prefix here is vavwizard in lowercase, the same as in the schedule tab URIs.
        return "vavwizard.Holiday.Unload";
    }

    public static final Type TYPE;
    static Class typeClass;

    static 
    {
        Class clazz = typeClass;
        if(clazz == null)
        {
            // The array descriptor resolves to the array class, and classFor with false returns
            // its component type, this class.
            clazz = classFor("[Lcom.honeywell.ascot.panes.BVavHolidayTab;", false);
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
