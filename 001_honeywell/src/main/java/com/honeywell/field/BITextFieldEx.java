package com.honeywell.field;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;

/**
 * BITextFieldEx is a BBorderedComponent around a BIntegerTextField.
 *
 */

public class BITextFieldEx extends BBorderedComponent
{

    /**
     * Creates a BITextFieldEx.
     *
     * @param s <code>String</code> the text to set on the text field.
     * @param maxLength <code>int</code>, passed on to the text field.
     * @param allowZero <code>boolean</code>, passed on to the text field.
     */
    public BITextFieldEx(String s, int maxLength, boolean allowZero)
    {
        // The third argument reaches BIntegerTextField as its displayStar parameter, which is
        // forwarded to BTextField.
        ctrl = new BIntegerTextField(s, maxLength, allowZero);
        add("Text1", ctrl);  
    }

    /**
     * Creates a BITextFieldEx.
     *
     * @param s <code>String</code> the text to set on the text field.
     * @param maxLength <code>int</code>, passed on to the text field.
     */
    public BITextFieldEx(String s, int maxLength)
    {
        ctrl = new BIntegerTextField(s, maxLength);
        add("Text1", ctrl);  
    }

    /**
     * Creates a BITextFieldEx for integer input from string <i>s</i>.
     *
     * @param s String to set on the BITextFieldEx
     */
    public BITextFieldEx(String s)
    {
        ctrl = new BIntegerTextField(s); 
        add("Text1", ctrl);
    }

    /**
     * Creates a BITextFieldEx for integer input.
     */
    public BITextFieldEx()
    {
        ctrl = new BIntegerTextField();
        add("Text1", ctrl);
    }

    /**
     * Places the inner field 4 units below the top of this component and 4 units shorter, leaving
     * that strip for the border; e.g. bounds of 100 x 24 give the field 100 x 20 at y = 4.
     */
    public void setBounds(double x, double y, double w, double h)
    {
        super.setBounds(x, y, w, h);
        ctrl.setBounds(0, 4, w, h - 4);

        repaint();
    }

    /**
     * Uses the same 4-unit top offset as setBounds so the inner field lines up whichever of the
     * two is called.
     */
    public void setSize(double width, double height)
    {
        super.setSize(width, height);
        ctrl.setBounds(0, 4, width, height - 4);
        repaint();
    } 

    /**
     * Assumes ctrl is a BTextField, which every constructor here ensures.
     */
    public void setText(String s)
    {
        ((BTextField)ctrl).setText(s);
    }
    
    public Type getType() 
    {
        return TYPE;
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
            // Resolves the array descriptor to its element class, BITextFieldEx, and caches it in
            // cls.
            c = cls = classFor("[Lcom.honeywell.field.BITextFieldEx;", false);
        }
        TYPE = Sys.loadType(c);
    } 
}
