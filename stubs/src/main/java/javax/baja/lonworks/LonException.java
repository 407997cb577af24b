/* Stand-in for the Niagara framework (javax.baja.lonworks.LonException), written from this project's callers. */
package javax.baja.lonworks;

import javax.baja.sys.BajaRuntimeException;

/** A failed LON transaction, e.g. a read or write to a controller that does not answer. */
public class LonException extends BajaRuntimeException
{
  public LonException(String msg) { super(msg); }
}
