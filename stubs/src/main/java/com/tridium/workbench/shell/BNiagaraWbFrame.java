/* Stand-in for the Niagara framework (com.tridium.workbench.shell.BNiagaraWbFrame), written from this project's callers. */
package com.tridium.workbench.shell;

import javax.baja.naming.BOrd;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BFrame;
import javax.baja.workbench.BWbShell;

/** A workbench frame: a window with its own shell showing an ord. */
public class BNiagaraWbFrame extends BFrame
{
  public BNiagaraWbFrame() { }

  public BNiagaraWbFrame(BOrd ord, Type profile)
  {
    super(String.valueOf(ord));
    // The profile is kept but does not shape the shell in this stub.
    this.profile = profile;
    setContent(shell);
    shell.hyperlink(ord);
  }

  public BWbShell getWbShell() { return shell; }

  private final BWbShell shell = new BWbShell();
  private Type profile;

  public static final Type TYPE = Sys.loadType(BNiagaraWbFrame.class);
  public Type getType() { return TYPE; }
}
