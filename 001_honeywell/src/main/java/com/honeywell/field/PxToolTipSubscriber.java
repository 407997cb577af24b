package com.honeywell.field;

import com.honeywell.baja.ui.creator.BajaUICreator;

import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.util.Lexicon;

/**
 * Tool tip subscriber that builds lexicon keys from the widget ids
 * known to a BajaUICreator.
 */
public class PxToolTipSubscriber extends TooltipSubscriber {
	private static final String TOOL_TIP = ".ToolTip";
	private BajaUICreator uiCreator;

	/**
	 * Constructor
	 * @param container the BajaUICreator container
	 */
	public PxToolTipSubscriber(BajaUICreator container)
	{
		this.uiCreator = container;
	}
	
	/**
	 * Displays a tool tip for the specified widget.
	 */
	protected void displayToolTip(BWidget widget)
	{
		try
		{
			String key = getToolTipText(widget);			
			// The lexicon text, not the key, is shown; a missing entry gives an empty status.
			getReportBar(widget).setStatus(key);
		}	    	     
		catch(Exception ex)
		{
			// Any lookup failure clears the status instead of leaving a stale tip.
			getReportBar(widget).setStatus("");
	    	ex.printStackTrace();
		}
	}
	
	/**
	 * Looks up the tool tip text for the widget in the lexicon.
	 */
	private final String getToolTipText(BWidget widget)
	{
		BWidget parent = widget.getParentWidget();
		// For a drop-down child the key is built from the parent's id and selected tag, e.g. id
		// "mode" with tag "auto" gives "mode.auto.ToolTip".
		if (parent instanceof BEnumDropDown)
		{
			String widgetId = this.uiCreator.getWidgetId(parent);
			Lexicon l = getLexicon(parent);
			StringBuffer sb = new StringBuffer();
	       	sb.append(widgetId);
	       	sb.append('.');
	       	// Use the tag of the selected enum
	        sb.append(((BEnumDropDown)parent).getSelectedEnumTag());
	        sb.append(TOOL_TIP);
			String key = sb.toString();
			// Show empty instead of key when missing
			return l.get(key, "");
		}
		
		String widgetId = this.uiCreator.getWidgetId(widget);
		if (widget instanceof BLabel)
		{
			Lexicon l = getLexicon(widget);
			StringBuffer sb = new StringBuffer();
		   	sb.append(widgetId);
		    sb.append(TOOL_TIP);
		    String key = sb.toString();
		    // Show empty instead of key when missing
		    return l.get(key, "");
		}
		
		// Widgets that are neither a drop-down child nor a label show no tip.
		return "";		
	}

}
