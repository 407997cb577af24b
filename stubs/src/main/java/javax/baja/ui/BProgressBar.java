/* Stand-in for the Niagara framework (javax.baja.ui.BProgressBar), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A progress value between min and max. */
public class BProgressBar extends BWidget
{
  public static final Property value = newProperty(0, 0.0, null);
  public static final Property min = newProperty(0, 0.0, null);
  public static final Property max = newProperty(0, 100.0, null);

  public BProgressBar() { }

  public double getValue() { return getDouble(value); }
  public void setValue(double v) { setDouble(value, v, null); }
  public double getMin() { return getDouble(min); }
  public void setMin(double v) { setDouble(min, v, null); }
  public double getMax() { return getDouble(max); }
  public void setMax(double v) { setDouble(max, v, null); }

  public static final Type TYPE = Sys.loadType(BProgressBar.class);
  public Type getType() { return TYPE; }
}
