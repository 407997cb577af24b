/*
 * Workbench view that shows a device's active alarms as a three-column table under a title, with a
 * manual Refresh button and an optional 30-second auto-refresh. Loading the value resolves the
 * device state, listens for its events and hands the view to AsyncLoader. The asynchronous load
 * runs an online check, builds the layout, wires the subscriber and fills the table. Refreshes
 * from the subscriber and from the timer task share the deviceState field and the panes, and they
 * clear and rebuild the table through readAlarmStatusFromManager. An error message replaces the
 * entire content and cancels the timer.
 */
package com.honeywell.ascot.views.onlineOperations.alarms;

import com.honeywell.ascot.async.loader.AsyncLoader;
import com.honeywell.ascot.async.loader.IAsyncLoadableUI;
import com.honeywell.ascot.beans.BOnlineOpCheckBean;
import com.honeywell.ascot.beans.onlineOperations.alarms.IAlarmConfigBean;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.onlineOperations.alarms.AlarmsManger;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.util.ui.UIUtilityClass;
import com.honeywell.layout.util.BAXDialog;

import java.util.Timer;
import java.util.TimerTask;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.log.Log;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BLabel;
import javax.baja.ui.BLayout;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.workbench.view.BWbComponentView;

public class BAlarmsView extends BWbComponentView implements IAsyncLoadableUI {
  public static final Type TYPE = Sys.loadType(BAlarmsView.class);

  public static final Log LOG = Log.getLog(TYPE.getModule().getModuleName());

  private static final int NO_OF_WIDGETS_IN_TBLE = 4;
  private static final int FONT_SIZE_HEADING_2 = 14;
  private static final int FONT_SIZE_NORMAL = 12;
  private static final int ALARM_REFRESH_RATE = 30000;
  protected IAscotDevice ascotDevice;
  /**
   * Re-resolved from the device by the event handler, the subscriber and the timer task before
   * each use. The subscriber and timer task write it back here.
   */
  protected BComponent deviceState;

  private BGridPane gpTablePane;

  /**
   * Created with four slots in initFields. displayAlarmStatus reuses slots 0 to 2 as scratch for
   * each row's cells.
   */
  private BWidget[] widget;

  public AlarmsManger alarmsMgr;

  private BCheckBox chkAutoAlarmRefresh;

  private BButton btnRefresh;

  private BGridPane gridPane;

  private BGridPane outerGridPane;

  private BGridPane titleGridPane;

  private AlarmsSubscriber objSubscriber;

  /**
   * Both timer fields are null whenever auto-refresh is not running. startTimerTask creates them
   * lazily, and cancelTimerTask clears them.
   */
  private TimerTask alarmTimerTask;

  private Timer alarmTimer;

  public Type getType()
  {
    return TYPE; }

  /**
   * Stacks the title grid, the table grid and the control row in one column. This goes inside a
   * 5-pixel border pane and a scroll pane, which replace the view's content. It must run before
   * the subscriber is wired or the table is filled, because both use these widgets.
   */
  protected void createDefaultView() {
    // The three columns match the three cells that displayAlarmStatus adds per row. getRowCount
    // and removeRow count rows by this column count.
    this.gpTablePane = new BGridPane(3);

    this.titleGridPane = new BGridPane(1);

    this.chkAutoAlarmRefresh = new BCheckBox(getTextFromLexicon("alarms.autoRefresh"));
    this.btnRefresh = new BButton("Refresh");

    this.gridPane = new BGridPane(3);

    // wide blank label pushes the refresh controls to the right
    this.gridPane.add(null, new BLabel("                                                                                                                                                                "));
    this.gridPane.add(null, this.chkAutoAlarmRefresh);
    this.gridPane.add(null, this.btnRefresh);

    this.gridPane.setHalign(BHalign.right);
    this.gridPane.setColumnAlign(BHalign.right);
    this.gridPane.setLayout(BLayout.FILL);

    this.outerGridPane = new BGridPane(1);

    this.outerGridPane.add(null, this.titleGridPane);
    this.outerGridPane.add(null, this.gpTablePane);
    this.outerGridPane.add(null, this.gridPane);

    this.outerGridPane.setHalign(BHalign.left);
    this.outerGridPane.setValign(BValign.top);

    BScrollPane scrollPane = new BScrollPane();

    BBorderPane oPane = new BBorderPane(this.outerGridPane, 5, 5, 5, 5);

    scrollPane.setContent(oPane);

    setContent(scrollPane);
  }

  protected BCheckBox getAutoAlarmRefreshChk()
  {
    return this.chkAutoAlarmRefresh;
  }
  protected BButton getRefreshBtn() {
    return this.btnRefresh;
  }
  /**
   * The device and its state are stored before the load is started, because the asynchronous load
   * reads both fields.
   */
  protected void doLoadValue(BObject in, Context cx) throws Exception {
    super.doLoadValue(in, cx);

    this.alarmsMgr = AlarmsManger.getInstance();
    this.ascotDevice = ((IAscotDevice)in);
    this.deviceState = UtilityClass.getAscotDeviceState((BComponent)in);
    registerForComponentEvents(this.deviceState, 1);
    AsyncLoader.load(this);
  }

  /**
   * Events can arrive before createDefaultView has made the controls, which is why the controls
   * are null-checked. While the operation slot shows Upload or Download, both controls are
   * disabled. Any other operation value enables them again.
   */
  public void handleComponentEvent(BComponentEvent event)
  {
    if (event.getSourceComponent() == this.deviceState) {
      this.deviceState = UtilityClass.getAscotDeviceState((BComponent)this.ascotDevice);
      if ((event.getId() == 0) && 
        (event.getSlot().getName().equals(BDeviceState.operation.getName())) &&
        (this.chkAutoAlarmRefresh != null) && (this.btnRefresh != null)) {
        if ((((BDeviceState)this.deviceState).getOperation().equals(BDeviceOperationEnum.Upload)) || (((BDeviceState)this.deviceState).getOperation().equals(BDeviceOperationEnum.Download))) {
          this.chkAutoAlarmRefresh.setEnabled(false);
          this.btnRefresh.setEnabled(false);
        } else {
          this.chkAutoAlarmRefresh.setEnabled(true);
          this.btnRefresh.setEnabled(true);
        }
      }
    }
  }

  /**
   * Fetches first, so a failure leaves the current table in place. The failure is logged and the
   * content is swapped for an error message, which also cancels auto-refresh. On success the table
   * and title rows are all removed, then rebuilt and laid out again.
   */
  public void readAlarmStatusFromManager()
  {
    IAlarmConfigBean[] alarmStatus = null;
    try {
      alarmStatus = this.alarmsMgr.getAlarmDetails(this.ascotDevice);
    } catch (Exception e) {
      LOG.error("Failed in readAlarmStatusFromManager", e);
      BAXDialog.error(this, UIUtilityClass.getLexicon().get("Alarm.SystemError"));
      setMessageOnView(getTextFromLexicon("Alarm.SystemError"));
      return;
    }

    // Always removes row 0 until no rows remain, because the indices shift after each removal.
    while (getRowCount(this.gpTablePane) > 0) {
      removeRow(0, this.gpTablePane);
    }

    while (getRowCount(this.titleGridPane) > 0) {
      removeRow(0, this.titleGridPane);
    }

    displayAlarmStatus(alarmStatus);
    this.outerGridPane.relayout();
  }

  /**
   * The children are captured before any removal, so index k refers to the original order. With 3
   * columns and start 1, children 3, 4 and 5 are removed by name.
   */
  public void removeRow(int start, BGridPane pane)
  {
    BWidget[] children = pane.getChildWidgets();
    int k = start * pane.getColumnCount(); for (int length = (start + 1) * pane.getColumnCount(); k < length; ++k) {
      pane.remove(children[k].getName());
    }
    pane.doLayout(pane.getChildWidgets());
  }

  /**
   * Ceiling division of child count by column count. For example, 7 children in 3 columns give 7/3
   * = 2, plus 1 for the remainder, which is 3 rows. An empty pane gives 0.
   */
  public int getRowCount(BGridPane pane)
  {
    BWidget[] childWidgets = pane.getChildWidgets();
    int rWildgets = childWidgets.length / pane.getColumnCount();
    if (childWidgets.length % pane.getColumnCount() > 0) {
      ++rWildgets;
    }

    return rWildgets;
  }

  /**
   * Adds the title, a header row, then one row for each non-null entry whose state is true.
   * Inactive entries build labels that are never added.
   */
  protected void displayAlarmStatus(IAlarmConfigBean[] alarmStatus)
  {
    BLabel[] alarmConfigType = new BLabel[alarmStatus.length];
    BLabel[] alarmErrorType = new BLabel[alarmStatus.length];
    BLabel[] alarmDetails = new BLabel[alarmStatus.length];

    int rowCount = 0;
    int rowIndex = 0;
    int intMaxAlarmDetail = 0;
    BLabel lableTitle = null;
    String strHeadingTitle = "";
    boolean boolAlarmActive = false;

    intMaxAlarmDetail = getMaxAlarmDetail(alarmStatus);
    String str = ((BComplex)this.ascotDevice).getDisplayName(null);
    strHeadingTitle = getLexicon().getText("alarms.title", new Object[] { str });
    lableTitle = new BLabel(strHeadingTitle);

    int tableWidth = 0;

    // 40 is the floor that getMaxAlarmDetail returns. Otherwise the width grows by 6 per
    // character. For example, a longest detail of 60 gives 445 + 360 = 805.
    if (intMaxAlarmDetail == 40)
      tableWidth = 690;
    else {
      tableWidth = 445 + 6 * intMaxAlarmDetail;
    }

    this.titleGridPane.add(null, makeWidgetContainer(lableTitle, tableWidth, 25, "#4764AE", "#ffffffff", BHalign.make(0), 5, false, true, 14));

    this.gpTablePane.add(null, makeWidgetContainer(new BLabel("Error"), 230, 21, "#006699", "#ffffffff", BHalign.make(1), 2, false, false, 12))

      ;

    this.gpTablePane.add(null, makeWidgetContainer(new BLabel("Type of Error"), 200, 21, "#006699", "#ffffffff", BHalign.make(1), 2, false, false, 12))
      ;

    // The details column uses the same 6-per-character rule plus 10. For example, 40 gives 250.
    this.gpTablePane.add(null, makeWidgetContainer(new BLabel("Details"), 6 * intMaxAlarmDetail + 10, 21, "#006699", "#ffffffff", BHalign.make(1), 2, false, false, 12));

    for (int i = 0; i < alarmStatus.length; ++i) {
      boolAlarmActive = false;

      if (alarmStatus[i] != null) {
        boolAlarmActive = alarmStatus[i].getState().getValue();
        // If the error text cannot be read, the trace is printed and the loop goes on to build the
        // other labels.
        try {
          alarmErrorType[i] = new BLabel(new StringBuffer().append("  ").append(alarmStatus[i].getError().getValue()).toString());
          alarmErrorType[i].setValign(BValign.top);
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        alarmConfigType[i] = new BLabel(alarmStatus[i].getTypeOfError().getValue());
        alarmConfigType[i].setValign(BValign.top);
        String details = alarmStatus[i].getDetails().getValue();
        alarmDetails[i] = new BLabel(details);
        alarmDetails[i].setHalign(BHalign.left);
        alarmDetails[i].setValign(BValign.top);

        if (boolAlarmActive)
        {
          alarmErrorType[i].setSize(140.0, 20.0);
          this.widget[0] = alarmErrorType[i];
          this.widget[1] = alarmConfigType[i];
          this.widget[2] = alarmDetails[i];
          // The label's own current foreground is passed back as text, so the container re-applies
          // the label's colour rather than a fixed one.
          this.gpTablePane.add(null, makeWidgetContainer(this.widget[0], 230, 21, "#ffb4b3b3", alarmErrorType[i].getForeground().getPaint().toString(), BHalign.make(0), 2, false, false, 12));

          this.gpTablePane.add(null, makeWidgetContainer(this.widget[1], 200, 21, "#ffeeece1", "#00000000", BHalign.make(0), 2, false, false, 12));

          this.gpTablePane.add(null, makeWidgetContainer(this.widget[2], 6 * intMaxAlarmDetail + 10, 21, "#ffb4b3b3", "#00000000", BHalign.make(0), 2, false, false, 12));
        }
      }
    }

    // The spacer row adds exactly three cells, so the table stays a multiple of the column count
    // that removeRow relies on.
    BWidget[] Children = new BWidget[4];
    Children[0] = new BLabel("  ");
    Children[1] = new BLabel("   ");
    Children[2] = new BLabel("    ");
    this.gpTablePane.add(null, Children[0]);
    this.gpTablePane.add(null, Children[1]);
    this.gpTablePane.add(null, Children[2]);
  }

  // length of the longest detail text among active alarms, never less than 40
  private final int getMaxAlarmDetail(IAlarmConfigBean[] alarmStatus) { String[] alarmDetail = new String[alarmStatus.length];
    boolean boolAlarmActive = false;

    for (int i = 0; i < alarmStatus.length; ++i)
      if (alarmStatus[i] != null) {
        String strDetails = alarmStatus[i].getDetails().getValue();
        boolAlarmActive = alarmStatus[i].getState().getValue();
        if ((boolAlarmActive) && (strDetails != null))
        {
          alarmDetail[i] = strDetails;
        }
      }
    // Null entries and inactive entries were never stored, so they are skipped. For example,
    // active details of length 25 and 52 give 52. If all details are 40 or shorter, the result is
    // 40.
    int maxAlarmDetail = 40;

    for (int i = 0; i < alarmDetail.length; ++i) {
      if (alarmDetail[i] == null) {
        continue;
      }
      String strAlarmDetail = alarmDetail[i];
      if (strAlarmDetail.length() > maxAlarmDetail) {
        maxAlarmDetail = strAlarmDetail.length();
      }
    }

    return maxAlarmDetail;
  }

  /**
   * Needs objSubscriber to exist and createDefaultView to have run, so doLoadUIAsync calls this
   * only after both.
   */
  protected void subscribeWidgets() {
    this.objSubscriber.subscribe(this.btnRefresh);
    this.objSubscriber.subscribe(this.chkAutoAlarmRefresh);
  }

  /**
   * Unlike the Refresh check, this also checks whether the device is in use. A null result allows
   * the load. Any other result shows a dialog, replaces the content with the message and returns
   * false.
   */
  private final boolean isAlarmsViewLoadAllowed(BObject in) throws Exception {
    BComponent deviceState = UtilityClass.getAscotDeviceState((BComponent)in);

    BOnlineOpCheckBean bean = new BOnlineOpCheckBean();
    bean.setCheckOnline(true);
    bean.setCheckInUse(true);
    bean.setCheckCommisioned(true);

    BInteger retval = (BInteger)deviceState.invoke(deviceState.getAction(
      "checkForOnlineOperations"), bean);

    if (retval != null) {
      String key = null;
      if (retval.getInt() == 0)
        key = "alarm_device_online_error";
      else if (retval.getInt() == 2)
        key = "alarms.device.in.use.error";
      else if (retval.getInt() == 1) {
        key = "alarms.device.not.in.sync.error";
      }
      String errMsg = getTextFromLexicon(key);
      BAXDialog.error(this, errMsg);
      setMessageOnView(errMsg);
      return false;
    }
    return true;
  }

  /**
   * Cancels auto-refresh first, so a timer run cannot rebuild the table under the message. A null
   * text clears the view with an empty widget.
   */
  protected void setMessageOnView(String text) {
    cancelTimerTask();
    if (text == null)
      setContent(new BNullWidget());
    else
      setContent(makeWidgetContainer(new BLabel(text), 580, 150, "#ffd4d4d4", "#00000000", BHalign.make(0), 5, false, false, 14));
  }

  /**
   * Puts the widget on a canvas of exactly width by height, sized to fill it. The canvas sits in a
   * border pane filled with fillColor. Only labels get the font, foreground and alignment. A
   * padding of 0 gives zero insets, and the border appears only when requested.
   */
  private final BBorderPane makeWidgetContainer(BWidget widget, int width, int height, String fillColor, String foregroundColor, BHalign halign, int padding, boolean showBorder, boolean bold, int fontSize)
  {
    BFont font = null;

    if (bold)
    {
      font = BFont.make(BFont.DEFAULT.getName(), fontSize, 1);
    }
    else {
      font = BFont.make(BFont.DEFAULT.getName(), fontSize);
    }

    BBorderPane container = new BBorderPane();

    BCanvasPane canvasPane = new BCanvasPane();
    canvasPane.setViewSize(BSize.make(width, height));
    widget.setBounds(0.0D, 0.0D, width, height);
    canvasPane.add(null, widget);
    canvasPane.setHalign(BHalign.center);
    canvasPane.setValign(BValign.center);
    canvasPane.setViewSize(BSize.make(width, height));

    container.setContent(canvasPane);

    container.setFill(BBrush.make(fillColor));

    if ((widget instanceof BLabel)) {
      ((BLabel)widget).setFont(font);
      ((BLabel)widget).setForeground(BBrush.make(
        foregroundColor));
      ((BLabel)widget).setHalign(halign);
    }

    if (padding != 0)
      container.setPadding(BInsets.make(padding));
    else {
      container.setPadding(BInsets.make(0.0D));
    }
    if (showBorder)
      container.setBorder(BBorder.DEFAULT);
    else {
      container.setBorder(BBorder.none);
    }
    container.setVisible(true);
    container.setEnabled(true);

    return container;
  }

  protected String getTextFromLexicon(String key) {
    return getLexicon().getText(key);
  }

  /**
   * Both objects are dropped after cancel because a cancelled java.util TimerTask or Timer cannot
   * be scheduled again. The next startTimerTask then builds fresh ones.
   */
  public void cancelTimerTask() {
    if (this.alarmTimerTask != null) {
      this.alarmTimerTask.cancel();
      this.alarmTimerTask = null;
    }
    if (this.alarmTimer != null) {
      this.alarmTimer.cancel();
      this.alarmTimer = null;
    }
  }

  /**
   * Scheduling happens only when a new Timer is made, so a second call while running does nothing.
   * The first run is immediate and later runs follow every 30,000 ms on the Timer's own thread.
   */
  public void startTimerTask() {
    if (this.alarmTimerTask == null) {
      this.alarmTimerTask = new AlarmStatusTask(this);
    }
    if (this.alarmTimer == null) {
      this.alarmTimer = new Timer();
      this.alarmTimer.schedule(this.alarmTimerTask, 0L, 30000L);
    }
  }

  /**
   * Stops auto-refresh and stops listening for component events when the view is left, so a hidden
   * view is no longer updated.
   */
  public void deactivated()
  {
    super.deactivated();
    cancelTimerTask();
    this.alarmTimerTask = null;
    unregisterForAllComponentEvents();
  }

  /**
   * The order matters: the online check first, then the layout, the subscriber and the first alarm
   * read. Between stages it reports progress of 30, 60 and 100 and returns early if the load is
   * aborted. Any exception shows a system error in place of the view.
   */
  public void doLoadUIAsync(AsyncLoader loader)
  {
    try {
      if (isAlarmsViewLoadAllowed((BObject)this.ascotDevice))
      {
        createDefaultView();
        loader.setProgress(30);
        if (loader.isAborted()) {
          return;
        }
        this.objSubscriber = new AlarmsSubscriber(this, this.ascotDevice);
        subscribeWidgets();
        loader.setProgress(60);
        if (loader.isAborted()) {
          return;
        }
        readAlarmStatusFromManager();
        loader.setProgress(100);
      }
    }
    catch (Exception e) {
      BAXDialog.error(this, getTextFromLexicon("Alarm.SystemError"));
      setMessageOnView(getTextFromLexicon("Alarm.SystemError"));
      LOG.error("Device Incompatible", e); }
  }

  private final void initFields()
  {
    this.widget = new BWidget[4];
    this.alarmsMgr = null;
    this.alarmTimerTask = null;
    this.alarmTimer = null;
  }

  public BAlarmsView()
  {
    initFields();
  }

  /**
   * Runs on the Timer thread. Before reading alarms it checks online, commissioned and
   * wizard-save-in-progress. Codes 5, 0 and 1 each pick their own key. An error message cancels
   * the timer, so auto-refresh stops after the first failure.
   */
  protected class AlarmStatusTask extends TimerTask
  {
    private BAlarmsView objParentView;

    final BAlarmsView outerView;

    public void run()
    {
      // startTimerTask passes the enclosing view, so outerView and objParentView are the same
      // object there. That is why the state stored here is the one invoked below.
      this.outerView.deviceState = UtilityClass.getAscotDeviceState((BComponent)this.outerView.ascotDevice);

      BOnlineOpCheckBean bean = new BOnlineOpCheckBean();
      bean.setCheckWizardSaveInProgress(true);
      bean.setCheckOnline(true);
      bean.setCheckCommisioned(true);

      BInteger retval = (BInteger)this.objParentView.deviceState.invoke(
        this.objParentView.deviceState.getAction(
        "checkForOnlineOperations"), bean);

      if (retval != null) {
        String key = null;
        if (retval.getInt() == 5)
          key = "Alarm.auto.refresh.WizardSaveInProgress.Error";
        else if (retval.getInt() == 0)
          key = "Alarm.auto.refresh.OnlineDevice.Error";
        else if (retval.getInt() == 1) {
          key = "Alarm.auto.refresh.commissioned.Error";
        }
        String errMsg = this.objParentView.getTextFromLexicon(key);
        BAXDialog.error(this.objParentView, errMsg);
        this.objParentView.setMessageOnView(errMsg);
      } else {
        ((BComponent)this.outerView.ascotDevice).lease();
        BComponent[] alComponentsToRegister = this.outerView.alarmsMgr.getComponentsToRegister(
          this.outerView.ascotDevice);
        for (int i = 0; i < alComponentsToRegister.length; ++i) {
          alComponentsToRegister[i].lease(2);
        }
        this.objParentView.readAlarmStatusFromManager();
      }
    }

    /**
     * The outer instance is captured separately from the argument. Both are used in run().
     */
    public AlarmStatusTask(BAlarmsView objView)
    {
      this.outerView = BAlarmsView.this;
      this.objParentView = objView;
    }
  }
}
