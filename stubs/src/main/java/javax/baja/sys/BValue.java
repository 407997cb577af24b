/* Stand-in for the Niagara framework (javax.baja.sys.BValue), written from this project's callers. */
package javax.baja.sys;

public abstract class BValue extends BObject
{
  public abstract BValue newCopy();
  public BValue newCopy(boolean exact) { return newCopy(); }
}
