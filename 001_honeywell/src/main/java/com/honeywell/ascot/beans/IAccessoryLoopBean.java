package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;

/**
 * Lets callers get an accessory loop's name and its input and output configuration beans.
 */
public interface IAccessoryLoopBean 
{
	public BHonString getLoopName();
	public BInputsConfigurationBean getAccLoopInputs();
	public BOutputsConfigurationBean getAccLoopOutputs();
}
