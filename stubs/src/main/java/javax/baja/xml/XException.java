/* Stand-in for the Niagara framework (javax.baja.xml.XException), written from this project's callers. */
package javax.baja.xml;

/** Thrown for malformed XML or a missing/invalid attribute. */
public class XException extends RuntimeException
{
  public XException(String msg) { super(msg); }
  public XException(String msg, Throwable cause) { super(msg, cause); }
}
