/* Stand-in for the Niagara framework (javax.baja.sys.Sys), written from this project's callers. */
package javax.baja.sys;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.baja.agent.BasicAgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.registry.Registry;
import javax.baja.registry.TypeInfo;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Types and modules. A class's module is the code-source root holding META-INF/module.xml;
 * classes of a root without one (the stand-ins) get a module named after their package.
 * The start program calls registerModules(loader) to register every module a loader sees.
 */
public final class Sys
{
  private static final Map<Class, Type> types = new HashMap<Class, Type>();
  private static final Map<String, BModule> modulesByName = new LinkedHashMap<String, BModule>();
  private static final Map<String, BModule> modulesByRoot = new HashMap<String, BModule>();
  private static final java.util.Set<String> plainRoots = new java.util.HashSet<String>();
  private static BStation station;
  private static boolean scanned;

  private Sys() {}

  //////////////////////////////////////////////////////////////// types

  public static Type loadType(Class cls)
  {
    while (cls.isArray()) cls = cls.getComponentType();
    Type t;
    synchronized (types)
    {
      t = types.get(cls);
      if (t == null)
      {
        t = new Type(cls, getModuleForClass(cls));
        types.put(cls, t);
      }
    }
    t.frozenSlots();
    return t;
  }

  /** A type by spec "module:Name": a type already loaded, or one the module declares. */
  public static Type getType(String spec)
  {
    int c = spec.indexOf(':');
    if (c < 0) throw new BajaRuntimeException("Invalid type spec: " + spec);
    String mod = spec.substring(0, c), name = spec.substring(c + 1);
    synchronized (types)
    {
      for (Type t : types.values())
        if (t.name.equals(name) && t.module.name.equals(mod)) return t;
    }
    BModule m = getModule(mod);
    String cn = m.typeClasses.get(name);
    if (cn != null)
    {
      try { return loadType(m.loadClass(cn)); }
      catch (ClassNotFoundException e) { throw new BajaRuntimeException("Unknown type: " + spec, e); }
    }
    for (int i = 0; i < m.packages.size(); i++)
    {
      try { return loadType(m.loadClass(m.packages.get(i) + ".B" + name)); }
      catch (ClassNotFoundException e) {}
    }
    throw new BajaRuntimeException("Unknown type: " + spec);
  }

  public static BObject newInstance(String module, String className)
  {
    try { return loadType(loadClass(module, className)).getInstance(); }
    catch (ClassNotFoundException e) { throw new BajaRuntimeException(e.toString(), e); }
  }

  public static Class loadClass(String module, String className) throws ClassNotFoundException
  {
    return getModule(module).loadClass(className);
  }

  //////////////////////////////////////////////////////////////// modules

  public static BModule getModuleForClass(Class cls)
  {
    String root = rootOf(cls);
    synchronized (modulesByName)
    {
      if (root != null && !plainRoots.contains(root))
      {
        BModule m = modulesByRoot.get(root);
        if (m != null) return m;
        m = readModule(root, cls.getClassLoader());
        if (m != null) return m;
        plainRoots.add(root);
      }
      String name = packageModuleName(cls);
      BModule m = modulesByName.get(name);
      if (m == null)
      {
        m = new BModule(name, null, cls.getClassLoader());
        modulesByName.put(name, m);
        if (name.equals("baja")) m.packages.add("javax.baja.sys");
      }
      String pkg = cls.getName().lastIndexOf('.') < 0 ? "" : cls.getName().substring(0, cls.getName().lastIndexOf('.'));
      if (!m.packages.contains(pkg)) m.packages.add(pkg);
      return m;
    }
  }

  /** The module of the given name; throws ModuleNotFoundException. */
  public static BModule getModule(String name)
  {
    BModule m = findModule(name);
    if (m == null) throw new ModuleNotFoundException(name);
    return m;
  }

  /** The module of the given name, or null; scans the current loaders once when not yet known. */
  public static BModule findModule(String name)
  {
    synchronized (modulesByName)
    {
      BModule m = modulesByName.get(name);
      if (m != null) return m;
      if (scanned) return standInModule(name);
    }
    scanDefaultLoaders();
    synchronized (modulesByName)
    {
      BModule m = modulesByName.get(name);
      return m != null ? m : standInModule(name);
    }
  }

  /** The core module "baja". */
  public static BModule getBajaModule() { return getModuleForClass(Sys.class); }

  public static Registry getRegistry() { return Registry.INSTANCE; }

  /** Registers every META-INF/module.xml the loader sees (the start program calls this). */
  public static void registerModules(ClassLoader loader)
  {
    try
    {
      Enumeration<URL> e = loader.getResources("META-INF/module.xml");
      while (e.hasMoreElements())
      {
        String u = e.nextElement().toString();
        String root = u.substring(0, u.length() - "META-INF/module.xml".length());
        synchronized (modulesByName)
        {
          if (!modulesByRoot.containsKey(root)) readModule(root, loader);
        }
      }
    }
    catch (Exception ex) { throw new BajaRuntimeException("Cannot scan modules: " + ex, ex); }
  }

  /** Every module registered so far. */
  public static BModule[] getModules()
  {
    synchronized (modulesByName) { return modulesByName.values().toArray(new BModule[0]); }
  }

  private static void scanDefaultLoaders()
  {
    scanned = true;
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    if (cl != null) registerModules(cl);
    if (Sys.class.getClassLoader() != null && Sys.class.getClassLoader() != cl)
      registerModules(Sys.class.getClassLoader());
  }

  private static String rootOf(Class cls)
  {
    try
    {
      CodeSource cs = cls.getProtectionDomain().getCodeSource();
      if (cs == null || cs.getLocation() == null) return null;
      String loc = cs.getLocation().toString();
      if (loc.endsWith("/")) return loc;
      return "jar:" + loc + "!/";
    }
    catch (Exception e) { return null; }
  }

  /** Reads root/META-INF/module.xml; registers and returns the module, or null when absent. */
  private static BModule readModule(String root, ClassLoader loader)
  {
    Document doc;
    try
    {
      InputStream in = new URL(root + "META-INF/module.xml").openStream();
      try { doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in); }
      finally { in.close(); }
    }
    catch (Exception e) { return null; }
    Element top = doc.getDocumentElement();
    String name = top.getAttribute("name");
    BModule m = modulesByName.get(name);
    if (m != null && m.root != null) { modulesByRoot.put(root, m); return m; }
    m = new BModule(name, root, loader);
    if (top.hasAttribute("description")) m.description = top.getAttribute("description");
    if (top.hasAttribute("vendorVersion")) m.vendorVersion = top.getAttribute("vendorVersion");
    NodeList tl = top.getElementsByTagName("type");
    for (int i = 0; i < tl.getLength(); i++)
    {
      Element t = (Element)tl.item(i);
      String tn = t.getAttribute("name");
      m.typeClasses.put(tn, t.getAttribute("class"));
      NodeList al = t.getElementsByTagName("agent");
      for (int j = 0; j < al.getLength(); j++)
        m.agents.add(new String[] { tn, ((Element)al.item(j)).getAttribute("on") });
    }
    modulesByName.put(name, m);
    modulesByRoot.put(root, m);
    return m;
  }

  /** package prefix, module name of the stand-in modules */
  private static final String[] STAND_IN = {
    "javax.baja.lonworks", "lonworks", "javax.baja.bacnet", "bacnet", "com.tridium.lonworks", "lonworks",
    "com.tridium.bacnet", "bacnet", "javax.baja.ui", "bajaui", "javax.baja.workbench", "workbench",
    "com.tridium.workbench", "workbench", "javax.baja.control", "control", "javax.baja.driver", "driver" };

  /**
   * A stand-in module known by name before any of its classes is loaded: a mapped name, or
   * javax.baja.<name> / com.tridium.<name> when such a package is on the class path.
   */
  private static BModule standInModule(String name)
  {
    if (name.equals("baja")) return getBajaModule();
    List<String> pkgs = new ArrayList<String>();
    for (int i = 0; i < STAND_IN.length; i += 2)
      if (STAND_IN[i + 1].equals(name)) pkgs.add(STAND_IN[i]);
    ClassLoader cl = Sys.class.getClassLoader();
    String[] guess = { "javax.baja." + name, "com.tridium." + name };
    for (int i = 0; i < guess.length; i++)
      if (cl != null && cl.getResource(guess[i].replace('.', '/') + "/") != null && !pkgs.contains(guess[i])) pkgs.add(guess[i]);
    if (pkgs.isEmpty()) return null;
    BModule m = new BModule(name, null, cl);
    m.packages.addAll(pkgs);
    modulesByName.put(name, m);
    return m;
  }

  private static String packageModuleName(Class cls)
  {
    String p = cls.getName();
    int dot = p.lastIndexOf('.');
    p = dot < 0 ? "" : p.substring(0, dot);
    if (p.equals("javax.baja.sys")) return "baja";
    for (int i = 0; i < STAND_IN.length; i += 2)
      if (p.equals(STAND_IN[i]) || p.startsWith(STAND_IN[i] + ".")) return STAND_IN[i + 1];
    return p.substring(p.lastIndexOf('.') + 1);
  }

  //////////////////////////////////////////////////////////////// agents

  /** The agents registered on the type or any of its supertypes (nearest type first). */
  static AgentList agentsFor(Type type)
  {
    if (!scanned) scanDefaultLoaders();
    List<Type> on = new ArrayList<Type>();
    for (Class c = type.cls; c != null && BObject.class.isAssignableFrom(c); c = c.getSuperclass())
    {
      on.add(loadType(c));
      addInterfaces(c, on);
    }
    AgentList list = new AgentList();
    BModule[] mods = getModules();
    for (int s = 0; s < on.size(); s++)
    {
      String spec = on.get(s).toString();
      for (int i = 0; i < mods.length; i++)
        for (int j = 0; j < mods[i].agents.size(); j++)
        {
          String[] a = mods[i].agents.get(j);
          if (a[1].equals(spec))
            list.add(new BasicAgentInfo(new TypeInfo(mods[i], a[0], mods[i].typeClasses.get(a[0])),
              new TypeInfo[] { on.get(s).getTypeInfo() }));
        }
    }
    return list;
  }

  private static void addInterfaces(Class c, List<Type> on)
  {
    Class[] is = c.getInterfaces();
    for (int i = 0; i < is.length; i++)
    {
      Type t = loadType(is[i]);
      if (!on.contains(t)) on.add(t);
      addInterfaces(is[i], on);
    }
  }

  //////////////////////////////////////////////////////////////// station

  public static BStation getStation() { return station; }
  private static boolean stationStarted;
  /** True once every component of the station has started (components started at boot see false). */
  public static boolean isStationStarted() { return station != null && stationStarted && station.isRunning(); }
  /**
   * True as soon as the station has started, unlike Niagara, where steady state comes only after a
   * delay following start.
   */
  public static boolean atSteadyState() { return isStationStarted(); }

  /** Makes the station the root of a component space and starts it (the start program calls this). */
  public static void startStation(BStation s)
  {
    station = s;
    stationStarted = false;
    new BComponentSpace("station", s);
    s.startTree();
    stationStarted = true;
    s.stationStartedTree();
  }

  /** The host's home directory: -Dbaja.home, else <tmp>/baja-home (created when missing). */
  public static File getBajaHome()
  {
    File f = new File(System.getProperty("baja.home", new File(System.getProperty("java.io.tmpdir"), "baja-home").getPath()));
    f.mkdirs();
    return f;
  }

  /** The station's directory: -Dbaja.stationHome, else <baja home>/stations/station. */
  public static File getStationHome()
  {
    File f = new File(System.getProperty("baja.stationHome", new File(getBajaHome(), "stations/station").getPath()));
    f.mkdirs();
    return f;
  }
}
