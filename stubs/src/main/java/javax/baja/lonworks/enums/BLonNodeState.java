/* Stand-in for the Niagara framework (javax.baja.lonworks.enums.BLonNodeState), written from this project's callers. */
package javax.baja.lonworks.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BLonNodeState extends BFrozenEnum
{
  public static final BLonNodeState configOnline = new BLonNodeState(0);
  public static final BLonNodeState configOffline = new BLonNodeState(1);
  public static final BLonNodeState unconfigured = new BLonNodeState(2);

  public static final BLonNodeState DEFAULT = configOnline;

  private BLonNodeState(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonNodeState.class);
}
