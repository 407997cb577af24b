/*
 * Enumerates the supply temperature sources as a frozen Baja enum. Six shared constants are built
 * during class initialization and reached directly or through make, which maps an ordinal or tag
 * to a constant through the range held by Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSupplyTemperatureZioEnum 
	extends BFrozenEnum
{

	
	// Override of BEnum methods to return correct type
	@Override
	public final Type getType()
	{
		return TYPE;
	}

	/**
	 * Private, so no instances exist beyond the six constants declared below.
	 */
	private BSupplyTemperatureZioEnum( int ordinal )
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
	 * Ordinal 16 follows 4 with no constants between them, so ordinals 5 to 15 name nothing in
	 * this enum.
	 */
	public static final int NVI_SUPPLY_TEMP_TEMP_POUT_SNAPSHOT = 16;

	public static final BSupplyTemperatureZioEnum Undefined = new BSupplyTemperatureZioEnum( UNDEFINED );
	public static final BSupplyTemperatureZioEnum UI_20Kntc = new BSupplyTemperatureZioEnum( UI_20KNTC );
	public static final BSupplyTemperatureZioEnum C7400sTempYSnapshot = new BSupplyTemperatureZioEnum( C7400S_TEMP_YSNAPSHOT );
	public static final BSupplyTemperatureZioEnum UI_Custom1 = new BSupplyTemperatureZioEnum( UI_CUSTOM_1 );
	public static final BSupplyTemperatureZioEnum UI_Custom2 = new BSupplyTemperatureZioEnum( UI_CUSTOM_2 );
	public static final BSupplyTemperatureZioEnum nviSupplyTemp_tempPoutSnapshot = new BSupplyTemperatureZioEnum( NVI_SUPPLY_TEMP_TEMP_POUT_SNAPSHOT );

	/**
	 * Factory method with ordinal.
	 */
	public static final BSupplyTemperatureZioEnum make( int ordinal )
	{
		// Range lookup by number: make(16) yields nviSupplyTemp_tempPoutSnapshot and make(2)
		// yields C7400sTempYSnapshot.
		return (BSupplyTemperatureZioEnum) Undefined.getRange().get( ordinal, false );
	}

	/**
	 * Factory method with tag.
	 */
	public static final BSupplyTemperatureZioEnum make( String tag )
	{
		// Looks up by tag in the same range, so tag and ordinal lookups agree on one set of
		// constants.
		return (BSupplyTemperatureZioEnum) Undefined.getRange().get( tag );
	}
/*@ The cached copy of the type object and bootstrap support @*/
public static final Type TYPE = Sys.loadType(BSupplyTemperatureZioEnum.class);
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
	

}
