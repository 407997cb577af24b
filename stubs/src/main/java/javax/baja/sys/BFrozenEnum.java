/* Stand-in for the Niagara framework (javax.baja.sys.BFrozenEnum), written from this project's callers. */
package javax.baja.sys;

/**
 * An enum whose tags are the names of its class's public static final instances, in
 * declaration order, and whose ordinals are theirs.
 */
public abstract class BFrozenEnum extends BEnum
{
  private final int ordinal;
  String tag;

  protected BFrozenEnum(int ordinal) { this.ordinal = ordinal; }

  public int getOrdinal() { return ordinal; }
  public BEnumRange getRange() { return BEnumRange.frozen(getClass()); }

  public String getTag()
  {
    if (tag == null) getRange();
    return tag != null ? tag : String.valueOf(ordinal);
  }

  public String encodeToString() { return getTag(); }
  public BObject decodeFromString(String s) { return getRange().get(s.trim()); }
  public String toString() { return getTag(); }
  public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((BFrozenEnum)o).ordinal == ordinal; }
  public int hashCode() { return ordinal; }
}
