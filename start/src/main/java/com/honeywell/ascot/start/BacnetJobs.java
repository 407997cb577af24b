/*
 * Command-line driver for the BACnet VAV's jobs. run maps a command word and its arguments onto
 * one job. Each job acts on the device the way a Workbench user would, then prints what it did and
 * what the station and the BacnetController show afterwards. Views are opened through the agents
 * of the target's type and waited on by joining their AsyncLoader threads, and widgets are found
 * in tree order by class or button text. The data-sharing steps load their classes by name through
 * the device's class loader and call them by reflection. seenChanges is shared by bindings and
 * printBindingsFile, so each print shows only the controller's new program changes.
 */
package com.honeywell.ascot.start;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.baja.agent.AgentInfo;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.io.BacnetController;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Type;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.list.BList;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.view.BWbView;

/**
 * The BACnet VAV's own jobs, driven as the user does in Workbench (the views and
 * managers registered as agents on the device, the device actions, the data-sharing jobs).
 */
final class BacnetJobs
{
  static final String USAGE = "timeSync <device> [utc [zoneId]] | discover <device> online|offline|<group> [addPoints <names...>]"
    + " | captureDiscovery <device> | bindings <device> write|learn|clear | networkObjects <device> generate|clear"
    + " | writeDeviceInstance <device> <n> [offline]";

  /**
   * Returns false when the command is unknown or has too few arguments. The device name is always
   * args[3], and the command's own words start at args[4].
   */
  static boolean run(String cmd, String[] args) throws Exception
  {
    // timeSync gets the whole argument array as a mutable list so it can strip its flags before
    // counting the rest. writeDeviceInstance treats any sixth argument as offline.
    if (cmd.equals("timeSync") && args.length >= 4) timeSync(Start.device(args[3]), new ArrayList(java.util.Arrays.asList(args)));
    else if (cmd.equals("discover") && args.length >= 5) discover(Start.device(args[3]), args[4], args);
    else if (cmd.equals("captureDiscovery") && args.length >= 4) captureDiscovery(Start.device(args[3]));
    else if (cmd.equals("bindings") && args.length >= 5) bindings(Start.device(args[3]), args[4]);
    else if (cmd.equals("networkObjects") && args.length >= 5) networkObjects(Start.device(args[3]), args[4]);
    else if (cmd.equals("writeDeviceInstance") && args.length >= 5) writeDeviceInstance(Start.device(args[3]), Integer.parseInt(args[4]), args.length > 5);
    else return false;
    return true;
  }

  static BacnetController controller(BComponent dev)
  {
    // The controller is found through the device's network address.
    return BacnetController.find(((BBacnetDevice)dev).getAddress());
  }

  //////////////////////////////////////////////////////////////// views

  /** Opens the view registered as an agent of that type on the target, as Workbench does, and waits for its loading. */
  static BWbView openView(BComponent target, String viewType) throws Exception
  {
    // Agents come from the target's type, and the first whose agent type string equals viewType is
    // opened.
    AgentInfo[] as = target.getType().getAgents().list();
    for (int i = 0; i < as.length; i++)
    {
      if (!as[i].getAgentType().toString().equals(viewType)) continue;
      BWbView v = (BWbView)as[i].getInstance();
      System.out.println("> open " + viewType + " on " + target.getName());
      new BWbShell().setActiveView(v, target);
      waitLoaders();
      return v;
    }
    // A missing agent of that type is an error, not a silent skip.
    throw new IllegalStateException("no " + viewType + " agent on " + target.getType());
  }

  /** Waits for the views' background loaders (threads of the project's AsyncLoader). */
  static void waitLoaders() throws InterruptedException
  {
    Iterator it = Thread.getAllStackTraces().keySet().iterator();
    while (it.hasNext())
    {
      Thread t = (Thread)it.next();
      // Only AsyncLoader threads other than the caller are joined, for 30 seconds each. Loaders
      // started after the thread set is read are not waited for.
      if (t != Thread.currentThread() && t.getClass().getName().endsWith(".AsyncLoader")) t.join(30000);
    }
  }

  /** The widgets of a class under w, in tree order. */
  static List widgets(BWidget w, Class c, List into)
  {
    if (c.isInstance(w)) into.add(w);
    // A drop-down's list is searched as well as the drop-down's child widgets.
    if (w instanceof BListDropDown) widgets(((BListDropDown)w).getList(), c, into);
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++) widgets(kids[i], c, into);
    return into;
  }

  /**
   * Returns the first match in tree order, and throws IndexOutOfBoundsException when there is
   * none.
   */
  static BWidget widget(BWidget w, Class c) { return (BWidget)widgets(w, c, new ArrayList()).get(0); }

  static BAbstractButton button(BWidget w, String text)
  {
    List l = widgets(w, BAbstractButton.class, new ArrayList());
    // The text must match exactly; the first such button in tree order is returned.
    for (int i = 0; i < l.size(); i++) if (((BAbstractButton)l.get(i)).getText().equals(text)) return (BAbstractButton)l.get(i);
    throw new IllegalStateException("no button " + text);
  }

  static String labels(BWidget w)
  {
    StringBuffer sb = new StringBuffer();
    List l = widgets(w, javax.baja.ui.BLabel.class, new ArrayList());
    for (int i = 0; i < l.size(); i++)
    {
      String t = ((javax.baja.ui.BLabel)l.get(i)).getText();
      // Null and empty texts are dropped, and the rest are joined with " | ".
      if (t != null && t.length() > 0) sb.append(sb.length() == 0 ? "" : " | ").append(t);
    }
    return sb.toString();
  }

  //////////////////////////////////////////////////////////////// timeSync

  /**
   * Opens the Time Sync view, ticks or unticks "Use UTC offset", picks a zone and presses the sync button;
   * "offline" or "inuse" (as the online jobs take them) first: the view's refusal.
   */
  static void timeSync(BComponent dev, List args) throws Exception
  {
    // The flags are removed before the size checks, so positions are counted on the list without
    // them: after removal, element 4 is the UTC word and element 5 the zone id. Example: [.., ..,
    // .., dev, offline, utc, Europe] becomes size 6, giving utc true and zone Europe.
    OnlineJobs.refuseWith(dev, args.remove("offline"), args.remove("inuse"));
    // Any fifth entry turns UTC on, whatever its text.
    boolean utc = args.size() > 4;
    String zoneId = args.size() > 5 ? (String)args.get(5) : null;
    BacnetController c = controller(dev);
    System.out.println("controller utcOffset " + c.getProperty(8, c.getDeviceInstance(), 119) + ", time syncs so far " + c.getTimeSyncCount());
    System.out.println("device timeZone slot: " + dev.get("timeZone"));
    BWbView view = openView(dev, "ascBacnet:TimeSyncView");
    System.out.println("view shows: " + labels(view));
    // Without a check box there is nothing to set, so the job stops after printing the view's
    // labels.
    if (widgets(view, BCheckBox.class, new ArrayList()).isEmpty()) return;
    BCheckBox box = (BCheckBox)widget(view, BCheckBox.class);
    // The box is pressed only when its state differs, so running the same command twice leaves it
    // as asked.
    if (box.getSelected() != utc) { System.out.println("> " + (utc ? "tick " : "untick ") + box.getText()); box.press(); }
    BListDropDown zones = (BListDropDown)widget(view, BListDropDown.class);
    System.out.println("time zone list: " + zones.getList().getItemCount() + " zones, selected " + zones.getSelectedItem());
    if (zoneId != null)
    {
      BList l = zones.getList();
      for (int i = 0; i < l.getItemCount(); i++)
        if (String.valueOf(l.getItem(i)).indexOf(zoneId) >= 0) { System.out.println("> pick " + l.getItem(i)); l.select(i); break; }
    }
    // The button is found by its lexicon text, so its label must match the ascBacnet lexicon
    // entry.
    BAbstractButton sync = button(view, javax.baja.util.Lexicon.make("ascBacnet").getText("time.sync.view.utc.time.sync.button"));
    System.out.println("> press " + sync.getText());
    sync.press();
    // Loaders the press started are joined before the results are read.
    waitLoaders();
    System.out.println("view shows: " + labels(view));
    System.out.println("device timeZone slot: " + dev.get("timeZone"));
    System.out.println("controller utcOffset " + c.getProperty(8, c.getDeviceInstance(), 119) + ", time syncs " + c.getTimeSyncCount()
      + ", local date " + c.getProperty(8, c.getDeviceInstance(), 56) + ", local time " + c.getProperty(8, c.getDeviceInstance(), 57));
  }

  //////////////////////////////////////////////////////////////// writeDeviceInstance

  /** Sets the device instance in the station and invokes "Write Device Instance" (visible action). */
  static void writeDeviceInstance(BComponent dev, int n, boolean offline) throws Exception
  {
    BacnetController c = controller(dev);
    BBacnetDevice b = (BBacnetDevice)dev;
    System.out.println("station device instance " + b.getObjectId() + "; controller instance " + c.getDeviceInstance());
    // Object type 8 is the BACnet device object, so only the instance number changes to n.
    b.setObjectId(javax.baja.bacnet.datatypes.BBacnetObjectIdentifier.make(8, n));
    System.out.println("station device instance set to " + b.getObjectId());
    // The controller is offline only for the action call, and it is put back online afterwards in
    // either case.
    if (offline) { c.setOnline(false); System.out.println("controller taken offline"); }
    System.out.println("> " + dev.getName() + " action writeDeviceInstance");
    // A failing action is printed instead of thrown, so the instance values still print.
    try { dev.invoke(dev.getAction("writeDeviceInstance"), null); }
    catch (Exception e) { System.out.println("action failed: " + e); }
    c.setOnline(true);
    System.out.println("controller instance now " + c.getDeviceInstance() + " (" + c + ")");
  }

  //////////////////////////////////////////////////////////////// bindings, networkObjects

  /** A second BACnet VAV on the same network, on its own controller stand-in (as the start's BacnetVAV). */
  static BComponent addPeer(BComponent dev, String name)
  {
    // The cast only retypes the value, and getInstance makes a fresh component of the device's own
    // type, added beside the device under the same parent.
    BComponent peer = (BComponent)Type.class.cast(dev.getType()).getInstance();
    ((BComponent)dev.getParent()).add(name, peer);
    BacnetController c = BacnetController.attach((BBacnetDevice)peer);
    // The new controller is filled from the peer's configuration slot.
    c.populateFrom((javax.baja.sys.BComplex)peer.get("configuration"));
    System.out.println("added " + name + " (" + peer.getType() + ") on " + c);
    return peer;
  }

  /** The controller's program and bindings file objects, as the device's bindings need them. */
  static void addBindingObjects(BComponent dev)
  {
    BacnetController c = controller(dev);
    // The check on object 16/263 makes a second call add nothing, and all three objects are added
    // together.
    if (!c.hasObject(16, 263)) { c.addObject(16, 400, "state", null); c.addObject(16, 263, "program", null); c.addObject(10, 263, "bindings", null); }
  }

  /** The object references (data-sharing network objects) the device holds as slots. */
  static List refs(BComponent dev)
  {
    List l = new ArrayList();
    javax.baja.sys.Property[] ps = dev.getDynamicPropertiesArray();
    for (int i = 0; i < ps.length; i++)
      if (dev.get(ps[i]).getType().toString().endsWith(":BacnetObjReference")) l.add(ps[i]);
    return l;
  }

  static String refText(BComponent dev, javax.baja.sys.Property p)
  {
    javax.baja.sys.BComplex r = (javax.baja.sys.BComplex)dev.get(p);
    int id = r.getInt(r.getProperty("objectID"));
    // objType 0 prints as input and any other value as output. The identifier is split by the
    // BACnet encoding, with the object type in the top 10 bits and the instance in the low 22, so
    // 8388609 prints as 2:1.
    return p.getName() + " (" + (r.getInt(r.getProperty("objType")) == 0 ? "input" : "output") + " " + (id >>> 22) + ":" + (id & 0x3FFFFF)
      + " prop " + r.getInt(r.getProperty("propID")) + ")";
  }

  static void printRefs(BComponent dev)
  {
    List l = refs(dev);
    int in = 0;
    // Inputs are counted from the text that refText builds for each reference.
    for (int i = 0; i < l.size(); i++) if (refText(dev, (javax.baja.sys.Property)l.get(i)).indexOf("input") > 0) in++;
    // With several references only the first and the last are printed, joined by " ... ".
    System.out.println(dev.getName() + " holds " + l.size() + " object references (" + in + " inputs, " + (l.size() - in) + " outputs)"
      + (l.isEmpty() ? "" : ": " + refText(dev, (javax.baja.sys.Property)l.get(0)) + (l.size() > 1 ? " ... " + refText(dev, (javax.baja.sys.Property)l.get(l.size() - 1)) : "")));
  }

  /** First reference slot of the device of that kind (0 input, 1 output). */
  static javax.baja.sys.Property ref(BComponent dev, int kind)
  {
    List l = refs(dev);
    for (int i = 0; i < l.size(); i++)
    {
      javax.baja.sys.BComplex r = (javax.baja.sys.BComplex)dev.get((javax.baja.sys.Property)l.get(i));
      if (r.getInt(r.getProperty("objType")) == kind) return (javax.baja.sys.Property)l.get(i);
    }
    // null when no reference has that kind.
    return null;
  }

  static void action(BComponent dev, String a)
  {
    System.out.println("> " + dev.getName() + " action " + a);
    BValue r = dev.invoke(dev.getAction(a), null);
    // Actions that return nothing print only their name.
    if (r != null) System.out.println("  returned " + r);
  }

  /** generateNetworkObjects, a link to one of them, then clearSlots. */
  static void networkObjects(BComponent dev, String what) throws Exception
  {
    printRefs(dev);
    action(dev, "generateNetworkObjects");
    printRefs(dev);
    // With clear, a peer is added and one of its outputs linked to the device's first input before
    // clearSlots runs, so the slots cleared include a linked one.
    if (what.equals("clear"))
    {
      BComponent peer = addPeer(dev, "BacnetVAV2");
      action(peer, "generateNetworkObjects");
      link(peer, ref(peer, 1), dev, ref(dev, 0));
      action(dev, "clearSlots");
      printRefs(dev);
    }
  }

  /** Links source.sourceSlot to target.targetSlot as the wire sheet does (checkLink, then the target's makeLink). */
  static javax.baja.sys.BLink link(BComponent source, javax.baja.sys.Slot ss, BComponent target, javax.baja.sys.Slot ts)
  {
    System.out.println("> link " + source.getName() + "." + ss.getName() + " -> " + target.getName() + "." + ts.getName());
    javax.baja.sys.BLink l;
    // A refused link comes back as a RuntimeException; its message is printed and null is
    // returned.
    try { l = target.linkTo(null, source, ss, ts); }
    catch (RuntimeException e) { System.out.println("  refused: " + e.getLocalizedMessage()); return null; }
    System.out.println("  made " + linkText(l));
    return l;
  }

  static String linkText(javax.baja.sys.BLink l)
  {
    BComponent s = l.getSourceComponent();
    String t = (s == null ? "?" : s.getName()) + "." + l.getSourceSlotName() + " -> " + l.getTargetComponent().getName() + "." + l.getTargetSlotName();
    // Links without a bindType slot print with their type only.
    if (l.get("bindType") == null) return t + " (" + l.getType() + ")";
    // bindType 0 prints as push and any other value as poll. linkStatus keeps its low two bits to
    // index the four status names, so 5 prints as bound.
    return t + " (" + l.getType() + ", " + (l.getInt(l.getProperty("bindType")) == 0 ? "push" : "poll") + ", status "
      + new String[] { "new", "bound", "?", "obsolete" }[l.getInt(l.getProperty("linkStatus")) & 3] + ")";
  }

  static void printLinks(BComponent dev)
  {
    javax.baja.sys.BLink[] ls = dev.getLinks();
    System.out.println(dev.getName() + " links: " + ls.length);
    for (int i = 0; i < ls.length; i++) System.out.println("  " + linkText(ls[i]));
  }

  //////////////////////////////////////////////////////////////// bindings

  /**
   * A second BACnet VAV joins the network; its output is linked to an input of the device (a poll
   * binding of the device's controller); the data-sharing job writes the bindings; then learn or clear.
   */
  static void bindings(BComponent dev, String what) throws Exception
  {
    // Order matters: both controllers get the program and bindings objects and are commissioned
    // before network objects are generated and linked, because bindings are only written to
    // commissioned controllers.
    addBindingObjects(dev);
    BComponent peer = addPeer(dev, "BacnetVAV2");
    addBindingObjects(peer);
    commission(dev);
    commission(peer);
    action(dev, "generateNetworkObjects");
    action(peer, "generateNetworkObjects");
    link(peer, ref(peer, 1), dev, ref(dev, 0));
    // A second output-to-input link is made through the second reference of each kind.
    link(peer, ref2(peer, 1), dev, ref2(dev, 0));
    // the first link again, as a wire drawn twice: the device's check refuses it
    link(peer, ref(peer, 1), dev, ref(dev, 0));
    printLinks(dev);
    // pushLink adds the third-party device and a push link from this device to it.
    BComponent other = pushLink(dev);
    printLinks(other);
    // Program changes made so far are marked as seen, so printBindingsFile shows only what the
    // data-sharing job changes.
    seenChanges = controller(dev).getProgramChanges().size();
    BComponent[] both = { dev, peer };
    // Both devices and operation 0 go to the job's array constructor.
    runJob(newJob(dev, "com.honeywell.bacnet.datasharing.BBacnetDataSharingJob", both, 0));
    printLinks(dev);
    printLinks(other);
    printBindingsFile(dev);
    if (what.equals("learn"))
    {
      BComponent[] ends = { dev, other };
      for (int j = 0; j < ends.length; j++)
      {
        javax.baja.sys.BLink[] ls = ends[j].getLinks();
        for (int i = 0; i < ls.length; i++) ends[j].remove(ls[i]);
      }
      System.out.println("links removed from the station; " + dev.getName() + " links: " + dev.getLinks().length + ", ThirdParty links: " + other.getLinks().length);
      // -1 selects the single-component constructor in newJob.
      runJob(newJob(dev, "com.honeywell.bacnet.datasharing.BBacnetLearnJob", dev, -1));
      printLinks(dev);
      printLinks(other);
    }
    else if (what.equals("clear"))
    {
      action(dev, "clearBindings");
      printLinks(dev);
      printLinks(other);
      printBindingsFile(dev);
    }
  }

  /** The second reference slot of that kind. */
  static javax.baja.sys.Property ref2(BComponent dev, int kind)
  {
    List l = refs(dev);
    // first stays true until the first match of that kind has been skipped. The result is null
    // when fewer than two references match.
    boolean first = true;
    for (int i = 0; i < l.size(); i++)
    {
      javax.baja.sys.BComplex r = (javax.baja.sys.BComplex)dev.get((javax.baja.sys.Property)l.get(i));
      if (r.getInt(r.getProperty("objType")) != kind) continue;
      if (!first) return (javax.baja.sys.Property)l.get(i);
      first = false;
    }
    return null;
  }

  /** Bindings are written to commissioned controllers only: the device is downloaded first, as the user does. */
  static void commission(BComponent dev) throws Exception
  {
    BComponent ds = (BComponent)dev.get("deviceState");
    // A device that is already commissioned is left as it is.
    if (Start.act(ds, "isDeviceCommissioned").equals("true")) return;
    // the controller runs the standard (canned) application of brand 1 on the model's hardware
    javax.baja.sys.BComplex bm = (javax.baja.sys.BComplex)((javax.baja.sys.BComplex)((javax.baja.sys.BComplex)dev.get("configuration")).get("deviceInfo")).get("AV_BrandModel");
    // The brand-model value is written to the object named by the device's AV_BrandModel, combined
    // with the model number from the device's model factory.
    controller(dev).setPresentValue(bm.getInt(bm.getProperty("objectType")), bm.getInt(bm.getProperty("objectIdentifier")), 
      new Float(0x140 | com.honeywell.ascot.factory.ModelFactoryManager.getInstance().getModelFactory(
        com.honeywell.ascot.util.UtilityClass.constructDeviceInfoBean(dev)).getDeviceModel().getModelNumber()));
    Start.setControllerModel(dev, ((javax.baja.sys.BEnum)dev.get("model")).getTag());
    System.out.println("> " + dev.getName() + " action ascDownload");
    // The job list is captured before the download. A longer list afterwards means a job was
    // started, and the last job in the list is joined for up to two minutes.
    javax.baja.job.BJob[] before = javax.baja.job.BJobService.getService().getJobs();
    java.io.PrintStream out = System.out;
    java.io.ByteArrayOutputStream quiet = new java.io.ByteArrayOutputStream();
    // The download's own output is captured instead of shown, and the finally block restores
    // System.out even if the action throws.
    System.setOut(new java.io.PrintStream(quiet, true));
    try
    {
      dev.invoke(dev.getAction("ascDownload"), dev.getAction("ascDownload").getParameterDefault().newCopy());
      javax.baja.job.BJob[] jobs = javax.baja.job.BJobService.getService().getJobs();
      if (jobs.length > before.length) jobs[jobs.length - 1].join(120000);
      Thread.sleep(500);
    }
    finally { System.setOut(out); }
    String[] lines = quiet.toString().split("\n");
    // Only the line count and the last line of the captured output are printed. With no output,
    // the split gives one empty line.
    System.out.println("  (" + lines.length + " lines of download log, last: " + lines[lines.length - 1] + ")");
    System.out.println("  " + dev.getName() + " commissioned: " + Start.act(ds, "isDeviceCommissioned")
      + ", operation state " + Start.act(ds, "getDeviceOperationState"));
  }

  /** A job of the data-sharing library (loaded with the device's module). */
  static javax.baja.job.BJob newJob(BComponent dev, String cls, Object arg, int op) throws Exception
  {
    // The class is loaded through the device's class loader, so the data-sharing module must be
    // visible to it.
    Class c = Class.forName(cls, true, dev.getClass().getClassLoader());
    // A negative op selects the (BComponent) constructor and any other value the (BComponent[],
    // int) one; arg must match the constructor chosen.
    if (op < 0) return (javax.baja.job.BJob)c.getConstructor(new Class[] { BComponent.class }).newInstance(new Object[] { arg });
    return (javax.baja.job.BJob)c.getConstructor(new Class[] { BComponent[].class, int.class }).newInstance(new Object[] { arg, new Integer(op) });
  }

  static void runJob(javax.baja.job.BJob job)
  {
    System.out.println("> submit " + job.getType() + " to the job service");
    javax.baja.job.BJobService.getService().submit(job, null);
    // The job is waited on for up to two minutes before its state and its whole log are printed.
    job.join(120000);
    System.out.println("  job " + job.getJobState());
    javax.baja.job.JobLogItem[] items = job.log().getItems();
    for (int i = 0; i < items.length; i++) System.out.println("  log: " + items[i]);
  }

  /** The controller's bindings file (file object 263), decoded with the module's own little-endian reader. */
  static void printBindingsFile(BComponent dev) throws Exception
  {
    BacnetController c = controller(dev);
    byte[] f = c.getFileData(263);
    List ch = c.getProgramChanges();
    // Prints only the program changes not printed yet, then moves the mark past them.
    for (int i = seenChanges; i < ch.size(); i++) System.out.println(dev.getName() + " controller: " + ch.get(i));
    seenChanges = ch.size();
    System.out.println(dev.getName() + " controller: program 263 state " + c.getProperty(16, 263, 92) + ", bindings file " + f.length + " bytes");
    // Files shorter than the 20-byte header are not decoded.
    if (f.length < 20) return;
    ClassLoader cl = dev.getClass().getClassLoader();
    Class util = Class.forName("com.honeywell.ascot.datasharing.ByteArrayConversionUtil", true, cl);
    java.lang.reflect.Method from = util.getMethod("fromByteArrayInLittleEndianFormat", new Class[] { byte[].class, javax.baja.sys.BVector.class });
    javax.baja.sys.BVector hdr = (javax.baja.sys.BVector)Class.forName("com.honeywell.ascot.datasharing.BBacnetBindingsHeaderFile", true, cl).newInstance();
    from.invoke(util.newInstance(), new Object[] { f, hdr });
    System.out.println("  header: " + fields(hdr));
    // The header's length bounds the CRC body, which covers bytes from offset 4 up to that length,
    // capped at the file size. Example: length 84 in an 84-byte file gives an 80-byte body.
    int len = (int)hdr.getFloat(hdr.getProperty("length"));
    byte[] body = new byte[Math.min(len, f.length) - 4];
    System.arraycopy(f, 4, body, 0, body.length);
    Object crc = Class.forName("com.honeywell.ascot.datasharing.BCRCGenerator", true, cl)
      .getMethod("calculateCRCChecksumForBOAC", new Class[] { byte[].class, int.class }).invoke(null, new Object[] { body, new Integer(body.length) });
    // The checksum comes back as a char and is printed as its number.
    System.out.println("  CRC of bytes 4.." + (body.length + 4) + " (the header's length): " + (int)((Character)crc).charValue());
    // Poll rows follow the header and push rows follow the poll rows, at 32 bytes each. With 2
    // polls, the push rows start at 20 + 64 = 84.
    int polls = (int)hdr.getFloat(hdr.getProperty("numReadProps")), pushes = (int)hdr.getFloat(hdr.getProperty("numWriteProps"));
    table(f, 20, polls, "poll", "BPollMapConfiguration", from, util, cl);
    table(f, 20 + polls * 32, pushes, "push", "BPushMapConfiguration", from, util, cl);
  }

  /**
   * Index into the controller's program changes up to which they have been printed. bindings sets
   * it, and printBindingsFile advances it.
   */
  static int seenChanges;

  static void table(byte[] f, int off, int n, String name, String cls, java.lang.reflect.Method from, Class util, ClassLoader cl) throws Exception
  {
    for (int i = 0; i < n; i++)
    {
      byte[] row = new byte[32];
      // Each row is copied out and decoded alone, so a file shorter than its row counts claim ends
      // in an array bounds error.
      System.arraycopy(f, off + i * 32, row, 0, 32);
      javax.baja.sys.BVector v = new javax.baja.sys.BVector();
      // The row bean is placed under row0 in a vector, because the reader fills a BVector.
      v.add("row0", (BValue)Class.forName("com.honeywell.ascot.datasharing." + cls, true, cl).newInstance());
      from.invoke(util.newInstance(), new Object[] { row, v });
      System.out.println("  " + name + " row " + i + ": " + fields((javax.baja.sys.BComplex)v.get("row0")));
    }
  }

  static String fields(javax.baja.sys.BComplex c)
  {
    StringBuffer sb = new StringBuffer();
    javax.baja.sys.Property[] ps = c.getPropertiesArray();
    // Every property is listed as name=value, separated by commas.
    for (int i = 0; i < ps.length; i++) sb.append(i == 0 ? "" : ", ").append(ps[i].getName()).append('=').append(c.get(ps[i]));
    return sb.toString();
  }

  /**
   * A third-party BACnet device (no data sharing of its own) whose analog value 1 the device's controller
   * pushes to: the link is made by the network's data-sharing link manager from a link description.
   */
  static BComponent pushLink(BComponent dev) throws Exception
  {
    BBacnetDevice other = new BBacnetDevice();
    ((BComponent)dev.getParent()).add("ThirdParty", other);
    BacnetController c = BacnetController.attach(other);
    // Object type 2 is the BACnet analog value, so this adds AV instance 1 with value 0.
    c.addObject(2, 1, "AV1", new Float(0));
    System.out.println("added ThirdParty (" + other.getType() + ") on " + c);
    ClassLoader cl = dev.getClass().getClassLoader();
    javax.baja.sys.BComplex trgRef = (javax.baja.sys.BComplex)Class.forName("com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference", true, cl).newInstance();
    trgRef.set("objName", javax.baja.sys.BString.make("AV1_presentValue"));
    // objectID holds the packed identifier of analog value 1.
    trgRef.set("objectID", javax.baja.sys.BInteger.make(javax.baja.bacnet.datatypes.BBacnetObjectIdentifier.make(2, 1).getId()));
    javax.baja.sys.Property src = ref(dev, 1);
    javax.baja.sys.BComplex link = (javax.baja.sys.BComplex)Class.forName("com.honeywell.bacnet.datasharing.datatypes.BBacnetLink", true, cl).newInstance();
    // bindType 0 is the value linkText prints as push.
    link.set("bindType", javax.baja.sys.BInteger.make(0));
    // The link description carries both devices by handle ord, a copy of the device's first output
    // reference, the target reference to AV 1, and the link settings.
    BComponent desc = new BComponent();
    desc.add("sourceDevice", dev.getHandleOrd());
    desc.add("targetDevice", other.getHandleOrd());
    desc.add("sourceObjectRef", dev.get(src).newCopy());
    desc.add("targetObjectRef", (BValue)trgRef);
    desc.add("bacnetLink", (BValue)link);
    // The link manager is looked up through LinkUtil by reflection, like the other data-sharing
    // classes.
    Object mgr = Class.forName("com.honeywell.bacnet.datasharing.util.LinkUtil", true, cl).getMethod("getLinkManager", new Class[] { BComponent.class })
      .invoke(null, new Object[] { dev });
    System.out.println("> link manager: link " + dev.getName() + "." + src.getName() + " -> ThirdParty.AV1_presentValue (push)");
    Object r = mgr.getClass().getMethod("addNewLinks", new Class[] { BComponent.class }).invoke(mgr, new Object[] { desc });
    // The result is a map, and its ErrorString entry is printed as reported.
    System.out.println("  errors: '" + ((java.util.Map)r).get("ErrorString") + "'");
    return other;
  }

  //////////////////////////////////////////////////////////////// discover, captureDiscovery

  /**
   * Opens the point manager on the device's points, picks the discovery mode in the Discover
   * drop-down, presses Discover, waits for the job and lists what it found; then adds the named objects.
   */
  static void discover(BComponent dev, String mode, String[] args) throws Exception
  {
    BComponent points = (BComponent)dev.get("points");
    com.tridium.bacnet.ui.point.BBacnetPointManager mgr = (com.tridium.bacnet.ui.point.BBacnetPointManager)openView(points, "ascBacnet:AscBacnetPointManager");
    com.tridium.bacnet.ui.point.BacnetPointController ctl = (com.tridium.bacnet.ui.point.BacnetPointController)mgr.getController();
    // The Discover button's drop-down commands, each a toggle for one discovery mode.
    javax.baja.workbench.mgr.MgrController.IMgrCommand[] modes = ctl.getDropDownCommands(ctl.discover);
    StringBuffer sb = new StringBuffer();
    javax.baja.ui.ToggleCommand pick = null;
    for (int i = 0; i < modes.length; i++)
    {
      javax.baja.ui.ToggleCommand t = (javax.baja.ui.ToggleCommand)modes[i];
      sb.append(i == 0 ? "" : ", ").append(t.getLabel()).append(t.isSelected() ? " (selected)" : "");
      // A mode matches when it appears in the label lower-cased with spaces removed, and the first
      // match wins; for example, a label "Off Line" matches offline.
      if (t.getLabel().toLowerCase().replace(" ", "").indexOf(mode.toLowerCase()) >= 0 && pick == null) pick = t;
    }
    System.out.println("Discover drop-down: " + sb);
    if (pick == null) { System.out.println("no discovery mode " + mode); return; }
    System.out.println("> pick " + pick.getLabel() + ", press Discover");
    pick.setSelected(true);
    ctl.doDiscover(null);
    // The learn pane's job ord is resolved against the points folder to reach the running job.
    javax.baja.job.BJob job = (javax.baja.job.BJob)mgr.getLearn().getJob().get(points);
    job.join(120000);
    System.out.println("learn pane: " + job.getType() + " " + job.getJobState() + ", learn mode " + ctl.learnMode.isSelected());
    javax.baja.job.JobLogItem[] items = job.log().getItems();
    for (int i = 0; i < items.length; i++) System.out.println("  log: " + items[i]);
    com.tridium.bacnet.job.BDiscoveryPoint[] found = job.getChildren(com.tridium.bacnet.job.BDiscoveryPoint.class);
    System.out.println("discovered " + found.length + " objects:");
    // At most 12 objects are listed, and the rest are only counted.
    for (int i = 0; i < found.length && i < 12; i++) System.out.println("  " + discovered(found[i]));
    if (found.length > 12) System.out.println("  ... (" + (found.length - 12) + " more)");
    // Searches from args[5] on for the word addPoints; the names after it are the objects to add.
    int a = 5;
    while (a < args.length && !args[a].equals("addPoints")) a++;
    if (a < args.length) addPoints(dev, mgr, job, found, args, a + 1);
  }

  static String discovered(com.tridium.bacnet.job.BDiscoveryPoint p)
  {
    String f = p.getFacets().toString();
    // Description and facets are printed only when present, and facets are also skipped when their
    // text is null.
    return p.getObjectName() + " " + p.getObjectId() + " " + p.getPropertyIdentifier() + (p.getDescription().length() > 0 ? " '" + p.getDescription() + "'" : "")
      + (f.length() > 0 && !f.equals("null") ? " {" + f + "}" : "");
  }

  /** Selects the named discovered objects and presses Add: proxy points are made under the points, and read the controller. */
  static void addPoints(BComponent dev, com.tridium.bacnet.ui.point.BBacnetPointManager mgr, javax.baja.job.BJob job,
    com.tridium.bacnet.job.BDiscoveryPoint[] found, String[] args, int from) throws Exception
  {
    List sel = new ArrayList();
    for (int i = from; i < args.length; i++)
      for (int j = 0; j < found.length; j++) if (found[j].getObjectName().equals(args[i])) { sel.add(found[j]); break; }
    System.out.println("> select " + sel.size() + " of " + (args.length - from) + " named objects, press Add");
    javax.baja.sys.BComponent[] made = mgr.addPoints((com.tridium.bacnet.job.BDiscoveryPoint[])sel.toArray(new com.tridium.bacnet.job.BDiscoveryPoint[sel.size()]));
    BacnetController c = controller(dev);
    for (int i = 0; i < made.length; i++)
    {
      javax.baja.bacnet.point.BBacnetProxyExt px = (javax.baja.bacnet.point.BBacnetProxyExt)made[i].get("proxyExt");
      Object inCtl;
      // The proxy's object type, instance and property ordinal address the same value in the
      // controller. A failed read prints its message in place of the value.
      try { inCtl = c.getProperty(px.getObjectId().getObjectType(), px.getObjectId().getInstanceNumber(), px.getPropertyId().getOrdinal()); }
      catch (Exception e) { inCtl = "(" + e.getMessage() + ")"; }
      System.out.println("  " + made[i].getSlotPath() + " (" + made[i].getType() + ", " + px.getType() + " " + px.getObjectId() + " " + px.getPropertyId().getTag()
        + ") facets " + made[i].get("facets") + ", out = " + made[i].get("out") + "; controller: " + inCtl);
    }
  }

  /** The hidden action captureDiscoveryJob of the points; the .bog it writes is read back by an offline discovery. */
  static void captureDiscovery(BComponent dev) throws Exception
  {
    BComponent points = (BComponent)dev.get("points");
    System.out.println("> " + dev.getName() + ".points action captureDiscoveryJob");
    // The action returns the ord of the job it started, which is resolved against the points
    // folder.
    javax.baja.naming.BOrd ord = (javax.baja.naming.BOrd)points.invoke(points.getAction("captureDiscoveryJob"), null);
    javax.baja.job.BJob job = (javax.baja.job.BJob)ord.get(points);
    job.join(300000);
    System.out.println("  job " + job.getType() + " " + job.getJobState());
    javax.baja.job.JobLogItem[] items = job.log().getItems();
    String file = null;
    int capturing = 0;
    for (int i = 0; i < items.length; i++)
    {
      // Capturing lines are counted instead of printed.
      if (String.valueOf(items[i].getMessage()).startsWith("Capturing")) { capturing++; continue; }
      System.out.println("  log: " + items[i]);
      String m = String.valueOf(items[i].getMessage());
      int k = m.indexOf(".bog");
      // The file name is the word ending in .bog, from just after the last space before it up to
      // the extension. Example: "Saved to /tmp/x.bog" gives /tmp/x.bog. With no space the name
      // starts at 0, and a later .bog line replaces an earlier one.
      if (k > 0) { int b = m.lastIndexOf(' ', k) + 1; file = m.substring(b, k + 4); }
    }
    System.out.println("  (" + capturing + " 'Capturing facets/point table for ...' log lines)");
    // No .bog in the log means no offline read-back.
    if (file == null) return;
    java.io.File f = new java.io.File(file);
    System.out.println("file " + f + ": " + f.length() + " bytes");
    System.out.println("> offline discovery from that file (submitOfflineDiscoveryJob " + f.toURI() + ")");
    // The offline discovery reads the same file through a file: ord of its absolute path.
    javax.baja.naming.BOrd o2 = (javax.baja.naming.BOrd)points.invoke(points.getAction("submitOfflineDiscoveryJob"), javax.baja.sys.BString.make("file:" + f.getAbsolutePath()));
    javax.baja.job.BJob j2 = (javax.baja.job.BJob)o2.get(points);
    j2.join(120000);
    com.tridium.bacnet.job.BDiscoveryPoint[] found = j2.getChildren(com.tridium.bacnet.job.BDiscoveryPoint.class);
    System.out.println("  job " + j2.getJobState() + ": " + found.length + " objects read back, e.g.");
    // Up to five objects are shown, each with its discovered facets and the number of properties
    // in its point table.
    for (int i = 0; i < found.length && i < 5; i++) System.out.println("  " + discovered(found[i]) + ", facets " + found[i].get("discoveredFacets")
      + ", table " + ((BComponent)found[i].get("discoveredPointTable")).getChildComponents().length + " properties");
  }
}
