/* Stand-in for the Niagara framework (javax.baja.driver.point.BDefaultProxyConversion), written from this project's callers. */
package javax.baja.driver.point;

import javax.baja.status.BStatusValue;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The conversion that copies the value unchanged. */
public final class BDefaultProxyConversion extends BProxyConversion
{
  public static final BDefaultProxyConversion DEFAULT = new BDefaultProxyConversion();

  private BDefaultProxyConversion() {}

  public void convertDeviceToProxy(BProxyExt ext, BStatusValue in, BStatusValue out) { out.copyFrom(in); }
  public void convertProxyToDevice(BProxyExt ext, BStatusValue in, BStatusValue out) { out.copyFrom(in); }

  public String encodeToString() { return "default"; }
  public BObject decodeFromString(String s) { return DEFAULT; }

  public static final Type TYPE = Sys.loadType(BDefaultProxyConversion.class);
  public Type getType() { return TYPE; }
}
