/* Stand-in for the Niagara framework (javax.baja.file.BDataFile), written from this project's callers. */
package javax.baja.file;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.baja.sys.BObject;

/** A file whose bytes are in a store. */
public class BDataFile extends BObject implements BIFile
{
  public BDataFile(BIFileStore store) { this.store = store; }

  public BIFileStore getStore() { return store; }
  public String getFileName() { return store.getFileName(); }
  public FilePath getFilePath() { return store.getFilePath(); }
  public InputStream getInputStream() throws IOException { return store.getInputStream(); }
  public OutputStream getOutputStream() throws IOException { return store.getOutputStream(); }

  public byte[] read() throws IOException
  {
    InputStream in = getInputStream();
    try
    {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[4096];
      for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
      return out.toByteArray();
    }
    finally { in.close(); }
  }

  public String toString() { return String.valueOf(store); }

  private final BIFileStore store;
}
