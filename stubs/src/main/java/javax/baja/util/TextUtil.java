/* Stand-in for the Niagara framework (javax.baja.util.TextUtil), written from this project's callers. */
package javax.baja.util;

import java.util.ArrayList;

public final class TextUtil
{
  private TextUtil() {}

  public static String[] split(String s, char sep)
  {
    ArrayList<String> out = new ArrayList<String>();
    int start = 0;
    for (int i = 0; i <= s.length(); i++)
      if (i == s.length() || s.charAt(i) == sep) { out.add(s.substring(start, i)); start = i + 1; }
    return out.toArray(new String[out.size()]);
  }

  public static String replace(String s, String from, String to) { return s.replace(from, to); }

  public static String padZeros(String s, int width)
  {
    StringBuffer b = new StringBuffer();
    for (int i = s.length(); i < width; i++) b.append('0');
    return b.append(s).toString();
  }

  public static String padZeros(int v, int width) { return padZeros(String.valueOf(v), width); }

  public static int indexOf(StringBuffer buf, String s) { return buf.indexOf(s); }

  /** "fooBar" becomes "Foo Bar". */
  public static String toFriendly(String s)
  {
    if (s == null || s.length() == 0) return s;
    StringBuffer b = new StringBuffer();
    b.append(Character.toUpperCase(s.charAt(0)));
    for (int i = 1; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (Character.isUpperCase(c) && !Character.isUpperCase(s.charAt(i - 1))) b.append(' ');
      b.append(c);
    }
    return b.toString();
  }
}
