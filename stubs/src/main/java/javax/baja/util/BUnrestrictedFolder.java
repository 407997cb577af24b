/* Stand-in for the Niagara framework (javax.baja.util.BUnrestrictedFolder), written from this project's callers. */
package javax.baja.util;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A folder that accepts any child. */
public class BUnrestrictedFolder extends BComponent
{
  public static final Type TYPE = Sys.loadType(BUnrestrictedFolder.class);
  public Type getType() { return TYPE; }
}
