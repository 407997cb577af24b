/*
 * Writes the six cooling and heating PID tuning values of a device bean onto the station's network
 * parameters, using the offline writer. Each value is converted through
 * SessionToNetworkUtility.getNativeVal from the property's facets, its value and the caller's
 * index, narrowed to float, and written as a BFloat. The writes run in sequence with no exception
 * handling. A failure therefore stops the remaining writes and propagates to the caller, while the
 * values already written stay.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BPIDBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.SessionToNetworkUtility;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFloat;

/**
 * This class sets Values defined in PID Bean to Network of Station 
 * @see BPIDBean
 *
 */
public class PIDToNetwork implements ISessionToNetwork {

	
	/**
	 * Sets values defined in {@link BPIDBean} to Station
	 */
	@Override
	public void populateToNetworkInterface(IAscotBean bean, BDeviceInfo info, int index) throws Exception {
		//get the PIDBean object which contains the data to be written
		BPIDBean pidBean = ((IDeviceBean)bean).getPIDBean();
		//create a write object with the Network interface and write the values one by one
		IWrite write =  ReadWriteFactoryManager.getInstance().getReadWriteFactory(info).getNetworkInterfaceWriteOffline();
		// Network parameters are looked up by bean reference strings in the model for this device
		// info. The writer and lookups share the same info, so they refer to the same device
		// model.
		INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(info).getNetworkInterfaceInfo();
		// The resolved ORD must be a BDevice, otherwise the cast throws before any value is
		// written.
		BDevice device = (BDevice) info.getDeviceORD().resolve().get();
		// Cooling values are written first: throttling range, integral action, then derivative
		// action. The index argument only feeds the native value conversion.
		write.writeNetworkParam(device,networkInterfaceInfo.getNetworkParamsForBeanRef("pid.coolingThrottlingRange"), BFloat.make((float)SessionToNetworkUtility.getNativeVal(pidBean.getCoolingThrottlingRange().getFacets(), pidBean.getCoolingThrottlingRange().getValue(),index)));
		write.writeNetworkParam(device,networkInterfaceInfo.getNetworkParamsForBeanRef("pid.coolingIntegralAction"), BFloat.make((float)SessionToNetworkUtility.getNativeVal(pidBean.getCoolingIntegralAction().getFacets(), pidBean.getCoolingIntegralAction().getValue(),index)));
		write.writeNetworkParam(device,networkInterfaceInfo.getNetworkParamsForBeanRef("pid.coolingDerivativeAction"), BFloat.make((float)SessionToNetworkUtility.getNativeVal(pidBean.getCoolingDerivativeAction().getFacets(), pidBean.getCoolingDerivativeAction().getValue(),index)));
		// The heating values follow in the same order and are converted the same way as the
		// cooling values.
		write.writeNetworkParam(device,networkInterfaceInfo.getNetworkParamsForBeanRef("pid.heatingThrottlingRange"), BFloat.make((float)SessionToNetworkUtility.getNativeVal(pidBean.getHeatingThrottlingRange().getFacets(), pidBean.getHeatingThrottlingRange().getValue(),index)));
		write.writeNetworkParam(device,networkInterfaceInfo.getNetworkParamsForBeanRef("pid.heatingIntegralAction"), BFloat.make((float)SessionToNetworkUtility.getNativeVal(pidBean.getHeatingIntegralAction().getFacets(), pidBean.getHeatingIntegralAction().getValue(),index)));
		write.writeNetworkParam(device,networkInterfaceInfo.getNetworkParamsForBeanRef("pid.heatingDerivativeAction"), BFloat.make((float)SessionToNetworkUtility.getNativeVal(pidBean.getHeatingDerivativeAction().getFacets(), pidBean.getHeatingDerivativeAction().getValue(),index)));
	}

}
