/*
 * Declares a Baja component that holds configuration choices as slots. These are a step-modified
 * flag, enums for controller, pressure, box, flow and wall-module type, a nested
 * BGeneralSettingsBean, and an integer cntrPwrUpDisableTime. controllerType defaults to
 * BControllerTypeEnum.SmartActuator, while the other enums start from no-argument BHonEnum
 * instances. Getters cast and setters write with a null context, and the Type is loaded once
 * during static initialization.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.generalsettings.BGeneralSettingsBean;
import com.honeywell.ascot.enums.BControllerTypeEnum;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BVavConfigurationBean extends BAscotBean  implements IAscotBean, IStepBean 
{
	public static final Property isStepModified  = newProperty(0, new BHonBoolean(), null);
	/**
	 * This is the only slot given an explicit default choice. A new instance carries SmartActuator
	 * until setControllerType replaces it.
	 */
	public static final Property controllerType  = newProperty(0, new BHonEnum(BControllerTypeEnum.SmartActuator), null);
	public static final Property pressureType  = newProperty(0, new BHonEnum(), null);
	public static final Property boxType  = newProperty(0, new BHonEnum(), null);
	public static final Property flowType  = newProperty(0, new BHonEnum(), null);
	public static final Property wallModuleType  = newProperty(0, new BHonEnum(), null);
	/**
	 * This slot holds a nested BGeneralSettingsBean component rather than a simple value. Its
	 * getter casts to that class.
	 */
	public static final Property generalsettings  = newProperty(0, new BGeneralSettingsBean(), null);
	/**
	 * This is the one integer slot, so its accessors use BHonInteger.
	 */
	public static final Property cntrPwrUpDisableTime  = newProperty(0, new BHonInteger(), null);

	public BHonBoolean getIsStepModified() { return (BHonBoolean)get(isStepModified); }
	public void setIsStepModified(BHonBoolean v) { set(isStepModified, v, null); }
	
	public BHonEnum getControllerType() {
		return (BHonEnum)get(controllerType); }
	public void setControllerType(BHonEnum v) {
		set(controllerType, v, null); }
	
	public BHonEnum getPressureType() { return (BHonEnum)get(pressureType); }
	public void setPressureType(BHonEnum v) { set(pressureType, v, null); }

	public BHonEnum getBoxType() { return (BHonEnum)get(boxType); }
	public void setBoxType(BHonEnum v) { set(boxType, v, null); }

	public BHonEnum getFlowType() { return (BHonEnum)get(flowType); }
	public void setFlowType(BHonEnum v) { set(flowType, v, null); }

	public BHonEnum getWallModuleType() { return (BHonEnum)get(wallModuleType); }
	public void setWallModuleType(BHonEnum v) { set(wallModuleType, v, null); }
	
	public BGeneralSettingsBean getGeneralsettings(){ return (BGeneralSettingsBean) get(generalsettings);}
	public void setGeneralsettings(BGeneralSettingsBean v) { set(generalsettings,v,null);}

	public BHonInteger getCntrPwrUpDisableTime(){ return (BHonInteger) get(cntrPwrUpDisableTime);}
	public void setCntrPwrUpDisableTime(BHonInteger v) { set(cntrPwrUpDisableTime,v,null);}
	/**
	 * Returns the static TYPE shared by all instances.
	 */
	public Type getType() { return TYPE; }
	static Class cachedBVavConfigurationBeanClass;
	/**
	 * The cache field is still null at this point, so loadClass runs. Given the array descriptor
	 * and isArray false, it returns the BVavConfigurationBean class for Sys.loadType.
	 */
	public static final Type TYPE = Sys.loadType(cachedBVavConfigurationBeanClass != null ? cachedBVavConfigurationBeanClass : (cachedBVavConfigurationBeanClass = loadClass("[Lcom.honeywell.ascot.beans.BVavConfigurationBean;", false)));
	static Class loadClass(String s, boolean isArray)
	{
		// A missing class is rethrown as NoClassDefFoundError, so the failure surfaces during
		// static initialization.
		try {
			Class c = Class.forName(s);
			// With isArray true the array class itself would come back; this class only passes
			// false.
			if (isArray) return c;
			else return c.getComponentType();
		} catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}

}
