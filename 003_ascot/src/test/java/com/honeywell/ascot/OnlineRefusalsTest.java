/*
 * Opens the device's online views as Workbench would and collects the error dialogs they raise.
 * open() activates the view registered on the device and waits for its loader threads. It can also
 * clear a table row's write field, type a value and press Write. It then deactivates the view and
 * returns the error lines logged since a set point; find() walks the widget tree to reach that
 * field or button. The tests check each view's message when offline or in use, and an out-of-range
 * override.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;

import java.util.Iterator;

import com.honeywell.ascot.async.loader.AsyncLoader;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.tridium.lonworks.util.LonController;

import javax.baja.agent.AgentInfo;
import javax.baja.sys.BComponent;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.view.BWbView;

import org.junit.Test;

/** Each online view opened on a commissioned device refuses, with its message, when offline or in use. */
public class OnlineRefusalsTest
{
  /**
   * Order matters: the message arrays in offlineAndInUseAreRefused are indexed in parallel with
   * these names.
   */
  static final String[] VIEWS = { "MonitoringView", "AlarmsView", "DiagnosticsView", "SensorCalibrationView", "SetTimeView" };

  /** Opens the view registered on the device as Workbench does and returns the error dialogs it showed. */
  static String open(BComponent dev, String name) throws Exception
  {
    return open(dev, name, null, null);
  }

  /** Opens the view; with a row name, types the value in that row's write field and presses Write first. */
  static String open(BComponent dev, String name, String row, String value) throws Exception
  {
    AgentInfo[] as = dev.getAgents(null).list();
    BWbView view = null;
    // When several agent types match the name, the last one is used; the view is the instance that
    // agent supplies.
    for (int i = 0; i < as.length; i++) if (as[i].getAgentType().getTypeName().equals(name)) view = (BWbView)as[i].getInstance();
    // The log size is taken before activation, so only dialogs raised by this opening are
    // returned.
    int n = BDialog.LOG.size();
    new BWbShell().setActiveView(view, dev);
    // A short pause lets the view's AsyncLoader threads start before they are looked for; each one
    // found is then joined for up to 30 seconds.
    Thread.sleep(50);
    for (Iterator it = Thread.getAllStackTraces().keySet().iterator(); it.hasNext();)
    {
      Thread t = (Thread)it.next();
      if (t instanceof AsyncLoader) t.join(30000);
    }
    if (row != null)
    {
      // Extra wait before the table is searched, so that its rows exist.
      Thread.sleep(1500);
      BTextField f = (BTextField)find(view, row);
      // One backspace press and one typed backspace per character clear the old text; a
      // four-character text takes four pairs.
      for (int i = f.getText().length(); i > 0; i--)
      {
        f.dispatch(new BKeyEvent(BKeyEvent.KEY_PRESSED, f, 0, BKeyEvent.VK_BACK_SPACE, (char)8));
        f.dispatch(new BKeyEvent(BKeyEvent.KEY_TYPED, f, 0, 0, (char)8));
      }
      for (int i = 0; i < value.length(); i++) f.dispatch(new BKeyEvent(BKeyEvent.KEY_TYPED, f, 0, 0, value.charAt(i)));
      // Reset here so that only dialogs raised by Write are returned, not those raised while
      // loading.
      n = BDialog.LOG.size();
      ((BAbstractButton)find(view, "Write")).press();
    }
    view.deactivated();
    StringBuffer sb = new StringBuffer();
    for (int i = n; i < BDialog.LOG.size(); i++)
      if (String.valueOf(BDialog.LOG.get(i)).startsWith("Error")) sb.append(BDialog.LOG.get(i));
    return sb.toString();
  }

  /** The button of that text, or the write field of the table row whose name label shows that text. */
  static BWidget find(BWidget w, String text)
  {
    BWidget[] kids = w.getChildWidgets();
    // A four-column grid is read as the write table. Each row spans four children, with the name
    // label in the first and the write field in the third, each nested two widgets deep; i + 2 <
    // length keeps the third cell in range.
    if (w instanceof BGridPane && ((BGridPane)w).getColumnCount() == 4)
      for (int i = 0; i + 2 < kids.length; i += 4)
        if (((BLabel)kids[i].getChildWidgets()[0].getChildWidgets()[0]).getText().trim().equals(text)) return kids[i + 2].getChildWidgets()[0].getChildWidgets()[0];
    if (w instanceof BAbstractButton && ((BAbstractButton)w).getText().equals(text)) return w;
    // Depth-first, so the first match in child order is returned; null when nothing matches.
    for (int i = 0; i < kids.length; i++) { BWidget f = find(kids[i], text); if (f != null) return f; }
    return null;
  }

  @Test
  public void overrideOutOfItsRangeIsRefused() throws Exception
  {
    LonStation st = new LonStation();
    BComponent ds = (BComponent)st.vav.get("deviceState");
    ((BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null)).resetAllConfigBits();
    String msg = open(st.vav, "MonitoringView", "Temperature Setpoint", "150");
    assertEquals("Error | \" Temperature Setpoint\" is 150 > 100.0. It must be within specified range [40.0, 100.0]°F. | [Ok]", msg);
    // 150 is above the range's top of 100, so nothing is written and the controller's setpoint
    // stays 0.
    assertEquals(0f, LonController.of(st.vav).getFloat("nviSetPoint", "tempP"), 0f);
  }

  @Test
  public void offlineAndInUseAreRefused() throws Exception
  {
    LonStation st = new LonStation();
    BComponent ds = (BComponent)st.vav.get("deviceState");
    ((BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null)).resetAllConfigBits();   // commissioned
    String[] offline = { "The device is offline. Monitoring is not possible.", "The device is offline. Alarms cannot be read.",
      "Diagnostics is not possible: the device is offline.", "Calibration is not possible: the device is offline.", "The device is offline. The time cannot be set." };
    String[] inUse = { "The device is in use by another operation. Monitoring is not possible.", "The device is in use by another operation. Try again later.",
      "The device is in use.", "Calibration is not possible: the device is in use.", "The device is in use by another operation. Try again later." };
    LonController.of(st.vav).setOnline(false);
    for (int i = 0; i < VIEWS.length; i++) assertEquals(VIEWS[i], "Error | " + offline[i] + " | [Ok]", open(st.vav, VIEWS[i]));
    LonController.of(st.vav).setOnline(true);
    ds.invoke(ds.getAction("setDeviceInUse"), null);
    for (int i = 0; i < VIEWS.length; i++) assertEquals(VIEWS[i], "Error | " + inUse[i] + " | [Ok]", open(st.vav, VIEWS[i]));
  }
}
