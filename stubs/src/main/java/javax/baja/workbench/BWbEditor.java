/* Stand-in for the Niagara framework (javax.baja.workbench.BWbEditor), written from this project's callers. */
package javax.baja.workbench;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.util.Lexicon;

/**
 * Base of views and field editors: loads a value (loadValue calls doLoadValue), saves it
 * (saveValue calls doSaveValue), tracks modified (setModified fires modified) and read-only.
 */
public class BWbEditor extends BWidget
{
  public static final Property content = newProperty(0, new BNullWidget(), null);

  public BWbEditor() { }

  public BWidget getContent() { return (BWidget)get(content); }
  public void setContent(BWidget v) { set(content, v == null ? new BNullWidget() : v, null); }

  public BObject getCurrentValue() { return value; }

  public void loadValue(BObject v) { loadValue(v, null); }

  /** Loads v: doLoadValue runs (its exception is rethrown unchecked), then the editor is unmodified. */
  public void loadValue(BObject v, Context cx)
  {
    value = v;
    loading = true;
    try { doLoadValue(v, cx); }
    catch (RuntimeException e) { throw e; }
    catch (Exception e) { throw new RuntimeException("load failed: " + e, e); }
    finally { loading = false; }
    modified = false;
  }

  public BObject saveValue() throws Exception { return saveValue(value, null); }

  /** Saves into v: doSaveValue runs and its result becomes the current value; the editor is unmodified. */
  public BObject saveValue(BObject v, Context cx) throws Exception
  {
    BObject r = doSaveValue(v, cx);
    if (r != null) value = r;
    modified = false;
    return r;
  }

  protected void doLoadValue(BObject v, Context cx) throws Exception { }
  protected BObject doSaveValue(BObject v, Context cx) throws Exception { return v; }

  public boolean isModified() { return modified; }
  public void clearModified() { modified = false; }

  /** Marks the editor modified and fires modified (not while loading). */
  public void setModified()
  {
    if (loading) return;
    modified = true;
    fireModified(new BWidgetEvent(BWidgetEvent.MODIFIED, this));
  }

  public boolean isReadonly() { return readonly; }
  public void setReadonly(boolean b) { readonly = b; doSetReadonly(b); }
  protected void doSetReadonly(boolean b) { }

  public Lexicon getLexicon() { return getType().getModule().getLexicon(); }

  private BObject value;
  private boolean modified, loading, readonly;

  public static final Type TYPE = Sys.loadType(BWbEditor.class);
  public Type getType() { return TYPE; }
}
