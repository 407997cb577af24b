package com.honeywell.ascot.network.jobs;

import java.util.HashMap;
import java.util.Map;

import javax.baja.job.BJob;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.Subscriber;

/**
 * Watches one job and calls onComplete once, when the job has completed. A subclass overrides
 * onComplete, and may override event to follow every change of the job (calling super.event).
 * getMap holds whatever onComplete needs; fill it before subscribeToJob, because a job that has
 * already completed calls onComplete from subscribeToJob itself.
 */
public class JobEventSubscriber extends Subscriber
{
  private BJob job;
  /** When false the subscriber stops watching the job once it has completed. */
  private boolean stayAfterComplete;
  private boolean completeCalled;
  private Map map = new HashMap();

  public JobEventSubscriber(BJob job, boolean stayAfterComplete)
  {
    this.job = job;
    this.stayAfterComplete = stayAfterComplete;
  }

  /** Values the subclass keeps for onComplete, e.g. the view that shows the job. */
  public Map getMap()
  {
    return map;
  }

  /** Starts watching the job; a job already completed is reported at once. */
  public void subscribeToJob()
  {
    subscribe(job);
    // Checked after subscribing, so a completion that falls between the two calls is not missed.
    checkComplete();
  }

  public void event(BComponentEvent event)
  {
    checkComplete();
  }

  /** Called once when the job has completed, whatever its end state. */
  protected void onComplete()
  {
  }

  private void checkComplete()
  {
    synchronized (this)
    {
      // The flag is tested and set under the lock, so concurrent events and subscribeToJob call
      // onComplete only once. onComplete itself runs outside the lock.
      if (completeCalled || !job.getJobState().isComplete()) return;
      completeCalled = true;
    }
    // Unsubscribed before onComplete, so no further events reach the subscriber while it runs.
    if (!stayAfterComplete) unsubscribe(job);
    onComplete();
  }
}
