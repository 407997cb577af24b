/* Replacement for the maker's absent library com.honeywell.bacnet.datasharing, written from this project's callers. */
package com.honeywell.bacnet.datasharing;

import java.util.ArrayList;
import java.util.List;

import javax.baja.job.BSimpleJob;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

import com.honeywell.bacnet.datasharing.util.LinkUtil;

/**
 * Writes (BIND), checks (REFRESH) or clears (CLEAR) the bindings of the given devices through
 * their IBacnetBindable methods; the job fails if any device fails.
 */
public class BBacnetDataSharingJob extends BSimpleJob
{
  public static final int BIND = 0;
  public static final int REFRESH = 1;
  public static final int CLEAR = 2;

  public BBacnetDataSharingJob() {}

  public BBacnetDataSharingJob(BComponent[] devices, int operation)
  {
    this.devices = devices;
    this.operation = operation;
  }

  public void run(Context cx) throws Exception
  {
    boolean failed = false;
    for (int i = 0; devices != null && i < devices.length; i++)
    {
      IBacnetBindable device = LinkUtil.getBacnetBindableDevice(devices[i]);
      String name = LinkUtil.getDeviceName(devices[i]);
      if (device == null)
      {
        log().message(name + ": no data sharing support, skipped");
        continue;
      }
      List links = LinkUtil.getBindingLinks(devices[i]);
      if (operation == BIND)
      {
        device.generateNetworkObjectsForDatasharing(this);
        failed |= device.writeAllBindings(this, new ArrayList(), links, false);
      }
      else if (operation == REFRESH)
      {
        device.readAllBindings(this, links);
      }
      else
      {
        int r = device.clearBindings().getInt();
        if (r != 0)
        {
          failed = true;
          log().failed(name + ": clearing the bindings failed (" + r + ")");
        }
        else log().message(name + ": bindings cleared");
      }
      progress((i + 1) * 100 / devices.length);
    }
    if (failed) throw new Exception("Data sharing failed for some devices");
  }

  private BComponent[] devices;
  private int operation;

  public static final Type TYPE = Sys.loadType(BBacnetDataSharingJob.class);
  public Type getType() { return TYPE; }
}
