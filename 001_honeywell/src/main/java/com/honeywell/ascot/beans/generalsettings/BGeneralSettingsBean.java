/*
 * Holds the state of the general settings window: whether time is set on download, and a nested
 * daylight-saving bean. The nested bean keeps its own defaults unless replaced. A new settings
 * bean therefore starts with daylight saving selected, running from the first Sunday of April to
 * the last Sunday of October. Accessors cast the stored slots, and the static block resolves the
 * class and loads its type once.
 */
package com.honeywell.ascot.beans.generalsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.IAscotBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Bean used in General Settings Window
 */
public class BGeneralSettingsBean extends BAscotBean implements IAscotBean {

	/** flag used to indicate if time will be set when downloading to controller **/
	public static final Property setTimeForDownload = newProperty(0, new BHonBoolean(), null);

	/** Daylight saving information stored in BDayLightSavingBean **/
	public static final Property tDayLightSavingsBean = newProperty(0, new BDayLightSavingBean(), null);

	// region Property Accessors
	public BHonBoolean getSetTimeForDownload() {
		return (BHonBoolean) get(setTimeForDownload);
	}

	public void setSetTimeForDownload(BHonBoolean v) {
		set(setTimeForDownload, v, null);
	}

	/**
	 * Returns the nested bean itself, so changes made through its setters alter these settings
	 * without a call to setTDayLightSavingsBean.
	 */
	public BDayLightSavingBean getTDayLightSavingsBean() {
		return (BDayLightSavingBean) get(tDayLightSavingsBean);
	}

	public void setTDayLightSavingsBean(BDayLightSavingBean v) {
		set(tDayLightSavingsBean, v, null);
	}

	public Type getType() {
		return TYPE;
	}

	private static Class typeClass;

	public static final Type TYPE;

	static {
		Class c = ((typeClass != null) ? typeClass
				: (typeClass = loadClass("[Lcom.honeywell.ascot.beans.generalsettings.BGeneralSettingsBean;", false)));
		TYPE = Sys.loadType(c);
	}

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

	// endregion Property Accessors

}
