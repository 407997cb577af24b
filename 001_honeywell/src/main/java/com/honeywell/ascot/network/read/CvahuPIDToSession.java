/*
 * Copies six PID tuning values of a device (cooling and heating throttling range, integral action
 * and derivative action) from its network parameters into the PID bean held by the session bean.
 * Each value follows the same steps. The network parameter is looked up by its bean reference
 * string, and its value and facets are read from the device through the offline reader. Both are
 * then passed, with the target bean field and the unit conversion setting, to
 * SessionToNetworkUtility.setDisplayValAndUnit. The reader, parameter map and range precision
 * table all come from factories chosen by the device info.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BPIDBean;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;

/**
 * This class is used to map the data from NetworkObjects to Session Objects of
 * Pid data
 */
public class CvahuPIDToSession implements INetworkToSession {
	private BVavDeviceConfigBean deviceBean;
	private BVavInputsConfigurationBean inputsBean;
	private IRead readValue;
	private INetworkInterfaceInfo networkInterfaceInfo;
	private IDeviceModelInfo ioInfo;
	private BDevice device;
	private BDeviceInfo deviceInfo;
	/**
	 * Range and precision table of the device model, replaced on every populateSession call before
	 * any value is read and passed to each setDisplayValAndUnit call.
	 */
	private String[][] rangePrecInfo;

	/**
	 * The bean must be an IDeviceBean and the device ORD must resolve to a BDevice; otherwise a
	 * cast throws. Values are filled cooling first, so a failure part way leaves the heating
	 * fields unread.
	 */
	@Override
	public void populateSession(IAscotBean bean, BDeviceInfo info,
			int unitConversion) throws Exception {
		IDeviceBean iDeviceBean = (IDeviceBean) bean;
		BPIDBean pidBean = iDeviceBean.getPIDBean();
		IRead read = ReadWriteFactoryManager.getInstance()
				.getReadWriteFactory(info).getNetworkInterfaceReadOffline();
		INetworkInterfaceInfo networkInfo = ModelFactoryManager.getInstance()
				.getModelFactory(info).getNetworkInterfaceInfo();
		// Resolving the ORD gives the device object that every read below is made against.
		BDevice bDevice = (BDevice) info.getDeviceORD().resolve().get();
		// Retrieving Range precision info for the device object.
		rangePrecInfo = ModelFactoryManager.getInstance()
				.getModelFactory(info).getRangePrecisionInfo()
				.getRangePrecisionMap();

		// The bean reference string is the key into the network parameter map, and the same string
		// is passed again as the last argument of setDisplayValAndUnit alongside rangePrecInfo.
		INetworkParam bcwsensorcapacity = networkInfo
				.getNetworkParamsForBeanRef("pid.coolingThrottlingRange");
		BHonFloat coolingTR = pidBean.getCoolingThrottlingRange();
		BFloat bcws = (BFloat) read.readNetworkParam(bDevice,
				bcwsensorcapacity);
		BFacets facet = read.readFacetsForNetworkParam(bDevice,
				bcwsensorcapacity);
		SessionToNetworkUtility.setDisplayValAndUnit(facet, coolingTR, bcws,
				unitConversion, rangePrecInfo, "pid.coolingThrottlingRange");
		

		INetworkParam coolingIntegralActionParam = networkInfo
				.getNetworkParamsForBeanRef("pid.coolingIntegralAction");
		// The integral and derivative actions are BHonInteger bean fields, but the network value
		// is still cast to BFloat, so the reader must return a BFloat here or a ClassCastException
		// follows.
		BFloat coolingIntegralAction = (BFloat) read.readNetworkParam(bDevice,
				coolingIntegralActionParam);
		BHonInteger bhCoolingIntegralAction = pidBean
				.getCoolingIntegralAction();
		BFacets coolingIntegralActionFacet = read
				.readFacetsForNetworkParam(bDevice, coolingIntegralActionParam);
		SessionToNetworkUtility.setDisplayValAndUnit(coolingIntegralActionFacet,
				bhCoolingIntegralAction, coolingIntegralAction, unitConversion,
				rangePrecInfo, "pid.coolingIntegralAction");

		INetworkParam coolingDerivativeActionParam = networkInfo
				.getNetworkParamsForBeanRef("pid.coolingDerivativeAction");
		BFloat coolingDerivativeAction = (BFloat) read.readNetworkParam(
				bDevice, coolingDerivativeActionParam);
		BHonInteger bhCoolingDerivativeAction = pidBean
				.getCoolingDerivativeAction();
		BFacets coolingDerivativeActionFacet = read
				.readFacetsForNetworkParam(bDevice,
						coolingDerivativeActionParam);
		SessionToNetworkUtility.setDisplayValAndUnit(
				coolingDerivativeActionFacet, bhCoolingDerivativeAction,
				coolingDerivativeAction, unitConversion, rangePrecInfo,
				"pid.coolingDerivativeAction");

		// Heating repeats the cooling pattern with its own bean references; reading the value
		// before fetching the bean field does not change the result.
		INetworkParam heatingTRParam = networkInfo
				.getNetworkParamsForBeanRef("pid.heatingThrottlingRange");
		BFloat heatingTR = (BFloat) read
				.readNetworkParam(bDevice, heatingTRParam);
		BHonFloat bhHeatingTR = pidBean.getHeatingThrottlingRange();
		BFacets heatingTRFacet = read.readFacetsForNetworkParam(bDevice,
				heatingTRParam);
		SessionToNetworkUtility.setDisplayValAndUnit(heatingTRFacet,
				bhHeatingTR, heatingTR, unitConversion, rangePrecInfo,
				"pid.heatingThrottlingRange");

		INetworkParam heatingIntegralActionParam = networkInfo
				.getNetworkParamsForBeanRef("pid.heatingIntegralAction");
		BFloat heatingIntegralAction = (BFloat) read.readNetworkParam(bDevice,
				heatingIntegralActionParam);
		BHonInteger bhHeatingIntegralAction = pidBean
				.getHeatingIntegralAction();
		BFacets heatingIntegralActionFacet = read
				.readFacetsForNetworkParam(bDevice, heatingIntegralActionParam);
		SessionToNetworkUtility.setDisplayValAndUnit(heatingIntegralActionFacet,
				bhHeatingIntegralAction, heatingIntegralAction, unitConversion,
				rangePrecInfo, "pid.heatingIntegralAction");

		INetworkParam heatingDerivativeActionParam = networkInfo
				.getNetworkParamsForBeanRef("pid.heatingDerivativeAction");
		BFloat heatingDerivativeAction = (BFloat) read.readNetworkParam(
				bDevice, heatingDerivativeActionParam);
		BHonInteger bhHeatingDerivativeAction = pidBean
				.getHeatingDerivativeAction();
		BFacets heatingDerivativeActionFacet = read
				.readFacetsForNetworkParam(bDevice,
						heatingDerivativeActionParam);
		SessionToNetworkUtility.setDisplayValAndUnit(
				heatingDerivativeActionFacet, bhHeatingDerivativeAction,
				heatingDerivativeAction, unitConversion, rangePrecInfo,
				"pid.heatingDerivativeAction");
	}
}
