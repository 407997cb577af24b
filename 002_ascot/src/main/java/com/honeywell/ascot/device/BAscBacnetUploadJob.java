/*
 * Runs an upload from one BACnet controller as a job. upload verifies and starts the upload, then
 * reads every network parameter back: device-object properties one at a time, and other objects in
 * batches of 11 whose results are decoded into the station's objects. Copies of the IO
 * configuration objects taken before and after the reads are compared, and the input and output
 * names are cleared when an enumerated value changed. After that, holiday facets are rewritten,
 * the controller type and revision are updated, and the config bits are reset. Failures go through
 * error or fatal to displayError, which sets the flag success reads to pick the final job state,
 * and endUpload runs once the upload's try block is entered.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.beans.BBacnetObjectReference;
import com.honeywell.ascot.beans.BDevicePropertyReference;
import com.honeywell.ascot.factory.ModelFactoryManager;
import com.honeywell.ascot.network.INetworkParam;
import com.honeywell.ascot.objects.BBacnetEnumObject;
import com.honeywell.ascot.objects.BBacnetObject;
import com.honeywell.ascot.util.UtilityClass;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.NReadAccessResult;
import com.tridium.bacnet.asn.NReadPropertyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.driver.loadable.BUploadParameters;
import javax.baja.job.BJobState;
import javax.baja.job.BSimpleJob;
import javax.baja.job.JobCancelException;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;

public class BAscBacnetUploadJob extends BSimpleJob {

        public static final Type TYPE = Sys.loadType(BAscBacnetUploadJob.class);

        /**
         * Device being uploaded; only the two-argument constructor sets it, together with
         * bacnetNetwork.
         */
        private BAscotBacnetDevice ascotDevice;
        private BUploadParameters uploadParameters;
        /**
         * Set by displayError on any reported failure and read by success; nothing clears it
         * during a run.
         */
        private boolean error = false;
        private BBacnetNetwork bacnetNetwork;

        public Type getType()
        {
                return TYPE;
        }

        /**
         * Uses only the first result in the list and returns its property value as raw encoded
         * bytes; an empty list makes get throw.
         */
        byte[] getReadPropertyResult(final Vector listOfResults) throws Exception{
                final NReadPropertyResult readPropertyResult =
                        (NReadPropertyResult)listOfResults.get(0);
                return readPropertyResult.getPropertyValue();
        }

        private final void updateObjectsWithNetworkValues(final Vector result,
                        final Array objectArray) throws Exception{
                // Result i is decoded into object i through this job's own decoder, so another
                // job or view decoding at the same time cannot touch its buffer.
                final AsnInputStream asnIn = new AsnInputStream();
                // The loop walks result, so a shorter result list leaves the trailing objects
                // unread, and a longer one fails on objectArray.get.
                for(int i=0;i< result.size() ; i++){
                        final Vector listOfResults = ((NReadAccessResult)
                                        result.get(i)).getListOfResults();
                        final byte []buffer = getReadPropertyResult(listOfResults);
                        // The single stream is pointed at the next result's bytes before the
                        // matching object reads from it.
                        asnIn.setBuffer(buffer);
                        ((BBacnetObject)objectArray.get(i)).
                        readFromInputStream(asnIn);
                }
        }
        private final void upload(){

                String deviceName = ascotDevice.getDisplayName(null);
                status(getLexicon().getText("upload.job.verifying", new String[]{deviceName}));
                setProgress(3);
                // Runs before the try, so a failure here skips beginAscotUpload and endUpload and
                // is reported by run through fatal.
                ascotDevice.checkAscotUpload();
                try
                {
                        setProgress(5);
                        status(getLexicon().getText("upload.job.setup"));
                        ascotDevice.beginAscotUpload();
                        setProgress(10);
                        // Progress reached after setup; the loop's share is added to this base.
                        final int progress = getProgress();
                        final BDeviceInfo deviceInfo = UtilityClass.
                                        constructDeviceInfoBean(ascotDevice);
                        final INetworkInterfaceInfo networkInterfaceInfo =
                                ModelFactoryManager.getInstance().
                                getModelFactory(deviceInfo).getNetworkInterfaceInfo();
                        // Copies of the IO configuration objects are taken before anything is
                        // read, for the comparison after the loop.
                        final List ioConfigNetworkParamListBefore =
                                        readIOConfiguration(networkInterfaceInfo);

                        final int numberOfNetworkParamsForDownload = networkInterfaceInfo.
                                        getNumberOfNetworkParamsForDownload();
                        int count=0;
                        int objectTotalCount=0;
                        final Array objectArray = new Array(BBacnetObject.class);
                        // Unlike the download, every parameter is read, with no config bit checked
                        // and no filter on object identifiers.
                        for(int i=0;i < numberOfNetworkParamsForDownload ;i++){
                                BBacnetObject bacnetObject;
                                final BBacnetObjectReference netParam =
                                        (BBacnetObjectReference)networkInterfaceInfo.
                                        getNetworkParamForConfigBit(i);

                                //special handling of properties belonging to
                                //device object.
                                if(netParam instanceof BDevicePropertyReference){
                                        // Device-object properties are read one at a time right
                                        // away and are not counted in objectTotalCount.
                                        netParam.readBacnetObjectFromDevice(ascotDevice);
                                }
                                else{
                                        bacnetObject = (BBacnetObject)
                                        ((BComplex)ascotDevice.getConfiguration().
                                                        get(netParam.getConfigStepName())).
                                                        get(netParam.getObjectName());
                                        objectArray.add(bacnetObject);
                                        count++;
                                        objectTotalCount++;

                                }
                                // read the collected objects in batches
                                if(count>=11){
                                        // A full batch of 11 is read with one
                                        // readMultipleProperties call, and its values are decoded
                                        // into the same objects before the array is cleared for
                                        // the next batch.
                                        final Vector result = ascotDevice.readMultipleProperties(objectArray);
                                        updateObjectsWithNetworkValues(result,objectArray);
                                        updatejobLog(objectArray);
                                        objectArray.clear();
                                        count=0;
                                }
                                // Integer arithmetic maps i onto 70 percent past the base. With
                                // base 10, 40 parameters and i = 20: 20*100/40 = 50, then
                                // 50*70/100 = 35, giving 45.
                                final int percentWrite = (progress + (i*100/numberOfNetworkParamsForDownload
                                                * 70 / 100));
                                setProgress(percentWrite);
                        }
                        // Reads the partial batch of fewer than 11 objects left after the loop.
                        if(count>0){
                                final Vector result = ascotDevice.readMultipleProperties(objectArray);
                                updateObjectsWithNetworkValues(result,objectArray);
                                updatejobLog(objectArray);
                        }
                        log().message("Total of "+objectTotalCount+
                                        " objects read from the controller.");
                        setProgress(70);
                        // Holiday facets are written after all values are read; failures inside
                        // are printed and do not fail the upload.
                        updateHolidayFacets();
                        // Second snapshot, taken after the reads changed the objects;
                        // clearInputAndOutputNames pairs it by index with the first, so both rely
                        // on getIOConfigNetworkParams returning the same order.
                        final List ioConfigNetworkParamListAfter =
                                readIOConfiguration(networkInterfaceInfo);
                        clearInputAndOutputNames(ioConfigNetworkParamListBefore,
                                        ioConfigNetworkParamListAfter);
                        setProgress(90);
                        ascotDevice.updateControllerType();
                        ascotDevice.setDeviceStatus(1);
                        // Config bits are reset here inside the try, and again by updateStatus
                        // when the job ends in success.
                        final BDeviceConfigState configState = (BDeviceConfigState)
                                        (ascotDevice.invokeAction(
                                                        (BComponent)ascotDevice.get("deviceState"),
                                                        "getConfigState", null));
                        configState.resetAllConfigBits();
                        ascotDevice.updateRevisionNumber();
                }
                catch (Exception e) {
                        // The failure is reported, setting error, but not rethrown, so run returns
                        // normally and success, when it runs, picks failed.
                        error(getLexicon().getText("upload.job.fail",
                                        new String[]{deviceName}), e);
                        e.printStackTrace();
                }
                finally {
                        // Always ends the upload and sets progress to 100, even after a failure
                        // inside the try.
                        ascotDevice.endUpload();
                        setProgress(100);
                }
        }
        /**
         * Gives every holiday parameter the same holType facet; any exception is printed and
         * swallowed, so the caller carries on.
         */
        protected void updateHolidayFacets(){
                final BDeviceInfo deviceInfo = UtilityClass.constructDeviceInfoBean(ascotDevice);
                try {
                        final INetworkInterfaceInfo networkInterfaceInfo =
                                ModelFactoryManager.getInstance().getModelFactory(deviceInfo).
                                getNetworkInterfaceInfo();
                        final INetworkParam[] holidayConfigSteps =
                                networkInterfaceInfo.getHolidaysParam();
                        for(int i=0;i < holidayConfigSteps.length ; i++){
                                final INetworkParam holidayConfigStep = holidayConfigSteps[i];
                                final BFacets facets = BFacets.make("holType",
                                                BString.make("ascCommon:Holiday"));
                                ascotDevice.writeFacetsForNetworkParam(holidayConfigStep,facets);
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

        /**
         * Looks up each IO configuration object in the configuration by step name and object name
         * and stores a newCopy of it, so later reads into the live objects leave the snapshot
         * unchanged.
         */
        private final List readIOConfiguration(final INetworkInterfaceInfo networkInterfaceInfo){
                //collect a copy of each IO configuration object.
                final List networkParams = networkInterfaceInfo.getIOConfigNetworkParams();
                final List ioConfigNetworkParamsList = new ArrayList();
                for(int i=0; i< networkParams.size();i++){
                        final BBacnetObjectReference paramRef = (BBacnetObjectReference)
                                        networkParams.get(i);
                        final BBacnetObject bacnetObj = (BBacnetObject)((BComplex)
                                        ascotDevice.getConfiguration().
                                        get(paramRef.getConfigStepName())).
                                        get(paramRef.getObjectName());
                        ioConfigNetworkParamsList.add(bacnetObj.newCopy());
                }
                return ioConfigNetworkParamsList;
        }
        private final void clearInputAndOutputNames(final List ioConfigNetworkParamListBefore,
                        final List ioConfigNetworkParamListAfter){
                // Compares only enumerated objects, pairing the lists by index. The first ordinal
                // difference, for example 2 before and 3 after, invokes clearIONames once and ends
                // the loop, so names are cleared at most once per upload.
                for(int i=0; i<ioConfigNetworkParamListBefore.size();i++){
                        final BBacnetObject pre = (BBacnetObject)ioConfigNetworkParamListBefore.get(i);
                        final BBacnetObject post = (BBacnetObject)ioConfigNetworkParamListAfter.get(i);
                        if (pre instanceof BBacnetEnumObject) {
                                final BBacnetEnumObject bacnetEnumObjPre = (BBacnetEnumObject) pre;
                                final BBacnetEnumObject bacnetEnumObjPost = (BBacnetEnumObject) post;
                                if(bacnetEnumObjPre.getValue().getOrdinal() !=
                                        bacnetEnumObjPost.getValue().getOrdinal()){
                                        log().message("Clearing input/output names...");
                                        final BComponent deviceState =
                                                        (BComponent) ascotDevice.
                                                        get("deviceState");
                                        deviceState.invoke(deviceState.getAction("clearIONames"), null);
                                        break;
                                }
                        }
                }
        }

        /**
         * Logs one line per object in the batch just read, in batch order.
         */
        private final void updatejobLog(final Array objectArray){
                for(int i=0;i< objectArray.size(); i++){
                        log().message("Read: " +
                                        ((BBacnetObject)objectArray.get(i)).getName());
                }
        }

        /**
         * Runs the upload.
         */
        public void run(Context cx)
        {
                try
                {
                        // An exception that escapes upload, such as one from checkAscotUpload, is
                        // reported through fatal, which sets error; a cancel exception calls
                        // canceled instead.
                        upload();
                }
                catch (JobCancelException e)
                {
                        canceled();
                }
                catch (Throwable t)
                {
                        fatal("Upload failed for " + ascotDevice.getDisplayName(null) + ". ", t);
                }
        }

        /**
         * Cancels the job if it is running.
         */
        public void doCancel(Context context)
        {
                // Only a running job moves to canceling; success later turns that into canceled.
                if (getJobState().isRunning())
                        setJobState(BJobState.canceling);
        }

        /**
         * Send a job status string.
         */
        public void status(String str)
        {
                // Status lines go to both the job log and the network log.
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
                // Warnings appear as failed job-log entries but leave the error flag unset.
                log().failed(msg, e);
                bacnetNetwork.getLog().warning(msg);
        }

        /**
         * Log an error.
         */
        public void error(String msg, Throwable e)
        {
                displayError(msg, e);
        }

        /**
         * Mark the job as complete and update the device status if it was
         * neither canceled nor failed.
         */
        public void success()
        {
                // Canceling is checked first, so a canceled job ends canceled even with error set,
                // and updateStatus is skipped.
                if (getJobState() == BJobState.canceling)
                {
                        log().failed("Job Canceled");
                        complete(BJobState.canceled);
                }
                else
                {
                        if (error) {
                                complete(BJobState.failed); //this didn't work
                        } else {

                                updateStatus();
                                complete(BJobState.success); //this worked
                        }

                }
        }

        /**
         * Resets the config bits and the device status after a successful upload.
         * This method will be called at the end of the successfull execution of the upload.
         */
        private final void updateStatus(){
                // Fetches the live config state through the deviceState component's getConfigState
                // action and clears its bits before the completion status is sent and the device
                // status marked.
                BDeviceConfigState configState = (BDeviceConfigState)((BComponent)ascotDevice.get(
                        "deviceState")).invoke(((BComponent)ascotDevice.get("deviceState")).
                        getAction("getConfigState"), null);
                configState.resetAllConfigBits();
                status(getLexicon().getText("upload.job.complete"));
                ascotDevice.setDeviceStatus(1);
        }

        /** Handles a fatal error. */
        public void fatal(String key, Throwable e)
        {
                displayError(key,e);
        }

        /** Implements the display of error. */
        private final void displayError(String key, Throwable e)
        {
                // A localized exception shows the key followed by its own lexicon text from the
                // module it names; this branch is checked before the general runtime one.
                if (e instanceof LocalizableRuntimeException)
                {
                        LocalizableRuntimeException locE = (LocalizableRuntimeException) e;
                        Lexicon lex = Lexicon.make(locE.getLexiconModule());
                        log().failed(key+lex.getText(locE.getLexiconKey(),locE.getLexiconArguments()));
                }
                else if (e instanceof BajaRuntimeException)
                {
                        // Other runtime errors get a fixed retry message naming the device,
                        // leaving out the key and the exception.
                        log().failed(getLexicon().getText("upload.job.fail.retry",
                                        new String[]{ascotDevice.getDisplayName(null)}));
                }
                else
                {
                        log().failed(key,e);
                }
                // Runs after every branch, so the network log always receives the key.
                bacnetNetwork.getLog().log(3, key, null);
                if(e!=null){
                        e.printStackTrace();
                }
                // This flag is what makes success end the job failed.
                error = true;
        }

        /**
         * Empty Constructor.
         */
        public BAscBacnetUploadJob(){
                error = false;
        }

        /**
         * Constructor.
         *
         * @param ascotDevice The device to upload.
         * @param options The upload parameters for the upload.
         */
        public BAscBacnetUploadJob(BAscotBacnetDevice ascotDevice,
                        BUploadParameters options){
                this.ascotDevice = ascotDevice;
                this.uploadParameters = options;
                // The device's network is cast to a BACnet network, so a device on another network
                // type makes the cast throw.
                bacnetNetwork = (BBacnetNetwork)ascotDevice.getNetwork();

        }


}
