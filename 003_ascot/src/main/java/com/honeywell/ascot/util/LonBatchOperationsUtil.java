/*
 * Gathers the BAscotLonDevice instances under a LonWorks network or device folder and hands them
 * as one list to a batch operations view. For a network, only the array returned by getDevices is
 * checked. For a folder, the private overload walks the child components recursively, adding
 * devices and descending into nested BLonDeviceFolder children, so one shared list fills in visit
 * order.
 */
package com.honeywell.ascot.util;

import com.honeywell.ascot.device.BAscotLonDevice;
import com.honeywell.ascot.views.BLonStrykerBatchOperationsView;

import java.util.ArrayList;

import javax.baja.driver.BDevice;
import javax.baja.lonworks.BLonDeviceFolder;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.sys.BComponent;

public class LonBatchOperationsUtil {
	
	
	public static void getDeviceListUnderNetwork(BLonNetwork lonNetwork, BLonStrykerBatchOperationsView lonStrykerBatchOperationsView)
	{
		// Raw ArrayList. An empty network gives an empty list, which is still passed to the view.
		ArrayList list = new ArrayList();
		
		BDevice[] devices = lonNetwork.getDevices();
		for(int i=0; i<devices.length; i++)
		{
			if(devices[i] instanceof BAscotLonDevice)
				list.add(devices[i]);
		}
		lonStrykerBatchOperationsView.setDeviceList(list);
	}
	


	public static void testMethod()
	{
	}
	
	/**
	 * The list reaches the view only after the whole folder tree has been walked.
	 */
	public static void getDeviceListUnderLonFolder(BLonDeviceFolder lonFolder, BLonStrykerBatchOperationsView lonStrykerBatchOperationsView)
	{
		ArrayList list = new ArrayList();
		
		getDeviceListUnderLonFolder(lonFolder, list);
		
		lonStrykerBatchOperationsView.setDeviceList(list);
	}
	
	// Collects Ascot devices from the folder, descending into nested device folders
	private static final void getDeviceListUnderLonFolder(BLonDeviceFolder lonFolder, ArrayList list)
	{
		// Only direct children are fetched here; deeper levels come from the recursive call.
		BComponent[] compArray = lonFolder.getChildComponents();
		for(int i=0; i<compArray.length; i++)
		{
			// The instanceof checks include subclasses of BAscotLonDevice and of
			// BLonDeviceFolder, like the instanceof check used for the network.
			if(compArray[i] instanceof BAscotLonDevice)
				list.add(compArray[i]);
			else if(compArray[i] instanceof BLonDeviceFolder)
				getDeviceListUnderLonFolder((BLonDeviceFolder)compArray[i], list);
		}
	}

}
