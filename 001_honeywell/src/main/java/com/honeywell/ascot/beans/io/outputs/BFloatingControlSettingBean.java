package com.honeywell.ascot.beans.io.outputs;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.enums.BAutoSynchronizationPositionEnum;
import com.honeywell.ascot.enums.BFloatActionEnum;
import com.honeywell.ascot.enums.BStartUpSynchronizationPositionEnum;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

public class BFloatingControlSettingBean
    extends BAscotBean
{
    /*+ ------------------------------------------------------------ +*/
    /*+ BOG TYPE DEFINITION (DO NOT EDIT THIS SECTION) +*/
    /*+ ------------------------------------------------------------ +*/
    // @formatter:off
    // Property "action"
    public static final Property action = newProperty(0, new BHonEnum(BFloatActionEnum.Open100), null);
    public BHonEnum getAction() { return (BHonEnum)get(action); }
    public void setAction(BHonEnum v) { set(action, v, null); }
    
    // Property "floatingMotorTravelTime"
    public static final Property floatingMotorTravelTime = newProperty(0, new BHonFloat(90), null);
    public BHonFloat getFloatingMotorTravelTime() { return (BHonFloat)get(floatingMotorTravelTime); }
    public void setFloatingMotorTravelTime(BHonFloat v) { set(floatingMotorTravelTime, v, null); }
   
    // Property "startupSyncPosition"
    public static final Property startupSyncPosition = newProperty(0, new BHonEnum(BStartUpSynchronizationPositionEnum.None), null);
    public BHonEnum getStartupSyncPosition() { return (BHonEnum)get(startupSyncPosition); }
    public void setStartupSyncPosition(BHonEnum v) { set(startupSyncPosition, v, null); }
   
    // Property "startupDelay"
    public static final Property startupDelay = newProperty(0, new BHonFloat(0), null);
    public BHonFloat getStartupDelay() { return (BHonFloat)get(startupDelay); }
    public void setStartupDelay(BHonFloat v) { set(startupDelay, v, null); }
    
    // Property "autoSyncPosition"
    public static final Property autoSyncPosition = newProperty(0, new BHonEnum(BAutoSynchronizationPositionEnum.None), null);
    public BHonEnum getAutoSyncPosition() { return (BHonEnum)get(autoSyncPosition); }
    public void setAutoSyncPosition(BHonEnum v) { set(autoSyncPosition, v, null); }
   
    // Property "autoSyncInterval"
    public static final Property autoSyncInterval = newProperty(0, new BHonInteger(24), null);
    public BHonInteger getAutoSyncInterval() { return (BHonInteger)get(autoSyncInterval); }
    public void setAutoSyncInterval(BHonInteger v) { set(autoSyncInterval, v, null); }
    
    // Property "unoccSync"
    public static final Property unoccSync = newProperty(0, new BHonEnum(BAutoSynchronizationPositionEnum.None), null);
    public BHonEnum getUnoccSync() { return (BHonEnum)get(unoccSync); }
    public void setUnoccSync(BHonEnum v) { set(unoccSync, v, null); }
    
    // Property "networkSync"
    public static final Property networkSync = newProperty(0, new BHonEnum(BAutoSynchronizationPositionEnum.None), null);
    public BHonEnum getNetworkSync() { return (BHonEnum)get(networkSync); }
    public void setNetworkSync(BHonEnum v) { set(networkSync, v, null); }
   
    // Property "syncInputDirection"
    public static final Property syncInputDirection = newProperty(0, new BHonEnum(BAutoSynchronizationPositionEnum.None), null);
    public BHonEnum getSyncInputDirection() { return (BHonEnum)get(syncInputDirection); }
    public void setSyncInputDirection(BHonEnum v) { set(syncInputDirection, v, null); }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BFloatingControlSettingBean.class);    
    // @formatter:on
    /*+ ------------------------------------------------------------ +*/
    /*+ END BOG TYPE DEFINITION +*/
    /*+ ------------------------------------------------------------ +*/

    
    public BFloatingControlSettingBean()
    {
      Map floatingMotorTravelimapFacets = new HashMap();

    	floatingMotorTravelimapFacets.put("units", BUnit.getUnit("second"));
    	floatingMotorTravelimapFacets.put("DISPLAY_UNIT", BUnit.getUnit("second")); 
    	floatingMotorTravelimapFacets.put("precision", BInteger.make(1));
    	floatingMotorTravelimapFacets.put("min", BDouble.make(0.1)); 
    	floatingMotorTravelimapFacets.put("max", BDouble.make(3276.7));
    
    	Map manualSyncTimeimapFacets = new HashMap();
      
    	manualSyncTimeimapFacets.put("units", BUnit.getUnit("hour"));
    	manualSyncTimeimapFacets.put("DISPLAY_UNIT", BUnit.getUnit("hour")); 
    	manualSyncTimeimapFacets.put("precision", BInteger.make(0));
    	manualSyncTimeimapFacets.put("min", BDouble.make(0.0)); 
    	manualSyncTimeimapFacets.put("max", BDouble.make(254.0));
    
    	Map startupDelayimapFacets = new HashMap();
    	
    	startupDelayimapFacets.put("units", BUnit.getUnit("second"));
    	startupDelayimapFacets.put("DISPLAY_UNIT", BUnit.getUnit("second")); 
    	startupDelayimapFacets.put("precision", BInteger.make(1));
    	startupDelayimapFacets.put("min", BDouble.make(0.0)); 
    	startupDelayimapFacets.put("max", BDouble.make(3276.7));

     this.getFloatingMotorTravelTime().setFacets(BFacets.make(floatingMotorTravelimapFacets));
     this.getStartupDelay().setFacets(BFacets.make(startupDelayimapFacets));
     this.getAutoSyncInterval().setFacets(BFacets.make(manualSyncTimeimapFacets));

}



}
