package com.honeywell.ascot.start;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.baja.file.BIFile;
import javax.baja.gx.BRectGeom;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.list.BList;
import javax.baja.ui.px.PxDecoder;
import javax.baja.ui.shape.BRect;

import com.honeywell.ascot.device.AssignmentDetails;
import com.honeywell.ascot.device.IWiringInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.panes.BCustomWiringPane;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.views.BCvahuConfigurationView;
import com.honeywell.ascot.views.BVavConfigurationView;
import com.honeywell.layout.container.BDynamicTabbedWizardFrame;
import com.honeywell.layout.container.BStep;
import com.tridium.workbench.shell.WbMain;

/**
 * From the Custom Wiring step of the device's configuration wizard, optionally reassigns
 * a pin as the user does (its drop-down), presses the wiring-diagram or terminal-overlay button,
 * and prints the ord Workbench opened and each pin's label read back from the generated page.
 */
final class DiagramJobs
{
  static final String USAGE = "wiring|overlay <device> [model StandardOEM|SmartActuator] [script <wizard input file>] [reassign <io> <pin> [revisit]]";

  static boolean run(String cmd, String[] args) throws Exception
  {
    if (!cmd.equals("wiring") && !cmd.equals("overlay")) return false;
    // The device is args[3] and the options start at args[4], so with fewer than four arguments
    // there is no device and the run exits with status 2.
    if (args.length < 4) { System.out.println("usage: " + USAGE); System.exit(2); }
    BComponent dev = Start.device(args[3]);
    String io = null, pin = null, script = null;
    boolean revisit = false;
    for (int i = 4; i < args.length; i++)
    {
      // "model" is applied at once, before diagram() opens the wizard, so the wizard already sees
      // the new model. An option without enough values after it falls to the usage exit. A
      // repeated "reassign" keeps its last pair.
      if (args[i].equals("model") && i + 1 < args.length) setModel(dev, args[++i]);
      else if (args[i].equals("script") && i + 1 < args.length) script = args[++i];
      else if (args[i].equals("reassign") && i + 2 < args.length) { io = args[++i]; pin = args[++i]; }
      else if (args[i].equals("revisit")) revisit = true;
      else { System.out.println("usage: " + USAGE); System.exit(2); }
    }
    diagram(dev, cmd.equals("wiring"), script, io, pin, revisit);
    return true;
  }

  /** Switches the station's model of a VAV (and its controller stand-in's hardware id with it). */
  static void setModel(BComponent dev, String model) throws Exception
  {
    BEnum cur = (BEnum)dev.get("model");
    dev.set("model", cur.getRange().get(model));
    System.out.println("model of " + dev.getName() + " set to " + dev.get("model") + " (controller hardware id " + Start.setControllerModel(dev, model) + ")");
  }

  static void diagram(BComponent dev, boolean wiring, String script, String io, String pin, boolean revisit) throws Exception
  {
    Wizard w = open(dev);
    if (script != null)
    {
      List lines = WizardJobs.readScript(script);
      for (int i = 0; i < lines.size(); i++)
      {
        // A script line rejected with IllegalArgumentException is printed and the remaining lines
        // still run. Any other exception ends the run.
        try { w.perform((String[])lines.get(i)); }
        catch (IllegalArgumentException e) { System.out.println("  script: " + e.getMessage()); }
      }
    }
    BCustomWiringPane pane = customWiringStep(w);
    printPins(pane);
    if (io != null) reassign(pane, io, pin);
    if (revisit)
    {
      // the user leaves the step (its unload hands the assignment on) and comes back
      w.perform(new String[] { "step", "1" });
      // The pane is looked up again after coming back rather than reusing the earlier reference.
      pane = customWiringStep(w);
      printPins(pane);
    }
    // These names must match private fields declared on BCustomWiringPane. A renamed field fails
    // here with NoSuchFieldException.
    BAbstractButton b = (BAbstractButton)field(pane, wiring ? "btnGenerateWiringDiagram" : "btnGenerateTerminalOverlayDiagram");
    // Comparing the size of WbMain.OPENED before and after the press tells whether the press
    // opened anything. Only the newest entry is read.
    int n = WbMain.OPENED.size();
    System.out.println("> press " + (b.getText().length() > 0 ? b.getText() : wiring ? "(wiring diagram button)" : "(terminal overlay button)"));
    b.press();
    if (WbMain.OPENED.size() == n) { System.out.println("nothing opened"); return; }
    String opened = (String)WbMain.OPENED.get(WbMain.OPENED.size() - 1);
    // The ord is everything after the first space of the entry, so "x ord:y" gives "ord:y". An
    // entry with no space is taken whole, because indexOf gives -1.
    String ord = opened.substring(opened.indexOf(' ') + 1);
    System.out.println("opened ord: " + ord);
    printPage(dev, ord, wiring);
  }

  /** The configuration wizard of the device, opened as Workbench opens it, through the wizard jobs' helpers. */
  static final class Wizard
  {
    WizardJobs.Wizard vav;
    CvahuWizardJobs.Wizard cvahu;
    BDynamicTabbedWizardFrame frame;

    void perform(String[] cmd) throws Exception
    {
      if (vav != null) vav.perform(cmd);
      else cvahu.perform(cmd);
    }
  }

  static Wizard open(BComponent dev) throws Exception
  {
    Wizard w = new Wizard();
    // A type name containing "CVAHU" selects the CVAHU view and wizard. Every other device gets
    // the VAV view. Only the VAV wizard prints its steps.
    if (dev.getType().getTypeName().indexOf("CVAHU") >= 0) { w.cvahu = new CvahuWizardJobs.Wizard(WizardJobs.open(dev, BCvahuConfigurationView.TYPE)); w.frame = w.cvahu.frame; }
    else
    {
      w.vav = new WizardJobs.Wizard(WizardJobs.open(dev, BVavConfigurationView.TYPE));
      w.vav.printSteps();
      w.frame = w.vav.frame;
    }
    return w;
  }

  /** Chooses the Custom Wiring step in the wizard's side pane; its pane. */
  static BCustomWiringPane customWiringStep(Wizard w) throws Exception
  {
    BStep[] steps = w.frame.getSteps();
    int step = -1;
    for (int i = 0; i < steps.length; i++)
      if (steps[i].getStepName().replace(" ", "").equalsIgnoreCase("CustomWiring")) step = i + 1;
    if (step < 0) throw new IllegalStateException("no Custom Wiring step");
    // The step is selected only when it is not already current, so an already shown step is not
    // unloaded and reloaded.
    if (w.frame.getCurrentSelection() != step) w.perform(new String[] { "step", String.valueOf(step) });
    List panes = new ArrayList();
    CvahuWizardJobs.collectPxPanes(w.frame, panes);
    for (int i = 0; i < panes.size(); i++)
      if (panes.get(i) instanceof BCustomWiringPane) return (BCustomWiringPane)panes.get(i);
    throw new IllegalStateException("the Custom Wiring step shows no custom wiring pane");
  }

  /** A field of the pane (its drop-downs, labels and buttons are the pane's own, not reachable otherwise). */
  static Object field(BCustomWiringPane pane, String name) throws Exception
  {
    // getDeclaredField sees only fields declared on BCustomWiringPane itself, not inherited ones.
    // setAccessible allows reading private fields.
    Field f = BCustomWiringPane.class.getDeclaredField(name);
    f.setAccessible(true);
    return f.get(pane);
  }

  /** The pane's drop-downs: index i is pin (count - i), as the pane lays them out. */
  static BListDropDown[] dropDowns(BCustomWiringPane pane) throws Exception { return (BListDropDown[])field(pane, "arrIOListDropDown"); }

  static BLabel[] terminalLabels(BCustomWiringPane pane) throws Exception { return (BLabel[])field(pane, "arrIOLabel"); }

  static void printPins(BCustomWiringPane pane) throws Exception
  {
    BListDropDown[] dd = dropDowns(pane);
    BLabel[] labels = terminalLabels(pane);
    StringBuffer sb = new StringBuffer("custom wiring:");
    // Index i shows pin (count - i), so walking down prints pins in ascending order: with 8
    // drop-downs, index 7 is pin 1 and index 0 is pin 8. Hidden drop-downs are skipped, and labels
    // must be at least as long as dd.
    for (int i = dd.length - 1; i >= 0; i--)
    {
      if (!dd[i].isVisible()) continue;
      Object sel = dd[i].getList().getSelectedItem();
      sb.append("\n  pin ").append(dd.length - i).append(' ').append(labels[i].getText()).append(": ")
        .append(sel == null ? "(none)" : ((AssignmentDetails)sel).getDisplayName());
    }
    System.out.println(sb);
  }

  /** The user picks io in the drop-down of the pin (its number or its terminal label). */
  static void reassign(BCustomWiringPane pane, String io, String pin) throws Exception
  {
    BListDropDown[] dd = dropDowns(pane);
    BLabel[] labels = terminalLabels(pane);
    int k = -1;
    for (int i = 0; i < dd.length; i++)
      if (String.valueOf(dd.length - i).equals(pin) || pin.equals(labels[i].getText())) k = i;
    if (k < 0 || !dd[k].isVisible()) throw new IllegalArgumentException("no assignable pin " + pin);
    BList list = dd[k].getList();
    StringBuffer items = new StringBuffer();
    for (int i = 0; i < list.getItemCount(); i++)
    {
      String t = ((AssignmentDetails)list.getItem(i)).getDisplayName();
      if (t.equals(io))
      {
        System.out.println("> pin " + (dd.length - k) + " " + labels[k].getText() + ": choose " + io);
        // The item is selected through the list, as the user's pick would be.
        list.select(i);
        // where the pane leaves the I/O on its old pin too (CVAHU: checked on Validate), the user unassigns that pin
        for (int j = 0; j < dd.length; j++)
        {
          Object sel = dd[j].getList().getSelectedItem();
          if (j == k || !dd[j].isVisible() || sel == null || !((AssignmentDetails)sel).getDisplayName().equals(io)) continue;
          BList old = dd[j].getList();
          // Each other visible pin still showing the same I/O gets its UNASSIGNED item selected. A
          // pin whose list offers no such item keeps its selection.
          for (int m = 0; m < old.getItemCount(); m++)
            if (((AssignmentDetails)old.getItem(m)).getDisplayName().equals(BCustomWiringPane.UNASSIGNED))
            {
              System.out.println("> pin " + (dd.length - j) + " " + labels[j].getText() + ": choose " + BCustomWiringPane.UNASSIGNED);
              old.select(m);
            }
        }
        printPins(pane);
        return;
      }
      items.append(i == 0 ? "" : ", ").append(t);
    }
    // Reached only when no item's display name equals io. The message lists the pin's items in
    // order.
    throw new IllegalArgumentException("pin " + pin + " offers no " + io + " (items: " + items + ")");
  }

  /** Resolves the opened ord, decodes the page and prints each pin's label. */
  static void printPage(BComponent dev, String ord, boolean wiring) throws Exception
  {
    // The resolved ord must be a file. Any other target fails the BIFile cast.
    BIFile file = (BIFile)BOrd.make(ord).resolve().get();
    BWidget page = new PxDecoder(file).decodeDocument();
    // The page's first child is taken as its content. Pins, equipment and headings are read from
    // that content's direct children only.
    BWidget content = page.getChildWidgets()[0];
    BWidget[] kids = content.getChildWidgets();
    IWiringInfo info = ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(dev)).getWiringInfo();
    System.out.println("page " + file.getFileName() + ":");
    for (int i = 0; i < kids.length; i++)
    {
      String pin = pinOf(kids[i]);
      if (pin == null) continue;
      String text = ((BLabel)kids[i]).getText().trim();
      // The Pin_ suffix is parsed as the pin number for the equipment lookup. A non-numeric suffix
      // throws NumberFormatException.
      if (wiring) text = "terminal " + text + ", wired to: " + equipmentOf(content, info, Integer.parseInt(pin));
      System.out.println("  pin " + pin + ": " + text);
    }
    BValue heading = content.get(wiring ? "WiringHeading" : "Heading");
    // A wiring page without "WiringHeading" falls back to "Heading". Neither present prints no
    // heading.
    if (heading == null) heading = content.get("Heading");
    if (heading != null) System.out.println("  heading: " + ((BLabel)heading).getText());
  }

  /** The pin number a page label carries (a String property Pin_n), or null. */
  static String pinOf(BWidget w)
  {
    if (!(w instanceof BLabel)) return null;
    Property[] ps = w.getPropertiesArray();
    for (int i = 0; i < ps.length; i++)
      if (ps[i].getName().startsWith("Pin_") && w.get(ps[i]) instanceof BString) return ps[i].getName().substring(4);
    return null;
  }

  /** The text of the equipment label the handler drew for the pin: the one of the rect at the pin's equipment place. */
  static String equipmentOf(BWidget content, IWiringInfo info, int pin)
  {
    BRectGeom g;
    // A pin whose equipment lookup throws a RuntimeException or returns null prints "-".
    try { g = info.getEquipment(pin); }
    catch (RuntimeException e) { return "-"; }
    if (g == null) return "-";
    String out = null;
    for (int i = 0; i < 20; i++) // the handlers draw at most 20 equipment rects and labels
    {
      BValue r = content.get("equipmentRect" + i);
      BValue l = content.get("equipmentLabel" + i);
      // Every rect whose geometry equals the pin's adds its label. Labels are joined with " | ",
      // and line breaks inside a label are shown as " / ": labels "A\nB" and "C" give "A / B | C".
      if (r instanceof BRect && l instanceof BLabel && g.equals(((BRect)r).getGeom()))
        out = (out == null ? "" : out + " | ") + ((BLabel)l).getText().replace("\n", " / ");
    }
    return out == null ? "-" : out;
  }
}
