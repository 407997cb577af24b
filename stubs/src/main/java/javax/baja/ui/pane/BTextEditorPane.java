/* Stand-in for the Niagara framework (javax.baja.ui.pane.BTextEditorPane), written from this project's callers. */
package javax.baja.ui.pane;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;

/** A multi-line text editor in a scroll pane; its editor holds the text. */
public class BTextEditorPane extends BPane
{
  public static final Property editor = newProperty(0, new BTextField(), null);
  public static final Property visibleRows = newProperty(0, 5, null);
  public static final Property visibleColumns = newProperty(0, 40, null);

  public BTextEditorPane() { }

  public BTextField getEditor() { return (BTextField)get(editor); }
  public int getVisibleRows() { return getInt(visibleRows); }
  public void setVisibleRows(int v) { setInt(visibleRows, v, null); }
  public int getVisibleColumns() { return getInt(visibleColumns); }
  public void setVisibleColumns(int v) { setInt(visibleColumns, v, null); }

  public static final Type TYPE = Sys.loadType(BTextEditorPane.class);
  public Type getType() { return TYPE; }
}
