/* Stand-in for the Niagara framework (javax.baja.units.UnitException), written from this project's callers. */
package javax.baja.units;

import javax.baja.sys.BajaRuntimeException;

public class UnitException extends BajaRuntimeException
{
  public UnitException(String msg) { super(msg); }
}
