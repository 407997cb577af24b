/*
 * Enumerates the 27 unit categories a custom sensor value can belong to, as a Niagara frozen enum
 * with contiguous ordinals 0 to 26. Each int constant is paired with a shared instance of the same
 * ordinal. make turns an ordinal or tag back into that instance through the range reached from
 * Area. The class holds no state beyond these static values.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCustomSensorUnitCategoriesEnum extends BFrozenEnum {

  /**
   * Ordinals run without gaps from 0 to 26 and follow alphabetical order up to VOLUMETRIC_FLOW at
   * 25. MASS is placed last at 26, so sorting by ordinal does not sort by name.
   */
  public final static int AREA = 0;
  public final static int CURRENT = 1;
  public final static int DENSITY = 2;
  public final static int ENERGY = 3;
  public final static int ENERGY_TRANSFER = 4;
  public final static int ENTHALPY = 5;
  public final static int ENTHALPY_DELTA = 6;
  public final static int FREQUENCY = 7;
  public final static int HUMIDITY_ABSOLUTE = 8;
  public final static int ILLUMINATION = 9;
  public final static int LENGTH = 10;
  public final static int MASS_FLOW  = 11;
  public final static int PARTS_PER_MILLION = 12;
  public final static int PERCENTAGE = 13;
  public final static int PRESSURE  = 14;
  public final static int RESISTANCE  = 15;
  public final static int REVOLUTION = 16;
  public final static int SPEED  = 17;
  /**
   * TEMPERATURE, TEMPERATURE_DELTA and TEMPERATURE_DELTA_PER_TIME are three separate categories at
   * 18, 19 and 20, so code that switches on category has to handle each one.
   */
  public final static int TEMPERATURE = 18;
  public final static int TEMPERATURE_DELTA = 19;
  public final static int TEMPERATURE_DELTA_PER_TIME = 20;
  public final static int TIME  = 21;
  public final static int UNIT_LESS = 22;
  /**
   * VOLTAGE is 23 here while BCustomSensorTypeEnum.VOLTAGE is 1. When both classes are imported,
   * an unqualified or statically imported VOLTAGE can pick the wrong number.
   */
  public final static int VOLTAGE = 23;
  public final static int VOLUME = 24;
  public final static int VOLUMETRIC_FLOW = 25;
  /**
   * Adding a category means adding both an int constant and a matching instance below; 26 is the
   * highest ordinal in use.
   */
  public final static int MASS = 26;


  /**
   * Each instance carries the ordinal of the constant with the same spelling; for example,
   * Pressure holds 14, so make(14) returns Pressure.
   */
  public final static BCustomSensorUnitCategoriesEnum Area = new BCustomSensorUnitCategoriesEnum(AREA);
  public final static BCustomSensorUnitCategoriesEnum Current = new BCustomSensorUnitCategoriesEnum(CURRENT);
  public final static BCustomSensorUnitCategoriesEnum Density = new BCustomSensorUnitCategoriesEnum(DENSITY);
  public final static BCustomSensorUnitCategoriesEnum Energy = new BCustomSensorUnitCategoriesEnum(ENERGY);
  public final static BCustomSensorUnitCategoriesEnum EnergyTransfer = new BCustomSensorUnitCategoriesEnum(ENERGY_TRANSFER);
  public final static BCustomSensorUnitCategoriesEnum Enthalpy = new BCustomSensorUnitCategoriesEnum(ENTHALPY);
  public final static BCustomSensorUnitCategoriesEnum EnthalpyDelta = new BCustomSensorUnitCategoriesEnum(ENTHALPY_DELTA);
  public final static BCustomSensorUnitCategoriesEnum Frequency = new BCustomSensorUnitCategoriesEnum(FREQUENCY);
  public final static BCustomSensorUnitCategoriesEnum HumidityAbsolute = new BCustomSensorUnitCategoriesEnum(HUMIDITY_ABSOLUTE);
  public final static BCustomSensorUnitCategoriesEnum Illumination = new BCustomSensorUnitCategoriesEnum(ILLUMINATION);
  public final static BCustomSensorUnitCategoriesEnum Length = new BCustomSensorUnitCategoriesEnum(LENGTH);
  public final static BCustomSensorUnitCategoriesEnum MassFlow = new BCustomSensorUnitCategoriesEnum(MASS_FLOW);
  public final static BCustomSensorUnitCategoriesEnum PartsPerMillion = new BCustomSensorUnitCategoriesEnum(PARTS_PER_MILLION);
  public final static BCustomSensorUnitCategoriesEnum Percentage = new BCustomSensorUnitCategoriesEnum(PERCENTAGE);
  public final static BCustomSensorUnitCategoriesEnum Pressure = new BCustomSensorUnitCategoriesEnum(PRESSURE);
  public final static BCustomSensorUnitCategoriesEnum Resistance = new BCustomSensorUnitCategoriesEnum(RESISTANCE);
  public final static BCustomSensorUnitCategoriesEnum Revolution = new BCustomSensorUnitCategoriesEnum(REVOLUTION);
  public final static BCustomSensorUnitCategoriesEnum Speed = new BCustomSensorUnitCategoriesEnum(SPEED);
  public final static BCustomSensorUnitCategoriesEnum Temperature = new BCustomSensorUnitCategoriesEnum(TEMPERATURE);
  public final static BCustomSensorUnitCategoriesEnum TemperatureDelta = new BCustomSensorUnitCategoriesEnum(TEMPERATURE_DELTA);
  public final static BCustomSensorUnitCategoriesEnum TemperatureDeltaPerTime = new BCustomSensorUnitCategoriesEnum(TEMPERATURE_DELTA_PER_TIME);
  public final static BCustomSensorUnitCategoriesEnum Time = new BCustomSensorUnitCategoriesEnum(TIME);
  public final static BCustomSensorUnitCategoriesEnum UnitLess = new BCustomSensorUnitCategoriesEnum(UNIT_LESS);
  public final static BCustomSensorUnitCategoriesEnum Voltage = new BCustomSensorUnitCategoriesEnum(VOLTAGE);
  public final static BCustomSensorUnitCategoriesEnum Volume = new BCustomSensorUnitCategoriesEnum(VOLUME);
  public final static BCustomSensorUnitCategoriesEnum VolumetricFlow = new BCustomSensorUnitCategoriesEnum(VOLUMETRIC_FLOW);
  public final static BCustomSensorUnitCategoriesEnum Mass = new BCustomSensorUnitCategoriesEnum(MASS);

  public final static Type TYPE = Sys.loadType(BCustomSensorUnitCategoriesEnum.class) ;
  public final Type getType() { return TYPE ; }

  /**
   * Ordinals 0 to 2 are also used by BCustomSensorTypeEnum, so an int alone does not tell which
   * enum it came from, and the caller must know the type before calling make.
   */
  public static final BCustomSensorUnitCategoriesEnum make(int ordinal) { return (BCustomSensorUnitCategoriesEnum)Area.getRange().get(ordinal, false) ; }
  public static final BCustomSensorUnitCategoriesEnum make(String tag) { return (BCustomSensorUnitCategoriesEnum)Area.getRange().get(tag) ; }


  private BCustomSensorUnitCategoriesEnum(int ordinal) {
    super(ordinal) ;
  }

}
