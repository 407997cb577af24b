/* Stand-in for the Niagara framework (javax.baja.sync.Transaction), written from this project's callers. */
package javax.baja.sync;

import javax.baja.sys.BComponentSpace;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;

/** A context grouping changes to a space; changes apply as they are made, commit() ends it. */
public class Transaction implements Context
{
  private final BComponentSpace space;
  private boolean committed;

  public Transaction(BComponentSpace space) { this.space = space; }

  public BComponentSpace getSpace() { return space; }
  public void commit() { committed = true; }
  public BFacets getFacets() { return BFacets.NULL; }
  public BObject getFacet(String name) { return null; }
}
