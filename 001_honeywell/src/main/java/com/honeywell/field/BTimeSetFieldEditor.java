package com.honeywell.field;

import javax.baja.log.Log;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Lexicon;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/** 
* BTimeSetFieldEditor provides a facility to select time and date and set the time.
*/
public class BTimeSetFieldEditor extends BWbFieldEditor  
{
    
    //////////////////////////////////////////////////////////////////
    // Constants
    //////////////////////////////////////////////////////////////////
    private final static int            GRID_PANE_CNT                  = 2;
    private final static int            GRID_PANE_COLGAP               = 25;
    private final static int            GRID_PANE_ROWGAP               = 20;
            
    //////////////////////////////////////////////////////////////////
    // Attributes
    //////////////////////////////////////////////////////////////////
    private Log                                 log;
    private BButton                             btnApply;
    private BLabel                              lblDate, lblTime;
    private BGridPane                           content;
    private BWbFieldEditor                      dateEditor;
    private BWbFieldEditor                      timeEditor;
    private BAbsTime                            objAbsTime;

    /**
    * Callback for a time topic event.   
    */
    public void fireTIME (BAbsTime abstime) { fire(TIME, abstime, null); }

    public BTimeSetFieldEditor()
    {      
        super();
        log = Log.getLog(TYPE.getModule().getModuleName());
        //create Controls        
        lblDate        = new BLabel(LX.getText("time.dialog.date"));
        lblTime        = new BLabel(LX.getText("time.dialog.time"));
        btnApply       = new BButton(LX.getText("time.dialog.apply"));
        // Apply stays off until one of the editors reports a change.
        btnApply.setEnabled(false);
        // Both editors start at the current time until doLoadValue replaces it.
        dateEditor      = BWbFieldEditor.makeFor(BAbsTime.now(), BFacets.make("fieldEditor", "workbench:DateFE"));
        timeEditor      = BWbFieldEditor.makeFor(BAbsTime.now(), BFacets.make("fieldEditor", BString.make("workbench:TimeFE"),
                "showTime", BBoolean.TRUE,"showTimeZone", BBoolean.FALSE));
        
        dateEditor.loadValue(BAbsTime.now());
        timeEditor.loadValue(BAbsTime.now());
        
        //set layout
        content = new BGridPane (GRID_PANE_CNT);
        content.setColumnGap(GRID_PANE_COLGAP);
        content.setRowGap(GRID_PANE_ROWGAP);
        
        //add controls to the grid pane
        content.add("dateLabel",        lblDate); 
        content.add("dateFE"   ,        dateEditor);
        content.add("timeLabel",        lblTime);
        content.add("timeFE"   ,        timeEditor);
        content.add(null,               new BLabel());
        content.add("set",              btnApply);
        setContent(new BBorderPane(content,BBorder.solid));
                
        /*----------------------------------------
           *  Registering For Events
           *  -----------------------------------------*/
        
        new WidgetSubscriber()
        {
            public final void actionPerformed(BWidgetEvent event)
            {                   
                // The Apply click combines the editors' values and fires TIME.
                setTime();
            }
        }.subscribe(btnApply);
        
        new WidgetSubscriber()
        {
            public final void modified(BWidgetEvent event)
            {      
                btnApply.setEnabled(true);
            }
        }.subscribe(dateEditor);
        
        new WidgetSubscriber()
        {            
            public final void modified(BWidgetEvent event)
            {
                btnApply.setEnabled(true);
            }
        }.subscribe(timeEditor);
        
        new WidgetSubscriber()
        {            
            public final void modified(BWidgetEvent event)
            {
                btnApply.setEnabled(true);
            }
        }.subscribe(timeEditor);
    }
    

    /**
    * Loads the given time into the dateEditor and timeEditor.
    */
    @Override
    protected void doLoadValue(BObject o, Context context) throws Exception 
    {
        try
        {	        
	        // Any failure here, including a value that is not a BAbsTime, is only printed; the
	        // editors keep what they showed before.
	        super.doLoadValue(o, context);
	        // objAbsTime is the base passed to the editors in setTime; before any load it is null.
	        objAbsTime           = (BAbsTime) o;	       
	        dateEditor.loadValue (objAbsTime);
	        timeEditor.loadValue (objAbsTime,context);                
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }   
      
    }

    /**
    * Combines the edited date and time into a UTC time, stores it and fires the TIME topic.
    */
    private void setTime() 
    {
        try
        {
        	// Year, month and day come from the date editor, while hour, minute and second come
        	// from the time editor.
        	BAbsTime objDateTime = (BAbsTime)dateEditor.saveValue(objAbsTime,null);       
            BAbsTime objTime     = (BAbsTime)timeEditor.saveValue(objAbsTime,null);
            // Milliseconds are set to 0 and the result is built in UTC. For example, a date of 5
            // March and a time of 14:30:15 give 14:30:15.000 UTC on that day.
            objAbsTime                        =  BAbsTime.make(objDateTime.getYear(),
            objDateTime.getMonth(),objDateTime.getDay(),objTime.getHour(),objTime.getMinute(),objTime.getSecond(),
            0,BTimeZone.UTC);	        	       
            // The button stays on after firing; timeWriteSuccess or timeWriteFailure sets its
            // state.
            fireTIME(objAbsTime);
        }
        catch(Exception ex) 
        {
            log.trace("Exception in setting the time", ex);            
            // Any error, including a failed cast, shows the InvalidTimeFormat dialog and leaves
            // objAbsTime unchanged.
            BDialog.error(this, "Honeywell Ascot Wizard", LX.getText("InvalidTimeFormat"));
        }
    }
    
    /**
    * Sets the Apply button to disabled when the time write is successful.
    */
    public void timeWriteSuccess()
    {        
        btnApply.setEnabled(false);        
    }

    /**
    * Sets the Apply button to enabled when the time write fails.
    */
    public void timeWriteFailure()
    {
        btnApply.setEnabled(true);
    }
    
    /**
    * Override from BWidget.
    * Sets the enabled state of the editors and the Apply button.
    * @see javax.baja.ui.BWidget#setEnabled
    */
    public void setEnabled(boolean enabled)
    { 
        super.setEnabled(enabled);
        dateEditor.setEnabled(enabled);
        timeEditor.setEnabled(enabled);
        // Enabling turns Apply on even when nothing has been edited.
        btnApply.setEnabled(enabled);
    } 

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Topics
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>TIME</code> topic.
   * TimeSet Event.
   * @see com.honeywell.field.BTimeSetFieldEditor#fireTIME
   */
  public static final Topic TIME = newTopic(0, null);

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
  public static final Type TYPE = Sys.loadType(BTimeSetFieldEditor.class);

  /** Get the Lexicon for this Type. */
  public static final Lexicon LX = TYPE.getModule().getLexicon();

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    
}
