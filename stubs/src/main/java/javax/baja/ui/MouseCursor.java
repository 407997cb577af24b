/* Stand-in for the Niagara framework (javax.baja.ui.MouseCursor), written from this project's callers. */
package javax.baja.ui;

/** A mouse cursor shape; only its name is kept. */
public final class MouseCursor
{
  public static final MouseCursor normal = new MouseCursor("normal");
  public static final MouseCursor wait = new MouseCursor("wait");
  public static final MouseCursor hand = new MouseCursor("hand");
  public static final MouseCursor text = new MouseCursor("text");

  private MouseCursor(String name) { this.name = name; }

  public String toString() { return name; }

  private final String name;
}
