package com.honeywell.field;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.event.BKeyEvent;

/**  
 *   Password text field based on BStringTextField.
 */

public class BZioPasswordTextField extends BStringTextField {
	
	// Class type
	public static final Type TYPE = Sys.loadType(BZioPasswordTextField.class);
	
	/**
	 * Specify the type that determines how this object is persisted.
	 */
	public Type getType() { return TYPE; }
	
	
    /**
     * Typing is handled exactly as in the base text field.
     */
    public void keyTyped(BKeyEvent event) {
    	super.keyTyped(event);
	}
	
    /**
	 * Constructs a new BZioPasswordTextField.
	 */
	public BZioPasswordTextField()
	{
		super();
	}	

}
