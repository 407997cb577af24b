/* Stand-in for the Niagara framework (javax.baja.file.BFileSpace), written from this project's callers. */
package javax.baja.file;

import java.io.IOException;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;

/** A named space of files (the name is kept for display), looked up and made by FilePath. */
public abstract class BFileSpace extends BObject
{
  protected BFileSpace(String name) { this.name = name; }

  /** The store at the path, or null when nothing is there. */
  public abstract BIFileStore findStore(FilePath path);

  public abstract BIFile makeFile(FilePath path, Context cx) throws IOException;

  public BIFile makeFile(FilePath path) throws IOException { return makeFile(path, null); }

  /** The file at the path, or null when nothing is there. */
  public BIFile findFile(FilePath path)
  {
    BIFileStore store = findStore(path);
    return store == null ? null : new BDataFile(store);
  }

  private final String name;
}
