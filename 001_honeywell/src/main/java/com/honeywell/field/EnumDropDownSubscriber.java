package com.honeywell.field;

import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BValue;
import javax.baja.ui.event.BWidgetEvent;

/**
 * Class for handling Enum drop down events.
 */
public class EnumDropDownSubscriber extends AXSubscriber {
	
	private BEnumDropDown edd; 
	
	/**
     * Notified of component events.
     */
    public void event(BComponentEvent event) 
    {
    	// Ignore widget events of id 2 on component event id 5 when the selected tag is unchanged
    	if(event.getId() == 5) 
    	{
    		BValue value = event.getValue();
    		
    	    if (value instanceof BWidgetEvent)
    	    {
    	      BWidgetEvent brwEvent = (BWidgetEvent) value;
    	      if (brwEvent.getId() == 2)
    	      {
    	        // Ignores a widget event of id 2 when the selected tag equals the previous one, so
    	        // an unchanged selection is not forwarded.
    	        if ((edd.getOldValue() != null) && edd.getSelectedEnum().getTag().equals(edd.getOldValue().getTag()))
    	          return;
    	      
    	      }
    	    }

 
    	}

		// All other events, and changed selections, go to the base subscriber.
		super.event(event);
    }

    private final void initFields()
    {
    	edd = null;
    }
    
	public EnumDropDownSubscriber(BEnumDropDown edd)
	{
		initFields();
		this.edd = edd;
	}
}
