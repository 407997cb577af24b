/* Stand-in for the Niagara framework (javax.baja.agent.AgentFilter), written from this project's callers. */
package javax.baja.agent;

import javax.baja.sys.Type;

/** Selects agents of an AgentList. */
public abstract class AgentFilter
{
  public abstract boolean include(AgentInfo agent);

  /** Agents whose type is t or a subtype of t. */
  public static AgentFilter is(final Type t)
  {
    return new AgentFilter()
    {
      public boolean include(AgentInfo a)
      {
        try { return a.getAgentType().is(t); }
        catch (RuntimeException e) { return false; }
      }
    };
  }

  public static AgentFilter not(final AgentFilter f)
  {
    return new AgentFilter() { public boolean include(AgentInfo a) { return !f.include(a); } };
  }

  public static AgentFilter and(final AgentFilter a, final AgentFilter b)
  {
    return new AgentFilter() { public boolean include(AgentInfo x) { return a.include(x) && b.include(x); } };
  }

  public static AgentFilter or(final AgentFilter a, final AgentFilter b)
  {
    return new AgentFilter() { public boolean include(AgentInfo x) { return a.include(x) || b.include(x); } };
  }
}
