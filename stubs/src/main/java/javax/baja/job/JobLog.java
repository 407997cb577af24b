/* Stand-in for the Niagara framework (javax.baja.job.JobLog), written from this project's callers. */
package javax.baja.job;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/** The items a job logged, in order; each item is also printed. */
public class JobLog
{
  JobLog(String owner) { this.owner = owner; }

  public void add(JobLogItem item)
  {
    synchronized (items) { items.add(item); }
    System.out.println("[job " + owner + "] " + item);
  }

  public void message(String msg) { add(new JobLogItem(JobLogItem.MESSAGE, msg)); }
  public void start(String msg) { add(new JobLogItem(JobLogItem.START, msg)); }
  public void success(String msg) { add(new JobLogItem(JobLogItem.SUCCESS, msg)); }
  public void failed(String msg) { add(new JobLogItem(JobLogItem.FAILED, msg)); }

  public void failed(String msg, Throwable err)
  {
    if (err == null) { failed(msg); return; }
    StringWriter sw = new StringWriter();
    err.printStackTrace(new PrintWriter(sw));
    add(new JobLogItem(JobLogItem.FAILED, msg, sw.toString()));
  }

  public JobLogItem[] getItems()
  {
    synchronized (items) { return (JobLogItem[])items.toArray(new JobLogItem[items.size()]); }
  }

  void setOwner(String owner) { this.owner = owner; }

  private final List items = new ArrayList();
  private String owner;
}
