/*
 * Defines the fixed set of conventional cooling types: none, one to four stages, analog output or
 * floating. Each type pairs an int ordinal, for switch-style checks, with a singleton instance.
 * TYPE and both make lookups rely on the enum range that the framework builds for the class. Any
 * constant can return that range, so None serves as the handle for lookups.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuCoolingTypeConventionalEnum
  extends BFrozenEnum
{
  /**
   * Private, so the seven constants below remain the only instances, and each takes its ordinal
   * from the matching int field.
   */
  private BCvahuCoolingTypeConventionalEnum(int ordinal) { super(ordinal); }
  public static final int NONE =   0;  
  public static final int STAGED_1 =   1; // 1 stage
  public static final int STAGED_2 =   2; // 2 stages
  public static final int STAGED_3 =   3; // 3 stages
  public static final int STAGED_4 =   4; // 4 stages
  public static final int ANALOG =   5; // Analog output   
  public static final int FLOATING =   6; // Floating
	  
  public static final BCvahuCoolingTypeConventionalEnum None =  new BCvahuCoolingTypeConventionalEnum(NONE);    
  public static final BCvahuCoolingTypeConventionalEnum Staged_1 = new BCvahuCoolingTypeConventionalEnum(STAGED_1); // 1
  public static final BCvahuCoolingTypeConventionalEnum Staged_2 = new BCvahuCoolingTypeConventionalEnum(STAGED_2); // 2
  public static final BCvahuCoolingTypeConventionalEnum Staged_3 = new BCvahuCoolingTypeConventionalEnum(STAGED_3); // 3
  public static final BCvahuCoolingTypeConventionalEnum Staged_4 = new BCvahuCoolingTypeConventionalEnum(STAGED_4); // 4
  public static final BCvahuCoolingTypeConventionalEnum Analog = new BCvahuCoolingTypeConventionalEnum(ANALOG); // 5
  public static final BCvahuCoolingTypeConventionalEnum Floating = new BCvahuCoolingTypeConventionalEnum(FLOATING); // 6

  public static final Type TYPE = Sys.loadType(BCvahuCoolingTypeConventionalEnum.class);

  public final Type getType() { return TYPE; }

  public static final BCvahuCoolingTypeConventionalEnum make(int ordinal)
  {
    // Looks the ordinal up in the range shared by all constants; for example, make(ANALOG) looks
    // up 5 and yields Analog.
    return (BCvahuCoolingTypeConventionalEnum)None.getRange().get(ordinal, false);
  }

  public static final BCvahuCoolingTypeConventionalEnum make(String tag)
  {
    return (BCvahuCoolingTypeConventionalEnum)None.getRange().get(tag);
  }

  
  /**
   * Static fields initialize in textual order, so None is already set when this line runs and
   * DEFAULT holds it; placing DEFAULT above None would leave it null.
   */
  public static final BCvahuCoolingTypeConventionalEnum DEFAULT = None;
}
