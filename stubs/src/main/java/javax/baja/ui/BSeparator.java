/* Stand-in for the Niagara framework (javax.baja.ui.BSeparator), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BOrientation;

/** A separator line in a menu, tool bar or pane. */
public class BSeparator extends BWidget
{
  public static final Property orientation = newProperty(0, BOrientation.horizontal, null);

  public BSeparator() { }
  public BSeparator(BOrientation o) { setOrientation(o); }

  public BOrientation getOrientation() { return (BOrientation)get(orientation); }
  public void setOrientation(BOrientation v) { set(orientation, v, null); }

  public static final Type TYPE = Sys.loadType(BSeparator.class);
  public Type getType() { return TYPE; }
}
