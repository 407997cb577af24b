/*
 * Writes the setpoints of both accessory loops ("loop1" and "loop2") to the device's offline
 * network parameters. Each of the seven setpoints per loop is looked up by a fixed bean reference
 * of the form "accessoryLoop.<loop>.setPoints.<name>" and written through one shared helper. That
 * helper converts values that carry a real unit to the device's native unit before writing.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BAccessoryLoopSetPointBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.INetworkInterfaceInfo;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.factory.ReadWriteFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.SessionToNetworkUtility;

import javax.baja.driver.BDevice;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.units.BDimension;
import javax.baja.units.BUnit;

public class AccessoryLoopSetpointToNetwork implements ISessionToNetwork {

	public void populateToNetworkInterface(final IAscotBean nameObject,
			final BDeviceInfo info, int modelId) throws Exception {

		// Writes go through the offline network-interface writer, so they update the device's
		// stored parameters rather than a live connection.
		IWrite write = ReadWriteFactoryManager.getInstance().getReadWriteFactory(info).getNetworkInterfaceWriteOffline();
		INetworkInterfaceInfo ioInfo = ModelFactoryManager.getInstance().getModelFactory(info).getNetworkInterfaceInfo();

		// Resolving the device ORD must succeed before any write; a failed resolve throws out of
		// the method and no setpoint is written.
		BDevice device = (BDevice) info.getDeviceORD().resolve().get();

		// Set Points for loop 1
		BAccessoryLoopBean accessoryLoop1Bean = (BAccessoryLoopBean) ((IDeviceBean) nameObject)
				.getAccessoryLoop("loop1");
		BAccessoryLoopSetPointBean loop1SetPointsBean = accessoryLoop1Bean
				.getSetPoints();
		// Each write passes the value together with its own facets, since the facets decide
		// whether the value is unit-converted.
		writeToNetwork(write, ioInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop1.setPoints.occupied"),
				device, loop1SetPointsBean.getOccupied().getValue(), modelId,
				loop1SetPointsBean.getOccupied().getFacets());
		writeToNetwork(write, ioInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop1.setPoints.standBy"),
				device, loop1SetPointsBean.getStandBy().getValue(), modelId,
				loop1SetPointsBean.getStandBy().getFacets());
		writeToNetwork(write, ioInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop1.setPoints.unOccupied"),
				device, loop1SetPointsBean.getUnOccupied().getValue(), modelId,
				loop1SetPointsBean.getUnOccupied().getFacets());
		writeToNetwork(write, ioInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop1.setPoints.maxResetSensorValue"),
				device,loop1SetPointsBean.getMaxResetSensorValue().getValue(), modelId,
				loop1SetPointsBean.getMaxResetSensorValue().getFacets());
		writeToNetwork(write, ioInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop1.setPoints.maxResetAmount"),
				device,loop1SetPointsBean.getMaxResetAmount().getValue(),modelId, 
				loop1SetPointsBean.getMaxResetAmount().getFacets());
		writeToNetwork(write, ioInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop1.setPoints.minResetSensorValue"),
				device, loop1SetPointsBean.getMinResetSensorValue().getValue(),modelId,
				loop1SetPointsBean.getMinResetSensorValue().getFacets());
		writeToNetwork(write, ioInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop1.setPoints.minResetAmount"),
				device,loop1SetPointsBean.getMinResetAmount().getValue(),modelId, 
				loop1SetPointsBean.getMinResetAmount().getFacets());

		// Set Points for loop 2
		BAccessoryLoopBean accessoryLoop2Bean = (BAccessoryLoopBean) ((IDeviceBean) nameObject)
				.getAccessoryLoop("loop2");
		BAccessoryLoopSetPointBean loop2SetPointsBean = accessoryLoop2Bean
				.getSetPoints();

		// Loop 2 repeats loop 1's seven setpoints in the same order, so both loops are laid out
		// the same way on the device.
		writeToNetwork(write, ioInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop2.setPoints.occupied"),
				device, loop2SetPointsBean.getOccupied().getValue(), modelId,
				loop2SetPointsBean.getOccupied().getFacets());
		writeToNetwork(write, ioInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop2.setPoints.standBy"),
				device, loop2SetPointsBean.getStandBy().getValue(), modelId,
				loop2SetPointsBean.getStandBy().getFacets());
		writeToNetwork(write, ioInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop2.setPoints.unOccupied"),
				device, loop2SetPointsBean.getUnOccupied().getValue(), modelId,
				loop2SetPointsBean.getUnOccupied().getFacets());
		writeToNetwork(write, ioInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop2.setPoints.maxResetSensorValue"),
				device, loop2SetPointsBean.getMaxResetSensorValue().getValue(),modelId,
				loop2SetPointsBean.getMaxResetSensorValue().getFacets());
		writeToNetwork(write, ioInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop2.setPoints.maxResetAmount"),
				device, loop2SetPointsBean.getMaxResetAmount().getValue(),modelId,
				loop2SetPointsBean.getMaxResetAmount().getFacets());
		writeToNetwork(write, ioInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop2.setPoints.minResetSensorValue"),
				device, loop2SetPointsBean.getMinResetSensorValue().getValue(),modelId,
				loop2SetPointsBean.getMinResetSensorValue().getFacets());
		writeToNetwork(write, ioInfo
				.getNetworkParamsForBeanRef("accessoryLoop.loop2.setPoints.minResetAmount"),
				device, loop2SetPointsBean.getMinResetAmount().getValue(),modelId,
				loop2SetPointsBean.getMinResetAmount().getFacets());
	}
	
	/**
	 * Writes one setpoint as a BFloat, either as given or after conversion by
	 * SessionToNetworkUtility.getNativeVal for the given model id; for example a value of 5.0 with
	 * no units facet is written as exactly 5.0.
	 */
	private final void writeToNetwork(IWrite write, INetworkParam networkParam,
			   BDevice device,
			   float value,
			   int modelId,
			   BFacets facets) {
	      // A facets object with no "units" entry yields null here, which sends the value down the
	      // unconverted path.
	      BUnit unit = (BUnit) facets.get("units");

	      // values with a real unit are converted to the device's native unit before writing
	      if (unit == null 
	            || unit == BUnit.DEFAULT 
	            || unit == BUnit.NULL 
	            || unit.getDimension() == BDimension.DEFAULT
	            || unit.getDimension() == BDimension.NULL) {
	         // A null unit, a default or null unit, or a unit with a default or null dimension has
	         // nothing to convert from.
	         write.writeNetworkParam(device, networkParam, BFloat.make(value));
	      } else {
	         // The converter's result is narrowed to float, so any extra precision it returns is
	         // lost before the write.
	         write.writeNetworkParam(device, networkParam, BFloat.make((float)SessionToNetworkUtility.getNativeVal(facets, value, modelId)));
	      }
	}
}
