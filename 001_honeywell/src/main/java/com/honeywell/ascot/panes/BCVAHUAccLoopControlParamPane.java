package com.honeywell.ascot.panes;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Purpose:
 *          Concrete pane for configuring Acc loop ControlParams
 *          for cv_ahu.
 * Inherits From: BVavAccLoopControlParamPane
 */
public class BCVAHUAccLoopControlParamPane extends BVavAccLoopControlParamPane
{
   /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

   public Type getType() { return TYPE; }
   static Class cachedClass;

    /**
     * This class's own TYPE, resolved from the array name of this class.
     */
    public static final Type TYPE = Sys.loadType(cachedClass = cachedClass==null?loadClass("[Lcom.honeywell.ascot.panes.BCVAHUAccLoopControlParamPane;", false):cachedClass);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    public String getUnloadURI()
    {
        // The loop name is put into the URI, so setting the name of a different loop sends the
        // request to that loop's service; with "loop1" this gives
        // "CvahuAccLoop.loop1.UnloadAccLoopControlParams".
        return "CvahuAccLoop." + getLoopName() + ".UnloadAccLoopControlParams";
    }//End of String getUnloadURI() method

    public String getAuxOutputURI()
    {
        // The validation URIs use the "CvahuAccessoryLoops" root, unlike the "CvahuAccLoop" root
        // of the unload URI.
        return "CvahuAccessoryLoops." + getLoopName() + ".ControlParams.ValidateAuxOutput";
    }
    /**
     * URI of the service that validates the modulating control for the aux output.
     * @return String
     */
    public String getModCtrlForAuxURI()
    {
        return "CvahuAccessoryLoops." + getLoopName() + ".ControlParams.ValidateModCtrlForAux";
    }

    /**
     * Built from the current loop name each time, so it follows any later loop name change.
     */
    public String getPIDActionURI()
    {
        return "CvahuAccessoryLoops." + getLoopName() + ".ControlParams.ValidatePIDAction";
    }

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
                // Yields the class named inside "[L...;".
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
