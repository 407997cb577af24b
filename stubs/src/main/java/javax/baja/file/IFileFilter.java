/* Stand-in for the Niagara framework (javax.baja.file.IFileFilter), written from this project's callers. */
package javax.baja.file;

import javax.baja.sys.Context;

/** Chooses the files a file chooser shows. */
public interface IFileFilter
{
  boolean accept(BIFile file);
  String getDescription(Context cx);
}
