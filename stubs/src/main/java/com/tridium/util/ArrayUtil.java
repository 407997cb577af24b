/* Stand-in for the Niagara framework (com.tridium.util.ArrayUtil), written from this project's callers. */
package com.tridium.util;

public final class ArrayUtil
{
  private ArrayUtil() {}

  /** A new array of the first array's component type holding the items of both. */
  public static Object[] add(Object[] array, Object[] items)
  {
    Object[] a = (Object[])java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), array.length + items.length);
    System.arraycopy(array, 0, a, 0, array.length);
    System.arraycopy(items, 0, a, array.length, items.length);
    return a;
  }
}
