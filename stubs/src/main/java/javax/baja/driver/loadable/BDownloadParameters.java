/* Stand-in for the Niagara framework (javax.baja.driver.loadable.BDownloadParameters), written from this project's callers. */
package javax.baja.driver.loadable;

import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The options of a download; subclasses add their own. */
public class BDownloadParameters extends BStruct
{
  public static final Type TYPE = Sys.loadType(BDownloadParameters.class);
  public Type getType() { return TYPE; }
}
