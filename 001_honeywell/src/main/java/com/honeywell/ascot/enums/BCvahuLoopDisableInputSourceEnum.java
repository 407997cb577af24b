/*
 * A fixed Baja enum type with nine values, ordinals 0 through 8, for the loop-disable input
 * source. Each int constant is wrapped by exactly one static instance, and the two make factories
 * turn an ordinal or a name back into one of those instances through the range read from the
 * Undefined instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuLoopDisableInputSourceEnum
        extends BFrozenEnum
{

  /**
   * The ordinals run 0 to 8 with no gaps. Each value must equal the one passed to its instance
   * below, because the instance carries nothing but this int.
   */
  public static final int UNDEFINED = 0;
  public static final int DI_No = 1;
  public static final int DI_Nc = 2;
  public static final int NVI_DLC_SHED = 3;
  public static final int NVI_MON_DIG = 4;
  public static final int NVI_FREE_1DIG = 5;
  public static final int NVI_FREE_2DIG = 6;
  public static final int MAIN_APPLICATION_OUTPUT = 7;
  public static final int SHARED_INPUT = 8;

  /**
   * The constructor is private, so these nine are the only instances. Each wraps the int constant
   * of the same position; for example, nviDlcShed holds 3.
   */
  public static final BCvahuLoopDisableInputSourceEnum Undefined = new BCvahuLoopDisableInputSourceEnum(UNDEFINED);
  public static final BCvahuLoopDisableInputSourceEnum DI_NO = new BCvahuLoopDisableInputSourceEnum(DI_No);
  public static final BCvahuLoopDisableInputSourceEnum DI_NC = new BCvahuLoopDisableInputSourceEnum(DI_Nc);
  public static final BCvahuLoopDisableInputSourceEnum nviDlcShed = new BCvahuLoopDisableInputSourceEnum(NVI_DLC_SHED);
  public static final BCvahuLoopDisableInputSourceEnum nviMonDig = new BCvahuLoopDisableInputSourceEnum(NVI_MON_DIG);
  public static final BCvahuLoopDisableInputSourceEnum nviFree1Dig = new BCvahuLoopDisableInputSourceEnum(NVI_FREE_1DIG);
  public static final BCvahuLoopDisableInputSourceEnum nviFree2Dig = new BCvahuLoopDisableInputSourceEnum(NVI_FREE_2DIG);
  public static final BCvahuLoopDisableInputSourceEnum MainApplicationOutput = new BCvahuLoopDisableInputSourceEnum(MAIN_APPLICATION_OUTPUT);
  public static final BCvahuLoopDisableInputSourceEnum SharedInput = new BCvahuLoopDisableInputSourceEnum(SHARED_INPUT);

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Type TYPE = Sys.loadType(BCvahuLoopDisableInputSourceEnum.class);

  /**
   * The default is the ordinal-0 instance. It is declared after Undefined, so the reference is
   * already set when this initializer runs.
   */
  public static final BCvahuLoopDisableInputSourceEnum DEFAULT = Undefined;

  public final Type getType() { return TYPE; }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/




  ///////////////////////////////////////////////////////////////
// Factories
///////////////////////////////////////////////////////////////
  /**
   * Get the static instance.
   *
   * @param ordinal the ordinal of the wanted instance.
   * @return BCvahuLoopDisableInputSourceEnum
   */
  public static final BCvahuLoopDisableInputSourceEnum make(int ordinal)
  {
    // Every instance shares the one range of the whole type, and Undefined is simply used to reach
    // it. The false flag is passed on to the range lookup unchanged; for example, make(7) should
    // give MainApplicationOutput.
    return (BCvahuLoopDisableInputSourceEnum) Undefined.getRange().get(ordinal, false);
  }
  public static final BCvahuLoopDisableInputSourceEnum make(String enumName)
  {
    // Looks a value up by its name in the same range instead of by ordinal.
    return (BCvahuLoopDisableInputSourceEnum) Undefined.getRange().get(enumName);
  } 
   
///////////////////////////////////////////////////////////////
// Constructors
/////// ////////////////////////////////////////////////////////  
  private BCvahuLoopDisableInputSourceEnum(int ordinal)
  {
    // Only the static fields above call this, each handing its ordinal to BFrozenEnum.
    super(ordinal);
  }
  
}
