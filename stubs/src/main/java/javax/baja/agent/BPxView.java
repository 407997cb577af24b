/* Stand-in for the Niagara framework (javax.baja.agent.BPxView), written from this project's callers. */
package javax.baja.agent;

import javax.baja.naming.BOrd;
import javax.baja.security.BPermissions;
import javax.baja.sys.BIcon;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

/** A view of a component given by a px file, held in one of its slots. */
public class BPxView extends BStruct implements BIAgent
{
  public static final Property icon = newProperty(0, BIcon.DEFAULT, null);
  public static final Property pxFile = newProperty(0, BOrd.NULL, null);
  public static final Property requiredPermissions = newProperty(0, BPermissions.operatorRead, null);
  public static final Property media = newProperty(0, BTypeSpec.NULL, null);

  public BPxView() {}

  public BPxView(BIcon i, BOrd file, BPermissions perms, BTypeSpec m)
  {
    set(icon, i, null);
    set(pxFile, file, null);
    set(requiredPermissions, perms, null);
    set(media, m, null);
  }


  public static final Type TYPE = Sys.loadType(BPxView.class);
  public Type getType() { return TYPE; }
}
