package com.honeywell.ascot.beans;

import com.honeywell.ascot.network.INetworkParam;

/**
 * Holds two network parameters, an object id and an object request, with a getter and setter for
 * each.
 */
public interface IManualModeParam 
{
  INetworkParam getObjectId();
  INetworkParam getObjectRequest();
  
  void setObjectId(INetworkParam objectIdParam);
  void setObjectRequest(INetworkParam objectRequestParam);
}
