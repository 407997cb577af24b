/* Stand-in for the Niagara framework (javax.baja.ui.shape.BShape), written from this project's callers. */
package javax.baja.ui.shape;

import javax.baja.gx.BBrush;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** A geometric shape widget with a fill and a stroke brush. */
public class BShape extends BWidget
{
  /**
   * This stub paints nothing, unlike Niagara's shapes, which draw their geometry with these
   * brushes.
   */
  public static final Property fill = newProperty(0, BBrush.NULL, null);
  public static final Property stroke = newProperty(0, BBrush.make("black"), null);

  public BShape() { }

  public BBrush getFill() { return (BBrush)get(fill); }
  public void setFill(BBrush v) { set(fill, v, null); }
  public BBrush getStroke() { return (BBrush)get(stroke); }
  public void setStroke(BBrush v) { set(stroke, v, null); }

  public static final Type TYPE = Sys.loadType(BShape.class);
  public Type getType() { return TYPE; }
}
