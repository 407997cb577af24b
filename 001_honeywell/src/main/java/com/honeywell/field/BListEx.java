package com.honeywell.field;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.list.BList;
import javax.baja.ui.list.ListController;
import javax.baja.ui.list.ListModel;

/**
 * BListEx is a BBorderedComponent around a BList component.
 *
 * @see BList
 */

public class BListEx extends BBorderedComponent 
{
    
    /**
     * Creates a BListEx with a default list.
     */    
    public BListEx()
    {
        ctrl = new BList();     
        // Only this second list is kept and added; the first is replaced before use.
        ctrl = new BList();
        add("List1", ctrl);  
    }
    
    /**
        * Creates a BListEx specifying a list model.
        */    
	public BListEx(ListModel model )
	{	
        ctrl = new BList(model); 
        add("List1", ctrl);
    } 
        
    
    /**
     * Creates a BListEx specifying a list controller.
     */
    public BListEx(ListController controller)
    {
        ctrl = new BList(controller); 
        add("List1", ctrl);
    
}
    
    /**
     * Creates a BListEx specifying a list model and list controller.
     */
    public BListEx(ListModel model, ListController controller)
    {
        ctrl = new BList(model,controller);  
        add("List1", ctrl);
    } 
    

	/**
	 * Return the type that represents this class
	 */
	public Type getType() 
	{
		return TYPE;
	}    

    /**
     * Offsets the list 4 units down and shortens it by 4 to leave the top strip for the border.
     */
    public void setBounds(double x, double y, double w, double h)
    {
    	    	
        super.setBounds(x, y, w, h);
        ctrl.setBounds(0, 4, w, h - 4);
        repaint();
    }
    
    public void setSize(double width, double height)
    {
        super.setSize(width, height);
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
            // Resolves the array descriptor to its element class, BListEx, and caches it in cls.
            c = cls = classFor("[Lcom.honeywell.field.BListEx;", false);
        }
        TYPE = Sys.loadType(c);
    } 

}
