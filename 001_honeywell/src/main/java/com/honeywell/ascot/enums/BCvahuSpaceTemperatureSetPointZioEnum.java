/*
 * Defines a Niagara frozen enum with exactly two fixed instances, Undefined and ZioCntrSP, built
 * from the int constants below. Both make methods map an ordinal or a name back to one of those
 * shared instances through the type's range.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuSpaceTemperatureSetPointZioEnum extends BFrozenEnum // BEnum
{

  /**
   * The constructor is private, so the constants declared here are the only instances; each passes
   * its matching int constant as its ordinal.
   */
  private BCvahuSpaceTemperatureSetPointZioEnum(int ordinal)
  {
    super(ordinal);
  }

  // TYPE
  @Override
  public final Type getType() {
    return TYPE;
  } // getType


  public static final int UNDEFINED = 0;
  public static final int ZIO_CNTR_SP = 1;


  public static final BCvahuSpaceTemperatureSetPointZioEnum Undefined = new BCvahuSpaceTemperatureSetPointZioEnum(UNDEFINED );
  public static final BCvahuSpaceTemperatureSetPointZioEnum ZioCntrSP = new BCvahuSpaceTemperatureSetPointZioEnum(ZIO_CNTR_SP);

    public static final Type TYPE = Sys.loadType(  BCvahuSpaceTemperatureSetPointZioEnum.class );


    // DEFAULT. Set this to whatever the ENUM default is is.
    public static final BCvahuSpaceTemperatureSetPointZioEnum DEFAULT = Undefined;


  public static final BCvahuSpaceTemperatureSetPointZioEnum make( int ordinal)
  {
    // Every instance shares one per-type range, so using Undefined works for any lookup; for
    // example, make(1) yields ZioCntrSP.
    return (BCvahuSpaceTemperatureSetPointZioEnum)  Undefined.getRange().get(ordinal, false);
  } // make

  public static final BCvahuSpaceTemperatureSetPointZioEnum make(String name )
  {
    return (BCvahuSpaceTemperatureSetPointZioEnum) Undefined.getRange().get(name);
  }  // make(String)

} // BCvahuSpaceTemperatureSetPointZioEnum
