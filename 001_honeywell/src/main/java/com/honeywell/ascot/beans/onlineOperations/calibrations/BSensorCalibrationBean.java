package com.honeywell.ascot.beans.onlineOperations.calibrations;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonFloat;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAscotBean;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSensorCalibrationBean
	extends BAscotBean
	implements IAscotBean
{

	/**
	 * Each property starts from its own default instance; the constructor adds a precision facet
	 * to the three float values.
	 */
	public static final Property actualValue = newProperty(0, new BHonFloat(), null);
	public static final Property calibratedValue = newProperty(0, new BHonFloat(), null);
	public static final Property offsetValue = newProperty(0, new BHonFloat(), null);
	public static final Property sensorName = newProperty(0, new BHonString(), null);
	public static final Property unitName = newProperty(0, new BHonString(), null);
	public static final Property offsetUnitName = newProperty(0, new BHonString(), null);
	/**
	 * Defaults to true, so a new bean is marked for calibration until a caller clears it.
	 */
	public static final Property toBeCalibrated = newProperty(0, true, null);

	/*
	 * This method returns the value of the "actualValue" property.
	 * @returns the value of the property as a BHonFloat
	 */
	public BHonFloat getActualValue() { return (BHonFloat)get(actualValue); }

	/*
	 * This method sets the "actualValue" property.
	 * @param p the new value for the property.
	 */
	public void setActualValue(BHonFloat p) { set(actualValue, p, null); }

	/*
	 * This method returns the value of the "calibratedValue" property.
	 * @returns the value of the property as a BHonFloat
	 */
	public BHonFloat getCalibratedValue() { return (BHonFloat)get(calibratedValue); }

	/*
	 * This method sets the "calibratedValue" property.
	 * @param p the new value for the property.
	 */
	public void setCalibratedValue(BHonFloat p) { set(calibratedValue, p, null); }

	/*
	 * This method returns the value of the "offsetValue" property.
	 * @returns the value of the property as a BHonFloat
	 */
	public BHonFloat getOffsetValue() { return (BHonFloat)get(offsetValue); }

	/*
	 * This method sets the "offsetValue" property.
	 * @param p the new value for the property.
	 */
	public void setOffsetValue(BHonFloat p) { set(offsetValue, p, null); }

	/*
	 * This method returns the value of the "sensorName" property.
	 * @returns the value of the property as a BHonString
	 */
	public BHonString getSensorName() { return (BHonString)get(sensorName); }

	/*
	 * This method sets the "sensorName" property.
	 * @param p the new value for the property.
	 */
	public void setSensorName(BHonString p) { set(sensorName, p, null); }

	/*
	 * This method returns the value of the "unitName" property.
	 * @returns the value of the property as a BHonString
	 */
	public BHonString getUnitName() { return (BHonString)get(unitName); }

	/*
	 * This method sets the "unitName" property.
	 * @param p the new value for the property.
	 */
	public void setUnitName(BHonString p) { set(unitName, p, null); }

	/*
	 * This method returns the value of the "offsetUnitName" property.
	 * @returns the value of the property as a BHonString
	 */
	public BHonString getOffsetUnitName() { return (BHonString)get(offsetUnitName); }

	/*
	 * This method sets the "offsetUnitName" property.
	 * @param p the new value for the property.
	 */
	public void setOffsetUnitName(BHonString p) { set(offsetUnitName, p, null); }

	/*
	 * This method returns the value of the "toBeCalibrated" property.
	 * @returns the value of the property as a boolean
	 */
	public boolean getToBeCalibrated() { return getBoolean(toBeCalibrated); }

	/*
	 * This method sets the "toBeCalibrated" property.
	 * @param p the new value for the property.
	 */
	public void setToBeCalibrated(boolean p) { setBoolean(toBeCalibrated, p, null); }

	/*
	 * Retrieve the type for this object.
	 */
	public Type getType() { return TYPE; }

	/**
	 * Niagara registers the type by class; getType must return this instance for slot lookups to
	 * resolve.
	 */
	public static final Type TYPE =
		Sys.loadType(BSensorCalibrationBean.class);

	/**
	 * Each of the three float properties gets precision 6 at construction, so any edit done here
	 * must keep it for every instance.
	 */
	public BSensorCalibrationBean()
	{
		// Each value gets its own map. The three maps hold the same single entry, so changing one
		// precision leaves the others unchanged.
		Map facets = new HashMap();
		facets.put("precision", BInteger.make(6));

		Map calibfacets = new HashMap();
		calibfacets.put("precision", BInteger.make(6));
		Map offsetfacets = new HashMap();
		offsetfacets.put("precision", BInteger.make(6));

		// The facets are set on the property values held by this bean, so a later setActualValue,
		// setCalibratedValue or setOffsetValue with a new BHonFloat replaces them unless the
		// caller sets facets again.
		getActualValue().setFacets(BFacets.make(facets));
		getCalibratedValue().setFacets(BFacets.make(calibfacets));
		getOffsetValue().setFacets(BFacets.make(offsetfacets));
	}

}
