package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BHeatCoolChangeoverEnum is Enums for possible methods of changing over between Heating & Cooling modes.
 *
 */
public final class BHeatCoolChangeoverEnum extends BFrozenEnum
{

  /**
   * Ordinals are the stored encoding of each value, so existing numbers must not be renumbered
   * once configurations have been saved.
   */
  public static final int UNDEFINED = 0;
  public static final int UI_DI_NO = 1;
  public static final int UI_DI_NC = 2;


  /**
   * Undefined.
   */
  public final static BHeatCoolChangeoverEnum Undefined = new BHeatCoolChangeoverEnum(UNDEFINED);

  /**
   * Input that Energises to go from Heating to Cooling
   */
  public final static BHeatCoolChangeoverEnum UI_DI_No = new BHeatCoolChangeoverEnum(UI_DI_NO);

  /**
   * Input that De-energises to go from Heating to Cooling
   */
  public final static BHeatCoolChangeoverEnum UI_DI_Nc = new BHeatCoolChangeoverEnum(UI_DI_NC);

  public static final Type TYPE = Sys.loadType(BHeatCoolChangeoverEnum.class);
  public final Type getType() { return TYPE; }

  public static final BHeatCoolChangeoverEnum make(int ordinal)
  {
    // Any constant serves to reach the shared range; passing false asks the range not to accept
    // ordinals outside 0 to 2.
    return (BHeatCoolChangeoverEnum)Undefined.getRange().get(ordinal, false);
  }

  public static final BHeatCoolChangeoverEnum make(String tag)
  {
    // Looks the tag up in the same frozen range, so only the three declared tags resolve.
    return (BHeatCoolChangeoverEnum)Undefined.getRange().get(tag);
  }

  ///////////////////////////////////////////////////////////////
  // Private
  ///////////////////////////////////////////////////////////////

  private BHeatCoolChangeoverEnum(int ordinal) { super(ordinal); }
}
