/* Stand-in for the Niagara framework (javax.baja.io.ValueDocEncoder), written from this project's callers. */
package javax.baja.io;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.baja.sys.BValue;

/** Writes a value document (BogEncoder format), plain or zipped (one entry "file.xml"), on close. */
public class ValueDocEncoder
{
  public ValueDocEncoder(File file) throws IOException { this.out = new FileOutputStream(file); }

  public void setZipped(boolean zipped) { this.zipped = zipped; }

  /** A comment written before the value. */
  public void comment(String text) { comments.append("<!-- ").append(text.replace("--", "- -")).append(" -->\n"); }

  public void encodeDocument(BValue value) throws IOException
  {
    BogEncoder enc = new BogEncoder(doc);
    enc.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<bajaObjectGraph version=\"1.0\">\n");
    enc.write(comments.toString());
    enc.encode(value);
    enc.write("</bajaObjectGraph>\n");
    enc.flush();
  }

  public void close() throws IOException
  {
    try
    {
      if (zipped)
      {
        ZipOutputStream z = new ZipOutputStream(out);
        z.putNextEntry(new ZipEntry("file.xml"));
        doc.writeTo(z);
        z.closeEntry();
        z.finish();
      }
      else doc.writeTo(out);
    }
    finally { out.close(); }
  }

  private final OutputStream out;
  private final ByteArrayOutputStream doc = new ByteArrayOutputStream();
  private final StringBuffer comments = new StringBuffer();
  private boolean zipped;
}
