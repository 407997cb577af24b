/* Stand-in for the Niagara framework (javax.baja.log.Log), written from this project's callers. */
package javax.baja.log;

import java.util.HashMap;
import java.util.Map;

/**
 * A named log printing at or above its severity (default: message; set with -Dbaja.log=trace
 * for all logs or -Dbaja.log.<name>=trace for one).
 */
public class Log
{
  public static final int TRACE = 0;
  public static final int MESSAGE = 1;
  public static final int WARNING = 2;
  public static final int ERROR = 3;
  public static final int NONE = 4;
  private static final String[] NAMES = { "trace", "message", "warning", "error", "none" };
  private static final Map<String, Log> logs = new HashMap<String, Log>();

  private final String name;
  private int severity;

  private Log(String name)
  {
    this.name = name;
    String s = System.getProperty("baja.log." + name, System.getProperty("baja.log", "message"));
    severity = MESSAGE;
    for (int i = 0; i < NAMES.length; i++) if (NAMES[i].equalsIgnoreCase(s)) severity = i;
  }

  public static Log getLog(String name)
  {
    synchronized (logs)
    {
      Log l = logs.get(name);
      if (l == null) logs.put(name, l = new Log(name));
      return l;
    }
  }

  public int getSeverity() { return severity; }

  public void trace(String msg) { log(TRACE, msg, null); }
  public void trace(String msg, Throwable e) { log(TRACE, msg, e); }
  public void message(String msg) { log(MESSAGE, msg, null); }
  public void message(String msg, Throwable e) { log(MESSAGE, msg, e); }
  public void warning(String msg) { log(WARNING, msg, null); }
  public void warning(String msg, Throwable e) { log(WARNING, msg, e); }
  public void error(String msg) { log(ERROR, msg, null); }
  public void error(String msg, Throwable e) { log(ERROR, msg, e); }

  public void log(int s, String msg, Throwable e)
  {
    if (s < severity || s >= NONE) return;
    System.out.println(NAMES[s].toUpperCase() + " [" + name + "] " + msg);
    if (e != null) e.printStackTrace(System.out);
  }
}
