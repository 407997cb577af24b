/*
 * Lists the choices for this type, NONE through NETWORK, ten in all with contiguous ordinals 0 to
 * 9. Each int constant is paired with one singleton instance. Lookups by ordinal or tag pass
 * through the range reached via None, which is also DEFAULT.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCvahuEconType
  extends BFrozenEnum
{
  private BCvahuEconType(int ordinal) { super(ordinal); }

  public static final int NONE = 0;  
  public static final int PKG_ECONO = 1;  
  /**
   * The variants ending in BTU and MA are distinct choices with adjacent ordinals: 2 and 3 for
   * DIFF_ENTH, and 4 and 5 for OA_ENTH_SP.
   */
  public static final int DIFF_ENTH_BTU = 2;  
  public static final int DIFF_ENTH_MA = 3;  
  public static final int OA_ENTH_SP_BTU = 4;  
  public static final int OA_ENTH_SP_MA = 5;  
  public static final int DIFF_DRY_BULB = 6;  
  public static final int OAT_DRY_BULB_SP = 7;  
  public static final int LOCAL_INPUT = 8;  
  public static final int NETWORK = 9;  
  
  
  public static final BCvahuEconType None =  new BCvahuEconType(NONE);    
  public static final BCvahuEconType PkgEcono = new BCvahuEconType(PKG_ECONO);
  public static final BCvahuEconType DiffEnth_btu = new BCvahuEconType(DIFF_ENTH_BTU);
  public static final BCvahuEconType DiffEnth_ma = new BCvahuEconType(DIFF_ENTH_MA);
  public static final BCvahuEconType OaEnthSP_btu = new BCvahuEconType(OA_ENTH_SP_BTU);
  public static final BCvahuEconType OaEnthSP_ma = new BCvahuEconType(OA_ENTH_SP_MA);
  public static final BCvahuEconType DiffDryBulb = new BCvahuEconType(DIFF_DRY_BULB);
  public static final BCvahuEconType OatDryBulbSP = new BCvahuEconType(OAT_DRY_BULB_SP);
  public static final BCvahuEconType LocalInput = new BCvahuEconType(LOCAL_INPUT);
  public static final BCvahuEconType Network = new BCvahuEconType(NETWORK);
 
  
  public static final Type TYPE = Sys.loadType(BCvahuEconType.class);

  public final Type getType() { return TYPE; }

  public static final BCvahuEconType make(int ordinal)
  {
    // For example, make(OAT_DRY_BULB_SP) looks up 7 and returns OatDryBulbSP.
    return (BCvahuEconType)None.getRange().get(ordinal, false);
  }

  public static final BCvahuEconType make(String tag)
  {
    return (BCvahuEconType)None.getRange().get(tag);
  }

  
  /**
   * None precedes this in textual order, so DEFAULT holds that instance.
   */
  public static final BCvahuEconType DEFAULT = None;
}
