/*
 * Lists the main application output setpoints that a Cvahu setting can select, as a frozen enum
 * with ordinal 0 and then 66, 67 and 68; make maps an ordinal or a tag back to the shared
 * instance.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCvahuSetpointMainAppOutEnum defines the possible selectable
 * main application output setpoints.
 */
public final class BCvahuSetpointMainAppOutEnum
    extends BFrozenEnum
{
    public final static int UNDEFINED = 0;

    public final static BCvahuSetpointMainAppOutEnum  Undefined = new BCvahuSetpointMainAppOutEnum( UNDEFINED );
    
    /**
     * These ordinals start at 66 rather than 1, so the values 1 through 65 have no constant here.
     * An array indexed by ordinal would need 69 slots to hold WALL_MOD_CNTR_SP.
     */
    public final static int HTG_SP = 66;
    public final static int CLG_SP = 67;
    public final static int WALL_MOD_CNTR_SP = 68;

    public final static BCvahuSetpointMainAppOutEnum HtgSP = new BCvahuSetpointMainAppOutEnum( HTG_SP );
    public final static BCvahuSetpointMainAppOutEnum ClgSP = new BCvahuSetpointMainAppOutEnum( CLG_SP );
    public final static BCvahuSetpointMainAppOutEnum WallModCntrSP = new BCvahuSetpointMainAppOutEnum( WALL_MOD_CNTR_SP );
   
    /**
     * Factory method with ordinal.
     */
    public static final BCvahuSetpointMainAppOutEnum make( int ordinal )
    {
      // Reaches the range of this type through Undefined; make(66) yields HtgSP and make(68)
      // yields WallModCntrSP.
      return (BCvahuSetpointMainAppOutEnum)Undefined.getRange().get( ordinal, false );
    }

    /**
     * Factory method with tag.
     */
    public static final BCvahuSetpointMainAppOutEnum make( String tag )
    {
      return (BCvahuSetpointMainAppOutEnum)Undefined.getRange().get( tag );
    }

    /**
     * @return {@link BCvahuSetpointMainAppOutEnum TYPE}.
     */
    public final Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType( BCvahuSetpointMainAppOutEnum.class );

    /**
     * The default value is {@link #Undefined}.
     */
    public final static BCvahuSetpointMainAppOutEnum DEFAULT = Undefined;

    /**
     * Private constructor.
     */
    private BCvahuSetpointMainAppOutEnum( int ordinal )
    {
      // Because the constructor is private, only the four constants declared above are created.
      super( ordinal );
    }
}
