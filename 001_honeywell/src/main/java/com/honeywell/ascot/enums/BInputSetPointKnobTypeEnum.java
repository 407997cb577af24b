/*
 * Defines a two-value frozen enum, Absolute with ordinal 0 and Relative with 1, each exposed as an
 * int constant and a shared instance; the static block builds both instances, resolves this class
 * and loads TYPE, and make turns an ordinal or tag back into an instance through Absolute's range.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BInputSetPointKnobTypeEnum extends BFrozenEnum
{
  public static final int ABSOLUTE = 0;
  public static final int RELATIVE = 1;
  public static final BInputSetPointKnobTypeEnum Absolute;
  public static final BInputSetPointKnobTypeEnum Relative;
  public static final Type TYPE;
  static Class classRef;

  public final Type getType()
  {
    return TYPE;
  }

  public static final BInputSetPointKnobTypeEnum make(int ordinal) {
    // Lookup goes through the range of Absolute; only ordinals 0 and 1 are defined by this class.
    return (BInputSetPointKnobTypeEnum)Absolute.getRange().get(ordinal, false);
  }

  public static final BInputSetPointKnobTypeEnum make(String tag) { return (BInputSetPointKnobTypeEnum)Absolute.getRange().get(tag); }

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

  private BInputSetPointKnobTypeEnum(int ordinal) {
    super(ordinal);
  }

  static
  {
    Absolute = new BInputSetPointKnobTypeEnum(0);

    Relative = new BInputSetPointKnobTypeEnum(1);

    Class clsTemp = classRef;
    // The array descriptor with initArray false resolves to this enum class itself, which is
    // cached in classRef and passed to Sys.loadType.
    if (clsTemp == null)
      clsTemp = loadClass("[Lcom.honeywell.ascot.enums.BInputSetPointKnobTypeEnum;", false);
    if (classRef == null)
      classRef = clsTemp;
    TYPE = Sys.loadType(clsTemp);
  }
}
