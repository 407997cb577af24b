/*
 * Holds a VAV unit's flow setpoint settings as twenty-two Baja properties: five BHonBoolean flags,
 * six BHonInteger values, ten BHonFloat values and one BHonEnum. Each is read through a getter
 * that casts the stored value to its wrapper type and written through a setter that calls set with
 * no context. The static initializer loads the class once through classForName and registers it as
 * TYPE, which getType returns for every instance.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BVavFlowSetpointsBean extends BAscotBean implements IAscotBean,IStepBean {
	/**
	 * Each property gets flags 0 and a fresh BHon wrapper as its default; the wrapper class chosen
	 * here fixes the type the matching getter casts to and the type its setter accepts.
	 */
	public static final Property isStepModified = newProperty(0, new BHonBoolean(), null);
	public static final Property specialSIUnits = newProperty(0, new BHonBoolean(), null);
	/**
	 * The integer-valued settings start here; their getters cast to BHonInteger, so a value of
	 * another wrapper type stored in one of these slots would make its getter throw
	 * ClassCastException.
	 */
	public static final Property maximum = newProperty(0, new BHonInteger(), null);
	public static final Property minimum = newProperty(0, new BHonInteger(), null);
	public static final Property standby = newProperty(0, new BHonInteger(), null);
	public static final Property maxReheat = newProperty(0, new BHonInteger(), null);
	/**
	 * From here the float-valued settings are mixed in with the others; each BHonFloat property is
	 * read back through a getter that casts to BHonFloat.
	 */
	public static final Property fanFlowSetpoint = newProperty(0, new BHonFloat(), null);
	public static final Property area = newProperty(0, new BHonFloat(), null);
	/**
	 * The only enum-typed property, so getDiameter and setDiameter work with BHonEnum rather than
	 * a numeric wrapper.
	 */
	public static final Property diameter = newProperty(0, new BHonEnum(), null);
	/**
	 * Boolean flag stored as BHonBoolean; like the other four boolean properties, it is read and
	 * written through its own typed accessors.
	 */
	public static final Property asiaFlowUnits = newProperty(0, new BHonBoolean(), null);
	public static final Property freshAirRequired = newProperty(0, new BHonInteger(), null);
	public static final Property kFactor = newProperty(0, new BHonFloat(), null);
	public static final Property lowRoomCO2Level = newProperty(0, new BHonFloat(), null);
	public static final Property highRoomCO2Level = newProperty(0, new BHonFloat(), null);
	public static final Property fractionOfMaximumAirFlow = newProperty(0, new BHonFloat(), null);
	public static final Property minCoolingFlowSetptUnOcc = newProperty(0, new BHonInteger(), null);
	public static final Property flowControlThrottlingRange = newProperty(0, new BHonFloat(), null);
	public static final Property flowControlDeadBand = newProperty(0, new BHonFloat(), null);
	public static final Property maxAnalogOutputChange = newProperty(0, new BHonFloat(), null);
	public static final Property minAnalogOutputChange = newProperty(0, new BHonFloat(), null);
	/**
	 * The two enable flags close the declaration list; every one of the twenty-two properties is
	 * declared before the static block below.
	 */
	public static final Property enableLowFlowAlarm = newProperty(0, new BHonBoolean(), null);
	public static final Property enableAirflowFilter = newProperty(0, new BHonBoolean(), null);

	public static final Type TYPE;

	static Class beanClass;

	static {
		// The class is named by its array descriptor and loaded with wantArrayClass false, so
		// classForName returns the component type, BVavFlowSetpointsBean itself, which beanClass
		// keeps.
		Class cls = beanClass;
		if (cls == null) {
			cls = beanClass = classForName("[Lcom.honeywell.ascot.beans.BVavFlowSetpointsBean;", false);
		}
		// Static fields initialize in textual order, so all the property declarations above are
		// already set when Sys.loadType builds the Type for this class.
		TYPE = Sys.loadType(cls);
	}
	public BHonBoolean getIsStepModified() {
		return (BHonBoolean) get(isStepModified);
	}
	/**
	 * Passes null as the Context argument of set, as every setter in this class does.
	 */
	public void setIsStepModified(BHonBoolean bhb) {
		set(isStepModified, bhb, null);
	}
	public BHonBoolean getSpecialSIUnits() {
		return (BHonBoolean) get(specialSIUnits);
	}

	public void setSpecialSIUnits(BHonBoolean bhb) {
		set(specialSIUnits, bhb, null);
	}

	public BHonInteger getMaximum() {
		return (BHonInteger) get(maximum);
	}

	public void setMaximum(BHonInteger bhi) {
		set(maximum, bhi, null);
	}

	public BHonInteger getMinimum() {
		return (BHonInteger) get(minimum);
	}

	public void setMinimum(BHonInteger bhinteger) {
		set(minimum, bhinteger, null);
	}

	public BHonInteger getStandby() {
		return (BHonInteger) get(standby);
	}

	public void setStandby(BHonInteger bhinteger) {
		set(standby, bhinteger, null);
	}

	public BHonInteger getMaxReheat() {
		return (BHonInteger) get(maxReheat);
	}

	public void setMaxReheat(BHonInteger bhinteger) {
		set(maxReheat, bhinteger, null);
	}

	public BHonFloat getFanFlowSetpoint() {
		return (BHonFloat) get(fanFlowSetpoint);
	}

	public void setFanFlowSetpoint(BHonFloat bhfloat) {
		set(fanFlowSetpoint, bhfloat, null);
	}

	public BHonFloat getArea() {
		return (BHonFloat) get(area);
	}

	public void setArea(BHonFloat bhfloat) {
		set(area, bhfloat, null);
	}

	public BHonEnum getDiameter() {
		return (BHonEnum) get(diameter);
	}

	public void setDiameter(BHonEnum bhenum) {
		set(diameter, bhenum, null);
	}

	public BHonBoolean getAsiaFlowUnits() {
		return (BHonBoolean) get(asiaFlowUnits);
	}

	public void setAsiaFlowUnits(BHonBoolean bhbool) {
		set(asiaFlowUnits, bhbool, null);
	}

	public BHonInteger getFreshAirRequired() {
		return (BHonInteger) get(freshAirRequired);
	}

	public void setFreshAirRequired(BHonInteger bhinteger) {
		set(freshAirRequired, bhinteger, null);
	}

	public BHonFloat getKFactor() {
		return (BHonFloat) get(kFactor);
	}

	public void setKFactor(BHonFloat bhfloat) {
		set(kFactor, bhfloat, null);
	}

	public BHonFloat getLowRoomCO2Level() {
		return (BHonFloat) get(lowRoomCO2Level);
	}

	public void setLowRoomCO2Level(BHonFloat bhfloat) {
		set(lowRoomCO2Level, bhfloat, null);
	}

	public BHonFloat getHighRoomCO2Level() {
		return (BHonFloat) get(highRoomCO2Level);
	}

	public void setHighRoomCO2Level(BHonFloat bhfloat) {
		set(highRoomCO2Level, bhfloat, null);
	}

	public BHonFloat getFractionOfMaximumAirFlow() {
		return (BHonFloat) get(fractionOfMaximumAirFlow);
	}

	public void setFractionOfMaximumAirFlow(BHonFloat bhfloat) {
		set(fractionOfMaximumAirFlow, bhfloat, null);
	}

	public BHonInteger getMinCoolingFlowSetptUnOcc() {
		return (BHonInteger) get(minCoolingFlowSetptUnOcc);
	}

	public void setMinCoolingFlowSetptUnOcc(BHonInteger bhinteger) {
		set(minCoolingFlowSetptUnOcc, bhinteger, null);
	}

	public BHonFloat getFlowControlThrottlingRange() {
		return (BHonFloat) get(flowControlThrottlingRange);
	}

	public void setFlowControlThrottlingRange(BHonFloat bhfloat) {
		set(flowControlThrottlingRange, bhfloat, null);
	}

	public BHonFloat getFlowControlDeadBand() {
		return (BHonFloat) get(flowControlDeadBand);
	}

	public void setFlowControlDeadBand(BHonFloat bhfloat) {
		set(flowControlDeadBand, bhfloat, null);
	}

	public BHonFloat getMaxAnalogOutputChange() {
		return (BHonFloat) get(maxAnalogOutputChange);
	}

	public void setMaxAnalogOutputChange(BHonFloat bhfloat) {
		set(maxAnalogOutputChange, bhfloat, null);
	}

	public BHonFloat getMinAnalogOutputChange() {
		return (BHonFloat) get(minAnalogOutputChange);
	}

	public void setMinAnalogOutputChange(BHonFloat bhfloat) {
		set(minAnalogOutputChange, bhfloat, null);
	}

	public BHonBoolean getEnableLowFlowAlarm() {
		return (BHonBoolean) get(enableLowFlowAlarm);
	}

	public void setEnableLowFlowAlarm(BHonBoolean bhbool) {
		set(enableLowFlowAlarm, bhbool, null);
	}

	public BHonBoolean getEnableAirflowFilter() {
		return (BHonBoolean) get(enableAirflowFilter);
	}

	public void setEnableAirflowFilter(BHonBoolean bhb){
		set(enableAirflowFilter, bhb, null);
	}

	/**
	 * Returns the Type loaded in the static block, the same object for every instance.
	 */
	public Type getType() {
		return TYPE;
	}

	// Loads the named class; unless wantArrayClass is set, returns the component type of the array class.
	static Class classForName(String className, boolean wantArrayClass) {
		try {
			Class<?> loaded = Class.forName(className);
			// Example: "[Lcom.honeywell.ascot.beans.BVavFlowSetpointsBean;" with wantArrayClass
			// false loads the array class, and getComponentType yields BVavFlowSetpointsBean; with
			// true the array class itself is returned.
			return wantArrayClass ? loaded : loaded.getComponentType();
		} catch (ClassNotFoundException e) {
			// A missing class becomes NoClassDefFoundError with the same message; raised from the
			// static block, it makes class initialization fail instead of leaving TYPE unset.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * The constructor does nothing; every setting lives in the declared properties.
	 */
	public BVavFlowSetpointsBean() {
	}
}
