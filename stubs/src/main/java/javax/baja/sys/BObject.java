/* Stand-in for the Niagara framework (javax.baja.sys.BObject), written from this project's callers. */
package javax.baja.sys;

import javax.baja.agent.AgentList;
import javax.baja.util.Lexicon;

public abstract class BObject
{
  public Type getType() { return Sys.loadType(getClass()); }

  public boolean isSimple() { return this instanceof BSimple; }
  public BComponent asComponent() { return (BComponent)this; }
  public BValue asValue() { return (BValue)this; }
  public BSimple asSimple() { return (BSimple)this; }
  public BComplex asComplex() { return (BComplex)this; }

  /** The lexicon of this object's module. */
  public Lexicon getLexicon() { return getType().getModule().getLexicon(); }

  public String getTypeDisplayName(Context cx) { return javax.baja.util.TextUtil.toFriendly(getType().getTypeName()); }

  public BIcon getIcon() { return BIcon.DEFAULT; }
  public AgentList getAgents(Context cx) { return getType().getAgents(cx); }

  public boolean equivalent(Object o) { return equals(o); }

  public String toString(Context cx) { return toString(); }
}
