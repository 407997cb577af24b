/* Stand-in for the Niagara framework (javax.baja.ui.ToggleCommandGroup), written from this project's callers. */
package javax.baja.ui;

import java.util.ArrayList;

/** A set of toggle commands of which at most one is selected. */
public class ToggleCommandGroup
{
  public ToggleCommandGroup() { }

  /** Adds a command and returns it (so a constructor call can be wrapped). */
  public ToggleCommand add(ToggleCommand c)
  {
    list.add(c);
    c.setGroup(this);
    if (c.isSelected()) selected(c);
    return c;
  }

  public ToggleCommand getSelected()
  {
    for (int i = 0; i < list.size(); i++)
      if (((ToggleCommand)list.get(i)).isSelected()) return (ToggleCommand)list.get(i);
    return null;
  }

  void selected(ToggleCommand c)
  {
    for (int i = 0; i < list.size(); i++)
      if (list.get(i) != c) ((ToggleCommand)list.get(i)).setSelected(false);
  }

  private final ArrayList list = new ArrayList();
}
