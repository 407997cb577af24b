/* Stand-in for the Niagara framework (javax.baja.naming.SlotPath), written from this project's callers. */
package javax.baja.naming;

import java.util.ArrayList;
import java.util.List;

/** A path of slot names ("/a/b" absolute, "a/../b" relative) and the escaping of slot names. */
public class SlotPath
{
  public SlotPath(String body)
  {
    this.body = body;
    List list = new ArrayList();
    String[] parts = body.split("/");
    for (int i = 0; i < parts.length; i++)
      if (parts[i].length() > 0) list.add(parts[i]);
    names = (String[])list.toArray(new String[list.size()]);
  }

  public String getBody() { return body; }
  public boolean isAbsolute() { return body.startsWith("/"); }
  /** The path's names (".." may appear in a relative path). */
  public String[] getNames() { return names.clone(); }
  public String toString() { return "slot:" + body; }

  /**
   * Makes a valid slot name: letters, digits (not first) and '_' stay; any other character
   * becomes $xx (two hex digits) or $uxxxx.
   */
  public static String escape(String s)
  {
    if (s == null) return null;
    StringBuffer b = new StringBuffer();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      boolean ok = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '_' || (i > 0 && c >= '0' && c <= '9');
      if (ok) b.append(c);
      else if (c < 0x100) b.append('$').append(hex(c, 2));
      else b.append("$u").append(hex(c, 4));
    }
    return b.toString();
  }

  /** Reverses escape(). */
  public static String unescape(String s)
  {
    if (s == null || s.indexOf('$') < 0) return s;
    StringBuffer b = new StringBuffer();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      try
      {
        if (c == '$' && i + 6 <= s.length() && s.charAt(i + 1) == 'u')
        {
          b.append((char)Integer.parseInt(s.substring(i + 2, i + 6), 16));
          i += 5;
          continue;
        }
        if (c == '$' && i + 3 <= s.length())
        {
          b.append((char)Integer.parseInt(s.substring(i + 1, i + 3), 16));
          i += 2;
          continue;
        }
      }
      catch (NumberFormatException e) { }
      b.append(c);
    }
    return b.toString();
  }

  private static String hex(int c, int width)
  {
    String h = Integer.toHexString(c);
    while (h.length() < width) h = "0" + h;
    return h;
  }

  private final String body;
  private final String[] names;
}
