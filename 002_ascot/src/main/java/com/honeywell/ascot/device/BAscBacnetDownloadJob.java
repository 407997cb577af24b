/*
 * Runs a download to one BACnet controller as a job. run calls download, which verifies the device
 * and starts the download. It then writes each network parameter whose config bit is set:
 * device-object properties one at a time, and other objects in batches through
 * writeMultipleProperties. Any failure goes through error or fatal to displayError, which logs it
 * and sets the error flag; success later reads that flag and the canceling state to pick the final
 * job state. The write loop works on a copy of the device's config state, and the live config bits
 * are reset only in updateStatus on success.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BBacnetObjectReference;
import com.honeywell.ascot.beans.BDevicePropertyReference;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.objects.BBacnetObject;
import com.honeywell.ascot.util.UtilityClass;

import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.job.BJobState;
import javax.baja.job.BSimpleJob;
import javax.baja.job.JobCancelException;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;

/**
 * Implements the task of performing the download of one device and its objects. <br>
 */
public class BAscBacnetDownloadJob extends BSimpleJob{

        public static final Type TYPE = Sys.loadType(BAscBacnetDownloadJob.class);

        /**
         * Share of the progress bar, in percent, that the parameter loop spreads over on top of
         * the progress reached before it.
         */
        private static final int PARAM_WRITE_PERCENT = 70;

        /**
         * Device being downloaded; only the three-argument constructor sets it, and that
         * constructor also derives bacnetNetwork from it.
         */
        private BAscotBacnetDevice ascotDevice;
        /** The parameter options for this download invocation. */
        private BAscDownloadParameters downloadParameters;
        /**
         * Set by displayError whenever a failure is reported and read by success to choose the
         * failed state; nothing clears it during a run.
         */
        private boolean error = false;
        /**
         * Network whose log gets status lines, warnings and failure keys alongside the job log.
         */
        private BBacnetNetwork bacnetNetwork;

        public Type getType()  { return TYPE; }

        /**
         * Called by the JobService when the job is added.
         *
         * @param cx the context for the job.
         */
        public void run(Context cx)
        {
                // An exception that escapes download, including one rethrown from its cleanup, is
                // reported through fatal so the error flag is set; a cancel exception calls
                // canceled instead.
                try {
                        download();
                }
                catch (JobCancelException e) {
                        canceled();
                }
                catch (Throwable t) {
                        fatal("Download failed for " + ascotDevice.getDisplayName(null) +
                                        ". ", t);
                }
        }

        /**
         * Mark the job as complete and update the device status if it was
         * neither canceled nor failed.
         */
        public void success()
        {
                // Checked first, so a job the user asked to cancel ends canceled even if error was
                // set, and updateStatus is skipped.
                if (getJobState() == BJobState.canceling) { // Canceled by the user
                        log().failed("Job Canceled");
                        complete(BJobState.canceled);
                } else {
                        if (error) {
                                complete(BJobState.failed); //this didn't work
                        } else {
                                // Only a run with no reported error resets the live config bits
                                // and marks the device status.
                                updateStatus();
                                complete(BJobState.success); //this worked
                        }
                }
        }

        /**
         * Handles the exception.
         *
         * @param key the message prefix.
         * @param e The exception to be handled.
         *
         */
        private final void fatal(String key, Throwable e)
        {
                displayError(key,e);
        }

        /**
         * Handles the exception handling.
         *
         * @param key the message prefix.
         * @param e The exception to be handled.
         *
         */
        private final void displayError(String key, Throwable e)
        {
                // A localized exception is shown as the key followed by its own lexicon text,
                // looked up in the module the exception names.
                if (e instanceof LocalizableRuntimeException) {
                        LocalizableRuntimeException locE = (LocalizableRuntimeException) e;
                        Lexicon lex = Lexicon.make(locE.getLexiconModule());
                        log().failed(key+lex.getText(locE.getLexiconKey(),locE.getLexiconArguments()));
                }
                else if (e instanceof BacnetException) {
                        // BACnet errors get a fixed lexicon message, so neither the caller's key
                        // nor the exception appears in this job log entry; the key still reaches
                        // the network log below.
                        log().failed(getLexicon().getText("download.fail.bacnet.error"));
                }
                else {
                        log().failed(key,e);
                }
                // Runs after every branch, so the network log always receives the key.
                bacnetNetwork.getLog().log(1, key, null);
                if(e!=null){
                        e.printStackTrace();
                }
                // Setting the flag here is what makes success complete the job as failed.
                error = true;
        }

        /**
         * Resets the config bits and the device status after a successful download.
         * This method will be called at the end of the successfull execution of the download.
         */
        private final void updateStatus(){
                // Fetches the live config state through the deviceState component's getConfigState
                // action, not the copy download worked on, so only a successful download clears
                // its bits.
                BDeviceConfigState configState = (BDeviceConfigState)((BComponent)ascotDevice.get(
                        "deviceState")).invoke(((BComponent)ascotDevice.get("deviceState")).
                        getAction("getConfigState"), null);
                configState.resetAllConfigBits();
                status(getLexicon().getText("download.job.complete"));
                ascotDevice.setDeviceStatus(1);
        }

        /**
         * Performs the controller download.
         *
         * @throws Exception if an error occurs during the download.
         */
        private final void download()
        throws Exception
        {
                String deviceName = ascotDevice.getDisplayName(null);
                // The device name is captured once and reused in the failure message if a later
                // step breaks.
                status(getLexicon().getText("download.job.verifying", new String[]{deviceName}));
                setProgress(3);
                // Runs before the try block, so a failure here skips beginAscotDownload and all
                // cleanup and goes straight to run's fatal handler.
                ascotDevice.checkAscotDownload(downloadParameters);
                boolean resetDevice = false;

                final BDeviceInfo deviceInfo = UtilityClass.
                                constructDeviceInfoBean(ascotDevice);
                INetworkInterfaceInfo networkInterfaceInfo = ModelFactoryManager.getInstance().
                                getModelFactory(deviceInfo).getNetworkInterfaceInfo();
                BComponent deviceState = (BComponent)ascotDevice.get("deviceState");
                // A copy is used so that setting all bits for a full download leaves the live
                // config state unchanged.
                BDeviceConfigState configStatecopy = (BDeviceConfigState)((BDeviceConfigState)
                                deviceState.invoke(deviceState.getAction("getConfigState"),
                                                null)).newCopy();
                try {
                        setProgress(5);
                        status(getLexicon().getText("download.job.setup"));
                        ascotDevice.beginAscotDownload();
                        setProgress(10);
                        boolean configModified = (ascotDevice.doIsControllerModified()).
                                        getBoolean();
                        ascotDevice.writeDeviceName();

                        final int numberOfNetworkParamsForDownload =  networkInterfaceInfo.
                                        getNumberOfNetworkParamsForDownload();
                        // Either a requested full download or a controller reported as modified
                        // sets every config bit in the copy, so the loop writes all network
                        // parameters.
                        if(downloadParameters.getDownloadAllConfiguration() ||
                                        configModified){
                                configStatecopy.setAllConfigBits(
                                                numberOfNetworkParamsForDownload,deviceInfo);
                        }

                        // When the copy says a restart is required, the device is taken offline
                        // before writing and back online in the cleanup; if it cannot go offline,
                        // the download stops through the catch below.
                        resetDevice = configStatecopy.isRestartRequired(
                                        numberOfNetworkParamsForDownload,
                                        networkInterfaceInfo.getNetworkParamsThatRequireRestart());
                        if (resetDevice) {
                                log().message("Changing the device state to offline.");
                                if (!ascotDevice.setDeviceState(5)) {
                                        throw new LocalizableRuntimeException("ascBacnet",
                                        "download.cannot.change.device.state.offline");
                                }
                        }
                        // Progress reached after setup; the loop's share is added to this base.
                        final int progress = getProgress();
                        int count = 0;
                        int objectTotalCount = 0;
                        final Array objectArray = new Array(BBacnetObject.class);
                        // Bit index i selects network parameter i, so the config bits and
                        // getNetworkParamForConfigBit must share the same numbering.
                        for(int i=0;i < numberOfNetworkParamsForDownload;i++){
                                final boolean configBit = configStatecopy.getConfigBit(i);
                                if(configBit){
                                        final BBacnetObjectReference netParam =
                                                (BBacnetObjectReference)networkInterfaceInfo.
                                                getNetworkParamForConfigBit(i);
                                        //special handling of properties belonging to
                                        //device object.
                                        if(netParam instanceof BDevicePropertyReference){
                                                // Device-object properties are written right away,
                                                // one by one, and never join the batch or the object
                                                // count.
                                                netParam.
                                                        writeBacnetObjectToDevice(ascotDevice);
                                        }
                                        else{
                                                BBacnetObject bacnetObject = (BBacnetObject)
                                                       ((BComplex)ascotDevice.
                                                       getConfiguration().get(netParam.
                                                       getConfigStepName())).
                                                       get(netParam.getObjectName());
                                                // Objects with a negative identifier are left out of
                                                // the batch and only noted in the network log.
                                                if(bacnetObject.getObjectIdentifier() >=0 ){
                                                        objectArray.add(bacnetObject);
                                                        count++;
                                                        objectTotalCount++;
                                                }
                                                else{
                                                        bacnetNetwork.getLog().log(2, "The device object " +
                                                                        bacnetObject.getName() +
                                                                        " has negative object ID", null);
                                                }
                                        }
                                }
                                // write the collected objects in batches
                                if(count >= 11){
                                        // The check runs on every iteration, so a batch is flushed
                                        // as soon as it holds 11 objects and never grows past
                                        // that.
                                        ascotDevice.writeMultipleProperties(objectArray);
                                        updatejobLog(objectArray);
                                        // Clearing the array and the counter starts the next
                                        // batch, while objectTotalCount keeps the running total
                                        // for the final log line.
                                        objectArray.clear();
                                        count = 0;
                                }
                                // Integer arithmetic maps i onto the 70 percent share. With a base
                                // of 10, 50 parameters and i = 25: 25*100/50 = 50, then 50*70/100
                                // = 35, giving 45. The last index gives 78, and the cleanup sets
                                // 100.
                                final int percentWrite = (progress + (i*100/numberOfNetworkParamsForDownload
                                                * PARAM_WRITE_PERCENT / 100));
                                setProgress(percentWrite);
                        }
                        // Sends the partial batch of fewer than 11 objects left after the loop.
                        if(count>0){
                                ascotDevice.writeMultipleProperties(objectArray);
                                updatejobLog(objectArray);
                        }
                        log().message("Total of "+objectTotalCount+
                                        " objects written to the controller.");
                }
                catch (Exception e) {
                        e.printStackTrace();
                        // The exception is reported, which sets error, but not rethrown, so the
                        // cleanup still runs and run returns normally.
                        error(getLexicon().getText("download.job.fail",
                                        new String[]{deviceName}), e);
                }
                finally {
                        try
                        {
                                // Brings the device back online only when this run took it
                                // offline.
                                if(resetDevice) {
                                        log().message("Changing the device state to online.");
                                        if (!ascotDevice.setDeviceState(1)) {
                                                throw new LocalizableRuntimeException("ascBacnet",
                                                "download.cannot.change.device.state.online");
                                        }
                                }
                                // Sits in the cleanup, so time sync happens whenever the config
                                // state asks for it, even after a failed write; a device still on
                                // the default time zone first gets the station's.
                                if(configStatecopy.getTimeToBeSetDuringDownload()){
                                        if(BTimeZone.DEFAULT.equivalent(ascotDevice.getTimeZone())){
                                                ascotDevice.setTimeZone(ascotDevice.getStationTimeZone());
                                        }
                                        ascotDevice.timeSync(BBoolean.make(true));
                                        log().message(getLexicon().getText(
                                                        "download.time.sync.performed"));
                                }
                                // Reached after a failed write as well as after a successful one.
                                ascotDevice.updateRevisionNumber();
                        }
                        catch(Exception e){
                                e.printStackTrace();
                                this.error = true;
                                // A cleanup failure marks the job failed and is rethrown after
                                // endDownload runs, reaching run's fatal handler.
                                throw e;
                        }
                        finally{
                                // Always ends the download and fills the progress bar, whatever
                                // happened above.
                                ascotDevice.endDownload();
                                setProgress(100);
                        }
                }
        }

        /**
         * Logs one line per object in the batch just written, in batch order.
         */
        private final void updatejobLog(final Array objectArray){
                for(int i=0;i< objectArray.size(); i++){
                        log().message("Written: " +
                                        ((BBacnetObject)objectArray.get(i)).getName());
                }
        }

        /**
         * Leaves the device and network unset; run and the logging methods rely on the fields the
         * three-argument constructor sets.
         */
        public BAscBacnetDownloadJob(){
                error = false;
        }

        /**
         * Constructor.
         *
         * @param ascotDevice The device to download.
         * @param options The download parameters for the download.
         * @param cx obtained from the job service.
         */
        public BAscBacnetDownloadJob(BAscotBacnetDevice ascotDevice,
                        BAscDownloadParameters options,Context cx){
                this.ascotDevice = ascotDevice;
                this.downloadParameters = options;
                // The device's network is cast to a BACnet network, so a device on another network
                // type makes this cast throw.
                bacnetNetwork = (BBacnetNetwork)ascotDevice.getNetwork();

        }
        public void doCancel(Context context) {
                // Only moves a running job to canceling; success later turns that into the
                // canceled state.
                if (getJobState().isRunning())
                        setJobState(BJobState.canceling);
        }

        /**
         * Send a job status string.
         */
        public void status(String str)
        {
                // Each status line goes to both the job log and the network log.
                log().message(str);
                bacnetNetwork.getLog().log(1, str, null);
        }

        /**
         * Log a warning.
         */
        public void warning(String msg)
        {
                warning(msg, null);
        }

        /**
         * Log a warning with an exception.
         */
        public void warning(String msg, Throwable e)
        {
                // Warnings are recorded as failed entries in the job log but leave the error flag
                // unset.
                log().failed(msg, e);

                bacnetNetwork.getLog().warning(msg);
        }

        /**
         * Log an error.
         */
        public void error(String msg, Throwable e)
        {
                // Shares displayError with fatal, so an error reported here also makes the job end
                // failed.
                displayError(msg, e);
        }
}
