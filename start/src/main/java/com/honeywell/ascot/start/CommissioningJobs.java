/*
 * Runs commissioning operations (download, upload, set to auto, direct controller edits and
 * network batch runs) from command arguments by picking the same device menu items and pressing
 * the same view buttons a user would, then prints what changed. run filters the command and step
 * dispatches it; each operation snapshots values first (the controller side for downloads and
 * batches, the station copy for uploads), triggers the action, waits on the BJob it submits and
 * prints a diff plus the device's state. Controller-side values are read and written through
 * LonController or BacnetController, found per device, and compatible primes each device once,
 * recorded in PREPARED. Dialog answers are queued before the trigger so they are already waiting
 * when the action runs.
 */
package com.honeywell.ascot.start;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.baja.agent.AgentInfo;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.io.BacnetController;
import javax.baja.driver.BDevice;
import javax.baja.job.BJob;
import javax.baja.job.BJobService;
import javax.baja.job.JobLogItem;
import javax.baja.lonworks.BLonDevice;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Subscriber;
import javax.baja.ui.BAbstractButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.ui.table.BTable;
import javax.baja.ui.table.TableModel;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.views.BStrykerBatchOperations;
import com.tridium.lonworks.util.LonController;

/**
 * Download, upload and set to auto from the device menu, and the batch operations view of
 * a network. Several sub-commands run one after the other on the same station when joined by "+".
 * A parameter is named as the network interface names it: LON "nv.field", BACnet "step.object".
 */
final class CommissioningJobs
{
  /**
   * Printed by run whenever step rejects the arguments; keep it in step with the sub-commands step
   * and controller accept.
   */
  static final String USAGE = "download <device> [all] [settime] [noabort] [<param>=<value>...] | upload <device> [wizard] | setToAuto <device>"
    + " | controller <device> set <param> <value> | offline | online | manual | inuse"
    + " | batch <network> <download|downloadChanges|upload|auto> [<device>...]   (join several with +)";

  /**
   * Lexicon used to look up the batch dialog's toggle and button labels, so the queued answers
   * match the texts the dialog shows.
   */
  static final javax.baja.util.Lexicon LX = javax.baja.util.Lexicon.make("ascCommon");

  /**
   * Returns false for a command it does not own, so the caller can try other handlers; on
   * malformed arguments it prints USAGE and ends the process with status 2 instead of returning.
   */
  static boolean run(String cmd, String[] all) throws Exception
  {
    // all[2] onward is handed to step, so cmd is expected to match that first element.
    if (!mine(cmd)) return false;
    String[] s = tail(all, 2);
    System.out.println("\n=== " + join(s));
    // step returns false only for shapes it cannot parse, such as a missing device or an unknown
    // controller sub-command; errors inside an operation either exit on their own or throw.
    if (!step(s)) { System.out.println("usage: " + USAGE); System.exit(2); }
    return true;
  }

  static boolean mine(String cmd)
  {
    // Only the five leading words are claimed here; offline, online, manual and inuse are reached
    // as the third word of "controller".
    return cmd.equals("download") || cmd.equals("upload") || cmd.equals("setToAuto") || cmd.equals("controller") || cmd.equals("batch");
  }

  static boolean step(String[] s) throws Exception
  {
    // Every sub-command needs at least a word and a target, so a lone word is a usage error.
    if (s.length < 2) return false;
    // batch needs an operation as its third word; a missing network or an unknown operation makes
    // batch return false, which becomes a usage error.
    if (s[0].equals("batch")) return s.length >= 3 && batch(Start.find(Start.station, s[1]), s[2], tail(s, 3));
    BComponent dev = Start.device(s[1]);
    // Runs before any operation so the controller already reports the station's model when the
    // device action checks it.
    compatible(dev);
    if (s[0].equals("download")) download(dev, tail(s, 2));
    else if (s[0].equals("upload")) upload(dev, s.length > 2 && s[2].equals("wizard"));
    else if (s[0].equals("setToAuto")) setToAuto(dev);
    else if (s.length >= 3) return controller(dev, s[2], tail(s, 3));
    else return false;
    // download, upload and setToAuto report their outcome by printing, so reaching here always
    // means the arguments were accepted.
    return true;
  }

  //////////////////////////////////////////////////////////////// download

  /** Download from the device menu, after the changes given as param=value (made as the wizard's save makes them). */
  static void download(BComponent dev, String[] args) throws Exception
  {
    // Defaults: changed values only, and abort if the controller was modified; "all" and "noabort"
    // flip them.
    boolean all = false, abort = true;
    for (int i = 0; i < args.length; i++)
    {
      // eq > 0 requires a non-empty name before '=', so "=5" falls through and, matching no
      // keyword, is silently ignored.
      int eq = args[i].indexOf('=');
      // Changes are applied in argument order before the download, so a later assignment to the
      // same parameter overwrites an earlier one in the station copy.
      if (eq > 0) wizardChange(dev, args[i].substring(0, eq), args[i].substring(eq + 1));
      else if (args[i].equals("all")) all = true;
      else if (args[i].equals("noabort")) abort = false;
      else if (args[i].equals("settime"))
      {
        configState(dev).setTimeToBeSetDuringDownload(true);
        System.out.println("(Configuration step: \"set time during download\" ticked, as the wizard saves it)");
      }
    }
    System.out.println("config bits set before: " + bits(dev));
    // Snapshot of the controller taken after the wizard-style edits but before the download, so
    // the diff shows only what the download itself wrote.
    Map before = controllerValues(dev);
    // Both answers are queued before pickForJob because picking the menu item is what runs the
    // download, and the values must already be waiting then.
    BWbFieldEditor.queueEdit("downloadAllConfiguration", String.valueOf(all));
    BWbFieldEditor.queueEdit("abortIfControllerIsModified", String.valueOf(abort));
    BJob job = pickForJob(dev, "download");
    printDiff("the controller stand-in now holds (changed values)", before, controllerValues(dev));
    printResult(dev, job);
  }

  /**
   * A value changed in the wizard: the device's own offline write of the parameter into the station
   * copy, and its config bit, as the wizard's save does (the wizard sub-command is another developer's).
   */
  static void wizardChange(BComponent dev, String name, String text)
  {
    // Parameters are searched by config-bit index, so the index of the match is also the bit to
    // set.
    INetworkInterfaceInfo intf = intf(dev);
    int n = intf.getNumberOfNetworkParamsForDownload();
    for (int i = 0; i < n; i++)
    {
      // field also matches other fields of the same NV/NCI (LON), so "nvA.y" can hit the bit whose
      // own parameter is "nvA.x".
      INetworkParam p = field(intf.getNetworkParamForConfigBit(i), name);
      IAscotDevice d = (IAscotDevice)dev;
      // a field the NV/NCI does not hold reads as null
      BValue held = p == null ? null : d.readNetworkParamOffline(p);
      // Moves on when no parameter matched or the matched field is absent, leaving later bits to
      // match.
      if (held == null) continue;
      BValue v;
      // The new value takes the kind of the one held now; a failed conversion (bad enum tag,
      // number format, empty text) ends the process with status 2.
      try { v = convert(held, text); }
      catch (RuntimeException e) { System.out.println("No value " + text + " for " + name + " on " + dev.getName() + " (" + e.getMessage() + ")"); System.exit(2); return; }
      d.writeNetworkParamOffline(p, v);
      // Marks the parameter as changed so a changes-only download includes it; the device status
      // is reset to 0 alongside.
      configState(dev).setConfigBit(i);
      d.setDeviceStatus(0);
      System.out.println("changed as in the wizard (not through it: the device's own offline write + config bit " + i + ", as the wizard's save does): " + name + " = "
        + d.readNetworkParamOffline(p) + " in the station; controller holds " + controllerValue(dev, name));
      // Only the first matching config bit is changed.
      return;
    }
    // Reached when no bit's parameter, nor any field of its NV/NCI, is named name.
    System.out.println("No downloadable parameter " + name + " on " + dev.getName());
    System.exit(2);
  }

  /** The parameter of a config bit, or (LON) of another field of the bit's NV/NCI, named name; else null. */
  static INetworkParam field(INetworkParam p, String name)
  {
    // The exact name wins; otherwise only the NV/NCI part before the first dot is compared.
    if (name.equals(paramName(p))) return p;
    String s = paramName(p) + ".";
    BComplex c = (BComplex)p;
    // Only LON parameters carry one of these field properties; a BACnet parameter gets null here
    // and can match only by exact name.
    String f = c.getProperty("nvFieldName") != null ? "nvFieldName" : c.getProperty("configParamFieldName") != null ? "configParamFieldName" : null;
    // Example: p named "nvA.x" gives s "nvA.x.", prefix "nvA."; name "nvA.y" passes and name
    // "nvB.y" returns null.
    if (f == null || !name.startsWith(s.substring(0, s.indexOf('.') + 1))) return null;
    // A copy is edited so the parameter held by the interface info keeps its own field name.
    c = (BComplex)c.newCopy();
    // Everything after the first dot of name becomes the field, so "nvA.y" sets field "y".
    c.set(f, BString.make(name.substring(name.indexOf('.') + 1)));
    return (INetworkParam)c;
  }

  //////////////////////////////////////////////////////////////// upload

  /** Upload from the device menu; with wizard, the device's configuration view is open meanwhile (it reloads on success). */
  static void upload(BComponent dev, boolean wizard) throws Exception
  {
    // With wizard set the view is opened before the snapshot, so its own loading has settled and
    // does not show up as an upload change.
    javax.baja.workbench.view.BWbView view = wizard ? openConfigurationView(dev) : null;
    BWidget content = view == null ? null : view.getContent();
    Map before = stationValues(dev);
    // Threads alive now are recorded so that settle later waits only for threads started by the
    // upload's reload.
    java.util.Set threads = new java.util.HashSet(Thread.getAllStackTraces().keySet());
    BJob job = pickForJob(dev, "upload");
    printDiff("the station copy now holds (changed values)", before, stationValues(dev));
    printResult(dev, job);
    if (view == null) return;
    settle(threads);
    // A changed content widget is taken as the sign that the view rebuilt itself after the upload.
    System.out.println("the open " + view.getType().getTypeName() + (view.getContent() != content
      ? " reloaded after the upload: a new wizard frame on the uploaded station copy" : " was not reloaded"));
  }

  /**
   * Takes the first agent of the device's type whose type name ends with "ConfigurationView";
   * returns null when none is registered, and upload then runs without a view.
   */
  static javax.baja.workbench.view.BWbView openConfigurationView(BComponent dev) throws Exception
  {
    AgentInfo[] as = dev.getType().getAgents().list();
    for (int i = 0; i < as.length; i++)
      if (as[i].getAgentType().getTypeName().endsWith("ConfigurationView"))
      {
        javax.baja.workbench.view.BWbView v = (javax.baja.workbench.view.BWbView)as[i].getInstance();
        System.out.println("> open " + v.getType() + " on " + dev.getName());
        // Threads are recorded just before the view is activated so settle waits for the ones its
        // loading starts.
        java.util.Set threads = new java.util.HashSet(Thread.getAllStackTraces().keySet());
        new BWbShell().setActiveView(v, dev);
        settle(threads);
        return v;
      }
    System.out.println("No configuration view registered on " + dev.getType());
    return null;
  }

  /** Waits for the threads started since before (the view's own loading). */
  static void settle(java.util.Set before) throws InterruptedException
  {
    // The short sleep gives threads started just before the call time to appear in the thread
    // list.
    Thread.sleep(100);
    Iterator it = Thread.getAllStackTraces().keySet().iterator();
    while (it.hasNext())
    {
      Thread t = (Thread)it.next();
      // Each new thread is joined for up to 60 s in turn, so the total wait can exceed a minute
      // when several are running.
      if (!before.contains(t)) t.join(60000);
    }
  }

  //////////////////////////////////////////////////////////////// setToAuto

  static void setToAuto(BComponent dev)
  {
    System.out.println("manual mode before: " + manual(dev));
    // The state is read before and after the menu pick so the output shows whether the action
    // cleared manual mode.
    Start.pick(dev, Start.item(dev, "SetToAutoMode"));
    System.out.println("manual mode after: " + manual(dev));
  }

  /** LON: nvoNodeStatus.manualControl in the controller; BACnet: an output held at a priority (the device's own online check). */
  static String manual(BComponent dev)
  {
    if (dev instanceof BLonDevice)
      return String.valueOf(LonController.of((BLonDevice)dev).isManualMode()) + " (controller nvoNodeStatus.manualControl)";
    // For BACnet, every output whose online value is neither of the two skipped values below is
    // listed as overridden.
    StringBuffer sb = new StringBuffer();
    INetworkParam[] outs = outputs(dev);
    for (int i = 0; outs != null && i < outs.length; i++)
    {
      BValue v = ((IAscotDevice)dev).readNetworkParamOnline(outs[i]);
      // A float output reading Float.NEGATIVE_INFINITY or an enum output at ordinal 0xFF is
      // counted as not overridden.
      if (v instanceof BFloat && ((BFloat)v).getFloat() == Float.NEGATIVE_INFINITY) continue;
      if (v instanceof BEnum && ((BEnum)v).getOrdinal() == 0xFF) continue;
      // Example: one output "step1.out" reading 50.0 gives "true (overridden: step1.out=50.0)".
      sb.append(sb.length() == 0 ? "" : ", ").append(paramName(outs[i])).append('=').append(v);
    }
    return sb.length() == 0 ? "false (no output overridden)" : "true (overridden: " + sb + ")";
  }

  static INetworkParam[] outputs(BComponent dev)
  {
    // Checked exceptions from the model lookup are rethrown unchecked so callers need no throws
    // clause.
    try { return ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(dev)).getDeviceModel().getOutputObjects(); }
    catch (Exception e) { throw new RuntimeException(e); }
  }

  //////////////////////////////////////////////////////////////// controller stand-in

  static boolean controller(BComponent dev, String what, String[] a) throws Exception
  {
    // set needs exactly a name and a value; any other count falls to the later branches and,
    // matching none, returns false.
    if (what.equals("set") && a.length == 2)
    {
      String before = controllerValue(dev, a[0]);
      // controllerValue reports a failure as text in parentheses, and "null" means the controller
      // holds no such field; either way the parameter is unknown and the process exits with status
      // 2.
      if (before.startsWith("(") || before.equals("null")) { System.out.println("No parameter " + a[0] + " in " + dev.getName() + "'s controller " + before); System.exit(2); }
      setController(dev, a[0], a[1]);
      System.out.println("controller stand-in: " + a[0] + " " + before + " -> " + controllerValue(dev, a[0]) + "; station copy " + stationValue(dev, a[0]));
    }
    else if (what.equals("offline") || what.equals("online"))
    {
      boolean on = what.equals("online");
      if (dev instanceof BLonDevice) LonController.of((BLonDevice)dev).setOnline(on);
      else { BacnetController.find(((BBacnetDevice)dev).getAddress()).setOnline(on); ((BDevice)dev).doPing(); }
      System.out.println("controller stand-in " + what + "; device status " + ((BDevice)dev).getStatus());
    }
    else if (what.equals("manual"))
    {
      if (dev instanceof BLonDevice)
      {
        LonController.of((BLonDevice)dev).set("nviNodeRequest", "objectRequest", "rqManualCtrl");
        System.out.println("controller stand-in: nviNodeRequest.objectRequest = rqManualCtrl");
      }
      else
      {
        // Only the first output object is overridden; 50 is written online as a float.
        INetworkParam out = outputs(dev)[0];
        ((IAscotDevice)dev).writeNetworkParamOnline(out, BFloat.make(50));
        System.out.println("output " + paramName(out) + " overridden (50, online write at its priority, as the diagnostics view writes it)");
      }
      System.out.println("manual mode: " + manual(dev));
    }
    else if (what.equals("inuse"))
    {
      // Both the mark and its check go through the deviceState component's actions.
      Start.act((BComponent)dev.get("deviceState"), "setDeviceInUse");
      System.out.println("device marked in use by another operation: " + Start.act((BComponent)dev.get("deviceState"), "isDeviceInUse"));
    }
    else return false;
    return true;
  }

  static void setController(BComponent dev, String name, String text) throws Exception
  {
    // LON names are "nv.field"; a name without a dot makes indexOf -1 and substring throws.
    if (dev instanceof BLonDevice)
    {
      int dot = name.indexOf('.');
      LonController.of((BLonDevice)dev).set(name.substring(0, dot), name.substring(dot + 1), text);
      return;
    }
    BComplex o = bacnetObject(dev, name);
    // The BACnet object's type and instance are read from the station's configuration object, not
    // from the controller.
    int type = o.getInt(o.getProperty("objectType")), inst = o.getInt(o.getProperty("objectIdentifier"));
    BacnetController c = bacnet(dev);
    Object cur = c.getPresentValue(type, inst);
    // The new value takes the Java kind of the present value: Boolean, String, Float for Float or
    // Double, otherwise Long. Example: current 21.5f and text "22" give Float 22.0.
    Object v = cur instanceof Boolean ? (Object)Boolean.valueOf(text) : cur instanceof String ? (Object)text
      : cur instanceof Float || cur instanceof Double ? (Object)Float.valueOf(text) : (Object)Long.valueOf(text);
    c.setPresentValue(type, inst, v);
  }

  /**
   * Devices already primed by compatible; add returns false for a repeat, so priming runs at most
   * once per device per process.
   */
  static final java.util.Set PREPARED = new java.util.HashSet();

  /**
   * The controller stand-in reports what a physical controller of the station's model reports: a
   * canned (0x40) application of brand 1 and the model's number (brandModel) and hardware id.
   */
  static void compatible(BComponent dev) throws Exception
  {
    // Makes repeated calls from step and batch on the same device cheap and keeps any later
    // controller edits from being overwritten.
    if (!PREPARED.add(dev)) return;
    com.honeywell.ascot.device.IDeviceModelInfo m = ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(dev)).getDeviceModel();
    // Example: model number 5 gives 0x100 | 0x40 | 5 = 0x145 (325).
    int brandModel = 0x100 | 0x40 | m.getModelNumber();
    if (dev instanceof BLonDevice)
    {
      LonController.of((BLonDevice)dev).set("nroPgmVer", "brandModel", new Integer(brandModel));
      LonController.of((BLonDevice)dev).set("nroPgmVer", "hwId", new Integer(m.getHardwareID()));
    }
    else
    {
      // On BACnet the same two values are written as present values of the configuration objects
      // named here.
      setController(dev, "deviceInfo.AV_BrandModel", String.valueOf(brandModel));
      setController(dev, "deviceInfo.AV_HardwareID", String.valueOf(m.getHardwareID()));
    }
    System.out.println("(" + dev.getName() + "'s controller stand-in reports brandModel 0x" + Integer.toHexString(brandModel) + ", hardware id " + m.getHardwareID() + ")");
  }

  //////////////////////////////////////////////////////////////// batch

  /** Opens the batch-operations view on the network as Workbench does, selects the devices and presses the operation's button. */
  static boolean batch(BComponent net, String op, String[] devices) throws Exception
  {
    // The index into ops picks both the dialog answers and the button below.
    String[] ops = { "download", "downloadChanges", "upload", "auto" };
    int k = java.util.Arrays.asList(ops).indexOf(op);
    // A missing network or unknown operation is a usage error; a device missing from the table is
    // only reported.
    if (net == null || k < 0) return false;
    BStrykerBatchOperations view = openBatchView(net);
    BTable table = (BTable)find(view, BTable.class, null);
    printTable(table);
    for (int i = 0; i < devices.length; i++)
    {
      // Each listed device is primed and then selected; selections add up, so several rows end up
      // selected.
      compatible(Start.device(devices[i]));
      int row = row(table, devices[i]);
      // Stops before pressing anything when a name has no row, leaving earlier rows selected.
      if (row < 0) { System.out.println("No device " + devices[i] + " in the table"); return true; }
      table.getSelection().select(row);
    }
    System.out.println("selected: " + view.getSelectedDevices());
    // k 0 and 1 are the two download variants: the full-download toggle is ticked only for
    // "download", and the proceed answer is queued for both.
    if (k <= 1)
    {
      BDialog.queueToggle(LX.getText("StrykerBatchOperations.fullDownload"), k == 0);
      BDialog.queueAnswer(LX.getText("StrykerBatchOperations.download.Proceed"));
    }
    // Controller snapshots are taken per device after selection and before the press, keyed by the
    // argument name in argument order.
    Map before = new LinkedHashMap();
    for (int i = 0; i < devices.length; i++) before.put(devices[i], controllerValues(Start.device(devices[i])));
    final List children = new ArrayList();
    BJobService service = BJobService.getService();
    // Every job added to the job service while subscribed is collected, including the batch job
    // itself, which is skipped when printing.
    Subscriber sub = new Subscriber()
    {
      public void event(BComponentEvent e)
      {
        // Events arrive on another thread, so the list is guarded by its own lock.
        if (e.getId() == BComponentEvent.PROPERTY_ADDED && e.getValue() instanceof BJob) synchronized (children) { children.add(e.getValue()); }
      }
    };
    sub.subscribe(service);
    // Example: k 0 or 1 gives "btn0", k 2 "btn1", k 3 "btn2".
    BAbstractButton b = button(view, "btn" + Math.max(0, k - 1));
    System.out.println("> press \"" + b.getText() + "\"");
    // Comparing the view's batch job before and after the press tells a new submission from an
    // older job left in the field.
    BJob last = view.batchJob;
    b.press();
    BJob batch = view.batchJob;
    if (batch == null || batch == last) { sub.unsubscribeAll(); System.out.println("(no batch job submitted)"); return true; }
    // Waits up to 120 s; unsubscribing afterwards means child jobs added later are not listed.
    batch.join(120000);
    sub.unsubscribeAll();
    Thread.sleep(200);
    // bar is looked up twice, so a job bar that changes between the two calls can print a
    // different job.
    System.out.println("batch job " + batch.getName() + ": " + batch.getJobState() + "; job bar shows " + (bar(view) == null ? "nothing" : bar(view).getName()));
    for (int i = 0; i < children.size(); i++)
    {
      BJob c = (BJob)children.get(i);
      // Child jobs print in the order their add events arrived.
      if (c == batch) continue;
      System.out.println("child job " + c.getType().getTypeName() + ": " + c.getJobState() + " -- " + lastLine(c));
    }
    printTable(table);
    for (int i = 0; i < devices.length; i++)
    {
      BComponent dev = Start.device(devices[i]);
      System.out.println("--- " + devices[i]);
      printDiff("controller stand-in changes", (Map)before.get(devices[i]), controllerValues(dev));
      printDevice(dev);
    }
    return true;
  }

  /**
   * Takes the first agent that is a BStrykerBatchOperations; with none registered the process
   * exits with status 1.
   */
  static BStrykerBatchOperations openBatchView(BComponent net)
  {
    AgentInfo[] as = net.getType().getAgents().list();
    for (int i = 0; i < as.length; i++)
      if (as[i].getAgentType().is(BStrykerBatchOperations.TYPE))
      {
        BStrykerBatchOperations v = (BStrykerBatchOperations)as[i].getInstance();
        System.out.println("> open " + v.getType() + " on " + net.getName());
        new BWbShell().setActiveView(v, net);
        return v;
      }
    System.out.println("No batch-operations view registered on " + net.getType());
    System.exit(1);
    return null;
  }

  static int row(BTable t, String device)
  {
    TableModel m = t.getModel();
    for (int r = 0; r < m.getRowCount(); r++)
      if (String.valueOf(m.getValueAt(r, 0)).endsWith("/" + device)) return r;
    return -1;
  }

  /** The table, once the view's mode thread has filled it. */
  static void printTable(BTable t) throws InterruptedException
  {
    TableModel m = t.getModel();
    // Polls every 100 ms for up to 100 rounds (about 10 s) while any row's last column still
    // starts with "Loading", then prints whatever is there.
    for (int n = 0; n < 100 && loading(m); n++) Thread.sleep(100);
    for (int r = 0; r < m.getRowCount(); r++)
    {
      StringBuffer sb = new StringBuffer("  |");
      for (int c = 0; c < m.getColumnCount(); c++) sb.append(' ').append(m.getValueAt(r, c)).append(" |");
      System.out.println(sb);
    }
  }

  static boolean loading(TableModel m)
  {
    for (int r = 0; r < m.getRowCount(); r++)
      if (String.valueOf(m.getValueAt(r, m.getColumnCount() - 1)).startsWith("Loading")) return true;
    return false;
  }

  static BJob bar(BWidget w)
  {
    // The first job bar found anywhere under the widget is used.
    BWidget b = find(w, com.tridium.workbench.job.BJobBar.class, null);
    return b == null ? null : ((com.tridium.workbench.job.BJobBar)b).getJob();
  }

  static BWidget find(BWidget w, Class c, String name)
  {
    // Depth-first and parent before children, so the first match in that order is returned; a null
    // name accepts any widget of the class.
    if (c.isInstance(w) && (name == null || name.equals(w.getName()))) return w;
    BWidget[] kids = w.getChildWidgets();
    for (int i = 0; i < kids.length; i++)
    {
      BWidget f = find(kids[i], c, name);
      if (f != null) return f;
    }
    return null;
  }

  /** The view's batch command button of that name (btn0 download, btn1 upload, btn2 set to auto). */
  static BAbstractButton button(BWidget view, String name)
  {
    // Returns null when no button of that name exists, which makes the later getText call throw.
    return (BAbstractButton)find(view, BAbstractButton.class, name);
  }

  //////////////////////////////////////////////////////////////// jobs

  /** Picks the menu item and waits for the job the device's action submits (null when none). */
  static BJob pickForJob(BComponent dev, String item) throws Exception
  {
    BJobService service = BJobService.getService();
    // The job count before the pick is how a newly submitted job is detected.
    int n = service.getJobs().length;
    Start.pick(dev, Start.item(dev, item));
    BJob[] jobs = service.getJobs();
    if (jobs.length == n) { System.out.println("(no job submitted)"); return null; }
    // The newest job is taken as the one the action submitted, as the last entry of the service's
    // list.
    BJob job = jobs[jobs.length - 1];
    // Waits at most 60 s; a job still running after that is returned and printed in its current
    // state.
    job.join(60000);
    Thread.sleep(100);
    return job;
  }

  static String lastLine(BJob job)
  {
    // A FAILED entry anywhere in the log is preferred, since the last line alone may not say why
    // the job failed.
    JobLogItem[] items = job.log().getItems();
    for (int i = 0; i < items.length; i++)
      if (items[i].getId() == JobLogItem.FAILED) return items[i].getMessage();
    // An empty log gives an empty string.
    return items.length == 0 ? "" : items[items.length - 1].getMessage();
  }

  static void printResult(BComponent dev, BJob job)
  {
    // A null job means no job was submitted, so only the device state is printed.
    if (job != null) System.out.println("job " + job.getName() + ": " + job.getJobState() + " -- " + lastLine(job));
    printDevice(dev);
  }

  static void printDevice(BComponent dev)
  {
    System.out.println("config bits set: " + bits(dev) + "; time flag " + configState(dev).getTimeToBeSetDuringDownload()
      + "; icon " + dev.get("icon") + "; download status " + ((IAscotDevice)dev).getDownloadStatus()
      + (dev instanceof BBacnetDevice ? "; controller time syncs " + bacnet(dev).getTimeSyncCount() : ""));
    Start.printDevice(dev, "  ");
  }

  //////////////////////////////////////////////////////////////// values

  static BDeviceConfigState configState(BComponent dev)
  {
    BComponent ds = (BComponent)dev.get("deviceState");
    // The config state is fetched by invoking the deviceState component's getConfigState action;
    // configState is called afresh each time rather than cached.
    return (BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null);
  }

  static INetworkInterfaceInfo intf(BComponent dev)
  {
    try
    {
      BDeviceInfo info = UtilityClass.constructDeviceInfoBean(dev);
      // Checked exceptions are rethrown unchecked, as in outputs.
      return ModelFactoryManager.getInstance().getModelFactory(info).getNetworkInterfaceInfo();
    }
    catch (Exception e) { throw new RuntimeException(e); }
  }

  /** The parameters whose config bit is set (their count when many). */
  static String bits(BComponent dev)
  {
    INetworkInterfaceInfo intf = intf(dev);
    BDeviceConfigState cs = configState(dev);
    int n = intf.getNumberOfNetworkParamsForDownload();
    ArrayList set = new ArrayList();
    for (int i = 0; i < n; i++) if (cs.getConfigBit(i)) set.add(paramName(intf.getNetworkParamForConfigBit(i)));
    // Up to 8 names are listed, e.g. "2 [nvA.x, nvB]"; with more only the count is printed, e.g.
    // "12 of 40".
    return set.size() > 8 ? set.size() + " of " + n : set.size() + " " + set;
  }

  /** "nv.field" (LON) or "step.object" (BACnet). */
  static String paramName(INetworkParam p)
  {
    BComplex c = (BComplex)p;
    // Each pair is a name property and a field property, checked in this order; the first name
    // property present decides.
    String[][] names = { { "nvName", "nvFieldName" }, { "configParamName", "configParamFieldName" }, { "configStepName", "objectName" } };
    for (int i = 0; i < names.length; i++)
      if (c.getProperty(names[i][0]) != null) return c.get(names[i][0]) + (c.get(names[i][1]).toString().length() == 0 ? "" : "." + c.get(names[i][1]));
    return String.valueOf(p);
  }

  /** The text made into a value of the kind the station copy holds. */
  static BValue convert(BValue cur, String text)
  {
    if (cur instanceof BEnum)
    {
      BEnumRange r = ((BEnum)cur).getRange();
      // A leading digit means an ordinal, otherwise a tag; empty text throws from charAt, which
      // wizardChange reports.
      BEnum e = Character.isDigit(text.charAt(0)) ? r.get(Integer.parseInt(text)) : r.get(text);
      // The result is a dynamic enum over the current value's range, whichever enum kind was held.
      return BDynamicEnum.make(e.getOrdinal(), r);
    }
    if (cur instanceof BBoolean) return BBoolean.make(Boolean.valueOf(text).booleanValue());
    if (cur instanceof BInteger) return BInteger.make(Integer.parseInt(text));
    if (cur instanceof BString) return BString.make(text);
    // Every other kind is parsed as a float, so integral text such as "3" becomes 3.0.
    return BFloat.make(Float.parseFloat(text));
  }

  /** The station copy: LON every field of every NV/NCI; BACnet each downloadable object. */
  static Map stationValues(BComponent dev)
  {
    Map m = new LinkedHashMap();
    if (dev instanceof BLonDevice)
    {
      // For LON the snapshot covers every primitive property of each LON child component, not just
      // downloadable parameters, keyed "nv.property".
      javax.baja.lonworks.BLonComponent[] nvs = dev.getChildren(javax.baja.lonworks.BLonComponent.class);
      for (int i = 0; i < nvs.length; i++)
      {
        javax.baja.sys.Property[] ps = nvs[i].getPropertiesArray();
        for (int j = 0; j < ps.length; j++)
          if (nvs[i].get(ps[j]) instanceof javax.baja.lonworks.londata.BLonPrimitive) m.put(nvs[i].getName() + "." + ps[j].getName(), String.valueOf(nvs[i].get(ps[j])));
      }
      return m;
    }
    INetworkInterfaceInfo intf = intf(dev);
    int n = intf.getNumberOfNetworkParamsForDownload();
    for (int i = 0; i < n; i++)
    {
      INetworkParam p = intf.getNetworkParamForConfigBit(i);
      // For BACnet the keys come from paramName, so stationValue(dev, name) can look them up by
      // the same text.
      m.put(paramName(p), stationValue(dev, p));
    }
    return m;
  }

  static String stationValue(BComponent dev, INetworkParam p)
  {
    // Read failures become text in parentheses so one bad parameter does not stop the snapshot.
    try { return String.valueOf(((IAscotDevice)dev).readNetworkParamOffline(p)); }
    catch (RuntimeException e) { return "(" + e.getMessage() + ")"; }
  }

  static String stationValue(BComponent dev, String name)
  {
    // LON looks the name up in a full snapshot; an unknown name prints as "null".
    if (dev instanceof BLonDevice) return String.valueOf(stationValues(dev).get(name));
    INetworkInterfaceInfo intf = intf(dev);
    // Linear search over the config bits; the first parameter with that name is read.
    for (int i = 0; i < intf.getNumberOfNetworkParamsForDownload(); i++)
      if (name.equals(paramName(intf.getNetworkParamForConfigBit(i)))) return stationValue(dev, intf.getNetworkParamForConfigBit(i));
    return "(not a downloadable parameter)";
  }

  /** Everything the controller stand-in holds: LON nv.field; BACnet the present value of each object, by name. */
  static Map controllerValues(BComponent dev)
  {
    Map m = new LinkedHashMap();
    if (dev instanceof BLonDevice)
    {
      LonController c = LonController.of((BLonDevice)dev);
      String[] nvs = c.getNames();
      for (int i = 0; i < nvs.length; i++)
      {
        String[] f = c.getFieldNames(nvs[i]);
        for (int j = 0; j < f.length; j++) m.put(nvs[i] + "." + f[j], String.valueOf(c.get(nvs[i], f[j])));
      }
      return m;
    }
    // The BACnet controller is put online for the read and its earlier state restored in finally,
    // so a device set offline stays offline even if reading fails.
    BacnetController c = bacnet(dev);
    boolean on = c.isOnline();
    c.setOnline(true);
    try
    {
      List ids = c.getObjectIds();
      for (int i = 0; i < ids.size(); i++)
      {
        javax.baja.bacnet.datatypes.BBacnetObjectIdentifier id = (javax.baja.bacnet.datatypes.BBacnetObjectIdentifier)ids.get(i);
        int t = id.getObjectType(), n = id.getInstanceNumber();
        String name;
        // Each object is named by property 77 when it can be read, else by "type:instance".
        try { name = String.valueOf(c.getProperty(t, n, 77)); } catch (Exception e) { name = t + ":" + n; }
        int[] ps = c.getPropertyIds(t, n);
        for (int j = 0; j < ps.length; j++)
        {
          // Properties 76, 56 and 57 are left out of the snapshot; any property that fails to read
          // is skipped silently.
          if (ps[j] == 76 || ps[j] == 56 || ps[j] == 57) continue;
          // Keys look like "name[85]", the property id in brackets.
          try { m.put(name + "[" + ps[j] + "]", String.valueOf(c.getProperty(t, n, ps[j]))); } catch (Exception e) { }
        }
      }
    }
    finally { c.setOnline(on); }
    return m;
  }

  static String controllerValue(BComponent dev, String name)
  {
    try
    {
      if (dev instanceof BLonDevice)
      {
        int dot = name.indexOf('.');
        return String.valueOf(LonController.of((BLonDevice)dev).get(name.substring(0, dot), name.substring(dot + 1)));
      }
      BComplex o = bacnetObject(dev, name);
      return String.valueOf(bacnet(dev).getPresentValue(o.getInt(o.getProperty("objectType")), o.getInt(o.getProperty("objectIdentifier"))));
    }
    catch (Exception e) { return "(" + e.getMessage() + ")"; }
  }

  static BacnetController bacnet(BComponent dev)
  {
    return BacnetController.find(((BBacnetDevice)dev).getAddress());
  }

  /** The BACnet object "step.object" of the device's configuration. */
  static BComplex bacnetObject(BComponent dev, String name)
  {
    int dot = name.indexOf('.');
    // The part before the first dot names a child of the device's "configuration" component, the
    // rest an object within it.
    BValue step = ((BComplex)dev.get("configuration")).get(name.substring(0, dot));
    BValue o = step instanceof BComplex ? ((BComplex)step).get(name.substring(dot + 1)) : null;
    // A missing step or object gives IllegalArgumentException, which callers turn into text or let
    // propagate.
    if (!(o instanceof BComplex)) throw new IllegalArgumentException("No object " + name);
    return (BComplex)o;
  }

  static void printDiff(String title, Map before, Map after)
  {
    System.out.println(title + ":");
    int n = 0;
    // Only keys present after the operation are compared, so a key that disappears is not
    // reported; a key that is new shows with "null" before.
    for (Iterator it = after.keySet().iterator(); it.hasNext();)
    {
      Object k = it.next();
      Object a = after.get(k), b = before.get(k);
      if (a == null ? b == null : a.equals(b)) continue;
      // Lists at most 20 changes; the count keeps going so the closing line can give the total.
      if (++n <= 20) System.out.println("  " + k + ": " + b + " -> " + a);
    }
    // Prints an empty line when 1 to 20 values changed, since each of them was already listed.
    System.out.println(n == 0 ? "  (nothing changed)" : n > 20 ? "  ... " + n + " changed in all" : "");
  }

  static String[] tail(String[] s, int from)
  {
    // Copies from index from onward; from must not exceed s.length, or arraycopy throws even when
    // nothing is copied.
    String[] t = new String[Math.max(0, s.length - from)];
    System.arraycopy(s, from, t, 0, t.length);
    return t;
  }

  static String join(String[] s)
  {
    StringBuffer sb = new StringBuffer();
    // Elements are joined with single spaces, so an empty array gives "".
    for (int i = 0; i < s.length; i++) sb.append(i == 0 ? "" : " ").append(s[i]);
    return sb.toString();
  }
}
