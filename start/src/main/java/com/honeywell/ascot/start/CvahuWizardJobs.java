package com.honeywell.ascot.start;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BComponent;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.BToggleButton;
import javax.baja.ui.pane.BTabbedPane;
import javax.baja.ui.BWidget;
import javax.baja.ui.list.BList;
import javax.baja.workbench.view.BWbView;

import javax.baja.lonworks.BLonComponent;

import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.views.BCvahuConfigurationView;
import com.honeywell.baja.ui.creator.BajaUICreator;
import com.honeywell.layout.container.BDynamicTabbedWizardFrame;
import com.honeywell.layout.container.BPxPaneBase;
import com.honeywell.layout.container.BStep;

/**
 * The CVAHU configuration wizard. Opens the device's CVAHU Configuration view as Workbench
 * does, follows the user steps of a script and prints the refusals and, after Finish, the NV/NCI
 * fields of the station copy that changed, with their config bits.
 * <pre>
 * step N            choose step N (1-based, as listed in the wizard's side pane)
 * set ID VALUE      set the px widget with that id as a user does (list: item text or tag; text field: type; check box / radio: "true" presses it)
 * next | back       press Next / Back
 * finish            press Finish (the confirmation is answered Yes)
 * </pre>
 */
final class CvahuWizardJobs
{
  static final String USAGE = "cvahuWizard <device> <input file> (e.g. start/samples/cvahu-wizard.txt)";

  static boolean run(String cmd, String[] args) throws Exception
  {
    if (!cmd.equals("cvahuWizard")) return false;
    // args[3] is the device and args[4] the script file, so at least five arguments are needed.
    if (args.length < 5) { System.out.println("usage: " + USAGE); System.exit(2); }
    cvahuWizard(Start.device(args[3]), WizardJobs.readScript(args[4]));
    return true;
  }

  static void cvahuWizard(BComponent dev, List script) throws Exception
  {
    BDeviceConfigState cs = configState(dev);
    // Bits are cleared before the wizard opens, so the bits printed after Finish are only those
    // the wizard's save set.
    cs.resetAllConfigBits();
    System.out.println("config bits cleared first, as a download leaves them: " + cs.getBitset());
    System.out.println("agents of " + dev.getName() + ": " + dev.getAgents(null));
    Wizard w = new Wizard(WizardJobs.open(dev, BCvahuConfigurationView.TYPE));
    // Taken after the view is open, so anything changed while it loads is not reported as a wizard
    // change.
    Snapshot before = new Snapshot(dev);
    for (int i = 0; i < script.size(); i++)
    {
      // A bad script line (unknown command, missing or unsettable widget) is printed and the
      // script goes on. Any other exception ends the run.
      try { w.perform((String[])script.get(i)); }
      catch (IllegalArgumentException e) { System.out.println("  script: " + e.getMessage()); }
    }
    before.printChanges(dev);
  }

  /** The wizard frame of an open view, driven as a user does. */
  static final class Wizard
  {
    Wizard(BWbView view)
    {
      frame = (BDynamicTabbedWizardFrame)view.getContent();
      printSteps();
    }

    void printSteps()
    {
      BStep[] steps = frame.getSteps();
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < steps.length; i++) sb.append(i == 0 ? "" : ", ").append(i + 1).append(' ').append(steps[i].getStepName());
      System.out.println("steps: " + sb);
    }

    void perform(String[] cmd) throws Exception
    {
      String c = cmd[0];
      System.out.println("> " + WizardJobs.join(cmd));
      // Step numbers are 1-based, as printSteps lists them; one out of range throws and ends the
      // run. For finish, Yes is queued before the press so the confirmation dialog takes it.
      if (c.equals("step")) frame.getLinkLabel()[Integer.parseInt(cmd[1]) - 1].press();
      else if (c.equals("next")) button("NextButton").press();
      else if (c.equals("back")) button("PreviousButton").press();
      else if (c.equals("finish")) { BDialog.queueAnswer(BDialog.YES); button("FinsihButton").press(); }
      else if (c.equals("set")) set(cmd[1], cmd.length > 2 ? cmd[2] : "");
      else if (c.equals("tab")) tabs(stepPane()).selectPane(Integer.parseInt(cmd[1]) - 1);
      else if (c.equals("show")) { show(stepPane(), "  ", WizardJobs.join(cmd).substring(4).trim()); return; }
      else throw new IllegalArgumentException("unknown step " + c);
      // show returns before this line, so only commands that can move the wizard print the step.
      System.out.println("  now on step " + frame.getCurrentSelection());
    }

    BAbstractButton button(String name)
    {
      BAbstractButton b = (BAbstractButton)WizardJobs.find(frame, name);
      if (b == null) throw new IllegalStateException("no " + name + " button");
      return b;
    }

    void set(String id, String value) throws Exception
    {
      BWidget w = widget(id);
      if (w == null) throw new IllegalArgumentException("no widget " + id + " on the shown step");
      // Lists take item text or tag, and text fields are typed into. Toggles are pressed only when
      // their state's text differs from value: "true" on a selected box does nothing, and any text
      // other than "true" or "false" presses it every time.
      if (w instanceof BListDropDown) WizardJobs.choose(((BListDropDown)w).getList(), value);
      else if (w instanceof BTextField) WizardJobs.type((BTextField)w, value);
      else if (w instanceof BToggleButton) { if (!String.valueOf(((BToggleButton)w).getSelected()).equals(value)) ((BToggleButton)w).press(); }
      else throw new IllegalArgumentException(id + " is a " + w.getType() + ": not settable");
    }

    /** The widget of that id on the px panes of the shown step. */
    BWidget widget(String id)
    {
      // Every px pane of the shown step is searched, first match in depth-first order. Panes
      // without a UI creator are skipped.
      List panes = new ArrayList();
      collectPxPanes(stepPane(), panes);
      for (int i = 0; i < panes.size(); i++)
      {
        BajaUICreator ui = ((BPxPaneBase)panes.get(i)).getUiCreator();
        BWidget w = ui == null ? null : ui.getWidgetById(id);
        if (w != null) return w;
      }
      return null;
    }

    /** The pane of the step shown. */
    BWidget stepPane() { return frame.getSteps()[frame.getCurrentSelection() - 1].getWidget(); }

    final BDynamicTabbedWizardFrame frame;
  }

  /** Prints the px input widgets of the panes under w (selected tab only): id = value, and whether disabled or hidden. */
  static void show(BWidget w, String in, String only)
  {
    // An empty filter shows every input widget; otherwise the ids are split on whitespace.
    List want = only.length() == 0 ? null : java.util.Arrays.asList(only.split("\\s+"));
    if (w instanceof BTabbedPane)
    {
      BTabbedPane t = (BTabbedPane)w;
      BWidget sel = t.getSelectedPane();
      System.out.println(in + "(tab " + (t.getSelectedIndex() + 1) + ")");
      if (sel != null) show(sel, in, only);
      return;
    }
    if (w instanceof BPxPaneBase && ((BPxPaneBase)w).getUiCreator() != null)
    {
      BajaUICreator ui = ((BPxPaneBase)w).getUiCreator();
      String[] ids = ui.getAllWidgetIds();
      for (int i = 0; i < ids.length; i++)
      {
        BWidget x = ui.getWidgetById(ids[i]);
        if (!(x instanceof BListDropDown || x instanceof BTextField || x instanceof BToggleButton)) continue;
        if (want != null && !want.contains(ids[i])) continue;
        System.out.println(in + ids[i] + " = " + value(x) + (x.isEnabled() ? "" : " [disabled]") + (x.getVisible() ? "" : " [hidden]"));
      }
      // A px pane with a UI creator is printed from its ids, and its children are not walked.
      return;
    }
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++) show(kids[i], in, only);
  }

  static String value(BWidget w)
  {
    if (w instanceof BListDropDown)
    {
      BList l = ((BListDropDown)w).getList();
      return l.getSelectedIndex() < 0 ? "(none)" : l.getItemText(l.getSelectedIndex());
    }
    if (w instanceof BTextField) return "'" + ((BTextField)w).getText() + "'";
    // Only reached for a BToggleButton, since show passes no other kind.
    return String.valueOf(((BToggleButton)w).isSelected());
  }

  static BTabbedPane tabs(BWidget w)
  {
    if (w instanceof BTabbedPane) return (BTabbedPane)w;
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++) { BTabbedPane t = tabs(kids[i]); if (t != null) return t; }
    return null;
  }

  static void collectPxPanes(BWidget w, List out)
  {
    if (w instanceof BPxPaneBase) out.add(w);
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++) collectPxPanes(kids[i], out);
  }

  /** The station copy of the device's NV/NCI fields, to compare after Finish. */
  static final class Snapshot
  {
    Snapshot(BComponent dev)
    {
      // names and texts are parallel lists: texts.get(i) is the text of names.get(i).
      BComponent[] kids = dev.getChildComponents();
      for (int i = 0; i < kids.length; i++)
        if (kids[i] instanceof BLonComponent) names.add(kids[i].getName());
      for (int i = 0; i < names.size(); i++) texts.add(Start.text(dev.get((String)names.get(i))));
    }

    /** Prints each NV/NCI whose fields changed, its changed fields and its config bit. */
    void printChanges(BComponent dev) throws Exception
    {
      System.out.println("station copy, NV/NCI fields changed:");
      BDeviceConfigState cs = configState(dev);
      int n = 0;
      for (int i = 0; i < names.size(); i++)
      {
        String nv = (String)names.get(i), now = Start.text(dev.get(nv));
        // Compared as whole texts; diff then picks out the fields that differ.
        if (now.equals(texts.get(i))) continue;
        n++;
        int bit = configBit(dev, nv);
        System.out.println("  " + nv + ": " + diff((String)texts.get(i), now)
          + (bit < 0 ? "  (no config bit)" : "  (config bit " + bit + (cs.getConfigBit(bit) ? " set)" : " NOT set)")));
      }
      if (n == 0) System.out.println("  (none)");
      System.out.println("config bits set now: " + cs.getBitset());
    }

    final List names = new ArrayList();
    final List texts = new ArrayList();
  }

  static BDeviceConfigState configState(BComponent dev)
  {
    BComponent ds = (BComponent)dev.get("deviceState");
    return (BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null);
  }

  /** The config bit of an NV/NCI in the device's network interface info (-1: none). */
  static int configBit(BComponent dev, String nv) throws Exception
  {
    INetworkInterfaceInfo nii = ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(dev)).getNetworkInterfaceInfo();
    for (int i = 0; i < nii.getNumberOfNetworkParamsForDownload(); i++)
    {
      Object p = nii.getNetworkParamForConfigBit(i);
      // Matched by the parameter's getNvName, found by reflection. The first bit wins, and a
      // parameter class without getNvName throws NoSuchMethodException.
      if (p != null && nv.equals(p.getClass().getMethod("getNvName").invoke(p))) return i;
    }
    return -1;
  }

  /** The fields whose value differs between two {a=1, b=2} texts, as a=old->new. */
  static String diff(String before, String after)
  {
    // Fields are compared by position after stripping braces and splitting on ", ". For example,
    // "{a=1, b=2}" and "{a=1, b=3}" give "b=2 -> 3". Fields found only in before are not reported.
    String[] b = before.replaceAll("[{}]", "").split(", "), a = after.replaceAll("[{}]", "").split(", ");
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < a.length; i++)
    {
      String old = i < b.length ? b[i] : "";
      if (a[i].equals(old)) continue;
      String name = a[i].indexOf('=') < 0 ? a[i] : a[i].substring(0, a[i].indexOf('='));
      sb.append(sb.length() == 0 ? "" : ", ").append(name).append('=')
        .append(old.substring(old.indexOf('=') + 1)).append(" -> ").append(a[i].substring(a[i].indexOf('=') + 1));
    }
    return sb.toString();
  }
}
