package com.honeywell.ascot.beans.schedule;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.enums.BHolidayMonthEnum;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The day is a dynamic enum with no range of its own; the month uses BHolidayMonthEnum. Both
 * default to ordinal 0.
 */
public class BChangedScheduleMonthBean
	extends BAscotBean
	implements IAscotBean
{

	/**
	 * BDynamicEnum.make(0) has no range, so ordinal 0 carries no tag until a ranged value is set.
	 */
	public static final Property day = newProperty(0, BDynamicEnum.make(0), null);
	public static final Property month = newProperty(0, BHolidayMonthEnum.make(0), null);

	/*
	 * This method returns the value of the "Day" property.
	 * @returns the value of the property as a BEnum
	 */
	public BEnum getDay() { return (BEnum)get(day); }

	/*
	 * This method sets the "Day" property.
	 * @param p the new value for the property.
	 */
	public void setDay(BEnum p) { set(day, p, null); }

	/*
	 * This method returns the value of the "Month" property.
	 * @returns the value of the property as a BHolidayMonthEnum
	 */
	public BHolidayMonthEnum getMonth() { return (BHolidayMonthEnum)get(month); }

	/*
	 * This method sets the "Month" property.
	 * @param p the new value for the property.
	 */
	public void setMonth(BHolidayMonthEnum p) { set(month, p, null); }

	/*
	 * Retrieve the type for this object.
	 */
	public Type getType() { return TYPE; }

	public static final Type TYPE =
		Sys.loadType(BChangedScheduleMonthBean.class);

}
