/*
 * Polls a BACnet VAV device on a background thread while this component is subscribed, and copies
 * the readings into properties of its parent BBacnetVAVGraphicsPointExt. Each cycle makes up to
 * three batched readMultipleProperties calls on the grandparent BAscBACnetVAV. The first reads
 * measurements and modes, the second reads heating values and output configuration tags, and the
 * third reads the binary stage objects those tags name through the static objectIdMap. Date and
 * time are then read, and the thread sleeps for the device's graphics poll rate. subscribed starts
 * the loop and unsubscribed stops it through the shared volatile runThread flag, while the
 * volatile t marks which thread is the live poller.
 */
package com.honeywell.ascot.graphics;

import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.device.BAscBACnetVAV;
import com.honeywell.ascot.enums.BBacnetOccupancyEnum;
import com.honeywell.ascot.enums.BDigitalOutputEnum;
import com.honeywell.ascot.enums.BVAVDeviceModeEnum;
import com.honeywell.ascot.objects.BBacnetBooleanObject;
import com.honeywell.ascot.objects.BBacnetEnumObject;
import com.honeywell.ascot.objects.BBacnetFloatObject;
import com.honeywell.ascot.objects.BBacnetIntObject;

import java.util.HashMap;
import java.util.Map;

import javax.baja.bacnet.datatypes.BBacnetDate;
import javax.baja.bacnet.datatypes.BBacnetTime;
import javax.baja.bacnet.io.AsnException;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This component is used to act as a proxy point for data stored inside of the BBacnetVAV device 
 * and the VAV graphic point extensions.
 * 
 */
public class BBacnetVAVProxyPoint extends BComponent {
	/*---- BBacnetVAVProxyPoint Declarations ----*/
	private volatile Thread t;
	/**
	 * Written by subscribed and unsubscribed and read by the poller thread; volatile so that the
	 * poller sees a change without other synchronization.
	 */
	private volatile boolean runThread;
	/**
	 * Shared by every instance and every poller; the same BBacnetBooleanObject instances are
	 * handed to each device read.
	 */
	private static final Map objectIdMap;
	
	/*---- BBacnetVAVProxyPoint Method Definition ----*/
	public void unsubscribed() {
		super.unsubscribed();
		// The stop takes effect only when the loop next checks the flag, so a cycle already
		// running finishes first, including its sleep.
		runThread = false;
	}

	/*
	 * @see javax.baja.sys.BComponent#subscribed()
	 */
	public void subscribed() {
		super.subscribed();
		// Set before the new thread starts, so that its first loop check passes.
		runThread = true;
		Runnable poller = new Runnable() {
			public final void run() {
				// The identity check makes an older poller exit once a later subscribe has
				// replaced t, even though runThread is true again by then.
				while(runThread == true && t == Thread.currentThread()) {
					// Parent and grandparent are looked up again on every cycle. A parent of
					// another type throws ClassCastException, which nothing here catches, so the
					// poller stops.
					BBacnetVAVGraphicsPointExt ext = (BBacnetVAVGraphicsPointExt)getParent();
					BAscBACnetVAV device = (BAscBACnetVAV)ext.getParent();
					
					// New request objects are built on every cycle. The name given to add is the
					// key used to fetch the matching result back out of output.
					BVector proxyPointValues = new BVector();
					BBacnetEnumObject bEffOcc = new BBacnetEnumObject(1146,BBacnetOccupancyEnum.occNull,BBacnetOccupancyEnum.occNull.getRange(),-1);
					BBacnetFloatObject bEffTempSetpt = new BBacnetFloatObject(1147,0.0f);
					BBacnetFloatObject bEffFlowSetpt = new BBacnetFloatObject(1144,0.0f);
					BBacnetFloatObject bTermLoad = new BBacnetFloatObject(1171,0.0f);
					BBacnetEnumObject bDeviceMode = new BBacnetEnumObject(1162,BVAVDeviceModeEnum.startUpWait,BVAVDeviceModeEnum.startUpWait.getRange(),-1);
					BBacnetFloatObject bSpaceTemp = new BBacnetFloatObject(1168,0.0f);
					BBacnetFloatObject bAirFlow = new BBacnetFloatObject(1012,0.0f);
					BBacnetFloatObject bDamperPosition = new BBacnetFloatObject(1543,0.0f);
					BBacnetFloatObject bSupplyTemperature = new BBacnetFloatObject(1540,0.0f);
					BBacnetFloatObject bOutdoorAirTemperature = new BBacnetFloatObject(1152,0.0f);
					BBacnetFloatObject bSpaceHumidity = new BBacnetFloatObject(1167,0.0f);
					BBacnetFloatObject bSpaceCO2 = new BBacnetFloatObject(1542,0.0f);
					
					proxyPointValues.add("effOcc",bEffOcc);
					proxyPointValues.add("effTempStPt",bEffTempSetpt);
					proxyPointValues.add("effFlowStpt",bEffFlowSetpt);
					proxyPointValues.add("terminalLoad",bTermLoad);
					proxyPointValues.add("deviceMode",bDeviceMode);
					proxyPointValues.add("spcTemp",bSpaceTemp);
					proxyPointValues.add("airFlow",bAirFlow);
					proxyPointValues.add("damperPos",bDamperPosition);
					proxyPointValues.add("supplyTemp",bSupplyTemperature);
					proxyPointValues.add("oat",bOutdoorAirTemperature);
					proxyPointValues.add("spaceHumidity",bSpaceHumidity);
					proxyPointValues.add("spaceCO2",bSpaceCO2);
					
					try{
						// If this read throws, every set below it in this block is skipped, so all
						// twelve extension properties keep their previous values.
						BVector output = device.readMultipleProperties(proxyPointValues);
						
						BEnum temp = ((BBacnetEnumObject)output.get("effOcc")).getValue();  
						int chk = temp.getOrdinal();
						// Ordinals outside 0..3 are replaced by the default value; for example,
						// ordinal 7 becomes BBacnetOccupancyEnum.DEFAULT, while ordinal 2 is
						// stored unchanged.
						if(chk > 3 || chk < 0){
							temp = BBacnetOccupancyEnum.DEFAULT;
						}
						ext.set(BBacnetVAVGraphicsPointExt.effectiveOccupancyNew.getName(), temp);
						
						float temp1=((BBacnetFloatObject)output.get("effTempStPt")).getValue();
						ext.set(BBacnetVAVGraphicsPointExt.effectiveTemperatureSetpointNew.getName(), BFloat.make(temp1));
						
						temp1=((BBacnetFloatObject)output.get("effFlowStpt")).getValue();
						ext.set(BBacnetVAVGraphicsPointExt.effectiveFlowSetpointNew.getName(), BFloat.make(temp1));
						
						temp1=((BBacnetFloatObject)output.get("terminalLoad")).getValue();
						ext.set(BBacnetVAVGraphicsPointExt.terminalLoadNew.getName(), BFloat.make(temp1));
						
						BEnum temp2 = ((BBacnetEnumObject)output.get("deviceMode")).getValue();
						chk = temp2.getOrdinal();
						// Same guard for the device mode with the range 0..20; for example,
						// ordinal 25 becomes BVAVDeviceModeEnum.DEFAULT.
						if(chk > 20 || chk < 0){
							temp2 = BVAVDeviceModeEnum.DEFAULT;
						}
						ext.set(BBacnetVAVGraphicsPointExt.deviceModeNew.getName(), temp2);
						
						temp1=((BBacnetFloatObject)output.get("spcTemp")).getValue();
						ext.set(BBacnetVAVGraphicsPointExt.spaceTemperatureNew.getName(), BFloat.make(temp1));
						
						temp1=((BBacnetFloatObject)output.get("airFlow")).getValue();
						ext.set(BBacnetVAVGraphicsPointExt.airFlowNew.getName(), BFloat.make(temp1));
						
						temp1=((BBacnetFloatObject)output.get("damperPos")).getValue();
						ext.set(BBacnetVAVGraphicsPointExt.damperPositionNew.getName(), BFloat.make(temp1));
						
						temp1=((BBacnetFloatObject)output.get("supplyTemp")).getValue();
						ext.set(BBacnetVAVGraphicsPointExt.supplyTemperatureNew.getName(), BFloat.make(temp1));
						
						temp1=((BBacnetFloatObject)output.get("oat")).getValue();
						ext.set(BBacnetVAVGraphicsPointExt.outdoorAirTemperatureNew.getName(), BFloat.make(temp1));
						
						temp1=((BBacnetFloatObject)output.get("spaceHumidity")).getValue();
						ext.set(BBacnetVAVGraphicsPointExt.spaceHumidityNew.getName(), BFloat.make(temp1));
						
						temp1=((BBacnetFloatObject)output.get("spaceCO2")).getValue();
						ext.set(BBacnetVAVGraphicsPointExt.spaceCO2New.getName(), BFloat.make(temp1));
					} catch (LocalizableRuntimeException lre) {
						BAscBACnetVAV.log.warning("Device offline, unable to read proxy points values..");
					}
					
					// Empties the vector so the second batch reuses it without the first batch's
					// entries.
					proxyPointValues.removeAll();
					BBacnetFloatObject bDischargeAirTemperature = new BBacnetFloatObject(1541,0.0f);
					BBacnetFloatObject bFanStatus = new BBacnetFloatObject(1538,0.0f);
					BBacnetFloatObject bFanSpeed = new BBacnetFloatObject(1178,0.0f);
					BBacnetIntObject biPeripheralStagesOn = new BBacnetIntObject(1154,0);
					BBacnetFloatObject bfPeripheralHeatingValvePosition = new BBacnetFloatObject(1153,0.0f);
					BBacnetIntObject biReheatStagesOn = new BBacnetIntObject(1156,0);
					BBacnetFloatObject bfReheatValvePosition = new BBacnetFloatObject(1155,0.0f);
					BBacnetEnumObject bcfgLogicalOutVAVPeriphHtgStg = new BBacnetEnumObject(1555,BDigitalOutputEnum.Undefined,BDigitalOutputEnum.Undefined.getRange(),-1);
					BBacnetEnumObject bcfgLogicalOutVAVHtgStg1 = new BBacnetEnumObject(1552,BDigitalOutputEnum.Undefined,BDigitalOutputEnum.Undefined.getRange(),-1);
					BBacnetEnumObject bcfgLogicalOutVAVHtgStg2 = new BBacnetEnumObject(1553,BDigitalOutputEnum.Undefined,BDigitalOutputEnum.Undefined.getRange(),-1);
					BBacnetEnumObject bcfgLogicalOutVAVHtgStg3 = new BBacnetEnumObject(1554,BDigitalOutputEnum.Undefined,BDigitalOutputEnum.Undefined.getRange(),-1);
					
					proxyPointValues.add("dat",bDischargeAirTemperature);
					proxyPointValues.add("fanStatus",bFanStatus);
					proxyPointValues.add("fanSpeed",bFanSpeed);
					proxyPointValues.add("peripheralStagesOn",biPeripheralStagesOn);
					proxyPointValues.add("peripheralHeatingValvePosition",bfPeripheralHeatingValvePosition);
					proxyPointValues.add("reheatStagesOn",biReheatStagesOn);
					proxyPointValues.add("reheatValvePosition",bfReheatValvePosition);
					proxyPointValues.add("cfgLogicalOutVAVPeriphHtgStg",bcfgLogicalOutVAVPeriphHtgStg);
					proxyPointValues.add("cfgLogicalOutVAVHtgStg1",bcfgLogicalOutVAVHtgStg1);
					proxyPointValues.add("cfgLogicalOutVAVHtgStg2",bcfgLogicalOutVAVHtgStg2);
					proxyPointValues.add("cfgLogicalOutVAVHtgStg3",bcfgLogicalOutVAVHtgStg3);
					
					// These stay null if the second read fails, and the null checks below then
					// skip the whole stage section.
					BEnum heatingStgsCfgTag = null;
					BEnum heatingStg1CfgTag = null;
					BEnum heatingStg2CfgTag = null;
					BEnum heatingStg3CfgTag = null;
					
					try{
						BVector output = device.readMultipleProperties(proxyPointValues);
						
						//measurements
						float temp1=((BBacnetFloatObject)output.get("dat")).getValue();
						ext.set(BBacnetVAVGraphicsPointExt.dischargeAirTemperatureNew.getName(), BFloat.make(temp1));
						
						temp1=((BBacnetFloatObject)output.get("fanStatus")).getValue();
						ext.set(BBacnetVAVGraphicsPointExt.fanStatusNew.getName(), BFloat.make(temp1));						
						
						temp1=((BBacnetFloatObject)output.get("fanSpeed")).getValue();
						ext.set(BBacnetVAVGraphicsPointExt.fanSpeedNew.getName(), BFloat.make(temp1));						
						
						// The int stage count is widened to float and stored as a BFloat; for
						// example, 2 stages is stored as 2.0.
						temp1=((BBacnetIntObject)output.get("peripheralStagesOn")).getValue();
						ext.set(BBacnetVAVGraphicsPointExt.PeripheralStagesOnNew.getName(), BFloat.make(temp1));						
									
						temp1=((BBacnetFloatObject)output.get("peripheralHeatingValvePosition")).getValue();
						ext.set(BBacnetVAVGraphicsPointExt.PeripheralHeatingValvePositionNew.getName(), BFloat.make(temp1));						
						
						temp1=((BBacnetIntObject)output.get("reheatStagesOn")).getValue();
						ext.set(BBacnetVAVGraphicsPointExt.ReheatStagesOnNew.getName(), BFloat.make(temp1));						
	
						temp1=((BBacnetFloatObject)output.get("reheatValvePosition")).getValue();
						ext.set(BBacnetVAVGraphicsPointExt.ReheatValvePositionNew.getName(), BFloat.make(temp1));						

						//fetch config information
						heatingStgsCfgTag = ((BBacnetEnumObject)output.get("cfgLogicalOutVAVPeriphHtgStg")).getValue();
						heatingStg1CfgTag = ((BBacnetEnumObject)output.get("cfgLogicalOutVAVHtgStg1")).getValue();
						heatingStg2CfgTag = ((BBacnetEnumObject)output.get("cfgLogicalOutVAVHtgStg2")).getValue();
						heatingStg3CfgTag = ((BBacnetEnumObject)output.get("cfgLogicalOutVAVHtgStg3")).getValue();					
					} catch (LocalizableRuntimeException lre) {
						BAscBACnetVAV.log.warning("Device offline, unable to read proxy points values..");
					}
					
					proxyPointValues.removeAll();
					
					//proxy points for stage binary objects
					BBacnetBooleanObject objRef = null;
					String dig="";
					
					if(heatingStgsCfgTag != null){
						// The peripheral stage object is requested only when exactly one
						// peripheral stage is configured.
						if(ext.getPeripheralStagesConfigured() == 1){
							dig = heatingStgsCfgTag.getTag();
							// Keeps the text before the first "in" in the tag, e.g. "DO2in..."
							// gives "DO2", which keys objectIdMap. A tag without "in", or a
							// prefix missing from objectIdMap, is skipped.
							int digEnd = dig.indexOf("in");
							if(digEnd >= 0){
								dig = dig.substring(0, digEnd);
								objRef = getStandardObject(dig);
								if(objRef != null){
									proxyPointValues.add("peripheralStagesPinObj",objRef);
								}
							}
						}						
					}
					
					// Only the stage 1 tag is null-checked, because all four tags are assigned one
					// after another in the same try block. For stage numbers above 3 the switch
					// reaches default, so tempName keeps the stage 3 tag and the same object is
					// requested again under the new key.
					if(heatingStg1CfgTag != null){
						int configuredStages = ext.getReheatStagesConfigured();
						String tempName = "";
						
						for(int x=1;x <= configuredStages;x++){
							switch (x) {
							case 1:
								tempName = heatingStg1CfgTag.getTag();
								break;
							case 2:
								tempName = heatingStg2CfgTag.getTag();
								break;
							case 3:
								tempName = heatingStg3CfgTag.getTag();
								break;
							default:
								break;
							}
							
							// Example: the tag "DO3in..." gives "DO3", which maps to an
							// objectIdMap entry stored under "reheatStg1PinObj" when x is 1.
							int nameEnd = tempName.indexOf("in");
							if(nameEnd >= 0){
								tempName = tempName.substring(0, nameEnd);
								objRef = getStandardObject(tempName);
								// A prefix missing from objectIdMap is skipped here.
								if(objRef != null){
									proxyPointValues.add("reheatStg"+x+"PinObj",objRef);
								}
							}
						}
						
						try{
							// This read runs only inside the stage 1 tag check, so the peripheral
							// stage is also updated only when that tag was read.
							BVector output = device.readMultipleProperties(proxyPointValues);
														
							//read peripheral stage status
							if(heatingStgsCfgTag != null && ext.getPeripheralStagesConfigured() == 1){
								BBacnetBooleanObject stageObj = (BBacnetBooleanObject)output.get("peripheralStagesPinObj");
								if(stageObj != null){
									boolean stageOn = stageObj.getValue();	
									ext.set(BBacnetVAVGraphicsPointExt.PeripheralStage1New.getName(), BBoolean.make(stageOn));
								}
							}
							
							//update proxy point for reheat						
							for(int x=1;x <= configuredStages;x++){
								// Keys are built the same way as when the request was made; stages
								// whose object was never added come back null and are skipped.
								BBacnetBooleanObject stageObj = (BBacnetBooleanObject)output.get("reheatStg"+x+"PinObj");
								if(stageObj == null){
									continue;
								}
								boolean stageOn = stageObj.getValue();
								// The property name is built as a string, so the extension needs
								// properties named ReheatStage1New, ReheatStage2New, and so on for
								// every stage number that can be configured.
								ext.set("ReheatStage"+x+"New", BBoolean.make(stageOn));
							}
							
						} catch (LocalizableRuntimeException lre) {
							BAscBACnetVAV.log.warning("Device offline, unable to read proxy points values..");
						}
					}
					
					//Clear out the vector
					proxyPointValues.removeAll();
					proxyPointValues = null;
					objRef = null;
					
					//Update Date & Time
					updateDateAndTime(device);
					
					//Poll rate
					try {
						// The poll rate is taken in seconds; for example, a rate of 5 sleeps 5000
						// ms. An interrupt only logs a warning, and the loop then checks its flags
						// again.
						Thread.sleep(device.getGraphicsPollRate() * 1000);
					} catch (InterruptedException e) {
						BAscBACnetVAV.log.warning("Unable to read proxy points based on polling frequency..");
					}
				}
			}
		};
		
		// A new thread starts on every subscribe; the old one stops when it next sees
		// runThread false or that it is no longer the current poller.
		t = new Thread(poller);
		t.start();	
	}
	
	/**
	 * This method will poll the BAscBACnetVAV device object, the Date and Time Property. This will then update the date and time fields 
	 * that are configured into the BBacnetVAVGraphicsPointExt at the next level up.
	 * @param device
	 */
	private final void updateDateAndTime(BAscBACnetVAV device){
		// The date and time are fetched as two single-property reads on the device's own object
		// id, and each is decoded with readValue. The text from toString(null) is stored as a
		// BHonString. Any exception is printed and swallowed; if the date read throws, the time
		// read is not attempted.
		BBacnetVAVGraphicsPointExt ext = (BBacnetVAVGraphicsPointExt)getParent();
		int id = device.getConfig().getDeviceObject().getObjectId().getId();
		try {
			
			//#date update
			byte[] dateBytes = device.readProperty(8, id, 56);
			// If the decoded value is not a BBacnetDate, the ClassCastException falls to the
			// general catch below.
			BBacnetDate tempDate = (BBacnetDate)device.readValue(dateBytes);
			String outVal = tempDate.toString(null);
			ext.set(BBacnetVAVGraphicsPointExt.dateNew.getName(),new BHonString(outVal));
			//end #date update
			
			//#time update
			byte[] timeBytes =device.readProperty(8, id, 57);
	        BBacnetTime tempTime = (BBacnetTime)device.readValue(timeBytes);
			outVal = tempTime.toString(null);
			ext.set(BBacnetVAVGraphicsPointExt.timeNew.getName(),new BHonString(outVal));
			//end #time update
		} catch (AsnException e1) {
			e1.printStackTrace();
		} catch (LocalizableRuntimeException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}	
	}
	
	/**
	 * @param key
	 * @return BBacnetBooleanObject
	 */
	private final BBacnetBooleanObject getStandardObject(String key){
		// Returns the shared map instance, or null for a prefix with no entry, such as "AO3". Both
		// callers skip a null result.
		return (BBacnetBooleanObject)objectIdMap.get(key);		
	}
	
	private final void initRunThread(){
		runThread=true;
	}


	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////
	static{
		// The keys are the tag prefixes cut off before "in" in the poller. Any prefix other than
		// these six yields no stage object.
		objectIdMap = new HashMap();
		objectIdMap.put("AO1", new BBacnetBooleanObject(1,true,1));
		objectIdMap.put("AO2", new BBacnetBooleanObject(2,true,1));
		objectIdMap.put("DO1", new BBacnetBooleanObject(1,true,4));
		objectIdMap.put("DO2", new BBacnetBooleanObject(2,true,4));
		objectIdMap.put("DO3", new BBacnetBooleanObject(3,true,4));
		objectIdMap.put("DO4", new BBacnetBooleanObject(4,true,4));
	}
	
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BBacnetVAVProxyPoint.class);


	////////////////////////////////////////////////////////////////
	// Constructor
	////////////////////////////////////////////////////////////////
	public BBacnetVAVProxyPoint(){
		// Constructing sets the flag and assigns an unstarted placeholder thread, so t is not null
		// before the first subscribe replaces it.
		initRunThread();
		t = new Thread();
	}
}
