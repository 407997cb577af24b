/* Stand-in for the Niagara framework (javax.baja.io.BogDecoder), written from this project's callers. */
package javax.baja.io;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.zip.ZipInputStream;

import javax.baja.file.BIFile;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.xml.XElem;
import javax.baja.xml.XParser;

/**
 * Reads back what BogEncoder/ValueDocEncoder wrote (plain or zipped): the first value element
 * of the graph. Frozen properties are set, other children are added as dynamic properties of a
 * component; a child that cannot be decoded is skipped and counted as a warning.
 */
public class BogDecoder
{
  public BogDecoder(InputStream in) { this.in = in; }
  public BogDecoder(File file) throws IOException { this(new FileInputStream(file)); }
  public BogDecoder(BIFile file) throws IOException { this(file.getInputStream()); }

  /** The decoded root value. */
  public BValue decodeDocument() throws Exception
  {
    InputStream s = new BufferedInputStream(in);
    s.mark(4);
    int b0 = s.read(), b1 = s.read();
    s.reset();
    if (b0 == 'P' && b1 == 'K')
    {
      ZipInputStream z = new ZipInputStream(s);
      if (z.getNextEntry() == null) throw new IOException("Empty zip document");
      s = z;
    }
    XElem root = XParser.make(s).parse();
    XElem p = root.name().equals("p") ? root : root.elem("p");
    if (p == null) throw new IOException("No value in document");
    return decode(p, null);
  }

  public int getWarningCount() { return warnings; }

  public void close()
  {
    try { in.close(); } catch (IOException e) { }
  }

  private BValue decode(XElem e, BValue current) throws Exception
  {
    Type type = type(e, current);
    if (type.isSimple())
    {
      BObject base = current != null && current.getType() == type ? current : simpleInstance(type);
      return (BValue)((BSimple)base).decodeFromString(e.get("v", ""));
    }
    BComplex c = (BComplex)type.getInstance();
    XElem[] kids = e.elems();
    for (int i = 0; i < kids.length; i++)
    {
      String name = kids[i].get("n", null);
      try
      {
        Slot slot = name == null ? null : c.getSlot(name);
        if (slot != null && slot.isProperty())
        {
          Property prop = slot.asProperty();
          c.set(prop, decode(kids[i], c.get(prop)));
        }
        else if (slot == null && name != null && c instanceof BComponent)
          ((BComponent)c).add(name, decode(kids[i], null), Integer.parseInt(kids[i].get("f", "0"), 16));
        else
          warn("Cannot decode '" + name + "' in " + type);
      }
      catch (Exception x)
      {
        warn("Cannot decode '" + name + "' in " + type + ": " + x);
      }
    }
    return c;
  }

  /**
   * The element's type: its class (through the spec's module, else the context loader), which
   * may be a subclass not declaring its own type; else the spec.
   */
  private static Type type(XElem e, BValue current) throws Exception
  {
    String spec = e.get("t", null), cls = e.get("c", null);
    if (spec == null)
    {
      if (current == null) throw new IOException("Missing type on <p>");
      return current.getType();
    }
    if (cls != null)
    {
      try { return Sys.loadType(Sys.getModule(spec.substring(0, spec.indexOf(':'))).loadClass(cls)); }
      catch (Exception x) { }
      try { return Sys.loadType(Class.forName(cls, true, Thread.currentThread().getContextClassLoader())); }
      catch (Exception x) { }
    }
    return Sys.getType(spec);
  }

  /** An instance of a simple type: Type.getInstance(), else a public static instance (e.g. an enum tag). */
  private static BObject simpleInstance(Type type) throws Exception
  {
    try { return type.getInstance(); }
    catch (RuntimeException x)
    {
      Field[] fs = type.getTypeClass().getFields();
      for (int i = 0; i < fs.length; i++)
        if (Modifier.isStatic(fs[i].getModifiers()) && fs[i].getType() == type.getTypeClass()) return (BObject)fs[i].get(null);
      throw x;
    }
  }

  private void warn(String msg)
  {
    warnings++;
    System.out.println("WARNING [bog] " + msg);
  }

  private final InputStream in;
  private int warnings;
}
