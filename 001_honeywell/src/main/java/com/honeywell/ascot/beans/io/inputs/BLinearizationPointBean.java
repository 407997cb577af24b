package com.honeywell.ascot.beans.io.inputs;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonFloat;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * One point of a linearization curve, pairing an input value with the output value it maps to;
 * both default to a new BHonFloat.
 */
public class BLinearizationPointBean
        extends BAscotBean
{

    ////////////////////////////////////////////////////////////////
    // Property "inputValue"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>inputValue</code> property.
     * Define the input values
     * @see com.honeywell.ascot.beans.io.inputs.BLinearizationPointBean#getInputValue
     * @see com.honeywell.ascot.beans.io.inputs.BLinearizationPointBean#setInputValue
     */
    public static final Property inputValue = newProperty(0, new BHonFloat(), null);

    /**
     * Get the <code>inputValue</code> property.
     * Define the input values
     * @see com.honeywell.ascot.beans.io.inputs.BLinearizationPointBean#inputValue
     * @return BHonFloat
     */
    public BHonFloat getInputValue() { return (BHonFloat)get(inputValue); }

    /**
     * Set the <code>inputValue</code> property.
     * Define the input values
     * @see com.honeywell.ascot.beans.io.inputs.BLinearizationPointBean#inputValue
     * @param value BHonFloat instance
     */
    public void setInputValue(BHonFloat value) { set(inputValue, value, null); }

    ////////////////////////////////////////////////////////////////
    // Property "outputValue"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>outputValue</code> property.
     * Define the output values
     * @see com.honeywell.ascot.beans.io.inputs.BLinearizationPointBean#getOutputValue
     * @see com.honeywell.ascot.beans.io.inputs.BLinearizationPointBean#setOutputValue
     */
    public static final Property outputValue = newProperty(0, new BHonFloat(), null);

    /**
     * Get the <code>outputValue</code> property.
     * Define the output values
     * @see com.honeywell.ascot.beans.io.inputs.BLinearizationPointBean#outputValue
     * @return BHonFloat
     */
    public BHonFloat getOutputValue() { return (BHonFloat)get(outputValue); }

    /**
     * Set the <code>outputValue</code> property.
     * Define the output values
     * @see com.honeywell.ascot.beans.io.inputs.BLinearizationPointBean#outputValue
     * @param value BHonFloat instance
     */
    public void setOutputValue(BHonFloat value) { set(outputValue, value, null); }

    //////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////
    public static final Type TYPE = Sys.loadType(BLinearizationPointBean.class);
}
