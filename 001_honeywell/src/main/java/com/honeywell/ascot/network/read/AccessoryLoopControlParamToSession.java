/*
 * Reads the stored, offline control parameters of two accessory loops, "loop1" and "loop2", from a
 * Niagara device and copies them into the session bean's control-parameter beans. Each parameter
 * is looked up by a bean-reference path, read from the device, and passed with its facets to
 * SessionToNetworkUtility.setDisplayValAndUnit, which also gets the temperature unit and the
 * range/precision table. Three parameters get extra handling: a negative throttling range is made
 * positive and the PID action set to Reverse, the throttling-range facets get a minimum of 0, and
 * the aux threshold picks on/off or modulating control.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopControlParamsBean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BAccLoopActionEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDouble;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;

public class AccessoryLoopControlParamToSession implements INetworkToSession {
	/**
	 * The aux-output threshold that means on/off control rather than modulating control; the int
	 * is widened to 200.0f when compared with a float.
	 */
	public static final int MODOP_THRESHOLD_AUX = 200;

	/**
	 * Reassigned at the start of every populateSession call and passed to each
	 * setDisplayValAndUnit call, so concurrent calls on one instance share and overwrite it.
	 */
	private String rangePrecInfo[][];

	/**
	 * The session bean must be an IDeviceBean whose "loop1" and "loop2" accessory loops are
	 * BAccessoryLoopBean instances, or the casts throw ClassCastException. Any failure in a read,
	 * lookup or cast propagates out, and loop1 beans may already be updated when loop2 fails.
	 */
	public void populateSession(IAscotBean sessionBean, BDeviceInfo deviceInfo, int temperatureUnit) throws Exception {
		// The reader and the parameter catalogue both come from the factories chosen for this
		// device, so paths are resolved against the same device model.
		IRead networkRead = ReadWriteFactoryManager.getInstance()
				.getReadWriteFactory(deviceInfo)
				.getNetworkInterfaceReadOffline();

		INetworkInterfaceInfo networkParamsInfo = ModelFactoryManager
				.getInstance()
				.getModelFactory(deviceInfo)
				.getNetworkInterfaceInfo();

		// Resolves the device's ORD at call time; the result must be a BDevice, and the same
		// device is passed to every read below.
		BDevice bDevice = (BDevice) deviceInfo.getDeviceORD().resolve().get();
		// Range/precision table for this model, passed with each bean-reference path so the
		// utility can look up that parameter's limits.
		rangePrecInfo = ModelFactoryManager.getInstance()
				.getModelFactory(deviceInfo).getRangePrecisionInfo()
				.getRangePrecisionMap();
		// Reused for both loops: it points at loop1's control parameters first and is then
		// reassigned to loop2's.
		BAccessoryLoopControlParamsBean accessoryLoopControlParamsBean = null;
		BEnum modulatingOutputAction1 = null;

		// Loop 1
		accessoryLoopControlParamsBean = ((BAccessoryLoopBean) ((IDeviceBean) sessionBean)
				.getAccessoryLoop("loop1")).getControlParameters();

		// Get the throttling range of loop1
		INetworkParam throttlingRangeParam1 = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.throttlingRange");
		// The cast assumes the device returns a BFloat for this parameter; another type throws
		// ClassCastException.
		BFloat throttlingRange1Network = (BFloat) networkRead
				.readNetworkParam(bDevice, throttlingRangeParam1);
		BHonFloat throttlingRangeBean1 = accessoryLoopControlParamsBean
				.getThrottlingRange();
		// The same path string serves two purposes: finding the network parameter and keying into
		// rangePrecInfo, so both must stay in step.
		SessionToNetworkUtility.setDisplayValAndUnit(
				networkRead.readFacetsForNetworkParam(bDevice,
						throttlingRangeParam1), throttlingRangeBean1,
				throttlingRange1Network, temperatureUnit, rangePrecInfo,
				"accessoryLoop.loop1.controlParameters.throttlingRange");
		
		// Force the throttling range minimum to 0, keeping its maximum
		BFacets bfFacets = throttlingRangeBean1.getFacets();
		// If the facets have no "max" key, 0.0 is used, so the rewritten facets then carry max 0.
		double bfMax = bfFacets.getd("max", 0.0);
		BHonFloat throttlingRangeBeanNew = throttlingRangeBean1;
		// Facets merged from two sets, with the keys of the second replacing those of the first:
		// "min" becomes 0.0 and every other facet is kept.
		BFacets newFacet = BFacets.make(bfFacets,BFacets.make("min", BDouble.make(0.0)));
		newFacet = BFacets.make(newFacet,BFacets.make("max", BDouble.make(bfMax)));
		// The "New" bean is the same object as throttlingRangeBean1, so this changes the session
		// bean's own facets. For loop1 this happens before the sign check below.
		throttlingRangeBeanNew.setFacets(newFacet);
		// Set PID Action based on throttling range sign value of Loop1
		if (throttlingRangeBeanNew.getValue() >= 0.0) {
			// Zero and positive values, including -0.0 because -0.0 >= 0.0 is true, give Direct
			// action and leave the value as it is.
			accessoryLoopControlParamsBean.getPidAction().setValue(
					BAccLoopActionEnum.Direct);
		} else {
			// A negative range is stored as its magnitude, with the sign kept as the Reverse
			// action instead: for example -5.0 becomes 5.0 with Reverse. NaN fails the test above
			// and ends up here as well.
			float enumValue = -throttlingRangeBeanNew.getValue();
			accessoryLoopControlParamsBean.getThrottlingRange().setValue(
					enumValue);
			accessoryLoopControlParamsBean.getPidAction().setValue(
					BAccLoopActionEnum.Reverse);
		}

		// Get Integral & DerivativeTime
		INetworkParam integralTime1Param = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.integralTime");
		// Integral time is read as a float from the network but held in an integer bean;
		// setDisplayValAndUnit takes both types.
		BFloat integralTimeNetworkBean1 = (BFloat) networkRead
				.readNetworkParam(bDevice, integralTime1Param);
		BHonInteger integralTimeBean1 = accessoryLoopControlParamsBean
				.getIntegralTime();
		// The temperature unit is passed for time parameters too, just as for temperature ones;
		// this method leaves it to the utility to decide whether it applies.
		SessionToNetworkUtility.setDisplayValAndUnit(
				networkRead.readFacetsForNetworkParam(bDevice,
						integralTime1Param), integralTimeBean1,
				integralTimeNetworkBean1, temperatureUnit, rangePrecInfo,
				"accessoryLoop.loop1.controlParameters.integralTime");

		INetworkParam derivativeTime1Param = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.derivativeTime");
		BFloat derivativeTimeNetworkBean1 = (BFloat) networkRead
				.readNetworkParam(bDevice, derivativeTime1Param);
		BHonInteger derivativeTimeBean1 = accessoryLoopControlParamsBean
				.getDerivativeTime();
		SessionToNetworkUtility.setDisplayValAndUnit(
				networkRead.readFacetsForNetworkParam(bDevice,
						derivativeTime1Param), derivativeTimeBean1,
				derivativeTimeNetworkBean1, temperatureUnit, rangePrecInfo,
				"accessoryLoop.loop1.controlParameters.derivativeTime");

		INetworkParam auxModulatingOutputAction1Param = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.auxDigitalOutputAction");
		// The enum action is read here and read again below for setValue, so the device is queried
		// twice for this parameter.
		BEnum auxModulatingOutputActionNetworkBean1 = (BEnum) networkRead
				.readNetworkParam(bDevice, auxModulatingOutputAction1Param);
		(accessoryLoopControlParamsBean.getAuxDigitalOutputAction())
				.setValue((BEnum) networkRead.readNetworkParam(bDevice,
						auxModulatingOutputAction1Param));
		// The enum takes its facets straight from the device instead of going through
		// setDisplayValAndUnit, so no unit or range handling applies to it.
		accessoryLoopControlParamsBean
				.getAuxDigitalOutputAction()
				.setFacets(
						networkRead.readFacetsForNetworkParam(bDevice,
								auxModulatingOutputAction1Param));

		// Modulating output threshold for the auxiliary output
		INetworkParam modOutThreshold1ForAuxParam = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.modulatingOutputThresholdForAux");
		// This threshold decides the control mode below, so it has to be read before the
		// comparison.
		BFloat modOutputNetworkBean1 = (BFloat) networkRead
				.readNetworkParam(bDevice, modOutThreshold1ForAuxParam);
		BHonFloat modOutputBean1 = accessoryLoopControlParamsBean
				.getModulatingOutputThresholdForAux();
		SessionToNetworkUtility.setDisplayValAndUnit(
				networkRead.readFacetsForNetworkParam(bDevice,
						modOutThreshold1ForAuxParam), modOutputBean1,
				modOutputNetworkBean1, temperatureUnit, rangePrecInfo,
				"accessoryLoop.loop1.controlParameters.modulatingOutputThresholdForAux");
		// The comparison uses the value as setDisplayValAndUnit left it in the bean, not the raw
		// network float. Float.compare matches exactly, so 200.0 gives false (on/off) and 199.5 or
		// 200.1 gives true (modulating).
		if (Float.compare(
				accessoryLoopControlParamsBean.getModulatingOutputThresholdForAux()
						.getValue(), MODOP_THRESHOLD_AUX) == 0) {
			// false: On_Off, true: Modulating
			accessoryLoopControlParamsBean.getModulatingControlForAux().setValue(
					false);
		} else {
			// Any value other than exactly 200.0, NaN included, selects modulating control.
			accessoryLoopControlParamsBean.getModulatingControlForAux().setValue(
					true);
		}

		INetworkParam auxOutMinOffTime1Param = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.auxOutputMinimumOffTime");
		// From here on each loop1 timing parameter follows the same lookup, read, cast and
		// setDisplayValAndUnit pattern with its own path.
		BFloat auxOutMinOffNetworkBean1 = (BFloat) networkRead
				.readNetworkParam(bDevice, auxOutMinOffTime1Param);
		// The bean is taken from loop1's control parameters, so the value lands in loop1 even
		// though the path string is passed separately.
		BHonInteger auxOutMinOffBean1 = accessoryLoopControlParamsBean
				.getAuxOutputMinimumOffTime();
		SessionToNetworkUtility
				.setDisplayValAndUnit(
						networkRead.readFacetsForNetworkParam(bDevice,
								auxOutMinOffTime1Param),
						auxOutMinOffBean1,
						auxOutMinOffNetworkBean1,
						temperatureUnit,
						rangePrecInfo,
						"accessoryLoop.loop1.controlParameters.auxOutputMinimumOffTime");

		INetworkParam auxOutRunOnTime1Param = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.auxOutputRunOnTime");
		BFloat auxOutRunOnNetworkBean1 = (BFloat) networkRead
				.readNetworkParam(bDevice, auxOutRunOnTime1Param);
		BHonInteger auxOutRunOnBean1 = accessoryLoopControlParamsBean
				.getAuxOutputRunOnTime();
		SessionToNetworkUtility.setDisplayValAndUnit(
				networkRead.readFacetsForNetworkParam(bDevice,
						auxOutRunOnTime1Param), auxOutRunOnBean1,
				auxOutRunOnNetworkBean1, temperatureUnit, rangePrecInfo,
				"accessoryLoop.loop1.controlParameters.auxOutputRunOnTime");

		// The minimum on time and maximum off time below use the same read pattern, each under its
		// own path.
		INetworkParam minOnTime1Param = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.minOnTime");
		BFloat minOnTimeNetworkBean1 = (BFloat) networkRead.readNetworkParam(
				bDevice, minOnTime1Param);
		BHonInteger minOnTimeBean1 = accessoryLoopControlParamsBean
				.getMinOnTime();
		SessionToNetworkUtility.setDisplayValAndUnit(
				networkRead.readFacetsForNetworkParam(bDevice, minOnTime1Param),
				minOnTimeBean1, minOnTimeNetworkBean1, temperatureUnit,
				rangePrecInfo,
				"accessoryLoop.loop1.controlParameters.minOnTime");

		INetworkParam maxOffTime1Param = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.maxOffTime");
		BFloat maxOffTimeNetworkBean1 = (BFloat) networkRead.readNetworkParam(
				bDevice, maxOffTime1Param);
		BHonInteger maxOffTimeBean1 = accessoryLoopControlParamsBean
				.getMaxOffTime();
		SessionToNetworkUtility.setDisplayValAndUnit(
				networkRead.readFacetsForNetworkParam(bDevice, maxOffTime1Param),
				maxOffTimeBean1, maxOffTimeNetworkBean1, temperatureUnit,
				rangePrecInfo,
				"accessoryLoop.loop1.controlParameters.maxOffTime");

		// Last loop1 parameter; once this call returns, the shared parameters bean is switched to
		// loop2.
		INetworkParam interStageMinOnTimeParam1Param = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop1.controlParameters.interStageMinOnTime");
		BFloat interStageMinOnTimeParam1Network = (BFloat) networkRead
				.readNetworkParam(bDevice, interStageMinOnTimeParam1Param);
		BHonInteger interStageMinOnTimeParam1Bean = accessoryLoopControlParamsBean
				.getInterStageMinOnTime();
		SessionToNetworkUtility
				.setDisplayValAndUnit(
						networkRead.readFacetsForNetworkParam(bDevice,
								interStageMinOnTimeParam1Param),
						interStageMinOnTimeParam1Bean,
						interStageMinOnTimeParam1Network,
						temperatureUnit,
						rangePrecInfo,
						"accessoryLoop.loop1.controlParameters.interStageMinOnTime");
		
		// Loop 2
		accessoryLoopControlParamsBean = ((BAccessoryLoopBean) ((IDeviceBean) sessionBean)
				.getAccessoryLoop("loop2")).getControlParameters();

		// Loop2 repeats loop1's sequence with "loop2" paths, with one change: the facet rewrite
		// comes after the sign check, not before it.
		INetworkParam throttlingRangeParam2 = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.throttlingRange");
		BFloat throttlingRangeNetworkBean2 = (BFloat) networkRead
				.readNetworkParam(bDevice, throttlingRangeParam2);
		BHonFloat throttlingRangeBean2 = accessoryLoopControlParamsBean
				.getThrottlingRange();
		// The value and facets set here are what the sign check below reads.
		SessionToNetworkUtility.setDisplayValAndUnit(
				networkRead.readFacetsForNetworkParam(bDevice,
						throttlingRangeParam2), throttlingRangeBean2,
				throttlingRangeNetworkBean2, temperatureUnit, rangePrecInfo,
				"accessoryLoop.loop2.controlParameters.throttlingRange");

		// Set PID Action based on throttling range sign value of loop2
		if (throttlingRangeBean2.getValue() >= 0.0) {
			// As for loop1, zero and positive values keep the value and get Direct action.
			accessoryLoopControlParamsBean.getPidAction().setValue(
					BAccLoopActionEnum.Direct);
		} else {
			// Example: a stored -3.5 becomes 3.5 with Reverse action.
			float enumValue = -throttlingRangeBean2.getValue();
			accessoryLoopControlParamsBean.getThrottlingRange().setValue(
					enumValue);
			accessoryLoopControlParamsBean.getPidAction().setValue(
					BAccLoopActionEnum.Reverse);
		}
		
		// bfFacets, bfMax, throttlingRangeBeanNew and newFacet are loop1's local variables reused
		// for loop2, so this reads facets from loop2's throttling-range bean.
		bfFacets = throttlingRangeBean2.getFacets();
		bfMax = bfFacets.getd("max", 0.0);
		throttlingRangeBeanNew = throttlingRangeBean2;
		// Same merge as for loop1: min forced to 0.0, max kept, or 0.0 when no "max" is set.
		newFacet = BFacets.make(bfFacets,BFacets.make("min", BDouble.make(0.0)));
		newFacet = BFacets.make(newFacet,BFacets.make("max", BDouble.make(bfMax)));
		throttlingRangeBeanNew.setFacets(newFacet);

		// Get Integral & DerivativeTime Bean2
		INetworkParam integralTimeParam2 = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.integralTime");
		// Integral and derivative times for loop2 are read and converted the same way as for
		// loop1.
		BFloat integralTimeNetworkBean2 = (BFloat) networkRead
				.readNetworkParam(bDevice, integralTimeParam2);
		BHonInteger integralTimeBean2 = accessoryLoopControlParamsBean
				.getIntegralTime();
		SessionToNetworkUtility.setDisplayValAndUnit(
				networkRead.readFacetsForNetworkParam(bDevice,
						integralTimeParam2), integralTimeBean2,
				integralTimeNetworkBean2, temperatureUnit, rangePrecInfo,
				"accessoryLoop.loop2.controlParameters.integralTime");

		INetworkParam derivativeTimeParam2 = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.derivativeTime");
		BFloat derivativeTimeNetworkBean2 = (BFloat) networkRead
				.readNetworkParam(bDevice, derivativeTimeParam2);
		BHonInteger derivativeTimeBean2 = accessoryLoopControlParamsBean
				.getDerivativeTime();
		SessionToNetworkUtility.setDisplayValAndUnit(
				networkRead.readFacetsForNetworkParam(bDevice,
						derivativeTimeParam2), derivativeTimeBean2,
				derivativeTimeNetworkBean2, temperatureUnit, rangePrecInfo,
				"accessoryLoop.loop2.controlParameters.derivativeTime");

		// Unlike loop1, the action is read only inside setValue, so the device is queried once for
		// the value and once for its facets.
		INetworkParam auxModulatingOutputActionParam2 = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.auxDigitalOutputAction");
		(accessoryLoopControlParamsBean.getAuxDigitalOutputAction())
				.setValue((BEnum) networkRead.readNetworkParam(bDevice,
						auxModulatingOutputActionParam2));
		// As with loop1, the facets come straight from the device and bypass setDisplayValAndUnit.
		accessoryLoopControlParamsBean
				.getAuxDigitalOutputAction()
				.setFacets(
						networkRead.readFacetsForNetworkParam(bDevice,
								auxModulatingOutputActionParam2));
		// Modulating output threshold for the auxiliary output
		INetworkParam modOutThresholdForAuxParam2 = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.modulatingOutputThresholdForAux");
		// Read and converted before the mode test below, which depends on it.
		BFloat modOutputNetworkBean2 = (BFloat) networkRead
				.readNetworkParam(bDevice, modOutThresholdForAuxParam2);
		BHonFloat modOutputBean2 = accessoryLoopControlParamsBean
				.getModulatingOutputThresholdForAux();
		SessionToNetworkUtility.setDisplayValAndUnit(
				networkRead.readFacetsForNetworkParam(bDevice,
						modOutThresholdForAuxParam2), modOutputBean2,
				modOutputNetworkBean2, temperatureUnit, rangePrecInfo,
				"accessoryLoop.loop2.controlParameters.modulatingOutputThresholdForAux");

		// Same exact-match rule as for loop1: only a stored 200.0 selects on/off control for
		// loop2's aux output.
		if (Float.compare(
				accessoryLoopControlParamsBean.getModulatingOutputThresholdForAux()
						.getValue(), MODOP_THRESHOLD_AUX) == 0) {
			// false: On_Off, true: Modulating
			accessoryLoopControlParamsBean.getModulatingControlForAux().setValue(
					false);
		} else {
			accessoryLoopControlParamsBean.getModulatingControlForAux().setValue(
					true);
		}

		// The remaining loop2 timing parameters mirror loop1's, in the same order.
		INetworkParam auxOutMinOffTimeParam2 = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.auxOutputMinimumOffTime");
		BFloat auxOutMinOffNetworkBean2 = (BFloat) networkRead
				.readNetworkParam(bDevice, auxOutMinOffTimeParam2);
		BHonInteger auxOutMinOffBean2 = accessoryLoopControlParamsBean
				.getAuxOutputMinimumOffTime();
		SessionToNetworkUtility
				.setDisplayValAndUnit(
						networkRead.readFacetsForNetworkParam(bDevice,
								auxOutMinOffTimeParam2),
						auxOutMinOffBean2,
						auxOutMinOffNetworkBean2,
						temperatureUnit,
						rangePrecInfo,
						"accessoryLoop.loop2.controlParameters.auxOutputMinimumOffTime");

		INetworkParam auxOutRunOnTimeParam2 = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.auxOutputRunOnTime");
		BFloat auxOutRunOnNetworkBean2 = (BFloat) networkRead
				.readNetworkParam(bDevice, auxOutRunOnTimeParam2);
		BHonInteger auxOutRunOnBean2 = accessoryLoopControlParamsBean
				.getAuxOutputRunOnTime();
		SessionToNetworkUtility.setDisplayValAndUnit(
				networkRead.readFacetsForNetworkParam(bDevice,
						auxOutRunOnTimeParam2), auxOutRunOnBean2,
				auxOutRunOnNetworkBean2, temperatureUnit, rangePrecInfo,
				"accessoryLoop.loop2.controlParameters.auxOutputRunOnTime");

		// Minimum on time and maximum off time for loop2, same pattern.
		INetworkParam minOnTimeParam2 = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.minOnTime");
		BFloat minOnTimeNetworkBean2 = (BFloat) networkRead.readNetworkParam(
				bDevice, minOnTimeParam2);
		BHonInteger minOnTimeBean2 = accessoryLoopControlParamsBean
				.getMinOnTime();
		SessionToNetworkUtility.setDisplayValAndUnit(
				networkRead.readFacetsForNetworkParam(bDevice, minOnTimeParam2),
				minOnTimeBean2, minOnTimeNetworkBean2, temperatureUnit,
				rangePrecInfo,
				"accessoryLoop.loop2.controlParameters.minOnTime");

		INetworkParam maxOffTimeParam2 = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.maxOffTime");
		BFloat maxOffTimeNetworkBean2 = (BFloat) networkRead.readNetworkParam(
				bDevice, maxOffTimeParam2);
		BHonInteger maxOffTimeBean2 = accessoryLoopControlParamsBean
				.getMaxOffTime();
		SessionToNetworkUtility.setDisplayValAndUnit(
				networkRead.readFacetsForNetworkParam(bDevice, maxOffTimeParam2),
				maxOffTimeBean2, maxOffTimeNetworkBean2, temperatureUnit,
				rangePrecInfo,
				"accessoryLoop.loop2.controlParameters.maxOffTime");

		// The last parameter read; after it the method returns with both loops' session beans
		// filled.
		INetworkParam interStageMinOnTimeParam2 = networkParamsInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop2.controlParameters.interStageMinOnTime");
		BFloat interStageMinOnTimeNetworkBean2 = (BFloat) networkRead
				.readNetworkParam(bDevice, interStageMinOnTimeParam2);
		BHonInteger interStageMinOnTimeBean2 = accessoryLoopControlParamsBean
				.getInterStageMinOnTime();
		// There is no return value; the result is the updated session beans that the caller passed
		// in.
		SessionToNetworkUtility
				.setDisplayValAndUnit(
						networkRead.readFacetsForNetworkParam(bDevice,
								interStageMinOnTimeParam2),
						interStageMinOnTimeBean2,
						interStageMinOnTimeNetworkBean2,
						temperatureUnit,
						rangePrecInfo,
						"accessoryLoop.loop2.controlParameters.interStageMinOnTime");
	}
}
