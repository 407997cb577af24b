/* Stand-in for the Niagara framework (javax.baja.driver.loadable.BUploadParameters), written from this project's callers. */
package javax.baja.driver.loadable;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The options of an upload: read the persistent and/or the transient values. */
public class BUploadParameters extends BStruct
{
  public static final Property uploadPersistent = newProperty(0, true, null);
  public static final Property uploadTransient = newProperty(0, true, null);

  public boolean getUploadPersistent() { return getBoolean(uploadPersistent); }
  public boolean getUploadTransient() { return getBoolean(uploadTransient); }

  public static final Type TYPE = Sys.loadType(BUploadParameters.class);
  public Type getType() { return TYPE; }
}
