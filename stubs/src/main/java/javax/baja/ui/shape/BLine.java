/* Stand-in for the Niagara framework (javax.baja.ui.shape.BLine), written from this project's callers. */
package javax.baja.ui.shape;

import javax.baja.gx.BLineGeom;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Shape of a line. */
public class BLine extends BShape
{
  public static final Property geom = newProperty(0, BLineGeom.DEFAULT, null);

  public BLine() { }
  public BLine(BLineGeom g) { setGeom(g); }

  public BLineGeom getGeom() { return (BLineGeom)get(geom); }
  public void setGeom(BLineGeom v) { set(geom, v, null); }

  public static final Type TYPE = Sys.loadType(BLine.class);
  public Type getType() { return TYPE; }
}
