/* Stand-in for the Niagara framework (javax.baja.workbench.mgr.MgrController), written from this project's callers. */
package javax.baja.workbench.mgr;

import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommand;

/** The commands of a manager view (discover, add, ...). */
public class MgrController
{
  /** A command a manager shows. */
  public static interface IMgrCommand
  {
    void updateToggleState();
  }

  /** A toggle command of a manager (e.g. a discovery mode). */
  public static class MgrToggleCommand extends ToggleCommand implements IMgrCommand
  {
    public MgrToggleCommand(BWidget manager, String label) { super(manager, label); }

    /** Refreshes the selected state from the manager's state. */
    public void updateToggleState() { }
  }

  public MgrController(BWidget manager) { this.manager = manager; }

  public BWidget getManager() { return manager; }

  /** The commands shown in the drop down of cmd; none by default. */
  public IMgrCommand[] getDropDownCommands(IMgrCommand cmd) { return null; }

  private final BWidget manager;
}
