/* Stand-in for the Niagara framework (javax.baja.file.BDirectory), written from this project's callers. */
package javax.baja.file;

/** A directory node; callers only name it as the result of BFileSpace.makeDir. */
public class BDirectory extends BDataFile
{
  public BDirectory(BIFileStore store) { super(store); }
}
