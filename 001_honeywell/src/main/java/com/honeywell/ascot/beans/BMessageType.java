/*
 * Defines a frozen Baja enum of four message kinds with ordinals 0 to 3, plus lookup by ordinal or
 * by tag. The constants are created in field initializers before the static block registers TYPE.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Frozen enum of message types
 */

public final class BMessageType
    extends BFrozenEnum {

  public final Type getType() {
    return TYPE;
  }

  public static final BMessageType make(int ordinal) {
    // Looks up through the range shared by the constants, reached here via message; for example,
    // ordinal 2 gives error.
    return (BMessageType) message.getRange().get(ordinal, false);
  }

  public static final BMessageType make(String tag) {
    // Tag lookup goes through the same range as make(int).
    return (BMessageType) message.getRange().get(tag);
  }

  /**
   * The constructor is private, so the four constants below are the only instances.
   */
  private BMessageType(int ordinal) {
    super(ordinal);
  }

  public static final int MESSAGE = 0;
  public static final int WARNING = 1;
  public static final int ERROR = 2;
  public static final int CONFIRMATION = 3;

  public static final BMessageType message = new BMessageType(
      MESSAGE);
  public static final BMessageType warning = new BMessageType(
      WARNING);
  public static final BMessageType error = new BMessageType(ERROR);
  public static final BMessageType confirmation = new BMessageType(
      CONFIRMATION);

  public static final Type TYPE;
  static Class class$com$honeywell$ascot$beans$BMessageType;

  static {
    Class clazz = class$com$honeywell$ascot$beans$BMessageType;
    if (clazz == null) {
      clazz = classForName("[Lcom.honeywell.ascot.beans.BMessageType;",
          false);
      class$com$honeywell$ascot$beans$BMessageType = clazz;
    }
    TYPE = Sys.loadType(clazz);
  }

  static Class classForName(String className, boolean isArray) {
    try {
      Class clazz = Class.forName(className);
      return isArray ? clazz : clazz.getComponentType();
    } catch (ClassNotFoundException _ex) {
      throw new NoClassDefFoundError(_ex.getMessage());
    }
  }

}
