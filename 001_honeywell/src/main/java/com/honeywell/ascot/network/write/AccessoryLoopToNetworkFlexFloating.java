/*
 * Specialises the accessory loop writer by replacing only the input and output steps. Outputs go
 * through the floating-aware output writer with a shared stack of floating names, and inputs
 * through AccessoryLoopInputToNetworkForCVAHU with the alarm-inhibit info. The name,
 * control-parameter and setpoint steps are inherited unchanged.
 */
package com.honeywell.ascot.network.write;

import com.honeywell.ascot.beans.AlarmInhibitInfo;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.device.BDeviceInfo;

import java.util.Stack;

public class AccessoryLoopToNetworkFlexFloating extends AccessoryLoopToNetwork {
	private Stack floatingParams;
	private AlarmInhibitInfo inhibitInfo;
	
	
	
	/**
	 * A new output writer is built per call but receives the same stack, so names popped during
	 * one call are gone for any later call.
	 */
	protected void populateOutputToNetwork(IAscotBean nameObject,
			BDeviceInfo info, int model) throws Exception {
	    new AccessoryLoopOutputToNetworkFlexFloating(floatingParams).populateToNetworkInterface(nameObject,
				info,model);
		
	}
    protected void populateInputToNetwork(IAscotBean nameObject,
			BDeviceInfo info, int model) throws Exception {
    	
    	 new AccessoryLoopInputToNetworkForCVAHU(inhibitInfo).populateToNetworkInterface(nameObject,
				info,model);
		
	}
	/**
	 * Both arguments are stored by reference and only used when the inherited populate method
	 * reaches the input and output steps.
	 */
	public AccessoryLoopToNetworkFlexFloating (Stack paramStack,AlarmInhibitInfo inhibitInfo) {
		super();
		floatingParams = paramStack;
		this.inhibitInfo=inhibitInfo;
	}
	

}
