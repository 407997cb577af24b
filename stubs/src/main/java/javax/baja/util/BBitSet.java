/* Stand-in for the Niagara framework (javax.baja.util.BBitSet), written from this project's callers. */
package javax.baja.util;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An immutable set of bit numbers. */
public final class BBitSet extends BSimple
{
  public static final BBitSet EMPTY = new BBitSet(new java.util.BitSet());
  public static final BBitSet DEFAULT = EMPTY;

  private final java.util.BitSet bits;

  private BBitSet(java.util.BitSet bits) { this.bits = bits; }

  /** base with bit set to value. */
  public static BBitSet make(BBitSet base, int bit, boolean value)
  {
    java.util.BitSet b = (java.util.BitSet)base.bits.clone();
    b.set(bit, value);
    return b.isEmpty() ? EMPTY : new BBitSet(b);
  }

  public boolean getBit(int bit) { return bits.get(bit); }
  public int size() { return bits.cardinality(); }
  public boolean isEmpty() { return bits.isEmpty(); }

  /** Comma separated bit numbers. */
  public String encodeToString()
  {
    StringBuffer s = new StringBuffer();
    for (int i = bits.nextSetBit(0); i >= 0; i = bits.nextSetBit(i + 1)) { if (s.length() > 0) s.append(','); s.append(i); }
    return s.toString();
  }

  public BObject decodeFromString(String s)
  {
    java.util.BitSet b = new java.util.BitSet();
    String[] p = s.trim().split(",");
    for (int i = 0; i < p.length; i++) if (p[i].trim().length() > 0) b.set(Integer.parseInt(p[i].trim()));
    return b.isEmpty() ? EMPTY : new BBitSet(b);
  }

  public boolean equals(Object o) { return o instanceof BBitSet && ((BBitSet)o).bits.equals(bits); }
  public int hashCode() { return bits.hashCode(); }

  public static final Type TYPE = Sys.loadType(BBitSet.class);
  public Type getType() { return TYPE; }
}
