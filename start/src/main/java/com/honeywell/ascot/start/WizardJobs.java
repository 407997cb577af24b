package com.honeywell.ascot.start;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.baja.agent.AgentInfo;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Type;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.BToggleButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.list.BList;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.view.BWbView;


import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.views.BVavConfigurationView;
import com.honeywell.layout.container.BDynamicTabbedWizardFrame;
import com.honeywell.layout.container.BStep;

/**
 * The VAV configuration wizard. Opens the device's VAV Configuration view as Workbench
 * does, follows a script of user steps, one a line (blank lines and # comments skipped):
 * <pre>
 * step N              choose step N in the side pane (1-based, as listed)
 * set NAME VALUE      set the widget of that layout name on the shown step as a user does:
 *                     drop-down: choose the item (tag or text); text field: type VALUE;
 *                     check box / radio button: press it unless it already shows VALUE (true/false)
 * next | back         press Next / Back
 * warnings            press WARNINGS on the report bar and close the dialog with OK
 * clear warnings      press WARNINGS and press Clear in the dialog
 * finish              press Finish and answer Yes
 * </pre>
 * and prints the dialogs (refusals, warnings), then what Finish changed in the station copy.
 */
final class WizardJobs
{
  static final String USAGE = "vavWizard <device> <input file> (e.g. start/samples/vav-wizard.txt)";

  static boolean run(String cmd, String[] args) throws Exception
  {
    // The device is the fourth argument and the script the fifth. A vavWizard call with fewer
    // arguments prints the usage and exits with status 2. Any other command returns false and is
    // left to other handlers.
    if (cmd.equals("vavWizard") && args.length >= 5) vavWizard(Start.device(args[3]), readScript(args[4]));
    else if (cmd.equals("vavWizard")) { System.out.println("usage: " + USAGE); System.exit(2); }
    else return false;
    return true;
  }

  /** The script's lines as words (the value of "set" keeps its blanks). */
  static List readScript(String file) throws Exception
  {
    List out = new ArrayList();
    // The script is always read as UTF-8, whatever the platform default.
    BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
    try
    {
      for (String l; (l = r.readLine()) != null; )
      {
        l = l.trim();
        // Only whole lines starting with # are skipped. Splitting into at most three words keeps
        // the blanks inside a set value: "set a  x y" gives ["set", "a", "x y"].
        if (l.length() > 0 && !l.startsWith("#")) out.add(l.split("\\s+", 3));
      }
    }
    finally { r.close(); }
    return out;
  }

  static void vavWizard(BComponent dev, List script) throws Exception
  {
    // as after a download: no parameter waits for the next one, so the bits Finish sets show
    configState(dev).resetAllConfigBits();
    ((IAscotDevice)dev).setDeviceStatus(1);
    System.out.println("as after a download: config bits cleared, device icon " + dev.getIcon());
    // The snapshots are taken after the reset, so the printed changes are only those the script
    // caused.
    Map before = stationCopy(dev);
    Map controllerBefore = CommissioningJobs.controllerValues(dev);
    Wizard w = new Wizard(open(dev, BVavConfigurationView.TYPE));
    w.printSteps();
    for (int i = 0; i < script.size(); i++)
    {
      // NumberFormatException is an IllegalArgumentException, so "step x" is reported and the
      // script goes on. An index out of range or a missing word ends the run.
      try { w.perform((String[])script.get(i)); }
      catch (IllegalArgumentException e) { System.out.println("  script: " + e.getMessage()); }
    }
    System.out.print("station copy, ");
    printChanges(before, stationCopy(dev));
    System.out.println("config bits set: " + bits(dev));
    BWarningMap stored = ((BDeviceState)UtilityClass.getAscotDeviceState(dev)).getWarnings();
    System.out.println("warnings stored in the device state: " + (stored == null ? null : stored.getAllWarnings()));
    Start.printDevice(dev, "  ");
    System.out.println("device icon now: " + dev.getIcon());
    Map controllerAfter = CommissioningJobs.controllerValues(dev);
    // Map.equals ignores entry order.
    if (controllerAfter.equals(controllerBefore)) System.out.println("controller stand-in: unchanged (nothing sent)");
    else { System.out.print("controller stand-in, "); printChanges(controllerBefore, controllerAfter); }
  }

  /** Opens the view of that type among the device's agents in a shell, as Workbench does, and waits until its UI is built. */
  static BWbView open(BComponent dev, Type viewType) throws Exception
  {
    AgentInfo[] as = dev.getAgents(null).list();
    BWbView view = null;
    // The first agent whose type is viewType or a subtype of it wins.
    for (int i = 0; i < as.length && view == null; i++)
      if (as[i].getAgentType().is(viewType)) view = (BWbView)as[i].getInstance();
    if (view == null) throw new IllegalStateException("no " + viewType + " among the agents of " + dev.getName());
    System.out.println("> open " + view.getType() + " on " + dev.getName());
    // The thread snapshot must come before setActiveView, so that only threads started afterwards
    // are joined.
    Set before = new HashSet(Thread.getAllStackTraces().keySet());
    new BWbShell().setActiveView(view, dev);
    // the view builds its UI on a thread of its own (BAXView.loadUIAsync): wait for it
    for (Iterator it = Thread.getAllStackTraces().keySet().iterator(); it.hasNext(); )
    {
      Thread t = (Thread)it.next();
      // Each new thread gets up to 300000 ms (5 minutes). One still running then is left running,
      // and the view is returned anyway.
      if (!before.contains(t)) t.join(300000);
    }
    return view;
  }

  /** The wizard of an open view, driven as a user drives it. */
  static final class Wizard
  {
    Wizard(BWbView view)
    {
      frame = (BDynamicTabbedWizardFrame)view.getContent();
      container = (BUIFWContainer)frame.getContainer();
    }

    void printSteps()
    {
      BStep[] steps = frame.getSteps();
      StringBuffer sb = new StringBuffer();
      // Steps are numbered from 1, as "step N" expects.
      for (int i = 0; i < steps.length; i++) sb.append(i == 0 ? "" : ", ").append(i + 1).append(' ').append(steps[i].getStepName());
      System.out.println("steps: " + sb + "; shown: " + frame.getCurrentSelection());
    }

    void perform(String[] cmd) throws Exception
    {
      String c = cmd[0];
      System.out.println("> " + join(cmd));
      // N is 1-based. "step 1" presses link label 0.
      if (c.equals("step")) frame.getLinkLabel()[Integer.parseInt(cmd[1]) - 1].press();
      else if (c.equals("next")) button("NextButton").press();
      else if (c.equals("back")) button("PreviousButton").press();
      else if (c.equals("set")) set(cmd[1], cmd.length > 2 ? cmd[2] : "");
      else if (c.equals("warnings")) { BDialog.queueAnswer("OK"); warningsButton().press(); }
      else if (c.equals("clear")) { BDialog.queueAnswer("Clear"); warningsButton().press(); }
      else if (c.equals("finish")) { BDialog.queueAnswer(BDialog.YES); button("FinsihButton").press(); }
      else throw new IllegalArgumentException("unknown script step " + c);
      // getCurrentSelection is 1-based, as the "- 1" in button and named shows.
      System.out.println("  shown: step " + frame.getCurrentSelection() + ", warnings " + warnings().size() + " " + warnings());
    }

    List warnings()
    {
      // With no session or no bean, the warning list is empty rather than null.
      BWarningMap m = container.getFwSession() == null ? null : (BWarningMap)container.getFwSession().getBean("WarningsMapBean");
      return m == null ? new ArrayList() : m.getAllWarnings();
    }

    /** The button of that name (or text) on the shown step, else on the frame. */
    BAbstractButton button(String name)
    {
      List bs = new ArrayList();
      // The shown step's buttons come first, so they win over a frame button of the same name. The
      // frame's walk may list them again, which is harmless because the first match returns.
      collect(frame.getSteps()[frame.getCurrentSelection() - 1].getWidget(), BAbstractButton.class, bs);
      collect(frame, BAbstractButton.class, bs);
      for (int i = 0; i < bs.size(); i++)
      {
        BAbstractButton b = (BAbstractButton)bs.get(i);
        // A button matches by layout name or by its shown text.
        if (name.equals(b.getName()) || name.equals(b.getText())) return b;
      }
      throw new IllegalArgumentException("no button " + name);
    }

    BAbstractButton warningsButton()
    {
      BWidget bar = frame.getReportBar();
      List bs = new ArrayList();
      collect(bar, BAbstractButton.class, bs);
      // This takes the first button of the report bar, depth-first. A bar without buttons throws
      // IndexOutOfBoundsException, which ends the run.
      return (BAbstractButton)bs.get(0);
    }

    /** The widget of that layout name on the shown step (on any of its tabs). */
    BWidget named(String name)
    {
      // The search is depth-first and the first widget of that name wins. It covers every child
      // widget, so tabs that are not shown are searched too.
      BWidget w = find(frame.getSteps()[frame.getCurrentSelection() - 1].getWidget(), name);
      if (w == null) throw new IllegalArgumentException("no widget " + name + " on the shown step");
      return w;
    }

    void set(String name, String value) throws Exception
    {
      BWidget w = named(name);
      if (w instanceof BListDropDown) choose(((BListDropDown)w).getList(), value);
      else if (w instanceof BTextField) type((BTextField)w, value);
      else if (w instanceof BToggleButton)
      {
        BToggleButton b = (BToggleButton)w;
        // The state is compared as "true"/"false". Any other value never matches, so the button is
        // always pressed.
        if (!String.valueOf(b.getSelected()).equals(value)) b.press();
      }
      else throw new IllegalArgumentException(name + " is a " + w.getType() + ": not settable");
      System.out.println("  " + name + " shows " + shows(w));
    }

    final BDynamicTabbedWizardFrame frame;
    final BUIFWContainer container;
  }

  static void choose(BList list, String value)
  {
    for (int i = 0; i < list.getItemCount(); i++)
      if (String.valueOf(list.getItem(i)).equals(value) || list.getItemText(i).equals(value)) { list.select(i); return; }
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < list.getItemCount(); i++) sb.append(i == 0 ? "" : ", ").append(list.getItemText(i));
    throw new IllegalArgumentException("no item " + value + " (items: " + sb + ")");
  }

  /** Focus, erase, type, leave: as a user edits a field. */
  static void type(BTextField f, String value)
  {
    f.requestFocus();
    // the raw text: a field's own getText may fill an empty field in while it is edited
    for (int n = f.get(BTextField.text).toString().length(); n > 0; n--)
      f.dispatch(new BKeyEvent(BKeyEvent.KEY_PRESSED, f, 0, BKeyEvent.VK_BACK_SPACE, (char)8));
    // Each character goes in as a KEY_TYPED event with key code 0.
    for (int i = 0; i < value.length(); i++) f.dispatch(new BKeyEvent(BKeyEvent.KEY_TYPED, f, 0, 0, value.charAt(i)));
    // Focus is lost only after the last character, so whatever runs on leaving the field sees the
    // whole value.
    f.dispatch(new BFocusEvent(BFocusEvent.FOCUS_LOST, f));
  }

  static String shows(BWidget w)
  {
    if (w instanceof BListDropDown) return String.valueOf(((BListDropDown)w).getSelectedItem());
    if (w instanceof BTextField) return "\"" + ((BTextField)w).getText() + "\"";
    if (w instanceof BToggleButton) return String.valueOf(((BToggleButton)w).getSelected());
    return String.valueOf(w);
  }

  static BWidget find(BWidget w, String name)
  {
    if (name.equals(w.getName())) return w;
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++)
    {
      BWidget f = find(kids[i], name);
      if (f != null) return f;
    }
    return null;
  }

  static void collect(BWidget w, Class c, List out)
  {
    if (c.isInstance(w)) out.add(w);
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++) collect(kids[i], c, out);
  }

  static String join(String[] a)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < a.length; i++) sb.append(i == 0 ? "" : " ").append(a[i]);
    return sb.toString();
  }

  //////////////////////////////////////////////////////////////// station copy

  static BDeviceConfigState configState(BComponent dev)
  {
    BComponent ds = (BComponent)dev.get("deviceState");
    // The config state is the result of the getConfigState action, invoked with a null argument.
    return (BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null);
  }

  /** The config bits set, each with the network parameter it marks for the next download. */
  static String bits(BComponent dev) throws Exception
  {
    INetworkInterfaceInfo nii = ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(dev)).getNetworkInterfaceInfo();
    BDeviceConfigState cs = configState(dev);
    StringBuffer sb = new StringBuffer();
    // Only bits 0 to count-1 are read, where count is the number of network parameters for
    // download.
    for (int i = 0; i < nii.getNumberOfNetworkParamsForDownload(); i++)
      if (cs.getConfigBit(i)) sb.append(sb.length() == 0 ? "" : ", ").append(i).append(' ').append(paramText(nii.getNetworkParamForConfigBit(i)));
    return sb.length() == 0 ? "(none)" : sb.toString();
  }

  /** A network parameter as its names (LON NV/NCI and field, BACnet configuration step and object). */
  static String paramText(Object p)
  {
    // Empty property values are skipped and the rest are joined with '.'. Values "a", "", "b" give
    // "a.b".
    if (!(p instanceof BComplex)) return String.valueOf(p);
    StringBuffer sb = new StringBuffer();
    Property[] ps = ((BComplex)p).getPropertiesArray();
    for (int i = 0; i < ps.length; i++)
    {
      String v = String.valueOf(((BComplex)p).get(ps[i]));
      if (v.length() > 0) sb.append(sb.length() == 0 ? "" : ".").append(v);
    }
    return sb.toString();
  }

  /** The device's values as the station holds them, path → value: LON NV/NCI fields, BACnet configuration objects. */
  static Map stationCopy(BComponent dev)
  {
    // The linked map keeps slot order, so changes print in the device's property order.
    Map m = new LinkedHashMap();
    Property[] ps = dev.getPropertiesArray();
    for (int i = 0; i < ps.length; i++)
      if (!ps[i].getName().equals("deviceState")) values(dev.get(ps[i]), ps[i].getName(), m);
    return m;
  }

  static void values(BValue v, String path, Map m)
  {
    // Every leaf is stored as String.valueOf, so the snapshots compare as text and no stored value
    // is null.
    if (!(v instanceof BComplex)) { m.put(path, String.valueOf(v)); return; }
    // Widgets are skipped and none of their slots are recorded.
    if (v instanceof BWidget) return;
    Property[] ps = ((BComplex)v).getPropertiesArray();
    // Paths are dotted slot names, such as "a.b.c".
    for (int i = 0; i < ps.length; i++) values(((BComplex)v).get(ps[i]), path + "." + ps[i].getName(), m);
  }

  static void printChanges(Map before, Map after)
  {
    System.out.println("values changed:");
    int n = 0;
    // Only the keys of the after map are walked. A key that only after has prints with "null" as
    // its old value, and one that only before has is not printed.
    for (Iterator it = after.keySet().iterator(); it.hasNext(); )
    {
      String k = (String)it.next();
      Object b = before.get(k), a = after.get(k);
      if (a.equals(b)) continue;
      n++;
      System.out.println("  " + k + ": " + b + " -> " + a);
    }
    if (n == 0) System.out.println("  (none)");
  }
}
