/*
 * Declares a frozen enumeration of equipment kinds: conventional at ordinal 0 and heat pump at
 * ordinal 1. Unlike the other enumerations in this package, it defines no DEFAULT field. Both
 * factory methods resolve existing instances through the range reached from the conventional
 * constant.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCvahuEquipmentType defines the equipment types as Conventional or Heat Pump.
 */
public final class BCvahuEquipmentType
  extends BFrozenEnum
{

  public static final int CONVENTIONAL      = 0;
  public static final int HEAT_PUMP         = 1;
  
  public static final BCvahuEquipmentType conventional  = new BCvahuEquipmentType(CONVENTIONAL);
  public static final BCvahuEquipmentType heatPump      = new BCvahuEquipmentType(HEAT_PUMP);

  public static final Type TYPE = Sys.loadType(BCvahuEquipmentType.class);
  public final Type getType() { return TYPE; }

  public static final BCvahuEquipmentType make(int ordinal)
  {
    return (BCvahuEquipmentType)conventional.getRange().get(ordinal, false);
  }

  public static final BCvahuEquipmentType make(String tag)
  {
    return (BCvahuEquipmentType)conventional.getRange().get(tag);
  }

  private BCvahuEquipmentType(int ordinal) { super(ordinal); }

}
