/*
 * Defines the input types of a single duct box as ten values, with ordinals 0 through 9, in a Baja
 * frozen enum. Each named instance wraps its int constant. The make methods map an ordinal or a
 * tag back to one of those instances through the shared range, which they reach via
 * DischargeTemperature. TYPE is set in the static initializer after the instances exist, and
 * getType returns it for every value.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BInputTypeSingleDuctBoxType defines an enumeration of the input types
 * of a single duct box.
 *
 */
public final class BInputTypeSingleDuctBoxType extends BFrozenEnum {

    /**
     * These ordinals are contiguous from 0 to 9 and belong to this enum alone.
     * DISCHARGE_TEMPERATURE is 0 here but 3 in BInputTypeSharedWallModule, so an ordinal stored
     * for one enum must not be decoded with the other.
     */
    public final static int DISCHARGE_TEMPERATURE = 0;
    public final static int SUPPLY_TEMPERATURE = 1;
    public final static int OUTDOOR_AIR_TEMPERATURE = 2;
    public final static int SPACE_CO2SENSOR = 3;
    public final static int SPACE_RELATIVE_HUMIDITY_CENTER = 4;
    public final static int HEAT_COOL_CHANGEOVER = 5;
    public final static int MONITOR_SWITCH = 6;
    public final static int OCCUPANCY_SENSOR = 7;
    public final static int WINDOW_OPEN = 8;
    public final static int GENERAL_INPUT_TO_REPORT_NETWORK = 9;
    /**
     * Each constant gets a single instance, created at class initialization. The constructor is
     * private, so no other instance of this type can be made.
     */
    public final static BInputTypeSingleDuctBoxType DischargeTemperature                   = new BInputTypeSingleDuctBoxType(DISCHARGE_TEMPERATURE);
    public final static BInputTypeSingleDuctBoxType SupplyTemperature                   = new BInputTypeSingleDuctBoxType(SUPPLY_TEMPERATURE);
    public final static BInputTypeSingleDuctBoxType OutdoorAirTemperature                   = new BInputTypeSingleDuctBoxType(OUTDOOR_AIR_TEMPERATURE);
    public final static BInputTypeSingleDuctBoxType SpaceCO2Sensor                   = new BInputTypeSingleDuctBoxType(SPACE_CO2SENSOR);
    public final static BInputTypeSingleDuctBoxType SpaceRelativeHumidityCenter                   = new BInputTypeSingleDuctBoxType(SPACE_RELATIVE_HUMIDITY_CENTER);
    public final static BInputTypeSingleDuctBoxType HeatCoolChangeover                   = new BInputTypeSingleDuctBoxType(HEAT_COOL_CHANGEOVER);
    public final static BInputTypeSingleDuctBoxType MonitorSwitch                   = new BInputTypeSingleDuctBoxType(MONITOR_SWITCH);
    public final static BInputTypeSingleDuctBoxType OccupancySensor                   = new BInputTypeSingleDuctBoxType(OCCUPANCY_SENSOR);
    public final static BInputTypeSingleDuctBoxType WindowOpen                   = new BInputTypeSingleDuctBoxType(WINDOW_OPEN);
    public final static BInputTypeSingleDuctBoxType GeneralInputToReportNetwork                   = new BInputTypeSingleDuctBoxType(GENERAL_INPUT_TO_REPORT_NETWORK);
    
    
    /**
     * Returns the one TYPE that the static block assigns. Every value shares it.
     */
    public final Type getType() { return TYPE; }

    public final static Type TYPE;

    public static final BInputTypeSingleDuctBoxType make(int ordinal)
    {
        // DischargeTemperature is only a handle on the range that all values share. For example,
        // make(7) returns OccupancySensor.
        return (BInputTypeSingleDuctBoxType)DischargeTemperature.getRange().get(ordinal, false);
    }

    public static final BInputTypeSingleDuctBoxType make(String tag)
    {
        // Resolves a tag through the same range and casts the result to this enum type.
        return (BInputTypeSingleDuctBoxType)DischargeTemperature.getRange().get(tag);
    }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

//Class initialization code:
   static Class typeClass;
   static { if (typeClass == null) typeClass = loadClass("[Lcom.honeywell.ascot.enums.BInputTypeSingleDuctBoxType;", false); TYPE = Sys.loadType(typeClass); }

   /**
    * Class.forName is given the array form of this class's name. When found is false,
    * getComponentType unwraps the array and yields the class itself.
    */
   static Class loadClass(String s, boolean found)
   {
      // Converts the checked ClassNotFoundException into NoClassDefFoundError, so the static
      // initializer can propagate the failure.
      try { Class cls = Class.forName(s);  return found ? cls : cls.getComponentType(); }
      catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
   }

//Constructor
   private BInputTypeSingleDuctBoxType(int ordinal) { super(ordinal); }


/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
