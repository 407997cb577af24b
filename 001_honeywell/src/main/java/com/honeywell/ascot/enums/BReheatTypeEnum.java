/*
 * Defines a frozen Baja enum of seven reheat kinds at ordinals 0 to 6, with int fields that mirror
 * those ordinals. Instances are obtained through the make factories, which look them up in
 * CoolingOnly's range. The static block loads the class and registers it with Sys, giving the TYPE
 * that getType returns.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BReheatTypeEnum
  extends BFrozenEnum
{
  public static final BReheatTypeEnum CoolingOnly = new BReheatTypeEnum(0);
  public static final BReheatTypeEnum OneStageReheat = new BReheatTypeEnum(1);
  public static final BReheatTypeEnum TwoStageReheat = new BReheatTypeEnum(2);
  public static final BReheatTypeEnum ThreeStageReheat = new BReheatTypeEnum(3);
  public static final BReheatTypeEnum AnalogReheat = new BReheatTypeEnum(4);
  public static final BReheatTypeEnum PWMReheat = new BReheatTypeEnum(5);
  public static final BReheatTypeEnum FloatReheat = new BReheatTypeEnum(6);
  
  public final Type getType() { return TYPE; }
  

  /**
   * Looks up by ordinal, so make(5) yields PWMReheat and make(0) yields CoolingOnly.
   */
  public static final BReheatTypeEnum make(int ordinal) { return (BReheatTypeEnum)CoolingOnly.getRange().get(ordinal, false);
  }
  


  /**
   * Resolves an instance from its tag string through the same range as make(int).
   */
  public static final BReheatTypeEnum make(String tag) { return (BReheatTypeEnum)CoolingOnly.getRange().get(tag);
  }
  



  /**
   * Private, and the class is final, so the seven constants above are the only instances.
   */
  private BReheatTypeEnum(int ordinal)
  {
    super(ordinal);
  }
  
  public static final int COOLING_ONLY = 0;
  public static final int ONE_STAGE_REHEAT = 1;
  public static final int TWO_STAGE_REHEAT = 2;
  public static final int THREE_STAGE_REHEAT = 3;
  public static final int ANALOG_REHEAT = 4;
  /**
   * Matches PWMReheat's ordinal 5, and FLOAT_REHEAT below matches FloatReheat's ordinal 6.
   */
  public static final int PWMREHEAT = 5;
  public static final int FLOAT_REHEAT = 6;
  
  static Class enumClass;
  public static final Type TYPE;
  
  static
  {
    Class c = enumClass;
    if (c == null) {
      // Passing false turns the array descriptor into its component type, which is this class.
      c = loadClass("[Lcom.honeywell.ascot.enums.BReheatTypeEnum;", false);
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
