/*
 * Fills a CVAHU configuration bean with values read from a device's network parameters.
 * populateSession gets three things from the device info: a reader from the read/write factory,
 * the network interface description from the model factory, and the BDevice itself. It then hands
 * them, with the target configuration bean, to one reader method per setting. Most readers look up
 * a parameter by a bean reference string, read it as a BEnum or BFloat, and turn its tag or number
 * into the bean's own enum or integer value. The set-time-at-download flag instead comes from
 * invoking a device action. Each reader writes its own fields of the configuration bean, so no
 * reader depends on what another one wrote.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BCvahuConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.generalsettings.BDayLightSavingBean;
import com.honeywell.ascot.beans.generalsettings.BStartDay;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BCvahuEconType;
import com.honeywell.ascot.enums.BCvahuEquipmentType;
import com.honeywell.ascot.enums.BCvahuFanCommandEnum;
import com.honeywell.ascot.enums.BCvahuWallModuleTypeEnum;
import com.honeywell.ascot.enums.BCvahuZioSysModeEnum;
import com.honeywell.ascot.enums.BDLSMonthEnum;
import com.honeywell.ascot.enums.BZioClockFormatEnum;
import com.honeywell.ascot.enums.BZioEngineeringUnitsEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFloat;

public class CvahuConfigToSession implements INetworkToSession {
	/**
	 * The setup and every reader run inside one try block. An exception from any step, such as a
	 * failed cast, is printed and not rethrown. The readers after it are skipped, and the caller
	 * still sees a normal return.
	 */
	@Override
	public void populateSession(IAscotBean nbSrcBean, BDeviceInfo deviceInfo,
			int opId) throws Exception {

		// Obtain read, net and device from session.
		try {
			
		// The reader and the interface description are both looked up by the same deviceInfo, so
		// the parameter descriptions and the reader that reads them belong to the same device.
		IRead networkRead = ReadWriteFactoryManager.getInstance()
				.getReadWriteFactory(deviceInfo).getNetworkInterfaceReadOffline();
		
		INetworkInterfaceInfo netInterface = ModelFactoryManager.getInstance()
				.getModelFactory(deviceInfo).getNetworkInterfaceInfo();
		
		// Resolves the device's ORD to the live component; the cast expects that ORD to name a
		// BDevice. readSetTimeDuringDownloadFlag needs this object to invoke an action on it.
		BDevice netDevice = (BDevice) deviceInfo.getDeviceORD().resolve().get();

		// The source bean must be a BCvahuDeviceConfigBean. All readers write into its
		// configuration part rather than into nbSrcBean itself.
		BCvahuConfigurationBean nbConfig = ((BCvahuDeviceConfigBean) nbSrcBean).getConfiguration();

		readAllowAutoChangeOver(networkRead,netInterface, netDevice, nbConfig);
		readWallModuleType(networkRead,netInterface, netDevice, nbConfig);
		readZioSystemMode(networkRead,netInterface, netDevice, nbConfig);
		readEquipmentType(networkRead,netInterface, netDevice, nbConfig);
		readZioFanCommand(networkRead,netInterface, netDevice, nbConfig);
		readDaylightSavings(networkRead, netInterface,  netDevice,  nbConfig);
		readPowerUpDisableTime(networkRead, netInterface,  netDevice,  nbConfig);
		readSetTimeDuringDownloadFlag(networkRead, netInterface,  netDevice,  nbConfig);
		readEconomizerType(networkRead, netInterface,  netDevice,  nbConfig);
		readZioEngineeringUnits(networkRead, netInterface,  netDevice,  nbConfig);
		readZioClockFormat(networkRead, netInterface,  netDevice,  nbConfig);
		readContractorModePassword(networkRead, netInterface,  netDevice,  nbConfig);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Contractor Mode Password
     * @param networkRead
     * @param netInterface
     * @param netDevice
     * @param nbConfig
     */
	private final void readContractorModePassword(IRead networkRead,
			INetworkInterfaceInfo netInterface, BDevice netDevice,
			BCvahuConfigurationBean nbConfig) {
		// The lookup key mirrors the bean path of the property filled below; every reader in this
		// class except the set-time flag follows this pattern.
		INetworkParam cntrModePasswdParam = netInterface.getNetworkParamsForBeanRef("configuration.contractorModePassword");
		// The device holds this value as a float, and getInt gives the integer that the bean
		// property stores.
		BFloat contractorPass = (BFloat) networkRead.readNetworkParam(netDevice,cntrModePasswdParam);
		UtilityClass.LOG.trace("Contractor mode password: "+contractorPass.getInt());
		nbConfig.getContractorModePassword().setValue(contractorPass.getInt());
	}

	/**
	 * Zio clock format
	 * @param networkRead
	 * @param netInterface
	 * @param netDevice
	 * @param nbConfig
	 */
	private final void readZioClockFormat(IRead networkRead,
			INetworkInterfaceInfo netInterface, BDevice netDevice,
			BCvahuConfigurationBean nbConfig) {
		INetworkParam zioClkFormat = netInterface.getNetworkParamsForBeanRef("configuration.zioClockFormat");
		BEnum zioClkFrmt = (BEnum) networkRead.readNetworkParam(netDevice,zioClkFormat);
		UtilityClass.LOG.trace("zioClockFormat.getTag(): "+zioClkFrmt.getTag());
		// Only the tags Hr12 and Hr24 are mapped; any other tag leaves the bean's clock format as
		// it was before the read.
		if("Hr12".equals(zioClkFrmt.getTag())){
			nbConfig.getZioClockFormat().setValue(BZioClockFormatEnum.hour_12);
		} else if("Hr24".equals(zioClkFrmt.getTag())){
			nbConfig.getZioClockFormat().setValue(BZioClockFormatEnum.hour_24);
		}
	}
	/**
	 * Zio engineering units
	 * @param networkRead
	 * @param netInterface
	 * @param netDevice
	 * @param nbConfig
	 */
	private final void readZioEngineeringUnits(IRead networkRead,
			INetworkInterfaceInfo netInterface, BDevice netDevice,
			BCvahuConfigurationBean nbConfig) {
		INetworkParam zioEnggUnit = netInterface.getNetworkParamsForBeanRef("configuration.zioEngineeringUnit");
		BEnum zioEnggUnitNetParam = (BEnum) networkRead.readNetworkParam(netDevice,zioEnggUnit);
		UtilityClass.LOG.trace("zioEnggUnit.getTag(): "+zioEnggUnitNetParam.getTag());
		// DegF maps to English and DegC to Metric; any other tag leaves the engineering unit
		// unchanged.
		if("DegF".equals(zioEnggUnitNetParam.getTag())){
			nbConfig.getZioEngineeringUnit().setValue(BZioEngineeringUnitsEnum.English);
		} else if("DegC".equals(zioEnggUnitNetParam.getTag())){
			nbConfig.getZioEngineeringUnit().setValue(BZioEngineeringUnitsEnum.Metric);
		}
	}
	
	/**
	 * Economizer type
	 * @param networkRead
	 * @param netInterface
	 * @param netDevice
	 * @param nbConfig
	 */
	private final void readEconomizerType(IRead networkRead,
			INetworkInterfaceInfo netInterface, BDevice netDevice,
			BCvahuConfigurationBean nbConfig) {
		INetworkParam econoType = netInterface.getNetworkParamsForBeanRef("configuration.economizerType");
		BEnum econoTypeNetParam = (BEnum) networkRead.readNetworkParam(netDevice,econoType);
		UtilityClass.LOG.trace("economizerType.getTag(): "+econoTypeNetParam.getTag());
		// None is used only to reach the BCvahuEconType range. The lookup is by tag name, so this
		// mapping works only while the device's tag names match the tag names of that enum.
		BEnumRange econoTypeEnumRange = BCvahuEconType.None.getRange();
		nbConfig.getEconomizerType().setValue(econoTypeEnumRange.get(econoTypeNetParam.getTag()));
	}
	
	/**
	 * Set time during download flag, taken from the device config state
	 * @param networkRead
	 * @param netInterface
	 * @param netDevice
	 * @param nbConfig
	 */
	private final void readSetTimeDuringDownloadFlag(IRead networkRead,
			INetworkInterfaceInfo netInterface, BDevice netDevice,
			BCvahuConfigurationBean nbConfig) {
		// This value is not a network parameter. The device's getDeviceStateAction is invoked with
		// a null argument, and the flag is taken from the config state it returns.
		BDeviceState deviceState = (BDeviceState) netDevice.invoke(netDevice.getAction("getDeviceStateAction"), null);	
		BDeviceConfigState deviceConfigState = deviceState.getConfigState();
		// A new BHonBoolean replaces the property, where most other readers set the value of an
		// existing property.
		nbConfig.setSetTimeAtDownload(new BHonBoolean(deviceConfigState.getTimeToBeSetDuringDownload()));
	}
	
	/**
	 * Power up disable time
	 * @param networkRead
	 * @param netInterface
	 * @param netDevice
	 * @param nbConfig
	 */
	private final void readPowerUpDisableTime(IRead networkRead,
			INetworkInterfaceInfo netInterface, BDevice netDevice,
			BCvahuConfigurationBean nbConfig) throws Exception {
		INetworkParam pwrUpDisbl = netInterface.getNetworkParamsForBeanRef("configuration.cntrPwrUpDisableTime");
		// Read as a float and stored as an integer through getInt, like the contractor mode
		// password.
		BFloat pwrUpDisblNetParam = (BFloat) networkRead.readNetworkParam(netDevice,pwrUpDisbl);
		UtilityClass.LOG.trace("Power Up Disable Time: "+pwrUpDisblNetParam.getInt());
		nbConfig.getCntrPwrUpDisableTime().setValue(pwrUpDisblNetParam.getInt());
	}
	
	/**
	 * Daylight savings; selected only when all start/end months and days are configured
	 * @param networkRead
	 * @param netInterface
	 * @param netDevice
	 * @param nbConfig
	 */
	private final void readDaylightSavings(IRead networkRead,
			INetworkInterfaceInfo netInterface, BDevice netDevice,
			BCvahuConfigurationBean nbConfig) {
		// The daylight-saving sub-bean is filled in place. The two ranges translate device tags
		// into bean values by tag name: months through BDLSMonthEnum, and both start and end days
		// through BStartDay.
		BDayLightSavingBean defaultNBDLS = nbConfig.getDayLightSavings();
		BEnumRange monthEnumRange = BDLSMonthEnum.MonthUnconfigured.getRange();
		BEnumRange dayEnumRange = BStartDay.WeekDayUnconfigured.getRange();
		
		// Starts true and is ANDed with one test per field, so it stays true only if all four
		// fields differ from their unconfigured tag. Example: start month, start day and end month
		// are set, but end day reads WeekDayUnconfigured; the last &= turns it false.
		boolean isConfigured = true;
		
		/*populate start month*/
		INetworkParam dlsStartMonth = netInterface.getNetworkParamsForBeanRef("configuration.dayLightSavings.startMonth");
		BEnum dlsStartMonthNetParam = (BEnum) networkRead.readNetworkParam(netDevice,dlsStartMonth);
		
		UtilityClass.LOG.trace("DLS.startMonth.getTag(): "+dlsStartMonthNetParam.getTag());
		UtilityClass.LOG.trace("Start month: "+!dlsStartMonthNetParam.getTag().equals(BDLSMonthEnum.MonthUnconfigured.getTag()));
		isConfigured &= !dlsStartMonthNetParam.getTag().equals(BDLSMonthEnum.MonthUnconfigured.getTag());
		// Each field is written even when its tag is the unconfigured one, so the bean mirrors the
		// device either way; only the selected flag reflects whether all four are set.
		defaultNBDLS.getStartMonth().setValue(monthEnumRange.get(dlsStartMonthNetParam.getTag()));
		
		/*populate start day*/
		INetworkParam dlsStartDay = netInterface.getNetworkParamsForBeanRef("configuration.dayLightSavings.startDay");
		BEnum dlsStartDayNetParam = (BEnum) networkRead.readNetworkParam(netDevice,dlsStartDay);
		UtilityClass.LOG.trace("DLS.startDay.getTag(): "+dlsStartDayNetParam.getTag());
		UtilityClass.LOG.trace("Start day: "+!dlsStartDayNetParam.getTag().equals(BStartDay.WeekDayUnconfigured.getTag()));
		isConfigured &= !dlsStartDayNetParam.getTag().equals(BStartDay.WeekDayUnconfigured.getTag());
		defaultNBDLS.getStartDay().setValue(dayEnumRange.get(dlsStartDayNetParam.getTag()));
		
		/* populate end month */
		INetworkParam dlsEndMonth = netInterface.getNetworkParamsForBeanRef("configuration.dayLightSavings.endMonth");
		BEnum dlsEndMonthNetParam = (BEnum) networkRead.readNetworkParam(netDevice,dlsEndMonth);
		UtilityClass.LOG.trace("DLS.endMonth.getTag(): "+dlsEndMonthNetParam.getTag());
		UtilityClass.LOG.trace("End Month: "+!dlsEndMonthNetParam.getTag().equals(BDLSMonthEnum.MonthUnconfigured.getTag()));
		isConfigured &= !dlsEndMonthNetParam.getTag().equals(BDLSMonthEnum.MonthUnconfigured.getTag());
		defaultNBDLS.getEndMonth().setValue(monthEnumRange.get(dlsEndMonthNetParam.getTag()));
		
		/*populate End day*/
		INetworkParam dlsEndDay = netInterface.getNetworkParamsForBeanRef("configuration.dayLightSavings.endDay");
		BEnum dlsEndDayNetParam = (BEnum) networkRead.readNetworkParam(netDevice,dlsEndDay);
		UtilityClass.LOG.trace("DLS.endDay.getTag(): "+dlsEndDayNetParam.getTag());
		UtilityClass.LOG.trace("End Day: "+!dlsEndDayNetParam.getTag().equals(BStartDay.WeekDayUnconfigured.getTag()));
		// The end day is checked against BStartDay's unconfigured tag, the same enum used for the
		// start day.
		isConfigured &= !dlsEndDayNetParam.getTag().equals(BStartDay.WeekDayUnconfigured.getTag());
		defaultNBDLS.getEndDay().setValue(dayEnumRange.get(dlsEndDayNetParam.getTag()));
		UtilityClass.LOG.trace("isConfigured: "+isConfigured);
		// Daylight saving counts as selected only when all four start and end values were found
		// configured.
		defaultNBDLS.setIsDayLightSavingsSelected(new BHonBoolean(isConfigured));

	}
	
	/**
	 * Zio fan command
	 * @param networkRead
	 * @param netInterface
	 * @param netDevice
	 * @param nbConfig
	 */
	private void readZioFanCommand(IRead networkRead, INetworkInterfaceInfo netInterface, BDevice netDevice, BCvahuConfigurationBean nbConfig) {
		INetworkParam fanCommand = netInterface.getNetworkParamsForBeanRef("configuration.fanCommand");
		BEnum fanCmdNetParam = (BEnum) networkRead.readNetworkParam(netDevice,fanCommand);
		UtilityClass.LOG.trace("fanCommand.getTag(): "+fanCmdNetParam.getTag());
		BEnumRange fanCmdEnumRange = BCvahuFanCommandEnum.None.getRange();
		// The fan command is mapped by tag name through the BCvahuFanCommandEnum range, so the
		// device tags must match that enum's tags.
		nbConfig.getFanCommand().setValue(fanCmdEnumRange.get(fanCmdNetParam.getTag()));
	}

	/**
	 * Equipment type
	 * @param networkRead
	 * @param netInterface
	 * @param netDevice
	 * @param nbConfig
	 */
	private void readEquipmentType(IRead networkRead, INetworkInterfaceInfo netInterface, BDevice netDevice, BCvahuConfigurationBean nbConfig) {
		INetworkParam cvahuEquipType = netInterface.getNetworkParamsForBeanRef("configuration.equipmentType");
		BEnum cvahuEquipTypeNetParam = (BEnum) networkRead.readNetworkParam(netDevice,cvahuEquipType);
		UtilityClass.LOG.trace("equipType.getTag(): "+cvahuEquipTypeNetParam.getTag());
		// Only the tag Conv gives conventional. Every other tag becomes heatPump, so unlike the
		// clock and unit readers, this field is always overwritten.
		if("Conv".equals(cvahuEquipTypeNetParam.getTag())){
			nbConfig.getEquipmentType().setValue(BCvahuEquipmentType.conventional);
		} else {
			nbConfig.getEquipmentType().setValue(BCvahuEquipmentType.heatPump);
		}
	}


    /**
     * Zio system mode
     * @param networkRead
     * @param netInterface
     * @param netDevice
     * @param nbConfig
     */
	private void readZioSystemMode(IRead networkRead, INetworkInterfaceInfo netInterface, BDevice netDevice, BCvahuConfigurationBean nbConfig) {
		INetworkParam sysMode = netInterface.getNetworkParamsForBeanRef("configuration.zioSystemMode");
		BEnum sysModeNetParam = (BEnum) networkRead.readNetworkParam(netDevice,sysMode);
		UtilityClass.LOG.trace("Zio System Mode.getTag(): "+sysModeNetParam.getTag());
		// Six device tags are recognised, and each maps to one system mode: None, OffHeat,
		// OffCool, OffCoolHeat, OffAutoCoolHeat and OffAutoCoolEmgHeatHeat. Any other tag leaves
		// the bean's mode as it was.
		if(((BEnum) networkRead.readNetworkParam(netDevice,sysMode)).getTag().equals("None")){
			nbConfig.getZioSystemMode().setValue(BCvahuZioSysModeEnum.noSysMode);
		}  else if(((BEnum) networkRead.readNetworkParam(netDevice,sysMode)).getTag().equals("OffHeat")){
			nbConfig.getZioSystemMode().setValue(BCvahuZioSysModeEnum.heatOnly);
		} else if(((BEnum) networkRead.readNetworkParam(netDevice,sysMode)).getTag().equals("OffCool")){
			nbConfig.getZioSystemMode().setValue(BCvahuZioSysModeEnum.coolOnly);
		} else if(((BEnum) networkRead.readNetworkParam(netDevice,sysMode)).getTag().equals("OffCoolHeat")){
			nbConfig.getZioSystemMode().setValue(BCvahuZioSysModeEnum.heatCool);
		} else if(((BEnum) networkRead.readNetworkParam(netDevice,sysMode)).getTag().equals("OffAutoCoolHeat")){
			nbConfig.getZioSystemMode().setValue(BCvahuZioSysModeEnum.autoChangeover);
		} else if(((BEnum) networkRead.readNetworkParam(netDevice,sysMode)).getTag().equals("OffAutoCoolEmgHeatHeat")){
			nbConfig.getZioSystemMode().setValue(BCvahuZioSysModeEnum.offAutoCoolEmgHeatHeat);
		}
	}


    /**
     * Wall module type
     * @param networkRead
     * @param netInterface
     * @param netDevice
     * @param nbConfig
     */
	private void readWallModuleType(IRead networkRead, INetworkInterfaceInfo netInterface, BDevice netDevice, BCvahuConfigurationBean nbConfig) {
		INetworkParam wallModType = netInterface.getNetworkParamsForBeanRef("configuration.wallModuleType");
		BEnum wallModTypeNetParam = (BEnum) networkRead.readNetworkParam(netDevice,wallModType);
		UtilityClass.LOG.trace("wallModType.getTag(): "+wallModTypeNetParam.getTag());
		// The tags None, Conv and Zio map to the enum constants of the same name; any other tag
		// leaves the wall module type unchanged.
		if(((BEnum) networkRead.readNetworkParam(netDevice,wallModType)).getTag().equals("None")){
			nbConfig.getWallModuleType().setValue(BCvahuWallModuleTypeEnum.None);
		}  else if(((BEnum) networkRead.readNetworkParam(netDevice,wallModType)).getTag().equals("Conv")){
			nbConfig.getWallModuleType().setValue(BCvahuWallModuleTypeEnum.Conv);
		} else if(((BEnum) networkRead.readNetworkParam(netDevice,wallModType)).getTag().equals("Zio")){
			nbConfig.getWallModuleType().setValue(BCvahuWallModuleTypeEnum.Zio);
		}
	}


    /**
     * Allow auto changeover
     * @param networkRead
     * @param netInterface
     * @param netDevice
     * @param nbConfig
     */
	private void readAllowAutoChangeOver(IRead networkRead, INetworkInterfaceInfo netInterface, BDevice netDevice, BCvahuConfigurationBean nbConfig) {
		INetworkParam autoChgOvr = netInterface.getNetworkParamsForBeanRef("configuration.allowAutoChangeover");
		BEnum autoChgOvrNetParam = (BEnum) networkRead.readNetworkParam(netDevice,autoChgOvr);
		UtilityClass.LOG.trace("autoChgOvr.getTag(): "+autoChgOvrNetParam.getTag());
		// Only the exact tag Enable gives true; any other tag stores false.
		nbConfig.getAllowAutoChangeover().setValue(autoChgOvrNetParam.getTag().equals("Enable")? true:false);
	}
}
