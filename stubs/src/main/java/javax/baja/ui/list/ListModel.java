/* Stand-in for the Niagara framework (javax.baja.ui.list.ListModel), written from this project's callers. */
package javax.baja.ui.list;

/** The items shown by a BList. */
public abstract class ListModel
{
  public abstract int getItemCount();
  public abstract Object getItem(int index);

  public int indexOfItem(Object item)
  {
    for (int i = 0; i < getItemCount(); i++)
    {
      Object o = getItem(i);
      if (o == item || (o != null && o.equals(item))) return i;
    }
    return -1;
  }

  /** The list this model belongs to (set when the list takes it). */
  public BList getList() { return list; }
  void setList(BList l) { list = l; }

  /** Tells the list the items changed. */
  public void updateList() { if (list != null) list.modelChanged(); }

  private BList list;
}
