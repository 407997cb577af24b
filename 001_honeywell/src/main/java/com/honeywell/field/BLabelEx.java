/*
 * Wraps a BLabel in a bordered component and keeps the label 4 units below the top, filling the
 * remaining width and height. The label is resized each time the outer bounds or size change.
 */
package com.honeywell.field;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;

/**
 * BLabelEx is a BBorderedComponent around a BLabel.
 *
 */
public class BLabelEx extends BBorderedComponent
{

    public BLabelEx()
    {
        ctrl = new BLabel("Label");
        // These 10x10 bounds last only until the first setBounds or setSize call resizes the
        // label.
        ctrl.setBounds(0,0,10,10);
        add("Label1", ctrl);
    } 

    public BLabelEx(String s)
    {
        ctrl = new BLabel(s);
        ctrl.setBounds(0,0,10,10);
        add("Label1", ctrl);
    }

    public Type getType() 
    {
        return TYPE;
    }

    public void setBounds(double x, double y, double w, double h)
    {
        super.setBounds(x, y, w, h);
        // With h of 30, the label starts at y 4 and is 26 high, which leaves the top 4 units to
        // the border.
        ctrl.setBounds(0, 4, w, h - 4);
        repaint();
    }

    public void setSize(double width, double height)
    {
        super.setSize(width, height);
        ctrl.setBounds(0, 4, width, height - 4);
        repaint();
    } 

    /**
     * The cast relies on ctrl being a BLabel, which both constructors ensure.
     */
    public void setText(String str)
    {
        ((BLabel)ctrl).setText(str);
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
            // The descriptor names the array type; passing false turns it back into this class
            // before it is registered.
            c = cls = classFor("[Lcom.honeywell.field.BLabelEx;", false);
        }
        TYPE = Sys.loadType(c);
    }
}
