/*
 * Checks that the LON VAV and CVAHU of a LonStation have a slot for every network variable or
 * config parameter named in the rows of their network interface info tables, both the bean mapping
 * and the config bit positions. check collects each missing name as device:nv or device:nv.field
 * instead of failing at once, so one failure lists every gap.
 */
package com.honeywell.ascot.device;

import static org.junit.Assert.assertTrue;

import com.honeywell.ascot.LonStation;
import com.honeywell.ascot.beans.BLonNetworkConfigParam;
import com.honeywell.ascot.beans.BLonNetworkVariableField;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;

import org.junit.Test;

/** The LNML templates give each LON device every NV/NCI field its network interface info addresses. */
public class DeviceTemplateTest
{
  @Test public void devicesCarryEveryParameterTheirNetworkInterfaceNames()
  {
    LonStation st = new LonStation();
    List missing = new ArrayList();
    check(st.vav, LonVavNetworkInterfaceInfo.getInstance().beanToNetworkParameterMapping, missing);
    check(st.vav, LonVavNetworkInterfaceInfo.getInstance().bitPositions, missing);
    check(st.cvahu, LonCvahuNetworkInterfaceInfo.getInstance().beanToNetworkParameterMapping, missing);
    check(st.cvahu, LonCvahuNetworkInterfaceInfo.getInstance().bitPositions, missing);
    assertTrue("missing: " + missing, missing.isEmpty());
  }

  private static void check(BComponent device, Object[][] rows, List missing)
  {
    for (int i = 0; i < rows.length; i++)
    {
      String nv = null, field = "";
      // A row's parameter is its second cell when the first cell is a String and the second is not
      // an Integer; otherwise it is the first cell. For example, {"bean.ref", param} checks param,
      // while {"nciFan", 3} checks the name nciFan itself.
      Object p = rows[i][0] instanceof String && rows[i].length > 1 && !(rows[i][1] instanceof Integer) ? rows[i][1] : rows[i][0];
      if (p instanceof BLonNetworkVariableField) { nv = ((BLonNetworkVariableField)p).getNvName(); field = ((BLonNetworkVariableField)p).getNvFieldName(); }
      else if (p instanceof BLonNetworkConfigParam) { nv = ((BLonNetworkConfigParam)p).getConfigParamName(); field = ((BLonNetworkConfigParam)p).getConfigParamFieldName(); }
      else if (p instanceof String) nv = (String)p;
      // Rows whose parameter has no name, or is of another kind, are skipped.
      if (nv == null || nv.length() == 0) continue;
      BValue v = device.get(nv);
      // When no field is named only the NV slot itself must exist; otherwise the slot is read as a
      // complex and must hold the field.
      if (v == null || (field.length() > 0 && ((BComplex)v).get(field) == null))
        missing.add(device.getName() + ":" + nv + (field.length() > 0 ? "." + field : ""));
    }
  }
}
