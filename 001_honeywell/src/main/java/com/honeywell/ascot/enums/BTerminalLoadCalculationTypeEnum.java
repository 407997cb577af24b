package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTerminalLoadCalculationTypeEnum 
	extends BFrozenEnum
{

	
	// Override of BEnum methods to return correct type
	public final Type getType()
	{
		return TYPE;
	}

	private BTerminalLoadCalculationTypeEnum( int ordinal )
	{
		super( ordinal );
	}
	

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


  public static final int CONVENTIONAL_ZONE = 0;
  /**
   * Only two ordinals, 0 and 1, so any other value has no matching constant.
   */
  public static final int CZSZONE = 1;


  public static final BTerminalLoadCalculationTypeEnum ConventionalZone = new BTerminalLoadCalculationTypeEnum( 
    BTerminalLoadCalculationTypeEnum.CONVENTIONAL_ZONE );
  public static final BTerminalLoadCalculationTypeEnum CZSZone = new BTerminalLoadCalculationTypeEnum( 
    BTerminalLoadCalculationTypeEnum.CZSZONE );

  /**
   * Factory method with ordinal.
   */
  public static final BTerminalLoadCalculationTypeEnum make( int ordinal )
  {
    // ConventionalZone serves only as the way to reach the shared range. The ordinal passed in
    // picks the result.
    return (BTerminalLoadCalculationTypeEnum)ConventionalZone.getRange().get( ordinal, false );
  }

  /**
   * Factory method with tag.
   */
  public static final BTerminalLoadCalculationTypeEnum make( String tag )
  {
    // Tag lookup runs against the same two-entry range.
    return (BTerminalLoadCalculationTypeEnum)ConventionalZone.getRange().get( tag );
  }
/*@ The cached copy of the type object and bootstrap support @*/
public static final Type TYPE = Sys.loadType(BTerminalLoadCalculationTypeEnum.class);
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


}
