/* Stand-in for the Niagara framework (javax.baja.units.BDimension), written from this project's callers. */
package javax.baja.units;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The exponents of the SI base units (m, kg, s, A, K, mol, cd); NULL (== DEFAULT) is dimensionless. */
public final class BDimension extends BSimple
{
  private static final String[] BASE = { "m", "kg", "s", "A", "K", "mol", "cd" };
  public static final BDimension NULL = new BDimension(new int[7]);
  public static final BDimension DEFAULT = NULL;

  private final int[] exp;

  private BDimension(int[] exp) { this.exp = exp; }

  /** Exponents of m, kg, s, A, K, mol, cd (missing ones are 0). */
  public static BDimension make(int[] e)
  {
    int[] x = new int[7];
    boolean zero = true;
    for (int i = 0; i < e.length && i < 7; i++) { x[i] = e[i]; if (e[i] != 0) zero = false; }
    return zero ? NULL : new BDimension(x);
  }


  public boolean equals(Object o) { return o instanceof BDimension && java.util.Arrays.equals(((BDimension)o).exp, exp); }
  public int hashCode() { return java.util.Arrays.hashCode(exp); }

  /** e.g. "(m3)(s-1)"; "()" when dimensionless. */
  public String encodeToString()
  {
    StringBuffer s = new StringBuffer();
    for (int i = 0; i < 7; i++)
      if (exp[i] != 0) s.append('(').append(BASE[i]).append(exp[i] == 1 ? "" : String.valueOf(exp[i])).append(')');
    return s.length() == 0 ? "()" : s.toString();
  }

  public BObject decodeFromString(String s)
  {
    int[] x = new int[7];
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\(([a-zA-Z]+)(-?\\d*)\\)").matcher(s);
    while (m.find())
      for (int i = 0; i < 7; i++)
        if (BASE[i].equals(m.group(1))) x[i] = m.group(2).length() == 0 ? 1 : Integer.parseInt(m.group(2));
    return make(x);
  }

  public String toString() { return encodeToString(); }

  public static final Type TYPE = Sys.loadType(BDimension.class);
  public Type getType() { return TYPE; }
}
