/*
 * Copies a VAV device's input configuration from the device's network parameters into the inputs
 * bean held by the device config bean. populateSession fills the fields with the device config and
 * inputs beans, the offline reader, the network interface info, the device model and the resolved
 * device, and assignValuesToInputs relies on these fields, so it must only run after that setup.
 * For each input, a parameter is looked up by its bean reference string and read as an enum. That
 * value sets the input's source, pin and name, and may swap the input bean for a type-specific
 * class. The method then derives the set point knob type, reads the contractor password and three
 * enum settings, and finally updates facets for every input name.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavInputsConfigurationBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.IDeviceModelInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.enums.BInputSetPointKnobTypeEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureSetPointConventionalEnum;
import com.honeywell.ascot.enums.BSpaceTemperatureSetPointZioEnum;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.util.ITypeMap;

import javax.baja.driver.BDevice;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFloat;

/**
 * The fields are working state for one populateSession call and are overwritten at the start of
 * each call.
 */
public class InputToSession implements INetworkToSession {

	private BVavInputsConfigurationBean inputsBean;

	private BVavDeviceConfigBean deviceBean;

	private BDevice device;

	private BDeviceInfo deviceInfo;

	private IRead readValue;

	private INetworkInterfaceInfo networkInterfaceInfo;

	private IDeviceModelInfo ioInfo;

	/**
	 * Range and precision table from the model factory, handed to setDisplayValAndUnit together
	 * with a bean reference key.
	 */
	private String[][] rangePrecInfo;

	/**
	 * select is used only for the contractor password value. Every exception in the body is caught
	 * and printed, so callers get no exception; steps after a failure are skipped and the bean is
	 * left partly filled.
	 */
	public void populateSession(IAscotBean ascotBean, BDeviceInfo deviceInfo, int select) throws Exception {
		try {

			// ascotBean must be a BVavDeviceConfigBean and its inputs bean a
			// BVavInputsConfigurationBean; otherwise the cast fails and nothing is populated.
			deviceBean = (BVavDeviceConfigBean) ascotBean;
			this.deviceInfo = deviceInfo;
			inputsBean = (BVavInputsConfigurationBean) deviceBean.getInputsConfigurationBean();
			readValue = ReadWriteFactoryManager.getInstance().getReadWriteFactory(deviceInfo)
					.getNetworkInterfaceReadOffline();
			networkInterfaceInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();
			ioInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getDeviceModel();
			// The device is resolved once from its ORD, and every later read uses it.
			device = (BDevice) deviceInfo.getDeviceORD().resolve().get();

			assignValuesToInputs(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.spaceTemp.InputSource"),
					inputsBean.getSpaceTemp());
			assignValuesToInputs(
					networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.spaceTempSetPoint.InputSource"),
					inputsBean.getSpaceTempSetPoint());
			// The input source is fetched again from inputsBean rather than from the earlier
			// getter result, because assignValuesToInputs may have replaced the set point bean in
			// inputsBean. The tag tested is the one just written: the raw tag for a direct
			// assignment, or the dependent enum's tag. The relative and absolute tags are both
			// collapsed into the single UI_TR2xSetpt tag, and the difference moves into the knob
			// type. For example, "UI_TR2xSetPtRel" becomes source UI_TR2xSetpt with knob Relative.
			// Any other tag keeps its source, and the knob type is set to Absolute.
			BHonEnum inputSrc = inputsBean.getSpaceTempSetPoint().getInputSource();
			if (inputSrc.getValue().getTag().equals("UI_TR2xSetPtRel")) {
				// The replacement enum is a one-entry range, so its ordinal is always 0 and only
				// the tag carries meaning.
				inputSrc.setValue(BDynamicEnum.make(0, BEnumRange.make((new String[] { BSpaceTemperatureSetPointConventionalEnum.UI_TR2xSetpt.getTag() }))));
				inputsBean.getSetPointKnobType()
						.setValue(BDynamicEnum.make(0, BEnumRange.make((new String[] { BInputSetPointKnobTypeEnum.Relative.getTag() }))));
			} else if (inputSrc.getValue().getTag().equals("UI_TR2xSetPtAbs")) {
				inputSrc.setValue(BDynamicEnum.make(0, BEnumRange.make((new String[] { BSpaceTemperatureSetPointConventionalEnum.UI_TR2xSetpt.getTag() }))));
				inputsBean.getSetPointKnobType()
						.setValue(BDynamicEnum.make(0, BEnumRange.make((new String[] { BInputSetPointKnobTypeEnum.Absolute.getTag() }))));
			} else if(inputSrc.getValue().getTag().equals(BSpaceTemperatureSetPointZioEnum.ZioCntrSP.getTag())){
				inputsBean.getSetPointKnobType()
						.setValue(BDynamicEnum.make(0, BEnumRange.make((new String[] { BInputSetPointKnobTypeEnum.Absolute.getTag() }))));
			} else{
				inputsBean.getSetPointKnobType()
						.setValue(BDynamicEnum.make(0, BEnumRange.make((new String[] { BInputSetPointKnobTypeEnum.Absolute.getTag() }))));
			}
			// This table must be loaded before setDisplayValAndUnit below, which receives it.
			rangePrecInfo = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getRangePrecisionInfo()
					.getRangePrecisionMap();
			INetworkParam networkParam = networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.contractorModePaswd");
			BHonInteger honInteger = inputsBean.getContractorModePaswd();
			// The password parameter must read back as a BFloat. The raw float, the facets read
			// for the same parameter, select, the range table and the same key string are passed
			// to setDisplayValAndUnit, which fills the integer bean.
			BFloat fVal = (BFloat) readValue.readNetworkParam(device, networkParam);

			SessionToNetworkUtility.setDisplayValAndUnit(readValue.readFacetsForNetworkParam(device, networkParam),
					honInteger, fVal, select, rangePrecInfo, "inputs.contractorModePaswd");

			// The reference key says "airFlowVelocityPressure" while the bean getter says
			// "AirFlowVelocitySensor"; the pair must stay matched if either is renamed.
			assignValuesToInputs(
					networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.airFlowVelocityPressure.InputSource"),
					inputsBean.getAirFlowVelocitySensor());
			assignValuesToInputs(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.dischargeTemp.InputSource"),
					inputsBean.getDischargeTemp());
			assignValuesToInputs(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.supplyTemp.InputSource"),
					inputsBean.getSupplyTemp());
			assignValuesToInputs(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.outdoorAirTemp.InputSource"),
					inputsBean.getOutdoorAirTemp());
			assignValuesToInputs(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.spaceCO2Sensor.InputSource"),
					inputsBean.getSpaceCO2Sensor());
			assignValuesToInputs(
					networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.spaceRelativeHumidityCenter.InputSource"),
					inputsBean.getSpaceRelativeHumidityCenter());
			assignValuesToInputs(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.overrideInput.InputSource"),
					inputsBean.getOverrideInput());
			assignValuesToInputs(
					networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.heatCoolChangeover.InputSource"),
					inputsBean.getHeatCoolChangeover());
			assignValuesToInputs(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.monitorSwitch.InputSource"),
					inputsBean.getMonitorSwitch());
			assignValuesToInputs(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.occupancySensor.InputSource"),
					inputsBean.getOccupancySensor());
			assignValuesToInputs(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.windowOpen.InputSource"),
					inputsBean.getWindowOpen());
			assignValuesToInputs(
					networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.generalInputToReportNetwork.InputSource"),
					inputsBean.getGeneralInputToReportNetwork());
			assignValuesToInputs(networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.staticPressure.InputSource"),
								inputsBean.getStaticPressure());
			assignValuesToInputs(
					networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.outdoorHumidityValue.InputSource"),
					inputsBean.getOutdoorHumidityValue());
			// This key has no ".InputSource" suffix, but it goes through the same enum read path,
			// so the parameter must read back as a BEnum.
			assignValuesToInputs(
					networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.peripheralMinPos"),
					inputsBean.getPeripheralMinPos());
			
			// Each of these three parameters must read back as a BEnum. A failed cast ends the
			// method before the facet update.
			INetworkParam dynamicEnumParam = networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.zioEngineeringUnit");
			inputsBean.getZioEngineeringUnit().setValue((BEnum) readValue.readNetworkParam(device, dynamicEnumParam));
			
			dynamicEnumParam = networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.zioClockFormat");
			inputsBean.getZioClockFormat().setValue((BEnum) readValue.readNetworkParam(device, dynamicEnumParam));
			
			dynamicEnumParam = networkInterfaceInfo.getNetworkParamsForBeanRef("inputs.occSensorOperation");
			BEnum occSensorOperation = (BEnum) readValue.readNetworkParam(device, dynamicEnumParam);
			inputsBean.getOccSensorOperation().setValue(occSensorOperation);
			// This runs last, so it sees the input names and any replacement beans that
			// assignValuesToInputs produced.
			populateFacetsToInputNames(inputsBean);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Passes the name property of each of the 17 inputs assigned in populateSession to
	 * updateFacetsForInputOutputNames. Inputs added there need a matching line here.
	 */
	private final void populateFacetsToInputNames(BVavInputsConfigurationBean bean) {
		SessionToNetworkUtility.updateFacetsForInputOutputNames(bean.getSpaceTemp().getInputName());
		SessionToNetworkUtility.updateFacetsForInputOutputNames(bean.getSpaceTempSetPoint().getInputName());
		SessionToNetworkUtility.updateFacetsForInputOutputNames(bean.getAirFlowVelocitySensor().getInputName());
		SessionToNetworkUtility.updateFacetsForInputOutputNames(bean.getDischargeTemp().getInputName());
		SessionToNetworkUtility.updateFacetsForInputOutputNames(bean.getSupplyTemp().getInputName());
		SessionToNetworkUtility.updateFacetsForInputOutputNames(bean.getOutdoorAirTemp().getInputName());
		SessionToNetworkUtility.updateFacetsForInputOutputNames(bean.getSpaceCO2Sensor().getInputName());
		SessionToNetworkUtility.updateFacetsForInputOutputNames(bean.getSpaceRelativeHumidityCenter().getInputName());
		SessionToNetworkUtility.updateFacetsForInputOutputNames(bean.getOverrideInput().getInputName());
		SessionToNetworkUtility.updateFacetsForInputOutputNames(bean.getHeatCoolChangeover().getInputName());
		SessionToNetworkUtility.updateFacetsForInputOutputNames(bean.getMonitorSwitch().getInputName());
		SessionToNetworkUtility.updateFacetsForInputOutputNames(bean.getOccupancySensor().getInputName());
		SessionToNetworkUtility.updateFacetsForInputOutputNames(bean.getWindowOpen().getInputName());
		SessionToNetworkUtility.updateFacetsForInputOutputNames(bean.getGeneralInputToReportNetwork().getInputName());
		SessionToNetworkUtility.updateFacetsForInputOutputNames(bean.getOutdoorHumidityValue().getInputName());
		SessionToNetworkUtility.updateFacetsForInputOutputNames(bean.getStaticPressure().getInputName());
		SessionToNetworkUtility.updateFacetsForInputOutputNames(bean.getPeripheralMinPos().getInputName());

	}

	/**
	 * Does nothing when netParam is null, leaving the bean's existing values. Otherwise it reads
	 * the parameter as a BEnum. If the tag is a direct assignment, that tag becomes the source. If
	 * not, the ordinal selects a pin, a dependent parameter whose value becomes the source, and a
	 * pin name used to look up the input name. It requires the fields set by populateSession.
	 */
	private final void assignValuesToInputs(INetworkParam netParam, BInputBean bean) throws Exception {
		BEnum val;
		// The type map is fetched on every call, even when netParam is null.
		ITypeMap typeMap = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getTypeMap();
		int ordinal;
		String inputSrcPinName;

		if (netParam != null) {
			val = (BEnum) readValue.readNetworkParam(device, netParam);
			ordinal = val.getOrdinal();
			String enumVal = val.getTag();
			if (ioInfo.isDirectAssignment(enumVal)) {
				bean.getInputSource().setValue(BDynamicEnum.make(0, BEnumRange.make((new String[] { enumVal }))));
				// For a direct assignment, the pin is stored as -1 and no pin name lookup happens,
				// so the input name stays as it was.
				bean.getPin().setValue(-1);
			} else {
				int boschModelPin = ioInfo.getInputPinForEnumeration(ordinal);
				bean.getPin().setValue(boschModelPin);
				INetworkParam enumParam = ioInfo.getDepedentNetworkParam(ordinal);
				val = (BEnum) readValue.readNetworkParam(device, enumParam);
				bean.getInputSource().setValue(val);
				inputSrcPinName = ioInfo.getInputNameForPin(ordinal);
				if (inputSrcPinName != null) {
					// The device state value for the pin name must be a BHonString. A missing or
					// empty string leaves the input name unchanged.
					BHonString honString = (BHonString) deviceInfo.getDeviceState().get(inputSrcPinName);
					if (honString != null && honString.getValue().length() > 0) {
						bean.getInputName().setValue(honString.getValue());
					}
				}
			}
			// The bean's slot name and its new source tag together select a class from the type
			// map. A null result keeps the current bean.
			String beanName = bean.getName();
			Class ref = null;
			try {
				ref = typeMap.getTypeFor(beanName, bean.getInputSource().getValue().getTag());
				if (ref != null) {
					// The new instance replaces the slot in inputsBean, and the old bean's values
					// are then copied into it. The parameter bean remains the old object, so
					// callers must re-read the slot from inputsBean. newInstance needs an
					// accessible no-argument constructor.
					inputsBean.set(beanName, (BInputBean) ref.newInstance());
					bean.copyTo((BInputBean) inputsBean.get(beanName));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
