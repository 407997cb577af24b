package com.honeywell.ascot.start;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.BToggleButton;
import javax.baja.ui.pane.BTabbedPane;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.list.BList;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.view.BWbView;

import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.views.BCvahuConfigurationView;
import com.honeywell.baja.ui.creator.BajaUICreator;
import com.honeywell.layout.container.BDynamicTabbedWizardFrame;
import com.honeywell.layout.container.BPxPaneBase;
import com.honeywell.layout.container.BStep;

/**
 * J2: the CVAHU configuration wizard. Opens the device's CVAHU Configuration view as Workbench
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
    if (args.length < 5) { System.out.println("usage: cvahuWizard <device> <input file>"); System.exit(2); }
    cvahuWizard(Start.device(args[3]), readScript(args[4]));
    return true;
  }

  /** The script's lines: words split at blanks; blank lines and lines starting with # are skipped. */
  static List readScript(String file) throws Exception
  {
    List out = new ArrayList();
    BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
    try
    {
      for (String l; (l = r.readLine()) != null; )
      {
        l = l.trim();
        if (l.length() > 0 && !l.startsWith("#")) out.add(l.split("\\s+", 3));
      }
    }
    finally { r.close(); }
    return out;
  }

  static void cvahuWizard(BComponent dev, List script) throws Exception
  {
    Wizard w = open(dev);
    Snapshot before = new Snapshot(dev);
    for (int i = 0; i < script.size(); i++) w.perform((String[])script.get(i));
    before.printChanges(dev);
  }

  /** Opens the CVAHU Configuration view on the device as Workbench does, and waits for its wizard. */
  static Wizard open(BComponent dev) throws Exception
  {
    AgentList agents = dev.getAgents(null);
    AgentInfo[] as = agents.list();
    BWbView view = null;
    for (int i = 0; i < as.length && view == null; i++)
      if (as[i].getAgentType().is(BCvahuConfigurationView.TYPE)) view = (BWbView)as[i].getInstance();
    if (view == null) throw new IllegalStateException("no CVAHU Configuration view among the agents of " + dev.getName() + ": " + agents);
    System.out.println("> open " + view.getType() + " on " + dev.getName() + " (agents: " + agents + ")");
    new BWbShell().setActiveView(view, dev);
    Wizard w = new Wizard(view);
    w.waitLoaded();
    return w;
  }

  /** The wizard frame of an open view, driven as a user does. */
  static final class Wizard
  {
    Wizard(BWbView view) { this.view = view; }

    void waitLoaded() throws Exception
    {
      long end = System.currentTimeMillis() + 120000;
      while (System.currentTimeMillis() < end)
      {
        BWidget c = view.getContent();
        if (c instanceof BDynamicTabbedWizardFrame && ((BDynamicTabbedWizardFrame)c).getCurrentSelection() == 1 && c.isEnabled())
        {
          frame = (BDynamicTabbedWizardFrame)c;
          Thread.sleep(200);
          printSteps();
          return;
        }
        Thread.sleep(50);
      }
      throw new IllegalStateException("the wizard did not load");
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
      System.out.println("> " + join(cmd));
      if (c.equals("step")) frame.getLinkLabel()[Integer.parseInt(cmd[1]) - 1].press();
      else if (c.equals("next")) button("NextButton").press();
      else if (c.equals("back")) button("PreviousButton").press();
      else if (c.equals("finish")) { BDialog.queueAnswer(BDialog.YES); button("FinsihButton").press(); }
      else if (c.equals("set")) set(cmd[1], cmd.length > 2 ? cmd[2] : "");
      else if (c.equals("tab")) tabs(stepPane()).selectPane(Integer.parseInt(cmd[1]) - 1);
      else if (c.equals("show")) { show(stepPane(), "  "); return; }
      else throw new IllegalArgumentException("unknown step " + c);
      System.out.println("  now on step " + frame.getCurrentSelection());
    }

    BAbstractButton button(String name)
    {
      BAbstractButton b = (BAbstractButton)findNamed(frame, name);
      if (b == null) throw new IllegalStateException("no " + name + " button");
      return b;
    }

    void set(String id, String value) throws Exception
    {
      BWidget w = widget(id);
      if (w == null) throw new IllegalArgumentException("no widget " + id + " on the shown step");
      if (w instanceof BListDropDown) choose(((BListDropDown)w).getList(), value);
      else if (w instanceof BTextField) type((BTextField)w, value);
      else if (w instanceof BAbstractButton) ((BAbstractButton)w).press();
      else throw new IllegalArgumentException(id + " is a " + w.getType() + ": not settable");
    }

    void choose(BList list, String value)
    {
      for (int i = 0; i < list.getItemCount(); i++)
        if (String.valueOf(list.getItem(i)).equals(value) || list.getItemText(i).equals(value)) { list.select(i); return; }
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < list.getItemCount(); i++) sb.append(i == 0 ? "" : ", ").append(list.getItemText(i));
      throw new IllegalArgumentException("no item " + value + " (items: " + sb + ")");
    }

    void type(BTextField f, String value)
    {
      f.requestFocus();
      for (int n = f.getText().length(); n > 0; n--)
        f.dispatch(new BKeyEvent(BKeyEvent.KEY_PRESSED, f, 0, BKeyEvent.VK_BACK_SPACE, (char)8));
      for (int i = 0; i < value.length(); i++) f.dispatch(new BKeyEvent(BKeyEvent.KEY_TYPED, f, 0, 0, value.charAt(i)));
      f.dispatch(new BFocusEvent(BFocusEvent.FOCUS_LOST, f));
    }

    /** The widget of that id on the px panes of the shown step. */
    BWidget widget(String id)
    {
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

    final BWbView view;
    BDynamicTabbedWizardFrame frame;
  }

  /** Prints the px widgets of the panes under w (selected tab only): id = value, and whether disabled or hidden. */
  static void show(BWidget w, String in)
  {
    if (w instanceof BTabbedPane)
    {
      BTabbedPane t = (BTabbedPane)w;
      BWidget sel = t.getSelectedPane();
      System.out.println(in + "(tab " + (t.getSelectedIndex() + 1) + ")");
      if (sel != null) show(sel, in);
      return;
    }
    if (w instanceof BPxPaneBase && ((BPxPaneBase)w).getUiCreator() != null)
    {
      BajaUICreator ui = ((BPxPaneBase)w).getUiCreator();
      String[] ids = ui.getAllWidgetIds();
      for (int i = 0; i < ids.length; i++)
      {
        BWidget x = ui.getWidgetById(ids[i]);
        System.out.println(in + ids[i] + " = " + value(x) + (x.isEnabled() ? "" : " [disabled]") + (x.getVisible() ? "" : " [hidden]"));
      }
      return;
    }
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++) show(kids[i], in);
  }

  static String value(BWidget w)
  {
    if (w instanceof BListDropDown)
    {
      BList l = ((BListDropDown)w).getList();
      return l.getSelectedIndex() < 0 ? "(none)" : l.getItemText(l.getSelectedIndex());
    }
    if (w instanceof BTextField) return "'" + ((BTextField)w).getText() + "'";
    if (w instanceof BToggleButton) return String.valueOf(((BToggleButton)w).isSelected());
    return w.getType().toString();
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

  static BWidget findNamed(BWidget w, String name)
  {
    if (name.equals(w.getName())) return w;
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++)
    {
      BWidget f = findNamed(kids[i], name);
      if (f != null) return f;
    }
    return null;
  }

  static String join(String[] a)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < a.length; i++) sb.append(i == 0 ? "" : " ").append(a[i]);
    return sb.toString();
  }

  /** The station copy of the device's NV/NCI fields and its config bits, to compare after Finish. */
  static final class Snapshot
  {
    Snapshot(BComponent dev)
    {
      BComponent[] kids = dev.getChildComponents();
      for (int i = 0; i < kids.length; i++)
        if (kids[i] instanceof javax.baja.lonworks.BLonComponent) names.add(kids[i].getName());
      for (int i = 0; i < names.size(); i++) texts.add(Start.text(dev.get((String)names.get(i))));
      bits = bitText(dev);
    }

    void printChanges(BComponent dev)
    {
      System.out.println("station copy, NV/NCI fields changed:");
      int n = 0;
      for (int i = 0; i < names.size(); i++)
      {
        String now = Start.text(dev.get((String)names.get(i)));
        if (now.equals(texts.get(i))) continue;
        n++;
        System.out.println("  " + names.get(i) + ": " + diff((String)texts.get(i), now));
      }
      if (n == 0) System.out.println("  (none)");
      System.out.println("config bits before: " + bits);
      System.out.println("config bits after:  " + bitText(dev));
    }

    static String bitText(BComponent dev)
    {
      BComponent ds = (BComponent)dev.get("deviceState");
      BDeviceConfigState cs = (BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null);
      return String.valueOf(cs.getBitset());
    }

    final List names = new ArrayList();
    final List texts = new ArrayList();
    final String bits;
  }

  /** The fields whose value differs between two {a=1, b=2} texts, as a=old->new. */
  static String diff(String before, String after)
  {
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
