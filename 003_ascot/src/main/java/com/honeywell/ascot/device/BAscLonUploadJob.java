/*
 * Runs a LonWorks upload from an ascot device as a job that can be watched and canceled. doRun
 * posts the job to the Lon network's async queue, and run calls upload. upload verifies the
 * device, then brackets its work between beginAscotUpload and endUpload: it force-reads each
 * network-config property allowed by the upload parameters, tags holiday parameters with facets,
 * and clears IO names if the IO configuration differs from before the reads. Errors go through
 * error or fatal to displayError, which sets the shared error flag that end reads to choose failed
 * or success.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BLonNetworkVariableField;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.util.UtilityClass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.baja.driver.loadable.BUploadParameters;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.job.JobCancelException;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.londata.BLonPrimitive;
import javax.baja.sys.BAction;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * BAscLonUploadJob is a job created to handle a lon-specific upload from the
 * ascot device, allowing the upload to be monitored and canceled.
 *
 */
public class BAscLonUploadJob
    extends BJob implements Runnable
{
    
////////////////////////////////////////////////////////////////
// Execution
////////////////////////////////////////////////////////////////
    
    public void run()
    {
        // A cancel returns without calling end(). Any other Throwable is logged through fatal,
        // which sets the error flag, and then falls through to end().
        try
        {               
            upload();
        }
        catch(JobCancelException e)
        {
            // end() is skipped here, so neither the completion message nor a success or failed
            // state is applied on cancel.
            canceled();
            return;
        }
        catch(Throwable e)
        {
            fatal("Upload failed for " + ascotDevice.getDisplayName(null) + ". ", e);
        }
        end();
    }
    
    /**
     * Main upload procedure.
     */    
    private final void upload()
    {
        // updateUI is never changed in this method, so the config-state reset below runs on every
        // upload that reaches it.
        boolean updateUI = true;
    
        Object[] args = new Object[]{ascotDevice.getDisplayName(null)};
        status(getLexicon().getText("upload.job.verifying", args));

        // Before uploading parameters we must first verify whether the ascot
        // device is able to supply the appropriate parameters.
        ascotDevice.checkAscotUpload();
        
        // checkAscotUpload above sits outside this try, so its exceptions reach run's Throwable
        // handler and endUpload is not called for them.
        try
        {
        	setProgress(5);
        	status(getLexicon().getText("upload.job.setup"));
        	ascotDevice.beginAscotUpload();
            
        	setProgress(10);

        	//Get the device info bean
          BDeviceInfo deviceInfo =
        	  UtilityClass.constructDeviceInfoBean(ascotDevice);

        	// The same intf supplies both IO snapshots, so the two lists hold the same parameters
        	// in the same order.
        	INetworkInterfaceInfo intf =
        	    ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();
    
        	// create copies of the io configuration before reading
        	List configBefore = readIOConfiguration(intf);         

        	// read every network config of the device
        	SlotCursor cursor = ascotDevice.getProperties();
        	// Only properties of class BNetworkConfig are visited, and progress stays at 10 until
        	// the whole loop finishes.
        	while(cursor.next(BNetworkConfig.class))
        	{
        		// Cancel is polled once before each read, so a cancel request takes effect between
        		// reads, never in the middle of one.
        		if(getJobState() == BJobState.canceling) throw new JobCancelException();
        		BLonComponent comp = (BLonComponent)cursor.get();
        		readLonComponent(comp);
        	}

        	setProgress(70);

        	setProgress(80);

    		// Holiday facets are written after all reads and before the second IO snapshot is
    		// taken.
    		updateHolidayFacets();
        	List configAfter = readIOConfiguration(intf);
    
        	// clear the io names if the io configuration changed
        	clearInputAndOutputNames(configBefore, configAfter);

        	setProgress(90);

        	ascotDevice.updateControllerType();
            
        	//reset the config state
        	if (updateUI)
        	{   ascotDevice.setDeviceStatus(1);
        		BComponent ds = (BComponent)ascotDevice.get("deviceState");
        		// The download job writes only parameters whose config bit is set, so resetting
        		// all bits after a full read leaves nothing pending for download.
        		BDeviceConfigState configState = (BDeviceConfigState)ascotDevice.invokeAction(ds, "getConfigState", null);
        		configState.resetAllConfigBits();
        	}
        	ascotDevice.updateRevisionNumber();
        }
        catch(JobCancelException e)
        {
        	throw e;
        }
        catch(Exception e)
        {
        	// The exception is not rethrown, so the finally block still ends the upload and run
        	// then reaches end(), which reports failed because error() set the flag.
        	error(getLexicon().getText("upload.job.fail",args), e);
          e.printStackTrace();
        }
        finally
        {
        	// Runs on success, on a logged error and on cancel, so the device always leaves upload
        	// mode once beginAscotUpload may have run.
        	ascotDevice.endUpload();
           
        	setProgress(100);
        }
    }

    /**
     * Failures here are only printed and never set the error flag, so a facet problem does not
     * fail the upload.
     */
    protected void updateHolidayFacets()
    {
    	//Get the device info bean
      BDeviceInfo deviceInfo =
    	  UtilityClass.constructDeviceInfoBean(ascotDevice);

      try{
      	INetworkInterfaceInfo intf =
      	    ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();
    	INetworkParam[] holidayNws = intf.getHolidaysParam();
    	for(int i = 0; i < holidayNws.length; i++)
    	{
    	  INetworkParam nw = holidayNws[i];
    	  // Every holiday parameter gets the same holType facet, whatever the length of the list.
    	  BFacets facets = BFacets.make("holType", BString.make("ascCommon:Holiday"));
      	  ascotDevice.writeFacetsForNetworkParam(nw, facets);
    	  
    	}
      }catch(Exception e)
      {
    	  e.printStackTrace();
      }

    }
    
    private final void readLonComponent(BLonComponent comp) throws Exception
    {
      //read persistent and transient components only as the upload
      //parameters request.
      
      boolean bForeignPersistent = comp.isForeignPersistent();
      boolean bUploadPersistent = uploadParameters.getUploadPersistent();
      boolean bUploadTransient = uploadParameters.getUploadTransient();
      
      // Foreign-persistent components are read only when persistent upload is requested, and all
      // others only when transient upload is requested. With both flags false, nothing is read and
      // the loop just walks the slots.
      if((bForeignPersistent && bUploadPersistent) || (!bForeignPersistent && bUploadTransient))
      {
      	try
      	{   		
      		comp.doForceRead();
      		status(getLexicon().getText("upload.job.param.read",
      				new String[]{ comp.getName()}));
      	}
      	catch(Exception e)
      	{   
      		e.printStackTrace();
      		error(getLexicon().getText("upload.job.param.fail",
      				new String[]{ comp.getName()}) , e);
      		// Rethrowing stops the read loop, so the remaining components are skipped and upload's
      		// catch logs the failure again.
      		throw e;
      	}
      }
    }
    
    /**
     * Each IO-config variable is copied with newCopy so that later reads on the device do not
     * change the snapshot.
     */
    private final List readIOConfiguration(INetworkInterfaceInfo intf)
    {   
        List configBefore = new ArrayList();
        List ioncs = intf.getIOConfigNetworkParams();
        for(Iterator it = ioncs.iterator(); it.hasNext();)
        {
            BLonNetworkVariableField ioncp = 
                (BLonNetworkVariableField)it.next();
            BLonComponent comp = (BLonComponent)
                ascotDevice.get(ioncp.getNvName());
            configBefore.add(comp.newCopy());
        }
       
        return configBefore;
    }
    
    private final void clearInputAndOutputNames(List configBefore, List configAfter)
    {
        // The lists are paired by index, which relies on both coming from the same intf list in
        // the same order.
        for(int i=0; i < configBefore.size(); i++)
        {
            BLonComponent before = (BLonComponent)configBefore.get(i);
            BLonComponent after = (BLonComponent)configAfter.get(i);
          
            // compare each primitive slot
            SlotCursor cursor = before.getProperties();
            while(cursor.next(BLonPrimitive.class))
            {
                String slotName = cursor.slot().getName();          
                // The first primitive slot that differs triggers one clearIONames and returns. For
                // example, if the second of two IO variables has one changed slot, the action is
                // invoked exactly once; if nothing differs, the names are kept.
                if(((BLonPrimitive)before.get(slotName)).equals((BLonPrimitive)after.get(slotName))
                      == false)
                {
                    BComponent ds = (BComponent)ascotDevice.get("deviceState");
                    BAction action = ds.getAction("clearIONames");
                    ds.invoke(action, null);
                    return;
                }
            }
        }      
    }

////////////////////////////////////////////////////////////////
// Logging
////////////////////////////////////////////////////////////////

    /**
     * Status.       
     */
    public void status(String msg)
    {
        log().message(msg);
        lonNetwork.log().trace(msg);
    }
    
    /**
     * Warning.        
     */
    public void warning(String msg)
    {
        warning(msg, null);
    }

    /**
     * Warning with stack trace.        
     */
    public void warning(String msg, Throwable err)
    {
        log().failed(msg, err);
        lonNetwork.log().warning(msg);
    }

    /**
     * Error.
     */
    public void error(String msg, Throwable err)
    {        
        displayError(msg, err);
    }

    /**
     * Set the job state to success/error based upon whether an
     * exception occurred during upload.
     */
    private final void end()
    {
        // error is set by any call to displayError, through either error() or fatal(), during the
        // run.
        if(error) complete(BJobState.failed);
        else
        {
        	status(getLexicon().getText("upload.job.complete"));
            complete(BJobState.success);
        }
    }
    
    /**
     * Fatal error.
     */
    public void fatal(String msg, Throwable err)
    {
        displayError(msg, err);
    }
         
    /**
     * Write a message to the job's log and the network's log.
     */
    private final void displayError(String msg, Throwable err)
    {
        // A localizable exception adds its own lexicon text to msg, a BajaRuntimeException is
        // replaced by a retry message, and anything else is logged with its stack.
        if(err instanceof LocalizableRuntimeException)
        {
            LocalizableRuntimeException lre = 
                (LocalizableRuntimeException)err;
            Lexicon lexicon = Lexicon.make(lre.getLexiconModule());
            log().failed(msg + lexicon.getText(
                lre.getLexiconKey(), lre.getLexiconArguments()));
        }
        // report baja runtime exceptions with a retry message
        else if(err instanceof BajaRuntimeException)
        {
          log().failed(getLexicon().getText("upload.job.fail.retry",
              new String[]{ ascotDevice.getDisplayName(null) }));
        }
        else log().failed(msg, err);
        // The network log always gets the original msg, whichever branch built the job-log text.
        lonNetwork.log().error(msg);
        
        if(err != null) err.printStackTrace();
        
        // Setting the flag here is what makes end() complete the job as failed.
        error = true;
    }
    
    /**
     * Called when the job has been canceled.
     */
    public void doCancel(Context cx)
    {
        // Only a running job moves to canceling. The upload loop notices this before its next read
        // and throws JobCancelException.
        if(getJobState().isRunning())
        {
            setJobState(BJobState.canceling);
        }
    }
    
    /**
     * Convenience method for running the upload job.
     */
    public void doRun(Context cx)
        throws Exception
    {        
    	// Unlike a download, no ping or state check happens before posting, so device problems
    	// surface inside upload().
    	lonNetwork.postAsync(this);
    }
    

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////
    public BAscLonUploadJob()
    {
    }
    
    
    public BAscLonUploadJob(BAscotLonDevice dev, BUploadParameters uparam, Context cx)
    {
    	// The network comes from the device at construction, while the no-argument constructor
    	// leaves all three fields null.
    	ascotDevice = dev;
    	uploadParameters = uparam;
    	lonNetwork = dev.getLonNetwork();
    }
    
////////////////////////////////////////////////////////////////
// BLonNetwork
////////////////////////////////////////////////////////////////

    // Lon Network
    private BLonNetwork lonNetwork;
    
////////////////////////////////////////////////////////////////
// Attributes 
////////////////////////////////////////////////////////////////

    // upload parameters
    private BUploadParameters uploadParameters;
    
    // the ascot device that is being uploaded/
    private BAscotLonDevice      ascotDevice;

    // error logs
    private boolean error = false;

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    /** Get the type associated with this object. */
    public Type getType() { return TYPE; }
    
    /** Slot-o-matic type */
    public static final Type TYPE = Sys.loadType(BAscLonUploadJob.class);
}
