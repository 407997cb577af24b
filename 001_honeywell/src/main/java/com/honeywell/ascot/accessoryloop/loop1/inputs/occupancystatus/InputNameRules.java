/*
 * Controls and checks the occupancy-status input name of accessory loop 1 as a wizard screen
 * changes. Whenever the screen is loaded, the InputSource enum tag decides whether the name field
 * is enabled and visible. During a field change, onLoad can reset the name to a default and copies
 * it into the request's "AccessoryLoop" bean. The no-argument validate stores a "ChangedBean" from
 * the request and records a modified-parameter reference; any exception becomes an
 * "ErrorMessageBean" with forward "failure". validateOnUnload enforces a facet-based length range,
 * case-insensitive uniqueness against many other input names and a character check.
 */
package com.honeywell.ascot.accessoryloop.loop1.inputs.occupancystatus;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BAxWzMessageBean;
import com.honeywell.ascot.beans.BEngineeringUnitBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BMessageType;
import com.honeywell.ascot.beans.BModifiedParamsBean;
import com.honeywell.ascot.beans.BWarningMap;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.exceptions.InvalidParamException;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.validator.AscotValidator;
import com.honeywell.generic.ui.framework.IUIFwRequest;
import com.honeywell.generic.ui.framework.IUIFwSession;

import javax.baja.sys.BFacets;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.units.BUnit;

public class InputNameRules extends AscotValidator
{
    /**
     * Holds the facets of the name last checked by validateOnUnload, which overwrites it each
     * time; it starts as BFacets.DEFAULT through initFields.
     */
    BFacets facets;

    /**
     * Set to BUnit.DEFAULT by initFields; the unit conversion in validateOnUnload reads its units
     * from the facets instead.
     */
    BUnit oUnit;

    /**
     * Starts as an empty string through initFields.
     */
    String symbol;

    /**
     * Runs onLoadForWizardLoad with flag false and a null map, so it sets only the enabled and
     * visible flags of the name, never its value, and runs no validation.
     */
    public void enableDisableWidget( BAscotBean obj )
            throws LocalizableRuntimeException, InvalidParamException,
            Exception
    {
        onLoadForWizardLoad( obj, false, null );
    }

    /**
     * Field-change handler for the name. It reads the name from the device config bean
     * ("AccessoryLoop." prefixed path), sets its flags from InputSource, and forces the default
     * value when the source is Undefined. It then pushes a copy into the request's AccessoryLoop
     * bean, whose paths omit the "AccessoryLoop." prefix. When flag is true, it may mark the step
     * as modified and then calls the three-argument validate.
     */
    private final void onLoad( BAscotBean obj, boolean flag, BWarningMap map,
            IUIFwRequest req ) throws LocalizableRuntimeException,
            InvalidParamException, Exception
    {
        Object csb = null;
        BAscotBean accessoryloop = null;
        BHonString oldName = null;
        // This object is changed in place below, so the flag and value changes land directly in
        // the device config bean held by obj.
        BHonString occStatsName = obj.getParamAsString(
                "AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName" );
        // The AccessoryLoop bean's current name is captured before anything is changed, so it can
        // be written back at the restore step after the copy below.
        if ( req != null && req.getBean( "AccessoryLoop" ) != null )
        {
            accessoryloop = (BAscotBean)req.getBean( "AccessoryLoop" );
            oldName = accessoryloop.getParamAsString(
                    "Loop1.Inputs.OccupancyStatus.InputName" );
        }
        boolean firstTime = false;
        BDeviceInfo deviceInfo = (BDeviceInfo)req.getSession().getBean( "DeviceInfo" );
        boolean isStepModified = false;
        boolean isEnableStep = false;
        boolean isIncludedInDevice = false;
        boolean isVisible, isEnable;
        isEnable = occStatsName.getIsEnabled();
        isVisible = occStatsName.getIsVisible();


        // Maps the InputSource tag, ignoring case, to the field state: MainApplicationOutput and
        // SharedInput give hidden and disabled, Undefined gives visible but disabled, and any
        // other tag gives visible and enabled. For example, a tag of "sharedinput" still takes the
        // second branch, because equalsIgnoreCase is used.
        if ( obj.getParamAsEnum(
                "AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputSource" )
                .getValue().getTag().equalsIgnoreCase(
                       "MainApplicationOutput" ) )
        {
            occStatsName.setIsEnabled( false );
            occStatsName.setIsVisible( false );
        }
        else if ( obj.getParamAsEnum( "AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputSource" ).getValue().getTag().equalsIgnoreCase( "SharedInput" ) )
        {
            occStatsName.setIsEnabled( false );
            occStatsName.setIsVisible( false );
        }
        else if ( obj.getParamAsEnum( "AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputSource" ).getValue().getTag().equalsIgnoreCase( "Undefined" ) )
        {
            occStatsName.setIsEnabled( false );
            occStatsName.setIsVisible( true );
        }
        else
        {
            occStatsName.setIsEnabled( true );
            occStatsName.setIsVisible( true );
        }

        // With an Undefined source the value is forced to "L1_Occ Status", and firstTime becomes
        // true so the AccessoryLoop copy below keeps that default instead of the old name.
        if ( obj.getParamAsEnum( "AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputSource" ).getValue().getTag().equalsIgnoreCase( "Undefined" ) )
        {
            occStatsName.setValue( "L1_Occ Status" );
            if ( firstTime == false )
            {
                firstTime = true;
            }
        }


        // The AccessoryLoop bean receives a newCopy of the updated name, carrying its new enabled
        // and visible flags.
        if ( req != null && req.getBean( "AccessoryLoop" ) != null )
        {
            accessoryloop = (BAscotBean)req.getBean( "AccessoryLoop" );
            accessoryloop.setParam( "Loop1.Inputs.OccupancyStatus.InputName", occStatsName.newCopy() );

            // For every source except Undefined, the value just copied is overwritten with the
            // value captured before the change. As a result, only the flags reach the
            // AccessoryLoop bean. For example, with source "Undefined" both beans end up holding
            // "L1_Occ Status". With any other source, the AccessoryLoop bean keeps its previous
            // name and takes on the new flags.
            if ( firstTime == false )
            {
                ( (BHonString)accessoryloop.getParam( "Loop1.Inputs.OccupancyStatus.InputName" ) ).setValue( oldName.getValue() );
            }
        }

        // flag is true only when called through onLoadDuringFieldChange; enableDisableWidget takes
        // the other path without coming here.
        if ( flag )
        {
            if ( isStepModified )
            {
                // The modified-parameter key is the Inputs bean reference plus
                // "_OccupancyStatus.InputName". For example, a reference "R" yields
                // "R_OccupancyStatus.InputName".
                String beanRef = ( (BAscotBean)obj.getParam( "AccessoryLoop.Loop1.Inputs" ) ).getBeanRef();
                if ( beanRef != null )
                {
                    beanRef = new StringBuffer( beanRef ).append(
                            "_OccupancyStatus.InputName" ).toString();
                    BModifiedParamsBean list = null;
                    // The session's "ModifiedParamsInfo" bean is looked up only when a request
                    // exists, and the key is added only if that bean is present.
                    if ( req != null )
                    {
                        list = (BModifiedParamsBean)req.getSession().getBean(
                                "ModifiedParamsInfo" );
                    }
                    if ( list != null )
                    {
                        LOG.trace( new StringBuffer( "bean ref   " ).append(
                                beanRef ).toString() );
                        list.addModifiedParam( beanRef );
                    }
                }

                // The isStepModified flag on the config bean is set to true only when the request
                // had no AccessoryLoop bean and the name is enabled. An InvalidParamException from
                // setParam is swallowed, so a missing parameter does not stop the load.
                if ( accessoryloop == null && occStatsName.getIsEnabled() )
                {
                    BHonBoolean modifiedTemp = new BHonBoolean();
                    modifiedTemp.setValue( true );
                    try
                    {
                        obj.setParam( "AccessoryLoop.isStepModified", modifiedTemp );
                    }
                    catch ( InvalidParamException e0 )
                    {}
                }
            }
            // Runs after all flag and value updates, so the three-argument validate sees the final
            // state of obj.
            validate( obj, map, req );
        }
    }


    /**
     * Applies the same InputSource-to-flag mapping as the first step of onLoad. It leaves the
     * name's value and the request's AccessoryLoop bean unchanged, and its flag and map arguments
     * are not read.
     */
    private final void onLoadForWizardLoad( BAscotBean obj, boolean flag, BWarningMap map )
            throws LocalizableRuntimeException, InvalidParamException,
            Exception
    {
        BHonString occStatsName = obj.getParamAsString(
                "AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName" );
        if ( obj.getParamAsEnum(
                "AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputSource" )
                .getValue().getTag().equalsIgnoreCase(
                       "MainApplicationOutput" ) )
        {
            occStatsName.setIsEnabled( false );
            occStatsName.setIsVisible( false );
        }
        else if ( obj.getParamAsEnum( "AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputSource" ).getValue().getTag().equalsIgnoreCase( "SharedInput" ) )
        {
            occStatsName.setIsEnabled( false );
            occStatsName.setIsVisible( false );
        }
        else if ( obj.getParamAsEnum( "AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputSource" ).getValue().getTag().equalsIgnoreCase( "Undefined" ) )
        {
            occStatsName.setIsEnabled( false );
            occStatsName.setIsVisible( true );
        }
        else
        {
            occStatsName.setIsEnabled( true );
            occStatsName.setIsVisible( true );
        }
    }


    /**
     * Request-level entry point that reads all its inputs from the framework's request and session
     * rather than from parameters. It returns the result of the three-argument validate, or false
     * after turning any exception into an error response.
     */
    public boolean validate()
    {
        try
        {
            // The request and its session must both exist; the beans "DeviceConfigBean",
            // "warningMap" and "ChangedBean" are fetched from them.
            IUIFwRequest req = getRequest();
            IUIFwSession session = req.getSession();
            BAscotBean obj = (BAscotBean)session.getBean(
                    "DeviceConfigBean" );
            BWarningMap map = (BWarningMap)session.getBean(
                    "warningMap" );
            BHonString tempbhs = (BHonString)req.getBean(
                    "ChangedBean" );
            // The edited name from "ChangedBean" replaces the loop-1 occupancy-status name in the
            // device config before validation, so the check sees the new value.
            obj.setParam( "AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName", tempbhs );
            boolean flag = validate( obj, map, req );
            BAscotBean accessoryloop = (BAscotBean)req.getBean(
                    "AccessoryLoop" );
            // Builds the same "_OccupancyStatus.InputName" modified-parameter key as onLoad. The
            // key is added to "ModifiedParamsInfo" whenever a reference and that session bean both
            // exist, whatever validate returned.
            String beanRef = ( (BAscotBean)obj.getParam( "AccessoryLoop.Loop1.Inputs" ) ).getBeanRef();
            if ( beanRef != null )
            {
                beanRef = new StringBuffer( beanRef ).append(
                        "_OccupancyStatus.InputName" ).toString();
                BModifiedParamsBean list = null;
                if ( req != null )
                {
                    list = (BModifiedParamsBean)req.getSession().getBean(
                            "ModifiedParamsInfo" );
                }
                if ( list != null )
                {
                    LOG.trace( new StringBuffer( "bean ref   " ).append(
                            beanRef ).toString() );
                    list.addModifiedParam( beanRef );
                }
            }

            // When the request carries an AccessoryLoop bean, it receives a newCopy of the edited
            // name. The bean is then added back to the response so the next step reads the updated
            // loop.
            if ( accessoryloop != null )
            {
                accessoryloop.setParam( "Loop1.Inputs.OccupancyStatus.InputName", tempbhs.newCopy() );
                getResponse().addBean( "AccessoryLoop", accessoryloop );
            }
            return flag;
        }
        catch ( LocalizableRuntimeException err )
        {
            BAxWzMessageBean msg = new BAxWzMessageBean();
            msg.setMessageType( BMessageType.error );
            msg.setErrorMessage( err.getLexiconKey() );
            getResponse().addBean( "ErrorMessageBean", msg );
            getResponse().setForward( "failure" );
            return false;
        }
        catch ( Exception err )
        {
            LOG.trace( "In the CATCH of validate" );
            err.printStackTrace();
            BAxWzMessageBean msg = new BAxWzMessageBean();
            msg.setMessageType( BMessageType.error );
            msg.setErrorMessage( err.getLocalizedMessage() );
            getResponse().addBean( "ErrorMessageBean", msg );
            getResponse().setForward( "failure" );
            return false;
        }
    }

    /**
     * Field-change hook that runs onLoad with flag true, so the modified-step marking and validate
     * call at the end of onLoad take place.
     */
    public void onLoadDuringFieldChange( BAscotBean obj, BWarningMap map, IUIFwRequest req )
            throws LocalizableRuntimeException, InvalidParamException,
            Exception
    {
        onLoad( obj, true, map, req );
    }

    /**
     * Returns true without inspecting its arguments; onLoad and the no-argument validate both go
     * through it. The length and duplicate checks live in validateOnUnload instead.
     */
    public boolean validate( BAscotBean obj, BWarningMap map,
            IUIFwRequest req ) throws LocalizableRuntimeException,
            InvalidParamException, Exception
    {
        return true;
    }

    /**
     * Runs only when the loop's occupancy-status name is enabled, and checks it when the screen is
     * left. It throws a LocalizableRuntimeException on the first failed rule, so later checks are
     * skipped. Names are read from two beans: device-level inputs from the session's
     * "DeviceConfigBean", and loop inputs from accLoop.
     */
    public void validateOnUnload( IUIFwSession session, BAscotBean accLoop )
            throws LocalizableRuntimeException, InvalidParamException,
            Exception

    {
        BAscotBean configbean = (BAscotBean)session.getBean(
                "DeviceConfigBean" );
        BHonString occName = accLoop.getParamAsString(
                "Loop1.Inputs.OccupancyStatus.InputName" );
        if ( occName.getIsEnabled() )
        {
            BDeviceInfo deviceInfo = (BDeviceInfo)session.getBean(
                    "DeviceInfo" );
            BAscotBean tempConfigBean = (BAscotBean)configbean.newCopy();


            // Length limits come from the name's own facets, not from a fixed constant.
            facets = occName.getFacets();
            BEngineeringUnitBean bean = (BEngineeringUnitBean)session.getBean(
                    "EngineeringUnitBean" );
            // A missing min or max facet defaults to 0. With no max facet, the upper check below
            // therefore passes only an empty name.
            float min = facets.getf( "min", 0.0f );
            float max = facets.getf( "max", 0.0f );
            // When a units facet is present and not BUnit.NULL, both bounds are converted from
            // those units to the "DISPLAY_UNIT" facet using the "precision" facet (default 0).
            // Without units the raw facet values are used.
            if ( facets.get( "units" ) != null && facets.get( "units" ) != BUnit.NULL )
            {
                min = (float)UnitsConverterUtility.convertTo(
                        (BUnit)facets.get( "units" ), (BUnit)facets.get( "DISPLAY_UNIT" ),
                        facets.geti( "precision", 0 ), min );
                max = (float)UnitsConverterUtility.convertTo(
                        (BUnit)facets.get( "units" ), (BUnit)facets.get( "DISPLAY_UNIT" ),
                        facets.geti( "precision", 0 ), max );
            }
            // Compares the name's character count with the bounds. A NaN bound switches off its
            // side of the check. For example, with min 0 and max 18, "Occupancy Status AHU" (20
            // characters) fails because 20 > 18.
            if ( ( !Double.isNaN( min ) && occName.getValue().length() < min )
                    || ( !Double.isNaN( max ) && occName.getValue().length() > max ) )
            {
                // The message arguments are always "Occupancy Status" and 18, whatever bounds the
                // facets held.
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.Loop1.OccupancyStatus.InputName.LengthGreater", new Object[]
                        {
                            "Occupancy Status", new Integer( 18 )
                        } );
            }
            // Each duplicate check applies only when the other input's name is enabled, and
            // compares ignoring case. For example, "Zone Temp" against an enabled "zone temp"
            // throws the Duplicate error, naming "OccupancyStatus" and the other value. The first
            // match in this order is the one reported.
            if ( ( (BHonString)configbean.getParam( "Inputs.SpaceTemp.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)configbean.getParam( "Inputs.SpaceTemp.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)configbean.getParam( "Inputs.SpaceTemp.InputName" ) ).getValue()
                        } );
            }

            // The device-level checks continue through the remaining inputs of "DeviceConfigBean",
            // up to OutdoorHumidityValue; each needs its InputName parameter present as a
            // BHonString.
            if ( ( (BHonString)configbean.getParam( "Inputs.SpaceTempSetPoint.InputName" ) ).getIsEnabled()
                    && occName.getValue().equalsIgnoreCase( ( (BHonString)configbean.getParam( "Inputs.SpaceTempSetPoint.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)configbean.getParam( "Inputs.SpaceTempSetPoint.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)configbean.getParam( "Inputs.DischargeTemp.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)configbean.getParam( "Inputs.DischargeTemp.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)configbean.getParam( "Inputs.DischargeTemp.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)configbean.getParam( "Inputs.SupplyTemp.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)configbean.getParam( "Inputs.SupplyTemp.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)configbean.getParam( "Inputs.SupplyTemp.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)configbean.getParam( "Inputs.OutdoorAirTemp.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)configbean.getParam( "Inputs.OutdoorAirTemp.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)configbean.getParam( "Inputs.OutdoorAirTemp.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)configbean.getParam( "Inputs.SpaceCO2Sensor.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)configbean.getParam( "Inputs.SpaceCO2Sensor.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)configbean.getParam( "Inputs.SpaceCO2Sensor.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)configbean.getParam( "Inputs.SpaceRelativeHumidityCenter.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)configbean.getParam( "Inputs.SpaceRelativeHumidityCenter.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)configbean.getParam( "Inputs.SpaceRelativeHumidityCenter.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)configbean.getParam( "Inputs.OverrideInput.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)configbean.getParam( "Inputs.OverrideInput.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)configbean.getParam( "Inputs.OverrideInput.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)configbean.getParam( "Inputs.HeatCoolChangeover.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)configbean.getParam( "Inputs.HeatCoolChangeover.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)configbean.getParam( "Inputs.HeatCoolChangeover.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)configbean.getParam( "Inputs.MonitorSwitch.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)configbean.getParam( "Inputs.MonitorSwitch.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)configbean.getParam( "Inputs.MonitorSwitch.InputName" ) ).getValue()
                        } );
            }

            // An enabled device-level occupancy sensor name also may not equal this loop's
            // occupancy-status name.
            if ( ( (BHonString)configbean.getParam( "Inputs.OccupancySensor.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)configbean.getParam( "Inputs.OccupancySensor.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)configbean.getParam( "Inputs.OccupancySensor.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)configbean.getParam( "Inputs.WindowOpen.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)configbean.getParam( "Inputs.WindowOpen.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)configbean.getParam( "Inputs.WindowOpen.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)configbean.getParam( "Inputs.GeneralInputToReportNetwork.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)configbean.getParam( "Inputs.GeneralInputToReportNetwork.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)configbean.getParam( "Inputs.GeneralInputToReportNetwork.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)configbean.getParam( "Inputs.StaticPressure.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)configbean.getParam( "Inputs.StaticPressure.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)configbean.getParam( "Inputs.StaticPressure.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)configbean.getParam( "Inputs.PeripheralMinPos.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)configbean.getParam( "Inputs.PeripheralMinPos.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)configbean.getParam( "Inputs.PeripheralMinPos.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)configbean.getParam( "Inputs.AirFlowVelocitySensor.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)configbean.getParam( "Inputs.AirFlowVelocitySensor.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)configbean.getParam( "Inputs.AirFlowVelocitySensor.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)configbean.getParam( "Inputs.OutdoorHumidityValue.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)configbean.getParam( "Inputs.OutdoorHumidityValue.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)configbean.getParam( "Inputs.OutdoorHumidityValue.InputName" ) ).getValue()
                        } );
            }
            // From here the other names come from accLoop, using paths relative to the accessory
            // loop bean. Loop 1's own occupancy-status name is left out so it is not compared with
            // itself.
            if ( ( (BHonString)accLoop.getParam( "Loop1.Inputs.MainSensor.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)accLoop.getParam( "Loop1.Inputs.MainSensor.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)accLoop.getParam( "Loop1.Inputs.MainSensor.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)accLoop.getParam( "Loop1.Inputs.ResetSensor.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)accLoop.getParam( "Loop1.Inputs.ResetSensor.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)accLoop.getParam( "Loop1.Inputs.ResetSensor.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)accLoop.getParam( "Loop1.Inputs.LoopDisable.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)accLoop.getParam( "Loop1.Inputs.LoopDisable.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)accLoop.getParam( "Loop1.Inputs.LoopDisable.InputName" ) ).getValue()
                        } );
            }
            // Set point is the last of the loop 1 inputs compared; the loop 2 checks follow.
            if ( ( (BHonString)accLoop.getParam( "Loop1.Inputs.SetPoint.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)accLoop.getParam( "Loop1.Inputs.SetPoint.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)accLoop.getParam( "Loop1.Inputs.SetPoint.InputName" ) ).getValue()
                        } );
            }

            //checking duplicate input name with Loop2 inputs..
            if ( ( (BHonString)accLoop.getParam( "Loop2.Inputs.ResetSensor.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)accLoop.getParam( "Loop2.Inputs.ResetSensor.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)accLoop.getParam( "Loop2.Inputs.ResetSensor.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)accLoop.getParam( "Loop2.Inputs.LoopDisable.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)accLoop.getParam( "Loop2.Inputs.LoopDisable.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)accLoop.getParam( "Loop2.Inputs.LoopDisable.InputName" ) ).getValue()
                        } );
            }
            if ( ( (BHonString)accLoop.getParam( "Loop2.Inputs.MainSensor.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)accLoop.getParam( "Loop2.Inputs.MainSensor.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)accLoop.getParam( "Loop2.Inputs.MainSensor.InputName" ) ).getValue()
                        } );
            }

            // Loop 2's occupancy-status name is included, so while it is enabled the two loops
            // cannot share an occupancy-status name, ignoring case.
            if ( ( (BHonString)accLoop.getParam( "Loop2.Inputs.OccupancyStatus.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)accLoop.getParam( "Loop2.Inputs.OccupancyStatus.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)accLoop.getParam( "Loop2.Inputs.OccupancyStatus.InputName" ) ).getValue()
                        } );
            }
            // The loop 2 set point is the last name compared before the character check.
            if ( ( (BHonString)accLoop.getParam( "Loop2.Inputs.SetPoint.InputName" ) ).getIsEnabled() && occName.getValue().equalsIgnoreCase( ( (BHonString)accLoop.getParam( "Loop2.Inputs.SetPoint.InputName" ) ).getValue() ) )
            {
                throw new LocalizableRuntimeException(
                        "error", "AccessoryLoop.Inputs.InputName.Duplicate", new Object[]
                        {
                            "OccupancyStatus", ( (BHonString)accLoop.getParam( "Loop2.Inputs.SetPoint.InputName" ) ).getValue()
                        } );
            }
            // Runs only after the length check and every duplicate check have passed, using
            // "OccupancyStatus" as the field label.
            hasInvalidCharacters(occName.getValue(), "OccupancyStatus" );
            // Reads the loop 1 name stored in the device config bean, through the full
            // "AccessoryLoop." path, for comparison with the accLoop value.
            BHonString oldName = (BHonString)configbean.getParam( "AccessoryLoop.Loop1.Inputs.OccupancyStatus.InputName" );
            // The modified-parameter key is recorded only when the accLoop name equals the device
            // config's name, ignoring case. For example, "Occ Stat" against "OCC STAT" adds
            // "<ref>_OccupancyStatus.InputName" to "ModifiedParamsInfo" when that session bean
            // exists.
            if ( occName.getValue().equalsIgnoreCase( oldName.getValue() ) )
            {
                String beanRef = ( (BAscotBean)configbean.getParam( "AccessoryLoop.Loop1.Inputs" ) ).getBeanRef();
                if ( beanRef != null )
                {
                    beanRef = new StringBuffer( beanRef ).append(
                            "_OccupancyStatus.InputName" ).toString();
                    BModifiedParamsBean list = (BModifiedParamsBean)session.getBean(
                            "ModifiedParamsInfo" );
                    if ( list != null )
                    {
                        LOG.trace( new StringBuffer( "bean ref   " ).append(
                                beanRef ).toString() );
                        list.addModifiedParam( beanRef );
                    }
                }
            }
        }
    }


    /**
     * Sets the three fields to their defaults; the constructor calls it so they hold these values
     * before any validation runs.
     */
    private final void initFields()
    {
        facets = BFacets.DEFAULT;
        oUnit = BUnit.DEFAULT;
        symbol = "";
    }

    /**
     * Leaves the fields at their initFields defaults; the rest of the setup is left to the
     * AscotValidator superclass.
     */
    public InputNameRules()
    {
        initFields();
    }
}
