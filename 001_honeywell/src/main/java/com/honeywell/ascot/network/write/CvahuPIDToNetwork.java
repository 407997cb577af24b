/*
 * Writes the six PID tuning values, cooling and heating throttling range, integral action and
 * derivative action, from the device bean's PID bean to the device's network parameters. Each
 * value is passed with its facets and the index through SessionToNetworkUtility.getNativeVal,
 * narrowed to float and written as a BFloat. Each parameter is found by a literal "pid.*" bean
 * reference. The writes run in a fixed cooling-then-heating order on the writer and device
 * resolved at the start of the call.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BCvahuDeviceConfigBean;
import com.honeywell.ascot.beans.BCvahuInputsConfigurationBean;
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

public class CvahuPIDToNetwork implements ISessionToNetwork {

    private BCvahuDeviceConfigBean deviceBean;

    private BCvahuInputsConfigurationBean inputsBean;

    private IWrite writeValue;

    private INetworkInterfaceInfo networkInterfaceInfo;

    private BDevice device;

    private BDeviceInfo deviceInfo;

    @Override
    public void populateToNetworkInterface(final IAscotBean ascotBean,
	    final BDeviceInfo deviceInfo, final int index) throws Exception {
	// Unlike the other CVAHU writers, this one casts only to IDeviceBean, so any bean implementing
	// it can supply the PID values; other beans fail with a ClassCastException.
	final BPIDBean pidBean = ((IDeviceBean) ascotBean).getPIDBean();
	// The writer and the parameter catalogue come from factories keyed by deviceInfo. All six
	// writes share them within this one call.
	final IWrite readWrite = ReadWriteFactoryManager.getInstance()
		.getReadWriteFactory(deviceInfo).getNetworkInterfaceWriteOffline();
	final INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager
		.getInstance().getModelFactory(deviceInfo)
		.getNetworkInterfaceInfo();
	// The device ORD is resolved once per call, and every PID write targets this BDevice.
	final BDevice device = (BDevice) deviceInfo.getDeviceORD().resolve()
		.get();
	// Writing Cooling Throttling Range
	readWrite.writeNetworkParam(
		device,
		networkInterfaceInfo
			.getNetworkParamsForBeanRef("pid.coolingThrottlingRange"),
		BFloat.make((float) SessionToNetworkUtility.getNativeVal(
			pidBean.getCoolingThrottlingRange().getFacets(),
			pidBean.getCoolingThrottlingRange().getValue(), index)));
	// Writing Cooling Integral Action
	readWrite.writeNetworkParam(
		device,
		networkInterfaceInfo
			.getNetworkParamsForBeanRef("pid.coolingIntegralAction"),
		BFloat.make((float) SessionToNetworkUtility.getNativeVal(pidBean
			.getCoolingIntegralAction().getFacets(), pidBean
			.getCoolingIntegralAction().getValue(), index)));
	// Writing Cooling Derivative Action
	readWrite.writeNetworkParam(
		device,
		networkInterfaceInfo.getNetworkParamsForBeanRef("pid.coolingDerivativeAction"),
		BFloat.make((float) SessionToNetworkUtility
			.getNativeVal(pidBean.getCoolingDerivativeAction()
				.getFacets(), pidBean.getCoolingDerivativeAction()
				.getValue(), index)));
	// Writing Heating Throttling Range
	readWrite.writeNetworkParam(
		device,
		networkInterfaceInfo
			.getNetworkParamsForBeanRef("pid.heatingThrottlingRange"),
		BFloat.make((float) SessionToNetworkUtility.getNativeVal(
			pidBean.getHeatingThrottlingRange().getFacets(), pidBean
				.getHeatingThrottlingRange().getValue(), index)));
	// Writing HeatingIntegral Action
	readWrite.writeNetworkParam(
		device,
		networkInterfaceInfo
			.getNetworkParamsForBeanRef("pid.heatingIntegralAction"),
		BFloat.make((float) SessionToNetworkUtility.getNativeVal(pidBean
			.getHeatingIntegralAction().getFacets(), pidBean
			.getHeatingIntegralAction().getValue(), index)));
	// Writing HeatingDerivative Action
	readWrite.writeNetworkParam(
		device,
		networkInterfaceInfo
			.getNetworkParamsForBeanRef("pid.heatingDerivativeAction"),
		BFloat.make((float) SessionToNetworkUtility.getNativeVal(pidBean
			.getHeatingDerivativeAction().getFacets(), pidBean
			.getHeatingDerivativeAction().getValue(), index)));
    }

}
