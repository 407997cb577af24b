/* Stand-in for the Niagara framework (javax.baja.ui.ToggleCommand), written from this project's callers. */
package javax.baja.ui;

import javax.baja.util.Lexicon;

/** A command with a selected state; invoking it toggles the state (or selects it inside a group). */
public class ToggleCommand extends Command
{
  public ToggleCommand(BWidget owner, String label) { super(owner, label); }
  public ToggleCommand(BWidget owner, Lexicon lex, String keyBase) { super(owner, lex, keyBase); }
  public ToggleCommand(BWidget owner, String module, String keyBase) { super(owner, module, keyBase); }

  public boolean isSelected() { return selected; }

  /** Sets the state; inside a group, selecting one deselects the others. */
  public void setSelected(boolean b)
  {
    if (selected == b) return;
    selected = b;
    if (b && group != null) group.selected(this);
    BWidget o = getOwner();
    if (o instanceof BAbstractButton) ((BAbstractButton)o).syncSelected(b);
  }

  public CommandArtifact doInvoke() throws Exception
  {
    if (group != null) setSelected(true);
    else setSelected(!selected);
    return null;
  }

  void setGroup(ToggleCommandGroup g) { group = g; }

  private boolean selected;
  private ToggleCommandGroup group;
}
