/*
 * A background job that switches one BACnet device's outputs to auto mode. run logs a start
 * message naming the device, checks that the device is online, then invokes the device's
 * "setToAutoMode" action. Any exception is logged as failed with the offline text and rethrown.
 * isCanceling reports whether the job is in the canceling state.
 */
package com.honeywell.ascot.device;

import com.honeywell.ascot.network.jobs.BBatchJob;

import javax.baja.job.BJobState;
import javax.baja.job.BSimpleJob;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BModule;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * A job to set the outputs to auto job
 */
public class BAscSetOutputsToAutoJob extends BSimpleJob {

    /**
     * Returns the type associated with this instance.
     */
    public Type getType() {
        return TYPE;
    }

    public void run(Context cx) throws Exception {
        // The default constructor leaves the device null, so such a job returns without logging
        // anything.
        if (deviceObj == null) {
            return;
        }
        String operationNotAllowed = null;
        BModule coreModule = Sys.getModuleForClass(BBatchJob.class);
        Lexicon coreLexicon = coreModule.getLexicon();
        // The text is looked up before the try block so that the catch block can log it.
        operationNotAllowed =
                coreLexicon.getText("cannot_perform_operation_as_device_is_offline");
        try {
            BModule module = Sys.getModuleForClass(BAscSetOutputsToAutoJob.class);
            Lexicon lexicon = module.getLexicon();
            String msgStart = lexicon.getText("StrykerBatchOperations.SetOutputsToAutoMode.Job.msg", new Object[]{deviceObj.getName()});

            log().start(msgStart);

            BBoolean isOnline = deviceObj.isDeviceOk();
            if (!isOnline.getBoolean()) {
                // An offline device fails the job before any action is invoked.
                throw new Exception(operationNotAllowed);
            }
            // The action is looked up by name and invoked with a null argument.
            BBoolean BAutoModeSet = (BBoolean) deviceObj.invoke(deviceObj.getAction("setToAutoMode"), null);
            BAutoModeSet.getBoolean();
        } catch (Exception ex) {
            log().failed(operationNotAllowed);
            // The exception is rethrown so that the caller of run sees the failure.
            throw ex;
        }
    }

    public boolean isCanceling() {
        boolean canceling = false;
        if (BJobState.canceling == getJobState()) {
            canceling = true;
        }
        return canceling;
    }

    //region Device
    private BAscotBacnetDevice deviceObj;
    //endregion

    //region Type

    public static final Type TYPE = Sys.loadType(BAscSetOutputsToAutoJob.class);

    //endregion Type

    //region Constructors

    /**
     * Default Constructor
     */
    public BAscSetOutputsToAutoJob() {
    }

    /**
     * Only this constructor gives run a device to work on.
     */
    public BAscSetOutputsToAutoJob(BAscotBacnetDevice deviceObj) {
        this.deviceObj = deviceObj;
    }

    //endregion Constructors

}
