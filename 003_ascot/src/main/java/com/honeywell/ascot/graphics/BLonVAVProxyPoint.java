/*
 * Polls a LON VAV device on a background thread while this point is subscribed, and copies values
 * from seven output network variables into properties of the parent BLonVAVGraphicsPointExt. Each
 * cycle reads node status, time, the two control-data variables, terminal load, outdoor
 * temperature and IO3, in that order. Each one is passed to an update method that casts its fields
 * and sets the matching "New" properties. The parent must be a BLonVAVGraphicsPointExt whose own
 * parent is a BAscLonVAV. The volatile fields t and runThread are shared between the subscribe
 * callbacks and the polling thread, and they decide when polling stops.
 */
package com.honeywell.ascot.graphics;

import com.honeywell.ascot.device.BAscLonVAV;
import com.honeywell.ascot.enums.BVAVDeviceModeEnum;
import com.honeywell.enums.BMonthEnum;

import javax.baja.control.BNumericPoint;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.BNetworkVariable;
import javax.baja.lonworks.enums.BLonOccupancyEnum;
import javax.baja.lonworks.londata.BLonBoolean;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonVAVProxyPoint extends BNumericPoint
{
	public Type getType()
	{
		return TYPE;
	}

	public void unsubscribed()
	{
		super.unsubscribed();
		// Clearing runThread only lets the polling thread leave at its next check; the thread
		// isn't interrupted, so it may finish its current reads and sleep first.
		runThread = false;
	}

	public void subscribed()
	{
		super.subscribed();
		// Each subscribe starts a new thread; after a quick unsubscribe and resubscribe the older
		// thread exits at its next check, as it is no longer the current thread.
		runThread = true;

		Runnable r = new Runnable()
		{
			public final void run()
			{
				while(true)
				{
					if(!runThread || t != Thread.currentThread()) break;

					// These lookups sit outside the try, so a RuntimeException from them, such as
					// a failed cast, ends the thread instead of being logged.
					BLonVAVGraphicsPointExt _point = (BLonVAVGraphicsPointExt) getParent();
					BAscLonVAV device = (BAscLonVAV) _point.getParent();

					try
					{
					// nvoNodeStatus values
					BNetworkVariable nv = (BNetworkVariable) device.readNetworkParameterOnline(BString.make(NVO_NODE_STATUS));
					updateAllFieldsRelatedToNvoNodeStatus(nv, _point);

					// nvoTime values
					nv = (BNetworkVariable) device.readNetworkParameterOnline(BString.make(NVO_TIME));
					updateAllFieldsRelatedToNvoTime(nv, _point);

					// nvoCtlDataG1 values...
					nv = (BNetworkVariable) device.readNetworkParameterOnline(BString.make(NVO_CTL_DATA_G1));
					updateAllFieldsRelatedToNvoCtlDataG1(nv, _point);

					// nvoCtlDataG2 values...
					nv = (BNetworkVariable) device.readNetworkParameterOnline(BString.make(NVO_CTL_DATA_G2));
					updateAllFieldsRelatedToNvoCtlDataG2(nv, _point);

					// nvoTerminalLoad values
					nv = (BNetworkVariable) device.readNetworkParameterOnline(BString.make(NVO_TERMINAL_LOAD));
					updateAllFieldsRelatedToNvoTerminalLoad(nv, _point);

					// nvoOdTemp values
					nv = (BNetworkVariable) device.readNetworkParameterOnline(BString.make(NVO_OUTDOOR_TEMP));
					updateAllFieldsRelatedToNvoOdTemp(nv, _point);

					// nvoIO3 Snvt...
					nv = (BNetworkVariable) device.readNetworkParameterOnline(BString.make(NVO_IO3));
					updateAllFieldsRelatedToNvoIO3(_point, device, nv);
					}
					catch(RuntimeException exp)
					{
						// One failed read or update is logged and skips the remaining variables
						// for that cycle; the loop then sleeps and tries all seven again.
						device.log.trace("Unable to read proxy points: " + exp);
					}

					try
					{
						// The poll rate is taken in seconds and read again every cycle, so a rate
						// of 5 waits 5000 ms. An interrupt is only logged, and polling goes on.
						Thread.sleep(device.getGraphicsPollRate() * 1000);
					}
					catch(InterruptedException exp)
					{
						device.log.trace("Unable to read proxy points based on polling frequency..");
					}
				}
			}
		};
		// t is assigned before start, so the new thread passes its identity check on its first
		// pass.
		t = new Thread(r);
		t.start();
	}

	/**
	 * EffectOcc ordinals outside -1 to 3 are replaced by the DEFAULT ordinal, so 7 becomes
	 * DEFAULT. Mode outside 0 to 20 is replaced the same way and then cast to int, which
	 * truncates, so 4.9 gives 4. The fan, peripheral and reheat values are copied as floats.
	 */
	private final void updateAllFieldsRelatedToNvoCtlDataG1(BNetworkVariable nv, BLonVAVGraphicsPointExt _point)
	{
		int _value = ((BLonEnum) nv.get("EffectOcc")).getEnum().getOrdinal();
		if(_value > 3 || _value < -1)
			_value = BLonOccupancyEnum.DEFAULT.getOrdinal();

		BLonOccupancyEnum _lonOcc = BLonOccupancyEnum.make(_value);
		_point.set(BLonVAVGraphicsPointExt.effectiveOccupancyNew.getName(), _lonOcc);

		float mode = ((BLonFloat) nv.get("Mode")).getFloat();

		if(mode > 20 || mode < 0)
		{
			mode = BVAVDeviceModeEnum.DEFAULT.getOrdinal();
		}
		BVAVDeviceModeEnum _vavMode = BVAVDeviceModeEnum.make((int) mode);
		_point.set(BLonVAVGraphicsPointExt.deviceModeNew.getName(), _vavMode);

		float fan_status = ((BLonFloat) nv.get("FanOn")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.fanStatusNew.getName(), BFloat.make(fan_status));

		float peri = ((BLonFloat) nv.get("PeriphHeatOn")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.PeripheralStagesOnNew.getName(), BFloat.make(peri));

		float reheat = ((BLonFloat)nv.get("HeatStages")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.ReheatStagesOnNew.getName(), BFloat.make(reheat));
	}

	/**
	 * Copies the manualControl flag into deviceModeStatusNew.
	 */
	private final void updateAllFieldsRelatedToNvoNodeStatus(BNetworkVariable nv, BLonVAVGraphicsPointExt _point)
	{
		boolean _ctrlMode = ((BLonBoolean) nv.get("manualControl"))
		.getBoolean();
		_point.set(BLonVAVGraphicsPointExt.deviceModeStatusNew.getName(), BBoolean
				.make(_ctrlMode));
	}

	/**
	 * Each field is read as a float and set unchanged on its property. A missing field or a
	 * non-float value throws, and the polling loop logs it.
	 */
	private final void updateAllFieldsRelatedToNvoCtlDataG2(BNetworkVariable nv, BLonVAVGraphicsPointExt _point)
	{
		float temp_setpt = ((BLonFloat) nv.get("TempControlPt")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.effectiveTemperatureSetpointNew.getName(), BFloat.make(temp_setpt));

		float flow_setpt = ((BLonFloat) nv.get("BoxFlowControlPt"))
		.getFloat();
		_point.set(BLonVAVGraphicsPointExt.effectiveFlowSetpointNew.getName(), BFloat.make(flow_setpt));

		float spaceTemp = ((BLonFloat) nv.get("SpaceTemp")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.spaceTemperatureNew.getName(), BFloat.make(spaceTemp));

		float airFlow = ((BLonFloat) nv.get("BoxFlow")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.airFlowNew.getName(), BFloat.make(airFlow));

		float dmprPosition = ((BLonFloat) nv.get("DamperPos")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.damperPositionNew.getName(), BFloat.make(dmprPosition));

		float supplyPressure = ((BLonFloat) nv.get("SupplyTemp"))
		.getFloat();
		_point.set(BLonVAVGraphicsPointExt.supplyTemperatureNew.getName(), BFloat.make(supplyPressure));

		float spacehumidity = ((BLonFloat) nv.get("SpaceRH")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.spaceHumidityNew.getName(), BFloat.make(spacehumidity));

		float spaceco2 = ((BLonFloat) nv.get("SpaceCO2")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.spaceCO2New.getName(), BFloat.make(spaceco2));

		float disTemp = ((BLonFloat) nv.get("DischargeTemp")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.dischargeAirTemperatureNew.getName(), BFloat.make(disTemp));

		float fanspeed = ((BLonFloat) nv.get("FanSpd")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.fanSpeedNew.getName(), BFloat.make(fanspeed));

		float peripheralvalv = ((BLonFloat) nv.get("PeriphHeatPos")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.PeripheralHeatingValvePositionNew.getName(), BFloat.make(peripheralvalv));

		float reheatvalv = ((BLonFloat) nv.get("ReheatPos")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.ReheatValvePositionNew.getName(), BFloat.make(reheatvalv));
	}

	private final void updateAllFieldsRelatedToNvoTerminalLoad(BNetworkVariable nv, BLonVAVGraphicsPointExt _point)
	{
		float terminalLoad = ((BLonFloat) nv.get("levPercent")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.terminalLoadNew.getName(), BFloat.make(terminalLoad));
	}

	private final void updateAllFieldsRelatedToNvoOdTemp(BNetworkVariable nv, BLonVAVGraphicsPointExt _point)
	{
		float OutdoorTemp = ((BLonFloat) nv.get("tempP")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.outdoorAirTemperatureNew.getName(), BFloat.make(OutdoorTemp));
	}

	/**
	 * Each time field is cast from float to int, dropping any fraction. A month outside 0 to 12
	 * becomes 0 before BMonthEnum.make, so 13 gives 0 and 5.0 gives 5.
	 */
	private final void updateAllFieldsRelatedToNvoTime(BNetworkVariable nv, BLonVAVGraphicsPointExt _point)
	{
		float year = ((BLonFloat) nv.get("year")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.yearNew.getName(), BInteger.make((int) year));

		float month = ((BLonFloat) nv.get("month")).getFloat();

		if(month > 12 || month < 0)
		{
			month = 0;
		}
		BMonthEnum _month = BMonthEnum.make((int) month);

		_point.set(BLonVAVGraphicsPointExt.monthNew.getName(), _month);

		float day = ((BLonFloat) nv.get("day")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.dayNew.getName(), BInteger.make((int) day));

		float hour = ((BLonFloat) nv.get("hour")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.hourNew.getName(), BInteger.make((int) hour));

		float minute = ((BLonFloat) nv.get("minute")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.minuteNew.getName(), BInteger.make((int) minute));

		float second = ((BLonFloat) nv.get("second")).getFloat();
		_point.set(BLonVAVGraphicsPointExt.secondNew.getName(), BInteger.make((int) second));
	}

	/**
	 * Reads the output configuration at LOG_OUT_VAV_NV_INDEX to find which field of nv drives each
	 * stage. The enum tag is cut before its first "in" and lowercased, so a tag "Abcin" reads
	 * field "abc". If a tag has no "in", indexOf returns -1 and substring throws, which the
	 * polling loop logs.
	 */
	private final void updateAllFieldsRelatedToNvoIO3(
			BLonVAVGraphicsPointExt _p1, BAscLonVAV device, BNetworkVariable nv)
	{
		BNetworkConfig cfg = device.getNetworkConfig(LOG_OUT_VAV_NV_INDEX);

		// update peripheral stage...
		if(_p1.getPeripheralStagesConfigured() == 1)
		{
			String periStage = ((BLonEnum) cfg.get("PeriphHtgStg")).getEnum()
			.getTag();
			_p1.set("PeripheralStage1New", BBoolean.make((((BLonFloat) nv
					.get(periStage
							.substring(0, periStage.indexOf("in"))
							.toLowerCase()))).getDataAsBoolean()));
		}

		// Runs once per configured reheat stage. A count of 2 reads HtgStg1 and HtgStg2 and sets
		// ReheatStage1New and ReheatStage2New; a count of 0 or less sets nothing.
		for(int x = 1; x <= _p1.getReheatStagesConfigured(); x++)
		{
			String reheatStage = ((BLonEnum) cfg.get("HtgStg" + x))
			.getEnum().getTag();
			boolean val = (((BLonFloat) nv.get(reheatStage.substring(0,
					reheatStage.indexOf("in")).toLowerCase()))).getDataAsBoolean();

			_p1.set("ReheatStage" + (x) + "New", BBoolean.make(val));
		}
	}

	public void started() throws Exception
	{
		super.started();
	}

	static Class class_(String s, boolean isArray)
	{
		try
		{
			Class cls = Class.forName(s);
			if(!isArray)
				cls = cls.getComponentType();
			return cls;
		}
		catch(ClassNotFoundException e)
		{
			String message = e.getMessage();
			throw new NoClassDefFoundError(message);
		}
	}

	public BLonVAVProxyPoint()
	{
		enableThread();
		// t starts as an unstarted thread with no task, so it is never null before the first
		// subscribe replaces it.
		t = new Thread();
	}

	private final void enableThread()
	{
		runThread = true;
	}

	private volatile Thread t;
	private volatile boolean runThread;
	public static final Type TYPE;
	private static final String NVO_CTL_DATA_G1 = "nvoCtlDataG1";
	private static final String NVO_CTL_DATA_G2 = "nvoCtlDataG2";
	private static final String NVO_TERMINAL_LOAD = "nvoTerminalLoad";
	private static final String NVO_TIME = "nvoTime";
	private static final String NVO_NODE_STATUS = "nvoNodeStatus";
	private static final String NVO_OUTDOOR_TEMP = "nvoOdTemp";
	private static final String NVO_IO3 = "nvoIO3";
	private static final int LOG_OUT_VAV_NV_INDEX = 67;
	static Class proxyPointClass;

	static
	{
		TYPE = Sys.loadType(proxyPointClass == null ? (proxyPointClass = class_(
				"[Lcom.honeywell.ascot.graphics.BLonVAVProxyPoint;",
				false)) : proxyPointClass);
	}
}
