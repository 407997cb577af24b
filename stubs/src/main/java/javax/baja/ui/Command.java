/* Stand-in for the Niagara framework (javax.baja.ui.Command), written from this project's callers. */
package javax.baja.ui;

import javax.baja.gx.BImage;
import javax.baja.util.Lexicon;

/**
 * An action a user can invoke from a button or menu item. invoke() runs doInvoke (when enabled)
 * and hands its artifact to the owner's undo manager.
 */
public class Command
{
  public Command(BWidget owner, String label)
  {
    this.owner = owner;
    this.label = label;
  }

  public Command(BWidget owner, String label, BImage icon, BAccelerator accelerator, String description)
  {
    this(owner, label);
    if (icon != null) this.icon = icon;
    if (accelerator != null) this.accelerator = accelerator;
    this.description = description;
  }

  public String getDescription() { return description; }

  /** Label from the lexicon key keyBase + ".label" (or keyBase itself). */
  public Command(BWidget owner, Lexicon lex, String keyBase)
  {
    this.owner = owner;
    String s = lex == null ? null : lex.get(keyBase + ".label");
    if (s == null && lex != null) s = lex.get(keyBase);
    this.label = s == null ? keyBase : s;
  }

  public Command(BWidget owner, String module, String keyBase)
  {
    this(owner, module == null ? null : Lexicon.make(module), keyBase);
  }

  public BWidget getOwner() { return owner; }

  public String getLabel() { return label; }
  public void setLabel(String s) { label = s; }

  public BImage getIcon() { return icon; }
  public void setIcon(BImage i) { icon = i; }


  public boolean isEnabled() { return enabled; }
  public void setEnabled(boolean b) { enabled = b; }

  /** Runs the command when enabled; errors are printed to the console. */
  public CommandArtifact invoke()
  {
    if (!enabled) return null;
    try
    {
      CommandArtifact a = doInvoke();
      if (a != null && owner instanceof UndoManager.Scope)
      {
        UndoManager um = ((UndoManager.Scope)owner).getInstalledUndoManager();
        if (um != null) um.add(a);
      }
      return a;
    }
    catch (Exception e)
    {
      System.out.println("Command \"" + label + "\" failed: " + e);
      e.printStackTrace(System.out);
      return null;
    }
  }

  public CommandArtifact doInvoke() throws Exception { return null; }

  public String toString() { return label; }

  protected String label;
  private final BWidget owner;
  private BImage icon = BImage.NULL;
  private BAccelerator accelerator = BAccelerator.NULL;
  private boolean enabled = true;
  private String description;
}
