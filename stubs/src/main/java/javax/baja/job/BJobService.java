/* Stand-in for the Niagara framework (javax.baja.job.BJobService), written from this project's callers. */
package javax.baja.job;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Runs submitted jobs, each on its own daemon thread, and keeps them as children.
 * The service used is the first BJobService in the running station (e.g. at
 * /Services/JobService), else a standalone one.
 */
public class BJobService extends BComponent
{
  /** The station's job service, or a standalone one when the station has none. */
  public static BJobService getService()
  {
    BComponent st = Sys.getStation();
    if (st != null)
    {
      BJobService s = find(st);
      if (s != null) return s;
    }
    synchronized (BJobService.class)
    {
      if (standalone == null) standalone = new BJobService();
      return standalone;
    }
  }

  private static BJobService find(BComponent c)
  {
    if (c instanceof BJobService) return (BJobService)c;
    BComponent[] kids = c.getChildComponents();
    for (int i = 0; i < kids.length; i++)
    {
      BJobService s = find(kids[i]);
      if (s != null) return s;
    }
    return null;
  }

  /** The jobs submitted so far, oldest first. */
  public BJob[] getJobs() { return getChildren(BJob.class); }

  /** Adds the job, marks it running and runs doRun on a new thread; returns the job's ord. */
  public BOrd submit(final BJob job, final Context cx)
  {
    synchronized (this) { add(job.getType().getTypeName() + (++count), job); }
    job.markRunning();
    Thread t = new Thread("Job:" + job.getName())
    {
      public void run()
      {
        try { job.doRun(cx); }
        catch (JobCancelException e) { job.canceled(); }
        catch (Throwable e) { job.failed(e); }
      }
    };
    t.setDaemon(true);
    t.start();
    return job.getSlotPathOrd();
  }

  public BOrd submitAction(BJob job) { return submit(job, null); }

  public static final Type TYPE = Sys.loadType(BJobService.class);
  public Type getType() { return TYPE; }

  private static BJobService standalone;
  private int count;
}
