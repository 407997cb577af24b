/* Stand-in for the Niagara framework (javax.baja.job.JobCancelException), written from this project's callers. */
package javax.baja.job;

import javax.baja.sys.BajaRuntimeException;

/** Thrown inside a job to stop it as canceled. */
public class JobCancelException extends BajaRuntimeException
{
  public JobCancelException() { super("Job canceled"); }
}
