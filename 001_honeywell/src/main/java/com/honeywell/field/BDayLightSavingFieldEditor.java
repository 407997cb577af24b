/*
 * Edits a daylight-saving settings object that implements IDayLightSavings, using an enable check
 * box and four drop-downs for start and end month and day. doLoadValue copies the object's
 * selection, ordinals and enum ranges into the widgets, and doSaveValue writes the widget state
 * back. The constructor builds the layout and subscribes one DLSSubscriber to the check box and to
 * each drop-down's inner list. Each change fires selectionChanged with a BDayLightSavingEvent
 * describing the widget, marks the editor modified, and runs a save-then-load round trip. That
 * round trip makes the drop-downs' enabled state follow the check box.
 */
package com.honeywell.field;

import com.honeywell.beans.IDayLightSavings;

import javax.baja.gx.BSize;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.list.BList;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;
import javax.baja.util.Lexicon;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public class BDayLightSavingFieldEditor extends BWbFieldEditor {
  /*+ ------------------------------------------------------------
    + BEGIN Niagara auto generated code block
    + ------------------------------------------------------------ */

  /*
   * Topic "selectionChanged" Selection Changed
   */

  public void fireSELECTIONCHANGED(BDayLightSavingEvent event) {
    // Called from DLSSubscriber once per user change, after the event struct has been filled in.
    fire(SELECTIONCHANGED, event, null);
  }

  public static final Topic SELECTIONCHANGED = newTopic(0, null);

  /*+ ------------------------------------------------------------
   + END Niagara auto generated code block
   + ------------------------------------------------------------ */

  public Type getType() {
    return TYPE;
  }

  public static final Type TYPE;

  static {
    TYPE = Sys.loadType(BDayLightSavingFieldEditor.class);
  }

  /*------------------------------------------------------------
     Constants
    ------------------------------------------------------------*/
  private static final int FE_WIDTH = 500;
  /**
   * Used with FE_WIDTH only as the check box's preferred size, 500 by 50.
   */
  private static final int FE_HEIGHT = 50;
  private static final int CANVASPANE_WIDTH = 130;
  private static final int CANVASPANE_HEIGHT = 22;

  /**
   * Column count of the lower grid: its eight widgets fill two rows of label/drop-down pairs,
   * start month and start day, then end month and end day.
   */
  private static final int NOOF_GRIDPANE = 4;
  private static final int COL_ROW_GAP = 20;
  private static final int GRIDPANE_X = 80;
  private static final int GRIDPANE_Y = 230;
  private static final int GRIDPANE_WID = 390;
  private static final int GRIDPANE_HT = 180;

  private static final int EDGEPANE_X = 100;
  private static final int EDGEPANE_Y = 2;
  private static final int EDGEPANE_WID = 470;
  private static final int EDGEPANE_HT = 468;

  /**
   * Slot names under which the drop-downs are added to their canvas panes; DLSSubscriber reports
   * the drop-down's name as widgetName, so these strings are what listeners receive.
   */
  public static final String START_MONTH_LIST = "start_month";
  public static final String START_DAY_LIST = "start_day";
  public static final String END_MONTH_LIST = "end_month";
  public static final String END_DAY_LIST = "end_day";
  public static final String ENABLE = "CheckBox";
  /**
   * Depends on TYPE already being loaded; the static block above runs first because it comes
   * earlier in the source, so moving this declaration above it would dereference a null TYPE.
   */
  public static final Lexicon LEXICON = Lexicon.make(TYPE.getModule()
      .getModuleName());

  // Holder of DayLightSavings related BEnumDropDown
  private BEnumDropDown ddStartDay;
  private BEnumDropDown ddStartMonth;
  private BEnumDropDown ddEndDay;
  private BEnumDropDown ddEndMonth;

  // Holder of DayLightSavings related BCheckBox
  private BCheckBox enableDisable = new BCheckBox();

  private BBorderPane pBottomPane;

  private CheckBoxCommand chkBxCmd;

  private BLabel startMonth, endMonth, startDay, endDay;

  protected void doLoadValue(BObject inMember, Context context)
      throws Exception {
    super.doLoadValue(inMember, context);
    // The edited value must implement IDayLightSavings, or this cast throws.
    IDayLightSavings dayLightSavings = (IDayLightSavings) inMember;

    boolean isDaylightSavingEnabled = dayLightSavings
        .isDayLightSavingsSelected();

    // Retrieve the month range
    BEnumRange monthEnumRange = dayLightSavings.getEndMonthRange();
    // set the month related values
    ddStartMonth.setEnumRange(monthEnumRange, LEXICON);
    // The range is set before the ordinal, so the ordinal is selected within the newly installed
    // range.
    ddStartMonth.setSelectedOrdinal(dayLightSavings.getStartMonthOrdinal());
    // The drop-downs are editable only while daylight saving is selected; the reload after each
    // change reapplies this when the check box toggles.
    ddStartMonth.setEnabled(isDaylightSavingEnabled);
    ddEndMonth.setEnumRange(monthEnumRange, LEXICON);
    ddEndMonth.setSelectedOrdinal(dayLightSavings.getEndMonthOrdinal());
    ddEndMonth.setEnabled(isDaylightSavingEnabled);

    // get the day range
    BEnumRange dayEnumRange = dayLightSavings.getEndDayRange();
    // set the day related values
    ddStartDay.setEnumRange(dayEnumRange, LEXICON);
    ddStartDay.setSelectedOrdinal(dayLightSavings.getStartDayOrdinal());
    ddStartDay.setEnabled(isDaylightSavingEnabled);
    ddEndDay.setEnumRange(dayEnumRange, LEXICON);
    ddEndDay.setEnabled(isDaylightSavingEnabled);
    ddEndDay.setSelectedOrdinal(dayLightSavings.getEndDayOrdinal());

    enableDisable.setSelected(isDaylightSavingEnabled);
  }

  protected BObject doSaveValue(BObject inMember, Context context)
      throws Exception {
    // Writes into the object returned by the superclass's save, which must also implement
    // IDayLightSavings, and returns that same object.
    IDayLightSavings dayLightSavings = (IDayLightSavings) super.doSaveValue(
        inMember, context);
    dayLightSavings.setDayLightSavingsSelected(enableDisable.getSelected());
    dayLightSavings.setStartMonthOrdinal(ddStartMonth.getSelectedEnum());
    dayLightSavings.setStartDayOrdinal(ddStartDay.getSelectedEnum());
    dayLightSavings.setEndMonthOrdinal(ddEndMonth.getSelectedEnum());
    dayLightSavings.setEndDayOrdinal(ddEndDay.getSelectedEnum());
    return (BObject) dayLightSavings;
  }

  public void populateStartMonth(BEnumRange enumRange) {

  }

  public void populateEndMonth(BEnumRange enumRange) {

  }

  public void populateStartDay(BEnumRange enumRange) {

  }

  public void populateEndDay(BEnumRange enumRange) {

  }

  public BDayLightSavingFieldEditor() {
    enableDisable.setPreferredSize(FE_WIDTH, FE_HEIGHT);

    // Lower grid details initialization
    startMonth = new BLabel("Start Month");
    endMonth = new BLabel("End Month");
    startDay = new BLabel("Start Day");
    endDay = new BLabel("End Day");

    // Drop down initialization
    ddEndMonth = new BEnumDropDown();
    ddStartMonth = new BEnumDropDown();
    ddStartDay = new BEnumDropDown();
    ddEndDay = new BEnumDropDown();

    BCanvasPane cCanvasStartMonth = new BCanvasPane();
    cCanvasStartMonth.setViewSize(BSize.make(CANVASPANE_WIDTH,
        CANVASPANE_HEIGHT));
    // Each drop-down sits in a fixed 130x22 canvas so that all four have the same size in the
    // grid.
    cCanvasStartMonth.add(START_MONTH_LIST, ddStartMonth);

    BCanvasPane cCanvasStartDay = new BCanvasPane();
    cCanvasStartDay.setViewSize(BSize.make(CANVASPANE_WIDTH, CANVASPANE_HEIGHT));
    cCanvasStartDay.add(START_DAY_LIST, ddStartDay);

    BCanvasPane cCanvasEndMonth = new BCanvasPane();
    cCanvasEndMonth.setViewSize(BSize.make(CANVASPANE_WIDTH, CANVASPANE_HEIGHT));
    cCanvasEndMonth.add(END_MONTH_LIST, ddEndMonth);

    BCanvasPane cCanvasEndDay = new BCanvasPane();
    cCanvasEndDay.setViewSize(BSize.make(CANVASPANE_WIDTH, CANVASPANE_HEIGHT));
    cCanvasEndDay.add(END_DAY_LIST, ddEndDay);

    // Lower grid pane initialization
    BWidget[] bGridWidgetArr = { startMonth, cCanvasStartMonth, startDay,
        cCanvasStartDay, endMonth, cCanvasEndMonth, endDay, cCanvasEndDay };
    BGridPane bGridPane = new BGridPane(NOOF_GRIDPANE, bGridWidgetArr);
    bGridPane.setHalign(BHalign.left);
    bGridPane.setValign(BValign.top);
    bGridPane.setColumnGap(COL_ROW_GAP);
    bGridPane.setRowGap(COL_ROW_GAP);
    bGridPane.setBounds(GRIDPANE_X, GRIDPANE_Y, GRIDPANE_WID, GRIDPANE_HT);

    // Combination of upper grid and lower gird.
    BWidget[] bWidgetArr = { enableDisable, bGridPane };
    BGridPane pBottomBGPane = new BGridPane(1, bWidgetArr);
    pBottomBGPane.setHalign(BHalign.left);
    pBottomBGPane.setValign(BValign.top);
    pBottomBGPane.setColumnGap(COL_ROW_GAP);
    // Gap of 15 between the check box row and the lower grid.
    pBottomBGPane.setRowGap(COL_ROW_GAP - 5);
    pBottomPane = new BBorderPane(pBottomBGPane, "Daylight Savings Settings");

    BEdgePane daylightSavingsPane = new BEdgePane();
    daylightSavingsPane.setBounds(EDGEPANE_X, EDGEPANE_Y, EDGEPANE_WID,
        EDGEPANE_HT);
    daylightSavingsPane.setBottom(pBottomPane);

    // Set the final dayLightSavingTime pane in field editor
    setContent(daylightSavingsPane);

    // The command receives this editor so that each toggle marks the editor modified before the
    // check box state flips.
    chkBxCmd = new CheckBoxCommand(enableDisable, "Enable Daylight Savings", bGridPane, this);
    enableDisable.setCommand(chkBxCmd, true, false);

    // Subscribe to all components which will fire topic
    DLSSubscriber dlsSubscriber = new DLSSubscriber();
    // The drop-downs are subscribed through their inner lists, so the events carry the list
    // widget; DLSSubscriber therefore looks at the widget's parent to find the drop-down.
    dlsSubscriber.subscribe(enableDisable);
    dlsSubscriber.subscribe(ddEndMonth.getList());
    dlsSubscriber.subscribe(ddStartMonth.getList());
    dlsSubscriber.subscribe(ddStartDay.getList());
    dlsSubscriber.subscribe(ddEndDay.getList());
    BLayoutUtil.setToolTipOnWidget(enableDisable, "daylight.enable.tooltip");
    BLayoutUtil.setToolTipOnWidget(endMonth, "daylight.end.month.tooltip");
    BLayoutUtil.setToolTipOnWidget(startMonth, "daylight.start.month.tooltip");
    BLayoutUtil.setToolTipOnWidget(startDay, "daylight.start.day.tooltip");
    BLayoutUtil.setToolTipOnWidget(endDay, "daylight.end.day.tooltip");

    BLayoutUtil.registerForViewModified(enableDisable);
  }

  class CheckBoxCommand extends ToggleCommand {
    private BPane container;
    private BDayLightSavingFieldEditor objOwner;

    public CheckBoxCommand(BWidget widget, String s1, BPane container,
        BDayLightSavingFieldEditor objOwner) {
      super(widget, s1);
      this.container = container;
      this.objOwner = objOwner;
    }

    public CommandArtifact doInvoke() throws Exception {
      container.getChildWidgets();
      // Marks the editor modified first, then lets ToggleCommand toggle the check box.
      objOwner.setModified();
      return super.doInvoke();
    }
  }

  class DLSSubscriber extends AXSubscriber {
    public void actionPerformed(BWidgetEvent bwe) {
      BDayLightSavingEvent dlsEvent = new BDayLightSavingEvent();
      // A list event is mapped to its parent drop-down, so widgetName is, for example,
      // "start_month" and widget is its selected enum; a check box event instead carries the new
      // checked state.
      if (bwe.getWidget().getParent() instanceof BEnumDropDown) {
        BEnumDropDown bedd = (BEnumDropDown) bwe.getWidget().getParent();
        dlsEvent.setWidgetName(bedd.getName());
        dlsEvent.setWidget(bedd.getSelectedEnum());
      } else if (bwe.getWidget() instanceof BCheckBox) {
        BCheckBox bcb = (BCheckBox) bwe.getWidget();
        dlsEvent.setWidgetName(bcb.getName());
        dlsEvent.setDayLightSavingsEnabled(bcb.getSelected());
      }
      try {
        fireSELECTIONCHANGED(dlsEvent);
        setModified();
        // Saving then loading pushes the widget state into the value and reads it back, which
        // re-enables or disables the drop-downs to match the check box. Exceptions are only
        // printed, so a failed round trip leaves the widgets as the user left them.
        loadValue(saveValue());
      } catch (Exception exp) {
        exp.printStackTrace();
      }
    }
    
    /**
     * Runs before the superclass handles the event; returning early drops the event, so no
     * selectionChanged is fired and the editor is not marked modified.
     */
    public void event(BComponentEvent event) {
      // Ignore action events from a drop-down list whose selection did not change.
      if(event.getId() == 5){
        BValue value = event.getValue();
        if(value instanceof BWidgetEvent){
          if(((BWidgetEvent)value).getId() == 2){
            BWidget widget = ((BWidgetEvent)value).getWidget();
            if((widget instanceof BList) && (widget.getParentWidget() instanceof BEnumDropDown)){
              BEnumDropDown enumDropDown = (BEnumDropDown)widget.getParentWidget();
              // If no old value exists, the event always passes through, even when the tags would
              // match.
              if((enumDropDown).getOldValue() != null)
                if(enumDropDown.getSelectedEnum().getTag().equals(enumDropDown.getOldValue().getTag()))
                  return;
            } 
          }
        }
      }
      super.event(event);
    }
  }
}
