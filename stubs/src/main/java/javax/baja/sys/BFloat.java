/* Stand-in for the Niagara framework (javax.baja.sys.BFloat), written from this project's callers. */
package javax.baja.sys;

public final class BFloat extends BNumber
{
  public static final BFloat DEFAULT = new BFloat(0f);
  private final float value;

  private BFloat(float v) { value = v; }

  public static BFloat make(float v)
  {
    // the project compares relinquished values by reference with NEGATIVE_INFINITY
    if (v == Float.NEGATIVE_INFINITY && NEGATIVE_INFINITY != null) return NEGATIVE_INFINITY;
    return Float.compare(v, 0) == 0 ? DEFAULT : new BFloat(v);
  }
  public static BFloat make(String s) { return make(parse(s.trim())); }

  public float getFloat() { return value; }
  public double getDouble() { return value; }
  public String encodeToString()
  {
    if (Float.isNaN(value)) return "nan";
    if (Float.isInfinite(value)) return value > 0 ? "+inf" : "-inf";
    return String.valueOf(value);
  }
  public boolean equals(Object o) { return o instanceof BFloat && Float.compare(((BFloat)o).value, value) == 0; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString(Context cx) { return String.valueOf(value); }

  public static String encode(float v) { return make(v).encodeToString(); }
  public static float decode(String s) { return parse(s.trim()); }

  public static final BFloat NaN = new BFloat(Float.NaN);
  public static final BFloat POSITIVE_INFINITY = new BFloat(Float.POSITIVE_INFINITY);
  public static final BFloat NEGATIVE_INFINITY = new BFloat(Float.NEGATIVE_INFINITY);

  private static float parse(String s)
  {
    if (s.equals("nan")) return Float.NaN;
    if (s.equals("+inf")) return Float.POSITIVE_INFINITY;
    if (s.equals("-inf")) return Float.NEGATIVE_INFINITY;
    return Float.parseFloat(s);
  }

  public static final Type TYPE = Sys.loadType(BFloat.class);
  public Type getType() { return TYPE; }
}
