package com.honeywell.ascot.discovery;

import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.tridium.bacnet.job.BBacnetDiscoverPointsJob;
import com.tridium.bacnet.job.BDiscoveryPoint;
import com.tridium.bacnet.job.BDiscoveryPointTable;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.io.ValueDocDecoder;
import javax.baja.job.BJobState;
import javax.baja.job.BSimpleJob;
import javax.baja.job.JobCancelException;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * Offline discovery job: loads discovery points from a value document given as an ord string,
 * adds them to the job and answers facet and point table lookups from the loaded points.
 * 
 * @see com.tridium.bacnet.job.BBacnetDiscoverPointsJob
 */
public class BAscOfflinePointsDiscoverJob extends BBacnetDiscoverPointsJob {     
	
	/**
	 * Null until run has loaded the file; doDiscover and doDiscoverFacets read it without a check,
	 * so calling them before loading fails with a NullPointerException.
	 */
	BAscDiscoveryPoint[] filePoints;
	boolean cancelFlag;
	private Lexicon lex;
	String offline_discovery_file_location;
	BAscotBacnetDevice device;
	
    
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BAscOfflinePointsDiscoverJob.class);

    /////////////////////////////////////////////////////////////////
    // Constructors
    /////////////////////////////////////////////////////////////////

    public BAscOfflinePointsDiscoverJob() {
    	initFields();
    	// Without a device, run fails as soon as it formats its start message.
    	this.device = null;
    }

    /**
     * Builds an offline points discovery job.
     * @param parent the device the job discovers points for
     * @param offline_discovery_file_location ord string of the value document
     */
     public BAscOfflinePointsDiscoverJob(BAscotBacnetDevice parent, String offline_discovery_file_location) {
    	initFields();
    	this.device = parent;
    	this.offline_discovery_file_location = offline_discovery_file_location;
    }
    
    /////////////////////////////////////////////////////////////////
    // Overridden callbacks
    /////////////////////////////////////////////////////////////////        
    
    public void doCancel(Context cx) {
		log.trace(lex.getText("job.jobCancel"));
    	cancelFlag = true;
    	setJobState(BJobState.canceling);
	}	

    /////////////////////////////////////////////////////////////////
    // SimpleJob
    /////////////////////////////////////////////////////////////////
    
    public void run(Context cx)
    	throws Exception 
    {
    	log().message(lex.getText("offlineDiscoveryJob.start",new String[]{SlotPath.unescape(device.toString(cx))}));

    	// Cleared at start so a cancel from an earlier run does not stop this one.
    	cancelFlag = false;

    	progress(10);

    	loadObjectsFromBog();
    	
    	progress(40);

    	log().message(lex.getText("offlineDiscoveryJob.discovery.success"));
    	
    	if (cancelFlag)
    		throw new JobCancelException();

    	// Cancel is checked only before and after the copy; a cancel during the copy takes effect
    	// once it has finished.
    	copyDiscoveredToJobProps();
    	
    	if (cancelFlag)
    		throw new JobCancelException();
    	
    	log().message(lex.getText("offlineDiscoveryJob.end",new String[]{SlotPath.unescape(device.toString(cx))}));
    	
    	progress(100);
    	complete(BJobState.success);
    }    


    //copy discovered objects to job property
    private final void copyDiscoveredToJobProps() {
    	for(int i=0;i<filePoints.length;i++) {
	    	BDiscoveryPoint p = (BDiscoveryPoint) filePoints[i].newCopy(true);
	    	// A null name lets the framework choose the slot name.
	    	add(null,p);
    		// Progress moves from 40 by 0.09 per point; point 300 reports 67. With more than about
    		// 670 points the value passes 100.
    		if (i % 100 == 0) {
    			//update every 100 points processed
    			progress( (int) (40.0 + (double) i * 0.09));
    		}
    	}	
    }

	private final void loadObjectsFromBog()
	throws BajaRuntimeException {
		try {
			filePoints = loadObjectsFromBog(device, this);		
		} catch (Exception e) {
			// Read or decode failures are logged and rethrown as a BajaRuntimeException, which
			// ends the job with a localized message.
			e.printStackTrace();
			log().failed(lex.getText("offlineDiscoveryJob.aborting"),e);
            throw new BajaRuntimeException(lex.getText("offlineDiscoveryJob.moduleReadFail"));
		}
	}
    
    
	//Decode the bog and return the discovery points it contains.
	public BAscDiscoveryPoint[] loadObjectsFromBog(BAscotBacnetDevice device, BSimpleJob job)
	throws Exception 
		{
	    	BOrd ord = getOfflineDiscoveryFileLoaction();		

	    	ValueDocDecoder decoder = new ValueDocDecoder(ord);
		    
		    //import objects found for offline import
		    BComponent c = (BComponent) decoder.decodeDocument(true);
		    // Only direct children of this type are returned; any other children of the decoded
		    // root are ignored.
		    BAscDiscoveryPoint[] pointObjs = c.getChildren(BAscDiscoveryPoint.class);
		    return pointObjs;
		}


	//ord of the offline discovery file
	private final BOrd getOfflineDiscoveryFileLoaction() {
		BOrd valueDocOrd = BOrd.make(offline_discovery_file_location);		
		return valueDocOrd;
	}
	
	/**
	 * Once offline discovery points found, look up from local table.
	 * @param id BACnetObjectIdentifier
	 * @return BFacets
	 */
	public BFacets doDiscoverFacets(BBacnetObjectIdentifier id) {
		// Linear search; the first point with the same object id wins, and an unknown id gives
		// BFacets.NULL.
		for(int i=0; i<filePoints.length; i++) {
			BAscDiscoveryPoint p = filePoints[i];
			
			if (p.getObjectId().equals(id)) {
				return p.getDiscoveredFacets();
			}
		}
		return BFacets.NULL;
	}
	
	/**
	 * Once offline discovery points found, look up from local table.
	 * @param dp BDiscoveryPoint
	 * @return BDiscoveryPointTable
	 */
    public BDiscoveryPointTable doDiscover(BDiscoveryPoint dp) {
		for(int i=0; i<filePoints.length; i++) {
			BAscDiscoveryPoint p = filePoints[i];
			BBacnetObjectIdentifier id = p.getObjectId();
			
			// Only the first point matching the object id is used, because every path below either
			// returns or throws.
			if (!dp.getObjectId().equals(id))
				continue;
						
			//point type 0: return the point table captured for the object
			if (dp.getPointType() == 0) {
				BDiscoveryPointTable table = p.getDiscoveredPointTable();
				return table;
			}
			//point type 2: return a copy of the entries of the first type 2 child in the captured table
			if (dp.getPointType() == 2) {
				BDiscoveryPointTable mainTableContainer = p.getDiscoveredPointTable();
				BDiscoveryPoint[] subContainers = mainTableContainer.getChildren(BDiscoveryPoint.class);
				for(int j=0; j<subContainers.length; j++) {
					BDiscoveryPoint subContainer = subContainers[j];
					if (subContainer.getPointType() == 2) {
						BDiscoveryPointTable subTable = new BDiscoveryPointTable();
						
						BDiscoveryPoint subSubProperties[] = subContainer.getChildren(BDiscoveryPoint.class);
						for(int k=0; k<subSubProperties.length; k++){
							BDiscoveryPoint childContainer = subSubProperties[k];
							subTable.add(childContainer.getName(), childContainer.newCopy(true));
						}
						return subTable;
					}
				}
			}
			// Also reached for point type 2 when the captured table holds no type 2 entry.
			throw new BajaRuntimeException("Unexpected point type. Code only handles point types 0 and 2");
		}
		// Null when no loaded point has this object id.
		return null;
	}

	private final void initFields() {
		filePoints = null;
		cancelFlag = false;
    	lex = Sys.getModuleForClass(BAscOfflinePointsDiscoverJob.class).getLexicon();   	
	}
}
