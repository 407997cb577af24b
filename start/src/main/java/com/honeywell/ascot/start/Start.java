package com.honeywell.ascot.start;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import javax.baja.agent.AgentInfo;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.io.BacnetController;
import javax.baja.driver.BDevice;
import javax.baja.driver.BDriverContainer;
import javax.baja.job.BJobService;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BStation;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.nav.menu.BNavMenuAgent;

import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.util.UtilityClass;
import com.tridium.lonworks.util.LonController;

/**
 * The host: loads ascLon and ascBacnet as Niagara loads modules (one class loader each over
 * ascCommon and the stand-ins), builds and starts a station with a LON VAV, a LON CVAHU and a
 * BACnet VAV bound to their controller stand-ins, then prints the station or runs the jobs.
 * Arguments: the ascLon and ascBacnet class roots, then sub-commands joined by "+" (see README, "Start").
 */
public final class Start
{
  static BStation station;

  public static void main(String[] args) throws Exception
  {
    if (args.length < 2) { System.out.println("usage: Start <ascLon classes> <ascBacnet classes> [sub-command args...]"); System.exit(2); }
    ClassLoader app = Start.class.getClassLoader();
    Sys.registerModules(app);
    Sys.registerModules(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, app));
    Sys.registerModules(new URLClassLoader(new URL[] { new File(args[1]).toURI().toURL() }, app));

    station = buildStation();
    Sys.startStation(station);
    // Each VAV controller stand-in reports the hardware id of the model the station holds.
    String[] vavs = { "LonVAV", "BacnetVAV" };
    for (int i = 0; i < vavs.length; i++)
    {
      // A failure is printed instead of thrown, so the other VAV still gets its hardware id and
      // the station still starts its steps.
      try { setControllerModel(device(vavs[i]), ((BEnum)device(vavs[i]).get("model")).getTag()); }
      catch (Exception e) { System.out.println("Cannot set the hardware id of " + vavs[i] + "'s controller: " + e); }
    }
    // Each LON controller's clock (nvoTime) reads the UTC time of the start: the stand-in's clock does not run.
    java.util.Calendar now = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
    String[] lons = { "LonVAV", "LonCVAHU" }, clock = { "year", "month", "day", "hour", "minute", "second" };
    // Calendar.MONTH counts from 0, so 1 is added to give months 1 to 12.
    int[] at = { now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH),
      now.get(java.util.Calendar.HOUR_OF_DAY), now.get(java.util.Calendar.MINUTE), now.get(java.util.Calendar.SECOND) };
    for (int i = 0; i < lons.length; i++)
      for (int k = 0; k < clock.length; k++) LonController.of((BLonDevice)device(lons[i])).set("nvoTime", clock[k], new Float(at[k]));
    System.out.println("Station started.");

    // several sub-commands joined by "+" run one after the other on the same station
    for (int i = 2, from = 2; i <= args.length; i++)
    {
      // The loop runs to i == args.length so the last group is run without a closing "+". For
      // example, args {a, b, x, y, +, z} runs {a, b, x, y} at i = 4 and {a, b, z} at i = 6. With
      // no sub-command, or two "+" in a row, a group is empty and run prints the tree.
      if (i < args.length && !args[i].equals("+")) continue;
      // Each step gets the two class roots in front of its group, so run sees the same layout as a
      // single sub-command.
      String[] step = new String[i - from + 2];
      System.arraycopy(args, 0, step, 0, 2);
      System.arraycopy(args, from, step, 2, i - from);
      from = i + 1;
      run(step);
    }
    System.exit(0);
  }

  /** One sub-command: args = the two class roots, the sub-command and its arguments. */
  static void run(String[] args) throws Exception
  {
    String cmd = args.length > 2 ? args[2] : "";
    if (cmd.equals("")) printTree(station, "");
    else if (cmd.equals("readControllerType") && args.length >= 4) readControllerType(device(args[3]), args.length > 4 ? args[4] : null);
    else if (cmd.equals("setDeviceName") && args.length >= 5) setDeviceName(device(args[3]), args[4]);
    else if (cmd.equals("toggleGraphics") && args.length >= 4) for (int i = 0; i < (args.length > 4 ? Integer.parseInt(args[4]) : 1); i++) toggleGraphics(device(args[3]));
    else if (BacnetJobs.run(cmd, args)) { }
    else if (CvahuWizardJobs.run(cmd, args)) { }
    else if (OnlineJobs.run(cmd, args)) { }
    else if (DiagramJobs.run(cmd, args)) { }
    else if (WizardJobs.run(cmd, args)) { }
    else if (CommissioningJobs.run(cmd, args)) { }
    else if (DeviceJobs.run(cmd, args)) { }
    else if (ExportImportJobs.run(cmd, args)) { }
    else
    {
      System.out.println("sub-commands: (none) | readControllerType <device> [controllerModel] | setDeviceName <device> <name> | toggleGraphics <device> [times]"
        + "\n  " + OnlineJobs.USAGE);
      System.out.println("  BACnet: " + BacnetJobs.USAGE);
      System.out.println("  " + CvahuWizardJobs.USAGE);
      System.out.println("  " + DiagramJobs.USAGE);
      System.out.println("  " + WizardJobs.USAGE);
      System.out.println("  " + CommissioningJobs.USAGE);
      System.out.println("  " + DeviceJobs.USAGE);
      System.out.println("  " + ExportImportJobs.USAGE);
      System.exit(2);
    }
  }

  //////////////////////////////////////////////////////////////// station

  static BStation buildStation() throws Exception
  {
    BStation st = new BStation();
    BComponent services = new BComponent();
    services.add("JobService", new BJobService());
    st.add("Services", services);
    BDriverContainer drivers = new BDriverContainer();
    st.add("Drivers", drivers);

    BLonNetwork lon = new BLonNetwork();
    lon.add("LonVAV", make("ascLon:AscLonVAV"));
    lon.add("LonCVAHU", make("ascLon:AscLonCVAHU"));
    drivers.add("LonNetwork", lon);

    BBacnetNetwork bacnet = new BBacnetNetwork();
    BBacnetDevice bvav = (BBacnetDevice)make("ascBacnet:AscBACnetVAV");
    bacnet.add("BacnetVAV", bvav);
    drivers.add("BacnetNetwork", bacnet);
    // The BACnet controller: an address, a device instance and one object per configuration object.
    BacnetController c = BacnetController.attach(bvav);
    c.populateFrom((BComplex)bvav.get("configuration"));
    // and the live values the monitoring view reads that the configuration holds no object for
    for (int i = 0; i < OnlineJobs.MONITORED.length; i++)
      if (!c.hasObject(2, OnlineJobs.MONITORED_IDS[i])) c.addObject(2, OnlineJobs.MONITORED_IDS[i], OnlineJobs.MONITORED[i], new Float(0));
    // the controller's state and application program objects, and the file its bindings are written to
    c.addObject(16, 400, "state", null);
    c.addObject(16, 263, "program", null);
    c.addObject(10, 263, "bindings", null);
    return st;
  }

  static BComponent make(String spec)
  {
    return (BComponent)Sys.getType(spec).getInstance();
  }

  /** Devices renamed by setDeviceName: the name they had, to the name they have (joined steps still name them as built). */
  static final java.util.Map renamed = new java.util.HashMap();

  /** A device of the station by name. */
  static BComponent device(String name)
  {
    // A name as built maps to the name the device has now, so later joined steps can still use the
    // built name.
    BComponent d = find(station, renamed.containsKey(name) ? (String)renamed.get(name) : name);
    // A missing name (null) or a component that is not a device ends the run with status 2.
    if (!(d instanceof BDevice)) { System.out.println("No device " + name); System.exit(2); }
    return d;
  }

  static BComponent find(BComponent c, String name)
  {
    BComponent[] kids = c.getChildComponents();
    for (int i = 0; i < kids.length; i++)
    {
      if (kids[i].getName().equals(name)) return kids[i];
      // The search does not descend into devices, so points inside a device cannot shadow a device
      // name. The first match in depth-first order wins.
      BComponent f = kids[i] instanceof BDevice ? null : find(kids[i], name);
      if (f != null) return f;
    }
    return null;
  }

  //////////////////////////////////////////////////////////////// printing

  static void printTree(BComponent c, String indent)
  {
    System.out.println(indent + (c == station ? "station" : c.getName()) + " (" + c.getType() + ")");
    // A device is summarized by printDevice instead of printing its many NV/NCI components one by
    // one.
    if (c instanceof BDevice) { printDevice(c, indent + "    "); return; }
    BComponent[] kids = c.getChildComponents();
    for (int i = 0; i < kids.length; i++) printTree(kids[i], indent + "  ");
  }

  static void printDevice(BComponent d, String in)
  {
    BComponent ds = (BComponent)d.get("deviceState");
    System.out.println(in + "status " + ((BDevice)d).getStatus() + ", model " + d.get("model"));
    System.out.println(in + "device mode " + act(ds, "getDeviceMode") + ", operation state " + act(ds, "getDeviceOperationState")
      + ", online " + act(ds, "isDeviceOnline") + ", commissioned " + act(ds, "isDeviceCommissioned") + ", in use " + act(ds, "isDeviceInUse"));
    try
    {
      BDeviceConfigState cs = (BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null);
      System.out.println(in + "config bits set " + cs.getBitset().size() + ", tool version '" + cs.getToolVersion() + "', revision " + cs.getRevisionNumber());
    }
    catch (Exception e) { System.out.println(in + "config state: " + e); }
    System.out.println(in + "controller: " + controller(d));
    StringBuffer sb = new StringBuffer();
    int nvs = 0;
    BComponent[] kids = d.getChildComponents();
    for (int i = 0; i < kids.length; i++)
    {
      // LON components are only counted, and every other child is listed by name.
      if (kids[i] instanceof BLonComponent) nvs++;
      else sb.append(sb.length() == 0 ? "" : ", ").append(kids[i].getName());
    }
    System.out.println(in + "children: " + sb + (d instanceof BLonDevice ? "; NVs/NCIs " + nvs : ""));
  }

  /** Invokes an action of a component by name; the result or the error, as text. */
  static String act(BComponent c, String action)
  {
    // Errors are returned as text, so one failing action does not stop the rest of the device
    // summary.
    try { return String.valueOf(c.invoke(c.getAction(action), null)); }
    catch (Exception e) { return "(" + e + ")"; }
  }

  /** What the controller stand-in of the device says about itself. */
  static String controller(BComponent d)
  {
    if (d instanceof BLonDevice)
    {
      LonController c = LonController.of((BLonDevice)d);
      return "LON, " + (c.isOnline() ? "online" : "offline") + ", node state " + c.getNodeState() + ", hwId " + c.get("nroPgmVer", "hwId");
    }
    // The BACnet controller is found by the device's address, and a device with no controller
    // prints "none".
    BacnetController c = BacnetController.find(((BBacnetDevice)d).getAddress());
    if (c == null) return "none";
    return c + ", " + (c.isOnline() ? "online" : "offline") + ", " + c.getObjectIds().size() + " objects, hardware id " + bacnetHwId(d, c);
  }

  static Object bacnetHwId(BComponent d, BacnetController c)
  {
    BComplex o = hwIdObject(d);
    if (o == null) return "(no deviceInfo.AV_HardwareID)";
    try { return c.getPresentValue(o.getInt(o.getProperty("objectType")), o.getInt(o.getProperty("objectIdentifier"))); }
    catch (Exception e) { return "(" + e.getMessage() + ")"; }
  }

  static BComplex hwIdObject(BComponent d)
  {
    BValue cfg = d.get("configuration");
    // Each level is checked with instanceof, so a missing configuration, deviceInfo or
    // AV_HardwareID gives null instead of throwing.
    BValue info = cfg instanceof BComplex ? ((BComplex)cfg).get("deviceInfo") : null;
    BValue hw = info instanceof BComplex ? ((BComplex)info).get("AV_HardwareID") : null;
    return hw instanceof BComplex ? (BComplex)hw : null;
  }

  //////////////////////////////////////////////////////////////// device menu

  /** Right-clicks the device in the nav tree: the item of its menu. */
  static BMenuItem item(BComponent dev, String item)
  {
    BMenu menu = menuAgent(dev).makeMenu(new BWbShell(), dev);
    BMenuItem mi = (BMenuItem)menu.get(item);
    // A missing item ends the run with status 1, while usage errors use 2.
    if (mi == null) { System.out.println("No menu item " + item + " on " + dev.getName()); System.exit(1); }
    return mi;
  }

  /** Picks the menu item, as a user does. */
  static void pick(BComponent dev, BMenuItem mi)
  {
    System.out.println("> " + dev.getName() + " menu: " + mi.getText());
    mi.press();
  }

  /** The nav menu agent registered on the device's type (module.xml), as Workbench finds it. */
  static BNavMenuAgent menuAgent(BComponent dev)
  {
    AgentInfo[] as = dev.getType().getAgents().list();
    for (int i = 0; i < as.length; i++)
      if (as[i].getAgentType().is(BNavMenuAgent.TYPE)) return (BNavMenuAgent)as[i].getInstance();
    System.out.println("No nav menu agent registered on " + dev.getType());
    System.exit(1);
    // This line is never reached, because System.exit does not return.
    return null;
  }

  /** Read Controller Type: the model held in the station against the controller's hardware id. */
  static void readControllerType(BComponent dev, String controllerModel) throws Exception
  {
    // The menu item is looked up first, so a missing item exits before the controller's hardware
    // id is changed.
    BMenuItem mi = item(dev, "ReadControllerType");
    if (controllerModel != null)
      System.out.println("controller stand-in set to " + controllerModel + " (hardware id " + setControllerModel(dev, controllerModel) + ")");
    System.out.println("station model: " + dev.get("model") + "; controller: " + controller(dev));
    pick(dev, mi);
  }

  /** Makes the controller stand-in report the hardware id of the given model (StandardOEM, SmartActuator). */
  static int setControllerModel(BComponent dev, String model) throws Exception
  {
    BDeviceInfo info = UtilityClass.constructDeviceInfoBean(dev);
    BHonString m = new BHonString();
    m.setValue(model);
    info.setModel(m);
    // The hardware id comes from the model factory for device info whose model is replaced by the
    // given one. It is written into LON nroPgmVer.hwId, or into the BACnet object named by
    // deviceInfo.AV_HardwareID.
    int hwId = ModelFactoryManager.getInstance().getModelFactory(info).getDeviceModel().getHardwareID();
    if (dev instanceof BLonDevice) LonController.of((BLonDevice)dev).set("nroPgmVer", "hwId", new Integer(hwId));
    else
    {
      BComplex o = hwIdObject(dev);
      BacnetController.find(((BBacnetDevice)dev).getAddress()).setPresentValue(o.getInt(o.getProperty("objectType")),
        o.getInt(o.getProperty("objectIdentifier")), new Float(hwId));
    }
    return hwId;
  }

  /** The user types the new name into the Set Device Name dialog and presses OK. */
  static void setDeviceName(BComponent dev, String name) throws Exception
  {
    // The name bit is cleared before the rename so that nameBitState afterwards shows what the
    // rename set.
    DeviceJobs.clearNameBit(dev);
    // The typing is queued before the item is picked, because the dialog it opens reads the queued
    // typing.
    javax.baja.ui.BDialog.queueTyping(name);
    // The old name is taken before the pick, because the rename changes dev.getName().
    String old = dev.getName();
    pick(dev, item(dev, "setDeviceName"));
    renamed.put(old, dev.getName());
    BComponent parent = (BComponent)dev.getParent();
    System.out.println("device slot now: " + parent.getSlotPath() + "/" + dev.getName());
    printDevice(dev, "    ");
    System.out.println("device name in the station: " + deviceName(dev, false));
    System.out.println("device name in the controller: " + deviceName(dev, true));
    System.out.println(DeviceJobs.nameBitState(dev));
  }

  /** The name the controller gets (LON nciDeviceName, BACnet device objectName): the station copy, or the controller's. */
  static String deviceName(BComponent dev, boolean controller)
  {
    if (dev instanceof BLonDevice)
      return controller ? lonFields(LonController.of((BLonDevice)dev), "nciDeviceName") : text(dev.get("nciDeviceName"));
    BBacnetDevice b = (BBacnetDevice)dev;
    if (!controller) return b.getConfig().getDeviceObject().getObjectName();
    BacnetController c = BacnetController.find(b.getAddress());
    // Object type 8 is the BACnet device object, and property 77 is its object-name.
    try { return String.valueOf(c.getProperty(8, c.getDeviceInstance(), 77)); }
    catch (Exception e) { return "(" + e.getMessage() + ")"; }
  }

  static String lonFields(LonController c, String nv)
  {
    StringBuffer sb = new StringBuffer("{");
    String[] f = c.getFieldNames(nv);
    for (int i = 0; i < f.length; i++) sb.append(i == 0 ? "" : ", ").append(f[i]).append('=').append(c.get(nv, f[i]));
    return sb.append('}').toString();
  }

  /** The fields of an NV/NCI as the station holds them. */
  static String text(BValue v)
  {
    // A value that is not complex, including null, is printed as it is.
    if (!(v instanceof BComplex)) return String.valueOf(v);
    StringBuffer sb = new StringBuffer("{");
    Property[] ps = ((BComplex)v).getPropertiesArray();
    for (int i = 0; i < ps.length; i++)
      if (((BComplex)v).get(ps[i]) instanceof BLonPrimitive)
        sb.append(sb.length() == 1 ? "" : ", ").append(ps[i].getName()).append('=').append(((BComplex)v).get(ps[i]));
    return sb.append('}').toString();
  }

  /** Enable / Disable Graphics from the device menu. */
  static void toggleGraphics(BComponent dev)
  {
    System.out.println("Graphics before: " + (dev.get("Graphics") == null ? "absent" : dev.get("Graphics").getType().toString()));
    pick(dev, item(dev, "ToggleGraphics"));
    System.out.println("Graphics after: " + (dev.get("Graphics") == null ? "absent" : dev.get("Graphics").getType().toString()));
    // The item is fetched again after the toggle, because its text changes with the Graphics
    // state.
    System.out.println("the device menu now offers: " + item(dev, "ToggleGraphics").getText());
  }
}
