/*
 * A fixed Baja enum type with eight values, ordinals 0 through 7, for the main-application output
 * that drives loop disable. Each int constant has exactly one static instance, and the make
 * factories map an ordinal or a name back to that instance through the range reached from
 * Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuLoopDisableMainAppOutputEnum
        extends BFrozenEnum
{

  /**
   * The ordinals run 0 to 7 with no gaps. Changing one here also changes the instance that wraps
   * it below.
   */
  public static final int UNDEFINED = 0;
  public static final int HTG_STG_1 = 1;
  public static final int CLG_STG_1 = 2;
  public static final int CLG_DISABLE = 3;
  public static final int HTG_DISABLE = 4;
  public static final int FRZ_PRTCT = 5;
  public static final int WSHPENABLE = 6;
  public static final int SHUT_DOWN = 7;

  /**
   * There is one instance per int constant, built in the same order; for example, FrzPrtct wraps
   * 5. The constructor is private, so no further values can exist.
   */
  public static final BCvahuLoopDisableMainAppOutputEnum Undefined = new BCvahuLoopDisableMainAppOutputEnum(UNDEFINED);
  public static final BCvahuLoopDisableMainAppOutputEnum HtgStg1 = new BCvahuLoopDisableMainAppOutputEnum(HTG_STG_1);
  public static final BCvahuLoopDisableMainAppOutputEnum ClgStg1 = new BCvahuLoopDisableMainAppOutputEnum(CLG_STG_1);
  public static final BCvahuLoopDisableMainAppOutputEnum ClgDisable = new BCvahuLoopDisableMainAppOutputEnum(CLG_DISABLE);
  public static final BCvahuLoopDisableMainAppOutputEnum HtgDisable = new BCvahuLoopDisableMainAppOutputEnum(HTG_DISABLE);
  public static final BCvahuLoopDisableMainAppOutputEnum FrzPrtct = new BCvahuLoopDisableMainAppOutputEnum(FRZ_PRTCT);
  public static final BCvahuLoopDisableMainAppOutputEnum WSHPenable = new BCvahuLoopDisableMainAppOutputEnum(WSHPENABLE);
  public static final BCvahuLoopDisableMainAppOutputEnum ShutDown = new BCvahuLoopDisableMainAppOutputEnum(SHUT_DOWN);

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Type TYPE = Sys.loadType(BCvahuLoopDisableMainAppOutputEnum.class);

  /**
   * The default is Undefined, ordinal 0, which was already initialized above.
   */
  public static final BCvahuLoopDisableMainAppOutputEnum DEFAULT = Undefined;

  public final Type getType() { return TYPE; }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/



  ///////////////////////////////////////////////////////////////
// Factories
///////////////////////////////////////////////////////////////
  /**
   * Get the static instance.
   *
   * @param ordinal the ordinal of the wanted instance.
   * @return BCvahuLoopDisableMainAppOutputEnum
   */
  public static final BCvahuLoopDisableMainAppOutputEnum make(int ordinal)
  {
    // The range belongs to the type rather than to Undefined, so the lookup covers all eight
    // values; for example, make(3) gives ClgDisable. The false flag goes to the range lookup as
    // is.
    return (BCvahuLoopDisableMainAppOutputEnum) Undefined.getRange().get(ordinal, false);
  }
  public static final BCvahuLoopDisableMainAppOutputEnum make(String enumName)
  {
    // Resolves a name against the same range rather than an ordinal.
    return (BCvahuLoopDisableMainAppOutputEnum) Undefined.getRange().get(enumName);
  } 
   
///////////////////////////////////////////////////////////////
// Constructors
/////// ////////////////////////////////////////////////////////  
  private BCvahuLoopDisableMainAppOutputEnum(int ordinal)
  {
    // Called only by the static fields above, each passing its ordinal up to BFrozenEnum.
    super(ordinal);
  }
  
}
