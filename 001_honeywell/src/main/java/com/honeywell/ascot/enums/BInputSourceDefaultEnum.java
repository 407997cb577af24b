/*
 * Defines a two-value frozen enum, UniversalInput 0 and NetworkInputOnly 1, each exposed as an int
 * constant and a shared instance; the static block builds them, resolves this class from its array
 * descriptor and loads TYPE, and make maps an ordinal or tag back to an instance through
 * UniversalInput's range.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BInputSourceDefaultEnum extends BFrozenEnum
{
  public static final int UNIVERSAL_INPUT = 0;
  public static final int NETWORK_INPUT_ONLY = 1;
  public static final BInputSourceDefaultEnum UniversalInput;
  public static final BInputSourceDefaultEnum NetworkInputOnly;
  public static final Type TYPE;
  static Class classRef;

  public final Type getType()
  {
    return TYPE;
  }

  public static final BInputSourceDefaultEnum make(int ordinal) {
    // Only ordinals 0 and 1 are defined by this class; the lookup goes through UniversalInput's
    // range.
    return (BInputSourceDefaultEnum)UniversalInput.getRange().get(ordinal, false);
  }

  public static final BInputSourceDefaultEnum make(String tag) { return (BInputSourceDefaultEnum)UniversalInput.getRange().get(tag); }

  // Resolves a class by name; for an array descriptor without initArray, returns its component type.
  static Class loadClass(String name, boolean initArray) {
    try {
      Class cls = Class.forName(name);
      if (!initArray)
        cls = cls.getComponentType();
      return cls;
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private BInputSourceDefaultEnum(int ordinal) {
    super(ordinal);
  }

  static
  {
    UniversalInput = new BInputSourceDefaultEnum(0);

    NetworkInputOnly = new BInputSourceDefaultEnum(1);

    Class clsTemp = classRef;
    // The array descriptor plus initArray false yields this enum class, stored in classRef and
    // used for TYPE.
    if (clsTemp == null)
      clsTemp = loadClass("[Lcom.honeywell.ascot.enums.BInputSourceDefaultEnum;", false);
    if (classRef == null)
      classRef = clsTemp;
    TYPE = Sys.loadType(clsTemp);
  }
}
