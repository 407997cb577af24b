/*
 * A Baja enum type of seven monitor application modes whose ordinals are sparse: 0, 1, 3, 6, 8, 9
 * and -1. Each int constant sits next to the one instance that wraps it, and the make factories
 * resolve an ordinal or a name through the range reached from hvacAuto.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuMonitorApplicationMode
        extends BFrozenEnum
{
  /**
   * The constructor comes before the fields here, and it is private so that only the seven
   * instances below exist.
   */
  private BCvahuMonitorApplicationMode(int ordinal)
  {
    super(ordinal);
  }
  
  /**
   * Each int is declared right beside its instance. The ordinals are codes, not positions, so
   * make(3) means hvacCool and not the third value.
   */
  public static final int HVAC_AUTO = 0;
  public static final BCvahuMonitorApplicationMode hvacAuto = new BCvahuMonitorApplicationMode(HVAC_AUTO);

  public static final int HVAC_HEAT = 1;
  public static final BCvahuMonitorApplicationMode hvacHeat = new BCvahuMonitorApplicationMode(HVAC_HEAT);

  /**
   * The gap from 1 to 3 means ordinal 2 belongs to no instance in this type.
   */
  public static final int HVAC_COOL = 3;
  public static final BCvahuMonitorApplicationMode hvacCool = new BCvahuMonitorApplicationMode(HVAC_COOL);

  public static final int HVAC_OFF = 6;
  public static final BCvahuMonitorApplicationMode hvacOff = new BCvahuMonitorApplicationMode(HVAC_OFF);

  public static final int HVAC_EMERG_HEAT = 8;
  public static final BCvahuMonitorApplicationMode hvacEmergHeat = new BCvahuMonitorApplicationMode(HVAC_EMERG_HEAT);

  public static final int HVAC_FAN_ONLY = 9;
  public static final BCvahuMonitorApplicationMode hvacFanOnly = new BCvahuMonitorApplicationMode(HVAC_FAN_ONLY);

  /**
   * The only negative ordinal is -1, and it is not the default.
   */
  public static final int HVAC_NUL = -1;
  public static final BCvahuMonitorApplicationMode hvacNul = new BCvahuMonitorApplicationMode(HVAC_NUL);

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Type TYPE = Sys.loadType(BCvahuMonitorApplicationMode.class);

  /**
   * The default is hvacAuto, ordinal 0, rather than hvacNul.
   */
  public static final BCvahuMonitorApplicationMode DEFAULT = hvacAuto;

  public final Type getType() { return TYPE; }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  ///////////////////////////////////////////////////////////////
// Factories
///////////////////////////////////////////////////////////////
  /**
   * Get the static instance.
   *
   * @param ordinal the ordinal of the wanted instance.
   * @return BCvahuMonitorApplicationMode
   */
  public static final BCvahuMonitorApplicationMode make(int ordinal)
  {
    // The lookup goes through the type-wide range, so it is keyed by the sparse ordinals above;
    // for example, make(8) gives hvacEmergHeat. The false flag is passed on unchanged.
    return (BCvahuMonitorApplicationMode) hvacAuto.getRange().get(ordinal, false);
  }
  public static final BCvahuMonitorApplicationMode make(String enumName)
  {
    // Resolves a name in the same range, so the name lookup does not depend on the ordinal gaps.
    return (BCvahuMonitorApplicationMode) hvacAuto.getRange().get(enumName);
  } 
   
}
