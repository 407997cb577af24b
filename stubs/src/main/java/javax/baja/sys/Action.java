/* Stand-in for the Niagara framework (javax.baja.sys.Action), written from this project's callers. */
package javax.baja.sys;

public abstract class Action extends Slot
{
  final BValue paramDefault;

  Action(String name, int flags, BValue paramDefault, BFacets facets, boolean frozen)
  {
    super(name, flags, facets, frozen);
    this.paramDefault = paramDefault;
  }

  public BValue getParameterDefault() { return paramDefault; }
  public Type getParameterType() { return paramDefault == null ? null : paramDefault.getType(); }
}
