/*
 * Adds the single-duct flow-balancing template under the VAV and invokes its actions as the
 * flow-balancing tool would, checking each one against the controller: a float NV field read, a
 * float NV field write, the online state and the in-use flag.
 */
package com.honeywell.ascot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.device.flowblancer.templates.BAscotLonVAVSingleDuctTemplate;
import com.tridium.lonworks.util.LonController;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFloat;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;

import org.junit.Test;

/** The flow-balancing tool's calls to the single-duct template on a LON VAV act on the controller. */
public class FlowBalanceTest
{
  @Test public void templateReadsAndWritesFloatNVsAndMarksTheDeviceInUse()
  {
    LonStation st = new LonStation();
    BAscotLonVAVSingleDuctTemplate t = new BAscotLonVAVSingleDuctTemplate();
    st.vav.add("ProdFBTemplate", t);
    LonController c = LonController.of(st.vav);
    c.set("nvoCtlDataG2", "BoxFlow", new Float(350f));
    // The argument names the NV and its field joined by a dot.
    assertEquals(350f, ((BFloat)t.invoke(t.getAction("readFloatValueFromNV"), BString.make("nvoCtlDataG2.BoxFlow"))).getFloat(), 0f);
    BVector v = new BVector();
    v.add("PointName", BString.make("nciFlowLoop.TR"));
    // Passed as a double but stored in a float field, so 12.5 must come through the narrowing
    // unchanged.
    v.add("PointValue", BDouble.make(12.5));
    t.invoke(t.getAction("writeFloatValueToNV"), v);
    assertEquals(12.5f, c.getFloat("nciFlowLoop", "TR"), 0f);
    assertTrue(((BBoolean)t.invoke(t.getAction("isOnline"), null)).getBoolean());
    t.invoke(t.getAction("setDeviceInUse"), BBoolean.TRUE);
    assertTrue(((BBoolean)t.invoke(t.getAction("isDeviceInUse"), null)).getBoolean());
  }
}
