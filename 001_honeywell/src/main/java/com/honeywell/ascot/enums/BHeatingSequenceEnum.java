/*
 * Defines a frozen enum with three heating sequence choices, whose ordinals are 1 to 3; no member
 * uses ordinal 0. The make methods find the shared instance by ordinal or by tag through the range
 * of the type.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BHeatingSequenceEnum
  extends BFrozenEnum
{
  public static final int PERIPHERAL_THEN_REHEAT = 1;
  public static final int REHEAT_THEN_PERIPHERAL = 2;
  public static final int REHEAT_PERIPHERAL_THEN_REHEAT_AIRFLOW = 3;
  
  /**
   * Each literal ordinal here must equal the int constant of the same name; for example,
   * ReheatThenPeripheral is 2, matching REHEAT_THEN_PERIPHERAL.
   */
  public static final BHeatingSequenceEnum PeripheralThenReheat = new BHeatingSequenceEnum(1);
  public static final BHeatingSequenceEnum ReheatThenPeripheral = new BHeatingSequenceEnum(2);
  public static final BHeatingSequenceEnum ReheatPeripheralThenReheatAirflow = new BHeatingSequenceEnum(3);
  public static final Type TYPE = Sys.loadType(BHeatingSequenceEnum.class);
  public final Type getType()
  {
    return TYPE;
  }
  
  public static final BHeatingSequenceEnum make(int ordinal)
  {
    return (BHeatingSequenceEnum)PeripheralThenReheat.getRange().get(ordinal, false);
  }
  
  /**
   * Make the enum from its string encoding.
   */
  public static final BHeatingSequenceEnum make(String tag)
  {
    return (BHeatingSequenceEnum)PeripheralThenReheat.getRange().get(tag);
  }
  
  /**
   * Private constructor
   */
  private BHeatingSequenceEnum(int ordinal)
  {
    super(ordinal);
  }
}
