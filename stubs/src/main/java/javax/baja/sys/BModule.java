/* Stand-in for the Niagara framework (javax.baja.sys.BModule), written from this project's callers. */
package javax.baja.sys;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.baja.util.Lexicon;
import javax.baja.util.Version;

/**
 * A module: a name, the root (directory or jar) of its code and resources, the loader of its
 * classes, and the types and agents its META-INF/module.xml declares.
 */
public class BModule extends BObject
{
  final String name;
  final String root;          // "file:/dir/" or "jar:file:/x.jar!/", null for a stand-in package module
  final ClassLoader loader;
  final Map<String, String> typeClasses = new LinkedHashMap<String, String>();
  final List<String[]> agents = new ArrayList<String[]>();   // {agent type name, on spec}
  final List<String> packages = new ArrayList<String>();      // packages of a stand-in module
  String description = "";
  String vendorVersion = "1.0";

  BModule(String name, String root, ClassLoader loader)
  {
    this.name = name;
    this.root = root;
    this.loader = loader;
  }

  public String getModuleName() { return name; }
  public Lexicon getLexicon() { return Lexicon.make(this); }
  public Version getVendorVersion() { return new Version(vendorVersion); }
  public String getDescription() { return description; }
  public ClassLoader getClassLoader() { return loader; }

  /** The URL of a file under this module's root, or null when absent. */
  public URL getResource(String path)
  {
    if (root == null) return null;
    while (path.startsWith("/")) path = path.substring(1);
    try
    {
      URL u = new URL(root + path);
      InputStream in = u.openStream();
      in.close();
      return u;
    }
    catch (Exception e) { return null; }
  }

  public Class loadClass(String className) throws ClassNotFoundException
  {
    return Class.forName(className, true, loader != null ? loader : BModule.class.getClassLoader());
  }

  public String toString() { return name; }
}
