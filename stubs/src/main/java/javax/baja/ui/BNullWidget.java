/* Stand-in for the Niagara framework (javax.baja.ui.BNullWidget), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An empty placeholder widget. */
public class BNullWidget extends BWidget
{
  public BNullWidget() { }

  public boolean isNull() { return true; }

  public static final Type TYPE = Sys.loadType(BNullWidget.class);
  public Type getType() { return TYPE; }
}
