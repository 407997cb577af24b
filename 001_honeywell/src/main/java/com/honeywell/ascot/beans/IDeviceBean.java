/*
 * Extends the ASCOT marker interface with a contract for device beans. An implementation must
 * expose, and let callers replace, its input and output configuration, schedule, PID bean, custom
 * sensors and accessory loop bean. getInputsArray gives the inputs as an array next to the
 * configuration-bean form.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;

public interface IDeviceBean extends IAscotBean
{
/*-
 IDeviceBean
 This is extension of IAscotBean interface for
 device(controller) beans
 -*/
	public BInputsConfigurationBean getInputsConfigurationBean();
	public BInputBean[] getInputsArray();
	public void setInputsConfigurationBean(BInputsConfigurationBean inputsConfigurationBean);
	
	public BOutputsConfigurationBean getOutputsConfigurationBean();
	public void setOutputsConfigurationBean(BOutputsConfigurationBean outputsConfigurationBean);
	
	public BScheduleHolidayBean getScheduleBean();
	public void setScheduleBean(BScheduleHolidayBean scheduleBean);
	
	public BPIDBean getPIDBean();
	public void setPIDBean(BPIDBean pidBean);
	
	public BCustomSensorsBean getCustomSensors();
	public void setCustomSensors(BCustomSensorsBean customSensors);
		
	public BAscotBean getAccessoryLoopBean();
	public void setAccessoryLoopBean(BAscotBean accessoryLoopBean);
	/**
	 * Looks up an accessory loop by name and returns it as a general BAscotBean, so callers have
	 * to cast it to use it.
	 */
	public BAscotBean getAccessoryLoop(String AccessoryLoopbeanName);
	
	/**
	 * The device id chooses which accessory loop's inputs or outputs are returned.
	 */
	public BInputsConfigurationBean getAccLoopInputs(int deviceid);
	public BOutputsConfigurationBean getAccLoopOutputs(int deviceid);
}
