/*
 * Copies the CVAHU configuration values held in a session bean into the offline network-interface
 * parameters of one device. populateToNetworkInterface takes the configuration and inputs
 * sub-beans from the session bean, gets a writer and an interface map from factories keyed by the
 * device info, and resolves the device once. It then calls the private write helpers one after
 * another with that same writer, map and device. Most helpers look up a parameter by the
 * bean-reference path "configuration.<property>" and write a value, often turning a bean enum into
 * a BDynamicEnum over a local tag array whose order sets the written ordinal.
 * writeSetTimeDuringDownload writes no parameter; it stores a flag on the device's config state
 * instead.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BCvahuConfigurationBean;
import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceConfigState;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BCvahuEquipmentType;
import com.honeywell.ascot.enums.BCvahuZioSysModeEnum;
import com.honeywell.ascot.enums.BWSHPEnableEnum;
import com.honeywell.ascot.enums.BZioClockFormatEnum;
import com.honeywell.ascot.enums.BZioEngineeringUnitsEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFloat;

/**
 * This class is responsible for writing the configuration
 * properties of the session bean to the network-device.
 *
 */
public class CvahuConfigToNetwork implements ISessionToNetwork {

	/**
	 * Method which writes the configuration properties of the session bean
	 * to the network-interface of the device.
	 * 
	 * @param t - session bean holding the configuration
	 * @param deviceInfo - device to write to
	 * @param rowDepth - row depth
	 */
	public void populateToNetworkInterface(final IAscotBean t,
			final BDeviceInfo deviceInfo,
			final int rowDepth) throws Exception {
		
		// The cast fails with a ClassCastException unless the caller passes a
		// BCvahuDeviceConfigBean.
		final BCvahuDeviceConfigBean sessionBean = (BCvahuDeviceConfigBean) t;

		final BCvahuConfigurationBean cvahuTemConfigurationBean = sessionBean
				.getConfiguration();
		// The inputs sub-bean is cast to the CVAHU type because writeEquipmentType reads its
		// binary-input settings to decide the equipment type.
		final BCvahuInputsConfigurationBean cvahuInputsConfigurationBean = (BCvahuInputsConfigurationBean) sessionBean
				.getInputsConfigurationBean();

		// The read/write factory is chosen per device, and the offline writer is taken from it, so
		// each value below goes through this writer rather than straight to the device.
		final IWrite writer = ReadWriteFactoryManager.getInstance()
				.getReadWriteFactory(deviceInfo).getNetworkInterfaceWriteOffline();

		// The network-interface info maps bean-reference path strings to INetworkParam objects;
		// every helper uses it to find the parameter it writes.
		final INetworkInterfaceInfo networkInterface = ModelFactoryManager
				.getInstance().getModelFactory(deviceInfo)
				.getNetworkInterfaceInfo();
		
		// The device ORD is resolved a single time, and the resulting BDevice is passed to each
		// helper as the write target.
		BDevice netDevice = (BDevice) deviceInfo.getDeviceORD().resolve().get();
		//Write
		writeAllowAutoChangeOver(cvahuTemConfigurationBean, writer,
				networkInterface, netDevice);
		writeWallModuleType(cvahuTemConfigurationBean, writer,
				networkInterface, netDevice);
		// Unlike the other helpers, this one also takes the inputs configuration, because a
		// configured WSHP enable input overrides the equipment type chosen in the bean.
		writeEquipmentType(cvahuTemConfigurationBean, cvahuInputsConfigurationBean,
				writer, networkInterface, netDevice);
		writeZioSystemMode(cvahuTemConfigurationBean, writer,
				networkInterface, netDevice);
		writeFanCommand(cvahuTemConfigurationBean, writer,
				networkInterface, netDevice);
		writeEconomizerType(cvahuTemConfigurationBean, writer,
				networkInterface, netDevice);
		// The device info is passed because this step updates the device's config state rather
		// than a network parameter.
		writeSetTimeDuringDownload(cvahuTemConfigurationBean, writer,
				networkInterface, netDevice, deviceInfo);
		writePowerUpDisableTime(cvahuTemConfigurationBean, writer,
				networkInterface, netDevice);
		writeDLS(cvahuTemConfigurationBean, writer, networkInterface, netDevice);
		writeZioEngineeringUnit(cvahuTemConfigurationBean, writer,
				networkInterface, netDevice);
		writeZioClockFormat(cvahuTemConfigurationBean, writer,
				networkInterface, netDevice);
		writeContractorModePassword(cvahuTemConfigurationBean, writer,
				networkInterface, netDevice);
	}

	/**
	 * The password value is written as a BFloat, and the trace line never logs it.
	 */
	private final void writeContractorModePassword(final BCvahuConfigurationBean bean,
			final IWrite writer, final INetworkInterfaceInfo networkInterface,
			final BDevice netDevice) {
		INetworkParam param = networkInterface
		.getNetworkParamsForBeanRef(BCvahuDeviceConfigBean.configuration
				.getName()
				+ "."
				+ BCvahuConfigurationBean.contractorModePassword.getName());
		
		UtilityClass.LOG.trace("Contractor mode password in session bean: <hidden>");
		
		// The bean value is converted to BFloat, so the parameter receives a float even though it
		// is a password.
		writer.writeNetworkParam(netDevice, param, BFloat.make(bean.getContractorModePassword().getValue()));
	}

	/**
	 * The parameter is found by a literal path string rather than built from property names. If
	 * the bean value matches neither clock-format constant, nothing is written.
	 */
	private final void writeZioClockFormat(final BCvahuConfigurationBean bean,
			final IWrite writer, final INetworkInterfaceInfo networkInterface,
			final BDevice netDevice) {
		
		// The array index is the ordinal written: 0 is "Hr12", 1 is "Hr24".
		String enumTags[] = {"Hr12", "Hr24"};
		INetworkParam param = networkInterface.getNetworkParamsForBeanRef("configuration.zioClockFormat");
		BEnum enumValue = bean.getZioClockFormat().getValue(); 
		UtilityClass.LOG.trace("Zio Clock Format: "+enumValue);
		if(BZioClockFormatEnum.hour_12.equals(enumValue))
		{
			writer.writeNetworkParam(netDevice, param, BDynamicEnum.make(0, BEnumRange.make(enumTags)));
		}
		else if(BZioClockFormatEnum.hour_24.equals(enumValue))
		{
			writer.writeNetworkParam(netDevice, param, BDynamicEnum.make(1, BEnumRange.make(enumTags)));
		}
		
	}

	private final void writeZioEngineeringUnit(final BCvahuConfigurationBean bean,
			final IWrite writer, final INetworkInterfaceInfo networkInterface,
			final BDevice netDevice) {
		
		// Index 0 "DegF" stands for English units and index 1 "DegC" for Metric. The bean value is
		// matched by tag, and a tag matching neither constant leaves the parameter unwritten.
		String enumTags[] = {"DegF", "DegC"};
		
		INetworkParam param = networkInterface.getNetworkParamsForBeanRef("configuration.zioEngineeringUnit");
		BEnum enumValue = bean.getZioEngineeringUnit().getValue();
		UtilityClass.LOG.trace("Zio Engineering Unit: "+enumValue.getTag());
		if(BZioEngineeringUnitsEnum.English.getTag().equals(enumValue.getTag()))
		{
			UtilityClass.LOG.trace("Zio Engineering Unit: Setting DegF");
			writer.writeNetworkParam(netDevice, param, BDynamicEnum.make(0, BEnumRange.make(enumTags)));
		}
		else if(BZioEngineeringUnitsEnum.Metric.getTag().equals(enumValue.getTag()))
		{
			UtilityClass.LOG.trace("Zio Engineering Unit: Setting DegC");
			writer.writeNetworkParam(netDevice, param, BDynamicEnum.make(1, BEnumRange.make(enumTags)));
		}
	}

	/**
	 * Writes the four daylight-saving fields (start month, start day, end month, end day) to four
	 * separate parameters. Each value is passed exactly as the bean returns it, with no
	 * conversion.
	 */
	private final void writeDLS(final BCvahuConfigurationBean bean, final IWrite writer,
			final INetworkInterfaceInfo networkInterface, final BDevice netDevice) {

        INetworkParam param = networkInterface.getNetworkParamsForBeanRef("configuration.dayLightSavings.startMonth");
        UtilityClass.LOG.trace("DLS Start Month: "+bean.getDayLightSavings().getStartMonth().getValue());
        writer.writeNetworkParam(netDevice, param, bean.getDayLightSavings().getStartMonth().getValue());
        
        param = networkInterface.getNetworkParamsForBeanRef("configuration.dayLightSavings.startDay");
        UtilityClass.LOG.trace("DLS Start Day: "+bean.getDayLightSavings().getStartDay().getValue());
        writer.writeNetworkParam(netDevice, param, bean.getDayLightSavings().getStartDay().getValue());
        
        param = networkInterface.getNetworkParamsForBeanRef("configuration.dayLightSavings.endMonth");
        UtilityClass.LOG.trace("DLS End Month: "+bean.getDayLightSavings().getEndMonth().getValue());
        writer.writeNetworkParam(netDevice, param, bean.getDayLightSavings().getEndMonth().getValue());
        
        param = networkInterface.getNetworkParamsForBeanRef("configuration.dayLightSavings.endDay");
        UtilityClass.LOG.trace("DLS End Day: "+bean.getDayLightSavings().getEndDay().getValue());
        writer.writeNetworkParam(netDevice, param, bean.getDayLightSavings().getEndDay().getValue());
        
	}

	/**
	 * The power-up disable time is wrapped in a BFloat before it is written.
	 */
	private final void writePowerUpDisableTime(final BCvahuConfigurationBean bean,
			final IWrite writer, final INetworkInterfaceInfo networkInterface,
			final BDevice netDevice) {
		
		final INetworkParam param = networkInterface
				.getNetworkParamsForBeanRef(BCvahuDeviceConfigBean.configuration
						.getName()
						+ "."
						+ BCvahuConfigurationBean.cntrPwrUpDisableTime
								.getName());
		
		UtilityClass.LOG.trace("Power Up Disable Time in session bean: "+bean.getCntrPwrUpDisableTime().getValue());
		writer.writeNetworkParam(netDevice, param, BFloat.make(bean.getCntrPwrUpDisableTime()
				.getValue()));
		
	}

	/**
	 * Does not touch the network. It copies the bean's set-time-at-download flag into the device's
	 * config state, where later download logic can read it.
	 */
	private final void writeSetTimeDuringDownload(final BCvahuConfigurationBean bean,
			final IWrite writer, final INetworkInterfaceInfo networkInterface,
			final BDevice netDevice, final BDeviceInfo deviceInfo) {
			
		final BDeviceConfigState deviceConfig = deviceInfo.getDeviceState().getConfigState();
				
		UtilityClass.LOG.trace("Set time during download flag: "+bean.getSetTimeAtDownload().getValue());
		deviceConfig.setTimeToBeSetDuringDownload(bean.getSetTimeAtDownload().getValue());
	}

	private final void writeEconomizerType(final BCvahuConfigurationBean bean,
			final IWrite writer, final INetworkInterfaceInfo networkInterface,
			final BDevice netDevice) {
		// The tag order fixes the ordinal written, for example "DiffEnth_ma" is 3 and "Network" is
		// 9.
		final String enumTags[] = { "None", "PkgEcono", "DiffEnth_btu",
				"DiffEnth_ma", "OaEnthSP_btu", "OaEnthSP_ma", "DiffDryBulb",
				"OatDryBulbSP", "LocalInput", "Network" };
		final INetworkParam param = networkInterface
				.getNetworkParamsForBeanRef(BCvahuDeviceConfigBean.configuration
						.getName()
						+ "."
						+ BCvahuConfigurationBean.economizerType.getName());
		
		UtilityClass.LOG.trace("Economizer type in session bean: "+bean.getEconomizerType().getValue().getTag());
		final BEnumRange vRange = BEnumRange.make(enumTags);
		BDynamicEnum tempEnum = null;
		// Finds the ordinal by matching the bean's economizer tag against the array using exact,
		// case-sensitive string equality. For example, a bean tag "DiffDryBulb" stops the loop at
		// i = 6.
		for (int i = 0; i < enumTags.length; i++) {

			if (enumTags[i].equals(bean.getEconomizerType().getValue().getTag())) {
				tempEnum = BDynamicEnum.make(i, vRange);
				break;
			}
		}
		

		writer.writeNetworkParam(netDevice, param, tempEnum);
	}

	/**
	 * The bean's fan-command enum is written as-is, with no remapping of tags or ordinals.
	 */
	private final void writeFanCommand(final BCvahuConfigurationBean bean,
			final IWrite writer, final INetworkInterfaceInfo networkInterface,
			final BDevice netDevice) {

		final INetworkParam param = networkInterface
				.getNetworkParamsForBeanRef(BCvahuDeviceConfigBean.configuration
						.getName()
						+ "."
						+ BCvahuConfigurationBean.fanCommand
								.getName());
		
		UtilityClass.LOG.trace("Zio Fan Command in session bean: "+bean.getFanCommand().getValue().getTag());
		writer.writeNetworkParam(netDevice, param, bean.getFanCommand()
				.getValue());
	}

	private final void writeZioSystemMode(final BCvahuConfigurationBean bean,
			final IWrite writer, final INetworkInterfaceInfo networkInterface,
			final BDevice netDevice) {
		final String enumTags[] = { "None", "OffHeat", "OffCool",
				"OffCoolHeat", "OffAutoCoolHeat", "OffAutoCoolEmgHeatHeat" };
		final INetworkParam param = networkInterface
				.getNetworkParamsForBeanRef(BCvahuDeviceConfigBean.configuration
						.getName()
						+ "."
						+ BCvahuConfigurationBean.zioSystemMode
								.getName());
		
		UtilityClass.LOG.trace("Zio System Mode in session bean: "+bean.getZioSystemMode().getValue().getTag());
		// Defaults to ordinal 0 ("None"). A tag matching none of the branches below therefore
		// writes "None".
		BDynamicEnum tempEnum = BDynamicEnum.make(0, BEnumRange.make(enumTags));
		
		// Each bean mode is matched by tag to a fixed ordinal. For example, heatCool becomes 3
		// ("OffCoolHeat") and autoChangeover becomes 4 ("OffAutoCoolHeat").
		if(bean.getZioSystemMode().getValue().getTag().equals(BCvahuZioSysModeEnum.noSysMode.getTag()))
		{
			tempEnum = BDynamicEnum.make(0, BEnumRange.make(enumTags));
		}
		else if (bean.getZioSystemMode().getValue().getTag().equals(BCvahuZioSysModeEnum.heatOnly.getTag()))
		{
			tempEnum = BDynamicEnum.make(1, BEnumRange.make(enumTags));
		}
		else if (bean.getZioSystemMode().getValue().getTag().equals(BCvahuZioSysModeEnum.coolOnly.getTag()))
		{
			tempEnum = BDynamicEnum.make(2, BEnumRange.make(enumTags));
		}
		else if (bean.getZioSystemMode().getValue().getTag().equals(BCvahuZioSysModeEnum.heatCool.getTag()))
		{
			tempEnum = BDynamicEnum.make(3, BEnumRange.make(enumTags));
		}
		else if (bean.getZioSystemMode().getValue().getTag().equals(BCvahuZioSysModeEnum.autoChangeover.getTag()))
		{
			tempEnum = BDynamicEnum.make(4, BEnumRange.make(enumTags));
		}
		else if (bean.getZioSystemMode().getValue().getTag().equals(BCvahuZioSysModeEnum.offAutoCoolEmgHeatHeat.getTag()))
		{
			tempEnum = BDynamicEnum.make(5, BEnumRange.make(enumTags));
		}
		
		writer.writeNetworkParam(netDevice, param, tempEnum);
	}

	private final void writeWallModuleType(final BCvahuConfigurationBean bean,
			final IWrite writer, final INetworkInterfaceInfo networkInterface,
			final BDevice netDevice) {

		final String enumTags[] = { "None", "Conv", "Zio" };
		final INetworkParam param = networkInterface
				.getNetworkParamsForBeanRef(BCvahuDeviceConfigBean.configuration
						.getName()
						+ "."
						+ BCvahuConfigurationBean.wallModuleType
								.getName());
		
		UtilityClass.LOG.trace("Wall Module Type in session bean: "+bean.getWallModuleType().getValue().getTag());
		// The bean enum's ordinal is reused directly against the local tags, so the bean's ordinal
		// order must match None/Conv/Zio. An ordinal of 2 writes "Zio".
		writer.writeNetworkParam(netDevice, param, BDynamicEnum.make(bean.getWallModuleType().getValue()
				.getOrdinal(), BEnumRange.make(enumTags)));
	}

	private final void writeEquipmentType(final BCvahuConfigurationBean bean,
			final BCvahuInputsConfigurationBean inputsConfiguration,
			final IWrite writer, final INetworkInterfaceInfo networkInterface,
			final BDevice netDevice) {
		final String enumTags[] = { "Conv", "HeatPmpWtrStatus",
				"HeatPmpWoStatus" };
		final INetworkParam param = networkInterface
				.getNetworkParamsForBeanRef(BCvahuDeviceConfigBean.configuration
						.getName()
						+ "."
						+ BCvahuConfigurationBean.equipmentType
								.getName());
		
		UtilityClass.LOG.trace("Equipment type in session bean: "+bean.getEquipmentType().getValue().getTag());
		BDynamicEnum tempEnum;
		// When a WSHP enable input is configured, ordinal 1 ("HeatPmpWtrStatus") is written
		// whatever the bean's equipment type is.
		if(isWSHPEnableConfigured(inputsConfiguration))
		{
			tempEnum = BDynamicEnum.make(1, BEnumRange.make(enumTags));
		}
		else
		{
			// Without a WSHP enable input, a conventional equipment type writes 0 ("Conv"). Every
			// other type writes 2 ("HeatPmpWoStatus").
			if (bean.getEquipmentType().getValue().getTag().equals(BCvahuEquipmentType.conventional.getTag()))
			{
				tempEnum = BDynamicEnum.make(0, BEnumRange.make(enumTags));
			}
			else
			{
				tempEnum = BDynamicEnum.make(2, BEnumRange.make(enumTags));
			}
		}
		
		writer.writeNetworkParam(netDevice, param, tempEnum);
		
	}
	
	
	// True when the WSHP enable input is sourced from a digital input or the network variable
	private final boolean isWSHPEnableConfigured(final BCvahuInputsConfigurationBean bean) {
		
		// The check compares the input source's tag; any source other than DI_NO, DI_NC or
		// nviWSHPenable returns false.
		final String tempStr = bean.getBinaryInputsConfiguration().getWshpEnableInputCfg()
		.getInputSource().getValue().getTag();
		
		if(tempStr.equals(BWSHPEnableEnum.DI_NO.getTag())
				|| tempStr.equals(BWSHPEnableEnum.DI_NC.getTag())
				|| tempStr.equals(BWSHPEnableEnum.nviWSHPenable.getTag()))
		{
			return true;
		}
		return false;
	}
	
	private final void writeAllowAutoChangeOver(final BCvahuConfigurationBean bean,
			final IWrite writer, final INetworkInterfaceInfo networkInterface,
			final BDevice netDevice) {

		final String enumTags[] = { "Disable", "Enable" };
		final INetworkParam param = networkInterface
				.getNetworkParamsForBeanRef(BCvahuDeviceConfigBean.configuration
						.getName()
						+ "."
						+ BCvahuConfigurationBean.allowAutoChangeover
								.getName());
		
		// The boolean is mapped to an ordinal: true writes 1 ("Enable") and false writes 0
		// ("Disable").
		writer.writeNetworkParam(netDevice, param, BDynamicEnum.make(bean.getAllowAutoChangeover()
				.getValue() ? 1 : 0, BEnumRange.make(enumTags)));
	}
}
