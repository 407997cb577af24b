/*
 * Batch operations view for BACnet networks and device folders. It fills its device table from the
 * selected tree node, one row per BAscotBacnetDevice. When the load starts, the view picks the
 * network caption and the auto-mode caption from the lexicon. It also maps each batch operation to
 * the job type that carries it out.
 */
package com.honeywell.ascot.views;

import com.honeywell.ascot.device.BAscBacnetDownloadJob;
import com.honeywell.ascot.device.BAscBacnetUploadJob;
import com.honeywell.ascot.device.BAscSetOutputsToAutoJob;
import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.honeywell.ascot.enums.BStrykerBatchJobOpEnum;
import com.honeywell.ascot.util.BacnetBatchOperationsUtil;

import java.util.Iterator;

import javax.baja.bacnet.BBacnetDeviceFolder;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.table.DefaultTableModel;

public class BBacnetStrykerBatchOperationsView extends BStrykerBatchOperations
{

   /*-
   class BBacnetStrykerBatchOperationsView
   {
   }
   -*/


//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BBacnetStrykerBatchOperationsView.class);

   protected void doLoadValue(BObject object, Context context) throws Exception
   {
      
      // This value is set before the superclass load runs, and the auto-mode caption is set after
      // it.
      strNetwork = lx.getText("StrykerBatchOperations.bacnetNetwork.name");
      super.doLoadValue(object, context);
      setCaptionForSetAutoMode( lx.getText("StrykerBatchOperations.Outputs.Auto"));
   }
   
   /**
    * Both helper calls store their result through setDeviceList, so the loop below reads the list
    * they just built. Each row needs index 2, so columnCount must be at least 3.
    */
   protected void populateDeviceList(DefaultTableModel tableModel, BComponent treeNode, int columnCount){
      if (treeNode instanceof BBacnetNetwork){
         BacnetBatchOperationsUtil.getDeviceListUnderNetwork((BBacnetNetwork)treeNode, this);
      }
      if (treeNode instanceof BBacnetDeviceFolder){
         BacnetBatchOperationsUtil.getDeviceListUnderBacnetFolder((BBacnetDeviceFolder)treeNode, this);
      }
       
      String slotPath="";
      Iterator deviceIterator = getDeviceList().iterator();
      
      
      while (deviceIterator.hasNext()){
         Object[] rowdata = new Object[columnCount];
         
         BAscotBacnetDevice device = (BAscotBacnetDevice)deviceIterator.next();
         SlotPath devicePath = device.getSlotPath();
         String[] names = devicePath.getNames();
         slotPath="";
         for (int i = 1 ; names != null && i < names.length ; i++){
            slotPath += names[i] + '/';
         }
         slotPath = slotPath.substring(0, slotPath.length()-1);
         rowdata[0] = slotPath;
         // The two status columns show a loading text until updateModeStatusValue fills them in.
         rowdata[1] = lx.getText("StrykerBatchOperations.Message.Loading");
         rowdata[2] = lx.getText("StrykerBatchOperations.Message.Loading");
         tableModel.addRow(rowdata);
      }
      lblCountValue.setText(String.valueOf(getDeviceList().size()));
      
      updateModeStatusValue(getDeviceList());
      
   }
   

   public Type getBatchOpJobType(BStrykerBatchJobOpEnum jobOp) {
      // Ordinal 0 maps to the download job, 1 to the upload job and 2 to the set-outputs-to-auto
      // job. Any other ordinal returns null.
      switch(jobOp.getOrdinal()){
         case 0:
            return BAscBacnetDownloadJob.TYPE;
            
         case 1:
            return BAscBacnetUploadJob.TYPE;
            
         case 2:
            return BAscSetOutputsToAutoJob.TYPE;
            
      }
      return null;
   }
}
