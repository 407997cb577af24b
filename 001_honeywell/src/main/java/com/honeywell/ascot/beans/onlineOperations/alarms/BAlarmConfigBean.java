/*
 * Holds one alarm entry as framework properties: details, error text, a boolean state, an error
 * type and an integer bit position. Each getter reads its slot with get or getInt and each setter
 * writes it with set or setInt, so values live in the component's slots rather than in Java
 * fields.
 */
package com.honeywell.ascot.beans.onlineOperations.alarms;

import com.honeywell.ascot.beans.BAscotBean;
import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;
import com.honeywell.ascot.beans.IAscotBean;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
* AlarmConfigBean defines a cell's alarm status bean.
*/
public class BAlarmConfigBean extends BAscotBean implements IAlarmConfigBean, IAscotBean
	{

	/*-
	 AX.javadoc.before {
	 	 Error Details
	 }
	 -*/
	public static final Property details = newProperty(0, new BHonString(), null);

	/*-
	 AX.javadoc.before {
	 	 Error
	 }
	 -*/
	public static final Property error = newProperty(0, new BHonString(), null);

	/*-
	 AX.javadoc.before {
	 	 State
	 }
	 -*/
	public static final Property state = newProperty(0, new BHonBoolean(), null);

	/*-
	 AX.javadoc.before {
	 	 Type of Error
	 }
	 -*/
	public static final Property typeOfError = newProperty(0, new BHonString(), null);

	/*-
	 AX.javadoc.before {
	 	 BitPos
	 }
	 -*/
	public static final Property bitPos = newProperty(0, -1, null);

	public BHonString getDetails()
	{
		return (BHonString) get(details);
	}

	public void setDetails(BHonString v)
	{
		set(details, v, null);
	}

	public BHonString getError()
	{
		return (BHonString) get(error);
	}

	public void setError(BHonString v)
	{
		set(error, v, null);
	}

	/**
	 * The cast holds because setState accepts only a BHonBoolean.
	 */
	public BHonBoolean getState()
	{
		return (BHonBoolean) get(state);
	}

	public void setState(BHonBoolean v)
	{
		set(state, v, null);
	}

	public BHonString getTypeOfError()
	{
		return (BHonString) get(typeOfError);
	}

	public void setTypeOfError(BHonString v)
	{
		set(typeOfError, v, null);
	}

	/**
	 * Reads the plain int slot, which is -1 until setBitPos stores another value.
	 */
	public int getBitPos()
	{
		return getInt(bitPos);
	}

	public void setBitPos(int v)
	{
		setInt(bitPos, v, null);
	}

	/**
	 * Loaded once when the class is initialised; getType returns this same instance for every
	 * bean.
	 */
	public static final Type TYPE = Sys
			.loadType(BAlarmConfigBean.class);

	/**
	 * Every property starts at its declared default; nothing is set here.
	 */
	public BAlarmConfigBean()
		{

		}

	public Type getType()
		{
		return TYPE;
		}

	}
