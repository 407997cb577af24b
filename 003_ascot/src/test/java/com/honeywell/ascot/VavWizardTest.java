/*
 * Opens the VAV Configuration view on a LON VAV as Workbench does, then drives the wizard through
 * its widgets. It types into text fields with key events, presses toggle and navigation buttons,
 * chooses list items and answers queued dialogs. The single test checks that all ten steps are
 * built and loaded from the device, and that an out-of-range power-up disable time is refused. It
 * also checks that a series fan with pressure-dependent flow raises a warning the warnings dialog
 * clears, and that Finish saves to the station slots and config bits but leaves the controller
 * alone. Widgets are looked up by name within the current step only, so every lookup depends on
 * which step is selected.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.container.BUIFWContainer;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.views.BVavConfigurationView;
import com.honeywell.field.BPaneBase;
import com.honeywell.layout.container.BDynamicTabbedWizardFrame;
import com.honeywell.layout.container.BStep;
import com.tridium.lonworks.util.LonController;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.baja.agent.AgentInfo;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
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

import org.junit.Test;

/** On a LON VAV: the VAV Configuration view opened on the device, driven as a user drives it. */
public class VavWizardTest
{
  /**
   * This is the wizard frame of the opened view. open sets it and every widget helper reads it, so
   * it is only valid after open has run.
   */
  private BDynamicTabbedWizardFrame frame;

  @Test public void wizardLoadsRefusesWarnsAndSavesToTheStationCopyOnly() throws Exception
  {
    LonStation st = new LonStation();
    BComplex pwrUp = (BComplex)st.vav.get("nciPwrUpDisable");
    // The station copy gets 45 while the controller keeps its own value, so the loaded 45 shows
    // the wizard reads the station, and the last check shows the save did not reach the
    // controller.
    pwrUp.set("timeSec", BLonFloat.make(45));
    LonController controller = LonController.of(st.vav);
    Object controllerTime = controller.get("nciPwrUpDisable", "timeSec");
    BDeviceState state = (BDeviceState)UtilityClass.getAscotDeviceState(st.vav);
    // No config bits are set before the wizard runs, so the bits checked after Finish are the ones
    // the save set.
    state.getConfigState().resetAllConfigBits();
    st.vav.setDeviceStatus(1);

    open(st.vav);
    // every step of the layout built; vavWizard.Load filled the session from the device
    BStep[] steps = frame.getSteps();
    assertEquals(10, steps.length);
    for (int i = 0; i < steps.length; i++)
      assertTrue(steps[i].getStepName(), steps[i].getWidget() instanceof BPaneBase && steps[i].getWidget().getChildWidgets().length > 0);
    BUIFWContainer container = (BUIFWContainer)frame.getContainer();
    BVavDeviceConfigBean config = (BVavDeviceConfigBean)container.getFwSession().getBean("DeviceConfigBean");
    assertEquals(45, config.getConfiguration().getCntrPwrUpDisableTime().getValue());
    assertEquals("45", ((BTextField)widget("txt_cntrPwrUpDisable_time")).getText());

    // an out-of-range entry is refused with its message and the step can't be left
    type("txt_cntrPwrUpDisable_time", "500");
    press("NextButton");
    // The selection stays at 1 because the refused entry keeps the wizard on the first step;
    // selections count from 1.
    assertEquals(1, frame.getCurrentSelection());
    assertTrue(lastDialog(), lastDialog().indexOf("between 1 and 300") > 0);
    // A valid 30 and pressure-dependent control combine with the series fan of the next step to
    // produce the warning checked below.
    type("txt_cntrPwrUpDisable_time", "30");
    ((BToggleButton)widget("rd_pressure_dependent")).press();
    press("NextButton");
    assertEquals(2, frame.getCurrentSelection());

    // a series fan with pressure dependent control raises a warning; the warnings dialog clears it
    choose("list_fan", "SeriesFan");
    BWarningMap warnings = (BWarningMap)container.getFwSession().getBean("WarningsMapBean");
    assertEquals("[outputs_FanMotorConfiguration_SeriesFan]", warnings.getAllWarnings().toString());
    // The answer is queued before the button press because the press shows the warnings dialog at
    // once.
    BDialog.queueAnswer("Clear");
    warningsButton(frame.getReportBar()).press();
    assertTrue(((BWarningMap)container.getFwSession().getBean("WarningsMapBean")).getAllWarnings().isEmpty());

    // YES answers the save confirmation that the finish press brings up.
    BDialog.queueAnswer(BDialog.YES);
    press("FinsihButton");
    assertTrue(lastDialog(), lastDialog().indexOf("saved successfully") > 0);
    // The station slot now holds the typed 30 as a LON float, which prints as 30.0.
    assertEquals("30.0", pwrUp.get("timeSec").toString());
    assertEquals("PressureDependent", ((BComplex)st.vav.get("nciFlowLoop")).get("PressDependent").toString());
    assertEquals("SeriesFan", ((BComplex)st.vav.get("nciFan")).get("Type").toString());
    INetworkInterfaceInfo nii = ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(st.vav)).getNetworkInterfaceInfo();
    String[] changed = { "configuration.cntrPwrUpDisableTime", "configuration.pressureType", "outputs.fanMotorConfiguration.OutputAssignment" };
    for (int i = 0; i < changed.length; i++)
      assertTrue(changed[i], state.getConfigState().getConfigBit(nii.getConfigBitForNetworkParam(nii.getNetworkParamsForBeanRef(changed[i]))));
    assertTrue(state.getWarnings().getAllWarnings().isEmpty());
    assertTrue(st.vav.getIcon().toString().endsWith("DeviceModified.png"));
    // The controller value read before the wizard ran is unchanged, because the save wrote the
    // station copy only.
    assertEquals(controllerTime, controller.get("nciPwrUpDisable", "timeSec"));
  }

  /** Opens the VAV Configuration view registered on the device, as Workbench does, and waits for the UI the view builds on its own thread. */
  private void open(BComponent dev) throws Exception
  {
    AgentInfo[] agents = dev.getAgents(null).list();
    BVavConfigurationView view = null;
    // The loop stops at the first agent whose type is the configuration view.
    for (int i = 0; i < agents.length && view == null; i++)
      if (agents[i].getAgentType().is(BVavConfigurationView.TYPE)) view = (BVavConfigurationView)agents[i].getInstance();
    assertNotNull("VAV Configuration view among the device's views", view);
    Set before = new HashSet(Thread.getAllStackTraces().keySet());
    new BWbShell().setActiveView(view, dev);
    // Every thread started by setActiveView is joined for up to two minutes each, so the frame is
    // built before it is read.
    for (Iterator it = Thread.getAllStackTraces().keySet().iterator(); it.hasNext(); )
    {
      Thread t = (Thread)it.next();
      if (!before.contains(t)) t.join(120000);
    }
    frame = (BDynamicTabbedWizardFrame)view.getContent();
    assertEquals(1, frame.getCurrentSelection());
  }

  private BWidget widget(String name)
  {
    // Steps are indexed from 0 while the selection counts from 1, hence the minus one. Only the
    // current step's widget tree is searched.
    BWidget w = find(frame.getSteps()[frame.getCurrentSelection() - 1].getWidget(), name);
    assertNotNull(name, w);
    return w;
  }

  private void press(String button) { ((BAbstractButton)find(frame, button)).press(); }

  private void type(String name, String text)
  {
    BTextField f = (BTextField)widget(name);
    f.requestFocus();
    // One backspace per character of the current text empties the field, so the new text replaces
    // the old instead of being appended; for example, text 45 gets two backspaces.
    for (int n = f.get(BTextField.text).toString().length(); n > 0; n--)
      f.dispatch(new BKeyEvent(BKeyEvent.KEY_PRESSED, f, 0, BKeyEvent.VK_BACK_SPACE, (char)8));
    for (int i = 0; i < text.length(); i++) f.dispatch(new BKeyEvent(BKeyEvent.KEY_TYPED, f, 0, 0, text.charAt(i)));
    // The focus-lost event ends the edit, the same as leaving the field does for a user.
    f.dispatch(new BFocusEvent(BFocusEvent.FOCUS_LOST, f));
  }

  private void choose(String name, String tag)
  {
    BList list = ((BListDropDown)widget(name)).getList();
    for (int i = 0; i < list.getItemCount(); i++)
      if (String.valueOf(list.getItem(i)).equals(tag)) { list.select(i); return; }
    throw new AssertionError("no " + tag + " in " + name);
  }

  private static BWidget find(BWidget w, String name)
  {
    // The search is depth-first and returns the first widget whose name matches, or null when none
    // does.
    if (name.equals(w.getName())) return w;
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++)
    {
      BWidget f = find(kids[i], name);
      if (f != null) return f;
    }
    return null;
  }

  /** The report bar's one button: WARNINGS. */
  private static BAbstractButton warningsButton(BWidget w)
  {
    // Returns the first button found depth-first under w, or null when there is none.
    if (w instanceof BAbstractButton) return (BAbstractButton)w;
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++)
    {
      BAbstractButton b = warningsButton(kids[i]);
      if (b != null) return b;
    }
    return null;
  }

  /**
   * This is the newest dialog entry; with an empty log the index is -1 and get throws.
   */
  private static String lastDialog() { return (String)BDialog.LOG.get(BDialog.LOG.size() - 1); }
}
