package com.honeywell.ascot.device;

import com.honeywell.ascot.network.jobs.BBatchJob;

import javax.baja.job.BJobState;
import javax.baja.job.BSimpleJob;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * Job that sets a Lon device to auto mode.
 *
 */

public class BAscSetToAutoModeJob extends BSimpleJob
{

  /**
   * Device contained by the job
   */
  private BAscotLonDevice deviceObj = null;


  ////////////////////////////////////////////////////////////////
  // Attributes
  ////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BAscSetToAutoModeJob.class);

  /**
   * Constructor
   */
  public BAscSetToAutoModeJob() {

  }

  /**
   * Constructor
   * @param device device to set to auto mode
   */
  public BAscSetToAutoModeJob(BAscotLonDevice device) {

    this.deviceObj = device;
  }

  /**
    * Get the type of this object.
    */
   public Type getType() { return TYPE; }

   /**
    * Invokes the device's setToAutoMode action.
    */
   public void run(Context cx) throws Exception {
     // A job built with the no-argument constructor has no device and finishes without doing
     // anything.
     if (this.deviceObj == null) {
       return;
     }
     try {
       Lexicon lex = Sys.getModuleForClass(BBatchJob.class).getLexicon();
       String display = lex.getText("StrykerBatchOperations.SetToAutoMode.Job.msg", new Object[]{deviceObj.getName()});
       log().start(display);

       // Runs before the action so that a device in the wrong state throws and is reported through
       // the failure path below.
       deviceObj.checkState();

       Action act = deviceObj.getAction("setToAutoMode");
       // Throws ClassCastException if the action returns something other than a BBoolean, so that
       // case is logged as a failure too.
       BValue obj = deviceObj.invoke(act, null);
       ((BBoolean)obj).getBoolean();
     }
     catch(Exception e) {
       
       Lexicon lex = Sys.getModuleForClass(BBatchJob.class).getLexicon();
       // Every exception is reported with the device-offline message, whatever its actual cause,
       // and is then rethrown so the job ends in failure.
       String display = lex.getText("cannot_perform_operation_as_device_is_offline");
       log().failed(display);
       throw e;
     }
   }

   /**
    * Return true from this method if job is canceling.  The canceling process
    * should stop (at any convenient point) as soon as possible when this is true.
    */
   public boolean isCanceling() {
    return getJobState() == BJobState.canceling;
  }

}
