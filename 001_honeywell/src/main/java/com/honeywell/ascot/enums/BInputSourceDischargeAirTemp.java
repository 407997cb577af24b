/*
 * Defines a three-value frozen enum, Unconfigured 0, NetworkInputOnly 1 and ConventionalWallModule
 * 2, each published as an int constant and a matching instance. The static block builds the
 * instances in ordinal order, then resolves this class and loads TYPE for getType. Both make
 * methods resolve through Unconfigured's range.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BInputSourceDischargeAirTemp extends BFrozenEnum
{
  /**
   * Ordinal 0 is Unconfigured here, while in BInputSource1Enum the same 0 is UniversalInput, even
   * though 1 and 2 carry the same constant names in both, so ordinals should be read against this
   * class only.
   */
  public static final int UNCONFIGURED = 0;
  public static final int NETWORK_INPUT_ONLY = 1;
  public static final int CONVENTIONAL_WALL_MODULE = 2;
  public static final BInputSourceDischargeAirTemp Unconfigured;
  public static final BInputSourceDischargeAirTemp NetworkInputOnly;
  public static final BInputSourceDischargeAirTemp ConventionalWallModule;
  public static final Type TYPE;
  static Class classRef;

  public final Type getType()
  {
    return TYPE;
  }

  public static final BInputSourceDischargeAirTemp make(int ordinal) {
    return (BInputSourceDischargeAirTemp)Unconfigured.getRange().get(ordinal, false);
  }

  public static final BInputSourceDischargeAirTemp make(String tag) { return (BInputSourceDischargeAirTemp)Unconfigured.getRange().get(tag); }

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

  private BInputSourceDischargeAirTemp(int ordinal) {
    super(ordinal);
  }

  static
  {
    Unconfigured = new BInputSourceDischargeAirTemp(0);

    NetworkInputOnly = new BInputSourceDischargeAirTemp(1);

    ConventionalWallModule = new BInputSourceDischargeAirTemp(2);

    Class clsTemp = classRef;
    // Resolves the array descriptor to its component, this class, when classRef is still null.
    if (clsTemp == null)
      clsTemp = loadClass("[Lcom.honeywell.ascot.enums.BInputSourceDischargeAirTemp;", false);
    if (classRef == null)
      classRef = clsTemp;
    TYPE = Sys.loadType(clsTemp);
  }
}
