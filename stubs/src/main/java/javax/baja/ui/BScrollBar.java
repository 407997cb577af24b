/* Stand-in for the Niagara framework (javax.baja.ui.BScrollBar), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BOrientation;

/** A scroll bar holding its orientation and value. */
public class BScrollBar extends BWidget
{
  public static final Property orientation = newProperty(0, BOrientation.horizontal, null);
  public static final Property value = newProperty(0, 0.0, null);

  public BScrollBar() { }
  public BScrollBar(BOrientation o) { setOrientation(o); }

  public BOrientation getOrientation() { return (BOrientation)get(orientation); }
  public void setOrientation(BOrientation v) { set(orientation, v, null); }
  public double getValue() { return getDouble(value); }
  public void setValue(double v) { setDouble(value, v, null); }

  public static final Type TYPE = Sys.loadType(BScrollBar.class);
  public Type getType() { return TYPE; }
}
