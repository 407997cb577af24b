/* Stand-in for the Niagara framework (javax.baja.gx.Graphics), written from this project's callers. */
package javax.baja.gx;

/** A drawing surface that draws nothing. */
public class Graphics
{
  /**
   * Paints nothing here, unlike Niagara's Graphics.
   */
  public void setBrush(BBrush brush) { }
  public void fill(RectGeom r) { }
}
