/*
 * Wraps a BListDropDown in a bordered component and sets it 4 units below the top, with the full
 * width and 4 units less height. It resizes the drop-down whenever the outer bounds or size
 * change.
 */
package com.honeywell.field;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;

/**
 * BListDropDownEx is a BBorderedComponent around a BListDropDown component.
 *
 * @see BListDropDown
 */

public class BListDropDownEx extends BBorderedComponent
{

    /**
     * Creates a BListDropDownEx around a new BListDropDown.
     */
    public BListDropDownEx()
    {
        ctrl = new BListDropDown();
        // The child is registered under the name "Button1".
        add("Button1", ctrl);
    }

     /**
     * Return the type that represents this class
     */
    public Type getType() 
    {
        return TYPE;
    }

    public void setBounds(double x, double y, double w, double h)
    {
        super.setBounds(x, y, w, h);
        // With w of 150 and h of 24, the drop-down sits at (0, 4) and is 150x20.
        ctrl.setBounds(0, 4, w, h - 4);
        repaint();
    }

    public void setSize(double width, double height)
    {
        super.setSize(width, height);
        // This repeats the layout in setBounds so that either way of resizing gives the same child
        // geometry.
        ctrl.setBounds(0, 4, width, height - 4);
        repaint();
    } 

    public static final Type TYPE; 

    static Class cls; /* Cached class */

    static Class classFor(String name, boolean keepArray)
    {
        Class c;
        try
        {
            c = Class.forName(name);
            if(!keepArray)
                c = c.getComponentType();
        }
        catch(ClassNotFoundException e)
        {
            String message = e.getMessage();
            throw new NoClassDefFoundError(message);
        }
        return c;
    }

    static 
    {
        Class c;
        if((c = cls) == null)
        {
            // Passing false returns the element class of the array descriptor, which Sys.loadType
            // registers as TYPE.
            c = cls = classFor("[Lcom.honeywell.field.BListDropDownEx;", false);
        }
        TYPE = Sys.loadType(c);
    }  
}
