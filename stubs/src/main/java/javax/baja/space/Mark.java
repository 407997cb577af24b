/* Stand-in for the Niagara framework (javax.baja.space.Mark), written from this project's callers. */
package javax.baja.space;

/** An object marked for a drag or copy. */
public class Mark
{
  private final Object value;

  public Mark(Object value) { this.value = value; }

  public Object getValue() { return value; }
}
