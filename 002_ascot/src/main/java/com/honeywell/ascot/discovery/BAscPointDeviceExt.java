/*
 * Device extension for ascot BACnet devices. Two actions each build a job, submit it and return
 * the job's ord: offline discovery from a value document named by an ord string, and capture
 * discovery. The extension also hides the standard BACnet point manager views, supplies
 * BAscBacnetPointFolder as the point folder type, and accepts only a BAscotBacnetDevice as its
 * parent.
 */
package com.honeywell.ascot.discovery;

import com.honeywell.ascot.device.BAscotBacnetDevice;
import com.tridium.bacnet.ui.point.BBacnetPointManager;

import javax.baja.agent.AgentFilter;
import javax.baja.agent.AgentList;
import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BAscPointDeviceExt extends BBacnetPointDeviceExt {
	
	public static final Action submitOfflineDiscoveryJob = newAction(4, BString.make(""), null);
	
	public BOrd submitOfflineDiscoveryJob(BString path) {
		return (BOrd) invoke(submitOfflineDiscoveryJob, path, null);
	}
	

	public static final Action captureDiscoveryJob = newAction(4, null);
	public BOrd captureDiscoveryJob() {return (BOrd)invoke(captureDiscoveryJob, null, null); }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BAscPointDeviceExt.class);

    public BOrd doSubmitOfflineDiscoveryJob(BString path, Context cx) {
    	// The cast depends on isParentLegal, which admits only BAscotBacnetDevice parents. The
    	// action's string argument is passed on unchanged as the ord string of the document.
    	BAscOfflinePointsDiscoverJob o = new BAscOfflinePointsDiscoverJob((BAscotBacnetDevice) getDevice(),path.getString());
        return o.submit(cx);
    }
    
    public BOrd doCaptureDiscoveryJob(Context cx) {
    	BAscCaptureDiscoverPointsJob j = new BAscCaptureDiscoverPointsJob(this);
        return j.submit(cx);
    }

    //remove the standard BACnet point manager agents, keeping BAscBacnetPointManager
    public AgentList getAgents(Context cx) {
    	AgentList a = super.getAgents(cx);

	    // An agent is removed only if it is a BBacnetPointManager and not a
	    // BAscBacnetPointManager. Agents of the ascot manager type stay even if they also match
	    // the BACnet manager type.
	    a.remove(a.filter(
    			AgentFilter.and(	
	    			AgentFilter.is(BBacnetPointManager.TYPE), 
	    			AgentFilter.not(AgentFilter.is(BAscBacnetPointManager.TYPE))
    			)
    		));

	    return a;
    }
    
    public Type getPointFolderType() {
    	return BAscBacnetPointFolder.TYPE;
    }

    public final boolean isParentLegal(BComponent c) { 
    	return c instanceof BAscotBacnetDevice; 
    }
	
}
