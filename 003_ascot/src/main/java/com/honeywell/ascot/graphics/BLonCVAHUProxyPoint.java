/*
 * Keeps a graphics extension's live values current by polling an air handler's network variables
 * on a background thread while this point is subscribed. On each pass the thread walks from this
 * point to its parent extension and then to that extension's parent device. It reads six network
 * variables online in a fixed order and copies their fields into the extension's properties
 * through the private update methods. Out-of-range enum ordinals and month values are replaced
 * before being stored, and floats bound for integer properties are truncated. The loop runs only
 * while the shared run flag is set and its own thread is still the current one, so a stopped or
 * replaced thread exits after its current sleep.
 */
package com.honeywell.ascot.graphics;

import com.honeywell.ascot.device.BAscLonCVAHU;
import com.honeywell.ascot.enums.BCvahuDeviceModeEnum;
import com.honeywell.ascot.enums.BEconomizerEnableEnum;
import com.honeywell.enums.BMonthEnum;

import javax.baja.control.BNumericPoint;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.enums.BLonOccupancyEnum;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.Type;

/*
 * Numeric point used in lon cvahu graphics; while subscribed it polls
 * the AHU's NVs and copies their values into the graphics point extension.
 */
public class BLonCVAHUProxyPoint extends BNumericPoint
{

    /**
     * Names of the network variables read on each polling pass, wrapped in a BString for
     * readNetworkParameterOnline.
     */
    private final static String NVO_CTL_DATA_G1 = "nvoCtlDataG1";
    private final static String NVO_CTL_DATA_G2 = "nvoCtlDataG2";
    private final static String NVO_CTL_DATA_G3 = "nvoCtlDataG3";
    private final static String NVO_TIME = "nvoTime";
    private final static String NVO_NODE_STATUS = "nvoNodeStatus";
    private final static String NVO_IO3 = "nvoIO3";
    /**
     * Indexes passed to getNetworkConfig in updateAllFieldsRelatedToNvoIO3. The first supplies the
     * Type tag behind the packaged check, and the second maps each stage and EconPkg to a field
     * name in nvoIO3.
     */
    private final static int ECONO_NV_INDEX = 77;
    private final static int LOG_OUT_CV_NV_INDEX = 85;
    /**
     * The thread the loop treats as current. It is volatile so a running polling thread sees the
     * replacement written by a later subscribe. The constructor stores an unstarted Thread here so
     * the field is non-null before the first subscribe.
     */
    private volatile Thread thread;
    /**
     * Shared run flag, set by the constructor and by subscribed and cleared by unsubscribed; every
     * polling pass checks it before reading.
     */
    private boolean runThread;

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    public Type getType()
    {
        return TYPE;
    }

    public static final javax.baja.sys.Type TYPE = javax.baja.sys.Sys.loadType(BLonCVAHUProxyPoint.class);


    public void unsubscribed() {
        super.unsubscribed();
        // Only the flag is cleared and the thread is not interrupted, so polling stops after the
        // current pass and sleep finish.
        runThread = false;
    }

    /**
     * Each subscribe starts a new polling thread; the previous thread reference is simply
     * replaced, and any thread still inside its sleep ends when it next checks the loop
     * condition, since it is no longer the current polling thread.
     */
    public void subscribed() {
        super.subscribed();
        // Must be set again before the thread starts, because after an earlier unsubscribe the
        // flag is false and the new thread would exit at once.
        runThread = true;
        Runnable runnable = new Runnable() {
            public final void run() {
                while(runThread && thread == Thread.currentThread()) {
                    // Get AscLonCVAHU
                    BLonCVAHUGraphicsPointExt graphicsPointExt =(BLonCVAHUGraphicsPointExt) getParent();
                    // Parents are resolved again on every pass. These casts sit outside the try,
                    // so an unexpected parent type throws out of run and ends the thread.
                    BAscLonCVAHU ahu =(BAscLonCVAHU)graphicsPointExt.getParent();
                    
                    // A single try covers all six reads, so a RuntimeException from any read or
                    // cast skips the remaining variables for this pass. Fields already set keep
                    // their new values, and the rest keep the previous pass's values.
                    try
                    {
                    //BEGIN: Read the timestamp Properties from AHU's NV
                    BNetworkVariable nvoTime =(BNetworkVariable) ahu.readNetworkParameterOnline(BString.make(NVO_TIME));
                    updateAllFieldsRelatedToNvoTime(nvoTime, graphicsPointExt);
                 	//END: Read the timestamp Properties from AHU's NV
                   
                    //BEGIN: Read the ahu device mode status from AHU's NV
                    BNetworkVariable nvoNodeStatus =(BNetworkVariable) ahu.readNetworkParameterOnline(BString.make(NVO_NODE_STATUS));
                    updateAllFieldRelatedToNvoNodeStatus(nvoNodeStatus, graphicsPointExt);
                    //END: Read the ahu device mode status from AHU's NV
                    
                 	//BEGIN: Read the Properties from AHU's NV
                    BNetworkVariable nvoCtlDataG1 =(BNetworkVariable) ahu.readNetworkParameterOnline(BString.make(NVO_CTL_DATA_G1));
                    updateAllFieldsRelatedToNvoCtlDataG1(nvoCtlDataG1, graphicsPointExt);
                    
                    BNetworkVariable nvoCtlDataG2 =(BNetworkVariable) ahu.readNetworkParameterOnline(BString.make(NVO_CTL_DATA_G2));
                    updateAllFieldsRelatedToNvoCtlDataG2(nvoCtlDataG2, graphicsPointExt);
                    
                    BNetworkVariable nvoCtlDataG3 =(BNetworkVariable) ahu.readNetworkParameterOnline(BString.make(NVO_CTL_DATA_G3));
                    updateAllFieldsRelatedToNvoCtlDataG3(nvoCtlDataG3, graphicsPointExt);
                    
                    BNetworkVariable nvoIO3 =(BNetworkVariable) ahu.readNetworkParameterOnline(BString.make(NVO_IO3));
                    // Unlike the other updates, this one also needs the device, because it reads
                    // two network configs to learn which nvoIO3 fields hold the stage outputs.
                    updateAllFieldsRelatedToNvoIO3(graphicsPointExt, ahu, nvoIO3);
               	  	//END:Read properties from AHU's NV
                    }
                    catch(RuntimeException e)
                    {
                        // The failure is only traced; the loop still sleeps and tries every read
                        // again on the next pass.
                        ahu.log.trace("Unable to read proxy points: " + e);
                    }
                    
                    try
                    {
                        // The poll rate is read on every pass, in seconds, and converted to
                        // milliseconds; for example, a rate of 5 gives a 5000 ms sleep. A changed
                        // rate takes effect after the current sleep.
                        Thread.sleep((ahu.getGraphicsPollRate() * 1000));
    				} catch(InterruptedException e) {
    				    // An interrupt only cuts the sleep short; the loop condition is checked
    				    // again and polling continues if the flag is set and this thread is still
    				    // current.
    				    ahu.log.trace("Unable to read proxy points based on polling frequency..");
                    }
                }
            }


       }; // this is anonymous inner class

       // The field is assigned before start, so the new thread's first check finds itself current.
       // Any older thread fails that check on its next pass and exits.
       thread = new Thread(runnable);
       thread.start();
    }

    /**
     * Update all the fields related to NV NvoCtlDataG1
     * @param nvoCtlDataG1 BNetworkVariable(NV name)
     * @param graphicsPointExt BLonCVAHUGraphicsPointExt
     */
    private final void updateAllFieldsRelatedToNvoCtlDataG1(BNetworkVariable nvoCtlDataG1, BLonCVAHUGraphicsPointExt graphicsPointExt)
    {
        // Occupancy ordinals from -1 to 3 pass through. Anything outside that range, for example
        // 7, is replaced by the default before make rebuilds the value from the ordinal.
        BEnum effOcc =(((BLonEnum)nvoCtlDataG1.get("EffOcc")).getEnum());
        /*Perform this check for enum mismatch error*/
        if(effOcc.getOrdinal()>3 || effOcc.getOrdinal()<-1)
        {
        	effOcc = BLonOccupancyEnum.DEFAULT;
        }
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.effectiveOccupancyNew.getName(), BLonOccupancyEnum.make(effOcc.getOrdinal()));
        
        // Mode ordinals 0 through 10 pass through, and any other value is replaced by the device
        // mode default.
        BEnum mode =(((BLonEnum)nvoCtlDataG1.get("Mode")).getEnum());
        if(mode.getOrdinal()>10 || mode.getOrdinal()<0)
        {
        	mode = BCvahuDeviceModeEnum.DEFAULT;
        }
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.deviceModeNew.getName(), BCvahuDeviceModeEnum.make(mode.getOrdinal()));
        
        
        // Mode is read and range-checked a second time so the same ordinal is also stored as a
        // float; for example, ordinal 4 becomes 4.0 in ModeNew.
        BEnum modeNew =(((BLonEnum)nvoCtlDataG1.get("Mode")).getEnum());
        if(modeNew.getOrdinal()>10 || modeNew.getOrdinal()<0)
        {
        	modeNew = BCvahuDeviceModeEnum.DEFAULT;
        }
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.ModeNew.getName(), BFloat.make(modeNew.getOrdinal()));
        
        
        
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.fanStatusNew.getName(), BFloat.make(((BLonFloat)nvoCtlDataG1.get("FanOn")).getFloat()));
        
        BEnum econEnable =(((BLonEnum)nvoCtlDataG1.get("EconEnable")).getEnum());
         
        // Economizer enable accepts only ordinals -1 through 1, and anything else becomes the
        // economizer default.
        if(econEnable.getOrdinal()>1 || econEnable.getOrdinal()<-1)
        {
        	econEnable = BEconomizerEnableEnum.DEFAULT;
        }
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.directEconomizerEnableNew.getName(), BEconomizerEnableEnum.make(econEnable.getOrdinal()));
        
        
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.dirtyFilterNew.getName(), BFloat.make(((BLonFloat)nvoCtlDataG1.get("DirtyFilter")).getFloat()));
        // The int cast truncates toward zero, so a reading of 2.9 stages is stored as 2.
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.CoolingStagesOnNew.getName(), BInteger.make((int)(((BLonFloat)nvoCtlDataG1.get("CoolStagesOn")).getFloat())));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.HeatingStagesOnNew.getName(), BInteger.make((int)(((BLonFloat)nvoCtlDataG1.get("HeatStagesOn")).getFloat())));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.shutDownNew.getName(), BInteger.make((int)(((BLonFloat)nvoCtlDataG1.get("Shutdown")).getFloat())));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.smokeMonitorNew.getName(), BFloat.make(((BLonFloat)nvoCtlDataG1.get("SmokeMonitor")).getFloat()));
    
    }

    /**
     * Update all the fields related to NV-NvoCtlDataG2
     * @param nvoCtlDataG2 BNetworkVariable(NV name)
     * @param graphicsPointExt BLonCVAHUGraphicsPointExt
     */
    private final void updateAllFieldsRelatedToNvoCtlDataG2(BNetworkVariable nvoCtlDataG2, BLonCVAHUGraphicsPointExt graphicsPointExt)
    {
        // G2 fields are copied straight across with no range checks. Only the two CO2 readings are
        // truncated to integers.
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.effectiveSetpointNew.getName(), BFloat.make(((BLonFloat)nvoCtlDataG2.get("TempControlPt")).getFloat()));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.returnAirTemperatureNew.getName(), BFloat.make(((BLonFloat)nvoCtlDataG2.get("ReturnTemp")).getFloat()));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.returnAirHumidityNew.getName(), BFloat.make(((BLonFloat)nvoCtlDataG2.get("ReturnHumidity")).getFloat()));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.returnAirEnthalpyNew.getName(), BFloat.make(((BLonFloat)nvoCtlDataG2.get("ReturnEnthalpy")).getFloat()));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.returnAirCO2New.getName(), BInteger.make((int)(((BLonFloat)nvoCtlDataG2.get("ReturnCO2")).getFloat())));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.spaceTemperatureNew.getName(), BFloat.make(((BLonFloat)nvoCtlDataG2.get("SpaceTemp")).getFloat()));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.spaceHumidityNew.getName(), BFloat.make(((BLonFloat)nvoCtlDataG2.get("SpaceHumidity")).getFloat()));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.spaceCO2New.getName(), BInteger.make((int)(((BLonFloat)nvoCtlDataG2.get("SpaceCO2")).getFloat())));
    }

    /**
     * Update all the fields related to NV NvoCtlDataG3
     * @param nvoCtlDataG3 BNetworkVariable(NV name)
     * @param graphicsPointExt BLonCVAHUGraphicsPointExt
     */
    private final void updateAllFieldsRelatedToNvoCtlDataG3(BNetworkVariable nvoCtlDataG3, BLonCVAHUGraphicsPointExt graphicsPointExt)
    {
        // No range checks are done here. The three position readings are truncated to integers;
        // for example, 45.8 becomes 45.
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.terminalLoadNew.getName(), BFloat.make(((BLonFloat)nvoCtlDataG3.get("TerminalLoad")).getFloat()));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.outdoorAirTemperatureNew.getName(), BFloat.make(((BLonFloat)nvoCtlDataG3.get("OutdoorTemp")).getFloat()));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.outdoorAirHumidityNew.getName(), BFloat.make(((BLonFloat)nvoCtlDataG3.get("OutdoorHumidity")).getFloat()));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.outdoorAirEnthalpyNew.getName(), BFloat.make(((BLonFloat)nvoCtlDataG3.get("OutdoorEnthalpy")).getFloat()));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.mixedAirTemperatureNew.getName(), BFloat.make(((BLonFloat)nvoCtlDataG3.get("MixedAirTemp")).getFloat()));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.dischargeAirTemperatureNew.getName(), BFloat.make(((BLonFloat)nvoCtlDataG3.get("DischargeTemp")).getFloat()));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.economizerDamperPositionNew.getName(), BInteger.make((int)(((BLonFloat)nvoCtlDataG3.get("EconPos")).getFloat())));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.CoolingValvePositionNew.getName(), BInteger.make((int)(((BLonFloat)nvoCtlDataG3.get("CoolPos")).getFloat())));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.HeatingValvePositionNew.getName(), BInteger.make((int)(((BLonFloat)nvoCtlDataG3.get("HeatPos")).getFloat())));
    }



	/**
     * Update all the fields related to NV nvoTime
     * @param nvoTime BNetworkVariable(NV name)
     * @param graphicsPointExt BLonCVAHUGraphicsPointExt
     */
    private final void updateAllFieldsRelatedToNvoTime(BNetworkVariable nvoTime, BLonCVAHUGraphicsPointExt graphicsPointExt)
     {
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.yearNew.getName(), BInteger.make((int)(((BLonFloat)nvoTime.get("year")).getFloat())));
       
        // Month readings above 12 or below 0 become 0 before the enum is built. Readings in range
        // are truncated; for example, 3.7 gives 3.
        float variable = ((BLonFloat)nvoTime.get("month")).getFloat();
        /*Perform this check for enum mismatch error*/
        if(variable > 12.0f || variable < 0.0f)
        {
        	variable = 0.0f;
        }
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.monthNew.getName(), BMonthEnum.make((int)variable));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.dayNew.getName(), BInteger.make((int)(((BLonFloat)(nvoTime.get("day"))).getFloat())));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.hourNew.getName(), BInteger.make((int)(((BLonFloat)(nvoTime.get("hour"))).getFloat())));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.minuteNew.getName(), BInteger.make((int)(((BLonFloat)(nvoTime.get("minute"))).getFloat())));
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.secondNew.getName(), BInteger.make((int)(((BLonFloat)(nvoTime.get("second"))).getFloat())));
    }

    
    /**
     * Update all the fields related to NV nvoNodeStatus
     * @param nvoNodeStatus BNetworkVariable(NV name)
     * @param graphicsPointExt BLonCVAHUGraphicsPointExt
     */
    private final void updateAllFieldRelatedToNvoNodeStatus(BNetworkVariable nvoNodeStatus, BLonCVAHUGraphicsPointExt graphicsPointExt)
     {
        // Only the manualControl field of the node status is copied.
        graphicsPointExt.set(BLonCVAHUGraphicsPointExt.deviceModeStatusNew.getName(), BBoolean.make(((BLonBoolean)nvoNodeStatus.get("manualControl")).getBoolean()));
       
    }


    /**
     * Update all the fields related to NV NvoIO3
     * @param nvoIO3 BNetworkVariable(NV name)
     * @param graphicsPointExt BLonCVAHUGraphicsPointExt
     */
    private final void updateAllFieldsRelatedToNvoIO3(BLonCVAHUGraphicsPointExt graphicsPointExt, BAscLonCVAHU ahu,  BNetworkVariable nvoIO3)
   {
       
		BNetworkConfig config = ahu.getNetworkConfig(ECONO_NV_INDEX);
		BNetworkConfig configNviLogOutCV = ahu.getNetworkConfig(LOG_OUT_CV_NV_INDEX);
		// The device counts as packaged only when the Type field's enum tag is exactly PkgEcono,
		// and this gates the economizer status update below.
		boolean isPackaged = ((((BLonEnum)config.get("Type")).getEnum()).getTag().equals("PkgEcono"));
		// Stages run from 1 to the configured count inclusive, and a count of 0 sets nothing. Each
		// stage's config entry names an nvoIO3 field through its lower-cased tag. For example,
		// with two stages configured, ClgStg1 and ClgStg2 are looked up and CompressorStage1New
		// and CompressorStage2New are set.
		for(int i = 1; i<= graphicsPointExt.getCoolingOrCompressorStagesConfigured(); i++) {
			BLonEnum valueLonEnum = (BLonEnum)configNviLogOutCV.get("ClgStg"+i);
			boolean value =((BLonFloat) nvoIO3.get(valueLonEnum.getEnum().getTag().toLowerCase())).getDataAsBoolean();
			graphicsPointExt.set("CompressorStage"+i+"New", BBoolean.make(value));
		}
		// Heating stages use the same mapping, from HtgStg entries into HeatingStage<n>New
		// properties.
		for(int i = 1; i<= graphicsPointExt.getHeatingStagesConfigured(); i++) {
			BLonEnum valueLonEnum = (BLonEnum)configNviLogOutCV.get("HtgStg"+i);
			boolean value =((BLonFloat) nvoIO3.get(valueLonEnum.getEnum().getTag().toLowerCase())).getDataAsBoolean();
			graphicsPointExt.set("HeatingStage"+i+"New", BBoolean.make(value));
		}
		// When the device is not packaged or EconPkg is Undefined, the economizer status property
		// keeps its previous value.
		if(isPackaged && !(((BLonEnum)configNviLogOutCV.get("EconPkg")).getEnum()).getTag().equals("Undefined")) {
			boolean value =((BLonFloat) nvoIO3.get((((BLonEnum)configNviLogOutCV.get("EconPkg")).getEnum()).getTag().toLowerCase())).getDataAsBoolean();
			graphicsPointExt.set(BLonCVAHUGraphicsPointExt.economizerEnabledStatusNew.getName(), BBoolean.make(value));
		}
     }

    /**
     * Default constructor.
     */
    public BLonCVAHUProxyPoint()
    {
        initialize();
        // Placeholder that keeps thread non-null. It is not started, and subscribed replaces it
        // before any loop compares against it.
        thread = new Thread();
    }

    private final void initialize()
    {
        runThread = true;
    }
}
