/* Stand-in for the Niagara framework (javax.baja.sys.LinkCheck), written from this project's callers. */
package javax.baja.sys;

/** The answer to whether a link may be made. */
public class LinkCheck
{
  private final boolean valid;
  private final String reason;

  private LinkCheck(boolean valid, String reason)
  {
    this.valid = valid;
    this.reason = reason;
  }

  public static LinkCheck makeValid() { return new LinkCheck(true, null); }
  public static LinkCheck makeInvalid(String reason) { return new LinkCheck(false, reason); }
  public boolean isValid() { return valid; }
  public String getInvalidReason() { return reason; }
  public String toString() { return valid ? "valid" : "invalid: " + reason; }
}
