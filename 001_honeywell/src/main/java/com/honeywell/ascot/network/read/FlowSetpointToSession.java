/*
 * Fills the flow-setpoint section of a VAV device config bean from values read offline through the
 * device's network interface. populateSession resolves the reader, the parameter lookup, the
 * device and the range/precision table. It copies the special-SI-units flag into the bean, then
 * calls setSetpointsToSession and setOtherFieldsToSession in that order. Each field is looked up
 * by its bean reference string, read as a float with its facets, and passed to
 * SessionToNetworkUtility.setDisplayValAndUnit. Some flow fields are then converted to cubic
 * meters per hour, two control fields get their own scaling, and two flags are mapped from 0 or 1.
 * The rangePrecInfo field is shared state that is set before either helper runs.
 */
package com.honeywell.ascot.network.read;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.BVavDeviceConfigBean;
import com.honeywell.ascot.beans.BVavFlowSetpointsBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BDeviceState;
import com.honeywell.ascot.device.BVavDeviceConfigState;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;
import com.honeywell.ascot.unitConversion.UnitsConverterUtility;
import com.honeywell.ascot.util.InfoUtil;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.units.BUnit;

public class FlowSetpointToSession implements INetworkToSession {

	/**
	 * Casts the bean to BVavDeviceConfigBean, so any other IAscotBean fails with a
	 * ClassCastException that is caught below. Any exception is printed and not rethrown, so the
	 * declared throws never reaches the caller. A failure part-way leaves earlier fields written
	 * and later ones as they were.
	 */
	public void populateSession(IAscotBean ascotBean, BDeviceInfo devInfo,
			int unitType) throws Exception {
		try {
			BVavFlowSetpointsBean flowStPtsBean = ((BVavDeviceConfigBean) ascotBean)
					.getFlowStPts();

			IRead nwInterfaceRead = ReadWriteFactoryManager.getInstance()
					.getReadWriteFactory(devInfo).getNetworkInterfaceReadOffline();
			INetworkInterfaceInfo iNwIFace = ModelFactoryManager.getInstance()
					.getModelFactory(devInfo).getNetworkInterfaceInfo();

			BDevice device = (BDevice) devInfo.getDeviceORD().resolve().get();
			
			// Must be assigned before the helpers run, because both pass this table to every
			// setDisplayValAndUnit call.
			rangePrecInfo = ModelFactoryManager.getInstance().getModelFactory(devInfo).getRangePrecisionInfo().getRangePrecisionMap();			

			BDeviceState deviceState = devInfo.getDeviceState();
			// Copied from the device config state first, because both helpers read this flag to
			// decide on the cubic-meters-per-hour conversion.
			flowStPtsBean
					.getSpecialSIUnits()
					.setValue(
							((BVavDeviceConfigState) deviceState
									.getConfigState()).getUseSpecialSIUnits());

			setSetpointsToSession(iNwIFace, device, flowStPtsBean, nwInterfaceRead,
					unitType);

			setOtherFieldsToSession(iNwIFace, device, flowStPtsBean,
					nwInterfaceRead, unitType, devInfo);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reads the flow setpoints. After the common display step, each integer flow field is
	 * converted into cubic meters per hour only when siUnitsRead is 1. fanFlowSetpoint gets no
	 * such conversion.
	 */
	private final void setSetpointsToSession(
			final INetworkInterfaceInfo iNwIFace,
			final BDevice device,
			final BVavFlowSetpointsBean flowStPtsBean,
			final IRead nwInterfaceRead, final int unitType) throws Exception {
		INetworkParam networkParam;
		BFloat rawValue;
		BFacets rawFacets;

		// Set to 1 only when the bean's special SI units flag is true and unitType is 1. Every
		// other combination leaves display values as setDisplayValAndUnit set them.
		int siUnitsRead = 0;
		if (flowStPtsBean.getSpecialSIUnits().getValue()
				&& unitType == 1) {
			siUnitsRead = 1;
		}

		// Read maximum
		BUnit ciUnit = BUnit.getUnit("cubic meters per hour");
		networkParam = iNwIFace.getNetworkParamsForBeanRef("flowStPts.maximum");

		BHonInteger maximum = flowStPtsBean.getMaximum();
		// The cast assumes the reader returns a BFloat. Any other BValue throws and stops this
		// read and all later ones.
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		rawFacets = nwInterfaceRead.readFacetsForNetworkParam(device,
				networkParam);
		SessionToNetworkUtility.setDisplayValAndUnit(rawFacets, maximum,
				rawValue, unitType, rangePrecInfo, "flowStPts.maximum");
		
		// Taken after setDisplayValAndUnit, so the conversion starts from whatever DISPLAY_UNIT
		// the bean holds at this point.
		BFacets facets = maximum.getFacets();

		if (siUnitsRead != 0) {
			// Converts from the current display unit to cubic meters per hour using the precision
			// facet, which defaults to 0. The int cast drops any fraction, e.g. a converted 123.9
			// is stored as 123.
			maximum.setValue((int) UnitsConverterUtility.convertTo(
					(BUnit) facets.get("DISPLAY_UNIT"), ciUnit,
					maximum.getFacets().geti("precision", 0), maximum
							.getValue()));
			// Merges the old facets with a DISPLAY_UNIT of cubic meters per hour, so the unit
			// shown matches the converted number.
			maximum.setFacets(BFacets.make(facets,
					BFacets.make("DISPLAY_UNIT", ciUnit)));
		}

		// Read minimum
		networkParam = iNwIFace.getNetworkParamsForBeanRef("flowStPts.minimum");

		BHonInteger minimum = flowStPtsBean.getMinimum();
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		rawFacets = nwInterfaceRead.readFacetsForNetworkParam(device,
				networkParam);
		SessionToNetworkUtility.setDisplayValAndUnit(rawFacets, minimum,
				rawValue, unitType, rangePrecInfo, "flowStPts.minimum");
		
		facets = minimum.getFacets();

		if (siUnitsRead != 0) {
			minimum.setValue((int) UnitsConverterUtility.convertTo(
					(BUnit) facets.get("DISPLAY_UNIT"), ciUnit,
					minimum.getFacets().geti("precision", 0), minimum
							.getValue()));

			minimum.setFacets(BFacets.make(facets,
					BFacets.make("DISPLAY_UNIT", ciUnit)));
		}

		// Read standby
		networkParam = iNwIFace.getNetworkParamsForBeanRef("flowStPts.standby");

		BHonInteger standby = flowStPtsBean.getStandby();
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		rawFacets = nwInterfaceRead.readFacetsForNetworkParam(device,
				networkParam);
		SessionToNetworkUtility.setDisplayValAndUnit(rawFacets, standby,
				rawValue, unitType, rangePrecInfo, "flowStPts.standby");
		
		facets = standby.getFacets();

		if (siUnitsRead != 0) {
			standby.setValue((int) UnitsConverterUtility
					.convertTo((BUnit) facets.get("DISPLAY_UNIT"),
							ciUnit, standby.getFacets().geti("precision", 0),
							standby.getValue()));

			standby.setFacets(BFacets.make(facets,
					BFacets.make("DISPLAY_UNIT", ciUnit)));
		}

		// Read maximum reheat
		networkParam = iNwIFace
				.getNetworkParamsForBeanRef("flowStPts.maxReheat");

		BHonInteger maxReheat = flowStPtsBean.getMaxReheat();
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		rawFacets = nwInterfaceRead.readFacetsForNetworkParam(device,
				networkParam);
		SessionToNetworkUtility.setDisplayValAndUnit(rawFacets, maxReheat,
				rawValue, unitType, rangePrecInfo, "flowStPts.maxReheat");
				
		facets = maxReheat.getFacets();

		if (siUnitsRead != 0) {
			maxReheat.setValue((int) UnitsConverterUtility.convertTo(
					(BUnit) facets.get("DISPLAY_UNIT"), ciUnit, maxReheat
							.getFacets().geti("precision", 0), maxReheat
							.getValue()));

			maxReheat.setFacets(BFacets.make(facets,
					BFacets.make("DISPLAY_UNIT", ciUnit)));
		}

		// Read fan flow setpoint
		networkParam = iNwIFace
				.getNetworkParamsForBeanRef("flowStPts.fanFlowSetpoint");

		// Unlike the integer flow fields, this float field is not converted to cubic meters per
		// hour.
		BHonFloat fanFlowSetpoint = flowStPtsBean.getFanFlowSetpoint();
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		rawFacets = nwInterfaceRead.readFacetsForNetworkParam(device,
				networkParam);
		SessionToNetworkUtility.setDisplayValAndUnit(rawFacets,
				fanFlowSetpoint, rawValue, unitType, rangePrecInfo, "flowStPts.fanFlowSetpoint");

		// Read min cooling air flow (unoccupied)
		networkParam = iNwIFace
				.getNetworkParamsForBeanRef("flowStPts.minCoolingFlowSetptUnOcc");

		BHonInteger minCoolingFlow = flowStPtsBean
				.getMinCoolingFlowSetptUnOcc();
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		rawFacets = nwInterfaceRead.readFacetsForNetworkParam(device,
				networkParam);
		SessionToNetworkUtility.setDisplayValAndUnit(rawFacets,
				minCoolingFlow, rawValue, unitType, rangePrecInfo, "flowStPts.minCoolingFlowSetptUnOcc");
		
		facets = minCoolingFlow.getFacets();

		if (siUnitsRead != 0) {
			minCoolingFlow.setValue((int) UnitsConverterUtility.convertTo(
					(BUnit) facets.get("DISPLAY_UNIT"), ciUnit,
					minCoolingFlow.getFacets().geti("precision", 0),
					minCoolingFlow.getValue()));
			minCoolingFlow.setFacets(BFacets.make(facets,
					BFacets.make("DISPLAY_UNIT", ciUnit)));
		}
	}

	/**
	 * Reads the remaining flow settings: area and the derived diameter, fresh air, K factor, CO2
	 * levels, airflow fraction, control band, output change limits and two flags. It recomputes
	 * siUnitsRead the same way setSetpointsToSession does.
	 */
	private final void setOtherFieldsToSession(
			final INetworkInterfaceInfo iNwIFace,
			final BDevice device,
			final BVavFlowSetpointsBean bean,
			final IRead nwInterfaceRead,
			final int unitType,
			final BDeviceInfo devInfo) throws Exception {
		BFloat rawValue;
		INetworkParam networkParam;
		BFacets rawFacets;

		int siUnitsRead = 0;
		if (bean.getSpecialSIUnits().getValue()
				&& unitType == 1) {
			siUnitsRead = 1;
		}

		// Read area
		BUnit ciUnit = BUnit.getUnit("cubic meters per hour");
		networkParam = iNwIFace.getNetworkParamsForBeanRef("flowStPts.area");

		BHonFloat area = bean.getArea();
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		rawFacets = nwInterfaceRead.readFacetsForNetworkParam(device,
				networkParam);
		SessionToNetworkUtility.setDisplayValAndUnit(rawFacets, area,
				rawValue, unitType, rangePrecInfo, "flowStPts.area");
		
		// Calculate diameter from area
		if (unitType == 1) {
			bean.getDiameter().setValue(
					InfoUtil.getDiameterForTheGivenAreaInMM(area.getValue()));
		} else {
			bean.getDiameter().setValue(
					InfoUtil
							.getDiameterForTheGivenAreaInInches(area.getValue()));
		}

		// Read fresh air required
		networkParam = iNwIFace
				.getNetworkParamsForBeanRef("flowStPts.freshAirRequired");

		BHonInteger freshAirRequired = bean.getFreshAirRequired();
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		rawFacets = nwInterfaceRead.readFacetsForNetworkParam(device,
				networkParam);
		SessionToNetworkUtility.setDisplayValAndUnit(rawFacets,
				freshAirRequired, rawValue, unitType, rangePrecInfo, "flowStPts.freshAirRequired");
		
		BFacets facets = freshAirRequired.getFacets();

		// Same conversion as the setpoints: cubic meters per hour, truncated to int, only when
		// siUnitsRead is 1.
		if (siUnitsRead != 0) {
			freshAirRequired.setValue((int) UnitsConverterUtility.convertTo(
					(BUnit) facets.get("DISPLAY_UNIT"),
					ciUnit,
					freshAirRequired.getFacets().geti("precision", 0),
					freshAirRequired.getValue()));

			freshAirRequired.setFacets(BFacets.make(facets,
					BFacets.make("DISPLAY_UNIT", ciUnit)));
		}

		// Read K Factor
		networkParam = iNwIFace.getNetworkParamsForBeanRef("flowStPts.kFactor");

		BHonFloat kFactor = bean.getKFactor();
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		rawFacets = nwInterfaceRead.readFacetsForNetworkParam(device,
				networkParam);
		SessionToNetworkUtility.setDisplayValAndUnit(rawFacets, kFactor,
				rawValue, unitType, rangePrecInfo, "flowStPts.kFactor");

		// Read low room CO2 level
		networkParam = iNwIFace
				.getNetworkParamsForBeanRef("flowStPts.lowRoomCO2Level");

		BHonFloat lowRoomCO2Level = bean.getLowRoomCO2Level();
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		rawFacets = nwInterfaceRead.readFacetsForNetworkParam(device,
				networkParam);
		SessionToNetworkUtility.setDisplayValAndUnit(rawFacets,
				lowRoomCO2Level, rawValue, unitType, rangePrecInfo, "flowStPts.lowRoomCO2Level");

		// Read high room CO2 level
		networkParam = iNwIFace
				.getNetworkParamsForBeanRef("flowStPts.highRoomCO2Level");

		BHonFloat highRoomCO2Level = bean.getHighRoomCO2Level();
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		rawFacets = nwInterfaceRead.readFacetsForNetworkParam(device,
				networkParam);
		SessionToNetworkUtility.setDisplayValAndUnit(rawFacets,
				highRoomCO2Level, rawValue, unitType, rangePrecInfo, "flowStPts.highRoomCO2Level");

		// Read fraction of maximum airflow
		networkParam = iNwIFace
				.getNetworkParamsForBeanRef("flowStPts.fractionOfMaximumAirFlow");

		BHonFloat fractionOfMaximumAirFlow = bean.getFractionOfMaximumAirFlow();
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		rawFacets = nwInterfaceRead.readFacetsForNetworkParam(device,
				networkParam);
		SessionToNetworkUtility.setDisplayValAndUnit(rawFacets,
				fractionOfMaximumAirFlow, rawValue, unitType, rangePrecInfo,
				"flowStPts.fractionOfMaximumAirFlow");

		// Read flow control throttling range
		networkParam = iNwIFace
				.getNetworkParamsForBeanRef("flowStPts.flowControlThrottlingRange");
		BHonFloat flowControlThrottlingRange = bean
				.getFlowControlThrottlingRange();
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		rawFacets = nwInterfaceRead.readFacetsForNetworkParam(
				device, networkParam);
		//Special handling required for the unit of this property.
		if (unitType != 2 && unitType != 0) {
			flowControlThrottlingRange.setValue((float) (rawValue
					.getFloat() * 18.288));
			
			BFacets thisFacets = (BFacets.make(rawFacets, BFacets.make(
					"DISPLAY_UNIT", BUnit.getUnit("meters per hour"))));
			// This first setFacets is replaced straight away by the next line, whose result adds
			// range and precision facets from rangePrecInfo for this bean reference.
			flowControlThrottlingRange.setFacets(thisFacets);
			flowControlThrottlingRange.setFacets(SessionToNetworkUtility.updateRangePrecFacets(thisFacets, "flowStPts.flowControlThrottlingRange", rangePrecInfo));
		} else {
			SessionToNetworkUtility.setDisplayValAndUnit(rawFacets,
					flowControlThrottlingRange, rawValue, unitType, rangePrecInfo,
					"flowStPts.flowControlThrottlingRange");
		}

		// Read flow control dead band
		networkParam = iNwIFace
				.getNetworkParamsForBeanRef("flowStPts.flowControlDeadBand");
		BHonFloat flowControlDeadBand = bean.getFlowControlDeadBand();
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		rawFacets = nwInterfaceRead.readFacetsForNetworkParam(
				device, networkParam);
		//Special handling required for the unit of this property.
		if (unitType != 2 && unitType != 0) {
			flowControlDeadBand.setValue((float) (rawValue.getFloat() * 18.288));
			BFacets thisFacets = (BFacets.make(rawFacets, BFacets.make("DISPLAY_UNIT", BUnit.getUnit("meters per hour"))));
			flowControlDeadBand.setFacets(thisFacets);
			flowControlDeadBand.setFacets(SessionToNetworkUtility.updateRangePrecFacets(thisFacets, "flowStPts.flowControlDeadBand", rangePrecInfo));
		} else {
			SessionToNetworkUtility.setDisplayValAndUnit(rawFacets,
					flowControlDeadBand, rawValue, unitType, rangePrecInfo,
					"flowStPts.flowControlDeadBand");
		}

		// Read max analog output change
		networkParam = iNwIFace
				.getNetworkParamsForBeanRef("flowStPts.maxAnalogOutputChange");
		BHonFloat maxAnalogOutputChange = bean.getMaxAnalogOutputChange();
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		rawFacets = nwInterfaceRead.readFacetsForNetworkParam(device,
				networkParam);
		SessionToNetworkUtility.setDisplayValAndUnit(rawFacets,
				maxAnalogOutputChange, rawValue, unitType, rangePrecInfo,
				"flowStPts.maxAnalogOutputChange");

		// Read min analog output change
		networkParam = iNwIFace
				.getNetworkParamsForBeanRef("flowStPts.minAnalogOutputChange");
		BHonFloat minAnalogOutputChange = bean.getMinAnalogOutputChange();
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		rawFacets = nwInterfaceRead.readFacetsForNetworkParam(device,
				networkParam);
		SessionToNetworkUtility.setDisplayValAndUnit(rawFacets,
				minAnalogOutputChange, rawValue, unitType, rangePrecInfo,
				"flowStPts.minAnalogOutputChange");

		// Boolean values
		// Read enable low flow alarm
		networkParam = iNwIFace
				.getNetworkParamsForBeanRef("flowStPts.enableLowFlowAlarm");
		BHonBoolean enableLowFlowAlarm = bean.getEnableLowFlowAlarm();
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		// Only an exact 0.0 or 1.0 changes the flag. Any other value, including null, leaves the
		// bean's earlier value in place. No facets are read for these flags.
		if (BFloat.make((float) 0.0).equals(rawValue)) {
			enableLowFlowAlarm.setValue(false);
		} else if (BFloat.make((float) 1.0).equals(rawValue)) {
			enableLowFlowAlarm.setValue(true);
		}

		// Read enableAirflowFilter
		networkParam = iNwIFace
				.getNetworkParamsForBeanRef("flowStPts.enableAirflowFilter");
		BHonBoolean enableAirflowFilter = bean.getEnableAirflowFilter();
		rawValue = (BFloat) nwInterfaceRead.readNetworkParam(device, networkParam);
		if (BFloat.make((float) 0.0).equals(rawValue)) {
			enableAirflowFilter.setValue(false);
		} else if (BFloat.make((float) 1.0).equals(rawValue)) {
			enableAirflowFilter.setValue(true);
		}
	}
	
	/**
	 * Range and precision table from the model factory. It is replaced on each populateSession
	 * call, read by both helpers, and null until the first call.
	 */
	private String[][] rangePrecInfo;
}
