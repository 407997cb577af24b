package com.honeywell.ascot.start;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.baja.agent.AgentInfo;
import javax.baja.sys.BComponent;
import javax.baja.ui.BWidget;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.view.BWbView;

import com.honeywell.ascot.views.BVavConfigurationView;
import com.honeywell.layout.container.BDynamicTabbedWizardFrame;
import com.honeywell.layout.container.BStep;

/** J1, J3: the VAV configuration wizard driven as a user drives it (see README, "Start"). */
final class WizardJobs
{
  static final String USAGE = "vavWizard <device> <input file> (e.g. start/samples/vav-wizard.txt)";

  static boolean run(String cmd, String[] args) throws Exception
  {
    if (cmd.equals("vavWizard") && args.length >= 5) { vavWizard(Start.device(args[3]), args[4]); return true; }
    return false;
  }

  static void vavWizard(BComponent dev, String script) throws Exception
  {
    BWbView view = open(dev, BVavConfigurationView.TYPE);
    BDynamicTabbedWizardFrame frame = (BDynamicTabbedWizardFrame)view.getContent();
    BStep[] steps = frame.getSteps();
    for (int i = 0; i < steps.length; i++) System.out.println("step " + (i + 1) + ": " + steps[i].getStepName());
    dump(frame, "");
  }

  static void dump(BWidget w, String in)
  {
    System.out.println(in + w.getName() + " " + w.getType());
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++) dump(kids[i], in + "  ");
  }

  /** Opens the view of the given class among the device's agents in the shell, as Workbench does, and waits until its UI is built. */
  static BWbView open(BComponent dev, javax.baja.sys.Type viewType) throws Exception
  {
    AgentInfo[] as = dev.getAgents(null).list();
    BWbView view = null;
    for (int i = 0; i < as.length && view == null; i++)
      if (as[i].getAgentType().is(viewType)) view = (BWbView)as[i].getInstance();
    if (view == null) throw new IllegalStateException("no " + viewType + " among the agents of " + dev.getName());
    System.out.println("> open " + view.getType() + " on " + dev.getName());
    Set before = new HashSet(Thread.getAllStackTraces().keySet());
    new BWbShell().setActiveView(view, dev);
    // the view builds its UI on a thread of its own (BAXView.loadUIAsync): wait for it
    for (Iterator it = Thread.getAllStackTraces().keySet().iterator(); it.hasNext(); )
    {
      Thread t = (Thread)it.next();
      if (!before.contains(t)) t.join(120000);
    }
    return view;
  }
}
