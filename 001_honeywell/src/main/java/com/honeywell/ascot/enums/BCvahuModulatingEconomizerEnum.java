/*
 * A four-value Baja enum type for the modulating economizer setting: None, DigitalControl,
 * EconoAnalog and EconoFloating, with ordinals 0 to 3. The make factories resolve an ordinal or a
 * name to one of these instances through the range reached from None.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuModulatingEconomizerEnum
        extends BFrozenEnum
{

  /**
   * The ordinals run 0 to 3 with no gaps. Here 0 is None rather than an undefined marker.
   */
  public static final int NONE = 0;
  public static final int DIGITAL_CONTROL = 1;
  public static final int ECONO_ANALOG = 2;
  public static final int ECONO_FLOATING = 3;

  /**
   * There is one private-constructed instance per int constant; for example, EconoAnalog wraps 2.
   */
  public static final BCvahuModulatingEconomizerEnum None = new BCvahuModulatingEconomizerEnum(NONE);
  public static final BCvahuModulatingEconomizerEnum DigitalControl = new BCvahuModulatingEconomizerEnum(DIGITAL_CONTROL);
  public static final BCvahuModulatingEconomizerEnum EconoAnalog = new BCvahuModulatingEconomizerEnum(ECONO_ANALOG);
  public static final BCvahuModulatingEconomizerEnum EconoFloating = new BCvahuModulatingEconomizerEnum(ECONO_FLOATING);


/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Type TYPE = Sys.loadType(BCvahuModulatingEconomizerEnum.class);

  /**
   * None, ordinal 0, is the default, and it is declared above so it is already set.
   */
  public static final BCvahuModulatingEconomizerEnum DEFAULT = None;

  public final Type getType() { return TYPE; }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


  ///////////////////////////////////////////////////////////////
// Factories
///////////////////////////////////////////////////////////////
  /**
   * Get the static instance.
   *
   * @param ordinal the ordinal of the wanted instance.
   * @return BCvahuModulatingEconomizerEnum
   */
  public static final BCvahuModulatingEconomizerEnum make(int ordinal)
  {
    // The range is the type's own, so reading it from None covers all four values; for example,
    // make(3) gives EconoFloating. The false flag is passed through to the lookup.
    return (BCvahuModulatingEconomizerEnum) None.getRange().get(ordinal, false);
  }
  public static final BCvahuModulatingEconomizerEnum make(String enumName)
  {
    // Looks the value up by name in the same range.
    return (BCvahuModulatingEconomizerEnum) None.getRange().get(enumName);
  } 
   
///////////////////////////////////////////////////////////////
// Constructors
/////// ////////////////////////////////////////////////////////  
  private BCvahuModulatingEconomizerEnum(int ordinal)
  {
    // Reached only from the four static fields above.
    super(ordinal);
  }
  
}
