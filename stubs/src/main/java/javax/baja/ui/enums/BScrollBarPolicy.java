/* Stand-in for the Niagara framework (javax.baja.ui.enums.BScrollBarPolicy), written from this project's callers. */
package javax.baja.ui.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BScrollBarPolicy extends BFrozenEnum
{
  public static final int AS_NEEDED = 0;
  public static final int ALWAYS = 1;
  public static final int NEVER = 2;

  public static final BScrollBarPolicy asNeeded = new BScrollBarPolicy(AS_NEEDED);
  public static final BScrollBarPolicy always = new BScrollBarPolicy(ALWAYS);
  public static final BScrollBarPolicy never = new BScrollBarPolicy(NEVER);

  public static final BScrollBarPolicy DEFAULT = asNeeded;

  public static BScrollBarPolicy make(int ordinal) { return (BScrollBarPolicy)asNeeded.getRange().get(ordinal, false); }
  public static BScrollBarPolicy make(String tag) { return (BScrollBarPolicy)asNeeded.getRange().get(tag); }

  private BScrollBarPolicy(int ordinal) { super(ordinal); }

  public static final Type TYPE = Sys.loadType(BScrollBarPolicy.class);
  public Type getType() { return TYPE; }
}
