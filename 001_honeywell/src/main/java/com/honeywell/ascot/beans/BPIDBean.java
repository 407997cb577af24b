/*
 * Declares a Baja component whose slots hold a step-modified flag, plus a throttling range (float)
 * and integral and derivative actions (integers) for a cooling side and a heating side. Every
 * static Property registers one slot with flags 0, a new default value and no facets. The typed
 * getters cast what get returns, and the setters call set with a null context. The class Type is
 * resolved once during static initialization through loadClass and Sys.loadType, and getType hands
 * back that same instance.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BPIDBean extends BAscotBean  implements IAscotBean, IStepBean
{
	/**
	 * Each getter casts to the class of its slot's default, so storing a value of another class in
	 * a slot makes its getter throw ClassCastException.
	 */
	public static final Property isStepModified  = newProperty(0, new BHonBoolean(), null);
	public static final Property coolingThrottlingRange  = newProperty(0, new BHonFloat(), null);
	public static final Property coolingIntegralAction  = newProperty(0, new BHonInteger(), null);
	public static final Property coolingDerivativeAction  = newProperty(0, new BHonInteger(), null);
	public static final Property heatingThrottlingRange  = newProperty(0, new BHonFloat(), null);
	public static final Property heatingIntegralAction  = newProperty(0, new BHonInteger(), null);
	public static final Property heatingDerivativeAction  = newProperty(0, new BHonInteger(), null);

	public BHonBoolean getIsStepModified() { return (BHonBoolean)get(isStepModified); }
	public void setIsStepModified(BHonBoolean v) { set(isStepModified, v, null); }
	
	public BHonFloat getCoolingThrottlingRange() { return (BHonFloat)get(coolingThrottlingRange); }
	public void setCoolingThrottlingRange(BHonFloat v) { set(coolingThrottlingRange, v, null); }

	public BHonInteger getCoolingIntegralAction() { return (BHonInteger)get(coolingIntegralAction); }
	public void setCoolingIntegralAction(BHonInteger v) { set(coolingIntegralAction, v, null); }

	public BHonInteger getCoolingDerivativeAction() { return (BHonInteger)get(coolingDerivativeAction); }
	public void setCoolingDerivativeAction(BHonInteger v) { set(coolingDerivativeAction, v, null); }

	public BHonFloat getHeatingThrottlingRange() { return (BHonFloat)get(heatingThrottlingRange); }
	public void setHeatingThrottlingRange(BHonFloat v) { set(heatingThrottlingRange, v, null); }

	public BHonInteger getHeatingIntegralAction() { return (BHonInteger)get(heatingIntegralAction); }
	public void setHeatingIntegralAction(BHonInteger v) { set(heatingIntegralAction, v, null); }

	public BHonInteger getHeatingDerivativeAction() { return (BHonInteger)get(heatingDerivativeAction); }
	public void setHeatingDerivativeAction(BHonInteger v) { set(heatingDerivativeAction, v, null); }


	public Type getType() { return TYPE; }
	/**
	 * This field has no initializer, so it is still null when TYPE is computed. The ternary
	 * therefore takes the loadClass branch and caches the resulting Class here.
	 */
	static Class cachedBPIDBeanClass;
	/**
	 * The string names the array type of BPIDBean. With isArray false, loadClass returns its
	 * component, the BPIDBean class itself, and Sys.loadType maps that class to its Baja Type.
	 */
	public static final Type TYPE = Sys.loadType(cachedBPIDBeanClass != null ? cachedBPIDBeanClass : (cachedBPIDBeanClass = loadClass("[Lcom.honeywell.ascot.beans.BPIDBean;", false)));
	static Class loadClass(String s, boolean isArray)
	{
		// Class.forName on an array descriptor makes the element class get loaded. A
		// ClassNotFoundException is rethrown as NoClassDefFoundError, so static initialization can
		// fail without a checked exception.
		try {
			Class c = Class.forName(s);
			// With isArray true the array class would come back as is; every call in this class
			// passes false.
			if (isArray) return c;
			else return c.getComponentType();
		} catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}

}
