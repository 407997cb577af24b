/* Stand-in for the Niagara framework (javax.baja.util.BConverter), written from this project's callers. */
package javax.baja.util;

import javax.baja.sys.BObject;
import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Converts a value for a binding; subclasses override convert. */
public abstract class BConverter extends BStruct
{
  public abstract BObject convert(BObject from, BObject to, Context cx);

  public static final Type TYPE = Sys.loadType(BConverter.class);
  public Type getType() { return TYPE; }
}
