/*
 * Lists the space temperature sources that can be selected when there is no wall module sensor, as
 * a frozen enum with ordinals 0 to 8. The make factories map an ordinal or a tag back to the
 * shared instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCvahuSpaceTempNoWMEnum defines the selectable space temperature sources
 * without a wall module sensor.
 */
public final class BCvahuSpaceTempNoWMEnum
    extends BFrozenEnum
{
    /**
     * Ordinal 0 is the unset choice and is also DEFAULT.
     */
    public final static int UNDEFINED = 0;

    /**
     * Undefined is declared before DEFAULT so that DEFAULT is not null, and make reads the range
     * of this type through it.
     */
    public final static BCvahuSpaceTempNoWMEnum  Undefined = new BCvahuSpaceTempNoWMEnum( UNDEFINED );
    
    /**
     * There is no TR2x entry, so from MAX_SPC_TEMP onward every ordinal is one lower than in
     * BCvahuSpaceTempConvEnum. An ordinal copied from that enum would name a different source: 3
     * is MIN_SPC_TEMP here but MAX_SPC_TEMP there.
     */
    public final static int UI_20KNTC = 1;
    public final static int MAX_SPC_TEMP = 2;
    public final static int MIN_SPC_TEMP = 3;
    public final static int AVG_SPC_TEMP = 4;
    public final static int SMART_SPC_TEMP = 5;
    public final static int UI_CUSTOM_1 = 6;
    public final static int UI_CUSTOM_2 = 7;
    /**
     * The ordinals end at 8, one fewer than in the other two space temperature enums.
     */
    public final static int NVI_SPACE_TEMP = 8;

    /**
     * Each instance wraps the int with the matching name, so the two must be changed together.
     */
    public final static BCvahuSpaceTempNoWMEnum UI_20Kntc = new BCvahuSpaceTempNoWMEnum( UI_20KNTC );
    public final static BCvahuSpaceTempNoWMEnum MaxSpcTemp = new BCvahuSpaceTempNoWMEnum( MAX_SPC_TEMP );
    public final static BCvahuSpaceTempNoWMEnum MinSpcTemp = new BCvahuSpaceTempNoWMEnum( MIN_SPC_TEMP ); 
    public final static BCvahuSpaceTempNoWMEnum AvgSpcTemp = new BCvahuSpaceTempNoWMEnum( AVG_SPC_TEMP ); 
    public final static BCvahuSpaceTempNoWMEnum SmartSpcTemp = new BCvahuSpaceTempNoWMEnum( SMART_SPC_TEMP ); 
    public final static BCvahuSpaceTempNoWMEnum UI_Custom1 = new BCvahuSpaceTempNoWMEnum( UI_CUSTOM_1 ); 
    public final static BCvahuSpaceTempNoWMEnum UI_Custom2 = new BCvahuSpaceTempNoWMEnum( UI_CUSTOM_2 ); 
    public final static BCvahuSpaceTempNoWMEnum nviSpaceTemp = new BCvahuSpaceTempNoWMEnum( NVI_SPACE_TEMP ); 
    
    /**
     * Factory method with ordinal.
     */
    public static final BCvahuSpaceTempNoWMEnum make( int ordinal )
    {
      // Looks up the ordinal in the range of this type; make(2) yields MaxSpcTemp.
      return (BCvahuSpaceTempNoWMEnum)Undefined.getRange().get( ordinal, false );
    }

    /**
     * Factory method with tag.
     */
    public static final BCvahuSpaceTempNoWMEnum make( String tag )
    {
      // Performs the same lookup keyed by tag string.
      return (BCvahuSpaceTempNoWMEnum)Undefined.getRange().get( tag );
    }

    /**
     * @return {@link BCvahuSpaceTempNoWMEnum TYPE}.
     */
    public final Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType( BCvahuSpaceTempNoWMEnum.class );

    /**
     * The default value is {@link #Undefined}.
     */
    public final static BCvahuSpaceTempNoWMEnum DEFAULT = Undefined;

    /**
     * Private constructor.
     */
    private BCvahuSpaceTempNoWMEnum( int ordinal )
    {
      // The private constructor means no other code can create values of this type.
      super( ordinal );
    }
}
