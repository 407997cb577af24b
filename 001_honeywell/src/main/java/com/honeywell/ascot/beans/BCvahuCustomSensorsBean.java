/*
 * Reuses the VAV custom sensor bean but overrides the sensor count, so it always reports two
 * custom sensors.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BCvahuCustomSensorsBean extends BVavCustomSensorsBean
{
	public int getNoOfCustomSensors()										{ return 2; }
	
	
	public Type getType()													{ return TYPE; }
	public static final Type TYPE = Sys.loadType(BCvahuCustomSensorsBean.class);
}
