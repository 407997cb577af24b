package com.honeywell.ascot;

import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.ascot.views.ui.BAscotDeviceMenu;
import com.tridium.lonworks.util.LonController;

import javax.baja.job.BJob;
import javax.baja.job.BJobService;
import javax.baja.job.JobLogItem;
import javax.baja.lonworks.BLonDevice;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.ui.BMenuItem;
import javax.baja.workbench.BWbShell;

/** What the commissioning job tests share: a compatible controller, the wizard's change, the device menu. */
final class CommissioningSupport
{
  private CommissioningSupport() {}

  /** The controller stand-in reports a canned application of brand 1 with the station model's number and hardware id. */
  static void compatible(BLonDevice dev) throws Exception
  {
    IDeviceModelInfo m = ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(dev)).getDeviceModel();
    // The model number is ORed into the low bits. For example, model 5 gives 0x100 | 0x40 | 5 =
    // 0x145.
    LonController.of(dev).set("nroPgmVer", "brandModel", new Integer(0x100 | 0x40 | m.getModelNumber()));
    LonController.of(dev).set("nroPgmVer", "hwId", new Integer(m.getHardwareID()));
  }

  static INetworkInterfaceInfo intf(BComponent dev) throws Exception
  {
    return ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(dev)).getNetworkInterfaceInfo();
  }

  /**
   * The device state hands out its config state through the getConfigState action.
   */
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
    // Only the first config bit of the bean reference is set.
    configState(dev).setConfigBit(intf.getConfigBitsForBeanRef(beanRef)[0]);
  }

  /** Picks the item of the device menu; returns the job the device submitted, once complete (null when none). */
  static BJob pick(BComponent dev, String item) throws Exception
  {
    BJobService service = BJobService.getService();
    int n = service.getJobs().length;
    ((BMenuItem)BAscotDeviceMenu.INSTANCE.makeMenu(new BWbShell(), dev).get(item)).press();
    BJob[] jobs = service.getJobs();
    // No new job means the item ran without submitting one.
    if (jobs.length == n) return null;
    BJob job = jobs[jobs.length - 1];
    job.join(60000);
    return job;
  }

  /** The job's log as one text. */
  static String log(BJob job)
  {
    // One message per line, in log order.
    StringBuffer sb = new StringBuffer();
    JobLogItem[] items = job.log().getItems();
    for (int i = 0; i < items.length; i++) sb.append(items[i].getMessage()).append('\n');
    return sb.toString();
  }
}
