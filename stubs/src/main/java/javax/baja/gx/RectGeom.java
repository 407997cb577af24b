/* Stand-in for the Niagara framework (javax.baja.gx.RectGeom), written from this project's callers. */
package javax.baja.gx;

/** A mutable rectangle. */
public class RectGeom
{
  public double x, y, width, height;

  public RectGeom() { }
  public RectGeom(double x, double y, double width, double height) { this.x = x; this.y = y; this.width = width; this.height = height; }

  public void set(double x, double y, double width, double height) { this.x = x; this.y = y; this.width = width; this.height = height; }
  public boolean contains(double px, double py) { return px >= x && py >= y && px < x + width && py < y + height; }
  public String toString() { return x + "," + y + "," + width + "," + height; }
}
