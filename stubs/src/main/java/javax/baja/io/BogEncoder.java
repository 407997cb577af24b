/* Stand-in for the Niagara framework (javax.baja.io.BogEncoder), written from this project's callers. */
package javax.baja.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.xml.XWriter;

/**
 * Writes values as XML elements: {@code <p n="name" t="module:Type" c="class" v="text"/>} for a
 * simple (v from encodeToString), and a {@code <p>} holding one {@code <p>} per property
 * (frozen and dynamic; f="flags" on dynamic ones) for a struct or component.
 * encodeDocument wraps the value in {@code <bajaObjectGraph>}; encode writes the element only.
 */
public class BogEncoder extends XWriter
{
  public BogEncoder(OutputStream out) { super(out); }

  public BogEncoder(File file) throws IOException { this(new FileOutputStream(file)); }

  /** Writes the XML header, the graph element and the value. */
  public void encodeDocument(BValue value) throws IOException
  {
    write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<bajaObjectGraph version=\"1.0\">\n");
    encode(value);
    write("</bajaObjectGraph>\n");
    flush();
  }

  /** Writes the value's element. */
  public void encode(BValue value) throws IOException { encode(value, null, 0, 0); }

  private void encode(BValue v, String name, int flags, int depth) throws IOException
  {
    indent(depth).w("<p");
    if (name != null) w(" n=\"").safe(name).w('"');
    w(" t=\"").safe(v.getType().toString()).w("\" c=\"").safe(v.getClass().getName()).w('"');
    if (flags != 0) w(" f=\"").w(Integer.toHexString(flags)).w('"');
    if (v instanceof BSimple)
    {
      w(" v=\"").safe(((BSimple)v).encodeToString()).w("\"/>\n");
      return;
    }
    Property[] props = v instanceof BComplex ? ((BComplex)v).getPropertiesArray() : new Property[0];
    if (props.length == 0) { w("/>\n"); return; }
    w(">\n");
    BComplex c = (BComplex)v;
    for (int i = 0; i < props.length; i++)
    {
      BValue pv = c.get(props[i]);
      if (pv == null) continue;
      int f = props[i].isDynamic() && c instanceof BComponent ? c.getFlags(props[i]) : 0;
      encode(pv, props[i].getName(), f, depth + 1);
    }
    indent(depth).w("</p>\n");
  }
}
