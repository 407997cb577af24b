/*
 * Describes the flow balancing view as a Baja agent for one given component type. The constructor
 * fixes the agent's type spec and the target type. The getters then report the id, display name,
 * icon, permissions and the single type the view attaches to. The agent type is named only by its
 * type spec string, so its instance and type info are looked up through BTypeSpec on demand.
 */
package com.honeywell.ascot.device;

import javax.baja.agent.AgentInfo;
import javax.baja.registry.TypeInfo;
import javax.baja.security.BPermissions;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Type;
import javax.baja.util.Array;
import javax.baja.util.BTypeSpec;

public class AirFlowBalancingViewAgentInfo
implements AgentInfo {

  private String strSpec;
  private BTypeSpec typeSpec;
  private Type type;

  public String getAgentId() {
    return strSpec;
  }

  /**
   * Builds a one-element TypeInfo array holding the constructor's type. The TypeInfo element class
   * is loaded once and cached in a static field so Array can produce a correctly typed TypeInfo[].
   */
  public TypeInfo[] getAgentOn() {
        if(typeInfoArrayClass == null) {
            typeInfoArrayClass = classForName("[Ljavax.baja.registry.TypeInfo;", false);
        }
      Array infoearray = new Array(typeInfoArrayClass);

      // A null type passed to the constructor makes this call throw NullPointerException.
      infoearray.add(type.getTypeInfo());

 return (TypeInfo[])infoearray.array();

  }

  
  public TypeInfo getAgentType() {
    return typeSpec.getTypeInfo();

  }

  public String getAppName() {
    return null;
  }

  
  public String getDisplayName(Context cx) {
      return "Flow Balancing View";
  }

  
  public BIcon getIcon(Context cx) {
      // The icon lives in the module named by the type spec, the "airFlowBalancer" part of
      // "airFlowBalancer:FlowBalancingView".
      return BIcon.make("module://" + typeSpec.getModuleName()
                        + "/icons/vav_damper_flow_control.png");
  }

  
  public BObject getInstance() { return typeSpec.getInstance();}

  public BPermissions getRequiredPermissions() {
    try {
      // Read permission is what the view requires.
      return BPermissions.make("r");
    }
    catch (Exception e) {}
    return null;
  }

  /**
   * Cached element class for getAgentOn; it stays null until the first call.
   */
  static Class typeInfoArrayClass;

  /**
   *  Returns the class for the given String name dynamically.
   */
  static Class classForName(String className, boolean asArray) {
    try
    {
      // With asArray false, the descriptor "[Ljavax.baja.registry.TypeInfo;" is loaded as an array
      // class and its component type, TypeInfo, is returned. A missing class becomes
      // NoClassDefFoundError.
      Class cls = Class.forName(className);
      if (!asArray)
        cls = cls.getComponentType();

      return cls;
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private final void initFields(){
    strSpec = "airFlowBalancer:FlowBalancingView";
    typeSpec = BTypeSpec.make(strSpec);
    // type is cleared here and then set by the constructor right after initFields returns.
    type = null;

  }

  public AirFlowBalancingViewAgentInfo(Type t){
      initFields();
      this.type=t;
  }
}
