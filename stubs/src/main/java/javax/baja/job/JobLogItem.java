/* Stand-in for the Niagara framework (javax.baja.job.JobLogItem), written from this project's callers. */
package javax.baja.job;

/** One entry of a job log: its kind, message and optional details. */
public class JobLogItem
{
  public static final int MESSAGE = 0;
  public static final int START = 1;
  public static final int SUCCESS = 3;
  public static final int FAILED = 4;

  public JobLogItem(int id, String message) { this(id, message, null); }

  public JobLogItem(int id, String message, String details)
  {
    this.id = id;
    this.message = message;
    this.details = details;
  }

  public int getId() { return id; }
  public String getMessage() { return message; }
  public String getDetails() { return details; }

  public String toString()
  {
    String kind = id == START ? "START" : id == SUCCESS ? "SUCCESS" : id == FAILED ? "FAILED" : "MESSAGE";
    return kind + ": " + message + (details == null ? "" : " [" + details + "]");
  }

  private final int id;
  private final String message;
  private final String details;
}
