/*
 * Groups sixteen float-valued error points into one Niagara struct as frozen properties named
 * AV_Error0 through AV_Error15. Each property is created with the same flag value 4 and its own
 * new BBacnetFloatObject, built from an integer argument and a starting value of 0f. Each property
 * has a typed getter that casts the stored value back and a setter that writes through set with a
 * null context. TYPE is loaded from the class with Sys.loadType, and getType reports it.
 */
package com.honeywell.ascot.objects;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetVAVErrors extends BStruct{

	/**
	 * Returns the static TYPE created when the class loads, so every instance reports the same
	 * type object.
	 */
	@Override
	public Type getType() { return TYPE; }

	/**
	 * The getter casts whatever value the slot holds to BBacnetFloatObject, so a value of any
	 * other type stored there by other code would throw ClassCastException here instead of being
	 * returned.
	 */
	public BBacnetFloatObject getAV_Error0() { return (BBacnetFloatObject)get(AV_Error0); }
	/**
	 * The setter replaces the whole BBacnetFloatObject in the slot and passes a null Context, so
	 * no caller context travels with the change.
	 */
	public void setAV_Error0(BBacnetFloatObject value) {set(AV_Error0, value, null);	}
	/**
	 * The integer argument starts at 6 here and rises by one per slot, up to 21 for AV_Error15, so
	 * AV_Errorn uses n + 6. Every error point starts at 0f.
	 */
	public static final Property AV_Error0 = newProperty(4, new BBacnetFloatObject(6, 0f), null);
	
	public BBacnetFloatObject getAV_Error1() { return (BBacnetFloatObject)get(AV_Error1); }
	public void setAV_Error1(BBacnetFloatObject value) {set(AV_Error1, value, null);	}
	public static final Property AV_Error1 = newProperty(4, new BBacnetFloatObject(7, 0f), null);
	
	public BBacnetFloatObject getAV_Error2() { return (BBacnetFloatObject)get(AV_Error2); }
	public void setAV_Error2(BBacnetFloatObject value) {set(AV_Error2, value, null);	}
	public static final Property AV_Error2 = newProperty(4, new BBacnetFloatObject(8, 0f), null);
	
	public BBacnetFloatObject getAV_Error3() { return (BBacnetFloatObject)get(AV_Error3); }
	public void setAV_Error3(BBacnetFloatObject value) {set(AV_Error3, value, null);	}
	public static final Property AV_Error3 = newProperty(4, new BBacnetFloatObject(9, 0f), null);
	
	public BBacnetFloatObject getAV_Error4() { return (BBacnetFloatObject)get(AV_Error4); }
	public void setAV_Error4(BBacnetFloatObject value) {set(AV_Error4, value, null);	}
	public static final Property AV_Error4 = newProperty(4, new BBacnetFloatObject(10, 0f), null);
	
	public BBacnetFloatObject getAV_Error5() { return (BBacnetFloatObject)get(AV_Error5); }
	public void setAV_Error5(BBacnetFloatObject value) {set(AV_Error5, value, null);	}
	public static final Property AV_Error5 = newProperty(4, new BBacnetFloatObject(11, 0f), null);
	
	public BBacnetFloatObject getAV_Error6() { return (BBacnetFloatObject)get(AV_Error6); }
	public void setAV_Error6(BBacnetFloatObject value) {set(AV_Error6, value, null);	}
	public static final Property AV_Error6 = newProperty(4, new BBacnetFloatObject(12, 0f), null);
	
	public BBacnetFloatObject getAV_Error7() { return (BBacnetFloatObject)get(AV_Error7); }
	public void setAV_Error7(BBacnetFloatObject value) {set(AV_Error7, value, null);	}
	public static final Property AV_Error7 = newProperty(4, new BBacnetFloatObject(13, 0f), null);
	
	public BBacnetFloatObject getAV_Error8() { return (BBacnetFloatObject)get(AV_Error8); }
	public void setAV_Error8(BBacnetFloatObject value) {set(AV_Error8, value, null);	}
	public static final Property AV_Error8 = newProperty(4, new BBacnetFloatObject(14, 0f), null);
	
	public BBacnetFloatObject getAV_Error9() { return (BBacnetFloatObject)get(AV_Error9); }
	public void setAV_Error9(BBacnetFloatObject value) {set(AV_Error9, value, null);	}
	public static final Property AV_Error9 = newProperty(4, new BBacnetFloatObject(15, 0f), null);
	
	public BBacnetFloatObject getAV_Error10() { return (BBacnetFloatObject)get(AV_Error10); }
	public void setAV_Error10(BBacnetFloatObject value) {set(AV_Error10, value, null);	}
	public static final Property AV_Error10 = newProperty(4, new BBacnetFloatObject(16, 0f), null);
	
	public BBacnetFloatObject getAV_Error11() { return (BBacnetFloatObject)get(AV_Error11); }
	public void setAV_Error11(BBacnetFloatObject value) {set(AV_Error11, value, null);	}
	public static final Property AV_Error11 = newProperty(4, new BBacnetFloatObject(17, 0f), null);
	
	public BBacnetFloatObject getAV_Error12() { return (BBacnetFloatObject)get(AV_Error12); }
	public void setAV_Error12(BBacnetFloatObject value) {set(AV_Error12, value, null);	}
	public static final Property AV_Error12 = newProperty(4, new BBacnetFloatObject(18, 0f), null);
	
	public BBacnetFloatObject getAV_Error13() { return (BBacnetFloatObject)get(AV_Error13); }
	public void setAV_Error13(BBacnetFloatObject value) {set(AV_Error13, value, null);	}
	public static final Property AV_Error13 = newProperty(4, new BBacnetFloatObject(19, 0f), null);
	
	public BBacnetFloatObject getAV_Error14() { return (BBacnetFloatObject)get(AV_Error14); }
	public void setAV_Error14(BBacnetFloatObject value) {set(AV_Error14, value, null);	}
	public static final Property AV_Error14 = newProperty(4, new BBacnetFloatObject(20, 0f), null);
	
	public BBacnetFloatObject getAV_Error15() { return (BBacnetFloatObject)get(AV_Error15); }
	public void setAV_Error15(BBacnetFloatObject value) {set(AV_Error15, value, null);	}
	/**
	 * This is the last of the sixteen points. Its integer argument of 21 closes the run 6 to 21,
	 * and a slot added after it would continue that run at 22.
	 */
	public static final Property AV_Error15 = newProperty(4, new BBacnetFloatObject(21, 0f), null);

	/**
	 * Static fields initialize in textual order, so all sixteen Property fields above already
	 * exist when Sys.loadType runs here.
	 */
	public static final Type TYPE = Sys.loadType(BBacnetVAVErrors.class);
}
