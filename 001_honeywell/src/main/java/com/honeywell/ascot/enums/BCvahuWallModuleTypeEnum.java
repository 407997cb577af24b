/*
 * Defines a three-value Niagara frozen enum of wall module kinds: None at 0, Conv at 1 and Zio at
 * 2. Both make methods resolve an ordinal or a name to one of these shared instances, and DEFAULT
 * is None.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuWallModuleTypeEnum extends BFrozenEnum // BEnum
{

  private BCvahuWallModuleTypeEnum(int ordinal)
  {
    super(ordinal);
  }

  // TYPE
  @Override
  public final Type getType() {
    return TYPE;
  } // getType


  public static final int NONE = 0;
  public static final int CONV = 1;
  public static final int ZIO = 2;


  public static final BCvahuWallModuleTypeEnum None = new BCvahuWallModuleTypeEnum(NONE );
  public static final BCvahuWallModuleTypeEnum Conv = new BCvahuWallModuleTypeEnum(CONV);
  public static final BCvahuWallModuleTypeEnum Zio = new BCvahuWallModuleTypeEnum(ZIO);

    public static final Type TYPE = Sys.loadType(  BCvahuWallModuleTypeEnum.class );


    // DEFAULT. Set this to whatever the ENUM default is is.
    public static final BCvahuWallModuleTypeEnum DEFAULT = None;


  public static final BCvahuWallModuleTypeEnum make( int ordinal)
  {
    // Looks the ordinal up in the range that all instances share; for example, make(2) returns
    // Zio.
    return (BCvahuWallModuleTypeEnum)  None.getRange().get(ordinal, false);
  } // make

  public static final BCvahuWallModuleTypeEnum make(String name )
  {
    return (BCvahuWallModuleTypeEnum) None.getRange().get(name);
  }  // make(String)

} // BCvahuWallModuleTypeEnum
