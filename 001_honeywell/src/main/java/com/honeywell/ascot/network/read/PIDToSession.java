/*
 * Fills the six PID tuning values of the device bean's PID bean from network parameters:
 * throttling range, integral action and derivative action, for both cooling and heating. Each
 * value follows the same steps: look up the parameter by its bean reference key, read it as a
 * BFloat through the offline reader, read its facets, and pass both to setDisplayValAndUnit with
 * the facet range flag, the range table and the same key. Nothing is caught here. An exception
 * propagates to the caller and stops at the failing value, leaving the values before it already
 * set.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BPIDBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFloat;

/**
 * rangePrecInfo is reloaded on every populateSession call.
 */
public class PIDToSession implements INetworkToSession {
	
	private String [][] rangePrecInfo;

	/**
	 * ascotBean must implement IDeviceBean. selectFacetRange is passed unchanged to each
	 * setDisplayValAndUnit call.
	 */
	public void populateSession(IAscotBean ascotBean, BDeviceInfo deviceInfo, int selectFacetRange) throws Exception {
		BPIDBean bean = ((IDeviceBean)ascotBean).getPIDBean();
		IRead readOffline = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo).getNetworkInterfaceReadOffline();
		INetworkInterfaceInfo networkPortInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();
		BDevice device = (BDevice)deviceInfo.getDeviceORD().resolve().get();
		rangePrecInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getRangePrecisionInfo().getRangePrecisionMap();
		INetworkParam networkParam;
		BFloat fVal;
		
		// Cooling PID
		networkParam = networkPortInfo.getNetworkParamsForBeanRef("pid.coolingThrottlingRange");
		// honInt holds the float beans, which are the throttling ranges. integer holds the integer
		// beans, which are the integral and derivative actions. Each bean must match the key
		// passed alongside it.
		BHonFloat honInt = bean.getCoolingThrottlingRange();
		// The read must return a BFloat; anything else raises a ClassCastException to the caller.
		fVal = (BFloat)readOffline.readNetworkParam(device, networkParam);
		SessionToNetworkUtility.setDisplayValAndUnit(readOffline.readFacetsForNetworkParam(device, networkParam), honInt, fVal, selectFacetRange, rangePrecInfo, "pid.coolingThrottlingRange");
		
		networkParam = networkPortInfo.getNetworkParamsForBeanRef("pid.coolingIntegralAction");
		fVal = (BFloat)readOffline.readNetworkParam(device, networkParam);
		BHonInteger integer = bean.getCoolingIntegralAction();
		SessionToNetworkUtility.setDisplayValAndUnit(readOffline.readFacetsForNetworkParam(device, networkParam), integer, fVal, selectFacetRange, rangePrecInfo, "pid.coolingIntegralAction");
		
		networkParam = networkPortInfo.getNetworkParamsForBeanRef("pid.coolingDerivativeAction");
		fVal = (BFloat)readOffline.readNetworkParam(device, networkParam);
		integer = bean.getCoolingDerivativeAction();
		SessionToNetworkUtility.setDisplayValAndUnit(readOffline.readFacetsForNetworkParam(device, networkParam), integer, fVal, selectFacetRange, rangePrecInfo, "pid.coolingDerivativeAction");
		
		// Heating PID
		networkParam = networkPortInfo.getNetworkParamsForBeanRef("pid.heatingThrottlingRange");
		fVal = (BFloat)readOffline.readNetworkParam(device, networkParam);
		honInt = bean.getHeatingThrottlingRange();
		SessionToNetworkUtility.setDisplayValAndUnit(readOffline.readFacetsForNetworkParam(device, networkParam), honInt, fVal, selectFacetRange, rangePrecInfo, "pid.heatingThrottlingRange");
		
		networkParam = networkPortInfo.getNetworkParamsForBeanRef("pid.heatingIntegralAction");
		fVal = (BFloat)readOffline.readNetworkParam(device, networkParam);
		integer = bean.getHeatingIntegralAction();
		SessionToNetworkUtility.setDisplayValAndUnit(readOffline.readFacetsForNetworkParam(device, networkParam), integer, fVal, selectFacetRange, rangePrecInfo, "pid.heatingIntegralAction");
		
		networkParam = networkPortInfo.getNetworkParamsForBeanRef("pid.heatingDerivativeAction");
		fVal = (BFloat)readOffline.readNetworkParam(device, networkParam);
		integer = bean.getHeatingDerivativeAction();
		SessionToNetworkUtility.setDisplayValAndUnit(readOffline.readFacetsForNetworkParam(device, networkParam), integer, fVal, selectFacetRange, rangePrecInfo, "pid.heatingDerivativeAction");
		
	}

}
