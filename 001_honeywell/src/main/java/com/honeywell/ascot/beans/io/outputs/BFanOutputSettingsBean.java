package com.honeywell.ascot.beans.io.outputs;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonInteger;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BFanOutputSettingsBean
    extends BAscotBean
{
    /*+ ------------------------------------------------------------ +*/
    /*+ BOG TYPE DEFINITION (DO NOT EDIT THIS SECTION) +*/
    /*+ ------------------------------------------------------------ +*/

    // @formatter:off
    // Property "fanMode"
    public static final Property fanMode = newProperty(0, new BHonEnum(), null);
    public BHonEnum getFanMode() { return (BHonEnum)get(fanMode); }
    public void setFanMode(BHonEnum v) { set(fanMode, v, null); }
    
    // Property "fanAlarmType"
    public static final Property fanAlarmType = newProperty(0, new BHonEnum(), null);
    public BHonEnum getFanAlarmType() { return (BHonEnum)get(fanAlarmType); }
    public void setFanAlarmType(BHonEnum v) { set(fanAlarmType, v, null); }
    
    // Property "fanOnHeatingMode"
    public static final Property fanOnHeatingMode = newProperty(0, new BHonEnum(), null);
    public BHonEnum getFanOnHeatingMode() { return (BHonEnum)get(fanOnHeatingMode); }
    public void setFanOnHeatingMode(BHonEnum v) { set(fanOnHeatingMode, v, null); }
    
    // Property "fanOnHeatingModeDuration"
    public static final Property fanOnHeatingModeDuration = newProperty(0, new BHonInteger(90), null);
    public BHonInteger getFanOnHeatingModeDuration() { return (BHonInteger)get(fanOnHeatingModeDuration); }
    public void setFanOnHeatingModeDuration(BHonInteger v) { set(fanOnHeatingModeDuration, v, null); }
    
    // Property "fanOnCoolingModeDuration"
    public static final Property fanOnCoolingModeDuration = newProperty(0, new BHonInteger(90), null);
    public BHonInteger getFanOnCoolingModeDuration() { return (BHonInteger)get(fanOnCoolingModeDuration); }
    public void setFanOnCoolingModeDuration(BHonInteger v) { set(fanOnCoolingModeDuration, v, null); }
    
    // Property "fanFailDetectionTime"
    public static final Property fanFailDetectionTime = newProperty(0, new BHonInteger(60), null);
    public BHonInteger getFanFailDetectionTime() { return (BHonInteger)get(fanFailDetectionTime); }
    public void setFanFailDetectionTime(BHonInteger v) { set(fanFailDetectionTime, v, null); }
    
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BFanOutputSettingsBean.class);
    // @formatter:on
    /*+ ------------------------------------------------------------ +*/
    /*+ END BOG TYPE DEFINITION +*/
    /*+ ------------------------------------------------------------ +*/

}
