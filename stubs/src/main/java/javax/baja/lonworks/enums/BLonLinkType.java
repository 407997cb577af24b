/* Stand-in for the Niagara framework (javax.baja.lonworks.enums.BLonLinkType), written from this project's callers. */
package javax.baja.lonworks.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLonLinkType extends BFrozenEnum
{
  public static final BLonLinkType pollOnly = new BLonLinkType(0);

  public static final BLonLinkType DEFAULT = pollOnly;

  private BLonLinkType(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonLinkType.class);
}
