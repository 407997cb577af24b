/*
 * Holds the state of the custom wiring window as two frozen properties: a modified flag for the
 * current step and a vector of terminals. Each is read through a getter that casts the stored slot
 * and written through a setter that passes a null context. The static block resolves the class
 * through loadClass and hands it to Sys.loadType, so TYPE is set once, before any instance reports
 * its type.
 */
package com.honeywell.ascot.beans.customwiring;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.IAscotBean;

import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Bean used in custom wiring window
 */
public class BCustomWiringBean extends BAscotBean implements IAscotBean {
	public static final Property stepModified = newProperty(0, new BHonBoolean(), null);

	public static final Property terminals = newProperty(0, new BVector(), null);

	public BHonBoolean getStepModified() {
		return (BHonBoolean) get(stepModified);
	}

	public void setStepModified(BHonBoolean v) {
		set(stepModified, v, null);
	}

	public BVector getTerminals() {
		return (BVector) get(terminals);
	}

	public void setTerminals(BVector v) {
		set(terminals, v, null);
	}
	// endregion Properties

	// region Type
	// //////////////////////////////////////////////////////////////////////////
	// Type
	// //////////////////////////////////////////////////////////////////////////

	@Override
	public Type getType() {
		return TYPE;
	}

	private static Class typeClass;

	public static final Type TYPE;

	static {
		Class c = ((typeClass != null) ? typeClass
				: (typeClass = loadClass("[Lcom.honeywell.ascot.beans.customwiring.BCustomWiringBean;", false)));
		TYPE = Sys.loadType(c);
	}

	/**
	 * Class.forName receives the array descriptor, and because isArray is false the component type
	 * is returned, which is this bean class itself. A missing class surfaces as
	 * NoClassDefFoundError carrying the original message.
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
	// endregion Type
}
