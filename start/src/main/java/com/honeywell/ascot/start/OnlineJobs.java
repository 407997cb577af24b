package com.honeywell.ascot.start;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import javax.baja.agent.AgentInfo;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.BacnetController;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonDevice;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BMenu;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BTextField;
import javax.baja.ui.BToggleButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BTabbedPane;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BMonth;
import javax.baja.sys.BTime;
import javax.baja.util.Lexicon;
import javax.baja.timezone.BTimeZone;
import javax.baja.workbench.view.BWbView;

import com.honeywell.ascot.async.loader.AsyncLoader;
import com.honeywell.ascot.beans.schedule.BHoliday;
import com.honeywell.ascot.panes.schedule.BHolidayFE;
import com.honeywell.enums.BScheduleEventStates;
import com.honeywell.field.BEnumDropDown;
import com.honeywell.field.BRectPercentBar;
import com.honeywell.field.BScheduleFE;
import com.tridium.workbench.fieldeditors.BTimeFE;
import com.honeywell.field.BTimeSetFieldEditor;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.onlineOperations.alarms.AlarmsManger;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.beans.onlineOperations.alarms.IAlarmConfigBean;
import com.tridium.lonworks.util.LonController;

/**
 * The online jobs of the device views: each sub-command opens the view registered on the
 * device's type as Workbench does, acts in it as a user does, and prints the view and the values in
 * the controller stand-in. A trailing "offline" or "inuse" argument takes the controller offline or
 * marks the device in use before the view opens; "@name=value" sets a value in the controller stand-in first
 * (LON nv.field=value, BACnet type:instance=value or a configuration object name).
 */
final class OnlineJobs
{
  static boolean run(String cmd, String[] all) throws Exception
  {
    // Any failure prints its stack trace and exits with status 1. The return after System.exit is
    // there only so the method compiles.
    try { return run0(cmd, all); }
    catch (Exception e) { System.out.println("failed: " + e); e.printStackTrace(System.out); System.exit(1); return true; }
  }

  static boolean run0(String cmd, String[] all) throws Exception
  {
    ArrayList a = new ArrayList();
    boolean offline = false, inUse = false;
    ArrayList sets = new ArrayList();
    // Options start at all[3]. "@name=value", "offline" and "inuse" may appear anywhere; the
    // remaining arguments keep their order, and args[0] is the device.
    for (int i = 3; i < all.length; i++)
    {
      if (all[i].startsWith("@") && all[i].indexOf('=') > 0) sets.add(all[i].substring(1));
      else if (all[i].equals("offline")) offline = true;
      else if (all[i].equals("inuse")) inUse = true;
      else a.add(all[i]);
    }
    String[] args = (String[])a.toArray(new String[a.size()]);
    // With no device, or a command not listed below, the method returns false and does nothing.
    if (args.length < 1) return false;
    if (!(cmd.equals("monitor") || cmd.equals("schedule") || cmd.equals("alarms") || cmd.equals("diagnostics")
      || cmd.equals("calibrate") || cmd.equals("setTime"))) return false;
    BComponent dev = Start.device(args[0]);
    // The config bits are cleared first, so every view below treats the device as commissioned.
    commissioned(dev);
    // This runs only when the LON controller has nvoWMCommError fields.
    if (dev instanceof BLonDevice && LonController.of((BLonDevice)dev).getFieldNames("nvoWMCommError").length > 0)
    {
      // a controller whose Sylk bus is healthy reports no failed wall module address (255)
      LonController.of((BLonDevice)dev).set("nvoWMCommError", "deviceAddr", new Integer(255));
      LonController.of((BLonDevice)dev).set("nvoWMCommError", "fileID", new Integer(255));
    }
    if (dev instanceof BBacnetDevice)
    {
      // a controller whose Sylk bus is healthy reports no failed wall module address
      int[] o = bacnetObj(dev, "AV_WMCommErrorDevice"), f = bacnetObj(dev, "AV_WMCommErrorFileID");
      // Both error objects get the same value, Integer.MAX_VALUE as a Float.
      bacnet(dev).setPresentValue(o[0], o[1], new Float(Integer.MAX_VALUE));
      bacnet(dev).setPresentValue(f[0], f[1], new Float(Integer.MAX_VALUE));
      // a running controller reports a state (occupied, ...) where the station holds the null state
      for (int i = 0; i < MONITORED.length; i++)
        if (new Float(Float.POSITIVE_INFINITY).equals(bacnet(dev).getPresentValue(2, MONITORED_IDS[i]))) bacnet(dev).setPresentValue(2, MONITORED_IDS[i], new Float(0));
    }
    for (int i = 0; i < sets.size(); i++)
    {
      controllerSet(dev, (String)sets.get(i));
      // LON: the station copy as a download leaves it, the same as the controller's
      String nv = ((String)sets.get(i)).split("[.=]")[0];
      if (dev instanceof BLonDevice && dev.get(nv) instanceof BLonComponent) LonController.of((BLonDevice)dev).read((BLonComponent)dev.get(nv));
    }
    // the alarm's bit is set while the controller still answers
    if (cmd.equals("alarms") && args.length >= 3 && args[1].equals("raise")) raiseAlarm(dev, args[2]);
    // This runs after the sets and the alarm raise, so those reach the controller while it is
    // still online and free.
    refuseWith(dev, offline, inUse);

    if (cmd.equals("alarms")) alarms(dev, args);
    else if (cmd.equals("setTime")) setTime(dev, args);
    else if (cmd.equals("diagnostics")) diagnostics(dev, args);
    else if (cmd.equals("calibrate")) calibrate(dev, args);
    else if (cmd.equals("monitor")) monitor(dev, args);
    else if (cmd.equals("schedule")) schedule(dev, args);
    else return false;
    return true;
  }

  /** The live values the monitoring view reads (with the accessory loops of its discovery group); Start adds those the configuration lacks. */
  static final String[] MONITORED = { "EffectOcc", "SchedOcc", "SensedOcc", "EffTempStpt", "EffFlowStpt", "DeviceMode", "SpaceTemp", "AirFlow", "DamperPos", "SupplyTemp", "OutdoorTemp",
    "Acc1EfSPOut", "Acc1SensorOut", "Acc1SetpointOut", "Acc1OccStatusOut", "Acc1ResetOut", "Acc1ModOut", "Acc2EfSPOut", "Acc2SensorOut", "Acc2SetpointOut", "Acc2OccStatusOut", "Acc2ResetOut", "Acc2ModOut",
    "Acc1AuxOut", "Acc1DisableOut", "Acc1Stg1Out", "Acc1Stg2Out", "Acc1Stg3Out", "Acc2AuxOut", "Acc2DisableOut", "Acc2Stg1Out", "Acc2Stg2Out", "Acc2Stg3Out" };
  /**
   * Each instance number pairs with the name at the same position in MONITORED.
   */
  static final int[] MONITORED_IDS = { 1146, 1172, 1161, 1147, 1144, 1162, 1168, 1012, 1543, 1540, 1152,
    1000, 1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010, 1011, 1475, 1476, 1477, 1478, 1479, 1480, 1481, 1482, 1483, 1484 };

  static final String USAGE = "monitor <device> [live <name>=<value>...] [override <point> <value>...] | schedule <device> <day> [hh:mm=<state>...] [copy <day>...]"
    + " [holiday <month> <day> <days>] | alarms <device> [raise <alarm>] | diagnostics <device> [set <output> <value>...] [refresh] [auto]"
    + " | calibrate <device> [<sensor> <offset>...] | setTime <device> [yyyy-mm-dd hh:mm:ss]"
    + " (add offline or inuse to try them refused, @name=value to set a controller value first)";

  //////////////////////////////////////////////////////////////// alarms

  static void alarms(BComponent dev, String[] args) throws Exception
  {
    BWbView v = open(dev, "AlarmsView");
    print(v);
  }

  /** Sets the alarm's bit in the controller's error words (its slot in the alarms manager's list). */
  static void raiseAlarm(BComponent dev, String alarm) throws Exception
  {
    // The alarm's slot is its index in the manager's list, and null entries are skipped. An
    // unknown alarm lists the known ones and exits with status 1.
    IAlarmConfigBean[] list = AlarmsManger.getInstance().getAlarmDetails((IAscotDevice)dev);
    int slot = -1;
    for (int i = 0; i < list.length && slot < 0; i++)
      if (list[i] != null && list[i].getError().getValue().equals(alarm)) slot = i;
    if (slot < 0)
    {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < list.length; i++) if (list[i] != null) sb.append(' ').append(list[i].getError().getValue());
      System.out.println("No alarm " + alarm + " on " + dev.getName() + "; its alarms:" + sb);
      System.exit(1);
    }
    if (slot >= 250)
    {
      // the Sylk communication alarm: the controller names the wall module address that failed
      if (dev instanceof BBacnetDevice) setBacnet(dev, "AV_WMCommErrorDevice", new Float(1));
      else LonController.of((BLonDevice)dev).set("nvoWMCommError", "deviceAddr", new Integer(1));
      return;
    }
    int bits = ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(dev))
      .getNetworkInterfaceInfo().getNoOfBitsInErrors();
    // If the model reports 16 bits per error word, slot 18 is word 1, bit 2.
    int word = slot / bits, bit = slot % bits;
    if (dev instanceof BLonDevice)
    {
      LonController c = LonController.of((BLonDevice)dev);
      // LON uses the word-th field of nvoError, so the field order getFieldNames returns matters.
      // OR-ing keeps the bits already set.
      String f = c.getFieldNames("nvoError")[word];
      c.set("nvoError", f, new Integer((int)c.getFloat("nvoError", f) | (1 << bit)));
      System.out.println("controller: nvoError." + f + " bit " + bit + " set for " + alarm + " -> " + c.get("nvoError", f));
    }
    else
    {
      // BACnet uses the object named AV_Error<word>. Its float value is truncated to an int before
      // the bit is OR-ed in.
      String o = "AV_Error" + word;
      float v = ((Number)getBacnet(dev, o)).floatValue();
      setBacnet(dev, o, new Float((int)v | (1 << bit)));
      System.out.println("(" + alarm + " is bit " + bit + " of " + o + ")");
    }
  }

  //////////////////////////////////////////////////////////////// monitor

  /**
   * monitor <device> [live <name>=<value>...] [override <point> <value>...]: the view shows the controller's live
   * values; "live" changes values in the controller stand-in and the view refreshes; "override" enters values in the
   * Write Value column and presses Write; the view is then closed and the device's monitoring points are cleaned.
   */
  static void monitor(BComponent dev, String[] args) throws Exception
  {
    BWbView v = open(dev, "MonitoringView");
    // The wait lets the view's first poll fill its values before they are printed.
    Thread.sleep(1500);
    print(v);
    System.out.println("monitoring points: " + monitoringPoints(dev));
    TreeMap c = snapshot(dev);
    int i = 1;
    while (i < args.length)
    {
      if (args[i].equals("live"))
      {
        // "live" takes the following name=value arguments until one lacks '='. The snapshot is
        // retaken afterwards so that later diffs show only what the view wrote.
        for (i++; i < args.length && args[i].indexOf('=') > 0; i++) controllerSet(dev, args[i]);
        c = snapshot(dev);
        Thread.sleep(2500);   // the view polls the controller every second
        System.out.println("after the controller changed:");
        print(v);
      }
      else if (args[i].equals("override"))
      {
        // "override" takes name/value pairs until the next "live" or "override", or until fewer
        // than two arguments remain. Write is pressed once for all of them.
        for (i++; i + 1 < args.length && !args[i].equals("live") && !args[i].equals("override"); i += 2) enter(v, args[i], args[i + 1]);
        press(v, "Write");
        c = changes(dev, c);
        Thread.sleep(2500);
        print(v);
      }
      else { System.out.println("? " + args[i]); i++; }
    }
    System.out.println("> close the view");
    // Setting no active view closes the view. The monitoring points are printed while they still
    // exist, then cleanMonitoringFolder removes them.
    v.getWbShell().setActiveView(null, null);
    System.out.println("monitoring points while open: " + monitoringPoints(dev));
    Start.act(dev, "cleanMonitoringFolder");
    System.out.println("after cleanMonitoringFolder: " + monitoringPoints(dev));
  }

  static String monitoringPoints(BComponent dev)
  {
    BValue ext = dev.get("monitoringPoints");
    if (!(ext instanceof BComponent)) return "none";
    BComponent[] pts = ((BComponent)ext).getChildComponents();
    return ext.getType() + " with " + pts.length + " points" + (((BComponent)ext).isSubscribed() ? " (subscribed)" : "");
  }

  //////////////////////////////////////////////////////////////// schedule

  static final String[] DAYS = { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Holiday" };

  /**
   * schedule <device> <day> [hh:mm=state ...] [copy <day>...] [holiday <month> <day> <days>]: opens the monitoring view
   * (it reads the controller's schedule) and its Schedule tab, clicks the day's bar, enters the events and presses Apply Event,
   * copies the day and pastes it on the other days from the bar's menu, adds the holiday (specific date) on the Holiday
   * tab, presses the tab's Write, then opens the view again (it reads the controller back) and prints every day and the
   * holidays. The states: ocOccupied, ocUnoccupied, ocStandby, ocNul.
   */
  static void schedule(BComponent dev, String[] args) throws Exception
  {
    // The day defaults to Monday. An unknown day exits with status 2.
    int day = dayIndex(args.length > 1 ? args[1] : "Monday");
    BWbView v = openScheduleTab(dev);
    if (v == null) return;
    BScheduleFE fe = (BScheduleFE)find(v, BScheduleFE.class, new ArrayList()).get(0);
    // A left press on the day's bar loads that day into the event editor.
    click(bar(fe, day), false);
    System.out.println("read from the controller: " + dayText(fe));
    // Event rows are found in widget order: event n uses states[n] and times[n], so both lists
    // must line up.
    ArrayList states = find(fe, BEnumDropDown.class, new ArrayList()), times = find(fe, BTimeFE.class, new ArrayList());
    int n = 0, i = 2;
    for (; i < args.length && args[i].indexOf('=') > 0; i++, n++)
    {
      String[] e = args[i].split("=");
      String[] t = e[0].split(":");
      // The state must be one of the BScheduleEventStates tags, for example "08:00=ocOccupied".
      choose((BEnumDropDown)states.get(n), BScheduleEventStates.make(e[1]).getOrdinal());
      ((BTimeFE)times.get(n)).loadValue(BTime.make(Integer.parseInt(t[0]), Integer.parseInt(t[1]), 0));
    }
    // Only when at least one event was given, every later row is passed to choose with ordinal -1.
    for (; n > 0 && n < states.size(); n++) choose((BEnumDropDown)states.get(n), -1);
    // Both snapshots are taken before Apply and Write, so the printed changes are what the write
    // sent.
    TreeMap c = snapshot(dev), st = station(dev);
    Lexicon lex = Lexicon.make("ascCommon");
    if (i > 2)
    {
      press(fe, lex.getText("ApplyEvent"));
      System.out.println(DAYS[day] + " in the editor: " + dayText(fe));
    }
    if (i < args.length && args[i].equals("copy"))
    {
      // The right press opens the bar's popup menu, which pick() reads. Copy happens once, then
      // Paste runs on each listed day until "holiday".
      click(bar(fe, day), true);
      pick(lex.getText("Copy"));
      for (i++; i < args.length && !args[i].equals("holiday"); i++)
      {
        int to = dayIndex(args[i]);
        click(bar(fe, to), true);
        pick(lex.getText("Paste"));
        System.out.println("pasted " + DAYS[day] + " on " + DAYS[to] + ": " + dayText(fe));
      }
    }
    ArrayList tabs = find(v, BTabbedPane.class, new ArrayList());
    BHolidayFE hfe = (BHolidayFE)find(v, BHolidayFE.class, new ArrayList()).get(0);
    // A holiday needs three more arguments: month, day and number of days. It uses the Holiday tab
    // of the second tabbed pane and its second radio button.
    if (i + 3 < args.length && args[i].equals("holiday"))
    {
      System.out.println("> open the Holiday tab");
      ((BTabbedPane)tabs.get(1)).selectPane(1);
      ((BAbstractButton)find(hfe, BRadioButton.class, new ArrayList()).get(1)).press();
      ArrayList dds = find(hfe, BEnumDropDown.class, new ArrayList());
      // Both numbers are 1-based on the command line: month 3 is ordinal 2, and day 1 is list
      // index 0.
      choose((BEnumDropDown)dds.get(0), Integer.parseInt(args[i + 1]) - 1);
      ((BEnumDropDown)dds.get(1)).getList().select(Integer.parseInt(args[i + 2]) - 1);
      type((BTextField)find(hfe, BTextField.class, new ArrayList()).get(0), args[i + 3]);
      press(hfe, lex.getText("add.holiday"));
      System.out.println("holidays: " + holidays(hfe.getConfiguredHolidays()));
    }
    // Write is pressed on whatever pane the first tabbed pane shows.
    press(((BTabbedPane)tabs.get(0)).getSelectedPane(), lex.getText("write_button_text"));
    stationChanges(dev, st);
    changes(dev, c);
    System.out.println("> close the view and open it again");
    // Closing and reopening makes the view read the controller again, so the printout shows what
    // was stored rather than what was edited.
    v.getWbShell().setActiveView(null, null);
    v = openScheduleTab(dev);
    fe = (BScheduleFE)find(v, BScheduleFE.class, new ArrayList()).get(0);
    // All eight entries of DAYS are read back, Holiday included.
    for (int d = 0; d < DAYS.length; d++)
    {
      click(bar(fe, d), false);
      System.out.println("read back " + DAYS[d] + ": " + dayText(fe));
    }
    System.out.println("read back holidays: " + holidays(((BHolidayFE)find(v, BHolidayFE.class, new ArrayList()).get(0)).getConfiguredHolidays()));
  }

  /** Opens the monitoring view and its Schedule tab; null (the view printed) when the view refused (offline, in use, ...). */
  static BWbView openScheduleTab(BComponent dev) throws Exception
  {
    BWbView v = open(dev, "MonitoringView");
    ArrayList tabs = find(v, BTabbedPane.class, new ArrayList());
    // No tabbed pane means the view showed a refusal instead of its tabs. The view is printed and
    // null is returned.
    if (tabs.isEmpty()) { print(v); return null; }
    System.out.println("> open the Schedule tab");
    ((BTabbedPane)tabs.get(0)).selectPane(1);
    settle();
    return v;
  }

  /** The schedule bar of a day in the schedule editor. */
  static BWidget bar(BScheduleFE fe, int day)
  {
    // The bars are found in widget order and indexed like DAYS, so their order must match DAYS.
    return (BWidget)find(fe, BRectPercentBar.class, new ArrayList()).get(day);
  }

  /** A mouse press on a widget, with the right button for its popup menu. */
  static void click(BWidget w, boolean right)
  {
    // A single press at (1,1). Its popup-trigger flag is set only for the right button.
    w.dispatch(new BMouseEvent(BMouseEvent.MOUSE_PRESSED, w, right ? BMouseEvent.BUTTON3_DOWN_MASK : 0, 1, 1, 1, right));
  }

  /** Picks the item of the menu that popped up. */
  static void pick(String text) throws Exception
  {
    System.out.println("> pick " + text);
    // BMenu.opened must be the menu the last right press opened. An item not found is passed over
    // silently.
    BWidget[] items = BMenu.opened.getChildWidgets();
    for (int i = 0; i < items.length; i++)
      if (items[i] instanceof BAbstractButton && ((BAbstractButton)items[i]).getText().equals(text)) { ((BAbstractButton)items[i]).press(); return; }
  }

  /** A user's choice of the item with this ordinal in a drop down. */
  static void choose(BEnumDropDown dd, int ordinal)
  {
    // setSelectedIndex fires nothing, so it only probes each item's ordinal. The old index is
    // restored before the list selection that a user's pick makes. If no item matches, only the
    // old index is restored.
    int was = dd.getSelectedIndex();
    for (int i = 0; i < dd.getList().getItemCount(); i++)
    {
      dd.setSelectedIndex(i);   // finds the item (a program change fires nothing)
      if (dd.getSelectedOrdinal() == ordinal) { dd.setSelectedIndex(was); dd.getList().select(i); return; }
    }
    dd.setSelectedIndex(was);
  }

  static int dayIndex(String name)
  {
    for (int d = 0; d < DAYS.length; d++) if (DAYS[d].equalsIgnoreCase(name)) return d;
    System.out.println("No day " + name + " (Sunday..Saturday, Holiday)");
    System.exit(2);
    // This return is never reached after System.exit; it exists only so the method compiles.
    return -1;
  }

  /** The events the schedule editor shows. */
  static String dayText(BScheduleFE fe) throws Exception
  {
    ArrayList states = find(fe, BEnumDropDown.class, new ArrayList()), times = find(fe, BTimeFE.class, new ArrayList());
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < states.size(); i++)
    {
      BTime t = (BTime)((BTimeFE)times.get(i)).saveValue();
      // Minutes are padded to two digits, so 8 h 5 min prints "8:05".
      sb.append(i == 0 ? "" : ", ").append(t.getHour()).append(':').append(pad(t.getMinute()))
        .append(' ').append(((BEnumDropDown)states.get(i)).getSelectedEnum().getTag());
    }
    return sb.toString();
  }

  static String holidays(BHoliday[] hs)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; hs != null && i < hs.length; i++)
      sb.append(i == 0 ? "" : ", ").append(hs[i].getMonth().getValue().getTag()).append(' ').append(hs[i].getDay().getValue().getTag())
        .append(" for ").append(hs[i].getDuration().getValue()).append(" day(s)");
    // A null or empty array prints "none".
    return sb.length() == 0 ? "none" : sb.toString();
  }

  static String pad(int m) { return m < 10 ? "0" + m : "" + m; }

  //////////////////////////////////////////////////////////////// diagnostics

  /** diagnostics <device> [set <output> <value> ...] | [auto] | [refresh] */
  static void diagnostics(BComponent dev, String[] args) throws Exception
  {
    BWbView v = open(dev, "DiagnosticsView");
    print(v);
    System.out.println("controller manual mode: " + manualMode(dev));
    TreeMap c = snapshot(dev);
    int i = 1;
    while (i < args.length)
    {
      if (args[i].equals("set") && i + 2 < args.length)
      {
        // enter the value of each named output in its row, then press Set once
        while (i + 2 < args.length && args[i].equals("set")) { enter(v, args[i + 1], args[i + 2]); i += 3; }
        press(v, "Set");
      }
      else if (args[i].equals("auto")) { press(v, autoModeButton(v)); i++; }
      else if (args[i].equals("refresh")) { press(v, "Refresh"); i++; }
      else { System.out.println("? " + args[i]); i++; }
      // After every action, the controller's changes since the last one and the view are printed.
      c = changes(dev, c);
      print(v);
      System.out.println("controller manual mode: " + manualMode(dev));
    }
  }

  static String autoModeButton(BWbView v)
  {
    ArrayList bs = find(v, BAbstractButton.class, new ArrayList());
    for (int i = 0; i < bs.size(); i++)
    {
      String t = ((BAbstractButton)bs.get(i)).getText();
      // The first non-toggle button whose text contains "auto" is used. With none, the default
      // text is returned, and press() then reports no such button.
      if (t.toLowerCase().indexOf("auto") >= 0 && !(bs.get(i) instanceof BToggleButton)) return t;
    }
    return "Set auto mode";
  }

  static String manualMode(BComponent dev)
  {
    if (dev instanceof BLonDevice) return String.valueOf(LonController.of((BLonDevice)dev).isManualMode());
    return "(BACnet: none; outputs are written directly)";
  }

  /** Puts a value in the edit cell of the row whose first cell shows the name: picks it in a drop-down or types it. */
  static void enter(BWidget v, String name, String value)
  {
    ArrayList grids = find(v, BGridPane.class, new ArrayList());
    for (int g = 0; g < grids.size(); g++)
    {
      BGridPane gp = (BGridPane)grids.get(g);
      BWidget[] kids = gp.getChildWidgets();
      // Grid children are taken row by row, and cols is at least 1 so the row step is never 0. A
      // row's first cell is its name; the value goes into the first later cell of that row that
      // holds a drop-down or an enabled text field.
      int cols = Math.max(1, gp.getColumnCount());
      for (int i = 0; i + 1 < kids.length; i += cols)
      {
        String t = leaf(kids[i]);
        if (t == null || !t.equals(name)) continue;
        for (int j = i + 1; j < i + cols && j < kids.length; j++)
        {
          ArrayList dd = find(kids[j], BListDropDown.class, new ArrayList());
          if (!dd.isEmpty())
          {
            BListDropDown d = (BListDropDown)dd.get(0);
            // A drop-down value must equal one of its items exactly.
            int k = d.getList().indexOfItem(value);
            if (k < 0) { System.out.println("No choice " + value + " for " + name); return; }
            d.getList().setSelectedIndex(k);
            System.out.println("> " + name + ": picked " + d.getSelectedItem());
            return;
          }
          ArrayList tf = find(kids[j], BTextField.class, new ArrayList());
          if (!tf.isEmpty() && ((BTextField)tf.get(0)).isEnabled()) { System.out.print("> " + name + ": "); type((BTextField)tf.get(0), value); return; }
        }
      }
    }
    System.out.println("No row " + name + " with an edit field in the view");
  }

  //////////////////////////////////////////////////////////////// calibrate

  /** calibrate <device> [<sensor> <offset>]...: the user types, for each sensor, its reading plus the offset as the calibrated value and presses Calibrate. */
  static void calibrate(BComponent dev, String[] args) throws Exception
  {
    BWbView v = open(dev, "SensorCalibrationView");
    print(v);
    if (args.length < 3) return;
    TreeMap c = snapshot(dev);
    for (int i = 1; i + 1 < args.length; i += 2)
    {
      // Column 1 holds the reading, and only its first space-separated token is parsed: a reading
      // "72.5 F" with offset -1 gives 71.5.
      String actual = cell(v, args[i], 1);
      if (actual == null) { System.out.println("No sensor " + args[i] + " in the view"); continue; }
      float cal = Float.parseFloat(actual.split(" ")[0]) + Float.parseFloat(args[i + 1]);
      System.out.println("offset " + args[i + 1] + " on " + args[i] + " (reading " + actual + "): calibrated value " + cal);
      enter(v, args[i], String.valueOf(cal));
    }
    // Calibrate is pressed once after all sensors are entered, even if none was found.
    press(v, "Calibrate");
    changes(dev, c);
    press(v, "Refresh");
    print(v);
  }

  /** The text of a cell of the row whose first cell shows the name. */
  static String cell(BWidget v, String name, int col)
  {
    ArrayList grids = find(v, BGridPane.class, new ArrayList());
    for (int g = 0; g < grids.size(); g++)
    {
      BWidget[] kids = ((BWidget)grids.get(g)).getChildWidgets();
      int cols = Math.max(1, ((BGridPane)grids.get(g)).getColumnCount());
      // The bound i + col < kids.length guarantees that the requested cell exists.
      for (int i = 0; i + col < kids.length; i += cols)
        if (name.equals(leaf(kids[i]))) return leaf(kids[i + col]);
    }
    return null;
  }

  //////////////////////////////////////////////////////////////// setTime

  /** setTime <device> [yyyy-mm-dd hh:mm:ss]: the view reads the controller's clock; the user enters date and time and presses Apply. */
  static void setTime(BComponent dev, String[] args) throws Exception
  {
    BWbView v = open(dev, "SetTimeView");
    print(v);
    ArrayList fe = find(v, BTimeSetFieldEditor.class, new ArrayList());
    if (fe.isEmpty()) return;
    BTimeSetFieldEditor ed = (BTimeSetFieldEditor)fe.get(0);
    System.out.println("view shows: " + ed.getCurrentValue());
    if (args.length < 3) return;
    String[] d = args[1].split("-"), t = args[2].split(":");
    // The month is 1-based on the command line and BMonth is 0-based, so month 3 becomes BMonth
    // ordinal 2. The time is built in UTC.
    BAbsTime time = BAbsTime.make(Integer.parseInt(d[0]), BMonth.make(Integer.parseInt(d[1]) - 1), Integer.parseInt(d[2]),
      Integer.parseInt(t[0]), Integer.parseInt(t[1]), Integer.parseInt(t[2]), 0, BTimeZone.UTC);
    TreeMap c = snapshot(dev);
    // the user sets the date in the date editor and the time in the time editor
    ArrayList eds = find(ed, BWbFieldEditor.class, new ArrayList());
    for (int i = 0; i < eds.size(); i++)
      if (eds.get(i) != ed) { ((BWbFieldEditor)eds.get(i)).loadValue(time); ((BWbFieldEditor)eds.get(i)).setModified(); }
    System.out.println("> entered " + time);
    // The button is Apply when the view has one, otherwise Set.
    press(v, button(v, "Apply") != null ? "Apply" : "Set");
    changes(dev, c);
    System.out.println("> reopen the view");
    v = open(dev, "SetTimeView");
    print(v);
    System.out.println("view shows: " + ((BTimeSetFieldEditor)find(v, BTimeSetFieldEditor.class, new ArrayList()).get(0)).getCurrentValue());
  }

  //////////////////////////////////////////////////////////////// controller

  /** "offline" takes the controller off the network, "inuse" marks the device in use by another operation: the views refuse. */
  static void refuseWith(BComponent dev, boolean offline, boolean inUse)
  {
    if (offline) setOnline(dev, false);
    if (inUse) { System.out.println("device marked in use"); Start.act((BComponent)dev.get("deviceState"), "setDeviceInUse"); }
  }

  static void setOnline(BComponent dev, boolean on)
  {
    if (dev instanceof BLonDevice) LonController.of((BLonDevice)dev).setOnline(on);
    else BacnetController.find(((BBacnetDevice)dev).getAddress()).setOnline(on);
    System.out.println("controller stand-in " + (on ? "online" : "offline"));
  }

  /** The device as a download leaves it: its config bits cleared, so it counts as commissioned. */
  static void commissioned(BComponent dev)
  {
    BComponent ds = (BComponent)dev.get("deviceState");
    ((BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null)).resetAllConfigBits();
    System.out.println("(config bits cleared as after a download: commissioned " + Start.act(ds, "isDeviceCommissioned") + ")");
  }

  /** name=value in the controller stand-in: LON nv.field=value, BACnet objectName=value. */
  static void controllerSet(BComponent dev, String a) throws Exception
  {
    String name = a.substring(0, a.indexOf('=')), v = a.substring(a.indexOf('=') + 1);
    if (dev instanceof BLonDevice)
    {
      LonController c = LonController.of((BLonDevice)dev);
      // LON names must have the nv.field form; without a '.', the substring call throws.
      String nv = name.substring(0, name.indexOf('.')), f = name.substring(name.indexOf('.') + 1);
      c.set(nv, f, v);
      System.out.println("controller: " + name + " = " + c.get(nv, f));
    }
    else
    {
      Object cur = getBacnet(dev, name);
      // The text is parsed to the type of the current present value: Float, Integer, or otherwise
      // left as a string.
      setBacnet(dev, name, cur instanceof Float ? (Object)new Float(v) : cur instanceof Integer ? (Object)new Integer(v) : (Object)v);
    }
  }

  /** The controller object of the BACnet device's configuration object of that name: {type, instance}. */
  static int[] bacnetObj(BComponent dev, String name)
  {
    // "type:instance" names the object directly. ":instance" prints every object with that
    // instance number and exits with status 1. Any other name is looked up in the configuration.
    if (name.matches("\\d+:\\d+")) return new int[] { Integer.parseInt(name.split(":")[0]), Integer.parseInt(name.split(":")[1]) };
    if (name.matches(":\\d+"))
    {
      List ids = bacnet(dev).getObjectIds();
      for (int i = 0; i < ids.size(); i++)
        if (((BBacnetObjectIdentifier)ids.get(i)).getInstanceNumber() == Integer.parseInt(name.substring(1)))
          System.out.println("object " + ((BBacnetObjectIdentifier)ids.get(i)).encodeToString());
      System.exit(1);
    }
    BComplex o = findSlot((BComplex)dev.get("configuration"), name);
    if (o == null) { System.out.println("No object " + name + " in " + dev.getName() + "'s configuration"); System.exit(1); }
    // The configuration object's objectType and objectIdentifier give the controller object.
    return new int[] { o.getInt(o.getProperty("objectType")), o.getInt(o.getProperty("objectIdentifier")) };
  }

  static BComplex findSlot(BComplex c, String name)
  {
    Property[] ps = c.getPropertiesArray();
    for (int i = 0; i < ps.length; i++)
    {
      BValue v = c.get(ps[i]);
      // Simple values and widget components are not searched. The search is depth-first and the
      // first name match wins.
      if (!(v instanceof BComplex) || v instanceof BComponent && v instanceof BWidget) continue;
      if (ps[i].getName().equals(name)) return (BComplex)v;
      BComplex f = findSlot((BComplex)v, name);
      if (f != null) return f;
    }
    return null;
  }

  static BacnetController bacnet(BComponent dev) { return BacnetController.find(((BBacnetDevice)dev).getAddress()); }

  static Object getBacnet(BComponent dev, String name) throws Exception
  {
    int[] o = bacnetObj(dev, name);
    return bacnet(dev).getPresentValue(o[0], o[1]);
  }

  static void setBacnet(BComponent dev, String name, Object v) throws Exception
  {
    int[] o = bacnetObj(dev, name);
    bacnet(dev).setPresentValue(o[0], o[1], v);
    System.out.println("controller: " + name + " (" + o[0] + "," + o[1] + ") = " + bacnet(dev).getPresentValue(o[0], o[1]));
  }

  /** What the controller holds: LON "nv.field" values; BACnet object name (type:instance) present value and commanded priorities. */
  static TreeMap snapshot(BComponent dev)
  {
    if (dev instanceof BLonDevice) return new TreeMap(CommissioningJobs.controllerValues(dev));
    TreeMap m = new TreeMap();
    BacnetController c = bacnet(dev);
    List ids = c.getObjectIds();
    for (int i = 0; i < ids.size(); i++)
    {
      BBacnetObjectIdentifier id = (BBacnetObjectIdentifier)ids.get(i);
      int t = id.getObjectType(), n = id.getInstanceNumber();
      try
      {
        StringBuffer v = new StringBuffer(String.valueOf(c.getPresentValue(t, n)));
        // Priorities 1 to 16 are checked, and only those holding a value are appended.
        for (int p = 1; p <= 16; p++) { Object pv = c.getPriorityValue(t, n, p); if (pv != null) v.append(" [priority ").append(p).append(": ").append(pv).append(']'); }
        // The key is the value read for property 77 followed by the encoded id, so keys sort by
        // that value. An object whose read throws is left out of the snapshot.
        m.put(c.getProperty(t, n, 77) + " (" + id.encodeToString() + ")", v.toString());
      }
      catch (Exception e) { }
    }
    return m;
  }

  /** The station copy of the device's configuration: path -> value of every simple value (LON NVs/NCIs, BACnet configuration objects). */
  static TreeMap station(BComponent dev)
  {
    TreeMap m = new TreeMap();
    Property[] ps = dev.getPropertiesArray();
    for (int i = 0; i < ps.length; i++)
    {
      BValue v = dev.get(ps[i]);
      // Only LON components and the "configuration" slot are collected.
      if (v instanceof BLonComponent || ps[i].getName().equals("configuration")) collect((BComplex)v, ps[i].getName(), m);
    }
    return m;
  }

  static void collect(BComplex c, String path, TreeMap m)
  {
    Property[] ps = c.getPropertiesArray();
    for (int i = 0; i < ps.length; i++)
    {
      BValue v = c.get(ps[i]);
      // Paths are dotted, for example "configuration.a.b".
      if (v instanceof BComplex) collect((BComplex)v, path + "." + ps[i].getName(), m);
      else m.put(path + "." + ps[i].getName(), String.valueOf(v));
    }
  }

  static TreeMap stationChanges(BComponent dev, TreeMap before) { return printChanges("station", before, station(dev)); }

  /** Prints what changed in the controller since the snapshot, and returns a new snapshot. */
  static TreeMap changes(BComponent dev, TreeMap before) { return printChanges("controller", before, snapshot(dev)); }

  static TreeMap printChanges(String where, TreeMap before, TreeMap now)
  {
    int n = 0;
    for (Iterator it = now.keySet().iterator(); it.hasNext();)
    {
      Object k = it.next();
      // Only keys present now are compared. A new key prints null as its old value, and a key that
      // disappeared is not reported.
      if (!now.get(k).equals(before.get(k))) { System.out.println("  " + where + ": " + k + " " + before.get(k) + " -> " + now.get(k)); n++; }
    }
    if (n == 0) System.out.println("  " + where + ": no change");
    return now;
  }

  //////////////////////////////////////////////////////////////// views

  /** Opens the view agent registered on the device's type in a Workbench shell, and waits for its loading. */
  static BWbView open(BComponent dev, String viewName) throws Exception
  {
    AgentInfo[] as = dev.getAgents(null).list();
    BWbView view = null;
    // The first agent whose type name equals viewName is used. With none, the run exits with
    // status 1.
    for (int i = 0; i < as.length && view == null; i++)
      if (as[i].getAgentType().getTypeName().equals(viewName)) view = (BWbView)as[i].getInstance();
    if (view == null) { System.out.println("No " + viewName + " registered on " + dev.getType()); System.exit(1); }
    System.out.println("> open " + view.getType() + " on " + dev.getName());
    new BWbShell().setActiveView(view, dev);
    settle();
    return view;
  }

  /** Waits for the views' asynchronous loaders. */
  static void settle() throws InterruptedException
  {
    // The short sleep gives the loaders time to start. Each AsyncLoader thread is then joined for
    // up to 60 s; one started after this enumeration is not waited for.
    Thread.sleep(50);
    Iterator it = Thread.getAllStackTraces().keySet().iterator();
    while (it.hasNext())
    {
      Thread t = (Thread)it.next();
      if (t instanceof AsyncLoader) t.join(60000);
    }
  }

  /** Prints what the view shows: the texts of its widgets, one grid row a line. */
  static void print(BWidget v)
  {
    System.out.println("--- " + v.getType().getTypeName());
    dump(v, "  ");
    System.out.println("---");
  }

  static void dump(BWidget w, String in)
  {
    if (!w.isVisible()) return;   // a hidden widget (another tab's content) is not shown
    if (w instanceof BGridPane)
    {
      BWidget[] kids = w.getChildWidgets();
      int cols = Math.max(1, ((BGridPane)w).getColumnCount());
      StringBuffer row = new StringBuffer();
      for (int i = 0; i < kids.length; i++)
      {
        String t = kids[i].isVisible() ? leaf(kids[i]) : "";
        // A null text marks a nested container: the row collected so far is printed, then the
        // container is dumped one level deeper.
        if (t == null) { flush(row, in); dump(kids[i], in + "  "); continue; }
        if (t.length() > 0) row.append(row.length() == 0 ? "" : " | ").append(t);
        // A row ends after every cols cells. Hidden cells still take their position as "".
        if (i % cols == cols - 1) flush(row, in);
      }
      flush(row, in);
      return;
    }
    String t = leaf(w);
    if (t != null) { if (t.length() > 0) System.out.println(in + t); return; }
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++) dump(kids[i], in);
  }

  static void flush(StringBuffer row, String in)
  {
    if (row.length() > 0) System.out.println(in + row);
    row.setLength(0);
  }

  /** The text of a widget that shows one value, "" for an empty one, null for a container. */
  static String leaf(BWidget w)
  {
    if (w instanceof BLabel) return ((BLabel)w).getText().trim();
    if (w instanceof BTextField) return "[" + ((BTextField)w).getText() + "]" + (w.isEnabled() ? "" : "(off)");
    // Toggle buttons are tested before other buttons so that they print their check box state.
    if (w instanceof BToggleButton) return (((BToggleButton)w).isSelected() ? "[x] " : "[ ] ") + ((BToggleButton)w).getText();
    if (w instanceof BAbstractButton) return "<" + ((BAbstractButton)w).getText() + ">" + (w.isEnabled() ? "" : "(off)");
    if (w instanceof BListDropDown) return "[" + ((BListDropDown)w).getSelectedItem() + " v]";
    // A widget holding a grid with more children than columns is a container and gives null.
    // Otherwise the texts of its visible children are joined with spaces.
    ArrayList gs = find(w, BGridPane.class, new ArrayList());
    for (int i = 0; i < gs.size(); i++)
      if (((BGridPane)gs.get(i)).getChildWidgets().length > ((BGridPane)gs.get(i)).getColumnCount()) return null;
    StringBuffer sb = new StringBuffer();
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++)
    {
      String t = kids[i].isVisible() ? leaf(kids[i]) : "";
      if (t.length() > 0) sb.append(sb.length() == 0 ? "" : " ").append(t);
    }
    return sb.toString();
  }

  /** The widgets of a class under w, in order. */
  static ArrayList find(BWidget w, Class c, ArrayList list)
  {
    if (c.isInstance(w)) list.add(w);
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++) find(kids[i], c, list);
    return list;
  }

  static BAbstractButton button(BWidget v, String text)
  {
    ArrayList bs = find(v, BAbstractButton.class, new ArrayList());
    for (int i = 0; i < bs.size(); i++)
      if (((BAbstractButton)bs.get(i)).getText().equalsIgnoreCase(text)) return (BAbstractButton)bs.get(i);
    System.out.println("No button " + text + " in the view");
    return null;
  }

  static void press(BWidget v, String text) throws Exception
  {
    BAbstractButton b = button(v, text);
    // A button that is not found is reported and skipped. A disabled button is still pressed, and
    // the line notes it.
    if (b == null) return;
    System.out.println("> press " + b.getText() + (b.isEnabled() ? "" : " (disabled)"));
    b.press();
    settle();
  }

  /** Types into a field as a user does: clears it, then types the text. */
  static void type(BTextField f, String s)
  {
    // One backspace press and one typed backspace are sent per character currently shown, then
    // each character of s is typed.
    for (int n = f.getText().length(); n > 0; n--)
    {
      f.dispatch(new BKeyEvent(BKeyEvent.KEY_PRESSED, f, 0, BKeyEvent.VK_BACK_SPACE, (char)8));
      f.dispatch(new BKeyEvent(BKeyEvent.KEY_TYPED, f, 0, 0, (char)8));
    }
    for (int i = 0; i < s.length(); i++) f.dispatch(new BKeyEvent(BKeyEvent.KEY_TYPED, f, 0, 0, s.charAt(i)));
    System.out.println("> typed \"" + s + "\", field shows \"" + f.getText() + "\"");
  }
}
