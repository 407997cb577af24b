/*
 * Copies the temperature setpoints of a VAV device configuration bean into a device's offline
 * network interface. populateToNetworkInterface gets an offline writer and a map of network
 * parameters for the device from the two factory managers, then resolves the device. It then
 * writes each setpoint under its "tempStPts.*" bean reference, one after another. Most values go
 * through setNativeValue, which converts from the value's facets to the native unit before writing
 * a BFloat. The two wall module setpoint limits are instead converted to a unit picked from the
 * wall module type, and the occupancy setpoint usage is written without any conversion.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavTemperatureSetpointsBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFloat;
import javax.baja.units.BUnit;

/**
 * Utility used for writing the session values to network interface
 */
public class TempSetpointToNetwork implements ISessionToNetwork
	{

	/**
	 * The bean must be a BVavDeviceConfigBean, or the cast below throws ClassCastException.
	 * defaultUnit is passed unchanged to each native-unit conversion. The writes run in a fixed
	 * order, so an exception partway through stops the remaining writes and leaves the earlier
	 * ones in place.
	 */
	public void populateToNetworkInterface(IAscotBean bean,
			BDeviceInfo deviceInfo, int defaultUnit) throws Exception
		{

		BVavDeviceConfigBean dimpleVavDeviceConfigBean = 
			(BVavDeviceConfigBean)bean;

		BVavTemperatureSetpointsBean tempStPts = dimpleVavDeviceConfigBean.getTempStPts();
		
		// One offline writer is chosen from deviceInfo and used for every write below.
		IWrite wtOfflineNI = ReadWriteFactoryManager.getInstance().
			getReadWriteFactory(deviceInfo).getNetworkInterfaceWriteOffline();

		// Bean reference strings such as "tempStPts.coolingOccupiedSetpoint" are looked up here to
		// get the INetworkParam that each write targets.
		INetworkInterfaceInfo networkInfo= ModelFactoryManager.getInstance().
			getModelFactory(deviceInfo).getNetworkInterfaceInfo();
		// The device ORD is resolved once and the result is cast to BDevice; every write goes to
		// this device.
		BDevice internalDevice = (BDevice)deviceInfo.getDeviceORD().resolve().get();

		setNativeValue(wtOfflineNI, internalDevice, networkInfo.
				getNetworkParamsForBeanRef("tempStPts.coolingOccupiedSetpoint"), tempStPts.
				getCoolingOccupiedSetpoint(), defaultUnit);
		
		setNativeValue(wtOfflineNI, internalDevice, networkInfo.
				getNetworkParamsForBeanRef("tempStPts.coolingUnoccupiedSetpoint"), tempStPts.
				getCoolingUnoccupiedSetpoint(), defaultUnit);
		
		setNativeValue(wtOfflineNI, internalDevice, networkInfo.
				getNetworkParamsForBeanRef("tempStPts.coolingStandbySetpoint"), tempStPts.
				getCoolingStandbySetpoint(), defaultUnit);
		
		setNativeValue(wtOfflineNI, internalDevice, networkInfo.
				getNetworkParamsForBeanRef("tempStPts.heatingOccupiedSetpoint"), tempStPts.
				getHeatingOccupiedSetpoint(), defaultUnit);
		
		setNativeValue(wtOfflineNI, internalDevice, networkInfo.
				getNetworkParamsForBeanRef("tempStPts.heatingUnoccupiedSetpoint"), tempStPts.
				getHeatingUnoccupiedSetpoint(), defaultUnit);
		
		setNativeValue(wtOfflineNI, internalDevice, networkInfo.
				getNetworkParamsForBeanRef("tempStPts.heatingStandbySetpoint"), tempStPts.
				getHeatingStandbySetpoint(), defaultUnit);
		
		// Only this reference is checked with isNetworkParamSupported before writing; every other
		// reference in this method is written without a check.
		if(networkInfo.isNetworkParamSupported("tempStPts.maxReheatDatSetpoint"))
			{

			setNativeValue(wtOfflineNI, internalDevice, networkInfo.
					getNetworkParamsForBeanRef("tempStPts.maxReheatDatSetpoint"), tempStPts.
					getMaxReheatDatSetpoint(), defaultUnit);
			
			}


			INetworkParam param = networkInfo.getNetworkParamsForBeanRef(
					"tempStPts.wallModuleSetpointLowLimit");

			// The starting unit comes from the value's "units" facet and stays in use unless the
			// wall module is a Zio module.
			BUnit uiUnit = (BUnit)tempStPts.getWallModuleSetpointLowLimit().getFacets().get("units");

			// Zio wall modules use the unit system selected for the Zio inputs
			if(dimpleVavDeviceConfigBean.getConfiguration().getWallModuleType().
					getValue().getTag().equals("ZioWallModule")){

				// A Zio engineering unit tagged "English" selects fahrenheit, and any other tag
				// selects celsius.
				if(dimpleVavDeviceConfigBean.getInputs().getZioEngineeringUnit().getValue().getTag().equals("English")){
					uiUnit = BUnit.getUnit("fahrenheit"); 
					
				}else{
					uiUnit = BUnit.getUnit("celsius"); 
				}

			}
			// Unlike setNativeValue, this conversion ignores defaultUnit and goes from the unit in
			// the value's DISPLAY_UNIT facet to uiUnit. For example, a value whose DISPLAY_UNIT is
			// celsius, written for an English Zio module, is converted to fahrenheit. The double
			// result is narrowed to float for the write.
			double convertedVal =  UnitsConverterUtility.convertTo(
					(BUnit)tempStPts.getWallModuleSetpointLowLimit().
					getFacets().get("DISPLAY_UNIT"), uiUnit, 1, 
					tempStPts.getWallModuleSetpointLowLimit().getValue());
			
			wtOfflineNI.writeNetworkParam(internalDevice, param, BFloat.
					make((float)convertedVal));

			// The high limit repeats the same unit choice on its own, so any change to the low
			// limit logic above has to be made here too.
			param= networkInfo.getNetworkParamsForBeanRef("tempStPts.wallModuleSetpointHighLimit");
			
			uiUnit = (BUnit)tempStPts.getWallModuleSetpointHighLimit().getFacets().get("units");

			if(dimpleVavDeviceConfigBean.getConfiguration().getWallModuleType().
					getValue().getTag().equals("ZioWallModule")){

				if(dimpleVavDeviceConfigBean.getInputs().getZioEngineeringUnit().getValue().getTag().equals("English")){

					uiUnit = BUnit.getUnit("fahrenheit"); 
					
					
				}else{
					uiUnit = BUnit.getUnit("celsius"); 
					
				}

			}

			 convertedVal =  UnitsConverterUtility.convertTo(
					(BUnit)tempStPts.getWallModuleSetpointHighLimit().
					getFacets().get("DISPLAY_UNIT"), uiUnit, 1, 
					tempStPts.getWallModuleSetpointHighLimit().getValue());
			
			wtOfflineNI.writeNetworkParam(internalDevice, param, BFloat.
					make((float)convertedVal));


			setNativeValue(wtOfflineNI, internalDevice, networkInfo.
					getNetworkParamsForBeanRef("tempStPts.dlcSetpointBump"), tempStPts.
					getDlcSetpointBump(), defaultUnit);
			
			// This is the one value written as the bean's raw value, with no unit conversion and
			// no BFloat wrapping.
			wtOfflineNI.writeNetworkParam(internalDevice, networkInfo.
					getNetworkParamsForBeanRef("tempStPts.occModeWallModuleSetPointUsage"), 
					tempStPts.getOccModeWallModuleSetPointUsage().getValue());
			
			
			setNativeValue(wtOfflineNI, internalDevice, networkInfo.
					getNetworkParamsForBeanRef(
							"tempStPts.minCoolingSetpointRamp"), tempStPts.
					getMinCoolingSetpointRamp(), defaultUnit);
			
			
			setNativeValue(wtOfflineNI, internalDevice, networkInfo.
					getNetworkParamsForBeanRef(
							"tempStPts.maxCoolingSetpointRamp"), tempStPts.
							getMaxCoolingSetpointRamp(), defaultUnit);
			
			
				setNativeValue(wtOfflineNI, internalDevice, 
					networkInfo.getNetworkParamsForBeanRef(
							"tempStPts.outDoorAirTempAtMaxCoolingRamp"), 
							tempStPts.getOutDoorAirTempAtMaxCoolingRamp(), defaultUnit);

			
			setNativeValue(wtOfflineNI, internalDevice, networkInfo.
					getNetworkParamsForBeanRef(
							"tempStPts.outDoorAirTempAtMinCoolingRamp"), tempStPts.
							getOutDoorAirTempAtMinCoolingRamp(), defaultUnit);


			setNativeValue(wtOfflineNI, internalDevice, networkInfo.
					getNetworkParamsForBeanRef(
							"tempStPts.minHeatingSetpointRamp"), tempStPts.
							getMinHeatingSetpointRamp(), defaultUnit);

			
			setNativeValue(wtOfflineNI, internalDevice, networkInfo.
					getNetworkParamsForBeanRef(
							"tempStPts.maxHeatingSetpointRamp"), tempStPts.
							getMaxHeatingSetpointRamp(), defaultUnit);


			setNativeValue(wtOfflineNI, internalDevice, networkInfo.
					getNetworkParamsForBeanRef(
							"tempStPts.outDoorAirTempAtMaxHeatingRamp"), tempStPts.
							getOutDoorAirTempAtMaxHeatingRamp(), defaultUnit);
			
			setNativeValue(wtOfflineNI, internalDevice, networkInfo.
					getNetworkParamsForBeanRef(
							"tempStPts.outDoorAirTempAtMinHeatingRamp"), tempStPts.
							getOutDoorAirTempAtMinHeatingRamp(), defaultUnit);
			
			//---------Space Limits----------//

			//Space Freeze protection
			setNativeValue(wtOfflineNI, internalDevice, networkInfo.
					getNetworkParamsForBeanRef("tempStPts.spaceFreezeProtectionSetpoint"), 
					tempStPts.getSpaceFreezeProtectionSetpoint(), defaultUnit);

			//Occ heating low limit on zio
			setNativeValue(wtOfflineNI, internalDevice, networkInfo.
					getNetworkParamsForBeanRef("tempStPts.occHeatingSetpointLowLimitOnZio"), 
					tempStPts.getOccHeatingSetpointLowLimitOnZio(), defaultUnit);

			//Occ cooling high limit on zio
			setNativeValue(wtOfflineNI, internalDevice, networkInfo.
					getNetworkParamsForBeanRef("tempStPts.occCoolingSetpointHighLimitOnZio"), 
					tempStPts.getOccCoolingSetpointHighLimitOnZio(), defaultUnit);

			setNativeValue(wtOfflineNI, internalDevice, networkInfo.
					getNetworkParamsForBeanRef("tempStPts.spaceTempAlarmHighLimit"), 
					tempStPts.getSpaceTempAlarmHighLimit(), defaultUnit);

			setNativeValue(wtOfflineNI, internalDevice, networkInfo.
					getNetworkParamsForBeanRef("tempStPts.spaceTempAlarmLowLimit"), 
					tempStPts.getSpaceTempAlarmLowLimit(), defaultUnit);
			
			// Uses the same facet and defaultUnit conversion as setNativeValue, written inline,
			// followed by a float write.
			double spaceTempAlarmDisableDelay =   SessionToNetworkUtility.
				getNativeVal(tempStPts.getSpaceTempAlarmDisableDelay().getFacets(), 
						tempStPts.getSpaceTempAlarmDisableDelay().getValue(),
						defaultUnit);
			wtOfflineNI.writeNetworkParam(internalDevice, networkInfo.
					getNetworkParamsForBeanRef("tempStPts.spaceTempAlarmDisableDelay")
					, BFloat.make((float)spaceTempAlarmDisableDelay));
			
			
			//---------Space Limits Ends----------//
		}


	/**
	 * Converts one BHonFloat to the native unit using its facets and defaultUnit, narrows the
	 * result to float, and writes it to param on the given device. Any exception from the
	 * conversion or the write passes to the caller.
	 */
	private final void setNativeValue(IWrite wtOfflineNI, 
			BDevice internalDevice, INetworkParam param, BHonFloat bhofloat, 
			int defaultUnit) 
		{
		double nativeFloat=SessionToNetworkUtility.getNativeVal(bhofloat.getFacets(), 
			bhofloat.getValue(),defaultUnit);
		BFloat value = BFloat.make((float)nativeFloat);
		
		wtOfflineNI.writeNetworkParam(internalDevice,param,value);

		
		}

	}
