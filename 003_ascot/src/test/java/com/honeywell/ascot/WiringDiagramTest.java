/*
 * Feeds a VAV wizard container on a LON VAV the same framework requests the wizard's input steps
 * send, so the space temperature sensor is first chosen and then moved to another pin. The
 * configuration and device info read back then drive the model's wiring diagram handler and the
 * terminal overlay handler. Each handler writes a Px page, which the tests decode from the
 * returned ord and inspect by widget name. Every request must forward to success. The setup runs
 * again before each test, each time on a fresh station.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.containers.BVavContainer;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.factory.IDeviceDataModelFactory;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.panes.GenerateTerminalOverlayDiagramVavHandler;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwResponse;

import javax.baja.file.BIFile;
import javax.baja.gx.BRectGeom;
import javax.baja.naming.BOrd;
import javax.baja.sys.BEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.px.PxDecoder;
import javax.baja.ui.shape.BRect;

import org.junit.Before;
import org.junit.Test;

/**
 * Wiring diagram and terminal overlay on the LON VAV (SmartActuator): the space temperature sensor is configured (the wizard
 * puts it on UI-4, pin 20) and moved to UI-2 (pin 17) with the Custom Wiring step's requests; the
 * diagram handlers must label pin 17 with it and pin 20 no more.
 */
public class WiringDiagramTest
{
  /**
   * The container the requests are submitted to; setup binds it to the device and resets its
   * session.
   */
  private BVavContainer wizard;
  private IDeviceDataModelFactory factory;
  private IDeviceBean config;
  private BDeviceInfo info;

  @Before public void reassignSpaceTemp() throws Exception
  {
    LonStation st = new LonStation();
    wizard = new BVavContainer();
    wizard.setDevice(st.vav);
    wizard.reset(false);
    BVavDeviceConfigBean session = (BVavDeviceConfigBean)wizard.getFwSession().getBean("DeviceConfigBean");
    // The UI_20Kntc tag is taken from the range of the session's own input source enum, so the
    // value has the enum type the session expects.
    BEnum sensor = session.getInputs().getSpaceTemp().getInputSource().getValue().getRange().get("UI_20Kntc");
    BHonEnum changed = new BHonEnum();
    changed.setValue(sensor);
    BInputBean input = new BInputBean();
    input.getInputSource().setValue(sensor);
    BVavInputsConfigurationBean inputs = (BVavInputsConfigurationBean)session.getInputs().newCopy();
    inputs.getSpaceTemp().getInputSource().setValue(sensor);
    // The change request carries the new value three ways: as the changed bean, as a single input
    // bean, and inside a copy of all inputs with space temp set. Because the inputs are a copy,
    // the session's inputs are not edited directly.
    submit("vavWizard.OnChangeSpaceTempIpSrc", new Object[] { "ChangedBean", changed, "Inputs", inputs, "ChangedInput", input, "ChangedBeanName", text("spaceTemp") });
    // Choosing this sensor is what puts it on pin 20, before the pin-assignment request moves it.
    assertEquals(20, session.getInputs().getSpaceTemp().getPin().getValue());
    submit("vavWizard.OnChangeOfPinAssignofIOAction", new Object[] { "PinNumber", new BHonInteger(17), "SelectedIOName", text("spaceTemp"),
      "IsInput", new BHonBoolean(true), "DisplayName", text("Space temp") });
    // Reads back the configuration after both changes. Its config bean and the session's device
    // info are what the handlers in the tests receive.
    IUIFwResponse r = submit("wizard.GetInputsAndOutputsConfiguration", null);
    config = (IDeviceBean)r.getBean("deviceConfigBean");
    info = (BDeviceInfo)r.getSession().getBean("DeviceInfo");
    factory = ModelFactoryManager.getInstance().getModelFactory(info);
  }

  @Test public void wiringDiagramDrawsTheSensorOnItsNewPin() throws Exception
  {
    // The model factory chosen for the device info supplies both the wiring handler and its
    // template Px path.
    String ord = factory.getWiringDiagramHandler().generateWiringDiagram(factory.getWiringPxPath(), config, info.getModel().getValue(), info);
    BWidget page = open(ord);
    assertEquals("Space temp", equipmentLabel(page, 17));
    // null means no equipment rect on the page sits where pin 20's equipment goes, so the sensor's
    // label is gone from that pin.
    assertNull(equipmentLabel(page, 20));
  }

  @Test public void overlayNamesTheNewPinAndRestoresTheOldOne() throws Exception
  {
    String ord = new GenerateTerminalOverlayDiagramVavHandler().generateTerminalOverlayDiagram(factory.getOverlayPxPath(), config, info);
    BWidget page = open(ord);
    // left column (text right of the icon): the name cut to 6 characters, then the padding
    assertEquals("Space        ", ((BLabel)page.get("Pin_17")).getText());
    // Pin 20 falls back to its terminal name once the sensor has left it.
    assertEquals("UI-4       ", ((BLabel)page.get("Pin_20")).getText());
  }

  /** The page stored under the ascot-px ord the handler returned (its canvas). */
  private static BWidget open(String ord) throws Exception
  {
    // Both handlers must write to this one ord for the device.
    assertEquals("local:|ascot-px:/Drivers/LonNetwork/LonVAV", ord);
    // The first child widget of the decoded document is the canvas the labels live on.
    return new PxDecoder((BIFile)BOrd.make(ord).resolve().get()).decodeDocument().getChildWidgets()[0];
  }

  /** The text of the equipment label drawn in the rect of the pin's equipment, or null. */
  private String equipmentLabel(BWidget page, int pin)
  {
    BRectGeom place = factory.getWiringInfo().getEquipment(pin);
    // The names equipmentRectN and equipmentLabelN pair up by index. The loop stops at the first
    // missing rect, so a gap in the numbering hides every pair after it.
    for (int i = 0; page.get("equipmentRect" + i) != null; i++)
      if (((BRect)page.get("equipmentRect" + i)).getGeom().equals(place))
        return ((BLabel)page.get("equipmentLabel" + i)).getText();
    return null;
  }

  private IUIFwResponse submit(String uri, Object[] beans) throws Exception
  {
    IUIFwRequest req = wizard.getUiFwController().createRequest(wizard.getUiFwSessionId(), uri);
    // beans alternates slot names and values, and null adds none. For example, {"PinNumber", 17 as
    // a BHonInteger} adds one bean named PinNumber.
    for (int i = 0; beans != null && i < beans.length; i += 2) req.addBean((String)beans[i], (BObject)beans[i + 1]);
    IUIFwResponse r = wizard.getUiFwController().submitRequest(req);
    // The uri doubles as the assertion message, so a failing request names itself.
    assertEquals(uri, "success", r.getForwardCfg().getName());
    return r;
  }

  private static BHonString text(String s)
  {
    BHonString h = new BHonString();
    h.setValue(s);
    return h;
  }
}
