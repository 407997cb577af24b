/* Stand-in for the Niagara framework (javax.baja.ui.text.commands.Backspace), written from this project's callers. */
package javax.baja.ui.text.commands;

import javax.baja.ui.BTextField;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;

/** Deletes the character before the caret of a text field. */
public class Backspace extends Command
{
  public Backspace(BTextField field)
  {
    super(field, "Backspace");
    this.field = field;
  }

  public CommandArtifact doInvoke() throws Exception
  {
    field.deleteBack();
    return null;
  }

  private final BTextField field;
}
