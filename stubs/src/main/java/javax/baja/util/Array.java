/* Stand-in for the Niagara framework (javax.baja.util.Array), written from this project's callers. */
package javax.baja.util;

import java.util.ArrayList;

/** A growable list that yields a typed array. */
public class Array
{
  private final Class cls;
  private final ArrayList list = new ArrayList();

  public Array(Class cls) { this.cls = cls; }
  /**
   * The capacity argument is ignored here; in Niagara it only sets how much storage is allocated
   * at the start, so the list holds the same contents either way.
   */
  public Array(Class cls, int capacity) { this.cls = cls; }
  public Array(Object[] items)
  {
    this.cls = items.getClass().getComponentType();
    for (int i = 0; i < items.length; i++) list.add(items[i]);
  }

  public void add(Object o) { list.add(o); }
  public void addAll(java.util.Collection c) { list.addAll(c); }
  public Object get(int i) { return list.get(i); }
  public int size() { return list.size(); }
  public boolean contains(Object o) { return list.contains(o); }
  public boolean isEmpty() { return list.isEmpty(); }
  public void remove(Object o) { list.remove(o); }
  public void clear() { list.clear(); }

  public Object[] array()
  {
    return list.toArray((Object[])java.lang.reflect.Array.newInstance(cls, list.size()));
  }

  public Object[] trim() { return array(); }
}
