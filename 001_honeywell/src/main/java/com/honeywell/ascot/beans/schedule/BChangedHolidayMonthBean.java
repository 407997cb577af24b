package com.honeywell.ascot.beans.schedule;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.IAscotBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Pairs a day and a month, both as BHonEnum values, starting from default instances.
 */
public class BChangedHolidayMonthBean
	extends BAscotBean
	implements IAscotBean
{

	/**
	 * Default enum instances; the range of valid tags depends on BHonEnum and is not set here.
	 */
	public static final Property day = newProperty(0, new BHonEnum(), null);
	public static final Property month = newProperty(0, new BHonEnum(), null);

	/*
	 * This method returns the value of the "Day" property.
	 * @returns the value of the property as a BHonEnum
	 */
	public BHonEnum getDay() { return (BHonEnum)get(day); }

	/*
	 * This method sets the "Day" property.
	 * @param p the new value for the property.
	 */
	public void setDay(BHonEnum p) { set(day, p, null); }

	/*
	 * This method returns the value of the "Month" property.
	 * @returns the value of the property as a BHonEnum
	 */
	public BHonEnum getMonth() { return (BHonEnum)get(month); }

	/*
	 * This method sets the "Month" property.
	 * @param p the new value for the property.
	 */
	public void setMonth(BHonEnum p) { set(month, p, null); }

	/*
	 * Retrieve the type for this object.
	 */
	public Type getType() { return TYPE; }

	public static final Type TYPE =
		Sys.loadType(BChangedHolidayMonthBean.class);

}
