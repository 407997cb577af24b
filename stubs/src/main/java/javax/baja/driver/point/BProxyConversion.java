/* Stand-in for the Niagara framework (javax.baja.driver.point.BProxyConversion), written from this project's callers. */
package javax.baja.driver.point;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.status.BStatusValue;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Converts a proxy ext's values between the device side and the point side. */
public abstract class BProxyConversion extends BSimple
{
  public abstract void convertDeviceToProxy(BProxyExt ext, BStatusValue in, BStatusValue out) throws Exception;
  public abstract void convertProxyToDevice(BProxyExt ext, BStatusValue in, BStatusValue out) throws Exception;

  /** Binary form: the string encoding. */
  public void encode(DataOutput out) throws IOException { out.writeUTF(encodeToString()); }
  public BObject decode(DataInput in) throws IOException { return decodeFromString(in.readUTF()); }

  public static final Type TYPE = Sys.loadType(BProxyConversion.class);
  public Type getType() { return TYPE; }
}
