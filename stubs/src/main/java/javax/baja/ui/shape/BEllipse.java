/* Stand-in for the Niagara framework (javax.baja.ui.shape.BEllipse), written from this project's callers. */
package javax.baja.ui.shape;

import javax.baja.gx.BEllipseGeom;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Shape of an ellipse. */
public class BEllipse extends BShape
{
  public static final Property geom = newProperty(0, BEllipseGeom.DEFAULT, null);

  public BEllipse() { }
  public BEllipse(BEllipseGeom g) { setGeom(g); }

  public BEllipseGeom getGeom() { return (BEllipseGeom)get(geom); }
  public void setGeom(BEllipseGeom v) { set(geom, v, null); }

  public static final Type TYPE = Sys.loadType(BEllipse.class);
  public Type getType() { return TYPE; }
}
