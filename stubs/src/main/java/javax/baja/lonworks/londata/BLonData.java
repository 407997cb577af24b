/* Stand-in for the Niagara framework (javax.baja.lonworks.londata.BLonData), written from this project's callers. */
package javax.baja.lonworks.londata;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The data of a network variable or configuration property: its fields (BLonPrimitive values) as
 * properties by field name. BLonComponent.copyData/getData give one; updateData takes it back.
 */
public class BLonData extends BComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLonData.class);
}
