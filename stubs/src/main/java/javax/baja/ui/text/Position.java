/* Stand-in for the Niagara framework (javax.baja.ui.text.Position), written from this project's callers. */
package javax.baja.ui.text;

/** A line and column in a text. */
public class Position
{
  public Position(int line, int column) { this.line = line; this.column = column; }

  public int getLine() { return line; }
  public int getColumn() { return column; }

  public String toString() { return line + ":" + column; }

  private final int line, column;
}
