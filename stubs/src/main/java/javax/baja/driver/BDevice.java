/* Stand-in for the Niagara framework (javax.baja.driver.BDevice), written from this project's callers. */
package javax.baja.driver;

import javax.baja.status.BStatus;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A device under a network. Its status is ok until a ping fails (down) or a fault is set;
 * doPing() succeeds unless a subclass overrides it. The download/upload hooks do nothing here.
 */
public abstract class BDevice extends BComponent
{
  public static final Property status = newProperty(1 | 2, BStatus.ok, null);
  public static final Property faultCause = newProperty(1 | 2, "", null);

  public BStatus getStatus() { return (BStatus)get(status); }
  public void setStatus(BStatus v) { set(status, v, null); }
  /** Pings the device; the stand-in device always answers. */
  public void doPing() { pingOk(); }

  /** Marks the device up. */
  public void pingOk()
  {
    setString(faultCause, "", null);
    setStatus(BStatus.make(getStatus().getBits() & ~BStatus.DOWN));
  }

  /** Marks the device down with the cause. */
  public void pingFail(String cause)
  {
    setString(faultCause, cause == null ? "" : cause, null);
    setStatus(BStatus.make(getStatus().getBits() | BStatus.DOWN));
  }

  public boolean isDown() { return getStatus().isDown(); }
  public boolean isDisabled() { return getStatus().isDisabled(); }
  public boolean isFault() { return getStatus().isFault(); }
  /** The stand-in has no fatal (configuration) faults. */
  public boolean isFatalFault() { return false; }

  /** The network above this device, or null. */
  public BDeviceNetwork getNetwork()
  {
    for (BComplex p = getParent(); p != null; p = p.getParent())
      if (p instanceof BDeviceNetwork) return (BDeviceNetwork)p;
    return null;
  }

  public void checkDownload() {}
  public void beginDownload() {}
  public void endDownload() {}
  public void checkUpload() {}
  public void beginUpload() {}
  public void endUpload() {}

  public static final Type TYPE = Sys.loadType(BDevice.class);
  public Type getType() { return TYPE; }
}
