/* Stand-in for the Niagara framework (javax.baja.ui.CommandArtifact), written from this project's callers. */
package javax.baja.ui;

/** What a command leaves behind so it can be undone and redone. */
public interface CommandArtifact
{
  void undo() throws Exception;
  void redo() throws Exception;
}
