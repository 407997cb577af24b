/*
 * Refreshes the live monitoring slots of a BACnet VAV device by reading its points online in five
 * batches and writing each reading into the device's monitoring folder component.
 * updateMonitoringParams gets that folder through the device's getMonitoringFolder action. It then
 * passes the folder, the device and one shared request vector through the five batch methods in a
 * fixed order, before handing off to the inherited updateMonitoringDetails. Each batch fills the
 * vector with named request objects and makes one readMultiplePropertiesOnline call. It pulls each
 * answer back by the same name and stores it on a named slot, first clamping enum ordinals into a
 * known range. The two accessory-loop batches build their requests from a static table of template
 * objects that is copied for each read, while the other batches construct fresh request objects on
 * every call.
 */
package com.honeywell.ascot.monitoring;

import com.honeywell.ascot.device.BAscBACnetVAV;
import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.enums.BBacnetOccupancyEnum;
import com.honeywell.ascot.enums.BDigitalInputEnum;
import com.honeywell.ascot.enums.BDigitalOutputEnum;
import com.honeywell.ascot.enums.BMonitorStateEnum;
import com.honeywell.ascot.enums.BVAVDeviceModeEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.objects.BBacnetEnumObject;
import com.honeywell.ascot.objects.BBacnetFloatObject;
import com.honeywell.ascot.objects.BBacnetIntObject;
import com.honeywell.ascot.objects.BBacnetObject;
import com.honeywell.ascot.onlineOperations.monitoring.MonitoringManager;
import com.honeywell.ascot.util.UtilityClass;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.baja.log.Log;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * Keeps no per-device state between calls: the folder, the device and the request vector are all
 * passed as arguments, and the only fields are the static template table and the log.
 */
public class BacnetVAVMonitoringManager extends MonitoringManager
{	
	// Template objects for the accessory loop points; copied before each read
	private static final Map objectIdMap = new HashMap();

	/**
	 * Set by the constructor through initLog; only updateMonitoringParams writes to it, while the
	 * batch methods log through the device classes' static loggers.
	 */
	private Log LOG;
	
	/**
	 * Fills the template table once at class load. Keys are the exact names the accessory-loop
	 * batches pass to getStandardObject and use as request keys, so a key renamed here must also
	 * be renamed there or getStandardObject fails. Each entry pairs a point number with a default:
	 * floats start at 0.0, occupancy enums at occNull and digital outputs at Undefined, each enum
	 * with its own range and -1 as the last argument.
	 */
	static
	{
		// The Acc1 entries are read by updateThirdSetMonitoringSlots and the Acc2 entries by
		// updateForthSetMonitoringSlots; the two groups mirror each other with different point
		// numbers.
		objectIdMap.put("Acc1SensorOut",new BBacnetFloatObject(1001,0.0f));		
		objectIdMap.put("Acc1SetpointOut",new BBacnetFloatObject(1002,0.0f));  
		objectIdMap.put("Acc1DisableOut",new BBacnetFloatObject(1476,0.0f));
		objectIdMap.put("Acc1OccStatusOut",new BBacnetEnumObject(1003,BBacnetOccupancyEnum.occNull,BBacnetOccupancyEnum.occNull.getRange(),-1));
		objectIdMap.put("Acc1ResetOut",new BBacnetFloatObject(1004,0.0f));
		objectIdMap.put("Acc1Stg1Out",new BBacnetEnumObject(1477,BDigitalOutputEnum.Undefined,BDigitalOutputEnum.Undefined.getRange(),-1));
		objectIdMap.put("Acc1Stg2Out",new BBacnetEnumObject(1478,BDigitalOutputEnum.Undefined,BDigitalOutputEnum.Undefined.getRange(),-1));
		objectIdMap.put("Acc1Stg3Out",new BBacnetEnumObject(1479,BDigitalOutputEnum.Undefined,BDigitalOutputEnum.Undefined.getRange(),-1));
		objectIdMap.put("Acc1AuxOut",new BBacnetEnumObject(1475,BDigitalOutputEnum.Undefined,BDigitalOutputEnum.Undefined.getRange(),-1));
		objectIdMap.put("Acc1ModOut",new BBacnetFloatObject(1005,0.0f));
		objectIdMap.put("Acc1EfSPOut",new BBacnetFloatObject(1000,0.0f));
		objectIdMap.put("Acc2SensorOut",new BBacnetFloatObject(1007,0.0f));		
		objectIdMap.put("Acc2SetpointOut",new BBacnetFloatObject(1008,0.0f));  
		objectIdMap.put("Acc2DisableOut",new BBacnetFloatObject(1481,0.0f));
		objectIdMap.put("Acc2OccStatusOut",new BBacnetEnumObject(1009,BBacnetOccupancyEnum.occNull,BBacnetOccupancyEnum.occNull.getRange(),-1));
		objectIdMap.put("Acc2ResetOut",new BBacnetFloatObject(1010,0.0f));
		objectIdMap.put("Acc2Stg1Out",new BBacnetEnumObject(1482,BDigitalOutputEnum.Undefined,BDigitalOutputEnum.Undefined.getRange(),-1));
		objectIdMap.put("Acc2Stg2Out",new BBacnetEnumObject(1483,BDigitalOutputEnum.Undefined,BDigitalOutputEnum.Undefined.getRange(),-1));
		objectIdMap.put("Acc2Stg3Out",new BBacnetEnumObject(1484,BDigitalOutputEnum.Undefined,BDigitalOutputEnum.Undefined.getRange(),-1));
		objectIdMap.put("Acc2AuxOut",new BBacnetEnumObject(1480,BDigitalOutputEnum.Undefined,BDigitalOutputEnum.Undefined.getRange(),-1));
		objectIdMap.put("Acc2ModOut",new BBacnetFloatObject(1011,0.0f));
		objectIdMap.put("Acc2EfSPOut",new BBacnetFloatObject(1006,0.0f));	
	}
	
	/**
	 * Runs the five batches in order on one scratch vector, then returns whatever the inherited
	 * updateMonitoringDetails builds from the refreshed folder and the model's monitoring info.
	 * Failures a batch catches are logged and skipped, so later batches still run. Exceptions a
	 * batch does not catch propagate out of this method through its throws clause and skip the
	 * remaining batches.
	 */
	@Override
	public List updateMonitoringParams(IAscotDevice device) throws Exception
	{
		// The cast requires the getMonitoringFolder action to return a BBacnetVavPointDeviceExt;
		// every slot written below lives on this object.
		BBacnetVavPointDeviceExt proxyExt = (BBacnetVavPointDeviceExt)((BComponent)device).invoke(((BComponent)device).getAction("getMonitoringFolder"), null);
		BAscBACnetVAV eckoIU=(BAscBACnetVAV) device;

		// The monitoring info comes from the model factory chosen by a device info bean built from
		// this device, and only the final updateMonitoringDetails call uses it.
		IMonitoringInfo monitoringInfo = ModelFactoryManager.getInstance().getModelFactory(UtilityClass.constructDeviceInfoBean(eckoIU)).getMonitoringInfo();
		
		LOG.trace("Monitoring Manager::getMonitoringPoints");
		
		BVector vecBvectorToSend = new BVector();
		// updateFirstSetMonitoringSlots must stay first: unlike the other batches it does not
		// clear the vector, so it relies on receiving the freshly created empty one.
		updateFirstSetMonitoringSlots(proxyExt, eckoIU, vecBvectorToSend);
		updateSecondSetMonitoringSlots(proxyExt, eckoIU, vecBvectorToSend);
		updateThirdSetMonitoringSlots(proxyExt, eckoIU, vecBvectorToSend);
		updateForthSetMonitoringSlots(proxyExt, eckoIU, vecBvectorToSend);
		updateFifthSetMonitoringSlots(proxyExt, eckoIU, vecBvectorToSend);
		// The vector is local and no later step reads it, so emptying it here only releases the
		// last batch's request objects before the detail update.
		vecBvectorToSend.removeAll();
		vecBvectorToSend = null;

		return updateMonitoringDetails(device, proxyExt, monitoringInfo);	
	}

	/**
	 * Reads the fan and heating batch of five points and stores them in the folder. The enum
	 * object for point 1154 goes out under peripheralStagesOn and the integer object for point
	 * 1156 under reheatStagesOn. Answers are read back under those same keys with matching casts,
	 * so changing one pairing without the other raises a ClassCastException, which the
	 * LocalizableRuntimeException handler does not catch.
	 */
	private final void updateFifthSetMonitoringSlots(BBacnetVavPointDeviceExt deviceExt, BAscBACnetVAV eckoIU,	BVector vPointsToSend) 
	{	
		BBacnetFloatObject objFanSpeed = new BBacnetFloatObject(1178, 0.0f);
		BBacnetFloatObject objHeatingValve = new BBacnetFloatObject(1153, 0.0f);
		
		BBacnetEnumObject objReheatStages = new BBacnetEnumObject(1154, 
				BDigitalInputEnum.digitalInputInvalid, BDigitalInputEnum.digitalInputInvalid.getRange(),-1);
		
		// The only integer request object in this class; it is read back with the matching
		// BBacnetIntObject cast.
		BBacnetIntObject objHeatStagesOn = new BBacnetIntObject(1156, 0);
		
		BBacnetFloatObject objReheatValve = new BBacnetFloatObject(1155, 0.0f);

		float fanSpeed=0.0f;
		float heatingValve=0.0f;
		float reheatValve=0.0f;
		float reheatStages=0.0f;

		int temp=0;
		
		// Clears whatever the previous batch left, so only these five points are requested.
		vPointsToSend.removeAll();
		vPointsToSend.add("fanSpeed", objFanSpeed);
		vPointsToSend.add("peripheralStagesOn", objReheatStages);
		vPointsToSend.add("peripheralHeatingValvePosition", objHeatingValve);
		vPointsToSend.add("reheatStagesOn", objHeatStagesOn);
		vPointsToSend.add("reheatValvePosition", objReheatValve);
		
		try 
		{
			// One online read for all five points; if it throws LocalizableRuntimeException,
			// nothing below runs and the folder keeps its previous values.
			BVector vectorReturned = eckoIU.readMultiplePropertiesOnline(vPointsToSend);
			
			fanSpeed = ((BBacnetFloatObject) vectorReturned.get("fanSpeed")).getValue();  
			deviceExt.set(BBacnetVavPointDeviceExt.fanSpeedNew.getName(), BFloat.make(fanSpeed));
			
			// Ordinals outside 0 to 1 become the invalid marker; for example, an ordinal of 3 is
			// stored as digitalInputInvalid instead of being passed to make as 3.
			temp = ((BBacnetEnumObject) vectorReturned.get("peripheralStagesOn")).getValue().getOrdinal();
			if((temp > 1) || (temp < 0))
			{
				temp = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
			}			
			BDigitalInputEnum reheatStg=BDigitalInputEnum.make(temp);
			
			deviceExt.set(BBacnetVavPointDeviceExt.peripheralHeatNew.getName(),reheatStg); // peripheral heating status
			
			heatingValve = ((BBacnetFloatObject) vectorReturned.get("peripheralHeatingValvePosition")).getValue();  
			deviceExt.set(BBacnetVavPointDeviceExt.peripheralHeatPosNew.getName(), BFloat.make(heatingValve));
			
			// The integer stage count is stored as a BFloat, like the other readings in this
			// batch.
			reheatStages = ((BBacnetIntObject) vectorReturned.get("reheatStagesOn")).getValue();  
			deviceExt.set(BBacnetVavPointDeviceExt.heatingStagesNew.getName(), BFloat.make(reheatStages));
			
			reheatValve = ((BBacnetFloatObject) vectorReturned.get("reheatValvePosition")).getValue();  
			deviceExt.set(BBacnetVavPointDeviceExt.reheatPercentageNew.getName(), BFloat.make(reheatValve));
		}
		catch(LocalizableRuntimeException e)
		{
			// Writes made before the failure stay in place, so a failure partway through can leave
			// the folder partly updated.
			BAscBACnetVAV.log.trace("Device offline, unable to read proxy points values..");
		}	
	}

	/**
	 * Reads accessory loop 1 from the Acc1 templates and writes the accessory-loop Da slots.
	 * Unlike the first, second and fifth batches, it catches any Exception inside the try. A
	 * failed read, a bad response entry or a cast mismatch all end in the same offline trace
	 * message and leave the remaining slots unchanged.
	 */
	private final void updateThirdSetMonitoringSlots(BBacnetVavPointDeviceExt deviceExt, BAscBACnetVAV eckoIU,	BVector vPointsToSend) 
	{		
		vPointsToSend.removeAll();
		int temp=0;
		float dac=0.0f;
		BEnum date;
		
		// Each request object is a fresh copy of its template, so the device read never changes
		// the shared static entries.
		vPointsToSend.add("Acc1SensorOut", getStandardObject("Acc1SensorOut"));	
		vPointsToSend.add("Acc1SetpointOut", getStandardObject("Acc1SetpointOut"));	
		vPointsToSend.add("Acc1ResetOut", getStandardObject("Acc1ResetOut"));	
		vPointsToSend.add("Acc1DisableOut", getStandardObject("Acc1DisableOut"));	
		vPointsToSend.add("Acc1OccStatusOut", getStandardObject("Acc1OccStatusOut"));	
		vPointsToSend.add("Acc1ModOut", getStandardObject("Acc1ModOut"));	
		vPointsToSend.add("Acc1AuxOut", getStandardObject("Acc1AuxOut"));	
		vPointsToSend.add("Acc1Stg1Out", getStandardObject("Acc1Stg1Out"));	
		vPointsToSend.add("Acc1Stg2Out", getStandardObject("Acc1Stg2Out"));	
		vPointsToSend.add("Acc1Stg3Out", getStandardObject("Acc1Stg3Out"));	
		vPointsToSend.add("Acc1EfSPOut",  getStandardObject("Acc1EfSPOut"));	
		
		try 
		{			
			BVector vectorReturned = eckoIU.readMultiplePropertiesOnline(vPointsToSend);
			dac=((BBacnetFloatObject) vectorReturned.get("Acc1SensorOut")).getValue();
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopDaInSensorNew.getName(), BFloat.make(dac));
			
			dac=((BBacnetFloatObject) vectorReturned.get("Acc1SetpointOut")).getValue();
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopDaInSetpointNew.getName(), BFloat.make(dac));
			
			dac=((BBacnetFloatObject) vectorReturned.get("Acc1ResetOut")).getValue();
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopDaInResetNew.getName(), BFloat.make(dac));
			
			// The disable point is read as a float but stored as a digital input. Values outside 0
			// to 1 become the invalid ordinal; otherwise the int cast truncates, so 0.7 becomes
			// ordinal 0 and 1.0 becomes ordinal 1.
			dac=((BBacnetFloatObject) vectorReturned.get("Acc1DisableOut")).getValue();
			if((dac > 1) || (dac < 0))
			{
				dac = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
			}
			BDigitalInputEnum loopDisable=BDigitalInputEnum.make((int)dac);	
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopDaInDisableNew.getName(), loopDisable);
			
			dac=((BBacnetFloatObject) vectorReturned.get("Acc1EfSPOut")).getValue();
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopDaEfSPNew.getName(), BFloat.make(dac));
			
			dac=((BBacnetFloatObject) vectorReturned.get("Acc1ModOut")).getValue();
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopDaModNew.getName(), BFloat.make(dac));
			
			// The occupancy enum is stored as returned when its ordinal is 0 to 3; any other
			// ordinal, say 7, is replaced by BBacnetOccupancyEnum.DEFAULT.
			date = ((BBacnetEnumObject) vectorReturned.get("Acc1OccStatusOut")).getValue();			
			if((date.getOrdinal() > 3) || (date.getOrdinal() < 0))
			{				
				date=BBacnetOccupancyEnum.DEFAULT;				
			}						
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopDaInOccStatusNew.getName(), date);
			
			// Output states with ordinals outside 0 to 2 are stored as ordinal 0, not as an
			// invalid marker as the inputs are; so a reading with ordinal 5 becomes
			// BMonitorStateEnum.make(0).
			temp = ((BBacnetEnumObject) vectorReturned.get("Acc1AuxOut")).getValue().getOrdinal();
			if ((temp > 2)  || (temp < 0))
			{				
				temp = 0;				
			}					
			// Only the ordinal carries over: the request was built with a digital output enum, and
			// the answer is re-made as a monitor state with the same number.
			date=BMonitorStateEnum.make(temp);
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopDaAuxNew.getName(), date);
			
			temp = ((BBacnetEnumObject) vectorReturned.get("Acc1Stg1Out")).getValue().getOrdinal();
			if ((temp > 2)  || (temp < 0))
			{				
				temp = 0;				
			}						
			date=BMonitorStateEnum.make(temp);
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopDaStg1New.getName(), date);
			
			temp = ((BBacnetEnumObject) vectorReturned.get("Acc1Stg2Out")).getValue().getOrdinal();
			if ((temp > 2)  || (temp < 0))
			{				
				temp = 0;				
			}	
			date=BMonitorStateEnum.make(temp);
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopDaStg2New.getName(), date);
			
			temp = ((BBacnetEnumObject) vectorReturned.get("Acc1Stg3Out")).getValue().getOrdinal();			
			if ((temp > 2)  || (temp < 0))
			{				
				temp = 0;				
			}						
			date=BMonitorStateEnum.make(temp);
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopDaStg3New.getName(), date);
		}
		catch(Exception e)
		{
			BAscotBacnetDevice.log.trace("Device offline. Unable to update accessory loop values..");
		}
	}

	/**
	 * Mirrors the accessory loop 1 batch for the Acc2 points and writes the accessory-loop Ra
	 * slots, with the same clamping rules and the same catch-all handler. Keep the two batches in
	 * step when either one changes.
	 */
	private final void updateForthSetMonitoringSlots(BBacnetVavPointDeviceExt deviceExt, BAscBACnetVAV eckoIU,	BVector vPointsToSend) 
	{		
	
		vPointsToSend.removeAll();
		int temp=0;
		float dac=0.0f;
		BEnum date;
		
		// These lookups sit outside the try, so a key missing from the template table throws out
		// of this method and out of updateMonitoringParams instead of being logged; the same holds
		// in the loop 1 batch.
		vPointsToSend.add("Acc2SensorOut", getStandardObject("Acc2SensorOut"));	
		vPointsToSend.add("Acc2SetpointOut", getStandardObject("Acc2SetpointOut"));	
		vPointsToSend.add("Acc2ResetOut", getStandardObject("Acc2ResetOut"));	
		vPointsToSend.add("Acc2DisableOut", getStandardObject("Acc2DisableOut"));	
		vPointsToSend.add("Acc2OccStatusOut", getStandardObject("Acc2OccStatusOut"));	
		vPointsToSend.add("Acc2ModOut", getStandardObject("Acc2ModOut"));	
		vPointsToSend.add("Acc2AuxOut", getStandardObject("Acc2AuxOut"));	
		vPointsToSend.add("Acc2Stg1Out", getStandardObject("Acc2Stg1Out"));	
		vPointsToSend.add("Acc2Stg2Out", getStandardObject("Acc2Stg2Out"));	
		vPointsToSend.add("Acc2Stg3Out", getStandardObject("Acc2Stg3Out"));	
		vPointsToSend.add("Acc2EfSPOut",  getStandardObject("Acc2EfSPOut"));	
		
		try 
		{
		
			BVector vectorReturned = eckoIU.readMultiplePropertiesOnline(vPointsToSend);

			dac=((BBacnetFloatObject) vectorReturned.get("Acc2SensorOut")).getValue();
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopRaInSensorNew.getName(), BFloat.make(dac));

			dac=((BBacnetFloatObject) vectorReturned.get("Acc2SetpointOut")).getValue();
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopRaInSetpointNew.getName(), BFloat.make(dac));

			dac=((BBacnetFloatObject) vectorReturned.get("Acc2ResetOut")).getValue();
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopRaInResetNew.getName(), BFloat.make(dac));

			// Same float-to-digital-input rule as loop 1: for example, -0.2 falls outside 0 to 1
			// and becomes the invalid ordinal.
			dac=((BBacnetFloatObject) vectorReturned.get("Acc2DisableOut")).getValue();
			if((dac > 1) || (dac < 0))
			{
				dac = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
			}
			BDigitalInputEnum loopDisable=BDigitalInputEnum.make((int)dac);	
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopRaInDisableNew.getName(), loopDisable);

			dac=((BBacnetFloatObject) vectorReturned.get("Acc2EfSPOut")).getValue();
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopRaEfSPNew.getName(), BFloat.make(dac));

			dac=((BBacnetFloatObject) vectorReturned.get("Acc2ModOut")).getValue();
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopRaModNew.getName(), BFloat.make(dac));

			date = ((BBacnetEnumObject) vectorReturned.get("Acc2OccStatusOut")).getValue();
			if((date.getOrdinal() > 3) || (date.getOrdinal() < 0))
			{				
				date=BBacnetOccupancyEnum.DEFAULT;				
			}						
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopRaInOccStatusNew.getName(), date);

			temp = ((BBacnetEnumObject) vectorReturned.get("Acc2AuxOut")).getValue().getOrdinal();			
			if ((temp > 2)  || (temp < 0))
			{				
				temp = 0;				
			}						
			date=BMonitorStateEnum.make(temp);		
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopRaAuxNew.getName(), date);

			temp = ((BBacnetEnumObject) vectorReturned.get("Acc2Stg1Out")).getValue().getOrdinal();
			if ((temp > 2)  || (temp < 0))
			{				
				temp = 0;				
			}	
			date=BMonitorStateEnum.make(temp);
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopRaStg1New.getName(), date);

			temp = ((BBacnetEnumObject) vectorReturned.get("Acc2Stg2Out")).getValue().getOrdinal();			
			if ((temp > 2)  || (temp < 0))
			{				
				temp = 0;				
			}    
			date=BMonitorStateEnum.make(temp);
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopRaStg2New.getName(), date);

			temp = ((BBacnetEnumObject) vectorReturned.get("Acc2Stg3Out")).getValue().getOrdinal();			
			if ((temp > 2)  || (temp < 0))
			{				
				temp = 0;				
			}						
			date=BMonitorStateEnum.make(temp);			
			deviceExt.set(BBacnetVavPointDeviceExt.accLoopRaStg3New.getName(), date);
		}
		catch(Exception e)
		{
			BAscotBacnetDevice.log.trace("Device offline. Unable to update accessory loop values..");
		}
	}

	/**
	 * Returns a new copy of the named template so each read works on its own object; the double
	 * cast is needed because the table is a raw Map. An unknown name gets null from the map, and
	 * calling newCopy on it throws a NullPointerException.
	 */
	private final BBacnetObject getStandardObject(String objectName)
	{	
		return ((BBacnetObject)((BBacnetObject)objectIdMap.get(objectName)).newCopy());
	}

	/**
	 * Reads the sensor and switch batch of twelve points: five float readings such as humidity,
	 * CO2 and discharge air temperature, and seven on/off inputs as digital input enums. Only
	 * LocalizableRuntimeException is handled, as an offline device. Any other failure leaves the
	 * earlier slots of this batch written and propagates to updateMonitoringParams, which skips
	 * the remaining batches.
	 */
	private final void updateSecondSetMonitoringSlots(BBacnetVavPointDeviceExt deviceExt, BAscBACnetVAV eckoIU,	BVector vPointsToSend) 
	{		
		BBacnetFloatObject objSpaceRH = new BBacnetFloatObject(1167, 0.0f);
		BBacnetFloatObject objSpaceCO2 = new BBacnetFloatObject(1542, 0.0f);
		
		BBacnetEnumObject objDLCShed = new BBacnetEnumObject(1140, 
				(BEnum)BDigitalInputEnum.digitalInputInvalid, BDigitalInputEnum.digitalInputInvalid.getRange(), -1);		
		
		BBacnetEnumObject objMonitorSwitch = new BBacnetEnumObject(1539, 
				(BEnum)BDigitalInputEnum.digitalInputInvalid, BDigitalInputEnum.digitalInputInvalid.getRange(), -1);
		
		BBacnetEnumObject objFreeOn = new BBacnetEnumObject(1537, 
				(BEnum)BDigitalInputEnum.digitalInputInvalid, BDigitalInputEnum.digitalInputInvalid.getRange(), -1);				
		
		BBacnetEnumObject objWindowSwitch = new BBacnetEnumObject(1534, 
				(BEnum)BDigitalInputEnum.digitalInputInvalid, BDigitalInputEnum.digitalInputInvalid.getRange(), -1);				
		
		BBacnetEnumObject objHeatCoolSwitch = new BBacnetEnumObject(1532, 
				(BEnum)BDigitalInputEnum.digitalInputInvalid, BDigitalInputEnum.digitalInputInvalid.getRange(), -1);				
		
		BBacnetEnumObject objAux1Switch = new BBacnetEnumObject(1487, 
				(BEnum)BDigitalInputEnum.digitalInputInvalid, BDigitalInputEnum.digitalInputInvalid.getRange(), -1);		
		
		BBacnetFloatObject objMonFree = new BBacnetFloatObject(1180, 0.0f);
		
		BBacnetFloatObject objMonitorSen = new BBacnetFloatObject(1150, 0.0f);
		
		BBacnetFloatObject objDAT = new BBacnetFloatObject(1541, 0.0f);
		
		BBacnetEnumObject objFanStatus = new BBacnetEnumObject(1538, 
				(BEnum)BDigitalInputEnum.digitalInputInvalid, BDigitalInputEnum.digitalInputInvalid.getRange(), -1);						
		float spcRH = 0.0f;
		float CO2 = 0.0f;
		int temp = 0;
		BDigitalInputEnum dlcShedStatus = null;
		BDigitalInputEnum monitorSwitchStatus = null;
		BDigitalInputEnum freeOnSwitchStatus = null;
		BDigitalInputEnum windowSwitchStatus = null;
		BDigitalInputEnum heatCoolSwitchStatus = null;
		BDigitalInputEnum auxSwitchStatus = null;
		float monFree = 0.0f;				
		float monitorSen = 0.0f;			
		float datTemp = 0.0f;	
		BDigitalInputEnum fanStatus = null;
		
		// Clears the first batch's requests so they are not read a second time.
		vPointsToSend.removeAll();
		vPointsToSend.add("spaceHumidity", objSpaceRH);   
		vPointsToSend.add("spaceCO2", objSpaceCO2);
		vPointsToSend.add("dlcShed", objDLCShed);
		vPointsToSend.add("monitorSwitch", objMonitorSwitch);
		vPointsToSend.add("free1On", objFreeOn);
		vPointsToSend.add("windowOpen", objWindowSwitch);
		vPointsToSend.add("heatCoolSwitch", objHeatCoolSwitch);
		vPointsToSend.add("auxOn", objAux1Switch);
		vPointsToSend.add("free1Mod", objMonFree);
		vPointsToSend.add("monitorSen", objMonitorSen);
		vPointsToSend.add("dat", objDAT);
		vPointsToSend.add("fanStatus", objFanStatus);
		
		try 
		{			
			BVector vectorReturned = eckoIU.readMultiplePropertiesOnline(vPointsToSend);
			spcRH = ((BBacnetFloatObject) vectorReturned.get("spaceHumidity")).getValue();
			deviceExt.set(BBacnetVavPointDeviceExt.spaceRHNew.getName(), BFloat.make(spcRH));
			
			CO2 = ((BBacnetFloatObject) vectorReturned.get("spaceCO2")).getValue();
			deviceExt.set(BBacnetVavPointDeviceExt.spaceCO2New.getName(), BFloat.make(CO2));
			
			// Each digital input in this batch follows one rule: ordinal 0 or 1 is kept, and
			// anything else, such as -1 or 2, becomes digitalInputInvalid.
			temp = ((BBacnetEnumObject) vectorReturned.get("dlcShed")).getValue().getOrdinal();			
			if((temp > 1) || (temp < 0))
			{
				temp = BDigitalInputEnum.digitalInputInvalid.getOrdinal();				
			}			
			dlcShedStatus=BDigitalInputEnum.make(temp);
			deviceExt.set(BBacnetVavPointDeviceExt.dlcShedStatusNew.getName(), dlcShedStatus);
			
			temp = ((BBacnetEnumObject) vectorReturned.get("monitorSwitch")).getValue().getOrdinal();
			if((temp > 1) || (temp < 0))
			{
				temp = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
			}
			monitorSwitchStatus=BDigitalInputEnum.make(temp);
			deviceExt.set(BBacnetVavPointDeviceExt.monitorSwitchNew.getName(), monitorSwitchStatus);
			
			temp = ((BBacnetEnumObject) vectorReturned.get("free1On")).getValue().getOrdinal();
			if((temp > 1) || (temp < 0))
			{
				temp = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
			}
			freeOnSwitchStatus=BDigitalInputEnum.make(temp);
			deviceExt.set(BBacnetVavPointDeviceExt.free1OnNew.getName(), freeOnSwitchStatus);
			
			temp = ((BBacnetEnumObject) vectorReturned.get("windowOpen")).getValue().getOrdinal();			
			if((temp > 1) || (temp < 0))
			{
				temp  = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
			}
			windowSwitchStatus=BDigitalInputEnum.make(temp);
			deviceExt.set(BBacnetVavPointDeviceExt.windowOpenNew.getName(), windowSwitchStatus);
			
			temp = ((BBacnetEnumObject) vectorReturned.get("heatCoolSwitch")).getValue().getOrdinal();
			if((temp > 1) || (temp < 0))
			{
				temp  = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
			}
			heatCoolSwitchStatus=BDigitalInputEnum.make(temp);
			deviceExt.set(BBacnetVavPointDeviceExt.heatCoolSwitchNew.getName(), heatCoolSwitchStatus);
			
			temp = ((BBacnetEnumObject) vectorReturned.get("auxOn")).getValue().getOrdinal();
			if((temp > 1) || (temp < 0))
			{
				temp  = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
			}
			auxSwitchStatus=BDigitalInputEnum.make(temp);
			deviceExt.set(BBacnetVavPointDeviceExt.auxiliaryOnNew.getName(), auxSwitchStatus);
			
			monFree = ((BBacnetFloatObject) vectorReturned.get("free1Mod")).getValue();
			deviceExt.set(BBacnetVavPointDeviceExt.free1ModNew.getName(), BFloat.make(monFree));
			
			monitorSen = ((BBacnetFloatObject) vectorReturned.get("monitorSen")).getValue();
			deviceExt.set(BBacnetVavPointDeviceExt.monitorSenNew.getName(), BFloat.make(monitorSen));
			
			datTemp = ((BBacnetFloatObject) vectorReturned.get("dat")).getValue();
			deviceExt.set(BBacnetVavPointDeviceExt.dischargeAirTempNew.getName(), BFloat.make(datTemp));
			
			temp = ((BBacnetEnumObject) vectorReturned.get("fanStatus")).getValue().getOrdinal();			
			if((temp > 1) || (temp < 0))
			{
				temp = BDigitalInputEnum.digitalInputInvalid.getOrdinal();
			}
			
			fanStatus=BDigitalInputEnum.make(temp);
			deviceExt.set(BBacnetVavPointDeviceExt.fanStatusNew.getName(), fanStatus);
			
		}
		catch(LocalizableRuntimeException e)
		{
			BAscBACnetVAV.log.trace("Device offline, unable to read proxy points values..");
		}	
	}

	/**
	 * Reads the occupancy, setpoint and airflow batch of eleven points. It adds to the vector
	 * without clearing it, which is why updateMonitoringParams must call it first on the new
	 * vector.
	 */
	private final void updateFirstSetMonitoringSlots(BBacnetVavPointDeviceExt deviceExt, BAscBACnetVAV eckoIU,	BVector vPointsToSend) 
	{	
		BBacnetEnumObject objeffOcc = new BBacnetEnumObject(1146, 
				(BEnum)BBacnetOccupancyEnum.occNull, 
				BBacnetOccupancyEnum.occNull.getRange(), -1);
		
		BBacnetEnumObject objSchedOcc = new BBacnetEnumObject(1172,
				BBacnetOccupancyEnum.occNull, 
				(BBacnetOccupancyEnum.occNull.getRange()), -1);	
		
		BBacnetEnumObject objSensedOcc = new BBacnetEnumObject(1161, 
				(BEnum)BBacnetOccupancyEnum.occNull, 
				BBacnetOccupancyEnum.occNull.getRange(), -1);
		
		BBacnetFloatObject objeffTempStpt = new BBacnetFloatObject(1147,0.0f);
		
		BBacnetFloatObject objeffFlowStpt = new BBacnetFloatObject(1144,0.0f);
		
		BBacnetEnumObject objDeviceMode = new BBacnetEnumObject(1162, 
				(BEnum)BVAVDeviceModeEnum.startUpWait, 
				BVAVDeviceModeEnum.startUpWait.getRange(), -1);
		
		BBacnetFloatObject objSPC_TEMP = new BBacnetFloatObject(1168,0.0f);   		
		
		BBacnetFloatObject objAIR_FLOW = new BBacnetFloatObject(1012,0.0f);   
		
		BBacnetFloatObject objDamperPos = new BBacnetFloatObject(1543,0.0f);   
		
		BBacnetFloatObject objSupplyTemp = new BBacnetFloatObject(1540,0.0f);   
		
		BBacnetFloatObject objOutdoorTemp = new BBacnetFloatObject(1152,0.0f);   
		
		float spcTemp = 0.0f;
		float oat = 0.0f;
		float effTempStpt = 0.0f;
		BEnum effOcc;	
		BEnum schdOcc;
		BEnum sensOcc;
		float airFlow = 0.0f;
		float effFlowStpt = 0.0f;
		float damperPos = 0.0f;
		float deviceMode = 0.0f;
		float supplyTemp = 0.0f;
		int temp = 0;
		
		vPointsToSend.add("effOcc", objeffOcc);
		vPointsToSend.add("schdOcc", objSchedOcc);
		vPointsToSend.add("sensedOcc", objSensedOcc); 
		vPointsToSend.add("effTempStPt", objeffTempStpt);
		vPointsToSend.add("effFlowStpt", objeffFlowStpt);   
		vPointsToSend.add("deviceMode", objDeviceMode); 
		vPointsToSend.add("spcTemp", objSPC_TEMP); 
		vPointsToSend.add("airFlow",  objAIR_FLOW);
		vPointsToSend.add("damperPos", objDamperPos);
		vPointsToSend.add("supplyTemp", objSupplyTemp);
		vPointsToSend.add("oat", objOutdoorTemp);

		try 
		{			
			BVector vectorReturned = eckoIU.readMultiplePropertiesOnline(vPointsToSend);
			
			// Effective occupancy keeps the returned enum object when its ordinal is 0 to 3, while
			// scheduled and sensed occupancy are rebuilt with BBacnetOccupancyEnum.make from the
			// ordinal. Both paths map an out-of-range ordinal such as 4 to DEFAULT.
			effOcc = ((BBacnetEnumObject) vectorReturned.get("effOcc")).getValue();			
			if((effOcc.getOrdinal() > 3) || (effOcc.getOrdinal() < 0))
			{				
				effOcc=BBacnetOccupancyEnum.DEFAULT;
			}
			deviceExt.set(BBacnetVavPointDeviceExt.effectiveOccupancyNew.getName(), effOcc);
			
			temp = ((BBacnetEnumObject) vectorReturned.get("schdOcc")).getValue().getOrdinal();
			if((temp > 3) || (temp < 0))
			{				
				temp = BBacnetOccupancyEnum.DEFAULT.getOrdinal();				
			}			
			schdOcc = BBacnetOccupancyEnum.make(temp);				
			deviceExt.set(BBacnetVavPointDeviceExt.schdOccupancyNew.getName(), schdOcc);
			
			temp = ((BBacnetEnumObject) vectorReturned.get("sensedOcc")).getValue().getOrdinal();
			if((temp > 3) || (temp < 0))
			{				
				temp = BBacnetOccupancyEnum.DEFAULT.getOrdinal();				
			}			
			sensOcc=BBacnetOccupancyEnum.make(temp);							
			deviceExt.set(BBacnetVavPointDeviceExt.sensedOccupancyNew.getName(), sensOcc);
		     
			effTempStpt= ((BBacnetFloatObject) vectorReturned.get("effTempStPt")).getValue(); 
			deviceExt.set(BBacnetVavPointDeviceExt.effectiveStptNew.getName(), BFloat.make(effTempStpt));

			// The effective flow setpoint is stored in the box flow control point slot.
			effFlowStpt= ((BBacnetFloatObject) vectorReturned.get("effFlowStpt")).getValue(); 
			deviceExt.set(BBacnetVavPointDeviceExt.boxFlowControlPtNew.getName(), BFloat.make(effFlowStpt));
			
			// effOcc is reused for the device mode. Ordinals 0 to 20 pass through as returned, and
			// anything else, such as 21, is replaced by BVAVDeviceModeEnum.DEFAULT.
			effOcc = ((BBacnetEnumObject) vectorReturned.get("deviceMode")).getValue();			
			if((effOcc.getOrdinal() > 20) || (effOcc.getOrdinal() < 0))
			{				
				effOcc=BVAVDeviceModeEnum.DEFAULT;
			}
			deviceExt.set(BBacnetVavPointDeviceExt.deviceModeNew.getName(), effOcc);
			
			spcTemp= ((BBacnetFloatObject) vectorReturned.get("spcTemp")).getValue(); 
			deviceExt.set(BBacnetVavPointDeviceExt.spaceTemperatureNew.getName(), BFloat.make(spcTemp));
			
			airFlow= ((BBacnetFloatObject) vectorReturned.get("airFlow")).getValue(); 
			deviceExt.set(BBacnetVavPointDeviceExt.boxFlowNew.getName(), BFloat.make(airFlow));
			
			damperPos= ((BBacnetFloatObject) vectorReturned.get("damperPos")).getValue(); 
			deviceExt.set(BBacnetVavPointDeviceExt.damperPositionNew.getName(), BFloat.make(damperPos));			
			
			supplyTemp= ((BBacnetFloatObject) vectorReturned.get("supplyTemp")).getValue(); 
			deviceExt.set(BBacnetVavPointDeviceExt.supplyTemperatureNew.getName(), BFloat.make(supplyTemp));
			
			oat= ((BBacnetFloatObject) vectorReturned.get("oat")).getValue(); 
			deviceExt.set(BBacnetVavPointDeviceExt.outAirTemperatureNew.getName(), BFloat.make(oat));
		}
		catch(LocalizableRuntimeException e)
		{
			// As in the other batches, slots written before the failure keep their new values and
			// the rest keep their old ones.
			BAscBACnetVAV.log.trace("Device offline, unable to read proxy points values..");
		}
    }   
	
	/**
	 * Named logger used for the trace line at the start of updateMonitoringParams.
	 */
	private final void initLog()
	{
		LOG = Log.getLog("asc.monitoring.readpoints");
	}
	
	/**
	 * The log is set here, before any other call, because updateMonitoringParams uses LOG without
	 * a null check.
	 */
	public BacnetVAVMonitoringManager()
	{
		initLog();						
	}
}
