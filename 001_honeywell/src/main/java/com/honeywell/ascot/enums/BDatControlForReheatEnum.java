/*
 * Frozen enum choosing between a normal sequence at ordinal 0 and a discharge air control sequence
 * at ordinal 1 for reheat. Besides the two shared instances, it exposes DEFAULT and factories that
 * resolve an ordinal or tag through the enum range.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDatControlForReheatEnum
  extends BFrozenEnum
{
  public static final int NORMAL_SEQUENCE = 0;
  public static final int DISCHARGE_AIR_CONTROL_SEQUENCE = 1;
  
  public static final BDatControlForReheatEnum NormalSequence = new BDatControlForReheatEnum(NORMAL_SEQUENCE);
  public static final BDatControlForReheatEnum DischargeAirControlSequence = new BDatControlForReheatEnum(DISCHARGE_AIR_CONTROL_SEQUENCE);
    
  public static final Type TYPE = Sys.loadType(BDatControlForReheatEnum.class);
  public final Type getType() { return TYPE; }

  public static final BDatControlForReheatEnum make(int ordinal)
  {
    return (BDatControlForReheatEnum)NormalSequence.getRange().get(ordinal, false);
  }
 /**
  * DEFAULT is the same instance as NormalSequence, at ordinal 0. It is declared after the two
  * constants, so static initialization has already created NormalSequence when DEFAULT is
  * assigned; moved above them, it would be null.
  */
 public static final BDatControlForReheatEnum DEFAULT =  BDatControlForReheatEnum.NormalSequence;
  public static final BDatControlForReheatEnum make(String tag)
  {
   return (BDatControlForReheatEnum) NormalSequence.getRange().get(tag);
  }

  /**
   * Private constructor.
   */
  private BDatControlForReheatEnum(int ordinal)
  {
    super(ordinal);
  }
  
}
