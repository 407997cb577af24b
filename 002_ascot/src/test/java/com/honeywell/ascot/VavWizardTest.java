/*
 * Opens the VAV configuration wizard on a BACnet station, shortens the power-up disable time and
 * presses Finish. It then checks three things: the new value is in the station's configuration
 * object, only that parameter's config bit is set, and no present value in the controller changed.
 * open finds the configuration view among the device's agents and waits for the threads that
 * opening it starts. presentValues snapshots the controller before and after the edit. find
 * locates widgets by name.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.objects.BBacnetFloatObject;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.views.BVavConfigurationView;
import com.honeywell.layout.container.BDynamicTabbedWizardFrame;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.baja.agent.AgentInfo;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.workbench.BWbShell;

import org.junit.Test;

/** On a BACnet VAV: the wizard reads and saves the device's BBacnetVAVConfiguration, never the controller. */
public class VavWizardTest
{
  @Test public void wizardSavesIntoTheBacnetConfigurationOnly() throws Exception
  {
    BacnetStation st = new BacnetStation();
    BBacnetFloatObject pwrUp = st.vav.getConfiguration().getConfiguration().getCfgPwrUpDisable();
    // 45 is seeded here so that the text field showing "45" proves the wizard read the station's
    // configuration.
    pwrUp.setValue(45);
    List controllerBefore = presentValues(st);
    BDeviceState state = (BDeviceState)UtilityClass.getAscotDeviceState(st.vav);
    // All bits are cleared first so the final check can demand the edited parameter's bit alone.
    state.getConfigState().resetAllConfigBits();

    BDynamicTabbedWizardFrame frame = open(st);
    BTextField time = (BTextField)find(frame.getSteps()[0].getWidget(), "txt_cntrPwrUpDisable_time");
    assertEquals("45", time.getText());
    time.requestFocus();
    // One backspace turns "45" into "4", the value the save must store. The focus-lost event that
    // follows ends the edit as a user leaving the field would.
    time.dispatch(new BKeyEvent(BKeyEvent.KEY_PRESSED, time, 0, BKeyEvent.VK_BACK_SPACE, (char)8));
    time.dispatch(new BFocusEvent(BFocusEvent.FOCUS_LOST, time));
    // The Yes answer is queued before Finish, ready for the confirmation dialog.
    BDialog.queueAnswer(BDialog.YES);
    ((BAbstractButton)find(frame, "FinsihButton")).press();

    assertEquals(4f, pwrUp.getValue(), 0f);
    INetworkInterfaceInfo nii = ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(st.vav)).getNetworkInterfaceInfo();
    // The bit is looked up through the model's network interface for the bean reference, not taken
    // as a fixed number.
    int bit = nii.getConfigBitForNetworkParam(nii.getNetworkParamsForBeanRef("configuration.cntrPwrUpDisableTime"));
    assertEquals(String.valueOf(bit), state.getConfigState().getBitset().toString());
    // Equal lists in the same order mean the save wrote no present value in the controller.
    assertEquals(controllerBefore, presentValues(st));
  }

  private static BDynamicTabbedWizardFrame open(BacnetStation st) throws Exception
  {
    AgentInfo[] agents = st.vav.getAgents(null).list();
    BVavConfigurationView view = null;
    for (int i = 0; i < agents.length && view == null; i++)
      if (agents[i].getAgentType().is(BVavConfigurationView.TYPE)) view = (BVavConfigurationView)agents[i].getInstance();
    assertNotNull(view);
    // Threads alive before activation are recorded, so only threads started by opening the view
    // are joined, each for up to two minutes.
    Set before = new HashSet(Thread.getAllStackTraces().keySet());
    new BWbShell().setActiveView(view, st.vav);
    for (Iterator it = Thread.getAllStackTraces().keySet().iterator(); it.hasNext(); )
    {
      Thread t = (Thread)it.next();
      if (!before.contains(t)) t.join(120000);
    }
    return (BDynamicTabbedWizardFrame)view.getContent();
  }

  private static List presentValues(BacnetStation st) throws Exception
  {
    List out = new ArrayList();
    List ids = st.controller.getObjectIds();
    for (int i = 0; i < ids.size(); i++)
    {
      BBacnetObjectIdentifier id = (BBacnetObjectIdentifier)ids.get(i);
      int[] ps = st.controller.getPropertyIds(id.getObjectType(), id.getInstanceNumber());
      for (int j = 0; j < ps.length; j++)
        if (ps[j] == 85) out.add(id + "=" + st.controller.getPresentValue(id.getObjectType(), id.getInstanceNumber()));
    }
    return out;
  }

  /**
   * Searches depth first and returns the first widget with that name, or null.
   */
  private static BWidget find(BWidget w, String name)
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
}
