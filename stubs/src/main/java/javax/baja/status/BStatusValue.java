/* Stand-in for the Niagara framework (javax.baja.status.BStatusValue), written from this project's callers. */
package javax.baja.status;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A value with a status. */
public abstract class BStatusValue extends BStruct
{
  public static final Property status = newProperty(0, BStatus.ok, null);
  public BStatus getStatus() { return (BStatus)get(status); }
  public void setStatus(BStatus v) { set(status, v, null); }

  public abstract Property getValueProperty();

  public String toString() { return String.valueOf(get(getValueProperty())) + " " + getStatus(); }

  public static final Type TYPE = Sys.loadType(BStatusValue.class);
  public Type getType() { return TYPE; }
}
