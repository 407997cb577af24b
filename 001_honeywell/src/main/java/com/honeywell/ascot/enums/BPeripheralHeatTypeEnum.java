/*
 * Defines a frozen Baja enum of five peripheral-heat kinds at ordinals 0 to 4. Callers use the
 * make factories to map a stored ordinal or tag to an instance, and the int fields to test
 * ordinals. The static block resolves the class and registers it with Sys as TYPE, which getType
 * returns.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BPeripheralHeatTypeEnum
  extends BFrozenEnum
{
  public static final BPeripheralHeatTypeEnum NoPeripheralHeat = new BPeripheralHeatTypeEnum(0);
  public static final BPeripheralHeatTypeEnum OneStagePeripheralHeat = new BPeripheralHeatTypeEnum(1);
  public static final BPeripheralHeatTypeEnum AnalogPeripheralHeat = new BPeripheralHeatTypeEnum(2);
  public static final BPeripheralHeatTypeEnum PWMPeripheralHeat = new BPeripheralHeatTypeEnum(3);
  public static final BPeripheralHeatTypeEnum FloatingPeripheralHeat = new BPeripheralHeatTypeEnum(4);
  
  public final Type getType() { return TYPE; }
  

  /**
   * Looks up by ordinal through NoPeripheralHeat's range, which covers all five instances. For
   * example, make(3) yields PWMPeripheralHeat.
   */
  public static final BPeripheralHeatTypeEnum make(int ordinal) { return (BPeripheralHeatTypeEnum)NoPeripheralHeat.getRange().get(ordinal, false);
  }
  


  public static final BPeripheralHeatTypeEnum make(String tag) { return (BPeripheralHeatTypeEnum)NoPeripheralHeat.getRange().get(tag);
  }
  



  /**
   * Private, so the five constants above are the only instances of this final class.
   */
  private BPeripheralHeatTypeEnum(int ordinal)
  {
    super(ordinal);
  }
  
  public static final int NO_PERIPHERAL_HEAT = 0;
  public static final int ONE_STAGE_PERIPHERAL_HEAT = 1;
  public static final int ANALOG_PERIPHERAL_HEAT = 2;
  /**
   * The ordinal for PWMPeripheralHeat, for use in int comparisons.
   */
  public static final int PWMPERIPHERAL_HEAT = 3;
  public static final int FLOATING_PERIPHERAL_HEAT = 4;
  
  static Class enumClass;
  public static final Type TYPE;
  
  static
  {
    Class c = enumClass;
    if (c == null) {
      // Passing false makes loadClass return the component type of this array descriptor, which is
      // this class.
      c = loadClass("[Lcom.honeywell.ascot.enums.BPeripheralHeatTypeEnum;", false);
      enumClass = c;
    }
    TYPE = Sys.loadType(c);
  }
  
  // Resolves the class through its array type; with flag false the component type is returned
  static Class loadClass(String name, boolean isArray) { try { Class temp = Class.forName(name);
      if (!isArray) {
        temp = temp.getComponentType();
      }
      return temp;
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
