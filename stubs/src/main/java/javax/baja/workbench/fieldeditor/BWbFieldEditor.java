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

  /** A simple value is not saved into: the editor gives the value it shows (what the user entered). */
  protected BObject doSaveValue(BObject v, Context cx) throws Exception { return getCurrentValue() instanceof javax.baja.sys.BSimple ? getCurrentValue() : v; }

  /** Queues what a user sets in the next dialog(): the property and its new value as text (read by the property's type). */
  public static void queueEdit(String property, String text) { synchronized (EDITS) { EDITS.add(new String[] { property, text }); } }

  private static final java.util.List EDITS = new java.util.ArrayList();

  /** Shows the value in a dialog (printed); the queued edits are made to it; returns it on OK, null on cancel (queued with BDialog.queueAnswer). */
  public static BObject dialog(BWidget owner, String title, BObject value)
  {
    synchronized (EDITS)
    {
      for (int i = 0; value instanceof javax.baja.sys.BComplex && i < EDITS.size(); i++)
      {
        String[] e = (String[])EDITS.get(i);
        javax.baja.sys.BComplex c = (javax.baja.sys.BComplex)value;
        javax.baja.sys.Property p = c.getProperty(e[0]);
        if (p == null || !(c.get(p) instanceof javax.baja.sys.BSimple)) continue;
        try { c.set(p, (javax.baja.sys.BValue)((javax.baja.sys.BSimple)c.get(p)).decodeFromString(e[1])); }
        catch (java.io.IOException x) { throw new javax.baja.sys.BajaRuntimeException(x.toString()); }
        System.out.println("[dialog] " + title + ": set " + e[0] + " = " + c.get(p));
      }
      EDITS.clear();
    }
    int r = BDialog.open(owner, title, value, BDialog.OK_CANCEL);
    return r == BDialog.OK ? value : null;
  }

  public static final Type TYPE = Sys.loadType(BWbFieldEditor.class);
  public Type getType() { return TYPE; }
}
