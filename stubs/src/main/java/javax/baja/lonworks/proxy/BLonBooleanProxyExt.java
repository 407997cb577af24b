/* Stand-in for the Niagara framework (javax.baja.lonworks.proxy.BLonBooleanProxyExt), written from this project's callers. */
package javax.baja.lonworks.proxy;

import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Boolean point on a boolean (or numeric) field. */
public class BLonBooleanProxyExt extends BLonProxyExt
{
  protected BStatusValue toStatusValue(BLonPrimitive v) { return new BStatusBoolean(v.getDataAsBoolean()); }

  protected BLonPrimitive toLon(BStatusValue v, BLonPrimitive old)
  {
    boolean b = ((BStatusBoolean)v).getValue();
    if (old instanceof BLonFloat) return BLonFloat.make(b ? 1 : 0);
    if (old instanceof BLonInteger) return BLonInteger.make(b ? 1 : 0);
    if (old instanceof BLonEnum) return BLonEnum.make(((BLonEnum)old).getRange().get(b ? 1 : 0, false));
    return BLonBoolean.make(b);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonBooleanProxyExt.class);
}
