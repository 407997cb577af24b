package com.honeywell.ascot.beans;

/**
 * Gets and replaces a device's BMainAccessoryLoopBean.
 */
public interface IMainAccessoryLoopDeviceBean  
{
	public BMainAccessoryLoopBean getAccessoryLoop();
	public void setAccessoryLoop(BMainAccessoryLoopBean mainAccesssoryLoopBean);
	
}
