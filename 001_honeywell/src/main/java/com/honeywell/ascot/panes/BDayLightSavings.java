package com.honeywell.ascot.panes;

import com.honeywell.ascot.beans.generalsettings.BDayLightSavingBean;
import com.honeywell.ascot.beans.generalsettings.BStartDay;
import com.honeywell.ascot.enums.BDLSMonthEnum;
import com.honeywell.beans.IDayLightSavings;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Daylight savings settings backed by a daylight-saving bean
 */
public class BDayLightSavings extends BStruct implements IDayLightSavings {

	/**
	 * Every accessor reads through daylightBean; instances made by the no-argument constructor
	 * have none set, so those calls must not be made until a bean is supplied.
	 */
	public static final Type TYPE;

	/**
	 * Wraps the given bean without copying; setters change that same bean, which
	 * getDayLightSavingBean returns.
	 */
	public BDayLightSavings(BDayLightSavingBean dayLightSavingBean) {
		this.daylightBean = dayLightSavingBean;
	}

	public BDayLightSavings() {
		super();
	}

	@Override
	public Type getType() {
		return TYPE;
	}

	/**
	 * Return current end day for daylight savings
	 */
	@Override
	public int getEndDayOrdinal() {

		return daylightBean.getEndDay().getValue().getOrdinal();
	}

	/**
	 * Return current end month for daylight savings
	 */
	@Override
	public int getEndMonthOrdinal() {
		return daylightBean.getEndMonth().getValue().getOrdinal();
	}

	/**
	 * Return the daylight savings start day
	 */
	@Override
	public int getStartDayOrdinal() {
		return daylightBean.getStartDay().getValue().getOrdinal();
	}

	/**
	 * Return the daylight savings start month
	 */
	@Override
	public int getStartMonthOrdinal() {
		return daylightBean.getStartMonth().getValue().getOrdinal();
	}

	@Override
	public boolean isDayLightSavingsSelected() {
		return daylightBean.getIsDayLightSavingsSelected().getValue();
	}

	/**
	 * Set the daylight savings start day
	 */
	@Override
	public void setStartDayOrdinal(BEnum enm) {
		daylightBean.getStartDay().setValue(enm);
	}

	/**
	 * Set the daylight savings start month
	 */
	@Override
	public void setStartMonthOrdinal(BEnum enm) {
		daylightBean.getStartMonth().setValue(enm);
	}

	/**
	 * Set the daylight savings end day
	 */
	@Override
	public void setEndDayOrdinal(BEnum enm) {
		daylightBean.getEndDay().setValue(enm);
	}

	/**
	 * Set the daylight savings end month
	 */
	@Override
	public void setEndMonthOrdinal(BEnum enm) {
		daylightBean.getEndMonth().setValue(enm);
	}

	/**
	 * Set whether daylight savings is selected
	 */
	@Override
	public void setDayLightSavingsSelected(boolean flag) {
		daylightBean.getIsDayLightSavingsSelected().setValue(flag);
	}

	/**
	 * The ranges come from sample enum values; make(1) and make(18) only pick a member so that
	 * getRange can be read, and the ordinal chosen has no other effect.
	 */
	private static final BDLSMonthEnum ObjMonthEnum = BDLSMonthEnum.make(1);
	public static final BEnumRange MONTHRANGE = ObjMonthEnum.getRange();
	private static final BStartDay ObjDayEnum = BStartDay.make(18);
	public static final BEnumRange DAYRANGE = ObjDayEnum.getRange();

	/**
	 * @return the DAYRANGE
	 */
	@Override
	public BEnumRange getEndDayRange() {
		return DAYRANGE;
	}

	/**
	 * @return the MONTHRANGE
	 */

	@Override
	public BEnumRange getEndMonthRange() {
		return MONTHRANGE;
	}

	/**
	 * @return the daylight-savings bean
	 */
	public BDayLightSavingBean getDayLightSavingBean() {
		return daylightBean;
	}

	static {
		TYPE = Sys.loadType(BDayLightSavings.class);
	}
	private BDayLightSavingBean daylightBean;
}
