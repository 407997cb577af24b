/*
 * Defines the six digital accessory loop input choices, ordinals 0 through 5, as a Niagara frozen
 * enum. The numbering differs from the analog input enum: ordinal 1 here is UniversalInput, and
 * MainApplicationOutput is at 4 rather than 5, so ordinals from the two types do not line up.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This enum contains the possible Digital Accessory loop inputs
 */
public final class BAccLoopDigitalInputEnum extends BFrozenEnum
{
  /*-
  class BAccLoopDigitalInputEnum
  {
    enum
    {
      Unconfigured,
      UniversalInput,
      DigitalInput,
      NetworkInputOnly,
      MainApplicationOutput,
      SharedInput
    }
  }
  -*/

  public static final int UNCONFIGURED = 0;
  public static final int UNIVERSAL_INPUT = 1;
  public static final int DIGITAL_INPUT = 2;
  public static final int NETWORK_INPUT_ONLY = 3;
  public static final int MAIN_APPLICATION_OUTPUT = 4;
  public static final int SHARED_INPUT = 5;

  public static final BAccLoopDigitalInputEnum Unconfigured = new BAccLoopDigitalInputEnum(UNCONFIGURED);
  public static final BAccLoopDigitalInputEnum UniversalInput = new BAccLoopDigitalInputEnum(UNIVERSAL_INPUT);
  public static final BAccLoopDigitalInputEnum DigitalInput = new BAccLoopDigitalInputEnum(DIGITAL_INPUT);
  public static final BAccLoopDigitalInputEnum NetworkInputOnly = new BAccLoopDigitalInputEnum(NETWORK_INPUT_ONLY);
  public static final BAccLoopDigitalInputEnum MainApplicationOutput = new BAccLoopDigitalInputEnum(MAIN_APPLICATION_OUTPUT);
  public static final BAccLoopDigitalInputEnum SharedInput = new BAccLoopDigitalInputEnum(SHARED_INPUT);

  /**
   * Resolves an ordinal against the range held by Unconfigured and casts it back, so make(4)
   * returns MainApplicationOutput.
   */
  public static final BAccLoopDigitalInputEnum make(int ordinal)
  {
    return (BAccLoopDigitalInputEnum)Unconfigured.getRange().get(ordinal, false);
  }

  /**
   * Finds the value by its tag in the same range, for example "NetworkInputOnly" for ordinal 3.
   */
  public static final BAccLoopDigitalInputEnum make(String tag)
  {
    return (BAccLoopDigitalInputEnum)Unconfigured.getRange().get(tag);
  }

  /**
   * Private so only the six static instances exist.
   */
  private BAccLoopDigitalInputEnum(int ordinal)
  {
    super(ordinal);
  }

  @Override
  public final Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAccLoopDigitalInputEnum.class);
}
