package com.honeywell.ascot.start;

import java.io.File;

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
 * J4-J6: schedule (.sch), holiday (.hol) and custom sensor (.sen) export and import from the VAV
 * wizard (WizardJobs opens it as Workbench does): the Schedule step, its Holidays tab and the
 * Custom Sensors tab of the Inputs step; the export/import buttons are pressed, the file chooser
 * and the dialogs answered. A file name without a directory is chosen in the chooser's directory
 * (the baja home the pane opens it on, -Dbaja.home, default /tmp/baja-home); an ord
 * ("local:|file:...") is given to the chooser as is.
 */
final class ExportImportJobs
{
  static final String USAGE = "exportSchedule|exportHoliday|exportSensor <device> <file> [edits (vavWizard script lines)] | importSchedule|importHoliday|importSensor <device> <file> [save]";

  static boolean run(String cmd, String[] args) throws Exception
  {
    String[] cmds = { "exportSchedule", "importSchedule", "exportHoliday", "importHoliday", "exportSensor", "importSensor" };
    int k = java.util.Arrays.asList(cmds).indexOf(cmd);
    if (k < 0) return false;
    if (args.length < 5) { System.out.println("usage: " + USAGE); System.exit(2); }
    BComponent dev = Start.device(args[3]);
    String ord = chosen(args[4]);
    WizardJobs.Wizard w = new WizardJobs.Wizard(WizardJobs.open(dev, BVavConfigurationView.TYPE));
    boolean export = cmd.startsWith("export");
    String kind = k < 2 ? "schedule" : k < 4 ? "holidays" : "custom sensor 1";
    if (k < 2) step(w, "Schedule", BScheduleTab.class);
    else if (k < 4) step(w, "Schedule", BHolidayTab.class);
    else step(w, "VAV Inputs", BVavCustomSensorPane.class);
    System.out.println(kind + " of " + dev.getName() + " in the wizard session: " + session(w, k));
    if (export && args.length > 5)
    {
      // the user's edits on the shown step first (WizardJobs script lines)
      java.util.List script = WizardJobs.readScript(args[5]);
      for (int i = 0; i < script.size(); i++) w.perform((String[])script.get(i));
      System.out.println(kind + " of " + dev.getName() + " in the wizard session after the edits: " + session(w, k));
    }
    BFileChooser.queuePath(ord);
    // import: agree to replace what the step holds (asked when something is configured)
    if (!export) BDialog.queueAnswer(BDialog.YES);
    String button = new String[] { "SaveSchedule", "LoadSchedule", "SaveHoliday", "LoadHoliday", "btnExport01", "btnImport01" }[k];
    System.out.println("> press " + button);
    button(w, button).press();
    BDialog.clearAnswers();
    BFileChooser.clearPaths();
    File f = localFile(ord);
    if (export)
    {
      System.out.println("file written: " + (f.exists() ? f + " (" + f.length() + " bytes)" : "none at " + f));
      return true;
    }
    // the step hands its values to the session when it is left
    boolean save = args.length > 5 && args[5].equals("save");
    java.util.Map before = WizardJobs.stationCopy(dev);
    if (save) w.perform(new String[] { "finish" });
    else w.perform(new String[] { "next" });
    System.out.println(kind + " of " + dev.getName() + " in the wizard session now: " + session(w, k));
    if (save)
    {
      WizardJobs.printChanges(before, WizardJobs.stationCopy(dev));
      BDeviceState ds = (BDeviceState)dev.get("deviceState");
      System.out.println("custom sensor 1 in deviceState: " + text(ds.getCustomSensors().getCustomSensor(0)));
    }
    return true;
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

  /** Shows the step of that name and the tab of that layout name in it. */
  static void step(WizardJobs.Wizard w, String stepName, Class tab) throws Exception
  {
    BStep[] steps = w.frame.getSteps();
    for (int i = 0; i < steps.length; i++)
      if (steps[i].getStepName().equals(stepName))
      {
        if (w.frame.getCurrentSelection() != i + 1)
        {
          // step 1 can't be left with the power-up disable time out of its range (the new station holds 0 s)
          BWidget t = WizardJobs.find(w.frame, "txt_cntrPwrUpDisable_time");
          if (t != null && ((javax.baja.ui.BTextField)t).getText().matches("0*|-.*")) w.perform(new String[] { "set", "txt_cntrPwrUpDisable_time", "30" });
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
    IDeviceBean d = (IDeviceBean)w.container.getFwSession().getBean("DeviceConfigBean");
    if (k < 2) return schedule(d.getScheduleBean().getScheduleBean().getSummaryBean());
    if (k < 4) return text(d.getScheduleBean().getHolidaysBean().getListOfHolidays());
    return text(d.getCustomSensors().getCustomSensor(0));
  }

  /** Day: events as start time and state. */
  static String schedule(BScheduleSummaryBean s)
  {
    StringBuffer sb = new StringBuffer();
    BScheduleDayBean[] days = s.getSchedules();
    for (int i = 0; i < days.length; i++)
    {
      sb.append("\n  ").append(days[i].getName()).append(':');
      for (int e = 0; e < 4; e++)
      {
        try
        {
          BScheduleEventBean ev = days[i].getEvent(e);
          sb.append(' ').append(ev.getStartTime()).append(' ').append(ev.getState().getValue().getTag());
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
