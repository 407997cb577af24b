package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuHeatCoolCfgBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BCVAHUCoolingCycleRateEnum;
import com.honeywell.ascot.enums.BCvahuHeatingCPHEnum;
import com.honeywell.ascot.enums.BCvahuUnoccValvePosEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFloat;
import javax.baja.units.BUnit;

public class CvahuHCStagesToNetwork implements ISessionToNetwork {

	public void populateToNetworkInterface(IAscotBean bean, BDeviceInfo deviceInfo,
			int dimension) throws Exception {
		BCvahuDeviceConfigBean deviceBean = (BCvahuDeviceConfigBean) bean;
		BCvahuHeatCoolCfgBean heatCoolBean = deviceBean.getHeatCoolCfg();
		IWrite networkWrite = ReadWriteFactoryManager.getInstance()
				.getReadWriteFactory(deviceInfo).getNetworkInterfaceWriteOffline();
		INetworkInterfaceInfo networkInfo = ModelFactoryManager.getInstance()
				.getModelFactory(deviceInfo).getNetworkInterfaceInfo();
		// The device ORD must resolve to a BDevice, or this cast throws before anything is
		// written.
		BDevice netDevice = (BDevice) deviceInfo.getDeviceORD().resolve().get();

		// Parameters are written one at a time in this order. If a write throws, the later groups
		// are not sent, so the device may keep a partial configuration.
		writeDATLimits(dimension, heatCoolBean, networkWrite, networkInfo, netDevice);
		writeMinHeatingOnOffTime(dimension, heatCoolBean, networkWrite, networkInfo, netDevice);
		writeHeatingCPH(heatCoolBean, networkWrite, networkInfo, netDevice);
		writeHeatingUnoccValPos(heatCoolBean, networkWrite, networkInfo, netDevice);
		writeCoolingCycleRate(heatCoolBean, networkWrite, networkInfo, netDevice);
		writeCoolingUnoccValPos(heatCoolBean, networkWrite, networkInfo, netDevice);
	}

	/**
	 * This method is used to write heating CPH setting to CVAHU Device.
	 * 
	 * @param heatCoolBean
	 * @param networkWrite
	 * @param networkInfo
	 * @param netDevice
	 */
	private final void writeHeatingCPH(BCvahuHeatCoolCfgBean heatCoolBean,
			IWrite networkWrite, INetworkInterfaceInfo networkInfo,
			BDevice netDevice) {
		// HTG CPH write param
		final String[] heatCPH_ENUM = { "Slow", "Medium", "Fast" };

		// The bean reference is built as "<heatCoolCfg name>.<cphInHtMode name>". This is the same
		// key format as the literal keys used in writeDATLimits.
		final INetworkParam heatingCPHNetParam = networkInfo
				.getNetworkParamsForBeanRef(BCvahuDeviceConfigBean.heatCoolCfg
						.getName()
						+ '.'
						+ BCvahuHeatCoolCfgBean.cphInHtMode.getName());

		BDynamicEnum heatingCPHVal = null;
		UtilityClass.LOG.trace("Heating CPH in session bean: "
				+ heatCoolBean.getCphInHtMode().getValue().getTag());

		if (heatCoolBean.getCphInHtMode().getValue().getTag().equals(
				BCvahuHeatingCPHEnum.Slow.getTag())) {
			// The index is the position in heatCPH_ENUM, so 0 = "Slow", 1 = "Medium" and 2 =
			// "Fast". Reordering the array changes what the device receives.
			heatingCPHVal = BDynamicEnum.make(0,
					BEnumRange.make(heatCPH_ENUM));
		} else {
			// Any tag that is neither Slow nor Medium is sent as 2 ("Fast"). An unexpected tag is
			// therefore written as Fast rather than rejected.
			heatingCPHVal = BDynamicEnum.make(heatCoolBean.getCphInHtMode()
					.getValue().getTag().equals(
							BCvahuHeatingCPHEnum.Medium.getTag()) ? 1 : 2,
					BEnumRange.make(heatCPH_ENUM));
		}

		networkWrite.writeNetworkParam(netDevice, heatingCPHNetParam,
				heatingCPHVal);
	}

	/**
	 * This method is used to write minimum heating and cooling on/ off times to CVAHU
	 * 
	 * @param dimension
	 * @param heatCoolBean
	 * @param networkWrite
	 * @param networkInfo
	 * @param netDevice
	 */
	private final void writeMinHeatingOnOffTime(int dimension,
			BCvahuHeatCoolCfgBean heatCoolBean, IWrite networkWrite,
			INetworkInterfaceInfo networkInfo, BDevice netDevice) {

		// Both parameters come from literal keys, so renaming these bean properties breaks the
		// lookup.
		final INetworkParam htgMinOnTime = networkInfo
				.getNetworkParamsForBeanRef("heatCoolCfg.htgMinOnOffTime");

		final INetworkParam clgMinOnTime = networkInfo
				.getNetworkParamsForBeanRef("heatCoolCfg.clgMinOnOffTime");


		// The session value is converted to its native unit using the bean facets and the
		// dimension. It is then narrowed to float, so double precision beyond float is dropped.
		networkWrite.writeNetworkParam(netDevice, htgMinOnTime, BFloat.make((float) SessionToNetworkUtility
				.getNativeVal(heatCoolBean.getHtgMinOnOffTime().getFacets(),
						heatCoolBean.getHtgMinOnOffTime().getValue(),
						dimension)));
		networkWrite.writeNetworkParam(netDevice, clgMinOnTime, BFloat.make((float) SessionToNetworkUtility
				.getNativeVal(heatCoolBean.getClgMinOnOffTime().getFacets(),
						heatCoolBean.getClgMinOnOffTime().getValue(),
						dimension)));

	}

	/**
	 * This method is used to write heating unoccupied valve position to CVAHU device
	 * 
	 * @param heatCoolBean
	 * @param networkWrite
	 * @param networkInfo
	 * @param netDevice
	 */
	private final void writeHeatingUnoccValPos(
			BCvahuHeatCoolCfgBean heatCoolBean, IWrite networkWrite,
			INetworkInterfaceInfo networkInfo, BDevice netDevice) {

		// Heating and cooling share writeUnoccValPos. Only the bean value and the property name
		// used to find the network parameter differ.
		writeUnoccValPos(heatCoolBean.getHtgUnOccValPos(), networkWrite,
				networkInfo, netDevice,
				BCvahuHeatCoolCfgBean.htgUnOccValPos.getName());
	}

	/**
	 * This method is used to write cooling unoccupied valve to CVAHU device
	 * 
	 * @param heatCoolBean
	 * @param networkWrite
	 * @param networkInfo
	 * @param netDevice
	 */
	private final void writeCoolingUnoccValPos(
			BCvahuHeatCoolCfgBean heatCoolBean, IWrite networkWrite,
			INetworkInterfaceInfo networkInfo, BDevice netDevice) {
		writeUnoccValPos(heatCoolBean.getClgUnOccValPos(), networkWrite,
				networkInfo, netDevice,
				BCvahuHeatCoolCfgBean.clgUnOccValPos.getName());
	}

	/**
	 * This method is used to write unoccupied valve to CVAHU device
	 * 
	 * @param unoccValPos
	 * @param networkWrite
	 * @param networkInfo
	 * @param netDevice
	 * @param beanName
	 */
	private final void writeUnoccValPos(BHonEnum unoccValPos,
			IWrite networkWrite, INetworkInterfaceInfo networkInfo,
			BDevice netDevice, String beanName) {

		// Unoccupied Valve Position write param
		final String[] unnoccupiedValue_ENUM = { "Normal", "Fixed" };

		// beanName must be a property name under heatCoolCfg, for example htgUnOccValPos or
		// clgUnOccValPos, so that the lookup key exists.
		final INetworkParam unoccupiedValPosNetParam = networkInfo
				.getNetworkParamsForBeanRef(BCvahuDeviceConfigBean.heatCoolCfg
						.getName()
						+ '.' + beanName);

		BDynamicEnum unoccValPosEnum = null;
		UtilityClass.LOG.trace(beanName
				+ " UnOcc Valve Position in session bean: "
				+ unoccValPos.getValue().getTag());

		if (unoccValPos.getValue().getTag().equals(
				BCvahuUnoccValvePosEnum.Normal.getTag())) {
			// Indices follow unnoccupiedValue_ENUM, so 0 = "Normal" and 1 = "Fixed".
			unoccValPosEnum = BDynamicEnum.make(0, BEnumRange
					.make(unnoccupiedValue_ENUM));
		} else {
			// Any tag other than Normal is written as index 1 ("Fixed"). That includes tags this
			// enum might gain later.
			unoccValPosEnum = BDynamicEnum.make(1, BEnumRange
					.make(unnoccupiedValue_ENUM));
		}

		networkWrite.writeNetworkParam(netDevice, unoccupiedValPosNetParam,
				unoccValPosEnum);
	}

	/**
	 * This method is used to write cooling cycle rate hardware configuration to
	 * CVAHU Device.
	 * 
	 * @param heatCoolBean
	 * @param networkWrite
	 * @param networkInfo
	 * @param netDevice
	 */
	private final void writeCoolingCycleRate(
			BCvahuHeatCoolCfgBean heatCoolBean, IWrite networkWrite,
			INetworkInterfaceInfo networkInfo, BDevice netDevice) {
		// CLG cycle rate write param
		final String[] CycleRate_ENUM = { "Slow", "Medium", "Fast" };

		final INetworkParam clgCycleRateNetParam = networkInfo
				.getNetworkParamsForBeanRef(BCvahuDeviceConfigBean.heatCoolCfg
						.getName()
						+ '.' + BCvahuHeatCoolCfgBean.clgCycleRate.getName());

		BDynamicEnum cycleRateEnum = null;
		UtilityClass.LOG.trace("Cooling Cycle Rate: "
				+ heatCoolBean.getClgCycleRate().getValue().getTag());

		if (heatCoolBean.getClgCycleRate().getValue().getTag().equals(
				BCVAHUCoolingCycleRateEnum.slowCooling.getTag())) {
			// Indices follow CycleRate_ENUM, so 0 = "Slow", 1 = "Medium" and 2 = "Fast". The bean
			// tags (slowCooling and so on) differ from the range tags and are mapped by position
			// only.
			cycleRateEnum = BDynamicEnum.make(0, BEnumRange
					.make(CycleRate_ENUM));
		} else if (heatCoolBean.getClgCycleRate().getValue().getTag().equals(
				BCVAHUCoolingCycleRateEnum.mediumCooling.getTag())) {
			cycleRateEnum = BDynamicEnum.make(1, BEnumRange
					.make(CycleRate_ENUM));
		} else {
			// Every tag other than slowCooling and mediumCooling falls through to index 2
			// ("Fast").
			cycleRateEnum = BDynamicEnum.make(2, BEnumRange
					.make(CycleRate_ENUM));
		}

		networkWrite.writeNetworkParam(netDevice, clgCycleRateNetParam,
				cycleRateEnum);
	}

	/**
	 * This method is used to write Dat limits to CVAHU Device
	 * 
	 * @param dimension
	 * @param datAOHC
	 * @param networkWrite
	 * @param networkInfo
	 * @param netDevice
	 */
	private final void writeDATLimits(int dimension, BCvahuHeatCoolCfgBean datAOHC,
			IWrite networkWrite, INetworkInterfaceInfo networkInfo,
			BDevice netDevice) {
		/* Define a String Array */
		final String[] tableKey = { "heatCoolCfg.datHiLimitCooling", "heatCoolCfg.datHiLimitHeating",
				"heatCoolCfg.datLoLimitHeating", "heatCoolCfg.datLoLimitCooling", "heatCoolCfg.oatLockOutHeating",
				"heatCoolCfg.oatLockOutCooling", "heatCoolCfg.unOccValPosDuringHtg", "heatCoolCfg.unOccValPosDuringClg"
		};

		int dataSize = tableKey.length;
		for (int i = 0; i < dataSize; ++i) {
			// Each key is "heatCoolCfg.<property>". The part before the dot selects the network
			// parameter. The part after the last dot names the bean property that is read, so a
			// key must match a BHonFloat property exactly or the cast fails.
			final INetworkParam dataNetworkParam = networkInfo.getNetworkParamsForBeanRef(tableKey[i]);
			// Bean property name is the part after the last '.'
			BHonFloat writeValue = (BHonFloat) datAOHC.get(tableKey[i].substring(tableKey[i].lastIndexOf('.') + 1));
			setNativeValue(networkWrite, netDevice, dataNetworkParam, writeValue, dimension);
		}
	}

	/**
	 * This method sets native values into Network interface
	 * 
	 * @param write
	 * @param netDevice
	 * @param networkParam
	 * @param beanVal
	 * @param dimension
	 */
	private final void setNativeValue(IWrite write, BDevice netDevice,
			INetworkParam networkParam, BHonFloat beanVal, int dimension) {
		// Conversion depends on the facets' units and the requested dimension. The same bean value
		// can therefore be written as different native numbers for different dimensions.
		double nativeVal = SessionToNetworkUtility.getNativeVal(beanVal
				.getFacets(), beanVal.getValue(), dimension);
		// The unit is used only in the trace message below; it does not affect the written value.
		final BUnit unit = (BUnit) beanVal.getFacets().get("units");
		UtilityClass.LOG.trace("HC Settings to Network:" + networkParam
				+ ": " + nativeVal + " " + unit);
		write.writeNetworkParam(netDevice, networkParam, BFloat.make((float)nativeVal));
	}
}
