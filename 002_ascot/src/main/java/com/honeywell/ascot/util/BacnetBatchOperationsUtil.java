/*
 * Collects the BAscotBacnetDevice instances under a BACnet network or device folder and hands the
 * list to a batch operations view through setDeviceList. A network is scanned one level deep, and
 * a folder is scanned recursively.
 */
package com.honeywell.ascot.util;

import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.views.BBacnetStrykerBatchOperationsView;

import java.util.ArrayList;

import javax.baja.bacnet.BBacnetDeviceFolder;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.driver.BDevice;
import javax.baja.sys.BComponent;

public class BacnetBatchOperationsUtil {

   
   public static void testMethod(){
      
      
   }
   
   public static void getDeviceListUnderNetwork(BBacnetNetwork network, BBacnetStrykerBatchOperationsView view){
      ArrayList deviceList = new ArrayList();
      // Only the network's direct devices are checked, so devices inside nested folders are not
      // collected here.
      BDevice[] devices = network.getDevices();
      
      for (int i = 0 ; i  < devices.length ; i++){
         if (devices[i] instanceof BAscotBacnetDevice)
            deviceList.add(devices[i]);
      }
      
      view.setDeviceList(deviceList);
   }
   
   /**
    * Creates the list, lets the recursive overload fill it, and only then passes it to the view,
    * which gets the whole result in one call.
    */
   public static void getDeviceListUnderBacnetFolder(BBacnetDeviceFolder bacnetFolder, BBacnetStrykerBatchOperationsView view){
      ArrayList deviceList = new ArrayList();
      getDeviceListUnderBacnetFolder(bacnetFolder,deviceList);
      view.setDeviceList(deviceList);
   }
   
   private static final void getDeviceListUnderBacnetFolder(BBacnetDeviceFolder bacnetFolder, ArrayList deviceList) {
      BComponent[] subComponents = bacnetFolder.getChildComponents();
      for (int i = 0 ; i  < subComponents.length ; i++){
         if (subComponents[i] instanceof BAscotBacnetDevice)
            deviceList.add(subComponents[i]);
         else if (subComponents[i].getType().equals(BBacnetDeviceFolder.TYPE))
            getDeviceListUnderBacnetFolder((BBacnetDeviceFolder)subComponents[i], deviceList);
      }
   }
}
