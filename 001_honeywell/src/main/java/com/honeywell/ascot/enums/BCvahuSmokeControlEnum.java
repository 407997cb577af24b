/*
 * Encodes the damper and fan actions for smoke control as a frozen enum with ordinals 0 to 3,
 * where 0 means no action and is the default.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCvahuSmokeControlEnum defines the damper and fan actions for smoke control.
 */
public final class BCvahuSmokeControlEnum
    extends BFrozenEnum
{
    public final static int NO_ACTION = 0;

    /**
     * NoAction serves as DEFAULT and as the entry point to the range for both make methods. It
     * must stay declared before DEFAULT, or DEFAULT would be null.
     */
    public final static BCvahuSmokeControlEnum  NoAction = new BCvahuSmokeControlEnum( NO_ACTION );
    
    /**
     * Each ordinal pairs a damper position with a fan state. For example, 3 closes the damper but
     * keeps the fan running, while 1 closes the damper and turns the fan off.
     */
    public final static int CLOSE_DMPR_FAN_OFF = 1;
    public final static int OPN_DMPR_FAN_ON = 2;
    public final static int CLOSE_DMPR_FAN_ON = 3;

    public final static BCvahuSmokeControlEnum CloseDmprFanOff = new BCvahuSmokeControlEnum( CLOSE_DMPR_FAN_OFF );
    public final static BCvahuSmokeControlEnum OpnDmprFanOn = new BCvahuSmokeControlEnum( OPN_DMPR_FAN_ON );
    public final static BCvahuSmokeControlEnum CloseDmprFanOn = new BCvahuSmokeControlEnum( CLOSE_DMPR_FAN_ON ); 
    
    /**
     * Factory method with ordinal.
     */
    public static final BCvahuSmokeControlEnum make( int ordinal )
    {
      // Looks up the ordinal in the range of this type; make(2) yields OpnDmprFanOn.
      return (BCvahuSmokeControlEnum)NoAction.getRange().get( ordinal, false );
    }

    /**
     * Factory method with tag.
     */
    public static final BCvahuSmokeControlEnum make( String tag )
    {
      // Performs the same range lookup by tag string, cast to this class.
      return (BCvahuSmokeControlEnum)NoAction.getRange().get( tag );
    }

    /**
     * @return {@link BCvahuSmokeControlEnum TYPE}.
     */
    public final Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType( BCvahuSmokeControlEnum.class );

    /**
     * The default value is {@link #NoAction}.
     */
    public final static BCvahuSmokeControlEnum DEFAULT = NoAction;

    /**
     * Private constructor.
     */
    private BCvahuSmokeControlEnum( int ordinal )
    {
      // The private constructor means only the four constants above are created.
      super( ordinal );
    }
}
