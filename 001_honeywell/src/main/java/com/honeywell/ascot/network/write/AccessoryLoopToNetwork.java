/*
 * Fills the device's network interface from an accessory loop session bean. It first stores both
 * loop names as BHonString values in device state under "loop1Name" and "loop2Name". It then runs
 * four protected steps in a fixed order: inputs, control parameters, setpoints and outputs.
 * Subclasses override single steps to swap in their own writers while keeping that order.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.BAccessoryLoopBean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IDeviceBean;
import com.honeywell.ascot.device.BDeviceInfo;
import com.honeywell.ascot.device.BDeviceState;

public class AccessoryLoopToNetwork implements
		ISessionToNetwork {

	/**
	 * An exception from any step stops the steps after it, while the loop names already set in
	 * device state stay.
	 */
	public void populateToNetworkInterface(IAscotBean nameObject,
			BDeviceInfo info, int model) throws Exception {

		// write loop1 Name
		BAccessoryLoopBean loopObjBean1 = (BAccessoryLoopBean) ((IDeviceBean) nameObject)
				.getAccessoryLoop("loop1");

		// New BHonString objects are created instead of storing the beans' own string values, so
		// device state holds separate copies.
		BDeviceState state = info.getDeviceState();
		BHonString loopName1 = new BHonString();
		loopName1.setValue(loopObjBean1.getLoopName().getValue());
		state.set("loop1Name", loopName1);

		// write loop2 Name
		BAccessoryLoopBean loopObjBean2 = (BAccessoryLoopBean) ((IDeviceBean) nameObject)
				.getAccessoryLoop("loop2");
		BHonString loopName2 = new BHonString();
		loopName2.setValue(loopObjBean2.getLoopName().getValue());
		state.set("loop2Name", loopName2);

		// Populate Inputs
		populateInputToNetwork(nameObject,info,model);
		

		// Populate Control params
		populateControlParamToNetwork(nameObject,info,model);

		// Populate Set points
		populateSetpointToNetwork(nameObject,info,model);

		// Populate Outputs
		 populateOutputToNetwork(nameObject,info,model);


	}
	/**
	 * Outputs are written last, after inputs, so an output writer can rely on the input-side
	 * parameters already being in place.
	 */
	protected void populateOutputToNetwork(IAscotBean nameObject,
			BDeviceInfo info, int model) throws Exception {
	    new AccessoryLoopOutputToNetwork().populateToNetworkInterface(nameObject,
				info,model);
		
	}
	protected void populateSetpointToNetwork(IAscotBean nameObject,
			BDeviceInfo info, int model) throws Exception {
	    new AccessoryLoopSetpointToNetwork().populateToNetworkInterface(nameObject,
				info,model);
	}
	protected void populateControlParamToNetwork(IAscotBean nameObject,
			BDeviceInfo info, int model) throws Exception {
	     new AccessoryLoopControlParamToNetwork().populateToNetworkInterface(nameObject,
				info,model);
	}
	protected void populateInputToNetwork(IAscotBean nameObject,
			BDeviceInfo info, int model) throws Exception {
	    new AccessoryLoopInputToNetwork().populateToNetworkInterface(nameObject,
				info,model);
		
	}
}
