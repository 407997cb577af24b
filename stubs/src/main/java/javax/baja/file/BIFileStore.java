/* Stand-in for the Niagara framework (javax.baja.file.BIFileStore), written from this project's callers. */
package javax.baja.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.baja.sys.BAbsTime;

/** Where a file's bytes live (local disk, module resources, memory). */
public interface BIFileStore
{
  BFileSpace getFileSpace();
  FilePath getFilePath();
  String getFileName();
  InputStream getInputStream() throws IOException;
  OutputStream getOutputStream() throws IOException;
  BAbsTime getLastModified();
}
