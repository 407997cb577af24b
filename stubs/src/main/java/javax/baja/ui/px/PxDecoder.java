/* Stand-in for the Niagara framework (javax.baja.ui.px.PxDecoder), written from this project's callers. */
package javax.baja.ui.px;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import javax.baja.file.BIFile;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComplex;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads a px file: plain XML of widgets, their properties and children.
 * <pre>
 * &lt;px version="1.0"&gt;
 *   &lt;import&gt;&lt;module name="ascCommon"/&gt;&lt;/import&gt;        (optional: modules for short type names)
 *   &lt;content&gt;
 *     &lt;CanvasPane viewSize="640,480"&gt;                    (one root widget)
 *       &lt;Label name="title" layout="10,10,200,20" text="Wiring"/&gt;
 *       &lt;ascCommon:FloatTextField name="t1"&gt;
 *         &lt;prop name="extra" type="baja:Double" value="2.5"/&gt;   (a dynamic simple property)
 *       &lt;/ascCommon:FloatTextField&gt;
 *     &lt;/CanvasPane&gt;
 *   &lt;/content&gt;
 * &lt;/px&gt;
 * </pre>
 * An element's tag is its type: a spec "module:Name", a Java class name, or a short name
 * ("Label", "pane:BorderPane" style names of javax.baja.ui and its subpackages, else looked up in
 * the imported modules). Attributes other than "name" set properties from their text form; a
 * child element is a child component: it replaces the frozen property of its name, or is added
 * as a dynamic slot (named by its "name" attribute).
 */
public class PxDecoder
{
  public PxDecoder(BIFile file) { this.file = file; }

  /** The root widget of the document. */
  public BWidget decodeDocument() throws Exception
  {
    InputStream in = file.getInputStream();
    Document doc;
    try
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(false);
      doc = f.newDocumentBuilder().parse(in);
    }
    finally { in.close(); }
    Element root = doc.getDocumentElement();
    Element[] top = elements(root);
    Element content = root;
    for (int i = 0; i < top.length; i++)
    {
      if (top[i].getTagName().equals("import"))
      {
        Element[] mods = elements(top[i]);
        for (int k = 0; k < mods.length; k++) modules.add(mods[k].getAttribute("name"));
      }
      else if (top[i].getTagName().equals("content")) content = top[i];
    }
    Element[] roots = elements(content);
    ArrayList widgets = new ArrayList();
    for (int i = 0; i < roots.length; i++)
      if (!roots[i].getTagName().equals("import") && !roots[i].getTagName().equals("content")) widgets.add(roots[i]);
    if (widgets.isEmpty()) throw new IOException("px document has no widget: " + file.getFileName());
    BObject o = decode((Element)widgets.get(0));
    if (!(o instanceof BWidget)) throw new IOException("px root is not a widget: " + o.getType());
    return (BWidget)o;
  }

  private BObject decode(Element e) throws Exception
  {
    BObject obj = newInstance(e.getTagName());
    if (!(obj instanceof BComplex)) return obj;
    BComplex c = (BComplex)obj;
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr a = (Attr)attrs.item(i);
      if (!a.getName().equals("name")) setText(c, a.getName(), null, a.getValue());
    }
    Element[] kids = elements(e);
    for (int i = 0; i < kids.length; i++)
    {
      Element k = kids[i];
      String name = k.hasAttribute("name") ? k.getAttribute("name") : null;
      if (k.getTagName().equals("prop"))
      {
        setText(c, name, k.hasAttribute("type") ? k.getAttribute("type") : null, k.getAttribute("value"));
        continue;
      }
      BObject child = decode(k);
      Property p = name == null ? null : c.getProperty(name);
      if (p != null && !p.isDynamic()) c.set(p, (BValue)child);
      else if (c instanceof BComponent) ((BComponent)c).add(name, (BValue)child);
    }
    return obj;
  }

  /** Sets a property from its text: frozen and existing properties decode by their current value, new ones by type (String by default). */
  private static void setText(BComplex c, String name, String type, String text) throws Exception
  {
    Property p = c.getProperty(name);
    if (p != null)
    {
      BValue cur = c.get(p);
      if (cur instanceof BSimple) c.set(p, (BValue)((BSimple)cur).decodeFromString(text));
      return;
    }
    BValue v = BString.make(text);
    if (type != null)
    {
      BObject proto = Sys.getType(type).getInstance();
      if (proto instanceof BSimple) v = (BValue)((BSimple)proto).decodeFromString(text);
    }
    if (c instanceof BComponent) ((BComponent)c).add(name, v);
  }

  private BObject newInstance(String tag) throws Exception
  {
    Class cls = null;
    int colon = tag.indexOf(':');
    if (colon > 0)
    {
      try { return Sys.getType(tag).getInstance(); }
      catch (RuntimeException ex) { cls = uiClass(tag.substring(colon + 1)); if (cls == null) throw ex; }
    }
    else if (tag.indexOf('.') > 0) cls = loadClass(tag);
    else
    {
      cls = uiClass(tag);
      for (int i = 0; cls == null && i < modules.size(); i++)
      {
        try { return Sys.getType(modules.get(i) + ":" + tag).getInstance(); }
        catch (RuntimeException ex) { }
      }
    }
    if (cls == null) throw new IOException("Unknown px type: " + tag);
    return Sys.loadType(cls).getInstance();
  }

  private static final String[] PACKAGES = { "javax.baja.ui.", "javax.baja.ui.pane.", "javax.baja.ui.shape.",
    "javax.baja.ui.list.", "javax.baja.ui.table.", "javax.baja.ui.naming.", "javax.baja.ui.transfer." };

  /** A widget class of javax.baja.ui by its type name ("Label" or "BLabel"), or null. */
  static Class uiClass(String name)
  {
    String n = name.startsWith("B") && name.length() > 1 && Character.isUpperCase(name.charAt(1)) ? name : "B" + name;
    for (int i = 0; i < PACKAGES.length; i++)
    {
      try { return Class.forName(PACKAGES[i] + n); }
      catch (ClassNotFoundException e) { }
    }
    return null;
  }

  private static Class loadClass(String name) throws ClassNotFoundException
  {
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    if (cl != null)
    {
      try { return Class.forName(name, true, cl); }
      catch (ClassNotFoundException e) { }
    }
    return Class.forName(name);
  }

  private static Element[] elements(Element e)
  {
    ArrayList list = new ArrayList();
    NodeList nl = e.getChildNodes();
    for (int i = 0; i < nl.getLength(); i++)
      if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) list.add(nl.item(i));
    return (Element[])list.toArray(new Element[list.size()]);
  }

  private final BIFile file;
  private final ArrayList modules = new ArrayList();
}
