/* Stand-in for the Niagara framework (javax.baja.util.Version), written from this project's callers. */
package javax.baja.util;

/** A dotted version number such as "3.2.14"; compared part by part. */
public class Version implements Comparable
{
  private final int[] parts;

  public Version(String s)
  {
    String[] p = s == null || s.trim().length() == 0 ? new String[0] : s.trim().split("\\.");
    parts = new int[p.length];
    for (int i = 0; i < p.length; i++)
    {
      String d = p[i].replaceAll("[^0-9].*$", "");
      parts[i] = d.length() == 0 ? 0 : Integer.parseInt(d);
    }
  }

  public int size() { return parts.length; }
  public int get(int i) { return parts[i]; }

  public int compareTo(Object o)
  {
    Version v = (Version)o;
    for (int i = 0; i < Math.max(parts.length, v.parts.length); i++)
    {
      int a = i < parts.length ? parts[i] : 0, b = i < v.parts.length ? v.parts[i] : 0;
      if (a != b) return a < b ? -1 : 1;
    }
    return 0;
  }

  public boolean equals(Object o) { return o instanceof Version && compareTo(o) == 0; }
  public int hashCode() { return java.util.Arrays.hashCode(parts); }

  public String toString()
  {
    StringBuffer s = new StringBuffer();
    for (int i = 0; i < parts.length; i++) { if (i > 0) s.append('.'); s.append(parts[i]); }
    return s.toString();
  }
}
