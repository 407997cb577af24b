/* Stand-in for the Niagara framework (javax.baja.naming.OrdQuery), written from this project's callers. */
package javax.baja.naming;

/** One "scheme:body" part of an ord. */
public class OrdQuery
{
  public OrdQuery(String scheme, String body)
  {
    this.scheme = scheme;
    this.body = body;
  }

  public String getScheme() { return scheme; }
  public String getBody() { return body; }
  public String toString() { return scheme + ":" + body; }

  private final String scheme;
  private final String body;
}
