/*
 * Holds the date and the time picked in the set-time-to-controller window, both as BAbsTime
 * properties with casting accessors. The static block resolves the class and loads its type once.
 */
package com.honeywell.ascot.beans.generalsettings;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.IAscotBean;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Bean used in set time to controller window
 */
public class BSetTimeToControllerBean extends BAscotBean implements IAscotBean {
	/** date selected by the user **/
	public static final Property date = newProperty(0, BAbsTime.now(), null);

	/** time selected by the user **/
	public static final Property time = newProperty(0, BAbsTime.now(), null);

	public Type getType() {
		return TYPE;
	}

	private static Class typeClass;

	public static final Type TYPE;

	static {
		Class c = ((typeClass != null) ? typeClass
				: (typeClass = loadClass("[Lcom.honeywell.ascot.beans.generalsettings.BSetTimeToControllerBean;", false)));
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

	/**
	 * Both defaults come from BAbsTime.now(), which is evaluated once when the class initialises.
	 * A bean that is never given a date therefore reports the moment the class loaded, not the
	 * moment the bean was created.
	 */
	public BAbsTime getDate() {
		return (BAbsTime) get(date);
	}

	public void setDate(BAbsTime v) {
		set(date, v, null);
	}

	public BAbsTime getTime() {
		return (BAbsTime) get(time);
	}

	public void setTime(BAbsTime v) {
		set(time, v, null);
	}

}
