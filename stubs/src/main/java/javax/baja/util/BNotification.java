/* Stand-in for the Niagara framework (javax.baja.util.BNotification), written from this project's callers. */
package javax.baja.util;

import javax.baja.log.Log;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A user notification: its slots (title, message ...) are logged when raised. */
public class BNotification extends BComponent
{
  private static final Log log = Log.getLog("notification");

  public void raise(boolean async)
  {
    log.message(String.valueOf(get("title")) + ": " + String.valueOf(get("message")));
  }

  public static final Type TYPE = Sys.loadType(BNotification.class);
  public Type getType() { return TYPE; }
}
