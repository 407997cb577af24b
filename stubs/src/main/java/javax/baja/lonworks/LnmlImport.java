/* Part of the stand-in for the Niagara LonWorks driver (BDynamicDevice.importXml): reads this project's plain LNML format. */
package javax.baja.lonworks;

import com.tridium.lonworks.util.LonController;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.lonworks.enums.BLonOccupancyEnum;
import javax.baja.lonworks.enums.BLonStateEnum;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonByteArray;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.lonworks.londata.BLonString;
import javax.baja.naming.BOrd;
import javax.baja.sys.BDouble;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BModule;
import javax.baja.sys.BObject;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.units.BUnit;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The LNML format (root element any name; nv/nci elements anywhere, taken in document order):
 * <pre>
 * &lt;lnml&gt;
 *   &lt;nv name="nvoNodeStatus"&gt;                      BNetworkVariable (persistent="true" optional)
 *     &lt;field name="manualControl" type="boolean" value="false"/&gt;
 *   &lt;/nv&gt;
 *   &lt;nci name="nciFlowLoop" index="98"&gt;              BNetworkConfig (persistent="false" optional)
 *     &lt;field name="boxType" type="enum" range="single=0,dual=1" value="single"/&gt;
 *     &lt;field name="kFactor" type="float" value="1.5" min="0" max="10" units="meter" precision="2"/&gt;
 *   &lt;/nci&gt;
 * &lt;/lnml&gt;
 * </pre>
 * index (nv or nci): the index BLonDevice.getNetworkConfig(int) finds an NCI by.
 * field type: float (default) | integer | boolean | enum | string | bytes (value in hex).
 * enum range: "tag=ordinal,..." or "tagA,tagB,..." (ordinals 0..n-1) or "module:EnumType";
 * enum value: a tag or an ordinal (default: the first of the range). Other values default to
 * 0 / false / "" / no bytes. min, max, units (a unit name), precision become the field's facets
 * (an enum field gets the range facet). Other attributes are ignored. A re-import adds the
 * NVs/NCIs and fields the device lacks and keeps the values of those it has.
 */
final class LnmlImport
{
  private LnmlImport() {}

  static { Object t = BLonOccupancyEnum.TYPE; t = BLonStateEnum.TYPE; }   // so "lonworks:LonOccupancyEnum" resolves

  static void run(BDynamicDevice device, BOrd ord)
  {
    Element root;
    try
    {
      InputStream in = open(device, ord);
      try { root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement(); }
      finally { in.close(); }
    }
    catch (BajaRuntimeException e) { throw e; }
    catch (Exception e) { throw new BajaRuntimeException("Cannot read LNML " + ord + ": " + e, e); }

    NodeList all = root.getElementsByTagName("*");
    for (int i = 0; i < all.getLength(); i++)
    {
      Element el = (Element)all.item(i);
      boolean nci = el.getTagName().equals("nci");
      if (!nci && !el.getTagName().equals("nv")) continue;
      String name = el.getAttribute("name");
      BObject old = device.get(name);
      BLonComponent c = nci ? (old instanceof BNetworkConfig ? (BLonComponent)old : new BNetworkConfig())
                            : (old instanceof BNetworkVariable ? (BLonComponent)old : new BNetworkVariable());
      if (el.hasAttribute("index")) c.setInt(BLonComponent.nvIndex, Integer.parseInt(el.getAttribute("index").trim()), BLonNetwork.lonNoWrite);
      if (el.hasAttribute("persistent")) c.persistent = "true".equals(el.getAttribute("persistent"));
      NodeList fields = el.getElementsByTagName("field");
      for (int f = 0; f < fields.getLength(); f++)
      {
        Element fe = (Element)fields.item(f);
        String fname = fe.getAttribute("name");
        BEnumRange range = null;
        if (fe.getAttribute("type").equals("enum")) range = range(fe.getAttribute("range"));
        BLonPrimitive v = value(fe.getAttribute("type"), fe.getAttribute("value"), range);
        BObject ov = c.get(fname);
        if (ov == null) { c.add(fname, v, 0, facets(fe, range), BLonNetwork.lonNoWrite); continue; }
        if (ov.getClass() != v.getClass()) c.set(fname, v, BLonNetwork.lonNoWrite);
        c.setFacets(c.getSlot(fname), facets(fe, range));
      }
      if (old == null) device.add(name, c);
      else if (old != c) { device.remove(name); device.add(name, c); }
      LonController.of(device).seed(c);
    }
  }

  private static InputStream open(BDynamicDevice device, BOrd ord) throws Exception
  {
    String s = ord.toString().trim();
    if (s.startsWith("local:|")) s = s.substring("local:|".length());
    if (s.startsWith("module://"))
    {
      String rest = s.substring("module://".length());
      int slash = rest.indexOf('/');
      String module = rest.substring(0, slash), path = rest.substring(slash + 1);
      BModule m = Sys.findModule(module);
      URL u = m == null ? null : m.getResource(path);
      if (u == null)
      {
        BModule own = Sys.getModuleForClass(device.getClass());
        if (own != null && own.getModuleName().equals(module)) u = own.getResource(path);
      }
      if (u == null && device.getClass().getClassLoader() != null) u = device.getClass().getClassLoader().getResource(path);
      if (u == null) throw new BajaRuntimeException("LNML file not found: " + ord);
      return u.openStream();
    }
    if (s.startsWith("file:")) s = s.substring("file:".length());
    return new FileInputStream(new File(s));
  }

  private static BEnumRange range(String s)
  {
    s = s.trim();
    if (s.startsWith("{") && s.endsWith("}")) s = s.substring(1, s.length() - 1);
    if (s.length() == 0) return BEnumRange.NULL;
    if (s.indexOf(':') > 0 && s.indexOf('=') < 0 && s.indexOf(',') < 0) return BEnumRange.make(Sys.getType(s));
    String[] parts = s.split(",");
    int[] ords = new int[parts.length];
    String[] tags = new String[parts.length];
    for (int i = 0; i < parts.length; i++)
    {
      int eq = parts[i].lastIndexOf('=');
      tags[i] = (eq < 0 ? parts[i] : parts[i].substring(0, eq)).trim();
      ords[i] = eq < 0 ? i : Integer.parseInt(parts[i].substring(eq + 1).trim());
    }
    return BEnumRange.make(ords, tags);
  }

  private static BLonPrimitive value(String type, String v, BEnumRange range)
  {
    v = v.trim();
    if (type.equals("enum"))
    {
      int[] ords = range.getOrdinals();
      if (v.length() == 0) return BLonEnum.make(range.get(ords.length > 0 ? ords[0] : 0, false));
      if (range.isTag(v)) return BLonEnum.make(range.get(v));
      return BLonEnum.make(range.get(Integer.parseInt(v), false));
    }
    if (type.equals("boolean")) return BLonBoolean.make(v.equals("true") || v.equals("1"));
    if (type.equals("integer")) return BLonInteger.make(v.length() == 0 ? 0 : Integer.parseInt(v));
    if (type.equals("string")) return BLonString.make(v);
    if (type.equals("bytes")) return (BLonPrimitive)BLonByteArray.DEFAULT.decodeFromString(v);
    return BLonFloat.make(v.length() == 0 ? 0f : Float.parseFloat(v));
  }

  private static BFacets facets(Element fe, BEnumRange range)
  {
    Map<String, BObject> m = new LinkedHashMap<String, BObject>();
    if (range != null) m.put(BFacets.RANGE, range);
    if (fe.hasAttribute("min")) m.put(BFacets.MIN, BDouble.make(Double.parseDouble(fe.getAttribute("min"))));
    if (fe.hasAttribute("max")) m.put(BFacets.MAX, BDouble.make(Double.parseDouble(fe.getAttribute("max"))));
    if (fe.hasAttribute("units")) m.put(BFacets.UNITS, BUnit.getUnit(fe.getAttribute("units")));
    if (fe.hasAttribute("precision")) m.put(BFacets.PRECISION, BInteger.make(Integer.parseInt(fe.getAttribute("precision"))));
    return m.isEmpty() ? BFacets.NULL : BFacets.make(m);
  }
}
