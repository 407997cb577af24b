/* Stand-in for the Niagara framework (javax.baja.ui.px.PxEncoder), written from this project's callers. */
package javax.baja.ui.px;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import javax.baja.sys.BComplex;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;

/**
 * Writes a widget tree as a px file in the format PxDecoder reads: the element tag is the type
 * spec ("bajaui:Label") when it resolves back to the class, else the class name; simple frozen
 * properties that differ from their default are attributes; dynamic simple properties are
 * &lt;prop name type value/&gt; elements; complex values (child widgets, bindings) are child elements.
 */
public class PxEncoder
{
  public PxEncoder(OutputStream out) throws IOException
  {
    this.out = new OutputStreamWriter(out, "UTF-8");
  }

  public void encodeDocument(BWidget root) throws IOException
  {
    out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<px version=\"1.0\">\n <content>\n");
    encode(root, null, "  ");
    out.write(" </content>\n</px>\n");
    out.flush();
  }

  public void close() throws IOException { out.close(); }

  private void encode(BComplex c, String name, String indent) throws IOException
  {
    String tag = tag(c.getType());
    out.write(indent + "<" + tag);
    if (name != null) attr("name", name);
    Property[] props = c.getPropertiesArray();
    boolean hasKids = false;
    for (int i = 0; i < props.length; i++)
    {
      Property p = props[i];
      BValue v = c.get(p);
      if (v instanceof BSimple)
      {
        String text = ((BSimple)v).encodeToString();
        if (!p.isDynamic())
        {
          if (v.equals(p.getDefaultValue()) || p.getName().equals("name")) continue;
          attr(p.getName(), text);
        }
        else hasKids = true;
      }
      else if (v instanceof BComplex)
      {
        if (!p.isDynamic() && v instanceof BNullWidget) continue;
        hasKids = true;
      }
    }
    if (!hasKids) { out.write("/>\n"); return; }
    out.write(">\n");
    for (int i = 0; i < props.length; i++)
    {
      Property p = props[i];
      BValue v = c.get(p);
      if (v instanceof BSimple && p.isDynamic())
      {
        out.write(indent + " <prop");
        attr("name", p.getName());
        attr("type", v.getType().toString());
        attr("value", ((BSimple)v).encodeToString());
        out.write("/>\n");
      }
      else if (v instanceof BComplex && (p.isDynamic() || !(v instanceof BNullWidget)))
        encode((BComplex)v, p.getName(), indent + " ");
    }
    out.write(indent + "</" + tag + ">\n");
  }

  private static String tag(Type t)
  {
    String spec = t.toString();
    try { if (Sys.getType(spec).getTypeClass() == t.getTypeClass()) return spec; }
    catch (RuntimeException e) { }
    return t.getTypeClass().getName();
  }

  private void attr(String n, String v) throws IOException
  {
    out.write(" " + n + "=\"" + escape(v) + "\"");
  }

  private static String escape(String s)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < s.length(); i++)
    {
      char ch = s.charAt(i);
      switch (ch)
      {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\n': sb.append("&#10;"); break;
        default: sb.append(ch);
      }
    }
    return sb.toString();
  }

  private final Writer out;
}
