/*
 * Frozen enum for the stage output destination: Undefined at 0 or DigitalControl at 1. Both
 * instances are built at class load. make resolves an ordinal or tag to one of them through the
 * range of Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BStageOutputDestinationEnum extends BFrozenEnum {

  public static final int UNDEFINED = 0;
  public static final int DIGITAL_CONTROL = 1;

  public static final BStageOutputDestinationEnum Undefined =
    new BStageOutputDestinationEnum(UNDEFINED);

  public static final BStageOutputDestinationEnum DigitalControl =
    new BStageOutputDestinationEnum(DIGITAL_CONTROL);

  public static final Type TYPE = Sys.loadType(BStageOutputDestinationEnum.class);

  @Override
  public final Type getType() { return TYPE; }

  public static final BStageOutputDestinationEnum make(int ordinal)
  {
    // make(1) returns DigitalControl and make(0) returns Undefined.
    return (BStageOutputDestinationEnum)Undefined.getRange().get(ordinal, false);
  }

  public static final BStageOutputDestinationEnum make(String tag)
  {
    return (BStageOutputDestinationEnum)Undefined.getRange().get(tag);
  }

  /**
   * Private, so no values exist beyond these two static fields.
   */
  private BStageOutputDestinationEnum(int ordinal) { super(ordinal); }

}
