/*
 * Groups the six inputs an accessory loop configures: three analog inputs (main sensor, reset
 * sensor, setpoint) and three digital inputs (occupancy status, loop disable, floating sync). Each
 * is a Baja property whose default is a new bean. After the base constructor runs, the constructor
 * gives each one a display name. getInputNameForError builds a lexicon key from the parent's name
 * and this bean's name to look up an input name for error text.
 */
package com.honeywell.ascot.beans;

import com.honeywell.ascot.beans.io.inputs.BInputsConfigurationBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

public class BAccessoryLoopInputsConfigurationBean extends BInputsConfigurationBean implements IAscotBean
{
	public BAccessoryLoopAnalogInputBean getMainSensor()
	{
		return (BAccessoryLoopAnalogInputBean)get(mainSensor);
	}

	public void setMainSensor(BAccessoryLoopAnalogInputBean mainSensor)
	{
		set(this.mainSensor, mainSensor, null);
	}

	public BAccessoryLoopDigitalInputBean getOccupancyStatus()
	{
		return (BAccessoryLoopDigitalInputBean)get(occupancyStatus);
	}

	public void setOccupancyStatus(BAccessoryLoopDigitalInputBean occupancyStatus)
	{
		set(this.occupancyStatus, occupancyStatus, null);
	}

	public BAccessoryLoopAnalogInputBean getResetSensor()
	{
		return (BAccessoryLoopAnalogInputBean)get(resetSensor);
	}

	public void setResetSensor(BAccessoryLoopAnalogInputBean resetSensor)
	{
		set(this.resetSensor, resetSensor, null);
	}

	public BAccessoryLoopAnalogInputBean getSetPoint()
	{
		return (BAccessoryLoopAnalogInputBean)get(setPoint);
	}

	public void setSetPoint(BAccessoryLoopAnalogInputBean setPoint)
	{
		set(this.setPoint, setPoint, null);
	}

	public BAccessoryLoopDigitalInputBean getLoopDisable()
	{
		return (BAccessoryLoopDigitalInputBean)get(loopDisable);
	}

	public void setLoopDisable(BAccessoryLoopDigitalInputBean loopDisable)
	{
		set(this.loopDisable, loopDisable, null);
	}

	/**
	 * @return Returns the floatingSyncInput.
	 */
	public BAccessoryLoopDigitalInputBean getFloatingSyncInput()
	{
		return (BAccessoryLoopDigitalInputBean)get(floatingSyncInput);
	}
	/**
	 * @param floatingSyncInput The floatingSyncInput to set.
	 */
	public void setFloatingSyncInput(BAccessoryLoopDigitalInputBean floatingSyncInput)
	{
		set(this.floatingSyncInput, floatingSyncInput, null);
	}

	/**
	 * The digital defaults receive their hidden "Undefined" shared-input and main-output enums
	 * from BAccessoryLoopDigitalInputBean's own constructor.
	 */
	public static final Property mainSensor = newProperty(0, new BAccessoryLoopAnalogInputBean(), null);
	public static final Property occupancyStatus = newProperty(0, new BAccessoryLoopDigitalInputBean(), null);
	public static final Property resetSensor = newProperty(0, new BAccessoryLoopAnalogInputBean(), null);
	public static final Property setPoint = newProperty(0, new BAccessoryLoopAnalogInputBean(), null);
	public static final Property loopDisable = newProperty(0, new BAccessoryLoopDigitalInputBean(), null);
	public static final Property floatingSyncInput = newProperty(0, new BAccessoryLoopDigitalInputBean(), null);

	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BAccessoryLoopInputsConfigurationBean.class);

	/**
	 * Display name applied to the floating sync input in the constructor, kept as a public
	 * constant rather than a literal.
	 */
	public static final String FLOATING_SYNC_NAME = "Sync Input";

	/**
	 * The key is parentName.thisName.rangeString.inputName: parent "loop1", this bean "inputs" and
	 * range "mainSensor" give "loop1.inputs.mainSensor.inputName". The bean must have a parent, or
	 * getParent().getName() fails.
	 */
	public String getInputNameForError(String rangeString, Lexicon lex)
	{
		return lex.getText(this.getParent().getName() + '.' + this.getName() + '.' + rangeString + ".inputName");
	}

	/**
	 * Stores each label in the input bean's inputName value. BAccessoryLoopDigitalInputBean uses
	 * that value when it builds assignment entries.
	 */
	public BAccessoryLoopInputsConfigurationBean()
	{
		super();			
		getMainSensor().getInputName().setValue("Main Sensor");
		getResetSensor().getInputName().setValue("Reset Sensor");
		getLoopDisable().getInputName().setValue("Loop Disable");
		getOccupancyStatus().getInputName().setValue("Occ Status");
		getSetPoint().getInputName().setValue("Setpoint");
		getFloatingSyncInput().getInputName().setValue(FLOATING_SYNC_NAME);
	}

}
