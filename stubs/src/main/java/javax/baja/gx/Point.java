/* Stand-in for the Niagara framework (javax.baja.gx.Point), written from this project's callers. */
package javax.baja.gx;

/** A mutable point. */
public class Point
{
  public double x, y;

  public Point() { }
  public Point(double x, double y) { this.x = x; this.y = y; }

  public String toString() { return x + "," + y; }
}
