/* Stand-in for the Niagara framework (javax.baja.ui.BFrame), written from this project's callers. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A top level window. */
public class BFrame extends BWindow
{
  public BFrame() { }
  public BFrame(String title) { setTitle(title); }
  public BFrame(String title, BWidget content) { setTitle(title); setContent(content); }

  String kind() { return "frame"; }

  public static final Type TYPE = Sys.loadType(BFrame.class);
  public Type getType() { return TYPE; }
}
