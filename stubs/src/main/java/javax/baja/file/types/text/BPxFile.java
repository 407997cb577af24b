/* Stand-in for the Niagara framework (javax.baja.file.types.text.BPxFile), written from this project's callers. */
package javax.baja.file.types.text;

import javax.baja.file.BDataFile;
import javax.baja.file.BIFileStore;

/** A px document file. */
public class BPxFile extends BDataFile
{
  public BPxFile(BIFileStore store) { super(store); }
}
