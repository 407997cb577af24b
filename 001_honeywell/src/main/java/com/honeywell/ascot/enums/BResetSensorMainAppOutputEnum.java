/*
 * Defines a frozen Baja enum of fifteen instances whose ordinals are sparse: 0, then 30 through
 * 35, 37, and 40 through 46. Each int field below repeats the ordinal of the constant with the
 * matching name, so stored ordinals can be tested without building an instance. The make factories
 * resolve an ordinal or tag through Undefined's range. The static block resolves the class and
 * registers it with Sys as TYPE.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BResetSensorMainAppOutputEnum
  extends BFrozenEnum
{
  /**
   * Ordinal 0 is the only value below 30 that has an instance here.
   */
  public static final BResetSensorMainAppOutputEnum Undefined = new BResetSensorMainAppOutputEnum(0);
  public static final BResetSensorMainAppOutputEnum SpcTempLogicalEFF_OUTPUTSnapshot = new BResetSensorMainAppOutputEnum(30);
  public static final BResetSensorMainAppOutputEnum SpcRHLogicalEFF_OUTPUTSnapshot = new BResetSensorMainAppOutputEnum(31);
  public static final BResetSensorMainAppOutputEnum SpcCO2LogicalEFF_OUTPUTSnapshot = new BResetSensorMainAppOutputEnum(32);
  public static final BResetSensorMainAppOutputEnum SplyTempLogicalEFF_OUTPUTSnapshot = new BResetSensorMainAppOutputEnum(33);
  public static final BResetSensorMainAppOutputEnum DatLogicalEFF_OUTPUTSnapshot = new BResetSensorMainAppOutputEnum(34);
  /**
   * Ordinal 35 is followed by 37, so no instance of this type has ordinal 36.
   */
  public static final BResetSensorMainAppOutputEnum FlowPressCalOUTPUTSnapshot = new BResetSensorMainAppOutputEnum(35);
  /**
   * The next instance after this one jumps to ordinal 40, so no instance here has ordinal 38 or
   * 39.
   */
  public static final BResetSensorMainAppOutputEnum OdTempLogicalEFF_OUTPUTSnapshot = new BResetSensorMainAppOutputEnum(37);
  public static final BResetSensorMainAppOutputEnum WallModCntrSPYSnapshot = new BResetSensorMainAppOutputEnum(40);
  public static final BResetSensorMainAppOutputEnum AirFlowOUTPUTSnapshot = new BResetSensorMainAppOutputEnum(41);
  public static final BResetSensorMainAppOutputEnum DmprPosApproxOUTPUTSnapshot = new BResetSensorMainAppOutputEnum(42);
  public static final BResetSensorMainAppOutputEnum ReheatModOUTPUTSnapshot = new BResetSensorMainAppOutputEnum(43);
  public static final BResetSensorMainAppOutputEnum PeriphHtgModEFF_OUTPUTSnapshot = new BResetSensorMainAppOutputEnum(44);
  public static final BResetSensorMainAppOutputEnum FanModEFF_OUTPUTSnapshot = new BResetSensorMainAppOutputEnum(45);
  public static final BResetSensorMainAppOutputEnum TerminalLoadYSnapshot = new BResetSensorMainAppOutputEnum(46);
  
  public final Type getType() { return TYPE; }
  

  /**
   * Takes the ordinal itself, not a position in the list. For example, make(41) yields
   * AirFlowOUTPUTSnapshot, the ninth constant, and make(46) yields TerminalLoadYSnapshot. Callers
   * holding a list index must map it to one of these ordinals first.
   */
  public static final BResetSensorMainAppOutputEnum make(int ordinal) { return (BResetSensorMainAppOutputEnum)Undefined.getRange().get(ordinal, false);
  }
  


  /**
   * Looks up by tag string, for callers that persist the name instead of the number.
   */
  public static final BResetSensorMainAppOutputEnum make(String tag) { return (BResetSensorMainAppOutputEnum)Undefined.getRange().get(tag);
  }
  



  /**
   * Private, so only the fifteen constants declared above exist as instances.
   */
  private BResetSensorMainAppOutputEnum(int ordinal)
  {
    super(ordinal);
  }
  
  /**
   * These ints must stay equal to the ordinals passed to the constructors above; changing one side
   * alone would make comparisons against the int fields disagree with the instances.
   */
  public static final int UNDEFINED = 0;
  public static final int SPC_TEMP_LOGICAL_EFF_OUTPUTSNAPSHOT = 30;
  public static final int SPC_RHLOGICAL_EFF_OUTPUTSNAPSHOT = 31;
  public static final int SPC_CO2LOGICAL_EFF_OUTPUTSNAPSHOT = 32;
  public static final int SPLY_TEMP_LOGICAL_EFF_OUTPUTSNAPSHOT = 33;
  public static final int DAT_LOGICAL_EFF_OUTPUTSNAPSHOT = 34;
  public static final int FLOW_PRESS_CAL_OUTPUTSNAPSHOT = 35;
  public static final int OD_TEMP_LOGICAL_EFF_OUTPUTSNAPSHOT = 37;
  public static final int WALL_MOD_CNTR_SPYSNAPSHOT = 40;
  public static final int AIR_FLOW_OUTPUTSNAPSHOT = 41;
  public static final int DMPR_POS_APPROX_OUTPUTSNAPSHOT = 42;
  public static final int REHEAT_MOD_OUTPUTSNAPSHOT = 43;
  public static final int PERIPH_HTG_MOD_EFF_OUTPUTSNAPSHOT = 44;
  public static final int FAN_MOD_EFF_OUTPUTSNAPSHOT = 45;
  public static final int TERMINAL_LOAD_YSNAPSHOT = 46;
  
  static Class enumClass;
  public static final Type TYPE;
  
  static
  {
    Class c = enumClass;
    if (c == null) {
      // With false, the array descriptor is reduced to its component type, this class, before it
      // is cached.
      c = loadClass("[Lcom.honeywell.ascot.enums.BResetSensorMainAppOutputEnum;", false);
      enumClass = c;
    }
    // Static initializers run in textual order, so TYPE is still null while the constants above
    // are being constructed.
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
