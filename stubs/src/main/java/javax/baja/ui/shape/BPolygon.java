/* Stand-in for the Niagara framework (javax.baja.ui.shape.BPolygon), written from this project's callers. */
package javax.baja.ui.shape;

import javax.baja.gx.BPolygonGeom;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Shape of a polygon. */
public class BPolygon extends BShape
{
  public static final Property geom = newProperty(0, BPolygonGeom.DEFAULT, null);

  public BPolygon() { }
  public BPolygon(BPolygonGeom g) { setGeom(g); }

  public BPolygonGeom getGeom() { return (BPolygonGeom)get(geom); }
  public void setGeom(BPolygonGeom v) { set(geom, v, null); }

  public static final Type TYPE = Sys.loadType(BPolygon.class);
  public Type getType() { return TYPE; }
}
