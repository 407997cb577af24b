/*
 * Provides the LonWorks version of the Stryker batch-operations view. Loading sets the network
 * label text before the shared load runs. The device table is filled from devices found under a
 * Lon network or device folder. Each operation enum value maps to the job type that carries it
 * out.
 */
package com.honeywell.ascot.views;

import com.honeywell.ascot.device.BAscLonDownloadJob;
import com.honeywell.ascot.device.BAscLonUploadJob;
import com.honeywell.ascot.device.BAscSetToAutoModeJob;
import com.honeywell.ascot.device.BAscotLonDevice;
import com.honeywell.ascot.enums.BStrykerBatchJobOpEnum;
import com.honeywell.ascot.util.LonBatchOperationsUtil;

import javax.baja.lonworks.BLonDeviceFolder;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.table.DefaultTableModel;

/**
 * Lon Stryker Batch Operations View Class
 *
 */
public class BLonStrykerBatchOperationsView extends BStrykerBatchOperations {
	
	public static final Type TYPE = Sys.loadType(BLonStrykerBatchOperationsView.class);
					
	public Type getType() { return TYPE; }
	
	protected void doLoadValue(final BObject value, final Context cx) throws Exception {
		// Assigned before the superclass load runs, so the label text is already set while
		// super.doLoadValue executes.
		strNetwork = lx.getText("BSpyderDeviceManager.lonNetwork.name");
		super.doLoadValue(value, cx);
	}
	
	@Override
	protected void populateDeviceList(DefaultTableModel dtm, BComponent values, int tableColumnCount){
		if (values instanceof BLonNetwork) {
			BLonNetwork network = (BLonNetwork) values;
			// The util is given this view and fills its device list, which the loop below reads.
			LonBatchOperationsUtil.getDeviceListUnderNetwork(network, this);
		}
		else if(values instanceof BLonDeviceFolder) {
			BLonDeviceFolder folder = (BLonDeviceFolder) values;
			LonBatchOperationsUtil.getDeviceListUnderLonFolder(folder, this);
		}
		String tableEntry = "";
		for(Object tempObject : getDeviceList()){
			Object[] row = new Object[tableColumnCount];
			// Every listed device is cast to BAscotLonDevice.
			BAscotLonDevice lonDevice=(BAscotLonDevice)tempObject; 
			String[] pathNames = lonDevice.getSlotPath().getNames();
			String newPath = "";
			if (null != pathNames) {
				// Starts at index 1, skipping the first path name: names [a, b, c] build "b/c/".
				for(int i=1;i<pathNames.length;i++)
				{
					newPath = newPath + pathNames[i] + '/';
				} 

			}
			tableEntry = newPath;
			// Drops the trailing slash, so "b/c/" becomes "b/c".
			row[0]=tableEntry.substring(0, tableEntry.length() - 1);
			row[1]=lonDevice.getDownloadStatus().getString();
			row[2]=lx.getText("StrykerBatchOperations.Message.Loading");
			dtm.addRow(row);
		}
		lblCountValue.setText(String.valueOf(getDeviceList().size()));
			//Managing Device Status while opening the view
		updateModeStatusValue(this.getDeviceList());
	}
	
	@Override
	public Type getBatchOpJobType(BStrykerBatchJobOpEnum Operation) {
		Type jobType=null;
		// Ordinals 0, 1 and 2 select download, upload and set-to-auto-mode jobs; any other ordinal
		// returns null.
		switch(Operation.getOrdinal()){
		case 0:jobType=BAscLonDownloadJob.TYPE;
			break;
		case 1:jobType=BAscLonUploadJob.TYPE;
			break;
		case 2:jobType=BAscSetToAutoModeJob.TYPE;
			break;
		}
		return jobType;
	}
	
}
