/* Stand-in for the Niagara framework (javax.baja.naming.BOrdScheme), written from this project's callers. */
package javax.baja.naming;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BModule;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.xml.XElem;
import javax.baja.xml.XParser;

/**
 * A scheme of ord queries, known by its id. A scheme registers itself under its id when made;
 * BOrd asks the registered schemes for ids it does not handle itself.
 */
public abstract class BOrdScheme extends BObject
{
  protected BOrdScheme(String id)
  {
    this.id = id;
    synchronized (schemes) { schemes.put(id, this); }
  }

  public String getId() { return id; }

  public abstract OrdTarget resolve(OrdTarget base, OrdQuery query)
    throws SyntaxException, UnresolvedException;

  /**
   * The scheme registered under the id, or null. A scheme not made yet is looked up in the
   * modules' META-INF/module.xml as {@code <ordScheme id="x" class="fqcn"/>} and made.
   */
  static BOrdScheme lookup(String id)
  {
    synchronized (schemes)
    {
      BOrdScheme s = (BOrdScheme)schemes.get(id);
      if (s != null) return s;
    }
    BModule[] mods = Sys.getModules();
    for (int i = 0; i < mods.length; i++)
    {
      URL u = mods[i].getResource("META-INF/module.xml");
      if (u == null) continue;
      try
      {
        XElem[] elems = XParser.make(u.openStream()).parse().elems();
        for (int j = 0; j < elems.length; j++)
        {
          if (!elems[j].name().equals("ordScheme") || !id.equals(elems[j].get("id", null))) continue;
          Class cls = mods[i].loadClass(elems[j].get("class"));
          synchronized (schemes) { if (!schemes.containsKey(id)) cls.newInstance(); }
          synchronized (schemes) { return (BOrdScheme)schemes.get(id); }
        }
      }
      catch (Exception e) { System.out.println("ERROR [ord] ord scheme " + id + ": " + e); }
    }
    return null;
  }

  private static final Map schemes = new HashMap();
  private final String id;
}
