/* Stand-in for the Niagara framework (javax.baja.sys.BVector), written from this project's callers. */
package javax.baja.sys;

/** A component used as a list of dynamic properties. */
public class BVector extends BComponent
{
  public static final Type TYPE = Sys.loadType(BVector.class);
  public Type getType() { return TYPE; }
}
