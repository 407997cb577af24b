/* Stand-in for the Niagara framework (javax.baja.sys.Slot), written from this project's callers. */
package javax.baja.sys;

import javax.baja.naming.SlotPath;
import javax.baja.util.TextUtil;

/** A property, action or topic of a complex. Frozen slots come from static fields and are named after them. */
public abstract class Slot
{
  String name;
  int flags;
  BFacets facets;
  Type declaringType;
  final boolean frozen;

  Slot(String name, int flags, BFacets facets, boolean frozen)
  {
    this.name = name;
    this.flags = flags;
    this.facets = facets == null ? BFacets.NULL : facets;
    this.frozen = frozen;
  }

  public String getName()
  {
    if (name == null) Type.resolvePending();
    return name;
  }
  public int getFlags() { return flags; }
  public BFacets getFacets() { return facets; }
  /** Frozen: the declaring module's lexicon text for the name, else the friendly name; dynamic: the unescaped name. */
  public String getDisplayName(Context cx)
  {
    String n = getName();
    if (!frozen || declaringType == null) return SlotPath.unescape(n);
    String s = declaringType.getModule().getLexicon().get(n);
    return s != null ? s : TextUtil.toFriendly(n);
  }

  public boolean isDynamic() { return !frozen; }
  public boolean isProperty() { return false; }
  public Property asProperty() { return (Property)this; }

  public String toString() { return getName(); }
}
