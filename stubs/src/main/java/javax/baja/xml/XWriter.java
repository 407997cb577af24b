/* Stand-in for the Niagara framework (javax.baja.xml.XWriter), written from this project's callers. */
package javax.baja.xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

/** A UTF-8 character writer with XML escaping helpers. */
public class XWriter extends PrintWriter
{
  public XWriter(File file) throws IOException { this(new FileOutputStream(file)); }

  public XWriter(OutputStream out)
  {
    super(new OutputStreamWriter(out, java.nio.charset.Charset.forName("UTF-8")));
  }

  public XWriter w(String s) { write(s); return this; }
  public XWriter w(char c) { write(c); return this; }

  public XWriter indent(int level)
  {
    for (int i = 0; i < level; i++) write("  ");
    return this;
  }

  /** Writes the text with the XML special characters escaped. */
  public XWriter safe(String s)
  {
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '<': write("&lt;"); break;
        case '>': write("&gt;"); break;
        case '&': write("&amp;"); break;
        case '"': write("&quot;"); break;
        case '\'': write("&#x27;"); break;
        case '\n': write("&#x0a;"); break;
        case '\r': write("&#x0d;"); break;
        case '\t': write("&#x09;"); break;
        default:
          if (c < 0x20) write("&#x" + Integer.toHexString(c) + ";");
          else write(c);
      }
    }
    return this;
  }
}
