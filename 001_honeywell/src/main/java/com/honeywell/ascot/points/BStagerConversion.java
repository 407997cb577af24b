/*
 * Converts a percentage read from a device into a whole stage number for the proxy point, and
 * converts a stage number written from the proxy back into a percentage for the device. The stage
 * count sets how wide each band is, and it is assigned only in the constructor. make and both
 * decode methods return shared constants for one to four stages and build new instances otherwise,
 * while encode and encodeToString write only the stage count. In the numeric path the status
 * follows the input and NaN passes through as NaN; non-numeric values are copied unchanged.
 */
package com.honeywell.ascot.points;

import com.honeywell.ascot.util.UtilityClass;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.driver.point.BProxyConversion;
import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BStagerConversion
    extends BProxyConversion
{
    /**
     * Resolved on the first call to stagerConversionClass and reused after that; TYPE depends on
     * it during static initialization.
     */
    static Class stagerConversionClass; // cached class lookup
    private int stages;
    public static final BStagerConversion ONE_STAGE = new BStagerConversion( 1 );
    public static final BStagerConversion TWO_STAGE = new BStagerConversion( 2 );
    public static final BStagerConversion THREE_STAGE = new BStagerConversion( 3 );
    public static final BStagerConversion FOUR_STAGE = new BStagerConversion( 4 );

    public static final BStagerConversion DEFAULT = ONE_STAGE;

    /**
     * Passes an array descriptor with isArray false, so classForName returns the array's component
     * type, which is this class itself.
     */
    static Class stagerConversionClass( )
    {
        if ( stagerConversionClass == null )
        {
            stagerConversionClass =
                classForName( "[Lcom.honeywell.ascot.points.BStagerConversion;", false );
        }
        return stagerConversionClass;
    }

    public final Type getType( )
    {
        return TYPE;
    }

    /**
     * Declared after the four constants, so those instances are constructed before the type is
     * loaded during class initialization.
     */
    public final static Type TYPE =
        Sys.loadType( stagerConversionClass( ) );

    /**
     * Stage counts 1 to 4 return the shared constants, so equal counts are identical by reference.
     * Any other count, including zero or negative, gets a fresh instance.
     */
    public static final BStagerConversion make( int stages )
    {
        UtilityClass.LOG.trace( "Creating stager convertor with " + stages + " stage(s)" );

        if ( 1 == stages )
        {
            return ONE_STAGE;
        }
        else if ( 2 == stages )
        {
            return TWO_STAGE;
        }
        else if ( 3 == stages )
        {
            return THREE_STAGE;
        }
        else if ( 4 == stages )
        {
            return FOUR_STAGE;
        }

        return new BStagerConversion( stages );
    }


    public final void convertDeviceToProxy( BProxyExt proxy, BStatusValue in, BStatusValue out )
        throws Exception
    {
        if ( in instanceof BStatusNumeric )
        {
            double value = ( (BStatusNumeric)in ).getValue( );
            ( (BStatusNumeric)out ).setStatus( ( (BStatusNumeric)in ).getStatus( ) );
            // 100 / stages is integer division, so the band is 33 for three stages: 66.0 gives 66
            // / 33 = 2, and 100.0 gives 3.03, truncated to 3. This is computed before the NaN
            // check and discarded when the value is NaN.
            int stageVal = (int)( value / ( 100 / stages ) );

            if ( Double.isNaN( value ) )
            {
                ( (BStatusNumeric)out ).setValue( Double.NaN );
            }
            else
            {
                ( (BStatusNumeric)out ).setValue( stageVal );
            }
        }
        else
        {
            out.copyFrom( in );
        }
    }

    public final void convertProxyToDevice( BProxyExt proxy, BStatusValue in, BStatusValue out )
        throws Exception
    {
        // Only the output is type-checked here; the input is then cast to BStatusNumeric without a
        // check.
        if ( out instanceof BStatusNumeric )
        {
            int stageVal = (int)( (BStatusNumeric)in ).getValue( );
            ( (BStatusNumeric)out ).setStatus( ( (BStatusNumeric)in ).getStatus( ) );
            // The integer band is multiplied by the stage; with four stages, stage 3 becomes 25 *
            // 3 = 75.
            double value = ( 100 / stages ) * stageVal;

            // With three stages, a band of 33 would map the top stage to 99. Adding one gives 1,
            // 34, 67 and 100 for stages 0 to 3, and each still divides back to the same stage in
            // convertDeviceToProxy.
            if ( 3 == stages )
            {
                value++;
            }

            if ( Double.isNaN( ( (BStatusNumeric)in ).getValue( ) ) )
            {
                ( (BStatusNumeric)out ).setValue( Double.NaN );
            }
            else
            {
                ( (BStatusNumeric)out ).setValue( value );
            }
        }
        else
        {
            out.copyFrom( in );
        }
    }

    /**
     * Decoding goes through make, so decoded counts of 1 to 4 reuse the shared constants.
     */
    public final BObject decode( DataInput di )
        throws IOException
    {
        int stages = di.readInt( );
        return make( stages );
    }

    public final BObject decodeFromString( String s )
        throws IOException
    {
        int stages = BInteger.decode( s );
        return make( stages );
    }

    public final void encode( DataOutput out )
        throws IOException
    {
        out.writeInt( stages );
    }

    public final String encodeToString( )
        throws IOException
    {
        return BInteger.encode( stages );
    }

    /**
     * Equality rests on the stage count alone, so a freshly built instance equals a constant with
     * the same count.
     */
    public final boolean equals( Object obj )
    {
        if ( obj instanceof BStagerConversion )
        {
            return ( ( (BStagerConversion)obj ).stages == stages );
        }

        return false;
    }

    /**
     * With isArray false the named class must be an array type, and its element class is returned;
     * a missing class is rethrown as NoClassDefFoundError.
     */
    static Class classForName( String className, boolean isArray )
    {
        try
        {
            Class type = Class.forName( className );
            return isArray ? type : type.getComponentType( );
        }
        catch ( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage( ) );
        }
    }

    private BStagerConversion( int stages )
    {
        this.stages = stages;
    }

    public final int getStages( )
    {
        return this.stages;
    }
}
