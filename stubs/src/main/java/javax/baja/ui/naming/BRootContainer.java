/* Stand-in for the Niagara framework (javax.baja.ui.naming.BRootContainer), written from this project's callers. */
package javax.baja.ui.naming;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/** The root widget of a decoded document; its children are the document's widgets. */
public class BRootContainer extends BWidget
{
  public BRootContainer() { }

  public static final Type TYPE = Sys.loadType(BRootContainer.class);
  public Type getType() { return TYPE; }
}
