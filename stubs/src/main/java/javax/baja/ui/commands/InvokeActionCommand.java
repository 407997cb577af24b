/* Stand-in for the Niagara framework (javax.baja.ui.commands.InvokeActionCommand), written from this project's callers. */
package javax.baja.ui.commands;

import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;

/** Invokes an action of a component with an argument. */
public class InvokeActionCommand extends Command
{
  public InvokeActionCommand(BWidget owner, BComponent target, Action action, BValue arg)
  {
    super(owner, action == null ? "invoke" : action.getName());
    this.target = target;
    this.action = action;
    this.arg = arg;
  }

  public CommandArtifact doInvoke() throws Exception
  {
    target.invoke(action, arg, null);
    return null;
  }

  private final BComponent target;
  private final Action action;
  private final BValue arg;
}
