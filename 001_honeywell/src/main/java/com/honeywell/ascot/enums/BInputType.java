/*
 * Defines an eleven-value frozen enum with ordinals 0 to 10, from FlowSensor to
 * GeneralInputToReportNetwork, each given as an int constant and as a shared instance. The static
 * block builds the instances in ordinal order, then resolves this class from its array descriptor,
 * caches it in classRef and loads TYPE, which getType returns. The make methods map an ordinal or
 * a tag back to an instance through FlowSensor's range, so they need the static block to have run.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BInputType extends BFrozenEnum
{
  /**
   * Constants run without gaps from 0 to 10, and each equals the ordinal given to the instance of
   * matching name, for example OCCUPANCY_SENSOR and OccupancySensor both use 8; a new value needs
   * both a constant and an instance with equal numbers.
   */
  public static final int FLOW_SENSOR = 0;
  public static final int DISCHARGE_TEMPERATURE = 1;
  public static final int SUPPLY_TEMPERATURE = 2;
  public static final int OUTDOOR_AIR_TEMPERATURE = 3;
  public static final int SPACE_CO2SENSOR = 4;
  public static final int SPACE_RELATIVE_HUMIDITY_CENTER = 5;
  public static final int HEAT_COOL_CHANGEOVER = 6;
  public static final int MONITOR_SWITCH = 7;
  public static final int OCCUPANCY_SENSOR = 8;
  public static final int WINDOW_OPEN = 9;
  public static final int GENERAL_INPUT_TO_REPORT_NETWORK = 10;
  public static final BInputType FlowSensor;
  public static final BInputType DischargeTemperature;
  public static final BInputType SupplyTemperature;
  public static final BInputType OutdoorAirTemperature;
  public static final BInputType SpaceCO2Sensor;
  public static final BInputType SpaceRelativeHumidityCenter;
  public static final BInputType HeatCoolChangeover;
  public static final BInputType MonitorSwitch;
  public static final BInputType OccupancySensor;
  public static final BInputType WindowOpen;
  public static final BInputType GeneralInputToReportNetwork;
  public static final Type TYPE;
  static Class classRef;

  public final Type getType()
  {
    return TYPE;
  }

  public static final BInputType make(int ordinal) {
    // Only ordinals 0 to 10 are defined by this class; the false second argument is passed through
    // to the range lookup.
    return (BInputType)FlowSensor.getRange().get(ordinal, false);
  }

  public static final BInputType make(String tag) { return (BInputType)FlowSensor.getRange().get(tag); }

  // Resolves a class by name; for an array descriptor without initArray, returns its component type.
  static Class loadClass(String name, boolean initArray) {
    try {
      Class cls = Class.forName(name);
      if (!initArray)
        cls = cls.getComponentType();
      return cls;
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private BInputType(int ordinal) {
    super(ordinal);
  }

  static
  {
    FlowSensor = new BInputType(0);

    DischargeTemperature = new BInputType(1);

    SupplyTemperature = new BInputType(2);

    OutdoorAirTemperature = new BInputType(3);

    SpaceCO2Sensor = new BInputType(4);

    SpaceRelativeHumidityCenter = new BInputType(5);

    HeatCoolChangeover = new BInputType(6);

    MonitorSwitch = new BInputType(7);

    OccupancySensor = new BInputType(8);

    WindowOpen = new BInputType(9);

    GeneralInputToReportNetwork = new BInputType(10);

    Class clsTemp = classRef;
    // classRef starts null, so loadClass turns the array descriptor into its component type, this
    // enum class.
    if (clsTemp == null)
      clsTemp = loadClass("[Lcom.honeywell.ascot.enums.BInputType;", false);
    if (classRef == null)
      classRef = clsTemp;
    TYPE = Sys.loadType(clsTemp);
  }
}
