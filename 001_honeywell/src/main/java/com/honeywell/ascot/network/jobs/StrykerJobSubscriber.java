package com.honeywell.ascot.network.jobs;

import java.util.ArrayList;
import java.util.List;

import javax.baja.job.BJob;
import javax.baja.job.BJobService;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.Subscriber;

/**
 * Watches the station's job service and collects the jobs of one class that are submitted after
 * subscribeToJobService. A batch job uses it to find the child job a device action has started.
 */
public class StrykerJobSubscriber extends Subscriber
{
  /** Class of the jobs to collect, e.g. the download job of a device. */
  private Class jobClass;
  /** Jobs of jobClass found in the job service before subscribing; they are never collected. */
  private List knownJobs = new ArrayList();
  /** Jobs collected, in the order they were submitted. */
  private List collected = new ArrayList();
  private BJobService service;

  public StrykerJobSubscriber(Class jobClass)
  {
    this.jobClass = jobClass;
  }

  /** The job service the jobs are submitted to. */
  static BJobService getJobService()
  {
    return BJobService.getService();
  }

  /**
   * Notes the jobs already there and starts watching the job service for new ones.
   */
  public void subscribeToJobService()
  {
    service = getJobService();
    BJob[] jobs = service.getJobs();
    synchronized (collected)
    {
      // Recorded before subscribing, so jobs that were already present are never collected.
      for (int i = 0; i < jobs.length; i++) knownJobs.add(jobs[i]);
    }
    subscribe(service);
  }

  /** A job added to the job service is collected when it is of the watched class. */
  public void event(BComponentEvent event)
  {
    // Only additions count. Other changes to the job service are ignored.
    if (event.getId() == BComponentEvent.PROPERTY_ADDED) collect(event.getValue());
  }

  /**
   * The jobs of the watched class submitted since subscribeToJobService, oldest first; empty
   * while none has been submitted.
   */
  public BJob[] getCollectedJobs()
  {
    // Rescans the service, so jobs added before the subscription took effect are still collected.
    // Before subscribeToJobService, the service is null and nothing is rescanned.
    if (service != null)
    {
      BJob[] jobs = service.getJobs();
      for (int i = 0; i < jobs.length; i++) collect(jobs[i]);
    }
    synchronized (collected)
    {
      return (BJob[])collected.toArray(new BJob[collected.size()]);
    }
  }

  private void collect(Object job)
  {
    if (!jobClass.isInstance(job)) return;
    synchronized (collected)
    {
      // Skips known jobs and jobs already collected, so a job seen both by an event and by a
      // rescan is listed once.
      if (!knownJobs.contains(job) && !collected.contains(job)) collected.add(job);
    }
  }
}
