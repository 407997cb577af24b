/* Stand-in for the Niagara framework (javax.baja.agent.BasicAgentInfo), written from this project's callers. */
package javax.baja.agent;

import javax.baja.registry.TypeInfo;
import javax.baja.security.BPermissions;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.util.Lexicon;
import javax.baja.util.TextUtil;

/** An agent registered by a module.xml `<agent on="..."/>` entry. */
public class BasicAgentInfo implements AgentInfo
{
  private final TypeInfo agentType;
  private final TypeInfo[] on;

  public BasicAgentInfo(TypeInfo agentType, TypeInfo[] on)
  {
    this.agentType = agentType;
    this.on = on;
  }

  public String getAgentId() { return agentType.toString(); }
  public TypeInfo[] getAgentOn() { return on.clone(); }
  public TypeInfo getAgentType() { return agentType; }
  public String getAppName() { return null; }

  public String getDisplayName(Context cx)
  {
    String s = Lexicon.make(agentType.getModuleName()).get(agentType.getTypeName() + ".displayName");
    return s != null ? s : TextUtil.toFriendly(agentType.getTypeName());
  }

  public BIcon getIcon(Context cx) { return BIcon.DEFAULT; }
  public BObject getInstance() { return agentType.getInstance(); }
  public BPermissions getRequiredPermissions() { return BPermissions.operatorRead; }
  public String toString() { return getAgentId(); }
}
