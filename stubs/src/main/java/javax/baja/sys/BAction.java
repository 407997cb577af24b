/* Stand-in for the Niagara framework (javax.baja.sys.BAction), written from this project's callers. */
package javax.baja.sys;

/** The concrete action slot (frozen actions from newAction and dynamic ones alike). */
public class BAction extends Action
{
  BAction(String name, int flags, BValue paramDefault, BFacets facets, boolean frozen)
  {
    super(name, flags, paramDefault, facets, frozen);
  }
}
