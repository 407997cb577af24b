/* Stand-in for the Niagara framework (javax.baja.util.Lexicon), written from this project's callers. */
package javax.baja.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.baja.sys.BModule;
import javax.baja.sys.Sys;

/**
 * The texts of a module: its module.lexicon (java.util.Properties, UTF-8) at the module root.
 * A name that is no registered module (e.g. "error") reads ascCommon's lexicon.
 */
public class Lexicon
{
  private static final Map<BModule, Properties> cache = new HashMap<BModule, Properties>();

  /** The module name. */
  public final String module;
  private final Properties props;

  private Lexicon(String module, Properties props)
  {
    this.module = module;
    this.props = props;
  }

  public static Lexicon make(BModule m) { return make(m.getModuleName()); }
  public static Lexicon make(Class cls) { return make(Sys.getModuleForClass(cls)); }

  public static Lexicon make(String module)
  {
    BModule m = module == null ? null : Sys.findModule(module);
    if (m == null || m.getResource("module.lexicon") == null) m = Sys.findModule("ascCommon");
    return new Lexicon(module, m == null ? new Properties() : props(m));
  }

  private static Properties props(BModule m)
  {
    synchronized (cache)
    {
      Properties p = cache.get(m);
      if (p != null) return p;
    }
    Properties p = new Properties();
    URL u = m.getResource("module.lexicon");
    if (u != null)
    {
      try
      {
        InputStream in = u.openStream();
        try { p.load(new InputStreamReader(in, "UTF-8")); }
        finally { in.close(); }
      }
      catch (Exception e) { System.out.println("ERROR [lexicon] cannot read " + u + ": " + e); }
    }
    synchronized (cache) { cache.put(m, p); }
    return p;
  }

  /** The text of key, or null. */
  public String get(String key) { return key == null ? null : props.getProperty(key); }
  public String get(String key, String def) { String s = get(key); return s == null ? def : s; }

  /** The text of key (the key itself when absent). */
  public String getText(String key) { return get(key, key); }

  /** The text of key with {0}, {1} ... replaced by the arguments. */
  public String getText(String key, Object[] args)
  {
    String s = getText(key);
    if (s == null || args == null) return s;
    for (int i = 0; i < args.length; i++) s = s.replace("{" + i + "}", String.valueOf(args[i]));
    return s;
  }

  public String getText(String key, Object arg) { return getText(key, new Object[] { arg }); }

  public String toString() { return "Lexicon[" + module + "]"; }
}
