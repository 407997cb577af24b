/*
 * Defines the input types of a shared wall module as a fixed set of fourteen values, with ordinals
 * 0 through 13, in a Baja frozen enum. Each value is one static instance built from its matching
 * int constant, so callers can compare either instances or ordinals. The two make methods turn an
 * ordinal or a tag back into one of those instances by looking it up in the enum range, which they
 * reach through SpaceTemperature. The static initializer near the end runs after every instance
 * field has been created, and it sets TYPE, which getType returns for each value.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BInputTypeSharedWallModule defines an enumeration of the input types
 * of a shared wall module.
 *
 */
public final class BInputTypeSharedWallModule extends BFrozenEnum {

    /**
     * These ordinals run from 0 to 13 with no gaps, in declaration order. Each int is the value
     * the matching instance below is built with. Renumbering one changes what make(int) returns
     * for any ordinal that was already stored.
     */
    public final static int SPACE_TEMPERATURE = 0;
    public final static int SPACE_TEMPERATURE_SETPOINT = 1;
    public final static int FLOW_SENSOR = 2;
    public final static int DISCHARGE_TEMPERATURE = 3;
    public final static int SUPPLY_TEMPERATURE = 4;
    public final static int OUTDOOR_AIR_TEMPERATURE = 5;
    public final static int SPACE_CO2SENSOR = 6;
    public final static int SPACE_RELATIVE_HUMIDITY_CENTER = 7;
    public final static int OVERRIDE_INPUT = 8;
    public final static int HEAT_COOL_CHANGEOVER = 9;
    public final static int MONITOR_SWITCH = 10;
    public final static int OCCUPANCY_SENSOR = 11;
    public final static int WINDOW_OPEN = 12;
    public final static int GENERAL_INPUT_TO_REPORT_NETWORK = 13;
    /**
     * Each instance is created once, during class initialization. The constructor is private, so
     * these fourteen objects are the only values of this type.
     */
    public final static BInputTypeSharedWallModule SpaceTemperature                   = new BInputTypeSharedWallModule(SPACE_TEMPERATURE);
    public final static BInputTypeSharedWallModule SpaceTemperatureSetpoint                   = new BInputTypeSharedWallModule(SPACE_TEMPERATURE_SETPOINT);
    public final static BInputTypeSharedWallModule FlowSensor                   = new BInputTypeSharedWallModule(FLOW_SENSOR);
    public final static BInputTypeSharedWallModule DischargeTemperature                   = new BInputTypeSharedWallModule(DISCHARGE_TEMPERATURE);
    public final static BInputTypeSharedWallModule SupplyTemperature                   = new BInputTypeSharedWallModule(SUPPLY_TEMPERATURE);
    public final static BInputTypeSharedWallModule OutdoorAirTemperature                   = new BInputTypeSharedWallModule(OUTDOOR_AIR_TEMPERATURE);
    public final static BInputTypeSharedWallModule SpaceCO2Sensor                   = new BInputTypeSharedWallModule(SPACE_CO2SENSOR);
    public final static BInputTypeSharedWallModule SpaceRelativeHumidityCenter                   = new BInputTypeSharedWallModule(SPACE_RELATIVE_HUMIDITY_CENTER);
    public final static BInputTypeSharedWallModule OverrideInput                   = new BInputTypeSharedWallModule(OVERRIDE_INPUT);
    public final static BInputTypeSharedWallModule HeatCoolChangeover                   = new BInputTypeSharedWallModule(HEAT_COOL_CHANGEOVER);
    public final static BInputTypeSharedWallModule MonitorSwitch                   = new BInputTypeSharedWallModule(MONITOR_SWITCH);
    public final static BInputTypeSharedWallModule OccupancySensor                   = new BInputTypeSharedWallModule(OCCUPANCY_SENSOR);
    public final static BInputTypeSharedWallModule WindowOpen                   = new BInputTypeSharedWallModule(WINDOW_OPEN);
    public final static BInputTypeSharedWallModule GeneralInputToReportNetwork                   = new BInputTypeSharedWallModule(GENERAL_INPUT_TO_REPORT_NETWORK);
    
    
    /**
     * Each value returns the same shared TYPE. That field is assigned only in the static block
     * below, which runs after the instance fields above are set.
     */
    public final Type getType() { return TYPE; }

    public final static Type TYPE;

    public static final BInputTypeSharedWallModule make(int ordinal)
    {
        // Every instance exposes the same range, so SpaceTemperature serves only as the way in.
        // For example, make(9) gives HeatCoolChangeover, the instance built from
        // HEAT_COOL_CHANGEOVER.
        return (BInputTypeSharedWallModule)SpaceTemperature.getRange().get(ordinal, false);
    }

    public static final BInputTypeSharedWallModule make(String tag)
    {
        // Looks the tag up in the same range and casts the match back to this enum type.
        return (BInputTypeSharedWallModule)SpaceTemperature.getRange().get(tag);
    }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

//Class initialization code:
   static Class typeClass;
   static { if (typeClass == null) typeClass = loadClass("[Lcom.honeywell.ascot.enums.BInputTypeSharedWallModule;", false); TYPE = Sys.loadType(typeClass); }

   /**
    * Loads the class through its array descriptor name. With found set to false, it returns the
    * array's component type, which is this enum class itself.
    */
   static Class loadClass(String s, boolean found)
   {
      // A missing class is rethrown as NoClassDefFoundError. That is an unchecked Error, so the
      // static initializer that calls this method can propagate it.
      try { Class cls = Class.forName(s);  return found ? cls : cls.getComponentType(); }
      catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
   }

//Constructor
   private BInputTypeSharedWallModule(int ordinal) { super(ordinal); }


/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
