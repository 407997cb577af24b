/*
 * Adapts BScheduleTab for the VAV wizard by supplying the request URIs it sends: one for unloading
 * and four for change actions named inside the URIs themselves. The static block registers the
 * class Type with Sys so getType returns it.
 */
package com.honeywell.ascot.panes;

import com.honeywell.ascot.panes.schedule.BScheduleTab;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BVavScheduleTab
    extends BScheduleTab
{

    public BVavScheduleTab()
    {
    }

    public Type getType()
    {
        return TYPE;
    }

    public String getUnloadURI()
    {
        // Every URI here begins with vavwizard.Schedule, with wizard in lowercase, unlike the
        // vavWizard prefix used by the control parameter and PID panes.
        return "vavwizard.Schedule.Unload";
    }

    public String getLocalScheduleTypeURI()
    {
        return "vavwizard.Schedule.OnChangeOfLocalSchedule";
    }

    public String getAllowScheduleEditURI()
    {
        return "vavwizard.Schedule.OnClickOfAllowScheduleEditByZio";
    }

    public String getOverideButtonBehaviorURI()
    {
        return "vavwizard.Schedule.ChangeOfOverrideButtonBehavior";
    }

    public String getStandbyModeOperationURI()
    {
        return "vavwizard.Schedule.ChangeOfStandbyModeOperation";
    }

    public static final Type TYPE;
    static Class typeClass;

    static 
    {
        Class clazz = typeClass;
        if(clazz == null)
        {
            // Class.forName on the array descriptor gives the array class, and classFor with false
            // returns its component type, this class.
            clazz = classFor("[Lcom.honeywell.ascot.panes.BVavScheduleTab;", false);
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
