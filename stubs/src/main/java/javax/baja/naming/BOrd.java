/* Stand-in for the Niagara framework (javax.baja.naming.BOrd), written from this project's callers. */
package javax.baja.naming;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.baja.file.BDataFile;
import javax.baja.file.BFileSystem;
import javax.baja.file.BIFile;
import javax.baja.file.BLocalFileStore;
import javax.baja.file.FilePath;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentSpace;
import javax.baja.sys.BModule;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * An object resolution descriptor: queries "scheme:body" joined by '|'. Handled here:
 * local:, station: (the station started by Sys.startStation), slot: (absolute or relative,
 * ".." for the parent), h: (a handle in the component space), service: (first component of the type),
 * module://module/path (the file under the module's root) and file: (a local file); other
 * schemes go to the BOrdScheme registered under their id.
 */
public final class BOrd extends BSimple
{
  public static final BOrd NULL = new BOrd("null");
  public static final BOrd DEFAULT = NULL;

  public static BOrd make(String s)
  {
    if (s == null) return NULL;
    s = s.trim();
    if (s.length() == 0 || s.equals("null")) return NULL;
    return new BOrd(s);
  }

  /** The child ord appended to the base ord. */
  public static BOrd make(BOrd base, BOrd child)
  {
    if (base == null || base.isNull()) return child;
    if (child == null || child.isNull()) return base;
    return new BOrd(base.s + "|" + child.s);
  }

  private BOrd(String s) { this.s = s; }

  public boolean isNull() { return this == NULL || s.equals("null"); }

  /** The queries of this ord in order. */
  private OrdQuery[] parse()
  {
    if (isNull()) return new OrdQuery[0];
    String[] parts = s.split("\\|");
    List list = new ArrayList();
    for (int i = 0; i < parts.length; i++)
    {
      String p = parts[i].trim();
      if (p.length() == 0) continue;
      int c = p.indexOf(':');
      if (c <= 0) throw new SyntaxException("Invalid ord query '" + p + "' in " + s);
      list.add(new OrdQuery(p.substring(0, c), p.substring(c + 1)));
    }
    return (OrdQuery[])list.toArray(new OrdQuery[list.size()]);
  }

  /** Drops the queries that a later absolute query makes redundant and merges relative slot paths. */
  public BOrd normalize()
  {
    OrdQuery[] q = parse();
    List list = new ArrayList();
    for (int i = 0; i < q.length; i++)
    {
      String sc = q[i].getScheme();
      if (sc.equals("local") || sc.equals("station") && !hostOnly(list)) list.clear();
      if (sc.equals("slot") || sc.equals("file"))
      {
        OrdQuery last = list.isEmpty() ? null : (OrdQuery)list.get(list.size() - 1);
        if (last != null && last.getScheme().equals(sc))
        {
          list.remove(list.size() - 1);
          if (!q[i].getBody().startsWith("/")) q[i] = new OrdQuery(sc, join(last.getBody(), q[i].getBody()));
        }
      }
      list.add(q[i]);
    }
    StringBuffer b = new StringBuffer();
    for (int i = 0; i < list.size(); i++) b.append(i == 0 ? "" : "|").append(list.get(i));
    return make(b.toString());
  }

  private static boolean hostOnly(List list)
  {
    return list.size() == 1 && ((OrdQuery)list.get(0)).getScheme().equals("local");
  }

  private static String join(String base, String rel)
  {
    List names = new ArrayList();
    String[] a = (base + "/" + rel).split("/");
    for (int i = 0; i < a.length; i++)
    {
      if (a[i].length() == 0) continue;
      if (a[i].equals("..") && !names.isEmpty() && !names.get(names.size() - 1).equals("..")) names.remove(names.size() - 1);
      else names.add(a[i]);
    }
    StringBuffer b = new StringBuffer(base.startsWith("/") ? "/" : "");
    for (int i = 0; i < names.size(); i++) b.append(i == 0 ? "" : "/").append(names.get(i));
    return b.toString();
  }

  /** The ord of the parent: the last path segment removed. */
  public BOrd getParent()
  {
    int slash = s.lastIndexOf('/');
    if (slash < 0) return NULL;
    if (slash > 0 && s.charAt(slash - 1) == ':') slash++;
    return make(s.substring(0, slash));
  }

  //////////////////////////////////////////////////////////////// resolve

  public BObject get() { return resolve(null).get(); }
  public BObject get(BObject base) { return resolve(base).get(); }
  public OrdTarget resolve() { return resolve(null); }

  /** Resolves the queries in turn, starting from the base object (may be null). */
  public OrdTarget resolve(BObject base)
  {
    if (isNull()) throw new UnresolvedException("null ord");
    OrdQuery[] q = parse();
    OrdTarget t = base == null ? null : new OrdTarget(null, base);
    for (int i = 0; i < q.length; i++)
    {
      String sc = q[i].getScheme(), body = q[i].getBody();
      // A local: query here yields a target with a null object, so a chain such as "local:|slot:a"
      // has no base and fails as unresolved, unlike Niagara, where local: resolves to the local
      // host object.
      if (sc.equals("local")) t = new OrdTarget(null, (BObject)null);
      else if (sc.equals("station")) t = new OrdTarget(t, station());
      else if (sc.equals("slot")) t = resolveSlot(t, body);
      else if (sc.equals("h")) t = new OrdTarget(t, findHandle(t, body));
      else if (sc.equals("service")) t = new OrdTarget(t, findService(station(), body));
      else if (sc.equals("module")) t = new OrdTarget(t, (BObject)moduleFile(body));
      else if (sc.equals("file"))
      {
        BIFile f = BFileSystem.INSTANCE.findFile(new FilePath(body));
        if (f == null) throw new UnresolvedException("File not found: " + this);
        t = new OrdTarget(t, (BObject)f);
      }
      else
      {
        BOrdScheme scheme = BOrdScheme.lookup(sc);
        if (scheme == null) throw new UnresolvedException("Unknown ord scheme '" + sc + "' in " + this);
        t = scheme.resolve(t, q[i]);
      }
    }
    if (t == null) throw new UnresolvedException(toString());
    return t;
  }

  private static BComponent station()
  {
    BComponent st = Sys.getStation();
    if (st == null) throw new UnresolvedException("No station is running");
    return st;
  }

  private OrdTarget resolveSlot(OrdTarget t, String body)
  {
    BObject start = t == null ? null : t.get();
    BComponent baseComp = t == null ? null : t.getComponent();
    SlotPath path = new SlotPath(body);
    BObject cur;
    if (path.isAbsolute())
    {
      BComponent c = baseComp != null ? baseComp : station();
      while (c.getParent() instanceof BComponent) c = (BComponent)c.getParent();
      cur = c;
    }
    else
    {
      if (start == null) throw new UnresolvedException("No base for " + this);
      cur = start;
    }
    String[] names = path.getNames();
    for (int i = 0; i < names.length; i++)
    {
      if (!(cur instanceof BComplex)) throw new UnresolvedException(this.toString());
      BComplex c = (BComplex)cur;
      if (names[i].equals(".."))
      {
        cur = c.getParent();
        if (cur == null) throw new UnresolvedException("No parent in " + this);
        continue;
      }
      Slot slot = c.getSlot(names[i]);
      if (slot == null) throw new UnresolvedException("Slot '" + names[i] + "' not found: " + this);
      if (i == names.length - 1 && c instanceof BComponent && !(slot.isProperty() && c.get(slot.asProperty()) instanceof BComponent))
        return new OrdTarget(t, (BComponent)c, slot);
      if (!slot.isProperty()) throw new UnresolvedException(this.toString());
      cur = c.get(slot.asProperty());
    }
    return new OrdTarget(t, cur);
  }

  private BComponent findHandle(OrdTarget t, String handle)
  {
    BComponent base = t == null ? null : t.getComponent();
    BComponentSpace space = base != null && base.getComponentSpace() != null ? base.getComponentSpace() : station().getComponentSpace();
    BComponent r = space == null ? null : space.findByHandle(handle);
    if (r == null) throw new UnresolvedException("Handle not found: " + this);
    return r;
  }

  /** The first component (depth-first from the station) whose type or a supertype has the spec's type name. */
  private BComponent findService(BComponent c, String spec)
  {
    // Only the text after the first ':' is used, so the module part of a spec such as
    // "module:Type" is ignored and the first component found depth-first whose type or supertype
    // has that name is taken, unlike Niagara, which looks the service up by its full type spec.
    BComponent r = search(c, spec.substring(spec.indexOf(':') + 1));
    if (r == null) throw new UnresolvedException("Service not found: " + this);
    return r;
  }

  private static BComponent search(BComponent c, String typeName)
  {
    for (Type t = c.getType(); t != null; t = t.getSuperType())
      if (t.getTypeName().equals(typeName)) return c;
    BComponent[] kids = c.getChildComponents();
    for (int i = 0; i < kids.length; i++)
    {
      BComponent r = search(kids[i], typeName);
      if (r != null) return r;
    }
    return null;
  }

  /** "//module/path" to the file under the module's root. */
  private BIFile moduleFile(String body)
  {
    String p = body.startsWith("//") ? body.substring(2) : body;
    int slash = p.indexOf('/');
    if (slash <= 0) throw new UnresolvedException("Invalid module ord: " + this);
    String path = p.substring(slash + 1);
    BModule m;
    try { m = Sys.getModule(p.substring(0, slash)); }
    catch (RuntimeException e) { throw new UnresolvedException("Module not found: " + this, e); }
    URL url = m.getResource(path);
    if (url == null) throw new UnresolvedException("Module file not found: " + this);
    return new BDataFile(new BLocalFileStore(url, new FilePath("/" + path)));
  }

  //////////////////////////////////////////////////////////////// simple

  public String encodeToString() { return s; }
  public BObject decodeFromString(String str) throws IOException { return make(str); }
  public String toString() { return s; }
  public boolean equals(Object o) { return o instanceof BOrd && ((BOrd)o).s.equals(s); }
  public int hashCode() { return s.hashCode(); }

  public static final Type TYPE = Sys.loadType(BOrd.class);
  public Type getType() { return TYPE; }

  private final String s;
}
