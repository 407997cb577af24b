/*
 * Defines a three-value frozen enum, UniversalInput 0, DigitalInput 1 and NetworkInputOnly 2, each
 * both an int constant and a shared instance. The static block builds the instances, resolves this
 * class and loads TYPE; make looks values up by ordinal or tag through UniversalInput's range.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BInputSource2Enum extends BFrozenEnum
{
  public static final int UNIVERSAL_INPUT = 0;
  public static final int DIGITAL_INPUT = 1;
  /**
   * NETWORK_INPUT_ONLY is 2 here, not 1 as in BInputSource1Enum and BInputSourceDefaultEnum,
   * because DigitalInput takes 1; an ordinal read from one of these types does not carry over to
   * another.
   */
  public static final int NETWORK_INPUT_ONLY = 2;
  public static final BInputSource2Enum UniversalInput;
  public static final BInputSource2Enum DigitalInput;
  public static final BInputSource2Enum NetworkInputOnly;
  public static final Type TYPE;
  static Class classRef;

  public final Type getType()
  {
    return TYPE;
  }

  public static final BInputSource2Enum make(int ordinal) {
    return (BInputSource2Enum)UniversalInput.getRange().get(ordinal, false);
  }

  public static final BInputSource2Enum make(String tag) { return (BInputSource2Enum)UniversalInput.getRange().get(tag); }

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

  private BInputSource2Enum(int ordinal) {
    super(ordinal);
  }

  static
  {
    UniversalInput = new BInputSource2Enum(0);

    DigitalInput = new BInputSource2Enum(1);

    NetworkInputOnly = new BInputSource2Enum(2);

    Class clsTemp = classRef;
    // With initArray false, the array descriptor resolves to this enum class, which is cached and
    // passed to Sys.loadType.
    if (clsTemp == null)
      clsTemp = loadClass("[Lcom.honeywell.ascot.enums.BInputSource2Enum;", false);
    if (classRef == null)
      classRef = clsTemp;
    TYPE = Sys.loadType(clsTemp);
  }
}
