package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BUnoccupiedSyncEnum 
	extends BFrozenEnum
{

	
	@Override
	public final Type getType()
	{
		return TYPE;
	}
	
	private BUnoccupiedSyncEnum( int ordinal )
	{
		super( ordinal );
	}
	
	
	
	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/


	public static final int NONE = 0;
	/**
	 * Ordinals run 0 to 2, with None at zero.
	 */
	public static final int OPEN = 1;
	public static final int CLOSE = 2;

	public static final BUnoccupiedSyncEnum None = new BUnoccupiedSyncEnum( NONE );
	public static final BUnoccupiedSyncEnum Open = new BUnoccupiedSyncEnum( OPEN );
	public static final BUnoccupiedSyncEnum Close = new BUnoccupiedSyncEnum( CLOSE );

	/**
	 * Factory method with ordinal.
	 */
	public static final BUnoccupiedSyncEnum make( int ordinal )
	{
		// None anchors the range. A strict lookup means values above 2 are not mapped leniently.
		return (BUnoccupiedSyncEnum) None.getRange().get( ordinal, false );
	}

	/**
	 * Factory method with tag.
	 */
	public static final BUnoccupiedSyncEnum make( String tag )
	{
		return (BUnoccupiedSyncEnum) None.getRange().get( tag );
	}
/*@ The cached copy of the type object and bootstrap support @*/
public static final Type TYPE = Sys.loadType(BUnoccupiedSyncEnum.class);
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
	

}
