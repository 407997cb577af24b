package com.honeywell.ascot.beans;

/**
 * Reads and writes a shared-input choice and a main-application-output choice, each stored as
 * BHonEnum.
 */
public interface IAccessoryLoopInputBean 
{
	public BHonEnum getSharedInput();
	public void setSharedInput(BHonEnum sharedInput);
	public BHonEnum getMainApplicationOutput();
	public void setMainApplicationOutput(BHonEnum mainApp);

}
