/* Stand-in for the Niagara framework (javax.baja.lonworks.londata.BLonEnum), written from this project's callers. */
package javax.baja.lonworks.londata;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An enumerated field: the enum value together with its range. */
public final class BLonEnum extends BLonPrimitive
{
  public static final BLonEnum DEFAULT = new BLonEnum(BDynamicEnum.make(0));

  public static BLonEnum make(BEnum e) { return new BLonEnum(e == null ? BDynamicEnum.make(0) : e); }

  private BLonEnum(BEnum e) { this.e = e; }

  public BEnum getEnum() { return e; }
  public BEnumRange getRange() { return e.getRange(); }
  public boolean getDataAsBoolean() { return e.getOrdinal() > 0; }

  public boolean equals(Object o)
  {
    return o instanceof BLonEnum && ((BLonEnum)o).e.getOrdinal() == e.getOrdinal();
  }

  public int hashCode() { return e.getOrdinal(); }

  public String encodeToString() { return BDynamicEnum.make(e).encodeToString(); }
  public BObject decodeFromString(String s)
  {
    try { return make((BEnum)BDynamicEnum.DEFAULT.decodeFromString(s)); }
    catch (RuntimeException x) { return make(BDynamicEnum.make(Integer.parseInt(s.substring(0, s.indexOf('@')).trim()))); }
  }
  public String toString() { return e.getTag(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonEnum.class);

  private final BEnum e;
}
