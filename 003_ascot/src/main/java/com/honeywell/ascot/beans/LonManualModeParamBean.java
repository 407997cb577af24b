package com.honeywell.ascot.beans;

import com.honeywell.ascot.network.INetworkParam;

/**
 * A plain holder for the two network parameters used to read and write manual mode; both stay null
 * until their setters are called.
 */
public class LonManualModeParamBean implements IManualModeParam
{
	/**
	 * <b>objectId </b> and <b>objectRequest </b> are used to read and write the manual mode status.
	 */
	private INetworkParam objectId;

	/**
	 * Has no default; getObjectRequest returns null until setObjectRequest is called.
	 */
	private INetworkParam objectRequest;

	@Override
	public INetworkParam getObjectId()
	{
		return objectId;
	}

	@Override
	public INetworkParam getObjectRequest()
	{
		return objectRequest;
	}

	public void setObjectId(final INetworkParam objectId)
	{
		this.objectId = objectId;
	}

	public void setObjectRequest(final INetworkParam objectRequest)
	{
		this.objectRequest = objectRequest;
	}
}
