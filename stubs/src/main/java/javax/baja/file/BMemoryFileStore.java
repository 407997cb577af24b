/* Stand-in for the Niagara framework (javax.baja.file.BMemoryFileStore), written from this project's callers. */
package javax.baja.file;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BObject;

/** A store holding the file's bytes in memory; written bytes replace the content on close. */
public class BMemoryFileStore extends BObject implements BIFileStore
{
  public BMemoryFileStore(BFileSpace space, FilePath path)
  {
    this.space = space;
    this.path = path;
  }

  public BFileSpace getFileSpace() { return space; }
  public FilePath getFilePath() { return path; }
  public String getFileName() { return path.getName(); }

  public InputStream getInputStream() { return new ByteArrayInputStream(content); }

  public OutputStream getOutputStream()
  {
    return new ByteArrayOutputStream()
    {
      public void close() throws IOException
      {
        content = toByteArray();
        doSetLastModified(BAbsTime.now());
      }
    };
  }

  /** The time of the last write, or null if never written. */
  public BAbsTime getLastModified() { return lastModified; }

  protected boolean doSetLastModified(BAbsTime time) throws IOException
  {
    lastModified = time;
    return true;
  }

  private final BFileSpace space;
  private final FilePath path;
  private byte[] content = new byte[0];
  private BAbsTime lastModified;
}
