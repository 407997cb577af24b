package com.honeywell.ascot.beans;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Recovery ramp settings, split into heating and cooling. Each side has a minimum and maximum ramp
 * rate and a minimum and maximum outdoor air temperature for that ramp. All eight are floats with
 * no range checks, so nothing here keeps a minimum at or below its maximum.
 */
public class BRecoveryCfg extends BAbstractCvahuStepBean
{
	////////////////////////////////////////////////////////////////
	// Property "htMinRampRate"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code htMinRampRate} property.
	 * @see #getHtMinRampRate
	 * @see #setHtMinRampRate
	 */
	public static final Property htMinRampRate = newProperty(0, new BHonFloat(), null);
	
	/**
	 * Get the {@code htMinRampRate} property.
	 * @see #htMinRampRate
	 */
	public BHonFloat getHtMinRampRate() { return (BHonFloat)get(htMinRampRate); }
	
	/**
	 * Set the {@code htMinRampRate} property.
	 * @see #htMinRampRate
	 */
	public void setHtMinRampRate(BHonFloat v) { set(htMinRampRate, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "htMaxRampRate"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code htMaxRampRate} property.
	 * @see #getHtMaxRampRate
	 * @see #setHtMaxRampRate
	 */
	public static final Property htMaxRampRate = newProperty(0, new BHonFloat(), null);
	
	/**
	 * Get the {@code htMaxRampRate} property.
	 * @see #htMaxRampRate
	 */
	public BHonFloat getHtMaxRampRate() { return (BHonFloat)get(htMaxRampRate); }
	
	/**
	 * Set the {@code htMaxRampRate} property.
	 * @see #htMaxRampRate
	 */
	public void setHtMaxRampRate(BHonFloat v) { set(htMaxRampRate, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "clMinRampRate"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code clMinRampRate} property.
	 * @see #getClMinRampRate
	 * @see #setClMinRampRate
	 */
	public static final Property clMinRampRate = newProperty(0, new BHonFloat(), null);
	
	/**
	 * Get the {@code clMinRampRate} property.
	 * @see #clMinRampRate
	 */
	public BHonFloat getClMinRampRate() { return (BHonFloat)get(clMinRampRate); }
	
	/**
	 * Set the {@code clMinRampRate} property.
	 * @see #clMinRampRate
	 */
	public void setClMinRampRate(BHonFloat v) { set(clMinRampRate, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "clMaxRampRate"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code clMaxRampRate} property.
	 * @see #getClMaxRampRate
	 * @see #setClMaxRampRate
	 */
	public static final Property clMaxRampRate = newProperty(0, new BHonFloat(), null);
	
	/**
	 * Get the {@code clMaxRampRate} property.
	 * @see #clMaxRampRate
	 */
	public BHonFloat getClMaxRampRate() { return (BHonFloat)get(clMaxRampRate); }
	
	/**
	 * Set the {@code clMaxRampRate} property.
	 * @see #clMaxRampRate
	 */
	public void setClMaxRampRate(BHonFloat v) { set(clMaxRampRate, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "minOATHtRamp"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code minOATHtRamp} property.
	 * @see #getMinOATHtRamp
	 * @see #setMinOATHtRamp
	 */
	public static final Property minOATHtRamp = newProperty(0, new BHonFloat(), null);
	
	/**
	 * Get the {@code minOATHtRamp} property.
	 * @see #minOATHtRamp
	 */
	public BHonFloat getMinOATHtRamp() { return (BHonFloat)get(minOATHtRamp); }
	
	/**
	 * Set the {@code minOATHtRamp} property.
	 * @see #minOATHtRamp
	 */
	public void setMinOATHtRamp(BHonFloat v) { set(minOATHtRamp, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "maxOATHtRamp"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code maxOATHtRamp} property.
	 * @see #getMaxOATHtRamp
	 * @see #setMaxOATHtRamp
	 */
	public static final Property maxOATHtRamp = newProperty(0, new BHonFloat(), null);
	
	/**
	 * Get the {@code maxOATHtRamp} property.
	 * @see #maxOATHtRamp
	 */
	public BHonFloat getMaxOATHtRamp() { return (BHonFloat)get(maxOATHtRamp); }
	
	/**
	 * Set the {@code maxOATHtRamp} property.
	 * @see #maxOATHtRamp
	 */
	public void setMaxOATHtRamp(BHonFloat v) { set(maxOATHtRamp, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "minOATClRamp"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code minOATClRamp} property.
	 * @see #getMinOATClRamp
	 * @see #setMinOATClRamp
	 */
	public static final Property minOATClRamp = newProperty(0, new BHonFloat(), null);
	
	/**
	 * Get the {@code minOATClRamp} property.
	 * @see #minOATClRamp
	 */
	public BHonFloat getMinOATClRamp() { return (BHonFloat)get(minOATClRamp); }
	
	/**
	 * Set the {@code minOATClRamp} property.
	 * @see #minOATClRamp
	 */
	public void setMinOATClRamp(BHonFloat v) { set(minOATClRamp, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "maxOATClRamp"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code maxOATClRamp} property.
	 * @see #getMaxOATClRamp
	 * @see #setMaxOATClRamp
	 */
	public static final Property maxOATClRamp = newProperty(0, new BHonFloat(), null);
	
	/**
	 * Get the {@code maxOATClRamp} property.
	 * @see #maxOATClRamp
	 */
	public BHonFloat getMaxOATClRamp() { return (BHonFloat)get(maxOATClRamp); }
	
	/**
	 * Set the {@code maxOATClRamp} property.
	 * @see #maxOATClRamp
	 */
	public void setMaxOATClRamp(BHonFloat v) { set(maxOATClRamp, v, null); }

	//////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////
	
	@Override
	public Type getType() { return TYPE; }
	static Class cachedBRecoveryCfgClass;
	/**
	 * TYPE is built from the "[L...;" descriptor and unwrapped to the component class. Renaming
	 * the class without updating this string throws NoClassDefFoundError during class
	 * initialization.
	 */
	public static final Type TYPE = Sys.loadType(cachedBRecoveryCfgClass != null ? cachedBRecoveryCfgClass : (cachedBRecoveryCfgClass = loadClass("[Lcom.honeywell.ascot.beans.BRecoveryCfg;", false)));
	/**
	 * Returns the component type unless isArray is true. With isArray false, a name that is not an
	 * array descriptor yields null rather than a class.
	 */
	static Class loadClass(String s, boolean isArray)
	{
		try {
			Class c = Class.forName(s);
			if (isArray) return c;
			else return c.getComponentType();
		} catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}

}
