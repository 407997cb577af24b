/* Stand-in for the Niagara framework (javax.baja.control.BEnumWritable), written from this project's callers. */
package javax.baja.control;

import javax.baja.status.BStatusEnum;
import javax.baja.sys.Action;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An enum point that can be written: the set action sets the fallback, the out and the device value. */
public class BEnumWritable extends BEnumPoint
{
  public static final Property fallback = newProperty(0, new BStatusEnum(), null);
  public static final Action set = newAction(0, BDynamicEnum.DEFAULT, null);
  public static final Action auto = newAction(0, null);

  public BStatusEnum getFallback() { return (BStatusEnum)get(fallback); }
  public void setFallback(BStatusEnum v) { set(fallback, v, null); }

  public void set(BEnum v) { invoke(set, v, null); }
  public void auto() { invoke(auto, null, null); }

  /** Releases any override: the fallback becomes the out and the device value. */
  public void doAuto() { writeValue(getFallback()); }

  /**
   * Unlike Niagara, no in1–in16 priority levels here override the fallback.
   */
  public void doSet(BEnum v)
  {
    BStatusEnum s = new BStatusEnum(v);
    setFallback(s);
    writeValue(s);
  }

  public static final Type TYPE = Sys.loadType(BEnumWritable.class);
  public Type getType() { return TYPE; }
}
