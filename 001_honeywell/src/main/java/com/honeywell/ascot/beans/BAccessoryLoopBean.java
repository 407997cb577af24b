package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;
import com.honeywell.ascot.beans.io.outputs.BOutputsConfigurationBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * One accessory loop, made of its name, PID control parameters, inputs, outputs and setpoints.
 */
public class BAccessoryLoopBean extends BAscotBean implements IAscotBean, IAccessoryLoopBean
{

// +BEGIN BLOCK(BAccessoryLoopBean)
// ----------------------------------------------------------------------------
// BAccessoryLoopBean
// ----------------------------------------------------------------------------

/**
 * Slot for the <code>loopName</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#getLoopName
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#setLoopName
 */
public static final Property loopName = newProperty(0, new BHonString(), null);

/**
 * Get the <code>loopName</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#loopName
 */
public BHonString getLoopName() { return (BHonString)get(loopName); }

/**
 * Set the <code>loopName</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#loopName
 */
public void setLoopName(BHonString v) { set(loopName, v, null); }

/**
 * Slot for the <code>controlParameters</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#getControlParameters
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#setControlParameters
 */
public static final Property controlParameters = newProperty(0, new BAccessoryLoopControlParamsBean(), null);

/**
 * Get the <code>controlParameters</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#controlParameters
 */
public BAccessoryLoopControlParamsBean getControlParameters() { return (BAccessoryLoopControlParamsBean)get(controlParameters); }

/**
 * Set the <code>controlParameters</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#controlParameters
 */
public void setControlParameters(BAccessoryLoopControlParamsBean v) { set(controlParameters, v, null); }

/**
 * Slot for the <code>inputs</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#getInputs
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#setInputs
 */
public static final Property inputs = newProperty(0, new BAccessoryLoopInputsConfigurationBean(), null);

/**
 * Get the <code>inputs</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#inputs
 */
public BAccessoryLoopInputsConfigurationBean getInputs() { return (BAccessoryLoopInputsConfigurationBean)get(inputs); }

/**
 * Set the <code>inputs</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#inputs
 */
public void setInputs(BAccessoryLoopInputsConfigurationBean v) { set(inputs, v, null); }

/**
 * Slot for the <code>outputs</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#getOutputs
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#setOutputs
 */
public static final Property outputs = newProperty(0, new BAccessoryLoopOutputsConfigurationBean(), null);

/**
 * Get the <code>outputs</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#outputs
 */
public BAccessoryLoopOutputsConfigurationBean getOutputs() { return (BAccessoryLoopOutputsConfigurationBean)get(outputs); }

/**
 * Set the <code>outputs</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#outputs
 */
public void setOutputs(BAccessoryLoopOutputsConfigurationBean v) { set(outputs, v, null); }

/**
 * Slot for the <code>setPoints</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#getSetPoints
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#setSetPoints
 */
public static final Property setPoints = newProperty(0, new BAccessoryLoopSetPointBean(), null);

/**
 * Get the <code>setPoints</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#setPoints
 */
public BAccessoryLoopSetPointBean getSetPoints() { return (BAccessoryLoopSetPointBean)get(setPoints); }

/**
 * Set the <code>setPoints</code> property.
 * @see com.honeywell.ascot.beans.BAccessoryLoopBean#setPoints
 */
public void setSetPoints(BAccessoryLoopSetPointBean v) { set(setPoints, v, null); }

// ----------------------------------------------------------------------------
// Type
// ----------------------------------------------------------------------------

/**
 * @return the Type for this instance.
 */
public Type getType() { return TYPE; }

/**
 * @return the <code>Type</code> for the <code>BAccessoryLoopBean</code> class.
 */
public static final Type TYPE = Sys.loadType(BAccessoryLoopBean.class);


/**
 * The loop-specific inputs bean is exposed through the general inputs type so that shared input
 * and output code can handle it.
 */
public BInputsConfigurationBean getAccLoopInputs() {
	return getInputs();
}

/**
 * Returns the loop's own outputs bean, seen through the general outputs type.
 */
public BOutputsConfigurationBean getAccLoopOutputs() {
	return getOutputs();
}

//+ END BLOCK(BAccessoryLoopBean)


}
