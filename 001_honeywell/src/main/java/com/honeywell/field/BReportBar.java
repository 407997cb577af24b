package com.honeywell.field;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BSplitPane;

/**
 * The single bar class, which is used to display the status
 * message and a warnings button.
 *
 */
 public class BReportBar extends BWidget
 {
   /*-
   class BReportBar
   {                         
                 

                 properties
                 {                                                     
                 }

                 topics
                 {
                         statusClicked();
                         warningsClicked();                                           
                }

   }
   -*/
   private int warningsCount;

   private BLabel              statusMessageLabel    = new BLabel("", BHalign.left);
   private BButton             warningsSummaryLabel  = new BButton();
   
   /**
   * Callback for a statusClicked topic event.
   * @see #statusClicked
   */
   public void fireStatusClicked(BValue value) { fire(statusClicked, value, null); }


   /**
    * Callback for a warningsClicked topic event.
    * @see #warningsClicked
    */
   public void fireWarningsClicked(BValue value) { fire(warningsClicked, value, null); }
   

   /**
   * Default constructor
   */     

   public BReportBar()
   { 	

   	warningsSummaryLabel.setForeground(BBrush.makeSolid(BColor.red));   	
   	// The label text is always "WARNINGS" regardless of the count, so this call only sets up the
   	// button text; warningsCount is still 0 here.
   	setNumberOfWarnings(warningsCount);
   	
   	// Each half gets its own one-pixel black border so the status area and the warnings button
   	// read as separate boxes.
   	BBorderPane leftPane = new BBorderPane(statusMessageLabel,BBorder.make("1 solid black"));
   	BBorderPane rightPane = new BBorderPane(warningsSummaryLabel,BBorder.make("1 solid black"));
   	
   	//clear the default margins and paddings
   	leftPane.setMargin(BInsets.make(0));
   	leftPane.setPadding(BInsets.make(0));
   	rightPane.setMargin(BInsets.make(0));
   	rightPane.setPadding(BInsets.make(0));
   	
	// With a zero-width divider the split cannot be dragged, and at 90 the status side takes most
	// of the width, leaving the rest for the button.
	splitPane = new BSplitPane(leftPane,rightPane);
	splitPane.setDividerWidth(0);
	splitPane.setDividerPosition(90.0);
	// The panes have not been laid out yet, so these bounds come from their current geometry, not
	// from a final size.
	statusMessageLabel.setBounds(leftPane.getX(),leftPane.getY(),leftPane.getWidth(),leftPane.getHeight());
	warningsSummaryLabel.setBounds(rightPane.getX(),rightPane.getY(),rightPane.getWidth(),rightPane.getHeight());
	
	canvas = new BCanvasPane();
	canvas.setBackground(BBrush.makeSolid(BColor.white)); 
	// The canvas gives the bar a white background behind both bordered panes.
	canvas.add(null, splitPane);    	
	add("canvas", canvas, 2);
			
	
	// Only the warnings button is subscribed, so the status branch below fires only if an event
	// from the status label is routed here some other way.
	new WidgetSubscriber()
	{
	       public final void actionPerformed(BWidgetEvent event)
      {
	      if (event.getWidget() == statusMessageLabel)
		    fireStatusClicked(event);
	      else if (event.getWidget() == warningsSummaryLabel)
	      fireWarningsClicked(event);
      }}.subscribe(warningsSummaryLabel);      
   }	
	
   private BSplitPane splitPane;
   private BCanvasPane canvas;
   
  /**
   * Sets the number of warnings that occured during the test
   */
   public void setNumberOfWarnings(int warnings)
   {
   	// The count is stored for getWarningCount; the visible text does not show it.
   	warningsCount = warnings;    	
   	warningsSummaryLabel.setText("WARNINGS");
   		   	
   }


  /**
   * Sets the status(test running etc.) 
   */   
   public void setStatus(String status)
   {
   	// The leading space keeps the text off the left border, which has no padding.
   	statusMessageLabel.setText(new StringBuffer().append(" ").append(status).toString());
   
   }

   
 /**
   * Gets the number of warnings that occured during the test
   */
   public int getWarningCount()
   {
   	return warningsCount;
   }    
 
  /**
  * Override from BWidget.
  */
  public void setBounds(double x, double y, double parentWidth, double parentHeight)
  {
	// The requested position and size are ignored; the bar always sits at the parent's origin,
	// spans its full width and is 15 high. This assumes the parent is a BWidget.
	super.setBounds(0,0,((BWidget)getParent()).getWidth(), 15);
	canvas.setBounds(0,0,((BWidget)getParent()).getWidth(), 15);
        // The view size matches the bounds so the canvas never scrolls.
        canvas.setViewSize(BSize.make(((BWidget)getParent()).getWidth(), (double)15));	
   }



  /**
  * Override from BWidget.
  */
  public void setEnabled(boolean enabled)
  {
    // Only the button is enabled or disabled here; the status label keeps its own state.
    super.setEnabled(enabled);
    warningsSummaryLabel.setEnabled(enabled);
  }



/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Topics
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>statusClicked</code> topic.
   * @see com.honeywell.field.BReportBar#fireStatusClicked
   */
  public static final Topic statusClicked = newTopic(0, null);

  /**
   * Slot for the <code>warningsClicked</code> topic.
   * @see com.honeywell.field.BReportBar#fireWarningsClicked
   */
  public static final Topic warningsClicked = newTopic(0, null);

  //////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////

  /**
   * Return the Type for the class.
   */
  public Type getType() { return TYPE; }

  /**
   * This is the static Type instance for the class.
   */
  public static final Type TYPE = Sys.loadType(BReportBar.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
