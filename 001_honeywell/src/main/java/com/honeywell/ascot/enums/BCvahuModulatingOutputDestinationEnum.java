/*
 * A three-value Baja enum type for the modulating output destination: Undefined, AnalogControl and
 * FloatingControl, with ordinals 0 to 2. The make factories turn an ordinal or a name back into
 * one of these instances through the range reached from Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuModulatingOutputDestinationEnum
        extends BFrozenEnum
{

  /**
   * The ordinals run 0 to 2 with no gaps, and 0 is kept for Undefined.
   */
  public static final int UNDEFINED = 0;
  public static final int ANALOG_CONTROL = 1;
  public static final int FLOATING_CONTROL = 2;

  /**
   * Each instance wraps the int constant of the same position; for example, FloatingControl holds
   * 2. The constructor is private, so only these three exist.
   */
  public static final BCvahuModulatingOutputDestinationEnum Undefined = new BCvahuModulatingOutputDestinationEnum(UNDEFINED);
  public static final BCvahuModulatingOutputDestinationEnum AnalogControl = new BCvahuModulatingOutputDestinationEnum(ANALOG_CONTROL);
  public static final BCvahuModulatingOutputDestinationEnum FloatingControl = new BCvahuModulatingOutputDestinationEnum(FLOATING_CONTROL);

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Type TYPE = Sys.loadType(BCvahuModulatingOutputDestinationEnum.class);

  /**
   * The default is Undefined, ordinal 0, which is already initialized because it is declared
   * above.
   */
  public static final BCvahuModulatingOutputDestinationEnum DEFAULT = Undefined;

  public final Type getType() { return TYPE; }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

 ///////////////////////////////////////////////////////////////
// Factories
///////////////////////////////////////////////////////////////
  /**
   * Get the static instance.
   *
   * @param ordinal the ordinal of the wanted instance.
   * @return BCvahuModulatingOutputDestinationEnum
   */
  public static final BCvahuModulatingOutputDestinationEnum make(int ordinal)
  {
    // The range is shared by all three instances, so using Undefined to reach it loses nothing;
    // for example, make(1) gives AnalogControl. The false flag goes to the range lookup unchanged.
    return (BCvahuModulatingOutputDestinationEnum) Undefined.getRange().get(ordinal, false);
  }
  public static final BCvahuModulatingOutputDestinationEnum make(String enumName)
  {
    // Resolves a name in the same three-value range.
    return (BCvahuModulatingOutputDestinationEnum) Undefined.getRange().get(enumName);
  } 
   
///////////////////////////////////////////////////////////////
// Constructors
/////// ////////////////////////////////////////////////////////  
  private BCvahuModulatingOutputDestinationEnum(int ordinal)
  {
    // Called only by the static fields above, each passing its ordinal to BFrozenEnum.
    super(ordinal);
  }
  
}
