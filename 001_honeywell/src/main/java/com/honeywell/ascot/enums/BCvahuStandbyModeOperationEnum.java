/*
 * Defines a two-value Niagara frozen enum that selects whether standby is handled as unoccupied
 * (ordinal 0) or occupied (ordinal 1). Both make methods map an ordinal or a name back to the two
 * shared instances.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuStandbyModeOperationEnum extends BFrozenEnum // BEnum
{

  private BCvahuStandbyModeOperationEnum(int ordinal)
  {
    super(ordinal);
  }

  // TYPE
  @Override
  public final Type getType() {
    return TYPE;
  } // getType


  /**
   * Ordinal 0 is also the DEFAULT below.
   */
  public static final int STDBY_AS_UN_OC = 0;
  public static final int STDBY_AS_OCC = 1;


  public static final BCvahuStandbyModeOperationEnum StdbyAsUnOc = new BCvahuStandbyModeOperationEnum(STDBY_AS_UN_OC );
  public static final BCvahuStandbyModeOperationEnum StdbyAsOcc = new BCvahuStandbyModeOperationEnum(STDBY_AS_OCC);

    public static final Type TYPE = Sys.loadType(  BCvahuStandbyModeOperationEnum.class );


    // DEFAULT. Set this to whatever the ENUM default is is.
    public static final BCvahuStandbyModeOperationEnum DEFAULT = StdbyAsUnOc;


  public static final BCvahuStandbyModeOperationEnum make( int ordinal)
  {
    // StdbyAsUnOc is used only to reach the range, which all instances share; for example, make(1)
    // gives StdbyAsOcc.
    return (BCvahuStandbyModeOperationEnum)  StdbyAsUnOc.getRange().get(ordinal, false);
  } // make

  public static final BCvahuStandbyModeOperationEnum make(String name )
  {
    return (BCvahuStandbyModeOperationEnum) StdbyAsUnOc.getRange().get(name);
  }  // make(String)

} // BCvahuStandbyModeOperationEnum
