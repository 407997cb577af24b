/*
 * Defines a fixed Niagara enumeration of six source choices. Each choice is a singleton instance
 * with an int ordinal. Lookups by ordinal or by tag both resolve through the single range that all
 * of these instances share.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetSpaceTempSetPointEnum
  extends BFrozenEnum
{
  /**
   * The ordinals are not contiguous: 25 here, 0 to 3 for the UI entries and 255 for Undefined.
   * Callers must not treat an ordinal as an array index.
   */
  public static final int ZIO_CNTR_SP = 25;
  public static final int UI_1OUT_LIVE = 0;
  public static final int UI_2OUT_LIVE = 1;
  public static final int UI_3OUT_LIVE = 2;
  public static final int UI_4OUT_LIVE = 3;
  public static final int UNDEFINED = 255;

  public static final BBacnetSpaceTempSetPointEnum ZioCntrSP = new BBacnetSpaceTempSetPointEnum(ZIO_CNTR_SP);
  public static final BBacnetSpaceTempSetPointEnum UI_1outLive = new BBacnetSpaceTempSetPointEnum(UI_1OUT_LIVE);
  public static final BBacnetSpaceTempSetPointEnum UI_2outLive = new BBacnetSpaceTempSetPointEnum(UI_2OUT_LIVE);

  public static final BBacnetSpaceTempSetPointEnum UI_3outLive = new BBacnetSpaceTempSetPointEnum(UI_3OUT_LIVE);

  public static final BBacnetSpaceTempSetPointEnum UI_4outLive = new BBacnetSpaceTempSetPointEnum(UI_4OUT_LIVE);

  public static final BBacnetSpaceTempSetPointEnum Undefined = new BBacnetSpaceTempSetPointEnum(UNDEFINED);
  /**
   * TYPE is declared after every instance, so static initialization has already created all six
   * members when the type is loaded.
   */
  public static final Type TYPE = Sys.loadType(BBacnetSpaceTempSetPointEnum.class);
  /**
   * DEFAULT refers to ZioCntrSP rather than a new instance, so the two are the same object.
   */
  public static final BBacnetSpaceTempSetPointEnum DEFAULT = ZioCntrSP;

  private BBacnetSpaceTempSetPointEnum(int ordinal)
  {
    super(ordinal);
  }

  @Override
  public final Type getType()
  {
    return TYPE;
  }

  public static final BBacnetSpaceTempSetPointEnum make(int ordinal)
  {
    // Every member's getRange returns the same range for this type, and ZioCntrSP is simply the
    // entry point. For example, make(3) gives UI_4outLive and make(255) gives Undefined.
    return (BBacnetSpaceTempSetPointEnum)ZioCntrSP.getRange().get(ordinal, false);
  }

  public static final BBacnetSpaceTempSetPointEnum make(String tag)
  {
    return (BBacnetSpaceTempSetPointEnum)ZioCntrSP.getRange().get(tag);
  }
}
