/*
 * Builds a Baja workbench field editor for a per-day schedule with three panels: a summary of
 * eight day rows, an event panel and a colour legend. Each summary row is a toggle button beside a
 * coloured bar spanning one day in milliseconds, and the event panel has four state drop-downs
 * with time editors and an apply button. Selecting a day fires SELECTIONCHANGED with its index,
 * and the apply button fires APPLYEVENTCLICKED. Day data comes in through updateDayEvents,
 * populateScheduleFields or setEventFields and setSchedule, and edits go out through
 * getUpdatedScheduleDay. Only the int constructor builds the widgets and subscribers; drop-down i
 * pairs with time editor i.
 */
package com.honeywell.field;

import com.honeywell.beans.IScheduleDay;
import com.honeywell.beans.IScheduleEvent;
import com.honeywell.enums.BScheduleEventStates;
import com.tridium.workbench.fieldeditors.BTimeFE;

import java.util.Arrays;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BTime;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.BMenu;
import javax.baja.ui.BToggleButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

//#########################################################################
//
// Description : The field editor class for editing schedule
//
//##########################################################################

public class BScheduleFE extends BWbFieldEditor
{
  //topic
  public static final Topic SELECTIONCHANGED = newTopic(0, null);
  /**
   * Fired by applyEvent with a BBoolean true payload when the apply button is pressed, just before
   * the generic action-performed event.
   */
  public static final Topic APPLYEVENTCLICKED = newTopic(0, null);
 
  //Calling this will fire an action to subscribers of this Widget.
  public void fireSELECTIONCHANGED(BInteger selectedIndex)
  {
    fire(SELECTIONCHANGED, selectedIndex, null);
  }
  //APPLYEVENTCLICKED will fire an action to subscribers of this widget. 
  public void fireAPPLYEVENTCLICKED(BBoolean value){
    fire(APPLYEVENTCLICKED, value, null);
  }

  public static final Type TYPE = Sys.loadType(BScheduleFE.class); 
  /**
   * Swatch colours for the States legend; the schedule bars take their colours from
   * BScheduleEventStates instead.
   */
  public static final BColor UNCONFIGUREDCOLOR = BColor.gray;
  public static final BColor STANDBYCOLOR = BColor.yellow;
  public static final BColor OCCUPIEDCOLOR = BColor.green;
  public static final BColor UNOCCUPIEDCOLOR = BColor.white;

  /**
   * Number of day rows in the summary; it sizes the day button, bar, selector and label arrays and
   * gives the lexicon keys day0 to day7.
   */
  public static final int NOOFDAYS = 8;
  private static final int LEFTLABELMARGIN = 2;
  /**
   * Number of event slots per day; it sizes the drop-down and time editor arrays and the rows of
   * the events grid.
   */
  public static final int EVENT_COUNT = 4;
  private static final int DAYBUTTONWIDTH = 38;
  
  /**
   * Slot indices shared by panes and borderPane, so the same index picks a content pane and the
   * titled frame that wraps it.
   */
  private static int summaryPaneIndex = 0;
  private static int eventPaneIndex = 1;  
  private static int statePaneIndex = 2;
 
  private static int noOfPanes = 4;
  //getType Method
  public Type getType()
  {
    return TYPE;
  }

  public static final int COLUMNGAP = 10;
  public static final int BORDERPANE_CNT = 3;
  /**
   * Full width given to a bar with no events, drawn as one unconfigured rectangle.
   */
  private static final int SCHEDULERECTPERCENT = 100;
  
  public static final BHalign HALIGN = BHalign.center;
  public static final BHalign LABELHALIGN = BHalign.left;
  public static final BValign VALIGN = BValign.center;
  public static final BValign LABELVALIGN = BValign.center;
  
    
  private static final int EDGEPANE_Y = 30;
  private static final int EDGEPANE_WIDTH = 450;
  private static final int EDGEPANE_HEIGHT = 315;
  private static final int CANVASPANE_WIDTH = 490;
  private static final int CANVASPANE_HEIGHT = 345; 
  private static final int SCHEDULEGRID_WIDTH = 505;
  private static final int SCHEDULEGRID_HEIGHT = 205;
  
  private static final int INDEX_3 = 3;
  private static final int COORDINATE_5 = 5;
  private static final int COORDINATE_240 = 240;
  private static final int COORDINATE_30 = 30;
  private static final int COORDINATE_80 = 80;
  private static final int COORDINATE_20 = 20;
  private static final int COORDINATE_130 = 130;
  private static final int COORDINATE_9 = 9;
  private static final int COORDINATE_120 = 120;
  private static final int COORDINATE_430 = 430;
  private static final int COORDINATE_23 = 23;
  private static final int COORDINATE_100 = 100;
  private static final int COORDINATE_18 = 18;
  private static final int COORDINATE_3 = 3;
  private BButton btnApplyEvent;
 
  /**
   * Drop-down i selects the state of event i and decides whether fieldEditors[i] is editable.
   */
  private BEnumDropDown[] dropDown;
  private BTimeFE[] fieldEditors;
  
  /**
   * Index of the day last selected; setSelectedSchedule and getSelectedIndex read it.
   */
  private int currentIndex;
  private boolean isEnabled;
  
  private BRectPercentBar[] scheduleBar;
  private BBorderPane[] scheduleSelector;
  private BToggleButton[] dayButton;
  private BGridPaneEx gridPane;
  
  /**
   * Fill counters advanced by setCurrentDropDown, createPanes and setCurrentLabel; each names the
   * next free slot in its array.
   */
  private int currentDropDown;
  private int currentFieldEditors;
  private int currentLabel;
 
  private BLabel[] label;
  private BBorderPane[] borderPane;
  private BPane[] panes;
  
  /**
   * Time-editor context built in the int constructor with facets that hide the time zone and
   * seconds.
   */
  private BasicContext context;
  
  /**
   * Number of events read per day in setSchedule; only the int constructor sets it, so it stays 0
   * after the no-argument one.
   */
  private int noOfEvents;
  private BEnumDropDown first;
  private BEnumDropDown second;
  private BEnumDropDown third;
  private BEnumDropDown fourth;
  private BMenu menu;
  
  //Enable or disable the schedule summary section
  private final void enableDisableScheduleSummary(boolean isBool)
  {
    for(int i=0;i<NOOFDAYS;i++)
    {
      dayButton[i].setEnabled(isBool);
      scheduleBar[i].setEnabled(isBool);
      scheduleSelector[i].setEnabled(isBool);
      scheduleBar[i].setEnabled(isBool);
    }/*for*/
  }/*enableDisableScheduleSummary*/
  
  /**
   * Enables or disables the drop-downs, time editors and apply button. When disabling, each editor
   * is reset to midnight first. An editor whose drop-down shows the ocNul tag stays read-only even
   * when enabling, so no time can be typed for an empty event.
   */
  private final void enableDisableEvents(boolean isBool)
  {
    first.setEnabled(isBool);
    second.setEnabled(isBool);
    third.setEnabled(isBool);
    fourth.setEnabled(isBool); 
    for(int i=0;i<this.fieldEditors.length;i++){
        
        if(isBool == false)
        {
          this.setFieldEditorValue(i, BTime.MIDNIGHT, false);
        }
        
        if(!this.dropDown[i].getSelectedEnum().getTag().equalsIgnoreCase(BScheduleEventStates.ocNul.getTag())){
          this.fieldEditors[i].setReadonly(!isBool);
        }
        else{
          this.fieldEditors[i].setReadonly(true);
        }
        this.fieldEditors[i].setEnabled(isBool);
    }/*for*/
    this.btnApplyEvent.setEnabled(isBool);
  }/*enableDisableEvents*/

  
  /**
   * Toggle command behind each day button, carrying the day index and the border pane that frames
   * that day's bar.
   */
  private class DaySelectCommand extends ToggleCommand {
    public DaySelectCommand(BWidget widget, String label, BBorderPane selectionPane, int index) {
      super(widget, label);
      enclosing = selectionPane;
      this.index = index;
    }

    /**
     * Selecting paints the frame black, which shows through the bar's padding, and reports the day
     * through changeSelection; deselecting removes the fill. The superclass call comes after these
     * effects.
     */
    public void setSelected(boolean value)
    {
      if (value)
      {
        enclosing.setFill(BBrush.makeSolid(BColor.black));
        changeSelection(index);
      }
      else
        enclosing.setFill(BBrush.NULL);
      super.setSelected(value);
    }

    private BBorderPane enclosing;
    private int index;
  }
  
  //Selection of a day Button in schedule Summary 
  public void changeSelection(int index)
  {
      currentIndex = index;
      fireSELECTIONCHANGED(BInteger.make(currentIndex));
      
  }
  
  //Create timeField
  private final BTimeFE createTimeFE(){
  
    BTimeFE timeFE = new BTimeFE();
    timeFE.loadValue(BTime.MIDNIGHT,context);
    return timeFE;
  
  }
  
  //populate the fieldEditors
  public void populateScheduleFields(IScheduleDay day) throws Exception
  {
    for(int i=0;i<this.fieldEditors.length;i++)
    {
      IScheduleEvent event = day.getEvent(i);
      // This enables the editors from the event's flag. The null-state check then uses the
      // event's own state ordinal, because the drop-down ordinals are set only in the loop below.
      setFieldEditorValue(i, event.getStartTime(), event.getIsEnabled());
      if(event.getStateOrdinal() == -1)
      {
        this.fieldEditors[i].setReadonly(true);
      }
      this.fieldEditors[i].repaint();
    }/*for*/
    for(int i=0; i<this.dropDown.length;i++)
    {
     int stateOrdinal = day.getEvent(i).getStateOrdinal();
     this.dropDown[i].setSelectedOrdinal(stateOrdinal);
     this.dropDown[i].repaint();
    }
  }/*populateScheduleFields*/
  
  
  //This will update the fields of Events and states by passing day object
  public void setEventFields(IScheduleDay selectedDay) throws Exception{
    for(int count = 0 ; count<this.fieldEditors.length;count++){
          IScheduleEvent selectedEvent = selectedDay.getEvent(count);
          this.dropDown[count].setSelectedOrdinal(selectedEvent.getStateOrdinal());
          this.setFieldEditorValue(count,selectedEvent.getStartTime(),selectedEvent.getIsEnabled());
    }/*for*/
  }/*setEventFields*/
  
  //This will update the fields of schedule by passing day object
  public void setSchedule(int currentIndex, IScheduleDay updateDay) throws Exception
  {
    IScheduleEvent[] events = new IScheduleEvent[noOfEvents];
    int noOfRealEvents = 0;
    for(int i = 0; i < events.length; i++)
    {
      events[i] = updateDay.getEvent(i);
      if (events[i].getStateOrdinal() != -1)
        noOfRealEvents++;
    }
    if (noOfRealEvents == 0)
    {
      scheduleBar[currentIndex].drawRect(new double[]{SCHEDULERECTPERCENT}, new BColor[]{BScheduleEventStates.UNCONFIGUREDCOLOR});
      return;
    }
    IScheduleEvent[] sortedEvents = new IScheduleEvent[noOfRealEvents];
    int index = 0;
    for(int i = 0; i < events.length; i++)
    {
      if (events[i].getStateOrdinal() != -1)
        sortedEvents[index++] = events[i];
    }
    // Sorting uses the events' natural ordering; each length below is a start time minus the sum
    // so far, so this order decides the lengths.
    Arrays.sort(sortedEvents);
    // One more segment than events: the first runs from midnight to the first start, the last from
    // the last start to midnight.
    double[] eventDurations = new double[sortedEvents.length + 1];  
    BColor[] eventColors = new BColor[sortedEvents.length + 1];
    
    long totalDuration = 0; 
    eventColors[0] = BScheduleEventStates.UNCONFIGUREDCOLOR;
    int i;
    // Example: events at 06:00 occupied and 18:00 unoccupied give lengths 21,600,000, 43,200,000
    // and, after the loop, 21,600,000 ms. These are coloured unconfigured, occupied and
    // unoccupied, and they sum to 86,400,000, the bar maximum set in createPanes.
    for(i = 0; i < eventDurations.length - 1; i++)
    {
      long duration = sortedEvents[i].getStartTime().getTimeOfDayMillis() - totalDuration;
      eventDurations[i] = duration;
      int stateOrdinal = sortedEvents[i].getStateOrdinal();
      eventColors[i + 1] = BScheduleEventStates.getStateColor(stateOrdinal);
      totalDuration += duration;
    }
    // remainder of the day in milliseconds
    eventDurations[i] = 86400000L - totalDuration;
    scheduleBar[currentIndex].displayValues(eventDurations, eventColors);
  }/*setSchedule*/
  
  //This  will initializes the fields to update the events and states
  private final void initFields()
  {
    this.dropDown        =   new BEnumDropDown[EVENT_COUNT];
    this.fieldEditors    =   new BTimeFE[EVENT_COUNT];
    this.currentIndex    =   0;
    this.isEnabled       =   false;
    this.scheduleBar     =   new BRectPercentBar[NOOFDAYS];
    this.scheduleSelector =  new BBorderPane[NOOFDAYS];
    this.dayButton       =   new BToggleButton[NOOFDAYS];
    this.currentDropDown = 0;
    this.currentFieldEditors = 0;
    this.currentLabel = 0;
    // Eight slots: createPanes fills 0 to 3 with event labels and 4 to 7 with legend labels, using
    // them all.
    this.label = new BLabel[NOOFDAYS];
    this.panes = new BPane[noOfPanes];
    this.first  = null;
    this.second = null;
    this.third  = null;
    this.fourth = null;
    this.menu = null;
  }/*initFields*/
  
  //Creating Panes for Schedule summary, events and states
  private final void createPanes()
  {
    //Schedule Pane
    BCanvasPane summaryPane = new BCanvasPane();
    // Builds the three content panes into panes in order: summary, events, legend. It needs
    // context already set, since createTimeFE uses it, and the counters reset by initFields.
    summaryPane.setViewSize(BSize.make(SCHEDULEGRID_WIDTH,SCHEDULEGRID_HEIGHT));
    summaryPane.setValign(BValign.top);
    
    
    BCanvasPane[] dayLabel = new BCanvasPane[NOOFDAYS];
    DaySelectCommand[] selectDay = new DaySelectCommand[NOOFDAYS];
    SelectDay[] selectDayListener = new SelectDay[NOOFDAYS];
    ToggleCommandGroup selectGroup = new ToggleCommandGroup();
    
    // Each day gets a toggle button labelled from ScheduleSummary.dayN, a bar framed in a padded
    // border pane, a command tying button, frame and index together, and a mouse listener on the
    // bar.
    for(int i = 0; i < NOOFDAYS; i++)
    {   
      String labelStrings = getTextFromLexicon(new StringBuffer("day").append(i).toString());
      dayButton[i] = new BToggleButton(labelStrings);
      dayButton[i].setFont(BFont.make("bold 10pt"));
      
      dayLabel[i] = new BCanvasPane();
      dayLabel[i].setViewSize(BSize.make(DAYBUTTONWIDTH - 2, COORDINATE_20));
      dayLabel[i].add("button", dayButton[i]);
      
      dayLabel[i].setHalign(BHalign.center);
      

      
      scheduleBar[i] =  new BRectPercentBar();
      scheduleSelector[i] = new BBorderPane(scheduleBar[i], BBorder.NULL);
      scheduleSelector[i].setPadding(BInsets.make(3));
      scheduleSelector[i].setMargin(BInsets.make(2));
    
      // The bar maximum equals one day in milliseconds, matching the segment lengths built by
      // setSchedule.
      scheduleBar[i].setMax(8.64e+07);
      
      // Starts as a single unconfigured block until setSchedule draws real events.
      scheduleBar[i].drawRect(new double[]{SCHEDULERECTPERCENT}, new BColor[]{BScheduleEventStates.UNCONFIGUREDCOLOR});
      selectDay[i] = new DaySelectCommand(dayButton[i], labelStrings, scheduleSelector[i],i);
      // The listener is on the bar, not the button, so pressing a bar also selects its day.
      selectDayListener[i] = new SelectDay(dayButton[i]);
      selectDayListener[i].subscribe(scheduleBar[i]);

      dayButton[i].setCommand(selectDay[i], false, false);
   
      // All day commands share one toggle group.
      selectGroup.add(selectDay[i]);
    
    }
    
    BVerticalTimeBar xAxisBar = new BVerticalTimeBar();
    BBorderPane xAxisPane = new BBorderPane(xAxisBar, BInsets.make(1));
   
    
    // The summary grid holds 9 by 2 cells. The time axis sits at (0, 1), and first-index positions
    // 1 to 8 hold a day button at second index 0 and its bar at second index 1.
    gridPane = new BGridPaneEx(2*INDEX_3 + 3, 2, COORDINATE_120, COORDINATE_23);
    
    gridPane.setColumnWidth(0, DAYBUTTONWIDTH);
    gridPane.setColumnWidth(1, COORDINATE_430);
    gridPane.setColumnAlign(BHalign.center);
    gridPane.setRowGap(0);
    gridPane.setValign(BValign.top);
    gridPane.setHalign(BHalign.center);
    
    
    addToGrid(1, 0, 1, gridPane, new BWidget[]{xAxisPane}, 0);
    addToGrid(NOOFDAYS, 1, 0, gridPane, dayLabel, 0);
    addToGrid(NOOFDAYS, 1, 1, gridPane, scheduleSelector, 0);
      
    // add schedule summary grid
    summaryPane.add("gridPane", gridPane);      
    
    //add this to panes
    panes[summaryPaneIndex] = summaryPane;
    
    //Create 4 event labels
    currentLabel = 0;
    // Event labels take label slots 0 to 3; the counter is reset just above so that these slot
    // numbers hold.
    setCurrentLabel(new StringBuffer().append(getLexicon().getText("event")).append('1').toString());
    setCurrentLabel(new StringBuffer().append(getLexicon().getText("event")).append('2').toString());
    setCurrentLabel(new StringBuffer().append(getLexicon().getText("event")).append('3').toString());
    setCurrentLabel(new StringBuffer().append(getLexicon().getText("event")).append('4').toString());
    
    //Create 4 event state drop downs
    BEnumRange range = BScheduleEventStates.ocOccupied.getRange();
    // The four drop-downs fill dropDown 0 to 3 in this order and start at ocNul, so every event
    // begins empty. A failure to select is printed and construction continues.
    first  = setCurrentDropDown(range);
    second = setCurrentDropDown(range);
    third  = setCurrentDropDown(range);
    fourth = setCurrentDropDown(range);
    try
    {
      first.setSelectedEnum(BScheduleEventStates.ocNul);
      second.setSelectedEnum(BScheduleEventStates.ocNul);
      third.setSelectedEnum(BScheduleEventStates.ocNul);
      fourth.setSelectedEnum(BScheduleEventStates.ocNul);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    
    //Create 4 time field editors
    for(int i = 0; i < fieldEditors.length; i++)
    {
      // Editors fill fieldEditors in order through the counter, each starting at midnight.
      fieldEditors[currentFieldEditors++] = createTimeFE();
    }
    btnApplyEvent = new BButton(getLexicon().getText("ApplyEvent"));
    
    //Events Pane
    BCanvasPane eventPane = new BCanvasPane();
    eventPane.setViewSize(BSize.make(COORDINATE_240, COORDINATE_130));
 
    // In the events grid, first index 0 to 3 are the event slots, with labels at second index 0,
    // drop-downs at 1 and time editors at 2. The apply button sits at (4, 2).
    BGridPaneEx grid2 = new BGridPaneEx(COORDINATE_5, INDEX_3, COORDINATE_100, COORDINATE_18);
    grid2.setColumnAlign(BHalign.right);
   
    grid2.setHalign(HALIGN);
    grid2.setValign(VALIGN);
    
    //Set the Column widths    
    grid2.setColumnWidth(0, COORDINATE_30);
    grid2.setColumnWidth(1, COORDINATE_80);
    grid2.setColumnWidth(INDEX_3 - 1, COORDINATE_80);  
    grid2.setRowGap(5);
    grid2.setColumnGap(COLUMNGAP);
    
    
    //Set the cell sizes of the 4 labels
    for(int i = 0; i < EVENT_COUNT; i++)
    {
      grid2.setCellSize(i, 0, 35, 10);
    }
    addToGrid(EVENT_COUNT, 0, grid2, label, 0);  
    

    //Put 4 Enum DropDowns      
    addToGrid(EVENT_COUNT, 1, grid2, dropDown, 0);      
      
    //Put 4 Time Drop Downs
    addToGrid(EVENT_COUNT, INDEX_3 - 1, grid2, fieldEditors, 0);      
      
    //Put the apply event button
    addToGrid(1, 4, 2, grid2, new BWidget[]{btnApplyEvent}, 0);
    eventPane.add("gridPane", grid2);
    
    panes[eventPaneIndex] = eventPane;

    //State Pane
    BCanvasPane[] statePaneColors = new BCanvasPane[4];
    // Legend swatches in the order unconfigured, occupied, unoccupied, standby, matching the four
    // legend labels added next.
    for(int i=0;i<statePaneColors.length;i++)
    {
      statePaneColors[i] = new BCanvasPane();
    }
    
    statePaneColors[0].setBackground(BBrush.makeSolid(UNCONFIGUREDCOLOR));
    statePaneColors[1].setBackground(BBrush.makeSolid(OCCUPIEDCOLOR));
    statePaneColors[2].setBackground(BBrush.makeSolid(UNOCCUPIEDCOLOR));
    statePaneColors[3].setBackground(BBrush.makeSolid(STANDBYCOLOR));
    
  
    //create labels
    int labelIndex = currentLabel;
    // Legend labels land in slots 4 to 7; labelIndex and labelLastIndex bracket them, so only
    // these are left-aligned and placed in the legend.
    setCurrentLabel(getLexicon().getText(new StringBuffer().append(BScheduleEventStates.ocNul.getTag()).append("lvl").toString()));
    setCurrentLabel(getLexicon().getText(BScheduleEventStates.ocOccupied.getTag()));
    setCurrentLabel(getLexicon().getText(BScheduleEventStates.ocUnoccupied.getTag()));
    setCurrentLabel(getLexicon().getText(BScheduleEventStates.ocStandby.getTag()));
    
    int labelLastIndex = currentLabel;
    for(int i=labelIndex;i<labelLastIndex;i++)
    {
      label[i].setHalign(BHalign.left);
    }
   
    BGridPaneEx grid3 = new BGridPaneEx(4,2,COORDINATE_30,COORDINATE_20);
    panes[statePaneIndex] = grid3;
   
    grid3.setRowGap(INDEX_3);
    
    for(int i=0;i<4;i++)
    {
        grid3.setCellSize(i,0,COORDINATE_30 ,COORDINATE_20 + COORDINATE_5);
        grid3.setCellSize(i,1,COORDINATE_240,COORDINATE_20 + COORDINATE_5);
    }
    
    
    // The offset labelIndex makes addToGrid read label[4] to label[7], beside their swatches.
    addToGrid(4,1,grid3,this.label,labelIndex);
    addToGrid(4,0,grid3,statePaneColors,0);
  }/*createPanes*/
  
  //Applying Events
  private final void applyEvent()
  { 
    // Fires APPLYEVENTCLICKED with true, then a generic widget action event from this editor.
    BBoolean dummy = BBoolean.make(true);
    fireAPPLYEVENTCLICKED(dummy);
    this.fireActionPerformed(new BWidgetEvent(2, this));
  }/*applyEvent*/
  
  /**
   * Stores a new label in the next slot and advances the counter. The string passed is looked up
   * in the lexicon before display, and a ninth call would exceed the eight-slot array.
   */
  private final BLabel setCurrentLabel(String label)
  {
    this.label[currentLabel] = new BLabel(getLexicon().getText(label));
    BLabel currLabel = this.label[currentLabel];
    currentLabel++;
    currLabel.setHalign(LABELHALIGN);
    return currLabel;
  }/*setCurrentLabel*/
  
  /**
   * Adds a drop-down over the given range to the next slot; a fifth call would exceed the
   * EVENT_COUNT slots.
   */
  private final BEnumDropDown setCurrentDropDown(BEnumRange range)
  {
   
    dropDown[currentDropDown] = new BEnumDropDown(range, getLexicon());
    BEnumDropDown currDropDown = dropDown[currentDropDown];
    currentDropDown++;
   
    return currDropDown;
  }/*setCurrentDropDown*/
  
  /**
   * Places array[index] to array[index + sizeOfArray - 1], each wrapped in a border pane padded by
   * LEFTLABELMARGIN. They go at first grid index initialCol onward, with the second index fixed at
   * initialRow. Example: (8, 1, 0, grid, dayLabel, 0) puts dayLabel[0..7] at (1..8, 0).
   */
  public static void addToGrid(int sizeOfArray, int initialCol, int initialRow, BGridPaneEx theTable,
      BWidget[] array, int index)
  {
    int tempRow = initialRow;
    for(int i=initialCol, j=0; i<initialCol+sizeOfArray; i++, j++)
    {
      BBorderPane pane = new BBorderPane(array[j+index], 
          BInsets.make(0, 0, 0, LEFTLABELMARGIN));
      theTable.setWidget(pane,i,tempRow);
    }
  }/*addToGrid*/
   
  /**
   * Shortcut that starts at first grid index 0.
   */
  public static void addToGrid(int sizeOfArray, int initialRow, BGridPaneEx theTable,BWidget[] array, int index)
  {
      addToGrid(sizeOfArray,0,initialRow,theTable,array,index);
  }/*addToGrid*/
  
  /**
   * Puts array[index + i] at (col, i) for each column i, without a wrapping border pane.
   */
  public static void addToGridHorizontal(BGridPaneEx theTable, int col, int index, BWidget[] array)
  {
    for(int i=0;i<theTable.getColumnCount();i++){
      theTable.setWidget(array[index + i], col, i);
    }
  }/*addToGridHorizontal*/
  
  public void setSelectedIndex(int selIndex)
  {
     // selIndex must lie in 0 to 7, the range of day buttons.
     dayButton[selIndex].setSelected(true);
  }
  
  public int getSelectedIndex()
  {
    return currentIndex;
    
  }
  
  //setSelectedSchedule when a day is changed
  public void setSelectedSchedule(IScheduleDay scheduleDay) throws Exception {  
    // Redraws the bar of the last selected day, so currentIndex must already name the day that
    // scheduleDay describes.
    this.setSchedule(currentIndex,scheduleDay);
  }/*setSelectedSchedule*/
  
  //Update Day Events
  public void updateDayEvents(int index,IScheduleDay scheduleDay) throws Exception{  
    // The index only chooses the eventsforday lexicon key for the events frame title; the fields
    // come from scheduleDay. borderPane exists only after the int constructor.
    this.populateScheduleFields(scheduleDay);
    
    //this will update the borderPane Label
     borderPane[eventPaneIndex].setLabel(new BLabel( getLexicon()
        .getText(new StringBuffer("eventsforday").append(index).toString())));
  }/*updateDayEvents*/
  
  //Get Updated values as a ScheduleDay Object
  public IScheduleDay getUpdatedScheduleDay(IScheduleDay updateDay)
  {
    // Writes each editor's time and drop-down ordinal into the given day in place and returns that
    // same object. An exception on one event is printed, and the other events are still written.
    for(int i=0; i<this.fieldEditors.length;i++){
      try{
        updateDay.setEvent(i, (BTime)this.fieldEditors[i].saveValue(), this.dropDown[i].getSelectedOrdinal());
      }
      catch(Exception e){
        e.printStackTrace();
      }
    }/*for*/
    return updateDay;
  }/*getUpdatedScheduleDay*/
  
  private final String getTextFromLexicon(String tag)
  {
    // Prefixes lexicon keys, so day3 becomes ScheduleSummary.day3.
    return getLexicon().getText(new StringBuffer("ScheduleSummary.").append(tag).toString());
  }
  
  public BScheduleFE()
  {
    // Only allocates arrays: no widgets, context or subscribers are built, and noOfEvents stays 0.
    initFields();
  }
  
  public void setEnabled(boolean isBool)
  {
    // Order matters: enableDisableEvents resets editors to midnight when disabling, and the flag
    // is stored last for getEnabled.
    enableDisableScheduleSummary(isBool);
    enableDisableEvents(isBool);
    this.isEnabled = isBool;
  }
  
  public boolean getEnabled()
  {
    return this.isEnabled;
  }
  
  public BScheduleFE(int noOfEvents)
  {
    // Builds the full editor. The context must be set before createPanes, whose time editors load
    // with it. The titled frames come after it, since they wrap the panes it creates.
    initFields();
    this.noOfEvents = noOfEvents; 
    BFacets facets = BFacets.make(
        BFacets.make("showTimeZone", false),
        BFacets.make("showSeconds",  false) );
    context = new BasicContext(new BasicContext(), facets);
    this.createPanes();
    borderPane = new BBorderPane[BORDERPANE_CNT];
    // Frames share pane indices, so borderPane[eventPaneIndex] is the frame that updateDayEvents
    // retitles.
    borderPane[summaryPaneIndex]  =  new BBorderPane(panes[summaryPaneIndex], new BLabel("Schedule Summary"), BBorder.solid);
    borderPane[eventPaneIndex]    =  new BBorderPane(panes[eventPaneIndex], new BLabel("Events"),BBorder.solid);  
    borderPane[statePaneIndex]    =  new BBorderPane(panes[statePaneIndex],new BLabel("States"),BBorder.solid);
    borderPane[summaryPaneIndex].setPadding(BInsets.make(0,0,2,0));
    borderPane[eventPaneIndex].setPadding(BInsets.make(0));
    borderPane[statePaneIndex].setPadding(BInsets.make(1,0,0,5));
    BCanvasPane main = new BCanvasPane();
    BEdgePane edgePane = new BEdgePane();
    // Summary on top, events on the left and legend in the center, placed at y 30 inside a 490 by
    // 345 canvas.
    edgePane.setTop(borderPane[summaryPaneIndex]);
    edgePane.setLeft(borderPane[eventPaneIndex]);
    edgePane.setCenter(borderPane[statePaneIndex]);
    edgePane.setBounds(0, EDGEPANE_Y, EDGEPANE_WIDTH, EDGEPANE_HEIGHT);
    
    main.add("EdgePane", edgePane);
    main.setViewSize(BSize.make(CANVASPANE_WIDTH,CANVASPANE_HEIGHT));
    

    main.setBackground(BBrush.makeSolid(BColor.make("#CCCCCC")));

    main.setHalign(BHalign.left);
    setContent(main);
    
    (new ApplyEventSubscriber()).subscribe(this.btnApplyEvent);
    
    // Each drop-down gets a subscriber holding its index, attached to both the drop-down and its
    // list, so a state change updates the matching time editor.
    EventStateSubscriber[] subscribers = new EventStateSubscriber[this.dropDown.length];
    
    for(int count=0;count<this.dropDown.length;count++)
    {
      subscribers[count] = new EventStateSubscriber(count);
      subscribers[count].subscribe(this.dropDown[count].getList());
      subscribers[count].subscribe(this.dropDown[count]);
    }
    
    
    
    
  }/*BScheduleFE*/
  
  
  public void setScheduleBarPopupMenu(BMenu bmre) 
  {
    // The menu is opened by a third-button press on any bar; null means no menu opens.
    menu = bmre;
  }/*setScheduleBarPopupMenu*/

  //To apply the Enum Events
  class ApplyEventSubscriber extends WidgetSubscriber
  {
    /**
     * Routes apply-button actions to applyEvent.
     */
    public void actionPerformed(BWidgetEvent widgetevent)
    {
      BScheduleFE.this.applyEvent();
    }/*actionPerformed*/
  }

  
  /**
   * Keeps time editor index in step with drop-down index whenever that drop-down's selection
   * changes.
   */
  class EventStateSubscriber extends WidgetSubscriber
    {
      public void actionPerformed(BWidgetEvent awtevent)
      {
        
      }/*actionPerformed*/
      
      public void modified(BWidgetEvent awtevent)
      {
          // The subscriber is also attached to the drop-down's list; only events whose widget is a
          // BEnumDropDown are handled.
          if(!(awtevent.getWidget() instanceof BEnumDropDown))
            return;

          // Ordinal -1 clears the event: its time is reset to midnight and locked, and focus
          // returns to the drop-down. Any other state unlocks the editor.
          if(dropDown[index].getSelectedOrdinal() == -1)
          {
              setFieldEditorValue(index,BTime.MIDNIGHT,false);
              dropDown[index].requestFocus();
              fieldEditors[index].setReadonly(true);
              fieldEditors[index].setEnabled(false);
          }/*if*/
          else{
            
            fieldEditors[index].setReadonly(false);
            fieldEditors[index].setEnabled(true);
            
          }/*else*/
      }/*modified*/
      
      
      private final void initFields()
      {
        index = 0;
      }/*initFields*/
      
      EventStateSubscriber(int i)
      {
        initFields();
        index = i;
      }/*EventStateSubscriber*/
      
      private int index;
      
    }/*EventStateSubscriber*/
  
    /**
     * Mouse listener on one day's bar that selects that day on any press.
     */
    private class SelectDay extends WidgetSubscriber
    {
        private final void initFields()
        {
          but = null;
        }
        public void mousePressed(BMouseEvent me)
        {
          // The button's command is the DaySelectCommand set in createPanes; selecting it
          // highlights and reports the day before a third-button press opens the menu.
          DaySelectCommand dayCommand = (DaySelectCommand)but.getCommand();
          dayCommand.setSelected(true);
          
          if(me.isButton3Down())
          {
            if(menu != null)
              menu.open(me);
          }
          
        }
        public SelectDay(BToggleButton button)
          {
            initFields();
            but = button ;
          }
        private BToggleButton but;
    }
  
  //To set the field editors
  private final void setFieldEditorValue(int index , BTime time, boolean isBool)
  {
    // Loads a time into editor index, using midnight for null, and makes the editor editable only
    // when isBool is true.
    if(time == null){
      this.fieldEditors[index].loadValue(BTime.MIDNIGHT,context);
    }
    else{
      this.fieldEditors[index].loadValue(time,context);
    }/*else*/
    
    this.fieldEditors[index].setEnabled(isBool);
    this.fieldEditors[index].setReadonly(!isBool);
   
  }/*setFieldEditorValue*/
  
  protected void doLoadValue(BObject bObject, Context context) throws Exception
  {
    // Loads the value through the superclass only; schedule data enters through the public setters
    // above.
    super.doLoadValue(bObject, context);
  }/*doLoadValue*/

  
  
}/*BScheduleFE*/
