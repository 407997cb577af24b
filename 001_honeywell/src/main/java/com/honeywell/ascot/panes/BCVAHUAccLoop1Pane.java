package com.honeywell.ascot.panes;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Purpose:
 *          Concrete pane to configuration accessory loop for CV_AHU HVAC type.
 *
 *
 */
public class BCVAHUAccLoop1Pane extends BVavAccLoop1Pane
{
   /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

   public Type getType() { return TYPE; }
   static Class cachedClass;

    /**
     * Same loading pattern as the parent panes: the array name resolves to this class through its
     * component type, cached in cachedClass.
     */
    public static final Type TYPE = Sys.loadType(cachedClass = cachedClass==null?loadClass("[Lcom.honeywell.ascot.panes.BCVAHUAccLoop1Pane;", false):cachedClass);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    /**
     * URI of the request sent when the pane unloads
     * @return String
     */
    public String getUnloadURI()
    {
        // The unload request goes to the loop 1 service of the CV AHU wizard; the loop name does
        // not enter this URI.
        return "cvahuwizard.loop1.UnloadAccessoryLoop";
    }//End of String getUnloadURI() method

    /**
     * Resolves a class through its array type name; the component type is
     * returned unless the array class itself is wanted.
     */
    static Class loadClass(String name, boolean keepArray)
    {
        try
        {
            Class c = Class.forName(name);
            if (!keepArray)
            {
                // Only the component type is returned, so the array name "[L...;" gives back this
                // pane class itself.
                c = c.getComponentType();
            }
            return c;
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
