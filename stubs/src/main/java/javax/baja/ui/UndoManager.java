/* Stand-in for the Niagara framework (javax.baja.ui.UndoManager), written from this project's callers. */
package javax.baja.ui;

import java.util.LinkedList;

/** Keeps the artifacts of invoked commands. */
public class UndoManager
{
  /** A widget that installs its own undo manager. */
  public static interface Scope
  {
    UndoManager getInstalledUndoManager();
  }

  /**
   * This stub only collects artifacts, while Niagara's UndoManager also undoes and redoes them.
   */
  public void add(CommandArtifact a) { if (a != null) done.addLast(a); }

  private final LinkedList done = new LinkedList();
}
