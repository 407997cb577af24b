package com.honeywell.beans;

import com.honeywell.ascot.beans.generalsettings.BDayLightSavingBean;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;

/**
 *
 * The Simple Daylight Saving Property Sheet user interface comprises the following::
 * <pre>
 *     1) Start Month, Start Day  
 *     2) End Month, End Day
 *  
 *  The Property Sheet retrieves the UI State of interest
 *  via the methods defined in this interface.  Such as:
 *      1) Initalizing Controls at Startup
 *      2) Updating Controls Dynamically as Edit Events Occur.
 *      3) Updating the Bean Values upon editing in the Property Sheet.
 * </pre>
 */

public interface IDayLightSavings {

	/**
	 * @return Ordinal Value of the StartDay (See Defs in the BDayEnum Class)
	 */
	public abstract int getStartDayOrdinal();

	/**
	 * @return Ordinal Value of the StartMonth (See Defs in the BMonthEnum Class)
	 */
	public abstract int getStartMonthOrdinal();

	/**
	 * @return Ordinal Value of the EndDay (See Defs in the BDayEnum Class)
	 */
	public abstract int getEndDayOrdinal();

	/**
	 * @return Ordinal Value of the EndMonth (See Defs in the BMonthEnum Class)
	 */
	public abstract int getEndMonthOrdinal();

	/**
	 * Used on startup to setup the Check Box initial state.
	 */
	public abstract boolean isDayLightSavingsSelected();

	/**
	 * returns the EndMonth Bean range.
	 */
	public abstract BEnumRange getEndMonthRange();

	/**
	 * returns the EndDay Bean range.
	 */
	public abstract BEnumRange getEndDayRange();

	/**
	 * Synchronizes the Start Day Object from the Property Sheet to us, the Backbone.  
	 * @param startDay
	 */
	public abstract void setStartDayOrdinal(BEnum startDay);


	/**
	 * Synchronizes the Start Month Object from the Property Sheet to us, the Backbone.  
	 */
	public abstract void setStartMonthOrdinal(BEnum startMonth);


	/**
	 * Synchronizes the End Day Object from the Property Sheet to us, the Backbone.  
	 */
	public abstract void setEndDayOrdinal(BEnum endDay);

	/**
	 * Synchronizes the End Month Object from the Property Sheet to us, the Backbone.  
	 */
	public abstract void setEndMonthOrdinal(BEnum endMonth);

	/**
	 * Synchronizes the Check Box Selection from the Property Sheet to us, the Backbone.  
	 */
	public abstract void setDayLightSavingsSelected(boolean isSelected);

	/**
	 * Returns the underlying daylight saving bean.
	 */
	public abstract BDayLightSavingBean getDayLightSavingBean();

}
