package com.honeywell.ascot.network.jobs;

import javax.baja.job.BJob;
import javax.baja.job.BJobService;
import javax.baja.job.BJobState;
import javax.baja.sys.BComponent;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A job that runs one child job per index, for example one job per device. A subclass tells how
 * many children there are (getJobCount), starts the child of an index (startJob) and hears of each
 * finished child (jobCompleted). The batch completes when every child has completed.
 * The settings:
 * abortOnFail      - a failed child stops the batch; the children left are not started.
 * failOnFail       - a failed child makes the whole batch end as failed.
 * disposeJobs      - each finished child is removed from the job service.
 * executionMechanism - 2 runs the children one after the other, each waited for; any other value
 *                    starts them all and then waits for them.
 * singleInstance   - the batch fails at once while another batch of its type is running.
 * thisJobDisposeTime - how long the job service may keep this job once complete; the batch itself
 *                    never disposes of itself.
 */
public abstract class BBatchJob extends BJob
{
  /** executionMechanism value: the children run one after the other. */
  public static final int SEQUENTIAL = 2;

  public static final Property abortOnFail = newProperty(1, false, null);
  public static final Property failOnFail = newProperty(1, false, null);
  public static final Property disposeJobs = newProperty(1, false, null);
  /**
   * The default is sequential, so a batch runs one child at a time unless set otherwise.
   */
  public static final Property executionMechanism = newProperty(1, SEQUENTIAL, null);
  public static final Property singleInstance = newProperty(1, false, null);
  /**
   * Zero by default.
   */
  public static final Property thisJobDisposeTime = newProperty(1, BRelTime.make(0), null);

  public boolean getAbortOnFail() { return getBoolean(abortOnFail); }
  public void setAbortOnFail(boolean v) { setBoolean(abortOnFail, v, null); }
  public boolean getFailOnFail() { return getBoolean(failOnFail); }
  public void setFailOnFail(boolean v) { setBoolean(failOnFail, v, null); }
  public boolean getDisposeJobs() { return getBoolean(disposeJobs); }
  public void setDisposeJobs(boolean v) { setBoolean(disposeJobs, v, null); }
  public int getExecutionMechanism() { return getInt(executionMechanism); }
  public void setExecutionMechanism(int v) { setInt(executionMechanism, v, null); }
  public boolean getSingleInstance() { return getBoolean(singleInstance); }
  public void setSingleInstance(boolean v) { setBoolean(singleInstance, v, null); }
  public BRelTime getThisJobDisposeTime() { return (BRelTime)get(thisJobDisposeTime); }
  public void setThisJobDisposeTime(BRelTime v) { set(thisJobDisposeTime, v, null); }

  public static final Type TYPE = Sys.loadType(BBatchJob.class);
  public Type getType() { return TYPE; }

  /** Time between two looks at a running child. */
  private static final long POLL_MILLIS = 100;

  /** Set by failBatchJob or a failed child while failOnFail is on. */
  private volatile boolean batchFailed;
  /** Set when a child failed or could not be started; with abortOnFail no more children start. */
  private volatile boolean childFailed;

  /** Number of children in the batch. */
  protected abstract int getJobCount();

  /** Starts the child of the given index and returns it, or null when nothing was started. */
  protected abstract BJob startJob(int index);

  /** Called once for every child that has completed, before it is disposed. */
  public void jobCompleted(BJob job) {}

  /** Makes the batch end as failed; the children left still run unless abortOnFail is set. */
  protected void failBatchJob()
  {
    batchFailed = true;
  }

  /**
   * Starts the batch on its own thread, so the caller that submitted it is not held.
   */
  public void doRun(Context cx)
    throws Exception
  {
    // Reset on every run, so a rerun of the same job does not inherit the flags of an earlier run.
    batchFailed = false;
    childFailed = false;
    // Only another batch in the running state counts.
    if (getSingleInstance() && isOtherInstanceRunning())
    {
      log().failed("Another " + getType().getTypeName() + " is running", null);
      complete(BJobState.failed);
      return;
    }
    // doRun returns once the thread starts. The batch completes later, from runBatch on that
    // thread.
    Thread t = new Thread(new Runnable()
    {
      public void run() { runBatch(); }
    }, getType().getTypeName());
    // A daemon thread, so a batch still running does not keep the VM alive.
    t.setDaemon(true);
    t.start();
  }

  private void runBatch()
  {
    int count = getJobCount();
    // A slot is null when its child never started, or when it already finished in sequential mode.
    // The second loop waits only for the slots that are filled.
    BJob[] started = new BJob[count];
    boolean sequential = getExecutionMechanism() == SEQUENTIAL;
    int done = 0;
    // Starting stops early on cancel, or on any failure while abortOnFail is set. Children that
    // never start add no progress, so progress then stays below 100.
    for (int i = 0; i < count && !isCanceling() && !((childFailed || batchFailed) && getAbortOnFail()); i++)
    {
      try
      {
        started[i] = startJob(i);
      }
      catch (Exception e)
      {
        log().failed("Job " + (i + 1) + " of " + count + " could not be started", e);
        childFailed = true;
        if (getFailOnFail()) batchFailed = true;
      }
      // A child that was not started still counts toward progress. For example, with a count of 3,
      // the first gives 100 * 1 / 3 = 33 by integer division.
      if (started[i] == null) { setProgress(100 * ++done / count); continue; }
      // Each child is waited for before the next one starts. Its slot is cleared so that the loop
      // below skips it.
      if (sequential) { finish(started[i]); started[i] = null; setProgress(100 * ++done / count); }
    }
    // In parallel mode, the children are waited for in index order. After a sequential run every
    // slot is null.
    for (int i = 0; i < count; i++)
    {
      if (started[i] == null) continue;
      finish(started[i]);
      setProgress(100 * ++done / count);
    }
    // Cancellation wins: a canceled batch never ends as failed.
    if (isCanceling()) complete(BJobState.canceled);
    else complete(batchFailed ? BJobState.failed : BJobState.success);
  }

  /** Waits until the child has completed, reports it and disposes of it if asked to. */
  private void finish(BJob child)
  {
    // The child is polled every 100 ms. An interrupt stops the wait, and the child's state is then
    // taken as it stands.
    while (!child.getJobState().isComplete())
    {
      try { Thread.sleep(POLL_MILLIS); }
      catch (InterruptedException e) { break; }
    }
    // Only the failed state counts; a child that was canceled is not a failure.
    if (child.getJobState() == BJobState.failed)
    {
      childFailed = true;
      if (getFailOnFail()) batchFailed = true;
    }
    // The subclass sees the child before it is removed.
    jobCompleted(child);
    if (getDisposeJobs())
    {
      BComponent parent = child.getParentComponent();
      // A child that is no longer in a component is left as it is.
      if (parent != null) parent.remove(child);
    }
  }

  private boolean isCanceling()
  {
    return getJobState() == BJobState.canceling;
  }

  /** True when the job service holds another running batch of this job's type. */
  private boolean isOtherInstanceRunning()
  {
    BJobService service = StrykerJobSubscriber.getJobService();
    BJob[] jobs = service.getJobs();
    for (int i = 0; i < jobs.length; i++)
    {
      // The class must match exactly, so a batch of a subclass does not count.
      if (jobs[i] != this && jobs[i].getClass() == getClass() && jobs[i].getJobState() == BJobState.running)
        return true;
    }
    return false;
  }
}
