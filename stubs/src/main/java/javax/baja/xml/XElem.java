/* Stand-in for the Niagara framework (javax.baja.xml.XElem), written from this project's callers. */
package javax.baja.xml;

import java.util.ArrayList;
import java.util.List;

/** An XML element: a name, ordered attributes and content (child elements or text). */
public class XElem
{
  public XElem(String name) { this.name = name; }

  public String name() { return name; }

  // attributes

  public int attrIndex(String attr)
  {
    for (int i = 0; i < attrNames.size(); i++)
      if (attrNames.get(i).equals(attr)) return i;
    return -1;
  }

  public XElem addAttr(String attr, String value)
  {
    attrNames.add(attr);
    attrValues.add(value);
    return this;
  }

  public XElem setAttr(String attr, String value)
  {
    int i = attrIndex(attr);
    if (i < 0) return addAttr(attr, value);
    attrValues.set(i, value);
    return this;
  }

  /** Value of the attribute; throws XException if it is missing. */
  public String get(String attr)
  {
    int i = attrIndex(attr);
    if (i < 0) throw new XException("Missing attribute '" + attr + "' on <" + name + ">");
    return (String)attrValues.get(i);
  }

  public String get(String attr, String def)
  {
    int i = attrIndex(attr);
    return i < 0 ? def : (String)attrValues.get(i);
  }

  public int geti(String attr) { return parseInt(attr, get(attr)); }
  public int geti(String attr, int def) { String s = get(attr, null); return s == null ? def : parseInt(attr, s); }
  public double getd(String attr) { return parseDouble(attr, get(attr)); }
  public double getd(String attr, double def) { String s = get(attr, null); return s == null ? def : parseDouble(attr, s); }
  public boolean getb(String attr) { return parseBool(attr, get(attr)); }
  public boolean getb(String attr, boolean def) { String s = get(attr, null); return s == null ? def : parseBool(attr, s); }

  private int parseInt(String attr, String s)
  {
    try { return Integer.parseInt(s.trim()); }
    catch (NumberFormatException e) { throw new XException("Invalid int '" + s + "' for " + attr); }
  }

  private double parseDouble(String attr, String s)
  {
    try { return Double.parseDouble(s.trim()); }
    catch (NumberFormatException e) { throw new XException("Invalid double '" + s + "' for " + attr); }
  }

  private boolean parseBool(String attr, String s)
  {
    if (s.trim().equals("true")) return true;
    if (s.trim().equals("false")) return false;
    throw new XException("Invalid boolean '" + s + "' for " + attr);
  }

  // content

  public int contentSize() { return content.size(); }

  public XElem addContent(XElem child)
  {
    content.add(child);
    return this;
  }

  /** Adds a run of character data. */
  public XElem addText(String text)
  {
    content.add(text);
    return this;
  }

  public void removeContent(XElem child) { content.remove(child); }

  /** The child elements in document order. */
  public XElem[] elems()
  {
    List list = new ArrayList();
    for (int i = 0; i < content.size(); i++)
      if (content.get(i) instanceof XElem) list.add(content.get(i));
    return (XElem[])list.toArray(new XElem[list.size()]);
  }

  /** The first child element of the given name, or null. */
  public XElem elem(String elemName)
  {
    for (int i = 0; i < content.size(); i++)
    {
      Object o = content.get(i);
      if (o instanceof XElem && ((XElem)o).name.equals(elemName)) return (XElem)o;
    }
    return null;
  }

  // write

  public void write(XWriter out) { write(out, 0); out.flush(); }

  private void write(XWriter out, int indent)
  {
    out.indent(indent).w('<').w(name);
    for (int i = 0; i < attrNames.size(); i++)
      out.w(' ').w((String)attrNames.get(i)).w("=\"").safe((String)attrValues.get(i)).w('"');
    if (content.isEmpty()) { out.w("/>\n"); return; }
    if (content.size() == 1 && content.get(0) instanceof String)
    {
      out.w('>').safe((String)content.get(0)).w("</").w(name).w(">\n");
      return;
    }
    out.w(">\n");
    for (int i = 0; i < content.size(); i++)
    {
      Object o = content.get(i);
      if (o instanceof XElem) ((XElem)o).write(out, indent + 1);
      else out.indent(indent + 1).safe((String)o).w('\n');
    }
    out.indent(indent).w("</").w(name).w(">\n");
  }

  public String toString() { return "<" + name + ">"; }

  private String name;
  private List attrNames = new ArrayList();
  private List attrValues = new ArrayList();
  private List content = new ArrayList();
}
