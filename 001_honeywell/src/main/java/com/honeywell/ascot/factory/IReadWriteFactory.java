package com.honeywell.ascot.factory;

import com.honeywell.ascot.network.read.IRead;
import com.honeywell.ascot.network.write.IWrite;

/**
 * Gives separate read and write handlers for online and offline use; protocol-specific classes
 * named LonReadWriteFactory or BacnetReadWriteFactory are found by ReadWriteFactoryManager.
 */
public interface IReadWriteFactory {

	/**
	 * This method is used for getting the read handler
	 * @return
	 */
	IRead getNetworkInterfaceReadOnline();
	
	/**
	 * This method is for getting the write handler object in online
	 * @return
	 */
	IWrite getNetworkInterfaceWriteOnline();
	
	/**
	 * This method is for getting the read handler object in offline
	 * @return
	 */
	IRead getNetworkInterfaceReadOffline();
	
	/**
	 * This method is used for getting the offline write handler object
	 * @return
	 */
	IWrite getNetworkInterfaceWriteOffline();
		
}
