package com.honeywell.field;

import com.honeywell.layout.view.BAXView;

import javax.baja.ui.BWidget;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.util.Lexicon;

/**
 * The <i>TooltipSubscriber</i> class handles the dynamic generation at runtime of tooltips.
 */
public class TooltipSubscriber extends WidgetSubscriber
{
    private BReportBar reportBar;
    private Lexicon lexicon;


    /**
     * Called when the mouse is moved off the widget.
     * 
     * @param e The mouse event.
     */
    public void mouseExited(BMouseEvent e)
    {
        super.mouseExited(e);
        // The report bar may be absent when the widget has no BAXView ancestor.
        if (getReportBar(e.getWidget()) != null)
        	getReportBar(e.getWidget()).setStatus("");
    }

    /**
     * Called when the mouse hovers on this widget.
     * 
     * @param e The mouse event.
     */
    public void mouseHover(BMouseEvent e)
    {
		mouseEntered(e);
    	// Hover is handled as a fresh entry, then reset so it can fire again.
    	e.getWidget().resetHover();
    }
		
    /**
     * Called when the mouse enters this widget.
     * 
     * @param e The mouse event.
     */
    public void mouseEntered(BMouseEvent e)
    {
		BWidget widget = e.getWidget();

    	if (getReportBar(widget) == null)
            return;
    	
		displayToolTip(widget);
    }
    
    /**
     * Displays a tool tip for the specified widget.
     */
    protected void displayToolTip(BWidget widget)
    {
    	try
    	{
    		// Without a tooltip_key facet the key is empty, so the status is cleared.
    		String key = widget.getPropertyInParent().getFacets().gets("tooltip_key", "");
    		String r = getLexicon(widget).get(key);
    		if (r == null) //If the key is not found in the lexicon, display the key itself
    			r = key; //If no key set, display empty string
                        
    	    getReportBar(widget).setStatus(r);
    	}	    	     
        catch(Exception ex)
        {
            getReportBar(widget).setStatus("");
        	ex.printStackTrace();
        }
    }

    protected BReportBar getReportBar(BWidget widget)
    {
    	// Cached after the first lookup, so later widgets reuse the first view's report bar.
    	if (reportBar != null)
    		return reportBar; 
    	BAXView cv = getContainerView(widget);
    	if (cv == null)
    		return null;
    	reportBar = cv.getReportBar();
    	return reportBar;
    }

    protected Lexicon getLexicon(BWidget widget)
    {
    	// Cached the same way as the report bar; null means no BAXView was found.
    	if (lexicon != null)
    		return lexicon; 
    	BAXView cv = getContainerView(widget);
    	if (cv == null)
    		return null;
    	lexicon = cv.getLexicon();
    	return lexicon;
    }

    private final BAXView getContainerView(BWidget widget)
    {
    	if (widget == null)
    		return null;
    	if (widget instanceof BAXView)
    		return (BAXView) widget;
    	// Walks up the parent chain until a BAXView or the root is reached.
    	return getContainerView(widget.getParentWidget());
    }
    
}
