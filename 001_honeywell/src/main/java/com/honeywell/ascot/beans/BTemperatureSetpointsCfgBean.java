/*
 * Declares a Baja component that stores temperature setpoint configuration as slots. It holds Ht
 * and Cl setpoints for unocc, standby and occ, Lo and Hi limits for the occ setpoints and for the
 * wm setpoint, and a space-temperature alarm Lo limit, Hi limit and disable delay. It also holds
 * dlcBump and one enum, useWMStptForOcc. Every slot except that enum defaults to a new BHonFloat.
 * Getters cast the stored slot value, setters write it with a null context, and the class Type is
 * resolved once during static initialization.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BTemperatureSetpointsCfgBean extends BAbstractCvahuStepBean
{
	/**
	 * There are six setpoint slots, one for each pairing of Ht or Cl with unocc, standby or occ.
	 * Each slot gets its own new BHonFloat default rather than a shared instance.
	 */
	public static final Property unoccHtSetpoint  = newProperty(0, new BHonFloat(), null);
	public static final Property standbyHtSetpoint  = newProperty(0, new BHonFloat(), null);
	public static final Property occHtSetpoint  = newProperty(0, new BHonFloat(), null);
	public static final Property unoccClSetpoint  = newProperty(0, new BHonFloat(), null);
	public static final Property standbyClSetpoint  = newProperty(0, new BHonFloat(), null);
	public static final Property occClSetpoint  = newProperty(0, new BHonFloat(), null);
	/**
	 * These are the Lo and Hi limit pairs for the occ setpoints. The class stores them
	 * independently and does not compare a Lo value with its Hi value or with the setpoint it
	 * bounds.
	 */
	public static final Property occHtStptLoLimit  = newProperty(0, new BHonFloat(), null);
	public static final Property occHtStptHiLimit  = newProperty(0, new BHonFloat(), null);
	public static final Property occClStptLoLimit  = newProperty(0, new BHonFloat(), null);
	public static final Property occClStptHiLimit  = newProperty(0, new BHonFloat(), null);
	/**
	 * This is the only enum slot in this bean. Its default is a BHonEnum built with no arguments,
	 * so no particular choice is preset here.
	 */
	public static final Property useWMStptForOcc  = newProperty(0, new BHonEnum(), null);
	public static final Property wmStptLoLimit  = newProperty(0, new BHonFloat(), null);
	public static final Property wmStptHiLimit  = newProperty(0, new BHonFloat(), null);
	/**
	 * The alarm Lo and Hi limits are separate float slots, and so is spaceTempAlarmDisableDelay.
	 * Its accessors therefore take and return BHonFloat, not BHonInteger.
	 */
	public static final Property spaceTempAlarmLoLmt  = newProperty(0, new BHonFloat(), null);
	public static final Property spaceTempAlarmHiLmt  = newProperty(0, new BHonFloat(), null);
	public static final Property spaceTempAlarmDisableDelay = newProperty(0, new BHonFloat(), null);
	/**
	 * The dlcBump slot is a BHonFloat like the setpoints, with no facets attached.
	 */
	public static final Property dlcBump  = newProperty(0, new BHonFloat(), null);

// Accessors
	public BHonFloat getUnoccHtSetpoint() { return (BHonFloat)get(unoccHtSetpoint); }
	/**
	 * Setters pass a null Context to set. Each getter casts to its slot's default class, so a
	 * value of another class makes that getter throw ClassCastException.
	 */
	public void setUnoccHtSetpoint(BHonFloat v) { set(unoccHtSetpoint, v, null); }

	public BHonFloat getStandbyHtSetpoint() { return (BHonFloat)get(standbyHtSetpoint); }
	public void setStandbyHtSetpoint(BHonFloat v) { set(standbyHtSetpoint, v, null); }

	public BHonFloat getOccHtSetpoint() { return (BHonFloat)get(occHtSetpoint); }
	public void setOccHtSetpoint(BHonFloat v) { set(occHtSetpoint, v, null); }

	public BHonFloat getUnoccClSetpoint() { return (BHonFloat)get(unoccClSetpoint); }
	public void setUnoccClSetpoint(BHonFloat v) { set(unoccClSetpoint, v, null); }

	public BHonFloat getStandbyClSetpoint() { return (BHonFloat)get(standbyClSetpoint); }
	public void setStandbyClSetpoint(BHonFloat v) { set(standbyClSetpoint, v, null); }

	public BHonFloat getOccClSetpoint() { return (BHonFloat)get(occClSetpoint); }
	public void setOccClSetpoint(BHonFloat v) { set(occClSetpoint, v, null); }

	public BHonFloat getOccHtStptLoLimit() { return (BHonFloat)get(occHtStptLoLimit); }
	public void setOccHtStptLoLimit(BHonFloat v) { set(occHtStptLoLimit, v, null); }

	public BHonFloat getOccHtStptHiLimit() { return (BHonFloat)get(occHtStptHiLimit); }
	public void setOccHtStptHiLimit(BHonFloat v) { set(occHtStptHiLimit, v, null); }

	public BHonFloat getOccClStptLoLimit() { return (BHonFloat)get(occClStptLoLimit); }
	public void setOccClStptLoLimit(BHonFloat v) { set(occClStptLoLimit, v, null); }

	public BHonFloat getOccClStptHiLimit() { return (BHonFloat)get(occClStptHiLimit); }
	public void setOccClStptHiLimit(BHonFloat v) { set(occClStptHiLimit, v, null); }

	/**
	 * This is the one accessor pair typed BHonEnum; every other pair here uses BHonFloat.
	 */
	public BHonEnum getUseWMStptForOcc() { return (BHonEnum)get(useWMStptForOcc); }
	public void setUseWMStptForOcc(BHonEnum v) { set(useWMStptForOcc, v, null); }

	public BHonFloat getWmStptLoLimit() { return (BHonFloat)get(wmStptLoLimit); }
	public void setWmStptLoLimit(BHonFloat v) { set(wmStptLoLimit, v, null); }

	public BHonFloat getWmStptHiLimit() { return (BHonFloat)get(wmStptHiLimit); }
	public void setWmStptHiLimit(BHonFloat v) { set(wmStptHiLimit, v, null); }

	public BHonFloat getSpaceTempAlarmLoLmt() { return (BHonFloat)get(spaceTempAlarmLoLmt); }
	public void setSpaceTempAlarmLoLmt(BHonFloat v) { set(spaceTempAlarmLoLmt, v, null); }

	public BHonFloat getSpaceTempAlarmHiLmt() { return (BHonFloat)get(spaceTempAlarmHiLmt); }
	public void setSpaceTempAlarmHiLmt(BHonFloat v) { set(spaceTempAlarmHiLmt, v, null); }

	public BHonFloat getSpaceTempAlarmDisableDelay() { return (BHonFloat)get(spaceTempAlarmDisableDelay); }
	public void setSpaceTempAlarmDisableDelay(BHonFloat v) { set(spaceTempAlarmDisableDelay, v, null); }

	public BHonFloat getDlcBump() { return (BHonFloat)get(dlcBump); }
	public void setDlcBump(BHonFloat v) { set(dlcBump, v, null); }

	/**
	 * Returns the static TYPE, so every instance reports the same Type object.
	 */
	public Type getType() { return TYPE; }
	/**
	 * This field has no initializer, so it is null when TYPE below is computed and gets filled by
	 * loadClass.
	 */
	static Class cachedBTemperatureSetpointsCfgBeanClass;
	/**
	 * The array descriptor string goes through loadClass with isArray false. That yields the
	 * component class BTemperatureSetpointsCfgBean, which Sys.loadType turns into its Baja Type.
	 */
	public static final Type TYPE = Sys.loadType(cachedBTemperatureSetpointsCfgBeanClass != null ? cachedBTemperatureSetpointsCfgBeanClass : (cachedBTemperatureSetpointsCfgBeanClass = loadClass("[Lcom.honeywell.ascot.beans.BTemperatureSetpointsCfgBean;", false)));
	static Class loadClass(String s, boolean isArray)
	{
		// A ClassNotFoundException becomes NoClassDefFoundError, failing static initialization of
		// this class without a checked exception.
		try {
			Class c = Class.forName(s);
			// With isArray true the array class itself would be returned; the only call here
			// passes false.
			if (isArray) return c;
			else return c.getComponentType();
		} catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}

}
