/*
 * Defines a two-value Niagara frozen enum, None at 0 and WallModAnalog at 1. Both make methods
 * look an ordinal or a name up in the type's range and return the matching shared instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuWallModuleLEDEnum extends BFrozenEnum // BEnum
{

  private BCvahuWallModuleLEDEnum(int ordinal)
  {
    super(ordinal);
  }

  // TYPE
  @Override
  public final Type getType() {
    return TYPE;
  } // getType


  public static final int NONE = 0;
  public static final int WALL_MOD_ANALOG = 1;


  public static final BCvahuWallModuleLEDEnum None = new BCvahuWallModuleLEDEnum(NONE );
  public static final BCvahuWallModuleLEDEnum WallModAnalog = new BCvahuWallModuleLEDEnum(WALL_MOD_ANALOG);

    public static final Type TYPE = Sys.loadType(  BCvahuWallModuleLEDEnum.class );


    // DEFAULT. Set this to whatever the ENUM default is is.
    public static final BCvahuWallModuleLEDEnum DEFAULT = None;


  public static final BCvahuWallModuleLEDEnum make( int ordinal)
  {
    // Any instance gives the same range; for example, make(0) returns None, which is also DEFAULT.
    return (BCvahuWallModuleLEDEnum)  None.getRange().get(ordinal, false);
  } // make

  public static final BCvahuWallModuleLEDEnum make(String name )
  {
    return (BCvahuWallModuleLEDEnum) None.getRange().get(name);
  }  // make(String)

} // BCvahuWallModuleLEDEnum
