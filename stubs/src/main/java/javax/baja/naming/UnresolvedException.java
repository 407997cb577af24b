/* Stand-in for the Niagara framework (javax.baja.naming.UnresolvedException), written from this project's callers. */
package javax.baja.naming;

import javax.baja.sys.BajaRuntimeException;

/** An ord could not be resolved to an object. */
public class UnresolvedException extends BajaRuntimeException
{
  public UnresolvedException(String msg) { super(msg); }
  public UnresolvedException(String msg, Throwable cause) { super(msg, cause); }
}
