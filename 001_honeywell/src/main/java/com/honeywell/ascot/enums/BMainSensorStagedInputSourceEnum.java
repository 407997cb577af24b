/*
 * Defines a closed set of twenty integer-coded choices, ordinals 0 through 19, for where a main
 * sensor staged input takes its value, as a BFrozenEnum. Each choice exists twice: as a public int
 * for switching on raw ordinals, and as a shared instance built from that int. Class
 * initialisation creates the instances first, then resolves TYPE through classFor. The make
 * methods map an ordinal or tag back to one of those shared instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BMainSensorStagedInputSourceEnum
  extends BFrozenEnum
{

  /**
   * The ints run from 0 to 19 with no gaps, and each one is the ordinal of exactly one instance
   * below. A new entry needs both a new int and a matching instance.
   */
  public static final int UNCONFIGURED = 0;
  public static final int TR20SENSOR_ONLY = 1;
  public static final int TR20SENSOR_AND_SET_POINT = 2;
  public static final int TR20SENSOR = 3;
  public static final int SET_POINTAND_OVERRIDE = 4;
  public static final int TR20SENSOR_AND_OVERRIDE = 5;
  public static final int VALUE_20KSENSOR_ONLY = 6;
  public static final int VALUE_20KSENSOR_AND_SET_POINT = 7;
  public static final int VALUE_20KSENSOR = 8;
  /**
   * SET_POINT_AND_OVERRIDE (9) and SET_POINTAND_OVERRIDE (4) differ only by one underscore. The
   * instances SetPointAndOverride and SetPointandOverride differ in the same way, so choose
   * between them by ordinal.
   */
  public static final int SET_POINT_AND_OVERRIDE = 9;
  public static final int TWENTY_KSENSOR_AND_OVERRIDE = 10;
  public static final int TR_71 = 11;
  public static final int TR_75 = 12;
  public static final int CUSTOM_SENSOR_1 = 13;
  public static final int CUSTOM_SENSOR_2 = 14;
  public static final int TR_71H = 15;
  public static final int TR_75H = 16;
  public static final int MAIN_APPLICATION_OUTPUT = 17;
  public static final int SHARED_INPUT = 18;
  public static final int NETWORK_INPUT_ONLY = 19;
  
  /**
   * Static fields initialise in textual order, so these instances exist before TYPE is resolved
   * below.
   */
  public static final BMainSensorStagedInputSourceEnum Unconfigured = new BMainSensorStagedInputSourceEnum(UNCONFIGURED);
  public static final BMainSensorStagedInputSourceEnum TR20SensorOnly = new BMainSensorStagedInputSourceEnum(TR20SENSOR_ONLY);
  public static final BMainSensorStagedInputSourceEnum TR20SensorAndSetPoint = new BMainSensorStagedInputSourceEnum(TR20SENSOR_AND_SET_POINT);
  public static final BMainSensorStagedInputSourceEnum TR20Sensor = new BMainSensorStagedInputSourceEnum(TR20SENSOR);
  public static final BMainSensorStagedInputSourceEnum SetPointandOverride = new BMainSensorStagedInputSourceEnum(SET_POINTAND_OVERRIDE);
  public static final BMainSensorStagedInputSourceEnum TR20SensorAndOverride = new BMainSensorStagedInputSourceEnum(TR20SENSOR_AND_OVERRIDE);
  public static final BMainSensorStagedInputSourceEnum Value20KSensorOnly = new BMainSensorStagedInputSourceEnum(VALUE_20KSENSOR_ONLY);
  public static final BMainSensorStagedInputSourceEnum Value20KSensorAndSetPoint = new BMainSensorStagedInputSourceEnum(VALUE_20KSENSOR_AND_SET_POINT);
  public static final BMainSensorStagedInputSourceEnum Value20KSensor = new BMainSensorStagedInputSourceEnum(VALUE_20KSENSOR);
  public static final BMainSensorStagedInputSourceEnum SetPointAndOverride = new BMainSensorStagedInputSourceEnum(SET_POINT_AND_OVERRIDE);
  public static final BMainSensorStagedInputSourceEnum TwentyKSensorAndOverride = new BMainSensorStagedInputSourceEnum(TWENTY_KSENSOR_AND_OVERRIDE);
  public static final BMainSensorStagedInputSourceEnum Tr71 = new BMainSensorStagedInputSourceEnum(TR_71);
  public static final BMainSensorStagedInputSourceEnum Tr75 = new BMainSensorStagedInputSourceEnum(TR_75);
  public static final BMainSensorStagedInputSourceEnum CustomSensor1 = new BMainSensorStagedInputSourceEnum(CUSTOM_SENSOR_1);
  public static final BMainSensorStagedInputSourceEnum CustomSensor2 = new BMainSensorStagedInputSourceEnum(CUSTOM_SENSOR_2);
  public static final BMainSensorStagedInputSourceEnum Tr71H = new BMainSensorStagedInputSourceEnum(TR_71H);
  public static final BMainSensorStagedInputSourceEnum Tr75H = new BMainSensorStagedInputSourceEnum(TR_75H);
  public static final BMainSensorStagedInputSourceEnum MainApplicationOutput = new BMainSensorStagedInputSourceEnum(MAIN_APPLICATION_OUTPUT);
  public static final BMainSensorStagedInputSourceEnum SharedInput = new BMainSensorStagedInputSourceEnum(SHARED_INPUT);
  public static final BMainSensorStagedInputSourceEnum NetworkInputOnly = new BMainSensorStagedInputSourceEnum(NETWORK_INPUT_ONLY);
  

  static Class enumClass;
  /**
   * On first class initialisation enumClass is still null, so classFor runs with the array-form
   * name and false. That returns this enum class, which is cached in enumClass and then passed to
   * Sys.loadType.
   */
  public static final Type TYPE = Sys.loadType(enumClass != null ? enumClass : (enumClass = classFor("[Lcom.honeywell.ascot.enums.BMainSensorStagedInputSourceEnum;", false)));
  public final Type getType() { return TYPE; }

  /**
   * The lookup goes through Unconfigured's range, but every instance of this type shares that
   * range, so the receiver does not narrow the result. For example, make(3) yields the instance
   * built from TR20SENSOR.
   */
  public static final BMainSensorStagedInputSourceEnum make(int ordinal) { return (BMainSensorStagedInputSourceEnum)Unconfigured.getRange().get(ordinal, false); }
  public static final BMainSensorStagedInputSourceEnum make(String tag) { return (BMainSensorStagedInputSourceEnum)Unconfigured.getRange().get(tag); }

  /**
   * The constructor is private, so the twenty constants above are the only instances this class
   * creates, and callers reach them through make.
   */
  private BMainSensorStagedInputSourceEnum(int ordinal) { super(ordinal); }

  // Loads the named class; unless array is set, the component type of the array class is returned
  static Class classFor(String className, boolean array)
  {
    try
    {
      // The name is in JVM array form, so forName loads the array class and getComponentType
      // recovers its element class. A missing class is rethrown as NoClassDefFoundError, an
      // unchecked Error, because TYPE's static initialiser cannot propagate the checked
      // ClassNotFoundException.
      Class c = Class.forName(className);
      if (array) return c;
      return c.getComponentType();
    }
    catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
