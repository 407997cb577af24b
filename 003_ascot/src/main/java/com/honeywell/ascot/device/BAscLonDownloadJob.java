package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BLonNetworkConfigParam;
import com.honeywell.ascot.beans.BLonNetworkVariableField;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.network.write.IWrite;
import com.honeywell.ascot.network.write.LonNetworkInterfaceWriteOffline;
import com.honeywell.ascot.network.write.LonNetworkInterfaceWriteOnline;
import com.honeywell.ascot.util.UtilityClass;
import com.tridium.lonworks.util.NmUtil;

import java.util.StringTokenizer;

import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.job.JobCancelException;
import javax.baja.log.Log;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.BNetworkConfig;
import javax.baja.lonworks.LonException;
import javax.baja.lonworks.enums.BLonNodeState;
import javax.baja.lonworks.londata.BLonData;
import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFloat;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * <p>Title: BAscLonDownloadJob</p>
 * <p>Description: A job for downloading parameters to the ascot device.</p>
 */
public class BAscLonDownloadJob
    extends BJob implements Runnable
{
    
////////////////////////////////////////////////////////////////
// Execution
////////////////////////////////////////////////////////////////
    
    public void run()
    {
        // Every outcome except cancel, including any Throwable, falls through to end(), which
        // picks the final job state from the error flag.
        try
        {         
            download();
        }
        catch(JobCancelException e)
        {
            canceled();
            return;
        }
        catch(Throwable e)
        {
            fatal("Download failed for " + ascotDevice.getDisplayName(null) + ". ", e);
        }
        end();
    }
    
    /**
     * Main download procedure.
     * 
     * @throws Exception
     */
    private final void download() throws Exception
    {
        Object[] args = new Object[]{ascotDevice.getDisplayName(null)};
        status(getLexicon().getText("download.job.verifying",args));

        // Before downloading parameters we must first verify whether the ascot
        // device is able to accept the appropriate parameters.
        ascotDevice.checkAscotDownload(downloadParameters);

        // flags if restart is required
        boolean restart = false;
    
        //Get the device info bean and the network interface info
        BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean(ascotDevice);
        INetworkInterfaceInfo intf = ModelFactoryManager.getInstance().getModelFactory(deviceInfo).getNetworkInterfaceInfo();
    
        // Work on a copy of the device's config state
        BComponent ds = (BComponent)ascotDevice.get("deviceState");
        BDeviceConfigState configState = (BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null);
        // The copy is changed below (all bits set when a full download is asked for), so the
        // device's own config state stays unchanged until updateStatus resets it after success.
        configState = (BDeviceConfigState)configState.newCopy();
   
        try
        {
            setProgress(5);
            status(getLexicon().getText("download.job.setup"));
            ascotDevice.beginAscotDownload();
     
            setProgress(10);
            boolean dateTime = ascotDevice.doIsControllerModified().getBoolean();

            int numParams = intf.getNumberOfNetworkParamsForDownload();
            // A modified controller forces a full download just like the downloadAllConfiguration
            // flag does.
            if(downloadParameters.getDownloadAllConfiguration() || dateTime)
                configState.setAllConfigBits(numParams, deviceInfo);
                
            // Must run after the bits are final, because a full download can turn on bits whose
            // params need a restart.
            restart = configState.isRestartRequired(numParams, intf.getNetworkParamsThatRequireRestart());
            
            // if a restart is required, take the device offline while writing
            if(restart)
                NmUtil.setDeviceState(ascotDevice, BLonNodeState.configOffline);
        
            // the second part of the status bar deals with downloading the parameters,
            // and can take a while.          
            int progress = getProgress();
            // Each set bit i maps to one network param; unset bits are skipped but still count
            // toward the progress denominator.
            for(int i = 0; i < numParams; i++)
            {   
                if(configState.getConfigBit(i))
                {   
                    if(getJobState() == BJobState.canceling) throw new JobCancelException();
                    // Ping and state check before every write, so a device that drops off
                    // mid-download fails the job before the next write.
                    ascotDevice.doPing();
                    ascotDevice.checkState();

                    writeNetworkParam(intf.getNetworkParamForConfigBit(i));
                
                    // Progress runs from the starting value up to starting value plus
                    // PARAM_WRITE_PERCENT; with 10 and 70, writing param 34 of 35 gives 10 +
                    // 70*35/35 = 80.
                    setProgress(progress + PARAM_WRITE_PERCENT * (i+1) / numParams);
                }
            }
        
            // Runs only when every param write succeeded, since a failed write throws out of the
            // loop.
            updateToolVersion();
            
            // Update the database revision number
            ascotDevice.updateRevisionNumber();
        }
        catch(JobCancelException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // The exception is logged and the error flag is set here, but it is not rethrown, so
            // the finally block still runs and end() marks the job failed.
            error(getLexicon().getText("download.job.fail",args), e);
        }
        finally
        {            
            // Bringing the device back online and writing the time happen even when the writes
            // failed, so the device is not left in configOffline.
            try
            {
                // bring the device back online if it was taken offline
                if(restart)
                    NmUtil.setDeviceState(ascotDevice, BLonNodeState.configOnline);
                
                // write the time if the config state requests it
                if(configState.getTimeToBeSetDuringDownload())
                    writeTimeParameters(intf, deviceInfo);                
  
            }
            catch(Exception e)
            {
                e.printStackTrace();
                error = true;
                // Rethrown to run(), which passes it to fatal() and so reports it a second time.
                throw e;
            }
            finally
            {
                // Always called, even when restoring the state or writing the time throws, so the
                // device leaves download mode.
                ascotDevice.endDownload();
                
                setProgress(100);
            }
        }
    }
     
    /**
     * Once everything is successful, reset the config bits and
     * update the device status.
     */
    private final void updateStatus()
    {
        // Works on the device's live config state, not the copy used during the download, so the
        // pending bits are cleared for real.
        BComponent ds = (BComponent)ascotDevice.get("deviceState");
        BDeviceConfigState configState = (BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null);
        configState.resetAllConfigBits();
        
        status(getLexicon().getText("download.job.complete"));
        
        // Only reached from end() when no error was recorded.
        ascotDevice.setDeviceStatus(1);
    }
    
    private final void writeNetworkParam(INetworkParam param) throws Exception
    {
        // Stays null for any other param type; get(null) is then expected to return null so the
        // param is skipped.
        String nvName = null;
        if(param instanceof BLonNetworkVariableField)
        {
            nvName = ((BLonNetworkVariableField)param).getNvName();
        }
        else if(param instanceof BLonNetworkConfigParam)
        {
            nvName = ((BLonNetworkConfigParam)param).getConfigParamName();
        }
        
        // skip parameters without a matching slot on the device
        BLonComponent nv = (BLonComponent)ascotDevice.get(nvName);
        if(nv == null) return;
        
        try
        {            
            nv.doForceWrite();
            status(getLexicon().getText("download.job.param.written",
               new String[]{ nv.getName() } ));
        }
        catch(Exception e)
        {
            e.printStackTrace();
            error(getLexicon().getText("download.job.param.fail",
                new String[]{ nv.getName() } ), e);
            // Rethrown so the download loop stops at the first failed write.
            throw e;
        }
    }
    
    /**
     * Get the current time and write it to the controller.
     * 
     * @param intf INetworkInterfaceInfo object.
     * @param dInfo BDeviceInfo object.
     */
    private final void writeTimeParameters(INetworkInterfaceInfo intf, BDeviceInfo dInfo)
    {
        //Get the fields for each time parameter that should
        //be written to the device.
        BLonNetworkVariableField year = (BLonNetworkVariableField)intf.getYearParamToWrite();
        BLonNetworkVariableField month = (BLonNetworkVariableField)intf.getMonthParamToWrite();
        BLonNetworkVariableField day = (BLonNetworkVariableField)intf.getDayParamToWrite();
        BLonNetworkVariableField hour = (BLonNetworkVariableField)intf.getHourParamToWrite();
        BLonNetworkVariableField minute = (BLonNetworkVariableField)intf.getMinuteParamToWrite();
        BLonNetworkVariableField    second = (BLonNetworkVariableField)intf.getSecondParamToWrite();
        
        // The five date fields before seconds use the offline writer and seconds uses the online
        // writer, so the seconds write comes last and sends the value.
        IWrite writeOnline = new LonNetworkInterfaceWriteOnline();
        IWrite writeOffline = new LonNetworkInterfaceWriteOffline();
        
        // all fields but the last are written offline; the seconds write sends the value
        BAbsTime absTime = BAbsTime.now();
        writeOffline.writeNetworkParam(ascotDevice, year, BFloat.make(absTime.getYear()));
        // Month ordinals start at 0, so one is added: January gives 1.
        writeOffline.writeNetworkParam(ascotDevice, month, BFloat.make(absTime.getMonth().getOrdinal() + 1));
        writeOffline.writeNetworkParam(ascotDevice, day, BFloat.make(absTime.getDay()));
        writeOffline.writeNetworkParam(ascotDevice, hour, BFloat.make(absTime.getHour()));
        writeOffline.writeNetworkParam(ascotDevice, minute, BFloat.make(absTime.getMinute()));
        writeOnline.writeNetworkParam(ascotDevice, second, BFloat.make(absTime.getSecond()));
   
        status(getLexicon().getText("download.job.time.written"));
    }
    

    /**
     * Writes the tool version to nciApplVerNew. The tool version string is
     * tokenized on '.', where the 4th and 5th tokens are the major and minor
     * versions, respectively.
     */
    private final void updateToolVersion()
    {
        BComponent ds = (BComponent)ascotDevice.get("deviceState");
        BDeviceConfigState configState = (BDeviceConfigState)ds.invoke(ds.getAction("getConfigState"), null);
        String toolVersion = configState.getToolVersion();
        StringTokenizer st = new StringTokenizer(toolVersion, ".");
        int numberTokens = st.countTokens();
        // Only a version with exactly six dot-separated parts is written, for example
        // "a.b.c.4.2.f" gives major 4 and minor 2; any other count skips the update without an
        // error.
        if (numberTokens != 6)
            return;
        
        Object[] sa = new Object[numberTokens];
        for(int i = 0; i < numberTokens; i++)
            sa[i] = st.nextToken();
        
        //Get the handle to the network configuration parameter
        BNetworkConfig version = (BNetworkConfig)ascotDevice.get("nciApplVerNew");
        BLonData versionData = version.copyData();
            
        ascotDevice.log.trace("Major version: " + (String)sa[3]);
        ascotDevice.log.trace("Minor version: " + (String)sa[4]);
            
        //Set major version.
        versionData.set("majorVer", BLonFloat.make(Integer.parseInt((String)sa[3])));
            
        //Set minor version.
        versionData.set("minorVer", BLonFloat.make(Integer.parseInt((String)sa[4])));
        
        //Now send the configuration parameter back to the device
        version.updateData(versionData, true);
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
     * exception occurred during download.
     */
    private final void end()
    {
        if(error) complete(BJobState.failed);
        else
        {
            // Redundant check; this branch already means no error.
            if(!error) updateStatus();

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
        if(err instanceof LocalizableRuntimeException)
        {
            LocalizableRuntimeException lre = (LocalizableRuntimeException)err;
            Lexicon lexicon = Lexicon.make(lre.getLexiconModule());
            log().failed(msg + lexicon.getText(
                lre.getLexiconKey(), lre.getLexiconArguments()));
        }
        // report lon exceptions with a simplified message
        else if(err instanceof LonException)
        {
            log().failed(getLexicon().getText("download.fail.lon.error",
                new String[]{ ascotDevice.getDisplayName(null) }));
        }
        else log().failed(msg, err);
        lonNetwork.log().error(msg);
        
        if(err != null) err.printStackTrace();
        
        error = true;
    }
    
    /**
     * Called when the job has been canceled.
     */
    public void doCancel(Context cx)
    {
        // Only requests canceling; the download loop then stops before its next write with a
        // JobCancelException, which run() turns into canceled().
        if(getJobState().isRunning())
        {
            setJobState(BJobState.canceling);
        }
    }
    
    /**
     * Convenience method for running the download job.
     */
    public void doRun(Context cx)
        throws Exception
    {        
        try
        {
            // Checks before posting, so an unreachable device fails at once without queuing a job.
            Log log = Log.getLog("ascot.lon.device");     

            log.trace("check state");

            ascotDevice.doPing();
            ascotDevice.checkState();
        }
        catch(LocalizableRuntimeException e)
        {
            e.printStackTrace();
            error(getLexicon().getText("download.job.fail", 
                new String[]{ ascotDevice.getDisplayName(null) }), e);
            // end() completes the job as failed here, because displayError set the error flag.
            end();
            return;
        }

        // The job's run() is executed asynchronously on the Lon network's thread.
        lonNetwork.postAsync(this);
    }
    
    

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////
    
    public BAscLonDownloadJob()
    {
    }
    
    public BAscLonDownloadJob(BAscotLonDevice device, BAscDownloadParameters dparam, Context cx)
    {
    	this.ascotDevice = device;
    	this.downloadParameters = dparam;
    	lonNetwork = device.getLonNetwork();
    }
    
////////////////////////////////////////////////////////////////
// BLonNetwork
////////////////////////////////////////////////////////////////

    // Lon Network
    private BLonNetwork lonNetwork;
    
////////////////////////////////////////////////////////////////
// Attributes 
////////////////////////////////////////////////////////////////
    
    // This class contains the parameters specifying how the download
    // operation will proceed
    private BAscDownloadParameters downloadParameters;
    
    // the ascot device that is being downloaded/
    private BAscotLonDevice      ascotDevice;
    
    // error logs
    private boolean error = false;

    /** Percentage of the progress bar allocated to writing parameters. */
    private static final int PARAM_WRITE_PERCENT    = 70;
    
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    /** Get the type associated with this object. */
    public Type getType() { return TYPE; }
    
    /** Slot-o-matic type */
    public static final Type TYPE = Sys.loadType(BAscLonDownloadJob.class);
}
