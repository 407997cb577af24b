/* Stand-in for the Niagara framework (javax.baja.ui.BValueBinding), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A binding of a widget to a value. */
public class BValueBinding extends BBinding
{
  public BValueBinding() { }

  public static final Type TYPE = Sys.loadType(BValueBinding.class);
  public Type getType() { return TYPE; }
}
