/*
 * Declares a LON point device extension that holds the writable network inputs and the monitored
 * read-back values of one controller as typed, faceted component slots, and cleans up after itself
 * once nothing is watching it. Each static Property pairs a slot name with a default value and
 * facets (element type, range, precision, unit), and the get/set pairs read and write those slots
 * through the inherited component API. Subscription callbacks drive a one-shot Timer held in two
 * instance fields: losing the last subscription schedules a task that, after DELAY_RATE
 * milliseconds, invokes the parent device's cleanMonitoringFolder action, and a new subscription
 * cancels that timer. The static initializer resolves TYPE, which getType returns.
 */
package com.honeywell.ascot.monitoring;

import com.honeywell.ascot.device.IAscotDevice;
import com.honeywell.ascot.enums.BCvahuDeviceModeEnum;
import com.honeywell.ascot.enums.BCvahuMonitorApplicationMode;
import com.honeywell.ascot.enums.BDigitalInputEnum;
import com.honeywell.ascot.enums.BMonitorStateEnum;
import com.honeywell.ascot.enums.BOccupancyBypassEnum;
import com.honeywell.ascot.enums.BStateEnum;
import com.honeywell.ascot.points.BLonEnumWritable;
import com.honeywell.ascot.points.BLonNumericWritable;

import java.util.Timer;
import java.util.TimerTask;

import javax.baja.lonworks.enums.BLonElementType;
import javax.baja.lonworks.enums.BLonOccupancyEnum;
import javax.baja.lonworks.londata.LonFacetsUtil;
import javax.baja.lonworks.proxy.BLonPointDeviceExt;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/* points for applmon */
public class BLonCvahuPointDeviceExt extends BLonPointDeviceExt {

	/* start of nviPoints */

	/* Space temperature input, signed, 0.01 C, -10 to 50 C */
	public static final Property nviSpaceTemp = newProperty(
			0,
			new BLonNumericWritable(
					"nviSpaceTemp",
					"tempP"),
			BFacets.make(BFacets.make("precision", 3), LonFacetsUtil
					.makeFacets(BLonElementType.s16, -10F, 50F, 0.01F, 32767F,
							BUnit.getUnit("celsius")))
	);

	/* Space humidity input, levPercent, signed, 0.005 %, 0 to 100 % */
	public static final Property nviSpaceHum = newProperty(
			0,
			new BLonNumericWritable("nviSpaceHum", "levPercent"),
			BFacets.make(BFacets.make("precision", 3), LonFacetsUtil
					.makeFacets(BLonElementType.s16, -0F, 100F, 0.005F, 32767F,
							BUnit.getUnit("percent")))
	);
	/* @Space CO2 Input-ppm Unsigned unit 1ppm 0 to 5000 ppm */
	public static final Property nviSpaceCO2 = newProperty(
			0,
			new BLonNumericWritable("nviSpaceCO2", "ppm"),
			BFacets.make(BFacets.make("precision", 0), LonFacetsUtil
					.makeFacets(BLonElementType.u16, 0, 5000F, 1F, 65535F,
							BUnit.getUnit("parts per million")))
	);

	/* Discharge air input -C, signed, 0.01(C) , 0 to 100 */
	public static final Property nviDschrgAirTemp = newProperty(
			0,
			new BLonNumericWritable("nviDschrgAirTemp", "tempP"),
			BFacets.make(BFacets.make("precision", 3), LonFacetsUtil
					.makeFacets(BLonElementType.s16, 0, 100F, 0.01F, 32767F,
							BUnit.getUnit("celsius")))
	);

	/* Outdoor air temperature input, -40 to 50 C */
	public static final Property nviOdTemp = newProperty(
			0,
			new BLonNumericWritable("nviOdTemp", "tempP"),
			BFacets.make(BFacets.make("precision", 3), LonFacetsUtil
					.makeFacets(BLonElementType.s16, -40F, 50F, 0.01F, 32767F,
							BUnit.getUnit("celsius")))
	);
	/* Outdoor air humidity input, 0 to 100 % */
	public static final Property nviOdHum = newProperty(
			0,
			new BLonNumericWritable("nviOdHum", "levPercent"),
			BFacets.make(BFacets.make("precision", 3), LonFacetsUtil
					.makeFacets(BLonElementType.s16, 0, 100F, 0.005F, 32767F,
							BUnit.getUnit("percent")))
	);

	/* Outdoor air enthalpy input, 0 to 232.6 kJ/kg */
	public static final Property nviOdEnth = newProperty(
			0,
			new BLonNumericWritable("nviOdEnth", "enthalpy"),
			BFacets.make(BFacets.make("precision", 3), LonFacetsUtil
					.makeFacets(BLonElementType.s16, 0F, 232.6F, 0.01F, 32767F,
							BUnit.getUnit("kilojoule per kilogram")))
	);

	/* Temperature setpoint input (nviSetPoint) */
	public static final Property temperatureStpt = newProperty(
			0,
			new BLonNumericWritable("nviSetPoint", "tempP"),
			BFacets.make(BFacets.make("precision", 3), LonFacetsUtil
					.makeFacets(BLonElementType.u16, 4.4444447F, 37.77778F, 0.01F,
							32767F, BUnit.getUnit("celsius")))
	);

	/* Application mode, BCvahuMonitorApplicationMode */
	public static final Property applicationMode = newProperty(
			0,
			new BLonEnumWritable("nviApplicMode", "hvacMode", BCvahuMonitorApplicationMode.hvacAuto.getRange()),
			BFacets.makeEnum(BEnumRange.make(BCvahuMonitorApplicationMode.TYPE))
	);

	/* Manual occupancy, writable BLonOccupancyEnum */
	public static final Property manualOccupancy = newProperty(
			0,
			new BLonEnumWritable("nviManOcc", "occupancy", BLonOccupancyEnum.occNull.getRange()),
			BFacets.NULL
	);

	/* Input to bypass timer, BOccupancyBypassEnum */
	public static final Property nviBypass = newProperty(
			0,
			new BLonEnumWritable("nviBypass", "state", BOccupancyBypassEnum.bypass.getRange()),
			BFacets.makeEnum(BEnumRange.make(BOccupancyBypassEnum.TYPE))
	);

	/* Fan override, BStateEnum */
	public static final Property nviFanOvr = newProperty(
			0,
			new BLonEnumWritable("nviFanOvr", "state", BStateEnum.stateNul.getRange()),
			BFacets.NULL
	);

	/* Effective setpoint temperature (-273.17 to 327.66, 2 decimal, celsius) */
	public static final Property effectiveStptNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 2), LonFacetsUtil.makeFacets(BLonElementType.s16, -273.17F, 327.66F, 0.01F, 32767F, BUnit.getUnit("celsius")))
	);

	/* Effective occupancy (occupied, unoccupied, bypass, standby, null) */
	public static final Property effectiveOccupancyNew = newProperty(
			0,
			(BEnum) BLonOccupancyEnum.make(-1),
			BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 2, 3, -1 }, new String[] { "OccupiedMonitor",
					"ocUnoccupiedMonitor", "ocBypassMonitor", "ocStandbyMonitor", "ocNulMonitor" }))
	);

	/* Override (occupied, unoccupied, bypass, standby, null) */
	public static final Property overrideNew = newProperty(
			0,
			BLonOccupancyEnum.occNull,
			BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 2, 3, -1 }, new String[] { "OccupiedMonitor",
					"ocUnoccupiedMonitor", "ocBypassMonitor", "ocStandbyMonitor", "ocNulMonitor" }))
	);

	/* Effective space temperature (-273.17 to 327.66, 2 decimal, celsius) */
	public static final Property spaceTempNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 2), LonFacetsUtil.makeFacets(BLonElementType.s16, -273.17F, 327.66F, 0.01F, 32767F, BUnit.getUnit("celsius")))
	);
	/* Effective space humidity (0 to 100 %, 1 decimal) */
	public static final Property spaceHumNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 1), LonFacetsUtil.makeFacets(BLonElementType.s16, 0F, 100F, 0.5F, 255F, BUnit.getUnit("percent")))
	);

	/* Effective space CO2 (0 - 65535) -> (values from 0 to 65535, with a
	   precision of 0 decimal,ppm) */
	public static final Property spaceCO2New = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 0), LonFacetsUtil.makeFacets(BLonElementType.u16, 0F, 65535F, 1F, 65535F, BUnit.getUnit("parts per million")))
	);

	/* Effective discharge air temperature (-273.17 to 327.66, 2 decimal, celsius) */
	public static final Property dischargeAirTempNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 2), LonFacetsUtil.makeFacets(BLonElementType.s16, -273.17F, 327.66F, 0.01F, 32767F, BUnit.getUnit("celsius")))
	);

	/* Monitored sensor value (float, 2 decimal, no unit) */
	public static final Property monitorSenNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 2), LonFacetsUtil.makeFacets(BLonElementType.f32, Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, 1F, BUnit.getUnit("null")))
	);
	/* Monitored switch point state (0 decimal, no unit) */
	public static final Property monitorSwitchNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 0), LonFacetsUtil.makeFacets(BLonElementType.ub, 10, 7, 1, BUnit.getUnit("null")))
	);
	/**
	 * Device mode starts at StartupWait and is declared with BFacets.NULL, so, unlike the
	 * occupancy slots, no custom enum range is attached here.
	 */
	public final static Property deviceModeNew = newProperty(
			0,
			BCvahuDeviceModeEnum.StartupWait,
			BFacets.NULL
	);

	/* Monitored schedule occupancy state (occupied, unoccupied, bypass,
	   standby, null) */
	public static final Property schdOccupancyNew = newProperty(
			0,
			BLonOccupancyEnum.occNull,
			BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 2, 3, -1 }, new String[] { "OccupiedMonitor",
					"ocUnoccupiedMonitor", "ocBypassMonitor", "ocStandbyMonitor", "ocNulMonitor" }))
	);

	/* Terminal load (-163.84 to 163.83, 2 decimal, %) */
	public static final Property terminalLoadNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 2), LonFacetsUtil.makeFacets(BLonElementType.s16, -163.84F, 163.83F, 0.005F, 32767.0F, BUnit.getUnit("percent")))
	);

	/* Cooling stages on (0 decimal, unitless) */
	public static final Property coolingStagesOnNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 0), LonFacetsUtil.makeFacets(BLonElementType.ub, 8, 2, 3, BUnit.getUnit("null")))
	);
	/* Cooling valve position (0 - 100%) -> (values from 0 to 100, with a
	   precision of2 decimal,%) */
	public static final Property coolPosNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 2), LonFacetsUtil.makeFacets(BLonElementType.u8, 0F, 100F, 0.5F, 255F, BUnit.getUnit("percent")))
	);
	/* Heat valve position (0 - 100%) -> (values from 0 to 100, with a precision of
	   1decimal,%) */
	public static final Property heatPosNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 1), LonFacetsUtil.makeFacets(BLonElementType.u8, 0F, 100F, 0.5F, 255F, BUnit.getUnit("percent")))
	);
	/* Heat stages on (0 decimal, unitless) */
	public static final Property heatingStagesOnNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 0), LonFacetsUtil.makeFacets(BLonElementType.ub, 8, 5, 3, BUnit.getUnit("null")))
	);

	/**
	 * Fan status is a float slot rather than an enum; precision 0 makes it display as a whole
	 * number, and it uses the same ub element type as the stage and free digital slots, with its
	 * makeFacets arguments passed as given.
	 */
	public static final Property fanStatusNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 0), LonFacetsUtil.makeFacets(BLonElementType.ub, 9, 7, 1, BUnit.getUnit("null")))
	);

	/**
	 * Economizer position uses the same facets as heatPosNew: u8 element type, 0 to 100 percent,
	 * one decimal.
	 */
	public static final Property econPosNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 1), LonFacetsUtil.makeFacets(BLonElementType.u8, 0F, 100F, 0.5F, 255F, BUnit.getUnit("percent")))
	);

	/**
	 * Free digital 1 and 2 are float slots whose facets differ only in the second integer passed
	 * to makeFacets (1 here, 0 for freeDig2New).
	 */
	public final static Property freeDig1New = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 0), LonFacetsUtil.makeFacets(BLonElementType.ub, 8, 1, 1, BUnit.getUnit("null")))
	);

	/**
	 * Same facets as freeDig1New except for that one argument; readers must treat the value as
	 * numeric, since no enum range is declared.
	 */
	public final static Property freeDig2New = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 0), LonFacetsUtil.makeFacets(BLonElementType.ub, 8, 0, 1, BUnit.getUnit("null")))
	);

	/**
	 * Effective setpoint of the discharge-air loop: f32 with infinite minimum and maximum, so
	 * makeFacets is given no finite bound and no unit, only precision 2 for display.
	 */
	public final static Property accLoopDaEfSPNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 2), LonFacetsUtil.makeFacets(BLonElementType.f32, Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, 1F, BUnit.getUnit("null")))
	);
	/**
	 * Return-air counterpart of accLoopDaEfSPNew with identical facets, so the two loops display
	 * the same way.
	 */
	public final static Property accLoopRaEfSPNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 2), LonFacetsUtil.makeFacets(BLonElementType.f32, Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, 1F, BUnit.getUnit("null")))
	);
	/**
	 * The Da and Ra sensor, setpoint and reset inputs all share this five-argument f32 facet form
	 * with finite bounds passed as given, unlike the unbounded effective-setpoint slots.
	 */
	public final static Property accLoopDaInSensorNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 2), LonFacetsUtil.makeFacets(BLonElementType.f32, -9.223372E12F, 9.223372E12F, 1.0F, 65535.0F, BUnit.getUnit("null")))
	);
	/**
	 * Same facets as accLoopDaInSensorNew; the setpoint input is compared with the sensor at the
	 * same precision.
	 */
	public final static Property accLoopDaInSetpointNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 2), LonFacetsUtil.makeFacets(BLonElementType.f32, -9.223372E12F, 9.223372E12F, 1.0F, 65535.0F, BUnit.getUnit("null")))
	);
	/**
	 * Disable input is an enum whose range declares three tags, ordinals 0, 1 and 255; the default
	 * is the invalid value, so an unread point shows as invalid rather than off.
	 */
	public final static Property accLoopDaInDisableNew = newProperty(
			0,
			BDigitalInputEnum.digitalInputInvalid,
			BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff",
					"digitalInputOn", "digitalInputInvalid" }))
	);
	/**
	 * Occupancy status defaults to occNull and passes null instead of a range, so it does not get
	 * the monitor labels used by effectiveOccupancyNew and overrideNew.
	 */
	public final static Property accLoopDaInOccStatusNew = newProperty(
			0,
			BLonOccupancyEnum.occNull,
			null
	);
	/**
	 * Reset input of the discharge-air loop, same f32 facet form as the sensor and setpoint
	 * inputs.
	 */
	public final static Property accLoopDaInResetNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 2), LonFacetsUtil.makeFacets(BLonElementType.f32, -9.223372E12F, 9.223372E12F, 1.0F, 65535.0F, BUnit.getUnit("null")))
	);
	/**
	 * Loop modulation in percent: s16, 0 to 100, precision 3, the same facets as the loop's
	 * return-air twin at accLoopRaModNew.
	 */
	public final static Property accLoopDaModNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 3), LonFacetsUtil.makeFacets(BLonElementType.s16, 0F, 100F, 0.005F, 32767F, BUnit.getUnit("percent")))
	);
	/**
	 * Stage 1 to 3 and aux outputs of each loop start at BMonitorStateEnum.stateNul and carry no
	 * facets; they are read and written as BEnum through their accessors.
	 */
	public final static Property accLoopDaStg1New = newProperty(
			0,
			BMonitorStateEnum.stateNul,
			null
	);
	/**
	 * Second discharge-air stage, same default and facets as stage 1.
	 */
	public final static Property accLoopDaStg2New = newProperty(
			0,
			BMonitorStateEnum.stateNul,
			null
	);
	/**
	 * Third discharge-air stage, same default and facets as stage 1.
	 */
	public final static Property accLoopDaStg3New = newProperty(
			0,
			BMonitorStateEnum.stateNul,
			null
	);
	/**
	 * Discharge-air auxiliary output, same default and facets as the stages.
	 */
	public final static Property accLoopDaAuxNew = newProperty(
			0,
			BMonitorStateEnum.stateNul,
			null
	);
	/**
	 * From here the return-air loop repeats the discharge-air slots one for one, with the same
	 * defaults and facets, so any facet change must be made in both groups.
	 */
	public final static Property accLoopRaModNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 3), LonFacetsUtil.makeFacets(BLonElementType.s16, 0F, 100F, 0.005F, 32767F, BUnit.getUnit("percent")))
	);
	/**
	 * Return-air sensor input, same facets as accLoopDaInSensorNew.
	 */
	public final static Property accLoopRaInSensorNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 2), LonFacetsUtil.makeFacets(BLonElementType.f32, -9.223372E12F, 9.223372E12F, 1.0F, 65535.0F, BUnit.getUnit("null")))
	);
	/**
	 * Return-air setpoint input, same facets as accLoopDaInSetpointNew.
	 */
	public final static Property accLoopRaInSetpointNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 2), LonFacetsUtil.makeFacets(BLonElementType.f32, -9.223372E12F, 9.223372E12F, 1.0F, 65535.0F, BUnit.getUnit("null")))
	);
	/**
	 * Return-air disable input, same three-tag range and invalid default as accLoopDaInDisableNew.
	 */
	public final static Property accLoopRaInDisableNew = newProperty(
			0,
			BDigitalInputEnum.digitalInputInvalid,
			BFacets.makeEnum(BEnumRange.make(new int[] { 0, 1, 255 }, new String[] { "digitalInputOff",
					"digitalInputOn", "digitalInputInvalid" }))
	);
	/**
	 * Return-air occupancy status, occNull default with no facets, as on the discharge-air side.
	 */
	public final static Property accLoopRaInOccStatusNew = newProperty(
			0,
			BLonOccupancyEnum.occNull,
			null
	);
	/**
	 * Return-air reset input, same f32 facets as the other loop inputs.
	 */
	public final static Property accLoopRaInResetNew = newProperty(
			0,
			BFloat.make(0.0F).getFloat(),
			BFacets.make(BFacets.make("precision", 2), LonFacetsUtil.makeFacets(BLonElementType.f32, -9.223372E12F, 9.223372E12F, 1.0F, 65535.0F, BUnit.getUnit("null")))
	);
	/**
	 * Return-air stage 1, stateNul default with no facets.
	 */
	public final static Property accLoopRaStg1New = newProperty(
			0,
			BMonitorStateEnum.stateNul,
			null
	);
	/**
	 * Return-air stage 2, same as stage 1.
	 */
	public final static Property accLoopRaStg2New = newProperty(
			0,
			BMonitorStateEnum.stateNul,
			null
	);
	/**
	 * Return-air stage 3, same as stage 1.
	 */
	public final static Property accLoopRaStg3New = newProperty(
			0,
			BMonitorStateEnum.stateNul,
			null
	);
	/**
	 * Return-air auxiliary output, same as the stages.
	 */
	public final static Property accLoopRaAuxNew = newProperty(
			0,
			BMonitorStateEnum.stateNul,
			null
	);

	/**
	 * The nvi getters return the LON writable proxy component stored in the slot, not a number;
	 * callers read or command the point through that proxy.
	 */
	public BLonNumericWritable getNviSpaceTemp() {
		// The cast assumes the slot still holds a BLonNumericWritable; if another value type were
		// set into it by other means, this throws ClassCastException.
		return ((BLonNumericWritable) get(nviSpaceTemp));
	}

	/**
	 * Replaces the whole proxy component in the slot; the null third argument is the Context, so
	 * the change is made without a caller context.
	 */
	public void setNviSpaceTemp(BLonNumericWritable v) {
		set(nviSpaceTemp, v, null);
	}

	public BLonNumericWritable getNviSpaceHum() {
		return ((BLonNumericWritable) get(nviSpaceHum));
	}

	public void setNviSpaceHum(BLonNumericWritable v) {
		set(nviSpaceHum, v, null);
	}

	public BLonNumericWritable getNviSpaceCO2() {
		return ((BLonNumericWritable) get(nviSpaceCO2));
	}

	public void setNviSpaceCO2(BLonNumericWritable v) {
		set(nviSpaceCO2, v, null);
	}

	public BLonNumericWritable getNviDschrgAirTemp() {
		return ((BLonNumericWritable) get(nviDschrgAirTemp));
	}

	public void setNviDschrgAirTemp(BLonNumericWritable v) {
		set(nviDschrgAirTemp, v, null);
	}

	public BLonNumericWritable getNviOdTemp() {
		return ((BLonNumericWritable) get(nviOdTemp));
	}

	public void setNviOdTemp(BLonNumericWritable v) {
		set(nviOdTemp, v, null);
	}

	public BLonNumericWritable getNviOdHum() {
		return ((BLonNumericWritable) get(nviOdHum));
	}

	public void setNviOdHum(BLonNumericWritable v) {
		set(nviOdHum, v, null);
	}

	public BLonNumericWritable getNviOdEnth() {
		return ((BLonNumericWritable) get(nviOdEnth));
	}

	public void setNviOdEnth(BLonNumericWritable v) {
		set(nviOdEnth, v, null);
	}

	/**
	 * The temperature setpoint slot is named temperatureStpt, but the proxy inside it is bound to
	 * nviSetPoint, the name passed to its constructor.
	 */
	public BLonNumericWritable getTemperatureStpt() {
		return ((BLonNumericWritable) get(temperatureStpt));
	}

	public void setTemperatureStpt(BLonNumericWritable v) {
		set(temperatureStpt, v, null);
	}

	/**
	 * Application mode is an enum proxy bound to nviApplicMode; its range comes from
	 * BCvahuMonitorApplicationMode.
	 */
	public BLonEnumWritable getApplicationMode() {
		return ((BLonEnumWritable) get(applicationMode));
	}

	public void setApplicationMode(BLonEnumWritable v) {
		set(applicationMode, v, null);
	}

	/**
	 * Manual occupancy proxy is bound to nviManOcc and takes its range from BLonOccupancyEnum.
	 */
	public BLonEnumWritable getManualOccupancy() {
		return ((BLonEnumWritable) get(manualOccupancy));
	}

	public void setManualOccupancy(BLonEnumWritable v) {
		set(manualOccupancy, v, null);
	}

	public BLonEnumWritable getNviBypass() {
		return ((BLonEnumWritable) get(nviBypass));
	}

	public void setNviBypass(BLonEnumWritable v) {
		set(nviBypass, v, null);
	}

	public BLonEnumWritable getNviFanOvr() {
		return ((BLonEnumWritable) get(nviFanOvr));
	}

	public void setNviFanOvr(BLonEnumWritable v) {
		set(nviFanOvr, v, null);
	}

	/**
	 * The monitored values are primitive float slots, because BFloat.make(0.0F).getFloat() in the
	 * declarations yields a plain 0.0f default; getFloat returns that primitive directly.
	 */
	public float getEffectiveStptNew() {
		return getFloat(effectiveStptNew);
	}

	/**
	 * setFloat writes the primitive value; range and precision from the facets are not checked
	 * here, so, for example, writing 150 to a 0 to 100 percent slot is stored as given.
	 */
	public void setEffectiveStptNew(float v) {
		setFloat(effectiveStptNew, v, null);
	}

	/**
	 * effectiveOccupancyNew defaults to BLonOccupancyEnum.make(-1), and its facets range maps
	 * ordinal -1 to ocNulMonitor, so a fresh instance displays that label.
	 */
	public BEnum getEffectiveOccupancyNew() {
		return ((BEnum) get(effectiveOccupancyNew));
	}

	/**
	 * Accepts any BEnum; only the facets range, with ordinals 0, 1, 2, 3 and -1, decides how the
	 * value is labelled.
	 */
	public void setEffectiveOccupancyNew(BEnum v) {
		set(effectiveOccupancyNew, v, null);
	}

	/**
	 * Override defaults to occNull and uses the same five-entry monitor range as
	 * effectiveOccupancyNew.
	 */
	public BEnum getOverrideNew() {
		return ((BEnum) get(overrideNew));
	}

	public void setOverrideNew(BEnum v) {
		set(overrideNew, v, null);
	}

	public float getSpaceTempNew() {
		return getFloat(spaceTempNew);
	}

	public void setSpaceTempNew(float v) {
		setFloat(spaceTempNew, v, null);
	}

	public float getSpaceHumNew() {
		return getFloat(spaceHumNew);
	}

	public void setSpaceHumNew(float v) {
		setFloat(spaceHumNew, v, null);
	}

	public float getSpaceCO2New() {
		return getFloat(spaceCO2New);
	}

	public void setSpaceCO2New(float v) {
		setFloat(spaceCO2New, v, null);
	}

	public float getDischargeAirTempNew() {
		return getFloat(dischargeAirTempNew);
	}

	public void setDischargeAirTempNew(float v) {
		setFloat(dischargeAirTempNew, v, null);
	}

	public float getMonitorSenNew() {
		return getFloat(monitorSenNew);
	}

	public void setMonitorSenNew(float v) {
		setFloat(monitorSenNew, v, null);
	}

	public float getMonitorSwitchNew() {
		return getFloat(monitorSwitchNew);
	}

	public void setMonitorSwitchNew(float v) {
		setFloat(monitorSwitchNew, v, null);
	}

	/**
	 * Device mode is exposed as the generic BEnum type, so callers must cast to
	 * BCvahuDeviceModeEnum themselves if they need its constants.
	 */
	public BEnum getDeviceModeNew() {
		return ((BEnum) get(deviceModeNew));
	}

	public void setDeviceModeNew(BEnum v) {
		set(deviceModeNew, v, null);
	}

	/**
	 * Schedule occupancy defaults to occNull and uses the same five-entry monitor range as the
	 * other occupancy slots.
	 */
	public BEnum getSchdOccupancyNew() {
		return ((BEnum) get(schdOccupancyNew));
	}

	public void setSchdOccupancyNew(BEnum v) {
		set(schdOccupancyNew, v, null);
	}

	public float getTerminalLoadNew() {
		return getFloat(terminalLoadNew);
	}

	public void setTerminalLoadNew(float v) {
		setFloat(terminalLoadNew, v, null);
	}

	public float getCoolingStagesOnNew() {
		return getFloat(coolingStagesOnNew);
	}

	public void setCoolingStagesOnNew(float v) {
		setFloat(coolingStagesOnNew, v, null);
	}

	public float getCoolPosNew() {
		return getFloat(coolPosNew);
	}

	public void setCoolPosNew(float v) {
		setFloat(coolPosNew, v, null);
	}

	public float getHeatPosNew() {
		return getFloat(heatPosNew);
	}

	public void setHeatPosNew(float v) {
		setFloat(heatPosNew, v, null);
	}

	public float getHeatingStagesOnNew() {
		return getFloat(heatingStagesOnNew);
	}

	public void setHeatingStagesOnNew(float v) {
		setFloat(heatingStagesOnNew, v, null);
	}

	public float getFanStatusNew() {
		return getFloat(fanStatusNew);
	}

	public void setFanStatusNew(float v) {
		setFloat(fanStatusNew, v, null);
	}

	public float getEconPosNew() {
		return getFloat(econPosNew);
	}

	public void setEconPosNew(float v) {
		setFloat(econPosNew, v, null);
	}

	public float getFreeDig1New() {
		return getFloat(freeDig1New);
	}

	public void setFreeDig1New(float v) {
		setFloat(freeDig1New, v, null);
	}

	public float getFreeDig2New() {
		return getFloat(freeDig2New);
	}

	public void setFreeDig2New(float v) {
		setFloat(freeDig2New, v, null);
	}

	public float getAccLoopDaEfSPNew() {
		return getFloat(accLoopDaEfSPNew);
	}

	public void setAccLoopDaEfSPNew(float v) {
		setFloat(accLoopDaEfSPNew, v, null);
	}

	public float getAccLoopRaEfSPNew() {
		return getFloat(accLoopRaEfSPNew);
	}

	public void setAccLoopRaEfSPNew(float v) {
		setFloat(accLoopRaEfSPNew, v, null);
	}

	public float getAccLoopDaInSensorNew() {
		return getFloat(accLoopDaInSensorNew);
	}

	public void setAccLoopDaInSensorNew(float v) {
		setFloat(accLoopDaInSensorNew, v, null);
	}

	public float getAccLoopDaInSetpointNew() {
		return getFloat(accLoopDaInSetpointNew);
	}

	public void setAccLoopDaInSetpointNew(float v) {
		setFloat(accLoopDaInSetpointNew, v, null);
	}

	/**
	 * Returns the disable input as a BEnum; the declared range gives the tag for ordinals 0, 1 and
	 * 255.
	 */
	public BEnum getAccLoopDaInDisableNew() {
		return ((BEnum) get(accLoopDaInDisableNew));
	}

	public void setAccLoopDaInDisableNew(BEnum v) {
		set(accLoopDaInDisableNew, v, null);
	}

	public BEnum getAccLoopDaInOccStatusNew() {
		return ((BEnum) get(accLoopDaInOccStatusNew));
	}

	public void setAccLoopDaInOccStatusNew(BEnum v) {
		set(accLoopDaInOccStatusNew, v, null);
	}

	public float getAccLoopDaInResetNew() {
		return getFloat(accLoopDaInResetNew);
	}

	public void setAccLoopDaInResetNew(float v) {
		setFloat(accLoopDaInResetNew, v, null);
	}

	public float getAccLoopDaModNew() {
		return getFloat(accLoopDaModNew);
	}

	public void setAccLoopDaModNew(float v) {
		setFloat(accLoopDaModNew, v, null);
	}

	public BEnum getAccLoopDaStg1New() {
		return ((BEnum) get(accLoopDaStg1New));
	}

	public void setAccLoopDaStg1New(BEnum v) {
		set(accLoopDaStg1New, v, null);
	}

	public BEnum getAccLoopDaStg2New() {
		return ((BEnum) get(accLoopDaStg2New));
	}

	public void setAccLoopDaStg2New(BEnum v) {
		set(accLoopDaStg2New, v, null);
	}

	public BEnum getAccLoopDaStg3New() {
		return ((BEnum) get(accLoopDaStg3New));
	}

	public void setAccLoopDaStg3New(BEnum v) {
		set(accLoopDaStg3New, v, null);
	}

	public BEnum getAccLoopDaAuxNew() {
		return ((BEnum) get(accLoopDaAuxNew));
	}

	public void setAccLoopDaAuxNew(BEnum v) {
		set(accLoopDaAuxNew, v, null);
	}

	public float getAccLoopRaModNew() {
		return getFloat(accLoopRaModNew);
	}

	public void setAccLoopRaModNew(float v) {
		setFloat(accLoopRaModNew, v, null);
	}

	public float getAccLoopRaInSensorNew() {
		return getFloat(accLoopRaInSensorNew);
	}

	public void setAccLoopRaInSensorNew(float v) {
		setFloat(accLoopRaInSensorNew, v, null);
	}

	public float getAccLoopRaInSetpointNew() {
		return getFloat(accLoopRaInSetpointNew);
	}

	public void setAccLoopRaInSetpointNew(float v) {
		setFloat(accLoopRaInSetpointNew, v, null);
	}

	public BEnum getAccLoopRaInDisableNew() {
		return ((BEnum) get(accLoopRaInDisableNew));
	}

	public void setAccLoopRaInDisableNew(BEnum v) {
		set(accLoopRaInDisableNew, v, null);
	}

	public BEnum getAccLoopRaInOccStatusNew() {
		return ((BEnum) get(accLoopRaInOccStatusNew));
	}

	public void setAccLoopRaInOccStatusNew(BEnum v) {
		set(accLoopRaInOccStatusNew, v, null);
	}

	public float getAccLoopRaInResetNew() {
		return getFloat(accLoopRaInResetNew);
	}

	public void setAccLoopRaInResetNew(float v) {
		setFloat(accLoopRaInResetNew, v, null);
	}

	public BEnum getAccLoopRaStg1New() {
		return ((BEnum) get(accLoopRaStg1New));
	}

	public void setAccLoopRaStg1New(BEnum v) {
		set(accLoopRaStg1New, v, null);
	}

	public BEnum getAccLoopRaStg2New() {
		return ((BEnum) get(accLoopRaStg2New));
	}

	public void setAccLoopRaStg2New(BEnum v) {
		set(accLoopRaStg2New, v, null);
	}

	public BEnum getAccLoopRaStg3New() {
		return ((BEnum) get(accLoopRaStg3New));
	}

	public void setAccLoopRaStg3New(BEnum v) {
		set(accLoopRaStg3New, v, null);
	}

	public BEnum getAccLoopRaAuxNew() {
		return ((BEnum) get(accLoopRaAuxNew));
	}

	public void setAccLoopRaAuxNew(BEnum v) {
		set(accLoopRaAuxNew, v, null);
	}

	/**
	 * Returns this class's TYPE rather than the superclass's, so the framework treats instances as
	 * this extension with all of the slots above.
	 */
	public Type getType() {
		return TYPE;
	}

	/**
	 * When no longer subscribed, a cleanMonitoringFolderTask is scheduled; the
	 * timer fires after DELAY_RATE ms and invokes the parent device's
	 * cleanMonitoringFolder action.
	 */

	public void unsubscribed() {
		// The superclass handler runs first, then subscription is checked again, so the cleanup
		// timer starts only when the component reports no subscription at all.
		super.unsubscribed();

		// Scheduling happens on every transition to unsubscribed; each call builds a new task and
		// timer.
		if (!isSubscribed())
			startTimerTask();
	}

	/*
	 * subscribed(): if the cleanMonFolderTimer is running, it is cancelled
	 */

	public void subscribed() {

		// Superclass handling runs before cancelling so the normal subscribe work is not skipped.
		super.subscribed();

		/* if the timer is RUNNING then we need to cancel it */

		if (cleanMonFolderTimer != null) {
			// Timer.cancel discards any task still waiting, so the cleanup action never runs if a
			// subscriber returns within DELAY_RATE ms; the field is not cleared, and calling
			// cancel again on an already cancelled Timer has no effect.
			cleanMonFolderTimer.cancel();
		}

	}

	/*
	 * Schedules the folder cleanup on the parent device after DELAY_RATE ms,
	 * only if the parent is an IAscotDevice.
	 */
	protected void startTimerTask() {
		// If the parent is not an IAscotDevice, nothing is scheduled and both timer fields keep
		// their previous values.
		if (this.getParent() instanceof IAscotDevice) {
			// The task captures the parent at scheduling time, so it acts on that device even if
			// the extension is moved before the timer fires.
			cleanMonFolderTimerTask = new cleanMonitoringFolderTask((IAscotDevice) this.getParent());
			// new Timer() starts its own background thread; the task therefore runs on that
			// thread, not on the thread that handled the unsubscribe.
			cleanMonFolderTimer = new Timer();
			// Schedules a single run after DELAY_RATE, that is 5000 ms, five seconds after the
			// last subscriber left; there is no repeat period.
			cleanMonFolderTimer.schedule(cleanMonFolderTimerTask, DELAY_RATE);
		}
	}

	/**
	 * Inner one-shot task that bridges from the Timer thread back into the component model by
	 * invoking an action on the device.
	 */
	protected class cleanMonitoringFolderTask extends TimerTask {

		/**
		 * Set once by the constructor and read by run; the device is cast to BComponent there, so
		 * the implementation must also be a component.
		 */
		private IAscotDevice ascotDevice;

		/**
		 * Runs once when the timer expires, unless subscribed() cancelled the timer first.
		 */
		public void run() {

			// Looks the action up by its slot name, then invokes it with a null argument; the
			// cleanup itself is done by the device's action.
			Action a = ((BComponent) ascotDevice).getAction("cleanMonitoringFolder");
			((BComponent) ascotDevice).invoke(a, null);

		}

		/**
		 * Takes the device the task will act on; startTimerTask passes the extension's parent.
		 */
		public cleanMonitoringFolderTask(IAscotDevice ascotDevice) {
			this.ascotDevice = ascotDevice;
		}// end of the constructor cleanMonitoringFolderTask
	} // end of the class cleanMonitoringFolderTask

	/**
	 * Delay in milliseconds between losing the last subscription and invoking the cleanup action.
	 */
	private final static int DELAY_RATE = 5000;
	/**
	 * Most recently scheduled task; kept only as a reference alongside the timer.
	 */
	private TimerTask cleanMonFolderTimerTask;
	/**
	 * Most recently created timer; subscribed() cancels this one when it is non-null.
	 */
	private Timer cleanMonFolderTimer;

	/**
	 * Caches the class object resolved in the static initializer; static fields start as null, so
	 * the first initialization performs the lookup.
	 */
	static Class typeClass;

	/* Looks up the class by name; when array is false, the component type of the looked-up array class is returned */
	static Class loadClass(String typeName, boolean array) {
		// A missing class is turned into NoClassDefFoundError; as an Error it passes straight out
		// of the static initializer and the class fails to initialize.
		try {
			// The name passed in is an array descriptor, so forName returns the array class of
			// this type.
			Class c = Class.forName(typeName);
			// With array false, getComponentType turns the array class back into its element
			// class; for the descriptor used below that is BLonCvahuPointDeviceExt itself.
			return array ? c : c.getComponentType();
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}

	}

	/**
	 * Puts both timer fields into the no-timer state, so subscribed() on a fresh instance skips
	 * the cancel step.
	 */
	private final void initFields() {

		cleanMonFolderTimerTask = null;
		cleanMonFolderTimer = null;

	}

	/**
	 * Public no-argument constructor, which the framework needs to create instances from TYPE.
	 */
	public BLonCvahuPointDeviceExt() {
		// Runs after the field initializers, so both timer references start out null.
		initFields();
	}

	/**
	 * Assigned exactly once, in the static block below, and returned by getType.
	 */
	public static final Type TYPE;

	static {
		// Reads the cache first; during class initialization it still holds its default null, so
		// the lookup below always runs once.
		Class c = typeClass;
		if (c == null)
			c = loadClass("[Lcom.honeywell.ascot.monitoring.BLonCvahuPointDeviceExt;", false);
		// Stores the resolved class so later reads of typeClass do not repeat the lookup.
		typeClass = c;
		// Sys.loadType looks up the framework Type for the resolved class; the slots declared
		// above are static Properties of that class.
		TYPE = Sys.loadType(c);
	}

}
