/*
 * A two-value Baja enum type choosing the main sensor: ordinal 0 for SpaceTemp and 1 for
 * ReturnAirTemp. The make factories map an ordinal or a name back to one of the two instances
 * through the range reached from SpaceTemp.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuMainSensorEnum
        extends BFrozenEnum
{

  /**
   * There is no Undefined entry here, so ordinal 0 is a real choice, SpaceTemp.
   */
  public static final int SPACE_TEMP = 0;
  public static final int RETURN_AIR_TEMP = 1;

  public static final BCvahuMainSensorEnum SpaceTemp = new BCvahuMainSensorEnum(SPACE_TEMP);
  public static final BCvahuMainSensorEnum ReturnAirTemp = new BCvahuMainSensorEnum(RETURN_AIR_TEMP);

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Type TYPE = Sys.loadType(BCvahuMainSensorEnum.class);

  /**
   * SpaceTemp serves as the default because this enum has no undefined value.
   */
  public static final BCvahuMainSensorEnum DEFAULT = SpaceTemp;

  public final Type getType() { return TYPE; }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/




  ///////////////////////////////////////////////////////////////
// Factories
///////////////////////////////////////////////////////////////
  /**
   * Get the static instance.
   *
   * @param ordinal the ordinal of the wanted instance.
   * @return BCvahuMainSensorEnum
   */
  public static final BCvahuMainSensorEnum make(int ordinal)
  {
    // The range is shared by both instances, so reading it from SpaceTemp covers ReturnAirTemp
    // too; for example, make(1) gives ReturnAirTemp.
    return (BCvahuMainSensorEnum) SpaceTemp.getRange().get(ordinal, false);
  }
  public static final BCvahuMainSensorEnum make(String enumName)
  {
    // Resolves a name through the same two-value range.
    return (BCvahuMainSensorEnum) SpaceTemp.getRange().get(enumName);
  } 
   
///////////////////////////////////////////////////////////////
// Constructors
/////// ////////////////////////////////////////////////////////  
  private BCvahuMainSensorEnum(int ordinal)
  {
    super(ordinal);
  }
  
}
