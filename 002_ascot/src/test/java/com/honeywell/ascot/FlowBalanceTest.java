/*
 * Checks that the single-duct flow-balancing template's write action updates both the controller's
 * object and the station's configuration, and that its read action returns the controller's value.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;

import com.honeywell.ascot.device.flowblancer.templates.BAscotBacnetVAVSingleDuctTemplate;

import javax.baja.bacnet.config.BBacnetAnalogValue;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFloat;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;

import org.junit.Test;

/** Flow balancing on a BACnet VAV: the template writes a flow-balancing object to the controller and mirrors it in the station. */
public class FlowBalanceTest
{
  @Test public void templateWritesAndReadsBackAFloatObject() throws Exception
  {
    BacnetStation st = new BacnetStation();
    BAscotBacnetVAVSingleDuctTemplate t = new BAscotBacnetVAVSingleDuctTemplate();
    st.vav.add("ProdFBTemplate", t);
    BVector v = new BVector();
    v.add("PointName", BString.make("CfgKFactor"));
    v.add("PointValue", BDouble.make(1.25));
    // The write action takes a vector holding the point name and its value.
    t.invoke(t.getAction("writeFloatValueToNV"), v);
    assertEquals(1.25f, ((Number)st.controller.getPresentValue(2, 1336)).floatValue(), 0f);
    assertEquals(1.25f, ((BBacnetAnalogValue)st.vav.getConfig().get("CfgKFactor")).getPresentValue(), 0f);
    st.controller.setPresentValue(2, 1336, new Float(1.5f));
    // After the controller is changed directly, reading returns 1.5, so the read comes from the
    // controller rather than the station copy.
    assertEquals(1.5f, ((BFloat)t.invoke(t.getAction("readFloatValueFromNV"), BString.make("CfgKFactor"))).getFloat(), 0f);
  }
}
