/* Stand-in for the Niagara framework (javax.baja.job.BSimpleJob), written from this project's callers. */
package javax.baja.job;

import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A job whose work is run(cx): a normal return calls success(), a JobCancelException
 * canceled(), any other error failed(err).
 */
public abstract class BSimpleJob extends BJob
{
  public abstract void run(Context cx) throws Exception;

  public void doRun(Context cx) throws Exception
  {
    try
    {
      run(cx);
      success();
    }
    catch (JobCancelException e) { canceled(); }
    catch (Throwable e) { failed(e); }
  }

  public static final Type TYPE = Sys.loadType(BSimpleJob.class);
  public Type getType() { return TYPE; }
}
