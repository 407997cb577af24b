/* Stand-in for the Niagara framework (javax.baja.sys.BFacets), written from this project's callers. */
package javax.baja.sys;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.units.BUnit;

/** An immutable, ordered map of names to simple values (units, precision, range ...). */
public final class BFacets extends BSimple implements Context
{
  public static final String PRECISION = "precision";
  public static final String UNITS = "units";
  public static final String MIN = "min";
  public static final String MAX = "max";
  public static final String RANGE = "range";
  public static final String TRUE_TEXT = "trueText";
  public static final String FALSE_TEXT = "falseText";
  public static final String FIELD_EDITOR = "fieldEditor";
  public static final String RADIX = "radix";
  public static final String SHOW_UNITS = "showUnits";
  public static final String UNIT_CONVERSION = "unitConversion";
  public static final String MULTI_LINE = "multiLine";

  public static final BFacets NULL = new BFacets(new LinkedHashMap<String, BObject>());
  public static final BFacets DEFAULT = NULL;

  private final LinkedHashMap<String, BObject> map;

  private BFacets(LinkedHashMap<String, BObject> map) { this.map = map; }

  //////////////////////////////////////////////////////////////// make

  public static BFacets make(String[] keys, BObject[] values)
  {
    LinkedHashMap<String, BObject> m = new LinkedHashMap<String, BObject>();
    for (int i = 0; i < keys.length; i++) if (values[i] != null) m.put(keys[i], values[i]);
    return m.isEmpty() ? NULL : new BFacets(m);
  }

  public static BFacets make(String key, BObject value) { return make(new String[] { key }, new BObject[] { value }); }
  public static BFacets make(String k1, BObject v1, String k2, BObject v2)
  {
    return make(new String[] { k1, k2 }, new BObject[] { v1, v2 });
  }
  public static BFacets make(String k1, BObject v1, String k2, BObject v2, String k3, BObject v3)
  {
    return make(new String[] { k1, k2, k3 }, new BObject[] { v1, v2, v3 });
  }
  public static BFacets make(BFacets f) { return f == null ? NULL : f; }
  public static BFacets make(String key, String value) { return make(key, BString.make(value)); }
  public static BFacets make(String key, boolean value) { return make(key, BBoolean.make(value)); }
  public static BFacets make(String key, int value) { return make(key, BInteger.make(value)); }
  public static BFacets make(String key, long value) { return make(key, BLong.make(value)); }
  public static BFacets make(String key, float value) { return make(key, BFloat.make(value)); }
  public static BFacets make(String key, double value) { return make(key, BDouble.make(value)); }

  /** The map's entries (String keys, BObject values; plain strings, numbers and booleans are wrapped). */
  public static BFacets make(Map entries)
  {
    LinkedHashMap<String, BObject> m = new LinkedHashMap<String, BObject>();
    for (Object o : entries.entrySet())
    {
      Map.Entry e = (Map.Entry)o;
      m.put(String.valueOf(e.getKey()), wrap(e.getValue()));
    }
    return m.isEmpty() ? NULL : new BFacets(m);
  }

  /** a overlaid with b (b wins). */
  public static BFacets make(BFacets a, BFacets b)
  {
    if (a == null || a.isNull()) return b == null ? NULL : b;
    if (b == null || b.isNull()) return a;
    LinkedHashMap<String, BObject> m = new LinkedHashMap<String, BObject>(a.map);
    m.putAll(b.map);
    return new BFacets(m);
  }

  public static BFacets make(BFacets a, String key, BObject value) { return make(a, make(key, value)); }

  public static BFacets makeNumeric() { return makeNumeric(BUnit.NULL, 2); }
  public static BFacets makeInt() { return makeInt(Integer.MIN_VALUE, Integer.MAX_VALUE); }
  public static BFacets makeNumeric(int precision) { return make(PRECISION, precision); }
  public static BFacets makeNumeric(BUnit units, int precision)
  {
    return make(new String[] { UNITS, PRECISION }, new BObject[] { units, BInteger.make(precision) });
  }
  public static BFacets makeNumeric(BUnit units, int precision, double min, double max)
  {
    return make(new String[] { UNITS, PRECISION, MIN, MAX },
      new BObject[] { units, BInteger.make(precision), BDouble.make(min), BDouble.make(max) });
  }
  public static BFacets makeNumeric(int precision, double min, double max)
  {
    return make(new String[] { PRECISION, MIN, MAX }, new BObject[] { BInteger.make(precision), BDouble.make(min), BDouble.make(max) });
  }
  public static BFacets makeInt(int min, int max)
  {
    return make(new String[] { MIN, MAX }, new BObject[] { BInteger.make(min), BInteger.make(max) });
  }
  public static BFacets makeInt(BUnit units, int min, int max)
  {
    return make(new String[] { UNITS, MIN, MAX }, new BObject[] { units, BInteger.make(min), BInteger.make(max) });
  }
  public static BFacets makeEnum(BEnumRange range) { return make(RANGE, range); }
  public static BFacets makeBoolean(String trueText, String falseText)
  {
    return make(new String[] { TRUE_TEXT, FALSE_TEXT }, new BObject[] { BString.make(trueText), BString.make(falseText) });
  }

  static BObject wrap(Object v)
  {
    if (v == null || v instanceof BObject) return (BObject)v;
    if (v instanceof Boolean) return BBoolean.make(((Boolean)v).booleanValue());
    if (v instanceof Integer) return BInteger.make(((Integer)v).intValue());
    if (v instanceof Long) return BLong.make(((Long)v).longValue());
    if (v instanceof Float) return BFloat.make(((Float)v).floatValue());
    if (v instanceof Double) return BDouble.make(((Double)v).doubleValue());
    return BString.make(String.valueOf(v));
  }

  //////////////////////////////////////////////////////////////// access

  public boolean isNull() { return map.isEmpty(); }
  public BFacets getFacets() { return this; }
  public BObject getFacet(String key) { return map.get(key); }
  public int size() { return map.size(); }
  public String[] list() { return map.keySet().toArray(new String[map.size()]); }
  public BValue get(String key) { return (BValue)map.get(key); }
  public BValue get(String key, BValue def) { BValue v = get(key); return v == null ? def : v; }

  public String gets(String key, String def)
  {
    BObject v = map.get(key);
    return v == null ? def : v instanceof BString ? ((BString)v).getString() : v.toString();
  }

  public int geti(String key, int def)
  {
    BObject v = map.get(key);
    if (v instanceof BNumber) return ((BNumber)v).getInt();
    if (v instanceof BString) try { return Integer.parseInt(((BString)v).getString().trim()); } catch (NumberFormatException e) {}
    return def;
  }

  public float getf(String key, float def)
  {
    BObject v = map.get(key);
    if (v instanceof BNumber) return ((BNumber)v).getFloat();
    if (v instanceof BString) try { return Float.parseFloat(((BString)v).getString().trim()); } catch (NumberFormatException e) {}
    return def;
  }

  public double getd(String key, double def)
  {
    BObject v = map.get(key);
    if (v instanceof BNumber) return ((BNumber)v).getDouble();
    if (v instanceof BString) try { return Double.parseDouble(((BString)v).getString().trim()); } catch (NumberFormatException e) {}
    return def;
  }

  public boolean getb(String key, boolean def)
  {
    BObject v = map.get(key);
    if (v instanceof BBoolean) return ((BBoolean)v).getBoolean();
    if (v instanceof BString) return ((BString)v).getString().equalsIgnoreCase("true");
    return def;
  }

  public BUnit getUnits()
  {
    BObject v = map.get(UNITS);
    return v instanceof BUnit ? (BUnit)v : BUnit.NULL;
  }

  public BEnumRange getRange()
  {
    BObject v = map.get(RANGE);
    return v instanceof BEnumRange ? (BEnumRange)v : null;
  }

  //////////////////////////////////////////////////////////////// encoding

  /** key=code:value|... with codes s b i l f d u E and o:module:Type:value for other simples. */
  public String encodeToString()
  {
    StringBuffer s = new StringBuffer();
    for (Map.Entry<String, BObject> e : map.entrySet())
    {
      if (s.length() > 0) s.append('|');
      s.append(e.getKey()).append('=');
      BObject v = e.getValue();
      String body;
      try { body = v instanceof BSimple ? ((BSimple)v).encodeToString() : String.valueOf(v); }
      catch (java.io.IOException ex) { body = String.valueOf(v); }
      s.append(code(v)).append(':').append(escape(body));
    }
    return s.toString();
  }

  private static String code(BObject v)
  {
    if (v instanceof BString) return "s";
    if (v instanceof BBoolean) return "b";
    if (v instanceof BInteger) return "i";
    if (v instanceof BLong) return "l";
    if (v instanceof BFloat) return "f";
    if (v instanceof BDouble) return "d";
    if (v instanceof BUnit) return "u";
    if (v instanceof BEnumRange) return "E";
    return "o:" + v.getType();
  }

  private static String escape(String s)
  {
    StringBuffer b = new StringBuffer();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '|' || c == '%') b.append('%').append(Integer.toHexString(c | 0x100).substring(1));
      else b.append(c);
    }
    return b.toString();
  }

  private static String unescape(String s)
  {
    if (s.indexOf('%') < 0) return s;
    StringBuffer b = new StringBuffer();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '%' && i + 3 <= s.length()) { b.append((char)Integer.parseInt(s.substring(i + 1, i + 3), 16)); i += 2; }
      else b.append(c);
    }
    return b.toString();
  }

  public BObject decodeFromString(String s) { return decode(s); }

  public static BFacets decode(String s)
  {
    if (s == null || s.trim().length() == 0) return NULL;
    LinkedHashMap<String, BObject> m = new LinkedHashMap<String, BObject>();
    String[] parts = s.split("\\|");
    for (int i = 0; i < parts.length; i++)
    {
      int eq = parts[i].indexOf('=');
      int c = parts[i].indexOf(':', eq);
      if (eq < 0 || c < 0) continue;
      String key = parts[i].substring(0, eq), code = parts[i].substring(eq + 1, c), body = parts[i].substring(c + 1);
      BObject v;
      if (code.equals("o"))
      {
        int c2 = body.indexOf(':', body.indexOf(':') + 1);
        Type t = Sys.getType(body.substring(0, c2));
        try { v = ((BSimple)t.getInstance()).decodeFromString(unescape(body.substring(c2 + 1))); }
        catch (java.io.IOException e) { throw new BajaRuntimeException(e.toString(), e); }
      }
      else v = decodeValue(code, unescape(body));
      m.put(key, v);
    }
    return m.isEmpty() ? NULL : new BFacets(m);
  }

  private static BObject decodeValue(String code, String body)
  {
    switch (code.charAt(0))
    {
      case 's': return BString.make(body);
      case 'b': return BBoolean.make(body);
      case 'i': return BInteger.make(body);
      case 'l': return BLong.make(body);
      case 'f': return BFloat.make(body);
      case 'd': return BDouble.make(body);
      case 'u': return BUnit.DEFAULT.decodeFromString(body);
      case 'E': return BEnumRange.DEFAULT.decodeFromString(body);
      default: return BString.make(body);
    }
  }

  public boolean equals(Object o) { return o instanceof BFacets && ((BFacets)o).map.equals(map); }
  public int hashCode() { return map.hashCode(); }
  public String toString() { return encodeToString(); }

  public static final Type TYPE = Sys.loadType(BFacets.class);
  public Type getType() { return TYPE; }
}
