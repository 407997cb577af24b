/*
 * A four-value Baja enum type for the monitor switch source, with ordinals 0 to 3. Each int
 * constant has one static instance, and the make factories map an ordinal or a name back to it
 * through the range reached from Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuMonitorSwitchEnum
        extends BFrozenEnum
{

  /**
   * The ordinals run 0 to 3 with no gaps. The int names are lowercase while the instances below
   * are uppercase; for example, di_nc (2) builds DI_NC.
   */
  public static final int UNDEFINED = 0;
  public static final int di_no = 1;
  public static final int di_nc = 2;
  public static final int NVI_MON_DIG = 3;

  /**
   * The constructor is private, so these four instances are the only values of the type.
   */
  public static final BCvahuMonitorSwitchEnum Undefined = new BCvahuMonitorSwitchEnum(UNDEFINED);
  public static final BCvahuMonitorSwitchEnum DI_NO = new BCvahuMonitorSwitchEnum(di_no);
  public static final BCvahuMonitorSwitchEnum DI_NC = new BCvahuMonitorSwitchEnum(di_nc);
  public static final BCvahuMonitorSwitchEnum nviMonDig = new BCvahuMonitorSwitchEnum(NVI_MON_DIG);

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Type TYPE = Sys.loadType(BCvahuMonitorSwitchEnum.class);

  /**
   * The default is Undefined, ordinal 0, which was already set by the line above.
   */
  public static final BCvahuMonitorSwitchEnum DEFAULT = Undefined;

  public final Type getType() { return TYPE; }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    ///////////////////////////////////////////////////////////////
// Factories
///////////////////////////////////////////////////////////////
  /**
   * Get the static instance.
   *
   * @param ordinal the ordinal of the wanted instance.
   * @return BCvahuMonitorSwitchEnum
   */
  public static final BCvahuMonitorSwitchEnum make(int ordinal)
  {
    // All four instances share one range, so reading it from Undefined covers every value; for
    // example, make(3) gives nviMonDig. The false flag is handed to the lookup as is.
    return (BCvahuMonitorSwitchEnum) Undefined.getRange().get(ordinal, false);
  }
  public static final BCvahuMonitorSwitchEnum make(String enumName)
  {
    // Looks the value up by name in the same range.
    return (BCvahuMonitorSwitchEnum) Undefined.getRange().get(enumName);
  } 
   
///////////////////////////////////////////////////////////////
// Constructors
/////// ////////////////////////////////////////////////////////  
  private BCvahuMonitorSwitchEnum(int ordinal)
  {
    // Invoked only by the four static fields above.
    super(ordinal);
  }  

}
