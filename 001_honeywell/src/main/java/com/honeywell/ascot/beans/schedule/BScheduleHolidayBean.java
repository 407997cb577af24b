/*
 * Bundles a schedule bean, a holidays bean and an isStepModified flag into one Baja component that
 * also implements IStepBean. Each accessor reads or writes the stored property directly, so
 * setting scheduleBean or holidaysBean swaps the whole nested object rather than merging into it.
 */
package com.honeywell.ascot.beans.schedule;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.IAscotBean;
import com.honeywell.ascot.beans.IStepBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BScheduleHolidayBean extends BAscotBean implements IAscotBean, IStepBean {
	public static final Property isStepModified = newProperty(0, new BHonBoolean(), null);
	/**
	 * The nested schedule bean brings its own summary and day tables, so this node owns the
	 * complete schedule tree beneath it.
	 */
	public static final Property scheduleBean = newProperty(0, new BScheduleBean(), null);
	public static final Property holidaysBean = newProperty(0, new BHolidaysBean(), null);
	public static final Type TYPE = Sys.loadType(BScheduleHolidayBean.class);

	public BHonBoolean getIsStepModified() {
		return (BHonBoolean) get(isStepModified);
	}

	public void setIsStepModified(BHonBoolean val) {
		set(isStepModified, val, null);
	}

	public BScheduleBean getScheduleBean() {
		return (BScheduleBean) get(scheduleBean);
	}

	public void setScheduleBean(BScheduleBean val) {
		set(scheduleBean, val, null);
	}

	public BHolidaysBean getHolidaysBean() {
		return (BHolidaysBean) get(holidaysBean);
	}

	public void setHolidaysBean(BHolidaysBean val) {
		set(holidaysBean, val, null);
	}

	public Type getType() {
		return TYPE;
	}

}
