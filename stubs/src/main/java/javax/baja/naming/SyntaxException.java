/* Stand-in for the Niagara framework (javax.baja.naming.SyntaxException), written from this project's callers. */
package javax.baja.naming;

import javax.baja.sys.BajaRuntimeException;

/** An ord or query is malformed. */
public class SyntaxException extends BajaRuntimeException
{
  public SyntaxException(String msg) { super(msg); }
}
