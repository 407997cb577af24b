package com.honeywell.ascot.graphics;

import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.device.BAscLonCVAHU;
import com.honeywell.ascot.device.BAscotLonDevice;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.enums.BAdditionalOutputEnum;
import com.honeywell.ascot.enums.BCvahuDeviceModeEnum;
import com.honeywell.ascot.enums.BCvahuReturnAirTemperatureEnum;
import com.honeywell.ascot.enums.BCvahuSpaceTempConvEnum;
import com.honeywell.ascot.enums.BDirtyFilterInputEnum;
import com.honeywell.ascot.enums.BDischargeTemperatureEnum;
import com.honeywell.ascot.enums.BEconomizerEnableEnum;
import com.honeywell.ascot.enums.BMixedAirTemperatureEnum;
import com.honeywell.ascot.enums.BModulatingCoolingOverrideEnum;
import com.honeywell.ascot.enums.BModulatingHeatingOverrideEnum;
import com.honeywell.ascot.enums.BOutdoorAirEnthalpy;
import com.honeywell.ascot.enums.BOutdoorAirHumidity;
import com.honeywell.ascot.enums.BOutdoorAirtemperatureEnum;
import com.honeywell.ascot.enums.BReturnAirCO2;
import com.honeywell.ascot.enums.BReturnAirHumidity;
import com.honeywell.ascot.enums.BShutdownInputEnum;
import com.honeywell.ascot.enums.BSmokeAlarmInputEnum;
import com.honeywell.ascot.enums.BSpaceCO2;
import com.honeywell.ascot.enums.BSpaceHumidityConv;
import com.honeywell.ascot.enums.BStagedHeatingCoolingOverrideEnum;
import com.honeywell.ascot.enums.BStateEnum;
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
import javax.baja.sys.BIcon;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.BTypeSpec;

public class BLonCVAHUGraphicsPointExt
        extends BLonPointDeviceExt
{

    //region Property "CVAHU"

    /**
     * Slot for the CVAHU property.
     * @see #getCVAHU
     * @see #setCVAHU
     */
    public static final Property CVAHU = newProperty(4, new BPxView(BIcon.make( BOrd.make("module://ascCommon/icons/Monitor.png")),
    		BOrd.make("module://ascCommon/resources/graphics/CVAHUGraphics.px"),
                                          BPermissions.operatorRead,   // Permissions required to render this view
                                          BTypeSpec.make(BWbPxMedia.TYPE)), // Target type (null is fine)
                                          null);
    
    public BPxView getCVAHU() { return (BPxView)get(CVAHU); }
    public void setCVAHU(BPxView v) { set(CVAHU, v, null); }    

    //endregion

    //region Property "AccessoryLoops"

    /**
     * Slot for the AccessoryLoops property.
     * @see #getAccessoryLoops
     * @see #setAccessoryLoops
     */
    public static final Property AccessoryLoops = newProperty(4, new BPxView(BIcon.make( BOrd.make("module://ascCommon/icons/Monitor.png")),
    		BOrd.make("module://ascCommon/resources/graphics/AccessoryLoops.px"),
                                          BPermissions.operatorRead,   // Permissions required to render this view
                                          BTypeSpec.make(BWbPxMedia.TYPE)), // Target type (null is fine)
                                          null);
    
    public BPxView getAccessoryLoops() { return (BPxView)get(AccessoryLoops); }
    public void setAccessoryLoops(BPxView v) { set(AccessoryLoops, v, null); }    

    //endregion
    
    //region Property "icon"

    /**
     * Slot for the icon property.
     * @see #getIcon
     * @see #setIcon
     */
    public static final Property icon = newProperty(0, BIcon.make("module://ascCommon/resources/HVAC.png"), null);
    
    public BIcon getIcon() { return (BIcon)get(icon); }
    public void setIcon(BIcon v) { set(icon, v, null); }
    
    //endregion
    
    //region Property "pollManager"

    /**
     * Slot for the pollManager property.
     * @see #getPollManager
     * @see #setPollManager
     */
    public static final Property pollManager = newProperty(4, new BLonCVAHUProxyPoint(), null);
    
    public BLonCVAHUProxyPoint getPollManager() { return (BLonCVAHUProxyPoint)get(pollManager); }
    public void setPollManager(BLonCVAHUProxyPoint v) { set(pollManager, v, null); }
    
    //endregion    
    
    //region Property "effectiveSetpointNew"

    /**
     * Slot for the effectiveSetpointNew property.
     * @see #getEffectiveSetpointNew
     * @see #setEffectiveSetpointNew
     */
    public static final Property effectiveSetpointNew = newProperty(4, 0.0f, BFacets.makeNumeric(BUnit.getUnit("celsius"), 1));
    
    public float getEffectiveSetpointNew() { return getFloat(effectiveSetpointNew); }
    public void setEffectiveSetpointNew(float v) { setFloat(effectiveSetpointNew, v, null); }    

    //endregion  
    
    //region Property "deviceModeStatusNew"

    /**
     * Slot for the deviceModeStatusNew property.
     * @see #getDeviceModeStatusNew
     * @see #setDeviceModeStatusNew
     */
    public static final Property deviceModeStatusNew = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getDeviceModeStatusNew() { return getBoolean(deviceModeStatusNew); }
    public void setDeviceModeStatusNew(boolean v) { setBoolean(deviceModeStatusNew, v, null); }    

    //endregion  
    
    //region Property "yearNew"

    /**
     * Slot for the yearNew property.
     * @see #getYearNew
     * @see #setYearNew
     */
    public static final Property yearNew = newProperty(4, 0, BFacets.makeNumeric(0));
    
    public int getYearNew() { return getInt(yearNew); }
    public void setYearNew(int v) { setInt(yearNew, v, null); }    

    //endregion 
    
    //region Property "monthNew"

    /**
     * Slot for the monthNew property.
     * @see #getMonthNew
     * @see #setMonthNew
     */
    public static final Property monthNew = newProperty(4, BMonthEnum.make(0), BFacets.makeEnum(BEnumRange.make(BMonthEnum.TYPE)));
    
    public BEnum getMonthNew() { return (BEnum)get(monthNew); }
    public void setMonthNew(BEnum v) { set(monthNew, v, null); }    

    //endregion 
    
    //region Property "dayNew"

    /**
     * Slot for the dayNew property.
     * @see #getDayNew
     * @see #setDayNew
     */
    public static final Property dayNew = newProperty(4, 0, BFacets.makeNumeric(0));
    
    public int getDayNew() { return getInt(dayNew); }
    public void setDayNew(int v) { setInt(dayNew, v, null); }    

    //endregion
    
    //region Property "hourNew"

    /**
     * Slot for the hourNew property.
     * @see #getHourNew
     * @see #setHourNew
     */
    public static final Property hourNew = newProperty(4, 0, BFacets.makeNumeric(0));
    
    public int getHourNew() { return getInt(hourNew); }
    public void setHourNew(int v) { setInt(hourNew, v, null); }    

    //endregion  
    
    //region Property "minuteNew"

    /**
     * Slot for the minuteNew property.
     * @see #getMinuteNew
     * @see #setMinuteNew
     */
    public static final Property minuteNew = newProperty(4, 0, BFacets.makeNumeric(0));
    
    public int getMinuteNew() { return getInt(minuteNew); }
    public void setMinuteNew(int v) { setInt(minuteNew, v, null); }    

    //endregion
    
    //region Property "secondNew"

    /**
     * Slot for the secondNew property.
     * @see #getSecondNew
     * @see #setSecondNew
     */
    public static final Property secondNew = newProperty(4, 0, BFacets.makeNumeric(0));
    
    public int getSecondNew() { return getInt(secondNew); }
    public void setSecondNew(int v) { setInt(secondNew, v, null); }    

    //endregion
    
    //region Property "terminalLoadNew"

    /**
     * Slot for the terminalLoadNew property.
     * @see #getTerminalLoadNew
     * @see #setTerminalLoadNew
     */
    public static final Property terminalLoadNew = newProperty(4, 0.0f, BFacets.makeNumeric(BUnit.getUnit("percent"), 2));
    
    public float getTerminalLoadNew() { return getFloat(terminalLoadNew); }
    public void setTerminalLoadNew(float v) { setFloat(terminalLoadNew, v, null); }    

    //endregion  
    
    //region Property "effectiveOccupancyNew"

    /**
     * Slot for the effectiveOccupancyNew property.
     * @see #getEffectiveOccupancyNew
     * @see #setEffectiveOccupancyNew
     */
    public static final Property effectiveOccupancyNew = newProperty(4, BLonOccupancyEnum.make(-1), BFacets.makeEnum(BEnumRange.make(BLonOccupancyEnum.TYPE)));
    
    public BEnum getEffectiveOccupancyNew() { return (BEnum)get(effectiveOccupancyNew); }
    public void setEffectiveOccupancyNew(BEnum v) { set(effectiveOccupancyNew, v, null); }    

    //endregion 
    
    //region Property "deviceModeNew"

    /**
     * Slot for the deviceModeNew property.
     * @see #getDeviceModeNew
     * @see #setDeviceModeNew
     */
    public static final Property deviceModeNew = newProperty(4, BCvahuDeviceModeEnum.make(0), BFacets.makeEnum(BEnumRange.make(BCvahuDeviceModeEnum.TYPE)));
    
    public BEnum getDeviceModeNew() { return (BEnum)get(deviceModeNew); }
    public void setDeviceModeNew(BEnum v) { set(deviceModeNew, v, null); }    

    //endregion
    
    //region Property "outdoorAirTemperatureNew"

    /**
     * Slot for the outdoorAirTemperatureNew property.
     * @see #getOutdoorAirTemperatureNew
     * @see #setOutdoorAirTemperatureNew
     */
    public static final Property outdoorAirTemperatureNew = newProperty(4, 0.0f, BFacets.makeNumeric(BUnit.getUnit("celsius"), 1));
    
    public float getOutdoorAirTemperatureNew() { return getFloat(outdoorAirTemperatureNew); }
    public void setOutdoorAirTemperatureNew(float v) { setFloat(outdoorAirTemperatureNew, v, null); }    

    //endregion
    
    //region Property "showOutdoorAirTemperature"

    /**
     * Slot for the showOutdoorAirTemperature property.
     * @see #getShowOutdoorAirTemperature
     * @see #setShowOutdoorAirTemperature
     */
    public static final Property showOutdoorAirTemperature = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowOutdoorAirTemperature() { return getBoolean(showOutdoorAirTemperature); }
    public void setShowOutdoorAirTemperature(boolean v) { setBoolean(showOutdoorAirTemperature, v, null); }    

    //endregion
    
    //region Property "showDeviceTime"

    /**
     * Slot for the showDeviceTime property.
     * @see #getShowDeviceTime
     * @see #setShowDeviceTime
     */
    public static final Property showDeviceTime = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowDeviceTime() { return getBoolean(showDeviceTime); }
    public void setShowDeviceTime(boolean v) { setBoolean(showDeviceTime, v, null); }    

    //endregion  
    
    //region Property "showStageCalculationTextCooling"

    /**
     * Slot for the showStageCalculationTextCooling property.
     * @see #getShowStageCalculationTextCooling
     * @see #setShowStageCalculationTextCooling
     */
    public static final Property showStageCalculationTextCooling = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowStageCalculationTextCooling() { return getBoolean(showStageCalculationTextCooling); }
    public void setShowStageCalculationTextCooling(boolean v) { setBoolean(showStageCalculationTextCooling, v, null); }    

    //endregion 
    
    //region Property "showStageCalculationTextHeating"
    
    /**
     * Slot for the showStageCalculationTextHeating property.
     * @see #getShowStageCalculationTextHeating
     * @see #setShowStageCalculationTextHeating
     */
    public static final Property showStageCalculationTextHeating = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowStageCalculationTextHeating() { return getBoolean(showStageCalculationTextHeating); }
    public void setShowStageCalculationTextHeating(boolean v) { setBoolean(showStageCalculationTextHeating, v, null); }    

    //endregion     

    //region Property "outdoorAirHumidityNew"

    /**
     * Slot for the outdoorAirHumidityNew property.
     * @see #getOutdoorAirHumidityNew
     * @see #setOutdoorAirHumidityNew
     */
    public static final Property outdoorAirHumidityNew = newProperty(4, 0.0f, BFacets.makeNumeric(BUnit.getUnit("percent"), 3));
    
    public float getOutdoorAirHumidityNew() { return getFloat(outdoorAirHumidityNew); }
    public void setOutdoorAirHumidityNew(float v) { setFloat(outdoorAirHumidityNew, v, null); }    

    //endregion
    
    //region Property "showOutdoorAirHumidity"

    /**
     * Slot for the showOutdoorAirHumidity property.
     * @see #getShowOutdoorAirHumidity
     * @see #setShowOutdoorAirHumidity
     */
    public static final Property showOutdoorAirHumidity = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowOutdoorAirHumidity() { return getBoolean(showOutdoorAirHumidity); }
    public void setShowOutdoorAirHumidity(boolean v) { setBoolean(showOutdoorAirHumidity, v, null); }    

    //endregion    
    
    //region Property "outdoorAirEnthalpyNew"

    /**
     * Slot for the outdoorAirEnthalpyNew property.
     * @see #getOutdoorAirEnthalpyNew
     * @see #setOutdoorAirEnthalpyNew
     */
    public static final Property outdoorAirEnthalpyNew = newProperty(4, 0.0f, BFacets.makeNumeric(BUnit.getUnit("kilojoules per kilogram"), 3));
    
    public float getOutdoorAirEnthalpyNew() { return getFloat(outdoorAirEnthalpyNew); }
    public void setOutdoorAirEnthalpyNew(float v) { setFloat(outdoorAirEnthalpyNew, v, null); }    

    //endregion
    
    //region Property "showOutdoorAirEnthalpy"

    /**
     * Slot for the showOutdoorAirEnthalpy property.
     * @see #getShowOutdoorAirEnthalpy
     * @see #setShowOutdoorAirEnthalpy
     */
    public static final Property showOutdoorAirEnthalpy = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowOutdoorAirEnthalpy() { return getBoolean(showOutdoorAirEnthalpy); }
    public void setShowOutdoorAirEnthalpy(boolean v) { setBoolean(showOutdoorAirEnthalpy, v, null); }    

    //endregion 
    
    //region Property "returnAirTemperatureNew"

    /**
     * Slot for the returnAirTemperatureNew property.
     * @see #getReturnAirTemperatureNew
     * @see #setReturnAirTemperatureNew
     */
    public static final Property returnAirTemperatureNew = newProperty(4, 0.0f, BFacets.makeNumeric(BUnit.getUnit("celsius"), 1));
    
    public float getReturnAirTemperatureNew() { return getFloat(returnAirTemperatureNew); }
    public void setReturnAirTemperatureNew(float v) { setFloat(returnAirTemperatureNew, v, null); }    

    //endregion
    
    //region Property "showReturnAirTemperature"

    /**
     * Slot for the showReturnAirTemperature property.
     * @see #getShowReturnAirTemperature
     * @see #setShowReturnAirTemperature
     */
    public static final Property showReturnAirTemperature = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowReturnAirTemperature() { return getBoolean(showReturnAirTemperature); }
    public void setShowReturnAirTemperature(boolean v) { setBoolean(showReturnAirTemperature, v, null); }    

    //endregion
    
    //region Property "returnAirHumidityNew"

    /**
     * Slot for the returnAirHumidityNew property.
     * @see #getReturnAirHumidityNew
     * @see #setReturnAirHumidityNew
     */
    public static final Property returnAirHumidityNew = newProperty(4, 0.0f, BFacets.makeNumeric(BUnit.getUnit("percent"), 3));
    
    public float getReturnAirHumidityNew() { return getFloat(returnAirHumidityNew); }
    public void setReturnAirHumidityNew(float v) { setFloat(returnAirHumidityNew, v, null); }    

    //endregion
    
    //region Property "showReturnAirHumidity"

    /**
     * Slot for the showReturnAirHumidity property.
     * @see #getShowReturnAirHumidity
     * @see #setShowReturnAirHumidity
     */
    public static final Property showReturnAirHumidity = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowReturnAirHumidity() { return getBoolean(showReturnAirHumidity); }
    public void setShowReturnAirHumidity(boolean v) { setBoolean(showReturnAirHumidity, v, null); }    

    //endregion
    
    //region Property "returnAirEnthalpyNew"

    /**
     * Slot for the returnAirEnthalpyNew property.
     * @see #getReturnAirEnthalpyNew
     * @see #setReturnAirEnthalpyNew
     */
    public static final Property returnAirEnthalpyNew = newProperty(4, 0.0f, BFacets.makeNumeric(BUnit.getUnit("kilojoules per kilogram"), 3));
    
    public float getReturnAirEnthalpyNew() { return getFloat(returnAirEnthalpyNew); }
    public void setReturnAirEnthalpyNew(float v) { setFloat(returnAirEnthalpyNew, v, null); }    

    //endregion
    
    //region Property "showReturnAirEnthalpy"

    /**
     * Slot for the showReturnAirEnthalpy property.
     * @see #getShowReturnAirEnthalpy
     * @see #setShowReturnAirEnthalpy
     */
    public static final Property showReturnAirEnthalpy = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowReturnAirEnthalpy() { return getBoolean(showReturnAirEnthalpy); }
    public void setShowReturnAirEnthalpy(boolean v) { setBoolean(showReturnAirEnthalpy, v, null); }    

    //endregion
    
    //region Property "returnAirCO2New"

    /**
     * Slot for the returnAirCO2New property.
     * @see #getReturnAirCO2New
     * @see #setReturnAirCO2New
     */
    public static final Property returnAirCO2New = newProperty(4, 0, BFacets.makeNumeric(BUnit.getUnit("parts per million"), 0));
    
    public int getReturnAirCO2New() { return getInt(returnAirCO2New); }
    public void setReturnAirCO2New(int v) { setInt(returnAirCO2New, v, null); }    

    //endregion
    
    //region Property "showReturnAirCO2"

    /**
     * Slot for the showReturnAirCO2 property.
     * @see #getShowReturnAirCO2
     * @see #setShowReturnAirCO2
     */
    public static final Property showReturnAirCO2 = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowReturnAirCO2() { return getBoolean(showReturnAirCO2); }
    public void setShowReturnAirCO2(boolean v) { setBoolean(showReturnAirCO2, v, null); }    

    //endregion
    
    //region Property "mixedAirTemperatureNew"

    /**
     * Slot for the mixedAirTemperatureNew property.
     * @see #getMixedAirTemperatureNew
     * @see #setMixedAirTemperatureNew
     */
    public static final Property mixedAirTemperatureNew = newProperty(4, 0.0f, BFacets.makeNumeric(BUnit.getUnit("celsius"), 1));
    
    public float getMixedAirTemperatureNew() { return getFloat(mixedAirTemperatureNew); }
    public void setMixedAirTemperatureNew(float v) { setFloat(mixedAirTemperatureNew, v, null); }    

    //endregion
    
    //region Property "showMixedAirTemperature"

    /**
     * Slot for the showMixedAirTemperature property.
     * @see #getShowMixedAirTemperature
     * @see #setShowMixedAirTemperature
     */
    public static final Property showMixedAirTemperature = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowMixedAirTemperature() { return getBoolean(showMixedAirTemperature); }
    public void setShowMixedAirTemperature(boolean v) { setBoolean(showMixedAirTemperature, v, null); }    

    //endregion
    
    //region Property "dischargeAirTemperatureNew"

    /**
     * Slot for the dischargeAirTemperatureNew property.
     * @see #getDischargeAirTemperatureNew
     * @see #setDischargeAirTemperatureNew
     */
    public static final Property dischargeAirTemperatureNew = newProperty(4, 0.0f, BFacets.makeNumeric(BUnit.getUnit("celsius"), 1));
    
    public float getDischargeAirTemperatureNew() { return getFloat(dischargeAirTemperatureNew); }
    public void setDischargeAirTemperatureNew(float v) { setFloat(dischargeAirTemperatureNew, v, null); }    

    //endregion
    
    //region Property "showDischargeAirTemperature"

    /**
     * Slot for the showDischargeAirTemperature property.
     * @see #getShowDischargeAirTemperature
     * @see #setShowDischargeAirTemperature
     */
    public static final Property showDischargeAirTemperature = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowDischargeAirTemperature() { return getBoolean(showDischargeAirTemperature); }
    public void setShowDischargeAirTemperature(boolean v) { setBoolean(showDischargeAirTemperature, v, null); }    

    //endregion
    
    //region Property "spaceTemperatureNew"

    /**
     * Slot for the spaceTemperatureNew property.
     * @see #getSpaceTemperatureNew
     * @see #setSpaceTemperatureNew
     */
    public static final Property spaceTemperatureNew = newProperty(4, 0.0f, BFacets.makeNumeric(BUnit.getUnit("celsius"), 1));
    
    public float getSpaceTemperatureNew() { return getFloat(spaceTemperatureNew); }
    public void setSpaceTemperatureNew(float v) { setFloat(spaceTemperatureNew, v, null); }    

    //endregion
    
    //region Property "showSpaceTemperature"

    /**
     * Slot for the showSpaceTemperature property.
     * @see #getShowSpaceTemperature
     * @see #setShowSpaceTemperature
     */
    public static final Property showSpaceTemperature = newProperty(4, BBoolean.TRUE.getBoolean(), null);
    
    public boolean getShowSpaceTemperature() { return getBoolean(showSpaceTemperature); }
    public void setShowSpaceTemperature(boolean v) { setBoolean(showSpaceTemperature, v, null); }    

    //endregion
    
    //region Property "spaceHumidityNew"

    /**
     * Slot for the spaceHumidityNew property.
     * @see #getSpaceHumidityNew
     * @see #setSpaceHumidityNew
     */
    public static final Property spaceHumidityNew = newProperty(4, 0.0f, BFacets.makeNumeric(BUnit.getUnit("percent"), 3));
    
    public float getSpaceHumidityNew() { return getFloat(spaceHumidityNew); }
    public void setSpaceHumidityNew(float v) { setFloat(spaceHumidityNew, v, null); }    

    //endregion
    
    //region Property "showSpaceHumidity"

    /**
     * Slot for the showSpaceHumidity property.
     * @see #getShowSpaceHumidity
     * @see #setShowSpaceHumidity
     */
    public static final Property showSpaceHumidity = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowSpaceHumidity() { return getBoolean(showSpaceHumidity); }
    public void setShowSpaceHumidity(boolean v) { setBoolean(showSpaceHumidity, v, null); }    

    //endregion
    
    //region Property "spaceCO2New"

    /**
     * Slot for the spaceCO2New property.
     * @see #getSpaceCO2New
     * @see #setSpaceCO2New
     */
    public static final Property spaceCO2New = newProperty(4, 0, BFacets.makeNumeric(BUnit.getUnit("parts per million"), 0));
    
    public int getSpaceCO2New() { return getInt(spaceCO2New); }
    public void setSpaceCO2New(int v) { setInt(spaceCO2New, v, null); }    

    //endregion
    
    //region Property "showSpaceCO2"

    /**
     * Slot for the showSpaceCO2 property.
     * @see #getShowSpaceCO2
     * @see #setShowSpaceCO2
     */
    public static final Property showSpaceCO2 = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowSpaceCO2() { return getBoolean(showSpaceCO2); }
    public void setShowSpaceCO2(boolean v) { setBoolean(showSpaceCO2, v, null); }    

    //endregion
    
    //region Property "dirtyFilterNew"

    /**
     * Slot for the dirtyFilterNew property.
     * @see #getDirtyFilterNew
     * @see #setDirtyFilterNew
     */
    public static final Property dirtyFilterNew = newProperty(4, 0.0f, null);
    
    public float getDirtyFilterNew() { return getFloat(dirtyFilterNew); }
    public void setDirtyFilterNew(float v) { setFloat(dirtyFilterNew, v, null); }    

    //endregion
    
    //region Property "showFilter"

    /**
     * Slot for the showFilter property.
     * @see #getShowFilter
     * @see #setShowFilter
     */
    public static final Property showFilter = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowFilter() { return getBoolean(showFilter); }
    public void setShowFilter(boolean v) { setBoolean(showFilter, v, null); }    

    //endregion
    
    //region Property "fanStatusNew"

    /**
     * Slot for the fanStatusNew property.
     * @see #getFanStatusNew
     * @see #setFanStatusNew
     */
    public static final Property fanStatusNew = newProperty(4, 0.0f, null);
    
    public float getFanStatusNew() { return getFloat(fanStatusNew); }
    public void setFanStatusNew(float v) { setFloat(fanStatusNew, v, null); }    

    //endregion
    
    //region Property "showFan"

    /**
     * Slot for the showFan property.
     * @see #getShowFan
     * @see #setShowFan
     */
    public static final Property showFan = newProperty(4, BBoolean.TRUE.getBoolean(), null);
    
    public boolean getShowFan() { return getBoolean(showFan); }
    public void setShowFan(boolean v) { setBoolean(showFan, v, null); }    

    //endregion
    
    //region Property "economizerDamperPositionNew"

    /**
     * Slot for the economizerDamperPositionNew property.
     * @see #getEconomizerDamperPositionNew
     * @see #setEconomizerDamperPositionNew
     */
    public static final Property economizerDamperPositionNew = newProperty(4, 0, BFacets.makeNumeric(BUnit.getUnit("percent"), 0));
    
    public int getEconomizerDamperPositionNew() { return getInt(economizerDamperPositionNew); }
    public void setEconomizerDamperPositionNew(int v) { setInt(economizerDamperPositionNew, v, null); }    

    //endregion
    
    //region Property "showDirectEconomizer"

    /**
     * Slot for the showDirectEconomizer property.
     * @see #getShowDirectEconomizer
     * @see #setShowDirectEconomizer
     */
    public static final Property showDirectEconomizer = newProperty(4, BBoolean.TRUE.getBoolean(), null);
    
    public boolean getShowDirectEconomizer() { return getBoolean(showDirectEconomizer); }
    public void setShowDirectEconomizer(boolean v) { setBoolean(showDirectEconomizer, v, null); }    

    //endregion
    
    //region Property "isDeviceOnline"

    /**
     * Slot for the isDeviceOnline property.
     * @see #getIsDeviceOnline
     * @see #setIsDeviceOnline
     */
    public static final Property isDeviceOnline = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getIsDeviceOnline() { return getBoolean(isDeviceOnline); }
    public void setIsDeviceOnline(boolean v) { setBoolean(isDeviceOnline, v, null); }    

    //endregion  
    
    //region Property "isDeviceCommissioned"

    /**
     * Slot for the isDeviceCommissioned property.
     * @see #getIsDeviceCommissioned
     * @see #setIsDeviceCommissioned
     */
    public static final Property isDeviceCommissioned = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getIsDeviceCommissioned() { return getBoolean(isDeviceCommissioned); }
    public void setIsDeviceCommissioned(boolean v) { setBoolean(isDeviceCommissioned, v, null); }    

    //endregion  
    
    //region Property "showEconomizer"

    /**
     * Slot for the showEconomizer property.
     * @see #getShowEconomizer
     * @see #setShowEconomizer
     */
    public static final Property showEconomizer = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowEconomizer() { return getBoolean(showEconomizer); }
    public void setShowEconomizer(boolean v) { setBoolean(showEconomizer, v, null); }    

    //endregion  
    
    //region Property "economizerEnabledStatusNew"

    /**
     * Slot for the economizerEnabledStatusNew property.
     * @see #getEconomizerEnabledStatusNew
     * @see #setEconomizerEnabledStatusNew
     */
    public static final Property economizerEnabledStatusNew = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getEconomizerEnabledStatusNew() { return getBoolean(economizerEnabledStatusNew); }
    public void setEconomizerEnabledStatusNew(boolean v) { setBoolean(economizerEnabledStatusNew, v, null); }    

    //endregion    
    
    //region Property "directEconomizerEnableNew"

    /**
     * Slot for the directEconomizerEnableNew property.
     * @see #getDirectEconomizerEnableNew
     * @see #setDirectEconomizerEnableNew
     */
    public static final Property directEconomizerEnableNew = newProperty(4, BEconomizerEnableEnum.make(-1), BFacets.makeEnum(BEnumRange.make(BEconomizerEnableEnum.TYPE)));
    
    public BEnum getDirectEconomizerEnableNew() { return (BEnum)get(directEconomizerEnableNew); }
    public void setDirectEconomizerEnableNew(BEnum v) { set(directEconomizerEnableNew, v, null); }    

    //endregion 
    
    //region Property "showPackagedEconomizer"

    /**
     * Slot for the showPackagedEconomizer property.
     * @see #getShowPackagedEconomizer
     * @see #setShowPackagedEconomizer
     */
    public static final Property showPackagedEconomizer = newProperty(4, BBoolean.TRUE.getBoolean(), null);
    
    public boolean getShowPackagedEconomizer() { return getBoolean(showPackagedEconomizer); }
    public void setShowPackagedEconomizer(boolean v) { setBoolean(showPackagedEconomizer, v, null); }    

    //endregion   
    
    //region Property "heatPump"

    /**
     * Slot for the heatPump property.
     * @see #getHeatPump
     * @see #setHeatPump
     */
    public static final Property heatPump = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getHeatPump() { return getBoolean(heatPump); }
    public void setHeatPump(boolean v) { setBoolean(heatPump, v, null); }    

    //endregion 
    
    //region Property "stagedCoolingOrCompressor"

    /**
     * Slot for the stagedCoolingOrCompressor property.
     * @see #getStagedCoolingOrCompressor
     * @see #setStagedCoolingOrCompressor
     */
    public static final Property stagedCoolingOrCompressor = newProperty(4, BBoolean.TRUE.getBoolean(), null);
    
    public boolean getStagedCoolingOrCompressor() { return getBoolean(stagedCoolingOrCompressor); }
    public void setStagedCoolingOrCompressor(boolean v) { setBoolean(stagedCoolingOrCompressor, v, null); }    

    //endregion 
    
    //region Property "modCooling"

    /**
     * Slot for the modCooling property.
     * @see #getModCooling
     * @see #setModCooling
     */
    public static final Property modCooling = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getModCooling() { return getBoolean(modCooling); }
    public void setModCooling(boolean v) { setBoolean(modCooling, v, null); }    

    //endregion
    
    //region Property "stagedHeatingOrAuxHeating"

    /**
     * Slot for the stagedHeatingOrAuxHeating property.
     * @see #getStagedHeatingOrAuxHeating
     * @see #setStagedHeatingOrAuxHeating
     */
    public static final Property stagedHeatingOrAuxHeating = newProperty(4, BBoolean.TRUE.getBoolean(), null);
    
    public boolean getStagedHeatingOrAuxHeating() { return getBoolean(stagedHeatingOrAuxHeating); }
    public void setStagedHeatingOrAuxHeating(boolean v) { setBoolean(stagedHeatingOrAuxHeating, v, null); }    

    //endregion
    
    //region Property "compressorOrAuxHeating"

    /**
     * Slot for the compressorOrAuxHeating property.
     * @see #getCompressorOrAuxHeating
     * @see #setCompressorOrAuxHeating
     */
    public static final Property compressorOrAuxHeating = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getCompressorOrAuxHeating() { return getBoolean(compressorOrAuxHeating); }
    public void setCompressorOrAuxHeating(boolean v) { setBoolean(compressorOrAuxHeating, v, null); }    

    //endregion
    
    //region Property "modHeating"

    /**
     * Slot for the modHeating property.
     * @see #getModHeating
     * @see #setModHeating
     */
    public static final Property modHeating = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getModHeating() { return getBoolean(modHeating); }
    public void setModHeating(boolean v) { setBoolean(modHeating, v, null); }    

    //endregion
    
    //region Property "hydronicHeating"

    /**
     * Slot for the hydronicHeating property.
     * @see #getHydronicHeating
     * @see #setHydronicHeating
     */
    public static final Property hydronicHeating = newProperty(4, BBoolean.TRUE.getBoolean(), null);
    
    public boolean getHydronicHeating() { return getBoolean(hydronicHeating); }
    public void setHydronicHeating(boolean v) { setBoolean(hydronicHeating, v, null); }    

    //endregion  
    
    //region Property "CoolingStagesOnNew"

    /**
     * Slot for the CoolingStagesOnNew property.
     * @see #getCoolingStagesOnNew
     * @see #setCoolingStagesOnNew
     */
    public static final Property CoolingStagesOnNew = newProperty(4, 0, BFacets.makeNumeric(0));
    
    public int getCoolingStagesOnNew() { return getInt(CoolingStagesOnNew); }
    public void setCoolingStagesOnNew(int v) { setInt(CoolingStagesOnNew, v, null); }    

    //endregion
    
    //region Property "HeatingStagesOnNew"

    /**
     * Slot for the HeatingStagesOnNew property.
     * @see #getHeatingStagesOnNew
     * @see #setHeatingStagesOnNew
     */
    public static final Property HeatingStagesOnNew = newProperty(4, 0, BFacets.makeNumeric(0));
    
    public int getHeatingStagesOnNew() { return getInt(HeatingStagesOnNew); }
    public void setHeatingStagesOnNew(int v) { setInt(HeatingStagesOnNew, v, null); }    

    //endregion
    
    //region Property "CoolingValvePositionNew"

    /**
     * Slot for the CoolingValvePositionNew property.
     * @see #getCoolingValvePositionNew
     * @see #setCoolingValvePositionNew
     */
    public static final Property CoolingValvePositionNew = newProperty(4, 0, BFacets.makeNumeric(BUnit.getUnit("percent"), 0));
    
    public int getCoolingValvePositionNew() { return getInt(CoolingValvePositionNew); }
    public void setCoolingValvePositionNew(int v) { setInt(CoolingValvePositionNew, v, null); }    

    //endregion
    
    //region Property "HeatingValvePositionNew"

    /**
     * Slot for the HeatingValvePositionNew property.
     * @see #getHeatingValvePositionNew
     * @see #setHeatingValvePositionNew
     */
    public static final Property HeatingValvePositionNew = newProperty(4, 0, BFacets.makeNumeric(BUnit.getUnit("percent"), 0));
    
    public int getHeatingValvePositionNew() { return getInt(HeatingValvePositionNew); }
    public void setHeatingValvePositionNew(int v) { setInt(HeatingValvePositionNew, v, null); }    

    //endregion
    
    //region Property "HeatingStagesConfigured"

    /**
     * Slot for the HeatingStagesConfigured property.
     * @see #getHeatingStagesConfigured
     * @see #setHeatingStagesConfigured
     */
    public static final Property HeatingStagesConfigured = newProperty(4, 2, null);
    
    public int getHeatingStagesConfigured() { return getInt(HeatingStagesConfigured); }
    public void setHeatingStagesConfigured(int v) { setInt(HeatingStagesConfigured, v, null); }    

    //endregion
        
    //region Property "CoolingOrCompressorStagesConfigured"

    /**
     * Slot for the CoolingOrCompressorStagesConfigured property.
     * @see #getCoolingOrCompressorStagesConfigured
     * @see #setCoolingOrCompressorStagesConfigured
     */
    public static final Property CoolingOrCompressorStagesConfigured = newProperty(4, 2, null);
    
    public int getCoolingOrCompressorStagesConfigured() { return getInt(CoolingOrCompressorStagesConfigured); }
    public void setCoolingOrCompressorStagesConfigured(int v) { setInt(CoolingOrCompressorStagesConfigured, v, null); }    

    //endregion
        
    //region Property "CompressorStage1New"

    /**
     * Slot for the CompressorStage1New property.
     * @see #getCompressorStage1New
     * @see #setCompressorStage1New
     */
    public static final Property CompressorStage1New = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getCompressorStage1New() { return getBoolean(CompressorStage1New); }
    public void setCompressorStage1New(boolean v) { setBoolean(CompressorStage1New, v, null); }    

    //endregion
    
    //region Property "CompressorStage2New"

    /**
     * Slot for the CompressorStage2New property.
     * @see #getCompressorStage2New
     * @see #setCompressorStage2New
     */
    public static final Property CompressorStage2New = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getCompressorStage2New() { return getBoolean(CompressorStage2New); }
    public void setCompressorStage2New(boolean v) { setBoolean(CompressorStage2New, v, null); }    

    //endregion
    
    //region Property "CompressorStage3New"

    /**
     * Slot for the CompressorStage3New property.
     * @see #getCompressorStage3New
     * @see #setCompressorStage3New
     */
    public static final Property CompressorStage3New = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getCompressorStage3New() { return getBoolean(CompressorStage3New); }
    public void setCompressorStage3New(boolean v) { setBoolean(CompressorStage3New, v, null); }    

    //endregion 
    
    //region Property "CompressorStage4New"

    /**
     * Slot for the CompressorStage4New property.
     * @see #getCompressorStage4New
     * @see #setCompressorStage4New
     */
    public static final Property CompressorStage4New = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getCompressorStage4New() { return getBoolean(CompressorStage4New); }
    public void setCompressorStage4New(boolean v) { setBoolean(CompressorStage4New, v, null); }    

    //endregion         
    
    //region Property "HeatingStage1New"

    /**
     * Slot for the HeatingStage1New property.
     * @see #getHeatingStage1New
     * @see #setHeatingStage1New
     */
    public static final Property HeatingStage1New = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getHeatingStage1New() { return getBoolean(HeatingStage1New); }
    public void setHeatingStage1New(boolean v) { setBoolean(HeatingStage1New, v, null); }    

    //endregion
    
    //region Property "HeatingStage2New"

    /**
     * Slot for the HeatingStage2New property.
     * @see #getHeatingStage2New
     * @see #setHeatingStage2New
     */
    public static final Property HeatingStage2New = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getHeatingStage2New() { return getBoolean(HeatingStage2New); }
    public void setHeatingStage2New(boolean v) { setBoolean(HeatingStage2New, v, null); }    

    //endregion
    
    //region Property "HeatingStage3New"

    /**
     * Slot for the HeatingStage3New property.
     * @see #getHeatingStage3New
     * @see #setHeatingStage3New
     */
    public static final Property HeatingStage3New = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getHeatingStage3New() { return getBoolean(HeatingStage3New); }
    public void setHeatingStage3New(boolean v) { setBoolean(HeatingStage3New, v, null); }    

    //endregion 
    
    //region Property "HeatingStage4New"

    /**
     * Slot for the HeatingStage4New property.
     * @see #getHeatingStage4New
     * @see #setHeatingStage4New
     */
    public static final Property HeatingStage4New = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getHeatingStage4New() { return getBoolean(HeatingStage4New); }
    public void setHeatingStage4New(boolean v) { setBoolean(HeatingStage4New, v, null); }    

    //endregion
    
    //region Property "ModeNew"

    /**
     * Slot for the ModeNew property.
     * @see #getModeNew
     * @see #setModeNew
     */
    public static final Property ModeNew = newProperty(4, 0.0f, null);
    
    public float getModeNew() { return getFloat(ModeNew); }
    public void setModeNew(float v) { setFloat(ModeNew, v, null); }    

    //endregion
    
    //region Property "shutDownNew"

    /**
     * Slot for the shutDownNew property.
     * @see #getShutDownNew
     * @see #setShutDownNew
     */
    public static final Property shutDownNew = newProperty(4, 0, null);
    
    public int getShutDownNew() { return getInt(shutDownNew); }
    public void setShutDownNew(int v) { setInt(shutDownNew, v, null); }    

    //endregion
    
    //region Property "showShutdown"

    /**
     * Slot for the showShutdown property.
     * @see #getShowShutdown
     * @see #setShowShutdown
     */
    public static final Property showShutdown = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowShutdown() { return getBoolean(showShutdown); }
    public void setShowShutdown(boolean v) { setBoolean(showShutdown, v, null); }    

    //endregion
    
    //region Property "smokeMonitorNew"

    /**
     * Slot for the smokeMonitorNew property.
     * @see #getSmokeMonitorNew
     * @see #setSmokeMonitorNew
     */
    public static final Property smokeMonitorNew = newProperty(4, 0.0f, null);
    
    public float getSmokeMonitorNew() { return getFloat(smokeMonitorNew); }
    public void setSmokeMonitorNew(float v) { setFloat(smokeMonitorNew, v, null); }    

    //endregion
    
    //region Property "showSmokeMonitor"

    /**
     * Slot for the showSmokeMonitor property.
     * @see #getShowSmokeMonitor
     * @see #setShowSmokeMonitor
     */
    public static final Property showSmokeMonitor = newProperty(4, BBoolean.FALSE.getBoolean(), null);
    
    public boolean getShowSmokeMonitor() { return getBoolean(showSmokeMonitor); }
    public void setShowSmokeMonitor(boolean v) { setBoolean(showSmokeMonitor, v, null); }    

    //endregion

    //region Property "overrideSetpoint"

    /**
     * Slot for the overrideSetpoint property.
     * @see #getOverrideSetpoint
     * @see #setOverrideSetpoint
     */
    public static final Property overrideSetpoint = newProperty(4, new BLonNumericWritable("nviSetPointOvr", "tempP"),
            null);
    
    public BLonNumericWritable getOverrideSetpoint() { return (BLonNumericWritable)get(overrideSetpoint); }
    public void setOverrideSetpoint(BLonNumericWritable v) { set(overrideSetpoint, v, null); } 
    
    //endregion
    
    //region Property "overrideOccupancy"

    /**
     * Slot for the overrideOccupancy property.
     * @see #getOverrideOccupancy
     * @see #setOverrideOccupancy
     */
    public static final Property overrideOccupancy = newProperty(4, new BLonEnumWritable("nviManOcc", "occupancy",
            BLonOccupancyEnum.occNull.getRange()),
            null);
    
    public BLonEnumWritable getOverrideOccupancy() { return (BLonEnumWritable)get(overrideOccupancy); }
    public void setOverrideOccupancy(BLonEnumWritable v) { set(overrideOccupancy, v, null); }     
    
    //endregion
    
    //region Property "overrideFan"

    /**
     * Slot for the overrideFan property.
     * @see #getOverrideFan
     * @see #setOverrideFan
     */
    public static final Property overrideFan = newProperty(4, new BLonEnumWritable("nviFanOvr", "state",
            BStateEnum.stateNul.getRange()),
            null);
    
    public BLonEnumWritable getOverrideFan() { return (BLonEnumWritable)get(overrideFan); }
    public void setOverrideFan(BLonEnumWritable v) { set(overrideFan, v, null); }     
    
    //endregion
    
    //region Property "overrideCoolingStg"

    /**
     * Slot for the overrideCoolingStg property.
     * @see #getOverrideCoolingStg
     * @see #setOverrideCoolingStg
     */
    public static final Property overrideCoolingStg = newProperty(4, new BLonEnumWritable("nviClgOvr", "state",
            BStagedHeatingCoolingOverrideEnum.hvoNoOverride.getRange()),
            BFacets.makeEnum(BEnumRange.make(BStagedHeatingCoolingOverrideEnum.TYPE)));
    
    public BLonEnumWritable getOverrideCoolingStg() { return (BLonEnumWritable)get(overrideCoolingStg); }
    public void setOverrideCoolingStg(BLonEnumWritable v) { set(overrideCoolingStg, v, null); }    

    //endregion
    
    //region Property "overrideHeatingStg"

    /**
     * Slot for the overrideHeatingStg property.
     * @see #getOverrideHeatingStg
     * @see #setOverrideHeatingStg
     */
    public static final Property overrideHeatingStg = newProperty(4, new BLonEnumWritable("nviHtgOvr", "state",
            BStagedHeatingCoolingOverrideEnum.hvoNoOverride.getRange()),
            BFacets.makeEnum(BEnumRange.make(BStagedHeatingCoolingOverrideEnum.TYPE)));
    
    public BLonEnumWritable getOverrideHeatingStg() { return (BLonEnumWritable)get(overrideHeatingStg); }
    public void setOverrideHeatingStg(BLonEnumWritable v) { set(overrideHeatingStg, v, null); }    

    //endregion    
    
    //region Property "overrideCoolingMod"

    /**
     * Slot for the overrideCoolingMod property.
     * @see #getOverrideCoolingMod
     * @see #setOverrideCoolingMod
     */
    public static final Property overrideCoolingMod = newProperty(4, new BLonEnumWritable("nviClgOvr", "state",
            BModulatingCoolingOverrideEnum.hvoNoOverrideForModulatingCoolOP.getRange()),
            BFacets.makeEnum(BEnumRange.make(BModulatingCoolingOverrideEnum.TYPE)));
    
    public BLonEnumWritable getOverrideCoolingMod() { return (BLonEnumWritable)get(overrideCoolingMod); }
    public void setOverrideCoolingMod(BLonEnumWritable v) { set(overrideCoolingMod, v, null); }     
    
    //endregion
    
    //region Property "overrideHeatingMod"

    /**
     * Slot for the overrideHeatingMod property.
     * @see #getOverrideHeatingMod
     * @see #setOverrideHeatingMod
     */
    public static final Property overrideHeatingMod = newProperty(4, new BLonEnumWritable("nviHtgOvr", "state",
            BModulatingHeatingOverrideEnum.hvoNoOverrideForModulatingHeatOP.getRange()),
            BFacets.makeEnum(BEnumRange.make(BModulatingHeatingOverrideEnum.TYPE)));
    
    public BLonEnumWritable getOverrideHeatingMod() { return (BLonEnumWritable)get(overrideHeatingMod); }
    public void setOverrideHeatingMod(BLonEnumWritable v) { set(overrideHeatingMod, v, null); }  
    
    //endregion       
    
    //region Property "overrideCoolingOrCompressorButtonText"

    /**
     * Slot for the overrideCoolingOrCompressorButtonText property.
     * @see #getOverrideCoolingOrCompressorButtonText
     * @see #setOverrideCoolingOrCompressorButtonText
     */
    public static final Property overrideCoolingOrCompressorButtonText = newProperty(4, "Override cooling stages",
            null);
    
    public String getOverrideCoolingOrCompressorButtonText() { return getString(overrideCoolingOrCompressorButtonText); }
    public void setOverrideCoolingOrCompressorButtonText(String v) { setString(overrideCoolingOrCompressorButtonText, v, null); } 
    
    //endregion
    
    //region Property "overrideHeatingOrAuxHeatingButtonText"

    /**
     * Slot for the overrideHeatingOrAuxHeatingButtonText property.
     * @see #getOverrideHeatingOrAuxHeatingButtonText
     * @see #setOverrideHeatingOrAuxHeatingButtonText
     */
    public static final Property overrideHeatingOrAuxHeatingButtonText = newProperty(4, "Override Heating stages",
            null);
    
    public String getOverrideHeatingOrAuxHeatingButtonText() { return getString(overrideHeatingOrAuxHeatingButtonText); }
    public void setOverrideHeatingOrAuxHeatingButtonText(String v) { setString(overrideHeatingOrAuxHeatingButtonText, v, null); } 
    
    //endregion    

    //region Property "coolingPercentage"

    /**
     * Slot for the coolingPercentage property.
     * @see #getCoolingPercentage
     * @see #setCoolingPercentage
     */
    public static final Property coolingPercentage = newProperty(4, new BLonNumericWritable("nviClgOvr", "percent"),
            null);
    
    public BLonNumericWritable getCoolingPercentage() { return (BLonNumericWritable)get(coolingPercentage); }
    public void setCoolingPercentage(BLonNumericWritable v) { set(coolingPercentage, v, null); } 
    
    //endregion 
    
    //region Property "coolingOverrideRangeText"

    /**
     * Slot for the coolingOverrideRangeText property.
     * @see #getCoolingOverrideRangeText
     * @see #setCoolingOverrideRangeText
     */
    public static final Property coolingOverrideRangeText = newProperty(4, "% [0-100]", null);
    
    public String getCoolingOverrideRangeText() { return getString(coolingOverrideRangeText); }
    public void setCoolingOverrideRangeText(String v) { setString(coolingOverrideRangeText, v, null); } 
    
    //endregion       
    
    //region Property "heatingPercentage"

    /**
     * Slot for the heatingPercentage property.
     * @see #getHeatingPercentage
     * @see #setHeatingPercentage
     */
    public static final Property heatingPercentage = newProperty(4, new BLonNumericWritable("nviHtgOvr", "percent"),
            null);
    
    public BLonNumericWritable getHeatingPercentage() { return (BLonNumericWritable)get(heatingPercentage); }
    public void setHeatingPercentage(BLonNumericWritable v) { set(heatingPercentage, v, null); } 
    
    //endregion 
    
    //region Property "heatingOverrideRangeText"

    /**
     * Slot for the heatingOverrideRangeText property.
     * @see #getHeatingOverrideRangeText
     * @see #setHeatingOverrideRangeText
     */
    public static final Property heatingOverrideRangeText = newProperty(4, "% [0-100]", null);
    
    public String getHeatingOverrideRangeText() { return getString(heatingOverrideRangeText); }
    public void setHeatingOverrideRangeText(String v) { setString(heatingOverrideRangeText, v, null); } 
    
    //endregion      
         
    //region Property "sensorNames"

    /**
     * Slot for the sensorNames property.
     * @see #getSensorNames
     * @see #setSensorNames
     */
    public static final Property sensorNames = newProperty(4, new BLonCVAHUSensorNames(), null);
    
    public BLonCVAHUSensorNames getSensorNames() { return (BLonCVAHUSensorNames)get(sensorNames); }
    public void setSensorNames(BLonCVAHUSensorNames v) { set(sensorNames, v, null); } 
    
    //endregion
    
    //region Property "equipmentNames"

    /**
     * Slot for the equipmentNames property.
     * @see #getEquipmentNames
     * @see #setEquipmentNames
     */
    public static final Property equipmentNames = newProperty(4, new BLonCVAHUEquipmentNames(), null);
    
    public BLonCVAHUEquipmentNames getEquipmentNames() { return (BLonCVAHUEquipmentNames)get(equipmentNames); }
    public void setEquipmentNames(BLonCVAHUEquipmentNames v) { set(equipmentNames, v, null); } 
    
    //endregion    

    //region Property "accessoryLoop1"

    /**
     * Slot for the accessoryLoop1 property.
     * @see #getAccessoryLoop1
     * @see #setAccessoryLoop1
     */
    public static final Property accessoryLoop1 = newProperty(4, new BLonCVAHUAccessoryLoopGraphicsPointExt(), null);
    
    public BLonCVAHUAccessoryLoopGraphicsPointExt getAccessoryLoop1() { return (BLonCVAHUAccessoryLoopGraphicsPointExt)get(accessoryLoop1); }
    public void setAccessoryLoop1(BLonCVAHUAccessoryLoopGraphicsPointExt v) { set(accessoryLoop1, v, null); } 
    
    //endregion
    
    //region Property "accessoryLoop2"

    /**
     * Slot for the accessoryLoop2 property.
     * @see #getAccessoryLoop2
     * @see #setAccessoryLoop2
     */
    public static final Property accessoryLoop2 = newProperty(4, new BLonCVAHUAccessoryLoopGraphicsPointExt(), null);
    
    public BLonCVAHUAccessoryLoopGraphicsPointExt getAccessoryLoop2() { return (BLonCVAHUAccessoryLoopGraphicsPointExt)get(accessoryLoop2); }
    public void setAccessoryLoop2(BLonCVAHUAccessoryLoopGraphicsPointExt v) { set(accessoryLoop2, v, null); } 
    
    //endregion    
    
    //region Property "overrideCoolingIndicationText"

    /**
     * Slot for the overrideCoolingIndicationText property.
     * @see #getOverrideCoolingIndicationText
     * @see #setOverrideCoolingIndicationText
     */
    public static final Property overrideCoolingIndicationText = newProperty(4, "Cooling stages overridden",
            null);
    
    public String getOverrideCoolingIndicationText() { return getString(overrideCoolingIndicationText); }
    public void setOverrideCoolingIndicationText(String v) { setString(overrideCoolingIndicationText, v, null); } 
    
    //endregion

   //region Property "overrideHeatingIndicationText"

    /**
     * Slot for the overrideHeatingIndicationText property.
     * @see #getOverrideHeatingIndicationText
     * @see #setOverrideHeatingIndicationText
     */
    public static final Property overrideHeatingIndicationText = newProperty(4, "Heating stages overridden",
            null);
    
    public String getOverrideHeatingIndicationText() { return getString(overrideHeatingIndicationText); }
    public void setOverrideHeatingIndicationText(String v) { setString(overrideHeatingIndicationText, v, null); } 
    
    //endregion

    //region Property "status"
  			
      /**
       * Slot for the status property.
       * @see #getStatus
       * @see #setStatus
       */
      public static final Property status = newProperty(4, BStatus.DEFAULT, null);
      
      public BStatus getStatus() { return (BStatus)get(status); }
      public void setStatus(BStatus v) { set(status, v, null); }
      
      //endregion

    //region Action "updateConfiguration"

    /**
     * Slot for the updateConfiguration Action.
     * @see #updateConfiguration()
     */
    public static final Action updateConfiguration = newAction(4, null);
    
    public void updateConfiguration() { invoke(updateConfiguration, null, null); } 

    //endregion

    //region Action "updateDeviceCommissionedStatusAfterSave"

    /**
     * Slot for the updateDeviceCommissionedStatusAfterSave Action.
     * @see #updateDeviceCommissionedStatusAfterSave()
     */
    public static final Action updateDeviceCommissionedStatusAfterSave = newAction(4, null);
    
    public void updateDeviceCommissionedStatusAfterSave() { invoke(updateDeviceCommissionedStatusAfterSave, null, null); } 

    //endregion
    
    //region Action "updateDeviceCommissionedStatusAfterDownload"

    /**
     * Slot for the updateDeviceCommissionedStatusAfterDownload Action.
     * @see #updateDeviceCommissionedStatusAfterDownload()
     */
    public static final Action updateDeviceCommissionedStatusAfterDownload = newAction(4, null);
    
    public void updateDeviceCommissionedStatusAfterDownload() { invoke(updateDeviceCommissionedStatusAfterDownload, null, null); } 

    //endregion    
    
    /**
     * Type for BLonCVAHUGraphicsPointExt
     */
    public static final Type TYPE = Sys.loadType(BLonCVAHUGraphicsPointExt.class);

    public Type getType() { return TYPE; }

    // Log in analog network variable index
    private static final int LOG_IN_CV_ANALOG_NV_INDEX = 52;
    // Log in digital network variable index
    private static final int LOG_IN_CV_DIG_NV_INDEX = 63;
    
    // Log out network variable index
    private static final int LOG_OUT_CV_NV_INDEX = 85;        
    private static final int HT_PMP_NV_INDEX = 50;
    private static final String UNDEFINED = "Undefined";
    private static final String CONVENTIONAL = "Conv";
    private static final String ECONO_NONE = "None";
    private static final String ECONO_PKG = "PkgEcono";
    private static final int CLG_NV_INDEX = 73;
    private static final int HTG_NV_INDEX = 70;
    private static final int FLOAT1_NV_INDEX = 80;
    private static final int FLOAT2_NV_INDEX = 86;
    private static final int FLOAT3_NV_INDEX = 81;
    private static final int FLOAT4_NV_INDEX = 82;
    private static final int ECONO_NV_INDEX = 77;
    private static final String COOLING_STAGE_OVERRIDDEN_TEXT = "Cooling stages overridden";
    private static final String COMPRESSOR_STAGE_OVERRIDDEN_TEXT = "Compressor stages overridden";
    private static final String COOLING_VALVE_OVERRIDDEN_TEXT = "Cooling valve position overridden";
    private static final String HEATING_STAGE_OVERRIDDEN_TEXT = "Heating stages overridden";
    private static final String AUX_HEAT_OVERRIDDEN_TEXT = "Aux heating stages overridden";
    private static final String HEATING_VALVE_OVERRIDDEN_TEXT = "Heating valve position overridden";
    private static final String CONFIG_SAVED_TOPIC_LINK_NAME = "ConfigurationSavedTopic";
    private static final String UPLOAD_TOPIC_LINK_NAME = "UploadTopic";
    private static final String UPLOAD_TOPIC_LINK_NAME_DOWNLOAD_STATUS = "UploadTopicDownloadStatus";
    private static final String DOWNLOAD_TOPIC_LINK_NAME = "DownloadTopic";
    private static final String CONFIG_SAVED_TOPIC_LINK_NAME_DOWNLOAD_STATUS = "ConfigurationSavedTopicDownloadStatus";
    private static final Log LOG = Log.getLog( "asc.cvahu.graphics" );  

    /**
     * The order matters. Links are made first, facets are applied before defaults are written, and
     * configuration is derived before the commissioned status is read. The slot "economizerEnable"
     * is removed from components that were saved with it, because no property of this class
     * declares it.
     */
    public void started() throws Exception
    {
      super.started();
      subscribeForConfigurationChanges();
      setFacets();
      setDefaults();
      updateGraphicsConfiguration();     
      if (get("economizerEnable") != null)
      {
         // delete old slot, if this exists.
         remove("economizerEnable");
      }
      // Update the device commissioned status after facility save
      updateDeviceCommissionedStatusAfterSave();
   }
   
   /**
    * This wires device topics to this extension's actions so the graphics are refreshed whenever
    * the configuration is saved, uploaded or downloaded.
    */
   private final void subscribeForConfigurationChanges()
   {
      // Each link is created only when a slot with that name does not already exist. This keeps a
      // restart from adding duplicate links. The same device topic, configurationSaved and
      // configurationLoadedFromDevice, feeds two different actions through two separately named
      // links.
      if ( getSlot(CONFIG_SAVED_TOPIC_LINK_NAME) == null )
      {
         linkTo( CONFIG_SAVED_TOPIC_LINK_NAME, getDevice(),
                          BAscotLonDevice.configurationSaved, updateConfiguration );
      }
      if ( getSlot(UPLOAD_TOPIC_LINK_NAME) == null )
            {
               linkTo( UPLOAD_TOPIC_LINK_NAME, getDevice(),
                                BAscotLonDevice.configurationLoadedFromDevice, updateConfiguration );
            }
      if ( getSlot(UPLOAD_TOPIC_LINK_NAME_DOWNLOAD_STATUS) == null )
         {
         	linkTo( UPLOAD_TOPIC_LINK_NAME_DOWNLOAD_STATUS, getDevice(),
         				BAscotLonDevice.configurationLoadedFromDevice, updateDeviceCommissionedStatusAfterDownload );
         }
      
      if ( getSlot(DOWNLOAD_TOPIC_LINK_NAME) == null )
         {
            linkTo( DOWNLOAD_TOPIC_LINK_NAME, getDevice(),
            				BAscotLonDevice.configurationDownloadedToDevice, updateDeviceCommissionedStatusAfterDownload );
         }   
      if ( getSlot(CONFIG_SAVED_TOPIC_LINK_NAME_DOWNLOAD_STATUS) == null )
      { 
         linkTo( CONFIG_SAVED_TOPIC_LINK_NAME_DOWNLOAD_STATUS, getDevice(),
            BAscotLonDevice.configurationSaved, updateDeviceCommissionedStatusAfterSave );
      }
   }
   
   /**
    * Calls updateGraphicsConfiguration() in a separate thread.
    * 
    */
   public void doUpdateConfiguration()
   {
      LOG.trace( "Calling update configuration in a separate thread" );
      Runnable r = new Runnable()
      {
         public void run()
         {
            updateGraphicsConfiguration();
         }
      };         
      // This starts a new unnamed thread on every invocation, so rapid triggers can run
      // updateGraphicsConfiguration concurrently. The action returns before the update is
      // finished.
      new Thread(r).start();
   }
   
   /**
    * Reads the commissioned status from the device state.
    * 
    */
   public void doUpdateDeviceCommissionedStatusAfterSave()
   {
      BLonDevice device = (BLonDevice)getDevice();
      // The device is reached through its "getDeviceStateAction" action, and the returned
      // BDeviceState is asked for the commissioned flag.
      BDeviceState deviceState = (BDeviceState)device.invoke(device.getAction
            ("getDeviceStateAction"), null);
      setIsDeviceCommissioned(deviceState.doIsDeviceCommissioned().getBoolean());
   }
   
   /**
    * Marks the device as commissioned.
    * 
    */
   public void doUpdateDeviceCommissionedStatusAfterDownload()
   {
      setIsDeviceCommissioned(true);
   }    
   
   
   /**
    * This reapplies facets on every start so saved components pick up the enum ranges and limits
    * defined here. The setpoint range 40/9 to 340/9 °C is about 4.44 to 37.78 °C, which
    * corresponds to 40 to 100 °F.
    */
   protected void setFacets()
    {
        getOverrideOccupancy().setFacets(BFacets.makeEnum(BEnumRange.make(BLonOccupancyEnum.TYPE)));
        
        getOverrideSetpoint().setFacets(BFacets.makeNumeric(
                	BUnit.getUnit("celsius"), 1, 40.0 / 9.0, 340.0 / 9.0));
        
        getOverrideHeatingStg().setFacets(BFacets.makeEnum(BStagedHeatingCoolingOverrideEnum.hvoNoOverride.getRange()));
        getOverrideCoolingStg().setFacets(BFacets.makeEnum(BStagedHeatingCoolingOverrideEnum.hvoNoOverride.getRange()));
        
        getOverrideHeatingMod().setFacets(BFacets.makeEnum(BModulatingHeatingOverrideEnum.hvoNoOverrideForModulatingHeatOP.getRange()));
        getOverrideCoolingMod().setFacets(BFacets.makeEnum(BModulatingCoolingOverrideEnum.hvoNoOverrideForModulatingCoolOP.getRange()));
 
        getOverrideFan().setFacets(BFacets.makeEnum(BEnumRange.make(BStateEnum.TYPE)));        
    }
   
   /**
    * This clears every override to its null or no-override value on each start. A NaN setpoint and
    * the null enum entries mean no override is in effect.
    */
   protected void setDefaults()
    {
        getOverrideSetpoint().set( BDouble.NaN );
        getOverrideOccupancy().set( BDynamicEnum.make( BLonOccupancyEnum.occNull ) );  
        getOverrideFan().set( BDynamicEnum.make( BStateEnum.stateNul ) );
        getOverrideCoolingStg().set( BDynamicEnum.make( BStagedHeatingCoolingOverrideEnum.hvoNoOverride ) );
        getOverrideHeatingStg().set( BDynamicEnum.make( BStagedHeatingCoolingOverrideEnum.hvoNoOverride ) );
        getOverrideHeatingMod().set( BDynamicEnum.make( BModulatingHeatingOverrideEnum.hvoNoOverrideForModulatingHeatOP ) );
        getOverrideCoolingMod().set( BDynamicEnum.make( BModulatingCoolingOverrideEnum.hvoNoOverrideForModulatingCoolOP ) );
    }

   /**
    * This reads three network configs by fixed index, then derives the sensor flags, the equipment
    * flags and the override settings in that order. The override settings depend on the heat pump
    * and modulating flags set by the equipment step.
    */
   public void updateGraphicsConfiguration()
   {
      LOG.trace( new StringBuffer("Thread.name: ").append( Thread.currentThread().getName() ).toString() );
      BLonDevice device = (BLonDevice)getDevice();
      BNetworkConfig logInCVAnalogConfig = device.getNetworkConfig( LOG_IN_CV_ANALOG_NV_INDEX );
      BNetworkConfig logInCVDigConfig = device.getNetworkConfig( LOG_IN_CV_DIG_NV_INDEX );
      BNetworkConfig logOutCVConfig = device.getNetworkConfig( LOG_OUT_CV_NV_INDEX );
       
      updateSensorConfiguration(device, logInCVAnalogConfig, logInCVDigConfig);
      updateEquipmentConfiguration(device, logOutCVConfig);    
      updateOverrideConfiguration();     
      
      getAccessoryLoop1().updateGraphicsConfiguration(1);
      getAccessoryLoop2().updateGraphicsConfiguration(2);
   }
   
   /*
    * This method changes the names and default properties of override 
    * */
   protected void updateOverrideConfiguration()
   {
       // For heat pump
      setOverrideCoolingOrCompressorButtonText(getHeatPump() ? "Override Compressor stages" : "Override cooling stages");
      setOverrideHeatingOrAuxHeatingButtonText(getHeatPump() ? "Override aux heating stages" : "Override Heating stages");
      // Indication text when cooling stage is overridden, changes based on heat pump device configured based on bnetworkvariableconfig 
      setOverrideCoolingIndicationText(getHeatPump() ? COMPRESSOR_STAGE_OVERRIDDEN_TEXT : COOLING_STAGE_OVERRIDDEN_TEXT);  
      // Indication text when heating stage is overridden, changes based on heat pump device configured based on bnetworkvariableconfig
      setOverrideHeatingIndicationText((getHeatPump()) ? AUX_HEAT_OVERRIDDEN_TEXT : HEATING_STAGE_OVERRIDDEN_TEXT);  
      ((BProxyExt)getOverrideCoolingMod().getProxyExt()).setEnabled(getModCooling());
      ((BProxyExt)getOverrideCoolingStg().getProxyExt()).setEnabled(getStagedCoolingOrCompressor());
      
      ((BProxyExt)getOverrideHeatingMod().getProxyExt()).setEnabled(getModHeating());
      ((BProxyExt)getOverrideHeatingStg().getProxyExt()).setEnabled(getStagedHeatingOrAuxHeating());     
      
      // The valve text is written after the stage text so that it wins whenever modulating output
      // is configured.
      if (getModCooling())
      {
         setOverrideCoolingIndicationText(COOLING_VALVE_OVERRIDDEN_TEXT);
      }
      
      if (getModHeating())
      {
         setOverrideHeatingIndicationText(HEATING_VALVE_OVERRIDDEN_TEXT);
      }        
      
   }
   
   /**
    * Each flag is true when the corresponding config tag differs from "Undefined". The heat pump
    * flag is true for any type other than "Conv".
    */
   protected void updateEquipmentConfiguration(BLonDevice device, BNetworkConfig config)
   {
	   //Network config for Heat pump.
	   BNetworkConfig HtPmpConfig = device.getNetworkConfig(HT_PMP_NV_INDEX);
      	
	   //Network config for Economizer.
	   BNetworkConfig econoConfig = device.getNetworkConfig(ECONO_NV_INDEX);
	   BNetworkConfig clgConfig = device.getNetworkConfig(CLG_NV_INDEX);
	   BNetworkConfig htgConfig = device.getNetworkConfig(HTG_NV_INDEX);
	   //nviClgStg in the network config
	   String clgValue = ((BLonEnum)clgConfig.get("Type")).getEnum().getTag();
	   //nviHtgStg in the network config
	   String htgValue = ((BLonEnum)htgConfig.get("Type")).getEnum().getTag();
	   
       // Check for string "Staged_"
       int indexClg = clgValue.indexOf("Staged_");
       int indexHtg = htgValue.indexOf("Staged_");
       
       setShowFan(!((BLonEnum)config.get("FanDig")).getEnum().getTag().equals(BAdditionalOutputEnum.Undefined.getTag()));
       
       setModCooling(!((BLonEnum)config.get("CoolMod")).getEnum().getTag().equals( UNDEFINED ));           
       
       setModHeating(!((BLonEnum)config.get("HeatMod")).getEnum().getTag().equals( UNDEFINED ));
       
       setStagedCoolingOrCompressor(!((BLonEnum)config.get("ClgStg1")).getEnum().getTag().equals( UNDEFINED ));
       
       setStagedHeatingOrAuxHeating(!((BLonEnum)config.get("HtgStg1")).getEnum().getTag().equals( UNDEFINED ));
       
     //Setting true/false in case of heat pump network config for Ht_Pmp  
       setHeatPump(!((BLonEnum)HtPmpConfig.get("Type")).getEnum().getTag().equals( CONVENTIONAL ));
       
       //Setting true/false in case of direct economizer network config for Economizer  
       setShowDirectEconomizer((isDirectEconomizer(econoConfig)) && !((BLonEnum)config.get("EconoMod")).getEnum().getTag().equals( UNDEFINED ));
       
       setCompressorOrAuxHeating(getHeatPump() && (getStagedCoolingOrCompressor() || getStagedHeatingOrAuxHeating()));       
       
       // This is always true, regardless of configuration.
       setHydronicHeating(true);       
       
       int cc = 0;
       
       if (indexClg != -1)
      {
           // Get number of cooling stages configured
           String statesClg = clgValue.substring(clgValue.length() - 1);
           // The stage count is the tag's last character only, so a tag ending "Staged_3" gives 3.
           // A count of 10 or more would be read as its final digit, and a tag whose last
           // character is not a digit makes parseInt throw out of this method.
           cc = Integer.parseInt(statesClg);
      }
       
       setCoolingOrCompressorStagesConfigured(cc);

       int hc = 0;
       
       if (indexHtg != -1)
      {
           // Get number of heating stages configured
               String statesHtg = htgValue.substring(htgValue.length() - 1);
               hc = Integer.parseInt(statesHtg);
           }
      
       setHeatingStagesConfigured(hc);
      
       setShowPackagedEconomizer(((BLonEnum)econoConfig.get("Type")).getEnum().getTag().equals(ECONO_PKG));
       
       setShowEconomizer(((BLonEnum)econoConfig.get("Type")).getEnum().getTag().equals(ECONO_PKG) && !((BLonEnum)config.get("EconPkg")).getEnum().getTag().equals( UNDEFINED ));
       
       // The stage calculation text is shown only when the loop has neither modulating nor staged
       // output.
       setShowStageCalculationTextCooling(!getModCooling() && !getStagedCoolingOrCompressor()); 
       setShowStageCalculationTextHeating(!getModHeating() && !getStagedHeatingOrAuxHeating());  
       // Change the proxy component to stages and range to number of stages configured
        if (getCoolingOrCompressorStagesConfigured() > 0)
        {
            ((BProxyExt)getCoolingPercentage().getProxyExt()).setConversion(BStagerConversion.make(getCoolingOrCompressorStagesConfigured()));
            getCoolingPercentage().setFacets(BFacets.makeNumeric(BUnit.NULL, 0, 0, getCoolingOrCompressorStagesConfigured()));
            setCoolingOverrideRangeText("[0-" + getCoolingOrCompressorStagesConfigured() + "]");
        }
        else if (getModCooling())
       {
            ((BProxyExt)getCoolingPercentage().getProxyExt()).setConversion(BDefaultProxyConversion.DEFAULT);
            getCoolingPercentage().setFacets(BFacets.makeNumeric(BUnit.getUnit("percent"), 0, 0, 100));
            setCoolingOverrideRangeText("% [0-100]");  
       }
   
        if (getHeatingStagesConfigured() > 0)
        {
            ((BProxyExt)getHeatingPercentage().getProxyExt()).setConversion(BStagerConversion.make(getHeatingStagesConfigured()));
            getHeatingPercentage().setFacets(BFacets.makeNumeric(BUnit.NULL, 0, 0, getHeatingStagesConfigured()));
            setHeatingOverrideRangeText("[0-" + getHeatingStagesConfigured() + "]");
        }
        else if (getModHeating())
       {
            ((BProxyExt)getHeatingPercentage().getProxyExt()).setConversion(BDefaultProxyConversion.DEFAULT);
            getHeatingPercentage().setFacets(BFacets.makeNumeric(BUnit.getUnit("percent"), 0, 0, 100));
            setHeatingOverrideRangeText("% [0-100]");  
       }   
        
       try
       {
           // This reads the device online. Anything thrown from here on, including a cast or
           // lookup failure and not only an offline device, is caught by the single handler below.
           // When that happens the stage and economizer states keep their earlier values.
           BNetworkVariable ioStatus = (BNetworkVariable)((BAscLonCVAHU) this.getParent()).readNetworkParameterOnline(BString.make("nvoIO3"));
           for (int i = 1; i <= getCoolingOrCompressorStagesConfigured(); i++)
               {
               // For each configured cooling stage i, the tag in config slot "ClgStg<i>" is
               // lowercased and used as the field name within "nvoIO3". That field's value is read
               // as a boolean. If the configured stage count is higher than the number of "ClgStg"
               // slots or the number of CompressorStage properties, the lookup or set fails and
               // the rest of this try block is skipped.
               boolean on = ((BLonFloat)ioStatus.get(((BLonEnum)config.get("ClgStg" + i)).getEnum().getTag().toLowerCase())).getDataAsBoolean();
               set((i == 1 ) ? "CompressorStage1New" : "CompressorStage" + i + "New", BBoolean.make(on));
               }
           
           for (int i = 1; i <= getHeatingStagesConfigured(); i++)
               {
               // Heating stages get the same lookup as cooling: the tag in config slot
               // "HtgStg<i>", lowercased, names the field of "nvoIO3" that is read as a boolean. A
               // missing field or slot throws, and the exception is caught below.
               boolean on = ((BLonFloat)ioStatus.get(((BLonEnum)config.get("HtgStg" + i)).getEnum().getTag().toLowerCase())).getDataAsBoolean();
               set((i == 1 ) ? "HeatingStage1New" : "HeatingStage" + i + "New", BBoolean.make(on));
               }   
           
           // This is the same condition as setShowEconomizer. The economizer status is read from
           // the "nvoIO3" field named by the "EconPkg" tag.
           if (((BLonEnum)econoConfig.get("Type")).getEnum().getTag().equals(ECONO_PKG) && !((BLonEnum)config.get("EconPkg")).getEnum().getTag().equals( UNDEFINED ))
           {
               boolean on = ((BLonFloat)ioStatus.get(((BLonEnum)config.get("EconPkg")).getEnum().getTag().toLowerCase())).getDataAsBoolean();
               setEconomizerEnabledStatusNew(on);
           }
           
           }
       catch (Exception ioe)
       {
           LOG.trace("Device offline. Not able to update heat/cool stages state");    
       }
       
       
       // This test uses "or", while setShowEconomizer and the online read above use "and". So a
       // "PkgEcono" type alone, or a defined "EconPkg" alone, is enough to count as an economizer
       // for the equipment names.
       boolean isEconomizer = (((BLonEnum)econoConfig.get("Type")).getEnum().getTag().equals(ECONO_PKG) || !((BLonEnum)config.get("EconPkg")).getEnum().getTag().equals( UNDEFINED));
       
       getEquipmentNames().updateConfiguration(device, config, getCoolingOrCompressorStagesConfigured(), getHeatingStagesConfigured(), isEconomizer, getHeatPump());
   }
   
   
    /**
     * Indicate if the economizer type is direct digital/analog
     */
    protected boolean isDirectEconomizer(BNetworkConfig econoConfig)
    {
        String econoType = (((BLonEnum)econoConfig.get("Type")).getEnum().getTag());
        boolean isDirectEconomizer = false;
        if (!econoType.equals(ECONO_NONE) && 
                !econoType.equals(ECONO_PKG))
        {
            isDirectEconomizer = true;
        }
        return isDirectEconomizer;
    }
    
    /**
     * Each show flag is true when its input tag differs from the matching enum's Undefined tag.
     * Return air enthalpy is compared against the Undefined tag of BReturnAirCO2.
     */
    protected void updateSensorConfiguration( BLonDevice device, BNetworkConfig logInCVAnalogConfig, 
                                                                                BNetworkConfig logInCVDigConfig )
    {       
      setShowSpaceTemperature(checkSpaceTemperatureIsConfigured(logInCVAnalogConfig));     
  
      setShowSpaceHumidity(!((BLonEnum)logInCVAnalogConfig.get("SpcRH")).getEnum().getTag().equals( BSpaceHumidityConv.Undefined.getTag() ));

      setShowSpaceCO2(!((BLonEnum)logInCVAnalogConfig.get("SpcCO2")).getEnum().getTag().equals(BSpaceCO2.Undefined.getTag()));
      
      setShowDischargeAirTemperature(!((BLonEnum)logInCVAnalogConfig.get("DschrgAirTemp")).getEnum().getTag().equals(BDischargeTemperatureEnum.Undefined.getTag()));
      
      setShowMixedAirTemperature(!((BLonEnum)logInCVAnalogConfig.get("MaT")).getEnum().getTag().equals(BMixedAirTemperatureEnum.Undefined.getTag()));

      setShowReturnAirTemperature(!((BLonEnum)logInCVAnalogConfig.get("RaT")).getEnum().getTag().equals(BCvahuReturnAirTemperatureEnum.Undefined.getTag()));
      
      setShowReturnAirHumidity(!((BLonEnum)logInCVAnalogConfig.get("RaRH")).getEnum().getTag().equals(BReturnAirHumidity.Undefined.getTag()));
      
      setShowReturnAirCO2(!((BLonEnum)logInCVAnalogConfig.get("RaCO2")).getEnum().getTag().equals(BReturnAirCO2.Undefined.getTag()));
      
      setShowReturnAirEnthalpy(!((BLonEnum)logInCVAnalogConfig.get("RaEnth")).getEnum().getTag().equals(BReturnAirCO2.Undefined.getTag()));
      
      setShowOutdoorAirTemperature(!((BLonEnum)logInCVAnalogConfig.get("OdTemp")).getEnum().getTag().equals(BOutdoorAirtemperatureEnum.Undefined.getTag()));
      
      setShowOutdoorAirHumidity(!((BLonEnum)logInCVAnalogConfig.get("OdRh")).getEnum().getTag().equals(BOutdoorAirHumidity.Undefined.getTag()));
      
      setShowOutdoorAirEnthalpy(!((BLonEnum)logInCVAnalogConfig.get("OdEnth")).getEnum().getTag().equals(BOutdoorAirEnthalpy.Undefined.getTag()));
      
      setShowFilter(!((BLonEnum)logInCVDigConfig.get("DrtyFil")).getEnum().getTag().equals(BDirtyFilterInputEnum.Undefined.getTag()));
      
      setShowShutdown(!((BLonEnum)logInCVDigConfig.get("Shutdown")).getEnum().getTag().equals(BShutdownInputEnum.Undefined.getTag()));
      
      setShowSmokeMonitor(!((BLonEnum)logInCVDigConfig.get("Smk")).getEnum().getTag().equals(BSmokeAlarmInputEnum.Undefined.getTag()));
      
      getSensorNames().updateConfiguration(device,logInCVAnalogConfig);
   }   
    
    /**
     * Indicate if the space temperature is configured
     */
    private final boolean checkSpaceTemperatureIsConfigured(BNetworkConfig  logInCVAnalogConfig)
    {
       boolean isSpaceTemperatureConfig =  !((BLonEnum)logInCVAnalogConfig.get("SpcTemp")).getEnum().getTag().equals(BCvahuSpaceTempConvEnum.Undefined.getTag());
       
       // Each of these compares the same "SpcTemp" tag against one of the aggregate modes: max,
       // min, average or smart.
       boolean isSingleSpaceConfiguration = ((BLonEnum)logInCVAnalogConfig.get("SpcTemp")).getEnum().getTag().equals(BCvahuSpaceTempConvEnum.MaxSpcTemp.getTag()) ||
             ((BLonEnum)logInCVAnalogConfig.get("SpcTemp")).getEnum().getTag().equals(BCvahuSpaceTempConvEnum.MinSpcTemp.getTag()) ||
             ((BLonEnum)logInCVAnalogConfig.get("SpcTemp")).getEnum().getTag().equals(BCvahuSpaceTempConvEnum.AvgSpcTemp.getTag()) || 
             ((BLonEnum)logInCVAnalogConfig.get("SpcTemp")).getEnum().getTag().equals(BCvahuSpaceTempConvEnum.SmartSpcTemp.getTag());
       
       // True when at least one of the five MultiTemp inputs is defined.
       boolean isMultiSpaceConfiguration = !((BLonEnum)logInCVAnalogConfig.get("MultiTemp1")).getEnum().getTag().equals(BCvahuSpaceTempConvEnum.Undefined.getTag()) ||
             !((BLonEnum)logInCVAnalogConfig.get("MultiTemp2")).getEnum().getTag().equals(BCvahuSpaceTempConvEnum.Undefined.getTag()) ||
             !((BLonEnum)logInCVAnalogConfig.get("MultiTemp3")).getEnum().getTag().equals(BCvahuSpaceTempConvEnum.Undefined.getTag()) ||
             !((BLonEnum)logInCVAnalogConfig.get("MultiTemp4")).getEnum().getTag().equals(BCvahuSpaceTempConvEnum.Undefined.getTag()) ||
             !((BLonEnum)logInCVAnalogConfig.get("MultiTemp5")).getEnum().getTag().equals(BCvahuSpaceTempConvEnum.Undefined.getTag());
       

       boolean isSpaceTemperatureDisplay = false;
       /*
        * Space temperature is displayed if it is configured but not as a max/min/avg/smart
        * combination, or if it is such a combination and at least one multi space temperature
        * is configured.
        */
         
       if (isSpaceTemperatureConfig && isSingleSpaceConfiguration == false || isSingleSpaceConfiguration && isMultiSpaceConfiguration)
       {
          isSpaceTemperatureDisplay = true;
       }

       return isSpaceTemperatureDisplay;
   } 
   
   /**
    * A name such as "UI_3" is reduced to the text after the last underscore, and then "UI3Name" is
    * looked up in the device state. AO and DO names are looked up as given, plus "Name". If the
    * result is null or empty, the fallback is the floating-point mapping for names starting with
    * "Float", and otherwise the given name. A missing state property makes the cast or getValue
    * fail.
    */
   public static String getUserDefinedNameForIO(BLonDevice device, String hvacPointName, String bacnetPointName) throws Exception
   {
      BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean(device);
      String userDefinedPointname = "";
      BDeviceState deviceStateBean = deviceInfo.getDeviceState();
      // UI point name retrieval
      if (hvacPointName.startsWith("UI_"))
      {
         hvacPointName = hvacPointName.substring(hvacPointName.lastIndexOf("_") + 1);
         userDefinedPointname = ((BHonString)deviceStateBean.get("UI" + hvacPointName + "Name")).getValue();
      }
      // DI point name retrieval
      if (hvacPointName.startsWith("DI_"))
      {
         hvacPointName = hvacPointName.substring(hvacPointName.lastIndexOf("_") + 1);
         userDefinedPointname = ((BHonString)deviceStateBean.get("DI" + hvacPointName + "Name")).getValue();
         
      }
      
      // This is checked after the UI and DI branches, which have already shortened the name to its
      // suffix. A suffix beginning with "AO" or "DO" would therefore also be looked up here.
      if (hvacPointName.startsWith("AO") || hvacPointName.startsWith("DO")) 
      {        
         userDefinedPointname = ((BHonString)deviceStateBean.get(hvacPointName+"Name")).getValue();           
      }      
      
      if (userDefinedPointname == null || userDefinedPointname.length() == 0)
      {
         if (hvacPointName.startsWith("Float"))
          {
              userDefinedPointname = getNameForFloating(device, hvacPointName, bacnetPointName);
          }
          else
          {
              userDefinedPointname = bacnetPointName;              
          }
      }
      return userDefinedPointname;
   }

   /**
    * Get the new point name for floating points
    * 
    * @param device
    * @param hvacPointName
    * @param bacnetPointName
    * @return
    */
   private static final String getNameForFloating(BLonDevice device, String hvacPointName,
                                                   String bacnetPointName) throws Exception                                                
   {
       // The number after the last "Float" selects one of four network configs, so "Float2" uses
       // index 86. Any other number leaves the config null, and the get below throws a
       // NullPointerException. A non-numeric suffix makes parseInt throw.
       int index = "Float".length();
       String floatLastValue = hvacPointName.substring(hvacPointName.lastIndexOf("Float")+ index);
       int nFloatingValue = Integer.parseInt(floatLastValue);
       String newDisplayName = "";
       String propertyName ="";
       BNetworkConfig networkconfig = null;
       
       switch (nFloatingValue)
       {
        case 1 :               
            networkconfig = device.getNetworkConfig(FLOAT1_NV_INDEX);
            break;
        case 2:
            networkconfig = device.getNetworkConfig(FLOAT2_NV_INDEX);
            break;
        case 3:
            networkconfig = device.getNetworkConfig(FLOAT3_NV_INDEX);
            break;            
        case 4:
            networkconfig = device.getNetworkConfig(FLOAT4_NV_INDEX);
            break;                
       }
       
       // The tag in the "open" slot names another IO point, and its name is resolved recursively.
       // If that tag itself starts with "Float", the recursion can continue.
       propertyName = ((BLonEnum)networkconfig.get("open" )).getEnum().getTag();
       newDisplayName = getUserDefinedNameForIO(device, propertyName, bacnetPointName);        
       
       return newDisplayName;
   }

   /**
    * Removes the Lon point manager view from the agent list.
    *
    @param cx agent context.
    @see javax.baja.agent.BAgent
    */
   public AgentList getAgents(Context cx) 
   {
      AgentList al = super.getAgents(cx);
      al.remove(al.filter(AgentFilter.is(BLonPointManager.TYPE)));
      return al;
   }
   
   
}
