/* Stand-in for the Niagara framework (javax.baja.ui.list.ListController), written from this project's callers. */
package javax.baja.ui.list;

import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.event.BMouseEvent;

/** Handles a list's input; the default selects nothing itself (use BList.select). */
public class ListController
{
  public ListController() { }

  public BList getList() { return list; }
  void setList(BList l) { list = l; }

  public void mousePressed(BMouseEvent e) { }
  public void mouseReleased(BMouseEvent e) { }
  public void keyPressed(BKeyEvent e) { }

  private BList list;
}
