/*
 * Frozen enum with two values, Undefined at 0 and DigitalControl at 1. The private constructor
 * leaves these as the only values, and both make overloads reach the range through Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BAuxiliaryOutputDestinationEnum extends BFrozenEnum {
  /**
   * A zero ordinal maps to Undefined, so make(0) yields Undefined and make(1) yields
   * DigitalControl.
   */
  public static final int UNDEFINED = 0;
  public static final int DIGITAL_CONTROL = 1;

  /*- AUTO-GENERATED-CODE-START -*/


  public static final BAuxiliaryOutputDestinationEnum Undefined = new BAuxiliaryOutputDestinationEnum(UNDEFINED);

  public static final BAuxiliaryOutputDestinationEnum DigitalControl = new BAuxiliaryOutputDestinationEnum(DIGITAL_CONTROL);

  //region Type

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAuxiliaryOutputDestinationEnum.class);
  //endregion Type

  //region Factory

  public static final BAuxiliaryOutputDestinationEnum make(int ordinal) { return (BAuxiliaryOutputDestinationEnum)Undefined.getRange().get(ordinal, false); }

  /**
   * The tag lookup goes through the same range as make(int).
   */
  public static final BAuxiliaryOutputDestinationEnum make(String tag) { return (BAuxiliaryOutputDestinationEnum)Undefined.getRange().get(tag); }
  //endregion Factory

  //region Constructors

  private BAuxiliaryOutputDestinationEnum(int ordinal) { super(ordinal); }
  //endregion Constructors

  /*- AUTO-GENERATED-CODE-END -*/
}
