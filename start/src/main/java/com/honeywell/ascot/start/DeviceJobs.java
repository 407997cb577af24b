/*
 * Runs the device commands that run dispatches, each of which prints what it does and what
 * changed. graphics takes a snapshot of the Graphics extension's simple values with values and
 * collect, subscribes to its pollManager, and then alters the controller object (setController),
 * the station copy (setStation) or a writable point (override). After each of these steps it
 * prints the difference with printChanges, whose returned map becomes the next baseline.
 * updateLnml and housekeeping prepare devices as a saved station would hold them and then report
 * them. flowBalance invokes actions of the ProdFBTemplate that template finds or adds. config,
 * newOf and dynamic are shared helpers.
 */
package com.honeywell.ascot.start;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.config.BBacnetAnalogValue;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.BacnetController;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.driver.point.BProxyExt;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.proxy.BLonFloatProxyExt;
import javax.baja.lonworks.proxy.BLonProxyExt;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BSimple;
import javax.baja.sys.BStation;
import javax.baja.sys.BString;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;

import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.enums.BDeviceOperationEnum;
import com.honeywell.ascot.device.BDeviceState;
import com.tridium.lonworks.util.LonController;

/**
 * Device jobs: the Graphics extension watched and overridden, the LNML
 * re-import, station-start housekeeping on prepared devices, and the flow-balancing tool's calls
 * to the single-duct template of a VAV.
 */
final class DeviceJobs
{
  /**
   * The command forms that run accepts. The device name sits at args[3], and options start at
   * args[4].
   */
  static final String USAGE = "graphics <device> [poll <seconds>] [set <input>=<value>...] [override <point> <value>] [saved <param>=<value>] [downloaded]"
    + "\n  updateLnml <device> [<nv> ...] | housekeeping | flowBalance <device>|vavs <action> [args]";

  /**
   * Returns false for another command, or when the arguments are too few, so the caller can try a
   * different job class. housekeeping needs no device; flowBalance also needs the action at
   * args[4].
   */
  static boolean run(String cmd, String[] args) throws Exception
  {
    if (cmd.equals("graphics") && args.length >= 4) graphics(Start.device(args[3]), args);
    else if (cmd.equals("updateLnml") && args.length >= 4) updateLnml(Start.device(args[3]), args);
    else if (cmd.equals("housekeeping")) housekeeping();
    else if (cmd.equals("flowBalance") && args.length >= 5) flowBalance(args);
    else return false;
    return true;
  }

  //////////////////////////////////////////////////////////////// graphics

  /**
   * Enables the Graphics extension from the device menu when absent, watches its proxy point
   * (pollManager) as an open px view does, changes controller inputs between two polls, writes an
   * override and fires the device's configurationSaved / configurationDownloadedToDevice topics.
   */
  static void graphics(BComponent dev, String[] a) throws Exception
  {
    // Picks the device's ToggleGraphics menu item as a user would. The second get then tells
    // whether that created the extension.
    if (dev.get("Graphics") == null) Start.pick(dev, Start.item(dev, "ToggleGraphics"));
    BComponent ext = (BComponent)dev.get("Graphics");
    if (ext == null) { System.out.println("no Graphics extension on " + dev.getName()); return; }
    ArrayList inputs = new ArrayList();
    String ovPoint = null, ovValue = null, saved = null;
    boolean downloaded = false;
    // Each option consumes the arguments that follow it by advancing i. "set" takes every
    // following argument with an '=' after its first character, so "set a=1 b=2 poll 5" takes two
    // inputs and stops at poll. Unknown words are skipped.
    for (int i = 4; i < a.length; i++)
    {
      if (a[i].equals("poll") && i + 1 < a.length) dev.set("graphicsPollRate", javax.baja.sys.BInteger.make(Integer.parseInt(a[++i])));
      else if (a[i].equals("set")) { while (i + 1 < a.length && a[i + 1].indexOf('=') > 0) inputs.add(a[++i]); }
      else if (a[i].equals("override") && i + 2 < a.length) { ovPoint = a[++i]; ovValue = a[++i]; }
      else if (a[i].equals("saved") && i + 1 < a.length) saved = a[++i];
      else if (a[i].equals("downloaded")) downloaded = true;
    }
    // Read after the parse, so a poll option has already been applied. It is the interval in
    // seconds used for the second wait below.
    int rate = dev.getInt(dev.getProperty("graphicsPollRate"));
    // For a BACnet device, gives every graphics object a finite value in the controller before
    // polling starts.
    if (dev instanceof BBacnetDevice) addGraphicsObjects(BacnetController.find(((BBacnetDevice)dev).getAddress()));
    System.out.println("Graphics: " + ext.getType() + ", graphicsPollRate " + rate + " s");

    // The baseline is taken before subscribing, so the first print shows exactly what the first
    // poll changed.
    Map before = values(ext);
    BComponent poller = (BComponent)ext.get("pollManager");
    Subscriber watch = new Subscriber();
    long t0 = System.currentTimeMillis();
    // Subscribing starts the poll manager as an open px view would; t0 marks the moment of
    // subscribing.
    watch.subscribe(poller);
    System.out.println("watching " + poller.getSlotPath() + " (" + poller.getType() + ")");
    // Leaves time for the first poll to finish before values are compared.
    Thread.sleep(700);
    before = printChanges("first poll (t=0 s)", ext, before);
    for (int i = 0; i < inputs.size(); i++) System.out.println("controller: " + setController(dev, (String)inputs.get(i)));
    if (inputs.size() > 0)
    {
      // Wakes 700 ms after the second poll, measured from t0. With rate 5 and 1200 ms already
      // spent, it sleeps 5000 + 700 - 1200 = 4500 ms.
      Thread.sleep(rate * 1000L + 700 - (System.currentTimeMillis() - t0));
      before = printChanges("next poll (t=" + rate + " s)", ext, before);
    }
    // Polling stops here, so the override and topic steps below are seen without further polls.
    watch.unsubscribeAll();

    if (ovPoint != null) override(dev, ext, ovPoint, ovValue);
    if (saved != null)
    {
      System.out.println("station copy: " + setStation(dev, saved));
      System.out.println("> configurationSaved topic fired on " + dev.getName());
      // The topic is looked up by slot name and fired with TRUE, as the device does after a save.
      dev.fire((javax.baja.sys.Topic)dev.getSlot("configurationSaved"), BBoolean.TRUE, null);
      // Gives subscribers of the topic time to update the extension before the compare.
      Thread.sleep(500);
      before = printChanges("after the saved configuration", ext, before);
    }
    if (downloaded)
    {
      System.out.println("> configurationDownloadedToDevice topic fired on " + dev.getName());
      dev.fire((javax.baja.sys.Topic)dev.getSlot("configurationDownloadedToDevice"), BBoolean.TRUE, null);
      Thread.sleep(300);
      // The map is not kept, since no later compare uses it.
      printChanges("after the download", ext, before);
    }
  }

  /** The controller's status and override objects the BACnet VAV graphics read and write (analog values). */
  static final int[] GRAPHICS_AVS = { 1146, 1147, 1144, 1171, 1162, 1168, 1012, 1543, 1540, 1152, 1167, 1542, 1541, 1538, 1178,
    1154, 1153, 1156, 1155, 1555, 1552, 1553, 1554, 1202, 1186, 1196, 1183, 1184, 1187, 1188, 1194, 1195 };

  /**
   * Object type 2 is analogValue, as typeOf maps it. A missing object is added with 0, an infinite
   * Float present value is reset to 0, and any other value is left as it is.
   */
  static void addGraphicsObjects(BacnetController c) throws Exception
  {
    // a running controller reports a value in each (the station's copy may hold "invalid", +inf)
    for (int i = 0; i < GRAPHICS_AVS.length; i++)
      if (!c.hasObject(2, GRAPHICS_AVS[i])) c.addObject(2, GRAPHICS_AVS[i], "AV" + GRAPHICS_AVS[i], new Float(0));
      else if (c.getPresentValue(2, GRAPHICS_AVS[i]) instanceof Float && ((Float)c.getPresentValue(2, GRAPHICS_AVS[i])).isInfinite())
        c.setPresentValue(2, GRAPHICS_AVS[i], new Float(0));
  }

  /** Writes an override to a writable point of the extension, as its px widget does. */
  static void override(BComponent dev, BComponent ext, String name, String value)
  {
    // Any slot that is not a control point, including a missing one, is reported and nothing is
    // written.
    BValue p = ext.get(name);
    if (!(p instanceof BControlPoint)) { System.out.println("no point " + name + " on " + ext.getName()); return; }
    BControlPoint pt = (BControlPoint)p;
    System.out.println("> override " + name + " = " + value);
    // A numeric writable takes the text parsed as a double; a NumberFormatException propagates to
    // the caller.
    if (pt instanceof BNumericWritable) ((BNumericWritable)pt).set(BDouble.make(Double.parseDouble(value)));
    else if (pt instanceof BEnumWritable)
    {
      // Without a range facet, BEnumRange.NULL is used, so only integer text passes the check
      // below.
      BEnumRange r = (BEnumRange)pt.getFacets().get("range", BEnumRange.NULL);
      // Accepts a tag of the range or a signed integer, so "-1" and "3" pass while "3.5" is
      // refused.
      if (!r.isTag(value) && !value.matches("-?[0-9]+")) { System.out.println(value + " is not a tag of " + r); return; }
      // An ordinal the range lacks yields null; the write then uses a dynamic enum of the bare
      // ordinal.
      BEnum e = r.isTag(value) ? r.get(value) : r.get(Integer.parseInt(value), false);
      ((BEnumWritable)pt).set(e == null ? BDynamicEnum.make(Integer.parseInt(value)) : BDynamicEnum.make(e));
    }
    else { System.out.println(name + " is not writable"); return; }
    // Prints the point's out, the proxy's enabled state and write value, and its faultCause only
    // when that is non-empty.
    BProxyExt px = (BProxyExt)pt.getProxyExt();
    System.out.println("point out " + pt.get("out") + ", proxy " + (px.getEnabled() ? "enabled" : "disabled") + ", write value " + px.getWriteValue()
      + (px.getString(px.getProperty("faultCause")).length() > 0 ? ", fault " + px.getString(px.getProperty("faultCause")) : ""));
    // A LON proxy is read back from its target nv and field in the LonController. Any other proxy
    // is treated as BACnet and read through its objectId.
    if (px instanceof BLonProxyExt)
    {
      BLonProxyExt l = (BLonProxyExt)px;
      System.out.println("controller " + l.getTargetComp() + "." + l.getTargetName() + " = " + LonController.of((BLonDevice)dev).get(l.getTargetComp(), l.getTargetName()));
    }
    else
    {
      javax.baja.bacnet.datatypes.BBacnetObjectIdentifier id = (javax.baja.bacnet.datatypes.BBacnetObjectIdentifier)px.get("objectId");
      // Built in the same type:instance form that setController takes, so bacnetValue can parse
      // it. A numeric type falls through typeOf to Integer.parseInt.
      String k = id.getObjectType() + ":" + id.getInstanceNumber();
      System.out.println("controller object " + k + " present value = " + bacnetValue(dev, k));
    }
  }

  /**
   * Any exception, such as a missing colon, an unknown type or no controller at that address,
   * comes back as its message in parentheses, so printing continues.
   */
  static Object bacnetValue(BComponent dev, String id)
  {
    try
    {
      int c = id.indexOf(':');
      BacnetController bc = BacnetController.find(((BBacnetDevice)dev).getAddress());
      return bc.getPresentValue(typeOf(id.substring(0, c)), Integer.parseInt(id.substring(c + 1)));
    }
    catch (Exception e) { return "(" + e.getMessage() + ")"; }
  }

  /**
   * Maps names and short forms to the BACnet object-type numbers 2, 5 and 19, so "AV" gives 2 and
   * "8" gives 8. Any other text must be a number, or NumberFormatException is thrown.
   */
  static int typeOf(String t)
  {
    if (t.equals("analogValue") || t.equals("AV")) return 2;
    if (t.equals("binaryValue") || t.equals("BV")) return 5;
    if (t.equals("multiStateValue") || t.equals("MSV")) return 19;
    return Integer.parseInt(t);
  }

  /** The simple values of a component (and of its struct children), by slot path below it. */
  static Map values(BComponent c)
  {
    // A LinkedHashMap keeps slot order, so printed changes follow the property order.
    Map m = new LinkedHashMap();
    collect(c, "", m);
    return m;
  }

  /**
   * Keys are dotted paths below the root, for example "accessoryLoop1.x". Structs are always
   * entered. Components are entered only when they have no child components and are not control
   * points, so proxy points and deeper trees add nothing.
   */
  static void collect(BComplex c, String prefix, Map m)
  {
    Property[] ps = c.getPropertiesArray();
    for (int i = 0; i < ps.length; i++)
    {
      BValue v = c.get(ps[i]);
      if (v instanceof BSimple) m.put(prefix + ps[i].getName(), String.valueOf(v));
      else if (v instanceof BComplex && !(v instanceof BComponent)) collect((BComplex)v, prefix + ps[i].getName() + ".", m);
      else if (v instanceof BComponent && ((BComponent)v).getChildComponents().length == 0 && !(v instanceof BControlPoint))
        collect((BComplex)v, prefix + ps[i].getName() + ".", m);
    }
  }

  /**
   * Values are compared as strings, so a key new since the baseline prints as "null -> value".
   * Keys that vanished are not reported. The returned map serves as the caller's next baseline.
   */
  static Map printChanges(String when, BComponent ext, Map before)
  {
    Map now = values(ext);
    StringBuffer sb = new StringBuffer();
    java.util.Iterator it = now.keySet().iterator();
    while (it.hasNext())
    {
      Object k = it.next();
      if (!String.valueOf(now.get(k)).equals(String.valueOf(before.get(k)))) sb.append("\n    ").append(k).append(": ").append(before.get(k)).append(" -> ").append(now.get(k));
    }
    System.out.println(when + ", extension values changed:" + (sb.length() == 0 ? " none" : sb.toString()));
    return now;
  }

  /** Sets a value in the controller stand-in: LON nv.field=value, BACnet type:instance=value. */
  static String setController(BComponent dev, String spec)
  {
    // The spec must contain '='. It is split at the first '=', so the value may itself contain
    // '='.
    int eq = spec.indexOf('=');
    String k = spec.substring(0, eq), v = spec.substring(eq + 1);
    if (dev instanceof BLonDevice)
    {
      // A LON key must be nv.field. "nvoSpaceTemp.value=21.5" sets field value of nvoSpaceTemp,
      // and the reply rereads it.
      int dot = k.indexOf('.');
      LonController c = LonController.of((BLonDevice)dev);
      c.set(k.substring(0, dot), k.substring(dot + 1), v);
      return k + " = " + c.get(k.substring(0, dot), k.substring(dot + 1));
    }
    // A BACnet key is type:instance, so "AV:1146=3" writes 3.0f to object 2:1146. A failed parse
    // or write is returned as text rather than thrown.
    int c = k.indexOf(':');
    BacnetController bc = BacnetController.find(((BBacnetDevice)dev).getAddress());
    try { bc.setPresentValue(typeOf(k.substring(0, c)), Integer.parseInt(k.substring(c + 1)), new Float(v)); }
    catch (Exception e) { return k + ": " + e.getMessage(); }
    return k + " = " + bacnetValue(dev, k);
  }

  /** Sets a value of the station copy by its slot path below the device (a.b.c=value), offline. */
  static String setStation(BComponent dev, String spec)
  {
    int eq = spec.indexOf('=');
    String[] path = spec.substring(0, eq).split("\\.");
    BComplex c = dev;
    // Walks every segment but the last; each must be a complex. "nciDeviceName.name=X" stops at
    // nciDeviceName, with the slot "name".
    for (int i = 0; i < path.length - 1; i++) c = (BComplex)c.get(path[i]);
    String slot = path[path.length - 1];
    BValue old = c.get(slot);
    // The text is converted to the same kind as the current value, so the set keeps the slot's
    // type.
    BValue nv = parse(old, spec.substring(eq + 1));
    // LON components are set with the BLonNetwork.lonNoWrite context; other complexes are set with
    // a null context.
    if (c instanceof BLonComponent) c.set(c.getProperty(slot), nv, BLonNetwork.lonNoWrite);
    else c.set(c.getProperty(slot), nv, null);
    // Rereads the slot, so the printout shows the value actually stored.
    return spec.substring(0, eq) + ": " + old + " -> " + c.get(slot);
  }

  /** A value of old's kind from text (an enum by tag or ordinal). */
  static BValue parse(BValue old, String text)
  {
    try
    {
      // An enum is found by tag or ordinal. It is rewrapped as a BLonEnum or BDynamicEnum when the
      // old value was one, and returned as the range's BEnum otherwise. Any other simple is
      // decoded from the text. A failure becomes an IllegalArgumentException naming the type and
      // text.
      if (old instanceof BLonEnum || old instanceof BEnum)
      {
        BEnumRange r = old instanceof BLonEnum ? ((BLonEnum)old).getRange() : ((BEnum)old).getRange();
        BEnum e = r.isTag(text) ? r.get(text) : r.get(Integer.parseInt(text), false);
        if (old instanceof BLonEnum) return BLonEnum.make(e);
        return old instanceof BDynamicEnum ? (BValue)BDynamicEnum.make(e) : (BValue)e;
      }
      return (BValue)((BSimple)old).decodeFromString(text);
    }
    catch (Exception e) { throw new IllegalArgumentException("cannot make a " + old.getType() + " from " + text + ": " + e); }
  }

  //////////////////////////////////////////////////////////////// device name (Start.setDeviceName)

  /** The config bit of the device's "devicename" network parameter. */
  static int nameBit(BComponent dev) throws Exception
  {
    // Resolves the network interface info from the model factory chosen by the device's info bean.
    com.honeywell.ascot.device.INetworkInterfaceInfo ni = com.honeywell.ascot.factory.ModelFactoryManager.getInstance()
      .getModelFactory(com.honeywell.ascot.util.UtilityClass.constructDeviceInfoBean(dev)).getNetworkInterfaceInfo();
    // Finds the parameter bound to the bean reference "devicename" and returns its config bit.
    return ni.getConfigBitForNetworkParam(ni.getNetworkParamsForBeanRef("devicename"));
  }

  /** Clears the device-name config bit (so a run shows whether the rename sets it); prints it. */
  static void clearNameBit(BComponent dev) throws Exception
  {
    // nameBit is resolved anew on each call, so the printed bit number is looked up a second time.
    config(dev).resetConfigBit(nameBit(dev));
    System.out.println("device-name config bit " + nameBit(dev) + " cleared before the rename");
  }

  static String nameBitState(BComponent dev) throws Exception
  {
    return "device-name config bit " + nameBit(dev) + (config(dev).getConfigBit(nameBit(dev)) ? " set (for the next download)" : " clear");
  }

  //////////////////////////////////////////////////////////////// updateLnml

  /** Invokes the LON VAV's hidden updateLnml action; prints the NV/NCI slots before and after. */
  static void updateLnml(BComponent dev, String[] a)
  {
    // Device types without the action are reported and left untouched.
    if (dev.getAction("updateLnml") == null) { System.out.println(dev.getName() + " (" + dev.getType() + ") has no updateLnml action"); return; }
    // what a user may have done to the device's network variables since the import
    for (int i = 4; i < a.length; i++)
    {
      // An argument with '=' edits the station copy. A bare name removes that slot when present,
      // as a user edit since the import would.
      if (a[i].indexOf('=') > 0) System.out.println("station copy: " + setStation(dev, a[i]));
      else if (dev.get(a[i]) != null) { dev.remove(a[i]); System.out.println("removed " + a[i]); }
    }
    // Counts before and after the action, to show how many NVs/NCIs it added or removed.
    System.out.println("xmlFile " + dev.get("xmlFile") + "; NVs/NCIs before: " + nvCount(dev));
    System.out.println("> " + dev.getName() + ": updateLnml");
    dev.invoke(dev.getAction("updateLnml"), null);
    System.out.println("NVs/NCIs after: " + nvCount(dev));
    for (int i = 4; i < a.length; i++)
    {
      // For an '=' argument the nv is the text before the first dot, so such an argument needs a
      // dot before its '='.
      String nv = a[i].indexOf('=') > 0 ? a[i].substring(0, a[i].indexOf('.')) : a[i];
      System.out.println(nv + ": " + (dev.get(nv) == null ? "absent" : Start.text(dev.get(nv))));
    }
  }

  /**
   * Counts only direct child components that are LON components.
   */
  static int nvCount(BComponent dev)
  {
    int n = 0;
    BComponent[] k = dev.getChildComponents();
    for (int i = 0; i < k.length; i++) if (k[i] instanceof BLonComponent) n++;
    return n;
  }

  //////////////////////////////////////////////////////////////// housekeeping

  /**
   * A second station whose devices are prepared as a saved station holds them before it starts:
   * LonVAV and BacnetVAV last saved by an older tool (stale graphics and monitoring proxy points,
   * a "graphics" slot, a save left in progress, an old device name), LonCVAHU saved by this tool
   * in sync; after the start a new VAV is added from the palette.
   */
  static void housekeeping() throws Exception
  {
    // The station is built but not yet started, so the devices below can be changed as they would
    // sit in a saved station. The device names under Drivers are fixed.
    BStation st = Start.buildStation();
    BComponent drivers = (BComponent)st.get("Drivers");
    BComponent lon = (BComponent)drivers.get("LonNetwork");
    BComponent vav = (BComponent)lon.get("LonVAV"), ahu = (BComponent)lon.get("LonCVAHU");
    BBacnetDevice bvav = (BBacnetDevice)((BComponent)drivers.get("BacnetNetwork")).get("BacnetVAV");

    // LonVAV: saved by an older tool (0.9; the module is 1.0), under an old name, graphics under
    // its old slot name with stale proxy points
    upgraded(vav, "0.9");
    // The import comes first, so the NVs exist before the stale points refer to nvoSpaceTemp.
    imported(vav, "OldName");
    BComponent g = newOf(vav, "com.honeywell.ascot.graphics.BLonVAVGraphicsPointExt");
    vav.add("graphics", g);
    g.add("staleLonPoint", lonPoint(vav, "nvoSpaceTemp", "value"));
    g.add("staleNumeric", new BNumericPoint());
    ((BComponent)g.get("accessoryLoop1")).add("staleLoopPoint", lonPoint(vav, "nvoSpaceTemp", "value"));
    BComponent mon = newOf(vav, "com.honeywell.ascot.monitoring.BLonVavPointDeviceExt");
    vav.add("monitoringPoints", mon);
    mon.add("staleMonitor", lonPoint(vav, "nvoSpaceTemp", "value"));
    mon.add("keptNumeric", new BNumericPoint());
    // LonCVAHU: saved by this tool, nothing to download, its name already in nciDeviceName
    imported(ahu, "LonCVAHU");
    // Setting the tool version to the vendor version of the module holding the VAV type, then
    // clearing the bits, leaves the CVAHU current with nothing pending.
    BDeviceConfigState cs = config(ahu);
    cs.setToolVersion(vav.getType().getModule().getVendorVersion().toString());
    cs.resetAllConfigBits();
    // BacnetVAV: saved by the older tool under an old device object name, stale points in its Graphics
    upgraded(bvav, "0.9");
    bvav.getConfig().getDeviceObject().setObjectName("OldName");
    BComponent bg = newOf(bvav, "com.honeywell.ascot.graphics.BBacnetVAVGraphicsPointExt");
    bvav.add("Graphics", bg);
    bg.add("staleNumeric", new BNumericPoint());
    ((BComponent)bg.get("accessoryLoop2")).add("staleLoopPoint", new BNumericPoint());

    // The same report before and after the start shows what starting changed on each device.
    System.out.println("Before the start:");
    report(vav); report(ahu); report(bvav);
    // The station is assigned before it starts, so Start's helpers see it while it boots.
    Start.station = st;
    Sys.startStation(st);
    System.out.println("Second station started (at boot a device keeps the name its station copy holds; one added to the running station gets its slot name).");
    report(vav); report(ahu); report(bvav);

    // A VAV added from the palette to the running station: no bit set yet, the palette marker on.
    BComponent fresh = Start.make("ascLon:AscLonVAV");
    // The marker and the cleared bits are in place before the add, so the running station first
    // sees the device in that state.
    fresh.add("fromPalette", BBoolean.TRUE);
    config(fresh).resetAllConfigBits();
    System.out.println("Adding NewVAV from the palette (config bits " + config(fresh).getBitset().size() + ", fromPalette marker)");
    lon.add("NewVAV", fresh);
    report(fresh);
  }

  /**
   * Sets an older tool version, clears all config bits and leaves the device's operation at
   * WizardSaveInProgress.
   */
  static void upgraded(BComponent dev, String version)
  {
    BDeviceConfigState cs = config(dev);
    cs.setToolVersion(version);
    cs.resetAllConfigBits();
    ((BDeviceState)dev.get("deviceState")).setOperation(BDeviceOperationEnum.WizardSaveInProgress);
  }

  /** The NVs/NCIs a saved LON device holds (its LNML imported), with the name its nciDeviceName held. */
  static void imported(BComponent dev, String name)
  {
    // Imports the LNML named by the device's own xmlFile, then writes the given name into
    // nciDeviceName.name through setStation.
    javax.baja.lonworks.datatypes.BImportParameters p = new javax.baja.lonworks.datatypes.BImportParameters();
    p.setXmlFile((javax.baja.naming.BOrd)dev.get("xmlFile"));
    ((javax.baja.lonworks.BDynamicDevice)dev).importXml(p);
    setStation(dev, "nciDeviceName.name=" + name);
  }

  static BDeviceConfigState config(BComponent dev)
  {
    // The config state comes from invoking the getConfigState action of the device's deviceState
    // component.
    BComponent ds = (BComponent)dev.get("deviceState");
    return (BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null);
  }

  /** A component of the device's module, by class name. */
  static BComponent newOf(BComponent dev, String cls) throws Exception
  {
    // The class is loaded through the device's class loader and needs a public no-argument
    // constructor; load and creation errors propagate.
    return (BComponent)dev.getClass().getClassLoader().loadClass(cls).newInstance();
  }

  /** A LON numeric proxy point of the project on nv.field. */
  static BControlPoint lonPoint(BComponent dev, String nv, String field) throws Exception
  {
    // A float proxy aimed at nv.field, so a station start sees it as a real LON proxy point.
    BControlPoint p = (BControlPoint)newOf(dev, "com.honeywell.ascot.points.BLonNumericPoint");
    BLonFloatProxyExt x = new BLonFloatProxyExt();
    x.setTargetComp(nv);
    x.setTargetName(field);
    p.setProxyExt(x);
    return p;
  }

  static void report(BComponent dev)
  {
    // restoreFlag and fromPalette are printed only when the device has those slots. The name comes
    // from nciDeviceName for LON and from the device object for BACnet.
    BDeviceState ds = (BDeviceState)dev.get("deviceState");
    BDeviceConfigState cs = config(dev);
    System.out.println("  " + dev.getName() + ": tool version '" + cs.getToolVersion() + "', config bits " + cs.getBitset().size()
      + ", operation " + ds.getOperation().getTag() + ", icon " + dev.get("icon") + (dev.get("restoreFlag") != null ? ", restoreFlag " + dev.get("restoreFlag") : "")
      + (dev.get("fromPalette") != null ? ", fromPalette" : ""));
    System.out.println("    name in the station copy: " + (dev instanceof BLonDevice ? Start.text(dev.get("nciDeviceName"))
      : ((BBacnetDevice)dev).getConfig().getDeviceObject().getObjectName()));
    // Both slot spellings are checked, because the older save uses "graphics" while the current
    // ones use "Graphics".
    String[] exts = { "graphics", "Graphics", "monitoringPoints" };
    for (int i = 0; i < exts.length; i++)
    {
      BValue e = dev.get(exts[i]);
      if (e instanceof BComponent) System.out.println("    " + exts[i] + " dynamic points: " + dynamic((BComponent)e));
    }
  }

  /**
   * Lists the dynamic properties holding control points, then nested lists from children named
   * accessoryLoop*. A child's brackets are stripped, and an empty "[]" (length 2) is skipped, so
   * "[staleLoopPoint]" becomes "accessoryLoop1/staleLoopPoint".
   */
  static String dynamic(BComponent c)
  {
    StringBuffer sb = new StringBuffer();
    Property[] ps = c.getDynamicPropertiesArray();
    for (int i = 0; i < ps.length; i++) if (c.get(ps[i]) instanceof BControlPoint) sb.append(sb.length() == 0 ? "" : ", ").append(ps[i].getName());
    BComponent[] kids = c.getChildComponents();
    for (int i = 0; i < kids.length; i++)
      if (kids[i].getName().startsWith("accessoryLoop"))
      {
        String d = dynamic(kids[i]);
        if (d.length() > 2) sb.append(sb.length() == 0 ? "" : ", ").append(kids[i].getName()).append("/").append(d.substring(1, d.length() - 1));
      }
    return "[" + sb + "]";
  }

  //////////////////////////////////////////////////////////////// flow balancing

  /**
   * Plays the absent flow-balancing tool: invokes an action of the single-duct template
   * (ProdFBTemplate) of the VAV, or of each VAV ("vavs"). Actions: validateNetworkInterface,
   * validateApplication, readFloat <point>, writeFloat <point> <value>, readEnum <point>,
   * writeEnum <point> <tag>, getPointOrd <point> [unit], setDeviceInUse true|false, and the
   * other no-argument actions (isOnline, isCommissioned, isDeviceInUse, getFaceVelocity, ...).
   */
  static void flowBalance(String[] a) throws Exception
  {
    // "vavs" expands to two fixed device names; any other value names one device.
    String[] devs = a[3].equals("vavs") ? new String[] { "LonVAV", "BacnetVAV" } : new String[] { a[3] };
    for (int d = 0; d < devs.length; d++)
    {
      BComponent dev = Start.device(devs[d]);
      BComponent t = template(dev);
      // A device with no template and no loadable template type is skipped after its message.
      if (t == null) continue;
      String act = a[4];
      String p1 = a.length > 5 ? a[5] : null, p2 = a.length > 6 ? a[6] : null;
      BValue arg = null;
      String name = act;
      // Maps the short action names to the template's actions. Reads pass the point name as a
      // string, and writes pack PointName and PointValue into a vector: a double for float, the
      // tag string for enum.
      if (act.equals("readFloat")) { name = "readFloatValueFromNV"; arg = BString.make(p1); }
      else if (act.equals("readEnum")) { name = "readEnumValueFromNV"; arg = BString.make(p1); }
      else if (act.equals("writeFloat") || act.equals("writeEnum"))
      {
        name = act.equals("writeFloat") ? "writeFloatValueToNV" : "writeEnumValueToNV";
        BVector v = new BVector();
        v.add("PointName", BString.make(p1));
        v.add("PointValue", act.equals("writeFloat") ? (BValue)BDouble.make(Double.parseDouble(p2)) : (BValue)BString.make(p2));
        arg = v;
      }
      else if (act.equals("getPointOrd"))
      {
        // LON takes the bare point name. BACnet takes a vector of objectName and unit, which
        // defaults to cubic feet per minute when no unit is given.
        if (dev instanceof BLonDevice) arg = BString.make(p1);
        else
        {
          BVector v = new BVector();
          v.add("objectName", BString.make(p1));
          v.add("nativeUnit", javax.baja.units.BUnit.getUnit(p2 == null ? "cubic feet per minute" : p2));
          arg = v;
        }
      }
      else if (act.equals("setDeviceInUse")) arg = BBoolean.make(Boolean.valueOf(p1).booleanValue());
      else if (act.equals("validateApplication")) arg = new BVector();
      // Checked after the mapping, so an unknown or mistyped action is reported per device.
      if (t.getAction(name) == null) { System.out.println(dev.getName() + ": the template has no action " + name); continue; }
      System.out.println("> " + dev.getName() + "/ProdFBTemplate." + name + (p1 == null ? "" : "(" + p1 + (p2 == null ? "" : ", " + p2) + ")"));
      Object r;
      // An invocation failure is printed as the exception text, and the loop continues.
      try { r = t.invoke(t.getAction(name), arg); }
      catch (Exception e) { r = "(" + e + ")"; }
      System.out.println("  returned " + r);
      // After a write, reads the point back through the matching read action.
      if (act.startsWith("write"))
        System.out.println("  read back: " + t.invoke(t.getAction(act.equals("writeFloat") ? "readFloatValueFromNV" : "readEnumValueFromNV"), BString.make(p1)));
      // && binds tighter than ||, so this prints for every write with a point, and for reads only
      // on LON devices.
      if (p1 != null && (act.startsWith("write") || dev instanceof BLonDevice && act.startsWith("read"))) System.out.println("  controller: " + controllerValue(dev, p1));
      if (act.equals("setDeviceInUse")) System.out.println("  device in use: " + Start.act((BComponent)dev.get("deviceState"), "isDeviceInUse"));
      // Shows the balancing points the ord request created, and the point's out when it is a
      // control point.
      if (act.equals("getPointOrd") && dev.get("balancingPoints") != null)
      {
        BComponent bp = (BComponent)dev.get("balancingPoints");
        System.out.println("  balancingPoints: " + dynamic(bp) + (bp.get(p1) instanceof BControlPoint ? "; " + p1 + " out = " + ((BControlPoint)bp.get(p1)).getOutStatusValue() : ""));
      }
    }
  }

  /** The device's ProdFBTemplate; added as started() adds it when the balancer module is installed. */
  static BComponent template(BComponent dev)
  {
    // An existing ProdFBTemplate is reused. Otherwise the LON or BACnet single-duct template class
    // is loaded by name.
    BValue t = dev.get("ProdFBTemplate");
    if (t instanceof BComponent) return (BComponent)t;
    String spec = "com.honeywell.ascot.device.flowblancer.templates." + (dev instanceof BLonDevice ? "BAscotLonVAVSingleDuctTemplate" : "BAscotBacnetVAVSingleDuctTemplate");
    BComponent made;
    try { made = newOf(dev, spec); }
    catch (Exception e) { System.out.println(dev.getName() + ": no ProdFBTemplate and no type " + spec + " (" + e + ")"); return null; }
    System.out.println("(" + dev.getName() + " has no ProdFBTemplate: its started() adds it only when the airFlowBalancer module is installed; the start adds it as the tool's installation would)");
    dev.add("ProdFBTemplate", made, 7);
    return made;
  }

  /** The value the controller stand-in holds for a template point name: LON nv.field, BACnet the object of the config copy the write made. */
  static String controllerValue(BComponent dev, String point)
  {
    // For BACnet the point name must be a slot of the device config holding an analog value; its
    // object id selects the controller object to read.
    if (dev instanceof BBacnetDevice)
    {
      BValue o = ((BBacnetDevice)dev).getConfig().get(point);
      if (!(o instanceof BBacnetAnalogValue)) return point + ": no object in the config";
      BBacnetObjectIdentifier id = ((BBacnetAnalogValue)o).getObjectId();
      try { return point + " (" + id + ") = " + OnlineJobs.bacnet(dev).getPresentValue(id.getObjectType(), id.getInstanceNumber()); }
      catch (Exception e) { return point + " (" + id + "): " + e.getMessage(); }
    }
    int dot = point.indexOf('.');
    // A LON point needs the nv.field form; without a dot, "?" is returned.
    if (dot < 0) return "?";
    return point + " = " + LonController.of((BLonDevice)dev).get(point.substring(0, dot), point.substring(dot + 1));
  }
}
