/*
 * Groups eighteen float-valued configuration points for flow, CO2 ventilation and related settings
 * into one Niagara struct. Each point is a frozen property holding a BBacnetFloatObject, built
 * from an integer argument and a starting value, with a typed getter that casts the slot value and
 * a setter that writes with a null context. TYPE is registered from the class after every property
 * exists. toString walks the struct's slots and joins the text of each BBacnetObject value into
 * one multi-line string.
 */
package com.honeywell.ascot.objects;

import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetVAVFlowSetpointsViewPoint
	extends BStruct{

	/**
	 * Returns the static TYPE, which is shared by all instances of this struct.
	 */
	@Override
	public Type getType() { return TYPE; }

	/** PSP CFG Min Flow Setpt: Default 200. */
	public BBacnetFloatObject getCfgMinFlowSetpt() { return (BBacnetFloatObject)get(CfgMinFlowSetpt); }
	public void setCfgMinFlowSetpt(BBacnetFloatObject value) {set(CfgMinFlowSetpt, value, null);	}
	/**
	 * The integer arguments do not follow declaration order: 1548 here, 1547 for the next slot and
	 * 1545 for CfgMinFlowUnOccSP. Nothing in this class reads or sorts them.
	 */
	public static final Property CfgMinFlowSetpt = newProperty(4, new BBacnetFloatObject(1548, 200f), null);
	
	/** PSP CFG Max Flow Setpt: Default 1000. */
	public BBacnetFloatObject getCfgMaxFlowSetpt() { return (BBacnetFloatObject)get(CfgMaxFlowSetpt); }
	public void setCfgMaxFlowSetpt(BBacnetFloatObject value) {set(CfgMaxFlowSetpt, value, null);	}
	/**
	 * With the defaults, the minimum of 200 and the reheat value of 300 fall inside this 1000
	 * maximum, and the standby value of 100 is below the minimum. The setters do not enforce this
	 * ordering when other values are written.
	 */
	public static final Property CfgMaxFlowSetpt = newProperty(4, new BBacnetFloatObject(1547, 1000f), null);
	
	/** PSP CFG Stby Min FlowSP: Default 100. */
	public BBacnetFloatObject getCfgStbyMinFlowSP() { return (BBacnetFloatObject)get(CfgStbyMinFlowSP); }
	public void setCfgStbyMinFlowSP(BBacnetFloatObject value) {set(CfgStbyMinFlowSP, value, null);	}
	public static final Property CfgStbyMinFlowSP = newProperty(4, new BBacnetFloatObject(1549, 100f), null);
	
	/** PSP CFG Reheat FlowSetpt: Default 300. */
	public BBacnetFloatObject getCfgReheatFlowSetpt() { return (BBacnetFloatObject)get(CfgReheatFlowSetpt); }
	public void setCfgReheatFlowSetpt(BBacnetFloatObject value) {set(CfgReheatFlowSetpt, value, null);	}
	public static final Property CfgReheatFlowSetpt = newProperty(4, new BBacnetFloatObject(1550, 300f), null);
	
	/** PSP Min Flow Unoccupied SP: Default 0. */	
	public BBacnetFloatObject getCfgMinFlowUnOccSP() { return (BBacnetFloatObject)get(CfgMinFlowUnOccSP); }
	public void setCfgMinFlowUnOccSP(BBacnetFloatObject value) {set(CfgMinFlowUnOccSP, value, null);	}
	public static final Property CfgMinFlowUnOccSP = newProperty(4, new BBacnetFloatObject(1545, 0f), null);
	
	/** PSP CFG Fan Enable Flow: Default 0.0. */
	public BBacnetFloatObject getCfgFanEnableFlow() { return (BBacnetFloatObject)get(CfgFanEnableFlow); }
	public void setCfgFanEnableFlow(BBacnetFloatObject value) {set(CfgFanEnableFlow, value, null);	}
	public static final Property CfgFanEnableFlow = newProperty(4, new BBacnetFloatObject(1290, 0f),null);
	
	/** PSP CFG Duct Area:  Default 0.5454. */
	public BBacnetFloatObject getCfgDuctArea() { return (BBacnetFloatObject)get(CfgDuctArea); }
	public void setCfgDuctArea(BBacnetFloatObject value) {set(CfgDuctArea, value, null);	}
	/**
	 * 0.5454f is the only default with four decimal places. As a float it is stored as the nearest
	 * representable value, not exactly 0.5454.
	 */
	public static final Property CfgDuctArea = newProperty(4, new BBacnetFloatObject(1288, 0.5454f), null);
	
	/** PSP CFG CO2 VentLow SP: Default 400. */
	public BBacnetFloatObject getCfgCO2VentLowSP() { return (BBacnetFloatObject)get(CfgCO2VentLowSP); }
	public void setCfgCO2VentLowSP(BBacnetFloatObject value) {set(CfgCO2VentLowSP, value, null);	}
	/**
	 * The low default of 400 and the high default of 900 on the next point are 500 apart. Nothing
	 * here stops a caller from setting the low point above the high one.
	 */
	public static final Property CfgCO2VentLowSP = newProperty(4, new BBacnetFloatObject(1265,400f), null);
	
	/** PSP CFG CO2 VentHigh SP: Default 900. */
	public BBacnetFloatObject getCfgCO2VentHighSP() { return (BBacnetFloatObject)get(CfgCO2VentHighSP); }
	public void setCfgCO2VentHighSP(BBacnetFloatObject value) {set(CfgCO2VentHighSP, value, null);	}
	public static final Property CfgCO2VentHighSP = newProperty(4,  new BBacnetFloatObject(1266,900f), null);
	
	/** PSP CFG CO2 Ventilation_FracOfMaxAir: Default 0. */
	public BBacnetFloatObject getCfgCO2VentFractionOfMaxAirFlow() { return (BBacnetFloatObject)get(CfgCO2VentFractionOfMaxAirFlow); }
	public void setCfgCO2VentFractionOfMaxAirFlow(BBacnetFloatObject value) {set(CfgCO2VentFractionOfMaxAirFlow, value, null);	}
	public static final Property CfgCO2VentFractionOfMaxAirFlow = newProperty(4, new BBacnetFloatObject(1267,0f), null);
	
	/** PSP CFG Fresh Air Required: Default 0.0. */	
	public BBacnetFloatObject getCfgFreshAirRequired() { return (BBacnetFloatObject)get(CfgFreshAirRequired); }
	public void setCfgFreshAirRequired(BBacnetFloatObject value) {set(CfgFreshAirRequired, value, null);	}
	public static final Property CfgFreshAirRequired = newProperty(4, new BBacnetFloatObject(1327, 0.0f), null);
	
	/** PSP CFG K-Factor: Default 1400. */	
	public BBacnetFloatObject getCfgKFactor() { return (BBacnetFloatObject)get(CfgKFactor); }
	public void setCfgKFactor(BBacnetFloatObject value) {set(CfgKFactor, value, null);	}
	public static final Property CfgKFactor = newProperty(4, new BBacnetFloatObject(1336,1400f), null);
	
	/** PSP CFG FlowTR: Default 180. */	
	public BBacnetFloatObject getCfgFlowTR() { return (BBacnetFloatObject)get(CfgFlowTR); }
	public void setCfgFlowTR(BBacnetFloatObject value) {set(CfgFlowTR, value, null);	}
	/**
	 * The integer arguments from this slot through CfgFilterFlow run without a gap from 1309 to
	 * 1314, one per slot in declaration order, unlike the out-of-order numbers above.
	 */
	public static final Property CfgFlowTR = newProperty(4, new BBacnetFloatObject(1309,180f), null);
	
	/** PSP CFG Flow Dead Band: Default 20. */
	public BBacnetFloatObject getCfgFlowDeadBand() { return (BBacnetFloatObject)get(CfgFlowDeadBand); }
	public void setCfgFlowDeadBand(BBacnetFloatObject value) {set(CfgFlowDeadBand, value, null);	}
	public static final Property CfgFlowDeadBand = newProperty(4, new BBacnetFloatObject(1310, 20f), null);
	
	/** PSP CFG Flow Max AO Chng: Default 1.1. */
	public BBacnetFloatObject getCfgFlowMaxAOChng() { return (BBacnetFloatObject)get(CfgFlowMaxAOChng); }
	public void setCfgFlowMaxAOChng(BBacnetFloatObject value) {set(CfgFlowMaxAOChng, value, null);	}
	/**
	 * The default maximum change of 1.1 is ten times the 0.11 default of the minimum-change point
	 * below.
	 */
	public static final Property CfgFlowMaxAOChng = newProperty(4, new BBacnetFloatObject(1311,1.1f), null);
	
	/** PSP CFG Flow Min AO Chng: Default 0.11 */
	public BBacnetFloatObject getCfgFlowMinAOChng() { return (BBacnetFloatObject)get(CfgFlowMinAOChng); }
	public void setCfgFlowMinAOChng(BBacnetFloatObject value) {set(CfgFlowMinAOChng, value, null);	}
	public static final Property CfgFlowMinAOChng = newProperty(4, new BBacnetFloatObject(1312,0.11f), null);
	
	/** PSP CFG Enable LowFlow ALM: Default 1.0. */
	public BBacnetFloatObject getCfgEnableLowFlowAlm() { return (BBacnetFloatObject)get(CfgEnableLowFlowAlm); }
	public void setCfgEnableLowFlowAlm(BBacnetFloatObject value) {set(CfgEnableLowFlowAlm, value, null);	}
	/**
	 * This value is stored as a float even though its default of 1.0 acts like an on/off setting.
	 * Any float written through the setter is accepted as it is.
	 */
	public static final Property CfgEnableLowFlowAlm = newProperty(4, new BBacnetFloatObject(1313, 1.0f), null);
	
	/** PSP CFG Filter Flow: Default 0.0.*/
	public BBacnetFloatObject getCfgFilterFlow() { return (BBacnetFloatObject)get(CfgFilterFlow); }
	public void setCfgFilterFlow(BBacnetFloatObject value) {set(CfgFilterFlow, value, null);	}
	public static final Property CfgFilterFlow = newProperty(4, new BBacnetFloatObject(1314, 0.0f), null);

	/**
	 * Declared after all eighteen Property fields, so each one is initialized before Sys.loadType
	 * reads the class.
	 */
	public static final Type TYPE = Sys.loadType(BBacnetVAVFlowSetpointsViewPoint.class);
	
	/**
	 * Builds the text from the current slot values at call time, so a value replaced by a setter
	 * shows its new contents. The Context argument is not passed on: each element is formatted
	 * with toString(null).
	 */
	public String toString(Context cx)
	{
		// Starts empty, so a struct with no BBacnetObject slots returns the empty string.
		String output = "";
		SlotCursor sc = getSlots();
		// next(Class) moves the cursor only to slots whose values are BBacnetObject instances and
		// returns false once none remain, which ends the loop.
		while(sc.next(BBacnetObject.class)){
			BBacnetObject instance = (BBacnetObject)sc.get();
				// A newline goes before each element, not after it. Two matching slots with text A
				// and B therefore give "\nA\nB", so any non-empty result starts with a newline.
				output = output + '\n' + instance.toString(null);
		}
			
		// Returns the joined text with no trailing newline.
		return output;
	}
}
