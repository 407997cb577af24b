/*
 * Lists the space temperature sources, including the Zio temperature, as a frozen enum with
 * ordinals 0 to 9. It follows the numbering of BCvahuSpaceTempConvEnum except that ordinal 2 is
 * ZIO_TEMP here.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCvahuSpaceTempZioEnum defines the selectable space temperature sources,
 * including the Zio temperature.
 */
public final class BCvahuSpaceTempZioEnum
    extends BFrozenEnum
{
    /**
     * Ordinal 0 is the unset choice and is also DEFAULT.
     */
    public final static int UNDEFINED = 0;

    /**
     * Undefined must be initialized before DEFAULT reads it, and make reaches the range of this
     * type through it.
     */
    public final static BCvahuSpaceTempZioEnum  Undefined = new BCvahuSpaceTempZioEnum( UNDEFINED );
    
    public final static int UI_20KNTC = 1;
    /**
     * Ordinal 2 is the only value whose meaning differs from BCvahuSpaceTempConvEnum, so ordinals
     * 3 to 9 name the same sources in both enums. They do not match BCvahuSpaceTempNoWMEnum, where
     * MAX_SPC_TEMP is 2.
     */
    public final static int ZIO_TEMP = 2;
    public final static int MAX_SPC_TEMP = 3;
    public final static int MIN_SPC_TEMP = 4;
    public final static int AVG_SPC_TEMP = 5;
    public final static int SMART_SPC_TEMP = 6;
    public final static int UI_CUSTOM_1 = 7;
    public final static int UI_CUSTOM_2 = 8;
    /**
     * NVI_SPACE_TEMP is the highest ordinal, so make(int) covers the values 0 to 9.
     */
    public final static int NVI_SPACE_TEMP = 9;

    /**
     * Each instance is built from its matching int, so the two must be changed together.
     */
    public final static BCvahuSpaceTempZioEnum UI_20Kntc = new BCvahuSpaceTempZioEnum( UI_20KNTC );
    public final static BCvahuSpaceTempZioEnum ZioTemp  = new BCvahuSpaceTempZioEnum( ZIO_TEMP );
    public final static BCvahuSpaceTempZioEnum MaxSpcTemp = new BCvahuSpaceTempZioEnum( MAX_SPC_TEMP );
    public final static BCvahuSpaceTempZioEnum MinSpcTemp = new BCvahuSpaceTempZioEnum( MIN_SPC_TEMP ); 
    public final static BCvahuSpaceTempZioEnum AvgSpcTemp = new BCvahuSpaceTempZioEnum( AVG_SPC_TEMP ); 
    public final static BCvahuSpaceTempZioEnum SmartSpcTemp = new BCvahuSpaceTempZioEnum( SMART_SPC_TEMP ); 
    public final static BCvahuSpaceTempZioEnum UI_Custom1 = new BCvahuSpaceTempZioEnum( UI_CUSTOM_1 ); 
    public final static BCvahuSpaceTempZioEnum UI_Custom2 = new BCvahuSpaceTempZioEnum( UI_CUSTOM_2 ); 
    public final static BCvahuSpaceTempZioEnum nviSpaceTemp = new BCvahuSpaceTempZioEnum( NVI_SPACE_TEMP ); 
    
    /**
     * Factory method with ordinal.
     */
    public static final BCvahuSpaceTempZioEnum make( int ordinal )
    {
      // Looks up the ordinal in the range of this type; make(2) yields ZioTemp.
      return (BCvahuSpaceTempZioEnum)Undefined.getRange().get( ordinal, false );
    }

    /**
     * Factory method with tag.
     */
    public static final BCvahuSpaceTempZioEnum make( String tag )
    {
      // Performs the same lookup by tag string, cast to this class.
      return (BCvahuSpaceTempZioEnum)Undefined.getRange().get( tag );
    }

    /**
     * @return {@link BCvahuSpaceTempZioEnum TYPE}.
     */
    public final Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType( BCvahuSpaceTempZioEnum.class );

    /**
     * The default value is {@link #Undefined}.
     */
    public final static BCvahuSpaceTempZioEnum DEFAULT = Undefined;

    /**
     * Private constructor.
     */
    private BCvahuSpaceTempZioEnum( int ordinal )
    {
      // The private constructor means only the constants above are created.
      super( ordinal );
    }
}
