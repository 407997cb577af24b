/*
 * Holds a VAV device's configuration as ten Baja properties, each a nested bean: accessory loop,
 * configuration, control parameters, flow and temperature setpoints, inputs, outputs, PID,
 * schedule and custom sensors. Each is read and written through a typed getter and setter that
 * call the framework's get and set. The generic interface methods delegate to those typed
 * accessors and downcast their arguments to the VAV-specific bean types, so callers using the
 * shared interfaces reach the same slots. The static initializer resolves the class once and
 * registers it as TYPE, which getType returns.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.inputs.BInputBean;
import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;
import com.honeywell.ascot.beans.schedule.BScheduleHolidayBean;
import com.honeywell.ascot.device.BDeviceConfigState;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BVavDeviceConfigBean extends BAscotBean implements IDeviceBean, IAscotBean, IPIDDeviceBean,
		IMainAccessoryLoopDeviceBean {
	/**
	 * Each property is declared with flags 0 and a fresh bean instance as its default value; the
	 * matching getter casts the stored value back to its bean type.
	 */
	public static final Property accessoryLoop = newProperty(0, new BVavAccessoryLoopBean(), null);

	public static final Property configuration = newProperty(0, new BVavConfigurationBean(), null);

	public static final Property controlParameters = newProperty(0, new BVavControlParametersBean(), null);

	public static final Property flowStPts = newProperty(0, new BVavFlowSetpointsBean(), null);

	public static final Property inputs = newProperty(0, new BVavInputsConfigurationBean(), null);

	public static final Property outputs = newProperty(0, new BVavOutputsConfigurationBean(), null);

	public static final Property pid = newProperty(0, new BPIDBean(), null);

	public static final Property schedule = newProperty(0, new BScheduleHolidayBean(), null);

	public static final Property tempStPts = newProperty(0, new BVavTemperatureSetpointsBean(), null);

	public static final Property customSensors = newProperty(0, new BVavCustomSensorsBean(), null);

	public static final Type TYPE;

	static Class beanClass;

	static Class inputBeanClass;

	static {
		// The class is loaded through its array descriptor with isArray false, so classForName
		// hands back the component type, which is this class itself, and beanClass keeps it.
		Class cls = beanClass;
		if (cls == null)
			cls = beanClass = classForName("[Lcom.honeywell.ascot.beans.BVavDeviceConfigBean;", false);
		TYPE = Sys.loadType(cls);
	}

	public BMainAccessoryLoopBean getAccessoryLoop() {
		return (BMainAccessoryLoopBean) get(accessoryLoop);
	}

	public void setAccessoryLoop(BMainAccessoryLoopBean mainAccessoryLoopBean) {
		set(accessoryLoop, mainAccessoryLoopBean, null);
	}

	public BVavConfigurationBean getConfiguration() {
		return (BVavConfigurationBean) get(configuration);
	}

	public void setConfiguration(BVavConfigurationBean bVavConfigurationBean) {
		set(configuration, bVavConfigurationBean, null);
	}

	public BVavControlParametersBean getControlParameters() {
		return (BVavControlParametersBean) get(controlParameters);
	}

	public void setControlParameters(BVavControlParametersBean bVavControlParametersBean) {
		set(controlParameters, bVavControlParametersBean, null);
	}

	public BVavFlowSetpointsBean getFlowStPts() {
		return (BVavFlowSetpointsBean) get(flowStPts);
	}

	public void setFlowStPts(BVavFlowSetpointsBean vavFlowSetpointsBean) {
		set(flowStPts, vavFlowSetpointsBean, null);
	}

	public BVavInputsConfigurationBean getInputs() {
		return (BVavInputsConfigurationBean) get(inputs);
	}

	public void setInputs(BVavInputsConfigurationBean bvavinputsConfigurationBean) {
		set(inputs, bvavinputsConfigurationBean, null);
	}

	public BVavOutputsConfigurationBean getOutputs() {
		return (BVavOutputsConfigurationBean) get(outputs);
	}

	public void setOutputs(BVavOutputsConfigurationBean bVavOutputsConfigurationBean) {
		set(outputs, bVavOutputsConfigurationBean, null);
	}

	public BPIDBean getPid() {
		return (BPIDBean) get(pid);
	}

	public void setPid(BPIDBean bpidbean) {
		set(pid, bpidbean, null);
	}

	public BScheduleHolidayBean getSchedule() {
		return (BScheduleHolidayBean) get(schedule);
	}

	public void setSchedule(BScheduleHolidayBean bScheduleHolidayBean) {
		set(schedule, bScheduleHolidayBean, null);
	}

	public BVavTemperatureSetpointsBean getTempStPts() {
		return (BVavTemperatureSetpointsBean) get(tempStPts);
	}

	public void setTempStPts(BVavTemperatureSetpointsBean vavTemperatureSetpointsBean) {
		set(tempStPts, vavTemperatureSetpointsBean, null);
	}

	public BCustomSensorsBean getCustomSensors() {
		return (BCustomSensorsBean) get(customSensors);
	}

	public void setCustomSensors(BCustomSensorsBean customSensorsBean) {
		set(customSensors, customSensorsBean, null);
	}

	public Type getType() {
		return TYPE;
	}

	/**
	 * Returns null; this bean holds no device configuration state.
	 */
	public BDeviceConfigState getDeviceConfig() {
		return null;
	}

	public BInputsConfigurationBean getInputsConfigurationBean() {
		return getInputs();
	}

	/**
	 * The downcast means an argument that is not a BVavInputsConfigurationBean throws
	 * ClassCastException here; setOutputsConfigurationBean and setAccessoryLoopBean behave the
	 * same way with their own types.
	 */
	public void setInputsConfigurationBean(BInputsConfigurationBean inputsConfigurationBean) {
		setInputs((BVavInputsConfigurationBean) inputsConfigurationBean);
	}

	public BOutputsConfigurationBean getOutputsConfigurationBean() {
		return getOutputs();
	}

	public void setOutputsConfigurationBean(BOutputsConfigurationBean outputsConfigurationBean) {
		setOutputs((BVavOutputsConfigurationBean) outputsConfigurationBean);
	}

	public BScheduleHolidayBean getScheduleBean() {
		return getSchedule();
	}

	public void setScheduleBean(BScheduleHolidayBean scheduleHolidayBean) {
		setSchedule(scheduleHolidayBean);
	}

	public BPIDBean getPIDBean() {
		return getPid();
	}

	public void setPIDBean(BPIDBean bpidbean) {
		setPid(bpidbean);
	}

	/**
	 * The cast holds while the stored loop is a BVavAccessoryLoopBean, which is the property's
	 * default value.
	 */
	public BAscotBean getAccessoryLoopBean() {
		return (BVavAccessoryLoopBean) getAccessoryLoop();
	}

	public void setAccessoryLoopBean(BAscotBean ascotBean) {
		setAccessoryLoop((BMainAccessoryLoopBean) ascotBean);
	}

	/**
	 * Looks up a child slot of the accessory loop by name and returns it as a BAscotBean.
	 */
	public BAscotBean getAccessoryLoop(String name) {
		return (BAscotBean) ((BVavAccessoryLoopBean) getAccessoryLoop()).get(name);
	}

	public BInputsConfigurationBean getAccLoopInputs(int loopId) {
		// Only loop ids 1 and 2 are served: id 2 builds the slot name "loop2", fetches that child
		// of the accessory loop as a BAccessoryLoopBean and returns its inputs; any other id
		// returns null.
		if (loopId == 1 || loopId == 2)
			return ((BAccessoryLoopBean) getAccessoryLoop().get(new StringBuffer("loop").append(loopId).toString()))
					.getInputs();
		else
			return null;
	}

	public BOutputsConfigurationBean getAccLoopOutputs(int loopId) {
		// Same lookup as getAccLoopInputs, returning the selected loop's outputs instead.
		if (loopId == 1 || loopId == 2)
			return ((BAccessoryLoopBean) getAccessoryLoop().get(new StringBuffer("loop").append(loopId).toString()))
					.getOutputs();
		else
			return null;
	}

	public String getBeanRef() {
		return "";
	}

	/**
	 * Collects the children of the inputs configuration bean whose class is BInputBean; that class
	 * is resolved from its array descriptor on the first call and cached in inputBeanClass.
	 */
	public BInputBean[] getInputsArray() {
		BInputsConfigurationBean inputsConfigurationBean = getInputsConfigurationBean();
		Class cls = inputBeanClass;
		if (cls == null)
			cls = inputBeanClass = classForName("[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;", false);
		return (BInputBean[]) inputsConfigurationBean.getChildren(cls);
	}

	// Loads the named class; unless isArray is set, returns the component type of the array class.
	static Class classForName(String s, boolean isArray) {
		try {
			Class cls = Class.forName(s);
			// Example: "[Lcom.honeywell.ascot.beans.io.inputs.BInputBean;" with isArray false
			// loads the array class, and getComponentType yields BInputBean.
			if (!isArray)
				cls = cls.getComponentType();
			return cls;
		} catch (ClassNotFoundException e) {
			// The checked exception is rethrown as an error carrying the same message; thrown from
			// a static initializer, it makes class initialization fail.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public BVavDeviceConfigBean() {
	}
}
