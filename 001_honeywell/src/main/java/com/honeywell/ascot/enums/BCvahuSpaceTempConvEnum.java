/*
 * Lists the space temperature sources that a Cvahu can select, as a frozen enum with ordinals 0 to
 * 9. It shares its numbering with BCvahuSpaceTempZioEnum except at ordinal 2, where this enum has
 * UI_TR2X_SENSOR.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCvahuSpaceTempConvEnum defines the selectable space temperature sources.
 */
public final class BCvahuSpaceTempConvEnum
    extends BFrozenEnum
{
    /**
     * Ordinal 0 is the unset choice and is also DEFAULT.
     */
    public final static int UNDEFINED = 0;

    /**
     * Undefined must stay above DEFAULT, or DEFAULT would be null. It is also the instance through
     * which make reaches the range.
     */
    public final static BCvahuSpaceTempConvEnum  Undefined = new BCvahuSpaceTempConvEnum( UNDEFINED );
    
    /**
     * The ordinals run from 1 to 9 with no gaps, so make(int) finds a constant for every value
     * from 0 to 9.
     */
    public final static int UI_20KNTC = 1;
    public final static int UI_TR2X_SENSOR = 2;
    /**
     * Ordinals 3 to 6 have the same numbers in BCvahuSpaceTempZioEnum. In BCvahuSpaceTempNoWMEnum
     * the same names sit one lower, so MAX_SPC_TEMP is 3 here but 2 there.
     */
    public final static int MAX_SPC_TEMP = 3;
    public final static int MIN_SPC_TEMP = 4;
    public final static int AVG_SPC_TEMP = 5;
    public final static int SMART_SPC_TEMP = 6;
    public final static int UI_CUSTOM_1 = 7;
    public final static int UI_CUSTOM_2 = 8;
    public final static int NVI_SPACE_TEMP = 9;

    /**
     * Each instance is built from the int of the same name, so the two must be changed together.
     */
    public final static BCvahuSpaceTempConvEnum UI_20Kntc = new BCvahuSpaceTempConvEnum( UI_20KNTC );
    public final static BCvahuSpaceTempConvEnum UI_TR2xSensor = new BCvahuSpaceTempConvEnum( UI_TR2X_SENSOR );
    public final static BCvahuSpaceTempConvEnum MaxSpcTemp = new BCvahuSpaceTempConvEnum( MAX_SPC_TEMP );
    public final static BCvahuSpaceTempConvEnum MinSpcTemp = new BCvahuSpaceTempConvEnum( MIN_SPC_TEMP ); 
    public final static BCvahuSpaceTempConvEnum AvgSpcTemp = new BCvahuSpaceTempConvEnum( AVG_SPC_TEMP ); 
    public final static BCvahuSpaceTempConvEnum SmartSpcTemp = new BCvahuSpaceTempConvEnum( SMART_SPC_TEMP ); 
    public final static BCvahuSpaceTempConvEnum UI_Custom1 = new BCvahuSpaceTempConvEnum( UI_CUSTOM_1 ); 
    public final static BCvahuSpaceTempConvEnum UI_Custom2 = new BCvahuSpaceTempConvEnum( UI_CUSTOM_2 ); 
    public final static BCvahuSpaceTempConvEnum nviSpaceTemp = new BCvahuSpaceTempConvEnum( NVI_SPACE_TEMP ); 
    
    /**
     * Factory method with ordinal.
     */
    public static final BCvahuSpaceTempConvEnum make( int ordinal )
    {
      // Reaches the range of this type through Undefined; make(9) yields nviSpaceTemp.
      return (BCvahuSpaceTempConvEnum)Undefined.getRange().get( ordinal, false );
    }

    /**
     * Factory method with tag.
     */
    public static final BCvahuSpaceTempConvEnum make( String tag )
    {
      // Performs the same lookup by tag string; the cast relies on the range holding only this
      // class.
      return (BCvahuSpaceTempConvEnum)Undefined.getRange().get( tag );
    }

    /**
     * @return {@link BCvahuSpaceTempConvEnum TYPE}.
     */
    public final Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType( BCvahuSpaceTempConvEnum.class );

    /**
     * The default value is {@link #Undefined}.
     */
    public final static BCvahuSpaceTempConvEnum DEFAULT = Undefined;

    /**
     * Private constructor.
     */
    private BCvahuSpaceTempConvEnum( int ordinal )
    {
      // The private constructor means no other code can create further values.
      super( ordinal );
    }
}
