/*
 * Two-valued choice: Disable is ordinal 0 and the default, and Enable is ordinal 1. Both make
 * overloads search the class range through Disable.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enable/Disable
 */
public final class BCvahuDisableEnableEnum
  extends BFrozenEnum
{
  private BCvahuDisableEnableEnum(int ordinal) { super(ordinal); }

   public static final int DISABLE =  0; // Disable
   public static final int ENABLE = 1; // Enable
   
   public static final BCvahuDisableEnableEnum Disable = new BCvahuDisableEnableEnum(DISABLE);
   public static final BCvahuDisableEnableEnum Enable = new BCvahuDisableEnableEnum(ENABLE);
   
   
   public static final Type TYPE = Sys.loadType(BCvahuDisableEnableEnum.class);
   
   public final Type getType()
   {
      return TYPE;
   }
   
       
   public static final BCvahuDisableEnableEnum make(int ordinal)
   {
      // The int constants and instances share ordinals 0 and 1, so make(ENABLE) returns Enable.
      return (BCvahuDisableEnableEnum) Disable.getRange().get(ordinal,
         false);
   }
   
   public static final BCvahuDisableEnableEnum make(String tag)
   {
      return (BCvahuDisableEnableEnum) Disable.getRange().get(tag);
   }
   
   /**
    * Follows Disable in textual order, so it holds that instance.
    */
   public static final BCvahuDisableEnableEnum DEFAULT = Disable;
}
