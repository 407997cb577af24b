/* Stand-in for the Niagara framework (javax.baja.lonworks.proxy.BLonEnumProxyExt), written from this project's callers. */
package javax.baja.lonworks.proxy;

import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Enum point on an enum field (matched by ordinal). */
public class BLonEnumProxyExt extends BLonProxyExt
{
  protected BStatusValue toStatusValue(BLonPrimitive v)
  {
    if (v instanceof BLonEnum) return new BStatusEnum(((BLonEnum)v).getEnum());
    return new BStatusEnum(BDynamicEnum.make(v instanceof BLonFloat ? ((BLonFloat)v).getInt() : (v.getDataAsBoolean() ? 1 : 0)));
  }

  protected BLonPrimitive toLon(BStatusValue v, BLonPrimitive old)
  {
    BEnum e = ((BStatusEnum)v).getValue();
    if (old instanceof BLonFloat) return BLonFloat.make(e.getOrdinal());
    BEnum f = ((BLonEnum)old).getRange().get(e.getOrdinal(), false);
    return BLonEnum.make(f != null ? f : e);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonEnumProxyExt.class);
}
