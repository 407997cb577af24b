/* Stand-in for the Niagara framework (javax.baja.file.BLocalFileStore), written from this project's callers. */
package javax.baja.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BObject;

/** A store over a local file, or over a read-only resource URL (a module file in a jar). */
public class BLocalFileStore extends BObject implements BIFileStore
{
  public BLocalFileStore(BFileSpace space, File file, FilePath path)
  {
    this.space = space;
    this.file = file;
    this.path = path;
  }

  /** A store over a resource URL; a file: URL is kept as a local (writable) file. */
  public BLocalFileStore(URL url, FilePath path)
  {
    this.path = path;
    if ("file".equals(url.getProtocol()))
    {
      try { this.file = new File(url.toURI()); }
      catch (Exception e) { this.url = url; }
    }
    else this.url = url;
  }

  public BFileSpace getFileSpace() { return space; }
  public FilePath getFilePath() { return path; }
  public String getFileName() { return file != null ? file.getName() : path.getName(); }

  public InputStream getInputStream() throws IOException
  {
    return file != null ? new FileInputStream(file) : url.openStream();
  }

  public OutputStream getOutputStream() throws IOException
  {
    if (file == null) throw new IOException("Read-only file: " + url);
    return new FileOutputStream(file);
  }

  public BAbsTime getLastModified()
  {
    return file != null ? BAbsTime.make(file.lastModified()) : null;
  }

  public String toString() { return file != null ? file.getPath() : url.toString(); }

  private BFileSpace space;
  private File file;
  private URL url;
  private FilePath path;
}
