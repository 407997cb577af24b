package com.honeywell.ascot.network;

/**
 * <p>
 * The interface INetworkParam specifies the network parameter to use when reading
 * from and writing to the network.
 */ 

public interface INetworkParam
{

}
