package com.honeywell.ascot.panes;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Purpose:
 *          Concrete pane to configuration accessory loop for CV_AHU HVAC type.
 *
 */
public class BCVAHUAccLoop2Pane extends BVavAccLoop2Pane
{
   /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

   public Type getType() { return TYPE; }
   static Class cachedClass;

    /**
     * TYPE is loaded through this class's own loadClass, so it names this subclass rather than the
     * parent type.
     */
    public static final Type TYPE = Sys.loadType(cachedClass = cachedClass==null?loadClass("[Lcom.honeywell.ascot.panes.BCVAHUAccLoop2Pane;", false):cachedClass);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    public String getUnloadURI()
    {
        // The URI is fixed to loop 2 and does not use the current loop name.
        return "cvahuwizard.loop2.UnloadAccessoryLoop";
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
                // Returns the component type of the array class, that is this pane class.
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
