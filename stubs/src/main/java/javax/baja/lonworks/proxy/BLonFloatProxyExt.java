/* Stand-in for the Niagara framework (javax.baja.lonworks.proxy.BLonFloatProxyExt), written from this project's callers. */
package javax.baja.lonworks.proxy;

import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonInteger;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Numeric point on a numeric field. */
public class BLonFloatProxyExt extends BLonProxyExt
{
  protected BStatusValue toStatusValue(BLonPrimitive v)
  {
    if (v instanceof BLonFloat) return new BStatusNumeric(((BLonFloat)v).getFloat());
    if (v instanceof BLonInteger) return new BStatusNumeric(((BLonInteger)v).getInt());
    if (v instanceof BLonEnum) return new BStatusNumeric(((BLonEnum)v).getEnum().getOrdinal());
    return new BStatusNumeric(v.getDataAsBoolean() ? 1 : 0);
  }

  protected BLonPrimitive toLon(BStatusValue v, BLonPrimitive old)
  {
    double d = ((BStatusNumeric)v).getValue();
    if (old instanceof BLonInteger) return BLonInteger.make((int)d);
    if (old instanceof BLonBoolean) return BLonBoolean.make(d != 0);
    if (old instanceof BLonEnum) return BLonEnum.make(((BLonEnum)old).getRange().get((int)d, false));
    return BLonFloat.make((float)d);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonFloatProxyExt.class);
}
