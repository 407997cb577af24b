/* Stand-in for the Niagara framework (javax.baja.agent.AgentInfo), written from this project's callers. */
package javax.baja.agent;

import javax.baja.registry.TypeInfo;
import javax.baja.security.BPermissions;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;

/** An agent (view, menu ...) registered on a type. */
public interface AgentInfo
{
  String getAgentId();
  TypeInfo[] getAgentOn();
  TypeInfo getAgentType();
  String getAppName();
  String getDisplayName(Context cx);
  BIcon getIcon(Context cx);
  BObject getInstance();
  BPermissions getRequiredPermissions();
}
