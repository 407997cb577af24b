/* Stand-in for the Niagara framework (javax.baja.job.BJob), written from this project's callers. */
package javax.baja.job;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A task run by the job service. submit() adds the job to the service, marks it running and
 * calls doRun(cx) on a new thread; the job ends when complete(state) is called (success(),
 * canceled() or failed(err)). Callers wait for the end with join(millis).
 */
public abstract class BJob extends BComponent
{
  public static final Property jobState = newProperty(1, BJobState.unknown, null);
  public static final Property progress = newProperty(1, 0, null);

  public BJobState getJobState() { return (BJobState)get(jobState); }
  public void setJobState(BJobState v) { set(jobState, v, null); }
  public int getProgress() { return getInt(progress); }
  public void setProgress(int v) { setInt(progress, v, null); }

  /** Sets the progress percent. */
  public void progress(int percent) { setProgress(percent); }

  /** The job's log. */
  public JobLog log() { return log; }

  /** Runs the job (called on the job's thread). */
  public abstract void doRun(Context cx) throws Exception;

  /** Asks the job to stop: a running job goes to canceling. */
  public void doCancel(Context cx)
  {
    if (getJobState().isRunning()) setJobState(BJobState.canceling);
  }

  /** Submits this job to the job service; returns the job's ord. */
  public BOrd submit(Context cx) { return BJobService.getService().submit(this, cx); }

  /** Ends the job in the given state and wakes the waiters. */
  public void complete(BJobState state)
  {
    synchronized (lock)
    {
      if (getJobState().isComplete()) return;
      if (state == BJobState.success) setProgress(100);
      setJobState(state);
      lock.notifyAll();
    }
    System.out.println("[job " + getName() + "] " + state);
  }

  public void success() { complete(BJobState.success); }
  public void canceled() { complete(BJobState.canceled); }

  public void failed(Throwable err)
  {
    log().failed("Job failed", err);
    complete(BJobState.failed);
  }

  /** True while running or canceling. */
  public boolean isAlive() { return getJobState().isRunning(); }

  /** Waits up to millis (0 = forever) for the job to complete; true if it did. */
  public boolean join(long millis)
  {
    long end = System.currentTimeMillis() + millis;
    synchronized (lock)
    {
      while (!getJobState().isComplete())
      {
        long left = end - System.currentTimeMillis();
        if (millis > 0 && left <= 0) return false;
        try { lock.wait(millis > 0 ? left : 0); }
        catch (InterruptedException e) { return false; }
      }
    }
    return true;
  }

  void markRunning()
  {
    log.setOwner(getName());
    setJobState(BJobState.running);
  }

  public static final Type TYPE = Sys.loadType(BJob.class);
  public Type getType() { return TYPE; }

  private final Object lock = new Object();
  private final JobLog log = new JobLog(getClass().getName());
}
