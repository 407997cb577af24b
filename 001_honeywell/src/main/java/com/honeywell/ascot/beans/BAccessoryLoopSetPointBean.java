/*
 * Holds the float settings for an accessory loop's setpoint: one value each for occupied, standby
 * and unoccupied, plus minimum and maximum reset sensor values and minimum and maximum reset
 * amounts. It is a plain property container. Each getter and setter pairs with one Baja property
 * whose default is a new BHonFloat. Nothing here checks that a minimum stays below its maximum or
 * links the values to each other.
 */
package com.honeywell.ascot.beans;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BAccessoryLoopSetPointBean extends BAscotBean implements IAscotBean
{
	public BHonFloat getOccupied()
	{
		return (BHonFloat)get(occupied);
	}

	public void setOccupied(BHonFloat occupied)
	{
		set(this.occupied, occupied, null);
	}

	public BHonFloat getStandBy()
	{
		return (BHonFloat)get(standBy);
	}

	public void setStandBy(BHonFloat standBy)
	{
		set(this.standBy, standBy, null);
	}

	public BHonFloat getUnOccupied()
	{
		return (BHonFloat)get(unOccupied);
	}

	public void setUnOccupied(BHonFloat unOccupied)
	{
		set(this.unOccupied, unOccupied, null);
	}

	public BHonFloat getMinResetSensorValue()
	{
		return (BHonFloat)get(minResetSensorValue);
	}

	public void setMinResetSensorValue(BHonFloat minResetSensorValue)
	{
		set(this.minResetSensorValue, minResetSensorValue, null);
	}

	public BHonFloat getMaxResetSensorValue()
	{
		return (BHonFloat)get(maxResetSensorValue);
	}

	public void setMaxResetSensorValue(BHonFloat maxResetSensorValue)
	{
		set(this.maxResetSensorValue, maxResetSensorValue, null);
	}

	public BHonFloat getMinResetAmount()
	{
		return (BHonFloat)get(minResetAmount);
	}

	public void setMinResetAmount(BHonFloat minResetAmount)
	{
		set(this.minResetAmount, minResetAmount, null);
	}

	public BHonFloat getMaxResetAmount()
	{
		return (BHonFloat)get(maxResetAmount);
	}

	public void setMaxResetAmount(BHonFloat maxResetAmount)
	{
		set(this.maxResetAmount, maxResetAmount, null);
	}

	/**
	 * All seven properties have flags 0 and no facets, so no units or limits are attached here.
	 */
	public static final Property occupied = newProperty(0, new BHonFloat(), null);
	public static final Property standBy = newProperty(0, new BHonFloat(), null);
	public static final Property unOccupied = newProperty(0, new BHonFloat(), null);
	public static final Property minResetSensorValue = newProperty(0, new BHonFloat(), null);
	public static final Property maxResetSensorValue = newProperty(0, new BHonFloat(), null);
	public static final Property minResetAmount = newProperty(0, new BHonFloat(), null);
	public static final Property maxResetAmount = newProperty(0, new BHonFloat(), null);

	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BAccessoryLoopSetPointBean.class);
}
