/* Stand-in for the Niagara framework (javax.baja.file.FilePath), written from this project's callers. */
package javax.baja.file;

/**
 * The body of a file ord: "/abs/path" (or "/C:/path"), "^path" under the station home,
 * "~path" under the user home, or a path relative to the baja home.
 */
public class FilePath
{
  public FilePath(String body) { this.body = body == null ? "" : body; }

  public String getBody() { return body; }

  /** The last name of the path. */
  public String getName()
  {
    String b = body;
    while (b.endsWith("/")) b = b.substring(0, b.length() - 1);
    return b.substring(b.lastIndexOf('/') + 1);
  }

  public String toString() { return body; }
  public boolean equals(Object o) { return o instanceof FilePath && ((FilePath)o).body.equals(body); }
  public int hashCode() { return body.hashCode(); }

  private final String body;
}
