/* Stand-in for the Niagara framework (javax.baja.control.BNumericWritable), written from this project's callers. */
package javax.baja.control;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BDouble;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A numeric point that can be written: the set action sets the fallback, the out and the device value. */
public class BNumericWritable extends BNumericPoint
{
  public static final Property fallback = newProperty(0, new BStatusNumeric(), null);
  public static final Action set = newAction(0, BDouble.make(0), null);

  public BStatusNumeric getFallback() { return (BStatusNumeric)get(fallback); }
  public void setFallback(BStatusNumeric v) { set(fallback, v, null); }

  public void set(BDouble v) { invoke(set, v, null); }

  /**
   * Unlike Niagara, no in1–in16 priority levels here override the fallback.
   */
  public void doSet(BDouble v)
  {
    BStatusNumeric s = new BStatusNumeric(v.getDouble());
    setFallback(s);
    writeValue(s);
  }

  public static final Type TYPE = Sys.loadType(BNumericWritable.class);
  public Type getType() { return TYPE; }
}
