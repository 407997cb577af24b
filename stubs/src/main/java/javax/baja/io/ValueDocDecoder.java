/* Stand-in for the Niagara framework (javax.baja.io.ValueDocDecoder), written from this project's callers. */
package javax.baja.io;

import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.baja.sys.BValue;

/** Reads a value document (plain or zipped) from the file an ord resolves to. */
public class ValueDocDecoder
{
  public ValueDocDecoder(BOrd ord) { this.ord = ord; }

  /** The document's root value; the flag (whether to start components) is not used. */
  public BValue decodeDocument(boolean flag) throws Exception
  {
    BogDecoder dec = new BogDecoder((BIFile)ord.get());
    try { return dec.decodeDocument(); }
    finally { dec.close(); }
  }

  private final BOrd ord;
}
