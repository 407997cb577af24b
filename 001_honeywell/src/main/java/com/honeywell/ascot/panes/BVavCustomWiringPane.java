/*
 * Configures the VAV custom wiring pane on top of BCustomWiringPane: each load installs a
 * VAV-specific terminal overlay handler, and getReassignReqURI supplies the URI used for reassign
 * requests. The static block registers the class Type with Sys so getType can return it.
 */
package com.honeywell.ascot.panes;

import com.honeywell.layout.container.StepContainerException;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BVavCustomWiringPane
    extends BCustomWiringPane
{

    public BVavCustomWiringPane()
    {
    }

    public Type getType()
    {
        return TYPE;
    }

    public void load()
        throws StepContainerException
    {
        // The base load runs first and the overlay handler is set afterwards; a new handler
        // instance is created on every load.
        super.load();
        setOverlayHandler(new GenerateTerminalOverlayDiagramVavHandler());
    }

    public String getReassignReqURI()
    {
        return "vavWizard.OnChangeOfPinAssignofIOAction";
    }

    public static final Type TYPE;
    static Class typeClass;

    static 
    {
        Class clazz = typeClass;
        if(clazz == null)
        {
            // Class.forName on the array descriptor gives the array class, and its component type
            // is this class.
            clazz = classFor("[Lcom.honeywell.ascot.panes.BVavCustomWiringPane;", false);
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
