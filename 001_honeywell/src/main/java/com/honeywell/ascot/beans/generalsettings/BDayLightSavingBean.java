package com.honeywell.ascot.beans.generalsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.enums.BDLSMonthEnum;

import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Bean used in general settings window
 */
public class BDayLightSavingBean extends BAscotBean implements IAscotBean {

	/** flag used to indicate if daylight saving is selected or not **/
	public static final Property isDayLightSavingsSelected = newProperty(0, new BHonBoolean(true), null);

	/** Starting month in combination with starting day to compute start day **/
	public static final Property startMonth = newProperty(0, new BHonEnum(BDLSMonthEnum.MonthApril), null);

	/** Starting day value in combination with starting month to compute start day **/
	public static final Property startDay = newProperty(0, new BHonEnum(BStartDay.WeekDayFirstSunday), null);

	/** Ending month in combination with ending day to compute ending day **/
	public static final Property endMonth = newProperty(0, new BHonEnum(BDLSMonthEnum.MonthOctober), null);

	/** Ending day value in combination with ending month to compute ending day **/
	public static final Property endDay = newProperty(0, new BHonEnum(BStartDay.WeekDayLastSunday), null);

	// region Property Accessors

	public BHonBoolean getIsDayLightSavingsSelected() {
		// Defaults to true, so daylight saving is on for a new bean.
		return (BHonBoolean) get(isDayLightSavingsSelected);
	}

	public void setIsDayLightSavingsSelected(BHonBoolean v) {
		set(isDayLightSavingsSelected, v, null);
	}

	/**
	 * Defaults to April; together with startDay, the first Sunday of April.
	 */
	public BHonEnum getStartMonth() {
		return (BHonEnum) get(startMonth);
	}

	public void setStartMonth(BHonEnum v) {
		set(startMonth, v, null);
	}

	/**
	 * Holds a BStartDay value wrapped in BHonEnum, defaulting to the first Sunday.
	 */
	public BHonEnum getStartDay() {
		return (BHonEnum) get(startDay);
	}

	public void setStartDay(BHonEnum v) {
		set(startDay, v, null);
	}

	/**
	 * Defaults to October; together with endDay, the last Sunday of October.
	 */
	public BHonEnum getEndMonth() {
		return (BHonEnum) get(endMonth);
	}

	public void setEndMonth(BHonEnum v) {
		set(endMonth, v, null);
	}

	public BHonEnum getEndDay() {
		return (BHonEnum) get(endDay);
	}

	public void setEndDay(BHonEnum v) {
		set(endDay, v, null);
	}

	public Type getType() {
		return TYPE;
	}

	private static Class typeClass;

	public static final Type TYPE;

	static {
		// Resolves the array class name and unwraps it to this bean class before loading the type.
		Class c = ((typeClass != null) ? typeClass
				: (typeClass = loadClass("[Lcom.honeywell.ascot.beans.generalsettings.BDayLightSavingBean;", false)));
		TYPE = Sys.loadType(c);
	}

	/**
	 * With flag false only the component type is returned; a missing class becomes
	 * NoClassDefFoundError.
	 */
	static Class loadClass(String s, boolean isArray) {
		Class c;
		try {
			c = Class.forName(s);
		} catch (ClassNotFoundException ex) {
			String message = ex.getMessage();
			throw new NoClassDefFoundError(message);
		}
		if (!isArray)
			c = c.getComponentType();
		return c;
	}

	// endregion Ascot Accessors
	@Override
	public String toString(Context cx) {
		// Builds a multi-line summary of start and end rules using display tags in the given
		// context; the daylight saving flag is not included.
		StringBuffer sb = new StringBuffer();
		sb.append("Start Month: ");
		// Each property must hold a non-null enum value, or getDisplayTag is called on null.
		sb.append(getStartMonth().getValue().getDisplayTag(cx));
		// Labels after the first have no space after the colon, so the output reads, for example,
		// "Start Day:" followed directly by the tag.
		sb.append("\nStart Day:");
		sb.append(getStartDay().getValue().getDisplayTag(cx));
		sb.append("\nEnd Month:");
		sb.append(getEndMonth().getValue().getDisplayTag(cx));
		sb.append("\nEnd Day:");
		sb.append(getEndDay().getValue().getDisplayTag(cx));
		return sb.toString();
	}
}
