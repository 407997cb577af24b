/*
 * Defines a two-value Niagara frozen enum, Normal at 0 and Fixed at 1. Both make methods resolve
 * an ordinal or a name to one of these shared instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuUnoccValvePosEnum extends BFrozenEnum // BEnum
{

  private BCvahuUnoccValvePosEnum(int ordinal)
  {
    super(ordinal);
  }

  // TYPE
  @Override
  public final Type getType() {
    return TYPE;
  } // getType


  public static final int NORMAL = 0;
  public static final int FIXED = 1;


  public static final BCvahuUnoccValvePosEnum Normal = new BCvahuUnoccValvePosEnum(NORMAL );
  public static final BCvahuUnoccValvePosEnum Fixed = new BCvahuUnoccValvePosEnum(FIXED);

    public static final Type TYPE = Sys.loadType(  BCvahuUnoccValvePosEnum.class );


    // DEFAULT. Set this to whatever the ENUM default is is.
    public static final BCvahuUnoccValvePosEnum DEFAULT = Normal;


  public static final BCvahuUnoccValvePosEnum make( int ordinal)
  {
    // Normal serves only as the handle to the shared per-type range; for example, make(1) returns
    // Fixed.
    return (BCvahuUnoccValvePosEnum)  Normal.getRange().get(ordinal, false);
  } // make

  public static final BCvahuUnoccValvePosEnum make(String name )
  {
    return (BCvahuUnoccValvePosEnum) Normal.getRange().get(name);
  }  // make(String)

} // BCvahuUnoccValvePosEnum
