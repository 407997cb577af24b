/*
 * Models the analog input sources that a Cvahu hardware input can be set to, as a Niagara frozen
 * enum with ordinals 0 through 14 and one shared instance per ordinal. Callers get an instance
 * from the public constants or from the two make factories, which look up an ordinal or a tag in
 * the enum range of this type. Keep the static fields in their current order, because Java runs
 * static initializers from top to bottom and DEFAULT reads Undefined.
 */
package com.honeywell.ascot.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BCvahuSetpointAnalogHardwareInputSourceEnum defines the possible selectable
 * configuration points to assign to the Cvahu's analog hardware input/outputs.
 */
public final class BCvahuSetpointAnalogHardwareInputSourceEnum
    extends BFrozenEnum
{
    /**
     * Ordinal 0 is the unset choice and also the default. Each int constant is the ordinal to use
     * in switch statements and in make(int), and it has a matching instance built from the same
     * value.
     */
    public final static int UNDEFINED = 0;

    /**
     * Undefined is created first and is the instance that both make methods read the range from.
     * It must stay above DEFAULT, or DEFAULT would be initialized to null.
     */
    public final static BCvahuSetpointAnalogHardwareInputSourceEnum  Undefined = new BCvahuSetpointAnalogHardwareInputSourceEnum( UNDEFINED );
    
    /**
     * The ordinals run from 1 to 14 with no gaps. They are not the same as the ordinals of
     * same-named constants in the other Cvahu enums: UI_CUSTOM_1 is 3 here but 7 in
     * BCvahuSpaceTempConvEnum.
     */
    public final static int UI_20KNTC = 1;
    public final static int UI_TR2X_SENSOR = 2;
    public final static int UI_CUSTOM_1 = 3;
    public final static int UI_CUSTOM_2 = 4;
    public final static int UI_RH_0_10VDC = 5;
    public final static int UI_RH_2_10VDC = 6;
    public final static int UI_CO_2 = 7;
    public final static int UI_PRESS_5IN_WC = 8;
    public final static int UI_PRESS_2_5IN_WC = 9;
    public final static int UI_PRESS_QTR_IN_WC = 10;
    public final static int UI_VOLT = 11;
    /**
     * The int is spelled UI_C7400ac and the instance is spelled UI_C7400AC, which reverses the
     * case pattern of the other pairs, so each must be written exactly as spelled. Both stand for
     * ordinal 12.
     */
    public final static int UI_C7400ac = 12;
    public final static int MAIN_APPLICATION_OUTPUT = 13;
    public final static int SHARED_INPUT = 14;

    /**
     * Each instance is built from its matching int, so an int and its instance must be changed
     * together.
     */
    public final static BCvahuSetpointAnalogHardwareInputSourceEnum UI_20Kntc = new BCvahuSetpointAnalogHardwareInputSourceEnum( UI_20KNTC );
    public final static BCvahuSetpointAnalogHardwareInputSourceEnum UI_TR2xSensor = new BCvahuSetpointAnalogHardwareInputSourceEnum( UI_TR2X_SENSOR );
    public final static BCvahuSetpointAnalogHardwareInputSourceEnum UI_Custom1 = new BCvahuSetpointAnalogHardwareInputSourceEnum( UI_CUSTOM_1 );
    public final static BCvahuSetpointAnalogHardwareInputSourceEnum UI_Custom2 = new BCvahuSetpointAnalogHardwareInputSourceEnum( UI_CUSTOM_2 );
    public final static BCvahuSetpointAnalogHardwareInputSourceEnum UI_RH_0_10vdc = new BCvahuSetpointAnalogHardwareInputSourceEnum( UI_RH_0_10VDC );
    public final static BCvahuSetpointAnalogHardwareInputSourceEnum UI_RH_2_10vdc = new BCvahuSetpointAnalogHardwareInputSourceEnum( UI_RH_2_10VDC );
    public final static BCvahuSetpointAnalogHardwareInputSourceEnum UI_CO2 = new BCvahuSetpointAnalogHardwareInputSourceEnum( UI_CO_2 );
    public final static BCvahuSetpointAnalogHardwareInputSourceEnum UI_Press5inWc = new BCvahuSetpointAnalogHardwareInputSourceEnum( UI_PRESS_5IN_WC );
    public final static BCvahuSetpointAnalogHardwareInputSourceEnum UI_Press2_5inWc = new BCvahuSetpointAnalogHardwareInputSourceEnum( UI_PRESS_2_5IN_WC );
    public final static BCvahuSetpointAnalogHardwareInputSourceEnum UI_PressQtrInWc = new BCvahuSetpointAnalogHardwareInputSourceEnum( UI_PRESS_QTR_IN_WC );
    public final static BCvahuSetpointAnalogHardwareInputSourceEnum UI_Volt = new BCvahuSetpointAnalogHardwareInputSourceEnum( UI_VOLT );
    public final static BCvahuSetpointAnalogHardwareInputSourceEnum UI_C7400AC = new BCvahuSetpointAnalogHardwareInputSourceEnum( UI_C7400ac );
    public final static BCvahuSetpointAnalogHardwareInputSourceEnum MainApplicationOutput = new BCvahuSetpointAnalogHardwareInputSourceEnum( MAIN_APPLICATION_OUTPUT );
    public final static BCvahuSetpointAnalogHardwareInputSourceEnum SharedInput = new BCvahuSetpointAnalogHardwareInputSourceEnum( SHARED_INPUT );
    
    /**
     * Factory method with ordinal.
     */
    public static final BCvahuSetpointAnalogHardwareInputSourceEnum make( int ordinal )
    {
      // Looks up the ordinal in the range of this type, using Undefined only to reach the range.
      // The cast relies on every entry being an instance of this class, which the private
      // constructor provides. For example, make(7) yields UI_CO2.
      return (BCvahuSetpointAnalogHardwareInputSourceEnum)Undefined.getRange().get( ordinal, false );
    }

    /**
     * Factory method with tag.
     */
    public static final BCvahuSetpointAnalogHardwareInputSourceEnum make( String tag )
    {
      // Does the same lookup as make(int) but keys it by tag string, with the same cast.
      return (BCvahuSetpointAnalogHardwareInputSourceEnum)Undefined.getRange().get( tag );
    }

    /**
     * @return {@link BCvahuSetpointAnalogHardwareInputSourceEnum TYPE}.
     */
    public final Type getType() { return TYPE; }
    /**
     * TYPE is declared after every instance, so all constants already exist when Sys.loadType
     * runs.
     */
    public static final Type TYPE = Sys.loadType( BCvahuSetpointAnalogHardwareInputSourceEnum.class );

    /**
     * The default value is {@link #Undefined}.
     */
    public final static BCvahuSetpointAnalogHardwareInputSourceEnum DEFAULT = Undefined;

    /**
     * Private constructor.
     */
    private BCvahuSetpointAnalogHardwareInputSourceEnum( int ordinal )
    {
      // The constructor is private and the class is final, so no other code can create values of
      // this enum.
      super( ordinal );
    }
}
