/*
 * Backs a graphics view of a LonWorks VAV controller: a point extension whose properties hold live
 * values, display flags and writable override points that two Px views bind to. On start it links
 * itself to the parent device's configuration-saved, configuration-loaded and
 * configuration-downloaded topics, applies facets and released defaults to the override writables,
 * then reads several network configuration records of the device. From those records it decides
 * which sensors, fan, damper and heating outputs to show, which override proxies to enable and
 * what ranges and conversions they use. The same update runs again on a new thread whenever a
 * linked topic fires, and it also refreshes the sensor-name and equipment-name children and both
 * accessory-loop extensions. Commissioned status is read from device state after a save and set
 * true after a load or download. Static helpers map IO tags to user-defined names kept in the
 * device state.
 */
package com.honeywell.ascot.graphics;

import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.device.BAscLonVAV;
import com.honeywell.ascot.device.BAscotLonDevice;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.enums.BDischargeTemperatureEnum;
import com.honeywell.ascot.enums.BFlowSetpointOverrideEnum;
import com.honeywell.ascot.enums.BFlowSetpointOverrideEnumPressureDependant;
import com.honeywell.ascot.enums.BOutdoorAirtemperatureEnum;
import com.honeywell.ascot.enums.BPressureTypeEnum;
import com.honeywell.ascot.enums.BSpaceCO2;
import com.honeywell.ascot.enums.BSpaceHumidityConv;
import com.honeywell.ascot.enums.BSpaceTemperatureConventionalEnum;
import com.honeywell.ascot.enums.BStateEnum;
import com.honeywell.ascot.enums.BVAVDeviceModeEnum;
import com.honeywell.ascot.points.BLonEnumWritable;
import com.honeywell.ascot.points.BLonNumericWritable;
import com.honeywell.ascot.points.BStagerConversion;
import com.honeywell.ascot.util.UtilityClass;
import com.honeywell.enums.BMonthEnum;
import com.tridium.lonworks.ui.point.BLonPointManager;
import com.tridium.workbench.px.BWbPxMedia;

import javax.baja.agent.AgentFilter;
import javax.baja.agent.AgentList;
import javax.baja.agent.BPxView;
import javax.baja.driver.point.BDefaultProxyConversion;
import javax.baja.driver.point.BProxyExt;
import javax.baja.log.Log;
import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.enums.BLonOccupancyEnum;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.lonworks.proxy.BLonPointDeviceExt;
import javax.baja.naming.BOrd;
import javax.baja.security.BPermissions;
import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BIcon;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.BTypeSpec;

/**
 * Point extension for the VAV graphics.
 * The BPxView slots show the graphics; the properties hold the values and
 * override points bound to them.
 */
public class BLonVAVGraphicsPointExt
        extends BLonPointDeviceExt
{
    //Property for the VAV.
    public static final Property VAV = newProperty(4, 
                                                   new BPxView (BIcon.make(BOrd.make("module://ascCommon/icons/Monitor.png")), 
                                                   BOrd.make("module://ascCommon/resources/graphics/VAVGraphics.px"), 
                                                   BPermissions.operatorRead, 
                                                   BTypeSpec.make(BWbPxMedia.TYPE)),null);

    //Property for the Accessory Loops.
    public static final Property AccessoryLoops = newProperty(4, 
                                                              new BPxView(BIcon.make(BOrd.make("module://ascCommon/icons/Monitor.png")), 
                                                              BOrd.make("module://ascCommon/resources/graphics/AccessoryLoops.px"), 
                                                              BPermissions.operatorRead, 
                                                              BTypeSpec.make(BWbPxMedia.TYPE)),null);
                                                       
   	
   	
    //Property for the icon
    public static final Property  icon = newProperty(0,BIcon.make("module://ascCommon/resources/HVAC.png"),null);
    
    
    //Property for the Poll Manager
    public static final Property pollManager = newProperty (4, new BLonVAVProxyPoint(),null);
    
    //Property for the Effective Occupancy.
    public static final Property effectiveOccupancyNew = newProperty(4, 
                                                                  BLonOccupancyEnum.make(-1),
                                                                  BFacets.makeEnum(BEnumRange.make(BLonOccupancyEnum.TYPE)));
    
    //Property for the boolean status of device mode
    public static final Property  deviceModeStatusNew = newProperty(4, BBoolean.FALSE.getBoolean(),null);
    /**
     * Visibility flag paired with deviceModeStatusNew; it starts true, unlike most of the other
     * show flags, which start false.
     */
    public static final Property  showDeviceModeStatus = newProperty(4, BBoolean.TRUE.getBoolean(),null);

    //Property for the Effective Temperature Setpoint.
    public static final Property effectiveTemperatureSetpointNew = newProperty(4, 
                                                                             BFloat.make(0.0F).getFloat(), 
                                                                             BFacets.make(BFacets.makeNumeric(BUnit.getUnit("celsius"), 1)));    
    
    //Property for the Effective Flow Setpoint.
    public static final Property effectiveFlowSetpointNew = newProperty(4, 
                                                                      BFloat.make(0.0F).getFloat(), 
                                                                      BFacets.make(BFacets.makeNumeric(BUnit.getUnit("liters per second"), 0)));
    
    //Property for the Terminal Load.
    public static final Property terminalLoadNew = newProperty(4, 
                                                             BFloat.make(0.0F).getFloat(), 
                                                             BFacets.make(BFacets.makeNumeric(BUnit.getUnit("percent"), 2)));

          
  //*****************************************DeviceTime********************************************
    //Property for the Year
    public static final Property yearNew = newProperty(4, 
                                                    BInteger.make(0).getInt(), 
                                                    BFacets.make(BFacets.makeNumeric(0)));

    //Property for the Month
    public static final Property monthNew = newProperty(4, 
                                                    BMonthEnum.make(0),
                                                    BFacets.makeEnum(BEnumRange.make(BMonthEnum.TYPE)));

    //Property for the Day
    public static final Property dayNew = newProperty(4, 
                                                   BInteger.make(0).getInt(), 
                                                   BFacets.make(BFacets.makeNumeric(0)));

    //Property for the Hour
    public static final Property hourNew = newProperty(4, 
                                                    BInteger.make(0).getInt(), 
                                                    BFacets.make(BFacets.makeNumeric(0)));
     
    //Property for the Minute
    public static final Property minuteNew = newProperty(4, 
                                                      BInteger.make(0).getInt(), 
                                                      BFacets.make(BFacets.makeNumeric(0)));

    //Property for the second
    public static final Property secondNew = newProperty(4, 
                                                      BInteger.make(0).getInt(), 
                                                      BFacets.make(BFacets.makeNumeric(0)));
    
    
//***********************************DeviceMode**********************************************************    
    
    //Property for the device mode
    public static final Property deviceModeNew = newProperty(4, 
                                                          BVAVDeviceModeEnum.make(0),
                                                          BFacets.makeEnum(BEnumRange.make(BVAVDeviceModeEnum.TYPE)));

   
//**************************************************All Sensor Points******************************
    
    //Property for the Space Temperature.
    public static final Property spaceTemperatureNew = newProperty(4, 
                                                               BFloat.make(0.0F).getFloat(), 
                                                               BFacets.make(BFacets.makeNumeric(BUnit.getUnit("celsius"), 1)));
    /**
     * Set by updateSensorConfiguration from the SpcTemp entry of the log-in record: false when
     * that tag equals the Undefined tag, true otherwise. It starts true, so the value is shown
     * before the first update.
     */
    public static final Property showSpaceTemperature = newProperty(4, BBoolean.TRUE.getBoolean(),null);
   
    
    //Property for the Flow sensor
    public static final Property airFlowNew = newProperty(4, 
                                                          BFloat.make(0.0F).getFloat(), 
                                                          BFacets.make(BFacets.makeNumeric(BUnit.getUnit("liters per second"), 0)));
    
    //Property for the Damper position.
    public static final Property damperPositionNew = newProperty(4, 
                                                             BFloat.make(0.0F).getFloat(), 
                                                             BFacets.make(BFacets.makeNumeric(BUnit.getUnit("percent"), 2)));
    /**
     * Driven by the ClgDmpr entry of the log-out record in updateEquipmentConfiguration; true only
     * when that tag is not "Undefined".
     */
    public static final Property showDamperPosition = newProperty(4, BBoolean.FALSE.getBoolean(),null);
    

    //Property for the Supply Temperature
    public static final Property supplyTemperatureNew = newProperty(4, 
                                                               BFloat.make(0.0F).getFloat(), 
                                                               BFacets.make(BFacets.makeNumeric(BUnit.getUnit("celsius"), 1)));
    /**
     * Driven by the SplyTemp entry of the log-in record in updateSensorConfiguration.
     */
    public static final Property showSupplyTemperature = newProperty(4, BBoolean.FALSE.getBoolean(),null);
    
    
    //Property for the Outdoor Air Temperature
    public static final Property outdoorAirTemperatureNew = newProperty(4, 
                                                               BFloat.make(0.0F).getFloat(), 
                                                               BFacets.make(BFacets.makeNumeric(BUnit.getUnit("celsius"), 1)));
    /**
     * Driven by the OdTemp entry of the log-in record; false while that entry carries the
     * Undefined tag.
     */
    public static final Property showOutdoorAirTemperature = newProperty(4, BBoolean.FALSE.getBoolean(),null);
    
    //Property for the Device Time.
    public static final Property showDeviceTime = newProperty(4, BBoolean.FALSE.getBoolean(),null);
    
    
    
    //Property for the Space Humidity
    public static final Property spaceHumidityNew = newProperty(4, 
                                                               BFloat.make(0.0F).getFloat(), 
                                                               BFacets.make(BFacets.makeNumeric(BUnit.getUnit("percent"), 3)));
    /**
     * Driven by the SpcRH entry of the log-in record in updateSensorConfiguration.
     */
    public static final Property showSpaceHumidity = newProperty(4, BBoolean.FALSE.getBoolean(),null);
    
    
    //Property for the Space CO2
    public static final Property spaceCO2New = newProperty(4, 
                                                           BFloat.make(0.0F).getFloat(), 
                                                           BFacets.make(BFacets.makeNumeric(BUnit.getUnit("parts per million"),0)));
    /**
     * Driven by the SpcCO2 entry of the log-in record in updateSensorConfiguration.
     */
    public static final Property showSpaceCO2 = newProperty(4, BBoolean.FALSE.getBoolean(),null);
    
    //Property for the Discharge Air Temperature
    public static final Property dischargeAirTemperatureNew = newProperty(4, 
                                                               BFloat.make(0.0F).getFloat(), 
                                                               BFacets.make(BFacets.makeNumeric(BUnit.getUnit("celsius"), 1)));
    /**
     * Driven by the DschrgAirTemp entry of the log-in record in updateSensorConfiguration.
     */
    public static final Property showDischargeAirTemperature = newProperty(4, BBoolean.FALSE.getBoolean(),null);
    
//**************************************************************************************************************
    
   //Property for the Fan Points.
    public static final Property fanStatusNew = newProperty(4, 
                                                            BFloat.make(0.0F).getFloat(), 
                                                            null);
    /**
     * Fan speed carries percent facets bounded 0 to 100 with no decimals, while the fan status
     * value above has no facets at all.
     */
    public static final Property fanSpeedNew = newProperty(4, 
                                                           BFloat.make(0.0F).getFloat(), 
                                                           BFacets.make(BFacets.makeNumeric(BUnit.getUnit("percent"),0,0.0,100.0)));

    //Property to indicate whether to show fan is configured.
    public static final Property showFan = newProperty(4, BBoolean.FALSE.getBoolean(),null);
    /**
     * True when the FanDig log-out entry is assigned; it is copied into isDigitalFan and ORed with
     * showFanWithSpeedControl to give showFan.
     */
    public static final Property showDigitalFan = newProperty(4, BBoolean.FALSE.getBoolean(),null);
    /**
     * True when the FanMod log-out entry is assigned, meaning the fan is driven by a speed value
     * rather than a digital state.
     */
    public static final Property showFanWithSpeedControl = newProperty(4, BBoolean.FALSE.getBoolean(),null);

    //Property to indicate whether fan is of digital type
    public static final Property isDigitalFan = newProperty(4,BBoolean.FALSE.getBoolean(),null);
    
//*******************************************Peripheral Heating Points**********************************************************   
  
    //Property for the Peripheral Stages On.
    public static final Property PeripheralStagesOnNew = newProperty(4, 
                                                               BFloat.make(0.0F).getFloat(), 
                                                               BFacets.make(BFacets.makeNumeric(0)));
    
    //Property for the Peripheral Heating Valve position.
    public static final Property PeripheralHeatingValvePositionNew = newProperty(4, 
                                                           BFloat.make(0.0F).getFloat(), 
                                                           BFacets.make(BFacets.makeNumeric(BUnit.getUnit("percent"),0)));
 
//***************************************************Reheat Points*****************************************************************   
   
    //Property for the Stages On.
    public static final Property ReheatStagesOnNew = newProperty(4, 
                                                               BFloat.make(0.0F).getFloat(), 
                                                               BFacets.make(BFacets.makeNumeric(0)));
    
    //Property for the Heating Valve position.
    public static final Property ReheatValvePositionNew = newProperty(4, 
                                                          BFloat.make(0.0F).getFloat(), 
                                                          BFacets.make(BFacets.makeNumeric(BUnit.getUnit("percent"),0)));
 
    
//**********************************************Staged and trim heat*************************************************************************
    
    public static final Property ReheatStagesConfigured = newProperty(4, 0,null);
    /**
     * Holds 0 or 1, depending on whether the PeriphHtgStg log-out entry is assigned; a value of 1
     * makes updateEquipmentConfiguration read the live peripheral stage state from nvoIO3.
     */
    public static final Property PeripheralStagesConfigured = newProperty(4, 0,null);
    
    //Property to indicate stage on or off for peripheral heating
    public static final Property PeripheralStage1New = newProperty(4, BBoolean.FALSE.getBoolean(),null);
    
    
    //Properties to indicate stage on or off for reheat
    public static final Property ReheatStage1New =     newProperty(4, BBoolean.FALSE.getBoolean(),null);
    /**
     * ReheatStage1New to ReheatStage3New are written through composed names ("ReheatStage" + i +
     * "New"), so these slot names must keep that pattern; i runs from 1 to the configured reheat
     * stage count, which is at most 3.
     */
    public static final Property ReheatStage2New =     newProperty(4, BBoolean.FALSE.getBoolean(),null);
    public static final Property ReheatStage3New =     newProperty(4, BBoolean.FALSE.getBoolean(),null);
    
    
    /**
     * Staged and modulating reheat flags come from the HtgStg1 and ReheatMod log-out entries; they
     * decide which reheat override proxy is enabled and which override text is shown.
     */
    public static final Property stagedReheat =        newProperty(4, BBoolean.FALSE.getBoolean(),null);
    public static final Property modReheat =           newProperty(4, BBoolean.FALSE.getBoolean(),null);

    /**
     * Peripheral-heating counterparts, taken from the PeriphHtgStg and PrphHtgMod log-out entries.
     */
    public static final Property stagedPeripheralHeating =        newProperty(4, BBoolean.FALSE.getBoolean(),null);
    public static final Property modPeripheralHeating =           newProperty(4, BBoolean.FALSE.getBoolean(),null);
    

    //Properties for showing the flow parameters
    public static final Property showFlowParamters =      newProperty(4, BBoolean.TRUE.getBoolean(),null);
    /**
     * Unit label for the flow override value; its default agrees with the liters-per-second unit
     * used in the flow facets.
     */
    public static final Property flowValueUnitLable = newProperty(4, "L/s",null);

    
    
    //Property to hold the refs to the Sensor Names
    public static final Property sensorNames = newProperty(4, new BLonVAVSensorNames(),null);
    
    //Property to hold the names configured for the equipments.
    public static final Property equipmentNames = newProperty(4, new BLonVAVEquipmentNames(),null);
    
    
    //Property to hold the override setpoint
    public static final Property overrideSetpoint = newProperty (4,new BLonNumericWritable("nviSetPointOvr","tempP"),null);
 
    //Property to hold the override flow setpoint
    public static final Property overrideFlowSetpoint = newProperty(4,
                                                        new BLonEnumWritable("nviFlowOverride","state",BFlowSetpointOverrideEnum.noOverride.getRange()),
                                                        BFacets.makeEnum(BEnumRange.make(BFlowSetpointOverrideEnum.TYPE)));
    
    //Property to hold the override flow setpoint pressure dependant
    public static final Property overrideFlowSetpointPressureDependant = newProperty(4,
                                                                        new BLonEnumWritable("nviFlowOverride","state",BFlowSetpointOverrideEnumPressureDependant.noOverride.getRange()),
                                                                        BFacets.makeEnum(BEnumRange.make(BFlowSetpointOverrideEnumPressureDependant.TYPE)));
    
    //Property to hold the override occupancy points
    public static final Property overrideOccupancy = newProperty(4,
                                                     new BLonEnumWritable("nviManOcc","occupancy",BLonOccupancyEnum.occNull.getRange()),
                                                     BFacets.makeEnum(BEnumRange.make(BLonOccupancyEnum.TYPE)));
    
    
    //Property to hold the override Digital Fan points
    public static final Property overrideDigitalFan = newProperty(4,
                                                      new BLonEnumWritable("nviFan","state",BStateEnum.stateNul.getRange()),null);
    
    //Property to hold the override Fan points with speed control
    public static final Property overrideFanWithSpeedControl = newProperty(4,
                                                               new BLonNumericWritable("nviFan","value"),null);
    
    //Property to hold the override flow Percentage
    public static final Property flowPercentage = newProperty(4,new BLonNumericWritable("nviFlowOverride","percent"),null);
    //Property to hold the override flow value
    public static final Property flowValue = newProperty(4,new BLonNumericWritable("nviFlowOverride","flow"),null);
    //Property to hold the override peripheral heating stage
    public static final Property overridePeripheralHeatingStage = newProperty(4,new BLonNumericWritable("nviValveOvrd","periphPos"),null);
    //Property to hold the override reheat stage
    public static final Property overrideReheatStage = newProperty(4,new BLonNumericWritable("nviValveOvrd","reheatPos"),null);
    //Property to hold the override reheat mod
    public static final Property overrideReheatMod = newProperty(4,new BLonNumericWritable("nviValveOvrd","reheatPos"),null);
    //Property to hold the override peripheral heating mod
    public static final Property overridePeripheralHeatingMod = newProperty(4,new BLonNumericWritable("nviValveOvrd","periphPos"),null);

    
    
    //property to hold the Graphics point extension of Accessory loops.
    public static final Property accessoryLoop1 = newProperty(4,new BLonVAVAccessoryLoopGraphicsPointExt(),null);
    /**
     * Second accessory-loop extension; updateGraphicsConfiguration refreshes it with loop number
     * 2, and the first one with 1.
     */
    public static final Property accessoryLoop2 = newProperty(4,new BLonVAVAccessoryLoopGraphicsPointExt(),null);	
    	
    /**
     * True when either staged reheat or staged peripheral heating is configured, as computed in
     * updateEquipmentConfiguration.
     */
    public static final Property stagedReheatOrPeripheralHeat =        newProperty(4, BBoolean.FALSE.getBoolean(),null);
    
    /**
     * Default equals the stage wording; updateOverrideConfiguration replaces it with the valve
     * wording, the stage wording or an empty string.
     */
    public static final Property overrideReheatIndicationText =        newProperty(4, "Reheat stages overridden",null);
    /**
     * Same scheme as the reheat indication text, but for peripheral heating.
     */
    public static final Property overridePeripheralHeatingIndicationText =        newProperty(4, "Peripheral heating stages overridden",null);
    
    public static final Property isDeviceOnline =        newProperty(4, BBoolean.FALSE.getBoolean(),null);
    /**
     * Set from the device state after a configuration save, and set true after a configuration
     * load from the device or a download to it.
     */
    public static final Property isDeviceCommissioned =        newProperty(4, BBoolean.FALSE.getBoolean(),null);


    /**
     * Status slot that starts at the default status.
     */
    public static final Property status = newProperty(4, BStatus.DEFAULT,null);
    
    //Index of the NV used to get the configuration details of the device 
    private static final int LOG_IN_VAV_NV_INDEX = 73;
    /**
     * Index passed to getNetworkConfig for the log-out record; its entries say which outputs (fan,
     * damper, reheat, peripheral heating) are assigned.
     */
    private static final int LOG_OUT_VAV_NV_INDEX = 67;
    /**
     * Index of the record whose PressDependent field decides between the pressure-independent and
     * pressure-dependent flow overrides.
     */
    private static final int FLOW_LOOP_NV_INDEX = 98;
    /**
     * Tag value that marks a log-out entry as unassigned; each equipment flag is set by comparing
     * against it.
     */
    private static final String UNDEFINED = "Undefined";
    /**
     * Index of the record whose Reheat tag gives the reheat stage count through
     * getNumberOfReheatStagesConfigured.
     */
    private static final int HEAT_NV_INDEX = 60;
    /**
     * Index of the record whose Type tag is searched for ParallelFanTempCtrl, which adds one stage
     * to the reheat override range.
     */
    private static final int FAN_NV_INDEX = 91;

    /**
     * Indication texts picked by updateOverrideConfiguration: valve wording when the modulating
     * output is assigned, stage wording otherwise.
     */
    private static final String REHEAT_STAGE_OVERRIDDEN_TEXT = "Reheat stages overridden";
    private static final String REHEAT_VALVE_OVERRIDDEN_TEXT = "Reheat valve position overridden";
    private static final String PERIPHERAL_HEATING_STAGE_OVERRIDDEN_TEXT = "Peripheral heating stages overridden";
    private static final String PERIPHERAL_HEATING_VALVE_OVERRIDDEN_TEXT = "Peripheral heating valve position overridden";

    
    /**
     * Actions fired by links from the device topics; the framework dispatches each invoke to the
     * matching doXxx method below.
     */
    public static final Action updateConfiguration = newAction(4,null);
    public static final Action updateDeviceCommissionedStatusAfterSave = newAction(4,null);
    public static final Action updateDeviceCommissionedStatusAfterDownload = newAction(4,null);
    /**
     * Link slot names. subscribeForConfigurationChanges adds a link only when no slot with that
     * name exists yet, so restarting the component does not add duplicate links.
     */
    private static final String CONFIG_SAVED_TOPIC_LINK_NAME = "ConfigurationSavedTopic";
    private static final String UPLOAD_TOPIC_LINK_NAME = "UploadTopic";
    private static final String UPLOAD_TOPIC_LINK_NAME_DOWNLOAD_STATUS = "UploadTopicDownloadStatus";
    private static final String DEVICE_STATUS_CHANGE_TOPIC_LINK_NAME = "DeviceStatusTopic";
    private static final String DOWNLOAD_TOPIC_LINK_NAME = "DownloadTopic";
    private static final String CONFIG_SAVED_TOPIC_LINK_NAME_DOWNLOAD_STATUS = "ConfigurationSavedTopicDownloadStatus";
    /**
     * Assigned in the static block at the end of the class.
     */
    private static final Log LOG;
    
	/////////////////////////////////////////////////////////////////
    // Accessors
    /////////////////////////////////////////////////////////////////    
	public  BPxView getVAV () 							    { return (BPxView)get(VAV); }
	/**
	 * The accessor pairs below read and write the slots declared above, and each setter passes a
	 * null context.
	 */
	public  void    setVAV (BPxView v)   					{ set(VAV,v,null); }
    
	public  BPxView getAccessoryLoops () 							    { return (BPxView)get(AccessoryLoops); }
	public  void    setAccessoryLoops (BPxView v)   					{ set(AccessoryLoops,v,null); }

	
	
	public  BIcon getIcon () 							{ return (BIcon)get(icon); }
	public  void    setIcon (BIcon v)   				{ set(icon,v,null); }
	
	/**
	 * The poll manager child is the BLonVAVProxyPoint instance created as the property default.
	 */
	public BLonVAVProxyPoint getPollManager()                               {return (BLonVAVProxyPoint)get(pollManager);}
    public void setPollManager(BLonVAVProxyPoint point)       {set(pollManager, point,null);}
	
	
	/**
	 * Returned as BEnum; the default value is the occupancy enum made from -1, and the facets take
	 * their range from BLonOccupancyEnum.
	 */
	public  BEnum getEffectiveOccupancyNew () 					{ return (BEnum)get(effectiveOccupancyNew); }
	public  void    setEffectiveOccupancyNew(BEnum end)   		{ set(effectiveOccupancyNew,end,null); }

	public  boolean getDeviceModeStatusNew () 					{ return getBoolean(deviceModeStatusNew); }
	public  void    setDeviceModeStatusNew(boolean st)   		{ setBoolean(deviceModeStatusNew,st,null); }
	public  boolean getShowDeviceModeStatus () 					{ return getBoolean(showDeviceModeStatus); }
	public  void    setShowDeviceModeStatus(boolean st)   		{ setBoolean(showDeviceModeStatus,st,null); }

	public  float getEffectiveTemperatureSetpointNew () 		{ return getFloat(effectiveTemperatureSetpointNew); }
	public  void    setEffectiveTemperatureSetpointNew(float st){ setFloat(effectiveTemperatureSetpointNew,st,null); }

	public  float getEffectiveFlowSetpointNew () 				{ return getFloat(effectiveFlowSetpointNew); }
	public  void    setEffectiveFlowSetpointNew(float st)   	{ setFloat(effectiveFlowSetpointNew,st,null); }

	public  float getTerminalLoadNew (){ return getFloat(terminalLoadNew); }
	public  void  setTerminalLoadNew(float st){ setFloat(terminalLoadNew,st,null); }

	/**
	 * Device time parts are stored as plain ints, except the month, which is stored as a
	 * BMonthEnum slot.
	 */
	public  int getYearNew () 					    { return getInt(yearNew); }
	public  void    setYearNew(int st)     			{ setInt(yearNew,st,null); }

	public  BEnum getMonthNew () 					    { return (BEnum)get(monthNew);}
	public  void    setMonthNew(BEnum end)     		{ set(monthNew,end,null); }

	public  int getDayNew () 					    { return getInt(dayNew); }
	public  void    setDayNew(int st)     			{ setInt(dayNew,st,null); }

	public  int getHourNew () 					    { return getInt(hourNew); }
	public  void    setHourNew(int st)     			{ setInt(hourNew,st,null); }
	
	public  int getMinuteNew () 					    { return getInt(minuteNew); }
	public  void    setMinuteNew(int st)     			{ setInt(minuteNew,st,null); }
	
	public  int getSecondNew () 					    { return getInt(secondNew); }
	public  void    setSecondNew(int st)     			{ setInt(secondNew,st,null); }
	
	public  BEnum getDeviceModeNew () 					{ return (BEnum)get(deviceModeNew); }
	public  void    setDeviceModeNew(BEnum end)   		{ set(deviceModeNew,end,null); }

	public  float getSpaceTemperatureNew () 			{ return getFloat(spaceTemperatureNew); }
	public  void    setSpaceTemperatureNew(float end)   { setFloat(spaceTemperatureNew,end,null); }
	public  boolean getShowSpaceTemperature () 					{ return getBoolean(showSpaceTemperature); }
	public  void    setShowSpaceTemperature(boolean st)   		{ setBoolean(showSpaceTemperature,st,null); }

    public  float getAirFlowNew () 						{ return getFloat(airFlowNew); }
    public  void    setAirFlowNew(float st)   			{ setFloat(airFlowNew,st,null); }

    public  float getDamperPositionNew () 				{ return getFloat(damperPositionNew); }
    public  void    setDamperPositionNew(float st)  	{ setFloat(damperPositionNew,st,null); }
    public  boolean getShowDamperPosition () 					{ return getBoolean(showDamperPosition); }
    public  void    setShowDamperPosition(boolean st)   		{ setBoolean(showDamperPosition,st,null); }

    public  float getSupplyTemperatureNew () 			{ return getFloat(supplyTemperatureNew); }
    public  void    setSupplyTemperatureNew(float st)   { setFloat(supplyTemperatureNew,st,null); }
    public  boolean getShowSupplyTemperature () 					{ return getBoolean(showSupplyTemperature); }
    public  void    setShowSupplyTemperature(boolean st)   		{ setBoolean(showSupplyTemperature,st,null); }

    public  float getOutdoorAirTemperatureNew () 		{ return getFloat(outdoorAirTemperatureNew); }
    public  void    setOutdoorAirTemperatureNew(float st){ setFloat(outdoorAirTemperatureNew,st,null); }
    public  boolean getShowOutdoorAirTemperature () 					{ return getBoolean(showOutdoorAirTemperature); }
    public  void    setShowOutdoorAirTemperature(boolean st)   		{ setBoolean(showOutdoorAirTemperature,st,null); }

    public  boolean getShowDeviceTime () 					    { return getBoolean(showDeviceTime); }
    public  void    setShowDeviceTime(boolean st)   		    { setBoolean(showDeviceTime,st,null); }


    public  float getSpaceHumidityNew () 				{ return getFloat(spaceHumidityNew); }
    public  void    setSpaceHumidityNew(float st)   	{ setFloat(spaceHumidityNew,st,null); }
    public  boolean getShowSpaceHumidity () 					{ return getBoolean(showSpaceHumidity); }
    public  void    setShowSpaceHumidity(boolean st)   		{ setBoolean(showSpaceHumidity,st,null); }

    public  float getSpaceCO2New () 					{ return getFloat(spaceCO2New); }
    public  void    setSpaceCO2New(float end)   		{ setFloat(spaceCO2New,end,null); }
    public  boolean getShowSpaceCO2 () 					{ return getBoolean(showSpaceCO2); }
    public  void    setShowSpaceCO2(boolean st)   		{ setBoolean(showSpaceCO2,st,null); }

    public  float getDischargeAirTemperatureNew () 		{ return getFloat(dischargeAirTemperatureNew); }
    public  void    setDischargeAirTemperatureNew(float st)     { setFloat(dischargeAirTemperatureNew,st,null); }
    public  boolean getShowDischargeAirTemperature () 					{ return getBoolean(showDischargeAirTemperature); }
    public  void    setShowDischargeAirTemperature(boolean st)   		{ setBoolean(showDischargeAirTemperature,st,null); }

    public  float getFanStatusNew () 					{ return getFloat(fanStatusNew); }
    public  void    setFanStatusNew(float st)   		{ setFloat(fanStatusNew,st,null); }

    public  float getFanSpeedNew () 					{ return getFloat(fanSpeedNew); }
    public  void    setFanSpeedNew(float st)   			{ setFloat(fanSpeedNew,st,null); }
    
    public  boolean getShowFan() 				{ return getBoolean(showFan); }
    public  void    setShowFan(boolean st)   	{ setBoolean(showFan,st,null); }
    
    public  boolean getShowDigitalFan() 				{ return getBoolean(showDigitalFan); }
    public  void    setShowDigitalFan(boolean st)   	{ setBoolean(showDigitalFan,st,null); }
    
    public  boolean getShowFanWithSpeedControl() 				{ return getBoolean(showFanWithSpeedControl); }
    public  void    setShowFanWithSpeedControl(boolean st)   	{ setBoolean(showFanWithSpeedControl,st,null); }

    public  boolean getIsDigitalFan() 				{ return getBoolean(isDigitalFan); }
    public  void    setIsDigitalFan(boolean st)   	{ setBoolean(isDigitalFan,st,null); }
    
    public  float getPeripheralStagesOnNew () 								{ return getFloat(PeripheralStagesOnNew); }
    public  void    setPeripheralStagesOnNew(float st)   					{ setFloat(PeripheralStagesOnNew,st,null); }

    public  float getPeripheralHeatingValvePositionNew () 								{ return getFloat(PeripheralHeatingValvePositionNew); }
    public  void    setPeripheralHeatingValvePositionNew(float st)   					{ setFloat(PeripheralHeatingValvePositionNew,st,null); }

    public  float getReheatStagesOnNew () 										{ return getFloat(ReheatStagesOnNew); }
    public  void    setReheatStagesOnNew(float st)   							{ setFloat(ReheatStagesOnNew,st,null); }

    public  float getReheatValvePositionNew () 									{ return getFloat(ReheatValvePositionNew); }
    public  void    setReheatValvePositionNew(float st)   						{ setFloat(ReheatValvePositionNew,st,null); }

    public  int getReheatStagesConfigured() 				{ return getInt(ReheatStagesConfigured); }
    public  void    setReheatStagesConfigured(int st)   	{ setInt(ReheatStagesConfigured,st,null); }

    public  int getPeripheralStagesConfigured() 				{ return getInt(PeripheralStagesConfigured); }
    public  void    setPeripheralStagesConfigured(int st)   	{ setInt(PeripheralStagesConfigured,st,null); }

    
    public  boolean getPeripheralStage1New () 							{ return getBoolean(PeripheralStage1New); }
    public  void    setPeripheralStage1New(boolean st)   				{ setBoolean(PeripheralStage1New,st,null); }

    public  boolean getReheatStage1New () 								{ return getBoolean(ReheatStage1New); }
    public  void    setReheatStage1New(boolean st)   				{ setBoolean(ReheatStage1New,st,null); }

    public  boolean getReheatStage2New () 								{ return getBoolean(ReheatStage2New); }
    public  void    setReheatStage2New(boolean st)   				{ setBoolean(ReheatStage2New,st,null); }

    public  boolean getReheatStage3New () 								{ return getBoolean(ReheatStage3New); }
    public  void    setReheatStage3New(boolean st)   				{ setBoolean(ReheatStage3New,st,null); }

    public  boolean getStagedReheat () 								{ return getBoolean(stagedReheat); }
    public  void    setStagedReheat(boolean st)   				    { setBoolean(stagedReheat,st,null); }

    public  boolean getModReheat () 								{ return getBoolean(modReheat); }
    public  void    setModReheat(boolean st)   				        { setBoolean(modReheat,st,null); }

    public  boolean getStagedPeripheralHeating () 								{ return getBoolean(stagedPeripheralHeating); }
    public  void    setStagedPeripheralHeating(boolean st)   				    { setBoolean(stagedPeripheralHeating,st,null); }

    public  boolean getModPeripheralHeating () 								{ return getBoolean(modPeripheralHeating); }
    public  void    setModPeripheralHeating(boolean st)   				        { setBoolean(modPeripheralHeating,st,null); }

    public  boolean getShowFlowParamters () 								    { return getBoolean(showFlowParamters); }
    public  void    setShowFlowParamters(boolean st)   				            { setBoolean(showFlowParamters,st,null); }

    /**
     * String slots use getString and setString because the property defaults are plain strings.
     */
    public  String getFlowValueUnitLable() 				        { return getString(flowValueUnitLable); }
    public  void    setFlowValueUnitLable(String st)   			{ setString(flowValueUnitLable,st,null); }


    public  BLonVAVSensorNames getSensorNames () 									{ return (BLonVAVSensorNames)get(sensorNames); }
    public  void    setSensorNames(BLonVAVSensorNames end)   						{ set(sensorNames,end,null); }

    public  BLonVAVEquipmentNames getEquipmentNames () 									{ return (BLonVAVEquipmentNames)get(equipmentNames); }
    public  void    setEquipmentNames(BLonVAVEquipmentNames end)   						{ set(equipmentNames,end,null); }

    //Setpoint override
    public  BLonNumericWritable getOverrideSetpoint() 								{ return (BLonNumericWritable)get(overrideSetpoint); }
    public  void    setOverrideSetpoint(BLonNumericWritable st)   					{ set(overrideSetpoint,st,null); }

    /**
     * Two flow override slots exist, and updateFlowConfiguration enables the proxy of only one of
     * them, based on the pressure type.
     */
    public  BLonEnumWritable getOverrideFlowSetpoint() 								{ return (BLonEnumWritable)get(overrideFlowSetpoint); }
    public  void    setOverrideFlowSetpoint(BLonEnumWritable st)   					{ set(overrideFlowSetpoint,st,null); }

    public  BLonEnumWritable getOverrideFlowSetpointPressureDependant() 								{ return (BLonEnumWritable)get(overrideFlowSetpointPressureDependant); }
    public  void    setOverrideFlowSetpointPressureDependant(BLonEnumWritable st)   					{ set(overrideFlowSetpointPressureDependant,st,null); }

    public  BLonEnumWritable getOverrideOccupancy() 								{ return (BLonEnumWritable)get(overrideOccupancy); }
    public  void    setOverrideOccupancy(BLonEnumWritable st)   					{ set(overrideOccupancy,st,null); }
    
    public  BLonEnumWritable getOverrideDigitalFan() 								{ return (BLonEnumWritable)get(overrideDigitalFan); }
    public  void    setOverrideDigitalFan(BLonEnumWritable st)   					{ set(overrideDigitalFan,st,null); }

    public  BLonNumericWritable getOverrideFanWithSpeedControl() 								{ return (BLonNumericWritable)get(overrideFanWithSpeedControl); }
    public  void    setOverrideFanWithSpeedControl(BLonNumericWritable st)   					{ set(overrideFanWithSpeedControl,st,null); }

    public  BLonNumericWritable getFlowPercentage() 								{ return (BLonNumericWritable)get(flowPercentage); }
    public  void    setFlowPercentage(BLonNumericWritable st)   					{ set(flowPercentage,st,null); }

    public  BLonNumericWritable getFlowValue() 								{ return (BLonNumericWritable)get(flowValue); }
    public  void    setFlowValue(BLonNumericWritable st)   					{ set(flowValue,st,null); }

    public  BLonNumericWritable getOverridePeripheralHeatingStage() 								{ return (BLonNumericWritable)get(overridePeripheralHeatingStage); }
    public  void    setOverridePeripheralHeatingStage(BLonNumericWritable st)   					{ set(overridePeripheralHeatingStage,st,null); }

    public  BLonNumericWritable getOverrideReheatStage() 								{ return (BLonNumericWritable)get(overrideReheatStage); }
    public  void    setOverrideReheatStage(BLonNumericWritable st)   					{ set(overrideReheatStage,st,null); }

    public  BLonNumericWritable getOverrideReheatMod() 								{ return (BLonNumericWritable)get(overrideReheatMod); }
    public  void    setOverrideReheatMod(BLonNumericWritable st)   					{ set(overrideReheatMod,st,null); }

    public  BLonNumericWritable getOverridePeripheralHeatingMod() 								{ return (BLonNumericWritable)get(overridePeripheralHeatingMod); }
    public  void    setOverridePeripheralHeatingMod(BLonNumericWritable st)   					{ set(overridePeripheralHeatingMod,st,null); }


    /**
     * Accessory-loop children are full point extensions with their own updateGraphicsConfiguration
     * method.
     */
    public  BLonVAVAccessoryLoopGraphicsPointExt getAccessoryLoop1() 				    { return (BLonVAVAccessoryLoopGraphicsPointExt)get(accessoryLoop1); }
    public  void    setAccessoryLoop1(BLonVAVAccessoryLoopGraphicsPointExt acc1)   		{ set(accessoryLoop1,acc1,null); }

    public  BLonVAVAccessoryLoopGraphicsPointExt getAccessoryLoop2() 				    { return (BLonVAVAccessoryLoopGraphicsPointExt)get(accessoryLoop2); }
    public  void    setAccessoryLoop2(BLonVAVAccessoryLoopGraphicsPointExt acc2)   		{ set(accessoryLoop2,acc2,null); }

    public  boolean getStagedReheatOrPeripheralHeat () 				{ return getBoolean(stagedReheatOrPeripheralHeat); }
    public  void    setStagedReheatOrPeripheralHeat(boolean st)   	{ setBoolean(stagedReheatOrPeripheralHeat,st,null); }
    
    
    public  String getOverrideReheatIndicationText() 				{ return getString(overrideReheatIndicationText); }
    public  void    setOverrideReheatIndicationText(String st)   	{ setString(overrideReheatIndicationText,st,null); }

    public  String getOverridePeripheralHeatingIndicationText() 				{ return getString(overridePeripheralHeatingIndicationText); }
    public  void    setOverridePeripheralHeatingIndicationText(String st)   	{ setString(overridePeripheralHeatingIndicationText,st,null); }

    public  boolean getIsDeviceOnline () 			{ return getBoolean(isDeviceOnline); }
    public  void    setIsDeviceOnline(boolean st)   { setBoolean(isDeviceOnline,st,null); }
    
    public  boolean getIsDeviceCommissioned () 			{ return getBoolean(isDeviceCommissioned); }
    public  void    setIsDeviceCommissioned(boolean st)   { setBoolean(isDeviceCommissioned,st,null); }
    
    public  BStatus getStatus () 						{ return (BStatus)get(status); }
    public  void    setStatus(BStatus st)   			{ set(status,st,null); }

	/**
	 * Calling these goes through the action slots, the same path the topic links take, so the
	 * doXxx handlers run in both cases.
	 */
	public void  updateConfiguration() {invoke(updateConfiguration,null,null);}
	public void  updateDeviceCommissionedStatusAfterSave() {invoke(updateDeviceCommissionedStatusAfterSave,null,null);}
	public void  updateDeviceCommissionedStatusAfterDownload() {invoke(updateDeviceCommissionedStatusAfterDownload,null,null);}

    /////////////////////////////////////////////////////////////////
    // Type
    /////////////////////////////////////////////////////////////////
    public Type getType() { return TYPE; }
	/**
	 * TYPE is loaded by reflection on this class and returned by getType.
	 */
	public static final Type TYPE = Sys.loadType(BLonVAVGraphicsPointExt.class);

	/**
	 * Start-up order: the topic links are created first so that later saves, loads and downloads
	 * re-run the update; facets are applied before the released defaults are written; the first
	 * graphics update then runs on the starting thread rather than on a new one; commissioned
	 * status is read last.
	 */
	public void started() throws Exception
	{
		// Calls the base start first so that the extension's parent device is available before
		// links are made to it and it is read.
		super.started();
		subscribeForConfigurationChanges();
		setFacets();
		setDefaults();
	    updateGraphicsConfiguration();
	    updateDeviceCommissionedStatusAfterSave();
	}

	/**
	 * Adds up to five links from the parent device's topics to this extension's actions.
	 * configurationSaved feeds both updateConfiguration and the after-save status check.
	 * configurationLoadedFromDevice feeds both updateConfiguration and the after-download status.
	 * configurationDownloadedToDevice feeds only the after-download status.
	 */
	private final void subscribeForConfigurationChanges()
	{
		
		// A saved configuration re-runs the graphics update.
		if (getSlot(CONFIG_SAVED_TOPIC_LINK_NAME) == null)
			linkTo(CONFIG_SAVED_TOPIC_LINK_NAME, getDevice(), BAscotLonDevice.configurationSaved, updateConfiguration);
		
		// A configuration loaded from the device also re-runs the graphics update.
		if (getSlot(UPLOAD_TOPIC_LINK_NAME) == null)
			linkTo(UPLOAD_TOPIC_LINK_NAME, getDevice(), BAscotLonDevice.configurationLoadedFromDevice, updateConfiguration);
		
		// The same load topic also marks the device as commissioned.
		if (getSlot(UPLOAD_TOPIC_LINK_NAME_DOWNLOAD_STATUS) == null)
			linkTo(UPLOAD_TOPIC_LINK_NAME_DOWNLOAD_STATUS, getDevice(), BAscotLonDevice.configurationLoadedFromDevice, updateDeviceCommissionedStatusAfterDownload);
		
		// A download to the device marks it as commissioned.
		if (getSlot(DOWNLOAD_TOPIC_LINK_NAME) == null)
			linkTo(DOWNLOAD_TOPIC_LINK_NAME, getDevice(), BAscotLonDevice.configurationDownloadedToDevice, updateDeviceCommissionedStatusAfterDownload);
		
		// A save re-reads commissioned status from the device state instead of setting it to true.
		if (getSlot(CONFIG_SAVED_TOPIC_LINK_NAME_DOWNLOAD_STATUS) == null)
			linkTo(CONFIG_SAVED_TOPIC_LINK_NAME_DOWNLOAD_STATUS, getDevice(), BAscotLonDevice.configurationSaved, updateDeviceCommissionedStatusAfterSave);
     }
	
	/**
	 * Action handler that starts a new thread for each event, so the firing topic returns without
	 * waiting for the configuration reads done by updateGraphicsConfiguration.
	 */
	public void doUpdateConfiguration()
	{
		LOG.trace("Calling update configuration in a separate thread");
		Runnable updateConfiguration = new Runnable(){public void run(){updateGraphicsConfiguration();}};
		Thread updateConfigurationThread = new Thread(updateConfiguration);
		// The thread is neither joined nor kept, so the action returns at once, and any exception
		// surfaces only on that thread.
		updateConfigurationThread.start();
	}
        
    /**
     * Invokes the device's getDeviceStateAction and copies the commissioned answer from the
     * returned state into isDeviceCommissioned. The parent must be a BLonDevice that has that
     * action, and the result must be a BDeviceState, or a cast here fails.
     */
    public void doUpdateDeviceCommissionedStatusAfterSave(){
		BLonDevice device = (BLonDevice) getDevice();
		Action getDeviceStateAction = device.getAction("getDeviceStateAction"); 
		BDeviceState state = (BDeviceState) device.invoke(getDeviceStateAction, null); 
		setIsDeviceCommissioned(state.doIsDeviceCommissioned().getBoolean());
	}
        
    /**
     * A completed load or download marks the device as commissioned without querying it.
     */
    public void doUpdateDeviceCommissionedStatusAfterDownload(){
		setIsDeviceCommissioned(true);
	}
    
    /**
     * Applies units and ranges to the override writables: percent overrides are bounded 0 to 100,
     * the flow value 0 to 65535 in liters per second, and each enum override is limited to its
     * enum's range.
     */
    protected void setFacets()
    {
		getOverrideOccupancy().setFacets(BFacets.makeEnum(BEnumRange.make(BLonOccupancyEnum.TYPE)));
		//Setpoint range 40 to 100 degrees Fahrenheit, expressed in Celsius
		getOverrideSetpoint().setFacets(BFacets.makeNumeric(BUnit.getUnit("celsius"),1,4.444444444444445,37.77777777777778));
		// Both flow override enums take their range from the noOverride member, the same range the
		// writables were built with.
		getOverrideFlowSetpoint().setFacets(BFacets.makeEnum(BFlowSetpointOverrideEnum.noOverride.getRange()));
		getOverrideFlowSetpointPressureDependant().setFacets(BFacets.makeEnum(BFlowSetpointOverrideEnumPressureDependant.noOverride.getRange()));
		getFlowPercentage().setFacets(BFacets.makeNumeric(BUnit.getUnit("percent"),0,0.0,100.0));
		getFlowValue().setFacets(BFacets.makeNumeric(BUnit.getUnit("liters per second"),0,0.0,65535.0));
        getOverrideReheatMod().setFacets(BFacets.makeNumeric(BUnit.getUnit("percent"),0,0.0,100.0));
        getOverridePeripheralHeatingMod().setFacets(BFacets.makeNumeric(BUnit.getUnit("percent"),0,0.0,100.0));
        getOverrideFanWithSpeedControl().setFacets(BFacets.makeNumeric(BUnit.getUnit("percent"),0,0.0,100.0));
        getOverrideDigitalFan().setFacets(BFacets.makeEnum(BEnumRange.make(BStateEnum.TYPE)));
    }
    
    /**
     * Puts each override writable into its released state: NaN for numeric overrides, and the null
     * or no-override member for enum overrides.
     */
    protected void setDefaults()
    {
		getOverrideSetpoint().set(BDouble.NaN);
		getOverrideFlowSetpoint().set(BDynamicEnum.make(BFlowSetpointOverrideEnum.noOverride));
		getOverrideFlowSetpointPressureDependant().set(BDynamicEnum.make(BFlowSetpointOverrideEnumPressureDependant.noOverride));
		getOverrideOccupancy().set(BDynamicEnum.make(BLonOccupancyEnum.occNull));
		getOverrideDigitalFan().set(BDynamicEnum.make(BStateEnum.stateNul));
		getOverrideFanWithSpeedControl().set(BDouble.NaN);
        getOverrideReheatStage().set(BDouble.NaN);
        getOverridePeripheralHeatingStage().set(BDouble.NaN);
        getOverrideReheatMod().set(BDouble.NaN);
        getOverridePeripheralHeatingMod().set(BDouble.NaN);
	}
    
    /**
     * 
     * Method Name : updateGraphicsConfiguration(...)<BR>
     * Description : Updates the sensor, equipment, flow and override properties and the accessory loops from the device configuration.
     * 
     */
    public void updateGraphicsConfiguration()
    {
		// Logs the name of the running thread, which shows whether the call came from started or
		// from the action's own thread.
		LOG.trace(new StringBuffer().append("Thread.name: ").append(Thread.currentThread().getName()).toString());
    	// The parent must be a BLonDevice. The three records are read once here and passed to the
    	// helpers.
    	BLonDevice device = (BLonDevice)getDevice();
		BNetworkConfig logIn = device.getNetworkConfig(LOG_IN_VAV_NV_INDEX);
		BNetworkConfig logOut = device.getNetworkConfig(LOG_OUT_VAV_NV_INDEX);
		BNetworkConfig flowLoop = device.getNetworkConfig(FLOW_LOOP_NV_INDEX);
        
    	// Order matters: updateEquipmentConfiguration sets the modReheat, stagedReheat and
    	// peripheral heating flags that updateOverrideConfiguration reads, so the override texts
    	// are computed after it.
    	updateSensorConfiguration(device, logIn);
		updateEquipmentConfiguration(device, logOut);
    	updateFlowConfiguration(device, flowLoop);
		updateOverrideConfiguration();
		// The accessory loops are refreshed last, each with its loop number.
		getAccessoryLoop1().updateGraphicsConfiguration(1);
		getAccessoryLoop2().updateGraphicsConfiguration(2);
    }
    
	/**
	 * Picks each heating override text from the flags set by updateEquipmentConfiguration, then
	 * blanks it when neither form of heating is configured. Example: modReheat false and
	 * stagedReheat true gives "Reheat stages overridden"; modReheat true gives the valve wording;
	 * both false give an empty string.
	 */
	protected void updateOverrideConfiguration()
	{	
		setOverrideReheatIndicationText(getModReheat() ? REHEAT_VALVE_OVERRIDDEN_TEXT : REHEAT_STAGE_OVERRIDDEN_TEXT);
		setOverridePeripheralHeatingIndicationText(getModPeripheralHeating() ? PERIPHERAL_HEATING_VALVE_OVERRIDDEN_TEXT : PERIPHERAL_HEATING_STAGE_OVERRIDDEN_TEXT);
		
		if(!getModReheat() && !getStagedReheat())
		{
			setOverrideReheatIndicationText("");
		}
		if(!getModPeripheralHeating() && !getStagedPeripheralHeating())
		{
			setOverridePeripheralHeatingIndicationText("");
		}
		
	  }

    /**
     * Decides which flow override applies, using the PressDependent tag of the flow record.
     * showFlowParamters still holds the previous pressure-independent result when it is read, so
     * the test below is true only when the pressure type changed since the last update. In that
     * case both flow overrides are released with auto() before the proxies are switched. Example:
     * stored true and now PressureDependent gives pressIndependent false, so both are released and
     * only the pressure-dependent proxy stays enabled.
     */
    private final void updateFlowConfiguration(BLonDevice device, BNetworkConfig flowLoop)
    {
		BLonEnum pressDependent = (BLonEnum) flowLoop.get("PressDependent");
		boolean pressIndependent = pressDependent.getEnum().getTag().equals(BPressureTypeEnum.PressureIndependent.getTag());
		boolean showFlow = getShowFlowParamters();
		setShowFlowParamters(pressIndependent);
		// This condition is the same as pressIndependent != showFlow.
		if((pressIndependent && !showFlow) || (showFlow && !pressIndependent))
		{
			getOverrideFlowSetpointPressureDependant().auto();
			getOverrideFlowSetpoint().auto();
		}
		
		// Exactly one of the two flow override proxies is enabled, the one matching the current
		// pressure type.
		BProxyExt pext = (BProxyExt) getOverrideFlowSetpoint().getProxyExt();
		pext.setEnabled(pressIndependent);
	 
		pext = (BProxyExt) getOverrideFlowSetpointPressureDependant().getProxyExt();
		pext.setEnabled(!pressIndependent);	
	}

	/**
	 * Method Name : updateSensorConfiguration
	 * @param device
	 * @param logIn
	 * 
	 * Description : Based on the sensors selected configuration the Properties are updated, also the sensor names are updated based.
	 */
	protected void updateSensorConfiguration(BLonDevice device,BNetworkConfig logIn)
    {
    	// Each sensor is shown unless its log-in tag equals the Undefined tag of its enum; the
    	// comparison is by tag string, so each enum type only supplies that string.
    	BLonEnum sensor = (BLonEnum) logIn.get("SpcTemp");
		setShowSpaceTemperature(sensor.getEnum().getTag().equals(BSpaceTemperatureConventionalEnum.Undefined.getTag()) ? false: true);	
	
		sensor = (BLonEnum) logIn.get("SpcRH");
		setShowSpaceHumidity(sensor.getEnum().getTag().equals(BSpaceHumidityConv.Undefined.getTag()) ? false: true);
	
		sensor = (BLonEnum) logIn.get("SpcCO2");
		setShowSpaceCO2(sensor.getEnum().getTag().equals(BSpaceCO2.Undefined.getTag()) ? false: true);
	
		sensor = (BLonEnum) logIn.get("DschrgAirTemp");
		setShowDischargeAirTemperature(sensor.getEnum().getTag().equals(BDischargeTemperatureEnum.Undefined.getTag()) ? false: true);
		
		sensor = (BLonEnum) logIn.get("OdTemp");
		setShowOutdoorAirTemperature(sensor.getEnum().getTag().equals(BOutdoorAirtemperatureEnum.Undefined.getTag()) ? false: true);
		
		sensor = (BLonEnum) logIn.get("SplyTemp");
		setShowSupplyTemperature(sensor.getEnum().getTag().equals(BOutdoorAirtemperatureEnum.Undefined.getTag()) ? false: true);
	
		// Sensor names are refreshed from the same log-in record after the show flags are set.
		getSensorNames().updateConfiguration(device,logIn);
	
    }
    
	/**
	 * Method Name : updateEquipmentConfiguration
	 * @param device
	 * @param logOut
	 * 
	 * Description : Based on the equipment selected the properties of the device points are set. In addition the device points are configured with names
	 */
	protected void updateEquipmentConfiguration(BLonDevice device, BNetworkConfig logOut)
    {
		
		// Two more records supply the reheat type tag and the fan type tag.
		BNetworkConfig heatPointConfig = device.getNetworkConfig(HEAT_NV_INDEX);
		BNetworkConfig fanPointConfig = device.getNetworkConfig(FAN_NV_INDEX);
		BLonEnum heat = (BLonEnum)heatPointConfig.get("Reheat");
		String heatStr = heat.getEnum().getTag();
		BLonEnum fanType = (BLonEnum)fanPointConfig.get("Type");
		String fanTypeStr = fanType.getEnum().getTag();
		
		// offset is 1 when the fan type tag contains ParallelFanTempCtrl and 0 otherwise. It is
		// added only to the reheat override's stage range, never to ReheatStagesConfigured.
		int offset = 0;
		if(fanTypeStr.indexOf("ParallelFanTempCtrl") >= 0)
		{	
			offset = 1;
		}
		int stageOffset = offset;
		//digital Fan
		BLonEnum fan = (BLonEnum) logOut.get("FanDig");
		// One variable is reused for each log-out entry, and each flag is true when the entry's
		// tag differs from "Undefined".
		setShowDigitalFan(fan.getEnum().getTag().equals(UNDEFINED) ? false : true);	
		
		//Fan with Speed Control.
		fan = (BLonEnum) logOut.get("FanMod");
		setShowFanWithSpeedControl(fan.getEnum().getTag().equals(UNDEFINED) ? false : true);			
		// showFan is the OR of both fan kinds, and isDigitalFan mirrors showDigitalFan.
		setShowFan((getShowDigitalFan() || getShowFanWithSpeedControl())? true : false);
		setIsDigitalFan(getShowDigitalFan());
		
		fan = (BLonEnum) logOut.get("ClgDmpr");
		setShowDamperPosition(fan.getEnum().getTag().equals(UNDEFINED) ? false : true);			
		
		fan = (BLonEnum) logOut.get("ReheatMod");
		setModReheat(fan.getEnum().getTag().equals(UNDEFINED) ? false : true);			
		
		fan = (BLonEnum) logOut.get("PrphHtgMod");
		setModPeripheralHeating(fan.getEnum().getTag().equals(UNDEFINED) ? false : true);

		
		
		fan = (BLonEnum) logOut.get("HtgStg1");
		setStagedReheat(fan.getEnum().getTag().equals(UNDEFINED) ? false : true);			
	
	
 		// fan still holds this PeriphHtgStg entry when the peripheral stage count is computed
 		// below, so that count is 1 exactly when staged peripheral heating is configured.
 		fan = (BLonEnum) logOut.get("PeriphHtgStg");
 		setStagedPeripheralHeating(fan.getEnum().getTag().equals(UNDEFINED) ? false : true);
		setStagedReheatOrPeripheralHeat( (getStagedReheat() || getStagedPeripheralHeating()));
 		
		// Example: a Reheat tag of "TwoStageReheat" gives 2 configured reheat stages.
		setReheatStagesConfigured(getNumberOfReheatStagesConfigured(heatStr));
		setPeripheralStagesConfigured((fan.getEnum().getTag().equals(UNDEFINED) == true) ? 0 : 1);

		
		// The peripheral stage override proxy is enabled only for staged peripheral heating, and
		// the modulating one only for modulating peripheral heating.
		BProxyExt pext = (BProxyExt) getOverridePeripheralHeatingStage().getProxyExt();
		pext.setEnabled(getStagedPeripheralHeating());

		pext = (BProxyExt) getOverridePeripheralHeatingMod().getProxyExt();
		pext.setEnabled(getModPeripheralHeating());

		try
		{
			// Reads nvoIO3 live through the parent, which must be a BAscLonVAV. Any exception in
			// this block, whether from the read, a cast or a field lookup, is caught below, and
			// the stage flags and peripheral conversion not yet updated keep their previous
			// values.
			BNetworkVariable ioVariable = (BNetworkVariable) ((BAscLonVAV)getParent()).readNetworkParameterOnline(BString.make("nvoIO3"));
			
			if(getPeripheralStagesConfigured()== 1)
			{
				BLonEnum logOutNVT = (BLonEnum) logOut.get("PeriphHtgStg");
				String peripheralTag = logOutNVT.getEnum().getTag();
				// The field name is the tag text before its first "in", lowercased; for example, a
				// tag "Abc2in" reads field "abc2". A tag without "in" makes substring throw, and
				// the catch below takes that exception.
				String peripheralNVTField = peripheralTag.substring(0, peripheralTag.indexOf("in")).toLowerCase();

				BLonFloat peripheralNVTOn = (BLonFloat)ioVariable.get(peripheralNVTField);
				// The live on/off state of the single peripheral stage is stored in
				// PeripheralStage1New, written by slot name.
				BBoolean stageValue = BBoolean.make(peripheralNVTOn.getDataAsBoolean());
				set("PeripheralStage1New", stageValue);
				
				pext = (BProxyExt) getOverridePeripheralHeatingStage().getProxyExt();
				// With one staged peripheral output, the override becomes a 0-to-1 stage count
				// converted by the one-stage stager conversion.
				pext.setConversion(BStagerConversion.ONE_STAGE);
				getOverridePeripheralHeatingStage().setFacets(BFacets.makeNumeric(BUnit.NULL,0,0,1));
			}
			else
			{
				// With no peripheral stage output but a modulating one, the same writable is
				// switched back to the default conversion and a 0 to 100 percent range.
				if(getModPeripheralHeating())
				{
					 pext = (BProxyExt) getOverridePeripheralHeatingStage().getProxyExt();
					 pext.setConversion(BDefaultProxyConversion.DEFAULT);
					 getOverridePeripheralHeatingStage().setFacets(BFacets.makeNumeric(BUnit.getUnit("percent"),0,0,100));
				}
			}
			
			// Reheat stages
			for(int i = 1; i <= getReheatStagesConfigured() ; i++)
			{
				// Reheat stage i reads log-out entry HtgStg<i> and the nvoIO3 field derived in the
				// same way as the peripheral field; the result goes to ReheatStage<i>New.
				BLonEnum logOutNVT = (BLonEnum) logOut.get("HtgStg" + i);
				String reheatTag = logOutNVT.getEnum().getTag();
				String reheatNVTField = reheatTag.substring(0, reheatTag.indexOf("in")).toLowerCase();

				BLonFloat reheatNVTOn = (BLonFloat)ioVariable.get(reheatNVTField);
				boolean stageValue = reheatNVTOn.getDataAsBoolean();
				set("ReheatStage" + i + "New",BBoolean.make(stageValue));
			}
		}
		catch(Exception e)
		{
			// Any exception from the block above ends up here, not only one caused by an offline
			// device.
			LOG.trace("Device offline. Not able to update reheat/peripheral stages state");
		}

		// The reheat override proxies are enabled after the try block, so they are set even when
		// the live read fails.
		pext = (BProxyExt) getOverrideReheatMod().getProxyExt();
		pext.setEnabled(getModReheat());
		
		pext = (BProxyExt) getOverrideReheatStage().getProxyExt();
		pext.setEnabled(getStagedReheat());
		
		// The stage range is the configured reheat stages plus the parallel-fan offset. Example:
		// two reheat stages with a ParallelFanTempCtrl fan type give a three-stage conversion and
		// facets of 0 to 3; zero stages with no offset fall through to the modulating branch.
		if((getReheatStagesConfigured()+ stageOffset) > 0)
		{

			pext = (BProxyExt) getOverrideReheatStage().getProxyExt();
			pext.setConversion(BStagerConversion.make((getReheatStagesConfigured()+ stageOffset)));
			getOverrideReheatStage().setFacets(BFacets.makeNumeric(BUnit.NULL,0,0,(getReheatStagesConfigured()+ stageOffset)));
		}
		else
		{
			// With no stages, a modulating reheat output turns the stage override into a 0 to 100
			// percent value; with neither, the conversion and facets stay as last set.
			if(getModReheat())
			{
				pext = (BProxyExt) getOverrideReheatStage().getProxyExt();
				pext.setConversion(BDefaultProxyConversion.DEFAULT);
				getOverrideReheatStage().setFacets(BFacets.makeNumeric(BUnit.getUnit("percent"),0,0,100));
			}
			
		}

		// FanDig is read again so the equipment-names child receives both stage counts and whether
		// a digital fan is assigned.
		fan = (BLonEnum) logOut.get("FanDig");
		getEquipmentNames().updateConfiguration(device, logOut,getPeripheralStagesConfigured(),getReheatStagesConfigured(),fan.getEnum().getTag().equals(UNDEFINED) ? false : true);
	
    }
    /**
     * Maps a reheat type tag to a stage count by cutting it at "StageReheat" and matching the word
     * before it. Example: "ThreeStageReheat" gives "Three" and so 3. A tag without that suffix is
     * matched whole, so any tag other than One, Two or Three gives 0.
     */
    private final int getNumberOfReheatStagesConfigured(String reheatTag)
    {
    	int tableSize = 0;
		if(reheatTag.lastIndexOf("StageReheat") != -1)
		{
			reheatTag = reheatTag.substring(0,reheatTag.indexOf("StageReheat"));	
		}
		
		if(reheatTag.equals("One"))
		tableSize = 1;
		
		if(reheatTag.equals("Two"))
		tableSize = 2;
		
		if(reheatTag.equals("Three"))
		tableSize = 3;
		
		return tableSize;
    }  
    /**
     * Returns the user-defined name for an IO tag from the device-state bean built by
     * UtilityClass, or defaultName when that name is null or empty. Tags starting with UI_, AO or
     * DO look up <prefix><n>Name, where n is the first digit in the tag, and Float tags look up a
     * DO name. Example: "AO2" becomes "2" and reads AO2Name.
     */
    public static String getUserDefinedNameForIO(BLonDevice parent, String ioTag,String defaultName) throws Exception
    {
		BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean(parent);
		String nvtName = "";
		 BDeviceState deviceStateBean = deviceInfo.getDeviceState();
		String ioName = null;
		if(ioTag.startsWith("UI_"))
		{
			// ioTag is replaced by its digit, so the later prefix tests cannot match the same tag
			// again.
			ioTag = Integer.toString(getActualTagIndex(ioTag));
			nvtName = "UI"+ioTag+"Name";
			BHonString val = (BHonString) deviceStateBean.get(nvtName);
			ioName = val.getValue();
		}
		 if(ioTag.startsWith("AO"))
		{
			ioTag = Integer.toString(getActualTagIndex(ioTag));
			nvtName = "AO"+ioTag+"Name";
			BHonString val = (BHonString) deviceStateBean.get(nvtName);
			ioName = val.getValue();
		}
		if(ioTag.startsWith("DO"))
		{
			ioTag = Integer.toString(getActualTagIndex(ioTag));
			nvtName = "DO"+ioTag+"Name";
			BHonString val = (BHonString) deviceStateBean.get(nvtName);
			ioName = val.getValue();
		}
		if(ioTag.startsWith("Float"))
		{
			int val = getActualTagIndex(ioTag);
			if(val == 1)
			{
				// Example: Float1 gives 1 + 2 = 3, so the lookup is DO3Name.
				int ioNumVal = val + 2;
				nvtName = "DO" + ioNumVal + "Name";
			}
			else if( val == 2)
			{
				// Example: Float2 gives 2 - 1 = 1, so the lookup is DO1Name.
				int ioNumVal = val - 1;
				nvtName = "DO" + ioNumVal + "Name";
			}
			BHonString ioVal = (BHonString) deviceStateBean.get(nvtName);
			ioName = ioVal.getValue();
		}
		// A user name that is unset or empty falls back to the caller's default.
		if((ioName == null) || (ioName.length() == 0)){
			return defaultName;
		}else{
			return ioName;
		}
    }
    
	////////////////////////////////////////////////////////////
	// Utilities
	////////////////////////////////////////////////////////////
    
	public static int getActualTagIndex(String tag)
	{
		// Returns the numeric value of the first digit character in the tag, or 0 when there is
		// none. Only that one digit is read, so "DO3" gives 3, "UI_12" gives 1 and "DO" gives 0.
		char[] ch = tag.toCharArray();
		int actualIndex = 0;
		
		for(int i=0; i<ch.length; i++)
		{
			char tmpStr = tag.charAt(i);	
			if (Character.isDigit(tmpStr)) 
			{
		        actualIndex = Character.getNumericValue(tmpStr);
		        break;
		    }
		}
		return actualIndex;
	}
	
	/**
	 * Removes the Lon point manager view from the agents offered for this extension, and keeps the
	 * rest of the superclass's list.
	 */
	public AgentList getAgents(Context cx)
   {
      AgentList list = super.getAgents(cx);
      list.remove(list.filter(AgentFilter.is(BLonPointManager.TYPE)));
	  return list;
   }

    /**
     * Static initializer that creates LOG under the name "asc.vav.graphics"; it runs when the
     * class loads, before any instance can log.
     */
    static
    {
    	LOG = Log.getLog("asc.vav.graphics");
    }
}
