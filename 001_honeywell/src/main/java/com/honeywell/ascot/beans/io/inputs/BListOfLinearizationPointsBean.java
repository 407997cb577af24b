package com.honeywell.ascot.beans.io.inputs;

import com.honeywell.ascot.beans.BAscotBean;

import javax.baja.sys.BFacets;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Holds the list of linearization points as a BVector together with facets and enabled and visible
 * flags. The vector starts empty and facets start as BFacets.NULL.
 */
public class BListOfLinearizationPointsBean
        extends BAscotBean
{
    ////////////////////////////////////////////////////////////////
    // Property "value"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>value</code> property.
     * A BVector of list of linearization points
     * @see com.honeywell.ascot.beans.io.inputs.BListOfLinearizationPointsBean#getValue
     * @see com.honeywell.ascot.beans.io.inputs.BListOfLinearizationPointsBean#setValue
     */
    public static final Property value = newProperty(0, new BVector(), null);

    /**
     * Get the <code>value</code> property.
     * A BVector of list of linearization points
     * @see com.honeywell.ascot.beans.io.inputs.BListOfLinearizationPointsBean#value
     * @return BVector
     */
    public BVector getValue() { return (BVector)get(value); }

    /**
     * Set the <code>value</code> property.
     * A BVector of list of linearization points
     * @see com.honeywell.ascot.beans.io.inputs.BListOfLinearizationPointsBean#value
     * @param val BVector instance
     */
    public void setValue(BVector val) { set(value, val, null); }

    ////////////////////////////////////////////////////////////////
    // Property "facets"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>facets</code> property.
     * The facets object.
     * @see com.honeywell.ascot.beans.io.inputs.BListOfLinearizationPointsBean#getFacets
     * @see com.honeywell.ascot.beans.io.inputs.BListOfLinearizationPointsBean#setFacets
     */
    public static final Property facets = newProperty(0, BFacets.NULL, null);

    /**
     * Get the <code>facets</code> property.
     * The facets object.
     * @see com.honeywell.ascot.beans.io.inputs.BListOfLinearizationPointsBean#facets
     * @return BFacets
     */
    public BFacets getFacets() { return (BFacets)get(facets); }

    /**
     * Set the <code>facets</code> property.
     * The facets object.
     * @see com.honeywell.ascot.beans.io.inputs.BListOfLinearizationPointsBean#facets
     * @param nFacets BFacets instance
     */
    public void setFacets(BFacets nFacets) { set(facets, nFacets, null); }

    ////////////////////////////////////////////////////////////////
    // Property "isEnabled"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>isEnabled</code> property.
     * determine if this BListOfLinearizationPoints is enabled
     * @see com.honeywell.ascot.beans.io.inputs.BListOfLinearizationPointsBean#getIsEnabled
     * @see com.honeywell.ascot.beans.io.inputs.BListOfLinearizationPointsBean#setIsEnabled
     */
    public static final Property isEnabled = newProperty(0, true, null);

    /**
     * Get the <code>isEnabled</code> property.
     * determine if this BListOfLinearizationPoints is enabled
     * @see com.honeywell.ascot.beans.io.inputs.BListOfLinearizationPointsBean#isEnabled
     * @return boolean
     */
    public boolean getIsEnabled() { return getBoolean(isEnabled); }

    /**
     * Set the <code>isEnabled</code> property.
     * determine if this BListOfLinearizationPoints is enabled
     * @see com.honeywell.ascot.beans.io.inputs.BListOfLinearizationPointsBean#isEnabled
     * @param v boolean instance
     */
    public void setIsEnabled(boolean v) { setBoolean(isEnabled, v, null); }

    ////////////////////////////////////////////////////////////////
    // Property "isVisible"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the <code>isVisible</code> property.
     * determine if this BListOfLinearizationPoints is visible
     * @see com.honeywell.ascot.beans.io.inputs.BListOfLinearizationPointsBean#getIsVisible
     * @see com.honeywell.ascot.beans.io.inputs.BListOfLinearizationPointsBean#setIsVisible
     */
    public static final Property isVisible = newProperty(0, true, null);

    /**
     * Get the <code>isVisible</code> property.
     * determine if this BListOfLinearizationPoints is visible
     * @see com.honeywell.ascot.beans.io.inputs.BListOfLinearizationPointsBean#isVisible
     * @return boolean
     */
    public boolean getIsVisible() { return getBoolean(isVisible); }

    /**
     * Set the <code>isVisible</code> property.
     * determine if this BListOfLinearizationPoints is visible
     * @see com.honeywell.ascot.beans.io.inputs.BListOfLinearizationPointsBean#isVisible
     * @param v boolean instance
     */
    public void setIsVisible(boolean v) { setBoolean(isVisible, v, null); }

    //////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////
    public static final Type TYPE = Sys.loadType(BListOfLinearizationPointsBean.class);
}
