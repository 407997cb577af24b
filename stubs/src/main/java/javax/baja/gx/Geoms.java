/* Stand-in for the Niagara framework (helper of javax.baja.gx), written from this project's callers. */
package javax.baja.gx;

/** Parses the number lists of the geometry text forms. */
final class Geoms
{
  static double[] numbers(String s)
  {
    String t = s.trim();
    if (t.length() == 0) return new double[4];
    String[] p = t.split("[,\\s]+");
    double[] d = new double[Math.max(p.length, 4)];
    for (int i = 0; i < p.length; i++) d[i] = Double.parseDouble(p[i]);
    return d;
  }
}
