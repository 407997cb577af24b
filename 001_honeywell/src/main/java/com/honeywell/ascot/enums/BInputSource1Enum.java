/*
 * Defines a four-value frozen enum with ordinals 0 to 3, from UniversalInput to ZioWallModule,
 * each given as an int constant and a matching instance. The static block builds the instances in
 * ordinal order, then resolves this class from its array descriptor and loads TYPE, which getType
 * returns. Both make methods look values up through UniversalInput's range.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BInputSource1Enum extends BFrozenEnum
{
  public static final int UNIVERSAL_INPUT = 0;
  public static final int NETWORK_INPUT_ONLY = 1;
  public static final int CONVENTIONAL_WALL_MODULE = 2;
  public static final int ZIO_WALL_MODULE = 3;
  public static final BInputSource1Enum UniversalInput;
  public static final BInputSource1Enum NetworkInputOnly;
  public static final BInputSource1Enum ConventionalWallModule;
  public static final BInputSource1Enum ZioWallModule;
  public static final Type TYPE;
  static Class classRef;

  public final Type getType()
  {
    return TYPE;
  }

  public static final BInputSource1Enum make(int ordinal) {
    // Only ordinals 0 to 3 are defined here; each int constant equals the ordinal passed to its
    // instance, for example ZIO_WALL_MODULE and ZioWallModule both use 3.
    return (BInputSource1Enum)UniversalInput.getRange().get(ordinal, false);
  }

  public static final BInputSource1Enum make(String tag) { return (BInputSource1Enum)UniversalInput.getRange().get(tag); }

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

  private BInputSource1Enum(int ordinal) {
    super(ordinal);
  }

  static
  {
    UniversalInput = new BInputSource1Enum(0);

    NetworkInputOnly = new BInputSource1Enum(1);

    ConventionalWallModule = new BInputSource1Enum(2);

    ZioWallModule = new BInputSource1Enum(3);

    Class clsTemp = classRef;
    // classRef is null at this point, so loadClass resolves the array descriptor and returns its
    // component, this enum class.
    if (clsTemp == null)
      clsTemp = loadClass("[Lcom.honeywell.ascot.enums.BInputSource1Enum;", false);
    if (classRef == null)
      classRef = clsTemp;
    TYPE = Sys.loadType(clsTemp);
  }
}
