/* Stand-in for the Niagara framework (javax.baja.ui.shape.BRect), written from this project's callers. */
package javax.baja.ui.shape;

import javax.baja.gx.BRectGeom;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Shape of a rectangle. */
public class BRect extends BShape
{
  public static final Property geom = newProperty(0, BRectGeom.DEFAULT, null);

  public BRect() { }
  public BRect(BRectGeom g) { setGeom(g); }

  public BRectGeom getGeom() { return (BRectGeom)get(geom); }
  public void setGeom(BRectGeom v) { set(geom, v, null); }

  public static final Type TYPE = Sys.loadType(BRect.class);
  public Type getType() { return TYPE; }
}
