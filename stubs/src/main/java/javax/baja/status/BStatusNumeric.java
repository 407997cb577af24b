/* Stand-in for the Niagara framework (javax.baja.status.BStatusNumeric), written from this project's callers. */
package javax.baja.status;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BStatusNumeric extends BStatusValue
{
  public static final Property value = newProperty(0, 0.0, null);
  public double getValue() { return getDouble(value); }
  public void setValue(double v) { setDouble(value, v, null); }

  public BStatusNumeric() {}
  public BStatusNumeric(double v) { setValue(v); }
  public BStatusNumeric(double v, BStatus s) { setValue(v); setStatus(s); }

  public double getNumeric() { return getValue(); }
  public Property getValueProperty() { return value; }

  public static final Type TYPE = Sys.loadType(BStatusNumeric.class);
  public Type getType() { return TYPE; }
}
