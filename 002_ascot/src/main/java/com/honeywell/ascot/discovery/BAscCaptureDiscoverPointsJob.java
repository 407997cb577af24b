/*
 * Captures BACnet points for later offline use. It runs the inherited point discovery, keeps only
 * the analog, binary and multi-state objects, and rebuilds each one as a BAscDiscoveryPoint. For
 * each point it then asks the device for facets and a point table and stores both on the point.
 * The folder of points is written as a zipped value document in the station home, where
 * BAscOfflinePointsDiscoverJob can decode it and answer lookups without the device. A cancel sets
 * cancelFlag, which is polled between the per-point steps.
 */
package com.honeywell.ascot.discovery;

import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.tridium.bacnet.job.BBacnetDiscoverPointsJob;
import com.tridium.bacnet.job.BDiscoveryPoint;
import com.tridium.bacnet.job.BDiscoveryPointTable;

import java.io.File;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.io.ValueDocEncoder;
import javax.baja.job.BJobState;
import javax.baja.job.JobCancelException;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BUnrestrictedFolder;

public class BAscCaptureDiscoverPointsJob extends BBacnetDiscoverPointsJob {

    /**
     * Descriptions that start with this prefix are replaced with an empty string. The test is
     * startsWith, so longer descriptions that begin with it are cleared as well.
     */
    static final String BAD_DESCRIPTION = "Property:Unknown";
    
    /**
     * Compared with equalsIgnoreCase in removeDefaultValues, so any capitalisation of this
     * identifier matches.
     */
    private static final String PRESENT_VALUE_TAG = "presentValue";
    
    
	static final int ANALOG_INPUT = 0;
	static final int ANALOG_OUTPUT = 1;
	static final int ANALOG_VALUE = 2;
	static final int BINARY_INPUT = 3;
	static final int BINARY_OUTPUT = 4;
	static final int BINARY_VALUE = 5;
	
	static final int MULTI_STATE_INPUT  = 13;
	static final int MULTI_STATE_OUTPUT  = 14;
	static final int MULTI_STATE_VALUE  = 19;

	/**
	 * Set by doCancel and read by run only between the facet and table requests. A cancel
	 * therefore takes effect once the current device request returns.
	 */
	boolean cancelFlag;

	//Will return true for the analog, binary and multi-state object types
	private final boolean isSupportedObjectType(BBacnetObjectIdentifier id) {
    	switch(id.getObjectType()) {
    		case ANALOG_INPUT:
    		case ANALOG_OUTPUT:
    		case ANALOG_VALUE:
    		case BINARY_INPUT:
    		case BINARY_OUTPUT:
    		case BINARY_VALUE:
    		case MULTI_STATE_INPUT:
    		case MULTI_STATE_OUTPUT:
    		case MULTI_STATE_VALUE:
    			return true;
    		default:
    			return false;
    	}
	}
	
	/////////////////////////////////////////////////////////////////
    // Action Overriden callback
	/////////////////////////////////////////////////////////////////    
	
    public void doCancel(Context cx) {
    	cancelFlag = true;
    	setJobState(BJobState.canceling);   	
	}	

    /////////////////////////////////////////////////////////////////
    // SimpleJob
    /////////////////////////////////////////////////////////////////
 
    public void run(Context cx) throws Exception {
    	// Once the inherited discovery returns, the job's BDiscoveryPoint children are the input
    	// that loadDiscoveredPoints filters and converts.
    	super.run(cx);

    	BUnrestrictedFolder filePoints = loadDiscoveredPoints();
    	
    	BAscDiscoveryPoint ascPoints[] = filePoints.getChildren(BAscDiscoveryPoint.class);
    	
    	double percent = 20.0; //progress starts at 20%, the remaining 80% is spread over the points
    	// For 40 points the increment is 2.0, so progress goes 22, 24 … 100. With no points the
    	// loop body never runs, so the quotient is never used.
    	double increment = 80.0 / (double) ascPoints.length;
    	
    	for(int i=0;i<ascPoints.length;i++) {
    		BAscDiscoveryPoint point = ascPoints[i];
			captureFacets(point);
			if (cancelFlag)
				break;
			
			captureTable(point);
			if (cancelFlag)
				break;
			
    		percent = percent + increment;
    		setProgress((int) Math.round(percent));
    		
    		// Waits 50 ms per point, so 40 points add at least 2 s. An interrupt here ends run
    		// with InterruptedException and nothing is saved.
    		Thread.sleep(50);
    	}
    	
    	// Checked again after the loop, so a cancelled run never writes a partly captured file.
    	if (cancelFlag)
    		throw new JobCancelException();
    	
    	saveToFile(filePoints);
    }

	
	private final BUnrestrictedFolder loadDiscoveredPoints() throws Exception {
		BUnrestrictedFolder ascPoints = new BUnrestrictedFolder();
		BDiscoveryPoint tokens[] = getChildren(BDiscoveryPoint.class);

		for(int i=0;i<tokens.length;i++) {
			// Tokens of other object types are skipped here and never reach the saved file.
			if (!isSupportedObjectType(tokens[i].getObjectId()))
				continue;

			BAscDiscoveryPoint ascDiscoveryPoint = BAscDiscoveryPoint.make(tokens[i]);

			if (ascDiscoveryPoint.getDescription().startsWith(BAD_DESCRIPTION))
				ascDiscoveryPoint.setDescription("");
			
			ascPoints.add(tokens[i].getName(),ascDiscoveryPoint);
		}

		return ascPoints;	
	}
	
	private final void saveToFile(BUnrestrictedFolder filePoints) throws Exception {
		// createTempFile picks a unique name that starts with "capture" and ends with ".bog" in
		// the station home, so repeated captures do not overwrite each other. The chosen path is
		// logged once encoding finishes.
		File file = File.createTempFile("capture",".bog", Sys.getStationHome());
		ValueDocEncoder encoder = new ValueDocEncoder(file);
		encoder.setZipped(true);
		encoder.comment("Capture executed on " + BAbsTime.now().toString());
		encoder.encodeDocument(filePoints);
		encoder.close();
		log().success("Output file saved to " + file.getPath());
	}

    public void captureFacets(BAscDiscoveryPoint ascPoint) {
	    log().message("Capturing facets for " + ascPoint.getObjectName());
    	BFacets facets = BFacets.NULL;
        try
        {
            facets = doDiscoverFacets(ascPoint.getObjectId());
        }
        catch (Exception e)
        {
            BAscotBacnetDevice.log.error("Caught exception on capture facets for " + ascPoint.getObjectName() + ". Error:" + e.getLocalizedMessage());
        }    
        // If discovery throws, facets keeps BFacets.NULL, and a null return is mapped to it too.
        // Every point therefore gets a non-null facets value.
        if (facets == null)
            facets = BFacets.NULL;
        ascPoint.setDiscoveredFacets(facets);
    }

    public void captureTable(BAscDiscoveryPoint ascPoint) {
	    log().message("Capturing point table for " + ascPoint.getObjectName());
        BDiscoveryPointTable discoveryTable = null;
        try {
        	discoveryTable = doDiscover(ascPoint);
        }
        catch (Exception e) {
            BAscotBacnetDevice.log.error("Caught exception on capture point table for " + ascPoint.getObjectName() + ". Error:" + e.getLocalizedMessage());
        }
        // When discovery throws or returns null, the point keeps its default empty table and the
        // job carries on with the next step.
        if (discoveryTable == null)
        	return;
        
        discoveryTable = removeDefaultValues(discoveryTable);
        
        ascPoint.setDiscoveredPointTable(discoveryTable);
    }    

	//copy the table; present value entries are rebuilt as BAscDiscoveryPoint, others are copied as they are
	private final BDiscoveryPointTable removeDefaultValues(BDiscoveryPointTable discoveryTable) {
    	BDiscoveryPointTable filteredTable = new BDiscoveryPointTable();
		BDiscoveryPoint properties[] = discoveryTable.getChildren(BDiscoveryPoint.class);
		for(int i=0; i<properties.length;i++) {
			BDiscoveryPoint property = properties[i];
			BDiscoveryPoint newPropertyCopy = null;
			// make copies only the name, id, property identifier, index, facets, point type and
			// description, so no child components of a presentValue entry are carried over. All
			// other entries are copied whole by newCopy.
			if (property.getPropertyIdentifier().equalsIgnoreCase(PRESENT_VALUE_TAG))
				newPropertyCopy = BAscDiscoveryPoint.make(property);
			else 
				newPropertyCopy = (BDiscoveryPoint) property.newCopy();
			
			filteredTable.add("DiscoveryPoint?",newPropertyCopy);
		}
		return filteredTable;
    }
	
	
    /////////////////////////////////////////////////////////////////
    // Class
    /////////////////////////////////////////////////////////////////    
     
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BAscCaptureDiscoverPointsJob.class);    

    private void initFields() {
    	// Both constructors call this, so every new job starts uncancelled.
    	cancelFlag = false;
    }
    
    /**
     * Builds the default instance of the BAscCaptureDiscoverPointsJob class.
     */
    public BAscCaptureDiscoverPointsJob() { initFields(); }

    /**
     * Builds a discover points job with a reference to the point device extension.
     *
     * @param parent This discover job's point device extension.
     */
    public BAscCaptureDiscoverPointsJob(BBacnetPointDeviceExt parent) {
        super(parent);
    	initFields();
    }

}
