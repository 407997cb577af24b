/* Stand-in for the Niagara framework (javax.baja.sys.BEnum), written from this project's callers. */
package javax.baja.sys;

/** A value with an ordinal and a tag from an enum range. */
public abstract class BEnum extends BSimple implements Comparable
{
  /** Compares by ordinal. */
  public int compareTo(Object o) { return getOrdinal() - ((BEnum)o).getOrdinal(); }

  public abstract int getOrdinal();
  public abstract BEnumRange getRange();
  public String getTag() { return getRange().getTag(getOrdinal()); }
  public String getDisplayTag(Context cx) { return getRange().getDisplayTag(getOrdinal(), cx); }
  public boolean isActive() { return getOrdinal() != 0; }
  public BEnum getEnum() { return this; }
  public String toString(Context cx) { return getDisplayTag(cx); }
}
