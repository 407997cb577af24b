/* Stand-in for the Niagara framework (javax.baja.ui.list.ListRenderer), written from this project's callers. */
package javax.baja.ui.list;

/** Turns list items into text (nothing is painted). */
public class ListRenderer
{
  /** One item being rendered. */
  public static class Item
  {
    public Item(BList list, int index, Object value) { this.list = list; this.index = index; this.value = value; }
    public final BList list;
    public final int index;
    public final Object value;
  }

  public ListRenderer() { }

  /** The list using this renderer. */
  public BList getList() { return list; }
  void setList(BList l) { list = l; }

  private BList list;

  public String getItemText(Item item) { return item.value == null ? "" : item.value.toString(); }
}
