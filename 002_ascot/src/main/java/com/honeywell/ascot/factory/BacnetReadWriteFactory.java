package com.honeywell.ascot.factory;

import com.honeywell.ascot.network.read.BacnetNetworkInterfaceReadOffline;
import com.honeywell.ascot.network.read.BacnetNetworkInterfaceReadOnline;
import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.network.write.BacnetNetworkInterfaceWriteOffline;
import com.honeywell.ascot.network.write.BacnetNetworkInterfaceWriteOnline;
import com.honeywell.ascot.network.write.IWrite;

/**
 * This Class responsible for returning the Read/ Write Modules for Read / write operations over BACnet.
 */
public class BacnetReadWriteFactory implements IReadWriteFactory {
	
	/**
	 * The object for this class.
	 */
	private static BacnetReadWriteFactory objReadWriteFactory = null;
	
	/**
	 * This method returns instance of {@link IReadWriteFactory}
	 * @return {@link IReadWriteFactory}
	 */
	public static IReadWriteFactory getInstance(){
		// The single instance is created on the first call and every later call returns that same
		// object.
		if(objReadWriteFactory == null){
			objReadWriteFactory = new BacnetReadWriteFactory();
		}
		return objReadWriteFactory;
	}

	/**
	 * This constructor creates BacnetReadWriteFactory object
	 */
	private BacnetReadWriteFactory(){

	}

	/**
	 * This method creates NetworkInterfaceReadOnline object
	 */
	public IRead getNetworkInterfaceReadOnline() {
		// A new reader is built on every call, so callers never share read state through this
		// factory.
		return new BacnetNetworkInterfaceReadOnline();
	}

	/**
	 * This method creates NetworkInterfaceWriteOnline object
	 */
	public IWrite getNetworkInterfaceWriteOnline() {
		// A new writer is built on every call; the online and offline modules are separate classes
		// and are never swapped for each other.
		return new BacnetNetworkInterfaceWriteOnline();
	}

	/**
	 * This method creates NetworkInterfaceReadOffline object
	 */
	public IRead getNetworkInterfaceReadOffline() {
		// The offline reader is a separate class from the online one, so the caller picks the mode
		// by choosing which method to call.
		return new BacnetNetworkInterfaceReadOffline();
	}

	/**
	 * This method creates NetworkInterfaceWriteOffline object
	 */
	public IWrite getNetworkInterfaceWriteOffline() {
		return new BacnetNetworkInterfaceWriteOffline();
	}
}
