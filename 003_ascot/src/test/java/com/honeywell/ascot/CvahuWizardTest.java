/*
 * Drives the CVAHU configuration wizard through its link labels and widgets as a user would. The
 * first test makes edits on two steps and checks that Finish saves them with their config bits.
 * The second checks that a floating output sets the bit of its NV. The third checks that an
 * out-of-range time keeps the wizard on its step until a valid value is typed. open waits for the
 * wizard to load. widget and find look up px widgets by id on the shown step, and named finds
 * buttons by widget name. choose, type and selected operate the drop-downs and text fields. field
 * reads an NV field of the station copy as text.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.views.BCvahuConfigurationView;
import com.honeywell.layout.container.BDynamicTabbedWizardFrame;
import com.honeywell.layout.container.BPxPaneBase;

import javax.baja.agent.AgentInfo;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.list.BList;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.view.BWbView;

import org.junit.Test;

/** The CVAHU configuration wizard, opened on the device as Workbench opens it and driven as a user drives it. */
public class CvahuWizardTest
{
  @Test public void editsOnTwoStepsReachTheStationCopyWithTheirConfigBitsAndABusyPinIsRefused() throws Exception
  {
    LonStation st = new LonStation();
    BComponent ds = (BComponent)st.cvahu.get("deviceState");
    // The config state is fetched by invoking the deviceState's action. All bits are cleared so
    // each later bit check reflects this test alone.
    BDeviceConfigState cs = (BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null);
    cs.resetAllConfigBits();
    BDynamicTabbedWizardFrame frame = open(st.cvahu);

    // Configuration: the economizer type enables its dependent output
    frame.getLinkLabel()[2 - 1].press();
    // Link labels are indexed from 0 while steps count from 1, hence "- 1". Step 2 shows
    // Economizer disabled until an economizer type is chosen.
    assertFalse(widget(frame, "Economizer").isEnabled());
    frame.getLinkLabel()[1 - 1].press();
    type(frame, "cntrPwrUpDisableTime", "60");
    // Choosing DiffDryBulb on step 1 is what enables the Economizer widget on step 2.
    choose(frame, "economizerType", "DiffDryBulb");
    frame.getLinkLabel()[2 - 1].press();
    assertTrue(widget(frame, "Economizer").isEnabled());

    // Inputs: six sensors take the six universal inputs; a seventh finds none free
    frame.getLinkLabel()[3 - 1].press();
    // These six picks use up all six universal inputs. The asserts below expect spaceRH on ui1 and
    // a 20K NTC input on ui6.
    String[][] inputs = { {"spaceTemperature", "UI_20Kntc"}, {"dat", "UI_20Kntc"}, {"rat", "UI_20Kntc"}, {"mat", "UI_20Kntc"},
      {"oat", "UI_20Kntc"}, {"spaceRH", "UI_RH_0_10vdc"} };
    for (int i = 0; i < inputs.length; i++) choose(frame, inputs[i][0], inputs[i][1]);
    // The log is cleared so the check finds the refusal caused by the seventh pick alone.
    BDialog.LOG.clear();
    choose(frame, "spaceCO2", "UI_CO2");
    assertTrue(String.valueOf(BDialog.LOG), BDialog.LOG.toString().indexOf("No free universal input pin is available (6 in total).") >= 0);
    // The refused pick is left at Undefined.
    assertEquals("Undefined", selected(frame, "spaceCO2"));

    // Finish: the station copy holds the edits, and their NVs' config bits are set
    BDialog.queueAnswer(BDialog.YES);
    ((BAbstractButton)named(frame, "FinsihButton")).press();
    // Each expected value is compared with the text of the NV field in the station copy.
    assertEquals("DiffDryBulb", field(st.cvahu, "nciEcono", "Type"));
    assertEquals("UI_RH_0_10vdc", field(st.cvahu, "nciLocalInputs", "ui1Type"));
    assertEquals("UI_20Kntc", field(st.cvahu, "nciLocalInputs", "ui6Type"));
    assertEquals(60f, Float.parseFloat(field(st.cvahu, "nciMiscControl", "PwrUpDisable")), 0f);
    assertTrue(cs.getConfigBit(17));   // nciEcono
    assertTrue(cs.getConfigBit(11));   // nciLocalInputs
    assertTrue(cs.getConfigBit(16));   // nciMiscControl
    assertFalse(cs.getConfigBit(14));  // nciDeviceName, not edited
  }

  @Test public void aChangedFloatingOutputSetsTheConfigBitOfItsNv() throws Exception
  {
    LonStation st = new LonStation();
    BComponent ds = (BComponent)st.cvahu.get("deviceState");
    BDeviceConfigState cs = (BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null);
    cs.resetAllConfigBits();
    BDynamicTabbedWizardFrame frame = open(st.cvahu);
    frame.getLinkLabel()[2 - 1].press();
    choose(frame, "heating", "FloatingHeat");
    type(frame, "HeatingTravelTime", "120");
    BDialog.queueAnswer(BDialog.YES);
    ((BAbstractButton)named(frame, "FinsihButton")).press();
    // The travel time typed after choosing FloatingHeat must land in nciFloat1's travelTime.
    assertEquals(120f, Float.parseFloat(field(st.cvahu, "nciFloat1", "travelTime")), 0f);
    ds = (BComponent)st.cvahu.get("deviceState");
    cs = (BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null);
    assertTrue(cs.getConfigBit(6));    // nciFloat1
  }

  @Test public void anOutOfRangeEntryIsRefusedWithItsMessageAndTheStepIsKept() throws Exception
  {
    BDynamicTabbedWizardFrame frame = open(new LonStation().cvahu);
    // 301 is one above the 300.0 maximum in the message. Since 300 is accepted below, the upper
    // bound is inclusive.
    type(frame, "cntrPwrUpDisableTime", "301");
    BDialog.LOG.clear();
    ((BAbstractButton)named(frame, "NextButton")).press();
    assertTrue(String.valueOf(BDialog.LOG), BDialog.LOG.toString().indexOf("Controller power-up disable time must be between 1.0 and 300.0") >= 0);
    // After the refused Next the wizard is still on step 1.
    assertEquals(1, frame.getCurrentSelection());

    type(frame, "cntrPwrUpDisableTime", "300");
    ((BAbstractButton)named(frame, "NextButton")).press();
    assertEquals(2, frame.getCurrentSelection());
  }

  /** Opens the first agent of the device that is the CVAHU configuration view, as Workbench does, and waits for its wizard. */
  static BDynamicTabbedWizardFrame open(BComponent dev) throws Exception
  {
    AgentInfo[] as = dev.getAgents(null).list();
    // The first agent must be the CVAHU view. The test fails here rather than searching the other
    // agents.
    assertTrue(as[0].getAgentType().is(BCvahuConfigurationView.TYPE));
    BWbView view = (BWbView)as[0].getInstance();
    new BWbShell().setActiveView(view, dev);
    // Polls every 50 ms for up to 60 s until the content is the wizard frame, showing step 1 and
    // enabled. Otherwise it fails with an AssertionError.
    for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(50))
    {
      BWidget c = view.getContent();
      if (c instanceof BDynamicTabbedWizardFrame && ((BDynamicTabbedWizardFrame)c).getCurrentSelection() == 1 && c.isEnabled())
        return (BDynamicTabbedWizardFrame)c;
    }
    throw new AssertionError("the wizard did not load");
  }

  /** The px widget of that id on the shown step. */
  static BWidget widget(BDynamicTabbedWizardFrame frame, String id)
  {
    // getCurrentSelection counts steps from 1, but the steps array starts at 0.
    BWidget w = find(frame.getSteps()[frame.getCurrentSelection() - 1].getWidget(), id);
    // A missing id fails at once with its name rather than causing a null cast later.
    if (w == null) throw new AssertionError("no widget " + id);
    return w;
  }

  static BWidget find(BWidget w, String id)
  {
    // A px pane answers by id through its UI creator. Any other widget is searched child by child,
    // depth first.
    if (w instanceof BPxPaneBase && ((BPxPaneBase)w).getUiCreator() != null && ((BPxPaneBase)w).getUiCreator().getWidgetById(id) != null)
      return ((BPxPaneBase)w).getUiCreator().getWidgetById(id);
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++) { BWidget f = find(kids[i], id); if (f != null) return f; }
    return null;
  }

  static BWidget named(BWidget w, String name)
  {
    if (name.equals(w.getName())) return w;
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++) { BWidget f = named(kids[i], name); if (f != null) return f; }
    return null;
  }

  /** The user picks the item of that text in the drop down's list. */
  static void choose(BDynamicTabbedWizardFrame frame, String id, String item)
  {
    BList list = ((BListDropDown)widget(frame, id)).getList();
    // Selects the first item whose text matches exactly, and fails if none does.
    for (int i = 0; i < list.getItemCount(); i++)
      if (list.getItemText(i).equals(item)) { list.select(i); return; }
    throw new AssertionError("no item " + item + " in " + id);
  }

  /** The user clears the text field, types the text and leaves the field. */
  static void type(BDynamicTabbedWizardFrame frame, String id, String text)
  {
    BTextField f = (BTextField)widget(frame, id);
    f.requestFocus();
    // One backspace per existing character empties the field. Each character is then sent as a
    // typed key, and the focus-lost event ends the edit.
    for (int n = f.getText().length(); n > 0; n--) f.dispatch(new BKeyEvent(BKeyEvent.KEY_PRESSED, f, 0, BKeyEvent.VK_BACK_SPACE, (char)8));
    for (int i = 0; i < text.length(); i++) f.dispatch(new BKeyEvent(BKeyEvent.KEY_TYPED, f, 0, 0, text.charAt(i)));
    f.dispatch(new BFocusEvent(BFocusEvent.FOCUS_LOST, f));
  }

  static String selected(BDynamicTabbedWizardFrame frame, String id)
  {
    BList list = ((BListDropDown)widget(frame, id)).getList();
    return list.getItemText(list.getSelectedIndex());
  }

  static String field(BComponent dev, String nv, String field)
  {
    // The field's value is turned into text, the form the asserts compare against.
    return String.valueOf(((BComplex)dev.get(nv)).get(field));
  }
}
