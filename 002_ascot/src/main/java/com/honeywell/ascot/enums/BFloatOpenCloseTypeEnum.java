package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BFloatOpenCloseTypeEnum models an enumeration of BFloat types (Open / Close)
 * Covers ENUMS : 10 - 255
 */
public final class BFloatOpenCloseTypeEnum
extends BFrozenEnum
{

  /**
   * Ordinals start at 10 and skip to UNDEFINED at 255, so the range has gaps; make(int) must be
   * passed one of these exact values, not an index.
   */
  public final static int DO1IN_LIVE                = 10;
  public final static int DO2IN_LIVE                = 11;
  public final static int DO3IN_LIVE                = 12;
  public final static int DO4IN_LIVE                = 13;


  /**
   * Each constant must be built with a distinct ordinal, since the frozen range is assembled from
   * these static instances.
   */
  public final static BFloatOpenCloseTypeEnum DO1inLive                = new BFloatOpenCloseTypeEnum(DO1IN_LIVE);
  public final static BFloatOpenCloseTypeEnum DO2inLive                = new BFloatOpenCloseTypeEnum(DO2IN_LIVE);
  public final static BFloatOpenCloseTypeEnum DO3inLive                = new BFloatOpenCloseTypeEnum(DO3IN_LIVE);
  public final static BFloatOpenCloseTypeEnum DO4inLive                = new BFloatOpenCloseTypeEnum(DO4IN_LIVE);


  /** The Undefined value of this enum */
  public final static int UNDEFINED = 255;
  public final static BFloatOpenCloseTypeEnum Undefined = new BFloatOpenCloseTypeEnum(UNDEFINED);


////////////////////////////////////////////////////////////////
//  Infrastructure
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BFloatOpenCloseTypeEnum.class);
  public final Type getType() { return TYPE; }

  public static final BFloatOpenCloseTypeEnum DEFAULT = DO1inLive;
  
  /**
   * Get the {@link BFloatOpenCloseTypeEnum} instance by its ordinal value
   */
  public static final BFloatOpenCloseTypeEnum make(int ordinal)
  {
    // The false argument makes lookup of an ordinal outside the range fail rather than return a
    // dynamic value; any static instance can supply the shared range.
    return (BFloatOpenCloseTypeEnum)DO1inLive.getRange().get(ordinal, false);
  }

  /**
   * Get the {@link BFloatOpenCloseTypeEnum} instance by its string tag
   * value (a ordinal index is also allowed).
   */
  public static final BFloatOpenCloseTypeEnum make(String tagValue)
  {
    return (BFloatOpenCloseTypeEnum)DO1inLive.getRange().get(tagValue);
  }

  private BFloatOpenCloseTypeEnum(int ordinal) { super(ordinal); }

}
