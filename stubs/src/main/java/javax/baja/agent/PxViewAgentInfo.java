/* Stand-in for the Niagara framework (javax.baja.agent.PxViewAgentInfo), written from this project's callers. */
package javax.baja.agent;

import javax.baja.registry.TypeInfo;
import javax.baja.security.BPermissions;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

/** The agent of a px view held in a component's slot (id "view:<slot>"). */
public class PxViewAgentInfo implements AgentInfo
{
  private final BComponent owner;
  private final Property slot;

  public PxViewAgentInfo(BComponent owner, Property slot)
  {
    this.owner = owner;
    this.slot = slot;
  }

  private BPxView view() { return (BPxView)owner.get(slot); }

  public String getAgentId() { return "view:" + slot.getName(); }
  public TypeInfo[] getAgentOn() { return new TypeInfo[] { owner.getType().getTypeInfo() }; }
  public TypeInfo getAgentType() { return BPxView.TYPE.getTypeInfo(); }
  public String getAppName() { return null; }
  public String getDisplayName(Context cx) { return owner.getDisplayName(slot, cx); }
  public BIcon getIcon(Context cx) { return (BIcon)view().get(BPxView.icon); }
  public BObject getInstance() { return view(); }
  public BPermissions getRequiredPermissions() { return (BPermissions)view().get(BPxView.requiredPermissions); }
  public String toString() { return getAgentId(); }
}
