package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BModulatingOutputWallModEnum
extends BFrozenEnum
{

  /**
   * Ordinals 8 and 9 follow on from the 0 to 7 used by BModulatingOutputEnum and precede the 10 to
   * 13 of BFloatOpenCloseTypeEnum; changing them would make the two sets overlap.
   */
  public final static int AO1IN_LIVE                = 8;
  public final static int AO2IN_LIVE                = 9;

  public final static BModulatingOutputWallModEnum AO1inLive                = new BModulatingOutputWallModEnum(AO1IN_LIVE);
  public final static BModulatingOutputWallModEnum AO2inLive                = new BModulatingOutputWallModEnum(AO2IN_LIVE);

  /** The Undefined value of this enum */
  public final static int UNDEFINED = 255;
  /**
   * Undefined is 255 here, matching BFloatOpenCloseTypeEnum rather than the -1 of
   * BModulatingOutputEnum.
   */
  public final static BModulatingOutputWallModEnum Undefined = new BModulatingOutputWallModEnum(UNDEFINED);

////////////////////////////////////////////////////////////////
//  Infrastructure
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BModulatingOutputWallModEnum.class);
  public final Type getType() { return TYPE; }

  public static final BModulatingOutputWallModEnum DEFAULT = AO1inLive;

  /**
   * Get the {@link BModulatingOutputWallModEnum} instance by its ordinal value
   */
  public static final BModulatingOutputWallModEnum make(int ordinal)
  {
    // Only 8, 9 and 255 resolve; any other ordinal fails because of the false argument.
    return (BModulatingOutputWallModEnum)AO1inLive.getRange().get(ordinal, false);
  }

  /**
   * Get the {@link BModulatingOutputWallModEnum} instance by its string tag
   * value (a ordinal index is also allowed).
   */
  public static final BModulatingOutputWallModEnum make(String tagValue)
  {
    return (BModulatingOutputWallModEnum)AO1inLive.getRange().get(tagValue);
  }

  private BModulatingOutputWallModEnum(int ordinal) { super(ordinal); }

}
