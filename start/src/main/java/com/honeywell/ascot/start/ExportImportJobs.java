package com.honeywell.ascot.start;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.ui.file.BFileChooser;
import javax.baja.ui.pane.BTabbedPane;

import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BCustomSensorBean;
import com.honeywell.ascot.beans.schedule.BScheduleDayBean;
import com.honeywell.ascot.beans.schedule.BScheduleEventBean;
import com.honeywell.ascot.beans.schedule.BScheduleSummaryBean;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.panes.BVavCustomSensorPane;
import com.honeywell.ascot.panes.schedule.BHolidayTab;
import com.honeywell.ascot.panes.schedule.BScheduleTab;
import com.honeywell.ascot.views.BVavConfigurationView;
import com.honeywell.layout.container.BStep;

/**
 * Schedule (.sch), holiday (.hol) and custom sensor (.sen) export and import from the VAV
 * wizard (WizardJobs opens it as Workbench does): the Schedule step, its Holidays tab and the
 * Custom Sensors tab of the Inputs step; the export/import buttons are pressed, the file chooser
 * and the dialogs answered. A file name without a directory is chosen in the chooser's directory
 * (the baja home the pane opens it on, -Dbaja.home, default /tmp/baja-home); an ord
 * ("local:|file:...") is given to the chooser as is.
 */
final class ExportImportJobs
{
  static final String USAGE = "exportSchedule|importSchedule|exportHoliday|importHoliday|exportSensor|importSensor <device> <file> [edits (vavWizard script)] [save]   (join several with +)";

  /**
   * The order of these commands is meaningful. The index k picks the kind (0-1 schedule, 2-3
   * holidays, 4-5 custom sensor), even indices export, and the button names in step() follow the
   * same order.
   */
  static final List CMDS = java.util.Arrays.asList(new String[] { "exportSchedule", "importSchedule", "exportHoliday", "importHoliday", "exportSensor", "importSensor" });

  /** Runs the sub-command (Start runs several joined by "+" one after the other on the same station). */
  static boolean run(String cmd, String[] args) throws Exception
  {
    if (!CMDS.contains(cmd)) return false;
    String[] s = CommissioningJobs.tail(args, 2);
    // s holds at least the command, the device and the file. s[0] is expected to be one of CMDS,
    // since its index selects the branch and the button.
    if (s.length < 3) { System.out.println("usage: " + USAGE); System.exit(2); }
    System.out.println("\n=== " + WizardJobs.join(s));
    step(CMDS.indexOf(s[0]), s);
    return true;
  }

  /** One sub-command: s = cmd, device, file, [edits] [save]. */
  static void step(int k, String[] args) throws Exception
  {
    String cmd = args[0];
    BComponent dev = Start.device(args[1]);
    String ord = chosen(args[2]);
    boolean save = false;
    String edits = null;
    for (int i = 3; i < args.length; i++)
      if (args[i].equals("save")) save = true; else edits = args[i];
    WizardJobs.Wizard w = new WizardJobs.Wizard(WizardJobs.open(dev, BVavConfigurationView.TYPE));
    boolean export = cmd.startsWith("export");
    String kind = k < 2 ? "schedule" : k < 4 ? "holidays" : "custom sensor 1";
    if (k < 2) step(w, "Schedule", BScheduleTab.class);
    else if (k < 4) step(w, "Schedule", BHolidayTab.class);
    else step(w, "VAV Inputs", BVavCustomSensorPane.class);
    System.out.println(kind + " of " + dev.getName() + " in the wizard session: " + session(w, k));
    if (edits != null)
    {
      // the user's edits first (vavWizard script lines)
      List script = WizardJobs.readScript(edits);
      for (int i = 0; i < script.size(); i++)
      {
        try { w.perform((String[])script.get(i)); }
        catch (IllegalArgumentException e) { System.out.println("  script: " + e.getMessage()); }
      }
    }
    File f = localFile(ord);
    // The time stamp is taken before the press. An export therefore counts as written only if the
    // file's modification time changed, and a file that did not exist starts at 0.
    long stamp = f.lastModified();
    // The answers are queued before the press because the chooser and the dialog open during
    // press(). They are cleared afterwards so that an unused answer is not left for a later
    // dialog.
    BFileChooser.queuePath(ord);
    // import: agree to replace what the step holds (asked when something is configured)
    if (!export) BDialog.queueAnswer(BDialog.YES);
    String button = new String[] { "SaveSchedule", "LoadSchedule", "SaveHoliday", "LoadHoliday", "btnExport01", "btnImport01" }[k];
    System.out.println("> press " + button);
    button(w, button).press();
    BDialog.clearAnswers();
    BFileChooser.clearPaths();
    if (export) System.out.println(f.lastModified() != stamp ? "file written: " + f + " (" + f.length() + " bytes)" : "no file written at " + f);
    // the step hands its values to the session when it is left; Finish saves them to the station copy
    Map before = WizardJobs.stationCopy(dev);
    // "next" only leaves the step, which hands its values to the session. "finish" also saves, so
    // station-copy changes are printed only with "save".
    w.perform(new String[] { save ? "finish" : "next" });
    System.out.println(kind + " of " + dev.getName() + " in the wizard session now: " + session(w, k));
    if (save)
    {
      // Schedule and holiday saves print every station-copy change. A sensor save prints only
      // custom sensor 1 keys and counts the rest.
      if (k < 4) WizardJobs.printChanges(before, WizardJobs.stationCopy(dev));
      else
      {
        sensorChanges(before, WizardJobs.stationCopy(dev));
        System.out.println("custom sensor 1 in deviceState: " + sensor(((BDeviceState)dev.get("deviceState")).getCustomSensors().getCustomSensor(0)));
      }
    }
  }

  /** The station copy's custom sensor 1 values the save changed (CustomSensorToNetwork), and how many others. */
  static void sensorChanges(Map before, Map after)
  {
    System.out.println("station copy, custom sensor 1 values changed:");
    int others = 0;
    for (java.util.Iterator it = after.keySet().iterator(); it.hasNext(); )
    {
      String key = (String)it.next();
      Object b = before.get(key), a = after.get(key);
      // Only keys of the new copy are compared. A key new in it has b null and is reported as
      // changed. A key only in the old copy is not reported.
      if (a.equals(b)) continue;
      String l = key.toLowerCase();
      if (l.indexOf("snsr1") >= 0 || l.indexOf("sensor1") >= 0) System.out.println("  " + key + ": " + b + " -> " + a);
      else others++;
    }
    System.out.println("  (and " + others + " other values the save wrote)");
  }

  /** What the chooser answers: a bare name in the directory it opens on, else the ord given. */
  static String chosen(String file)
  {
    if (file.indexOf('/') >= 0 || file.indexOf(':') >= 0) return file;
    return "local:|file:/" + Sys.getBajaHome().getAbsolutePath().replace('\\', '/') + "/" + file;
  }

  /** The local file the ord names (the body of its last file: query, as BFileSystem reads it). */
  static File localFile(String ord)
  {
    String p = ord.substring(ord.lastIndexOf("file:") + 5);
    while (p.startsWith("//")) p = p.substring(1);
    return p.startsWith("/") ? new File(p) : new File(Sys.getBajaHome(), p);
  }

  /** Shows the step of that name and the tab of that pane class in it. */
  static void step(WizardJobs.Wizard w, String stepName, Class tab) throws Exception
  {
    BStep[] steps = w.frame.getSteps();
    for (int i = 0; i < steps.length; i++)
      if (steps[i].getStepName().equals(stepName))
      {
        if (w.frame.getCurrentSelection() != i + 1)
        {
          w.perform(new String[] { "step", String.valueOf(i + 1) });
        }
        BWidget pane = find(steps[i].getWidget(), tab);
        BComplex tabs = pane.getParent();
        while (!(tabs instanceof BTabbedPane)) tabs = tabs.getParent();
        System.out.println("> select tab " + pane.getType());
        if (((BTabbedPane)tabs).getSelectedPane() != pane) ((BTabbedPane)tabs).selectPane(pane);
        return;
      }
    throw new IllegalStateException("no step " + stepName);
  }

  /** The widget of that class under w. */
  static BWidget find(BWidget w, Class c)
  {
    if (c.isInstance(w)) return w;
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++)
    {
      BWidget f = find(kids[i], c);
      if (f != null) return f;
    }
    return null;
  }

  static BAbstractButton button(WizardJobs.Wizard w, String name)
  {
    BAbstractButton b = (BAbstractButton)WizardJobs.find(w.frame, name);
    if (b == null) throw new IllegalStateException("no button " + name);
    return b;
  }

  /** The values of the kind in the wizard session's device bean. */
  static String session(WizardJobs.Wizard w, int k)
  {
    // The session bean holds a step's values only after the step handed them on, which is why the
    // session is printed again after leaving the step.
    IDeviceBean d = (IDeviceBean)w.container.getFwSession().getBean("DeviceConfigBean");
    if (k < 2) return schedule(d.getScheduleBean().getScheduleBean().getSummaryBean());
    if (k < 4) return text(d.getScheduleBean().getHolidaysBean().getListOfHolidays());
    // Sensor index 0 is custom sensor 1.
    return sensor(d.getCustomSensors().getCustomSensor(0));
  }

  static String sensor(BCustomSensorBean c)
  {
    StringBuffer sb = new StringBuffer(c.getSensorName().getValue()).append(", ").append(text(c.getSensorType()))
      .append(", ").append(text(c.getUnitMeasure())).append(", spec unit ").append(text(c.getSpecificationUnitType()))
      .append(", appl unit ").append(text(c.getApplicationUnitType())).append(", points (in->out)");
    Property[] ps = c.getLinearizationPoints().getPropertiesArray();
    for (int i = 0; i < ps.length; i++)
    {
      BComplex p = (BComplex)c.getLinearizationPoints().get(ps[i]);
      sb.append(' ').append(text(p.get("inputValue"))).append("->").append(text(p.get("outputValue")));
    }
    return sb.toString();
  }

  /** Day: events as start time and state. */
  static String schedule(BScheduleSummaryBean s)
  {
    StringBuffer sb = new StringBuffer();
    BScheduleDayBean[] days = s.getSchedules();
    for (int i = 0; i < days.length; i++)
    {
      sb.append("\n  ").append(days[i].getName()).append(':');
      // Four events are read per day. An event that cannot be read prints its exception in place,
      // so the other events and days still print. The first five characters of the start time are
      // the hh:mm part.
      for (int e = 0; e < 4; e++)
      {
        try
        {
          BScheduleEventBean ev = days[i].getEvent(e);
          sb.append(' ').append(ev.getStartTime().toString().substring(0, 5)).append(' ').append(ev.getState().getValue().getTag());
        }
        catch (Exception x) { sb.append(" (" + x + ")"); }
      }
    }
    return sb.toString();
  }

  /** A bean as name=value pairs: a wrapper bean (one holding "value") as its value. */
  static String text(BValue v)
  {
    if (!(v instanceof BComplex)) return String.valueOf(v);
    BComplex c = (BComplex)v;
    // A wrapper bean prints only its value, recursively. Properties whose names start with "is"
    // are left out of the braces.
    if (c.getProperty("value") != null) return text(c.get("value"));
    StringBuffer sb = new StringBuffer("{");
    Property[] ps = c.getPropertiesArray();
    for (int i = 0; i < ps.length; i++)
    {
      if (ps[i].getName().startsWith("is")) continue;
      sb.append(sb.length() == 1 ? "" : ", ").append(ps[i].getName()).append('=').append(text(c.get(ps[i])));
    }
    return sb.append('}').toString();
  }
}
