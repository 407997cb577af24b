package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSupplyTemperatureEnum 
	extends BFrozenEnum
{

	
	// Override of BEnum methods to return correct type
	@Override
	public final Type getType()
	{
		return TYPE;
	}

	private BSupplyTemperatureEnum( int ordinal )
	{
		super( ordinal );
	}



	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


	public static final int UNDEFINED = 0;
	public static final int UI_20KNTC = 1;
	public static final int C7400S_TEMP_YSNAPSHOT = 2;
	public static final int UI_CUSTOM_1 = 3;
	public static final int UI_CUSTOM_2 = 4;
	/**
	 * This ordinal jumps to 16 while the others run 0 to 4, so the range has a gap. A lookup of 5
	 * through 15 finds no constant.
	 */
	public static final int NVI_SUPPLY_TEMP_TEMP_POUT_SNAPSHOT = 16;

	public static final BSupplyTemperatureEnum Undefined = new BSupplyTemperatureEnum( UNDEFINED );
	public static final BSupplyTemperatureEnum UI_20Kntc = new BSupplyTemperatureEnum( UI_20KNTC );
	public static final BSupplyTemperatureEnum C7400sTempYSnapshot = new BSupplyTemperatureEnum( C7400S_TEMP_YSNAPSHOT );
	public static final BSupplyTemperatureEnum UI_Custom1 = new BSupplyTemperatureEnum( UI_CUSTOM_1 );
	public static final BSupplyTemperatureEnum UI_Custom2 = new BSupplyTemperatureEnum( UI_CUSTOM_2 );
	public static final BSupplyTemperatureEnum nviSupplyTemp_tempPoutSnapshot = new BSupplyTemperatureEnum( NVI_SUPPLY_TEMP_TEMP_POUT_SNAPSHOT );

	/**
	 * Factory method with ordinal.
	 */
	public static final BSupplyTemperatureEnum make( int ordinal )
	{
		// Strict lookup, so an ordinal in the gap between 4 and 16 is not mapped to any constant.
		return (BSupplyTemperatureEnum) Undefined.getRange().get( ordinal, false );
	}

	/**
	 * Factory method with tag.
	 */
	public static final BSupplyTemperatureEnum make( String tag )
	{
		// Tags resolve only within this type's range, not the Zio variant's.
		return (BSupplyTemperatureEnum) Undefined.getRange().get( tag );
	}
/*@ The cached copy of the type object and bootstrap support @*/
public static final Type TYPE = Sys.loadType(BSupplyTemperatureEnum.class);
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
	

}
