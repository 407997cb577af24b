/* Stand-in for the Niagara framework (javax.baja.sys.BasicContext), written from this project's callers. */
package javax.baja.sys;

public class BasicContext implements Context
{
  private final BFacets facets;
  public BasicContext() { this(null, null); }
  public BasicContext(BFacets facets) { this(null, facets); }
  public BasicContext(Context base, BFacets facets)
  {
    BFacets f = base == null ? BFacets.NULL : base.getFacets();
    this.facets = facets == null ? f : BFacets.make(f, facets);
  }
  public BFacets getFacets() { return facets; }
  public BObject getFacet(String name) { return facets.get(name); }
}
