/* Stand-in for the Niagara framework (javax.baja.sys.BSimple), written from this project's callers. */
package javax.baja.sys;

import java.io.IOException;

/** Immutable value; subclasses give encodeToString/decodeFromString and equality. */
public abstract class BSimple extends BValue
{
  public BValue newCopy() { return this; }
  public abstract String encodeToString() throws IOException;
  public abstract BObject decodeFromString(String s) throws IOException;
  public String toString(Context cx) { return toString(); }
  public String toString()
  {
    try { return encodeToString(); } catch (IOException e) { return super.toString(); }
  }
}
