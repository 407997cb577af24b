/*
 * Holds the schedule settings as Baja properties: a local schedule type, an editing flag, an
 * override duration and button behaviour, a standby mode, and a nested summary bean that carries
 * the day-by-day event tables. Each getter casts the stored property value back to its declared
 * wrapper type, and each setter writes it with no context, so callers work with typed wrappers
 * rather than raw properties.
 */
package com.honeywell.ascot.beans.schedule;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonEnum;
import com.honeywell.ascot.beans.BHonInteger;
import com.honeywell.ascot.beans.IAscotBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BScheduleBean extends BAscotBean implements IAscotBean {
	/**
	 * Each default is a fresh wrapper instance, so a newly built bean hands back an empty wrapper
	 * from its getter.
	 */
	public static final Property localScheduleType = newProperty(0, new BHonEnum(), null);
	public static final Property isScheduleEditingByZio = newProperty(0, new BHonBoolean(), null);
	public static final Property overrideDuration = newProperty(0, new BHonInteger(), null);
	public static final Property overrideBtnBehavior = newProperty(0, new BHonEnum(), null);
	public static final Property standbyModeOperation = newProperty(0, new BHonEnum(), null);
	/**
	 * The eight day schedules live inside this nested summary, so setSummaryBean replaces every
	 * day table at once instead of editing them in place.
	 */
	public static final Property summaryBean = newProperty(0, new BScheduleSummaryBean(), null);
	public static final Type TYPE = Sys.loadType(BScheduleBean.class);
	/**
	 * Eight matches the slot count in the summary bean: seven weekdays followed by a holiday
	 * schedule, indexed 0 to 7.
	 */
	public static final int NUMBER_OF_DAYS = 8;

	public BHonEnum getLocalScheduleType() {
		return (BHonEnum) get(localScheduleType);
	}

	public void setLocalScheduleType(BHonEnum val) {
		set(localScheduleType, val, null);
	}

	public BHonBoolean getIsScheduleEditingByZio() {
		return (BHonBoolean) get(isScheduleEditingByZio);
	}

	public void setIsScheduleEditingByZio(BHonBoolean val) {
		set(isScheduleEditingByZio, val, null);
	}

	public BHonInteger getOverrideDuration() {
		return (BHonInteger) get(overrideDuration);
	}

	public void setOverrideDuration(BHonInteger val) {
		set(overrideDuration, val, null);
	}

	public BHonEnum getOverrideBtnBehavior() {
		return (BHonEnum) get(overrideBtnBehavior);
	}

	public void setOverrideBtnBehavior(BHonEnum val) {
		set(overrideBtnBehavior, val, null);
	}

	public BHonEnum getStandbyModeOperation() {
		return (BHonEnum) get(standbyModeOperation);
	}

	public void setStandbyModeOperation(BHonEnum val) {
		set(standbyModeOperation, val, null);
	}

	public BScheduleSummaryBean getSummaryBean() {
		return (BScheduleSummaryBean) get(summaryBean);
	}

	public void setSummaryBean(BScheduleSummaryBean val) {
		set(summaryBean, val, null);
	}

	public Type getType() {
		return TYPE;
	}

}
