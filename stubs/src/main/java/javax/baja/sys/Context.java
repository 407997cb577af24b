/* Stand-in for the Niagara framework (javax.baja.sys.Context), written from this project's callers. */
package javax.baja.sys;

/**
 * Unlike Niagara's Context, this stub carries no user or language, only facets.
 */
public interface Context
{
  BFacets getFacets();
  BObject getFacet(String name);
}
