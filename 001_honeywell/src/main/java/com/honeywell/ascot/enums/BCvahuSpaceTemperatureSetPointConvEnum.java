/*
 * Models the space temperature setpoint source as a frozen enum with only two values: 0 for unset,
 * which is the default, and 1 for the TR2x setpoint.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCvahuSpaceTemperatureSetPointConvEnum defines the possible values of the 'SpaceTemperatureSetPoint' enumeration.
 */
public final class BCvahuSpaceTemperatureSetPointConvEnum
    extends BFrozenEnum
{
    
    public final static int UNDEFINED = 0;
    
    /**
     * Undefined must be declared before DEFAULT, or DEFAULT would be null. Both make methods read
     * the range of this type through it.
     */
    public final static BCvahuSpaceTemperatureSetPointConvEnum  Undefined = new BCvahuSpaceTemperatureSetPointConvEnum( UNDEFINED );
    
    /**
     * Ordinal 1 is the only defined source, so make(0) yields Undefined and make(1) yields
     * UI_TR2xSetPt.
     */
    public final static int UI_TR2X_SET_PT = 1;
    
    public final static BCvahuSpaceTemperatureSetPointConvEnum UI_TR2xSetPt = new BCvahuSpaceTemperatureSetPointConvEnum( UI_TR2X_SET_PT );
    
    /**
     * Factory method with ordinal.
     */
    public static final BCvahuSpaceTemperatureSetPointConvEnum make( int ordinal )
    {
      // Looks up the ordinal in the range of this type and casts the result to this class.
      return (BCvahuSpaceTemperatureSetPointConvEnum)Undefined.getRange().get( ordinal, false );
    }

    /**
     * Factory method with tag.
     */
    public static final BCvahuSpaceTemperatureSetPointConvEnum make( String tag )
    {
      // Performs the same lookup keyed by tag string.
      return (BCvahuSpaceTemperatureSetPointConvEnum)Undefined.getRange().get( tag );
    }

    /**
     * @return {@link BCvahuSpaceTemperatureSetPointConvEnum TYPE}.
     */
    public final Type getType() { return TYPE; }
    /**
     * TYPE is declared after both instances, so they already exist when Sys.loadType runs.
     */
    public static final Type TYPE = Sys.loadType( BCvahuSpaceTemperatureSetPointConvEnum.class );

    /**
     * The default value is {@link #Undefined}.
     */
    public final static BCvahuSpaceTemperatureSetPointConvEnum DEFAULT = Undefined;

    /**
     * The private constructor means no other code can create further values.
     */
    private BCvahuSpaceTemperatureSetPointConvEnum( int ordinal ) { super( ordinal ); }
}
