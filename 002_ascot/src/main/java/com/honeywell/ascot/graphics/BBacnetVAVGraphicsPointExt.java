package com.honeywell.ascot.graphics;

import com.honeywell.ascot.beans.BBacnetObjectReference;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.device.BAscBACnetVAV;
import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.device.BBacnetVAVConfiguration;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.enums.BBacnetOccupancyEnum;
import com.honeywell.ascot.enums.BDischargeTemperatureEnum;
import com.honeywell.ascot.enums.BFanTypesEnum;
import com.honeywell.ascot.enums.BFlowSetpointOverrideEnum;
import com.honeywell.ascot.enums.BFlowSetpointOverrideEnumPressureDependant;
import com.honeywell.ascot.enums.BOutdoorAirtemperatureEnum;
import com.honeywell.ascot.enums.BPressureTypeEnum;
import com.honeywell.ascot.enums.BSpaceCO2;
import com.honeywell.ascot.enums.BSpaceHumidityConv;
import com.honeywell.ascot.enums.BSpaceTemperatureConventionalEnum;
import com.honeywell.ascot.enums.BStateEnum;
import com.honeywell.ascot.enums.BVAVDeviceModeEnum;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.objects.BBacnetVAVConfigurationViewPoint;
import com.honeywell.ascot.objects.BBacnetVAVInputsViewPoint;
import com.honeywell.ascot.objects.BBacnetVAVNetworkObject;
import com.honeywell.ascot.objects.BBacnetVAVOutputsViewPoint;
import com.honeywell.ascot.points.BBacnetEnumWritable;
import com.honeywell.ascot.points.BBacnetNumericWritable;
import com.honeywell.ascot.points.BEnumValueConversion;
import com.honeywell.ascot.points.BStagerConversion;
import com.honeywell.ascot.util.UtilityClass;
import com.tridium.bacnet.ui.point.BBacnetPointManager;
import com.tridium.workbench.px.BWbPxMedia;

import javax.baja.agent.AgentFilter;
import javax.baja.agent.AgentList;
import javax.baja.agent.BPxView;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.datatypes.BBacnetDate;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetTime;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.bacnet.point.BBacnetProxyExt;
import javax.baja.control.BControlPoint;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.driver.point.BDefaultProxyConversion;
import javax.baja.driver.point.BProxyExt;
import javax.baja.naming.BOrd;
import javax.baja.security.BPermissions;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BIcon;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.BTypeSpec;

/**
 * This class constructs the graphics point extension for VAV equipment
 */
@SuppressWarnings("unchecked")
public class BBacnetVAVGraphicsPointExt
	extends BBacnetPointDeviceExt
{
	
	/**
	 * Tag text that marks an output as not configured. Each equipment visibility flag is true only
	 * when the configured tag differs from this exact, case-sensitive string.
	 */
	private final static String							UNDEFINED	= "Undefined";
	/**
	 * Banner texts for an active heating override. updateOverrideConfiguration picks the valve or
	 * the stage wording depending on whether the heating is modulating or staged.
	 */
	private static final String     					REHEAT_STAGE_OVERRIDDEN_TEXT = "Reheat stages overridden";
	private static final String     					REHEAT_VALVE_OVERRIDDEN_TEXT = "Reheat valve position overridden";
	private static final String     					PERIPHERAL_HEATING_STAGE_OVERRIDDEN_TEXT = "Peripheral heating stages overridden";
	private static final String     					PERIPHERAL_HEATING_VALVE_OVERRIDDEN_TEXT = "Peripheral heating valve position overridden";
	
	/**
	 * Slot names of the links this extension creates to device topics. Each name is checked before
	 * linking, so a restarted station does not add the same link twice.
	 */
	private static final String							CONFIG_SAVED_TOPIC_LINK_NAME = "ConfigurationSavedTopic";
	private static final String							UPLOAD_TOPIC_LINK_NAME = "UploadTopic";
	
	/**
	 * Link names for flow-balancing start and stop. Both topics invoke the same updateFlowOverride
	 * action.
	 */
	private static final String							FLOWBALANCING_START_LINK_NAME = "FlowBalancingStartTopic";
	private static final String							FLOWBALANCING_STOP_LINK_NAME = "FlowBalancingStopTopic";
	
	/**
	 * This link name is separate from UPLOAD_TOPIC_LINK_NAME. It lets the same
	 * configurationLoadedFromDevice topic drive a second action, the commissioned-status update.
	 */
	private static final String							UPLOAD_TOPIC_LINK_NAME_DOWNLOAD_STATUS = "UploadTopicDownloadStatus";
	private static final String							DOWNLOAD_TOPIC_LINK_NAME = "DownloadTopic";
	private static final String							CONFIG_SAVED_TOPIC_LINK_NAME_DOWNLOAD_STATUS = "ConfigurationSavedTopicDownloadStatus";
	
	/**
	 * Watches the device object so that the device's local date and time are re-read whenever its
	 * objectId slot changes.
	 */
	private Subscriber									deviceObjectSubscriber;

	/***********************************************************************************************
	 * Sets up the the subscribers
	 * @throws Exception 
	 **********************************************************************************************/
	@Override
	public void started() 
		throws Exception
	{
		// The base class must start first. The steps below read the parent device, its
		// configuration and the points that the base start sets up.
		super.started();
		
		// Create the topic links to the device if they do not exist yet.
		this.subscribeForConfigurationChanges();

		// Order matters here. Facets and proxy conversions are set before setDefaults writes the
		// initial override values, and both come before updateGraphicsConfiguration enables or
		// disables proxies from the device configuration.
		this.setFacets();
		this.setDeviceFacets();
		this.setDefaults();
		this.updateGraphicsConfiguration();
		// The cast assumes the parent is a BBacnetDevice. Any other parent fails here with a
		// ClassCastException, and start-up stops.
		deviceObjectSubscriber = new DeviceObjectSubscriber(this);
		deviceObjectSubscriber.subscribe(((BBacnetDevice)this.getParent()).getConfig().getDeviceObject());
		// Invoked last so that the commissioned flag reflects the device state once every link and
		// configuration step is in place.
		updateDeviceCommissionedStatusAfterSave();		
	}
	
	/***********************************************************************************************
	 * Subscribe For ConfigParameters Changes
	 **********************************************************************************************/
	private final void subscribeForConfigurationChanges()
	{
		// Check to see if any links exist. If not, then create them.
		if( this.getSlot(CONFIG_SAVED_TOPIC_LINK_NAME) == null )
		{
			// Each check-then-link pair runs on every start. The slot-name test is the only thing
			// that keeps links from being duplicated.
			this.linkTo(CONFIG_SAVED_TOPIC_LINK_NAME, this.getDevice(), BAscotBacnetDevice.configurationSaved, updateConfiguration);
		}	
	
		// Check to see if any links exist. If not, then create them.
		if( this.getSlot(UPLOAD_TOPIC_LINK_NAME) == null )
		{
			this.linkTo(UPLOAD_TOPIC_LINK_NAME, this.getDevice(), BAscotBacnetDevice.configurationLoadedFromDevice, updateConfiguration);
		}	
	
		// Check to see if any links exist. If not, then create them.
		if( this.getSlot(UPLOAD_TOPIC_LINK_NAME_DOWNLOAD_STATUS) == null )
		{
			// The same topic as UPLOAD_TOPIC_LINK_NAME, linked under a second slot name. A Niagara
			// link has a single target action, so a second link is needed here.
			this.linkTo(UPLOAD_TOPIC_LINK_NAME_DOWNLOAD_STATUS, this.getDevice(), BAscotBacnetDevice.configurationLoadedFromDevice, updateDeviceCommissionedStatusAfterDownload);
		}	

		// Check to see if any links exist. If not, then create them.
		if( this.getSlot(DOWNLOAD_TOPIC_LINK_NAME) == null )
		{
			// After a download the device is treated as commissioned.
			// doUpdateDeviceCommissionedStatusAfterDownload sets the flag to true without reading
			// the device.
			this.linkTo(DOWNLOAD_TOPIC_LINK_NAME, this.getDevice(), BAscotBacnetDevice.configurationDownloadedToDevice, updateDeviceCommissionedStatusAfterDownload);
		}

		// Check to see if any links exist. If not, then create them.
		if( this.getSlot(CONFIG_SAVED_TOPIC_LINK_NAME_DOWNLOAD_STATUS) == null )
		{
			// After a save the commissioned flag is recomputed from the device state rather than
			// forced to true.
			this.linkTo(CONFIG_SAVED_TOPIC_LINK_NAME_DOWNLOAD_STATUS, this.getDevice(), BAscotBacnetDevice.configurationSaved, this.updateDeviceCommissionedStatusAfterSave);
		}
		
		// Flow Balancing
		// Check to see if any links exist. If not, then create them.
		if( this.getSlot(FLOWBALANCING_START_LINK_NAME) == null )
		{
			// Start and stop both re-read the flow override state. The graphic then shows whatever
			// override the device reports after balancing changes it.
			this.linkTo(FLOWBALANCING_START_LINK_NAME, this.getDevice(), BAscBACnetVAV.flowBalancingStarted, updateFlowOverride);
		}	
	
		// Check to see if any links exist. If not, then create them.
		if( this.getSlot(FLOWBALANCING_STOP_LINK_NAME) == null )
		{
			this.linkTo(FLOWBALANCING_STOP_LINK_NAME, this.getDevice(), BAscBACnetVAV.flowBalancingStopped, updateFlowOverride);
		}	
	}
	
	/***********************************************************************************************
	 * Do Update Configuration
	 **********************************************************************************************/
	public void doUpdateConfiguration()
    {
		// Refreshing the configuration reads several configuration objects and adjusts many
		// proxies. It runs on its own thread so the action, which is triggered by device topics,
		// returns at once.
		Runnable runnable = new Runnable()
        {
            public final void run()
            {
                updateGraphicsConfiguration();
            }
        };
        // A new, unnamed thread is started for every invocation. Two quick invocations can
        // therefore run updateGraphicsConfiguration at the same time.
        Thread thread = new Thread(runnable);
        thread.start();
    }
	
	/*********************************************************************************************
	 * Do UpdateFlowOverride
	 **********************************************************************************************/
	public void doUpdateFlowOverride()
    {
		// The parent device must be a BAscotBacnetDevice, and its network configuration object
		// must be a BBacnetVAVNetworkObject. Otherwise the casts throw before the try block is
		// reached.
		BAscotBacnetDevice originalDevice = (BAscotBacnetDevice) this.getDevice();
		BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean(originalDevice);
		BBacnetVAVNetworkObject networkObject = originalDevice.getConfiguration().getNetworks();
		try
		{		
			// Reads FlowOverrideStateIn from the online device into the local network object
			// first. The ordinal read below then reflects the device and not a stale local copy.
			ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo).getNetworkInterfaceReadOnline()
					.readNetworkParam(originalDevice, new BBacnetObjectReference("networks", "FlowOverrideStateIn"));
			// The same ordinal is applied to both flow override points, because only one of them
			// is enabled at a time, depending on pressure type. If the read fails, the points keep
			// their previous values and the exception is only printed.
			int val = networkObject.getFlowOverrideStateIn().getValue().getOrdinal();
			this.getOverrideFlowSetpoint().set(BDynamicEnum.make(val));
			this.getOverrideFlowSetpointPressureDependant().set(BDynamicEnum.make(val));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

    }
	
	/*********************************************************************************************
	 * Do UpdateUpdateDeviceCommissionedStatusAfterSave
	 **********************************************************************************************/
	public void doUpdateDeviceCommissionedStatusAfterSave()
    {
		// The commissioned state comes from the device's getDeviceStateAction. The action result
		// is cast to BDeviceState, so it must return that type.
		BAscotBacnetDevice originalDevice = (BAscotBacnetDevice) this.getDevice(); 
		BDeviceState deviceState = (BDeviceState) originalDevice.invoke(originalDevice.getAction("getDeviceStateAction"), null);
		this.setIsDeviceCommissioned(deviceState.doIsDeviceCommissioned().getBoolean());
    }
	
	/*********************************************************************************************
	 * Do doUpdateDeviceCommissionedStatusAfterDownload
	 **********************************************************************************************/
	public void doUpdateDeviceCommissionedStatusAfterDownload()
    {
		// A completed upload or download always sets the flag to true, with no query to the
		// device.
		this.setIsDeviceCommissioned(true);	
    }
	
	/*********************************************************************************************
	 * Set Facets
	 **********************************************************************************************/
	protected void setFacets()
	{
		// Facets define the ranges the graphic allows an operator to enter. Example: the setpoint
		// accepts 40.0 to 100.0 degrees Fahrenheit with one decimal, so 72.5 is valid and 39.9 is
		// not.
		this.getOverrideOccupancy().setFacets(BFacets.makeEnum(BEnumRange.make( BBacnetOccupancyEnum.TYPE)));
		this.getOverrideSetpoint().setFacets(BFacets.makeNumeric(BUnit.getUnit("fahrenheit"), 1, 40.0, 100.0));
		// The two flow override points get different enum ranges. The pressure-dependent variant
		// has its own set of override choices.
		this.getOverrideFlowSetpoint().setFacets(BFacets.makeEnum(BFlowSetpointOverrideEnum.noOverride.getRange()));
		this.getOverrideFlowSetpointPressureDependant().setFacets(BFacets.makeEnum(BFlowSetpointOverrideEnumPressureDependant.noOverride.getRange()));
		this.getFlowPercentage().setFacets(BFacets.makeNumeric(BUnit.getUnit("percent"), 0, 0.0, 100.0));
		// Flow is limited to 0 to 138850 cubic feet per minute, shown with no decimals. The same
		// range is used for airFlowNew and effectiveFlowSetpointNew.
		this.getFlowValue().setFacets(BFacets.makeNumeric(BUnit.getUnit("cubic feet per minute"),0, 0.0, 138850.0));
		this.getOverrideReheatMod().setFacets(BFacets.makeNumeric(BUnit.getUnit("percent"), 0, 0.0, 100.0));
		this.getOverridePeripheralHeatingMod().setFacets(BFacets.makeNumeric(BUnit.getUnit("percent"), 0, 0.0, 100.0));
		this.getOverrideFanWithSpeedControl().setFacets(BFacets.makeNumeric(BUnit.getUnit("percent"),0, 0.0, 100.0));
		this.getOverrideDigitalFan().setFacets(BFacets.makeEnum(BEnumRange.make(BStateEnum.TYPE)));
	}

	/***********************************************************************************************
	 * Sets The Device Facets
	 **********************************************************************************************/
	private final void setDeviceFacets()
	{
		// Applies the prioritized-present-value rule to every point that already exists at
		// start-up. Points added later are handled in added().
		BControlPoint[] points = this.getPoints();
		
		// A null point array is treated as having no points.
		for(int counter = 0; points != null && counter < points.length; counter++)
		{
			// The cast assumes every point under this extension has a BBacnetProxyExt. added()
			// checks this with instanceof, but this loop does not.
			updateDeviceFacets((BBacnetProxyExt) points[counter].getProxyExt());
		}
	}

	/***********************************************************************************************
	 * Updates the device facets of control points added to this extension
	 **********************************************************************************************/
	@Override
	public void added(final Property slot, final Context cx)
	{
		// Runs for every slot added to this extension. Only control points with a BACnet proxy are
		// acted on.
		super.added(slot, cx);
		
		// Non-point slots and points with other proxy types are ignored, leaving their proxies
		// unchanged.
		BValue slotObject = this.get(slot);
		
		if (slotObject instanceof BControlPoint)
		{
			final BControlPoint controlPoint = (BControlPoint)slotObject;
			BAbstractProxyExt proxyExt = controlPoint.getProxyExt();
			
			if (proxyExt instanceof BBacnetProxyExt)
			{
				final BBacnetProxyExt bProxyExt = (BBacnetProxyExt)proxyExt;
				updateDeviceFacets(bProxyExt);
			}
		}
	}
	
	/***********************************************************************************************
	 * updates the device facets
	 **********************************************************************************************/
	private final void updateDeviceFacets(final BBacnetProxyExt proxyExt)
	{
		// The object type comes from the proxy's object identifier. Only types 1 and 4 are handled
		// as described in the existing comment below.
		int pointObjectType = proxyExt.getObjectId().getObjectType();

		// Only analog output (1) and binary output (4) objects use the prioritized present value
		if ((pointObjectType == 1 || pointObjectType == 4))
		{
			proxyExt.setPrioritizedPresentValue(true);
		}
		else
		{
			// Every other type is set to false explicitly, so a point reused with a different
			// object type does not keep an earlier true setting.
			proxyExt.setPrioritizedPresentValue(false);
		}
	}

	/***********************************************************************************************
	 * Sets the default values
	 **********************************************************************************************/
	protected void setDefaults() 
	{
	    ((BProxyExt)this.getOverrideFlowSetpoint().getProxyExt()).setConversion(BEnumValueConversion.INVALID_MINUS_ONE);
	    ((BProxyExt)this.getOverrideFlowSetpointPressureDependant().getProxyExt()).setConversion(BEnumValueConversion.INVALID_MINUS_ONE);
	    ((BProxyExt)this.getOverrideOccupancy().getProxyExt()).setConversion(BEnumValueConversion.INVALID_TWOFIFTYFIVE);
	    ((BProxyExt)this.getOverrideDigitalFan().getProxyExt()).setConversion(BEnumValueConversion.INVALID_MINUS_ONE);
	    
	    // NaN is the numeric "no override" value written to each numeric override point. Every
	    // numeric override below starts from NaN.
	    this.getOverrideSetpoint().set(BDouble.NaN);
	    // Both flow override points start at noOverride, whichever of them ends up enabled.
	    this.getOverrideFlowSetpoint().set(BDynamicEnum.make(BFlowSetpointOverrideEnum.noOverride));
	    
	    this.getOverrideFlowSetpointPressureDependant().set(BDynamicEnum.make(BFlowSetpointOverrideEnumPressureDependant.noOverride));
	   
	    // Occupancy writes occNull through the INVALID_TWOFIFTYFIVE conversion. The fallback is
	    // set to the same value, so a cleared override falls back to occNull with ok status.
	    BStatusNumeric val = new BStatusNumeric(BBacnetOccupancyEnum.occNull.getOrdinal());
	    ((BProxyExt)this.getOverrideOccupancy().getProxyExt()).setWriteValue(val);
		this.getOverrideOccupancy().setFallback(new BStatusEnum(BBacnetOccupancyEnum.occNull, BStatus.ok));
		
	    // The digital fan override starts at stateNul, which goes out through the
	    // INVALID_MINUS_ONE conversion set above.
	    this.getOverrideDigitalFan().set(BDynamicEnum.make(BStateEnum.stateNul));
	    this.getOverrideFanWithSpeedControl().set(BDouble.NaN);
	   
	 
	    // Staged and modulating heating overrides all start at NaN. The stage and modulating
	    // reheat points share object 2:1194, and the peripheral ones share 2:1195.
	    this.getOverrideReheatStage().set(BDouble.NaN);
	    this.getOverridePeripheralHeatingStage().set(BDouble.NaN);
	    
	    this.getOverrideReheatMod().set(BDouble.NaN);
	    this.getOverridePeripheralHeatingMod().set(BDouble.NaN);
	}

	/***********************************************************************************************
	 * Updates the graphics configuration
	 **********************************************************************************************/
	public void updateGraphicsConfiguration()
	{
		// The casts require a VAV configuration whose inputs, outputs and configuration objects
		// are the VAV view-point types. Any other device configuration fails here.
		BAscotBacnetDevice device = (BAscotBacnetDevice)this.getDevice();
		BBacnetVAVConfiguration configuration = device.getConfiguration();
		
		BBacnetVAVInputsViewPoint inputsObject = configuration.getInputs();
		BBacnetVAVOutputsViewPoint outputsObject = configuration.getOutputs();
		BBacnetVAVConfigurationViewPoint configurationViewPoint = configuration.getConfiguration();
		
		/***********************************************************************************************
		* Update Display of Sensors Inputs based upon configuration.	
		 **********************************************************************************************/
		this.updateSensorConfiguration(device, inputsObject);

		/***********************************************************************************************
		* Update Display of Equipment (Outputs) based upon configuration.	
		 **********************************************************************************************/
		this.updateEquipmentConfiguration(device, outputsObject);
		
		/***********************************************************************************************
		* Update Display of Flow Parameters based upon configuration.	
		 **********************************************************************************************/
		this.updateFlowConfiguration(device, configurationViewPoint);
		
		/***********************************************************************************************
		* Update Display of Overridden States.	
		 **********************************************************************************************/
		this.updateOverrideConfiguration();
		
		/***********************************************************************************************
		* Update Display of Accessory Loops.	
		 **********************************************************************************************/
		this.getAccessoryLoop1().updateGraphicsConfiguration(1);
		// Each accessory loop is refreshed with its loop number, 1 or 2.
		this.getAccessoryLoop2().updateGraphicsConfiguration(2);
}

	/***********************************************************************************************
	 * updates the overridden state text
	 **********************************************************************************************/
	protected void updateOverrideConfiguration() 
	{
		// Picks the valve wording when heating is modulating and the stage wording otherwise. The
		// text is then cleared below if neither kind is configured.
		this.setOverrideReheatIndicationText(this.getModReheat() ? REHEAT_VALVE_OVERRIDDEN_TEXT : REHEAT_STAGE_OVERRIDDEN_TEXT);
        this.setOverridePeripheralHeatingIndicationText(this.getModPeripheralHeating() ? PERIPHERAL_HEATING_VALVE_OVERRIDDEN_TEXT : PERIPHERAL_HEATING_STAGE_OVERRIDDEN_TEXT);
        
        // With neither modulating nor staged reheat, the banner is blank rather than showing stage
        // wording for equipment that does not exist.
        if(!this.getModReheat() && !this.getStagedReheat())
        {
        	this.setOverrideReheatIndicationText("");
        }
        
        // The same rule as reheat, applied to peripheral heating.
        if(!this.getModPeripheralHeating() && !this.getStagedPeripheralHeating())
        {
        	this.setOverridePeripheralHeatingIndicationText("");
        }
	}

	/***********************************************************************************************
	 * Update Display of Flow Parameters based upon configuration
	 **********************************************************************************************/
	final private void updateFlowConfiguration(BBacnetDevice device, BBacnetVAVConfigurationViewPoint configurationObject) 
	{
		// Flow parameters are shown only for the PressureIndependent tag. Any other tag counts as
		// pressure dependent.
		boolean isPressureIndependant = configurationObject.getCfgPressureDependentFlow().getValue().getTag().equals(BPressureTypeEnum.PressureIndependent.getTag());
	    // Keeps the old visibility flag before overwriting it, so a change in pressure type can be
	    // detected.
	    boolean currentShowFlowParametersVal = this.getShowFlowParamters();
	    this.setShowFlowParamters(isPressureIndependant);
	    
	    // True only when the pressure type changed since the last update. This is an exclusive-or
	    // of the old and new flags.
	    if((isPressureIndependant && !currentShowFlowParametersVal) || (currentShowFlowParametersVal && !isPressureIndependant))
		{
			// On a pressure-type switch, both flow overrides are released with auto(). An override
			// set under the old mode does not stay active on the shared object 2:1186.
			this.getOverrideFlowSetpointPressureDependant().auto();
	        this.getOverrideFlowSetpoint().auto();
		}

		((BProxyExt)this.getOverrideFlowSetpoint().getProxyExt()).setEnabled(isPressureIndependant);
		((BProxyExt)this.getOverrideFlowSetpointPressureDependant().getProxyExt()).setEnabled(!isPressureIndependant);	
	}

	/***********************************************************************************************
	 * Update Display of Sensor based upon configuration
	 **********************************************************************************************/
	protected void updateSensorConfiguration(BBacnetDevice bacnetDevice, BBacnetVAVInputsViewPoint inputsObject)
	{
		// Each sensor is shown unless its configured tag equals its enum's Undefined tag. Example:
		// a space temperature tag of Undefined hides the space temperature display.
		this.setShowSpaceTemperature(!inputsObject.getCfgLogicalInVAVSpcTemp().getValue().getTag().equals(BSpaceTemperatureConventionalEnum.Undefined.getTag()));
		this.setShowSpaceHumidity(!inputsObject.getCfgLogicalInVAVSpcRH().getValue().getTag().equals(BSpaceHumidityConv.Undefined.getTag()));
		this.setShowSpaceCO2(!inputsObject.getCfgLogicalInVAVSpcCO2().getValue().getTag().equals(BSpaceCO2.Undefined.getTag()));
		this.setShowDischargeAirTemperature(!inputsObject.getCfgLogicalInVAVDschrgAirTemp().getValue().getTag().equals(BDischargeTemperatureEnum.Undefined.getTag()));
		this.setShowOutdoorAirTemperature(!inputsObject.getCfgLogicalInVAVOdTemp().getValue().getTag().equals(BOutdoorAirtemperatureEnum.Undefined.getTag()));
		// The supply temperature display is compared against the Undefined tag of the outdoor air
		// temperature enum.
		this.setShowSupplyTemperature(!inputsObject.getCfgLogicalInVAVSplyTemp().getValue().getTag().equals(BOutdoorAirtemperatureEnum.Undefined.getTag()));
		// Sensor names are refreshed after the flags, using the same device and inputs object.
		this.getSensorNames().updateConfiguration(bacnetDevice, inputsObject);
	}

	/***********************************************************************************************
	 * Update Display of Equipment based upon configuration
	 **********************************************************************************************/
	protected void updateEquipmentConfiguration(BBacnetDevice device, BBacnetVAVOutputsViewPoint outputsObject)
	{
		// All outputs use the same literal "Undefined" tag instead of a per-enum Undefined
		// constant.
		final String undefinedTag = UNDEFINED;
		this.setShowDigitalFan(!outputsObject.getCfgLogicalOutVAVFanDig().getValue().getTag().equals(undefinedTag));
		this.setShowFanWithSpeedControl(!outputsObject.getCfgLogicalOutVAVFanMod().getValue().getTag().equals(undefinedTag));
		// The fan display is shown when either a digital fan or a speed-controlled fan is
		// configured. isDigitalFan mirrors the digital fan flag.
		this.setShowFan(this.getShowDigitalFan() || this.getShowFanWithSpeedControl());
		this.setIsDigitalFan(this.getShowDigitalFan());
		
		this.setShowDamperPosition(!outputsObject.getCfgLogicalOutVAVClgDmpr().getValue().getTag().equals(undefinedTag));
		
		// handle reheat
		this.setModReheat(!outputsObject.getCfgLogicalOutVAVReheatMod().getValue().getTag().equals(undefinedTag));
		this.setModPeripheralHeating(!outputsObject.getCfgLogicalOutVAVPrphHtgMod().getValue().getTag().equals(undefinedTag));
		
		this.setStagedReheat(!outputsObject.getCfgLogicalOutVAVHtgStg1().getValue().getTag().equals(undefinedTag));
		this.setStagedPeripheralHeating(!outputsObject.getCfgLogicalOutVAVPeriphHtgStg().getValue().getTag().equals(undefinedTag));
		this.setStagedReheatOrPeripheralHeat(this.getStagedReheat() || this.getStagedPeripheralHeating());
		
		// The reheat stage count is parsed from the reheat configuration tag, for example
		// "ThreeStageReheat" gives 3.
		this.setReheatStagesConfigured(this.getNumberOfReheatStagesConfigured(outputsObject.getCfgReheatConfig().getValue().getTag()));
		// Peripheral heating has at most one stage, so the count is 1 when its stage output is
		// configured and 0 otherwise.
		this.setPeripheralStagesConfigured(!outputsObject.getCfgLogicalOutVAVPeriphHtgStg().getValue().getTag().equals(undefinedTag) ? 1 : 0);
		
		// A parallel fan with temperature control adds one stage to the reheat stage override.
		// Example: two reheat stages plus this fan give a range of 0 to 3.
		int extraStage = outputsObject.getCfgFanType().getValue().getTag().equals(BFanTypesEnum.ParallelFanTempCtrl.getTag()) ? 1 : 0;
		
		// Peripheral Heating
		((BProxyExt)this.getOverridePeripheralHeatingStage().getProxyExt()).setEnabled(this.getStagedPeripheralHeating());	
		((BProxyExt)this.getOverridePeripheralHeatingMod().getProxyExt()).setEnabled(this.getModPeripheralHeating());	
		
		// A one-stage peripheral heater uses the ONE_STAGE conversion with a unitless range of 0
		// to 1.
		if(this.getPeripheralStagesConfigured() == 1)
		{
			((BProxyExt)this.getOverridePeripheralHeatingStage().getProxyExt()).setConversion(BStagerConversion.ONE_STAGE);
			this.getOverridePeripheralHeatingStage().setFacets(BFacets.makeNumeric(BUnit.NULL, 0, 0.0, 1.0));
		}
		else if(this.getModPeripheralHeating())
		{
			((BProxyExt)this.getOverridePeripheralHeatingStage().getProxyExt()).setConversion(BDefaultProxyConversion.DEFAULT);
			this.getOverridePeripheralHeatingStage().setFacets(BFacets.makeNumeric(BUnit.getUnit("percent"), 0, 0.0, 100.0));
		}
	
		// Reheat
	    ((BProxyExt)this.getOverrideReheatMod().getProxyExt()).setEnabled(this.getModReheat());	
	    ((BProxyExt)this.getOverrideReheatStage().getProxyExt()).setEnabled(this.getStagedReheat());	
		
		// The stage total includes the extra fan stage. A parallel fan with no reheat stages still
		// gets a 0 to 1 stage range, and this takes precedence over the modulating branch.
		if(this.getReheatStagesConfigured() + extraStage > 0)
		{
			((BProxyExt)this.getOverrideReheatStage().getProxyExt()).setConversion(BStagerConversion.make(this.getReheatStagesConfigured() + extraStage)); 
			this.getOverrideReheatStage().setFacets(BFacets.makeNumeric(BUnit.NULL, 0, 0.0, this.getReheatStagesConfigured() + extraStage));
		}
		else if(this.getModReheat())
		{
			((BProxyExt)this.getOverrideReheatStage().getProxyExt()).setConversion(BDefaultProxyConversion.DEFAULT);
			this.getOverrideReheatStage().setFacets(BFacets.makeNumeric(BUnit.getUnit("percent"), 0, 0.0, 100.0));
		}
		
		// Recomputes the same digital-fan condition as showDigitalFan and passes it to the
		// equipment names.
		boolean bDigitalFan = false;
		if(!outputsObject.getCfgLogicalOutVAVFanDig().getValue().getTag().equals(undefinedTag))
		{
			bDigitalFan = true;
		}
		
		// The reheat count passed here excludes the extra fan stage.
		this.getEquipmentNames().updateConfiguration(device, outputsObject, this.getPeripheralStagesConfigured(), this.getReheatStagesConfigured(), bDigitalFan);
	}
	
	/**
	 * Maps a reheat configuration tag to a stage count. Any tag that is not One, Two or Three
	 * after trimming gives 0.
	 */
	private final int getNumberOfReheatStagesConfigured(String cfgReheatConfigValue)
	{
		// Keeps only the text before the first "StageReheat". Example: "TwoStageReheat" becomes
		// "Two", which gives 2. Tags without the suffix are compared whole.
		if(cfgReheatConfigValue.lastIndexOf("StageReheat") != -1)
		{
			cfgReheatConfigValue = cfgReheatConfigValue.substring(0, cfgReheatConfigValue.indexOf("StageReheat"));
		}
		
		// The comparisons are exact and case-sensitive, so "two" or "Four" gives 0.
		if(cfgReheatConfigValue.equals("One"))
		{
			return 1;
		}
		else if (cfgReheatConfigValue.equals("Two"))
		{
			return 2;
		}
		else if (cfgReheatConfigValue.equals("Three"))
		{
			return 3;
		}
		
		return 0;
	}
	
	/***********************************************************************************************
	 * This fetched user defined IO name from Device Status
	 **********************************************************************************************/
	public static String getUserDefinedNameForIO(BBacnetDevice device,String tagName,String defaultName) throws Exception
	{
		// Reads the user-edited name of an I/O from the device state. It falls back to defaultName
		// when the edited name is null or empty.
		BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean(device);
        BDeviceState deviceState = deviceInfo.getDeviceState();
        String editedUserText = null;
        
        //UI 1,UI2,UI3
  		if(tagName.startsWith("UI_"))
  		{
  			// tagName is replaced by its digit string, for example "UI_2" becomes "2". The AO, DO
  			// and Float checks below then cannot match it again, so at most one branch runs.
  			tagName = Integer.toString(getActualTagIndex(tagName));
  			String uiText = "UI"+tagName+"Name";
  			// The name is looked up as a slot such as "UI2Name". The cast requires that slot to
  			// hold a BHonString.
  			editedUserText = ((BHonString)deviceState.get(uiText)).getValue();
  		}
  		
  		//Analog Outputs AO1,AO2
		if(tagName.startsWith("AO"))
  		{
			// Example: "AO1" is looked up as "AO1Name".
			tagName = Integer.toString(getActualTagIndex(tagName));
			String aoText = "AO"+tagName+"Name";
			editedUserText = ((BHonString)deviceState.get(aoText)).getValue();
  		}
		
	    //Digital Outputs DO1,DO2
		if(tagName.startsWith("DO"))
  		{
			tagName = Integer.toString(getActualTagIndex(tagName));
			String doText = "DO"+tagName+"Name";
			editedUserText = ((BHonString)deviceState.get(doText)).getValue();
  		}
	    
	    //Float 1, Float2
		if(tagName.startsWith("Float"))
  		{
			// Float inputs share the names of digital outputs. Float 1 reads DO3Name and Float 2
			// reads DO1Name. Only indices 1 and 2 are mapped to a slot name.
			int index = getActualTagIndex(tagName);			
			String doText = "";
			if(index==1)
			{
				doText = "DO"+(index+2)+"Name";
			}
			if(index==2)
			{
				doText = "DO"+(index-1)+"Name";
			}
			
			editedUserText = ((BHonString)deviceState.get(doText)).getValue();
  		}
	    
	    // An empty edited name counts as not set, so the default is returned.
	    if(editedUserText != null && editedUserText.length()!=0)
  			return editedUserText;
  		
  		return defaultName;
	}
	
	
	/***********************************************************************************************
	 * This fetches the Tag Value Index from the tag string, for example UI1 or 1
	 **********************************************************************************************/
    public static int getActualTagIndex(String tagVal)
	{
		int index=0;
		char[] tagArr = tagVal.toCharArray();
		for (int j = 0; j < tagArr.length; j++)
		{
			char nextChar = tagVal.charAt(j);
			if (Character.isDigit(nextChar))
			{
				// Character.getNumericValue of an ASCII digit gives 0 to 9.
				index = Character.getNumericValue(nextChar);
				break;
			}
		}
		return index;
	}
    
    /***********************************************************************************************
     * Reads the device's local date and time whenever the device object id is refreshed
     **********************************************************************************************/
    private class DeviceObjectSubscriber extends Subscriber  
    {
       private BBacnetVAVGraphicsPointExt graphicsPage;

		@Override
		public void event(BComponentEvent event) 
		{
			// Ignored when no station is running, so no device reads are attempted outside a
			// station.
			if(Sys.getStation() != null)
			{
				// Only a change of the device object's objectId triggers the read. Other slot
				// events are ignored.
				if ("objectId".equals(event.getSlotName())) 
				{ 
					// The extension's parent must be a BAscotBacnetDevice for this cast.
					BAscotBacnetDevice device = (BAscotBacnetDevice) graphicsPage.getParent();

					BBacnetObjectIdentifier deviceObjectIdentifier = device
							.getConfig().getDeviceObject().getObjectId();
					try {
						// object type 8 = device, property 56 = local date
						byte[] buf = device.readProperty(8,  deviceObjectIdentifier.getId(), 56);
						// The cast assumes property 56 decodes to a BBacnetDate. A different type
						// ends in the general catch below, and the date is left unchanged.
						BBacnetDate date = (BBacnetDate) device.readValue(buf);
						String mon = date.toString(null);
						BHonString dateValue = new BHonString(mon);
						setDateNew(dateValue);
						
						// property 57 = local time
						buf = device.readProperty(8,  deviceObjectIdentifier.getId(), 57);
						// The time is read only after the date succeeded. Any failure of the date
						// read also skips the time.
						BBacnetTime time = (BBacnetTime) device.readValue(buf);
						String md = time.toString(null);
						BHonString timeValue = new BHonString(md);
						
						setTimeNew(timeValue);
						
					} catch (AsnException e) {
						e.printStackTrace();
						BAscotBacnetDevice.log.trace("Unable to read time and date points based on polling frequency..");
					} 
					catch (LocalizableRuntimeException t)
					{
						t.printStackTrace();
						BAscotBacnetDevice.log.trace("Unable to read time and date points based on polling frequency..");
					}
					catch (Exception e)
					{
						e.printStackTrace();
						BAscotBacnetDevice.log.trace("Unable to read time and date points based on polling frequency..");
					}
					
				}
			}
		}
    
		/**
		 * The subscriber keeps a reference to the owning extension for its lifetime.
		 */
		public DeviceObjectSubscriber(BBacnetVAVGraphicsPointExt asPage) {

			this.graphicsPage = asPage;
		}
	    
    }
	
	/**************************************************************************
	* Remove the BACnet point manager view from the agent list
	**************************************************************************/
   public AgentList getAgents(Context cx)
   {
       // Removes the BACnet point manager view from the agents the base class offers, leaving the
       // other views of this extension.
       AgentList h = super.getAgents(cx);
       h.remove(h.filter(AgentFilter.is(BBacnetPointManager.TYPE)));
       return h;
   }   

//-------------------------------------------------------------------------
// Property "VAV"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code VAV} property.
	 * @see #getVAV
	 * @see #setVAV
	 */
	public static final Property VAV = newProperty(4, new BPxView( BIcon.make( BOrd.make( "module://ascCommon/icons/Monitor.png" ) ), BOrd.make( "module://ascCommon/resources/graphics/VAVGraphics.px" ), BPermissions.operatorRead,BTypeSpec.make( BWbPxMedia.TYPE ) ),null);
	
	/**
	 * Get the {@code VAV} property.
	 * @see #VAV
	 */
	public BPxView getVAV() { return (BPxView)get(VAV); }
	
	/**
	 * Set the {@code VAV} property.
	 * @see #VAV
	 */
	public void setVAV(BPxView v) { set(VAV,v,null); }

//-------------------------------------------------------------------------
// Property "AccessoryLoops"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code AccessoryLoops} property.
	 * @see #getAccessoryLoops
	 * @see #setAccessoryLoops
	 */
	public static final Property AccessoryLoops = newProperty(4, new BPxView( BIcon.make( BOrd.make( "module://ascCommon/icons/Monitor.png" ) ), BOrd.make( "module://ascCommon/resources/graphics/AccessoryLoops.px" ), BPermissions.operatorRead,BTypeSpec.make( BWbPxMedia.TYPE ) ),null);
	
	/**
	 * Get the {@code AccessoryLoops} property.
	 * @see #AccessoryLoops
	 */
	public BPxView getAccessoryLoops() { return (BPxView)get(AccessoryLoops); }
	
	/**
	 * Set the {@code AccessoryLoops} property.
	 * @see #AccessoryLoops
	 */
	public void setAccessoryLoops(BPxView v) { set(AccessoryLoops,v,null); }

//-------------------------------------------------------------------------
// Property "icon"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code icon} property.
	 * @see #getIcon
	 * @see #setIcon
	 */
	public static final Property icon = newProperty(0, BIcon.make("module://ascCommon/resources/HVAC.png"),null);
	
	/**
	 * Get the {@code icon} property.
	 * @see #icon
	 */
	public BIcon getIcon() { return (BIcon)get(icon); }
	
	/**
	 * Set the {@code icon} property.
	 * @see #icon
	 */
	public void setIcon(BIcon v) { set(icon,v,null); }

//-------------------------------------------------------------------------
// Property "pollManager"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code pollManager} property.
	 * @see #getPollManager
	 * @see #setPollManager
	 */
	public static final Property pollManager = newProperty(4, new BBacnetVAVProxyPoint(),null);
	
	/**
	 * Get the {@code pollManager} property.
	 * @see #pollManager
	 */
	public BBacnetVAVProxyPoint getPollManager() { return (BBacnetVAVProxyPoint)get(pollManager); }
	
	/**
	 * Set the {@code pollManager} property.
	 * @see #pollManager
	 */
	public void setPollManager(BBacnetVAVProxyPoint v) { set(pollManager,v,null); }

//-------------------------------------------------------------------------
// Property "dateNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code dateNew} property.
	 * @see #getDateNew
	 * @see #setDateNew
	 */
	public static final Property dateNew = newProperty(4, new BHonString(), null);
	
	/**
	 * Get the {@code dateNew} property.
	 * @see #dateNew
	 */
	public BHonString getDateNew() { return (BHonString)get(dateNew); }
	
	/**
	 * Set the {@code dateNew} property.
	 * @see #dateNew
	 */
	public void setDateNew(BHonString v) { set(dateNew,v,null); }

//-------------------------------------------------------------------------
// Property "timeNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code timeNew} property.
	 * @see #getTimeNew
	 * @see #setTimeNew
	 */
	public static final Property timeNew = newProperty(4, new BHonString(), null);
	
	/**
	 * Get the {@code timeNew} property.
	 * @see #timeNew
	 */
	public BHonString getTimeNew() { return (BHonString)get(timeNew); }
	
	/**
	 * Set the {@code timeNew} property.
	 * @see #timeNew
	 */
	public void setTimeNew(BHonString v) { set(timeNew,v,null); }

//-------------------------------------------------------------------------
// Property "effectiveOccupancyNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code effectiveOccupancyNew} property.
	 * @see #getEffectiveOccupancyNew
	 * @see #setEffectiveOccupancyNew
	 */
	public static final Property effectiveOccupancyNew = newProperty(4, BBacnetOccupancyEnum.make(255),BFacets.makeEnum(BEnumRange.make( BBacnetOccupancyEnum.TYPE)));
	
	/**
	 * Get the {@code effectiveOccupancyNew} property.
	 * @see #effectiveOccupancyNew
	 */
	public BEnum getEffectiveOccupancyNew() { return (BEnum)get(effectiveOccupancyNew); }
	
	/**
	 * Set the {@code effectiveOccupancyNew} property.
	 * @see #effectiveOccupancyNew
	 */
	public void setEffectiveOccupancyNew(BEnum v) { set(effectiveOccupancyNew,v,null); }

//-------------------------------------------------------------------------
// Property "effectiveTemperatureSetpointNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code effectiveTemperatureSetpointNew} property.
	 * @see #getEffectiveTemperatureSetpointNew
	 * @see #setEffectiveTemperatureSetpointNew
	 */
	public static final Property effectiveTemperatureSetpointNew = newProperty(4, BFloat.make(0.0F).getFloat(),BFacets.makeNumeric(BUnit.getUnit("fahrenheit"), 1, 40.0, 100.0));
	
	/**
	 * Get the {@code effectiveTemperatureSetpointNew} property.
	 * @see #effectiveTemperatureSetpointNew
	 */
	public float getEffectiveTemperatureSetpointNew() { return getFloat(effectiveTemperatureSetpointNew); }
	
	/**
	 * Set the {@code effectiveTemperatureSetpointNew} property.
	 * @see #effectiveTemperatureSetpointNew
	 */
	public void setEffectiveTemperatureSetpointNew(float v) { setFloat(effectiveTemperatureSetpointNew,v,null); }

//-------------------------------------------------------------------------
// Property "effectiveFlowSetpointNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code effectiveFlowSetpointNew} property.
	 * @see #getEffectiveFlowSetpointNew
	 * @see #setEffectiveFlowSetpointNew
	 */
	public static final Property effectiveFlowSetpointNew = newProperty(4, BFloat.make(0.0F).getFloat(),BFacets.makeNumeric(BUnit.getUnit("cubic feet per minute"),0, 0.0, 138850.0));
	
	/**
	 * Get the {@code effectiveFlowSetpointNew} property.
	 * @see #effectiveFlowSetpointNew
	 */
	public float getEffectiveFlowSetpointNew() { return getFloat(effectiveFlowSetpointNew); }
	
	/**
	 * Set the {@code effectiveFlowSetpointNew} property.
	 * @see #effectiveFlowSetpointNew
	 */
	public void setEffectiveFlowSetpointNew(float v) { setFloat(effectiveFlowSetpointNew,v,null); }

//-------------------------------------------------------------------------
// Property "terminalLoadNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code terminalLoadNew} property.
	 * "2" signifies 2 decimal places
	 * @see #getTerminalLoadNew
	 * @see #setTerminalLoadNew
	 */
	public static final Property terminalLoadNew = newProperty(4, BFloat.make(0.0F).getFloat(),BFacets.makeNumeric( BUnit.getUnit("percent"), 2));
	
	/**
	 * Get the {@code terminalLoadNew} property.
	 * @see #terminalLoadNew
	 */
	public float getTerminalLoadNew() { return getFloat(terminalLoadNew); }
	
	/**
	 * Set the {@code terminalLoadNew} property.
	 * @see #terminalLoadNew
	 */
	public void setTerminalLoadNew(float v) { setFloat(terminalLoadNew,v,null); }

//-------------------------------------------------------------------------
// Property "deviceModeNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code deviceModeNew} property.
	 * @see #getDeviceModeNew
	 * @see #setDeviceModeNew
	 */
	public static final Property deviceModeNew = newProperty(4, BVAVDeviceModeEnum.make(0),BFacets.makeEnum(BEnumRange.make( BVAVDeviceModeEnum.TYPE)));
	
	/**
	 * Get the {@code deviceModeNew} property.
	 * @see #deviceModeNew
	 */
	public BEnum getDeviceModeNew() { return (BEnum)get(deviceModeNew); }
	
	/**
	 * Set the {@code deviceModeNew} property.
	 * @see #deviceModeNew
	 */
	public void setDeviceModeNew(BEnum v) { set(deviceModeNew,v,null); }

//-------------------------------------------------------------------------
// Property "spaceTemperatureNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code spaceTemperatureNew} property.
	 * @see #getSpaceTemperatureNew
	 * @see #setSpaceTemperatureNew
	 */
	public static final Property spaceTemperatureNew = newProperty(4, BFloat.make(0.0F).getFloat(),BFacets.makeNumeric(BUnit.getUnit("fahrenheit"), 1, 40.0, 100.0));
	
	/**
	 * Get the {@code spaceTemperatureNew} property.
	 * @see #spaceTemperatureNew
	 */
	public float getSpaceTemperatureNew() { return getFloat(spaceTemperatureNew); }
	
	/**
	 * Set the {@code spaceTemperatureNew} property.
	 * @see #spaceTemperatureNew
	 */
	public void setSpaceTemperatureNew(float v) { setFloat(spaceTemperatureNew,v,null); }

//-------------------------------------------------------------------------
// Property "showSpaceTemperature"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code showSpaceTemperature} property.
	 * @see #getShowSpaceTemperature
	 * @see #setShowSpaceTemperature
	 */
	public static final Property showSpaceTemperature = newProperty(4, BBoolean.TRUE.getBoolean(),null);
	
	/**
	 * Get the {@code showSpaceTemperature} property.
	 * @see #showSpaceTemperature
	 */
	public boolean getShowSpaceTemperature() { return getBoolean(showSpaceTemperature); }
	
	/**
	 * Set the {@code showSpaceTemperature} property.
	 * @see #showSpaceTemperature
	 */
	public void setShowSpaceTemperature(boolean v) { setBoolean(showSpaceTemperature,v,null); }

//-------------------------------------------------------------------------
// Property "airFlowNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code airFlowNew} property.
	 * @see #getAirFlowNew
	 * @see #setAirFlowNew
	 */
	public static final Property airFlowNew = newProperty(4, BFloat.make(0.0F).getFloat(),BFacets.makeNumeric(BUnit.getUnit("cubic feet per minute"),0,0.0,138850.0));
	
	/**
	 * Get the {@code airFlowNew} property.
	 * @see #airFlowNew
	 */
	public float getAirFlowNew() { return getFloat(airFlowNew); }
	
	/**
	 * Set the {@code airFlowNew} property.
	 * @see #airFlowNew
	 */
	public void setAirFlowNew(float v) { setFloat(airFlowNew,v,null); }

//-------------------------------------------------------------------------
// Property "damperPositionNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code damperPositionNew} property.
	 * "2" signifies 2 decimal places
	 * @see #getDamperPositionNew
	 * @see #setDamperPositionNew
	 */
	public static final Property damperPositionNew = newProperty(4, BFloat.make(0.0F).getFloat(),BFacets.makeNumeric(BUnit.getUnit("percent"), 2));
	
	/**
	 * Get the {@code damperPositionNew} property.
	 * @see #damperPositionNew
	 */
	public float getDamperPositionNew() { return getFloat(damperPositionNew); }
	
	/**
	 * Set the {@code damperPositionNew} property.
	 * @see #damperPositionNew
	 */
	public void setDamperPositionNew(float v) { setFloat(damperPositionNew,v,null); }

//-------------------------------------------------------------------------
// Property "showDamperPosition"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code showDamperPosition} property.
	 * @see #getShowDamperPosition
	 * @see #setShowDamperPosition
	 */
	public static final Property showDamperPosition = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code showDamperPosition} property.
	 * @see #showDamperPosition
	 */
	public boolean getShowDamperPosition() { return getBoolean(showDamperPosition); }
	
	/**
	 * Set the {@code showDamperPosition} property.
	 * @see #showDamperPosition
	 */
	public void setShowDamperPosition(boolean v) { setBoolean(showDamperPosition,v,null); }

//-------------------------------------------------------------------------
// Property "showDeviceModeStatus"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code showDeviceModeStatus} property.
	 * @see #getShowDeviceModeStatus
	 * @see #setShowDeviceModeStatus
	 */
	public static final Property showDeviceModeStatus = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code showDeviceModeStatus} property.
	 * @see #showDeviceModeStatus
	 */
	public boolean getShowDeviceModeStatus() { return getBoolean(showDeviceModeStatus); }
	
	/**
	 * Set the {@code showDeviceModeStatus} property.
	 * @see #showDeviceModeStatus
	 */
	public void setShowDeviceModeStatus(boolean v) { setBoolean(showDeviceModeStatus,v,null); }

//-------------------------------------------------------------------------
// Property "supplyTemperatureNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code supplyTemperatureNew} property.
	 * "1" signifies 1 decimal place
	 * @see #getSupplyTemperatureNew
	 * @see #setSupplyTemperatureNew
	 */
	public static final Property supplyTemperatureNew = newProperty(4, BFloat.make(0.0F).getFloat(),BFacets.makeNumeric(BUnit.getUnit("fahrenheit"), 1));
	
	/**
	 * Get the {@code supplyTemperatureNew} property.
	 * @see #supplyTemperatureNew
	 */
	public float getSupplyTemperatureNew() { return getFloat(supplyTemperatureNew); }
	
	/**
	 * Set the {@code supplyTemperatureNew} property.
	 * @see #supplyTemperatureNew
	 */
	public void setSupplyTemperatureNew(float v) { setFloat(supplyTemperatureNew,v,null); }

//-------------------------------------------------------------------------
// Property "showSupplyTemperature"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code showSupplyTemperature} property.
	 * @see #getShowSupplyTemperature
	 * @see #setShowSupplyTemperature
	 */
	public static final Property showSupplyTemperature = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code showSupplyTemperature} property.
	 * @see #showSupplyTemperature
	 */
	public boolean getShowSupplyTemperature() { return getBoolean(showSupplyTemperature); }
	
	/**
	 * Set the {@code showSupplyTemperature} property.
	 * @see #showSupplyTemperature
	 */
	public void setShowSupplyTemperature(boolean v) { setBoolean(showSupplyTemperature,v,null); }

//-------------------------------------------------------------------------
// Property "outdoorAirTemperatureNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code outdoorAirTemperatureNew} property.
	 * @see #getOutdoorAirTemperatureNew
	 * @see #setOutdoorAirTemperatureNew
	 */
	public static final Property outdoorAirTemperatureNew = newProperty(4, BFloat.make(0.0F).getFloat(),BFacets.makeNumeric(BUnit.getUnit("fahrenheit"), 1, 40.0, 100.0));
	
	/**
	 * Get the {@code outdoorAirTemperatureNew} property.
	 * @see #outdoorAirTemperatureNew
	 */
	public float getOutdoorAirTemperatureNew() { return getFloat(outdoorAirTemperatureNew); }
	
	/**
	 * Set the {@code outdoorAirTemperatureNew} property.
	 * @see #outdoorAirTemperatureNew
	 */
	public void setOutdoorAirTemperatureNew(float v) { setFloat(outdoorAirTemperatureNew,v,null); }

//-------------------------------------------------------------------------
// Property "showOutdoorAirTemperature"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code showOutdoorAirTemperature} property.
	 * @see #getShowOutdoorAirTemperature
	 * @see #setShowOutdoorAirTemperature
	 */
	public static final Property showOutdoorAirTemperature = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code showOutdoorAirTemperature} property.
	 * @see #showOutdoorAirTemperature
	 */
	public boolean getShowOutdoorAirTemperature() { return getBoolean(showOutdoorAirTemperature); }
	
	/**
	 * Set the {@code showOutdoorAirTemperature} property.
	 * @see #showOutdoorAirTemperature
	 */
	public void setShowOutdoorAirTemperature(boolean v) { setBoolean(showOutdoorAirTemperature,v,null); }

//-------------------------------------------------------------------------
// Property "showDeviceTime"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code showDeviceTime} property.
	 * @see #getShowDeviceTime
	 * @see #setShowDeviceTime
	 */
	public static final Property showDeviceTime = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code showDeviceTime} property.
	 * @see #showDeviceTime
	 */
	public boolean getShowDeviceTime() { return getBoolean(showDeviceTime); }
	
	/**
	 * Set the {@code showDeviceTime} property.
	 * @see #showDeviceTime
	 */
	public void setShowDeviceTime(boolean v) { setBoolean(showDeviceTime,v,null); }

//-------------------------------------------------------------------------
// Property "spaceHumidityNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code spaceHumidityNew} property.
	 * "3" signifies 3 decimal places
	 * @see #getSpaceHumidityNew
	 * @see #setSpaceHumidityNew
	 */
	public static final Property spaceHumidityNew = newProperty(4, BFloat.make(0.0F).getFloat(),BFacets.makeNumeric(BUnit.getUnit("percent"), 3));
	
	/**
	 * Get the {@code spaceHumidityNew} property.
	 * @see #spaceHumidityNew
	 */
	public float getSpaceHumidityNew() { return getFloat(spaceHumidityNew); }
	
	/**
	 * Set the {@code spaceHumidityNew} property.
	 * @see #spaceHumidityNew
	 */
	public void setSpaceHumidityNew(float v) { setFloat(spaceHumidityNew,v,null); }

//-------------------------------------------------------------------------
// Property "showSpaceHumidity"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code showSpaceHumidity} property.
	 * @see #getShowSpaceHumidity
	 * @see #setShowSpaceHumidity
	 */
	public static final Property showSpaceHumidity = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code showSpaceHumidity} property.
	 * @see #showSpaceHumidity
	 */
	public boolean getShowSpaceHumidity() { return getBoolean(showSpaceHumidity); }
	
	/**
	 * Set the {@code showSpaceHumidity} property.
	 * @see #showSpaceHumidity
	 */
	public void setShowSpaceHumidity(boolean v) { setBoolean(showSpaceHumidity,v,null); }

//-------------------------------------------------------------------------
// Property "spaceCO2New"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code spaceCO2New} property.
	 * @see #getSpaceCO2New
	 * @see #setSpaceCO2New
	 */
	public static final Property spaceCO2New = newProperty(4, BFloat.make(0.0F).getFloat(),BFacets.makeNumeric(BUnit.getUnit("parts per million"), 0, 300.0, 1200.0));
	
	/**
	 * Get the {@code spaceCO2New} property.
	 * @see #spaceCO2New
	 */
	public float getSpaceCO2New() { return getFloat(spaceCO2New); }
	
	/**
	 * Set the {@code spaceCO2New} property.
	 * @see #spaceCO2New
	 */
	public void setSpaceCO2New(float v) { setFloat(spaceCO2New,v,null); }

//-------------------------------------------------------------------------
// Property "showSpaceCO2"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code showSpaceCO2} property.
	 * @see #getShowSpaceCO2
	 * @see #setShowSpaceCO2
	 */
	public static final Property showSpaceCO2 = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code showSpaceCO2} property.
	 * @see #showSpaceCO2
	 */
	public boolean getShowSpaceCO2() { return getBoolean(showSpaceCO2); }
	
	/**
	 * Set the {@code showSpaceCO2} property.
	 * @see #showSpaceCO2
	 */
	public void setShowSpaceCO2(boolean v) { setBoolean(showSpaceCO2,v,null); }

//-------------------------------------------------------------------------
// Property "dischargeAirTemperatureNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code dischargeAirTemperatureNew} property.
	 * @see #getDischargeAirTemperatureNew
	 * @see #setDischargeAirTemperatureNew
	 */
	public static final Property dischargeAirTemperatureNew = newProperty(4, BFloat.make(0.0F).getFloat(),BFacets.makeNumeric(BUnit.getUnit("fahrenheit"), 1, 40.0, 100.0));
	
	/**
	 * Get the {@code dischargeAirTemperatureNew} property.
	 * @see #dischargeAirTemperatureNew
	 */
	public float getDischargeAirTemperatureNew() { return getFloat(dischargeAirTemperatureNew); }
	
	/**
	 * Set the {@code dischargeAirTemperatureNew} property.
	 * @see #dischargeAirTemperatureNew
	 */
	public void setDischargeAirTemperatureNew(float v) { setFloat(dischargeAirTemperatureNew,v,null); }

//-------------------------------------------------------------------------
// Property "showDischargeAirTemperature"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code showDischargeAirTemperature} property.
	 * @see #getShowDischargeAirTemperature
	 * @see #setShowDischargeAirTemperature
	 */
	public static final Property showDischargeAirTemperature = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code showDischargeAirTemperature} property.
	 * @see #showDischargeAirTemperature
	 */
	public boolean getShowDischargeAirTemperature() { return getBoolean(showDischargeAirTemperature); }
	
	/**
	 * Set the {@code showDischargeAirTemperature} property.
	 * @see #showDischargeAirTemperature
	 */
	public void setShowDischargeAirTemperature(boolean v) { setBoolean(showDischargeAirTemperature,v,null); }

//-------------------------------------------------------------------------
// Property "fanStatusNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code fanStatusNew} property.
	 * @see #getFanStatusNew
	 * @see #setFanStatusNew
	 */
	public static final Property fanStatusNew = newProperty(4, BFloat.make(0.0F).getFloat(),null);
	
	/**
	 * Get the {@code fanStatusNew} property.
	 * @see #fanStatusNew
	 */
	public float getFanStatusNew() { return getFloat(fanStatusNew); }
	
	/**
	 * Set the {@code fanStatusNew} property.
	 * @see #fanStatusNew
	 */
	public void setFanStatusNew(float v) { setFloat(fanStatusNew,v,null); }

//-------------------------------------------------------------------------
// Property "fanSpeedNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code fanSpeedNew} property.
	 * @see #getFanSpeedNew
	 * @see #setFanSpeedNew
	 */
	public static final Property fanSpeedNew = newProperty(4, BFloat.make(0.0F).getFloat(),BFacets.makeNumeric(BUnit.getUnit("percent"),0, 0.0, 100.0));
	
	/**
	 * Get the {@code fanSpeedNew} property.
	 * @see #fanSpeedNew
	 */
	public float getFanSpeedNew() { return getFloat(fanSpeedNew); }
	
	/**
	 * Set the {@code fanSpeedNew} property.
	 * @see #fanSpeedNew
	 */
	public void setFanSpeedNew(float v) { setFloat(fanSpeedNew,v,null); }

//-------------------------------------------------------------------------
// Property "showFan"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code showFan} property.
	 * @see #getShowFan
	 * @see #setShowFan
	 */
	public static final Property showFan = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code showFan} property.
	 * @see #showFan
	 */
	public boolean getShowFan() { return getBoolean(showFan); }
	
	/**
	 * Set the {@code showFan} property.
	 * @see #showFan
	 */
	public void setShowFan(boolean v) { setBoolean(showFan,v,null); }

//-------------------------------------------------------------------------
// Property "showDigitalFan"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code showDigitalFan} property.
	 * @see #getShowDigitalFan
	 * @see #setShowDigitalFan
	 */
	public static final Property showDigitalFan = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code showDigitalFan} property.
	 * @see #showDigitalFan
	 */
	public boolean getShowDigitalFan() { return getBoolean(showDigitalFan); }
	
	/**
	 * Set the {@code showDigitalFan} property.
	 * @see #showDigitalFan
	 */
	public void setShowDigitalFan(boolean v) { setBoolean(showDigitalFan,v,null); }

//-------------------------------------------------------------------------
// Property "showFanWithSpeedControl"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code showFanWithSpeedControl} property.
	 * @see #getShowFanWithSpeedControl
	 * @see #setShowFanWithSpeedControl
	 */
	public static final Property showFanWithSpeedControl = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code showFanWithSpeedControl} property.
	 * @see #showFanWithSpeedControl
	 */
	public boolean getShowFanWithSpeedControl() { return getBoolean(showFanWithSpeedControl); }
	
	/**
	 * Set the {@code showFanWithSpeedControl} property.
	 * @see #showFanWithSpeedControl
	 */
	public void setShowFanWithSpeedControl(boolean v) { setBoolean(showFanWithSpeedControl,v,null); }

//-------------------------------------------------------------------------
// Property "isDigitalFan"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code isDigitalFan} property.
	 * @see #getIsDigitalFan
	 * @see #setIsDigitalFan
	 */
	public static final Property isDigitalFan = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code isDigitalFan} property.
	 * @see #isDigitalFan
	 */
	public boolean getIsDigitalFan() { return getBoolean(isDigitalFan); }
	
	/**
	 * Set the {@code isDigitalFan} property.
	 * @see #isDigitalFan
	 */
	public void setIsDigitalFan(boolean v) { setBoolean(isDigitalFan,v,null); }

//-------------------------------------------------------------------------
// Property "PeripheralStagesOnNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code PeripheralStagesOnNew} property.
	 * @see #getPeripheralStagesOnNew
	 * @see #setPeripheralStagesOnNew
	 */
	public static final Property PeripheralStagesOnNew = newProperty(4, BFloat.make(0.0F).getFloat(),BFacets.makeNumeric(0));
	
	/**
	 * Get the {@code PeripheralStagesOnNew} property.
	 * @see #PeripheralStagesOnNew
	 */
	public float getPeripheralStagesOnNew() { return getFloat(PeripheralStagesOnNew); }
	
	/**
	 * Set the {@code PeripheralStagesOnNew} property.
	 * @see #PeripheralStagesOnNew
	 */
	public void setPeripheralStagesOnNew(float v) { setFloat(PeripheralStagesOnNew,v,null); }

//-------------------------------------------------------------------------
// Property "PeripheralHeatingValvePositionNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code PeripheralHeatingValvePositionNew} property.
	 * @see #getPeripheralHeatingValvePositionNew
	 * @see #setPeripheralHeatingValvePositionNew
	 */
	public static final Property PeripheralHeatingValvePositionNew = newProperty(4, BFloat.make(0.0F).getFloat(),BFacets.makeNumeric(BUnit.getUnit("percent"),0));
	
	/**
	 * Get the {@code PeripheralHeatingValvePositionNew} property.
	 * @see #PeripheralHeatingValvePositionNew
	 */
	public float getPeripheralHeatingValvePositionNew() { return getFloat(PeripheralHeatingValvePositionNew); }
	
	/**
	 * Set the {@code PeripheralHeatingValvePositionNew} property.
	 * @see #PeripheralHeatingValvePositionNew
	 */
	public void setPeripheralHeatingValvePositionNew(float v) { setFloat(PeripheralHeatingValvePositionNew,v,null); }

//-------------------------------------------------------------------------
// Property "ReheatStagesOnNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code ReheatStagesOnNew} property.
	 * @see #getReheatStagesOnNew
	 * @see #setReheatStagesOnNew
	 */
	public static final Property ReheatStagesOnNew = newProperty(4, BFloat.make(0.0F).getFloat(),BFacets.makeNumeric(0));
	
	/**
	 * Get the {@code ReheatStagesOnNew} property.
	 * @see #ReheatStagesOnNew
	 */
	public float getReheatStagesOnNew() { return getFloat(ReheatStagesOnNew); }
	
	/**
	 * Set the {@code ReheatStagesOnNew} property.
	 * @see #ReheatStagesOnNew
	 */
	public void setReheatStagesOnNew(float v) { setFloat(ReheatStagesOnNew,v,null); }

//-------------------------------------------------------------------------
// Property "ReheatValvePositionNew"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code ReheatValvePositionNew} property.
	 * @see #getReheatValvePositionNew
	 * @see #setReheatValvePositionNew
	 */
	public static final Property ReheatValvePositionNew = newProperty(4, BFloat.make(0.0F).getFloat(),BFacets.makeNumeric(BUnit.getUnit("percent"),0));
	
	/**
	 * Get the {@code ReheatValvePositionNew} property.
	 * @see #ReheatValvePositionNew
	 */
	public float getReheatValvePositionNew() { return getFloat(ReheatValvePositionNew); }
	
	/**
	 * Set the {@code ReheatValvePositionNew} property.
	 * @see #ReheatValvePositionNew
	 */
	public void setReheatValvePositionNew(float v) { setFloat(ReheatValvePositionNew,v,null); }

//-------------------------------------------------------------------------
// Property "ReheatStagesConfigured"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code ReheatStagesConfigured} property.
	 * @see #getReheatStagesConfigured
	 * @see #setReheatStagesConfigured
	 */
	public static final Property ReheatStagesConfigured = newProperty(4, 0,null);
	
	/**
	 * Get the {@code ReheatStagesConfigured} property.
	 * @see #ReheatStagesConfigured
	 */
	public int getReheatStagesConfigured() { return getInt(ReheatStagesConfigured); }
	
	/**
	 * Set the {@code ReheatStagesConfigured} property.
	 * @see #ReheatStagesConfigured
	 */
	public void setReheatStagesConfigured(int v) { setInt(ReheatStagesConfigured,v,null); }

//-------------------------------------------------------------------------
// Property "PeripheralStagesConfigured"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code PeripheralStagesConfigured} property.
	 * @see #getPeripheralStagesConfigured
	 * @see #setPeripheralStagesConfigured
	 */
	public static final Property PeripheralStagesConfigured = newProperty(4, 0,null);
	
	/**
	 * Get the {@code PeripheralStagesConfigured} property.
	 * @see #PeripheralStagesConfigured
	 */
	public int getPeripheralStagesConfigured() { return getInt(PeripheralStagesConfigured); }
	
	/**
	 * Set the {@code PeripheralStagesConfigured} property.
	 * @see #PeripheralStagesConfigured
	 */
	public void setPeripheralStagesConfigured(int v) { setInt(PeripheralStagesConfigured,v,null); }

//-------------------------------------------------------------------------
// Property "PeripheralStage1New"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code PeripheralStage1New} property.
	 * @see #getPeripheralStage1New
	 * @see #setPeripheralStage1New
	 */
	public static final Property PeripheralStage1New = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code PeripheralStage1New} property.
	 * @see #PeripheralStage1New
	 */
	public boolean getPeripheralStage1New() { return getBoolean(PeripheralStage1New); }
	
	/**
	 * Set the {@code PeripheralStage1New} property.
	 * @see #PeripheralStage1New
	 */
	public void setPeripheralStage1New(boolean v) { setBoolean(PeripheralStage1New,v,null); }

//-------------------------------------------------------------------------
// Property "ReheatStage1New"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code ReheatStage1New} property.
	 * @see #getReheatStage1New
	 * @see #setReheatStage1New
	 */
	public static final Property ReheatStage1New = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code ReheatStage1New} property.
	 * @see #ReheatStage1New
	 */
	public boolean getReheatStage1New() { return getBoolean(ReheatStage1New); }
	
	/**
	 * Set the {@code ReheatStage1New} property.
	 * @see #ReheatStage1New
	 */
	public void setReheatStage1New(boolean v) { setBoolean(ReheatStage1New,v,null); }

//-------------------------------------------------------------------------
// Property "ReheatStage2New"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code ReheatStage2New} property.
	 * @see #getReheatStage2New
	 * @see #setReheatStage2New
	 */
	public static final Property ReheatStage2New = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code ReheatStage2New} property.
	 * @see #ReheatStage2New
	 */
	public boolean getReheatStage2New() { return getBoolean(ReheatStage2New); }
	
	/**
	 * Set the {@code ReheatStage2New} property.
	 * @see #ReheatStage2New
	 */
	public void setReheatStage2New(boolean v) { setBoolean(ReheatStage2New,v,null); }

//-------------------------------------------------------------------------
// Property "ReheatStage3New"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code ReheatStage3New} property.
	 * @see #getReheatStage3New
	 * @see #setReheatStage3New
	 */
	public static final Property ReheatStage3New = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code ReheatStage3New} property.
	 * @see #ReheatStage3New
	 */
	public boolean getReheatStage3New() { return getBoolean(ReheatStage3New); }
	
	/**
	 * Set the {@code ReheatStage3New} property.
	 * @see #ReheatStage3New
	 */
	public void setReheatStage3New(boolean v) { setBoolean(ReheatStage3New,v,null); }

//-------------------------------------------------------------------------
// Property "stagedReheat"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code stagedReheat} property.
	 * @see #getStagedReheat
	 * @see #setStagedReheat
	 */
	public static final Property stagedReheat = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code stagedReheat} property.
	 * @see #stagedReheat
	 */
	public boolean getStagedReheat() { return getBoolean(stagedReheat); }
	
	/**
	 * Set the {@code stagedReheat} property.
	 * @see #stagedReheat
	 */
	public void setStagedReheat(boolean v) { setBoolean(stagedReheat,v,null); }

//-------------------------------------------------------------------------
// Property "modReheat"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code modReheat} property.
	 * @see #getModReheat
	 * @see #setModReheat
	 */
	public static final Property modReheat = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code modReheat} property.
	 * @see #modReheat
	 */
	public boolean getModReheat() { return getBoolean(modReheat); }
	
	/**
	 * Set the {@code modReheat} property.
	 * @see #modReheat
	 */
	public void setModReheat(boolean v) { setBoolean(modReheat,v,null); }

//-------------------------------------------------------------------------
// Property "stagedPeripheralHeating"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code stagedPeripheralHeating} property.
	 * @see #getStagedPeripheralHeating
	 * @see #setStagedPeripheralHeating
	 */
	public static final Property stagedPeripheralHeating = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code stagedPeripheralHeating} property.
	 * @see #stagedPeripheralHeating
	 */
	public boolean getStagedPeripheralHeating() { return getBoolean(stagedPeripheralHeating); }
	
	/**
	 * Set the {@code stagedPeripheralHeating} property.
	 * @see #stagedPeripheralHeating
	 */
	public void setStagedPeripheralHeating(boolean v) { setBoolean(stagedPeripheralHeating,v,null); }

//-------------------------------------------------------------------------
// Property "modPeripheralHeating"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code modPeripheralHeating} property.
	 * @see #getModPeripheralHeating
	 * @see #setModPeripheralHeating
	 */
	public static final Property modPeripheralHeating = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code modPeripheralHeating} property.
	 * @see #modPeripheralHeating
	 */
	public boolean getModPeripheralHeating() { return getBoolean(modPeripheralHeating); }
	
	/**
	 * Set the {@code modPeripheralHeating} property.
	 * @see #modPeripheralHeating
	 */
	public void setModPeripheralHeating(boolean v) { setBoolean(modPeripheralHeating,v,null); }

//-------------------------------------------------------------------------
// Property "showFlowParamters"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code showFlowParamters} property.
	 * @see #getShowFlowParamters
	 * @see #setShowFlowParamters
	 */
	public static final Property showFlowParamters = newProperty(4, BBoolean.TRUE.getBoolean(),null);
	
	/**
	 * Get the {@code showFlowParamters} property.
	 * @see #showFlowParamters
	 */
	public boolean getShowFlowParamters() { return getBoolean(showFlowParamters); }
	
	/**
	 * Set the {@code showFlowParamters} property.
	 * @see #showFlowParamters
	 */
	public void setShowFlowParamters(boolean v) { setBoolean(showFlowParamters,v,null); }

//-------------------------------------------------------------------------
// Property "flowValueUnitLable"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code flowValueUnitLable} property.
	 * @see #getFlowValueUnitLable
	 * @see #setFlowValueUnitLable
	 */
	public static final Property flowValueUnitLable = newProperty(4, "L/s",null);
	
	/**
	 * Get the {@code flowValueUnitLable} property.
	 * @see #flowValueUnitLable
	 */
	public String getFlowValueUnitLable() { return getString(flowValueUnitLable); }
	
	/**
	 * Set the {@code flowValueUnitLable} property.
	 * @see #flowValueUnitLable
	 */
	public void setFlowValueUnitLable(String v) { setString(flowValueUnitLable,v,null); }

//-------------------------------------------------------------------------
// Property "sensorNames"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code sensorNames} property.
	 * @see #getSensorNames
	 * @see #setSensorNames
	 */
	public static final Property sensorNames = newProperty(4, new BBacnetVAVSensorNames(),null);
	
	/**
	 * Get the {@code sensorNames} property.
	 * @see #sensorNames
	 */
	public BBacnetVAVSensorNames getSensorNames() { return (BBacnetVAVSensorNames)get(sensorNames); }
	
	/**
	 * Set the {@code sensorNames} property.
	 * @see #sensorNames
	 */
	public void setSensorNames(BBacnetVAVSensorNames v) { set(sensorNames,v,null); }

//-------------------------------------------------------------------------
// Property "equipmentNames"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code equipmentNames} property.
	 * @see #getEquipmentNames
	 * @see #setEquipmentNames
	 */
	public static final Property equipmentNames = newProperty(4, new BBacnetVAVEquipmentNames(),null);
	
	/**
	 * Get the {@code equipmentNames} property.
	 * @see #equipmentNames
	 */
	public BBacnetVAVEquipmentNames getEquipmentNames() { return (BBacnetVAVEquipmentNames)get(equipmentNames); }
	
	/**
	 * Set the {@code equipmentNames} property.
	 * @see #equipmentNames
	 */
	public void setEquipmentNames(BBacnetVAVEquipmentNames v) { set(equipmentNames,v,null); }

//-------------------------------------------------------------------------
// Property "overrideSetpoint"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code overrideSetpoint} property.
	 * Writable point
	 * @see #getOverrideSetpoint
	 * @see #setOverrideSetpoint
	 */
	public static final Property overrideSetpoint = newProperty(4, new BBacnetNumericWritable( BBacnetObjectIdentifier.make(2, 1202)),null);
	
	/**
	 * Get the {@code overrideSetpoint} property.
	 * Writable point
	 * @see #overrideSetpoint
	 */
	public BBacnetNumericWritable getOverrideSetpoint() { return (BBacnetNumericWritable)get(overrideSetpoint); }
	
	/**
	 * Set the {@code overrideSetpoint} property.
	 * Writable point
	 * @see #overrideSetpoint
	 */
	public void setOverrideSetpoint(BBacnetNumericWritable v) { set(overrideSetpoint,v,null); }

//-------------------------------------------------------------------------
// Property "overrideFlowSetpoint"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code overrideFlowSetpoint} property.
	 * Writable point
	 * @see #getOverrideFlowSetpoint
	 * @see #setOverrideFlowSetpoint
	 */
	public static final Property overrideFlowSetpoint = newProperty(4, new BBacnetEnumWritable( BBacnetObjectIdentifier.make(2, 1186), BFlowSetpointOverrideEnum.noOverride.getRange()),BFacets.makeEnum(BEnumRange.make( BFlowSetpointOverrideEnum.TYPE)));
	
	/**
	 * Get the {@code overrideFlowSetpoint} property.
	 * Writable point
	 * @see #overrideFlowSetpoint
	 */
	public BBacnetEnumWritable getOverrideFlowSetpoint() { return (BBacnetEnumWritable)get(overrideFlowSetpoint); }
	
	/**
	 * Set the {@code overrideFlowSetpoint} property.
	 * Writable point
	 * @see #overrideFlowSetpoint
	 */
	public void setOverrideFlowSetpoint(BBacnetEnumWritable v) { set(overrideFlowSetpoint,v,null); }

//-------------------------------------------------------------------------
// Property "overrideFlowSetpointPressureDependant"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code overrideFlowSetpointPressureDependant} property.
	 * Writable point
	 * @see #getOverrideFlowSetpointPressureDependant
	 * @see #setOverrideFlowSetpointPressureDependant
	 */
	public static final Property overrideFlowSetpointPressureDependant = newProperty(4, new BBacnetEnumWritable( BBacnetObjectIdentifier.make(2, 1186), BFlowSetpointOverrideEnumPressureDependant.noOverride.getRange()),BFacets.makeEnum(BEnumRange.make( BFlowSetpointOverrideEnumPressureDependant.TYPE)));
	
	/**
	 * Get the {@code overrideFlowSetpointPressureDependant} property.
	 * Writable point
	 * @see #overrideFlowSetpointPressureDependant
	 */
	public BBacnetEnumWritable getOverrideFlowSetpointPressureDependant() { return (BBacnetEnumWritable)get(overrideFlowSetpointPressureDependant); }
	
	/**
	 * Set the {@code overrideFlowSetpointPressureDependant} property.
	 * Writable point
	 * @see #overrideFlowSetpointPressureDependant
	 */
	public void setOverrideFlowSetpointPressureDependant(BBacnetEnumWritable v) { set(overrideFlowSetpointPressureDependant,v,null); }

//-------------------------------------------------------------------------
// Property "overrideOccupancy"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code overrideOccupancy} property.
	 * Writable point
	 * @see #getOverrideOccupancy
	 * @see #setOverrideOccupancy
	 */
	public static final Property overrideOccupancy = newProperty(4, new BBacnetEnumWritable( BBacnetObjectIdentifier.make(2, 1196), BBacnetOccupancyEnum.occNull.getRange()),null);
	
	/**
	 * Get the {@code overrideOccupancy} property.
	 * Writable point
	 * @see #overrideOccupancy
	 */
	public BBacnetEnumWritable getOverrideOccupancy() { return (BBacnetEnumWritable)get(overrideOccupancy); }
	
	/**
	 * Set the {@code overrideOccupancy} property.
	 * Writable point
	 * @see #overrideOccupancy
	 */
	public void setOverrideOccupancy(BBacnetEnumWritable v) { set(overrideOccupancy,v,null); }

//-------------------------------------------------------------------------
// Property "overrideDigitalFan"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code overrideDigitalFan} property.
	 * Writable point
	 * @see #getOverrideDigitalFan
	 * @see #setOverrideDigitalFan
	 */
	public static final Property overrideDigitalFan = newProperty(4, new BBacnetEnumWritable( BBacnetObjectIdentifier.make(2, 1183), BStateEnum.stateNul.getRange()),null);
	
	/**
	 * Get the {@code overrideDigitalFan} property.
	 * Writable point
	 * @see #overrideDigitalFan
	 */
	public BBacnetEnumWritable getOverrideDigitalFan() { return (BBacnetEnumWritable)get(overrideDigitalFan); }
	
	/**
	 * Set the {@code overrideDigitalFan} property.
	 * Writable point
	 * @see #overrideDigitalFan
	 */
	public void setOverrideDigitalFan(BBacnetEnumWritable v) { set(overrideDigitalFan,v,null); }

//-------------------------------------------------------------------------
// Property "overrideFanWithSpeedControl"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code overrideFanWithSpeedControl} property.
	 * Writable point
	 * @see #getOverrideFanWithSpeedControl
	 * @see #setOverrideFanWithSpeedControl
	 */
	public static final Property overrideFanWithSpeedControl = newProperty(4, new BBacnetNumericWritable( BBacnetObjectIdentifier.make(2, 1184)),null);
	
	/**
	 * Get the {@code overrideFanWithSpeedControl} property.
	 * Writable point
	 * @see #overrideFanWithSpeedControl
	 */
	public BBacnetNumericWritable getOverrideFanWithSpeedControl() { return (BBacnetNumericWritable)get(overrideFanWithSpeedControl); }
	
	/**
	 * Set the {@code overrideFanWithSpeedControl} property.
	 * Writable point
	 * @see #overrideFanWithSpeedControl
	 */
	public void setOverrideFanWithSpeedControl(BBacnetNumericWritable v) { set(overrideFanWithSpeedControl,v,null); }

//-------------------------------------------------------------------------
// Property "flowPercentage"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code flowPercentage} property.
	 * Writable point
	 * @see #getFlowPercentage
	 * @see #setFlowPercentage
	 */
	public static final Property flowPercentage = newProperty(4, new BBacnetNumericWritable( BBacnetObjectIdentifier.make(2, 1187)),null);
	
	/**
	 * Get the {@code flowPercentage} property.
	 * Writable point
	 * @see #flowPercentage
	 */
	public BBacnetNumericWritable getFlowPercentage() { return (BBacnetNumericWritable)get(flowPercentage); }
	
	/**
	 * Set the {@code flowPercentage} property.
	 * Writable point
	 * @see #flowPercentage
	 */
	public void setFlowPercentage(BBacnetNumericWritable v) { set(flowPercentage,v,null); }

//-------------------------------------------------------------------------
// Property "flowValue"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code flowValue} property.
	 * Writable point
	 * @see #getFlowValue
	 * @see #setFlowValue
	 */
	public static final Property flowValue = newProperty(4, new BBacnetNumericWritable( BBacnetObjectIdentifier.make(2, 1188)),null);
	
	/**
	 * Get the {@code flowValue} property.
	 * Writable point
	 * @see #flowValue
	 */
	public BBacnetNumericWritable getFlowValue() { return (BBacnetNumericWritable)get(flowValue); }
	
	/**
	 * Set the {@code flowValue} property.
	 * Writable point
	 * @see #flowValue
	 */
	public void setFlowValue(BBacnetNumericWritable v) { set(flowValue,v,null); }

//-------------------------------------------------------------------------
// Property "overridePeripheralHeatingStage"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code overridePeripheralHeatingStage} property.
	 * Writable point
	 * @see #getOverridePeripheralHeatingStage
	 * @see #setOverridePeripheralHeatingStage
	 */
	public static final Property overridePeripheralHeatingStage = newProperty(4, new BBacnetNumericWritable( BBacnetObjectIdentifier.make(2, 1195)),null);
	
	/**
	 * Get the {@code overridePeripheralHeatingStage} property.
	 * Writable point
	 * @see #overridePeripheralHeatingStage
	 */
	public BBacnetNumericWritable getOverridePeripheralHeatingStage() { return (BBacnetNumericWritable)get(overridePeripheralHeatingStage); }
	
	/**
	 * Set the {@code overridePeripheralHeatingStage} property.
	 * Writable point
	 * @see #overridePeripheralHeatingStage
	 */
	public void setOverridePeripheralHeatingStage(BBacnetNumericWritable v) { set(overridePeripheralHeatingStage,v,null); }

//-------------------------------------------------------------------------
// Property "overrideReheatStage"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code overrideReheatStage} property.
	 * Writable point
	 * @see #getOverrideReheatStage
	 * @see #setOverrideReheatStage
	 */
	public static final Property overrideReheatStage = newProperty(4, new BBacnetNumericWritable( BBacnetObjectIdentifier.make(2, 1194)),null);
	
	/**
	 * Get the {@code overrideReheatStage} property.
	 * Writable point
	 * @see #overrideReheatStage
	 */
	public BBacnetNumericWritable getOverrideReheatStage() { return (BBacnetNumericWritable)get(overrideReheatStage); }
	
	/**
	 * Set the {@code overrideReheatStage} property.
	 * Writable point
	 * @see #overrideReheatStage
	 */
	public void setOverrideReheatStage(BBacnetNumericWritable v) { set(overrideReheatStage,v,null); }

//-------------------------------------------------------------------------
// Property "overrideReheatMod"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code overrideReheatMod} property.
	 * Writable point
	 * @see #getOverrideReheatMod
	 * @see #setOverrideReheatMod
	 */
	public static final Property overrideReheatMod = newProperty(4, new BBacnetNumericWritable( BBacnetObjectIdentifier.make(2, 1194)),null);
	
	/**
	 * Get the {@code overrideReheatMod} property.
	 * Writable point
	 * @see #overrideReheatMod
	 */
	public BBacnetNumericWritable getOverrideReheatMod() { return (BBacnetNumericWritable)get(overrideReheatMod); }
	
	/**
	 * Set the {@code overrideReheatMod} property.
	 * Writable point
	 * @see #overrideReheatMod
	 */
	public void setOverrideReheatMod(BBacnetNumericWritable v) { set(overrideReheatMod,v,null); }

//-------------------------------------------------------------------------
// Property "overridePeripheralHeatingMod"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code overridePeripheralHeatingMod} property.
	 * Writable point
	 * @see #getOverridePeripheralHeatingMod
	 * @see #setOverridePeripheralHeatingMod
	 */
	public static final Property overridePeripheralHeatingMod = newProperty(4, new BBacnetNumericWritable( BBacnetObjectIdentifier.make(2, 1195)),null);
	
	/**
	 * Get the {@code overridePeripheralHeatingMod} property.
	 * Writable point
	 * @see #overridePeripheralHeatingMod
	 */
	public BBacnetNumericWritable getOverridePeripheralHeatingMod() { return (BBacnetNumericWritable)get(overridePeripheralHeatingMod); }
	
	/**
	 * Set the {@code overridePeripheralHeatingMod} property.
	 * Writable point
	 * @see #overridePeripheralHeatingMod
	 */
	public void setOverridePeripheralHeatingMod(BBacnetNumericWritable v) { set(overridePeripheralHeatingMod,v,null); }

//-------------------------------------------------------------------------
// Property "accessoryLoop1"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code accessoryLoop1} property.
	 * @see #getAccessoryLoop1
	 * @see #setAccessoryLoop1
	 */
	public static final Property accessoryLoop1 = newProperty(4, new BBacnetVAVAccessoryLoopGraphicsPointExt(),null);
	
	/**
	 * Get the {@code accessoryLoop1} property.
	 * @see #accessoryLoop1
	 */
	public BBacnetVAVAccessoryLoopGraphicsPointExt getAccessoryLoop1() { return (BBacnetVAVAccessoryLoopGraphicsPointExt)get(accessoryLoop1); }
	
	/**
	 * Set the {@code accessoryLoop1} property.
	 * @see #accessoryLoop1
	 */
	public void setAccessoryLoop1(BBacnetVAVAccessoryLoopGraphicsPointExt v) { set(accessoryLoop1,v,null); }

//-------------------------------------------------------------------------
// Property "accessoryLoop2"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code accessoryLoop2} property.
	 * @see #getAccessoryLoop2
	 * @see #setAccessoryLoop2
	 */
	public static final Property accessoryLoop2 = newProperty(4, new BBacnetVAVAccessoryLoopGraphicsPointExt(),null);
	
	/**
	 * Get the {@code accessoryLoop2} property.
	 * @see #accessoryLoop2
	 */
	public BBacnetVAVAccessoryLoopGraphicsPointExt getAccessoryLoop2() { return (BBacnetVAVAccessoryLoopGraphicsPointExt)get(accessoryLoop2); }
	
	/**
	 * Set the {@code accessoryLoop2} property.
	 * @see #accessoryLoop2
	 */
	public void setAccessoryLoop2(BBacnetVAVAccessoryLoopGraphicsPointExt v) { set(accessoryLoop2,v,null); }

//-------------------------------------------------------------------------
// Property "stagedReheatOrPeripheralHeat"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code stagedReheatOrPeripheralHeat} property.
	 * @see #getStagedReheatOrPeripheralHeat
	 * @see #setStagedReheatOrPeripheralHeat
	 */
	public static final Property stagedReheatOrPeripheralHeat = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code stagedReheatOrPeripheralHeat} property.
	 * @see #stagedReheatOrPeripheralHeat
	 */
	public boolean getStagedReheatOrPeripheralHeat() { return getBoolean(stagedReheatOrPeripheralHeat); }
	
	/**
	 * Set the {@code stagedReheatOrPeripheralHeat} property.
	 * @see #stagedReheatOrPeripheralHeat
	 */
	public void setStagedReheatOrPeripheralHeat(boolean v) { setBoolean(stagedReheatOrPeripheralHeat,v,null); }

//-------------------------------------------------------------------------
// Property "overrideReheatIndicationText"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code overrideReheatIndicationText} property.
	 * @see #getOverrideReheatIndicationText
	 * @see #setOverrideReheatIndicationText
	 */
	public static final Property overrideReheatIndicationText = newProperty(4, "Reheat stages overridden",null);
	
	/**
	 * Get the {@code overrideReheatIndicationText} property.
	 * @see #overrideReheatIndicationText
	 */
	public String getOverrideReheatIndicationText() { return getString(overrideReheatIndicationText); }
	
	/**
	 * Set the {@code overrideReheatIndicationText} property.
	 * @see #overrideReheatIndicationText
	 */
	public void setOverrideReheatIndicationText(String v) { setString(overrideReheatIndicationText,v,null); }

//-------------------------------------------------------------------------
// Property "overridePeripheralHeatingIndicationText"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code overridePeripheralHeatingIndicationText} property.
	 * @see #getOverridePeripheralHeatingIndicationText
	 * @see #setOverridePeripheralHeatingIndicationText
	 */
	public static final Property overridePeripheralHeatingIndicationText = newProperty(4, "Peripheral heating stages overridden",null);
	
	/**
	 * Get the {@code overridePeripheralHeatingIndicationText} property.
	 * @see #overridePeripheralHeatingIndicationText
	 */
	public String getOverridePeripheralHeatingIndicationText() { return getString(overridePeripheralHeatingIndicationText); }
	
	/**
	 * Set the {@code overridePeripheralHeatingIndicationText} property.
	 * @see #overridePeripheralHeatingIndicationText
	 */
	public void setOverridePeripheralHeatingIndicationText(String v) { setString(overridePeripheralHeatingIndicationText,v,null); }

//-------------------------------------------------------------------------
// Property "isDeviceOnline"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code isDeviceOnline} property.
	 * @see #getIsDeviceOnline
	 * @see #setIsDeviceOnline
	 */
	public static final Property isDeviceOnline = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code isDeviceOnline} property.
	 * @see #isDeviceOnline
	 */
	public boolean getIsDeviceOnline() { return getBoolean(isDeviceOnline); }
	
	/**
	 * Set the {@code isDeviceOnline} property.
	 * @see #isDeviceOnline
	 */
	public void setIsDeviceOnline(boolean v) { setBoolean(isDeviceOnline,v,null); }

//-------------------------------------------------------------------------
// Property "isDeviceCommissioned"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code isDeviceCommissioned} property.
	 * @see #getIsDeviceCommissioned
	 * @see #setIsDeviceCommissioned
	 */
	public static final Property isDeviceCommissioned = newProperty(4, BBoolean.FALSE.getBoolean(),null);
	
	/**
	 * Get the {@code isDeviceCommissioned} property.
	 * @see #isDeviceCommissioned
	 */
	public boolean getIsDeviceCommissioned() { return getBoolean(isDeviceCommissioned); }
	
	/**
	 * Set the {@code isDeviceCommissioned} property.
	 * @see #isDeviceCommissioned
	 */
	public void setIsDeviceCommissioned(boolean v) { setBoolean(isDeviceCommissioned,v,null); }

//-------------------------------------------------------------------------
// Property "status"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code status} property.
	 * @see #getStatus
	 * @see #setStatus
	 */
	public static final Property status = newProperty(4, BStatus.DEFAULT,null);
	
	/**
	 * Get the {@code status} property.
	 * @see #status
	 */
	public BStatus getStatus() { return (BStatus)get(status); }
	
	/**
	 * Set the {@code status} property.
	 * @see #status
	 */
	public void setStatus(BStatus v) { set(status,v,null); }

//-------------------------------------------------------------------------
// Action "updateConfiguration"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code updateConfiguration} action.
	 * @see #updateConfiguration()
	 */
	public static final Action updateConfiguration = newAction(4,null);
	
	/**
	 * Invoke the {@code updateConfiguration} action.
	 * @see #updateConfiguration
	 */
	public void updateConfiguration() { invoke(updateConfiguration,null,null); }

//-------------------------------------------------------------------------
// Action "updateDeviceCommissionedStatusAfterSave"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code updateDeviceCommissionedStatusAfterSave} action.
	 * @see #updateDeviceCommissionedStatusAfterSave()
	 */
	public static final Action updateDeviceCommissionedStatusAfterSave = newAction(4,null);
	
	/**
	 * Invoke the {@code updateDeviceCommissionedStatusAfterSave} action.
	 * @see #updateDeviceCommissionedStatusAfterSave
	 */
	public void updateDeviceCommissionedStatusAfterSave() { invoke(updateDeviceCommissionedStatusAfterSave,null,null); }

//-------------------------------------------------------------------------
// Action "updateDeviceCommissionedStatusAfterDownload"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code updateDeviceCommissionedStatusAfterDownload} action.
	 * @see #updateDeviceCommissionedStatusAfterDownload()
	 */
	public static final Action updateDeviceCommissionedStatusAfterDownload = newAction(4,null);
	
	/**
	 * Invoke the {@code updateDeviceCommissionedStatusAfterDownload} action.
	 * @see #updateDeviceCommissionedStatusAfterDownload
	 */
	public void updateDeviceCommissionedStatusAfterDownload() { invoke(updateDeviceCommissionedStatusAfterDownload,null,null); }

//-------------------------------------------------------------------------
// Action "updateFlowOverride"
//-------------------------------------------------------------------------
	
	/**
	 * Slot for the {@code updateFlowOverride} action.
	 * @see #updateFlowOverride()
	 */
	public static final Action updateFlowOverride = newAction(4,null);
	
	/**
	 * Invoke the {@code updateFlowOverride} action.
	 * @see #updateFlowOverride
	 */
	public void updateFlowOverride() { invoke(updateFlowOverride,null,null); }

//-------------------------------------------------------------------------
// Type
//-------------------------------------------------------------------------
	
	public Type getType() { return TYPE; }
	/**
	 * Registers the type so the property and action slots declared above are bound to this class.
	 */
	public static final Type TYPE = Sys.loadType(BBacnetVAVGraphicsPointExt.class);
}
