package com.honeywell.ascot.beans.onlineOperations.alarms;

import com.honeywell.ascot.beans.BHonBoolean;
import com.honeywell.ascot.beans.BHonString;

/**
* AlarmConfigBean defines a cell's alarm status bean.
*/
public interface IAlarmConfigBean
	{

	/**
	 * Getter method
	 */
	public BHonString getDetails();

	/**
	 * Setter method
	 */
	public void setDetails(BHonString details);

	/**
	 * Getter method
	 */
	public BHonString getError();

	/**
	 * Setter method
	 */
	public void setError(BHonString error);

	/**
	 * Getter method
	 */
	public BHonBoolean getState();

	/**
	 * Setter method
	 */
	public void setState(BHonBoolean state);

	/**
	 * Getter method
	 */
	public BHonString getTypeOfError();

	/**
	 * Setter method
	 */
	public void setTypeOfError(BHonString typeOfError);
	}
