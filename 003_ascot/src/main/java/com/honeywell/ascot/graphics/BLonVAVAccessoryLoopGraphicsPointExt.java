/*
 * Supplies a LON VAV device's fixed network-variable indexes to the accessory-loop graphics base
 * class, and resolves custom sensor names against the device's universal-input configurations. The
 * getters return the same numbers held in the constants below. Name lookups for I/O are handed to
 * the static helper on BLonVAVGraphicsPointExt.
 */
package com.honeywell.ascot.graphics;

import javax.baja.lonworks.BLonDevice;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLonVAVAccessoryLoopGraphicsPointExt extends BAccessoryLoopGraphicsPointExt
{
	public Type getType()
	{
		return TYPE;
	}

	public int getLogInAccNvIndex()
	{
		return 66;
	}

	public int getCustSensor1NvIndex()
	{
		return 69;
	}

	public int getCustSensor2NvIndex()
	{
		return 70;
	}

	public int getLogOutAccNvIndex()
	{
		return 65;
	}

	public int getLogInLocalNvIndex()
	{
		return 60;
	}

	protected String getUserDefinedNameForIO(BLonDevice dev, String nci,
			String tag) throws Exception
	{
		return BLonVAVGraphicsPointExt.getUserDefinedNameForIO(dev, nci, tag);
	}

	/**
	 * Maps the result of getActualTagIndex to one of four configurations, UI1_NV_INDEX to
	 * UI4_NV_INDEX; for any other result netConfig stays null. Only names starting with "UI_" are
	 * replaced, by the tag of that configuration's "type" enum. Any other name comes back
	 * unchanged.
	 */
	protected String getActualNCITag(String customSensorIndex, BLonDevice dev)
	{
		BNetworkConfig netConfig = null;

		switch(BLonVAVGraphicsPointExt.getActualTagIndex(customSensorIndex))
		{
		case 1:
			netConfig = dev.getNetworkConfig(48);
			break;
		case 2:
			netConfig = dev.getNetworkConfig(49);
			break;
		case 3:
			netConfig = dev.getNetworkConfig(50);
			break;
		case 4:
			netConfig = dev.getNetworkConfig(51);
			break;
		}

		if(customSensorIndex.startsWith("UI_"))
		{
			return ((BLonEnum) netConfig.get("type")).getEnum().getTag();
		}
		return customSensorIndex;
	}

	public static final Type TYPE;
	private static final int LOG_IN_ACC_NV_INDEX = 66;
	private static final int CUST_SENSOR1_NV_INDEX = 69;
	private static final int CUST_SENSOR2_NV_INDEX = 70;
	private static final int LOG_OUT_ACC_NV_INDEX = 65;
	private static final int LOG_IN_LOCAL_NV_INDEX = 60;
	private static final int UI1_NV_INDEX = 48;
	private static final int UI2_NV_INDEX = 49;
	private static final int UI3_NV_INDEX = 50;
	private static final int UI4_NV_INDEX = 51;
	static Class typeClass;

	static
	{
		// typeClass is still null when this first runs, so class_ resolves the class once and
		// caches it in typeClass.
		TYPE = Sys.loadType(typeClass == null ? (typeClass = class_(
				"[Lcom.honeywell.ascot.graphics.BLonVAVAccessoryLoopGraphicsPointExt;",
				false)) : typeClass);
	}

	static Class class_(String s, boolean isArray)
	{
		try
		{
			// With isArray false the name must be an array descriptor, since only then does
			// getComponentType() return a non-null class.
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
}
