package com.honeywell.ascot;

import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.views.BAscotBacnetDeviceMenu;

import javax.baja.job.BJob;
import javax.baja.job.BJobService;
import javax.baja.job.JobLogItem;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.ui.BMenuItem;
import javax.baja.workbench.BWbShell;

/** What the BACnet commissioning job tests share: the controller's objects, the wizard's change, the device menu. */
final class CommissioningSupport
{
  private CommissioningSupport() {}

  /** The controller stand-in reports a canned application of brand 1 with the station model's number and hardware id. */
  static void compatible(BacnetStation st) throws Exception
  {
    IDeviceModelInfo m = ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(st.vav)).getDeviceModel();
    set(st, "deviceInfo.AV_BrandModel", new Float(0x100 | 0x40 | m.getModelNumber()));
    set(st, "deviceInfo.AV_HardwareID", new Float(m.getHardwareID()));
  }

  /** The object "step.object" of the device's configuration: its type and instance. */
  static int[] id(BacnetStation st, String name)
  {
    // Splits at the first dot; a name without a dot throws StringIndexOutOfBoundsException.
    int dot = name.indexOf('.');
    BComplex o = (BComplex)((BComplex)st.vav.getConfiguration().get(name.substring(0, dot))).get(name.substring(dot + 1));
    return new int[] { o.getInt(o.getProperty("objectType")), o.getInt(o.getProperty("objectIdentifier")) };
  }

  /**
   * Writes the present value on the controller, never the station's copy.
   */
  static void set(BacnetStation st, String name, Object v)
  {
    int[] id = id(st, name);
    st.controller.setPresentValue(id[0], id[1], v);
  }

  static Object get(BacnetStation st, String name) throws Exception
  {
    int[] id = id(st, name);
    return st.controller.getPresentValue(id[0], id[1]);
  }

  static INetworkInterfaceInfo intf(BComponent dev) throws Exception
  {
    return ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(dev)).getNetworkInterfaceInfo();
  }

  static BDeviceConfigState configState(BComponent dev)
  {
    BComponent ds = (BComponent)dev.get("deviceState");
    return (BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null);
  }

  /** As the wizard's save does: the offline write of the bean's parameter and its config bit. */
  static void wizardChange(BComponent dev, String beanRef, BValue v) throws Exception
  {
    INetworkInterfaceInfo intf = intf(dev);
    ((IAscotDevice)dev).writeNetworkParamOffline(intf.getNetworkParamsForBeanRef(beanRef), v);
    // Only the first config bit of the bean is set.
    configState(dev).setConfigBit(intf.getConfigBitsForBeanRef(beanRef)[0]);
  }

  /** Picks the item of the device menu; returns the job the device submitted, once complete (null when none). */
  static BJob pick(BComponent dev, String item) throws Exception
  {
    BJobService service = BJobService.getService();
    // A new job is detected only by the service's job count growing; the last job is taken as the
    // device's.
    int n = service.getJobs().length;
    ((BMenuItem)BAscotBacnetDeviceMenu.INSTANCE.makeMenu(new BWbShell(), dev).get(item)).press();
    BJob[] jobs = service.getJobs();
    if (jobs.length == n) return null;
    BJob job = jobs[jobs.length - 1];
    job.join(60000);
    return job;
  }

  static String log(BJob job)
  {
    StringBuffer sb = new StringBuffer();
    JobLogItem[] items = job.log().getItems();
    // One message per line, for use as assertion failure text.
    for (int i = 0; i < items.length; i++) sb.append(items[i].getMessage()).append('\n');
    return sb.toString();
  }
}
