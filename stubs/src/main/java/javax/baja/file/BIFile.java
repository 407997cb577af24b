/* Stand-in for the Niagara framework (javax.baja.file.BIFile), written from this project's callers. */
package javax.baja.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A file: a name and path, and the store holding its bytes. */
public interface BIFile
{
  String getFileName();
  FilePath getFilePath();
  BIFileStore getStore();
  InputStream getInputStream() throws IOException;
  OutputStream getOutputStream() throws IOException;
  /** The whole content. */
  byte[] read() throws IOException;
}
