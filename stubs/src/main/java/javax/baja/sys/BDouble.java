/* Stand-in for the Niagara framework (javax.baja.sys.BDouble), written from this project's callers. */
package javax.baja.sys;

public final class BDouble extends BNumber
{
  public static final BDouble DEFAULT = new BDouble(0d);
  private final double value;

  private BDouble(double v) { value = v; }

  public static BDouble make(double v) { return Double.compare(v, 0) == 0 ? DEFAULT : new BDouble(v); }
  public static BDouble make(String s) { return make(parse(s.trim())); }

  public double getDouble() { return value; }
  public String encodeToString()
  {
    if (Double.isNaN(value)) return "nan";
    if (Double.isInfinite(value)) return value > 0 ? "+inf" : "-inf";
    return String.valueOf(value);
  }
  public boolean equals(Object o) { return o instanceof BDouble && Double.compare(((BDouble)o).value, value) == 0; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString(Context cx) { return String.valueOf(value); }

  public static String encode(double v) { return make(v).encodeToString(); }
  public static double decode(String s) { return parse(s.trim()); }

  public static final BDouble NaN = new BDouble(Double.NaN);
  public static final BDouble POSITIVE_INFINITY = new BDouble(Double.POSITIVE_INFINITY);
  public static final BDouble NEGATIVE_INFINITY = new BDouble(Double.NEGATIVE_INFINITY);

  private static double parse(String s)
  {
    if (s.equals("nan")) return Double.NaN;
    if (s.equals("+inf")) return Double.POSITIVE_INFINITY;
    if (s.equals("-inf")) return Double.NEGATIVE_INFINITY;
    return Double.parseDouble(s);
  }

  public static final Type TYPE = Sys.loadType(BDouble.class);
  public Type getType() { return TYPE; }
}
