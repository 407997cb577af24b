/* Stand-in for the Niagara framework (javax.baja.file.BFileSystem), written from this project's callers. */
package javax.baja.file;

import java.io.File;
import java.io.IOException;

import javax.baja.sys.Context;
import javax.baja.sys.Sys;

/** The local file system, the space of file: ords. */
public class BFileSystem extends BFileSpace
{
  public static final BFileSystem INSTANCE = new BFileSystem();

  private BFileSystem() { super("file"); }

  /** The local file of the path (see FilePath). */
  private static File pathToLocalFile(FilePath path)
  {
    String b = path.getBody();
    if (b.startsWith("^")) return new File(Sys.getStationHome(), b.substring(1));
    if (b.startsWith("~")) return new File(System.getProperty("user.home"), b.substring(1));
    if (b.startsWith("/"))
    {
      if (b.length() > 2 && b.charAt(2) == ':' && Character.isLetter(b.charAt(1))) return new File(b.substring(1));
      return new File(b);
    }
    return new File(Sys.getBajaHome(), b);
  }

  public BIFileStore findStore(FilePath path)
  {
    File f = pathToLocalFile(path);
    return f.exists() ? new BLocalFileStore(this, f, path) : null;
  }

  /** Makes the file (and its directories) if absent. */
  public BIFile makeFile(FilePath path, Context cx) throws IOException
  {
    File f = pathToLocalFile(path);
    if (f.getParentFile() != null) f.getParentFile().mkdirs();
    if (!f.exists() && !f.createNewFile()) throw new IOException("Cannot create " + f);
    return new BDataFile(new BLocalFileStore(this, f, path));
  }
}
