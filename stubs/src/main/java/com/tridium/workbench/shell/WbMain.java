/* Stand-in for the Niagara framework (com.tridium.workbench.shell.WbMain), written from this project's callers. */
package com.tridium.workbench.shell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.baja.gx.BPoint;
import javax.baja.gx.BSize;
import javax.baja.naming.BOrd;
import javax.baja.sys.Type;
import javax.baja.workbench.BWbShell;

/**
 * The workbench entry. What the workbench opens (frames, help, hyperlinks) is printed as
 * "[workbench] ..." and recorded in {@link #OPENED}.
 */
public class WbMain
{
  /** Everything opened, oldest first: "frame &lt;ord&gt;", "help &lt;ord&gt;", "hyperlink &lt;ord&gt;". */
  public static final List OPENED = Collections.synchronizedList(new ArrayList());

  public static void opened(String what)
  {
    OPENED.add(what);
    System.out.println("[workbench] " + what);
  }

  /** Opens a new frame showing ord with the given profile type. */
  public static BNiagaraWbFrame openFrame(BWbShell parent, BOrd ord, Type profile, BPoint location, BSize size)
  {
    BNiagaraWbFrame f = new BNiagaraWbFrame(ord, profile);
    if (location != null && size != null) f.setBounds(location.x, location.y, size.width, size.height);
    opened("frame " + ord);
    f.open();
    return f;
  }

  /** Opens a help document. */
  public static void openHelp(BWbShell shell, BOrd ord) { opened("help " + ord); }

  private WbMain() { }
}
