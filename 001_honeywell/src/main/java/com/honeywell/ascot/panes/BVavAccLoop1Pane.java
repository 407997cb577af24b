/*
 * Binds the accessory-loop pane to loop 1. It sets the loop name "loop1" and the prefix "L1"
 * before the base BAccLoopPane wiring, names its own unload request, and passes load and unload on
 * to whichever page of its "L1LoopTabs" tabbed pane is current. On load the base pane goes first
 * and the current tab follows; on unload the tab goes first and the base pane follows. This keeps
 * the tab's work nested inside the base pane's.
 */
package com.honeywell.ascot.panes;

import com.honeywell.layout.container.BTabbedPaneBase;
import com.honeywell.layout.container.StepContainerException;

import java.util.Map;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BVavAccLoop1Pane
 * 
 */

public class BVavAccLoop1Pane extends BAccLoopPane {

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
            // The array class name is loaded and its element type, the pane class, is returned
            // when isArray is false.
            Class c = Class.forName(s);
            if (isArray)
                return c;
            else
                return c.getComponentType();
        }
        catch(ClassNotFoundException e)
        {
            String msg = e.getMessage();
            // A bad class name becomes NoClassDefFoundError, which stops the class's static
            // initialisation.
            throw new NoClassDefFoundError(msg);
        }
    }

    static Class cachedClass;
    static
    {
        Class loadClass;
        if((loadClass = cachedClass) == null)
            loadClass = cachedClass = loadClass("[Lcom.honeywell.ascot.panes.BVavAccLoop1Pane;", false);
        
        TYPE = Sys.loadType(loadClass);
    }

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    //-------------------------------------------------------------------------
    // Fields
    //-------------------------------------------------------------------------

    private BTabbedPaneBase  tabbedPane;

    //-------------------------------------------------------------------------
    // Implementation
    //-------------------------------------------------------------------------

    @Override
    public String getUnloadURI() {
        return "vavwizard.loop1.UnloadAccessoryLoop";
    }
    
    @Override
    public void makeStaticReferences(Map m) {
        // Name and prefix are set before super.makeStaticReferences, so anything the base wiring
        // derives from them already sees loop 1's values.
        setLoopName("loop1");
        setLoopPrefix("L1");
    	// If "L1LoopTabs" is absent from the map, tabbedPane stays null and load or unload throws
    	// NullPointerException.
    	tabbedPane = (BTabbedPaneBase)m.get("L1LoopTabs");
    	super.makeStaticReferences(m);
        
    }
    @Override
    public void load() throws StepContainerException {
        super.load();
        // Only the tab showing at this moment is loaded; other tabs are not touched here.
        tabbedPane.getTabs().getCurrentPane().load();
    }
    @Override
    public void unload() throws StepContainerException {
        // The current tab is unloaded before the base pane, which mirrors the order used in load.
        tabbedPane.getTabs().getCurrentPane().unload();
        super.unload();
    }
}
