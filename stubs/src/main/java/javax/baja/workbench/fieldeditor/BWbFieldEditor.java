/* Stand-in for the Niagara framework (javax.baja.workbench.fieldeditor.BWbFieldEditor), written from this project's callers. */
package javax.baja.workbench.fieldeditor;

import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.workbench.BWbEditor;

/** An editor of one value; the base editor keeps the value it was loaded with and saves it back. */
public class BWbFieldEditor extends BWbEditor
{
  public BWbFieldEditor() { }

  /** An editor for the value: the type named by the "fieldEditor" facet when it is known, else a plain one; loaded with the value. */
  public static BWbFieldEditor makeFor(BObject value, Context cx)
  {
    BWbFieldEditor fe = null;
    Object spec = cx instanceof BFacets ? ((BFacets)cx).get("fieldEditor") : null;
    if (spec != null)
    {
      try
      {
        BObject o = Sys.getType(spec.toString()).getInstance();
        if (o instanceof BWbFieldEditor) fe = (BWbFieldEditor)o;
      }
      catch (RuntimeException e) { }
    }
    if (fe == null) fe = new BWbFieldEditor();
    fe.loadValue(value, cx);
    return fe;
  }

  public static BWbFieldEditor makeFor(BObject value) { return makeFor(value, null); }

  /** Shows the value in a dialog (printed); returns it on OK, null on cancel (queued with BDialog.queueAnswer). */
  public static BObject dialog(BWidget owner, String title, BObject value)
  {
    int r = BDialog.open(owner, title, value, BDialog.OK_CANCEL);
    return r == BDialog.OK ? value : null;
  }

  public static final Type TYPE = Sys.loadType(BWbFieldEditor.class);
  public Type getType() { return TYPE; }
}
