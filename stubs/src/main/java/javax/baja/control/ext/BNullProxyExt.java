/* Stand-in for the Niagara framework (javax.baja.control.ext.BNullProxyExt), written from this project's callers. */
package javax.baja.control.ext;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The proxy extension of a point not linked to a device (the default). */
public class BNullProxyExt extends BAbstractProxyExt
{
  public static final Type TYPE = Sys.loadType(BNullProxyExt.class);
  public Type getType() { return TYPE; }
}
