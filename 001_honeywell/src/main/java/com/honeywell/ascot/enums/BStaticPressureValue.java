/*
 * Lists the static pressure choices as a frozen Baja enum. Seven shared constants with ordinals 0
 * to 6 are built once while the class initializes, and two make methods map an ordinal or tag back
 * to one of them.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BStaticPressureValue 
	extends BFrozenEnum
{

	

	@Override
	public final Type getType()
	{
		return TYPE;
	}

	
	/**
	 * Private, so the declared constants stay the only instances; callers reach them through the
	 * fields or through make.
	 */
	private BStaticPressureValue( int ordinal )
	{
		super( ordinal );
	}



	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


	public static final int UNDEFINED = 0;
	public static final int UI_PRESS_5IN_WC = 1;
	public static final int UI_PRESS_2_5IN_WC = 2;
	public static final int UI_PRESS_QTR_IN_WC = 3;
	public static final int UI_CUSTOM_1 = 4;
	public static final int UI_CUSTOM_2 = 5;
	public static final int PRESS_ON_BRDOUT_LIVE = 6;

	public static final BStaticPressureValue Undefined = new BStaticPressureValue( UNDEFINED );
	public static final BStaticPressureValue UI_Press5inWc = new BStaticPressureValue( UI_PRESS_5IN_WC );
	public static final BStaticPressureValue UI_Press2_5inWc = new BStaticPressureValue( UI_PRESS_2_5IN_WC );
	public static final BStaticPressureValue UI_PressQtrInWc = new BStaticPressureValue( UI_PRESS_QTR_IN_WC );
	public static final BStaticPressureValue UI_Custom1 = new BStaticPressureValue( UI_CUSTOM_1 );
	public static final BStaticPressureValue UI_Custom2 = new BStaticPressureValue( UI_CUSTOM_2 );
	public static final BStaticPressureValue PressOnBrdoutLive = new BStaticPressureValue( PRESS_ON_BRDOUT_LIVE );

	/**
	 * Factory method with ordinal.
	 */
	public static final BStaticPressureValue make( int ordinal )
	{
		// Every constant shares the class range, so Undefined serves as the entry point; for
		// example, make(3) resolves to UI_PressQtrInWc.
		return (BStaticPressureValue) Undefined.getRange().get( ordinal, false );
	}

	/**
	 * Factory method with tag.
	 */
	public static final BStaticPressureValue make( String tag )
	{
		// The tag is matched against the same range the ordinal lookup uses, so both forms return
		// constants from one set.
		return (BStaticPressureValue) Undefined.getRange().get( tag );
	}
/*@ The cached copy of the type object and bootstrap support @*/
public static final Type TYPE = Sys.loadType(BStaticPressureValue.class);
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
	

}
