/* Stand-in for the Niagara framework (javax.baja.space.Mark), written from this project's callers. */
package javax.baja.space;

import javax.baja.sys.BObject;

/** A set of objects marked for a drag or copy. */
public class Mark
{
  private final Object[] values;

  public Mark(Object value) { this.values = new Object[] { value }; }
  public Mark(Object[] values) { this.values = values.clone(); }

  public Object[] getValues() { return values.clone(); }
  public int size() { return values.length; }
  public BObject getValue() { return values.length == 0 ? null : (BObject)values[0]; }
}
