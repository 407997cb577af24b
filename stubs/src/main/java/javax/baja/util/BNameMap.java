/* Stand-in for the Niagara framework (javax.baja.util.BNameMap), written from this project's callers. */
package javax.baja.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An immutable map of slot names to display names. */
public final class BNameMap extends BSimple
{
  public static final BNameMap NULL = new BNameMap(new LinkedHashMap());
  public static final BNameMap DEFAULT = NULL;

  private final LinkedHashMap map;

  private BNameMap(LinkedHashMap map) { this.map = map; }

  public static BNameMap make(Map m) { return new BNameMap(new LinkedHashMap(m)); }

  public static BNameMap make(BNameMap base, String name, String display)
  {
    LinkedHashMap m = new LinkedHashMap(base.map);
    m.put(name, display);
    return new BNameMap(m);
  }

  public static BNameMap remove(BNameMap base, String name)
  {
    LinkedHashMap m = new LinkedHashMap(base.map);
    m.remove(name);
    return new BNameMap(m);
  }

  public BFormat get(String name) { String s = (String)map.get(name); return s == null ? null : BFormat.make(s); }
  public String[] list() { return (String[])map.keySet().toArray(new String[map.size()]); }

  /** name=display;... with ';', '=' and '%' escaped as %xx. */
  public String encodeToString()
  {
    StringBuffer s = new StringBuffer();
    for (Iterator it = map.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry e = (Map.Entry)it.next();
      if (s.length() > 0) s.append(';');
      s.append(esc((String)e.getKey())).append('=').append(esc((String)e.getValue()));
    }
    return s.toString();
  }

  public BObject decodeFromString(String s)
  {
    HashMap m = new LinkedHashMap();
    if (s.length() > 0)
    {
      String[] p = s.split(";");
      for (int i = 0; i < p.length; i++)
      {
        int eq = p[i].indexOf('=');
        m.put(unesc(p[i].substring(0, eq)), unesc(p[i].substring(eq + 1)));
      }
    }
    return make(m);
  }

  private static String esc(String s)
  {
    return s.replace("%", "%25").replace(";", "%3b").replace("=", "%3d");
  }

  private static String unesc(String s)
  {
    return s.replace("%3d", "=").replace("%3b", ";").replace("%25", "%");
  }

  public boolean equals(Object o) { return o instanceof BNameMap && ((BNameMap)o).map.equals(map); }
  public int hashCode() { return map.hashCode(); }

  public static final Type TYPE = Sys.loadType(BNameMap.class);
  public Type getType() { return TYPE; }
}
