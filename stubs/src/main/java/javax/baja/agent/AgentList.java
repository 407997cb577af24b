/* Stand-in for the Niagara framework (javax.baja.agent.AgentList), written from this project's callers. */
package javax.baja.agent;

import java.util.ArrayList;
import java.util.List;

import javax.baja.registry.TypeInfo;

/** An ordered list of agents; the first is the default. */
public class AgentList
{
  private final List<AgentInfo> list = new ArrayList<AgentInfo>();

  public AgentList() {}

  public int size() { return list.size(); }
  public AgentInfo get(int i) { return list.get(i); }
  public AgentInfo[] list() { return list.toArray(new AgentInfo[list.size()]); }
  public AgentInfo getDefault() { return list.isEmpty() ? null : list.get(0); }

  /** Adds the agent of that type spec ("module:Type") unless listed. */
  public void add(String spec)
  {
    if (indexOf(spec) < 0) list.add(new BasicAgentInfo(TypeInfo.make(spec), new TypeInfo[0]));
  }

  public void add(AgentInfo a) { if (indexOf(a.getAgentId()) < 0) list.add(a); }
  public void add(int index, AgentInfo a)
  {
    if (indexOf(a.getAgentId()) >= 0) return;
    list.add(Math.max(0, Math.min(index, list.size())), a);
  }

  /** Index of the agent with that id (its type spec), or of that display name; -1 if none. */
  public int indexOf(String id)
  {
    for (int i = 0; i < list.size(); i++)
    {
      AgentInfo a = list.get(i);
      if (id.equals(a.getAgentId()) || id.equals(a.getDisplayName(null))) return i;
    }
    return -1;
  }

  public AgentInfo get(String id)
  {
    int i = indexOf(id);
    return i < 0 ? null : list.get(i);
  }

  public void remove(AgentInfo a) { list.remove(a); }
  public void remove(String id) { int i = indexOf(id); if (i >= 0) list.remove(i); }
  public void remove(AgentList other) { list.removeAll(other.list); }

  public void toTop(String id)
  {
    int i = indexOf(id);
    if (i > 0) list.add(0, list.remove(i));
  }

  public AgentList filter(AgentFilter f)
  {
    AgentList out = new AgentList();
    for (int i = 0; i < list.size(); i++) if (f.include(list.get(i))) out.list.add(list.get(i));
    return out;
  }

  public String toString() { return list.toString(); }
}
