package com.honeywell.ascot.beans;

/**
 * Returns the accessory loop with the given name, typed as IAccessoryLoopBean.
 */
public interface IMainAccessoryLoopBean
{
	public IAccessoryLoopBean getAccessoryLoop(String AccessoryLoopbeanName);
}
